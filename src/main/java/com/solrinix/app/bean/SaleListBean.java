package com.solrinix.app.bean;

import java.io.Serializable;

public class SaleListBean implements Serializable {

    public static class SaleInfoEntity implements Serializable {
        private String goodsName;
        private String num;
        private String outStoreMode;
        private String favourablePrice;
        private String total;
        private String balanceTotalPrice;
        private String balanceTotal;
        private String clientName;
        private String number;
        private String dates;
        private String lastSign;
        private String sellCostTotal;
        private String sellCostMaoLi;
        private String id;
        private String client;
        private String comPersonnel;
        private String sellSettlementWay;
        private String sendMode;
        private String remark;
        private String freightComName;
        private String freightComTel;
        private String freightComNumber;

        public String getGoodsName() {
            return goodsName;
        }

        public String getNum() {
            return num;
        }

        public String getOutStoreMode() {
            return outStoreMode;
        }

        public String getFavourablePrice() {
            return favourablePrice;
        }

        public String getTotal() {
            return total;
        }

        public String getBalanceTotalPrice() {
            return balanceTotalPrice;
        }

        public String getBalanceTotal() {
            return balanceTotal;
        }

        public String getClientName() {
            return clientName;
        }

        public String getNumber() {
            return number;
        }

        public String getDates() {
            return dates;
        }

        public String getLastSign() {
            return lastSign;
        }

        public String getSellCostTotal() {
            return sellCostTotal;
        }

        public String getSellCostMaoLi() {
            return sellCostMaoLi;
        }

        public String getId() {
            return id;
        }

        public String getClient() {
            return client;
        }

        public String getComPersonnel() {
            return comPersonnel;
        }

        public String getSellSettlementWay() {
            return sellSettlementWay;
        }

        public String getSendMode() {
            return sendMode;
        }

        public String getRemark() {
            return remark;
        }

        public String getFreightComName() {
            return freightComName;
        }

        public String getFreightComTel() {
            return freightComTel;
        }

        public String getFreightComNumber() {
            return freightComNumber;
        }
    }
}
