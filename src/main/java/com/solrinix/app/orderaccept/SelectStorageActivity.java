/*
 * Lets the user pick a storage location. It pages through locations from the server using ids
 * passed in the intent, appends each page to one list, and returns the tapped row to the caller
 * with result code 2. onCreate must run initData before getDataList, because initData sets the
 * adapter and the response listener. pageNo goes up before a load-more request and back down when
 * that request fails, so the next scroll asks for the same page again.
 */
package com.solrinix.app.orderaccept;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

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
 * 货位
 */
public class SelectStorageActivity extends BaseActivity {
    /**
     * 分页
     */
    private int pageNo = 1;
    /**
     * Replaced by the server's page count on every successful response; it starts at 1, so a
     * load-more before the first response does nothing.
     */
    private int totalPage = 1;
    /**
     * 数据
     */
    private List<OrderAcceptStorageBean.ResultBean> retailStoreList = new ArrayList<>();
    private OrderAcceptStorageAdapter listAdapter;
    // 视图由 SelectStorageActivity$$ViewBinder 绑定
    ImageButton ibBack;
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;

    private String comWarehouseId;
    private String comId;
    private String goodsId;
    private String goodsBatchSort;
    private String radiateArea;
    private String radiateAreaId;

    /**
     * Taken from the latest response; it is passed to the adapter and also returned to the caller
     * with the selected row.
     */
    private String canUseNumSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_accept_storage);
        Watermark.getInstance().show(this, Constant.WATERMARK);

        ButterKnife.bind(this);
        initData();
        getDataList();
    }

    private void initData() {
        // These extras are sent unchanged as request parameters on every page request.
        comWarehouseId = getIntent().getStringExtra("comWarehouseId");
        comId = getIntent().getStringExtra("comId");
        goodsId = getIntent().getStringExtra("goodsId");
        goodsBatchSort = getIntent().getStringExtra("goodsBatchSort");
        radiateArea = getIntent().getStringExtra("radiateArea");
        radiateAreaId = getIntent().getStringExtra("radiateAreaId");

        listAdapter = new OrderAcceptStorageAdapter(retailStoreList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(SelectStorageActivity.this));
        mRecyclerView.setAdapter(listAdapter);

        //请求监听
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // Pull-to-refresh is turned off, so pages are only ever appended, never reloaded.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // For example, with pageNo 3 and totalPage 3 the user only sees a toast and the
                // spinner stops after 500 ms.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataList();
                }
            }
        });
        //子项点击事件
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", retailStoreList.get(position).getId());
                intent.putExtra("name", retailStoreList.get(position).getName());
                intent.putExtra("comWarehouseId", retailStoreList.get(position).getComWarehouseId());
                intent.putExtra("comWarehouseName", retailStoreList.get(position).getComWarehouseName());
                intent.putExtra("goodsBatchId", retailStoreList.get(position).getGoodsBatchId());
                intent.putExtra("goodsBatchName", retailStoreList.get(position).getGoodsBatchName());
                intent.putExtra("canUseNum", retailStoreList.get(position).getCanUseNum());
                intent.putExtra("canUseNumSign", canUseNumSign);
                // The caller's row positions are echoed back so it can tell which of its items
                // this choice belongs to.
                intent.putExtra("parentPosition", getIntent().getIntExtra("parentPosition", 0));
                intent.putExtra("currentPosition", getIntent().getIntExtra("currentPosition", 0));
                setResult(2, intent);
                finish();
            }
        });
    }

    /**
     * 列表请求
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String response, String tag) {
            // The response can arrive after the screen starts closing; touching the dialog or
            // views then is skipped.
            if (SelectStorageActivity.this.isFinishing()) {
                return;
            }
            //结束加载进度
            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            try {
                OrderAcceptStorageBean storage = ParseUtils.parseJson(response, OrderAcceptStorageBean.class);
                // Only state "1" counts as success; any other state shows the server message and
                // undoes the page step.
                if (storage.getState().equals("1")) {
                    //取总页码
                    totalPage = storage.getTotalPage();
                    canUseNumSign = storage.getCanUseNumSign();
                    listAdapter.setCanUseNumSign(canUseNumSign);
                    List<OrderAcceptStorageBean.ResultBean> retailStoreAuditList = storage.getResult();
                    // Pages are appended, so rows from earlier pages stay in place.
                    retailStoreList.addAll(retailStoreAuditList);
                    // The empty notice appears only on the first page; an empty later page just
                    // adds nothing.
                    if (pageNo == 1 && retailStoreAuditList.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ZCUtils.showMsg(SelectStorageActivity.this, storage.getMessage());
                }
            } catch (Exception e) {
                // Any exception while parsing or handling the response is reported as a login
                // timeout. The null check keeps a second failure from opening another dialog.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming closes every activity tracked by the activity manager.
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String error, String tag) {
            if (SelectStorageActivity.this.isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mSmartRefreshLayout.finishLoadMore();
            // Rolls back the increment made in onLoadMore, but never goes below page 1.
            if (pageNo > 1) {
                pageNo--;
            }
            // The error text is matched by substring to choose the message: timeouts, refused
            // connections, and everything else shown as it is.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(SelectStorageActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(SelectStorageActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(SelectStorageActivity.this, error);
            }
        }
    };

    /**
     * 列表数据请求
     */
    public void getDataList() {
        // The progress dialog shown here is dismissed by both response callbacks.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // pageNo must already be updated by the caller, as onLoadMore does before calling this.
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("comWarehouseId", comWarehouseId);
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("goodsId", goodsId);//商品
        params.addBodyParameter("goodsBatchSort", goodsBatchSort);
        params.addBodyParameter("radiateArea", radiateArea);
        params.addBodyParameter("radiateAreaId", radiateAreaId);
        netUtil.getNetPostRequest(base_url + "/MobilePhoneClientInStoreOrderAction.do?method=phonePagedQueryComStorage4Build", params);
    }

    /**
     * Called through the view binder's debounced listener on the back button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
