/*
 * Shows a paged order summary report filtered by company, client, date range, review state, a
 * grouping type and a multi-field condition popup. At start getDefaultTime loads a default period
 * into the date fields and then calls sendRequest. sendRequest resets to page one. getDataFromNet
 * then posts every filter as body parameters. The reply comes back through
 * mOnResponseNetFinishListener, which fills the totals and the adapter and sets mIsMore. The
 * pull-up listener reads mIsMore to decide whether to fetch the next page. mPagerNo is shared
 * state: it is raised before each request and lowered again when a request fails.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.OrderSummaryAdapter;
import com.solrinix.app.bean.MarketCollectBean;
import com.solrinix.app.bean.SaleDataBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.SingleButtonWindow;
import com.solrinix.app.window.bicondition.BiconditionWindow;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 订单汇总统计
 *
 */

public class OrderSummaryActivity extends BaseActivity {

    private ImageButton mIbBack;
    private Button mBtnQuery;
    private ImageView mIvClearCom;
    private ImageView mIvClearClient;
    private ImageView mIvClearTime;
    private TextView mTvSelectCom;
    private TextView mTvSelectClinet;
    private TextView mTvDateStart;
    private TextView mTvDateEnd;
    private TextView mTvQuery;
    private TextView mTvType;
    private TextView mTvCheckType;
    private LinearLayout mLlCondition;
    private LinearLayout mLlTotal;
    private LinearLayout mLlTitle;
    private TextView mTvTotalNum;    // 总数量
    private TextView mTvTotalMoney; // 总金额
    private TextView mTvTypeName;
    private PullToRefreshListView mLvSummary; // 汇总列表集合

    /**
     * Empty means no company is chosen. It is sent as comId, handed to the compound popup and
     * passed to the client picker so clients can be scoped to the company.
     */
    private String mComId = "";
    private String mClientId = "";
    /**
     * Page last requested. It is 0 before any request because getDataFromNet increments it before
     * sending, so the first request sends pageNo 1.
     */
    private int mPagerNo = 0;

    private CompoundConditionWindow mCompoundConditionWindow;           // 复合查询
    private BiconditionWindow mBiconditionWindow;                      // 双条件查询
    private SingleButtonWindow mSingleButtonWindow;                    // 单按钮查询

    private OrderSummaryAdapter mAdapter; // 订单汇总适配器

    /**
     * Grouping key sent as type. The initial "type" matches the first bicondition entry "类型+type"
     * and the label set in initDate.
     */
    private String mType = "type";  // 默认类型
    /**
     * Sent verbatim as checkType. The initial value is replaced in initDate according to
     * Constant.ORDER_SUMMAR_STATE.
     */
    private String mCheckType = "0";  // 审核状态 0未审核 1已审核 空为全部

    /**
     * Only a state 1 reply sets this to true, so before the first successful reply a pull-up just
     * shows "无更多数据".
     */
    private boolean mIsMore = false;                         // 上拉加载是否有更多

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // 初始化控件
        initView();
        // 初始化数据
        initDate();
        // 初始化监听事件
        setListener();
        // getDefaultTime is the only startup path to the first query, so if isConnected is false
        // here the list stays empty until the user queries again.
        judgeNetWork();
        if (isConnected) {
            myProgressDialog.show();
            getDefaultTime();
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mIbBack = (ImageButton) findViewById(R.id.ibBack);
        mBtnQuery = (Button) findViewById(R.id.btnQuery);
        mIvClearCom = (ImageView) findViewById(R.id.ivClearCom);
        mIvClearClient = (ImageView) findViewById(R.id.ivClearClient);
        mIvClearTime = (ImageView) findViewById(R.id.ivClearTime);
        mLlCondition = (LinearLayout) findViewById(R.id.llCondition);
        mLlTotal = (LinearLayout) findViewById(R.id.llTotal);
        mLlTitle = (LinearLayout) findViewById(R.id.llTitle);
        mTvSelectCom = (TextView) findViewById(R.id.tvSelectCom);
        mTvSelectClinet = (TextView) findViewById(R.id.tvSelectClinet);
        mTvDateStart = (TextView) findViewById(R.id.tvDateStart);
        mTvDateEnd = (TextView) findViewById(R.id.tvDateEnd);
        mTvQuery = (TextView) findViewById(R.id.tvQuery);
        mTvType = (TextView) findViewById(R.id.tvType);
        mTvCheckType = (TextView) findViewById(R.id.tvCheckType);
        mTvTotalNum = (TextView) findViewById(R.id.tvTotalNum);
        mTvTotalMoney = (TextView) findViewById(R.id.tvTotalMoney);
        mTvTypeName = (TextView) findViewById(R.id.tvTypeName);
        mLvSummary = (PullToRefreshListView) findViewById(R.id.lvSummary);
    }

