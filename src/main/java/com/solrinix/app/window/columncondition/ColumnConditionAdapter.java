/*
 * Renders each string as a padded TextView row and keeps one checked position, mCheck, which only
 * setCheck and clear change. Taps don't check a row by themselves; they are handed to the listener
 * with the row's position, leaving the caller to call setCheck.
 */
package com.solrinix.app.window.columncondition;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Single-choice list of strings: the checked row is highlighted and taps are reported with their
 * position.
 */
public class ColumnConditionAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    private final Context mContext;
    private String[] mDataList = new String[0];
    /**
     * -1 means no row is checked, since no row position equals it.
     */
    private int mCheck = -1;
    private OnItemClickListener mListener;

    public ColumnConditionAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(String[] dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setCheck(int position) {
        mCheck = position;
        notifyDataSetChanged();
    }

    public void clear() {
        setCheck(-1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mDataList.length;
    }

    @Override
    public String getItem(int position) {
        return mDataList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as TextViews, so padding, text, colors and the click listener
        // are all set again on every bind.
        TextView row = convertView == null ? new TextView(mContext) : (TextView) convertView;
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setText(mDataList[position]);
        row.setTextColor(position == mCheck ? Color.WHITE : Color.DKGRAY);
        row.setBackgroundColor(position == mCheck ? Color.parseColor("#1E88E5") : Color.WHITE);
        // A new listener is attached on each bind so a recycled row reports its current position,
        // not the one it had before.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onClick(v, position);
            }
        });
        return row;
    }
}
