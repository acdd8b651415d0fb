package com.valvavia.coffenet.base.widget.pickview;

/**
 * Simple Wheel adapter interface
 */
public interface WheelAdapter<T> {

	/**
	 * 获取集合大小
	 * @return the items count
	 */
	 public int getItemsCount();
	
	/**
	 * 获取指定下标的对象
	 * @param index the item index
	 * @return the item or null
	 */
	 public T getItem(int index);

	/**
	 * Reverse lookup of getItem, mapping an item back to its position.
	 */
	public int indexOf(T targer);
}
