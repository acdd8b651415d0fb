/*
 * Serializable holder for an account's binding state: one phone binding string plus open or union
 * identifiers for three third-party login services. It has only plain getters and setters with no
 * checks, so any field stays null until it is set.
 */
package com.valvavia.coffenet.base.mode;

import java.io.Serializable;

public class AccountBindStatusBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored instances readable after recompiling, as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = -8990633899825796844L;

	private String phoneBind;
	private String qqOpenId;
	private String weiboOpenId;
	private String wxOpenId;
	private String wxUnionId;
	
	public String getPhoneBind() {
		return phoneBind;
	}
	public String getQqOpenId() {
		return qqOpenId;
	}
	public String getWeiboOpenId() {
		return weiboOpenId;
	}
	public String getWxOpenId() {
		return wxOpenId;
	}
	public String getWxUnionId() {
		return wxUnionId;
	}
	public void setPhoneBind(String phoneBind) {
		this.phoneBind = phoneBind;
	}
	public void setQqOpenId(String qqOpenId) {
		this.qqOpenId = qqOpenId;
	}
	public void setWeiboOpenId(String weiboOpenId) {
		this.weiboOpenId = weiboOpenId;
	}
	public void setWxOpenId(String wxOpenId) {
		this.wxOpenId = wxOpenId;
	}
	public void setWxUnionId(String wxUnionId) {
		this.wxUnionId = wxUnionId;
	}
	
}
