/*
 * Builds one outgoing shipment from a list of order numbers, each entered, scanned or passed in at
 * launch, and sends it to the server as a single JSON request. Each order query appends its rows
 * to two lists that stay index-aligned: the submission bean's data list and the display list
 * behind the ListView. A footer form collects the vehicle, drivers, logistics company, freight
 * network and fee. Picker screens for vehicle, driver and logistics company send their choices
 * back through registered notify callbacks. Freight network and barcode results return through
 * onActivityResult. When a logistics company is chosen, or the order list or freight network
 * changes, freight is repriced for every listed order.
 */
package com.solrinix.app.qianzhicang.orderfahuo;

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
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Receives picker selections through three notify interfaces; onStart registers the activity with
 * each callback registry and onDestroy removes it.
 */
public class OrderSendScanOutActivity extends BaseActivity implements View.OnClickListener, SelectCallBack.SelectNotify, WLCallBack.WlNotify, SelectDirverBack.SelectDirverNotify {

    /**
     * View holder cached in each row's tag, so recycled rows skip the findViewById lookups.
     */
    private static class ListHolder {
        TextView numTv;
        TextView shopNameTv;
        TextView sfTv;
        TextView deleteTv;
    }

    private Context context;
    EditText mOrderEt;
    TextView mScanTv;
    Button mAddBt;
    TextView mOkBt, mCarTv, mwlTv,
            mAllNumTv, mCleanwdphTv;
    TextView mDriverEt;
    EditText driverphone;
    TextView mTwoDriverEt;

    TextView mEtfreightNetworkName;
    EditText mWlEt, mEtLogisticsPhone, mDaohuoEt;
    private EditText mEtYunFei;
    LinearLayout mSelectCarLayout, mSelectWlLayout;
    private ListView mListView;
    /**
     * Request body for the final submit. Its data list must keep the same order and length as
     * beanList, because the row delete button removes the same index from both lists.
     */
    private MyScanOutBean myScanOutBean;
    private MyListAdapter myListAdapter;
    /**
     * Display rows, one per queried order. queryYunfei reads each row's danhao to build the
     * freight query, and the picker launches read each row's comId.
     */
    private List<YunFeiBean1.Data> beanList = new ArrayList<>();
    String number;
    private String tokenId;
    /**
     * Sent by queryYunfei as freightNetworkId. It is set and cleared together with
     * myScanOutBean.freightNetworkId, so the pricing request and the submitted bean agree.
     */
    private String freightNetworkId = "", freightComId = "";

    String wuliuID;
    private TextView tv_title;
    TextView txt_fahuomoney;
    private RelativeLayout rl_title;
    private ImageButton ib_baseactivity_back;
    LinearLayout ll_my_car, ll_wl_car;
    TextView tv_my_car, tv_wl_car;
    View view_1, view_2;

