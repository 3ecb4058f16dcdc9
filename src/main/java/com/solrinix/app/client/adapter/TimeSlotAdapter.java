/*
 * Backs a list view of flash-sale periods, one row per PromotionBean, and tracks which row is
 * selected. setDataList and setSelectItemIndex each trigger a redraw. getView then colors the
 * selected row and labels every row through the shared stateOf test. Row clicks are only passed to
 * the registered OnItemClickListener with their position, so moving the highlight is up to the
 * caller through setSelectItemIndex.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.client.bean.PromotionBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The flash-sale periods: each shows its start time and whether it runs now ("抢购中", once
 * nowDate has reached the start) or is still to come ("即将开始"). The selected one is red.
 */
public class TimeSlotAdapter extends BaseAdapter {
    private final Context mContext;
    private List<PromotionBean> mDataList = new ArrayList<>();
    /**
     * Starts at 0, so the first row is highlighted until setSelectItemIndex is called; an index
     * outside the list highlights no row.
     */
    private int mSelectItemIndex;
    private OnItemClickListener mOnItemClickListener;

    public TimeSlotAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<PromotionBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public List<PromotionBean> getDataList() {
        return mDataList;
    }

    public void setSelectItemIndex(int index) {
        mSelectItemIndex = index;
        notifyDataSetChanged();
    }

    /** The state of the selected period. */
    public String getSelectItemState() {
        // Throws IndexOutOfBoundsException when the list is empty or the index lies outside it.
        return stateOf(mDataList.get(mSelectItemIndex));
    }

    private static String stateOf(PromotionBean bean) {
        // The >= 0 test counts the exact start moment as running.
        return bean.getNowDate().compareTo(bean.getStartDate()) >= 0 ? "抢购中" : "即将开始";
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public PromotionBean getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_time_slot, parent, false);
        PromotionBean bean = mDataList.get(position);
        TextView time = view.findViewById(R.id.tv_time);
        TextView state = view.findViewById(R.id.tv_state);
        time.setText(bean.getShowStartDate());
        state.setText(stateOf(bean));
        // Both colors are set on every call because rows are recycled; a reused view would
        // otherwise keep the highlight of the row it last showed.
        int color = position == mSelectItemIndex ? Color.parseColor("#E8453C") : Color.DKGRAY;
        time.setTextColor(color);
        state.setTextColor(color);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onClick(v, position);
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
