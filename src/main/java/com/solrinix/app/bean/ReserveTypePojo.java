package com.solrinix.app.bean;

/**
 * One cell of the stock query's category grid: its label, the count shown under it and the
 * category key ("tyre", "gift", "fit", "oil", "other", or "" for the total).
 */
public class ReserveTypePojo {
    private String name;
    private String num;
    private String type;

    public ReserveTypePojo(String name, String num, String type) {
        this.name = name;
        this.num = num;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getType() {
        return type;
    }
}
