/*
 * Holds one page of a list answer: a state and message, a page count, and the rows. Each row is a
 * record with its id, number, dates, client name and two counts. There are only getters and no
 * setters, so the values come from parsing alone.
 */
package com.solrinix.app.tirescan;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class SaleOutScanBackBean implements Serializable {
    private String state;
    private String message;
    /**
     * Number of pages the server reports; an absent key leaves it 0, as it does for every int
     * field here.
     */
    private int totalPage;
    private List<ResultBean> result;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String id;
        private String number;
        private String dates;
        private String clientName;
        /**
         * num and sendNum are whole counts; absent keys leave them 0, never null.
         */
        private int num;
        private int sendNum;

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

        public int getNum() {
            return num;
        }

        public int getSendNum() {
            return sendNum;
        }
    }
}
