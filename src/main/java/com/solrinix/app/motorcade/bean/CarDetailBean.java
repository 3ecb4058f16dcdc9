/*
 * Holds the searchOne reply for one construction order: header fields as strings, the wheels
 * grouped by axle, and the new tire goods. ConstructionDetailActivity gets it from
 * ParseUtils.parseJson, checks state, then copies the strings to views and the lists into its
 * adapters. ChakrasBean also carries two flags, save and select, that the screen sets itself after
 * parsing to colour the wheels; Image marks whether a photo is a local file or a saved server
 * path.
 */
package com.solrinix.app.motorcade.bean;

import java.util.List;

public class CarDetailBean {
    /**
     * Reply status; only "1" is treated as success by the detail screen.
     */
    private String state;
    /**
     * Outer list is the axles in display order, inner list the wheels of one axle;
     * SelectWheelAdapter draws at most four wheels per axle.
     */
    private List<List<CarDetailBean.ChakrasBean>> chakras;
    /**
     * Text shown to the user when state is not "1".
     */
    private String message;
    private String clientCarNum;
    private String registrationMark;
    /**
     * Goods listed under the new tires section, read only.
     */
    private List<CarDetailBean.GoodsBean> goods;
    private String dates;
    private String number;
    private String clientName;
    private String managementComName;
    private String driverName;
    private String mobilTel;
    /**
     * Both mileages are kept as text and shown unchanged; nothing here parses them.
     */
    private String lastRunMileage;
    private String runMileage;
    private String remark;
    /**
     * "1" shows as 购买 and "2" as 租赁; any other value shows nothing.
     */
    private String installType;
    private String clientId;
    private String clientCarId;
    private String managementComId;
    private String driverMobilTel;

    public String getState() {
        return state;
    }

    public List<List<CarDetailBean.ChakrasBean>> getChakras() {
        return chakras;
    }

    public String getMessage() {
        return message;
    }

    public String getClientCarNum() {
        return clientCarNum;
    }

    public String getRegistrationMark() {
        return registrationMark;
    }

    public List<CarDetailBean.GoodsBean> getGoods() {
        return goods;
    }

    public String getDates() {
        return dates;
    }

    public String getNumber() {
        return number;
    }

    public String getClientName() {
        return clientName;
    }

    public String getManagementComName() {
        return managementComName;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getMobilTel() {
        return mobilTel;
    }

    public String getLastRunMileage() {
        return lastRunMileage;
    }

    public String getRunMileage() {
        return runMileage;
    }

    public String getRemark() {
        return remark;
    }

    public String getInstallType() {
        return installType;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientCarId() {
        return clientCarId;
    }

    public String getManagementComId() {
        return managementComId;
    }

    public String getDriverMobilTel() {
        return driverMobilTel;
    }

    /**
     * One wheel position. Fields from the reply describe its tire and service; save and select are
     * set by the screen after parsing.
     */
    public static class ChakrasBean {
        private String goodsName;
        /**
         * True when id is non-empty, set on each load; a saved wheel that is not selected is drawn
         * green.
         */
        private boolean save;
        private String carTeamServiceTypeIds;
        private String carTeamServiceTypeNames;
        /**
         * True only for the wheel last tapped; showWheel clears it on every other wheel.
         */
        private boolean select;
        /**
         * Empty or null hides the scrap reason row.
         */
        private String scrapReason;
        /**
         * Photos of the wheel; may be null, which the screen treats as no photos.
         */
        private List<Image> sqImgSrc;
        private String chakraChangeReasonId;
        private String chakraChangeReasonName;
        /**
         * A non-empty id is what marks the wheel as saved.
         */
        private String id;
        private String clientCarChakraId;
        private String chakraRealRunMileage;

        public String getGoodsName() {
            return goodsName;
        }

        public boolean isSave() {
            return save;
        }

        public void setSave(boolean save) {
            this.save = save;
        }

        public String getCarTeamServiceTypeIds() {
            return carTeamServiceTypeIds;
        }

        public void setCarTeamServiceTypeIds(String carTeamServiceTypeIds) {
            this.carTeamServiceTypeIds = carTeamServiceTypeIds;
        }

        public void setCarTeamServiceTypeNames(String carTeamServiceTypeNames) {
            this.carTeamServiceTypeNames = carTeamServiceTypeNames;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getScrapReason() {
            return scrapReason;
        }

        public void setScrapReason(String scrapReason) {
            this.scrapReason = scrapReason;
        }

        public List<Image> getSqImgSrc() {
            return sqImgSrc;
        }

        public void setSqImgSrc(List<Image> sqImgSrc) {
            this.sqImgSrc = sqImgSrc;
        }

        public String getChakraChangeReasonId() {
            return chakraChangeReasonId;
        }

        public void setChakraChangeReasonId(String chakraChangeReasonId) {
            this.chakraChangeReasonId = chakraChangeReasonId;
        }

        public String getChakraChangeReasonName() {
            return chakraChangeReasonName;
        }

        public void setChakraChangeReasonName(String chakraChangeReasonName) {
            this.chakraChangeReasonName = chakraChangeReasonName;
        }

        public String getId() {
            return id;
        }

        public String getClientCarChakraId() {
            return clientCarChakraId;
        }

        public String getChakraRealRunMileage() {
            return chakraRealRunMileage;
        }

        public void setChakraRealRunMileage(String chakraRealRunMileage) {
            this.chakraRealRunMileage = chakraRealRunMileage;
        }
    }

    /**
     * One new tire line of the order; the read only list shows goodsName, comWarehouseName and
     * num.
     */
    public static class GoodsBean {
        private String comId;
        private String comName;
        private String comStorageId;
        private String comStorageName;
        private String comWarehouseId;
        private String comWarehouseName;
        private String goodsBatchId;
        private String goodsBatchName;
        private String goodsId;
        private String goodsName;
        /**
         * Quantity as text, shown in the use cell.
         */
        private String num;
        private String typeName;

        public String getComId() {
            return comId;
        }

        public String getComName() {
            return comName;
        }

        public String getComStorageId() {
            return comStorageId;
        }

        public String getComStorageName() {
            return comStorageName;
        }

        public String getComWarehouseId() {
            return comWarehouseId;
        }

        public String getComWarehouseName() {
            return comWarehouseName;
        }

        public String getGoodsBatchId() {
            return goodsBatchId;
        }

        public String getGoodsBatchName() {
            return goodsBatchName;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getNum() {
            return num;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    /**
     * One photo reference in a wheel's photo grid.
     */
    public static class Image {
        private String imgId;
        /**
         * A file path when local, otherwise a server path appended directly to base_url.
         */
        private String imgUrl;
        /**
         * Picks which of the two ways UploadImageAdapter2 loads imgUrl.
         */
        private boolean local;

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public boolean isLocal() {
            return local;
        }

        public void setLocal(boolean local) {
            this.local = local;
        }
    }
}
