/*
 * Holds an ordered list of batch-sort strings with a state string. The list is stored and returned
 * by reference, so its order is whatever was set.
 */
package com.solrinix.app.bean;

import java.util.List;

public class PolicyGoodsBatchSortBean {
    private List<String> goodsBatchSort;
    private String state;
    public List<String> getGoodsBatchSort() { return goodsBatchSort; }
    public void setGoodsBatchSort(List<String> goodsBatchSort) { this.goodsBatchSort = goodsBatchSort; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
}
