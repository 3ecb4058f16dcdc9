package com.solrinix.app.supportsale;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.ClientListBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Client info query screen: reads the launch intent, sets the title and search
 * hint for each query type, and wires up the search input box with its clear button.
 */
public class ClientInfoQueryActivity extends BaseActivity {

    @ViewInject(R.id.lv_clientinfo_query)
    private PullToRefreshListView mPullToRefreshListView;

    @ViewInject(R.id.ll_client_query_input)
    private LinearLayout mLlSearch;

    @ViewInject(R.id.et_input)
    private EditText etClientQueryInput;
    @ViewInject(R.id.iv_search_clear)
    private ImageView ivClientQueryClear;

    private ClientInfoQueryAdapter clientInfoAdapter;
    private List<ClientListBean.ResultEntity> resultList;
    private boolean isQueryActivity = false;
    /**
     * The "" defaults hold only outside query mode. In query mode, getStringExtra replaces them
     * and yields null for any absent extra, so these fields may be null after initData.
     */
    private String queryTitle, TITLE, TITLE1, comId, baseId, depId = "", set = "",
            goodsId = "", mClientId = "", planCycleId = "", comId4eqOrIsNull = "", noSelectCilentSign = "", mPayType = "";
    private String mContractCycleId = "";

    private String applyType, arrearageQuotaCycleId4Name, comId4Name, comPersonnelId, huoweioutId, huoweiinId, huoweioutIdHouse, huoweiinIdHouse;
    private String formsSign;
    private String searchType;
    private String id = "";
    private String menuSource = "";
    private boolean showSendPoints;


    private boolean isNewGetCom = false;
    private boolean isNewStore = false;
    MyOnResponseListener myOnResponseListener = null;

    @Override
    protected void onDestroy() {
        // The listener reference is dropped before the base teardown.
        myOnResponseListener = null;
        super.onDestroy();
    }

