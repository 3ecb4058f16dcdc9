/*
 * Shows a paged list of delivery orders to be signed for, filtered by status tab, order number
 * (typed or scanned) and a client condition popup, and lets the user sign one order through the
 * detail screen or several in one batch request. getDataFromNet posts the current filters, and the
 * shared response listener flattens each order into a parent row followed by its detail rows in
 * multipleBeans. Checkbox clicks recompute selectIds, selectNum and selectIndex, which tv_confirm
 * then reads to choose the single or batch path. The inherited condition field is set just before
 * each request and decides how the next response is parsed, so a reply is read according to
 * whichever request was sent last.
 */
package com.solrinix.app.aftersale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.MultipleConfirmReceiveAppAdapter;
import com.solrinix.app.bean.ConfirmReceiveAppBean;
import com.solrinix.app.bean.MultipleConfirmReceiveAppBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签收APP
 */
public class ConfirmReceiveAppActivity extends BaseActivity {
    private Context mContext;

    private TextView tv_title;

    /**
     * Popup with a single "客户" condition; the ids selected in it are sent as clientIds with every
     * list request.
     */
    private CompoundConditionWindow mCompoundConditionWindow;

    //接收网络返回数据
    private final int GET_DATA = 1;
    //提交数据
    private final int CONFIRM_RECEIVE = 2;
    /**
     * 1-based page number; increased before a load-more request, decreased again when that page
     * fails, and reset to 1 whenever a new query starts.
     */
    private int pageNo = 1;

