/*
 * Lets date headers and tag details share one type in a grouped list. HEAD and DETAIL are the two
 * item type values, itemType and spanSize are fixed by the constructor, and every other field is
 * set one at a time.
 */
package com.solrinix.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the client's manage-tag list: a date header (type 1) or one tag detail (type 2).
 */
public class MultipleManageTagItemBean implements MultiItemEntity {
    /**
     * Constants for the constructor's itemType; getItemType returns whatever int was passed, and
     * nothing checks that it is one of these two.
     */
    public static final int HEAD = 1;
    public static final int DETAIL = 2;
    private int itemType;
    private int spanSize;
    private String dates;
    private String id;
    private String num;
    private String manageTagId;
    private String manageTagName;
    private String type;
    private String standard;
    private boolean showBottom;

    public MultipleManageTagItemBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returned exactly as passed to the constructor, with no range check.
     */
    public int getSpanSize() {
        return spanSize;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setManageTagId(String manageTagId) {
        this.manageTagId = manageTagId;
    }

    public String getManageTagName() {
        return manageTagName;
    }

    public void setManageTagName(String manageTagName) {
        this.manageTagName = manageTagName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public boolean isShowBottom() {
        return showBottom;
    }

    /**
     * showBottom starts false and only changes through this setter, so the code building the list
     * decides which rows have it on.
     */
    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }
}
