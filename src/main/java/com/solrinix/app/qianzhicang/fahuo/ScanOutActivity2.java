/*
 * Runs a delivery screen that gathers order lines by typed or scanned order number, shows them in
 * a list, totals their goods and freight, and posts the whole shipment as JSON. onCreate builds
 * the form, most of which lives in the list footer, and queries the order number passed in the
 * intent. Each query appends rows to two parallel lists, myScanOutBean.data (the submit payload)
 * and beanList (what the list shows), and any change to the orders or logistics choices triggers a
 * freight request through queryYunfei. Car, driver and logistics pickers report back through
 * callback registries joined in onStart and left in onDestroy, while the network point and
 * attachment pickers return through onActivityResult.
 */
package com.solrinix.app.qianzhicang.fahuo;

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
import com.solrinix.app.aftersale.QueryCarActivity1;
import com.solrinix.app.aftersale.QueryDriverActivity;
import com.solrinix.app.aftersale.QueryWLActivity;
import com.solrinix.app.aftersale.SelectCallBack;
import com.solrinix.app.aftersale.SelectDirverBack;
import com.solrinix.app.aftersale.WLCallBack;
import com.solrinix.app.bean.PiLiangYnFeiBean;
import com.solrinix.app.bean.YunFeiBean1;
import com.solrinix.app.client.bean.MyBaseBean;
import com.solrinix.app.client.bean.MyScanOutBean;
import com.solrinix.app.client.bean.ScanOutQueryBean;
import com.solrinix.app.motorcade.bean.ImageBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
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
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Implements the three notify interfaces so the car, driver and logistics picker screens can hand
 * their choice straight to this activity once it is registered with SelectCallBack, WLCallBack and
 * SelectDirverBack.
 */
