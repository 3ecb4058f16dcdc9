/*
 * Removes tyres from sale-out records by tyre number, which is typed in, read by the embedded
 * camera scanner or returned by the HMS scan activity. A number goes to scanOutStoreTyreNumDelete,
 * and the shared response listener reads the condition field to tell which request answered. The
 * reply then either shows the deleted record, lists several matches to choose from, or shows an
 * error. Choosing a row confirms and then calls deleteTyre with that row's id, saving the row
 * index in selecePos for the success text. After any delete, isRefresh makes the back paths return
 * result code 2.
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
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.client.scan.CameraManager;
import com.solrinix.app.client.scan.CaptureFragment;
import com.solrinix.app.client.scan.CodeUtils;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Dialog;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售出库扫码删胎
 */
public class SaleOutTyreDeleteActivity extends BaseActivity {

    /**
     * These values are stored in condition before each request, so the single response listener
     * knows which reply it is parsing.
     */
    private static final int SCANOUTSTORETYRENUMDELETE = 1;
    private static final int DELETE_TYRE = 2;
    ImageButton ibBack;
    TextView tvTitle;
    EditText tireEt;
    ImageView cleanIv;
    ImageView img_scan;
    TextView deleteTv;
    TextView dataTv;
    TextView tsTv;
    RecyclerView mRecyclerView;
    private CaptureFragment captureFragment;
    private Vibrator mVibrator;
    /**
     * Backing list for listAdapter; it is filled only when a scan matches several records, and
     * selecePos indexes it after deleteTyre succeeds.
     */
    private List<SaleOutDeleteTyreBean.ResultBean> retailStoreList = new ArrayList<>();
    private SaleOutDeleteAdapter listAdapter;
    /**
     * Row index chosen from the list; it is set just before deleteTyre so the success branch can
     * read that row's number, client and goods.
     */
    private int selecePos = 0;
    /**
     * Turns true after a successful delete of either kind and decides the result code returned on
     * leaving.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_out_tyre_delete);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // ButterKnife绑定
        ButterKnife.bind(this);
        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        // 初始化扫描
        captureFragment = new CaptureFragment();
        // The embedded scanner reports through the same analyzeCallback used for the HMS scan
        // result, so both paths fill the field and start the lookup.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        Bundle bundle = new Bundle();
        bundle.putInt("layout_id", com.uuzuche.lib_zxing.R.layout.fragment_capture);
        captureFragment.setArguments(bundle);
        // These are static fields, so the frame size of 360 by 200 dp, converted to pixels,
        // applies through CameraManager before the fragment is committed.
        CameraManager.FRAME_WIDTH = ConvertUtils.dp2px(360);
        CameraManager.FRAME_HEIGHT = ConvertUtils.dp2px(200);
        getSupportFragmentManager().beginTransaction().replace(com.uuzuche.lib_zxing.R.id.fl_zxing_container, captureFragment).commit();
        // initData uses mRecyclerView, tireEt and cleanIv, so it has to run after
        // ButterKnife.bind.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        listAdapter = new SaleOutDeleteAdapter(retailStoreList);
        // A click on a child view inside a row asks for confirmation and then deletes that row's
        // record by its tyre number id.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Dialog.show(SaleOutTyreDeleteActivity.this, "提示",
                        "是否删除胎号:" + retailStoreList.get(position).getTyreNum(), true, new Dialog.onOk() {
                            @Override
                            public void ok() {
                                // The index is stored only after confirmation, so cancelling keeps
                                // the previous selection.
                                selecePos = position;
                                deleteTyre(retailStoreList.get(position).getTyreNumId());
                            }
                        });

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        // Registers the one listener that handles the replies to both request types.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        tireEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown once there is text; it is hidden only by the cleanIv
                // click, not when the text is erased by hand.
                if (!TextUtils.isEmpty(s)) {
                    cleanIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * 删除 方法
     */

    public void deleteTyre(String id) {
        // Set before sending, so the reply is parsed as a BaseBean delete result.
        condition = DELETE_TYRE;
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null shop id into an empty string, so the parameter is still sent.
        requestParams.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        requestParams.addBodyParameter("id", id);
        // Posts the record id, whereas scanOutStoreTyreNumDelete posts the tyre number.
        netUtil.getNetPostRequest(base_url + "/OutStoreLinkTN4SourceDetailAction.do?method=delete", requestParams);
    }

    /**
     * 扫描胎号删除接口
     *
     * @param tyreNum
     */
    public void scanOutStoreTyreNumDelete(String tyreNum) {
        // The reply can delete one record, list several or report failure; the listener picks the
        // branch from its state.
        condition = SCANOUTSTORETYRENUMDELETE;
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("tokenId", tokenId);
        requestParams.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        requestParams.addBodyParameter("tyreNum", tyreNum);
        netUtil.getNetPostRequest(base_url + "/SellOutStoreDetailAction.do?method=scanOutStoreTyreNumDelete", requestParams);
    }