    /**
     * 初始化数据
     */
    private void initDate() {

        // The compound popup also gets a default: 出库类型 is preselected with id "1". Because of
        // this, the first query already sends outStoreMode "1_" unless the user clears it.
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        // 设置左侧标题
        mCompoundConditionWindow.setLeftCondition(new String[]{
                "部门(" + 1 + ")",
                "职员(" + 1 + ")",
                "仓库",
                "货位",
                "批次",
                "类型",
                "品牌(" + 5 + ")",
                "规格",
                "花纹",
                "口寸(" + 3 + ")",
                "出库类型",
                "生产厂商",
                "客户类型"
        });
        // 默认选中出库类型
        mCompoundConditionWindow.setDefaultCondition("出库类型", new String[]{"1"});

        mBiconditionWindow = new BiconditionWindow(this);
        // Each entry joins a display label and a key with a plus. The search listener copies
        // getConditionName into mTvType and getCondition into mType, which is how the chosen key
        // reaches the request.
        mBiconditionWindow.setCondition(new String[]{
                "类型+type",
                "口寸+mouthSize",
                "区域+area",
                "品名+tag",
                "省份+province",
                "部门+comDepartment",
                "规格+standard",
                "地区+city",
                "职员+comPersonnel",
                "花纹+pattern",
                "县(市)+county",
                "客户+client",
                "销售经理+salesManager"
        });

        mAdapter = new OrderSummaryAdapter(this);
        mLvSummary.setAdapter(mAdapter);
        // Only pulling from the end triggers onRefresh, so the gesture acts purely as load-more.
        // Reloading from page one goes through sendRequest instead.
        mLvSummary.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        mTvType.setText("类型");

        mSingleButtonWindow = new SingleButtonWindow(this);
        // Item order matters: the setSelectCondition calls below select by index, with 0 for 未审核,
        // 1 for 已审核 and 2 for 全部.
        mSingleButtonWindow.setCondition(new String[]{
                "未审核",
                "已审核",
                "全部",
        });

        // 根据订单汇总状态初始化审核类型
        if ("0".equals(Constant.ORDER_SUMMAR_STATE)) {
            // The constant's values do not equal checkType values. "0" maps to all with an empty
            // checkType, "1" maps to unreviewed "0", and any other value, including null, maps to
            // reviewed "1".
            mTvCheckType.setText("全部");
            mCheckType = "";
            mSingleButtonWindow.setSelectCondition(2);
        } else if ("1".equals(Constant.ORDER_SUMMAR_STATE)) {
            mTvCheckType.setText("未审核");
            mCheckType = "0";
            mSingleButtonWindow.setSelectCondition(0);
        } else {
            mTvCheckType.setText("已审核");
            mCheckType = "1";
            mSingleButtonWindow.setSelectCondition(1);
        }

    }

