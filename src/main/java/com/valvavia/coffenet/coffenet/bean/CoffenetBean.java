/*
 * Serializable description of one place: address parts, contact, pricing, photos, coordinates, a
 * nested EvalBean rating summary, a DistanceBean and a follow flag. Each field is read and written
 * through a matching getter and setter with no validation or copying, so the bean is a passive
 * carrier. PCoffenetBean wraps it as its content when list responses are parsed.
 */
package com.valvavia.coffenet.coffenet.bean;

import com.valvavia.coffenet.base.mode.DistanceBean;

import java.io.Serializable;

public class CoffenetBean implements Serializable {

    /**
     * Serializing an instance also serializes eval and distance, so a non-null DistanceBean must
     * itself be Serializable, or writeObject throws NotSerializableException.
     */
    private static final long serialVersionUID = -7347647459840781153L;

    private String adcode;
    private String address;
    private String areas;
    private String business;
    /**
     * cdate is a String here, unlike the long cdate in ChatRoomBean; no parsing is done.
     */
    private String cdate;
    private String city;
    private String district;
    private String eventIds;
    private String gid;
    private String icon;
    private String id;
    /**
     * No length or order is enforced on the coordinate array.
     */
    private double[] location;
    private String matchIds;
    private String note;
    private String price;
    private String province;
    private String sourceId;
    private int sourceType;
    private String tel;
    private String title;
    private String uid;
    private EvalBean eval;

    /**
     * photos and location are stored and returned by reference: the getter hands back the same
     * array, so writing into it changes this bean.
     */
    private String[] photos;
    /**
     * The field is named isFollow, but its accessors are isFollow() and setFollow(boolean), which
     * is the JavaBeans pattern for a boolean property named follow.
     */
    private boolean isFollow;
    /**
     * Set independently of the distance held by a wrapping PCoffenetBean; nothing here keeps the
     * two in step.
     */
    private DistanceBean distance;

    public String getAdcode() {
        return adcode;
    }

    public String getAddress() {
        return address;
    }

    public String getAreas() {
        return areas;
    }

    public String getBusiness() {
        return business;
    }

    public String getCdate() {
        return cdate;
    }

    public String getCity() {
        return city;
    }

    public DistanceBean getDistance() {
        return distance;
    }

    public String getDistrict() {
        return district;
    }

    public EvalBean getEval() {
        return eval;
    }

    public String getEventIds() {
        return eventIds;
    }

    public String getGid() {
        return gid;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public double[] getLocation() {
        return location;
    }

    public String getMatchIds() {
        return matchIds;
    }

    public String getNote() {
        return note;
    }

    public String[] getPhotos() {
        return photos;
    }

    public String getPrice() {
        return price;
    }

    public String getProvince() {
        return province;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getTel() {
        return tel;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistance(DistanceBean distance) {
        this.distance = distance;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEval(EvalBean eval) {
        this.eval = eval;
    }

    public void setEventIds(String eventIds) {
        this.eventIds = eventIds;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(double[] location) {
        this.location = location;
    }

    public void setMatchIds(String matchIds) {
        this.matchIds = matchIds;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhotos(String[] photos) {
        this.photos = photos;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
