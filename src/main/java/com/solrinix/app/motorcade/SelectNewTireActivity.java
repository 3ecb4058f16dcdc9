/*
 * Lets the user pick tires from the current stock of a client's warehouse and returns the picked
 * rows to the calling screen. onCreate binds the views, wires the list adapter and the network
 * listener, then requests the client's warehouses. When that reply arrives, the first warehouse is
 * selected and page 1 of its stock is requested. Both kinds of request report to the same netUtil
 * listener, so the shared condition field, set just before each request, decides how a reply is
 * parsed. Filters chosen in ClientInfoQueryActivity, the search button and load-more paging all go
 * through getDataList, which appends each page to retailStoreList, the list the adapter shows.
 */
package com.solrinix.app.motorcade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.motorcade.adapter.SearchNewTireAdapter;
import com.solrinix.app.motorcade.bean.HouseBean;
import com.solrinix.app.motorcade.bean.SelectNewTireBean;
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

public class SelectNewTireActivity extends BaseActivity {

    // Views are bound by SelectNewTireActivity$$ViewBinder
    ImageButton ibBack;
    TextView tvTitle;
    TextView tv_cangku;
    TextView tv_type;
    TextView tv_tag;
    TextView tv_guige;
    ImageView iv_clear_cangku;
    ImageView iv_clear_type;
    ImageView iv_clear_tag;
    ImageView iv_clear_guige;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    TextView tv_ok;
    Button btn_search;
    EditText et_goodsName;

    /**
     * One of these values is written to condition before each request. HOUSE (2) is also the
     * request code for the warehouse picker, while the type, tag and guige pickers use the literal
     * codes 3, 4 and 5.
     */
    private static final int SEARCH = 1;
    private static final int HOUSE = 2;
    /**
     * These filter ids are sent with every stock request. The clear buttons reset them to empty
     * strings. A stock request is sent only when comWarehouseId is non-empty. clientId comes from
     * the starting intent.
     */
    private String comWarehouseId, typeId, tagId, standardId, clientId;
    private SearchNewTireAdapter searchNewTireAdapter;

    /**
     * This is the same list instance the adapter was built with. Pages are appended to it and the
     * adapter is notified, and a new search clears it in place, so it must never be replaced.
     */
    private List<SelectNewTireBean.DataBean> retailStoreList = new ArrayList<>();
    /**
     * pageNo is the last page requested, starting at 1, and totalPage is updated by each
     * successful stock reply. For example, after page 2 of 2 loads, pageNo equals totalPage, so
     * the next load-more only shows the no-more toast.
     */
    private int pageNo = 1, totalPage = 1;

