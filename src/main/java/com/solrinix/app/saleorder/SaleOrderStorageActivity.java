/*
 * Shows the stock rows (warehouse, storage location, batch) for one goods item of an order, lets
 * the user set quantity, price and discount per row, and posts the chosen rows to the server.
 * isChuku picks between two modes that use different server actions. onCreate starts a two-step
 * load. First the order's existing detail rows for the goods are fetched into selectDatas; that
 * reply then calls getDataList, which loads the stock list into retailStoreList. Both requests
 * share one listener, which uses the condition field to route each reply. Each quantity change
 * fetches a policy price. Saving posts JSON and can be repeated with confirmation flags the server
 * asks for.
 */
package com.solrinix.app.saleorder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.bean.MyBaseBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Contents;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class SaleOrderStorageActivity extends BaseActivity {
    TextView tv_goodsName;
    TextView tv_comWarehouse;
    ImageView iv_clear_comWarehouse;
    TextView tv_comStorage;
    ImageView iv_clear_comStorage;
    Button btn_search;
    RecyclerView mRecyclerView;
    TextView tv_totalCount;
    TextView tv_totalMoney;
    TextView tv_totalCoupon;
    TextView tv_totalResult;
    Button btnSave;
    /**
     * Null until a storage location is picked and empty after it is cleared; getDataList sends it
     * as the storage filter.
     */
    private String comStorageId;
    private String parentId;
    private String goodsId;
    private String comWarehouseId;
    private String radiateAreaId;
    private String clientId;
    private String baseId;
    private String comId;
    private ListView mListView;
    /**
     * Values stored in condition before a request so the shared listener knows which branch should
     * handle the reply.
     */
    private final int GET_DATA = 1;
    private final int GET_All_GOODS_DETAIL = 2;
    private Context mContext;
    private int dialogType;
    private AlertDialog numDialog;
    /**
     * Adapter position of the row whose child view was clicked last. editNum, the popup list and
     * getGoodsPolicyPrice all act on this row.
     */
    private int currentPosition;
    /**
     * Confirmation flags sent with every save. A save reply with state 2, 3 or 4 sets the matching
     * flag to "1", and pressing Save clears all three.
     */
    private String isContinue;
    private String isContinue3;
    private String isContinue4;
    /**
     * retailStoreList backs the adapter. selectDatas keeps rows that have a quantity or a
     * detailId, so they survive a new search and feed setTotal and saveDetail.
     */
    private List<SaleOuderStorageBean.DetailBean> retailStoreList = new ArrayList<>();
    private List<SaleOuderStorageBean.DetailBean> selectDatas = new ArrayList<>();
    private PopupWindow popwindow;
    /**
     * True only for one fixed customer id, a minimum version and one fixed server host; it is
     * passed on to the adapter.
     */
    private boolean isFenddu;
    private boolean isChuku;
    private SaleOrderStorageAdapter listAdapter;


    /**
     * ButterKnife.bind must run before initData, which writes to the bound views. initListview
     * builds the popup list before any row click can show it. The last call starts the
     * detail-then-stock load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saleorder_storage);
        mContext = this;
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        initData();
        initListview();
        getOrderDetailAllByGoods();
    }

    /**
     * Reads the order context from the intent, sets up the adapter over retailStoreList, and
     * installs the handler for clicks on row child views.
     */
    private void initData() {
        String diy_id = SpUtils.getInstance(this).getString("diy_id", "");
        String version = SpUtils.getInstance(this).getString("version", "");
        // Versions are compared by their numeric parts in order.
        isFenddu = diy_id.equals("2018060002") && ZCUtils.compareVersion(version, "MT3-4.0.1-2.3") >= 0 && Contents.IP.equals("erp.customer.example");
        parentId = getIntent().getStringExtra("parentId");
        goodsId = getIntent().getStringExtra("goodsId");
        comId = getIntent().getStringExtra("comId");
        comWarehouseId = getIntent().getStringExtra("comWarehouseId");
        radiateAreaId = getIntent().getStringExtra("radiateAreaId");
        clientId = getIntent().getStringExtra("clientId");
        baseId = getIntent().getStringExtra("baseId");
        String comWarehouseName = getIntent().getStringExtra("comWarehouseName");
        String goodsName = getIntent().getStringExtra("goodsName");
        // Defaults to false, which selects the order-side server actions everywhere in this class.
        isChuku = getIntent().getBooleanExtra("isChuku", false);
        tv_goodsName.setText(goodsName);
        tv_comWarehouse.setText(comWarehouseName);
        listAdapter = new SaleOrderStorageAdapter(retailStoreList);
        listAdapter.setFenddu(isFenddu);
        // The adapter is given the four total views; setTotal writes to the same views.
        listAdapter.setTotalView(tv_totalCount, tv_totalMoney, tv_totalCoupon, tv_totalResult);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        // Registers the shared listener that handles replies to both getDataList and
        // getOrderDetailAllByGoods.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before any branch runs so later dialogs and asynchronous callbacks act on
                // this row.
                currentPosition = position;
                SaleOuderStorageBean.DetailBean item = listAdapter.getData().get(position);
                if (view.getId() == R.id.iv_item_orders_subtract) {
                    // Quantity is never stepped below 0. Each change re-fetches the policy price;
                    // for example "3" becomes "2" and a price request follows.
                    if (Mutils.string2int(item.getInputNum()) > 0) {
                        item.setInputNum("" + (Mutils.string2int(item.getInputNum()) - 1));
                        getGoodsPolicyPrice();
                    }
                } else if (view.getId() == R.id.tv_item_orders_amount) {
                    // Skips opening a second quantity dialog while one is showing, for example on
                    // a double tap.
                    if (null != numDialog && numDialog.isShowing()) {
                        return;
                    }
                    editNum();
                } else if (view.getId() == R.id.iv_item_orders_add) {
                    item.setInputNum("" + (Mutils.string2int(item.getInputNum()) + 1));
                    getGoodsPolicyPrice();
                } else if (view.getId() == R.id.iv_selectPrice) {
                    if (popwindow != null && popwindow.isShowing()) {
                        return;
                    }
                    // Each price option is shown as "name: price", and the popup's click handler
                    // later splits that text on ": " to read the price back. A row with no price
                    // list opens no popup.
                    List<SaleOuderStorageBean.DetailBean.PriceListBean> priceList = item.getPriceList();
                    if (priceList != null) {
                        conditionList.clear();
                        for (int i = 0; i < priceList.size(); i++) {
                            conditionList.add(priceList.get(i).getPriceName() + ": " + priceList.get(i).getPrice());
                        }
                        listConditionAdapter.notifyDataSetChanged();
                        View view_accessory = adapter.getViewByPosition(mRecyclerView, position, R.id.et_price);
                        adapter.getViewByPosition(mRecyclerView, position, R.id.iv_selectPrice);
                        // The popup is anchored under the row's price field and drawn at twice
                        // that field's width.
                        showpopwindow(view_accessory, view_accessory.getWidth() * 2);
                    }


                } else if (view.getId() == R.id.tv_couponStyle) {
                    if (popwindow != null && popwindow.isShowing()) {
                        return;
                    }
                    // These four coupon-style labels fill the popup. The popup handler checks
                    // whether the first entry is the first label to tell this list from a price
                    // list.
                    conditionList.clear();
                    conditionList.add("按总优惠");
                    conditionList.add("按折扣率");
                    conditionList.add("按单个优惠");
                    conditionList.add("按优惠后单价");
                    listConditionAdapter.notifyDataSetChanged();
                    showpopwindow(view, view.getWidth());
                }
            }
        });
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String url) {

            // Replies that arrive while the activity is finishing are dropped, so no dialog or
            // view is touched.
            if (isFinishing()) return;
            try {
                // condition holds the value set by whichever request was sent most recently.
                if (condition == GET_DATA) {
                    myProgressDialog.dismiss();
                    SaleOuderStorageBean bean = ParseUtils.parseJson(result, SaleOuderStorageBean.class);
                    if (bean.getState().equals("1")) {
                        List<SaleOuderStorageBean.DetailBean> detail = bean.getDetail();
                        // Rows are appended, not replaced; btn_search clears retailStoreList
                        // before it calls getDataList.
                        retailStoreList.addAll(detail);
                        if (retailStoreList.size() == 0) {
                            ZCUtils.showMsg(mContext, "没有数据");
                        }

                        //查找选中的并更新可用数量
                        for (int i = 0; i < retailStoreList.size(); i++) {
                            // Each row starts with its list price as the editable price.
                            retailStoreList.get(i).setInputPrice(retailStoreList.get(i).getPrice());
                            for (int j = 0; j < selectDatas.size(); j++) {
                                String compareWarehouseId = retailStoreList.get(i).getComWarehouseId();
                                String comStorageId = retailStoreList.get(i).getComStorageId();
                                String batch = retailStoreList.get(i).getGoodsBatchId();
                                String compareWarehouseId2 = selectDatas.get(j).getComWarehouseId();
                                String comStorageId2 = selectDatas.get(j).getComStorageId();
                                String batch2 = selectDatas.get(j).getGoodsBatchId();
                                // Rows match on warehouse, storage and batch ids. The selected row
                                // gets fresh stock, cost, price list, policy id and price from the
                                // server, then takes this row's place. Its entered quantity and
                                // discount stay on screen, and selectDatas and the adapter share
                                // one object.
                                if (Mutils.equals(compareWarehouseId, compareWarehouseId2)
                                        && Mutils.equals(comStorageId, comStorageId2) && Mutils.equals(batch, batch2)
                                ) {
                                    selectDatas.get(j).setCanUseNum(retailStoreList.get(i).getCanUseNum());
                                    selectDatas.get(j).setSellCostPrice(retailStoreList.get(i).getSellCostPrice());
                                    selectDatas.get(j).setPriceList(retailStoreList.get(i).getPriceList());
                                    selectDatas.get(j).setClientSalesPolicyGoodsNewId(retailStoreList.get(i).getClientSalesPolicyGoodsNewId());
                                    selectDatas.get(j).setPrice(retailStoreList.get(i).getPrice());
                                    retailStoreList.set(i, selectDatas.get(j));
                                }
                            }
                        }
                        // isChuku decides which of the two simple flags in the reply the adapter
                        // uses.
                        if (isChuku) {
                            listAdapter.setIsSimple(bean.getIsSimple2());
                        } else {
                            listAdapter.setIsSimple(bean.getIsSimple());
                        }
                        listAdapter.setSelectDatas(selectDatas);
                        listAdapter.notifyDataSetChanged();
                        // setTotal runs now and again 500 ms later. The adapter's refresh flag is
                        // set only on that second pass.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setTotal();
                                listAdapter.setRefresh(true);
                            }
                        }, 500);


                        setTotal();
                    } else {
                        ZCUtils.showMsg(mContext, bean.getMessage());
                    }
                } else if (condition == GET_All_GOODS_DETAIL) {
                    SaleOuderStorageBean bean = ParseUtils.parseJson(result, SaleOuderStorageBean.class);
                    if (bean.getState().equals("1")) {
                        List<SaleOuderStorageBean.DetailBean> detail = bean.getDetail();
                        selectDatas.clear();
                        // Each saved row's num, price and favourableCount become its input values.
                        // The favourableCount label picks which stored amount becomes inputCoupon
                        // and which title is shown; for example, the discount-rate label copies
                        // discount. An unknown label leaves the coupon input and title unset.
                        for (int i = 0; i < detail.size(); i++) {
                            SaleOuderStorageBean.DetailBean bean1 = detail.get(i);
                            bean1.setInputNum(bean1.getNum());
                            bean1.setInputPrice(bean1.getPrice());
                            bean1.setCouponStyle(bean1.getFavourableCount());
                            if ("按总优惠".equals(bean1.getFavourableCount())) {
                                bean1.setInputCoupon(bean1.getFavourable());
                                bean1.setCouponTitle("总  优  惠: ");
                            } else if ("按折扣率".equals(bean1.getFavourableCount())) {
                                bean1.setInputCoupon(bean1.getDiscount());
                                bean1.setCouponTitle("折  扣  率: ");
                            } else if ("按单个优惠".equals(bean1.getFavourableCount())) {
                                bean1.setInputCoupon(bean1.getFavourableOne());
                                bean1.setCouponTitle("单个优惠: ");
                            } else if ("按优惠后单价".equals(bean1.getFavourableCount())) {
                                bean1.setInputCoupon(bean1.getFavourablePrice());
                                bean1.setCouponTitle("优惠后单价: ");
                            }
                            selectDatas.add(bean1);
                        }
                        // The progress dialog stays open, and the GET_DATA branch dismisses it
                        // when the stock list arrives.
                        getDataList();
                    } else {
                        myProgressDialog.dismiss();
                        ZCUtils.showMsg(mContext, bean.getMessage());
                    }
                }
            } catch (Exception e) {
                // Any exception while handling a reply, including a parse failure, is reported as
                // a login timeout. The dialog is built only when no alert dialog exists yet, and
                // its OK button closes all activities.
                if (alertDialog == null) {
                    //登录超时，在dialog中显示重新登录-----------------------------------------
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String result, String url) {
            // A reply for a finishing activity is ignored. The failure text is checked for timeout
            // or refusal substrings to pick a message; any other text is shown as it is.
            if (isFinishing()) return;
            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            if (result.contains("timed out") || result.contains("TimeoutException"))
                ZCUtils.showMsg(mContext, "连接超时，请稍候重试！");
            else if (result.contains("refused"))
                ZCUtils.showMsg(mContext, "检查服务器是否开启");
            else
                ZCUtils.showMsg(mContext, result);
        }
    };


    /**
     * Sets condition before sending so the shared listener sends the reply to the GET_DATA branch.
     * The warehouse and storage filters are whatever is current and may be empty after a clear.
     */
    public void getDataList() {
        condition = GET_DATA;
        myProgressDialog.show();

        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("comWarehouseIds", comWarehouseId);
        params.addBodyParameter("comStorageIds", comStorageId);
        params.addBodyParameter("goodsId", goodsId);
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("radiateAreaId", radiateAreaId);
        params.addBodyParameter("id", parentId);
        params.addBodyParameter("baseIds", baseId);
        // menuSource is one of two fixed labels chosen by isChuku; getGoodsPolicyPrice sends the
        // same pair.
        params.addBodyParameter("menuSource", isChuku ? "销售出库" : "销售订单");
        netUtil.getNetPostRequest(base_url + "/MobilePhoneAction.do?method=getGoodsList", params);

    }

    /**
     * Starts the two-step load. isChuku picks which server action returns the existing detail
     * rows, and the reply triggers getDataList.
     */
    public void getOrderDetailAllByGoods() {
        condition = GET_All_GOODS_DETAIL;
        myProgressDialog.show();

        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("parentId", parentId);
        params.addBodyParameter("goodsId", goodsId);

        if (isChuku) {
            netUtil.getNetPostRequest(base_url + "/PhoneOutStoreAction.do?method=getOrderDetailAllByGoods", params);
        } else {
            netUtil.getNetPostRequest(base_url + "/PhoneOutStoreOrderAction.do?method=getOrderDetailAllByGoods", params);
        }

    }

    /**
     * Handles the alert dialog buttons. OK while a message is shown runs saveDetail again, which
     * now carries the confirmation flag that the last save reply set. OK with no message closes
     * all activities, and NO just closes the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                if (!TextUtils.isEmpty(mTextViewMsg.getText().toString())) {
                    saveDetail();
                } else {
                    activityManager.finishAllActivity();
                }
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comWarehouse:
                // Request code 1 is matched in onActivityResult to set the warehouse filter.
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "仓库");
                intent.putExtra("baseId", baseId);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_clear_comWarehouse:
                // Clearing changes only the filter; the list reloads on the next search.
                comWarehouseId = "";
                tv_comWarehouse.setText("");
                iv_clear_comWarehouse.setVisibility(View.GONE);
                break;
            case R.id.tv_comStorage:
                Intent intent1 = new Intent(this, ClientInfoQueryActivity.class);
                intent1.putExtra("QUERYACTIVITY", true);
                intent1.putExtra("QUERYTITLE", "货位");
                // The storage picker is passed the current warehouse, which may be empty after a
                // clear.
                intent1.putExtra("comWarehouseId", comWarehouseId);
                startActivityForResult(intent1, 2);
                break;
            case R.id.iv_clear_comStorage:
                comStorageId = "";
                tv_comStorage.setText("");
                iv_clear_comStorage.setVisibility(View.GONE);
                break;
            case R.id.btn_search:
                // Rows with a quantity above 0 or an existing detailId are moved into selectDatas
                // before the list is cleared, so their input survives the reload. Rows already in
                // selectDatas are not added again.
                List<SaleOuderStorageBean.DetailBean> data = listAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if ((Mutils.string2int(data.get(i).getInputNum()) > 0 || !TextUtils.isEmpty(data.get(i).getDetailId()))
                            && !selectDatas.contains(data.get(i))
                    ) {
                        selectDatas.add(data.get(i));
                    }
                }
                retailStoreList.clear();
                getDataList();
                break;
            case R.id.btnSave:
                // A new save starts with no confirmations; only replies with state 2 to 4 set
                // these flags.
                isContinue = "";
                isContinue3 = "";
                isContinue4 = "";
                saveDetail();
                break;
            case R.id.ib_baseactivity_back:
                finish();
                break;
        }
    }

    /**
     * Merges rows with input into selectDatas, as the search button does. It then builds one save
     * detail for each selected row that has a quantity or a detailId and posts them as JSON.
     */
    private void saveDetail() {
        List<SaleOuderStorageBean.DetailBean> data = listAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if ((Mutils.string2int(data.get(i).getInputNum()) > 0 || !TextUtils.isEmpty(data.get(i).getDetailId()))
                    && !selectDatas.contains(data.get(i))
            ) {
                selectDatas.add(data.get(i));
            }
        }

        myProgressDialog.show();
        // Save stays disabled until a reply or an error turns it back on, which blocks a second
        // save while one is in progress.
        btnSave.setEnabled(false);
        SaleOuderStorageSaveBean bean = new SaleOuderStorageSaveBean();
        bean.setParentId(parentId);
        bean.setGoodsId(goodsId);
        bean.setComId(comId);
        bean.setIsContinue(isContinue);
        bean.setIsContinue3(isContinue3);
        bean.setIsContinue4(isContinue4);
        bean.setOutstoremodeId("1");
        List<SaleOuderStorageSaveBean.DetailBean> list = new ArrayList<>();
        String isSimple = listAdapter.getIsSimple();
        for (int i = 0; i < selectDatas.size(); i++) {
            // A row with quantity 0 but a detailId is still sent, with num 0.
            if (Mutils.string2int(selectDatas.get(i).getInputNum()) > 0 || !TextUtils.isEmpty(selectDatas.get(i).getDetailId())) {
                SaleOuderStorageSaveBean.DetailBean bean1 = new SaleOuderStorageSaveBean.DetailBean();
                bean1.setComWarehouseId(selectDatas.get(i).getComWarehouseId());
                bean1.setComStorageId(selectDatas.get(i).getComStorageId());
                bean1.setGoodsBatchId(selectDatas.get(i).getGoodsBatchId());
                bean1.setNum(selectDatas.get(i).getInputNum());
                bean1.setPrice(selectDatas.get(i).getInputPrice());
                bean1.setMoney(selectDatas.get(i).getMoney());
                bean1.setDetailId(selectDatas.get(i).getDetailId());
                bean1.setClientSalesPolicyGoodsNewId(selectDatas.get(i).getClientSalesPolicyGoodsNewId());
                // In simple mode the total is just the money and no discount fields are filled.
                // Otherwise the coupon-style label decides which discount field carries
                // inputCoupon.
                if ("1".equals(isSimple)) {
                    bean1.setTotal(selectDatas.get(i).getMoney());
                } else {
                    // An empty inputCoupon sends an empty style and favourable, whatever style was
                    // chosen.
                    if (TextUtils.isEmpty(selectDatas.get(i).getInputCoupon())) {
                        bean1.setFavourableCount("");
                        bean1.setFavourable("");
                    } else {
                        bean1.setFavourableCount(selectDatas.get(i).getCouponStyle());
                        if ("按总优惠".equals(selectDatas.get(i).getCouponStyle())) {
                            bean1.setFavourable(selectDatas.get(i).getInputCoupon());
                        } else if ("按折扣率".equals(selectDatas.get(i).getCouponStyle())) {
                            bean1.setDiscount(selectDatas.get(i).getInputCoupon());
                        } else if ("按单个优惠".equals(selectDatas.get(i).getCouponStyle())) {
                            bean1.setFavourableOne(selectDatas.get(i).getInputCoupon());
                        } else if ("按优惠后单价".equals(selectDatas.get(i).getCouponStyle())) {
                            bean1.setFavourablePrice(selectDatas.get(i).getInputCoupon());
                        }
                    }
                    bean1.setTotal(selectDatas.get(i).getTotal());
                }
                list.add(bean1);
            }
        }
        bean.setDetail(list);
        // With no details to send, the progress dialog and the Save button are restored at once
        // and no request is made.
        if (list.size() == 0) {
            ZCUtils.showMsg(mContext, "没有要保存的数据");
            myProgressDialog.dismiss();
            btnSave.setEnabled(true);
            return;
        }
        String url = "";
        if (isChuku) {
            url = base_url + "/PhoneOutStoreAction.do?method=saveOrderDetail";
        } else {
            url = base_url + "/PhoneOutStoreOrderAction.do?method=saveOrderDetail";
        }
        // tokenId goes on the query string because the request body is the JSON bean.
        OkHttpUtils.postString()
                .url(url + "&tokenId=" + tokenId)
                .content(new Gson().toJson(bean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (isFinishing()) return;
                        myProgressDialog.dismiss();
                        ZCUtils.showMsg(mContext, e.getMessage() + "-----" + i + "----连接服务器失败");
                        btnSave.setEnabled(true);
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isFinishing()) return;
                        myProgressDialog.dismiss();
                        btnSave.setEnabled(true);
                        try {
                            MyBaseBean bean2 = new Gson().fromJson(s, MyBaseBean.class);
                            // State 1 reports success and returns result code 2 to the caller.
                            // States 2 to 4 show the server's message in the alert dialog and set
                            // the matching flag, so OK in onClick sends the save again with that
                            // flag.
                            if ("1".equals(bean2.getState())) {
                                ZCUtils.showMsg(mContext, "保存成功");
                                setResult(2);
                                finish();
                            } else if ("2".equals(bean2.getState())) {
                                showAlertDialog();
                                mTextViewMsg.setText(bean2.getMessage());
                                isContinue = "1";
                            } else if ("3".equals(bean2.getState())) {
                                showAlertDialog();
                                mTextViewMsg.setText(bean2.getMessage());
                                isContinue3 = "1";
                            } else if ("4".equals(bean2.getState())) {
                                showAlertDialog();
                                mTextViewMsg.setText(bean2.getMessage());
                                isContinue4 = "1";
                            } else {
                                ZCUtils.showMsg(mContext, bean2.getMessage() + "");
                                btnSave.setEnabled(true);
                            }
                        } catch (Exception e) {
                            // A reply that fails to parse is only reported; Save was already
                            // turned back on above.
                            ZCUtils.showMsg(mContext, "错误" + e.getMessage());
                        }
                    }
                });

    }


    /**
     * Opens a modal dialog for the current row, filled with its quantity. Affirm stores the text
     * as the row's quantity and fetches the policy price again.
     */
    public void editNum() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alert_editnum, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        final EditText et = (EditText) view.findViewById(R.id.alert_etgoodsNum);
        Button btnCancel = (Button) view.findViewById(R.id.alert_btnCancle);
        Button btnAffirm = (Button) view.findViewById(R.id.alert_btnAffirm);

        btnCancel.setBackgroundColor(getResources().getColor(R.color.gary_dialog));
        btnAffirm.setBackgroundColor(getResources().getColor(R.color.thin_blue));

        ImageButton addAmount = (ImageButton) view.findViewById(R.id.ib_addAmount);
        ImageButton subtractAmount = (ImageButton) view.findViewById(R.id.ib_subtractAmount);


        subtractAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button stops at 0; the plus button has no upper limit.
                if (Mutils.string2int(et.getText().toString()) > 0) {
                    et.setText((Mutils.string2int(et.getText().toString()) - 1) + "");
                }
            }
        });

        addAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et.setText((Mutils.string2int(et.getText().toString()) + 1) + "");
            }
        });

        // The stored quantity is shown as parsed by string2int.
        et.setText(Mutils.string2int(listAdapter.getItem(currentPosition).getInputNum()) + "");

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Not cancelable, so the dialog closes only through its two buttons.
        builder.setCancelable(false);
        builder.setView(view);

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (numDialog.isShowing()) {
                    numDialog.dismiss();
                }
            }
        });

        btnAffirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String num = et.getText().toString();
                // Negative values typed by hand are rejected. The raw text, not the parsed number,
                // is what gets stored.
                if (Mutils.string2int(num) < 0) {
                    ZCUtils.showMsg(mContext, "商品数量不能小于0");
                    return;
                }
                listAdapter.getItem(currentPosition).setInputNum(et.getText().toString());
                getGoodsPolicyPrice();
                numDialog.dismiss();
            }
        });

        // numDialog is kept so the child-click handler can skip opening another dialog while this
        // one shows.
        numDialog = builder.show();
    }

    /**
     * Sums over selectDatas, not over the visible list. A row with both a coupon style and a
     * coupon input adds money minus total to the discount and its total to the result. Any other
     * row adds 0 discount and counts its money as the total. For example, money 100 and total 90
     * add 10 to the discount and 90 to the result.
     */
    private void setTotal() {
        int count = 0;
        double disCount = 0;
        double money = 0;
        double total = 0;

        for (int i = 0; i < selectDatas.size(); i++) {
            count = count + Mutils.string2int(selectDatas.get(i).getInputNum());
            money = Arith.add(selectDatas.get(i).getMoney(), money + "");
            if (!TextUtils.isEmpty(selectDatas.get(i).getCouponStyle()) && !TextUtils.isEmpty(selectDatas.get(i).getInputCoupon())) {
                disCount = Arith.add(
                        Arith.sub(selectDatas.get(i).getMoney(), selectDatas.get(i).getTotal()) + "", disCount + "");
                total = Arith.add(selectDatas.get(i).getTotal(), total + "");
            } else {
                disCount = Arith.add('0' + "", disCount + "");
                total = Arith.add(selectDatas.get(i).getMoney(), total + "");
            }
        }
        // Count, money, discount and result sums are shown through removeZero.
        tv_totalCount.setText(Mutils.removeZero("" + count));
        tv_totalMoney.setText(Mutils.removeZero("" + money));
        tv_totalCoupon.setText(Mutils.removeZero("" + disCount));
        tv_totalResult.setText(Mutils.removeZero("" + total));
    }

    /**
     * The picker returns Id and Name extras with result code 2. Request 1 sets the warehouse and
     * request 2 the storage location, and each shows its clear button. Other results leave the
     * filters unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            String id = data.getStringExtra("Id");
            String Name = data.getStringExtra("Name");
            comWarehouseId = id;
            tv_comWarehouse.setText(Name);
            iv_clear_comWarehouse.setVisibility(View.VISIBLE);
        } else if (requestCode == 2 && resultCode == 2) {
            String id = data.getStringExtra("Id");
            String Name = data.getStringExtra("Name");
            comStorageId = id;
            tv_comStorage.setText(Name);
            iv_clear_comStorage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * conditionList backs the popup list and is refilled before each showing, with either price
     * options or coupon styles.
     */
    private ArrayAdapter<String> listConditionAdapter;
    private List<String> conditionList = new ArrayList<>();

    /**
     * Builds the popup's ListView and its adapter over conditionList. showpopwindow calls this
     * again before every show, so each popup gets a new list view.
     */
    private void initListview() {
        mListView = (ListView) View.inflate(this, R.layout.pop_white_bg, null);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Fast repeat clicks are ignored.
                if (ZCUtils.isFastClick()) return;
                String item = conditionList.get(position);
                SaleOuderStorageBean.DetailBean detailBean = listAdapter.getItem(currentPosition);
                // If the first entry is the first coupon-style label, the coupon-style list is
                // showing; otherwise the entries are price options.
                if ("按总优惠".equals(conditionList.get(0))) {
                    String oldType = detailBean.getCouponStyle();
                    // Picking the style already set changes nothing. A new style gets its title,
                    // and its coupon input is left empty.
                    if (!conditionList.get(position).equals(oldType)) {
                        detailBean.setCouponStyle(conditionList.get(position));
                        if ("按总优惠".equals(conditionList.get(position))) {
                            detailBean.setCouponTitle("总  优  惠: ");
                        } else if ("按折扣率".equals(conditionList.get(position))) {
                            detailBean.setCouponTitle("折  扣  率: ");
                        } else if ("按单个优惠".equals(conditionList.get(position))) {
                            detailBean.setCouponTitle("单个优惠: ");
                        } else if ("按优惠后单价".equals(conditionList.get(position))) {
                            detailBean.setCouponTitle("优惠后单价: ");
                            detailBean.setInputCoupon(detailBean.getInputPrice());
                        }
                        detailBean.setInputCoupon("");
                    }
                } else {
                    // Takes the text after ": " as the new input price; for example, "name: 12.5"
                    // gives "12.5".
                    detailBean.setInputPrice(item.split(": ")[1]);
                }
                popwindow.dismiss();
                // The popup closes and only the current row is redrawn.
                listAdapter.notifyItemChanged(currentPosition);
            }
        });
        listConditionAdapter = new ArrayAdapter<>(this, R.layout.item_tire_textview, conditionList);
        mListView.setAdapter(listConditionAdapter);
    }

    /**
     * Hides the soft keyboard first, then shows the list below the anchor at the given width, 1 px
     * to the right. Outside touch plus a background drawable let a tap outside close it.
     */
    private void showpopwindow(View view, int width) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        initListview();
        popwindow = new PopupWindow(mListView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popwindow.setOutsideTouchable(true);
        popwindow.setBackgroundDrawable(new BitmapDrawable());
        // 使其聚集
        popwindow.setFocusable(true);
        // 设置位置
        popwindow.showAsDropDown(view, 1, 0);
    }

    /**
     * Multiplies quantity by price with Arith.mul and formats the product through removeZero.
     */
    private String getMoney(String inputNum, String inputPrice) {
        return Mutils.removeZero("" + Arith.mul(inputNum,
                inputPrice));
    }

    /**
     * Asks the server for the policy price of the current row at its quantity and applies it to
     * that row. A quantity of 0 resets the discount and price locally and sends no request.
     */
    private void getGoodsPolicyPrice() {
        SaleOuderStorageBean.DetailBean item = listAdapter.getItem(currentPosition);
        if (Mutils.string2int(item.getInputNum()) == 0) {
            item.setCouponTitle("");
            item.setCouponStyle("");
            item.setInputCoupon("");
            item.setInputPrice(item.getPrice());
            listAdapter.notifyItemChanged(currentPosition);
            return;
        }
        myProgressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);
        params.put("id", StringUtils.null2Length0(parentId));
        params.put("goodsId", StringUtils.null2Length0(goodsId));
        // Null ids are sent as empty strings.
        params.put("goodsBatchId", StringUtils.null2Length0(item.getGoodsBatchId()));
        params.put("comWarehouseId", StringUtils.null2Length0(item.getComWarehouseId()));
        params.put("num", StringUtils.null2Length0(item.getInputNum()));
        params.put("menuSource", isChuku ? "销售出库" : "销售订单");
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneAction.do?method=getGoodsPolicyPrice", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                myProgressDialog.dismiss();
                ZCUtils.showMsg(mContext, e.getMessage());
            }

            @Override
            public void onResponse(String s, int i) {
                // A reply that arrives while the activity is finishing is dropped.
                if (isFinishing()) return;
                myProgressDialog.dismiss();

                try {
                    SaleOuderPriceBean priceBean = new Gson().fromJson(s, SaleOuderPriceBean.class);
                    // The policy id is stored from every parsed reply, even when state is not "1".
                    item.setClientSalesPolicyGoodsNewId(priceBean.getClientSalesPolicyGoodsNewId());
                    if ("1".equals(priceBean.getState())) {
                        // A fixed-price model clears the discount and uses the model price as the
                        // input price. The fixed-amount and fixed-discount models restore the list
                        // price and set a per-unit or rate discount from modelPrice. Any other
                        // model only redraws the row.
                        if ("固定价格".equals(priceBean.getModelPriceType())) {
                            item.setCouponTitle("");
                            item.setCouponStyle("");
                            item.setInputCoupon("");
                            item.setInputPrice(priceBean.getModelPrice());
                            listAdapter.notifyItemChanged(currentPosition);
                        } else if ("固定优惠额".equals(priceBean.getModelPriceType())) {
                            item.setInputPrice(item.getPrice());
                            item.setCouponTitle("单个优惠: ");
                            item.setCouponStyle("按单个优惠");
                            item.setInputCoupon(priceBean.getModelPrice());
                            listAdapter.notifyItemChanged(currentPosition);
                        } else if ("指定折扣".equals(priceBean.getModelPriceType())) {
                            item.setInputPrice(item.getPrice());
                            item.setCouponTitle("折  扣  率: ");
                            item.setCouponStyle("按折扣率");
                            item.setInputCoupon(priceBean.getModelPrice());
                            listAdapter.notifyItemChanged(currentPosition);
                        } else {
                            listAdapter.notifyItemChanged(currentPosition);
                        }
                    } else {
                        // Any other state recomputes money locally as quantity times input price;
                        // for example, 3 at "2.50" gives "7.5".
                        String money = getMoney(listAdapter.getItem(currentPosition).getInputNum(),
                                listAdapter.getItem(currentPosition).getInputPrice());
                        listAdapter.getItem(currentPosition).setMoney(money);
                        listAdapter.notifyItemChanged(currentPosition);
                    }
                } catch (Exception e) {
                    // A reply that fails to parse gets the same local money calculation.
                    String money = getMoney(listAdapter.getItem(currentPosition).getInputNum(),
                            listAdapter.getItem(currentPosition).getInputPrice());
                    listAdapter.getItem(currentPosition).setMoney(money);
                    listAdapter.notifyItemChanged(currentPosition);
                }
            }
        });

    }

}
