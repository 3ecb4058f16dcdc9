/*
 * Holds a flat report of figures for stock in, payments, stock out, income, balances, profit,
 * stock at month begin and now, and a few more, with an int state and a message. Only getters
 * exist, so the fields are filled outside these methods, and every figure except state is a
 * String.
 */
package com.solrinix.app.bean;

public class ReportDetailBean {
    /**
     * state is an int defaulting to 0, while each String figure defaults to null, so a figure that
     * was never set reads null rather than zero.
     */
    private int state;
    private String inStoreNum;
    private String inStoreMoney;
    private String payMoney;
    private String manuBalanceMoney;
    private String oldManuBalanceMoney;
    private String outStoreNum;
    private String outStoreMoney;
    private String incomeMoney;
    private String clientBlanceMoney;
    private String oldClientBalanceMoney;
    private String outStoreCostMoney;
    private String outStoreProfit;
    private String chargeMoney;
    /**
     * The profit fields are returned as stored; nothing here combines outStoreProfit, chargeMoney
     * or oldProfit into retainedProfits.
     */
    private String oldProfit;
    private String retainedProfits;
    /**
     * storeNum4MonthBegin and storeMoney4MonthBegin sit beside storeNum and storeMoney, and no
     * change between them is computed here.
     */
    private String storeNum4MonthBegin;
    private String storeMoney4MonthBegin;
    private String storeNum;
    private String storeMoney;
    /**
     * ySZK, kCXJ and yHCK start lowercase, but their getters are getYSZK, getKCXJ and getYHCK, so
     * field and getter names differ in case.
     */
    private String ySZK4MonthBegin;
    private String ySZK;
    private String kCXJ;
    private String yHCK;
    private String message;

    public int getState() {
        return state;
    }

    public String getInStoreNum() {
        return inStoreNum;
    }

    public String getInStoreMoney() {
        return inStoreMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getManuBalanceMoney() {
        return manuBalanceMoney;
    }

    public String getOldManuBalanceMoney() {
        return oldManuBalanceMoney;
    }

    public String getOutStoreNum() {
        return outStoreNum;
    }

    public String getOutStoreMoney() {
        return outStoreMoney;
    }

    public String getIncomeMoney() {
        return incomeMoney;
    }

    public String getClientBlanceMoney() {
        return clientBlanceMoney;
    }

    public String getOldClientBalanceMoney() {
        return oldClientBalanceMoney;
    }

    public String getOutStoreCostMoney() {
        return outStoreCostMoney;
    }

    public String getOutStoreProfit() {
        return outStoreProfit;
    }

    public String getChargeMoney() {
        return chargeMoney;
    }

    public String getOldProfit() {
        return oldProfit;
    }

    public String getRetainedProfits() {
        return retainedProfits;
    }

    public String getStoreNum4MonthBegin() {
        return storeNum4MonthBegin;
    }

    public String getStoreMoney4MonthBegin() {
        return storeMoney4MonthBegin;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public String getStoreMoney() {
        return storeMoney;
    }

    public String getYSZK4MonthBegin() {
        return ySZK4MonthBegin;
    }

    public String getYSZK() {
        return ySZK;
    }

    public String getKCXJ() {
        return kCXJ;
    }

    public String getYHCK() {
        return yHCK;
    }

    public String getMessage() {
        return message;
    }
}
