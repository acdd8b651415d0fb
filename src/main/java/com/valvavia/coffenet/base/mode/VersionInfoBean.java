/*
 * Serializable holder for version-check fields, with plain getters and setters and no logic.
 * Unlike UpdateBean, pf is an int here, and there is no url, resource or forced-update field.
 */
package com.valvavia.coffenet.base.mode;

import java.io.Serializable;

/**
 * 检查版本更新
 */
public class VersionInfoBean implements Serializable{

	private int id;
	private String ver;
	private int vnum;
	private int pf;
	private long pdate;
	private String des;
	private int mark;

	public String getDes() {
		return des;
	}

	public int getId() {
		return id;
	}

	public int getMark() {
		return mark;
	}

	public long getPdate() {
		return pdate;
	}

	public int getPf() {
		return pf;
	}

	public String getVer() {
		return ver;
	}

	public int getVnum() {
		return vnum;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMark(int mark) {
		this.mark = mark;
	}

	public void setPdate(long pdate) {
		this.pdate = pdate;
	}

	public void setPf(int pf) {
		this.pf = pf;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}

	public void setVnum(int vnum) {
		this.vnum = vnum;
	}
	
	
}
