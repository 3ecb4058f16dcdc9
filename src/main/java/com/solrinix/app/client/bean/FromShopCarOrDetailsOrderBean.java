package com.solrinix.app.client.bean;

import java.util.List;

public class FromShopCarOrDetailsOrderBean {
    private String message;
    private List<FromShopCarOrDetailsOrderBean.ResultBean> result;
    private int state;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<FromShopCarOrDetailsOrderBean.ResultBean> getResult() { return result; }
    public void setResult(List<FromShopCarOrDetailsOrderBean.ResultBean> result) { this.result = result; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    public static class ResultBean {
    }
}
