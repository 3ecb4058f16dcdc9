/*
 * Gson decodes one allot-out bill's detail into this object: state, message, the bill's remark,
 * and arr, its detail lines. Each line carries ids and names for goods, batch, storage location
 * and source warehouse. These field names match those of MulAllotoutstoreItemBean.
 */
package com.solrinix.app.qianzhicang.allocationoutstore;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class AllocationOutstoreDetailBean implements Serializable {
    private String state;
    private String message;
    private String remark;
    /**
     * This is null when the key is absent.
     */
    private List<ArrBean> arr;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getRemark() {
        return remark;
    }

    public List<ArrBean> getArr() {
        return arr;
    }

    public static class ArrBean implements Serializable {
        private String detailId;
        /**
         * The count is kept as text, as the server sends it.
         */
        private String num;
        private String goodsId;
        private String goodsName;
        private String goodsBatchId;
        private String goodsBatchName;
        private String comStorageId;
        private String comStorageName;
        /**
         * This id has no matching name field, unlike the goods, batch and storage ids.
         */
        private String moveOutComwarehouseId;

        public String getDetailId() {
            return detailId;
        }

        public String getNum() {
            return num;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsBatchId() {
            return goodsBatchId;
        }

        public String getGoodsBatchName() {
            return goodsBatchName;
        }

        public String getComStorageId() {
            return comStorageId;
        }

        public String getComStorageName() {
            return comStorageName;
        }

        public String getMoveOutComwarehouseId() {
            return moveOutComwarehouseId;
        }
    }
}
