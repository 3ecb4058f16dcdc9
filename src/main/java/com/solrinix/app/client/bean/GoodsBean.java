/*
 * Groups the goods data types; the outer class has no fields and only holds three nested types.
 * GoodBean is one goods row with its prices, stock, limits, sales-policy ids and gift details,
 * plus a few primitive int and boolean fields. It links to lists of DetailsDetailBean batch
 * prices, GoodsBatchSortsBean batch entries and GoodsLabelsBean labels. GoodBean and those three
 * types all implement Serializable, so Java serialization can write a GoodBean as a whole,
 * provided its goodsNames entries are serializable too.
 */
package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The goods of the shop: a goods row (prices, stock, policies, gifts), its batches and its labels.
 */
public class GoodsBean {
    /**
     * Every field is private and reached only through accessors; some fields have only a getter,
     * some only a setter and some both, so check which exists before relying on reading or
     * changing a value.
     */
    public static class GoodBean implements Serializable {
        /**
         * buyNumber, num, localNum, outNum and mTime are ints, and checkFlag and localSelect are
         * booleans; these read 0 or false when never set, while every String and List field reads
         * null.
         */
        private int buyNumber;
        private String cannotUseCouponsSign;
        /**
         * cartNum is a string while num and buyNumber are ints, so moving a count between them
         * needs Integer.parseInt or String.valueOf.
         */
        private String cartNum;
        private boolean checkFlag;
        /**
         * clientSalesPolicyGoodsNewId and clientSalesPolicyNewId also appear in each
         * DetailsDetailBean, so a batch price and this row can be compared on them;
         * clientSalesPolicyNewDetailId exists only here.
         */
        private String clientSalesPolicyGoodsNewId;
        private String clientSalesPolicyNewDetailId;
        private String clientSalesPolicyNewId;
        private String comId;
        private String comName;
        /**
         * compagePolicyId can be read and set, while compageSign has only a setter.
         */
        private String compagePolicyId;
        private String compageSign;
        private String concurrentSign;
        private String detailId;
        /**
         * Stays null until set; each DetailsDetailBean holds one batch's prices, whereas
         * goodsBatchSort below holds a single batch value and goodsBatchSorts lists several.
         */
        private List<DetailsDetailBean> detailsDetail;
        /**
         * discount, estimatedPrice, favourable, favourableOne, lowPrice, mallPrice, oldPrice,
         * price, retailPrice and sumSaleFavourable are all strings; parse them before comparing,
         * since string order differs from numeric order, for example "10" sorts before "9".
         */
        private String discount;
        private String estimatedPrice;
        private String favourable;
        private String favourableOne;
        private String favourableOnePolicy;
        private String finishNum;
        /**
         * The gift fields give one gift's id, name, image, count and unit, all strings and all
         * settable; numGift is a separate string field.
         */
        private String giftId;
        private String giftName;
        private String giftNewImgSrc;
        private String giftNum;
        private String giftUnit;
        private String goodsBatchSort;
        private List<GoodsBatchSortsBean> goodsBatchSorts;
        private String goodsId;
        private List<GoodsLabelsBean> goodsLabels;
        private String goodsName;
        /**
         * The element type comes from ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean; Java
         * serialization of a GoodBean whose list holds entries succeeds only if that type is
         * Serializable as well.
         */
        private List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames;
        private String goodsNum;
        private String goodsUnitName;
        private String imgSrc;
        private String integralSign;
        private String isUseIntegralPaySign;
        /**
         * The limitClientSalesPolicy group holds min and max counts, start and stop dates, a store
         * count, a price id and a price sign, all as strings; only the price sign has a setter, so
         * the rest keep whatever they were filled with.
         */
        private String limitClientSalesPolicyMaxNum;
        private String limitClientSalesPolicyMinNum;
        private String limitClientSalesPolicyPriceId;
        private String limitClientSalesPolicyPriceSign;
        private String limitClientSalesPolicyStartDate;
        private String limitClientSalesPolicyStopDate;
        private String limitClientSalesPolicyStoreNum;
        private int localNum;
        private boolean localSelect;
        private String lowPrice;
        /**
         * mState is a settable string and mTime a settable int, so mTime reads 0 until it is set.
         */
        private String mState;
        private int mTime;
        private String mallPrice;
        /**
         * maxNum and minNum are getter-only strings; to check the int num against them, parse
         * first, for example num 12 against maxNum "10" gives 12 > 10.
         */
        private String maxNum;
        private String minNum;
        /**
         * moveoutComeWarehouseId and newMoveoutComeWarehouseId are two separately settable ids;
         * setting one leaves the other unchanged.
         */
        private String moveoutComeWarehouseId;
        private String moveoutComeWarehouseName;
        private String newImgSrc;
        private String newMoveoutComeWarehouseId;
        private String noUseCouponSign;
        /**
         * num, outNum and localNum are three independent ints, and no setter here keeps them in
         * step.
         */
        private int num;
        private String numGift;
        private String numMessage;
        private String oldPrice;
        private String onLinePaySign;
        private String otherGoodsNum;
        /**
         * otherStoreState, otherGoodsNum and storeState have getters only, while storeNum also has
         * a setter.
         */
        private String otherStoreState;
        private int outNum;
        private String outStoreModeId;
        private String points;
        private String policyMessage1;
        private String price;
        /**
         * priceType and priceTypeInfo are separately settable strings; changing one does not
         * update the other.
         */
        private String priceType;
        private String priceTypeInfo;
        private String retailPrice;
        /**
         * showNumSign and showNumSign1 are two distinct getter-only strings.
         */
        private String showNumSign;
        private String showNumSign1;
        private String storeNum;
        private String storeState;
        private String sumSaleFavourable;
        private String zhengshuSign;

