package com.solrinix.app.bean;

import java.util.List;

public class InvoiceBean {
    private String email;
    private String invoiceContent;
    private String phone;
    private String title;
    private int titleSign;
    private String titleStr;
    private String type;
    private int typeTag;
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getInvoiceContent() { return invoiceContent; }
    public void setInvoiceContent(String invoiceContent) { this.invoiceContent = invoiceContent; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getTitleSign() { return titleSign; }
    public void setTitleSign(int titleSign) { this.titleSign = titleSign; }
    public String getTitleStr() { return titleStr; }
    public void setTitleStr(String titleStr) { this.titleStr = titleStr; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getTypeTag() { return typeTag; }
    public void setTypeTag(int typeTag) { this.typeTag = typeTag; }
}
