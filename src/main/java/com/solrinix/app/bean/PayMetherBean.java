/*
 * Models a list of pay choices under a state and a message. The outer bean has getters only. Each
 * ResultBean has setters only for its three money figures, the wallet sign and the check flag. Its
 * other fields have getters only, so no shown method changes them.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * The pay methods that may be chosen.
 */
public class PayMetherBean {
    private String state;
    private String message;
    /**
     * result may be null; nothing here puts an empty list in its place.
     */
    private List<ResultBean> result;

    public String getState() { return state; }

    public String getMessage() { return message; }

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String id;
        private String name;
        private String onLinePaymentModeId;
        private String noLinePaySign;
        private String payJcFile;
        private String payNumber;
        private String remark;
        /**
         * money, allArrearageMoney and sumCurrentUseMoney are strings that can be overwritten per
         * entry, independently of one another.
         */
        private String money;
        private String allArrearageMoney;
        private String sumCurrentUseMoney;
        private String onlineFavourableSignUseWallet;
        /**
         * check is a primitive boolean, so every entry starts false. Nothing here stops several
         * entries from being checked at once.
         */
        private boolean check;

        public String getId() { return id; }

        public String getName() { return name; }

        public String getOnLinePaymentModeId() { return onLinePaymentModeId; }

        public String getNoLinePaySign() { return noLinePaySign; }

        public String getPayJcFile() { return payJcFile; }

        public String getPayNumber() { return payNumber; }

        public String getRemark() { return remark; }

        public String getMoney() { return money; }

        public void setMoney(String money) { this.money = money; }

        public String getAllArrearageMoney() { return allArrearageMoney; }

        public void setAllArrearageMoney(String allArrearageMoney) { this.allArrearageMoney = allArrearageMoney; }

        public String getSumCurrentUseMoney() { return sumCurrentUseMoney; }

        public void setSumCurrentUseMoney(String sumCurrentUseMoney) { this.sumCurrentUseMoney = sumCurrentUseMoney; }

        public String getOnlineFavourableSignUseWallet() { return onlineFavourableSignUseWallet; }

        public void setOnlineFavourableSignUseWallet(String onlineFavourableSignUseWallet) { this.onlineFavourableSignUseWallet = onlineFavourableSignUseWallet; }

        public boolean isCheck() { return check; }

        public void setCheck(boolean check) { this.check = check; }
    }
}
