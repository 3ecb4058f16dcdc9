/*
 * Holds one left message and the reply to it, split into leave fields and back fields, plus
 * company and client names. Only getters are declared here, so a filled instance cannot be changed
 * through this class.
 */
package com.solrinix.app.bean;

/** One left message and its reply: who wrote it when, and whether this user may still reply. */
public class MessageOperateBean extends BaseBean {
    private String comName;
    private String clientName;
    private String leaveOperator;
    private String leaveDate;
    private String leaveContent;
    private String backOperator;
    private String backDate;
    private String backContent;
    private String backSignForLeave;
    /**
     * The getter is getIsCanBack, not isIsCanBack; the value is false when never filled.
     */
    private boolean isCanBack;

    public String getComName() { return comName; }

    public String getClientName() { return clientName; }

    public String getLeaveOperator() { return leaveOperator; }

    public String getLeaveDate() { return leaveDate; }

    public String getLeaveContent() { return leaveContent; }

    public String getBackOperator() { return backOperator; }

    public String getBackDate() { return backDate; }

    public String getBackContent() { return backContent; }

    public String getBackSignForLeave() { return backSignForLeave; }

    public boolean getIsCanBack() { return isCanBack; }
}
