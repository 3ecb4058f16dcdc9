/*
 * Shows a paged list of inbound-stock summary rows fetched by POST request. The list can be
 * filtered by company, supplier, date range, compound conditions, and a grouping type of one or
 * two keys. onCreate binds the views, initData wires the popups, adapter, network listener and
 * load-more, and then the first page is requested. Each new search resets pageNo to 1 and clears
 * retailStoreList before calling getDataList, while load-more raises pageNo instead. The shared
 * response listener appends each page's rows and stores totalPage, and on failure it steps pageNo
 * back. Filter state lives in fields (comId, manufacturerId, type, selectPositions) and in the
 * CompoundConditionWindow, and all of it is read again on every request.
 */
package com.solrinix.app.instoreall;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.utils.PopWindowUtil;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.supportsale.NewMarketColletPopFilterAdapter;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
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
 * 入库汇总查询
 */
public class InstoreAllActivity extends BaseActivity {

    /**
     * Assigned by the view binder during ButterKnife.bind and nulled again on unbind, so these
     * fields are only valid between those two calls.
     */
    ImageButton ibBack;
    TextView tvTitle;
    TextView tv_com;
    ImageView iv_clear_com;
    TextView tv_date1;
    ImageView iv_clear_date1;
    TextView tv_date2;
    TextView tv_client;
    ImageView iv_clear_client;
    TextView tv_filter_query;
    TextView tv_filter_fenlei1;
    Button btn_search;
    TextView tv_sumNum;
    TextView tv_name1;
    View view_name1;
    TextView tv_name2;
    View view_name2;
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout mLlCondition;//查询条件
    LinearLayout ll_title;

    /**
     * 1-based number of the page most recently requested. Load-more raises it, each new search
     * resets it to 1, and a failed later page lowers it again.
     */
    private int pageNo = 1;

    /**
     * Taken from each successful response; load-more stops once pageNo reaches it. It starts at 1,
     * so nothing more loads before the first answer arrives.
     */
    private int totalPage = 1;

    private InstallAllAdapter listAdapter;

    /**
     * Backing list shared with listAdapter. Pages are appended to it in place, so a new search
     * must clear it rather than replace it, or the adapter would not see the change.
     */
    private List<InstoreAllBean.ResultBean> retailStoreList = new ArrayList<>();

    /**
     * Null until a company is picked and empty after it is cleared. It is sent as the comId
     * parameter and passed to the condition window, which is cleared whenever it changes.
     */
    private String comId;

    private PopupWindow popupWindowFilter;
    private View popContentViewFilter;
    private LinearLayout mLinearLayoutPopFilter;
    private GridView mGridViewPopFilter;
    private TextView mTextViewCancelFilter;
    private TextView mTextViewConfirmFilter;
    private NewMarketColletPopFilterAdapter newMarketColletPopFilterAdapter;
    /**
     * Each entry has the form "label+key": the label goes into tv_filter_fenlei1 and the key into
     * type. The entries are split on a literal plus sign, which is escaped because split takes a
     * regex.
     */
    private String[] filterPopWindow = {"类型+type", "品牌+tag", "规格+standard",
            "花纹+pattern", "口寸+mouthSize", "部门+comDepartment", "仓库+comWarehouse", "供应商+manufacturer", "批次+goodsBatch"
    };
    /**
     * Holds up to two selected grid indexes in pick order, with -1 marking an empty slot. Slot 0
     * is always filled before slot 1.
     */
    private int[] selectPositions = {-1, -1};

    /**
     * Grouping key sent as the type parameter: either one key, or two keys joined by a comma. It
     * defaults to the key of the first entry.
     */
    private String type = "type";

    private CompoundConditionWindow mCompoundConditionWindow;

    /**
     * Id returned by the picker opened from tv_client; it is sent as manufacturerId.
     */
    private String manufacturerId;

