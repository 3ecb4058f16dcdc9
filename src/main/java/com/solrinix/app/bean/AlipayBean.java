/*
 * Holds an answer of three Strings, a state, a message and orderStr, each with a getter and
 * setter; a missing key leaves its getter returning null.
 */
package com.solrinix.app.bean;

import java.util.List;

public class AlipayBean {
    private String message;
    private String orderStr;
    private String state;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getOrderStr() { return orderStr; }
    public void setOrderStr(String orderStr) { this.orderStr = orderStr; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
}
