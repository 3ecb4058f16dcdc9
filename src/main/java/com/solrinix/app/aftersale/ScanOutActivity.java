/*
 * Collects order numbers that are typed in or scanned, looks each one up on the server and lists
 * the results with a running goods total, then posts a delivery confirmation built from the list
 * and the footer form. Each successful lookup appends matching entries to two parallel lists.
 * myScanOutBean.data becomes the submitted payload, and beanList drives the list view and the
 * freight query. Freight is recomputed by queryYunfei over every added number whenever the
 * logistics company, the network or the list changes. Car, driver and logistics picks return
 * through callback registries registered in onStart, while scans, network, attachment and
 * storage-manager picks return through onActivityResult request codes. SubmitOrd copies the form
 * into myScanOutBean and posts it as JSON.
 */
package com.solrinix.app.aftersale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.ScanNumberActivity2;
import com.solrinix.app.bean.PiLiangYnFeiBean;
import com.solrinix.app.bean.YunFeiBean1;
import com.solrinix.app.client.bean.MyBaseBean;
import com.solrinix.app.client.bean.MyScanOutBean;
import com.solrinix.app.client.bean.ScanOutQueryBean;
import com.solrinix.app.motorcade.bean.ImageBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.supportsale.ConditionSelectionActivity;
import com.solrinix.app.supportsale.OrderFileListActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 扫描发货确认
 */
public class ScanOutActivity extends BaseActivity implements View.OnClickListener, SelectCallBack.SelectNotify, WLCallBack.WlNotify, SelectDirverBack.SelectDirverNotify {
    EditText mOrderEt;
    Button mAddBt;
    private ListView mListView;
    TextView mScanTv;
    private MyListAdapter myListAdapter;
    private Context context;
    /**
     * Request body for the final confirmation. Its data list must stay index-aligned with
     * beanList, because a row deletion removes the same position from both.
     */
    private MyScanOutBean myScanOutBean;
    /**
     * Session token read once in onCreate and sent with every lookup, freight query and
     * submission.
     */
    private String tokenId;
    TextView mAllNumTv;
    /**
     * Shows the freight total computed by queryYunfei. It is display only, because SubmitOrd takes
     * the freight money from mEtYunFei instead.
     */
    TextView txt_fahuomoney;
    TextView mOkBt;
    EditText mEtLogisticsPhone;
    /**
     * Freight entry box in the list footer. It is cleared whenever freight is recomputed or the
     * logistics company is cleared or re-picked, and its text becomes freightMoney on submit.
     */
    private EditText mEtYunFei;
    LinearLayout mSelectCarLayout;//选择我的车辆
    LinearLayout mSelectWlLayout;//选择物流车辆
    TextView mwlTv;
    TextView mCarTv;//车辆
    TextView mCleanwdphTv;
    TextView mTwoDriverEt;
    TextView tv_title;

    /**
     * 页面传递参数
     **/
    String number;//送货单号或发车单号
    /**
     * Holds the last company id passed to queryYunfei, so a row deletion can re-run the freight
     * query for the same company.
     */
    String wuliuID;//物流ID--用于删除单号后刷新物流运费
    EditText mWlEt;//物流单
    EditText mDaohuoEt;//到货电话号
    TextView mDriverEt;//主驾驶员输入框
    TextView mEtfreightNetworkName;//物流网点
    EditText driverphone;//驾驶员电话
    TextView et_registrationMark;//车牌号
    EditText et_tempDriver;//临时驾驶员
    EditText et_tempDriverPhone;//临时驾驶员电话

    /**
     * One entry per added order, holding its number, goods count, id and company id. The adapter,
     * the duplicate checks and the freight query all read from this list.
     */
    private List<YunFeiBean1.Data> beanList = new ArrayList<>();
    /**
     * Logistics network id sent with every freight query. It is set from the network picker
     * (request code 1) and emptied by the clear button.
     */
    private String freightNetworkId = "";//物流网点ID

