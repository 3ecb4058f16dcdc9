/*
 * Shows stock detail rows in a list view, one row per MarketCollectDetail, with an optional header
 * above a group of rows and an optional totals footer. Rows pile up through addData and are
 * dropped by clear, and each call refreshes the list. getView inflates the row layout only when no
 * recycled view is given, and it caches the child views in a ViewHolder kept as the view's tag. A
 * header shows only when tag is 2 and the row's value1 differs from the row before it. A footer
 * shows on any row whose lastSign is 1, whatever the tag. The in-transit and cost flags decide
 * whether those extra columns are filled and shown.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrinix.app.bean.MarketCollectBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class StockDetaiAdapter extends BaseAdapter {
    /**
     * Rows in display order; it starts empty, grows only through addData and is emptied only by
     * clear.
     */
    private List<MarketCollectBean.MarketCollectDetail> mData;
    private Context context;
    //是否显示在途、在库
    private boolean mShowJourneyNum;
    //是否显示成本
    private boolean mShowCostMoney;
    /**
     * Display mode; only the value 2 allows group headers, and any other value, including the
     * default 0, hides both header and footer before the lastSign check.
     */
    private int tag;
    public StockDetaiAdapter(Context context) {
        this.context=context;
        this.mData=new ArrayList<>();
        mShowJourneyNum=false;
        mShowCostMoney=false;

    }

    /**
     * Appends rather than replaces, so callers clear first to reload; ArrayList.addAll throws on a
     * null list.
     */
    public void addData(List<MarketCollectBean.MarketCollectDetail> beans) {
        mData.addAll(beans);
        notifyDataSetChanged();
    }
    public void clear()
    {
        mData.clear();
        notifyDataSetChanged();
    }
    public boolean isShowJourneyNum() {
        return mShowJourneyNum;
    }

    /**
     * Neither flag setter calls notifyDataSetChanged, so a change only reaches rows bound
     * afterwards.
     */
    public void setShowJourneyNum(boolean mShowJourneyNum) {
        this.mShowJourneyNum = mShowJourneyNum;
    }
    public boolean isShowCostMoney() {
        return mShowCostMoney;
    }

    public void setShowCostMoney(boolean mShowCostMoney) {
        this.mShowCostMoney = mShowCostMoney;
    }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public MarketCollectBean.MarketCollectDetail getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not tied to a row across clear and addData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent drops the root layout params from the XML.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sotck_detail,null);
            holder.llTop=(LinearLayout) convertView.findViewById(R.id.ll_top);
            holder.tvType1Title=(TextView) convertView.findViewById(R.id.tv_new_marketcollect_type1_title);
            holder.tvType2Title=(TextView) convertView.findViewById(R.id.tv_new_marketcollect_type2_title);
            holder.tvType1=(TextView) convertView.findViewById(R.id.tv_new_marketcollect_type1);
            holder.tvType2=(TextView) convertView.findViewById(R.id.tv_new_marketcollect_type2);
            holder.tvNum=(TextView) convertView.findViewById(R.id.tv_num);
            holder.llFoot=(LinearLayout) convertView.findViewById(R.id.ll_foot_sum);
            holder.tvSumNum=(TextView) convertView.findViewById(R.id.tv_sumNum);
            holder.tvJourneyNum=(TextView) convertView.findViewById(R.id.item_tvJourneyNum);
            holder.tvCostMoney=(TextView) convertView.findViewById(R.id.item_tvCostMoney);
            holder.vJourneyNum=convertView.findViewById(R.id.item_vJourneyNum);
            holder.vCostMoney=convertView.findViewById(R.id.item_vCostMoney);
            holder.tvJourneyNumTitle=(TextView) convertView.findViewById(R.id.item_tvJourneyNumTitle);
            holder.tvCostMoneyTitle=(TextView) convertView.findViewById(R.id.item_tvCostMoneyTitle);
            holder.vJourneyNumTitle=convertView.findViewById(R.id.item_vJourneyNumTitle);
            holder.vCostMoneyTitle=convertView.findViewById(R.id.item_vCostMoneyTitle);
            holder.tvJourneySumNum=(TextView) convertView.findViewById(R.id.item_tvJourneySumNum);
            holder.tvCostSumMoney=(TextView) convertView.findViewById(R.id.item_tvCostSumMoney);
            holder.vJourneySumNum=convertView.findViewById(R.id.item_vJourneySumNum);
            holder.vCostSumMoney=convertView.findViewById(R.id.item_vCostSumMoney);

            // Keeping the holder as the tag lets recycled views skip all the findViewById lookups
            // above.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Get the current item.
        MarketCollectBean.MarketCollectDetail item = getItem(position);
        //刷新界面
        if(tag==2) {
            holder.llTop.setVisibility(View.VISIBLE);
            holder.llFoot.setVisibility(View.VISIBLE);
            // Only the first row of each run of equal value1 gets header text, so a run shares one
            // header.
            if(needTitle(position)) {
                holder.tvType1Title.setText(item.getName1() + ":");
                holder.tvType2Title.setText(item.getName2());
                holder.tvType1.setText(item.getValue1());
                if(mShowJourneyNum) {
                    holder.tvJourneyNumTitle.setVisibility(View.VISIBLE);
                    holder.vJourneyNumTitle.setVisibility(View.VISIBLE);
                }
                if(mShowCostMoney){
                    holder.tvCostMoneyTitle.setVisibility(View.VISIBLE);
                    holder.vCostMoneyTitle.setVisibility(View.VISIBLE);
                }
            } else{
                // Rows inside a run hide the header even in mode 2, because a recycled view may
                // still show one.
                holder.llTop.setVisibility(View.GONE);
            }
        }  else{
            holder.llTop.setVisibility(View.GONE);
            holder.llFoot.setVisibility(View.GONE);
        }

        // This check runs after the mode branch and overrides its footer visibility, so the footer
        // depends only on lastSign.
        if(item.getLastSign()==1){
            holder.llFoot.setVisibility(View.VISIBLE);
            holder.tvSumNum.setText(item.getSNum());
            if(mShowJourneyNum) {
                holder.tvJourneySumNum.setText(item.getSOnRoadNum());
                holder.tvJourneySumNum.setVisibility(View.VISIBLE);
                holder.vJourneySumNum.setVisibility(View.VISIBLE);

            }
            if(mShowCostMoney){
                holder.tvCostSumMoney.setText(item.getSCostMoney());
                holder.tvCostSumMoney.setVisibility(View.VISIBLE);
                holder.vCostSumMoney.setVisibility(View.VISIBLE);

            }
        } else
        {
            holder.llFoot.setVisibility(View.GONE);
        }
        // These per-row columns are filled on every bind, whether or not a header or footer shows.
        holder.tvType2.setText(item.getValue2());
        holder.tvNum.setText(item.getNum());
        if(mShowJourneyNum) {
            holder.tvJourneyNum.setText(item.getOnRoadNum());
            holder.tvJourneyNum.setVisibility(View.VISIBLE);
            holder.vJourneyNum.setVisibility(View.VISIBLE);

        }
        if(mShowCostMoney){
            holder.tvCostMoney.setText(item.getCostMoney());
            holder.tvCostMoney.setVisibility(View.VISIBLE);
            holder.vCostMoney.setVisibility(View.VISIBLE);

        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout llTop;
        TextView tvType1Title;
        TextView tvType2Title;
        TextView tvType1;
        TextView tvType2;
        TextView tvNum;
        LinearLayout llFoot;
        TextView tvSumNum;
        //在途
        TextView tvJourneyNum;
        //成本
        TextView tvCostMoney;
        View vJourneyNum;
        View vCostMoney;
        TextView tvJourneyNumTitle;
        TextView tvCostMoneyTitle;
        View vJourneyNumTitle;
        View vCostMoneyTitle;
        TextView tvJourneySumNum;
        TextView tvCostSumMoney;
        View vJourneySumNum;
        View vCostSumMoney;
    }
    public void setTag(int tag) {
        this.tag = tag;
    }
    /**
     * Works out whether a row starts a new group by comparing its value1 with the previous row's.
     * For values "A","A","B" it returns true, false, true for positions 0, 1, 2.
     */
    private boolean needTitle(int position) {
        // Check exceptions：position is the first one
        if (position==0) {
            return true;
        }

        // This is reached only for nonzero positions, so it turns away negatives before position-1
        // is read.
        if (position < 0) {
            return false;
        }

        MarketCollectBean.MarketCollectDetail sCurItem = getItem(position);
        MarketCollectBean.MarketCollectDetail sPrevItem = getItem(position - 1);
        // A null item or a null value1 on either side counts as the same group, so no header is
        // drawn.
        if(sCurItem==null ||sPrevItem==null) {
            return false;
        }
        String sCurName = sCurItem.getValue1();
        String sPreName = sPrevItem.getValue1();
        if(sCurName==null || sPreName==null) {
            return false;
        }
        return !sCurName.equals(sPreName);
    }
}
