/*
 * Gson decodes one page of bills for the allot scan list into this object. Each result has an id,
 * a number, a date, the total count num and leaveNum. QzcAllotSaleScanOutListAdapter shows num
 * minus leaveNum as the scanned count.
 */
package com.solrinix.app.qianzhicang.allotscan;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class QzcAllotSaleOutScanBackBean implements Serializable {
    private String state;
    private String message;
    /**
     * This is 0 when the key is absent.
     */
    private int totalPage;
    /**
     * This is null when the key is absent.
     */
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
        private int num;
        /**
         * The count still to scan; the adapter subtracts it from num.
         */
        private int leaveNum;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getDates() {
            return dates;
        }

        public int getNum() {
            return num;
        }

        public int getLeaveNum() {
            return leaveNum;
        }
    }
}
