/*
 * Runs the scanning screen for one outbound order: it loads the order's detail lines from the
 * server, lets the user select a line, and submits tyre numbers or barcodes against that line,
 * either read by the camera or typed in. The three requests share the inherited netUtil and a
 * single response listener. The inherited condition field, set just before each request, tells
 * onResponseSucceed how to parse the reply, so a reply is handled according to whichever request
 * was sent last. mOutStockId holds the selected detail id and defaults to the first line after a
 * load; each successful save reloads the list. isRefresh records any successful save, so that
 * leaving the screen returns result code 2 to the caller.
 */
package com.solrinix.app.qianzhicang.tirescan;

import android.app.Service;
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

/**
 * 出库单扫描
 */
public class QzcSaleOutScanningActivity extends BaseActivity {
    /**
     * 获取扫码明细
     */

    private static final int SCANQRCODELISTOUTSTOREDETAILS = 0x01;
    /**
     * 验证轮胎编号及商品信息
     */
    private static final int VALIDATETYRENUMANDGOODS = 0x02;
    /**
     * 出库单扫码保存
     */
    private static final int SCANQRCODEONEOUTSTOREDETAIL = 0x03;

    /**
     * Rows of the loaded order. The list is cleared and refilled in place on each load, and the
     * item-click and tireTv handlers index it by adapter position.
     */
    private List<QzcOrderDetailBackBean.ResultBean> retailStoreList = new ArrayList<>();
    private QzcSaleScanningAdapter listAdapter;
    /**
     * The order id from the "id" extra; the list request sends it as id and the validation request
     * as outStoreId.
     */
    private String mId;
    /**
     * Becomes true after a successful save, or after the detail screen returns result code 2;
     * while true, leaving the screen sets result code 2.
     */
    private boolean isRefresh = false;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.telescopicTv)
    TextView telescopicTv;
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
    @BindView(R.id.saveEt)
    EditText saveEt;
    @BindView(R.id.cleanIv)
    ImageView cleanIv;
    @BindView(R.id.img_scan)
    ImageView img_scan;
    @BindView(R.id.saveTv)
    TextView saveTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.bottomAllNumTv)
    TextView bottomAllNumTv;
    @BindView(R.id.bottomActualNumTv)
    TextView bottomActualNumTv;
    @BindView(R.id.bottomEndTv)
    TextView bottomEndTv;
    @BindView(R.id.tireTv)
    TextView tireTv;
    @BindView(R.id.TssaveTv)
    TextView TssaveTv;
    @BindView(R.id.telescopicLl)
    LinearLayout mTelescopicLl;

    private CaptureFragment captureFragment;
    private Vibrator mVibrator;

    /**
     * Detail id of the selected line, sent as outStoreDetailId or sendGoodsDetailId; it stays null
     * until the first list load or an item click.
     */
    private String mOutStockId;
    private String mNumber;
    /**
     * Holds the number between the validation request and the confirmation dialog, so the
     * confirmed save sends that same number.
     */
    private String mVerifyNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salescanning_qzc);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding must follow setContentView so that the layout's views can be found.
        ButterKnife.bind(this);
        mVibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);

        // initData later replaces this title with the order number or a default text.
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }

        String mCorrelationType = SpUtils.getInstance(this).getString("correlation_type", "");
        // For these two stored correlation types, the title bar switches to a white background
        // with black text and a different back icon, and both buttons take the inherited
        // changeColor.
        if (mCorrelationType.equals("客户") || mCorrelationType.equals("多客户")) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(R.color.white));
            telescopicTv.setBackgroundColor(changeColor);
            saveTv.setBackgroundColor(changeColor);
        }

        //处理扫描结果
        captureFragment = new CaptureFragment();

        // The callback is set before the fragment is committed, so every decoded result reaches
        // analyzeCallback.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        Bundle bundle = new Bundle();
        bundle.putInt("layout_id", com.uuzuche.lib_zxing.R.layout.fragment_capture);
        captureFragment.setArguments(bundle);
        // These are static fields, so the 360 by 200 dp frame, converted to pixels, applies to any
        // scanner created afterwards in the process.
        CameraManager.FRAME_WIDTH = ConvertUtils.dp2px(360);
        CameraManager.FRAME_HEIGHT = ConvertUtils.dp2px(200);
        getSupportFragmentManager().beginTransaction().replace(com.uuzuche.lib_zxing.R.id.fl_zxing_container, captureFragment).commit();

        // initData must run before getDataList: it reads mId, which the request sends, and it
        // registers the listener that handles the reply.
        initData();
        getDataList();
    }

    private void initData() {
        mId = getIntent().getStringExtra("id");
        mNumber = getIntent().getStringExtra("number");
        tvTitle.setText(TextUtils.isEmpty(mNumber) ? "单号扫描" : mNumber);

        listAdapter = new QzcSaleScanningAdapter(retailStoreList);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The previous and the new rows are redrawn only when the selection changes, but
                // mOutStockId is updated on every click.
                int oldPos = listAdapter.getSelecePos();
                listAdapter.setSelecePos(position);

                mOutStockId = retailStoreList.get(position).getDetailId();

                if (position != oldPos) {
                    listAdapter.notifyItemChanged(position);
                    listAdapter.notifyItemChanged(oldPos);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        // One listener handles the replies to all three requests; it tells them apart through
        // condition.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        saveEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon appears as soon as there is text; it is hidden again only by the
                // cleanIv handler.
                if (!TextUtils.isEmpty(charSequence)) {
                    cleanIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void getDataList() {
        // condition is set before sending so that the reply is parsed as the detail list; the
        // progress dialog is dismissed in either callback.
        condition = SCANQRCODELISTOUTSTOREDETAILS;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null shop id into an empty string before it is sent.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", mId);
        netUtil.getNetPostRequest(base_url + "/OutStoreLinkTN4SourceDetailAction.do?method=getSendGoodsDetail", params);
    }

    /**
     * 验证轮胎编号及商品信息
     */
    public void manualVerificationSaveTyre(String number) {
        // Stored so that a state "2" reply can re-send this number through manualSaveTyre after
        // the user confirms.
        mVerifyNumber = number;
        condition = VALIDATETYRENUMANDGOODS;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("outStoreDetailId", mOutStockId);
        params.addBodyParameter("outStoreId", mId);

        String mDiyId = SpUtils.getInstance(this).getString("diy_id", "");
        if (!TextUtils.isEmpty(mDiyId) && mDiyId.equals("2020080001")) {
            Pattern pattern = Pattern.compile("^((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+");
            Matcher matcher = pattern.matcher(number);
            if (matcher.matches()) {
                params.addBodyParameter("barCode", number);
            } else {
                params.addBodyParameter("tyreNum", number);
            }
        } else {
            params.addBodyParameter("tyreNum", number);
        }

        netUtil.getNetPostRequest(base_url + "/SellOutStoreDetailAction.do?method=validateTyreNumAndGoods", params);
    }

    /**
     * 出库单扫码保存
     */
    public void manualSaveTyre(String number) {
        // Called by a camera scan, by the save button and by the confirmation dialog; unlike
        // validation, it sends only the detail id and not the order id.
        condition = SCANQRCODEONEOUTSTOREDETAIL;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("sendGoodsDetailId", mOutStockId);

        String mDiyId = SpUtils.getInstance(this).getString("diy_id", "");
        if (!TextUtils.isEmpty(mDiyId) && mDiyId.equals("2020080001")) {
            Pattern pattern = Pattern.compile("^((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+");
            Matcher matcher = pattern.matcher(number);
            if (matcher.matches()) {
                params.addBodyParameter("barCode", number);
            } else {
                params.addBodyParameter("tyreNum", number);
            }
        } else {
            params.addBodyParameter("tyreNum", number);
        }
        netUtil.getNetPostRequest(base_url + "/OutStoreLinkTN4SourceDetailAction.do?method=saveSendGoodsTyreNum", params);
    }

    //接口
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String url) {
            // Replies that arrive after the screen has started finishing are ignored, so views are
            // not touched during teardown.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Any exception while parsing or applying a reply, including a null state or null
            // result list, lands in the catch block below.
            try {
                if (condition == SCANQRCODELISTOUTSTOREDETAILS) {//扫描列表
                    QzcOrderDetailBackBean bean = ParseUtils.parseJson(result, QzcOrderDetailBackBean.class);
                    if (bean.getState().equals("1")) {
                        bottomAllNumTv.setText(bean.getNum());//总数
                        bottomActualNumTv.setText(bean.getSendNum());//已实发
                        bottomEndTv.setText(bean.getLeaveNum());//剩余

                        List<QzcOrderDetailBackBean.ResultBean> result2 = bean.getResult();
                        retailStoreList.clear();
                        retailStoreList.addAll(result2);

                        // The first row is chosen only when nothing is selected yet, so a reload
                        // after a save keeps the current line.
                        if (retailStoreList.size() > 0 && TextUtils.isEmpty(mOutStockId)) {
                            mOutStockId = retailStoreList.get(0).getDetailId();
                        }

                        listAdapter.notifyDataSetChanged();
                    } else {//失败
                        // Pattern {1, 1000} waits 1 ms and then vibrates for 1000 ms; the repeat
                        // index -1 plays it once.
                        mVibrator.vibrate(new long[]{1, 1000}, -1);
                        ZCUtils.showMsg(QzcSaleOutScanningActivity.this, bean.getMessage());
                    }
                } else if (condition == VALIDATETYRENUMANDGOODS) {//验证轮胎编号是否正确
                    QzcSaveTyreBackBean bean = ParseUtils.parseJson(result, QzcSaveTyreBackBean.class);
                    if (bean.getState().equals("1")) {
                        goodsNameTv.setText(bean.getGoodsName());
                        warehouseTv.setText(bean.getComWarehouseName());
                        cargoLocationTv.setText(bean.getComStorageName());
                        batchTv.setText(bean.getGoodsBatchName());
                        numberTv.setText(bean.getDetailNum());
                        scannedNumberTv.setText(bean.getDetailSendNum());
                        notScannedNumberTv.setText(bean.getDetailLeaveNum());

                        // After a successful save the header fields show the line's counts, and
                        // getDataList reloads the totals and rows, which also resets condition to
                        // the list request.
                        isRefresh = true;
                        ZCUtils.showMsg(QzcSaleOutScanningActivity.this, "保存成功！");
                        getDataList();
                    } else if (bean.getState().equals("2")) {//提示确认
                        Dialog.show(QzcSaleOutScanningActivity.this, "提示", bean.getMessage(), true, new Dialog.onOk() {
                            @Override
                            public void ok() {
                                manualSaveTyre(mVerifyNumber);//最终保存编号
                            }
                        });
                    } else {//失败
                        mVibrator.vibrate(new long[]{1, 1000}, -1);
                        // The failure text goes both to the inline TssaveTv label and to a toast,
                        // with a default text when the message is empty.
                        TssaveTv.setText(TextUtils.isEmpty(bean.getMessage()) ? "保存失败，请稍后再试" : bean.getMessage());
                        ToastUtil.showShortToast(TextUtils.isEmpty(bean.getMessage()) ? "保存失败，请稍后再试" : bean.getMessage());
                        TssaveTv.setVisibility(View.VISIBLE);
                    }
                } else if (condition == SCANQRCODEONEOUTSTOREDETAIL) {//出库单扫码保存
                    QzcSaveTyreBackBean bean = ParseUtils.parseJson(result, QzcSaveTyreBackBean.class);
                    if (bean.getState().equals("1")) {
                        goodsNameTv.setText(bean.getGoodsName());
                        warehouseTv.setText(bean.getComWarehouseName());
                        cargoLocationTv.setText(bean.getComStorageName());
                        batchTv.setText(bean.getGoodsBatchName());
                        numberTv.setText(bean.getDetailNum());
                        scannedNumberTv.setText(bean.getDetailSendNum());
                        notScannedNumberTv.setText(bean.getDetailLeaveNum());

                        isRefresh = true;
                        ZCUtils.showMsg(QzcSaleOutScanningActivity.this, "保存成功！");
                        getDataList();
                    } else {//失败
                        mVibrator.vibrate(new long[]{1, 1000}, -1);
                        TssaveTv.setText(TextUtils.isEmpty(bean.getMessage()) ? "保存失败，请稍后再试" : bean.getMessage());
                        ToastUtil.showShortToast(TextUtils.isEmpty(bean.getMessage()) ? "保存失败，请稍后再试" : bean.getMessage());
                        TssaveTv.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                // The dialog is built only while alertDialog is null, so repeated failures do not
                // stack dialogs; its only button closes every activity through activityManager.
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
        public void onResponseFailure(String result, String url) {
            if (isFinishing()) {
                return;
            }
            // Every network failure vibrates, whichever request it came from.
            mVibrator.vibrate(new long[]{1, 1000}, -1);
            if (condition == SCANQRCODELISTOUTSTOREDETAILS) {

            } else if (condition == VALIDATETYRENUMANDGOODS) {

            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // The message is chosen by substring: timeout texts give the timeout message,
            // "refused" gives the server-check message, and anything else shows the raw text.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(QzcSaleOutScanningActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(QzcSaleOutScanningActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(QzcSaleOutScanningActivity.this, result);
            }
        }
    };

    //扫描结果回调
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Log.e("hel", "onAnalyzeSuccess: " + result);
            saveEt.setText(result);
            TssaveTv.setVisibility(View.GONE);
            Log.e("hel", "onActivityResult: " + result);
            manualSaveTyre(result);
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            Log.e("hel", "onAnalyzeFailed: " + resultIntent);
            // The user sees the failure inline and can scan again or type the number.
            TssaveTv.setText("扫描失败，请重试或手动输入");
            TssaveTv.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onBackPressed() {
        if (isRefresh) {
            // Result code 2 tells the caller that at least one save happened here; the same rule
            // applies to the ib_back handler.
            setResult(2);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
    }

    @OnClick({R.id.ib_back, R.id.telescopicTv, R.id.cleanIv, R.id.img_scan, R.id.saveTv, R.id.tireTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                if (isRefresh) {
                    setResult(2);
                }
                finish();
                break;
            case R.id.telescopicTv:
                if (mTelescopicLl.getVisibility() == View.VISIBLE) {
                    mTelescopicLl.setVisibility(View.GONE);
                    telescopicTv.setText("展开");
                } else {
                    mTelescopicLl.setVisibility(View.VISIBLE);
                    telescopicTv.setText("收起");
                }
                break;
            case R.id.cleanIv:
                saveEt.setText("");
                cleanIv.setVisibility(View.GONE);
                break;
            case R.id.saveTv:
                // The emptiness check uses the untrimmed text, while the trimmed text is sent; for
                // example, " A1 " is submitted as "A1".
                if (!TextUtils.isEmpty(saveEt.getText().toString())) {
                    TssaveTv.setVisibility(View.GONE);
                    manualSaveTyre(saveEt.getText().toString().trim());
                }
                break;
            case R.id.tireTv:
                // Opening the tyre detail screen requires a selected line id.
                if (TextUtils.isEmpty(mOutStockId)) {
                    ToastUtil.showShortToast("请选择明细");
                    return;
                }

                Intent intent = new Intent(this, QzcSaleOutTyreDetaileActivity.class);

                // The detail fields come from the row at the adapter's selected position, while
                // the id comes from mOutStockId.
                int pos = listAdapter.getSelecePos();
                intent.putExtra("id", mOutStockId);
                intent.putExtra("goodsName", retailStoreList.get(pos).getGoodsName());
                intent.putExtra("warehouse", retailStoreList.get(pos).getComWarehouseName());
                intent.putExtra("cargoLocation", retailStoreList.get(pos).getComStorageName());
                intent.putExtra("batch", retailStoreList.get(pos).getGoodsBatchName());
                intent.putExtra("number", retailStoreList.get(pos).getDetailNum());
                intent.putExtra("scannedNumber", retailStoreList.get(pos).getDetailSendNum());
                int numberInt = string2int(retailStoreList.get(pos).getDetailNum());
                int scannedNumberInt = string2int(retailStoreList.get(pos).getDetailSendNum());
                // The count not yet scanned is the total minus the sent count. For example, "1,200"
                // and "200" give "1000".
                intent.putExtra("notScannedNumber", numberInt - scannedNumberInt + "");

                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Strips commas and parses the value; null or empty text gives 0, and so does any parse
     * failure, including overflow. For example, "12,345" gives 12345 and "2.5" gives 0.
     */
    public int string2int(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return 0;
            }

            return Integer.valueOf(value.replaceAll(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the detail screen clears the header fields and the error label; the list
        // reloads only when that screen returns result code 2.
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
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The capture fragment's onDestroy is also called directly once the activity has been
        // destroyed.
        captureFragment.onDestroy();
    }
}
