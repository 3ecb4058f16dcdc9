/*
 * Holds one order's header values, its goods lines in result, and workflow data: a process
 * instance id, a useWorkFlow flag and a list of outcomes. Both the outer class and ResultEntity
 * are Serializable, so the whole order can be put into an Intent or Bundle as one object. Only
 * getters are declared, so once filled the values cannot be changed through this class.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every reachable object to be Serializable, so the lists held in result
 * and workflowOutcome must be serializable list types, or writing fails with
 * NotSerializableException.
 */
public class OrderDetailBean implements Serializable {
    /**
     * state is an int, so a value never filled reads as 0; the totals and amounts below are
     * strings that callers must parse.
     */
    private int state;
    private String processInstanceId;
    private String comDepartment;
    private String client;
    private String dates;
    private String number;
    private String sumNum;
    private String com;
    private String sumMoney;
    private String remark;
    private String leaveArrearageMoney;
    private String comPersonnel;
    private String overdraftquota;
    private List<ResultEntity> result;
    /**
     * Defaults to false, so isUseWorkFlow reports false for an order where this value was never
     * filled.
     */
    private boolean useWorkFlow;
    private List<String> workflowOutcome;
    private String id;
    private String checkSign;
    private String message;

    public int getState() {
        return state;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getComDepartment() {
        return comDepartment;
    }

    public String getClient() {
        return client;
    }

    public String getDates() {
        return dates;
    }

    public String getNumber() {
        return number;
    }

    public String getSumNum() {
        return sumNum;
    }

    public String getCom() {
        return com;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public String getRemark() {
        return remark;
    }

    public String getLeaveArrearageMoney() {
        return leaveArrearageMoney;
    }

    public String getComPersonnel() {
        return comPersonnel;
    }

    public String getOverdraftquota() {
        return overdraftquota;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public boolean isUseWorkFlow() {
        return useWorkFlow;
    }

    public List<String> getWorkflowOutcome() {
        return workflowOutcome;
    }

    public String getId() {
        return id;
    }

    public String getCheckSign() {
        return checkSign;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One goods line; all of its values are strings, prices and quantities included, so any
     * comparison, such as price against lowestprice, needs parsing first.
     */
    public static class ResultEntity implements Serializable {
        private String goodsName;
        private String num;
        private String price;
        private String money;
        private String outStoreMode;
        private String remark;
        private String costPrice;
        private String maoLi;
        private String comWarehouseName;
        private String favourable;
        private String outNum;
        private String goodsBatchName;
        private String comStorageName;
        private String type;
        private String id;
        private String priceDetailRemark;
        private String tradeprice1;
        private String lowestprice;
        private String lastDate;
        private String lastPrice;
        /**
         * comWarehouse and comWarehouseName are separate fields with separate getters, and nothing
         * ties one to the other.
         */
        private String comWarehouse;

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

        public String getOutStoreMode() {
            return outStoreMode;
        }

        public String getRemark() {
            return remark;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public String getMaoLi() {
            return maoLi;
        }

        public String getComWarehouseName() {
            return comWarehouseName;
        }

        public String getFavourable() {
            return favourable;
        }

        public String getOutNum() {
            return outNum;
        }

        public String getGoodsBatchName() {
            return goodsBatchName;
        }

        public String getComStorageName() {
            return comStorageName;
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getPriceDetailRemark() {
            return priceDetailRemark;
        }

        public String getTradeprice1() {
            return tradeprice1;
        }

        public String getLowestprice() {
            return lowestprice;
        }

        public String getLastDate() {
            return lastDate;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public String getComWarehouse() {
            return comWarehouse;
        }
    }
}
