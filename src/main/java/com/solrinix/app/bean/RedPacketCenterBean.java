/*
 * Holds a state, a message and a list of ResultBean entries, each with a getter and a setter for
 * every field. Most entry fields are strings, but couponsId is a long and couponsState an int, so
 * those two default to 0 where the others default to null.
 */
package com.solrinix.app.bean;

import java.util.List;

public class RedPacketCenterBean {
    private String message;
    /**
     * result is kept by reference and may be null or empty.
     */
    private List<RedPacketCenterBean.ResultBean> result;
    private String state;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<RedPacketCenterBean.ResultBean> getResult() { return result; }
    public void setResult(List<RedPacketCenterBean.ResultBean> result) { this.result = result; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    public static class ResultBean {
        /**
         * canUseMinMoney and money are text, so comparing them needs parsing by the caller.
         */
        private String canUseMinMoney;
        private long couponsId;
        private String couponsName;
        /**
         * couponsState is an int whose values are neither listed nor checked here.
         */
        private int couponsState;
        private String couponsTypeProperty;
        private String money;
        /**
         * receiveStartDates and receiveStopDates are raw strings; no format or order between them
         * is enforced.
         */
        private String receiveStartDates;
        private String receiveStopDates;
        /**
         * sendNum is a String, unlike the numeric couponsId and couponsState.
         */
        private String sendNum;
        public String getCanUseMinMoney() { return canUseMinMoney; }
        public void setCanUseMinMoney(String canUseMinMoney) { this.canUseMinMoney = canUseMinMoney; }
        public long getCouponsId() { return couponsId; }
        public void setCouponsId(long couponsId) { this.couponsId = couponsId; }
        public String getCouponsName() { return couponsName; }
        public void setCouponsName(String couponsName) { this.couponsName = couponsName; }
        public int getCouponsState() { return couponsState; }
        public void setCouponsState(int couponsState) { this.couponsState = couponsState; }
        public String getCouponsTypeProperty() { return couponsTypeProperty; }
        public void setCouponsTypeProperty(String couponsTypeProperty) { this.couponsTypeProperty = couponsTypeProperty; }
        public String getMoney() { return money; }
        public void setMoney(String money) { this.money = money; }
        public String getReceiveStartDates() { return receiveStartDates; }
        public void setReceiveStartDates(String receiveStartDates) { this.receiveStartDates = receiveStartDates; }
        public String getReceiveStopDates() { return receiveStopDates; }
        public void setReceiveStopDates(String receiveStopDates) { this.receiveStopDates = receiveStopDates; }
        public String getSendNum() { return sendNum; }
        public void setSendNum(String sendNum) { this.sendNum = sendNum; }
    }
}
