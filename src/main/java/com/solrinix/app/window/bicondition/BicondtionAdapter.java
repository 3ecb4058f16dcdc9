/*
 * Backs a grid whose cells show the name part of each "name+value" condition, colored by whether
 * their position appears in mSelected. The selection is pushed in from outside as an array of
 * positions; the adapter neither limits its size nor changes it on taps, and both join helpers
 * walk that array in its given order.
 */
package com.solrinix.app.window.bicondition;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Grid of "name+value" conditions with up to two selected. getCondition joins the selected values
 * with ",", getConditionName joins their names with "/", oldest first.
 */
public class BicondtionAdapter extends BaseAdapter {

    private final Context mContext;
    private String[] mCondition = new String[0];
    /**
     * Positions as the caller gave them; out-of-range entries are skipped by join and never match
     * a cell in isSelected.
     */
    private int[] mSelected = {};

    public BicondtionAdapter(Context context) {
        mContext = context;
    }

    public void setCondition(String[] condition) {
        mCondition = condition;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int[] selected) {
        mSelected = selected;
        notifyDataSetChanged();
    }

    public String getCondition() {
        return join(1, ",");
    }

    public String getConditionName() {
        return join(0, "/");
    }

    private String join(int part, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int position : mSelected) {
            // Skips positions outside the current conditions, so a selection left over after
            // setCondition shrinks the list is simply left out.
            if (position < 0 || position >= mCondition.length) continue;
            if (sb.length() > 0) sb.append(separator);
            // The "+" is escaped because split takes a regex; with conditions {"A+1", "B+2"} and
            // selection {1, 0}, values join as "2,1" and names as "B/A".
            sb.append(mCondition[position].split("\\+")[part]);
        }
        return sb.toString();
    }

    private boolean isSelected(int position) {
        for (int selected : mSelected) {
            if (selected == position) return true;
        }
        return false;
    }

    @Override
    public int getCount() {
        return mCondition.length;
    }

    @Override
    public Object getItem(int position) {
        return mCondition[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView == null ? new TextView(mContext) : (TextView) convertView;
        // Converts 8 dp to pixels, truncated to int; at density 2.0 that is 16 px on each side.
        int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding, padding, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setText(mCondition[position].split("\\+")[0]);
        cell.setTextColor(isSelected(position) ? Color.WHITE : Color.DKGRAY);
        cell.setBackgroundColor(isSelected(position) ? Color.parseColor("#1E88E5") : Color.parseColor("#EEEEEE"));
        return cell;
    }
}
