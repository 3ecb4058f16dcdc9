/*
 * Lets the user filter stock by company, warehouse, storage location, goods name and the
 * categories chosen in a compound condition window. It posts those filters to the server one page
 * at a time and appends each page to a RecyclerView, with totals in three text views. Filter state
 * lives in comId, comWarehouseIds, comStorageIds and the window, while pageNo and totalPage drive
 * paging. A search or a confirmed condition resets pageNo to 1 and clears the list before calling
 * getDataList, and load-more increments pageNo. The response listener appends the returned rows,
 * or rolls pageNo back on failure. Company, warehouse and location choices come back from
 * ClientInfoQueryActivity through onActivityResult under request codes 1 to 3.
 */
package com.solrinix.app.qianzhicang.storesearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存查询
 */
public class StoreSearchActivity extends BaseActivity {
    /**
     * These are filled by StoreSearchActivity$$ViewBinder during ButterKnife.bind and are
     * package-visible so the binder can assign them. They are null before bind and after unbind.
     */
    ImageButton ibBack;
    TextView tvTitle;
    TextView tv_select_company;
    EditText et_goodsName;
    TextView tv_select_house;
    TextView tv_select_storage;
    TextView tv_query;
    ImageView iv_clear_com,iv_clear_house, iv_clear_storage;
    View view_revocation;
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    Button btn_search;
    RelativeLayout rl_title;
    TextView tv_sumNum1,tv_sumNum2, tv_sumOnRoadNum;
    //其他
    private StoreSearchListAdapter listAdapter;
    /**
     * Holds the left-hand category filters, which are read by name through getConditionIds on
     * every request and when a detail page is opened.
     */
    private CompoundConditionWindow mCompoundConditionWindow;

    /**
     * pageNo is the page most recently requested, starting at 1, and totalPage comes from the last
     * successful response. Example: with totalPage 3, load-more requests pages 2 and 3, and the
     * next attempt only shows the no-more toast.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    /**
     * Each is null until chosen and an empty string after its clear icon is tapped. Either value
     * is passed unchanged into the request body.
     */
    private String comId, comWarehouseIds,comStorageIds;

