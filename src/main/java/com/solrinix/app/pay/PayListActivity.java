/*
 * Shows a paged list of pay records that the user can narrow by company, supplier, start and end
 * date, department, staff member and status, along with a total money figure from the server. Each
 * picker is opened with startActivityForResult using request codes 1 to 4, and onActivityResult
 * saves the chosen id and label, clearing fields that depend on the company. getDataList posts
 * every filter plus pageNo, and the shared response listener appends the results to listDatas, the
 * list the adapter shows. A full reload sets pageNo to 1 and clears the list before requesting,
 * load-more raises pageNo, and a failed request lowers it again. onCreate must bind the views and
 * run initData before the first request, so that the adapter and the listener exist.
 */
package com.solrinix.app.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
 * 付款单查询
 */

public class PayListActivity extends BaseActivity {

    // 以下控件由 PayListActivity$$ViewBinder 绑定
    ImageButton ibBack;
    TextView tvTitle;
    TextView tv_add;
    TextView tv_comIds;
    ImageView iv_clear_comIds;
    TextView tv_manufacturerIds;
    ImageView iv_clear_manufacturerIds;
    TextView tv_date1;
    TextView tv_date2;
    ImageView iv_clear_date1;
    TextView tv_depIds;
    ImageView iv_clear_depIds;
    TextView tv_comPersonnelIds;
    ImageView iv_clear_comPersonnelIds;
    TextView tv_finishSign0;
    TextView tv_checkSign0;
    TextView tv_checkSign1;
    TextView tv_status_all;
    /**
     * Filled through payListAdapter. Only loading more is turned on for the refresh layout.
     */
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Shows the sumMoney value from the last successful response, so it follows the active filters
     * rather than only the rows on screen.
     */
    TextView tv_sumMoney;

    @Override
    public void onClick(View v) {

    }

    /**
     * Shares listDatas with this activity, so any change to the list must be followed by
     * notifyDataSetChanged.
     */
    PayListAdapter payListAdapter;
    private List<PayListBean.ResultBean> listDatas = new ArrayList<>();//列表数据
    /**
     * A 1-based number for the last page requested, sent in every query, with load-more allowed
     * only while it is below totalPage.
     */
    private int pageNo = 1;
    /**
     * Replaced by each successful response. It starts at 1, so a load-more attempted before the
     * first response shows the no-more toast and sends nothing.
     */
    private int totalPage = 1;

    /**
     * "1", "2" and "3" match the tv_finishSign0, tv_checkSign0 and tv_checkSign1 tabs, and ""
     * matches tv_status_all. The value is sent to the server as it is.
     */
    private String status = "1";//筛选条件

