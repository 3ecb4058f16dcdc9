/*
 * A mutable record of one goods line, Serializable so it can be passed or stored whole. Each id
 * field travels beside a matching name field (type, tag, use, class, factory), and setters change
 * the two separately, so a caller that changes an id must also change its name to keep them
 * consistent. Quantities and amounts are Strings, with no parsing or checks.
 */
package com.solrinix.app.bean;

import java.io.Serializable;

public class AddVisitGoodsBean implements Serializable {
    /**
     * The only field without a setter: code using this class cannot change it, and on an object
     * built with the default constructor it stays null.
     */
    private String detailId;
    private String typeId;
    private String typeName;
    private String tagId;
    private String tagName;
    private String useId;
    private String useName;
    /**
     * num and money are free text; setting one does not recompute the other, so a caller changing
     * the count must set the amount itself.
     */
    private String num;
    private String money;
    private String classId;
    private String className;
    private String factoryId;
    private String factoryName;
    private String storeNum;
    private String storeMoney;

    public String getDetailId() {
        return detailId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getUseId() {
        return useId;
    }

    public void setUseId(String useId) {
        this.useId = useId;
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(String storeNum) {
        this.storeNum = storeNum;
    }

    public String getStoreMoney() {
        return storeMoney;
    }

    public void setStoreMoney(String storeMoney) {
        this.storeMoney = storeMoney;
    }
}
