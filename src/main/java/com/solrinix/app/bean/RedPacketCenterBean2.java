package com.solrinix.app.bean;

import java.util.List;

public class RedPacketCenterBean2 {
    private String centerCoupons;
    private List<RedPacketCenterBean2.CouponsBean> coupons;
    private String groupId;
    private String newUserCouponsMoney;
    private String newUserSign;
    private String reminder;
    private String state;
    public String getCenterCoupons() { return centerCoupons; }
    public void setCenterCoupons(String centerCoupons) { this.centerCoupons = centerCoupons; }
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
    }
}
