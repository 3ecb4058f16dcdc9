/*
 * Flat record of nine String fields with no nested types and, unlike most beans here, no state or
 * message field. Every value, including the money amount and the sign fields, is stored as text
 * exactly as passed, so callers do any parsing or validation.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class UpdateLine2UnlineBean {
    private String clientInStoreOrderId;
    private String detailOnlineFavourableMap;
    private String modelOnLinePaymentModeId;
    /**
     * Same field name as WalletBean.onlineFavourableSignUseWallet in SimulateClientOrderBean;
     * nothing here copies the value across, so callers must carry it over themselves.
     */
    private String onlineFavourableSignUseWallet;
    private String onlinePaymentModeId;
    private String payOnLineSign;
    private String useWalletMoney;
    /**
     * useWalletMoney and useWalletMoneyMap are set independently, and the Map-named field is a
     * plain String, so nothing checks that the two agree.
     */
    private String useWalletMoneyMap;
    private String useWalletSign;
    public String getClientInStoreOrderId() { return clientInStoreOrderId; }
    public void setClientInStoreOrderId(String clientInStoreOrderId) { this.clientInStoreOrderId = clientInStoreOrderId; }
    public String getDetailOnlineFavourableMap() { return detailOnlineFavourableMap; }
    public void setDetailOnlineFavourableMap(String detailOnlineFavourableMap) { this.detailOnlineFavourableMap = detailOnlineFavourableMap; }
    public String getModelOnLinePaymentModeId() { return modelOnLinePaymentModeId; }
    public void setModelOnLinePaymentModeId(String modelOnLinePaymentModeId) { this.modelOnLinePaymentModeId = modelOnLinePaymentModeId; }
    public String getOnlineFavourableSignUseWallet() { return onlineFavourableSignUseWallet; }
    public void setOnlineFavourableSignUseWallet(String onlineFavourableSignUseWallet) { this.onlineFavourableSignUseWallet = onlineFavourableSignUseWallet; }
    public String getOnlinePaymentModeId() { return onlinePaymentModeId; }
    public void setOnlinePaymentModeId(String onlinePaymentModeId) { this.onlinePaymentModeId = onlinePaymentModeId; }
    public String getPayOnLineSign() { return payOnLineSign; }
    public void setPayOnLineSign(String payOnLineSign) { this.payOnLineSign = payOnLineSign; }
    public String getUseWalletMoney() { return useWalletMoney; }
    public void setUseWalletMoney(String useWalletMoney) { this.useWalletMoney = useWalletMoney; }
    public String getUseWalletMoneyMap() { return useWalletMoneyMap; }
    public void setUseWalletMoneyMap(String useWalletMoneyMap) { this.useWalletMoneyMap = useWalletMoneyMap; }
    public String getUseWalletSign() { return useWalletSign; }
    public void setUseWalletSign(String useWalletSign) { this.useWalletSign = useWalletSign; }
}
