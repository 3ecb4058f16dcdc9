/*
 * Lists sale-out scan orders from the server one page at a time and opens a chosen order for
 * scanning. onCreate binds the views, and initData sets up the adapter, load-more paging and the
 * network listener; getDataList then posts a request built from pageNo and the search text and
 * date range. The shared response listener appends each page to retailStoreList, refreshes the
 * summed sent count, and on failure steps pageNo back. Search, and a result code 2 from a child
 * screen, reset to page 1 and clear the list before loading again.
 */
package com.solrinix.app.tirescan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售出库扫码
 */

public class SaleScanOutActivity extends BaseActivity {

    // Views are bound by SaleScanOutActivity$$ViewBinder
    ImageButton ibBack;
    ImageView iv_clear_number_client;
    TextView tvTitle;
    TextView tv_deldte;
    EditText et_number_client;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    LinearLayout mSubmitLayout;
    TextView mAllNumTv;
    TextView tv_date1;
    TextView tv_date2;
    ImageView iv_clear_date1;

    private SaleScanOutListAdapter listAdapter;
    /**
     * Backing list handed to the adapter; pages are appended to it, and it is cleared only when a
     * search or a returning child screen restarts from page 1.
     */
    private List<SaleOutScanBackBean.ResultBean> retailStoreList = new ArrayList<>();
    /**
     * pageNo is the 1-based page sent as nowPage; totalPage comes from the last successful
     * response and starts at 1, so load-more before any response reports no more content.
     */
    private int pageNo=1;
    private int totalPage=1;

    /**
     * Left empty because taps on this screen reach onViewClicked through the view binder instead.
     */
    @Override
    public void onClick(View v){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salescanout);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding must follow setContentView, so the views exist, and precede initData and
        // getDataList, which read the bound fields.
        ButterKnife.bind(this);

        // The optional menuTitle extra replaces the layout's title only when it is non-empty.
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if(!TextUtils.isEmpty(menuTitle))
            tvTitle.setText(menuTitle);

