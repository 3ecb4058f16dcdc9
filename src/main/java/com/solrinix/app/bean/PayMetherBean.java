package com.solrinix.app.bean;

import java.util.List;

/**
 * The pay methods that may be chosen.
 */
public class PayMetherBean {
    private String state;
    private String message;
    private List<ResultBean> result;

    public String getState() { return state; }

    public String getMessage() { return message; }

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String id;
        private String name;
        private String onLinePaymentModeId;
        private String money;
        private String allArrearageMoney;
        private String sumCurrentUseMoney;
        private String onlineFavourableSignUseWallet;
        private boolean check;

        public String getId() { return id; }

        public String getName() { return name; }

        public String getOnLinePaymentModeId() { return onLinePaymentModeId; }

        public String getMoney() { return money; }

        public String getAllArrearageMoney() { return allArrearageMoney; }

        public String getSumCurrentUseMoney() { return sumCurrentUseMoney; }

        public String getOnlineFavourableSignUseWallet() { return onlineFavourableSignUseWallet; }

        public boolean isCheck() { return check; }

        public void setCheck(boolean check) { this.check = check; }
    }
}
