/*
 * Shows a paged list of per-staff visit statistics with totals in a header row, filtered by
 * company, department, staff member and a date range. onCreate fills the date range from the
 * intent or from today's interval and builds the preset and custom range pickers. initData then
 * wires the adapter, header and network listener before the first getDataList call. Each request
 * posts the current filters and pageNo; mOnResponseNetFinishListener appends the returned rows to
 * listDatas, updates the header totals and totalPage, and steps pageNo back on failure. Filter
 * pickers only change stored ids and date text; new results arrive when search is pressed, which
 * resets paging, or when more rows are loaded at the bottom.
 */
package com.solrinix.app.visit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.solrinix.app.window.TimeSorterWindow;
import com.solrinix.app.window.downList.DownListWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class VisitComPersonnelActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.iv_clear_company)
    ImageView iv_clear_company;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.iv_clear_date1)
    ImageView iv_clear_date1;
    @BindView(R.id.tv_comDepartment)
    TextView tv_comDepartment;
    @BindView(R.id.iv_clear_tv_comDepartment)
    ImageView iv_clear_tv_comDepartment;
    @BindView(R.id.tv_comPersonnel)
    TextView tv_comPersonnel;
    @BindView(R.id.iv_clear_tv_comPersonnel)
    ImageView iv_clear_tv_comPersonnel;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    /**
     * The adapter is built over listDatas, and the code mutates that list and then calls
     * notifyDataSetChanged, so listDatas must remain the same instance.
     */
    private VisitCompersonnelAdapter visitCompersonnelAdapter;
    private List<VisitCompersonnelListBean.DataBean> listDatas = new ArrayList<>();
    /**
     * pageNo is the page last requested, starting at 1, and totalPage comes from the latest
     * successful response. Load-more only requests while pageNo is below totalPage, and a failed
     * request steps pageNo back so the same page is asked for again.
     */
    private int pageNo = 1;
    private int totalPage = 1;

    /**
     * These header-row views are found in initData from the inflated header layout, not bound by
     * ButterKnife, so they stay null until initData has run.
     */
    private TextView tv_sumBfCountAll;
    private TextView tv_sumBfCountYkf;
    private TextView tv_sumBfCountWkf;
    private TextView tv_feedback_title;
    private TextView tv_sumFeedBackNumAll;
    private TextView tv_sumFeedBackNumYkf;
    private TextView tv_sumFeedBackNumWkf;
    private TextView tv_sumClientCountAll;
    private TextView tv_sumClientCountYkf;
    private TextView tv_sumClientCountWkf;
    private TextView tv_sumSellNum;
    private TextView tv_sumSellNum2;

    /**
     * These filter ids are set in onActivityResult and emptied by the clear icons. They are null
     * before any choice and are sent as they are with each request and to the detail screens.
     */
    private String comDepartmentId;
    private String comPersonnelId;
    private String comId;
    /**
     * mDownListWindow offers the preset ranges; picking the custom entry opens mTimeSorterWindow,
     * whose confirmation writes both dates.
     */
    private DownListWindow mDownListWindow;
    private TimeSorterWindow mTimeSorterWindow;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must come before any use of the bound fields, such
        // as tvTitle below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compersonnel_visit);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);

        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle))
            tvTitle.setText(menuTitle);
        //带入的日期优先，未带入日期时默认当天
        Intent intent = getIntent();
        String date1 = intent.getStringExtra("date1");
        String date2 = intent.getStringExtra("date2");
        String dateType = intent.getStringExtra("dateType");
        String from = intent.getStringExtra("from");

        // Coming from the visit log, the given dates are copied even if missing (null becomes
        // empty text), and the range is always labelled custom whatever dateType says.
        if ("visitlog".equals(from)) {
            tv_date1.setText(StringUtils.null2Length0(date1));
            tv_date2.setText(StringUtils.null2Length0(date2));
            tv_time.setText("自定义");
        } else {
            // Otherwise both dates must be non-empty to be used, and dateType becomes the label
            // only if it is one of the four preset names, else custom. For example, date1 and
            // date2 with dateType "本月" show both dates under the label "本月".
            if (!TextUtils.isEmpty(date1) && !TextUtils.isEmpty(date2)) {//非null,非空处理
                tv_date1.setText(date1);
                tv_date2.setText(date2);
                if ("本年".equals(dateType) || "本月".equals(dateType) || "今日".equals(dateType) || "昨日".equals(dateType)) {
                    tv_time.setText(dateType);
                } else {
                    tv_time.setText("自定义");
                }
            } else {
                // With no usable dates the range defaults to today. The interval string has the
                // form start-end with dot-separated parts, so splitting on "-" gives the two ends
                // and the dots are turned into dashes: Y.M.D-Y.M.D becomes Y-M-D and Y-M-D.
                tv_time.setText("今日");
                String intervalToday = DateUtil.getIntervalToday();
                if (!TextUtils.isEmpty(intervalToday)) {
                    String[] arrInterval = intervalToday.split("-");
                    tv_date1.setText(arrInterval[0].replaceAll("\\.", "-"));
                    tv_date2.setText(arrInterval[1].replaceAll("\\.", "-"));
                }
            }
        }

        mDownListWindow = new DownListWindow(this);
        // These labels are compared as literal strings in mOnClickWindowListener2 and onCreate, so
        // they must match those literals exactly.
        mDownListWindow.initCondition(new String[]{"本年", "本月", "今日", "昨日", "自定义"});
        mDownListWindow.setOnClickWindowListener(mOnClickWindowListener2);

        mTimeSorterWindow = new TimeSorterWindow(this);
        mTimeSorterWindow.setOnClickSelectListener(mOnClickSelectListener);
        // Restores full window opacity when the custom range picker closes, undoing the dimming
        // applied before it opened.
        mTimeSorterWindow.setOnDissmissListener(new TimeSorterWindow.OnDissmissListener() {
            @Override
            public void onDissmiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        // initData must run before getDataList, because it registers the network listener and
        // creates the adapter and header views that the response handler writes to.
        initData();
        getDataList();
    }

    /**
     * Sets the window alpha to the given value: 0.5 when the custom picker opens and 1.0 when it
     * is dismissed.
     */
    protected void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void initData() {

        visitCompersonnelAdapter = new VisitCompersonnelAdapter(listDatas);
        // position is used as an index into listDatas. Visit-count and client-sign-in cells open
        // the per-staff detail with the current filters and that row's staff. The three feedback
        // cells open the feedback detail with an empty, "已开发" or "未开发" category.
        visitCompersonnelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_bfCountAll:
                    case R.id.tv_bfCountYkf:
                    case R.id.tv_bfCountWkf://拜访客户数量
                    case R.id.tv_clientCountAll:
                    case R.id.tv_clientCountYkf:
                    case R.id.tv_clientCountWkf://客户签到数量
                        // Dates are read from the text views at click time, so the detail screen
                        // uses whatever range is displayed now, even if it changed after the list
                        // was loaded.
                        Intent intent = new Intent(VisitComPersonnelActivity.this, VisitComPersonnelDetailActivity.class);
                        intent.putExtra("comId", comId);
                        intent.putExtra("date1", tv_date1.getText().toString());
                        intent.putExtra("date2", tv_date2.getText().toString());
                        intent.putExtra("comPersonnelId", listDatas.get(position).getComPersonnelId());
                        intent.putExtra("comPersonnelName", listDatas.get(position).getComPersonnelName());
                        intent.putExtra("comDepartmentId", comDepartmentId);
                        startActivity(intent);
                        break;
                    case R.id.tv_feedBackNumAll://反馈数量
                        startFeedBackDetail(listDatas.get(position).getComPersonnelId(), "");
                        break;
                    case R.id.tv_feedBackNumYkf:
                        startFeedBackDetail(listDatas.get(position).getComPersonnelId(), "已开发");
                        break;
                    case R.id.tv_feedBackNumWkf:
                        startFeedBackDetail(listDatas.get(position).getComPersonnelId(), "未开发");
                        break;
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setAdapter(visitCompersonnelAdapter);

        // Header views are looked up before addHeaderView so the response handler can fill in the
        // totals; the header is added once, above all rows.
        View view = View.inflate(VisitComPersonnelActivity.this, R.layout.header_visit_compersonnel, null);
        tv_sumBfCountAll = view.findViewById(R.id.tv_sumBfCountAll);
        tv_sumBfCountYkf = view.findViewById(R.id.tv_sumBfCountYkf);
        tv_sumBfCountWkf = view.findViewById(R.id.tv_sumBfCountWkf);
        tv_sumClientCountAll = view.findViewById(R.id.tv_sumClientCountAll);
        tv_sumClientCountYkf = view.findViewById(R.id.tv_sumClientCountYkf);
        tv_sumClientCountWkf = view.findViewById(R.id.tv_sumClientCountWkf);
        tv_feedback_title = view.findViewById(R.id.tv_feedback_title);
        tv_sumFeedBackNumAll = view.findViewById(R.id.tv_sumFeedBackNumAll);
        tv_sumFeedBackNumYkf = view.findViewById(R.id.tv_sumFeedBackNumYkf);
        tv_sumFeedBackNumWkf = view.findViewById(R.id.tv_sumFeedBackNumWkf);

        // Header feedback totals open the feedback detail with an empty staff id, unlike row
        // cells, which pass that row's staff id.
        tv_sumFeedBackNumAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startFeedBackDetail("", "");
            }
        });
        tv_sumFeedBackNumYkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startFeedBackDetail("", "已开发");
            }
        });
        tv_sumFeedBackNumWkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startFeedBackDetail("", "未开发");
            }
        });


        tv_sumSellNum = view.findViewById(R.id.tv_sumSellNum);
        tv_sumSellNum2 = view.findViewById(R.id.tv_sumSellNum2);

        visitCompersonnelAdapter.addHeaderView(view);
        // This must be set before the first getDataList so responses reach
        // mOnResponseNetFinishListener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        // Only load-more is enabled; new queries start from the search button.
        mSmartRefreshLayout.setEnableRefresh(false);//不支持刷新
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3, pulls at pageNo 1 and 2 request pages 2 and 3. At
                // pageNo 3 a toast is shown and the loading indicator closes after 500 ms without
                // a request.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                    return;
                }
                pageNo++;
                getDataList();
            }
        });
    }


    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String dialogMsg) {
            // Skips all UI work once the activity is finishing, so a late response does not touch
            // views being torn down.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Closes the load-more indicator before parsing, so it stops whether or not parsing
            // succeeds.
            endRefresh();
            try {
                VisitCompersonnelListBean visitCompersonnelListBean = ParseUtils.parseJson(result, VisitCompersonnelListBean.class);
                // State "1" marks success. Any other state shows the server message and steps
                // pageNo back so the next load-more retries the same page.
                if (visitCompersonnelListBean.getState().equals("1")) {
                    tv_sumBfCountAll.setText(visitCompersonnelListBean.getSumBfCountAll());
                    tv_sumBfCountYkf.setText(visitCompersonnelListBean.getSumBfCountYkf());
                    tv_sumBfCountWkf.setText(visitCompersonnelListBean.getSumBfCountWkf());
                    tv_sumClientCountAll.setText(visitCompersonnelListBean.getSumClientCountAll());
                    tv_sumClientCountYkf.setText(visitCompersonnelListBean.getSumClientCountYkf());
                    tv_sumClientCountWkf.setText(visitCompersonnelListBean.getSumClientCountWkf());
                    tv_sumSellNum.setText(visitCompersonnelListBean.getSumSellNum());
                    // Both sales views are given the same total.
                    tv_sumSellNum2.setText(visitCompersonnelListBean.getSumSellNum());

                    // Only the literal "1" shows the feedback section; null or any other value
                    // hides it. The adapter gets the same flag so the rows match the header.
                    String isShowFeedBack = visitCompersonnelListBean.getIsShowFeedBack();
                    if ("1".equals(isShowFeedBack)) {//显示
                        tv_feedback_title.setVisibility(View.VISIBLE);
                        tv_sumFeedBackNumAll.setVisibility(View.VISIBLE);
                        tv_sumFeedBackNumYkf.setVisibility(View.VISIBLE);
                        tv_sumFeedBackNumWkf.setVisibility(View.VISIBLE);

                        tv_sumFeedBackNumAll.setText(visitCompersonnelListBean.getSumFeedBackNumAll());
                        tv_sumFeedBackNumYkf.setText(visitCompersonnelListBean.getSumFeedBackNumYkf());
                        tv_sumFeedBackNumWkf.setText(visitCompersonnelListBean.getSumFeedBackNumWkf());
                    } else {
                        tv_feedback_title.setVisibility(View.GONE);
                        tv_sumFeedBackNumAll.setVisibility(View.GONE);
                        tv_sumFeedBackNumYkf.setVisibility(View.GONE);
                        tv_sumFeedBackNumWkf.setVisibility(View.GONE);
                    }

                    visitCompersonnelAdapter.setIsShowFeedBack(isShowFeedBack);

                    // totalPage is refreshed on every successful page, so the load-more limit
                    // follows the latest response.
                    totalPage = visitCompersonnelListBean.getTotalPage();
                    List<VisitCompersonnelListBean.DataBean> dataBeans = visitCompersonnelListBean.getData();
                    // Rows are appended, not replaced. The search button clears listDatas first,
                    // so a fresh query starts from an empty list.
                    listDatas.addAll(dataBeans);
                    // The no-data toast appears only for an empty first page; an empty later page
                    // just adds nothing.
                    if (pageNo == 1 && dataBeans.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    visitCompersonnelAdapter.notifyDataSetChanged();

                } else {
                    if (pageNo > 1) pageNo--;
                    ZCUtils.showMsg(VisitComPersonnelActivity.this, visitCompersonnelListBean.getMessage());
                }
            } catch (Exception e) {
                // Any exception while parsing or filling views, such as a null state or data
                // field, lands here and shows a login-timeout dialog whose OK finishes all
                // activities. The null check means the dialog is built only while alertDialog is
                // still null.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String error, String dialogMsg) {
            if (isFinishing()) {
                return;
            }
            // Here the progress dialog is null-checked before dismissing, unlike in the success
            // path.
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            endRefresh();
            // Undoes the load-more increment so the failed page is requested again; page 1 is
            // never decremented.
            if (pageNo > 1) pageNo--;
            // The error text is matched by substring: timeouts and refused connections get fixed
            // messages, and anything else is shown as it is.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(VisitComPersonnelActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(VisitComPersonnelActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(VisitComPersonnelActivity.this, error);
            }
        }
    };


    /**
     * Builds the feedback-detail intent from the current company, department and displayed dates.
     * comPersonnelId is empty when called from the header totals. developeSignName is empty, "已开发"
     * or "未开发" depending on which cell was tapped.
     */
    private void startFeedBackDetail(String comPersonnelId, String developeSignName) {
        Intent intent = new Intent(this, VisitFeedbackDetailActivity.class);
        intent.putExtra("comId", comId);
        intent.putExtra("comPersonnelId", comPersonnelId);
        intent.putExtra("date1", tv_date1.getText().toString());
        intent.putExtra("date2", tv_date2.getText().toString());
        intent.putExtra("comDepartmentId", comDepartmentId);
        intent.putExtra("developeSignName", developeSignName);
        startActivity(intent);
    }

    /**
     * Posts the current filters and page. The dates and dateType are read from the displayed text,
     * so dateType is the range label, such as "今日" or "自定义". The progress dialog shown here is
     * dismissed by whichever response callback runs.
     */
    public void getDataList() {
        myProgressDialog.show();

        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // A null default shop id is sent as an empty string.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("date1", tv_date1.getText().toString());
        params.addBodyParameter("date2", tv_date2.getText().toString());
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("comDepartmentId", comDepartmentId);
        params.addBodyParameter("comPersonnelId", comPersonnelId);
        params.addBodyParameter("dateType", tv_time.getText().toString());
        netUtil.getNetPostRequest(base_url + "/PhoneHomePageAnalyseAction.do?method=pagedQueryComPersonnelVisit", params);
    }

    /**
     * Handles the alert OK button by dismissing the dialog and finishing every activity through
     * activityManager; other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;

            default:
                break;
        }
    }


    @OnClick({R.id.ib_back, R.id.tv_company, R.id.tv_date1, R.id.tv_date2, R.id.iv_clear_date1,
            R.id.tv_comDepartment, R.id.iv_clear_tv_comDepartment, R.id.tv_comPersonnel,
            R.id.iv_clear_tv_comPersonnel, R.id.btn_search, R.id.iv_clear_company, R.id.tv_time})
    public void onViewClicked(View view) {
        // Each case is keyed by view id, and every id handled here must also appear in the
        // @OnClick list above for the click to arrive.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_company:
                Intent intent = new Intent();
                intent.setClass(VisitComPersonnelActivity.this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司");
                // Request code 1 marks the company pick; onActivityResult reads the chosen id and
                // name back.
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_clear_company:
                // Clearing empties comId and the company label, but leaves any department or staff
                // already chosen as they are.
                comId = "";
                tvCompany.setText("");
                iv_clear_company.setVisibility(View.GONE);
                break;
            case R.id.tv_date1:
                // The picker writes its result into tv_date1 and is given iv_clear_date1. On OK
                // the label becomes custom, because the range no longer matches a preset.
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(
                        VisitComPersonnelActivity.this, tv_date1.getText().toString());
                dateTimePicKDialog.dateTimePicKDialog(tv_date1, iv_clear_date1);
                dateTimePicKDialog.setOnOkClick(new DateTimePickDialogUtil.OnOkClick() {
                    @Override
                    public void onOkClickListener() {
                        tv_time.setText("自定义");
                    }
                });
                break;
            case R.id.tv_date2:
                DateTimePickDialogUtil dateTimePicKDialog2 = new DateTimePickDialogUtil(
                        VisitComPersonnelActivity.this, tv_date2.getText().toString());
                // The end-date picker reuses iv_clear_date1, the single clear icon for both dates.
                dateTimePicKDialog2.dateTimePicKDialog(tv_date2, iv_clear_date1);
                dateTimePicKDialog2.setOnOkClick(new DateTimePickDialogUtil.OnOkClick() {
                    @Override
                    public void onOkClickListener() {
                        tv_time.setText("自定义");
                    }
                });
                break;
            // Clearing empties both dates, so the next search sends empty date1 and date2 under
            // the custom label.
            case R.id.iv_clear_date1:
                tv_date1.setText("");
                tv_date2.setText("");
                tv_time.setText("自定义");
                break;
            case R.id.tv_comDepartment:
                Intent intent1 = new Intent(VisitComPersonnelActivity.this, ClientInfoQueryActivity.class);
                intent1.putExtra("QUERYTITLE", "部门");
                // The department list is narrowed by the current comId, and the staff list below
                // by both comId and comDepartmentId, passed as depIds.
                intent1.putExtra("comId", comId);
                intent1.putExtra("QUERYACTIVITY", true);
                startActivityForResult(intent1, 2);
                break;
            case R.id.iv_clear_tv_comDepartment:
                tv_comDepartment.setText("");
                comDepartmentId = "";
                iv_clear_tv_comDepartment.setVisibility(View.GONE);
                break;
            case R.id.tv_comPersonnel:
                Intent intent2 = new Intent(VisitComPersonnelActivity.this, ClientInfoQueryActivity.class);
                intent2.putExtra("QUERYTITLE", "职员");
                intent2.putExtra("comId", comId);
                intent2.putExtra("depIds", comDepartmentId);
                intent2.putExtra("QUERYACTIVITY", true);
                // Request code 4 marks the staff pick in onActivityResult.
                startActivityForResult(intent2, 4);
                break;
            case R.id.iv_clear_tv_comPersonnel:
                tv_comPersonnel.setText("");
                comPersonnelId = "";
                iv_clear_tv_comPersonnel.setVisibility(View.GONE);
                break;
            case R.id.btn_search:
                // Search resets to page 1 and empties the list before the request, so the new
                // results are not appended to the old ones.
                pageNo = 1;
                listDatas.clear();
                visitCompersonnelAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_time:
                // Opens the preset range list at an offset from the label; the choice is handled
                // in mOnClickWindowListener2.
                mDownListWindow.show(view, 10, 20);
                break;
        }

    }

    /**
     * Applies a chosen preset: the label is set first, then the matching interval string is split
     * into two dashed dates, as in onCreate. For the custom entry intervalTime stays empty, so the
     * dates are left alone here and are written later by mOnClickSelectListener.
     */
    private DownListWindow.OnClickWindowListener mOnClickWindowListener2 = new DownListWindow.OnClickWindowListener() {
        @Override
        public void onClick(View v) {
            mDownListWindow.dismiss();
            String select = mDownListWindow.getSelectCondition();
            tv_time.setText(select);
            String intervalTime = "";
            if ("今日".equals(select)) {
                intervalTime = DateUtil.getIntervalToday();
            } else if ("昨日".equals(select)) {
                intervalTime = DateUtil.getIntervalYesterday();
            } else if ("本月".equals(select)) {
                intervalTime = DateUtil.getIntervalMonth();
            } else if ("本年".equals(select)) {
                intervalTime = DateUtil.getIntervalYear();
            } else if ("自定义".equals(select)) {
                // Dims the window while the custom picker is open; the picker's dismiss listener
                // restores it.
                setBackgroundAlpha(0.5f);

                // Seeds the picker with the displayed range, using today's date for any empty end.
                // Dashes are turned back into dots before joining with "-", so Y-M-D and Y-M-D
                // become Y.M.D-Y.M.D, the form that the split below and in mOnClickSelectListener
                // expects.
                String startTime = tv_date1.getText().toString();
                String endTime = tv_date2.getText().toString();
                if (TextUtils.isEmpty(startTime)) {
                    startTime = DateUtil.getCurrentDate();
                }
                if (TextUtils.isEmpty(endTime)) {
                    endTime = DateUtil.getCurrentDate();
                }
                startTime = startTime.replaceAll("-", "\\.");
                endTime = endTime.replaceAll("-", "\\.");
                mTimeSorterWindow.setStartEndTime(startTime + "-" + endTime);
                mTimeSorterWindow.show(ll_main, 1, 5);

            }
            // Example: "今日" with an interval of Y.M.D-Y.M.D sets both date views to Y-M-D.
            if (!TextUtils.isEmpty(intervalTime)) {
                String[] arrInterval = intervalTime.split("-");
                String tyme1 = arrInterval[0].replaceAll("\\.", "-");
                String time2 = arrInterval[1].replaceAll("\\.", "-");
                tv_date1.setText(tyme1);
                tv_date2.setText(time2);
            }
        }
    };

    /**
     * Runs when the custom range is confirmed. It converts the picker's dotted interval into two
     * dashed dates but leaves tv_time unchanged, since choosing the custom entry already set it.
     */
    private TimeSorterWindow.OnClickSelectListener mOnClickSelectListener = new TimeSorterWindow.OnClickSelectListener() {
        @Override
        public void onClick(View v) {
            mTimeSorterWindow.dismiss();
            /**开始时间-结束时间   yyyy.mm.dd-yyyy.mm.dd*/
            String intervalTime = mTimeSorterWindow.getTimeInterval();
            String[] split = intervalTime.split("-");
            String tyme1 = split[0].replaceAll("\\.", "-");
            String time2 = split[1].replaceAll("\\.", "-");
            tv_date1.setText(tyme1);
            tv_date2.setText(time2);
        }
    };

    /**
     * Stops whichever SmartRefreshLayout indicator is active. Both checks are needed because the
     * state may be refreshing or loading, and a null layout is skipped.
     */
    public void endRefresh() {
        if (mSmartRefreshLayout != null && (mSmartRefreshLayout.getState() == RefreshState.Refreshing)) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout != null && (mSmartRefreshLayout.getState() == RefreshState.Loading)) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Only result code 2 counts as a selection. data is read without a null check, so a screen
     * returning code 2 must supply an intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            comId = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            tvCompany.setText(name);
            iv_clear_company.setVisibility(View.VISIBLE);
        } else if (requestCode == 2 && resultCode == 2) {
            // For department and staff the id is taken only when a name is returned, yet the clear
            // icon is shown either way; the company case takes both values without checking.
            String mName = data.getStringExtra("Name");
            if (!TextUtils.isEmpty(mName)) {
                comDepartmentId = data.getStringExtra("Id");
                tv_comDepartment.setText(mName);
            }
            iv_clear_tv_comDepartment.setVisibility(View.VISIBLE);
        } else if (requestCode == 4 && resultCode == 2) {
            String mName = data.getStringExtra("Name");
            if (!TextUtils.isEmpty(mName)) {
                comPersonnelId = data.getStringExtra("Id");
                tv_comPersonnel.setText(mName);
            }
            iv_clear_tv_comPersonnel.setVisibility(View.VISIBLE);
        }
    }
}
