/*
 * Holds one shipping address as a mutable serializable bean. Region codes (province, city, county)
 * sit next to their display names, and getFinalArea joins the three names into one area string.
 * The paging values page and pageSize travel in the same object, so one instance can carry both an
 * address and list-paging input. Every other member is a plain getter or setter, and nothing is
 * validated or normalized.
 */
package com.valvavia.coffenet.jfshop.mode;

import java.io.Serializable;

/**
 * 收货地址
 */
public class Addr implements Serializable {
	
	/**
	 * Fixed stream identity for Java serialization; changing it makes previously serialized Addr
	 * instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 7508874054209900870L;
	private String addressId;
	private String address;
	private String receiptUserName;
	private String phoneNum;
	private String province;
	private String city;
	private String county;
	private String postcode;
	/**
	 * Held as an int rather than a boolean, so an instance whose setIsDefault is never called
	 * reports 0.
	 */
	private int isDefault;
	private String receiptStatus;
	private String uid;
	private String createDate;
	private String lastModifyTime;
	private String passport;
	private String cityName;
	private String provinceName;
	private String countyName;
	
	/**
	 * Paging input is kept as strings and is never parsed here, so a non-numeric value passes
	 * through unchanged.
	 */
	private String page;
	private String pageSize;
	
	

	public String getAddress() {
		return address;
	}
	public String getAddressId() {
		return addressId;
	}
	public String getCity() {
		return city;
	}
	public String getCityName() {
		return cityName;
	}
	public String getCounty() {
		return county;
	}
	public String getCountyName() {
		return countyName;
	}
	public String getCreateDate() {
		return createDate;
	}
	/**
	 * Builds the area text from the display names, not the codes: province + city + county, with a
	 * null county replaced by an empty string. For example, the names "A", "B" and null give "AB",
	 * and with county "C" the result is "ABC". Province and city get no null check, so a null in
	 * either is concatenated as the text null.
	 */
	public String getFinalArea()
	{
		return getProvinceName()+getCityName()+(getCountyName()==null?"":getCountyName());
	}
	public int getIsDefault() {
		return isDefault;
	}
	public String getLastModifyTime() {
		return lastModifyTime;
	}
	public String getPage() {
		return page;
	}
	public String getPageSize() {
		return pageSize;
	}
	public String getPassport() {
		return passport;
	}
	public String getPhoneNum() {
		return phoneNum;
	}
	public String getPostcode() {
		return postcode;
	}
	public String getProvince() {
		return province;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public String getReceiptStatus() {
		return receiptStatus;
	}
	public String getReceiptUserName() {
		return receiptUserName;
	}
	public String getUid() {
		return uid;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCounty(String county) {
		this.county = county;
	}
	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}
	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public void setPassport(String passport) {
		this.passport = passport;
	}
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public void setReceiptStatus(String receiptStatus) {
		this.receiptStatus = receiptStatus;
	}
	public void setReceiptUserName(String receiptUserName) {
		this.receiptUserName = receiptUserName;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}

}
