package com.solrinix.app.client.bean;

import java.util.List;

public class QueuingStateBean {
    private String clientInternetOrderId;
    private String message;
    private List<QueuingStateBean.ResultBean> result;
    private int state;
    public String getClientInternetOrderId() { return clientInternetOrderId; }
    public void setClientInternetOrderId(String clientInternetOrderId) { this.clientInternetOrderId = clientInternetOrderId; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<QueuingStateBean.ResultBean> getResult() { return result; }
    public void setResult(List<QueuingStateBean.ResultBean> result) { this.result = result; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    public static class ResultBean {
    }
}
