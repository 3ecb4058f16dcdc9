/*
 * Holds one page of a server reply listing orders to prepare: state, message, the page count and a
 * data list of orders. Each order has its header values and detail lines giving goods, batch,
 * warehouse, storage place and amount. Gson fills the fields from JSON keys of the same names, and
 * a missing key leaves its field null, or 0 for totalPage. Unlike the sibling replies in this
 * package, the list sits under the key data rather than result.
 */
package com.solrinix.app.orderprepare;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class OrderPrepareBean implements Serializable {
    private String state;
    private String message;
    private int totalPage;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String number;
        private String dates;
        private String clientName;
        private String comName;
        private String sumNum;
        /**
         * printNum is the only field with a setter, so code holding a row can change it in place
         * after parsing; the change stays in this object.
         */
        private String printNum;
        private String choiceSign;
        private String assignCarDates;
        private String assignCarNumber;
        /**
         * Amounts here and in the detail lines, such as sumNum and num, are strings and need
         * parsing before any arithmetic.
         */
        private List<DetailsBean> details;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getDates() {
            return dates;
        }

        public String getClientName() {
            return clientName;
        }

        public String getComName() {
            return comName;
        }

        public String getSumNum() {
            return sumNum;
        }

        public String getPrintNum() {
            return printNum;
        }

        public void setPrintNum(String printNum) {
            this.printNum = printNum;
        }

        public String getChoiceSign() {
            return choiceSign;
        }

        public String getAssignCarDates() {
            return assignCarDates;
        }

        public String getAssignCarNumber() {
            return assignCarNumber;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public static class DetailsBean implements Serializable {
            private String detailId;
            private String goodsName;
            private String goodsBatchName;
            private String comWarehouseName;
            private String comStorageName;
            private String num;

            public String getDetailId() {
                return detailId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsBatchName() {
                return goodsBatchName;
            }

            public String getComWarehouseName() {
                return comWarehouseName;
            }

            public String getComStorageName() {
                return comStorageName;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
