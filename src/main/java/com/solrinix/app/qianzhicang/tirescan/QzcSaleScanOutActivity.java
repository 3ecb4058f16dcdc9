/*
 * Shows a paged list of sales shipping documents for tire scan-out, filtered by the name text, a
 * date range and a chosen company, and opens a scanning screen for a tapped row. getDataList posts
 * the current filters and pageNo. The shared response listener appends each parsed page to
 * retailStoreList, recomputes the sendNum total over every loaded row, and refreshes the adapter.
 * pageNo, totalPage, retailStoreList and comId are shared state. A search, or a scan screen
 * returning result code 2, resets to page 1 and clears the list before fetching; load-more
 * increments pageNo, and a failed fetch steps it back. The company choice returns through
 * onActivityResult with request code 2.
 */
package com.solrinix.app.qianzhicang.tirescan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售发货扫轮胎出库
 */
public class QzcSaleScanOutActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_deldte)
    TextView tv_deldte;
    @BindView(R.id.et_number_client)
    EditText et_number_client;
    @BindView(R.id.iv_clear_number_client)
    ImageView iv_clear_number_client;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.submitLayout)
    LinearLayout mSubmitLayout;
    @BindView(R.id.allNumTv)
    TextView mAllNumTv;

    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.iv_clear_date1)
    ImageView iv_clear_date1;
    @BindView(R.id.tv_select_company)
    TextView tv_select_company;
    @BindView(R.id.iv_clear_com)
    ImageView iv_clear_com;
    @BindView(R.id.tv_num_title)
    TextView tv_num_title;

    /**
     * Wraps the same retailStoreList instance, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private QzcSaleScanOutListAdapter listAdapter;
    /**
     * Accumulates rows across pages; it is cleared only by a search or by a reload after a scan.
     */
    private List<QzcSaleOutScanBackBean.ResultBean> retailStoreList = new ArrayList<>();
    /**
     * 1-based page number sent with the next request.
     */
    private int pageNo = 1;
    /**
     * Taken from the last successful response; load-more stops once pageNo reaches it.
     */
    private int totalPage = 1;

    /**
     * Company filter sent as comId: null until a company is chosen, and an empty string after the
     * company is cleared.
     */
    private String comId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salescanout_qzc);
        Watermark.getInstance().show(this, Constant.WATERMARK);

        // Must follow setContentView, since the fields are looked up in the content view; every
        // field use below depends on it.
        ButterKnife.bind(this);

        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }

        // Mall theme: black title text and back icon on a white title bar, with a themed rounded
        // search button.
        if (isMall()) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            tv_deldte.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            btn_search.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(btn_search);
        }
        tv_num_title.setTextColor(changeColor);
        mAllNumTv.setTextColor(changeColor);

        // initData runs first so the adapter and response listener exist before the first request
        // returns.
        initData();
        getDataList();
    }

    private void initData() {
        // 列表数据
        listAdapter = new QzcSaleScanOutListAdapter(retailStoreList);
        listAdapter.setMall(isMall());
        // Passes the row's id and number. Request code 1 lets onActivityResult reload the list
        // when the scan screen returns result code 2.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(QzcSaleScanOutActivity.this, QzcSaleOutScanningActivity.class);
                intent.putExtra("id", retailStoreList.get(position).getId());
                intent.putExtra("number", retailStoreList.get(position).getNumber());
                startActivityForResult(intent, 1);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        // One listener handles every request this screen sends; the tag argument is not checked.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        // Pull-to-refresh is off, so the footer's load-more is the only gesture that fetches.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3 and pageNo 3, it toasts "no more" and closes the
                // footer after 500 ms; with pageNo 2, it moves to 3 and fetches.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo += 1;
                    getDataList();
                }
            }
        });

        et_number_client.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon when text is non-empty; here it is only ever shown, and it
                // is hidden when the icon itself is tapped.
                if (!TextUtils.isEmpty(s)) {
                    iv_clear_number_client.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /***
     * 销售出库扫码--获取出库单据
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string when the default shop company id is null.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        // Filters are read from the views at request time, so load-more uses whatever text is
        // showing now, not what was searched.
        params.addBodyParameter("name", et_number_client.getText().toString());
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("dates1", tv_date1.getText().toString());
        params.addBodyParameter("dates2", tv_date2.getText().toString());
        netUtil.getNetPostRequest(base_url + "/OutStoreLinkTN4SourceDetailAction.do?method=getSendGoodsList", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String tag) {
            // Ignores late responses once the activity is finishing, so no dialog or view is
            // touched.
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            // Closes the load-more footer if this request came from it.
            endRefresh();
            try {
                // A parse failure or a null state falls into the catch below.
                QzcSaleOutScanBackBean saleOutBackBean = ParseUtils.parseJson(result, QzcSaleOutScanBackBean.class);
                // "1" is success; any other state shows the server message and leaves the list and
                // pageNo unchanged.
                if (saleOutBackBean.getState().equals("1")) {
                    totalPage = saleOutBackBean.getTotalPage();
                    List<QzcSaleOutScanBackBean.ResultBean> result1 = saleOutBackBean.getResult();
                    retailStoreList.addAll(result1);
                    mSubmitLayout.setVisibility(View.VISIBLE);
                    // Sums every loaded row, not just this page. Example: sendNum 2 and 5 on page
                    // 1 plus 3 on page 2 shows 10 after page 2.
                    if (retailStoreList.size() != 0) {
                        int sum = 0;
                        for (int i = 0; i < retailStoreList.size(); i++) {
                            sum += retailStoreList.get(i).getSendNum();
                        }
                        mAllNumTv.setText(sum + "");
                    }
                    // Only an empty first page hides the submit bar; an empty later page keeps the
                    // earlier total.
                    if (pageNo == 1 && result1.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                        mSubmitLayout.setVisibility(View.GONE);
                        mAllNumTv.setText("0");
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(QzcSaleScanOutActivity.this, saleOutBackBean.getMessage());
                }
            } catch (Exception e) {
                // Every exception here is reported as a login timeout. The null check keeps a
                // single dialog, and its OK button closes all activities.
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
                mSubmitLayout.setVisibility(View.GONE);
                mAllNumTv.setText("0");
                // Steps back so the next load-more asks for the same page again. Example: a failed
                // page 3 leaves pageNo 2, and the next load-more requests 3.
                if (pageNo > 1) {
                    pageNo -= 1;
                }
            }
        }

        @Override
        public void onResponseFailure(String error, String tag) {
            if (isFinishing()) return;
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            endRefresh();
            if (pageNo > 1) {
                pageNo -= 1;
            }
            // The earlier total is kept if pages are already loaded; it is zeroed only when the
            // list is empty.
            if (retailStoreList.isEmpty()) {
                mSubmitLayout.setVisibility(View.GONE);
                mAllNumTv.setText("0");
            }
            // Matches the error text to pick a message: timeouts, refused connections, or else the
            // raw error.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(QzcSaleScanOutActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(QzcSaleScanOutActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(QzcSaleScanOutActivity.this, error);
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_alert_ok) {
            alertDialog.dismiss();
            activityManager.finishAllActivity();
        } else if (id == R.id.btn_alert_no) {
            alertDialog.dismiss();
        }
    }

    @OnClick({R.id.ib_back, R.id.tv_deldte, R.id.iv_clear_number_client, R.id.btn_search,
            R.id.tv_date1, R.id.tv_date2,R.id.iv_clear_date1,R.id.tv_select_company,R.id.iv_clear_com})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_deldte:
                // Shares request code 1 with the row click, so result code 2 from either screen
                // reloads the list.
                startActivityForResult(new Intent(this, QzcSaleOutTyreDeleteActivity.class),
                        1);
                break;
            case R.id.iv_clear_number_client:
                et_number_client.setText("");
                iv_clear_number_client.setVisibility(View.GONE);
                break;
            case R.id.btn_search:
                // A new search starts from page 1 with an empty list, so results from the old
                // filters are not mixed in.
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_date1:
                DateTimePickDialogUtil dateTimePickDialog = new
                        DateTimePickDialogUtil(QzcSaleScanOutActivity.this,
                        tv_date1.getText().toString());
                // The picker is seeded with the current text and writes the chosen date back into
                // the same view.
                dateTimePickDialog.dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.tv_date2:
                DateTimePickDialogUtil dateTimePickDialogs = new
                        DateTimePickDialogUtil(QzcSaleScanOutActivity.this,
                        tv_date2.getText().toString());
                dateTimePickDialogs.dateTimePicKDialog(tv_date2, null);
                break;
            case R.id.iv_clear_date1:
                // The single clear icon empties both ends of the date range.
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.tv_select_company:
                Intent intent1 = new Intent();
                intent1.setClass(QzcSaleScanOutActivity.this, ClientInfoQueryActivity.class);
                intent1.putExtra("QUERYACTIVITY", true);
                intent1.putExtra("QUERYTITLE", "公司");
                // Request code 2 routes the chosen company's Id and Name extras to
                // onActivityResult.
                startActivityForResult(intent1, 2);
                break;
            case R.id.iv_clear_com:
                // An empty string, not null, is sent as comId after clearing.
                comId = "";
                tv_select_company.setText("");
                iv_clear_com.setVisibility(View.GONE);
                break;
        }
    }


    public void endRefresh() {
        // Refreshing and loading are checked separately so whichever state the layout is in gets
        // finished; a null layout is skipped.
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
        // Returning from a scan screen with result code 2 reloads from page 1. A company pick
        // without data is ignored.
        if (requestCode == 1 && resultCode == 2) {
            pageNo = 1;
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        } else if (requestCode == 2 && data != null) {
            comId = data.getStringExtra("Id");
            tv_select_company.setText(data.getStringExtra("Name"));
            iv_clear_com.setVisibility(View.VISIBLE);
        }
    }
}
