/*
 * Holds the reply to a payment request: state, message, payinfo and a qrCode, plus a nested
 * AppPayRequestBean with a qrCode of its own. Every field has a getter and a setter.
 */
package com.solrinix.app.bean;

import java.util.List;

public class ShouyinbaoBean {
    private ShouyinbaoBean.AppPayRequestBean appPayRequest;
    private String message;
    private String payinfo;
    /**
     * Independent of appPayRequest.qrCode: the two are separate fields, so a reader must choose
     * which one to use, and either may be null while the other is set.
     */
    private String qrCode;
    private String state;
    public ShouyinbaoBean.AppPayRequestBean getAppPayRequest() { return appPayRequest; }
    public void setAppPayRequest(ShouyinbaoBean.AppPayRequestBean appPayRequest) { this.appPayRequest = appPayRequest; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getPayinfo() { return payinfo; }
    public void setPayinfo(String payinfo) { this.payinfo = payinfo; }
    public String getQrCode() { return qrCode; }
    public void setQrCode(String qrCode) { this.qrCode = qrCode; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    public static class AppPayRequestBean {
        private String qrCode;
        public String getQrCode() { return qrCode; }
        public void setQrCode(String qrCode) { this.qrCode = qrCode; }
    }
}
