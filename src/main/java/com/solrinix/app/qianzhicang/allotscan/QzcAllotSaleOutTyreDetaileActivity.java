/*
 * Shows one stock-move detail line with its tyre numbers, filters that list by a typed or scanned
 * tyre number, and deletes single tyre numbers. onCreate styles the title, then calls initData,
 * which builds the adapter and registers the shared network listener, and then getDataList. Each
 * request sets the inherited condition field before posting, and the listener reads it to parse
 * the reply as a list (1) or a delete result (2). A successful delete sets isRefresh and reloads,
 * and leaving the screen reports result code 2 if any delete succeeded, else 1.
 */
package com.solrinix.app.qianzhicang.allotscan;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Dialog;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class QzcAllotSaleOutTyreDetaileActivity extends BaseActivity {

    /**
     * The bound fields must stay package-visible, since the generated binder assigns and clears
     * them directly.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.warehouseTv)
    TextView warehouseTv;
    @BindView(R.id.cargoLocationTv)
    TextView cargoLocationTv;
    @BindView(R.id.batchTv)
    TextView batchTv;
    @BindView(R.id.numberTv)
    TextView numberTv;
    @BindView(R.id.scannedNumberTv)
    TextView scannedNumberTv;
    @BindView(R.id.notScannedNumberTv)
    TextView notScannedNumberTv;
    @BindView(R.id.queryEt)
    EditText queryEt;
    @BindView(R.id.cleanIv)
    ImageView cleanIv;
    @BindView(R.id.img_scan)
    ImageView img_scan;
    @BindView(R.id.queryTv)
    TextView queryTv;
    @BindView(R.id.tv_list_title)
    TextView tv_list_title;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.TssaveTv)
    TextView TssaveTv;


    /**
     * Result codes handed back to the caller on exit: 2 after at least one successful delete on
     * this screen, otherwise 1.
     */
    private static final int SCANONEOUTSTOREDETAILANDTYRENUMLIST = 1;
    private static final int DELETE_TYRE = 2;

    private Vibrator mVibrator;//调用震动模块

    private String mId;
    private QzcAllotSaleOutDetailAdapter listAdapter;
    /**
     * Backing list owned by the adapter; it is cleared and refilled in place on each load, so the
     * adapter keeps the same list instance.
     */
    private List<QzcAllotTyreDetailBackBean.ResultBean> retailStoreList = new ArrayList<>();
    /**
     * Set to true after a successful delete and never reset, so it records whether the caller's
     * data may now be out of date.
     */
    private boolean isRefresh = false;

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_out_tyre_detaile_qzc_allot);
        Watermark.getInstance().show(this, Constant.WATERMARK);

        //初始化ButterKnife
        ButterKnife.bind(this);

        //设置风格
        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        // Customer-type accounts get a light title bar: black title text, the ib_back drawable and
        // white backgrounds. Any other value, including the empty default, keeps the layout's
        // styling.
        if (correlation_type.equals("客户") || correlation_type.equals("多客户")) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(R.color.white));
            queryTv.setBackgroundColor(changeColor);
        }

        mVibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle))
            tvTitle.setText(menuTitle);
        // initData must run before getDataList: it reads the id extra into mId, which the request
        // sends, and it registers the listener that handles the response.
        initData();
        getDataList();
    }

    private void initData() {
        mId = getIntent().getStringExtra("id");
        // diy_id defaults to empty, which selects the plain heading; only one exact diy_id value
        // switches the list column heading.
        String diy_id = SpUtils.getInstance(this).getString("diy_id", "");
        //按定制ID显示不同的标题
        if (!TextUtils.isEmpty(diy_id) && diy_id.equals("2020080001"))
            tv_list_title.setText("胎号/消费码");
        else tv_list_title.setText("胎号");


        listAdapter = new QzcAllotSaleOutDetailAdapter(retailStoreList);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // position is captured at tap time and read again only when the user confirms, so
                // the delete uses the entry at that index in the list as it is at confirmation.
                Dialog.show(QzcAllotSaleOutTyreDetaileActivity.this, "提示", "是否删除胎号:" + retailStoreList.get(position).getTyreNum(), true, new Dialog.onOk() {
                    @Override
                    public void ok() {
                        // Only the tyre number's id is sent; the list is not changed here but is
                        // reloaded after the server confirms the delete.
                        deleteTyre(retailStoreList.get(position).getTyreNumId());
                    }
                });
            }
        });

        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置adapter
        mRecyclerView.setAdapter(listAdapter);

        // One listener serves both request kinds, so it must be registered before the first
        // getDataList call.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        queryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // This only shows the clear icon; hiding it happens in the cleanIv click, so
                // deleting text by hand leaves the icon visible.
                if (!TextUtils.isEmpty(s)) {
                    cleanIv.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void getDataList() {
        // condition tells the shared response listener how to parse the reply, so it is set before
        // the request is sent.
        condition = 1;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", mId);
        // The current query text is sent as the filter, so a reload after a delete keeps whatever
        // filter is in the box.
        params.addBodyParameter("tyreNum", queryEt.getText().toString());
        netUtil.getNetPostRequest(base_url + "/StoreMoveDetailAction.do?method=scanOneStoreMoveDetailAndTyreNumList", params);
    }

    public void deleteTyre(String id) {
        // condition 2 makes the listener parse the reply as a BaseBean delete result.
        condition = 2;
        myProgressDialog.show();
        //删除
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        netUtil.getNetPostRequest(base_url + "/StoreMoveDetailTyreNumAction.do?method=delete", params);
    }

    @Override
    public void onBackPressed() {
        // This makes the same result choice as the back button, so the caller gets code 2
        // whichever way the screen is left after a successful delete.
        if (isRefresh)
            setResult(DELETE_TYRE);
        else
            setResult(SCANONEOUTSTOREDETAILANDTYRENUMLIST);
        finish();

    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String jsonParam) {
            // Responses that arrive after the activity starts finishing are dropped, so no view or
            // dialog is touched on a closing screen.
            if (QzcAllotSaleOutTyreDetaileActivity.this.isFinishing())
                return;
            myProgressDialog.dismiss();
            try {
                if (condition == 1) {
                    QzcAllotTyreDetailBackBean bean = ParseUtils.parseJson(result, QzcAllotTyreDetailBackBean.class);
                    // getState is compared with the string "1" here, while the delete branch
                    // compares BaseBean's state as an int.
                    if (bean.getState().equals("1")) {
                        goodsNameTv.setText(bean.getGoodsName());
                        warehouseTv.setText(bean.getComWarehouseName());
                        cargoLocationTv.setText(bean.getComStorageName());
                        batchTv.setText(bean.getGoodsBatchName());
                        numberTv.setText(bean.getDetailNum());
                        scannedNumberTv.setText(bean.getDetailSendNum());
                        notScannedNumberTv.setText(bean.getDetailLeaveNum());
                        List<QzcAllotTyreDetailBackBean.ResultBean> list = bean.getResult();
                        // Clearing and adding into the same list keeps the adapter's reference
                        // valid; an empty result still clears the old rows and also shows a toast.
                        retailStoreList.clear();
                        retailStoreList.addAll(list);
                        if (retailStoreList.size() == 0) {
                            ToastUtil.showShortToast("没有数据");
                        }
                        listAdapter.notifyDataSetChanged();
                    } else {
                        // On an error the previous rows stay, and TssaveTv shows the server
                        // message, or a fallback text when that message is empty; the query button
                        // and a scan hide it again.
                        TssaveTv.setText(TextUtils.isEmpty(bean.getMessage()) ? "查询失败，请稍后再试" : bean.getMessage());
                        TssaveTv.setVisibility(View.VISIBLE);
                    }
                } else if (condition == 2) {
                    BaseBean bean = ParseUtils.parseJson(result, BaseBean.class);
                    if (bean.getState() == 1) {
                        // Setting isRefresh before the reload ensures the exit result reports the
                        // delete even if the reload fails.
                        isRefresh = true;
                        ZCUtils.showMsg(QzcAllotSaleOutTyreDetaileActivity.this, "删除成功");
                        // The reload sets condition back to 1, so its response is parsed as a
                        // list.
                        getDataList();
                    } else {
                        TssaveTv.setText(TextUtils.isEmpty(bean.getMessage()) ? "删除失败，请稍后再试" : bean.getMessage());
                        TssaveTv.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                // 登录超时跳转
                if (alertDialog == null) {
                    // Any exception while parsing or updating the views, such as a null bean or a
                    // null state, is treated as an expired login; the dialog is built only while
                    // alertDialog is null.
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming closes every activity tracked by activityManager rather
                            // than going back one screen.
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String result, String jsonParam) {
            if (QzcAllotSaleOutTyreDetaileActivity.this.isFinishing())
                return;
            if (myProgressDialog != null)
                myProgressDialog.dismiss();

            // The failure text is matched by substring: timeout and connection-refused messages
            // get fixed hints, and any other text is shown as it is.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(QzcAllotSaleOutTyreDetaileActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(QzcAllotSaleOutTyreDetaileActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(QzcAllotSaleOutTyreDetaileActivity.this, result);
            }
        }

    };


    @OnClick({R.id.ib_back, R.id.cleanIv, R.id.img_scan, R.id.queryTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                if (isRefresh)
                    setResult(DELETE_TYRE);
                else
                    setResult(SCANONEOUTSTOREDETAILANDTYRENUMLIST);
                finish();
                break;

            case R.id.cleanIv:
                // Clearing the box does not reload; the list keeps the last query's rows until the
                // query button is pressed or a scan arrives.
                queryEt.setText("");
                cleanIv.setVisibility(View.GONE);
                break;
            case R.id.queryTv:
                // Hides any earlier error text before reloading with the current query.
                TssaveTv.setVisibility(View.GONE);
                getDataList();
                break;
            // The request code passed to startScan must equal the one checked in onActivityResult,
            // or the scan result is ignored.
            case R.id.img_scan:
                //扫码
                //定义识别控件，设置识别参数
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().create();
                //通过默认视图拉起扫码
                ScanUtil.startScan(
                        this,
                        110,
                        options
                );
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 110) {
            // vibrate() is called for any returned data, even when the scan object below turns out
            // to be missing.
            if (null != data && null != data.getExtras()) {
                //识别成功震动
                vibrate();
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                if (obj != null) {
                    // The raw scanned text replaces the query and triggers an immediate reload, so
                    // a scan acts like typing a number and pressing query.
                    String num = obj.originalValue;
                    queryEt.setText(num);
                    TssaveTv.setVisibility(View.GONE);
                    Log.e("hel", "onActivityResult: "+num );
                    getDataList();
                } else {
                    ZCUtils.showMsg(QzcAllotSaleOutTyreDetaileActivity.this, "扫描解析失败");
                }
            } else {
                ZCUtils.showMsg(QzcAllotSaleOutTyreDetaileActivity.this, "扫描未获取到数据");
            }

        }
    }
}
