/*
 * Carries the same header as the save answer (state, message, goods, batch, warehouse and storage
 * names, and three count texts) plus a result list of recorded tyre numbers. Each entry pairs an
 * id with the tyre number, and SaleOutDetailAdapter shows one row per entry with only the number
 * as its text.
 */
package com.solrinix.app.tirescan;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class TyreDetailBackBean implements Serializable {
    private String state;
    private String message;
    private String goodsName;
    private String goodsBatchName;
    private String comWarehouseName;
    private String comStorageName;
    private String detailNum;
    private String detailSendNum;
    private String detailLeaveNum;
    /**
     * Null when the key is absent, so check it before handing it to a list adapter as its data.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        /**
         * tyreNumId travels with each entry, but only tyreNum is shown in a row.
         */
        private String tyreNumId;
        private String tyreNum;

        public String getTyreNumId() {
            return tyreNumId;
        }

        public String getTyreNum() {
            return tyreNum;
        }
    }
}