    private void initData() {
        mRadioGroup.setVisibility(View.GONE);
        Intent intent = getIntent();
        // These are defaults for plain browsing; query mode below may replace both the hint and
        // the title.
        etClientQueryInput.setHint("请输入客户名称/编号/简码");
        mTextViewTitle.setText("客户信息");
        // Absent boolean extras read as false, so a plain launch is a non-query, non-new mode.
        isQueryActivity = intent.getBooleanExtra("QUERYACTIVITY", false);
        isNewGetCom = intent.getBooleanExtra("ISNEWGETCOM", false);
        isNewStore = intent.getBooleanExtra("ISNESTORE", false);
        TITLE = intent.getStringExtra("TITLE");
        TITLE1 = intent.getStringExtra("TITLE1");
        applyType = intent.getStringExtra("applyType");
        comId4Name = intent.getStringExtra("comId4Name");
        comPersonnelId = intent.getStringExtra("comPersonnelId");
        arrearageQuotaCycleId4Name = intent.getStringExtra("arrearageQuotaCycleId4Name");
        huoweioutId = intent.getStringExtra("huoweioutId");
        huoweioutIdHouse = intent.getStringExtra("huoweioutIdHouse");
        huoweiinId = intent.getStringExtra("huoweiinId");
        huoweiinIdHouse = intent.getStringExtra("huoweiinIdHouse");
        formsSign = intent.getStringExtra("formsSign");
        searchType = intent.getStringExtra("searchType");
        menuSource = intent.getStringExtra("menuSource");
        showSendPoints = intent.getBooleanExtra("showSendPoints", false);
        //“添加”按钮的显示
        String stringExtra = getIntent().getStringExtra("addBttag");
        // A missing addBttag counts the same as "1" and shows "添加". Any other value hides the
        // button.
        if (stringExtra == null || TextUtils.equals("1", stringExtra)) {
            mTextViewOperate.setVisibility(View.VISIBLE);
            mTextViewOperate.setText("添加");
        } else
            mTextViewOperate.setVisibility(View.GONE);

        // Query mode overrides the visibility decided just above. Here only addBttag "3" shows the
        // button, relabelled "确定". A null, "1" or any other value hides it.
        if (isQueryActivity) {
            // The isEmpty check guards the equals call when addBttag is null.
            if (!TextUtils.isEmpty(stringExtra) && stringExtra.equals("3")) {
                mTextViewOperate.setVisibility(View.VISIBLE);
                mTextViewOperate.setText("确定");
            } else {
                mTextViewOperate.setVisibility(View.GONE);
            }
            queryTitle = intent.getStringExtra("QUERYTITLE");
            // QUERYTITLE must be present whenever QUERYACTIVITY is true, since replace() is called
            // on it directly. The title drops every "111" and "+" and keeps only the text before
            // the first "(". For example, "客户(2)" and "客户+" both become "选择客户".
            mTextViewTitle.setText("选择" + queryTitle.replace("111", "").replace("+", "").split("\\(")[0]);
            comId = intent.getStringExtra("comId");
            baseId = intent.getStringExtra("baseId");
            // The extra key is "depIds", stored into depId.
            depId = intent.getStringExtra("depIds");
            set = intent.getStringExtra("set");
            goodsId = intent.getStringExtra("goodsId");
            mPayType = intent.getStringExtra("payType");
            mClientId = intent.getStringExtra("clientId");
            planCycleId = intent.getStringExtra("planCycleId");
            noSelectCilentSign = intent.getStringExtra("noSelectCilentSign");
            comId4eqOrIsNull = intent.getStringExtra("comId4eqOrIsNull");
            mContractCycleId = intent.getStringExtra("contractCycleId");
            id = intent.getStringExtra("id");
            if ("调入仓库".equals(queryTitle) || "调出仓库".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入仓库名称/编号/简码");
            } else if ("地址".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入" + queryTitle);
            } else if ("单据类型".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("费用名称".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入" + queryTitle);
            } else if ("申请类型".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("拜访类型".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("休息类型".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("开发票".equals(queryTitle)) {
                // This overrides the title built from queryTitle above.
                mTextViewTitle.setText("选择客户");
                etClientQueryInput.setHint("请输入客户名称/编号");
            } else if ("票据类型".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入票据类型");
            } else if ("发票类型".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("还款方式".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入还款方式");
            } else if ("开票单位".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入开票单位");
            } else if ("出票单位".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入出票单位");
            } else if ("类型".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入类型名称");
            } else if ("分类".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入分类名称");
            } else if ("工厂".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入工厂名称");
            } else if ("品牌1".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入品牌名称");
            } else if ("用途".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入用途名称");
            } else if ("操作员".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入");
            } else if ("客户+".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入客户名称/编号/简码");
            } else if ("会计科目+".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入会计科目名称");
            } else if ("商品仓库".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入仓库名称");
            } else if ("费用项目".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("费用类型".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("客户信息".equals(TITLE1)) {
                etClientQueryInput.setHint("请输入客户名称/编号/简码/手机号");
            } else if ("付款方式+".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入付款方式名称");
            } else if ("付款会计科目".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入会计科目名称");
            } else if ("客户(2)".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入客户名称");
            } else if ("客户(3)".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入客户名称");
            } else if ("配送区域".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入配送区域名称");
            } else if ("联系人".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("来源".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入来源名称");
            } else if ("车牌号".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入车牌号名称");
            } else if ("品牌2".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入品牌名称");
            } else if ("税率".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("商品(2)".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入商品名称");
            } else if ("基地".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入基地名称");
            } else if ("任务周期".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("任务周期明细".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("合同模板".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入合同模板名称");
            } else if ("客户类型".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入客户类型名称");
            } else if ("货位(2)".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入货位名称");
            } else if ("批次(2)".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入批次名称");
            } else if ("病因".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入病因名称");
            } else if ("结果".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入结果名称");
            } else if ("质检员".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入质检员名称");
            } else if ("公司(2)".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入公司名称");
            } else if ("仓库货位".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("货位(3)".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("仓库(3)".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("仓库(4)".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("货位(4)".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("货位(5)".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("批次(3)".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else {
                etClientQueryInput.setHint("请输入" + queryTitle + "名称/编号/简码");
            }
        }

        getUrl();

        //设置上拉加载
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The adapter is built on this same list instance, so later loads must fill this list
        // rather than replace the field.
        resultList = new ArrayList<ClientListBean.ResultEntity>();
        clientInfoAdapter = new ClientInfoQueryAdapter(this, resultList);
        // This is set before setAdapter so the first rendering already reflects it.
        clientInfoAdapter.setShowSendPoints(showSendPoints);
        mPullToRefreshListView.setAdapter(clientInfoAdapter);
        etClientQueryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    if (ivClientQueryClear != null) {
                        ivClientQueryClear.setVisibility(View.VISIBLE);
                        // A new click listener is attached on every non-empty text change, and
                        // only the latest one stays registered.
                        ivClientQueryClear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (etClientQueryInput != null) {
                                    // Clearing the text fires the watcher again, and
                                    // afterTextChanged then sees an empty string.
                                    etClientQueryInput.getText().clear();
                                    ivClientQueryClear.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The box text is read here rather than the Editable argument; both hold the same
                // content. An empty box hides the clear button.
                String s1 = etClientQueryInput.getText().toString();
                if (s1.equals("")) {
                    ivClientQueryClear.setVisibility(View.GONE);
                }
            }
        });
    }

}
