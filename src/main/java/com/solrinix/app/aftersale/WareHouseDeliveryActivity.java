/*
 * Shows a paged list of delivery orders loaded from the server and lets the user filter, sort,
 * select and print them before handing the selection on to the delivery screens. getData builds
 * each request from shared state: the `map` of filter and sort values, `page`, the date and text
 * fields, and the ids picked in the compound condition window. A page-1 response replaces
 * beanList, and later pages are appended when the user pulls up. Selected rows are kept as
 * order-number strings in userSelectNumberList; when the sendGoodsSource preference is "1" the key
 * is the out-store number, otherwise the order number, and the row checkboxes, the select-all box,
 * the counters and the confirm button all use the same key. Printing a label stores the returned
 * id and the tapped row position, and a later sticky MessageEvent named 6 reports the print to the
 * server and bumps that row's print count.
 */
package com.solrinix.app.aftersale;

import android.app.Activity;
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
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.client.bean.MessageEvent;
import com.solrinix.app.client.bean.WareHouseDeliveryQueryBean;
import com.solrinix.app.orderprepare.OrderPreparePlanActivity;
import com.solrinix.app.orderprepare.OrderPreparePrintBean;
import com.solrinix.app.saleorder.SaleOuderPrintBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DialogPrint3;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 *待送货出库
 *
 */

