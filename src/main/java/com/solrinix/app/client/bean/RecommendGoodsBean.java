/*
 * Holds one page of goods as a list of GoodsBean.GoodBean, with pageNo, totalPage and state as
 * ints. Ints default to 0, so when both page values are missing, a test of pageNo < totalPage
 * compares 0 < 0 and stops further loading.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class RecommendGoodsBean {
    private int pageNo;
    private List<com.solrinix.app.client.bean.GoodsBean.GoodBean> result;
    private int state;
    private int totalPage;
    public int getPageNo() { return pageNo; }
    public void setPageNo(int pageNo) { this.pageNo = pageNo; }
    public List<com.solrinix.app.client.bean.GoodsBean.GoodBean> getResult() { return result; }
    public void setResult(List<com.solrinix.app.client.bean.GoodsBean.GoodBean> result) { this.result = result; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getTotalPage() { return totalPage; }
    public void setTotalPage(int totalPage) { this.totalPage = totalPage; }
}
