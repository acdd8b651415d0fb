/*
 * Fills a grid with GoodsDetailBean items using the goods-item layout. loadGoods replaces the
 * items or adds to them by page number, and setImageBaseUrl supplies the prefix for each item's
 * image path. getView reuses a recycled cell through the GoodsHolder in its tag, then shows the
 * image, the name, the price in red with its unit, and a stock label whose text and colour depend
 * on how much is in stock.
 */
package com.valvavia.coffenet.jfshop.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.widget.MImageView;
import com.valvavia.coffenet.jfshop.mode.GoodsDetailBean;

import java.util.List;

/**
 * @ClassName GoodsAdapter
 * @Description 商品(grid)适配器
 */
public class GoodsAdapter extends BaseAdapter{

    private List<GoodsDetailBean> goods;
    private Context context;
    /**
     * Prefix joined to each item's image path; it must be set before cells are bound, or the
     * string concatenation starts the URL with "null".
     */
    private String imageBaseUrl;

    public GoodsAdapter(Context context,List<GoodsDetailBean> goods){
        this.goods = goods;
        this.context = context;
    }

    /**
     * Page 1 clears the list even when the new list is null; the list always redraws afterwards,
     * so loadGoods(1, null) leaves an empty grid.
     */
    public void loadGoods(int page,List<GoodsDetailBean> list){
        if(page == 1){
            goods.clear();
        }
        if(list != null){
            goods.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setImageBaseUrl(String url){
        this.imageBaseUrl = url;
    }

    @Override
    public int getCount() {

        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int position) {

        return goods == null ? null : goods.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every cell reports id 0, so ids cannot tell cells apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GoodsDetailBean goodsItem = goods.get(position);
        GoodsHolder holder;

        if(convertView == null){
                holder  =  new GoodsHolder(this);
                convertView = LayoutInflater.from(context).inflate(R.layout.view_goods_item,null);
                holder.goodsImage = (MImageView)convertView.findViewById(R.id.iv_mall_goods);
                holder.nameText = (TextView)convertView.findViewById(R.id.tv_goods_name);
                holder.priceText = (TextView)convertView.findViewById(R.id.tv_coast_integral);
                holder.stockText =  (TextView)convertView.findViewById(R.id.tv_stock);
                convertView.setTag(holder);
        }else {
            holder = (GoodsHolder)convertView.getTag();
        }

        // The image URL is the base URL followed directly by the item's image path, with no
        // separator added.
        holder.goodsImage.setImageUrl(imageBaseUrl+goodsItem.getImage());
        holder.nameText.setText(goodsItem.getpName());
        // The price is wrapped in an HTML font tag and parsed, so only the number shows in red and
        // the unit after it keeps the default colour.
        holder.priceText.setText(Html.fromHtml("<font color=\"red\">"+goodsItem.getPrice()+"</font> 战豆"));

        // Default label and colour are the out-of-stock pair, which is also what any negative
        // stock value shows.
        String stock = "库存不足";
        int color = context.getResources().getColor(R.color.goods_red);
        if(goodsItem.getStock()==0){
            stock = "库存不足";
            color = context.getResources().getColor(R.color.goods_red);
        }else  if(goodsItem.getStock()<=20&&goodsItem.getStock()>0){
            stock = "库存紧张";
            color = context.getResources().getColor(R.color.goods_orange);
        }else  if(goodsItem.getStock()>20){
            stock = "库存充足";
            color = context.getResources().getColor(R.color.goods_green);
        }
        holder.stockText.setTextColor(color);
        holder.stockText.setText(stock);

        return convertView;
    }


}