public class WareHouseDeliveryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Keys shared by the request parameters and the `map` of filter settings; each value is the
     * same text as the constant's name, so it is also the field name sent to the server.
     */
    private final static String dates1 = "dates1";
    private final static String dates2 = "dates2";
    private final static String comId = "comId";
    private final static String comDepartmentId = "comDepartmentId";
    private final static String comPersonnelId = "comPersonnelId";
    private final static String clientId = "clientId";
    private final static String number = "number";
    private final static String endSign = "endSign";
    private final static String orderColumn = "orderColumn";
    private final static String orderType = "orderType";
    private final static String pageNo = "pageNo";
    private final static String sendModeId = "sendModeId";
    private final static String choiceSign = "choiceSign";
    /**
     * Holds the shipping-status popup and the stock-preparation popup alike, because showPop and
     * showPopChoiceSign both assign it, so only the most recently opened one is referenced here.
     */
    PopupWindow popupWindowStart;
    PopupWindow popupSortStart;
    /**
     * Filter and sort values that persist between queries. addMap seeds them, the popups change
     * them, and getData reads endSign, choiceSign, orderType and orderColumn from it on every
     * request.
     */
    private Map<String, String> map = new HashMap<String, String>();
    private DbUtils mDbUtils;
    private Context context;
    private TextView mBeginTime, mEndTime;
    private ImageView iv_revocation_orders_clear,img_scan,iv_revocation_orders_clear1;
    private EditText mOrderEt;
    private TextView mWlnameEt;
    private PullToRefreshListView mListView;

    private ProgressBar mProgress;
    /**
     * Next page number to request. getData increments it after each response whose state is "1",
     * so after a load it already points one past the last loaded page; every new query sets it
     * back to 1 first.
     */
    private int page = 1;
    private String tokenId,sendGoodsSource,isChoicePrintSign;
    /**
     * Rows currently backing the adapter, in server order. They are cleared only when a page-1
     * response arrives, not when the request is sent.
     */
    private List<WareHouseDeliveryQueryBean.DataBean> beanList = new ArrayList<WareHouseDeliveryQueryBean.DataBean>();
    /**
     * Total page count from the last successful response; MyOnRefreshListener compares `page`
     * against it to decide whether another page exists.
     */
    private int allPager = 1;
    private MyListAdapter myListAdapter;

    CheckBox allSelectCb;
    List<String> numList = new ArrayList<String>();
    /**
     * Selection, stored as order-number strings rather than positions, so it survives list
     * appends. The select-all path checks contains before adding, and row taps toggle, so a number
     * is never stored twice.
     */
    private List<String> userSelectNumberList = new ArrayList<>();
    TextView danjuNum;
    TextView fahuoNum;
    /**
     * Index into beanList of the row whose print button was tapped last; updatePrintNum increments
     * the print count of this row when the print event arrives.
     */
    private int currentPosition;
    /**
     * Freight company id returned by the picker (request code 100); it is forwarded to
     * ScanOutActivity only when non-empty.
     */
    private String mWlId;
    /**
     * Id taken from the last successful printLabel reply; updatePrintNum sends it, as an empty
     * string if no label has been printed yet.
     */
    private String orderId;


    TextView mQueryBt;
    TextView mQueryFilterBt;
    TextView mQueryStartBt;
    private TextView tv_choiceSign;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData and addMap set text and adapters on
        // views that initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_delivery);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        context = this;
        mDbUtils = new DbUtils(getBaseContext());
        initView();
        initData();

    }

    /**
     * Performs one-time setup. It registers for events, seeds the filters, reads three stored
     * settings, fills the default date range and wires the list and the select-all box. The begin
     * date is Mutils.getY() with "-01-01" appended, and the end date is Mutils.getDate().
     */
    private void initData() {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded;
        // onDestroy undoes it with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        addMap();

        // These settings are read once per activity instance. sendGoodsSource "1" switches every
        // key lookup to the out-store number and id, and enables the stock-preparation and print
        // views.
        tokenId = SpUtils.getInstance(this).getString("token_id", "");
        sendGoodsSource = SpUtils.getInstance(this).getString("sendgoodssource", "");
        isChoicePrintSign = SpUtils.getInstance(this).getString("ischoiceprintsign", "");
        mBeginTime.setText(Mutils.getY() + "-01-01");
        mEndTime.setText(Mutils.getDate() + "");
        myListAdapter = new MyListAdapter();
        mListView.setAdapter(myListAdapter);
        // 上拉刷新
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");
        mListView.setOnRefreshListener(new MyOnRefreshListener());
        mListView.setOnItemClickListener(this);
        // This listener also fires when code calls setChecked, as a row tap does. The size
        // comparisons make those calls leave the selection alone. With 3 rows all selected,
        // tapping one row leaves 2, so setChecked(false) arrives with 2 != 3 and nothing is
        // cleared.
        allSelectCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (beanList.size() > 0) {
                    if (isChecked) {
                        // Rebuilds the selection from every loaded row, including shipped rows
                        // whose selector is hidden, so the count equals beanList.size().
                        if (userSelectNumberList.size() != beanList.size()) {
                            allSelectCb.setText("全不选");
                            userSelectNumberList.clear();
                            for (WareHouseDeliveryQueryBean.DataBean dataBean : beanList) {
                                if ("1".equals(sendGoodsSource)){
                                    if (!userSelectNumberList.contains(dataBean.getOutStoreNumber())) {
                                        userSelectNumberList.add(dataBean.getOutStoreNumber());
                                    }
                                }else {
                                    if (!userSelectNumberList.contains(dataBean.getNumber())) {
                                        userSelectNumberList.add(dataBean.getNumber());
                                    }
                                }

                            }
                            myListAdapter.notifyDataSetChanged();
                            danjuNum.setText(userSelectNumberList.size() + "");
                            cNum();
                        }
                    } else {
                        // Clears the selection only when it was complete. This is how a user
                        // unchecking the box differs from a row tap, which unchecks it with a
                        // partial selection.
                        if (userSelectNumberList.size() == beanList.size()) {
                            allSelectCb.setText("全选");
                            userSelectNumberList.clear();
                            myListAdapter.notifyDataSetChanged();
                            danjuNum.setText(userSelectNumberList.size() + "");
                            fahuoNum.setText("0");
                        }
                    }
                } else {
                    // With no rows there is nothing to select, so the box is forced back to
                    // unchecked.
                    allSelectCb.setChecked(false);
                    allSelectCb.setText("全选");
                }
            }
        });

        // The left-hand labels carry a count in parentheses, while getData asks for ids using the
        // bare names "公司", "部门", "职员", "客户" and "送货方式".
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        mCompoundConditionWindow.setLeftCondition(new String[]{"公司(2)", "部门(2)", "职员(3)", "客户","送货方式"});
        mCompoundConditionWindow.showSearchTie(true);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on first launch and again whenever the user comes back from another screen.
        // Each time, the list reloads from page 1 and any selection, counts and select-all state
        // are reset.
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

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Sends the query for the current `page`. Page 1 shows the progress dialog and hides the list
     * until data arrives; later pages rely on the pull indicator instead.
     */
    private void getData() {
        if (page == 1) {
            myProgressDialog.show();
            mListView.setVisibility(View.GONE);
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("tokenId", tokenId);
        params.put("number", TextUtils.isEmpty(mOrderEt.getText().toString()) ? "" : mOrderEt.getText().toString());
        params.put(dates1, "" + mBeginTime.getText().toString());
        params.put(dates2, "" + mEndTime.getText().toString());
        // The `"" +` prefix turns each map value into text. endSign is "0", "1" or "" and
        // choiceSign is "1", "2" or "" as set by addMap and the popups.
        params.put(endSign, "" + map.get(endSign));
        params.put(choiceSign, "" + map.get(choiceSign));
        params.put(orderType, "" + map.get(orderType));
        params.put(pageNo, "" + page);
        params.put(comDepartmentId, mCompoundConditionWindow.getConditionIds("部门"));
        params.put(comId, mCompoundConditionWindow.getConditionIds("公司"));
        params.put(comPersonnelId,mCompoundConditionWindow.getConditionIds("职员") );
        params.put(clientId,  mCompoundConditionWindow.getConditionIds("客户"));
        // The freight company is sent as the displayed name, not as mWlId.
        params.put("freightCom", mWlnameEt.getText().toString());
        params.put(sendModeId,mCompoundConditionWindow.getConditionIds("送货方式"));
        params.put(orderColumn, "" + map.get(orderColumn));
        params.put("sendGoodsSource",sendGoodsSource);
        netUtil.httpUtilsPostRequest(Murl.getWareHouseQueryOrder(context),
                params, new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Callbacks can arrive after the activity has started finishing; they
                        // return before touching any view or the dialog.
                        if (isFinishing()) {
                            // 销毁
                            return;
                        }
                        myProgressDialog.dismiss();
                        // Page 1 hid the list, so the error path shows it again and closes the
                        // pull indicator immediately.
                        mListView.setVisibility(View.VISIBLE);
                        mListView.onRefreshComplete();
                        ZCUtils.showMsg(context, "无法连接服务器");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isFinishing()) {
                            // 销毁
                            return;
                        }
                        myProgressDialog.dismiss();
                        // Clearing here, only once a response arrives, means a failed page-1
                        // request keeps the previous rows.
                        if (page == 1) {
                            beanList.clear();
                        }

                        try {
                            WareHouseDeliveryQueryBean bean = new Gson().fromJson(response, WareHouseDeliveryQueryBean.class);
                            if (TextUtils.equals("1", bean.getState())) {
                                // Example: totalPage 3. After the first response page becomes 2,
                                // pull-ups load pages 2 and 3, and page then becomes 4, which is
                                // greater than 3, so the refresh listener reports there is nothing
                                // more.
                                allPager = bean.getTotalPage();
                                page++;
                                // The list is made visible only when rows arrive, so a page-1
                                // query with no rows leaves it hidden and shows a toast.
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    beanList.addAll(bean.getData());
                                    myListAdapter.notifyDataSetChanged();
                                    mListView.setVisibility(View.VISIBLE);
                                } else {
                                    ZCUtils.showMsg(context, "无内容");
                                }
                            } else {
                                ZCUtils.showMsg(context, bean.getMessage() + "");
                            }


                        } catch (Exception e) {
                            // A parse failure or a null field in the reply lands here. `page` was
                            // not advanced, so the next pull retries the same page.
                            ZCUtils.showMsg(context, "出现了一些问题，请重新登录后重试");
                        }


                        // The pull indicator closes one second after each response, whether or not
                        // it succeeded.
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
     * The subscription is sticky and delivered on the main thread, so an event posted before this
     * activity registered is still delivered on registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void messageEventBus(MessageEvent event) {
        if (event.getName() == 6) {
           updatePrintNum();
        }
        // Removes every sticky event on the bus, not just this one, so the same event is not
        // delivered again on a later registration.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Requests label data for one row id, copies the reply into a SaleOuderPrintBean.ResultBean
     * with type 3 and the reply's print type, and opens DialogPrint3. The reply's id is kept in
     * orderId for updatePrintNum.
     */
    private void printLabel(String id) {

        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenId", tokenId);
        param.put("id", id);
        netUtil.httpUtilsPostRequest(base_url + "/PhoneOutStoreOrderChoiceAction.do?method=printLabel", param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing()) {
                    return;
                }
                ZCUtils.showMsg(context, "连接服务器失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    OrderPreparePrintBean bean = new Gson().fromJson(response, OrderPreparePrintBean.class);
                    // A reply without a state makes equals throw; the catch below turns that into
                    // a generic message.
                    if (bean.getState().equals("1")) {
                        SaleOuderPrintBean.ResultBean resultBean = new SaleOuderPrintBean.ResultBean();
                        resultBean.setPhone(bean.getResult().getPhone());
                        resultBean.setClientName(bean.getResult().getClientName());
                        resultBean.setNumber(bean.getResult().getNumber());
                        resultBean.setSumNum(bean.getResult().getSumNum());
                        resultBean.setAddress(bean.getResult().getAddress());
                        resultBean.setPrintType(bean.getPrintType());
                        resultBean.setType(3);
                        orderId = bean.getResult().getId();
                        DialogPrint3.get().show(WareHouseDeliveryActivity.this, resultBean);
                    } else {
                        ZCUtils.showMsg(WareHouseDeliveryActivity.this, bean.getMessage());
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(context, "出现了一些问题，请稍候再试");
                }
            }
        });

    }

    /**
     * Reports one printed label for orderId. On success it updates the local row at
     * currentPosition instead of reloading. The stored count is parsed with Mutils.string2int,
     * increased by one and written back as text, and the adapter redraws the "已打印(n)" label.
     */
    private void updatePrintNum() {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("tokenId", tokenId);
        map2.put("id", StringUtils.null2Length0(orderId));
        netUtil.httpUtilsPostRequest(base_url
                        + "/PhoneOutStoreOrderChoiceAction.do?method=countChoicePrintNum", map2,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isFinishing()) {
                            // 销毁
                            return;
                        }
                        ZCUtils.showMsg(WareHouseDeliveryActivity.this, "连接服务器失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isFinishing()) {
                            // 销毁
                            return;
                        }
                        try {
                            BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                            // BaseBean's state is compared as a number here, unlike the string
                            // state of the other replies.
                            if (bean.getState() == 1) {
                                // If beanList no longer has currentPosition, get throws and the
                                // catch shows the generic message.
                                beanList.get(currentPosition).setChoicePrintNum(""+(Mutils.string2int(beanList.get(currentPosition).getChoicePrintNum()) + 1));

                                myListAdapter.notifyDataSetChanged();
                            } else {
                                ZCUtils.showMsg(WareHouseDeliveryActivity.this, bean.getMessage());
                            }
                        } catch (Exception e) {
                            ZCUtils.showMsg(WareHouseDeliveryActivity.this, "出现了一些问题，请稍候再试");
                        }
                    }
                });
    }

    /**
     * Recomputes the total remaining quantity of the selected rows and writes it to fahuoNum. For
     * each selected number it scans every row and adds the SumRemainNum of each row with that key.
     * Example: selecting rows with remaining quantities 5 and 3 shows 8. A row whose value fails
     * to convert is skipped by the empty catch and adds nothing.
     */
    private void cNum() {
        int fs = 0;
        if (userSelectNumberList.size() > 0) {
            for (int i = 0; i < userSelectNumberList.size(); i++) {

                for (WareHouseDeliveryQueryBean.DataBean bean : beanList) {

                    if ("1".equals(sendGoodsSource)){
                        if (bean.getOutStoreNumber().equals(userSelectNumberList.get(i))) {
                            try {
                                fs = fs + Mutils.string2int(bean.getSumRemainNum()) ;
                            } catch (Exception e) {

                            }

                        }
                    }else {
                        if (bean.getNumber().equals(userSelectNumberList.get(i))) {
                            try {
                                fs = fs + Mutils.string2int(bean.getSumRemainNum()) ;
                            } catch (Exception e) {

                            }

                        }
                    }


                }
            }
        }

        fahuoNum.setText(fs + "");
    }

    /**
     * Seeds the default filters: unshipped rows (endSign "0"), sorted by number descending, with
     * no number filter. The stock-preparation filter starts at "2" with the matching label only
     * when Constant.sendGoodsBeforeChoiceSign is "1"; otherwise it is empty and the label keeps
     * its layout text.
     */
    private void addMap() {
        map.put(number, "");
        map.put(endSign, 0 + "");
        if (!TextUtils.isEmpty(Constant.sendGoodsBeforeChoiceSign) && Constant.sendGoodsBeforeChoiceSign.equals("1")){
            map.put(choiceSign, 2 + "");//备货标识
            tv_choiceSign.setText("已备货");
        }else {
            map.put(choiceSign, "");//备货标识
        }

        map.put(orderType, "desc");
        map.put(orderColumn, "number");
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            // A new search always starts from page 1 so the response replaces the list instead of
            // appending.
            case R.id.btn_search:
                page = 1;
                getData();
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
            case R.id.queryBt:
                // The condition window opens below the query button, offset 5 pixels down; its
                // onEnter callback runs the query.
                mCompoundConditionWindow.show(mQueryBt, 0, 5);
                break;
            case R.id.endTime:
                new DateTimePickDialogUtil(this, mEndTime.getText().toString()).dateTimePicKDialog(mEndTime, null);
                break;
            case R.id.img_scan:
                // Request code 2 ties the scanner result to the matching branch in
                // onActivityResult.
                ScanUtil.startScan(this, 2, new HmsScanAnalyzerOptions.Creator().create());
                break;
            case R.id.tv_confirm_deliver:
                // With exactly one selection, the detail screen opens directly for that row. Zero
                // or several selections go to ScanOutActivity with the numbers passed through
                // Mutils.qudouhao; zero still opens it, with an empty list.
                if (userSelectNumberList.size() == 1){
                    intent = new Intent(context, WareHouseDeliveryMingXiActivity.class);
                    // It stays empty if no loaded row has the selected number; the lookup uses the
                    // same key field as the selection.
                    String id = "";
                    for (WareHouseDeliveryQueryBean.DataBean dataBean : beanList) {
                        if ("1".equals(sendGoodsSource)){
                            if (userSelectNumberList.get(0).equals(dataBean.getOutStoreNumber())){
                                id = dataBean.getOutStoreId();
                                break;
                            }
                        }else {
                            if (userSelectNumberList.get(0).equals(dataBean.getNumber())){
                                id = dataBean.getId();
                                break;
                            }
                        }
                    }
                    intent.putExtra("id", id);
                    startActivity(intent);
                }else {
                    intent = new Intent(context, ScanOutActivity.class);
                    if (!TextUtils.isEmpty(mWlId)) {
                        intent.putExtra("wlid", mWlId);
                        intent.putExtra("wlname", mWlnameEt.getText().toString());
                    }
                    intent.putExtra("number",Mutils.qudouhao(userSelectNumberList));
                    // Request code 3; a result code of 2 from that screen clears the selection and
                    // reloads the list.
                    startActivityForResult(intent,3);
                }
                break;
            case R.id.beginTime:
                // 开始时间
                new DateTimePickDialogUtil(this, mBeginTime.getText().toString()).dateTimePicKDialog(mBeginTime, null);
                break;
            case R.id.iv_revocation_orders_clear:

                // Both dates are cleared together, so the next query sends empty dates1 and dates2
                // values.
                mBeginTime.setText("");
                mEndTime.setText("");
                break;
            case R.id.iv_revocation_orders_clear1:
                mWlnameEt.setText("");
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (null != popupWindowStart && popupWindowStart.isShowing()) {
            popupWindowStart.dismiss();
        } else if (null != popupSortStart && popupSortStart.isShowing()) {
            popupSortStart.dismiss();
        } else {
            finish();
        }
    }

    // 显示popwindow
    private void showDatePop() {
        // 获取自定义布局文件的视图
        View popupWindow_view = LayoutInflater.from(context).inflate(
                R.layout.pop_warehousesort2, null,
                false);
        // The four buttons cover date or number, each ascending or descending, matching the
        // orderColumn and orderType values stored in `map`.
        final RadioButton rb_date_up = (RadioButton) popupWindow_view.findViewById(R.id.rb_date_up);
        final RadioButton rb_date_down = (RadioButton) popupWindow_view.findViewById(R.id.rb_date_down);
        final RadioButton rb_order_up = (RadioButton) popupWindow_view.findViewById(R.id.rb_order_up);
        final RadioButton rb_order_down = (RadioButton) popupWindow_view.findViewById(R.id.rb_order_down);
        Button btn_leave_confirm = (Button) popupWindow_view.findViewById(R.id.btn_leave_confirm);
        // The popup spans the full display width; giving it a background while focusable lets an
        // outside touch or the back key close it.
        popupSortStart = new PopupWindow(popupWindow_view,
                getWindow().getWindowManager().getDefaultDisplay().getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupSortStart.setBackgroundDrawable(new PaintDrawable());
        popupSortStart.setFocusable(true);
        popupSortStart.showAsDropDown(mQueryFilterBt);
        // Pre-checks the button that matches the current sort, so opening and confirming without a
        // change keeps it.
        String col = map.get(orderColumn);
        String type = map.get(orderType);
        if (!TextUtils.isEmpty(col) && !TextUtils.isEmpty(type)) {
            if (col.equals("date")) {
                rb_date_up.setChecked(type.equals("asc"));
                rb_date_down.setChecked(type.equals("desc"));
                rb_order_up.setChecked(false);
                rb_order_down.setChecked(false);
            } else if (col.equals("number")) {
                rb_order_up.setChecked(type.equals("asc"));
                rb_order_down.setChecked(type.equals("desc"));
                rb_date_up.setChecked(false);
                rb_date_down.setChecked(false);
            }
        }

        btn_leave_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // If no button is checked, the sort stays as it was, but the list is still
                // reloaded from page 1.
                if (rb_date_up.isChecked()) {
                    map.put(orderColumn, "date");
                    map.put(orderType, "asc");

                } else if (rb_date_down.isChecked()) {
                    map.put(orderColumn, "date");
                    map.put(orderType, "desc");

                } else if (rb_order_up.isChecked()) {
                    map.put(orderColumn, "number");
                    map.put(orderType, "asc");

                } else if (rb_order_down.isChecked()) {
                    map.put(orderColumn, "number");
                    map.put(orderType, "desc");

                }
                page = 1;
                getData();
                popupSortStart.dismiss();
            }
        });
    }

    /**
     * Created in initData and read by every getData call, so it has to exist before onStart first
     * queries.
     */
    private CompoundConditionWindow mCompoundConditionWindow;
    /**
     * Only onEnter acts: it closes the window and reloads from page 1 with the new condition ids.
     * The other callbacks do nothing.
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener(){

    @Override
    public void onEnter(View view) {
        mCompoundConditionWindow.dismiss();
        page = 1;
        getData();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onSearch(View view) {

    }

    @Override
    public void onClear(View view) {

    }
};
    private void showPop() {
        // Shipping-status filter. The current endSign is highlighted in blue: "1" highlights
        // shipped, "0" unshipped, and anything else "all". Each choice stores its value, reloads
        // from page 1, closes the popup and relabels mQueryStartBt.
        View popupWindow_view = LayoutInflater.from(context).inflate(
                R.layout.pop_warehouse, null,
                false);
        // pw布局里面xml文件的TextView 的点击事件
        TextView noFh, yFh, bFfh, allFh;
        noFh = (TextView) popupWindow_view.findViewById(R.id.noFh);
        yFh = (TextView) popupWindow_view.findViewById(R.id.yFh);
        bFfh = (TextView) popupWindow_view.findViewById(R.id.bFfh);
        allFh = (TextView) popupWindow_view.findViewById(R.id.allFh);
        noFh.setTextColor(Color.parseColor("#212121"));
        yFh.setTextColor(Color.parseColor("#212121"));
        allFh.setTextColor(Color.parseColor("#212121"));
        // The partially-shipped option is hidden, so endSign only ever becomes "", "0" or "1".
        bFfh.setVisibility(View.GONE);

        if ("1".equals(map.get(endSign))) {
            yFh.setTextColor(getResources().getColor(R.color.blue));
        } else if ("0".equals(map.get(endSign))) {
            noFh.setTextColor(getResources().getColor(R.color.blue));
        } else {
            allFh.setTextColor(getResources().getColor(R.color.blue));
        }

        popupWindowStart = new PopupWindow(popupWindow_view,
                getWindow().getWindowManager().getDefaultDisplay().getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindowStart.setBackgroundDrawable(new PaintDrawable());
        popupWindowStart.setFocusable(true);
        popupWindowStart.showAsDropDown(mQueryStartBt);
        allFh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                map.put(endSign, "");
                page = 1;
                getData();
                popupWindowStart.dismiss();
                mQueryStartBt.setText("全部");
            }
        });
        yFh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                map.put(endSign, "1");
                page = 1;
                getData();
                popupWindowStart.dismiss();
                mQueryStartBt.setText("已发货");
            }
        });
        noFh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                map.put(endSign, "0");
                page = 1;
                getData();
                popupWindowStart.dismiss();
                mQueryStartBt.setText("未发货");
            }
        });
    }

    // 显示popwindow
    private void showPopChoiceSign() {
        // Stock-preparation filter, built like showPop. "2" highlights prepared, "1" not prepared,
        // and anything else "all". Each choice stores choiceSign, reloads page 1 and relabels
        // tv_choiceSign. The popup reference is stored in popupWindowStart as well.
        View popupWindow_view = LayoutInflater.from(context).inflate(
                R.layout.pop_choicesign, null,
                false);
        // pw布局里面xml文件的TextView 的点击事件
        TextView noFh, yFh , allFh;
        noFh = (TextView) popupWindow_view.findViewById(R.id.noFh);
        yFh = (TextView) popupWindow_view.findViewById(R.id.yFh);
        allFh = (TextView) popupWindow_view.findViewById(R.id.allFh);

        noFh.setTextColor(Color.parseColor("#212121"));
        yFh.setTextColor(Color.parseColor("#212121"));
        allFh.setTextColor(Color.parseColor("#212121"));

        if ("2".equals(map.get(choiceSign))) {
            yFh.setTextColor(getResources().getColor(R.color.blue));
        } else if("1".equals(map.get(choiceSign))){
            noFh.setTextColor(getResources().getColor(R.color.blue));
        }else {
            allFh.setTextColor(getResources().getColor(R.color.blue));
        }

        popupWindowStart = new PopupWindow(popupWindow_view,
                getWindow().getWindowManager().getDefaultDisplay().getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindowStart.setBackgroundDrawable(new PaintDrawable());
        popupWindowStart.setFocusable(true);
        popupWindowStart.showAsDropDown(tv_choiceSign);
        allFh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                map.put(choiceSign,"");
                page = 1;
                getData();
                popupWindowStart.dismiss();

                tv_choiceSign.setText("全部");
            }
        });
        yFh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                map.put(choiceSign,"2");
                page = 1;
                getData();
                popupWindowStart.dismiss();
                tv_choiceSign.setText("已备货");
            }
        });
        noFh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                map.put(choiceSign,"1");
                page = 1;
                getData();
                popupWindowStart.dismiss();
                tv_choiceSign.setText("未备货");
            }
        });

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked position counts one leading row ahead of beanList, so i - 1 selects the data
        // row. The detail screen receives the row's shipping state as hassend and the id chosen by
        // sendGoodsSource.
        Intent intent = new Intent(context,
                WareHouseDeliveryMingXiActivity.class);
        intent.putExtra("hassend",beanList.get(i-1).getFhState());
        if ("1".equals(sendGoodsSource)){
            intent.putExtra("id", beanList.get(i - 1).getOutStoreId());
        }else {
            intent.putExtra("id", beanList.get(i - 1).getId());
        }

        startActivity(intent);
    }

    /**
     * listview的自定义adapter
     */
    class MyListAdapter extends BaseAdapter {

        /**
         * The row count follows beanList; views are built from beanList directly by position
         * rather than through getItem.
         */
        @Override
        public int getCount() {
            return beanList == null ? 0
                    : beanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            // Each row is bound from beanList.get(i). Recycled views keep their previous texts,
            // colours and visibility, so every branch below sets both states explicitly.
            final WareHouseDeliveryQueryBean.DataBean bean ;
            ListHolder holder;
            // A new view stores its looked-up children in a ListHolder tag; a reused view takes
            // them back from the tag without searching again.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listitem_warehousedata2, null);
                holder = new ListHolder();
                holder.orderTv = (TextView) convertView.findViewById(R.id.orderTv);
                holder.dateTv = (TextView) convertView.findViewById(R.id.dateTv);
                holder.numTv = (TextView) convertView.findViewById(R.id.numTv);
                holder.clientTv = (TextView) convertView.findViewById(R.id.clientTv);
                holder.noNumTv = (TextView) convertView.findViewById(R.id.noNumTv);
                holder.checkbox = (ImageView) convertView.findViewById(androidx.appcompat.R.id.checkbox);
                holder.selectLayout = (LinearLayout) convertView.findViewById(R.id.selectLayout);
                holder.tv_comName = (TextView) convertView.findViewById(R.id.tv_comName);
                holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
                holder.tv_printStatus = (TextView) convertView.findViewById(R.id.tv_printStatus);
                holder.tv_realdyStatus = (TextView) convertView.findViewById(R.id.tv_realdyStatus);
                holder.tv_print = (TextView) convertView.findViewById(R.id.tv_print);
                convertView.setTag(holder);
            } else {
                holder = (ListHolder) convertView.getTag();
            }
            // Captured as final so the click listeners below act on this row even after the view
            // is recycled for another.
            bean = beanList.get(i);
            holder.orderTv.setText(bean.getNumber() + "");
            holder.dateTv.setText("日期：" + bean.getDates() + "");

            holder.numTv.setText(bean.getSumNum() + "");
            holder.noNumTv.setText(bean.getSumRemainNum() + "");
            holder.clientTv.setText("客户：" + bean.getClientName() + "");
            holder.tv_comName.setText("公司：" + bean.getComName() + "");
            holder.tv_status.setText(bean.getFhState() + "");
            // Rows whose state reads "已发货" hide the selector, so they cannot be toggled
            // individually, although select-all still adds them.
            if (bean.getFhState().equals("已发货")) {
                holder.tv_status.setTextColor(getResources().getColor(R.color.green_normal));
                holder.selectLayout.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_status.setTextColor(getResources().getColor(R.color.home_orange));
                holder.selectLayout.setVisibility(View.VISIBLE);
            }

            // The checkbox image reflects membership in the selection using the same key as
            // select-all and cNum, so all three agree.
            if ("1".equals(sendGoodsSource)){
                if (userSelectNumberList.contains(bean.getOutStoreNumber())) {
                    holder.checkbox.setImageResource(R.drawable.checkbox_pressed);
                } else {
                    holder.checkbox.setImageResource(R.drawable.checkbox_normal);
                }
            }else {
                if (userSelectNumberList.contains(bean.getNumber())) {
                    holder.checkbox.setImageResource(R.drawable.checkbox_pressed);
                } else {
                    holder.checkbox.setImageResource(R.drawable.checkbox_normal);
                }
            }


            //打印状态显示
            holder.tv_printStatus.setVisibility(View.VISIBLE);

            //已打印/未打印

            String choicePrintNum = bean.getChoicePrintNum();
            // A print count above zero is shown with the count in parentheses, for example
            // "已打印(2)"; zero or an empty count shows "未打印".
            if (Mutils.string2int(choicePrintNum) > 0) {
                holder.tv_printStatus.setText("已打印("+choicePrintNum+")");
                holder.tv_printStatus.setTextColor(getResources().getColor(R.color.green));
            } else {
                holder.tv_printStatus.setText("未打印");
                holder.tv_printStatus.setTextColor(getResources().getColor(R.color.home_orange));
            }
            // The stock-preparation label appears only when sendGoodsSource is "1"; the row's
            // choiceSign "2" reads as prepared, "1" as in progress, and anything else as not
            // prepared.
            if ("1".equals(sendGoodsSource)){
                //配货是否显示
                holder.tv_realdyStatus.setVisibility(View.VISIBLE);
                //2：已备货，1：备货中，其他：未备货
                String choiceSign = bean.getChoiceSign();
                if ("2".equals(choiceSign)) {
                    holder.tv_realdyStatus.setText("已备货");
                    holder.tv_realdyStatus.setTextColor(getResources().getColor(R.color.green));
                } else if ("1".equals(choiceSign)) {
                    holder.tv_realdyStatus.setText("备货中");
                    holder.tv_realdyStatus.setTextColor(getResources().getColor(R.color.home_orange3));
                } else {
                    holder.tv_realdyStatus.setText("未备货");
                    holder.tv_realdyStatus.setTextColor(getResources().getColor(R.color.home_orange));
                }
            }else {
                holder.tv_realdyStatus.setVisibility(View.GONE);
            }
            //打印是否显示
            if ("1".equals(isChoicePrintSign) && "1".equals(sendGoodsSource)) {
                holder.tv_print.setVisibility(View.VISIBLE);
            } else {
                holder.tv_print.setVisibility(View.GONE);
            }
            // Toggles this row's key in the selection, then syncs the counters and the select-all
            // box. Calling setChecked fires the box's listener, whose size checks leave this
            // selection in place. cNum and notifyDataSetChanged then refresh the total and every
            // checkbox image.
            holder.selectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("1".equals(sendGoodsSource)){
                        if (userSelectNumberList.contains(bean.getOutStoreNumber())) {
                            userSelectNumberList.remove(bean.getOutStoreNumber());
                        } else {
                            userSelectNumberList.add(bean.getOutStoreNumber());
                        }
                    }else {
                        if (userSelectNumberList.contains(bean.getNumber())) {
                            userSelectNumberList.remove(bean.getNumber());
                        } else {
                            userSelectNumberList.add(bean.getNumber());
                        }
                    }


                    danjuNum.setText(userSelectNumberList.size() + "");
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
            // Opens the preparation plan for this row's id with type 1. The label is gone when
            // sendGoodsSource is not "1", so only then can it be tapped.
            holder.tv_realdyStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(WareHouseDeliveryActivity.this, OrderPreparePlanActivity.class);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            });
            holder.tv_print.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is stored before the request so the later print event updates
                    // this row's count.
                    currentPosition = i;
                    printLabel(bean.getId());
                }
            });

            return convertView;
        }
    }

    /**
     * Caches the child views of one row layout so getView can rebind a recycled row without
     * looking them up again.
     */
    private static class ListHolder {
        ImageView checkbox;
        TextView orderTv;
        TextView dateTv;
        TextView numTv;
        TextView noNumTv;
        TextView clientTv;
        LinearLayout selectLayout;
        TextView tv_comName;
        TextView tv_status;
        TextView tv_printStatus;//打印状态
        TextView tv_realdyStatus;//备货状态
        TextView tv_print;//打印

    }

    class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Loads another page while page ≤ allPager. Otherwise it shows a toast and closes the
            // indicator after a second, since no request runs.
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


    /**
     * Looks up every view once and routes most clicks to onClick. The freight company field
     * instead opens the picker itself for request code 100.
     */
    private void initView() {

        ImageButton back = (ImageButton) findViewById(R.id.ib_baseactivity_back);
        back.setOnClickListener(this);

        mBeginTime = (TextView) findViewById(R.id.beginTime);
        mBeginTime.setOnClickListener(this);
        mEndTime = (TextView) findViewById(R.id.endTime);
        mEndTime.setOnClickListener(this);
        iv_revocation_orders_clear = (ImageView) findViewById(R.id.iv_revocation_orders_clear);
        iv_revocation_orders_clear.setOnClickListener(this);
        TextView searchBt = (TextView) findViewById(R.id.btn_search);
        searchBt.setOnClickListener(this);

        mQueryBt = (TextView) findViewById(R.id.queryBt);
        mQueryBt.setOnClickListener(this);
        mQueryFilterBt = (TextView) findViewById(R.id.queryFilterBt);
        mQueryFilterBt.setOnClickListener(this);
        mQueryStartBt = (TextView) findViewById(R.id.queryStartBt);
        mQueryStartBt.setOnClickListener(this);
        tv_choiceSign = (TextView) findViewById(R.id.tv_choiceSign);
        tv_choiceSign.setOnClickListener(this);
        img_scan = (ImageView) findViewById(R.id.img_scan);
        img_scan.setOnClickListener(this);
        TextView tv_confirm_deliver = (TextView) findViewById(R.id.tv_confirm_deliver);
        iv_revocation_orders_clear1 = (ImageView) findViewById(R.id.iv_revocation_orders_clear1);
        iv_revocation_orders_clear1.setOnClickListener(this);
        tv_confirm_deliver.setOnClickListener(this);

        mOrderEt = (EditText) findViewById(R.id.orderEt);
        mListView = (PullToRefreshListView) findViewById(R.id.mListView);
        mProgress = (ProgressBar) findViewById(R.id.progress);


        allSelectCb = (CheckBox) findViewById(R.id.allSelectCb);
        danjuNum = (TextView) findViewById(R.id.danjuNum);
        fahuoNum = (TextView) findViewById(R.id.fahuoNum);
        mWlnameEt = (TextView) findViewById(R.id.wl_nameEt);
        mWlnameEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QueryWLActivity.class);
                // The picker is opened with an empty company id.
                intent.putExtra("comid", "");

                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns result code 100 carrying a name for the field and an id kept in
        // mWlId.
        if (requestCode == 100 && resultCode == 100) {
            mWlnameEt.setText(data.getStringExtra("name"));
            mWlId = data.getStringExtra("id");
        }else if (requestCode == 3 && resultCode == 2){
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
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data == null || (data != null && data.getExtras() == null)) {
                ZCUtils.showMsg(this, "扫描未获取到数据");
                return;
            }
            // The device vibrates only once extras are present, before the scan object itself is
            // checked.
            vibrate();
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (null != obj) {
                String origin = obj.originalValue;
                mOrderEt.setText(origin);
            } else {
                ZCUtils.showMsg(this, "扫描解析失败");
            }
        }
    }
}
