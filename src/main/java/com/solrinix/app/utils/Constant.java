/*
 * Holds mutable static fields that screens share while the process runs: the chosen shop or
 * warehouse, theme colours, the switches and menus the login answer sets, staff defaults, the last
 * location, and temporary picture paths. Nothing here is saved, so after a process restart every
 * value returns to its initializer. Strings start as "" (a few switches start as "0" or "1"), and
 * the lists start empty except HOME_FENGDU_BEANDATAS and CUSTOMEALIASList, which start null. No
 * access is synchronized.
 */
package com.solrinix.app.utils;

import com.solrinix.app.bean.CustomeAliasBean;
import com.solrinix.app.bean.CwClientDuiZhangDanAffirmBean;
import com.solrinix.app.bean.LookCxzcbean;
import com.solrinix.app.client.bean.HomeFengduBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Values shared across screens for the running session: the switches the login answer sets, the
 * shop or warehouse the user picked, and a few flags of the start screens.
 */
public class Constant {
    public static int APP_KILLED;
    public static boolean UP_APPSTORE = false;
    public static boolean cancelDownLoad = false;
    public static String USERNAME = "";

    // 当前选择的店面 / 仓库
    public static String DEFAULT_SHOP_TYPE = "";
    public static String DEFAULT_SHOP_COMID = "";
    public static String DEFAULT_SHOP_COMNAME = "";
    public static String DEFAULT_SHOP_HOUSEAREAID = "";
    public static String DEFAULT_SHOP_HOUSEAREANAME = "";
    public static String DEFAULT_SHOP_HOUSEAREATYPE = "";
    /**
     * One list object shared by every screen; clearing it or adding to it changes what every
     * reader sees.
     */
    public static List<LookCxzcbean.ResultBean> SHOP_COMIDS = new ArrayList<>();
    /**
     * Starts null, unlike the list above, so readers must check it before iterating.
     */
    public static List<HomeFengduBean.DatasBean> HOME_FENGDU_BEANDATAS;

    // 主题
    public static String DIY_THEMECOLOR = "";
    public static String DIY_BUTTONCOLOR = "";
    public static String WATERMARK = "";

    // 登录返回的开关
    public static String DEFAULT_CLIENT = "";
    public static String CHOICE_CLIENT = "";
    public static String ORDER_SEND_MODE = "";
    public static String ATTENDANCE_PHOTO = "";
    public static String INVOICE_SIGN = "";
    public static String URGENT_SGIN = "";
    public static String USER_ADDRESS_SGIN = "";
    public static String VISIT_DETAIL_SGIN = "";
    public static String VISIT_SUMMARYSGIN = "";
    public static String ADDRESS_DEFAULT_SGIN = "";
    public static String ADDRESS_ACCESS = "";
    /**
     * These switches start as "0" or "1" rather than "", so a comparison with "1" gives a definite
     * off or on before anything sets them.
     */
    public static String ORDER_DETAIL_STATE = "0";
    public static String ORDER_SUMMAR_STATE = "0";
    public static String VISIT_START_PHPHOTO_SGIN = "1";
    public static String LIMITED_BG_SIGN = "0";
    public static String WINDOW_SGIN = "0";
    public static String WINDOW_IMG_URL = "";
    public static String HOME_SGIN = "0";
    public static String ISSHOWGOODSBATCHSORT = "";
    public static String DELIVERYTIME_LOCAL = "";
    public static String DELIVERYTIME_OUTOF = "";
    public static String ISSHOWESTIMATEDPRICE = "";
    public static String CARTYPENEWS = "";
    public static String SHOWCOMEWAREHOUSE = "";
    public static String phoneWalletSign = "";
    public static String frontComWarehouseSign = "";
    public static String isCalculateFreight = "";
    public static String isShowClientDebt = "";
    public static String sendGoodsBeforeChoiceSign = "";
    public static String COMPERSONNELID = "";
    public static String COMPERSONNELNAME = "";
    public static String REFRESHHOMEPAGESIGN = "";
    public static String OTHERSTORESIGN = "";
    public static String STORESEARCHDEFAULTCOM = "";
    public static String VERSIONSIGN = "";
    public static String MUSTAREASIGN = "";
    public static String SEARCH_MENU_SIGN = "";
    public static String CREDIT_LINE = "";
    public static String AUTOGRAPH = "";
    public static String ORDER_COUPON = "0";
    /**
     * CHART_SHOW_NUMBER starts at 0, while CUSTOMEALIASList and CWCLIENTDUIZHANGDANAFFIRM start
     * null.
     */
    public static int CHART_SHOW_NUMBER;
    public static List<CustomeAliasBean> CUSTOMEALIASList;
    public static CwClientDuiZhangDanAffirmBean CWCLIENTDUIZHANGDANAFFIRM;
    /**
     * These menu lists start empty and never null, so iterating them needs no check.
     */
    public static List<String> SEARCH_MENU = new ArrayList<>();
    public static List<String> ANALYSIS_MENU_IDS = new ArrayList<>();
    public static List<String> ANALYSIS_MENU_NAMES = new ArrayList<>();

    // 职员默认设置
    public static String tagSetting = "";
    public static String deptSetting = "";
    public static String cdSet = "";
    public static String dcSet = "";
    public static String dpSet = "";
    public static String pcSet = "";
    public static String zjUseBalance = "";
    public static String accountantSubjectUpdate = "";

    // 定位
    public static String LATITUDE = "";
    public static String LONGITUDE = "";

    // 选图后留下的临时文件
    public static List<String> DELETEPICPATHS = new ArrayList<>();
}
