/*
 * Holds a list of GoodsBean.GoodBean with display text for the page around it: color, imgSrc and
 * imgTextInfo, plus message and an int state. color is kept as a plain string and never validated,
 * so a value the view cannot use fails only where it is finally parsed.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class SaleDetailBean {
    private String color;
    private String imgSrc;
    private String imgTextInfo;
    private String message;
    private List<com.solrinix.app.client.bean.GoodsBean.GoodBean> result;
    private int state;
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    public String getImgSrc() { return imgSrc; }
    public void setImgSrc(String imgSrc) { this.imgSrc = imgSrc; }
    public String getImgTextInfo() { return imgTextInfo; }
    public void setImgTextInfo(String imgTextInfo) { this.imgTextInfo = imgTextInfo; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<com.solrinix.app.client.bean.GoodsBean.GoodBean> getResult() { return result; }
    public void setResult(List<com.solrinix.app.client.bean.GoodsBean.GoodBean> result) { this.result = result; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
