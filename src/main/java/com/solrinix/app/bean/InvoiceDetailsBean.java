package com.solrinix.app.bean;

import java.util.List;

/** The goods of a delivery order and how many of each were sent. */
public class InvoiceDetailsBean extends BaseBean {
    private List<Result> result;

    public List<Result> getResult() { return result; }

    public static class Result {
        private String goodsName;
        private String sendGoodsNum;

        public String getGoodsName() { return goodsName; }

        public String getSendGoodsNum() { return sendGoodsNum; }
    }
}
