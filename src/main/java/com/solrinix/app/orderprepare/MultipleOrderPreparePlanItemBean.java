/*
 * Holds one row of the multi-type plan list. The item type decides which layout the adapter uses,
 * and only the fields for that type get filled: header fields for TITLE rows and choice fields for
 * CONTENT rows. The plan activity builds rows through the constructor and the setters.
 */
package com.solrinix.app.orderprepare;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MultipleOrderPreparePlanItemBean implements MultiItemEntity, Serializable {
    /**
     * These are the values getItemType returns and the adapter's switch matches; a row with any
     * other type is left unbound by convert.
     */
    public static final int TITLE = 1;
    public static final int CONTENT = 2;

    private int itemType;
    /**
     * Set through the constructor or setter; every row built by the plan activity passes 1.
     */
    private int spanSize;

    /**
     * All values are kept as strings, including quantities and the choiceSign flag that the
     * adapter compares to "0".
     */
    private String choiceNum;
    private String choiceOperator;
    private String number;
    private String choiceSign;
    private String clientName;
    private String dates;
    private String comName;
    private String sumNum;

    /**
     * Text fields stay null until their setters are called.
     */
    public MultipleOrderPreparePlanItemBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public String getChoiceNum() {
        return choiceNum;
    }

    public void setChoiceNum(String choiceNum) {
        this.choiceNum = choiceNum;
    }

    public String getChoiceOperator() {
        return choiceOperator;
    }

    public void setChoiceOperator(String choiceOperator) {
        this.choiceOperator = choiceOperator;
    }

    @Override
    public int getItemType() {
        return itemType;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getChoiceSign() {
        return choiceSign;
    }

    public void setChoiceSign(String choiceSign) {
        this.choiceSign = choiceSign;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getSumNum() {
        return sumNum;
    }

    public void setSumNum(String sumNum) {
        this.sumNum = sumNum;
    }
}
