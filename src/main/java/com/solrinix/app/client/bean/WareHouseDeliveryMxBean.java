/*
 * Carries the full detail of one warehouse delivery as received: company and department, the
 * client's name, address and phone, the send mode, the main, assistant and temporary drivers, the
 * car, the freight company and network, the finished and remaining sums, and the goods rows in
 * detailInfo. The class has only getters and no constructor. Its private fields can therefore be
 * filled only by code that writes fields directly, such as a reflection-based JSON parser.
 */
package com.solrinix.app.client.bean;

import java.util.List;

/**
 * One warehouse delivery's details (ming xi): client, driver, car, logistics and its rows.
 */
public class WareHouseDeliveryMxBean extends MyBaseBean {
    private String id;
    private String comId;
    private String comName;
    private String comDepartmentName;
    private String number;
    private String dates;
    private String clientName;
    private String clientaddress;
    private String clientTel;
    private String remark;
    private String sendMode;
    private String mainDriverId;
    private String driverName;
    private String mainDriverPhone;
    private String assistantDriverName;
    private String comCar;
    private String registrationMark;
    private String tempDriver;
    private String tempDriverPhone;
    private String freightComId;
    private String freightComName;
    private String freightComTel;
    private String freightComNumber;
    private String freightComDestTel;
    private String freightNetworkName;
    /**
     * Kept as a String, like every amount in this bean.
     */
    private String realFreightMoney;
    /**
     * A primitive boolean, so it reads false when never filled; its getter is named getLoseRule
     * rather than isLoseRule.
     */
    private boolean loseRule;
    private String storageManagerIds;
    private String storageManagerNames;
    /**
     * Both sums are Strings, not numbers, so parse them before comparing or adding.
     */
    private String sumFinishNum;
    private String sumRemainNum;
    /**
     * Null when never filled, so check it before iterating the rows.
     */
    private List<DetailInfoBean> detailInfo;

    public String getId() { return id; }

    public String getComId() { return comId; }

    public String getComName() { return comName; }

    public String getComDepartmentName() { return comDepartmentName; }

    public String getNumber() { return number; }

    public String getDates() { return dates; }

    public String getClientName() { return clientName; }

    public String getClientaddress() { return clientaddress; }

    public String getClientTel() { return clientTel; }

    public String getRemark() { return remark; }

    public String getSendMode() { return sendMode; }

    public String getMainDriverId() { return mainDriverId; }

    public String getDriverName() { return driverName; }

    public String getMainDriverPhone() { return mainDriverPhone; }

    public String getAssistantDriverName() { return assistantDriverName; }

    public String getComCar() { return comCar; }

    public String getRegistrationMark() { return registrationMark; }

    public String getTempDriver() { return tempDriver; }

    public String getTempDriverPhone() { return tempDriverPhone; }

    public String getFreightComId() { return freightComId; }

    public String getFreightComName() { return freightComName; }

    public String getFreightComTel() { return freightComTel; }

    public String getFreightComNumber() { return freightComNumber; }

    public String getFreightComDestTel() { return freightComDestTel; }

    public String getFreightNetworkName() { return freightNetworkName; }

    public String getRealFreightMoney() { return realFreightMoney; }

    public boolean getLoseRule() { return loseRule; }

    public String getStorageManagerIds() { return storageManagerIds; }

    public String getStorageManagerNames() { return storageManagerNames; }

    public String getSumFinishNum() { return sumFinishNum; }

    public String getSumRemainNum() { return sumRemainNum; }

    public List<DetailInfoBean> getDetailInfo() { return detailInfo; }

    /**
     * One goods row holding id, goodsName, remainNum and freightMoney, all Strings read through
     * getters only and filled the same way as the outer bean.
     */
    public static class DetailInfoBean {
        private String id;
        private String goodsName;
        private String remainNum;
        private String freightMoney;

        public String getId() { return id; }

        public String getGoodsName() { return goodsName; }

        public String getRemainNum() { return remainNum; }

        public String getFreightMoney() { return freightMoney; }
    }
}
