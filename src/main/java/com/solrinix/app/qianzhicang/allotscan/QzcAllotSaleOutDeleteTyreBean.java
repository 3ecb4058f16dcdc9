package com.solrinix.app.qianzhicang.allotscan;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class QzcAllotSaleOutDeleteTyreBean implements Serializable {
    private String state;
    private String message;
    private List<ResultBean> result;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String tyreNumId;
        private String tyreNum;
        private String number;
        private String clientName;
        private String goodsName;

        public String getTyreNumId() {
            return tyreNumId;
        }

        public String getTyreNum() {
            return tyreNum;
        }

        public String getNumber() {
            return number;
        }

        public String getClientName() {
            return clientName;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }
}
