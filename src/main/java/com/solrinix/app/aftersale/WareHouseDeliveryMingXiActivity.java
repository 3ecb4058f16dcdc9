/*
 * Shows one warehouse outbound order's detail lines and collects what is needed to ship it, then
 * posts the result as JSON. initView binds the header views and initData binds the list footer,
 * wires the clicks and calls getData, which fills beanList, myBean.data and yunfeiBean.data in the
 * same index order. Picker screens report back through the SelectCallBack, WLCallBack and
 * SelectDirverBack listeners registered in onStart, or through onActivityResult codes 1, 2, 5 and
 * 110. The payable freight is recomputed from yunfeiBean (unit freight × quantity) whenever a
 * quantity, logistics company or network changes. The confirm button copies the field text into
 * myBean and calls submitData.
 */
package com.solrinix.app.aftersale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.DriverPhoneBean1;
import com.solrinix.app.bean.WareHouseMyBean;
import com.solrinix.app.bean.YunFeiBean;
import com.solrinix.app.bean.findFreightMoneyBean;
import com.solrinix.app.client.bean.MyBaseBean;
import com.solrinix.app.client.bean.WareHouseDeliveryMxBean;
import com.solrinix.app.motorcade.bean.ImageBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.supportsale.ConditionSelectionActivity;
import com.solrinix.app.supportsale.OrderFileListActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NoScrollListView;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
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
 * 描述:仓库发货
 */

public class WareHouseDeliveryMingXiActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, SelectCallBack.SelectNotify, WLCallBack.WlNotify, SelectDirverBack.SelectDirverNotify {
    private TextView morderIdTv; //单号
    private TextView mdateTv;//日期
    private TextView mcomTv;//公司
    private TextView mbumenTv;//部门
    private TextView mclientTv;//客户
    private TextView txt_yinfuyunfei;//应付运费
    private TextView clientaddressTv;//客户地址
    private TextView mremakeTv;// 备注
    private TextView myingfaTv;//应发
    private TextView mshifaTv;//实发
    private TextView sumFinishNumTv;//已发
    private TextView et_registrationMark;//车牌号码
    private TextView mCarTv;// 车
    private TextView mDriverEt;//驾驶员
    private TextView mTwoDriverEt;//副驾驶员
    private TextView mwlTv;//物流公司
    private TextView tv_this_num;//本次合计
    EtWatch etWatch;
    EditText et_tempDriver;
    EditText et_tempDriverPhone;
    EditText driverphone;
    EditText mEtLogisticsPhone;//物流电话
    EditText mEtYunFei;//运费
    EditText mWlEt,mDaohuoEt;//物流单号   到货电话

    LinearLayout mSelectCarLayout, mSelectWlLayout;
    private ProgressBar mProgress;
    private TextView tv_title;
    private ImageButton ibBack;
    private String hassend;//是否已发货

    private NoScrollListView mListView;
    private MyListAdapter myListAdapter;
    private TextView mScanTv;//发货
    private TextView tv_phone;//客户电话
    private TextView tv_sendStyle;//送货方式
    private LinearLayout ll_number_date;//单号日期所在ll
    private LinearLayout ll_phone_style;//电话方式所在ll
    /**
     * Order lines from getData; index i here is the same line as myBean.data.get(i) and
     * yunfeiBean.data.get(i), because getData fills all three in one pass over the same detail
     * list.
     */
    private List<WareHouseDeliveryMxBean.DetailInfoBean> beanList = new ArrayList<>();
    private Context context;
    /**
     * Payload for the ship request: submitData serializes the whole object with Gson, so every
     * field set here by pickers, watchers or onClick is sent.
     */
    WareHouseMyBean myBean = new WareHouseMyBean();
    /**
     * Holds each line's unit freight and current quantity; it is used only to compute the payable
     * freight shown in txt_yinfuyunfei.
     */
    YunFeiBean yunfeiBean = new YunFeiBean();
    private String orderId;//单据id
    /**
     * Set by onClick just before the driver picker opens, so driverCall knows whether the returned
     * driver fills the main or the assistant slot.
     */
    private boolean isOneDriver = false; //是不是主驾驶

    private String tokenId;
    /**
     * Kept in step with myBean.freightNetworkId and sent with the getPhone and getFreightMoney
     * requests.
     */
    private String freightNetworkId = ""; //物流网点传递
    private String freightComId = ""; //物流公司传递


    RelativeLayout rl_title;
    View view_1,view_2;


    private TextView mEtfreightNetworkName; // 物流网点 EditText
    private TextView mCleanwdphTv;


    private List<ImageBean> imgList = new ArrayList<>();
    private TextView tv_file; // 选择文件


    private TextView tv_my_car, tv_wl_car;
    LinearLayout ll_my_car, ll_wl_car;

