package com.solrinix.app.clienttask;

import java.util.List;

public class ClientTaskDetailBean {
    private List<ClientTaskDetailBean.DataBean> data;
    private String message;
    private String state;
    private String sumMoney;
    private String sumMoneyFinish;
    private String sumNum;
    private String sumNumFinish;
    private String sumReturnMoney;
    private String sumReturnMoneyFinish;
    public List<ClientTaskDetailBean.DataBean> getData() { return data; }
    public void setData(List<ClientTaskDetailBean.DataBean> data) { this.data = data; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getSumMoney() { return sumMoney; }
    public void setSumMoney(String sumMoney) { this.sumMoney = sumMoney; }
    public String getSumMoneyFinish() { return sumMoneyFinish; }
    public void setSumMoneyFinish(String sumMoneyFinish) { this.sumMoneyFinish = sumMoneyFinish; }
    public String getSumNum() { return sumNum; }
    public void setSumNum(String sumNum) { this.sumNum = sumNum; }
    public String getSumNumFinish() { return sumNumFinish; }
    public void setSumNumFinish(String sumNumFinish) { this.sumNumFinish = sumNumFinish; }
    public String getSumReturnMoney() { return sumReturnMoney; }
    public void setSumReturnMoney(String sumReturnMoney) { this.sumReturnMoney = sumReturnMoney; }
    public String getSumReturnMoneyFinish() { return sumReturnMoneyFinish; }
    public void setSumReturnMoneyFinish(String sumReturnMoneyFinish) { this.sumReturnMoneyFinish = sumReturnMoneyFinish; }

    public static class DataBean {
    }
}
