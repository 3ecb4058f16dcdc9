/*
 * Carries a state, a message, a model price and its type, and the id named
 * clientSalesPolicyGoodsNewId, all as strings with plain getters and setters. It does no
 * conversion or checking.
 */
package com.solrinix.app.saleorder;

public class SaleOuderPriceBean {

    private String clientSalesPolicyGoodsNewId;
    private String modelPriceType;
    private String state;
    private String message;
    /**
     * Kept as a string, so any numeric use must parse it first.
     */
    private String modelPrice;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getModelPrice() {
        return modelPrice;
    }

    public void setModelPrice(String modelPrice) {
        this.modelPrice = modelPrice;
    }

    public String getClientSalesPolicyGoodsNewId() {
        return clientSalesPolicyGoodsNewId;
    }

    public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) {
        this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getModelPriceType() {
        return modelPriceType;
    }

    public void setModelPriceType(String modelPriceType) {
        this.modelPriceType = modelPriceType;
    }
}
