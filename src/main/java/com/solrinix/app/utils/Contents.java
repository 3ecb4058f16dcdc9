package com.solrinix.app.utils;

/**
 * The build's own settings: which edition this is and the names it was built for.
 */
public class Contents {
    // 智诚版本：登录页可设置服务器地址，保留服务器历史
    public static final boolean isZhiCheng = true;
    public static final String IP = "";
    public static final String LOGINPARMASCONSTANT = "";
    public static final String APKURL = "";
}
