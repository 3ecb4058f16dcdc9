/*
 * Holds two lists of state label texts, one per status kind. They are set only by deserialization
 * and returned as held, so either can be null.
 */
package com.solrinix.app.ioumanager;

import java.util.List;

public class IouStatusBean {
    private List<String> qysStateStrArr;
    private List<String> repayStateStrArr;

    public List<String> getQysStateStrArr() {
        return qysStateStrArr;
    }

    public List<String> getRepayStateStrArr() {
        return repayStateStrArr;
    }
}
