/*
 * Wraps a single nested ResultBean that holds one goods line: goods and batch ids with their
 * names, and an int count.
 */
package com.solrinix.app.bean;

import java.io.Serializable;

/** The goods lines of a transfer order being put together: goods, batch and amount. */
public class OrdersInfo1 {
    /**
     * ResultBean implements Serializable while the outer class does not, so it is ResultBean that
     * can be passed on its own. num reads 0 until set, whereas the id and name fields read null.
     */
    public static class ResultBean implements Serializable {
        private String goodsId;
        private String goodsName;
        private String goodsBatchId;
        private String goodsBatchName;
        private int num;

        public String getGoodsId() { return goodsId; }

        public void setGoodsId(String goodsId) { this.goodsId = goodsId; }

        public String getGoodsName() { return goodsName; }

        public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

        public String getGoodsBatchId() { return goodsBatchId; }

        public void setGoodsBatchId(String goodsBatchId) { this.goodsBatchId = goodsBatchId; }

        public String getGoodsBatchName() { return goodsBatchName; }

        public void setGoodsBatchName(String goodsBatchName) { this.goodsBatchName = goodsBatchName; }

        public int getNum() { return num; }

        public void setNum(int num) { this.num = num; }
    }
}
