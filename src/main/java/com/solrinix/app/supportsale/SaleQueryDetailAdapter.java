/*
 * Binds the detail lines of one sale document, one row per ResultBean. Each row shows goods,
 * out-store mode, warehouse, storage, batch, quantity, price and total. A remark row appears when
 * the line has a remark, and a cost row when showCostPrice is "1". getView inflates
 * item_salequery_detail fresh on each call and fills it from the list entry at that position. Call
 * setShowCostPrice before the list is drawn, since getView reads the flag on each bind.
 */
package com.solrinix.app.supportsale;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrinix.app.bean.SaleQueryDetailBean;
import com.solrinix.app.view.AdaptableTextView;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 销售查询adapter
 */
public class SaleQueryDetailAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<SaleQueryDetailBean.ResultBean> orderDetailList;
    private Activity activity;
    /**
     * Only "1" shows the cost price, cost total and gross-profit columns; null or any other value
     * hides them.
     */
    private String showCostPrice;
    public SaleQueryDetailAdapter(Activity activity, List<SaleQueryDetailBean.ResultBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
        this.mInflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    public void setShowCostPrice(String showCostPrice) {
        this.showCostPrice = showCostPrice;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        if (orderDetailList != null) {
            return orderDetailList.size();
        } else {
            return 0;
        }
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        holder = new ViewHolder();
        // convertView is not reused: each call inflates a new row, so no visibility carries over
        // from another position.
        convertView = mInflater.inflate(R.layout.item_salequery_detail, null);
        holder.tv_goodsName = (AdaptableTextView) convertView.findViewById(R.id.tv_goodsName);
        holder.tv_outStoreMode = (TextView) convertView.findViewById(R.id.tv_outStoreMode);
        holder.tv_comWarehouse = (TextView) convertView.findViewById(R.id.tv_comWarehouse);
        holder.tv_comStorage = (TextView) convertView.findViewById(R.id.tv_comStorage);
        holder.tv_goodsBatch = (TextView) convertView.findViewById(R.id.tv_goodsBatch);
        holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
        holder.tv_favourablePrice = (TextView) convertView.findViewById(R.id.tv_favourablePrice);
        holder.tv_total = (TextView) convertView.findViewById(R.id.tv_total);
        holder.ll_remark = (LinearLayout) convertView.findViewById(R.id.ll_remark);
        holder.tv_remark = (TextView) convertView.findViewById(R.id.tv_remark);
        holder.ll_cost_maoli = (LinearLayout) convertView.findViewById(R.id.ll_cost_maoli);
        holder.tv_sellCostPrice = (TextView) convertView.findViewById(R.id.tv_sellCostPrice);
        holder.tv_sellCostTotal = (TextView) convertView.findViewById(R.id.tv_sellCostTotal);
        holder.tv_sellCostMaoLi = (TextView) convertView.findViewById(R.id.tv_sellCostMaoLi);
        convertView.setTag(holder);
        SaleQueryDetailBean.ResultBean bean = orderDetailList.get(position);
        holder.tv_goodsName.setText(bean.getGoodsName());
        holder.tv_outStoreMode.setText(bean.getOutStoreMode());
        holder.tv_comWarehouse.setText(bean.getComWarehouse());
        holder.tv_comStorage.setText(bean.getComStorage());
        holder.tv_goodsBatch.setText(bean.getGoodsBatch());
        holder.tv_num.setText(bean.getNum()+"");
        holder.tv_favourablePrice.setText(bean.getFavourablePrice());
        holder.tv_total.setText(bean.getTotal());
        // The remark row is hidden when the remark is null or empty, and shown with its text
        // otherwise.
        if (!TextUtils.isEmpty(bean.getDetailRemark())){
            holder.ll_remark.setVisibility(View.VISIBLE);
            holder.tv_remark.setText(bean.getDetailRemark());
        }else {
            holder.ll_remark.setVisibility(View.GONE);
        }
        // Cost fields are filled only when the row is shown; hidden rows keep the layout's default
        // text.
        if ("1".equals(showCostPrice)){
            holder.ll_cost_maoli.setVisibility(View.VISIBLE);
            holder.tv_sellCostPrice.setText(bean.getSellCostPrice());
            holder.tv_sellCostTotal.setText(bean.getSellCostTotal());
            holder.tv_sellCostMaoLi.setText(bean.getSellCostMaoLi());
        }else {
            holder.ll_cost_maoli.setVisibility(View.GONE);
        }

        return convertView;
    }


    @Override
    public Object getItem(int position) {
        // Always returns null, and getItemId always returns 0, so neither identifies a row.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Groups the child views found in one inflated row.
     */
    class ViewHolder {
        AdaptableTextView tv_goodsName;
        TextView tv_outStoreMode, tv_comWarehouse, tv_comStorage, tv_goodsBatch, tv_num,
                tv_favourablePrice, tv_total,tv_remark;
        LinearLayout ll_remark;
        LinearLayout ll_cost_maoli;
        TextView tv_sellCostPrice;
        TextView tv_sellCostTotal;
        TextView tv_sellCostMaoLi;
    }
}
