/*
 * Carries one pricing answer as a three-level tree: the top object, a list of policy entries, and
 * under each entry a list of tier details. Every amount and limit is a String, so callers parse
 * them and must handle null or non-numeric text; nothing here converts, sorts or validates. The
 * tree is read-only through this class, since only getters exist.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * The prices of one goods for the add-goods window: base and favourable price, the last sale, the
 * goods' batch sorts, and per batch sort the sales policies (data) with their tiered details.
 */
public class AddGoodsWindowBean extends BaseBean {
    /**
     * Prices and the last sale are Strings exactly as received; an empty or missing value reaches
     * callers unchanged, as "" or null.
     */
    private String basePrice;
    private String favourablePrice;
    private String lastOutStoreDates;
    private String lastOutStorePrice;
    private String manyPolicy;
    private String tagId;

    public String getBasePrice() { return basePrice; }

    public String getFavourablePrice() { return favourablePrice; }

    public String getLastOutStoreDates() { return lastOutStoreDates; }

    public String getLastOutStorePrice() { return lastOutStorePrice; }

    public String getManyPolicy() { return manyPolicy; }

    public String getTagId() { return tagId; }

    /**
     * goodsBatchSorts and the goodsBatchSort on each DataBean are separate Strings; nothing here
     * links an entry to an item of this list, so callers match them by equal text.
     */
    private List<String> goodsBatchSorts;
    private List<DataBean> data;

    public List<String> getGoodsBatchSorts() { return goodsBatchSorts; }

    public List<DataBean> getData() { return data; }

    /**
     * Static nested, so it is built without an outer instance; each entry repeats the price fields
     * that DetailData also carries, so a caller must choose which level to read.
     */
    public static class DataBean {
        private String goodsBatchSort;
        private String clientSalesPolicyGoodsNewId;
        private String clientSalesPolicyName;
        private String priceType;
        private String realPrice;
        private String gdj;
        private String yfj;
        private String zkj;

        public String getGoodsBatchSort() { return goodsBatchSort; }

        public String getClientSalesPolicyGoodsNewId() { return clientSalesPolicyGoodsNewId; }

        public String getClientSalesPolicyName() { return clientSalesPolicyName; }

        public String getPriceType() { return priceType; }

        public String getRealPrice() { return realPrice; }

        public String getGdj() { return gdj; }

        public String getYfj() { return yfj; }

        public String getZkj() { return zkj; }

        /**
         * May be null or empty when the answer gives no tiers for the entry; callers check before
         * iterating.
         */
        private List<DetailData> detailData;

        public List<DetailData> getDetailData() { return detailData; }

        /** One tier of a policy: the quantity range and its price or gift. */
        public static class DetailData {
            private String clientSalesPolicyGoodsNewId;
            private String clientSalesPolicyNewDetailId;
            private String priceType;
            private String realPrice;
            private String gdj;
            private String yfj;
            private String zkj;
            /**
             * Both bounds are text; compared as Strings "10" sorts before "9", so a quantity check
             * needs numeric parsing first.
             */
            private String upperLimit;
            private String lowerLimit;
            private String giftGoodsId;
            private String giftGoodsName;
            private String giftGoodsUnit;
            private String giftNum;

            public String getClientSalesPolicyGoodsNewId() { return clientSalesPolicyGoodsNewId; }

            public String getClientSalesPolicyNewDetailId() { return clientSalesPolicyNewDetailId; }

            public String getPriceType() { return priceType; }

            public String getRealPrice() { return realPrice; }

            public String getGdj() { return gdj; }

            public String getYfj() { return yfj; }

            public String getZkj() { return zkj; }

            public String getUpperLimit() { return upperLimit; }

            public String getLowerLimit() { return lowerLimit; }

            public String getGiftGoodsId() { return giftGoodsId; }

            public String getGiftGoodsName() { return giftGoodsName; }

            public String getGiftGoodsUnit() { return giftGoodsUnit; }

            public String getGiftNum() { return giftNum; }
        }
    }
}
