/*
 * Holds a list of sale entries, each with an id, a title and start and stop dates as text,
 * together with message, an int state and totalPage. totalPage is text here, while
 * RecommendGoodsBean keeps it as an int, so callers must parse it before comparing it with a page
 * number.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class SalesBean {
    private String message;
    private List<SalesBean.SalesDetailBean> result;
    private int state;
    private String totalPage;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<SalesBean.SalesDetailBean> getResult() { return result; }
    public void setResult(List<SalesBean.SalesDetailBean> result) { this.result = result; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public String getTotalPage() { return totalPage; }
    public void setTotalPage(String totalPage) { this.totalPage = totalPage; }

    /**
     * One sale entry. startDate and stopDate are neither parsed nor ordered here, so checking
     * whether a sale is running is left to the caller.
     */
    public static class SalesDetailBean {
        private String id;
        private String startDate;
        private String stopDate;
        private String title;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getStartDate() { return startDate; }
        public void setStartDate(String startDate) { this.startDate = startDate; }
        public String getStopDate() { return stopDate; }
        public void setStopDate(String stopDate) { this.stopDate = stopDate; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
    }
}
