/*
 * Holds two parallel halves of one record, an in half and an out half, each with time, address,
 * remark, a picture count and two picture Strings. It implements Parcelable so it can go into an
 * Intent or Bundle: writeToParcel writes the twelve fields and the Parcel constructor reads them
 * back in the same order. It has only getters, so an instance built with the empty constructor
 * stays all null and zero.
 */
package com.solrinix.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClockinInfoBean implements Parcelable {
    private String inTime;
    private String inAddress;
    private String inRemark;
    private int inImgLength;
    private String inImg_1;
    private String inImg_2;
    private String outTime;
    private String outAddress;
    private String outRemark;
    private int outImgLength;
    private String outImg_1;
    private String outImg_2;

    public ClockinInfoBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding, removing or moving a field in one
     * method without the other shifts every later read onto the wrong value.
     */
    protected ClockinInfoBean(Parcel in) {
        inTime = in.readString();
        inAddress = in.readString();
        inRemark = in.readString();
        inImgLength = in.readInt();
        inImg_1 = in.readString();
        inImg_2 = in.readString();
        outTime = in.readString();
        outAddress = in.readString();
        outRemark = in.readString();
        outImgLength = in.readInt();
        outImg_1 = in.readString();
        outImg_2 = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<ClockinInfoBean> CREATOR = new Creator<ClockinInfoBean>() {
        @Override
        public ClockinInfoBean createFromParcel(Parcel in) {
            return new ClockinInfoBean(in);
        }

        @Override
        public ClockinInfoBean[] newArray(int size) {
            return new ClockinInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(inTime);
        dest.writeString(inAddress);
        dest.writeString(inRemark);
        dest.writeInt(inImgLength);
        dest.writeString(inImg_1);
        dest.writeString(inImg_2);
        dest.writeString(outTime);
        dest.writeString(outAddress);
        dest.writeString(outRemark);
        dest.writeInt(outImgLength);
        dest.writeString(outImg_1);
        dest.writeString(outImg_2);
    }

    public String getInTime() {
        return inTime;
    }

    public String getInAddress() {
        return inAddress;
    }

    public String getInRemark() {
        return inRemark;
    }

    public int getInImgLength() {
        return inImgLength;
    }

    public String getInImg_1() {
        return inImg_1;
    }

    public String getInImg_2() {
        return inImg_2;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getOutAddress() {
        return outAddress;
    }

    public String getOutRemark() {
        return outRemark;
    }

    public int getOutImgLength() {
        return outImgLength;
    }

    public String getOutImg_1() {
        return outImg_1;
    }

    public String getOutImg_2() {
        return outImg_2;
    }
}
