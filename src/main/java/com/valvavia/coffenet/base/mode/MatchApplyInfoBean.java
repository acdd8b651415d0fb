/*
 * Serializable record of one match application: the applicant's uid as a string, plus int gid,
 * matchId and auditStatus values. Each is stored as given by plain setters, without validation.
 */
package com.valvavia.coffenet.base.mode;

import java.io.Serializable;

public class MatchApplyInfoBean implements Serializable{
	private int auditStatus;
	private int gid;
	private int matchId;
	private String uid;
	public int getAuditStatus() {
		return auditStatus;
	}
	public int getGid() {
		return gid;
	}
	public int getMatchId() {
		return matchId;
	}
	public String getUid() {
		return uid;
	}
	public void setAuditStatus(int auditStatus) {
		this.auditStatus = auditStatus;
	}
	public void setGid(int gid) {
		this.gid = gid;
	}
	public void setMatchId(int matchId) {
		this.matchId = matchId;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
}
