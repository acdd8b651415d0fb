/*
 * Describes one exchange-center product as a mutable serializable bean. It holds the identifiers
 * and name, image and description, price, stock and counters, online start and end times, and a
 * VIP type with lowest and highest levels. GoodsBean holds a list of these objects. Every member
 * is a plain field accessor with no checks or derived values.
 */
package com.valvavia.coffenet.jfshop.mode;

import java.io.Serializable;

/**
 * 兑换中心-商品-详情
 */
public class GoodsDetailBean implements Serializable {
	private static final long serialVersionUID = -6639749165677543009L;
	
	private String  biId;
	private int checkNum;
	/**
	 * createDate and the two online dates are longs, so an unset value reads 0.
	 */
	private long createDate;
	private String description;
	private int exchangeNum;
	private String image;
	private int limitNum;
	private long onlineEndDate;
	private long onlineStartDate;
	/**
	 * The price is a whole number, and this class applies no currency or scale to it.
	 */
	private int price;
	
	private int stock;
	private int vipType;
	/**
	 * The lowest and highest levels are stored independently; nothing here keeps the lowest at or
	 * below the highest.
	 */
	private int eVipHighestLevel;
	private int eVipLowestLevel;
	
	/**
	 * The accessors for pId, pName, pType and the eVip fields keep the lowercase letter after get
	 * or set (getpId, geteVipHighestLevel). Property mappers that derive names from accessors must
	 * match that spelling.
	 */
	private int  pId;
	private String pName;
	/**
	 * An int here but a String in ExchangeRecordBean.
	 */
	private int pType;

	public String getBiId() {
		return biId;
	}

	public int getCheckNum() {
		return checkNum;
	}

	public long getCreateDate() {
		return createDate;
	}

	public String getDescription() {
		return description;
	}

	public int getExchangeNum() {
		return exchangeNum;
	}

	public String getImage() {
		return image;
	}

	public int getLimitNum() {
		return limitNum;
	}

	public long getOnlineEndDate() {
		return onlineEndDate;
	}

	public long getOnlineStartDate() {
		return onlineStartDate;
	}

	public int getPrice() {
		return price;
	}

	public int getStock() {
		return stock;
	}

	public int getVipType() {
		return vipType;
	}

	public int geteVipHighestLevel() {
		return eVipHighestLevel;
	}

	public int geteVipLowestLevel() {
		return eVipLowestLevel;
	}

	public int getpId() {
		return pId;
	}

	public String getpName() {
		return pName;
	}

	public int getpType() {
		return pType;
	}

	public void setBiId(String biId) {
		this.biId = biId;
	}

	public void setCheckNum(int checkNum) {
		this.checkNum = checkNum;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExchangeNum(int exchangeNum) {
		this.exchangeNum = exchangeNum;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setLimitNum(int limitNum) {
		this.limitNum = limitNum;
	}

	public void setOnlineEndDate(long onlineEndDate) {
		this.onlineEndDate = onlineEndDate;
	}

	public void setOnlineStartDate(long onlineStartDate) {
		this.onlineStartDate = onlineStartDate;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public void setVipType(int vipType) {
		this.vipType = vipType;
	}

	public void seteVipHighestLevel(int eVipHighestLevel) {
		this.eVipHighestLevel = eVipHighestLevel;
	}

	public void seteVipLowestLevel(int eVipLowestLevel) {
		this.eVipLowestLevel = eVipLowestLevel;
	}

	public void setpId(int pId) {
		this.pId = pId;
	}

	public void setpName(String pName) {
		this.pName = pName;
	}

	public void setpType(int pType) {
		this.pType = pType;
	}

}
