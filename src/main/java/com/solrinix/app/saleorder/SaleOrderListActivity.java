/*
 * Shows a paged list of sale orders, or outbound-store records when the intent sets isChuku, with
 * summary totals, and lets the user filter, open, add and print them. getDataList and batchPrint
 * each set the inherited condition field before posting through netUtil, and the single response
 * listener reads it to decide how to parse the reply, so starting a second request before the
 * first answers changes how the first reply is read. List pages append to retailStoreList, which
 * the adapter shares, while pageNo and hasMoreData drive load-more. Filters, the client picker and
 * child screens feed back by resetting to page 1, clearing the list and calling getDataList.
 */
package com.solrinix.app.saleorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.supportsale.LogisticsActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Contents;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DialogPrint3;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售订单列表
 */

public class SaleOrderListActivity extends BaseActivity {

    /**
     * Filled by SaleOrderListActivity$$ViewBinder during ButterKnife.bind in onCreate; they are
     * null before that call and after unbinding.
     */
    TextView tv_title;
    TextView tv_add;

    TextView tv_date1;
    TextView tv_date2;
    ImageView iv_clear_date;

    TextView tv_client;
    ImageView iv_clear_client;

    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;

    TextView tv_totalCount;
    TextView tv_totalMoney;
    TextView tv_sumCostTotal;
    TextView tv_sumMaoli;

    LinearLayout mLlCondition;
    LinearLayout ll_cost_maoli;

    private Context mContext;
    /**
     * Stored in condition before a request so the shared response listener knows which kind of
     * reply it is handling.
     */
    private final int GET_DATA = 0x0001;
    private final int BATCHPRINT = 0x0002;

    /**
     * One-based page requested next: search and refresh paths reset it to 1, load-more raises it,
     * and a failed page load lowers it again.
     */
    private int pageNo = 1;
    /**
     * The same list instance is handed to the adapter, so rows are changed in place and shown by
     * notifyDataSetChanged.
     */
    private List<SaleOuderListBean.ResultBean> retailStoreList = new ArrayList<>();
    private SaleOrderListAdapter listAdapter;

    /**
     * Status filters copied from the filter window and posted as they are; they stay null, except
     * isPrintSign which starts empty, until that window's listener first sets them.
     */
    private String finishSign;
    private String checkSign;
    private String assignCarSign;
    private String loadCarSign;
    private String isPrintSign = "";
    private String receiptSign;
    private String deliverySign;

    /**
     * isChuku is fixed in onCreate from the intent and switches both endpoints, the print type and
     * which filters are sent.
     */
    private boolean isChuku;
    /**
     * isFenddu controls the cost and profit row and is passed to the adapter; it is computed once
     * in initData.
     */
    private boolean isFenddu;
    /**
     * Null before any client is picked and an empty string after clearing; either value is posted
     * unchanged.
     */
    private String clientId;

    private SaleOrderSearchWindow mSearchWindow;

    private CompoundConditionWindow mCompoundConditionWindow;

    /**
     * Last print reply, kept so returning with request code 99 can reopen the print dialog without
     * a new request.
     */
    private SaleOuderPrintBean printBean;

