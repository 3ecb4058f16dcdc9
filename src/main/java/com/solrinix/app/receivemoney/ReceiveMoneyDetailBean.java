/*
 * Maps the receipt record that the detail screen requests. The header has ids and display names
 * for company, department, personnel, client and tag, plus a number, a date, and a textual state
 * and message. The receipt lines come as BalancesBean. The detail screen shows the names and
 * forwards the ids and line fields to the balance screen, while the add adapter edits the lines in
 * place through the setters.
 */
package com.solrinix.app.receivemoney;

import java.util.List;

public class ReceiveMoneyDetailBean {
    /**
     * "1" means success to the detail screen; any other value sends the message to the user.
     */
    private String state;
    /**
     * Null when the key is missing; the detail screen adds it to its list as given.
     */
    private List<ReceiveMoneyDetailBean.BalancesBean> balances;
    /**
     * The company, client, department and tag ids travel to the balance screen as comIds,
     * clientId, orderDepartmentId and orderTagId.
     */
    private String comId;
    private String comDepartmentId;
    private String comPersonnelId;
    private String clientId;
    private String tagId;
    private String dates;
    private String comName;
    private String comDepartmentName;
    private String comPersonnelName;
    private String clientName;
    private String tagName;
    private String defaultJcAccountantSubjectId;
    /**
     * Shown after 单号 on the detail screen.
     */
    private String number;
    private String message;

    public String getState() {
        return state;
    }

    public List<ReceiveMoneyDetailBean.BalancesBean> getBalances() {
        return balances;
    }

    public String getComId() {
        return comId;
    }

    public String getComDepartmentId() {
        return comDepartmentId;
    }

    public String getComPersonnelId() {
        return comPersonnelId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getTagId() {
        return tagId;
    }

    public String getDates() {
        return dates;
    }

    public String getComName() {
        return comName;
    }

    public String getComDepartmentName() {
        return comDepartmentName;
    }

    public String getComPersonnelName() {
        return comPersonnelName;
    }

    public String getClientName() {
        return clientName;
    }

    public String getTagName() {
        return tagName;
    }

    public String getDefaultJcAccountantSubjectId() {
        return defaultJcAccountantSubjectId;
    }

    public String getNumber() {
        return number;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One receipt line: payment mode, money, remark, accounting subject and the balance data used
     * by the balance screen. The add adapter writes edits here through the setters.
     */
    public static class BalancesBean {
        private String jcAccountantSubjectId;
        /**
         * Sent with paymentModeProperty and balanceIdsMoney when the detail screen opens the
         * balance screen for this line.
         */
        private String incomeId;
        private String paymentModeProperty;
        private String balanceIdsMoney;
        private String paymentModeName;
        /**
         * Text, not a number; the add adapter stores what was typed, trimmed.
         */
        private String money;
        private String paymentModeId;
        private String remark;
        /**
         * Defaults to false, so without a setter call the add screen hides this line's balance
         * button.
         */
        private boolean showCZ;
        private String jcAccountantSubjectName;
        private String jcAccountantSubjectProperty;

        public String getJcAccountantSubjectId() {
            return jcAccountantSubjectId;
        }

        public void setJcAccountantSubjectId(String jcAccountantSubjectId) {
            this.jcAccountantSubjectId = jcAccountantSubjectId;
        }

        public String getIncomeId() {
            return incomeId;
        }

        public String getPaymentModeProperty() {
            return paymentModeProperty;
        }

        public void setPaymentModeProperty(String paymentModeProperty) {
            this.paymentModeProperty = paymentModeProperty;
        }

        public String getBalanceIdsMoney() {
            return balanceIdsMoney;
        }

        public void setBalanceIdsMoney(String balanceIdsMoney) {
            this.balanceIdsMoney = balanceIdsMoney;
        }

        public String getPaymentModeName() {
            return paymentModeName;
        }

        public void setPaymentModeName(String paymentModeName) {
            this.paymentModeName = paymentModeName;
        }

        public String getMoney() {
            return money;
        }

        /**
         * Called by the add adapter after every change to the money field.
         */
        public void setMoney(String money) {
            this.money = money;
        }

        public String getPaymentModeId() {
            return paymentModeId;
        }

        public void setPaymentModeId(String paymentModeId) {
            this.paymentModeId = paymentModeId;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Called by the add adapter after every change to the remark field.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isShowCZ() {
            return showCZ;
        }

        public void setShowCZ(boolean showCZ) {
            this.showCZ = showCZ;
        }

        public String getJcAccountantSubjectName() {
            return jcAccountantSubjectName;
        }

        public void setJcAccountantSubjectName(String jcAccountantSubjectName) {
            this.jcAccountantSubjectName = jcAccountantSubjectName;
        }

        public void setJcAccountantSubjectProperty(String jcAccountantSubjectProperty) {
            this.jcAccountantSubjectProperty = jcAccountantSubjectProperty;
        }
    }
}
