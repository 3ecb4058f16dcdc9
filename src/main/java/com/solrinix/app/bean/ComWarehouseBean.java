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
    private List<ResultBean> result;

    public String getState() { return state; }

    public String getMessage() { return message; }

    public String getOutStoreShowWay() { return outStoreShowWay; }

    public String getSumNum() { return sumNum; }

    public String getSumOtherNum() { return sumOtherNum; }

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
    }
}