    /**
     * A scan fills the field, hides the old message and starts the lookup at once, with no confirm
     * dialog, unlike the deleteTv path.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Log.e("hel", "onAnalyzeSuccess: " + result);
            tireEt.setText(result);
            tsTv.setVisibility(View.GONE);
            scanOutStoreTyreNumDelete(result);
        }

        @Override
        public void onAnalyzeFailed() {
            Log.e("hel", "onAnalyzeFailed: ");
            tsTv.setText("扫描失败，请重试或手动输入");
            tsTv.setVisibility(View.VISIBLE);
        }
    };

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String response, String flag) {
            // Replies that arrive after the screen has started finishing are dropped before any
            // view is touched.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                if (condition == SCANOUTSTORETYRENUMDELETE) {
                    SaleOutDeleteTyreBean data = ParseUtils.parseJson(response, SaleOutDeleteTyreBean.class);
                    // State is compared as a string here, while the BaseBean state in the delete
                    // branch is compared as an int.
                    if (data.getState().equals("1")) {
                        isRefresh = true;
                        tsTv.setText("删除成功");
                        tsTv.setVisibility(View.VISIBLE);
                        dataTv.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        // Shows the first result record; the tyre number comes from the input
                        // field, not from the reply.
                        dataTv.setText("单号：" + data.getResult().get(0).getNumber() + "\n"
                                + "客户：" + data.getResult().get(0).getClientName() + "\n"
                                + "商品：" + data.getResult().get(0).getGoodsName() + "\n"
                                + "胎号：" + tireEt.getText().toString());
                    } else if (data.getState().equals("2")) {
                        // 多条匹配，列出供选择删除
                        retailStoreList.clear();
                        // The list is cleared before this check, so a null or empty result leaves
                        // an empty list showing.
                        if (data.getResult() != null && data.getResult().size() != 0) {
                            retailStoreList.addAll(data.getResult());
                        }
                        listAdapter.notifyDataSetChanged();
                        mRecyclerView.setVisibility(View.VISIBLE);
                        dataTv.setVisibility(View.GONE);
                        tsTv.setVisibility(View.GONE);
                    } else {
                        // For any other state, the details and list are hidden, the device
                        // vibrates, and the server message or a default not-found text is shown
                        // twice, inline and as a toast.
                        dataTv.setVisibility(View.GONE);
                        tsTv.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        // The pattern waits 1 ms and then vibrates for 1000 ms; a repeat index of
                        // -1 plays it once.
                        mVibrator.vibrate(new long[]{1, 1000}, -1);
                        tsTv.setText(TextUtils.isEmpty(data.getMessage()) ? "此胎号不存在" : data.getMessage());
                        ToastUtil.showShortToast(TextUtils.isEmpty(data.getMessage()) ? "此胎号不存在" : data.getMessage());
                    }
                } else if (condition == DELETE_TYRE) {
                    BaseBean data = ParseUtils.parseJson(response, BaseBean.class);
                    // The success text reads the row saved in selecePos, since this branch takes
                    // no record from the reply.
                    if (data.getState() == 1) {
                        tsTv.setText("删除成功");
                        isRefresh = true;
                        tsTv.setVisibility(View.VISIBLE);
                        dataTv.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        dataTv.setText("单号：" + retailStoreList.get(selecePos).getNumber() + "\n"
                                + "客户：" + retailStoreList.get(selecePos).getClientName() + "\n"
                                + "商品：" + retailStoreList.get(selecePos).getGoodsName() + "\n"
                                + "胎号：" + tireEt.getText().toString());
                    } else {
                        dataTv.setVisibility(View.GONE);
                        tsTv.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        mVibrator.vibrate(new long[]{1, 1000}, -1);
                        tsTv.setText(TextUtils.isEmpty(data.getMessage()) ? "此胎号不存在" : data.getMessage());
                        ToastUtil.showShortToast(TextUtils.isEmpty(data.getMessage()) ? "此胎号不存在" : data.getMessage());
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing or filling views ends up here and shows a
                // login-timeout dialog, but only while alertDialog is still null.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Confirming closes every activity tracked by activityManager.
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String exception, String flag) {
            if (isFinishing()) {
                return;
            }
            // Every network failure vibrates before its message is chosen.
            mVibrator.vibrate(new long[]{1, 1000}, -1);
            if (myProgressDialog != null)
                myProgressDialog.dismiss();

            // The exception text is matched by substring: timeouts and refused connections get
            // fixed messages, and anything else is shown as it is.
            if (exception.contains("timed out") || exception.contains("TimeoutException")) {
                ZCUtils.showMsg(SaleOutTyreDeleteActivity.this, "连接超时，请稍候重试！");
            } else if (exception.contains("refused")) {
                ZCUtils.showMsg(SaleOutTyreDeleteActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(SaleOutTyreDeleteActivity.this, exception);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The back key returns 2 after a delete and otherwise sets no result here, unlike ib_back,
        // which sets 1.
        if (isRefresh) {
            setResult(2);
        }
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Shared click target for the four views bound with listeners; it dispatches on view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                if (isRefresh) {
                    setResult(2);
                } else {
                    setResult(1);
                }
                finish();
                break;
            case R.id.cleanIv:
                tireEt.setText("");
                cleanIv.setVisibility(View.GONE);
                break;
            case R.id.img_scan:
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().create();
                // onActivityResult matches request code 110 to pick up the HMS scan result.
                ScanUtil.startScan(this, 110, options);
                break;
            case R.id.deleteTv:
                // Empty input is rejected with a message and a vibration before any request is
                // sent.
                if (TextUtils.isEmpty(tireEt.getText().toString())) {
                    ZCUtils.showMsg(this, "胎号不能为空！");
                    mVibrator.vibrate(new long[]{1, 1000}, -1);
                    return;
                }
                // Manual entry asks for confirmation before the lookup, which may delete
                // immediately when one record matches.
                Dialog.show(this, null, "确定删除?", true, new Dialog.onOk() {
                    @Override
                    public void ok() {
                        scanOutStoreTyreNumDelete(tireEt.getText().toString());
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 110, RESULT_OK and non-null data is read.
        if (requestCode == 110 && resultCode == RESULT_OK && data != null) {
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
        // Calls the fragment's onDestroy directly, after the activity's own teardown.
        captureFragment.onDestroy();
    }
}
