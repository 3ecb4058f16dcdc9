/*
 * Shows a paged list of move orders fetched from the server's getMoveOrderList action, filtered by
 * a state tab, a chosen warehouse and a from/to date range. onCreate styles the title bar and
 * calls initData, which wires the adapter, the load-more callback and the shared network listener;
 * it then requests page one. getDataList posts the current pageNo and filters, and the listener
 * appends each page to retailStoreList and stores totalPage. Every filter change resets pageNo to
 * 1 and clears the list before requesting again, load-more raises pageNo, and a failed request
 * lowers it again. Tapping a row opens the detail screen with request code 3, and its result code
 * 2 reloads from page one.
 */
package com.solrinix.app.qianzhicang.allocationoutstore;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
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

/**
 * Description:调出单查询
 */
public class AllocationOutstoreActivity extends BaseActivity {

    // Views are bound by AllocationOutstoreActivity$$ViewBinder
    RelativeLayout rl_title;
    ImageButton ibBack;
    TextView tvTitle;
    TextView tv_house;
    ImageView iv_clear_house;
    TextView tv_0;
    TextView tv_1;
    TextView tv_2;
    TextView tv_all;
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    TextView tv_date1;
    TextView tv_date2;
    ImageView iv_clear_date1;
    Button btn_search;
    TextView tv_totalCount;

