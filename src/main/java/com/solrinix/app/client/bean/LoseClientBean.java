/*
 * Holds one page of client rows, each with a name, a dates string and a phone, along with paging
 * totals and two text values named already and notAlready. totalCount is text while totalPage is
 * an int, so only totalPage can be compared without parsing. An unset totalPage reads 0. state and
 * message are kept as text exactly as received.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class LoseClientBean {
    private String already;
    private String message;
    private String notAlready;
    private List<LoseClientBean.ResultBean> result;
    private String state;
    private String totalCount;
    private int totalPage;
    public String getAlready() { return already; }
    public void setAlready(String already) { this.already = already; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getNotAlready() { return notAlready; }
    public void setNotAlready(String notAlready) { this.notAlready = notAlready; }
    public List<LoseClientBean.ResultBean> getResult() { return result; }
    public void setResult(List<LoseClientBean.ResultBean> result) { this.result = result; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getTotalCount() { return totalCount; }
    public void setTotalCount(String totalCount) { this.totalCount = totalCount; }
    public int getTotalPage() { return totalPage; }
    public void setTotalPage(int totalPage) { this.totalPage = totalPage; }

    /**
     * One client row. dates is a single string, so any range or format inside it must be split by
     * the reader.
     */
    public static class ResultBean {
        private String clientName;
        private String dates;
        private String phone;
        public String getClientName() { return clientName; }
        public void setClientName(String clientName) { this.clientName = clientName; }
        public String getDates() { return dates; }
        public void setDates(String dates) { this.dates = dates; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
    }
}
