/*
 * A mutable row of the allot-out detail list. itemType is fixed when the row is built and picks
 * its layout in MultipleAllotoutstoreAdapter. All other fields are set after construction. While
 * the user types in a sending row, the adapter's text watcher writes the typed count into
 * sendingNum.
 */
package com.solrinix.app.qianzhicang.allocationoutstore;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the allot-out detail: type 1 is a detail line's header (goods and count), type 2 one
 * sending row of it (batch, storage location and the count sent from there).
 */
public class MulAllotoutstoreItemBean implements MultiItemEntity {
    /**
     * BaseMultiItemQuickAdapter reads this to choose the layout registered with addItemType. The
     * adapter registers layouts only for 1 and 2.
     */
    private final int itemType;
    private String detailId;
    /**
     * The detail line's count, shown in the header row as "数量：" followed by this value.
     */
    private String num;
    /**
     * The count exactly as typed. It may be empty, null or non-numeric, and the adapter's total
     * counts such a value as 0.
     */
    private String sendingNum;
    private String goodsId;
    private String goodsName;
    private String goodsBatchId;
    private String goodsBatchName;
    private String comStorageId;
    private String comStorageName;
    /**
     * This is the source warehouse id, carried along with the row.
     */
    private String moveOutComwarehouseId;
    /**
     * Controls whether the delete icon shows. The default, false, hides it.
     */
    private boolean canDelete;

    /** spanSize: the list has one column, so every row spans it. */
    public MulAllotoutstoreItemBean(int itemType, int spanSize) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSendingNum() {
        return sendingNum;
    }

    /**
     * The adapter calls this on every text change, so it holds the latest typed text even when
     * that text is not yet a number.
     */
    public void setSendingNum(String sendingNum) {
        this.sendingNum = sendingNum;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsBatchId() {
        return goodsBatchId;
    }

    public void setGoodsBatchId(String goodsBatchId) {
        this.goodsBatchId = goodsBatchId;
    }

    public String getGoodsBatchName() {
        return goodsBatchName;
    }

    public void setGoodsBatchName(String goodsBatchName) {
        this.goodsBatchName = goodsBatchName;
    }

    public String getComStorageId() {
        return comStorageId;
    }

    public void setComStorageId(String comStorageId) {
        this.comStorageId = comStorageId;
    }

    public String getComStorageName() {
        return comStorageName;
    }

    public void setComStorageName(String comStorageName) {
        this.comStorageName = comStorageName;
    }

    public String getMoveOutComwarehouseId() {
        return moveOutComwarehouseId;
    }

    public void setMoveOutComwarehouseId(String moveOutComwarehouseId) {
        this.moveOutComwarehouseId = moveOutComwarehouseId;
    }

    /**
     * The adapter reads this on each bind, so after changing it the row must be bound again before
     * the icon changes.
     */
    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
}
