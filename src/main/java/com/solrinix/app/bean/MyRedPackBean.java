/*
 * Holds a response with a message, a string state and a list of ResultBean entries, each giving
 * ids and a money amount as strings. Every field has both a getter and a setter, so instances can
 * be built by hand or filled by a parser alike.
 */
package com.solrinix.app.bean;

import java.util.List;

public class MyRedPackBean {
    private String message;
    private List<MyRedPackBean.ResultBean> result;
    private String state;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<MyRedPackBean.ResultBean> getResult() { return result; }
    public void setResult(List<MyRedPackBean.ResultBean> result) { this.result = result; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    /**
     * One entry; money stays a string, so callers must parse it before adding amounts.
     */
    public static class ResultBean {
        private String couponsId;
        private String goodsIdCoupons;
        private String id;
        private String money;
        public String getCouponsId() { return couponsId; }
        public void setCouponsId(String couponsId) { this.couponsId = couponsId; }
        public String getGoodsIdCoupons() { return goodsIdCoupons; }
        public void setGoodsIdCoupons(String goodsIdCoupons) { this.goodsIdCoupons = goodsIdCoupons; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getMoney() { return money; }
        public void setMoney(String money) { this.money = money; }
    }
}
