/*
 * Lists the items of search types: each ResultBean has an id, a name and the searchType it belongs
 * to, and the reply adds state and message. Every field has a getter and a setter.
 */
package com.solrinix.app.bean;

import java.util.List;

public class SearchTypeItemBean {
    private String message;
    private List<SearchTypeItemBean.ResultBean> result;
    private String state;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<SearchTypeItemBean.ResultBean> getResult() { return result; }
    public void setResult(List<SearchTypeItemBean.ResultBean> result) { this.result = result; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    public static class ResultBean {
        private String id;
        private String name;
        /**
         * Each item carries its own type, so items of several types can arrive in one list and be
         * separated by comparing this string.
         */
        private String searchType;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getSearchType() { return searchType; }
        public void setSearchType(String searchType) { this.searchType = searchType; }
    }
}
