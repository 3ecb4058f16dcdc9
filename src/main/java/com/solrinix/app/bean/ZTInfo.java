package com.solrinix.app.bean;

import java.util.List;

/**
 * The account sets (帐套) a server offers (LoginAction listAccounts), with the company's own
 * branding: diyId, diyName and the path of its login and splash images.
 */
public class ZTInfo extends BaseBean {
    private List<ResultBean> result;
    private String diyId;
    private String diyName;
    private String imgPath;

    public List<ResultBean> getResult() { return result; }

    public String getDiyId() { return diyId; }

    public String getDiyName() { return diyName; }

    public String getImgPath() { return imgPath; }

    public static class ResultBean {
        private String id;
        private String name;

        public String getId() { return id; }

        public String getName() { return name; }
    }
}
