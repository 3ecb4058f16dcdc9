/*
 * Rows are read through getters only, so they are filled by direct field writes. The sole setter,
 * setChoicePrintNum, lets a row's choicePrintNum change after loading, while every other field
 * stays as loaded.
 */
package com.solrinix.app.client.bean;

import java.util.List;

/**
 * One page of warehouse deliveries.
 */
public class WareHouseDeliveryQueryBean extends MyBaseBean {
    /**
     * 0 when never filled.
     */
    private int totalPage;
    private List<DataBean> data;

    public int getTotalPage() { return totalPage; }

    public List<DataBean> getData() { return data; }

    /**
     * One delivery row; counts such as sumNum and sumRemainNum and the state fhState are all
     * Strings.
     */
    public static class DataBean {
        private String id;
        private String number;
        private String dates;
        private String comName;
        private String clientName;
        private String sumNum;
        private String sumRemainNum;
        private String fhState;
        private String outStoreId;
        private String outStoreNumber;
        private String choiceSign;
        private String choicePrintNum;

        public String getId() { return id; }

        public String getNumber() { return number; }

        public String getDates() { return dates; }

        public String getComName() { return comName; }

        public String getClientName() { return clientName; }

        public String getSumNum() { return sumNum; }

        public String getSumRemainNum() { return sumRemainNum; }

        public String getFhState() { return fhState; }

        public String getOutStoreId() { return outStoreId; }

        public String getOutStoreNumber() { return outStoreNumber; }

        public String getChoiceSign() { return choiceSign; }

        public String getChoicePrintNum() { return choicePrintNum; }

        /**
         * Overwrites the value on this row object in place, so the change shows wherever the data
         * list's entry is read.
         */
        public void setChoicePrintNum(String choicePrintNum) { this.choicePrintNum = choicePrintNum; }
    }
}
