package com.valvavia.coffenet.base.view;

/**
 * 条目点击监听
 *
 */
public interface ItemViewClickListener {
    /**
     *
     * @param id 被点击控件的ID
     * @param location 点击的部位: 1左图标, 2主标题, 3副标题, 4右图标, 其他为0
     */
    void onItemClick(int id, int location);
}