    /**
     * Request code 110 sends the decoded value to queryOrder. Request code 111, started from the
     * footer scan icon, fills the logistics number field instead.
     */
    private void openCream() {
        ScanUtil.startScan(this, 110, new HmsScanAnalyzerOptions.Creator().create());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanout);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        context = this;
        initView();
        // Order number passed in at launch. It is queried at the end of onCreate and used again
        // when freight is priced from a logistics company carried in the launch intent.
        number = getIntent().getStringExtra("number");
        myScanOutBean = new MyScanOutBean();
        tokenId = SpUtils.getInstance(this).getString("token_id", "");
        // Inflated with no parent and added as the list footer below, so the whole shipment form
        // scrolls beneath the order rows.
        View view = getLayoutInflater().inflate(R.layout.listfooter_warehousedeliver, null);
        mEtYunFei = ((EditText) view.findViewById(R.id.et_yunfei));
        driverphone = (EditText) view.findViewById(R.id.driverphone);
        // Keeps mainDriverPhone in step with the field, including text set in code by driverCall
        // and carNotify1, which never assign the phone to the bean directly.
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
        // 车
        mSelectCarLayout = (LinearLayout) view.findViewById(R.id.selectCarLayout);
        mSelectWlLayout = (LinearLayout) view.findViewById(R.id.selectWlLayout);
        ll_my_car = view.findViewById(R.id.ll_my_car);
        ll_wl_car = view.findViewById(R.id.ll_wl_car);
        tv_my_car = view.findViewById(R.id.tv_my_car);
        tv_wl_car = view.findViewById(R.id.tv_wl_car);
        view_1 = view.findViewById(R.id.view_1);
        view_2 = view.findViewById(R.id.view_2);
        tv_title = findViewById(R.id.tv_title);
        rl_title = findViewById(R.id.rl_title);
        ib_baseactivity_back = findViewById(R.id.ib_baseactivity_back);
        // For either of the two listed correlation types, the title bar is restyled to black text
        // on a white background.
        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        if (correlation_type.equals("客户") || correlation_type.equals("多客户")) {
            tv_title.setTextColor(getResources().getColor(R.color.black));
            ib_baseactivity_back.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
        }
        mWlEt = (EditText) view.findViewById(R.id.wlEt);
        mEtLogisticsPhone = (EditText) view.findViewById(R.id.logisticsPhone);
        // 到货电话
        mDaohuoEt = (EditText) view.findViewById(R.id.daohuoEt);
        // 司机
        mDriverEt = (TextView) view.findViewById(R.id.driverEt);
        mEtfreightNetworkName = (TextView) view.findViewById(R.id.wdEt);
        mCleanwdphTv = (TextView) view.findViewById(R.id.cleanwdphTv);
        // 二驾
        mTwoDriverEt = (TextView) view.findViewById(R.id.twodriverEt);
        mCarTv = (TextView) view.findViewById(R.id.carTv);
        mwlTv = (TextView) view.findViewById(R.id.wlTv);
        TextView cleancarTv = (TextView) view.findViewById(R.id.cleancarTv);
        TextView cleandriverTv = (TextView) view.findViewById(R.id.cleandriverTv);
        TextView cleanTwodriverTv = (TextView) view.findViewById(R.id.cleanTwodriverTv);
        TextView cleanwlTv = (TextView) view.findViewById(R.id.cleanwlTv);
        ImageView img_scan = (ImageView) view.findViewById(R.id.img_scan);
        cleancarTv.setOnClickListener(this);
        img_scan.setOnClickListener(this);
        cleandriverTv.setOnClickListener(this);
        cleanTwodriverTv.setOnClickListener(this);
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
        // Closed in queryOrder's callback. If that callback goes on to call queryYunfei, it is
        // closed in queryYunfei's callback instead.
        myProgressDialog.show();
        queryOrder(number);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart lets driverCall, carNotify1 and wlNotify receive choices made on
        // the picker screens that onClick opens with plain startActivity.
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
     * Set by onClick just before the driver picker opens. It tells driverCall whether the returned
     * driver fills the main slot or the second slot.
     */
    boolean isOneDriver = false;

    @Override
    public void driverCall(String DriverId, String DriverName, String DriverPhone) {
        // A main driver also fills the phone field, which updates mainDriverPhone through the
        // watcher. A second driver only sets the id and name.
        if (isOneDriver) {
            myScanOutBean.mainDriverId = DriverId;
            mDriverEt.setText(DriverName);
            driverphone.setText(DriverPhone);
        } else {
            myScanOutBean.assisDriverId = DriverId;
            mTwoDriverEt.setText(DriverName);
        }
    }

    @Override
    public void carNotify1(String comCarId, String carNumber, String driverId, String driverName, String driverPhone) {
        // A chosen vehicle also replaces the main driver's id, name and phone, overwriting any
        // driver picked earlier.
        myScanOutBean.comCarId = comCarId;
        mCarTv.setText("" + carNumber);
        myScanOutBean.mainDriverId = driverId;
        mDriverEt.setText(driverName);
        myScanOutBean.driverName = driverName;
        driverphone.setText(driverPhone);
        myScanOutBean.mainDriverPhone = driverPhone;
    }

    @Override
    public void wlNotify(String id, String name, String phone) {
        // Picking a company reprices freight at once for every listed order (mode 1). The previous
        // price was cleared when the picker was opened from selectWlLayout.
        myScanOutBean.freightComId = id;
        mwlTv.setText("" + name);
        mEtLogisticsPhone.setText("" + phone);
        queryYunfei(number, id, 1);
    }

