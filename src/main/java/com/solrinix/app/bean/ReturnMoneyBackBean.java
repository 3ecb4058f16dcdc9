/*
 * Carries one client's sales and income figures for the current month and the current year, each
 * kept as a string. The outer class has no fields of its own. Only the nested ResultEntity holds
 * data, and it has getters only.
 */
package com.solrinix.app.bean;

import java.io.Serializable;

public class ReturnMoneyBackBean implements Serializable {

    /**
     * All seven figures are strings, so a caller must parse them before doing any arithmetic. A
     * null or non-numeric value fails at that parse, not here.
     */
    public static class ResultEntity implements Serializable {
        private String clientName;
        private String currentMonthSellNum;
        private String currentMonthSellMoney;
        private String currentMonthIncomeMoney;
        private String currentYearSellNum;
        private String currentYearSellMoney;
        private String currentYearIncomeMoney;
        private String clientId;

        public String getClientName() {
            return clientName;
        }

        public String getCurrentMonthSellNum() {
            return currentMonthSellNum;
        }

        public String getCurrentMonthSellMoney() {
            return currentMonthSellMoney;
        }

        public String getCurrentMonthIncomeMoney() {
            return currentMonthIncomeMoney;
        }

        public String getCurrentYearSellNum() {
            return currentYearSellNum;
        }

        public String getCurrentYearSellMoney() {
            return currentYearSellMoney;
        }

        public String getCurrentYearIncomeMoney() {
            return currentYearIncomeMoney;
        }

        public String getClientId() {
            return clientId;
        }
    }
}
