/*
 * Flat record of ten Strings that puts the result fields state and message side by side with
 * client, company and sign fields, all null until set.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class UserCreditBean {
    /**
     * canPassSign and debtSign are Strings rather than booleans, so callers compare text values
     * and must handle null when a field was never set.
     */
    private String canPassSign;
    private String clientDuiZhangCycleDetailId;
    private String clientId;
    private String clientName;
    private String comId;
    private String comName;
    private String debtSign;
    private String message;
    /**
     * otherStoreInfo is raw text; this class does not split or parse it.
     */
    private String otherStoreInfo;
    private String state;
    public String getCanPassSign() { return canPassSign; }
    public void setCanPassSign(String canPassSign) { this.canPassSign = canPassSign; }
    public String getClientDuiZhangCycleDetailId() { return clientDuiZhangCycleDetailId; }
    public void setClientDuiZhangCycleDetailId(String clientDuiZhangCycleDetailId) { this.clientDuiZhangCycleDetailId = clientDuiZhangCycleDetailId; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public String getClientName() { return clientName; }
    public void setClientName(String clientName) { this.clientName = clientName; }
    public String getComId() { return comId; }
    public void setComId(String comId) { this.comId = comId; }
    public String getComName() { return comName; }
    public void setComName(String comName) { this.comName = comName; }
    public String getDebtSign() { return debtSign; }
    public void setDebtSign(String debtSign) { this.debtSign = debtSign; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getOtherStoreInfo() { return otherStoreInfo; }
    public void setOtherStoreInfo(String otherStoreInfo) { this.otherStoreInfo = otherStoreInfo; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
}
