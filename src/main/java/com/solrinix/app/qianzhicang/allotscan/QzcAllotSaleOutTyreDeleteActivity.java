/*
 * Screen for deleting tyre numbers from a stock-move record, either by scanning a code with the
 * embedded capture fragment or by typing into tireEt and confirming. A scan, or the delete button,
 * sends a delete-by-tyre-number request. A reply state of "1" shows the deleted record, "2" lists
 * candidate rows, and any other state shows the server message. Tapping a row's child view asks
 * for confirmation and then deletes that row by its id. Both requests share the inherited netUtil
 * and one listener, and the inherited condition field tells the listener which request its reply
 * belongs to.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class QzcAllotSaleOutTyreDeleteActivity extends BaseActivity {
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
    RelativeLayout rl_title;
    /**
     * Value written to condition by scanOutStoreTyreNumDelete; the response handler branches on
     * it.
     */
    private static final int SCANOUTSTORETYRENUMDELETE = 1;
    /**
     * Value written to condition by deleteTyre.
     */
    private static final int DELETE_TYRE = 2;

    private QzcAllotSaleOutDeleteAdapter listAdapter;
    /**
     * The adapter is built on this same list, so clear and addAll followed by notifyDataSetChanged
     * refresh what is shown.
     */
    private List<QzcAllotSaleOutDeleteTyreBean.ResultBean> retailStoreList = new ArrayList<>();
    /**
     * Row index of the item being deleted, read when a DELETE_TYRE reply succeeds to fill in the
     * record details.
     */
    private int selecePos = 0;
    /**
     * Set to true by any successful delete and never reset, so leaving the screen then reports
     * result code 2.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_out_tyre_delete_qzc_allot);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Must follow setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);

        // isMall and changeColor are inherited; in that mode the title bar and status bar spacer
        // turn white with black text.
        if (isMall()) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            deleteTv.setBackgroundColor(changeColor);
        }

        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        /**
         * 执行扫面Fragment的初始化操作
         */
        captureFragment = new CaptureFragment();
        // 设置扫描结果回调
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // The fragment reads layout_id from its arguments to choose which layout to inflate.
        Bundle bundle = new Bundle();
        bundle.putInt("layout_id", com.uuzuche.lib_zxing.R.layout.fragment_capture);
        captureFragment.setArguments(bundle);
        // FRAME_WIDTH and FRAME_HEIGHT are static, so this scan frame size applies to
        // CameraManager process-wide; at density 2, dp2px(360) gives 720 px.
        CameraManager.FRAME_WIDTH = ConvertUtils.dp2px(360);
        CameraManager.FRAME_HEIGHT = ConvertUtils.dp2px(200);
        // 替换我们的扫描控件
        getSupportFragmentManager().beginTransaction().replace(com.uuzuche.lib_zxing.R.id.fl_zxing_container, captureFragment).commit();
        // Runs after ButterKnife.bind because it uses mRecyclerView, tireEt and cleanIv.
        initData();
    }

    private void initData() {
        listAdapter = new QzcAllotSaleOutDeleteAdapter(retailStoreList);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The position is copied so that the dialog callback deletes the row that was
                // tapped.
                final int position = i;
                Dialog.show(QzcAllotSaleOutTyreDeleteActivity.this, "提示", "是否删除胎号:" + retailStoreList.get(position).getTyreNum(), true, new Dialog.onOk() {
                    @Override
                    public void ok() {
                        // selecePos is set only when the user confirms, just before the request
                        // that reads it.
                        selecePos = position;
                        deleteTyre(retailStoreList.get(position).getTyreNumId());
                    }
                });

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        // Without this, replies to both delete requests would not reach this screen.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        tireEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only shows the clear icon; it is hidden again in the cleanIv branch of
                // onViewClicked.
                if (!TextUtils.isEmpty(s)) {
                    cleanIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //分析二维码
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Log.e("hel", "onAnalyzeSuccess: " + result);
            // The code goes into tireEt first, because a successful reply reads the tyre number
            // back from the field.
            tireEt.setText(result);
            tsTv.setVisibility(View.GONE);
            // A decoded scan sends the delete at once, with no confirmation dialog, unlike the
            // delete button.
            scanOutStoreTyreNumDelete(result);

        }

        @Override
        public void onAnalyzeFailed() {
            Log.e("hel", "onAnalyzeFailed: ");
            tsTv.setText("扫描失败，请重试或手动输入");
            tsTv.setVisibility(View.VISIBLE);
        }
    };

    //删除轮胎
    public void deleteTyre(String tyreNumId) {
        // Set before sending so that the shared listener parses the reply as a BaseBean.
        condition = DELETE_TYRE;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", tyreNumId);
        netUtil.getNetPostRequest(base_url + "/StoreMoveDetailTyreNumAction.do?method=delete", params);
    }

    //按胎号删除轮胎
    public void scanOutStoreTyreNumDelete(String tyreNum) {
        // Set before sending so that the shared listener parses the reply as
        // QzcAllotSaleOutDeleteTyreBean.
        condition = SCANOUTSTORETYRENUMDELETE;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("tyreNum", tyreNum);
        netUtil.getNetPostRequest(base_url + "/StoreMoveDetailAction.do?method=scanStoreMoveTyreNumDelete", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        /**
         * 请求成功时调用。
         *
         * @param content 返回的内容
         */
        @Override
        public void onResponseSucceed(String content, String url) {
            // A reply arriving after the activity started finishing is ignored, so no views are
            // touched.
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            try {
                if (condition == SCANOUTSTORETYRENUMDELETE) {

                    QzcAllotSaleOutDeleteTyreBean b = ParseUtils.parseJson(content, QzcAllotSaleOutDeleteTyreBean.class);
                    // State is compared as a string here, while the BaseBean branch compares an
                    // int.
                    if (b.getState().equals("1")) {
                        isRefresh = true;
                        tsTv.setText("删除成功");
                        tsTv.setVisibility(View.VISIBLE);
                        dataTv.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        // The details come from the first result row, and the tyre number comes
                        // from the current text in tireEt.
                        dataTv.setText("单号：" + b.getResult().get(0).getNumber() + "\n客户：" + b.getResult().get(0).getClientName()
                                + "\n商品：" + b.getResult().get(0).getGoodsName() + "\n胎号：" + tireEt.getText().toString());
                    } else if (b.getState().equals("2")) {
                        // The list is cleared even when the result is null or empty, so such a
                        // reply shows an empty list.
                        retailStoreList.clear();
                        if (b.getResult() != null && b.getResult().size() != 0) {
                            retailStoreList.addAll(b.getResult());
                        }
                        listAdapter.notifyDataSetChanged();
                        mRecyclerView.setVisibility(View.VISIBLE);
                        dataTv.setVisibility(View.GONE);
                        tsTv.setVisibility(View.GONE);
                    } else {
                        dataTv.setVisibility(View.GONE);
                        tsTv.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        // Pattern {1, 1000} with repeat -1 waits 1 ms, vibrates for 1000 ms, and
                        // does not repeat.
                        mVibrator.vibrate(new long[]{1, 1000}, -1);
                        if (TextUtils.isEmpty(b.getMessage())) {
                            tsTv.setText("此胎号不存在");
                            ToastUtil.showShortToast("此胎号不存在");
                        } else {
                            tsTv.setText(b.getMessage());
                            ToastUtil.showShortToast(b.getMessage());
                        }
                    }
                } else if (condition == DELETE_TYRE) {
                    BaseBean b = ParseUtils.parseJson(content, BaseBean.class);
                    if (b.getState() == 1) {
                        tsTv.setText("删除成功");
                        isRefresh = true;
                        tsTv.setVisibility(View.VISIBLE);
                        dataTv.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        // Details come from the row chosen in the item dialog, found by its index
                        // selecePos.
                        dataTv.setText("单号：" + retailStoreList.get(selecePos).getNumber() + "\n客户：" + retailStoreList.get(selecePos).getClientName()
                                + "\n商品：" + retailStoreList.get(selecePos).getGoodsName() + "\n胎号：" + tireEt.getText().toString());
                    } else {
                        dataTv.setVisibility(View.GONE);
                        tsTv.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        mVibrator.vibrate(new long[]{1, 1000}, -1);
                        if (TextUtils.isEmpty(b.getMessage())) {
                            tsTv.setText("此胎号不存在");
                            ToastUtil.showShortToast("此胎号不存在");
                        } else {
                            tsTv.setText(b.getMessage());
                            ToastUtil.showShortToast(b.getMessage());
                        }
                    }
                }
            } catch (Exception e) {

                // Any exception while parsing or handling a reply shows the re-login dialog, but
                // only if no alert dialog exists yet; OK closes every activity.
                if (null == alertDialog) {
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

        /**
         * 请求失败时调用。
         *
         * @param strMsg 错误信息
         */
        @Override
        public void onResponseFailure(String strMsg, String url) {
            if (isFinishing())
                return;

            mVibrator.vibrate(new long[]{1, 1000}, -1);
            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            // The failure type is recognised by substrings of the error text; any other failure
            // shows the text itself.
            if (strMsg.contains("timed out") || strMsg.contains("TimeoutException")) {
                ZCUtils.showMsg(QzcAllotSaleOutTyreDeleteActivity.this, "连接超时，请稍候重试！");
            } else if (strMsg.contains("refused")) {
                ZCUtils.showMsg(QzcAllotSaleOutTyreDeleteActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(QzcAllotSaleOutTyreDeleteActivity.this, strMsg);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Result code 2 tells the caller that something was deleted; otherwise no result is set
        // here, while the back button sets 1.
        if (isRefresh) setResult(2);
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deleteTv:
                final String num = tireEt.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    ZCUtils.showMsg(QzcAllotSaleOutTyreDeleteActivity.this, "胎号不能为空！");
                    mVibrator.vibrate(new long[]{1, 1000}, -1);
                    return;
                }
                // The OK callback reads tireEt again, so an edit made while the dialog is open is
                // what gets sent.
                Dialog.show(QzcAllotSaleOutTyreDeleteActivity.this, null, "确定删除?", true, new Dialog.onOk() {
                    @Override
                    public void ok() {
                        scanOutStoreTyreNumDelete(tireEt.getText().toString());
                    }
                });
                break;
            case R.id.cleanIv:
                tireEt.setText("");
                cleanIv.setVisibility(View.GONE);
                break;
            case R.id.ib_back:
                if (isRefresh) setResult(2);
                else setResult(1);
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The capture fragment's onDestroy is also called directly when the activity is destroyed.
        captureFragment.onDestroy();
    }
}
