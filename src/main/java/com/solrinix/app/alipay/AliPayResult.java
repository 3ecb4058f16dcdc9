package com.solrinix.app.alipay;

import java.util.List;

public class AliPayResult {
    private String resultStatus;
    public String getResultStatus() { return resultStatus; }
    public void setResultStatus(String resultStatus) { this.resultStatus = resultStatus; }
}
