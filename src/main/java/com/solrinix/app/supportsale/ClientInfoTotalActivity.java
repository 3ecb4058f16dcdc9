/*
 * Shows client totals as a drill-down list: provinces first, then the cities of a tapped province,
 * then the counties of a tapped city. Each level is fetched page by page with a POST through
 * netUtil, and one response listener appends the parsed rows to the adapter and sets hasMoreData
 * from the page counters. The inherited condition field records which level was last requested, so
 * both item taps and pull-up paging know which fetch to call next. pageNo is shared by all levels:
 * each fetch bumps it first, a tap resets it to 0, and a failed response rolls it back.
 */
package com.solrinix.app.supportsale;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.ClientInfoTotalAdapter;
import com.solrinix.app.bean.FilterConditionBackBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

public class ClientInfoTotalActivity extends BaseActivity {

    private ImageButton mIbBack;
    private TextView mTvInfo;
    private PullToRefreshListView mLvClientInfo;
    private ClientInfoTotalAdapter mClientInfoTotalAdapter;
    /**
     * Starts false and is changed only by a successful response, which compares the returned
     * pageNo with totalPage.
     */
    private boolean hasMoreData = false;
    /**
     * Last page requested, with 0 meaning none yet; the fetch methods increment it before sending,
     * so the first request asks for page 1.
     */
    private int pageNo = 0;
    /**
     * Values stored in condition to mark the level on screen: province, city or county.
     */
    private final static int TYPE_PROVCE = 1;
    private final static int TYPE_CITY = 2;
    private final static int TYPE_COUNTY = 3;
    /**
     * Id of the tapped province, sent as provinceId by getCity; empty until a province is tapped.
     */
    private String mProvinceId = "";
    /**
     * Id of the tapped city, sent as cityId by getCounty.
     */
    private String mCityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_info_total);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        initView();
        initData();
        setListener();
        // Both response callbacks dismiss this dialog, so it stays up until the first province
        // page answers.
        myProgressDialog.show();
        getProince();
    }

    private void initView() {
        mIbBack = (ImageButton) findViewById(R.id.ibBack);
        mTvInfo = (TextView) findViewById(R.id.tvInfo);
        mLvClientInfo = (PullToRefreshListView) findViewById(R.id.lv_clientinfo_query);
    }

    private void initData() {
        // Only pulling up at the end of the list triggers the refresh listener, so a refresh here
        // means loading the next page.
        mLvClientInfo.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mClientInfoTotalAdapter = new ClientInfoTotalAdapter(this);
        mLvClientInfo.setAdapter(mClientInfoTotalAdapter);
    }

    private void setListener() {
        mIbBack.setOnClickListener(this);
        mLvClientInfo.setOnRefreshListener(mOnRefreshListener);
        mClientInfoTotalAdapter.setOnItemClickListener(new ClientInfoTotalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A province tap appends the name to the header with no separator, clears the list
                // and resets paging to 0, so getCity asks for page 1.
                if (condition == TYPE_PROVCE) {
                    mTvInfo.setText(mTvInfo.getText().toString() + mClientInfoTotalAdapter.getItem(position).getName());
                    mProvinceId = mClientInfoTotalAdapter.getItem(position).getId();
                    mClientInfoTotalAdapter.clear();
                    myProgressDialog.show();
                    pageNo=0;
                    getCity();
                }else if (condition == TYPE_CITY){
                    mTvInfo.setText(mTvInfo.getText().toString()+ ">" + mClientInfoTotalAdapter.getItem(position).getName());
                    mCityId = mClientInfoTotalAdapter.getItem(position).getId();
                    mClientInfoTotalAdapter.clear();
                    myProgressDialog.show();
                    pageNo=0;
                    getCounty();
                }
            }
        });
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
        }
    }

    private PullToRefreshBase.OnRefreshListener mOnRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Example: totalPage 3 with page 1 returned sets hasMoreData, so a pull asks for page
            // 2; once page 3 comes back the flag is cleared.
            if (hasMoreData) {
                // load the next page of the level currently shown
                if (condition == TYPE_CITY) {
                    getCity();
                } else if (condition == TYPE_COUNTY) {
                    getCounty();
                } else {
                    getProince();
                }
            } else {
                // With nothing left to load, the pull indicator is ended after one second and a
                // toast says there is no more data.
                mLvClientInfo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLvClientInfo.onRefreshComplete();
                        ZCUtils.showMsg(ClientInfoTotalActivity.this, "无更多数据");
                    }
                }, 1000);
            }
        }
    };

    private void getProince() {
        // Set before the request goes out, so taps and pulls see the new level even while the
        // response is pending.
        condition = TYPE_PROVCE;
        pageNo ++;
        // The three fetchers differ only in the method name and the parent id they add; all send
        // pageNo, tokenId and the shop company id, with null turned into an empty string by
        // null2Length0.
        String url = base_url + "/MobilePhoneAction.do?method=getProvinceClientSum";
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageNo", "" + pageNo);
        params.addBodyParameter("tokenId",tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(url, params);
    }

    private void getCity() {
        condition = TYPE_CITY;
        pageNo ++;
        String url = base_url + "/MobilePhoneAction.do?method=getCityClientSum";
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageNo", "" + pageNo);
        params.addBodyParameter("tokenId",tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("provinceId", mProvinceId);
        netUtil.getNetPostRequest(url, params);
    }

    private void getCounty() {
        condition = TYPE_COUNTY;
        pageNo ++;
        String url = base_url + "/MobilePhoneAction.do?method=getCountyClientSum";
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageNo", "" + pageNo);
        params.addBodyParameter("tokenId",tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("cityId", mCityId);
        netUtil.getNetPostRequest(url, params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String tag) {
            myProgressDialog.dismiss();
            FilterConditionBackBean mainHomeBackBean = ParseUtils.parseJson(result, FilterConditionBackBean.class);
            // State 1 means success; any other state shows the server message.
            if (mainHomeBackBean.getState() == 1) {
                // A total of 0 pages shows a no-data toast, and the result is still passed to the
                // adapter below.
                if (mainHomeBackBean.getTotalPage() == 0) {
                    ZCUtils.showMsg(ClientInfoTotalActivity.this,"暂无数据");
                    hasMoreData = false;
                } else if (mainHomeBackBean.getTotalPage() == mainHomeBackBean.getPageNo()) {
                    hasMoreData = false;
                } else {
                    hasMoreData = true;
                }
                // Rows are appended, never replaced, which is why a tap clears the adapter before
                // fetching the next level.
                mClientInfoTotalAdapter.addDataList(mainHomeBackBean.getResult());
                mLvClientInfo.onRefreshComplete();

            } else {
                // Rolls back the increment made before the request, so the next pull asks for the
                // same page again.
                pageNo --;
                mLvClientInfo.onRefreshComplete();
                ZCUtils.showMsg(ClientInfoTotalActivity.this, mainHomeBackBean.getMessage());
            }
        }

        @Override
        public void onResponseFailure(String result, String tag) {
            // Nothing is touched once the activity is closing.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            pageNo --;
            mLvClientInfo.onRefreshComplete();
            // The failure text is matched for timeout or refused-connection wording to pick a
            // clearer toast; any other text is shown as it is.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(ClientInfoTotalActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(ClientInfoTotalActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ClientInfoTotalActivity.this, result);
            }
        }
    };

}
