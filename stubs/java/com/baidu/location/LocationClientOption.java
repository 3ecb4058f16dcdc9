// Stand-in for Baidu location's LocationClientOption (a location service not rebuilt here).
package com.baidu.location;

public class LocationClientOption {
    /** Below 1000 ms, one fix a start; else one every scanSpan ms until stop. */
    int scanSpan;
    String coorType;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
