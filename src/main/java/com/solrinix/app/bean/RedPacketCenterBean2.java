/*
 * Holds two coupon lists of the same CouponsBean type, centerCoupons and coupons, together with
 * group, new-user and reminder strings and a state. Every field is a String or a list and has both
 * a getter and a setter; nothing is derived or checked.
 */
package com.solrinix.app.bean;

import java.util.List;

public class RedPacketCenterBean2 {
    /**
     * centerCoupons and coupons are stored separately, and nothing here stops the same couponsId
     * from appearing in both.
     */
    private List<RedPacketCenterBean2.CouponsBean> centerCoupons;
    private List<RedPacketCenterBean2.CouponsBean> coupons;
    private String groupId;
    private String newUserCouponsMoney;
    private String newUserSign;
    private String reminder;
    private String state;
    public List<RedPacketCenterBean2.CouponsBean> getCenterCoupons() { return centerCoupons; }
    public void setCenterCoupons(List<RedPacketCenterBean2.CouponsBean> centerCoupons) { this.centerCoupons = centerCoupons; }
    public List<RedPacketCenterBean2.CouponsBean> getCoupons() { return coupons; }
    public void setCoupons(List<RedPacketCenterBean2.CouponsBean> coupons) { this.coupons = coupons; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getNewUserCouponsMoney() { return newUserCouponsMoney; }
    public void setNewUserCouponsMoney(String newUserCouponsMoney) { this.newUserCouponsMoney = newUserCouponsMoney; }
    public String getNewUserSign() { return newUserSign; }
    public void setNewUserSign(String newUserSign) { this.newUserSign = newUserSign; }
    public String getReminder() { return reminder; }
    public void setReminder(String reminder) { this.reminder = reminder; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    public static class CouponsBean {
        /**
         * couponsId is a String here but a long in RedPacketCenterBean.ResultBean, so ids from the
         * two beans must be converted before they are compared.
         */
        private String couponsId;
        private String money;
        private String name;
        public String getCouponsId() { return couponsId; }
        public void setCouponsId(String couponsId) { this.couponsId = couponsId; }
        public String getMoney() { return money; }
        public void setMoney(String money) { this.money = money; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