    /**
     * Sets the layout and watermark, binds the views, and applies the optional title, then calls
     * initData and requests the first page with the default filters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instore_all);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Must run after setContentView, because every bound view is required, and before
        // initData, which uses those fields.
        ButterKnife.bind(this);
        String menuTitle = getIntent().getStringExtra("menuTitle");
        // The menu title extra is optional; when it is missing, the layout's own title stays.
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }
        initData();
        getDataList();
    }

    private void initData() {
        // Must run before the grid adapter is set below, because it creates mGridViewPopFilter and
        // the cancel and confirm views.
        initPopupWindowFilter();
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        // comId is still null at this point.
        mCompoundConditionWindow.setComId(comId);
        // getDataList asks for selections by the words of these labels without the bracketed
        // suffix, so the two lists must be kept in step.
        mCompoundConditionWindow.setLeftCondition(new String[]{
                "部门(1)",
                "仓库",
                "货位",
                "批次",
                "类型(7)",
                "品牌(9)",
                "规格(10)",
                "花纹(8)",
                "分类(2)",
                "入库方式",
                "生产厂商"
        });
        mCompoundConditionWindow.showSearchTie(true);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
        newMarketColletPopFilterAdapter = new NewMarketColletPopFilterAdapter(this, filterPopWindow);
        mGridViewPopFilter.setAdapter(newMarketColletPopFilterAdapter);
        mGridViewPopFilter.setOnItemClickListener(mOnItemClickListener);
        // The start date defaults to the value of Mutils.getYm() followed by "-01"; the end date
        // keeps whatever the layout gives it.
        tv_date1.setText(Mutils.getYm() + "-01");
        listAdapter = new InstallAllAdapter((retailStoreList));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        // One listener serves every request made through netUtil on this screen, so it must be set
        // before the first getDataList call.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        //下拉刷新和上拉加载
        mSmartRefreshLayout.setEnableRefresh(false);
        // Pull-down refresh is turned off; only load-more paging is used. Example: if totalPage is
        // 3 and page 3 is loaded, a toast shows and the footer stops after 500 ms. If page 2 is
        // loaded, pageNo becomes 3 and that page is fetched and appended.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                    return;
                } else {
                    pageNo++;
                    getDataList();
                }
            }
        });
        // The activity itself handles these two popup buttons in onClick.
        mTextViewCancelFilter.setOnClickListener(this);
        mTextViewConfirmFilter.setOnClickListener(this);
    }

    /**
     * Builds the query from the current widget text and fields, then posts it; the answer arrives
     * in mOnResponseNetFinishListener. It neither clears the list nor resets pageNo, so callers
     * must do that before a new search.
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // A null default shop id is sent as an empty string.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("type", type);
        params.addBodyParameter("pageNo", pageNo + "");
        // comId and manufacturerId are added as they are, which means null before anything has
        // been picked.
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("manufacturerId", manufacturerId);
        // The dates are sent exactly as shown on screen. After the clear button is pressed, both
        // are sent as empty strings.
        params.addBodyParameter("dates1", tv_date1.getText().toString());
        params.addBodyParameter("dates2", tv_date2.getText().toString());
        params.addBodyParameter("comDepartmentId", mCompoundConditionWindow.getConditionIds("部门"));
        params.addBodyParameter("comWarehouseId", mCompoundConditionWindow.getConditionIds("仓库"));
        params.addBodyParameter("comStorageId", mCompoundConditionWindow.getConditionIds("货位"));
        params.addBodyParameter("goodsBatchId", mCompoundConditionWindow.getConditionIds("批次"));
        params.addBodyParameter("typeId", mCompoundConditionWindow.getConditionIds("类型"));
        params.addBodyParameter("tagId", mCompoundConditionWindow.getConditionIds("品牌"));
        params.addBodyParameter("standardId", mCompoundConditionWindow.getConditionIds("规格"));
        params.addBodyParameter("patternId", mCompoundConditionWindow.getConditionIds("花纹"));
        params.addBodyParameter("classId", mCompoundConditionWindow.getConditionIds("分类"));
        params.addBodyParameter("inStoreMode", mCompoundConditionWindow.getConditionIds("入库方式"));
        params.addBodyParameter("jcFactoryIds", mCompoundConditionWindow.getConditionIds("生产厂商"));
        netUtil.getNetPostRequest(base_url + "/PhoneInStoreCollectAction.do?method=getInStoreCollectList", params);
    }

    /**
     * Shared handler for every netUtil response on this screen; methodName is not checked.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {


        @Override
        public void onResponseSucceed(String result, String methodName) {

            // Skips all UI work once the activity is finishing.
            if (isFinishing()) {
                return;
            }

            myProgressDialog.dismiss();

            // Stops the load-more footer whether or not the response turns out to be usable.
            mSmartRefreshLayout.finishLoadMore();

            try {
                InstoreAllBean instoreAllBean = ParseUtils.parseJson(result, InstoreAllBean.class);
                // State "1" carries rows and state "2" means no data. Any other state shows the
                // server's message and leaves the list unchanged.
                if (instoreAllBean.getState().equals("1")) {
                    ll_title.setVisibility(View.VISIBLE);
                    // Refreshed on every page, so load-more follows the server's current page
                    // count.
                    totalPage = instoreAllBean.getTotalPage();

                    tv_sumNum.setText(instoreAllBean.getSumNum());
                    List<InstoreAllBean.ResultBean> result2 = instoreAllBean.getResult();
                    // The name1 and name2 header columns come from the first row of the page. A
                    // blank name hides both its column and its divider.
                    if(result2!=null && result2.size()>0){
                        String name1 = result2.get(0).getName1();
                        String name2 = result2.get(0).getName2();
                        if(!TextUtils.isEmpty(name1)){
                            tv_name1.setVisibility(View.VISIBLE);
                            view_name1.setVisibility(View.VISIBLE);
                            tv_name1.setText(name1);
                        }else{
                            tv_name1.setVisibility(View.GONE);
                            view_name1.setVisibility(View.GONE);
                        }
                        if(!TextUtils.isEmpty(name2)){
                            tv_name2.setVisibility(View.VISIBLE);
                            view_name2.setVisibility(View.VISIBLE);
                            tv_name2.setText(name2);
                        }else{
                            tv_name2.setVisibility(View.GONE);
                            view_name2.setVisibility(View.GONE);
                        }
                    }
                    List<InstoreAllBean.ResultBean> result1 = instoreAllBean.getResult();
                    // Rows are appended, not replaced: a new search has already cleared the list,
                    // while load-more pages add to it.
                    retailStoreList.addAll(result1);
                    // The empty toast only appears for page 1, so an empty later page stays
                    // silent.
                    if (pageNo == 1 && result1.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    listAdapter.notifyDataSetChanged();

                } else if (instoreAllBean.getState().equals("2")) {
                    ZCUtils.showMsg(InstoreAllActivity.this, "没有数据");
                    tv_sumNum.setText("0");
                    ll_title.setVisibility(View.GONE);
                    // Unlike state "1", this branch clears the rows and hides the header.
                    retailStoreList.clear();
                    listAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(InstoreAllActivity.this, instoreAllBean.getMessage());
                }
            } catch (Exception e) {
                // Any exception thrown while parsing or updating views ends up here. The re-login
                // dialog is built only while alertDialog is still null, and its OK button finishes
                // every activity through activityManager.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InstoreAllActivity.this.activityManager.finishAllActivity();
                        }
                    });
                }
            }

        }

        @Override
        public void onResponseFailure(String result, String methodName) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mSmartRefreshLayout.finishLoadMore();
            // Undoes the load-more increment so the failed page is requested again on the next
            // scroll; page 1 stays at 1.
            if (pageNo > 1) pageNo--;
            // The raw failure text is matched against timeout and refused-connection words to
            // choose a shorter message; any other text is shown as it is.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(InstoreAllActivity.this, "连接超时，请稍候重试！");
            } else {
                if (result.contains("refused")) {
                    ZCUtils.showMsg(InstoreAllActivity.this, "检查服务器是否开启");
                } else {
                    ZCUtils.showMsg(InstoreAllActivity.this, result);
                }
            }
        }
    };


    /**
     * Inflates the grouping popup only once and keeps its views. Later calls reuse the same window
     * but still reassign the backdrop click handler and reset the background alpha.
     */
    private void initPopupWindowFilter() {
        if (popupWindowFilter == null) {
            popContentViewFilter = View.inflate(this, R.layout.pop_newmark_filter, null);
            mLinearLayoutPopFilter = popContentViewFilter.findViewById(R.id.ll_pop_reserver_query);
            mGridViewPopFilter = popContentViewFilter.findViewById(R.id.gv_filter);
            mTextViewCancelFilter = popContentViewFilter.findViewById(R.id.tv_cancel_filter);
            mTextViewConfirmFilter = popContentViewFilter.findViewById(R.id.tv_confirm_filter);
            popupWindowFilter = new PopupWindow(this);
            popupWindowFilter.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindowFilter.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindowFilter.setContentView(popContentViewFilter);
            popupWindowFilter.setOutsideTouchable(true);
            // Focusable and outside-touchable with a transparent background, so taps outside the
            // window or the back key can close it.
            popupWindowFilter.setFocusable(true);
            popupWindowFilter.update();
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            popupWindowFilter.setBackgroundDrawable(dw);
            // Restores full opacity on every dismissal, including dismissals by outside taps.
            popupWindowFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1);
                }
            });
        }
        // The full-screen root acts as a backdrop, so tapping outside the grid closes the popup.
        mLinearLayoutPopFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowFilter.dismiss();
            }
        });
        backgroundAlpha(1f);
    }


    /**
     * Handles the popup's cancel and confirm buttons. Confirm turns selectPositions into the label
     * and the type, then reruns the search from page 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_filter:
                popupWindowFilter.dismiss();
                break;
            case R.id.tv_confirm_filter:
                popupWindowFilter.dismiss();
                // Example: selections {1, 2} give the two labels joined by "+" and type
                // "tag,standard". Selections {5, 5}, reached by picking 5 twice, give one label
                // and type "comDepartment". Selections {4, -1} give "mouthSize" alone.
                if (selectPositions[1] != -1) {
                    if (selectPositions[0] == selectPositions[1]) {
                        tv_filter_fenlei1.setText(filterPopWindow[selectPositions[0]].split("\\+")[0]);
                        type = filterPopWindow[selectPositions[0]].split("\\+")[1];
                    } else {
                        tv_filter_fenlei1.setText(filterPopWindow[selectPositions[0]].split("\\+")[0] + "+" + filterPopWindow[selectPositions[1]].split("\\+")[0]);
                        type = filterPopWindow[selectPositions[0]].split("\\+")[1] + "," + filterPopWindow[selectPositions[1]].split("\\+")[1];
                    }
                } else {
                    // This branch reads slot 0, which is set to 0 the first time the popup opens
                    // and is never emptied afterwards.
                    tv_filter_fenlei1.setText(filterPopWindow[selectPositions[0]].split("\\+")[0]);
                    type = filterPopWindow[selectPositions[0]].split("\\+")[1];
                }
                pageNo = 1;
                retailStoreList.clear();
                getDataList();
                break;
        }
    }

    /**
     * Single handler for all the bound clickable views, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_com:
                // Request code 1 is matched in onActivityResult to the company result.
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "公司");
                intent.putExtra("ISNEWGETCOM", true);
                intent.putExtra("QUERYACTIVITY", true);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_clear_com:
                // Clearing the company also clears the condition window. It does not rerun the
                // search.
                comId = "";
                tv_com.setText("");
                iv_clear_com.setVisibility(View.GONE);
                mCompoundConditionWindow.setComId("");
                mCompoundConditionWindow.clear();
                break;
            case R.id.iv_clear_client:
                manufacturerId = "";
                tv_client.setText("");
                iv_clear_client.setVisibility(View.GONE);
                break;
            // Clears both dates together.
            case R.id.iv_clear_date1:
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.tv_client:
                Intent intent1 = new Intent(this, ClientInfoQueryActivity.class);
                intent1.putExtra("QUERYACTIVITY", true);
                intent1.putExtra("QUERYTITLE", "供应商");
                // Passes the current company along with the supplier request. Request code 2
                // brings the result back into manufacturerId.
                intent1.putExtra("comId4eqOrIsNull", comId);
                startActivityForResult(intent1, 2);
                break;
            case R.id.tv_date1:
                // The picker starts from the field's current text and writes the chosen date back
                // into that field. No search runs until btn_search is pressed.
                DateTimePickDialogUtil dateTimePick = new DateTimePickDialogUtil(this, tv_date1.getText().toString());
                dateTimePick.dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.tv_date2:
                DateTimePickDialogUtil dateTimePick2 = new DateTimePickDialogUtil(this, tv_date2.getText().toString());
                dateTimePick2.dateTimePicKDialog(tv_date2, null);
                break;
            case R.id.tv_filter_query:
                // Both popups drop down below the condition bar.
                mCompoundConditionWindow.show(mLlCondition, 0, 5);
                break;
            case R.id.tv_filter_fenlei1:
                if (!popupWindowFilter.isShowing()) {
                    PopWindowUtil.showAsDropDown(popupWindowFilter, mLlCondition, 0, 5);
                    // On the first opening, the first grid item is preselected, which matches the
                    // default type.
                    if (selectPositions[0] == -1 && selectPositions[1] == -1) {
                        selectPositions[0] = 0;
                        newMarketColletPopFilterAdapter.setSelectedPosition(selectPositions);
                    }
                }
                break;
            case R.id.btn_search:
                // Each new search restarts at page 1 on an empty list.
                pageNo = 1;
                retailStoreList.clear();
                getDataList();
                break;
        }
    }

    /**
     * Only onEnter acts: it closes the window and reruns the search from page 1 with the new
     * selections.
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        @Override
        public void onSearch(View view) {

        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public void onEnter(View view) {
            mCompoundConditionWindow.dismiss();
            pageNo = 1;
            retailStoreList.clear();
            getDataList();
        }

        @Override
        public void onClear(View view) {
        }
    };

    /**
     * Keeps at most two selections and drops the oldest when a third is picked. Starting from
     * {0,-1}: picking 3 gives {0,3}, picking 5 gives {3,5}, picking 3 again gives {5,-1}, and
     * picking 5 again gives {5,5}, which confirm treats as a single key.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (selectPositions[0] != -1 && selectPositions[1] != -1) {
                if (selectPositions[0] == position) {
                    selectPositions[0] = selectPositions[1];
                    selectPositions[1] = -1;
                } else if (selectPositions[1] == position) {
                    selectPositions[1] = -1;
                } else {
                    selectPositions[0] = selectPositions[1];
                    selectPositions[1] = position;
                }
            } else {
                if (selectPositions[0] != -1) {
                    if (selectPositions[1] == -1) {
                        selectPositions[1] = position;
                    } else {
                        selectPositions[0] = position;
                    }
                } else {
                    selectPositions[0] = position;
                }
            }
            // The adapter receives the array and is redrawn to show the new selection.
            newMarketColletPopFilterAdapter.setSelectedPosition(selectPositions);
            newMarketColletPopFilterAdapter.notifyDataSetInvalidated();
        }
    };


    /**
     * Result code 2 is the only one acted on; any other code leaves everything unchanged. Picker
     * results set a field and its label but do not start a query.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            // The Id and Name extras carry the chosen entry.
            String id = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            comId = id;
            tv_com.setText(name);
            iv_clear_com.setVisibility(View.VISIBLE);
            // A new company is passed to the condition window, and its earlier selections are
            // cleared.
            mCompoundConditionWindow.setComId(comId);
            mCompoundConditionWindow.clear();
        } else if (requestCode == 2 && resultCode == 2) {
            String id = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            manufacturerId = id;
            tv_client.setText(name);
            iv_clear_client.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && resultCode == 2) {
            //查询
            pageNo = 1;
            retailStoreList.clear();
            getDataList();
        }
    }


}
