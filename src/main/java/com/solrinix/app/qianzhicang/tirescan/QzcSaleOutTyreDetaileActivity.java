/*
 * Shows the tyre numbers recorded against one sales-outbound detail line and lets the user search
 * them, scan a code into the search, or delete an entry. onCreate binds the views, restyles the
 * title bar from a stored setting, fills the header from Intent extras and then fetches the list.
 * The search box text is sent as the tyreNum parameter. Requests go through the inherited netUtil,
 * and a single response listener chooses how to parse a reply from the shared condition field,
 * which each request method sets before sending. A successful delete sets isRefresh, which changes
 * the result code returned on back.
 */
package com.solrinix.app.qianzhicang.tirescan;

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

import butterknife.ButterKnife;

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

/**
 * 销售出库货源-单据胎号详情
 */
public class QzcSaleOutTyreDetaileActivity extends BaseActivity {
    // 扫码
    private Vibrator mVibrator;
    /**
     * Assigned by the generated binder during ButterKnife.bind. They are package-private so the
     * binder can write them, and they become null again after unbind.
     */
    RelativeLayout rl_title;
    ImageButton ibBack;
    TextView tvTitle;
    TextView goodsNameTv;
    TextView warehouseTv;
    TextView cargoLocationTv;
    TextView batchTv;
    TextView numberTv;
    TextView scannedNumberTv;
    TextView notScannedNumberTv;
    EditText queryEt;
    ImageView cleanIv;
    ImageView img_scan;
    TextView queryTv;
    TextView tv_list_title;
    RecyclerView mRecyclerView;
    TextView TssaveTv;


    /**
     * Detail-line id taken from the Intent's "id" extra; every list request sends it as
     * sendGoodsDetailId.
     */
    private String mId;
    /**
     * Backing list shared with listAdapter. It is cleared and refilled in place, so the adapter
     * always sees the same list object.
     */
    private List<QzcTyreDetailBackBean.ResultBean> retailStoreList = new ArrayList<>();
    private QzcSaleOutDetailAdapter listAdapter;
    /**
     * Values stored in the inherited condition field, so the response listener knows which request
     * a reply belongs to.
     */
    private static final int SCANONEOUTSTOREDETAILANDTYRENUMLIST = 1;// 查询该明细下的胎号
    private static final int DELETE_TYRE = 2;// 删除胎号
    /**
     * Set by every successful delete and never reset. onBackPressed turns it into result code 2
     * instead of 1.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_out_tyre_detaile_qzc);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Must follow setContentView, since the binder looks up every required view in the
        // inflated layout and fails if one is missing.
        ButterKnife.bind(this);
        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }
        // Defaults to an empty string so the equals calls below never run on null.
        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        // Either of the two stored values switches the title bar to a white background with black
        // text and a dark back icon, and tints the query button with the inherited changeColor.
        if (correlation_type.equals("客户") || correlation_type.equals("多客户")) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            queryTv.setBackgroundColor(changeColor);
        }
        // initData sets mId, which getDataList sends, so the two must run in this order.
        initData();
        getDataList();
    }

    private void initData() {
        mId = getIntent().getStringExtra("id");
        goodsNameTv.setText(getIntent().getStringExtra("goodsName"));
        warehouseTv.setText(getIntent().getStringExtra("warehouse"));
        cargoLocationTv.setText(getIntent().getStringExtra("cargoLocation"));
        batchTv.setText(getIntent().getStringExtra("batch"));
        numberTv.setText(getIntent().getStringExtra("number"));
        scannedNumberTv.setText(getIntent().getStringExtra("scannedNumber"));
        notScannedNumberTv.setText(getIntent().getStringExtra("notScannedNumber"));
        String diy_id = SpUtils.getInstance(this).getString("diy_id", "");
        // Only this one stored id gets the combined column heading; any other value, or none, gets
        // the plain heading.
        if (!TextUtils.isEmpty(diy_id) && diy_id.equals("2020080001")) {
            tv_list_title.setText("胎号/消费码");
        } else {
            tv_list_title.setText("胎号");
        }
        listAdapter = new QzcSaleOutDetailAdapter(retailStoreList);
        // 点击区分单行列表点击
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Dialog.show(QzcSaleOutTyreDetaileActivity.this, "提示", "是否删除胎号:" + retailStoreList.get(position).getTyreNum(), true, new Dialog.onOk() {
                    @Override
                    public void ok() {
                        // position is looked up in the list again when OK is pressed, so it refers
                        // to the list as it stands at that moment.
                        deleteTyre(retailStoreList.get(position).getTyreNumId());
                    }
                });
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        // Registered before getDataList runs, so the first reply already reaches this screen's
        // listener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        queryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only shows the clear icon; hiding it again is left to the cleanIv branch of
                // onViewClicked.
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
     * 查询该明细下的胎号列表
     */
    public void getDataList() {
        // Set before sending so the reply is parsed as a tyre list. The reply also dismisses the
        // progress dialog shown next.
        condition = SCANONEOUTSTOREDETAILANDTYRENUMLIST;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("sendGoodsDetailId", mId);
        // The current search text is read on every call, so the query button, a scan result and
        // the reload after a delete all apply it.
        params.addBodyParameter("tyreNum", queryEt.getText().toString());
        netUtil.getNetPostRequest(base_url + "/OutStoreLinkTN4SourceDetailAction.do?method=getSendGoodsTyreNum", params);
    }

