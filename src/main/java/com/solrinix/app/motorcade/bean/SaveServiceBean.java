/*
 * Collects the values of one service record to be sent out. It holds header fields such as ids,
 * mobile number, date, mileage, driver name and install type, plus a list of chakras entries and a
 * list of goods lines. The header and GoodsBean expose setters only, so a caller fills the object
 * step by step, and the data is read from the fields directly rather than through getters here.
 * Every value, mileage and quantity included, is a String.
 */
package com.solrinix.app.motorcade.bean;

import java.util.List;

public class SaveServiceBean {
    private String id;
    private String mobilTel;
    private String remark;
    private String dates;
    private String comId;
    private String runMileage;
    private String managementComId;
    private String clientCarId;
    private String driverName;
    private String installType;
    private String clientId;
    /**
     * Both lists are stored as the references passed in, so adding to the caller's list after
     * setChakras or setGoods still changes what this object holds; a null argument is kept as
     * null.
     */
    private List<ChakrasBean> chakras;
    private List<GoodsBean> goods;

    public void setId(String id) {
        this.id = id;
    }

    public void setMobilTel(String mobilTel) {
        this.mobilTel = mobilTel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public void setRunMileage(String runMileage) {
        this.runMileage = runMileage;
    }

    public void setManagementComId(String managementComId) {
        this.managementComId = managementComId;
    }

    public void setClientCarId(String clientCarId) {
        this.clientCarId = clientCarId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setInstallType(String installType) {
        this.installType = installType;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setChakras(List<ChakrasBean> chakras) {
        this.chakras = chakras;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * One chakras entry: a scrap reason, a service type id string, a client car chakra id, a
     * change reason id and image fields; every member is a String and starts as null.
     */
    public static class ChakrasBean {
        private String scrapReason;
        private String carTeamServiceTypeIds;
        private String clientCarChakraId;
        private String chakraChangeReasonId;
        private String sqImgSrc;
        private String imgId;

        public String getScrapReason() {
            return scrapReason;
        }

        public void setScrapReason(String scrapReason) {
            this.scrapReason = scrapReason;
        }

        public String getCarTeamServiceTypeIds() {
            return carTeamServiceTypeIds;
        }

        public void setCarTeamServiceTypeIds(String carTeamServiceTypeIds) {
            this.carTeamServiceTypeIds = carTeamServiceTypeIds;
        }

        public String getClientCarChakraId() {
            return clientCarChakraId;
        }

        public void setClientCarChakraId(String clientCarChakraId) {
            this.clientCarChakraId = clientCarChakraId;
        }

        public String getChakraChangeReasonId() {
            return chakraChangeReasonId;
        }

        public void setChakraChangeReasonId(String chakraChangeReasonId) {
            this.chakraChangeReasonId = chakraChangeReasonId;
        }

        public String getSqImgSrc() {
            return sqImgSrc;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }
    }

    /**
     * One goods line: goods id, quantity as text in num, batch id, and company, storage and
     * warehouse ids.
     */
    public static class GoodsBean {
        private String goodsId;
        private String num;
        private String goodsBatchId;
        private String comId;
        private String comStorageId;
        private String comWarehouseId;

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setGoodsBatchId(String goodsBatchId) {
            this.goodsBatchId = goodsBatchId;
        }

        public void setComId(String comId) {
            this.comId = comId;
        }

        public void setComStorageId(String comStorageId) {
            this.comStorageId = comStorageId;
        }

        public void setComWarehouseId(String comWarehouseId) {
            this.comWarehouseId = comWarehouseId;
        }
    }
}
