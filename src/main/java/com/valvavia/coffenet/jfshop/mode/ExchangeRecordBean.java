/*
 * Carries one exchange record as a mutable serializable bean. It holds delivery details (address,
 * recipient, phone, region names), the courier name and number, the card number and password, the
 * points spent and the order status. getOrderStatusString turns the numeric ordStatus into a
 * display label, and every other member just stores and returns a value. The JVM computes its
 * serialization identity from the class structure, so adding, removing or retyping a field changes
 * it and stops older serialized instances from being read.
 */
package com.valvavia.coffenet.jfshop.mode;

import java.io.Serializable;

/**
 * 兑换记录
 */
public class ExchangeRecordBean implements Serializable {
	
	private String address;
	private String cardNo;
	private String cardPwd;
	private String cityName;
    /**
     * The time is stored as a long, unlike the String dates in Addr, and this class does not fix
     * its unit.
     */
    private long createTime;
    private String description;
	private String expressName;
	private String expressNo;
	private String icon;
	private int integral;
	/**
	 * Only -1 through 4 have labels in getOrderStatusString; any other value is stored without
	 * complaint.
	 */
	private int ordStatus;
	private String phoneNum;
	private String provinceName;
	private String receiptUserName;
	private String remark;
	private String status;
	private int type;
    /**
     * An int here, while Addr keeps uid as a String, so moving the value between the two needs a
     * conversion.
     */
    private int uid;
    private String pName;
    /**
     * A String here, while GoodsDetailBean holds pType as an int.
     */
    private String pType; 
	

    
    public String getAddress() {
		return address;
	}
	public String getCardNo() {
		return cardNo;
	}
	public String getCardPwd() {
		return cardPwd;
	}
	public String getCityName() {
		return cityName;
	}
	public long getCreateTime() {
		return createTime;
	}
	public String getDescription() {
		return description;
	}
	public String getExpressName() {
		return expressName;
	}
	public String getExpressNo() {
		return expressNo;
	}
	public String getIcon() {
		return icon;
	}
	public int getIntegral() {
		return integral;
	}
	public int getOrdStatus() {
		return ordStatus;
	}
	/**
	 * Maps ordStatus to its Chinese label through a switch that starts from an empty string. An
	 * unknown code such as 5 or -2 therefore returns "" rather than null or an exception. For
	 * example, ordStatus 3 gives "待付款", and a fresh instance, whose ordStatus is 0, gives "兑换中".
	 */
	public String getOrderStatusString()
	{
		String statusString="";
		switch (ordStatus) {
		case -1:
			statusString="订单失败";
			break;
		case 0:
			statusString="兑换中";
			break;
		case 1:
			statusString="待发货";
			break;
		case 2:
			statusString="已发货";
			break;
		case 3:
			statusString="待付款";
			break;
		case 4:
			statusString="订单关闭";
			break;
		default:
			break;
		}
		return statusString;
	}
	public String getPhoneNum() {
		return phoneNum;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public String getReceiptUserName() {
		return receiptUserName;
	}
	public String getRemark() {
		return remark;
	}
	public String getStatus() {
		return status;
	}
	public int getType() {
		return type;
	}
	public int getUid() {
		return uid;
	}
	public String getpName() {
		return pName;
	}
	public String getpType() {
		return pType;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public void setCardPwd(String cardPwd) {
		this.cardPwd = cardPwd;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}
	public void setExpressNo(String expressNo) {
		this.expressNo = expressNo;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setIntegral(int integral) {
		this.integral = integral;
	}
	public void setOrdStatus(int ordStatus) {
		this.ordStatus = ordStatus;
	}
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public void setReceiptUserName(String receiptUserName) {
		this.receiptUserName = receiptUserName;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public void setpName(String pName) {
		this.pName = pName;
	}
	public void setpType(String pType) {
		this.pType = pType;
	}
}
