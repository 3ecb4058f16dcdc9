/*
 * Lists the goods lines of a warehouse-in document in a plain ListView. Each row shows the name,
 * batch, quantity, unit price and amount. The inflater is created once in the constructor, and
 * each row view keeps a ViewHolder in its tag, so the findViewById calls happen only when that row
 * view is first inflated. Every value except the goods name is passed to its TextView as it comes
 * from the bean.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.WareHousingDetailsBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;

// 入库单据货品明细适配器
public class NoScrollLvAdapter1 extends BaseAdapter {
    private ArrayList<WareHousingDetailsBean.DataBean.DetailsBean> revocationOrdersBackList;
    private Context context;
    private LayoutInflater mInflater;

    public NoScrollLvAdapter1(Context context, ArrayList<WareHousingDetailsBean.DataBean.DetailsBean> revocationOrdersBackList) {
        this.context = context;
        this.revocationOrdersBackList = revocationOrdersBackList;
        // Logs the context at error level each time an adapter is built.
        Log.e("--------","NoScrollLvAdapter1:context "+ context);
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return revocationOrdersBackList.size();
    }

    @Override
    public WareHousingDetailsBean.DataBean.DetailsBean getItem(int position) {
        return revocationOrdersBackList.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (revocationOrdersBackList != null) {
            // The id is the row bean's hashCode, so equal hashes give equal ids.
            return revocationOrdersBackList.get(position).hashCode();
        }
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_warehousing_noscrolv, null);
            holder.tv_goodsname = (TextView) convertView.findViewById(R.id.tv_goodsname);//货品名称
            holder.tv_goodsBatchName = (TextView) convertView.findViewById(R.id.tv_goodsBatchName);//批次
            holder.tv_outNum = (TextView) convertView.findViewById(R.id.tv_outNum);//实退数量
            holder.tv_danjia = (TextView) convertView.findViewById(R.id.tv_danjia);//含税单价
            holder.tv_jiner = (TextView) convertView.findViewById(R.id.tv_jiner);//含税金额
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WareHousingDetailsBean.DataBean.DetailsBean item = getItem(position);
        // The literal text "null", an empty string and a real null all clear the name field.
        // Setting "" explicitly also wipes a name left over from a recycled row.
        if ("null".equals(item.getGoodsName()) || "".equals(item.getGoodsName()) || null == item.getGoodsName()) {
            holder.tv_goodsname.setText("");
        } else {
            holder.tv_goodsname.setText(item.getGoodsName());
        }
        // Batch, quantity, price and amount are shown unchanged, so a reused row always gets fresh
        // values from the current bean.
        holder.tv_goodsBatchName.setText(item.getGoodsBatchName());
        holder.tv_outNum.setText(item.getNum());
        holder.tv_danjia.setText(item.getPrice());
        holder.tv_jiner.setText(item.getMoney());
        return convertView;
    }


    public class ViewHolder {
        public TextView tv_goodsname, tv_danjia, tv_outNum, tv_jiner, tv_goodsBatchName;//货品名称,单价，实退数量,含税金额,批次
    }


}
