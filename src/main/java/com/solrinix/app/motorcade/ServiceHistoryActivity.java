/*
 * Lists fleet construction work orders from the server one page at a time, filtered by date range,
 * management company, car number, registration mark, driver name and four status flags. onCreate
 * reads the "menuTitle" and "from" extras. A "from" value of "check" switches to a check mode with
 * preset flags; any other value defaults the start date to the first of the current month. Every
 * query goes through getDataList to the shared netUtil, and the single response listener appends
 * each page to retailStoreList and refreshes the adapter. Each filter change resets pageNo to 1
 * and clears the list before fetching, while load-more advances pageNo until totalPage. Tapping a
 * row opens a detail or edit screen, and a result code of 2 from it triggers a reload.
 */
package com.solrinix.app.motorcade;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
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
import com.solrinix.app.motorcade.adapter.ConstructionListAdapter;
import com.solrinix.app.motorcade.bean.ConstructionListBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ScreenUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.RadioGroup;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 车队施工历史记录
 */
public class ServiceHistoryActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Package-private so the view binder can assign these fields directly.
     */
    ImageButton ibBack;
    TextView tvTitle;
    TextView tv_add;
    TextView tv_date1;
    TextView tv_date2;
    ImageView iv_clear_date1;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    TextView tvCompany;
    EditText et_number;
    EditText et_tag;
    EditText etDriver;
    Button btnSearch;
    ImageView iv_clear_company;
    TextView tv_all_count;
    LinearLayout ll_check;
    TextView tv_no_check;
    TextView tv_check;
    TextView tv_all;
    TextView tv_status;
    /**
     * Holds the rows of every page fetched since the last reset. The adapter is given this list
     * and is notified after each clear or addAll on it.
     */
    private List<ConstructionListBean.DataBean> retailStoreList = new ArrayList<>();
    private ConstructionListAdapter listAdapter;

    /**
     * The 1-based page to request next. It is rolled back by one on failure so that a later
     * load-more asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Total page count from the last successful response. It starts at 1, so a load-more before
     * the first response reports there is nothing more.
     */
    private int totalPage = 1;
    //来源页面，为"check"时进入校验模式
    private String from;
    //完成标记
    private String finishSign = "";
    //校验标记
    private String checkSign = "";
    //确认签收标记
    private String affirmSign = "";
    //司机确认签收标记
    private String driverAffirmSign = "";
    /**
     * Id of the picked management company. It stays null until a company is chosen and becomes ""
     * when cleared, and is sent unchanged in each query.
     */
    private String managementComId;

    /**
     * Filter popup built once by initpopupSortWindow. Its radio groups update the four flag
     * fields, and its confirm button reruns the query.
     */
    private View popSortView;
    private PopupWindow popupSortWindow;
    private LinearLayout mSortLayout;
    private RadioGroup rg_finishSign;
    private RadioButton rb_finish_all;
    private RadioButton rb_finish_no;
    private RadioButton rb_finish_yes;
    private RadioGroup rg_checkSign;
    private RadioButton rb_check_all;
    private RadioButton rb_check_no;
    private RadioButton rb_check_yes;
    private RadioGroup rg_affirmSign;
    private RadioButton rb_affirmSign_all;
    private RadioButton rb_affirmSign_no;
    private RadioButton rb_affirmSign_yes;
    private RadioGroup rg_driverAffirmSign;
    private RadioButton rb_driverAffirmSign_all;
    private RadioButton rb_driverAffirmSign_no;
    private RadioButton rb_driverAffirmSign_yes;
    private Button btnConfirm2;


    /**
     * Views must be bound before the extras are applied to them. initData must run before
     * getDataList, because it creates the adapter and registers the response listener that the
     * first request reports to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_history);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);

        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }
        from = getIntent().getStringExtra("from");
        // Check mode hides the add button and the filter popup trigger and shows the check tabs.
        // It starts by querying finished (finishSign "1") but unchecked (checkSign "0") orders,
        // with no date set.
        if (!TextUtils.isEmpty(from) && from.equals("check")) {
            tv_add.setVisibility(View.GONE);
            ll_check.setVisibility(View.VISIBLE);
            tv_status.setVisibility(View.GONE);
            checkSign = "0";
            finishSign = "1";
        } else {
            // Pads the month to two digits. For example, month 3 gives year-03-01 and month 11
            // gives year-11-01.
            if (DateUtil.getCurMonth() >= 10) {
                tv_date1.setText(DateUtil.getCurYear() + "-" + DateUtil.getCurMonth() + "-01");
            } else {
                tv_date1.setText(DateUtil.getCurYear() + "-0" + DateUtil.getCurMonth() + "-01");
            }
        }
        initpopupSortWindow();
        initData();
        getDataList();
    }

    /**
     * Creates the adapter over retailStoreList, wires row taps and registers the network listener.
     * It also turns off pull-to-refresh and keeps only load-more paging.
     */
    private void initData() {
        listAdapter = new ConstructionListAdapter(retailStoreList);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // These locals hold the tapped row's own flags and shadow the filter fields of the
                // same names. The filters are not changed here.
                String finishSign = retailStoreList.get(position).getFinishSign();
                String checkSign = retailStoreList.get(position).getCheckSign();
                String affirmSign = retailStoreList.get(position).getAffirmSign();
                String driverAffirmSign = retailStoreList.get(position).getDriverAffirmSign();
                //如果finishSign为1
                if (!TextUtils.isEmpty(finishSign) && finishSign.equals("1")) {
                    if (!TextUtils.isEmpty(checkSign)) {
                        if (checkSign.equals("1")) {
                        }
                    }
                    Intent intent = new Intent(ServiceHistoryActivity.this, ConstructionDetailActivity.class);
                    intent.putExtra("id", retailStoreList.get(position).getId());
                    intent.putExtra("finishSign", finishSign);
                    intent.putExtra("checkSign", checkSign);
                    intent.putExtra("affirmSign", affirmSign);
                    intent.putExtra("driverAffirmSign", driverAffirmSign);
                    intent.putExtra("from", from);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(ServiceHistoryActivity.this, ConstructionAddActivity.class);
                    intent.putExtra("id", retailStoreList.get(position).getId());
                    intent.putExtra("finishSign", finishSign);
                    intent.putExtra("checkSign", checkSign);
                    startActivityForResult(intent, 2);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        // Every request sent through netUtil from this screen reports to this one listener,
        // whether it is a first page, a later page or a reload.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        //关闭下拉刷新
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, pageNo 2 with totalPage 2 only shows a toast and ends the loading
                // spinner after 500 ms. pageNo 1 with totalPage 3 fetches page 2, which the
                // listener appends.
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
     * Handles clicks routed to the activity itself. Only the alert dialog's OK button is acted on,
     * closing every activity tracked by activityManager.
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


    /**
     * Receives the outcome of every getDataList request. On success it appends the page, and on
     * any failure it rolls pageNo back so the page can be requested again.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        //返回正确结果
        @Override
        public void onResponseSucceed(String result, String param) {
            // A response can arrive after the screen starts finishing, so views and dialogs are
            // left alone in that case.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            endRefresh();
            try {
                ConstructionListBean retailStoreListBean = ParseUtils.parseJson(result,
                        ConstructionListBean.class);
                // A state of "1" means success. Any other state shows the server's message and
                // leaves the list unchanged.
                if (retailStoreListBean.getState().equals("1")) {
                    totalPage = retailStoreListBean.getTotalPage();
                    tv_all_count.setText(retailStoreListBean.getTotalCount());
                    List<ConstructionListBean.DataBean> list = retailStoreListBean.getData();
                    // Pages accumulate here, so a new search must clear the list first or old rows
                    // stay above the new ones.
                    retailStoreList.addAll(list);
                    // The "no data" toast appears only when the first page is empty, not when a
                    // later page comes back short.
                    if (pageNo == 1 && list.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(ServiceHistoryActivity.this,
                            retailStoreListBean.getMessage());
                }
            } catch (Exception exception) {
                // Any exception while parsing or applying the response lands here, for example a
                // null state or a null data list. It is then reported as a login timeout.
                if (pageNo > 1) {
                    pageNo--;
                }
                // The dialog is created only if none exists yet, so repeated failures do not stack
                // dialogs. Its OK button closes all activities.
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

        //返回错误结果
        @Override
        public void onResponseFailure(String result, String param) {
            // The progress dialog may be null here, so it is checked before being dismissed.
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            endRefresh();
            // The same rollback as the parse-failure path, so the next load-more repeats the page
            // that failed.
            if (pageNo > 1) {
                pageNo--;
            }
            // 连接超时
            if (result.contains("timed out")
                    || result.contains("TimeoutException")) {
                ZCUtils.showMsg(ServiceHistoryActivity.this, "连接超时，请稍候重试！");
            }
            // 连接被拒绝
            else if (result.contains("refused")) {
                ZCUtils.showMsg(ServiceHistoryActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ServiceHistoryActivity.this, result);
            }
        }
    };

    /**
     * 按当前筛选条件分页查询车队施工单列表
     */

    public void getDataList() {
        // Sends every filter on each call, using the date strings exactly as displayed (which may
        // be empty) and pageNo as text. Callers starting a new search must first reset pageNo to 1
        // and clear retailStoreList, because the response is appended.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("date1", tv_date1.getText().toString());
        params.addBodyParameter("date2", tv_date2.getText().toString());

        params.addBodyParameter("finishSign", finishSign);
        params.addBodyParameter("checkSign", checkSign);
        params.addBodyParameter("affirmSign", affirmSign);
        params.addBodyParameter("driverAffirmSign", driverAffirmSign);
        params.addBodyParameter("pageNo", pageNo + "");

        params.addBodyParameter("managementComId", managementComId);
        params.addBodyParameter("carNum", et_number.getText().toString());
        params.addBodyParameter("registrationMark", et_tag.getText().toString());
        params.addBodyParameter("driverName", etDriver.getText().toString());

        // Only check mode adds fromPage "1", so the server can tell the two page modes apart.
        if (!TextUtils.isEmpty(from) && from.equals("check")) {
            params.addBodyParameter("fromPage", "1");
        }
        netUtil.getNetPostRequest(base_url
                + "/PhoneCarTeamWorkOrderAction.do?method=pagedQueryModel", params);


    }

    /**
     * Shared click handler for the twelve views wired by the binder, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ib_back:
                finish();
                break;
            //添加
            case R.id.tv_add:
                Intent intent = new Intent(this, ConstructionAddActivity.class);
                // Request code 3 marks a return from adding a new order, and onActivityResult
                // reloads from page 1 when it reports result code 2.
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_status:
                if (!popupSortWindow.isShowing()) {
                    // Places the popup 5 px below its computed position and sizes it to reach the
                    // bottom of the screen. For example, on a 1920 px screen a y of 300 becomes
                    // 305 with a height of 1615.
                    int[] xy = ScreenUtils.calculatePopWindowPos(tv_status, popSortView);
                    xy[1] += 5;
                    popupSortWindow.setHeight(ScreenUtils.getScreenHeight(ServiceHistoryActivity.this) - xy[1]);
                    popupSortWindow.showAtLocation(tv_status, Gravity.NO_GRAVITY, xy[0], xy[1]);
                }
                break;
            //选择管理公司
            case R.id.tv_company:
                // Request code 100 marks a return from the company picker, which must send back
                // "id" and "name" extras with result code 2.
                Intent company = new Intent(this, ClientInfoQueryActivity.class);
                company.putExtra("QUERYTITLE", "管理公司");
                company.putExtra("QUERYACTIVITY", true);

                startActivityForResult(company, 100);
                break;
            case R.id.iv_clear_company:
                // Clears only the company filter; the list is not reloaded until the next search
                // or filter change.
                managementComId = "";
                tvCompany.setText("");
                iv_clear_company.setVisibility(View.GONE);
                break;
            //选择开始时间
            case R.id.tv_date1:
                // The picker starts from the current text and writes the chosen date back into
                // tv_date1. It also receives iv_clear_date1.
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(
                        this, tv_date1.getText().toString());
                dateTimePicKDialog.dateTimePicKDialog(tv_date1, iv_clear_date1);
                break;
            //选择结束时间
            case R.id.tv_date2:
                // The end-date picker writes into tv_date2 and receives the same iv_clear_date1
                // view as the start picker.
                DateTimePickDialogUtil dateTimePicKDialog2 = new DateTimePickDialogUtil(
                        this, tv_date2.getText().toString());
                dateTimePicKDialog2.dateTimePicKDialog(tv_date2, iv_clear_date1);
                break;

            // The single clear icon empties both ends of the date range.
            case R.id.iv_clear_date1:
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.btn_search:
                // A new search starts from page 1 with an empty list, so the results of the
                // earlier search are not mixed in.
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            // The three check tabs act like radio buttons. A tap refetches only when it changes
            // checkSign, and the active tab is coloured blue while the others turn black.
            case R.id.tv_no_check:
                if (!checkSign.equals("0")) {
                    checkSign = "0";
                    tv_no_check.setTextColor(getResources().getColor(R.color.blue));
                    tv_check.setTextColor(getResources().getColor(R.color.black));
                    tv_all.setTextColor(getResources().getColor(R.color.black));
                    pageNo = 1;
                    retailStoreList.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.tv_check:
                if (!checkSign.equals("1")) {
                    checkSign = "1";
                    tv_no_check.setTextColor(getResources().getColor(R.color.black));
                    tv_check.setTextColor(getResources().getColor(R.color.blue));
                    tv_all.setTextColor(getResources().getColor(R.color.black));
                    pageNo = 1;
                    retailStoreList.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            case R.id.tv_all:
                if (!checkSign.equals("")) {
                    checkSign = "";
                    tv_no_check.setTextColor(getResources().getColor(R.color.black));
                    tv_check.setTextColor(getResources().getColor(R.color.black));
                    tv_all.setTextColor(getResources().getColor(R.color.blue));
                    pageNo = 1;
                    retailStoreList.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Ends whichever spinner is active. Its state is checked first so that a pull-to-refresh and a
     * load-more are each closed by their own call.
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
        // Request codes 1, 2 and 3 with result code 2 all reload the list from page 1. Any other
        // result code leaves the list as it is.
        if (requestCode == 1 && resultCode == 2) {
            pageNo = 1;
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        } else if (requestCode == 2 && resultCode == 2) {
            pageNo = 1;
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        } else if (requestCode == 3 && resultCode == 2) {
            pageNo = 1;
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        } else if (requestCode == 100 && resultCode == 2) {
            // Stores the picked company and shows its clear icon; the list is not refetched until
            // the next search.
            managementComId = data.getStringExtra("id");
            String managementCom = data.getStringExtra("name");
            tvCompany.setText(managementCom);
            iv_clear_company.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the popup and its radio groups only on the first call, guarded by the null check.
     * Only the backdrop tap listener is set again on every call.
     */
    private void initpopupSortWindow() {
        if (popupSortWindow == null) {
            popSortView = View.inflate(this, R.layout.pop_car_service, null);
            mSortLayout = (LinearLayout) popSortView.findViewById(R.id.ll_pop_clocksort);
            rg_finishSign = (RadioGroup) popSortView.findViewById(R.id.rg_finishSign);
            rb_finish_all = (RadioButton) popSortView.findViewById(R.id.rb_finish_all);
            rb_finish_no = (RadioButton) popSortView.findViewById(R.id.rb_finish_no);
            rb_finish_yes = (RadioButton) popSortView.findViewById(R.id.rb_finish_yes);

            rg_checkSign = (RadioGroup) popSortView.findViewById(R.id.rg_checkSign);
            rb_check_all = (RadioButton) popSortView.findViewById(R.id.rb_check_all);
            rb_check_no = (RadioButton) popSortView.findViewById(R.id.rb_check_no);
            rb_check_yes = (RadioButton) popSortView.findViewById(R.id.rb_check_yes);

            rg_affirmSign = (RadioGroup) popSortView.findViewById(R.id.rg_affirmSign);
            rb_affirmSign_all = (RadioButton) popSortView.findViewById(R.id.rb_affirmSign_all);
            rb_affirmSign_no = (RadioButton) popSortView.findViewById(R.id.rb_affirmSign_no);
            rb_affirmSign_yes = (RadioButton) popSortView.findViewById(R.id.rb_affirmSign_yes);

            rg_driverAffirmSign = (RadioGroup) popSortView.findViewById(R.id.rg_driverAffirmSign);
            rb_driverAffirmSign_all = (RadioButton) popSortView.findViewById(R.id.rb_driverAffirmSign_all);
            rb_driverAffirmSign_no = (RadioButton) popSortView.findViewById(R.id.rb_driverAffirmSign_no);
            rb_driverAffirmSign_yes = (RadioButton) popSortView.findViewById(R.id.rb_driverAffirmSign_yes);

            btnConfirm2 = (Button) popSortView.findViewById(R.id.btn_confirm_sort);

            popupSortWindow = new PopupWindow(this);
            popupSortWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupSortWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            btnConfirm2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The flags were already updated by onCheckedChanged as the radio buttons
                    // changed. Confirming only closes the popup and reloads from page 1.
                    popupSortWindow.dismiss();
                    pageNo = 1;
                    retailStoreList.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                }
            });
            // The activity itself handles all four groups, and onCheckedChanged tells them apart
            // by view id.
            rg_finishSign.setOnCheckedChangeListener(this);
            rg_checkSign.setOnCheckedChangeListener(this);
            rg_affirmSign.setOnCheckedChangeListener(this);
            rg_driverAffirmSign.setOnCheckedChangeListener(this);
            popupSortWindow.setContentView(popSortView);
            // 点击外部可关闭弹窗
            popupSortWindow.setOutsideTouchable(true);
            // Focus plus a non-null background lets outside touches and the back key close the
            // window; older platform versions need the background for outside touches to work.
            popupSortWindow.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            // 设置弹窗的透明背景
            popupSortWindow.setBackgroundDrawable(dw);
            popupSortWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                }
            });
        }
        // Tapping ll_pop_clocksort closes the popup without reloading. Any flags already changed
        // remain set and apply to the next query.
        mSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupSortWindow.dismiss();
            }
        });
    }


    /**
     * Maps each group's choice to its flag: the "all" button gives "", "no" gives "0" and "yes"
     * gives "1". It does not fetch; the popup's confirm button does that.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //完成标记
        if (group.getId() == rg_finishSign.getId()) {
            if (checkedId == rb_finish_all.getId()) {
                finishSign = "";
                rb_finish_all.setChecked(true);
            } else if (checkedId == rb_finish_no.getId()) {
                finishSign = "0";
                rb_finish_no.setChecked(true);
            } else if (checkedId == rb_finish_yes.getId()) {
                finishSign = "1";
                rb_finish_yes.setChecked(true);
            }
        }
        //校验标记
        else if (group.getId() == rg_checkSign.getId()) {
            if (checkedId == rb_check_all.getId()) {
                checkSign = "";
                rb_check_all.setChecked(true);
            } else if (checkedId == rb_check_no.getId()) {
                checkSign = "0";
                rb_check_no.setChecked(true);
            } else if (checkedId == rb_check_yes.getId()) {
                checkSign = "1";
                rb_check_yes.setChecked(true);
            }
        }
        //确认签收标记
        else if (group.getId() == rg_affirmSign.getId()) {
            if (checkedId == rb_affirmSign_all.getId()) {
                affirmSign = "";
                rb_affirmSign_all.setChecked(true);
            } else if (checkedId == rb_affirmSign_no.getId()) {
                affirmSign = "0";
                rb_affirmSign_no.setChecked(true);
            } else if (checkedId == rb_affirmSign_yes.getId()) {
                affirmSign = "1";
                rb_affirmSign_yes.setChecked(true);
            }
        }
        //司机确认签收标记
        else if (group.getId() == rg_driverAffirmSign.getId()) {
            if (checkedId == rb_driverAffirmSign_all.getId()) {
                driverAffirmSign = "";
                rb_driverAffirmSign_all.setChecked(true);
            } else if (checkedId == rb_driverAffirmSign_no.getId()) {
                driverAffirmSign = "0";
                rb_driverAffirmSign_no.setChecked(true);
            } else if (checkedId == rb_driverAffirmSign_yes.getId()) {
                driverAffirmSign = "1";
                rb_driverAffirmSign_yes.setChecked(true);
            }
        }
    }
}
