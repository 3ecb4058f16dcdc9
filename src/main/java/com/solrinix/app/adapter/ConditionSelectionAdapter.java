/*
 * Lists filter conditions whose checked state lives in each entity's check flag, not in the row
 * views. The screen turns check mode on with setShowCheck, toggles rows through setCheckState from
 * its click handler, and reads the result with getConditionIds and getConditionNames. Every state
 * change calls notifyDataSetChanged, so the check boxes are redrawn from the flags.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrinix.app.bean.FilterConditionBackBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件选择列表: rows carry their own check flag; ids and names of the checked rows come back
 * comma-joined in list order.
 */
public class ConditionSelectionAdapter extends BaseAdapter {
    private Context mContext;
    private List<FilterConditionBackBean.FilterResultEntity> mData = new ArrayList<>();
    private boolean mShowCheck;
    private OnItemClickListener mOnItemClickListener;

    public ConditionSelectionAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Shows the conditions chosen before, all checked.
     */
    public void setDefaultCondition(List<FilterConditionBackBean.FilterResultEntity> datas) {
        // The entities passed in are changed in place and then appended. Earlier rows stay, and
        // the caller's objects keep the flag too.
        for (FilterConditionBackBean.FilterResultEntity entity : datas) {
            entity.setCheckFlag(true);
        }
        addDataList(datas);
    }

    public void addDataList(List<FilterConditionBackBean.FilterResultEntity> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void setShowCheck(boolean showCheck) {
        this.mShowCheck = showCheck;
        notifyDataSetChanged();
    }

    /**
     * Sets the flag rather than flipping it, so the caller decides the new state. A position
     * outside the list throws.
     */
    public void setCheckState(int position, boolean checkFlag) {
        mData.get(position).setCheckFlag(checkFlag);
        notifyDataSetChanged();
    }

    public void clearCheckState() {
        for (FilterConditionBackBean.FilterResultEntity entity : mData) {
            entity.setCheckFlag(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Walks the rows in list order and joins the ids of checked ones with commas. Example: rows
     * with ids 4, 9 and 12 where 4 and 12 are checked give "4,12"; with no checked row the result
     * is "".
     */
    public String getConditionIds() {
        StringBuilder ids = new StringBuilder();
        for (FilterConditionBackBean.FilterResultEntity entity : mData) {
            if (entity.isCheckFlag()) {
                // An empty builder means this is the first checked id, so no leading comma is
                // written.
                ids.append(ids.length() == 0 ? "" : ",").append(entity.getId());
            }
        }
        return ids.toString();
    }

    /**
     * Same walk as getConditionIds but over names, so the two strings line up item for item.
     */
    public String getConditionNames() {
        StringBuilder names = new StringBuilder();
        for (FilterConditionBackBean.FilterResultEntity entity : mData) {
            if (entity.isCheckFlag()) {
                names.append(names.length() == 0 ? "" : ",").append(entity.getName());
            }
        }
        return names.toString();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public FilterConditionBackBean.FilterResultEntity getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_condition_selection, null);
        }
        CheckBox cbCheck = (CheckBox) convertView.findViewById(R.id.cb_check);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).getName());
        // When check mode is off the box is hidden, not just disabled. Its state is still set from
        // the flag below.
        cbCheck.setVisibility(mShowCheck ? View.VISIBLE : View.GONE);
        cbCheck.setChecked(getItem(position).isCheckFlag());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are passed on only in check mode; with it off, a row tap does nothing.
                if (mOnItemClickListener != null && mShowCheck) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
