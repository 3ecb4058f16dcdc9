/*
 * Shows release notes for the app's current version, plus a tappable history of older versions
 * whose notes load on demand. On start, one request asks for the current version's notes and a
 * separate request loads the history list. Both kinds of notes requests go through netUtil and
 * come back to one shared listener. The shared condition field, set before each request, tells
 * that listener whether to fill the header views or the history row recorded in currentPosition.
 * The history request has its own callback and only replaces the list.
 */
package com.solrinix.app.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.VersionHistoryAdapter;
import com.solrinix.app.bean.VersionHistoryBean;
import com.solrinix.app.bean.VersionInfoBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class VersionInfoActivity extends BaseActivity {

    /**
     * These values are written to condition so the shared response listener knows where a
     * version-info reply belongs.
     */
    private final int VERSIONINFO = 1;
    private final int VERSIONINFO_OLD = 2;

    private View view_transbar;
    private RelativeLayout mRlTitle;
    private ImageButton mIbBack;
    private TextView mTvActivityTitle,mTvTitle, mTvContent, mTvDate;

    private RecyclerView recyclerView;
    private VersionHistoryAdapter historyAdapter;
    /**
     * Index into historyDatas of the row whose older notes are being fetched.
     */
    private int currentPosition;
    /**
     * This is the same list instance that is handed to the adapter. The code fills and clears it
     * in place so the adapter keeps showing this object.
     */
    private List<VersionHistoryBean.ResultBean> historyDatas = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_info);
        initView();
        initDate();
        setListener();
        // Requests are sent only if the network check passes. Otherwise the page stays empty and
        // nothing retries later.
        judgeNetWork();
        if (isConnected) {
            // condition must be set before the request, because the listener reads it only when
            // the reply arrives.
            condition = VERSIONINFO;
            // An empty versionNo requests the current release rather than a listed one.
            getVersionInfo("");
            getVersionHistory();
        }
    }

    private void initView() {
        view_transbar = findViewById(R.id.view_transbar);
        mRlTitle = (RelativeLayout) findViewById(R.id.rlTitle);
        mIbBack = (ImageButton) findViewById(R.id.ib_back);
        mTvActivityTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle = (TextView) findViewById(R.id.tvTitle);
        mTvContent = (TextView) findViewById(R.id.tvContent);
        mTvDate = (TextView) findViewById(R.id.tvDate);

        recyclerView = findViewById(R.id.recyclerview);
    }

    private void initDate() {
        // The isClient extra defaults to false, so a caller that leaves it out gets the blue title
        // bar with white text. true gives a white bar with a black title.
        if (getIntent().getBooleanExtra("isClient", false)) {
            mRlTitle.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            view_transbar.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            mIbBack.setBackgroundDrawable(getResources().getDrawable(R.drawable.ib_back));
            mTvActivityTitle.setTextColor(getResources().getColor(R.color.black));
        } else {
            mRlTitle.setBackgroundColor(getResources().getColor(R.color.blue));
            view_transbar.setBackgroundColor(getResources().getColor(R.color.blue));
            mIbBack.setBackgroundDrawable(getResources().getDrawable(R.drawable.operator_back));
            mTvActivityTitle.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not scroll on its own inside its parent layout.
        recyclerView.setNestedScrollingEnabled(false);
        historyAdapter = new VersionHistoryAdapter(historyDatas);
        recyclerView.setAdapter(historyAdapter);

        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap flips the row's expanded flag first. The branches below then decide
                // whether notes must be fetched or the list only redrawn.
                historyDatas.get(position).setExpend(!historyDatas.get(position).isExpend());
                // Records which row the VERSIONINFO_OLD response fills in. Only a tap that starts a
                // fetch moves it.
                if (historyDatas.get(position).isExpend()) {
                    // A row with no content yet is fetched using its own version string. A row
                    // filled by an earlier reply only redraws, so each version is fetched at most
                    // once.
                    if (TextUtils.isEmpty(historyDatas.get(position).getContent())) {
                        currentPosition = position;
                        condition = VERSIONINFO_OLD;
                        getVersionInfo(historyDatas.get(position).getVersion());
                    } else {
                        historyAdapter.notifyDataSetChanged();
                    }
                } else {
                    historyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setListener() {
        mIbBack.setOnClickListener(this);
        // Requests made by getVersionInfo report back through this listener. The history request
        // uses its own callback instead.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String msg) {
            // The activity may be closing by the time the reply arrives. Returning early keeps the
            // code from updating its views.
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            try {
                VersionInfoBean bean = ParseUtils.parseJson(result, VersionInfoBean.class);
                // A state of 1 marks success. Any other state is ignored without a message.
                if (bean.getState() == 1) {
                    if (condition == VERSIONINFO) {
                        mTvTitle.setText(bean.getTitle());
                        mTvContent.setText(bean.getContent());
                        mTvDate.setText(bean.getReleaseDate());
                    } else if (condition == VERSIONINFO_OLD) {
                        // currentPosition is whatever the last fetching tap stored. For example,
                        // tapping row 3 and then row 5 before either reply arrives sends both
                        // replies to row 5.
                        historyDatas.get(currentPosition).setTitle(bean.getTitle());
                        historyDatas.get(currentPosition).setContent(bean.getContent());
                        historyDatas.get(currentPosition).setReleaseDate(bean.getReleaseDate());
                        historyAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                // A parse failure is treated as an expired session. The dialog is built only if
                // none exists yet, so repeated failures do not stack dialogs.
                if (alertDialog == null) {
                    showAlertDialog();
                    // Only the confirm button stays visible, and it closes every activity in the
                    // app.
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
        public void onResponseFailure(String error, String url) {
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            // The failure kind is found by matching the error text. Any other failure shows that
            // text as it is.
            if (error.contains("timed out") || error.contains("TimeoutException")) {// 如果是超时
                ZCUtils.showMsg(VersionInfoActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(VersionInfoActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(VersionInfoActivity.this, error);
            }
        }
    };

    private void getVersionInfo(String versionNo) {
        // The progress dialog is dismissed by either callback of the shared listener.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string instead of null when no shop id is configured.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("systemSign", "1");
        params.addBodyParameter("versionNo", versionNo);
        String url = base_url + "/MobilePhoneAction.do?method=searchVersionInfo4App";
        netUtil.getNetPostRequest(url, params);
    }

    private void getVersionHistory() {
        final Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("systemSign", "1");
        // This request bypasses the shared listener and shows no progress dialog, so it can run
        // alongside getVersionInfo without changing condition.
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneAction.do?method=historyVerison", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing())
                    return;
                try {
                    VersionHistoryBean bean = ParseUtils.parseJson(response, VersionHistoryBean.class);
                    // Here the state is compared as the string "1". The version-info reply, by
                    // contrast, compares an integer.
                    if (bean.getState().equals("1")) {
                        historyDatas.clear();
                        historyDatas.addAll(bean.getResult());
                        historyAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.btn_alert_ok) {// 提示弹框确定
            alertDialog.dismiss();
            activityManager.finishAllActivity();
        } else if (id == R.id.btn_alert_no) {// 提示弹框取消
            alertDialog.dismiss();
        }
    }
}
