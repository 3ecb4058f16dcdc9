package com.solrinix.app.bean;

/**
 * The reconciliation statement a client login still has to confirm, from the login answer.
 */
public class CwClientDuiZhangDanAffirmBean {
    private String clientDuiZhangCycleDetailId;
    private String clientId;
    private String clientName;
    private String comId;
    private String comName;

    public String getClientDuiZhangCycleDetailId() { return clientDuiZhangCycleDetailId; }

    public String getClientId() { return clientId; }

    public String getClientName() { return clientName; }

    public String getComId() { return comId; }

    public String getComName() { return comName; }
}
