/*
 * Holds one sale-order header as plain string fields, plus a list of ResultBean line rows, each
 * row also all strings with getters and setters. The class does no parsing or checking:
 * numeric-looking values such as sumTotal or sumNum stay strings, and any conversion happens
 * wherever they are read.
 */
package com.solrinix.app.saleorder;

import java.util.List;

public class SaleOuderAddBean {

    private String clientName;
    private String baseId;
    private String sellSettlementWayName;
    private String state;
    private String sumMaoLi;
    private String message;
    private String sumCostTotal;
    private String freightComName;
    private String sumTotal;
    private String invoiceTypeName;
    private String clientPersonnelName;
    private String sendModeName;
    private String comDepartmentName;
    private String comName;
    private String clientTel;
    private String clientAddress;
    private String id;
    private String checkSign;
    private String dates;
    private String freightComId;
    private String finishSign;
    private String sellSettlementWayId;
    private String sumNum;
    /**
     * The line rows of the order. Nothing here sets a default, so the list is null until setResult
     * is called or a value is filled in.
     */
    private List<ResultBean> result;
    private String baseName;
    private String invoiceTypeId;
    private String comDepartmentId;
    private String comPersonnelId;
    private String remark;
    private String clientPersonnelId;
    private String clientId;
    private String number;
    private String comId;
    private String sendModeId;
    private String summary;
    private String radiateArea;
    private String radiateAreaId;
    private String comPersonnelName;

    public String getSumCostTotal() {
        return sumCostTotal;
    }

    public void setSumCostTotal(String sumCostTotal) {
        this.sumCostTotal = sumCostTotal;
    }

    public String getSumMaoLi() {
        return sumMaoLi;
    }

    public void setSumMaoLi(String sumMaoLi) {
        this.sumMaoLi = sumMaoLi;
    }

    public String getRadiateAreaId() {
        return radiateAreaId;
    }

    public void setRadiateAreaId(String radiateAreaId) {
        this.radiateAreaId = radiateAreaId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getRadiateArea() {
        return radiateArea;
    }

    public void setRadiateArea(String radiateArea) {
        this.radiateArea = radiateArea;
    }

    public String getSumNum() {
        return sumNum;
    }

    public void setSumNum(String sumNum) {
        this.sumNum = sumNum;
    }

    public String getSumTotal() {
        return sumTotal;
    }

    public void setSumTotal(String sumTotal) {
        this.sumTotal = sumTotal;
    }

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getInvoiceTypeId() {
        return invoiceTypeId;
    }

    public void setInvoiceTypeId(String invoiceTypeId) {
        this.invoiceTypeId = invoiceTypeId;
    }

    public String getComDepartmentId() {
        return comDepartmentId;
    }

    public void setComDepartmentId(String comDepartmentId) {
        this.comDepartmentId = comDepartmentId;
    }

    public String getComPersonnelId() {
        return comPersonnelId;
    }

    public void setComPersonnelId(String comPersonnelId) {
        this.comPersonnelId = comPersonnelId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getClientPersonnelId() {
        return clientPersonnelId;
    }

    public void setClientPersonnelId(String clientPersonnelId) {
        this.clientPersonnelId = clientPersonnelId;
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public void setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
    }

    public String getSendModeName() {
        return sendModeName;
    }

    public void setSendModeName(String sendModeName) {
        this.sendModeName = sendModeName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getClientTel() {
        return clientTel;
    }

    public void setClientTel(String clientTel) {
        this.clientTel = clientTel;
    }

    public String getFinishSign() {
        return finishSign;
    }

    public void setFinishSign(String finishSign) {
        this.finishSign = finishSign;
    }

    public String getClientPersonnelName() {
        return clientPersonnelName;
    }

    public void setClientPersonnelName(String clientPersonnelName) {
        this.clientPersonnelName = clientPersonnelName;
    }

    public String getSendModeId() {
        return sendModeId;
    }

    public void setSendModeId(String sendModeId) {
        this.sendModeId = sendModeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getFreightComId() {
        return freightComId;
    }

    public void setFreightComId(String freightComId) {
        this.freightComId = freightComId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSellSettlementWayId() {
        return sellSettlementWayId;
    }

    public void setSellSettlementWayId(String sellSettlementWayId) {
        this.sellSettlementWayId = sellSettlementWayId;
    }

    public String getComDepartmentName() {
        return comDepartmentName;
    }

    public void setComDepartmentName(String comDepartmentName) {
        this.comDepartmentName = comDepartmentName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getFreightComName() {
        return freightComName;
    }

    public void setFreightComName(String freightComName) {
        this.freightComName = freightComName;
    }

    public String getCheckSign() {
        return checkSign;
    }

    public void setCheckSign(String checkSign) {
        this.checkSign = checkSign;
    }

    public String getComPersonnelName() {
        return comPersonnelName;
    }

    public void setComPersonnelName(String comPersonnelName) {
        this.comPersonnelName = comPersonnelName;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getSellSettlementWayName() {
        return sellSettlementWayName;
    }

    public void setSellSettlementWayName(String sellSettlementWayName) {
        this.sellSettlementWayName = sellSettlementWayName;
    }

    /**
     * Returns the stored list reference itself. Changes made through it change this bean's rows.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the given reference without copying. Later changes to the caller's list show up here.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so a row can be created without an enclosing SaleOuderAddBean instance.
     */
    public static class ResultBean {

        private String num;
        private String sellCostPrice;
        private String favourablePrice;
        private String sellCostTotal;
        private String maoli;
        private String comWarehouseName;
        private String goodsId;
        private String total;
        private String totalPrice;
        private String comStorageId;
        private String comStorageName;
        private String isStoreSign;
        private String goodsName;
        private String goodsBatchId;
        private String giftSign;
        private String comWarehouseId;
        private String goodsBatchName;
        private String outStoreModeId;
        private String outStoreModeName;
        /**
         * detailId is a plain string field like the others. A row's number, price and total fields
         * are likewise strings.
         */
        private String detailId;

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getGiftSign() {
            return giftSign;
        }

        public void setGiftSign(String giftSign) {
            this.giftSign = giftSign;
        }


        public String getSellCostPrice() {
            return sellCostPrice;
        }

        public void setSellCostPrice(String sellCostPrice) {
            this.sellCostPrice = sellCostPrice;
        }

        public String getSellCostTotal() {
            return sellCostTotal;
        }

        public void setSellCostTotal(String sellCostTotal) {
            this.sellCostTotal = sellCostTotal;
        }

        public String getMaoli() {
            return maoli;
        }

        public void setMaoli(String maoli) {
            this.maoli = maoli;
        }

        public String getIsStoreSign() {
            return isStoreSign;
        }

        public void setIsStoreSign(String isStoreSign) {
            this.isStoreSign = isStoreSign;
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

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getComStorageId() {
            return comStorageId;
        }

        public void setComStorageId(String comStorageId) {
            this.comStorageId = comStorageId;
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

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
