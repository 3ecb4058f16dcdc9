/*
 * Holds one page of a payment order list reply: state, message, the page count, a sumMoney total
 * kept as text and the result rows, which PayListAdapter shows. Gson sets the fields from keys of
 * the same names, leaving absent ones null, or 0 for totalPage.
 */
package com.solrinix.app.pay;

import java.util.List;

public class PayListBean {
    private String state;
    private int totalPage;
    private String sumMoney;
    private List<PayListBean.ResultBean> result;
    private String message;

    public String getState() {
        return state;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public List<PayListBean.ResultBean> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {
        /**
         * PayListAdapter compares finishSign and checkSign with "1", so only that exact string
         * counts as set; null or any other value counts as not set.
         */
        private String finishSign;
        private String checkSign;
        private String id;
        private String number;
        private String dates;
        private String comName;
        private String supplierName;
        private String money;

        public String getFinishSign() {
            return finishSign;
        }

        public String getCheckSign() {
            return checkSign;
        }

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getDates() {
            return dates;
        }

        public String getComName() {
            return comName;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getMoney() {
            return money;
        }
    }
}
