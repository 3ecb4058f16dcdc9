/*
 * Adapter that shows the name of each ClientFilterBean.ResultBean as one item_ztlist row. It
 * reuses recycled rows through a ViewHolder stored in the view's tag.
 */
package com.solrinix.app.supportsale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.ClientFilterBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ClientFilterAdapter extends BaseAdapter {
	private Context mContext;
	private List<ClientFilterBean.ResultBean> data;//数据集合


	//构造函数
	public ClientFilterAdapter(Context context, List<ClientFilterBean.ResultBean> data) {
		this.mContext = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return data != null ? data.size() : 0;
	}

	@Override
	public ClientFilterBean.ResultBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position returns id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A row is inflated and its TextView looked up only the first time. Recycled rows get
		// their holder back from the tag and only have their text reset.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ztlist, null);
			viewHolder.mTextViewFilter = (TextView) convertView.findViewById(R.id.tv_item_ztlist);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		ClientFilterBean.ResultBean resultBean = getItem(position);
		viewHolder.mTextViewFilter.setText(resultBean.getName());
		return convertView;
	}

	class ViewHolder {
		private TextView mTextViewFilter;
	}

}