    /**
     * Each id filter holds the id string chosen in its picker, or "" when none is chosen or it was
     * cleared, and it is always sent, even when empty.
     */
    private String comIds = ""; //	公司ID
    private String manufacturerIds = "";//	供应商id
    private String depIds = "";//部门
    private String comPersonnelIds = "";//职员ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, because the binder looks up each
        // view as a required one.
        setContentView(R.layout.activity_pay);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);

        // A non-empty menuTitle extra replaces the layout's title, and a missing or empty one
        // leaves it as it is.
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }
        getIntent();

        // The default start date is the first day of the current month with the month padded to
        // two digits, so month 3 gives year-03-01 and month 11 gives year-11-01. The end date is
        // left empty.
        if (DateUtil.getCurMonth() >= 10) {
            tv_date1.setText(DateUtil.getCurYear() + "-" + DateUtil.getCurMonth() + "-01");
        } else {

            tv_date1.setText(DateUtil.getCurYear() + "-0" + DateUtil.getCurMonth() + "-01");
        }


        // initData creates the adapter and registers the response listener, so it must run before
        // the first getDataList.
        initData();
        getDataList();
    }

    /**
     * Builds the adapter over listDatas, routes item taps, attaches the network listener and sets
     * up load-more paging.
     */
    private void initData() {
        payListAdapter = new PayListAdapter(listDatas);
        payListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //已结转的进详情页面，否则进修改页面
                String finishSign = listDatas.get(position).getFinishSign();
                listDatas.get(position).getCheckSign();
                // A finishSign of exactly "1" opens the detail screen with code 5. Anything else,
                // including null or empty, opens the edit screen with code 6. Both codes lead to a
                // reload when the screen returns result 2.
                if (!TextUtils.isEmpty(finishSign) && finishSign.equals("1")) {
                    Intent intent = new Intent(PayListActivity.this, PayDetailActivity.class);
                    intent.putExtra("id", listDatas.get(position).getId());
                    intent.putExtra("checkSign", listDatas.get(position).getCheckSign());
                    startActivityForResult(intent, 5);
                } else {
                    Intent intent = new Intent(PayListActivity.this, PayAddActivity.class);
                    intent.putExtra("id", listDatas.get(position).getId());
                    intent.putExtra("isAdd", false);
                    startActivityForResult(intent, 6);
                }

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(payListAdapter);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener); //必须在发起请求使用

        mSmartRefreshLayout.setEnableRefresh(false);//不下拉刷新
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With totalPage 3, pages 1 and 2 each let the next page load, and at page 3 a
                // toast shows instead. finishLoadMore(500) closes the footer after 500 ms because
                // no request will do it.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    // The page is raised before the request so that getDataList sends the new
                    // number. onResponseFailure lowers it again if the request fails.
                    pageNo++;
                    getDataList();
                }
            }
        });

    }

    /**
     * Shows the progress dialog and posts the current filters and pageNo. The dates are read from
     * their text views at call time, and the result arrives through mOnResponseNetFinishListener.
     * It neither resets pageNo nor clears listDatas, so a fresh query must do both before calling
     * it.
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends "" when the default shop company id is null.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("comIds", comIds);
        params.addBodyParameter("manufacturerIds", manufacturerIds);
        params.addBodyParameter("date1", tv_date1.getText().toString());
        params.addBodyParameter("date2", tv_date2.getText().toString());
        params.addBodyParameter("depIds", depIds);
        params.addBodyParameter("comPersonnelIds", comPersonnelIds);
        params.addBodyParameter("status", status);
        netUtil.getNetPostRequest(base_url + "/PhonePayNewAction.do?method=phonePagedQuery", params);
    }

    /**
     * The only click handler the binder attaches. It dispatches on view id, and choosing a picker
     * value does not reload the list by itself, because only btn_search, the status tabs and
     * returns from the detail, edit or add screens reload.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_add:
                startActivityForResult(new Intent(PayListActivity.this, PayAddActivity.class), 7);
                break;
            // Opens the shared query screen as a company picker, and onActivityResult handles
            // request code 1.
            case R.id.tv_comIds: {
                Intent intent = new Intent(PayListActivity.this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司");
                startActivityForResult(intent, 1);
                break;
            }
            // Clearing the company also clears the department, since the department picker
            // requires a company. The supplier is kept here, while choosing a new company in
            // onActivityResult resets it too.
            case R.id.iv_clear_comIds:
                comIds = "";
                tv_comIds.setText("");
                iv_clear_comIds.setVisibility(View.GONE);
                //部门依赖公司，一并清空
                depIds = "";
                tv_depIds.setText("");
                iv_clear_depIds.setVisibility(View.GONE);
                break;
            case R.id.tv_manufacturerIds: {
                Intent intent = new Intent(PayListActivity.this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "供应商");
                intent.putExtra("QUERYACTIVITY", true);
                // The supplier picker gets the current company id, which is "" when no company is
                // set.
                intent.putExtra("comId4eqOrIsNull", comIds);
                startActivityForResult(intent, 2);
                break;
            }
            case R.id.iv_clear_manufacturerIds:
                manufacturerIds = "";
                tv_manufacturerIds.setText("");
                iv_clear_manufacturerIds.setVisibility(View.GONE);
                break;
            case R.id.tv_date1:
                // The picker opens on the field's current text and writes the chosen date back
                // into tv_date1, using iv_clear_date1 as its clear icon.
                DateTimePickDialogUtil dateTimePickDialog1 = new DateTimePickDialogUtil(PayListActivity.this, tv_date1.getText().toString());
                dateTimePickDialog1.dateTimePicKDialog(tv_date1, iv_clear_date1);
                break;
            case R.id.tv_date2:
                DateTimePickDialogUtil dateTimePickDialog2 = new DateTimePickDialogUtil(PayListActivity.this, tv_date2.getText().toString());
                // This picker also gets iv_clear_date1, the one clear icon shared by both date
                // fields.
                dateTimePickDialog2.dateTimePicKDialog(tv_date2, iv_clear_date1);
                break;
            // Clears both dates together, so the next query sends "" for date1 and date2. The icon
            // itself stays visible.
            case R.id.iv_clear_date1:
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.tv_depIds: {
                // The department picker is scoped by company, so without a company it shows a
                // toast and returns before opening anything.
                if (TextUtils.isEmpty(comIds)) {
                    ToastUtil.showShortToast("请先选择公司");
                    return;
                }
                Intent intent = new Intent(PayListActivity.this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "部门");
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("comId", comIds);
                startActivityForResult(intent, 3);
                break;
            }
            case R.id.iv_clear_depIds:
                depIds = "";
                tv_depIds.setText("");
                iv_clear_depIds.setVisibility(View.GONE);
                break;
            case R.id.tv_comPersonnelIds: {
                Intent intent = new Intent(PayListActivity.this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "职员");
                // Unlike the department picker, this one opens even when comIds is "", and passes
                // that empty id on.
                intent.putExtra("comId", comIds);
                startActivityForResult(intent, 4);
                break;
            }
            case R.id.iv_clear_comPersonnelIds:
                comPersonnelIds = "";
                tv_comPersonnelIds.setText("");
                iv_clear_comPersonnelIds.setVisibility(View.GONE);
                break;
            case R.id.tv_finishSign0:
                // Tapping the tab that is already active does nothing. Otherwise it highlights
                // this tab in blue, turns the other three black, and reloads from page 1 with the
                // new status.
                if (!status.equals("1")) {
                    status = "1";
                    tv_finishSign0.setTextColor(getResources().getColor(R.color.blue));
                    tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign1.setTextColor(getResources().getColor(R.color.black));
                    tv_status_all.setTextColor(getResources().getColor(R.color.black));

                    pageNo = 1;
                    listDatas.clear();
                    payListAdapter.notifyDataSetChanged();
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
                    listDatas.clear();
                    payListAdapter.notifyDataSetChanged();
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
                    listDatas.clear();
                    payListAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.tv_status_all:
                // "All" is stored as "", so the check is for emptiness and not for a specific
                // value.
                if (!TextUtils.isEmpty(status)) {
                    status = "";
                    tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
                    tv_checkSign1.setTextColor(getResources().getColor(R.color.black));
                    tv_status_all.setTextColor(getResources().getColor(R.color.blue));

                    pageNo = 1;
                    listDatas.clear();
                    payListAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.btn_search:
                // Always reloads from page 1 with the current filters, and is the only way to
                // apply picker and date changes.
                pageNo = 1;
                listDatas.clear();
                payListAdapter.notifyDataSetChanged();
                getDataList();
                break;

        }
    }

    /**
     * Receives the result of every getDataList call, registered in initData. Successes add a page
     * and failures undo the page step.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String response, String tag) {
            // The callback can arrive after the activity has started finishing, and returning here
            // avoids touching its dialog and views.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();

            // Closes the load-more footer whether or not the response can be parsed.
            endRefresh();
            try {
                PayListBean payListBean = ParseUtils.parseJson(response, PayListBean.class);
                // A state of "1" means success. Any other state shows the server's message and
                // changes nothing.
                if (payListBean.getState().equals("1")) {
                    totalPage = payListBean.getTotalPage();
                    tv_sumMoney.setText(payListBean.getSumMoney());

                    List<PayListBean.ResultBean> result = payListBean.getResult();
                    // New rows are appended, because load-more pages add up in the list. A full
                    // reload clears the list before sending the request.
                    listDatas.addAll(result);
                    // The toast only shows when the first page comes back empty. An empty later
                    // page shows nothing.
                    if (pageNo == 1 && result.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    payListAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(PayListActivity.this, payListBean.getMessage());
                }
            } catch (Exception e) {
                // Any exception during parsing or handling, such as malformed JSON or a null state
                // or result, shows a single login-timeout dialog. The alertDialog check stops
                // repeated failures from stacking dialogs, and OK closes every activity through
                // activityManager.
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
            // Undoes the pageNo++ from load-more, so the next attempt asks for the same page
            // again. For example, with pageNo at 2 a failure sets it to 1 and the next load-more
            // requests page 2 once more. Page 1 is never lowered.
            if (pageNo > 1) {
                pageNo--;
            }
            // The error text is sorted by substring: timeout wording, then "refused", and any
            // other text is shown as it is.
            if (error.contains("timed out") || error.contains("TimeoutException")) {// 请求超时
                ZCUtils.showMsg(PayListActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {// 拒绝访问
                ZCUtils.showMsg(PayListActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(PayListActivity.this, error);
            }
        }
    };

    /**
     * Finishes only whichever indicator is active, since each finish call matches one state. The
     * null checks allow calls after the view field has been cleared.
     */
    public void endRefresh() {
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new company resets the department and the supplier, because both pickers are scoped by
        // the company id sent to them.
        if (requestCode == 1 && resultCode == 2) {
            comIds = data.getStringExtra("Id");
            tv_comIds.setText(data.getStringExtra("Name"));
            iv_clear_comIds.setVisibility(View.VISIBLE);
            //联动3个控件
            depIds = "";
            tv_depIds.setText("");
            iv_clear_depIds.setVisibility(View.GONE);

            manufacturerIds = "";
            tv_manufacturerIds.setText("");
            iv_clear_manufacturerIds.setVisibility(View.GONE);
        } else if (requestCode == 2 && resultCode == 2) {
            manufacturerIds = data.getStringExtra("Id");
            tv_manufacturerIds.setText(data.getStringExtra("Name"));
            iv_clear_manufacturerIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && resultCode == 2) {
            depIds = data.getStringExtra("Id");
            tv_depIds.setText(data.getStringExtra("Name"));
            iv_clear_depIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 4 && resultCode == 2) {
            comPersonnelIds = data.getStringExtra("Id");
            tv_comPersonnelIds.setText(data.getStringExtra("Name"));
            iv_clear_comPersonnelIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 5 && resultCode == 2) {
            //从详情页面返回
            pageNo = 1;
            listDatas.clear();
            payListAdapter.notifyDataSetChanged();
            getDataList();
        } else if (requestCode == 6 && resultCode == 2) {
            //从修改返回
            pageNo = 1;
            listDatas.clear();
            payListAdapter.notifyDataSetChanged();
            getDataList();
        } else if (requestCode == 7 && resultCode == 2) {
            //从新增返回
            pageNo = 1;
            listDatas.clear();
            payListAdapter.notifyDataSetChanged();
            getDataList();
        }
    }
}
