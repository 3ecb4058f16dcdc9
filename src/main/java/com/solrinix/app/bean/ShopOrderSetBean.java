/*
 * Wraps one DataBean holding two string settings, together with the reply's state and message.
 * Every field has a getter and a setter.
 */
package com.solrinix.app.bean;

import java.util.List;

public class ShopOrderSetBean {
    private ShopOrderSetBean.DataBean data;
    private String message;
    private String state;
    public ShopOrderSetBean.DataBean getData() { return data; }
    public void setData(ShopOrderSetBean.DataBean data) { this.data = data; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    public static class DataBean {
        /**
         * The upper-case field names are kept exactly, and the getters and setters repeat them
         * after get and set. The values are strings, so any test of them is a string comparison.
         */
        private String BASIC_PHONE_WALLWT;
        private String GX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE;
        public String getBASIC_PHONE_WALLWT() { return BASIC_PHONE_WALLWT; }
        public void setBASIC_PHONE_WALLWT(String BASIC_PHONE_WALLWT) { this.BASIC_PHONE_WALLWT = BASIC_PHONE_WALLWT; }
        public String getGX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE() { return GX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE; }
        public void setGX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE(String GX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE) { this.GX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE = GX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE; }
    }
}
