package com.solrinix.app.bean;

/**
 * The goods-adding settings: whether a price below the lowest one may not be entered.
 */
public class AddGoodsSetBean {
    private String state;
    private String message;
    private String canNotModifyPriceLower;

    public String getState() { return state; }

    public String getMessage() { return message; }

    public String getCanNotModifyPriceLower() { return canNotModifyPriceLower; }
}
