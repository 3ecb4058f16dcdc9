/*
 * Holds the full detail of one order: state and message, plus header fields for the client, its
 * address and contact person, company department and staff, delivery, invoice, payment, settlement
 * and several signs. It also holds a list of images and a list of detail lines. The header is
 * read-only through getters, while each DetailsBean line has a setter for every field, so lines
 * can be edited in place after loading. This class, its lines and ImageBean are all Serializable,
 * so a loaded order with its images and lines can be written whole by Java serialization.
 */
package com.solrinix.app.orderaccept;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class OrderAcceptDetailBean implements Serializable {
    /**
     * state and message share the object with the order fields; any field absent from the filled
     * data stays null, so callers check before use.
     */
    private String state;
    private String message;
    /**
     * Each id field is a String paired with a matching name field, such as comId with comName and
     * clientId with clientName; nothing here checks that a pair agrees.
     */
    private String id;
    private String number;
    private String dates;
    private String comId;
    private String comName;
    private String clientId;
    private String clientName;
    private String clientTel;
    private String clientMobile;
    private String clientAddress;
    /**
     * The address is split into province, city, county and area parts alongside clientAddress;
     * nothing here joins them, so a caller showing a full address combines them itself.
     */
    private String clientProvince;
    private String clientCity;
    private String clientCounty;
    private String clientArea;
    private String clientPersonnelId;
    private String clientPersonnelName;
    private String comDepartmentId;
    private String comDepartmentName;
    private String comPersonnelId;
    private String comPersonnelName;
    private String freightComName;
    private String invoiceTypeName;
    private String maybeIncomeDate;
    private String onLinePaymentModeName;
    private String orderTypeName;
    private String radiateArea;
    private String radiateAreaId;
    private String remark;
    private String sellSettlementWayName;
    private String sendModeName;
    private String sendPlace;
    private String serviceDate;
    /**
     * The sign fields from urgentSign to autoPriceSign are Strings, so testing one is a text
     * comparison; calling equals on a null field throws NullPointerException, while comparing from
     * the known text's side does not.
     */
    private String urgentSign;
    private String fromApp;
    private String buildType;
    private String autoMoveSign;
    private String autoPriceSign;
    private String zhongCeOrderSn;
    /**
     * imgArray reuses ImageBean, whose Serializable marker keeps this whole object serializable; a
     * null list and an empty list remain distinct cases for callers.
     */
    private List<com.solrinix.app.motorcade.bean.ImageBean> imgArray;
    /**
     * getDetails returns this list as stored, so changes made through the list, or through a
     * line's setters, alter this object directly.
     */
    private List<DetailsBean> details;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getDates() {
        return dates;
    }

    public String getComId() {
        return comId;
    }

    public String getComName() {
        return comName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientTel() {
        return clientTel;
    }

    public String getClientMobile() {
        return clientMobile;
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public String getClientProvince() {
        return clientProvince;
    }

    public String getClientCity() {
        return clientCity;
    }

    public String getClientCounty() {
        return clientCounty;
    }

    public String getClientArea() {
        return clientArea;
    }

    public String getClientPersonnelId() {
        return clientPersonnelId;
    }

    public String getClientPersonnelName() {
        return clientPersonnelName;
    }

    public String getComDepartmentId() {
        return comDepartmentId;
    }

    public String getComDepartmentName() {
        return comDepartmentName;
    }

    public String getComPersonnelId() {
        return comPersonnelId;
    }

    public String getComPersonnelName() {
        return comPersonnelName;
    }

    public String getFreightComName() {
        return freightComName;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public String getMaybeIncomeDate() {
        return maybeIncomeDate;
    }

    public String getOnLinePaymentModeName() {
        return onLinePaymentModeName;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public String getRadiateArea() {
        return radiateArea;
    }

    public String getRadiateAreaId() {
        return radiateAreaId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSellSettlementWayName() {
        return sellSettlementWayName;
    }

    public String getSendModeName() {
        return sendModeName;
    }

    public String getSendPlace() {
        return sendPlace;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getUrgentSign() {
        return urgentSign;
    }

    public String getFromApp() {
        return fromApp;
    }

    public String getBuildType() {
        return buildType;
    }

    public String getAutoMoveSign() {
        return autoMoveSign;
    }

    public String getAutoPriceSign() {
        return autoPriceSign;
    }

    public String getZhongCeOrderSn() {
        return zhongCeOrderSn;
    }

    public List<com.solrinix.app.motorcade.bean.ImageBean> getImgArray() {
        return imgArray;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * One order line: goods and batch, warehouse, storage and outgoing mode with their names,
     * quantities, prices, discounts and charges, plus x_ and old_ prefixed fields beside the plain
     * ones. Every setter assigns directly without checks, so any text, null included, is accepted,
     * and keeping prices, quantities and totals consistent is left to the caller.
     */
    public static class DetailsBean implements Serializable {
        private String id;
        private String goodsId;
        private String goodsName;
        private String goodsBatchId;
        private String goodsBatchName;
        private String goodsBatchSort;
        private String comWarehouseId;
        private String comWarehouseName;
        private String comStorageId;
        private String comStorageName;
        private String outStoreModeId;
        private String outStoreModeName;
        /**
         * num, remainNum and canUseNum are all text, so comparing remainNum with num needs both
         * parsed; as strings, "9" compares greater than "12".
         */
        private String num;
        private String remainNum;
        private String canUseNum;
        /**
         * The money values from price through innertubeMatCharge are Strings. Nothing here keeps
         * total in step with price, discount or favourable, so a setter call changes only its own
         * field; for example, setPrice alone leaves total as it was.
         */
        private String price;
        private String settingPrice;
        private String discount;
        private String money;
        private String favourable;
        private String favourableOne;
        private String favourablePrice;
        private String favourableCount;
        private String couponsMoney;
        private String total;
        private String abrasionCharge;
        private String balanceCharge;
        private String innertubeMatCharge;
        /**
         * isNewAddFlag, readOnlySign and usePolicySign are text flags like the header signs and
         * need the same null care when compared.
         */
        private String isNewAddFlag;
        private String readOnlySign;
        private String usePolicySign;
        /**
         * The x_ fields hold their own values beside price and favourableOne; this class never
         * copies between them.
         */
        private String x_favourableOne;
        private String x_lowestprice;
        private String x_pfj;
        private String x_price;
        private String x_priceFlag;
        /**
         * The old_ fields sit beside current fields with matching base names, such as old_price
         * with price and old_total with total; the class never fills them itself, so they hold
         * only what was loaded or set.
         */
        private String old_discount;
        private String old_favourable;
        private String old_favourablePrice;
        private String old_money;
        private String old_price;
        private String old_setFavourableOne;
        private String old_total;
        /**
         * indexNum and cancelCheck are primitives, so they are 0 and false, never null, when the
         * filled data leaves them out.
         */
        private int indexNum;
        private boolean cancelCheck;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsBatchId() {
            return goodsBatchId;
        }

        public void setGoodsBatchId(String goodsBatchId) {
            this.goodsBatchId = goodsBatchId;
        }

        public String getGoodsBatchName() {
            return goodsBatchName;
        }

        public void setGoodsBatchName(String goodsBatchName) {
            this.goodsBatchName = goodsBatchName;
        }

        public String getGoodsBatchSort() {
            return goodsBatchSort;
        }

        public void setGoodsBatchSort(String goodsBatchSort) {
            this.goodsBatchSort = goodsBatchSort;
        }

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

        public String getComStorageId() {
            return comStorageId;
        }

        public void setComStorageId(String comStorageId) {
            this.comStorageId = comStorageId;
        }

        public String getComStorageName() {
            return comStorageName;
        }

        public void setComStorageName(String comStorageName) {
            this.comStorageName = comStorageName;
        }

        public String getOutStoreModeId() {
            return outStoreModeId;
        }

        public void setOutStoreModeId(String outStoreModeId) {
            this.outStoreModeId = outStoreModeId;
        }

        public String getOutStoreModeName() {
            return outStoreModeName;
        }

        public void setOutStoreModeName(String outStoreModeName) {
            this.outStoreModeName = outStoreModeName;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getRemainNum() {
            return remainNum;
        }

        public void setRemainNum(String remainNum) {
            this.remainNum = remainNum;
        }

        public String getCanUseNum() {
            return canUseNum;
        }

        public void setCanUseNum(String canUseNum) {
            this.canUseNum = canUseNum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSettingPrice() {
            return settingPrice;
        }

        public void setSettingPrice(String settingPrice) {
            this.settingPrice = settingPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getFavourable() {
            return favourable;
        }

        public void setFavourable(String favourable) {
            this.favourable = favourable;
        }

        public String getFavourableOne() {
            return favourableOne;
        }

        public void setFavourableOne(String favourableOne) {
            this.favourableOne = favourableOne;
        }

        public String getFavourablePrice() {
            return favourablePrice;
        }

        public void setFavourablePrice(String favourablePrice) {
            this.favourablePrice = favourablePrice;
        }

        public String getFavourableCount() {
            return favourableCount;
        }

        public void setFavourableCount(String favourableCount) {
            this.favourableCount = favourableCount;
        }

        public String getCouponsMoney() {
            return couponsMoney;
        }

        public void setCouponsMoney(String couponsMoney) {
            this.couponsMoney = couponsMoney;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getAbrasionCharge() {
            return abrasionCharge;
        }

        public void setAbrasionCharge(String abrasionCharge) {
            this.abrasionCharge = abrasionCharge;
        }

        public String getBalanceCharge() {
            return balanceCharge;
        }

        public void setBalanceCharge(String balanceCharge) {
            this.balanceCharge = balanceCharge;
        }

        public String getInnertubeMatCharge() {
            return innertubeMatCharge;
        }

        public void setInnertubeMatCharge(String innertubeMatCharge) {
            this.innertubeMatCharge = innertubeMatCharge;
        }

        public String getIsNewAddFlag() {
            return isNewAddFlag;
        }

        public void setIsNewAddFlag(String isNewAddFlag) {
            this.isNewAddFlag = isNewAddFlag;
        }

        public String getReadOnlySign() {
            return readOnlySign;
        }

        public void setReadOnlySign(String readOnlySign) {
            this.readOnlySign = readOnlySign;
        }

        public String getUsePolicySign() {
            return usePolicySign;
        }

        public void setUsePolicySign(String usePolicySign) {
            this.usePolicySign = usePolicySign;
        }

        public String getX_favourableOne() {
            return x_favourableOne;
        }

        public void setX_favourableOne(String x_favourableOne) {
            this.x_favourableOne = x_favourableOne;
        }

        public String getX_lowestprice() {
            return x_lowestprice;
        }

        public void setX_lowestprice(String x_lowestprice) {
            this.x_lowestprice = x_lowestprice;
        }

        public String getX_pfj() {
            return x_pfj;
        }

        public void setX_pfj(String x_pfj) {
            this.x_pfj = x_pfj;
        }

        public String getX_price() {
            return x_price;
        }

        public void setX_price(String x_price) {
            this.x_price = x_price;
        }

        public String getX_priceFlag() {
            return x_priceFlag;
        }

        public void setX_priceFlag(String x_priceFlag) {
            this.x_priceFlag = x_priceFlag;
        }

        public String getOld_discount() {
            return old_discount;
        }

        public void setOld_discount(String old_discount) {
            this.old_discount = old_discount;
        }

        public String getOld_favourable() {
            return old_favourable;
        }

        public void setOld_favourable(String old_favourable) {
            this.old_favourable = old_favourable;
        }

        public String getOld_favourablePrice() {
            return old_favourablePrice;
        }

        public void setOld_favourablePrice(String old_favourablePrice) {
            this.old_favourablePrice = old_favourablePrice;
        }

        public String getOld_money() {
            return old_money;
        }

        public void setOld_money(String old_money) {
            this.old_money = old_money;
        }

        public String getOld_price() {
            return old_price;
        }

        public void setOld_price(String old_price) {
            this.old_price = old_price;
        }

        public String getOld_setFavourableOne() {
            return old_setFavourableOne;
        }

        public void setOld_setFavourableOne(String old_setFavourableOne) {
            this.old_setFavourableOne = old_setFavourableOne;
        }

        public String getOld_total() {
            return old_total;
        }

        public void setOld_total(String old_total) {
            this.old_total = old_total;
        }

        public int getIndexNum() {
            return indexNum;
        }

        /**
         * Stores any int, negative included; no range is enforced here.
         */
        public void setIndexNum(int indexNum) {
            this.indexNum = indexNum;
        }

        public boolean isCancelCheck() {
            return cancelCheck;
        }

        /**
         * Records the flag on this line only; nothing else in the object changes.
         */
        public void setCancelCheck(boolean cancelCheck) {
            this.cancelCheck = cancelCheck;
        }
    }
}