    /**
     * 初始化监听事件
     */
    private void setListener() {
        // Every clickable view routes to this activity's onClick, which dispatches on the view id.
        mIbBack.setOnClickListener(this);
        mBtnQuery.setOnClickListener(this);
        mIvClearCom.setOnClickListener(this);
        mIvClearClient.setOnClickListener(this);
        mIvClearTime.setOnClickListener(this);
        mTvSelectCom.setOnClickListener(this);
        mTvSelectClinet.setOnClickListener(this);
        mTvDateStart.setOnClickListener(this);
        mTvDateEnd.setOnClickListener(this);
        mTvQuery.setOnClickListener(this);
        mTvType.setOnClickListener(this);
        mTvCheckType.setOnClickListener(this);

        mLvSummary.setOnRefreshListener(mOnRefreshListener);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
        mSingleButtonWindow.setOnClickItemListener(mOnClickItemListener);
        mBiconditionWindow.setOnClickSearchListener(mOnClickSearchListener);

        // One listener serves every getNetPostRequest reply, and fuctionName is not checked, so any
        // such request on this netUtil lands in the summary handler.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    /**
     * 上拉加载更多
     */
    private PullToRefreshBase.OnRefreshListener mOnRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // When more pages exist, the adapter is not cleared and mPagerNo is not reset, so
            // getDataFromNet asks for the next page.
            if (mIsMore) {
                myProgressDialog.show();
                getDataFromNet();
            } else {
                ZCUtils.showMsg(OrderSummaryActivity.this, "无更多数据");
                // With nothing left to load, the refresh header is released after a 1000 ms delay
                // rather than immediately.
                mLvSummary.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLvSummary.onRefreshComplete();
                    }
                }, 1000);
            }
        }
    };

    /**
     * 查询条件监听事件
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        @Override
        public void onEnter(View v) {
            // Confirming the compound popup restarts the query from page one. The other three
            // callbacks of this listener do nothing on this screen.
            mCompoundConditionWindow.dismiss();
            sendRequest();
        }

        @Override
        public void onClear(View v) {

        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void onSearch(View v) {

        }
    };

    /**
     * 审核状态查询监听事件
     */
    private SingleButtonWindow.OnClickItemListener mOnClickItemListener = new SingleButtonWindow.OnClickItemListener() {
        @Override
        public void onClick(View view, int position) {
            // The choice is decided by the selected text, not by position. Any text other than the
            // two review labels, 全部 included, yields an empty checkType, meaning all states.
            if ("未审核".equals(mSingleButtonWindow.getSelectCondition())) {
                mCheckType = "0";
            } else if ("已审核".equals(mSingleButtonWindow.getSelectCondition())) {
                mCheckType = "1";
            } else {
                mCheckType = "";
            }
            mTvCheckType.setText(mSingleButtonWindow.getSelectCondition());
            sendRequest();
        }
    };


    /**
     * 类型查询监听事件
     */
    private BiconditionWindow.OnClickSearchListener mOnClickSearchListener = new BiconditionWindow.OnClickSearchListener() {
        @Override
        public void onClick(View view) {
            // The label and the key both come from the popup's current selection. They are stored
            // before dismissing, and sendRequest then uses the new mType.
            mTvType.setText(mBiconditionWindow.getConditionName());
            mType = mBiconditionWindow.getCondition();
            mBiconditionWindow.dismiss();
            sendRequest();
        }
    };

    /**
     * 网络请求响应监听事件
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String fuctionName) {
            // A reply arriving after the activity started finishing touches no views.
            if (OrderSummaryActivity.this.isFinishing()) return;
            // Both the success and failure paths dismiss the progress dialog and end the pull
            // refresh, so the indicators clear no matter whether sendRequest or a pull-up started
            // the request.
            myProgressDialog.dismiss();
            mLvSummary.onRefreshComplete();
            try {
                // Any exception in this block, whether from parsing or from reading the first
                // result row, falls to the catch below and is shown as a login timeout. A state
                // value other than 0, 1 or 2 leaves the screen unchanged apart from the cleared
                // indicators.
                MarketCollectBean marketCollectBean = ParseUtils.parseJson(result, MarketCollectBean.class);
                // State 0 shows the server's message, while state 2 shows a fixed "暂无数据". Both
                // hide the totals and title rows, clear the list and stop paging.
                if (marketCollectBean.getState() == 0) {
                    mLlTotal.setVisibility(View.GONE);
                    mLlTitle.setVisibility(View.GONE);
                    mIsMore = false;
                    mAdapter.clear();
                    ZCUtils.showMsg(OrderSummaryActivity.this, marketCollectBean.getMessage());
                } else if (marketCollectBean.getState() == 2) {
                    mLlTotal.setVisibility(View.GONE);
                    mLlTitle.setVisibility(View.GONE);
                    mIsMore = false;
                    ZCUtils.showMsg(OrderSummaryActivity.this, "暂无数据");
                    mAdapter.clear();
                } else if (marketCollectBean.getState() == 1) {
                    mLlTotal.setVisibility(View.VISIBLE);

                    mTvTotalNum.setText(marketCollectBean.getSumNum());
                    mTvTotalMoney.setText(marketCollectBean.getSumtotal());

                    // Paging continues while the server's page number differs from its total. For
                    // example, totalPage 3 with pageNo 1 sets mIsMore to true, and pageNo 3 sets
                    // it to false.
                    if (marketCollectBean.getTotalPage() == marketCollectBean.getPageNo()) {
                        mIsMore = false;
                    } else {
                        mIsMore = true;
                    }

                    // The first row decides the layout for the whole list. A non-empty name1 hides
                    // the title row and sets adapter tag 2; otherwise the title row shows that
                    // row's name2 and the tag is 1.
                    if (!TextUtils.isEmpty(marketCollectBean.getResult().get(0).getName1())) {
                        mLlTitle.setVisibility(View.GONE);
                        mAdapter.setTag(2);
                    } else {
                        // 设置标题
                        mLlTitle.setVisibility(View.VISIBLE);
                        mTvTypeName.setText(marketCollectBean.getResult().get(0).getName2());
                        mAdapter.setTag(1);
                    }

                    // 设置数据
                    mAdapter.setDataLis(marketCollectBean.getResult());

                }
            } catch (Exception e) {
                // The alertDialog null check keeps the dialog from being built twice. The cancel
                // button is hidden, so the only way out is OK, which finishes all activities.
                if (alertDialog == null) {
                    OrderSummaryActivity.this.showAlertDialog();
                    OrderSummaryActivity.this.mButtonNO.setVisibility(View.GONE);
                    OrderSummaryActivity.this.mTextViewMsg.setText("登录超时请重新登录");
                    OrderSummaryActivity.this.mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OrderSummaryActivity.this.activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String errorMessage, String error) {
            if (OrderSummaryActivity.this.isFinishing()) return;
            myProgressDialog.dismiss();
            mLvSummary.onRefreshComplete();
            // Undoes the increment made in getDataFromNet, so a failed load-more retries the same
            // page. For example, if page 2 fails, mPagerNo drops back to 1 and the next pull-up
            // sends 2 again.
            mPagerNo--;

            // The message is classified by substring. errorMessage must not be null, because
            // contains is called on it directly.
            if (errorMessage.contains("timed out") || errorMessage.contains("TimeoutException")) {
                ZCUtils.showMsg(OrderSummaryActivity.this, "连接超时，请稍候重试！");
            } else if (errorMessage.contains("refused")) {
                ZCUtils.showMsg(OrderSummaryActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(OrderSummaryActivity.this, errorMessage);
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the company picker and 2 is the client picker, matching
        // startActivityForResult in onClick. Both expect result code 2 with Id and Name extras.
        if (requestCode == 1 && resultCode == 2) {
            String id = data.getStringExtra("Id");
            // Picking the same company again returns early, keeping the current compound
            // conditions and client.
            if (!TextUtils.isEmpty(mComId) && mComId.equals(id)) return;
            mComId = id;
            mTvSelectCom.setText(data.getStringExtra("Name"));
            mIvClearCom.setVisibility(View.VISIBLE);
            // 设置公司ID
            mCompoundConditionWindow.setComId(mComId);
            mCompoundConditionWindow.clear();
            // 清空客户数据
            mClientId = "";
            mTvSelectClinet.setText("");
            mIvClearClient.setVisibility(View.GONE);

        } else if (requestCode == 2 && resultCode == 2) {
            mClientId = data.getStringExtra("Id");
            mTvSelectClinet.setText(data.getStringExtra("Name"));
            mIvClearClient.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 从第一页重新查询
     */
    private void sendRequest() {
        // When offline this silently does nothing. Otherwise it empties the list and resets
        // mPagerNo to 0, so getDataFromNet sends pageNo 1. The totals row stays hidden until a
        // state 1 reply shows it.
        if (isConnected) {
            mAdapter.clear();
            mPagerNo = 0;
            myProgressDialog.show();
            mLlTotal.setVisibility(View.GONE);
            getDataFromNet();
        }
    }

    /**
     * 获取默认结算周期
     */
    public void getDefaultTime() {
        // Whatever the outcome, sendRequest follows, so the first query always runs once this
        // request finishes. The fallback sets only the start date to the getYm text plus "-01" and
        // leaves the end date as it is.
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);
        netUtil.httpUtilsPostRequest(base_url + "/CheckOutCycleAction.do?method=getCycleInfo", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
                mTvDateStart.setText(Mutils.getYm() + "-01");
                sendRequest();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) return;
                myProgressDialog.dismiss();
                try {
                    SaleDataBean saleDataBean = ParseUtils.parseJson(response, SaleDataBean.class);
                    // A null bean is handled like the error paths: only the start date is
                    // defaulted before querying.
                    if (saleDataBean != null) {
                        mTvDateStart.setText(saleDataBean.getDates1());
                        mTvDateEnd.setText(saleDataBean.getDates2());
                    } else {
                        mTvDateStart.setText(Mutils.getYm() + "-01");
                    }
                    sendRequest();
                } catch (Exception e) {
                    mTvDateStart.setText(Mutils.getYm() + "-01");
                    sendRequest();
                }
            }
        });
    }


    /**
     * 从网络上获取数据
     */
    private void getDataFromNet() {
        // Incremented before the parameters are built. The first call after sendRequest sends "1",
        // and each later load-more sends the next page.
        mPagerNo++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("checkType", mCheckType);
        params.addBodyParameter("type", mType);
        params.addBodyParameter("comId", mComId);
        params.addBodyParameter("clientId", mClientId);
        // Condition ids are looked up by the bare label, without the count suffix shown in the
        // popup's left titles.
        params.addBodyParameter("comDepartmentId", mCompoundConditionWindow.getConditionIds("部门"));
        params.addBodyParameter("comPersonnelId", mCompoundConditionWindow.getConditionIds("职员"));
        params.addBodyParameter("comWarehouseId", mCompoundConditionWindow.getConditionIds("仓库"));
        params.addBodyParameter("comStorageId", mCompoundConditionWindow.getConditionIds("货位"));
        params.addBodyParameter("goodsBatchId", mCompoundConditionWindow.getConditionIds("批次"));
        params.addBodyParameter("typeId", mCompoundConditionWindow.getConditionIds("类型"));
        params.addBodyParameter("tagId", mCompoundConditionWindow.getConditionIds("品牌"));
        params.addBodyParameter("standardId", mCompoundConditionWindow.getConditionIds("规格"));
        params.addBodyParameter("patternId", mCompoundConditionWindow.getConditionIds("花纹"));
        params.addBodyParameter("mouthSizeId", mCompoundConditionWindow.getConditionIds("口寸"));
        params.addBodyParameter("factoryId", mCompoundConditionWindow.getConditionIds("生产厂商"));
        params.addBodyParameter("clientTypeId", mCompoundConditionWindow.getConditionIds("客户类型"));
        // 出库类型不为空时发送 出库类型 + "_"
        if (TextUtils.isEmpty(mCompoundConditionWindow.getConditionIds("出库类型"))) {
            params.addBodyParameter("outStoreMode", "");
        } else
            params.addBodyParameter("outStoreMode", mCompoundConditionWindow.getConditionIds("出库类型") + "_");
        params.addBodyParameter("pageNo", mPagerNo + "");
        // Dates are read from the text views at send time, so after the clear icon is tapped both
        // are sent as empty strings.
        params.addBodyParameter("dates1", mTvDateStart.getText().toString());
        params.addBodyParameter("dates2", mTvDateEnd.getText().toString());
        params.addBodyParameter("tokenId", tokenId);
        String url = base_url + "/MobilePhoneSellOutStoreOrderCollectAction.do?method=getSellOutStoreOrderCollectInfo1";
        // The reply is delivered to mOnResponseNetFinishListener, which is registered on netUtil
        // in setListener.
        netUtil.getNetPostRequest(url, params);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibBack) { // 返回
            finish();
        } else if (id == R.id.btnQuery) { // 查询按钮
            sendRequest();
        } else if (id == R.id.tvSelectCom) { // 公司
            // Opens the picker in query mode for companies. Its result returns through
            // onActivityResult with request code 1.
            Intent intent = new Intent(this, ClientInfoQueryActivity.class);
            intent.putExtra("QUERYACTIVITY", true);
            intent.putExtra("QUERYTITLE", "公司");
            startActivityForResult(intent, 1);
        } else if (id == R.id.ivClearCom) { // 清除公司
            // Clearing the company resets the compound popup but keeps the chosen client. Nothing
            // is re-queried until the next query action.
            mTvSelectCom.setText("");
            mComId = "";
            mCompoundConditionWindow.setComId("");
            mCompoundConditionWindow.clear();
            mIvClearCom.setVisibility(View.GONE);
        } else if (id == R.id.tvSelectClinet) { // 客户
            Intent intent1 = new Intent(this, ClientInfoQueryActivity.class);
            // Passes the current comId, which is empty when no company is chosen, so the picker
            // can scope its clients. The result returns with request code 2.
            intent1.putExtra("comId", mComId);
            intent1.putExtra("TITLE", "销售明细");
            intent1.putExtra("QUERYACTIVITY", true);
            intent1.putExtra("QUERYTITLE", "客户");
            startActivityForResult(intent1, 2);
        } else if (id == R.id.ivClearClient) { // 清除客户
            mClientId = "";
            mTvSelectClinet.setText("");
            mIvClearClient.setVisibility(View.GONE);
        } else if (id == R.id.tvDateStart) { // 开始时间
            // The picker opens on the field's current text and also receives the clear icon for
            // the dates.
            new DateTimePickDialogUtil(this, mTvDateStart.getText().toString())
                    .dateTimePicKDialog(mTvDateStart, mIvClearTime);
        } else if (id == R.id.tvDateEnd) { // 结束时间
            new DateTimePickDialogUtil(this, mTvDateEnd.getText().toString())
                    .dateTimePicKDialog(mTvDateEnd, mIvClearTime);
        } else if (id == R.id.ivClearTime) { // 清除时间
            // One icon clears both dates together. The next query then sends empty dates1 and
            // dates2.
            mIvClearTime.setVisibility(View.GONE);
            mTvDateStart.setText("");
            mTvDateEnd.setText("");
        } else if (id == R.id.tvQuery) { // 查询
            // All three popups are anchored to the same condition bar at zero offset.
            mCompoundConditionWindow.show(mLlCondition, 0, 0);
        } else if (id == R.id.tvType) { // 类型
            mBiconditionWindow.show(mLlCondition, 0, 0);
        } else if (id == R.id.tvCheckType) { // 审核类型
            mSingleButtonWindow.show(mLlCondition, 0, 0);
        } else if (id == R.id.btn_alert_ok) { // 登录超时
            this.alertDialog.dismiss();
            this.activityManager.finishAllActivity();
        } else if (id == R.id.btn_alert_no) { // 登录超时
            this.alertDialog.dismiss();
        }
    }
}
