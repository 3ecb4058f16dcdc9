package com.solrinix.app.client.bean;

import com.solrinix.app.bean.BaseBean;

/**
 * The answer to adding goods to the shopping car: the number of goods now in it.
 */
public class AddShopCarBean extends BaseBean {
    private String num;

    public String getNum() { return num; }
}
