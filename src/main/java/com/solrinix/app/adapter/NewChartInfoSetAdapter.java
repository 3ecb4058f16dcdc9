/*
 * Keeps the analysis choices as ChartInfo rows, each with a name, a menu id and a check flag. The
 * screen fills rows with addItem, which does not refresh, so it must call notifyDataSetChanged
 * after adding. A tap on a row's check box goes to the listener with its position. The flag
 * changes only when the screen calls updateCheckState, and getDataList lets it read the menu ids
 * and flags of all rows.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/** The analyses the user may put on the analysis tab, each with its check mark (on the tab or not). */
public class NewChartInfoSetAdapter extends BaseAdapter {
    private final Context context;
    private final List<ChartInfo> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public NewChartInfoSetAdapter(Context context) {
        this.context = context;
    }

    public void addItem(String name, String menuId, boolean check) {
        dataList.add(new ChartInfo(name, menuId, check));
    }

    /**
     * Returns the live list, not a copy, so changes to it change the rows.
     */
    public List<ChartInfo> getDataList() {
        return dataList;
    }

    /** The server took the change: the row's mark flips. */
    public void updateCheckState(int position) {
        ChartInfo info = dataList.get(position);
        // Flips rather than sets, so it must be called once per accepted change; two calls bring
        // back the old state.
        info.check = !info.check;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chart_info_set, parent, false);
        }
        ChartInfo info = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_chart_name)).setText(info.name);
        CheckBox box = convertView.findViewById(R.id.cb_chart_check);
        // Each bind sets the box from the flag, so a redraw shows the model's state rather than a
        // state the box toggled on its own.
        box.setChecked(info.check);
        // Only the box takes taps; a tap elsewhere in the row is not reported.
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }

    public static class ChartInfo {
        private final String name;
        private final String menuId;
        /**
         * The only mutable field, and only updateCheckState writes it after construction.
         */
        private boolean check;

        ChartInfo(String name, String menuId, boolean check) {
            this.name = name;
            this.menuId = menuId;
            this.check = check;
        }

        public String getMenuId() {
            return menuId;
        }

        public boolean isCheck() {
            return check;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
