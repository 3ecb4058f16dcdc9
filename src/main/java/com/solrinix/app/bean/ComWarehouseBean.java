/*
 * Holds the stock answer for one goods: a top-level state and message, two store-state flags, the
 * totals sumNum and sumOtherNum as strings, and a list of per-warehouse rows. Every top-level
 * value is read-only. Within a row only inputNum can be changed, so a screen can record a quantity
 * typed against a warehouse while the counts it received stay untouched.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * The stock of one goods per warehouse, with the sums of this and of the other warehouses.
 */
public class ComWarehouseBean {
    private String state;
    private String message;
    private String outStoreShowWay;
    private String sumNum;
    private String sumOtherNum;
    private String localStoreState;
    private String outStoreState;
    private List<ResultBean> result;

    public String getState() { return state; }

    public String getMessage() { return message; }

    public String getOutStoreShowWay() { return outStoreShowWay; }

    public String getSumNum() { return sumNum; }

    public String getSumOtherNum() { return sumOtherNum; }

    public String getLocalStoreState() { return localStoreState; }

    public String getOutStoreState() { return outStoreState; }

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String id;
        private String name;
        private String goodsNum;
        private String storeState;
        private String showNumSign;
        private String inputNum;

        public String getId() { return id; }

        public String getName() { return name; }

        public String getGoodsNum() { return goodsNum; }

        public String getStoreState() { return storeState; }

        public String getShowNumSign() { return showNumSign; }

        public String getInputNum() { return inputNum; }

        /**
         * inputNum is the only settable field in the class. It starts null and is separate from
         * goodsNum, so setting it never alters the received stock count.
         */
        public void setInputNum(String inputNum) { this.inputNum = inputNum; }
    }
}
