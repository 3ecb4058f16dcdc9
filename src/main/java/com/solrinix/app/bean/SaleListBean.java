/*
 * Describes one sale as a list entry, all as strings: goods, quantity, prices and totals, client,
 * order number, date, staff, settlement, shipping and freight company details. The outer class is
 * empty and only namespaces SaleInfoEntity. SaleInfoEntity is Parcelable so it can be put in an
 * Android Intent or Bundle. Its Parcel constructor reads the 22 fields back in the same order
 * writeToParcel writes them, and CREATOR is what Android calls to rebuild it.
 */
package com.solrinix.app.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class SaleListBean implements Serializable {

    public static class SaleInfoEntity implements Parcelable {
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

        /**
         * Leaves every field null. Besides CREATOR, this is the only way to get an instance, since
         * the class has no setters.
         */
        public SaleInfoEntity() {
        }

        /**
         * Reads fields by position, because a Parcel keeps no names: the nth readString returns
         * whatever the nth writeString stored. For example, the fifth read fills total because
         * writeToParcel writes total fifth. Adding a field to one method and not the other shifts
         * every later value by one.
         */
        protected SaleInfoEntity(Parcel in) {
            goodsName = in.readString();
            num = in.readString();
            outStoreMode = in.readString();
            favourablePrice = in.readString();
            total = in.readString();
            balanceTotalPrice = in.readString();
            balanceTotal = in.readString();
            clientName = in.readString();
            number = in.readString();
            dates = in.readString();
            lastSign = in.readString();
            sellCostTotal = in.readString();
            sellCostMaoLi = in.readString();
            id = in.readString();
            client = in.readString();
            comPersonnel = in.readString();
            sellSettlementWay = in.readString();
            sendMode = in.readString();
            remark = in.readString();
            freightComName = in.readString();
            freightComTel = in.readString();
            freightComNumber = in.readString();
        }

        /**
         * Android needs a public static CREATOR on each Parcelable to unparcel it. newArray only
         * allocates an array of the given size, with null entries.
         */
        public static final Creator<SaleInfoEntity> CREATOR = new Creator<SaleInfoEntity>() {
            @Override
            public SaleInfoEntity createFromParcel(Parcel in) {
                return new SaleInfoEntity(in);
            }

            @Override
            public SaleInfoEntity[] newArray(int size) {
                return new SaleInfoEntity[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here must match the Parcel constructor line for line. writeString accepts
            // null and the matching readString returns null, so unset fields survive the round
            // trip.
            dest.writeString(goodsName);
            dest.writeString(num);
            dest.writeString(outStoreMode);
            dest.writeString(favourablePrice);
            dest.writeString(total);
            dest.writeString(balanceTotalPrice);
            dest.writeString(balanceTotal);
            dest.writeString(clientName);
            dest.writeString(number);
            dest.writeString(dates);
            dest.writeString(lastSign);
            dest.writeString(sellCostTotal);
            dest.writeString(sellCostMaoLi);
            dest.writeString(id);
            dest.writeString(client);
            dest.writeString(comPersonnel);
            dest.writeString(sellSettlementWay);
            dest.writeString(sendMode);
            dest.writeString(remark);
            dest.writeString(freightComName);
            dest.writeString(freightComTel);
            dest.writeString(freightComNumber);
        }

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
