/*
 * Scans tyre or bar codes against one sales outbound order and records them as shipped. On start
 * the screen loads the order's detail lines and defaults the selected line to the first one, and
 * the user can tap a row to choose another. A code from the camera fragment or the HMS scanner
 * goes to the server's validate endpoint, while a typed code goes straight to the save endpoint.
 * All three requests share a single network listener that branches on the condition field set just
 * before each request, so only the most recent request's type is remembered. Successful saves
 * refresh the list and set isRefresh, and on exit that makes the screen return result code 2.
 */
package com.solrinix.app.tirescan;

import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.scan.CameraManager;
import com.solrinix.app.client.scan.CaptureFragment;
import com.solrinix.app.client.scan.CodeUtils;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 销售出库单扫描
 */
public class SaleOutScanningActivity extends BaseActivity {
    /**
     * Assigned by the ViewBinder during ButterKnife.bind, and nulled again when that binding is
     * released.
     */
    ImageButton ibBack;
    TextView tvTitle;
    TextView goodsNameTv;
    TextView telescopicTv;
    TextView warehouseTv;
    TextView cargoLocationTv;
    TextView batchTv;
    TextView numberTv;
    TextView scannedNumberTv;
    TextView notScannedNumberTv;
    EditText saveEt;
    ImageView cleanIv;
    ImageView img_scan;
    TextView saveTv;
    RecyclerView mRecyclerView;
    TextView bottomAllNumTv;
    TextView bottomActualNumTv;
    TextView bottomEndTv;
    TextView tireTv;
    TextView TssaveTv;
    LinearLayout mTelescopicLl;
    /**
     * Order id taken from the intent's "id" extra; every request sends it as outStoreId.
     */
    private String mId;
    private String mNumber;
    private SaleScanningAdapter listAdapter;
    /**
     * Backs the adapter; it is cleared and refilled in place, so the adapter keeps the same list
     * instance.
     */
    private List<OrderDetailBackBean.ResultBean> retailStoreList = new ArrayList<>();
    /**
     * Becomes true after any successful save or a detail page returning code 2; the back paths
     * then call setResult(2).
     */
    private boolean isRefresh = false;
    /**
     * Id of the selected detail line, sent as outStoreDetailId. Row taps set it, and a list reload
     * fills it with the first row only while it is still empty.
     */
    private String mOutStockId;
    /**
     * Each request method stores one of these codes in condition before sending, and the response
     * handlers branch on whichever code was stored last.
     */
    private static final int SCANQRCODELISTOUTSTOREDETAILS = 1;  // 查询出库明细列表
    private static final int VALIDATETYRENUMANDGOODS = 2;  // 手动验证并保存商品信息，
    private static final int SCANQRCODEONEOUTSTOREDETAIL = 3;//保存单条扫描条码

    private Vibrator mVibrator;  //震动用到的

