/*
 * Carries only a reply's state and message, both strings, with a getter and a setter for each.
 */
package com.solrinix.app.bean;

import java.util.List;

public class StringBaseBean {
    private String message;
    private String state;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
}
