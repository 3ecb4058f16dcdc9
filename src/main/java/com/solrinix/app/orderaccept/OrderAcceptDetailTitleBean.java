package com.solrinix.app.orderaccept;

import java.io.Serializable;
import java.util.List;

/**
 * One goods group of the order being accepted: its name and id and the lines under it.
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
