/*
 * Carries one reply about a card: its cardId, cardLeaveIntegral, maxIntegral, maxIntegralMoney and
 * usedIntegralRule, beside the reply's message and state. Every field is a String, the amounts
 * included, and the plain get and set methods do no checks. Any number parsing is left to the
 * caller, and a field the reply lacks reads back as null.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class UserIntegralBean {
    private String cardId;
    private String cardLeaveIntegral;
    private String maxIntegral;
    private String maxIntegralMoney;
    private String message;
    private String state;
    private String usedIntegralRule;
    public String getCardId() { return cardId; }
    public void setCardId(String cardId) { this.cardId = cardId; }
    public String getCardLeaveIntegral() { return cardLeaveIntegral; }
    public void setCardLeaveIntegral(String cardLeaveIntegral) { this.cardLeaveIntegral = cardLeaveIntegral; }
    public String getMaxIntegral() { return maxIntegral; }
    public void setMaxIntegral(String maxIntegral) { this.maxIntegral = maxIntegral; }
    public String getMaxIntegralMoney() { return maxIntegralMoney; }
    public void setMaxIntegralMoney(String maxIntegralMoney) { this.maxIntegralMoney = maxIntegralMoney; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getUsedIntegralRule() { return usedIntegralRule; }
    public void setUsedIntegralRule(String usedIntegralRule) { this.usedIntegralRule = usedIntegralRule; }
}
