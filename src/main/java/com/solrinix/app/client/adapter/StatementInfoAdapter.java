/*
 * Keeps a check flag list parallel to the rows: addData rebuilds it to the same length, and every
 * read or write by position goes through both lists, so a position must stay below the row count.
 * The current tab index only decides whether each row's check box shows, and the flags are kept on
 * every tab. Clicks are not toggled here; the check box and the row each report their position to
 * one listener, which can call setCheck.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrinix.app.client.bean.BillListBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The statement items of one tab: number and money, with a check box on tab 0 (ordinary items,
 * confirmed together) and none on tab 1. Checked rows give the ids and company ids to confirm,
 * joined by commas.
 */
public class StatementInfoAdapter extends BaseAdapter {
    private final Context mContext;
    private List<BillListBean.ListBean.DetailBean> mDataList = new ArrayList<>();
    private final List<Boolean> mChecks = new ArrayList<>();
    private int mCurrentIndex;
    private OnItemCheckClickListener mListener;

    public StatementInfoAdapter(Context context) {
        mContext = context;
    }

    /** Shows these rows, none checked. */
    public void addData(List<BillListBean.ListBean.DetailBean> data) {
        // Keeps a reference to the caller's list in place of the previous rows; earlier checks are
        // dropped.
        mDataList = data;
        mChecks.clear();
        for (int i = 0; i < data.size(); i++) mChecks.add(false);
        notifyDataSetChanged();
    }

    public void setCurrentIndex(int currentIndex) {
        // Does not refresh, so the check box visibility changes on the next bind.
        mCurrentIndex = currentIndex;
    }

    public boolean getCheck(int position) {
        return mChecks.get(position);
    }

    public void setCheck(int position, boolean check) {
        mChecks.set(position, check);
        notifyDataSetChanged();
    }

    public void setCheckStateAll(boolean check) {
        for (int i = 0; i < mChecks.size(); i++) mChecks.set(i, check);
        notifyDataSetChanged();
    }

    /** Whether there are rows and all of them are checked. */
    public boolean isCheckAll() {
        // For example, flags [true, true] give true, [true, false] give false, and no rows give
        // false.
        return !mChecks.isEmpty() && !mChecks.contains(false);
    }

    /**
     * Walks the rows in order and collects the cycle detail id of each checked one: rows 0 and 2
     * checked with ids "a" and "c" give "a,c", and none checked gives "".
     */
    public String getCheckIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mChecks.get(i)) ids.add(mDataList.get(i).getZtClientDuiZhangCycleDetail());
        }
        return TextUtils.join(",", ids);
    }

    /**
     * Uses the same walk as getCheckIds, so each company id lines up with the id at the same place
     * in that joined string.
     */
    public String getCheckComIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mChecks.get(i)) ids.add(mDataList.get(i).getComId());
        }
        return TextUtils.join(",", ids);
    }

    public void setOnItemCheckClickListener(OnItemCheckClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public BillListBean.ListBean.DetailBean getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_statement_info, parent, false);
        BillListBean.ListBean.DetailBean item = mDataList.get(position);
        ((TextView) view.findViewById(R.id.tv_number)).setText(item.getNumber());
        ((TextView) view.findViewById(R.id.tv_money)).setText(item.getMoney());
        CheckBox check = view.findViewById(R.id.cb_check);
        check.setVisibility(mCurrentIndex == 0 ? View.VISIBLE : View.GONE);
        // The box state always comes from the flag, even on tab 1 where the box is hidden, so a
        // recycled row never keeps an old tick.
        check.setChecked(mChecks.get(position));
        // This is a click listener rather than a checked-change listener, so setChecked during
        // binding does not fire it.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onCheckClick(v, position);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemClick(v, position);
            }
        });
        return view;
    }

    public interface OnItemCheckClickListener {
        void onCheckClick(View view, int position);

        void onItemClick(View view, int position);
    }
}
