/*
 * Lists the grouping choices of a summary filter popup. getView shows only the name part of each
 * "name+key" string and marks up to two selected positions by swapping text and background
 * colours. The popup changes the selection through setSelectedPosition, which redraws the list.
 */
package com.solrinix.app.supportsale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.zhichengsoft.R;

/**
 * The grouping choices of a summary ("name+key" each, the name shown); the one or two chosen
 * (selectedPosition, -1 for an empty slot) show in blue.
 */
public class NewMarketColletPopFilterAdapter extends BaseAdapter {
	private Context mContext;
	private String[] data;
	/**
	 * Both slots start at -1. A position is never negative, so an empty slot never matches a row.
	 */
	private int[] selectedPosition = {-1, -1};

	public NewMarketColletPopFilterAdapter(Context context, String[] data) {
		this.mContext = context;
		this.data = data;
	}

	/**
	 * Keeps the caller's array itself, not a copy, so later writes to that array show on the next
	 * redraw.
	 */
	public void setSelectedPosition(int[] selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.length;
	}

	@Override
	public String getItem(int position) {
		return data[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_market_filter, parent, false);
		}
		TextView tvFilter = convertView.findViewById(R.id.tv_filter);
		// Splits on a literal "+" (escaped, since split takes a regex) and keeps the part before
		// it. "Name+key" shows "Name", and a string with no "+" shows whole.
		tvFilter.setText(data[position].split("\\+")[0]);
		// A row counts as selected when either slot holds its position, so two rows can be blue at
		// once.
		boolean selected = position == selectedPosition[0] || position == selectedPosition[1];
		tvFilter.setTextColor(mContext.getResources().getColor(selected ? R.color.blue : R.color.text_color_base));
		tvFilter.setBackgroundColor(mContext.getResources().getColor(selected ? R.color.wathet_blue : R.color.calx));
		return convertView;
	}
}
