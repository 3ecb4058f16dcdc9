/*
 * Holds one page of ResultEntity stock rows with totals, page counters, several show flags, an int
 * state and a message. Each row may carry a list of UsePricesBean name-value pairs. All three
 * levels implement Serializable and have getters only. Counts and money stay text throughout, so
 * totals such as sumNum are stored beside the rows rather than summed from them.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

public class ReserveBackBean implements Serializable {
    private int state;
    /**
     * canShowStoreDetail, noShowStoreSearchTotalSign, isShowCom and isShowOnRoadNum are strings,
     * not booleans, and their accepted values are not checked here.
     */
    private String canShowStoreDetail;
    private String noShowStoreSearchTotalSign;
    private List<ResultEntity> result;
    private String sumNum;
    private String sumCostMoney;
    /**
     * tyreNum, giftNum, fitNum, oilNum and otherNum are stored apart from sumNum, and nothing here
     * checks that they add up to it.
     */
    private String tyreNum;
    private String giftNum;
    private String fitNum;
    private String oilNum;
    private String otherNum;
    /**
     * totalPage and pageNo default to 0, and pageNo is not bounded by totalPage here.
     */
    private int totalPage;
    private int pageNo;
    private String isShowCom;
    private String isShowOnRoadNum;
    private String message;

    public int getState() {
        return state;
    }

    public String getCanShowStoreDetail() {
        return canShowStoreDetail;
    }

    public String getNoShowStoreSearchTotalSign() {
        return noShowStoreSearchTotalSign;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public String getSumNum() {
        return sumNum;
    }

    public String getSumCostMoney() {
        return sumCostMoney;
    }

    public String getTyreNum() {
        return tyreNum;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getFitNum() {
        return fitNum;
    }

    public String getOilNum() {
        return oilNum;
    }

    public String getOtherNum() {
        return otherNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPageNo() {
        return pageNo;
    }

    public String getIsShowCom() {
        return isShowCom;
    }

    public String getIsShowOnRoadNum() {
        return isShowOnRoadNum;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultEntity implements Serializable {
        /**
         * num2 and goodsNum are separate strings, and neither getter derives from the other.
         */
        private String num2;
        private String id;
        private String comId;
        private String goodsUnitName;
        private String comName;
        private String goodsName;
        private String goodsNum;
        private String onRoadNum;
        private String costMoney;
        /**
         * usePrices may be null or empty for any row; getUsePrices returns the list itself.
         */
        private List<UsePricesBean> usePrices;
        private String tradeprice1;

        public String getNum2() {
            return num2;
        }

        public String getId() {
            return id;
        }

        public String getComId() {
            return comId;
        }

        public String getGoodsUnitName() {
            return goodsUnitName;
        }

        public String getComName() {
            return comName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getOnRoadNum() {
            return onRoadNum;
        }

        public String getCostMoney() {
            return costMoney;
        }

        public List<UsePricesBean> getUsePrices() {
            return usePrices;
        }

        public String getTradeprice1() {
            return tradeprice1;
        }

        /**
         * UsePricesBean pairs a price name with its value as two strings, so a price with no value
         * reads null rather than 0.
         */
        public static class UsePricesBean implements Serializable {
            private String priceName;
            private String priceValue;

            public String getPriceName() {
                return priceName;
            }

            public String getPriceValue() {
                return priceValue;
            }
        }
    }
}
