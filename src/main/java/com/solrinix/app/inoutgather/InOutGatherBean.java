/*
 * Holds a paged server reply about goods stock movement over a period: envelope fields for status
 * text, status code and paging wrap one ResultBean of period totals and a list of DetailsBean
 * rows. The classes only store and return what they are given. They do no validation, add no
 * defaults and convert nothing, so every quantity stays a String and any arithmetic or comparison
 * belongs to the caller. The nested classes are static, so a result or a row can be built and
 * filled on its own, without an enclosing instance.
 */
package com.solrinix.app.inoutgather;

import java.util.List;

public class InOutGatherBean {

    /**
     * Status text sent with the reply; nothing here ties it to a particular state value.
     */
    private String message;
    /**
     * Stays null until set, so readers must check it before reaching the totals or rows.
     */
    private ResultBean result;
    /**
     * Primitive ints default to 0 when never set, and nothing keeps pageNo within 1..totalPage.
     */
    private int pageNo;
    private int totalPage;
    /**
     * The status code is kept as text, so checks must use equals rather than ==, and calling
     * equals on a null state throws.
     */
    private String state;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Static, so it can be created without an InOutGatherBean instance; it groups the four period
     * totals with the row list.
     */
    public static class ResultBean {
        /**
         * originalNumberCount  期初结存
         * finalNumberCount  期末结存小计
         * reduceNumberCount 期内减少小计
         * increaseNumberCount 期内增加小计
         * details 明细
         */

        private String originalNumberCount;
        /**
         * Totals are text, so summing or comparing them needs parsing first, and a total that was
         * never set is null rather than zero.
         */
        private String finalNumberCount;
        private String reduceNumberCount;
        private String increaseNumberCount;

        /**
         * The setter keeps the caller's list reference rather than a copy, so later changes to
         * that list show through getDetails; it is null when no rows were set.
         */
        private List<DetailsBean> details;

        public String getOriginalNumberCount() {
            return originalNumberCount;
        }

        public void setOriginalNumberCount(String originalNumberCount) {
            this.originalNumberCount = originalNumberCount;
        }

        public String getFinalNumberCount() {
            return finalNumberCount;
        }

        public void setFinalNumberCount(String finalNumberCount) {
            this.finalNumberCount = finalNumberCount;
        }

        public String getReduceNumberCount() {
            return reduceNumberCount;
        }

        public void setReduceNumberCount(String reduceNumberCount) {
            this.reduceNumberCount = reduceNumberCount;
        }

        public String getIncreaseNumberCount() {
            return increaseNumberCount;
        }

        public void setIncreaseNumberCount(String increaseNumberCount) {
            this.increaseNumberCount = increaseNumberCount;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * One detail row: warehouse, storage and batch each appear as a display-name field paired
         * with an ID field, and the period quantities sit beside them as text.
         */
        public static class DetailsBean {
            /**
             * goodsId
             * comWarehouse 仓库
             * comWarehouseId 仓库ID
             * comStorage 货位
             * comStorageId 货位ID
             * goodsBatch 批次
             * goodsBatchId 批次ID
             * jcManufacturer 厂家
             * originalNumber  期初结存数
             * jcComWarehouse 商品仓库
             * jcGoodsBatch 商品批次
             * finalNumber 期末结存数
             * increaseNumber 期内增加
             * reduceNumber 期内减少
             * jcComStorage 商品货位
             */
            private String goodsId;
            /**
             * goodsName is not in the list above; its getter and setter sit near the end of the
             * class.
             */
            private String goodsName;
            private String comWarehouse;
            /**
             * IDs are held as strings, not numbers, so leading zeros or non-numeric keys pass
             * through unchanged.
             */
            private String comWarehouseId;
            private String comStorage;
            private String comStorageId;
            private String goodsBatch;
            private String goodsBatchId;
            private String jcManufacturer;
            /**
             * Like the totals, per-row quantities are text, and nothing here turns a null or empty
             * value into zero.
             */
            private String originalNumber;
            /**
             * The jc-prefixed fields are separate from comWarehouse, goodsBatch and comStorage;
             * nothing in this class copies one into the other or keeps them equal.
             */
            private String jcComWarehouse;
            private String jcGoodsBatch;
            private String finalNumber;
            private String increaseNumber;
            private String reduceNumber;
            private String jcComStorage;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getComWarehouse() {
                return comWarehouse;
            }

            public void setComWarehouse(String comWarehouse) {
                this.comWarehouse = comWarehouse;
            }

            public String getComWarehouseId() {
                return comWarehouseId;
            }

            public void setComWarehouseId(String comWarehouseId) {
                this.comWarehouseId = comWarehouseId;
            }

            public String getComStorage() {
                return comStorage;
            }

            public void setComStorage(String comStorage) {
                this.comStorage = comStorage;
            }

            public String getComStorageId() {
                return comStorageId;
            }

            public void setComStorageId(String comStorageId) {
                this.comStorageId = comStorageId;
            }

            public String getGoodsBatch() {
                return goodsBatch;
            }

            public void setGoodsBatch(String goodsBatch) {
                this.goodsBatch = goodsBatch;
            }

            public String getGoodsBatchId() {
                return goodsBatchId;
            }

            public void setGoodsBatchId(String goodsBatchId) {
                this.goodsBatchId = goodsBatchId;
            }

            public String getJcManufacturer() {
                return jcManufacturer;
            }

            public void setJcManufacturer(String jcManufacturer) {
                this.jcManufacturer = jcManufacturer;
            }

            public String getOriginalNumber() {
                return originalNumber;
            }

            public void setOriginalNumber(String originalNumber) {
                this.originalNumber = originalNumber;
            }

            public String getJcComWarehouse() {
                return jcComWarehouse;
            }

            public void setJcComWarehouse(String jcComWarehouse) {
                this.jcComWarehouse = jcComWarehouse;
            }

            public String getJcGoodsBatch() {
                return jcGoodsBatch;
            }

            public void setJcGoodsBatch(String jcGoodsBatch) {
                this.jcGoodsBatch = jcGoodsBatch;
            }

            public String getFinalNumber() {
                return finalNumber;
            }

            public void setFinalNumber(String finalNumber) {
                this.finalNumber = finalNumber;
            }

            public String getIncreaseNumber() {
                return increaseNumber;
            }

            public void setIncreaseNumber(String increaseNumber) {
                this.increaseNumber = increaseNumber;
            }

            public String getReduceNumber() {
                return reduceNumber;
            }

            public void setReduceNumber(String reduceNumber) {
                this.reduceNumber = reduceNumber;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getJcComStorage() {
                return jcComStorage;
            }

            public void setJcComStorage(String jcComStorage) {
                this.jcComStorage = jcComStorage;
            }
        }
    }
}
