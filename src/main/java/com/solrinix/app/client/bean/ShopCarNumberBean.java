/*
 * Holds an int state and a sumNum kept as a String, so any arithmetic on sumNum needs parsing by
 * the caller.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class ShopCarNumberBean {
    private int state;
    private String sumNum;
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public String getSumNum() { return sumNum; }
    public void setSumNum(String sumNum) { this.sumNum = sumNum; }
}
