package com.valvavia.coffenet.base.view;

/**
 * 条目点击回调, 与ItemViewClickListener相同: onItemClick(控件ID, 点击部位)
 */
public interface OnItemClickCallback extends ItemViewClickListener {
}
