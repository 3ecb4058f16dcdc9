/*
 * Wraps a data object whose details list gives each goods' name, image URL, price and count, all
 * as strings, so callers must parse price and num themselves. No setters exist here, and data or
 * details stays null whenever it was never filled, so check both before iterating.
 */
package com.solrinix.app.bean;

import java.util.List;

/** An order to confirm and the goods it holds. */
public class ConfirmBean extends BaseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<DetailsBean> details;

        public List<DetailsBean> getDetails() { return details; }

        public static class DetailsBean {
            private String goodsName;
            private String goodsImgUrl;
            private String goodsPrice;
            private String num;

            public String getGoodsName() { return goodsName; }

            public String getGoodsImgUrl() { return goodsImgUrl; }

            public String getGoodsPrice() { return goodsPrice; }

            public String getNum() { return num; }
        }
    }
}
