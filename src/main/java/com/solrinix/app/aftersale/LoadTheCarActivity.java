/*
 * Shows a paged list of dispatch orders, each as a header row followed by its detail rows, and
 * lets the user filter, sort, select details of one dispatch order and open the loading screen for
 * them. getDataFromNet posts a query built from the filter window, the two title pickers, the
 * dates, the plate field, the page number and the two popup choices. The shared NetUtil listener
 * flattens each returned order into one TITLE item plus CONTENT items in multipleBeans, which
 * backs the adapter. Checkbox clicks confine selection to one mainId through currentMainId and
 * refresh the selected-count and quantity labels. Each new search resets page, list, selection and
 * labels first; a photographed plate read by an OCR request fills the plate field and starts such
 * a search.
 */
package com.solrinix.app.aftersale;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.MultipleLoadCarAdapter;
import com.solrinix.app.adapter.PopItemAdapter;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.bean.ChepaiBean;
import com.solrinix.app.bean.LoadCarBean;
import com.solrinix.app.bean.MultipleLoadCarItemBean;
import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.app.client.bean.MessageEvent;
import com.solrinix.app.client.utils.PopWindowUtil;
import com.solrinix.app.orderprepare.OrderPreparePlanActivity;
import com.solrinix.app.orderprepare.OrderPreparePrintBean;
import com.solrinix.app.photo.utils.ImageUtils;
import com.solrinix.app.saleorder.SaleOuderPrintBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.DialogPrint3;
import com.solrinix.app.utils.GlideEngine;
import com.solrinix.app.utils.HWOcrClientAKSK;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 装车管理
 */
public class LoadTheCarActivity extends BaseActivity {

