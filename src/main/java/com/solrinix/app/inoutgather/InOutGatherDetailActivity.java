/*
 * Shows the stock in/out detail for one goods item over a date range and loads it from the server
 * page by page. The results can be filtered by company, warehouses, storage slots, batches and
 * document types. initData reads the filters from the launching Intent, fills the filter labels,
 * wires clicks and load-more, then fires the first request. getDataFromNet posts the current
 * filters with pageNo, and the shared net listener parses the reply, fills the totals on page 1
 * and appends rows to listDatas, which the adapter displays. Filter picks return through
 * onActivityResult and restart from page 1, while cleared filters take effect only on the next
 * search.
 */
package com.solrinix.app.inoutgather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.arrears.NoNetConditionMulActivity;
import com.solrinix.app.supportsale.ConditionSelectionActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class InOutGatherDetailActivity extends BaseActivity {
    @ViewInject(R.id.sSmartRefreshLayout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @ViewInject(R.id.mRecyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.btn_search)
    private Button btn_search;
    @ViewInject(R.id.ib_baseactivity_back)
    private ImageButton ib_baseactivity_back;
    @ViewInject(R.id.tv_goodsName)
    private TextView tv_goodsName;
    @ViewInject(R.id.tv_com)
    private TextView tv_com;
    @ViewInject(R.id.tv_date)
    private TextView tv_date;
    @ViewInject(R.id.tv_comWarehouse)
    private TextView tv_comWarehouse;
    @ViewInject(R.id.iv_clear_comWarehouse)
    private ImageView iv_clear_comWarehouse;
    @ViewInject(R.id.tv_comStorage)
    private TextView tv_comStorage;
    @ViewInject(R.id.iv_clear_comStorage)
    private ImageView iv_clear_comStorage;
    @ViewInject(R.id.tv_goodsBatch)
    private TextView tv_goodsBatch;
    @ViewInject(R.id.iv_clear_goodsBatch)
    private ImageView iv_clear_goodsBatch;
    @ViewInject(R.id.tv_typeNames)
    private TextView tv_typeNames;
    @ViewInject(R.id.iv_clear_typeNames)
    private ImageView iv_clear_typeNames;
    @ViewInject(R.id.tv_originalNumberCount)
    private TextView tv_originalNumberCount;
    @ViewInject(R.id.tv_increaseNumberCount)
    private TextView tv_increaseNumberCount;
    @ViewInject(R.id.tv_reduceNumberCount)
    private TextView tv_reduceNumberCount;
    @ViewInject(R.id.tv_finalNumberCount)
    private TextView tv_finalNumberCount;
    @ViewInject(R.id.tv_sum_add)
    private TextView tv_sum_add;
    @ViewInject(R.id.tv_sum_sub)
    private TextView tv_sum_sub;

    private InOutGatherDetailAdapter mAdapter;
    private String goodsId;
    private String goodsName;
    /**
     * Comma-joined IDs that end in a comma, such as "12,15,"; a clear button resets them to an
     * empty string.
     */
    private String comWarehouseIds;
    private String comStorageIds;
    private String goodsBatchIds;
    private String startDate;
    private String endDate;
    private String comId, comName;
    private Context mContext;
    /**
     * Stored in the inherited condition field before each request so the listener knows which
     * reply it is handling; this is the only tag used here.
     */
    private final int GET_DATA = 1;
    /**
     * The same list object is handed to the adapter, so rows are added or cleared here and then
     * shown through notifyDataSetChanged.
     */
    private List<InOutGatherDetailBean.ResultBean.DetailsBean> listDatas = new ArrayList<>();
    /**
     * Pages start at 1; load-more increments this before the request, and a failed or rejected
     * request steps it back.
     */
    private int pageNo = 1;
    /**
     * Set from the last reply: false once a page comes back empty, which makes load-more stop
     * requesting.
     */
    private boolean hasMoreData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inout_gather_detail);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Injection must follow setContentView so the annotated fields find their views, and must
        // precede initData, which uses them.
        ViewUtils.inject(InOutGatherDetailActivity.this);
        mContext = this;
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("goodsId");
        goodsName = intent.getStringExtra("goodsName");

        comName = intent.getStringExtra("comName");
        comId = intent.getStringExtra("comId");
        startDate = intent.getStringExtra("startDate");
        endDate = intent.getStringExtra("endDate");

        // 每项为 "ID,名称"
        List<String> comwh = intent.getStringArrayListExtra("comWarehouse");
        List<String> comst = intent.getStringArrayListExtra("comStorage");
        List<String> goods = intent.getStringArrayListExtra("goodsBatch");
        // Each list entry must be "ID,Name": "12,Main" splits into "12" and "Main", leaving "12,"
        // in the ID buffer and "Main," in the names buffer. A missing list makes size() throw, an
        // entry without a comma makes index 1 throw, and a name containing a comma keeps only its
        // first part.
        StringBuilder comwhBuf_ID = new StringBuilder();
        StringBuilder comwhBuf_Names = new StringBuilder();
        for (int i = 0; i < comwh.size(); i++) {
            comwhBuf_ID.append(comwh.get(i).split(",")[0] + ",");
            comwhBuf_Names.append(comwh.get(i).split(",")[1] + ",");
        }
        StringBuilder comstBuf_ID = new StringBuilder();
        StringBuilder comstBuf_Names = new StringBuilder();
        for (int i = 0; i < comst.size(); i++) {
            comstBuf_ID.append(comst.get(i).split(",")[0] + ",");
            comstBuf_Names.append(comst.get(i).split(",")[1] + ",");
        }
        StringBuilder goodsBuf_ID = new StringBuilder();
        StringBuilder goodsBuf_Names = new StringBuilder();
        for (int i = 0; i < goods.size(); i++) {
            goodsBuf_ID.append(goods.get(i).split(",")[0] + ",");
            goodsBuf_Names.append(goods.get(i).split(",")[1] + ",");
        }
        // IDs keep their trailing comma; in this form they are sent to the server and passed to
        // the selection screens.
        comWarehouseIds = comwhBuf_ID.toString();
        comStorageIds = comstBuf_ID.toString();
        goodsBatchIds = goodsBuf_ID.toString();
        // The label and its clear icon are filled only when at least one ID came in; otherwise
        // both keep their layout state.
        if (!TextUtils.isEmpty(comWarehouseIds)) {
            tv_comWarehouse.setText(comwhBuf_Names.toString());
            iv_clear_comWarehouse.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(comStorageIds)) {
            tv_comStorage.setText(comstBuf_Names.toString());
            iv_clear_comStorage.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(goodsBatchIds)) {
            tv_goodsBatch.setText(goodsBuf_Names.toString());
            iv_clear_goodsBatch.setVisibility(View.VISIBLE);
        }
        tv_com.setText(comName);

        // With both dates the label reads start, "至", end; with only one date it shows that side
        // next to the separator; with neither, the label is left untouched.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            tv_date.setText(startDate + "至" + endDate);
        } else if (!TextUtils.isEmpty(startDate)) {
            tv_date.setText(startDate + "至");
        } else if (!TextUtils.isEmpty(endDate)) {
            tv_date.setText("至" + endDate);
        }

        tv_goodsName.setText(goodsName);
        // Registered before the getDataFromNet call at the end of this method, so the first reply
        // already reaches mOnResponseNetFinishListener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        ib_baseactivity_back.setOnClickListener(this);
        tv_comWarehouse.setOnClickListener(this);
        iv_clear_comWarehouse.setOnClickListener(this);
        tv_comStorage.setOnClickListener(this);
        iv_clear_comStorage.setOnClickListener(this);
        tv_goodsBatch.setOnClickListener(this);
        iv_clear_goodsBatch.setOnClickListener(this);
        tv_typeNames.setOnClickListener(this);
        iv_clear_typeNames.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        mAdapter = new InOutGatherDetailAdapter(listDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Pull-down refresh is off: the list only grows by load-more, and new queries start from
        // btn_search or a returned selection.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // After an empty page the spinner is closed after 500 ms and no request is sent.
                if (!hasMoreData) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    // Increment first so the request asks for the next page; the listener undoes
                    // this on failure.
                    pageNo++;
                    getDataFromNet();
                }
            }
        });
        getDataFromNet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.ib_baseactivity_back: {
                finish();
                break;
            }
            // Go back to page 1 and empty the list before fetching, so rows from the old filters
            // are not mixed in; the page-1 reply then refreshes the totals and hasMoreData.
            case R.id.btn_search: {
                pageNo = 1;
                listDatas.clear();
                mAdapter.notifyDataSetChanged();
                getDataFromNet();
                break;
            }
            case R.id.tv_comWarehouse: {//仓库
                // Sends the current IDs and label text along with comId; only this warehouse case
                // also sends goodsId. The choice comes back in onActivityResult under request code
                // 1.
                Intent intent = new Intent(InOutGatherDetailActivity.this, ConditionSelectionActivity.class);
                intent.putExtra("title", "仓库");
                intent.putExtra("ids", comWarehouseIds);
                intent.putExtra("names", tv_comWarehouse.getText().toString());
                intent.putExtra("comId", comId);
                intent.putExtra("goodsId", goodsId);
                startActivityForResult(intent, 1);
                break;
            }
            // Clearing only resets the filter and its label; no request is sent until a search or
            // another selection.
            case R.id.iv_clear_comWarehouse: {//清空
                comWarehouseIds = "";
                tv_comWarehouse.setText("");
                iv_clear_comWarehouse.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_comStorage: {//货位
                Intent intent = new Intent(InOutGatherDetailActivity.this, ConditionSelectionActivity.class);
                intent.putExtra("title", "货位");
                intent.putExtra("ids", comStorageIds);
                intent.putExtra("names", tv_comStorage.getText().toString());
                intent.putExtra("comId", comId);
                startActivityForResult(intent, 2);
                break;
            }
            case R.id.iv_clear_comStorage: {//清空
                comStorageIds = "";
                tv_comStorage.setText("");
                iv_clear_comStorage.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_goodsBatch: {//批次
                Intent intent = new Intent(InOutGatherDetailActivity.this, ConditionSelectionActivity.class);
                intent.putExtra("title", "批次");
                intent.putExtra("ids", goodsBatchIds);
                intent.putExtra("names", tv_goodsBatch.getText().toString());
                intent.putExtra("comId", comId);
                startActivityForResult(intent, 3);
                break;
            }
            case R.id.iv_clear_goodsBatch: {//清空
                goodsBatchIds = "";
                tv_goodsBatch.setText("");
                iv_clear_goodsBatch.setVisibility(View.GONE);
                break;
            }
            // Document types have no separate ID field: the label text itself is passed as ids and
            // later sent as typeNames.
            case R.id.tv_typeNames: {//单据类型
                Intent intent_search = new Intent(mContext,
                        NoNetConditionMulActivity.class);
                intent_search.putExtra("title", "单据类型");
                intent_search.putExtra("ids", tv_typeNames.getText().toString());
                startActivityForResult(intent_search, 4);
                break;
            }
            case R.id.iv_clear_typeNames: {//清空
                tv_typeNames.setText("");
                iv_clear_typeNames.setVisibility(View.GONE);
                break;
            }
            // These two buttons belong to the inherited alert dialog; OK finishes every activity
            // via activityManager.
            case R.id.btn_alert_no: {
                alertDialog.dismiss();
                break;
            }
            case R.id.btn_alert_ok: {
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            }
        }
    }

    /**
     * 获取网络数据
     */
    private void getDataFromNet() {
        // condition is shared with the listener, so it must be set before the request goes out.
        condition = GET_DATA;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null default company into an empty string, so the parameter is
        // still sent.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("goodsId", goodsId);//商品
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("startDate", startDate);
        params.addBodyParameter("endDate", endDate);
        params.addBodyParameter("comWarehouseIds", comWarehouseIds);
        params.addBodyParameter("comStorageIds", comStorageIds);
        params.addBodyParameter("goodsBatchIds", goodsBatchIds);
        params.addBodyParameter("typeNames", tv_typeNames.getText().toString());
        params.addBodyParameter("pageNo", pageNo + "");
        // The search flag goes only with the first page, which is also the reply that fills the
        // totals.
        if (pageNo == 1) {
            params.addBodyParameter("searchSign", "1");
        }
        netUtil.getNetPostRequest(base_url
                + "/PhoneSellInOutStoreAction.do?method=phoneSearchDetail", params);
    }

    /**
     * 返回的网络数据
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String UrlWithMethod) {
            // Replies that arrive after the screen starts finishing are dropped before any view is
            // touched.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // finishLoadMore runs on every reply, so the load-more spinner does not stay open
            // after a page arrives.
            mSmartRefreshLayout.finishLoadMore();

            try {
                switch (condition) {
                    case GET_DATA: {
                        InOutGatherDetailBean bean = new Gson().fromJson(result, InOutGatherDetailBean.class);
                        // A state of "1" counts as success; any other value rolls back a load-more
                        // page and shows the server message.
                        if (bean.getState().equals("1")) {
                            // Totals are filled only from page 1; later pages leave the displayed
                            // totals as they are.
                            if (pageNo == 1) {
                                tv_originalNumberCount.setText(bean.getResult().getOriginalNumberCount());//期初结存
                                tv_increaseNumberCount.setText(bean.getResult().getIncreaseNumberCount());//期内增加小计
                                tv_reduceNumberCount.setText(bean.getResult().getReduceNumberCount());//期内减少小计
                                tv_finalNumberCount.setText(bean.getResult().getFinalNumberCount());//期末结存
                                tv_sum_add.setText(bean.getResult().getIncreaseCount());//期内增加合计
                                tv_sum_sub.setText(bean.getResult().getReduceCount());//期内减少合计
                            }
                            List<InOutGatherDetailBean.ResultBean.DetailsBean> list = bean.getResult().getDetails();
                            // A null or empty page sets hasMoreData false, with a "no data" toast
                            // on page 1 and a "no more" toast later; any non-empty page turns
                            // load-more back on.
                            if ((list == null || list.size() == 0)) {
                                if (pageNo == 1) {
                                    ToastUtil.showShortToast("没有数据");
                                } else {
                                    ToastUtil.showShortToast("没有更多内容了");
                                }
                                hasMoreData = false;
                            } else {
                                hasMoreData = true;
                            }
                            // Rows are appended, never replaced; the list is cleared only by a
                            // search or a returned selection.
                            if (list != null)
                                listDatas.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (pageNo > 1) pageNo--;
                            ZCUtils.showMsg(mContext, bean.getMessage());
                        }
                        break;
                    }

                    default:
                        break;
                }
            } catch (Exception e) {
                // Any exception lands here, including malformed JSON or a null state or result;
                // pageNo is stepped back and the relogin dialog is built only while alertDialog is
                // still null.
                if (pageNo > 1) pageNo--;
                if (alertDialog == null) {
                    showAlertDialog();
                    // A single-button dialog: its OK closes every activity.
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
        public void onResponseFailure(String mistake, String UrlWithMethod) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            // Failures also roll back a load-more page, so the next scroll retries the same page.
            if (pageNo > 1) pageNo--;
            // The raw error text is matched by substring: timeouts and refused connections get
            // fixed messages, and anything else is shown as received.
            if (mistake.contains("timed out") || mistake.contains("TimeoutException")) {
                ZCUtils.showMsg(mContext, "连接超时，请稍候重试！");
            } else if (mistake.contains("refused")) {
                ZCUtils.showMsg(mContext, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(mContext, mistake);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 marks a confirmed selection. Request codes 1 to 3 map to warehouse,
        // storage and batch and read "Ids" and "Names", while code 4 copies "ids" into the
        // document-type label.
        if (requestCode == 1 && resultCode == 2) {//仓库
            comWarehouseIds = data.getStringExtra("Ids");
            tv_comWarehouse.setText(data.getStringExtra("Names"));
            iv_clear_comWarehouse.setVisibility(View.VISIBLE);
        } else if (requestCode == 2 && resultCode == 2) {//货位
            comStorageIds = data.getStringExtra("Ids");
            tv_comStorage.setText(data.getStringExtra("Names"));
            iv_clear_comStorage.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && resultCode == 2) {//批次
            goodsBatchIds = data.getStringExtra("Ids");
            tv_goodsBatch.setText(data.getStringExtra("Names"));
            iv_clear_goodsBatch.setVisibility(View.VISIBLE);
        } else if (requestCode == 4 && resultCode == 2) {//单据类型
            tv_typeNames.setText(data.getStringExtra("ids"));
            iv_clear_typeNames.setVisibility(View.VISIBLE);
        }
        // Any result with code 2, even one with an unmatched request code, restarts the query from
        // page 1 with an empty list.
        if (resultCode == 2) {
            // 条件变化后从第一页重新查询
            pageNo = 1;
            listDatas.clear();
            mAdapter.notifyDataSetChanged();
            getDataFromNet();
        }
    }
}
