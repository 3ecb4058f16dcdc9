/*
 * Holds balance figures split into old, sell and sum parts, a state and a message, and a list of
 * BalanceDetailsBean rows with id, money, numbers and type. Every figure is text with both a
 * getter and a setter. The summary fields are not computed from each other or from the rows:
 * leaveMoneySum is stored on its own, not added up from leaveMoneyOld and leaveMoneySell.
 */
package com.solrinix.app.bean;

import java.util.List;

public class RemainBalanceListBean {
    /**
     * balanceDetails is kept by reference and may be null or empty.
     */
    private List<RemainBalanceListBean.BalanceDetailsBean> balanceDetails;
    private String leaveMoneyOld;
    private String leaveMoneySell;
    /**
     * Changing leaveMoneyOld or leaveMoneySell leaves leaveMoneySum as it was, so a caller that
     * edits one part must also set the sum if the figures are to agree.
     */
    private String leaveMoneySum;
    private String message;
    private String oldCSMoney;
    private String oldUseMoney;
    private String sellCSMoney;
    private String sellUseMoney;
    private String state;
    public List<RemainBalanceListBean.BalanceDetailsBean> getBalanceDetails() { return balanceDetails; }
    public void setBalanceDetails(List<RemainBalanceListBean.BalanceDetailsBean> balanceDetails) { this.balanceDetails = balanceDetails; }
    public String getLeaveMoneyOld() { return leaveMoneyOld; }
    public void setLeaveMoneyOld(String leaveMoneyOld) { this.leaveMoneyOld = leaveMoneyOld; }
    public String getLeaveMoneySell() { return leaveMoneySell; }
    public void setLeaveMoneySell(String leaveMoneySell) { this.leaveMoneySell = leaveMoneySell; }
    public String getLeaveMoneySum() { return leaveMoneySum; }
    public void setLeaveMoneySum(String leaveMoneySum) { this.leaveMoneySum = leaveMoneySum; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getOldCSMoney() { return oldCSMoney; }
    public void setOldCSMoney(String oldCSMoney) { this.oldCSMoney = oldCSMoney; }
    public String getOldUseMoney() { return oldUseMoney; }
    public void setOldUseMoney(String oldUseMoney) { this.oldUseMoney = oldUseMoney; }
    public String getSellCSMoney() { return sellCSMoney; }
    public void setSellCSMoney(String sellCSMoney) { this.sellCSMoney = sellCSMoney; }
    public String getSellUseMoney() { return sellUseMoney; }
    public void setSellUseMoney(String sellUseMoney) { this.sellUseMoney = sellUseMoney; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    public static class BalanceDetailsBean {
        private String id;
        private String money;
        private String numbers;
        /**
         * type is free text; no set of values is checked here.
         */
        private String type;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getMoney() { return money; }
        public void setMoney(String money) { this.money = money; }
        public String getNumbers() { return numbers; }
        public void setNumbers(String numbers) { this.numbers = numbers; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
    }
}
