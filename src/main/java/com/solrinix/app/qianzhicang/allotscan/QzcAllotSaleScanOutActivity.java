/*
 * Shows a paged, searchable list of allot sale-out records fetched from the server and lets the
 * user open a record for scanning. getDataList posts the current page and the filters (entered
 * text, chosen company, two dates). mOnResponseNetFinishListener handles the reply: it appends
 * rows to retailStoreList, which backs the adapter, and recomputes the count in mAllNumTv. pageNo
 * and totalPage are shared by load-more, the search button, the response handlers and
 * onActivityResult. Load-more advances pageNo and a failed load rolls it back; search, or a child
 * screen returning result code 2, resets it to 1 and clears the list before reloading.
 */
package com.solrinix.app.qianzhicang.allotscan;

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

public class QzcAllotSaleScanOutActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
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
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_num_title)
    TextView tv_num_title;

    private QzcAllotSaleScanOutListAdapter listAdapter;
    /**
     * Backs the adapter and is indexed by adapter position on item clicks, so rows must only be
     * appended, or cleared together with notifyDataSetChanged.
     */
    private List<QzcAllotSaleOutScanBackBean.ResultBean> retailStoreList = new ArrayList<>();
    /**
     * pageNo is the page last requested, starting at 1; totalPage is taken from each successful
     * reply and caps load-more.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    /**
     * Company filter sent as comId. It is null until a company is picked through request code 2,
     * then holds that company's id, and becomes an empty string after the clear icon is tapped.
     */
    private String comId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salescanout_qzc_allot);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding must run before the styling below and initData, which read the bound fields.
        ButterKnife.bind(this);
        // In mall mode the title bar gets a white background with black text, and the search
        // button gets the themed round background.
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
        // initData registers the network listener, so it must run before getDataList, whose reply
        // is delivered to that listener.
        initData();
        getDataList();

    }

    private void initData() {
        listAdapter = new QzcAllotSaleScanOutListAdapter(retailStoreList);
        listAdapter.setMall(isMall());
        // A tapped record opens the scanning screen with its id and number under request code 1;
        // if that screen returns result code 2, onActivityResult reloads from page 1.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(QzcAllotSaleScanOutActivity.this, QzcAllotSaleOutScanningActivity.class);
                intent.putExtra("id", retailStoreList.get(position).getId());
                intent.putExtra("number", retailStoreList.get(position).getNumber());
                startActivityForResult(intent, 1);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        // Every reply for this screen, success or failure, comes back through
        // mOnResponseNetFinishListener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-to-refresh is off, so the list grows only through load-more and is reset only by
        // search or onActivityResult.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When pageNo has reached totalPage, no request is sent. For totalPage 3 and
                // pageNo 3, a toast is shown and the loading indicator closes after 500 ms; at
                // pageNo 2, pageNo becomes 3 and page 3 is fetched.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataList();
                }
            }
        });
        et_number_client.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is only shown here; it is hidden only by the clear icon's own
                // click, not when the text is deleted by hand.
                if (!TextUtils.isEmpty(charSequence)) {
                    iv_clear_number_client.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void getDataList() {
        myProgressDialog.show();
        RequestParams updatePicParams = new RequestParams();
        updatePicParams.addBodyParameter("tokenId", tokenId);
        updatePicParams.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        updatePicParams.addBodyParameter("nowPage", pageNo + "");
        // The filters are read from the views at request time, so a date picked or cleared without
        // pressing search still applies to the next load-more page.
        updatePicParams.addBodyParameter("text", et_number_client.getText().toString());
        updatePicParams.addBodyParameter("comId", comId);
        updatePicParams.addBodyParameter("beforeComwarehouseSign", "1");
        updatePicParams.addBodyParameter("dates1", tv_date1.getText().toString());
        updatePicParams.addBodyParameter("dates2", tv_date2.getText().toString());
        netUtil.getNetPostRequest(base_url + "/StoreMoveDetailAction.do?method=scanQRCodeListStoreMoves", updatePicParams);
    }


    @Override
    public void onClick(View v) {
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


    @OnClick({R.id.ib_back, R.id.tv_deldte, R.id.iv_clear_number_client, R.id.tv_date1, R.id.tv_date2, R.id.iv_clear_date1, R.id.tv_select_company, R.id.iv_clear_com, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_deldte:
                Intent intent1 = new Intent(this, QzcAllotSaleOutTyreDeleteActivity.class);
                // Uses request code 1, as item clicks do, so a result code 2 from the delete
                // screen also reloads the list from page 1.
                startActivityForResult(intent1, 1);
                break;
            case R.id.iv_clear_number_client:
                et_number_client.setText("");
                iv_clear_number_client.setVisibility(View.GONE);
                break;
            case R.id.tv_date1: {
                // The local picker shares its name with the field, hence this.tv_date1; the picker
                // starts from the date currently shown and is given the TextView to fill.
                DateTimePickDialogUtil tv_date1 = new DateTimePickDialogUtil(this, this.tv_date1.getText().toString());
                tv_date1.dateTimePicKDialog(this.tv_date1, null);
                break;
            }
            case R.id.tv_date2: {
                DateTimePickDialogUtil tv_date2 = new DateTimePickDialogUtil(this, this.tv_date2.getText().toString());
                tv_date2.dateTimePicKDialog(this.tv_date2, null);
                break;
            }
            case R.id.iv_clear_date1:
                // The one clear icon empties both dates, so the date range filter is dropped as a
                // whole.
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.tv_select_company:
                Intent intent2 = new Intent();
                intent2.setClass(this, ClientInfoQueryActivity.class);//跳转选择公司的界面
                intent2.putExtra("QUERYACTIVITY", true);
                intent2.putExtra("QUERYTITLE", "公司");
                // onActivityResult reads request code 2 for the picked company's Id and Name
                // extras.
                startActivityForResult(intent2, 2);
                break;
            case R.id.iv_clear_com:
                comId = "";
                tv_select_company.setText("");
                iv_clear_com.setVisibility(View.GONE);
                break;
            case R.id.btn_search:
                // Reset before requesting because successful replies append to retailStoreList;
                // without clearing, page 1 would be added after the old rows.
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
        }
    }


    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String data, String url) {
            // Replies that arrive after the activity has started finishing are ignored, so no
            // dialog or view is touched on a closing screen.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            //停止刷新
            endRefresh();
            try {
                QzcAllotSaleOutScanBackBean retailStoreBackBean = ParseUtils.parseJson(data, QzcAllotSaleOutScanBackBean.class);
                // Only state 1 counts as data; any other state shows the server's message and
                // leaves the list and pageNo unchanged.
                if (retailStoreBackBean.getState().equals("1")) {
                    totalPage = retailStoreBackBean.getTotalPage();
                    List<QzcAllotSaleOutScanBackBean.ResultBean> listResult = retailStoreBackBean.getResult();
                    // Rows are appended, so retailStoreList holds every page loaded since the last
                    // reset.
                    retailStoreList.addAll(listResult);
                    mSubmitLayout.setVisibility(View.VISIBLE);
                    if (retailStoreList.size() != 0) {
                        int alltyreCount = 0;
                        // The total is recomputed over all loaded rows, each adding num minus
                        // leaveNum: rows with num 5, leaveNum 2 and num 3, leaveNum 0 give 3 + 3 =
                        // 6.
                        for (int a = 0; a < retailStoreList.size(); a++) {
                            int tyreCount = retailStoreList.get(a).getNum() - retailStoreList.get(a).getLeaveNum();
                            alltyreCount = alltyreCount + tyreCount;
                        }
                        mAllNumTv.setText(alltyreCount + "");
                    }

                    // An empty first page overrides the layout shown above: it hides the total bar
                    // and shows 0. An empty later page leaves the previous total in place.
                    if (pageNo == 1 && listResult.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                        mSubmitLayout.setVisibility(View.GONE);
                        mAllNumTv.setText("0");
                    }
                    listAdapter.notifyDataSetChanged();


                } else {
                    ZCUtils.showMsg(QzcAllotSaleScanOutActivity.this, retailStoreBackBean.getMessage());
                }
            } catch (Exception e) {
                // Any exception while parsing or handling the reply is shown as a login timeout
                // whose OK button closes all activities; the null check means the dialog is set up
                // only when no alertDialog exists yet.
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
                // Undoes the load-more increment so the same page is requested next time; for
                // example, a failed page 3 leaves pageNo at 2. Page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                mSubmitLayout.setVisibility(View.GONE);
                mAllNumTv.setText("0");
            }
        }

        @Override
        public void onResponseFailure(String data, String url) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }

            endRefresh();
            if (pageNo > 1) {
                pageNo--;
            }
            mSubmitLayout.setVisibility(View.GONE);
            mAllNumTv.setText("0");
            // Picks the message from the failure text. Timeout wording gives a retry message, a
            // refused connection gives a server check message, and anything else is shown as is.
            if (data.contains("timed out") || data.contains("TimeoutException")) {
                ZCUtils.showMsg(QzcAllotSaleScanOutActivity.this, "连接超时，请稍候重试！");
            } else if (data.contains("refused")) {
                ZCUtils.showMsg(QzcAllotSaleScanOutActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(QzcAllotSaleScanOutActivity.this, data);
            }
        }
    };

    /**
     * Closes whichever indicator the layout is showing; with pull-to-refresh disabled, load-more
     * is what reaches the loading branch.
     */
    public void endRefresh() {
        if (null != mSmartRefreshLayout && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (null != mSmartRefreshLayout && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 on request 1 reloads the list from page 1; other result codes leave the
        // list as it is.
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
