/*
 * Holds one page of a money list response: the status in state and message, a page count, a summed
 * money figure, and the rows in result. Each row is a ResultBean with a company, dates, number,
 * client, department, personnel, money and three state strings. The class has only getters and no
 * constructor, so its private fields can be set only reflectively, as a JSON reader does. Every
 * value except totalPage stays a String, so callers must parse any amount before doing arithmetic
 * with it.
 */
package com.solrinix.app.receivemoney;

import java.util.List;

public class ReceiveMoneyListBean {
    private String state;
    private int totalPage;
    private String sumMoney;
    /**
     * getResult returns this list as it is, so any change a caller makes to the list shows in this
     * bean.
     */
    private List<ReceiveMoneyListBean.ResultBean> result;
    private String message;

    public String getState() {
        return state;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public List<ReceiveMoneyListBean.ResultBean> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One row of result. finishSign, checkSign and incomeNewState are kept as raw strings, and no
     * meaning is given to them here.
     */
    public static class ResultBean {
        private String finishSign;
        private String checkSign;
        private String id;
        private String comName;
        private String dates;
        private String number;
        private String clientName;
        private String comDepartmentName;
        private String comPersonnelName;
        private String money;
        private String incomeNewState;

        public String getFinishSign() {
            return finishSign;
        }

        public String getCheckSign() {
            return checkSign;
        }

        public String getId() {
            return id;
        }

        public String getComName() {
            return comName;
        }

        public String getDates() {
            return dates;
        }

        public String getNumber() {
            return number;
        }

        public String getClientName() {
            return clientName;
        }

        public String getComDepartmentName() {
            return comDepartmentName;
        }

        public String getComPersonnelName() {
            return comPersonnelName;
        }

        public String getMoney() {
            return money;
        }

        public String getIncomeNewState() {
            return incomeNewState;
        }
    }
}