    /**
     * listAdapter is built over this list, and every change is made in place and then followed by
     * notifyDataSetChanged. Item clicks index into it by adapter position.
     */
    private List<StoreSearchListBean.ResultBean> retailStoreList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search);
        //添加水印图片
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding must follow setContentView, because the binder looks views up in the inflated
        // layout. It must also precede every use of the view fields below.
        ButterKnife.bind(this);
        // An empty or missing menuTitle keeps the title the layout already shows.
        String title = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // In mall mode the title bar and status area turn white with a black title and back icon,
        // and the search button gets the themed round background.
        if (isMall()) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            btn_search.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg( btn_search);
        }
        // initData must run before getDataList, because the request reads mCompoundConditionWindow
        // and the response listener must already be registered on netUtil.
        initData();
        // The first page is fetched at once, with the company, warehouse, location and category
        // filters empty and the goods name taken from the edit box.
        getDataList();
    }


    /**
     * 初始化对象
     */
    private void initData() {
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        if (isMall()) {
            mCompoundConditionWindow.setMallColor();
        }
        // getDataList and the item click look conditions up by bare names such as 类型 and 品牌, while
        // these labels carry a number in parentheses. Changing the name part of a label must be
        // mirrored in those calls.
        String[] strs = new String[]{"批次分类", "类型(2)", "品牌(2)", "规格(2)", "花纹(2)", "口寸(1)"};
        mCompoundConditionWindow.setLeftCondition(strs);
        mCompoundConditionWindow.setFromQzc(true);
        mCompoundConditionWindow.showSearchTie(true);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);

        listAdapter = new StoreSearchListAdapter(retailStoreList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        // The response listener ignores mark, so every response delivered to it is handled as a
        // page of this list.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        //SmartRefreshLayout带动加载
        mSmartRefreshLayout.setEnableRefresh(false);
        // Pull-to-refresh is off and only load-more is used. On the last page the footer closes
        // after 500 ms with a toast. Otherwise pageNo advances and the next page is requested, and
        // the response listener closes the footer.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataList();
                }
            }
        });
        //点击列表跳转到详情页面
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The detail page receives the row's goods and company ids plus the current
                // warehouse, location and batch-category filters.
                Intent intent = new Intent(StoreSearchActivity.this, StoreSearchDetailActivity.class);
                intent.putExtra("goodsId", retailStoreList.get(i).getId());
                intent.putExtra("comId", retailStoreList.get(i).getComId());
                intent.putExtra("comWarehouseIds", comWarehouseIds);
                intent.putExtra("comStorageIds", comStorageIds);
                intent.putExtra("goodsBatchSorts",  mCompoundConditionWindow.getConditionIds("批次分类"));
                startActivity(intent);
            }
        });

    }

    /**
     * Builds the POST body from the current filters and pageNo, then sends it through netUtil. The
     * result arrives in mOnResponseNetFinishListener, which also dismisses the progress dialog.
     * The list is not cleared here, so a caller starting a new search must reset pageNo and
     * retailStoreList first.
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string when no default shop company id is set.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        // The goods name is read at request time, so text typed after a search also applies to
        // later load-more pages of that search.
        params.addBodyParameter("goodsShortName", et_goodsName.getText().toString());
        params.addBodyParameter("comIds", comId);
        params.addBodyParameter("comWarehouseIds", comWarehouseIds);
        params.addBodyParameter("comStorageIds", comStorageIds);

        //左侧视图
        params.addBodyParameter("goodsBatchSorts", mCompoundConditionWindow.getConditionIds("批次分类"));
        params.addBodyParameter("typeIds", mCompoundConditionWindow.getConditionIds("类型"));
        params.addBodyParameter("tagIds", mCompoundConditionWindow.getConditionIds("品牌"));
        params.addBodyParameter("standardIds", mCompoundConditionWindow.getConditionIds("规格"));
        params.addBodyParameter("patternIds", mCompoundConditionWindow.getConditionIds("花纹"));
        params.addBodyParameter("mouthSizeIds", mCompoundConditionWindow.getConditionIds("口寸"));

        netUtil.getNetPostRequest(base_url+"/PhoneNewTyreNumStoreAction.do?method=phonePagedQueryQZC",params);
    }


    /**
     * Single click handler for the nine bound views, which are told apart by id.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Order matters here: pageNo returns to 1 and the list is emptied and redrawn before
            // the request, so the response appends to an empty list.
            case R.id.btn_search:
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.ib_back:
                finish();
                break;
            // Clearing a filter only resets its value and label and hides the icon. No request is
            // sent until search is pressed again.
            case R.id.iv_clear_com:
                comId = "";
                tv_select_company.setText("");
                iv_clear_com.setVisibility(View.GONE);
                break;
            case R.id.iv_clear_house:
                comWarehouseIds = "";
                tv_select_house.setText("");
                iv_clear_house.setVisibility(View.GONE);
                break;
            case R.id.iv_clear_storage:
                comStorageIds = "";
                tv_select_storage.setText("");
                iv_clear_storage.setVisibility(View.GONE);
                break;
            case R.id.tv_query:
                // Opens the condition window. Its confirm action reaches onEnter, which reruns the
                // search from page 1.
                mCompoundConditionWindow.show(view_revocation, 0, 5);
                break;
            case R.id.tv_select_company:
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司(2)");
                // Request codes 1, 2 and 3 (company, warehouse, location) must match the branches
                // in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_select_house:
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "仓库(4)");
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_select_storage:
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "货位(5)");
                // The location picker receives the chosen warehouse ids, which are null if no
                // warehouse has been picked yet.
                intent.putExtra("comWarehouseIds", comWarehouseIds);
                startActivityForResult(intent, 3);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 counts as a selection, so any other result, such as a cancelled
        // picker, leaves the filter unchanged. The picker returns the chosen id and display name
        // under Id and Name.
        if (requestCode == 1 && resultCode == 2) {
            String id = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            comId = id;
            tv_select_company.setText(name);
            iv_clear_com.setVisibility(View.VISIBLE);
        }  else if (requestCode == 2 && resultCode == 2) {
            String id = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            comWarehouseIds = id;
            tv_select_house.setText(name);
            iv_clear_house.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && resultCode == 2) {
            String id = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            comStorageIds = id;
            tv_select_storage.setText(name);
            iv_clear_storage.setVisibility(View.VISIBLE);
        }
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String mark) {
            // A response arriving while the activity is finishing is dropped, leaving the dialog
            // and views untouched.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Closes the load-more footer whether or not this page came from load-more.
            mSmartRefreshLayout.finishLoadMore();
            try {
                StoreSearchListBean listBean = ParseUtils.parseJson(result, StoreSearchListBean.class);
                // State 1 marks success. Any other state shows the server's message and leaves the
                // list as it is.
                if (listBean.getState().equals("1")) {
                    tv_sumNum1.setText(listBean.getSumNum1());
                    tv_sumNum2.setText(listBean.getSumNum2());
                    tv_sumOnRoadNum.setText(listBean.getSumOnRoadNum());
                    // totalPage is refreshed from each response, so load-more checks against the
                    // latest count.
                    totalPage = listBean.getTotalPage();
                    List<StoreSearchListBean.ResultBean> resultDetails = listBean.getResult();
                    // Rows are appended and never replaced, so a new search relies on its caller
                    // having cleared the list. The no-data toast shows only when page 1 comes back
                    // empty.
                    retailStoreList.addAll(resultDetails);
                    if (pageNo == 1 && resultDetails.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    //是否显示公司
                    listAdapter.setIsShowCom(listBean.getIsShowCom());
                    listAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(StoreSearchActivity.this, listBean.getMessage());
                }
            } catch (Exception e) {
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String result, String mark) {

            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mSmartRefreshLayout.finishLoadMore();
            // The counter steps back after a failed load-more so a retry requests the same page,
            // and page 1 never drops below 1.
            if (pageNo > 1) {
                pageNo--;
            }
            // Timeouts and refused connections get fixed messages, and any other failure text is
            // shown as received.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(StoreSearchActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(StoreSearchActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(StoreSearchActivity.this, result);
            }
        }
    };


    /**
     * 筛选条件改变 (左侧筛选后)
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        // Only onEnter triggers a request, and the other callbacks do nothing.
        @Override
        public void onClick(View view) {

        }

        @Override
        public void onClear(View view) {

        }

        // Confirming conditions closes the window and runs a fresh first-page search with the same
        // reset steps as the search button.
        @Override
        public void onEnter(View view) {
            mCompoundConditionWindow.dismiss();
            pageNo = 1;
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();

        }

        @Override
        public void onSearch(View view) {

        }
    };
}
