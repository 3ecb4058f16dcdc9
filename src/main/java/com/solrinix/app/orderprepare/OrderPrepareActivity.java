/*
 * Shows a paged list of orders for stock preparation and lets the user mark an order as prepared,
 * undo that mark, and print its label. Every request goes through the single netUtil listener, and
 * the condition field, set just before each request, tells the listener which kind of response it
 * is handling. currentPosition records the tapped row so that later asynchronous steps act on that
 * order. Printing a label opens DialogPrint3. A later MessageEvent named 6 then either marks the
 * order prepared and counts the print (needPrepare true), or only counts the print. Filter, sort,
 * tab and search changes all reset to page 1, clear the list and fetch again.
 */
package com.solrinix.app.orderprepare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.client.bean.MessageEvent;
import com.solrinix.app.client.utils.PopWindowUtil;
import com.solrinix.app.saleorder.SaleOuderPrintBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DialogPrint3;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 订单备货
 */
public class OrderPrepareActivity extends BaseActivity {
    @ViewInject(R.id.tv_unfinish)
    private TextView tv_unfinish;       //未备货
    @ViewInject(R.id.tv_finish)
    private TextView tv_finish;         //已备货
    @ViewInject(R.id.tv_filter)
    private TextView tv_filter;         //排序
    @ViewInject(R.id.tv_query)
    private TextView tv_query;         //筛选
    /**
     * Anchor view below which both the compound filter window and the sort popup drop down.
     */
    @ViewInject(R.id.mLlCondition)
    private LinearLayout mLlCondition;

