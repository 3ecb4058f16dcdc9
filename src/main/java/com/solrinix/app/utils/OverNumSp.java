/*
 * Saves and reads four values through SpUtils, each under a fixed key, so a getter returns
 * whatever the matching setter last stored. Keys must match exactly, case included, between a
 * setter and its getter, for example CanModifyPrice.
 */
package com.solrinix.app.utils;

import android.content.Context;

public class OverNumSp {

    //保存etnum
    public static void setETNum(Context mActivity, int etnum) {
        SpUtils.getInstance(mActivity).put("etnum", etnum);
    }
    //获取etnum
    public static int getETNum(Context mActivity) {
        // Returns 0 when nothing has been saved yet.
        return SpUtils.getInstance(mActivity).getInt("etnum", 0);
    }
    //保存overnum
    public static void setOverNum(Context mActivity, String overnum) {
        SpUtils.getInstance(mActivity).put("overnum", overnum);
    }
    //获取overnum
    public static String getOverNum(Context mActivity) {
        // Returns an empty string when nothing has been saved yet; the other string getters below
        // behave the same way.
        return SpUtils.getInstance(mActivity).getString("overnum", "");
    }

    //保存overLocalnum
    public static void setOverLocalNum(Context mActivity, String overLocalNum) {
        SpUtils.getInstance(mActivity).put("overLocalnum", overLocalNum);
    }
    //获取overLocalnum
    public static String getOverLocalNum(Context mActivity) {
        return SpUtils.getInstance(mActivity).getString("overLocalnum", "");
    }

    //保存是否可修改价格
    public static void setCanModifyPrice(Context mActivity, String canModifyPrice) {
        // Stored as a string, not a boolean, so callers decide which text means yes; an empty
        // string from the getter means it was never set.
        SpUtils.getInstance(mActivity).put("CanModifyPrice", canModifyPrice);
    }
    //获取是否可修改价格
    public static String getCanModifyPrice(Context mActivity) {
        return SpUtils.getInstance(mActivity).getString("CanModifyPrice", "");
    }
}
