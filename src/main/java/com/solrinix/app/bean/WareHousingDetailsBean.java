/*
 * Nests three levels: the BaseBean answer holds one DataBean, which holds the list of DetailsBean
 * goods lines, each with name, batch name, price, number and money as read-only strings.
 */
package com.solrinix.app.bean;

import java.util.List;

/** A warehousing record and its goods lines. */
public class WareHousingDetailsBean extends BaseBean {
    /**
     * Null when the answer lacks a data key, so getData().getDetails() needs a null check at each
     * level.
     */
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<DetailsBean> details;

        public List<DetailsBean> getDetails() { return details; }

        public static class DetailsBean {
            private String goodsName;
            private String goodsBatchName;
            private String price;
            private String num;
            /**
             * Kept as its own string; nothing here derives it from price and num.
             */
            private String money;

            public String getGoodsName() { return goodsName; }

            public String getGoodsBatchName() { return goodsBatchName; }

            public String getPrice() { return price; }

            public String getNum() { return num; }

            public String getMoney() { return money; }
        }
    }
}
