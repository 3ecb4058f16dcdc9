/*
 * Wallet answer: a message and a state string and one ResultBean, which holds the total sumMoney
 * and a list of DataBean rows, one per company and department with six amounts. Every field, at
 * all three levels, has a getter and a setter, so the beans can be parsed or built in code. All
 * amounts are strings, so sums or comparisons need parsing first, and a null or non-numeric value
 * fails only at that point.
 */
package com.solrinix.app.bean;

import java.util.List;

public class WalletListBean {
    private String message;
    /**
     * A single object, not a list; null when the answer has no result key.
     */
    private WalletListBean.ResultBean result;
    private String state;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public WalletListBean.ResultBean getResult() { return result; }
    public void setResult(WalletListBean.ResultBean result) { this.result = result; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    public static class ResultBean {
        private List<WalletListBean.ResultBean.DataBean> data;
        /**
         * Delivered as its own string next to the rows; nothing in this class derives it from the
         * rows' amounts.
         */
        private String sumMoney;
        public List<WalletListBean.ResultBean.DataBean> getData() { return data; }
        public void setData(List<WalletListBean.ResultBean.DataBean> data) { this.data = data; }
        public String getSumMoney() { return sumMoney; }
        public void setSumMoney(String sumMoney) { this.sumMoney = sumMoney; }

        /**
         * One row per company and department; its six amounts are separate strings and no relation
         * between them is enforced here.
         */
        public static class DataBean {
            private String arrearsMoney;
            private String comDepartmentName;
            private String comName;
            private String money;
            private String occupyMoney;
            private String quotaMoney;
            public String getArrearsMoney() { return arrearsMoney; }
            public void setArrearsMoney(String arrearsMoney) { this.arrearsMoney = arrearsMoney; }
            public String getComDepartmentName() { return comDepartmentName; }
            public void setComDepartmentName(String comDepartmentName) { this.comDepartmentName = comDepartmentName; }
            public String getComName() { return comName; }
            public void setComName(String comName) { this.comName = comName; }
            public String getMoney() { return money; }
            public void setMoney(String money) { this.money = money; }
            public String getOccupyMoney() { return occupyMoney; }
            public void setOccupyMoney(String occupyMoney) { this.occupyMoney = occupyMoney; }
            public String getQuotaMoney() { return quotaMoney; }
            public void setQuotaMoney(String quotaMoney) { this.quotaMoney = quotaMoney; }
        }
    }
}
