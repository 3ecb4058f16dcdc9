package com.solrinix.app.client.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.adapter.RecommendGoodsAdapter;
import com.solrinix.app.client.adapter.StoreLocalAdapter;
import com.solrinix.app.client.adapter.StoreOutAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.client.view.ChildViewPager;
import com.solrinix.app.utils.AutoFlowLayout;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.bannervideo.BannerVideoActivity;
import com.solrinix.app.view.bannervideo.VideoMultyItem;
import com.solrinix.zhichengsoft.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Goods detail fragment: image pager, batch number chips, local and out-of-area warehouse
 * quantities, and recommended goods. Quantity and warehouse choices are reported back through
 * FragmentInteraction.
 */
public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 是否已经请求完接口返回数据
     */
    private boolean finishPage = true;
    LinearLayout mLlBatchSelect;
    private boolean showStore = true;//是否显示可用库存
    private boolean enableReach;//是否开启到达模式

    TextView tvSubtract, tvAdd, etGoodsNum, tvTotalImgNum, tvCurrentNum;
    AutoFlowLayout mFlowLayout;
    private ChildViewPager viewPager;
    private GoodsBean.GoodBean goodsEntity;
    private GoodsMessgeBean goodsMessgeBean;
    private RecommendGoodsAdapter mAdapter;
    private MyOnResponseListener myOnResponseListenr = null;
    private FragmentInteraction listterner;
    private LinearLayout ll_new_store_local, ll_new_store_out;
    private TextView tv_subtractAmount_new, tv_goodsNum_new, tv_addAmount_new, tv_order_num;
    private LinearLayout ll_local_left;
    private ImageView iv_local_check;
    private RecyclerView rv_out_store;
    private StoreLocalAdapter storeLocalAdapter;//本地仓
    private int localNum;
    private String currentNum;
    private StoreOutAdapter storeOutAdapter;//外地仓
    /**
     * Each warehouse kind keeps three lists. The *Datas list holds the row models, *ShowDatas
     * backs the adapter, and *ExpentDatas holds the extra rows that expanding appends to the shown
     * list.
     */
    private List<ComWarehouseBean.ResultBean> localDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> localShowDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> localExpentDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> outDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> outShowDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> outExpentDatas = new ArrayList<>();
    private boolean canEditLocal = true;
    private boolean localSelect = true;
    /**
     * Index into localDatas. It is passed to setMoveoutComeWarehouseId whenever the local
     * warehouse is reported.
     */
    private int localSelectPosition;

    ArrayList<VideoMultyItem> imgUrls = new ArrayList<>();

    private void initEvents() {
        // Reach mode needs all three: OTHERSTORESIGN equal to "1" and both delivery times
        // non-empty. If any is missing, warehouse stock is reloaded only when SHOWCOMEWAREHOUSE is
        // "1".
        enableReach = "1".equals(Constant.OTHERSTORESIGN) && !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL) && !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF);
        tvSubtract.setOnClickListener(this);
        mLlBatchSelect.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tv_subtractAmount_new.setOnClickListener(this);
        tv_goodsNum_new.setOnClickListener(this);
        tv_addAmount_new.setOnClickListener(this);
        ll_local_left.setOnClickListener(this);
        etGoodsNum.setOnClickListener(this);

        //商品批号
        mFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Indexed by the clicked chip's position, so chip order must match the order of
                // getGoodsBatchSorts().
                List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts = goodsEntity.getGoodsBatchSorts();
                // Reset every other chip so at most one batch number stays highlighted.
                for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
                    TextView childAt = (TextView) mFlowLayout.getChildAt(i);
                    if (i != position) {
                        childAt.setSelected(false);
                        childAt.setTextColor(getResources().getColor(R.color.black));
                        childAt.setBackgroundResource(R.drawable.bg_shape_fillet);
                    }
                }
                // The clicked chip's selected state decides the outcome: selected stores its batch
                // sort, unselected clears the batch sort to "".
                if (mFlowLayout.getChildAt(position).isSelected()) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.red2));
                    ((TextView) view).setBackgroundResource(R.drawable.bg_shape_fillet_red_graypink);
                    goodsEntity.setGoodsBatchSort(goodsBatchSorts.get(position).getGoodsBatchSort());
                } else {
                    goodsEntity.setGoodsBatchSort("");
                    ((TextView) view).setTextColor(getResources().getColor(R.color.black));

                    ((TextView) view).setBackgroundResource(R.drawable.bg_shape_fillet);
                }

                //重置本地仓和外地仓数据
                if ("1".equals(Constant.SHOWCOMEWAREHOUSE)) {
                    // A batch change invalidates the warehouse split. Quantities and selections go
                    // back to their defaults (order count "1", localNum 0), and both panels hide
                    // until new stock arrives.
                    canEditLocal = true;
                    localNum = 0;
                    finishPage = false;
                    currentNum = "1";
                    ll_new_store_local.setVisibility(View.GONE);
                    ll_new_store_out.setVisibility(View.GONE);
                    //取消选中
                    storeLocalAdapter.setCurrentSelect(-1);
                    storeOutAdapter.setCurrentSelect(-1);
                    localDatas.clear();
                    localShowDatas.clear();
                    localExpentDatas.clear();
                    outDatas.clear();
                    outShowDatas.clear();
                    outExpentDatas.clear();
                    storeLocalAdapter.notifyDataSetChanged();
                    storeOutAdapter.notifyDataSetChanged();
                }
                //显示各地仓库存
                if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1") || enableReach) {
                    getOutOfComWarehouse();
                } else {
                    initEstimatedPrice();
                }
            }
        });

        viewPager.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch(View v) {
                Intent intent_broadcast = new Intent(mActivity, BannerVideoActivity.class);
                intent_broadcast.putExtra("index", viewPager.getCurrentItem());
                intent_broadcast.putExtra("imgUrls", imgUrls);
                //跳转参数传递
                startActivity(intent_broadcast);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages are 0-based and the total is parsed from the counter text. With total 5,
                // page 4 is the last one. Only there may the parent intercept touches, so a
                // further swipe passes to the outer view. On other pages the inner pager keeps
                // them.
                if (position == Mutils.string2int(tvTotalImgNum.getText().toString()) - 1) {
                    viewPager.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    viewPager.getParent().requestDisallowInterceptTouchEvent(true);
                }

                // Counter shows 1-based numbering: page 0 displays "1".
                tvCurrentNum.setText("" + (position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mAdapter.setOnItemClickListener(new RecommendGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mActivity, GoodsDetailFragmentActivity.class);
                intent.putExtra("showStore", showStore);
                GoodsBean.GoodBean item = mAdapter.getItem(position);
                intent.putExtra("goodsEntity", item);
                intent.putExtra("promotionId", item.getClientSalesPolicyGoodsNewId());
                intent.putExtra("source", "首页");
                intent.putExtra("sourceDetail", "推荐");
                GoodsParamsFragment.this.startActivity(intent);
            }
        });

        rv_out_store.setNestedScrollingEnabled(false);
        rv_out_store.setHasFixedSize(true);
        // OverLocalNum "1" lays out out-of-area rows in two columns and, in the click handler
        // below, makes them non-selectable.
        if ("1".equals(OverNumSp.getOverLocalNum(getActivity()))) {
            rv_out_store.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            rv_out_store.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // The adapters wrap the *ShowDatas lists themselves, so expand and collapse edit those
        // lists directly and then notify.
        storeLocalAdapter = new StoreLocalAdapter(localShowDatas);
        storeOutAdapter = new StoreOutAdapter(outShowDatas);
        rv_out_store.setAdapter(storeOutAdapter);

        storeLocalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.ll_expend:
                        if (storeLocalAdapter.isExpend()) {
                            storeLocalAdapter.setExpend(false);
                            // Collapsing removes every element equal to an extra row, leaving only
                            // the initially shown rows.
                            localShowDatas.removeAll(localExpentDatas);
                        } else {
                            storeLocalAdapter.setExpend(true);
                            localShowDatas.addAll(localExpentDatas);
                        }
                        storeLocalAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        //外地仓
        storeOutAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Expand/collapse is handled first, so it still works when selection is blocked by
                // the checks below.
                if (view.getId() == R.id.ll_expend) {
                    if (storeOutAdapter.isExpend()) {
                        storeOutAdapter.setExpend(false);
                        outShowDatas.removeAll(outExpentDatas);
                    } else {
                        storeOutAdapter.setExpend(true);
                        outShowDatas.addAll(outExpentDatas);
                    }
                    storeOutAdapter.notifyDataSetChanged();
                    return;
                }
                if ("1".equals(OverNumSp.getOverLocalNum(getContext()))) {
                    return;
                }
                // If the local stock exceeds the current order count, the local warehouse covers
                // the order. Example: localNum 10 with order 5 is refused.
                if (ll_new_store_local.getVisibility() == View.VISIBLE && localNum > Mutils.string2int(tv_order_num.getText().toString())) {
                    ZCUtils.showMsg(getActivity(), "本地仓数量足够，不允许选择外地仓");
                    return;
                }
                switch (view.getId()) {
                    //左侧
                    case R.id.ll_left:
                        // Tapping the already selected row deselects it. Its quantity goes to "0"
                        // and the order count falls back to the local quantity alone.
                        if (storeOutAdapter.getCurrentSelect() == position) {
                            //取消选中
                            storeOutAdapter.setCurrentSelect(-1);
                            outDatas.get(position).setInputNum("0");
                            tv_order_num.setText(string2int(tv_goodsNum_new.getText().toString()) + "");
                            storeOutAdapter.notifyDataSetChanged();
                            canEditLocal = true;
                            // With the local panel visible, the local warehouse id and the order
                            // count are reported. Otherwise an empty id and 0 are reported.
                            if (ll_new_store_local.getVisibility() == View.VISIBLE) {
                                listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
                            } else {
                                listterner.setMoveoutComeWarehouseId("", 0, localSelect, localSelectPosition);
                            }
                            currentNum = tv_order_num.getText().toString();
                            initEstimatedPrice();
                            return;
                        }
                        //选中
                        storeOutAdapter.setCurrentSelect(position);
                        outDatas.get(position).setInputNum("0");
                        tv_order_num.setText(string2int(tv_goodsNum_new.getText().toString()) + "");
                        if (ll_new_store_local.getVisibility() == View.VISIBLE) {
                            listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
                        } else {
                            // No local panel: the chosen out-of-area warehouse is reported with
                            // quantity 0.
                            listterner.setMoveoutComeWarehouseId(outDatas.get(position).getId(), 0, localSelect, localSelectPosition);
                        }
                        storeOutAdapter.notifyDataSetChanged();
                        currentNum = tv_order_num.getText().toString();
                        initEstimatedPrice();
                        break;
                    case R.id.tv_input:
                        editNum(position);
                        break;
                    case R.id.tv_sub:
                        // The out-of-area quantity never goes below 0.
                        if (string2int(outDatas.get(position).getInputNum()) <= 0) {
                            ToastUtil.showShortToast("不能再减少了");
                            return;
                        }
                        final String inputNum = outDatas.get(position).getInputNum();
                        // Decrease in place when local is already chosen, the local panel is
                        // hidden, or the reduced quantity still exceeds localNum. Otherwise local
                        // could cover it, so the user is offered the switch. Example: localNum 5
                        // and input 6 gives 5, which is not above 5, so the dialog appears.
                        if (localSelect || ll_new_store_local.getVisibility() != View.VISIBLE || string2int(inputNum) - 1 > localNum) {
                            //直接选择外地仓
                            outDatas.get(position).setInputNum(string2int(inputNum) - 1 + "");
                            storeOutAdapter.notifyItemChanged(position);
                            // Evaluated left to right as numbers before the string append. Local 3
                            // plus out 4 gives 3 + 4 - 1 = 6.
                            tv_order_num.setText(string2int(tv_goodsNum_new.getText().toString()) + string2int(inputNum) - 1 + "");
                            currentNum = tv_order_num.getText().toString();
                            initEstimatedPrice();
                            // When out-of-area drops to 0 with local visible, the order returns to
                            // the local warehouse and local editing is re-enabled.
                            if (string2int(outDatas.get(position).getInputNum()) == 0 && ll_new_store_local.getVisibility() == View.VISIBLE) {
                                canEditLocal = true;
                                listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
                            } else {
                                listterner.setMoveoutComeWarehouseId(outDatas.get(position).getId(), string2int(inputNum) - 1, localSelect, localSelectPosition);
                            }
                        } else {
                            //外地仓减少后，本地仓数量足够，执行减少，选中本地仓
                            showAlertDialog();
                            mTextViewMsg.setText("本地仓可满足购买数量" + (string2int(inputNum) - 1 + "") + "，是否选择本地仓？");
                            // Listeners are replaced on every show, so each dialog acts on the
                            // inputNum captured for this click.
                            mButtonNO.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                }
                            });
                            mButtonOK.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                    localSelect = true;
                                    canEditLocal = true;
                                    iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                        Mutils.changeImageSvgColor(getActivity(), iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                                    }
                                    //变成外地仓减一的数量
                                    tv_goodsNum_new.setText("" + (string2int(inputNum) - 1));
                                    //清空外地仓
                                    storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
                                    // Must come after the line above, which still reads the
                                    // current selection. Resetting it first would index -1.
                                    storeOutAdapter.setCurrentSelect(-1);
                                    storeOutAdapter.notifyDataSetChanged();
                                    tv_order_num.setText(tv_goodsNum_new.getText().toString());
                                    listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
                                }
                            });

                        }
                        break;
                    case R.id.tv_add:

                        // Adding from an out-of-area warehouse locks local quantity editing until
                        // local is chosen again.
                        canEditLocal = false;
                        // Stock is capped only when OverNum is "0" and not in reach mode with
                        // concurrent sign "1". Reaching the row's goodsNum blocks further adding.
                        if (OverNumSp.getOverNum(getActivity()).equals("0") && (!enableReach || !"1".equals(goodsMessgeBean.getConcurrentSign()))) {
                            if (string2int(outDatas.get(position).getInputNum()) == string2int(outDatas.get(position).getGoodsNum())) {//当请求数量等于库存
                                ToastUtil.showShortToast("库存不足");
                                return;
                            }
                        }
                        final String inputNum_add = outDatas.get(position).getInputNum();
                        // Same rule as decreasing. Example: localNum 5 and input 3 gives 4, which
                        // is not above 5, so the dialog offers local instead.
                        if (localSelect || ll_new_store_local.getVisibility() != View.VISIBLE || string2int(inputNum_add) + 1 > localNum) {
                            //直接选择外地仓
                            outDatas.get(position).setInputNum("" + (string2int(inputNum_add) + 1));
                            storeOutAdapter.notifyItemChanged(position);
                            // Order count = local quantity + new out-of-area quantity. Local 2 and
                            // input 3 gives 2 + 3 + 1 = 6.
                            tv_order_num.setText("" + (string2int(tv_goodsNum_new.getText().toString()) + string2int(inputNum_add) + 1));
                            listterner.setMoveoutComeWarehouseId(outDatas.get(position).getId(), string2int(inputNum_add) + 1, localSelect, localSelectPosition);
                            currentNum = tv_order_num.getText().toString();
                            initEstimatedPrice();
                        } else {
                            //外地仓增加，变成本地仓 显示弹窗
                            showAlertDialog();
                            mTextViewMsg.setText("本地仓可满足购买数量" + (string2int(inputNum_add) + 1 + "") + "，是否选择本地仓？");
                            mButtonNO.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                }
                            });
                            mButtonOK.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                    localSelect = true;
                                    canEditLocal = true;
                                    iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                        Mutils.changeImageSvgColor(getActivity(), iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                                    }
                                    //变成外地仓加一的数量
                                    tv_goodsNum_new.setText("" + (string2int(inputNum_add) + 1));
                                    //清空外地仓
                                    storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
                                    // As with decreasing, the selected row is cleared before the
                                    // selection is reset to -1.
                                    storeOutAdapter.setCurrentSelect(-1);
                                    storeOutAdapter.notifyDataSetChanged();
                                    tv_order_num.setText(tv_goodsNum_new.getText().toString());
                                    listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);

                                }
                            });
                        }
                        break;
                }
            }
        });
        myOnResponseListenr = new MyOnResponseListener();
        netUtil.setmOnResponseNetFinishListener(myOnResponseListenr);
        // Both quantity fields share one watcher, so edits from either path trigger the same
        // handling.
        etGoodsNum.addTextChangedListener(textWatcher);
        tv_order_num.addTextChangedListener(textWatcher);
    }

    public interface FragmentInteraction {
        void setFavoutableOne(String max, String min);

        void setLimit(int limit);

        void setPrice(String price);

        void setLocalOutNum(int local, int out);

        void setlimitClientSalesPolicyPriceSign(String int1, String int2, String int3);

        void setOrderNum(String orderNum);

        void setGoodsBatchSort(String goodsBatchSort);

        void setPromotionId(String promotionId);

        /**
         * At every call here the int argument carries a quantity (0 when none), not a list
         * position.
         */
        void setMoveoutComeWarehouseId(String Id, int position, boolean localSelect, int localSelectPosition);

        void setInputNum(int num);

        void setConcurrentSign(String concurrentSign);

        void setCanUseItegralAndCouponShowSign(boolean canUseItegral);

        void setStoreStatus(String storeStatus);

        void showAddWindow();

        void setPolicyGoodsBatchSort(List<GoodsBean.GoodsBatchSortsBean> policyGoodsBatchSorts);


        void process(String index, String total, String promotionId, String source, String sourceId, String salesPolicyId, String where, boolean isActivity, String proType, String price, String specPrice);

        void setOutStoreShowWay(String way);

    }

}