        initData();
        getDataList();
    }

    private void initData(){
        listAdapter = new SaleScanOutListAdapter(retailStoreList);
        // Opens the tapped order with request code 1; onActivityResult reloads the list when that
        // screen returns result code 2.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SaleScanOutActivity.this, SaleOutScanningActivity.class);
                intent.putExtra("id", retailStoreList.get(position).getId());
                intent.putExtra("number", retailStoreList.get(position).getNumber());
                startActivityForResult(intent, 1);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        // Registered before the first getDataList call so that response arrives at this activity's
        // listener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        // Pull-to-refresh is disabled; only load-more moves through pages.
        mSmartRefreshLayout.setEnableRefresh(false);

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3, pageNo 3 shows the "no more content" toast and stops
                // the spinner after 500 ms, while pageNo 2 becomes 3 and fetches; pageNo advances
                // before the request, and the failure paths step it back.
                if(pageNo>=totalPage){
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                }else{
                    pageNo++;
                    getDataList();
                }
            }
        });

        et_number_client.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon appears once the field has text; it is hidden again only when the
                // clear icon itself is tapped.
                if(!TextUtils.isEmpty(s)){
                    iv_clear_number_client.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Requests page pageNo with the current filters, and the result is appended to
     * retailStoreList, so a caller that wants a fresh list must clear it and set pageNo to 1
     * first. The progress dialog shown here is dismissed by either listener callback.
     */
    public void getDataList(){
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        //【必须请求参数】
        params.addBodyParameter("tokenId", tokenId);
        // StringUtils.null2Length0 sends an empty string instead of null when no default shop is
        // set.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("nowPage", pageNo + "");
        //【自定义请求参数】
        params.addBodyParameter("text", et_number_client.getText().toString());
        params.addBodyParameter("dates1", tv_date1.getText().toString());
        params.addBodyParameter("dates2", tv_date2.getText().toString());
        netUtil.getNetPostRequest(base_url + "/SellOutStoreDetailAction.do?method=scanQRCodeListOutStores", params);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_search:
                // Search restarts at page 1 and empties the list, so the first page replaces the
                // old rows instead of following them.
                pageNo = 1;
                retailStoreList.clear();
                getDataList();
                break;
            // The single clear icon resets both the start and end dates.
            case R.id.iv_clear_date1:
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.tv_date1:
                // The picker is seeded with the field's current text so it can open on the date
                // already chosen.
                DateTimePickDialogUtil dateTimePickDialogUtil = new DateTimePickDialogUtil(SaleScanOutActivity.this,
                        tv_date1.getText().toString());
                dateTimePickDialogUtil.dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.tv_date2:
                dateTimePickDialogUtil = new DateTimePickDialogUtil(SaleScanOutActivity.this,
                        tv_date2.getText().toString());
                dateTimePickDialogUtil.dateTimePicKDialog(tv_date2, null);
                break;
            case R.id.iv_clear_number_client:
                et_number_client.setText("");
                iv_clear_number_client.setVisibility(View.GONE);
                break;
            case R.id.tv_deldte:
                // Uses request code 1 like the order screen, so result code 2 from either one
                // triggers the reload.
                startActivityForResult(new Intent(SaleScanOutActivity.this, SaleOutTyreDeleteActivity.class), 1);
                break;
            default:
                break;
        }
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String requestUrl) {
            // A response that arrives while the activity is finishing is dropped, so no views or
            // dialogs are touched.
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            endRefresh();
            try{
                SaleOutScanBackBean backBean = ParseUtils.parseJson(result, SaleOutScanBackBean.class);
                // Only state "1" counts as success; any other state shows the server's message and
                // steps pageNo back, so the next load-more asks for the same page again.
                if(backBean.getState().equals("1")){
                    totalPage = backBean.getTotalPage();
                    List<SaleOutScanBackBean.ResultBean> tempList = backBean.getResult();
                    // The total is recomputed over the whole accumulated list, not just this page:
                    // sendNums 2 and 3 on page 1 plus 4 on page 2 show 9.
                    retailStoreList.addAll(tempList);
                    mSubmitLayout.setVisibility(View.VISIBLE);
                    if(retailStoreList.size() != 0){

                        int allNum = 0;
                        for (int i = 0; i<retailStoreList.size(); i++) {
                            allNum += retailStoreList.get(i).getSendNum();
                        }

                        mAllNumTv.setText(allNum + "");
                    }

                    // Only an empty first page means no data; an empty later page leaves the
                    // existing rows and total in place.
                    if (pageNo == 1 && tempList.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                        mSubmitLayout.setVisibility(View.GONE);
                        mAllNumTv.setText("0");
                    }

                    listAdapter.notifyDataSetChanged();
                }else{
                    if (pageNo > 1) pageNo--;
                    ZCUtils.showMsg(SaleScanOutActivity.this, backBean.getMessage());
                }
            }catch(Exception e){
                // Any exception while parsing or reading the response brings up a session-timeout
                // dialog, shown only once because it is guarded by alertDialog being null; its OK
                // button finishes every activity.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");

                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 完全退出程序
                            activityManager.finishAllActivity();
                        }
                    });
                }

                mSubmitLayout.setVisibility(View.GONE);
                mAllNumTv.setText("0");
            }
        }

        @Override
        public void onResponseFailure(String reason, String requestUrl) {
            if (isFinishing())
                return;

            if(myProgressDialog != null){
                myProgressDialog.dismiss();
            }

            endRefresh();
            // The page is stepped back so a retry fetches the same page, and the summary bar is
            // hidden with the total reset to 0.
            if (pageNo > 1) pageNo--;
            mSubmitLayout.setVisibility(View.GONE);
            mAllNumTv.setText("0");

            // The reason text is matched by substring: timeouts and refused connections get fixed
            // messages, and anything else is shown as received.
            if(reason.contains("timed out") || reason.contains("TimeoutException")){
                ZCUtils.showMsg(SaleScanOutActivity.this, "连接超时，请稍候重试！");
            }else if (reason.contains("refused")){
                ZCUtils.showMsg(SaleScanOutActivity.this,"检查服务器是否开启");
            }else{
                ZCUtils.showMsg(SaleScanOutActivity.this, reason);
            }
        }
    };

    /**
     * Stops whichever SmartRefreshLayout animation is running; the null checks cover the field
     * being cleared by unbind.
     */
    public void endRefresh(){
        if(mSmartRefreshLayout != null &&
                mSmartRefreshLayout.getState() == RefreshState.Refreshing)
            mSmartRefreshLayout.finishRefresh();

        if(mSmartRefreshLayout != null &&
                mSmartRefreshLayout.getState() == RefreshState.Loading)
            mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The list is reloaded from page 1 only for request code 1 with result code 2; any other
        // result leaves it unchanged.
        if(requestCode == 1 && resultCode == 2){
            pageNo = 1;
            retailStoreList.clear();
            getDataList();
        }
    }
}
