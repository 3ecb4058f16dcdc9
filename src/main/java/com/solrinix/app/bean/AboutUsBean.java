/*
 * Holds a read-only answer of nine text fields on top of the common state and message. Only
 * getters exist, so these fields get values only from code that sets private fields directly, and
 * any key absent from the answer leaves its getter returning null.
 */
package com.solrinix.app.bean;

/** The company's "about us" page: introduction, contacts and the payment accounts with their QR images. */
public class AboutUsBean extends BaseBean {
    private String companyIntroduction;
    private String address;
    private String webSite;
    private String tel1;
    private String tel2;
    private String zfbNumber;
    private String wxNumber;
    /**
     * Both file fields stay plain Strings; this class neither loads nor checks what they hold.
     */
    private String zfbFile;
    private String wxFile;

    public String getCompanyIntroduction() { return companyIntroduction; }

    public String getAddress() { return address; }

    public String getWebSite() { return webSite; }

    public String getTel1() { return tel1; }

    public String getTel2() { return tel2; }

    public String getZfbNumber() { return zfbNumber; }

    public String getWxNumber() { return wxNumber; }

    public String getZfbFile() { return zfbFile; }

    public String getWxFile() { return wxFile; }
}
