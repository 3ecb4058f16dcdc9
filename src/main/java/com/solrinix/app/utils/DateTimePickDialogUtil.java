package com.solrinix.app.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker that writes the picked day ("yyyy-MM-dd") into a text view, starting from the day
 * the view shows (today when it shows none). It then shows the clear view, if one is given, and
 * tells the OnOkClick listener.
 */
public class DateTimePickDialogUtil {
    protected final Activity activity;
    protected final String initDateTime;
    protected OnOkClick onOkClick;
    private String hintText;

    public interface OnOkClick {
        void onOkClickListener();
    }

    public DateTimePickDialogUtil(Activity activity, String initDateTime) {
        this.activity = activity;
        this.initDateTime = initDateTime;
    }

    public void setOnOkClick(OnOkClick onOkClick) {
        this.onOkClick = onOkClick;
    }

    /** The dialog's title. */
    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    /** The picked date as the text view shows it. */
    protected String format(int year, int month, int day) {
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
    }

    public void dateTimePicKDialog(final TextView textView, final View clearView) {
        Calendar c = Calendar.getInstance();
        String[] parts = initDateTime == null ? new String[0] : initDateTime.trim().split("-");
        if (parts.length >= 2) {
            c.set(Mutils.string2int(parts[0]), Mutils.string2int(parts[1]) - 1,
                    parts.length > 2 ? Mutils.string2int(parts[2].substring(0, Math.min(2, parts[2].length()))) : 1);
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                textView.setText(format(year, month, day));
                if (clearView != null) {
                    clearView.setVisibility(View.VISIBLE);
                }
                if (onOkClick != null) {
                    onOkClick.onOkClickListener();
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (hintText != null) {
            dialog.setTitle(hintText);
        }
        dialog.show();
    }
}
