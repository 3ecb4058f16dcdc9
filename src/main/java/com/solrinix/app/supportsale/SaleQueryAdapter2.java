/*
 * Fills a list of sale lines grouped by document number. Each row shows one goods line. A header
 * with client, number and date appears on the first row of each new number. A footer with group
 * totals appears on rows whose last-sign is "1". Those totals are computed while the row is bound,
 * by walking back over the preceding rows flagged "0". Cost and profit totals in the footer depend
 * on showCostPrice, which setShowCostPrice sets and getView reads on every bind.
 */
package com.solrinix.app.supportsale;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrinix.app.bean.SaleListBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.AdaptableTextView;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 销售查询适配器
 */

public class SaleQueryAdapter2 extends BaseAdapter {
    private Activity mActivity;//界面的上下文
    private List<SaleListBean.SaleInfoEntity> saleInfoList;
    /**
     * Only the value "1" shows the cost and gross-profit row in group footers; null or any other
     * value hides it.
     */
    private String showCostPrice;//是否显示成本价
    public SaleQueryAdapter2(Activity activity, List<SaleListBean.SaleInfoEntity> saleInfoList) {
        mActivity=activity;
        this.saleInfoList = saleInfoList;
    }

    /**
     * getView reads this field each time a row is bound, so set it before the adapter is attached,
     * or refresh the list afterwards so visible rows pick it up.
     */
    public void setShowCostPrice(String showCostPrice) {
        this.showCostPrice = showCostPrice;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (saleInfoList!=null){
            return saleInfoList.size();
        }else {
            return 0;
        }
    }

