/*
 * Holds one balance record as text: dates, money, numbers, remark and unBalanceTypeName, with
 * state and message at the same level rather than in a wrapper. Every field has a plain getter and
 * setter. money is a string, so a value such as "-20.00" keeps its sign and decimals exactly as
 * received and must be parsed before any sum.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class RemainBalanceDetailBean {
    private String dates;
    private String message;
    private String money;
    private String numbers;
    private String remark;
    private String state;
    private String unBalanceTypeName;
    public String getDates() { return dates; }
    public void setDates(String dates) { this.dates = dates; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getNumbers() { return numbers; }
    public void setNumbers(String numbers) { this.numbers = numbers; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getUnBalanceTypeName() { return unBalanceTypeName; }
    public void setUnBalanceTypeName(String unBalanceTypeName) { this.unBalanceTypeName = unBalanceTypeName; }
}
