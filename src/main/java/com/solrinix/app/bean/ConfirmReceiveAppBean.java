/*
 * Models a three-level answer. The top holds state, message and a details list. Each details entry
 * is one numbered record with id, sumNum, status and finish, plus its own detail list of client
 * rows carrying loadNum, loadCarSign, printSign and status. Every level implements Serializable,
 * so a whole answer or any single entry can be serialized.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class ConfirmReceiveAppBean implements Serializable {
    private String state;
    private String message;
    private List<DetailsBean> details;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * An entry has its own status, and each of its detail rows has a separate status; nothing here
     * keeps the two in step.
     */
    public static class DetailsBean implements Serializable {
        private String id;
        private String number;
        private String sumNum;
        private String status;
        private String finish;
        private List<DetailBean> detail;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getSumNum() {
            return sumNum;
        }

        public String getStatus() {
            return status;
        }

        public String getFinish() {
            return finish;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public static class DetailBean implements Serializable {
            private String clientName;
            private String loadNum;
            private String loadCarSign;
            private String printSign;
            private String status;

            public String getClientName() {
                return clientName;
            }

            public String getLoadNum() {
                return loadNum;
            }

            public String getLoadCarSign() {
                return loadCarSign;
            }

            public String getPrintSign() {
                return printSign;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
