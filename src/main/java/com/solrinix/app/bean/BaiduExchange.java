/*
 * Holds an answer with an int status and a list of results, each two doubles; since status and
 * both doubles are primitives, absent values read as 0 and 0.0, never null.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

public class BaiduExchange implements Serializable {
    private List<ResultBean> result;
    private int status;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public static class ResultBean implements Serializable {
        private double x;
        private double y;

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }
    }
}