    /**
     * setContentView must come before ButterKnife.bind, or the required views cannot be found. A
     * menuTitle set here is later overwritten, because initData always sets the title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salescanning);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE); //震动Vibrator 振动

        String title = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        captureFragment = new CaptureFragment();
        // 设置扫描结果回调
        captureFragment.setAnalyzeCallback(analyzeCallback);
        Bundle bundle = new Bundle();
        bundle.putInt("layout_id", com.uuzuche.lib_zxing.R.layout.fragment_capture);
        captureFragment.setArguments(bundle);

        // These are static fields, so the 360×200 dp frame stays in effect for later users of
        // CameraManager in the same process.
        CameraManager.FRAME_WIDTH = ConvertUtils.dp2px(360);
        CameraManager.FRAME_HEIGHT = ConvertUtils.dp2px(200);

        // 替换我们的扫描控件
        getSupportFragmentManager().beginTransaction().replace(com.uuzuche.lib_zxing.R.id.fl_zxing_container, captureFragment).commit();
        // initData must run first, because it creates the adapter and registers the network
        // listener that getDataList's response relies on.
        initData();
        getDataList();
    }

    private void initData() {
        mId = getIntent().getStringExtra("id");
        mNumber = getIntent().getStringExtra("number");
        // Shows the order number, or the default scan title when the intent has no "number" extra.
        tvTitle.setText(TextUtils.isEmpty(mNumber) ? "单号扫描" : mNumber);
        listAdapter = new SaleScanningAdapter(retailStoreList);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the old and the new row are redrawn. Tapping the already selected row still
                // reassigns mOutStockId but triggers no redraw.
                int oldPosition = listAdapter.getSelecePos();
                listAdapter.setSelecePos(position);
                mOutStockId = retailStoreList.get(position).getDetailId();
                if (position != oldPosition) {
                    listAdapter.notifyItemChanged(position);
                    listAdapter.notifyItemChanged(oldPosition);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        // Must be registered before the first request, since responses are delivered only to this
        // listener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        saveEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown once text is present but is hidden only by tapping it;
                // emptying the field by other means leaves it visible.
                if (!TextUtils.isEmpty(s)) {
                    cleanIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //扫描界面
    private CaptureFragment captureFragment;

    /**
     * Both the embedded camera fragment and the HMS scanner (through onActivityResult) end up
     * here. A success puts the code in the edit box, hides any earlier error and sends it to the
     * validate endpoint.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Log.e("hel", "onAnalyzeSuccess: " + result);
            saveEt.setText(result);
            TssaveTv.setVisibility(View.GONE);
            Log.e("hel", "onActivityResult: " + result);
            manualVerificationSaveTyre(result);
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            Log.e("hel", "onAnalyzeFailed: " + resultIntent);
            // A failed decode sends no request; it only shows this prompt, which stays visible
            // until the next scan or save attempt hides it.
            TssaveTv.setText("扫描失败，请重试或手动输入");
            TssaveTv.setVisibility(View.VISIBLE);
        }
    };


    /**
     * 网络回调
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        // Ignored once the activity is finishing. Any exception thrown while parsing or updating
        // views, for example from a body that is not JSON, ends in the single "登录超时请重新登录" dialog.
        @Override
        public void onResponseSucceed(String result, String extra) {
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            try {
                if (condition == SCANQRCODELISTOUTSTOREDETAILS) {  // 明细列表查询
                    OrderDetailBackBean orderDetailBackBean = ParseUtils.parseJson(result, OrderDetailBackBean.class);
                    if (orderDetailBackBean.getState().equals("1")) {
                        bottomAllNumTv.setText(orderDetailBackBean.getNum());
                        bottomActualNumTv.setText(orderDetailBackBean.getSendNum());
                        bottomEndTv.setText(orderDetailBackBean.getLeaveNum());
                        List<OrderDetailBackBean.ResultBean> list = orderDetailBackBean.getResult();
                        retailStoreList.clear();
                        retailStoreList.addAll(list);
                        // Defaults the selection only when none exists yet, so a row chosen
                        // earlier survives each reload.
                        if (retailStoreList.size() > 0 && TextUtils.isEmpty(mOutStockId)) {
                            mOutStockId = retailStoreList.get(0).getDetailId();
                        }
                        // Needed because the list was changed in place rather than replaced.
                        listAdapter.notifyDataSetChanged();
                    } else {
                        mVibrator.vibrate(new long[]{1, 1000}, -1);//后台数据错误
                        ZCUtils.showMsg(SaleOutScanningActivity.this, orderDetailBackBean.getMessage());
                    }
                } else if (condition == VALIDATETYRENUMANDGOODS) {
                    SaveTyreBackBean backBean = ParseUtils.parseJson(result, SaveTyreBackBean.class);
                    // State "1" is success, "2" asks the user to confirm, and any other state is
                    // treated as a failure.
                    if (backBean.getState().equals("1")) {
                        goodsNameTv.setText(backBean.getGoodsName());
                        warehouseTv.setText(backBean.getComWarehouseName());
                        cargoLocationTv.setText(backBean.getComStorageName());
                        batchTv.setText(backBean.getGoodsBatchName());
                        numberTv.setText(backBean.getDetailNum());
                        scannedNumberTv.setText(backBean.getDetailSendNum());
                        notScannedNumberTv.setText(backBean.getDetailLeaveNum());
                        isRefresh = true;
                        ZCUtils.showMsg(SaleOutScanningActivity.this, "保存成功！");
                        // The reload sets condition back to the list query, so the next response
                        // is parsed as a detail list.
                        getDataList();
                    } else if (backBean.getState().equals("2")) {
                        // Confirming re-sends the code through the save endpoint. It reads saveEt
                        // at the moment OK is tapped, not the code that was validated.
                        Dialog.show(SaleOutScanningActivity.this, "提示", backBean.getMessage(), true, new Dialog.onOk() {
                            @Override
                            public void ok() {
                                manualSaveTyre(saveEt.getText().toString().trim());
                            }
                        });
                    } else {
                        // Pattern {1, 1000} with repeat -1 means wait 1 ms, vibrate for 1000 ms,
                        // and do not repeat.
                        mVibrator.vibrate(new long[]{1, 1000}, -1);
                        TssaveTv.setText(TextUtils.isEmpty(backBean.getMessage()) ? "保存失败，请稍后再试" : backBean.getMessage());
                        ToastUtil.showShortToast(TextUtils.isEmpty(backBean.getMessage()) ? "保存失败，请稍后再试" : backBean.getMessage());
                        TssaveTv.setVisibility(View.VISIBLE);
                    }
                } else if (condition == SCANQRCODEONEOUTSTOREDETAIL) {
                    // Same success handling as validation, but the save endpoint has no
                    // confirmation state, so any state other than "1" is a failure.
                    SaveTyreBackBean backBean = ParseUtils.parseJson(result, SaveTyreBackBean.class);
                    if (backBean.getState().equals("1")) {
                        goodsNameTv.setText(backBean.getGoodsName());
                        warehouseTv.setText(backBean.getComWarehouseName());
                        cargoLocationTv.setText(backBean.getComStorageName());
                        batchTv.setText(backBean.getGoodsBatchName());
                        numberTv.setText(backBean.getDetailNum());
                        scannedNumberTv.setText(backBean.getDetailSendNum());
                        notScannedNumberTv.setText(backBean.getDetailLeaveNum());
                        isRefresh = true;
                        ZCUtils.showMsg(SaleOutScanningActivity.this, "保存成功！");
                        getDataList();
                    } else {
                        mVibrator.vibrate(new long[]{1, 1000}, -1);
                        TssaveTv.setText(TextUtils.isEmpty(backBean.getMessage()) ? "保存失败，请稍后再试" : backBean.getMessage());
                        ToastUtil.showShortToast(TextUtils.isEmpty(backBean.getMessage()) ? "保存失败，请稍后再试" : backBean.getMessage());
                        TssaveTv.setVisibility(View.VISIBLE);

                    }
                }
            } catch (Exception e) {
                // The null check keeps the expiry dialog from being built twice; its OK button
                // closes every activity tracked by activityManager.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            activityManager.finishAllActivity();

                        }
                    });
                }
            }
        }

        // Vibrates and dismisses the progress dialog, then maps the error text to a message. Both
        // condition branches below are empty, so every request type fails the same way.
        @Override
        public void onResponseFailure(String result, String extra) {
            if (isFinishing())
                return;
            mVibrator.vibrate(new long[]{1, 1000}, -1);//后台数据错误，震动
            if (condition == VALIDATETYRENUMANDGOODS) {
            } else if (condition == SCANQRCODEONEOUTSTOREDETAIL) {

            }
            if (null != myProgressDialog) {
                myProgressDialog.dismiss();
            }
            // For example, text containing "SocketTimeoutException" or "timed out" gives the
            // timeout message, "Connection refused" gives the server-check message, and anything
            // else is shown as it is.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(SaleOutScanningActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(SaleOutScanningActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(SaleOutScanningActivity.this, result);
            }
        }
    };

    /**
     * Sets condition before sending, so the shared listener parses the reply as a detail list;
     * null2Length0 sends an empty string when no shop id is set.
     */
    public void getDataList() {
        condition = SCANQRCODELISTOUTSTOREDETAILS;
        myProgressDialog.show();

        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("outStoreId", mId);

        netUtil.getNetPostRequest(base_url + "/SellOutStoreDetailAction.do?method=scanQRCodeListOutStoreDetails", params);

    }


