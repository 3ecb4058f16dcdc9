/*
 * Shows one outbound order from a front warehouse, lets the user set per-line send quantities and
 * pick a car, drivers, a logistics company and network, then submits the whole delivery as JSON.
 * getData loads the order and builds three lists indexed alike: beanList for display, myBean.data
 * for the quantities to submit, and yunfeiBean.data for per-line quantity and freight rate. Row
 * edits (EtWatch), logistics picks (wlNotify) and network picks (getFreightMoney) update those
 * lists and recompute the "this time" count and the payable freight. initView must run before
 * initData, which uses the list view and the confirm button. When the order is already shipped,
 * the footer becomes read-only and shows the saved values.
 */
package com.solrinix.app.qianzhicang.fahuo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.aftersale.QueryCarActivity1;
import com.solrinix.app.aftersale.QueryDriverActivity;
import com.solrinix.app.aftersale.QueryWLActivity;
import com.solrinix.app.aftersale.SelectCallBack;
import com.solrinix.app.aftersale.SelectDirverBack;
import com.solrinix.app.aftersale.WLCallBack;
import com.solrinix.app.bean.DriverPhoneBean1;
import com.solrinix.app.bean.WareHouseMyBean;
import com.solrinix.app.bean.YunFeiBean;
import com.solrinix.app.bean.findFreightMoneyBean;
import com.solrinix.app.client.bean.MyBaseBean;
import com.solrinix.app.client.bean.WareHouseDeliveryMxBean;
import com.solrinix.app.motorcade.bean.ImageBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.supportsale.OrderFileListActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NoScrollListView;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 前置仓发货明细页
 */
public class WareHouseDeliveryMingXiActivity2 extends BaseSingleActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, SelectCallBack.SelectNotify, WLCallBack.WlNotify, SelectDirverBack.SelectDirverNotify {
    /**
     * Order lines as returned by the server; the adapter draws one row per entry, and its index is
     * the shared index into myBean.data and yunfeiBean.data.
     */
    private List<WareHouseDeliveryMxBean.DetailInfoBean> beanList = new ArrayList<>();
    /**
     * Request body for submitData, serialized whole by Gson; selections, callbacks and the confirm
     * handler fill its fields step by step.
     */
    WareHouseMyBean myBean = new WareHouseMyBean();
    /**
     * Per-line sent quantity and freight rate used only to compute the payable freight total; kept
     * index-aligned with beanList.
     */
    YunFeiBean yunfeiBean = new YunFeiBean();
    /**
     * Set in onClick just before opening the driver picker, so driverCall knows whether the
     * returned person fills the main or the assistant slot.
     */
    private boolean isOneDriver = false;
    /**
     * Copy of the chosen network id used when building freight requests; cleared together with
     * myBean.freightNetworkId.
     */
    private String freightNetworkId = "";
    private String freightComId = "";
    /**
     * mScanTv is the confirm-delivery button (tv_confirm_deliver), not a scan control; it is
     * reused as a status label during submission.
     */
    private TextView mCleanwdphTv, morderIdTv, mdateTv, mcomTv, mbumenTv, mclientTv, clientaddressTv,
            mremakeTv, myingfaTv, sumFinishNumTv, tv_this_num, tv_phone, tv_sendStyle;

    EditText et_registrationMark, et_tempDriver, et_tempDriverPhone;
    /**
     * 物流
     */
    TextView mWlTv;

    /**
     * Attachments returned by the file list screen; their ids are joined into myBean.imgIds on
     * submit.
     */
    private List<ImageBean> imgList = new ArrayList<>();
    private TextView mScanTv, txt_yinfuyunfei;
    EditText driverphone;
    /**
     * 车辆
     */
    TextView mCarTv;
    /**
     * 主驾
     */
    TextView mDriverEt;
    TextView tv_my_car, tv_wl_car;
    View view_1, view_2;
    /**
     * 副驾
     */
    TextView mTwoDriverEt;
    /**
     * 物流单号
     */
    EditText mWlEt;

    LinearLayout ll_wl_car, ll_my_car;
    /**
     * 运费
     */
    EditText mEtYunFei;
    EditText mEtLogisticsPhone;
    /**
     * comid comes from the loaded order and is passed to the car, logistics and network pickers;
     * orderId and hassend come from the launching Intent; tokenId comes from preferences and goes
     * with every request.
     */
    String comid = "", orderId, hassend, tokenId;
    /**
     * Position of the row whose quantity field was last touched, or -1 for none; getView uses it
     * to give focus back to that row after the list is rebuilt.
     */
    int selectEtPos = -1;

    //快递网点
    TextView mEtfreightNetworkName;
    private LinearLayout ll_number_date, ll_phone_style;

