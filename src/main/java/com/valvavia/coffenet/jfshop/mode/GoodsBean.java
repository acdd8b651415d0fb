/*
 * Wraps one page of exchange-center products: a list of GoodsDetailBean items, the page number, a
 * total count, and the detail URL and image prefix strings, all set and read through plain
 * accessors.
 */
package com.valvavia.coffenet.jfshop.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 兑换中心-商品
 */
public class GoodsBean implements Serializable {
	private static final long serialVersionUID = 6145821035276179861L;
	
	private String detailUrl;
	private String imagePrefix;
	private List<GoodsDetailBean> mallProducts;
	private  int pageNum;
	private int totalCountl;
	
	
	public String getDetailUrl() {
		return detailUrl;
	}
	public String getImagePrefix() {
		return imagePrefix;
	}
	/**
	 * Returns the stored list itself, so changes made through the returned list show up in this
	 * bean; it is null until setMallProducts is called.
	 */
	public List<GoodsDetailBean> getMallProducts() {
		return mallProducts;
	}
	public int getPageNum() {
		return pageNum;
	}
	public int getTotalCountl() {
		return totalCountl;
	}
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	public void setImagePrefix(String imagePrefix) {
		this.imagePrefix = imagePrefix;
	}
	public void setMallProducts(List<GoodsDetailBean> mallProducts) {
		this.mallProducts = mallProducts;
	}
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
	public void setTotalCountl(int totalCountl) {
		this.totalCountl = totalCountl;
	}
	

}
