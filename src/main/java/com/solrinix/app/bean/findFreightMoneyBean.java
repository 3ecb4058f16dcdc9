/*
 * Read-only answer holding freight rows, each pairing a detail id with its freight money as
 * strings.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * The freight of each detail row of a delivery.
 */
public class findFreightMoneyBean {
    /**
     * Null when the answer has no freightMoneys key; a row's freight is found by matching
     * detailId.
     */
    private List<FreightMoneysBean> freightMoneys;

    public List<FreightMoneysBean> getFreightMoneys() { return freightMoneys; }

    public static class FreightMoneysBean {
        private String detailId;
        private String freightMoney;

        public String getDetailId() { return detailId; }

        public String getFreightMoney() { return freightMoney; }
    }
}
