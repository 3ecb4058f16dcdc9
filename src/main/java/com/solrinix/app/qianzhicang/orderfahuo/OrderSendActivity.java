/*
 * Lists outbound shipment orders fetched page by page from the server's pageQuery action, lets the
 * user filter, sort and bulk-select them, and hands the selected order numbers to a scan-out
 * screen. The filters come from the date fields, the order number field, the client picker, the
 * registration-mark and driver-phone fields, the compound company/client window and the map of
 * status and sort keys, and getData reads all of them into one POST. The fields page, allPager and
 * beanList hold the paging state: a page-1 load resets the list and the selection, and each
 * successful response appends rows and advances page. userSelectNumberList holds the selected
 * order numbers, and both totals views are derived from it and beanList. Returning from the detail
 * or scan-out screen with result 2 reloads the list from page 1.
 */
package com.solrinix.app.qianzhicang.orderfahuo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The activity serves as the click listener for the header controls and as the item-click listener
 * for list rows; onClick dispatches by view id.
 */
public class OrderSendActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ImageButton ib_baseactivity_back;
    private TextView mBeginTime;
    private TextView tv_title;
    private RelativeLayout rl_title;
    private TextView mEndTime;
    private ImageView mDeleteDateIv;
    private TextView mSearchTv;
    TextView mQueryBt, mQueryFilterBt, mQueryStartBt;
    private CompoundConditionWindow mCompoundConditionWindow;
    private PullToRefreshListView mListView;
    private EditText mOrderEt;
    EditText et_registrationMark, et_driverPhone;
    private String tokenId;
    private Context context;
    TextView tv_client;
    /**
     * Id returned by the client picker; it is empty after clearing and is sent with null turned
     * into an empty string.
     */
    private String clientId4Name;
    private MyListAdapter myListAdapter;
    /**
     * Holds the order number, status (endSign), choice sign and sort keys (orderColumn, orderType)
     * that getData sends; addMap fills every key before the first query, and the popups overwrite
     * them.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Next page number to request; callers set it to 1 to start a fresh query, and it is
     * incremented only after a response whose state is "1".
     */
    private int page = 1;
    private List<OrderSendQueryBean.DataBean> beanList = new ArrayList<>();
    CheckBox allSelectCb;
    TextView danjuNum;
    TextView fahuoNum;
    /**
     * Total page count reported by the last successful response; the pull-up listener stops
     * loading once page exceeds it.
     */
    private int allPager = 1;
    /**
     * Order numbers currently selected for shipment, kept free of duplicates by contains checks;
     * it is cleared on every page-1 load and passed joined to the scan-out screen.
     */
    private List<String> userSelectNumberList = new ArrayList<>();
    PopupWindow popupWindowStart;
    PopupWindow popupSortStart;
    ImageView iv_clear_client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_send);
        Watermark.getInstance().show(this, Constant.WATERMARK);

        context = this;

        // initView must run before initData, because initData configures the views it looks up and
        // then fires the first query.
        initView();
        initData();
    }

    private void initData() {
        // addMap runs first so that getData, called at the end of this method, finds every filter
        // key already set.
        addMap();
        tokenId = SpUtils.getInstance(this).getString("token_id", "");
        String title = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        if (isMall()) {
            tv_title.setTextColor(getResources().getColor(R.color.black));
            ib_baseactivity_back.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            mSearchTv.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(mSearchTv);
            iv_clear_client.setBackgroundResource(R.drawable.ic_search_clear);
            mDeleteDateIv.setBackgroundResource(R.drawable.ic_search_clear);
        }

        // The date range defaults to Mutils.getYm() with "-01" appended as the start and
        // Mutils.getDate() as the end.
        mBeginTime.setText(Mutils.getYm() + "-01");
        mEndTime.setText(Mutils.getDate() + "");

        myListAdapter = new MyListAdapter();
        mListView.setAdapter(myListAdapter);
        // Only pulling from the end is enabled, so the gesture works as load-more, handled by
        // MyOnRefreshListener.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");
        mListView.setOnRefreshListener(new MyOnRefreshListener());
        mListView.setOnItemClickListener(this);
        // Checking the box selects every loaded order's number and recomputes both totals;
        // unchecking clears the selection only when every loaded row is selected; with an empty
        // list the box is forced back to unchecked.
        allSelectCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (beanList.size() > 0) {
                    if (isChecked) {
                        // The size guard skips the rebuild when the selection already holds as
                        // many numbers as there are rows, for example 5 selected of 5 loaded.
                        if (userSelectNumberList.size() != beanList.size()) {
                            allSelectCb.setText("全不选");
                            userSelectNumberList.clear();
                            for (OrderSendQueryBean.DataBean bean : beanList) {
                                if (!userSelectNumberList.contains(bean.getNumbers())) {
                                    userSelectNumberList.add(bean.getNumbers());
                                }
                            }

                            myListAdapter.notifyDataSetChanged();
                            danjuNum.setText(userSelectNumberList.size() + "");
                            cNum();
                        }
                    } else {
                        // allRowsSelected keeps unchecking from wiping a partial selection;
                        // getData's page-1 reset clears the selection before unchecking, so this
                        // branch then does nothing.
                        if (allRowsSelected()) {
                            allSelectCb.setText("全选");
                            userSelectNumberList.clear();

                            myListAdapter.notifyDataSetChanged();
                            danjuNum.setText(userSelectNumberList.size() + "");
                            fahuoNum.setText("0");
                        }
                    }
                } else {
                    // setChecked(false) calls this listener again only if the box was checked, and
                    // that second call lands in this same branch and stops there.
                    allSelectCb.setChecked(false);
                    allSelectCb.setText("全选");
                }
            }
        });
        // The window offers company and client conditions; getData reads their selected ids by the
        // labels 公司 and 客户.
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        if (isMall()) {
            mCompoundConditionWindow.setMallColor();
        }
        mCompoundConditionWindow.setLeftCondition(new String[]{"公司(2)", "客户"});
        mCompoundConditionWindow.showSearchTie(true);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
        getData();
    }

    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        @Override
        public void onEnter(View v) {
            mCompoundConditionWindow.dismiss();
            page = 1;
            getData();
        }

        @Override
        public void onSearch(View v) {

        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void onClear(View v) {

        }
    };

    /**
     * Builds one paged query from every filter view and map entry and posts it; the response
     * either replaces beanList (page 1) or extends it. Callers set page to 1 beforehand to start
     * over, while the pull-up listener calls with the current page to append.
     */
    private void getData() {
        // A first-page load hides the list, clears the selection and zeros both totals before the
        // request, so the selection never refers to rows that are about to be replaced.
        if (page == 1) {
            myProgressDialog.show();
            mListView.setVisibility(View.GONE);
            userSelectNumberList.clear();
            myListAdapter.notifyDataSetChanged();
            allSelectCb.setChecked(false);
            allSelectCb.setText("全选");
            danjuNum.setText("0");
            fahuoNum.setText("0");
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("tokenId", tokenId);
        paramsMap.put("number", TextUtils.isEmpty(mOrderEt.getText().toString()) ? "" : mOrderEt.getText().toString());
        paramsMap.put("date1", mBeginTime.getText().toString() + "");
        paramsMap.put("date2", mEndTime.getText().toString() + "");
        // The map's endSign entry is sent as state; an empty value is the 全部 choice from showPop.
        // addMap set every key read here, so none of these concatenations meets null.
        paramsMap.put("state", map.get("endSign") + "");
        paramsMap.put("choiceSign", map.get("choiceSign") + "");
        paramsMap.put("orderType", map.get("orderType") + "");
        // The pageNo sent here is the same page counter the response handler advances on success.
        paramsMap.put("pageNo", page + "");
        paramsMap.put("comId", mCompoundConditionWindow.getConditionIds("公司"));
        paramsMap.put("clientId", mCompoundConditionWindow.getConditionIds("客户"));
        paramsMap.put("clientName", tv_client.getText().toString());
        paramsMap.put("clientId4Name", StringUtils.null2Length0(clientId4Name));
        paramsMap.put("registrationMark", StringUtils.null2Length0(et_registrationMark.getText().toString()));
        paramsMap.put("driverPhone", StringUtils.null2Length0(et_driverPhone.getText().toString()));

        paramsMap.put("orderColumn", map.get("orderColumn") + "");
        netUtil.httpUtilsPostRequest(base_url + "/PhoneBeforeComWarehouseOrderSendGoodsAction.do?method=pageQuery", paramsMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A callback that arrives after the activity started finishing returns at once and
                // touches no views.
                if (isFinishing()) {
                    return;
                }
                // 隐藏自定义的等待进度框
                myProgressDialog.dismiss();
                mListView.onRefreshComplete();
                ZCUtils.showMsg(context, "无法连接服务器");
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                // 隐藏自定义的等待进度框
                myProgressDialog.dismiss();
                // beanList is cleared only when the reply arrives, not when the request starts, so
                // the old rows stay in the adapter if the request fails.
                if (page == 1) {
                    beanList.clear();
                }
                try {
                    Gson gson = new Gson();
                    OrderSendQueryBean orderSendQueryBean = gson.fromJson(response, OrderSendQueryBean.class);
                    // Only state "1" counts as success: it records the total pages and advances
                    // page even when data is empty. Example: totalPage 3 on page 1 gives allPager
                    // 3 and page 2.
                    if (TextUtils.equals("1", orderSendQueryBean.getState())) {
                        allPager = orderSendQueryBean.getTotalPage();
                        page++;
                        if (orderSendQueryBean.getData() != null && orderSendQueryBean.getData().size() > 0) {
                            beanList.addAll(orderSendQueryBean.getData());
                            myListAdapter.notifyDataSetChanged();
                            mListView.setVisibility(View.VISIBLE);
                        } else {
                            ZCUtils.showMsg(context, "没有数据");
                        }
                    } else {
                        ZCUtils.showMsg(context, orderSendQueryBean.getMessage() + "");
                    }
                } catch (Exception e) {
                    // Any exception while parsing or reading the reply lands here and shows a
                    // generic message.
                    ZCUtils.showMsg(context, "出现了一些问题，请重新登录后重试");
                }
                // The refresh indicator is closed after a one-second delay, whatever the outcome.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新完成进行回调提示
                        mListView.onRefreshComplete();
                    }
                }, 1000);
            }
        });
    }

    /**
     * True when every loaded row's number is in the selection; an empty beanList gives true, and
     * rows with an empty selection give false.
     */
    private boolean allRowsSelected() {
        for (OrderSendQueryBean.DataBean bean : beanList) {
            if (!userSelectNumberList.contains(bean.getNumbers())) {
                return false;
            }
        }
        return true;
    }

    // 计算发货数量
    private void cNum() {
        // Sums num minus sendNum over every loaded row whose number is selected, and rows that
        // share a selected number are each counted. Example: selected rows with 10/4 and
        // "1,200"/200 give 6 + 1000 = 1006.
        int num = 0;
        if (userSelectNumberList.size() > 0) {
            for (int i = 0; i < userSelectNumberList.size(); i++) {
                for (OrderSendQueryBean.DataBean bean : beanList) {
                    if (bean.getNumbers().equals(userSelectNumberList.get(i))) {
                        try {
                            int num1 = string2int(bean.getNum());
                            int num2 = string2int(bean.getSendNum());
                            num += num1 - num2;
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        fahuoNum.setText(num + "");
    }

    /**
     * Strips thousands commas before parsing; empty, null or unparseable text yields 0. For
     * example "1,200" gives 1200, while "abc" or "1.5" gives 0.
     */
    public int string2int(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                str = str.replaceAll(",", "");
                return Integer.valueOf(str);
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    private void addMap() {
        // 默认是空
        map.put("number", "");
        // 默认状态是待发货
        map.put("endSign", "待发货");
        // 默认选择标志是空
        map.put("choiceSign", "");
        // 默认排序类型是倒序
        map.put("orderType", "desc");
        // Default filters are status 待发货, an empty choice sign, and sorting by numbers descending;
        // showDatePop and showPop read and replace these values.
        map.put("orderColumn", "numbers");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.beginTime:
                DateTimePickDialogUtil beginPiker = new DateTimePickDialogUtil(this, mBeginTime.getText().toString());
                beginPiker.dateTimePicKDialog(mBeginTime, null);
                break;
            case R.id.endTime:
                DateTimePickDialogUtil endPiker = new DateTimePickDialogUtil(this, mEndTime.getText().toString());
                endPiker.dateTimePicKDialog(mEndTime, null);
                break;
            // Clearing the dates makes the next query send empty date1 and date2.
            case R.id.iv_revocation_orders_clear:
                mBeginTime.setText("");
                mEndTime.setText("");
                break;
            // The search button restarts from page 1 with the current field values.
            case R.id.btn_search:
                page = 1;
                getData();
                break;
            case R.id.queryBt:
                mCompoundConditionWindow.show(mQueryBt, 0, 5);
                break;
            case R.id.queryFilterBt:
                showDatePop();
                break;
            case R.id.queryStartBt: // 状态选择
                showPop();
                break;
            // The selected order numbers go through Mutils.qudouhao and are sent as "number"; with
            // request code 3, a result of 2 reloads the list in onActivityResult.
            case R.id.tv_confirm_deliver: // 去确认发货
                Intent intent = new Intent(context, OrderSendScanOutActivity.class);
                intent.putExtra("number", Mutils.qudouhao(userSelectNumberList));
                startActivityForResult(intent, 3);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first; after it, an open status popup is dismissed, else an open sort popup,
        // and finish is called only when neither is showing.
        super.onBackPressed();
        if (popupWindowStart != null && popupWindowStart.isShowing()) {
            popupWindowStart.dismiss();
            return;
        } else if (popupSortStart != null && popupSortStart.isShowing()) {
            popupSortStart.dismiss();
            return;
        } else {
            finish();
        }

    }

    /**
     * 排序方式弹窗（日期/单号）
     */
    private void showDatePop() {
        // The four radio buttons pair the sort column dates or numbers with asc or desc. The popup
        // opens with the button matching the current map values checked, and confirming writes the
        // checked pair back and reloads from page 1.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_warehousesort2, null);
        final RadioButton rb_date_up = (RadioButton) view.findViewById(R.id.rb_date_up);
        final RadioButton rb_date_down = (RadioButton) view.findViewById(R.id.rb_date_down);
        final RadioButton rb_order_up = (RadioButton) view.findViewById(R.id.rb_order_up);
        final RadioButton rb_order_down = (RadioButton) view.findViewById(R.id.rb_order_down);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_leave_confirm);
        // The mall theme swaps the radio and confirm backgrounds for the themed ones.
        if (isMall()) {
            rb_date_up.setBackgroundResource(R.drawable.radio_button_message_leave_pink);
            rb_date_down.setBackgroundResource(R.drawable.radio_button_message_leave_pink);
            rb_order_up.setBackgroundResource(R.drawable.radio_button_message_leave_pink);
            rb_order_down.setBackgroundResource(R.drawable.radio_button_message_leave_pink);
            btnConfirm.setBackgroundResource(R.drawable.client_btn_selector_setconfig);

            Mutils.setCheckButtonBg(rb_date_up, 3);
            Mutils.setCheckButtonBg(rb_date_down, 3);
            Mutils.setCheckButtonBg(rb_order_up, 3);
            Mutils.setCheckButtonBg(rb_order_down, 3);
            Mutils.setThemeRoundBg(btnConfirm);
        }
        // 创建一个PopuWidow对象
        popupSortStart = new PopupWindow(view, getWindow().getWindowManager()
                .getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        // A background drawable is set so that the focusable popup can be dismissed by touching
        // outside it.
        popupSortStart.setBackgroundDrawable(new PaintDrawable());
        popupSortStart.setFocusable(true);
        popupSortStart.showAsDropDown(mQueryFilterBt);
        String orderColumn = map.get("orderColumn");
        String orderType = map.get("orderType");
        if (!TextUtils.isEmpty(orderColumn) && !TextUtils.isEmpty(orderType)) {
            if (orderColumn.equals("dates")) {
                // 日期排序
                rb_date_up.setChecked(orderType.equals("asc"));
                rb_date_down.setChecked(orderType.equals("desc"));
                rb_order_up.setChecked(false);
                rb_order_down.setChecked(false);
            } else if (orderColumn.equals("numbers")) {
                // 单号排序
                rb_order_up.setChecked(orderType.equals("asc"));
                rb_order_down.setChecked(orderType.equals("desc"));
                rb_date_up.setChecked(false);
                rb_date_down.setChecked(false);
            }
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no button is checked the map keeps its previous sort, but the list still
                // reloads from page 1.
                if (rb_date_up.isChecked()) {
                    map.put("orderColumn", "dates");
                    map.put("orderType", "asc");
                } else if (rb_date_down.isChecked()) {
                    map.put("orderColumn", "dates");
                    map.put("orderType", "desc");
                } else if (rb_order_up.isChecked()) {
                    map.put("orderColumn", "numbers");
                    map.put("orderType", "asc");
                } else if (rb_order_down.isChecked()) {
                    map.put("orderColumn", "numbers");
                    map.put("orderType", "desc");
                }
                page = 1;
                getData();
                popupSortStart.dismiss();
            }
        });
    }

    // 设置状态
    private void showPop() {
        // Status popup: the option matching the current endSign is drawn in changeColor. Each
        // option writes its status into the map, reloads from page 1, closes the popup and
        // relabels the status button.
        View view = LayoutInflater.from(context).inflate(
                R.layout.pop_warehouse, null);
        TextView noFhTv = (TextView) view.findViewById(R.id.noFh);
        TextView yFhTv = (TextView) view.findViewById(R.id.yFh);
        TextView bFfhTv = (TextView) view.findViewById(R.id.bFfh);
        TextView allFhTv = (TextView) view.findViewById(R.id.allFh);

        noFhTv.setTextColor(Color.parseColor("#212121"));
        yFhTv.setTextColor(Color.parseColor("#212121"));
        allFhTv.setTextColor(Color.parseColor("#212121"));
        // An endSign that matches none of the three named statuses, such as the empty string,
        // highlights the 全部 option.
        if ("已发货".equals(map.get("endSign"))) {
            yFhTv.setTextColor(changeColor);
        } else if ("待发货".equals(map.get("endSign"))) {
            noFhTv.setTextColor(changeColor);
        } else if ("部分发货".equals(map.get("endSign"))) {
            bFfhTv.setTextColor(changeColor);
        } else {
            allFhTv.setTextColor(changeColor);
        }
        // 创建一个PopuWidow对象
        popupWindowStart = new PopupWindow(view, getWindow().getWindowManager()
                .getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindowStart.setBackgroundDrawable(new PaintDrawable());
        // 点击空白处消失
        popupWindowStart.setFocusable(true);
        popupWindowStart.showAsDropDown(mQueryStartBt);
        allFhTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty endSign is what the query sends for the 全部 choice.
                map.put("endSign", "");
                page = 1;
                getData();
                popupWindowStart.dismiss();
                mQueryStartBt.setText("全部");
            }
        });
        yFhTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.put("endSign", "已发货");
                page = 1;
                getData();
                popupWindowStart.dismiss();
                mQueryStartBt.setText("已发货");
            }
        });
        noFhTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.put("endSign", "待发货");
                page = 1;
                getData();
                popupWindowStart.dismiss();
                mQueryStartBt.setText("待发货");
            }
        });
        bFfhTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.put("endSign", "部分发货");
                page = 1;
                getData();
                popupWindowStart.dismiss();
                mQueryStartBt.setText("部分发货");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The fast-click guard drops repeated taps, so one touch opens only one detail screen.
        if (ZCUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(context, OrderSendMingXiActivity.class);
        // The position passed here runs one ahead of beanList's index, so position - 1 selects the
        // tapped row; mainId, state and comId are passed to the detail screen.
        intent.putExtra("mainId", beanList.get(position - 1).getMainId());
        intent.putExtra("state", beanList.get(position - 1).getState());
        intent.putExtra("comid", beanList.get(position - 1).getComId());
        startActivityForResult(intent, 3);
    }

    /**
     * Load-more handler: while page is at most allPager it fetches the next page, and past that it
     * only shows a no-more message. Example: with allPager 3, pages 1 to 3 leave page at 4, so the
     * fourth pull stops.
     */
    private class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            if (page <= allPager) {
                getData();
            } else {
                ZCUtils.showMsg(context, "没有更多内容了");
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新完成进行回调提示
                        mListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Looks up the views and registers this activity as click handler for the header controls; the
     * client field and its clear icon get their own listeners.
     */
    private void initView() {
        ib_baseactivity_back = (ImageButton) findViewById(R.id.ib_baseactivity_back);
        ib_baseactivity_back.setOnClickListener(this);
        mBeginTime = (TextView) findViewById(R.id.beginTime);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        // This lookup repeats the one above and returns the same back button.
        ib_baseactivity_back = (ImageButton) findViewById(R.id.ib_baseactivity_back);
        mBeginTime.setOnClickListener(this);
        mEndTime = (TextView) findViewById(R.id.endTime);
        mEndTime.setOnClickListener(this);
        mDeleteDateIv = (ImageView) findViewById(R.id.iv_revocation_orders_clear);
        mDeleteDateIv.setOnClickListener(this);
        mSearchTv = (TextView) findViewById(R.id.btn_search);
        mSearchTv.setOnClickListener(this);
        mQueryBt = (TextView) findViewById(R.id.queryBt);
        mQueryBt.setOnClickListener(this);
        mQueryFilterBt = (TextView) findViewById(R.id.queryFilterBt);
        mQueryFilterBt.setOnClickListener(this);
        mQueryStartBt = (TextView) findViewById(R.id.queryStartBt);
        mQueryStartBt.setOnClickListener(this);
        TextView confirmTv = (TextView) findViewById(R.id.tv_confirm_deliver);
        confirmTv.setOnClickListener(this);
        et_registrationMark = (EditText) findViewById(R.id.et_registrationMark);
        et_driverPhone = (EditText) findViewById(R.id.et_driverPhone);
        mOrderEt = (EditText) findViewById(R.id.orderEt);
        mListView = (PullToRefreshListView) findViewById(R.id.mListView);
        allSelectCb = (CheckBox) findViewById(R.id.allSelectCb);
        danjuNum = (TextView) findViewById(R.id.danjuNum);
        fahuoNum = (TextView) findViewById(R.id.fahuoNum);
        tv_client = (TextView) findViewById(R.id.tv_client);
        iv_clear_client = (ImageView) findViewById(R.id.iv_clear_client);
        tv_client.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a client opens the query screen with the companies chosen in the
                // compound window, using request code 2 so that onActivityResult can read back Id
                // and Name.
                Intent intent2 = new Intent(context, ClientInfoQueryActivity.class);
                intent2.putExtra("comId", mCompoundConditionWindow.getConditionIds("公司"));
                intent2.putExtra("TITLE", "销售明细");
                intent2.putExtra("QUERYACTIVITY", true);
                intent2.putExtra("QUERYTITLE", "客户");
                startActivityForResult(intent2, 2);
            }
        });
        iv_clear_client.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing resets both the shown name and the id sent as clientId4Name.
                clientId4Name = "";
                tv_client.setText("");
            }
        });
    }

    /**
     * Draws one row per beanList entry; the item click indexes beanList directly instead of
     * calling getItem or getItemId.
     */
    class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return beanList == null ? 0 : beanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ListHolder holder = null;
            // Each row is inflated once and its child views are cached in a ListHolder tag, so
            // recycled rows skip findViewById.
            if (convertView == null) {
                holder = new ListHolder();
                convertView = View.inflate(context, R.layout.listitem_warehousedata3,
                        null);
                holder.orderTv = (TextView) convertView.findViewById(R.id.orderTv);
                holder.dateTv = (TextView) convertView.findViewById(R.id.dateTv);
                holder.numTv = (TextView) convertView.findViewById(R.id.numTv);
                holder.clientTv = (TextView) convertView.findViewById(R.id.clientTv);
                holder.noNumTv = (TextView) convertView.findViewById(R.id.noNumTv);
                holder.tv_comName = (TextView) convertView
                        .findViewById(R.id.tv_comName);
                holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
                convertView.setTag(holder);
            } else {
                holder = (ListHolder) convertView.getTag();
            }
            OrderSendQueryBean.DataBean dataBean = beanList.get(position);
            holder.orderTv.setText("" + dataBean.getNumbers());
            holder.dateTv.setText("" + dataBean.getDates());
            holder.numTv.setText("" + dataBean.getNum());
            // The unsent column is num minus sendNum, both parsed by string2int; for example
            // "1,000" and "250" show 750.
            holder.noNumTv.setText("" + (string2int(dataBean.getNum()) - string2int(dataBean.getSendNum())));
            holder.clientTv.setText("" + dataBean.getClientName());
            holder.tv_comName.setText("" + dataBean.getComName());
            // Each of the three known states gets its own text color; any other state leaves the
            // status text empty.
            String state = dataBean.getState();
            if (state.equals("待发货")) {
                holder.tv_status.setText(state);
                holder.tv_status.setTextColor(getResources().getColor(R.color.cc_new));
            } else if (state.equals("已发货")) {
                holder.tv_status.setText(state);
                holder.tv_status.setTextColor(getResources().getColor(R.color.green));
            } else if (state.equals("部分发货")) {
                holder.tv_status.setText(state);
                holder.tv_status.setTextColor(getResources().getColor(R.color.blue));
            } else {
                holder.tv_status.setText("");
            }
            return convertView;
        }
    }

    /**
     * Cached child views of one list row, stored as the row's tag.
     */
    private static class ListHolder {
        TextView orderTv, dateTv, numTv, clientTv, noNumTv, tv_comName, tv_status;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 with result 2 is the client picker returning Id and Name for the client
        // filter.
        if (requestCode == 2 && resultCode == 2) {
            clientId4Name = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            tv_client.setText(name);
        } else if (requestCode == 3 && resultCode == 2) {
            page = 1;
            if (userSelectNumberList.size() > 0) {
                userSelectNumberList.clear();
                myListAdapter.notifyDataSetChanged();

                allSelectCb.setText("全选");
                allSelectCb.setChecked(false);

                danjuNum.setText(userSelectNumberList.size() + "");
                fahuoNum.setText("0");
            }
            getData();
        }
    }
}
