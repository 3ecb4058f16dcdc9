package com.solrinix.app.bean;

import java.io.Serializable;

public class ClockinInfoBean implements Serializable {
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
