package com.solrinix.app.bean;

import java.util.List;

/**
 * Holds invoice details: email, phone, title and type strings, plus the int fields titleSign and
 * typeTag. It implements Parcelable by writing the whole object as one JSON string with Gson and
 * reading it back the same way, so a new instance field is carried without any change to
 * writeToParcel.
 */
public class InvoiceBean implements android.os.Parcelable {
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

    // Handed to the invoice screen and back whole, as its JSON.
    @Override
    public int describeContents() { return 0; }
    /**
     * Writes exactly one string, so createFromParcel must read exactly one string back. CREATOR is
     * static, and Gson leaves static fields out of the JSON.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) { dest.writeString(new com.google.gson.Gson().toJson(this)); }
    public static final Creator<InvoiceBean> CREATOR = new Creator<InvoiceBean>() {
        // Builds a new Gson for each call. If the string read back is null, fromJson returns null
        // rather than an empty bean.
        @Override
        public InvoiceBean createFromParcel(android.os.Parcel in) { return new com.google.gson.Gson().fromJson(in.readString(), InvoiceBean.class); }
        // Only allocates the array; its slots stay null until the framework fills them.
        @Override
        public InvoiceBean[] newArray(int size) { return new InvoiceBean[size]; }
    };
}
