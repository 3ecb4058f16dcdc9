/*
 * Draws a pie legend: each row has a slice's colour swatch, its name, its raw value and its share
 * of sumMoney. setDataList swaps the rows and the total and refreshes the list. setColors only
 * stores the colours, so they show after a later refresh such as setDataList.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.ChartLableBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/** A pie chart's legend: each slice's name, value and its share of the total. */
public class ChartLableAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts empty, so getCount is 0 before setDataList.
     */
    private List<ChartLableBean> dataList = new ArrayList<>();
    private String sumMoney;
    /**
     * While empty, every row hides its swatch.
     */
    private List<Integer> colors = new ArrayList<>();

    public ChartLableAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<ChartLableBean> dataList, String sumMoney) {
        this.dataList = dataList;
        this.sumMoney = sumMoney;
        notifyDataSetChanged();
    }

    /** The pie's slice colours, in slice order; each row shows its slice's colour. */
    public void setColors(List<Integer> colors) {
        // No refresh here; call it before setDataList or refresh afterwards.
        this.colors = colors;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chart_lable, parent, false);
        }
        ChartLableBean bean = dataList.get(position);
        // Thousands separators are stripped before the arithmetic, so "1,250.00" becomes
        // "1250.00". A null value counts as "0".
        String value = bean.getValue() == null ? "0" : bean.getValue().replaceAll(",", "");
        String sum = sumMoney == null ? "0" : sumMoney.replaceAll(",", "");
        View swatch = convertView.findViewById(R.id.v_lable_color);
        swatch.setVisibility(colors.isEmpty() ? View.GONE : View.VISIBLE);
        if (!colors.isEmpty()) {
            // Colours repeat when there are fewer of them than rows: with 3 colours, the fourth
            // row takes the first.
            swatch.setBackgroundColor(colors.get(position % colors.size()));
        }
        ((TextView) convertView.findViewById(R.id.tv_lable_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_lable_value)).setText(bean.getValue());
        String percent;
        try {
            // Share is value times 100 divided by the total, with scale 2. For example, a value of
            // 250 of a total of 1000 gives 25 followed by "%".
            percent = Arith.div(Arith.mul(value, "100") + "", sum, 2) + "%";
        } catch (RuntimeException e) { // no total yet
            // Any runtime failure in the arithmetic leaves the percent cell blank instead of
            // ending the bind.
            percent = "";
        }
        ((TextView) convertView.findViewById(R.id.tv_lable_percent)).setText(percent);
        return convertView;
    }
}
