package com.solrinix.app.bean;

/** Whether the operator is one client (state 1, with its clientId) or sees the client list (2). */
public class ClientDebtLoginBackBean extends BaseBean {
    private String clientId;

    public String getClientId() { return clientId; }
}
