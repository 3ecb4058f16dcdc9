package com.solrinix.app.bean;

import java.util.List;

public class SalesTaskBean {
    private List<SalesTaskBean.DataBean> data;
    private String message;
    private int pageNo;
    private String state;
    private int totalPage;
    public List<SalesTaskBean.DataBean> getData() { return data; }
    public void setData(List<SalesTaskBean.DataBean> data) { this.data = data; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public int getPageNo() { return pageNo; }
    public void setPageNo(int pageNo) { this.pageNo = pageNo; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public int getTotalPage() { return totalPage; }
    public void setTotalPage(int totalPage) { this.totalPage = totalPage; }

    public static class DataBean {
    }
}
