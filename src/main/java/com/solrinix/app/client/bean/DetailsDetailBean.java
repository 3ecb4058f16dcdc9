/*
 * Read-only, because only getters exist, so its values come from whatever fills the fields
 * directly. It is Serializable, so it can travel inside a serialized GoodBean, whose detailsDetail
 * list holds it.
 */
package com.solrinix.app.client.bean;

import java.io.Serializable;

/**
 * One batch's price under a sales policy.
 */
public class DetailsDetailBean implements Serializable {
    private String goodsBatchSort;
    private String favourableOne;
    /**
     * Discount and price values are strings; compare or compute only after parsing them.
     */
    private String discount;
    private String realPrice;
    private String price;
    private String clientSalesPolicyNewId;
    private String clientSalesPolicyGoodsNewId;

    public String getGoodsBatchSort() { return goodsBatchSort; }

    public String getFavourableOne() { return favourableOne; }

    public String getDiscount() { return discount; }

    public String getRealPrice() { return realPrice; }

    public String getPrice() { return price; }

    public String getClientSalesPolicyNewId() { return clientSalesPolicyNewId; }

    public String getClientSalesPolicyGoodsNewId() { return clientSalesPolicyGoodsNewId; }
}
