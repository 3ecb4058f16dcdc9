/*
 * Extends BaseBean with paging, the current warehouse id and name, several string flags and two
 * lists of GoodsBean.GoodBean. Every value is read-only, and the flags are kept as text, without
 * parsing.
 */
package com.solrinix.app.bean;

import com.solrinix.app.client.bean.GoodsBean;

import java.util.List;

/**
 * One page of goods to add to an order, with the flags that say what the list may show.
 */
public class GoodsListInfo extends BaseBean {
    private int pageNo;
    private int totalPage;
    private String canShowStoreDetail;
    private String comWarehouseId;
    private String comWarehouseName;
    private String isViewNumSign;
    private String showNumSign;
    private String noShowOtherStore;
    /**
     * result and data have the same element type but are separate fields, so a caller must read
     * whichever one the answer fills, and either may be null.
     */
    private List<GoodsBean.GoodBean> result;
    private List<GoodsBean.GoodBean> data;

    public int getPageNo() { return pageNo; }

    public int getTotalPage() { return totalPage; }

    public String getCanShowStoreDetail() { return canShowStoreDetail; }

    public String getComWarehouseId() { return comWarehouseId; }

    public String getComWarehouseName() { return comWarehouseName; }

    public String getIsViewNumSign() { return isViewNumSign; }

    public String getShowNumSign() { return showNumSign; }

    public String getNoShowOtherStore() { return noShowOtherStore; }

    public List<GoodsBean.GoodBean> getResult() { return result; }

    public List<GoodsBean.GoodBean> getData() { return data; }
}
