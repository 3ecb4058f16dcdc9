/*
 * Carries state, message and a result list of goods rows, each with goodsName, price, num and
 * money as strings; money is held as given and is not computed from price and num here. The row
 * class is Serializable as well, which a non-empty result list needs for the outer object to
 * serialize.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

public class ConfirmGoodsXqingNoShBean implements Serializable {
    private String state;
    private List<ResultBean> result;
    private String message;

    public String getState() {
        return state;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean implements Serializable {
        private String goodsName;
        private String price;
        private String num;
        private String money;

        public String getGoodsName() {
            return goodsName;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getMoney() {
            return money;
        }
    }
}
