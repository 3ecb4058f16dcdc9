/*
 * Keeps the left-hand label list and one selected position that starts at 0, so the first label
 * shows as selected before any call. The single-choice label list is only stored and handed back
 * for callers and plays no part in drawing rows. getConditionIndex yields a position that can be
 * passed to setSelectedPosition.
 */
package com.solrinix.app.window.compound;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Condition labels on the left of the compound window; the selected label is highlighted. It also
 * keeps the labels that allow only one choice.
 */
public class LeftConditionAdapter extends BaseAdapter {

    private final Context mContext;
    private List<String> mDataList = new ArrayList<>();
    private List<String> mSingleList = new ArrayList<>();
    private int mSelectedPosition = 0;

    public LeftConditionAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<String> dataList) {
        // Keeps the caller's list object itself, so later changes to it show up after the next
        // notifyDataSetChanged.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public List<String> getSingleList() {
        return mSingleList;
    }

    public void setSingleList(List<String> singleList) {
        // No redraw is needed because no row depends on this list.
        mSingleList = singleList;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Redraws all rows, since the previously selected row must lose its highlight as well.
     */
    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        notifyDataSetChanged();
    }

    /** Position of the given label; the first row when it isn't listed. */
    public int getConditionIndex(String condition) {
        // With labels {"A", "B"}, "B" gives 1 and "C" gives 0 because indexOf's -1 is lifted to 0.
        return Math.max(0, mDataList.indexOf(condition));
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView == null ? new TextView(mContext) : (TextView) convertView;
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setText(mDataList.get(position));
        row.setTextColor(position == mSelectedPosition ? Color.parseColor("#1E88E5") : Color.DKGRAY);
        row.setBackgroundColor(position == mSelectedPosition ? Color.WHITE : Color.parseColor("#EEEEEE"));
        return row;
    }
}