    /**
     * Clicks on this screen reach onViewClicked through the view binder, not this method.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_newtire);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before initData, which uses mRecyclerView and
        // mSmartRefreshLayout.
        ButterKnife.bind(this);

        // initData registers the response listener before getDefultHoust sends the first request.
        initData();
        clientId = getIntent().getStringExtra("clientId");
        getDefultHoust(clientId);


    }

    private void initData() {
        // The adapter receives retailStoreList itself, so later addAll and clear calls on that
        // list show up after notifyDataSetChanged.
        searchNewTireAdapter = new SearchNewTireAdapter(retailStoreList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(searchNewTireAdapter);
        // One listener handles replies to both the warehouse request and the stock request.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        // Pull-to-refresh is off, so only load-more is used. A fresh search starts from btn_search
        // instead.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page check comes first, so the end of the list is reported even when no
                // warehouse is selected.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else if (TextUtils.isEmpty(comWarehouseId)) {
                    ToastUtil.showShortToast("请选择仓库");
                    mSmartRefreshLayout.finishLoadMore();
                } else {
                    // pageNo is incremented before the request so getDataList asks for the next
                    // page. If the request fails, the response listener rolls the increment back.
                    pageNo++;
                    getDataList();
                }
            }
        });

    }

    public void getDefultHoust(String clientId) {
        // condition is set before the request is sent so the reply is parsed as a HouseBean.
        condition = HOUSE;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("clientId", clientId);
        netUtil.getNetPostRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=listComWarehouse", params);
    }

    public void getDataList() {
        // Without a warehouse no request is sent and condition is left unchanged.
        if (TextUtils.isEmpty(comWarehouseId)) {
            ToastUtil.showShortToast("请选择仓库");
            return;
        }
        condition = SEARCH;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("clientId", clientId);
        params.addBodyParameter("comWarehouseId", comWarehouseId);
        params.addBodyParameter("typeId", typeId);
        params.addBodyParameter("tagId", tagId);
        params.addBodyParameter("standardId", standardId);
        // The goods name is read at request time, so a load-more page uses whatever text is in the
        // box at that moment.
        params.addBodyParameter("goodsName", et_goodsName.getText().toString());
        params.addBodyParameter("pageNo", pageNo + "");
        netUtil.getNetPostRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=listCurrentStore", params);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_cangku: {
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "施工单仓库");
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("TITLE", "ClientOfComJudge");
                intent.putExtra("clientId", clientId);
                // The picker's answer arrives in onActivityResult under request code HOUSE.
                startActivityForResult(intent, HOUSE);
                break;
            }
            case R.id.tv_type: {
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("addBttag", "2");
                intent.putExtra("QUERYTITLE", "类型");
                startActivityForResult(intent, 3);
                break;
            }
            case R.id.tv_tag: {
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("addBttag", "2");
                intent.putExtra("QUERYTITLE", "品牌1");
                startActivityForResult(intent, 4);
                break;
            }
            case R.id.tv_guige: {
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "规格");
                startActivityForResult(intent, 5);
                break;
            }
            // The four clear buttons reset their label and id and hide themselves. They do not
            // search again, so the cleared filter takes effect on the next search or page.
            case R.id.iv_clear_cangku: {
                tv_cangku.setText("");
                comWarehouseId = "";
                iv_clear_cangku.setVisibility(View.GONE);
                break;
            }
            case R.id.iv_clear_type: {
                tv_type.setText("");
                typeId = "";
                iv_clear_type.setVisibility(View.GONE);
                break;
            }
            case R.id.iv_clear_tag: {
                tv_tag.setText("");
                tagId = "";
                iv_clear_tag.setVisibility(View.GONE);
                break;
            }
            case R.id.iv_clear_guige: {
                tv_guige.setText("");
                standardId = "";
                iv_clear_guige.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_ok:
                // Only rows already loaded into retailStoreList with a non-empty getInputNum are
                // returned.
                List<SelectNewTireBean.DataBean> newtireList = new ArrayList<>();
                for (int i = 0; i < retailStoreList.size(); i++) {
                    if (!TextUtils.isEmpty(retailStoreList.get(i).getInputNum())) {
                        newtireList.add(retailStoreList.get(i));
                    }
                }

                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("newtireList", (ArrayList<? extends Parcelable>) newtireList);
                // The caller receives result code 2 with the picked rows under the extra
                // "newtireList".
                setResult(2, intent);
                finish();

                break;
            case R.id.btn_search:
                // Clearing the list and resetting pageNo to 1 makes the next reply fill an empty
                // list. If no warehouse is selected, getDataList only shows a toast and the list
                // stays empty.
                retailStoreList.clear();
                searchNewTireAdapter.notifyDataSetChanged();
                pageNo = 1;
                getDataList();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each picker result is accepted only with its paired result code: HOUSE with 14, 3 with
        // 10, 4 with 11, and 5 with 2. Any other pair, for example a cancelled picker, leaves the
        // filters unchanged.
        if (requestCode == HOUSE && resultCode == 14) {
            comWarehouseId = data.getStringExtra("id");
            tv_cangku.setText(data.getStringExtra("name"));
            iv_clear_cangku.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && resultCode == 10) {
            String name = data.getStringExtra("Name");
            typeId = data.getStringExtra("Id");
            tv_type.setText(name);
            iv_clear_type.setVisibility(View.VISIBLE);
        } else if (requestCode == 4 && resultCode == 11) {
            String name = data.getStringExtra("Name");
            tagId = data.getStringExtra("Id");
            tv_tag.setText(name);
            iv_clear_tag.setVisibility(View.VISIBLE);
        } else if (requestCode == 5 && resultCode == 2) {
            String name = data.getStringExtra("Name");
            standardId = data.getStringExtra("Id");
            tv_guige.setText(name);
            iv_clear_guige.setVisibility(View.VISIBLE);
        }

    }


    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String root) {
            // Replies that arrive after the screen has started finishing are ignored.
            if (isFinishing()) {
                return;
            }

            myProgressDialog.dismiss();
            // endRefresh closes the load-more footer that onLoadMore left open.
            endRefresh();
            try {
                // condition holds the kind of the most recent request, and that decides the parser
                // used here.
                if (condition == SEARCH) {
                    SelectNewTireBean selectNewTireBean = ParseUtils
                            .parseJson(result, SelectNewTireBean.class);
                    if (selectNewTireBean.getState().equals("1")) {
                        totalPage = selectNewTireBean.getTotalPage();
                        List<SelectNewTireBean.DataBean> dataList = selectNewTireBean.getData();
                        retailStoreList.addAll(dataList);
                        // The no-data toast is shown only for an empty first page. An empty later
                        // page simply adds nothing.
                        if (pageNo == 1 && dataList.size() == 0) {
                            ToastUtil.showShortToast("没有数据");
                        }
                        searchNewTireAdapter.notifyDataSetChanged();
                    } else {
                        // A rejected page undoes its increment. For example, if page 3 fails,
                        // pageNo returns to 2, so the next load-more asks for page 3 again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        ZCUtils.showMsg(SelectNewTireActivity.this, selectNewTireBean.getMessage());
                    }
                } else if (condition == HOUSE) {
                    HouseBean houseBean = ParseUtils
                            .parseJson(result, HouseBean.class);
                    if (houseBean.getState().equals("1")) {
                        List<HouseBean.ResultBean> resultBeans = houseBean.getResult();
                        // The first warehouse returned is selected automatically and triggers the
                        // first stock request. An empty list leaves no warehouse selected and
                        // sends no search.
                        if (resultBeans.size() > 0) {
                            comWarehouseId = resultBeans.get(0).getId();
                            tv_cangku.setText(resultBeans.get(0).getName());
                            getDataList();
                        }
                    } else {
                        ZCUtils.showMsg(SelectNewTireActivity.this, houseBean.getMessage());
                    }
                }

            } catch (Exception e) {
                // Any exception while parsing or reading a reply opens this dialog. The
                // alertDialog check keeps it from being built twice, and its only button finishes
                // all activities through activityManager.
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
        public void onResponseFailure(String strMsg, String root) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            endRefresh();
            // Only stock requests page forward, so only they roll pageNo back.
            if (condition == SEARCH && pageNo > 1) {
                pageNo--;
            }
            // The failure text is matched by substring to choose a friendlier message. Any other
            // text is shown as is.
            if (strMsg.contains("timed out") || strMsg.contains("TimeoutException")) {
                ZCUtils.showMsg(SelectNewTireActivity.this, "连接超时，请稍候重试！");
            } else if (strMsg.contains("refused")) {
                ZCUtils.showMsg(SelectNewTireActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(SelectNewTireActivity.this, strMsg);
            }

        }
    };

    //关闭加载
    public void endRefresh() {
        // The state is checked first, so calling this when nothing is refreshing or loading does
        // nothing.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }


}
