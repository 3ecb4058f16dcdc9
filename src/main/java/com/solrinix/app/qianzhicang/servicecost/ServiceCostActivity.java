/*
 * Shows a paged list of warehouse service charges that can be filtered by company, source type and
 * date range, together with in, out and overall totals. onCreate binds the views, builds the
 * source popup and list adapter, registers a single network listener, then requests page 1. Each
 * request posts the current filters and pageNo; the listener appends the returned rows to
 * retailStoreList, which the adapter shares, replaces the totals and records totalPage. Search,
 * choosing a source and load-more all reuse getDataList: the first two reset to page 1 and clear
 * the list, and load-more advances pageNo until it reaches totalPage.
 */
package com.solrinix.app.qianzhicang.servicecost;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.PopItemAdapter;
import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.app.client.utils.PopWindowUtil;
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
 * 服务费用
 */
public class ServiceCostActivity extends BaseActivity {
    // 视图由 ServiceCostActivity$$ViewBinder 绑定
    ImageButton ibBack;
    TextView tvTitle;
    TextView tv_select_company;
    ImageView iv_clear_com;
    TextView tv_from;
    ImageView iv_clear_from;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    TextView tv_date1;
    TextView tv_date2;
    ImageView iv_clear_date1;
    Button btn_search;
    TextView tv_ruku;
    TextView tv_chuku;
    TextView tv_all;
    RelativeLayout rl_title;
    /**
     * One-based page that the next or current request asks for; it is rolled back when a later
     * page fails.
     */
    private int pageNo = 1;
    /**
     * Page count last reported by the server; it starts at 1 so load-more stops until a response
     * sets it.
     */
    private int totalPage = 1;
    private ServiceCostListAdapter listAdapter;
    /**
     * Backing list handed to listAdapter, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<ServiceCostListBean.ResultBean> retailStoreList = new ArrayList<>();
    /**
     * Null until a company is chosen in onActivityResult, and an empty string after it is cleared.
     */
    private String comId;
    /**
     * Holds the value of the chosen popup item; an empty string means all sources.
     */
    private String source;

