/*
 * Shows a paged list of inbound stock records whose receipt can be confirmed, filtered by company,
 * source type, a date range and a status tab. The filters are held in comId, source and status and
 * in the text of the two date views. Every filter action resets pageNo to 1, clears
 * retailStoreList and calls getDataList, which posts the filters to the server. The shared network
 * listener appends each returned page, updates totalPage, and lowers pageNo again when a load-more
 * request fails. Tapping a row that is not yet received opens the detail screen, and a result of 2
 * from that screen reloads the list from page 1.
 */
package com.solrinix.app.qianzhicang.instoreconfirm;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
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
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class InstoreConfirmActivity extends BaseActivity {


    ImageButton ibBack;
    TextView tvTitle;
    TextView tv_select_company;
    ImageView iv_clear_com;
    TextView tv_from;
    ImageView iv_clear_from;
    RelativeLayout rl_title;




    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    private InstoreConfirmListAdapter listAdapter;


    TextView tv_date1;
    TextView tv_date2;
    ImageView iv_clear_date1;

    Button btn_search;


    TextView tv_un_receive;
    TextView tv_receive;
    TextView tv_all;


    /**
     * Holds null until a company is picked and is sent as it stands; the clear button sets it to
     * an empty string.
     */
    private String comId;
    /**
     * Source-type filter, set by the popup (empty, "1" or "2"), by request code 2, or cleared to
     * empty.
     */
    private String source;


    /**
     * pageNo is 1-based. totalPage is raised by the response listener and read by load-more to
     * decide whether another page may be requested.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    /**
     * The adapter is built on this list, and every change to the list is followed by
     * notifyDataSetChanged.
     */
    private List<InstoreConfirmListBean.DataBean> retailStoreList = new ArrayList<>();
    /**
     * The "全部" tab sends an empty string here.
     */
    private String status = "0";//0：未收货；1：已收货


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instore_confirm);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Runs after setContentView, so every bound view exists; the title and colour code that
        // follows depends on those fields.
        ButterKnife.bind(this);
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if(!TextUtils.isEmpty(menuTitle)){
            tvTitle.setText(menuTitle);
        }
        // For the correlation types "客户" and "多客户", the title bar and search button switch to a
        // white, themed style.
        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        if (correlation_type.equals("客户") || correlation_type.equals("多客户")) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));

            btn_search.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(btn_search);
        }

        // Highlights the unreceived tab so the display matches the initial status "0".
        tv_un_receive.setTextColor(changeColor);

       // initData must come first, because it sets the adapter and registers the network listener
       // that getDataList's response needs.
       initData();
        getDataList();
    }

    private void initData() {

        // The start date defaults to day 01 appended to Mutils.getYm(); tv_date2 keeps whatever
        // text the layout gives it.
        tv_date1.setText(Mutils.getYm() + "-01");

        initpopupFilterWindow();

        listAdapter = new InstoreConfirmListAdapter(retailStoreList);
        listAdapter.setMall(isMall());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        mRecyclerView.setAdapter(listAdapter);

        // Must be registered before any request, otherwise the responses would not reach this
        // screen's handler.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-to-refresh is off, so reloading from page 1 happens only through search, the tabs,
        // the popup or a detail result.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: page 1 returns rows, so totalPage is 2 and pageNo 1 < 2, so pageNo
                // becomes 2 and a request is sent. If page 2 comes back empty, totalPage stays 2
                // and the next pull only shows the toast.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataList();
                }
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows in state "已收货" ignore taps; only unreceived rows open the detail screen.
                if (retailStoreList.get(position).getState().equals("已收货")) {
                    return;
                }
                Intent intent = new Intent(InstoreConfirmActivity.this, InstoreConfirmDetailActivity.class);
                intent.putExtra("source", retailStoreList.get(position).getSource());
                intent.putExtra("mainId", retailStoreList.get(position).getMainId());
                // Request code 3 is matched in onActivityResult, where resultCode 2 reloads the
                // list.
                startActivityForResult(intent,3);
            }
        });

    }

    //列表查询
    public void getDataList() {
        // Both response callbacks dismiss this dialog.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // StringUtils.null2Length0 turns a null shop company id into an empty string.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", "" + pageNo);
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("source", source);
        params.addBodyParameter("status", status);
        // The dates are sent as the text shown, so a cleared date goes out as an empty string.
        params.addBodyParameter("dates1", tv_date1.getText().toString());
        params.addBodyParameter("dates2", tv_date2.getText().toString());

        // The reply arrives in mOnResponseNetFinishListener, which both the first-page requests
        // and the load-more requests share.
        netUtil.getNetPostRequest(base_url + "/PhoneBeforeComWarehouseInStoreAction.do?method=pageList4InStore", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String response, String flag) {
            // Drops responses that arrive while the activity is finishing, so no dialog or view is
            // touched then.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Stops the load-more spinner whether or not the parse succeeds.
            mSmartRefreshLayout.finishLoadMore();
            try {

                InstoreConfirmListBean responseBean = ParseUtils.parseJson(response, InstoreConfirmListBean.class);
                // A state of "1" means success; any other state shows the server's message, and
                // the list is left unchanged.
                if (responseBean.getState().equals("1")) {
                    List<InstoreConfirmListBean.DataBean> dataBeans = responseBean.getData();
                    // Pages accumulate, so callers that restart at page 1 must clear the list
                    // before they request.
                    retailStoreList.addAll(dataBeans);
                    // A non-empty page allows one more load; an empty page ends load-more.
                    totalPage = dataBeans.isEmpty() ? pageNo : pageNo + 1;
                    // The "没有数据" toast appears only for an empty first page; an empty later page
                    // instead ends load-more through totalPage.
                    if (pageNo == 1 && dataBeans.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    listAdapter.notifyDataSetChanged();

                } else {
                    ZCUtils.showMsg(InstoreConfirmActivity.this, responseBean.getMessage());
                }
            } catch (Exception e) {
                // Any exception from parsing or handling shows a re-login dialog, but only while
                // alertDialog is null. Its OK button finishes all activities.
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
        public void onResponseFailure(String response, String flag) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mSmartRefreshLayout.finishLoadMore();
            // Rolls back the failed load-more page so the next pull asks for the same page again.
            // For example, a failure on page 3 sets pageNo to 2, and the next pull raises it back
            // to 3.
            if (pageNo > 1) {
                pageNo--;
            }
            // The message is chosen by substring: timeout text, then "refused", and otherwise the
            // raw response.
            if (response.contains("timed out") || response.contains("TimeoutException")) {
                ZCUtils.showMsg(InstoreConfirmActivity.this, "连接超时，请稍候重试！");
            } else if (response.contains("refused")) {
                ZCUtils.showMsg(InstoreConfirmActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(InstoreConfirmActivity.this, response);
            }
        }
    };

    /**
     * Left empty; clicks on the bound views go to onViewClicked instead.
     */
    @Override
    public void onClick(View view) {

    }


    /**
     * Single click handler for the twelve views wired by the binder, dispatched on view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_select_company:
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司(2)");
                // Request code 1 pairs with resultCode 2 in onActivityResult, which supplies the
                // company Id and Name.
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_clear_com:
                // Clearing a filter does not reload the list; the change takes effect on the next
                // search or tab change.
                comId = "";
                tv_select_company.setText("");
                iv_clear_com.setVisibility(View.GONE);
                break;
            case R.id.tv_from:
                // Shows the filter popup only if it is not already showing, so a repeat tap does
                // not show it twice.
                if (!popupFilterWindow.isShowing()) {
                    PopWindowUtil.showAsDropDown(popupFilterWindow, view, 0, 0);
                }

                break;
            case R.id.iv_clear_from:
                source = "";
                tv_from.setText("");
                iv_clear_from.setVisibility(View.GONE);
                break;
            case R.id.tv_date1:
                // The picker starts from the current text and writes the chosen date back into
                // tv_date1.
                new DateTimePickDialogUtil(InstoreConfirmActivity.this, tv_date1.getText().toString()).dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.iv_clear_date1:
                // This one clear button empties both the start date and the end date.
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.tv_date2:
                new DateTimePickDialogUtil(InstoreConfirmActivity.this, tv_date2.getText().toString()).dateTimePicKDialog(tv_date2, null);
                break;

            case R.id.btn_search:
                // A search restarts paging: reset to page 1, clear the rows, then fetch.
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_un_receive:
                // Each tab highlights itself, turns the other two black, sets status and reloads
                // from page 1.
                tv_un_receive.setTextColor(changeColor);
                tv_receive.setTextColor(getResources().getColor(R.color.black));
                tv_all.setTextColor(getResources().getColor(R.color.black));
                status = "0";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_receive:
                tv_un_receive.setTextColor(getResources().getColor(R.color.black));
                tv_receive.setTextColor(changeColor);
                tv_all.setTextColor(getResources().getColor(R.color.black));
                status = "1";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_all:
                tv_un_receive.setTextColor(getResources().getColor(R.color.black));
                tv_receive.setTextColor(getResources().getColor(R.color.black));
                tv_all.setTextColor(changeColor);
                status = "";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The company pick result sets comId and shows the clear button.
        if (requestCode == 1 && resultCode == 2) {
            String id = intent.getStringExtra("Id");
            String name = intent.getStringExtra("Name");
            comId = id;
            tv_select_company.setText(name);
            iv_clear_com.setVisibility(View.VISIBLE);
        } else if (requestCode == 2 && resultCode == 100) {
            String id = intent.getStringExtra("id");
            String name = intent.getStringExtra("name");
            source = id;
            tv_from.setText(name);
            iv_clear_from.setVisibility(View.VISIBLE);
        }else if (requestCode == 3 && resultCode == 2) {
            pageNo = 1;
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        }
    }

    /**
     * Created lazily by initpopupFilterWindow and then reused for every tap on tv_from.
     */
    private PopupWindow popupFilterWindow;

    private void initpopupFilterWindow() {

        // The null check builds the popup and its listeners only once.
        if (popupFilterWindow == null) {
            View popViewStarLevel = View.inflate(this, R.layout.pop_orderquery_filter3, null);

            LinearLayout llPopFilter = (LinearLayout) popViewStarLevel.findViewById(R.id.ll_orderquery_filter);
            RadioButton rb_all = (RadioButton) popViewStarLevel.findViewById(R.id.rb_all);
            RadioButton rb_1 = (RadioButton) popViewStarLevel.findViewById(R.id.rb_1);
            RadioButton rb_2 = (RadioButton) popViewStarLevel.findViewById(R.id.rb_2);

            Button btnFilterConfirm = popViewStarLevel.findViewById(R.id.btn_filter_confirm);
            // In mall mode the radio buttons and the confirm button get the pink and theme
            // backgrounds.
            if (isMall()) {

                rb_all.setBackgroundResource(R.drawable.radio_button_message_leave_pink);
                rb_1.setBackgroundResource(R.drawable.radio_button_message_leave_pink);
                rb_2.setBackgroundResource(R.drawable.radio_button_message_leave_pink);

                btnFilterConfirm.setBackgroundResource(R.drawable.client_btn_selector_setconfig);

                Mutils.setCheckButtonBg(rb_all, 3);
                Mutils.setCheckButtonBg(rb_1, 3);
                Mutils.setCheckButtonBg(rb_2, 3);

                Mutils.setThemeRoundBg(btnFilterConfirm);
            }

            // 创建一个PopuWidow对象
            popupFilterWindow = new PopupWindow(this);

            // The popup fills the screen, and its outer layout acts as a backdrop: tapping
            // llPopFilter dismisses it.
            popupFilterWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupFilterWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupFilterWindow.setContentView(popViewStarLevel);
            popupFilterWindow.setOutsideTouchable(true);
            // 使其聚集 要想监听菜单里控件的事件就必须要调用此方法，防止虚拟软键盘被弹出菜单遮住
            popupFilterWindow.setFocusable(true);
            // 刷新状态时调用
            popupFilterWindow.update();
            // 实例化一个ColorDrawable颜色为透明
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            // 点back键和其他的地方使其消失,设置了这个才能触发OnDismisslistener
            popupFilterWindow.setBackgroundDrawable(dw);

            // Dismissing the popup restores the window alpha to 1.
            popupFilterWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }

            });







            llPopFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupFilterWindow.dismiss();
                }
            });

            //数据更新
            btnFilterConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The checked button sets source and the label; if none is checked, source
                    // keeps its value but the list still reloads.
                    if(rb_all.isChecked()){
                        source = "";
                        tv_from.setText("全部");
                    }else if(rb_1.isChecked()){
                        source = "1";
                        tv_from.setText("入库");
                    }else if(rb_2.isChecked()){
                        source = "2";
                        tv_from.setText("调拨");
                    }

                    popupFilterWindow.dismiss();

                    // Confirming reloads from page 1 with the new source filter.
                    pageNo = 1;
                    retailStoreList.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                }
            });

        }
        // Runs on every call, even when the popup already exists, and leaves the window alpha at
        // 1.
        backgroundAlpha(1f);

    }
}
