/*
 * Mutable holder for a nested response: a top level with message, state and one DataBean, which in
 * turn holds a list of ClientOrderListBean rows and a single WalletBean, and the wallet holds its
 * own list of DetailListBean rows. Reading a value deep in the tree means walking getData, then
 * getWallet, then getDetailList, and any step can return null if its setter was never called. All
 * leaf values are Strings, including totals and money figures, so no arithmetic or formatting is
 * done here.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class SimulateClientOrderBean {
    /**
     * A single object rather than a list, unlike the two lists nested beneath it.
     */
    private SimulateClientOrderBean.DataBean data;
    private String message;
    private String state;
    public SimulateClientOrderBean.DataBean getData() { return data; }
    public void setData(SimulateClientOrderBean.DataBean data) { this.data = data; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    public static class DataBean {
        /**
         * Each order row carries jcComName and jcComDepartmentName, the same pair found on
         * DetailListBean; nothing here links a row to a wallet detail, so callers must match them
         * by those strings if needed.
         */
        private List<SimulateClientOrderBean.DataBean.ClientOrderListBean> clientOrderList;
        /**
         * One wallet per DataBean; its sum fields sit beside detailList but are not computed from
         * it here, so they can disagree with the rows if set that way.
         */
        private SimulateClientOrderBean.DataBean.WalletBean wallet;
        public List<SimulateClientOrderBean.DataBean.ClientOrderListBean> getClientOrderList() { return clientOrderList; }
        public void setClientOrderList(List<SimulateClientOrderBean.DataBean.ClientOrderListBean> clientOrderList) { this.clientOrderList = clientOrderList; }
        public SimulateClientOrderBean.DataBean.WalletBean getWallet() { return wallet; }
        public void setWallet(SimulateClientOrderBean.DataBean.WalletBean wallet) { this.wallet = wallet; }

        /**
         * total is a String, so summing order totals requires parsing each one.
         */
        public static class ClientOrderListBean {
            private String jcComDepartmentName;
            private String jcComName;
            private String total;
            public String getJcComDepartmentName() { return jcComDepartmentName; }
            public void setJcComDepartmentName(String jcComDepartmentName) { this.jcComDepartmentName = jcComDepartmentName; }
            public String getJcComName() { return jcComName; }
            public void setJcComName(String jcComName) { this.jcComName = jcComName; }
            public String getTotal() { return total; }
            public void setTotal(String total) { this.total = total; }
        }

        public static class WalletBean {
            private List<SimulateClientOrderBean.DataBean.WalletBean.DetailListBean> detailList;
            private String onlineFavourableSignUseWallet;
            private String sumAllArrearageMoney;
            private String sumCurrentUseMoney;
            private String sumLeaveMoney;
            /**
             * Despite its name this is a plain String, not a Map; any key-value structure in it
             * has to be parsed by the caller.
             */
            private String useMoneyMap;
            public List<SimulateClientOrderBean.DataBean.WalletBean.DetailListBean> getDetailList() { return detailList; }
            public void setDetailList(List<SimulateClientOrderBean.DataBean.WalletBean.DetailListBean> detailList) { this.detailList = detailList; }
            public String getOnlineFavourableSignUseWallet() { return onlineFavourableSignUseWallet; }
            public void setOnlineFavourableSignUseWallet(String onlineFavourableSignUseWallet) { this.onlineFavourableSignUseWallet = onlineFavourableSignUseWallet; }
            public String getSumAllArrearageMoney() { return sumAllArrearageMoney; }
            public void setSumAllArrearageMoney(String sumAllArrearageMoney) { this.sumAllArrearageMoney = sumAllArrearageMoney; }
            public String getSumCurrentUseMoney() { return sumCurrentUseMoney; }
            public void setSumCurrentUseMoney(String sumCurrentUseMoney) { this.sumCurrentUseMoney = sumCurrentUseMoney; }
            public String getSumLeaveMoney() { return sumLeaveMoney; }
            public void setSumLeaveMoney(String sumLeaveMoney) { this.sumLeaveMoney = sumLeaveMoney; }
            public String getUseMoneyMap() { return useMoneyMap; }
            public void setUseMoneyMap(String useMoneyMap) { this.useMoneyMap = useMoneyMap; }

            /**
             * Per-company wallet row; allArrearageMoney and leaveMoney are Strings and stay null
             * until set.
             */
            public static class DetailListBean {
                private String allArrearageMoney;
                private String jcComDepartmentName;
                private String jcComName;
                private String leaveMoney;
                public String getAllArrearageMoney() { return allArrearageMoney; }
                public void setAllArrearageMoney(String allArrearageMoney) { this.allArrearageMoney = allArrearageMoney; }
                public String getJcComDepartmentName() { return jcComDepartmentName; }
                public void setJcComDepartmentName(String jcComDepartmentName) { this.jcComDepartmentName = jcComDepartmentName; }
                public String getJcComName() { return jcComName; }
                public void setJcComName(String jcComName) { this.jcComName = jcComName; }
                public String getLeaveMoney() { return leaveMoney; }
                public void setLeaveMoney(String leaveMoney) { this.leaveMoney = leaveMoney; }
            }
        }
    }
}
