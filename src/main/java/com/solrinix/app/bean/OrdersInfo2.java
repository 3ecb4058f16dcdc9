/*
 * Holds one order row as mutable fields with plain getters and setters: goods id, name and number,
 * an int amount, price and money text, item and out-store choices, a batch with its id, and a
 * stock figure. It implements Serializable and has only String and int fields, so the whole row
 * can be written out and restored.
 */
package com.solrinix.app.bean;

import java.io.Serializable;

/**
 * One goods row of a special-price order, with its batch (pici), handed between the goods
 * screens.
 */
public class OrdersInfo2 implements Serializable {
    private String goodsId;
    private String goodsName;
    private String goodsNum;
    /**
     * goodsAmount is the only int and defaults to 0; stockNumber is text, so comparing the amount
     * against stock needs the caller to parse it first.
     */
    private int goodsAmount;
    /**
     * goodsPrice, biaozhunPrice and money are independent strings; setting one never recalculates
     * another.
     */
    private String goodsPrice;
    private String biaozhunPrice;
    private String money;
    private String isItem;
    private String outStoreModeId;
    /**
     * pici and piciId are set by separate calls, so they match only if the caller sets both
     * together.
     */
    private String pici;
    private String piciId;
    private String stockNumber;

    public String getGoodsId() { return goodsId; }

    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }

    public String getGoodsName() { return goodsName; }

    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

    public String getGoodsNum() { return goodsNum; }

    public void setGoodsNum(String goodsNum) { this.goodsNum = goodsNum; }

    public int getGoodsAmount() { return goodsAmount; }

    public void setGoodsAmount(int goodsAmount) { this.goodsAmount = goodsAmount; }

    public String getGoodsPrice() { return goodsPrice; }

    public void setGoodsPrice(String goodsPrice) { this.goodsPrice = goodsPrice; }

    public String getBiaozhunPrice() { return biaozhunPrice; }

    public void setBiaozhunPrice(String biaozhunPrice) { this.biaozhunPrice = biaozhunPrice; }

    public String getMoney() { return money; }

    public void setMoney(String money) { this.money = money; }

    public String getIsItem() { return isItem; }

    public void setIsItem(String isItem) { this.isItem = isItem; }

    public String getOutStoreModeId() { return outStoreModeId; }

    public void setOutStoreModeId(String outStoreModeId) { this.outStoreModeId = outStoreModeId; }

    public String getPici() { return pici; }

    public void setPici(String pici) { this.pici = pici; }

    public String getPiciId() { return piciId; }

    public void setPiciId(String piciId) { this.piciId = piciId; }

    public String getStockNumber() { return stockNumber; }

    public void setStockNumber(String stockNumber) { this.stockNumber = stockNumber; }
}
