/*
 * Shows one sale-out store detail line with its goods, warehouse, storage location, batch and
 * counts, lists the tyre numbers linked to it, and lets the user filter by tyre number, scan a
 * code or delete a linked tyre. onCreate binds the views, then initData sets up the list adapter,
 * the network listener and the query box before getDataList posts the first query. Every request
 * goes through the shared netUtil and is answered in mOnResponseNetFinishListener, which reads the
 * condition field, set just before sending, to decide how to parse the reply. A successful delete
 * sets isRefresh and reloads the list, and leaving the screen reports isRefresh through the result
 * code.
 */
package com.solrinix.app.tirescan;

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

public class SaleOutTyreDetaileActivity extends BaseActivity {

    /**
     * Request tags stored in condition so the shared response listener knows which reply it is
     * parsing.
     */
    private static final int DELETE_TYRE = 0x02;
    private static final int SCANONEOUTSTOREDETAILANDTYRENUMLIST = 0x01;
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

    private SaleOutDetailAdapter listAdapter;
    /**
     * Id of the store detail line, read from the launching intent's "id" extra and sent as
     * outStoreDetailId.
     */
    private String mId;
    /**
     * Backing list owned by listAdapter. It is cleared and refilled in place, so the adapter keeps
     * the same reference across reloads.
     */
    private List<TyreDetailBackBean.ResultBean> retailStoreList = new ArrayList<>();
    /**
     * Becomes true after the first successful delete and never resets. It chooses the result code
     * sent back on exit.
     */
    private boolean isRefresh = false;
    /***********振动*************/
    private Vibrator mVibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_out_tyre_detaile);
        //水印
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding must come before any use of tvTitle and the other view fields below.
        ButterKnife.bind(this);
        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }

        // initData must run before getDataList, because it reads mId and registers the response
        // listener that the request depends on.
        initData();
        getDataList();
    }

    private void initData() {
        mId = getIntent().getStringExtra("id");
        String diy_id = SpUtils.getInstance(this).getString("diy_id", "");
        // Only this exact diy_id from preferences gets the longer list header. Any other value, or
        // an empty one, gets the plain tyre-number header.
        if (!TextUtils.isEmpty(diy_id) && diy_id.equals("2020080001")) {
            tv_list_title.setText("胎号/消费码");
        } else {
            tv_list_title.setText("胎号");
        }
        listAdapter = new SaleOutDetailAdapter(retailStoreList);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The confirmation shows the row's tyre number, but confirming deletes by that
                // row's tyre-number id rather than by the number itself.
                Dialog.show(SaleOutTyreDetaileActivity.this, "提示", "是否删除胎号:" + retailStoreList.get(position).getTyreNum(), true, new Dialog.onOk() {
                    @Override
                    public void ok() {
                        deleteTyre(retailStoreList.get(position).getTyreNumId());
                    }
                });
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        // Registered once here. The same listener handles both the list-query replies and the
        // delete replies.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        queryEt.addTextChangedListener(new TextWatcher() {
            // This only shows the clear icon. It is hidden again only by the cleanIv branch of
            // onViewClicked.
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {//当输入框中有值的时候显示清空按钮
                if(!TextUtils.isEmpty(s)){
                    cleanIv.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {
            }
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void getDataList() {
        // Setting condition before sending makes the reply get parsed as a detail-and-list
        // response. The progress dialog shown here is dismissed by either listener callback.
        condition = SCANONEOUTSTOREDETAILANDTYRENUMLIST;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("outStoreDetailId", mId);
        // Whatever the query box holds is sent as the tyreNum filter; an empty box still sends the
        // parameter, just empty. The query button and a completed scan both re-run this method
        // with the current box text.
        params.addBodyParameter("tyreNum", queryEt.getText().toString());
        netUtil.getNetPostRequest(base_url + "/SellOutStoreDetailAction.do?method=scanOneOutStoreDetailAndTyreNumList", params);
    }

    public void deleteTyre(String id) {
        // Unlike getDataList, no progress dialog is shown here. On success the reload through
        // getDataList shows one.
        condition = DELETE_TYRE;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        netUtil.getNetPostRequest(base_url + "/OutStoreLinkTN4SourceDetailAction.do?method=delete", params);
    }


    /**网络请求结果监听*/
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String tip) {
            // Replies that arrive after the activity has started finishing are dropped, so views
            // on a closing screen are not touched.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                if (condition == SCANONEOUTSTOREDETAILANDTYRENUMLIST) {
                    TyreDetailBackBean back = ParseUtils.parseJson(result, TyreDetailBackBean.class);
                    // Here the state is compared as the string "1", while the delete reply's
                    // BaseBean exposes it as an int.
                    if(back.getState().equals("1")) {
                        goodsNameTv.setText(back.getGoodsName());
                        warehouseTv.setText(back.getComWarehouseName());
                        cargoLocationTv.setText(back.getComStorageName());
                        batchTv.setText(back.getGoodsBatchName());
                        numberTv.setText(back.getDetailNum());
                        scannedNumberTv.setText(back.getDetailSendNum());
                        notScannedNumberTv.setText(back.getDetailLeaveNum());
                        List<TyreDetailBackBean.ResultBean> list = back.getResult();
                        retailStoreList.clear();
                        retailStoreList.addAll(list);
                        if (retailStoreList.size() == 0) {
                            ToastUtil.showShortToast("没有数据");
                        }
                        listAdapter.notifyDataSetChanged();
                    }else{
                        // Errors go to TssaveTv rather than a toast. The query button and a new
                        // scan hide it again before their request.
                        String msg = TextUtils.isEmpty(back.getMessage()) ? "查询失败，请稍后再试" : back.getMessage();
                        TssaveTv.setText(msg);
                        TssaveTv.setVisibility(View.VISIBLE);
                    }
                } else if (condition == DELETE_TYRE) {
                    BaseBean back = ParseUtils.parseJson(result, BaseBean.class);
                    if (back.getState() == 1) {
                        // Marks the data as changed so that leaving returns 0x02. The reload that
                        // follows overwrites condition with the query tag.
                        isRefresh = true;
                        ZCUtils.showMsg(SaleOutTyreDetaileActivity.this, "删除成功");
                        getDataList();
                    } else {
                        String msg = TextUtils.isEmpty(back.getMessage()) ? "删除失败，请稍后再试" : back.getMessage();
                        TssaveTv.setText(msg);
                        TssaveTv.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception ex) {
                // Any exception while parsing or updating views ends here and is reported as a
                // login timeout, with OK finishing all activities. The dialog is opened only while
                // alertDialog is still null.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String result, String tip) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // The raw failure text is matched for timeout and refused-connection markers. Anything
            // else is shown to the user unchanged.
            if (result.contains("timed out") || result.contains("TimeoutException")) {

                ZCUtils.showMsg(SaleOutTyreDetaileActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(SaleOutTyreDetaileActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(SaleOutTyreDetaileActivity.this, result);
            }
        }
    };
    @Override
    public void onBackPressed() {
        // Result code 0x02 tells the caller that at least one tyre was deleted, and 0x01 that
        // nothing changed. The ib_back branch of onViewClicked repeats this choice.
        if (isRefresh) {
            setResult(0x02);
        } else {
            setResult(0x01);
        }
        finish();
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                if (isRefresh) {
                    setResult(0x02);
                } else {
                    setResult(0x01);
                }
                finish();
                break;
            case R.id.img_scan:
                // Request code 0x6e starts the scan and must match the check in onActivityResult.
                ScanUtil.startScan(SaleOutTyreDetaileActivity.this, 0x6e, new HmsScanAnalyzerOptions.Creator().create());
                break;
            case R.id.queryTv:
                // Hides any earlier error before re-querying with the current box text.
                TssaveTv.setVisibility(View.GONE);
                getDataList();
                break;
            case R.id.cleanIv:
                queryEt.setText("");
                cleanIv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Left empty because this screen's clicks reach onViewClicked through the view binder.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x6e) {
            // A cancelled or empty scan returns no data or no extras; this is reported and
            // handling stops here.
            if (data == null || data.getExtras() == null) {
                ZCUtils.showMsg(SaleOutTyreDetaileActivity.this, "扫描未获取到数据");
                return;
            }
            //震动
            vibrate();
            // The decoded text replaces the query box contents, any shown error is hidden, and a
            // fresh list request is sent with it as the tyreNum filter.
            HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
            if (obj != null) {
                String to_scan_item_sn = obj.originalValue;
                queryEt.setText(to_scan_item_sn);
                TssaveTv.setVisibility(View.GONE);
                Log.e("hel", "onActivityResult: "+to_scan_item_sn);
                getDataList();
            } else {
                ZCUtils.showMsg(SaleOutTyreDetaileActivity.this, "扫描解析失败");
            }
        }
    }

}
