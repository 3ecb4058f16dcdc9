package com.solrinix.app.client.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.client.adapter.StoreOutAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits the order quantity between a local warehouse field and out warehouse rows, reports the
 * chosen warehouse to listterner and refreshes the estimated price after each change.
 */
public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener {


    private ImageView iv_local_check;

    private LinearLayout ll_new_store_local;

    private LinearLayout ll_new_store_out;

     TextView etGoodsNum;

     private TextView tv_order_num;
     private TextView tv_tip;
     private TextView tv_goodsNum_new;
     private AlertDialog show;
     private EditText etAlertNum;
     private TextView mButtonCancle;
     private TextView mButtonAffirm;
     private ImageButton ibAdd;
     private ImageButton ibSub;
     private int localSelectPosition;
     private List<ComWarehouseBean.ResultBean> localDatas = new ArrayList<>();
     private List<ComWarehouseBean.ResultBean> outDatas = new ArrayList<>();
     private StoreOutAdapter storeOutAdapter;
     private FragmentInteraction listterner;
     private GoodsMessgeBean goodsMessgeBean;
     private String currentNum;
     private int localNum;
     private int outNum;


    private int mMaxNum = 0;

    private boolean canEditLocal = true;
    private boolean localSelect = true;
    int defaultSelect = -1;
    private String from;
    private int limit;
    private String userLeaveNum;
    private boolean enableReach;

    public interface FragmentInteraction {
        void process(String p0, String p1, String p2, String p3, String p4, String p5, String p6, boolean p7, String p8,
                String p9, String p10);

        void setCanUseItegralAndCouponShowSign(boolean p0);

        void setConcurrentSign(String p0);

        void setFavoutableOne(String p0, String p1);

        void setGoodsBatchSort(String p0);

        void setInputNum(int p0);

        void setLimit(int p0);

        void setLocalOutNum(int p0, int p1);

        void setMoveoutComeWarehouseId(String p0, int p1, boolean p2, int p3);

        void setOrderNum(String p0);

        void setOutStoreShowWay(String p0);

        void setPolicyGoodsBatchSort(List<GoodsBean.GoodsBatchSortsBean> p0);

        void setPrice(String p0);

        void setPromotionId(String p0);

        void setStoreStatus(String p0);

        void setlimitClientSalesPolicyPriceSign(String p0, String p1, String p2);

        void showAddWindow();
    }

    /**
     * Shows the quantity dialog.
     * position -1: local warehouse quantity, -2: goods quantity, otherwise index into the out warehouse list.
     */
    public void editNum(final int position) {
        // Reset on every open so a warehouse found during an earlier confirm is not reused.
        defaultSelect =  -1;

        View view1 = LayoutInflater.from(mActivity).inflate(R.layout.view_alert_editnum, null);
        etAlertNum = ((EditText) view1.findViewById(R.id.alert_etgoodsNum));
        mButtonCancle = ((Button) view1.findViewById(R.id.alert_btnCancle));
        mButtonAffirm = ((Button) view1.findViewById(R.id.alert_btnAffirm));
        Mutils.setThemeBg(mButtonAffirm);
        ibAdd = ((ImageButton) view1.findViewById(R.id.ib_addAmount));
        ibSub = ((ImageButton) view1.findViewById(R.id.ib_subtractAmount));
        tv_tip = (TextView) view1.findViewById(R.id.tv_tip);
        if (position==-1) {
            etAlertNum.setText(tv_goodsNum_new.getText().toString());
        } else if (position==-2) {
            etAlertNum.setText(etGoodsNum.getText().toString());
        } else {
            etAlertNum.setText(outDatas.get(position).getInputNum());
        }
        ibSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button stops at zero; a typed value is not limited here.
                if (string2int(etAlertNum.getText().toString()) <= 0) {
                    ToastUtil.showShortToast("不能再减少了");
                    return;
                }
                etAlertNum.setText((string2int(etAlertNum.getText().toString()) - 1) + "");
            }
        });
        ibAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAlertNum.setText((string2int(etAlertNum.getText().toString()) + 1) + "");
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(true);
        builder.setView(view1);
        // show is assigned before the confirm and cancel listeners run; both use it to close this
        // dialog.
        show = builder.show();
        mButtonAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int result;
                if (position==-1) {
                    final int alertGoodNum = string2int(etAlertNum.getText().toString());

                    if (alertGoodNum > localNum) {
                        if (outDatas.size() > 0) {


                            // maxOutNum is read only when no warehouse covered the shortfall, so
                            // the loop ran to the end and it holds the largest stock of all out
                            // warehouses.
                            int maxOutNum = 0;
                            // The whole shortfall goes to one out warehouse. Example: 10 requested
                            // with localNum 6 gives cha 4, and the first warehouse holding at
                            // least 4 is chosen.
                            int cha =  alertGoodNum-localNum;
                            // pick the first out warehouse that can cover the shortfall
                            for (int i = 0; i < outDatas.size(); i++) {
                                String outNums = outDatas.get(i).getGoodsNum();
                                if (string2int(outNums) > maxOutNum) {
                                    maxOutNum = string2int(outNums);
                                }
                                if (cha <= string2int(outNums)) {
                                    defaultSelect = i;
                                    break;
                                }
                            }
                            // When either flag is "1" the order may exceed stock: the quantity
                            // dialog closes and warehouse 0 takes the shortfall even if it holds
                            // less.
                            if ("1".equals(goodsMessgeBean.getConcurrentSign())||"1".equals(OverNumSp.getOverNum(getActivity()))){
                                show.dismiss();
                                if (defaultSelect == -1) {
                                    defaultSelect = 0;
                                }
                            }else {
                                // Without that permission and with no warehouse large enough, the
                                // quantity dialog stays open with a tip so the user can lower the
                                // number.
                                if (defaultSelect == -1) {
                                    tv_tip.setVisibility(View.VISIBLE);
                                    String diy_id = SpUtils.getInstance(getActivity()).getString("diy_id", "");
                                    if (!TextUtils.isEmpty(diy_id) && diy_id.equals("266807773")) {
                                        tv_tip.setText("本次最高可下单数量为" + (localNum + maxOutNum)+"," +
                                                "其中本地仓"+localNum+",外地仓"+maxOutNum);
                                    } else {
                                        tv_tip.setText("库存不足，请修改数量");

                                    }
                                    return;
                                }else {
                                    show.dismiss();
                                }
                            }
                            // This second dialog cannot be dismissed by tapping outside; its
                            // negative button goes to this fragment's onClick.
                            showAlertDialog();
                            alertDialog.setCancelable(false);
                            mTextViewMsg.setText("本地仓库存不足，是否继续从外地仓下单？如继续从外地仓下单，需调拨至本地，可能无法及时送达。");
                            mButtonNO.setOnClickListener(GoodsParamsFragment.this);
                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ll_new_store_out.setVisibility(View.VISIBLE);
                                    // The local field keeps localNum and the order total keeps the
                                    // requested number, so 10 = 6 local + 4 from the chosen
                                    // warehouse.
                                    outDatas.get(defaultSelect).setInputNum(cha+"");

                                    storeOutAdapter.setCurrentSelect(defaultSelect);

                                    listterner.setMoveoutComeWarehouseId(outDatas.get(defaultSelect).getId(), string2int(outDatas.get(defaultSelect).getInputNum()),localSelect,localSelectPosition);
                                    tv_goodsNum_new.setText(localNum + "");
                                    tv_order_num.setText(alertGoodNum + "");
                                    storeOutAdapter.notifyDataSetChanged();
                                    alertDialog.dismiss();
                                    // Once an out warehouse carries part of the order, the local
                                    // quantity is locked.
                                    canEditLocal =  false;
                                    currentNum = tv_order_num.getText().toString();
                                    initEstimatedPrice();
                                }
                            });

                            // Returning here skips the tip below, which is meant only for the case
                            // with no out warehouses.
                            KeyboardUtils.hideSoftInput(getActivity().getWindow());
                            return;
                        }

                        // Reached only when there are no out warehouses; the quantity dialog stays
                        // open with the tip.
                        tv_tip.setVisibility(View.VISIBLE);
                        String diy_id = SpUtils.getInstance(getActivity()).getString("diy_id", "");
                        if (!TextUtils.isEmpty(diy_id) && diy_id.equals("266807773")) {
                            tv_tip.setText("本次最高可下单数量为" + localNum);
                        } else {
                            tv_tip.setText("库存不足，请修改数量");

                        }

                    } else {
                        // Within local stock the local field and order total become equal, and the
                        // local warehouse at localSelectPosition is reported with that total.
                        tv_goodsNum_new.setText(alertGoodNum + "");
                        tv_order_num.setText(tv_goodsNum_new.getText().toString());
                        currentNum = tv_order_num.getText().toString();
                        initEstimatedPrice();
                        show.dismiss();
                        KeyboardUtils.hideSoftInput(GoodsParamsFragment.this.getActivity());
                        listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()),localSelect,localSelectPosition);

                    }


                }else if (position==-2) {
                    int inputNum = string2int(etAlertNum.getText().toString());
                    if (!TextUtils.isEmpty(from) && from.equals("123")) {
                        // With limit 1 both mMaxNum and the user's remaining allowance apply, so
                        // the smaller of the two is the effective cap.
                        if (limit == 1 && mMaxNum < inputNum) {
                            ToastUtil.showShortToast("抢购不能超过最大限购数量" + mMaxNum);
                            return;
                        }
                        if (limit == 1 && string2int(userLeaveNum) < inputNum) {
                            ToastUtil.showShortToast("超过最大可抢购数量" + userLeaveNum);
                            return;
                        }
                    }
                    // Stock is checked only when the over-number flag is exactly "0" and the
                    // concurrent sign is not "1"; any other flag value skips both caps below.
                    if (OverNumSp.getOverNum(getContext()).equals("0")&&!"1".equals(goodsMessgeBean.getConcurrentSign())) {

                        // && binds tighter than ||, so local plus out stock is the cap when
                        // SHOWCOMEWAREHOUSE is "1" or enableReach is set; otherwise the goods' own
                        // stock is.
                        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1") || enableReach) {
                            if (inputNum > (localNum + outNum)) {
                                ZCUtils.showMsg2(getContext(), "库存不足");
                                return;
                            }
                        } else {
                            if (inputNum > Mutils.string2int(goodsMessgeBean.getGoodsNum())) {
                                ZCUtils.showMsg2(getContext(), "库存不足");
                                return;
                            }
                        }
                    }
                    // A goods quantity change only updates the field and the price; no warehouse
                    // is reported.
                    show.dismiss();
                    etGoodsNum.setText(inputNum + "");
                    currentNum = etGoodsNum.getText().toString();
                    initEstimatedPrice();
                }  else {
                    final int alertGoodNum = string2int(etAlertNum.getText().toString());
                    result = string2int(outDatas.get(position).getGoodsNum());

                    // Editing an out warehouse while the visible local warehouse is unselected and
                    // could cover the whole amount first offers a switch to local; nothing is
                    // stored until the user answers.
                    if (!localSelect&&ll_new_store_local.getVisibility()==View.VISIBLE&&alertGoodNum<=localNum) {
                        showAlertDialog();
                        mTextViewMsg.setText("本地仓可满足购买数量" + alertGoodNum + "，是否选择本地仓？");
                        mButtonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Declining only closes the prompt; the quantity dialog stays open
                                // with the typed value.
                                alertDialog.dismiss();
                            }
                        });
                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                show.dismiss();
                                localSelect =  true;
                                canEditLocal = true;
                                iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)){
                                    Mutils.changeImageSvgColor(getActivity(),iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                                }
                                tv_goodsNum_new.setText(alertGoodNum + "");
                                // The selected out row's input is cleared before the selection
                                // drops to -1, so that row no longer holds a quantity.
                                storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
                                storeOutAdapter.setCurrentSelect(-1);
                                storeOutAdapter.notifyDataSetChanged();

                                listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()),localSelect,localSelectPosition);
                                tv_order_num.setText(alertGoodNum + "");
                                currentNum = tv_order_num.getText().toString();
                                initEstimatedPrice();

                            }
                        });


                        return;
                    }

                    // Each out warehouse caps its own entry at its goodsNum unless the over-number
                    // flag is "1".
                    if (alertGoodNum > result && !"1".equals(OverNumSp.getOverNum(getActivity()))) {
                        ToastUtil.showShortToast("库存不足，不允许下单");
                    } else {
                        outDatas.get(position).setInputNum(alertGoodNum + "");
                        // The order total is the local field plus this warehouse's amount, e.g. 6
                        // local and 3 here gives 9.
                        tv_order_num.setText((string2int(tv_goodsNum_new.getText().toString()) + alertGoodNum) + "");
                        // A zero out quantity with the local warehouse shown hands the order back
                        // to the local warehouse and unlocks local editing.
                        if (alertGoodNum==0&&ll_new_store_local.getVisibility()==View.VISIBLE) {
                            canEditLocal = true;
                            listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()),localSelect,localSelectPosition);

                        }else {
                            canEditLocal = false;
                            listterner.setMoveoutComeWarehouseId(outDatas.get(position).getId(), alertGoodNum,localSelect,localSelectPosition);
                        }
                        // Only the edited row is rebuilt.
                        storeOutAdapter.notifyItemChanged(position);
                        show.dismiss();
                        currentNum = tv_order_num.getText().toString();
                        initEstimatedPrice();
                    }
                }

            }
        });
        mButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel discards the typed value; nothing outside the dialog changes.
                show.dismiss();
                KeyboardUtils.hideSoftInput(getActivity());
            }
        });

    }
}