    /**
     * 到货电话
     */
    EditText mDaohuoEt;
    /**
     * 车辆
     */
    LinearLayout mSelectCarLayout;
    LinearLayout mSelectWlLayout;
    RelativeLayout rl_title;
    ImageButton ib_baseactivity_back;
    TextView tv_title;
    private MyListAdapter myListAdapter;
    private ProgressBar mProgress;
    private NoScrollListView mListView;
    private Context context;
    private TextView tv_file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Header widgets are bound in initView before initData, because initData reads mListView
        // and mScanTv.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_mingxi);
        Watermark.getInstance().show(this, Constant.WATERMARK);

        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        context = this;
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Adds this activity to the three shared callback registries whose notify methods it
        // implements; onDestroy removes it again.
        SelectCallBack.get().add(this);
        WLCallBack.get().add(this);
        SelectDirverBack.get().add(this);//人员选择回调
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 1 is the network picker started from wdEt; result code 2 carries its id and
        // name, then the per-line freight rates are fetched again for the new network.
        if (requestCode == 1 && resultCode == 2) {
            myBean.freightNetworkId = data.getStringExtra("Id");
            freightNetworkId = data.getStringExtra("Id");
            mEtfreightNetworkName.setText(data.getStringExtra("Name"));
            getFreightMoney();// 获取运费
        } else if (requestCode == 110) { //扫描回调处理
            // A cancelled scan returns no Intent or no extras, so the result is reported and
            // ignored.
            if (data == null || (data != null && data.getExtras() == null)) {
                ZCUtils.showMsg(this, "扫描未获取到数据");
                return;
            }
            vibrate();
            // The HMS scan kit puts the decoded code under SCAN_RESULT; its raw text becomes the
            // tracking number.
            HmsScan obj = (HmsScan) data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                String str = obj.originalValue;
                mWlEt.setText(str);
            } else {
                ZCUtils.showMsg(this, "扫描解析失败");
            }
        } else if (requestCode == 2 && resultCode == 2) {//附件
            // Request 2 is the attachment screen; an empty or missing list keeps the attachments
            // already held.
            ArrayList<ImageBean> imageList = (ArrayList<ImageBean>) data.getSerializableExtra("imgList");
            if (imageList != null && imageList.size() > 0) {
                imgList.clear();
                imgList.addAll(imageList);
                tv_file.setText("附件(" + imgList.size() + ")");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SelectCallBack.get().del(this);
        WLCallBack.get().del(this);
        SelectDirverBack.get().del(this);
    }

    @Override
    public void carNotify(String name, String phone) {

    }

    /**
     * Fills the main driver and phone when isOneDriver is true, otherwise only the assistant;
     * setting driverphone also updates myBean.mainDriverPhone through its TextWatcher.
     */
    @Override
    public void driverCall(String driverId, String driverName, String driverPhone) {
        if (isOneDriver) {
            myBean.mainDriverId = driverId;
            mDriverEt.setText(driverName);
            driverphone.setText(driverPhone);
        } else {
            myBean.assisDriverId = driverId;
            mTwoDriverEt.setText(driverName);
        }
    }

    @Override
    public void carNotify1(String comCarId, String carNum, String mainDriverId, String driverName, String mainDriverPhone) {
        // A picked car always replaces comCarId, but its default driver fills in only when no main
        // driver was chosen yet, and its phone only when no phone is set.
        myBean.comCarId = comCarId;
        mCarTv.setText("" + carNum);
        if (TextUtils.isEmpty(myBean.mainDriverId)) {//如果之前没有选择驾驶员才可自动带出
            myBean.mainDriverId = mainDriverId;
            mDriverEt.setText(driverName);
            myBean.driverName = driverName;
            if (TextUtils.isEmpty(myBean.mainDriverPhone)) {
                driverphone.setText(mainDriverPhone);
                myBean.mainDriverPhone = mainDriverPhone;
            }
        }
    }

    @Override
    public void wlNotify(String id, String name, String phone) {
        // Stores the company in both myBean and the local copy, then asks the server for the
        // destination phone and per-line rates for this company and the current network.
        myBean.freightComId = id;
        freightComId = id;
        mWlTv.setText("" + name);
        mEtLogisticsPhone.setText("" + phone);
        //id集合
        String ids = "";
        // Detail ids are joined with a trailing comma, e.g. lines a and b give "a,b,".
        for (int i = 0; i < yunfeiBean.data.size(); i++) {
            ids += yunfeiBean.data.get(i).detailId + ",";
        }
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("outStoreId", orderId + "");//出库单id
        map.put("detailId", ids);//集合
        map.put("freightComId", freightComId + "");
        map.put("freightNetworkId", freightNetworkId + "");

        netUtil.httpUtilsPostRequest(Murl.getPhone(context), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing()) {
                    return;
                }
                ZCUtils.showMsg(context, "运费获取失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    DriverPhoneBean1 bean = gson.fromJson(response, DriverPhoneBean1.class);
                    // The destination phone is copied only on state "1" and when non-empty; the
                    // rate loop below runs whatever the state.
                    if (TextUtils.equals("1", bean.getState())) {
                        if (!TextUtils.isEmpty(bean.getFreightComDestTel())) {
                            mDaohuoEt.setText("" + bean.getFreightComDestTel());
                        }
                    }

                    //运费 实发件数 * 数量
                    double money = 0;
                    String ids = "";
                    // Rates are written by position: the i-th returned rate goes to the i-th line,
                    // so this relies on the server answering in the same order and count as
                    // yunfeiBean.data.
                    for (int i = 0; i < bean.getFreightMoneys().size(); i++) {
                        yunfeiBean.data.get(i).detailId = bean.getFreightMoneys().get(i).getDetailId();
                        yunfeiBean.data.get(i).yunFei = bean.getFreightMoneys().get(i).getFreightMoney();
                        //运费
                        double freightNumber = Mutils.string2double(yunfeiBean.data.get(i).yunFei);
                        //实发
                        double sfNumber = Mutils.string2double(yunfeiBean.data.get(i).sendGoodsNum);
                        // Total = sum of rate × sent quantity; e.g. rates "2.5" and "1" with
                        // quantities "4" and "3" give 10 + 3 = 13.0.
                        money += (freightNumber * sfNumber);
                        ids += yunfeiBean.data.get(i).detailId + ",";
                    }
                    txt_yinfuyunfei.setText(Mutils.removeZero(money + ""));

                    // 运费未填时清零
                    if (bean.isLoseRule()) {
                        if (Mutils.string2double(mEtYunFei.getText().toString().trim()) == 0.0d) {
                            mEtYunFei.setText("" + 0);// 运费
                            txt_yinfuyunfei.setText("0");
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    private void initData() {
        // The Intent supplies the order id and its ship status text; "已发货" switches the page to
        // read-only below.
        orderId = getIntent().getStringExtra("id");
        hassend = getIntent().getStringExtra("hassend");
        tokenId = SpUtils.getInstance(this).getString("token_id", "");
        myListAdapter = new MyListAdapter();
        // The car, driver, logistics and freight widgets live in a list footer, so they are looked
        // up on this inflated view, not the activity layout.
        View view = getLayoutInflater().inflate(R.layout.listfooter_warehousedeliver, null);

        mEtYunFei = (EditText) view.findViewById(R.id.et_yunfei);

        mEtfreightNetworkName = (TextView) view.findViewById(R.id.wdEt);
        mCleanwdphTv = (TextView) view.findViewById(R.id.cleanwdphTv);

        rl_title = findViewById(R.id.rl_title);
        ib_baseactivity_back = findViewById(R.id.ib_baseactivity_back);
        tv_title = findViewById(R.id.tv_title);

        // The footer is added before setAdapter, which older Android versions require for footers
        // to appear.
        mListView.addFooterView(view);
        mListView.setAdapter(myListAdapter);
        mSelectCarLayout = (LinearLayout) view.findViewById(R.id.selectCarLayout);
        mSelectWlLayout = (LinearLayout) view.findViewById(R.id.selectWlLayout);

        ll_my_car = (LinearLayout) view.findViewById(R.id.ll_my_car);
        ll_wl_car = (LinearLayout) view.findViewById(R.id.ll_wl_car);

        tv_my_car = (TextView) view.findViewById(R.id.tv_my_car);
        tv_wl_car = (TextView) view.findViewById(R.id.tv_wl_car);

        view_1 = view.findViewById(R.id.view_1);
        view_2 = view.findViewById(R.id.view_2);

        mWlEt = (EditText) view.findViewById(R.id.wlEt);
        /**配送人员*/
        mDriverEt = (TextView) view.findViewById(R.id.driverEt);
        driverphone = (EditText) view.findViewById(R.id.driverphone);
        // Keeps myBean.mainDriverPhone equal to the trimmed field text after every change, whether
        // typed or set by code.
        driverphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                myBean.mainDriverPhone = s.toString().trim();
            }
        });

        mTwoDriverEt = (TextView) view.findViewById(R.id.twodriverEt);
        mCarTv = (TextView) view.findViewById(R.id.carTv);// 车辆
        mDaohuoEt = (EditText) view.findViewById(R.id.daohuoEt);// 到货电话

        et_registrationMark = (EditText) view.findViewById(R.id.et_registrationMark);//车辆登记号
        et_tempDriver = (EditText) view.findViewById(R.id.et_tempDriver);//临时驾驶员

        et_tempDriverPhone = (EditText) view.findViewById(R.id.et_tempDriverPhone);//临时驾驶员电话
        mWlTv = (TextView) view.findViewById(R.id.wlTv);// 物流

        mEtLogisticsPhone = (EditText) view.findViewById(R.id.logisticsPhone);

        TextView cleancarTv = (TextView) view.findViewById(R.id.cleancarTv);
        TextView cleandriverTv = (TextView) view.findViewById(R.id.cleandriverTv);
        TextView cleanTwodriverTv = (TextView) view.findViewById(R.id.cleanTwodriverTv);
        TextView cleanwlTv = (TextView) view.findViewById(R.id.cleanwlTv);
        ImageView img_scan = (ImageView) view.findViewById(R.id.img_scan);

        tv_file = view.findViewById(R.id.tv_file);

        // Already-shipped orders: every input is disabled and its hint blanked, the clear links,
        // scan icon, attachment link and confirm button are hidden, and getData later fills in the
        // saved values.
        if (!TextUtils.isEmpty(hassend) && "已发货".equals(hassend)) {//已发货
            mScanTv.setVisibility(View.GONE);
            mCarTv.setEnabled(false);
            mDriverEt.setEnabled(false);
            driverphone.setEnabled(false);
            mTwoDriverEt.setEnabled(false);
            mEtYunFei.setEnabled(false);
            mWlTv.setEnabled(false);
            et_registrationMark.setEnabled(false);
            et_tempDriver.setEnabled(false);
            et_tempDriverPhone.setEnabled(false);
            mEtLogisticsPhone.setEnabled(false);
            mEtfreightNetworkName.setEnabled(false);
            mWlEt.setEnabled(false);
            mDaohuoEt.setEnabled(false);

            mCarTv.setHint("");
            mDriverEt.setHint("");
            driverphone.setHint("");
            mTwoDriverEt.setHint("");
            mEtYunFei.setHint("");
            mWlTv.setHint("");
            et_registrationMark.setHint("");
            et_tempDriver.setHint("");
            et_tempDriverPhone.setHint("");
            mEtLogisticsPhone.setHint("");
            mEtfreightNetworkName.setHint("");
            mWlEt.setHint("");
            mDaohuoEt.setHint("");

            cleancarTv.setVisibility(View.GONE);
            cleandriverTv.setVisibility(View.GONE);
            cleanTwodriverTv.setVisibility(View.GONE);
            cleanwlTv.setVisibility(View.GONE);
            mCleanwdphTv.setVisibility(View.GONE);
            img_scan.setVisibility(View.GONE);
            tv_file.setVisibility(View.GONE);//附件去掉
        }
        // For users whose correlation_type is "客户" or "多客户", the title bar turns white and the
        // action views take the theme colour from Mutils.getThemeColor.
        String type = SpUtils.getInstance(context).getString("correlation_type", "");
        if (type.equals("客户") || type.equals("多客户")) {
            tv_title.setTextColor(getResources().getColor(R.color.black));
            ib_baseactivity_back.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));

            View view_transbar;
            view_transbar = findViewById(R.id.view_transbar);
            view_transbar.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));

            mScanTv.setBackgroundColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            cleancarTv.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            cleandriverTv.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            cleanTwodriverTv.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            cleanwlTv.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            mCleanwdphTv.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));


        }

        cleancarTv.setOnClickListener(this);
        img_scan.setOnClickListener(this);
        tv_file.setOnClickListener(this);

        mEtfreightNetworkName.setOnClickListener(this);
        mCleanwdphTv.setOnClickListener(this);
        cleandriverTv.setOnClickListener(this);
        cleanTwodriverTv.setOnClickListener(this);
        cleanwlTv.setOnClickListener(this);
        mSelectCarLayout.setOnClickListener(this);

        tv_my_car.setOnClickListener(this);
        tv_wl_car.setOnClickListener(this);
        //点击切换，清空物流
        mSelectWlLayout.setOnClickListener(this);
        mDriverEt.setOnClickListener(this);
        mTwoDriverEt.setOnClickListener(this);
        /** 请求数据 */
        getData();
        // When a row is selected by keys or trackball, its quantity field takes focus; with
        // nothing selected, the list takes focus before its children again.
        mListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);//设置父容器获取焦点
                view.findViewById(R.id.numEt).requestFocus();//获取焦点

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mListView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);//设置父容器获取焦点
            }
        });
    }

    /**
     * 请求数据
     */
    private void getData() {
        // The order is fetched by its id together with the user's token.
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("id", orderId + "");
        netUtil.httpUtilsPostRequest(Murl.getWareHouseQueryOrderMingxi(context), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing()) {
                    return;
                }
                mProgress.setVisibility(View.GONE);
                ZCUtils.showMsg(context, "无法连接服务器");
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                mProgress.setVisibility(View.GONE);
                try {
                    Gson gson = new Gson();
                    WareHouseDeliveryMxBean bean = gson.fromJson(response, WareHouseDeliveryMxBean.class);
                    // Any state other than "1" shows the server message and leaves the page empty.
                    if (!TextUtils.equals("1", bean.getState())) {
                        ZCUtils.showMsg(context, "" + bean.getMessage());
                        return;
                    }
                    comid = bean.getComId();
                    morderIdTv.setText("单号：" + bean.getNumber());
                    mdateTv.setText("日期：" + bean.getDates());
                    mcomTv.setText("公司：" + bean.getComName());
                    mbumenTv.setText("部门：" + bean.getComDepartmentName());
                    mclientTv.setText("客户：" + bean.getClientName());
                    clientaddressTv.setText("客户地址：" + bean.getClientaddress());
                    mremakeTv.setText("备注：" + bean.getRemark());
                    tv_phone.setText("客户电话：" + bean.getClientTel());
                    tv_sendStyle.setText("送货方式：" + bean.getSendMode());

                    // Each header line is hidden when its source values are empty; number and date
                    // share one row, as do phone and send mode.
                    if (TextUtils.isEmpty(bean.getNumber()) && (TextUtils.isEmpty(bean.getDates()))) {
                        ll_number_date.setVisibility(View.GONE);
                    } else {
                        ll_number_date.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(bean.getComName())) {
                        mcomTv.setVisibility(View.GONE);
                    } else {
                        mcomTv.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(bean.getComDepartmentName())) {
                        mbumenTv.setVisibility(View.GONE);
                    } else {
                        mbumenTv.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(bean.getClientName())) {
                        mclientTv.setVisibility(View.GONE);
                    } else {
                        mclientTv.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(bean.getClientaddress())) {
                        clientaddressTv.setVisibility(View.GONE);
                    } else {
                        clientaddressTv.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(bean.getRemark())) {
                        mremakeTv.setVisibility(View.GONE);
                    } else {
                        mremakeTv.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(bean.getClientTel()) && TextUtils.isEmpty(bean.getSendMode())) {
                        ll_phone_style.setVisibility(View.GONE);
                    } else {
                        ll_phone_style.setVisibility(View.VISIBLE);
                    }
                    /**
                     * 应发数量
                     */
                    myingfaTv.setText("" + bean.getSumRemainNum());
                    /**
                     * 已发数量
                     */
                    sumFinishNumTv.setText("" + bean.getSumFinishNum());
                    /**
                     * 本次数量
                     */
                    tv_this_num.setText(bean.getSumRemainNum() + "");
                    /** 明细集合 */
                    beanList.clear();
                    beanList.addAll(bean.getDetailInfo());

                    // Without loseRule, the freight starts as the sum of line rate × remaining
                    // number; e.g. 1.5 × 4 + 2 × 3 = 12.0, shown raw in the edit field and through
                    // Mutils.removeZero as the payable total.
                    if (!bean.getLoseRule()) {//按明细运费 * 剩余数量计算运费
                        double m = 0;
                        for (int i = 0; i < bean.getDetailInfo().size(); i++) {
                            //运费
                            double y = Mutils.string2double(bean.getDetailInfo().get(i).getFreightMoney());
                            int s = Mutils.string2int(bean.getDetailInfo().get(i).getRemainNum());
                            m += (y * s);
                        }
                        mEtYunFei.setText("" + m);// 运费
                        txt_yinfuyunfei.setText(Mutils.removeZero("" + m));// 运费
                    }
                    // A driver already set on the order is carried over, so carNotify1 will not
                    // overwrite it with the car's default driver.
                    if (!TextUtils.isEmpty(bean.getMainDriverId())) {
                        myBean.mainDriverId = bean.getMainDriverId();
                        mDriverEt.setText(bean.getDriverName());
                        myBean.driverName=bean.getDriverName();
                    }


                    // Shipped orders show the stored car, drivers, logistics data and real freight
                    // in place of the computed defaults.
                    if (!TextUtils.isEmpty(hassend) && "已发货".equals(hassend)) {
                        mCarTv.setText(bean.getComCar());
                        mDriverEt.setText(bean.getDriverName());
                        driverphone.setText(bean.getMainDriverPhone());
                        mTwoDriverEt.setText(bean.getAssistantDriverName());

                        mWlTv.setText(bean.getFreightComName());
                        et_registrationMark.setText(bean.getRegistrationMark());
                        et_tempDriver.setText(bean.getTempDriver());
                        et_tempDriverPhone.setText(bean.getTempDriverPhone());
                        mEtLogisticsPhone.setText(bean.getFreightComTel());
                        mEtfreightNetworkName.setText(bean.getFreightNetworkName());
                        mWlEt.setText(bean.getFreightComNumber());
                        mDaohuoEt.setText(bean.getFreightComDestTel());
                        mEtYunFei.setText(bean.getRealFreightMoney());
                    }

                    myBean.id = bean.getId();
                    // Builds myBean.data and yunfeiBean.data in the same order as beanList; each
                    // line starts with its remaining number as quantity and its own rate as
                    // freight; getData runs once from initData, so these lists are appended
                    // without being cleared.
                    for (int i = 0; i < bean.getDetailInfo().size(); i++) {
                        WareHouseDeliveryMxBean.DetailInfoBean temp = bean.getDetailInfo().get(i);
                        WareHouseMyBean.Data data = new WareHouseMyBean.Data();
                        data.detailId = temp.getId();
                        data.sendGoodsNum = temp.getRemainNum();
                        myBean.data.add(data);
                        //运费

                        YunFeiBean.Data yunfei = new YunFeiBean.Data();
                        yunfei.detailId = temp.getId();//明细id
                        yunfei.sendGoodsNum = temp.getRemainNum();//实发数量
                        yunfei.yunFei = temp.getFreightMoney();//默认运费
                        yunfeiBean.data.add(yunfei);

                    }
                    // Refreshed only after myBean.data is filled, because getView reads
                    // myBean.data at each row's position.
                    myListAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    ZCUtils.showMsg(context, "错误");
                }
            }
        });
    }

    //重新计算运费
    public void getFreightMoney() {
        // Sends all detail ids (with trailing comma), the chosen network and myBean.freightComId
        // so the server can return per-line rates.
        String ids = "";
        for (int i = 0; i < yunfeiBean.data.size(); i++) {
            ids += yunfeiBean.data.get(i).detailId + ",";
        }
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("freightNetworkId", freightNetworkId + "");
        map.put("detailId", ids);
        map.put("freightComId", myBean.freightComId + "");


        netUtil.httpUtilsPostRequest(Murl.getFreightMoney(context), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing()) {
                    return;
                }
                ZCUtils.showMsg(context, "运费获取失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    findFreightMoneyBean bean = gson.fromJson(response, findFreightMoneyBean.class);

                    // Each returned rate is matched to a line by detail id and stored at that
                    // line's index, so order in the response does not matter and unmatched ids are
                    // ignored.
                    for (int i = 0; i < bean.getFreightMoneys().size(); i++) {
                        for (int j = 0; j < beanList.size(); j++) {
                            if (bean.getFreightMoneys().get(i).getDetailId().equals(beanList.get(j).getId())) {
                                yunfeiBean.data.get(j).yunFei = bean.getFreightMoneys().get(i).getFreightMoney();
                            }
                        }
                    }

                    //运费 实发件数 * 数量
                    double money = 0;
                    int n = 0;// 本次数量
                    // Recomputes the count and the total from scratch; a line whose quantity is
                    // not a plain integer throws and adds nothing, e.g. "4" and "x" count as 4.
                    for (int i = 0; i < yunfeiBean.data.size(); i++) {
                        try {
                            n += Integer.parseInt(myBean.data.get(i).sendGoodsNum);
                            //实发
                            double sfNumber = Integer.parseInt(yunfeiBean.data.get(i).sendGoodsNum);
                            //运费
                            double freightNumber = Mutils.string2double(yunfeiBean.data.get(i).yunFei);

                            money += (sfNumber * freightNumber);
                        } catch (Exception e) {
                        }
                    }
                    txt_yinfuyunfei.setText(Mutils.removeZero("" + money));// 实发件数 * 数量 运费总价
                    tv_this_num.setText(n + "");// 本次数量
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            // Clearing logistics drops the company and freight from the request and resets both
            // freight displays to "0"; the network choice stays.
            case R.id.cleanwlTv:
                mWlTv.setText("");
                mEtYunFei.setText("0");
                txt_yinfuyunfei.setText("0");
                myBean.freightComId = "";
                myBean.freightMoney = "";
                break;
            case R.id.cleandriverTv:
                mDriverEt.setText("");
                myBean.driverName = "";
                myBean.mainDriverId = "";
                break;
            case R.id.cleanTwodriverTv:
                mTwoDriverEt.setText("");
                myBean.assistantDriverName = "";
                myBean.assisDriverId = "";
                break;
            case R.id.cleancarTv:
                mCarTv.setText("");
                myBean.comCarId = "";
                break;
            case R.id.cleanwdphTv:
                mEtfreightNetworkName.setText("");
                myBean.freightNetworkId = "";
                freightNetworkId = "";
                break;
            // Opening the assistant picker sends the main driver's id as driverId, and opening the
            // main picker sends the assistant's id; the result comes back through driverCall.
            case R.id.twodriverEt:
                isOneDriver = false;
                startActivity(new Intent(context, QueryDriverActivity.class).putExtra("frontComWarehouseSign", "1").putExtra("driverId", myBean.mainDriverId).putExtra("title", "选择副驾驶"));
                break;
            case R.id.driverEt:
                isOneDriver = true;
                startActivity(new Intent(context, QueryDriverActivity.class).putExtra("frontComWarehouseSign", "1").putExtra("driverId", myBean.assisDriverId).putExtra("title", "选择主驾驶"));
                break;
            // The car picker answers through carNotify1 instead of an activity result.
            case R.id.selectCarLayout://选择车辆
                Intent intent = new Intent(context, QueryCarActivity1.class);
                intent.putExtra("comid", comid);
                intent.putExtra("frontComWarehouseSign", "1");
                startActivity(intent);
                break;
            // The two tabs switch between the own-car section and the logistics section,
            // recolouring the labels and their underlines; no stored selection changes.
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
            // The current logistics choice and freight are cleared before a new pick arrives
            // through wlNotify, so a cancelled pick leaves them empty.
            case R.id.selectWlLayout://选择物流
                Intent intent2 = new Intent(context, QueryWLActivity.class);
                intent2.putExtra("comid", comid);
                intent2.putExtra("frontComWarehouseSign", "1");
                startActivity(intent2);
                //点击清空物流
                myBean.freightComId = "";
                myBean.freightMoney = "";
                mEtYunFei.setText("0");
                txt_yinfuyunfei.setText("0");
                mWlTv.setText("");
                break;
            case R.id.img_scan:
                // Request code 110 routes the scan result to the matching branch of
                // onActivityResult.
                ScanUtil.startScan(this, 110, new HmsScanAnalyzerOptions.Creator().create());
                break;
            case R.id.tv_confirm_deliver:
                // Only non-empty fields are copied, so an empty field leaves any earlier value in
                // myBean unchanged.
                if (!TextUtils.isEmpty(mWlEt.getText().toString())) {
                    myBean.freightComNumber = "" + mWlEt.getText().toString();
                }
                if (!TextUtils.isEmpty(mEtLogisticsPhone.getText().toString())) {
                    myBean.freightComTel = "" + mEtLogisticsPhone.getText().toString();
                }
                if (!TextUtils.isEmpty(mDriverEt.getText().toString())) {
                    myBean.driverName = "" + mDriverEt.getText().toString();
                }
                if (!TextUtils.isEmpty(mDaohuoEt.getText().toString())) {
                    myBean.freightComDestTel = mDaohuoEt.getText().toString();
                }
                if (!TextUtils.isEmpty(mTwoDriverEt.getText().toString())) {
                    myBean.assistantDriverName = mTwoDriverEt.getText().toString();
                }
                if (!TextUtils.isEmpty(mEtYunFei.getText().toString())) {
                    myBean.freightMoney = mEtYunFei.getText().toString();
                }

                if (!TextUtils.isEmpty(et_registrationMark.getText().toString())) {
                    myBean.registrationMark = et_registrationMark.getText().toString();
                }
                if (!TextUtils.isEmpty(et_tempDriver.getText().toString())) {
                    myBean.tempDriver = et_tempDriver.getText().toString();
                }
                if (!TextUtils.isEmpty(et_tempDriverPhone.getText().toString())) {
                    myBean.tempDriverPhone = et_tempDriverPhone.getText().toString();
                }
//验证数量
                int ss = 0;
                // Counts lines whose quantity text is not exactly "0"; EtWatch stores "0" for an
                // emptied field, so emptying every row blocks submission.
                for (WareHouseMyBean.Data data : myBean.data) {
                    try {
                        if (!TextUtils.equals("0", data.sendGoodsNum)) {
                            ss++;
                        }
                    } catch (Exception e) {

                    }
                }
                if (ss == 0) {
                    ZCUtils.showMsg(context, "实发不能全部为0");
                    return;
                }


                submitData();
                break;

            case R.id.tv_file:
                Intent intent_img = new Intent(WareHouseDeliveryMingXiActivity2.this, OrderFileListActivity.class);
                // The current attachments go to the list screen, which returns the edited list
                // under request code 2.
                intent_img.putExtra("type", 1);
                intent_img.putExtra("imgList", (Serializable) imgList);
                startActivityForResult(intent_img, 2);
                break;
            case R.id.wdEt://选择物流网点
                // Opens the shared query screen in network mode for this company; its pick returns
                // through request code 1.
                Intent intent_network = new Intent(WareHouseDeliveryMingXiActivity2.this, ClientInfoQueryActivity.class);
                intent_network.putExtra("QUERYTITLE", "物流网点");
                intent_network.putExtra("comId", comid);
                intent_network.putExtra("QUERYACTIVITY", true);
                startActivityForResult(intent_network, 1);
                break;
            default:
                break;
        }
    }

    private void submitData() {
        // The button is disabled first so repeated taps cannot send the delivery twice; every
        // failure path re-enables it.
        mScanTv.setEnabled(false);
        mScanTv.setText("发货中");

        // Image ids are joined with commas and the last comma is cut off, e.g. ids A and B give
        // "A,B"; with no attachments imgIds is left as is.
        if (imgList.size() > 0) {
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < imgList.size(); i++) {
                String imgId = imgList.get(i).getImgId();
                str.append(imgId + ",");
            }
            myBean.imgIds = str.substring(0, str.length() - 1);
        }
        // The token travels in the URL query, while myBean goes as a JSON body.
        OkHttpUtils.postString()
                .url(Murl.sumitDataForWhd(context) + "&tokenId=" + tokenId)
                .content(new Gson().toJson(myBean)).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call arg0, Exception arg1, int arg2) {
                        if (isFinishing()) {
                            return;
                        }
                        ZCUtils.showMsg(context, arg1.getMessage() + "-----" + arg2 + "----" + "连接服务器失败");
                        mScanTv.setEnabled(true);
                        mScanTv.setText("发货");
                    }

                    @Override
                    public void onResponse(String arg0, int arg1) {
                        if (isFinishing()) {
                            return;
                        }
                        Log.i("zxc", arg0);
                        try {
                            Gson gson = new Gson();
                            MyBaseBean bean = gson.fromJson(arg0, MyBaseBean.class);
                            // On state "1" the result code 2 tells the caller the delivery
                            // succeeded and the page closes; any other state shows the server
                            // message and allows another try.
                            if ("1".equals(bean.getState())) {
                                mScanTv.setText("发货完成");
                                ZCUtils.showMsg(context, "发货完成");
                                setResult(2);
                                finish();
                            } else {
                                ZCUtils.showMsg(context, "" + bean.getMessage());
                                mScanTv.setEnabled(true);
                                mScanTv.setText("发货");
                            }
                        } catch (Exception e) {
                            mScanTv.setEnabled(true);
                            mScanTv.setText("发货");
                            ZCUtils.showMsg(context, "错误");
                        }
                    }
                });
    }


    /**
     * Binds the header and list views and the confirm button from the activity layout; footer
     * views are bound later in initData.
     */
    private void initView() {
        ((ImageButton) findViewById(R.id.ib_baseactivity_back)).setOnClickListener(this);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mScanTv = (TextView) findViewById(R.id.tv_confirm_deliver);
        txt_yinfuyunfei = (TextView) findViewById(R.id.txt_yinfuyunfei);
        mScanTv.setOnClickListener(this);
        morderIdTv = (TextView) findViewById(R.id.orderIdTv);
        mdateTv = (TextView) findViewById(R.id.dateTv);
        mcomTv = (TextView) findViewById(R.id.comTv);
        mbumenTv = (TextView) findViewById(R.id.bumenTv);
        mclientTv = (TextView) findViewById(R.id.clientTv);
        clientaddressTv = (TextView) findViewById(R.id.clientaddressTv);
        mremakeTv = (TextView) findViewById(R.id.remakeTv);
        myingfaTv = (TextView) findViewById(R.id.yingfaTv);
        sumFinishNumTv = (TextView) findViewById(R.id.sumFinishNumTv);
        tv_this_num = (TextView) findViewById(R.id.tv_this_num);
        ll_number_date = (LinearLayout) findViewById(R.id.ll_number_date);
        ll_phone_style = (LinearLayout) findViewById(R.id.ll_phone_style);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_sendStyle = (TextView) findViewById(R.id.tv_sendStyle);
        mListView = (NoScrollListView) findViewById(R.id.mListView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public class MyListAdapter extends BaseAdapter {

        /**
         * The user type is read once when the adapter is created and decides the quantity text
         * colour for every row.
         */
        String type = SpUtils.getInstance(WareHouseDeliveryMingXiActivity2.this).getString("correlation_type", "");

        @Override
        public int getCount() {
            return beanList == null ? 0 : beanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            // Rows are recycled with a holder; each holder owns one EtWatch whose position is
            // updated on every bind so edits land on the right line.
            ListHolder holder;
            if (v == null) {
                holder = new ListHolder();
                v = View.inflate(context, R.layout.listitem_warehousemingxi, null);
                holder.shopNameTv = (TextView) v.findViewById(R.id.shopNameTv);
                holder.sfTv = (TextView) v.findViewById(R.id.sfTv);
                holder.numEt = (EditText) v.findViewById(R.id.numEt);
                holder.numEt.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Records which row's field was touched; returning false lets the EditText
                        // still handle the touch and open the keyboard.
                        selectEtPos = (Integer) v.getTag();
                        return false;
                    }
                });
                holder.etWatch = new EtWatch();
                holder.numEt.addTextChangedListener(holder.etWatch);
                // The position must be set before the setText below, because setText fires the
                // watcher, which writes into the lines at its stored position.
                holder.etWatch.setPos(position);
                v.setTag(holder);
            } else {
                holder = (ListHolder) v.getTag();
                holder.etWatch.setPos(position);
            }

            if (type.equals("客户") || type.equals("多客户")) {
                holder.numEt.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            } else {
                holder.numEt.setTextColor(getResources().getColor(R.color.cc));
            }
            WareHouseDeliveryMxBean.DetailInfoBean detailInfoBean = beanList.get(position);
            holder.shopNameTv.setText("" + detailInfoBean.getGoodsName());
            holder.sfTv.setText("" + detailInfoBean.getRemainNum());
            //数量
            holder.numEt.setText("" + myBean.data.get(position).sendGoodsNum);
            holder.numEt.setTag(position);
            // Only the last touched row keeps focus with the cursor at the end, so a rebuild does
            // not move typing to another row.
            if (selectEtPos == position) {
                holder.numEt.requestFocus();
                holder.numEt.setSelection(holder.numEt.getText().length());
            } else {
                holder.numEt.clearFocus();
            }
            return v;
        }

    }

    /**
     * Listens to one row's quantity field and keeps both parallel lists and the footer totals in
     * sync with it.
     */
    class EtWatch implements TextWatcher {

        private int position;

        public void setPos(int position) {
            this.position = position;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An emptied field is stored as "0" in both lists, so the total and the all-zero check
            // still see a number.
            if (s.length() > 0) {
                myBean.data.get(position).sendGoodsNum = s.toString().trim();
                yunfeiBean.data.get(position).sendGoodsNum = s.toString().trim();
            } else {
                myBean.data.get(position).sendGoodsNum = 0 + "";
                yunfeiBean.data.get(position).sendGoodsNum = 0 + "";
            }


            //运费 实发件数 * 数量
            double money = 0;
            int n = 0;// 本次数量
            // Recomputes over all lines: e.g. quantities "4" and "3" with rates "2.5" and "1" give
            // a count of 7 and freight 13.0; a non-integer quantity skips that line.
            for (int i = 0; i < yunfeiBean.data.size(); i++) {
                try {
                    n += Integer.parseInt(myBean.data.get(i).sendGoodsNum);
                    //实发
                    double sfNumber = Integer.parseInt(yunfeiBean.data.get(i).sendGoodsNum);
                    //运费
                    double freightNumber = Mutils.string2double(yunfeiBean.data.get(i).yunFei);
                    money += (sfNumber * freightNumber);
                } catch (Exception e) {
                }
            }
            txt_yinfuyunfei.setText(Mutils.removeZero("" + money));// 运费
            tv_this_num.setText(n + "");// 本次数量

        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        }
    }

    /**
     * Views and watcher of one recycled row, kept in the row's tag.
     */
    private static class ListHolder {
        TextView shopNameTv;
        TextView sfTv;
        EditText numEt;
        EtWatch etWatch;
    }
}
