package com.solrinix.app.utils;

import android.app.Activity;

import java.util.Locale;

/** The month picker: like DateTimePickDialogUtil, but the text view gets "yyyy-MM". */
public class DateTimePickDialogUtil2 extends DateTimePickDialogUtil {
    public interface OnOkClick extends DateTimePickDialogUtil.OnOkClick {
    }

    public DateTimePickDialogUtil2(Activity activity, String initDateTime) {
        super(activity, initDateTime);
    }

    @Override
    protected String format(int year, int month, int day) {
        return String.format(Locale.CHINA, "%04d-%02d", year, month + 1);
    }
}
