/*
 * Holds the detail lines of one sale query. Each goods line has its outbound mode, warehouse,
 * storage, batch, quantity, price, total, remark and the cost fields sellCostPrice, sellCostTotal
 * and sellCostMaoLi. The outer reply adds the state and message, the includeAccountReceviable and
 * showCostPrice strings, and sums of two cost fields across lines. All values are strings with
 * getters only.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

public class SaleQueryDetailBean implements Serializable {
    /**
     * state is a string here, while RevocationOrdersBackBean uses an int under the same name, so
     * each comparison must match its own class.
     */
    private String state;
    private List<ResultBean> result;
    /**
     * Kept with this spelling, which the getter shares, so renaming it means changing the field,
     * the getter and every caller together.
     */
    private String includeAccountReceviable;
    private String showCostPrice;
    private String sumSellCostTotal;
    private String sumSellCostMaoLi;
    private String message;

    public String getState() {
        return state;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public String getIncludeAccountReceviable() {
        return includeAccountReceviable;
    }

    public String getShowCostPrice() {
        return showCostPrice;
    }

    public String getSumSellCostTotal() {
        return sumSellCostTotal;
    }

    public String getSumSellCostMaoLi() {
        return sumSellCostMaoLi;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Serializable like the outer class, because Java serialisation needs this of every object
     * reachable from the reply's fields.
     */
    public static class ResultBean implements Serializable {
        private String goodsName;
        private String outStoreMode;
        private String comWarehouse;
        private String comStorage;
        private String goodsBatch;
        private String num;
        private String favourablePrice;
        private String total;
        private String detailRemark;
        private String sellCostPrice;
        private String sellCostTotal;
        private String sellCostMaoLi;

        public String getGoodsName() {
            return goodsName;
        }

        public String getOutStoreMode() {
            return outStoreMode;
        }

        public String getComWarehouse() {
            return comWarehouse;
        }

        public String getComStorage() {
            return comStorage;
        }

        public String getGoodsBatch() {
            return goodsBatch;
        }

        public String getNum() {
            return num;
        }

        public String getFavourablePrice() {
            return favourablePrice;
        }

        public String getTotal() {
            return total;
        }

        public String getDetailRemark() {
            return detailRemark;
        }

        public String getSellCostPrice() {
            return sellCostPrice;
        }

        public String getSellCostTotal() {
            return sellCostTotal;
        }

        public String getSellCostMaoLi() {
            return sellCostMaoLi;
        }
    }
}
