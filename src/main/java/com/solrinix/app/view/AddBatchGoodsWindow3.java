/*
 * Lets a user pick a batch sort, a quantity and, when warehouse display is on, a local and an out
 * warehouse for one goods item, then returns the choice to the calling screen through setResult
 * and finish. onCreate runs initView, initData and setListener in that order. initData reads the
 * intent and calls either getOutOfComWarehouse, which fills the warehouse lists, or
 * getPromotionalPrice directly. Text watchers added in setListener call getPromotionalPrice on
 * every quantity change, so re-setting tv_order_num or et_buy_amount to its own text forces a
 * price refresh. Every click handler and dialog reads and writes the shared fields localNum,
 * outNum, canEditLocal, localSelect and moveoutComeWarehouseId.
 */
package com.solrinix.app.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.PromotionPriceBean;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.client.adapter.StoreLocalAdapter;
import com.solrinix.app.client.adapter.StoreOutAdapter;
import com.solrinix.app.client.bean.DetailsDetailBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.AutoFlowLayout;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ShapeCreator;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Runs as a full-window activity rather than a popup. Touches that no child view consumes reach
 * onTouchEvent, which closes the screen, while the content layout swallows its own clicks. The
 * result code tells the caller which button ended the screen: 1 for add-to-cart, 2 for buy-now,
 * and mType for the single confirm button.
 */
public class AddBatchGoodsWindow3 extends BaseActivity {

    private LinearLayout layout;
    private ImageView mIvCancle;
    private AutoFlowLayout mFlowLayout;
    private ImageView mIvIcon;
    private TextView mTvAffirm;
    private TextView mTvAddShopCar;
    private TextView mTvBuyNow;
    private TextView mTvGoodsPrice;
    private TextView mTvGoodsOldPrice;
    private LinearLayout mLlSelect;
    /**
     * Read from the "type" extra. 4 shows a points cost instead of a money price, 3 shows the
     * add-to-cart and buy-now pair instead of the confirm button, and the value is reused as the
     * result code of the confirm button.
     */
    private int mType;
    private TextView mTvGoodsName;
    private GoodsBean.GoodBean goodsEntity;
    private RecyclerView rv_out_store;
    private LinearLayout ll_new_store_local, ll_new_store_out, ll_one_local_store;
    /**
     * tv_goodsNum_new holds the quantity taken from the local warehouse, while tv_order_num holds
     * the total order quantity, which is the local part plus the quantity on the selected out
     * warehouse row.
     */
    private TextView tv_one_local_store, tv_one_local_store_num_title, tv_one_local_store_num, tv_subtractAmount_new, tv_goodsNum_new, tv_addAmount_new, tv_order_num;
    private LinearLayout ll_order_num, ll_buy_num;
    /**
     * et_buy_amount is the single quantity field used when the local/out split is not shown.
     * etAlertNum belongs to the edit dialog that editNum builds each time it opens.
     */
    private EditText etAlertNum, et_buy_amount;
    private TextView mButtonCancle;
    private TextView mButtonAffirm;
    private ImageButton ibAdd;
    private ImageButton ibSub;
    /**
     * Dialog built by editNum. Its listeners dismiss it, and the nested confirm dialog dismisses
     * it as well once the user accepts.
     */
    private AlertDialog show;
    private RecyclerView rv_more_local;
    private TextView tv_tip;
    private StoreLocalAdapter storeLocalAdapter;
    private StoreOutAdapter storeOutAdapter;
    /**
     * Pricing and promotion values sent back in the result intent. getPromotionalPrice overwrites
     * them from each estimated-price response, and getPrice may also set promotionId,
     * favourableOne and discount.
     */
    private String promotionId, favourableOne, discount, goodsBatchSort, priceType, priceTypeInfo, limitTimeAndNumFlag, giftName, giftNewImgSrc, giftNum, giftId, giftUnit, clientSalesPolicyNewDetailId,
            estimatedPrice;
    /**
     * Both prices start empty rather than null. The old-price comparison in initData and the
     * result extras can then read them before any response arrives; for type 4 they stay empty.
     */
    private String mPrice = "";
    private String mOldPrice = "";
    /**
     * Raw warehouse list from the last successful getOutOfComWarehouse response, before it is
     * split by id suffix into the local and out lists.
     */
    private final List<ComWarehouseBean.ResultBean> houseDatas = new ArrayList<>();
    /**
     * Each warehouse has a full list, a shown list and an expand list. The full list (localDatas)
     * holds every warehouse of that kind. The shown list (localShowDatas) backs the adapter and
     * starts with the rows visible before expanding. The expand list (localExpentDatas) holds the
     * rows that the ll_expend toggle adds or removes. The three out lists work the same way.
     */
    private List<ComWarehouseBean.ResultBean> localDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> localShowDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> localExpentDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> outDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> outShowDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> outExpentDatas = new ArrayList<>();
    /**
     * Index into localDatas of the chosen local warehouse. It comes from the intent first and is
     * changed by the default-pick rules and by taps on the local grid.
     */
    private int localSelectPosition;
    private RelativeLayout rl_loading;
    /**
     * Set to false once quantity is placed on an out warehouse row. While false, the local plus,
     * minus and edit controls and taps on the local grid do nothing, so the local part cannot
     * change while an out row holds the rest.
     */
    private boolean canEditLocal = true;
    /**
     * Taken from the warehouse response and only passed back in the result intent.
     */
    private String outStoreShowWay;
    private LinearLayout ll_local_left;
    /**
     * True when the caller passed a moveoutComeWarehouseId. The warehouse response then restores
     * that earlier selection and quantity instead of choosing a default.
     */
    private boolean hasDefault = false;
    /**
     * Set when the user clears the batch chip selection. After the next warehouse load it stops
     * the automatic first increment, except when the screen was opened from "list".
     */
    private boolean resetBatch = false;
    /**
     * inputNum is the quantity passed in by the caller. localNum and outNum are the summed stock
     * of the local and out warehouses from the last response, with negative stock counted as zero.
     */
    private int inputNum, localNum, outNum;
    /**
     * Whether the local-warehouse checkbox is ticked. When false, the whole order comes from the
     * selected out warehouse and the local part stays 0.
     */
    private boolean localSelect = true;
    private ImageView iv_local_check;
    /**
     * moveoutComeWarehouseId is the id of the warehouse the order currently ships from. Its suffix
     * after the last "_" marks it as local ("1") or out ("0"). storeStatus is the comma-joined
     * stock summary built from the response.
     */
    private String moveoutComeWarehouseId, storeStatus, concurrentSign;
    /**
     * True only when Constant.OTHERSTORESIGN is "1" and both delivery-time texts are set. It makes
     * the screen load warehouse totals and show the split delivery text even when the warehouse
     * panels are off.
     */
    private boolean enableReach;
    private LinearLayout ll_local_input;
    private ImageView iv_subtract_amount, iv_add_amount;
    private TextView tv_send, tv_send2;
    private LinearLayout ll_batch;

