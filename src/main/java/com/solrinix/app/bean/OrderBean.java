package com.solrinix.app.bean;

import java.util.List;

public class OrderBean {
    private List<OrderBean.DateListBean> dateList;
    private String message;
    private List<OrderBean.ResultEntity> result;
    private int state;
    public List<OrderBean.DateListBean> getDateList() { return dateList; }
    public void setDateList(List<OrderBean.DateListBean> dateList) { this.dateList = dateList; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<OrderBean.ResultEntity> getResult() { return result; }
    public void setResult(List<OrderBean.ResultEntity> result) { this.result = result; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    public static class DateListBean {
    }

    public static class ResultEntity {
    }
}
