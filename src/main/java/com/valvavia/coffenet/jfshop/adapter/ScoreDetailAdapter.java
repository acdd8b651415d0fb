/*
 * Shows score transactions as rows of the score-detail layout. setRecords swaps in a whole new
 * list. getView reuses a recycled row through the ScoreDetailHolder in its tag. It shows the
 * remark and the time, and the transaction type decides both the sign and the colour of the
 * amount.
 */
package com.valvavia.coffenet.jfshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.jfshop.mode.ScoreDetailBean;

import java.util.List;

/**
 * @ClassName ScoreDetailAdapter
 * @Description 积分明细适配器
 */
public class ScoreDetailAdapter extends BaseAdapter {
    private Context context;
    private List<ScoreDetailBean> records;

    public ScoreDetailAdapter(Context context, List<ScoreDetailBean> records){
        this.context = context;
        this.records = records;
    }

    /**
     * Replaces the list reference and redraws; a null argument is ignored and the old rows remain.
     */
    public void setRecords(List<ScoreDetailBean> records){
        if(records!=null){
            this.records=records;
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

        ScoreDetailHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_score_detail_item, null);
            holder = new ScoreDetailHolder(this);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.scoreText = (TextView) convertView.findViewById(R.id.tv_score);
            holder.timeText=(TextView) convertView.findViewById(R.id.tv_time);

            convertView.setTag(holder);
        } else {
            holder = (ScoreDetailHolder) convertView.getTag();
        }

        // Read once so that the sign and the colour below always agree for the row.
        int type = records.get(position).getType();

        // type 为 1 表示积分收入
        holder.nameText.setText(records.get(position).getRemark());
        // Type 1 puts a plus before the amount and any other type a minus: an integral of 50 shows
        // as "+50" for type 1 and "-50" for type 2.
        holder.scoreText.setText(type==1?"+"+records.get(position).getIntegral():"-"+records.get(position).getIntegral());
        holder.timeText.setText(CommonUtils.formatDate(records.get(position).getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
        // Income rows (type 1) use red_mall and every other type uses blue_mall.
        holder.scoreText.setTextColor(type==1?context.getResources().getColor(R.color.red_mall):context.getResources().getColor(R.color.blue_mall));
        return convertView;
    }
}
