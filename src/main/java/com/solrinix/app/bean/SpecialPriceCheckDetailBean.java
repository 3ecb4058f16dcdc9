/*
 * Holds one special-price request under review: the reply's state and message around a single
 * ResultBean. ResultBean gives the process instance id, company, client, date, number, staff,
 * checkSign, totals, remark and applyId. It also holds a list of DetailBean goods lines, each with
 * name, count, price and money, and a list of workflowOutcome strings. Every class in the chain is
 * Serializable and has getters only.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialPriceCheckDetailBean implements Serializable {
    private String state;
    /**
     * A single object here rather than a list; it stays null if the reply carries none.
     */
    private ResultBean result;
    private String message;

    public String getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean implements Serializable {
        private String processInstanceId;
        private String comName;
        private String clientName;
        private String dates;
        private String number;
        private String comPersonnelName;
        private String checkSign;
        private String sumNum;
        private String remark;
        private String sumMoney;
        private String applyId;
        private List<DetailBean> detail;
        /**
         * A list of plain strings rather than beans, and null unless filled, so check it before
         * iterating.
         */
        private List<String> workflowOutcome;

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public String getComName() {
            return comName;
        }

        public String getClientName() {
            return clientName;
        }

        public String getDates() {
            return dates;
        }

        public String getNumber() {
            return number;
        }

        public String getComPersonnelName() {
            return comPersonnelName;
        }

        public String getCheckSign() {
            return checkSign;
        }

        public String getSumNum() {
            return sumNum;
        }

        public String getRemark() {
            return remark;
        }

        public String getSumMoney() {
            return sumMoney;
        }

        public String getApplyId() {
            return applyId;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public List<String> getWorkflowOutcome() {
            return workflowOutcome;
        }

        /**
         * Serializable too, because Java serialisation of the outer reply fails on any reachable
         * object that is not.
         */
        public static class DetailBean implements Serializable {
            private String goodsName;
            private String num;
            private String price;
            private String money;

            public String getGoodsName() {
                return goodsName;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
