/*
 * Wraps a HomeGoodsListBean as data, together with its own isViewNumSign, message and int state. A
 * view flag and a state therefore exist both here and inside data. Nothing here keeps the two
 * levels equal, so readers must choose which level to consult.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class LimitedPromotionBean {
    private HomeGoodsListBean data;
    private String isViewNumSign;
    private String message;
    private int state;
    public HomeGoodsListBean getData() { return data; }
    public void setData(HomeGoodsListBean data) { this.data = data; }
    public String getIsViewNumSign() { return isViewNumSign; }
    public void setIsViewNumSign(String isViewNumSign) { this.isViewNumSign = isViewNumSign; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
