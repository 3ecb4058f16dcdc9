/*
 * Holds a server reply for printing one order: state, message, a printType string and a single
 * result object, not a list. That object carries id, phone, client name, number, total amount and
 * address. Gson sets each field from the key of the same name, and result stays null when the
 * reply has none, so it must be checked before reading.
 */
package com.solrinix.app.orderprepare;

import java.io.Serializable;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class OrderPreparePrintBean implements Serializable {
    private String state;
    private String message;
    private String printType;
    private ResultBean result;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getPrintType() {
        return printType;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String id;
        private String phone;
        private String clientName;
        private String number;
        private String sumNum;
        private String address;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getClientName() {
            return clientName;
        }

        public String getNumber() {
            return number;
        }

        public String getSumNum() {
            return sumNum;
        }

        public String getAddress() {
            return address;
        }
    }
}
