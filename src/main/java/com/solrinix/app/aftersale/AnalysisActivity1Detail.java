/*
 * Shows a paged list of login-behaviour detail records. onCreate binds views, and initData reads
 * the filter ids and a searchType from the launching Intent before page 1 is requested.
 * getDataList posts the filters, page number and typed client text to one of two server methods
 * chosen by searchType. The shared response listener appends each successful page to listDatas,
 * updates the date range and total, and clears hasMoreData on an empty page. Load-more advances
 * pageNo, search resets it to 1, and a failure steps it back so the same page is retried.
 */
package com.solrinix.app.aftersale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.AnalysisDetailListAdapter;
import com.solrinix.app.bean.AnalysisDetailListBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录行为分析详情
 *
 */

public class AnalysisActivity1Detail extends BaseActivity {

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.et_client_phone)
    EditText et_client_phone;

    @BindView(R.id.tv_sum_title)
    TextView tv_sum_title;
    @BindView(R.id.tv_sum)
    TextView tv_sum;


    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private AnalysisDetailListAdapter listAdapter;

    /**
     * Stored in the inherited condition field before each request, so the success listener parses
     * only responses of this kind.
     */
    private final int GET_DATA = 1;
    /**
     * 1-based page number, raised by load-more, reset by search and lowered again when a request
     * fails.
     */
    private int pageNo = 1;
    /**
     * The adapter holds this same list object, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<AnalysisDetailListBean.DataBean> listDatas = new ArrayList<>();
    /**
     * Stays true until a page comes back empty; load-more checks it before sending a request.
     */
    private boolean hasMoreData = true;

    private Context mContext;

    /**
     * 1, 2 or 3 pick the summary title and the server method; any other value, including the
     * default 0, sends no request.
     */
    private int searchType;
    private String comId;
    private String clientId;
    private String comPersonnelId;
    private String comDepartmentId;
    private String areaId;
    private String provinceId;
    private String cityId;
    private String countyId;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds its views in this content
        // view.
        setContentView(R.layout.activity_analysis_detail);
        mContext = this;

        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding has to precede initData, which uses tv_sum_title and mRecyclerView.
        ButterKnife.bind(this);
        initData();
        getDataList();
    }


    private void initData() {
        Intent intent = getIntent();
        comId = intent.getStringExtra("comId");
        clientId = intent.getStringExtra("clientId");
        comPersonnelId = intent.getStringExtra("comPersonnelId");
        comDepartmentId = intent.getStringExtra("comDepartmentId");
        areaId = intent.getStringExtra("areaId");
        provinceId = intent.getStringExtra("provinceId");
        cityId = intent.getStringExtra("cityId");
        countyId = intent.getStringExtra("countyId");
        type = intent.getStringExtra("type");

        // Falls back to 0 when the extra is absent.
        searchType = intent.getIntExtra("searchType", 0);
        if (searchType == 1) {
            tv_sum_title.setText("总人数: ");
        } else if (searchType == 2) {
            tv_sum_title.setText("最大人/次: ");
        } else if (searchType == 3) {
            tv_sum_title.setText("总人/次: ");
        }

        listAdapter = new AnalysisDetailListAdapter(listDatas);
        listAdapter.setSearchType(searchType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        // The listener is registered before the first getDataList call in onCreate so that call's
        // response is delivered here.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        //不开启下拉刷新
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Once an empty page has been seen, pulling up only shows a toast and ends the
                // animation after 500 ms, with no request.
                if (!hasMoreData) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                    return;
                }
                // pageNo is advanced before the request; onResponseFailure undoes this if the
                // request fails.
                pageNo++;
                getDataList();
            }
        });
    }

    public void getDataList() {
        condition = GET_DATA;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string when the default shop id is null.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");

        params.addBodyParameter("comId", comId);
        params.addBodyParameter("clientId", clientId);
        params.addBodyParameter("comPersonnelId", comPersonnelId);
        params.addBodyParameter("comDepartmentId", comDepartmentId);
        params.addBodyParameter("areaId", areaId);
        params.addBodyParameter("provinceId", provinceId);
        params.addBodyParameter("cityId", cityId);
        params.addBodyParameter("countyId", countyId);
        params.addBodyParameter("type", type);

        // The filter text is read at request time, so load-more pages use whatever is in the box
        // then, not necessarily the text of the last search.
        params.addBodyParameter("clientLike", et_client_phone.getText().toString());

        //1总人数，2最大人数，3总人次
        if (searchType == 1) {
            //总人数
            netUtil.getNetPostRequest(base_url + "/MallLoginBehaviorAction.do?method=getLoginClientInfo", params);
        } else if (searchType == 2) {
            //最大人/次
            params.addBodyParameter("isMaxSelect", "1");
            // Types 2 and 3 call the same method; the isMaxSelect flag is the only difference
            // between them.
            netUtil.getNetPostRequest(base_url + "/MallLoginBehaviorAction.do?method=getLoginInfo", params);
        } else if (searchType == 3) {
            //总人/次
            netUtil.getNetPostRequest(base_url + "/MallLoginBehaviorAction.do?method=getLoginInfo", params);
        }
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String tips) {
            // Responses that arrive after the activity started finishing are dropped.
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            // Ends the load-more animation whether or not this request came from a load-more.
            mSmartRefreshLayout.finishLoadMore();
            try {
                if (condition == GET_DATA) {
                    AnalysisDetailListBean bean = ParseUtils.parseJson(result, AnalysisDetailListBean.class);
                    // Any state other than "1" is a server-side failure and only shows the
                    // returned message.
                    if (bean.getState().equals("1")) {
                        tv_date.setText(bean.getStartDate() + "至" + bean.getEndDate());
                        tv_sum.setText(bean.getTotal());

                        List<AnalysisDetailListBean.DataBean> childList = bean.getData();

                        // Rows are appended before the size check. For example, if page 3 returns
                        // 0 rows, nothing is added, the "no more" toast shows and hasMoreData
                        // becomes false.
                        listDatas.addAll(childList);
                        if (childList.size() == 0) {
                            if (pageNo == 1) {
                                ToastUtil.showShortToast("没有数据");
                            } else {
                                ToastUtil.showShortToast("没有更多内容了");
                            }
                            hasMoreData = false;
                        } else {
                            hasMoreData = true;
                        }

                        listAdapter.notifyDataSetChanged();

                    } else {
                        //失败
                        ZCUtils.showMsg(mContext, bean.getMessage());
                    }

                }
            } catch (Exception e) {
                // Any exception while handling the response shows a re-login alert; the null check
                // skips this when a dialog already exists.
                if (null == alertDialog) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");

                    mButtonOK.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Confirming closes every activity through the inherited
                            // activityManager.
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String result, String tips) {
            if (isFinishing()) return;
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mSmartRefreshLayout.finishLoadMore();
            // Example: a load-more moved pageNo from 2 to 3 and then failed, so it returns to 2
            // and the next load-more asks for page 3 again; page 1 is never lowered.
            if (pageNo > 1) {
                pageNo--;
            }
            // Timeout and refused errors are recognised by substrings of the error text; anything
            // else is shown as is.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(mContext, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(mContext, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(mContext, result);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The OK button also finishes all activities, while the NO button only closes the
            // dialog.
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
        }
    }

    /**
     * 多个点击事件可以合并到这里来
     */
    @OnClick({R.id.ib_baseactivity_back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.btn_search:
                // Search restarts paging and empties the list before requesting, so new results
                // are not appended to old ones; hasMoreData is reset by the next successful
                // response.
                pageNo = 1;
                listDatas.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
        }
    }
}
