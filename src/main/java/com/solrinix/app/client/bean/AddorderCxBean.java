/*
 * Holds data for one promotion on an order: cla, a price, a gift (id, name, count, unit, image
 * source and points sent), delivery-mode and settlement-way id/name pairs, a title, points, and
 * string flags for showing the settlement, paying with points and blocking coupons. Every field is
 * a String with a plain getter and setter, so numbers and flags stay text, and callers must parse
 * or compare them as strings. Nothing is validated, and any field stays null until it is set.
 */
package com.solrinix.app.client.bean;

import com.solrinix.app.bean.BaseBean;

public class AddorderCxBean extends BaseBean {

    private String cla;
    private String price;
    private String giftName;
    /**
     * Held as text. A caller that adds or multiplies it must parse it and handle null or
     * non-numeric values.
     */
    private String giftNum;
    /**
     * Id and name are set separately, and nothing keeps each pair matching. The settlement-way
     * pair below works the same way.
     */
    private String sendModeId;
    private String sendModeName;
    private String sellSettlementWayId;
    private String sellSettlementWayName;
    /**
     * A String flag, not a boolean, so callers must test it by string comparison and treat null as
     * unset. The same holds for isUseIntegralPaySign and cannotUseCouponsSign.
     */
    private String isShowSettlement;

    private String title;

    private String isUseIntegralPaySign;

    /**
     * Points as text, separate from sendPoints. Neither is computed from the other.
     */
    private String points;

    private String cannotUseCouponsSign;

    /**
     * A stored image source string. The bean does not check it or load anything from it.
     */
    private String giftNewImgSrc;

    private String giftId;

    private String sendPoints;

    /**
     * Unit text for the gift, kept apart from giftNum so the count and its unit are each set on
     * their own.
     */
    private String giftUnit;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getSendPoints() {
        return sendPoints;
    }

    public void setSendPoints(String sendPoints) {
        this.sendPoints = sendPoints;
    }

    public String getGiftNewImgSrc() {
        return giftNewImgSrc;
    }

    public void setGiftNewImgSrc(String giftNewImgSrc) {
        this.giftNewImgSrc = giftNewImgSrc;
    }

    public String getGiftUnit() {
        return giftUnit;
    }

    public void setGiftUnit(String giftUnit) {
        this.giftUnit = giftUnit;
    }

    public String getCannotUseCouponsSign() {
        return cannotUseCouponsSign;
    }

    public void setCannotUseCouponsSign(String cannotUseCouponsSign) {
        this.cannotUseCouponsSign = cannotUseCouponsSign;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getIsUseIntegralPaySign() {
        return isUseIntegralPaySign;
    }

    public void setIsUseIntegralPaySign(String isUseIntegralPaySign) {
        this.isUseIntegralPaySign = isUseIntegralPaySign;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCla() {
        return cla;
    }

    public void setCla(String cla) {
        this.cla = cla;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getSendModeId() {
        return sendModeId;
    }

    public void setSendModeId(String sendModeId) {
        this.sendModeId = sendModeId;
    }

    public String getSendModeName() {
        return sendModeName;
    }

    public void setSendModeName(String sendModeName) {
        this.sendModeName = sendModeName;
    }

    public String getSellSettlementWayId() {
        return sellSettlementWayId;
    }

    public void setSellSettlementWayId(String sellSettlementWayId) {
        this.sellSettlementWayId = sellSettlementWayId;
    }

    public String getSellSettlementWayName() {
        return sellSettlementWayName;
    }

    public void setSellSettlementWayName(String sellSettlementWayName) {
        this.sellSettlementWayName = sellSettlementWayName;
    }

    public String getIsShowSettlement() {
        return isShowSettlement;
    }

    public void setIsShowSettlement(String isShowSettlement) {
        this.isShowSettlement = isShowSettlement;
    }
}
