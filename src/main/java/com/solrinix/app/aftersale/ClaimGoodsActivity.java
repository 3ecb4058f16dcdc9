/*
 * Lets the user pick one goods item, or one staff member when the TAG extra is 2, from a server
 * list that loads in pages, and hands the choice back to the calling screen. initData uses the TAG
 * extra to pick the request URL, hint, title and filter conditions. getDataFromNet then posts one
 * page request, and mOnResponseNetFinishListener appends the parsed rows to ClaimGoodsList, which
 * the adapter displays. pagerNo and goodsHasMoreData are shared between the search button, the
 * filter window, the pull-up listener and the response callbacks, and each of these moves them in
 * step. Tapping a row finishes the activity with result code 2 and the chosen id and name.
 */
package com.solrinix.app.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.ClaimGoodsBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品
 *
 */
public class ClaimGoodsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * These injected views are filled by ViewUtils.inject in onCreate, so they are null before it
     * runs.
     */
    @ViewInject(R.id.et_input)
    private EditText etAddGoodsInput; // 商品／职员名称输入框
    @ViewInject(R.id.iv_search_clear)
    private ImageView ivAddGoodsClear; // 清除按钮
    @ViewInject(R.id.btn_search)
    private Button btnAddGoodsSearch; // 搜索按钮
    @ViewInject(R.id.lv_add_goods)
    private PullToRefreshListView mPullToRefreshListView; // 显示商品／职员列表
    @ViewInject(R.id.tvMsgInfo)
    private TextView mTvMsgInfo; // 职员名称
    @ViewInject(R.id.tv_filter_add_goods)
    private TextView mTextViewFilter; // 打开筛选窗口的按钮
    @ViewInject(R.id.ll_shaixuan_add_goods)
    private LinearLayout llFilter; // 筛选框
    /**
     * Set by each successful response and read by the pull-up listener to decide whether to
     * request another page.
     */
    private boolean goodsHasMoreData = false; // 商品是否还有更多数据
    /**
     * pagerNo is the page last requested. It is raised before each request, set back to 0 by a new
     * search or filter, and lowered again when a request fails.
     */
    private int pagerNo, tag;//tag 列表类型（商品／职员）
    private CompoundConditionWindow mCompoundConditionWindow; // 多种筛选条件窗口
    /**
     * The adapter is built on this same list instance, so a new search clears it in place rather
     * than replacing it.
     */
    private List<ClaimGoodsBean.ClaimGoodBean> ClaimGoodsList; // 商品列表集合
    private ClaimAddGoodsAdapter claimAddGoodsAdapter;
    /**
     * Chosen once in initData from the TAG extra and used by every page request.
     */
    private String goodsListUrl;

    // =========== 方法 ===========

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 添加布局文件
        initContentView(R.layout.activity_add_goods);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Injection must run before initData, which uses the injected views straight away.
        ViewUtils.inject(this);
        // initData has to come before setListener, because setListener registers a listener on the
        // condition window that initData creates.
        initData();
        setListener();
        // The first page loads only when connected. Otherwise the list stays empty until the user
        // searches.
        if (isConnected) {// 联网的时候
            myProgressDialog.show();
            getDataFromNet();
        }

    }

    private void initData() {
        mRadioGroup.setVisibility(View.GONE);
        // A missing TAG extra reads as 0, the plain goods list with filters.
        tag = getIntent().getIntExtra("TAG", 0);
        if (tag == 4) {
            etAddGoodsInput.setHint("请输入商品名称");
            mTextViewTitle.setText("选择商品");
            goodsListUrl = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getBuildInvoiceNOutGoods";
            llFilter.setVisibility(View.VISIBLE);
        } else if (tag == 0) {
            etAddGoodsInput.setHint("请输入商品名称");
            mTextViewTitle.setText("选择商品");
            goodsListUrl = base_url + "/PhoneComJudgeRealAction.do?method=getGoods";
            llFilter.setVisibility(View.VISIBLE);
        } else {
            llFilter.setVisibility(View.GONE);
            if (tag == 1) {
                etAddGoodsInput.setHint("请输入商品名称");
                mTextViewTitle.setText("选择商品");
                goodsListUrl = base_url + "/PhoneComJudgeRealAction.do?method=getGoodsFromJudgeReal";
            } else if (tag == 2) {
                etAddGoodsInput.setHint("请输入职员名称");
                mTvMsgInfo.setText("职员名称:");
                mTextViewTitle.setText("选择职员");
                goodsListUrl = base_url + "/PhoneComJudgeRealAction.do?method=getComPersonnel";
            }
        }
        // Only pulling up from the end is enabled, so the list can load more pages but has no
        // pull-down refresh.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ClaimGoodsList = new ArrayList<>();// 初始化集合
        claimAddGoodsAdapter = new ClaimAddGoodsAdapter(this, ClaimGoodsList);
        mPullToRefreshListView.setAdapter(claimAddGoodsAdapter);// 添加里适配器
        // 查询条件对话框
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        // The tag 4 window has no 花纹 category, which matches getDataFromNet sending no patternIds
        // for tag 4.
        if (tag == 4) {
            mCompoundConditionWindow.setLeftCondition(new String[]{"类型(1)", "品牌(1)", "规格(7)"});
        } else {
            mCompoundConditionWindow
                    .setLeftCondition(new String[]{"类型(1)", "品牌(1)", "规格(1)", "花纹(1)"});
        }
    }

    private void setListener() {
        mTextViewFilter.setOnClickListener(this);// 打开筛选对话框的按钮
        btnAddGoodsSearch.setOnClickListener(this);// 搜索按钮点击事件
        mPullToRefreshListView
                .setOnRefreshListener(mOnRefreshListener);// 商品／职员列表上拉加载更多
        mPullToRefreshListView.setOnItemClickListener(this);
        etAddGoodsInput.addTextChangedListener(mTextWatcher);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    /**
     * 根据查询条件获取商品数据
     */
    private void getDataFromNet() {
        // The page number is raised before the request is built. After a search sets pagerNo to 0,
        // the request asks for page 1, and each pull-up then asks for 2, 3 and so on.
        pagerNo++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageNo", pagerNo + "");
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null default shop id into an empty string, so the parameter is
        // always present.
        String shopComId = StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID);
        params.addBodyParameter("shopComId", shopComId);
        if (tag == 0) {
            params.addBodyParameter("name", etAddGoodsInput.getText().toString());
            // 查询条件
            params.addBodyParameter("typeIds",
                    mCompoundConditionWindow.getConditionIds("类型"));
            params.addBodyParameter("tagIds", mCompoundConditionWindow.getConditionIds("品牌"));
            params.addBodyParameter("standardIds",
                    mCompoundConditionWindow.getConditionIds("规格"));
            params.addBodyParameter("patternIds",
                    mCompoundConditionWindow.getConditionIds("花纹"));
        } else if (tag == 4) {
            params.addBodyParameter("goodName", etAddGoodsInput.getText().toString());
            // The comId extra is joined with an empty string, so a missing extra is sent as the
            // text null.
            params.addBodyParameter("comId", getIntent().getStringExtra("comId") + "");
            // 查询条件
            params.addBodyParameter("typeIds",
                    mCompoundConditionWindow.getConditionIds("类型"));
            params.addBodyParameter("tagIds", mCompoundConditionWindow.getConditionIds("品牌"));
            params.addBodyParameter("standardIds",
                    mCompoundConditionWindow.getConditionIds("规格"));
        } else {
            params.addBodyParameter("name", etAddGoodsInput.getText().toString());
        }

        // The call returns before the reply arrives. The result comes back through
        // mOnResponseNetFinishListener, registered in setListener.
        netUtil.getNetPostRequest(goodsListUrl, params);// 请求数据
    }

    @Override
    public void onClick(View v) {
        // A click that follows another too quickly is dropped, so a double tap on search cannot
        // send two page-1 requests.
        if (ZCUtils.isFastClick()) {// 是否快速点击
            return;
        }
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.btn_search:// 搜索
                judgeNetWork();
                if (isConnected) {
                    // The list is cleared and the page is reset before the request, so the new
                    // results replace the old ones instead of being appended. The adapter is not
                    // told until the response arrives.
                    ClaimGoodsList.clear();
                    pagerNo = 0;
                    myProgressDialog.show();
                    getDataFromNet();
                }
                break;
            case R.id.tv_filter_add_goods:// 打开筛选条件
                mCompoundConditionWindow.show(mTextViewFilter,
                        Gravity.NO_GRAVITY, Gravity.LEFT);
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The code treats the clicked list position as one past the index in ClaimGoodsList, so
        // position 1 selects the first item.
        intent.putExtra("goodsId", ClaimGoodsList.get(position - 1).getId());
        intent.putExtra("goodsName", ClaimGoodsList.get(position - 1).getName());
        if (tag == 4) {
            // Only tag 4 sends a tax value. Its rows carry outCess from the tag 4 URL's response.
            intent.putExtra("tax", ClaimGoodsList.get(position - 1).getOutCess());
        }

        // The caller receives result code 2 with goodsId and goodsName, and also tax for tag 4.
        setResult(2, intent);
        finish();
    }


    /**
     * Of the window callbacks, only onEnter has any effect. It starts a fresh filtered search the
     * same way the search button does.
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener =
            new CompoundConditionWindow.OnClickWindowListener() {

                @Override
                public void onSearch(View v) {
                }

                @Override
                public void onEnter(View v) {
                    mCompoundConditionWindow.dismiss();

                    judgeNetWork();
                    if (isConnected) {
                        ClaimGoodsList.clear();
                        pagerNo = 0;
                        myProgressDialog.show();
                        getDataFromNet();
                    }


                }

                @Override
                public void onClick(View v) {

                }

                @Override
                public void onClear(View v) {

                }
            };

    /**
     * 上拉加载获取更多数据
     */
    private PullToRefreshBase.OnRefreshListener<ListView> mOnRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {

            // When more pages remain, the next page is requested without the progress dialog. The
            // list's own refresh indicator shows progress and is stopped in the response
            // callbacks.
            if (goodsHasMoreData) {
                // 加载数据
                getDataFromNet();
            } else {
                // With no more pages, the toast is shown and the indicator is stopped after 1000
                // ms. Without onRefreshComplete, the pull-up indicator would stay visible.
                mPullToRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast("无更多数据");
                        mPullToRefreshListView.onRefreshComplete();
                    }
                }, 1000);

            }
        }
    };

    /**
     * 监听EditText变化进行布局修改
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear button's click listener is set again on every non-empty change. The null
            // check covers changes that come before injection.
            if (!TextUtils.isEmpty(s)) {// 有文字
                if (ivAddGoodsClear == null) {
                    return;
                }
                ivAddGoodsClear.setVisibility(View.VISIBLE);
                // 点击清除文字
                ivAddGoodsClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (etAddGoodsInput != null) {
                            etAddGoodsInput.getText().clear();
                            ivAddGoodsClear.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Hides the clear button whenever the field ends up empty, whether from typing or from
            // the clear button.
            if (etAddGoodsInput.getText().toString().equals("")) {
                ivAddGoodsClear.setVisibility(View.GONE);
            }
        }
    };

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String response, String method) {
            // Replies that arrive after the activity starts finishing are ignored, so no dialog or
            // list is touched.
            if (isFinishing()) {
                return;
            }
            // 隐藏加载窗口
            myProgressDialog.dismiss();
            try {
                ClaimGoodsBean clainGoodsBean = ParseUtils.parseJson(response, ClaimGoodsBean.class);
                // A state of 1 means success. Any other state goes to the else branch, which shows
                // the server message.
                if (clainGoodsBean.getState() == 1) {
                    // Paging ends when the page just loaded equals totalPage. With totalPage 3,
                    // page 3 sets goodsHasMoreData to false, while pages 1 and 2 set it to true.
                    if (clainGoodsBean.getResult().size() == 0) {
                        ZCUtils.showMsg(ClaimGoodsActivity.this, "暂无数据");
                        goodsHasMoreData = false;
                    } else if (clainGoodsBean.getTotalPage() == pagerNo) {
                        // 没有更多数据了
                        goodsHasMoreData = false;
                    } else {
                        // 还有更多数据
                        goodsHasMoreData = true;
                    }
                    // The tag 4 response fills goodId and goodName, so they are copied into id and
                    // name. The adapter and onItemClick then read the same fields for every tag.
                    if (tag == 4) {
                        if (clainGoodsBean.getResult() != null && clainGoodsBean.getResult().size() != 0) {
                            for (int i = 0; i < clainGoodsBean.getResult().size(); i++) {
                                clainGoodsBean.getResult().get(i).setId(clainGoodsBean.getResult().get(i).getGoodId());
                                clainGoodsBean.getResult().get(i).setName(clainGoodsBean.getResult().get(i).getGoodName());
                            }
                        }
                    }

                    // 在原集合中添加数据
                    ClaimGoodsList.addAll(clainGoodsBean.getResult());
                    claimAddGoodsAdapter.notifyDataSetChanged();
                    // 刷新完成
                    mPullToRefreshListView.onRefreshComplete();
                } else {
                    // The page number is lowered so that the next pull-up or search asks for the
                    // same page again.
                    pagerNo--;
                    mPullToRefreshListView.onRefreshComplete();
                    ZCUtils.showMsg(ClaimGoodsActivity.this, clainGoodsBean.getMessage());
                }
            } catch (Exception e) {
                // Any parse failure is treated as a login timeout. The alertDialog null check
                // means the dialog is built only the first time, and its OK button closes all
                // activities.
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
        public void onResponseFailure(String response, String method) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();// 关闭加载对话框
            }
            // As on the error path, lowering pagerNo makes a retry ask for the page that failed.
            pagerNo--;
            mPullToRefreshListView.onRefreshComplete();
            // The failure text is sorted by substring: timeouts, then refused connections.
            // Anything else is shown to the user as it is.
            if (response.contains("timed out") || response.contains("TimeoutException")) {
                ZCUtils.showMsg(ClaimGoodsActivity.this, "连接超时，请稍候重试！");
            } else if (response.contains("refused")) {
                ZCUtils.showMsg(ClaimGoodsActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ClaimGoodsActivity.this, response);
            }
        }
    };

}
