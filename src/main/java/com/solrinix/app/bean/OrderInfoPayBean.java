package com.solrinix.app.bean;

import java.util.List;

public class OrderInfoPayBean {
    private OrderInfoPayBean.DataBean data;
    private String message;
    private String state;
    public OrderInfoPayBean.DataBean getData() { return data; }
    public void setData(OrderInfoPayBean.DataBean data) { this.data = data; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    public static class DataBean {
    }
}
