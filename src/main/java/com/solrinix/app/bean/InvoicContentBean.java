/*
 * Holds invoice-content settings: cla, isShowSettlement, a settlement way and a send mode as id
 * and name pairs, sendPoints, title, and an int state with message. Every field has both a getter
 * and a setter, so a screen can fill the object field by field and read it back. The class
 * implements neither Serializable nor Parcelable.
 */
package com.solrinix.app.bean;

import java.util.List;

public class InvoicContentBean {
    private String cla;
    private String isShowSettlement;
    private String message;
    /**
     * Each choice is stored as an id plus a display name; set both together so that the id sent
     * and the name shown stay the same choice.
     */
    private String sellSettlementWayId;
    private String sellSettlementWayName;
    private String sendModeId;
    private String sendModeName;
    private String sendPoints;
    /**
     * state is an int here, unlike the string states in most beans, so it reads 0 when never set.
     */
    private int state;
    private String title;
    public String getCla() { return cla; }
    public void setCla(String cla) { this.cla = cla; }
    public String getIsShowSettlement() { return isShowSettlement; }
    public void setIsShowSettlement(String isShowSettlement) { this.isShowSettlement = isShowSettlement; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getSellSettlementWayId() { return sellSettlementWayId; }
    public void setSellSettlementWayId(String sellSettlementWayId) { this.sellSettlementWayId = sellSettlementWayId; }
    public String getSellSettlementWayName() { return sellSettlementWayName; }
    public void setSellSettlementWayName(String sellSettlementWayName) { this.sellSettlementWayName = sellSettlementWayName; }
    public String getSendModeId() { return sendModeId; }
    public void setSendModeId(String sendModeId) { this.sendModeId = sendModeId; }
    public String getSendModeName() { return sendModeName; }
    public void setSendModeName(String sendModeName) { this.sendModeName = sendModeName; }
    public String getSendPoints() { return sendPoints; }
    public void setSendPoints(String sendPoints) { this.sendPoints = sendPoints; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
