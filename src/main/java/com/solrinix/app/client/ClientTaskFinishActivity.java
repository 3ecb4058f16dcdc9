/*
 * Shows a client task-completion summary. Filters for company, client, task cycle, cycle detail
 * and one of three grouping tabs are posted to the server. The reply fills three totals, a
 * completed/unfinished pie chart and a detail list. onCreate loads default filters from
 * preferences and intent extras, registers click and network listeners, then fetches once if
 * connected. Picker screens send their choices back through onActivityResult, which only updates
 * the filter fields; a new request is sent only by the search button or a tab change.
 */
package com.solrinix.app.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.adapter.ClientFinishAdapter;
import com.solrinix.app.client.bean.ClientFinishBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.PieChartUtil;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class ClientTaskFinishActivity extends BaseActivity {

    private Context mContext;

    @ViewInject(R.id.ib_back)
    private ImageButton ibBack;

    @ViewInject(R.id.tv_com)
    private TextView tv_com;
    @ViewInject(R.id.iv_clear_com)
    private ImageView iv_clear_com;

    @ViewInject(R.id.tv_client)
    private TextView tv_client;
    @ViewInject(R.id.iv_clear_client)
    private ImageView iv_clear_client;

    @ViewInject(R.id.tv_cycle)
    private TextView tv_cycle;
    @ViewInject(R.id.tv_cycle_detail)
    private TextView tv_cycle_detail;
    @ViewInject(R.id.iv_clear_cycle_detail)
    private ImageView iv_clear_cycle_detail;


    @ViewInject(R.id.tv_count)
    private TextView tv_count;
    @ViewInject(R.id.tv_finish)
    private TextView tv_finish;
    @ViewInject(R.id.tv_rate)
    private TextView tv_rate;

    @ViewInject(R.id.tv_by_tag)
    private TextView tv_by_tag;
    @ViewInject(R.id.tv_by_tag_mouth)
    private TextView tv_by_tag_mouth;
    @ViewInject(R.id.tv_by_client)
    private TextView tv_by_client;

    @ViewInject(R.id.pcPieChart)
    private PieChart pcPieChart;
    @ViewInject(R.id.rv_detail)
    private RecyclerView rv_detail;

    @ViewInject(R.id.ll_cycle_detail)
    private LinearLayout ll_cycle_detail;

    /**
     * Plan cycle id and its display name, first taken from the intent and later replaced by picker
     * request 3; the id is sent as planCycleId and must be set before a cycle detail can be
     * picked.
     */
    private String id;
    private String name;

    /**
     * Cycle detail id and name, sent as planCycleDetailId; it belongs to the cycle in id, so every
     * change of cycle or company resets it to an empty string.
     */
    private String detailId;
    private String detailName;

    /**
     * Stays null until a client is picked, or until a clear action sets it to an empty string, so
     * the first request goes out with no client chosen.
     */
    private String clientId;
    /**
     * The adapter holds this same list, and results are appended to it, so every refetch path
     * clears it first or rows would pile up.
     */
    private List<ClientFinishBean.ResultBean> listDatas = new ArrayList<>();
    private ClientFinishAdapter mAdapter;

    @ViewInject(R.id.btn_search)
    private Button btn_search;

    @ViewInject(R.id.ll_client)
    private LinearLayout ll_client;

    /**
     * Only the value "1" shows the cycle detail row; any other value, including a missing extra,
     * hides it.
     */
    private String showCycleDetail;
    /**
     * Grouping mode sent with each request and passed to the adapter: "1", "2" and "3" match the
     * tv_by_tag, tv_by_tag_mouth and tv_by_client tabs. It starts at "1", which is why only
     * tv_by_tag gets the theme color in initData.
     */
    private String type = "1";
    /**
     * Company filter sent as comId and passed to the client and cycle pickers so their lists are
     * scoped to it.
     */
    private String mComId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_task_finish);
        ViewUtils.inject(this);
        mContext = this;

        initData();
        setLinstener();

        // With no connection nothing is fetched, and the screen keeps its empty totals until the
        // user taps search.
        if (isConnected) {
            getDataFromNet();
        }

    }


    private void initData() {
        Mutils.setThemeRoundBg(btn_search);
        Mutils.setTextThemeColor(tv_count);
        Mutils.setTextThemeColor(tv_finish);
        Mutils.setTextThemeColor(tv_rate);
        Mutils.setTextThemeColor(tv_by_tag);

        // A default shop company takes priority over the company saved in preferences; the clear
        // icon appears only when one of them gives a non-empty id.
        if (!TextUtils.isEmpty(Constant.DEFAULT_SHOP_COMID)) {
            mComId = Constant.DEFAULT_SHOP_COMID;
            tv_com.setText(Constant.DEFAULT_SHOP_COMNAME);
        } else {
            SpUtils spUtils = SpUtils.getInstance(mContext);
            mComId = spUtils.getString("company_id", "");
            String name = spUtils.getString("company_name", "");
            tv_com.setText(name);
        }
        if (!TextUtils.isEmpty(mComId)) {
            iv_clear_com.setVisibility(View.VISIBLE);
        }
        // This local variable hides the type field; it is read only to decide whether the client
        // filter row is shown, and the request mode is not affected.
        String type = SpUtils.getInstance(this).getString("correlation_type", "");
        if (type.equals("多客户")) {
            ll_client.setVisibility(View.VISIBLE);
        }
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");

        detailId = intent.getStringExtra("detailId");
        detailName = intent.getStringExtra("detailName");

        showCycleDetail = intent.getStringExtra("showCycleDetail");
        if ("1".equals(showCycleDetail)) {
            ll_cycle_detail.setVisibility(View.VISIBLE);
        } else {
            ll_cycle_detail.setVisibility(View.GONE);
        }

        // The cycle name is shown only when an id came with it, so a name without an id is
        // ignored.
        if (!TextUtils.isEmpty(id)) {
            tv_cycle.setText(name);
        }

        if (!TextUtils.isEmpty(detailId)) {
            tv_cycle_detail.setText(detailName);
            iv_clear_cycle_detail.setVisibility(View.VISIBLE);
        }
        // The adapter is built on listDatas itself, so later addAll and clear calls on that list,
        // followed by notifyDataSetChanged, are what refresh the rows.
        mAdapter = new ClientFinishAdapter(listDatas);
        rv_detail.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list scrolls together with the surrounding layout
        // and not on its own.
        rv_detail.setNestedScrollingEnabled(false);
        rv_detail.setHasFixedSize(true);
        rv_detail.setAdapter(mAdapter);


    }

    private void setLinstener() {
        ibBack.setOnClickListener(this);
        tv_cycle.setOnClickListener(this);
        btn_search.setOnClickListener(this);

        tv_com.setOnClickListener(this);
        iv_clear_com.setOnClickListener(this);
        tv_client.setOnClickListener(this);
        iv_clear_client.setOnClickListener(this);

        tv_by_tag.setOnClickListener(this);
        tv_by_tag_mouth.setOnClickListener(this);
        tv_by_client.setOnClickListener(this);

        tv_cycle_detail.setOnClickListener(this);
        iv_clear_cycle_detail.setOnClickListener(this);

        // Every reply to getDataFromNet comes back through this listener, which must be registered
        // before the first request in onCreate.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    /**
     * Shows the progress dialog; both response callbacks dismiss it unless the activity is already
     * finishing.
     */
    private void getDataFromNet() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("comId", mComId);
        params.addBodyParameter("clientId", clientId);
        params.addBodyParameter("planCycleId", id);
        params.addBodyParameter("planCycleDetailId", detailId);
        params.addBodyParameter("type", type);
        // StringUtils.null2Length0 turns a null default shop id into an empty string, so the
        // parameter is always sent as a string.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

        netUtil.getNetPostRequest(base_url + "/MobilePhoneAction.do?method=getClientMissionTaskComplete", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String Result) {
            if (isFinishing()) {     //防止activity isFinishing 状态下更新UI造成的空指针异常
                return;
            }
            myProgressDialog.dismiss();
            try {
                ClientFinishBean bean = ParseUtils.parseJson(result, ClientFinishBean.class);
                // Only state "1" is treated as success; any other state shows the server message
                // and leaves totals, chart and list unchanged.
                if (bean.getState().equals("1")) {
                    String sumTaskNum = bean.getSumTaskNum();
                    String sumOrderNum = bean.getSumOrderNum();
                    String taskComplete = bean.getTaskComplete();

                    // Empty fields fall back to "0", and to "0%" for the rate, so the labels never
                    // go blank.
                    tv_count.setText(TextUtils.isEmpty(sumTaskNum) ? "0" : sumTaskNum);
                    tv_finish.setText(TextUtils.isEmpty(sumOrderNum) ? "0" : sumOrderNum);
                    tv_rate.setText(TextUtils.isEmpty(taskComplete) ? "0%" : taskComplete);

                    List<ClientFinishBean.ResultBean> result1 = bean.getResult();
                    // An empty result only shows a toast; totals and chart are still drawn below,
                    // so an empty period shows zero slices, not stale data.
                    if (result1.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    // Appends to the list cleared by the caller, so the rows shown always come
                    // from the latest request.
                    listDatas.addAll(result1);
                    //绘制饼状图
                    ArrayList<PieEntry> list = new ArrayList<>();
                    list.add(new PieEntry(Mutils.string2float(bean.getSumOrderNum()), "已完成"));

                    // Unfinished slice is the task total minus the order total; a negative value
                    // is clamped to zero, e.g. 10 tasks with 12 orders gives -2, drawn as a 0
                    // slice beside 12 completed.
                    float v = Arith.sub2Float(bean.getSumTaskNum(), bean.getSumOrderNum());

                    list.add(new PieEntry(v < 0 ? 0 : v, "未完成"));
                    // The chart helper is shared, so its type is set right before each draw, and
                    // it will be in that state when setPieChart runs.
                    PieChartUtil.getPitChart().setType(3);
                    PieChartUtil.getPitChart().setPieChart(mContext, pcPieChart, list, false, "");

                    // Gives the adapter the same mode used for this request so the rows are laid
                    // out for that grouping.
                    mAdapter.setType(type);
                    mAdapter.notifyDataSetChanged();

                } else {
                    ZCUtils.showMsg(mContext, bean.getMessage());
                }

            } catch (Exception e) {
                // Any exception while parsing or filling the views ends up here; the dialog is
                // built only once, and its single OK button finishes every activity.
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
        public void onResponseFailure(String result, String Result) {
            if (isFinishing()) {     //防止activity isFinishing 状态下更新UI造成的空指针异常
                return;
            }
            myProgressDialog.dismiss();
            // Failure text is matched by substring: timeouts and refused connections get fixed
            // messages, and anything else is shown as it is.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(ClientTaskFinishActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(ClientTaskFinishActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ClientTaskFinishActivity.this, result);
            }
        }
    };

    @Override
    public void onClick(View v) {
        //防止不断快速点击
        if (ZCUtils.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;

            case R.id.btn_search:
                // Clears first because the success callback appends, not replaces.
                listDatas.clear();
                getDataFromNet();
                break;

            case R.id.tv_com://选择公司

                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司");
                // Request codes 1 to 4 (company, client, cycle, cycle detail) are matched in
                // onActivityResult.
                startActivityForResult(intent, 1);
                break;

            // Clearing the company also clears client, cycle and cycle detail, since those choices
            // were made in pickers scoped by the old comId.
            case R.id.iv_clear_com:
                mComId = "";
                tv_com.setText("");
                iv_clear_com.setVisibility(View.GONE);

                //清除客户和任务周期
                clientId = "";
                tv_client.setText("");
                iv_clear_client.setVisibility(View.GONE);

                id = "";
                tv_cycle.setText("");
                detailId = "";
                tv_cycle_detail.setText("");
                iv_clear_cycle_detail.setVisibility(View.GONE);

                break;

            case R.id.tv_client://选择客户

                Intent intent2 = new Intent(this, ClientInfoQueryActivity.class);
                intent2.putExtra("comId", mComId);
                intent2.putExtra("QUERYACTIVITY", true);
                intent2.putExtra("QUERYTITLE", "客户");
                startActivityForResult(intent2, 2);
                break;
            case R.id.iv_clear_client:

                clientId = "";
                tv_client.setText("");
                iv_clear_client.setVisibility(View.GONE);
                break;

            case R.id.tv_by_tag:
                // Only a change of tab refetches; it resets the other tabs' colors and then themes
                // the active one, so tapping the active tab does nothing.
                if (!type.equals("1")) {
                    type = "1";
                    tv_by_tag.setTextColor(getResources().getColor(R.color.pink));
                    Mutils.setTextThemeColor(tv_by_tag);

                    tv_by_tag_mouth.setTextColor(getResources().getColor(R.color.text_color_base));
                    tv_by_client.setTextColor(getResources().getColor(R.color.text_color_base));
                    listDatas.clear();
                    getDataFromNet();
                }
                break;

            case R.id.tv_by_tag_mouth:
                if (!type.equals("2")) {
                    type = "2";
                    tv_by_tag.setTextColor(getResources().getColor(R.color.text_color_base));
                    tv_by_tag_mouth.setTextColor(getResources().getColor(R.color.pink));
                    Mutils.setTextThemeColor(tv_by_tag_mouth);

                    tv_by_client.setTextColor(getResources().getColor(R.color.text_color_base));
                    listDatas.clear();
                    getDataFromNet();
                }
                break;

            case R.id.tv_by_client:
                if (!type.equals("3")) {
                    type = "3";
                    tv_by_tag.setTextColor(getResources().getColor(R.color.text_color_base));
                    tv_by_tag_mouth.setTextColor(getResources().getColor(R.color.text_color_base));

                    tv_by_client.setTextColor(getResources().getColor(R.color.pink));
                    Mutils.setTextThemeColor(tv_by_client);
                    listDatas.clear();
                    getDataFromNet();
                }
                break;
            case R.id.tv_cycle:
                //跳转到选择周期

                Intent intent1 = new Intent(this, ClientInfoQueryActivity.class);
                intent1.putExtra("QUERYACTIVITY", true);
                intent1.putExtra("QUERYTITLE", "任务周期");
                intent1.putExtra("comId", mComId);
                intent1.putExtra("clientId", clientId);
                startActivityForResult(intent1, 3);
                break;
            case R.id.tv_cycle_detail:
                // A cycle detail can only be picked within a chosen cycle, because the picker is
                // scoped by planCycleId.
                if (TextUtils.isEmpty(id)) {
                    ZCUtils.showMsg(mContext, "请先选择任务周期");
                    return;
                }

                Intent intent3 = new Intent(this, ClientInfoQueryActivity.class);
                intent3.putExtra("QUERYACTIVITY", true);
                intent3.putExtra("QUERYTITLE", "任务周期明细");
                intent3.putExtra("comId", mComId);
                intent3.putExtra("clientId", clientId);
                intent3.putExtra("planCycleId", id);
                startActivityForResult(intent3, 4);
                break;

            case R.id.iv_clear_cycle_detail:
                detailId = "";
                tv_cycle_detail.setText("");
                iv_clear_cycle_detail.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns null data, and all current filters are kept as they are.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            // Each request code acts only on resultCode 2, which the picker uses to report a
            // choice, and then reads its Id and Name extras.
            if (resultCode == 2) {//公司
                mComId = data.getStringExtra("Id");
                tv_com.setText(data.getStringExtra("Name"));
                iv_clear_com.setVisibility(View.VISIBLE);

                //清除客户和周期
                clientId = "";
                tv_client.setText("");
                iv_clear_client.setVisibility(View.GONE);

                id = "";
                tv_cycle.setText("");

                detailId = "";
                tv_cycle_detail.setText("");
                iv_clear_cycle_detail.setVisibility(View.GONE);
            }
        }
        if (requestCode == 2) {
            if (resultCode == 2) {//客户
                clientId = data.getStringExtra("Id");
                tv_client.setText(data.getStringExtra("Name"));
                iv_clear_client.setVisibility(View.VISIBLE);

            }
        }
        // A new cycle drops the old detail selection, since that detail belonged to the previous
        // cycle.
        if (requestCode == 3) {//任务周期
            if (resultCode == 2) {
                id = data.getStringExtra("Id");
                tv_cycle.setText(data.getStringExtra("Name"));
                detailId = "";
                tv_cycle_detail.setText("");
                iv_clear_cycle_detail.setVisibility(View.GONE);

            }
        }
        if (requestCode == 4) {//任务周期明细
            if (resultCode == 2) {
                detailId = data.getStringExtra("Id");
                tv_cycle_detail.setText(data.getStringExtra("Name"));
                iv_clear_cycle_detail.setVisibility(View.VISIBLE);
            }
        }

    }
}
