/*
 * Lets the user search client vehicles by management company, car type, vehicle number and
 * registration mark, and page through the results. Company and car type are chosen in
 * ClientInfoQueryActivity and come back through onActivityResult. The two text filters are read
 * each time getDataList posts a request for the current pageNo. The network callback appends the
 * returned rows to retailStoreList, which the adapter displays, and updates totalPage. A new
 * search resets paging, load-more advances it, a failed request steps it back, and tapping a row
 * opens SearchCarDetailActivity with that vehicle's id.
 */
package com.solrinix.app.motorcade;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.motorcade.adapter.SearchCarAdapter;
import com.solrinix.app.motorcade.bean.SearchCarBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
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
 * 车辆查询
 */
public class SearchCarActivity extends BaseActivity {
    /**
     * These views are filled in by the generated binder during ButterKnife.bind and set back to
     * null when it unbinds.
     */
    ImageButton ibBack;
    TextView tvTitle;
    TextView tvCompany;
    EditText et_number;
    EditText et_tag;
    TextView tvCartype;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    ImageView iv_clear_company;
    ImageView iv_clear_cartype;
    TextView tv_count;
    /**
     * This is null until a company is picked, and the clear icon sets it to an empty string;
     * either value is sent in the request as it stands.
     */
    private String managementComId;//管理公司
    private String carTypeId;//车型ID
    private SearchCarAdapter searchCarAdapter;
    /**
     * The adapter is built on this same list, so clearing it or adding to it followed by a notify
     * changes what is shown.
     */
    private List<SearchCarBean.ResultBean> retailStoreList = new ArrayList<>();
    /**
     * This is the 1-based page to request; a new search sets it back to 1.
     */
    private int pageNo = 1;
    /**
     * Taken from the last successful response; until then it stays 1, so load-more does nothing.
     */
    private int totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_car);
        //水印
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding has to come after setContentView so the ids resolve, and before initData and
        // getDataList, which both use the bound views.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String menuTitle = intent.getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }
        // initData registers the response listener, so it must run before the first request is
        // sent.
        initData();
        getDataList();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        searchCarAdapter = new SearchCarAdapter(base_url, retailStoreList);
        //设置item的点击事件
        searchCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchCarActivity.this, SearchCarDetailActivity.class);
                // The position indexes retailStoreList directly, which works because that list is
                // the adapter's data.
                intent.putExtra("id", retailStoreList.get(position).getId());//传入选择的车辆ID
                startActivity(intent);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(searchCarAdapter);
        // Every response from netUtil is routed to mOnResponseNetFinishListener below.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        //不需要刷新
        mSmartRefreshLayout.setEnableRefresh(false);
        //加载更多
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with totalPage 3, load-more requests pages 2 and 3; once pageNo is
                // 3 it only shows the toast.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    // No request is sent here, so nothing else will call endRefresh; the footer
                    // animation is closed after a delay instead.
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    // The page number goes up before the request, and onResponseFailure lowers it
                    // again if the request fails.
                    pageNo++;
                    getDataList();
                }
            }
        });
    }

    /**
     * 获取车辆列表
     */
    public void getDataList() {
        // The dialog is dismissed in both the success and failure callbacks.
        myProgressDialog.show();
        RequestParams param = new RequestParams();
        param.addBodyParameter("tokenId", tokenId);
        param.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // The company and car type ids may still be null here if they were never picked.
        param.addBodyParameter("search", "");
        param.addBodyParameter("pageNo", pageNo + "");
        param.addBodyParameter("managementComId", managementComId);
        param.addBodyParameter("carTypeId", carTypeId);
        // The text fields are read when each request is sent, so a load-more uses whatever text is
        // in them now, even if it was edited after the search.
        param.addBodyParameter("carNum", et_number.getText().toString());
        param.addBodyParameter("registrationMark", et_tag.getText().toString());
        netUtil.getNetPostRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=listClientCar", param);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // This handles only the OK button of the base activity's timeout dialog, which closes
        // every activity.
        if (id == R.id.btn_alert_ok) {//登陆超时确定
            alertDialog.dismiss();
            activityManager.finishAllActivity();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_company:
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "管理公司");
                intent.putExtra("QUERYACTIVITY", true);
                // The request codes 100 and 101 are what onActivityResult uses to tell the company
                // pick from the car type pick.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_cartype:
                Intent intent2 = new Intent(this, ClientInfoQueryActivity.class);
                intent2.putExtra("QUERYTITLE", "车型");
                intent2.putExtra("QUERYACTIVITY", true);
                startActivityForResult(intent2, 101);
                break;
            case R.id.iv_clear_company:
                // Clearing a filter only resets the stored value and the view; the list is not
                // reloaded until the next search.
                managementComId = "";
                tvCompany.setText("");
                iv_clear_company.setVisibility(View.GONE);
                break;
            case R.id.iv_clear_cartype:
                carTypeId = "";
                tvCartype.setText("");
                iv_clear_cartype.setVisibility(View.GONE);
                break;
            case R.id.btn_search:
                // Paging is reset and the old rows are removed first, so the response fills an
                // empty list instead of adding to the previous results.
                pageNo = 1;
                retailStoreList.clear();
                searchCarAdapter.notifyDataSetChanged();
                getDataList();
                break;
        }
    }

    /**
     * 结束加载动画
     */
    public void endRefresh() {
        // 取消Refresh加载
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        // 取消Load加载
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is accepted; any other result leaves the filter unchanged, and
        // picking a value does not start a search.
        if (requestCode == 100 && resultCode == 2) { //管理公司
            managementComId = data.getStringExtra("id");
            String companyName = data.getStringExtra("name");
            tvCompany.setText(companyName);
            iv_clear_company.setVisibility(View.VISIBLE);
        } else if (requestCode == 101 && resultCode == 2) { //车型
            carTypeId = data.getStringExtra("id");
            String companyName = data.getStringExtra("name");
            tvCartype.setText(companyName);
            iv_clear_cartype.setVisibility(View.VISIBLE);
        }
    }
    //回调处理
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String actionName) {
            // If the screen is closing, the response is ignored so no views are updated.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            endRefresh();
            try {
                // Any parse error, or a null in the parsed fields, goes to the catch block, which
                // shows the login-timeout dialog.
                SearchCarBean searchCarBean = ParseUtils.parseJson(result, SearchCarBean.class);
                if (searchCarBean.getState().equals("1")) {
                    tv_count.setText(searchCarBean.getTotalCount());
                    totalPage = searchCarBean.getTotalPage();
                    List<SearchCarBean.ResultBean> rows = searchCarBean.getResult();
                    // Rows are appended, so page 2's results come after page 1's.
                    retailStoreList.addAll(rows);
                    // The "no data" message is shown only for an empty first page; an empty later
                    // page shows nothing.
                    if (pageNo == 1 && rows.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    searchCarAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(SearchCarActivity.this, searchCarBean.getMessage());
                }
            } catch (Exception e) {
                //===============================有提示框的情况===================================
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
        public void onResponseFailure(String result, String actionName) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            endRefresh();
            // Rolling back means a failed load of page 2 returns pageNo to 1, so the next
            // load-more asks for page 2 again; page 1 is never lowered.
            if (pageNo > 1) {
                pageNo--;
            }
            // The error text is checked for timeout and refused-connection messages to pick a
            // friendlier message; anything else is shown as it is.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(SearchCarActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(SearchCarActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(SearchCarActivity.this, result);
            }
        }

    };
}
