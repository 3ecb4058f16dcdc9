/*
 * Screen for entering a new payment receipt or editing an existing one. It shows a header (date,
 * company, client, department, staff, brand), a list of payment rows and a grid of rebate details.
 * On create it chains several requests: settings, then a finance-module check, then in edit mode
 * the record load, then the client's balances. Each request through netUtil.getNetPostRequest sets
 * the inherited condition field first, and one shared listener dispatches on that value. Picker
 * screens return through onActivityResult by request code and write into the header id fields or
 * into the row at currentPosition.
 */
package com.solrinix.app.receivemoney;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 新收款
 */
public class ReceiveMoneyAddActivity extends BaseActivity {


    /**
     * Assigned by ButterKnife.bind in onCreate; these fields are null before that call and again
     * after the binding is released.
     */
    ImageButton ibBack;
    TextView tvTitle;
    TextView tv_save;
    TextView tv_commit;
    TextView tv_date;
    TextView tv_comIds;
    TextView tv_depIds;
    TextView tv_comPersonnelIds;
    TextView tv_clientIds;
    TextView tv_tagId;
    ImageView iv_clear_tagId;
    TextView tv_leaveArrearageMoney;//收款后欠款
    TextView tv_leaveSellBalanceMoney;//收款后余额
    TextView tv_leaveOldBalanceMoney;//收款后余额
    TextView tv_leaveOtherBalanceMoney;//收款后余额
    RecyclerView mRecyclerView;
    Button btn_add_one;
    LinearLayout ll_current_data;
    TextView tv_number;
    ImageView iv_clear_depIds;
    ImageView iv_clear_comPersonnelIds;
    ImageView iv_clear_clientIds;
    RecyclerView rv_money;
    LinearLayout ll_qiankuan;
    /**
     * Index of the row last clicked in the payment list. The delete dialog, the delete reply and
     * the row pickers (request codes 6, 7 and 8) all act on this index. It must therefore stay
     * unchanged between opening a picker or sending a request and handling its result.
     */
    private int currentPosition;
    /**
     * Unsaved-edit flag for the header. Picker clicks, clear icons, row additions and row picker
     * results set it; a successful save or update clears it. Back and ib_back ask for confirmation
     * while it is set, and commit is refused while it or the adapter's own flag is set.
     */
    private boolean hasChange;
    /**
     * Payment rows shown by listAdapter. Row i is posted by save and update as the field group
     * with suffix i + 1.
     */
    private List<ReceiveMoneyDetailBean.BalancesBean> retailStoreList = new ArrayList<>();
    private ReceiveMoneyAddAdapter listAdapter;
    /**
     * Selected header ids. An empty string means nothing is chosen, which hasEnpty and hasEnpty2
     * reject; the clear icons set them back to empty.
     */
    private String comIds = "";
    private String clientIds = "";
    private String depIds = "";
    private String comPersonnelIds = "";
    private String tagId = "";
    /**
     * Filled from the loaded record and overwritten by every payment-mode pick. While it is
     * non-empty and the row has a subject, the row's subject picker stays closed unless
     * accountantSubjectUpdate is "1".
     */
    private String defaultJcAccountantSubjectId;
    /**
     * incomeNewId is the receipt's server id: it comes from the intent in edit mode and from the
     * save reply in add mode, and update, commit and delete send it. backVersion is the server
     * version read from preferences and compared with ZCUtils.compareVersion.
     */
    private String incomeNewId, backVersion;
    private boolean isAdd = true;
    /**
     * Payment-mode properties for which a row gets setShowCZ(true). The list is filled once in
     * initData and matched by exact string through contains.
     */
    private List<String> montyStyles = new ArrayList<>();
    private List<ReceiveNewMoneyBean.DetailsBean> moneyDetails = new ArrayList<>();
    private ReceiveNewMoneyAdapter receiveNewMoneyAdapter;
    /**
     * Codes written to condition before each request so the shared listener knows which reply it
     * is handling. getAllComDepartmentAboutNewMoney uses its own callback and has no code.
     */
    private static final int SEARCH = 1;
    private static final int SAVE = 2;
    private static final int COMMIT = 3;
    private static final int GETALLNEWMONEY = 4;
    private static final int UPDATE = 5;
    private static final int DELETE = 6;
    private static final int SETTINGS = 7;
    private static final int GETDEPARTMENTBYSET = 8;
    private static final int ISBUYFINANCEMODULE = 9;
    /**
     * Text of the last state-2 save reply. onClick compares the dialog text with it to decide
     * whether OK sends the save again with continueSign "1".
     */
    private String messageOneday = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_money_add);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding must follow setContentView, which creates the views, and must come before any
        // use of a view field such as ll_qiankuan below.
        ButterKnife.bind(this);
        backVersion = SpUtils.getInstance(this).getString("version", "");
        // Versions are compared by their numeric parts in order. The block shows for any
        // stored version at or after the literal; an empty stored version sorts before it
        // and leaves the block hidden.
        if (ZCUtils.compareVersion(backVersion, "MT3-4.0.1-2.3") >= 0) {
            ll_qiankuan.setVisibility(View.VISIBLE);
        }

        // initData attaches the adapters and registers the response listener on netUtil. It has to
        // run before receiveMoneySettings sends the first request, or that reply would reach no
        // listener.
        initData();
        // Read before the settings chain starts, because the finance-module reply at the end of
        // the chain uses isAdd to decide whether to load a record.
        isAdd = getIntent().getBooleanExtra("isAdd", true);
        receiveMoneySettings();
        if (isAdd) {
            // A new receipt starts with one blank row, today's date and the company stored in
            // preferences; a new receipt has no record to load.
            retailStoreList.add(new ReceiveMoneyDetailBean.BalancesBean());
            tv_date.setText(DateUtil.getDate(new Date()));
            comIds = SpUtils.getInstance(ReceiveMoneyAddActivity.this).getString("company_id", "");
            tv_comIds.setText(SpUtils.getInstance(ReceiveMoneyAddActivity.this).getString("company_name", ""));

        } else {
            // The record itself loads at the end of the settings chain. Changing the button label
            // makes the save button call update instead of save.
            incomeNewId = getIntent().getStringExtra("id");
            tv_save.setText("修改");
            tvTitle.setText("修改收款");
        }
    }

    /**
     * Sets up the rebate grid in two columns and the payment list, and registers the shared
     * response listener. It also routes clicks on row children: delete asks for confirmation,
     * payment mode and account subject open a picker once the header is complete, and the balance
     * button opens UseBalanceActivity.
     */
    private void initData() {
        montyStyles.add("销售返利");
        montyStyles.add("销售返利(次)");
        montyStyles.add("销售返利(月)");
        montyStyles.add("销售返利(年)");

        montyStyles.add("三包冲帐");
        montyStyles.add("运费冲帐");
        montyStyles.add("其它冲帐");
        montyStyles.add("手续费");
        rv_money.setLayoutManager(new GridLayoutManager(this, 2));
        receiveNewMoneyAdapter = new ReceiveNewMoneyAdapter(moneyDetails);
        rv_money.setAdapter(receiveNewMoneyAdapter);

        listAdapter = new ReceiveMoneyAddAdapter(retailStoreList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before branching so the dialog callback and the picker results know which
                // row to change.
                currentPosition = position;
                if (view.getId() == R.id.img_delete) {
                    showAlertDialog();
                    // onClick recognises the delete confirmation by this exact text, so the two
                    // strings must match.
                    mTextViewMsg.setText("是否删除该条明细？");
                } else if (view.getId() == R.id.tv_paymentModeId) {
                    // Row pickers need a complete header, because the queries use the selected
                    // company. hasEnpty2 shows a message for the first missing field and the click
                    // is then ignored.
                    if (hasEnpty2()) {
                        return;
                    }
                    Intent intent = new Intent(ReceiveMoneyAddActivity.this, ClientInfoQueryActivity.class);
                    intent.putExtra("QUERYACTIVITY", true);
                    intent.putExtra("comId", comIds);
                    intent.putExtra("QUERYTITLE", "回款方式");
                    startActivityForResult(intent, 6);
                } else if (view.getId() == R.id.tv_jcAccountantSubject) {
                    if (hasEnpty2()) {
                        return;
                    }
                    boolean rowSubjectEmpty = TextUtils.isEmpty(retailStoreList.get(position).getJcAccountantSubjectId());
                    boolean defaultSubjectEmpty = TextUtils.isEmpty(defaultJcAccountantSubjectId);
                    boolean accountantSubjectUpdate = !TextUtils.isEmpty(Constant.accountantSubjectUpdate) && Constant.accountantSubjectUpdate.equals("1") ? true : false;
                    // Example: with a row subject set, a default subject set and
                    // accountantSubjectUpdate "0", all three checks are false and the click does
                    // nothing. If any one of them is true, the picker opens.
                    if (rowSubjectEmpty || defaultSubjectEmpty || accountantSubjectUpdate) {
                        Intent intent1 = new Intent(ReceiveMoneyAddActivity.this, ClientInfoQueryActivity.class);
                        intent1.putExtra("QUERYACTIVITY", true);
                        intent1.putExtra("comId", comIds);
                        intent1.putExtra("QUERYTITLE", "会计科目");
                        startActivityForResult(intent1, 7);
                    } else {
                        return;
                    }
                } else if (view.getId() == R.id.btn_balanceIdsMoney) {
                    // Sends the header selection together with the row's income id, mode property
                    // and current balance string. The result (request code 8) replaces the row's
                    // money.
                    Intent intent1 = new Intent(ReceiveMoneyAddActivity.this, UseBalanceActivity.class);
                    intent1.putExtra("comIds", comIds);
                    intent1.putExtra("clientId", clientIds);
                    intent1.putExtra("orderDepartmentId", depIds);
                    intent1.putExtra("orderDepartmentName", tv_depIds.getText().toString());
                    intent1.putExtra("orderTagId", tagId);
                    intent1.putExtra("incomeId", retailStoreList.get(position).getIncomeId());
                    intent1.putExtra("paymentModeProperty", retailStoreList.get(position).getPaymentModeProperty());
                    intent1.putExtra("balanceIdsMoney", retailStoreList.get(position).getBalanceIdsMoney());
                    startActivityForResult(intent1, 8);

                }
            }
        });
    }

    /**
     * Full check before save or update. It tests the header fields in a fixed sequence, the brand
     * only when tagSetting is "1", then that at least one row exists, then each row's payment mode
     * and money. Only the first failure is shown. Example: row 1 complete and row 2 without money
     * gives the message for row 2, computed as i + 1.
     */
    private boolean hasEnpty() {
        if (TextUtils.isEmpty(tv_date.getText().toString())) {
            ToastUtil.showShortToast("请选择日期");
            return true;
        } else if (TextUtils.isEmpty(comIds)) {
            ToastUtil.showShortToast("请选择公司");
            return true;
        } else if (TextUtils.isEmpty(clientIds)) {
            ToastUtil.showShortToast("请选择客户");
            return true;
        } else if (TextUtils.isEmpty(depIds)) {
            ToastUtil.showShortToast("请选择部门");
            return true;
        } else if (TextUtils.isEmpty(comPersonnelIds)) {
            ToastUtil.showShortToast("请选择职员");
            return true;
        } else if (TextUtils.isEmpty(tagId) && !TextUtils.isEmpty(Constant.tagSetting) && Constant.tagSetting.equals("1")) {
            ToastUtil.showShortToast("请选择品牌");
            return true;
        } else if (retailStoreList.size() == 0) {
            ToastUtil.showShortToast("收款单至少要有一条数据");
            return true;
        } else {
            for (int i = 0; i < retailStoreList.size(); i++) {
                if (TextUtils.isEmpty(retailStoreList.get(i).getPaymentModeName())) {
                    ToastUtil.showShortToast("第" + (i + 1) + "行，请选择回款方式");
                    return true;
                } else if (TextUtils.isEmpty(retailStoreList.get(i).getMoney())) {
                    ToastUtil.showShortToast("第" + (i + 1) + "行，回款金额不能为空");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Header-only part of hasEnpty, used before adding a row or picking row values; the rows are
     * not checked.
     */
    private boolean hasEnpty2() {
        if (TextUtils.isEmpty(tv_date.getText().toString())) {
            ToastUtil.showShortToast("请选择日期");
            return true;
        } else if (TextUtils.isEmpty(comIds)) {
            ToastUtil.showShortToast("请选择公司");
            return true;
        } else if (TextUtils.isEmpty(clientIds)) {
            ToastUtil.showShortToast("请选择客户");
            return true;
        } else if (TextUtils.isEmpty(depIds)) {
            ToastUtil.showShortToast("请选择部门");
            return true;
        } else if (TextUtils.isEmpty(comPersonnelIds)) {
            ToastUtil.showShortToast("请选择职员");
            return true;
        } else if (TextUtils.isEmpty(tagId) && !TextUtils.isEmpty(Constant.tagSetting) && Constant.tagSetting.equals("1")) {
            ToastUtil.showShortToast("请选择品牌");
            return true;
        }
        return false;
    }

    /**
     * Loads record incomeNewId under SEARCH. The reply refills the header and the rows and may
     * then call getAllNewMoney.
     */
    public void getData() {
        myProgressDialog.show();
        condition = SEARCH;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", incomeNewId);
        netUtil.getNetPostRequest(base_url + "/PhoneIncomeNewAction.do?method=phoneSearchOneRecord", params);
    }


    /**
     * Second step of the startup chain. The reply passes the flag to the adapter and loads the
     * record only in edit mode.
     */
    public void isBuyfinancemodule() {
        myProgressDialog.show();
        condition = ISBUYFINANCEMODULE;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(base_url + "/MobilePhoneAction.do?method=isBuyFinanceModule", params);
    }

    /**
     * 获取公司部门客户等信息
     */
    public void getAllComDepartmentAboutNewMoney() {
        // Uses its own StringCallback rather than the shared listener. condition is left
        // unchanged, so this request can run alongside a condition-tagged one without changing how
        // that one's reply is handled.
        myProgressDialog.show();
        Map<String, String> paramsGroup = new HashMap<>();
        paramsGroup.put("tokenId", tokenId);
        paramsGroup.put("dates", tv_date.getText().toString());
        paramsGroup.put("comId", comIds);
        paramsGroup.put("clientId", clientIds);
        netUtil.httpUtilsPostRequest(base_url + "/PhoneIncomeNewAction.do?method=getAllComDepartmentAboutNewMoney", paramsGroup, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // Replies that arrive after the screen has started finishing are dropped, so views
                // and dialogs of a closing activity are not touched.
                if (isFinishing()) {
                    return;
                }
                try {
                    myProgressDialog.dismiss();
                    ReceiveNewMoneyBean receiveNewMoneyBean = ParseUtils.parseJson(response, ReceiveNewMoneyBean.class);
                    if (receiveNewMoneyBean.getState().equals("1")) {
                        List<ReceiveNewMoneyBean.DetailsBean> details = receiveNewMoneyBean.getDetails();
                        moneyDetails.clear();
                        // Success replaces the whole grid contents, so rebates from the previous
                        // date or client do not remain.
                        moneyDetails.addAll(details);
                        receiveNewMoneyAdapter.notifyDataSetChanged();

                    } else {
                        ToastUtil.showShortToast(receiveNewMoneyBean.getMessage());
                    }
                } catch (Exception e) {
                    // Any exception, such as unparsable JSON or a missing state, empties the grid
                    // and shows a message instead of leaving old data.
                    moneyDetails.clear();
                    receiveNewMoneyAdapter.notifyDataSetChanged();
                    ToastUtil.showShortToast("获取返利明细失败");
                }

            }
        });
    }


    /**
     * 收款设置
     */
    public void receiveMoneySettings() {
        // First step of the startup chain. Its reply stores the settings in static Constant
        // fields, which later checks on this screen read, and then calls isBuyfinancemodule.
        myProgressDialog.show();
        condition = SETTINGS;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(base_url + "/PhoneIncomeNewAction.do?method=getSettings", params);
    }


    /**
     * Fetches the client's balances for the selected date, company and department. A successful
     * reply shows ll_current_data with four amounts.
     */
    public void getAllNewMoney() {
        myProgressDialog.show();
        condition = GETALLNEWMONEY;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("dates", tv_date.getText().toString());
        params.addBodyParameter("comId", comIds);
        params.addBodyParameter("clientId", clientIds);
        params.addBodyParameter("comDepartmentId", depIds);
        netUtil.getNetPostRequest(base_url + "/PhoneIncomeNewAction.do?method=getAllNewMoney", params);
    }

    /**
     * Asks the server for a default department and staff member for the chosen client. The reply
     * fills only the values that come back non-empty.
     */
    public void getDepartmentBySet() {
        myProgressDialog.show();
        condition = GETDEPARTMENTBYSET;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("name", "");
        params.addBodyParameter("clientId", clientIds);
        params.addBodyParameter("comDepartmentId", depIds);
        params.addBodyParameter("comId", comIds);
        netUtil.getNetPostRequest(base_url + "/PhoneIncomeNewAction.do?method=getDepartmentBySet", params);
    }

    /**
     * Posts the whole receipt as flat form fields: the header values, rowSize, then one group per
     * row with suffixes starting at 1. Example: two rows give rowSize "2" plus money_1 and
     * money_2. continueSign is added only when non-empty; onClick passes "1" after the user
     * confirms a state-2 reply.
     */
    public void save(String continueSign) {
        myProgressDialog.show();
        condition = SAVE;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("dates", tv_date.getText().toString());
        params.addBodyParameter("comId", comIds);
        params.addBodyParameter("comDepartmentId", depIds);
        params.addBodyParameter("comPersonnelId", comPersonnelIds);
        params.addBodyParameter("clientId", clientIds);
        params.addBodyParameter("tagId", tagId);
        params.addBodyParameter("rowSize", retailStoreList.size() + "");
        if (!TextUtils.isEmpty(continueSign)) {
            params.addBodyParameter("continueSign", continueSign);
        }
        for (int i = 0; i < retailStoreList.size(); i++) {
            params.addBodyParameter("incomeId_" + (i + 1), retailStoreList.get(i).getIncomeId());
            params.addBodyParameter("paymentModeId_" + (i + 1), retailStoreList.get(i).getPaymentModeId());
            params.addBodyParameter("money_" + (i + 1), retailStoreList.get(i).getMoney());
            params.addBodyParameter("jcAccountantSubject_" + (i + 1), retailStoreList.get(i).getJcAccountantSubjectId());
            params.addBodyParameter("remark_" + (i + 1), retailStoreList.get(i).getRemark());
            params.addBodyParameter("balanceIdsMoney_" + (i + 1), retailStoreList.get(i).getBalanceIdsMoney());
        }
        netUtil.getNetPostRequest(base_url + "/PhoneIncomeNewAction.do?method=wholeSave", params);
    }


    /**
     * Sends the same fields as save plus incomeNewId and without continueSign. onViewClicked calls
     * it when the save button shows the modify label.
     */
    public void update() {
        myProgressDialog.show();
        condition = UPDATE;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("incomeNewId", incomeNewId);
        params.addBodyParameter("dates", tv_date.getText().toString());
        params.addBodyParameter("comId", comIds);
        params.addBodyParameter("comDepartmentId", depIds);
        params.addBodyParameter("comPersonnelId", comPersonnelIds);
        params.addBodyParameter("clientId", clientIds);
        params.addBodyParameter("tagId", tagId);
        params.addBodyParameter("rowSize", retailStoreList.size() + "");
        for (int i = 0; i < retailStoreList.size(); i++) {
            params.addBodyParameter("incomeId_" + (i + 1), retailStoreList.get(i).getIncomeId());
            params.addBodyParameter("paymentModeId_" + (i + 1), retailStoreList.get(i).getPaymentModeId());
            params.addBodyParameter("money_" + (i + 1), retailStoreList.get(i).getMoney());
            params.addBodyParameter("jcAccountantSubject_" + (i + 1), retailStoreList.get(i).getJcAccountantSubjectId());
            params.addBodyParameter("remark_" + (i + 1), retailStoreList.get(i).getRemark());
            params.addBodyParameter("balanceIdsMoney_" + (i + 1), retailStoreList.get(i).getBalanceIdsMoney());
        }
        netUtil.getNetPostRequest(base_url + "/PhoneIncomeNewAction.do?method=wholeUpdate", params);
    }

    /**
     * Sends only the id, so the server works from the saved record. This is why onViewClicked
     * refuses to commit while a change is unsaved.
     */
    public void commit() {
        myProgressDialog.show();
        condition = COMMIT;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("incomeNewId", incomeNewId);
        netUtil.getNetPostRequest(base_url + "/PhoneIncomeNewAction.do?method=finish", params);
    }


    /**
     * Removes one saved row on the server; the local row at currentPosition is removed only when
     * the reply confirms it.
     */
    public void deleteItem(String incomeId) {
        myProgressDialog.show();
        condition = DELETE;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("incomeNewId", incomeNewId);
        params.addBodyParameter("incomeId", incomeId);
        netUtil.getNetPostRequest(base_url + "/PhoneIncomeNewAction.do?method=delete", params);
    }


    /**
     * Handles every condition-tagged request. Each branch parses its reply and updates fields and
     * views, then either dismisses the progress dialog or starts the next request, which keeps the
     * dialog showing.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String headStr) {
            if (isFinishing()) {
                return;
            }
            try {
                if (condition == SEARCH) {
                    ReceiveMoneyDetailBean receiveMoneyDetailBean = ParseUtils.parseJson(result, ReceiveMoneyDetailBean.class);
                    // The header ids and labels are all replaced from the record, so any header
                    // edits made since the last save are discarded.
                    if (receiveMoneyDetailBean.getState().equals("1")) {
                        List<ReceiveMoneyDetailBean.BalancesBean> retailStores = receiveMoneyDetailBean.getBalances();
                        comIds = receiveMoneyDetailBean.getComId();
                        depIds = receiveMoneyDetailBean.getComDepartmentId();
                        comPersonnelIds = receiveMoneyDetailBean.getComPersonnelId();
                        clientIds = receiveMoneyDetailBean.getClientId();
                        tagId = receiveMoneyDetailBean.getTagId();
                        tv_date.setText(receiveMoneyDetailBean.getDates());
                        tv_comIds.setText(receiveMoneyDetailBean.getComName());
                        tv_depIds.setText(receiveMoneyDetailBean.getComDepartmentName());
                        tv_comPersonnelIds.setText(receiveMoneyDetailBean.getComPersonnelName());
                        tv_clientIds.setText(receiveMoneyDetailBean.getClientName());
                        tv_tagId.setText(receiveMoneyDetailBean.getTagName());
                        defaultJcAccountantSubjectId = receiveMoneyDetailBean.getDefaultJcAccountantSubjectId();
                        if (!TextUtils.isEmpty(depIds)) {
                            iv_clear_depIds.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(comPersonnelIds)) {
                            iv_clear_comPersonnelIds.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(clientIds)) {
                            iv_clear_clientIds.setVisibility(View.VISIBLE);
                        }

                        // When tagSetting is "1" the brand is required, so its clear icon stays
                        // hidden. Otherwise the icon is shown only if the record has a brand.
                        if (!TextUtils.isEmpty(Constant.tagSetting) && Constant.tagSetting.equals("1")) {
                            iv_clear_tagId.setVisibility(View.GONE);
                        } else if (!TextUtils.isEmpty(receiveMoneyDetailBean.getTagName())) {
                            iv_clear_tagId.setVisibility(View.VISIBLE);
                        }
                        // In add mode the number stays hidden even on the reload after a save,
                        // because isAdd never changes.
                        if (!isAdd) {
                            tv_number.setVisibility(View.VISIBLE);
                            tv_number.setText("单号：" + receiveMoneyDetailBean.getNumber());
                        }
                        retailStoreList.clear();
                        retailStoreList.addAll(retailStores);
                        // 返利、冲帐类回款方式的行标记为显示冲帐
                        for (int i = 0; i < retailStoreList.size(); i++) {
                            String paymentModeProperty = retailStoreList.get(i).getPaymentModeProperty();
                            if (!TextUtils.isEmpty(paymentModeProperty) && montyStyles.contains(paymentModeProperty)) {
                                retailStoreList.get(i).setShowCZ(true);
                            } else {
                                retailStoreList.get(i).setShowCZ(false);
                            }
                        }
                        listAdapter.notifyDataSetChanged();
                        // The adapter's change flag is cleared now and cleared again 1000 ms
                        // later. The second clear also removes any change the adapter records
                        // during that second, so commit is allowed after a reload.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listAdapter.setHasChange(false);
                            }
                        }, 1000);

                        listAdapter.setHasChange(false);
                        // Balances load only when a client is known; otherwise the chain ends
                        // here.
                        if (!TextUtils.isEmpty(clientIds)) {
                            getAllNewMoney();
                        } else {
                            myProgressDialog.dismiss();
                        }

                    } else {
                        myProgressDialog.dismiss();
                        ZCUtils.showMsg(ReceiveMoneyAddActivity.this, receiveMoneyDetailBean.getMessage());
                    }
                } else if (condition == SAVE) {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getString("state").equals("1")) {
                        // On success the new id is kept and the button label changes, so the next
                        // save goes to update. getData then reloads the record, which also
                        // replaces the rows with their saved versions.
                        incomeNewId = obj.getString("id");
                        tv_save.setText("修改");
                        if (obj.has("message")) {
                            ToastUtil.showShortToast(obj.getString("message"));
                        } else {
                            ToastUtil.showShortToast("保存成功");
                        }
                        hasChange = false;
                        // Result code 2 tells the caller that data changed. It is set on each
                        // successful save, update, delete and commit.
                        setResult(2);
                        getData();
                    } else if (obj.getString("state").equals("2")) {
                        myProgressDialog.dismiss();
                        messageOneday = obj.getString("message");
                        showAlertDialog();
                        mTextViewMsg.setText(messageOneday);
                        mButtonOK.setText("是");
                        mButtonNO.setText("否");
                        alertDialog.setCancelable(false);
                    } else {
                        myProgressDialog.dismiss();
                        if (obj.has("message")) {
                            ToastUtil.showShortToast(obj.getString("message"));
                        }
                    }
                } else if (condition == UPDATE) {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getString("state").equals("1")) {
                        if (obj.has("message")) {
                            ToastUtil.showShortToast(obj.getString("message"));
                        } else {
                            ToastUtil.showShortToast("修改成功");
                        }
                        hasChange = false;
                        setResult(2);
                        getData();
                    } else {
                        myProgressDialog.dismiss();
                        if (obj.has("message")) {
                            ToastUtil.showShortToast(obj.getString("message"));
                        }
                    }
                } else if (condition == COMMIT) {
                    myProgressDialog.dismiss();
                    JSONObject obj = new JSONObject(result);
                    // With a message in the reply the screen stays open; without one it closes 300
                    // ms later with result 2.
                    if (obj.getString("state").equals("1")) {
                        if (obj.has("message")) {
                            ToastUtil.showShortToast(obj.getString("message"));
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    setResult(2);
                                    finish();
                                    ToastUtil.showShortToast("提交成功");
                                }
                            }, 300);
                        }
                    } else {
                        if (obj.has("message")) {
                            ToastUtil.showShortToast(obj.getString("message"));
                        }
                    }

                } else if (condition == DELETE) {
                    myProgressDialog.dismiss();
                    JSONObject obj = new JSONObject(result);
                    if (obj.getString("state").equals("1")) {
                        if (obj.has("message")) {
                            ToastUtil.showShortToast(obj.getString("message"));
                        } else {
                            ToastUtil.showShortToast("删除成功");
                        }
                        setResult(2);
                        // currentPosition still points at the row chosen in the delete dialog,
                        // since no other row click can happen while the request is pending.
                        retailStoreList.remove(currentPosition);
                        listAdapter.notifyItemRemoved(currentPosition);
                    } else {
                        if (obj.has("message")) {
                            ToastUtil.showShortToast(obj.getString("message"));
                        }
                    }
                } else if (condition == GETALLNEWMONEY) {
                    myProgressDialog.dismiss();
                    JSONObject object = new JSONObject(result);
                    if (object.getString("state").equals("1")) {
                        ll_current_data.setVisibility(View.VISIBLE);
                        tv_leaveArrearageMoney.setText(object.getString("leaveArrearageMoney"));
                        tv_leaveSellBalanceMoney.setText(object.getString("leaveSellBalanceMoney"));
                        tv_leaveOldBalanceMoney.setText(object.getString("leaveOldBalanceMoney"));
                        tv_leaveOtherBalanceMoney.setText(object.getString("leaveOtherBalanceMoney"));
                    } else {
                        if (object.has("message")) {
                            ToastUtil.showShortToast(object.getString("message"));
                        }
                    }
                } else if (condition == GETDEPARTMENTBYSET) {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("state").equals("1")) {
                        String comPersonnelId = object.getString("comPersonnelId");
                        String comPersonnelName = object.getString("comPersonnelName");
                        String comDepartmentId = object.getString("comDepartmentId");
                        String comDepartmentName = object.getString("comDepartmentName");
                        // Values that come back empty leave the user's current selection
                        // unchanged.
                        if (!TextUtils.isEmpty(comPersonnelId)) {
                            tv_comPersonnelIds.setText(comPersonnelName);
                            comPersonnelIds = comPersonnelId;
                            iv_clear_comPersonnelIds.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(comDepartmentId)) {
                            depIds = comDepartmentId;
                            tv_depIds.setText(comDepartmentName);
                            iv_clear_depIds.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (object.has("message")) {
                            ToastUtil.showShortToast(object.getString("message"));
                        }
                    }
                    // This check runs whatever the reply state, so balances are still fetched when
                    // client and staff are already set even if the lookup failed.
                    if (!TextUtils.isEmpty(clientIds) && !TextUtils.isEmpty(comPersonnelIds)) {
                        getAllNewMoney();
                    } else {
                        myProgressDialog.dismiss();
                    }

                } else if (condition == SETTINGS) {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getString("state").equals("1")) {
                        // Settings read elsewhere on this screen: tagSetting (brand required),
                        // cdSet, dcSet, dpSet and pcSet (cascades between client, department and
                        // staff), and accountantSubjectUpdate. A missing key throws and is handled
                        // by the catch below.
                        Constant.tagSetting = obj.getString("tagSetting");
                        Constant.deptSetting = obj.getString("deptSetting");
                        Constant.zjUseBalance = obj.getString("zjUseBalance");
                        Constant.dcSet = obj.getString("dcSet");
                        Constant.cdSet = obj.getString("cdSet");
                        Constant.dpSet = obj.getString("dpSet");
                        Constant.pcSet = obj.getString("pcSet");
                        Constant.accountantSubjectUpdate = obj.getString("accountantSubjectUpdate");
                        isBuyfinancemodule();
                    } else {
                        myProgressDialog.dismiss();
                        if (obj.has("message")) {
                            ToastUtil.showShortToast(obj.getString("message"));
                        }
                    }
                } else if (condition == ISBUYFINANCEMODULE) {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getString("state").equals("1")) {
                        String isBuyFinanceModule = obj.getString("isBuyFinanceModule");
                        listAdapter.setIsBuyFinanceModule(isBuyFinanceModule);
                        // In add mode there is no record to load, so the chain stops here.
                        if (isAdd) {
                            myProgressDialog.dismiss();
                        } else {
                            getData();
                        }

                    } else {
                        myProgressDialog.dismiss();
                        if (obj.has("message")) {
                            ToastUtil.showShortToast(obj.getString("message"));
                        }
                    }

                }
            } catch (Exception e) {
                // Any exception in parsing or routing, including a missing JSON key, is treated as
                // an expired login. The dialog is shown unless one is already showing, and
                // OK closes every activity.
                myProgressDialog.dismiss();
                if (alertDialog == null || !alertDialog.isShowing()) {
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
        public void onResponseFailure(String error, String headStr) {
            if (isFinishing()) {
                return;
            }
            // The dialog is dismissed first. The message is then chosen by substrings of the error
            // text: timeouts, refused connections, otherwise the raw error.
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(ReceiveMoneyAddActivity.this, "连接超时，请稍候重试！");
            } else {
                if (error.contains("refused")) {
                    ZCUtils.showMsg(ReceiveMoneyAddActivity.this, "检查服务器是否开启");
                } else {
                    ZCUtils.showMsg(ReceiveMoneyAddActivity.this, error);
                }
            }
        }
    };

    //    点击事件的统一处理
    @Override
    public void onClick(View v) {
        // OK chooses its action by comparing the displayed message with the texts this class sets.
        // Those texts and these comparisons must stay in step, or OK only closes the dialog.
        if (v.getId() == R.id.btn_alert_ok) {
            alertDialog.dismiss();
            if ("是否删除该条明细？".equals(mTextViewMsg.getText().toString())) {
                String incomeId = retailStoreList.get(currentPosition).getIncomeId();
                // A row with no income id was never saved, so it is removed locally without any
                // request.
                if (TextUtils.isEmpty(incomeId)) {
                    retailStoreList.remove(currentPosition);
                    listAdapter.notifyItemRemoved(currentPosition);
                } else {
                    deleteItem(incomeId);
                }
            } else if ("还有信息未保存，是否确认退出？".equals(mTextViewMsg.getText().toString())) {
                finish();
            } else if (messageOneday.equals(mTextViewMsg.getText().toString())) {
                save("1");
            }
        } else if (v.getId() == R.id.btn_alert_no) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as ib_back: leaving with unsaved header changes asks for confirmation first.
        if (hasChange) {
            showAlertDialog();
            mTextViewMsg.setText("还有信息未保存，是否确认退出？");
        } else {
            finish();
        }

    }

    /**
     * Receives every click listener the view binder installs, one case per view id. Picker cases
     * set hasChange before the picker returns, so opening a picker and then cancelling still
     * counts as a change.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Both the screen's flag and the adapter's flag for row edits must be clear,
                // because commit sends only the saved record's id.
                if (hasChange || listAdapter.isHasChange()) {
                    ToastUtil.showShortToast("请先保存");
                    return;
                }
                commit();
                break;
            case R.id.tv_save:
                if (hasEnpty()) {
                    return;
                }
                // The button label carries the add/edit state: the save label posts a new receipt
                // and the modify label updates the existing one.
                if (tv_save.getText().toString().equals("保存")) {
                    save("");
                } else if (tv_save.getText().toString().equals("修改")) {
                    update();
                }
                break;
            case R.id.tv_date:
                hasChange = true;
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(ReceiveMoneyAddActivity.this,
                        tv_date.getText().toString());
                dateTimePicKDialog.dateTimePicKDialog(tv_date, null);
                // After a date is confirmed the rebate grid is fetched again for that date, but
                // only on servers at or above the version limit.
                dateTimePicKDialog.setOnOkClick(new DateTimePickDialogUtil.OnOkClick() {
                    @Override
                    public void onOkClickListener() {
                        if (ZCUtils.compareVersion(backVersion, "MT3-4.0.1-2.3") >= 0) {
                            getAllComDepartmentAboutNewMoney();
                        }
                    }
                });
                break;
            case R.id.tv_comIds:
                hasChange = true;
                Intent comIntent = new Intent(this, ClientInfoQueryActivity.class);
                comIntent.putExtra("QUERYACTIVITY", true);
                comIntent.putExtra("QUERYTITLE", "公司");
                startActivityForResult(comIntent, 1);

                break;
            case R.id.tv_clientIds:
                hasChange = true;
                Intent clientIntent = new Intent(this, ClientInfoQueryActivity.class);
                clientIntent.putExtra("QUERYTITLE", "收款客户");
                clientIntent.putExtra("QUERYACTIVITY", true);
                clientIntent.putExtra("comId", comIds);
                clientIntent.putExtra("depIds", depIds);
                startActivityForResult(clientIntent, 2);
                break;
            case R.id.tv_depIds:
                // When cdSet is "1" the department list depends on the client, so a client must be
                // chosen first.
                if (!TextUtils.isEmpty(Constant.cdSet) && Constant.cdSet.equals("1")) {
                    if (TextUtils.isEmpty(clientIds)) {
                        ToastUtil.showShortToast("请先选择客户");
                        return;
                    }
                }
                hasChange = true;
                Intent depIntent = new Intent(this, ClientInfoQueryActivity.class);
                depIntent.putExtra("QUERYTITLE", "收款部门");
                depIntent.putExtra("QUERYACTIVITY", true);
                depIntent.putExtra("comId", comIds);
                depIntent.putExtra("clientId", clientIds);
                startActivityForResult(depIntent, 3);

                break;
            case R.id.tv_comPersonnelIds:
                hasChange = true;
                Intent comPerintent = new Intent(this, ClientInfoQueryActivity.class);
                comPerintent.putExtra("QUERYACTIVITY", true);
                comPerintent.putExtra("QUERYTITLE", "收款职员");
                comPerintent.putExtra("clientId", clientIds);
                comPerintent.putExtra("comId", comIds);
                comPerintent.putExtra("depIds", depIds);
                startActivityForResult(comPerintent, 4);

                break;
            case R.id.tv_tagId:
                hasChange = true;
                Intent tagIntent = new Intent(this, ClientInfoQueryActivity.class);
                // This picker reports success with result code 11, not 2; onActivityResult checks
                // for that code.
                tagIntent.putExtra("QUERYTITLE", "品牌1");
                tagIntent.putExtra("QUERYACTIVITY", true);
                tagIntent.putExtra("addBttag", "2");
                startActivityForResult(tagIntent, 5);
                break;
            case R.id.btn_add_one:
                // New rows need a complete header, the same condition the row pickers require.
                if (hasEnpty2()) {
                    return;
                }
                hasChange = true;
                retailStoreList.add(new ReceiveMoneyDetailBean.BalancesBean());
                listAdapter.notifyDataSetChanged();

                break;
            case R.id.ib_back:
                if (hasChange) {
                    showAlertDialog();
                    mTextViewMsg.setText("还有信息未保存，是否确认退出？");
                } else {
                    finish();
                }
                break;

            case R.id.iv_clear_tagId:
                hasChange = true;
                tagId = "";
                tv_tagId.setText("");
                iv_clear_tagId.setVisibility(View.GONE);
                break;
            case R.id.iv_clear_depIds:
                // Clearing the department always clears the staff as well, and also clears the
                // client when dcSet is "1".
                hasChange = true;
                depIds = "";
                tv_depIds.setText("");
                iv_clear_depIds.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(Constant.dcSet) && Constant.dcSet.equals("1")) {
                    clientIds = "";
                    tv_clientIds.setText("");
                    iv_clear_clientIds.setVisibility(View.GONE);
                }
                comPersonnelIds = "";
                tv_comPersonnelIds.setText("");
                iv_clear_comPersonnelIds.setVisibility(View.GONE);
                break;
            case R.id.iv_clear_comPersonnelIds:
                // Clearing the staff also clears the client when pcSet is "1".
                hasChange = true;
                comPersonnelIds = "";
                tv_comPersonnelIds.setText("");
                iv_clear_comPersonnelIds.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(Constant.pcSet) && Constant.pcSet.equals("1")) {
                    clientIds = "";
                    tv_clientIds.setText("");
                    iv_clear_clientIds.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_clear_clientIds:
                // Clearing the client always clears the staff, and also clears the department when
                // cdSet is "1".
                hasChange = true;
                clientIds = "";
                tv_clientIds.setText("");
                iv_clear_clientIds.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(Constant.cdSet) && Constant.cdSet.equals("1")) {
                    depIds = "";
                    tv_depIds.setText("");
                    iv_clear_depIds.setVisibility(View.GONE);
                }
                comPersonnelIds = "";
                tv_comPersonnelIds.setText("");
                iv_clear_comPersonnelIds.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Request codes 1 to 5 fill header fields and 6 to 8 change the row at currentPosition.
        // Every picker except the brand (code 5, result 11) reports success with result 2; any
        // other result, such as a cancelled picker, is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            comIds = data.getStringExtra("Id");
            tv_comIds.setText(data.getStringExtra("Name"));
            // Changing the company refreshes balances only when a client is already chosen.
            if (!TextUtils.isEmpty(clientIds)) {
                getAllNewMoney();
            }
        } else if (requestCode == 2 && resultCode == 2) {
            clientIds = data.getStringExtra("Id");
            tv_clientIds.setText(data.getStringExtra("Name"));
            if (!TextUtils.isEmpty(clientIds)) {
                iv_clear_clientIds.setVisibility(View.VISIBLE);
                // getDepartmentBySet goes through the shared listener, while the rebate grid
                // refresh uses its own callback, so both can be in progress together.
                getDepartmentBySet();
                if (ZCUtils.compareVersion(backVersion, "MT3-4.0.1-2.3") >= 0) {
                    getAllComDepartmentAboutNewMoney();
                }
            }
        } else if (requestCode == 3 && resultCode == 2) {
            depIds = data.getStringExtra("Id");
            tv_depIds.setText(data.getStringExtra("Name"));
            iv_clear_depIds.setVisibility(View.VISIBLE);
            // With dpSet "1" the staff depends on the department and is cleared. The empty staff
            // id then stops the balance fetch just below.
            if (!TextUtils.isEmpty(Constant.dpSet) && Constant.dpSet.equals("1")) {
                comPersonnelIds = "";
                tv_comPersonnelIds.setText("");
                iv_clear_comPersonnelIds.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(clientIds) && !TextUtils.isEmpty(comPersonnelIds)) {
                getAllNewMoney();
            }
        } else if (requestCode == 4 && resultCode == 2) {
            comPersonnelIds = data.getStringExtra("Id");
            tv_comPersonnelIds.setText(data.getStringExtra("Name"));
            iv_clear_comPersonnelIds.setVisibility(View.VISIBLE);
            String comDepIds = data.getStringExtra("departmentId");
            String comDepName = data.getStringExtra("departmentName");
            // A staff pick that carries a department takes that department as well and refreshes
            // balances.
            if (!TextUtils.isEmpty(comDepIds)) {
                depIds = comDepIds;
                tv_depIds.setText(comDepName);
                getAllNewMoney();
            }
        } else if (requestCode == 5 && resultCode == 11) {
            tagId = data.getStringExtra("Id");
            tv_tagId.setText(data.getStringExtra("Name"));
            if (!TextUtils.isEmpty(Constant.tagSetting) && Constant.tagSetting.equals("1")) {
                iv_clear_tagId.setVisibility(View.GONE);
            } else {
                iv_clear_tagId.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 6 && resultCode == 2) {
            hasChange = true;
            String paymentModeProperty = data.getStringExtra("property");
            retailStoreList.get(currentPosition).setPaymentModeId(data.getStringExtra("id"));
            retailStoreList.get(currentPosition).setPaymentModeName(data.getStringExtra("name"));
            retailStoreList.get(currentPosition).setPaymentModeProperty(paymentModeProperty);
            // Rows whose mode property is in montyStyles are flagged for display; the money
            // entered under the previous mode is cleared.
            if (!TextUtils.isEmpty(paymentModeProperty) && montyStyles.contains(paymentModeProperty)) {
                retailStoreList.get(currentPosition).setShowCZ(true);
            } else {
                retailStoreList.get(currentPosition).setShowCZ(false);
            }
            retailStoreList.get(currentPosition).setMoney("");
            defaultJcAccountantSubjectId = data.getStringExtra("accountantSubjectId");
            // The payment mode brings its own account subject. When present it fills the row and
            // becomes defaultJcAccountantSubjectId, which keeps the subject picker closed unless
            // accountantSubjectUpdate is "1". When absent, the row subject is emptied so the
            // picker opens.
            if (!TextUtils.isEmpty(defaultJcAccountantSubjectId)) {
                retailStoreList.get(currentPosition).setJcAccountantSubjectId(data.getStringExtra("accountantSubjectId"));
                retailStoreList.get(currentPosition).setJcAccountantSubjectName(data.getStringExtra("accountantSubjectName"));
                retailStoreList.get(currentPosition).setJcAccountantSubjectProperty(data.getStringExtra("accountantSubjectProperty"));
            } else {
                retailStoreList.get(currentPosition).setJcAccountantSubjectId("");
                retailStoreList.get(currentPosition).setJcAccountantSubjectName("");
                retailStoreList.get(currentPosition).setJcAccountantSubjectProperty("");
            }

            listAdapter.notifyItemChanged(currentPosition);
        } else if (requestCode == 7 && resultCode == 2) {//会计科目
            hasChange = true;
            retailStoreList.get(currentPosition).setJcAccountantSubjectId(data.getStringExtra("id"));
            retailStoreList.get(currentPosition).setJcAccountantSubjectName(data.getStringExtra("name"));
            retailStoreList.get(currentPosition).setJcAccountantSubjectProperty(data.getStringExtra("property"));
            listAdapter.notifyItemChanged(currentPosition);
        } else if (requestCode == 8 && resultCode == 2) {//抵扣余额
            hasChange = true;
            // The balance screen returns the row money and the balance string together, replacing
            // any amount that was typed.
            retailStoreList.get(currentPosition).setMoney(data.getStringExtra("moneys"));
            retailStoreList.get(currentPosition).setBalanceIdsMoney(data.getStringExtra("balanceIdsMoneys"));
            listAdapter.notifyItemChanged(currentPosition);
        }

    }
}
