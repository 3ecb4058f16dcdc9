/*
 * Holds a list of orders together with a list of date ranges, a message and an int state. Each
 * ResultEntity order carries its payment request, detail lines and totals, and can travel between
 * Android components as a Parcelable. writeToParcel turns the whole order into one JSON string
 * with Gson, and CREATOR parses that string back, so nested objects go along without Parcelable
 * code of their own. The other nested types are plain holders with getters and setters.
 */
package com.solrinix.app.bean;

import java.util.List;

public class OrderBean {
    private List<OrderBean.DateListBean> dateList;
    private String message;
    private List<OrderBean.ResultEntity> result;
    /**
     * state is an int here, so a value never filled reads as 0.
     */
    private int state;
    public List<OrderBean.DateListBean> getDateList() { return dateList; }
    public void setDateList(List<OrderBean.DateListBean> dateList) { this.dateList = dateList; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<OrderBean.ResultEntity> getResult() { return result; }
    public void setResult(List<OrderBean.ResultEntity> result) { this.result = result; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    /**
     * One date range; both ends are strings, and nothing checks that the start comes before the
     * end.
     */
    public static class DateListBean {
        private String endDate;
        private String startDate;
        public String getEndDate() { return endDate; }
        public void setEndDate(String endDate) { this.endDate = endDate; }
        public String getStartDate() { return startDate; }
        public void setStartDate(String startDate) { this.startDate = startDate; }
    }

    /**
     * Every field, including the detail list and appPayRequest, crosses a parcel because Gson
     * serializes all non-transient fields; a field marked transient would be dropped on the way.
     */
    public static class ResultEntity implements android.os.Parcelable {
        private OrderBean.ResultEntity.AppPayRequestBean appPayRequest;
        private String clientInStoreOrderId;
        private String clientSalesPolicyGoodsNewId;
        private String comId;
        private List<OrderBean.ResultEntity.DetailBean> detail;
        private String handelSign;
        private String id;
        private String isUsedIntegral;
        private String number;
        private String onlineFavourable;
        private String outStore;
        private String qrCode;
        private String source;
        private String sumMoney;
        private String sumUseBalanceTotal;
        private String typeNum;
        private String wxOriginalId;
        public OrderBean.ResultEntity.AppPayRequestBean getAppPayRequest() { return appPayRequest; }
        public void setAppPayRequest(OrderBean.ResultEntity.AppPayRequestBean appPayRequest) { this.appPayRequest = appPayRequest; }
        public String getClientInStoreOrderId() { return clientInStoreOrderId; }
        public void setClientInStoreOrderId(String clientInStoreOrderId) { this.clientInStoreOrderId = clientInStoreOrderId; }
        public String getClientSalesPolicyGoodsNewId() { return clientSalesPolicyGoodsNewId; }
        public void setClientSalesPolicyGoodsNewId(String clientSalesPolicyGoodsNewId) { this.clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId; }
        public String getComId() { return comId; }
        public void setComId(String comId) { this.comId = comId; }
        public List<OrderBean.ResultEntity.DetailBean> getDetail() { return detail; }
        public void setDetail(List<OrderBean.ResultEntity.DetailBean> detail) { this.detail = detail; }
        public String getHandelSign() { return handelSign; }
        public void setHandelSign(String handelSign) { this.handelSign = handelSign; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getIsUsedIntegral() { return isUsedIntegral; }
        public void setIsUsedIntegral(String isUsedIntegral) { this.isUsedIntegral = isUsedIntegral; }
        public String getNumber() { return number; }
        public void setNumber(String number) { this.number = number; }
        public String getOnlineFavourable() { return onlineFavourable; }
        public void setOnlineFavourable(String onlineFavourable) { this.onlineFavourable = onlineFavourable; }
        public String getOutStore() { return outStore; }
        public void setOutStore(String outStore) { this.outStore = outStore; }
        public String getQrCode() { return qrCode; }
        public void setQrCode(String qrCode) { this.qrCode = qrCode; }
        public String getSource() { return source; }
        public void setSource(String source) { this.source = source; }
        public String getSumMoney() { return sumMoney; }
        public void setSumMoney(String sumMoney) { this.sumMoney = sumMoney; }
        public String getSumUseBalanceTotal() { return sumUseBalanceTotal; }
        public void setSumUseBalanceTotal(String sumUseBalanceTotal) { this.sumUseBalanceTotal = sumUseBalanceTotal; }
        public String getTypeNum() { return typeNum; }
        public void setTypeNum(String typeNum) { this.typeNum = typeNum; }
        public String getWxOriginalId() { return wxOriginalId; }
        public void setWxOriginalId(String wxOriginalId) { this.wxOriginalId = wxOriginalId; }
        /**
         * Reads the same clientInStoreOrderId field as getClientInStoreOrderId, so both spellings
         * return one value.
         */
        public String getclientInStoreOrderId() { return clientInStoreOrderId; }

        // Handed to the order detail screen whole, as its JSON.
        @Override
        public int describeContents() { return 0; }
        /**
         * Writes exactly one string and ignores flags. createFromParcel must read back exactly one
         * string, so the two methods must change together. Gson leaves out null fields by default,
         * and they arrive as null on the other side.
         */
        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) { dest.writeString(new com.google.gson.Gson().toJson(this)); }
        /**
         * Android looks this field up by the name CREATOR, so it must stay public, static and
         * final under that name.
         */
        public static final Creator<ResultEntity> CREATOR = new Creator<ResultEntity>() {
            // Parses the single string from writeToParcel into a new ResultEntity, not the
            // sender's instance, so edits on one side do not reach the other.
            @Override
            public ResultEntity createFromParcel(android.os.Parcel in) { return new com.google.gson.Gson().fromJson(in.readString(), ResultEntity.class); }
            // Returns an array of the requested size whose slots are all null.
            @Override
            public ResultEntity[] newArray(int size) { return new ResultEntity[size]; }
        };

        /**
         * Holds just the qrCode of the payment request, apart from the order's own qrCode field.
         */
        public static class AppPayRequestBean {
            private String qrCode;
            public String getQrCode() { return qrCode; }
            public void setQrCode(String qrCode) { this.qrCode = qrCode; }
        }

        /**
         * Points data for one detail line; both values are strings.
         */
        public static class DetailBean {
            private String isUseIntegralPaySign;
            private String usePoints;
            public String getIsUseIntegralPaySign() { return isUseIntegralPaySign; }
            public void setIsUseIntegralPaySign(String isUseIntegralPaySign) { this.isUseIntegralPaySign = isUseIntegralPaySign; }
            public String getUsePoints() { return usePoints; }
            public void setUsePoints(String usePoints) { this.usePoints = usePoints; }
        }
    }
}
