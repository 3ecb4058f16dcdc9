/*
 * Binds a fixed list of identify detail beans to rows showing tyre number and judgement result,
 * and forwards row taps by position. The list is the one passed to the constructor, held by
 * reference. Changes the caller makes to it show after a notifyDataSetChanged on this adapter.
 */
package com.solrinix.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.IdentifyDetailBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The goods lines of one identify record: tyre number and judgement. A click on a line is handed
 * to the listener with the line's position.
 */
public class IdentifyChildAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<IdentifyDetailBean> list;
    private OnClickItemListener listener;

    public IdentifyChildAdapter(Activity activity, List<IdentifyDetailBean> list) {
        this.activity = activity;
        // No copy is made, so the adapter and the caller share this list.
        this.list = list;
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public IdentifyDetailBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent with attach set to false lets the row take the list's
            // layout parameters without being added to the parent here.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_comidentify_child, parent, false);
        }
        IdentifyDetailBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_tyreNum)).setText(bean.getTyreNum());
        ((TextView) convertView.findViewById(R.id.tv_judgeResultName)).setText(bean.getJudgeResultName());
        // Rebound on every bind so that a recycled row reports the position it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The argument order here is position first, then view, the reverse of the
                    // other adapters' listeners.
                    listener.OnClickItem(position, v);
                }
            }
        });
        return convertView;
    }

    public interface OnClickItemListener {
        void OnClickItem(int childPosition, View view);
    }
}