    /**
     * The validate request also sends the selected detail id, so a scan made before the list has
     * loaded goes out with whatever mOutStockId currently holds.
     */
    public void manualVerificationSaveTyre(String num) {
        condition = VALIDATETYRENUMANDGOODS;
        myProgressDialog.show();

        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("outStoreDetailId", mOutStockId);
        params.addBodyParameter("outStoreId", mId);
        String diy_id = SpUtils.getInstance(this).getString("diy_id", "");
        if (!TextUtils.isEmpty(diy_id) && diy_id.equals("2020080001")) {
            final String URL_REGEX = "^((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+";
            Pattern p = Pattern.compile(URL_REGEX);
            Matcher m = p.matcher(num);
            if (m.matches()) {//是网址类型数据
                params.addBodyParameter("barCode", num);
            } else {
                params.addBodyParameter("tyreNum", num);
            }
        } else {
            params.addBodyParameter("tyreNum", num);
        }

        netUtil.getNetPostRequest(base_url + "/SellOutStoreDetailAction.do?method=validateTyreNumAndGoods", params);
    }

    /*
     * 保存扫描轮胎条码
     */
    public void manualSaveTyre(String num) {
        // Builds the same parameters as validation but marks the request as a single save, so a
        // state "2" reply is treated as a plain failure.
        condition = SCANQRCODEONEOUTSTOREDETAIL;
        myProgressDialog.show();

        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("outStoreDetailId", mOutStockId);
        params.addBodyParameter("outStoreId", mId);
        String diy_id = SpUtils.getInstance(this).getString("diy_id", "");
        if (!TextUtils.isEmpty(diy_id) && diy_id.equals("2020080001")) {
            final String URL_REGEX = "^((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+";
            Pattern p = Pattern.compile(URL_REGEX);
            Matcher m = p.matcher(num);
            if (m.matches()) {//是网址类型数据
                params.addBodyParameter("barCode", num);
            } else {
                params.addBodyParameter("tyreNum", num);
            }
        } else {
            params.addBodyParameter("tyreNum", num);
        }

        netUtil.getNetPostRequest(base_url + "/SellOutStoreDetailAction.do?method=scanQRCodeOneOutStoreDetail", params);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Result 2 tells the caller to refresh; otherwise no result code is set here.
     */
    @Override
    public void onBackPressed() {
        if (isRefresh) {
            setResult(2);
        }
        finish();
    }


    /**
     * Reached from the six debouncing listeners that the ViewBinder attached; the view id picks
     * the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cleanIv:
                saveEt.setText("");
                cleanIv.setVisibility(View.GONE);
                break;
            case R.id.ib_back:
                if (isRefresh) {
                    setResult(2);
                }
                finish();
                break;
            case R.id.img_scan://打开扫描界面扫描条码图片
                // Request code 0x6e is matched in onActivityResult, which forwards the decoded
                // value to analyzeCallback.
                ScanUtil.startScan(this, 0x6e, new HmsScanAnalyzerOptions.Creator().create());
                break;
            case R.id.saveTv:
                // Typed codes go straight to the save endpoint and skip the validation step that
                // scans use.
                if (!TextUtils.isEmpty(saveEt.getText().toString())) {
                    TssaveTv.setVisibility(View.GONE);
                    manualSaveTyre(saveEt.getText().toString().trim());
                }
                break;
            case R.id.telescopicTv:
                // Toggles the collapsible panel and sets the label to the action the next tap will
                // perform.
                if (mTelescopicLl.getVisibility() == View.VISIBLE) {
                    mTelescopicLl.setVisibility(View.GONE);
                    telescopicTv.setText("展开");
                } else {
                    mTelescopicLl.setVisibility(View.VISIBLE);
                    telescopicTv.setText("收起");
                }
                break;
            case R.id.tireTv:
                // The tyre detail page needs a selected detail id; its reply comes back under
                // request code 1.
                if (TextUtils.isEmpty(mOutStockId)) {
                    ToastUtil.showShortToast("请选择明细");
                    return;
                }
                Intent intent = new Intent(SaleOutScanningActivity.this, SaleOutTyreDetaileActivity.class);
                intent.putExtra("id", mOutStockId);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * 轮胎明细页返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail panel is cleared on every return from the tyre page, and the list is reloaded
        // only when that page returned 2.
        if (requestCode == 1) {
            goodsNameTv.setText("");
            warehouseTv.setText("");
            cargoLocationTv.setText("");
            batchTv.setText("");
            numberTv.setText("");
            scannedNumberTv.setText("");
            notScannedNumberTv.setText("");
            TssaveTv.setVisibility(View.GONE);
            if (resultCode == 2) {
                isRefresh = true;
                getDataList();
            }
        } else if (requestCode == 0x6e && resultCode == RESULT_OK && data != null) {
            HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
            if (obj != null && !TextUtils.isEmpty(obj.getOriginalValue())) {
                // the scan button's code takes the camera scan's path
                analyzeCallback.onAnalyzeSuccess(null, obj.getOriginalValue());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureFragment.onDestroy();
    }
}