public class ScanOutActivity2 extends BaseActivity implements View.OnClickListener, SelectCallBack.SelectNotify,
        WLCallBack.WlNotify, SelectDirverBack.SelectDirverNotify {

    Button mAddBt;
    TextView mOkBt;
    EditText mOrderEt;
    ImageButton ib_baseactivity_back;
    EditText driverphone;
    private ListView mListView;
    private MyListAdapter myListAdapter;
    /**
     * Request body for SubmitOrd; its data list must stay index-aligned with beanList, because
     * queryOrder appends to both in the same loop and the row delete removes the same position
     * from both.
     */
    private MyScanOutBean myScanOutBean;
    private String tokenId;
    private Context context;
    LinearLayout mSelectCarLayout, mSelectWlLayout, ll_my_car, ll_wl_car, ll_title2;
    TextView mDriverEt, mTwoDriverEt, mAllNumTv, mCarTv, mwlTv, mEtfreightNetworkName, mCleanwdphTv, txt_fahuomoney;
    TextView mScanTv;
    EditText mWlEt, mEtLogisticsPhone, mDaohuoEt;
    private EditText mEtYunFei;
    /**
     * One entry per listed order line; backs the adapter, supplies order numbers for freight
     * queries, supplies the comId list handed to the pickers, and is the list checked for
     * duplicate numbers.
     */
    private List<YunFeiBean1.Data> beanList = new ArrayList<>();
    /**
     * Network point id from the picker's result; sent with every freight request, and empty until
     * one is chosen or after it is cleared.
     */
    private String freightNetworkId = "";
    private String freightComId = "";
    TextView tv_my_car, tv_wl_car;
    View view_1, view_2;
    /**
     * wuliuID holds the logistics company id of the last freight request so a row delete can
     * repeat it; number is the order number from the intent.
     */
    String wuliuID, number;
    RelativeLayout rl_title;
    TextView tv_title;
    private TextView tv_file;
    /**
     * Attachments returned by OrderFileListActivity; their ids are joined into imgIds when
     * submitting.
     */
    private List<ImageBean> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanout2);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        context = this;
        initView();
        // Besides the first query, this value decides in queryOrder's response whether the
        // intent's logistics company is applied.
        number = getIntent().getStringExtra("number");
        myScanOutBean = new MyScanOutBean();
        tokenId = SpUtils.getInstance(ScanOutActivity2.this).getString("token_id", "");
        // The footer holds most of the form, so the fields below are looked up on this view rather
        // than on the activity layout, and it must be added before the adapter is set.
        View view = getLayoutInflater().inflate(R.layout.listfooter_warehousedeliver, null);
        mEtYunFei = (EditText) view.findViewById(R.id.et_yunfei);
        driverphone = view.findViewById(R.id.driverphone);


        // Keeps mainDriverPhone equal to the field's text; since setText also fires
        // afterTextChanged, phones filled in by driverCall or carNotify1 reach the bean this way
        // too.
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
        mEtLogisticsPhone = view.findViewById(R.id.logisticsPhone);
        mDaohuoEt = (EditText) view.findViewById(R.id.daohuoEt);
        mDriverEt = (TextView) view.findViewById(R.id.driverEt);
        mEtfreightNetworkName = (TextView) view.findViewById(R.id.wdEt);
        mCleanwdphTv = (TextView) view.findViewById(R.id.cleanwdphTv);
        mTwoDriverEt = (TextView) view.findViewById(R.id.twodriverEt);
        mCarTv = (TextView) view.findViewById(R.id.carTv);
        mwlTv = (TextView) view.findViewById(R.id.wlTv);
        rl_title = findViewById(R.id.rl_title);
        ib_baseactivity_back = findViewById(R.id.ib_baseactivity_back);
        tv_title = findViewById(R.id.tv_title);
        ll_title2 = findViewById(R.id.ll_title2);
        TextView cleancarTv = view.findViewById(R.id.cleancarTv);
        TextView cleandriverTv = view.findViewById(R.id.cleandriverTv);
        TextView twodriverEt = view.findViewById(R.id.cleanTwodriverTv);
        TextView cleanwlTv = view.findViewById(R.id.cleanwlTv);
        ImageView mCameraIv = view.findViewById(R.id.img_scan);
        tv_file = view.findViewById(R.id.tv_file);
        tv_title.setText("扫描发货");
        // The alternate theme recolours the title bar, buttons and the clear links using
        // changeColor from the base activity.
        if (isMall()) {
            tv_title.setTextColor(getResources().getColor(R.color.black));
            ib_baseactivity_back.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            mAddBt.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(mAddBt);
            mOkBt.setBackgroundColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            mCleanwdphTv.setTextColor(changeColor);
            cleancarTv.setTextColor(changeColor);
            cleandriverTv.setTextColor(changeColor);
            twodriverEt.setTextColor(changeColor);
            cleanwlTv.setTextColor(changeColor);
            ll_title2.setBackgroundColor(changeColor);
        }

        cleancarTv.setOnClickListener(this);
        mCameraIv.setOnClickListener(this);
        tv_file.setOnClickListener(this);
        cleandriverTv.setOnClickListener(this);
        twodriverEt.setOnClickListener(this);
        cleanwlTv.setOnClickListener(this);
        tv_my_car.setOnClickListener(this);
        tv_wl_car.setOnClickListener(this);
        mEtfreightNetworkName.setOnClickListener(this);
        mCleanwdphTv.setOnClickListener(this);
        mSelectCarLayout.setOnClickListener(this);
        mSelectWlLayout.setOnClickListener(this);
        myListAdapter = new MyListAdapter();
        mListView.setAdapter(myListAdapter);
        mDriverEt.setOnClickListener(this);
        mTwoDriverEt.setOnClickListener(this);
        // Shown before the first query; it is dismissed by queryOrder's callbacks or, when the
        // intent names a logistics company, by the chained freight request.
        myProgressDialog.show();
        queryOrder(number);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here lets picker screens started from this activity call back into it; the
        // matching removal happens in onDestroy.
        SelectCallBack.get().add(this);
        WLCallBack.get().add(this);
        SelectDirverBack.get().add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SelectCallBack.get().del(this);
        WLCallBack.get().del(this);
        SelectDirverBack.get().del(this);
    }

    /**
     * Set by the two driver fields just before QueryDriverActivity opens, so driverCall knows
     * which slot the returned driver fills.
     */
    boolean isOneDriver = false;

    /**
     * The main slot takes id, name and phone, the phone flowing into the bean through the phone
     * watcher; the assistant slot takes only id and name.
     */
    @Override
    public void driverCall(String driverId, String driverName, String driverPhone) {
        if (isOneDriver) {
            myScanOutBean.mainDriverId = driverId;
            mDriverEt.setText(driverName);
            driverphone.setText(driverPhone);
        } else {
            myScanOutBean.assisDriverId = driverId;
            mTwoDriverEt.setText(driverName);
        }
    }

    @Override
    public void carNotify(String carId, String carNo) {

    }

    /**
     * Always sets the car, but only fills the main driver from it when none is chosen, and the
     * phone only when the phone is also empty. Example: with a main driver already picked, the
     * car's driver is ignored entirely.
     */
    @Override
    public void carNotify1(String id, String carNo, String driverId, String driverName, String driverPhone) {
        myScanOutBean.comCarId = id;
        mCarTv.setText("" + carNo);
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
     * A new logistics company means freight is recomputed for every listed order (sign 1).
     */
    @Override
    public void wlNotify(String id, String name, String phone) {
        myScanOutBean.freightComId = id;
        mwlTv.setText("" + name);
        mEtLogisticsPhone.setText("" + phone);
        queryYunfei(number, id, 1);
    }

    private void initView() {
        mAddBt = (Button) findViewById(R.id.addBt);
        mOrderEt = (EditText) findViewById(R.id.orderEt);
        ImageButton ib_baseactivity_back = (ImageButton) findViewById(R.id.ib_baseactivity_back);
        ib_baseactivity_back.setOnClickListener(this);
        mAddBt.setOnClickListener(this);
        mOkBt = (TextView) findViewById(R.id.okBt);
        mScanTv = (TextView) findViewById(R.id.tv_confirm_deliver);
        mOkBt.setOnClickListener(this);
        mScanTv.setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.listView);
        mAllNumTv = (TextView) findViewById(R.id.allNumTv);
        txt_fahuomoney = findViewById(R.id.txt_fahuomoney);
    }

    /**
     * Request code 110 is the one onActivityResult checks for scan results.
     */
    private void openCream() {
        ScanUtil.startScan(this, 110, new HmsScanAnalyzerOptions.Creator().create());
    }

    /**
     * sign selects the number parameter: 0 sends danhao alone, 1 sends all listed order numbers
     * joined with a trailing comma, anything else sends empty. Example: rows A and B with sign 1
     * give "A,B,". Add and scan stay disabled until the request ends.
     */
    private void queryYunfei(String danhao, String id, int sign) {
        mScanTv.setEnabled(false);
        mAddBt.setEnabled(false);
        String number = "";
        for (int i = 0; i < beanList.size(); i++) {
            number += beanList.get(i).danhao + ",";
        }
        if (sign == 0) {
            number = danhao;
        } else if (sign == 1) {
            number = number;
        } else {
            number = "";
        }
        // Remembered so a later row delete can repeat the request with the same company.
        wuliuID = id;
        myProgressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        // Null values become empty strings here, which matters because wuliuID is null until a
        // company has been chosen.
        map.put("number", StringUtils.null2Length0(number));
        map.put("freightComId", StringUtils.null2Length0(wuliuID));
        map.put("freightNetworkId", StringUtils.null2Length0(freightNetworkId));
        netUtil.httpUtilsPostRequest(Murl.getYunFei(context), map, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShortToast("链接网络错误!");
                myProgressDialog.dismiss();
                mScanTv.setEnabled(true);
                mAddBt.setEnabled(true);
            }

            @Override
            public void onResponse(String response, int id) {
                // Once the activity is finishing the response is dropped, leaving the dialog and
                // buttons untouched.
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                mAddBt.setEnabled(true);
                mScanTv.setEnabled(true);
                try {

                    PiLiangYnFeiBean bean = new Gson().fromJson(response, PiLiangYnFeiBean.class);
                    // Sums freightMoney over every returned row, each string converted with
                    // Mutils.string2double.
                    double money = 0;
                    for (int i = 0; i < bean.getData().size(); i++) {
                        money = money + Mutils.string2double(bean.getData().get(i).getFreightMoney());
                    }
                    // The editable freight field is cleared on each recompute; SubmitOrd reads
                    // freightMoney from that field, so the total shown in txt_fahuomoney is only
                    // displayed.
                    mEtYunFei.setText("");
                    // The "#.00" pattern has no integer digit, so a zero sum prints ".00" while
                    // 12.5 prints "12.50".
                    txt_fahuomoney.setText(new DecimalFormat("#.00").format(money));
                    // When the response's loseRule flag is set and the sum is zero, the ".00" text
                    // is replaced by "0.00"; without the flag it stays ".00".
                    if (bean.isLoseRule() && (".00").equals(txt_fahuomoney.getText().toString().trim())) {
                        mEtYunFei.setText("");
                        txt_fahuomoney.setText("0.00");
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Rejects a number already in beanList before any request, restoring the buttons and dialog
     * itself since no callback will run.
     */
    private void queryOrder(final String number) {
        for (YunFeiBean1.Data data : beanList) {
            if (number.equals(data.danhao)) {
                ZCUtils.showMsg(context, "重复添加");
                myProgressDialog.dismiss();
                mAddBt.setEnabled(true);
                mScanTv.setEnabled(true);
                mAddBt.setText("查询");
                return;
            }
        }
        // Both entry points are disabled while the query runs so the same number cannot be sent
        // twice in parallel.
        mScanTv.setEnabled(false);
        mAddBt.setEnabled(false);
        Map<String, String> map = new HashMap<String, String>();
        map.put("tokenId", tokenId);
        map.put("number", number);
        netUtil.httpUtilsPostRequest(Murl.queryOrder(context), map, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                mScanTv.setEnabled(true);
                mAddBt.setEnabled(true);
                mAddBt.setText("查询");
                ZCUtils.showMsg(context, "链接服务器失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                mAddBt.setText("查询");
                mAddBt.setEnabled(true);
                mScanTv.setEnabled(true);
                try {
                    ScanOutQueryBean bean = new Gson().fromJson(response, ScanOutQueryBean.class);
                    // State "1" marks success; any other state shows the server's message and adds
                    // nothing.
                    if ("1".equals(bean.getState())) {
                        // A main driver sent by the server replaces whatever main driver was
                        // chosen before.
                        if (!TextUtils.isEmpty(bean.getMainDriverId())) {
                            myScanOutBean.mainDriverId = bean.getMainDriverId();
                            myScanOutBean.driverName = bean.getDriverName();
                            mDriverEt.setText(bean.getDriverName());
                        }

                        if (bean.getData().size() <= 0) {
                            ZCUtils.showMsg(context, "没有数据");
                        }
                        // One order number can return several rows; each becomes one payload entry
                        // and one list entry, appended together to keep positions aligned.
                        for (int i = 0; i < bean.getData().size(); i++) {
                            MyScanOutBean.DataBean dataBean = new MyScanOutBean.DataBean();
                            dataBean.id = bean.getData().get(i).getId();
                            dataBean.sendGoodsNum = bean.getData().get(i).getNum();
                            myScanOutBean.data.add(dataBean);
                            // 配送单号
                            YunFeiBean1.Data data = new YunFeiBean1.Data();
                            data.danhao = bean.getData().get(i).getNumber();
                            data.sendGoodsNum = bean.getData().get(i).getNum();
                            data.id = bean.getData().get(i).getId();
                            data.comId = bean.getData().get(i).getComId();
                            beanList.add(data);
                        }
                        // Recomputed over all lines rather than added incrementally; quantities
                        // that fail to parse are skipped. Example: "3", "x" and "5" give 8.
                        int allnum = 0;
                        for (MyScanOutBean.DataBean dataBean : myScanOutBean.data) {
                            try {
                                allnum += Integer.parseInt(dataBean.sendGoodsNum);
                            } catch (Exception e) {
                            }
                        }
                        mAllNumTv.setText("" + allnum);
                        myListAdapter.notifyDataSetChanged();
                    } else {
                        ZCUtils.showMsg(context, "" + bean.getMessage());
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(context, "错误");
                }
                // Runs after every order query, whether it succeeded, failed or could not be
                // parsed. If the caller passed a logistics company, it is applied on the query for
                // the intent's order number and freight is fetched for it. That request then
                // dismisses the progress dialog, which is otherwise dismissed here.
                String wlid = getIntent().getStringExtra("wlid");
                String wlname = getIntent().getStringExtra("wlname");


                // TextUtils.equals treats two nulls as equal and a null against a string as
                // different, so it copes with a missing intent number.
                if (!TextUtils.isEmpty(wlid) && TextUtils.equals(number, ScanOutActivity2.this.number)) {
                    myScanOutBean.freightComId = wlid;
                    mwlTv.setText("" + wlname);
                    queryYunfei(ScanOutActivity2.this.number, wlid, 0);
                } else {
                    myProgressDialog.dismiss();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Missing data or missing extras both count as an empty scan and stop here.
        if (requestCode == 110) {
            if (data == null || (data != null && data.getExtras() == null)) {
                ZCUtils.showMsg(this, "扫描未获取到数据");
                return;
            }
            vibrate();
            HmsScan hmsScan = (HmsScan) data.getParcelableExtra("SCAN_RESULT");
            if (hmsScan != null) {
                // queryOrder does not show the dialog itself, so it is shown here; the raw scanned
                // text also goes into the input field.
                myProgressDialog.show();
                mOrderEt.setText(hmsScan.originalValue + "");
                queryOrder(hmsScan.originalValue);
            } else {
                ZCUtils.showMsg(this, "扫描解析失败");
            }
        } else if (requestCode == 1 && resultCode == 2) {// 网点
            freightNetworkId = data.getStringExtra("Id");
            mEtfreightNetworkName.setText(data.getStringExtra("Name"));
            myScanOutBean.freightNetworkId = data.getStringExtra("Id");
            queryYunfei(number, myScanOutBean.freightComId, 1);
        } else if (requestCode == 2 && resultCode == 2) {
            List<ImageBean> list = (ArrayList<ImageBean>) data.getSerializableExtra("imgList");
            if (list != null && list.size() > 0) {
                imgList.clear();
                imgList.addAll(list);
                tv_file.setText("附件(" + imgList.size() + ")");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The button reads "正在查询" until queryOrder's callbacks set it back to "查询".
            case R.id.addBt:
                if (!TextUtils.isEmpty(mOrderEt.getText().toString())) {
                    mAddBt.setText("正在查询");
                    queryOrder(mOrderEt.getText().toString());
                } else {
                    ZCUtils.showMsg(context, "请输入有效的单号或点击下方扫描单号");
                }
                break;
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.okBt:
                SubmitOrd();
                break;
            case R.id.tv_confirm_deliver:
                openCream();
                break;
            case R.id.driverEt:
                isOneDriver = true;
                startActivity(new Intent(context, QueryDriverActivity.class).putExtra("title", "选择主驾驶"));
                break;
            case R.id.twodriverEt:
                isOneDriver = false;
                startActivity(new Intent(context, QueryDriverActivity.class).putExtra("title", "选择副驾驶"));
                break;
            case R.id.selectCarLayout:
                // Company ids of every listed line, each followed by a comma, go to the car picker
                // as comid.
                String ids = "";
                for (int i = 0; i < beanList.size(); i++) {
                    ids += beanList.get(i).comId + ",";
                }
                startActivity(new Intent(context, QueryCarActivity1.class).putExtra("frontComWarehouseSign", "1")
                        .putExtra("comid", ids));
                break;
            // The previous company and freight are cleared before the picker opens, so if it is
            // left without a choice nothing stale remains.
            case R.id.selectWlLayout:
                mEtYunFei.setText("");
                txt_fahuomoney.setText("");
                myScanOutBean.freightMoney = "";
                myScanOutBean.freightComId = "";
                mwlTv.setText("");
                String ids1 = "";
                for (int i = 0; i < beanList.size(); i++) {
                    ids1 += beanList.get(i).comId + ",";
                }
                startActivity(new Intent(context, QueryWLActivity.class).putExtra("frontComWarehouseSign", "1")
                        .putExtra("comid", ids1));
                break;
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
            // Same comma-joined comId list, but this picker answers through onActivityResult with
            // request code 1.
            case R.id.wdEt:
                Intent intent = new Intent(ScanOutActivity2.this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "物流网点");
                String ids2 = "";
                for (int i = 0; i < beanList.size(); i++) {
                    ids2 += beanList.get(i).comId + ",";
                }
                intent.putExtra("comId", ids2);
                intent.putExtra("QUERYACTIVITY", true);
                startActivityForResult(intent, 1);
                break;
            case R.id.cleandriverTv:
                mDriverEt.setText("");
                myScanOutBean.driverName = "";
                myScanOutBean.mainDriverId = "";
                break;
            case R.id.cleanTwodriverTv:
                mTwoDriverEt.setText("");
                myScanOutBean.assistantDriverName = "";
                myScanOutBean.assisDriverId = "";
                break;
            // Clears the company and freight but leaves the network point and wuliuID as they are.
            case R.id.cleanwlTv:
                mwlTv.setText("");
                mEtYunFei.setText("");
                txt_fahuomoney.setText("");
                myScanOutBean.freightComId = "";
                myScanOutBean.freightMoney = "";
                break;
            case R.id.cleancarTv:
                mCarTv.setText("");
                myScanOutBean.comCarId = "";
                break;
            case R.id.img_scan:
                ScanUtil.startScan(this, 110, new HmsScanAnalyzerOptions.Creator().create());
                break;
            // Clears both the field-level id used in freight requests and the bean's copy sent on
            // submit.
            case R.id.cleanwdphTv:
                mEtfreightNetworkName.setText("");
                freightNetworkId = "";
                myScanOutBean.freightNetworkId = "";
                break;
            // Current attachments are passed in so the picker starts from them; its answer arrives
            // with request code 2.
            case R.id.tv_file:
                Intent intent1 = new Intent(ScanOutActivity2.this, OrderFileListActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("imgList", (Serializable) imgList);
                startActivityForResult(intent1, 2);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the form fields into the bean, requires at least one order line, then posts the bean
     * as JSON with the token added to the URL query. The confirm button stays disabled until a
     * reply, so a second tap cannot submit twice.
     */
    private void SubmitOrd() {
        myScanOutBean.driverName = TextUtils.isEmpty(mDriverEt.getText().toString()) ? "" : mDriverEt.getText().toString();
        myScanOutBean.freightComNumber = TextUtils.isEmpty(mWlEt.getText().toString()) ? "" : mWlEt.getText().toString();
        myScanOutBean.freightComDestTel = TextUtils.isEmpty(mDaohuoEt.getText().toString()) ? "" : mDaohuoEt.getText().toString();
        myScanOutBean.assistantDriverName = TextUtils.isEmpty(mTwoDriverEt.getText().toString()) ? "" : mTwoDriverEt.getText().toString();
        myScanOutBean.freightMoney = TextUtils.isEmpty(mEtYunFei.getText().toString()) ? "" : mEtYunFei.getText().toString();
        myScanOutBean.freightComTel = TextUtils.isEmpty(mEtLogisticsPhone.getText().toString()) ? "" : mEtLogisticsPhone.getText().toString();

        String driverSign = SpUtils.getInstance(ScanOutActivity2.this).getString("driverSign", "");
        if (myScanOutBean.data == null || myScanOutBean.data.size() == 0) {
            ZCUtils.showMsg(this, "请先添加单号信息！");
            return;
        }
        mOkBt.setText("确认中...");
        mOkBt.setEnabled(false);
        if (imgList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < imgList.size(); i++) {
                stringBuilder.append(imgList.get(i).getImgId() + ",");
            }
            // Drops the trailing comma; example: image ids 5 and 7 become "5,7".
            myScanOutBean.imgIds = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        OkHttpUtils.postString().url(Murl.sumitScanOut(context) + "&tokenId=" + tokenId)//
                .content(new Gson().toJson(myScanOutBean))//
                .mediaType(MediaType.parse("application/json; charset=utf-8"))//
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        mOkBt.setText("确认");
                        mOkBt.setEnabled(true);
                        ZCUtils.showMsg(context, "连接服务器失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        try {
                            MyBaseBean bean = new Gson().fromJson(response, MyBaseBean.class);
                            // Success returns resultCode 2 to the caller and closes; a failed
                            // state or unparsable reply re-enables the button for another try.
                            if ("1".equals(bean.getState())) {
                                ZCUtils.showMsg(context, "确认完成");
                                setResult(2);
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
    }

    /**
     * Draws beanList rows; getItem and getItemId are not used by this screen and return fixed
     * values.
     */
    class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return beanList == null ? 0 : beanList.size();
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ListHolder holder = null;
            if (convertView == null) {
                holder = new ListHolder();
                convertView = View.inflate(context, R.layout.listitme_scanout, null);
                holder.shopNameTv = (TextView) convertView.findViewById(R.id.shopNameTv);
                holder.numTv = (TextView) convertView.findViewById(R.id.numTv);
                holder.sfTv = (TextView) convertView.findViewById(R.id.sfTv);
                holder.deleteTv = (TextView) convertView.findViewById(R.id.deleteTv);
                holder.rl_delete = (RelativeLayout) convertView.findViewById(R.id.rl_delete);
                convertView.setTag(holder);
            } else {
                holder = (ListHolder) convertView.getTag();
            }
            YunFeiBean1.Data data = beanList.get(position);
            holder.shopNameTv.setText("" + data.danhao);
            holder.sfTv.setText("" + data.sendGoodsNum);
            holder.numTv.setText("" + (position + 1));
            // The listener captures the row's position at bind time; notifyDataSetChanged rebinds
            // all rows, so positions stay current after each delete.
            holder.rl_delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // Removes the same index from payload and display list, then recomputes
                        // freight for the remaining numbers (sign 1 ignores the empty danhao). If
                        // removal throws, the list is still refreshed.
                        myScanOutBean.data.remove(position);
                        beanList.remove(position);
                        queryYunfei("", wuliuID, 1);
                    } catch (Exception e) {
                    }
                    myListAdapter.notifyDataSetChanged();
                    // Goods total is rebuilt from the remaining payload lines using
                    // Mutils.string2int.
                    int allnum = 0;
                    for (MyScanOutBean.DataBean dataBean : myScanOutBean.data) {
                        try {
                            allnum += Mutils.string2int(dataBean.sendGoodsNum);
                        } catch (Exception e) {
                        }
                    }
                    mAllNumTv.setText("" + allnum);

                }
            });
            return convertView;
        }


        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

    }

    /**
     * Caches the row's views on convertView so recycled rows skip the lookups.
     */
    private static class ListHolder {
        TextView shopNameTv, numTv, sfTv, deleteTv;
        RelativeLayout rl_delete;
    }
}
