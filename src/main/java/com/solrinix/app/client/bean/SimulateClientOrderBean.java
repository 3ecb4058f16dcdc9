package com.solrinix.app.client.bean;

import java.util.List;

public class SimulateClientOrderBean {
    private SimulateClientOrderBean.DataBean data;
    private String message;
    private String state;
    public SimulateClientOrderBean.DataBean getData() { return data; }
    public void setData(SimulateClientOrderBean.DataBean data) { this.data = data; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    public static class DataBean {
    }
}
