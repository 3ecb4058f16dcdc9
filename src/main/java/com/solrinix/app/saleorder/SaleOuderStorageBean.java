/*
 * Holds sale-order stock data as a two-level tree: an outer record with a message, a state and two
 * flag strings, plus a list of detail rows. Each detail row carries goods, warehouse, storage,
 * batch, pricing, promotion and coupon values, and may carry its own list of named prices. Every
 * value is a String, so nothing here parses numbers, checks them or fills defaults. Unset fields
 * and lists stay null until their setter runs. The accessors only read or write one field each and
 * never derive one value from another, so money, total, price and discount stay independent of
 * each other.
 */
package com.solrinix.app.saleorder;

import java.util.List;

/**
 * Outer record that owns the detail list; it has no constructor logic, so a new instance starts
 * with every property null.
 */
public class SaleOuderStorageBean {
    private String message;
    /**
     * The flag values are kept as raw strings, so any comparison must be done by callers on the
     * exact text stored.
     */
    private String isSimple;
    private String isSimple2;
    private String state;
    /**
     * Null until setDetail is called, so readers must handle a missing list as well as an empty
     * one.
     */
    private List<DetailBean> detail;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIsSimple() {
        return isSimple;
    }

    public void setIsSimple(String isSimple) {
        this.isSimple = isSimple;
    }

    public String getIsSimple2() {
        return isSimple2;
    }

