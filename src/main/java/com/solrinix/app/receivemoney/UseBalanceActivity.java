/*
 * Screen for choosing which balances to apply against a receipt. initData reads the receipt,
 * client, department and brand values from the launching intent, getDataList posts them to
 * getAllUseBalance, and the response listener appends rows to retailStoreList, which
 * UseBalanceAdapter displays. Department and brand can be re-picked through
 * ClientInfoQueryActivity (request codes 3 and 4) and searched again. Saving sums the checked
 * rows' inputs and returns that total plus an encoded source/id/amount string with result code 2.
 * Opened with from="detail", the screen is view-only.
 */
package com.solrinix.app.receivemoney;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用余额页面
 */
public class UseBalanceActivity extends BaseActivity {


    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_depIds)
    TextView tv_depIds;
    @BindView(R.id.tv_tagId)
    TextView tv_tagId;
    @BindView(R.id.cb_sellBalanceSign)
    CheckBox cb_sellBalanceSign;
    @BindView(R.id.cb_oldBalanceSign)
    CheckBox cb_oldBalanceSign;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.rl_header1)
    RelativeLayout rl_header1;
    @BindView(R.id.iv_clear_depIds)
    ImageView iv_clear_depIds;
    @BindView(R.id.iv_clear_tagId)
    ImageView iv_clear_tagId;
    @BindView(R.id.btn_search)
    Button btn_search;

    private UseBalanceAdapter listAdapter;
    /**
     * Backing list shared with listAdapter; row positions index straight into it, and responses
     * append to it, so it must be cleared before each new query.
     */
    private List<UseBalanceBean.BalancesBean> retailStoreList = new ArrayList<>();
    //公司id
    private String comIds = "";
    //部门id
    private String depIds = "";
    //品牌id
    private String tagId = "";
    //收款单id
    private String incomeId = "";
    //客户id
    private String clientId = "";
    //财务账目数据参数
    private String paymentModeProperty = "";
    //使用余额订单部门id
    private String orderDepartmentId = "";
    //部门名称
    private String orderDepartmentName = "";
    //使用余额订单品牌id
    private String orderTagId = "";
    //收款单  可用返利 销售返点 使用余额信息
    private String balanceIdsMoney = "";

    /**
     * "detail" makes the screen view-only: the header filters and save button are hidden, the
     * adapter is put in detail mode, and viewSign=1 is sent with the query.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_balance);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Views are bound before initData and getDataList, because both read or change them.
        ButterKnife.bind(this);
        initData();
        getDataList();
    }

    /**
     * 获取其他界面传递的数据
     */
    private void initData() {
        Intent intent = getIntent();
        comIds = intent.getStringExtra("comIds");
        clientId = intent.getStringExtra("clientId");
        incomeId = intent.getStringExtra("incomeId");
        paymentModeProperty = intent.getStringExtra("paymentModeProperty");
        orderDepartmentId = intent.getStringExtra("orderDepartmentId");
        orderDepartmentName = intent.getStringExtra("orderDepartmentName");
        orderTagId = intent.getStringExtra("orderTagId");
        balanceIdsMoney = intent.getStringExtra("balanceIdsMoney");
        from = intent.getStringExtra("from");
        // A preset department name is only displayed; depIds stays empty, so the department
        // reaches the server as orderDepartmentId, not comDepartmentId.
        if (!TextUtils.isEmpty(orderDepartmentName)){
            tv_depIds.setText(orderDepartmentName);
            iv_clear_depIds.setVisibility(View.VISIBLE)
            ;
        }

        listAdapter = new UseBalanceAdapter(retailStoreList);
        if (!TextUtils.isEmpty(from)&&from.equals("detail")){//详情
            rl_header1.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
            listAdapter.setDetail(true);
        }

        // When deptSetting is "1" the department cannot be changed or cleared; this runs after the
        // preset check so it can hide the clear icon shown there.
        if (!TextUtils.isEmpty(Constant.deptSetting)&&Constant.deptSetting.equals("1")) {//控制是否可以更改默认部门
            iv_clear_depIds.setVisibility(View.GONE);
            tv_depIds.setClickable(false);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        // The listener must be registered before getDataList sends its first request.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click on a row flips its checked state and redraws only that row.
                retailStoreList.get(position).setCheck(!retailStoreList.get(position).isCheck());
                listAdapter.notifyItemChanged(position);
            }
        });

    }


    /**
     * 获取使用余额数据
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("comDepartmentId", null2string(depIds));
        params.addBodyParameter("clientId", null2string(clientId));
        params.addBodyParameter("tagId", null2string(tagId));
        params.addBodyParameter("paymentModeProperty", null2string(paymentModeProperty));
        // Checkbox states are sent as "1" or "0"; every other filter goes through null2string, so
        // a missing value is sent as an empty string.
        params.addBodyParameter("sellBalanceSign", cb_sellBalanceSign.isChecked() ? "1" : "0");
        params.addBodyParameter("oldBalanceSign", cb_oldBalanceSign.isChecked() ? "1" : "0");
        params.addBodyParameter("orderDepartmentId", null2string(orderDepartmentId));
        params.addBodyParameter("orderTagId", null2string(orderTagId));
        params.addBodyParameter("incomeId", null2string(incomeId));
        params.addBodyParameter("balanceIdsMoney", null2string(balanceIdsMoney));
        if (!TextUtils.isEmpty(from)&&from.equals("detail")) {
            params.addBodyParameter("viewSign","1");
        }
        // The reply arrives in mOnResponseNetFinishListener, which dismisses the progress dialog
        // shown above.
        netUtil.getNetPostRequest(base_url + "/PhoneIncomeNewAction.do?method=getAllUseBalance", params);

    }


    @OnClick({R.id.ib_back, R.id.tv_depIds, R.id.iv_clear_depIds,R.id.iv_clear_tagId, R.id.tv_tagId, R.id.btn_search, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_depIds:
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "部门");
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("comId", comIds);
                // Request code 3 is matched in onActivityResult to store the picked department.
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_tagId:
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "品牌");
                intent.putExtra("QUERYACTIVITY", true);
                // Request code 4 marks a brand pick; no company is passed with this one.
                startActivityForResult(intent, 4);
                break;
            case R.id.iv_clear_tagId:
                // Clearing only resets the filter; the list is not queried again until search is
                // pressed.
                tagId = "";
                tv_tagId.setText("");
                iv_clear_tagId.setVisibility(View.GONE);
                break;
            case R.id.iv_clear_depIds:
                depIds = "";
                tv_depIds.setText("");
                iv_clear_depIds.setVisibility(View.GONE);
                break;
            case R.id.btn_search: //查询
                // Cleared first because the response handler appends rows rather than replacing
                // them.
                retailStoreList.clear();
                getDataList();
                break;
            case R.id.btnSave:
                Intent balanceIntent = new Intent();
                BigDecimal money = BigDecimal.ZERO;
                StringBuilder builder = new StringBuilder();
                // Only checked rows count; the first checked row with an empty or non-numeric
                // input stops the save with a toast, and no result is returned.
                for (int i = 0; i < retailStoreList.size(); i++) {
                    if (retailStoreList.get(i).isCheck()) {
                        String input = retailStoreList.get(i).getInput();
                        if (TextUtils.isEmpty(input)){
                            ToastUtil.showShortToast("请输入本次冲账");
                            return;
                        }
                        try {
                            // The input goes through double before BigDecimal, so "12.5" adds 12.5
                            // and "3" adds 3.0.
                            money = money.add(BigDecimal.valueOf(string2double(input)));
                        } catch (NumberFormatException e) {
                            ToastUtil.showShortToast("请输入本次冲账");
                            return;
                        }
                        // 记录来源表、对应id及对应金额
                        builder.append(retailStoreList.get(i).getSource());
                        // Each checked row becomes source, id and input, each followed by the
                        // dd21dd separator, then a comma. For example, source A, id 7 and input
                        // 12.5 give "Add21dd7dd21dd12.5dd21dd,". The string ends with a comma
                        // whenever any row is checked and is empty when none is.
                        builder.append("dd21dd");
                        builder.append(retailStoreList.get(i).getId());
                        builder.append("dd21dd");
                        builder.append(retailStoreList.get(i).getInput());
                        builder.append("dd21dd");
                        builder.append(",");
                    }
                }
                // stripTrailingZeros drops zeros after the point before printing: 12.5 plus 2.5
                // sums to 15.0 and prints "15"; with no checked rows the total stays zero and
                // prints "0".
                String moneys = money.stripTrailingZeros().toPlainString();
                // 整数金额去掉末尾的 ".0"
                if (moneys.endsWith(".0")) {
                    moneys = moneys.substring(0, moneys.length() - 2);
                }
                balanceIntent.putExtra("moneys", moneys);
                balanceIntent.putExtra("balanceIdsMoneys", builder.toString());
                // The caller reads result code 2 with the extras moneys and balanceIdsMoneys;
                // ib_back finishes without setting a result.
                setResult(2, balanceIntent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Empty input counts as zero; anything Double.valueOf cannot parse throws
     * NumberFormatException, which the save loop catches.
     */
    private double string2double(String input) {
        if (TextUtils.isEmpty(input)){
            return 0;
        }else {
           return Double.valueOf(input);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports a choice with result code 2 and Id/Name extras; any other result code
        // leaves the filters unchanged.
        if (requestCode == 3 && resultCode == 2) {
            depIds = data.getStringExtra("Id");
            tv_depIds.setText(data.getStringExtra("Name"));
            iv_clear_depIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 4 && resultCode == 2) {
            tagId = data.getStringExtra("Id");
            tv_tagId.setText(data.getStringExtra("Name"));
            iv_clear_tagId.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 返回list数据
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String response, String cache) {
            // Responses arriving after the screen has started finishing are dropped before they
            // touch its views or dialog.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();

            try {
                UseBalanceBean resultBean = ParseUtils.parseJson(response, UseBalanceBean.class);
                // State "1" means success; any other state shows the server message and leaves the
                // list as it was.
                if (resultBean.getState().equals("1")) {
                    List<UseBalanceBean.BalancesBean> balances = resultBean.getBalances();
                    retailStoreList.addAll(balances);
                    // Walks the whole list, not only the new rows. Any row whose useBalance is
                    // non-empty is preselected with that amount as its input, so it counts on save
                    // unless unchecked.
                    for (int i = 0; i < retailStoreList.size(); i++) {
                        if (!TextUtils.isEmpty(retailStoreList.get(i).getUseBalance())){
                            retailStoreList.get(i).setCheck(true);
                            retailStoreList.get(i).setInput(retailStoreList.get(i).getUseBalance());
                        }
                    }
                    if (balances.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(UseBalanceActivity.this, resultBean.getMessage());
                }
            } catch (Exception e) {
                // Any exception while parsing or handling, including a null state, is treated as
                // an expired login; the alertDialog check keeps the dialog from being built twice,
                // and OK closes every activity.
                if (alertDialog == null) {
                    // 登录超时
                    showAlertDialog();
                    //隐藏取消按钮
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
        public void onResponseFailure(String strMsg, String cache) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // Failure text is matched by substring: "timed out" and "TimeoutException" both give
            // the retry message, "refused" asks to check the server, and anything else is shown as
            // received.
            if (strMsg.contains("timed out")) {
                ZCUtils.showMsg(UseBalanceActivity.this, "连接超时，请稍候重试！");
            } else if (strMsg.contains("TimeoutException")) {
                ZCUtils.showMsg(UseBalanceActivity.this, "连接超时，请稍候重试！");
            } else if (strMsg.contains("refused")) {
                ZCUtils.showMsg(UseBalanceActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(UseBalanceActivity.this, strMsg);
            }
        }
    };


    @Override
    public void onClick(View v) {

    }

    /**
     * Both null and empty become "", so request parameters are never null.
     */
    public String null2string(String string) {
        return TextUtils.isEmpty(string) ? "" : string;
    }
}
