/*
 * Carries one goods line's details in a single flat response: state and message sit next to the
 * goods, warehouse, storage and batch names, the quantity, price and money, and several
 * favourable, discount and total figures. Every field is a String with a getter and no setter. The
 * object is therefore filled reflectively and read only, and anyone using a numeric field has to
 * parse it first.
 */
package com.solrinix.app.saleorder;

public class SaleOuderGoodsDetailBean {
    private String state;
    private String goodsName;
    private String comWarehouseName;
    private String comStorageName;
    private String goodsBatchName;
    private String num;
    private String price;
    private String money;
    /**
     * favourableCount, favourable, favourableOne and favourablePrice are separate values. This
     * class derives none of them from another.
     */
    private String favourableCount;
    private String totalPrice;
    private String total;
    private String favourable;
    private String discount;
    private String favourableOne;
    private String favourablePrice;
    private String message;

    public String getState() {
        return state;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getComWarehouseName() {
        return comWarehouseName;
    }

    public String getComStorageName() {
        return comStorageName;
    }

    public String getGoodsBatchName() {
        return goodsBatchName;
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

    public String getFavourableCount() {
        return favourableCount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotal() {
        return total;
    }

    public String getFavourable() {
        return favourable;
    }

    public String getDiscount() {
        return discount;
    }

    public String getFavourableOne() {
        return favourableOne;
    }

    public String getFavourablePrice() {
        return favourablePrice;
    }

    public String getMessage() {
        return message;
    }
}
