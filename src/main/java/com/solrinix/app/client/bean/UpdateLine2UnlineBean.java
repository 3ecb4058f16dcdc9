package com.solrinix.app.client.bean;

import java.util.List;

public class UpdateLine2UnlineBean {
    private String modelOnLinePaymentModeId;
    private String onlinePaymentModeId;
    private String payOnLineSign;
    private String useWalletMoney;
    private String useWalletSign;
    public String getModelOnLinePaymentModeId() { return modelOnLinePaymentModeId; }
    public void setModelOnLinePaymentModeId(String modelOnLinePaymentModeId) { this.modelOnLinePaymentModeId = modelOnLinePaymentModeId; }
    public String getOnlinePaymentModeId() { return onlinePaymentModeId; }
    public void setOnlinePaymentModeId(String onlinePaymentModeId) { this.onlinePaymentModeId = onlinePaymentModeId; }
    public String getPayOnLineSign() { return payOnLineSign; }
    public void setPayOnLineSign(String payOnLineSign) { this.payOnLineSign = payOnLineSign; }
    public String getUseWalletMoney() { return useWalletMoney; }
    public void setUseWalletMoney(String useWalletMoney) { this.useWalletMoney = useWalletMoney; }
    public String getUseWalletSign() { return useWalletSign; }
    public void setUseWalletSign(String useWalletSign) { this.useWalletSign = useWalletSign; }
}
