/*
 * Binds each DetailBean row's names, quantities, prices and optional coupon into a list item, and
 * keeps that row's money, discounted unit price and settled total in step as the user edits the
 * price or coupon box. convert fills the views and then calls returnData, which gives each
 * EditText a fresh TextWatcher. Each watcher writes the edit back into the bound DetailBean,
 * recomputes through getMoney and getFavourablePrice, and calls setTotal. setTotal collects rows
 * into the shared selectDatas list and writes the four summary TextViews handed in by
 * setTotalView, but only once setRefresh(true) has been called.
 */
package com.solrinix.app.saleorder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Mutils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderStorageAdapter extends BaseQuickAdapter<SaleOuderStorageBean.DetailBean, BaseViewHolder> {
    public SaleOrderStorageAdapter(List<SaleOuderStorageBean.DetailBean> data) {
        super(R.layout.item_saleorder_storage, data);
    }

    /**
     * Summary views owned by the host screen. setTotal dereferences them without a null check, so
     * setTotalView must be called before any edit fires while refresh is on.
     */
    private TextView tv_totalCount, tv_totalMoney, tv_totalCoupon, tv_totalResult;
    /**
     * Rows counted into the summary totals. It starts empty and can be replaced by setSelectDatas.
     */
    private List<SaleOuderStorageBean.DetailBean> selectDatas = new ArrayList<>();
    /**
     * While false, setTotal returns at once. Watchers firing during binding still update their
     * rows but leave the summary views alone.
     */
    private boolean isRefresh;
    /**
     * Only the exact string "1" selects the mode without coupons. Null or any other value shows
     * the coupon views.
     */
    private String isSimple;

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public String getIsSimple() {
        return isSimple;
    }

    public void setIsSimple(String isSimple) {
        this.isSimple = isSimple;
    }

    /**
     * True shows the cost-price block. False makes it INVISIBLE rather than GONE, so the row keeps
     * its layout space.
     */
    private boolean isFenddu;

    public void setFenddu(boolean fenddu) {
        isFenddu = fenddu;
    }

    public void setTotalView(TextView tv_totalCount, TextView tv_totalMoney, TextView tv_totalCoupon, TextView tv_totalResult) {
        this.tv_totalCount = tv_totalCount;
        this.tv_totalMoney = tv_totalMoney;
        this.tv_totalCoupon = tv_totalCoupon;
        this.tv_totalResult = tv_totalResult;
    }

    /**
     * Keeps the caller's list itself, not a copy, so rows that setTotal adds are visible to the
     * caller too.
     */
    public void setSelectDatas(List<SaleOuderStorageBean.DetailBean> selectDatas) {
        this.selectDatas = selectDatas;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleOuderStorageBean.DetailBean item) {
        helper.setText(R.id.tv_comWarehouse, item.getComWarehouseName());
        helper.setText(R.id.tv_comStorage, item.getComStorageName());
        helper.setText(R.id.tv_batch, item.getGoodsBatchName());
        helper.setText(R.id.tv_canuse_num, item.getCanUseNum());
        // The entered quantity is shown as the integer from Mutils.string2int, not as the raw
        // string.
        helper.setText(R.id.tv_item_orders_amount, Mutils.string2int(item.getInputNum()) + "");
        helper.setText(R.id.tv_money, item.getMoney());
        helper.setText(R.id.tv_sellCostPrice, item.getSellCostPrice());

        LinearLayout ll_coupon_input = helper.getView(R.id.ll_coupon_input);
        LinearLayout ll_coupon = helper.getView(R.id.ll_coupon);
        LinearLayout ll_cost_price = helper.getView(R.id.ll_cost_price);

        EditText et_price = helper.getView(R.id.et_price);
        EditText et_coupon = helper.getView(R.id.et_coupon);

        if (isFenddu){
            ll_cost_price.setVisibility(View.VISIBLE);
        }else {
            ll_cost_price.setVisibility(View.INVISIBLE);
        }

        // In simple mode the coupon input keeps its space (INVISIBLE) while the coupon block
        // collapses (GONE). No coupon watcher is attached.
        if ("1".equals(isSimple)){
            ll_coupon_input.setVisibility(View.INVISIBLE);
            ll_coupon.setVisibility(View.GONE);
        }else {
            helper.setText(R.id.tv_coupon_title, item.getCouponTitle());
            helper.setText(R.id.tv_couponStyle, item.getCouponStyle());
            helper.setText(R.id.tv_settle_price, item.getFavourablePrice());
            helper.setText(R.id.tv_settle_money, item.getTotal());

            TextView tv_parent_sign = helper.getView(R.id.tv_parent_sign);
            // The percent sign appears only for the "按折扣率" coupon style.
            if ("按折扣率".equals(item.getCouponStyle())){
                tv_parent_sign.setVisibility(View.VISIBLE);
            }else {
                tv_parent_sign.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getCouponStyle())){
                ll_coupon_input.setVisibility(View.VISIBLE);
            }else {
                ll_coupon_input.setVisibility(View.INVISIBLE);
            }

            // With a quantity of 0 the coupon block is hidden even when a coupon style is set.
            if (Mutils.string2int(item.getInputNum()) == 0){
                ll_coupon.setVisibility(View.GONE);
            }else {
                ll_coupon.setVisibility(View.VISIBLE);
            }
            // The coupon watcher is attached before the price watcher, so its setText fires first
            // and computes with the price already stored in the bean.
            returnData(helper, et_coupon, item, 1);
        }

        // The same quantity-zero test picks the colour: wordcolor for 0, pink otherwise, applied
        // to the quantity, price and money views.
        if (Mutils.string2int(item.getInputNum()) == 0){
            helper.setTextColor(R.id.tv_item_orders_amount, mContext.getResources().getColor(R.color.wordcolor));
            helper.setTextColor(R.id.et_price, mContext.getResources().getColor(R.color.wordcolor));
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.wordcolor));
        }else {
            helper.setTextColor(R.id.tv_item_orders_amount, mContext.getResources().getColor(R.color.pink));
            helper.setTextColor(R.id.et_price, mContext.getResources().getColor(R.color.pink));
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.pink));
        }

        ImageView iv_selectPrice = helper.getView(R.id.iv_selectPrice);
        // The price-picker icon shows only when the bean has a non-empty price list.
        if (item.getPriceList() != null && item.getPriceList().size() > 0){
            iv_selectPrice.setVisibility(View.VISIBLE);
        }else {
            iv_selectPrice.setVisibility(View.GONE);
        }

        // These child clicks go to the adapter's item-child click listener. Quantity changes and
        // price or coupon-style picking are handled there, not here.
        helper.addOnClickListener(R.id.iv_item_orders_subtract, R.id.tv_item_orders_amount, R.id.iv_item_orders_add, R.id.iv_selectPrice, R.id.tv_couponStyle);
        // The price watcher is always bound, even in simple mode.
        returnData(helper, et_price, item, 0);
    }

    /**
     * type 0 binds the price box and type 1 the coupon box. The watcher stored in the view's tag
     * is removed first. Otherwise a recycled EditText would keep the watcher of an earlier row and
     * write edits into that row's bean as well.
     */
    private void returnData(BaseViewHolder helper, EditText et, SaleOuderStorageBean.DetailBean item, int type){
        if (et.getTag() != null){
            et.removeTextChangedListener((TextWatcher) et.getTag());
        }
        TextWatcher myTextWatcher = new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The bean is looked up by the holder's current adapter position, not taken from
                // the captured item. Edits therefore land on whichever row the holder shows now.
                SaleOuderStorageBean.DetailBean detailBean = getData().get(helper.getAdapterPosition());
                switch (type){
                    case 0:
                        detailBean.setInputPrice(s.toString().trim());
                        detailBean.setMoney(getMoney(detailBean.getInputNum(),detailBean.getInputPrice()));
                        helper.setText(R.id.tv_money, detailBean.getMoney());
                        // A discount is applied only when both a style and a coupon value are
                        // present. Otherwise the settled total equals the plain money and the
                        // settle price shows the raw input price.
                        if (!TextUtils.isEmpty(detailBean.getCouponStyle()) && !TextUtils.isEmpty(detailBean.getInputCoupon())){
                            String[] result = getFavourablePrice(detailBean.getInputNum(), detailBean.getInputPrice(), detailBean.getCouponStyle(), detailBean.getInputCoupon()).split(",");
                            detailBean.setFavourablePrice(result[0]);
                            detailBean.setTotal(result[1]);
                            helper.setText(R.id.tv_settle_price, detailBean.getFavourablePrice());
                            helper.setText(R.id.tv_settle_money, detailBean.getTotal());
                        }else {
                            detailBean.setTotal(detailBean.getMoney());
                            helper.setText(R.id.tv_settle_price, detailBean.getInputPrice());
                            helper.setText(R.id.tv_settle_money, detailBean.getMoney());
                        }

                        setTotal();
                        break;
                    case 1:
                        detailBean.setInputCoupon(s.toString().trim());
                        // Unlike the price case, this always recomputes, even for an empty coupon.
                        // Only the "按优惠后单价" branch of getFavourablePrice checks for an empty
                        // coupon.
                        String[] result = getFavourablePrice(detailBean.getInputNum(), detailBean.getInputPrice(), detailBean.getCouponStyle(), detailBean.getInputCoupon()).split(",");
                        detailBean.setFavourablePrice(result[0]);
                        detailBean.setTotal(result[1]);
                        helper.setText(R.id.tv_settle_price, detailBean.getFavourablePrice());
                        helper.setText(R.id.tv_settle_money, detailBean.getTotal());
                        setTotal();
                        break;
                }
            }
        };
        et.addTextChangedListener(myTextWatcher);
        // Stored in the tag so the next bind of this view can find and remove it.
        et.setTag(myTextWatcher);

        // setText runs after the watcher is attached, so the watcher fires during binding. It
        // recomputes the row from the stored value and calls setTotal.
        switch (type){
            case 0:
                et.setText(Mutils.removeZero(item.getInputPrice()));
                break;
            case 1:
                et.setText(Mutils.removeZero(item.getInputCoupon()));
                break;
        }
    }
    /**
     * Money is quantity times price as a string, e.g. num "4" and price "10" give 40.
     */
    private String getMoney(String num, String price){
        return Mutils.removeZero(Arith.mul(num, price) + "");
    }

    /**
     * 计算优惠后单价与小计金额，以 "优惠后单价,小计金额" 形式返回
     */
    private String getFavourablePrice(String num, String price, String couponStyle, String coupon){
        // Example: num 4, price 10, coupon 6. Money is 40 - 6 = 34, and the unit price is 34 / 4 =
        // 8.5.
        if ("按总优惠".equals(couponStyle)){  //  优惠后单价=(销售数量*销售单价 – 优惠券金额)/销售数量
            String money = Arith.sub(getMoney(num, price) + "", coupon) + "";
            String favourablePrice = Arith.div(money, num, 2) + "";
            return Mutils.removeZero(favourablePrice) + "," + Mutils.removeZero(money);  // 返回优惠后单价  小计金额
        }else if ("按折扣率".equals(couponStyle)){  // 优惠后单价 = (1- 优惠% / 100)*销售数量*销售单价/销售数量
            String money = getMoney(num, price);
            String discount = Arith.div(Arith.mul(money, coupon) + "", "100", 2) + "";
            String money1 = Arith.sub(money, discount) + "";
            String favourablePrice = Arith.div(money1, num, 2) + "";
            return Mutils.removeZero(favourablePrice) + "," + Mutils.removeZero(money1);
        }else if ("按单个优惠".equals(couponStyle)){ // 优惠后单价 = 销售单价-优惠券
            String favourablePrice = Arith.sub(price, coupon) + "";
            String money = Arith.mul(favourablePrice, num) + "";
            return Mutils.removeZero(favourablePrice) + "," + Mutils.removeZero(money);
        }else if ("按优惠后单价".equals(couponStyle)){ // 优惠后单价
            // An empty coupon falls back to the entered price, e.g. price 10 and num 4 give
            // "10,40".
            if (TextUtils.isEmpty(coupon)){
                String money = Arith.mul(price, num) + "";
                return Mutils.removeZero(price) + "," + Mutils.removeZero(money);
            }else {
                String money = Arith.mul(coupon, num) + "";
                return Mutils.removeZero(coupon) + "," + Mutils.removeZero(money);
            }
        }
        // An empty or unrecognised style yields "0,0", so the row's settled price and total become
        // 0.
        return 0 + "," + 0;
    }

    /**
     * Rebuilds all four summary totals from selectDatas on every edit, rather than adjusting them
     * by the changed row alone.
     */
    private void setTotal(){
        if (!isRefresh){
            return;
        }

        List<SaleOuderStorageBean.DetailBean> datas = getData();
        for (int i =0;i<datas.size();i++) {
            // A row joins the selection once it has a positive quantity or a non-empty detailId.
            // The contains check keeps it from being added twice. This method only adds rows and
            // never removes one.
            if ((Mutils.string2int(datas.get(i).getInputNum()) > 0 || !TextUtils.isEmpty(datas.get(i).getDetailId())) && !selectDatas.contains(datas.get(i))) {
                selectDatas.add(datas.get(i));
            }
        }

        // Example: row A has money 40 and a coupon total of 34, and row B has money 20 with no
        // coupon. totalMoney is 60, totalCoupon is 40 - 34 = 6 and totalResult is 34 + 20 = 54.
        int count = 0;
        double totalMoney = 0;
        double totalCoupon = 0;
        double totalResult = 0;
        for (int i = 0; i < selectDatas.size(); i++) {
            count += Mutils.string2int(selectDatas.get(i).getInputNum());
            totalMoney = Arith.add(selectDatas.get(i).getMoney(), totalMoney + "");
            // The coupon amount is money minus the settled total, counted only when both style and
            // coupon are set, which matches the test the price watcher uses.
            if (!TextUtils.isEmpty(selectDatas.get(i).getCouponStyle()) && !TextUtils.isEmpty(selectDatas.get(i).getInputCoupon())) {
                totalCoupon = Arith.add(Arith.sub(selectDatas.get(i).getMoney(), selectDatas.get(i).getTotal()) + "", totalCoupon + "");
                totalResult = Arith.add(selectDatas.get(i).getTotal(), totalResult + "") ;
            } else {
                // Adds zero, so the coupon total is unchanged for rows without a discount. Their
                // plain money counts toward the result.
                totalCoupon = Arith.add("0", totalCoupon + "");
                totalResult = Arith.add(selectDatas.get(i).getMoney(), totalResult + "");
            }
        }
        tv_totalCount.setText(Mutils.removeZero(count + ""));
        tv_totalMoney.setText(Mutils.removeZero(totalMoney + ""));
        tv_totalCoupon.setText(Mutils.removeZero(totalCoupon + ""));
        tv_totalResult.setText(Mutils.removeZero(totalResult + ""));
    }

}
