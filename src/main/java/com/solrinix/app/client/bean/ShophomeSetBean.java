/*
 * Holds three String values, buttonColor, state and value, each null until set; nothing here
 * checks or converts the buttonColor text before it is stored.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class ShophomeSetBean {
    private String buttonColor;
    private String state;
    private String value;
    public String getButtonColor() { return buttonColor; }
    public void setButtonColor(String buttonColor) { this.buttonColor = buttonColor; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
