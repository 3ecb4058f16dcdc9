/*
 * Screen listing contract applications page by page, in two modes chosen by the isCheck extra. In
 * check mode the condition bar is hidden and the reviewed/unreviewed/all tabs drive checkSign
 * against the check endpoint. Otherwise the date, client, template, number, search-window states
 * and compound conditions are all posted to the list endpoint. Filter values live in fields and
 * views. getDataList reads them into a POST, and the shared response listener appends the parsed
 * page to listDatas, which the adapter displays directly. Every filter change follows the same
 * order: reset pageNo to 1, clear the list, notify the adapter, then request again. Load-more
 * increments pageNo, and a failure rolls it back.
 */
package com.solrinix.app.contractapply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * netUtil, myProgressDialog, tokenId, base_url, condition, alertDialog and activityManager are not
 * declared here and come from BaseActivity.
 */
public class ContractApplyListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.tv_client)
    TextView tv_client;
    @BindView(R.id.iv_clear_client)
    ImageView iv_clear_client;
    @BindView(R.id.tv_template)
    TextView tv_template;
    @BindView(R.id.iv_clear_template)
    ImageView iv_clear_template;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.mLlCondition)
    LinearLayout mLlCondition;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.tv_has_checked)
    TextView tv_has_checked;
    @BindView(R.id.tv_no_check)
    TextView tv_no_check;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private Context mContext;
    /**
     * Stored into the inherited condition before each request so the shared response listener
     * knows which request answered. This is the only kind issued here.
     */
    private final int GET_DATA = 1;

    private ContractApplyListAdapter listAdapter;
    /**
     * One-based page index sent with each request. Every new search resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Set from the picker screens in onActivityResult. It is null until a pick is made and becomes
     * "" after the clear icon is tapped.
     */
    private String clientId;
    private String contractSetId;
    private String finishSign;
    private String checkSign; // 审核标志：0:未审核，1:已审核，空：全部
    private String flowSign;
    /**
     * finishSign, flowSign and flowSign2 are set only by the search window, and are sent only
     * outside check mode.
     */
    private String flowSign2;
    /**
     * The adapter is built on this same list, so every change to it must be followed by
     * notifyDataSetChanged, and item positions index it directly.
     */
    private List<ContractApplyListBean.DetailBean> listDatas = new ArrayList<>();
    /**
     * Set false after a page comes back empty, so the next load-more only shows a toast instead of
     * requesting.
     */
    private boolean hasMoreData = true;
    private CompoundConditionWindow mCompoundConditionWindow;
    private ContractApplySearchWindow mSearchWindow;
    private boolean isCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contractapply_list);
        mContext = this;
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding needs the layout set above and must come before initData, which touches the
        // bound views.
        ButterKnife.bind(this);

        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tv_title.setText(menuTitle);
        }
        // Read before initData because initData and getDataList both branch on it.
        isCheck = getIntent().getBooleanExtra("isCheck", false);

        initData();
        // The first page is requested immediately with the default filters.
        getDataList();
    }

    private void initData() {

        // Check mode starts on the unreviewed tab: checkSign "0" with that tab highlighted,
        // matching the toggles in onViewClicked.
        if (isCheck) {
            mLlCondition.setVisibility(View.GONE);
            ll_check.setVisibility(View.VISIBLE);
            checkSign = "0";
            tv_no_check.setTextColor(getResources().getColor(R.color.blue));
        }

        // The start date defaults to day 01 of the value from Mutils.getYm. tv_date2 is not set
        // here.
        tv_date1.setText(Mutils.getYm() + "-01");

        listAdapter = new ContractApplyListAdapter(listDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        // The listener must be registered before the first getDataList call, or its response would
        // not reach this screen.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        // Paging is driven only by load-more.
        mSmartRefreshLayout.setEnableRefresh(false); // 禁用下拉刷新
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Once an empty page has been seen, no request is sent, and finishLoadMore(500)
                // just ends the spinner after a short delay.
                if (!hasMoreData) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    // pageNo is incremented before the request. onResponseFailure decrements it
                    // again so a retry asks for the same page.
                    pageNo++;
                    getDataList();
                }
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ContractApplyDetailActivity.class);
                // position indexes listDatas directly because the adapter shares that list.
                intent.putExtra("id", listDatas.get(position).getId());
                intent.putExtra("finishSign", listDatas.get(position).getFinishSign());
                intent.putExtra("checkSign", listDatas.get(position).getCheckSign());
                intent.putExtra("isCheck", isCheck);
                // Request code 0: onActivityResult reloads from page 1 when the detail screen
                // returns result code 2.
                startActivityForResult(intent, 0);
            }
        });

        mCompoundConditionWindow = new CompoundConditionWindow(this);
        mCompoundConditionWindow.setLeftCondition(new String[]{"公司(1)", "客户类型", "省份", "地市", "区域(1)", "分类"});
        mCompoundConditionWindow.showSearchTie(true);

        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);

        mSearchWindow = new ContractApplySearchWindow(this);

        mSearchWindow.setOnClickSearchListener(mOnClickSearchListener);
    }

    public void getDataList() {
        // The tag must be set before the request goes out, because the listener switches on it.
        condition = GET_DATA;
        // Dismissed in both the success and the failure callbacks.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends "" when no default shop company id is set.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("clientId", clientId);
        params.addBodyParameter("contractSetId", contractSetId);
        // The number box is read at request time, so typed text takes effect on the next request
        // of any kind, including load-more.
        params.addBodyParameter("number", et_number.getText().toString());
        params.addBodyParameter("checkSign", checkSign);
        params.addBodyParameter("dates1", tv_date1.getText().toString());
        params.addBodyParameter("dates2", tv_date2.getText().toString());

        // Check mode sends only the common parameters above, leaving out finish/flow signs and
        // compound conditions.
        if (isCheck) {
            netUtil.getNetPostRequest(base_url + "/PhoneSellContractApplyCheckAction.do?method=getContractApplyList", params);
        } else {
            params.addBodyParameter("finishSign", finishSign);
            params.addBodyParameter("flowSign", flowSign);
            params.addBodyParameter("flowSign2", flowSign2);
            params.addBodyParameter("comId", mCompoundConditionWindow.getConditionIds("公司"));
            params.addBodyParameter("clientTypeId", mCompoundConditionWindow.getConditionIds("客户类型"));
            params.addBodyParameter("provinceId", mCompoundConditionWindow.getConditionIds("省份"));
            params.addBodyParameter("cityId", mCompoundConditionWindow.getConditionIds("地市"));
            params.addBodyParameter("areaId", mCompoundConditionWindow.getConditionIds("区域"));
            params.addBodyParameter("classId", mCompoundConditionWindow.getConditionIds("分类"));

            netUtil.getNetPostRequest(base_url + "/PhoneSellContractApplyAction.do?method=getContractApplyList", params);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            default:
                break;
        }
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String strUrl) {
            // A response arriving after the screen started closing is ignored, so no dialog or
            // list update runs on a finishing activity.
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            // Ends the load-more spinner for first-page loads as well as later pages.
            mSmartRefreshLayout.finishLoadMore(); // 加载完成
            try {
                switch (condition) {
                    case GET_DATA: {
                        // A state of "1" marks success. Any other state shows the server message
                        // and leaves the list, pageNo and hasMoreData as they were.
                        ContractApplyListBean listBean = ParseUtils.parseJson(result, ContractApplyListBean.class);
                        if (listBean.getState().equals("1")) {
                            List<ContractApplyListBean.DetailBean> list = listBean.getDetail();
                            // Pages are appended, so callers must clear listDatas before asking
                            // again for page 1. For example, page 1 with 10 rows then page 2 with
                            // 10 rows gives 20 rows.
                            listDatas.addAll(list);
                            // An empty page on pageNo 1 means no results at all, and on a later
                            // page means the end was reached. Either way further load-more
                            // requests stop.
                            if (list.size() == 0) {
                                if (pageNo == 1)
                                    ToastUtil.showShortToast("没有数据");
                                else {
                                    ToastUtil.showShortToast("没有更多内容了");
                                }
                                hasMoreData = false;
                            } else
                                hasMoreData = true;

                            listAdapter.notifyDataSetChanged();
                        } else {
                            ZCUtils.showMsg(mContext, listBean.getMessage());
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                // Showing the dialog only when none exists yet prevents stacking dialogs on
                // repeated failures. Its only button closes every activity.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {

                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String error, String strUrl) {
            if (isFinishing())
                return;
            if (myProgressDialog != null)
                myProgressDialog.dismiss();

            mSmartRefreshLayout.finishLoadMore();
            // Undoes the load-more increment so the same page is retried. For example, a failure
            // on page 3 sets pageNo to 2, and the next load-more asks for 3 again. Page 1 is never
            // decremented.
            if (pageNo > 1)
                pageNo--;
            // The error is classified by substring: timeouts and refused connections get fixed
            // messages, and anything else is shown as is.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(mContext, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(mContext, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(mContext, error);
            }
        }
    };

    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        @Override
        public void onSearch(View view) {

        }

        @Override
        public void onEnter(View view) {
            // Applies the compound conditions, which getDataList reads through getConditionIds, by
            // reloading from page 1.
            mCompoundConditionWindow.dismiss();
            pageNo = 1;
            listDatas.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        }

        @Override
        public void onClear(View view) {

        }

        @Override
        public void onClick(View view) {

        }
    };

    private ContractApplySearchWindow.OnClickSearchListener mOnClickSearchListener = new ContractApplySearchWindow.OnClickSearchListener() {
        @Override
        public void onClick(View view) {
            // Copies the four selection states from the search window into the fields getDataList
            // sends. checkSign is overwritten here as well.
            finishSign = mSearchWindow.getSelectState("提交");
            checkSign = mSearchWindow.getSelectState("审核");
            flowSign = mSearchWindow.getSelectState("发布");
            flowSign2 = mSearchWindow.getSelectState("签约");

            mSearchWindow.dismiss();
            pageNo = 1;
            listDatas.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        }
    };

    @OnClick({R.id.ib_baseactivity_back, R.id.tv_date1, R.id.tv_date2, R.id.tv_client, R.id.iv_clear_client, R.id.tv_template, R.id.iv_clear_template, R.id.tvScreen, R.id.tvSearch,
            R.id.btn_search, R.id.iv_clear_date, R.id.tv_has_checked, R.id.tv_no_check, R.id.tv_all})
    public void onViewClicked(View view) {
        // Receives every click bound by the ViewBinder, dispatched by view id.
        switch (view.getId()) {
            case R.id.ib_baseactivity_back: // 返回
                finish();
                break;
            case R.id.tv_date1: // 日期
                // The picker starts at the date already shown and writes the chosen date back into
                // tv_date1, which getDataList reads.
                new DateTimePickDialogUtil(ContractApplyListActivity.this, tv_date1.getText().toString())
                        .dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.tv_date2: // 日期
                new DateTimePickDialogUtil(ContractApplyListActivity.this, tv_date2.getText().toString())
                        .dateTimePicKDialog(tv_date2, null);
                break;
            case R.id.tv_client: // 客户
                // Request code 1: a result code 2 reply carries the chosen client's Id and Name,
                // handled in onActivityResult.
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "客户");
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_clear_client: // 客户清除
                // Clears the client filter to "" and hides the icon until a new pick shows it
                // again.
                clientId = "";
                tv_client.setText("");
                iv_clear_client.setVisibility(View.GONE);
                break;
            case R.id.tv_template: // 合同模板
                Intent intent1 = new Intent(this, ClientInfoQueryActivity.class);
                intent1.putExtra("QUERYACTIVITY", true);
                intent1.putExtra("QUERYTITLE", "合同模板");
                startActivityForResult(intent1, 2);
                break;
            case R.id.iv_clear_template: // 合同模板清除
                contractSetId = "";
                tv_template.setText("");
                iv_clear_template.setVisibility(View.GONE);
                break;
            case R.id.tvSearch:
                // Pops the compound condition window anchored to the condition bar.
                mCompoundConditionWindow.show(mLlCondition, 0, 2);
                break;
            case R.id.tvScreen: // 显示筛选窗口
                mSearchWindow.show(mLlCondition, 0, 5);
                break;
            case R.id.btn_search: // 搜索
                // An explicit search discards loaded pages and starts again from page 1 with the
                // current filters.
                pageNo = 1;
                listDatas.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.iv_clear_date:
                // Both dates are then sent as empty strings on the next request.
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.tv_has_checked:
                // Acts only when the tab is not already selected, so tapping the active tab does
                // not reload the list. The same guard is used for the other two tabs.
                if (!"1".equals(checkSign)) {
                    tv_has_checked.setTextColor(getResources().getColor(R.color.blue));
                    tv_no_check.setTextColor(getResources().getColor(R.color.black));
                    tv_all.setTextColor(getResources().getColor(R.color.black));
                    checkSign = "1";
                    pageNo = 1;
                    listDatas.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.tv_no_check:
                if (!"0".equals(checkSign)) {
                    tv_has_checked.setTextColor(getResources().getColor(R.color.black));
                    tv_no_check.setTextColor(getResources().getColor(R.color.blue));
                    tv_all.setTextColor(getResources().getColor(R.color.black));
                    checkSign = "0";
                    pageNo = 1;
                    listDatas.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.tv_all:
                // "" means all. isEmpty is also true for null, so null skips this reload too.
                if (!TextUtils.isEmpty(checkSign)) {
                    tv_has_checked.setTextColor(getResources().getColor(R.color.black));
                    tv_no_check.setTextColor(getResources().getColor(R.color.black));
                    tv_all.setTextColor(getResources().getColor(R.color.blue));
                    checkSign = "";
                    pageNo = 1;
                    listDatas.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 is the success signal for all three request codes, and data is read
        // without a null check in the picker branches.
        if (requestCode == 0 && resultCode == 2) {
            pageNo = 1;
            listDatas.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        } else if (requestCode == 1 && resultCode == 2) {
            // The picker returns Id and Name. The Id becomes the filter value and the Name is
            // displayed, with the clear icon shown.
            String Id = data.getStringExtra("Id");
            String Name = data.getStringExtra("Name");
            clientId = Id;
            tv_client.setText(Name);
            iv_clear_client.setVisibility(View.VISIBLE);
        } else if (requestCode == 2 && resultCode == 2) {
            String Id = data.getStringExtra("Id");
            String Name = data.getStringExtra("Name");
            contractSetId = Id;
            tv_template.setText(Name);
            iv_clear_template.setVisibility(View.VISIBLE);
        }
    }
}
