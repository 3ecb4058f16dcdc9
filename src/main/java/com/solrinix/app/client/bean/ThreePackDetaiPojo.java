/*
 * Flat record of nine Strings used for each result slot of ThreePackDetaiBean.ResultBean; amounts,
 * dates and status are all held as text, so no parsing or validation happens here.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class ThreePackDetaiPojo {
    private String abrasionMoney;
    private String comPersonnelIdDtl;
    private String dates;
    private String discountMoney;
    /**
     * This judgeResult is a String field, distinct from the judgeResult slot on ResultBean, which
     * holds a whole ThreePackDetaiPojo.
     */
    private String judgeResult;
    private String pathogeny;
    private String payForWay;
    /**
     * state and stateInfo are set separately; nothing here keeps the text in stateInfo consistent
     * with state.
     */
    private String state;
    private String stateInfo;
    public String getAbrasionMoney() { return abrasionMoney; }
    public void setAbrasionMoney(String abrasionMoney) { this.abrasionMoney = abrasionMoney; }
    public String getComPersonnelIdDtl() { return comPersonnelIdDtl; }
    public void setComPersonnelIdDtl(String comPersonnelIdDtl) { this.comPersonnelIdDtl = comPersonnelIdDtl; }
    public String getDates() { return dates; }
    public void setDates(String dates) { this.dates = dates; }
    public String getDiscountMoney() { return discountMoney; }
    public void setDiscountMoney(String discountMoney) { this.discountMoney = discountMoney; }
    public String getJudgeResult() { return judgeResult; }
    public void setJudgeResult(String judgeResult) { this.judgeResult = judgeResult; }
    public String getPathogeny() { return pathogeny; }
    public void setPathogeny(String pathogeny) { this.pathogeny = pathogeny; }
    public String getPayForWay() { return payForWay; }
    public void setPayForWay(String payForWay) { this.payForWay = payForWay; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getStateInfo() { return stateInfo; }
    public void setStateInfo(String stateInfo) { this.stateInfo = stateInfo; }
}