    /**
     * 删除胎号
     */
    public void deleteTyre(String tyreNumId) {
        // Set so the reply is parsed as a BaseBean status. The id sent is the row's tyreNumId, not
        // the tyre number shown in the dialog.
        condition = DELETE_TYRE;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", tyreNumId);
        netUtil.getNetPostRequest(base_url + "/OutStoreLinkTN4SourceDetailAction.do?method=delete", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String str, String tag) {
            // Replies that arrive while the activity is finishing are dropped, so no dialog or
            // view is touched.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                if (condition == SCANONEOUTSTOREDETAILANDTYRENUMLIST) {
                    QzcTyreDetailBackBean backBean = ParseUtils.parseJson(str, QzcTyreDetailBackBean.class);
                    // State is compared as the string "1" here, but the delete reply's state is
                    // compared as the int 1.
                    if (backBean.getState().equals("1")) {
                        List<QzcTyreDetailBackBean.ResultBean> result = backBean.getResult();
                        // Cleared and refilled rather than replaced, because the adapter holds
                        // this list. An empty result still clears old rows before the toast.
                        retailStoreList.clear();
                        retailStoreList.addAll(result);
                        if (retailStoreList.size() == 0) {
                            ToastUtil.showShortToast("没有数据");
                        }
                        listAdapter.notifyDataSetChanged();
                    } else {
                        TssaveTv.setText(TextUtils.isEmpty(backBean.getMessage()) ? "查询失败，请稍后再试" : backBean.getMessage());
                        TssaveTv.setVisibility(View.VISIBLE);
                    }
                } else if (condition == DELETE_TYRE) {
                    BaseBean statusBean = ParseUtils.parseJson(str, BaseBean.class);
                    if (statusBean.getState() == 1) {
                        isRefresh = true;
                        ZCUtils.showMsg(QzcSaleOutTyreDetaileActivity.this, "删除成功");
                        // Reloads with the current search text. This also resets condition, so the
                        // next reply is parsed as a list.
                        getDataList();
                    } else {
                        TssaveTv.setText(TextUtils.isEmpty(statusBean.getMessage()) ? "删除失败，请稍后再试" : statusBean.getMessage());
                        TssaveTv.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing or handling, for example a null state or result,
                // ends here. The login-timeout dialog is built only while alertDialog is null, so
                // repeated failures do not stack dialogs.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                }
            }
        }

        @Override
        public void onResponseFailure(String str, String tag) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // The failure text is matched by substring: timeouts and refused connections get fixed
            // messages, and any other text is shown as received.
            if (str.contains("timed out") || str.contains("TimeoutException")) {
                ZCUtils.showMsg(QzcSaleOutTyreDetaileActivity.this, "连接超时，请稍候重试！");
            } else if (str.contains("refused")) {
                ZCUtils.showMsg(QzcSaleOutTyreDetaileActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(QzcSaleOutTyreDetaileActivity.this, str);
            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Returns 2 if any delete succeeded on this screen, otherwise 1.
        if (isRefresh) {
            setResult(2);
        } else {
            setResult(1);
        }
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cleanIv:
                queryEt.setText("");
                cleanIv.setVisibility(View.GONE);
                break;
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.img_scan:
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().create();
                // Request code 110 is matched again in onActivityResult to pick up the scan
                // result.
                ScanUtil.startScan(this, 110, options);
                break;
            case R.id.queryTv:
                // Hides an earlier error message before fetching again.
                TssaveTv.setVisibility(View.GONE);
                getDataList();
                break;
        }
    }

    /**
     * 处理扫描结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110) {
            // Missing data or missing extras stop here before vibrate, so there is no buzz when
            // nothing came back.
            if (data == null || (data != null && data.getExtras() == null)) {
                ZCUtils.showMsg(this, "扫描未获取到数据");
                return;
            }
            vibrate();
            // The scan result arrives as an HmsScan under the SCAN_RESULT extra. Its originalValue
            // replaces the search text and triggers a filtered reload.
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                String result = obj.originalValue;
                queryEt.setText(result);
                TssaveTv.setVisibility(View.GONE);
                Log.e("hel", "onActivityResult: " + result);
                getDataList();
            } else {
                ZCUtils.showMsg(this, "扫描解析失败");
                return;
            }
        }
    }
}
