/*
 * Shows a paged, filterable list of cost records. Each page is fetched by a POST carrying the
 * current filters, flattened into group rows and detail rows, and appended to costDatas, which the
 * adapter displays. Filter ids come back from picker screens through onActivityResult. A filter
 * change takes effect only on the next fetch, except the status tabs, which reset and refetch at
 * once. Every full reload sets pageNo to 1, clears costDatas and notifies the adapter before
 * calling getDataList, because the response handler only appends. initData registers the response
 * listener, so it must run before the first getDataList.
 */
package com.solrinix.app.cost;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields are filled by CostActivity$$ViewBinder when ButterKnife.bind runs in onCreate,
 * so they are null before that point.
 */
public class CostActivity extends BaseActivity {

    ImageButton ibBack;
    TextView tvTitle;
    TextView tv_add;
    TextView tv_comIds;
    ImageView iv_clear_comIds;
    TextView tv_comChargeItemId;
    ImageView iv_clear_comChargeItemId;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    TextView tv_date1;
    ImageView iv_clear_date1;
    TextView tv_date2;
    TextView tv_depIds;
    ImageView iv_clear_depIds;
    TextView tv_comPersonnelIds;
    ImageView iv_clear_comPersonnelIds;
    TextView tv_finishSign0;
    TextView tv_checkSign0;
    TextView tv_checkSign1;
    TextView tv_status_all;
    /**
     * Flat list backing the adapter. The span lookup and the item-click handler both index into it
     * by adapter position, so it must change only together with a notify call.
     */
    private List<MultipleCostItemBean> costDatas = new ArrayList<>();
    MultipleCostAdapter multipleItemAdapter;
    TextView tv_sumMoney;
    /**
     * The 1-based page last requested. It is raised before a load-more request and lowered again
     * if that request fails, so the failed page can be retried.
     */
    private int pageNo = 1;
    /**
     * Set from each successful response. Starting at 1 means load-more is refused until a response
     * reports more pages.
     */
    private int totalPage = 1;
    /**
     * Sent as the status filter: "1", "2" and "3" belong to the three status tabs, and "" belongs
     * to the all tab.
     */
    private String status = "1";
    /**
     * An empty string means no filter. Each of these fields holds the "Id" extra returned by a
     * picker, while the matching TextView shows the "Name".
     */
    private String comIds = "";
    private String depIds = "";
    private String comPersonnelIds = "";
    private String comChargeItemId = "";
    /**
     * Read from the launching intent, sent with a request only when non-empty, and passed on to
     * the detail screen.
     */
    private String fromPage;
    /**
     * Taken from the latest successful response and null until one arrives; it is handed to the
     * detail screen.
     */
    private String canCheckSign;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding needs the layout set just above, and every view field used below depends on it.
        ButterKnife.bind(this);
        // The title is replaced only when the launching intent supplies a non-empty menuTitle;
        // otherwise the layout's text stays.
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }
        fromPage = getIntent().getStringExtra("fromPage");
        // The start date defaults to the first day of the current month, zero-padded: month 3
        // gives "<year>-03-01", while month 11 gives "<year>-11-01".
        if (DateUtil.getCurMonth() >= 10) {
            tv_date1.setText(DateUtil.getCurYear() + "-" + DateUtil.getCurMonth() + "-01");
        } else {
            tv_date1.setText(DateUtil.getCurYear() + "-0" + DateUtil.getCurMonth() + "-01");
        }
        // The adapter and response listener must exist before the first request is sent.
        initData();
        getDataList();
    }

    private void initData() {
        multipleItemAdapter = new MultipleCostAdapter(costDatas);
        // Each row supplies its own span size, read by position from costDatas.
        multipleItemAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return costDatas.get(position).getSpanSize();
            }
        });

        multipleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Group and detail rows both carry the record's id, finishSign and checkSign, so
                // tapping either kind of row opens the same record.
                String finishSign = costDatas.get(position).getFinishSign();
                costDatas.get(position).getCheckSign();
                // finishSign "1" opens CostDetailActivity with request 5. Any other value,
                // including null or empty, opens CostAddActivity with isAdd false and request 6.
                if (!TextUtils.isEmpty(finishSign) && finishSign.equals("1")) {
                    Intent intent = new Intent(CostActivity.this, CostDetailActivity.class);
                    intent.putExtra("id", costDatas.get(position).getId());
                    intent.putExtra("fromPage", fromPage);
                    intent.putExtra("canCheckSign", canCheckSign);
                    intent.putExtra("checkSign", costDatas.get(position).getCheckSign());
                    startActivityForResult(intent, 5);
                } else {
                    Intent intent = new Intent(CostActivity.this, CostAddActivity.class);
                    intent.putExtra("id", costDatas.get(position).getId());
                    intent.putExtra("isAdd", false);
                    startActivityForResult(intent, 6);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(multipleItemAdapter);
        // Routes netUtil's responses to mOnResponseNetFinishListener; it is set once here and
        // serves every getDataList call.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-to-refresh is off, so this layout only drives load-more, and full reloads come from
        // the filter controls.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // On the last page (for example pageNo 3 with totalPage 3) no request is sent and
                // the footer closes after 500 ms. Otherwise pageNo moves on first, for example
                // from 1 to 2, and then that page is requested.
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
     * Sends one POST for page pageNo with every filter. date1 and date2 are read from the
     * TextViews, so cleared dates go out as empty strings. The progress dialog shown here is
     * dismissed in both response callbacks.
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("tokenId", tokenId);
        // StringUtils.null2Length0 turns a null default shop id into an empty string.
        requestParams.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        requestParams.addBodyParameter("pageNo", "" + pageNo);
        requestParams.addBodyParameter("comId", comIds);
        requestParams.addBodyParameter("date1", tv_date1.getText().toString());
        requestParams.addBodyParameter("date2", tv_date2.getText().toString());
        requestParams.addBodyParameter("comDepartmentId", depIds);
        requestParams.addBodyParameter("comPersonnelId", comPersonnelIds);
        requestParams.addBodyParameter("comChargeItemId", comChargeItemId);
        requestParams.addBodyParameter("status", status);
        if (!TextUtils.isEmpty(fromPage)) {
            requestParams.addBodyParameter("fromPage", fromPage);
        }
        // The response is delivered to the listener registered in initData.
        netUtil.getNetPostRequest(base_url + "/PhoneChargeAction.do?method=getComRenderChargeList", requestParams);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String msg) {
            // A response arriving after the activity has begun finishing is dropped before any
            // view is touched.
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            // Closes the load-more footer if this page was requested through it.
            endRefresh();
            try {
                CostBean costBean = ParseUtils.parseJson(result, CostBean.class);
                // Only state "1" counts as success; any other state shows the server's message and
                // leaves the list unchanged.
                if (costBean.getState().equals("1")) {
                    // totalPage and the sum label are overwritten by each page, so they always
                    // reflect the latest response.
                    totalPage = costBean.getTotalPage();
                    tv_sumMoney.setText(costBean.getSumMoney());
                    canCheckSign = costBean.getCanCheckSign();
                    List<CostBean.DataBean> dataBeans = costBean.getData();
                    // Each record becomes one group row followed by one row per detail, in server
                    // order. For example, a record with 3 details adds 4 rows, and only the third
                    // detail gets showLine true, marking the end of that record's block. A record
                    // with no details adds just its group row.
                    for (int i = 0; i < dataBeans.size(); i++) {
                        MultipleCostItemBean group = new MultipleCostItemBean(1, 1);
                        group.setId(dataBeans.get(i).getId());
                        group.setSumDetailMoney(dataBeans.get(i).getSumDetailMoney());
                        group.setFinishSign(dataBeans.get(i).getFinishSign());
                        group.setDates(dataBeans.get(i).getDates());
                        group.setComName(dataBeans.get(i).getComName());
                        group.setCheckSign(dataBeans.get(i).getCheckSign());
                        group.setNumber(dataBeans.get(i).getNumber());
                        costDatas.add(group);
                        List<CostBean.DataBean.DetailsBean> detailsBeans = dataBeans.get(i).getDetails();
                        for (int j = 0; j < detailsBeans.size(); j++) {
                            MultipleCostItemBean child = new MultipleCostItemBean(2, 1);
                            child.setMoney(detailsBeans.get(j).getMoney());
                            child.setChargeItemName(detailsBeans.get(j).getComChargeItemName());
                            child.setPersonnelName(detailsBeans.get(j).getComPersonnelName());
                            child.setDepartmentName(detailsBeans.get(j).getComDepartmentName());
                            // Child rows copy the parent's id and signs so that the click handler
                            // can treat them like the group row.
                            child.setFinishSign(dataBeans.get(i).getFinishSign());
                            child.setCheckSign(dataBeans.get(i).getCheckSign());
                            child.setId(dataBeans.get(i).getId());
                            if (j == detailsBeans.size() - 1) {
                                child.setShowLine(true);
                            } else {
                                child.setShowLine(false);
                            }
                            costDatas.add(child);
                        }
                    }
                    // Reports an empty result only for the first page; an empty later page simply
                    // adds nothing.
                    if (pageNo == 1 && dataBeans.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    multipleItemAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(CostActivity.this, costBean.getMessage());
                }
            } catch (Exception e) {
                // Any exception thrown while parsing or building rows lands here. The one-button
                // dialog is set up only when alertDialog is still null, and its OK button finishes
                // every activity through activityManager.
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
        public void onResponseFailure(String error, String info) {
            if (isFinishing()) return;
            // Undoes the load-more increment so the next load-more asks for the same page again;
            // page 1 is never lowered.
            if (pageNo > 1) {
                pageNo--;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            endRefresh();
            // The error text is matched by substring: timeouts and refused connections get fixed
            // messages, and anything else is shown as received.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(CostActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(CostActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(CostActivity.this, error);
            }
        }
    };

    /**
     * Single handler for all bound clicks, dispatched on view id. Picker taps start
     * ClientInfoQueryActivity with request codes 1 to 4, whose results arrive in onActivityResult.
     * Clear buttons reset a filter without refetching, so the change applies on the next search.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(this, CostAddActivity.class);
                // Request 7 reloads the list when the add screen returns result 2.
                startActivityForResult(intent, 7);
                break;
            case R.id.tv_finishSign0:
                // Each status tab acts only when it is not already selected: it sets status,
                // highlights itself and reloads from page 1. Tapping the active tab again sends
                // nothing.
                if (!status.equals("1")) {
                    status = "1";
                    tv_finishSign0.setTextColor(getResources().getColor(R.color.blue));
                    tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign1.setTextColor(getResources().getColor(R.color.black));
                    tv_status_all.setTextColor(getResources().getColor(R.color.black));
                    pageNo = 1;
                    costDatas.clear();
                    multipleItemAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.tv_checkSign0:
                if (!status.equals("2")) {
                    status = "2";
                    tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign0.setTextColor(getResources().getColor(R.color.blue));
                    tv_checkSign1.setTextColor(getResources().getColor(R.color.black));
                    tv_status_all.setTextColor(getResources().getColor(R.color.black));
                    pageNo = 1;
                    costDatas.clear();
                    multipleItemAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.tv_checkSign1:
                if (!status.equals("3")) {
                    status = "3";
                    tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign1.setTextColor(getResources().getColor(R.color.blue));
                    tv_status_all.setTextColor(getResources().getColor(R.color.black));
                    pageNo = 1;
                    costDatas.clear();
                    multipleItemAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.tv_status_all:
                // The all tab counts as selected when status is empty.
                if (!TextUtils.isEmpty(status)) {
                    status = "";
                    tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign1.setTextColor(getResources().getColor(R.color.black));
                    tv_status_all.setTextColor(getResources().getColor(R.color.blue));
                    pageNo = 1;
                    costDatas.clear();
                    multipleItemAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.tv_comIds:
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司");
                // QUERYTITLE tells the picker which kind of entry to list; request code 1 routes
                // its result into comIds.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_comChargeItemId://费用项目
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "费用项目");
                intent.putExtra("QUERYACTIVITY", true);
                startActivityForResult(intent, 2);
                break;
            case R.id.iv_clear_comIds:
                comIds = "";
                tv_comIds.setText("");
                iv_clear_comIds.setVisibility(View.GONE);
                break;
            case R.id.iv_clear_comChargeItemId:
                comChargeItemId = "";
                tv_comChargeItemId.setText("");
                iv_clear_comChargeItemId.setVisibility(View.GONE);
                break;
            case R.id.tv_date1:
                // The dialog starts from the field's current text and is given tv_date1 together
                // with iv_clear_date1.
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(this, tv_date1.getText().toString());
                dateTimePicKDialog.dateTimePicKDialog(tv_date1, iv_clear_date1);
                break;
            case R.id.iv_clear_date1:
                // Clearing removes both the start and end dates, so the next request sends neither
                // bound.
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.tv_date2:
                dateTimePicKDialog = new DateTimePickDialogUtil(this, tv_date2.getText().toString());
                dateTimePicKDialog.dateTimePicKDialog(tv_date2, iv_clear_date1);
                break;
            case R.id.tv_depIds:
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "部门");
                intent.putExtra("QUERYACTIVITY", true);
                // The department picker gets the current comIds, which is an empty string when no
                // company is chosen.
                intent.putExtra("comId", comIds);
                startActivityForResult(intent, 3);
                break;
            case R.id.iv_clear_depIds:
                depIds = "";
                tv_depIds.setText("");
                iv_clear_depIds.setVisibility(View.GONE);
                break;
            case R.id.tv_comPersonnelIds:
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "职员");
                intent.putExtra("comId", comIds);
                // The staff picker gets both the current company and department ids, each empty
                // when unset.
                intent.putExtra("depIds", depIds);
                startActivityForResult(intent, 4);
                break;
            case R.id.iv_clear_comPersonnelIds:
                comPersonnelIds = "";
                tv_comPersonnelIds.setText("");
                iv_clear_comPersonnelIds.setVisibility(View.GONE);
                break;
            case R.id.btn_search:
                // Search reloads from page 1 with whichever filters are currently set.
                pageNo = 1;
                costDatas.clear();
                multipleItemAdapter.notifyDataSetChanged();
                getDataList();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            comIds = data.getStringExtra("Id");
            tv_comIds.setText(data.getStringExtra("Name"));
            iv_clear_comIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 2 && resultCode == 2) {
            comChargeItemId = data.getStringExtra("Id");
            tv_comChargeItemId.setText(data.getStringExtra("Name"));
            iv_clear_comChargeItemId.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && resultCode == 2) {
            depIds = data.getStringExtra("Id");
            tv_depIds.setText(data.getStringExtra("Name"));
            iv_clear_depIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 4 && resultCode == 2) {
            comPersonnelIds = data.getStringExtra("Id");
            tv_comPersonnelIds.setText(data.getStringExtra("Name"));
            iv_clear_comPersonnelIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 5 && resultCode == 2) {
            pageNo = 1;
            costDatas.clear();
            multipleItemAdapter.notifyDataSetChanged();
            getDataList();
        } else if (requestCode == 6 && resultCode == 2) {
            pageNo = 1;
            costDatas.clear();
            multipleItemAdapter.notifyDataSetChanged();
            getDataList();
        } else if (requestCode == 7 && resultCode == 2) {
            pageNo = 1;
            costDatas.clear();
            multipleItemAdapter.notifyDataSetChanged();
            getDataList();
        }
    }

    /**
     * Closes whichever indicator is active, either the refresh animation or the load-more footer;
     * in any other state nothing happens, and a null layout is tolerated.
     */
    public void endRefresh() {
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Left empty: clicks on this screen's views reach onViewClicked through the binder's
     * listeners.
     */
    @Override
    public void onClick(View v) {
    }

}
