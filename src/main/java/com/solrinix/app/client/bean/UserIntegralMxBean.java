/*
 * Carries one page of a card's integral records: the reply's message and state, this page's rows
 * in result, and totalPage, the count of pages. The accessors store and return values as given,
 * with no checks or copies, so the list handed to setResult is the same list that getResult
 * returns.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class UserIntegralMxBean {
    private String message;
    /**
     * Stays null until setResult is called, so callers should check it before iterating.
     */
    private List<UserIntegralMxBean.ResultBean> result;
    private String state;
    /**
     * Defaults to 0 when never set.
     */
    private int totalPage;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<UserIntegralMxBean.ResultBean> getResult() { return result; }
    public void setResult(List<UserIntegralMxBean.ResultBean> result) { this.result = result; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public int getTotalPage() { return totalPage; }
    public void setTotalPage(int totalPage) { this.totalPage = totalPage; }

    /**
     * One record row. Every field, the integral amount and the dates included, is a String that
     * the screen must format or parse itself.
     */
    public static class ResultBean {
        private String clientInStoreOrderId;
        private String dates;
        private String delSign;
        private String integral;
        private String linkedSign;
        private String number;
        private String source;
        public String getClientInStoreOrderId() { return clientInStoreOrderId; }
        public void setClientInStoreOrderId(String clientInStoreOrderId) { this.clientInStoreOrderId = clientInStoreOrderId; }
        public String getDates() { return dates; }
        public void setDates(String dates) { this.dates = dates; }
        public String getDelSign() { return delSign; }
        public void setDelSign(String delSign) { this.delSign = delSign; }
        public String getIntegral() { return integral; }
        public void setIntegral(String integral) { this.integral = integral; }
        public String getLinkedSign() { return linkedSign; }
        public void setLinkedSign(String linkedSign) { this.linkedSign = linkedSign; }
        public String getNumber() { return number; }
        public void setNumber(String number) { this.number = number; }
        public String getSource() { return source; }
        public void setSource(String source) { this.source = source; }
    }
}
