/*
 * Answer with a state, a message, a warehouse name and goods rows. Each DataBean row keeps its
 * detail id, its source detail and source ids, the goods and batch names and three counts as
 * strings; only inputNum has a setter, so a screen can record the number entered for a row while
 * everything else stays as received.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class ZhuangCheDetails implements Serializable {
    private String state;
    private String message;
    private String comWarehouseName;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getComWarehouseName() {
        return comWarehouseName;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * These three ids have the same names as the fields of ZhuangCheMyBean.ItemBean, so a
         * row's ids can be copied one to one into a request line.
         */
        private String detailId;
        private String sourceDetailId;
        private String sourceId;
        private String goodsName;
        private String goodsBatchName;
        private String sendNum;
        private String loadNum;
        /**
         * Holds the received value, possibly null, until setInputNum stores the entered one; it is
         * a string, so it must be parsed before being compared with sendNum or loadNum.
         */
        private String inputNum;

        public String getDetailId() {
            return detailId;
        }

        public String getSourceDetailId() {
            return sourceDetailId;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsBatchName() {
            return goodsBatchName;
        }

        public String getSendNum() {
            return sendNum;
        }

        public String getLoadNum() {
            return loadNum;
        }

        public String getInputNum() {
            return inputNum;
        }

        public void setInputNum(String inputNum) {
            this.inputNum = inputNum;
        }
    }
}
