/*
 * Serializable holder for an update description, passed to DownloadApkService as the "UpdateBean"
 * intent extra. That service reads only url and ver: url is what it downloads, and ver goes into
 * the notification label and the saved file name. Fields such as upinfo, the res values and info
 * have setters but no getters here, so they are only carried along.
 */
package com.valvavia.coffenet.base.mode;

import java.io.Serializable;

/**
 * 版本更新
 */
public class UpdateBean implements Serializable{

	private int id;
	private String ver;
	private int vnum;
	private String url;
	private String pf;
	private long pdate;
	private String des;
	private int mark;
	private String upinfo;
	private String resPath;
	private String resId;
	private String resVersion;
	private String resName;
	private String resSize;
	private String info;
	/** "1" 表示强制更新 */
	private String isEnforcement;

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

	public String getPf() {
		return pf;
	}

	/**
	 * A null or empty url makes DownloadApkService return from onStart without starting the
	 * download.
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Used verbatim in file names, so a version string containing a path separator would change
	 * the save path.
	 */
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

	public void setPf(String pf) {
		this.pf = pf;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}

	public void setVnum(int vnum) {
		this.vnum = vnum;
	}

	public String getIsEnforcement() {
		return isEnforcement;
	}

	public void setUpinfo(String upinfo) {
		this.upinfo = upinfo;
	}

	public void setResPath(String resPath) {
		this.resPath = resPath;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public void setResVersion(String resVersion) {
		this.resVersion = resVersion;
	}

	public void setResName(String resName) {
		this.resName = resName;
	}

	public void setResSize(String resSize) {
		this.resSize = resSize;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setIsEnforcement(String isEnforcement) {
		this.isEnforcement = isEnforcement;
	}
	
	
}
