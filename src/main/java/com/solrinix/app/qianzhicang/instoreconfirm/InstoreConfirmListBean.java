/*
 * Holds the in-store list response: a textual state and message and the list of records the
 * adapter binds, each carrying the mainId and source that the confirm screen posts.
 */
package com.solrinix.app.qianzhicang.instoreconfirm;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class InstoreConfirmListBean implements Serializable {
    /**
     * Kept as a String, so it is compared as text, unlike the numeric state the confirm screen
     * reads.
     */
    private String state;
    private String message;
    /**
     * Null when the key is absent from the JSON, not an empty list.
     */
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String mainId;
        private String source;
        private String number;
        private String dates;
        private String comName;
        private String num;
        /**
         * Display text; the adapter compares it with 已收货 to choose the colour.
         */
        private String state;

        public String getMainId() {
            return mainId;
        }

        public String getSource() {
            return source;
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

        public String getNum() {
            return num;
        }

        public String getState() {
            return state;
        }
    }
}
