/*
 * Holds one page of the order-send query: a textual state and message, the page count, and one
 * DataBean per order with its company, client, quantities and state.
 */
package com.solrinix.app.qianzhicang.orderfahuo;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class OrderSendQueryBean implements Serializable {
    private String state;
    private String message;
    /**
     * Stays 0 when the key is missing, since Gson leaves an absent primitive field at its default.
     */
    private int totalPage;
    /**
     * Null when the key is absent, not an empty list.
     */
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Together with state and comId, the order id is what the order list hands to the detail
         * screen.
         */
        private String mainId;
        private String comId;
        private String comName;
        private String numbers;
        private String dates;
        private String clientName;
        /**
         * Ordered and sent quantities stay as server text; nothing here parses them.
         */
        private String num;
        private String sendNum;
        private String state;

        public String getMainId() {
            return mainId;
        }

        public String getComId() {
            return comId;
        }

        public String getComName() {
            return comName;
        }

        public String getNumbers() {
            return numbers;
        }

        public String getDates() {
            return dates;
        }

        public String getClientName() {
            return clientName;
        }

        public String getNum() {
            return num;
        }

        public String getSendNum() {
            return sendNum;
        }

        public String getState() {
            return state;
        }
    }
}
