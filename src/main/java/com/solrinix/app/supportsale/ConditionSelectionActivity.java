/*
 * Shows a paged list of conditions fetched from the server, lets the user check some of them, and
 * returns the checked ids and names to the calling screen. onCreate builds the views, reads the
 * intent extras, wires the listeners and, when online and in modify mode, requests the first page.
 * getBrand chooses the endpoint and parameters from the title text and posts the request. The
 * response listener parses the result, re-checks items whose ids are in selectIds, appends them to
 * the adapter and updates mHasMoreData. Pulling from the end loads the next page, search restarts
 * from page 1, and confirm returns the adapter's current selection.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.ConditionSelectionAdapter;
import com.solrinix.app.bean.FilterConditionBackBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class ConditionSelectionActivity extends BaseActivity {

    private ImageButton mIbBack;        //返回按钮
    private TextView mTvTitle;          //标题
    private LinearLayout mLlSearch;     //搜索布局
    private EditText mEtInput;          //输入框
    private Button mBtnSearch;          //搜索按钮
    private PullToRefreshListView mLvCondition;     //条件列表
    private LinearLayout mLlSelect;     //选择条件布局
    private TextView mTvClear;          //清空
    private TextView mTvConfirm;          //确认

    /**
     * Number of the last page requested; getBrand increments it before sending, so the first
     * request asks for page 1, and failures decrement it so the same page is retried.
     */
    private int pageNo = 0;             //当前列表页数
    /**
     * Stays false until a successful response reports more pages, so pulling up before any load
     * only shows the no-more-data message.
     */
    private boolean mHasMoreData;       //是否有更多数据
    private ConditionSelectionAdapter mAdapter;         //当前列表适配器
    private String comId;
    /**
     * Snapshot of the checked ids from the adapter, split on commas to re-check matching items in
     * later pages or after a search has cleared the list.
     */
    private String selectIds;           //已被选中项的ID
    private String goodsId;
    /**
     * Defaults to true when the extra is absent; false turns the screen into a read-only list of
     * the passed items.
     */
    private boolean mIsModify;         //是否是修改



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_condition_selection);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        initView();
        initData();
        setListener();
        judgeNetWork();
        // judgeNetWork sets the inherited isConnected flag; in view mode nothing is fetched and
        // only the items passed in the intent are shown.
        if(isConnected && mIsModify) {
            myProgressDialog.show();
            getBrand();
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        mIbBack = (ImageButton) findViewById(R.id.ibBack);
        mTvTitle = (TextView) findViewById(R.id.tvTitle);
        mLlSearch = (LinearLayout) findViewById(R.id.llSearch);
        mEtInput = (EditText) findViewById(R.id.etInput);
        mBtnSearch = (Button) findViewById(R.id.btnSearch);
        mLvCondition = (PullToRefreshListView) findViewById(R.id.lvCondition);
        mLlSelect = (LinearLayout) findViewById(R.id.llSelect);
        mTvClear = (TextView) findViewById(R.id.tvClear);
        mTvConfirm = (TextView) findViewById(R.id.tvConfirm);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //初始化列表
        mLvCondition.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mAdapter = new ConditionSelectionAdapter(this);
        mLvCondition.setAdapter(mAdapter);
        //设置标题
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        String ids = getIntent().getStringExtra("ids");
        String names = getIntent().getStringExtra("names");
        comId = getIntent().getStringExtra("comId");
        goodsId = getIntent().getStringExtra("goodsId");
        mIsModify = getIntent().getBooleanExtra("isModify", true);
        // ids and names are parallel comma-separated lists, and names must split into at least as
        // many parts as ids; for example ids "3,7" and names "A,B" give the entries (3, A) and (7,
        // B).
        if(!TextUtils.isEmpty(ids)) {
            List<FilterConditionBackBean.FilterResultEntity> list = new ArrayList<FilterConditionBackBean.FilterResultEntity>();
            for (int i = 0; i < ids.split(",").length; i++) {
                list.add(new FilterConditionBackBean.FilterResultEntity(ids.split(",")[i], names.split(",")[i]));
            }
            if(mIsModify) {
                // In modify mode the passed entries go to setDefaultCondition instead of being
                // added as rows, and the check boxes, search bar and clear/confirm bar are shown.
                mAdapter.setDefaultCondition(list);
                mAdapter.setShowCheck(true);
                mLlSelect.setVisibility(View.VISIBLE);
                mLlSearch.setVisibility(View.VISIBLE);
            }else {
                // In view mode the passed entries are the whole list, with no check boxes and with
                // the search and selection bars hidden.
                mAdapter.addDataList(list);
                mAdapter.setShowCheck(false);
                mLlSelect.setVisibility(View.GONE);
                mLlSearch.setVisibility(View.GONE);
            }
        }else {
            if(mIsModify) {
                mLlSelect.setVisibility(View.VISIBLE);
                mLlSearch.setVisibility(View.VISIBLE);
            }else {
                mLlSelect.setVisibility(View.GONE);
                mLlSearch.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置监听
     */
    private void setListener() {
        mIbBack.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        mTvClear.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mLvCondition.setOnRefreshListener(mOnRefreshListener);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    /**
     * 获取数据
     */
    private void getBrand() {
        pageNo++;
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null shop company id into an empty string, so the parameter is
        // always sent.
        rp.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        String url = null;
        // The endpoint is chosen by exact match on the trimmed title text, so the "title" extra
        // must equal one of these strings; any other title falls through to getTag.
        if("主销品牌".equals(mTvTitle.getText().toString().trim())
                || "推广品牌".equals(mTvTitle.getText().toString().trim())
                || "经营品牌".equals(mTvTitle.getText().toString().trim())
                || "合作品牌".equals(mTvTitle.getText().toString().trim())) {
            url = base_url + "/MobilePhoneAction.do?method=getTagFromBasicWithoutPurview";
            // These two brand titles ask for sorting by num ascending with notForbid4Tag set; the
            // next branch sends the same three and adds viewType.
            if("推广品牌".equals(mTvTitle.getText().toString().trim())
                    || "合作品牌".equals(mTvTitle.getText().toString().trim())) {
                rp.addBodyParameter("sortField", "num");
                rp.addBodyParameter("sortType", "asc");
                rp.addBodyParameter("notForbid4Tag", "1");
            }
            if("经营品牌".equals(mTvTitle.getText().toString().trim())) {
                rp.addBodyParameter("sortField", "num");
                rp.addBodyParameter("sortType", "asc");
                rp.addBodyParameter("notForbid4Tag", "1");
                rp.addBodyParameter("viewType", "1");
            }
        } else if ("外地配送区域".equals(mTvTitle.getText().toString().trim())){
            rp.addBodyParameter("radiateArea", mEtInput.getText().toString().trim());
            url = base_url + "/MobilePhoneClientAction.do?method=getClientRadiateArea";
        } else if("仓管".equals(mTvTitle.getText().toString().trim())) {
            rp.addBodyParameter("id", getIntent().getStringExtra("id"));
            rp.addBodyParameter("name", mEtInput.getText().toString().trim());
            url = base_url + "/MobilePhoneAction.do?method=getComWarehouseManager";
        } else if("选择商品".equals(mTvTitle.getText().toString().trim())) {
            rp.addBodyParameter("id", getIntent().getStringExtra("id"));
            rp.addBodyParameter("name", mEtInput.getText().toString().trim());
            url = base_url + "/PhonePatternImageSetAction.do?method=getGoodsListByPattern";
        } else if("仓库".equals(mTvTitle.getText().toString().trim())) {
            rp.addBodyParameter("comIds", comId);
            rp.addBodyParameter("comWarehouseName", mEtInput.getText().toString().trim());
            url = base_url + "/MobilePhoneAction.do?method=getComWarehouseWithoutPurview";
        } else if("货位".equals(mTvTitle.getText().toString().trim())) {
            rp.addBodyParameter("comIds", comId);
            rp.addBodyParameter("comStorageName", mEtInput.getText().toString().trim());
            url = base_url + "/MobilePhoneAction.do?method=getComStorageWithoutPurview";
        } else if("批次".equals(mTvTitle.getText().toString().trim())) {
            rp.addBodyParameter("comIds", comId);
            rp.addBodyParameter("goodsBatchName", mEtInput.getText().toString().trim());
            url = base_url + "/MobilePhoneAction.do?method=getGoodsBatchWithoutPurview";
        } else {
            url = base_url + "/MobilePhoneAction.do?method=getTag";
        }
        // tagName and pageNo are sent for every endpoint, so the search text also goes out as
        // tagName next to any endpoint-specific name field.
        rp.addBodyParameter("tagName", mEtInput.getText().toString().trim());
        rp.addBodyParameter("pageNo", pageNo + "");
        netUtil.getNetPostRequest(url, rp);
    }

    /**
     * item点击监听
     */
    private ConditionSelectionAdapter.OnItemClickListener mOnItemClickListener = new ConditionSelectionAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Flips the tapped item's check state, then refreshes selectIds so it always matches
            // what the adapter reports as checked.
            boolean checkFlag = !mAdapter.getItem(position).isCheckFlag();
            mAdapter.setCheckState(position, checkFlag);
            selectIds = mAdapter.getConditionIds();
        }
    };

    /**
     * 上拉加载更多
     */
    private PullToRefreshBase.OnRefreshListener mOnRefreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshBase refreshView) {
            // Loads the next page only when the last response reported more pages and the screen
            // is in modify mode; otherwise the message and onRefreshComplete run after 1000 ms,
            // and without that call the loading footer would keep spinning.
            if (mHasMoreData && mIsModify) {
                getBrand();
            } else {
                //没有更多数据时只提示并结束刷新
                mLvCondition.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ZCUtils.showMsg(ConditionSelectionActivity.this, "无更多数据");
                        mLvCondition.onRefreshComplete();
                    }
                }, 1000);
            }
        }
    };


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibBack) {
            finish();
        } else if (id == R.id.btnSearch) {
            judgeNetWork();
            if(isConnected && mIsModify) {
                myProgressDialog.show();
                // The checked ids are saved before the adapter is cleared, so items checked
                // earlier come back checked if the new search returns them; pageNo is reset to 0
                // so getBrand asks for page 1.
                selectIds = mAdapter.getConditionIds();
                mAdapter.clear();
                pageNo = 0;
                getBrand();
            }
        } else if (id == R.id.tvClear) {
            // Clearing selectIds as well keeps pages loaded later from re-checking the old
            // selection.
            mAdapter.clearCheckState();
            selectIds = "";
        } else if (id == R.id.tvConfirm) {
            Intent intent = new Intent();
            intent.putExtra("Ids", mAdapter.getConditionIds());
            intent.putExtra("Names", mAdapter.getConditionNames());
            // The caller gets result code 2 with the extras "Ids" and "Names" taken from the
            // adapter's checked items.
            setResult(2, intent);
            finish();
        } else if (id == R.id.btn_alert_ok) {
            alertDialog.dismiss();
            activityManager.finishAllActivity();
        } else if (id == R.id.btn_alert_no) {
            alertDialog.dismiss();
        }
    }

    //=======================================解析数据=======================================//

    /**
     * 解析网络返回数据
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String flag) {
            // Responses that arrive after the activity has started finishing are dropped so no
            // dialog or view is touched.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                FilterConditionBackBean bean = ParseUtils.parseJson(result, FilterConditionBackBean.class);
                if (bean.getState() == 1) {
                    // Only an empty first page shows the no-data message; otherwise more data
                    // exists while the response's pageNo differs from totalPage, for example
                    // totalPage 3 and pageNo 3 gives false.
                    if (pageNo == 1 && bean.getResult().size() == 0) {
                        ZCUtils.showMsg(ConditionSelectionActivity.this, "暂无数据");
                        mHasMoreData = false;
                    } else {
                        if(bean.getTotalPage() == bean.getPageNo()){
                            mHasMoreData = false;
                        }else {
                            mHasMoreData = true;
                        }
                    }
                    List<FilterConditionBackBean.FilterResultEntity> mConditionList = bean.getResult();
                    // Each returned item whose id equals one of the saved ids is marked checked
                    // before it is added, using a nested loop over ids and items.
                    if(!TextUtils.isEmpty(selectIds)) {
                        String[] ids = selectIds.split(",");
                        for (int i = 0; i < ids.length; i++) {
                            for (int j = 0; j < mConditionList.size(); j++) {
                                if (mConditionList.get(j).getId().equals(ids[i])) {
                                    mConditionList.get(j).setCheckFlag(true);
                                }
                            }
                        }
                    }
                    mAdapter.addDataList(mConditionList);
                    mLvCondition.onRefreshComplete();
                } else {
                    // A state other than 1 rolls the page back so the next pull asks for the same
                    // page again, and the server message is shown.
                    pageNo--;
                    mLvCondition.onRefreshComplete();
                    ZCUtils.showMsg(ConditionSelectionActivity.this, bean.getMessage());
                }
            } catch (Exception e) {
                // Any exception while parsing or handling the response is treated as an expired
                // login; the dialog is built only when no alert dialog exists yet, its cancel
                // button is hidden and OK finishes all activities.
                if (alertDialog == null) {
                    showAlertDialog();      //登录超时提醒框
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
        public void onResponseFailure(String error, String flag) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // The page is rolled back as on a failed state, and the error text is matched by
            // substring: timeouts and refused connections get fixed messages, and anything else is
            // shown as received.
            pageNo--;
            mLvCondition.onRefreshComplete();
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(ConditionSelectionActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(ConditionSelectionActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ConditionSelectionActivity.this, error);
            }
        }
    };

}
