/*
 * Shows a paged list of client cars and returns the id of the tapped car to the calling activity
 * with result code 2. onCreate binds views, then initData wires the adapter, item click, response
 * listener and load-more handler before the first getDataList request. Each successful reply
 * appends one page to retailStoreList and updates totalPage. Load-more advances pageNo until it
 * reaches totalPage, and a failed request rolls pageNo back so the same page is asked for again.
 */
package com.solrinix.app.motorcade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

public class ChukuDetailActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_cartag)
    TextView tv_cartag;
    @BindView(R.id.tv_driver)
    TextView tv_driver;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.tv_product)
    TextView tv_product;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Shared with the adapter and with the item click handler, which reads the id at the clicked
     * position.
     */
    private List<SearchCarBean.ResultBean> retailStoreList = new ArrayList<>();
    private SearchCarAdapter searchCarAdapter;
    /**
     * The last page requested, counting from 1.
     */
    private int pageNo = 1;
    /**
     * Starts at 1, so a load-more before the first reply reports no more content.
     */
    private int totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chuku_detail);
        ButterKnife.bind(this);
        initData();
        getDataList();
    }

    @OnClick({R.id.ib_back, R.id.tv_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    private void initData() {
        searchCarAdapter = new SearchCarAdapter(base_url, retailStoreList);
        searchCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", retailStoreList.get(position).getId());
                // The caller reads the chosen car from the "id" extra, and result code 2
                // identifies this return.
                setResult(2, intent);
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(searchCarAdapter);

        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Only load-more is active; pull-down refresh is switched off, so the list only grows.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3, two pulls request pages 2 and 3. At pageNo 3 the next
                // pull shows the no-more toast and closes the footer after a 500 ms delay.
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

    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("search", "");
        // pageNo is sent as text, for example "2".
        params.addBodyParameter("pageNo", pageNo + "");
        netUtil.getNetPostRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=listClientCar", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String extra) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Stops the load-more animation whether or not the body parses.
            endRefresh();
            try {
                SearchCarBean bean = ParseUtils.parseJson(result, SearchCarBean.class);
                if (bean.getState().equals("1")) {
                    // totalPage is taken from each reply, so the load-more limit follows the
                    // server.
                    totalPage = bean.getTotalPage();
                    List<SearchCarBean.ResultBean> result1 = bean.getResult();
                    // Pages are appended and the list is never cleared, so page N adds to the rows
                    // from pages 1 to N-1.
                    retailStoreList.addAll(result1);
                    // The empty-data toast fires only for an empty first page; an empty later page
                    // adds nothing silently.
                    if (pageNo == 1 && result1.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    searchCarAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(ChukuDetailActivity.this, bean.getMessage());
                }
            } catch (Exception e) {
                // Any parse or data error, such as a missing state, opens the login-timeout dialog
                // while alertDialog is still null.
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
        public void onResponseFailure(String error, String url) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();

            }
            endRefresh();
            // Undo the increment made by load-more so the next pull asks for the failed page
            // again; page 1 is never decremented.
            if (pageNo > 1) {
                pageNo--;
            }
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(ChukuDetailActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(ChukuDetailActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ChukuDetailActivity.this, error);
            }
        }
    };

    /**
     * 终止刷新
     */
    public void endRefresh() {
        // Finishes whichever animation is running, matching finishRefresh to Refreshing and
        // finishLoadMore to Loading. In any other state it does nothing.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onClick(View view) {

    }
}
