/*
 * Shows exchange records as rows of the exchange-record layout, with paged loading. loadRecords
 * either replaces the current rows or adds to them, depending on the page number. getView creates
 * an ExchangeRecordHolder only for a newly inflated row and reads it back from the tag for
 * recycled rows. It then fills in the formatted time, the icon URL, a name with a fallback, and
 * the integral value.
 */
package com.valvavia.coffenet.jfshop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.widget.roundImageview.RoundedImageView;
import com.valvavia.coffenet.jfshop.mode.ExchangeRecordBean;

import java.util.List;

/**
 * @ClassName ExchangeRecordAdapter
 * @Description 兑换记录适配器
 */
public class ExchangeRecordAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and changed in place by loadRecords, so the list given to the constructor
     * must support clear and addAll.
     */
    private List<ExchangeRecordBean> records;

    public ExchangeRecordAdapter(Context context,List<ExchangeRecordBean> list){
        this.context = context;
        this.records = list;
    }

    /**
     * Page 1 clears the list before appending, so a refresh replaces the rows while later pages
     * add to them: 10 records on page 1 and then 10 on page 2 leave 20. A null list ignores the
     * whole call, with no clearing and no redraw.
     */
    public void loadRecords(int page,List<ExchangeRecordBean> records){
    	if(records!=null){
    		if(page == 1){
    			this.records.clear();
    		}
    		if(records!=null){
    			this.records.addAll(records);
    		}
    		notifyDataSetChanged();
    	}
    }
    
    @Override
    public int getCount() {

        return records == null ? 0 : records.size();
    }
    @Override
    public Object getItem(int position) {

        return records == null ? null : records.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ExchangeRecordBean record = records.get(position);

        ExchangeRecordHolder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.view_exchange_record_item, null);
            holder = new ExchangeRecordHolder(this);
            holder.timeText = (TextView)convertView.findViewById(R.id.tv_time);
            holder.goodsImage = (RoundedImageView) convertView.findViewById(R.id.iv_good_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.prizeText = (TextView)convertView.findViewById(R.id.tv_prize);

            convertView.setTag(holder);
        }else{
            holder = (ExchangeRecordHolder) convertView.getTag();
        }

        // The creation time is formatted down to the second and placed after a fixed label.
        holder.timeText.setText("交易时间："+CommonUtils.formatDate(record.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.goodsImage.setImageUrl(record.getIcon());
        // Uses the remark when the product name is null or empty.
        holder.nameText.setText(TextUtils.isEmpty(record.getpName())?record.getRemark():record.getpName());
        // Appending an empty string turns the value into a String before setText.
        holder.prizeText.setText(record.getIntegral()+"");
        return convertView;
    }
}
