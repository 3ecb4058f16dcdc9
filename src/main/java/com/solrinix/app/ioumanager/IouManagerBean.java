/*
 * Plain model of the IOU list reply: a text state, a page count, a message and a list of IOU rows.
 * Every row field is a read-only string filled by deserialization by name. Each row's id and
 * qysSign are kept but not bound by the list adapter, while the two StateStr fields carry the
 * labels it shows.
 */
package com.solrinix.app.ioumanager;

import java.util.List;

public class IouManagerBean {
    private String state;
    /**
     * totalPage is 0 when its key is missing, and data can be null rather than empty.
     */
    private int totalPage;
    private List<IouManagerBean.DataBean> data;
    private String message;

    public String getState() {
        return state;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<IouManagerBean.DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        /**
         * qysSign is a raw flag kept next to qysStateStr, which is the text the list shows.
         */
        private String qysSign;
        private String id;
        private String number;
        private String dates;
        private String clientName;
        private String money;
        private String qysStateStr;
        private String repayStateStr;

        public String getQysSign() {
            return qysSign;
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

        public String getClientName() {
            return clientName;
        }

        public String getMoney() {
            return money;
        }

        public String getQysStateStr() {
            return qysStateStr;
        }

        public String getRepayStateStr() {
            return repayStateStr;
        }
    }
}
