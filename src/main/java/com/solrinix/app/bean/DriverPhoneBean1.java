package com.solrinix.app.bean;

/**
 * A logistics company's arrival phone and the freight of each detail row; loseRule is true when
 * its freight rules are incomplete.
 */
public class DriverPhoneBean1 extends findFreightMoneyBean {
    private String state;
    private String freightComDestTel;
    private boolean loseRule;

    public String getState() { return state; }

    public String getFreightComDestTel() { return freightComDestTel; }

    public boolean isLoseRule() { return loseRule; }
}