    // 仓管人员
    LinearLayout ll_storageManagerIds;
    TextView tv_storageManagerIds;
    TextView tv_clear_storageManagerIds;
    ImageView iv_line_storageManagerIds;
    /**
     * Set from getData or the picker with request code 5; copied into myBean only when its footer
     * row is visible at submit time.
     */
    private String storageManagerIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_mingxi);


        Watermark.getInstance().show(this, Constant.WATERMARK);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);

        // Assigned before initView and initData because the adapter and the request callbacks use
        // context.
        context = this;
        // initView must run first: initData uses mListView, mScanTv and tv_title, which only
        // initView binds.
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The car, logistics and driver pickers are opened with startActivity, not for a result,
        // so their choices reach this screen only through these registries; the matching del calls
        // are in onDestroy.
        SelectCallBack.get().add(this);
        WLCallBack.get().add(this);
        SelectDirverBack.get().add(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 with result 2 is the logistics network picker; the id is stored in both places
        // because getFreightMoney reads the field and submit sends myBean.
        if (requestCode == 1 && resultCode == 2) {
            myBean.freightNetworkId = data.getStringExtra("Id");
            freightNetworkId = data.getStringExtra("Id");
            mEtfreightNetworkName.setText(data.getStringExtra("Name"));
            // The network affects the unit freight, so the per-line freight is fetched again for
            // the new network.
            getFreightMoney(); // 选择网点后  根据网点获取运费

        } else if (requestCode == 110) {
            // Code 110 is the scan started from img_scan; the result code is not checked, so a
            // cancelled scan lands here with no extras and shows the message.
            if (data == null || (data != null && data.getExtras() == null)) {
                ZCUtils.showMsg(this, "扫描未获取到数据");
                return;
            }
            //震动
            vibrate();
            // The raw decoded text of the code goes unchanged into the tracking number field,
            // replacing what was typed.
            HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
            if (obj != null) {
                String result = obj.originalValue;
                // 扫描结果
                mWlEt.setText(result);
            } else {
                ZCUtils.showMsg(this, "扫描解析失败");
            }
        } else if (requestCode == 2 && resultCode == 2) {
            // 文件
            ArrayList<ImageBean> list = (ArrayList<ImageBean>) data.getSerializableExtra("imgList");
            if (list != null && list.size() > 0) {
                imgList.clear();
                imgList.addAll(list);
                tv_file.setText("附件(" + imgList.size() + ")");
            }
        } else if (requestCode == 5 && resultCode == 2) {
            // 仓管人员
            storageManagerIds = data.getStringExtra("Ids");
            tv_storageManagerIds.setText(data.getStringExtra("Names"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SelectCallBack.get().del(this);
        WLCallBack.get().del(this);
        SelectDirverBack.get().del(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void driverCall(String driverId, String driverName, String driverPhone) {
        // The main driver also fills the phone field, whose watcher copies the number into
        // myBean.mainDriverPhone; the assistant driver's phone is not set here.
        if (isOneDriver) {
            myBean.mainDriverId = driverId;
            mDriverEt.setText(driverName);
            driverphone.setText(driverPhone);
        } else {
            myBean.assisDriverId = driverId;
            mTwoDriverEt.setText(driverName);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void carNotify1(String id, String carno, String mainDriverId, String mainDriverName, String mainDriverTel) {
        myBean.comCarId = id;
        mCarTv.setText("" + carno);

        // A chosen car brings its own driver only when no main driver is set yet, and that
        // driver's phone only when no phone is set, so a driver already picked or loaded by
        // getData is kept.
        if (TextUtils.isEmpty(myBean.mainDriverId)) {
            myBean.mainDriverId = mainDriverId;
            mDriverEt.setText(mainDriverName);
            myBean.driverName = mainDriverName;
            if (TextUtils.isEmpty(myBean.mainDriverPhone)) {
                driverphone.setText(mainDriverTel);
                myBean.mainDriverPhone = mainDriverTel;
            }
        }
    }

    @Override
    public void carNotify(String s, String s1) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void wlNotify(String logisticsId, String logisticsName, String logisticsPhone) {
        myBean.freightComId = logisticsId;
        freightComId = logisticsId;
        mwlTv.setText("" + logisticsName);
        mEtLogisticsPhone.setText("" + logisticsPhone);

        // Builds a list of detail ids each followed by a comma, for example "11,12," for two
        // lines; the list is empty when getData has not filled yunfeiBean yet.
        String ids="";
        for (int j = 0; j < yunfeiBean.data.size(); j++) {
            ids=ids+yunfeiBean.data.get(j).detailId+",";
        }
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);//是	登录标识
        params.put("outStoreId", orderId + "");//否	单据编号
        params.put("detailId",ids);//否	单据详情编号
        params.put("freightComId", logisticsId + "");//否	物流公司
        params.put("freightNetworkId", freightNetworkId + "");//否	物流网点
        netUtil.httpUtilsPostRequest(Murl.getPhone(context), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The activity may be closing when the reply arrives, so views are not touched
                // then.
                if (isFinishing()) {
                    return;
                }
                try {
                    DriverPhoneBean1 objectBean = new Gson().fromJson(response, DriverPhoneBean1.class);
                    // The destination phone is filled only on state "1" and a non-empty value; the
                    // freight loop below runs whatever the state is.
                    if (TextUtils.equals("1", objectBean.getState())) {
                        if (!TextUtils.isEmpty(objectBean.getFreightComDestTel())) {
                            mDaohuoEt.setText("" + objectBean.getFreightComDestTel());
                        }
                    }

                    double yingF = 0;
                    String ids="";
                    // Response entries are written to yunfeiBean by position j, not matched by
                    // detail id as getFreightMoney does, and the loop runs over the response size;
                    // a line beyond it keeps its old unit freight.
                    for (int j = 0; j < objectBean.getFreightMoneys().size(); j++) {
                        yunfeiBean.data.get(j).detailId=objectBean.getFreightMoneys().get(j).getDetailId();
                        yunfeiBean.data.get(j).yunFei=objectBean.getFreightMoneys().get(j).getFreightMoney();
                        double freightMoneyD = Mutils.string2double(yunfeiBean.data.get(j).yunFei);
                        double sendGoodsNumD = Mutils.string2double(yunfeiBean.data.get(j).sendGoodsNum);
                        // Payable freight is the sum of unit freight × current quantity: units
                        // "2.5" and "3" with quantities "4" and "2" give 2.5×4 + 3×2 = 16.0, shown
                        // through removeZero.
                        yingF = yingF + (freightMoneyD * sendGoodsNumD);

                        ids=ids+yunfeiBean.data.get(j).detailId+",";
                    }

                    txt_yinfuyunfei.setText(Mutils.removeZero(yingF + ""));


                    // With the rule flag set the user is warned, and if the freight field parses
                    // to zero both the field and the payable label are set to "0".
                    if (objectBean.isLoseRule()) {
                        ToastUtil.showShortToast("请完善物流运费规则相关信息");
                        double yunFeiD = Mutils.string2double(mEtYunFei.getText().toString().trim());
                        if (yunFeiD == 0) {
                            mEtYunFei.setText("0");
                            txt_yinfuyunfei.setText("0");
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    private void initData() {
        tv_title.setText("仓库发货明细");
        // The order id comes from the launching intent and is sent with every request; hassend
        // equal to "已发货" switches the screen to read-only.
        orderId = getIntent().getStringExtra("id");
        hassend = getIntent().getStringExtra("hassend");
        if (!TextUtils.isEmpty(hassend)) {
            if ("已发货".equals(hassend)) {
                mScanTv.setVisibility(View.GONE);
            }
        }
        // The login token stored in preferences; it goes into every request, and into the URL of
        // the submit call.
        tokenId = SpUtils.getInstance(this).getString("token_id", "");

        myListAdapter = new MyListAdapter();
        // The footer holds all the shipping inputs; it is added before setAdapter, the order
        // ListView required before API 19.
        View footerView = getLayoutInflater().inflate(R.layout.listfooter_warehousedeliver, null);


        ll_storageManagerIds = footerView.findViewById(R.id.ll_storageManagerIds);
        tv_storageManagerIds = footerView.findViewById(R.id.tv_storageManagerIds);
        tv_clear_storageManagerIds = footerView.findViewById(R.id.tv_clear_storageManagerIds);
        iv_line_storageManagerIds = footerView.findViewById(R.id.iv_line_storageManagerIds);

        mEtYunFei = footerView.findViewById(R.id.et_yunfei);

        mEtfreightNetworkName = footerView.findViewById(R.id.wdEt);
        mCleanwdphTv = (TextView) footerView.findViewById(R.id.cleanwdphTv);

        mListView.addFooterView(footerView);
        mListView.setAdapter(myListAdapter);

        mSelectCarLayout = footerView.findViewById(R.id.selectCarLayout);
        mSelectWlLayout = footerView.findViewById(R.id.selectWlLayout);

        ll_my_car = footerView.findViewById(R.id.ll_my_car);
        ll_wl_car = footerView.findViewById(R.id.ll_wl_car);
        tv_my_car = footerView.findViewById(R.id.tv_my_car);
        tv_wl_car = footerView.findViewById(R.id.tv_wl_car);
        view_1 = footerView.findViewById(R.id.view_1);
        view_2 = footerView.findViewById(R.id.view_2);
        mWlEt = footerView.findViewById(R.id.wlEt);
        mDriverEt = footerView.findViewById(R.id.driverEt);
        driverphone = footerView.findViewById(R.id.driverphone);
        mTwoDriverEt = footerView.findViewById(R.id.twodriverEt);
        mCarTv = footerView.findViewById(R.id.carTv);
        et_registrationMark = footerView.findViewById(R.id.et_registrationMark);

        et_tempDriver = footerView.findViewById(R.id.et_tempDriver);
        et_tempDriverPhone = footerView.findViewById(R.id.et_tempDriverPhone);

        mDaohuoEt = footerView.findViewById(R.id.daohuoEt);
        mwlTv = footerView.findViewById(R.id.wlTv);
        mEtLogisticsPhone = footerView.findViewById(R.id.logisticsPhone);


        //驾驶员电话编辑
        driverphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                myBean.mainDriverPhone = s.toString().trim();
            }
        });

        TextView cleancarTv = (TextView) footerView.findViewById(R.id.cleancarTv);
        TextView cleandriverTv = (TextView) footerView.findViewById(R.id.cleandriverTv);
        TextView cleanTwodriverTv = (TextView) footerView.findViewById(R.id.cleanTwodriverTv);
        TextView cleanwlTv = (TextView) footerView.findViewById(R.id.cleanwlTv);

        ImageView img_scan = (ImageView) footerView.findViewById(R.id.img_scan);
        tv_file = (TextView) footerView.findViewById(R.id.tv_file);
        tv_file.setVisibility(View.VISIBLE);


        cleancarTv.setOnClickListener(this);
        img_scan.setOnClickListener(this);
        tv_file.setOnClickListener(this);
        mEtfreightNetworkName.setOnClickListener(this);
        mCleanwdphTv.setOnClickListener(this);

        cleandriverTv.setOnClickListener(this);
        cleanTwodriverTv.setOnClickListener(this);
        cleanwlTv.setOnClickListener(this);
        mSelectCarLayout.setOnClickListener(this);
        mSelectWlLayout.setOnClickListener(this);
        mDriverEt.setOnClickListener(this);
        mTwoDriverEt.setOnClickListener(this);

        tv_my_car.setOnClickListener(this);
        tv_wl_car.setOnClickListener(this);

        tv_storageManagerIds.setOnClickListener(this);
        tv_clear_storageManagerIds.setOnClickListener(this);

        // Read-only mode for a shipped order: inputs are disabled, hints are cleared so empty
        // fields show blank, and the clear, scan and attachment controls are hidden.
        if (!TextUtils.isEmpty(hassend)) {
            if ("已发货".equals(hassend)) {
                mScanTv.setVisibility(View.GONE);
                //禁止编辑
                mCarTv.setEnabled(false);
                mDriverEt.setEnabled(false);
                driverphone.setEnabled(false);
                mTwoDriverEt.setEnabled(false);
                mEtYunFei.setEnabled(false);
                mwlTv.setEnabled(false);
                et_registrationMark.setEnabled(false);
                et_tempDriver.setEnabled(false);
                et_tempDriverPhone.setEnabled(false);
                mEtLogisticsPhone.setEnabled(false);
                mEtfreightNetworkName.setEnabled(false);
                mWlEt.setEnabled(false);

                mDaohuoEt.setEnabled(false);


                tv_storageManagerIds.setEnabled(false);

                //隐藏提示
                mCarTv.setHint("");
                mDriverEt.setHint("");
                driverphone.setHint("");
                mTwoDriverEt.setHint("");
                mEtYunFei.setHint("");
                mwlTv.setHint("");
                et_registrationMark.setHint("");
                et_tempDriver.setHint("");
                et_tempDriverPhone.setHint("");
                mEtLogisticsPhone.setHint("");
                mEtfreightNetworkName.setHint("");
                mWlEt.setHint("");

                mDaohuoEt.setHint("");

                tv_storageManagerIds.setHint("");

                //隐藏删除
                cleancarTv.setVisibility(View.GONE);
                cleandriverTv.setVisibility(View.GONE);
                cleanTwodriverTv.setVisibility(View.GONE);
                cleanwlTv.setVisibility(View.GONE);
                mCleanwdphTv.setVisibility(View.GONE);
                img_scan.setVisibility(View.GONE);
                tv_file.setVisibility(View.GONE);
                tv_clear_storageManagerIds.setVisibility(View.GONE);

            }

        }

        //请求数据
        getData();

        // A selected row hands focus to its quantity field; with nothing selected the list takes
        // focus before its children again.
        mListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                EditText numEt = (EditText) view.findViewById(R.id.numEt);
                numEt.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mListView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            }
        });


        // In the customer-facing mode the title bar turns white with a dark back icon and the
        // highlight controls take the theme colour.
        if (isMall()) {
            tv_title.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));

            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));

            tv_file.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(tv_file);

            cleancarTv.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            cleandriverTv.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            cleanTwodriverTv.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            cleanwlTv.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            mCleanwdphTv.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            mScanTv.setBackgroundColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
        }

    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);//登录标识
        params.put("id", ""+ orderId);//是	单据编号

        // Loads the order; this is the only place that fills beanList, myBean.data and
        // yunfeiBean.data.
        netUtil.httpUtilsPostRequest(Murl.getWareHouseQueryOrderMingxi(context), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the progress bar is hidden and a message shown; the lists stay
                // empty and the footer inputs stay as the layout built them.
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
                WareHouseDeliveryMxBean objectBean;
                try {
                    objectBean = new Gson().fromJson(response, WareHouseDeliveryMxBean.class);
                    // Any state other than "1" shows the server message and stops, leaving the
                    // header and list empty.
                    if (!TextUtils.equals("1", objectBean.getState())) {
                        ZCUtils.showMsg(context, "" + objectBean.getMessage());
                        return;
                    }

                    // Company id passed on to the car, logistics and network pickers so they query
                    // within this company.
                    comid = objectBean.getComId();

                    morderIdTv.setText("单号：" + objectBean.getNumber());
                    mdateTv.setText("日期：" + objectBean.getDates());
                    mcomTv.setText("公司：" + objectBean.getComName());
                    mbumenTv.setText("部门：" + objectBean.getComDepartmentName());
                    mclientTv.setText("客户：" + objectBean.getClientName());
                    clientaddressTv.setText("客户地址：" + objectBean.getClientaddress());
                    mremakeTv.setText("备注：" + objectBean.getRemark());
                    tv_phone.setText("客户电话：" + objectBean.getClientTel());
                    tv_sendStyle.setText("送货方式：" + objectBean.getSendMode());

                    // Each header row is hidden when its values are empty, and the paired rows
                    // only when both values are empty.
                    if (TextUtils.isEmpty(objectBean.getNumber()) && TextUtils.isEmpty(objectBean.getDates())) {
                        ll_number_date.setVisibility(View.GONE);
                    } else {
                        ll_number_date.setVisibility(View.VISIBLE);
                    }

                    if (TextUtils.isEmpty(objectBean.getComName())) {
                        mcomTv.setVisibility(View.GONE);
                    } else {
                        mcomTv.setVisibility(View.VISIBLE);
                    }

                    if (TextUtils.isEmpty(objectBean.getComDepartmentName())) {
                        mbumenTv.setVisibility(View.GONE);
                    } else {
                        mbumenTv.setVisibility(View.VISIBLE);
                    }

                    if (TextUtils.isEmpty(objectBean.getClientName())) {
                        mclientTv.setVisibility(View.GONE);
                    } else {
                        mclientTv.setVisibility(View.VISIBLE);
                    }

                    if (TextUtils.isEmpty(objectBean.getClientaddress())) {
                        clientaddressTv.setVisibility(View.GONE);
                    } else {
                        clientaddressTv.setVisibility(View.VISIBLE);
                    }

                    if (TextUtils.isEmpty(objectBean.getRemark())) {
                        mremakeTv.setVisibility(View.GONE);
                    } else {
                        mremakeTv.setVisibility(View.VISIBLE);
                    }

                    if (TextUtils.isEmpty(objectBean.getClientTel()) && TextUtils.isEmpty(objectBean.getSendMode())) {
                        ll_phone_style.setVisibility(View.GONE);
                    } else {
                        ll_phone_style.setVisibility(View.VISIBLE);
                    }

                    // Both the to-ship and this-time totals start from the summed remaining
                    // quantity, since each line's send quantity defaults to its remaining number
                    // below.
                    myingfaTv.setText("" + objectBean.getSumRemainNum());
                    sumFinishNumTv.setText("" + objectBean.getSumFinishNum());
                    tv_this_num.setText("" + objectBean.getSumRemainNum());
                    beanList.clear();
                    beanList.addAll(objectBean.getDetailInfo());
                    double yingF = 0;

                    // Without the rule flag the freight starts as unit freight × remaining
                    // quantity per line: 1.5×10 + 2×3 gives 21.0, written raw ("21.0") to the
                    // freight field and through removeZero to the payable label; with the flag
                    // both are left as they are.
                    if (objectBean.getLoseRule()) {

                    } else {
                        for (int i = 0; i < objectBean.getDetailInfo().size(); i++) {
                            double freightMoneyD = Mutils.string2double(objectBean.getDetailInfo().get(i).getFreightMoney());
                            int remainNumD = Mutils.string2int(objectBean.getDetailInfo().get(i).getRemainNum());
                            yingF = yingF + (freightMoneyD * remainNumD);
                        }
                        mEtYunFei.setText("" + yingF);
                        txt_yinfuyunfei.setText(Mutils.removeZero(yingF + ""));
                    }
                    if (objectBean.getLoseRule()) {
                        ToastUtil.showShortToast("请完善物流运费规则相关信息");

                    }


                    //司机信息
                    if (!TextUtils.isEmpty(objectBean.getMainDriverId())) {
                        myBean.mainDriverId = objectBean.getMainDriverId();
                        mDriverEt.setText(objectBean.getDriverName());
                        myBean.driverName = objectBean.getDriverName();

                    }


                    if (!TextUtils.isEmpty(objectBean.getFreightComId())) {
                        myBean.freightComId = objectBean.getFreightComId();
                        mwlTv.setText(objectBean.getFreightComName());
                    }

                    // For a shipped order every input shows the recorded values, and the driver
                    // name is set again from the same getter.
                    if (!TextUtils.isEmpty(hassend)) {
                        if ("已发货".equals(hassend)) {
                            mCarTv.setText(objectBean.getComCar());
                            mDriverEt.setText(objectBean.getDriverName());
                            driverphone.setText(objectBean.getMainDriverPhone());
                            mTwoDriverEt.setText(objectBean.getAssistantDriverName());
                            et_registrationMark.setText(objectBean.getRegistrationMark());
                            et_tempDriver.setText(objectBean.getTempDriver());
                            et_tempDriverPhone.setText(objectBean.getTempDriverPhone());
                            mEtLogisticsPhone.setText(objectBean.getFreightComTel());
                            mEtfreightNetworkName.setText(objectBean.getFreightNetworkName());
                            mWlEt.setText(objectBean.getFreightComNumber());
                            mDaohuoEt.setText(objectBean.getFreightComDestTel());
                            mEtYunFei.setText(objectBean.getRealFreightMoney());
                        }
                    }

                    // Builds one payload entry and one freight entry per line in beanList order,
                    // with the remaining quantity as the default send quantity; the lists are
                    // appended to, and getData is only called from initData.
                    myBean.id = objectBean.getId();
                    for (int i = 0; i < objectBean.getDetailInfo().size(); i++) {
                        WareHouseDeliveryMxBean.DetailInfoBean subBean = objectBean.getDetailInfo().get(i);
                        WareHouseMyBean.Data dataBean = new WareHouseMyBean.Data();
                        dataBean.detailId = subBean.getId();
                        dataBean.sendGoodsNum = subBean.getRemainNum();
                        myBean.data.add(dataBean);

                        YunFeiBean.Data yunFeiData = new YunFeiBean.Data();
                        yunFeiData.detailId=subBean.getId();
                        yunFeiData.sendGoodsNum = subBean.getRemainNum();
                        yunFeiData.yunFei= subBean.getFreightMoney();
                        yunfeiBean.data.add(yunFeiData);
                    }

                    // The warehouse keeper row is shown and prefilled only when the stored diy_id
                    // equals one of two fixed values; otherwise it keeps its layout visibility and
                    // no keeper ids are sent.
                    String diy_id = SpUtils.getInstance(WareHouseDeliveryMingXiActivity.this).getString("diy_id", "");

                    if ("2024010001".equals(diy_id)||"2024070001".equals(diy_id)) {
                        ll_storageManagerIds.setVisibility(View.VISIBLE);
                        iv_line_storageManagerIds.setVisibility(View.VISIBLE);
                        tv_storageManagerIds.setText(objectBean.getStorageManagerNames());
                        storageManagerIds = objectBean.getStorageManagerIds();
                    }

                    // Refreshed only after myBean.data is filled, because getView reads
                    // myBean.data.get(position) for each row.
                    myListAdapter.notifyDataSetChanged();


                } catch (Exception e) {

                }

            }
        });
    }



    /**
     * Asks for the unit freight of each line for the current logistics company and network, then
     * recomputes the payable total and this-time quantity.
     */
    public void getFreightMoney() {
        String ids="";
        for (int i = 0; i < yunfeiBean.data.size(); i++) {
            ids=ids+yunfeiBean.data.get(i).detailId+",";
        }
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);//是	登录标识
        params.put("freightNetworkId", freightNetworkId + "");//否	物流网点
        params.put("detailId",ids);//否	单据详情编号
        params.put("freightComId", myBean.freightComId + "");//是	物流公司
        //网点有运费规则时：
        //本次合计和应付运费根据规则进行计算，实发运费不变；
        //如果用户输入实发数量，计算运费：根据规则进行计算；
        //如果切换物流网点或公司：根据规则进行计算；
        netUtil.httpUtilsPostRequest(Murl.getFreightMoney(context), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    // Each returned detail id is matched against beanList ids and the freight
                    // stored at the same index in yunfeiBean, which holds because the lists share
                    // order; lines not in the response keep their previous unit freight.
                    findFreightMoneyBean objectBean = new Gson().fromJson(response, findFreightMoneyBean.class);

                    double yingF = 0;
                    int shifaCount = 0;
                    //1、重要，先保存运费
                    for (int i = 0; i < objectBean.getFreightMoneys().size(); i++) {
                        for (int j = 0; j < beanList.size(); j++) {
                            if (objectBean.getFreightMoneys().get(i).getDetailId().equals(beanList.get(j).getId())) {
                                yunfeiBean.data.get(j).yunFei = objectBean.getFreightMoneys().get(i).getFreightMoney();
                            }
                        }
                    }
                    //2、重要
                    for (int i = 0; i < yunfeiBean.data.size(); i++) {
                        try {
                            shifaCount += Mutils.string2int(myBean.data.get(i).sendGoodsNum);
                            int logisticsFeeD = Mutils.string2int(yunfeiBean.data.get(i).sendGoodsNum);
                            double freightMoneyD = Mutils.string2double(yunfeiBean.data.get(i).yunFei);
                            yingF = yingF + (logisticsFeeD * freightMoneyD);
                        } catch (Exception e) {

                        }

                    }
                    txt_yinfuyunfei.setText(Mutils.removeZero(yingF + ""));
                    tv_this_num.setText("" + shifaCount);
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Empty until getData succeeds, so a picker opened before then receives an empty company id.
     */
    String comid = ""; // 传给车辆、物流查询的公司id


    /**
     * Row index whose quantity field was last touched, or -1 for none; getView gives that row
     * focus again after the list rebinds its views.
     */
    int selectEtPos = -1;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.selectCarLayout: // 车辆查询
                Intent intent = new Intent(context, QueryCarActivity1.class);
                intent.putExtra("comid", comid);
                startActivity(intent);
                break;
            // Opening the logistics picker clears the current company and freight at once, so
            // backing out of the picker leaves them cleared; the network id is kept.
            case R.id.selectWlLayout: // 物流查询
                Intent intent1 = new Intent(context, QueryWLActivity.class);
                intent1.putExtra("comid", comid);
                startActivity(intent1);

                myBean.freightComId = "";
                myBean.freightMoney = "";
                mEtYunFei.setText("0");
                txt_yinfuyunfei.setText("0");
                mwlTv.setText("");
                break;
            case R.id.cleancarTv:
                mCarTv.setText("");
                myBean.comCarId = "";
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
            case R.id.cleanwlTv:
                mwlTv.setText("");
                mEtYunFei.setText("0");
                txt_yinfuyunfei.setText("0");
                myBean.freightComId = "";
                myBean.freightMoney = "";
                break;
            // Each driver picker receives the other slot's driver id under "driverId" and a title
            // naming the slot being chosen.
            case R.id.driverEt:
                isOneDriver = true;
                startActivity(new Intent(context, QueryDriverActivity.class).putExtra("driverId", myBean.assisDriverId).putExtra("title", "选择主驾驶"));
                break;
            case R.id.twodriverEt:
                isOneDriver = false;
                startActivity(new Intent(context, QueryDriverActivity.class).putExtra("driverId", myBean.mainDriverId).putExtra("title", "选择副驾驶"));
                break;
            case R.id.img_scan:
                // Opens the scanner with default options; the result arrives in onActivityResult
                // with code 110.
                ScanUtil.startScan(this, 110, new HmsScanAnalyzerOptions.Creator().create());
                break;
            // Only non-empty fields are copied into myBean, so an empty field leaves whatever
            // myBean already held, whether preloaded, cleared or picked.
            case R.id.tv_confirm_deliver:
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

                // 仓管人员
                if (ll_storageManagerIds.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(storageManagerIds)) {
                        myBean.storageManagerIds = storageManagerIds;

                    }
                }

                // Counts lines whose quantity text is not exactly "0"; EtWatch stores an emptied
                // field as "0", so quantities "0","0" block the submit while "0","3" let it
                // through.
                int count = 0;
                for (WareHouseMyBean.Data subBean : myBean.data) {
                    try {
                        if (!TextUtils.equals("0", subBean.sendGoodsNum)) {
                            count++;
                        }
                    } catch (Exception e) {

                    }
                }
                if (count == 0) {
                    ZCUtils.showMsg(context, "实发不能全部为0");
                    return;
                }
                submitData();
                break;
            case R.id.tv_file:
                // Opens the attachment screen with the current list; its reply comes back with
                // request code 2.
                Intent intent2 = new Intent(this, OrderFileListActivity.class);
                intent2.putExtra("type", 1);
                intent2.putExtra("imgList", (Serializable) imgList);
                startActivityForResult(intent2, 2);
                break;
            // The two tabs show either the own-car block or the logistics block and move the pink
            // highlight and underline between them.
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
            case R.id.wdEt:
                // 选择物流网点
                Intent intent3 = new Intent(this, ClientInfoQueryActivity.class);
                intent3.putExtra("QUERYTITLE", "物流网点");
                intent3.putExtra("comId", comid);
                intent3.putExtra("QUERYACTIVITY", true);
                startActivityForResult(intent3, 1);

                break;
            case R.id.cleanwdphTv:
                // 清空选择的物流网点
                mEtfreightNetworkName.setText("");
                myBean.freightNetworkId = "";
                freightNetworkId = "";
                break;
            // Keeper picker gets the order id and the current ids and names so it can show the
            // existing choice; the reply comes back with code 5.
            case R.id.tv_storageManagerIds:
                Intent intent4 = new Intent(this, ConditionSelectionActivity.class);
                intent4.putExtra("title", "仓管");
                intent4.putExtra("id", orderId);
                intent4.putExtra("ids", storageManagerIds);
                intent4.putExtra("names", tv_storageManagerIds.getText().toString());
                startActivityForResult(intent4, 5);
                break;
            case R.id.tv_clear_storageManagerIds:
                storageManagerIds = "";
                tv_storageManagerIds.setText("");
                break;
        }
    }

    private void submitData() {
        // The button is disabled and relabelled until the request ends; the error and failure
        // paths below re-enable it, while success closes the screen.
        mScanTv.setEnabled(false);
        mScanTv.setText("发货中");

        // 处理图片id
        if (imgList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < imgList.size(); i++) {
                builder.append(imgList.get(i).getImgId() + ",");
            }
            String imgId = builder.substring(0, builder.length() - 1);
            myBean.imgIds = imgId;
        }


        // Sends the whole myBean as a JSON body, with the token added to the submit URL as a query
        // parameter rather than in the body.
        OkHttpUtils
                .postString()//
                .url(Murl.sumitDataForWhd(context) + "&tokenId=" + tokenId)//
                .content(new Gson().toJson(myBean))//
                .mediaType(MediaType.parse("application/json; charset=utf-8"))//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        ZCUtils.showMsg(context, e.getMessage() + "-----" + id + "----连接服务器失败");
                        mScanTv.setEnabled(true);
                        mScanTv.setText("发货");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        Log.i("zxc", response);
                        try {
                            MyBaseBean bean = new Gson().fromJson(response, MyBaseBean.class);
                            // On state "1" a server message is shown in a dialog that cannot be
                            // cancelled and has only OK, which closes the screen; without a
                            // message a toast is shown and the screen closes at once.
                            if ("1".equals(bean.getState())) {
                                mScanTv.setText("发货完成");
                                if (!TextUtils.isEmpty(bean.getMessage())) {
                                    //展示弹框
                                    showAlertDialog();
                                    alertDialog.setCancelable(false);
                                    mButtonNO.setVisibility(View.GONE);
                                    mTextViewMsg.setText(bean.getMessage());
                                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            alertDialog.dismiss();

                                            finish();
                                        }
                                    });
                                } else {
                                    ZCUtils.showMsg(context, "发货完成");
                                    finish();
                                }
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
     * Per-row watcher that writes a row's typed quantity into both lists at its current position
     * and refreshes the totals.
     */
    class EtWatch implements TextWatcher {
        private int position;

        /**
         * Reset on every bind because rows are recycled; getView calls this before setText, so the
         * echo from setText lands on the row now shown and not on the old one.
         */
        public void setPos(int p) {
            position = p;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void afterTextChanged(Editable s) {
            // An emptied field counts as "0", which the submit check treats as nothing to ship for
            // that line.
            if (s.length() > 0) {
                myBean.data.get(position).sendGoodsNum = s.toString().trim();
                yunfeiBean.data.get(position).sendGoodsNum=s.toString().trim();
            } else {
                myBean.data.get(position).sendGoodsNum = "0";
                yunfeiBean.data.get(position).sendGoodsNum = "0";
            }
            // Recomputes both totals over every line: quantities 4 and 2 with unit freight 2.5 and
            // 3 give a this-time total of 6 and a payable freight of 16.0.
            double yingF = 0;
            int shifaCount = 0;
            for (int i = 0; i < yunfeiBean.data.size(); i++) {
                try {
                    shifaCount += Mutils.string2int(myBean.data.get(i).sendGoodsNum);
                    int logisticsFeeD = Mutils.string2int(yunfeiBean.data.get(i).sendGoodsNum);
                    double freightMoneyD = Mutils.string2double(yunfeiBean.data.get(i).yunFei);
                    yingF = yingF + (logisticsFeeD * freightMoneyD);
                } catch (Exception e) {

                }
            }
            txt_yinfuyunfei.setText(Mutils.removeZero(yingF + ""));
            tv_this_num.setText("" + shifaCount);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Row view cache kept in the convertView tag; each row owns one EtWatch, added once when the
     * view is inflated.
     */
    private static class ListHolder {

        TextView shopNameTv;
        TextView sfTv;
        EditText numEt;
        EtWatch etWatch;
    }

    /**
     * Shows one row per beanList entry with its goods name, remaining quantity and editable send
     * quantity taken from myBean.data.
     */
    public class MyListAdapter extends BaseAdapter {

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

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListHolder holder;
            if (convertView == null) {
                holder = new ListHolder();
                convertView = View.inflate(context, R.layout.listitem_warehousemingxi, null);
                holder.shopNameTv = (TextView) convertView.findViewById(R.id.shopNameTv);
                holder.sfTv = (TextView) convertView.findViewById(R.id.sfTv);
                holder.numEt = (EditText) convertView.findViewById(R.id.numEt);

                //记录触摸的输入框位置
                holder.numEt.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        selectEtPos = (int) v.getTag();
                        return false;
                    }
                });
                holder.etWatch = new EtWatch();
                holder.numEt.addTextChangedListener(holder.etWatch);
                holder.etWatch.setPos(position);

                convertView.setTag(holder);
            } else {
                holder = (ListHolder) convertView.getTag();
                holder.etWatch.setPos(position);
            }
            WareHouseDeliveryMxBean.DetailInfoBean subBean = beanList.get(position);
            holder.shopNameTv.setText("" + subBean.getGoodsName());
            holder.sfTv.setText("" + subBean.getRemainNum());
            // Setting the text fires this row's EtWatch, which writes the same value back and
            // recomputes the totals.
            holder.numEt.setText("" + myBean.data.get(position).sendGoodsNum);

            holder.numEt.setTag(position);
            // Only the row last touched keeps focus, with the cursor at the end, so rebinding the
            // list does not move typing to another row.
            if (selectEtPos == position) {
                holder.numEt.requestFocus();
                holder.numEt.setSelection(holder.numEt.getText().length());
            } else {
                holder.numEt.clearFocus();
            }

            // Quantity fields stay disabled for a shipped order and are re-enabled on every other
            // bind, since a recycled view may carry either state.
            if (!TextUtils.isEmpty(hassend) && "已发货".equals(hassend)) {
                //禁止编辑
                holder.numEt.setEnabled(false);

            } else {
                //启用编辑
                holder.numEt.setEnabled(true);
            }
            return convertView;
        }
    }

    /**
     * Binds the header, title bar and list, which live in the activity layout; the footer inputs
     * are bound later in initData.
     */
    private void initView() {
        ibBack = (ImageButton) findViewById(R.id.ib_baseactivity_back);
        rl_title = findViewById(R.id.rl_title);
        ibBack.setOnClickListener(this);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mScanTv = (TextView) findViewById(R.id.tv_confirm_deliver);
        txt_yinfuyunfei= (TextView) findViewById(R.id.txt_yinfuyunfei);
        mScanTv.setOnClickListener(this);

        morderIdTv = (TextView) findViewById(R.id.orderIdTv);
        mdateTv = (TextView) findViewById(R.id.dateTv);
        mcomTv = (TextView) findViewById(R.id.comTv);
        mbumenTv = (TextView) findViewById(R.id.bumenTv);
        mclientTv = (TextView) findViewById(R.id.clientTv);

        mremakeTv = (TextView) findViewById(R.id.remakeTv);

        clientaddressTv = (TextView) findViewById(R.id.clientaddressTv);

        myingfaTv = (TextView) findViewById(R.id.yingfaTv);
        sumFinishNumTv = (TextView) findViewById(R.id.sumFinishNumTv);
        tv_this_num = (TextView) findViewById(R.id.tv_this_num);
        ll_number_date = (LinearLayout) findViewById(R.id.ll_number_date);
        ll_phone_style = (LinearLayout) findViewById(R.id.ll_phone_style);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_sendStyle = (TextView) findViewById(R.id.tv_sendStyle);

        mListView = (NoScrollListView) findViewById(R.id.mListView);

    }

    /**
     * Customer-facing mode: true when the stored correlation type is "客户" or "多客户"; initData then
     * switches the title bar and highlight colours.
     */
    @Override
    public boolean isMall() {
        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        return correlation_type.equals("客户") || correlation_type.equals("多客户");
    }
}
