/*
 * Holds a reply of a message and an int state, the same shape as CollectBackBean, so an unset
 * state reads 0.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class ExchangeBean {
    private String message;
    private int state;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
