/*
 * Shows a paged list of clients in one of three modes (lost, active or new), chosen by the
 * menuTitle extra, which also picks the server endpoint in getDataList. onCreate binds the views
 * and applies the title; initData then reads the filter extras, attaches the adapter and registers
 * the network listener before the first getDataList call. Each request posts the company, date
 * type and page number, and mOnResponseNetFinishListener appends the returned page to
 * retailStoreList and updates the counts. Load-more advances pageNo up to totalPage, while a
 * search or date-type click resets to page 1 with an empty list; company and development-sign
 * picks come back through onActivityResult.
 */
package com.solrinix.app.client;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.arrears.NoNetConditionActivity;
import com.solrinix.app.client.adapter.LoseClientAdapter;
import com.solrinix.app.client.bean.LoseClientBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流失客户、活跃客户、新增客户
 */
public class LoseClientActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_comId)
    TextView tv_comId;
    @BindView(R.id.iv_clear_comId)
    ImageView iv_clear_comId;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.tv_type_1)
    TextView tv_type_1;
    @BindView(R.id.tv_type_3)
    TextView tv_type_3;
    @BindView(R.id.tv_type_6)
    TextView tv_type_6;
    @BindView(R.id.tv_type_0)
    TextView tv_type_0;
    @BindView(R.id.tv_totalCount)
    TextView tv_totalCount;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.rl_developeSign)
    RelativeLayout rl_developeSign;
    @BindView(R.id.tv_developeSign)
    TextView tv_developeSign;
    @BindView(R.id.iv_clear_developeSign)
    ImageView iv_clear_developeSign;
    @BindView(R.id.tv_already)
    TextView tv_already;
    @BindView(R.id.tv_notAlready)
    TextView tv_notAlready;
    @BindView(R.id.ll_already)
    LinearLayout ll_already;

    /**
     * Backing list passed to the adapter at construction. It is only changed in place (addAll on
     * each response, clear on a reset), and each change is followed by notifyDataSetChanged.
     */
    private List<LoseClientBean.ResultBean> retailStoreList = new ArrayList<>();
    /**
     * The 1-based page to request next. Load-more bumps it, search and date-type clicks reset it
     * to 1, and a failed load-more steps it back.
     */
    private int pageNo = 1;
    /**
     * Last page count reported by the server; load-more stops once pageNo reaches it.
     */
    private int totalPage = 1;
    /**
     * Company filter sent as comId. initData replaces this default with the comId extra, and
     * clearing the company sets it back to empty.
     */
    private String comId = "";
    /**
     * Date-range filter sent as dateType. The clickable values are "1", "3", "6" and "0", and
     * initData can preselect all of them except "6".
     */
    private String dateType = "1";
    private String beforSign_400780;
    private LoseClientAdapter loseClientAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lose_client);

        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and must precede every field access below.
        ButterKnife.bind(this);

        // The title drives the header text, which filter rows are shown, and which endpoint is
        // queried, since getDataList reads it back from tvTitle. With no extra, the header keeps
        // its layout text.
        String title = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // Only the new-client mode shows the development-sign filter and the already/not-already
        // counts; every other title hides them.
        if ("新增客户".equals(title)) {
            rl_developeSign.setVisibility(View.VISIBLE);
            ll_already.setVisibility(View.VISIBLE);
        } else {
            rl_developeSign.setVisibility(View.GONE);
            ll_already.setVisibility(View.GONE);
        }
        // initData must run before getDataList because it registers the response listener and
        // creates the adapter that the response handler notifies.
        initData();
        getDataList();
    }


    private void initData() {
        beforSign_400780 = getIntent().getStringExtra("beforSign_400780");
        comId = getIntent().getStringExtra("comId");
        String comName = getIntent().getStringExtra("comName");
        // comName may be missing. The clear icon is shown only when a name was passed, so that the
        // company can then be removed from the filter.
        tv_comId.setText(comName);
        if (!TextUtils.isEmpty(comName)) {
            iv_clear_comId.setVisibility(View.VISIBLE);
        }

        //按带过来的beforSign_400780预选日期类型
        if (!TextUtils.isEmpty(beforSign_400780) && beforSign_400780.equals("1")) {
            // Each branch sets dateType and colours only the matching label blue. Any other or
            // missing value keeps the default "1" and leaves the label colours as the layout
            // defines them.
            dateType = "1";
            tv_type_1.setTextColor(getResources().getColor(R.color.blue));
            tv_type_3.setTextColor( getResources().getColor(R.color.text_color_base));
            tv_type_6.setTextColor( getResources().getColor(R.color.text_color_base));
            tv_type_0.setTextColor( getResources().getColor(R.color.text_color_base));
        } else if (!TextUtils.isEmpty(beforSign_400780) && beforSign_400780.equals("3")) {
            dateType = "3";
            tv_type_1.setTextColor( getResources().getColor(R.color.text_color_base));
            tv_type_3.setTextColor(getResources().getColor(R.color.blue));
            tv_type_6.setTextColor( getResources().getColor(R.color.text_color_base));
            tv_type_0.setTextColor( getResources().getColor(R.color.text_color_base));
        } else if (!TextUtils.isEmpty(beforSign_400780) && beforSign_400780.equals("0")) {
            dateType = "0";
            tv_type_1.setTextColor( getResources().getColor(R.color.text_color_base));
            tv_type_3.setTextColor( getResources().getColor(R.color.text_color_base));
            tv_type_6.setTextColor( getResources().getColor(R.color.text_color_base));
            tv_type_0.setTextColor(getResources().getColor(R.color.blue));
        }

        // The adapter receives the title text once, as set in onCreate.
        loseClientAdapter = new LoseClientAdapter(retailStoreList, tvTitle.getText().toString());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(loseClientAdapter);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        // Pull-to-refresh is turned off; only load-more is active, and it drives the paging.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3 and pageNo 3, no request is made and the footer closes
                // after 500 ms. With pageNo 2, it becomes 3 and page 3 is fetched and appended.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast( "没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataList();
                }
            }
        });
    }

    /**
     * Posts one page request using the current filters. The result arrives later in
     * mOnResponseNetFinishListener, which dismisses the progress dialog shown here.
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null default shop id into an empty string, so the parameter is
        // always sent.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("dateType", dateType);

        // The endpoint is picked by exact match on the displayed title. Only the new-client
        // endpoint also receives developeSign, taken from the label text, which is empty after
        // clearing.
        String url = "";
        if (tvTitle.getText().toString().equals("流失客户")) {
            url = base_url + "/MobilePhoneAnalyseAction.do?method=listLoseClient";//查询流失客户信息
        } else if (tvTitle.getText().toString().equals("活跃客户")) {
            url = base_url + "/MobilePhoneAnalyseAction.do?method=listHyClient";//查询活跃客户信息
        } else if (tvTitle.getText().toString().equals("新增客户")) {
            params.addBodyParameter("developeSign", tv_developeSign.getText().toString());
            url = base_url + "/MobilePhoneAnalyseAction.do?method=listNewClient";//查询新增客户信息
        }
        netUtil.getNetPostRequest(url, params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String responseStr, String tag) {
            // A response that arrives after the activity has started finishing is ignored, so the
            // views of a closing screen are not touched.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            endRefresh();
            try {
                LoseClientBean targetBean = ParseUtils.parseJson(responseStr, LoseClientBean.class);
                // Only state "1" counts as success. Any other state shows the server's message and
                // leaves the list unchanged.
                if (targetBean.getState().equals("1")) {
                    totalPage = targetBean.getTotalPage();

                    //客户总数
                    tv_totalCount.setText(targetBean.getTotalCount());

                    //其中已开发与未开发
                    if (!TextUtils.isEmpty(targetBean.getAlready())) {
                        tv_already.setText(targetBean.getAlready());
                    } else {
                        tv_already.setText("0");
                    }
                    if (!TextUtils.isEmpty(targetBean.getNotAlready())) {
                        tv_notAlready.setText(targetBean.getNotAlready());
                    } else {
                        tv_notAlready.setText("0");
                    }

                    // Pages are appended, never replaced; every path that starts over clears
                    // retailStoreList before requesting page 1.
                    List<LoseClientBean.ResultBean> result = targetBean.getResult();
                    retailStoreList.addAll(result);
                    // The divider is hidden only when the first page comes back empty; an empty
                    // later page keeps it visible.
                    if (pageNo == 1 && result.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                        view_line.setVisibility(View.INVISIBLE);
                    } else {
                        view_line.setVisibility(View.VISIBLE);
                    }
                    loseClientAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(LoseClientActivity.this,targetBean.getMessage());
                }
            } catch (Exception e) {
                // Any exception thrown while parsing or applying the response is treated as an
                // expired login. The dialog is built only if none exists yet, and its OK button
                // finishes every activity.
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
        public void onResponseFailure(String errorMsg, String tag) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            endRefresh();
            // A failed load-more gives back its page so the next pull asks for it again.
            if (pageNo > 1) {
                pageNo--;
            }
            // The raw error text is matched by substring. Timeout wording gives a retry hint,
            // "refused" asks the user to check the server, and anything else is shown as is.
            if (errorMsg.contains("timed out") || errorMsg.contains("TimeoutException")) {
                ZCUtils.showMsg(LoseClientActivity.this,"连接超时，请稍候重试！");
            } else if (errorMsg.contains("refused")) {
                ZCUtils.showMsg(LoseClientActivity.this,"检查服务器是否开启");
            } else {
                ZCUtils.showMsg(LoseClientActivity.this,errorMsg);
            }
        }
    };


    /**
     * One handler serves every clickable view and dispatches by id; the ids listed here match the
     * ten listeners wired by the view binder.
     */
    @OnClick({R.id.ib_back,R.id.tv_comId, R.id.iv_clear_comId, R.id.btn_search, R.id.tv_type_1, R.id.tv_type_3,R.id.tv_type_6, R.id.tv_type_0, R.id.tv_developeSign, R.id.iv_clear_developeSign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                LoseClientActivity.this.finish();
                break;
            case R.id.tv_comId://选择公司
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司");
                // Request code 1 pairs with the company branch in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_clear_comId:
                // Clearing the company only resets the filter; the list is reloaded on the next
                // search or date-type click.
                comId = "";
                tv_comId.setText("");
                iv_clear_comId.setVisibility(View.GONE);
                break;
            case R.id.btn_search://查询
                // Starts over: page 1, an empty list shown at once, then a fresh request with the
                // current filters.
                pageNo = 1;
                retailStoreList.clear();
                loseClientAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_type_1:
                dateType = "1";
                pageNo = 1;
                retailStoreList.clear();
                loseClientAdapter.notifyDataSetChanged();
                getDataList();
                // Colours are updated after the request is sent. The four labels act as a
                // single-choice group, with the selected one in blue.
                tv_type_1.setTextColor(getResources().getColor(R.color.blue));
                tv_type_3.setTextColor( getResources().getColor(R.color.text_color_base));
                tv_type_6.setTextColor( getResources().getColor(R.color.text_color_base));
                tv_type_0.setTextColor( getResources().getColor(R.color.text_color_base));
                break;
            case R.id.tv_type_3:
                dateType = "3";
                pageNo = 1;
                retailStoreList.clear();
                loseClientAdapter.notifyDataSetChanged();
                getDataList();
                tv_type_1.setTextColor( getResources().getColor(R.color.text_color_base));
                tv_type_3.setTextColor(getResources().getColor(R.color.blue));
                tv_type_6.setTextColor( getResources().getColor(R.color.text_color_base));
                tv_type_0.setTextColor( getResources().getColor(R.color.text_color_base));
                break;
            case R.id.tv_type_6:
                dateType = "6";
                pageNo = 1;
                retailStoreList.clear();
                loseClientAdapter.notifyDataSetChanged();
                getDataList();
                tv_type_1.setTextColor( getResources().getColor(R.color.text_color_base));
                tv_type_3.setTextColor( getResources().getColor(R.color.text_color_base));
                tv_type_6.setTextColor(getResources().getColor(R.color.blue));
                tv_type_0.setTextColor( getResources().getColor(R.color.text_color_base));
                break;
            case R.id.tv_type_0:
                dateType = "0";
                pageNo = 1;
                retailStoreList.clear();
                loseClientAdapter.notifyDataSetChanged();
                getDataList();
                tv_type_1.setTextColor( getResources().getColor(R.color.text_color_base));
                tv_type_3.setTextColor( getResources().getColor(R.color.text_color_base));
                tv_type_6.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_type_0.setTextColor(getResources().getColor(R.color.blue));
                break;

            case R.id.tv_developeSign://开发标识
                // The picker is opened with type 6, and its result comes back under request code
                // 2.
                startActivityForResult(new Intent(this, NoNetConditionActivity.class).putExtra("type", 6),2);
                break;
            case R.id.iv_clear_developeSign:
                // Clearing the development sign empties the label that getDataList reads, which
                // takes effect on the next request.
                tv_developeSign.setText("");
                iv_clear_developeSign.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_alert_ok) {
            alertDialog.dismiss();
            activityManager.finishAllActivity();
        }
    }

    /**
     * 下拉刷新、上拉加载 结束
     */
    public void endRefresh() {
        // Only the gesture currently in progress is closed, so calling this when nothing is
        // refreshing or loading has no effect.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A company pick returns with result code 2 and the Id and Name extras, while a
        // development-sign pick returns with 100 and a name extra. Neither reloads the list; both
        // apply on the next search or date-type click.
        if (requestCode == 1 && resultCode == 2) {
            comId = data.getStringExtra("Id");
            tv_comId.setText(data.getStringExtra("Name"));
            iv_clear_comId.setVisibility(View.VISIBLE);

        } else if (requestCode == 2 && resultCode == 100) {
            tv_developeSign.setText(data.getStringExtra("name"));
            iv_clear_developeSign.setVisibility(View.VISIBLE);
        }
    }


}
