/*
 * Holds the fields sent when saving sale-order stock: header ids, three continue flags, a goods id
 * and an outstoremodeId, plus a list of detail rows. Each detail row carries a quantity, location
 * ids, price, promotion and money values, all as unparsed Strings that stay null until set. Every
 * detail field name also appears in SaleOuderStorageBean.DetailBean, but the two nested classes
 * are different types. Moving data between them therefore means copying field by field. setDetail
 * keeps the caller's list reference, and getDetail returns that same list.
 */
package com.solrinix.app.saleorder;

import java.util.List;

/**
 * Save record with no constructor logic; every property starts null and is filled only through its
 * setter.
 */
public class SaleOuderStorageSaveBean {

    /**
     * The three continue flags are separate raw strings; nothing here sets one from another or
     * checks what text they hold.
     */
    private String isContinue;
    private String isContinue3;
    private String isContinue4;
    /**
     * comId and parentId are plain strings held without any check that they refer to each other.
     */
    private String comId;
    private String parentId;
    /**
     * 商品id
     */
    private String goodsId;
    /**
     * Here outstoremodeId and goodsId sit on the header, not on each detail row as in the other
     * bean, so copying rows between the two types leaves these fields behind.
     */
    private String outstoremodeId;
    /**
     * Null until setDetail runs, so a consumer must tell a missing list apart from an empty one.
     */
    private List<DetailBean> detail;


    public String getIsContinue3() {
        return isContinue3;
    }

    public void setIsContinue3(String isContinue3) {
        this.isContinue3 = isContinue3;
    }

    public String getIsContinue4() {
        return isContinue4;
    }

    public void setIsContinue4(String isContinue4) {
        this.isContinue4 = isContinue4;
    }

    public String getIsContinue() {
        return isContinue;
    }

    public void setIsContinue(String isContinue) {
        this.isContinue = isContinue;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getOutstoremodeId() {
        return outstoremodeId;
    }

    public void setOutstoremodeId(String outstoremodeId) {
        this.outstoremodeId = outstoremodeId;
    }

    /**
     * Returns the same list that was stored, so edits through it change this record.
     */
    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * Stores the caller's list reference without copying.
     */
    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Save-side detail row, distinct from SaleOuderStorageBean.DetailBean even though its field
     * names are the same.
     */
    public static class DetailBean {

        private String detailId;
        private String clientSalesPolicyGoodsNewId;
        private String num;
        private String comWarehouseId;
        private String comStorageId;
        private String goodsBatchId;
        /**
         * Price, discount, favourablePrice, money and total are separate strings; nothing here
         * computes one from the others.
         */
        private String price;
        /**
         *促销赠送数量
         */
        private String favourableCount;
        /**
         *促销赠送执行方式2,1=满赠1=均摊2=一次性
         */
        private String favourableOne;
        private String favourable;
        private String discount;

        public String getClientSalesPolicyGoodsNewId() {
            return clientSalesPolicyGoodsNewId;
        }

        public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) {
            this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getComWarehouseId() {
            return comWarehouseId;
        }

        public void setComWarehouseId(String comWarehouseId) {
            this.comWarehouseId = comWarehouseId;
        }

        public String getComStorageId() {
            return comStorageId;
        }

        public void setComStorageId(String comStorageId) {
            this.comStorageId = comStorageId;
        }

        public String getGoodsBatchId() {
            return goodsBatchId;
        }

        public void setGoodsBatchId(String goodsBatchId) {
            this.goodsBatchId = goodsBatchId;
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

        public String getFavourableOne() {
            return favourableOne;
        }

        public void setFavourableOne(String favourableOne) {
            this.favourableOne = favourableOne;
        }

        public String getFavourable() {
            return favourable;
        }

        public void setFavourable(String favourable) {
            this.favourable = favourable;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        /**
         * The favourablePrice field is declared further down the class, which Java allows for
         * accessors declared above it.
         */
        public String getFavourablePrice() {
            return favourablePrice;
        }

        public void setFavourablePrice(String favourablePrice) {
            this.favourablePrice = favourablePrice;
        }

        /**
         *赠品售价
         */
        private String favourablePrice;
        /**
         * money:金额
         */
        private String money;
        /**
         * total 总金额
         */
        private String total;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * Reads total, which is set apart from money, so the two can disagree unless the caller
         * keeps them in step.
         */
        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
