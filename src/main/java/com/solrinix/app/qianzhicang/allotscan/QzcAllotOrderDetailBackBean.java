package com.solrinix.app.qianzhicang.allotscan;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class QzcAllotOrderDetailBackBean implements Serializable {
    private String state;
    private String message;
    private String num;
    private String sendNum;
    private String leaveNum;
    private List<ResultBean> result;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getNum() {
        return num;
    }

    public String getSendNum() {
        return sendNum;
    }

    public String getLeaveNum() {
        return leaveNum;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String detailId;
        private String goodsName;
        private String goodsBatchName;
        private String comWarehouseName;
        private String comStorageName;
        private String detailNum;
        private String detailSendNum;

        public String getDetailId() {
            return detailId;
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
    }
}