    @ViewInject(R.id.ib_baseactivity_back)
    private ImageButton ib_baseactivity_back;//返回按钮
    @ViewInject(R.id.tv_query)
    private TextView tv_query;//查询按钮
    @ViewInject(R.id.tv_number_title)
    private TextView tv_number_title;//单号标题
    @ViewInject(R.id.ll_number)
    private LinearLayout ll_number;
    @ViewInject(R.id.tv_date_title)
    private TextView tv_date_title;//日期类型标题
    @ViewInject(R.id.ll_date)
    private LinearLayout ll_date;
    @ViewInject(R.id.et_number)
    private EditText et_number;//单号
    @ViewInject(R.id.tv_date1)
    private TextView tv_date1;//开始日期
    @ViewInject(R.id.tv_date2)
    private TextView tv_date2;//结束日期
    @ViewInject(R.id.iv_clear_date)
    private ImageView iv_clear_date;//清空日期
    @ViewInject(R.id.et_car_number)
    private EditText et_car_number;//车牌号
    @ViewInject(R.id.iv_scan_cartag)
    private ImageView iv_scan_cartag;//扫描车牌
    @ViewInject(R.id.btn_search)
    private Button btn_search;//搜索
    @ViewInject(R.id.mRecyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.mLlCondition)
    private LinearLayout mLlCondition;
    @ViewInject(R.id.sSmartRefreshLayout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @ViewInject(R.id.ll_total)
    private LinearLayout ll_total;
    @ViewInject(R.id.view_line)
    private View view_line;
    @ViewInject(R.id.tv_filter)
    private TextView tv_filter;
    @ViewInject(R.id.tv_loadCarSign)
    private TextView tv_loadCarSign;//装车状态
    @ViewInject(R.id.tv_into_car)
    private TextView tv_into_car;//装车签收
    @ViewInject(R.id.tv_outStoreOrderNum)
    private TextView tv_outStoreOrderNum;//出库已下单
    @ViewInject(R.id.tv_outStoreOrderLoadNum)
    private TextView tv_outStoreOrderLoadNum;//下单已装车
    @ViewInject(R.id.tv_danju_num)
    private TextView tv_danju_num;//已选单据数
    @ViewInject(R.id.tv_fahuo_num)
    private TextView tv_fahuo_num;//已发货量

    /**
     * Stored in the inherited condition field before each page query so the shared response
     * listener can tell that the reply belongs to that query.
     */
    private final int GET_DATA = 1;

    // Context
    private Context mContext;
    /**
     * Its company, department and client selections are read by getDataFromNet through
     * getConditionIds, and its confirm button triggers a fresh search via onEnter.
     */
    private CompoundConditionWindow mCompoundConditionWindow;//条件筛选

    /**
     * Pages are 1-based; totalPage comes from the last successful response, and load-more only
     * advances while pageNo is below it.
     */
    private int pageNo = 1;
    private int totalPage = 1;

    /**
     * Flat list in display order: each dispatch order contributes one TITLE row followed by its
     * CONTENT rows, all sharing the same mainId. The adapter holds this same list, so every change
     * must be followed by notifyDataSetChanged.
     */
    private List<MultipleLoadCarItemBean> multipleBeans = new ArrayList<>();//明细查询结果数据集
    private MultipleLoadCarAdapter mAdapter;
    /**
     * Sent as the orderType parameter; the sort popup sets it to "0", "1" or "" and initPopuDatas
     * maps it back to the highlighted entry.
     */
    private String orderType = "0";//排序状态
    /**
     * Sent as the loadCarSign parameter; starts at "0", so the first query returns unloaded
     * orders, and the status popup can change it to "1" or "".
     */
    private String loadCarSign = "0";//装车状态
    /**
     * getDataFromNet compares the title labels' text with these entries to choose parameter names,
     * so the labels must show exactly these strings for the number and date filters to be sent.
     */
    private String[] conditionList1 = {"单据单号", "派车单号"};
    private String[] conditionList2 = {"单据日期", "派车日期"};

    /**
     * Rebuilt on every showTitlePop call and dismissed by its own item click.
     */
    private PopupWindow popwindowTitle;
    /**
     * 当前标题类型
     */
    private int titleType = 1;
    /**
     * popuwindow显示列表
     */
    private ListView mListView;
    /**
     * Built once in initpopupRvWindow and reused for both the sort list and the load-status list,
     * with the field type deciding which one it currently shows.
     */
    private PopupWindow popupRvWindow;//查询条件
    //排序方式或装车状态的type
    private int type;
    /**
     * Header of the shared popup; initPopuDatas shows it only for the sort list.
     */
    private TextView tv_title;//A-Z || Z-A ||不排序    未装车 已装车 全部
    private PopItemAdapter popItemAdapter;//A-Z || Z-A ||不排序    未装车 已装车 全部
    /**
     * Taken from the latest successful page response and forwarded to LoadCarMingXiActivity with
     * every detail or batch opened.
     */
    private String assignCarType;//派车单类型
    /**
     * mainId of the dispatch order that owns the current selection; null or empty means nothing is
     * selected and any row may be checked.
     */
    private String currentMainId;//当前主表id
    /**
     * Adapter position of the last child-view click of any kind; updatePrintNum increments the
     * print count of the row at this position.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_thecar);
        //水印
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Injection fills the @ViewInject fields, so it has to run before initData touches any of
        // those views.
        ViewUtils.inject(this);
        mContext = this;
        // Wires all listeners and issues the first page query.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // EventBus throws when the same subscriber registers twice, so registration happens only
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // Page query responses arrive through this listener rather than through a per-call
        // callback.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        mCompoundConditionWindow.setLeftCondition(new String[]{"公司", "部门", "客户"});
        mCompoundConditionWindow.showSearchTie(true);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
        // Start date defaults to today while the end date stays empty.
        tv_date1.setText(DateUtil.getCurrentDate());
        //popuwindow初始化数据
        initpopupRvWindow();
        ib_baseactivity_back.setOnClickListener(this);
        tv_number_title.setOnClickListener(this);
        tv_date_title.setOnClickListener(this);
        tv_date1.setOnClickListener(this);
        tv_date2.setOnClickListener(this);
        iv_clear_date.setOnClickListener(this);

        btn_search.setOnClickListener(this);
        tv_query.setOnClickListener(this);
        tv_filter.setOnClickListener(this);
        tv_loadCarSign.setOnClickListener(this);
        tv_into_car.setOnClickListener(this);
        iv_scan_cartag.setOnClickListener(this);

        // The adapter shares multipleBeans, so list edits elsewhere show after
        // notifyDataSetChanged.
        mAdapter = new MultipleLoadCarAdapter(multipleBeans);
        // Both preference values are read once here; changes made later are not picked up by this
        // adapter.
        String isChoicePrintSign = SpUtils.getInstance(this).getString("ischoiceprintsign", "");
        String sendGoodsSource = SpUtils.getInstance(this).getString("sendgoodssource", "");//发货来源
        mAdapter.setIsChoicePrintSign(isChoicePrintSign);
        mAdapter.setSendGoodsSource(sendGoodsSource);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Opens the loading detail screen with request code 1; a result code of 2 from it makes
        // onActivityResult reload from page 1.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, LoadCarMingXiActivity.class);
                intent.putExtra("assignCarType", assignCarType);
                // Rows already loaded open with viewSign "1".
                if ("1".equals(multipleBeans.get(position).getLoadCarSign())) {//已装车
                    intent.putExtra("viewSign", "1");
                }
                // For a header row, every row with the same mainId is split by load status and the
                // group matching the header's status is sent. The header counts as loaded only
                // when all its details are (set after parsing), so for a header with detail A
                // loaded and detail B unloaded, selectDatas becomes [header, B].
                if (multipleBeans.get(position).getItemType() == MultipleLoadCarItemBean.TITLE) {
                    List<MultipleLoadCarItemBean> selectDatas = new ArrayList<>();
                    List<MultipleLoadCarItemBean> selectDatas2 = new ArrayList<>();
                    for (int i = 0; i < multipleBeans.size(); i++) {
                        if (multipleBeans.get(i).getMainId().equals(multipleBeans.get(position).getMainId())) {//同一单
                            if ("1".equals(multipleBeans.get(i).getLoadCarSign())) {//已装车
                                selectDatas2.add(multipleBeans.get(i));
                            }else{
                                selectDatas.add(multipleBeans.get(i));

                            }
                        }
                    }
                    if ("1".equals(multipleBeans.get(position).getLoadCarSign())) {//已装车
                        intent.putExtra("selectDatas", (Serializable) selectDatas2);
                    }else{
                        intent.putExtra("selectDatas", (Serializable) selectDatas);

                    }
                } else if (multipleBeans.get(position).getItemType() == MultipleLoadCarItemBean.CONTENT) {
                    // A detail row sends only itself as detailData.
                    intent.putExtra("detailData", (Serializable) multipleBeans.get(position));
                }
                startActivityForResult(intent, 1);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded for every child click, including the print button whose count
                // updatePrintNum later bumps.
                currentPosition = position;
                int dannum = 0;
                int shannum = 0;
                // Header checkbox: toggles the whole dispatch order.
                if (view.getId() == R.id.img_check1) {
                    MultipleLoadCarItemBean item = multipleBeans.get(position);
                    // Only one dispatch order may be selected at a time: with currentMainId "A",
                    // tapping a row whose mainId is "B" shows a message and changes nothing.
                    if (!TextUtils.isEmpty(currentMainId) && !currentMainId.equals(item.getMainId())) {
                        ZCUtils.showMsg(mContext, "只能选择一个派车单");
                        return;
                    }
                    // Unchecking the header clears currentMainId and unchecks every row of that
                    // order.
                    if (item.isCheck()) {//切换为false
                        item.setCheck(false);
                        currentMainId = "";
                        //关闭 选主表关联其他子表也全部取消
                        for (int i = 0; i < multipleBeans.size(); i++) {
                            if (multipleBeans.get(i).getMainId().equals(item.getMainId())) {
                                multipleBeans.get(i).setCheck(false);
                                if (multipleBeans.get(i).isCheck() && !TextUtils.isEmpty(multipleBeans.get(i).getDetailId()) && !"1".equals(multipleBeans.get(i).getLoadCarSign())) {
                                    dannum += 1;
                                    shannum += Mutils.string2int(multipleBeans.get(i).getUnsendNum());
                                }
                            }
                        }
                    } else {//切换为true
                        // Checking the header checks every row of the order and counts the detail
                        // rows that are not yet loaded: dannum is the row count and shannum the
                        // sum of their unsendNum, so two unloaded details with "3" and "5" give 2
                        // and 8.
                        item.setCheck(true);
                        currentMainId = item.getMainId();
                        //打开 选主表关联其他子表也全部选
                        for (int i = 0; i < multipleBeans.size(); i++) {
                            if (multipleBeans.get(i).getMainId().equals(item.getMainId())) {
                                multipleBeans.get(i).setCheck(true);
                                currentMainId = multipleBeans.get(i).getMainId();
                                if (multipleBeans.get(i).isCheck() && !TextUtils.isEmpty(multipleBeans.get(i).getDetailId()) && !"1".equals(multipleBeans.get(i).getLoadCarSign())) {
                                    dannum += 1;
                                    shannum += Mutils.string2int(multipleBeans.get(i).getUnsendNum());
                                }
                            }
                        }
                    }
                } else if (view.getId() == R.id.img_check2) {
                    MultipleLoadCarItemBean item = multipleBeans.get(position);
                    if (!TextUtils.isEmpty(currentMainId) && !currentMainId.equals(item.getMainId())) {
                        ZCUtils.showMsg(mContext, "只能选择一个派车单");
                        return;
                    }
                    // Unchecking a detail always unchecks its header; currentMainId stays set only
                    // if another detail of the same order remains checked, and those remaining
                    // checked details are what the labels count.
                    if (item.isCheck()) {//切换为false
                        item.setCheck(false);
                        //取消选中 子 只影响主表选中
                        MultipleLoadCarItemBean itemMain = null;
                        currentMainId = "";
                        for (int i = 0; i < multipleBeans.size(); i++) {
                            if (item.getMainId().equals(multipleBeans.get(i).getMainId())) {
                                if (TextUtils.isEmpty(multipleBeans.get(i).getDetailId())) {//主表
                                    itemMain = multipleBeans.get(i);
                                } else {//子表
                                    if (multipleBeans.get(i).isCheck()) {
                                        currentMainId = multipleBeans.get(i).getMainId();
                                        dannum += 1;
                                        shannum += Mutils.string2int(multipleBeans.get(i).getUnsendNum());
                                    }
                                }
                            }
                        }
                        itemMain.setCheck(false);
                    } else {//切换为true
                        // Checking a detail then scans its order to decide whether the header can
                        // be checked as well.
                        item.setCheck(true);
                        currentMainId = item.getMainId();
                        // Turns false as soon as any detail is neither checked nor already loaded;
                        // loaded details do not block the header.
                        boolean isAllCheck = true;
                        MultipleLoadCarItemBean itemMain = null;
                        for (int i = 0; i < multipleBeans.size(); i++) {
                            if (item.getMainId().equals(multipleBeans.get(i).getMainId())) {
                                if (TextUtils.isEmpty(multipleBeans.get(i).getDetailId())) {//主表
                                    itemMain = multipleBeans.get(i);
                                } else {//子表
                                    if (!multipleBeans.get(i).isCheck() && !"1".equals(multipleBeans.get(i).getLoadCarSign())) {
                                        isAllCheck = false;
                                    } else {//选中或已装车单子不可以选
                                        dannum += 1;
                                        shannum += Mutils.string2int(multipleBeans.get(i).getUnsendNum());
                                    }
                                }
                            }
                        }
                        // The header is checked only when no unloaded detail of the order is left
                        // unchecked.
                        if (itemMain != null && isAllCheck) {//所有子都选了主才能选
                            itemMain.setCheck(true);
                        }
                    }
                } else if (view.getId() == R.id.tv_choice_plan) {//配货
                    Intent intent = new Intent(LoadTheCarActivity.this, OrderPreparePlanActivity.class);
                    intent.putExtra("id", multipleBeans.get(position).getMainId());
                    intent.putExtra("assignCarDates", multipleBeans.get(position).getDates());
                    intent.putExtra("assignCarNumber", multipleBeans.get(position).getNumber());
                    intent.putExtra("cattag", multipleBeans.get(position).getComCarRegistrationMark());
                    intent.putExtra("driver", multipleBeans.get(position).getMainDriverName());
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_realdyStatus) {
                    Intent intent = new Intent(LoadTheCarActivity.this, OrderPreparePlanActivity.class);
                    intent.putExtra("id", multipleBeans.get(position).getOutStoreOrderId());
                    intent.putExtra("assignCarDates", multipleBeans.get(position).getDates());
                    intent.putExtra("assignCarNumber", multipleBeans.get(position).getNumber());
                    intent.putExtra("cattag", multipleBeans.get(position).getComCarRegistrationMark());
                    intent.putExtra("driver", multipleBeans.get(position).getMainDriverName());
                    intent.putExtra("type", 3);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_print) {//打印
                    printLabel(multipleBeans.get(position).getOutStoreOrderId());
                }
                // The list is redrawn after any child click, but the labels change only for the
                // two checkboxes since the other buttons do not alter the selection.
                mAdapter.notifyDataSetChanged();
                if (view.getId() == R.id.img_check1 || view.getId() == R.id.img_check2) {
                    tv_danju_num.setText("" + dannum);
                    tv_fahuo_num.setText("" + shannum);
                }
            }
        });


        // Pull-to-refresh is off; only load-more paging is used, and page 1 is reloaded only
        // through the reset paths.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // With pageNo 3 and totalPage 3 nothing is requested; the indicator is stopped
                // after a 500 ms delay.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    // The page is advanced before the request; both failure paths in the response
                    // listener step it back so the same page is retried.
                    pageNo++;
                    getDataFromNet();
                }
            }
        });

        getDataFromNet();
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped for every button handled here.
        if (ZCUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.ib_baseactivity_back://点击返回按钮
                finish();
                break;
            case R.id.tv_query://点击查询按钮
                // The filter window opens below the condition bar; its confirm action runs
                // onEnter.
                mCompoundConditionWindow.show(mLlCondition, 0, 5);
                break;
            case R.id.tv_number_title://点击编号标题
                // titleType decides which list showTitlePop shows and which label the pick is
                // written to.
                titleType = 1;
                showTitlePop();
                break;
            case R.id.tv_date_title://点击日期类型标题
                titleType = 2;
                showTitlePop();
                break;
            case R.id.tv_date1:
                // The picker is seeded with the current text and writes the chosen date back into
                // the same view.
                new DateTimePickDialogUtil(this, tv_date1.getText().toString()).dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.tv_date2:
                new DateTimePickDialogUtil(this, tv_date2.getText().toString()).dateTimePicKDialog(tv_date2, null);
                break;
            // With both dates cleared, the query sends empty date parameters.
            case R.id.iv_clear_date:
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            // Responses append to multipleBeans, so a new search must clear the list, selection
            // and totals before requesting page 1.
            case R.id.btn_search://搜索
                pageNo = 1;
                multipleBeans.clear();
                currentMainId = "";
                tv_danju_num.setText("0");
                tv_fahuo_num.setText("0");
                getDataFromNet();
                break;
            case R.id.tv_filter://点击排序方式
                // type tells both initPopuDatas and the popup's item click which value is being
                // chosen.
                type = 1;
                initPopuDatas();
                // The reused popup is shown only if it is not already visible.
                if (!popupRvWindow.isShowing()) {
                    PopWindowUtil.showAsDropDown(popupRvWindow, mLlCondition, 0, 0);
                }
                break;
            case R.id.tv_loadCarSign://点击装车方式
                type = 2;
                initPopuDatas();
                if (!popupRvWindow.isShowing()) {
                    PopWindowUtil.showAsDropDown(popupRvWindow, mLlCondition, 0, 0);
                }
                break;
            // Collects checked detail rows that are not yet loaded; header rows have an empty
            // detailId and are left out. Selection is limited to one mainId, so the rows all
            // belong to one dispatch order.
            case R.id.tv_into_car://装车
                Intent intent = new Intent(mContext, LoadCarMingXiActivity.class);
                List<MultipleLoadCarItemBean> selectDatas = new ArrayList<>();
                for (int i = 0; i < multipleBeans.size(); i++) {
                    if (multipleBeans.get(i).isCheck() && !"1".equals(multipleBeans.get(i).getLoadCarSign()) && !TextUtils.isEmpty(multipleBeans.get(i).getDetailId())) {
                        selectDatas.add(multipleBeans.get(i));
                    }
                }
                // With nothing selected the detail screen is not opened.
                if (selectDatas.size() == 0) {
                    return;
                }
                intent.putExtra("assignCarType", assignCarType);
                // Several rows go as selectDatas and a single row as detailData, the same extras
                // the row click uses.
                if (selectDatas.size() > 1) {//多个同一个主
                    intent.putExtra("selectDatas", (Serializable) selectDatas);
                } else if (selectDatas.size() == 1) {
                    intent.putExtra("detailData", (Serializable) selectDatas.get(0));
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_scan_cartag:
                // 拍照识别车牌
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).isCompress(true).forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            default:
                break;
        }
    }

    /**
     * Sticky subscription on the main thread, so an event posted before registration is still
     * delivered once this activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent me) {
        // An event whose name is 6 triggers the print count update for the last printed order.
        if (me.getName() == 6) {//更新打印张数
            updatePrintNum();
        }
        // Every sticky event is removed after handling so a later registration does not replay it.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Set by printLabel from the server's reply and sent by updatePrintNum.
     */
    private String orderId;

    /**
     * Asks the server for label data of one outbound order; on state "1" the fields are copied
     * into a SaleOuderPrintBean.ResultBean with type 3 and shown in DialogPrint3, otherwise the
     * server message is shown.
     */
    private void printLabel(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);
        params.put("id", StringUtils.null2Length0(id));
        netUtil.httpUtilsPostRequest(base_url + "/PhoneOutStoreOrderChoiceAction.do?method=printLabel", params, new StringCallback() {
            @Override
            public void onResponse(String string, int i) {
                // Replies that arrive after the activity started finishing are ignored so no views
                // of a closing screen are touched.
                if (isFinishing()) return;
                try {
                    OrderPreparePrintBean orderPrepareBean = new Gson().fromJson(string, OrderPreparePrintBean.class);
                    if (orderPrepareBean.getState().equals("1")) {
                        SaleOuderPrintBean.ResultBean resultBean = new SaleOuderPrintBean.ResultBean();
                        resultBean.setPhone(orderPrepareBean.getResult().getPhone());
                        resultBean.setClientName(orderPrepareBean.getResult().getClientName());
                        resultBean.setNumber(orderPrepareBean.getResult().getNumber());
                        resultBean.setSumNum(orderPrepareBean.getResult().getSumNum());
                        resultBean.setAddress(orderPrepareBean.getResult().getAddress());
                        resultBean.setPrintType(orderPrepareBean.getPrintType());
                        resultBean.setType(3);
                        orderId = orderPrepareBean.getResult().getId();
                        DialogPrint3.get().show(LoadTheCarActivity.this, resultBean);
                    } else {
                        ZCUtils.showMsg(LoadTheCarActivity.this, orderPrepareBean.getMessage());
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(mContext, "出现了一些问题，请稍候再试");
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                if (isFinishing()) return;
                ZCUtils.showMsg(mContext, "连接服务器失败");
            }
        });
    }

    /**
     * Reports one more print of orderId to the server and, on state 1, raises the local
     * choicePrintNum of the row at currentPosition by one, for example "2" becomes "3", then
     * redraws the list.
     */
    private void updatePrintNum() {
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);
        params.put("id", StringUtils.null2Length0(orderId));
        netUtil.httpUtilsPostRequest(base_url + "/PhoneOutStoreOrderChoiceAction.do?method=countChoicePrintNum", params, new StringCallback() {
            @Override
            public void onResponse(String string, int i) {
                if (isFinishing()) return;
                try {
                    BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                    if (baseBean.getState() == 1) {
                        multipleBeans.get(currentPosition).setChoicePrintNum(Mutils.string2int(multipleBeans.get(currentPosition).getChoicePrintNum()) + 1 + "");
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ZCUtils.showMsg(LoadTheCarActivity.this, baseBean.getMessage());
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(mContext, "出现了一些问题，请稍候再试");
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                if (isFinishing()) return;
                ZCUtils.showMsg(mContext, "连接服务器失败");
            }
        });
    }

    /**
     * condition is set before the request because the shared listener routes the reply by it; the
     * result arrives in mOnResponseNetFinishListener.
     */
    private void getDataFromNet() {
        condition = GET_DATA;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("comId", mCompoundConditionWindow.getConditionIds("公司"));
        params.addBodyParameter("comDepartmentId", mCompoundConditionWindow.getConditionIds("部门"));
        params.addBodyParameter("clientIds", mCompoundConditionWindow.getConditionIds("客户"));
        // The number filter goes out as sourceNumber when the label reads 单据单号 and as number when
        // it reads 派车单号; the date pair follows the same pattern below.
        if (tv_number_title.getText().toString().equals(conditionList1[0])) {
            params.addBodyParameter("sourceNumber", et_number.getText().toString());
        } else if (tv_number_title.getText().toString().equals(conditionList1[1])) {
            params.addBodyParameter("number", et_number.getText().toString());
        }
        if (tv_date_title.getText().toString().equals(conditionList2[0])) {
            params.addBodyParameter("sourceDates1", tv_date1.getText().toString());
            params.addBodyParameter("sourceDates2", tv_date2.getText().toString());
        } else if (tv_date_title.getText().toString().equals(conditionList2[1])) {
            params.addBodyParameter("dates1", tv_date1.getText().toString());
            params.addBodyParameter("dates2", tv_date2.getText().toString());
        }
        params.addBodyParameter("comCarRegistrationMark", et_car_number.getText().toString());
        // pageNo is sent as text; load-more and the reset paths decide its value before this call.
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("loadCarSign", loadCarSign);
        params.addBodyParameter("orderType", orderType);
        // The sort field is fixed at "1", matching the popup header text for sorting by dispatch
        // date.
        params.addBodyParameter("orderField", "1");
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(base_url + "/PhoneClientOrderLoadCarAction.do?method=makePageQuery", params);
    }


    /**
     * A new list and popup are built on each call, sized to the tapped title's width and dropped
     * below its row; tapping item i writes entry i of the same array into that title.
     */
    private void showTitlePop() {
        mListView = (ListView) View.inflate(LoadTheCarActivity.this, R.layout.pop_white_bg, null);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (titleType == 1) {//单号别名
                    tv_number_title.setText(conditionList1[i]);
                } else if (titleType == 2) {//日期别名
                    tv_date_title.setText(conditionList2[i]);
                }
                popwindowTitle.dismiss();
            }
        });
        if (titleType == 1) {
            mListView.setAdapter(new ArrayAdapter<>(this, R.layout.item_tire_textview, conditionList1));
            popwindowTitle = new PopupWindow(mListView, tv_number_title.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置点击popupwindow外屏幕其它地方消失
            popwindowTitle.setOutsideTouchable(true);
            // A non-null background lets the popup close on outside touches on older platform
            // versions.
            popwindowTitle.setBackgroundDrawable(new BitmapDrawable());
            popwindowTitle.setFocusable(true);
            popwindowTitle.showAsDropDown(ll_number, 2, 0);
        } else if (titleType == 2) {
            mListView.setAdapter(new ArrayAdapter<>(this, R.layout.item_tire_textview, conditionList2));
            popwindowTitle = new PopupWindow(mListView, tv_date_title.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置点击popupwindow外屏幕其它地方消失
            popwindowTitle.setOutsideTouchable(true);
            popwindowTitle.setBackgroundDrawable(new BitmapDrawable());
            popwindowTitle.setFocusable(true);
            popwindowTitle.showAsDropDown(ll_date, 2, 0);
        }
    }

    /**
     * Shared by both popup lists; initPopuDatas refills it before each showing.
     */
    private List<PopuItemBean> popDatas = new ArrayList();

    // 初始化 排序方式和装车签收
    private void initpopupRvWindow() {
        // The popup and its adapter are created only once; later calls leave them as they are.
        if (popupRvWindow == null) {
            View view = View.inflate(this, R.layout.popup_rv, null);
            RecyclerView pop_recycler = (RecyclerView) view.findViewById(R.id.pop_recycler);
            LinearLayout pop_bottom = (LinearLayout) view.findViewById(R.id.pop_bottom);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            // Entries are laid out in a three-column grid.
            pop_recycler.setLayoutManager(new GridLayoutManager(this, 3));
            popItemAdapter = new PopItemAdapter(popDatas);
            // 设置条目点击事件
            popItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A pick stores the chosen name and value for the list given by type, then
                    // resets paging, list, selection and totals and reloads from page 1.
                    if (ZCUtils.isFastClick()) return;
                    if (type == 1) {
                        tv_filter.setText(popDatas.get(position).getName());
                        orderType = popDatas.get(position).getValue();
                    } else if (type == 2) {
                        tv_loadCarSign.setText(popDatas.get(position).getName());
                        loadCarSign = popDatas.get(position).getValue();
                    }
                    popItemAdapter.setCurrentSelected(position);
                    pageNo = 1;
                    multipleBeans.clear();
                    currentMainId = "";
                    tv_danju_num.setText("0");
                    tv_fahuo_num.setText("0");
                    getDataFromNet();//刷新数据
                    popupRvWindow.dismiss();
                }
            });
            pop_recycler.setAdapter(popItemAdapter);
            // The area below the list closes the popup without changing anything.
            pop_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupRvWindow.dismiss();
                }
            });

            // The popup fills the screen so that the area around the list can catch taps.
            popupRvWindow = new PopupWindow(this);
            popupRvWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupRvWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupRvWindow.setContentView(view);

            popupRvWindow.setOutsideTouchable(true);
            popupRvWindow.setFocusable(true);
            // 设置点击外部可以touch
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            // A transparent background keeps the full-screen popup from hiding the list beneath
            // it.
            popupRvWindow.setBackgroundDrawable(dw);
        }
    }

    /**
     * Refills the shared entries for the current type and highlights the one matching the stored
     * value; any value other than "0" or "1" highlights the third entry, so an orderType of ""
     * selects index 2.
     */
    private void initPopuDatas() {
        popDatas.clear();
        if (type == 1) {
            popDatas.add(new PopuItemBean("升序", "0"));
            popDatas.add(new PopuItemBean("降序", "1"));
            popDatas.add(new PopuItemBean("不排序", ""));
            if ("0".equals(orderType)) {
                popItemAdapter.setCurrentSelected(0);
            } else if ("1".equals(orderType)) {
                popItemAdapter.setCurrentSelected(1);
            } else {
                popItemAdapter.setCurrentSelected(2);
            }
            tv_title.setText("按派车日期");
            tv_title.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            popDatas.add(new PopuItemBean("未装车", "0"));
            popDatas.add(new PopuItemBean("已装车", "1"));
            popDatas.add(new PopuItemBean("全部", ""));
            if ("0".equals(loadCarSign)) {
                popItemAdapter.setCurrentSelected(0);
            } else if ("1".equals(loadCarSign)) {
                popItemAdapter.setCurrentSelected(1);
            } else {
                popItemAdapter.setCurrentSelected(2);
            }
            tv_title.setVisibility(View.GONE);
        }
        // Redraws the popup grid after its data was replaced.
        popItemAdapter.notifyDataSetChanged();
    }

    /**
     * Handles every NetUtil reply for this screen; the progress dialog and the load-more indicator
     * are closed before any parsing.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String json, String message) {
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            try {
                if (condition == GET_DATA) {
                    LoadCarBean myDataBean = new Gson().fromJson(json, LoadCarBean.class);
                    if (myDataBean.getState().equals("1")) {
                        // Later load-more calls compare pageNo with this value.
                        totalPage = myDataBean.getTotalPage();
                        // The totals row and its divider are hidden when the server sends neither
                        // count.
                        if (TextUtils.isEmpty(myDataBean.getOutStoreOrderNum()) && TextUtils.isEmpty(myDataBean.getOutStoreOrderLoadNum())) {
                            ll_total.setVisibility(View.GONE);
                            view_line.setVisibility(View.GONE);
                        } else {
                            ll_total.setVisibility(View.VISIBLE);
                            view_line.setVisibility(View.VISIBLE);
                            tv_outStoreOrderNum.setText(myDataBean.getOutStoreOrderNum());
                            tv_outStoreOrderLoadNum.setText(myDataBean.getOutStoreOrderLoadNum());
                        }
                        assignCarType = myDataBean.getAssignCarType();
                        List<LoadCarBean.DataBean> data = myDataBean.getData();
                        // The empty message appears only for page 1, so an empty later page adds
                        // nothing quietly.
                        if (pageNo == 1 && data.size() == 0)
                            ZCUtils.showMsg(mContext, "暂无数据");
                        for (int i = 0; i < data.size(); i++) {
                            // One header row per dispatch order, carrying the order-level fields.
                            MultipleLoadCarItemBean itemBean = new MultipleLoadCarItemBean(MultipleLoadCarItemBean.TITLE, 1);
                            itemBean.setDates(data.get(i).getDates());
                            itemBean.setNumber(data.get(i).getNumber());
                            itemBean.setComCarRegistrationMark(data.get(i).getComCarRegistrationMark());
                            itemBean.setMainId(data.get(i).getMainId());
                            itemBean.setMainDriverName(data.get(i).getMainDriverName());
                            itemBean.setMainDriverPhone(data.get(i).getMainDriverPhone());
                            itemBean.setFinishSign(data.get(i).getFinishSign());

                            multipleBeans.add(itemBean);
                            List<LoadCarBean.DataBean.DetailsBean> details = data.get(i).getDetails();
                            // Local flag shadowing the field: it starts at "1" and drops to "0" as
                            // soon as any detail is not loaded, so an order with no details counts
                            // as loaded.
                            String loadCarSign = "1";
                            for (int j = 0; j < details.size(); j++) {
                                MultipleLoadCarItemBean itemBean2 = new MultipleLoadCarItemBean(MultipleLoadCarItemBean.CONTENT, 1);
                                itemBean2.setSourceDates(details.get(j).getSourceDates());
                                itemBean2.setSourceNumbers(details.get(j).getSourceNumbers());
                                itemBean2.setSourceType(details.get(j).getSourceType());
                                itemBean2.setUnsendNum(details.get(j).getUnsendNum());
                                itemBean2.setSumSendNum(details.get(j).getSumSendNum());
                                itemBean2.setLoadNum(details.get(j).getLoadNum());
                                itemBean2.setSumOutNum(details.get(j).getSumOutNum());
                                itemBean2.setMainId(details.get(j).getMainId());
                                itemBean2.setDetailId(details.get(j).getDetailId());
                                itemBean2.setClientName(details.get(j).getClientName());
                                itemBean2.setLoadCarSign(details.get(j).getLoadCarSign());//  0未装车 1已装车
                                itemBean2.setReceiptSign(details.get(j).getReceiptSign());//    签收标志
                                itemBean2.setPrintSign(details.get(j).getPrintSign());
                                itemBean2.setChoicePrintNum(details.get(j).getChoicePrintNum());
                                itemBean2.setChoiceSign(details.get(j).getChoiceSign());
                                if (!"1".equals(details.get(j).getLoadCarSign())) {
                                    loadCarSign = "0";
                                }
                                // Each detail copies the order-level fields so it can be opened or
                                // printed on its own.
                                itemBean2.setDates(data.get(i).getDates());
                                itemBean2.setNumber(data.get(i).getNumber());
                                itemBean2.setComCarRegistrationMark(data.get(i).getComCarRegistrationMark());
                                itemBean2.setMainDriverName(data.get(i).getMainDriverName());
                                itemBean2.setMainDriverPhone(data.get(i).getMainDriverPhone());
                                itemBean2.setOutStoreOrderId(details.get(j).getOutStoreOrderId());
                                // The last detail of each order is flagged for the adapter.
                                if (j == details.size() - 1) itemBean2.setLastItem(true);
                                multipleBeans.add(itemBean2);
                            }
                            // The header sits just before this order's details: with 5 rows before
                            // the order and 3 details, the header is at index 5, the size becomes
                            // 9, and 9 - 3 - 1 = 5.
                            multipleBeans.get(multipleBeans.size() - details.size() - 1).setLoadCarSign(loadCarSign);//该主表都装车了，主子 都算装车
                        }
                        mAdapter.notifyDataSetChanged();

                    } else {
                        // On a rejected page the counter steps back so the next load-more asks for
                        // the same page again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        ZCUtils.showMsg(mContext, myDataBean.getMessage());
                    }
                }
            } catch (Exception e) {
                // Any exception while handling the reply is shown as a session timeout; the null
                // check shows the dialog only once, and confirming ends every activity.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityManager.finishAllActivity();// 点击确定，全部结束
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String error, String message) {
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            // Only a failed page query rolls back the counter, and only past page 1.
            if (condition == GET_DATA && pageNo > 1) {
                pageNo--;
            }
            // Error text mentioning a timeout or a refused connection gets a fixed message; any
            // other error text is shown as it is.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(mContext, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(mContext, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(mContext, error);
            }
        }
    };

    /**
     * 添加和切换条件后刷新页面数据
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        @Override
        public void onSearch(View view) {

        }

        @Override
        public void onClick(View tagIndex) {

        }

        @Override
        public void onEnter(View view) {
            // Confirming the filter window closes it and reloads from page 1 with cleared list,
            // selection and totals.
            mCompoundConditionWindow.dismiss();
            pageNo = 1;
            multipleBeans.clear();
            currentMainId = "";
            tv_danju_num.setText("0");
            tv_fahuo_num.setText("0");
            // The cleared list is drawn at once, before the new page arrives.
            mAdapter.notifyDataSetChanged();
            getDataFromNet();
        }

        @Override
        public void onClear(View view) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 2 from the detail screen opened with request code 1 reloads everything
        // from page 1.
        if (requestCode == 1 && resultCode == 2) {
            pageNo = 1;
            multipleBeans.clear();
            currentMainId = "";
            tv_danju_num.setText("0");
            tv_fahuo_num.setText("0");
            mAdapter.notifyDataSetChanged();
            getDataFromNet();

        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // Only the first captured image is used.
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (medias.size() > 0) {
                String compressPath, realPath, path;
                compressPath = medias.get(0).getCompressPath();
                realPath = medias.get(0).getRealPath();
                path = medias.get(0).getPath();
                String filePath = "";
                // The compressed file is preferred, then the real path, then the plain path; if
                // all are empty, filePath stays empty.
                if (!TextUtils.isEmpty(compressPath)) {
                    filePath = compressPath;
                } else if (!TextUtils.isEmpty(realPath)) {
                    filePath = realPath;
                } else if (!TextUtils.isEmpty(path)) {
                    filePath = path;
                }
                // A null bitmap ends the flow with a message and no OCR request.
                Bitmap bitmap = ImageUtils.getSmallBitmap(mContext, filePath);//按比例压缩图片
                if (bitmap != null) {
                    try {
                        // The dialog shown here is closed by the OCR failure handler, by the
                        // no-plate branch, or by the page query reply.
                        myProgressDialog.show();
                        akskOcrService(bitmap);
                    } catch (Exception e) {
                        ZCUtils.showMsg(mContext, "创建图片错误" + e.getMessage());
                    }
                } else {
                    ZCUtils.showMsg(mContext, "获取图片失败");
                }
            }
        }

    }

    /**
     * @param bitmap 车牌的位图文件
     */
    public void akskOcrService(Bitmap bitmap) {
        // An empty JSON body is sent along with the bitmap to the license-plate path.
        JSONObject bodyObject = new JSONObject();
        HWOcrClientAKSK client = new HWOcrClientAKSK(this, "YOUR_ACCESS_KEY", "YOUR_SECRET_KEY", "cn-north-4");
        String projectId = "YOUR_PROJECT_ID";
        String httpUrl = "/v2/" + projectId + "/ocr/license-plate";
        // okhttp calls these callbacks off the main thread, so each view update is posted through
        // runOnUiThread.
        client.requestOcrAkskService(httpUrl, bitmap, bodyObject, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("hel", "onFailure: " + e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myProgressDialog.dismiss();
                        ZCUtils.showMsg(mContext, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here on the background thread, once, before switching to the UI
                // thread.
                final String result = response.body().string();
                Log.e("hel", "onResponse: " + result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first recognised plate fills the plate field and starts a fresh
                        // search from page 1; the progress dialog stays up until that query's
                        // reply.
                        ChepaiBean bean = new Gson().fromJson(result, ChepaiBean.class);
                        List<ChepaiBean.ResultBean> resultList = bean.getResult();
                        if (resultList != null && resultList.size() > 0) {
                            et_car_number.setText(bean.getResult().get(0).getPlate_number());
                            pageNo = 1;
                            multipleBeans.clear();
                            currentMainId = "";
                            tv_danju_num.setText("0");
                            tv_fahuo_num.setText("0");
                            mAdapter.notifyDataSetChanged();
                            getDataFromNet();
                        } else {
                            myProgressDialog.dismiss();
                            ZCUtils.showMsg(mContext, "未检测到车牌");
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initData so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }
}
