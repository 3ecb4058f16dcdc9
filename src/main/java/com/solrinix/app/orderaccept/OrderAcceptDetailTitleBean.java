package com.solrinix.app.orderaccept;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class OrderAcceptDetailTitleBean implements Serializable {
    private String goodsName;
    private String goodsId;
    private List<OrderAcceptDetailBean.DetailsBean> details;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public List<OrderAcceptDetailBean.DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<OrderAcceptDetailBean.DetailsBean> details) {
        this.details = details;
    }
}
