/*
 * Lets the user pick goods or discount items for an order and hands the chosen lines back to the
 * screen that opened it. On start it copies the incoming OrdersInfo2 list and asks the server for
 * the applicant's tag id. The reply to that request triggers the first goods page, filtered by the
 * tag. The search button and the two type tabs reset paging and reload, and pulling at the list
 * end fetches the next page. All requests share one response listener, which reads the inherited
 * condition field to tell which reply has arrived. Tapping a row opens AddGoodsWindow2 with the
 * row's current line; its result is merged into mDataList, and both back paths pack that list into
 * "size" and "goodsInfo_i" extras with result code 1.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.AddGoodsAdapter2;
import com.solrinix.app.bean.OrdersInfo2;
import com.solrinix.app.bean.SuccessBackBean;
import com.solrinix.app.bean.TeJiaGoodsListInfo;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.AddGoodsWindow2;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

//新商品选择

public class AddGoodsActivity2 extends BaseActivity implements View.OnTouchListener, AdapterView.OnItemClickListener {

    @ViewInject(R.id.btn_search)
    private Button btnAddGoodsSearch;
    @ViewInject(R.id.et_input)
    private EditText etAddGoodsInput;
    @ViewInject(R.id.tv_filter_add_goods)
    private TextView mTextViewFilter;
    @ViewInject(R.id.lv_add_goods)
    private PullToRefreshListView mPullToRefreshListView;     //商品列表

    @ViewInject(R.id.iv_search_clear)
    private ImageView ivAddGoodsClear;


    /**
     * FINDSHOP and APPLYPERSONID are the values put into condition before each request, so
     * MyOnResponseListener knows which bean to parse the reply into.
     */
    private final int FINDSHOP = 1;    //查询商品列表
    private final int APPLYPERSONID = 2;    //查询申请人对应的tagId
    /**
     * Starts false, so onTouch swallows list drags until a FINDSHOP reply reports that more pages
     * exist.
     */
    private boolean goodsHasMoreData = false;    //商品列表是否有分页
    MyOnResponseListener myOnResponseListener = null;
    /**
     * The same list instance is given to goodsListAdapter; it is cleared on a new search and
     * appended per page, and the adapter must be notified after each change.
     */
    private List<TeJiaGoodsListInfo.ResultBean> goodsList;

    private String goodsListUrl;
    private AddGoodsAdapter2 goodsListAdapter;
    /**
     * Order lines chosen so far: seeded from the launching intent, merged with AddGoodsWindow2
     * results in onActivityResult, and returned to the caller on back.
     */
    private List<OrdersInfo2> mDataList;
    private String clientId;
    private String intentdates;
    private String intentzhiyuanId;
    private String getTagIdByComPersonnel;
    /**
     * Filled from the APPLYPERSONID reply and sent as "tagIds" with goods queries; it stays null
     * until that reply succeeds.
     */
    private String tagId;
    private String productListUrl;
    @ViewInject(R.id.tv_product)
    private TextView tv_product;
    @ViewInject(R.id.tv_goods)
    private TextView tv_goods;
    /**
     * Also selects the query URL, the name of the search parameter, and how carSelect matches a
     * row against mDataList.
     */
    private int goodsType = 0;  //0商品，1产品
    private String comId;
    /**
     * Number of the last page requested: incremented before each goods request and decremented
     * when that request fails.
     */
    private int pagerNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_add_special_goods);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Injection must run before initData and setListener, because both use the @ViewInject
        // fields.
        ViewUtils.inject(this);
        initData();
        setListener();
        // The goods list is not requested here: getComPersonnelId fetches the tag id first, and
        // its reply starts the first page load.
        if (isConnected) {//判断网络
            myProgressDialog.show();
            getComPersonnelId();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows whenever the screen returns to the foreground, for example after
        // AddGoodsWindow2 closes.
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myOnResponseListener = null;
        mCarSelectListener = null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Dispatch runs for every back key event. Each time, it builds the same result as the
        // on-screen back button, and the event still goes to super so the normal back handling
        // runs.
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                Intent intent = new Intent();
                intent.putExtra("size", mDataList.size());
                if (mDataList.size() != 0) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        // Each line gets its own key, in the format initData reads: two lines give
                        // size 2, goodsInfo_0 and goodsInfo_1.
                        intent.putExtra("goodsInfo_" + i, mDataList.get(i));
                    }
                }
                setResult(1, intent);
                break;
            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one carSelect passes when it starts AddGoodsWindow2.
        if (requestCode == 1 && resultCode == 1) { //对应的结果返回码
            boolean addflag = true;
            OrdersInfo2 goodsInfo = (OrdersInfo2) data.getSerializableExtra("goodsInfo");
            for (OrdersInfo2 ordersInfo : mDataList) {
                // A returned line can only replace a line with the same goods id and the same
                // out-store mode; otherwise it is appended after the loop.
                if (ordersInfo.getGoodsId().equals(goodsInfo.getGoodsId()) && ordersInfo.getOutStoreModeId().equals(goodsInfo.getOutStoreModeId())) {
                    // Discount items (isItem "1") match on goods and mode alone and take the new
                    // money value.
                    if ("1".equals(goodsInfo.getIsItem())) {
                        ordersInfo.setMoney(goodsInfo.getMoney());
                    } else if (ordersInfo.getPiciId().equals(goodsInfo.getPiciId())) {
                        ordersInfo.setGoodsPrice(goodsInfo.getGoodsPrice());
                        ordersInfo.setGoodsAmount(goodsInfo.getGoodsAmount());
                    } else {
                        // A different batch keeps the search going. For example, existing A/mode
                        // 1/batch 5 and returned A/mode 1/batch 7 ends with the returned line
                        // appended.
                        continue;
                    }
                    addflag = false;
                    break;
                }
            }

            if (addflag) {
                mDataList.add(goodsInfo);
            }
        }
    }


    /**
     * Row last tapped, set by carSelect just before AddGoodsWindow2 opens.
     */
    private TeJiaGoodsListInfo.ResultBean goodsEntity;

    /**
     * Called by the adapter when a row is chosen. Builds the intent for AddGoodsWindow2 from the
     * tapped row and any matching lines already in mDataList.
     */
    private AddGoodsAdapter2.CarSelectListener mCarSelectListener = new AddGoodsAdapter2.CarSelectListener() {
        @Override
        public void carSelect(int position) {

            // Repeated taps in quick succession are dropped, so the window is not opened twice.
            if (ZCUtils.isFastClick()) return;
            goodsEntity = goodsList.get(position);
            Intent intent = new Intent(AddGoodsActivity2.this, AddGoodsWindow2.class);

            if (goodsType == 0) {
                // The zero-stock check is skipped when the saved preference special_save_sign
                // equals "1".
                if (!TextUtils.equals("1", SpUtils.getInstance(AddGoodsActivity2.this).getString("special_save_sign", ""))) {
                    float f = Mutils.string2float(goodsEntity.getNum());
                    if (f == 0) {
                        ToastUtil.showShortToast("当前库存为0,不能添加!");
                        return;
                    }
                }
                boolean flag = true;
                OrdersInfo2 goodsInfoTuiJian = null;
                OrdersInfo2 goodsInfoNoTuiJian = null;
                if (mDataList.size() != 0) {
                    for (OrdersInfo2 ordersInfo : mDataList) {
                        // Goods match on id plus batch. One product can have two lines, one with
                        // out-store mode "1" and one with another mode. If several lines of one
                        // kind match, the last one in the list is used.
                        if (goodsEntity.getId().equals(ordersInfo.getGoodsId()) && String.valueOf(goodsEntity.getGoodsBatchId()).equals(ordersInfo.getPiciId())) {
                            flag = false;
                            if ("1".equals(ordersInfo.getOutStoreModeId())) {
                                goodsInfoTuiJian = ordersInfo;
                            } else {
                                goodsInfoNoTuiJian = ordersInfo;
                            }
                        }
                    }
                }
                intent.putExtra("goodsType", goodsType);
                // With no existing line, a fresh draft is sent: amount 1, price equal to the list
                // price, and out-store mode "1".
                if (flag) { //默认展示推荐
                    OrdersInfo2 goodsInfo = new OrdersInfo2();
                    goodsInfo.setGoodsName(goodsEntity.getName());
                    goodsInfo.setGoodsId(goodsEntity.getId());
                    goodsInfo.setGoodsAmount(1);
                    goodsInfo.setBiaozhunPrice(goodsEntity.getPrice());
                    goodsInfo.setPici(goodsEntity.getGoodsBatchName());
                    goodsInfo.setPiciId(goodsEntity.getGoodsBatchId() + "");
                    goodsInfo.setGoodsPrice(goodsEntity.getPrice());
                    goodsInfo.setStockNumber(goodsEntity.getNum());
                    goodsInfo.setOutStoreModeId("1");
                    intent.putExtra("goodsEntity1", goodsInfo);
                } else {
                    //包含  推荐+不推荐
                    if (goodsInfoTuiJian != null) {
                        // goodsEntity1 carries the mode "1" line and goodsEntity3 the other mode's
                        // line, which is null when only the mode "1" line exists.
                        intent.putExtra("goodsEntity1", goodsInfoTuiJian);
                        intent.putExtra("goodsEntity3", goodsInfoNoTuiJian);
                    } else {  //只包含 不推荐
                        intent.putExtra("goodsEntity1", goodsInfoNoTuiJian);
                    }
                }
            } else if (goodsType == 1) {
                boolean flag = true;
                if (mDataList.size() != 0) {
                    for (OrdersInfo2 ordersInfo : mDataList) {
                        // Discount items match on goodsId only; the existing line is given the
                        // row's latest goodsNum before it is passed on.
                        if (goodsEntity.getGoodsId().equals(ordersInfo.getGoodsId())) {
                            ordersInfo.setGoodsNum(goodsEntity.getGoodsNum());
                            intent.putExtra("goodsEntity1", ordersInfo);
                            flag = false;
                            break;
                        }
                    }
                }
                intent.putExtra("goodsType", goodsType);
                if (flag) {
                    OrdersInfo2 goodsInfo = new OrdersInfo2();
                    goodsInfo.setGoodsName(goodsEntity.getGoodsName());
                    goodsInfo.setGoodsId(goodsEntity.getGoodsId());
                    goodsInfo.setGoodsNum(goodsEntity.getGoodsNum());
                    goodsInfo.setOutStoreModeId(goodsEntity.getOutStoreModeId());
                    // Marking the new line isItem "1" makes onActivityResult merge it by money
                    // instead of by batch.
                    goodsInfo.setIsItem("1");
                    intent.putExtra("goodsEntity1", goodsInfo);
                }
            }
            int zhengshuSign = goodsEntity.getZhengshuSign();
            intent.putExtra("zhengshuSign", zhengshuSign);
            // Request code 1 routes the window's result into onActivityResult.
            startActivityForResult(intent, 1);
        }
    };

    //初始化数据
    private void initData() {
        // Created before the extras are read, so the list is never null even when the caller
        // passes no lines.
        mDataList = new ArrayList<OrdersInfo2>();
        Intent intent = getIntent();
        clientId = intent.getStringExtra("clientId");
        intentdates = intent.getStringExtra("dates");
        intentzhiyuanId = intent.getStringExtra("zhiyuanId");
        comId = intent.getStringExtra("comId");
        // The caller uses the same "size" plus "goodsInfo_i" layout that this screen writes on
        // back.
        int size = intent.getIntExtra("size", 0);
        if (size != 0) {
            for (int i = 0; i < size; i++) {
                OrdersInfo2 ordersInfo = (OrdersInfo2) intent.getSerializableExtra("goodsInfo_" + i);
                mDataList.add(ordersInfo);
            }
        }
        etAddGoodsInput.setHint("请输入商品名称");
        mRadioGroup.setVisibility(View.GONE);
        // For the two customer correlation types only the title changes here; setListener also
        // leaves row clicks unregistered for them.
        if ("客户".equals(SpUtils.getInstance(this).getString("correlation_type", "")) || "多客户".equals(SpUtils.getInstance(this).getString("correlation_type", ""))) {
            mTextViewTitle.setText("商品列表");
        } else {
            mTextViewTitle.setText("添加商品");
        }

        goodsListUrl = base_url + "/PhoneSpecialPriceApplyAction.do?method=getGoodsInfo";
        productListUrl = base_url + "/MobilePhoneOrderAction.do?method=makeQueryPage4ItemGoods";
        getTagIdByComPersonnel = base_url + "/PhoneSpecialPriceApplyAction.do?method=getTagIdByComPersonnel";
        // With PULL_FROM_END only the pull at the bottom fires MyOnRefreshListener, which loads
        // the next page; there is no pull-down reload.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        goodsList = new ArrayList<TeJiaGoodsListInfo.ResultBean>();
        goodsListAdapter = new AddGoodsAdapter2(this, goodsList);
        // Row selection reaches mCarSelectListener through the adapter rather than through
        // onItemClick.
        goodsListAdapter.setCarSelectListener(mCarSelectListener);
        mPullToRefreshListView.setAdapter(goodsListAdapter);
    }

    //设置监听
    private void setListener() {
        mTextViewFilter.setOnClickListener(this);
        tv_goods.setOnClickListener(this);
        tv_product.setOnClickListener(this);
        myOnResponseListener = new MyOnResponseListener();
        // One listener serves every netUtil request made by this screen, so condition must be set
        // before each request.
        netUtil.setmOnResponseNetFinishListener(myOnResponseListener);

        mPullToRefreshListView.setOnTouchListener(this);
        // The item-click listener is registered only when correlation_type is neither customer
        // type.
        if (!"客户".equals(SpUtils.getInstance(this).getString("correlation_type", "")) && !"多客户".equals(SpUtils.getInstance(this).getString("correlation_type", ""))) {
            mPullToRefreshListView.setOnItemClickListener(this);
        }


        btnAddGoodsSearch.setOnClickListener(this);

        mPullToRefreshListView.setOnRefreshListener(new MyOnRefreshListener());

        etAddGoodsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon appears once the text is non-empty; its click listener is set
                // again on every text change.
                if (!TextUtils.isEmpty(s) && ivAddGoodsClear != null) {
                    ivAddGoodsClear.setVisibility(View.VISIBLE);
                    ivAddGoodsClear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (etAddGoodsInput != null) {
                                etAddGoodsInput.getText().clear();
                                ivAddGoodsClear.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入清空时隐藏清除按钮
                if (etAddGoodsInput.getText().toString().equals("")) {
                    ivAddGoodsClear.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getComPersonnelId() {
        // Without an applicant id no tag can be fetched and the list never loads, so the spinner
        // is closed and the user is told to choose the applicant again.
        if(TextUtils.isEmpty(intentzhiyuanId)){
            ToastUtil.showShortToast("获取申请人Id失败,请重新选择申请人!");
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            return;
        }
        condition = APPLYPERSONID;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // blankj's null2Length0 sends an empty string when the default shop id is null.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("comPersonnelId", intentzhiyuanId + "");
        netUtil.getNetPostRequest(getTagIdByComPersonnel, params);
    }

    //拼接参数获取网络数据
    private void getDataFromNet() {
        // Incremented before sending: a new search resets pagerNo to 0 and so asks for page 1, and
        // the next pull at the bottom asks for page 2.
        pagerNo += 1;
        condition = FINDSHOP;
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageNo", "" + pagerNo);
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("comId", comId);

        // Goods queries send the client, dates and tag filter to goodsListUrl; discount queries
        // send only the name, to productListUrl.
        if (goodsType == 0) {
            params.addBodyParameter("goodsShortName", etAddGoodsInput.getText().toString());
            params.addBodyParameter("clientId", clientId);
            params.addBodyParameter("dates", intentdates);
            params.addBodyParameter("tagIds", tagId);
            netUtil.getNetPostRequest(goodsListUrl, params);
        } else if (goodsType == 1) {
            params.addBodyParameter("goodsName", etAddGoodsInput.getText().toString());
            netUtil.getNetPostRequest(productListUrl, params);
        }
    }

    @Override
    public void onClick(View v) {
        if (ZCUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:       //返回
                // Builds the same result as the hardware back key, then finishes explicitly.
                Intent intent = new Intent();
                intent.putExtra("size", mDataList.size());
                if (mDataList.size() != 0) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        intent.putExtra("goodsInfo_" + i, mDataList.get(i));
                    }
                }
                setResult(1, intent);
                finish();
                break;
            case R.id.btn_alert_ok:            //弹窗确认按钮
                alertDialog.dismiss();
                // The alert's OK closes every activity tracked by activityManager.
                activityManager.finishAllActivity();
                break;
            case R.id.btn_alert_no:          //弹窗取消按钮
                alertDialog.dismiss();
                break;
            case R.id.btn_search:
            case R.id.tv_confirm:
                // A new search clears old rows and resets pagerNo to 0, so the reply fills the
                // list from page 1.
                condition = FINDSHOP;
                judgeNetWork();//判断网络
                if (isConnected) {
                    goodsList.clear();
                    pagerNo = 0;
                    myProgressDialog.show();
                    getDataFromNet();
                }
                break;
            case R.id.tv_goods:
                // Tapping the active tab does nothing. Otherwise the type, the adapter flag and
                // the tab colours change, and the list reloads from page 1.
                if (goodsType == 0) return;
                etAddGoodsInput.setHint("请输入商品名称");
                goodsType = 0;
                goodsListAdapter.setIsItem("0");
                tv_goods.setTextColor(getResources().getColor(R.color.cc_new));
                tv_product.setTextColor(getResources().getColor(R.color.text_color_base));
                judgeNetWork();//判断网络
                if (isConnected) {
                    goodsList.clear();
                    pagerNo = 0;
                    myProgressDialog.show();
                    getDataFromNet();
                }
                break;
            case R.id.tv_product:
                if (goodsType == 1) return;
                etAddGoodsInput.setHint("请输入折扣名称");
                goodsType = 1;
                goodsListAdapter.setIsItem("1");
                tv_goods.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_product.setTextColor(getResources().getColor(R.color.cc_new));
                judgeNetWork();//判断网络
                if (isConnected) {
                    goodsList.clear();
                    pagerNo = 0;
                    myProgressDialog.show();
                    getDataFromNet();
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 没有更多数据时拦截列表的滑动
        if (v.getId() == R.id.lv_add_goods && event.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true consumes the move, so the list cannot be dragged to start a load when
            // no further page exists; returning false lets the list handle it.
            if (!goodsHasMoreData)
                return true;
        }
        return false;
    }

    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        @Override
        public void onResponseSucceed(String json, String fileid) {
            // Replies that arrive after the screen has begun finishing are ignored.
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            try {
                // The condition value set by the latest request decides how the reply is parsed.
                switch (condition) {
                    case FINDSHOP:        //查询商品
                        TeJiaGoodsListInfo teJiaGoodsListInfo = ParseUtils.parseJson(json, TeJiaGoodsListInfo.class);
                        if ("1".equals(teJiaGoodsListInfo.getState())) {
                            // An empty page shows a no-data message and stops further paging.
                            if (teJiaGoodsListInfo.getResult().size() == 0) {

                                ZCUtils.showMsg(AddGoodsActivity2.this, "暂无数据");
                                goodsHasMoreData = false;
                            } else {
                                // For example, totalPage 3 with pagerNo 3 means the last page has
                                // loaded; with pagerNo 2 further pages remain.
                                if (teJiaGoodsListInfo.getTotalPage() == pagerNo) {
                                    // 已是最后一页
                                    goodsHasMoreData = false;
                                } else // 还有下一页
                                    goodsHasMoreData = true;
                            }
                            // Appended rather than replaced, because paging adds each page to the
                            // rows already loaded.
                            goodsList.addAll(teJiaGoodsListInfo.getResult());
                            goodsListAdapter.notifyDataSetChanged();
                            mPullToRefreshListView.onRefreshComplete();
                        } else {
                            // On a rejected page pagerNo is rolled back, so the next pull asks for
                            // the same page again.
                            pagerNo -= 1;
                            mPullToRefreshListView.onRefreshComplete();
                            ZCUtils.showMsg(AddGoodsActivity2.this, teJiaGoodsListInfo.getMessage());
                        }
                        break;
                    case APPLYPERSONID:
                        SuccessBackBean successBackBean = new Gson().fromJson(json, SuccessBackBean.class);
                        if ("1".equals(successBackBean.getState())) {
                            // Once the tag id is known, the first goods page is requested straight
                            // away; pagerNo is still 0, so page 1 is fetched.
                            tagId = successBackBean.getId();
                            if (isConnected) {
                                condition = FINDSHOP;
                                myProgressDialog.show();
                                getDataFromNet();
                            }
                        } else {
                            // On failure tagId stays unset and no goods request is made.
                            ToastUtil.showShortToast(successBackBean.getMessage());
                        }
                        break;

                    default:
                        break;
                }
            } catch (Exception e) {
                // Any exception while handling a reply is shown as a login timeout. The dialog is
                // built only when none exists yet, and its OK button closes every activity.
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
        public void onResponseFailure(String status, String fileid) {
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // Only goods requests advanced pagerNo, so only they are rolled back here.
            if (condition == FINDSHOP) {
                pagerNo -= 1;
            }
            // Stops the pull spinner even when the failed request was not a page load.
            mPullToRefreshListView.onRefreshComplete();
            // Timeout and refused-connection texts get fixed messages; any other status text is
            // shown as it is.
            if (status.contains("timed out") || status.contains("TimeoutException")) {
                ZCUtils.showMsg(AddGoodsActivity2.this, "连接超时，请稍候重试！");

            } else if (status.contains("refused")) {
                ZCUtils.showMsg(AddGoodsActivity2.this, "检查服务器是否开启");

            } else {
                ZCUtils.showMsg(AddGoodsActivity2.this, status);
            }
        }
    }

    class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Loads the next page without clearing, so its rows are appended to those already
            // shown.
            getDataFromNet();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
