/*
 * Holds an answer whose result is a list of sendGoodsId groups, each with its own list of goods
 * lines. State is a String here, so callers compare text rather than an int. All three levels are
 * Serializable and read-only through getters.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

public class CanConfirmGoodsbean implements Serializable {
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
        private String sendGoodsId;
        /**
         * Lines belong to the group that holds them; a line carries no sendGoodsId of its own, so
         * it must be read together with its parent.
         */
        private List<SendGoodsDetailsBean> sendGoodsDetails;

        public String getSendGoodsId() {
            return sendGoodsId;
        }

        public List<SendGoodsDetailsBean> getSendGoodsDetails() {
            return sendGoodsDetails;
        }

        public static class SendGoodsDetailsBean implements Serializable {
            private String clientInStoreSign;
            private String goodsName;
            private String num;
            private String price;
            private String money;

            public String getClientInStoreSign() {
                return clientInStoreSign;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
