/*
 * Shows a paged list of client cars fetched from the server; tapping a row hands that car's id
 * back to the caller and closes the screen. `onCreate` binds the views, `initData` wires the
 * adapter, network callback and load-more handler, then `getDataList` requests the current
 * `pageNo`. The response listener appends each page to `retailStoreList`, updates `totalPage` and
 * stops the loading indicator. `pageNo` and `totalPage` are shared state: the load-more handler
 * advances `pageNo`, and a failed request steps it back. Pull-to-refresh is turned off, so the
 * list only grows.
 */
package com.solrinix.app.motorcade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.motorcade.adapter.SearchCarAdapter;
import com.solrinix.app.motorcade.bean.SearchCarBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class ChukuSummaryActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_cartag)
    TextView tvCartag;
    @BindView(R.id.tv_cartype)
    TextView tvCartype;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private SearchCarAdapter searchCarAdapter;

    /**
     * Rows are only ever appended here, and the adapter is notified after each append; row
     * positions index this list directly.
     */
    private List<SearchCarBean.ResultBean> retailStoreList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chuku_summary);
        // Binding must happen before `initData`, which uses `mRecyclerView` and
        // `mSmartRefreshLayout`.
        ButterKnife.bind(this);
        initData();

        // First load uses the initial `pageNo` of 1.
        getDataList();
    }

    private void initData() {
        searchCarAdapter = new SearchCarAdapter(base_url, retailStoreList);

        searchCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The tapped position reads straight from `retailStoreList`, so the caller
                // receives an `id` extra with result code 2.
                intent.putExtra("id", retailStoreList.get(position).getId());
                setResult(2, intent);
                finish();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(searchCarAdapter);

        // The callback is registered before the first request so the first response is handled.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        // Only load-more stays active; `endRefresh` still checks both states.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with `pageNo` 3 and `totalPage` 3, a toast shows and the footer closes
                // after 500 ms with no request; with `pageNo` 2 it becomes 3 and page 3 is
                // fetched.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataList();

                }
            }
        });
    }

    /**
     * `totalPage` starts at 1, so until a response reports more pages, load-more makes no request.
     */
    private int pageNo = 1;
    private int totalPage = 1;

    public void getDataList() {
        // Each request shows the progress dialog; the response callbacks dismiss it.
        myProgressDialog.show();

        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("search", "");
        // Page number is sent as text, e.g. "2"; `search` is always empty here.
        params.addBodyParameter("pageNo", pageNo + "");

        netUtil.getNetPostRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=listClientCar", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String method) {
            // A finishing activity skips all dialog and list updates.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            endRefresh();
            try {
                SearchCarBean mBaseBean = ParseUtils.parseJson(result, SearchCarBean.class);
                // State "1" marks success; `totalPage` is refreshed from every page so the
                // load-more limit follows the server.
                if (mBaseBean.getState().equals("1")) {
                    totalPage = mBaseBean.getTotalPage();
                    List<SearchCarBean.ResultBean> result1 = mBaseBean.getResult();

                    // Pages are appended in arrival order rather than replacing earlier rows.
                    retailStoreList.addAll(result1);
                    // The empty-data toast fires only for the first page; an empty later page just
                    // adds nothing.
                    if (pageNo == 1 && result1.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    searchCarAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(ChukuSummaryActivity.this, mBaseBean.getMessage());
                }
            } catch (Exception e) {
                // Any parse failure or missing state is treated as an expired login; the null
                // check keeps the alert from being rebuilt, and its second button is hidden so
                // only OK remains.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                }
            }
        }

        @Override
        public void onResponseFailure(String errorMsg, String method) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            endRefresh();
            // The requested page was not received, so step back to let the next load-more retry it.
            if (pageNo > 1) {
                pageNo--;
            }
            // The error text is matched by substring: timeout wording, then "refused", otherwise
            // the raw message is shown.
            if (errorMsg.contains("timed out") || errorMsg.contains("TimeoutException")) {
                ZCUtils.showMsg(ChukuSummaryActivity.this, "连接超时，请稍候重试！");
            } else if (errorMsg.contains("refused")) {
                ZCUtils.showMsg(ChukuSummaryActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ChukuSummaryActivity.this, errorMsg);
            }
        }
    };

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_alert_ok:
                // The OK button from the expired-login alert dismisses it and finishes every
                // tracked activity.
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.ib_back, R.id.tv_company})
    public void onViewClicked(View view) {
        // `tv_company` reaches this method too but falls through to `default`, so only the back
        // button acts.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }

    public void endRefresh() {
        // Both checks guard against null and stop only the indicator that is actually running;
        // with refresh disabled this is normally the load-more footer.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }
}
