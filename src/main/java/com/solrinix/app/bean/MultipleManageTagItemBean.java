package com.solrinix.app.bean;

import java.io.Serializable;

public class MultipleManageTagItemBean implements Serializable {
    private int spanSize;
    private boolean showBottom;
    private String id;
    private String num;
    private String manageTagId;
    private String manageTagName;
    private String type;
    private String standard;

    public int getSpanSize() {
        return spanSize;
    }

    public boolean isShowBottom() {
        return showBottom;
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    public String getId() {
        return id;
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

    public String getManageTagId() {
        return manageTagId;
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
}
