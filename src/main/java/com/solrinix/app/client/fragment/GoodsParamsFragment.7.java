package com.solrinix.app.client.fragment;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.SaleDetailActivity;
import com.solrinix.app.client.adapter.StoreOutAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示 说明参数，价格（处理 库存不足，限时商品不足
 */

public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener{
    private FragmentInteraction listterner;

    TextView etGoodsNum;
    TextView tvSubtract;

    /**
     * Stock in the local warehouse; the local counter is capped at this value.
     */
    private int localNum;


    /**
     * Outside warehouse stock, added to localNum when reachable stock is allowed.
     */
    private int outNum;

    private int localSelectPosition;

    private ImageView iv_local_check;

    private LinearLayout ll_local_left;

    private TextView tv_pingjia_all;
    private LinearLayout ll_new_store_out;

    private String currentNum;
    private String from;
    private GoodsMessgeBean goodsMessgeBean;
    private StoreOutAdapter storeOutAdapter;
    private TextView tv_addAmount_new;
    private TextView tv_goodsNum_new;
    private TextView tv_order_num;
    private TextView tv_subtractAmount_new;
    private int mMaxNum = 0;
    private int mMinNum = 0;
    private String mPromotionId = "";
    private List<ComWarehouseBean.ResultBean> localDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> outDatas = new ArrayList<>();
    /**
     * False while quantities come from an outside warehouse; local plus and minus then do nothing.
     */
    private boolean canEditLocal = true;
    /**
     * Whether the local warehouse checkbox is ticked.
     */
    private boolean localSelect = true;
    /**
     * Index of the outside warehouse picked automatically, or -1 when none has stock.
     */
    int defaultSelect = -1;
    /**
     * A value of 1 enables the min and max purchase limits in the "123" mode.
     */
    private int limit;

    public interface FragmentInteraction {
        void process(String ledgerId, String ledgerName, String limitedTimePrice, String limitedTimeRemainingQuantity, String goodsId, String limitedTimeSingleLimit, String limitedTimeId, boolean limitedTimeDultLimit, String classify1, String classify2, String classify3);


        void setConcurrentSign(String concurrentSign);

        void setStoreStatus(String storeStatus);

        void setCanUseItegralAndCouponShowSign(boolean showSign);

        void setInputNum(int num);

        void setPrice(String s);

        void setOrderNum(String s);

        void setPromotionId(String id);

        void setFavoutableOne(String promotionId, String favoutable);

        void setOutStoreShowWay(String outStoreShowWay);

        void showAddWindow();

        void setGoodsBatchSort(String goodsBatchSort);

        void setPolicyGoodsBatchSort( List<GoodsBean.GoodsBatchSortsBean> list);

        void setLimit(int limit);

        /**
         * 当前库存，可售库存
         */
        void setLocalOutNum(int inDepotTotalNum, int availableSaleNum);

        void setlimitClientSalesPolicyPriceSign(String minSpecialPrice, String specialSalesQuantity,
                                                String fixedPurchaseQuantity);

        /**
         * Receives the warehouse id, its quantity, whether local is selected and the local
         * position.
         */
        void setMoveoutComeWarehouseId(String id, int inputNum, boolean localSelect, int localSelectPosition);
    }


    private boolean enableReach;

    private String userLeaveNum;

    @Override
    public void onClick(View view) {

        // Repeated taps in quick succession are ignored, so one burst of taps changes the quantity
        // only once.
        if (ZCUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_subtractAmount://减
                // With from "123" and limit 1, the quantity may not fall below mMinNum; for
                // mMinNum 3, going from 3 to 2 is refused.
                if (!TextUtils.isEmpty(from) && from.equals("123")) {

                    if (limit == 1) {
                        if (mMinNum > string2int(etGoodsNum.getText().toString()) - 1) {
                            ToastUtil.showShortToast("抢购不能小于限购最小数量" + mMinNum);
                            return;
                        }
                    }
                }
                // The main counter never goes below 1.
                if (string2int(etGoodsNum.getText().toString()) <= 1) {
                    return;
                }

                etGoodsNum.setText(string2int(etGoodsNum.getText().toString()) - 1 + "");

                if (!TextUtils.isEmpty(from) && from.equals("123")) {
                    // The minus button is disabled at 1 only in the "123" mode; adding re-enables
                    // it from 2 upward.
                    if (string2int(etGoodsNum.getText().toString()) == 1) {
                        tvSubtract.setClickable(false);
                        tvSubtract.setTextColor(getResources().getColor(R.color.content_bg));
                    }
                }
                // currentNum is kept in step with the shown quantity before the estimated price is
                // recalculated.
                currentNum = etGoodsNum.getText().toString();
                initEstimatedPrice();
                break;

            case R.id.tv_subtractAmount_new:

                // The local counter is locked while the order is being served from an outside
                // warehouse.
                if (!canEditLocal) return;

                // Unlike the main counter, the local counter may go down to 0.
                if (string2int(tv_goodsNum_new.getText().toString()) <= 0) {
                    ToastUtil.showShortToast("不能再减少了");
                    return;
                }
                ll_new_store_out.getVisibility();

                tv_goodsNum_new.setText(string2int(tv_goodsNum_new.getText().toString()) - 1 + "");

                tv_order_num.setText(tv_goodsNum_new.getText().toString());

                //传回本地仓库的id和数量
                listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(),
                        string2int(tv_order_num.getText().toString()),localSelect,localSelectPosition);

                currentNum = tv_order_num.getText().toString();

                initEstimatedPrice();

                break;
            case R.id.ll_local_left:
                if (ll_new_store_out.getVisibility() != View.GONE && outDatas.size() > 0
                        && storeOutAdapter.getCurrentSelect() != -1) {
                    String orderNum = tv_order_num.getText().toString();
                    // Re-checking local puts localNum back on the local counter and gives the
                    // outside warehouse the rest; for an order of 8 with localNum 5, the outside
                    // warehouse gets 3.
                    if (!localSelect) {
                        localSelect = true;
                        canEditLocal = true;
                        iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                    Mutils.changeImageSvgColor(getActivity(),iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                }
                        tv_goodsNum_new.setText(localNum + "");
                        outDatas.get(storeOutAdapter.getCurrentSelect())
                                .setInputNum((string2int(orderNum) - localNum) + "");

                        storeOutAdapter.notifyItemChanged(storeOutAdapter.getCurrentSelect());

                        listterner.setMoveoutComeWarehouseId(outDatas.get(storeOutAdapter.getCurrentSelect()).getId(),
                                string2int(outDatas.get(storeOutAdapter.getCurrentSelect()).getInputNum()),
                                localSelect,localSelectPosition);
                    } else {

                        // Unchecking local is allowed only when the selected outside warehouse
                        // holds the whole order and already has a quantity above 0; the whole
                        // order then moves there and local editing is locked.
                        String storeNum = outDatas.get(storeOutAdapter.getCurrentSelect()).getGoodsNum();
                        String inputNum = outDatas.get(storeOutAdapter.getCurrentSelect()).getInputNum();
                        if (string2int(storeNum) >= string2int(orderNum) &&
                                string2int(inputNum) > 0) {

                            if (localSelect) {
                                localSelect = false;
                                iv_local_check.setImageResource(R.drawable.checkbox_normal_yellow);
                                tv_goodsNum_new.setText("0");
                                outDatas.get(storeOutAdapter.getCurrentSelect())
                                        .setInputNum(string2int(orderNum) + "");
                                canEditLocal = false;
                                storeOutAdapter.notifyItemChanged(storeOutAdapter.getCurrentSelect());
                                listterner.setMoveoutComeWarehouseId(outDatas.get(storeOutAdapter.getCurrentSelect()).getId(),
                                        string2int(outDatas.get(storeOutAdapter.getCurrentSelect()).getInputNum()),
                                        localSelect,localSelectPosition);
                            } else {
                                ToastUtil.showShortToast("所选外地仓库存不足");
                            }
                        }
                    }
                    tv_order_num.setText(tv_order_num.getText().toString());
                    return;
                }
                // If no outside warehouse is selected and local is unchecked, local is checked
                // again and both counters restart from 0.
                if (storeOutAdapter.getCurrentSelect() == -1 && !localSelect) {
                    localSelect = true;
                    canEditLocal = true;
                    iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);

                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                        Mutils.changeImageSvgColor(getActivity(),iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                    }
                    tv_goodsNum_new.setText("0");
                    tv_order_num.setText("0");
                    listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(),0,
                            localSelect,localSelectPosition);
                }
                return;

            case R.id.tv_addAmount_new:

                if (!canEditLocal) return;

                // Once the local counter reaches local stock, adding more goes through outside
                // warehouses, and only when some exist.
                if (string2int(tv_goodsNum_new.getText().toString()) >= localNum) {
                    if (outDatas.size() > 0) {

                        showAlertDialog();
                        // The dialog cannot be dismissed with back, so one of the two buttons
                        // always sets up the outside warehouse state.
                        alertDialog.setCancelable(false);
                        mTextViewMsg.setText("本地仓库存不足，是否继续从外地仓下单？如继续从外地仓下单，需调拨至本地，可能无法及时送达。");
                        // The NO button still opens the outside warehouse list: the first
                        // warehouse is selected with 0 units, the local counter is fixed at
                        // localNum and local editing is locked.
                        mButtonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                ll_new_store_out.setVisibility(View.VISIBLE);
                                outDatas.get(0).setInputNum("0");
                                storeOutAdapter.setCurrentSelect(0);
                                listterner.setMoveoutComeWarehouseId(outDatas.get(0).getId(),
                                        string2int(outDatas.get(0).getInputNum()),
                                        localSelect,0);
                                tv_goodsNum_new.setText(localNum + "");
                                tv_order_num.setText(localNum + "");
                                storeOutAdapter.notifyDataSetChanged();
                                canEditLocal = false;
                            }
                        });

                        // The first outside warehouse with at least 1 in stock gets 1 unit, so the
                        // order becomes localNum + 1 (5 local gives 6). If none has stock,
                        // defaultSelect stays -1 and only the toast is shown.
                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                defaultSelect = -1;
                                for (int i = 0; i < outDatas.size(); i++) {
                                    String str = outDatas.get(i).getGoodsNum();
                                    if (1 <= string2int(str)) {
                                        defaultSelect = i;
                                        outDatas.get(defaultSelect).setInputNum(1 + "");
                                        storeOutAdapter.setCurrentSelect(defaultSelect);

                                        canEditLocal = false;
                                        tv_order_num.setText(localNum + string2int(outDatas.get(defaultSelect).getInputNum()) + "");
                                        listterner.setMoveoutComeWarehouseId(outDatas.get(defaultSelect).getId(),
                                                string2int(outDatas.get(defaultSelect).getInputNum()),
                                                localSelect,localSelectPosition);
                                        currentNum = tv_order_num.getText().toString();
                                        initEstimatedPrice();
                                        break;
                                    }
                                }
                                ll_new_store_out.setVisibility(View.VISIBLE);
                                // This is applied again after the loop, so when no warehouse had
                                // stock the -1 clears the adapter's selection.
                                storeOutAdapter.setCurrentSelect(defaultSelect);
                                storeOutAdapter.notifyDataSetChanged();
                                alertDialog.dismiss();
                                if(defaultSelect == -1){
                                    ToastUtil.showShortToast("库存不足");
                                }

                            }
                        });
                    } else {
                        ToastUtil.showShortToast("库存不足");
                    }

                    return;
                }
                tv_goodsNum_new.setText(string2int(tv_goodsNum_new.getText().toString()) + 1 + "");
                tv_order_num.setText(tv_goodsNum_new.getText().toString());
                listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(),
                        string2int(tv_order_num.getText().toString()),localSelect,localSelectPosition);
                currentNum = tv_order_num.getText().toString();

                initEstimatedPrice();
                break;

            case R.id.tv_addAmount: //加

                // With from "123" and limit 1, the next value must stay within both mMaxNum and
                // the user's remaining allowance userLeaveNum.
                if (!TextUtils.isEmpty(from) && from.equals("123")) {

                    if (limit == 1) {
                        if (mMaxNum < string2int(etGoodsNum.getText().toString()) + 1) {
                            ToastUtil.showShortToast("抢购不能超过最大限购数量" + mMaxNum);
                            return;
                        }
                        if (string2int(userLeaveNum) < string2int(etGoodsNum.getText().toString()) + 1 ) {
                            ToastUtil.showShortToast("超过最大可抢购数量" + userLeaveNum);
                            return;
                        }
                    }
                }

                //判断能否超卖
                if (OverNumSp.getOverNum(getContext()).equals("0") && !"1".equals(goodsMessgeBean.getConcurrentSign())) {//禁止超卖

                    //判断是否使用 可拨库存
                    if ((!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1"))|| enableReach) {

                        if (string2int(etGoodsNum.getText().toString()) + 1 > localNum + outNum) {
                            ZCUtils.showMsg2(getContext(), "库存不足");

                            return;
                        }
                    } else {
                        if (string2int(etGoodsNum.getText().toString()) + 1 > Mutils.string2int(goodsMessgeBean.getGoodsNum())) {
                            ZCUtils.showMsg2(getContext(), "库存不足");
                            return;
                        }
                    }
                }


                etGoodsNum.setText(string2int(etGoodsNum.getText().toString()) + 1 + "");

                // This mirrors the disable at 1 in the minus case.
                if (string2int(etGoodsNum.getText().toString()) >= 2) {
                    tvSubtract.setClickable(true);
                    tvSubtract.setTextColor(getResources().getColor(R.color.black));
                }
                currentNum = etGoodsNum.getText().toString();

                initEstimatedPrice();
                break;

            case R.id.et_goodsNum: //输入数量

                // The main counter passes -2 to editNum, and the local counter passes -1.
                editNum(-2);
                break;

            case R.id.btn_alert_ok:
                // The shared alert's OK button chooses its action by comparing the exact message
                // text, so editing this string anywhere it is set breaks the branch.
                if (mTextViewMsg.getText().toString().equals("当前商品不是限时商品,请返回刷新重试")) {
                    alertDialog.dismiss();
                    getActivity().finish();
                } else {
                    alertDialog.dismiss();
                    activityManager.finishAllActivity();
                }

                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;

            case R.id.llBatchSelect:

                listterner.showAddWindow();

                break;

            case R.id.tv_pingjia_all: //显示所有评价
                ((GoodsDetailFragmentActivity) getActivity()).showPingjia();
                break;

            case R.id.tv_goodsNum_new:

                if (!canEditLocal) return;
                editNum(-1);
                break;

            // Falls through, so "more" and the sale row both open the promotion detail for
            // mPromotionId.
            case R.id.iv_more: //更多

            case R.id.ll_sale: //sale

                Intent intent = new Intent(mActivity, SaleDetailActivity.class);

                intent.putExtra("id", mPromotionId);
                intent.putExtra("source", "");
                intent.putExtra("sourceDetail", "促销");
                mActivity.startActivity(intent);
                break;
        }
    }

}
