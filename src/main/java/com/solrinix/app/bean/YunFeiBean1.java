package com.solrinix.app.bean;

/**
 * One scanned row of an out-store order with its freight.
 */
public class YunFeiBean1 {
    public static class Data {
        public String id;
        public String comId;
        public String danhao;
        public String sendGoodsNum;
    }
}
