/*
 * Holds an order reply: an int state, a message and a result list. Each ResultBean is one order
 * with its ids, number, date, company, contact and place fields, amounts, a payment mode id and a
 * goodsList of lines. All amounts and counts are strings, so any arithmetic over orders or lines
 * needs parsing first.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class FromShopCarOrDetailsOrderBean {
    private String message;
    /**
     * Stays null when never set; the list can hold several ResultBean entries, one per order.
     */
    private List<FromShopCarOrDetailsOrderBean.ResultBean> result;
    private int state;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<FromShopCarOrDetailsOrderBean.ResultBean> getResult() { return result; }
    public void setResult(List<FromShopCarOrDetailsOrderBean.ResultBean> result) { this.result = result; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    public static class ResultBean {
        private String city;
        /**
         * id and clientInternetOrderId are separate strings, and nothing here ties one to the
         * other.
         */
        private String clientInternetOrderId;
        private String comName;
        /**
         * Stays null when never set; each GoodsListBean is one line of this order.
         */
        private List<FromShopCarOrDetailsOrderBean.ResultBean.GoodsListBean> goodsList;
        private String id;
        private String mobile;
        /**
         * money and needOnLinePaymentMoney are separate amounts; this class derives neither from
         * goodsList nor from the other.
         */
        private String money;
        private String needOnLinePaymentMoney;
        private String number;
        /**
         * onLinePaymentModeId and wxOriginalId are plain strings carried with the order, and this
         * class applies no checks to them.
         */
        private String onLinePaymentModeId;
        /**
         * orderDate is text in whatever format it was filled with; no parsing happens here.
         */
        private String orderDate;
        private String province;
        private String wxOriginalId;
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public String getClientInternetOrderId() { return clientInternetOrderId; }
        public void setClientInternetOrderId(String clientInternetOrderId) { this.clientInternetOrderId = clientInternetOrderId; }
        public String getComName() { return comName; }
        public void setComName(String comName) { this.comName = comName; }
        public List<FromShopCarOrDetailsOrderBean.ResultBean.GoodsListBean> getGoodsList() { return goodsList; }
        public void setGoodsList(List<FromShopCarOrDetailsOrderBean.ResultBean.GoodsListBean> goodsList) { this.goodsList = goodsList; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getMobile() { return mobile; }
        public void setMobile(String mobile) { this.mobile = mobile; }
        public String getMoney() { return money; }
        public void setMoney(String money) { this.money = money; }
        public String getNeedOnLinePaymentMoney() { return needOnLinePaymentMoney; }
        public void setNeedOnLinePaymentMoney(String needOnLinePaymentMoney) { this.needOnLinePaymentMoney = needOnLinePaymentMoney; }
        public String getNumber() { return number; }
        public void setNumber(String number) { this.number = number; }
        public String getOnLinePaymentModeId() { return onLinePaymentModeId; }
        public void setOnLinePaymentModeId(String onLinePaymentModeId) { this.onLinePaymentModeId = onLinePaymentModeId; }
        public String getOrderDate() { return orderDate; }
        public void setOrderDate(String orderDate) { this.orderDate = orderDate; }
        public String getProvince() { return province; }
        public void setProvince(String province) { this.province = province; }
        public String getWxOriginalId() { return wxOriginalId; }
        public void setWxOriginalId(String wxOriginalId) { this.wxOriginalId = wxOriginalId; }

        public static class GoodsListBean {
            /**
             * favourablePrice, num and total are strings, and this class does not check that total
             * equals favourablePrice times num, so recompute after parsing if the two must agree.
             */
            private String favourablePrice;
            private String goodsName;
            private String num;
            private String total;
            public String getFavourablePrice() { return favourablePrice; }
            public void setFavourablePrice(String favourablePrice) { this.favourablePrice = favourablePrice; }
            public String getGoodsName() { return goodsName; }
            public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
            public String getNum() { return num; }
            public void setNum(String num) { this.num = num; }
            public String getTotal() { return total; }
            public void setTotal(String total) { this.total = total; }
        }
    }
}