    /**
     * The only listener registered on netUtil in this activity, so it handles both first-page and
     * load-more responses.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String s, String url) {
            // Skips all handling once the activity is closing, so no dialog or view is touched
            // after finish.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Ends the load-more indicator for every response, including first-page loads where it
            // was never started.
            mSmartRefreshLayout.finishLoadMore();
            try {
                ServiceCostListBean retailStoreListBean = ParseUtils.parseJson(s, ServiceCostListBean.class);
                if (retailStoreListBean.getState().equals("1")) {
                    totalPage = retailStoreListBean.getTotalPage();
                    List<ServiceCostListBean.ResultBean> retailStoresTemp = retailStoreListBean.getResult();
                    // Rows are appended because pages build up on screen; a new search empties the
                    // list beforehand.
                    retailStoreList.addAll(retailStoresTemp);

                    // The totals are replaced on every page rather than added up.
                    tv_ruku.setText(retailStoreListBean.getSumIn());
                    tv_chuku.setText(retailStoreListBean.getSumOut());
                    tv_all.setText(retailStoreListBean.getSumAll());
                    // The toast shows only when the first page is empty; an empty later page
                    // appends nothing without a message.
                    if (pageNo == 1 && retailStoresTemp.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    // Undoes the pageNo++ done by load-more so the next attempt asks for the same
                    // page; for example, a failed page 3 leaves pageNo at 2.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ZCUtils.showMsg(ServiceCostActivity.this, retailStoreListBean.getMessage());
                }

            } catch (Exception e) {
                // Any exception while parsing or applying the response ends here; the alertDialog
                // null check keeps a second response from opening another dialog, and OK closes
                // all activities through activityManager.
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
        public void onResponseFailure(String s, String s1) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mSmartRefreshLayout.finishLoadMore();
            // Same rollback as on an error state, so a failed load-more can be retried.
            if (pageNo > 1) {
                pageNo--;
            }
            // The failure text is matched by substring to choose a message for timeouts, refused
            // connections or, in other cases, the raw text.
            if (s.contains("timed out") || s.contains("TimeoutException")) {
                ZCUtils.showMsg(ServiceCostActivity.this, "连接超时，请稍候重试！");
            } else if (s.contains("refused")) {
                ZCUtils.showMsg(ServiceCostActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ServiceCostActivity.this, s);
            }
        }
    };

    /**
     * Left empty because clicks on the bound views go to onViewClicked through the generated
     * binder.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up views by id and
        // fails on any missing one.
        setContentView(R.layout.activity_service_cost);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // For the two matching stored values, the title bar becomes white with a black title and
        // back icon, and the search button gets the themed round background.
        String correlation_type = SpUtils.getInstance(this).getString(
                "correlation_type", "");
        if(correlation_type.equals("客户") || correlation_type.equals("多客户")){
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            btn_search.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(btn_search);
        }
        // initData must run before the first request because it sets the adapter and registers the
        // response listener; the progress dialog shown next is dismissed by that listener.
        initData();
        myProgressDialog.show();
        getDataList();
    }

    /**
     * The popup data is filled before the popup is built because the popup's adapter wraps
     * popDatas.
     */
    private void initData() {
        initPopuDatas();
        initpopupRvWindow();
        // The start date defaults to the value from Mutils.getYm() with "-01" appended; the end
        // date is left empty.
        tv_date1.setText(Mutils.getYm()+"-01");

        listAdapter = new ServiceCostListAdapter(retailStoreList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        // Pull-to-refresh is turned off, so only load-more and explicit search trigger requests.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 3 and pageNo 3, a toast is shown and the indicator closes after
                // 500 ms; with pageNo 2, pageNo becomes 3 and page 3 is requested.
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
     * Reads the filters at call time from the fields and the date text views, so edits take effect
     * only on the next request.
     */
    public void getDataList() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", "" + pageNo);

        params.addBodyParameter("comId", comId);
        params.addBodyParameter("source", source);
        params.addBodyParameter("date1", tv_date1.getText().toString());
        params.addBodyParameter("date2", tv_date2.getText().toString());
        // The result comes back asynchronously through mOnResponseNetFinishListener, not from this
        // call.
        netUtil.getNetPostRequest(base_url + "/PhoneBeforeComWarehouseServiceChargeAction.do?method=listData",
                params);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_select_company: {
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司(2)");
                // Request code 1 is checked in onActivityResult together with result code 2.
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.iv_clear_com: {
                // Clearing the company does not reload; the list keeps its rows until the next
                // search.
                comId = "";
                tv_select_company.setText("");
                iv_clear_com.setVisibility(View.GONE);
            }
            break;
            case R.id.tv_date1: {
                new DateTimePickDialogUtil(this, tv_date1.getText().toString()).dateTimePicKDialog(tv_date1, null);
            }
            break;
            case R.id.tv_date2: {
                new DateTimePickDialogUtil(this, tv_date2.getText().toString()).dateTimePicKDialog(tv_date2, null);
            }
            break;
            // This button empties both dates, so the next request sends blank date1 and date2.
            case R.id.iv_clear_date1: {
                tv_date1.setText("");
                tv_date2.setText("");
            }
            break;
            case R.id.tv_from:
                // The check stops a second tap from showing the popup again while it is open.
                if (!popupRvWindow.isShowing()) {
                    PopWindowUtil.showAsDropDown(popupRvWindow,v,0,0);
                }
                break;
            case R.id.iv_clear_from: {
                source = "";
                tv_from.setText("");
                // Marks the last popup item as selected, which relies on the all-sources entry,
                // whose value is empty, being added last.
                popItemAdapter.setCurrentSelected(popDatas.size() - 1);
                iv_clear_from.setVisibility(View.GONE);
            }
            break;
            case R.id.btn_search: {
                // Search restarts paging: page 1, cleared list and refreshed adapter before the
                // request, so new rows do not join the old ones.
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                myProgressDialog.show();
                getDataList();
            }
            break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The company picker reports a selection with result code 2; the id and name come from the
        // "Id" and "Name" extras.
        if (requestCode == 1 && resultCode == 2) {
            String comId = data.getStringExtra("Id");
            String comName = data.getStringExtra("Name");
            this.comId = comId;
            tv_select_company.setText(comName);
            iv_clear_com.setVisibility(View.VISIBLE);
        }
    }

    private PopItemAdapter popItemAdapter;
    private PopupWindow popupRvWindow;


    private List<PopuItemBean> popDatas = new ArrayList<>();

    /**
     * The popup is built only once, behind the null check; its items appear in a three-column
     * grid.
     */
    private void initpopupRvWindow() {
        if (popupRvWindow == null) {
            View view = View.inflate(this, R.layout.popup_rv, null);
            RecyclerView pop_recycler = (RecyclerView) view.findViewById(R.id.pop_recycler);
            LinearLayout pop_bottom = (LinearLayout) view.findViewById(R.id.pop_bottom);

            pop_recycler.setLayoutManager(new GridLayoutManager(this, 3));
            popItemAdapter = new PopItemAdapter(popDatas);
            popItemAdapter.setMall(isMall());
            // Choosing a source applies it and reloads from page 1 at once, unlike clearing it,
            // which waits for a search.
            popItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    tv_from.setText(popDatas.get(position).getName());
                    source = popDatas.get(position).getValue();
                    iv_clear_from.setVisibility(View.VISIBLE);
                    popItemAdapter.setCurrentSelected(position);
                    pageNo = 1;
                    retailStoreList.clear();
                    listAdapter.notifyDataSetChanged();
                    myProgressDialog.show();
                    getDataList();
                    popupRvWindow.dismiss();
                }
            });

            pop_recycler.setAdapter(popItemAdapter);

            // The bottom area of the full-screen popup works as a close button.
            pop_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupRvWindow.dismiss();
                }
            });

            // The popup fills the parent in both directions, so the grid and the bottom close area
            // cover the screen below the anchor.
            popupRvWindow = new PopupWindow(this);
            popupRvWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupRvWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            popupRvWindow.setContentView(view);
            // 设置点击popupwindow之外可以使其消失
            popupRvWindow.setOutsideTouchable(true);
            popupRvWindow.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            // 点击其他的地方，让popupWindow消失
            popupRvWindow.setBackgroundDrawable(dw);
        }
    }

    /**
     * Each call appends five items, so it is called only once, from initData; the all-sources item
     * with an empty value must stay last for the clear button.
     */
    private void initPopuDatas() {
        PopuItemBean bean1 = new PopuItemBean("入库", "入库");
        PopuItemBean bean2 = new PopuItemBean("入库(调入)", "入库(调入)");
        PopuItemBean bean3 = new PopuItemBean("出库", "出库");
        PopuItemBean bean5 = new PopuItemBean("出库(调出)", "出库(调出)");
        PopuItemBean bean4 = new PopuItemBean("全部来源", "");

        popDatas.add(bean1);
        popDatas.add(bean2);
        popDatas.add(bean3);
        popDatas.add(bean5);
        popDatas.add(bean4);
    }

}
