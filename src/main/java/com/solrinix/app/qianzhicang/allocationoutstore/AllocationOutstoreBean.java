/*
 * Gson decodes the allot-out list response into this object: state, message, a summed count, the
 * page count, and arr, the rows that AllocationOutstoreAdapter shows. There are no setters, so
 * only the decoding fills the fields.
 */
package com.solrinix.app.qianzhicang.allocationoutstore;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class AllocationOutstoreBean implements Serializable {
    private String state;
    private String message;
    /**
     * The summed count stays as the server's text and is not parsed.
     */
    private String sumNum;
    /**
     * This is 0 when the key is absent from the JSON.
     */
    private int totalPage;
    /**
     * This is null when the key is absent, so callers must check it before iterating.
     */
    private List<ArrBean> arr;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getSumNum() {
        return sumNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ArrBean> getArr() {
        return arr;
    }

    public static class ArrBean implements Serializable {
        private String id;
        private String type;
        private String numbers;
        private String dates;
        private String comName;
        private String warehouseName;
        private String remainNum;
        /**
         * The adapter compares this with "1" and "2"; any other value, null included, is shown as
         * not sent.
         */
        private String state_;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getNumbers() {
            return numbers;
        }

        public String getDates() {
            return dates;
        }

        public String getComName() {
            return comName;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public String getRemainNum() {
            return remainNum;
        }

        public String getState_() {
            return state_;
        }
    }
}
