/*
 * Shows per-client sales and collection figures in a ListView, each row holding three
 * current-month and three current-year values. Every value cell gets its own click listener.
 * Unless ZCUtils.isFastClick reports a rapid repeat, it opens a month or year detail screen
 * carrying the client, a title, a tag and the filters comIds, depIds and date. The filters sit in
 * fields set through setters and are read when a cell is tapped, so they must be set before any
 * tap to be passed on.
 */
package com.solrinix.app.supportsale;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.ReturnMoneyBackBean;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/*回款适配器*/
public class ResultEntityAdapter extends BaseAdapter {
    private Activity mActivity;
    /**
     * Held by reference. getCount treats null as empty, while getItem and the listeners read it
     * directly.
     */
    private List<ReturnMoneyBackBean.ResultEntity> result;
    /**
     * Shared by all listeners and read at click time, so the latest setter values are sent even
     * for rows bound earlier.
     */
    private String comIds, depIds, date;

    public ResultEntityAdapter(Activity mActivity, List<ReturnMoneyBackBean.ResultEntity> result) {
        this.mActivity = mActivity;
        this.result = result;
    }

    @Override
    public int getCount() {
        return result != null ? result.size() : 0;
    }

    @Override
    public ReturnMoneyBackBean.ResultEntity getItem(int position) {
        // Indexes the list directly, so positions must be within 0 to size-1.
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first bind inflates and caches the views in the tag, and later binds reuse them.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_returnmoney, null);
            holder.tvClientName = convertView.findViewById(R.id.tv_client);
            holder.tvMSalesVolume = convertView.findViewById(R.id.m_salesvolume);
            holder.tvMSaleRoom = convertView.findViewById(R.id.m_saleroom);
            holder.tvMReturnMoney = convertView.findViewById(R.id.m_returnmoney);

            holder.tvYSalesVolume = convertView.findViewById(R.id.y_salesvolume);
            holder.tvYSaleRoom = convertView.findViewById(R.id.y_saleroom);
            holder.tvYReturnMoney = convertView.findViewById(R.id.y_returnmoney);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ReturnMoneyBackBean.ResultEntity resultEntity = getItem(position);
        holder.tvClientName.setText(resultEntity.getClientName());
        holder.tvMSalesVolume.setText(resultEntity.getCurrentMonthSellNum());
        holder.tvMSaleRoom.setText(resultEntity.getCurrentMonthSellMoney());
        holder.tvMReturnMoney.setText(resultEntity.getCurrentMonthIncomeMoney());

        holder.tvYSalesVolume.setText(resultEntity.getCurrentYearSellNum());
        holder.tvYSaleRoom.setText(resultEntity.getCurrentYearSellMoney());
        holder.tvYReturnMoney.setText(resultEntity.getCurrentYearIncomeMoney());
        // New listeners are attached on every bind so a recycled row opens its current position.
        // Only the month collection cell passes tag 1, and the other five pass 0.
        holder.tvMSalesVolume.setOnClickListener(new MyAdapterListener(position, true, "\u6708\u9500\u91cf", 0));
        holder.tvMSaleRoom.setOnClickListener(new MyAdapterListener(position, true, "\u6708\u9500\u552e\u989d", 0));
        holder.tvMReturnMoney.setOnClickListener(new MyAdapterListener(position, true, "\u6708\u56de\u6b3e\u989d", 1));

        holder.tvYSalesVolume.setOnClickListener(new MyAdapterListener(position, false, "\u5e74\u9500\u91cf", 0));
        holder.tvYSaleRoom.setOnClickListener(new MyAdapterListener(position, false, "\u5e74\u9500\u552e\u989d", 0));
        holder.tvYReturnMoney.setOnClickListener(new MyAdapterListener(position, false, "\u5e74\u56de\u6b3e\u989d", 0));

        return convertView;
    }

    /**
     * Captures a row position, month or year choice, title and tag at bind time, and builds the
     * detail intent when clicked.
     */
    class MyAdapterListener implements View.OnClickListener {
        private int position;
        private boolean isMonth;
        private int tag;
        private String title;


        public MyAdapterListener(int position, boolean isMonth, String title, int tag) {
            this.position = position;
            this.isMonth = isMonth;
            this.title = title;
            this.tag = tag;
        }

        @Override
        public void onClick(View v) {

            // A rapid repeat tap returns before any intent is built, so no duplicate screen opens.
            if (ZCUtils.isFastClick()) {
                return;
            }
            // The entity is re-read from the list at click time using the captured position.
            ReturnMoneyBackBean.ResultEntity entity = result.get(position);
            Intent intent;
            // isMonth picks the target screen, and the isYear extra is set to its opposite.
            if (isMonth) {
                intent = new Intent(mActivity, MSaleVolume_Room.class);
                intent.putExtra("isYear", false);
            } else {
                intent = new Intent(mActivity, YSaleVolume_Room.class);
                intent.putExtra("isYear", true);

            }
            // If a setter was never called, the matching extra is put as null.
            intent.putExtra("date", date);
            intent.putExtra("tag", tag);
            intent.putExtra("clientName", entity.getClientName());
            intent.putExtra("clientId", entity.getClientId());
            intent.putExtra("comIds", comIds);
            intent.putExtra("depIds", depIds);
            intent.putExtra("title", title);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Holds the seven text views found once per inflated row.
     */
    static class ViewHolder {
        TextView tvClientName;
        TextView tvMSalesVolume;
        TextView tvMSaleRoom;
        TextView tvMReturnMoney;

        TextView tvYSalesVolume;
        TextView tvYSaleRoom;
        TextView tvYReturnMoney;

    }

    /**
     * Read when a cell is tapped, not when the row is bound.
     */
    public void setComIds(String comIds) {
        this.comIds = comIds;
    }

    public void setDepIds(String depIds) {
        this.depIds = depIds;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