    TextView tv_my_car, tv_wl_car;//我的运输车辆、物流运输车辆
    View view_1, view_2;
    LinearLayout ll_my_car;//我的运输车辆
    LinearLayout ll_wl_car;//物流运输车辆
    private TextView tv_file;//附件
    /**
     * Attachments returned by OrderFileListActivity. Their ids are comma-joined into imgIds on
     * submit.
     */
    private List<ImageBean> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanout);
        Watermark.getInstance().show(ScanOutActivity.this, Constant.WATERMARK);
        context = ScanOutActivity.this;
        // Binds the activity-level views. It must run before tv_title, mListView and the buttons
        // are touched below.
        initView();
        tv_title.setText("扫描发货");
        //从前一个页面传过来的参数
        number = getIntent().getStringExtra("number");//页面传入的单号
        // Created before the footer watcher is attached, because that watcher and the selection
        // callbacks write straight into this bean.
        myScanOutBean = new MyScanOutBean();

        tokenId = SpUtils.getInstance(context).getString("token_id", "");

        //页脚布局
        View view = getLayoutInflater()
                .inflate(R.layout.listfooter_warehousedeliver, null);
        ll_storageManagerIds = view.findViewById(R.id.ll_storageManagerIds);
        tv_storageManagerIds = view.findViewById(R.id.tv_storageManagerIds);
        tv_clear_storageManagerIds = view.findViewById(R.id.tv_clear_storageManagerIds);
        iv_line_storageManagerIds = view.findViewById(R.id.iv_line_storageManagerIds);
        mEtYunFei = (EditText) view.findViewById(R.id.et_yunfei);
        driverphone = view.findViewById(R.id.driverphone);
        // Copies every edit of the driver phone box into mainDriverPhone, including text set from
        // code in driverCall and carNotify1. The bean therefore holds the phone even when the user
        // never types.
        driverphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                myScanOutBean.mainDriverPhone = s.toString().trim();
            }
        });

        // The footer is added before setAdapter, which older Android versions require for footer
        // views on a ListView.
        mListView.addFooterView(view);
        mSelectCarLayout = (LinearLayout) view.findViewById(R.id.selectCarLayout);
        mSelectWlLayout = (LinearLayout) view.findViewById(R.id.selectWlLayout);
        ll_my_car = (LinearLayout) view.findViewById(R.id.ll_my_car);
        ll_wl_car = (LinearLayout) view.findViewById(R.id.ll_wl_car);
        tv_my_car = (TextView) view.findViewById(R.id.tv_my_car);
        tv_wl_car = (TextView) view.findViewById(R.id.tv_wl_car);
        view_1 = view.findViewById(R.id.view_1);
        view_2 = view.findViewById(R.id.view_2);
        mWlEt = (EditText) view.findViewById(R.id.wlEt);
        mEtLogisticsPhone = (EditText) view.findViewById(R.id.logisticsPhone);
        mDaohuoEt = (EditText) view.findViewById(R.id.daohuoEt);
        mDriverEt = (TextView) view.findViewById(R.id.driverEt);
        et_registrationMark = (EditText) view.findViewById(R.id.et_registrationMark);
        et_tempDriver = (EditText) view.findViewById(R.id.et_tempDriver);
        et_tempDriverPhone = (EditText) view.findViewById(R.id.et_tempDriverPhone);
        mEtfreightNetworkName = (TextView) view.findViewById(R.id.wdEt);
        mCleanwdphTv = view.findViewById(R.id.cleanwdphTv);
        mTwoDriverEt = (TextView) view.findViewById(R.id.twodriverEt);
        mCarTv = (TextView) view.findViewById(R.id.carTv);
        mwlTv = (TextView) view.findViewById(R.id.wlTv);
        TextView mCleanCarTv = (TextView) view.findViewById(R.id.cleancarTv);//清除车
        TextView mCleanDriverTv = (TextView) view.findViewById(R.id.cleandriverTv);//清除主司机
        TextView mCleanTwoDriverTv = (TextView) view.findViewById(R.id.cleanTwodriverTv);//清除副司机
        TextView mCleanWlTv = (TextView) view.findViewById(R.id.cleanwlTv);//清除物流
        ImageView iv_scan = (ImageView) view.findViewById(R.id.img_scan);
        tv_file = view.findViewById(R.id.tv_file);
        tv_file.setVisibility(View.VISIBLE);
        mCleanCarTv.setOnClickListener(this);//清除车
        iv_scan.setOnClickListener(this);
        tv_file.setOnClickListener(this);
        mCleanDriverTv.setOnClickListener(this);//清除主司机
        mCleanTwoDriverTv.setOnClickListener(this);//清除副司机
        mCleanWlTv.setOnClickListener(this);//清除物流
        mEtfreightNetworkName.setOnClickListener(this);
        mCleanwdphTv.setOnClickListener(this);
        //点击事件
        mSelectCarLayout.setOnClickListener(this);
        mSelectWlLayout.setOnClickListener(this);
        myListAdapter = new MyListAdapter();
        mListView.setAdapter(myListAdapter);
        mDriverEt.setOnClickListener(this);//选择司机
        mTwoDriverEt.setOnClickListener(this);//选择副司机
        tv_my_car.setOnClickListener(this);
        tv_wl_car.setOnClickListener(this);
        tv_storageManagerIds.setOnClickListener(this);
        tv_clear_storageManagerIds.setOnClickListener(this);

        // Shown before the initial lookup. queryOrder or its callbacks close it, including the
        // early return when no number was passed in.
        myProgressDialog.show();
        String diy_id = SpUtils.getInstance(context).getString("diy_id", "");
        // The storage-manager row stays hidden unless the stored diy_id equals one of these two
        // values. SubmitOrd only sends storageManagerIds while this row is visible.
        if ("2024010001".equals(diy_id) || "2024070001".equals(diy_id)) {
            ll_storageManagerIds.setVisibility(View.VISIBLE);
            iv_line_storageManagerIds.setVisibility(View.VISIBLE);
        }
        // beanList is still empty here, so the duplicate loop is skipped and a missing "number"
        // extra only dismisses the dialog.
        queryOrder(number, null);//根据页面传递的number查询单号信息
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here lets the car, logistics and driver pickers (started with startActivity,
        // not for a result) push their selections back through carNotify1, wlNotify and
        // driverCall.
        SelectCallBack.get().add(this);//注册接口回调
        WLCallBack.get().add(this);//注册物流接口回调
        SelectDirverBack.get().add(this);//注册司机接口回调
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy keeps the registries from holding and notifying a destroyed
        // activity.
        SelectCallBack.get().del(this);//释放接口-选择车辆
        WLCallBack.get().del(this);//释放接口-物流车辆
        SelectDirverBack.get().del(this);//释放接口司机
    }

    @Override
    public void carNotify(String carNo, String carName) {
    }

    /**
     * 请求主司机与副司机的接口回调
     */
    @Override
    public void driverCall(String dirverId, String dirverName, String dirverPhone) {
        // isOneDriver is set in onClick just before the driver picker opens, so it routes the
        // result. The main driver also fills the phone box, which the watcher copies into
        // mainDriverPhone. The assistant driver's phone is not kept.
        if (isOneDriver) {
            myScanOutBean.mainDriverId = dirverId;
            mDriverEt.setText(dirverName);
            driverphone.setText(dirverPhone);
        } else {
            myScanOutBean.assisDriverId = dirverId;
            mTwoDriverEt.setText(dirverName);
        }
    }

    /**
     * 请求车辆的接口回调
     */
    @Override
    public void carNotify1(String carId, String cardNo, String driverId, String driverName, String driverPhone) {
        // The car's default driver is applied only when no main driver is set yet, and its phone
        // only when mainDriverPhone is still empty. For example, if the user already picked driver
        // D1 and then picks car C2 whose driver is D2, D1 stays and only comCarId changes.
        myScanOutBean.comCarId = carId;
        mCarTv.setText("" + cardNo);
        if (TextUtils.isEmpty(myScanOutBean.mainDriverId)) {
            myScanOutBean.mainDriverId = driverId;
            mDriverEt.setText(driverName);
            myScanOutBean.driverName = driverName;
            if (TextUtils.isEmpty(myScanOutBean.mainDriverPhone)) {
                driverphone.setText(driverPhone);
                myScanOutBean.mainDriverPhone = driverPhone;
            }
        }
    }

    /**
     * 请求物流的接口回调
     */
    @Override
    public void wlNotify(String id, String cardNo, String driverId) {
        // The value received as driverId is written into the logistics phone box. Freight is then
        // re-queried with type 1, so it is summed over every added number for the newly chosen
        // company.
        myScanOutBean.freightComId = id;
        mwlTv.setText("" + cardNo);
        mEtLogisticsPhone.setText("" + driverId);
        queryYunfei(number, id, 1);
    }


    private void initView() {
        // Looks up the header, list and bottom-bar views in the activity layout. Footer views are
        // bound separately in onCreate.
        mAddBt = (Button) findViewById(R.id.addBt);
        mOrderEt = (EditText) findViewById(R.id.orderEt);
        ImageButton mIb = (ImageButton) findViewById(R.id.ib_baseactivity_back);
        mIb.setOnClickListener(this);
        mAddBt.setOnClickListener(this);

        mOkBt = (TextView) findViewById(R.id.okBt);
        mOkBt.setOnClickListener(this);
        mScanTv = (TextView) findViewById(R.id.tv_confirm_deliver);
        mOkBt.setOnClickListener(this);
        mScanTv.setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.listView);
        mAllNumTv = (TextView) findViewById(R.id.allNumTv);
        txt_fahuomoney = (TextView) findViewById(R.id.txt_fahuomoney);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    //扫一扫
    private void openCream() {
        // 跳转至扫描单号界面
        Intent intent = new Intent(this, ScanNumberActivity2.class);
        // Request code 110 is matched in onActivityResult, which expects result code 2 and a
        // "mDatas" string list of recognised numbers.
        startActivityForResult(intent, 110);
    }


    /**
     * 查询所有运费
     */
    private void queryYunfei(String requestNumber, String id, int type) {
        // Both action buttons stay disabled until the freight request finishes, so no new lookup
        // can change beanList mid-query.
        mScanTv.setEnabled(false);
        mAddBt.setEnabled(false);
        String number = "";
        // Joins every added number with a trailing comma. For numbers A1 and B2 this gives
        // "A1,B2,".
        for (int i = 0; i < beanList.size(); i++) {
            number = number + beanList.get(i).danhao + ",";
        }
        // Type 0 keeps the caller's number, type 1 uses the joined list and any other type sends
        // an empty number. Every call in this class passes 1, so the requestNumber argument is
        // replaced each time.
        switch (type) {
            case 0:
                break;
            case 1:
                requestNumber = number;
                break;
            default:
                requestNumber = "";
                break;
        }
        // Remembered so that a later row deletion re-queries for the same company.
        wuliuID = id;
        myProgressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);
        // null2Length0 turns null into an empty string, so every parameter is present even before
        // a company or network is picked.
        params.put("number", StringUtils.null2Length0(requestNumber));
        params.put("freightComId", StringUtils.null2Length0(wuliuID));
        params.put("freightNetworkId", StringUtils.null2Length0(freightNetworkId));
        netUtil.httpUtilsPostRequest(Murl.getYunFei(context), params, new StringCallback() {

            @Override
            public void onError(Call arg0, Exception arg1, int arg2) {
                ToastUtil.showShortToast("链接网络错误!");
                myProgressDialog.dismiss();
                mScanTv.setEnabled(true);
                mAddBt.setEnabled(true);
            }

            @Override
            public void onResponse(String response, int arg1) {
                // A response arriving after the activity started finishing is ignored, so views of
                // a closing screen are not touched.
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                mAddBt.setEnabled(true);
                mScanTv.setEnabled(true);
                try {
                    // Sums freightMoney across all returned entries. For example, entries of 12.5
                    // and 3 give 15.5, shown as "15.50".
                    PiLiangYnFeiBean bean = new Gson().fromJson(response, PiLiangYnFeiBean.class);
                    Double money = 0.00;
                    for (int i = 0; i < bean.getData().size(); i++) {
                        money = money + Mutils.string2double(bean.getData().get(i).getFreightMoney());
                    }
                    // The "#.00" pattern drops the leading zero for values below one, so a zero
                    // total formats as ".00".
                    DecimalFormat df = new DecimalFormat("#.00");// 保留两位小数
                    mEtYunFei.setText("");
                    txt_fahuomoney.setText(df.format(money));
                    // When the server reports a missing freight rule, a ".00" total is shown as
                    // "0.00" instead. Outside this branch a zero total stays ".00".
                    if (bean.isLoseRule()) {
                        ToastUtil.showShortToast("请完善物流运费规则相关信息");
                        if (".00".equals(txt_fahuomoney.getText().toString().trim())) {
                            mEtYunFei.setText("");
                            txt_fahuomoney.setText("0.00");
                        }
                    }
                } catch (Exception e) {
                    // A body that cannot be parsed, or that has no data list, blanks the total
                    // instead of showing a stale one.
                    txt_fahuomoney.setText("");
                    ZCUtils.showMsg(context, "错误");
                }

            }
        });
    }


    /**
     * 按送货单包含的单挂件扫描后查询
     */
    private void queryOrder(String number, List<String> mDatas) {

        //重复添加
        for (YunFeiBean1.Data data : beanList) {
            // Compares the whole request string with each added number. A comma-joined batch from
            // the scanner is filtered for already-added numbers in onActivityResult before it gets
            // here.
            if (number.equals(data.danhao)) {
                ZCUtils.showMsg(context, "重复添加");
                mAddBt.setEnabled(true);
                mScanTv.setEnabled(true);
                mAddBt.setText("查询");
                myProgressDialog.dismiss();
                return;
            }
        }
        // This empty check runs after the duplicate loop and only closes the progress dialog.
        if (TextUtils.isEmpty(number)) {
            myProgressDialog.dismiss();
            return;
        }
        // Re-enabled in both callbacks. The add button text is also reset from its "querying"
        // label there.
        mScanTv.setEnabled(false);
        mAddBt.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);
        params.put("number", number);
        netUtil.httpUtilsPostRequest(Murl.queryOrder(context), params,
                new StringCallback() {

                    @Override
                    public void onError(Call arg0, Exception arg1, int arg2) {
                        if (isFinishing()) {
                            return;
                        }
                        myProgressDialog.dismiss();
                        mScanTv.setEnabled(true);
                        mAddBt.setEnabled(true);
                        mAddBt.setText("查询");
                        ZCUtils.showMsg(context, "链接服务器失败");
                    }

                    @SuppressLint("ResourceType")
                    @Override
                    public void onResponse(String response, int arg1) {
                        if (isFinishing()) {
                            return;
                        }
                        mAddBt.setText("查询");
                        mAddBt.setEnabled(true);
                        mScanTv.setEnabled(true);
                        try {
                            ScanOutQueryBean bean = new Gson().fromJson(
                                    response, ScanOutQueryBean.class);
                            if ("1".equals(bean.getState())) {
                                // 主司机
                                if (!TextUtils.isEmpty(bean.getMainDriverId())) {
                                    myScanOutBean.mainDriverId = bean.getMainDriverId();
                                    myScanOutBean.driverName = bean.getDriverName();
                                    mDriverEt.setText(bean.getDriverName());
                                }
                                //无数据提示
                                if ((mDatas == null || mDatas.size() == 1) && bean.getData().size() <= 0) {
                                    ZCUtils.showMsg(context, "没有数据");
                                }
                                // Collects the numbers the server actually returned, so they can
                                // be subtracted from the scanned batch.
                                List<String> mlist = new ArrayList<>();
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    MyScanOutBean.DataBean dataBean = new MyScanOutBean.DataBean();
                                    dataBean.id = bean.getData().get(i).getId();
                                    dataBean.sendGoodsNum = bean.getData().get(i).getNum();
                                    // The submission entry and the display/freight entry below are
                                    // appended together, keeping myScanOutBean.data and beanList
                                    // the same length and order.
                                    myScanOutBean.data.add(dataBean);

                                    //用来运费查询
                                    YunFeiBean1.Data data = new YunFeiBean1.Data();
                                    data.danhao = bean.getData().get(i).getNumber();
                                    data.sendGoodsNum = bean.getData().get(i).getNum();
                                    data.id = bean.getData().get(i).getId();
                                    data.comId = bean.getData().get(i).getComId();
                                    beanList.add(data);
                                    mlist.add(bean.getData().get(i).getNumber());
                                }
                                //判断不存在的单号如果不存在就提示
                                if (mDatas != null && mDatas.size() > 1) {
                                    if (mlist.size() > 0) {
                                        mDatas.removeAll(mlist);
                                    }
                                    if (mDatas.size() > 0) {
                                        showAlertDialog();
                                        alertDialog.setCancelable(false);
                                        mTextViewMsg.setText("单号" + mDatas.toString() + "没有数据");
                                        mButtonNO.setVisibility(View.GONE);
                                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                alertDialog.dismiss();
                                            }
                                        });
                                    }
                                }

                                // Recomputed over the whole list, not just this response. An entry
                                // whose count throws during conversion is skipped rather than
                                // failing the total.
                                int allNum = 0;
                                for (MyScanOutBean.DataBean dataBean : myScanOutBean.data) {
                                    try {
                                        allNum = allNum
                                                + Mutils
                                                .string2int(dataBean.sendGoodsNum);
                                    } catch (Exception e) {
                                    }
                                }
                                mAllNumTv.setText("" + allNum);
                                // Refreshes the rows from beanList. The list view reads only that
                                // list.
                                myListAdapter.notifyDataSetChanged();
                            } else {
                                ZCUtils.showMsg(context, "" + bean.getMessage());
                            }
                        } catch (Exception e) {
                            ZCUtils.showMsg(context, "错误");
                        }

                        // Runs after every successful or failed parse. A logistics company passed
                        // to the page triggers a type 1 freight query for all added numbers.
                        // Otherwise the progress dialog is closed here.
                        String wlid = getIntent().getStringExtra("wlid");//页面传入的物流
                        String wlname = getIntent().getStringExtra("wlname");
                        if (!TextUtils.isEmpty(wlid)) {
                            myScanOutBean.freightComId = wlid;
                            mwlTv.setText("" + wlname);
                            queryYunfei(ScanOutActivity.this.number, wlid, 1);
                        } else {
                            myProgressDialog.dismiss();
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanner result. Result code 2 carries the recognised numbers in the "mDatas" extra.
        if (requestCode == 110 && resultCode == 2) {
            //接收传递过来的识别到的数字
            ArrayList<String> mDatas = data.getStringArrayListExtra("mDatas");
            //有数据
            if (mDatas != null) {
                //去掉已添加的单号
                for (int i = 0; i < beanList.size(); i++) {
                    String shopNum = beanList.get(i).danhao;
                    for (Iterator<String> it = mDatas.iterator(); it
                            .hasNext(); ) {
                        String snumber = it.next();
                        if (snumber.equals(shopNum)) {
                            it.remove();
                        }
                    }
                }
                //判断是否单号是否重复
                if (mDatas.size() == 0) {
                    ZCUtils.showMsg(ScanOutActivity.this, "单号重复");
                    return;
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < mDatas.size(); i++) {
                        sb.append(mDatas.get(i) + ",");
                    }
                    if (!TextUtils.isEmpty(sb)) {
                        // Joins the remaining numbers without a trailing comma. For example, [A,
                        // B] becomes "A,B".
                        String number = sb.substring(0, sb.length() - 1);
                        myProgressDialog.show();
                        //查询数据
                        queryOrder(number, mDatas);
                        return;
                    }
                }
            }
        } else if (requestCode == 1 && resultCode == 2) {//选择物流网点后返回
            // A new logistics network changes the freight rule. Freight is therefore re-queried
            // with type 1 for all added numbers and the current company.
            freightNetworkId = data.getStringExtra("Id");
            mEtfreightNetworkName.setText(data.getStringExtra("Name"));
            myScanOutBean.freightNetworkId = data.getStringExtra("Id");
            queryYunfei(number, myScanOutBean.freightComId, 1);
        } else if (requestCode == 111) {
            // Request code 111 is the HMS barcode scanner started from the footer scan icon. It is
            // handled whatever the result code is, and a cancelled scan lands in this message.
            if (data == null || (data != null && data.getExtras() == null)) {
                ZCUtils.showMsg(this, "扫描未获取到数据");
                return;
            }
            /**
             * 震动一下
             */
            vibrate();
            // originalValue is the raw decoded barcode text. It fills the logistics waybill number
            // box.
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                String result = obj.originalValue;
                mWlEt.setText(result);
            } else {
                ZCUtils.showMsg(this, "扫描解析失败");
            }
        } else if (requestCode == 2 && resultCode == 2) {
            List<ImageBean> mData = (ArrayList<ImageBean>) data.getSerializableExtra("imgList");
            // Attachments are replaced only when the returned list is non-empty, so an empty
            // return keeps the previous selection and label.
            if (mData != null && mData.size() > 0) {
                imgList.clear();
                imgList.addAll(mData);
                tv_file.setText("附件(" + imgList.size() + ")");
            }
        } else if (requestCode == 5 && resultCode == 2) {
            // Storage-manager ids and display names returned by ConditionSelectionActivity. The
            // ids are sent on submit only when that row is visible.
            storageManagerIds = data.getStringExtra("Ids");
            tv_storageManagerIds.setText(data.getStringExtra("Names"));
        }
    }

    /**
     * Set by the two driver fields in onClick before the shared driver picker opens. driverCall
     * reads it to decide which driver slot the result fills.
     */
    boolean isOneDriver = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.driverEt:
                isOneDriver = true;
                startActivity(new Intent(context, QueryDriverActivity.class).putExtra("title", "选择主驾驶"));
                break;
            case R.id.twodriverEt:
                isOneDriver = false;
                startActivity(new Intent(context, QueryDriverActivity.class).putExtra("title", "选择副驾驶"));
                break;
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.addBt:
                // The typed text is sent as-is. The button shows a querying label until
                // queryOrder's callbacks reset it.
                if (!TextUtils.isEmpty(mOrderEt.getText().toString())) {
                    mAddBt.setText("正在查询");
                    queryOrder(mOrderEt.getText().toString(), null);
                } else {
                    ZCUtils.showMsg(context, "请输入有效的单号或点击下方扫描单号");
                }

                break;
            case R.id.img_scan:
                // The result comes back under request code 111 with an HmsScan in the
                // "SCAN_RESULT" extra.
                ScanUtil.startScan(this, 111, new HmsScanAnalyzerOptions.Creator().create());
                break;
            case R.id.okBt:
                SubmitOrd();
                break;
            case R.id.tv_confirm_deliver:
                openCream();
                break;
            case R.id.selectCarLayout://我的车辆
                // Every added entry's company id is joined with a trailing comma, for example
                // "c1,c2,", so the car picker can limit its choices. The result arrives in
                // carNotify1.
                StringBuilder comIds = new StringBuilder();
                for (int i = 0; i < beanList.size(); i++) {
                    comIds.append(beanList.get(i).comId + ",");
                }
                startActivity(new Intent(context, QueryCarActivity1.class).putExtra("comid", comIds.toString()));
                break;
            case R.id.selectWlLayout://物流车
                // Freight depends on the company, so the freight fields and the company id are
                // cleared before a new one is picked. wlNotify then fills them in again and
                // re-queries.
                mEtYunFei.setText("");
                txt_fahuomoney.setText("");
                myScanOutBean.freightMoney = "";
                myScanOutBean.freightComId = "";
                mwlTv.setText("");
                StringBuilder comIdss = new StringBuilder();
                for (int i = 0; i < beanList.size(); i++) {
                    comIdss.append(beanList.get(i).comId + ",");
                }
                startActivity(new Intent(context, QueryWLActivity.class).putExtra("comid", comIdss.toString()));
                break;
            case R.id.cleancarTv://清除车辆
                mCarTv.setText("");
                myScanOutBean.comCarId = "";
                break;
            case R.id.cleandriverTv://清除主司机
                mDriverEt.setText("");
                myScanOutBean.driverName = "";
                myScanOutBean.mainDriverId = "";
                break;
            case R.id.cleanTwodriverTv://清除副司机
                mTwoDriverEt.setText("");
                myScanOutBean.assistantDriverName = "";
                myScanOutBean.assisDriverId = "";
                break;
            // Passes the current attachments so the file screen can start from them. The edited
            // list returns under request code 2.
            case R.id.tv_file://附件
                Intent intent_file = new Intent(this, OrderFileListActivity.class);
                intent_file.putExtra("type", 1);
                intent_file.putExtra("imgList", (Serializable) imgList);
                startActivityForResult(intent_file, 2);
                break;
            case R.id.cleanwlTv://清除物流
                mwlTv.setText("");
                mEtYunFei.setText("");
                txt_fahuomoney.setText("");
                myScanOutBean.freightComId = "";
                myScanOutBean.freightMoney = "";
                break;
            case R.id.wdEt://物流网点
                // Opens the client query screen titled for logistics networks, limited to the
                // added entries' company ids. The result returns under request code 1.
                Intent intentWD = new Intent(this, ClientInfoQueryActivity.class);
                intentWD.putExtra("QUERYTITLE", "物流网点");
                StringBuilder comIdsss = new StringBuilder();
                for (int i = 0; i < beanList.size(); i++) {
                    comIdsss.append(beanList.get(i).comId + ",");
                }
                intentWD.putExtra("comId", comIdsss.toString());
                intentWD.putExtra("QUERYACTIVITY", true);
                startActivityForResult(intentWD, 1);
                break;
            // The label, freightNetworkId and the bean's network id are all cleared.
            case R.id.cleanwdphTv:
                mEtfreightNetworkName.setText("");
                freightNetworkId = "";
                myScanOutBean.freightNetworkId = "";
                break;
            // These two tabs toggle between the own-car and logistics-car sections. Only
            // visibility and colours change, so values already entered in the hidden section are
            // kept and still submitted.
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
            // Sends the order ids of the added entries, when there are any, together with the
            // current selection so the picker can show it. The result returns under request code
            // 5.
            case R.id.tv_storageManagerIds:
                Intent intent1 = new Intent(this, ConditionSelectionActivity.class);
                intent1.putExtra("title", "仓管");
                if (beanList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < beanList.size(); i++) {
                        sb.append(beanList.get(i).id + ",");
                    }
                    intent1.putExtra("id", sb.toString());
                }
                intent1.putExtra("ids", storageManagerIds);
                intent1.putExtra("names", tv_storageManagerIds.getText().toString());
                startActivityForResult(intent1, 5);
                break;
            case R.id.tv_clear_storageManagerIds:
                storageManagerIds = "";
                tv_storageManagerIds.setText("");
                break;
            default:
                break;
        }

    }

    //发货单确认
    private void SubmitOrd() {
        // Each form field is copied into the bean, with an empty string when the field is blank,
        // so no field is serialised from stale text.
        myScanOutBean.driverName = TextUtils.isEmpty(mDriverEt.getText().toString()) ? "" : mDriverEt.getText().toString();
        myScanOutBean.freightComNumber = TextUtils.isEmpty(mWlEt.getText().toString()) ? "" : mWlEt.getText().toString();//物流单号
        myScanOutBean.freightComDestTel = TextUtils.isEmpty(mDaohuoEt.getText().toString()) ? "" : mDaohuoEt.getText().toString();//到货电话
        myScanOutBean.assistantDriverName = TextUtils.isEmpty(mTwoDriverEt.getText().toString()) ? "" : mTwoDriverEt.getText().toString();//副司机
        myScanOutBean.freightMoney = TextUtils.isEmpty(mEtYunFei.getText().toString()) ? "" : mEtYunFei.getText().toString();//运费
        myScanOutBean.freightComTel = TextUtils.isEmpty(mEtLogisticsPhone.getText().toString()) ? "" : mEtLogisticsPhone.getText().toString();//物流电话
        myScanOutBean.registrationMark = TextUtils.isEmpty(et_registrationMark.getText().toString()) ? "" : et_registrationMark.getText().toString();//车牌号
        myScanOutBean.tempDriver = TextUtils.isEmpty(et_tempDriver.getText().toString()) ? "" : et_tempDriver.getText().toString();//临时驾驶员
        myScanOutBean.tempDriverPhone = !TextUtils.isEmpty(et_tempDriverPhone.getText().toString()) ? et_tempDriverPhone.getText().toString() : "";//临时驾驶员电话
        // A previously stored storageManagerIds stays in the bean when the row is hidden or the
        // selection was cleared.
        if (ll_storageManagerIds.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(storageManagerIds)) {
            myScanOutBean.storageManagerIds = storageManagerIds;
        }

        // Submission requires at least one added entry. Otherwise only a prompt is shown.
        if (null != myScanOutBean.data && myScanOutBean.data.size() != 0) {
            mOkBt.setText("确认中...");
            mOkBt.setEnabled(false);
            // The button is disabled for the duration of the request so repeated taps cannot post
            // the same confirmation twice.
            if (imgList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < imgList.size(); i++) {
                    sb.append(imgList.get(i).getImgId() + ",");
                }
                // Trims the trailing comma. For example, image ids 7 and 9 give "7,9".
                myScanOutBean.imgIds = sb.substring(0, sb.length() - 1);
            }
            // The bean is posted as a JSON body with the token appended to the URL's query string,
            // unlike the other requests, which send the token as a form parameter.
            OkHttpUtils
                    .postString()
                    .url(Murl.sumitScanOut(context) + "&tokenId=" + tokenId)
                    .content(new Gson().toJson(myScanOutBean))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call arg0, Exception arg1, int arg2) {
                            if (isFinishing()) {
                                return;
                            }
                            mOkBt.setText("确认");
                            mOkBt.setEnabled(true);
                            ZCUtils.showMsg(context, "连接服务器失败");
                        }

                        @Override
                        public void onResponse(String response, int arg1) {
                            if (isFinishing()) {
                                return;
                            }
                            try {
                                MyBaseBean bean = new Gson().fromJson(response,
                                        MyBaseBean.class);
                                // State "1" means success and closes the screen. Any other state
                                // shows the server message and restores the button so the user can
                                // retry.
                                if ("1".equals(bean.getState())) {
                                    ZCUtils.showMsg(context, "确认完成");
                                    finish();
                                } else {
                                    ZCUtils.showMsg(context, "" + bean.getMessage());
                                    mOkBt.setText("确认");
                                    mOkBt.setEnabled(true);
                                }
                            } catch (Exception e) {
                                mOkBt.setText("确认");
                                mOkBt.setEnabled(true);
                            }
                        }
                    });
        } else {
            ZCUtils.showMsg(this, "请先添加单号信息！");
        }
    }

    class MyListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Rows come straight from beanList. getItem and getItemId return placeholders because
            // nothing reads them.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ListHolder holder = null;
            View view;
            // The usual holder pattern: views are looked up once per inflated row and reused
            // through the tag when convertView is recycled.
            if (convertView == null) {
                view = View.inflate(context, R.layout.listitme_scanout, null);
                holder = new ListHolder();
                holder.shopNameTv = (TextView) view
                        .findViewById(R.id.shopNameTv);
                holder.numTv = (TextView) view
                        .findViewById(R.id.numTv);
                holder.sfTv = (TextView) view.findViewById(R.id.sfTv);
                holder.deleteTv = (TextView) view
                        .findViewById(R.id.deleteTv);
                holder.rl_delete = (RelativeLayout) view
                        .findViewById(R.id.rl_delete);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ListHolder) view.getTag();
            }
            final YunFeiBean1.Data bean = beanList.get(position);
            holder.shopNameTv.setText("" + bean.danhao);
            holder.sfTv.setText("" + bean.sendGoodsNum);
            // Row numbers are one-based. For example, position 0 shows "1".
            holder.numTv.setText("" + (position + 1));
            // A new listener is attached on every bind, so it always captures the position
            // currently shown by this row.
            holder.rl_delete.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onClick(View v) {
                    try {
                        // The same index is removed from both lists to keep them aligned. If the
                        // removal throws, the freight re-query is skipped but the list and total
                        // are still refreshed.
                        myScanOutBean.data.remove(position);
                        beanList.remove(position);
                        // Re-queries freight for the remaining numbers with the last company used.
                        // With the list now empty, the number parameter is an empty string.
                        queryYunfei("", wuliuID, 1);
                    } catch (Exception e) {
                    }
                    myListAdapter.notifyDataSetChanged();
                    // Recounts the goods total from the remaining submission entries, the same way
                    // queryOrder does.
                    int allNum = 0;
                    for (MyScanOutBean.DataBean dataBean : myScanOutBean.data) {
                        try {
                            allNum = allNum + Mutils.string2int(dataBean.sendGoodsNum);
                        } catch (Exception e) {
                        }
                    }
                    mAllNumTv.setText("" + allNum);
                }
            });
            return view;
        }
    }

    /**
     * Caches one row's views so getView can skip the lookups on recycled rows.
     */
    private static class ListHolder {
        TextView shopNameTv;
        TextView sfTv;
        TextView numTv;
        TextView deleteTv;
        RelativeLayout rl_delete;
    }

    LinearLayout ll_storageManagerIds; //仓管
    TextView tv_storageManagerIds;
    /**
     * Comma-separated storage-manager ids from the picker. The clear button empties it, and
     * SubmitOrd copies it into the bean only when it is non-empty and its row is visible.
     */
    private String storageManagerIds;
    TextView tv_clear_storageManagerIds;
    ImageView iv_line_storageManagerIds;
}