    private void initView() {
        mAddBt = (Button) findViewById(R.id.addBt);
        mOrderEt = (EditText) findViewById(R.id.orderEt);
        ((ImageButton) findViewById(R.id.ib_baseactivity_back)).setOnClickListener(this);
        mAddBt.setOnClickListener(this);
        mOkBt = (TextView) findViewById(R.id.okBt);
        mOkBt.setOnClickListener(this);
        // This view acts as the scan button: its click starts the camera scan. Its text changes
        // while a scanned number is being queried.
        mScanTv = ((TextView) findViewById(R.id.tv_confirm_deliver));
        mOkBt.setOnClickListener(this);
        mScanTv.setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.listView);
        mAllNumTv = (TextView) findViewById(R.id.allNumTv);
        txt_fahuomoney = (TextView) findViewById(R.id.txt_fahuomoney);
    }

    /**
     * 运费请求
     *
     * @param number
     * @param wuliuID 物流公司
     * @param noscan  0：按传入单号查询，1：按列表中全部单号查询
     */
    private void queryYunfei(final String number, final String wuliuID, int noscan) {
        // A single number is echoed into the input box. A comma-separated batch is not. Passing ""
        // from the row delete button clears the box.
        if (!number.contains(",")) {
            mOrderEt.setText("" + number);
        }
        // Both entry buttons stay disabled until the freight response or error arrives, so no new
        // order can be added while freight is being priced.
        mScanTv.setEnabled(false);
        mAddBt.setEnabled(false);
        // Joins every listed order with a trailing comma. For example, rows A1 and B2 give
        // "A1,B2,".
        String s = "";
        for (int i = 0; i < beanList.size(); i++) {
            s += beanList.get(i).danhao + ",";
        }
        String num = "";
        // Mode 0 prices only the given number and mode 1 prices the whole list. Any other value
        // sends an empty number.
        switch (noscan) {
            case 0:
                num = number;
                break;
            case 1:
                num = s;
                break;

        }
        // Records the company used for the latest pricing request.
        this.wuliuID = wuliuID;
        myProgressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("number", num);
        map.put("freightComId", this.wuliuID);
        map.put("freightNetworkId", freightNetworkId);
        netUtil.httpUtilsPostRequest(Murl.getYunFei(context),
                map,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Callbacks can arrive after the user has left the screen; returning early
                        // keeps them from touching views or the dialog of a finishing activity.
                        if (isFinishing())
                            return;
                        myProgressDialog.dismiss();
                        ToastUtil.showShortToast("链接网络错误!");
                        mScanTv.setEnabled(true);
                        mAddBt.setEnabled(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isFinishing())
                            return;
                        myProgressDialog.dismiss();
                        mAddBt.setEnabled(true);
                        mScanTv.setEnabled(true);
                        // If the response cannot be read, the previous total is cleared from the
                        // screen.
                        try {
                            PiLiangYnFeiBean fromJson = new Gson().fromJson(response, PiLiangYnFeiBean.class);
                            // Total freight is the sum of each returned row's freightMoney,
                            // converted with Mutils.string2double.
                            double sum = 0;
                            for (int i = 0; i < fromJson.getData().size(); i++) {
                                sum += Mutils.string2double(fromJson.getData().get(i).getFreightMoney());
                            }
                            // The editable fee field is emptied after every pricing. The computed
                            // total appears only in txt_fahuomoney, and SubmitOrd sends the fee
                            // field's text as freightMoney.
                            mEtYunFei.setText("");
                            // The pattern has no required integer digit. 12.5 formats as "12.50",
                            // but 0 formats as ".00", which is the text the check below looks for.
                            DecimalFormat df = new DecimalFormat("#.00");
                            txt_fahuomoney.setText(df.format(sum));
                            if (fromJson.isLoseRule()) {
                                ToastUtil.showShortToast("请完善物流运费规则相关信息");
                                // Only when the server flags a missing freight rule is a zero
                                // total rewritten from ".00" to "0.00".
                                if (".00".equals(txt_fahuomoney.getText().toString().trim())) {
                                    mEtYunFei.setText("");
                                    txt_fahuomoney.setText("0.00");
                                }
                            }
                        } catch (Exception e) {
                            txt_fahuomoney.setText("");
                        }
                    }
                });
    }

    /**
     * 查询单号信息
     */
    private void queryOrder(final String number) {
        // Rejects a number that matches an order already listed. The buttons are reset and no
        // request is sent. A comma-joined batch is compared as one whole string.
        for (YunFeiBean1.Data data : beanList) {
            if (number.equals(data.danhao)) {
                ZCUtils.showMsg(context, "重复添加");
                mAddBt.setEnabled(true);
                mScanTv.setText("扫描");
                mScanTv.setEnabled(true);
                mAddBt.setText("查询");
                return;
            }
        }
        // Same echo rule as in queryYunfei: the box shows only a single number.
        if (!number.contains(",")) {
            mOrderEt.setText("" + number);
        }
        mScanTv.setEnabled(false);
        mAddBt.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("number", number);
        netUtil.httpUtilsPostRequest(Murl.queryOrder(context), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing())
                    return;
                myProgressDialog.dismiss();
                mScanTv.setText("扫描");
                mScanTv.setEnabled(true);
                mAddBt.setEnabled(true);
                mAddBt.setText("查询");
                ZCUtils.showMsg(context, "链接服务器失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing())
                    return;
                mAddBt.setText("查询");
                mScanTv.setText("扫描");
                mAddBt.setEnabled(true);
                mScanTv.setEnabled(true);
                try {
                    // State "1" means success. On any other state the server's message is shown
                    // and the list is left unchanged.
                    ScanOutQueryBean myBaseBean = new Gson().fromJson(response, ScanOutQueryBean.class);
                    if ("1".equals(myBaseBean.getState())) {
                        // A driver returned with the order fills the main driver slot. An empty id
                        // keeps the current choice.
                        if (!TextUtils.isEmpty(myBaseBean.getMainDriverId())) {
                            myScanOutBean.mainDriverId = myBaseBean.getMainDriverId();
                            myScanOutBean.driverName = myBaseBean.getDriverName();
                            mDriverEt.setText(myBaseBean.getDriverName());
                        }
                        // Each returned row is appended to both lists at the same time, which
                        // keeps them index-aligned for the row delete button.
                        for (int i = 0; i < myBaseBean.getData().size(); i++) {
                            MyScanOutBean.DataBean bean = new MyScanOutBean.DataBean();
                            bean.id = myBaseBean.getData().get(i).getId();
                            bean.sendGoodsNum = myBaseBean.getData().get(i).getNum();
                            myScanOutBean.data.add(bean);
                            YunFeiBean1.Data data = new YunFeiBean1.Data();
                            data.danhao = myBaseBean.getData().get(i).getNumber();
                            data.sendGoodsNum = myBaseBean.getData().get(i).getNum();
                            data.id = myBaseBean.getData().get(i).getId();
                            data.comId = myBaseBean.getData().get(i).getComId();
                            beanList.add(data);
                        }
                        // 计算数量合计
                        int allNum = 0;
                        // Recounts over the whole list, not just the new rows. A quantity that
                        // does not parse is skipped. For example, "3", "x" and "5" give 8.
                        for (MyScanOutBean.DataBean bean : myScanOutBean.data) {
                            try {
                                allNum += Integer.parseInt(bean.sendGoodsNum);
                            } catch (Exception ignored) {
                            }
                        }
                        mAllNumTv.setText("数量合计：" + allNum);
                        myListAdapter.notifyDataSetChanged();
                    } else {
                        ZCUtils.showMsg(context, "" + myBaseBean.getMessage());
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(context, "错误");
                }
                // Runs after every order query, whether it succeeded or failed. If a logistics
                // company is already chosen, freight is repriced for all listed orders with it;
                // else if the launching intent carried a logistics company, freight is priced for
                // the launch number. In both cases closing the progress dialog is left to
                // queryYunfei. Otherwise the dialog is closed here.
                String wlid = getIntent().getStringExtra("wlid");
                String wlname = getIntent().getStringExtra("wlname");
                if (!TextUtils.isEmpty(myScanOutBean.freightComId)) {
                    queryYunfei(number, myScanOutBean.freightComId, 1);
                } else if (!TextUtils.isEmpty(wlid)) {
                    myScanOutBean.freightComId = wlid;
                    mwlTv.setText("" + wlname);
                    queryYunfei(OrderSendScanOutActivity.this.number, wlid, 0);
                } else {
                    myProgressDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the order barcode scan started by openCream.
        if (requestCode == 110) {
            // No intent or no extras means the scan was cancelled or returned nothing, so nothing
            // is queried.
            if (data==null ||(data != null && data.getExtras() == null)) {
                ZCUtils.showMsg(this, "扫描未获取到数据");
                return;
            }
            vibrate();
            //获取扫描结果
            HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
            if (obj != null) {
                String result = obj.originalValue;
                // The scan button shows a busy label until queryOrder's callback resets it.
                mScanTv.setText("正在查询");
                queryOrder(result);
            } else {
                ZCUtils.showMsg(this, "扫描解析失败");
            }
        } else if (requestCode == 1 && resultCode == 2) {
            freightNetworkId = data.getStringExtra("Id");
            mEtfreightNetworkName.setText(data.getStringExtra("Name"));
            myScanOutBean.freightNetworkId = data.getStringExtra("Id");
            // Reprices the whole list so the new network is included in the request.
            queryYunfei(OrderSendScanOutActivity.this.number, myScanOutBean.freightComId, 1);
        } else if (requestCode == 111) {
            // Result of the footer scan icon. The decoded value only fills the logistics number
            // field and triggers no query.
            if (data==null ||(data != null && data.getExtras() == null)) {
                ZCUtils.showMsg(this, "扫描未获取到数据");
                return;
            }
            vibrate();
            //获取扫描结果
            HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
            if (obj != null) {
                String result = obj.originalValue;
                mWlEt.setText(result);
            } else {
                ZCUtils.showMsg(this, "扫描解析失败");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.img_scan:
                ScanUtil.startScan(this, 111, new HmsScanAnalyzerOptions.Creator().create());
                break;
            // The two tabs switch between the own-vehicle form and the logistics form. Each tab
            // shows its underline view and hides the other.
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
            case R.id.tv_confirm_deliver:
                openCream();
                break;
            case R.id.wdEt:
                // Opens the query screen in network mode with request code 1. Every listed order's
                // company id is passed as a comma-joined string with a trailing comma.
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "物流网点");
                intent.putExtra("QUERYACTIVITY", true);
                String comid = "";
                for (int i = 0; i < beanList.size(); i++) {
                    comid += beanList.get(i).comId + ",";
                }
                intent.putExtra("comId", comid);
                startActivityForResult(intent, 1);
                break;
            // Clears both copies of the network id. Freight is not repriced here.
            case R.id.cleanwdphTv:
                mEtfreightNetworkName.setText("");
                freightNetworkId = "";
                myScanOutBean.freightNetworkId = "";
                break;
            case R.id.driverEt:
                // The picker replies through driverCall, which reads this flag to choose the slot.
                isOneDriver = true;
                startActivity(new Intent(context, QueryDriverActivity.class).putExtra("title", "选择主驾驶"));
                break;
            case R.id.twodriverEt:
                isOneDriver = false;
                startActivity(new Intent(context, QueryDriverActivity.class).putExtra("title", "选择副驾驶"));
                break;
            case R.id.okBt:
                SubmitOrd();
                break;
            case R.id.addBt:
                // 查询
                if (!TextUtils.isEmpty(mOrderEt.getText().toString())) {
                    mAddBt.setText("正在查询");
                    queryOrder(mOrderEt.getText().toString());
                } else {
                    ZCUtils.showMsg(context, "请输入有效的单号或点击下方扫描单号");
                }
                break;
            case R.id.cleancarTv:
                mCarTv.setText("");
                myScanOutBean.comCarId = "";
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
            // Clears the company, both fee displays and the bean's company and fee, so nothing
            // stale is submitted.
            case R.id.cleanwlTv:
                mwlTv.setText("");
                mEtYunFei.setText("");
                txt_fahuomoney.setText("");
                myScanOutBean.freightComId = "";
                myScanOutBean.freightMoney = "";
                break;

            // Both pickers are limited to the companies of the listed orders through the
            // comma-joined comid extra.
            case R.id.selectCarLayout:
                String u = "";
                for (int i = 0; i < beanList.size(); i++) {
                    u += beanList.get(i).comId + ",";
                }
                startActivity(new Intent(context, QueryCarActivity1.class).putExtra("comid", u));
                break;
            case R.id.selectWlLayout:
                // The old company and price are cleared before the picker opens. If the user picks
                // nothing, the shipment has no company and no fee.
                mEtYunFei.setText("");
                txt_fahuomoney.setText("");
                myScanOutBean.freightMoney = "";
                myScanOutBean.freightComId = "";
                mwlTv.setText("");
                String u1 = "";
                for (int i = 0; i < beanList.size(); i++) {
                    u1 += beanList.get(i).comId + ",";
                }
                startActivity(new Intent(context, QueryWLActivity.class).putExtra("comid", u1));
                break;
        }
    }

    /**
     * Copies the free-text footer fields into the bean and posts it once. The button is disabled
     * until the server answers, so a second tap cannot send a duplicate request.
     */
    private void SubmitOrd() {
        // 组装数据
        String driverName = mDriverEt.getText().toString();
        myScanOutBean.driverName = TextUtils.isEmpty(driverName) ? "" : driverName;

        String wuliunum = mWlEt.getText().toString();
        myScanOutBean.freightComNumber = TextUtils.isEmpty(wuliunum) ? "" : wuliunum;

        String daohuophone = mDaohuoEt.getText().toString();
        myScanOutBean.freightComDestTel = TextUtils.isEmpty(daohuophone) ? "" : daohuophone;

        String towdriver = mTwoDriverEt.getText().toString();
        myScanOutBean.assistantDriverName = TextUtils.isEmpty(towdriver) ? "" : towdriver;

        // The fee comes from the editable field, not from the computed total in txt_fahuomoney.
        String yunFei = mEtYunFei.getText().toString();
        myScanOutBean.freightMoney = TextUtils.isEmpty(yunFei) ? "" : yunFei;

        String wTel = mEtLogisticsPhone.getText().toString();
        myScanOutBean.freightComTel = TextUtils.isEmpty(wTel) ? "" : wTel;

        String driverSign = SpUtils.getInstance(this).getString("driverSign", "");
        mOkBt.setText("确认中...");
        mOkBt.setEnabled(false);
        // Unlike the other requests, this one posts the whole bean as a JSON body, with tokenId in
        // the query string.
        OkHttpUtils
                .postString()
                .url(base_url + "/PhoneBeforeComWarehouseOrderSendGoodsAction.do?method=doSendGoods&tokenId=" + tokenId)
                .content(new Gson().toJson(myScanOutBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isFinishing())
                            return;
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
                            MyBaseBean myBaseBean = new Gson().fromJson(response, MyBaseBean.class);
                            // On success, result code 2 tells the launching screen the shipment
                            // was confirmed, and the activity closes. Any other outcome re-enables
                            // the button for another try.
                            if ("1".equals(myBaseBean.getState())) {
                                ZCUtils.showMsg(context, "确认完成");
                                OrderSendScanOutActivity.this.setResult(2);
                                finish();
                            } else {
                                ZCUtils.showMsg(context, "" + myBaseBean.getMessage());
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
     * Left empty: vehicle choices are handled in carNotify1, which also carries the driver.
     */
    @Override
    public void carNotify(String comCarId, String carNumber) {

    }

    /**
     * Renders beanList rows as sequence number, order number and quantity, with a delete action
     * that edits both lists.
     */
    class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Row count comes only from beanList. The footer is added by ListView and is not
            // counted here.
            return beanList == null ? 0 : beanList.size();
        }

        /**
         * Always returns null and id 0. Row data is read straight from beanList by position.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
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
                convertView.setTag(holder);
            } else {
                holder = (ListHolder) convertView.getTag();
            }
            // The displayed index is position + 1, so rows renumber after a delete.
            YunFeiBean1.Data bean = beanList.get(position);
            holder.shopNameTv.setText("" + bean.danhao);

            holder.sfTv.setText("" + bean.sendGoodsNum);
            holder.numTv.setText("" + (position + 1));
            // The listener captures the position at bind time. The notifyDataSetChanged call below
            // rebinds every row, so later taps use the shifted positions.
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Removes the bean row first, then the display row. An exception after the
                        // first removal is swallowed, which would leave the lists with different
                        // lengths.
                        myScanOutBean.data.remove(position);
                        beanList.remove(position);
                        // Reprices freight for the remaining orders with the currently chosen company.
                        // The empty number also clears the input box.
                        queryYunfei("", myScanOutBean.freightComId, 1);
                    } catch (Exception e) {
                        // do nothing
                    }
                    myListAdapter.notifyDataSetChanged();
                    // 计算总数
                    int sum = 0;
                    // Recounts quantities from the bean list with Mutils.string2int. A value that
                    // throws is skipped, and the label shows the new total.
                    for (MyScanOutBean.DataBean item : myScanOutBean.data) {
                        try {
                            sum += Mutils.string2int(item.sendGoodsNum);
                        } catch (Exception e) {
                        }
                    }
                    mAllNumTv.setText("数量合计：" + sum);
                }
            });
            return convertView;
        }
    }

}
