/*
 * Receives the bean of the task whose row button was pressed.
 */
package com.valvavia.coffenet.task.adapter;

import com.valvavia.coffenet.task.bean.MyTaskBean;

public interface OnTaskClickListener{
    public void onTaskClick(MyTaskBean bean);
}
