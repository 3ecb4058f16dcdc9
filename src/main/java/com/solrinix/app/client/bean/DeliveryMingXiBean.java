/*
 * Holds the detail of one delivery: the reply's state and message, the company, client and car,
 * the people who handle it, the freight company that carries it, and a detailInfo list of the
 * goods sent. Every field except loseRule is a string or that list. Numbers, dates and money
 * therefore arrive as text and must be parsed before use.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class DeliveryMingXiBean {
    /**
     * Names of the people involved: assistantDriverName here, driverName with driverPhone below,
     * and tempDriver with tempDriverPhone held separately, so a display that wants the driver may
     * need to check both pairs.
     */
    private String assistantDriverName;
    private String clientName;
    private String comCarName;
    private String comName;
    /**
     * Dates are kept as one string and no format is enforced here, so parse it before comparing.
     */
    private String dates;
    /**
     * Stays null until set; each DetailInfoBean gives one goods name and its sent quantity as a
     * string.
     */
    private List<DeliveryMingXiBean.DetailInfoBean> detailInfo;
    private String driverName;
    private String driverPhone;
    private String freightComDestTel;
    /**
     * The freightCom fields describe the carrier: a name, a number, a telephone and a destination
     * telephone, all strings.
     */
    private String freightComName;
    private String freightComNumber;
    private String freightComTel;
    private String freightMoneySign;
    private String freightNetwork;
    /**
     * A primitive boolean, so it reads false when never set, while the other fields read null.
     */
    private boolean loseRule;
    private String message;
    /**
     * num and number are two separate fields; this class derives neither from the other.
     */
    private String num;
    private String number;
    /**
     * realFreightMoney holds an amount as text and is set independently of freightMoneySign.
     */
    private String realFreightMoney;
    private String registrationMark;
    private String remark;
    private String state;
    private String storageManagerNames;
    private String tempDriver;
    private String tempDriverPhone;
    public String getAssistantDriverName() { return assistantDriverName; }
    public void setAssistantDriverName(String assistantDriverName) { this.assistantDriverName = assistantDriverName; }
    public String getClientName() { return clientName; }
    public void setClientName(String clientName) { this.clientName = clientName; }
    public String getComCarName() { return comCarName; }
    public void setComCarName(String comCarName) { this.comCarName = comCarName; }
    public String getComName() { return comName; }
    public void setComName(String comName) { this.comName = comName; }
    public String getDates() { return dates; }
    public void setDates(String dates) { this.dates = dates; }
    public List<DeliveryMingXiBean.DetailInfoBean> getDetailInfo() { return detailInfo; }
    public void setDetailInfo(List<DeliveryMingXiBean.DetailInfoBean> detailInfo) { this.detailInfo = detailInfo; }
    public String getDriverName() { return driverName; }
    public void setDriverName(String driverName) { this.driverName = driverName; }
    public String getDriverPhone() { return driverPhone; }
    public void setDriverPhone(String driverPhone) { this.driverPhone = driverPhone; }
    public String getFreightComDestTel() { return freightComDestTel; }
    public void setFreightComDestTel(String freightComDestTel) { this.freightComDestTel = freightComDestTel; }
    public String getFreightComName() { return freightComName; }
    public void setFreightComName(String freightComName) { this.freightComName = freightComName; }
    public String getFreightComNumber() { return freightComNumber; }
    public void setFreightComNumber(String freightComNumber) { this.freightComNumber = freightComNumber; }
    public String getFreightComTel() { return freightComTel; }
    public void setFreightComTel(String freightComTel) { this.freightComTel = freightComTel; }
    public String getFreightMoneySign() { return freightMoneySign; }
    public void setFreightMoneySign(String freightMoneySign) { this.freightMoneySign = freightMoneySign; }
    public String getFreightNetwork() { return freightNetwork; }
    public void setFreightNetwork(String freightNetwork) { this.freightNetwork = freightNetwork; }
    public boolean isLoseRule() { return loseRule; }
    public void setLoseRule(boolean loseRule) { this.loseRule = loseRule; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getNum() { return num; }
    public void setNum(String num) { this.num = num; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getRealFreightMoney() { return realFreightMoney; }
    public void setRealFreightMoney(String realFreightMoney) { this.realFreightMoney = realFreightMoney; }
    public String getRegistrationMark() { return registrationMark; }
    public void setRegistrationMark(String registrationMark) { this.registrationMark = registrationMark; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getStorageManagerNames() { return storageManagerNames; }
    public void setStorageManagerNames(String storageManagerNames) { this.storageManagerNames = storageManagerNames; }
    public String getTempDriver() { return tempDriver; }
    public void setTempDriver(String tempDriver) { this.tempDriver = tempDriver; }
    public String getTempDriverPhone() { return tempDriverPhone; }
    public void setTempDriverPhone(String tempDriverPhone) { this.tempDriverPhone = tempDriverPhone; }

    public static class DetailInfoBean {
        private String goodsName;
        /**
         * sendGoodsNum is a string, so summing the goods sent means parsing each row first.
         */
        private String sendGoodsNum;
        public String getGoodsName() { return goodsName; }
        public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
        public String getSendGoodsNum() { return sendGoodsNum; }
        public void setSendGoodsNum(String sendGoodsNum) { this.sendGoodsNum = sendGoodsNum; }
    }
}
