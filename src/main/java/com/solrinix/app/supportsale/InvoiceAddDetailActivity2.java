/*
 * Lets the user search paged source records for an invoice, tick rows, and return the ticked set
 * to the caller. onCreate binds views, then initData reads the filter ids and any pre-selected
 * rows from the Intent and wires the adapter and load-more listener; getDataList posts the current
 * filters and page. The response listener appends each page to listDatas and re-marks rows already
 * in selectDatas. Toggling a row or a sticky EventBus event reruns setTotal. tv_ok returns
 * selectDatas with result code 3.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.InvoiceAddAdapter2;
import com.solrinix.app.bean.InvoiceAddBean2;
import com.solrinix.app.client.bean.MessageEvent;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceAddDetailActivity2 extends BaseActivity {

    TextView tv_source;
    ImageView iv_clear_source;
    EditText et_number;
    TextView tv_dates1;
    TextView tv_dates2;
    ImageView iv_clear_date;
    Button btnSearch;

    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;

    TextView tv_sumNum;
    TextView tv_sumMoney;
    TextView tv_sumSingleMoney;
    TextView tv_ok;

    private String comId;
    private String depId;
    private String clientId;
    private String parentId;

    private InvoiceAddAdapter2 mAdapter;
    /**
     * Accumulates every loaded page; the same list instance is handed to the adapter, so in-place
     * changes followed by notify calls redraw the rows.
     */
    private List<InvoiceAddBean2.DataBean> listDatas = new ArrayList<>();

    /**
     * Ticked rows, kept across pages and searches and seeded from the caller. Entries are matched
     * by sourceType plus sourceId, not by object identity.
     */
    List<InvoiceAddBean2.DataBean> selectDatas = new ArrayList<>();

    /**
     * pageNo is 1-based and advances only on load-more; totalPage comes from each successful
     * response and caps load-more.
     */
    private int pageNo = 1;
    private int totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_add_detail2);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding must come before initData, which writes tv_dates1 and passes the sum views to
        // the adapter.
        ButterKnife.bind(this);
        initData();
        getDataList();
    }

    /**
     * 初始化参数
     */
    private void initData() {
        // Guarded because onStart registers too; onCreate runs first, and registering twice makes
        // EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        comId = intent.getStringExtra("comId");
        depId = intent.getStringExtra("depId");
        clientId = intent.getStringExtra("clientId");
        parentId = intent.getStringExtra("parentId");
        // The default start date is the current year-month from DateUtil with "-01" appended, so
        // the first query starts on the first day of this month.
        tv_dates1.setText(DateUtil.getDateYearAndMonth(new Date()) + "-01");
        // Null when the caller passed no prior selection; in that case selectDatas starts empty.
        List<InvoiceAddBean2.DataBean> hasSelectDatas = (List<InvoiceAddBean2.DataBean>) intent.getSerializableExtra("hasSelectDatas");
        if (hasSelectDatas != null) {
            selectDatas.addAll(hasSelectDatas);
        }

        // The adapter also gets the two money views, so it can update them itself.
        mAdapter = new InvoiceAddAdapter2(listDatas, tv_sumMoney, tv_sumSingleMoney);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows flagged modifySign "1" do not open the detail screen on a row click.
                if (!TextUtils.isEmpty(listDatas.get(position).getModifySign()) && listDatas.get(position).getModifySign().equals("1")) {
                    return;
                }
                Intent intent = new Intent(InvoiceAddDetailActivity2.this, InvoiceAddDetailOutActivity2.class);
                intent.putExtra("sourceId", listDatas.get(position).getSourceId());
                intent.putExtra("sourceType", listDatas.get(position).getSourceType());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the row's check state. Checking appends the row object. Unchecking removes
                // the last selectDatas entry with the same sourceType and sourceId, which may be a
                // different object carried over from the caller. Only one entry is removed even if
                // several match.
                listDatas.get(position).setCheck(!listDatas.get(position).isCheck());
                if (listDatas.get(position).isCheck()) {
                    selectDatas.add(listDatas.get(position));
                } else {
                    int index = -1;
                    for (int index2 = 0; index2 < selectDatas.size(); index2++) {
                        if (listDatas.get(position).getSourceType().equals(selectDatas.get(index2).getSourceType())
                                && listDatas.get(position).getSourceId().equals(selectDatas.get(index2).getSourceId())) {
                            index = index2;
                        }
                    }
                    if (index != -1) {
                        selectDatas.remove(index);
                    }
                }
                mAdapter.notifyItemChanged(position);
                // Totals depend only on selectDatas, so they are recomputed after every toggle.
                setTotal();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Must be set before onCreate calls getDataList, or the first response would have no
        // listener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        //不需要下拉刷新
        mSmartRefreshLayout.setEnableRefresh(false);
        //加载更多监听
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Stops once the last page is reached; finishLoadMore(500) ends the spinner after
                // a short delay. Example: with totalPage 3, pages 2 and 3 load, and the next pull
                // only shows the toast.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataList();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering on stop means sticky events posted meanwhile are delivered when onStart
        // registers again.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 加载数据
     */
    public void getDataList() {
        // Filters are read from the views at call time, so editing them without pressing search
        // changes what a later load-more page queries.
        myProgressDialog.show();

        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("dates1", tv_dates1.getText().toString());
        params.addBodyParameter("dates2", tv_dates2.getText().toString());
        params.addBodyParameter("source", tv_source.getText().toString());
        params.addBodyParameter("parentId", parentId);
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("depId", depId);
        params.addBodyParameter("clientId", clientId);
        params.addBodyParameter("number", et_number.getText().toString());
        netUtil.getNetPostRequest(base_url + "/MobilePhoneBuildInvoiceAction.do?method=search4BulkSaveNew", params);
    }


    /**
     * ------------------ 网络监听 ---------------------------
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String tag) {
            // A response arriving after the screen began finishing is dropped, so no views or
            // dialogs are touched.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            endRefresh();

            try {
                InvoiceAddBean2 bean = ParseUtils.parseJson(result, InvoiceAddBean2.class);
                if (bean.getState().equals("1")) {
                    totalPage = bean.getTotalPage();
                    List<InvoiceAddBean2.DataBean> newData = bean.getData();
                    List<InvoiceAddBean2.DataBean> delDatas = new ArrayList<>();
                    List<InvoiceAddBean2.DataBean> addDatas = new ArrayList<>();
                    for (int index = 0; index < newData.size(); index++) {
                        // Each row starts with thisMoney as the absolute money and inputNum as
                        // num. For example, money "-50" becomes thisMoney "50.0".
                        newData.get(index).setThisMoney(Math.abs(Mutils.string2double(newData.get(index).getMoney())) + "");
                        newData.get(index).setInputNum(newData.get(index).getNum());

                        // A row that matches a selected entry takes over that entry's thisMoney
                        // (made positive) and checked state, and replaces the old entry. Later
                        // toggles and edits then act on the object shown in the list.
                        for (int index2 = 0; index2 < selectDatas.size(); index2++) {
                            if (newData.get(index).getSourceType().equals(selectDatas.get(index2).getSourceType())
                                    && newData.get(index).getSourceId().equals(selectDatas.get(index2).getSourceId())) {
                                newData.get(index).setThisMoney(Math.abs(Mutils.string2double(selectDatas.get(index2).getThisMoney())) + "");
                                newData.get(index).setCheck(true);

                                delDatas.add(selectDatas.get(index2));
                                addDatas.add(newData.get(index));
                            }
                        }
                    }
                    // Old entries are removed before the replacements are appended, so replaced
                    // rows move to the end of selectDatas.
                    selectDatas.removeAll(delDatas);
                    selectDatas.addAll(addDatas);

                    listDatas.addAll(newData);
                    // The empty-result toast appears only for the first page; an empty later page
                    // stays silent.
                    if(pageNo == 1 && newData.size()==0){
                        ToastUtil.showShortToast("没有数据");
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(InvoiceAddDetailActivity2.this, bean.getMessage());
                }
            } catch (Exception e) {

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
        public void onResponseFailure(String result, String tag) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            endRefresh();
            // Undoes the load-more increment so the next pull retries the same page; after a new
            // search pageNo is already 1.
            if (pageNo > 1) pageNo--;
            // Failure text is sorted by substring: timeouts and refused connections get fixed
            // messages, and anything else is shown raw.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(InvoiceAddDetailActivity2.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(InvoiceAddDetailActivity2.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(InvoiceAddDetailActivity2.this, result);
            }
        }
    };


    /**
     * EventBus 消息回调，name 为 1 时重新计算合计
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        // Name 1 asks for totals to be recomputed, for example after a row's amount is edited
        // elsewhere. Every sticky event is then removed, whatever its type, so it is not delivered
        // again on re-registration.
        if (event.getName() == 1) {
            setTotal();
        }
        EventBus.getDefault().removeAllStickyEvents();
    }


    @Override
    public void onClick(View v) {
        // Handles the OK button of the shared alert dialog by closing every activity.
        if (v.getId() == R.id.btn_alert_ok) {
            alertDialog.dismiss();
            activityManager.finishAllActivity();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_source:
                Intent intent = new Intent(InvoiceAddDetailActivity2.this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "来源");
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("clientId", clientId);
                // Request code 1 pairs with onActivityResult, which only takes result code 2 and
                // reads the "Name" extra into tv_source.
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_clear_source:
                // Clearing the source also hides its clear icon. The filter is then empty until a
                // new source is picked.
                tv_source.setText("");
                iv_clear_source.setVisibility(View.GONE);
                break;
            case R.id.tv_dates1:
                // The picker starts at the field's current text and receives iv_clear_date as well
                // as the field.
                new DateTimePickDialogUtil(InvoiceAddDetailActivity2.this, tv_dates1.getText().toString())
                        .dateTimePicKDialog(tv_dates1, iv_clear_date);
                break;
            case R.id.tv_dates2:
                new DateTimePickDialogUtil(InvoiceAddDetailActivity2.this, tv_dates2.getText().toString())
                        .dateTimePicKDialog(tv_dates2, iv_clear_date);
                break;
            case R.id.iv_clear_date:
                // Clears both date filters; the next search sends empty date strings.
                tv_dates1.setText("");
                tv_dates2.setText("");
                break;
            case R.id.btnSearch:
                // A new search restarts at page 1 and empties the list, but keeps selectDatas, so
                // earlier ticks reappear when matching rows load.
                pageNo = 1;
                listDatas.clear();
                mAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_ok:
                Intent intent2 = new Intent();
                // Before returning, modifySign "1" rows with negative money get a negative
                // thisMoney. Example: money "-80" and thisMoney "30" become thisMoney "-30.0".
                // Rows already negative are left as they are.
                for (int index = 0; index < selectDatas.size(); index++) {
                    if (!TextUtils.isEmpty(selectDatas.get(index).getModifySign()) && selectDatas.get(index).getModifySign().equals("1")) {
                        double money = Mutils.string2double(selectDatas.get(index).getMoney());
                        double thisMoney = Mutils.string2double(selectDatas.get(index).getThisMoney());
                        if (money < 0 && thisMoney > 0) {
                            selectDatas.get(index).setThisMoney(-thisMoney + "");
                        }
                    }
                }
                intent2.putExtra("selectDatas", (Serializable) selectDatas);
                // Result code 3 carries the selection back to the caller under "selectDatas".
                setResult(3, intent2);
                finish();
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }

    public void endRefresh() {
        // Whichever indicator is active is finished. Pull-to-refresh is disabled, so in practice
        // this ends the load-more spinner.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            String queryName = data.getStringExtra("Name");
            tv_source.setText(queryName);
        }
    }

    /**
     * 设置总计
     */
    private void setTotal() {
        // Sums selected money into sumMoney and tax-excluded money into sumRttMoney, and stores
        // each row's rmtMoney. The tax factor is (100 + outCess) / 100. Example: outCess "13"
        // gives 1.13, so a thisMoney of "113" yields rmtMoney 100.
        double sumMoney = 0;
        double sumRttMoney = 0;
        int sumNum = 0;
        for (int index = 0; index < selectDatas.size(); index++) {
            // modifySign "1" rows use thisMoney and do not add to sumNum. Positive-money rows add;
            // other rows subtract, and their money and rmtMoney are stored as negatives.
            if (!TextUtils.isEmpty(selectDatas.get(index).getModifySign()) && selectDatas.get(index).getModifySign().equals("1")) {
                if (Mutils.string2double(selectDatas.get(index).getMoney()) > 0) {
                    sumMoney = Arith.add(sumMoney + "", selectDatas.get(index).getThisMoney());
                    String outCess = selectDatas.get(index).getOutCess();
                    double taxFactor = Arith.div(Arith.add("100", outCess) + "", "100", 2);
                    double rmtMoney = Arith.div(selectDatas.get(index).getThisMoney(), taxFactor + "", 2);
                    sumRttMoney = Arith.add(sumRttMoney + "", rmtMoney + "");
                    selectDatas.get(index).setRmtMoney(rmtMoney + "");
                } else {
                    sumMoney = Arith.sub(sumMoney + "", selectDatas.get(index).getThisMoney());
                    selectDatas.get(index).setMoney("-" + selectDatas.get(index).getThisMoney());

                    String outCess = selectDatas.get(index).getOutCess();
                    double taxFactor = Arith.div(Arith.add("100", outCess) + "", "100", 2);
                    double rmtMoney = Arith.div(selectDatas.get(index).getThisMoney(), taxFactor + "", 2);
                    sumRttMoney = Arith.sub(sumRttMoney + "", rmtMoney + "");
                    selectDatas.get(index).setRmtMoney(-rmtMoney + "");
                }
            } else {
                // Ordinary rows add their own money and their inputNum count.
                sumMoney = Arith.add(sumMoney + "", selectDatas.get(index).getMoney());
                selectDatas.get(index).setMoney(selectDatas.get(index).getMoney());

                String outCess = selectDatas.get(index).getOutCess();
                double taxFactor = Arith.div(Arith.add("100", outCess) + "", "100", 2);
                double rmtMoney = Arith.div(selectDatas.get(index).getMoney(), taxFactor + "", 2);
                sumRttMoney = Arith.add(sumRttMoney + "", rmtMoney + "");
                sumNum += Mutils.string2int(selectDatas.get(index).getInputNum());
                selectDatas.get(index).setRmtMoney(rmtMoney + "");
            }
        }
        // The UI shows the totals after trailing zeros are trimmed by Mutils.removeZero.
        tv_sumMoney.setText(Mutils.removeZero(sumMoney + ""));
        tv_sumSingleMoney.setText(Mutils.removeZero(sumRttMoney + ""));
        tv_sumNum.setText(sumNum + "");
    }
}
