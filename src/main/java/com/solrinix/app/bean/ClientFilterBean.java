package com.solrinix.app.bean;

import java.util.List;

/**
 * One page of filter choices (provinces, areas and the like).
 */
public class ClientFilterBean extends BaseBean {
    private int totalPage;
    private List<ResultBean> result;

    public int getTotalPage() { return totalPage; }

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String id;
        private String name;

        public String getId() { return id; }

        public String getName() { return name; }
    }
}
