/*
 * Feeds a plain ListView with spec rows, each showing a name, a value and an optional number.
 * getView reuses each row view with a ViewHolder stored in the view's tag, so the findViewById
 * lookups run only when a row is first inflated. A flag set from outside decides whether the
 * number column is shown.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.GuigeBandBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class NoScrollLvAdapter extends BaseAdapter {
    private Context context;
    private List<GuigeBandBean.ResultBean.RowsBean> reportDateilLists;
    /**
     * 0 hides the txt_num column and any other value shows it. A change appears only when rows are
     * next built through getView.
     */
    private int flag = 0;

    public NoScrollLvAdapter(Context context, List<GuigeBandBean.ResultBean.RowsBean> reportDateilLists) {
        this.context = context;
        this.reportDateilLists = reportDateilLists;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return reportDateilLists.size();
    }

    @Override
    public GuigeBandBean.ResultBean.RowsBean getItem(int position) {
        return reportDateilLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (reportDateilLists != null) {
            // The id is the row object's hashCode, so it only stays stable if that hashCode does.
            return reportDateilLists.get(position).hashCode();
        }
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_noscrellv, null);
            holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txt_namevaule = (TextView) convertView.findViewById(R.id.txt_namevaule);
            holder.txt_num = (TextView) convertView.findViewById(R.id.txt_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txt_name.setText(reportDateilLists.get(position).getName());
        holder.txt_namevaule.setText(reportDateilLists.get(position).getValue());
        // Visibility is set in both branches, because a reused row must not keep the setting from
        // its earlier position.
        if (flag == 0) {
            holder.txt_num.setVisibility(View.GONE);
        } else {
            holder.txt_num.setVisibility(View.VISIBLE);
        }
        // The text is set even while the view is GONE, so switching the flag later shows the right
        // value without rebinding the data.
        holder.txt_num.setText(reportDateilLists.get(position).getNumValue());
        return convertView;
    }

    public class ViewHolder {
        TextView txt_name;
        TextView txt_namevaule;
        TextView txt_num;

    }

}
