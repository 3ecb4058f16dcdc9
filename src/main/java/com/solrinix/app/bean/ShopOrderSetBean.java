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
        private String bASIC_PHONE_WALLWT;
        private String gX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE;
        public String getBASIC_PHONE_WALLWT() { return bASIC_PHONE_WALLWT; }
        public void setBASIC_PHONE_WALLWT(String bASIC_PHONE_WALLWT) { this.bASIC_PHONE_WALLWT = bASIC_PHONE_WALLWT; }
        public String getGX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE() { return gX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE; }
        public void setGX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE(String gX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE) { this.gX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE = gX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE; }
    }
}
