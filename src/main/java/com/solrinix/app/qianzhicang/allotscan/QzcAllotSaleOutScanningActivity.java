/*
 * Runs the scan-and-save flow for one store-move order. It loads the order's detail lines, lets
 * the user pick one, saves scanned or typed codes against it, and submits the order. Codes come
 * from the embedded camera capture fragment or the input box, and both paths go through
 * manualSaveTyre. A successful save fills the goods panel and reloads the list. All four requests
 * share one network listener, which branches on the request code held in condition; each request
 * sets condition just before sending, so only one request should be in flight at a time. After any
 * saved change, leaving the screen returns result code 2.
 */
package com.solrinix.app.qianzhicang.allotscan;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

import org.json.JSONObject;

/**
 * 调拨单销售出库单 扫描二维码
 */
public class QzcAllotSaleOutScanningActivity extends BaseActivity{
    /**
     * These codes go into condition before each request, and the reply listener picks its parser
     * by matching them.
     */
    private static final int SCANQRCODELISTOUTSTOREDETAILS = 1;//查询单据明细
    private static final int VALIDATETYRENUMANDGOODS = 2;//轮胎查询
    private static final int SCANQRCODEONEOUTSTOREDETAIL = 3;//扫描保存
    private static final int COMMIT = 4;//提交
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;//商品信息
    @BindView(R.id.telescopicTv)
    TextView telescopicTv;//展开
    @BindView(R.id.warehouseTv)
    TextView warehouseTv;//所属仓库
    @BindView(R.id.cargoLocationTv)
    TextView cargoLocationTv;//所属货位
    @BindView(R.id.batchTv)
    TextView batchTv;//商品批次
    @BindView(R.id.numberTv)
    TextView numberTv;//商品数量
    @BindView(R.id.scannedNumberTv)
    TextView scannedNumberTv;//已扫描数量
    @BindView(R.id.notScannedNumberTv)
    TextView notScannedNumberTv;//未扫描数量
    @BindView(R.id.saveEt)
    EditText saveEt;//保存商品
    @BindView(R.id.cleanIv)
    ImageView cleanIv;//保存清除
    @BindView(R.id.img_scan)
    ImageView img_scan;
    @BindView(R.id.saveTv)
    TextView saveTv;//保存
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.bottomAllNumTv)
    TextView bottomAllNumTv;//总数量
    @BindView(R.id.bottomActualNumTv)
    TextView bottomActualNumTv;//已扫描数量
    @BindView(R.id.bottomEndTv)
    TextView bottomEndTv;//未扫描数量
    @BindView(R.id.tireTv)
    TextView tireTv;//轮胎明细
    @BindView(R.id.TssaveTv)
    TextView TssaveTv;//提示保存
    @BindView(R.id.telescopicLl)
    LinearLayout mTelescopicLl;
    private QzcAllotSaleScanningAdapter listAdapter;
    /**
     * The adapter is built over this same list instance, so reloads clear and refill it in place
     * instead of replacing it.
     */
    private List<QzcAllotOrderDetailBackBean.ResultBean> retailStoreList = new ArrayList<>();
    private String mId;//调拨单id
    private String mNumber;//标题
    /**
     * Defaults to the first line on the first load and survives reloads. It is sent as "id" when
     * saving and as "outStoreDetailId" when validating.
     */
    private String mOutStockId;//调拨单明细主键
    private Vibrator mVibrator;
    /**
     * Becomes true after a successful save or after the tyre detail screen reports a change; back
     * navigation then returns result 2.
     */
    private boolean isRefresh = false;
    /**
     * Set by getDataList and cleared by any reply or failure, not only the list reply. While it is
     * true, camera scans are held in the input box.
     */
    private boolean listLoading = false;//单据明细请求中
    /**
     * Kept in a field so onDestroy can reach the same fragment.
     */
    private CaptureFragment captureFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, which looks the annotated views up
        // in it.
        setContentView(R.layout.activity_salescanning_qzc_allot);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)){
            tvTitle.setText(menuTitle);
        }
        // For customer account types the title bar turns white with black text and a dark back
        // icon, and the two buttons take changeColor.
        String select_tag = SpUtils.getInstance(this).getString("correlation_type", "");
        if (select_tag.equals("客户") || select_tag.equals("多客户")) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            telescopicTv.setBackgroundColor(changeColor);
            saveTv.setBackgroundColor(changeColor);
        }

        // 点击事件回调
        captureFragment = new CaptureFragment();
        // The callback is attached before the fragment is added, so every decode result reaches
        // analyzeCallback.
        captureFragment.setAnalyzeCallback(analyzeCallback);

        // Bundle传递一些配置信息
        Bundle bundle = new Bundle();
        bundle.putInt("layout_id", com.uuzuche.lib_zxing.R.layout.fragment_capture);
        captureFragment.setArguments(bundle);

        // 重新设置扫描时的框的大小。
        CameraManager.FRAME_WIDTH = ConvertUtils.dp2px(360);
        CameraManager.FRAME_HEIGHT = ConvertUtils.dp2px(200);

        // 将上面的做的设置添加到我们的扫描界面中。
        getSupportFragmentManager().beginTransaction().replace(com.uuzuche.lib_zxing.R.id.fl_zxing_container, captureFragment).commit();
        // initData must run first: it reads mId and registers the reply listener that
        // getDataList's response depends on.
        initData();
        getDataList();
    }

    private void initData() {
        mId = getIntent().getStringExtra("id");
        mNumber = getIntent().getStringExtra("number");
        // Replaces any menuTitle set in onCreate with the order number, or with a fixed label when
        // no number was passed.
        tvTitle.setText(TextUtils.isEmpty(mNumber)?"单号扫描":mNumber);
        listAdapter = new QzcAllotSaleScanningAdapter(retailStoreList);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A tap always updates mOutStockId. Only the old and new rows are redrawn, and
                // only when the tap moved the selection.
                int mLastSelIndex = listAdapter.getSelecePos();
                listAdapter.setSelecePos(position);
                mOutStockId = retailStoreList.get(position).getDetailId();
                if (position != mLastSelIndex) {
                    listAdapter.notifyItemChanged(position);
                    listAdapter.notifyItemChanged(mLastSelIndex);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        saveEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            // The watcher only shows the clear icon; it is hidden again only by tapping cleanIv,
            // so erasing the text by hand leaves the icon visible.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断输入框
                if (!TextUtils.isEmpty(s)) {
                    cleanIv.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Log.e("hel", "onAnalyzeSuccess: " + result);
            saveEt.setText(result);
            TssaveTv.setVisibility(View.GONE);
            Log.e("hel", "onActivityResult: " + result );
            // While the list request is in flight the code is only placed in the input box, so
            // the user can save it once the list has loaded.
            if (listLoading) {
                TssaveTv.setText("列表加载中，请稍后保存");
                TssaveTv.setVisibility(View.VISIBLE);
                return;
            }
            // The raw decoded text is saved as-is, while the save button trims the typed text
            // first.
            manualSaveTyre(result);
        }

        @Override
        public void onAnalyzeFailed() {
            // The result intent is built but only logged; the hint text is the only visible effect
            // of a failed decode.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            Log.e("hel", "onAnalyzeFailed: " + resultIntent );
            TssaveTv.setText("扫描失败，请重试或手动输入");
            TssaveTv.setVisibility(View.VISIBLE);
        }
    };



    /**
     * 查询单据明细
     */
    public void getDataList() {
        // condition is set before the dialog and request, so the reply is parsed as the detail
        // list.
        condition = SCANQRCODELISTOUTSTOREDETAILS;
        listLoading = true;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("storeMoveId", mId);
        netUtil.getNetPostRequest(base_url + "/StoreMoveDetailAction.do?method=scanQRCodeListStoreMoveDetails", params);
    }


    /**
     * 手动扫货获取数据 明细选择
     */
    public void manualVerificationSaveTyre(String string) {
        // Sends a code against the selected detail line for validation. Its reply can ask for
        // confirmation before a save.
        condition = VALIDATETYRENUMANDGOODS;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("outStoreDetailId", mOutStockId);
        params.addBodyParameter("outStoreId", mId);
        String diyId = SpUtils.getInstance(this).getString("diy_id", "");
        if (!TextUtils.isEmpty(diyId) && diyId.equals("2020080001")) {
            String IS_URL = "^((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+";//设置正则表达式
            Pattern pattern = Pattern.compile(IS_URL);//编译
            Matcher matcher = pattern.matcher(string);//获取文字中的内容
            if (matcher.matches()) {//通过正则表达式检查文字是否为链接
                params.addBodyParameter("barCode", string);
            } else {
                params.addBodyParameter("tyreNum", string);
            }
        } else {
            params.addBodyParameter("tyreNum", string);
        }
        netUtil.getNetPostRequest(base_url + "/StoreMoveDetailAction.do?method=scanQRCodeStoreMoveDetail", params);
    }

    private String mSaveNumber;

    /**
     *手动保存接口
     * @param string
     */
    public void manualSaveTyre(String string) {
        // The code is remembered so the confirmation dialog in the validation branch can resend
        // exactly this value.
        mSaveNumber = string;
        condition = SCANQRCODEONEOUTSTOREDETAIL;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", mOutStockId);
        params.addBodyParameter("storeMoveId", mId);
        params.addBodyParameter("tyreNum", string);
        netUtil.getNetPostRequest(base_url + "/StoreMoveDetailAction.do?method=scanQRCodeOneStoreMoveDetail", params);
    }

    /**
     * 提交
     */
    public void commit(){
        // Submits the whole order. On success the reply branch returns result 2 and closes the
        // screen.
        condition = COMMIT;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("storeMoveId", mId);
        netUtil.getNetPostRequest(base_url + "/StoreMoveDetailAction.do?method=scanQRCodeSubmit", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String Url) {
            // Cleared before the finishing check, so a reply that arrives during teardown still
            // releases the flag.
            listLoading = false;
            // When the activity is finishing, the reply is dropped before the progress dialog is
            // dismissed.
            if (QzcAllotSaleOutScanningActivity.this.isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                // The branch follows condition as it stands when the reply arrives. If another
                // request changed it in the meantime, this reply is parsed as that request's type.
                if (condition == SCANQRCODELISTOUTSTOREDETAILS) {//查询单据明细
                    QzcAllotOrderDetailBackBean allotOrderDetailBackBean = ParseUtils.parseJson(result, QzcAllotOrderDetailBackBean.class);
                    if (allotOrderDetailBackBean.getState().equals("1")) {//有数据
                        bottomAllNumTv.setText(allotOrderDetailBackBean.getNum());
                        bottomActualNumTv.setText(allotOrderDetailBackBean.getSendNum());
                        bottomEndTv.setText(allotOrderDetailBackBean.getLeaveNum());
                        List<QzcAllotOrderDetailBackBean.ResultBean> newArray = allotOrderDetailBackBean.getResult();
                        retailStoreList.clear();
                        retailStoreList.addAll(newArray);
                        // The first line is chosen only when nothing is selected yet, so a reload
                        // after a save keeps the user's choice.
                        if (retailStoreList.size() > 0&& TextUtils.isEmpty(mOutStockId)) {
                            mOutStockId = retailStoreList.get(0).getDetailId();
                        }
                        listAdapter.notifyDataSetChanged();
                    } else {
                        mVibrator.vibrate(new long[]{1, 1000}, -1);
                        ZCUtils.showMsg(QzcAllotSaleOutScanningActivity.this, allotOrderDetailBackBean.getMessage());
                    }
                } else if (condition == VALIDATETYRENUMANDGOODS) {//轮胎查询
                    QzcAllotSaveTyreBackBean saveTyreBackBean = ParseUtils.parseJson(result, QzcAllotSaveTyreBackBean.class);
                    if (saveTyreBackBean.getState().equals("1")) {
                        goodsNameTv.setText(saveTyreBackBean.getGoodsName());
                        warehouseTv.setText(saveTyreBackBean.getComWarehouseName());
                        cargoLocationTv.setText(saveTyreBackBean.getComStorageName());
                        batchTv.setText(saveTyreBackBean.getGoodsBatchName());
                        numberTv.setText(saveTyreBackBean.getDetailNum());
                        scannedNumberTv.setText(saveTyreBackBean.getDetailSendNum());
                        notScannedNumberTv.setText(saveTyreBackBean.getDetailLeaveNum());
                        isRefresh = true;
                        ZCUtils.showMsg(QzcAllotSaleOutScanningActivity.this, "保存成功！");
                        // getDataList resets condition and listLoading, so the reload's reply
                        // comes back through the list branch.
                        getDataList();//保存成功 重新请求一次列表
                    } else if (saveTyreBackBean.getState().equals("2")) {
                        Dialog.show(QzcAllotSaleOutScanningActivity.this, "提示", saveTyreBackBean.getMessage(),true, new Dialog.onOk() {
                            @Override
                            public void ok() {
                                manualSaveTyre(mSaveNumber); // 继续保存
                            }
                        });
                    } else {
                        // Any other state vibrates and shows the server message, or a default,
                        // both as the inline hint and as a toast.
                        mVibrator.vibrate(new long[]{1, 1000}, -1);
                        TssaveTv.setText(TextUtils.isEmpty(saveTyreBackBean.getMessage()) ? "保存失败，请稍后再试" : saveTyreBackBean.getMessage());
                        ToastUtil.showShortToast(!TextUtils.isEmpty(saveTyreBackBean.getMessage())?saveTyreBackBean.getMessage():"保存失败，请稍后再试");
                        TssaveTv.setVisibility(View.VISIBLE);
                    }
                } else if (condition == SCANQRCODEONEOUTSTOREDETAIL) {//扫描保存
                    QzcAllotSaveTyreBackBean saveTyreBackBean = ParseUtils.parseJson(result, QzcAllotSaveTyreBackBean.class);
                    if (saveTyreBackBean.getState().equals("1")) {
                        goodsNameTv.setText(saveTyreBackBean.getGoodsName());
                        warehouseTv.setText(saveTyreBackBean.getComWarehouseName());
                        cargoLocationTv.setText(saveTyreBackBean.getComStorageName());
                        batchTv.setText(saveTyreBackBean.getGoodsBatchName());
                        numberTv.setText(saveTyreBackBean.getDetailNum());
                        scannedNumberTv.setText(saveTyreBackBean.getDetailSendNum());
                        notScannedNumberTv.setText(saveTyreBackBean.getDetailLeaveNum());
                        isRefresh = true;
                        ZCUtils.showMsg(QzcAllotSaleOutScanningActivity.this, "保存成功！");
                        getDataList();//保存成功 重新请求一次列表
                    } else {
                        mVibrator.vibrate(new long[]{1, 1000}, -1);
                        TssaveTv.setText(TextUtils.isEmpty(saveTyreBackBean.getMessage()) ? "保存失败，请稍后再试" : saveTyreBackBean.getMessage());
                        ToastUtil.showShortToast(!TextUtils.isEmpty(saveTyreBackBean.getMessage())?saveTyreBackBean.getMessage():"保存失败，请稍后再试");
                        TssaveTv.setVisibility(View.VISIBLE);
                    }
                }else if (condition == COMMIT) {// 提交
                    // The commit reply is read as plain JSON. "message" is optional, but a missing
                    // "state" throws and lands in the catch below.
                    JSONObject jsonObject = new JSONObject(result);
                    String string = "";
                    if (jsonObject.has("message")) {
                        string = jsonObject.getString("message");
                    }
                    if (jsonObject.getString("state").equals("1")) {
                        ToastUtil.showShortToast(TextUtils.isEmpty(string) ? "提交成功" : string);
                        setResult(2);
                        finish();
                    } else {
                        ToastUtil.showShortToast(TextUtils.isEmpty(string) ? "提交失败" : string);
                    }
                }
            } catch (Exception e) {
                // Any parse failure, including a null bean or state, is shown as a login timeout.
                // The dialog is built only while alertDialog is null, and its OK closes every
                // activity.
                if (alertDialog == null) {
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
        public void onResponseFailure(String error, String strMsg) {
            listLoading = false;
            if (QzcAllotSaleOutScanningActivity.this.isFinishing()) {
                return;
            }
            // Every failure vibrates, whichever request failed.
            mVibrator.vibrate(new long[]{1, 1000}, -1);
            if (condition == VALIDATETYRENUMANDGOODS) {//扫描请求错误
            }else if (condition == VALIDATETYRENUMANDGOODS) {//扫描请求错误
            }
            if(myProgressDialog!=null){
                myProgressDialog.dismiss();
            }
            // The message is picked by substring. "timed out" or "TimeoutException" gives the
            // timeout text, "refused" asks to check the server, and anything else shows the raw
            // error.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(QzcAllotSaleOutScanningActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(QzcAllotSaleOutScanningActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(QzcAllotSaleOutScanningActivity.this, error);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Same exit rule as the back button in the title bar: result 2 only when something was
        // changed.
        if (isRefresh) {
            setResult(2);
        }
        finish();

    }

    @OnClick({R.id.submitTv,R.id.ib_back, R.id.telescopicTv, R.id.cleanIv, R.id.img_scan, R.id.saveTv, R.id.tireTv})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.submitTv://提交
                commit();
                break;
            case R.id.ib_back:// 返回
                if (isRefresh) {
                    setResult(2);
                }
                finish();
                break;
            case R.id.telescopicTv://伸缩
                if (mTelescopicLl.getVisibility() == View.VISIBLE) {
                    mTelescopicLl.setVisibility(View.GONE);
                    telescopicTv.setText("展开");
                } else {
                    mTelescopicLl.setVisibility(View.VISIBLE);
                    telescopicTv.setText("收起");
                }
                break;
            case R.id.cleanIv:// 清除保存框内容
                saveEt.setText("");
                cleanIv.setVisibility(View.GONE);
                break;
            case R.id.saveTv:// 保存
                // Empty text is ignored. Otherwise the trimmed text goes to the same save path as
                // a camera scan.
                if (!TextUtils.isEmpty(saveEt.getText().toString())) {
                    TssaveTv.setVisibility(View.GONE);
                    manualSaveTyre(saveEt.getText().toString().trim());
                }
                break;
            case R.id.tireTv://轮胎保存明细
                // The tyre detail screen needs a selected detail line; without one it shows a
                // prompt and stays here.
                if (TextUtils.isEmpty(mOutStockId)) {
                    ToastUtil.showShortToast("请选择明细");
                    return;
                }
                intent = new Intent(QzcAllotSaleOutScanningActivity.this, QzcAllotSaleOutTyreDetaileActivity.class);
                intent.putExtra("id", mOutStockId);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent,1);
                break;
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the detail screen the goods panel is always cleared. The list reloads
        // only when that screen reports result 2.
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
                //已经修改过数据，标记一下刷新，让列表页面刷新
                isRefresh = true;
                getDataList();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The capture fragment's onDestroy is called directly after the activity's own teardown.
        captureFragment.onDestroy();
    }
}
