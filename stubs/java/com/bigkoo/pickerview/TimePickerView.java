// Stand-in for the com.bigkoo.pickerview TimePickerView: a dialog with one number wheel for each
// field that setType turns on (year, month, day, hour, minute, second), starting at setDate and
// kept within setRangDate; OK hands the picked time to the OnTimeSelectListener. The look
// (colours, sizes, offsets) stays the platform's own.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public void show() {
        Context context = builder.context;
        final Calendar picked = (Calendar) builder.date.clone();
        final LinearLayout row = new LinearLayout(context);
        final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            int min = i == 0 ? builder.start.get(Calendar.YEAR) : i == 1 ? 1 : i == 2 ? 1 : 0;
            // The day wheel always runs from 1 to 31. The library narrows it to the length of the
            // chosen month; here the OK handler clamps the day instead, so February 31 in 2023
            // comes back as February 28.
            int max = i == 0 ? builder.end.get(Calendar.YEAR) : i == 1 ? 12 : i == 2 ? 31 : i == 3 ? 23 : 59;
            max = Math.max(min, max);
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            // Only the year wheel is held to setRangDate. In the first and last years the library
            // also narrows the month and day wheels. Here a time outside the range is moved to
            // start or end only when OK is pressed.
            wheel.setValue(Math.max(min, Math.min(max, picked.get(FIELDS[i]) + (i == 1 ? 1 : 0))));
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView label = new TextView(context);
            label.setText(builder.labels[i]);
            row.addView(label);
        }
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    int day = wheels[2] != null ? wheels[2].getValue() : picked.get(Calendar.DAY_OF_MONTH);
                    picked.set(Calendar.DAY_OF_MONTH, 1);
                    for (int i = 0; i < FIELDS.length; i++) {
                        if (wheels[i] != null && i != 2) {
                            picked.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
                        }
                    }
                    picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    if (picked.before(builder.start)) {
                        picked.setTime(builder.start.getTime());
                    } else if (picked.after(builder.end)) {
                        picked.setTime(builder.end.getTime());
                    }
                    builder.listener.onTimeSelect(picked.getTime(), row);
                })
                .show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private String[] labels = {"", "", "", "", "", ""};
        private Calendar date = Calendar.getInstance();
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            start = Calendar.getInstance();
            start.set(1900, 0, 1, 0, 0, 0);
            end = Calendar.getInstance();
            end.set(2100, 11, 31, 23, 59, 59);
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setTextColorOut(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
            return this;
        }

        /** The dialog shows over the activity, so no decor view is needed. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
