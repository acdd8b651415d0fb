/*
 * List adapter showing goods with an image, name, price and a colour-coded stock label. Pages of
 * beans are appended through updateGoods, which first clears the list when the page is 1. Each row
 * prefixes the bean's image path with the base URL given earlier through setImageBaseUrl.
 */
package com.valvavia.coffenet.task.adapter;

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

public class GoodsAdapter extends BaseAdapter {

    private List<GoodsDetailBean> goods;
    private Context context;
    private String imageBaseUrl;

    /**
     * The list passed in is kept and later cleared and appended to, so it must be mutable and
     * non-null.
     */
    public GoodsAdapter(Context context, List<GoodsDetailBean> goods) {
        this.goods = goods;
        this.context = context;
    }

    public void updateGoods(int page, List<GoodsDetailBean> goods) {

        if (page == 1)
            this.goods.clear();

        if (goods != null)
            this.goods.addAll(goods);

        notifyDataSetChanged();
    }

    public void setImageBaseUrl(String baseUrl){
        this.imageBaseUrl=baseUrl;
    }

    public String getImageBaseUrl(){
        return imageBaseUrl;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (goods != null)
            count = goods.size();
        return count;
    }

    @Override
    public Object getItem(int position) {
        return goods == null ? null : goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final GoodsDetailBean bean = goods.get(position);

        GoodsViewHolder viewHolder;
        // A fresh row is inflated only when there is nothing to recycle. Its view lookups are
        // cached in a holder stored as the tag, which the else branch reads back.
        if (convertView == null) {
            viewHolder = new GoodsViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.view_recommend_goods_item, null);

            viewHolder.image = (MImageView) convertView.findViewById(R.id.iv_mall_goods);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_goods_name);
            viewHolder.price = (TextView) convertView.findViewById(R.id.tv_coast_integral);
            viewHolder.stock = (TextView) convertView.findViewById(R.id.tv_stock);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsViewHolder) convertView.getTag();
        }


        viewHolder.image.setImageUrl(String.valueOf(imageBaseUrl) + bean.getImage());
        viewHolder.name.setText(bean.getpName());

        // Html.fromHtml renders the price in red, followed by the unit text.
        viewHolder.price.setText(Html.fromHtml("<font color=\"red\">"+ bean.getPrice() +"</font> 战豆"));

        String stockstatus="";
        // The goods_red colour is the default, and a negative stock keeps it in the final else.
        int stockColor= context.getResources().getColor(R.color.goods_red);

        // Thresholds: 0 is out of stock (goods_red), 1 to 20 is low (goods_orange), and above 20
        // is plenty (goods_green). For example, a stock of 20 shows the low label and 21 shows
        // plenty.
        if (bean.getStock() == 0) {
            stockstatus="库存不足";
            stockColor= context.getResources().getColor(R.color.goods_red);
        } else if(bean.getStock() <= 20&&bean.getStock()>0){
            stockstatus="库存紧张";
            stockColor=context.getResources().getColor(R.color.goods_orange);
        }else if(bean.getStock() >20){
            stockstatus="库存充足";
            stockColor= context.getResources().getColor(R.color.goods_green);
        }else{
            stockstatus="库存不足";
        }
        // Colour and text are set on every bind because a recycled row still carries the previous
        // good's label.
        viewHolder.stock.setTextColor(stockColor);
        viewHolder.stock.setText(stockstatus);

        return convertView;
    }

}
