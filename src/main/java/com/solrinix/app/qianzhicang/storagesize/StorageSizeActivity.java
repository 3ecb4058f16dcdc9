/*
 * Shows a paged list of storage capacity, either per storage location or per warehouse, as chosen
 * by a server setting. onCreate binds views, recolours the header for customer roles, wires the
 * adapter and load-more, then calls getSet. One listener handles all responses, branching on the
 * inherited condition field that each request sets just before sending. A GET_SET reply stores the
 * mode, labels the filter, hands it to the adapter, then chains getDataList. GET_DATA replies
 * append rows. The filter id comes back from ClientInfoQueryActivity, and the search button resets
 * paging and refetches.
 */
package com.solrinix.app.qianzhicang.storagesize;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StorageSizeActivity extends BaseActivity {


    /**
     * Package-visible so StorageSizeActivity$$ViewBinder can assign them in bind and null them in
     * unbind.
     */
    RelativeLayout rl_title;
    ImageButton ibBack;
    TextView tvTitle;
    TextView tv_select_condition_title;
    TextView tv_select_condition;
    ImageView iv_clear_condition;
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    Button btn_search;
    /**
     * Tags written to condition before each request so the shared response listener knows which
     * reply it is parsing.
     */
    private static final int GET_SET = 1;
    private static final int GET_DATA = 2;
    /**
     * pageNo is the 1-based page last requested. totalPage is not a server count but a bound
     * derived from the last reply, so load-more can stop.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    /**
     * Mode from the getSet reply: "0" means by storage location and "1" means by warehouse. It
     * stays null until that reply arrives.
     */
    private String set;
    /**
     * The list handed to the adapter; rows are appended or cleared here and then followed by
     * notifyDataSetChanged.
     */
    private List<StorageSizeListBean.DataBean> retailStoreList = new ArrayList<>();
    private StorageSizeListAdapter listAdapter;
    /**
     * Id of the chosen warehouse or location, sent as selectId; null until picked and set to empty
     * by the clear icon.
     */
    private String selectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_size);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Must follow setContentView so the views exist, and precede any use of tvTitle, ibBack or
        // the other bound fields.
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);

        // For the two customer role values the header switches to a white bar with black title and
        // the search button gets the themed round background.
        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        if (correlation_type.equals("客户") || correlation_type.equals("多客户")) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            btn_search.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(btn_search);
        }

        // initData registers the response listener with netUtil, so it must run before getSet
        // sends the first request.
        initData();
        getSet();
    }


    private void initData() {
        listAdapter = new StorageSizeListAdapter(retailStoreList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-to-refresh is off; only load-more at the bottom triggers new requests.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // After a non-empty page totalPage is pageNo+1, so this passes and the next page
                // is fetched; after an empty page totalPage equals pageNo and paging stops.
                // Example: page 3 returns rows, totalPage becomes 4, a swipe fetches page 4; page
                // 4 returns nothing, totalPage stays 4, the next swipe only toasts.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    // Ends the load-more footer after a 500 ms delay since no request is made.
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataList();
                }

            }
        });
    }

    /*
     * 得到是根据什么查看仓库
     * */
    public void getSet() {
        myProgressDialog.show();
        // Set before the request so the listener treats the reply as the mode lookup.
        condition = GET_SET;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(base_url + "/PhoneBeforeComWarehouseComStorageLoadAction.do?method=getSet", params);
    }

    /**
     * Sends the current pageNo, mode and filter; it never resets paging itself, so callers must
     * set pageNo and clear the list first when starting over.
     */
    public void getDataList() {
        myProgressDialog.show();
        condition = GET_DATA;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", "" + pageNo);
        params.addBodyParameter("set", set);
        //传入的是仓库或货位Id
        params.addBodyParameter("selectId", selectId);
        netUtil.getNetPostRequest(base_url + "/PhoneBeforeComWarehouseComStorageLoadAction.do?method=listStorage", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String errorString) {
            try {

                // The progress dialog is left open here because getDataList follows immediately;
                // it is dismissed when the data reply arrives.
                if (condition == GET_SET) {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("state").equals("1")) {
                        // Only "0" and "1" change the filter label; any other value leaves the
                        // layout's text.
                        set = json.getString("set");
                        //等于0就是根据货位查看
                        if (set.equals("0")) {
                            tv_select_condition_title.setText("货位");
                        } else if (set.equals("1")) {
                            tv_select_condition_title.setText("仓库");
                        }
                        // The adapter must receive the mode before any row binds, since its
                        // convert reads it.
                        listAdapter.setSet(set);
                        getDataList();
                    } else {
                        myProgressDialog.dismiss();
                        ToastUtil.showShortToast(json.getString("message"));
                    }
                } else if (condition == GET_DATA) {
                    myProgressDialog.dismiss();
                    // Called on every data reply, including the first page, where no load-more is
                    // in progress.
                    mSmartRefreshLayout.finishLoadMore();
                    StorageSizeListBean storageSizeListBean = ParseUtils.parseJson(result, StorageSizeListBean.class);
                    if (storageSizeListBean.getState() == 1) {
                        List<StorageSizeListBean.DataBean> data = storageSizeListBean.getData();
                        retailStoreList.addAll(data);
                        // A page with rows allows one more request. An empty page ends paging.
                        totalPage = data.size() > 0 ? pageNo + 1 : pageNo;
                        // The no-data toast appears only for an empty first page; an empty later
                        // page just ends paging.
                        if (pageNo == 1 && data.size() == 0) {
                            ToastUtil.showShortToast("没有数据");
                        }
                        listAdapter.notifyDataSetChanged();
                    } else {
                        ZCUtils.showMsg(StorageSizeActivity.this, storageSizeListBean.getMessage());
                    }
                }
            } catch (Exception e) {
                if (alertDialog == null)
                    showAlertDialog();
                myProgressDialog.dismiss();
                mTextViewMsg.setText("登录超时请重新登录");
            }
        }

        @Override
        public void onResponseFailure(String result, String errorString) {
            // Skips view updates when the activity is already closing.
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mSmartRefreshLayout.finishLoadMore();
            // Rolls back the page that failed so the next load-more asks for it again; page 1 is
            // never decremented.
            if (pageNo > 1) {
                pageNo--;
            }
            // The failure text is classified by substring: timeouts, refused connections,
            // otherwise shown as is.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(StorageSizeActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(StorageSizeActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(StorageSizeActivity.this, result);
            }
        }
    };


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            //查询框的选择条件
            case R.id.tv_select_condition:
                // Request code 1 is matched in onActivityResult, and set is passed along so the
                // picker can offer warehouses or locations.
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "仓库货位");
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("set", set);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_search:
                // Starts over from page 1 with an emptied list so results from the previous filter
                // are not mixed in.
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.iv_clear_condition:
                // Clearing only resets the filter; the list is not refetched until search is
                // pressed.
                selectId = "";
                tv_select_condition.setText("");
                iv_clear_condition.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for request 1 is accepted, and an empty name keeps the previous
        // selection.
        if (requestCode == 1 && resultCode == 2) {
            String name = data.getStringExtra("Name");
            if (!TextUtils.isEmpty(name)) {
                tv_select_condition.setText(name);
                selectId = data.getStringExtra("Id");
                iv_clear_condition.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Left empty; the bound views' clicks reach onViewClicked through the ViewBinder instead.
     */
    @Override
    public void onClick(View view) {
    }

}