        public int getBuyNumber() { return buyNumber; }

        public void setBuyNumber(int buyNumber) { this.buyNumber = buyNumber; }

        public String getCannotUseCouponsSign() { return cannotUseCouponsSign; }

        public String getCartNum() { return cartNum; }

        public void setCartNum(String cartNum) { this.cartNum = cartNum; }

        public boolean isCheckFlag() { return checkFlag; }

        public void setCheckFlag(boolean checkFlag) { this.checkFlag = checkFlag; }

        public String getClientSalesPolicyGoodsNewId() { return clientSalesPolicyGoodsNewId; }

        public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) { this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId; }

        public String getClientSalesPolicyNewDetailId() { return clientSalesPolicyNewDetailId; }

        public void setClientSalesPolicyNewDetailId(String clientSalesPolicyNewDetailId) { this.clientSalesPolicyNewDetailId = clientSalesPolicyNewDetailId; }

        public String getClientSalesPolicyNewId() { return clientSalesPolicyNewId; }

        public String getComId() { return comId; }

        public void setComId(String comId) { this.comId = comId; }

        public String getComName() { return comName; }

        public String getCompagePolicyId() { return compagePolicyId; }

        public void setCompagePolicyId(String compagePolicyId) { this.compagePolicyId = compagePolicyId; }

        public void setCompageSign(String compageSign) { this.compageSign = compageSign; }

        public String getConcurrentSign() { return concurrentSign; }

        public void setConcurrentSign(String concurrentSign) { this.concurrentSign = concurrentSign; }

        public String getDetailId() { return detailId; }

        public void setDetailId(String detailId) { this.detailId = detailId; }

        public List<DetailsDetailBean> getDetailsDetail() { return detailsDetail; }

        public void setDetailsDetail(List<DetailsDetailBean> detailsDetail) { this.detailsDetail = detailsDetail; }

        public String getDiscount() { return discount; }

        public void setDiscount(String discount) { this.discount = discount; }

        public String getEstimatedPrice() { return estimatedPrice; }

        public void setEstimatedPrice(String estimatedPrice) { this.estimatedPrice = estimatedPrice; }

        public String getFavourable() { return favourable; }

        public void setFavourable(String favourable) { this.favourable = favourable; }

        public String getFavourableOne() { return favourableOne; }

        public void setFavourableOne(String favourableOne) { this.favourableOne = favourableOne; }

        public String getFavourableOnePolicy() { return favourableOnePolicy; }

        public void setFavourableOnePolicy(String favourableOnePolicy) { this.favourableOnePolicy = favourableOnePolicy; }

        public String getFinishNum() { return finishNum; }

        public void setFinishNum(String finishNum) { this.finishNum = finishNum; }

        public String getGiftId() { return giftId; }

        public void setGiftId(String giftId) { this.giftId = giftId; }

        public String getGiftName() { return giftName; }

        public void setGiftName(String giftName) { this.giftName = giftName; }

        public String getGiftNewImgSrc() { return giftNewImgSrc; }

        public void setGiftNewImgSrc(String giftNewImgSrc) { this.giftNewImgSrc = giftNewImgSrc; }

        public String getGiftNum() { return giftNum; }

        public void setGiftNum(String giftNum) { this.giftNum = giftNum; }

        public String getGiftUnit() { return giftUnit; }

        public void setGiftUnit(String giftUnit) { this.giftUnit = giftUnit; }

        public String getGoodsBatchSort() { return goodsBatchSort; }

        public void setGoodsBatchSort(String goodsBatchSort) { this.goodsBatchSort = goodsBatchSort; }

        public List<GoodsBatchSortsBean> getGoodsBatchSorts() { return goodsBatchSorts; }

        public void setGoodsBatchSorts(List<GoodsBatchSortsBean> goodsBatchSorts) { this.goodsBatchSorts = goodsBatchSorts; }

        public String getGoodsId() { return goodsId; }

        public void setGoodsId(String goodsId) { this.goodsId = goodsId; }

        public List<GoodsLabelsBean> getGoodsLabels() { return goodsLabels; }

        public String getGoodsName() { return goodsName; }

        public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

        public List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> getGoodsNames() { return goodsNames; }

        public void setGoodsNames(List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames) { this.goodsNames = goodsNames; }

        public String getGoodsNum() { return goodsNum; }

        public String getGoodsUnitName() { return goodsUnitName; }

        public String getImgSrc() { return imgSrc; }

        public void setImgSrc(String imgSrc) { this.imgSrc = imgSrc; }

        public String getIntegralSign() { return integralSign; }

