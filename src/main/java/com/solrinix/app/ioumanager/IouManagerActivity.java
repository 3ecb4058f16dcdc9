/*
 * Lists client debt records page by page, filtered by a date range, an IOU status and a repayment
 * status, and opens a record's detail page in a web view when it is tapped. onCreate binds the
 * views, initData sets up the list, the load-more handler and the filter popup, and then the first
 * page is requested. getDataList, getStatus and getDetail each set the shared condition field
 * before posting through netUtil, and the one response listener switches on condition to decide
 * how to parse the reply. Because of that, condition must be set before each post, and a newer
 * request changes how a slower earlier reply is read. The status filter lists are fetched only
 * when a filter is first opened.
 */
package com.solrinix.app.ioumanager;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.solrinix.app.WebviewCustomerActivity;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.PopItemAdapter;
import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.app.client.utils.PopWindowUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IouManagerActivity extends BaseActivity {
    /**
     * Values stored in condition to tell the response listener which request it is answering;
     * GET_DETAIL is also the request code for the detail page.
     */
    private static final int GET_DATA = 1;
    private static final int GET_STATUS = 2;
    private static final int GET_DETAIL = 3;
    ImageButton ibBack;
    TextView tvTitle;
    TextView tv_date1;
    TextView tv_date2;
    ImageView iv_clear_date1;
    TextView tv_iouStatus;
    TextView tv_finishStatus;
    Button btn_search;
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_shaixuan;
    /**
     * pageNo is the page last requested and totalPage the count reported by the server; load more
     * stops once pageNo reaches totalPage.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    /**
     * Backing list of the record adapter; pages are appended to it, and it is cleared only when a
     * new search starts.
     */
    private List<IouManagerBean.DataBean> retailStoreList = new ArrayList<>();
    private IouManagerAdapter listAdapter;
    private PopupWindow popupRvWindow;
    private PopItemAdapter popItemAdapter;
    /**
     * Which filter the popup is showing: 1 for IOU status, 2 for repayment status.
     */
    private int type;
    /**
     * Stays null until the status response arrives; initPopuDatas uses null as the signal to fetch
     * it.
     */
    private IouStatusBean iouStatusBean;//欠条状态集合bean
    //接口回调处理
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String method) {
            // The reply can arrive after the screen is closing, so it is dropped before any view
            // is touched.
            if (IouManagerActivity.this.isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Ends the load-more animation for every reply kind, not only list pages.
            mSmartRefreshLayout.finishLoadMore();
            try {
                if (condition == GET_DATA) {
                    IouManagerBean bean = ParseUtils.parseJson(result, IouManagerBean.class);
                    // A state of "1" marks success; any other value shows the server's message and
                    // leaves the list unchanged.
                    if (bean.getState().equals("1")) {
                        totalPage = bean.getTotalPage();
                        List<IouManagerBean.DataBean> lists = bean.getData();
                        // Appending keeps earlier pages on screen; for example, after pages 1 and
                        // 2 of 20 rows each the list holds 40 rows.
                        retailStoreList.addAll(lists);
                        // The "no data" toast appears only when the first page is empty, so an
                        // empty later page gives no message.
                        if (pageNo == 1 && lists.size() == 0) {
                            ToastUtil.showShortToast("没有数据");
                        }
                        listAdapter.notifyDataSetChanged();
                    } else {
                        ZCUtils.showMsg(IouManagerActivity.this, bean.getMessage());
                    }
                } else if (condition == GET_STATUS) {
                    iouStatusBean = ParseUtils.parseJson(result, IouStatusBean.class);
                    // Fills the popup now that the lists exist, using whichever filter type was
                    // set when it was opened.
                    initPopuDatas();
                } else if (condition == GET_DETAIL) {
                    // The detail reply is read as raw JSON; a missing state, qysUrl or message key
                    // throws into the catch below.
                    JSONObject jsonObject = new JSONObject(result);
                    String state = jsonObject.getString("state");
                    if (state.equals("1")) {
                        String url = jsonObject.getString("qysUrl");
                        Intent intent = new Intent(IouManagerActivity.this, WebviewCustomerActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", "欠条详情");
                        startActivityForResult(intent, GET_DETAIL);
                    } else {
                        ToastUtil.showShortToast(jsonObject.getString("message"));
                    }
                }
            } catch (Exception e) {
                // Any parse failure, including a null bean, is shown as a login-timeout dialog,
                // and only if no alert dialog is already open; its OK button closes every
                // activity.
                if (alertDialog == null) {
                    IouManagerActivity.this.showAlertDialog();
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
        public void onResponseFailure(String result, String method) {
            // Uses the activity's own isFinishing so a late failure does nothing on a closing
            // screen.
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mSmartRefreshLayout.finishLoadMore();
            // The failure text is matched as plain substrings: timeouts and refused connections
            // get fixed messages, and anything else is shown as it is.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(IouManagerActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(IouManagerActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(IouManagerActivity.this, result);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iou_manager);
        // Binding must come before anything reads the view fields, since all of them are null
        // until this call.
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // initData must run first because getDataList reads the date and status labels and the
        // reply needs listAdapter.
        initData();
        getDataList();
    }

    private void initData() {
        initpopupRvWindow();
        // The start date defaults to the Mutils.getYm() value followed by "-01"; the end date
        // starts empty.
        tv_date1.setText(Mutils.getYm() + "-01");
        listAdapter = new IouManagerAdapter(retailStoreList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        // All three requests share this listener, which is why the condition field decides how
        // each reply is handled.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-to-refresh is off; a new search is started only by the search button or a filter
        // choice.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with totalPage 3, a load more at pageNo 3 only shows "no more" and
                // stops the animation after 500 ms, while at pageNo 2 it asks for page 3.
                if (pageNo >= totalPage) {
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
                String qysSign = retailStoreList.get(position).getQysSign();
                // Only records whose qysSign is "1" open a detail page; a tap on any other record
                // does nothing.
                if (!TextUtils.isEmpty(qysSign) && qysSign.equals("1")) {
                    getDetail(retailStoreList.get(position).getId());
                }
            }
        });
    }

    /**
     * 单据
     */
    public void getDataList() {
        myProgressDialog.show();
        // condition is set before the post so the listener parses the reply as a list page.
        condition = GET_DATA;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // A null default shop id is sent as an empty string.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", "" + pageNo);
        params.addBodyParameter("date1", tv_date1.getText().toString());
        params.addBodyParameter("date2", tv_date2.getText().toString());
        // Removing "全部" (all) turns the all option into an empty filter value, so the server gets
        // no status restriction.
        params.addBodyParameter("qysStateStr", tv_iouStatus.getText().toString().replace("全部", ""));
        params.addBodyParameter("repayStateStr", tv_finishStatus.getText().toString().replace("全部", ""));
        netUtil.getNetPostRequest(base_url + "/ComClientDebtAction.do?method=listClientDebt", params);
    }

    /**
     * 获取状态列表
     */
    public void getStatus() {
        myProgressDialog.show();
        condition = GET_STATUS;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(base_url + "/ComClientDebtAction.do?method=getDebtState", params);
    }

    /**
     * 获取欠条详情
     */
    public void getDetail(String id) {
        myProgressDialog.show();
        condition = GET_DETAIL;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        netUtil.getNetPostRequest(base_url + "/ComClientDebtAction.do?method=getQysUrl", params);
    }

    /**
     * Handles every click wired up by the view binder, chosen by the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back://返回
                finish();
                break;
            case R.id.tv_date1://开始日期
                DateTimePickDialogUtil date1 = new DateTimePickDialogUtil(this, tv_date1.getText().toString());
                date1.dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.tv_date2: //结束日期
                DateTimePickDialogUtil date2 = new DateTimePickDialogUtil(this, tv_date2.getText().toString());
                date2.dateTimePicKDialog(tv_date2, null);
                break;
            case R.id.iv_clear_date1: //清空日期
                // Clearing both dates only changes the labels; the list reloads on the next
                // search.
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.tv_iouStatus: //欠条状态
                // type must be set before initPopuDatas, since it decides which status list fills
                // the popup and which label a pick updates.
                type = 1;
                initPopuDatas();
                // The popup opens at once, even while the status lists are still loading; the
                // reply then fills it in place.
                if (!popupRvWindow.isShowing()) {
                    PopWindowUtil.showAsDropDown(popupRvWindow, ll_shaixuan, 0, 0);
                }
                break;
            case R.id.tv_finishStatus: //还款状态
                type = 2;
                initPopuDatas();
                if (!popupRvWindow.isShowing()) {
                    PopWindowUtil.showAsDropDown(popupRvWindow, ll_shaixuan, 0, 0);
                }
                break;
            case R.id.btn_search: //搜索 刷新
                // A new search starts again from page 1 with an empty list, so results from the
                // old filters are not mixed in.
                pageNo = 1;
                retailStoreList.clear();
                getDataList();
                break;
        }
    }

    /**
     * 初始化popupRvWindow
     */
    private void initpopupRvWindow() {
        // The popup is built once and reused for both filters; only its contents change.
        if (popupRvWindow == null) {
            View popupView = View.inflate(this, R.layout.popup_rv, null);
            RecyclerView popRecycler = popupView.findViewById(R.id.pop_recycler);
            LinearLayout popBottom = popupView.findViewById(R.id.pop_bottom);
            // Filter options are shown three per row.
            popRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            // The adapter shares the popDatas list, so refilling popDatas and notifying the
            // adapter redraws the options.
            popItemAdapter = new PopItemAdapter(popDatas);
            popItemAdapter.setMall(isMall()); //设置是否是商城
            popItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // The picked name goes into the label for the current filter type, and
                    // getDataList then reads it from that label.
                    if (type == 1) {
                        tv_iouStatus.setText(popDatas.get(i).getName());
                    } else if (type == 2) {
                        tv_finishStatus.setText(popDatas.get(i).getName());
                    }
                    // Highlights the pick and reloads from page 1 under the new filter before
                    // closing the popup.
                    popItemAdapter.setCurrentSelected(i);
                    pageNo = 1;
                    retailStoreList.clear();
                    getDataList();
                    popupRvWindow.dismiss();
                }
            });
            popRecycler.setAdapter(popItemAdapter);
            // The bottom area outside the option grid closes the popup without changing the
            // filter.
            popBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupRvWindow.dismiss();
                }
            });
            // A full-screen, focusable window with a transparent background, so a touch outside
            // the content or the back key can dismiss it.
            popupRvWindow = new PopupWindow(this);
            popupRvWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupRvWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            popupRvWindow.setContentView(popupView);
            popupRvWindow.setOutsideTouchable(true);
            popupRvWindow.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            popupRvWindow.setBackgroundDrawable(dw);
        }
    }

    /**
     * Field initializers run before onCreate, so this list already exists when initpopupRvWindow
     * hands it to the adapter.
     */
    private List<PopuItemBean> popDatas = new ArrayList<>();

    private void initPopuDatas() {
        // The list is cleared first, so a refill replaces the options rather than adding to them.
        popDatas.clear();
        if (iouStatusBean != null) {
            if (type == 1) {
                List<String> strArr = iouStatusBean.getQysStateStrArr();
                for (int i = 0; i < strArr.size(); i++) {
                    // The option matching the label's current text is highlighted; its index is
                    // the same in popDatas because options are appended in order. If the label
                    // reads "全部", nothing matches and the earlier highlight stays.
                    if (strArr.get(i).equals(tv_iouStatus.getText().toString())) {
                        popItemAdapter.setCurrentSelected(i);
                    }
                    PopuItemBean popuItemBean = new PopuItemBean(strArr.get(i), "");
                    popDatas.add(popuItemBean);
                }
                // The all option always goes last; for example, two server statuses give three
                // options, with "全部" at index 2.
                PopuItemBean popuItemBean = new PopuItemBean("全部", "");
                popDatas.add(popuItemBean);
            } else {
                List<String> strArr = iouStatusBean.getRepayStateStrArr();
                for (int i = 0; i < strArr.size(); i++) {
                    if (strArr.get(i).equals(tv_finishStatus.getText().toString())) {
                        popItemAdapter.setCurrentSelected(i);
                    }
                    PopuItemBean popuItemBean = new PopuItemBean(strArr.get(i), "");
                    popDatas.add(popuItemBean);
                }
                PopuItemBean popuItemBean = new PopuItemBean("全部", "");
                popDatas.add(popuItemBean);
            }
        } else {
            // With no status lists yet, the popup stays empty and they are requested; the reply
            // calls this method again to fill it.
            getStatus();
        }
        // Runs in both branches, so the popup shows an empty grid while the lists are loading.
        popItemAdapter.notifyDataSetChanged();
    }

    /**
     * The binder routes this screen's clicks to onViewClicked, so this override does nothing.
     */
    @Override
    public void onClick(View view) {
    }
}
