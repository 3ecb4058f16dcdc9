/*
 * Carries a goods list of GoodsBean.GoodBean together with two promotion lists, limitTimeAndNumNow
 * and limitTimeAndNumAfter, which share the PromotionBean type. It also holds an isViewNumSign
 * flag and the answer's message. state here is an int, unlike the text state of several sibling
 * beans, so callers compare it as a number. LimitedPromotionBean nests this type as its data.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class HomeGoodsListBean {
    private List<com.solrinix.app.client.bean.GoodsBean.GoodBean> details;
    private String isViewNumSign;
    private List<PromotionBean> limitTimeAndNumAfter;
    private List<PromotionBean> limitTimeAndNumNow;
    private String message;
    /**
     * Reads 0 when the value was never set, since an int field cannot be null.
     */
    private int state;
    public List<com.solrinix.app.client.bean.GoodsBean.GoodBean> getDetails() { return details; }
    public void setDetails(List<com.solrinix.app.client.bean.GoodsBean.GoodBean> details) { this.details = details; }
    public String getIsViewNumSign() { return isViewNumSign; }
    public void setIsViewNumSign(String isViewNumSign) { this.isViewNumSign = isViewNumSign; }
    public List<PromotionBean> getLimitTimeAndNumAfter() { return limitTimeAndNumAfter; }
    public void setLimitTimeAndNumAfter(List<PromotionBean> limitTimeAndNumAfter) { this.limitTimeAndNumAfter = limitTimeAndNumAfter; }
    public List<PromotionBean> getLimitTimeAndNumNow() { return limitTimeAndNumNow; }
    public void setLimitTimeAndNumNow(List<PromotionBean> limitTimeAndNumNow) { this.limitTimeAndNumNow = limitTimeAndNumNow; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
