/*
 * Holds a response with a status in state and message, and details: a list of DetailsBean rows,
 * each pairing a department name with a money amount kept as a String. Only getters exist, so the
 * fields are filled reflectively and cannot be changed through this class.
 */
package com.solrinix.app.receivemoney;

import java.util.List;

public class ReceiveNewMoneyBean {
    private String state;
    private List<ReceiveNewMoneyBean.DetailsBean> details;
    private String message;

    public String getState() {
        return state;
    }

    public List<ReceiveNewMoneyBean.DetailsBean> getDetails() {
        return details;
    }

    public String getMessage() {
        return message;
    }

    public static class DetailsBean {
        private String comDepartmentName;
        private String money;

        public String getComDepartmentName() {
            return comDepartmentName;
        }

        public String getMoney() {
            return money;
        }
    }
}
