/*
 * Stock query list adapter built on BaseQuickAdapter. The library inflates the layout given to the
 * constructor and calls convert with each row's entity. convert fills company, goods name and
 * goods number, then assembles label/value pairs for available quantity, optional in-transit
 * quantity, cost amount and prices into a two-column inner grid. The string switches come from
 * setters and are compared with "1" on each bind, so a change only affects rows bound afterwards.
 * Touches on the inner grid are forwarded as a click on the whole item view.
 */
package com.solrinix.app.supportsale;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.app.bean.ReserveBackBean;
import com.solrinix.app.client.adapter.ReserveQueryItemAdapter;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/*库存查询适配器*/
public class ReserveQueryAdapter2 extends BaseQuickAdapter<ReserveBackBean.ResultEntity, BaseViewHolder> {
    /**
     * "1" shows the company line, and null or any other value hides it.
     */
    private String isShowCom;
    /**
     * "1" adds the in-transit entry to each row, and null or any other value omits it.
     */
    private String isShowOnRoadNum;
    /**
     * Stored by setCanShowStoreDetail.
     */
    private String canShowStoreDetail;


    public ReserveQueryAdapter2(List<ReserveBackBean.ResultEntity> reserveList) {
        // The list is handed to BaseQuickAdapter, which inflates item_reserve_query for every row
        // it binds.
        super(R.layout.item_reserve_query, reserveList);

    }


    public void setIsShowCom(String isShowCom) {
        this.isShowCom = isShowCom;
    }

    public void setIsShowOnRoadNum(String isShowOnRoadNum) {
        this.isShowOnRoadNum = isShowOnRoadNum;
    }

    public void setCanShowStoreDetail(String canShowStoreDetail) {
        this.canShowStoreDetail = canShowStoreDetail;
    }


    @Override
    protected void convert(final BaseViewHolder helper, ReserveBackBean.ResultEntity resultEntity) {
        LinearLayout llCom = helper.getView(R.id.ll_com);

        LinearLayout ll_goodsNum = helper.getView(R.id.ll_goodsNum);


        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);

        // The company text is filled on every row, and whether it shows is decided by isShowCom
        // below.
        helper.setText(R.id.tv_shop_com, resultEntity.getComName());
        helper.setText(R.id.tv_shop_name, resultEntity.getGoodsName());
        //设置数据
        helper.setText(R.id.tv_goodsNum, resultEntity.getGoodsNum());

        // "1".equals is null-safe, so an unset switch hides the line. The else branch resets
        // recycled rows.
        if ("1".equals(isShowCom)) {
            llCom.setVisibility(View.VISIBLE);
        } else {
            llCom.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(resultEntity.getGoodsNum())) {
            ll_goodsNum.setVisibility(View.VISIBLE);
        } else {
            ll_goodsNum.setVisibility(View.GONE);
        }


        // A new list is built per bind, and its order is the left-to-right, line-by-line grid
        // order.
        List<PopuItemBean> popuItemBeanList = new ArrayList<>();

        popuItemBeanList.add(new PopuItemBean("\u53ef\u7528\u6570\u91cf\uff1a", resultEntity.getNum2()));
        // A null or empty in-transit value becomes "0".
        if ("1".equals(isShowOnRoadNum)) {
            String onRoadNum = resultEntity.getOnRoadNum();
            popuItemBeanList.add(new PopuItemBean("\u5728\u9014\u6570\u91cf\uff1a", TextUtils.isEmpty(onRoadNum) ? "0" : resultEntity.getOnRoadNum()));

        }
        if (!TextUtils.isEmpty(resultEntity.getCostMoney())) {
            popuItemBeanList.add(new PopuItemBean("\u6210\u672c\u91d1\u989d\uff1a", resultEntity.getCostMoney()));
        }

        //商品价格
        List<ReserveBackBean.ResultEntity.UsePricesBean> usePriceList = resultEntity.getUsePrices();
        // A null list falls back to tradeprice1. A non-null list, even an empty one, is used entry
        // by entry.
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
                    // With a unit, the currency sign sits in the label and the value reads
                    // price/unit.
                    popuItemBeanList.add(new PopuItemBean("\u4ef7\u683c\uff1a\uffe5", resultEntity.getTradeprice1() + "/" + resultEntity.getGoodsUnitName()));
                } else {
                    popuItemBeanList.add(new PopuItemBean("\u4ef7\u683c\uff1a", resultEntity.getTradeprice1()));

                }
            }
        } else {
            for (int i = 0; i < usePriceList.size(); i++) {
                String priceName = usePriceList.get(i).getPriceName();
                String priceValue = usePriceList.get(i).getPriceValue();
                if (!TextUtils.isEmpty(resultEntity.getGoodsUnitName())) {
                    // Each price gets its own grid item, and its value carries the currency sign
                    // and "/unit" only when a unit name exists.
                    popuItemBeanList.add(new PopuItemBean(priceName + "\uff1a", "\uffe5" + priceValue + "/" + resultEntity.getGoodsUnitName()));

                } else {
                    popuItemBeanList.add(new PopuItemBean(priceName + "\uff1a", priceValue));
                }
            }
        }

        // A new adapter and layout manager replace those of the recycled view on every bind.
        ReserveQueryItemAdapter reserveQueryItemAdapter = new ReserveQueryItemAdapter(popuItemBeanList);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        //创建布局管理
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        //设置Adapter
        mRecyclerView.setAdapter(reserveQueryItemAdapter);


        //将内部列表的点击转给整行
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_UP is turned into a click on the row's root view, so the handler attached
                // to the item view runs. Returning true swallows all events, so the grid never
                // scrolls or clicks by itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    helper.itemView.performClick();
                }
                return true;
            }
        });
    }
}
