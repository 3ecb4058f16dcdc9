/*
 * Lets a user delete a tyre number from a sales out-store record, either by scanning a code in an
 * embedded capture fragment or by typing it and pressing delete. Both routes post the number to
 * the scan-delete endpoint. One reply shows the deleted record, and another lists several matching
 * records; picking one of those posts its id to a second delete endpoint. Each request method sets
 * condition, and the single network listener reads it to parse the reply. The chosen row is held
 * in selecePos until its reply arrives.
 */
package com.solrinix.app.qianzhicang.tirescan;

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
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Dialog;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class QzcSaleOutTyreDeleteActivity extends BaseActivity {

    RelativeLayout rl_title;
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
    /**
     * 扫码删除
     */
    private static final int SCANOUTSTORETYRENUMDELETE = 1;
    /**
     * 删除
     */
    private static final int DELETE_TYRE = 2;
    /**
     * Gives a one-second buzz on empty input, failed requests and rejected deletes.
     */
    private Vibrator mVibrator;//声明一个振动器对象
    /**
     * Backs the adapter; refilled only when a scan-delete reply carries multiple matches, and
     * later indexed by selecePos.
     */
    private List<QzcSaleOutDeleteTyreBean.ResultBean> retailStoreList = new ArrayList<>();
    private QzcSaleOutDeleteAdapter listAdapter;
    /**
     * Index of the row confirmed for deletion, read when the DELETE_TYRE reply succeeds to fill
     * the detail text.
     */
    private int selecePos=0;
    /**
     * Set on the first successful delete of either kind and never reset; it decides the result
     * code on leaving.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_out_tyre_delete_qzc);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding must follow setContentView so the ids exist; the title-bar recolouring below
        // uses the bound fields.
        ButterKnife.bind(this);
        String loginType = SpUtils.getInstance(this).getString("correlation_type", "");
        // For these two login types the title bar turns white with black text, and the delete
        // button takes changeColor.
        if (loginType.equals("客户") || loginType.equals("多客户")) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            deleteTv.setBackgroundColor(changeColor);
        }

        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        captureFragment = new CaptureFragment();
        // 设置扫码结果回调
        captureFragment.setAnalyzeCallback(analyzeCallback);

        /**
         * 替换我们的扫描控件
         */
        Bundle bundle = new Bundle();
        bundle.putInt("layout_id", com.uuzuche.lib_zxing.R.layout.fragment_capture);
        captureFragment.setArguments(bundle);
        // These are static fields set before the fragment is committed, so the scan frame is 360
        // by 200 dp converted to this device's pixels; the values stay set after this screen
        // closes.
        CameraManager.FRAME_WIDTH = ConvertUtils.dp2px(360);
        CameraManager.FRAME_HEIGHT = ConvertUtils.dp2px(200);
        getSupportFragmentManager().beginTransaction().replace(com.uuzuche.lib_zxing.R.id.fl_zxing_container, captureFragment).commit();

        initData();

    }

    private void initData() {

        listAdapter = new QzcSaleOutDeleteAdapter(retailStoreList);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The confirmation quotes the row's tyre number; selecePos changes and the request
                // is sent only on OK, so a cancelled dialog leaves both untouched.
                Dialog.show(QzcSaleOutTyreDeleteActivity.this, "提示", "是否删除胎号:"+retailStoreList.get(position).getTyreNum(), true, new Dialog.onOk() {
                    @Override
                    public void ok() {
                        selecePos = position;
                        deleteTyre(retailStoreList.get(position).getTyreNumId());
                    }
                });
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        // All replies from this screen reach one listener, which branches on condition.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        tireEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon once the field has text; only tapping that icon hides it
                // again.
                if (!TextUtils.isEmpty(s)){
                    cleanIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 删除数据
     * @param id
     */
    public void deleteTyre(String id){
        // condition must be set before the request so the reply is parsed as a BaseBean with an
        // integer state. Only the latest request type is remembered, so a reply arriving after a
        // newer request has started is parsed by the newer type.
        condition = DELETE_TYRE;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null default shop id into an empty string, so the parameter is
        // always sent.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);

        // Deletes by the record id picked from the match list, not by tyre number.
        netUtil.getNetPostRequest(base_url + "/OutStoreLinkTN4SourceDetailAction.do?method=delete", params);
    }

    /**
     * 扫码删除胎号
     *
     * @param tyreNum
     */
    public void scanOutStoreTyreNumDelete(String tyreNum) {
        // Selects the branch that parses a QzcSaleOutDeleteTyreBean whose string state is "1", "2"
        // or another value.
        condition = SCANOUTSTORETYRENUMDELETE;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("tyreNum", tyreNum);

        netUtil.getNetPostRequest(base_url + "/SellOutStoreDetailAction.do?method=scanOutStoreTyreNumDelete", params);
    }

    /**
     * 扫码结果回调
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {

            Log.e("hel", "onAnalyzeSuccess: " + result);
            // The scanned text goes into the input field because the detail text shown after
            // success reads that field; the old prompt is hidden before the request.
            tireEt.setText(result);
            tsTv.setVisibility(View.GONE);
            scanOutStoreTyreNumDelete(result);
        }

        @Override
        public void onAnalyzeFailed() {
            Log.e("hel", "onAnalyzeFailed: ");
            // Only a prompt is shown; no request is sent.
            tsTv.setText("扫描失败，请重试或手动输入");
            tsTv.setVisibility(View.VISIBLE);
        }
    };


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Without a refresh no result is set here, whereas the back button sets 1.
        if (isRefresh){
            setResult(2);
        }
        finish();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                // Result 2 after any successful delete, otherwise 1.
                if (isRefresh){
                    setResult(2);
                }else {
                    setResult(1);
                }

                finish();
                break;
            case R.id.deleteTv:

                // An empty field gets a message and a buzz, and no dialog appears.
                if (TextUtils.isEmpty(tireEt.getText().toString())){
                    ZCUtils.showMsg(this,"胎号不能为空！");
                    // Pattern {1, 1000} with repeat -1 waits 1 ms, vibrates for 1000 ms and does
                    // not repeat.
                    mVibrator.vibrate(new long[]{1, 1000}, -1);
                    return;
                }

                Dialog.show(QzcSaleOutTyreDeleteActivity.this, null, "确定删除?", true, new Dialog.onOk() {
                    @Override
                    public void ok() {

                        // Sends the typed number to the same endpoint a scan uses, so the reply
                        // handling is the same.
                        scanOutStoreTyreNumDelete(tireEt.getText().toString());
                    }
                });

                break;
            case R.id.cleanIv:
                tireEt.setText("");
                cleanIv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureFragment.onDestroy();
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseFailure(String arg0, String tag) {
            mVibrator.vibrate(new long[]{1, 1000}, -1);
            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            // Maps timeout and refused-connection error text to fixed messages; any other error
            // text is shown as it is.
            if (arg0.contains("timed out") || arg0.contains("TimeoutException"))
                ZCUtils.showMsg(QzcSaleOutTyreDeleteActivity.this, "连接超时，请稍候重试！");
            else if (arg0.contains("refused"))
                ZCUtils.showMsg(QzcSaleOutTyreDeleteActivity.this, "检查服务器是否开启");
            else
                ZCUtils.showMsg(QzcSaleOutTyreDeleteActivity.this, arg0);

        }

        @Override
        public void onResponseSucceed(String arg0, String tag) {
            // Skips all view updates once the screen is closing.
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            try {
                // State "1" means one record matched and was deleted, and its first result entry
                // fills the detail text. State "2" means several matched and nothing was deleted
                // yet, so the list is shown for a pick. Any other state shows the server message,
                // or a not-found default when the message is empty.
                if (condition == SCANOUTSTORETYRENUMDELETE) {//扫码删除胎号
                    QzcSaleOutDeleteTyreBean bean = ParseUtils.parseJson(arg0, QzcSaleOutDeleteTyreBean.class);
                    if (bean.getState().equals("1")){
                        isRefresh = true;
                        tsTv.setText("删除成功");
                        tsTv.setVisibility(View.VISIBLE);
                        dataTv.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        dataTv.setText("单号："+bean.getResult().get(0).getNumber()+"\n"+"客户："+bean.getResult().get(0).getClientName()+"\n"+"商品："+bean.getResult().get(0).getGoodsName()+"\n"+"胎号："+tireEt.getText().toString());
                    }else if (bean.getState().equals("2")){
                        // The list is cleared even when the reply has no results, so matches from
                        // an earlier scan never remain.
                        retailStoreList.clear();
                        if (bean.getResult() != null && bean.getResult().size() != 0){
                            retailStoreList.addAll(bean.getResult());
                        }
                        listAdapter.notifyDataSetChanged();
                        mRecyclerView.setVisibility(View.VISIBLE);
                        dataTv.setVisibility(View.GONE);
                        tsTv.setVisibility(View.GONE);
                    }else {
                        dataTv.setVisibility(View.GONE);
                        tsTv.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        mVibrator.vibrate(new long[]{1, 1000}, -1);
                        tsTv.setText(TextUtils.isEmpty(bean.getMessage())?"此胎号不存在":bean.getMessage());
                        ToastUtil.showShortToast(TextUtils.isEmpty(bean.getMessage())?"此胎号不存在":bean.getMessage());
                    }
                }else if (condition == DELETE_TYRE) {//删除
                    // Here state is an integer, and 1 means the chosen record was deleted.
                    BaseBean bean = ParseUtils.parseJson(arg0, BaseBean.class);
                    if (bean.getState()==1){
                        tsTv.setText("删除成功");
                        isRefresh = true;
                        tsTv.setVisibility(View.VISIBLE);
                        dataTv.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        // This reply is parsed only as a BaseBean, so the details come from the
                        // row saved in selecePos; the tyre-number line still reads the input
                        // field.
                        dataTv.setText("单号："+retailStoreList.get(selecePos).getNumber()+"\n"+"客户："+retailStoreList.get(selecePos).getClientName()+"\n"+"商品："+retailStoreList.get(selecePos).getGoodsName()+"\n"+"胎号："+tireEt.getText().toString());
                    }else {
                        dataTv.setVisibility(View.GONE);
                        tsTv.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        mVibrator.vibrate(new long[]{1, 1000}, -1);
                        tsTv.setText(TextUtils.isEmpty(bean.getMessage())?"此胎号不存在":bean.getMessage());
                        ToastUtil.showShortToast(TextUtils.isEmpty(bean.getMessage())?"此胎号不存在":bean.getMessage());
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing or updating, such as a reply that is not the
                // expected JSON, lands here. It shows a one-button login-timeout dialog whose OK
                // closes every activity, unless alertDialog already exists.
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


    };
}
