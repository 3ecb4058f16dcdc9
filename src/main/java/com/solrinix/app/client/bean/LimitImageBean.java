/*
 * Holds two text values, cxToast and cxType, with plain getters and setters and no checks; each
 * stays null until set.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class LimitImageBean {
    private String cxToast;
    private String cxType;
    public String getCxToast() { return cxToast; }
    public void setCxToast(String cxToast) { this.cxToast = cxToast; }
    public String getCxType() { return cxType; }
    public void setCxType(String cxType) { this.cxType = cxType; }
}