        public String getIsUseIntegralPaySign() { return isUseIntegralPaySign; }

        public String getLimitClientSalesPolicyMaxNum() { return limitClientSalesPolicyMaxNum; }

        public String getLimitClientSalesPolicyMinNum() { return limitClientSalesPolicyMinNum; }

        public String getLimitClientSalesPolicyPriceId() { return limitClientSalesPolicyPriceId; }

        public String getLimitClientSalesPolicyPriceSign() { return limitClientSalesPolicyPriceSign; }

        public void setLimitClientSalesPolicyPriceSign(String limitClientSalesPolicyPriceSign) { this.limitClientSalesPolicyPriceSign = limitClientSalesPolicyPriceSign; }

        public String getLimitClientSalesPolicyStartDate() { return limitClientSalesPolicyStartDate; }

        public String getLimitClientSalesPolicyStopDate() { return limitClientSalesPolicyStopDate; }

        public String getLimitClientSalesPolicyStoreNum() { return limitClientSalesPolicyStoreNum; }

        public int getLocalNum() { return localNum; }

        public void setLocalNum(int localNum) { this.localNum = localNum; }

        public boolean isLocalSelect() { return localSelect; }

        public void setLocalSelect(boolean localSelect) { this.localSelect = localSelect; }

        public String getLowPrice() { return lowPrice; }

        /**
         * The lowercase m stays in these accessor names, so code that looks for getMState or
         * getMTime will not find them.
         */
        public String getmState() { return mState; }

        public void setmState(String mState) { this.mState = mState; }

        public int getmTime() { return mTime; }

        public void setmTime(int mTime) { this.mTime = mTime; }

        public String getMallPrice() { return mallPrice; }

        public String getMaxNum() { return maxNum; }

        public String getMinNum() { return minNum; }

        public String getMoveoutComeWarehouseId() { return moveoutComeWarehouseId; }

        public void setMoveoutComeWarehouseId(String moveoutComeWarehouseId) { this.moveoutComeWarehouseId = moveoutComeWarehouseId; }

        public String getMoveoutComeWarehouseName() { return moveoutComeWarehouseName; }

        public void setMoveoutComeWarehouseName(String moveoutComeWarehouseName) { this.moveoutComeWarehouseName = moveoutComeWarehouseName; }

        public String getNewImgSrc() { return newImgSrc; }

        public String getNewMoveoutComeWarehouseId() { return newMoveoutComeWarehouseId; }

        public void setNewMoveoutComeWarehouseId(String newMoveoutComeWarehouseId) { this.newMoveoutComeWarehouseId = newMoveoutComeWarehouseId; }

        public String getNoUseCouponSign() { return noUseCouponSign; }

        public void setNoUseCouponSign(String noUseCouponSign) { this.noUseCouponSign = noUseCouponSign; }

        /**
         * setNum stores exactly the given int, including zero or negatives; no bounds from minNum
         * or maxNum are applied here.
         */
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

        public String getOtherGoodsNum() { return otherGoodsNum; }

        public String getOtherStoreState() { return otherStoreState; }

        public int getOutNum() { return outNum; }

        public void setOutNum(int outNum) { this.outNum = outNum; }

        public String getOutStoreModeId() { return outStoreModeId; }

        public String getPoints() { return points; }

        public void setPoints(String points) { this.points = points; }

        public void setPolicyMessage1(String policyMessage1) { this.policyMessage1 = policyMessage1; }

        public String getPrice() { return price; }

        public void setPrice(String price) { this.price = price; }

        public String getPriceType() { return priceType; }

        public void setPriceType(String priceType) { this.priceType = priceType; }

        public String getPriceTypeInfo() { return priceTypeInfo; }

        public void setPriceTypeInfo(String priceTypeInfo) { this.priceTypeInfo = priceTypeInfo; }

        public String getRetailPrice() { return retailPrice; }

        public String getShowNumSign() { return showNumSign; }

        public String getShowNumSign1() { return showNumSign1; }

        public String getStoreNum() { return storeNum; }

        public void setStoreNum(String storeNum) { this.storeNum = storeNum; }

        public String getStoreState() { return storeState; }

        public String getSumSaleFavourable() { return sumSaleFavourable; }

        public void setSumSaleFavourable(String sumSaleFavourable) { this.sumSaleFavourable = sumSaleFavourable; }

        public String getZhengshuSign() { return zhengshuSign; }
    }

    /**
     * One batch entry: goodsId can only be set, while goodsBatchSort can be read and set.
     */
    public static class GoodsBatchSortsBean implements Serializable {
        private String goodsId;
        private String goodsBatchSort;

        public void setGoodsId(String goodsId) { this.goodsId = goodsId; }

        public String getGoodsBatchSort() { return goodsBatchSort; }

        public void setGoodsBatchSort(String goodsBatchSort) { this.goodsBatchSort = goodsBatchSort; }
    }

    /**
     * One label name with a getter only, so it keeps whatever value it was filled with.
     */
    public static class GoodsLabelsBean implements Serializable {
        private String goodsLabelName;

        public String getGoodsLabelName() { return goodsLabelName; }
    }
}
