/*
 * List adapter for the user's tasks, where each row shows a name, reward, description and either a
 * status button or a finished label. Pages are merged through updateTasks, which clears the list
 * on page 0, unlike GoodsAdapter, which clears on page 1. Button presses pass the row's bean to
 * the listener set through setOnTaskClickListener.
 */
package com.valvavia.coffenet.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.task.bean.MyTaskBean;

import java.util.List;

public class MyTaskAdapter extends BaseAdapter {

    private List<MyTaskBean> tasks;
    private Context context;

    /**
     * The given list is later cleared and appended to, so it must be mutable and non-null.
     */
    public MyTaskAdapter(Context context, List<MyTaskBean> tasks) {
        this.tasks = tasks;
        this.context = context;
    }

    public void updateTasks(int page, List<MyTaskBean> tasks) {

        if (page == 0)
            this.tasks.clear();

        if (tasks != null)
            this.tasks.addAll(tasks);

        notifyDataSetChanged();
    }

    /**
     * Receives the bean of whichever row's button was pressed.
     */
    private OnTaskClickListener clickListener;

    public void setOnTaskClickListener(OnTaskClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (tasks != null)
            count = tasks.size();
        return count;
    }

    @Override
    public Object getItem(int position) {
        return tasks == null ? null : tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final MyTaskBean bean = tasks.get(position);

        TaskViewHolder viewHolder;
        // A row is inflated only when none can be recycled, and the holder stored as the tag saves
        // later lookups.
        if (convertView == null) {
            viewHolder = new TaskViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.view_my_task_item, null);

            viewHolder.taskName = (TextView) convertView.findViewById(R.id.task_name);
            viewHolder.reward = (TextView) convertView.findViewById(R.id.task_reward);
            viewHolder.desc = (TextView) convertView.findViewById(R.id.task_des);
            viewHolder.statusButton = (Button) convertView.findViewById(R.id.btn_status);
            viewHolder.finishedText = (TextView) convertView.findViewById(R.id.text_finished);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TaskViewHolder) convertView.getTag();
        }

        viewHolder.taskName.setText(bean.getTaskName());
        // For example, a score count of 5 renders as +5 followed by the unit text.
        viewHolder.reward.setText("+" + bean.getScoreCount() + "战豆");
        viewHolder.desc.setText(bean.getTaskDesc());

        // A task status of 2 hides the button and shows the finished label.
        if(bean.getTaskStatus()==2){
            viewHolder.statusButton.setVisibility(View.GONE);
            viewHolder.finishedText.setVisibility(View.VISIBLE);
        }else{
            // Visibility is reset here because a recycled row may still carry the hidden button or
            // visible label of a previous task.
            viewHolder.statusButton.setVisibility(View.VISIBLE);
            viewHolder.finishedText.setVisibility(View.GONE);

            // A ustatus of zero or less gets the do-task button style, and anything positive gets
            // the take-prize style; for example, a ustatus of 1 shows the claim button.
            if (bean.getUstatus() <= 0) {

                // task 7 gets no action button
                if(bean.getTaskId()==7)
                    viewHolder.statusButton.setVisibility(View.GONE);
                else{
                    viewHolder.statusButton.setVisibility(View.VISIBLE);
                    viewHolder.statusButton.setText("去完成");
                    viewHolder.statusButton.setBackgroundResource(R.drawable.btn_do_task_selector);
                    viewHolder.statusButton.setTextColor(context.getResources()
                            .getColorStateList(R.color.text_task_selector));
                }

            } else {
                viewHolder.statusButton.setText("可领取");
                viewHolder.statusButton.setBackgroundResource(R.drawable.btn_take_prize_selector);
                viewHolder.statusButton.setTextColor(context.getResources()
                        .getColorStateList(R.color.text_take_prize_selector));
            }

        }

        // The listener is attached again on every bind so it captures this position's bean rather
        // than the one the recycled row last showed.
        viewHolder.statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onTaskClick(bean);
            }
        });

        return convertView;
    }

}
