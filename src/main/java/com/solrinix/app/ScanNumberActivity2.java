/*
 * Collects a list of order numbers and returns them to the caller. A number is either decoded by
 * an embedded barcode capture fragment or typed into a text box. A candidate already in the list
 * is rejected; otherwise it is sent to the order query endpoint. Only a reply whose state is "1"
 * and whose data is non-empty adds the number to the front of a two-column RecyclerView. The
 * adapter, the scan callback, the query callback and the click handler all share mDatas, and rows
 * can be deleted from it. Confirming returns the list in the result intent with result code 2.
 */
package com.solrinix.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.solrinix.app.adapter.ScanNumberListAdapter;
import com.solrinix.app.client.bean.ScanOutQueryBean;
import com.solrinix.app.client.scan.CameraManager;
import com.solrinix.app.client.scan.CaptureFragment;
import com.solrinix.app.client.scan.CodeUtils;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * ScanNumberActivity2$$ViewBinder fills the view fields during ButterKnife.bind, so they are
 * package-private and null until onCreate binds them.
 */
public class ScanNumberActivity2 extends BaseActivity {
    RelativeLayout rl_title;
    ImageButton ibBack;
    TextView tvTitle;
    EditText et_input;
    ImageView iv_clear;
    TextView tv_ok;
    Button btn_add;
    RecyclerView mRecyclerView;

    /**
     * This backing list is handed directly to the adapter, so every change must be followed by the
     * matching notify call; new numbers go in at index 0.
     */
    private List<String> mDatas = new ArrayList<>();
    private ScanNumberListAdapter mAdapter;


    private CaptureFragment captureFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_number2);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding must come after setContentView because the binder looks views up in the inflated
        // layout, and every field use below depends on it.
        ButterKnife.bind(this);

        // With the empty default, a missing preference keeps the layout's own title colours.
        String correlationType = SpUtils.getInstance(this).getString("correlation_type", "");
        if (correlationType.equals("客户") || correlationType.equals("多客户")) {//客户类型下标题栏改为白底黑字
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
        }

        mAdapter = new ScanNumberListAdapter(mDatas);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(mAdapter);
        // position is the adapter position of the tapped row; removing that index and notifying
        // just it keeps the grid in step with mDatas.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_edit_del:
                        mDatas.remove(position);
                        mAdapter.notifyItemRemoved(position);
                        break;
                }

            }
        });

        // The analyze callback is attached before the fragment is added, so results from the first
        // decoded frame reach analyzeCallback.
        captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        /**
         * 替换我们的布局文件
         */
        Bundle bundle = new Bundle();
        bundle.putInt("layout_id", com.uuzuche.lib_zxing.R.layout.fragment_capture);
        captureFragment.setArguments(bundle);

        // These static CameraManager fields set the scan frame to 300 dp square, converted to
        // pixels for this device, for example 900 px at density 3.
        CameraManager.FRAME_WIDTH = ConvertUtils.dp2px(300);
        CameraManager.FRAME_HEIGHT = ConvertUtils.dp2px(300);
        getSupportFragmentManager().beginTransaction().replace(com.uuzuche.lib_zxing.R.id.fl_zxing_container, captureFragment).commit();


        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box has text; tapping iv_clear also hides it
                // directly.
                if (TextUtils.isEmpty(s)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * This field is initialised before onCreate runs, so it is ready when onCreate hands it to
     * captureFragment.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Log.e("hel", "onAnalyzeSuccess: " + result);
            // The early duplicate check avoids a server request for a number that is already in
            // the list.
            if (mDatas.contains(result)) {
                ZCUtils.showMsg(ScanNumberActivity2.this, "单号已存在");
                return;
            }
            queryOrder(result);

        }

        @Override
        public void onAnalyzeFailed() {
            Log.e("hel", "onAnalyzeFailed: ");
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureFragment.onDestroy();
    }

    private void queryOrder(String result) {
        // The dialog stays up until one of the two callbacks dismisses it.
        myProgressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("number", result);
        // The request carries the session token and the number, and the reply arrives later on
        // this callback.
        netUtil.httpUtilsPostRequest(Murl.queryOrder(this), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // UI work is skipped once the activity is finishing.
                if (isFinishing()) return;
                myProgressDialog.dismiss();
                ZCUtils.showMsg(ScanNumberActivity2.this, "链接服务器失败");

            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) return;
                myProgressDialog.dismiss();
                try {
                    ScanOutQueryBean bean = new Gson().fromJson(response, ScanOutQueryBean.class);

                    // State "1" means the query succeeded; any other state shows the server's
                    // message, which prints as "null" when absent.
                    if ("1".equals(bean.getState())) {
                        if (bean.getData().size() > 0) {
                            // The check runs again here because two queries for the same number
                            // can both pass the earlier checks before either reply arrives; the
                            // first reply adds the number and the second is ignored.
                            if (mDatas.contains(result)) return;
                            mDatas.add(0, result);
                            mAdapter.notifyItemInserted(0);
                            mRecyclerView.scrollToPosition(0);

                        } else {
                            ZCUtils.showMsg(ScanNumberActivity2.this, "没有数据");
                        }
                    } else {
                        ZCUtils.showMsg(ScanNumberActivity2.this, bean.getMessage() + "");
                    }

                } catch (Exception e) {
                    // Any exception while parsing or reading the bean, such as a response that is
                    // not valid JSON, lands here with a generic message.
                    ZCUtils.showMsg(ScanNumberActivity2.this, "错误");
                }
            }

        });
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * The four click listeners set by the binder call this method, and the view id selects the
     * action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_clear:
                et_input.setText("");
                iv_clear.setVisibility(View.GONE);
                break;
            case R.id.tv_ok:
                // Confirming needs at least one number in the list.
                if (mDatas.size() == 0) {
                    ZCUtils.showMsg(ScanNumberActivity2.this, "请先扫描或输入单号");
                    return;
                }
                Intent intent = new Intent();
                // The cast holds because mDatas was created as an ArrayList; the list goes under
                // the key "mDatas" with result code 2.
                intent.putStringArrayListExtra("mDatas", (ArrayList<String>) mDatas);
                setResult(2, intent);
                finish();

                break;
            case R.id.btn_add:

                // Typed numbers pass the same empty and duplicate checks as scans before they are
                // queried.
                if (TextUtils.isEmpty(et_input.getText().toString())) {
                    ZCUtils.showMsg(ScanNumberActivity2.this, "请输入单号");
                    return;
                }
                if (mDatas.contains(et_input.getText().toString())) {
                    ZCUtils.showMsg(ScanNumberActivity2.this, "单号已存在");
                    return;
                }
                queryOrder(et_input.getText().toString());

                break;
        }
    }
}