    /**
     * Clicks are handled by mOnClickListener. This override only satisfies the base class and does
     * nothing.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData and setListener because both use the views it looks
        // up. setListener runs last, so the quantity texts set in initData do not yet trigger
        // price requests.
        setContentView(R.layout.pop_add_batch_goods3);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        layout = (LinearLayout) findViewById(R.id.pop_layout);
        mIvCancle = (ImageView) findViewById(R.id.iv_cancle);
        mFlowLayout = (AutoFlowLayout) findViewById(R.id.afl_cotent);
        mIvIcon = (ImageView) findViewById(R.id.ivIcon);
        mTvAffirm = (TextView) findViewById(R.id.tv_affirm);
        mTvAddShopCar = (TextView) findViewById(R.id.tvAddShopCar);
        mTvBuyNow = (TextView) findViewById(R.id.tvBuyNow);
        mTvGoodsPrice = (TextView) findViewById(R.id.tvGoodsPrice);
        mTvGoodsOldPrice = (TextView) findViewById(R.id.tvGoodsOldPrice);
        mLlSelect = (LinearLayout) findViewById(R.id.llSelect);
        mTvGoodsName = (TextView) findViewById(R.id.tvGoodsName);
        ll_new_store_local = (LinearLayout) findViewById(R.id.ll_new_store_local);
        ll_new_store_out = (LinearLayout) findViewById(R.id.ll_new_store_out);
        ll_one_local_store = (LinearLayout) findViewById(R.id.ll_one_local_store);
        tv_one_local_store = (TextView) findViewById(R.id.tv_one_local_store);
        tv_one_local_store_num_title = (TextView) findViewById(R.id.tv_one_local_store_num_title);
        tv_one_local_store_num = (TextView) findViewById(R.id.tv_one_local_store_num);
        tv_subtractAmount_new = (TextView) findViewById(R.id.tv_subtractAmount_new);
        tv_goodsNum_new = (TextView) findViewById(R.id.tv_goodsNum_new);
        tv_addAmount_new = (TextView) findViewById(R.id.tv_addAmount_new);
        rv_more_local = (RecyclerView) findViewById(R.id.rv_more_local);
        rv_out_store = (RecyclerView) findViewById(R.id.rv_out_store);
        tv_order_num = (TextView) findViewById(R.id.tv_order_num);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        ll_batch = (LinearLayout) findViewById(R.id.ll_batch);
        ll_local_left = (LinearLayout) findViewById(R.id.ll_local_left);
        iv_local_check = (ImageView) findViewById(R.id.iv_local_check);
        // When a theme colour is configured, the checked icon is recoloured with it. The later
        // re-check paths repeat this step.
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
            Mutils.changeImageSvgColor(this, iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
        }
        ll_order_num = (LinearLayout) findViewById(R.id.ll_order_num);
        ll_buy_num = (LinearLayout) findViewById(R.id.ll_buy_num);
        ll_local_input = (LinearLayout) findViewById(R.id.ll_local_input);
        iv_subtract_amount = (ImageView) findViewById(R.id.iv_subtract_amount);
        et_buy_amount = (EditText) findViewById(R.id.et_buy_amount);
        iv_add_amount = (ImageView) findViewById(R.id.iv_add_amount);
        tv_send = (TextView) findViewById(R.id.tv_send);
        tv_send2 = (TextView) findViewById(R.id.tv_send2);
        Mutils.setThemeRoundBg(mTvAffirm);
    }

    private void initData() {
        // Draws the old price with a strike-through line.
        mTvGoodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        goodsEntity = (GoodsBean.GoodBean) getIntent().getSerializableExtra("goodsEntity");
        priceType = getIntent().getStringExtra("priceType");
        // The "limit" int extra is kept as a string. A value of "1" hides add-to-cart in type 3,
        // and the flag is later replaced by the price response.
        limitTimeAndNumFlag = getIntent().getIntExtra("limit", 0) + "";
        priceTypeInfo = getIntent().getStringExtra("priceTypeInfo");
        promotionId = getIntent().getStringExtra("promotionId");
        // The batch row is shown only when the goods has batch sorts. A preselected sort from the
        // intent is kept only in that case, so a stale extra is ignored for goods without batches.
        if (goodsEntity.getGoodsBatchSorts() != null && goodsEntity.getGoodsBatchSorts().size() > 0) {
            ll_batch.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsBatchSorts"))) {
                goodsBatchSort = getIntent().getStringExtra("goodsBatchSorts");
            }
        }
        concurrentSign = goodsEntity.getConcurrentSign();
        // Example: OTHERSTORESIGN "1" with both delivery texts non-empty gives true. If either
        // text is empty the flag is false, and the delivery hint never shows.
        enableReach = "1".equals(Constant.OTHERSTORESIGN) && !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL) && !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF);
        inputNum = getIntent().getIntExtra("inputNum", 0);
        localSelect = getIntent().getBooleanExtra("localSelect", true);
        localSelectPosition = getIntent().getIntExtra("localSelectPosition", 0);
        // Only the unchecked state is drawn here. The layout's default image covers the checked
        // state.
        if (!localSelect)
            iv_local_check.setImageResource(R.drawable.checkbox_normal_yellow);
        moveoutComeWarehouseId = getIntent().getStringExtra("moveoutComeWarehouseId");
        // A passed warehouse id means the user is re-editing an earlier choice, so the warehouse
        // response will restore it.
        if (!TextUtils.isEmpty(moveoutComeWarehouseId))
            hasDefault = true;
        mType = getIntent().getIntExtra("type", 0);
        mTvGoodsName.setText(goodsEntity.getGoodsName());
        String orderNum;
        // With no "num" extra the quantity starts at 1. Both quantity fields get it so either
        // display mode starts in step.
        if (TextUtils.isEmpty(getIntent().getStringExtra("num"))) {
            orderNum = "1";
        } else {
            orderNum = getIntent().getStringExtra("num");
        }
        tv_order_num.setText(orderNum);
        et_buy_amount.setText(orderNum);
        rv_out_store.setNestedScrollingEnabled(false);
        rv_out_store.setHasFixedSize(true);
        // When getOverLocalNum returns "1", out warehouses show as a two-column grid of
        // information only, and the child-click handler below ignores taps on them. Otherwise they
        // form a single-column list with per-row quantity controls.
        if ("1".equals(OverNumSp.getOverLocalNum(this))) {
            rv_out_store.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            rv_out_store.setLayoutManager(new LinearLayoutManager(this));
        }
        storeLocalAdapter = new StoreLocalAdapter(localShowDatas);
        storeOutAdapter = new StoreOutAdapter(outShowDatas);
        storeOutAdapter.setConcurrentSign(concurrentSign);
        rv_out_store.setAdapter(storeOutAdapter);
        // Tapping the expand cell toggles the hidden local rows. It appends localExpentDatas to
        // the shown list or removes them again, then redraws the whole grid.
        storeLocalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_expend) {
                    if (storeLocalAdapter.isExpend()) {
                        storeLocalAdapter.setExpend(false);
                        localShowDatas.removeAll(localExpentDatas);
                    } else {
                        storeLocalAdapter.setExpend(true);
                        localShowDatas.addAll(localExpentDatas);
                    }
                    storeLocalAdapter.notifyDataSetChanged();
                }
            }
        });
        // Handles the out rows. The expand cell always works; the quantity controls work only when
        // out rows are editable and local stock cannot already cover the order.
        storeOutAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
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
                // In the grid mode set by getOverLocalNum, out rows are read-only, so only the
                // expand toggle above responds.
                if ("1".equals(OverNumSp.getOverLocalNum(AddBatchGoodsWindow3.this)))
                    return;
                // Example: local panel visible, localNum 10, total 6. 10 > 6, so choosing an out
                // warehouse is refused with the message that local stock is enough.
                if (ll_new_store_local.getVisibility() == View.VISIBLE && localNum > Mutils.string2int(tv_order_num.getText().toString())) {
                    ZCUtils.showMsg2(AddBatchGoodsWindow3.this, "本地仓数量足够，不允许选择外地仓");
                    return;
                }
                switch (view.getId()) {
                    // Opens the quantity dialog for this out row. editNum then applies the typed
                    // number to outDatas.get(position).
                    case R.id.tv_input:
                        editNum(position);
                        break;
                    // Tapping the selected row again clears it: its quantity goes to 0, the total
                    // falls back to the local part, local editing is unlocked, and the chosen
                    // warehouse returns to the selected local one, or to none when the local panel
                    // is hidden.
                    case R.id.ll_left:
                        if (storeOutAdapter.getCurrentSelect() == position) {
                            storeOutAdapter.setCurrentSelect(-1);
                            outDatas.get(position).setInputNum("0");
                            tv_order_num.setText(string2int(tv_goodsNum_new.getText().toString()) + "");
                            storeOutAdapter.notifyDataSetChanged();
                            canEditLocal = true;
                            if (ll_new_store_local.getVisibility() == View.VISIBLE) {
                                moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                            } else {
                                moveoutComeWarehouseId = "";
                            }
                        } else {
                            // Selecting a new row resets its quantity to 0, so the total stays
                            // equal to the local part. The chosen warehouse becomes the local one
                            // when the local panel is visible, else this out row.
                            storeOutAdapter.setCurrentSelect(position);
                            outDatas.get(position).setInputNum("0");
                            if (ll_new_store_local.getVisibility() == View.VISIBLE) {
                                moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                            } else {
                                moveoutComeWarehouseId = outDatas.get(position).getId();
                            }
                            tv_order_num.setText(string2int(tv_goodsNum_new.getText().toString()) + "");
                            storeOutAdapter.notifyDataSetChanged();
                        }
                        break;

                    // Refuses to go below 0. The row quantity is read from the bean, where
                    // string2int maps an empty string to 0.
                    case R.id.tv_sub:
                        if (string2int(outDatas.get(position).getInputNum()) <= 0) {
                            ToastUtil.showShortToast("不能再减少了");
                            return;
                        }
                        String inputNum = outDatas.get(position).getInputNum();
                        // When the local box is unticked and local stock could now cover the
                        // reduced amount, the user is asked whether to switch back to local
                        // instead of decrementing. Example: localNum 5, row at 6. 6 - 1 = 5 <= 5,
                        // so the dialog appears.
                        if (!localSelect && ll_new_store_local.getVisibility() == View.VISIBLE && string2int(inputNum) - 1 <= localNum) {
                            showAlertDialog();
                            mTextViewMsg.setText("本地仓可满足购买数量" + (string2int(inputNum) - 1) + "，是否选择本地仓？");
                            mButtonNO.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                    localSelect = true;
                                    canEditLocal = true;
                                    iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                        Mutils.changeImageSvgColor(AddBatchGoodsWindow3.this, iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                                    }
                                    // Accepting moves the whole reduced amount to the local part,
                                    // clears the out row's quantity and selection, and points the
                                    // chosen warehouse at the selected local one, so the total
                                    // equals the new local part.
                                    tv_goodsNum_new.setText((string2int(inputNum) - 1) + "");
                                    storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
                                    storeOutAdapter.setCurrentSelect(-1);
                                    storeOutAdapter.notifyDataSetChanged();
                                    moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                                    tv_order_num.setText(tv_goodsNum_new.getText().toString());
                                }
                            });
                            return;
                        }
                        // Normal decrement of the row. If it reaches 0 while the local panel is
                        // visible, local editing is unlocked and the selection returns to the
                        // local warehouse.
                        outDatas.get(position).setInputNum((string2int(inputNum) - 1) + "");
                        if (string2int(outDatas.get(position).getInputNum()) == 0 && ll_new_store_local.getVisibility() == View.VISIBLE) {
                            canEditLocal = true;
                            moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                        } else {
                            moveoutComeWarehouseId = outDatas.get(position).getId();
                        }
                        storeOutAdapter.notifyItemChanged(position);
                        // The total is the local part plus the new row quantity. Example: local 3,
                        // row 4, tap minus: row 3, total 3 + 3 = 6.
                        tv_order_num.setText(string2int(tv_goodsNum_new.getText().toString()) + (string2int(inputNum) - 1) + "");
                        break;
                    case R.id.tv_add:
                        // Adding to an out row locks the local quantity until the row is cleared
                        // again.
                        canEditLocal = false;
                        // The row's stock caps the quantity only when getOverNum is "0" and
                        // OTHERSTORESIGN and concurrentSign are not both "1". Example: stock 5 and
                        // row already 5, so the tap is refused as out of stock.
                        if (OverNumSp.getOverNum(AddBatchGoodsWindow3.this).equals("0") && (!"1".equals(Constant.OTHERSTORESIGN) || !"1".equals(concurrentSign))) {
                            if (string2int(outDatas.get(position).getInputNum()) == string2int(outDatas.get(position).getGoodsNum())) {
                                ToastUtil.showShortToast("库存不足");
                                return;
                            }
                        }
                        String inputNum_ = outDatas.get(position).getInputNum();
                        // Same switch-to-local offer as the minus button, tested against the
                        // increased amount. Example: localNum 3, row at 2, 2 + 1 = 3 <= 3, so the
                        // dialog appears instead of incrementing.
                        if (!localSelect && ll_new_store_local.getVisibility() == View.VISIBLE && string2int(inputNum_) + 1 <= localNum) {
                            showAlertDialog();
                            mTextViewMsg.setText("本地仓可满足购买数量" + (string2int(inputNum_) + 1) + "，是否选择本地仓？");
                            mButtonNO.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                    localSelect = true;
                                    canEditLocal = true;
                                    iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                        Mutils.changeImageSvgColor(AddBatchGoodsWindow3.this, iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                                    }
                                    tv_goodsNum_new.setText((string2int(inputNum_) + 1) + "");
                                    storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
                                    storeOutAdapter.setCurrentSelect(-1);
                                    storeOutAdapter.notifyDataSetChanged();
                                    moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                                    tv_order_num.setText(tv_goodsNum_new.getText().toString());
                                }
                            });
                            return;
                        }
                        // Increments the row and makes it the chosen warehouse. The total below
                        // again adds the local part.
                        outDatas.get(position).setInputNum((string2int(inputNum_) + 1) + "");
                        storeOutAdapter.notifyItemChanged(position);
                        tv_order_num.setText((string2int(tv_goodsNum_new.getText().toString()) + (string2int(inputNum_) + 1)) + "");
                        moveoutComeWarehouseId = outDatas.get(position).getId();
                        break;
                    default:
                        break;
                }
            }
        });
        // Points goods show their points cost and never read price extras, so mPrice and mOldPrice
        // stay empty for them.
        if (mType == 4) {
            mTvGoodsPrice.setText("消耗积分: " + goodsEntity.getPoints());
        } else {
            mPrice = getIntent().getStringExtra("price");
            mOldPrice = getIntent().getStringExtra("oldPrice");
        }
        // The old price shows only when it differs from the current price. The "未设置" (not set)
        // placeholder is shown without the yuan sign. Example: price "12.5", old "12.50": both
        // parse to 12.5, so the old price is hidden.
        if (!TextUtils.isEmpty(mOldPrice)) {
            mTvGoodsOldPrice.setVisibility(View.VISIBLE);
            if (!"未设置".equals(mOldPrice))
                mTvGoodsOldPrice.setText("\u00A5" + mOldPrice);
            else mTvGoodsOldPrice.setText("" + mOldPrice);
            if (Mutils.string2double(mPrice) == Mutils.string2double(mOldPrice)) {
                mTvGoodsOldPrice.setVisibility(View.GONE);
            } else mTvGoodsOldPrice.setVisibility(View.VISIBLE);

        }
        GlideLoader.getInstance().loadImage(mIvIcon, getIntent().getStringExtra("url"), R.drawable.loading_big);
        // Type 3 shows the add-to-cart/buy-now pair. A custom button colour string must hold two
        // colours joined by "_": the first outlines add-to-cart and starts the buy-now gradient,
        // the second ends it.
        if (mType == 3) {
            mLlSelect.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(Constant.DIY_BUTTONCOLOR)) {
                String[] split11 = Constant.DIY_BUTTONCOLOR.split("_");
                mTvAddShopCar.setTextColor(Color.parseColor(split11[0]));
                ShapeCreator.create().setCornerRadius(50)
                        .setSolidColor(Color.WHITE)
                        .setStrokeColor(Color.parseColor(split11[0]))
                        .setStrokeWidth(1)
                        .into(mTvAddShopCar);
                mTvBuyNow.setTextColor(Color.WHITE);
                ShapeCreator.create().setCornerRadius(50)
                        .setGradientType(GradientDrawable.LINEAR_GRADIENT)
                        .setGradientAngle(0)
                        .setGradientStartColor(Color.parseColor(split11[0]))
                        .setGradientEndColor(Color.parseColor(split11[1]))
                        .into(mTvBuyNow);
            }
            // Limited-time or limited-quantity goods can only be bought now, never added to the
            // cart.
            if ("1".equals(limitTimeAndNumFlag)) {
                mTvAddShopCar.setVisibility(View.GONE);
            } else {
                mTvAddShopCar.setVisibility(View.VISIBLE);
            }
        } else {
            mTvAffirm.setVisibility(View.VISIBLE);
        }

        // Builds one rounded chip per batch sort in list order, so chip index j matches
        // goodsBatchSorts index j in the chip click handler.
        List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts = goodsEntity.getGoodsBatchSorts();
        if (goodsBatchSorts == null) {
            goodsBatchSorts = new ArrayList<>();
        }
        for (int i = 0; i < goodsBatchSorts.size(); i++) {
            TextView textView = new TextView(this);
            textView.setText(goodsBatchSorts.get(i).getGoodsBatchSort());
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setBackgroundResource(R.drawable.bg_shape_fillet);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 10, 10);
            textView.setLayoutParams(params);
            mFlowLayout.addView(textView);
            // The chip whose sort equals the preselected one starts highlighted and selected, so
            // the chip handler sees it as the current choice.
            if (!TextUtils.isEmpty(goodsBatchSort) && goodsBatchSort.equals(goodsBatchSorts.get(i).getGoodsBatchSort())) {
                textView.setBackgroundResource(R.drawable.bg_shape_fillet_red_graypink);
                textView.setTextColor(getResources().getColor(R.color.red2));
                textView.setSelected(true);
            }
        }
        // Makes the activity window fill the screen. Touches outside the content layout then reach
        // onTouchEvent and close it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This empty listener makes the content layout consume its own clicks, so taps inside the
        // panel do not fall through to onTouchEvent and close the screen.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        netUtil = new NetUtil();
        // Constant.SHOWCOMEWAREHOUSE "1" selects the split display: a local panel plus the total
        // in tv_order_num. Any other value uses the single et_buy_amount field.
        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
            ll_new_store_local.setVisibility(View.VISIBLE);
            ll_order_num.setVisibility(View.VISIBLE);
            ll_buy_num.setVisibility(View.GONE);
        } else {
            ll_new_store_local.setVisibility(View.GONE);
            ll_order_num.setVisibility(View.GONE);
            ll_buy_num.setVisibility(View.VISIBLE);
        }
        // Warehouse data is needed for the split display and for the delivery hint. Each path
        // still ends in a price query: from the warehouse callbacks, through the watchers they
        // trigger, or directly here.
        if ((!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) || enableReach) {
            getOutOfComWarehouse();
        } else {
            getPromotionalPrice();
        }
    }

    /**
     * Loads warehouse stock for the goods, current batch sort and location, shows a loading view
     * while the request runs, and fills the local and out lists from the ids' suffixes. On network
     * failure it still queries the price. On success it picks default selections and quantities,
     * and setting tv_order_num at the end triggers the quantity watcher and the price query.
     */
    private void getOutOfComWarehouse() {
        rl_loading.setVisibility(View.VISIBLE);
        String url = base_url + "/MobilePhoneAction.do?method=getOutOfComWarehouse";
        Map<String, String> inner = new HashMap<>();
        inner.put("tokenId", tokenId);
        inner.put("goodsId", goodsEntity.getGoodsId());
        inner.put("comId", goodsEntity.getComId());
        // A null batch sort or location is sent as an empty string rather than left out.
        inner.put("goodsBatchSort", StringUtils.null2Length0(goodsBatchSort));
        inner.put("latitude", StringUtils.null2Length0(Constant.LATITUDE));
        inner.put("longitude", StringUtils.null2Length0(Constant.LONGITUDE));
        netUtil.httpUtilsPostRequest2(url, inner, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Responses that arrive after the screen started closing are dropped, so no views
                // of a finishing activity are touched.
                if (isFinishing())
                    return;
                rl_loading.setVisibility(View.GONE);
                ToastUtil.showShortToast("连接服务器失败");
                // Without stock data the price is still needed, so the plain price query runs.
                getPromotionalPrice();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing())
                    return;
                rl_loading.setVisibility(View.GONE);
                ComWarehouseBean bean = ParseUtils.parseJson(response, ComWarehouseBean.class);
                // Any other state shows the server message, and the lists keep their previous
                // contents.
                if (bean.getState().equals("1")) {
                    // Reached only through enableReach: only the totals are kept for the delivery
                    // hint and stock checks. Re-setting both quantity fields to their own text
                    // fires whichever watcher is attached, so price and hint refresh.
                    if (!"1".equals(Constant.SHOWCOMEWAREHOUSE)) {
                        localNum = Mutils.string2int(bean.getSumNum());
                        outNum = Mutils.string2int(bean.getSumOtherNum());
                        tv_order_num.setText(tv_order_num.getText().toString());
                        et_buy_amount.setText(et_buy_amount.getText().toString());
                        return;
                    }
                    outStoreShowWay = bean.getOutStoreShowWay();
                    List<ComWarehouseBean.ResultBean> result = bean.getResult();
                    StringBuilder strB = new StringBuilder();
                    houseDatas.clear();
                    houseDatas.addAll(result);
                    // An empty result hides both warehouse panels and keeps the current
                    // quantities; re-setting them still triggers the price refresh.
                    if (houseDatas.size() == 0) {
                        ll_new_store_local.setVisibility(View.GONE);
                        ll_new_store_out.setVisibility(View.GONE);
                        tv_order_num.setText(tv_order_num.getText().toString());
                        et_buy_amount.setText(et_buy_amount.getText().toString());
                        return;
                    } else {
                        // In the getOverLocalNum "1" mode, quantity is entered in the single field
                        // and warehouses are information only, so the split-quantity controls and
                        // the local checkbox are hidden.
                        if ("1".equals(OverNumSp.getOverLocalNum(AddBatchGoodsWindow3.this))) {
                            ll_buy_num.setVisibility(View.VISIBLE);
                            ll_order_num.setVisibility(View.GONE);
                            ll_local_input.setVisibility(View.GONE);
                            iv_local_check.setVisibility(View.GONE);
                        } else {
                            ll_buy_num.setVisibility(View.GONE);
                            ll_order_num.setVisibility(View.VISIBLE);
                            ll_local_input.setVisibility(View.VISIBLE);
                            iv_local_check.setVisibility(View.VISIBLE);
                        }
                        localDatas.clear();
                        localShowDatas.clear();
                        localExpentDatas.clear();
                        outDatas.clear();
                        outShowDatas.clear();
                        outExpentDatas.clear();
                    }
                    // The totals are rebuilt from scratch on each load, so a batch change never
                    // adds to old stock.
                    localNum = 0;
                    outNum = 0;
                    int localSize = 0;
                    boolean isLocalStop = false;
                    boolean isOutStop = false;
                    // Ids ending "_1" are local and "_0" are out; other suffixes only add to
                    // storeStatus. A local row with no stock ends the shown part once it lands at
                    // an even count in the shown list, and the remaining rows go to the expand
                    // list. Example with local stocks 5,0,3: 5 shown, 0 shown (size 2, stop), 3
                    // goes to the expand list.
                    for (int j = 0; j < houseDatas.size(); j++) {
                        String depotId = houseDatas.get(j).getId();
                        String lastType = depotId.substring(houseDatas.get(j).getId().lastIndexOf("_") + 1);
                        if (lastType.equals("1")) {
                            // string2int2 counts negative stock as 0, so one warehouse with a
                            // negative value cannot reduce localNum.
                            localNum += string2int2(houseDatas.get(j).getGoodsNum());
                            localSize++;
                            if (!isLocalStop) {
                                localShowDatas.add(houseDatas.get(j));
                                if (Mutils.string2int(houseDatas.get(j).getGoodsNum()) <= 0) {
                                    if (localShowDatas.size() % 2 == 0)
                                        isLocalStop = true;
                                }
                            } else {
                                localExpentDatas.add(houseDatas.get(j));
                            }
                            localDatas.add(houseDatas.get(j));
                        } else if (lastType.equals("0")) {
                            outNum += string2int2(houseDatas.get(j).getGoodsNum());
                            // In list mode the out rows are cut off right after the first row
                            // without stock. In grid mode they follow the local rule and stop only
                            // at an even count, so the two-column grid stays full.
                            if (!isOutStop) {
                                outShowDatas.add(houseDatas.get(j));
                                if ("1".equals(OverNumSp.getOverLocalNum(AddBatchGoodsWindow3.this))) {
                                    if (Mutils.string2int(houseDatas.get(j).getGoodsNum()) <= 0) {
                                        if (outShowDatas.size() % 2 == 0)
                                            isOutStop = true;
                                    }
                                } else {
                                    if (Mutils.string2int(houseDatas.get(j).getGoodsNum()) <= 0) {
                                        isOutStop = true;
                                    }
                                }
                            } else {
                                outExpentDatas.add(houseDatas.get(j));
                            }
                            outDatas.add(houseDatas.get(j));
                        }
                        // Example: showNumSign "1" adds "A:in stock 8," and otherwise "A:in
                        // stock,". The final comma is removed below.
                        if (!TextUtils.isEmpty(houseDatas.get(j).getShowNumSign()) && houseDatas.get(j).getShowNumSign().equals("1")) {
                            strB.append(houseDatas.get(j).getName() + ":" + houseDatas.get(j).getStoreState() + " " + houseDatas.get(j).getGoodsNum() + ",");
                        } else {
                            strB.append(houseDatas.get(j).getName() + ":" + houseDatas.get(j).getStoreState() + ",");
                        }
                    }
                    // The expand list is padded to an even length with an empty bean, so both grid
                    // columns line up when expanded. The item click handler ignores such padding
                    // rows because their name is empty.
                    if (localExpentDatas.size() > 0) {
                        storeLocalAdapter.setCanExpend(true);
                        if (localExpentDatas.size() % 2 != 0) {
                            localExpentDatas.add(new ComWarehouseBean.ResultBean());
                        }
                    } else {
                        localShowDatas.addAll(localExpentDatas);
                        storeLocalAdapter.setCanExpend(false);
                    }
                    // Only the grid mode pads the out expand list, since list mode shows one row
                    // per line.
                    if (outExpentDatas.size() > 0) {
                        storeOutAdapter.setCanExpend(true);
                        if ("1".equals(OverNumSp.getOverLocalNum(AddBatchGoodsWindow3.this))) {
                            if (outExpentDatas.size() % 2 != 0) {
                                outExpentDatas.add(new ComWarehouseBean.ResultBean());
                            }
                        }
                    } else {
                        outShowDatas.addAll(outExpentDatas);
                        storeOutAdapter.setCanExpend(false);
                    }
                    // Removes the trailing comma left by the loop. Example: "A:x,B:y," becomes
                    // "A:x,B:y".
                    if (!TextUtils.isEmpty(strB.toString()) && strB.toString().endsWith(",")) {
                        storeStatus = strB.substring(0, strB.length() - 1);
                    } else {
                        storeStatus = strB.toString();
                    }
                    String orderNum = "";
                    if (localSize > 0) {
                        ll_new_store_local.setVisibility(View.VISIBLE);
                    }
                    // The out panel is shown when any out stock exists. Later code may show it
                    // even with zero stock once the user spills past local stock.
                    if (outNum > 0) {
                        ll_new_store_out.setVisibility(View.VISIBLE);
                    }
                    // Without local warehouses the local part is 0 and the total starts at 0. The
                    // auto-increment at the end may then try to move one unit to an out warehouse.
                    if (localSize == 0) {
                        ll_new_store_local.setVisibility(View.GONE);
                        tv_goodsNum_new.setText("0");
                        if ("1".equals(OverNumSp.getOverLocalNum(AddBatchGoodsWindow3.this))) {
                            storeOutAdapter.setCurrentSelect(-1);
                            storeOutAdapter.notifyDataSetChanged();
                        }
                        orderNum = "0";
                    } else if (localSize == 1) {
                        storeOutAdapter.setCurrentSelect(-1);
                        // In the getOverLocalNum "1" mode the label only names the warehouse and
                        // its stock state. The method stops here after re-setting the quantity
                        // texts so the price refreshes.
                        if ("1".equals(OverNumSp.getOverLocalNum(AddBatchGoodsWindow3.this))) {
                            tv_one_local_store.setText(localDatas.get(0).getName());
                            if (!TextUtils.isEmpty(goodsEntity.getShowNumSign()) && goodsEntity.getShowNumSign().equals("1")) {
                                if (TextUtils.isEmpty(localDatas.get(0).getStoreState())) {
                                    tv_one_local_store_num.setText(localDatas.get(0).getGoodsNum());
                                } else {
                                    tv_one_local_store_num.setText(localDatas.get(0).getStoreState() + " " + localDatas.get(0).getGoodsNum());
                                }
                            } else {
                                if (TextUtils.isEmpty(localDatas.get(0).getStoreState())) {
                                    tv_one_local_store_num_title.setVisibility(View.GONE);
                                } else {
                                    tv_one_local_store_num_title.setVisibility(View.VISIBLE);
                                    tv_one_local_store_num.setText(localDatas.get(0).getStoreState());
                                }
                            }
                            tv_order_num.setText(tv_order_num.getText().toString());
                            et_buy_amount.setText(et_buy_amount.getText().toString());
                            return;
                        }
                        // With stock, the local part starts at the caller's quantity or 1. Without
                        // stock it starts at 0 so nothing is taken from an empty warehouse.
                        if (string2int(localDatas.get(0).getGoodsNum()) <= 0) {
                            tv_goodsNum_new.setText("0");
                            orderNum = "0";
                        } else {
                            if (inputNum > 0) {
                                orderNum = inputNum + "";
                            } else {
                                orderNum = "1";
                            }
                            tv_goodsNum_new.setText(orderNum);
                        }
                        // With no earlier choice the only local warehouse becomes the chosen one
                        // at index 0.
                        if (TextUtils.isEmpty(moveoutComeWarehouseId)) {
                            localSelectPosition = 0;
                            moveoutComeWarehouseId = localDatas.get(0).getId();
                        }
                        tv_one_local_store.setText(localDatas.get(0).getName());
                        tv_one_local_store.setTextColor(getResources().getColor(R.color.red2));
                        tv_one_local_store.setBackgroundResource(R.drawable.bg_shape_fillet_red_graypink);
                        // The goods' showNumSign decides whether the stock count appears next to
                        // the stock state. Without a state and without that sign, the stock title
                        // is hidden.
                        if (!TextUtils.isEmpty(goodsEntity.getShowNumSign()) && goodsEntity.getShowNumSign().equals("1")) {
                            if (TextUtils.isEmpty(localDatas.get(0).getStoreState())) {
                                tv_one_local_store_num.setText(localDatas.get(0).getGoodsNum());
                            } else {
                                tv_one_local_store_num.setText(localDatas.get(0).getStoreState() + " " + localDatas.get(0).getGoodsNum());
                            }
                        } else {
                            if (TextUtils.isEmpty(localDatas.get(0).getStoreState())) {
                                tv_one_local_store_num_title.setVisibility(View.GONE);
                            } else {
                                tv_one_local_store_num_title.setVisibility(View.VISIBLE);
                                tv_one_local_store_num.setText(localDatas.get(0).getStoreState());
                            }
                        }
                    } else if (localSize > 1) {
                        storeOutAdapter.setCurrentSelect(-1);
                        if ("1".equals(OverNumSp.getOverLocalNum(AddBatchGoodsWindow3.this))) {
                            storeLocalAdapter.setCurrentSelect(-1);
                            rv_more_local.setVisibility(View.VISIBLE);
                            rv_more_local.setNestedScrollingEnabled(false);
                            rv_more_local.setHasFixedSize(true);
                            ll_one_local_store.setVisibility(View.INVISIBLE);
                            rv_more_local.setLayoutManager(new GridLayoutManager(AddBatchGoodsWindow3.this, 2));
                            rv_more_local.setAdapter(storeLocalAdapter);
                            tv_order_num.setText(tv_order_num.getText().toString());
                            et_buy_amount.setText(et_buy_amount.getText().toString());
                            return;
                        }
                        // The local quantity starts from the summed stock: 0 when all local stock
                        // is gone, otherwise the caller's quantity or 1.
                        if (localNum <= 0) {
                            tv_goodsNum_new.setText("0");
                            orderNum = "0";
                        } else {
                            if (inputNum > 0) {
                                orderNum = inputNum + "";
                            } else {
                                orderNum = "1";
                            }
                            tv_goodsNum_new.setText(orderNum);
                        }
                        rv_more_local.setVisibility(View.VISIBLE);
                        rv_more_local.setNestedScrollingEnabled(false);
                        rv_more_local.setHasFixedSize(true);
                        ll_one_local_store.setVisibility(View.INVISIBLE);
                        rv_more_local.setLayoutManager(new GridLayoutManager(AddBatchGoodsWindow3.this, 2));
                        rv_more_local.setAdapter(storeLocalAdapter);
                        // Default pick without an earlier choice: when the default area type is
                        // "comWarehouse" and an area id is set, the warehouse whose id starts with
                        // that value before the first "_" is chosen. Otherwise the first warehouse
                        // with stock is chosen. With no match the index keeps its intent value, 0
                        // by default.
                        if (TextUtils.isEmpty(moveoutComeWarehouseId)) {
                            if ("comWarehouse".equals(Constant.DEFAULT_SHOP_HOUSEAREATYPE) && !TextUtils.isEmpty(Constant.DEFAULT_SHOP_HOUSEAREAID)) {
                                for (int j = 0; j < localDatas.size(); j++) {
                                    String[] split = localDatas.get(j).getId().split("_");
                                    if (Constant.DEFAULT_SHOP_HOUSEAREAID.equals(split[0])) {
                                        localSelectPosition = j;
                                        break;
                                    }
                                }
                            } else {
                                for (int j = 0; j < localDatas.size(); j++) {
                                    if (Mutils.string2int(localDatas.get(j).getGoodsNum()) > 0) {
                                        localSelectPosition = j;
                                        break;
                                    }
                                }
                            }
                            moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                        }
                        storeLocalAdapter.setCurrentSelect(localSelectPosition);
                        storeLocalAdapter.notifyDataSetChanged();
                        // Taps on padding rows or while local editing is locked are ignored.
                        // Otherwise the tapped warehouse becomes the chosen local one. Positions
                        // index the shown list but the id is read from localDatas, so they match
                        // for the rows visible before expanding.
                        storeLocalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (TextUtils.isEmpty(storeLocalAdapter.getData().get(position).getName())) {
                                    return;
                                }
                                if (!canEditLocal)
                                    return;
                                localSelectPosition = position;
                                moveoutComeWarehouseId = localDatas.get(position).getId();
                                storeLocalAdapter.setCurrentSelect(position);
                                storeLocalAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    // Restores the caller's earlier selection. A local id puts the caller's
                    // quantity on the local side and re-finds its grid index; an out id restores
                    // that row's quantity and locks local editing.
                    if (hasDefault) {
                        orderNum = inputNum + "";
                        storeLocalAdapter.setCurrentSelect(localSelectPosition);
                        storeLocalAdapter.notifyDataSetChanged();
                        String this_type = moveoutComeWarehouseId.substring(moveoutComeWarehouseId.lastIndexOf("_") + 1);
                        if (this_type.equals("1")) {
                            tv_goodsNum_new.setText(inputNum + "");
                            if (localSize > 1) {
                                for (int j = 0; j < localDatas.size(); j++) {
                                    if (moveoutComeWarehouseId.equals(localDatas.get(j).getId())) {
                                        localSelectPosition = j;
                                        storeLocalAdapter.setCurrentSelect(localSelectPosition);
                                        storeLocalAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        } else if (this_type.equals("0")) {
                            // Example with an out id, localNum 4 and inputNum 2: box ticked gives
                            // local 4, out row 2 and total 6. Box unticked gives local 0 and total
                            // 2.
                            if (!localSelect) {
                                tv_goodsNum_new.setText("0");
                                orderNum = inputNum + "";
                            } else {
                                tv_goodsNum_new.setText(localNum + "");
                                orderNum = (localNum + inputNum) + "";
                            }
                            for (int j = 0; j < outDatas.size(); j++) {
                                if (moveoutComeWarehouseId.equals(outDatas.get(j).getId())) {
                                    canEditLocal = false;
                                    ll_new_store_out.setVisibility(View.VISIBLE);
                                    outDatas.get(j).setInputNum(inputNum + "");
                                    storeOutAdapter.setCurrentSelect(j);
                                    storeOutAdapter.notifyItemChanged(j);
                                    break;
                                }
                            }
                        }
                    }
                    // This sets the total and fires the quantity watcher when it is attached,
                    // which starts the price query for the loaded state.
                    tv_order_num.setText(orderNum);
                    et_buy_amount.setText(et_buy_amount.getText().toString());
                    String from = getIntent().getStringExtra("from");
                    // When the total is still 0 in editable mode, one tap on the local plus is
                    // simulated after a delay, so a quantity is offered at once, or stock is
                    // spilled to an out warehouse. Opening from "list" always does this; other
                    // entries skip it after the batch chip was cleared.
                    if (!"1".equals(OverNumSp.getOverLocalNum(AddBatchGoodsWindow3.this))) {
                        if (!TextUtils.isEmpty(from) && from.equals("list")) {
                            if (string2int(tv_order_num.getText().toString()) == 0)
                                performClick(tv_addAmount_new);
                        } else {
                            if (!resetBatch) {
                                if (string2int(tv_order_num.getText().toString()) == 0)
                                    performClick(tv_addAmount_new);
                            }
                        }
                    }
                } else {
                    ZCUtils.showMsg2(AddBatchGoodsWindow3.this, bean.getMessage());
                }
            }
        });
    }

    /**
     * Looks up the promotion detail rows for a batch sort and sets favourableOne, discount and
     * promotionId from the matching row. It returns its price, preferring realPrice; the last
     * matching row wins because the loop does not stop. Without a match, the sort-less row
     * decides: the intent's promotionId is kept if it exists, otherwise promotionId is cleared,
     * and both discount values come from the goods. Without any detail rows, only the goods values
     * are copied and the returned price is empty.
     */
    public String getPrice(String goodsBatchSort_) {
        List<DetailsDetailBean> detailsDetail = goodsEntity.getDetailsDetail();
        String price_ = "";
        if (detailsDetail != null && detailsDetail.size() > 0) {
            boolean containEmpty = false;
            boolean contain = false;
            for (int j = 0; j < detailsDetail.size(); j++) {
                String goodsBatchSort2 = detailsDetail.get(j).getGoodsBatchSort();
                if (goodsBatchSort2.equals("")) {
                    containEmpty = true;
                } else {
                    if (goodsBatchSort_.equals(goodsBatchSort2)) {
                        contain = true;
                        favourableOne = detailsDetail.get(j).getFavourableOne();
                        discount = detailsDetail.get(j).getDiscount();
                        // A row with a real price uses its goods-level policy id; a row without
                        // one uses its policy id.
                        if (TextUtils.isEmpty(detailsDetail.get(j).getRealPrice())) {
                            promotionId = detailsDetail.get(j).getClientSalesPolicyNewId();
                        } else {
                            promotionId = detailsDetail.get(j).getClientSalesPolicyGoodsNewId();
                        }
                        if (!TextUtils.isEmpty(detailsDetail.get(j).getRealPrice())) {
                            price_ = detailsDetail.get(j).getRealPrice();
                        } else {
                            price_ = detailsDetail.get(j).getPrice();
                        }
                    }
                }
            }
            if (!contain) {
                if (containEmpty) {
                    promotionId = getIntent().getStringExtra("promotionId");
                    favourableOne = goodsEntity.getFavourableOne();
                    discount = goodsEntity.getDiscount();
                } else {
                    promotionId = "";
                    favourableOne = goodsEntity.getFavourableOne();
                    discount = goodsEntity.getDiscount();
                }
            }
        } else {
            favourableOne = goodsEntity.getFavourableOne();
            discount = goodsEntity.getDiscount();
        }
        return price_;
    }

    /**
     * Wires the buttons and quantity controls to one shared listener. It then attaches exactly one
     * quantity watcher, on tv_order_num in editable split mode or on et_buy_amount otherwise, and
     * sets up batch chip taps that reset all warehouse state and reload.
     */
    private void setListener() {
        mIvCancle.setOnClickListener(mOnClickListener);
        mTvAffirm.setOnClickListener(mOnClickListener);
        mTvAddShopCar.setOnClickListener(mOnClickListener);
        mTvBuyNow.setOnClickListener(mOnClickListener);
        tv_subtractAmount_new.setOnClickListener(mOnClickListener);
        tv_goodsNum_new.setOnClickListener(mOnClickListener);
        tv_addAmount_new.setOnClickListener(mOnClickListener);
        ll_local_left.setOnClickListener(mOnClickListener);
        iv_subtract_amount.setOnClickListener(mOnClickListener);
        iv_add_amount.setOnClickListener(mOnClickListener);
        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1") && !"1".equals(OverNumSp.getOverLocalNum(AddBatchGoodsWindow3.this))) {
            // Every change to the total, from any handler or from the warehouse response,
            // re-queries the price and rebuilds the delivery hint.
            tv_order_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    getPromotionalPrice();
                    // Example with concurrentSign not "1", localNum 3 and outNum 2: total 2 shows
                    // only the local delivery text; total 4 shows 3 local plus 1 out; total 7
                    // shows 3 local plus 2 out. With concurrentSign "1", the out part is total
                    // minus local and is not capped.
                    if (enableReach) {
                        String goodsUnitName = goodsEntity.getGoodsUnitName();
                        tv_send.setVisibility(View.VISIBLE);
                        // With the local box unticked the whole quantity ships from out.
                        if (!localSelect) {
                            tv_send.setText(s + goodsUnitName + Constant.DELIVERYTIME_OUTOF);
                        } else {
                            if ("1".equals(concurrentSign)) {
                                if (Mutils.string2int(s.toString()) <= localNum) {
                                    tv_send.setText(Constant.DELIVERYTIME_LOCAL);
                                } else if (localNum > 0) {
                                    tv_send.setText(localNum + goodsUnitName + Constant.DELIVERYTIME_LOCAL + "，" + (Mutils.string2int(s.toString()) - localNum) + goodsUnitName + Constant.DELIVERYTIME_OUTOF);
                                } else if (localNum == 0) {
                                    tv_send.setText(s + goodsUnitName + Constant.DELIVERYTIME_OUTOF);
                                }
                            } else {
                                if (Mutils.string2int(s.toString()) <= localNum) {
                                    tv_send.setText(Constant.DELIVERYTIME_LOCAL);
                                } else if (localNum > 0) {
                                    if (Mutils.string2int(s.toString()) <= (localNum + outNum)) {
                                        tv_send.setText(localNum + goodsUnitName + Constant.DELIVERYTIME_LOCAL + "，" + (Mutils.string2int(s.toString()) - localNum) + goodsUnitName + Constant.DELIVERYTIME_OUTOF);
                                    } else {
                                        tv_send.setText(localNum + goodsUnitName + Constant.DELIVERYTIME_LOCAL + "，" + outNum + goodsUnitName + Constant.DELIVERYTIME_OUTOF);
                                    }
                                } else if (localNum == 0) {
                                    tv_send.setText(s + goodsUnitName + Constant.DELIVERYTIME_OUTOF);
                                }
                            }
                        }
                    }
                }
            });
        } else {
            // Single-field mode. Empty text is skipped, so clearing the field while typing sends
            // no request with an empty quantity.
            et_buy_amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    getPromotionalPrice();
                    if (enableReach) {
                        String goodsUnitName = goodsEntity.getGoodsUnitName();
                        tv_send2.setVisibility(View.VISIBLE);
                        if (!localSelect) {
                            tv_send2.setText(s + goodsUnitName + Constant.DELIVERYTIME_OUTOF);
                        } else {
                            if ("1".equals(concurrentSign)) {
                                if (Mutils.string2int(s.toString()) <= localNum) {
                                    tv_send2.setText(Constant.DELIVERYTIME_LOCAL);
                                } else if (localNum > 0) {
                                    tv_send2.setText(localNum + goodsUnitName + Constant.DELIVERYTIME_LOCAL + "，" + (Mutils.string2int(s.toString()) - localNum) + goodsUnitName + Constant.DELIVERYTIME_OUTOF);
                                } else if (localNum == 0) {
                                    tv_send2.setText(s + goodsUnitName + Constant.DELIVERYTIME_OUTOF);
                                }
                            } else {
                                if (Mutils.string2int(s.toString()) <= localNum) {
                                    tv_send2.setText(Constant.DELIVERYTIME_LOCAL);
                                } else if (localNum > 0) {
                                    if (Mutils.string2int(s.toString()) <= (localNum + outNum)) {
                                        tv_send2.setText(localNum + goodsUnitName + Constant.DELIVERYTIME_LOCAL + "，" + (Mutils.string2int(s.toString()) - localNum) + goodsUnitName + Constant.DELIVERYTIME_OUTOF);
                                    } else {
                                        tv_send2.setText(localNum + goodsUnitName + Constant.DELIVERYTIME_LOCAL + "，" + outNum + goodsUnitName + Constant.DELIVERYTIME_OUTOF);
                                    }
                                } else if (localNum == 0) {
                                    tv_send2.setText(s + goodsUnitName + Constant.DELIVERYTIME_OUTOF);
                                }
                            }
                        }
                    }
                }
            });
            // Re-setting the field after the watcher is attached triggers the first price query
            // and hint for the starting quantity.
            et_buy_amount.setText(et_buy_amount.getText().toString());
        }
        // Other chips are reset to normal. The tapped chip's isSelected then decides: selected
        // makes its sort the current batch, unselected clears the batch and resets pricing through
        // getPrice(""). Either way the warehouse choice, caller defaults and lists are wiped and
        // data reloads for the new batch.
        mFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts = goodsEntity.getGoodsBatchSorts();
                for (int j = 0; j < mFlowLayout.getChildCount(); j++) {
                    TextView textView = (TextView) mFlowLayout.getChildAt(j);
                    if (j != position) {
                        textView.setSelected(false);
                        textView.setTextColor(getResources().getColor(R.color.black));
                        textView.setBackgroundResource(R.drawable.bg_shape_fillet);
                    }
                }

                // Points goods keep their points label, and batch changes for them do not reload
                // anything.
                if (mType == 4) {
                    mTvGoodsPrice.setText("消耗积分: " + goodsEntity.getPoints());
                } else {
                    if (mFlowLayout.getChildAt(position).isSelected()) {
                        TextView textView = (TextView) v;
                        textView.setTextColor(getResources().getColor(R.color.red2));
                        textView.setBackgroundResource(R.drawable.bg_shape_fillet_red_graypink);
                        goodsBatchSort = goodsBatchSorts.get(position).getGoodsBatchSort();
                        resetBatch = false;
                    } else {
                        goodsBatchSort = "";
                        resetBatch = true;
                        getPrice("");
                        TextView textView = (TextView) v;
                        textView.setTextColor(getResources().getColor(R.color.black));
                        textView.setBackgroundResource(R.drawable.bg_shape_fillet);
                    }
                    // Clearing inputNum and hasDefault makes the reload choose fresh defaults
                    // instead of restoring the caller's earlier warehouse and quantity.
                    moveoutComeWarehouseId = "";
                    inputNum = 0;
                    hasDefault = false;
                    canEditLocal = true;
                    localNum = 0;
                    ll_new_store_local.setVisibility(View.GONE);
                    ll_new_store_out.setVisibility(View.GONE);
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
                    // Same data path as initData: warehouses when needed, else the price alone.
                    if ((!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) || enableReach) {
                        getOutOfComWarehouse();
                    } else {
                        getPromotionalPrice();
                    }
                }
            }
        });
    }

    /**
     * Receives only touches that no view consumed, which are those outside the content layout, and
     * closes the screen without a result.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Rapid repeat taps are dropped, so one tap cannot create two results or double-step a
            // quantity.
            if (ZCUtils.isFastClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.iv_cancle:
                    finish();
                    break;
                case R.id.tvAddShopCar:
                    // The price label reads "未设置" when no price is set, and such goods cannot be
                    // added to the cart.
                    if ("未设置".equals(mTvGoodsPrice.getText().toString())) {
                        ZCUtils.showMsg2(AddBatchGoodsWindow3.this, "商品未设置价格不允许加入购物车");
                        return;
                    }
                    // Stock is checked only when getOverNum is "0" and concurrentSign is not "1".
                    // It uses localNum + outNum with warehouse data, else the goods' own stock.
                    // Example: field 9, local 4, out 3: 9 > 7, so the action is refused.
                    if (OverNumSp.getOverNum(AddBatchGoodsWindow3.this).equals("0") && !"1".equals(concurrentSign)) {
                        if ((!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) || enableReach) {
                            if (string2int(et_buy_amount.getText().toString()) > (localNum + outNum)) {
                                ZCUtils.showMsg2(AddBatchGoodsWindow3.this, "库存不足");
                                return;
                            }
                        } else {
                            if (string2int(et_buy_amount.getText().toString()) > Mutils.string2int(goodsEntity.getGoodsNum())) {
                                ZCUtils.showMsg2(AddBatchGoodsWindow3.this, "库存不足");
                                return;
                            }
                        }
                    }
                    // In editable split mode a warehouse must be chosen before the result is
                    // returned.
                    if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1") && !"1".equals(OverNumSp.getOverLocalNum(AddBatchGoodsWindow3.this)) && TextUtils.isEmpty(moveoutComeWarehouseId)) {
                        ZCUtils.showMsg2(AddBatchGoodsWindow3.this, "请选择仓库");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("promotionId", promotionId);
                    intent.putExtra("favourableOne", favourableOne);
                    intent.putExtra("priceType", priceType);
                    intent.putExtra("priceTypeInfo", priceTypeInfo);
                    intent.putExtra("limitTimeAndNumFlag", limitTimeAndNumFlag);
                    intent.putExtra("discount", discount);
                    intent.putExtra("price", mPrice);
                    intent.putExtra("oldPrice", mOldPrice);
                    intent.putExtra("goodsBatchSort", goodsBatchSort);
                    intent.putExtra("storeStatus", storeStatus);
                    // The warehouse name is composed from the selected local warehouse (when its
                    // panel is visible) and, for an out id, the matching out row, joined by a
                    // comma. Example: local "East", out "North" gives "East,North".
                    if (!TextUtils.isEmpty(moveoutComeWarehouseId)) {
                        intent.putExtra("moveoutComeWarehouseId", moveoutComeWarehouseId);
                        intent.putExtra("outStoreShowWay", outStoreShowWay);
                        String name = "";
                        boolean canOut = moveoutComeWarehouseId.substring(moveoutComeWarehouseId.lastIndexOf("_") + 1).equals("0");
                        String out_name = "";
                        if (canOut) {
                            for (int j = 0; j < outDatas.size(); j++) {
                                if (moveoutComeWarehouseId.equals(outDatas.get(j).getId())) {
                                    out_name = outDatas.get(j).getName();
                                }
                            }
                        }
                        if (ll_new_store_local.getVisibility() == View.VISIBLE) {
                            name = localDatas.get(localSelectPosition).getName();
                        }
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(out_name)) {
                            intent.putExtra("moveoutComeWarehouseName", name + "," + out_name);
                        } else if (!TextUtils.isEmpty(name)) {
                            intent.putExtra("moveoutComeWarehouseName", name);
                        } else {
                            intent.putExtra("moveoutComeWarehouseName", out_name);
                        }
                        intent.putExtra("localSelect", localSelect);
                    }
                    // In split mode the total comes from tv_order_num. outNum is sent as the
                    // largest single out-warehouse stock, not the sum. Example: out stocks 3, 7, 5
                    // send 7.
                    if ((!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1"))) {
                        String orderNum = "1";
                        if (!TextUtils.isEmpty(tv_order_num.getText().toString()))
                            orderNum = tv_order_num.getText().toString();
                        intent.putExtra("localNum", localNum);
                        int temp = 0;
                        for (int j = 0; j < outDatas.size(); j++) {
                            String goodsNum = outDatas.get(j).getGoodsNum();
                            if (string2int(goodsNum) > temp) {
                                temp = string2int(goodsNum);
                            }
                        }
                        intent.putExtra("outNum", temp);
                        intent.putExtra("num", orderNum);
                    } else {
                        String orderNum = "1";
                        if (!TextUtils.isEmpty(et_buy_amount.getText().toString()))
                            orderNum = et_buy_amount.getText().toString();
                        intent.putExtra("num", orderNum);
                    }
                    intent.putExtra("giftName", giftName);
                    intent.putExtra("giftNewImgSrc", giftNewImgSrc);
                    intent.putExtra("giftNum", giftNum);
                    intent.putExtra("giftId", giftId);
                    intent.putExtra("giftUnit", giftUnit);
                    intent.putExtra("clientSalesPolicyNewDetailId", clientSalesPolicyNewDetailId);
                    intent.putExtra("estimatedPrice", estimatedPrice);
                    // Result code 1 tells the caller this was add-to-cart.
                    setResult(1, intent);
                    finish();
                    break;
                // Same checks and extras as add-to-cart; only the refusal text and result code 2
                // differ.
                case R.id.tvBuyNow:
                    if ("未设置".equals(mTvGoodsPrice.getText().toString())) {
                        ZCUtils.showMsg2(AddBatchGoodsWindow3.this, "商品未设置价格不允许购买");
                        return;
                    }
                    if (OverNumSp.getOverNum(AddBatchGoodsWindow3.this).equals("0") && !"1".equals(concurrentSign)) {
                        if ((!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) || enableReach) {
                            if (string2int(et_buy_amount.getText().toString()) > (localNum + outNum)) {
                                ZCUtils.showMsg2(AddBatchGoodsWindow3.this, "库存不足");
                                return;
                            }
                        } else {
                            if (string2int(et_buy_amount.getText().toString()) > Mutils.string2int(goodsEntity.getGoodsNum())) {
                                ZCUtils.showMsg2(AddBatchGoodsWindow3.this, "库存不足");
                                return;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1") && !"1".equals(OverNumSp.getOverLocalNum(AddBatchGoodsWindow3.this)) && TextUtils.isEmpty(moveoutComeWarehouseId)) {
                        ZCUtils.showMsg2(AddBatchGoodsWindow3.this, "请选择仓库");
                        return;
                    }
                    intent = new Intent();
                    intent.putExtra("promotionId", promotionId);
                    intent.putExtra("favourableOne", favourableOne);
                    intent.putExtra("priceType", priceType);
                    intent.putExtra("priceTypeInfo", priceTypeInfo);
                    intent.putExtra("limitTimeAndNumFlag", limitTimeAndNumFlag);
                    intent.putExtra("discount", discount);
                    intent.putExtra("price", mPrice);
                    intent.putExtra("oldPrice", mOldPrice);
                    intent.putExtra("goodsBatchSort", goodsBatchSort);
                    intent.putExtra("storeStatus", storeStatus);
                    if (!TextUtils.isEmpty(moveoutComeWarehouseId)) {
                        intent.putExtra("moveoutComeWarehouseId", moveoutComeWarehouseId);
                        intent.putExtra("outStoreShowWay", outStoreShowWay);
                        String name = "";
                        boolean canOut = moveoutComeWarehouseId.substring(moveoutComeWarehouseId.lastIndexOf("_") + 1).equals("0");
                        String out_name = "";
                        if (canOut) {
                            for (int j = 0; j < outDatas.size(); j++) {
                                if (moveoutComeWarehouseId.equals(outDatas.get(j).getId())) {
                                    out_name = outDatas.get(j).getName();
                                }
                            }
                        }
                        if (ll_new_store_local.getVisibility() == View.VISIBLE) {
                            name = localDatas.get(localSelectPosition).getName();
                        }
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(out_name)) {
                            intent.putExtra("moveoutComeWarehouseName", name + "," + out_name);
                        } else if (!TextUtils.isEmpty(name)) {
                            intent.putExtra("moveoutComeWarehouseName", name);
                        } else {
                            intent.putExtra("moveoutComeWarehouseName", out_name);
                        }
                        intent.putExtra("localSelect", localSelect);
                    }
                    if ((!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1"))) {
                        String orderNum = "1";
                        if (!TextUtils.isEmpty(tv_order_num.getText().toString()))
                            orderNum = tv_order_num.getText().toString();
                        intent.putExtra("localNum", localNum);
                        int temp = 0;
                        for (int j = 0; j < outDatas.size(); j++) {
                            String goodsNum = outDatas.get(j).getGoodsNum();
                            if (string2int(goodsNum) > temp) {
                                temp = string2int(goodsNum);
                            }
                        }
                        intent.putExtra("outNum", temp);
                        intent.putExtra("num", orderNum);
                    } else {
                        String orderNum = "1";
                        if (!TextUtils.isEmpty(et_buy_amount.getText().toString()))
                            orderNum = et_buy_amount.getText().toString();
                        intent.putExtra("num", orderNum);
                    }
                    intent.putExtra("giftName", giftName);
                    intent.putExtra("giftNewImgSrc", giftNewImgSrc);
                    intent.putExtra("giftNum", giftNum);
                    intent.putExtra("giftId", giftId);
                    intent.putExtra("giftUnit", giftUnit);
                    intent.putExtra("clientSalesPolicyNewDetailId", clientSalesPolicyNewDetailId);
                    intent.putExtra("estimatedPrice", estimatedPrice);
                    setResult(2, intent);
                    finish();
                    break;
                // Same checks and extras again, but the split quantity is used only when
                // getOverLocalNum is not "1", and the result code is mType.
                case R.id.tv_affirm:
                    if ("未设置".equals(mTvGoodsPrice.getText().toString())) {
                        ZCUtils.showMsg2(AddBatchGoodsWindow3.this, "商品未设置价格不允许购买");
                        return;
                    }
                    if (OverNumSp.getOverNum(AddBatchGoodsWindow3.this).equals("0") && !"1".equals(concurrentSign)) {
                        if ((!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) || enableReach) {
                            if (string2int(et_buy_amount.getText().toString()) > (localNum + outNum)) {
                                ZCUtils.showMsg2(AddBatchGoodsWindow3.this, "库存不足");
                                return;
                            }
                        } else {
                            if (string2int(et_buy_amount.getText().toString()) > Mutils.string2int(goodsEntity.getGoodsNum())) {
                                ZCUtils.showMsg2(AddBatchGoodsWindow3.this, "库存不足");
                                return;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1") && !"1".equals(OverNumSp.getOverLocalNum(AddBatchGoodsWindow3.this)) && TextUtils.isEmpty(moveoutComeWarehouseId)) {
                        ZCUtils.showMsg2(AddBatchGoodsWindow3.this, "请选择仓库");
                        return;
                    }
                    intent = new Intent();
                    intent.putExtra("promotionId", promotionId);
                    intent.putExtra("favourableOne", favourableOne);
                    intent.putExtra("priceType", priceType);
                    intent.putExtra("priceTypeInfo", priceTypeInfo);
                    intent.putExtra("limitTimeAndNumFlag", limitTimeAndNumFlag);
                    intent.putExtra("discount", discount);
                    intent.putExtra("price", mPrice);
                    intent.putExtra("oldPrice", mOldPrice);
                    intent.putExtra("goodsBatchSort", goodsBatchSort);
                    intent.putExtra("storeStatus", storeStatus);
                    if (!TextUtils.isEmpty(moveoutComeWarehouseId)) {
                        intent.putExtra("moveoutComeWarehouseId", moveoutComeWarehouseId);
                        intent.putExtra("outStoreShowWay", outStoreShowWay);
                        String name = "";
                        boolean canOut = moveoutComeWarehouseId.substring(moveoutComeWarehouseId.lastIndexOf("_") + 1).equals("0");
                        String out_name = "";
                        if (canOut) {
                            for (int j = 0; j < outDatas.size(); j++) {
                                if (moveoutComeWarehouseId.equals(outDatas.get(j).getId())) {
                                    out_name = outDatas.get(j).getName();
                                }
                            }
                        }
                        if (ll_new_store_local.getVisibility() == View.VISIBLE) {
                            name = localDatas.get(localSelectPosition).getName();
                        }
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(out_name)) {
                            intent.putExtra("moveoutComeWarehouseName", name + "," + out_name);
                        } else if (!TextUtils.isEmpty(name)) {
                            intent.putExtra("moveoutComeWarehouseName", name);
                        } else {
                            intent.putExtra("moveoutComeWarehouseName", out_name);
                        }
                        intent.putExtra("localSelect", localSelect);
                    }
                    if ((!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1") && !"1".equals(OverNumSp.getOverLocalNum(AddBatchGoodsWindow3.this)))) {
                        String orderNum = "1";
                        if (!TextUtils.isEmpty(tv_order_num.getText().toString()))
                            orderNum = tv_order_num.getText().toString();
                        intent.putExtra("localNum", localNum);
                        int temp = 0;
                        for (int j = 0; j < outDatas.size(); j++) {
                            String goodsNum = outDatas.get(j).getGoodsNum();
                            if (string2int(goodsNum) > temp) {
                                temp = string2int(goodsNum);
                            }
                        }
                        intent.putExtra("outNum", temp);
                        intent.putExtra("num", orderNum);
                    } else {
                        String orderNum = "1";
                        if (!TextUtils.isEmpty(et_buy_amount.getText().toString()))
                            orderNum = et_buy_amount.getText().toString();
                        intent.putExtra("num", orderNum);
                    }
                    intent.putExtra("giftName", giftName);
                    intent.putExtra("giftNewImgSrc", giftNewImgSrc);
                    intent.putExtra("giftNum", giftNum);
                    intent.putExtra("giftId", giftId);
                    intent.putExtra("giftUnit", giftUnit);
                    intent.putExtra("clientSalesPolicyNewDetailId", clientSalesPolicyNewDetailId);
                    intent.putExtra("estimatedPrice", estimatedPrice);
                    setResult(mType, intent);
                    finish();
                    break;
                // Lowers the local part by one, never below 0. The total is set to the local part
                // alone, since this path is reachable only while no out row holds quantity.
                case R.id.tv_subtractAmount_new:
                    if (!canEditLocal)
                        return;
                    if (string2int(tv_goodsNum_new.getText().toString()) <= 0) {
                        ToastUtil.showShortToast("不能再减少了");
                        return;
                    }
                    // With the out panel shown, the chosen warehouse moves back to the local one.
                    if (ll_new_store_out.getVisibility() == View.VISIBLE) {
                        moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                    }
                    tv_goodsNum_new.setText((string2int(tv_goodsNum_new.getText().toString()) - 1) + "");
                    tv_order_num.setText(tv_goodsNum_new.getText().toString());
                    break;
                // Opens the quantity dialog for the local part; -1 marks the local side in
                // editNum.
                case R.id.tv_goodsNum_new:
                    if (!canEditLocal)
                        return;
                    editNum(-1);
                    break;
                // Raises the local part while local stock allows. Once the local part reaches
                // localNum the extra unit has to come from an out warehouse, chosen automatically
                // or after a confirmation dialog.
                case R.id.tv_addAmount_new:
                    if (!canEditLocal)
                        return;
                    if (isFinishing())
                        return;
                    if (string2int(tv_goodsNum_new.getText().toString()) >= localNum) {
                        if (outDatas.size() > 0) {
                            // For these default area types the first out row with at least 1 in
                            // stock gets 1 unit without asking, and local editing is locked.
                            // Example: localNum 4 gives total 4 + 1 = 5.
                            if ("radiateArea".equals(Constant.DEFAULT_SHOP_HOUSEAREATYPE) || "othercomWarehouse".equals(Constant.DEFAULT_SHOP_HOUSEAREATYPE)) {
                                defaultSelect = -1;
                                for (int j = 0; j < outDatas.size(); j++) {
                                    String goodsNum = outDatas.get(j).getGoodsNum();
                                    if (1 <= string2int(goodsNum)) {
                                        defaultSelect = j;
                                        outDatas.get(defaultSelect).setInputNum(1 + "");
                                        storeOutAdapter.setCurrentSelect(defaultSelect);
                                        canEditLocal = false;
                                        moveoutComeWarehouseId = outDatas.get(defaultSelect).getId();
                                        tv_order_num.setText((localNum + string2int(outDatas.get(defaultSelect).getInputNum())) + "");
                                        break;
                                    }
                                }
                                ll_new_store_out.setVisibility(View.VISIBLE);
                                storeOutAdapter.setCurrentSelect(defaultSelect);
                                storeOutAdapter.notifyDataSetChanged();
                                // When both flags are "1" a missing row is not reported; otherwise
                                // a failed search shows the out-of-stock toast.
                                if ("1".equals(concurrentSign) && "1".equals(Constant.OTHERSTORESIGN)) {
                                    if (defaultSelect == -1) {
                                        defaultSelect = 0;
                                    }
                                }
                                if (defaultSelect == -1) {
                                    ToastUtil.showShortToast("库存不足");
                                }
                                return;
                            }
                            // Asks whether to continue from an out warehouse. The message says
                            // local stock is short and a transfer may delay delivery; the dialog
                            // cannot be dismissed by tapping outside.
                            showAlertDialog();
                            alertDialog.setCancelable(false);
                            mTextViewMsg.setText("本地仓库存不足，是否继续从外地仓下单？如继续从外地仓下单，需调拨至本地，可能无法及时送达。");
                            // Declining closes the whole screen when opened from "list". Otherwise
                            // it shows the out panel with its first row selected but with no
                            // quantity, so the user can set one.
                            mButtonNO.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                    String from = getIntent().getStringExtra("from");
                                    if (!TextUtils.isEmpty(from) && from.equals("list")) {
                                        finish();
                                    } else {
                                        ll_new_store_out.setVisibility(View.VISIBLE);
                                        storeOutAdapter.setCurrentSelect(0);
                                        moveoutComeWarehouseId = outDatas.get(0).getId();
                                        storeOutAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                            // Accepting does the same automatic pick as the direct path above:
                            // first out row with stock, 1 unit, total localNum + 1.
                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    defaultSelect = -1;
                                    for (int j = 0; j < outDatas.size(); j++) {
                                        String goodsNum = outDatas.get(j).getGoodsNum();
                                        if (1 <= string2int(goodsNum)) {
                                            defaultSelect = j;
                                            outDatas.get(defaultSelect).setInputNum(1 + "");
                                            storeOutAdapter.setCurrentSelect(defaultSelect);
                                            canEditLocal = false;
                                            moveoutComeWarehouseId = outDatas.get(defaultSelect).getId();
                                            tv_order_num.setText((localNum + string2int(outDatas.get(defaultSelect).getInputNum())) + "");
                                            break;
                                        }
                                    }
                                    ll_new_store_out.setVisibility(View.VISIBLE);
                                    storeOutAdapter.setCurrentSelect(defaultSelect);
                                    storeOutAdapter.notifyDataSetChanged();
                                    alertDialog.dismiss();
                                    if ("1".equals(concurrentSign) && "1".equals(Constant.OTHERSTORESIGN)) {
                                        if (defaultSelect == -1) {
                                            defaultSelect = 0;
                                        }
                                    }
                                    if (defaultSelect == -1) {
                                        ToastUtil.showShortToast("库存不足");
                                    }
                                }
                            });
                        } else {
                            ToastUtil.showShortToast("库存不足");
                        }
                        return;
                    }
                    tv_goodsNum_new.setText((string2int(tv_goodsNum_new.getText().toString()) + 1) + "");
                    tv_order_num.setText(tv_goodsNum_new.getText().toString());
                    break;
                // Toggles the local checkbox. With no out row selected, only re-ticking is
                // possible, and it resets both quantities to 0 and points back at the local
                // warehouse.
                case R.id.ll_local_left:
                    if (ll_new_store_out.getVisibility() == View.GONE
                            || outDatas.size() <= 0 || storeOutAdapter.getCurrentSelect() == -1) {
                        if (storeOutAdapter.getCurrentSelect() == -1 && !localSelect) {
                            localSelect = true;
                            canEditLocal = true;
                            iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                            if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                Mutils.changeImageSvgColor(AddBatchGoodsWindow3.this, iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                            }
                            tv_goodsNum_new.setText("0");
                            tv_order_num.setText("0");
                            moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                        }
                        return;
                    }
                    // The current total is split anew between local and the selected out row.
                    String orderNum = tv_order_num.getText().toString();
                    // Re-ticking takes as much as possible from local. Example: total 8, localNum
                    // 5: local 5, out row 8 - 5 = 3.
                    if (!localSelect) {
                        localSelect = true;
                        canEditLocal = true;
                        iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                            Mutils.changeImageSvgColor(AddBatchGoodsWindow3.this, iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                        }
                        tv_goodsNum_new.setText(localNum + "");
                        outDatas.get(storeOutAdapter.getCurrentSelect()).setInputNum((string2int(orderNum) - localNum) + "");
                        storeOutAdapter.notifyItemChanged(storeOutAdapter.getCurrentSelect());
                        moveoutComeWarehouseId = outDatas.get(storeOutAdapter.getCurrentSelect()).getId();
                    } else {
                        // Unticking moves the whole total to the selected out row, but only if
                        // that row already holds quantity and its stock covers the total. Example:
                        // stock 10, total 8: local 0, row 8.
                        String goodsNum = outDatas.get(storeOutAdapter.getCurrentSelect()).getGoodsNum();
                        String inputNum = outDatas.get(storeOutAdapter.getCurrentSelect()).getInputNum();
                        if (string2int(inputNum) > 0) {
                            if (string2int(goodsNum) >= string2int(orderNum)) {
                                localSelect = false;
                                iv_local_check.setImageResource(R.drawable.checkbox_normal_yellow);
                                tv_goodsNum_new.setText("0");
                                outDatas.get(storeOutAdapter.getCurrentSelect()).setInputNum(string2int(orderNum) + "");
                                canEditLocal = false;
                                storeOutAdapter.notifyItemChanged(storeOutAdapter.getCurrentSelect());
                                moveoutComeWarehouseId = outDatas.get(storeOutAdapter.getCurrentSelect()).getId();
                            } else {
                                ToastUtil.showShortToast("所选外地仓库存不足");
                            }
                        }
                    }
                    // Re-setting the total fires the watcher so the delivery hint follows the new
                    // checkbox state.
                    tv_order_num.setText(tv_order_num.getText().toString());
                    break;
                // In single-field mode the quantity never goes below 1.
                case R.id.iv_subtract_amount:
                    if (string2int(et_buy_amount.getText().toString()) <= 1)
                        return;
                    et_buy_amount.setText((string2int(et_buy_amount.getText().toString()) - 1) + "");
                    break;
                // Same stock rule as the result buttons, tested against the value after adding
                // one.
                case R.id.iv_add_amount:
                    if (OverNumSp.getOverNum(AddBatchGoodsWindow3.this).equals("0") && !"1".equals(concurrentSign)) {
                        if ((!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) || enableReach) {
                            if (string2int(et_buy_amount.getText().toString()) + 1 > (localNum + outNum)) {
                                ZCUtils.showMsg2(AddBatchGoodsWindow3.this, "库存不足");
                                return;
                            }
                        } else {
                            if (string2int(et_buy_amount.getText().toString()) + 1 > Mutils.string2int(goodsEntity.getGoodsNum())) {
                                ZCUtils.showMsg2(AddBatchGoodsWindow3.this, "库存不足");
                                return;
                            }
                        }
                    }
                    et_buy_amount.setText((string2int(et_buy_amount.getText().toString()) + 1) + "");
                    break;
            }
        }
    };
    /**
     * Index of the out row chosen for quantity spilling beyond local stock, or -1 when none.
     * editNum and the local plus handlers share it, and editNum resets it each time it opens.
     */
    int defaultSelect = -1;

    /**
     * 延迟500毫秒后点击
     */
    private void performClick(final TextView tv_addAmount) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                tv_addAmount.performClick();
            }
        }, 500);
    }

    /**
     * Shows a 300 dp quantity dialog. Position -1 edits the local part and checks it against local
     * stock, spilling any excess to an out warehouse. Any other position edits that out row and
     * may offer switching back to local.
     */
    public void editNum(final int position) {
        defaultSelect = -1;
        View view = LayoutInflater.from(this).inflate(R.layout.view_alert_editnum2, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setView(view);
        show = builder.show();
        Window window = show.getWindow();
        // The content is set again on the shown window, and all views below are looked up through
        // the window, not through the inflated view.
        window.setContentView(R.layout.view_alert_editnum2);
        window.setBackgroundDrawable(null);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = Mutils.dip2px(this, 300);
        window.setAttributes(params);
        window.getDecorView().setPadding(0, 0, 0, 0);
        etAlertNum = (EditText) window.findViewById(R.id.alert_etgoodsNum);
        mButtonCancle = (Button) window.findViewById(R.id.alert_btnCancle);
        mButtonAffirm = (Button) window.findViewById(R.id.alert_btnAffirm);
        Mutils.setThemeBg(mButtonAffirm);
        // 增加
        ibAdd = (ImageButton) window.findViewById(R.id.ib_addAmount);
        // 减少
        ibSub = (ImageButton) window.findViewById(R.id.ib_subtractAmount);
        tv_tip = (TextView) window.findViewById(R.id.tv_tip);
        // Both branches only step the typed value; limits are checked on confirm, except that
        // minus stops at 0.
        if (position == -1) {
            etAlertNum.setText(tv_goodsNum_new.getText().toString());
            ibSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        } else {
            etAlertNum.setText(outDatas.get(position).getInputNum());
            ibSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        }

        mButtonAffirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Example: localNum 4, typed 10, out stocks 3 and 8. The excess is 6; row 0 has 3
                // < 6, row 1 has 8 >= 6, so row 1 is chosen. temp is the largest stock seen up to
                // that point, here 8.
                if (position == -1) {
                    final int chaNum;
                    int goodsNum2 = string2int(etAlertNum.getText().toString());
                    if (goodsNum2 > localNum) {
                        if (outDatas.size() > 0) {
                            chaNum = goodsNum2 - localNum;
                            int temp = 0;
                            for (int j = 0; j < outDatas.size(); j++) {
                                String goodsNum = outDatas.get(j).getGoodsNum();
                                if (string2int(goodsNum) > temp) {
                                    temp = string2int(goodsNum);
                                }
                                if (chaNum <= string2int(goodsNum)) {
                                    defaultSelect = j;
                                    break;
                                }
                            }
                            // When concurrentSign or getOverNum is "1", stock may be exceeded, so
                            // with no row covering the excess the first row is used.
                            if ("1".equals(concurrentSign) || "1".equals(OverNumSp.getOverNum(AddBatchGoodsWindow3.this))) {
                                show.dismiss();
                                if (defaultSelect == -1) {
                                    defaultSelect = 0;
                                }
                            } else {
                                // Otherwise a missing row keeps the dialog open with a tip. For
                                // one specific stored diy_id the tip shows the maximum orderable
                                // amount and its local/out split; otherwise it shows a generic
                                // stock message.
                                if (defaultSelect == -1) {
                                    tv_tip.setVisibility(View.VISIBLE);
                                    String diyId = SpUtils.getInstance(AddBatchGoodsWindow3.this).getString("diy_id", "");
                                    if (!TextUtils.isEmpty(diyId) && diyId.equals("266807773")) {
                                        tv_tip.setText("本次最高可下单数量为" + (localNum + temp) + ",其中本地仓" + localNum + ",外地仓" + temp);
                                    } else {
                                        tv_tip.setText("库存不足，请修改数量");
                                    }
                                    return;
                                } else {
                                    show.dismiss();
                                }
                            }

                            // Asks for confirmation before shipping from out. On OK the local part
                            // becomes localNum, the chosen row gets the excess, the total becomes
                            // the typed value, and local editing is locked.
                            showAlertDialog();
                            alertDialog.setCancelable(false);
                            mTextViewMsg.setText("本地仓库存不足，是否继续从外地仓下单？如继续从外地仓下单，需调拨至本地，可能无法及时送达。");
                            mButtonNO.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ll_new_store_out.setVisibility(View.VISIBLE);
                                    outDatas.get(defaultSelect).setInputNum(chaNum + "");
                                    storeOutAdapter.setCurrentSelect(defaultSelect);
                                    moveoutComeWarehouseId = outDatas.get(defaultSelect).getId();
                                    tv_goodsNum_new.setText(localNum + "");
                                    tv_order_num.setText(goodsNum2 + "");
                                    storeOutAdapter.notifyDataSetChanged();
                                    alertDialog.dismiss();
                                    canEditLocal = false;
                                }
                            });
                            KeyboardUtils.hideSoftInput(AddBatchGoodsWindow3.this.getWindow());
                            return;
                        } else {
                            // Without any out warehouses, amounts above local stock are refused
                            // and the dialog stays open.
                            tv_tip.setVisibility(View.VISIBLE);
                            String diyId = SpUtils.getInstance(AddBatchGoodsWindow3.this).getString("diy_id", "");
                            if (!TextUtils.isEmpty(diyId) && diyId.equals("266807773")) {
                                tv_tip.setText("本次最高可下单数量为" + localNum);
                            } else {
                                tv_tip.setText("库存不足，请修改数量");
                            }
                            return;
                        }
                    }
                    // Within local stock the typed amount becomes both the local part and the
                    // total.
                    tv_goodsNum_new.setText(goodsNum2 + "");
                    tv_order_num.setText(tv_goodsNum_new.getText().toString());
                    show.dismiss();
                    KeyboardUtils.hideSoftInput(AddBatchGoodsWindow3.this);
                } else {
                    int goodsNum2 = string2int(etAlertNum.getText().toString());
                    int goodsNum1 = string2int(outDatas.get(position).getGoodsNum());
                    // As with the row's minus and plus buttons, when the local box is unticked and
                    // local stock could cover the typed amount, the user is offered local shipping
                    // first.
                    if (!localSelect && ll_new_store_local.getVisibility() == View.VISIBLE && goodsNum2 <= localNum) {
                        showAlertDialog();
                        mTextViewMsg.setText("本地仓可满足购买数量" + goodsNum2 + "，是否选择本地仓？");
                        mButtonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                show.dismiss();
                                localSelect = true;
                                canEditLocal = true;
                                iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                    Mutils.changeImageSvgColor(AddBatchGoodsWindow3.this, iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                                }
                                tv_goodsNum_new.setText(goodsNum2 + "");
                                storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
                                storeOutAdapter.setCurrentSelect(-1);
                                storeOutAdapter.notifyDataSetChanged();
                                moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                                tv_order_num.setText(goodsNum2 + "");
                            }
                        });
                        return;
                    }
                    // The typed value is taken if it fits the row's stock or stock limits are off.
                    // The total becomes local part plus this row. Example: local 2, typed 5, stock
                    // 6: total 7.
                    if (goodsNum2 <= goodsNum1 || "1".equals(concurrentSign) || "1".equals(OverNumSp.getOverNum(AddBatchGoodsWindow3.this))) {
                        outDatas.get(position).setInputNum(goodsNum2 + "");
                        tv_order_num.setText((string2int(tv_goodsNum_new.getText().toString()) + goodsNum2) + "");
                        // A zero amount hands the order back to the local warehouse when its panel
                        // is visible.
                        if (goodsNum2 == 0 && ll_new_store_local.getVisibility() == View.VISIBLE) {
                            canEditLocal = true;
                            moveoutComeWarehouseId = localDatas.get(localSelectPosition).getId();
                        } else {
                            canEditLocal = false;
                            moveoutComeWarehouseId = outDatas.get(position).getId();
                        }
                        storeOutAdapter.notifyItemChanged(position);
                        show.dismiss();
                    } else {
                        ToastUtil.showShortToast("库存不足");
                    }
                }
            }
        });
        mButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
                KeyboardUtils.hideSoftInput(AddBatchGoodsWindow3.this);
            }
        });
    }

    /**
     * Requests the estimated price for the current quantity and batch. On success it updates the
     * price label and every pricing and gift field that the result intent carries.
     */
    private void getPromotionalPrice() {
        String num;
        // The quantity comes from the total in editable split mode and from the single field
        // otherwise, matching where the watcher is attached.
        if ((!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) && !"1".equals(OverNumSp.getOverLocalNum(AddBatchGoodsWindow3.this))) {
            num = tv_order_num.getText().toString();
        } else {
            num = et_buy_amount.getText().toString();
        }
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("goodsId", goodsEntity.getGoodsId());
        map.put("favourableOne", StringUtils.null2Length0(favourableOne));
        map.put("discount", StringUtils.null2Length0(discount));
        map.put("comId", StringUtils.null2Length0(goodsEntity.getComId()));
        map.put("num", StringUtils.null2Length0(num));
        map.put("clientSalesPolicyGoodsNewId", StringUtils.null2Length0(promotionId));
        map.put("searchCompagePolicySign", "1");
        // The same batch sort is sent under two keys; the plural one uses "-1" when no batch is
        // chosen.
        map.put("goodsBatchSorts", TextUtils.isEmpty(goodsBatchSort) ? "-1" : goodsBatchSort);
        map.put("goodsBatchSort", StringUtils.null2Length0(goodsBatchSort));
        map.put("useNumAndGoodsBatchSort", "1");
        String url = base_url + "/MobilePhoneOrderAction.do?method=getEstimatedPrice";
        netUtil.httpUtilsPostRequest(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing())
                    return;
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing())
                    return;
                try {
                    myProgressDialog.dismiss();
                    PromotionPriceBean maxNumEntity = ParseUtils.parseJson(response, PromotionPriceBean.class);
                    // Any other state only shows the server message, so the last good price stays
                    // displayed.
                    if (maxNumEntity.getState() == 1) {
                        mPrice = maxNumEntity.getPrice();
                        mTvGoodsPrice.setText("未设置".equals(mPrice) ? mPrice : "\u00A5" + mPrice);
                        promotionId = maxNumEntity.getClientSalesPolicyGoodsNewId();
                        discount = maxNumEntity.getDiscount();
                        favourableOne = maxNumEntity.getFavourableOne();
                        priceType = maxNumEntity.getPriceType();
                        priceTypeInfo = maxNumEntity.getPriceTypeInfo();
                        // A missing limit flag becomes "0", so add-to-cart checks never see null.
                        limitTimeAndNumFlag = TextUtils.isEmpty(maxNumEntity.getLimitTimeAndNumFlag()) ? "0" : maxNumEntity.getLimitTimeAndNumFlag();
                        mOldPrice = maxNumEntity.getOldPrice();
                        giftName = maxNumEntity.getGiftName();
                        giftNewImgSrc = maxNumEntity.getGiftNewImgSrc();
                        giftNum = maxNumEntity.getGiftNum();
                        giftId = maxNumEntity.getGiftId();
                        giftUnit = maxNumEntity.getGiftUnit();
                        clientSalesPolicyNewDetailId = maxNumEntity.getClientSalesPolicyNewDetailId();
                        estimatedPrice = maxNumEntity.getEstimatedPrice();
                        // Here the old price is shown without the yuan sign and only when it
                        // differs from the new price.
                        if (!TextUtils.isEmpty(mOldPrice) && !(Mutils.string2double(mPrice) == Mutils.string2double(mOldPrice))) {
                            mTvGoodsOldPrice.setVisibility(View.VISIBLE);
                            mTvGoodsOldPrice.setText(mOldPrice);
                        } else {
                            mTvGoodsOldPrice.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showShortToast(maxNumEntity.getMessage());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Removes thousands commas before parsing. Example: "1,200" gives 1200. Empty, null or
     * non-numeric text gives 0, so quantity maths never throws.
     */
    public int string2int(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                return 0;
            }
            return Integer.valueOf(text.replaceAll(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same parsing, but negative results are clamped. Example: "-3" gives 0 and "2,000" gives
     * 2000. Used when summing warehouse stock.
     */
    public int string2int2(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                return 0;
            }
            if (Integer.valueOf(text.replaceAll(",", "")) < 0) {
                return 0;
            }
            return Integer.valueOf(text.replaceAll(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Leaves the default back behaviour unchanged, which closes the screen without setting a
     * result.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