    /**
     * These views are filled by ViewUtils.inject in onCreate, so they are null before that call.
     */
    @ViewInject(R.id.ib_baseactivity_back)
    private ImageButton ib_baseactivity_back;
    @ViewInject(R.id.iv_scan_number)
    private ImageView iv_scan_number;
    @ViewInject(R.id.et_number)
    private EditText et_number;
    @ViewInject(R.id.mRecyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.mLlCondition)
    private LinearLayout mLlCondition;
    @ViewInject(R.id.tvSearch)
    private TextView tvSearch;
    @ViewInject(R.id.btn_search)
    private Button btn_search;
    @ViewInject(R.id.tv_confirm)
    private TextView tv_confirm;
    @ViewInject(R.id.tv_status)
    private TextView tv_status;
    @ViewInject(R.id.tv_unreceive)
    private TextView tv_unreceive;
    @ViewInject(R.id.tv_sending)
    private TextView tv_sending;
    @ViewInject(R.id.tv_sended)
    private TextView tv_sended;
    @ViewInject(R.id.tv_all)
    private TextView tv_all;
    @ViewInject(R.id.sSmartRefreshLayout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @ViewInject(R.id.tv_sumNum)
    private TextView tv_sumNum;

    /**
     * The adapter is built on the same multipleBeans instance, so any change to that list needs a
     * notify call before the rows match it.
     */
    private MultipleConfirmReceiveAppAdapter mAdapter;
    /**
     * Flat list where each order's parent row (item type 1) is followed by its detail rows (item
     * type 2), in server order.
     */
    private List<MultipleConfirmReceiveAppBean> multipleBeans = new ArrayList<>();
    /**
     * Becomes false once a page comes back empty; after that, pulling up only shows a toast and
     * sends no request.
     */
    private boolean hasMoreData = true;
    /**
     * Example: counted orders with ids 5 and 9 give "5,9".
     */
    private String selectIds;//选择的单据的id，单选的时候直接用来跳转，多选的时候由于调用的是批量签收，所以可以拼接起来用，
    /**
     * Counts only checked parent rows whose status is 未收货, not every checked row.
     */
    private int selectNum;  //选中的个数，超过一个则跳转提示框
    /**
     * When more than one order is counted this holds the index of the last one.
     */
    private int selectIndex;//选中的下标，单选的时候直接用来跳转签收详情
    //单据状态，用来查询，空是全部
    private String receiptSign = "";

    /**
     * Order matters: the layout must be set before inject binds the views, and initData uses those
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_receive_app);
        //水印
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ViewUtils.inject(this);
        mContext = this;
        initData();
    }

    private void initData() {
        // One listener receives both list replies and batch-sign replies; it tells them apart
        // through condition.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // The activity handles every click itself; onClick dispatches on the view id.
        ib_baseactivity_back.setOnClickListener(this);
        iv_scan_number.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tv_unreceive.setOnClickListener(this);
        tv_sending.setOnClickListener(this);
        tv_sended.setOnClickListener(this);
        tv_all.setOnClickListener(this);

        mCompoundConditionWindow = new CompoundConditionWindow(this);
        // "客户" is also the key later passed to getConditionIds to read the chosen client ids.
        mCompoundConditionWindow.setLeftCondition(new String[]{"客户"});
        mCompoundConditionWindow.showSearchTie(true);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);

        mAdapter = new MultipleConfirmReceiveAppAdapter(multipleBeans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        //卡片点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //签收详情
                Intent intent = new Intent(mContext, ConfirmReceiveAppDetailActivity.class);
                // Detail rows carry their parent order's id and status, so tapping a detail row
                // opens the same order as tapping its parent.
                intent.putExtra("id",multipleBeans.get(position).getId());//单据id
                intent.putExtra("receiptSign",multipleBeans.get(position).getStatus());//单据状态
                startActivityForResult(intent,1);
            }
        });
        //复选框子控件点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the checkbox toggles a row, but any child click still runs the full recount
                // below.
                if (view.getId() == R.id.img_check1) {
                    multipleBeans.get(position).setCheck(!multipleBeans.get(position).isCheck());
                    mAdapter.notifyItemChanged(position);
                }
                // The selection is rebuilt from scratch over the whole list on every click, so it
                // always matches the current check states.
                StringBuilder builder = new StringBuilder();
                selectNum = 0;
                int totalNum = 0;
                for (int i = 0; i < multipleBeans.size(); i++) {
                    // Parent rows are recognised by a non-empty number, which the response handler
                    // sets only on type 1 rows.
                    if (multipleBeans.get(i).isCheck() && !TextUtils.isEmpty(multipleBeans.get(i).getNumber())){//选中的且是parent
                        if ("未收货".equals(multipleBeans.get(i).getStatus())) {//状态是未收货的
                            // Example: two checked 未收货 orders with sumNum "3" and "5" show 8 in
                            // tv_sumNum and give selectNum 2.
                            totalNum += Mutils.string2int(multipleBeans.get(i).getSumNum());
                            builder.append(multipleBeans.get(i).getId() + ",");
                            selectNum ++;
                            selectIndex = i;
                        }
                    }
                }
                // Drops the trailing comma; whenever selectNum is at least 1 at least one id was
                // appended, so selectIds is rebuilt in the same pass that tv_confirm later relies
                // on.
                if (!TextUtils.isEmpty(builder.toString())) selectIds = builder.substring(0, builder.toString().length() - 1);
                tv_sumNum.setText("" + totalNum);
            }
        });
        //禁用下拉刷新，设置上拉加载
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!hasMoreData) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    // The page is advanced before the request; a failed reply rolls it back so the
                    // next pull asks for the same page again.
                    pageNo++;
                    getDataFromNet();
                }
            }
        });
        //获取单据
        getDataFromNet();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The alert buttons belong to the base class dialog; the same OK button either runs
            // the batch sign or closes every activity, chosen by the message text currently shown.
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                // This text must match exactly the message set in the tv_confirm branch.
                if("是否批量确认收货？".equals(mTextViewMsg.getText().toString())){
                    confirmReceive();
                }else {
                    activityManager.finishAllActivity();
                }
                break;
            // Reset pattern used by every new query: zero the total, go back to page 1, empty the
            // list and the selection counters, then reload with the current number, status and
            // client filters.
            case R.id.btn_search:
                tv_sumNum.setText("0");
                pageNo = 1;
                multipleBeans.clear();
                mAdapter.notifyDataSetChanged();
                selectNum = 0;
                selectIndex = 0;
                getDataFromNet();//刷新
                break;
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.iv_scan_number:
                //使用默认视图
                ScanUtil.startScan(this, 2, new HmsScanAnalyzerOptions.Creator().create());
                break;
            case R.id.tvSearch:
                mCompoundConditionWindow.show(mLlCondition, 0, 5);
                break;
            case R.id.tv_all:
                //全部
                if (!TextUtils.isEmpty(receiptSign)) {
                    receiptSign = "";
                    tv_unreceive.setTextColor(getResources().getColor(R.color.text_color_base));
                    tv_sending.setTextColor(getResources().getColor(R.color.text_color_base));
                    tv_sended.setTextColor(getResources().getColor(R.color.text_color_base));
                    tv_all.setTextColor(getResources().getColor(R.color.blue));
                    tv_sumNum.setText("0");
                    pageNo = 1;
                    multipleBeans.clear();
                    mAdapter.notifyDataSetChanged();
                    selectNum = 0;
                    selectIndex = 0;
                    getDataFromNet();//刷新
                }
                break;
            case R.id.tv_confirm:
                //签收
                if(selectNum==0){
                    ZCUtils.showMsg(mContext, "请先选择单据");
                    return;
                }else if(selectNum==1){//单个的跳签收页面
                    Intent intent = new Intent(mContext, ConfirmReceiveAppDetailActivity.class);
                    intent.putExtra("id", selectIds);//单据id
                    // With exactly one counted order, selectIndex points at its parent row and
                    // selectIds holds just its id.
                    intent.putExtra("receiptSign",multipleBeans.get(selectIndex).getStatus());//单据状态
                    startActivityForResult(intent,1);
                }else{//选两个或以上的 提示是否批量
                    showAlertDialog();
                    // The message set here is what btn_alert_ok compares against to decide on the
                    // batch sign.
                    mTextViewMsg.setText("是否批量确认收货？");
                }
                break;
            case R.id.tv_sended://已送达
                // Same reset and reload as the other tabs, with receiptSign sent to the server as
                // the status filter.
                if (!"已送达".equals(receiptSign)) {
                    receiptSign = "已送达";
                    tv_unreceive.setTextColor(getResources().getColor(R.color.text_color_base));
                    tv_sending.setTextColor(getResources().getColor(R.color.text_color_base));
                    tv_sended.setTextColor(getResources().getColor(R.color.blue));
                    tv_all.setTextColor(getResources().getColor(R.color.text_color_base));
                    tv_sumNum.setText("0");
                    pageNo = 1;
                    multipleBeans.clear();
                    mAdapter.notifyDataSetChanged();
                    selectNum = 0;
                    selectIndex = 0;
                    getDataFromNet();//刷新
                }
                break;
            case R.id.tv_sending://配送中
                if (!"配送中".equals(receiptSign)) {
                    receiptSign = "配送中";
                    tv_unreceive.setTextColor(getResources().getColor(R.color.text_color_base));
                    tv_sending.setTextColor(getResources().getColor(R.color.blue));
                    tv_sended.setTextColor(getResources().getColor(R.color.text_color_base));
                    tv_all.setTextColor(getResources().getColor(R.color.text_color_base));
                    tv_sumNum.setText("0");
                    pageNo = 1;
                    multipleBeans.clear();
                    mAdapter.notifyDataSetChanged();
                    selectNum = 0;
                    selectIndex = 0;
                    getDataFromNet();//刷新
                }
                break;
            case R.id.tv_unreceive://未收货
                if (!"未收货".equals(receiptSign)) {
                    receiptSign = "未收货";
                    tv_unreceive.setTextColor(getResources().getColor(R.color.blue));
                    tv_sending.setTextColor(getResources().getColor(R.color.text_color_base));
                    tv_sended.setTextColor(getResources().getColor(R.color.text_color_base));
                    tv_all.setTextColor(getResources().getColor(R.color.text_color_base));
                    tv_sumNum.setText("0");
                    pageNo = 1;
                    multipleBeans.clear();
                    mAdapter.notifyDataSetChanged();
                    selectNum = 0;
                    selectIndex = 0;
                    getDataFromNet();//刷新
                }
                break;
        }
    }

    /**
     *获取网络数据
     */
    private void getDataFromNet() {
        // Set before posting, so the reply is parsed as a list page.
        condition = GET_DATA;
        myProgressDialog.show();//显示ProgressDialog
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("number", et_number.getText().toString());//单号
        params.addBodyParameter("receiptSign", receiptSign);//未收货、配送中、已送达，空是全部
        params.addBodyParameter("tokenId", tokenId);
        // Client ids come from whatever is currently chosen in the condition popup.
        params.addBodyParameter("clientIds", mCompoundConditionWindow.getConditionIds("客户"));//客户id
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));//shopComId
        netUtil.getNetPostRequest(base_url + "/PhoneClientOrderLoadCarAction.do?method=makePageQueryforReceipt", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String s, final String tag) {
            // A reply that arrives while the activity is finishing is ignored so no views are
            // touched.
            if (ConfirmReceiveAppActivity.this.isFinishing()) return;
            myProgressDialog.dismiss();//取消等待框
            // Stops the load-more spinner for either kind of reply, including the batch-sign one.
            mSmartRefreshLayout.finishLoadMore();
            try {
                if (condition == GET_DATA) {
                    Gson gson = new Gson();
                    ConfirmReceiveAppBean mConfirmReceiveAppBean = gson.fromJson(s, ConfirmReceiveAppBean.class);
                    // The server reports success as the string "1"; anything else is shown as an
                    // error message.
                    if (mConfirmReceiveAppBean.getState().equals("1")) {
                        List<ConfirmReceiveAppBean.DetailsBean> mConfirmReceiveAppListBean = mConfirmReceiveAppBean.getDetails();
                        //第一请求时没有数据，显示暂无数据
                        if (pageNo == 1 && mConfirmReceiveAppListBean.size() == 0) ZCUtils.showMsg(mContext, "暂无数据");
                        //判断是否还有数据
                        if (mConfirmReceiveAppListBean.size() == 0) {
                            hasMoreData = false;
                        }else {
                            hasMoreData = true;
                        }
                        for (int i = 0; i < mConfirmReceiveAppListBean.size(); i++) {
                            //单号
                            MultipleConfirmReceiveAppBean mSeparateOrderBean = new MultipleConfirmReceiveAppBean(1,1);
                            mSeparateOrderBean.setId(mConfirmReceiveAppListBean.get(i).getId());//id
                            mSeparateOrderBean.setNumber(mConfirmReceiveAppListBean.get(i).getNumber());//单号
                            mSeparateOrderBean.setStatus(mConfirmReceiveAppListBean.get(i).getStatus());//签收状态
                            mSeparateOrderBean.setSumNum(mConfirmReceiveAppListBean.get(i).getSumNum());//件数
                            mSeparateOrderBean.setFinish(mConfirmReceiveAppListBean.get(i).getFinish());//是否完成
                            multipleBeans.add(mSeparateOrderBean);
                            List<ConfirmReceiveAppBean.DetailsBean.DetailBean> mConfirmReceiveAppListBeanX = mConfirmReceiveAppListBean.get(i).getDetail();
                            for (int j = 0; j < mConfirmReceiveAppListBeanX.size(); j++) {
                                //明细
                                MultipleConfirmReceiveAppBean mProductBean = new MultipleConfirmReceiveAppBean(2,1);
                                mProductBean.setClientName(mConfirmReceiveAppListBeanX.get(j).getClientName());//收货人
                                mProductBean.setDetailStatus(mConfirmReceiveAppListBeanX.get(j).getStatus());//签收状态
                                mProductBean.setLoadNum(mConfirmReceiveAppListBeanX.get(j).getLoadNum());//单量
                                mProductBean.setLoadCarSign(mConfirmReceiveAppListBeanX.get(j).getLoadCarSign());//是否装车
                                mProductBean.setPrintSign(mConfirmReceiveAppListBeanX.get(j).getPrintSign());//是否打印
                                // Copying the parent's id and status lets a tap on a detail row
                                // open the right order with its status preselected.
                                mProductBean.setId(mConfirmReceiveAppListBean.get(i).getId());//客户下单id，传递给签收详情页面
                                mProductBean.setStatus(mConfirmReceiveAppListBean.get(i).getStatus());//状态，传递给签收详情页面自动选择
                                //----------判断是否是最后一条----------
                                if(j==mConfirmReceiveAppListBeanX.size()-1) mProductBean.setLast(true);
                                multipleBeans.add(mProductBean);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {//显示获取失败的原因
                        // Rolls back the page advanced by load-more so the same page can be asked
                        // for again.
                        if (pageNo > 1) pageNo--;
                        ZCUtils.showMsg(mContext, mConfirmReceiveAppBean.getMessage());
                    }
                } else if(condition == CONFIRM_RECEIVE){
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // On success the list reloads from page 1; getDataFromNet sets condition
                        // back to GET_DATA for the next reply.
                        if(jsonObject.getString("state").equals("1")){
                            ToastUtil.showShortToast("操作成功");
                            tv_sumNum.setText("0");
                            pageNo = 1;
                            multipleBeans.clear();
                            selectNum = 0;
                            selectIndex = 0;
                            getDataFromNet();
                        }else{
                            ToastUtil.showShortToast(jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                //Token过期
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    // Replaces the OK handler for this dialog so it closes every activity instead
                    // of going through onClick.
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //关闭全部activity
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String s, String s1) {
            if (ConfirmReceiveAppActivity.this.isFinishing()) return;
            myProgressDialog.dismiss();//取消等待框
            mSmartRefreshLayout.finishLoadMore();
            // Only list requests move the page back; a failed batch sign leaves paging as it was.
            if (condition == GET_DATA && pageNo > 1) pageNo--;
            // The failure text is matched by substring to show a friendlier message for timeouts
            // and refused connections; any other text is shown as it is.
            if (s.contains("timed out") || s.contains("TimeoutException")) {
                ZCUtils.showMsg(mContext, "连接超时，请稍候重试！");
            } else if (s.contains("refused")) {
                ZCUtils.showMsg(mContext, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(mContext, s);
            }
        }
    };

    /**
     * Only onEnter acts: it closes the popup and runs a fresh query with the new client ids.
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        @Override
        public void onClick(View view) {

        }

        @Override
        public void onSearch(View view) {

        }

        @Override
        public void onClear(View view) {

        }

        @Override
        public void onEnter(View view) {
            mCompoundConditionWindow.dismiss();
            tv_sumNum.setText("0");
            pageNo = 1;
            multipleBeans.clear();
            mAdapter.notifyDataSetChanged();
            selectNum = 0;
            selectIndex = 0;
            getDataFromNet();
        }
    };

    /**
     *批量确认收货
     */
    private void confirmReceive(){
        // Sends every counted order id as one comma-separated value, using the selectIds built
        // during the last checkbox recount.
        condition = CONFIRM_RECEIVE;
        myProgressDialog.show();//显示ProgressDialog
        RequestParams params = new RequestParams();
        params.addBodyParameter("id",selectIds);//ids 逗号隔开
        params.addBodyParameter("tokenId",tokenId);//签名
        params.addBodyParameter("shopComId",StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));//shopComId
        netUtil.getNetPostRequest(this.base_url + "/PhoneClientOrderLoadCarAction.do?method=batchConfirmReceipt", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //当签收页面传回来刷新指令时刷新单据列表
        if(requestCode==1 && resultCode==2){
            tv_sumNum.setText("0");
            pageNo = 1;
            multipleBeans.clear();
            selectNum = 0;
            selectIndex = 0;
            getDataFromNet();//刷新
        }
        //跳转扫码界面时传回来的码值
        if (requestCode == 2 && Activity.RESULT_OK == resultCode) {
            // A scan result without extras is reported and nothing else changes.
            if (intent == null || (intent != null && intent.getExtras() == null)) {
                ZCUtils.showMsg(this, "扫描未获取到数据");
                return;
            }
            vibrate();//扫码震动
            // Reads the scan result stored under the "SCAN_RESULT" key.
            HmsScan obj = intent.getParcelableExtra("SCAN_RESULT");
            if(obj != null) {
                // The raw scanned text goes into the number field and a fresh query runs at once,
                // so the list shows only matching orders.
                String result= obj.originalValue;
                et_number.setText(result);
                //直接查询
                tv_sumNum.setText("0");
                pageNo = 1;
                multipleBeans.clear();
                mAdapter.notifyDataSetChanged();
                selectNum = 0;
                selectIndex = 0;
                getDataFromNet();//刷新
            }else{
                ZCUtils.showMsg(this, "扫描解析失败");
            }
        }
    }

}
