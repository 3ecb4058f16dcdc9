/*
 * Shows a paged list of pattern images fetched by POST, filtered by the name typed in et_name, a
 * company/brand/type condition window and an all/yes/no popup. Every new query (search button,
 * condition window Enter, popup pick, detail result code 2) resets pageNo to 1, empties listDatas
 * and calls getDataList; pull-up load-more only increments pageNo. Responses arrive in
 * mOnResponseNetFinishListener, which appends rows to listDatas, updates hasMoreData and rolls
 * pageNo back on failure. initData must run before the first getDataList, because the request
 * reads its conditions from mCompoundConditionWindow.
 */
package com.solrinix.app.patternpic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.PopRvWindow;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class PatternPicListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLlCondition)
    LinearLayout mLlCondition;
    private Context mContext;
    /**
     * Request tag stored in the inherited condition field, so the shared response listener knows
     * which request is answering.
     */
    private final int GET_DATA = 1;
    /**
     * 1-based page index sent as pageNo; load-more raises it, and it is lowered again when that
     * later page fails.
     */
    private int pageNo = 1;
    private PatternPicListAdapter listAdapter;
    private List<PatternPicListBean.ResultBean> listDatas = new ArrayList<>();
    /**
     * Set to false when a page comes back empty; load-more then shows a toast and stops without
     * calling the server.
     */
    private boolean hasMoreData = true;
    private CompoundConditionWindow mCompoundConditionWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patternpic_list);
        mContext = this;
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding must come before the title line and initData below, because both use the bound
        // views.
        ButterKnife.bind(this);

        // The title from the launching Intent replaces the layout's title only when it is
        // non-empty.
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tv_title.setText(menuTitle);
        }

        initData();
        initpopupRvWindow();
        getDataList();
    }

    private void initData() {
        listAdapter = new PatternPicListAdapter(listDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        // Pull-down refresh is off, so the layout only drives load-more; new queries go through
        // the reset paths instead.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!hasMoreData) {
                    ToastUtil.showShortToast("没有更多内容了");
                    // finishLoadMore is still called so the footer stops after 500 ms, even though
                    // no request is made.
                    mSmartRefreshLayout.finishLoadMore(500);
                    return;
                }
                pageNo++;
                getDataList();
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, PatternPicDetailActivity.class);
                // position indexes listDatas directly; the adapter was constructed over listDatas
                // and shows it in order.
                intent.putExtra("id", listDatas.get(position).getId());
                intent.putExtra("name", listDatas.get(position).getName());
                // Request code 0 is matched in onActivityResult, where a result code of 2 reloads
                // the list from page 1.
                startActivityForResult(intent, 0);
            }
        });
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        // These labels are the left-hand condition groups; getDataList reads them back with the
        // keys 公司, 品牌 and 类型.
        mCompoundConditionWindow.setLeftCondition(new String[]{"公司", "品牌(1)", "类型(1)"});
        mCompoundConditionWindow.showSearchTie(true);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);

    }

    /**
     * 网络请求监听
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String flage) {
            // Responses that arrive while the activity is finishing are dropped before any dialog
            // or view is touched.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // The load-more footer is closed on every response, including first-page ones where no
            // load-more was pending.
            mSmartRefreshLayout.finishLoadMore();
            try {
                // Only the list request is handled; for any other condition value the callback
                // just closes the progress UI.
                if (condition == GET_DATA) {
                    PatternPicListBean bean = ParseUtils.parseJson(result, PatternPicListBean.class);
                    if (bean.getState().equals("1")) {
                        List<PatternPicListBean.ResultBean> resultList = bean.getResult();
                        // Rows are appended, not replaced, because the reset paths clear listDatas
                        // before asking for page 1. For example, pages 1 and 2 of 20 rows followed
                        // by an empty page 3 leave 40 rows, with hasMoreData set to false.
                        listDatas.addAll(resultList);
                        // An empty page ends paging; the toast differs between page 1, where there
                        // is no data at all, and later pages, where there is no more.
                        if (resultList.size() == 0) {
                            if (pageNo == 1) {
                                ToastUtil.showShortToast("没有数据");
                            } else {
                                ToastUtil.showShortToast("没有更多内容了");
                            }
                            hasMoreData = false;
                        } else {
                            hasMoreData = true;
                        }
                        listAdapter.notifyDataSetChanged();
                    } else {
                        // A non-success state undoes the load-more increment, so the same page is
                        // requested again next time.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        ZCUtils.showMsg(mContext, bean.getMessage());
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing or handling, such as a body that is not the expected
                // JSON, opens the login-timeout alert. The null check skips this when alertDialog
                // already exists, and the alert's OK button finishes all activities.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 结束所有的Activity
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }

        }

        @Override
        public void onResponseFailure(String error, String flage) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mSmartRefreshLayout.finishLoadMore();
            // As with a failed state, a network failure rolls back the page increment.
            if (pageNo > 1) {
                pageNo--;
            }
            // Timeout and refused-connection errors are matched by substring and get fixed
            // messages; any other error text is shown as received.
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
     * 获得单据数据列表
     */
    public void getDataList() {
        // condition is set before the request goes out, so the response handler can match it to
        // GET_DATA.
        condition = GET_DATA;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // Besides the page, the body carries the text in et_name and fileSign; fileSign stays null
        // until a popup option is picked.
        params.addBodyParameter("pageNo", "" + pageNo);
        params.addBodyParameter("name", et_name.getText().toString());
        params.addBodyParameter("fileSign", fileSign);
/**
 * 独有的筛选
 * comId
 * tagName
 * typeName
 */
        String caseCode = mCompoundConditionWindow.getConditionIds("公司");

        // Each brand and type entry is split on commas, and its second part is collected with a
        // trailing comma. Entries "7,Alpha" and "9,Beta" give "Alpha,Beta,", and no selections
        // give an empty string.
        List<String> listCodeName = mCompoundConditionWindow.getConIdAndNameList("品牌");
        List<String> listTypeName = mCompoundConditionWindow.getConIdAndNameList("类型");
        StringBuilder strCodeSb = new StringBuilder();
        StringBuilder strTypeSb = new StringBuilder();
        for (int i = 0; i < listCodeName.size(); i++) {
            strCodeSb.append(listCodeName.get(i).split(",")[1] + ",");

        }
        for (int i = 0; i < listTypeName.size(); i++) {
            strTypeSb.append(listTypeName.get(i).split(",")[1] + ",");

        }

        params.addBodyParameter("comId", caseCode);
        params.addBodyParameter("tagName", strCodeSb.toString());
        params.addBodyParameter("typeName", strTypeSb.toString());
        netUtil.getNetPostRequest(base_url + "/PhonePatternImageSetAction.do?method=getPatternImageList", params);
    }

    @Override
    public void onClick(View v) {
        // Handles the alert dialog's OK and cancel buttons by id; OK also finishes all activities.
        switch (v.getId()) {
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
        }
    }

    @OnClick({R.id.ib_baseactivity_back, R.id.tvSearch, R.id.tvScreen, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.tvSearch:
                // Opens the condition window anchored at mLlCondition; its Enter callback runs the
                // reload.
                mCompoundConditionWindow.show(mLlCondition, 0, 2);
                break;
            case R.id.tvScreen:
                // The popup options are rebuilt on every open, and popSelectIndex is passed so the
                // last choice stays selected.
                initPopuDatas();
                popupRvWindow.show(view);
                break;
            case R.id.btn_search:
                // A new search clears the shown rows first, so page 1 does not append to the old
                // results.
                pageNo = 1;
                listDatas.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 from the item click with result code 2 reloads from page 1; any
        // other result leaves the list as it is.
        if (requestCode == 0 && resultCode == 2) {
            pageNo = 1;
            listDatas.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        }
    }

    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        @Override
        public void onClick(View view) {

        }

        @Override
        public void onEnter(View view) {
            // Confirming closes the window and reloads from page 1; getDataList reads the new
            // conditions from the window.
            mCompoundConditionWindow.dismiss();
            pageNo = 1;
            listDatas.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        }

        @Override
        public void onSearch(View view) {

        }

        @Override
        public void onClear(View view) {

        }
    };

    private List<PopuItemBean> popDatas = new ArrayList<>();
    private PopRvWindow popupRvWindow;
    /**
     * Index of the chosen popup option; 0 matches the first entry that initPopuDatas adds.
     */
    private int popSelectIndex = 0;

    /**
     * 筛选
     */
    private void initpopupRvWindow() {
        popupRvWindow = new PopRvWindow(this);
        popupRvWindow.setGridCount(3);
        popupRvWindow.setOnClickSearchListener(new PopRvWindow.OnClickSearchListener() {
            @Override
            public void onClick(int pos) {
                popSelectIndex = pos;
                // The picked option's value becomes fileSign for this and later requests: 全部 gives
                // an empty string, and the other two give "1" or "0".
                fileSign = popDatas.get(pos).getValue();
                pageNo = 1;
                listDatas.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
            }
        });
    }

    private void initPopuDatas() {
        // Cleared first because this runs on every tvScreen click and would otherwise add
        // duplicate options.
        popDatas.clear();
        popDatas.add(new PopuItemBean("全部", ""));
        popDatas.add(new PopuItemBean("是", "1"));
        popDatas.add(new PopuItemBean("否", "0"));
        popupRvWindow.setPopDatas(popDatas, popSelectIndex);
    }

    private String fileSign;

}
