/*
 * A serializable page of order rows: state, message, pageNo and a result list, where each row
 * keeps number, dates, num, money, outStore, id and sendGoodsType as strings. Both the outer class
 * and the row class implement Serializable, so a whole page, rows included, can go through Java
 * serialization.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

public class ConfirmGoodsBean implements Serializable {
    private String state;
    /**
     * pageNo is an int, so it reads 0 when never set, not null like the string fields beside it.
     */
    private int pageNo;
    private List<ResultBean> result;
    private String message;

    public String getState() {
        return state;
    }

    public int getPageNo() {
        return pageNo;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean implements Serializable {
        private String number;
        private String dates;
        private String num;
        private String money;
        private String outStore;
        private String id;
        private String sendGoodsType;

        public String getNumber() {
            return number;
        }

        public String getDates() {
            return dates;
        }

        public String getNum() {
            return num;
        }

        public String getMoney() {
            return money;
        }

        public String getOutStore() {
            return outStore;
        }

        public String getId() {
            return id;
        }

        public String getSendGoodsType() {
            return sendGoodsType;
        }
    }
}