    /**
     * Set false when a page comes back with no rows; load-more then makes no request until a later
     * search returns rows again.
     */
    private boolean hasMoreData = true;

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String returnString, String callBackName) {
            // Replies arriving after the activity began finishing are ignored, so no dialog or
            // view of a closing screen is touched.
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            // Stops the load-more spinner for every reply, whichever request it answers.
            mSmartRefreshLayout.finishLoadMore();

            try {
                if (condition == GET_DATA) {
                    SaleOuderListBean parse = ParseUtils.parseJson(returnString, SaleOuderListBean.class);
                    if (parse.getState().equals("1")) {
                        tv_totalCount.setText(parse.getSumNum());
                        tv_totalMoney.setText(parse.getSumMoney());
                        tv_sumCostTotal.setText(parse.getSumCostTotal());
                        tv_sumMaoli.setText(parse.getSumMaoli());

                        List<SaleOuderListBean.ResultBean> result = parse.getResult();
                        // An empty page ends paging: with two pages shown, a page 3 reply with no
                        // rows sets hasMoreData false, and the next pull only shows a toast.
                        if (result.size() == 0) {
                            hasMoreData = false;
                        } else {
                            hasMoreData = true;
                        }
                        // Appends because earlier pages stay in the list; the paths that start
                        // over clear it before requesting page 1.
                        retailStoreList.addAll(result);
                        // The no-data toast is only for the first page; an empty later page just
                        // ends paging.
                        if (pageNo == 1 && result.size() == 0) {
                            ToastUtil.showShortToast("没有数据");
                        }
                        listAdapter.notifyDataSetChanged();
                    } else {
                        ZCUtils.showMsg(mContext, parse.getMessage());
                    }
                } else if (condition == BATCHPRINT) {
                    myProgressDialog.dismiss();
                    printBean = ParseUtils.parseJson(returnString, SaleOuderPrintBean.class);
                    // Only the first result is printed; the one call to batchPrint here passes a
                    // single order id.
                    if (printBean.getState().equals("1")) {
                        if (printBean.getResult() != null && printBean.getResult().size() > 0) {
                            SaleOuderPrintBean.ResultBean resultBean = printBean.getResult().get(0);
                            // Print type follows isChuku, 1 when true and 2 otherwise;
                            // onActivityResult uses the same mapping.
                            resultBean.setType(isChuku ? 1 : 2);
                            DialogPrint3.get().show(SaleOrderListActivity.this, resultBean);
                        }
                    } else {
                        ZCUtils.showMsg(mContext, printBean.getMessage());
                    }
                }

            } catch (Exception e) {
                /*要登录*/
                if (alertDialog == null) {
                    // Any exception while parsing or handling the reply is treated as an expired
                    // login; the prompt appears only while alertDialog is null, and its OK button
                    // closes every activity.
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
        public void onResponseFailure(String failureMessage, String callBackName) {
            if (isFinishing()) return;
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mSmartRefreshLayout.finishLoadMore();
            // Rolls back the page raised by load-more so the next pull retries it: page 3 fails,
            // pageNo returns to 2, and the next pull asks for 3 again; page 1 is never lowered.
            if (condition == GET_DATA && pageNo > 1) {
                pageNo--;
            }
            // Timeout and connection-refused texts get friendlier messages; any other failure text
            // is shown unchanged.
            if (failureMessage.contains("timed out") || failureMessage.contains("TimeoutException")) {
                ZCUtils.showMsg(mContext, "连接超时，请稍候重试！");
            } else if (failureMessage.contains("refused")) {
                ZCUtils.showMsg(mContext, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(mContext, failureMessage);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saleorder_list);
        mContext = this;
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Must come after setContentView and before initData, because initData reads the bound
        // views at once.
        ButterKnife.bind(this);
        // A missing extra gives false, the sale order mode.
        isChuku = getIntent().getBooleanExtra("isChuku", false);

        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle))
            tv_title.setText(menuTitle);
        // initData has to run first: getDataList reads mCompoundConditionWindow and relies on the
        // response listener registered there.
        initData();
        getDataList();
    }

    private void initData() {
        // The start date defaults to Mutils.getYm() with "-01" appended; the end date is not
        // preset.
        tv_date1.setText(Mutils.getYm() + "-01");

        // 仅对指定 diy_id、版本及服务器显示“成本、毛利”字段
        String diyId = SpUtils.getInstance(this).getString("diy_id", "");
        String currentV = SpUtils.getInstance(this).getString("version", "");
        // Cost and profit are shown only when all three hold: the exact diy_id, a stored version
        // not below MT3-4.0.1-2.3 when compared number by number, and that server host.
        isFenddu = diyId.equals("2018060002") && ZCUtils.compareVersion(currentV, "MT3-4.0.1-2.3") >= 0 && Contents.IP.equals("zc.customer.example");
        if (isFenddu) {
            ll_cost_maoli.setVisibility(View.VISIBLE);
        } else {
            ll_cost_maoli.setVisibility(View.GONE);
        }

        // isFenddu is set before the adapter is attached, so the first rows already use it.
        listAdapter = new SaleOrderListAdapter(retailStoreList);
        listAdapter.setFenddu(isFenddu);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        // Registered before the first getDataList so even the first reply reaches this listener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        // 关闭下拉刷新，只保留上拉加载更多
        mSmartRefreshLayout.setEnableRefresh(false);
        // Each pull raises pageNo before requesting; when hasMoreData is false no request is made
        // and the footer closes after 500 ms.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!hasMoreData) {
                    ToastUtil.showShortToast("没有更多内容了");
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
                // Opens the row with request code 0; a result code of 2 from that screen reloads
                // the list from page 1 in onActivityResult.
                Intent intent = new Intent(mContext, SaleOrderAddActivity.class);
                intent.putExtra("id", retailStoreList.get(position).getId());
                intent.putExtra("finishSign", retailStoreList.get(position).getFinishSign());
                intent.putExtra("checkSign", retailStoreList.get(position).getCheckSign());
                intent.putExtra("isChuku", isChuku);
                startActivityForResult(intent, 0);
            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The print view requests print data for that row only; the status view opens
                // logistics, passing source "3" in outbound mode and an empty string otherwise.
                if (view.getId() == R.id.tv_print) {
                    batchPrint(retailStoreList.get(position).getId());
                } else if (view.getId() == R.id.ll_status) {
                    Intent intent = new Intent(mContext, LogisticsActivity.class);
                    intent.putExtra("id", retailStoreList.get(position).getId());
                    intent.putExtra("source", isChuku ? "3" : "");
                    startActivity(intent);
                }
            }
        });

        // 综合查询条件
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        // getDataList reads the chosen ids for these conditions through getConditionIds on every
        // request.
        mCompoundConditionWindow.setLeftCondition(new String[]{"公司", "部门", "职员(1)", "仓库"});
        mCompoundConditionWindow.showSearchTie(true);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);

        // Receives isChuku at construction; its listener copies the status filters into the sign
        // fields.
        mSearchWindow = new SaleOrderSearchWindow(this, isChuku);
        mSearchWindow.setOnClickSearchListener(mOnClickSearchListener);
    }

    @Override
    public void onClick(View v) {
        // Buttons of the inherited alert dialog: OK closes every activity, the other button only
        // dismisses it.
        switch (v.getId()) {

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
     * Target of every listener installed by the view binder, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date1:
                // The picker gets the current text and the TextView itself; getDataList later
                // posts whatever text that view holds.
                new DateTimePickDialogUtil(
                        this, tv_date1.getText().toString()).dateTimePicKDialog(
                        tv_date1, null);
                break;
            case R.id.tv_date2:
                new DateTimePickDialogUtil(
                        this, tv_date2.getText().toString()).dateTimePicKDialog(
                        tv_date2, null);
                break;
            case R.id.iv_clear_date:
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.tv_client:  //客户
                Intent intentClient = new Intent(this, ClientInfoQueryActivity.class);
                intentClient.putExtra("QUERYACTIVITY", true);
                intentClient.putExtra("QUERYTITLE", "客户");
                // Request code 2: the chosen client's Id and Name come back in onActivityResult.
                startActivityForResult(intentClient, 2);
                break;
            case R.id.iv_clear_client:
                // Clears the client filter without reloading; the next search posts the empty id.
                clientId = "";
                tv_client.setText("");
                iv_clear_client.setVisibility(View.GONE);
                break;
            case R.id.btn_search://搜索
                // Starting over means page 1, an empty list, then the request, so the appended
                // reply becomes the whole list.
                pageNo = 1;
                retailStoreList.clear();
                getDataList();
                break;
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(mContext, SaleOrderAddActivity.class);
                intent.putExtra("isChuku", isChuku);
                // Same request code 0 as opening a row, so a result code 2 from the add screen
                // reloads the list the same way.
                startActivityForResult(intent, 0);
                break;

            case R.id.tvSearch://综合查询
                // Both windows drop down below mLlCondition.
                mCompoundConditionWindow.show(mLlCondition, 0, 2);
                break;

            case R.id.tvScreen://筛选
                mSearchWindow.show(mLlCondition, 0, 5);
                break;
        }
    }

    /**
     * Posts one page with all current filters; the reply arrives in mOnResponseNetFinishListener,
     * which appends it, so callers decide whether to clear the list first.
     */
    public void getDataList() {
        // Set before posting because the reply handler reads it when the response arrives.
        condition = GET_DATA;

        myProgressDialog.show();
        RequestParams params = new RequestParams();

        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("clientId", clientId);
        params.addBodyParameter("finishSign", finishSign);
        params.addBodyParameter("checkSign", checkSign);
        params.addBodyParameter("assignCarSign", assignCarSign);
        params.addBodyParameter("loadCarSign", loadCarSign);
        params.addBodyParameter("isPrintSign", isPrintSign);
        // Receipt and delivery filters are sent only in sale order mode, though the filter window
        // sets them in both modes.
        if (!isChuku) {
            params.addBodyParameter("receiptSign", receiptSign);
            params.addBodyParameter("deliverySign", deliverySign);
        }

        // Ids are read from the compound window on each call, so its choices also apply to
        // load-more pages.
        params.addBodyParameter("comId", mCompoundConditionWindow.getConditionIds("公司"));
        params.addBodyParameter("comDepartmentId", mCompoundConditionWindow.getConditionIds("部门"));
        params.addBodyParameter("comPersonnelId", mCompoundConditionWindow.getConditionIds("职员"));
        params.addBodyParameter("comWarehouseId", mCompoundConditionWindow.getConditionIds("仓库"));
        // Dates are sent as displayed, including empty strings after iv_clear_date was tapped.
        params.addBodyParameter("dates1", tv_date1.getText().toString());
        params.addBodyParameter("dates2", tv_date2.getText().toString());

        // isChuku picks the outbound-store action over the outbound-store order action; both
        // receive the parameters built above.
        if (isChuku)
            netUtil.getNetPostRequest(base_url + "/PhoneOutStoreAction.do?method=getOutStoreList", params);
        else
            netUtil.getNetPostRequest(base_url + "/PhoneOutStoreOrderAction.do?method=getOutStoreOrderList", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail or add screen reported a change, so the list reloads from page 1.
        if (requestCode == 0 && resultCode == 2) {
            pageNo = 1;
            retailStoreList.clear();
            getDataList();
        } else if (requestCode == 2 && resultCode == 2) {
            // The id is posted from the next search on, and the clear icon appears.
            String id = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            clientId = id;
            tv_client.setText(name);
            iv_clear_client.setVisibility(View.VISIBLE);
        } else if (requestCode == 99 && resultCode == 2) {
            // Reopens the print dialog from the saved printBean when it holds a successful reply
            // with at least one result; no request is made.
            if (printBean != null && printBean.getState().equals("1") && printBean.getResult() != null && printBean.getResult().size() > 0) {
                SaleOuderPrintBean.ResultBean resultBean = printBean.getResult().get(0);
                resultBean.setType(isChuku ? 1 : 2);
                DialogPrint3.get().show(this, resultBean);
            }
        }

    }

    /**
     * Posts the ids for print data; the reply is handled in the BATCHPRINT branch of the listener,
     * which opens DialogPrint3 with the first result.
     */
    public void batchPrint(String ids) {
        condition = BATCHPRINT;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("ids", ids);
        if (isChuku)
            netUtil.getNetPostRequest(base_url + "/PhoneOutStoreAction.do?method=batchPrint", params);
        else
            netUtil.getNetPostRequest(base_url + "/PhoneOutStoreOrderAction.do?method=batchPrint", params);
    }

    /**
     * Only onEnter acts: it closes the window and reloads from page 1 with the new conditions,
     * while clear, click and search do nothing here.
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        @Override
        public void onClear(View view) {

        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public void onSearch(View view) {

        }

        @Override
        public void onEnter(View view) {
            mCompoundConditionWindow.dismiss();
            pageNo = 1;
            retailStoreList.clear();
            getDataList();
        }
    };

    private SaleOrderSearchWindow.OnClickSearchListener mOnClickSearchListener = new SaleOrderSearchWindow.OnClickSearchListener() {
        @Override
        public void onClick(View view) {
            // Copies each status filter from the window by its label, then closes it and reloads
            // from page 1.
            finishSign = mSearchWindow.getSelectState("提交");
            checkSign = mSearchWindow.getSelectState("审核");
            assignCarSign = mSearchWindow.getSelectState("派车");
            loadCarSign = mSearchWindow.getSelectState("装车");
            receiptSign = mSearchWindow.getSelectState("收货");
            deliverySign = mSearchWindow.getSelectState("送达");
            isPrintSign = mSearchWindow.getSelectState("打印");

            mSearchWindow.dismiss();

            pageNo = 1;
            retailStoreList.clear();
            getDataList();
        }
    };
}
