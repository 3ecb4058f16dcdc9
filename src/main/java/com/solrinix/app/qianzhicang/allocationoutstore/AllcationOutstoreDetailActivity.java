/*
 * Shows one transfer-out order and submits the quantities being shipped from it. On creation it
 * fills the header from intent extras and requests the order detail. The response turns into a
 * list with one header row and one editable row per detail, and the user can split a detail into
 * more editable rows. Batch, storage slot and logistics network come back through onActivityResult
 * and are matched to a row by currentPosition. Car, driver and logistics company come back through
 * the three callback registries joined in onStart, and confirm() packs rows and footer fields into
 * one saveMove request.
 */
package com.solrinix.app.qianzhicang.allocationoutstore;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.aftersale.QueryCarActivity1;
import com.solrinix.app.aftersale.QueryDriverActivity;
import com.solrinix.app.aftersale.QueryWLActivity;
import com.solrinix.app.aftersale.SelectCallBack;
import com.solrinix.app.aftersale.SelectDirverBack;
import com.solrinix.app.aftersale.WLCallBack;
import com.solrinix.app.bean.YunFeiBean;
import com.solrinix.app.bean.findFreightMoneyBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 调拨出库详情
 */
public class AllcationOutstoreDetailActivity extends BaseActivity
        implements SelectCallBack.SelectNotify, WLCallBack.WlNotify, SelectDirverBack.SelectDirverNotify {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_operate)
    TextView tv_operate;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_com_name)
    TextView tv_com_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_house)
    TextView tv_house;
    @BindView(R.id.tv_num_total)
    TextView tv_num_total;
    /**
     * Set to the sum of all detail quantities once the detail loads, and also handed to the
     * adapter together with the list.
     */
    @BindView(R.id.tv_num_this_total)
    TextView tv_num_this_total;

    /**
     * Filled from the intent extras in initData; id and type are sent with both the detail request
     * and the save request.
     */
    private String houseName, id, comName, date, number;
    /**
     * Backs the adapter. Each detail adds a type-1 header row followed by one or more type-2
     * editable rows with the same detailId, and the add-row logic relies on that group staying
     * contiguous.
     */
    private List<MulAllotoutstoreItemBean> retailStoreList = new ArrayList<>();
    private MultipleAllotoutstoreAdapter listAdapter;
    /**
     * Row index of the last child click, read back in onActivityResult to decide which row gets
     * the chosen batch or storage slot.
     */
    private int currentPosition;
    /**
     * CONFIRM is the request code for the batch picker; the storage picker uses the literal 3.
     */
    private static final int GET_DATA = 1;
    private static final int CONFIRM = 2;
    private String remainNum;
    private String type;
    private String comWarehouseId;

    /**
     * Views inside the list footer, looked up in initData rather than bound by ButterKnife.
     */
    TextView mwlTv, mDriverEt, mCarTv, mTwoDriverEt, mCleanwdphTv, mEtfreightNetworkName;
    EditText mWlEt, mDaohuoEt, mEtLogisticsPhone;
    View view_1;
    View view_2;
    /**
     * Logistics network id chosen through the network query; the clear button resets it to "".
     */
    private String freightNetworkId = "";
    /**
     * Car id set by carNotify1 and reset by the clear-car button; null becomes "" when posted.
     */
    private String comCarId;

    TextView tv_my_car;
    TextView tv_wl_car;
    LinearLayout ll_my_car;
    LinearLayout ll_wl_car;
    LinearLayout mSelectCarLayout, mSelectWlLayout;
    EditText driverphone;

    /**
     * setContentView must run before ButterKnife.bind so the bound views exist. initData must run
     * before getDataList so the adapter and the response listener are in place when the reply
     * arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allcation_outstore_detail);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        initData();
        getDataList();
    }

    /**
     * Joining the three registries lets the car, logistics and driver screens, which are started
     * without a result code, push their choice back through carNotify1, wlNotify and driverCall.
     */
    @Override
    protected void onStart() {
        super.onStart();
        SelectCallBack.get().add(this);
        WLCallBack.get().add(this);
        SelectDirverBack.get().add(this);
    }

    /**
     * Leaving the registries here stops them from calling back into a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SelectCallBack.get().del(this);
        WLCallBack.get().del(this);
        SelectDirverBack.get().del(this);
    }

    /**
     * Copies the extras into fields and header labels, builds the adapter with a footer of
     * transport fields, applies the mall theme, wires click handlers and installs the response
     * listener.
     */
    private void initData() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        comName = getIntent().getStringExtra("comName");
        date = getIntent().getStringExtra("date");
        number = getIntent().getStringExtra("number");
        houseName = getIntent().getStringExtra("houseName");
        remainNum = getIntent().getStringExtra("remainNum");


        tv_com_name.setText(comName);
        tv_date.setText(date);
        tv_number.setText(number);
        tv_house.setText(houseName);
        tv_num_total.setText(remainNum);
        // The list instance is shared with the adapter, so later adds and removes on
        // retailStoreList show up after a notify call.
        listAdapter = new MultipleAllotoutstoreAdapter(retailStoreList, tv_num_this_total);
        listAdapter.setType(type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The footer holds the car, driver, logistics and tracking-number inputs, so they scroll
        // below the last goods row.
        View footView =
                getLayoutInflater().inflate(R.layout.listfooter_warehousedeliver2, null);
        mEtfreightNetworkName = footView.findViewById(R.id.wdEt);
        mCleanwdphTv = footView.findViewById(R.id.cleanwdphTv);
        mSelectCarLayout = footView.findViewById(R.id.selectCarLayout);
        mSelectWlLayout = footView.findViewById(R.id.selectWlLayout);
        ll_my_car = footView.findViewById(R.id.ll_my_car);
        ll_wl_car = footView.findViewById(R.id.ll_wl_car);
        tv_my_car = footView.findViewById(R.id.tv_my_car);
        tv_wl_car = footView.findViewById(R.id.tv_wl_car);
        view_1 = footView.findViewById(R.id.view_1);
        view_2 = footView.findViewById(R.id.view_2);
        mWlEt = footView.findViewById(R.id.wlEt);
        mDriverEt = footView.findViewById(R.id.driverEt);
        driverphone = footView.findViewById(R.id.driverphone);
        mTwoDriverEt = footView.findViewById(R.id.twodriverEt);
        mCarTv = footView.findViewById(R.id.carTv);
        mDaohuoEt = footView.findViewById(R.id.daohuoEt);
        mwlTv = footView.findViewById(R.id.wlTv);
        mEtLogisticsPhone = footView.findViewById(R.id.logisticsPhone);
        TextView cleanCarTv = footView.findViewById(R.id.cleancarTv);
        TextView cleanDriverTv = footView.findViewById(R.id.cleandriverTv);
        TextView cleanTwodriverTv = footView.findViewById(R.id.cleanTwodriverTv);
        TextView cleanWlTv = footView.findViewById(R.id.cleanwlTv);
        TextView cleanWlphTv = footView.findViewById(R.id.cleanwlphTv);
        ImageView scanIv = footView.findViewById(R.id.img_scan);
        TextView cleanPhoneTv = footView.findViewById(R.id.cleanphoneTv);

        // In mall mode the title bar turns white with black text, and the clear buttons take the
        // theme color derived from the orange resource.
        if (isMall()) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar)
                    .setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            tv_operate.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(tv_operate);
            //TextColor
            cleanCarTv.setTextColor(
                    Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            cleanDriverTv.setTextColor(
                    Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            cleanTwodriverTv.setTextColor(
                    Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            cleanWlTv.setTextColor(
                    Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            cleanWlphTv.setTextColor(
                    Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            cleanPhoneTv.setTextColor(
                    Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            mCleanwdphTv.setTextColor(
                    Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));

        }
        // The activity is the click listener for every footer control, and onClick switches on the
        // view id.
        ibBack.setOnClickListener(this);
        cleanCarTv.setOnClickListener(this);
        cleanWlphTv.setOnClickListener(this);
        scanIv.setOnClickListener(this);
        mEtfreightNetworkName.setOnClickListener(this);
        mCleanwdphTv.setOnClickListener(this);
        cleanDriverTv.setOnClickListener(this);
        cleanTwodriverTv.setOnClickListener(this);
        cleanWlTv.setOnClickListener(this);
        cleanPhoneTv.setOnClickListener(this);
        tv_operate.setOnClickListener(this);
        mSelectCarLayout.setOnClickListener(this);
        tv_my_car.setOnClickListener(this);
        tv_wl_car.setOnClickListener(this);
        mSelectWlLayout.setOnClickListener(this);
        mDriverEt.setOnClickListener(this);
        mTwoDriverEt.setOnClickListener(this);
        // The footer is attached before setAdapter, so the first layout already includes it.
        listAdapter.addFooterView(footView);
        mRecyclerView.setAdapter(listAdapter);
        // Routes replies from getNetPostRequest, which getDataList uses, to
        // mOnResponseNetFinishListener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before branching so that an activity result from either picker can find
                // this row again.
                currentPosition = position;
                // Adds an editable row for the rest of the clicked detail's quantity. Example:
                // header at 0 and one editable row at 1, num "10", sendingNum "6". Clicking row 1
                // scans the group: the header gives oldPosition=0 and adds 0, because its empty
                // sendingNum counts as 0. The group size i reaches 2 and total reaches 6. The new
                // row gets num 10-6=4 and is inserted at index 2, after the group's last row.
                if (view.getId() == R.id.ll_add) {
                    int oldPosition = 0;
                    int total = 0;
                    int i = 0;
                    for (int i1 = 0; i1 < retailStoreList.size(); i1++) {
                        if (retailStoreList.get(position)
                                .getDetailId()
                                .equals(retailStoreList.get(i1).getDetailId())) {
                            if (retailStoreList.get(i1).getItemType() == 1) {
                                oldPosition = i1; //该明细首行位置
                            }
                            i++;
                            total += string2int(retailStoreList.get(i1).getSendingNum());
                        }
                    }
                    // A type-2 row, the same kind as the editable rows built from the server data.
                    MulAllotoutstoreItemBean item = new MulAllotoutstoreItemBean(2, 1);
                    item.setNum("" + (string2int(retailStoreList.get(position).getNum()) - total));
                    // Starts at zero, so confirm() skips this row until a quantity is entered.
                    item.setSendingNum("0");
                    // Goods, batch and warehouse are copied from the group's last row, at
                    // oldPosition+i-1, so the new row ships the same goods.
                    item.setDetailId(retailStoreList.get(oldPosition + i - 1).getDetailId());
                    item.setGoodsId(retailStoreList.get(oldPosition + i - 1).getGoodsId());
                    item.setGoodsName(retailStoreList.get(oldPosition + i - 1).getGoodsName());
                    item.setGoodsBatchId(retailStoreList.get(oldPosition + i - 1).getGoodsBatchId());
                    item.setGoodsBatchName(retailStoreList.get(oldPosition + i - 1).getGoodsBatchName());
                    item.setMoveOutComwarehouseId(retailStoreList.get(oldPosition + i - 1).getMoveOutComwarehouseId());
                    // Rows added here can be deleted; rows built from the server reply are created
                    // with canDelete false.
                    item.setCanDelete(true);
                    retailStoreList.add(oldPosition + i, item);
                    listAdapter.notifyItemInserted(oldPosition + i);
                } else if (view.getId() == R.id.tv_goodsBatchName) {
                    // A batch can only be picked when type is "0"; for any other type a click on
                    // the batch name does nothing.
                    if (!TextUtils.isEmpty(type) && type.equals("0")) {
                        Intent intent = new Intent(AllcationOutstoreDetailActivity.this, ClientInfoQueryActivity.class);
                        intent.putExtra("QUERYACTIVITY", true);
                        intent.putExtra("QUERYTITLE", "批次(3)");
                        // Passes the row's warehouse, storage slot and goods so the query is
                        // narrowed to matching batches; the chosen batch comes back under CONFIRM.
                        intent.putExtra("comWarehouseId", retailStoreList.get(position).getMoveOutComwarehouseId());
                        intent.putExtra("comStorageId", retailStoreList.get(position).getComStorageId());
                        intent.putExtra("goodsId", retailStoreList.get(position).getGoodsId());
                        startActivityForResult(intent, CONFIRM);
                    }
                } else if (view.getId() == R.id.tv_comStorageName) {
                    // Opens the storage-slot query narrowed by warehouse, batch and goods; the
                    // choice comes back under request code 3.
                    Intent intent = new Intent(AllcationOutstoreDetailActivity.this, ClientInfoQueryActivity.class);
                    intent.putExtra("QUERYACTIVITY", true);
                    intent.putExtra("QUERYTITLE", "货位(4)");
                    intent.putExtra("comWarehouseId", retailStoreList.get(position).getMoveOutComwarehouseId());
                    intent.putExtra("goodsBatchId", retailStoreList.get(position).getGoodsBatchId());
                    intent.putExtra("goodsId", retailStoreList.get(position).getGoodsId());
                    startActivityForResult(intent, 3);
                } else if (view.getId() == R.id.iv_delete) {
                    // Later positions shift after a removal, so the whole list is refreshed
                    // instead of a single item.
                    retailStoreList.remove(position);
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * condition=1 tells the shared response listener that this reply is the order detail; the
     * listener also dismisses the progress dialog.
     */
    public void getDataList() {
        myProgressDialog.show();
        condition = 1;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        params.addBodyParameter("type", type);
        netUtil.getNetPostRequest(base_url + "/PhoneMoveAction.do?method=getMoveOrderDetail", params);
    }

    /**
     * 调拨出库
     */
    public void confirm() {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < retailStoreList.size(); i++) {
            if (string2int(retailStoreList.get(i).getSendingNum()) > 0) {
                if (TextUtils.isEmpty(retailStoreList.get(i).getComStorageId())) {
                    ToastUtils.showLong(retailStoreList.get(i).getGoodsName() + "货位不能为空");
                    return;
                }
                str.append(retailStoreList.get(i).getDetailId() + "_" + retailStoreList.get(i).getComStorageId() + "_" +
                        retailStoreList.get(i).getGoodsBatchId() + "_" + retailStoreList.get(i).getSendingNum() + ",");
            }
        }
        // No row had a positive quantity, so nothing is sent.
        if (TextUtils.isEmpty(str.toString())) {
            ToastUtil.showShortToast("请输入本次发货数");
            return;
        }
        // The dialog opens only after validation passes, so an early return never leaves it on
        // screen.
        myProgressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("tokenId", tokenId);
        params.put("type", type);
        params.put("id", id);
        params.put("details", str.toString()); //detailId_comStorageId_goodsBatchId_本次发货数, 逗号分隔
        // freightComId, comCarId and mainDriverId can be null when nothing was picked;
        // null2Length0 sends them as "".
        params.put("freightComId", StringUtils.null2Length0(freightComId)); //物流公司id
        params.put("freightComTel", mEtLogisticsPhone.getText().toString()); //物流公司电话
        params.put("freightComNumber", mWlEt.getText().toString()); //快递号
        params.put("freightComAddress", mEtfreightNetworkName.getText().toString()); //物流公司地址
        params.put("freightComDestTel", mDaohuoEt.getText().toString()); //物流公司到货电话
        params.put("comCarId", StringUtils.null2Length0(comCarId)); //车辆id
        params.put("driverName", mDriverEt.getText().toString()); //司机
        params.put("mainDriverId", StringUtils.null2Length0(mainDriverId));  //主驾驶id
        params.put("assistantDriverName", mTwoDriverEt.getText().toString()); //副驾驶
        params.put("driverPhone", driverphone.getText().toString()); //司机手机号
        // The assistant driver's phone is always sent empty.
        params.put("assisDriverPhone", "");
        netUtil.httpUtilsPostRequest(base_url + "/PhoneMoveAction.do?method=saveMove", params,new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int arg1) {
                        // Network callbacks may arrive after the screen is closing, and touching
                        // dialogs then is skipped.
                        if (isFinishing()) {
                            return;
                        }
                        if (myProgressDialog != null) {
                            myProgressDialog.dismiss();
                        }
                        // The error kind is taken from the exception message text: timeout,
                        // refused connection, or the raw message.
                        if (e!=null&&e.getMessage()!=null) {
                            if (e.getMessage().contains("timed out") || e.getMessage().contains("TimeoutException")) {
                                ZCUtils.showMsg(AllcationOutstoreDetailActivity.this, "连接超时，请稍候重试！");
                            } else if (e.getMessage().contains("refused")) {
                                ZCUtils.showMsg(AllcationOutstoreDetailActivity.this, "检查服务器是否开启");
                            } else {
                                ZCUtils.showMsg(AllcationOutstoreDetailActivity.this, e.getMessage());
                            }
                        }
                    }
                    @Override
                    public void onResponse(String arg0, int arg1) {
                        if (isFinishing()) {
                            return;
                        }
                        if (myProgressDialog != null) {
                            myProgressDialog.dismiss();
                        }
                        try {
                            JSONObject obj = new JSONObject(arg0);
                            String value = obj.getString("state");
                            String mes = "";
                            if (obj.has("message")) {
                                mes = obj.getString("message");
                            }
                            // Result code 2 is set for any reply that parses as JSON, whatever its
                            // state. Only state "1" closes the screen; otherwise the user stays
                            // here with the server message or a default failure text.
                            setResult(2);
                            if (value.equals("1")) {
                                ToastUtil.showShortToast(TextUtils.isEmpty(mes) ? "操作成功" : mes);
                                finish();
                            } else {
                                ToastUtil.showShortToast(TextUtils.isEmpty(mes) ? "发货失败，请重试" : mes);

                            }
                        } catch (Exception e) {
                            if (alertDialog==null){
                                showAlertDialog();
                            }
                            mTextViewMsg.setText("登录超时请重新登录");

                        }
                    }
                });
    }

    /**
     * Parses quantities that may contain thousands separators: "1,200" gives 1200, and null or ""
     * gives 0. Text that is still not an integer after the commas are removed throws
     * NumberFormatException.
     */
    public int string2int(String str) {
        if (!TextUtils.isEmpty(str)) {
            str = str.replaceAll(",", "");
            return Integer.valueOf(str);
        } else {
            return 0;
        }
    }

    /**
     * Handles replies from netUtil.getNetPostRequest, which here is only the detail request marked
     * by condition 1.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener =
            new NetUtil.OnResponseNetFinishListener() {

                @Override
                public void onResponseFailure(String error, String url) {
                    if (isFinishing()) {
                        return;
                    }
                    if (myProgressDialog != null) {
                        myProgressDialog.dismiss();
                    }
                    // Uses the same message-text checks as the save error path, so both requests
                    // report timeouts and refused connections the same way.
                    if (error.contains("timed out") || error.contains("TimeoutException")) {
                        ZCUtils.showMsg(AllcationOutstoreDetailActivity.this, "连接超时，请稍候重试！");
                    } else if (error.contains("refused")) {
                        ZCUtils.showMsg(AllcationOutstoreDetailActivity.this, "检查服务器是否开启");
                    } else {
                        ZCUtils.showMsg(AllcationOutstoreDetailActivity.this, error);
                    }
                }

                @Override
                public void onResponseSucceed(String response, String url) {
                    if (isFinishing()) {
                        return;
                    }
                    // Dismissed before parsing, so a parse failure does not leave the dialog open.
                    myProgressDialog.dismiss();
                    try {

                        // Only the detail request sets condition to 1; replies with any other
                        // condition are ignored.
                        if (condition == 1) {
                            AllocationOutstoreDetailBean allocationOutstoreDetailBean =
                                    ParseUtils.parseJson(response, AllocationOutstoreDetailBean.class);
                            if (allocationOutstoreDetailBean.getState().equals("1")) {
                                tv_remark.setText(allocationOutstoreDetailBean.getRemark());
                                List<AllocationOutstoreDetailBean.ArrBean> bean =
                                        allocationOutstoreDetailBean.getArr();
                                int all = 0;
                                // Each detail becomes a header row holding the ordered num and an
                                // editable row whose sendingNum is prefilled with num, so by
                                // default the full quantity ships. all adds up the nums: "3" and
                                // "1,000" give 1003.
                                for (int i = 0; i < bean.size(); i++) {
                                    all += string2int(bean.get(i).getNum());
                                    MulAllotoutstoreItemBean item1 = new MulAllotoutstoreItemBean(1, 1);
                                    item1.setDetailId(bean.get(i).getDetailId());
                                    item1.setNum(bean.get(i).getNum());
                                    item1.setGoodsId(bean.get(i).getGoodsId());
                                    item1.setGoodsName(bean.get(i).getGoodsName());
                                    retailStoreList.add(item1);
                                    MulAllotoutstoreItemBean item2 = new MulAllotoutstoreItemBean(2, 1);
                                    item2.setNum(bean.get(i).getNum());
                                    item2.setSendingNum(bean.get(i).getNum());
                                    item2.setDetailId(bean.get(i).getDetailId());
                                    item2.setGoodsId(bean.get(i).getGoodsId());
                                    item2.setGoodsName(bean.get(i).getGoodsName());
                                    item2.setGoodsBatchId(bean.get(i).getGoodsBatchId());
                                    item2.setGoodsBatchName(bean.get(i).getGoodsBatchName());
                                    item2.setComStorageId(bean.get(i).getComStorageId());
                                    item2.setComStorageName(bean.get(i).getComStorageName());
                                    item2.setMoveOutComwarehouseId(bean.get(i).getMoveOutComwarehouseId());
                                    // Rows built from server data cannot be deleted, so each
                                    // detail keeps at least one editable row.
                                    item2.setCanDelete(false);
                                    retailStoreList.add(item2);
                                }
                                tv_num_this_total.setText(all + "");
                                // An empty detail list still refreshes the adapter, leaving only
                                // the footer visible.
                                if (bean.size() == 0) ToastUtil.showShortToast("没有数据");
                                listAdapter.notifyDataSetChanged();
                            } else {
                                ZCUtils.showMsg(AllcationOutstoreDetailActivity.this,
                                        allocationOutstoreDetailBean.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        if (alertDialog==null){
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
            };

    /**
     * Central click handler for the back button, the car and logistics tabs, the pickers, the
     * scanner, submission and the clear buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
            case R.id.ib_back:
                finish();
                break;
            // The car is chosen through the callback registry rather than a result code, so the
            // choice arrives in carNotify1.
            case R.id.selectCarLayout:
                Intent intent = new Intent(AllcationOutstoreDetailActivity.this, QueryCarActivity1.class);
                intent.putExtra("frontComWarehouseSign", "1");
                startActivity(intent);
                break;
            // The current logistics company is cleared before the picker opens; wlNotify fills it
            // in again when a company is chosen.
            case R.id.selectWlLayout: //物流
                Intent intent_1 = new Intent(AllcationOutstoreDetailActivity.this, QueryWLActivity.class);
                intent_1.putExtra("frontComWarehouseSign", "1");
                startActivity(intent_1);
                freightComId = "";
                mwlTv.setText("");
                break;
            // The two tabs are mutually exclusive: the selected one turns pink and shows its
            // underline view and input section, and the other is hidden.
            case R.id.tv_my_car:
                tv_my_car.setTextColor(getResources().getColor(R.color.pink));
                tv_wl_car.setTextColor(getResources().getColor(R.color.text_color_base));
                view_1.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.GONE);
                ll_my_car.setVisibility(View.VISIBLE);
                ll_wl_car.setVisibility(View.GONE);
                break;
            case R.id.tv_wl_car:
                tv_my_car.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_wl_car.setTextColor(getResources().getColor(R.color.pink));
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.VISIBLE);
                ll_my_car.setVisibility(View.GONE);
                ll_wl_car.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_operate:
                confirm();
                break;
            // Opens the barcode scanner; the decoded text lands in the tracking-number field in
            // onActivityResult.
            case R.id.img_scan:
                ScanUtil.startScan(this, REQUEST_CODE_SCAN_ONE,
                        new HmsScanAnalyzerOptions.Creator().create());
                break;
            // Text and id are cleared together so submission cannot send an id for a car that is
            // no longer shown.
            case R.id.cleancarTv:
                mCarTv.setText("");
                comCarId = "";
                break;
            case R.id.cleanwlphTv:
                mWlEt.setText("");
                break;
            case R.id.cleanphoneTv:
                mDaohuoEt.setText("");
                break;
            // The logistics network picker returns its id and name under GET_DATA1.
            case R.id.wdEt:
                Intent intent0 = new Intent(this, ClientInfoQueryActivity.class);
                intent0.putExtra("QUERYTITLE", "物流网点");
                intent0.putExtra("QUERYACTIVITY", true);
                startActivityForResult(intent0, GET_DATA1);
                break;
            // Clears the network name and its id together.
            case R.id.cleanwdphTv:
                mEtfreightNetworkName.setText("");
                freightNetworkId = "";
                break;
            // Also clears mainDriverId, so confirm() sends "" for the main driver.
            case R.id.cleandriverTv:
                mDriverEt.setText("");
                mainDriverId = "";
                break;
            case R.id.cleanTwodriverTv:
                mTwoDriverEt.setText("");
                break;
            case R.id.cleanwlTv:
                mwlTv.setText("");
                freightComId = "";
                break;
            // isOneDriver tells driverCall which seat the picked driver fills: true for the main
            // driver, false for the assistant.
            case R.id.driverEt:
                isOneDriver = true;
                startActivity(new Intent(this, QueryDriverActivity.class).putExtra("title", "选择主驾驶"));
                break;
            case R.id.twodriverEt:
                isOneDriver = false;
                startActivity(new Intent(this, QueryDriverActivity.class).putExtra("title", "选择副驾驶"));
                break;
        }
    }

    /**
     * Request code for the scanner, kept apart from the picker codes so onActivityResult can tell
     * the results apart.
     */
    private static final int REQUEST_CODE_SCAN_ONE = 110;
    private static final int GET_DATA1 = 1;

    /**
     * Joins the detailIds held in yunfeiBean.data into "a,b," and posts them with the network and
     * logistics company ids. Each returned freight amount is written into yunfeiBean.data at index
     * q, where q is the retailStoreList row with the same detailId.
     */
    public void getFreightMoney() {
        String di = "";
        for (int i = 0; i < yunfeiBean.data.size(); i++) {
            di = di + yunfeiBean.data.get(i).detailId + ",";
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("tokenId", tokenId);
        params.put("freightNetworkId", freightNetworkId + "");
        params.put("detailId", di);
        params.put("freightComId", freightComId + "");
        netUtil.httpUtilsPostRequest(Murl.getFreightMoney(AllcationOutstoreDetailActivity.this), params, new StringCallback() {
                    // Failures of the freight request show nothing to the user.
                    @Override
                    public void onError(Call call, Exception e, int arg1) {
                    }

                    @Override
                    public void onResponse(String arg0, int arg1) {
                        if (isFinishing()) {
                            return;
                        }
                        try {
                            findFreightMoneyBean moneyBean =
                                    new Gson().fromJson(arg0, findFreightMoneyBean.class);
                            for (int i = 0; i < moneyBean.getFreightMoneys().size(); i++) {
                                for (int q = 0; q < retailStoreList.size(); q++) {
                                    if (moneyBean.getFreightMoneys().get(i).getDetailId().equals(
                                            retailStoreList.get(q).getDetailId())) {
                                        yunfeiBean.data.get(q).yunFei =
                                                moneyBean.getFreightMoneys().get(i).getFreightMoney();
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Picker results count only when resultCode is 2 and carry "Id" and "Name" extras. Batch and
     * storage go to the row at currentPosition, and the network goes to the footer. The scan
     * branch runs for any result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Batch picker result: the id and name replace the batch on the row that was clicked.
        if (requestCode == CONFIRM && resultCode == 2) {
            String id1 = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            listAdapter.getData().get(currentPosition).setGoodsBatchName(name);
            listAdapter.getData().get(currentPosition).setGoodsBatchId(id1);
            listAdapter.notifyDataSetChanged();
        } else if (requestCode == 3 && resultCode == 2) {
            String id1 = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            listAdapter.getData().get(currentPosition).setComStorageName(name);
            listAdapter.getData().get(currentPosition).setComStorageId(id1);
            listAdapter.notifyDataSetChanged();
        }  else if (requestCode == GET_DATA1 && resultCode == 2) {
            freightNetworkId = data.getStringExtra("Id");
            mEtfreightNetworkName.setText(data.getStringExtra("Name"));
        } else if (requestCode == REQUEST_CODE_SCAN_ONE) {
            // 判断回调是否为空。
            if (data == null || (data != null && data.getExtras() == null)) {
                ZCUtils.showMsg(this, "扫描未获取到数据");
                return;
            } else {
                vibrate();
            }
            // originalValue is the raw decoded barcode text and goes into the tracking-number
            // field unchanged.
            HmsScan sanResult = data.getParcelableExtra(ScanUtil.RESULT);
            // 展示解码结果。
            if (sanResult != null) {
                String result = sanResult.originalValue;
                mWlEt.setText(result);
            } else {
                ZCUtils.showMsg(this, "扫描解析失败");
            }
        }
    }

    /**
     * Set in onClick just before the driver picker opens, and read in driverCall.
     */
    private boolean isOneDriver=false;

    /**
     * Part of the SelectNotify interface; this screen takes car results only through carNotify1.
     */
    @Override
    public void carNotify(String car, String driver) {

    }

    /**
     * One car pick fills the car, its main driver and that driver's phone, so confirm() sends all
     * three ids and fields together.
     */
    @Override
    public void carNotify1(String comCarId, String carNo, String mainDriverId, String mainDriver, String driverPhone) {
        this.comCarId = comCarId;
        mCarTv.setText(carNo + "");
        mDriverEt.setText(mainDriver);
        driverphone.setText(driverPhone);
        this.mainDriverId = mainDriverId;
    }
    private String mainDriverId;

    /**
     * Stores the chosen company id for confirm() and getFreightMoney, and shows its name and
     * phone. The phone stays editable before submission.
     */
    @Override
    public void wlNotify(String freightComId, String freightComName, String frightComPhone) {
        this.freightComId = freightComId;
        mwlTv.setText(freightComName + "");
        mEtLogisticsPhone.setText(frightComPhone + "");
        String di = "";
        for (int i = 0; i < yunfeiBean.data.size(); i++) {
            di = di + yunfeiBean.data.get(i).detailId + ",";
        }
    }


    /**
     * Its data list supplies the detailIds for getFreightMoney and receives the freight amounts
     * from the reply.
     */
    YunFeiBean yunfeiBean = new YunFeiBean();
    private String freightComId;

    /**
     * Fills the main or the assistant driver depending on which field opened the picker. Only the
     * main driver gets an id and a phone; the assistant gets just a name.
     */
    @Override
    public void driverCall(String id, String name, String phone) {
        if(isOneDriver){
            mDriverEt.setText(name);
            mainDriverId=id;

            driverphone.setText(phone);
        }else{
            mTwoDriverEt.setText(name);
        }
    }
}
