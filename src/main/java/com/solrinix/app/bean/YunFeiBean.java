package com.solrinix.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The freight (yun fei) of each detail row of a delivery, as the screen works it out.
 */
public class YunFeiBean {
    public List<Data> data = new ArrayList<>();

    public static class Data {
        public String detailId;
        public String sendGoodsNum;
        public String yunFei;
    }
}
