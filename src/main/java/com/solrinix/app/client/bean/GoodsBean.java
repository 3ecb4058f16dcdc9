package com.solrinix.app.client.bean;

/**
 * The goods of the shop: a goods row, its batches and its labels.
 */
public class GoodsBean {
    public static class GoodBean {
    }

    public static class GoodsBatchSortsBean {
    }

    public static class GoodsLabelsBean {
    }
}
