/*
 * Carries state, message and a detail list of rows with detailId, number, clientName, address and
 * orderNum. Only orderNum can be changed, so a caller can renumber rows in place while the rest
 * stays as received.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * The rows of a receipt to confirm, in the order they are to be sorted.
 */
public class ConfirmReceiveAppDetailSortBean {
    private String state;
    private String message;
    private List<DetailBean> detail;

    public String getState() { return state; }

    public String getMessage() { return message; }

    public List<DetailBean> getDetail() { return detail; }

    public static class DetailBean {
        private String detailId;
        private String number;
        private String clientName;
        private String address;
        private String orderNum;

        public String getDetailId() { return detailId; }

        public String getNumber() { return number; }

        public String getClientName() { return clientName; }

        public String getAddress() { return address; }

        public String getOrderNum() { return orderNum; }

        /**
         * Accepts any string, null included; nothing here checks that the values are numeric or
         * unique across rows.
         */
        public void setOrderNum(String orderNum) { this.orderNum = orderNum; }
    }
}
