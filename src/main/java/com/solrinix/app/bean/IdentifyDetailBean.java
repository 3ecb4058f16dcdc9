/*
 * Holds one detail record as a flat set of text fields plus a list of image entries, with one
 * plain getter and setter per field and no logic linking them. Every scalar value is a String,
 * including prices, depths, dates and the various numbers, so any parsing, formatting or
 * arithmetic happens in the code that reads the bean. Fields are declared in several groups
 * between the accessors, which Java allows, and each one starts as null until a setter fills it.
 */
package com.solrinix.app.bean;

import java.util.List;

//鉴定明细
public class IdentifyDetailBean extends BaseBean {
    /**
     * Like every field in this class, this defaults to null, and no setter trims, validates or
     * rejects empty text, so a blank string and null are both possible values here.
     */
    private String comWarehouse;//鉴定仓库
    private String comStorage;//鉴定库位
    private String chargePatterdDepth; //计价花纹深
    private String tyreNum;//轮胎编号
    /**
     * Kept as its own string and never derived from tyreNum, and setTyreNum leaves it unchanged,
     * so a caller that wants the two to agree must set both.
     */
    private String tyreNumStatus; //轮胎编号是否符合规则
    private String judgeResultName; //判定结果
    private String selfNumber;
    /**
     * Price fields are text, so comparing or summing them needs parsing first; for example "8" and
     * "8.00" are unequal strings even though they parse to the same number.
     */
    private String innertubePrice;
    private String matPrice;
    private String detailRemark;
    private String pathogenyExplain;
    private String payforNumber;
    /**
     * Dates are stored exactly as given with no format enforced, so sorting them as strings orders
     * them correctly only if every value uses the same fixed-width pattern.
     */
    private String receiveDate;
    private String receiveNumber;

    public String getSelfNumber() {
        return selfNumber;
    }

    public void setSelfNumber(String selfNumber) {
        this.selfNumber = selfNumber;
    }

    public String getInnertubePrice() {
        return innertubePrice;
    }

    public void setInnertubePrice(String innertubePrice) {
        this.innertubePrice = innertubePrice;
    }

    public String getMatPrice() {
        return matPrice;
    }

    public void setMatPrice(String matPrice) {
        this.matPrice = matPrice;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public String getPathogenyExplain() {
        return pathogenyExplain;
    }

    public void setPathogenyExplain(String pathogenyExplain) {
        this.pathogenyExplain = pathogenyExplain;
    }

    public String getPayforNumber() {
        return payforNumber;
    }

    public void setPayforNumber(String payforNumber) {
        this.payforNumber = payforNumber;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getReceiveNumber() {
        return receiveNumber;
    }

    public void setReceiveNumber(String receiveNumber) {
        this.receiveNumber = receiveNumber;
    }

    public String getTyreNumStatus() {
        return tyreNumStatus;
    }

    public void setTyreNumStatus(String tyreNumStatus) {
        this.tyreNumStatus = tyreNumStatus;
    }

    public String getComStorage() {
        return comStorage;
    }

    public void setComStorage(String comStorage) {
        this.comStorage = comStorage;
    }

    public String getComWarehouse() {
        return comWarehouse;
    }

    public void setComWarehouse(String comWarehouse) {
        this.comWarehouse = comWarehouse;
    }

    private String number;//[单号]
    private String payforWay;//补差方式
    private String payforSign;//已付款标识

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPayforWay() {
        return payforWay;
    }

    public void setPayforWay(String payforWay) {
        this.payforWay = payforWay;
    }

    public String getPayforSign() {
        return payforSign;
    }

    public void setPayforSign(String payforSign) {
        this.payforSign = payforSign;
    }


    /**
     * Independent of number above; nothing here ties the two together, so each one must be set on
     * its own.
     */
    private String judgeNum;//鉴定单号

    public String getJudgeNum() {
        return judgeNum;
    }

    public void setJudgeNum(String judgeNum) {
        this.judgeNum = judgeNum;
    }


    public String getChargePatterdDepth() {
        return chargePatterdDepth;
    }

    public void setChargePatterdDepth(String chargePatterdDepth) {
        this.chargePatterdDepth = chargePatterdDepth;
    }

    public String getTyreNum() {
        return tyreNum;
    }

    public void setTyreNum(String tyreNum) {
        this.tyreNum = tyreNum;
    }

    public String getJudgeResultName() {
        return judgeResultName;
    }

    public void setJudgeResultName(String judgeResultName) {
        this.judgeResultName = judgeResultName;
    }


    /**
     * remainPatternDepth and chargePatterdDepth are independent strings, and the bean does not
     * check how one relates to the other.
     */
    private String remainPatternDepth; //剩余花纹深
    private String abrasionMoney;//磨损花纹款
    private String pathogenyName;  //损坏类型
    private String judgeDate;//鉴定日期
    private String clientSortName;//执行价类型(客户分类)
    /**
     * An open string with no fixed set of allowed values in this class, so code that branches on
     * it must handle unexpected text and null.
     */
    private String statusSign;//状态
    private String discountMoney;//优惠金额
    private String batchName;//批次名称

    public String getRemainPatternDepth() {
        return remainPatternDepth;
    }

    public void setRemainPatternDepth(String remainPatternDepth) {
        this.remainPatternDepth = remainPatternDepth;
    }

    public String getAbrasionMoney() {
        return abrasionMoney;
    }

    public void setAbrasionMoney(String abrasionMoney) {
        this.abrasionMoney = abrasionMoney;
    }

    public String getPathogenyName() {
        return pathogenyName;
    }

    public void setPathogenyName(String pathogenyName) {
        this.pathogenyName = pathogenyName;
    }

    public String getJudgeDate() {
        return judgeDate;
    }

    public void setJudgeDate(String judgeDate) {
        this.judgeDate = judgeDate;
    }

    public String getClientSortName() {
        return clientSortName;
    }

    public void setClientSortName(String clientSortName) {
        this.clientSortName = clientSortName;
    }

    public String getStatusSign() {
        return statusSign;
    }

    public void setStatusSign(String statusSign) {
        this.statusSign = statusSign;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    /**
     * A percentage kept as text; this class does not fix whether it reads like "30" or "0.3", so
     * the reader must follow whatever convention the setter's caller used.
     */
    private String cpayforTyrePercent;//补差比例
    private String unitName;//计量单位
    private String clientName;//客户名称
    private String payforDate;//补差日期
    private String shoePrice;//胎皮单价
    private String goodsName;//货品名称
    /**
     * The element type is the nested ImageBackBean of ClientDetailInfo, so this class depends on
     * that type's shape; the field is null rather than an empty list until it is set.
     */
    private List<ClientDetailInfo.ImageBackBean> imgArray;


    public String getCpayforTyrePercent() {
        return cpayforTyrePercent;
    }

    public void setCpayforTyrePercent(String cpayforTyrePercent) {
        this.cpayforTyrePercent = cpayforTyrePercent;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getPayforDate() {
        return payforDate;
    }

    public void setPayforDate(String payforDate) {
        this.payforDate = payforDate;
    }

    public String getShoePrice() {
        return shoePrice;
    }

    public void setShoePrice(String shoePrice) {
        this.shoePrice = shoePrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list are visible to
     * every other holder of this bean.
     */
    public List<ClientDetailInfo.ImageBackBean> getImgArray() {
        return imgArray;
    }

    /**
     * Keeps a reference to the caller's list without copying it, so later edits the caller makes
     * to that list also change this bean's contents.
     */
    public void setImgArray(List<ClientDetailInfo.ImageBackBean> imgArray) {
        this.imgArray = imgArray;
    }
}
