package com.solrinix.app.bean;

/**
 * One version note: title, content, release date and whether the user has read it (1).
 */
public class VersionInfoBean extends BaseBean {
    private String title;
    private String content;
    private String releaseDate;
    private int isRead;

    public String getTitle() { return title; }

    public String getContent() { return content; }

    public String getReleaseDate() { return releaseDate; }

    public int getIsRead() { return isRead; }
}
