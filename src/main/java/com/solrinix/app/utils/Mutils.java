package com.solrinix.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Number, date and theme helpers shared by the screens. */
public class Mutils {

    // ---------- numbers ----------

    /** "1,200" gives 1200; null, empty or unparsable text gives 0. */
    public static int string2int(String text) {
        try {
            return Integer.parseInt(text.replace(",", "").trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double string2double(String text) {
        try {
            return Double.parseDouble(text.replace(",", "").trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float string2float(String text) {
        try {
            return Float.parseFloat(text.replace(",", "").trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** A money text without trailing zeros; empty or unparsable text gives "0". */
    public static String string2zero(String text) {
        return removeZero(string2double(text) + "");
    }

    /** Drops trailing zeros of a decimal: "5.0" gives "5", "5.50" gives "5.5". */
    public static String removeZero(String text) {
        if (text == null) {
            return "";
        }
        if (text.indexOf('.') > 0 && !text.contains("E")) {
            text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return text;
    }

    /** Negative amounts count as zero. */
    public static double fu2Zero(double value) {
        return value < 0 ? 0 : value;
    }

    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /** The texts joined with commas. */
    public static String qudouhao(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    public static boolean listNoEmpty(List<?> list) {
        return list != null && list.size() > 0;
    }

    public static boolean listNotNull(List<?> list) {
        return list != null && list.size() > 0;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---------- dates ----------

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Calendar calendar(String date) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c;
    }

    /** 今天, "yyyy-MM-dd" */
    public static String getDate() {
        return format("yyyy-MM-dd", new Date());
    }

    /** 本月, "yyyy-MM" */
    public static String getYm() {
        return format("yyyy-MM", new Date());
    }

    /** 今年, "yyyy" */
    public static String getY() {
        return format("yyyy", new Date());
    }

    /** The day the given number of days before date. */
    public static String getxcD(String date, int days) {
        return getxcD(date, days, false);
    }

    /** The day the given number of days after date when later, else before it. */
    public static String getxcD(String date, int days, boolean later) {
        Calendar c = calendar(date);
        c.add(Calendar.DAY_OF_MONTH, later ? days : -days);
        return format("yyyy-MM-dd", c.getTime());
    }

    /** date moved by months, "yyyy-MM-dd" */
    public static String addMonth(String date, int months) {
        Calendar c = calendar(date);
        c.add(Calendar.MONTH, months);
        return format("yyyy-MM-dd", c.getTime());
    }

    /** The month of date moved by years, "yyyy-MM" */
    public static String addYear(String date, int years) {
        Calendar c = calendar(date);
        c.add(Calendar.YEAR, years);
        return format("yyyy-MM", c.getTime());
    }

    /** One month after date when next, else one month before it. */
    public static String getm1111111(String date, boolean next) {
        return addMonth(date, next ? 1 : -1);
    }

    /** One year after date when next, else one year before it, "yyyy-MM-dd". */
    public static String getYm111(String date, boolean next) {
        Calendar c = calendar(date);
        c.add(Calendar.YEAR, next ? 1 : -1);
        return format("yyyy-MM-dd", c.getTime());
    }

    /** Whether date lies after today. */
    public static boolean isBigDate(String date) {
        return date.compareTo(getDate()) > 0;
    }

    /** Whether the time of day now lies between begin and end, both inclusive. */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin) {
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return minute >= beginHour * 60 + beginMin && minute <= endHour * 60 + endMin;
    }

    // ---------- app ----------

    /** The installed version name, which the server's version texts are compared with. */
    public static String getMt3Version(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The folder that holds the downloaded pictures of one company. */
    public static String getZCPath(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    public static boolean havanetwork(Context context) {
        return NetUtil.isNetConnected(context);
    }

    // ---------- theme colours set by the company (Constant.DIY_THEMECOLOR) ----------

    private static boolean hasTheme() {
        return !TextUtils.isEmpty(Constant.DIY_THEMECOLOR);
    }

    /** The company colour, or color when none is set. */
    public static int getThemeColor(int color) {
        return hasTheme() ? Color.parseColor(Constant.DIY_THEMECOLOR) : color;
    }

    public static void setThemeBg(View view) {
        if (hasTheme()) {
            view.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
        }
    }

    public static void setTextThemeColor(TextView view) {
        if (hasTheme()) {
            view.setTextColor(Color.parseColor(Constant.DIY_THEMECOLOR));
        }
    }

    public static void setThemeRoundBg(View view) {
        if (hasTheme()) {
            view.setBackground(round(Color.parseColor(Constant.DIY_THEMECOLOR), 0, view.getContext(), 5));
        }
    }

    public static void setThemeRoundEmptyBg(View view) {
        if (hasTheme()) {
            view.setBackground(round(Color.TRANSPARENT, Color.parseColor(Constant.DIY_THEMECOLOR), view.getContext(), 5));
        }
    }

    /** The two button colours "start_end" of Constant.DIY_BUTTONCOLOR, left to right. */
    public static void setThemeGradientBg(View view) {
        if (!TextUtils.isEmpty(Constant.DIY_BUTTONCOLOR) && Constant.DIY_BUTTONCOLOR.contains("_")) {
            String[] colors = Constant.DIY_BUTTONCOLOR.split("_");
            view.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])}));
        }
    }

    /** A checked button filled with the company colour, an unchecked one outlined with it. */
    public static void setCheckButtonBg(CompoundButton button, int radiusDp) {
        if (hasTheme()) {
            int color = Color.parseColor(Constant.DIY_THEMECOLOR);
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_checked}, round(color, 0, button.getContext(), radiusDp));
            states.addState(new int[]{}, round(Color.WHITE, color, button.getContext(), radiusDp));
            button.setBackground(states);
        }
    }

    /** Shows the drawable tinted with color. */
    public static void changeImageSvgColor(Context context, ImageView view, int drawableId, int color) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId).mutate());
        DrawableCompat.setTint(drawable, color);
        view.setImageDrawable(drawable);
    }

    private static GradientDrawable round(int fill, int stroke, Context context, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        if (stroke != 0) {
            drawable.setStroke(dip2px(context, 1), stroke);
        }
        drawable.setCornerRadius(dip2px(context, radiusDp));
        return drawable;
    }
}
