/*
 * Mutable holder for a paged list: the top level carries message, state, buildIncomeSet, sumNum
 * and totalPage alongside a list of DataBean rows, each a flat record of Strings about one entry.
 * No paging logic lives here; totalPage is only stored, and nothing ties it to the size of data.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class StoreHouseBean {
    private String buildIncomeSet;
    private List<StoreHouseBean.DataBean> data;
    private String message;
    private String state;
    private String sumNum;
    /**
     * totalPage is an int and so reads 0 on a fresh instance, while sumNum above it is a String
     * that reads null; callers testing for an unset value must handle the two differently.
     */
    private int totalPage;
    public String getBuildIncomeSet() { return buildIncomeSet; }
    public void setBuildIncomeSet(String buildIncomeSet) { this.buildIncomeSet = buildIncomeSet; }
    public List<StoreHouseBean.DataBean> getData() { return data; }
    public void setData(List<StoreHouseBean.DataBean> data) { this.data = data; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getSumNum() { return sumNum; }
    public void setSumNum(String sumNum) { this.sumNum = sumNum; }
    public int getTotalPage() { return totalPage; }
    public void setTotalPage(int totalPage) { this.totalPage = totalPage; }

    /**
     * All twelve fields are Strings, including num, fileCount and selfFreightMoney, so counts and
     * amounts need parsing before use.
     */
    public static class DataBean {
        private String clientName;
        /**
         * dates is kept as raw text; no date parsing or format check happens in this class.
         */
        private String dates;
        private String fileCount;
        private String freightComName;
        private String freightComNumber;
        private String freightMoneySign;
        /**
         * id, outStoreId and outStoreNumber are separate fields; nothing here derives one from
         * another.
         */
        private String id;
        private String num;
        private String orderNumber;
        private String outStoreId;
        private String outStoreNumber;
        private String selfFreightMoney;
        public String getClientName() { return clientName; }
        public void setClientName(String clientName) { this.clientName = clientName; }
        public String getDates() { return dates; }
        public void setDates(String dates) { this.dates = dates; }
        public String getFileCount() { return fileCount; }
        public void setFileCount(String fileCount) { this.fileCount = fileCount; }
        public String getFreightComName() { return freightComName; }
        public void setFreightComName(String freightComName) { this.freightComName = freightComName; }
        public String getFreightComNumber() { return freightComNumber; }
        public void setFreightComNumber(String freightComNumber) { this.freightComNumber = freightComNumber; }
        public String getFreightMoneySign() { return freightMoneySign; }
        public void setFreightMoneySign(String freightMoneySign) { this.freightMoneySign = freightMoneySign; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getNum() { return num; }
        public void setNum(String num) { this.num = num; }
        public String getOrderNumber() { return orderNumber; }
        public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
        public String getOutStoreId() { return outStoreId; }
        public void setOutStoreId(String outStoreId) { this.outStoreId = outStoreId; }
        public String getOutStoreNumber() { return outStoreNumber; }
        public void setOutStoreNumber(String outStoreNumber) { this.outStoreNumber = outStoreNumber; }
        public String getSelfFreightMoney() { return selfFreightMoney; }
        public void setSelfFreightMoney(String selfFreightMoney) { this.selfFreightMoney = selfFreightMoney; }
    }
}