    public void setIsSimple2(String isSimple2) {
        this.isSimple2 = isSimple2;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the returned list
     * show up in this bean.
     */
    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * Keeps the caller's list reference as is; later changes to that list by the caller change
     * this bean's detail rows too.
     */
    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One row of the detail list; it is a static nested class, so rows can be created without an
     * outer instance and are named SaleOuderStorageBean.DetailBean elsewhere.
     */
    public static class DetailBean {
        private String detailId;
        /**
         * Like every other row value, this id is an unparsed String and is null until set.
         */
        private String clientSalesPolicyGoodsNewId;

        /**
         *最低销售价
         */
        private String sellCostPrice;
        /**
         * 赠品
         */
        private String favourable;
        /**
         * 数量
         */
        private String num;
        /**
         * 折扣
         */
        private String discount;
        /**
         * 单位类型
         */
        private String outstoremodeId;
        /**
         * "favourableOne": "促销赠送执行方式2,1=满赠1=均摊2=一次性"
         */
        private String favourableOne;
        /**
         * 价格
         */
        private String price;
        /**
         * 促销赠送数量
         */
        private String favourableCount;
        /**
         * favourablePrice 赠品售价
         */
        private String favourablePrice;
        /**
         * couponTitle 优惠券:使用优惠券描述（示例：§门市消费4*100元全场通用§）
         */
        private String couponTitle;

        /**
         * Fields and accessors in this class are interleaved in no fixed order, and Java resolves
         * fields declared further down just the same, so a property's field may sit below its
         * getter.
         */
        public String getClientSalesPolicyGoodsNewId() {
            return clientSalesPolicyGoodsNewId;
        }

        public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) {
            this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId;
        }

        public String getSellCostPrice() {
            return sellCostPrice;
        }

        public void setSellCostPrice(String sellCostPrice) {
            this.sellCostPrice = sellCostPrice;
        }

        public String getFavourable() {
            return favourable;
        }

        public void setFavourable(String favourable) {
            this.favourable = favourable;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getOutstoremodeId() {
            return outstoremodeId;
        }

        public void setOutstoremodeId(String outstoremodeId) {
            this.outstoremodeId = outstoremodeId;
        }

        public String getFavourableOne() {
            return favourableOne;
        }

        public void setFavourableOne(String favourableOne) {
            this.favourableOne = favourableOne;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getFavourableCount() {
            return favourableCount;
        }

        public void setFavourableCount(String favourableCount) {
            this.favourableCount = favourableCount;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getFavourablePrice() {
            return favourablePrice;
        }

        public void setFavourablePrice(String favourablePrice) {
            this.favourablePrice = favourablePrice;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public void setCouponTitle(String couponTitle) {
            this.couponTitle = couponTitle;
        }

        /**
         * Reads money, which is stored separately from total, price, num and discount; nothing
         * here keeps them consistent, so callers must set each one themselves.
         */
        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getCouponStyle() {
            return couponStyle;
        }

        public void setCouponStyle(String couponStyle) {
            this.couponStyle = couponStyle;
        }

        /**
         * The coupon count is text like every other value, so a caller that adds it up must parse
         * it first.
         */
        public String getInputCoupon() {
            return inputCoupon;
        }

        public void setInputCoupon(String inputCoupon) {
            this.inputCoupon = inputCoupon;
        }

        /**
         * money:金额
         */
        private String money;
        /**
         * total 总金额
         */
        private String total;
        /**
         * couponStyle:1面值 2次数
         */
        private String couponStyle;
        /**
         * 优惠券张数
         */
        private String inputCoupon;

        /**
         * inputPrice and inputNum are independent fields, with no check that either one agrees
         * with couponStyle or inputCoupon.
         */
        public String getInputPrice() {
            return inputPrice;
        }

        public void setInputPrice(String inputPrice) {
            this.inputPrice = inputPrice;
        }

        public String getInputNum() {
            return inputNum;
        }

        public void setInputNum(String inputNum) {
            this.inputNum = inputNum;
        }

        /**
         * inputPrice 混合支付金额
         */
        private String inputPrice;
        /**
         * inputNum 次数
         */
        private String inputNum;

        /**
         * Warehouse id and name are set apart, so a row can hold an id whose stored name is stale
         * or null.
         */
        public String getComWarehouseId() {
            return comWarehouseId;
        }

        public void setComWarehouseId(String comWarehouseId) {
            this.comWarehouseId = comWarehouseId;
        }

        public String getComWarehouseName() {
            return comWarehouseName;
        }

        public void setComWarehouseName(String comWarehouseName) {
            this.comWarehouseName = comWarehouseName;
        }

        public String getGoodsBatchName() {
            return goodsBatchName;
        }

        public void setGoodsBatchName(String goodsBatchName) {
            this.goodsBatchName = goodsBatchName;
        }

        /**
         * 仓库id
         */
        private String comWarehouseId;
        /**
         * 仓库名称
         */
        private String comWarehouseName;
        /**
         * 批号名称
         */
        private String goodsBatchName;


        /**
         * Unit is a free-form string held apart from outstoremodeId, and the bean does not link
         * the two.
         */
        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        /**
         * goodsNum and canUseNum are separate strings with no rule tying one to the other, so a
         * consumer that compares them must parse and check both.
         */
        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getComStorageId() {
            return comStorageId;
        }

        public void setComStorageId(String comStorageId) {
            this.comStorageId = comStorageId;
        }

        public String getCanUseNum() {
            return canUseNum;
        }

        public void setCanUseNum(String canUseNum) {
            this.canUseNum = canUseNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getComStorageName() {
            return comStorageName;
        }

        public void setComStorageName(String comStorageName) {
            this.comStorageName = comStorageName;
        }

        public String getGoodsBatchId() {
            return goodsBatchId;
        }

        public void setGoodsBatchId(String goodsBatchId) {
            this.goodsBatchId = goodsBatchId;
        }

        /**
         * 单位
         */
        private String unit;

        /**
         * 商品id
         */
        private String goodsId;
        /**
         * 商品名称
         */
        private String goodsName;
        /**
         * 商品批号id
         */
        private String goodsBatchId;
        /**
         * 商品库存id
         */
        private String comStorageId;
        /**
         * 库存数量
         */
        private String goodsNum;
        /**
         * 可用数量
         */
        private String canUseNum;
        /**
         * 库房名称
         */
        private String comStorageName;

        /**
         * 价钱数组
         * "priceList": [
         * {
         * "priceName": 零售价,
         * "price": 20,
         * }
         * ]
         */
        private List<PriceListBean> priceList;

        /**
         * Returns the stored price list by reference, or null when it was never set.
         */
        public List<PriceListBean> getPriceList() {
            return priceList;
        }

        /**
         * Stores the caller's list without copying, so this row shares that list with the caller.
         */
        public void setPriceList(List<PriceListBean> priceList) {
            this.priceList = priceList;
        }

        /**
         * One named price entry inside a detail row's price list, pairing a label with a price
         * value.
         */
        public static class PriceListBean {
            /**
             * priceName : 零售价
             * price : 20
             */

            private String priceName;
            /**
             * The price is text, so a value such as 20 is stored as the characters, not as a
             * number.
             */
            private String price;


            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPriceName() {
                return priceName;
            }

            public void setPriceName(String priceName) {
                this.priceName = priceName;
            }
        }
    }
}
