/*
 * Holds one page of a paged list result: the current page number, the total page count, and a list
 * of ResultEntity rows. Each row is a flat set of text fields about clients, drivers, vehicles and
 * out-store records, plus one boolean flag. All accessors just read or write their own field. Rows
 * are an inner, non-static class, so every row is tied to the InvoiceListBean instance that
 * created it.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

public class InvoiceListBean extends BaseBean {

    /**
     * pageNo and totalPage default to 0 and are never checked against each other, so a pageNo of 3
     * with a totalPage of 2 is stored as given.
     */
    private int pageNo;
    private int totalPage;
    /**
     * Null until set, and the setter stores the given list reference directly, so an unset page is
     * null while an empty page is an empty list; readers need to handle both.
     */
    private List<ResultEntity> result;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    /**
     * As an inner class, each instance holds a hidden reference to an enclosing InvoiceListBean
     * and can only be created from one, for example with outer.new ResultEntity(); serializing a
     * row therefore also writes that enclosing object.
     */
    public class ResultEntity implements Serializable{

        private String driverName;
        private String clientName;
        private String comPersonnelName;
        private String registrationMark;
        /**
         * Sign fields are free text, and nothing in this class limits them to a fixed set of
         * values.
         */
        private String sendAffirmSign; //送货确认标识
        private String driverPhone;
        /**
         * A count held as text, so callers must parse it and handle null or non-numeric content
         * before using it as a number.
         */
        private String fileCount;
        /**
         * Date fields are plain strings with no format enforced, so ordering rows by them as text
         * is only meaningful if all values share one pattern.
         */
        private String sendGoodsDates;
        private String sendAffirmDate;
        private String clientAddress;
        /**
         * id, outStoreId, outStoreNumber and outStoreOrderNumber are four separate fields with
         * separate setters, and setting one never updates another.
         */
        private String id;
        private String outStoreNumber;
        private String assistantDriverName;//辅驾驶
        private String assisDriverPhone;//辅驾驶手机
        private String clientMobile;//客户手机
        private String sendGoodsNumber;//单号
        private String outStoreId;//主表id
        private String outStoreDates;//出库日期
        private String clientOrderAssignCarNumber;//客户发货指派单号
        private String comName;//运输公司

        public String getOutStoreId() {
            return outStoreId;
        }

        public void setOutStoreId(String outStoreId) {
            this.outStoreId = outStoreId;
        }

        public String getFileCount() {
            return fileCount;
        }

        public void setFileCount(String fileCount) {
            this.fileCount = fileCount;
        }

        private String outStoreOrderNumber; //出库单号


        public String getOutStoreOrderNumber() {
            return outStoreOrderNumber;
        }

        public void setOutStoreOrderNumber(String outStoreOrderNumber) {
            this.outStoreOrderNumber = outStoreOrderNumber;
        }


        public String getOutStoreDates() {
            return outStoreDates;
        }

        public void setOutStoreDates(String outStoreDates) {
            this.outStoreDates = outStoreDates;
        }

        public String getClientOrderAssignCarNumber() {
            return clientOrderAssignCarNumber;
        }

        public void setClientOrderAssignCarNumber(String clientOrderAssignCarNumber) {
            this.clientOrderAssignCarNumber = clientOrderAssignCarNumber;
        }

        public String getClientMobile() {
            return clientMobile;
        }

        public void setClientMobile(String clientMobile) {
            this.clientMobile = clientMobile;
        }

        private String remark;//备注

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getSendAffirmSign() {
            return sendAffirmSign;
        }

        public void setSendAffirmSign(String sendAffirmSign) {
            this.sendAffirmSign = sendAffirmSign;
        }
        public String getClientAddress() {
            return clientAddress;
        }

        public void setClientAddress(String clientAddress) {
            this.clientAddress = clientAddress;
        }

        public String getSendGoodsDates() {
            return sendGoodsDates;
        }

        public void setSendGoodsDates(String sendGoodsDates) {
            this.sendGoodsDates = sendGoodsDates;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAssisDriverPhone() {
            return assisDriverPhone;
        }

        public void setAssisDriverPhone(String assisDriverPhone) {
            this.assisDriverPhone = assisDriverPhone;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getAssistantDriverName() {
            return assistantDriverName;
        }

        public void setAssistantDriverName(String assistantDriverName) {
            this.assistantDriverName = assistantDriverName;
        }

        public String getRegistrationMark() {
            return registrationMark;
        }

        public void setRegistrationMark(String registrationMark) {
            this.registrationMark = registrationMark;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getSendAffirmDate() {
            return sendAffirmDate;
        }

        public void setSendAffirmDate(String sendAffirmDate) {
            this.sendAffirmDate = sendAffirmDate;
        }

        public String getComPersonnelName() {
            return comPersonnelName;
        }

        public void setComPersonnelName(String comPersonnelName) {
            this.comPersonnelName = comPersonnelName;
        }

        public String getSendGoodsNumber() {
            return sendGoodsNumber;
        }

        public void setSendGoodsNumber(String sendGoodsNumber) {
            this.sendGoodsNumber = sendGoodsNumber;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getOutStoreNumber() {
            return outStoreNumber;
        }

        public void setOutStoreNumber(String outStoreNumber) {
            this.outStoreNumber = outStoreNumber;
        }

        /**
         * The only primitive field in a row, so it starts as false rather than null for each new
         * instance, and it is not tied to any of the sign strings.
         */
        private boolean checkFlag;
        public boolean isCheckFlag() {
            return checkFlag;
        }

        public void setCheckFlag(boolean checkFlag) {
            this.checkFlag = checkFlag;
        }
    }
}
