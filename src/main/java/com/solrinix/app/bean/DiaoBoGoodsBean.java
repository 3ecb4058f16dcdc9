/*
 * The outer class has no fields and only groups ResultBean, which holds a goods id and name
 * together with its batch id and batch name; only ResultBean is Serializable.
 */
package com.solrinix.app.bean;

import java.io.Serializable;

/** Goods that can be transferred between warehouses: goods and batch. */
public class DiaoBoGoodsBean {
    public static class ResultBean implements Serializable {
        private String id;
        private String name;
        private String goodsBatchId;
        private String goodsBatchName;

        public String getId() { return id; }

        public String getName() { return name; }

        public String getGoodsBatchId() { return goodsBatchId; }

        public String getGoodsBatchName() { return goodsBatchName; }
    }
}