    @Override
    public SaleListBean.SaleInfoEntity getItem(int position) {
        // Has no bounds or null check; getView and needTitle only pass positions from 0 to
        // getCount()-1.
        return saleInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder p;
        if (convertView == null) {
            p = new ViewHolder();
            // Child views are looked up only when a row is first inflated; the holder kept in the
            // tag serves every later reuse of that row.
            convertView = View.inflate(mActivity, R.layout.item_sale_query2, null);
            p.mLayoutTitle = (LinearLayout) convertView.findViewById(R.id.item_sale_query_head);
            p.mTextViewDate = (TextView) convertView.findViewById(R.id.tv_item_sale_query_date);
            p.mTextViewNumber = (TextView) convertView.findViewById(R.id.tv_item_sale_query_number);
            p.mTextViewClient = (TextView) convertView.findViewById(R.id.tv_item_sale_query_client);
            p.mTextViewName = (AdaptableTextView) convertView.findViewById(R.id.tv_item_sale_query_name);
            p.mTextViewNum = (TextView) convertView.findViewById(R.id.tv_item_sale_query_num);
            p.mTextViewFavourablePrice = (TextView) convertView.findViewById(R.id.tv_item_sale_query_favourable_Price);
            p.mTextViewMoney = (TextView) convertView.findViewById(R.id.tv_item_sale_query_money);
            p.item_balanceTotalPrice = (TextView) convertView.findViewById(R.id.item_balanceTotalPrice);
            p.item_balanceTotal = (TextView) convertView.findViewById(R.id.item_balanceTotal);
            p.ll_balance = (LinearLayout) convertView.findViewById(R.id.ll_balance);
            p.mTextViewOutStoreMode = (TextView) convertView.findViewById(R.id.tv_item_sale_query_outStoreMode);
            p.mLayoutBottom = (LinearLayout) convertView.findViewById(R.id.item_sale_query_bottom);
            p.mTextViewTotalAmount = (TextView) convertView.findViewById(R.id.number_total_amount);
            p.mTextViewTotalMoney = (TextView) convertView.findViewById(R.id.number_total_money);
            p.view1 = convertView.findViewById(R.id.view_1);
            p.view2= convertView.findViewById(R.id.view_2);
            p.ll_cost_maoli = (LinearLayout) convertView.findViewById(R.id.ll_cost_maoli);
            p.tv_sellCostTotal = (TextView) convertView.findViewById(R.id.tv_sellCostTotal);
            p.tv_sellCostMaoLi = (TextView) convertView.findViewById(R.id.tv_sellCostMaoLi);
            convertView.setTag(p);
        } else {
            p = (ViewHolder) convertView.getTag();
        }
        SaleListBean.SaleInfoEntity entity=saleInfoList.get(position);
        p.mTextViewName.setText(entity.getGoodsName());
        p.mTextViewNum.setText(entity.getNum()+"");
        p.mTextViewOutStoreMode.setText(entity.getOutStoreMode());
        // view1 is hidden on every row, whatever the data.
        p.view1.setVisibility(View.GONE);
        // Drops the last three characters when the text ends with ".00". For example, "12.00"
        // shows as "12".
        if (entity.getFavourablePrice().endsWith(".00")) {
           p.mTextViewFavourablePrice.setText(entity.getFavourablePrice().substring(0,entity.getFavourablePrice().length()-3));
        } else {
            p.mTextViewFavourablePrice.setText(entity.getFavourablePrice());
        }
        // getTotal and getFavourablePrice must not be null here, since endsWith is called on them
        // directly; "150.50" keeps its decimals.
        if (entity.getTotal().endsWith(".00")) {
            p.mTextViewMoney.setText(entity.getTotal().substring(0,entity.getTotal().length()-3));
        } else {
            p.mTextViewMoney.setText(entity.getTotal());
        }
        // The balance row shows only when both values parse to non-zero. For example, "5" and "0"
        // hide it, and empty text counts as 0. The texts below are set either way.
        double balanceTotalPrice = string2double(entity.getBalanceTotalPrice());

        if (balanceTotalPrice != 0 && string2double(entity.getBalanceTotal()) != 0) {
            p.ll_balance.setVisibility(View.VISIBLE);
        } else {
            p.ll_balance.setVisibility(View.GONE);
        }
        p.item_balanceTotalPrice.setText(entity.getBalanceTotalPrice());
        p.item_balanceTotal.setText(entity.getBalanceTotal());


        //头部
        if (needTitle(position)) {
            // Shown only on the first row of a document number, so each group gets one header.
            p.view2.setVisibility(View.VISIBLE);
            p.mLayoutTitle.setVisibility(View.VISIBLE);
            p.mTextViewClient.setText(entity.getClientName());
            p.mTextViewNumber.setText(entity.getNumber());
            p.mTextViewDate.setText(entity.getDates());
        } else {
            p.view2.setVisibility(View.GONE);
            p.mLayoutTitle.setVisibility(View.GONE);
        }

        // A last-sign of "1" marks the final line of a group, and only that row carries the
        // footer; getLastSign must not return null.
        if (entity.getLastSign().equals("1")) {
            String totalNum = getItem(position).getNum();
            double totalMoney = 0;
            double totalCostMoney=0;
            double totalProfit=0;
            // An empty total on the flagged row leaves money at 0, but earlier rows' totals go to
            // Mutils.string2double without this check.
            if (!TextUtils.isEmpty(getItem(position).getTotal())) {
                totalMoney = Mutils.string2double(getItem(position).getTotal());
            }
            totalCostMoney=Mutils.string2double(getItem(position).getSellCostTotal());
            totalProfit=Mutils.string2double(getItem(position).getSellCostMaoLi());
            p.mLayoutBottom.setVisibility(View.VISIBLE);
            // Walks backward from the flagged row and stops at the first row not flagged "0".
            // Example: rows 2..5 flagged 1,0,0,1; binding row 5 sums rows 5, 4 and 3 and stops at
            // 2. With no earlier stop it runs down to row 0, and it repeats the walk on every
            // bind.
            for (int i = position-1; i >=0; i--) {
                if (getItem(i).getLastSign().equals("0")) {
                    // The quantity sum stays as text: Arith.add's result is turned back into a
                    // string for the next step and for Mutils.removeZero.
                    totalNum = Arith.add(totalNum, getItem(i).getNum())+"";
                    totalMoney += Mutils.string2double(getItem(i).getTotal());
                    totalCostMoney+=Mutils.string2double(getItem(i).getSellCostTotal());
                    totalProfit+=Mutils.string2double(getItem(i).getSellCostMaoLi());
                }else {
                    break;
                }

            }
            p.mTextViewTotalAmount.setText(Mutils.removeZero(totalNum));
            p.mTextViewTotalMoney.setText(ZCUtils.numberFormat2(totalMoney));
            // Cost and profit totals are summed for every footer but shown only when showCostPrice
            // is "1".
            if ("1".equals(showCostPrice)){
                p.ll_cost_maoli.setVisibility(View.VISIBLE);
                p.tv_sellCostTotal.setText(ZCUtils.numberFormat2(totalCostMoney));
                p.tv_sellCostMaoLi.setText(ZCUtils.numberFormat2(totalProfit));
            }else {
                p.ll_cost_maoli.setVisibility(View.GONE);
            }
        } else {
            // Rows that are not the last of their group hide both footer parts, so a recycled
            // footer row does not keep stale totals.
            p.mLayoutBottom.setVisibility(View.GONE);
            p.ll_cost_maoli.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Returns true for position 0 and wherever the document number differs from the previous
     * row's. For example, numbers "A1","A1","B2" give true, false, true. A null item or null
     * number on either side gives false.
     */
    private boolean needTitle(int position) {
        if (position == 0) {
            return true;
        }
        if (position < 0) {
            return false;
        }
        SaleListBean.SaleInfoEntity instance = getItem(position);
        SaleListBean.SaleInfoEntity preInstance = getItem(position - 1);
        if (instance == null || preInstance == null) {
            return false;
        }
        String code = instance.getNumber();
        String preCode = preInstance.getNumber();
        if (code == null || preCode == null) {
            return false;
        }
        return !code.equals(preCode);
    }
    /**
     * Null or empty text counts as 0; any other text goes to Double.valueOf, which throws
     * NumberFormatException if it is not a number.
     */
    private double string2double(String str) {
        if (TextUtils.isEmpty(str))
            return 0;
        return Double.valueOf(str);
    }

    /**
     * Holds a row's child views so getView can rebind a recycled row without looking them up
     * again.
     */
    static class ViewHolder {
        public LinearLayout mLayoutTitle;
        public TextView mTextViewDate;
        public TextView mTextViewNumber;
        public TextView mTextViewClient;
        public AdaptableTextView mTextViewName;
        public TextView mTextViewNum;
        public TextView mTextViewFavourablePrice;
        public TextView mTextViewMoney;
        public TextView item_balanceTotalPrice;
        public TextView item_balanceTotal;
        public LinearLayout ll_balance;
        public TextView mTextViewOutStoreMode;
        public LinearLayout mLayoutBottom;
        public TextView mTextViewTotalAmount;
        public TextView mTextViewTotalMoney;
        public View view1,view2;
        public LinearLayout ll_cost_maoli;
        public TextView tv_sellCostTotal;
        public TextView tv_sellCostMaoLi;
    }
}
