/*
 * Backs a ListView of delivery orders with optional check boxes for multi-selection. Each row
 * shows a status from the send-affirm flag, and clicks are forwarded to an OnItemClickListener.
 * Rows are appended with addDataList and removed with clear. Each entity's checkFlag holds the
 * selection, so it survives view recycling. The check helpers count, join or test those flags
 * across the whole list. type chooses which number a row shows, and mSet chooses between three
 * status texts and two.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrinix.app.bean.InvoiceListBean;
import com.solrinix.app.bean.InvoiceListBean.ResultEntity;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送订单的适配器
 */
public class DeliveryOrderAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Owned list that starts empty and is filled only through addDataList.
	 */
	private List<ResultEntity> mData;
	private boolean mShowCheck;
	/**
	 * When true, flag "0" reads as not yet delivered. When false, every flag other than "1" reads
	 * as in delivery.
	 */
	private boolean mSet;
	/**
	 * Null, empty or "0" shows the outbound number; any other value shows the order number.
	 */
	private String type;

	public DeliveryOrderAdapter(Context context ,String type) {
		this.mContext = context;
		mData = new ArrayList<ResultEntity>();
		mShowCheck = false;
		mSet = false;
		this.type = type;
	}

	/**
	 * Appends rather than replaces. Call clear first to reload.
	 */
	public void addDataList(List<ResultEntity> datas) {
		mData.addAll(datas);
		notifyDataSetChanged();
	}
	
	public boolean isShowCheck() {
		return mShowCheck;
	}

	public void setShowCheck(boolean mShowCheck) {
		this.mShowCheck = mShowCheck;
		notifyDataSetChanged();
	}

	public void clear() {
		mData.clear();
		notifyDataSetChanged();
	}
	
	/**
	 * Unlike setShowCheck, this does not refresh, so the change appears only on the next bind.
	 */
	public void setSetting(boolean setting) {
		this.mSet = setting;
	}
	
	public boolean ismSet() {
		return mSet;
	}

	// check状态相关的一些方法
	public void setCheckAll(boolean isCheck) {
		if (mData.size() != 0) {
			for (int i = 0; i < mData.size(); i++) {
				mData.get(i).setCheckFlag(isCheck);
			}
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Returns "--" when nothing is checked, otherwise the count as text. For example, three
	 * checked rows give "3".
	 */
	public String getCheckNumber() {
		int result = 0;
		if (mData.size() != 0) {
			for (int i = 0; i < mData.size(); i++) {
				if (mData.get(i).isCheckFlag()) {
					result++;
				}
			}
		}
		if (result == 0) {
			return "--";
		} else {
			return "" + result;
		}
	}

	/**
	 * Joins checked ids in list order and drops the trailing comma. Ids 5 and 9 give "5,9", and no
	 * selection gives "".
	 */
	public String getCheckIds() {
		String s = "";
		if (mData.size() != 0) {
			for (int i = 0; i < mData.size(); i++) {
				if (mData.get(i).isCheckFlag()) {
					s += mData.get(i).getId() + ",";
				}
			}
		}
		if (!"".equals(s)) {
			s = s.substring(0, s.length() - 1);
		}
		return s;
	}

	/**
	 * Same joining as getCheckIds but over outStoreId.
	 */
	public String getCheckOutStoreIds() {
		String s = "";
		if (mData.size() != 0) {
			for (int i = 0; i < mData.size(); i++) {
				if (mData.get(i).isCheckFlag()) {
					s += mData.get(i).getOutStoreId() + ",";
				}
			}
		}
		if (!"".equals(s)) {
			s = s.substring(0, s.length() - 1);
		}
		return s;
	}

	
	/**
	 * An empty list counts as all checked and returns true.
	 */
	public boolean isCheckAll() {
		if (mData.size() != 0) {
			for (int i = 0; i < mData.size(); i++) {
				if (!mData.get(i).isCheckFlag())
					return false;
			}
		}
		return true;
	}
	
	/**
	 * Position must be a valid index into the list, and the whole list is redrawn.
	 */
	public void setCheckState(int position, boolean checkState) {
		mData.get(position).setCheckFlag(checkState);
		notifyDataSetChanged();
	}

	public boolean getCheckState(int position) {
		return mData.get(position).isCheckFlag();
	}
	
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public ResultEntity getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is returned as the id, so ids shift when rows are added or cleared.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated without a parent because the ListView attaches the row itself. The holder
			// is cached in the view's tag.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_delivery_order, null);
			holder.cbCheck = (CheckBox) convertView.findViewById(R.id.item_cbCheck);
			holder.tvTime = (TextView) convertView.findViewById(R.id.item_tvTime);
			holder.tvOrderNumber = (TextView) convertView.findViewById(R.id.item_tvOrderNumber);
			holder.tv_number_title = (TextView) convertView.findViewById(R.id.tv_number_title);
			holder.tvClient = (TextView) convertView.findViewById(R.id.item_tvClient);
			holder.tvPhone = (TextView) convertView.findViewById(R.id.item_tvPhone);
			holder.tvState = (TextView) convertView.findViewById(R.id.item_tvState);
			holder.tvAddress = (TextView) convertView.findViewById(R.id.item_tvAddress);
			holder.tv_fileCount = (TextView) convertView.findViewById(R.id.tv_fileCount);
			holder.item_tvAnnex = (TextView) convertView.findViewById(R.id.item_tvAnnex);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Every field is reset on each bind because convertView may still show another order.
		holder.tvTime.setText(mData.get(position)
				.getSendGoodsDates());
		holder.tv_fileCount.setText(mData.get(position).getFileCount());
		if(TextUtils.isEmpty(type) || type.equals("0")){
			holder.tv_number_title.setText("出库单号: ");
			holder.tvOrderNumber.setText(mData.get(position).getOutStoreNumber());
		}else{
			holder.tv_number_title.setText("订单单号: ");
			holder.tvOrderNumber.setText(mData.get(position).getOutStoreOrderNumber());
		}
		holder.tvClient.setText(mData.get(position).getClientName());
		holder.tvPhone.setText(mData.get(position).getClientMobile());
		
		
		if (mSet) {// 配送设置
			if ("0".equals(mData.get(position).getSendAffirmSign())) {
				holder.tvState.setText("未配送");
				holder.tvState.setTextColor(mContext.getResources().getColor(R.color.dark_pink));
				// Undelivered rows hide the attachment link but keep its space. Every other state
				// shows it.
				holder.item_tvAnnex.setVisibility(View.INVISIBLE);
			} else if ("1".equals(mData.get(position).getSendAffirmSign())) {
				holder.tvState.setText("已送达");
				holder.tvState.setTextColor(mContext.getResources().getColor(R.color.green_normal));
				holder.item_tvAnnex.setVisibility(View.VISIBLE);
			} else {
				holder.tvState.setText("配送中");
				holder.tvState.setTextColor(mContext.getResources().getColor(R.color.dark_pink));
				holder.item_tvAnnex.setVisibility(View.VISIBLE);
			}
		} else {
			if ("1".equals(mData.get(position).getSendAffirmSign())) {
				holder.tvState.setText("已送达");
				holder.tvState.setTextColor(mContext.getResources().getColor(R.color.green_normal));
				holder.item_tvAnnex.setVisibility(View.VISIBLE);
			} else {
				holder.tvState.setText("配送中");
				holder.tvState.setTextColor(mContext.getResources().getColor(R.color.dark_pink));
				holder.item_tvAnnex.setVisibility(View.VISIBLE);
			}
		}

		holder.tvAddress.setText(mData.get(position).getClientAddress());

        // When check boxes are hidden their checked state is not refreshed. The next bind with
        // mShowCheck true sets it from the flag.
        if (!mShowCheck) {
            holder.cbCheck.setVisibility(View.GONE);
        } else {
            holder.cbCheck.setVisibility(View.VISIBLE);
            holder.cbCheck.setChecked(mData.get(position).isCheckFlag());
        }

        // Listeners are recreated on each bind so they capture this row's current position.
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCheckClick(position, v);
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, v);
                }
            }
        });
		holder.item_tvAnnex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onFileClick(position, v);
				}
			}
		});

		return convertView;
	}

	public class ViewHolder {
		public CheckBox cbCheck;
		public TextView tvTime;
		public TextView tvOrderNumber;
		public TextView tvClient;
		public TextView tvPhone;
		public TextView tvState;
		public TextView tvAddress;
		public TextView tv_fileCount;
		public TextView tv_number_title;
		public TextView item_tvAnnex;
	}

    //声明接口，定义抽象方法
    public interface OnItemClickListener{
		/**
		 * The adapter does not change checkFlag on a tap. The caller must call setCheckState, or
		 * the flag and the box can disagree.
		 */
		void onCheckClick(int position, View v);
		void onItemClick(int position, View v);
		void onFileClick(int position, View v);
    }
    //声明监听器，作为成员变量
	private OnItemClickListener mOnItemClickListener = null;
	public OnItemClickListener getOnItemClickListener() {
		return mOnItemClickListener;
	}
	/**
	 * Passing null turns off all three callbacks, since each click handler checks for null.
	 */
	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

}
