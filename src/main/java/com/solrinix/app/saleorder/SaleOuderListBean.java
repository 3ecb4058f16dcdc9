/*
 * Holds one response of a sales order list: the status in state and message, four summary figures
 * (sumNum, sumMoney, sumCostTotal, sumMaoli) and the rows in result. Each ResultBean row carries
 * an order's company, dates, number, client, num, total, sellCostTotal and maoli, plus status,
 * three sign flags and the id. The class has only getters, so values are filled reflectively and
 * this class offers no way to change them.
 */
package com.solrinix.app.saleorder;

import java.util.List;

public class SaleOuderListBean {
    private String state;
    /**
     * The sums arrive as ready-made strings; nothing here computes them from the rows in result.
     */
    private String sumNum;
    private String sumMoney;
    private String sumCostTotal;
    private String sumMaoli;
    private List<SaleOuderListBean.ResultBean> result;
    private String message;

    public String getState() {
        return state;
    }

    public String getSumNum() {
        return sumNum;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public String getSumCostTotal() {
        return sumCostTotal;
    }

    public String getSumMaoli() {
        return sumMaoli;
    }

    public List<SaleOuderListBean.ResultBean> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    /**
     * status, checkSign, isPrintSign and finishSign are kept as raw strings, and this class
     * attaches no meaning to any of them.
     */
    public static class ResultBean {
        private String comName;
        private String dates;
        private String number;
        private String clientName;
        private String num;
        private String total;
        private String sellCostTotal;
        private String maoli;
        private String status;
        private String checkSign;
        private String isPrintSign;
        private String id;
        private String finishSign;

        public String getComName() {
            return comName;
        }

        public String getDates() {
            return dates;
        }

        public String getNumber() {
            return number;
        }

        public String getClientName() {
            return clientName;
        }

        public String getNum() {
            return num;
        }

        public String getTotal() {
            return total;
        }

        public String getSellCostTotal() {
            return sellCostTotal;
        }

        public String getMaoli() {
            return maoli;
        }

        public String getStatus() {
            return status;
        }

        public String getCheckSign() {
            return checkSign;
        }

        public String getIsPrintSign() {
            return isPrintSign;
        }

        public String getId() {
            return id;
        }

        public String getFinishSign() {
            return finishSign;
        }
    }
}
