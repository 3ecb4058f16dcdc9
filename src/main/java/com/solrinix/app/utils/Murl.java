package com.solrinix.app.utils;

import android.content.Context;

/**
 * Server addresses built from the address the user logged in to (SpUtils "base_url"). Where the
 * code shows which action an address names, it is that path from ConnectUtil; an address whose
 * path nothing in the code shows is left as the bare server address.
 */
public class Murl {

    private static String url(Context context, String path) {
        return SpUtils.getInstance(context).getString("base_url", "") + path;
    }

    public static String PayFreightMoney(Context context) { return url(context, ""); }
    public static String addRedPacktoUser(Context context) { return url(context, ""); }
    public static String doWholeSave(Context context) { return url(context, ConnectUtil.doWholeSave); }
    public static String doWholeUpdate(Context context) { return url(context, ""); }
    public static String getAlipayUrl(Context context) { return url(context, ""); }
    public static String getAnalysisUrl(Context context) { return url(context, ""); }
    public static String getBumen1(Context context) { return url(context, ConnectUtil.DEP_URL); }
    public static String getCar(Context context) { return url(context, ""); }
    public static String getComCar(Context context) { return url(context, ConnectUtil.GETCOMCAR); }
    public static String getDeliveryDetails(Context context) { return url(context, ""); }
    public static String getDriver(Context context) { return url(context, ConnectUtil.GETDRIVER); }
    public static String getFreightMoney(Context context) { return url(context, ""); }
    public static String getLookCxzc(Context context) { return url(context, ""); }
    public static String getLookCxzc1(Context context) { return url(context, ""); }
    public static String getMissionType(Context context) { return url(context, ""); }
    public static String getPayMethenNew(Context context) { return url(context, ""); }
    public static String getPhone(Context context) { return url(context, ""); }
    public static String getQuanminfuUrl(Context context) { return url(context, ""); }
    public static String getQuanminfuUrl2(Context context) { return url(context, ""); }
    public static String getQuyu(Context context) { return url(context, ConnectUtil.AREA_URL); }
    public static String getReceiptGoodsReminder(Context context) { return url(context, ""); }
    public static String getRedPackCenter(Context context) { return url(context, ""); }
    public static String getRedPackCenter2(Context context) { return url(context, ""); }
    public static String getSheng(Context context) { return url(context, ConnectUtil.FIND_PROVICE_URL); }
    public static String getShi(Context context) { return url(context, ConnectUtil.FIND_CITY_URL); }
    public static String getShouyinbaoUrl(Context context) { return url(context, ""); }
    public static String getUpLocations(Context context) { return url(context, ""); }
    public static String getUserIntegral(Context context) { return url(context, ""); }
    public static String getUserIntegralMx(Context context) { return url(context, ""); }
    public static String getWareHouseQueryOrder(Context context) { return url(context, ""); }
    public static String getWareHouseQueryOrderMingxi(Context context) { return url(context, ""); }
    public static String getWeiXinPsyUrl(Context context) { return url(context, ""); }
    public static String getWl(Context context) { return url(context, ConnectUtil.FREIGHT_COM_URL); }
    public static String getXian(Context context) { return url(context, ConnectUtil.FIND_COUNTY_URL); }
    public static String getYunFei(Context context) { return url(context, ""); }
    public static String getgoodsmore(Context context) { return url(context, ""); }
    public static String getsearchSendGoodsInfo(Context context) { return url(context, ""); }
    public static String getzhiyuan(Context context) { return url(context, ConnectUtil.CA_RECEIVABLE_GETCOM_PERSONNEL_URL); }
    public static String queryOrder(Context context) { return url(context, ""); }
    public static String saveReceiveCouponGroups(Context context) { return url(context, ""); }
    public static String searchSendGoodsInfo4BatchPay(Context context) { return url(context, ""); }
    public static String selectRedPack(Context context) { return url(context, ""); }
    public static String sumitDataForWhd(Context context) { return url(context, ""); }
    public static String sumitScanOut(Context context) { return url(context, ""); }
    public static String tlWxPay(Context context) { return url(context, ""); }
}
