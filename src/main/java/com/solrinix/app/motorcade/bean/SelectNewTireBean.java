/*
 * Holds a page of goods rows to choose from, with a state, message and page count. Each DataBean
 * row carries goods, batch, company, storage and warehouse ids and names, a usable count and an
 * inputNum the caller can set. Only DataBean is Parcelable, so single rows or lists of rows can
 * travel between Android components in a Parcel while the outer reply cannot. A row is flattened
 * by writeToParcel and rebuilt by CREATOR through the Parcel constructor, which reads the same
 * thirteen strings back in the same order.
 */
package com.solrinix.app.motorcade.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class SelectNewTireBean {
    private String state;
    private int totalPage;
    private List<SelectNewTireBean.DataBean> data;
    private String message;

    public String getState() {
        return state;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<SelectNewTireBean.DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Parcelable {
        /**
         * inputNum and canUseNum are both Strings, so checking an entered amount against the
         * usable count needs numeric parsing; as text, "3" compares greater than "10".
         */
        private String inputNum;
        private String goodsId;
        private String goodsBatchId;
        private String comId;
        private String comStorageId;
        private String comWarehouseId;
        private String comName;
        private String comStorageName;
        private String comWarehouseName;
        private String goodsBatchName;
        private String goodsName;
        private String canUseNum;
        private String typeName;

        public String getInputNum() {
            return inputNum;
        }

        public void setInputNum(String inputNum) {
            this.inputNum = inputNum;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsBatchId() {
            return goodsBatchId;
        }

        public void setGoodsBatchId(String goodsBatchId) {
            this.goodsBatchId = goodsBatchId;
        }

        public String getComId() {
            return comId;
        }

        public void setComId(String comId) {
            this.comId = comId;
        }

        public String getComStorageId() {
            return comStorageId;
        }

        public void setComStorageId(String comStorageId) {
            this.comStorageId = comStorageId;
        }

        public String getComWarehouseId() {
            return comWarehouseId;
        }

        public void setComWarehouseId(String comWarehouseId) {
            this.comWarehouseId = comWarehouseId;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getComStorageName() {
            return comStorageName;
        }

        public void setComStorageName(String comStorageName) {
            this.comStorageName = comStorageName;
        }

        public String getComWarehouseName() {
            return comWarehouseName;
        }

        public void setComWarehouseName(String comWarehouseName) {
            this.comWarehouseName = comWarehouseName;
        }

        public String getGoodsBatchName() {
            return goodsBatchName;
        }

        public void setGoodsBatchName(String goodsBatchName) {
            this.goodsBatchName = goodsBatchName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getCanUseNum() {
            return canUseNum;
        }

        public void setCanUseNum(String canUseNum) {
            this.canUseNum = canUseNum;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * Leaves all thirteen fields null. It must be written out because declaring the Parcel
         * constructor removes Java's default one.
         */
        public DataBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no
         * names, so adding, removing or swapping a line on one side only shifts every later value
         * into the wrong field; for example, goodsId would receive the goodsBatchId value.
         * readString gives back null for a null written by writeString.
         */
        protected DataBean(Parcel in) {
            inputNum = in.readString();
            goodsId = in.readString();
            goodsBatchId = in.readString();
            comId = in.readString();
            comStorageId = in.readString();
            comWarehouseId = in.readString();
            comName = in.readString();
            comStorageName = in.readString();
            comWarehouseName = in.readString();
            goodsBatchName = in.readString();
            goodsName = in.readString();
            canUseNum = in.readString();
            typeName = in.readString();
        }

        /**
         * Writes each field as a String, null included; a new field must be added here and in the
         * Parcel constructor at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(inputNum);
            dest.writeString(goodsId);
            dest.writeString(goodsBatchId);
            dest.writeString(comId);
            dest.writeString(comStorageId);
            dest.writeString(comWarehouseId);
            dest.writeString(comName);
            dest.writeString(comStorageName);
            dest.writeString(comWarehouseName);
            dest.writeString(goodsBatchName);
            dest.writeString(goodsName);
            dest.writeString(canUseNum);
            dest.writeString(typeName);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static CREATOR to rebuild rows: createFromParcel delegates
         * to the Parcel constructor, and newArray returns an array of nulls of the requested size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
