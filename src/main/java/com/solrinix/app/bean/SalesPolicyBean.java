/*
 * Carries one sales policy: its id, name and price type, the fields gdj, yfj and zkj, upper and
 * lower limits, a detail id, and a gift of goods with its id, name, unit and count. It is filled
 * through setters one field at a time, then written to a Parcel. CREATOR rebuilds it on the other
 * side through the protected Parcel constructor. Only name and price type have getters, so the
 * other values are read back only through that parcel round trip.
 */
package com.solrinix.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sales policy that applies to the goods being added, as the policy list screen shows it (name
 * and price type); handed to that screen in the intent, hence Parcelable.
 */
public class SalesPolicyBean implements Parcelable {
    private String id;
    private String name;
    private String priceType;
    private String gdj;
    private String yfj;
    private String zkj;
    private String upperLimit;
    private String lowerLimit;
    private String detailId;
    private String giftGoodsId;
    private String giftGoodsName;
    private String giftGoodsUnit;
    private String giftNum;

    /**
     * Leaves every field null until the setters run. An unset field is written as null and read
     * back as null.
     */
    public SalesPolicyBean() {
    }

    /**
     * Reads the 13 fields in the same order writeToParcel writes them, id first and giftNum last.
     * Swapping two lines in only one of the methods would, for example, put the name into id and
     * the id into name.
     */
    protected SalesPolicyBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        priceType = in.readString();
        gdj = in.readString();
        yfj = in.readString();
        zkj = in.readString();
        upperLimit = in.readString();
        lowerLimit = in.readString();
        detailId = in.readString();
        giftGoodsId = in.readString();
        giftGoodsName = in.readString();
        giftGoodsUnit = in.readString();
        giftNum = in.readString();
    }

    public String getName() { return name; }

    public String getPriceType() { return priceType; }

    /**
     * Setters accept any string, null included. Nothing here checks that upperLimit lies above
     * lowerLimit or that the prices parse.
     */
    public void setId(String id) { this.id = id; }

    public void setName(String name) { this.name = name; }

    public void setPriceType(String priceType) { this.priceType = priceType; }

    public void setGdj(String gdj) { this.gdj = gdj; }

    public void setYfj(String yfj) { this.yfj = yfj; }

    public void setZkj(String zkj) { this.zkj = zkj; }

    public void setUpperLimit(String upperLimit) { this.upperLimit = upperLimit; }

    public void setLowerLimit(String lowerLimit) { this.lowerLimit = lowerLimit; }

    public void setDetailId(String detailId) { this.detailId = detailId; }

    public void setGiftGoodsId(String giftGoodsId) { this.giftGoodsId = giftGoodsId; }

    public void setGiftGoodsName(String giftGoodsName) { this.giftGoodsName = giftGoodsName; }

    public void setGiftGoodsUnit(String giftGoodsUnit) { this.giftGoodsUnit = giftGoodsUnit; }

    public void setGiftNum(String giftNum) { this.giftNum = giftNum; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(priceType);
        dest.writeString(gdj);
        dest.writeString(yfj);
        dest.writeString(zkj);
        dest.writeString(upperLimit);
        dest.writeString(lowerLimit);
        dest.writeString(detailId);
        dest.writeString(giftGoodsId);
        dest.writeString(giftGoodsName);
        dest.writeString(giftGoodsUnit);
        dest.writeString(giftNum);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, hence zero.
        return 0;
    }

    /**
     * Android requires this to unparcel the bean. newArray returns an array filled with nulls.
     */
    public static final Creator<SalesPolicyBean> CREATOR = new Creator<SalesPolicyBean>() {
        @Override
        public SalesPolicyBean createFromParcel(Parcel in) {
            return new SalesPolicyBean(in);
        }

        @Override
        public SalesPolicyBean[] newArray(int size) {
            return new SalesPolicyBean[size];
        }
    };
}
