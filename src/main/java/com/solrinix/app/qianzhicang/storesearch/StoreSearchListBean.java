/*
 * Holds one page of stock rows with the page count, ready-made totals and a company-visibility
 * flag; the list adapter reads the flag and each ResultBean's name, company and three counts.
 */
package com.solrinix.app.qianzhicang.storesearch;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class StoreSearchListBean implements Serializable {
    private String state;
    private String message;
    private int totalPage;
    /**
     * The list adapter shows the company line only when this is exactly "1"; null or any other
     * value hides it.
     */
    private String isShowCom;
    /**
     * Totals for the three counts arrive ready made as text alongside the rows.
     */
    private String sumNum1;
    private String sumNum2;
    private String sumOnRoadNum;
    /**
     * Sent under the key result; null when missing.
     */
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

    public String getIsShowCom() {
        return isShowCom;
    }

    public String getSumNum1() {
        return sumNum1;
    }

    public String getSumNum2() {
        return sumNum2;
    }

    public String getSumOnRoadNum() {
        return sumOnRoadNum;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String id;
        private String comId;
        private String comName;
        private String goodsName;
        private String num1;
        private String num2;
        /**
         * Shown in the row after 在途.
         */
        private String onRoadNum;

        public String getId() {
            return id;
        }

        public String getComId() {
            return comId;
        }

        public String getComName() {
            return comName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getNum1() {
            return num1;
        }

        public String getNum2() {
            return num2;
        }

        public String getOnRoadNum() {
            return onRoadNum;
        }
    }
}
