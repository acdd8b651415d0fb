/*
 * Holds a user's profile and account fields, mostly strings plus a few ints, longs and one
 * boolean. Each field has a plain getter and setter that store and return the value unchanged, and
 * nothing is validated or derived. The second registration step swaps the registering user's
 * instance for one parsed from the server reply. The instance travels inside UserBean, which is
 * passed between screens as a Serializable extra.
 */
package com.valvavia.coffenet.user.bean;

import java.io.Serializable;

public class UserInfoBean
implements Serializable {
    /**
     * Kept fixed so instances serialized before a compatible field change still deserialize;
     * changing it makes older serialized copies unreadable.
     */
    private static final long serialVersionUID = 6211941538106315048L;
    private String avatar;
    private String birthday;
    /**
     * cdate and mdate are longs that read 0 until set; their unit is not fixed here.
     */
    private long cdate;
    private String city;
    private String code;
    private String deviceId;
    private String emotion;
    /**
     * gender is any string; no check limits it to particular values.
     */
    private String gender;
    /**
     * The boolean follows the bean naming for booleans: the getter is isHXLogin and the setter is
     * setHXLogin, not getIsHXLogin and setIsHXLogin.
     */
    private boolean isHXLogin;
    /**
     * isPrivate is an int with getIsPrivate and setIsPrivate accessors; unset reads as 0 and no
     * range is enforced.
     */
    private int isPrivate;
    private String loveBar;
    private long mdate;
    private String memo;
    private String msgAccount;
    private String msgPwd;
    private String nickname;
    private String openid;
    private String opentype;
    private String passport;
    /**
     * password and msgPwd are held as plain strings and are included when an instance is
     * serialized, since neither is transient.
     */
    private String password;
    private String phone;
    private String qdId;
    private String star;
    /**
     * token here is a String, unlike UserBean, whose token field is a TokenBean; the two are set
     * separately.
     */
    private String token;
    /**
     * uid is a String, so compare identifiers with equals rather than ==.
     */
    private String uid;
    private String userIcon;
    /**
     * ustatus and version are ints that read 0 until set.
     */
    private int ustatus;
    private int version;

    public String getAvatar() {
        return this.avatar;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public long getCdate() {
        return this.cdate;
    }

    public String getCity() {
        return this.city;
    }

    public String getCode() {
        return this.code;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getEmotion() {
        return this.emotion;
    }

    public String getGender() {
        return this.gender;
    }

    public int getIsPrivate() {
        return this.isPrivate;
    }

    public String getLoveBar() {
        return this.loveBar;
    }

    public long getMdate() {
        return this.mdate;
    }

    public String getMemo() {
        return this.memo;
    }

    public String getMsgAccount() {
        return this.msgAccount;
    }

    public String getMsgPwd() {
        return this.msgPwd;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getOpenid() {
        return this.openid;
    }

    public String getOpentype() {
        return this.opentype;
    }

    public String getPassport() {
        return this.passport;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getQdId() {
        return this.qdId;
    }

    public String getStar() {
        return this.star;
    }

    public String getToken() {
        return this.token;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUserIcon() {
        return this.userIcon;
    }

    public int getUstatus() {
        return this.ustatus;
    }

    public int getVersion() {
        return this.version;
    }

    /**
     * Reads the isHXLogin field; see the naming note on that field.
     */
    public boolean isHXLogin() {
        return this.isHXLogin;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCdate(long cdate) {
        this.cdate = cdate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Sets the same field that isHXLogin reads.
     */
    public void setHXLogin(boolean isHXLogin) {
        this.isHXLogin = isHXLogin;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setLoveBar(String loveBar) {
        this.loveBar = loveBar;
    }

    public void setMdate(long mdate) {
        this.mdate = mdate;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMsgAccount(String msgAccount) {
        this.msgAccount = msgAccount;
    }

    public void setMsgPwd(String msgPwd) {
        this.msgPwd = msgPwd;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOpentype(String opentype) {
        this.opentype = opentype;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQdId(String qdId) {
        this.qdId = qdId;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUstatus(int ustatus) {
        this.ustatus = ustatus;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
