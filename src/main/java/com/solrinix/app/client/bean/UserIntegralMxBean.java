package com.solrinix.app.client.bean;

import java.util.List;

public class UserIntegralMxBean {
    private String message;
    private List<UserIntegralMxBean.ResultBean> result;
    private String state;
    private int totalPage;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<UserIntegralMxBean.ResultBean> getResult() { return result; }
    public void setResult(List<UserIntegralMxBean.ResultBean> result) { this.result = result; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public int getTotalPage() { return totalPage; }
    public void setTotalPage(int totalPage) { this.totalPage = totalPage; }

    public static class ResultBean {
    }
}
