package com.solrinix.app.client.bean;

/**
 * One goods' details and its sales policies.
 */
public class GoodsMessgeBean {
    private String concurrentSign;

    public String getConcurrentSign() { return concurrentSign; }

    public static class SalesPolicyEntity {
    }
}
