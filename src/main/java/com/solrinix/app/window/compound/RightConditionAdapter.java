/*
 * Holds value entities in one growing list: addDataList appends each loaded page after the rows
 * already shown, and clear empties it before new values are loaded. The check state lives on the
 * entities, not in the adapter, so getView reads it from each entity and setCheckState and
 * clearCheckState change those objects directly. Taps are only reported, leaving checking to the
 * caller.
 */
package com.solrinix.app.window.compound;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.FilterConditionBackBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Values of the selected condition, page after page; checked values are marked and taps are
 * reported with their position.
 */
public class RightConditionAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context mContext;
    private final List<FilterConditionBackBean.FilterResultEntity> mDataList = new ArrayList<>();
    private OnItemClickListener mListener;

    public RightConditionAdapter(Context context) {
        mContext = context;
    }

    public void addDataList(List<FilterConditionBackBean.FilterResultEntity> dataList) {
        // Appends rather than replaces, so positions of earlier rows stay valid across pages; two
        // pages of 20 give positions 0 to 39.
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void setCheckState(int position, boolean checked) {
        // The position must lie within the current list; the flag is written to the entity object
        // itself, so any other holder of that entity sees the change.
        mDataList.get(position).setCheckFlag(checked);
        notifyDataSetChanged();
    }

    public void clearCheckState() {
        // Unchecks every loaded row in place, including rows from earlier pages.
        for (FilterConditionBackBean.FilterResultEntity entity : mDataList) {
            entity.setCheckFlag(false);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView row = convertView == null ? new TextView(mContext) : (TextView) convertView;
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        FilterConditionBackBean.FilterResultEntity entity = mDataList.get(position);
        row.setText((entity.isCheckFlag() ? "✓ " : "") + entity.getName());
        row.setTextColor(entity.isCheckFlag() ? Color.parseColor("#1E88E5") : Color.DKGRAY);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured for this bind keeps recycled rows reporting their current
                // index.
                if (mListener != null) mListener.onItemClick(v, position);
            }
        });
        return row;
    }
}
