/*
 * Keeps one order row as mutable fields: goods identity and naming, quantities, several price
 * figures, warehouse and out-store choices, sales-policy ids and a gift, plus a list of DetailData
 * entries. The class and DetailData implement Serializable, and every field is a String, an int or
 * that ArrayList, so a row can be written out and read back whole. Accessors only read or replace
 * fields. None of them validates, converts or links values, so goodsAmount and goodsNum, or money
 * and the prices, can disagree unless callers keep them in step.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One goods row of a salesman's order, handed between the goods screens.
 */
public class OrdersInfo implements Serializable {
    private String goodsId;
    private String goodsName;
    private String goodsNum;
    private String goodState;
    private String comId;
    /**
     * goodsAmount and stockNum are ints and default to 0, while the other figures are Strings and
     * default to null, so a reader must handle null text and a zero count as separate unset cases.
     */
    private int goodsAmount;
    /**
     * goodsPrice, yuanJIa, lowPrice and money are stored as text, with no check that they parse as
     * numbers or that one is below another.
     */
    private String goodsPrice;
    private String yuanJIa;
    private String lowPrice;
    private String money;
    private String isItem;
    private String outStoreModeId;
    private String warehouseId;
    private String warehouseName;
    private int stockNum;
    private String remark;
    private String tagId;
    /**
     * The field and its accessors keep the spelling mMultiSgin, so getmMultiSgin and setmMultiSgin
     * are the names to call.
     */
    private String mMultiSgin;
    /**
     * clientSalesPolicyGoodsNewId, clientSalesPolicyNewDetailId, giftGoodsId and giftNum also
     * exist on DetailData. These row-level copies are separate fields and are not updated from the
     * list.
     */
    private String clientSalesPolicyGoodsNewId;
    private String clientSalesPolicyNewDetailId;
    private String giftGoodsId;
    private String giftNum;
    private String giftName;

    public String getGoodsId() { return goodsId; }

    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }

    public String getGoodsName() { return goodsName; }

    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

    public String getGoodsNum() { return goodsNum; }

    public void setGoodsNum(String goodsNum) { this.goodsNum = goodsNum; }

    public String getGoodState() { return goodState; }

    public void setGoodState(String goodState) { this.goodState = goodState; }

    public String getComId() { return comId; }

    public void setComId(String comId) { this.comId = comId; }

    public int getGoodsAmount() { return goodsAmount; }

    public void setGoodsAmount(int goodsAmount) { this.goodsAmount = goodsAmount; }

    public String getGoodsPrice() { return goodsPrice; }

    public void setGoodsPrice(String goodsPrice) { this.goodsPrice = goodsPrice; }

    public String getYuanJIa() { return yuanJIa; }

    public void setYuanJIa(String yuanJIa) { this.yuanJIa = yuanJIa; }

    public String getLowPrice() { return lowPrice; }

    public void setLowPrice(String lowPrice) { this.lowPrice = lowPrice; }

    public String getMoney() { return money; }

    public void setMoney(String money) { this.money = money; }

    public String getIsItem() { return isItem; }

    public void setIsItem(String isItem) { this.isItem = isItem; }

    public String getOutStoreModeId() { return outStoreModeId; }

    public void setOutStoreModeId(String outStoreModeId) { this.outStoreModeId = outStoreModeId; }

    public String getWarehouseId() { return warehouseId; }

    public void setWarehouseId(String warehouseId) { this.warehouseId = warehouseId; }

    public String getWarehouseName() { return warehouseName; }

    public void setWarehouseName(String warehouseName) { this.warehouseName = warehouseName; }

    public int getStockNum() { return stockNum; }

    public void setStockNum(int stockNum) { this.stockNum = stockNum; }

    public String getRemark() { return remark; }

    public void setRemark(String remark) { this.remark = remark; }

    public String getTagId() { return tagId; }

    public void setTagId(String tagId) { this.tagId = tagId; }

    public String getmMultiSgin() { return mMultiSgin; }

    public void setmMultiSgin(String mMultiSgin) { this.mMultiSgin = mMultiSgin; }

    public String getClientSalesPolicyGoodsNewId() { return clientSalesPolicyGoodsNewId; }

    public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) { this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId; }

    public String getClientSalesPolicyNewDetailId() { return clientSalesPolicyNewDetailId; }

    public void setClientSalesPolicyNewDetailId(String clientSalesPolicyNewDetailId) { this.clientSalesPolicyNewDetailId = clientSalesPolicyNewDetailId; }

    public String getGiftGoodsId() { return giftGoodsId; }

    public void setGiftGoodsId(String giftGoodsId) { this.giftGoodsId = giftGoodsId; }

    public String getGiftNum() { return giftNum; }

    public void setGiftNum(String giftNum) { this.giftNum = giftNum; }

    public String getGiftName() { return giftName; }

    public void setGiftName(String giftName) { this.giftName = giftName; }

    /**
     * For an object built with new, detailData starts as an empty ArrayList, so getDetailData does
     * not return null. There is no setter, so entries are added or removed through the returned
     * list, which is this object's own.
     */
    private List<DetailData> detailData = new ArrayList<>();

    public List<DetailData> getDetailData() { return detailData; }

    /**
     * DetailData is one entry of detailData: gift goods, limits and price figures, each held as a
     * String and set one at a time.
     */
    public static class DetailData implements Serializable {
        private String clientSalesPolicyGoodsNewId;
        private String clientSalesPolicyNewDetailId;
        private String giftGoodsId;
        private String giftGoodsName;
        private String giftGoodsUnit;
        private String giftNum;
        /**
         * lowerLimit and upperLimit are separate strings, and nothing here checks that the lower
         * one is not above the upper one.
         */
        private String lowerLimit;
        private String upperLimit;
        private String realPrice;
        /**
         * priceType is free text; the three fields after it are stored independently of it.
         */
        private String priceType;
        private String gdj;
        private String yfj;
        private String zkj;

        public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) { this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId; }

        public void setClientSalesPolicyNewDetailId(String clientSalesPolicyNewDetailId) { this.clientSalesPolicyNewDetailId = clientSalesPolicyNewDetailId; }

        public void setGiftGoodsId(String giftGoodsId) { this.giftGoodsId = giftGoodsId; }

        public void setGiftGoodsName(String giftGoodsName) { this.giftGoodsName = giftGoodsName; }

        public void setGiftGoodsUnit(String giftGoodsUnit) { this.giftGoodsUnit = giftGoodsUnit; }

        public void setGiftNum(String giftNum) { this.giftNum = giftNum; }

        public void setLowerLimit(String lowerLimit) { this.lowerLimit = lowerLimit; }

        public void setUpperLimit(String upperLimit) { this.upperLimit = upperLimit; }

        public void setRealPrice(String realPrice) { this.realPrice = realPrice; }

        public void setPriceType(String priceType) { this.priceType = priceType; }

        public void setGdj(String gdj) { this.gdj = gdj; }

        public void setYfj(String yfj) { this.yfj = yfj; }

        public void setZkj(String zkj) { this.zkj = zkj; }
    }
}