    /**
     * Built over retailStoreList itself, so code changes the list first and then calls
     * notifyDataSetChanged.
     */
    private AllocationOutstoreAdapter listAdapter;
    /**
     * One-based number of the last page requested; getDataList sends it as text.
     */
    private int pageNo = 1;
    /**
     * Page count from the last successful answer; starting at 1 means load-more does nothing until
     * a response says there are more pages.
     */
    private int totalPage = 1;
    /**
     * Null until a warehouse is picked and empty after it is cleared; getDataList sends it as is.
     */
    private String moveinComWarehouseId;
    /**
     * Holds every page loaded so far for the current filters; responses append to it rather than
     * replacing it.
     */
    private List<AllocationOutstoreBean.ArrBean> retailStoreList = new ArrayList<>();
    /**
     * Sent as the state parameter; the four tabs set it to "0", "2", "1" or the empty string, and
     * it starts as "0".
     */
    private String state="0";//状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks the views up by id.
        setContentView(R.layout.activity_allcation_outstore);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);

        // The title text is only replaced when the launching intent carries a non-empty menuTitle.
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }

        String correlationType = SpUtils.getInstance(this).getString("correlation_type","");
        // When the stored correlation type is "客户" or "多客户", the title bar, status bar strip and
        // search button switch to a white background with dark text and a themed round button.
        if(correlationType.equals("客户") || correlationType.equals("多客户")){
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));

            btn_search.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(btn_search);
        }


        // Highlights tv_0 because state starts as "0", matching the tab the first request uses.
        tv_0.setTextColor(changeColor);
        // initData must run before getDataList so the adapter and network listener exist when the
        // first answer arrives.
        initData();
        getDataList();

    }
    private void initData() {
        // Defaults the start date to Mutils.getYm() with "-01" appended; the end date starts as
        // whatever the layout holds.
        tv_date1.setText(Mutils.getYm()+"-01");
        listAdapter = new AllocationOutstoreAdapter(retailStoreList);
        listAdapter.setMall(isMall());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        // The network helper reports every request from this screen through this one listener, so
        // first loads, filter changes and load-more share the same handler.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-to-refresh is off; new data comes only through load-more or a filter action that
        // clears the list.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page is only requested while pageNo is below totalPage, the page count
                // of the last answer.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    // For example, with totalPage 3: at pageNo 3 the toast shows and the footer
                    // closes after a 500 ms delay, while at pageNo 2 pageNo becomes 3 and page
                    // three is requested.
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataList();
                }
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Rows whose state_ is "1" ignore taps and never open the detail screen.
                if (retailStoreList.get(position).getState_().equals("1")) {
                    return;
                }
                Intent intent = new Intent(AllocationOutstoreActivity.this, AllcationOutstoreDetailActivity.class);
                intent.putExtra("comName",retailStoreList.get(position).getComName());
                intent.putExtra("date",retailStoreList.get(position).getDates());
                intent.putExtra("number",retailStoreList.get(position).getNumbers());
                intent.putExtra("houseName", retailStoreList.get(position).getWarehouseName());
                intent.putExtra("remainNum",retailStoreList.get(position).getRemainNum());
                intent.putExtra("id",retailStoreList.get(position).getId());
                intent.putExtra("type",retailStoreList.get(position).getType());
                // Request code 3 is what onActivityResult checks to reload the list when the
                // detail screen returns result code 2.
                startActivityForResult(intent, 3);
            }
        });
    }


    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String valueResponse, String errorResponse) {
            // Skips all UI work once the activity is finishing, since the answer can arrive after
            // the user leaves.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Ends the load-more footer animation whether this answer came from load-more or from
            // a first-page request.
            mSmartRefreshLayout.finishLoadMore();
            try {
                // Any parse failure, or a null bean or field reached in the lines below, falls
                // through to the catch block.
                AllocationOutstoreBean bean = ParseUtils.parseJson(valueResponse, AllocationOutstoreBean.class);
                // Only a state of "1" counts as success; any other value shows the server's
                // message and leaves the list unchanged.
                if (bean.getState().equals("1")) {

                    tv_totalCount.setText(bean.getSumNum());
                    // Refreshed on each successful answer so the load-more check uses the latest
                    // page count.
                    totalPage = bean.getTotalPage();
                    List<AllocationOutstoreBean.ArrBean> arr = bean.getArr();

                    // Appends rather than replaces, so callers that want a fresh list must clear
                    // retailStoreList before requesting page one.
                    retailStoreList.addAll(arr);
                    // The empty notice appears only for an empty first page; an empty later page
                    // adds nothing silently.
                    if (pageNo == 1 && arr.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(AllocationOutstoreActivity.this, bean.getMessage());
                }
            } catch (Exception e) {
                // Only one dialog is built, because later failures find alertDialog already set;
                // its OK button finishes every activity through activityManager.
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
        public void onResponseFailure(String valueFailure, String errorFailure) {
            // Unlike the success path, the progress dialog is null-checked here before being
            // dismissed.
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mSmartRefreshLayout.finishLoadMore();
            // Rolls back the page that failed so the next load-more asks for it again: a failed
            // request for page 3 leaves pageNo at 2, while page 1 never drops to 0.
            if (pageNo > 1) {
                pageNo--;
            }
            // The message shown is chosen by searching the failure text: timeout wording, then
            // "refused", otherwise the raw text.
            if (valueFailure.contains("timed out") || valueFailure.contains("TimeoutException")) {
                ZCUtils.showMsg(AllocationOutstoreActivity.this, "连接超时，请稍候重试！");
            } else if (valueFailure.contains("refused")) {
                ZCUtils.showMsg(AllocationOutstoreActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(AllocationOutstoreActivity.this, valueFailure);
            }
        }
    };


    /**
     * Shows the progress dialog, then posts the token, shop id, page, state tab, warehouse and
     * both date texts; the answer goes to mOnResponseNetFinishListener.
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string in place of a null default shop id.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo +"");
        params.addBodyParameter("state", state);
        params.addBodyParameter("moveinComWarehouseId", moveinComWarehouseId);
        params.addBodyParameter("beforeComwarehouseSign", "1");
        // The dates are sent as displayed text, so after the clear icon both go out as empty
        // strings.
        params.addBodyParameter("dates1", tv_date1.getText().toString());
        params.addBodyParameter("dates2", tv_date2.getText().toString());
        netUtil.getNetPostRequest(base_url + "/PhoneMoveAction.do?method=getMoveOrderList", params);

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Receives every click bound in AllocationOutstoreActivity$$ViewBinder and branches on the
     * clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_house:
                Intent inten = new Intent(AllocationOutstoreActivity.this, ClientInfoQueryActivity.class);
                inten.putExtra("QUERYACTIVITY", true);
                inten.putExtra("QUERYTITLE", "仓库");
                inten.putExtra("ISNESTORE", true);
                // Request code 1 is matched in onActivityResult to take the picked warehouse's Id
                // and Name.
                startActivityForResult(inten, 1);
                break;
            case R.id.iv_clear_house:
                // Only clears the warehouse filter; the list keeps its rows until the next search
                // or tab change.
                moveinComWarehouseId = "";
                tv_house.setText("");
                iv_clear_house.setVisibility(View.GONE);
                break;
            case R.id.tv_0:
                // Each tab case highlights its own tab, greys the other three, sets state, then
                // resets pageNo, clears the list and notifies before requesting so old rows vanish
                // at once.
                tv_0.setTextColor(changeColor);
                tv_1.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_2.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_all.setTextColor(getResources().getColor(R.color.text_color_base));
                state ="0";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_1:
                tv_0.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_1.setTextColor(changeColor);
                tv_2.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_all.setTextColor(getResources().getColor(R.color.text_color_base));
                state ="2";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_2:
                tv_0.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_1.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_2.setTextColor(changeColor);
                tv_all.setTextColor(getResources().getColor(R.color.text_color_base));
                state ="1";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_all:
                tv_0.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_1.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_2.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_all.setTextColor(changeColor);
                state ="";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();

                getDataList();
                break;
            case R.id.tv_date1:
                DateTimePickDialogUtil dateTimePicDialog1 = new DateTimePickDialogUtil(
                        this, tv_date1.getText().toString());
                // The picker opens at the date text already shown and writes the chosen value back
                // into tv_date1.
                dateTimePicDialog1.dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.tv_date2:
                DateTimePickDialogUtil dateTimePicDialog2 = new DateTimePickDialogUtil(
                        this, tv_date2.getText().toString());
                dateTimePicDialog2.dateTimePicKDialog(tv_date2, null);
                break;
            case R.id.iv_clear_date1:
                // The single clear icon empties both dates but does not reload; the next search or
                // tab change sends them empty.
                tv_date1.setText("");
                tv_date2.setText("");

                break;
            case R.id.btn_search:
                // Search restarts from page one with the current tab, warehouse and dates.
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();

                getDataList();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches act only on result code 2; other results, such as a cancelled picker,
        // change nothing.
        if (requestCode == 1 && resultCode == 2) {
            // The picker returns the warehouse id and display name under the extras "Id" and
            // "Name".
            String id = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            moveinComWarehouseId = id;
            tv_house.setText(name);
            // Shows the clear icon that iv_clear_house's click case hides again.
            iv_clear_house.setVisibility(View.VISIBLE);

        } else if (requestCode == 3 && resultCode == 2) {
            // The list is cleared and the adapter notified before the new response arrives.
            pageNo = 1;
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        }
    }


}
