/*
 * Holds the parsed task progress reply: overall sums at the top, then groups by staff name and
 * task type, each with its clients. Every value, state included, is a String, so callers compare
 * or parse text. Nothing here sets a default, so a field that is never set stays null. The group
 * fields persName and type1Name and the client fields clientName, num and num4Finish have the same
 * names as those of MultipleTaskItemBean's title and client rows.
 */
package com.solrinix.app.clienttask;

import java.util.List;

public class ClientTaskDetailBean {
    private List<ClientTaskDetailBean.DataBean> data;
    private String message;
    /**
     * State is text, so it is compared with equals, not as the number the cart reply uses.
     */
    private String state;
    /**
     * The six sums come in pairs, each a target and its Finish value, for money, quantity and
     * return money.
     */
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

    /**
     * One group: a staff name and a task type, with the clients listed under them.
     */
    public static class DataBean {
        /**
         * Null when the reply gives no details for the group; nothing here turns it into an empty
         * list.
         */
        private List<ClientTaskDetailBean.DataBean.DetailsBean> details;
        private String persName;
        private String type1Name;
        public List<ClientTaskDetailBean.DataBean.DetailsBean> getDetails() { return details; }
        public void setDetails(List<ClientTaskDetailBean.DataBean.DetailsBean> details) { this.details = details; }
        public String getPersName() { return persName; }
        public void setPersName(String persName) { this.persName = persName; }
        public String getType1Name() { return type1Name; }
        public void setType1Name(String type1Name) { this.type1Name = type1Name; }

        /**
         * One client's figures: the same three pairs as the sums, each a target and its 4Finish
         * value.
         */
        public static class DetailsBean {
            private String clientName;
            private String money;
            private String money4Finish;
            private String num;
            private String num4Finish;
            private String returnMoney;
            private String returnMoney4Finish;
            public String getClientName() { return clientName; }
            public void setClientName(String clientName) { this.clientName = clientName; }
            public String getMoney() { return money; }
            public void setMoney(String money) { this.money = money; }
            public String getMoney4Finish() { return money4Finish; }
            public void setMoney4Finish(String money4Finish) { this.money4Finish = money4Finish; }
            public String getNum() { return num; }
            public void setNum(String num) { this.num = num; }
            public String getNum4Finish() { return num4Finish; }
            public void setNum4Finish(String num4Finish) { this.num4Finish = num4Finish; }
            public String getReturnMoney() { return returnMoney; }
            public void setReturnMoney(String returnMoney) { this.returnMoney = returnMoney; }
            public String getReturnMoney4Finish() { return returnMoney4Finish; }
            public void setReturnMoney4Finish(String returnMoney4Finish) { this.returnMoney4Finish = returnMoney4Finish; }
        }
    }
}
