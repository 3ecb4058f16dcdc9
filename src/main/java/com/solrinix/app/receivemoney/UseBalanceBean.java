/*
 * Holds a response with a status in state and message, and balances. Each BalancesBean has source,
 * id, balance and useBalance as read, plus check and input, which carry the user's choice and
 * typed amount. Only check and input have setters, so they are the only fields that change after
 * reading; UseBalanceAdapter changes input.
 */
package com.solrinix.app.receivemoney;

import java.util.List;

public class UseBalanceBean {
    private String state;
    private List<UseBalanceBean.BalancesBean> balances;
    private String message;

    public String getState() {
        return state;
    }

    public List<UseBalanceBean.BalancesBean> getBalances() {
        return balances;
    }

    public String getMessage() {
        return message;
    }

    public static class BalancesBean {
        /**
         * Starts false unless the source sets it; the adapter draws the checkbox from this value.
         */
        private boolean check;
        private String input;
        private String source;
        private String id;
        private String useBalance;
        private String balance;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getInput() {
            return input;
        }

        public void setInput(String input) {
            this.input = input;
        }

        public String getSource() {
            return source;
        }

        public String getId() {
            return id;
        }

        public String getUseBalance() {
            return useBalance;
        }

        public String getBalance() {
            return balance;
        }
    }
}
