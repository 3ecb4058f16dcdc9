/*
 * Puts load data into one list item for the imported adapter library. It implements that library's
 * MultiItemEntity, so getItemType tells the adapter whether this is a title or a content item, and
 * it also carries a span size that getSpanSize returns. Its fields repeat the order-level fields
 * of LoadCarBean.DataBean and the row-level fields of LoadCarBean.DetailsBean side by side. This
 * class copies nothing between them, so whoever builds an item must fill each field. It is
 * Serializable, and all its fields are primitives or Strings.
 */
package com.solrinix.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MultipleLoadCarItemBean implements MultiItemEntity, Serializable {
    /**
     * TITLE and CONTENT are the two type values defined here; the constructor and setItemType
     * accept any int, so an item built with 3 matches neither constant.
     */
    public static final int TITLE = 1;
    public static final int CONTENT = 2;
    private int itemType;
    /**
     * Set only through the constructor or setSpanSize, so every item starts with the span it was
     * given at construction.
     */
    private int spanSize;
    private boolean check;
    /**
     * mainId and detailId are separate fields, so items can share a mainId while differing in
     * detailId.
     */
    private String mainId;//主id
    private String number;//订单编号
    private String mainDriverName;//主驾驶员
    private String mainDriverPhone;//主驾驶员电话
    private String sourceNumbers;    //出库进度 - 单号
    private String detailId; //明细id
    private String clientName;//客户名称
    private String receiptSign;
    private String sumOutNum;
    private String printSign;//打印标识

    public String getSourceNumbers() {
        return sourceNumbers;
    }

    public void setSourceNumbers(String sourceNumbers) {
        this.sourceNumbers = sourceNumbers;
    }

    private String choiceSign;//选择直接装车标识
    private String choicePrintNum;//选择直接装车同过次数
    private String loadCarSign; //装车标识

    /**
     * The only constructor, so every item is created with an explicit type and span; all other
     * fields stay null or false until they are set.
     */
    public MultipleLoadCarItemBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public String getOutStoreOrderId() {
        return outStoreOrderId;
    }

    public void setOutStoreOrderId(String outStoreOrderId) {
        this.outStoreOrderId = outStoreOrderId;
    }

    private String outStoreOrderId;

    /**
     * Starts false and is never changed by this class itself, so whoever assembles the list must
     * set it where needed.
     */
    private boolean lastItem;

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

    public String getReceiptSign() {
        return receiptSign;
    }

    public void setReceiptSign(String receiptSign) {
        this.receiptSign = receiptSign;
    }

    public String getPrintSign() {
        return printSign;
    }

    public void setPrintSign(String printSign) {
        this.printSign = printSign;
    }
    private String finishSign;//完成标识
    public String getFinishSign() {
        return finishSign;
    }
    public void setFinishSign(String finishSign) {
        this.finishSign = finishSign;
    }
    public String getLoadCarSign() {
        return loadCarSign;
    }

    public void setLoadCarSign(String loadCarSign) {
        this.loadCarSign = loadCarSign;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    private String dates;//日期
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

    private String comCarRegistrationMark;//车辆编号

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
    private String sourceType;
    /**
     * Quantities are strings stored as given, so this item never recomputes unsendNum from
     * sumOutNum and sumSendNum.
     */
    private String unsendNum;
    private String sumSendNum;
    private String loadNum;
    private String sourceDates; //出库单时间

    public String getSumOutNum() {
        return sumOutNum;
    }

    public void setSumOutNum(String sumOutNum) {
        this.sumOutNum = sumOutNum;
    }

    public String getSourceDates() {
        return sourceDates;
    }

    public void setSourceDates(String sourceDates) {
        this.sourceDates = sourceDates;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getLoadNum() {
        return loadNum;
    }

    public void setLoadNum(String loadNum) {
        this.loadNum = loadNum;
    }

    public String getSumSendNum() {
        return sumSendNum;
    }

    public void setSumSendNum(String sumSendNum) {
        this.sumSendNum = sumSendNum;
    }

    public String getUnsendNum() {
        return unsendNum;
    }

    public void setUnsendNum(String unsendNum) {
        this.unsendNum = unsendNum;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }



    /**
     * The value that the MultiItemEntity interface exposes to the adapter; changing it with
     * setItemType changes what is reported the next time it is read.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }
}
