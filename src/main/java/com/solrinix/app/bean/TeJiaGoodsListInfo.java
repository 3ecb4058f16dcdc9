/*
 * Read-only holder for a paged server answer: a state and message string, the total page count and
 * a list of goods rows (ResultBean). Neither class has setters or constructors taking values, so
 * the private fields can only be filled from outside by reflection, and a getter returns null (0
 * for the ints) for a key that was absent. Both classes implement Serializable, so the answer or a
 * single row can be put into an Intent or Bundle.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

public class TeJiaGoodsListInfo implements Serializable {
    private String state;
    /**
     * May be null when the answer had no result key, so code iterating it needs a null check
     * first.
     */
    private List<ResultBean> result;
    /**
     * Primitive int, so a missing value reads as 0 rather than null.
     */
    private int totalPage;
    private String message;

    public String getState() {
        return state;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Prices, ids and counts of a row are kept as strings, so any arithmetic on them needs parsing
     * by the caller first.
     */
    public static class ResultBean implements Serializable {
        private String num;
        private String id;
        private String goodsBatchId;
        private String name;
        private String price;
        private String goodsBatchName;
        private String goodsId;
        private String goodsNum;
        private String goodsName;
        private String outStoreModeId;
        /**
         * The only numeric field of a row; it reads as 0 when absent.
         */
        private int zhengshuSign;

        public String getNum() {
            return num;
        }

        public String getId() {
            return id;
        }

        public String getGoodsBatchId() {
            return goodsBatchId;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getGoodsBatchName() {
            return goodsBatchName;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getOutStoreModeId() {
            return outStoreModeId;
        }

        public int getZhengshuSign() {
            return zhengshuSign;
        }
    }
}
