/*
 * Holds two date strings, dates1 and dates2, readable through getters only.
 */
package com.solrinix.app.bean;

import java.io.Serializable;

public class SaleDataBean implements Serializable {
    private String dates1;
    private String dates2;

    public String getDates1() {
        return dates1;
    }

    public String getDates2() {
        return dates2;
    }
}
