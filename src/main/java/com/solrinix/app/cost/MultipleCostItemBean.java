/*
 * Holds one row of the cost list as a mutable bean. The item type and span size are fixed at
 * construction, and every other field is set afterwards by whoever builds the list. Header rows
 * fill the number, date, company, total and flag fields; detail rows fill the item, person,
 * department and money fields and showLine. The adapter reads only the set that matches the row's
 * type.
 */
package com.solrinix.app.cost;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the cost list: a record header (type 1) or one of its detail lines (type 2).
 */
public class MultipleCostItemBean implements MultiItemEntity {
    /**
     * These are the values getItemType() returns; the adapter registers a layout for each one.
     */
    public static final int GROUP = 1;
    public static final int CHILD = 2;
    private final int itemType;
    /**
     * The span size is only stored and returned by getSpanSize(); nothing in this class reads it.
     */
    private final int spanSize;
    private String id;
    private String number;
    private String dates;
    private String comName;
    private String sumDetailMoney;
    /**
     * finishSign and checkSign are text flags that the adapter compares with "1". Any other value,
     * null included, counts as not set.
     */
    private String finishSign;
    private String checkSign;
    private String money;
    private String chargeItemName;
    private String personnelName;
    private String departmentName;
    /**
     * This defaults to false, so a detail row shows no divider unless its builder sets it.
     */
    private boolean showLine;

    /**
     * Both values are final, so a row cannot change its type after it is created.
     */
    public MultipleCostItemBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

    public String getSumDetailMoney() {
        return sumDetailMoney;
    }

    public void setSumDetailMoney(String sumDetailMoney) {
        this.sumDetailMoney = sumDetailMoney;
    }

    public String getFinishSign() {
        return finishSign;
    }

    public void setFinishSign(String finishSign) {
        this.finishSign = finishSign;
    }

    public String getCheckSign() {
        return checkSign;
    }

    public void setCheckSign(String checkSign) {
        this.checkSign = checkSign;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getChargeItemName() {
        return chargeItemName;
    }

    public void setChargeItemName(String chargeItemName) {
        this.chargeItemName = chargeItemName;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}
