/*
 * Binds stock query results to rows of a classic ListView. Each getView call fills a recycled
 * ViewHolder with company, goods name and goods number, then builds label/value pairs for
 * available quantity, optional in-transit quantity, cost amount and one or more prices, and shows
 * them in a two-column RecyclerView grid inside the row. The display switches mShow and tag are
 * read on every bind, so a change from setShowJourneyNumber or setTag only shows on rows bound
 * after it. Touches on the inner grid become a click on the row container, which reports the
 * position to the listener from setOnItemViewClick.
 */
package com.solrinix.app.supportsale;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.app.bean.ReserveBackBean;
import com.solrinix.app.client.adapter.ReserveQueryItemAdapter;
import com.solrinix.app.view.AdaptableTextView;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class ReserveQueryAdapter extends BaseAdapter {
    private Activity mActivity;
    /**
     * Held by reference, not copied. getCount treats null as an empty list.
     */
    private List<ReserveBackBean.ResultEntity> reserveList;
    /**
     * When true, getView adds an in-transit entry to every row it binds.
     */
    private boolean mShow = false;//是否显示总在途数
    /**
     * Set by setShowNum; it is true only for the string "1".
     */
    private boolean showNum = false;
    /**
     * Set by setTag: 1 shows the company line, and any other value hides it.
     */
    private int tag;


    public ReserveQueryAdapter(Activity mActivity, List<ReserveBackBean.ResultEntity> reserveList) {
        this.mActivity = mActivity;
        this.reserveList = reserveList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position.
        if (reserveList != null) {
            return reserveList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Rows read their entity straight from reserveList in getView, not through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    //是否显示总在途数
    public void setShowJourneyNumber(boolean s) {
        this.mShow = s;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // On first inflation the child views are found once and cached in the tag. Later calls
        // reuse them, so every view state must be set again on each bind.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mActivity, R.layout.item_reserve_query, null);
            viewHolder.llCom = convertView.findViewById(R.id.ll_com);
            viewHolder.textViewCom = convertView.findViewById(R.id.tv_shop_com);

            viewHolder.textViewName = convertView.findViewById(R.id.tv_shop_name);
            viewHolder.tv_goodsNum = convertView.findViewById(R.id.tv_goodsNum);
            viewHolder.ll_goodsNum = convertView.findViewById(R.id.ll_goodsNum);
            viewHolder.mRecyclerView = convertView.findViewById(R.id.mRecyclerView);
            viewHolder.rl_content = convertView.findViewById(R.id.rl_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ReserveBackBean.ResultEntity resultEntity = reserveList.get(position);

        // Both branches set visibility because a recycled row may still carry the state of an
        // earlier position.
        if (tag == 1) {
            viewHolder.llCom.setVisibility(View.VISIBLE);
            viewHolder.textViewCom.setText(resultEntity.getComName());
        } else {
            viewHolder.llCom.setVisibility(View.GONE);
        }

        viewHolder.textViewName.setText(resultEntity.getGoodsName());

        // The text is set even when empty, and the whole container is then hidden below.
        viewHolder.tv_goodsNum.setText(resultEntity.getGoodsNum());

        //设置数据
        if (!TextUtils.isEmpty(resultEntity.getGoodsNum())) {
            viewHolder.ll_goodsNum.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_goodsNum.setVisibility(View.GONE);
        }


        // A fresh list is built on every bind. Insertion order is the grid order, filling two per
        // line: with mShow on, a cost amount and one price there are four items, so two lines of
        // two.
        List<PopuItemBean> popuItemBeanList = new ArrayList<>();

        popuItemBeanList.add(new PopuItemBean("\u53ef\u7528\u6570\u91cf\uff1a", resultEntity.getNum2()));
        if (mShow) {
            String onRoadNum = resultEntity.getOnRoadNum();
            // A null or empty in-transit value is shown as "0" rather than blank.
            popuItemBeanList.add(new PopuItemBean("\u5728\u9014\u6570\u91cf\uff1a", TextUtils.isEmpty(onRoadNum) ? "0" : resultEntity.getOnRoadNum()));

        }
        if (!TextUtils.isEmpty(resultEntity.getCostMoney())) {
            popuItemBeanList.add(new PopuItemBean("\u6210\u672c\u91d1\u989d\uff1a", resultEntity.getCostMoney()));
        }
        // A null usePrices selects the single-price fallback built from tradeprice1. A non-null
        // list uses its entries, so an empty list adds no price item at all.
        List<ReserveBackBean.ResultEntity.UsePricesBean> usePriceList = resultEntity.getUsePrices();
        if (usePriceList == null) {
            //设置价格
            if (TextUtils.isEmpty(resultEntity.getTradeprice1())) {

                if (!TextUtils.isEmpty(resultEntity.getGoodsUnitName())) {
                    popuItemBeanList.add(new PopuItemBean("\u4ef7\u683c\uff1a", "\u672a\u8bbe\u7f6e/" + resultEntity.getGoodsUnitName()));

                } else {
                    popuItemBeanList.add(new PopuItemBean("\u4ef7\u683c\uff1a", "\u672a\u8bbe\u7f6e"));

                }
            } else {
                if (!TextUtils.isEmpty(resultEntity.getGoodsUnitName())) {
                    // With a unit, the currency sign goes into the label and the value becomes
                    // price/unit, e.g. "12.5" and unit "box" give "12.5/box". Without a unit,
                    // neither sign nor suffix is added.
                    popuItemBeanList.add(new PopuItemBean("\u4ef7\u683c\uff1a\uffe5", resultEntity.getTradeprice1() + "/" + resultEntity.getGoodsUnitName()));

                } else {
                    popuItemBeanList.add(new PopuItemBean("\u4ef7\u683c\uff1a", resultEntity.getTradeprice1()));

                }
            }
        } else {
            // Each price entry becomes its own grid item, labelled with its name plus a full-width
            // colon. With a unit, its value is the currency sign, the value, "/" and the unit.
            for (int i = 0; i < usePriceList.size(); i++) {
                String priceName = usePriceList.get(i).getPriceName();
                String priceValue = usePriceList.get(i).getPriceValue();
                if (!TextUtils.isEmpty(resultEntity.getGoodsUnitName())) {
                    popuItemBeanList.add(new PopuItemBean(priceName + "\uff1a", "\uffe5" + priceValue + "/" + resultEntity.getGoodsUnitName()));

                } else {
                    popuItemBeanList.add(new PopuItemBean(priceName + "\uff1a", priceValue));
                }
            }
        }

        // A new inner adapter and layout manager are attached on each bind, replacing whatever the
        // recycled row held.
        ReserveQueryItemAdapter reserveQueryItemAdapter = new ReserveQueryItemAdapter(popuItemBeanList);
        // Nested scrolling is disabled so the inner grid does not scroll on its own inside the
        // list row.
        viewHolder.mRecyclerView.setNestedScrollingEnabled(false);
        viewHolder.mRecyclerView.setHasFixedSize(true);
        //创建布局管理
        viewHolder.mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        //设置Adapter
        viewHolder.mRecyclerView.setAdapter(reserveQueryItemAdapter);

        final ViewHolder finalViewHolder = viewHolder;

        //将内部列表的点击转给整行
        viewHolder.mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP triggers the row click. Returning true consumes every event, so
                // the grid itself neither scrolls nor handles its own item clicks.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    finalViewHolder.rl_content.performClick();
                }
                return true;
            }
        });

        // The listener is set again on each bind so a recycled row reports its current position.
        // onItemViewClick must be set before the first click.
        viewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick.onItemClick(position);
            }
        });
        return convertView;
    }

    public void setShowNum(String b) {
        // TextUtils.equals accepts null, so a null argument gives false.
        showNum = TextUtils.equals("1", b);
    }

    public void setTag(String isShowCom) {
        // The argument must be non-null. "1" maps to 1 and any other string maps to 0.
        if (isShowCom.equals("1")) {
            tag = 1;
        } else {
            tag = 0;
        }
    }

    /**
     * Callback used by the row container to report the clicked position.
     */
    interface OnItemViewClick {
        void onItemClick(int position);
    }

    OnItemViewClick onItemViewClick;

    public void setOnItemViewClick(OnItemViewClick onItemViewClick) {
        this.onItemViewClick = onItemViewClick;
    }


    /**
     * Caches the row's child views, found once when the row is inflated.
     */
    class ViewHolder {
        public AdaptableTextView textViewName;
        public TextView tv_goodsNum;
        public LinearLayout llCom;
        public TextView textViewCom;
        public TextView tv_costMoney;
        public LinearLayout ll_goodsNum;
        public RecyclerView mRecyclerView;
        LinearLayout rl_content;

    }


    /**
     * 改变特定的字体的颜色
     */
    public SpannableStringBuilder setNumColor(String source, List<ReserveBackBean.ResultEntity.UsePricesBean> list) {
        // Colours the first occurrence of each fixed label, with span lengths equal to the label
        // lengths (3 or 5 characters). The 3-character label is the tail of both 5-character
        // quantity labels, so indexOf may land inside one of them. If source starts with the first
        // label used in getView, num is 2 and characters 2 to 4 are coloured.
        SpannableStringBuilder style = new SpannableStringBuilder(source);
        int color = mActivity.getResources().getColor(R.color.text_color_base);
        int num = source.indexOf("\u6570\u91cf\uff1a");
        int price = source.indexOf("\u4ef7\u683c\uff1a");
        int wayNum = source.indexOf("\u5728\u9014\u6570\u91cf\uff1a");
        int costNum = source.indexOf("\u6210\u672c\u91d1\u989d\uff1a");
        if (num >= 0) {
            style.setSpan(new ForegroundColorSpan(color), num, num + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (price >= 0) {
            style.setSpan(new ForegroundColorSpan(color), price, price + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (wayNum >= 0) {
            style.setSpan(new ForegroundColorSpan(color), wayNum, wayNum + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (costNum >= 0) {
            style.setSpan(new ForegroundColorSpan(color), costNum, costNum + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A null list colours only the fixed labels. A price name that is not found is skipped.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Price names are matched with the full-width colon appended, and the whole name
                // plus colon is coloured.
                String priceName = list.get(i).getPriceName() + "\uff1a";
                int index = source.indexOf(priceName);
                if (index >= 0) {
                    style.setSpan(new ForegroundColorSpan(color), index, index + priceName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // source must be non-null, since indexOf is called on it.
        return style;
    }
}
