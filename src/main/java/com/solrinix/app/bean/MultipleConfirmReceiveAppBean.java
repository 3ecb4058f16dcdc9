/*
 * Flattens orders and their detail rows into one list of a single class, so a multi-type adapter
 * can show both kinds, with getItemType telling which layout a row needs. The constructor fixes
 * itemType and spanSize, and every other field is set one by one through setters, so a row carries
 * only what its builder chose to fill. The check and last flags are plain state on the row,
 * changed by setCheck and setLast and not derived from any other field.
 */
package com.solrinix.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the receipt-confirming lists: an order (item type 1) or one of its clients or goods
 * (item type 2), flattened for a multi-type adapter.
 */
public class MultipleConfirmReceiveAppBean implements MultiItemEntity {
    private int itemType;
    private int spanSize;

    /**
     * itemType has no setter, so a row that should switch type has to be rebuilt rather than
     * updated.
     */
    public MultipleConfirmReceiveAppBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    /**
     * Returns the type given to the constructor; an adapter built on MultiItemEntity uses it to
     * choose the row layout, so it must match a type that adapter registers.
     */
    @Override
    public int getItemType() { return itemType; }

    /**
     * Fields a builder does not set stay null, so readers should expect null for values that
     * belong to the other item type.
     */
    private String id;
    private String detailId;
    private String number;
    private String dates;
    private String status;
    private String detailStatus;
    private String finish;
    private String sumNum;
    private String clientName;
    private String clientTel;
    private String address;
    private String orderType;
    private String outStoreOrderRemark;
    private String deliverySign;
    private String receiptSign;
    private String loadCarSign;
    private String loadNum;
    private String printSign;
    private String enclosureSign;
    private String enclosureNum;
    private String goodName;
    private String num;
    /**
     * Uses the image row type nested in ConfirmReceiveAppDetailBean, so image rows from that
     * detail data can be stored here without conversion.
     */
    private List<ConfirmReceiveAppDetailBean.DetailBeanX.DetailBean.ImgArrayBean> imgArray;
    /**
     * Both flags start false and nothing recomputes them, so whoever builds or edits the list must
     * keep them current.
     */
    private boolean check;
    private boolean last;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getDetailId() { return detailId; }

    public void setDetailId(String detailId) { this.detailId = detailId; }

    public String getNumber() { return number; }

    public void setNumber(String number) { this.number = number; }

    public String getDates() { return dates; }

    public void setDates(String dates) { this.dates = dates; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public void setDetailStatus(String detailStatus) { this.detailStatus = detailStatus; }

    public String getFinish() { return finish; }

    public void setFinish(String finish) { this.finish = finish; }

    public String getSumNum() { return sumNum; }

    public void setSumNum(String sumNum) { this.sumNum = sumNum; }

    public String getClientName() { return clientName; }

    public void setClientName(String clientName) { this.clientName = clientName; }

    public String getClientTel() { return clientTel; }

    public void setClientTel(String clientTel) { this.clientTel = clientTel; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public String getOrderType() { return orderType; }

    public void setOrderType(String orderType) { this.orderType = orderType; }

    public String getOutStoreOrderRemark() { return outStoreOrderRemark; }

    public void setOutStoreOrderRemark(String outStoreOrderRemark) { this.outStoreOrderRemark = outStoreOrderRemark; }

    public String getDeliverySign() { return deliverySign; }

    public void setDeliverySign(String deliverySign) { this.deliverySign = deliverySign; }

    public String getReceiptSign() { return receiptSign; }

    public void setReceiptSign(String receiptSign) { this.receiptSign = receiptSign; }

    public String getLoadCarSign() { return loadCarSign; }

    public void setLoadCarSign(String loadCarSign) { this.loadCarSign = loadCarSign; }

    public String getLoadNum() { return loadNum; }

    public void setLoadNum(String loadNum) { this.loadNum = loadNum; }

    public String getPrintSign() { return printSign; }

    public void setPrintSign(String printSign) { this.printSign = printSign; }

    public String getEnclosureSign() { return enclosureSign; }

    public void setEnclosureSign(String enclosureSign) { this.enclosureSign = enclosureSign; }

    public String getEnclosureNum() { return enclosureNum; }

    public void setEnclosureNum(String enclosureNum) { this.enclosureNum = enclosureNum; }

    public String getGoodName() { return goodName; }

    public void setGoodName(String goodName) { this.goodName = goodName; }

    public String getNum() { return num; }

    public void setNum(String num) { this.num = num; }

    public List<ConfirmReceiveAppDetailBean.DetailBeanX.DetailBean.ImgArrayBean> getImgArray() { return imgArray; }

    /**
     * Stores the given list reference without copying, so later edits to that list are also seen
     * through this row.
     */
    public void setImgArray(List<ConfirmReceiveAppDetailBean.DetailBeanX.DetailBean.ImgArrayBean> imgArray) { this.imgArray = imgArray; }

    public boolean isCheck() { return check; }

    public void setCheck(boolean check) { this.check = check; }

    public boolean isLast() { return last; }

    public void setLast(boolean last) { this.last = last; }
}
