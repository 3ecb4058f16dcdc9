/*
 * Holds one goods record as plain data. Every scalar field is text, including prices, counts and
 * flags. The nested types carry image pairs, sales-policy rows and coupon terms. Nothing here
 * parses, checks or derives a value, so any reader that needs a number must convert the text
 * itself and handle null or blank. setCannotUseCouponsSign is the only setter in this file, so
 * that flag is the only field a caller can change once the object is filled.
 */
package com.solrinix.app.client.bean;

import com.solrinix.app.bean.BaseBean;

import java.util.List;

/**
 * One goods' details for the goods page: names, prices, stock, pictures, coupons and sales
 * policies.
 */
public class GoodsMessgeBean extends BaseBean {
    private String goodsName;
    private String goodsNum;
    private String goodsUnit;
    private String comName;
    private String factoryName;
    private String typeId;
    private String typeName;
    private String tagName;
    private String standardId;
    private String standardName;
    private String patternName;
    private String mouthSizeName;
    private String speedLevelName;
    /**
     * price, oldPrice, mallPrice and retailPrice are four separate strings. Nothing here chooses
     * which one applies or parses any of them, so a value such as "12.50" stays text until the
     * reader converts it.
     */
    private String price;
    private String oldPrice;
    private String mallPrice;
    private String retailPrice;
    /**
     * priceType and priceTypeInfo are stored as received; no set of allowed values is enforced
     * here.
     */
    private String priceType;
    private String priceTypeInfo;
    private String discount;
    private String favourableOne;
    private String clientSalesPolicyGoodsNewId;
    private String concurrentSign;
    private String storeState;
    private String noShowOtherStore;
    private String finishNum;
    private String userLeaveNum;
    /**
     * points and the *Sign fields below are flags or counts held as text, so tests must compare
     * strings, and a null value is distinct from any value the sender set.
     */
    private String points;
    private String integralSign;
    private String isUseIntegralPaySign;
    private String itegralAndCouponShowSign;
    /**
     * This field has the only setter in the file. A caller can overwrite it after the bean is
     * filled, and later calls to getCannotUseCouponsSign return the new value.
     */
    private String cannotUseCouponsSign;
    private String collectSign;
    private String videoSrc;
    private String videoCoverSrc;
    /**
     * No list field is initialised here, so each stays null until filled. imgs and newImgs share
     * the ImgsEntity type, and each entry in either list carries both image sources.
     */
    private List<ImgsEntity> imgs;
    private List<ImgsEntity> newImgs;
    private List<SalesPolicyEntity> salesPolicy;
    private List<CouponEntity> rebateCoupons;
    private List<CouponInfoBean> couponInfo;
    /**
     * goodsBatchSorts and goodsLabels reuse nested types declared in GoodsBean instead of defining
     * their own.
     */
    private List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts;
    private List<DetailsDetailBean> detailsDetail;
    private List<GoodsBean.GoodsLabelsBean> goodsLabels;

    public String getGoodsName() { return goodsName; }

    public String getGoodsNum() { return goodsNum; }

    public String getGoodsUnit() { return goodsUnit; }

    public String getComName() { return comName; }

    public String getFactoryName() { return factoryName; }

    public String getTypeId() { return typeId; }

    public String getTypeName() { return typeName; }

    public String getTagName() { return tagName; }

    public String getStandardId() { return standardId; }

    public String getStandardName() { return standardName; }

    public String getPatternName() { return patternName; }

    public String getMouthSizeName() { return mouthSizeName; }

    public String getSpeedLevelName() { return speedLevelName; }

    public String getPrice() { return price; }

    public String getOldPrice() { return oldPrice; }

    public String getMallPrice() { return mallPrice; }

    public String getRetailPrice() { return retailPrice; }

    public String getPriceType() { return priceType; }

    public String getPriceTypeInfo() { return priceTypeInfo; }

    public String getDiscount() { return discount; }

    public String getFavourableOne() { return favourableOne; }

    public String getClientSalesPolicyGoodsNewId() { return clientSalesPolicyGoodsNewId; }

    public String getConcurrentSign() { return concurrentSign; }

    public String getStoreState() { return storeState; }

    public String getNoShowOtherStore() { return noShowOtherStore; }

    public String getFinishNum() { return finishNum; }

    public String getUserLeaveNum() { return userLeaveNum; }

    public String getPoints() { return points; }

    public String getIntegralSign() { return integralSign; }

    public String getIsUseIntegralPaySign() { return isUseIntegralPaySign; }

    public String getItegralAndCouponShowSign() { return itegralAndCouponShowSign; }

    public String getCannotUseCouponsSign() { return cannotUseCouponsSign; }

    public void setCannotUseCouponsSign(String cannotUseCouponsSign) { this.cannotUseCouponsSign = cannotUseCouponsSign; }

    public String getCollectSign() { return collectSign; }

    public String getVideoSrc() { return videoSrc; }

    public String getVideoCoverSrc() { return videoCoverSrc; }

    /**
     * Returns the bean's own list reference, so a change made to the returned list shows up in
     * every later call.
     */
    public List<ImgsEntity> getImgs() { return imgs; }

    public List<ImgsEntity> getNewImgs() { return newImgs; }

    public List<SalesPolicyEntity> getSalesPolicy() { return salesPolicy; }

    public List<CouponEntity> getRebateCoupons() { return rebateCoupons; }

    public List<CouponInfoBean> getCouponInfo() { return couponInfo; }

    public List<GoodsBean.GoodsBatchSortsBean> getGoodsBatchSorts() { return goodsBatchSorts; }

    public List<DetailsDetailBean> getDetailsDetail() { return detailsDetail; }

    public List<GoodsBean.GoodsLabelsBean> getGoodsLabels() { return goodsLabels; }

    /**
     * One sales-policy row. num, num1 and num2 are three independent strings, and money sits
     * beside price. No rule here links them or computes one from another.
     */
    public static class SalesPolicyEntity {
        private String itemName;
        private String goodsName;
        private String goodsUnit;
        private String priceType;
        private String price;
        private String money;
        private String num;
        private String num1;
        private String num2;

        public String getItemName() { return itemName; }

        public String getGoodsName() { return goodsName; }

        public String getGoodsUnit() { return goodsUnit; }

        public String getPriceType() { return priceType; }

        public String getPrice() { return price; }

        public String getMoney() { return money; }

        public String getNum() { return num; }

        public String getNum1() { return num1; }

        public String getNum2() { return num2; }
    }

    /**
     * One image entry holding imgSrc and newImgSrc, which are read independently; either may be
     * null.
     */
    public static class ImgsEntity {
        private String imgSrc;
        private String newImgSrc;

        public String getImgSrc() { return imgSrc; }

        public String getNewImgSrc() { return newImgSrc; }
    }

    /**
     * Coupon terms kept as text. canUseMinMoney and money are never compared here, so checking an
     * order total against the minimum is left to the caller.
     */
    public static class CouponInfoBean {
        private String couponsTypeProperty;
        private String canUseMinMoney;
        private String money;

        public String getCouponsTypeProperty() { return couponsTypeProperty; }

        public String getCanUseMinMoney() { return canUseMinMoney; }

        public String getMoney() { return money; }
    }

    public static class CouponEntity {
    }
}
