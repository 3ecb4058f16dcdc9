/*
 * Holds one server reply for the order being accepted: a state and message, a page count and a
 * list of stock rows, each naming a warehouse, a goods batch and an amount still usable. Gson sets
 * the fields by reflection, since there are no setters, and leaves any missing key null, or 0 for
 * totalPage.
 */
package com.solrinix.app.orderaccept;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class OrderAcceptStorageBean implements Serializable {
    private String state;
    private String message;
    private int totalPage;
    private String canUseNumSign;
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

    public String getCanUseNumSign() {
        return canUseNumSign;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String id;
        private String name;
        private String comWarehouseId;
        private String comWarehouseName;
        private String goodsBatchId;
        private String goodsBatchName;
        /**
         * The usable amount arrives as text, so a caller must parse it before doing any sums with
         * it.
         */
        private String canUseNum;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getComWarehouseId() {
            return comWarehouseId;
        }

        public String getComWarehouseName() {
            return comWarehouseName;
        }

        public String getGoodsBatchId() {
            return goodsBatchId;
        }

        public String getGoodsBatchName() {
            return goodsBatchName;
        }

        public String getCanUseNum() {
            return canUseNum;
        }
    }
}
