package com.solrinix.app.bean;

/**
 * A menu the login granted, as MenuUtil keeps it: a section (parentId -1) or an entry of a
 * section; isShow is "1" when the entry is a home shortcut.
 */
public class SpMenu {
    private int id;
    private int parentId;
    private String title;
    private String isShow;

    public int getId() { return id; }

    public int getParentId() { return parentId; }

    public String getTitle() { return title; }

    public String getIsShow() { return isShow; }

    public void setIsShow(String isShow) { this.isShow = isShow; }
}