    @ViewInject(R.id.ib_baseactivity_back)
    private ImageButton ib_baseactivity_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_client)
    private TextView tv_client;             // 客户
    @ViewInject(R.id.iv_clear_client)
    private ImageView iv_clear_client;
    @ViewInject(R.id.ll_date)
    private LinearLayout ll_date;
    @ViewInject(R.id.tv_date_title)
    private TextView tv_date_title;
    @ViewInject(R.id.tv_dates1)
    private TextView tv_dates1;
    @ViewInject(R.id.tv_dates2)
    private TextView tv_dates2;
    @ViewInject(R.id.iv_clear_date)
    private ImageView iv_clear_date;
    @ViewInject(R.id.btn_search)
    private Button btn_search;
    @ViewInject(R.id.et_number)
    private EditText et_number;
    @ViewInject(R.id.sSmartRefreshLayout)
    private SmartRefreshLayout mSmartRefreshLayout;        //上拉加载
    @ViewInject(R.id.mRecyclerView)
    private RecyclerView mRecyclerView;

    private Context mContext;
    private ListView mListView;
    private OrderPrepareAdapter mAdapter;
    private CompoundConditionWindow mCompoundConditionWindow;
    private PopupWindow popupSortWindow;//排序

    /**
     * Request codes written into condition before each call; the response listener branches on
     * them, so each request needs its own value.
     */
    private final int GET_DATA = 1;
    private final int CHOICESTART = 2;
    private final int CHOICECANCEL = 3;
    private final int PRINTLABEL = 4;
    private final int PRINT_UPDATE = 5;

    /**
     * pageNo is the page last asked for, and totalPage comes from the server. Load-more stops once
     * pageNo reaches totalPage.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    /**
     * Backing list given to the adapter by reference, so every clear or addAll here must be
     * followed by a notify call on mAdapter.
     */
    private List<OrderPrepareBean.DataBean> listDatas = new ArrayList<>();

    private String clientId;                 //客户id
    /**
     * Sort flags are sent as-is. Going by the popup's radio buttons, "1" is ascending and "2"
     * descending. choiceSign "0" selects the unprepared tab and "1" the prepared tab.
     */
    private String assignCarNumberSort = "2";   //派车日期排序（1,2）
    private String orderNumberSort = "2";     //订单排序（1,2）
    private String choiceSign = "0";           //备货标记（0,1）
    private PopupWindow popwindowTitle;

    /**
     * getDataFromNet compares the date title text against index 0 and index 1 to choose which pair
     * of date parameters to send, so the order of these labels matters.
     */
    private String[] conditionList2 = new String[]{"订单日期", "派车日期"};
    /**
     * Row index captured on tap and read later by choiceStart, choiceCancel, printLabel, the event
     * handler and the response listener.
     */
    private int currentPosition;            //当前点击事件的对象位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ViewUtils.inject, which looks up the annotated views in
        // it. initData runs last because it uses those injected views.
        setContentView(R.layout.activity_order_prepare);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ViewUtils.inject(this);
        String title = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        mContext = this;
        initData();
    }

    private void initData() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place. Because the subscriber is sticky, a pending sticky MessageEvent
        // is delivered right after registering.
        if (!EventBus.getDefault().isRegistered(this)) {// 加上判断
            EventBus.getDefault().register(this);
        }
        // 初始化popup
        initpopupSortWindow();

        // The listener must be installed before the first getDataFromNet at the end of this
        // method, or that first response would have nowhere to go.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // 初始化筛选
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        // These labels are also the keys later passed to getConditionIds, so they must match
        // exactly.
        mCompoundConditionWindow.setLeftCondition(new String[]{"公司", "送货方式"});
        mCompoundConditionWindow.showSearchTie(true);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);

        // The start date defaults to the Mutils.getYm value with "-01" appended. The end date
        // starts as whatever the layout holds.
        tv_dates1.setText(Mutils.getYm() + "-01");

        ib_baseactivity_back.setOnClickListener(this);
        tv_client.setOnClickListener(this);
        iv_clear_client.setOnClickListener(this);
        tv_date_title.setOnClickListener(this);
        tv_dates1.setOnClickListener(this);
        tv_dates2.setOnClickListener(this);
        iv_clear_date.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        tv_query.setOnClickListener(this);
        tv_filter.setOnClickListener(this);
        tv_unfinish.setOnClickListener(this);
        tv_finish.setOnClickListener(this);
        mAdapter = new OrderPrepareAdapter(listDatas);
        // Stored preference passed to the adapter. It is an empty string when it was never saved.
        String isChoicePrintSign = SpUtils.getInstance(this).getString("ischoiceprintsign", "");
        mAdapter.setIsChoicePrintSign(isChoicePrintSign);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // isFastClick drops rapid repeat taps, so one tap cannot start two overlapping
                // requests.
                if (ZCUtils.isFastClick()) {
                    return;
                }
                currentPosition = position;
                if (view.getId() == R.id.tv_print) {
                    // A printNum above zero means the label was printed before. The alert text set
                    // here is what the dialog's OK handler checks to decide whether to go on to
                    // printLabel.
                    if (Mutils.string2int(listDatas.get(position).getPrintNum()) > 0) {
                        // 提示已经打印
                        showAlertDialog();
                        mTextViewMsg.setText("已经打印，是否继续？");
                    } else {
                        printLabel();
                        // 打印二维码
                    }
                } else if (view.getId() == R.id.tv_prepare) {
                    // For an unprepared row, needPrepare is cleared so that a successful
                    // choiceStart simply reloads the list and skips the print count.
                    if ("0".equals(listDatas.get(position).getChoiceSign())) {
                        needPrepare = false;
                        choiceStart();
                    } else {
                        choiceCancel();
                    }
                }
            }
        });

        mSmartRefreshLayout.setEnableRefresh(false);    // 取消下拉刷新功能
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With pageNo 3 and totalPage 3 only a toast is shown. With pageNo 2 it moves to 3
                // and fetches. A failed fetch steps pageNo back again in the listener.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataFromNet();
                }
            }
        });
        getDataFromNet();
    }

    /**
     * Shared click handler for the header views and the inherited alert dialog buttons. Fast
     * repeat clicks are ignored.
     */
    @Override
    public void onClick(View v) {
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_alert_no: // 取消
                alertDialog.dismiss();
                break;
            case R.id.btn_alert_ok: // 确定
                alertDialog.dismiss();
                // The dialog is reused for more than one message, so its text tells the reprint
                // confirmation apart from any other use, where OK closes every activity.
                if ("已经打印，是否继续？".equals(mTextViewMsg.getText())) {
                    printLabel();
                } else {
                    activityManager.finishAllActivity();
                }
                break;
            case R.id.ib_baseactivity_back:
                finish();
                break;
            // Search starts over from page 1 with an empty list, using the current filters.
            case R.id.btn_search:
                pageNo = 1;
                listDatas.clear();
                mAdapter.notifyDataSetChanged();
                getDataFromNet();
                break;
            case R.id.tv_client:// 选择客户
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "客户");
                intent.putExtra("QUERYACTIVITY", true);
                // Request code 1 equals CHOICE, which onActivityResult checks to read the picked
                // client.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_dates1:
                DateTimePickDialogUtil d1 = new DateTimePickDialogUtil(this, tv_dates1.getText().toString());
                d1.dateTimePicKDialog(tv_dates1, null);
                break;
            case R.id.tv_dates2:
                DateTimePickDialogUtil d2 = new DateTimePickDialogUtil(this, tv_dates2.getText().toString());
                d2.dateTimePicKDialog(tv_dates2, null);
                break;
            case R.id.tv_date_title:
                showTitlePop();
                break;
            case R.id.iv_clear_client:
                // Clearing the client sends an empty clientIds on the next request. Clearing dates
                // likewise sends empty date strings.
                clientId = "";
                tv_client.setText("");
                iv_clear_client.setVisibility(View.GONE);
                break;
            case R.id.iv_clear_date:
                tv_dates1.setText("");
                tv_dates2.setText("");
                break;
            case R.id.tv_unfinish:
                // Only switching to a different tab resets and refetches. Tapping the active tab
                // does nothing. The blue text color marks the selected tab.
                if (!("0".equals(choiceSign))) {
                    choiceSign = "0";
                    pageNo = 1;
                    listDatas.clear();
                    mAdapter.notifyDataSetChanged();
                    tv_unfinish.setTextColor(getResources().getColor(R.color.blue));
                    tv_finish.setTextColor(getResources().getColor(R.color.text_color_base));
                    getDataFromNet();
                }
                break;
            case R.id.tv_finish:
                if (!("1".equals(choiceSign))) {
                    choiceSign = "1";
                    pageNo = 1;
                    listDatas.clear();
                    mAdapter.notifyDataSetChanged();
                    tv_unfinish.setTextColor(getResources().getColor(R.color.text_color_base));
                    tv_finish.setTextColor(getResources().getColor(R.color.blue));
                    getDataFromNet();
                }
                break;
            case R.id.tv_query:
                mCompoundConditionWindow.show(mLlCondition, 0, 5);
                break;
            case R.id.tv_filter://排序
                // The sort popup is built once in initData and only shown here when it is not
                // already visible.
                if (!popupSortWindow.isShowing()) {
                    PopWindowUtil.showAsDropDown(popupSortWindow, mLlCondition, 0, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread. For event 6 it looks at the row in currentPosition: an unprepared
     * row is first marked prepared with needPrepare set, and the print count follows in the
     * CHOICESTART branch; a prepared row only gets its print count updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void messageEventBus(MessageEvent event) {
        if (event.getName() == 6) {
            if ("0".equals(listDatas.get(currentPosition).getChoiceSign())) {
                needPrepare = true;
                choiceStart();
            } else {
                updatePrintNum();
            }
        }
        // Sticky events are cleared after handling so that the same event is not delivered again
        // on a later registration.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Builds the paged list query from every current filter, sort flag and tab. The result is
     * appended to listDatas, so callers that want a fresh list reset pageNo and clear the list
     * first.
     */
    private void getDataFromNet() {
        condition = GET_DATA;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null default company id into an empty string before it is sent.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("number", et_number.getText().toString());
        params.addBodyParameter("clientIds", clientId);
        params.addBodyParameter("comIds", mCompoundConditionWindow.getConditionIds("公司"));
        params.addBodyParameter("sendModeId", mCompoundConditionWindow.getConditionIds("送货方式"));
        // The title text picks the parameter pair: the order-date label sends date1 and date2, the
        // dispatch-date label sends assignCarDates1 and assignCarDates2, and any other text sends
        // neither.
        if (tv_date_title.getText().toString().equals(conditionList2[0])) {
            params.addBodyParameter("date1", tv_dates1.getText().toString());
            params.addBodyParameter("date2", tv_dates2.getText().toString());
        } else if (tv_date_title.getText().toString().equals(conditionList2[1])) {
            params.addBodyParameter("assignCarDates1", tv_dates1.getText().toString());
            params.addBodyParameter("assignCarDates2", tv_dates2.getText().toString());
        }
        params.addBodyParameter("assignCarNumberSort", assignCarNumberSort);//派车单号
        params.addBodyParameter("orderNumberSort", orderNumberSort);//订单号排序
        params.addBodyParameter("choiceSign", choiceSign);

        netUtil.getNetPostRequest(base_url + "/PhoneOutStoreOrderChoiceAction.do?method=makePageQuery4Choice", params);
    }

    /**
     * Picks what happens after a successful choiceStart and updatePrintNum. True when preparation
     * was triggered by a print event: count the print, then reload. False when it came from the
     * prepare button: reload at once, or bump the row's count locally.
     */
    private boolean needPrepare;

    /**
     * Marks the tapped order prepared. Detail ids are joined with a trailing comma, so details 11
     * and 12 send "11,12,", and no details send an empty string.
     */
    private void choiceStart() {
        condition = CHOICESTART;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", listDatas.get(currentPosition).getId());
        StringBuilder ids = new StringBuilder();
        List<OrderPrepareBean.DataBean.DetailsBean> details = listDatas.get(currentPosition).getDetails();
        for (int i = 0; i < details.size(); i++) {
            ids.append(details.get(i).getDetailId() + ",");
        }
        params.addBodyParameter("detailId", ids.toString());
        netUtil.getNetPostRequest(base_url + "/PhoneOutStoreOrderChoiceAction.do?method=choiceStart", params);
    }

    /**
     * Reverses the preparation mark for the tapped order, sending the order id and its detail ids
     * in the same comma-terminated form as choiceStart.
     */
    private void choiceCancel() {
        condition = CHOICECANCEL;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", listDatas.get(currentPosition).getId());
        StringBuilder ids = new StringBuilder();
        List<OrderPrepareBean.DataBean.DetailsBean> details = listDatas.get(currentPosition).getDetails();
        for (int i = 0; i < details.size(); i++) {
            ids.append(details.get(i).getDetailId() + ",");
        }
        params.addBodyParameter("detailId", ids.toString());
        netUtil.getNetPostRequest(base_url + "/PhoneOutStoreOrderChoiceAction.do?method=choiceCancel", params);
    }

    /**
     * Requests label data for the tapped order. Unlike choiceStart, the comma-joined detail ids go
     * under the "id" key and no order id is sent.
     */
    private void printLabel() {
        condition = PRINTLABEL;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        StringBuilder ids = new StringBuilder();
        List<OrderPrepareBean.DataBean.DetailsBean> details = listDatas.get(currentPosition).getDetails();
        for (int i = 0; i < details.size(); i++) {
            ids.append(details.get(i).getDetailId() + ",");
        }
        params.addBodyParameter("id", ids.toString());
        netUtil.getNetPostRequest(base_url + "/PhoneOutStoreOrderChoiceAction.do?method=printLabel4ComStorage", params);
    }

    /**
     * Order id taken from the last successful label response. updatePrintNum sends it, so a label
     * must have loaded before a print count is recorded.
     */
    private String orderId;

    /**
     * Records one more print for orderId. The PRINT_UPDATE branch then reloads or bumps the row
     * count depending on needPrepare.
     */
    private void updatePrintNum() {
        condition = PRINT_UPDATE;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", orderId);
        netUtil.getNetPostRequest(base_url + "/PhoneOutStoreOrderChoiceAction.do?method=countChoicePrintNum", params);
    }

    /**
     * Builds a new list and popup on every call, sized to the title's current width, and drops it
     * under the date row. Choosing an entry only changes the title text, and the next fetch
     * applies it.
     */
    private void showTitlePop() {
        mListView = (ListView) View.inflate(this, R.layout.pop_white_bg, null);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_date_title.setText(conditionList2[position]);
                popwindowTitle.dismiss();
            }
        });
        mListView.setAdapter(new ArrayAdapter<>(this, R.layout.item_tire_textview, conditionList2));
        popwindowTitle = new PopupWindow(mListView, tv_date_title.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popwindowTitle.setOutsideTouchable(true);
        popwindowTitle.setBackgroundDrawable(new BitmapDrawable());
        popwindowTitle.setFocusable(true);
        popwindowTitle.showAsDropDown(ll_date, 2, 0);
    }

    /**
     * Builds the sort popup only while popupSortWindow is null. The radio buttons take their
     * checked state from the sort fields at that moment only.
     */
    private void initpopupSortWindow() {
        if (popupSortWindow == null) {
            View contentView = View.inflate(this, R.layout.pop_warehousesort3, null);
            LinearLayout ll_bottom = (LinearLayout) contentView.findViewById(R.id.ll_pop_bottom);

            final RadioButton rb_date_up = (RadioButton) contentView.findViewById(R.id.rb_date_up);      //升序
            final RadioButton rb_date_down = (RadioButton) contentView.findViewById(R.id.rb_date_down);  //降序

            final RadioButton rb_order_up = (RadioButton) contentView.findViewById(R.id.rb_order_up);    //升序
            final RadioButton rb_order_down = (RadioButton) contentView.findViewById(R.id.rb_order_down);//降序

            Button btn_confirm = (Button) contentView.findViewById(R.id.btn_leave_confirm);
            LinearLayout ll_clocksort = (LinearLayout) contentView.findViewById(R.id.ll_pop_clocksort);
            // 创建一个PopuWidow对象,自适应
            popupSortWindow = new PopupWindow(this);
            // 宽高充满
            popupSortWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            popupSortWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

            // Each group starts with the button matching its current flag, so "2" checks the
            // descending button.
            rb_date_up.setChecked(assignCarNumberSort.equals("1"));
            rb_date_down.setChecked(assignCarNumberSort.equals("2"));

            rb_order_up.setChecked(orderNumberSort.equals("1"));
            rb_order_down.setChecked(orderNumberSort.equals("2"));

            // Any state other than ascending maps to "2", so the flags stay "1" or "2". The list
            // then restarts from page 1 with the new order.
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rb_date_up.isChecked()) {
                        assignCarNumberSort = "1";
                    } else {
                        assignCarNumberSort = "2";
                    }
                    if (rb_order_up.isChecked()) {
                        orderNumberSort = "1";
                    } else {
                        orderNumberSort = "2";
                    }
                    // 重新获取数据
                    pageNo = 1;
                    listDatas.clear();
                    mAdapter.notifyDataSetChanged();
                    getDataFromNet();
                    popupSortWindow.dismiss();
                }
            });

            // 设置popupWindow的布局
            popupSortWindow.setContentView(contentView);
            // 设置点击弹窗外隐藏自身
            popupSortWindow.setOutsideTouchable(true);
            // 设置此参数获得焦点，否则无法点击
            popupSortWindow.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            popupSortWindow.setBackgroundDrawable(dw);
            // pop的消失监听
            popupSortWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                }
            });

            // 底部背景的点击事件
            ll_bottom.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupSortWindow.dismiss();
                }
            });
        }
    }

    /**
     * Handles responses for every request on this screen, branching on condition. A new request
     * changes condition, so the branch always matches the latest request made.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String Url) {
            // Responses arriving after the activity starts finishing are dropped before any view
            // is touched.
            if (OrderPrepareActivity.this.isFinishing())
                return;
            // 如果是加载
            mSmartRefreshLayout.finishLoadMore();
            try {
                if (condition == GET_DATA) {
                    myProgressDialog.dismiss();
                    OrderPrepareBean mOrderPrepareBean = new Gson().fromJson(result, OrderPrepareBean.class);
                    if (mOrderPrepareBean.getState().equals("1")) {
                        totalPage = mOrderPrepareBean.getTotalPage();
                        List<OrderPrepareBean.DataBean> datas = mOrderPrepareBean.getData();
                        // The no-data message appears only on the first page. An empty later page
                        // just appends nothing.
                        if (pageNo == 1 && (datas == null || datas.size() == 0)) {
                            ZCUtils.showMsg(mContext, "暂无数据");
                        }
                        if (datas != null) {
                            listDatas.addAll(datas);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // A refused page is rolled back, so the next load-more asks for the same
                        // page again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        ZCUtils.showMsg(mContext, mOrderPrepareBean.getMessage());
                    }
                } else if (condition == CHOICESTART) {
                    JSONObject root = new JSONObject(result);
                    if (root.getString("state").equals("1")) {
                        // On success the progress dialog stays up, because the follow-up request
                        // shows it again. The server message is shown whether or not the call
                        // succeeded.
                        if (needPrepare) {
                            updatePrintNum();
                        } else {
                            pageNo = 1;
                            listDatas.clear();
                            mAdapter.notifyDataSetChanged();
                            getDataFromNet();
                        }
                    } else {
                        myProgressDialog.dismiss();
                    }
                    ZCUtils.showMsg(mContext, root.getString("message"));
                } else if (condition == CHOICECANCEL) {
                    JSONObject root = new JSONObject(result);
                    // A successful cancel reloads from page 1, so the row moves off the current
                    // tab's list.
                    if (root.getString("state").equals("1")) {
                        pageNo = 1;
                        listDatas.clear();
                        mAdapter.notifyDataSetChanged();
                        getDataFromNet();
                    } else {
                        myProgressDialog.dismiss();
                    }
                    ZCUtils.showMsg(mContext, root.getString("message"));
                } else if (condition == PRINTLABEL) {
                    myProgressDialog.dismiss();
                    OrderPreparePrintBean mOrderPreparePrintBean = new Gson().fromJson(result, OrderPreparePrintBean.class);
                    if (mOrderPreparePrintBean.getState().equals("1")) {
                        SaleOuderPrintBean.ResultBean bean = new SaleOuderPrintBean.ResultBean();
                        bean.setPhone(mOrderPreparePrintBean.getResult().getPhone());
                        bean.setClientName(mOrderPreparePrintBean.getResult().getClientName());
                        bean.setNumber(mOrderPreparePrintBean.getResult().getNumber());
                        bean.setSumNum(mOrderPreparePrintBean.getResult().getSumNum());
                        bean.setAddress(StringUtils.null2Length0(mOrderPreparePrintBean.getResult().getAddress()));
                        bean.setPrintType(mOrderPreparePrintBean.getPrintType());
                        // Type 3 and the print type from the response are passed to the shared
                        // print dialog along with the address, which is set to an empty string
                        // when null.
                        bean.setType(3);
                        orderId = mOrderPreparePrintBean.getResult().getId();
                        DialogPrint3.get().show(OrderPrepareActivity.this, bean);
                    } else {
                        ZCUtils.showMsg(mContext, mOrderPreparePrintBean.getMessage());
                    }
                } else if (condition == PRINT_UPDATE) {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    // This bean's state is compared as a number, while the other responses compare
                    // the string "1".
                    if (bean.getState() == 1) {
                        if (needPrepare) {
                            pageNo = 1;
                            listDatas.clear();
                            mAdapter.notifyDataSetChanged();
                            getDataFromNet();
                        } else {
                            myProgressDialog.dismiss();
                            // Without a reload, the row's printNum grows locally by one, so "2"
                            // becomes "3", and only that row is redrawn.
                            listDatas.get(currentPosition).setPrintNum((Mutils.string2int(listDatas.get(currentPosition).getPrintNum()) + 1) + "");
                            mAdapter.notifyItemChanged(currentPosition);
                        }
                    } else {
                        myProgressDialog.dismiss();
                        ZCUtils.showMsg(mContext, bean.getMessage());
                    }
                }
            } catch (Exception e) {
                // Any exception while reading a response is reported as a login timeout. The
                // dialog is built when none exists yet and reused otherwise, and its OK button
                // then closes every activity.
                myProgressDialog.dismiss();
                if (alertDialog != null) {
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    alertDialog.show();
                } else {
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

        // On failure the progress dialog and load-more spinner are closed, and a failed list fetch
        // above page 1 steps pageNo back so it can be retried.
        @Override
        public void onResponseFailure(String error, String Url) {
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            if (condition == GET_DATA && pageNo > 1) {
                pageNo--;
            }
            // 可能发生的异常情况：连接服务器失败、请求超时、数据解析失败、
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(mContext, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(mContext, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(mContext, error);
            }
        }
    };

    /**
     * Request code for the client picker. It equals the literal 1 passed to
     * startActivityForResult.
     */
    private static final int CHOICE = 1;

    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {

        @Override
        public void onSearch(View view) {

        }

        // Confirming the filter window closes it and reloads from page 1 with the chosen company
        // and delivery-mode ids.
        @Override
        public void onEnter(View view) {
            // 重新获取数据
            mCompoundConditionWindow.dismiss();
            pageNo = 1;
            listDatas.clear();
            mAdapter.notifyDataSetChanged();
            getDataFromNet();
        }

        @Override
        public void onClear(View view) {

        }

        @Override
        public void onClick(View view) {

        }


    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 2 carries the picked client's Id and Name extras. The clear icon is
        // shown so the choice can be removed.
        if (requestCode == CHOICE && resultCode == 2) {
            clientId = data.getStringExtra("Id");
            tv_client.setText(data.getStringExtra("Name"));
            iv_clear_client.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that initData registered, so events stop reaching this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
