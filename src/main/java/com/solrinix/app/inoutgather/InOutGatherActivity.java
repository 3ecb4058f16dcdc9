/*
 * Shows a paged stock summary of opening, incoming, outgoing and closing quantities per goods
 * item, with totals, for one company over a date range. Every query goes through getDataFromNet,
 * which reads the company, the dates, the name text, the sort codes, two popup checkboxes and the
 * compound-condition window into one POST; mOnResponseNetFinishListener parses the reply and
 * appends rows to listDatas, which the adapter shares. Search, the sort window, the condition
 * window and the popup's OK button each reset pageNo to 1 and clear the list before querying,
 * while load-more increments pageNo. A row tap opens the detail screen with the current filters.
 */
package com.solrinix.app.inoutgather;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.utils.PopWindowUtil;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.SortStockWindow;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 进销存汇总
 */
public class InOutGatherActivity extends BaseActivity {
    /**
     * Tag written to condition before each request; replies are only parsed when condition still
     * equals it.
     */
    private final int GET_DATA = 1;

    @ViewInject(R.id.ib_baseactivity_back)
    private ImageButton ib_baseactivity_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_query)
    private TextView tv_query;
    @ViewInject(R.id.tv_sort)
    private TextView tv_sort;
    @ViewInject(R.id.tv_filter)
    private TextView tv_filter;
    @ViewInject(R.id.et_goodsName)
    private EditText et_goodsName;
    @ViewInject(R.id.tv_startDate)
    private TextView tv_startDate;
    @ViewInject(R.id.tv_endDate)
    private TextView tv_endDate;
    @ViewInject(R.id.iv_clear_date)
    private ImageView iv_clear_date;
    @ViewInject(R.id.tv_com)
    private TextView tv_com;
    /**
     * Company id sent with every query; starts from the saved "company_id" preference and is
     * replaced when a company is picked in onActivityResult.
     */
    private String comId;
    @ViewInject(R.id.btn_search)
    private Button btn_search;
    @ViewInject(R.id.sSmartRefreshLayout)
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * One-based page index; it is only reset to 1 where listDatas is also cleared, so appended
     * pages stay in order.
     */
    private int pageNo = 1;//第几页
    @ViewInject(R.id.mRecyclerView)
    private RecyclerView mRecyclerView;
    /**
     * Same list instance the adapter displays, so adding to or clearing it and then calling
     * notifyDataSetChanged is what refreshes the rows.
     */
    private List<InOutGatherBean.ResultBean.DetailsBean> listDatas = new ArrayList<>();
    private InOutGatherAdapter mAdapter;
    /**
     * Set from the last reply; false when a page came back empty, which makes load-more only show
     * a toast instead of requesting.
     */
    private boolean hasMoreData = true;

    /**
     * Both checkboxes live in the filter popup and are bound in initPopDate5, which must run
     * before the first getDataFromNet reads them.
     */
    private CheckBox cb_isShowZero;
    private CheckBox cb_showGoodsForbidSign;//显示禁售产品
    private SortStockWindow mSortStockWindow;

    private Context mContext;
    @ViewInject(R.id.mLlCondition)
    private LinearLayout mLlCondition;
    @ViewInject(R.id.tv_originalNumberCount)
    private TextView tv_originalNumberCount;
    @ViewInject(R.id.tv_increaseNumberCount)
    private TextView tv_increaseNumberCount;
    @ViewInject(R.id.tv_reduceNumberCount)
    private TextView tv_reduceNumberCount;
    @ViewInject(R.id.tv_finalNumberCount)
    private TextView tv_finalNumberCount;
    private CompoundConditionWindow mCompoundConditionWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inout_gather);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ViewUtils.inject(this);
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tv_title.setText(menuTitle);
        }

        SpUtils spUtils = SpUtils.getInstance(this);
        comId = spUtils.getString("company_id", "");

        tv_com.setText(spUtils.getString("company_name", ""));
        mContext = this;

        initData();
    }

    /**
     * Sort codes sent as sortByCom, sortByGoods and sortByNum; they start as 1, 1 and 3 and are
     * replaced by the sort window's choices.
     */
    private int sortByCom = 1;
    private int sortByGoods = 1;
    private int sortByNum = 3;

    private void initData() {
        mSortStockWindow = new SortStockWindow(this);
        mSortStockWindow.setOnClickSearchListener(mOnClickSearchListener);

        // Must run before getDataFromNet below, because the request reads cb_isShowZero and
        // cb_showGoodsForbidSign, which this call creates.
        initPopDate5();

        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        mCompoundConditionWindow = new CompoundConditionWindow(this);
        // Labels define the condition categories; getDataFromNet and the row click later look them
        // up by the name without the bracketed number, such as "仓库".
        mCompoundConditionWindow.setLeftCondition(new String[]{"仓库(2)", "货位", "批次", "批次分类", "类型(2)", "品牌(2)", "规格(2)", "花纹(2)", "口寸(1)", "生产厂商"});
        mCompoundConditionWindow.showSearchTie(true);//显示可输入搜索栏
        mCompoundConditionWindow.setComId(comId);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);

        // Start date defaults to Mutils.getYm() with "-01" appended; the end date keeps whatever
        // the layout holds until picked.
        tv_startDate.setText(Mutils.getYm() + "-01");

        ib_baseactivity_back.setOnClickListener(this);
        tv_com.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        tv_startDate.setOnClickListener(this);
        tv_endDate.setOnClickListener(this);
        iv_clear_date.setOnClickListener(this);
        tv_query.setOnClickListener(this);
        tv_sort.setOnClickListener(this);
        tv_filter.setOnClickListener(this);

        mAdapter = new InOutGatherAdapter(listDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Only load-more is enabled; a fresh first page comes from the search, sort, condition or
        // filter actions.
        mSmartRefreshLayout.setEnableRefresh(false);

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (!hasMoreData) {
                    ToastUtil.showShortToast("没有更多内容了");
                    // Closes the load-more footer after a 500 ms delay, since no request will call
                    // finishLoadMore.
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    // Advanced before the request; the response handlers step it back on failure
                    // so the same page is retried.
                    pageNo++;
                    getDataFromNet();
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the current dates, company and the chosen warehouse, storage and batch
                // conditions, so the detail screen queries the same scope for the tapped goods.
                Intent intent = new Intent(mContext, InOutGatherDetailActivity.class);
                intent.putExtra("startDate", tv_startDate.getText().toString());
                intent.putExtra("endDate", tv_endDate.getText().toString());
                intent.putExtra("comId", comId);
                intent.putExtra("comName", tv_com.getText().toString());
                intent.putExtra("goodsName", listDatas.get(position).getGoodsName());
                intent.putExtra("goodsId", listDatas.get(position).getGoodsId());
                intent.putStringArrayListExtra("comWarehouse", (ArrayList<String>) mCompoundConditionWindow.getConIdAndNameList("仓库"));
                intent.putStringArrayListExtra("comStorage", (ArrayList<String>) mCompoundConditionWindow.getConIdAndNameList("货位"));
                intent.putStringArrayListExtra("goodsBatch", (ArrayList<String>) mCompoundConditionWindow.getConIdAndNameList("批次"));
                startActivity(intent);
            }
        });

        myProgressDialog.show();
        getDataFromNet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_baseactivity_back://返回
                finish();
                break;
            case R.id.tv_com://公司
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "公司");
                intent.putExtra("QUERYACTIVITY", true);
                // Request code 1 is matched in onActivityResult together with result code 2.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_search://查询
                // Starts a new query from page 1 with an empty list, so old rows are not mixed
                // with the new results.
                pageNo = 1;
                listDatas.clear();
                mAdapter.notifyDataSetChanged();

                myProgressDialog.show();
                getDataFromNet();
                break;
            case R.id.tv_startDate://开始日期
                new DateTimePickDialogUtil(this,
                        tv_startDate.getText().toString())
                        .dateTimePicKDialog(tv_startDate, null);
                break;
            case R.id.tv_endDate://结束日期
                new DateTimePickDialogUtil(this,
                        tv_endDate.getText().toString())
                        .dateTimePicKDialog(tv_endDate, null);
                break;
            case R.id.iv_clear_date://清空日期
                // Clearing both dates sends empty startDate and endDate strings on the next query.
                tv_startDate.setText("");
                tv_endDate.setText("");
                break;
            case R.id.btn_alert_ok://alert对话框上的确定按钮
                alertDialog.dismiss();
                // Only the OK button closes every activity via activityManager; the cancel button
                // just dismisses the dialog.
                activityManager.finishAllActivity();
                break;
            case R.id.btn_alert_no://alert对话框上的取消按钮
                alertDialog.dismiss();
                break;
            case R.id.tv_query://查询
                mCompoundConditionWindow.show(mLlCondition, 0, 5);
                break;
            case R.id.tv_sort://排序
                mSortStockWindow.show(mLlCondition, 0, 5);
                break;
            case R.id.tv_filter:
                // Opens the checkbox filter popup built in initPopDate5, anchored under the
                // condition bar.
                PopWindowUtil.showAsDropDown(popupWindowDate5, mLlCondition, 0, 0);
                break;
            default:
                break;
        }
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String postUrl) {
            // Replies that arrive after the activity has started finishing are dropped so no views
            // or dialogs are touched.
            if (isFinishing()) {
                return;
            }

            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();

            try {
                // Replies are only parsed when the last request set condition to GET_DATA.
                if (condition == GET_DATA) {
                    InOutGatherBean inOutGatherBean = new Gson().fromJson(result, InOutGatherBean.class);
                    if (inOutGatherBean.getState().equals("1")) {
                        // Totals are only written for page 1, the page whose request also carries
                        // searchSign=1; later pages only append rows.
                        if (pageNo == 1) {
                            tv_originalNumberCount.setText(inOutGatherBean.getResult().getOriginalNumberCount());
                            tv_increaseNumberCount.setText(inOutGatherBean.getResult().getIncreaseNumberCount());
                            tv_reduceNumberCount.setText(inOutGatherBean.getResult().getReduceNumberCount());
                            tv_finalNumberCount.setText(inOutGatherBean.getResult().getFinalNumberCount());
                        }

                        List<InOutGatherBean.ResultBean.DetailsBean> tempList = inOutGatherBean.getResult().getDetails();
                        // An empty or null page ends paging: on page 1 it means no results, on
                        // page 3 for example it means pages 1 and 2 were everything, and
                        // hasMoreData becomes false.
                        if (tempList == null || tempList.size() == 0) {
                            if (pageNo == 1) {//没有任何数据
                                ToastUtil.showShortToast("没有数据");
                            } else {//没有更多数据了
                                ToastUtil.showShortToast("没有更多内容了");
                            }
                            hasMoreData = false;
                        } else {
                            hasMoreData = true;
                        }


                        // Guards addAll because the details list may be null even when state is
                        // "1".
                        if (tempList != null)
                            listDatas.addAll(tempList);

                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Any state other than "1" shows the server message and leaves the list as
                        // it was.
                        ZCUtils.showMsg(mContext, inOutGatherBean.getMessage());
                    }

                }
            } catch (Exception e) {
                // Any exception while parsing or applying the reply rolls the page back and is
                // shown as a login timeout; the null check on alertDialog means the dialog is only
                // built and shown once.
                if (pageNo > 1) pageNo--;
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing every activity is the only way out offered, since the cancel
                            // button is hidden.
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String exception, String postUrl) {
            if (isFinishing()) {
                return;
            }

            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            // Rolls back the increment from load-more, so asking again requests the same page;
            // page 1 stays at 1.
            if (pageNo > 1) pageNo--;

            // Picks the message by substrings of the exception text: timeouts, refused
            // connections, and otherwise the raw text.
            if (exception.contains("timed out")
                    || exception.contains("TimeoutException")) {
                ZCUtils.showMsg(mContext, "连接超时，请稍候重试！");
            } else if (exception.contains("refused")) {
                ZCUtils.showMsg(mContext, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(mContext, exception);
            }
        }

    };

    /**
     * 获取数据
     */
    private void getDataFromNet() {
        // Marks the pending request so the response handler knows to parse it as an
        // InOutGatherBean.
        condition = GET_DATA;

        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // StringUtils.null2Length0 sends an empty string when the default shop company id is null.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", "" + pageNo);
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("goodsName", et_goodsName.getText().toString());
        params.addBodyParameter("startDate", tv_startDate.getText().toString());
        params.addBodyParameter("endDate", tv_endDate.getText().toString());

        params.addBodyParameter("sortByCom", sortByCom + "");
        params.addBodyParameter("sortByGoods", sortByGoods + "");
        params.addBodyParameter("sortByNum", sortByNum + "");

        // Checkbox states travel as "1" for checked and "0" for unchecked.
        params.addBodyParameter("isShowZero", cb_isShowZero.isChecked() ? "1" : "0");
        params.addBodyParameter("showGoodsForbidSign", cb_showGoodsForbidSign.isChecked() ? "1" : "0");

        // Each condition category is sent as the ids chosen in the compound window, looked up by
        // the label without its bracketed number.
        params.addBodyParameter("comWarehouseIds", mCompoundConditionWindow.getConditionIds("仓库"));
        params.addBodyParameter("comStorageIds", mCompoundConditionWindow.getConditionIds("货位"));
        params.addBodyParameter("goodsBatchIds", mCompoundConditionWindow.getConditionIds("批次"));
        params.addBodyParameter("goodsBatchSorts", mCompoundConditionWindow.getConditionIds("批次分类"));
        params.addBodyParameter("typeIds", mCompoundConditionWindow.getConditionIds("类型"));
        params.addBodyParameter("tagIds", mCompoundConditionWindow.getConditionIds("品牌"));
        params.addBodyParameter("standardIds", mCompoundConditionWindow.getConditionIds("规格"));
        params.addBodyParameter("patternIds", mCompoundConditionWindow.getConditionIds("花纹"));
        params.addBodyParameter("mouthSizeIds", mCompoundConditionWindow.getConditionIds("口寸"));
        params.addBodyParameter("factoryIds", mCompoundConditionWindow.getConditionIds("生产厂商"));

        if (pageNo == 1) {
            // Only the first page is flagged with searchSign, matching the response handler that
            // reads totals only on page 1.
            params.addBodyParameter("searchSign", "1");
        }

        netUtil.getNetPostRequest(base_url
                + "/PhoneSellInOutStoreAction.do?method=phonePagedQuery", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 is what the company picker is expected to return on a selection; any other
        // result leaves the company unchanged.
        if (requestCode == 1 && resultCode == 2) {
            comId = data.getStringExtra("Id");
            tv_com.setText(data.getStringExtra("Name"));

            mCompoundConditionWindow.setComId(comId);
            // The conditions chosen for the previous company are cleared; no query is made here,
            // so the list keeps the old company's rows until a new search.
            mCompoundConditionWindow.clear();//将之前的条件全部清空
        }
    }

    private PopupWindow popupWindowDate5;
    private SortStockWindow.OnClickSearchListener mOnClickSearchListener = new SortStockWindow.OnClickSearchListener() {
        @Override
        public void onClick(View v) {
            // Copies the window's three choices into the fields getDataFromNet sends, then reloads
            // from page 1.
            sortByCom = mSortStockWindow.getSortByOne();
            sortByGoods = mSortStockWindow.getSortByTwo();
            sortByNum = mSortStockWindow.getSortByThree();

            mSortStockWindow.dismiss();

            pageNo = 1;
            listDatas.clear();
            mAdapter.notifyDataSetChanged();

            myProgressDialog.show();
            getDataFromNet();
        }
    };
    /**
     * Only onEnter acts: it closes the window and reloads from page 1 with the chosen conditions;
     * the other callbacks do nothing.
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        @Override
        public void onEnter(View v) {
            mCompoundConditionWindow.dismiss();

            pageNo = 1;
            listDatas.clear();
            mAdapter.notifyDataSetChanged();

            myProgressDialog.show();
            getDataFromNet();
        }

        @Override
        public void onClear(View v) {

        }

        @Override
        public void onSearch(View v) {

        }

        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Builds the checkbox filter popup once, restores its saved checkbox states, and wires OK to
     * save and reload and the bottom area to close it.
     */
    private void initPopDate5() {
        View popDate5 = getLayoutInflater().inflate(R.layout.popup_inout_gather, null);
        popDate5.setFocusable(true);
        popDate5.setFocusableInTouchMode(true);
        popupWindowDate5 = new PopupWindow(popDate5, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup's views receive the back key handled below.
        popupWindowDate5.setFocusable(true);
        popupWindowDate5.setOutsideTouchable(true);

        popupWindowDate5.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha((float) 1);
            }
        });
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // A background drawable is set so that outside touches can dismiss the popup along with
        // setOutsideTouchable.
        popupWindowDate5.setBackgroundDrawable(dw);

        popDate5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Back closes only the popup and consumes the key, so the activity does not also
                // finish.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindowDate5.dismiss();
                    return true;
                }
                return false;
            }
        });

        cb_isShowZero = (CheckBox) popDate5.findViewById(R.id.cb_isShowZero);
        cb_showGoodsForbidSign = (CheckBox) popDate5.findViewById(R.id.cb_showGoodsForbidSign);

        LinearLayout pop_bottom = (LinearLayout) popDate5.findViewById(R.id.pop_bottom);
        TextView tv_ok = (TextView) popDate5.findViewById(R.id.tv_ok);

        final SpUtils spUtils = SpUtils.getInstance(this);
        // Saved as "showZero,forbidSign", such as "1,0" for show-zero checked and forbid-sign
        // unchecked; an empty value or any count of parts other than two leaves the layout
        // defaults.
        String select = spUtils.getString("inoutgather_select", "");
        if (!TextUtils.isEmpty(select)) {
            String[] array = select.split(",");
            if (array.length == 2) {
                cb_isShowZero.setChecked("1".equals(array[0]));
                cb_showGoodsForbidSign.setChecked("1".equals(array[1]));
            }

        }

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String isShowZero = cb_isShowZero.isChecked() ? "1" : "0";
                String showGoodsForbidSign = cb_showGoodsForbidSign.isChecked() ? "1" : "0";
                // Saves the same comma-joined form that the restore step above parses.
                spUtils.put("inoutgather_select", isShowZero + "," + showGoodsForbidSign);

                popupWindowDate5.dismiss();

                pageNo = 1;
                listDatas.clear();
                mAdapter.notifyDataSetChanged();
                myProgressDialog.show();
                getDataFromNet();
            }
        });

        // Closes without saving or reloading; any checkbox changes stay on the views and are still
        // read by the next request.
        pop_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowDate5.dismiss();
            }
        });
    }

    //设置窗口背景透明度
    protected void setBackgroundAlpha(float bgAlpha) {
        // Applies the alpha to the whole activity window and keeps FLAG_DIM_BEHIND set; the
        // popup's dismiss listener restores it to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
