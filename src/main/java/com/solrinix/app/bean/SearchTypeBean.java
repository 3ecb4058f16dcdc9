/*
 * Lists the search types in a reply, each ResultBean holding one searchType string, alongside the
 * reply's state and message. Every field has a getter and a setter.
 */
package com.solrinix.app.bean;

import java.util.List;

public class SearchTypeBean {
    private String message;
    private List<SearchTypeBean.ResultBean> result;
    private String state;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<SearchTypeBean.ResultBean> getResult() { return result; }
    public void setResult(List<SearchTypeBean.ResultBean> result) { this.result = result; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    public static class ResultBean {
        /**
         * Same field name and type as searchType in SearchTypeItemBean.ResultBean.
         */
        private String searchType;
        public String getSearchType() { return searchType; }
        public void setSearchType(String searchType) { this.searchType = searchType; }
    }
}
