package com.solrinix.app.bean;

/**
 * The server's answer to the version check (LoginAction appOpen4ServiceVersion): the current app
 * version and where to download it.
 */
public class UpdateInfo {
    private String state;
    private String version;
    private String appDownloadUrl;

    public String getState() { return state; }

    public String getVersion() { return version; }

    public String getAppDownloadUrl() { return appDownloadUrl; }
}
