/*
 * Serializable tree node for an area or business dictionary entry, with its children in sub.
 * getSub inserts an "all" entry at the head of the child list the first time it is read. That
 * entry copies this node's code, type and geo. The show name "ALL" marks that the entry is already
 * present, which keeps repeated reads from adding it again.
 */
package com.valvavia.coffenet.dictionary.bean;

import java.io.Serializable;
import java.util.List;

public class BizBean implements Serializable {
    private static final long serialVersionUID = 4844502982147104884L;
    private String areaShowName;
    private String areaCode;
    private String areaName;
    private int areaType;
    private String geo;
    private List<BizBean> sub;


    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaShowName() {
        return areaShowName;
    }

    public int getAreaType() {
        return areaType;
    }

    public String getGeo() {
        return geo;
    }

    /**
     * Changes the stored list itself. For example, children [A, B] become [全部, A, B] on the first
     * call and stay that way on later calls. An empty non-null list becomes [全部]. A null list is
     * returned as null and nothing is inserted.
     */
    public List<BizBean> getSub() {
        if (!isAddAllTag(sub)) {
            BizBean baseZoneBeanTmp = new BizBean();
            baseZoneBeanTmp.setAreaCode(this.areaCode);
            baseZoneBeanTmp.setAreaName("全部");
            baseZoneBeanTmp.setAreaShowName("ALL");
            baseZoneBeanTmp.setAreaType(areaType);
            baseZoneBeanTmp.setGeo(geo);
            if (sub != null) {
                sub.add(0, baseZoneBeanTmp);
            }
        }
        return sub;
    }

    /**
     * True only when the list is non-empty and its first element's show name is exactly "ALL". A
     * child arriving with that show name at index 0 therefore also suppresses the insertion.
     */
    private boolean isAddAllTag(List<BizBean> zoneBeens) {

        boolean isAdded = false;
        if (zoneBeens != null && zoneBeens.size() > 0) {
            if (zoneBeens.get(0).getAreaShowName() != null
                    && zoneBeens.get(0).getAreaShowName().equals("ALL")) {
                isAdded = true;
            }
        }
        return isAdded;
    }


    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaShowName(String areaShowName) {
        this.areaShowName = areaShowName;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public void setGeo(String geo) {
        this.geo = geo;
    }

    public void setSub(List<BizBean> sub) {
        this.sub = sub;
    }

}
