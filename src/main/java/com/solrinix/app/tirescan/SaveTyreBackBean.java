/*
 * Carries the answer to saving one tyre: state and message, the goods, batch, warehouse and
 * storage names, and three detail counts. Unlike the int counts of the list bean, these counts are
 * strings, so an absent key gives null rather than 0.
 */
package com.solrinix.app.tirescan;

import java.io.Serializable;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class SaveTyreBackBean implements Serializable {
    private String state;
    private String message;
    private String goodsName;
    private String goodsBatchName;
    private String comWarehouseName;
    private String comStorageName;
    /**
     * The counts arrive as text, so arithmetic on them needs a parse that copes with null.
     */
    private String detailNum;
    private String detailSendNum;
    private String detailLeaveNum;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsBatchName() {
        return goodsBatchName;
    }

    public String getComWarehouseName() {
        return comWarehouseName;
    }

    public String getComStorageName() {
        return comStorageName;
    }

    public String getDetailNum() {
        return detailNum;
    }

    public String getDetailSendNum() {
        return detailSendNum;
    }

    public String getDetailLeaveNum() {
        return detailLeaveNum;
    }
}
