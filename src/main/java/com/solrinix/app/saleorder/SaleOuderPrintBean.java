/*
 * Holds a print list response with state, message and result. Each ResultBean row carries an
 * order's number, client name, phone, address, summed quantity, a printType string and the int
 * type. Every row field has a setter, so rows can be built or changed in code before printing,
 * while the outer fields have only getters.
 */
package com.solrinix.app.saleorder;

import java.util.List;

/**
 * The orders to print. In a row, type tells the print dialog what it prints: 1 an out-store
 * order, 2 a sale order, 3 a prepared order.
 */
public class SaleOuderPrintBean {
    private String state;
    private String message;
    private List<ResultBean> result;

    public String getState() { return state; }

    public String getMessage() { return message; }

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String number;
        private String clientName;
        private String phone;
        private String address;
        private String sumNum;
        private String printType;
        /**
         * Unlike every other field, type is an int, and it is 0 by default, which is none of the
         * three kinds the class comment lists. printType is a separate String with its own value.
         */
        private int type;

        public String getNumber() { return number; }

        public void setNumber(String number) { this.number = number; }

        public String getClientName() { return clientName; }

        public void setClientName(String clientName) { this.clientName = clientName; }

        public String getPhone() { return phone; }

        public void setPhone(String phone) { this.phone = phone; }

        public String getAddress() { return address; }

        public void setAddress(String address) { this.address = address; }

        public String getSumNum() { return sumNum; }

        public void setSumNum(String sumNum) { this.sumNum = sumNum; }

        public String getPrintType() { return printType; }

        public void setPrintType(String printType) { this.printType = printType; }

        public int getType() { return type; }

        public void setType(int type) { this.type = type; }
    }
}
