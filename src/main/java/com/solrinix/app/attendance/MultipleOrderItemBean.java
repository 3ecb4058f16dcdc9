/*
 * Flattens the month data into single list rows for MultipleShopOrderAdapter. Each object is
 * either a department header, which uses only deptName, or a person row, which uses the other
 * fields. The row kind and span are fixed at construction; every other field starts null and is
 * filled through its setter.
 */
package com.solrinix.app.attendance;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the monthly attendance list: a department header (type 13) or a person's month
 * figures (type 23).
 */
public class MultipleOrderItemBean implements MultiItemEntity {
    /**
     * These values are the ones registered with addItemType in MultipleShopOrderAdapter, and
     * convert compares against DEPT to pick the header branch.
     */
    public static final int DEPT = 13;
    public static final int PERSON = 23;
    private final int itemType;
    private final int spanSize;
    private String deptName;
    private String comPersonnelId;
    private String name;
    private String sumMoney;
    private String normal;
    private String rest;
    private String missing;
    private String missingMoney;
    private String late;
    /**
     * Holds the money for late arrivals; the adapter shows it after the late count, so late 3 and
     * lastMoney 30 give 3 / 30.
     */
    private String lastMoney;
    private String early;
    private String earlyMoney;
    private String overtime;

    /**
     * Header rows are built with DEPT and person rows with PERSON; convert draws any type other
     * than DEPT as a person row.
     */
    public MultipleOrderItemBean(int itemType, int spanSize) {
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

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getComPersonnelId() {
        return comPersonnelId;
    }

    public void setComPersonnelId(String comPersonnelId) {
        this.comPersonnelId = comPersonnelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    public String getNormal() {
        return normal;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public String getRest() {
        return rest;
    }

    public void setRest(String rest) {
        this.rest = rest;
    }

    public String getMissing() {
        return missing;
    }

    public void setMissing(String missing) {
        this.missing = missing;
    }

    public String getMissingMoney() {
        return missingMoney;
    }

    public void setMissingMoney(String missingMoney) {
        this.missingMoney = missingMoney;
    }

    public String getLate() {
        return late;
    }

    public void setLate(String late) {
        this.late = late;
    }

    public String getLastMoney() {
        return lastMoney;
    }

    public void setLastMoney(String lastMoney) {
        this.lastMoney = lastMoney;
    }

    public String getEarly() {
        return early;
    }

    public void setEarly(String early) {
        this.early = early;
    }

    public String getEarlyMoney() {
        return earlyMoney;
    }

    public void setEarlyMoney(String earlyMoney) {
        this.earlyMoney = earlyMoney;
    }

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }
}
