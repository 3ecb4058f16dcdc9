/*
 * Shows a paged, filterable list of warehouse outbound bills and lets the user pick bills to ship.
 * Date and text fields, the sort and status popups, and the compound condition window all feed
 * request values into the map field or into widgets. getData reads those values, posts them to the
 * query URL, and appends each returned page to beanList, which MyListAdapter renders. The page and
 * allPager fields drive pull-up paging, and each search trigger resets page to 1 so that the
 * response handler clears beanList first. Chosen bills are kept as bill numbers in
 * userSelectNumberList; the row toggles, the select-all checkbox and cNum all share that list, and
 * it is handed to the detail or scan-out screen.
 */
package com.solrinix.app.qianzhicang.fahuo;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.aftersale.QueryWLActivity;
import com.solrinix.app.aftersale.WareHouseDeliveryMingXiActivity;
import com.solrinix.app.client.bean.WareHouseDeliveryQueryBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.Murl;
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

import mdb.DbUtils;

import okhttp3.Call;

/**出库清单查询
 */
public class WareHouseDeliveryActivity2 extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context context;
    private PullToRefreshListView mListView;
    private EditText mOrderEt;
    private TextView mBeginTime;
    private TextView mEndTime;
    private ImageView mDeleteDateIv;
    private TextView mSearchTv;
    private TextView mQueryBt;
    TextView mQueryFilterBt;
    TextView mQueryStartBt;
    CheckBox allSelectCb;
    TextView danjuNum;
    TextView fahuoNum;
    private ProgressBar mProgress;
    private MyListAdapter myListAdapter;
    private TextView mScanTv;
    private DbUtils mDbUtils;
    /**
     * Holds the current sort column, sort direction and the two status filters (endSign,
     * choiceSign). getData sends these to the server, and addMap seeds their defaults before the
     * first request.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Next page number to request. A successful response increments it, so after loading page 1 it
     * holds 2; each new search sets it back to 1.
     */
    private int page = 1;
    PopupWindow popupWindowStart;
    PopupWindow popupSortStart;
    TextView tv_choiceSign;
    /**
     * These constants are the request parameter names that getData sends, and some of them also
     * serve as keys into map.
     */
    private static final String orderType = "orderType";
    private static final String orderColumn = "orderColumn";
    private static final String number = "number";
    private static final String dates1 = "dates1";
    private static final String dates2 = "dates2";
    private static final String endSign = "endSign";
    private static final String choiceSign = "choiceSign";
    private static final String pageNo = "pageNo";
    private static final String comDepartmentId = "comDepartmentId";
    private static final String comId = "comId";
    private static final String comPersonnelId = "comPersonnelId";
    private static final String clientId = "clientId";
    private static final String sendModeId = "sendModeId";
    /**
     * Rows of all pages loaded so far, in server order. The adapter, cNum, the select-all listener
     * and the confirm button all read from this one list.
     */
    private List<WareHouseDeliveryQueryBean.DataBean> beanList = new ArrayList<>();
    /**
     * Total page count reported by the last successful response. The refresh listener compares
     * page against it to decide whether another page exists.
     */
    private int allPager = 1;
    List<String> numList = new ArrayList<>();
    private String tokenId;
    private TextView mWlnameEt;
    private ImageView iv_revocation_orders_clear1;
    /**
     * Logistics id returned by QueryWLActivity. It is only forwarded to ScanOutActivity2; the
     * query itself sends the displayed logistics name instead.
     */
    private String mWlId;
    private TextView tv_client;
    /**
     * Client id returned by ClientInfoQueryActivity and sent as the clientId4Name parameter; the
     * clear icon empties it.
     */
    private String clientId4Name;
    private ImageView iv_clear_client;
    private TextView tv_title;
    private ImageButton ibBack;
    private RelativeLayout rl_title;
    /**
     * Selected bills, stored by bill number rather than by row position. Because of this, a
     * selection survives when later pages are appended, and its size is what the select-all logic
     * compares against beanList.size().
     */
    private List<String> userSelectNumberList = new ArrayList<>();

    private CompoundConditionWindow mCompoundConditionWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData styles, fills and attaches listeners
        // to the views that initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_delivery2);
        Watermark.getInstance().show(this, Constant.WATERMARK);

        context = this;
        mDbUtils = new DbUtils(getBaseContext());

        initView();
        initData();
    }


    private void initData() {
        // Seeds map before getData runs, so the first request already carries the default filters
        // and sort order.
        addMap();
        tokenId = SpUtils.getInstance(this).getString("token_id", "");
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tv_title.setText(menuTitle);
        }
        // In mall mode, swaps the title bar to a white background and applies theme-colored
        // backgrounds and text to the search button, the clear icons and the two counters.
        if (isMall()) {
            tv_title.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            mSearchTv.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(mSearchTv);
            iv_clear_client.setBackgroundResource(R.drawable.ic_search_clear);
            iv_revocation_orders_clear1.setBackgroundResource(R.drawable.ic_search_clear);
            mDeleteDateIv.setBackgroundResource(R.drawable.ic_search_clear);
            mScanTv.setBackgroundColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            danjuNum.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
            fahuoNum.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
        }


        // The start date defaults to the value of Mutils.getYm() with "-01" appended, and the end
        // date defaults to Mutils.getDate().
        mBeginTime.setText(Mutils.getYm() + "-01");
        mEndTime.setText("" + Mutils.getDate());
        myListAdapter = new MyListAdapter();
        mListView.setAdapter(myListAdapter);
        // Only pulling up past the last row triggers MyOnRefreshListener, which loads the next
        // page; pull-down refresh is not enabled.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.getLoadingLayoutProxy(false, true)
                .setPullLabel("上拉刷新");
        mListView.setOnRefreshListener(new MyOnRefreshListener());
        mListView.setOnItemClickListener(this);

        // Keeps userSelectNumberList in step with the select-all checkbox. The row toggle in
        // MyListAdapter also calls setChecked, so the two branches are guarded to tell a real user
        // action apart from that programmatic sync.
        allSelectCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (beanList.size() > 0) {
                    if (isChecked) {
                        // The size check stops the list from being refilled when a row toggle has
                        // just selected every bill and then checked this box.
                        if (userSelectNumberList.size() != beanList.size()) {
                            allSelectCb.setText("全不选");
                            userSelectNumberList.clear();
                            // Adds every loaded bill, including bills whose row hides its select
                            // area. The contains check keeps each bill number in the list only
                            // once.
                            for (WareHouseDeliveryQueryBean.DataBean bean : beanList) {
                                if (!userSelectNumberList.contains(bean.getNumber())) {
                                    userSelectNumberList.add(bean.getNumber());
                                }
                            }
                            myListAdapter.notifyDataSetChanged();
                            danjuNum.setText("" + userSelectNumberList.size());
                            cNum();
                        }
                    } else {
                        // A row toggle that deselects one bill calls setChecked(false). At that
                        // point the sizes differ and the box is not pressed, so the remaining
                        // selection is kept. Only a real tap, or a state where every bill was
                        // selected, clears the whole list.
                        if (userSelectNumberList.size() == beanList.size() || buttonView.isPressed()) {
                            allSelectCb.setText("全选");
                            userSelectNumberList.clear();
                            myListAdapter.notifyDataSetChanged();
                            danjuNum.setText("" + userSelectNumberList.size());
                            fahuoNum.setText("0");
                        }
                    }
                } else {
                    // With no rows loaded, the box cannot stay checked; it is reset together with
                    // its label.
                    allSelectCb.setChecked(false);
                    allSelectCb.setText("全选");
                }
            }
        });

        // The condition window must exist before getData runs, because getData reads the company,
        // department, staff, client and delivery-mode ids from it.
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        if(isMall()){
            mCompoundConditionWindow.setMallColor();
        }
        mCompoundConditionWindow.setLeftCondition(new String[]{"公司(2)", "部门(2)", "职员(3)", "客户", "送货方式"});
        mCompoundConditionWindow.showSearchTie(true);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);

        getData();
    }



    /**
     * Only onEnter acts: it closes the window and reloads from page 1 with the newly chosen
     * conditions. The other callbacks do nothing here.
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener=new CompoundConditionWindow.OnClickWindowListener() {

        @Override
        public void onClick(View v) {

        }

        @Override
        public void onSearch(View v) {

        }

        @Override
        public void onEnter(View v) {
            mCompoundConditionWindow.dismiss();
            page=1;
            getData();
        }

        @Override
        public void onClear(View v) {

        }
    };

    /**
     * Builds the request from the current widgets, map and condition window, then posts it. The
     * response either replaces beanList (when page is 1) or appends to it (for later pages).
     */
    private void getData() {
        // A first-page load shows the progress dialog and hides the list. The list becomes visible
        // again only after rows arrive.
        if (page == 1) {
            myProgressDialog.show();
            mListView.setVisibility(View.GONE);
        }

        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("tokenId", tokenId);
        paramMap.put(number, TextUtils.isEmpty(mOrderEt.getText().toString()) ? "" : mOrderEt.getText().toString());
        paramMap.put(dates1, mBeginTime.getText().toString() + "");
        paramMap.put(dates2, mEndTime.getText().toString() + "");
        // The two status filters and the sort direction come from map, so choices made in the
        // popups apply to every later request, including page loads.
        paramMap.put(endSign, map.get(endSign) + "");
        paramMap.put(choiceSign, map.get(choiceSign) + "");
        paramMap.put(orderType, map.get(orderType) + "");
        paramMap.put(pageNo, page + "");
        paramMap.put(comDepartmentId, mCompoundConditionWindow.getConditionIds("部门"));
        paramMap.put(comId, mCompoundConditionWindow.getConditionIds("公司"));
        paramMap.put(comPersonnelId, mCompoundConditionWindow.getConditionIds("职员"));
        paramMap.put(clientId, mCompoundConditionWindow.getConditionIds("客户"));
        paramMap.put("freightCom", mWlnameEt.getText().toString());
        // StringUtils.null2Length0 turns a client id that was never chosen into an empty string.
        paramMap.put("clientId4Name", StringUtils.null2Length0(clientId4Name));
        paramMap.put(sendModeId, mCompoundConditionWindow.getConditionIds("送货方式"));
        paramMap.put(orderColumn, map.get(orderColumn) + "");
        String url = Murl.getWareHouseQueryOrder(context);
        netUtil.httpUtilsPostRequest(url, paramMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Skips all UI work if the activity is closing by the time the callback arrives.
                if (isFinishing()) return;
                myProgressDialog.dismiss();
                // page is left unchanged on error, so the next pull retries the same page.
                mListView.onRefreshComplete();
                ZCUtils.showMsg(context, "无法连接服务器");
            }

            @Override
            public void onResponse(String s, int i) {
                if (isFinishing()) return;
                myProgressDialog.dismiss();
                // beanList is cleared before parsing, so a new search drops the old rows even if
                // its response is an error.
                if (page == 1) {
                    beanList.clear();
                }
                try {
                    WareHouseDeliveryQueryBean warehouseBean = new Gson().fromJson(s, WareHouseDeliveryQueryBean.class);
                    // A state of "1" marks success. Example: with totalPage 3, after the first
                    // load page is 2, two further pulls load pages 2 and 3, and page becomes 4,
                    // which is greater than allPager.
                    if (TextUtils.equals("1", warehouseBean.getState())) {
                        allPager = warehouseBean.getTotalPage();
                        page++;
                        if (warehouseBean.getData() != null && warehouseBean.getData().size() > 0) {
                            beanList.addAll(warehouseBean.getData());
                            myListAdapter.notifyDataSetChanged();
                            mListView.setVisibility(View.VISIBLE);

                        } else {
                            ZCUtils.showMsg(context, "无内容");
                        }
                    } else {
                        ZCUtils.showMsg(context, warehouseBean.getMessage() + "");
                    }

                } catch (Exception e) {
                    ZCUtils.showMsg(context, "出现了一些问题，请重新登录后重试");
                }
                // Completion of the refresh indicator is delayed by one second.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 1000);
            }
        });

    }
    /**
     * Computes the total remaining quantity of the selected bills and shows it in fahuoNum. For
     * each selected number it scans beanList and adds Mutils.string2int of getSumRemainNum.
     * Example: two selected bills with "3" and "5" remaining give 8. A value that throws during
     * conversion is skipped, and an empty selection shows 0.
     */
    private void cNum() {
        int need=0;
        if(userSelectNumberList.size()>0) {
            for (int i = 0; i < userSelectNumberList.size(); i++) {
                for (WareHouseDeliveryQueryBean.DataBean bean : beanList) {
                    if (bean.getNumber().equals(userSelectNumberList.get(i))) {
                        try {
                            need = need + Mutils.string2int(bean.getSumRemainNum());
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }
        fahuoNum.setText(""+need);
    }
    /**
     * 添加map值
     */
    private void addMap() {
        map.put(number, "");
        // Defaults: "0" for endSign (the not-shipped choice in showPop), an empty choiceSign (the
        // all choice in showPopChoiceSign), and descending order by number.
        map.put(endSign, "0");
        map.put(choiceSign, "");
        map.put(orderType, "desc");
        map.put(orderColumn, "number");//排序规则number按订单号，date按日期
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;

            case R.id.beginTime:
                new DateTimePickDialogUtil(this, mBeginTime.getText().toString()).dateTimePicKDialog(mBeginTime, null);
                break;
            case R.id.endTime:
                new DateTimePickDialogUtil(this, mEndTime.getText().toString()).dateTimePicKDialog(mEndTime, null);
                break;
            // Clearing the date icon empties both dates. The next query then sends empty dates1
            // and dates2 values.
            case R.id.iv_revocation_orders_clear:
                mBeginTime.setText("");
                mEndTime.setText("");
                break;
            case R.id.iv_revocation_orders_clear1:
                mWlnameEt.setText("");
                break;
            // A manual search always restarts from page 1, so the response replaces the current
            // rows.
            case R.id.btn_search:
                page = 1;
                getData();
                break;
            case R.id.queryBt:
                // The last two arguments are the offsets for showing the window relative to
                // mQueryBt.
                mCompoundConditionWindow.show(mQueryBt, 0, 5);
                break;
            case R.id.queryFilterBt:
                showDatePop();
                break;
            case R.id.queryStartBt:
                showPop();
                break;
            case R.id.tv_choiceSign:
                showPopChoiceSign();
                break;
            case R.id.tv_confirm_deliver:
                // With exactly one bill selected, this opens the detail screen for that bill,
                // using the id of the first beanList row whose number matches. If no row matches,
                // the id passed on is an empty string.
                if (userSelectNumberList.size() == 1) {
                    Intent intent = new Intent(context, WareHouseDeliveryMingXiActivity.class);
                    String billsId = "";
                    for (WareHouseDeliveryQueryBean.DataBean bean : beanList) {
                        if (userSelectNumberList.get(0).equals(bean.getNumber())) {
                            billsId = bean.getId();
                            break;
                        }
                    }
                    intent.putExtra("id", billsId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ScanOutActivity2.class);
                    if (!TextUtils.isEmpty(mWlId)) {
                        intent.putExtra("wlid", mWlId);
                        intent.putExtra("wlname", mWlnameEt.getText().toString());
                    }
                    intent.putExtra("number", Mutils.qudouhao(userSelectNumberList));
                    // Request code 3 is used here. When the scan-out screen returns result code 2,
                    // onActivityResult clears the selection and reloads.
                    startActivityForResult(intent, 3);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // showPop and showPopChoiceSign both assign popupWindowStart, so this check covers
        // whichever of those two popups was opened last.
        if (popupWindowStart != null && popupWindowStart.isShowing()) {
            popupWindowStart.dismiss();
            return;
        }
        if (popupSortStart != null && popupSortStart.isShowing()) {
            popupSortStart.dismiss();
            return;
        }
        finish();
    }

    /**
     * 排序
     */
    private void showDatePop() {
        // Opens the sort popup under the sort button. Confirming writes orderColumn and orderType
        // into map and reloads from page 1.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_warehousesort2, null);
        RadioButton rb_date_up = (RadioButton) contentView.findViewById(R.id.rb_date_up);
        RadioButton rb_date_down = (RadioButton) contentView.findViewById(R.id.rb_date_down);
        RadioButton rb_order_up = (RadioButton) contentView.findViewById(R.id.rb_order_up);
        RadioButton rb_order_down = (RadioButton) contentView.findViewById(R.id.rb_order_down);
        Button btn_leave_confirm = (Button) contentView.findViewById(R.id.btn_leave_confirm);
        if (isMall()) {
            rb_date_up.setBackgroundResource(R.drawable.radio_button_message_leave_pink);
            rb_date_down.setBackgroundResource(R.drawable.radio_button_message_leave_pink);
            rb_order_up.setBackgroundResource(R.drawable.radio_button_message_leave_pink);
            rb_order_down.setBackgroundResource(R.drawable.radio_button_message_leave_pink);
            btn_leave_confirm.setBackgroundResource(R.drawable.client_btn_selector_setconfig);
            Mutils.setCheckButtonBg(rb_date_up, 3);
            Mutils.setCheckButtonBg(rb_date_down, 3);
            Mutils.setCheckButtonBg(rb_order_up, 3);
            Mutils.setCheckButtonBg(rb_order_down, 3);
            Mutils.setThemeRoundBg(btn_leave_confirm);
        }
        // The popup is as wide as the screen, its height fits its content, and it is focusable so
        // that taps outside close it.
        popupSortStart = new PopupWindow(contentView, getWindow().getWindowManager().getDefaultDisplay().getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupSortStart.setBackgroundDrawable(new PaintDrawable());
        popupSortStart.setFocusable(true);
        popupSortStart.showAsDropDown(mQueryFilterBt);
        String orderColumn = map.get("orderColumn");
        String orderType = map.get("orderType");
        // A radio button is preselected only when the current order column is "date". For the
        // default number ordering, all four buttons start unchecked.
        if (!TextUtils.isEmpty(orderColumn) && !TextUtils.isEmpty(orderType)) {
            if (orderColumn.equals("date")) {
                rb_date_up.setChecked(orderType.equals("asc"));
                rb_date_down.setChecked(orderType.equals("desc"));
                rb_order_up.setChecked(false);
                rb_order_down.setChecked(false);
            }
        }
        btn_leave_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If no button is checked, map keeps its previous sort values, but the list is
                // still reloaded.
                if (rb_date_up.isChecked()) {
                    map.put("orderColumn", "date");
                    map.put("orderType", "asc");
                } else if (rb_date_down.isChecked()) {
                    map.put("orderColumn", "date");
                    map.put("orderType", "desc");
                } else if (rb_order_up.isChecked()) {
                    map.put("orderColumn", "number");
                    map.put("orderType", "asc");
                } else if (rb_order_down.isChecked()) {
                    map.put("orderColumn", "number");
                    map.put("orderType", "desc");
                }
                page = 1;
                getData();
                popupSortStart.dismiss();
            }
        });
    }

    /**
     * 筛选
     */
    private void showPop() {
        // Opens the shipping-status filter popup. The current endSign value ("1", "0", or anything
        // else for all) decides which option is drawn in the highlight color.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_warehouse2, null);
        TextView noFhTv = (TextView) contentView.findViewById(R.id.noFh);
        TextView yFhTv = (TextView) contentView.findViewById(R.id.yFh);
        TextView allFhTv = (TextView) contentView.findViewById(R.id.allFh);
        noFhTv.setTextColor(Color.parseColor("#212121"));
        yFhTv.setTextColor(Color.parseColor("#212121"));
        allFhTv.setTextColor(Color.parseColor("#212121"));
        if ("1".equals(map.get("endSign"))) {
            yFhTv.setTextColor(changeColor);
        } else if ("0".equals(map.get("endSign"))) {
            noFhTv.setTextColor(changeColor);
        } else {
            allFhTv.setTextColor(changeColor);
        }
        popupWindowStart = new PopupWindow(contentView, getWindow().getWindowManager().getDefaultDisplay().getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindowStart.setBackgroundDrawable(new PaintDrawable());
        popupWindowStart.setFocusable(true);
        popupWindowStart.showAsDropDown(mQueryStartBt);
        // Each option sets endSign, reloads from page 1, closes the popup and copies the option's
        // label onto the filter button. An empty endSign is sent for the all choice.
        allFhTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                map.put("endSign", "1");
                page = 1;
                getData();
                popupWindowStart.dismiss();
                mQueryStartBt.setText("已发货");
            }
        });

        noFhTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("endSign", "0");
                page = 1;
                getData();
                popupWindowStart.dismiss();
                mQueryStartBt.setText("未发货");
            }
        });
    }

    /**
     * 备货
     */
    private void showPopChoiceSign() {
        // Opens the stock-preparation filter popup. The current choiceSign value ("2", "1", or
        // anything else for all) decides which option is drawn in blue.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_choicesign, null);
        TextView noFhTv = (TextView) contentView.findViewById(R.id.noFh);
        TextView yFhTv = (TextView) contentView.findViewById(R.id.yFh);
        TextView allFhTv = (TextView) contentView.findViewById(R.id.allFh);
        noFhTv.setTextColor(Color.parseColor("#212121"));
        yFhTv.setTextColor(Color.parseColor("#212121"));
        allFhTv.setTextColor(Color.parseColor("#212121"));
        if ("2".equals(map.get(choiceSign))) {
            yFhTv.setTextColor(getResources().getColor(R.color.blue));
        } else if ("1".equals(map.get(choiceSign))) {
            noFhTv.setTextColor(getResources().getColor(R.color.blue));
        } else {
            allFhTv.setTextColor(getResources().getColor(R.color.blue));
        }
        popupWindowStart = new PopupWindow(contentView, getWindow().getWindowManager().getDefaultDisplay().getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindowStart.setBackgroundDrawable(new PaintDrawable());
        popupWindowStart.setFocusable(true);
        popupWindowStart.showAsDropDown(tv_choiceSign);
        // The same pattern as showPop, writing choiceSign instead; "" means all, "2" and "1" are
        // the two specific states, and the label goes onto tv_choiceSign.
        allFhTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.put(choiceSign, "");
                page = 1;
                getData();
                popupWindowStart.dismiss();
                tv_choiceSign.setText("全部");
            }
        });
        yFhTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.put(choiceSign, "2");
                page = 1;
                getData();
                popupWindowStart.dismiss();
                tv_choiceSign.setText("已备货");
            }
        });
        noFhTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.put(choiceSign, "1");
                page = 1;
                getData();
                popupWindowStart.dismiss();
                tv_choiceSign.setText("未备货");
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, WareHouseDeliveryMingXiActivity2.class);
        intent.putExtra("hassend", beanList.get(position - 1).getFhState());
        intent.putExtra("id", beanList.get(position - 1).getId());
        startActivityForResult(intent, 3);
    }


    /**
     * Loads the next page only while page has not gone past allPager; otherwise it shows a
     * no-more-content message and ends the refresh indicator after one second.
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
                        mListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }
    }

    private void initView() {

        ImageButton trans_back = (ImageButton) findViewById(R.id.ib_baseactivity_back);
        trans_back.setOnClickListener(this);
        mBeginTime = (TextView) findViewById(R.id.beginTime);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ibBack = (ImageButton) findViewById(R.id.ib_baseactivity_back);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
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
        tv_choiceSign = (TextView) findViewById(R.id.tv_choiceSign);
        tv_choiceSign.setOnClickListener(this);
        mScanTv = (TextView) findViewById(R.id.tv_confirm_deliver);
        iv_revocation_orders_clear1 = (ImageView) findViewById(R.id.iv_revocation_orders_clear1);
        iv_revocation_orders_clear1.setOnClickListener(this);
        mScanTv.setOnClickListener(this);
        mOrderEt = (EditText) findViewById(R.id.orderEt);
        mListView = (PullToRefreshListView) findViewById(R.id.mListView);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        allSelectCb = (CheckBox) findViewById(R.id.allSelectCb);
        danjuNum = (TextView) findViewById(R.id.danjuNum);
        fahuoNum = (TextView) findViewById(R.id.fahuoNum);
        mWlnameEt = (TextView) findViewById(R.id.wl_nameEt);
        tv_client = (TextView) findViewById(R.id.tv_client);
        iv_clear_client = (ImageView) findViewById(R.id.iv_clear_client);
        // Opens the logistics picker with an empty comid. onActivityResult reads the name and id
        // back when request code and result code are both 100.
        mWlnameEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QueryWLActivity.class);
                intent.putExtra("comid", "");
                startActivityForResult(intent, 100);
            }
        });
        tv_client.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ClientInfoQueryActivity.class);
                // This passes the company ids chosen in the condition window as the extra.
                intent.putExtra("comId", mCompoundConditionWindow.getConditionIds("公司"));
                // Result code 2 for request code 2 brings back the chosen client's Id and Name in
                // onActivityResult.
                intent.putExtra("TITLE", "销售明细");
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "客户");
                startActivityForResult(intent, 2);
            }
        });
        // Clears only the client filter; the condition window's own client ids are left unchanged.
        iv_clear_client.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clientId4Name = "";
                tv_client.setText("");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 100) {
            mWlnameEt.setText(data.getStringExtra("name"));
            mWlId = data.getStringExtra("id");
        } else if (requestCode == 2 && resultCode == 2) {
            clientId4Name = data.getStringExtra("Id");
            String Name = data.getStringExtra("Name");
            tv_client.setText(Name);
        } else if (requestCode == 3 && resultCode == 2) {
            page = 1;
            if (userSelectNumberList.size() > 0) {
                userSelectNumberList.clear();
                myListAdapter.notifyDataSetChanged();
                allSelectCb.setText("全选");
                allSelectCb.setChecked(false);
                danjuNum.setText("" + userSelectNumberList.size());
                fahuoNum.setText("0");
            }
            getData();
        }
    }


    /**
     * Renders beanList rows. getItem and getItemId are not used by this screen, which reads
     * beanList directly.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ListHolder holder;
            // Reuses row views through ListHolder, so findViewById runs only when a row view is
            // first inflated.
            if (convertView == null) {
                holder = new ListHolder();
                convertView = View.inflate(context, R.layout.listitem_warehousedata2, null);
                holder.orderTv = (TextView) convertView.findViewById(R.id.orderTv);
                holder.dateTv = (TextView) convertView.findViewById(R.id.dateTv);
                holder.numTv = (TextView) convertView.findViewById(R.id.numTv);
                holder.clientTv = (TextView) convertView.findViewById(R.id.clientTv);
                holder.noNumTv = (TextView) convertView.findViewById(R.id.noNumTv);
                holder.checkbox = (ImageView) convertView.findViewById(androidx.appcompat.R.id.checkbox);
                holder.selectLayout = (LinearLayout) convertView.findViewById(R.id.selectLayout);
                holder.tv_comName = (TextView) convertView.findViewById(R.id.tv_comName);
                holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
                convertView.setTag(holder);
            } else {
                holder = (ListHolder) convertView.getTag();
            }
            final WareHouseDeliveryQueryBean.DataBean bean = beanList.get(position);
            holder.orderTv.setText("" + bean.getNumber());
            holder.dateTv.setText("日期：" + bean.getDates());
            holder.numTv.setText("" + bean.getSumNum());
            holder.noNumTv.setText("" + bean.getSumRemainNum());
            holder.clientTv.setText("客户：" + bean.getClientName());
            holder.tv_comName.setText("公司："+bean.getComName());
            holder.tv_status.setText(""+bean.getFhState());
            // Rows whose status text equals the shipped label hide their select area. INVISIBLE
            // keeps the row layout stable while blocking selection through the row, though
            // select-all can still add these bills.
            if(bean.getFhState().equals("已发货")){
                holder.tv_status.setTextColor(getResources().getColor(R.color.green_normal));
                holder.selectLayout.setVisibility(View.INVISIBLE);//点击区域
            }else {
                holder.tv_status.setTextColor(getResources().getColor(R.color.home_orange));
                holder.selectLayout.setVisibility(View.VISIBLE);
            }
            // The check icon is drawn from userSelectNumberList rather than stored in the view, so
            // recycled rows always show the current selection.
            if (userSelectNumberList.contains(bean.getNumber())) {
                holder.checkbox.setBackgroundResource(R.drawable.checkbox_pressed);
            } else {
                holder.checkbox.setBackgroundResource(R.drawable.checkbox_normal);
            }

            // Toggles this bill's number in the selection, updates the bill counter, syncs the
            // select-all checkbox (checked only when every loaded bill is selected), recomputes
            // the remaining total and redraws. The sync relies on the guards in the select-all
            // listener so that it does not wipe or refill the list.
            holder.selectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userSelectNumberList.contains(bean.getNumber())) {
                        userSelectNumberList.remove(bean.getNumber());
                    } else {
                        userSelectNumberList.add(bean.getNumber());
                    }
                    danjuNum.setText("" + userSelectNumberList.size());
                    if (userSelectNumberList.size() == beanList.size()) {
                        allSelectCb.setChecked(true);
                        allSelectCb.setText("全不选");
                    } else {
                        allSelectCb.setChecked(false);
                        allSelectCb.setText("全选");
                    }
                    cNum();
                    myListAdapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    /**
     * Caches one row's views between getView calls; it is stored as the row view's tag.
     */
    private static class ListHolder {
        TextView orderTv;
        TextView dateTv;
        TextView numTv;
        TextView clientTv;
        TextView noNumTv;
        ImageView checkbox;
        TextView tv_comName;
        TextView tv_status;
        LinearLayout selectLayout;
    }

}
