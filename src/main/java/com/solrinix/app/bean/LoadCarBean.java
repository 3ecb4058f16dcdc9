/*
 * Describes a paged response in three levels. The top object carries the message, state, counts
 * and an assignment type; its data list holds DataBean entries, and each DataBean holds a list of
 * DetailsBean rows. Unlike the other beans here it extends nothing, so the message, state and
 * paging fields are declared directly on it. Both nested classes are static, so they can be
 * created without an outer instance, and every accessor just reads or writes one field.
 */
package com.solrinix.app.bean;

import java.util.List;

public class LoadCarBean {

    /**
     * message and state are free strings, and this class gives no meaning to any particular value,
     * so callers decide what counts as success.
     */
    private String message;
    /**
     * totalCount and totalPage are ints that default to 0, while the two order counts above are
     * strings, so combining them in arithmetic requires parsing the strings first.
     */
    private int totalCount;
    private String state;
    private int totalPage;
    /**
     * An open string with no values fixed by this class.
     */
    private String assignCarType;
    private String outStoreOrderNum;  //出库单数
    private String outStoreOrderLoadNum;    //装车单数

    public String getOutStoreOrderNum() {
        return outStoreOrderNum;
    }

    public void setOutStoreOrderNum(String outStoreOrderNum) {
        this.outStoreOrderNum = outStoreOrderNum;
    }

    public String getOutStoreOrderLoadNum() {
        return outStoreOrderLoadNum;
    }

    public void setOutStoreOrderLoadNum(String outStoreOrderLoadNum) {
        this.outStoreOrderLoadNum = outStoreOrderLoadNum;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAssignCarType() {
        return assignCarType;
    }

    public void setAssignCarType(String assignCarType) {
        this.assignCarType = assignCarType;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Null until set, and the setter keeps the caller's list without copying it, so the caller and
     * this bean share any later changes.
     */
    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so instances do not depend on any LoadCarBean; its details list is likewise null
     * until set rather than an empty list.
     */
    public static class DataBean {

        private String mainId;
        private String number;
        private String mainDriverName;  //主驾驶员
        private String mainDriverPhone;//主驾驶员电话
        /**
         * A text flag with no allowed values defined here, so code that branches on it must cope
         * with null or unexpected strings.
         */
        private String finishSign;//完成标识
        private String comCarRegistrationMark;//车辆编号
        /**
         * Stored as given, with no format check.
         */
        private String dates;//日期

        public String getFinishSign() {
            return finishSign;
        }

        public void setFinishSign(String finishSign) {
            this.finishSign = finishSign;
        }

        public String getDates() {
            return dates;
        }

        public void setDates(String dates) {
            this.dates = dates;
        }

        public String getComCarRegistrationMark() {
            return comCarRegistrationMark;
        }

        public void setComCarRegistrationMark(String comCarRegistrationMark) {
            this.comCarRegistrationMark = comCarRegistrationMark;
        }
        private List<DetailsBean> details;

        public String getMainId() {
            return mainId;
        }

        public void setMainId(String mainId) {
            this.mainId = mainId;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getMainDriverName() {
            return mainDriverName;
        }

        public void setMainDriverName(String mainDriverName) {
            this.mainDriverName = mainDriverName;
        }

        public String getMainDriverPhone() {
            return mainDriverPhone;
        }

        public void setMainDriverPhone(String mainDriverPhone) {
            this.mainDriverPhone = mainDriverPhone;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * Each row carries its own mainId, and nothing here links it to the mainId of the DataBean
         * that holds it, so the two agree only if the code filling them keeps them equal.
         */
        public static class DetailsBean {
            private String detailId;    //明细id
            /**
             * Held as text like the other quantities, so "05" and "5" compare unequal as strings
             * even though they parse to the same number.
             */
            private String loadNum;     //客户装车
            private String clientName;  //客户名称
            private String sourceNumbers;   //出库进度 - 单号
            private String sourceDates;//出单日期
            private String mainId;
            /**
             * sumOutNum, sumSendNum and unsendNum are set independently and never computed from
             * each other: with sumOutNum "10" and sumSendNum "4", unsendNum still holds whatever
             * was last set rather than "6".
             */
            private String sumOutNum;//出库数量
            /**
             * Separate from detailId and mainId; each id field has its own setter, and none is
             * derived from another.
             */
            private String outStoreOrderId;
            private String sumSendNum;//已发数量
            private String unsendNum;
            private String sourceType;

            public String getOutStoreOrderId() {
                return outStoreOrderId;
            }

            public void setOutStoreOrderId(String outStoreOrderId) {
                this.outStoreOrderId = outStoreOrderId;
            }

            private String receiptSign;//签收标识

            public String getSourceDates() {
                return sourceDates;
            }

            public void setSourceDates(String sourceDates) {
                this.sourceDates = sourceDates;
            }

            public String getReceiptSign() {
                return receiptSign;
            }

            public void setReceiptSign(String receiptSign) {
                this.receiptSign = receiptSign;
            }

            /**
             * printSign, choiceSign and loadCarSign are separate text flags and choicePrintNum is
             * a count held as text; none of them changes when another is set.
             */
            private String printSign;//打印标识
            private String choiceSign;//选择直接装车标识
            private String choicePrintNum;//选择直接装车同过次数
            private String loadCarSign; //装车标识
            public String getPrintSign() {
                return printSign;
            }

            public void setPrintSign(String printSign) {
                this.printSign = printSign;
            }

            public String getUnsendNum() {
                return unsendNum;
            }

            public void setUnsendNum(String unsendNum) {
                this.unsendNum = unsendNum;
            }

            public String getSumSendNum() {
                return sumSendNum;
            }

            public void setSumSendNum(String sumSendNum) {
                this.sumSendNum = sumSendNum;
            }

            public String getLoadNum() {
                return loadNum;
            }

            public void setLoadNum(String loadNum) {
                this.loadNum = loadNum;
            }

            public String getClientName() {
                return clientName;
            }

            public void setClientName(String clientName) {
                this.clientName = clientName;
            }

            public String getSourceNumbers() {
                return sourceNumbers;
            }

            public void setSourceNumbers(String sourceNumbers) {
                this.sourceNumbers = sourceNumbers;
            }

            public String getMainId() {
                return mainId;
            }

            public void setMainId(String mainId) {
                this.mainId = mainId;
            }

            public String getSumOutNum() {
                return sumOutNum;
            }

            public void setSumOutNum(String sumOutNum) {
                this.sumOutNum = sumOutNum;
            }


            public String getLoadCarSign() {
                return loadCarSign;
            }

            public void setLoadCarSign(String loadCarSign) {
                this.loadCarSign = loadCarSign;
            }

            public String getChoiceSign() {
                return choiceSign;
            }

            public void setChoiceSign(String choiceSign) {
                this.choiceSign = choiceSign;
            }

            public String getChoicePrintNum() {
                return choicePrintNum;
            }

            public void setChoicePrintNum(String choicePrintNum) {
                this.choicePrintNum = choicePrintNum;
            }


            public String getSourceType() {
                return sourceType;
            }

            public void setSourceType(String sourceType) {
                this.sourceType = sourceType;
            }
            public String getDetailId() {
                return detailId;
            }

            public void setDetailId(String detailId) {
                this.detailId = detailId;
            }
        }
    }
}
