/*
 * Each public method returns one full request address: the stored server address followed by a
 * fixed path. Nothing is cached, so a new "base_url" takes effect on the next call. The only state
 * the methods share is the SpUtils store, which they all read through url; no call order is
 * needed.
 */
package com.solrinix.app.utils;

import android.content.Context;

/**
 * Server addresses built from the address the user logged in to (SpUtils "base_url"), each of
 * ConnectUtil's form "/<Action>.do?method=<name>", the method being this method's own name; some
 * are ConnectUtil's constants. getAnalysisUrl ends in "method=": its caller appends the period's
 * method.
 */
public class Murl {

    /**
     * The value is joined with no separator, and every literal path starts with "/". A stored
     * address that ends in "/" therefore yields "//" before the action name. With nothing stored
     * under "base_url", the result is the path alone.
     */
    private static String url(Context context, String path) {
        // The store is read again on every call, and the context serves only to reach SpUtils.
        return SpUtils.getInstance(context).getString("base_url", "") + path;
    }

    /**
     * The method text after "method=" is what the server acts on. Renaming the Java method leaves
     * the request unchanged, while editing the string changes which server method is called.
     */
    public static String PayFreightMoney(Context context) { return url(context, "/MobilePhoneSendGoodsAction.do?method=PayFreightMoney"); }
    public static String addRedPacktoUser(Context context) { return url(context, "/MobilePhoneAction.do?method=addRedPacktoUser"); }
    /**
     * The path comes from a ConnectUtil constant and is appended unchanged, so its text decides
     * the request.
     */
    public static String doWholeSave(Context context) { return url(context, ConnectUtil.doWholeSave); }
    public static String doWholeUpdate(Context context) { return url(context, "/PhoneCarTeamWorkOrderAction.do?method=doWholeUpdate"); }
    public static String getAlipayUrl(Context context) { return url(context, "/MobilePhoneOrderAction.do?method=getAlipayUrl"); }
    /**
     * With stored address B, a caller that appends name gets B +
     * "/MobilePhoneAnalyseAction.do?method=" + name. Used without appending, the request carries
     * an empty method.
     */
    public static String getAnalysisUrl(Context context) { return url(context, "/MobilePhoneAnalyseAction.do?method="); }
    /**
     * The path comes from a ConnectUtil constant, like the other constant-based methods here, so
     * ConnectUtil and Murl refer to the same path text.
     */
    public static String getBumen1(Context context) { return url(context, ConnectUtil.DEP_URL); }
    public static String getCar(Context context) { return url(context, "/MobilePhoneSendGoodsAction.do?method=getCar"); }
    public static String getComCar(Context context) { return url(context, ConnectUtil.GETCOMCAR); }
    public static String getDeliveryDetails(Context context) { return url(context, "/PhoneSendGoodsDetailAction.do?method=getDeliveryDetails"); }
    public static String getDriver(Context context) { return url(context, ConnectUtil.GETDRIVER); }
    public static String getFreightMoney(Context context) { return url(context, "/MobilePhoneSendGoodsAction.do?method=getFreightMoney"); }
    public static String getLookCxzc(Context context) { return url(context, "/MobilePhoneOrderAction.do?method=getLookCxzc"); }
    /**
     * getLookCxzc and getLookCxzc1 address two separate server methods of one action that differ
     * only in the trailing "1".
     */
    public static String getLookCxzc1(Context context) { return url(context, "/MobilePhoneOrderAction.do?method=getLookCxzc1"); }
    public static String getMissionType(Context context) { return url(context, "/PhoneMissionRateAction.do?method=getMissionType"); }
    public static String getPayMethenNew(Context context) { return url(context, "/MobilePhoneOrderAction.do?method=getPayMethenNew"); }
    public static String getPhone(Context context) { return url(context, "/PhoneOutStoreOrderChoiceAction.do?method=getPhone"); }
    public static String getQuanminfuUrl(Context context) { return url(context, "/MobilePhoneOrderAction.do?method=getQuanminfuUrl"); }
    /**
     * This is a separate server method from getQuanminfuUrl, on the same action.
     */
    public static String getQuanminfuUrl2(Context context) { return url(context, "/MobilePhoneOrderAction.do?method=getQuanminfuUrl2"); }
    public static String getQuyu(Context context) { return url(context, ConnectUtil.AREA_URL); }
    public static String getReceiptGoodsReminder(Context context) { return url(context, "/MobilePhoneAction.do?method=getReceiptGoodsReminder"); }
    public static String getRedPackCenter(Context context) { return url(context, "/MobilePhoneAction.do?method=getRedPackCenter"); }
    /**
     * This is a separate server method from getRedPackCenter, on the same action.
     */
    public static String getRedPackCenter2(Context context) { return url(context, "/MobilePhoneAction.do?method=getRedPackCenter2"); }
    public static String getSheng(Context context) { return url(context, ConnectUtil.FIND_PROVICE_URL); }
    public static String getShi(Context context) { return url(context, ConnectUtil.FIND_CITY_URL); }
    public static String getShouyinbaoUrl(Context context) { return url(context, "/MobilePhoneOrderAction.do?method=getShouyinbaoUrl"); }
    public static String getUpLocations(Context context) { return url(context, "/PhoneCoordinateAction.do?method=getUpLocations"); }
    public static String getUserIntegral(Context context) { return url(context, "/MobilePhoneAction.do?method=getUserIntegral"); }
    public static String getUserIntegralMx(Context context) { return url(context, "/MobilePhoneAction.do?method=getUserIntegralMx"); }
    /**
     * This method and getWareHouseQueryOrderMingxi share one action and differ only in the method
     * text.
     */
    public static String getWareHouseQueryOrder(Context context) { return url(context, "/PhoneOutStoreOrderChoiceAction.do?method=getWareHouseQueryOrder"); }
    public static String getWareHouseQueryOrderMingxi(Context context) { return url(context, "/PhoneOutStoreOrderChoiceAction.do?method=getWareHouseQueryOrderMingxi"); }
    public static String getWeiXinPsyUrl(Context context) { return url(context, "/MobilePhoneOrderAction.do?method=getWeiXinPsyUrl"); }
    public static String getWl(Context context) { return url(context, ConnectUtil.FREIGHT_COM_URL); }
    public static String getXian(Context context) { return url(context, ConnectUtil.FIND_COUNTY_URL); }
    public static String getYunFei(Context context) { return url(context, "/MobilePhoneSendGoodsAction.do?method=getYunFei"); }
    public static String getgoodsmore(Context context) { return url(context, "/MobilePhoneShoppingCartAction.do?method=getgoodsmore"); }
    public static String getsearchSendGoodsInfo(Context context) { return url(context, "/MobilePhoneSendGoodsAction.do?method=getsearchSendGoodsInfo"); }
    /**
     * The path comes from a ConnectUtil constant and is appended unchanged.
     */
    public static String getzhiyuan(Context context) { return url(context, ConnectUtil.CA_RECEIVABLE_GETCOM_PERSONNEL_URL); }
    public static String queryOrder(Context context) { return url(context, "/MobilePhoneSendGoodsAction.do?method=queryOrder"); }
    public static String saveReceiveCouponGroups(Context context) { return url(context, "/MobilePhoneAction.do?method=saveReceiveCouponGroups"); }
    /**
     * The method text keeps its exact letters, including the "4", because the server matches it as
     * written.
     */
    public static String searchSendGoodsInfo4BatchPay(Context context) { return url(context, "/MobilePhoneSendGoodsAction.do?method=searchSendGoodsInfo4BatchPay"); }
    public static String selectRedPack(Context context) { return url(context, "/MobilePhoneOrderAction.do?method=selectRedPack"); }
    /**
     * "sumitDataForWhd" is passed through exactly as spelled; changing the spelling here changes
     * the server method requested.
     */
    public static String sumitDataForWhd(Context context) { return url(context, "/PhoneOutStoreOrderChoiceAction.do?method=sumitDataForWhd"); }
    public static String sumitScanOut(Context context) { return url(context, "/MobilePhoneSendGoodsAction.do?method=sumitScanOut"); }
    /**
     * This method follows the same pattern as the rest: the stored address plus a fixed
     * MobilePhoneOrderAction path.
     */
    public static String tlWxPay(Context context) { return url(context, "/MobilePhoneOrderAction.do?method=tlWxPay"); }
}
