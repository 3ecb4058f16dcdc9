/*
 * Holds a shopping cart's lines, each a ShopCar, with an int state. Both levels implement
 * Serializable. Each line mixes goods identity, pricing, gift, policy and coupon values as text,
 * plus an int num and a boolean check, and every field has a setter. Nothing here computes totals
 * or checks that num, price and totalMoney agree, so a caller that changes a line must keep them
 * consistent itself.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class ShopCarBean implements java.io.Serializable {
    /**
     * result is null until set, so a reader must handle both a null list and an empty one.
     */
    private List<ShopCarBean.ShopCar> result;
    private int state;
    public List<ShopCarBean.ShopCar> getResult() { return result; }
    public void setResult(List<ShopCarBean.ShopCar> result) { this.result = result; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    /**
     * One cart line, Serializable on its own as well as inside the cart. Every field is a String,
     * an int or a boolean, except goodsNames, whose element type comes from ShopCarPolicyBean.
     */
    public static class ShopCar implements java.io.Serializable {
        /**
         * cannotUseCouponsSign, noUseCouponSign and onLinePaySign are flags held as text. Tests
         * must compare strings, and a null flag differs from any value the sender set.
         */
        private String cannotUseCouponsSign;
        /**
         * check is the only boolean on a line and defaults to false, so every line starts
         * unchecked until setCheck(true) is called.
         */
        private boolean check;
        private String clientSalesPolicyGoodsNewId;
        private String clientSalesPolicyNewDetailId;
        private String comId;
        private String comName;
        /**
         * compagePolicyId and compageSign are plain text. goodsNames reuses a nested type from
         * ShopCarPolicyBean rather than one declared here.
         */
        private String compagePolicyId;
        private String compageSign;
        private String detailId;
        private String discount;
        /**
         * favourable, favourableOne and favourableOnePolicy are three separate strings; none is
         * derived from another here.
         */
        private String favourable;
        private String favourableOne;
        private String favourableOnePolicy;
        /**
         * The gift fields hold an id, a name, an image source and giftNum as text. They are
         * separate from numGift below, and no rule here makes the two counts agree.
         */
        private String giftId;
        private String giftName;
        private String giftNewImgSrc;
        private String giftNum;
        /**
         * goodsBatchSort is a single string per line, whereas GoodsMessgeBean keeps batch sorts as
         * a list.
         */
        private String goodsBatchSort;
        private String goodsId;
        private String goodsName;
        private List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames;
        private String id;
        private String imgSrc;
        private String moveoutComeWarehouseId;
        private String newImgSrc;
        private String noUseCouponSign;
        /**
         * num is the line's only int count and defaults to 0, while price and totalMoney are text.
         * After setNum the caller must recompute totalMoney itself: num 3 at price "4.50" gives
         * "13.50" only if the caller writes it.
         */
        private int num;
        private String numGift;
        private String numMessage;
        private String oldPrice;
        private String onLinePaySign;
        private String policyMessage1;
        /**
         * policyStatus and policyMessage1 are kept as received; their values are not checked here.
         */
        private String policyStatus;
        private String price;
        private String priceType;
        private String priceTypeInfo;
        private String sumSaleFavourable;
        /**
         * tagId and typeSign are plain text with no allowed values enforced here.
         */
        private String tagId;
        private String totalMoney;
        private String typeSign;
        public String getCannotUseCouponsSign() { return cannotUseCouponsSign; }
        public void setCannotUseCouponsSign(String cannotUseCouponsSign) { this.cannotUseCouponsSign = cannotUseCouponsSign; }
        public boolean isCheck() { return check; }
        /**
         * Changes only this line's flag; the cart's other lines and any totals are left as they
         * were.
         */
        public void setCheck(boolean check) { this.check = check; }
        public String getClientSalesPolicyGoodsNewId() { return clientSalesPolicyGoodsNewId; }
        public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) { this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId; }
        public String getClientSalesPolicyNewDetailId() { return clientSalesPolicyNewDetailId; }
        public void setClientSalesPolicyNewDetailId(String clientSalesPolicyNewDetailId) { this.clientSalesPolicyNewDetailId = clientSalesPolicyNewDetailId; }
        public String getComId() { return comId; }
        public void setComId(String comId) { this.comId = comId; }
        public String getComName() { return comName; }
        public void setComName(String comName) { this.comName = comName; }
        public String getCompagePolicyId() { return compagePolicyId; }
        public void setCompagePolicyId(String compagePolicyId) { this.compagePolicyId = compagePolicyId; }
        public String getCompageSign() { return compageSign; }
        public void setCompageSign(String compageSign) { this.compageSign = compageSign; }
        public String getDetailId() { return detailId; }
        public void setDetailId(String detailId) { this.detailId = detailId; }
        public String getDiscount() { return discount; }
        public void setDiscount(String discount) { this.discount = discount; }
        public String getFavourable() { return favourable; }
        public void setFavourable(String favourable) { this.favourable = favourable; }
        public String getFavourableOne() { return favourableOne; }
        public void setFavourableOne(String favourableOne) { this.favourableOne = favourableOne; }
        public String getFavourableOnePolicy() { return favourableOnePolicy; }
        public void setFavourableOnePolicy(String favourableOnePolicy) { this.favourableOnePolicy = favourableOnePolicy; }
        public String getGiftId() { return giftId; }
        public void setGiftId(String giftId) { this.giftId = giftId; }
        public String getGiftName() { return giftName; }
        public void setGiftName(String giftName) { this.giftName = giftName; }
        public String getGiftNewImgSrc() { return giftNewImgSrc; }
        public void setGiftNewImgSrc(String giftNewImgSrc) { this.giftNewImgSrc = giftNewImgSrc; }
        public String getGiftNum() { return giftNum; }
        public void setGiftNum(String giftNum) { this.giftNum = giftNum; }
        public String getGoodsBatchSort() { return goodsBatchSort; }
        public void setGoodsBatchSort(String goodsBatchSort) { this.goodsBatchSort = goodsBatchSort; }
        public String getGoodsId() { return goodsId; }
        public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
        public String getGoodsName() { return goodsName; }
        public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
        public List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> getGoodsNames() { return goodsNames; }
        public void setGoodsNames(List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames) { this.goodsNames = goodsNames; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getImgSrc() { return imgSrc; }
        public void setImgSrc(String imgSrc) { this.imgSrc = imgSrc; }
        public String getMoveoutComeWarehouseId() { return moveoutComeWarehouseId; }
        public void setMoveoutComeWarehouseId(String moveoutComeWarehouseId) { this.moveoutComeWarehouseId = moveoutComeWarehouseId; }
        public String getNewImgSrc() { return newImgSrc; }
        public void setNewImgSrc(String newImgSrc) { this.newImgSrc = newImgSrc; }
        public String getNoUseCouponSign() { return noUseCouponSign; }
        public void setNoUseCouponSign(String noUseCouponSign) { this.noUseCouponSign = noUseCouponSign; }
        public int getNum() { return num; }
        public void setNum(int num) { this.num = num; }
        public String getNumGift() { return numGift; }
        public void setNumGift(String numGift) { this.numGift = numGift; }
        public String getNumMessage() { return numMessage; }
        public void setNumMessage(String numMessage) { this.numMessage = numMessage; }
        public String getOldPrice() { return oldPrice; }
        public void setOldPrice(String oldPrice) { this.oldPrice = oldPrice; }
        public String getOnLinePaySign() { return onLinePaySign; }
        public void setOnLinePaySign(String onLinePaySign) { this.onLinePaySign = onLinePaySign; }
        public String getPolicyMessage1() { return policyMessage1; }
        public void setPolicyMessage1(String policyMessage1) { this.policyMessage1 = policyMessage1; }
        public String getPolicyStatus() { return policyStatus; }
        public void setPolicyStatus(String policyStatus) { this.policyStatus = policyStatus; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getPriceType() { return priceType; }
        public void setPriceType(String priceType) { this.priceType = priceType; }
        public String getPriceTypeInfo() { return priceTypeInfo; }
        public void setPriceTypeInfo(String priceTypeInfo) { this.priceTypeInfo = priceTypeInfo; }
        public String getSumSaleFavourable() { return sumSaleFavourable; }
        public void setSumSaleFavourable(String sumSaleFavourable) { this.sumSaleFavourable = sumSaleFavourable; }
        public String getTagId() { return tagId; }
        public void setTagId(String tagId) { this.tagId = tagId; }
        public String getTotalMoney() { return totalMoney; }
        public void setTotalMoney(String totalMoney) { this.totalMoney = totalMoney; }
        public String getTypeSign() { return typeSign; }
        public void setTypeSign(String typeSign) { this.typeSign = typeSign; }
    }
}
