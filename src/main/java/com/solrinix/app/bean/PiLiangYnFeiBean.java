package com.solrinix.app.bean;

import java.util.List;

/**
 * The freight of each row of a batch (pi liang yun fei); loseRule is true when the freight rules
 * are incomplete.
 */
public class PiLiangYnFeiBean {
    private List<findFreightMoneyBean.FreightMoneysBean> data;
    private boolean loseRule;

    public List<findFreightMoneyBean.FreightMoneysBean> getData() { return data; }

    public boolean isLoseRule() { return loseRule; }
}
