/*
 * Shows a paged order list fetched from the server, filtered by company, client, a date range,
 * order source and an end-sign state, along with count and money totals. Every fetch goes through
 * getDataList, which posts the current filter fields and pageNo; the one response listener appends
 * the returned page to retailStoreList, the list given to the adapter. The search button, the
 * three state tabs, the order-source popup and a returning detail screen all reset pageNo to 1 and
 * clear the list before fetching, while load-more only advances pageNo up to totalPage. Company
 * and client come back from a picker screen through onActivityResult.
 */
package com.solrinix.app.orderaccept;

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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.solrinix.app.adapter.PopItemAdapter;
import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.app.client.utils.PopWindowUtil;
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
 * 订单承接
 */
public class OrderAcceptActivity extends BaseActivity {
    /**
     * Page last requested: getDataList sends it, load-more raises it, a failed later page lowers
     * it back, and every reset sets it to 1.
     */
    private int pageNo = 1;
    /**
     * Page count from the last successful reply; starting at 1 means a load-more before any reply
     * shows the no-more toast instead of asking for page 2.
     */
    private int totalPage = 1;
    /**
     * Accumulates rows across pages; this same instance is passed to the adapter, so it is cleared
     * and appended in place and then notifyDataSetChanged is called.
     */
    private List<OrderAcceptBean.ResultBean> retailStoreList = new ArrayList<>();
    private OrderAcceptAdapter listAdapter;
    /**
     * comId, clientId and orderType stay null until a picker or the popup sets them; the clear
     * buttons set them to an empty string, and getDataList sends whatever value is current.
     */
    private String comId;
    private String clientId;
    private String orderType;
    /**
     * State tab filter: "0" for tv_0 (the default), "1" for tv_1 and "" for tv_all.
     */
    private String endSign = "0";
    ImageButton ibBack;
    TextView tvTitle;
    TextView tv_com;
    ImageView iv_clear_com;
    TextView tv_date1;
    ImageView iv_clear_date1;
    TextView tv_date2;
    TextView tv_client;
    ImageView iv_clear_client;
    TextView tv_from;
    ImageView iv_clear_from;
    Button btn_search;
    TextView tv_0;
    TextView tv_1;
    TextView tv_all;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    TextView tv_totalCount;
    TextView tv_totalMoney;
    LinearLayout ll_shaixuan;
    private PopupWindow popupRvWindow;
    private PopItemAdapter popItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_accept);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding must follow setContentView because the binder looks views up in the activity's
        // layout, and must precede the title and initData, which use the bound fields.
        ButterKnife.bind(this);

        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) tvTitle.setText(menuTitle);

        // initData registers the response listener and builds the adapter before the first request
        // goes out, so the first reply finds both in place.
        initData();
        getDataList();
    }

    private void initData() {
        initPopuDatas();
        initpopupRvWindow();
        // The start date defaults to Mutils.getYm() followed by "-01"; the end date is left as the
        // layout sets it.
        tv_date1.setText(Mutils.getYm() + "-01");
        listAdapter = new OrderAcceptAdapter(retailStoreList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-to-refresh is off; a fresh first page comes only from the resets in onViewClicked,
        // the popup and onActivityResult.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3, load-more at pageNo 2 requests page 3; at pageNo 3 it
                // only shows the toast and ends the load-more animation after 500 ms.
                if (pageNo < totalPage) {
                    pageNo++;
                    getDataList();
                } else {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                }
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OrderAcceptActivity.this, OrderAcceptDetailActivity.class);
                // Request code 3 lets onActivityResult reload the list from page 1 when the detail
                // screen returns result code 2.
                intent.putExtra("id", retailStoreList.get(position).getId());
                intent.putExtra("endSign", retailStoreList.get(position).getEndSign());
                startActivityForResult(intent,3);
            }
        });
    }

    /**
     * Sends every filter in one POST; the reply arrives at mOnResponseNetFinishListener, which
     * dismisses the progress dialog shown here. Callers set pageNo first and, for a fresh search,
     * clear retailStoreList, since the reply is appended.
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("clientId", clientId);
        params.addBodyParameter("orderType", orderType);
        params.addBodyParameter("endSign", endSign);
        // Dates are read from the text views as shown, so cleared dates are sent as empty strings.
        params.addBodyParameter("date1", tv_date1.getText().toString());
        params.addBodyParameter("date2", tv_date2.getText().toString());
        netUtil.getNetPostRequest(base_url + "/MobilePhoneClientInStoreOrderAction.do?method=phonePagedQuery4Build", params);
    }

    /**
     * Handles every reply on this screen and ignores methodName, since getDataList is the only
     * place here that issues a request through netUtil.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String methodName) {
            // A reply that lands after finish() is dropped, so no views or dialogs are touched on
            // a closing screen.
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();

            try {
                OrderAcceptBean bean = ParseUtils.parseJson(result, OrderAcceptBean.class);
                // Only state "1" counts as success; any other state shows the server message and
                // leaves the list and totals unchanged.
                if (bean.getState().equals("1")) {
                    totalPage = bean.getTotalPage();
                    tv_totalCount.setText(bean.getSumNum());
                    tv_totalMoney.setText(bean.getSumTotal());
                    List<OrderAcceptBean.ResultBean> retailStoreList1 = bean.getResult();
                    // Appends rather than replaces: a page-1 reply lands in a list already emptied
                    // by whichever caller reset pageNo.
                    retailStoreList.addAll(retailStoreList1);
                    // The empty-data toast is only for an empty first page; an empty later page
                    // adds nothing and shows nothing.
                    if ((pageNo == 1) && (retailStoreList1.size() == 0)) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(OrderAcceptActivity.this, bean.getMessage());
                }
            } catch (Exception e) {
                // Any exception while parsing or reading the reply, including a null state or
                // result, is treated as an expired login. The alertDialog check keeps the dialog
                // from being built twice, and its OK button closes every activity through
                // activityManager.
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
        public void onResponseFailure(String failureMsg, String methodName) {
            if (isFinishing()) return;
            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            // Undoes the load-more increment so the same page is requested again; e.g. page 2
            // fails, pageNo drops to 1, and the next load-more asks for 2 again. Page 1 stays at
            // 1.
            if (pageNo > 1) pageNo--;
            // Timeout messages are matched by substring and return early; refused connections get
            // a hint about the server; anything else is shown as received.
            if ((failureMsg.contains("timed out")) || (failureMsg.contains("TimeoutException"))) {

                ZCUtils.showMsg(OrderAcceptActivity.this, "连接超时，请稍候重试！");
                return;
            }
            if (failureMsg.contains("refused")) {

                ZCUtils.showMsg(OrderAcceptActivity.this, "检查服务器是否开启");
            } else {

                ZCUtils.showMsg(OrderAcceptActivity.this, failureMsg);
            }

        }
    };

    /**
     * Single click handler for the fourteen views bound with listeners, branching on view id.
     * Pickers and clear buttons only change filter state; a new query runs only from search, the
     * state tabs, the popup and a returning detail screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_com:
                Intent intent1 = new Intent(this, ClientInfoQueryActivity.class);
                intent1.putExtra("QUERYTITLE", "公司");
                intent1.putExtra("ISNEWGETCOM", true);
                intent1.putExtra("QUERYACTIVITY", true);
                // Request code 1 marks the company picker and code 2 below the client picker;
                // onActivityResult tells them apart by that code.
                startActivityForResult(intent1, 1);
                break;
            case R.id.iv_clear_com:
                // Clearing sets the id to an empty string rather than null and hides its own clear
                // button; the list is not reloaded until the next search.
                comId = "";
                tv_com.setText("");
                iv_clear_com.setVisibility(View.GONE);
                break;
            case R.id.tv_date1:
                // The picker is given the view's current text and the view itself, for the start
                // and end date alike.
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(this, tv_date1.getText().toString());
                dateTimePicKDialog.dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.tv_date2:
                DateTimePickDialogUtil dateTimePicKDialog1 = new DateTimePickDialogUtil(this, tv_date2.getText().toString());
                dateTimePicKDialog1.dateTimePicKDialog(tv_date2, null);
                break;
            case R.id.iv_clear_date1:
                // Clears both dates together and leaves this button visible.
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.tv_client:
                Intent intent2 = new Intent(this, ClientInfoQueryActivity.class);
                intent2.putExtra("QUERYACTIVITY", true);
                intent2.putExtra("QUERYTITLE", "客户");
                startActivityForResult(intent2, 2);
                break;
            case R.id.iv_clear_client:
                clientId = "";
                tv_client.setText("");
                iv_clear_client.setVisibility(View.GONE);
                break;
            case R.id.tv_from:
                // Avoids showing the window again while it is open; it drops down below
                // ll_shaixuan.
                if (!popupRvWindow.isShowing())
                    PopWindowUtil.showAsDropDown(popupRvWindow, ll_shaixuan, 0, 0);
                break;
            case R.id.iv_clear_from:
                orderType = "";
                tv_from.setText("");
                iv_clear_from.setVisibility(View.GONE);
                break;
            // The list is cleared and the adapter notified right away, so the old rows disappear
            // before the new request runs.
            case R.id.btn_search:
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            // Each state tab highlights itself with changeColor, resets the other two, sets
            // endSign and starts over at page 1; pageNo is reset before getDataList because the
            // request reads it.
            case R.id.tv_0:
                tv_0.setTextColor(changeColor);
                tv_1.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_all.setTextColor(getResources().getColor(R.color.text_color_base));
                endSign = "0";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_1:
                tv_0.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_1.setTextColor(changeColor);
                tv_all.setTextColor(getResources().getColor(R.color.text_color_base));
                endSign = "1";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_all:
                tv_0.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_1.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_all.setTextColor(changeColor);
                endSign = "";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers report a choice with result code 2 and Id and Name extras; any other result
        // code, such as a cancelled picker, leaves the filters unchanged.
        if (requestCode == 1 && resultCode == 2) {
            String Id = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            comId = Id;
            tv_com.setText(name);
            iv_clear_com.setVisibility(View.VISIBLE);
        } else if (requestCode == 2 && resultCode == 2) {
            String Id = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            clientId = Id;
            tv_client.setText(name);
            iv_clear_client.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && resultCode == 2) {
            pageNo = 1;
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        }
    }

    /**
     * Order-source options, filled by initPopuDatas before initpopupRvWindow passes this list to
     * PopItemAdapter.
     */
    private List<PopuItemBean> popDatas = new ArrayList<>();

    private void initpopupRvWindow() {
        // Guard so the window and its adapter are built only once.
        if (popupRvWindow == null) {
            View popView = View.inflate(this, R.layout.popup_rv, null);
            RecyclerView popRecyclerView = (RecyclerView) popView.findViewById(R.id.pop_recycler);
            LinearLayout popBottomLayout = (LinearLayout) popView.findViewById(R.id.pop_bottom);
            // Three columns put all three options on one row.
            popRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            popItemAdapter = new PopItemAdapter(popDatas);
            popItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Picking an option shows its name, stores its value as orderType, marks it
                    // selected and reloads from page 1 before closing the window.
                    tv_from.setText(popDatas.get(position).getName());
                    orderType = popDatas.get(position).getValue();
                    iv_clear_from.setVisibility(View.VISIBLE);
                    popItemAdapter.setCurrentSelected(position);
                    pageNo = 1;
                    retailStoreList.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                    popupRvWindow.dismiss();
                }
            });
            popRecyclerView.setAdapter(popItemAdapter);
            // The window fills the screen, so tapping pop_bottom is how the empty area closes it.
            popBottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupRvWindow.dismiss();
                }
            });

            popupRvWindow = new PopupWindow(this);
            popupRvWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupRvWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupRvWindow.setContentView(popView);
            popupRvWindow.setOutsideTouchable(true);
            // Focusable plus outside-touchable lets the back key and taps outside the content
            // close the window.
            popupRvWindow.setFocusable(true);

            // A background drawable, here transparent, is set because older Android versions only
            // dismiss on outside touch when the window has one.
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            popupRvWindow.setBackgroundDrawable(colorDrawable);
        }

    }

    private void initPopuDatas() {
        // "1" and "0" each select one order source and "" covers all; getDataList sends the chosen
        // value as orderType.
        PopuItemBean bean1 = new PopuItemBean("商城下单", "1");
        PopuItemBean bean2 = new PopuItemBean("业务员下单", "0");
        PopuItemBean bean3 = new PopuItemBean("全部", "");
        popDatas.add(bean1);
        popDatas.add(bean2);
        popDatas.add(bean3);
    }

    /**
     * Left empty: clicks on this screen reach onViewClicked through the binder's listeners
     * instead.
     */
    @Override
    public void onClick(View view) {
    }

}
