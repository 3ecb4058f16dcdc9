/*
 * Lets the user review a received order and build an outbound order from it. Each request sent
 * through netUtil first stores a code in the inherited condition field.
 * mOnResponseNetFinishListener branches on that field, so loading runs as a strict chain:
 * GET_DATA, then one NOWPRICE per goods group, then COUNTFAVOURABLE2 for the first row, then
 * COUNTFAVOURABLE for each remaining row. Picker screens report back through onActivityResult,
 * keyed by request codes 1 to 10. An endSign of "1" makes the screen read-only; otherwise leaving
 * the screen posts removeBuildLock. Quantity and price edits use a separate callback request that
 * leaves condition untouched.
 */
package com.solrinix.app.orderaccept;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.motorcade.bean.ImageBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.supportsale.OrderFileListActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.CustomHorizontalScrollView;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 	接单明细
 */
public class OrderAcceptDetailActivity extends BaseActivity {



    /**
     * Codes written to condition just before each netUtil request. The response listener compares
     * condition with them, so a response is always read as belonging to the most recently issued
     * request. The listener has no branch for REMOVEBUILDLOCK, so a reply to removebuildlock
     * causes no action.
     */
    private static final int GET_DATA=1;
    private static final int NOWPRICE=2;
    private static final int COUNTFAVOURABLE=3;
    private static final int BUILD4OUTSTOREORDER=4;
    private static final int REMOVEBUILDLOCK=5;
    private static final int COUNTFAVOURABLE2=6;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_operate)
    TextView tv_operate;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_com_name)
    TextView tv_com_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_client)
    TextView tv_client;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.tv_payStyle)
    TextView tv_payStyle;
    @BindView(R.id.tv_getTime)
    TextView tv_getTime;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_dep)
    TextView tv_dep;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.rb_address_1)
    RadioButton rb_address_1;
    @BindView(R.id.rb_address_2)
    RadioButton rb_address_2;
    @BindView(R.id.rb_price_1)
    RadioButton rb_price_1;
    @BindView(R.id.rb_price_2)
    RadioButton rb_price_2;
    @BindView(R.id.tv_js_style)
    TextView tv_js_style;
    @BindView(R.id.tv_invoice_type)
    TextView tv_invoice_type;
    @BindView(R.id.tv_wl_com)
    TextView tv_wl_com;
    @BindView(R.id.tv_outstore_style)
    TextView tv_outstore_style;
    @BindView(R.id.tv_return_date)
    TextView tv_return_date;
    @BindView(R.id.view_return_date)
    View view_return_date;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.cb_generate)
    CheckBox cb_generate;
    @BindView(R.id.tv_sumNum)
    TextView tv_sumNum;
    @BindView(R.id.tv_sumMoney)
    TextView tv_sumMoney;
    @BindView(R.id.tv_sumDivMoney)
    TextView tv_sumDivMoney;
    @BindView(R.id.tv_sumJsMoney)
    TextView tv_sumJsMoney;
    @BindView(R.id.tv_outDate)
    TextView tv_outDate;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.iv_clear_area)
    ImageView iv_clear_area;
    @BindView(R.id.ll_date_area)
    LinearLayout ll_date_area;
    @BindView(R.id.ll_return_date)
    LinearLayout ll_return_date;
    @BindView(R.id.et_clientMobile)
    EditText et_clientMobile;
    @BindView(R.id.et_tradePlace)
    EditText et_tradePlace;
    @BindView(R.id.et_clientTel)
    EditText et_clientTel;
    @BindView(R.id.et_clientAddress)
    EditText et_clientAddress;
    @BindView(R.id.tv_file)
    TextView tv_file;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.iv_arrow_1)
    ImageView iv_arrow_1;
    @BindView(R.id.iv_arrow_2)
    ImageView iv_arrow_2;
    @BindView(R.id.iv_arrow_3)
    ImageView iv_arrow_3;
    @BindView(R.id.iv_arrow_4)
    ImageView iv_arrow_4;
    @BindView(R.id.iv_arrow_5)
    ImageView iv_arrow_5;
    @BindView(R.id.iv_arrow_6)
    ImageView iv_arrow_6;
    @BindView(R.id.tv_clientPersonnelName)
    TextView tv_clientPersonnelName;
    @BindView(R.id.ll_dep_person)
    LinearLayout ll_dep_person;
    @BindView(R.id.ll_getTime)
    LinearLayout ll_getTime;

    /**
     * id is the order id from the launching intent and is sent by the load and lock-release
     * requests. endSign equal to "1" selects read-only mode. initData, the click handlers, back
     * handling and both adapters each check it separately.
     */
    private String id,endSign;
    /**
     * Backing list of the outer adapter. The load turns every returned detail into its own group
     * holding a one-row details list, and tv_add can append more rows to a group. Rows are never
     * removed, only flagged with cancelCheck, which build4outstoreorder and calSum skip.
     */
    private List<OrderAcceptDetailTitleBean> retailStoreList = new ArrayList<>();
    private OrderAcceptDetailAdapter listAdapter;
    /**
     * Ids chosen in the picker screens; department and personnel also start from the loaded order.
     * build4outstoreorder posts all of them except radiateAreaId. That id goes only to the storage
     * picker, while the build request sends the area's display text.
     */
    private String comDepartmentId, comPersonnelId, sendModeId, invoiceTypeId, freightComId, sellSettlementWayId,radiateAreaId;
    /**
     * Contact and region values are filled from the loaded order and replaced when a contact is
     * picked (request 9). build4outstoreorder posts them together with the phone, mobile and
     * address fields, which it reads straight from the edit texts.
     */
    private String clientPersonnelId, clientCounty, clientCity, clientProvince, clientArea;
    /**
     * Parsed load response. It is null until GET_DATA returns, and the pricing requests, the
     * pickers and the build request all read from it, so they depend on a successful load.
     */
    private OrderAcceptDetailBean acceptDetailBean;
    /**
     * Attachments passed to OrderFileListActivity. The list is filled from the load's image array
     * and replaced by the attachment screen's result. build4outstoreorder joins its image ids into
     * imgId.
     */
    private List<ImageBean> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_accept_detail);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Order matters: views must be bound before initData touches them, and initData registers
        // the response listener before getDataList sends the first request.
        ButterKnife.bind(this);
        initData();
        getDataList();
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        endSign=getIntent().getStringExtra("endSign");
        // The outbound date defaults to today. Its text is posted as dates unless the date picker
        // changes it.
        tv_outDate.setText(DateUtil.getCurrentDate());
        listAdapter = new OrderAcceptDetailAdapter(retailStoreList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        // Every netUtil response for this screen arrives in this listener, so it must be
        // registered before getDataList runs.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        // Read-only mode disables or hides every editor, clears hints, removes the arrows and the
        // attachment link, and hides tv_operate, so build4outstoreorder cannot be reached. Rows
        // get the same treatment separately in OrderAcceptDetailAdapter2.
        if (!TextUtils.isEmpty(endSign)&&endSign.equals("1")) {
            //不可点击
            tv_outDate.setBackgroundColor(Color.WHITE);
            tv_outDate.setEnabled(false);
            tv_area.setBackgroundColor(Color.WHITE);
            tv_area.setEnabled(false);
            tv_dep.setBackgroundColor(Color.WHITE);
            tv_dep.setEnabled(false);
            tv_person.setBackgroundColor(Color.WHITE);
            tv_person.setEnabled(false);
            rb_price_1.setClickable(false);
            rb_price_2.setClickable(false);
            cb_generate.setEnabled(false);
            et_remark.setHint("");
            et_remark.setEnabled(false);
            tv_return_date.setHint("");
            tv_return_date.setEnabled(false);
            tv_invoice_type.setHint("");
            tv_invoice_type.setEnabled(false);
            tv_js_style.setHint("");
            tv_js_style.setEnabled(false);
            tv_outstore_style.setHint("");
            tv_outstore_style.setEnabled(false);
            tv_clientPersonnelName.setEnabled(false);
            et_clientTel.setEnabled(false);
            et_clientMobile.setEnabled(false);
            et_clientAddress.setEnabled(false);
            et_tradePlace.setEnabled(false);
            tv_wl_com.setHint("");
            tv_wl_com.setEnabled(false);
            tv_operate.setVisibility(View.GONE);
            ll_date_area.setVisibility(View.GONE);
            ll_dep_person.setVisibility(View.GONE);
            ll_return_date.setVisibility(View.GONE);
            view_return_date.setVisibility(View.GONE);
            rb_address_1.setClickable(false);
            rb_address_2.setClickable(false);
            // INVISIBLE rather than GONE keeps the checkbox's space, so the surrounding layout
            // does not shift in read-only mode.
            cb_generate.setVisibility(View.INVISIBLE);
            iv_arrow_1.setVisibility(View.GONE);
            iv_arrow_2.setVisibility(View.GONE);
            iv_arrow_3.setVisibility(View.GONE);
            iv_arrow_4.setVisibility(View.GONE);
            iv_arrow_5.setVisibility(View.GONE);
            iv_arrow_6.setVisibility(View.GONE);
            tv_clientPersonnelName.setHint("");
            et_clientTel.setHint("");
            et_clientMobile.setHint("");
            et_clientAddress.setHint("");
            et_tradePlace.setHint("");
            tv_file.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the load chain. The progress dialog shown here stays up through the pricing and
     * discount requests that the response triggers. It is dismissed only when that chain ends or a
     * step fails.
     */
    public void getDataList() {
        myProgressDialog.show();
        condition = GET_DATA;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string instead of null when no default shop company is set.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        netUtil.getNetPostRequest(base_url + "/MobilePhoneClientInStoreOrderAction.do?method=phoneSearchOneRecord4Build", params);
    }

    /**
     * Asks the server to release the build lock on this order. No progress dialog is shown. Every
     * caller finishes the activity right after, and the listener returns early once the activity
     * is finishing, so the reply is never examined.
     */
    public void removebuildlock() {
        condition = REMOVEBUILDLOCK;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        netUtil.getNetPostRequest(base_url + "/MobilePhoneClientInStoreOrderAction.do?method=removeBuildLock", params);
    }

    /**
     * Cursor for the chained requests: parentPosition indexes retailStoreList and currentPosition
     * a row within that group. The NOWPRICE, COUNTFAVOURABLE and COUNTFAVOURABLE2 branches read
     * and advance it between requests. The storage result (request 8) and rb_price_2 overwrite it,
     * so changing it while a chain runs redirects where the next reply is written.
     */
    private int parentPosition, currentPosition;

    /**
     * Fetches prices for the first row of the group at parentPosition only. Rows added later
     * through tv_add copy those x_ price fields from the group's last row instead. Example with
     * three groups: requests go out for positions 0, 1 and 2; after the third reply parentPosition
     * becomes 3, which exceeds size - 1 = 2, so the chain moves on to discounts.
     */
    public void getNowprice() {
        myProgressDialog.show();
        condition = NOWPRICE;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // Index 0 is used because each group holds exactly one row while the load chain runs.
        params.addBodyParameter("id", retailStoreList.get(parentPosition).getDetails().get(0).getId());
        params.addBodyParameter("goodsId", retailStoreList.get(parentPosition).getDetails().get(0).getGoodsId());
        params.addBodyParameter("clientId", acceptDetailBean.getClientId());
        params.addBodyParameter("comId", acceptDetailBean.getComId());
        params.addBodyParameter("comDepartmentId", acceptDetailBean.getComDepartmentId());
        params.addBodyParameter("dates", DateUtil.getCurrentDate());
        // The quantity priced is the remaining quantity, the same value the build request posts as
        // num_.
        params.addBodyParameter("num", retailStoreList.get(parentPosition).getDetails().get(0).getRemainNum());
        params.addBodyParameter("goodsBatchId", retailStoreList.get(parentPosition).getDetails().get(0).getGoodsBatchId());
        params.addBodyParameter("menuId", "3020301");
        netUtil.getNetPostRequest(base_url + "/OutStoreOrderDetailAction.do?method=getGoodsPrice4Build", params);
    }

    /**
     * Asks the server to recompute one row's money, discounts and total from its current quantity,
     * price and discount fields. The COUNTFAVOURABLE branch writes the reply to the row at
     * (parentPosition, currentPosition), so callers must point both cursors at the row passed in.
     * The parameter shadows the acceptDetailBean field.
     */
    public void countFavourable(OrderAcceptDetailBean.DetailsBean acceptDetailBean) {
        myProgressDialog.show();
        condition = COUNTFAVOURABLE;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("num", acceptDetailBean.getRemainNum());
        params.addBodyParameter("price", acceptDetailBean.getPrice());
        params.addBodyParameter("money", acceptDetailBean.getMoney());
        params.addBodyParameter("favourable", acceptDetailBean.getFavourable());
        params.addBodyParameter("favourableOne", acceptDetailBean.getFavourableOne());
        params.addBodyParameter("discount", acceptDetailBean.getDiscount());
        params.addBodyParameter("total", acceptDetailBean.getTotal());
        params.addBodyParameter("favourableCount", acceptDetailBean.getFavourableCount());
        params.addBodyParameter("favourablePrice", acceptDetailBean.getFavourablePrice());
        params.addBodyParameter("couponsMoney", acceptDetailBean.getCouponsMoney());
        netUtil.getNetPostRequest(base_url + "/MobilePhoneClientInStoreOrderAction.do?method=countFavourable", params);

    }

    /**
     * Same calculation with the row's charges, outStoreModeId and type "数量" (quantity) added,
     * matching what editNum sends for a quantity edit. Only the load chain calls it, for row
     * (0,0). Its branch also records the reply as that row's old_ snapshot, then continues the
     * remaining rows with countFavourable.
     */
    public void countFavourable2(OrderAcceptDetailBean.DetailsBean acceptDetailBean) {
        myProgressDialog.show();
        condition = COUNTFAVOURABLE2;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("num", acceptDetailBean.getRemainNum());
        params.addBodyParameter("price", acceptDetailBean.getPrice());
        params.addBodyParameter("money", acceptDetailBean.getMoney());
        params.addBodyParameter("favourable", acceptDetailBean.getFavourable());
        params.addBodyParameter("favourableOne", acceptDetailBean.getFavourableOne());
        params.addBodyParameter("discount", acceptDetailBean.getDiscount());
        params.addBodyParameter("total", acceptDetailBean.getTotal());
        params.addBodyParameter("favourableCount", acceptDetailBean.getFavourableCount());
        params.addBodyParameter("favourablePrice", acceptDetailBean.getFavourablePrice());
        params.addBodyParameter("couponsMoney", acceptDetailBean.getCouponsMoney());
        params.addBodyParameter("balanceCharge", acceptDetailBean.getBalanceCharge());
        params.addBodyParameter("abrasionCharge", acceptDetailBean.getAbrasionCharge());
        params.addBodyParameter("innertubeMatCharge", acceptDetailBean.getInnertubeMatCharge());
        params.addBodyParameter("outStoreModeId", acceptDetailBean.getOutStoreModeId());
        params.addBodyParameter("type", "数量");
        params.addBodyParameter("num", acceptDetailBean.getRemainNum());
        params.addBodyParameter("price", acceptDetailBean.getPrice());
        netUtil.getNetPostRequest(base_url + "/MobilePhoneClientInStoreOrderAction.do?method=countFavourable2", params);

    }


    /**
     * Posts the order as an outbound order: one numbered parameter set for each row not flagged
     * cancelCheck, followed by the header taken from the screen fields and stored ids. On success
     * the BUILD4OUTSTOREORDER branch releases the lock and finishes with result code 2.
     */
    public void build4outstoreorder() {
        myProgressDialog.show();
        condition = BUILD4OUTSTOREORDER;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // num is incremented before use, so suffixes start at 1 and cancelled rows leave no gaps.
        // Example: rows A, B (cancelled) and C give id_1 from A, id_2 from C, and size "2".
        int num = 0;
        for (int i = 0; i < retailStoreList.size(); i++) {
            List<OrderAcceptDetailBean.DetailsBean> ll = retailStoreList.get(i).getDetails();
            for (int j = 0; j < ll.size(); j++) {
                //去掉勾选的
                if (ll.get(j).isCancelCheck()) {
                } else {
                    num++;
                    params.addBodyParameter("id_" + num, ll.get(j).getId());
                    params.addBodyParameter("comStorageId_" + num, ll.get(j).getComStorageId());
                    params.addBodyParameter("goodsId_" + num, ll.get(j).getGoodsId());
                    params.addBodyParameter("goodsBatchId_" + num, ll.get(j).getGoodsBatchId());
                    params.addBodyParameter("outStoreModeId_" + num, ll.get(j).getOutStoreModeId());
                    params.addBodyParameter("abrasionCharge_" + num, ll.get(j).getAbrasionCharge());
                    params.addBodyParameter("balanceCharge_" + num, ll.get(j).getBalanceCharge());
                    params.addBodyParameter("innertubeMatCharge_" + num, ll.get(j).getInnertubeMatCharge());
                    params.addBodyParameter("total_" + num, ll.get(j).getTotal());
                    params.addBodyParameter("num_" + num, ll.get(j).getRemainNum());
                    params.addBodyParameter("price_" + num, ll.get(j).getPrice());
                    params.addBodyParameter("favourable_" + num, ll.get(j).getFavourable());
                    params.addBodyParameter("money_" + num, ll.get(j).getMoney());
                    params.addBodyParameter("favourablePrice_" + num, ll.get(j).getFavourablePrice());
                    params.addBodyParameter("remark_" + num, "");
                    // priceOrder carries the old_price snapshot taken at load, not the current
                    // price the user may have changed.
                    params.addBodyParameter("priceOrder_" + num, ll.get(j).getOld_price());
                    params.addBodyParameter("favourableCount_" + num, ll.get(j).getFavourableCount());
                    params.addBodyParameter("favourableOne_" + num, ll.get(j).getFavourableOne());
                    params.addBodyParameter("discount_" + num, ll.get(j).getDiscount());
                    params.addBodyParameter("couponsMoney_" + num, ll.get(j).getCouponsMoney());
                    params.addBodyParameter("isNewAddFlag_" + num, ll.get(j).getIsNewAddFlag());
                    params.addBodyParameter("lowestprice_" + num, ll.get(j).getX_lowestprice());
                }
            }
        }
        //size 不算删除的
        params.addBodyParameter("size", num + "");
        params.addBodyParameter("zhongCeOrderSn", acceptDetailBean.getZhongCeOrderSn());
        params.addBodyParameter("id", acceptDetailBean.getId());
        // Header fields come from what is on screen at send time: the picked date, the remark
        // text, the area text and the contact edit texts.
        params.addBodyParameter("dates", tv_outDate.getText().toString());
        params.addBodyParameter("comId", acceptDetailBean.getComId());
        params.addBodyParameter("comDepartmentId", comDepartmentId);
        params.addBodyParameter("clientId", acceptDetailBean.getClientId());
        params.addBodyParameter("comPersonnelId", comPersonnelId);
        params.addBodyParameter("remark", et_remark.getText().toString());
        params.addBodyParameter("sendModeId", sendModeId);
        params.addBodyParameter("invoiceTypeId", invoiceTypeId);
        params.addBodyParameter("freightComId", freightComId);
        params.addBodyParameter("serviceDate", acceptDetailBean.getServiceDate());
        params.addBodyParameter("urgentSign", acceptDetailBean.getUrgentSign());
        params.addBodyParameter("sellSettlementWayId", sellSettlementWayId);
        params.addBodyParameter("radiateArea", tv_area.getText().toString());//配送区域
        params.addBodyParameter("fromApp", acceptDetailBean.getFromApp());//来源
        // The checkbox maps to "1" when checked and "0" otherwise, so divideSend is always
        // present.
        params.addBodyParameter("divideSend", cb_generate.isChecked() ? "1" : "0");//是否拆发
        params.addBodyParameter("buildType", acceptDetailBean.getBuildType());//buildType 建单标志
        params.addBodyParameter("maybeIncomeDate", tv_return_date.getText().toString());
        params.addBodyParameter("tradePlace", et_tradePlace.getText().toString());
        params.addBodyParameter("clientPersonnelId", clientPersonnelId);
        params.addBodyParameter("clientPersonnelName", tv_clientPersonnelName.getText().toString());
        params.addBodyParameter("clientTel", et_clientTel.getText().toString());
        params.addBodyParameter("clientMobile", et_clientMobile.getText().toString());
        params.addBodyParameter("clientAddress", et_clientAddress.getText().toString());
        params.addBodyParameter("clientCounty", clientCounty);
        params.addBodyParameter("clientCity", clientCity);
        params.addBodyParameter("clientProvince", clientProvince);
        params.addBodyParameter("clientArea", clientArea);
        // Joins image ids with commas and cuts the trailing one. Example: ids 5 and 9 build
        // "5,9,", and substring leaves "5,9". With no attachments imgId is not sent at all.
        if (imgList.size() > 0) {
            StringBuilder id = new StringBuilder();
            for (int i = 0; i < imgList.size(); i++) {
                id.append(imgList.get(i).getImgId() + ",");
            }
            params.addBodyParameter("imgId", id.substring(0, id.length() - 1));
        }
        //自动转发单标记
        if (!TextUtils.isEmpty(acceptDetailBean.getAutoMoveSign())&&acceptDetailBean.getAutoMoveSign().equals("1")){
            // sendPlace is sent only for orders whose autoMoveSign is "1", the same flag that
            // shows ll_address at load. The load reads it as "0"/"1", but the build posts the
            // label 本地发货 (local shipment) or 外地直发 (direct shipment from elsewhere). If neither
            // radio is checked, sendPlace is omitted.
            if (rb_address_1.isChecked()){
                params.addBodyParameter("sendPlace", "本地发货");
            }else if (rb_address_2.isChecked()){
                params.addBodyParameter("sendPlace", "外地直发");
            }
        }
        netUtil.getNetPostRequest(base_url + "/MobilePhoneClientInStoreOrderAction.do?method=build4OutStoreOrder", params);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Branches on the clicked view. Picker cases open ClientInfoQueryActivity with a QUERYTITLE
     * and a request code that onActivityResult matches: 1 area, 2 department, 3 personnel, 4
     * invoice type, 5 settlement way, 6 send mode, 7 freight company, 9 contact. Code 10 is the
     * attachment screen.
     */
    @OnClick({R.id.ib_back, R.id.tv_outDate,R.id.iv_clear_area,R.id.tv_area,R.id.rb_price_1, R.id.rb_price_2, R.id.tv_dep, R.id.tv_person, R.id.tv_invoice_type, R.id.tv_js_style,
            R.id.tv_outstore_style,R.id.tv_detail,  R.id.tv_wl_com, R.id.tv_operate, R.id.tv_file,R.id.tv_clientPersonnelName, R.id.tv_return_date})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ib_back:
                // In edit mode the lock release is posted and the screen closes at once. The
                // listener ignores the reply because the activity is already finishing.
                if (!TextUtils.isEmpty(endSign)&&endSign.equals("1")){
                    finish();
                }else {
                    removebuildlock();
                    finish();
                }

                break;
            case R.id.iv_clear_area:
                // Clears both the shown area and radiateAreaId. The build then posts an empty
                // radiateArea, and the storage picker receives an empty radiateAreaId.
                tv_area.setText("");
                radiateAreaId="";
                iv_clear_area.setVisibility(View.GONE);
                break;
            // Restores every row to the snapshot saved at load (and by the COUNTFAVOURABLE2 branch
            // for the first row), then recomputes totals locally without a request.
            case R.id.rb_price_1:
                for (int i = 0; i < retailStoreList.size(); i++) {
                    List<OrderAcceptDetailBean.DetailsBean> ll = retailStoreList.get(i).getDetails();
                    for (int j = 0; j < ll.size(); j++) {
                        ll.get(j).setPrice(ll.get(j).getOld_price());
                        ll.get(j).setFavourableOne(ll.get(j).getOld_setFavourableOne());
                        ll.get(j).setTotal(ll.get(j).getOld_total());
                        ll.get(j).setFavourable(ll.get(j).getOld_favourable());
                        ll.get(j).setFavourablePrice(ll.get(j).getOld_favourablePrice());
                        ll.get(j).setMoney(ll.get(j).getOld_money());
                        ll.get(j).setDiscount(ll.get(j).getOld_discount());
                    }
                }
                calSum();
                listAdapter.notifyDataSetChanged();
                break;
            // Switches rows to the prices stored by the NOWPRICE branch. For app orders (fromApp
            // "1"), a row with a nonzero price takes x_price. If the row's discount type is 按单个优惠
            // (per unit) or 按总优惠 (overall) and x_priceFlag is "1", price becomes x_pfj and
            // favourableOne becomes x_favourableOne. A countFavourable chain from row (0,0) then
            // recomputes every row's figures.
            case R.id.rb_price_2:
                for (int i = 0; i < retailStoreList.size(); i++) {
                    List<OrderAcceptDetailBean.DetailsBean> ll = retailStoreList.get(i).getDetails();
                    for (int j = 0; j < ll.size(); j++) {
                        if (acceptDetailBean.getFromApp().equals("1") && string2double(ll.get(j).getPrice()) != 0) {
                            ll.get(j).setPrice(ll.get(j).getX_price());
                        }
                        String favourableCount = ll.get(j).getFavourableCount();
                        //当优惠类型是按单个优惠或按总优惠，并且价格标志为1的时候
                        if (!TextUtils.isEmpty(favourableCount) && (favourableCount.equals("按单个优惠") || favourableCount.equals("按总优惠"))) {
                            if (ll.get(j).getX_priceFlag().equals("1")){
                                ll.get(j).setPrice(ll.get(j).getX_pfj());
                                ll.get(j).setFavourableOne(ll.get(j).getX_favourableOne());
                            }
                        }
                    }
                }
                // The chain starts only when the first group has rows; from there the
                // COUNTFAVOURABLE branch walks every later row and group.
                if (retailStoreList.size() > 0) {
                    parentPosition = 0;
                    List<OrderAcceptDetailBean.DetailsBean> ll = retailStoreList.get(parentPosition).getDetails();
                    if (ll.size() > 0) {
                        currentPosition = 0;
                        countFavourable(ll.get(currentPosition));
                    }
                }
                break;
            case R.id.tv_detail:
                //接单明细
                intent = new Intent(this, OrderAcceptMingxiActivity.class);
                // No result is requested, so nothing done on the detail screen flows back into
                // retailStoreList.
                intent.putExtra("retailStoreList", (Serializable) retailStoreList);
                startActivity(intent);
                break;
            case R.id.tv_file:
                //附件 3为查看 2为编辑
                intent = new Intent(this, OrderFileListActivity.class);
                intent.putExtra("imgList", (Serializable) imgList);
                if (!TextUtils.isEmpty(endSign)&&endSign.equals("1")){
                    intent.putExtra("type", 3);
                    startActivity(intent);
                }else {
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 10);
                }

                break;
            case R.id.tv_outDate:
                // The picker writes straight into tv_outDate, starting from the date already
                // shown.
                new DateTimePickDialogUtil(this, tv_outDate.getText().toString()).dateTimePicKDialog(tv_outDate, null);
                break;
            case R.id.tv_area:
                //配送区域
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "配送区域");
                intent.putExtra("comId", acceptDetailBean.getComId());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_dep:
                //部门
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "部门");
                intent.putExtra("TITLE1", "部门4");
                intent.putExtra("comId", acceptDetailBean.getComId());
                intent.putExtra("clientId", acceptDetailBean.getClientId());
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_person:
                //职员
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "职员");
                intent.putExtra("TITLE1", "职员4");
                intent.putExtra("comId", acceptDetailBean.getComId());
                intent.putExtra("depIds", comDepartmentId);
                intent.putExtra("clientId", acceptDetailBean.getClientId());

                startActivityForResult(intent, 3);
                break;
            case R.id.tv_invoice_type:
                //发票类型
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "发票类型");
                startActivityForResult(intent, 4);
                break;
            case R.id.tv_js_style:
                //结算方式
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "结算方式");
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_outstore_style:
                //送货方式
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "送货方式");
                startActivityForResult(intent, 6);
                break;
            case R.id.tv_clientPersonnelName:
                //联系人
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "联系人");
                startActivityForResult(intent, 9);
                break;
            case R.id.tv_wl_com:
                //物流公司
                intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "物流公司");
                startActivityForResult(intent, 7);
                break;
            // Department is checked before personnel, and both ids start from the loaded order. An
            // order that already has both can be built without using either picker.
            case R.id.tv_operate:
                //建单
                if (TextUtils.isEmpty(comDepartmentId)) {
                    ToastUtil.showShortToast("请选择部门");
                }else if (TextUtils.isEmpty(comPersonnelId)) {
                    ToastUtil.showShortToast("请选择业务员");
                } else {
                    build4outstoreorder();
                }
                break;
            case R.id.tv_return_date:
                // The chosen date is posted as maybeIncomeDate; the row holding it is hidden in
                // read-only mode.
                new DateTimePickDialogUtil(this, tv_return_date.getText().toString()).dateTimePicKDialog(tv_return_date, null);
                break;
        }
    }

    /**
     * In edit mode the lock release is posted before super.onBackPressed closes the screen. The
     * read-only path posts nothing.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(endSign)&&endSign.equals("1")){
            finish();
        }else {
            removebuildlock();
        }
        super.onBackPressed();
    }

    /**
     * Only result code 2 is acted on, and each branch reads its values from data's extras. Any
     * other code, or an unknown request code, leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            //配送区域
            String name = data.getStringExtra("Name");
            String id = data.getStringExtra("Id");
            //修改了配送区域
            if (!name.equals(tv_area.getText().toString())){
                //配送区域清空批次仓库
                for (int i = 0; i < retailStoreList.size(); i++) {
                    List<OrderAcceptDetailBean.DetailsBean> ll = retailStoreList.get(i).getDetails();
                    for (int j = 0; j < ll.size(); j++) {
                        ll.get(j).setComStorageId("");
                        ll.get(j).setComStorageName("");
                        ll.get(j).setComWarehouseId("");
                        ll.get(j).setComWarehouseName("");
                        ll.get(j).setGoodsBatchId("");
                        ll.get(j).setGoodsBatchName("");
                        ll.get(j).setCanUseNum("");
                    }
                }
                listAdapter.notifyDataSetChanged();
            }
            // The clear icon is shown after any pick, so the user can then blank the area again.
            tv_area.setText(name);
            radiateAreaId=id;
            iv_clear_area.setVisibility(View.VISIBLE);
        } else if (requestCode == 2 && resultCode == 2) {
            //部门
            String depIds = data.getStringExtra("Id");
            String depName = data.getStringExtra("Name");
            tv_dep.setText(depName);
            comDepartmentId = depIds;
        }  else if (requestCode == 3 && resultCode == 2) {
            //职员
            String depIds = data.getStringExtra("Id");
            String depName = data.getStringExtra("Name");
            String DepId= data.getStringExtra("DepId");
            String DepName = data.getStringExtra("DepName");
            tv_person.setText(depName);
            comPersonnelId = depIds;
            if (!TextUtils.isEmpty(DepId)){
                tv_dep.setText(DepName);
                comDepartmentId = DepId;
            }
        } else if (requestCode == 4 && resultCode == 2) {
            //发票类型
            String depIds = data.getStringExtra("Id");
            String depName = data.getStringExtra("Name");
            tv_invoice_type.setText(depName);
            invoiceTypeId = depIds;

        } else if (requestCode == 5 && resultCode == 2) {
            //结算方式
            String depIds = data.getStringExtra("Id");
            String depName = data.getStringExtra("Name");
            tv_js_style.setText(depName);
            sellSettlementWayId = depIds;

        } else if (requestCode == 6 && resultCode == 2) {
            //送货方式
            String depIds = data.getStringExtra("Id");
            String depName = data.getStringExtra("Name");
            tv_outstore_style.setText(depName);
            sendModeId = depIds;

        } else if (requestCode == 7 && resultCode == 2) {
            //物流公司
            String depIds = data.getStringExtra("Id");
            String depName = data.getStringExtra("Name");
            tv_wl_com.setText(depName);
            freightComId = depIds;

        } else if (requestCode == 8 && resultCode == 2) {
            //仓库
            parentPosition = data.getIntExtra("parentPosition", 0);
            currentPosition = data.getIntExtra("currentPosition", 0);
            String comStorageId = data.getStringExtra("id");
            String comStorageName = data.getStringExtra("name");
            String comWarehouseId = data.getStringExtra("comWarehouseId");
            String comWarehouseName = data.getStringExtra("comWarehouseName");
            String goodsBatchId = data.getStringExtra("goodsBatchId");
            String goodsBatchName = data.getStringExtra("goodsBatchName");
            String canUseNum = data.getStringExtra("canUseNum");
            String canUseNumSign=data.getStringExtra("canUseNumSign");

            if ("0".equals(canUseNumSign)){
                //只有仓库有效
                retailStoreList.get(parentPosition).getDetails().get(currentPosition).setComStorageId(comStorageId);
                retailStoreList.get(parentPosition).getDetails().get(currentPosition).setComStorageName(comStorageName);
                retailStoreList.get(parentPosition).getDetails().get(currentPosition).setComWarehouseId(comWarehouseId);
                retailStoreList.get(parentPosition).getDetails().get(currentPosition).setComWarehouseName(comWarehouseName);
                listAdapter.notifyDataSetChanged();
            }else {
                retailStoreList.get(parentPosition).getDetails().get(currentPosition).setComStorageId(comStorageId);
                retailStoreList.get(parentPosition).getDetails().get(currentPosition).setComStorageName(comStorageName);
                retailStoreList.get(parentPosition).getDetails().get(currentPosition).setGoodsBatchId(goodsBatchId);
                retailStoreList.get(parentPosition).getDetails().get(currentPosition).setGoodsBatchName(goodsBatchName);
                retailStoreList.get(parentPosition).getDetails().get(currentPosition).setComWarehouseId(comWarehouseId);
                retailStoreList.get(parentPosition).getDetails().get(currentPosition).setComWarehouseName(comWarehouseName);
                retailStoreList.get(parentPosition).getDetails().get(currentPosition).setCanUseNum(canUseNum);
                listAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 9 && resultCode == 2) {
            //联系人
            String clientTel = data.getStringExtra("clientTel");
            String clientMobile = data.getStringExtra("clientMobile");
            clientCounty = data.getStringExtra("clientCounty");
            clientCity = data.getStringExtra("clientCity");
            clientProvince = data.getStringExtra("clientProvince");
            clientPersonnelId = data.getStringExtra("clientPersonnelId");
            String clientPersonnelName = data.getStringExtra("clientPersonnelName");
            clientArea = data.getStringExtra("clientArea");
            String clientAddress = data.getStringExtra("clientAddress");
            tv_clientPersonnelName.setText(clientPersonnelName);
            et_clientTel.setText(clientTel);
            et_clientMobile.setText(clientMobile);
            et_clientAddress.setText(clientAddress);

        } else if (requestCode == 10 && resultCode == 2) {
            //添加附件
            List<ImageBean> li = (List<ImageBean>) data.getSerializableExtra("imgList");
            // The list is replaced only when the result holds at least one image. An empty or
            // missing list keeps the current attachments.
            if (li != null && li.size() > 0) {
                imgList.clear();
                imgList.addAll(li);
            }

        }
    }


    /**
     * 修改数量或单价
     */
    public void editNum(final int parentPosition, final List<OrderAcceptDetailBean.DetailsBean> datas, final OrderAcceptDetailAdapter2.ItemViewHolder myHolder, final String type) {
        // Opens a dialog to edit one row's quantity (type "数量") or unit price (type "价格"). Confirm
        // posts countFavourable2 through httpUtilsPostRequest with its own callback, so it neither
        // sets nor reads condition. The row is looked up with myHolder.getAdapterPosition() each
        // time. On success the bean and the holder's text views are updated in place, without
        // notifying the adapter.
        View view = LayoutInflater.from(this).inflate(R.layout.view_alert_editnum1, null);
        etAlertNum = (EditText) view.findViewById(R.id.alert_etgoodsNum);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        Button btnCancle = (Button) view.findViewById(R.id.alert_btnCancle);
        Button btnAffirm = (Button) view.findViewById(R.id.alert_btnAffirm);
        Mutils.setThemeBg(btnAffirm);
        btnAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myProgressDialog.show();
                Map<String, String> params = new HashMap<>();
                params.put("tokenId", tokenId);
                // null2Length0 turns missing values into "", so every key is posted even for
                // fields the row never had.
                params.put("money", StringUtils.null2Length0(datas.get(myHolder.getAdapterPosition()).getMoney()));
                params.put("favourable", StringUtils.null2Length0(datas.get(myHolder.getAdapterPosition()).getFavourable()));
                params.put("favourableOne", StringUtils.null2Length0(datas.get(myHolder.getAdapterPosition()).getFavourableOne()));
                params.put("discount", StringUtils.null2Length0(datas.get(myHolder.getAdapterPosition()).getDiscount()));
                params.put("total", StringUtils.null2Length0(datas.get(myHolder.getAdapterPosition()).getTotal()));
                params.put("favourableCount", StringUtils.null2Length0(datas.get(myHolder.getAdapterPosition()).getFavourableCount()));
                params.put("favourablePrice", StringUtils.null2Length0(datas.get(myHolder.getAdapterPosition()).getFavourablePrice()));
                params.put("couponsMoney", StringUtils.null2Length0(datas.get(myHolder.getAdapterPosition()).getCouponsMoney()));
                params.put("balanceCharge", StringUtils.null2Length0(datas.get(myHolder.getAdapterPosition()).getBalanceCharge()));
                params.put("abrasionCharge", StringUtils.null2Length0(datas.get(myHolder.getAdapterPosition()).getAbrasionCharge()));
                params.put("innertubeMatCharge", StringUtils.null2Length0(datas.get(myHolder.getAdapterPosition()).getInnertubeMatCharge()));
                params.put("outStoreModeId", StringUtils.null2Length0(datas.get(myHolder.getAdapterPosition()).getOutStoreModeId()));
                params.put("type", type);
                // type decides which value comes from the dialog. Example: for a row with
                // remainNum 4 and price 25, typing 6 as a quantity posts num=6, price=25, while
                // typing 6 as a price posts num=4, price=6.
                if (type.equals("数量")) {
                    params.put("num", StringUtils.null2Length0(etAlertNum.getText().toString()));
                    params.put("price", StringUtils.null2Length0(datas.get(myHolder.getAdapterPosition()).getPrice()));
                } else if (type.equals("价格")) {
                    params.put("num", StringUtils.null2Length0(datas.get(myHolder.getAdapterPosition()).getRemainNum()));
                    params.put("price", StringUtils.null2Length0(etAlertNum.getText().toString()));
                }

                netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneClientInStoreOrderAction.do?method=countFavourable2"
                        , params, new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        ToastUtil.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Once the activity is still alive, both the progress dialog and the edit
                        // dialog close whatever the reply's state.
                        if (isFinishing()) {
                            return;
                        }
                        myProgressDialog.dismiss();
                        show.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("state").equals("1")) {
                                String total = jsonObject.getString("total");
                                String favourable = jsonObject.getString("favourable");
                                String favourableOne = jsonObject.getString("favourableOne");
                                String favourablePrice = jsonObject.getString("favourablePrice");
                                String money = jsonObject.getString("money");
                                String discount = jsonObject.getString("discount");
                                //计算会改变
                                datas.get(myHolder.getAdapterPosition()).setTotal(total);
                                datas.get(myHolder.getAdapterPosition()).setFavourable(favourable);
                                datas.get(myHolder.getAdapterPosition()).setFavourableOne(favourableOne);
                                datas.get(myHolder.getAdapterPosition()).setFavourablePrice(favourablePrice);
                                datas.get(myHolder.getAdapterPosition()).setMoney(money);
                                datas.get(myHolder.getAdapterPosition()).setDiscount(discount);
                                // After the server accepts the value, the typed text is stored
                                // exactly as entered into remainNum or price and shown in its
                                // cell.
                                if (type.equals("数量")) {
                                    datas.get(myHolder.getAdapterPosition()).setRemainNum(etAlertNum.getText().toString());
                                    myHolder.tv_value5.setText(etAlertNum.getText().toString());
                                } else if (type.equals("价格")) {
                                    datas.get(myHolder.getAdapterPosition()).setPrice(etAlertNum.getText().toString());
                                    myHolder.tv_value6.setText(etAlertNum.getText().toString());
                                }
                                // datas is already this group's details list, so setDetails stores
                                // the same list back.
                                retailStoreList.get(parentPosition).setDetails(datas);
                                myHolder.tv_value9.setText(discount);
                                myHolder.tv_value7.setText(money);
                                myHolder.tv_value8.setText(favourableOne);
                                myHolder.tv_value10.setText(favourable);
                                myHolder.tv_value12.setText(favourablePrice);
                                myHolder.tv_value13.setText(total);
                                //重新计算合计
                                calSum();
                            } else {
                                ToastUtil.showShortToast(jsonObject.getString("message"));
                            }
                            // Running calSum after the if/else refreshes the totals even when the
                            // server rejects the edit.
                            calSum();
                        } catch (Exception e) {
                            // A JSON error or missing key shows the exception text. Unlike the
                            // main listener, this path does not open the timeout dialog.
                            myProgressDialog.dismiss();
                            ToastUtil.showShortToast(e.getMessage());
                        }
                    }
                });
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
        // Prefills the dialog with trailing zeros removed, for example "6.00" becomes "6".
        if (type.equals("数量")) {
            etAlertNum.setText(removeZero(datas.get(myHolder.getAdapterPosition()).getRemainNum()));
            tv_title.setText("修改数量");
        } else if (type.equals("价格")) {
            etAlertNum.setText(removeZero(datas.get(myHolder.getAdapterPosition()).getPrice()));
            tv_title.setText("修改单价");
        }
        // The dialog is stored in show so the confirm callback and the cancel button can close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setView(view);
        show = builder.show();

    }

    /**
     * show and etAlertNum are shared by every editNum call. Each call replaces them, and the
     * confirm callback reads etAlertNum when the reply arrives.
     */
    private AlertDialog show;
    private EditText etAlertNum;

    /**
     * 小计 合计金额
     */
    public void calSum() {
        // Skips rows flagged cancelCheck and rows whose remaining quantity, converted with
        // Mutils.string2int, is not above zero. money, favourable and total go through
        // string2double, so commas are ignored and unparseable values count as 0. Example: rows
        // (2, "100.5", total "90") and (3, "1,000", total "950") give quantity 5, money "1100.5"
        // and total "1040".
        int sum1 = 0;
        double sum2 = 0;
        double sum3 = 0;
        double sum4 = 0;
        for (int i = 0; i < retailStoreList.size(); i++) {
            List<OrderAcceptDetailBean.DetailsBean> ll = retailStoreList.get(i).getDetails();
            for (int j = 0; j < ll.size(); j++) {
                if (ll.get(j).isCancelCheck()) {

                } else {
                    //去掉默认的空行
                    if (Mutils.string2int(ll.get(j).getRemainNum()) > 0) {
                        sum1 += Mutils.string2int(ll.get(j).getRemainNum());
                        sum2 += string2double(ll.get(j).getMoney());
                        sum3 += string2double(ll.get(j).getFavourable());
                        sum4 += string2double(ll.get(j).getTotal());
                    }
                }

            }

        }
        // Appending "" to a double gives forms such as "1040.0" or, above ten million,
        // "1.2345678E7". removeZero turns those into "1040" and "12345678".
        tv_sumNum.setText(removeZero(sum1 + ""));
        tv_sumMoney.setText(removeZero(sum2 + ""));
        tv_sumDivMoney.setText(removeZero(sum3 + ""));
        tv_sumJsMoney.setText(removeZero(sum4 + ""));
    }

    /**
     * One item per goods group. Each bind shows a number and the goods name, then creates a fresh
     * OrderAcceptDetailAdapter2 for the nested list, passing it the group's position so its
     * callbacks can reach retailStoreList.
     */
    class OrderAcceptDetailAdapter extends BaseQuickAdapter<OrderAcceptDetailTitleBean, BaseViewHolder> {

        public OrderAcceptDetailAdapter(List<OrderAcceptDetailTitleBean> data) {
            super(R.layout.item_order_accept_detail, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, OrderAcceptDetailTitleBean item) {
            // Numbering follows adapter position plus one, so groups read "1.", "2." and so on.
            helper.setText(R.id.tv_number, (helper.getAdapterPosition() + 1) + ".");
            helper.setText(R.id.tv_goodsName, item.getGoodsName());

            RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            final OrderAcceptDetailAdapter2 adapter2 = new OrderAcceptDetailAdapter2(mContext, helper.getAdapterPosition());
            // The nested adapter holds the group's own details list, so edits made through it
            // change retailStoreList directly.
            adapter2.setDatas(item.getDetails());
            mRecyclerView.setAdapter(adapter2);

            TextView tv_add = helper.getView(R.id.tv_add);
            if (!TextUtils.isEmpty(endSign)&&endSign.equals("1")){
                tv_add.setVisibility(View.GONE);
            }else {
                tv_add.setVisibility(View.VISIBLE);
            }
            // Appends a copy of the group's last row with isNewAddFlag "1". The copy keeps the row
            // id, goods, num, available quantity, price and discount fields, charges, warehouse
            // id, x_ price data and old_ snapshot. It takes no remaining quantity, money, total,
            // favourablePrice, storage, warehouse name or batch. Reading ll.size() - 1 needs at
            // least one row, which every group gets at load. Only the nested adapter is notified.
            helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderAcceptDetailBean.DetailsBean bean=new OrderAcceptDetailBean.DetailsBean();
                    List<OrderAcceptDetailBean.DetailsBean> ll=getData().get(helper.getAdapterPosition()).getDetails();
                    bean.setId(ll.get(ll.size()-1).getId());
                    bean.setCanUseNum(ll.get(ll.size()-1).getCanUseNum());
                    bean.setNum(ll.get(ll.size()-1).getNum());
                    bean.setPrice(ll.get(ll.size()-1).getPrice());
                    bean.setFavourableOne(ll.get(ll.size()-1).getFavourableOne());
                    bean.setDiscount(ll.get(ll.size()-1).getDiscount());
                    bean.setFavourable(ll.get(ll.size()-1).getFavourable());
                    bean.setCouponsMoney(ll.get(ll.size()-1).getCouponsMoney());
                    bean.setGoodsId(ll.get(ll.size()-1).getGoodsId());
                    bean.setGoodsBatchSort(ll.get(ll.size()-1).getGoodsBatchSort());
                    bean.setComWarehouseId(ll.get(ll.size()-1).getComWarehouseId());
                    bean.setGoodsName(ll.get(ll.size()-1).getGoodsName());
                    bean.setBalanceCharge(ll.get(ll.size()-1).getBalanceCharge());
                    bean.setUsePolicySign(ll.get(ll.size()-1).getUsePolicySign());
                    bean.setReadOnlySign(ll.get(ll.size()-1).getReadOnlySign());
                    bean.setAbrasionCharge(ll.get(ll.size()-1).getAbrasionCharge());
                    bean.setFavourableCount(ll.get(ll.size()-1).getFavourableCount());
                    bean.setInnertubeMatCharge(ll.get(ll.size()-1).getInnertubeMatCharge());
                    bean.setOutStoreModeId(ll.get(ll.size()-1).getOutStoreModeId());
                    bean.setOutStoreModeName(ll.get(ll.size()-1).getOutStoreModeName());
                    bean.setSettingPrice(ll.get(ll.size()-1).getSettingPrice());
                    bean.setX_price(ll.get(ll.size()-1).getX_price());
                    bean.setX_priceFlag(ll.get(ll.size()-1).getX_priceFlag());
                    bean.setIsNewAddFlag("1");
                    bean.setX_pfj(ll.get(ll.size()-1).getX_pfj());
                    bean.setX_lowestprice(ll.get(ll.size()-1).getX_lowestprice());
                    bean.setX_favourableOne(ll.get(ll.size()-1).getX_favourableOne());
                    bean.setOld_price(ll.get(ll.size()-1).getOld_price());
                    bean.setOld_setFavourableOne(ll.get(ll.size()-1).getOld_setFavourableOne());
                    bean.setOld_total(ll.get(ll.size()-1).getOld_total());
                    bean.setOld_favourable(ll.get(ll.size()-1).getOld_favourable());
                    bean.setOld_favourablePrice(ll.get(ll.size()-1).getOld_favourablePrice());
                    bean.setOld_money(ll.get(ll.size()-1).getOld_money());
                    bean.setOld_discount(ll.get(ll.size()-1).getOld_discount());
                    getData().get(helper.getAdapterPosition()).getDetails().add(bean);
                    adapter2.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Shows one group's rows as a table whose columns scroll sideways together. Row clicks route
     * back into the activity: storage through request 8, and quantity or price through editNum.
     */
    class OrderAcceptDetailAdapter2 extends RecyclerView.Adapter<OrderAcceptDetailAdapter2.ItemViewHolder> {
        private List<OrderAcceptDetailBean.DetailsBean> datas;
        private Context context;
        private int parentPosition;
        //用于存储ItemViewHolder
        private List<ItemViewHolder> mViewHolderList = new ArrayList<>();
        //偏移值
        private int offestX = 0;

        public OrderAcceptDetailAdapter2(Context context, int parentPosition) {
            this.context = context;
            this.parentPosition = parentPosition;
        }

        /**
         * The list is kept by reference, not copied, so changes to the bean list show up in the
         * table.
         */
        public void setDatas(List<OrderAcceptDetailBean.DetailsBean> datas) {
            this.datas = datas;
            notifyDataSetChanged();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            view = LayoutInflater.from(context).inflate(R.layout.item_order_accept_detail2, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, final int position) {
            // Only the first row shows the column header and only the last shows the bottom
            // divider, so the rows render as a single table.
            if (position == 0) {
                holder.ll_header.setVisibility(View.VISIBLE);
            } else {
                holder.ll_header.setVisibility(View.GONE);
            }
            if (position == datas.size() - 1) {
                holder.view_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.view_bottom.setVisibility(View.GONE);
            }

            // Read-only mode hides the include checkbox, its side strip and the available-quantity
            // column.
            if (!TextUtils.isEmpty(endSign)&&endSign.equals("1")){
                holder.view_left.setVisibility(View.GONE);
                holder.rl_check.setVisibility(View.GONE);
                holder.tv_value3.setVisibility(View.GONE);
                holder.tv_title_3.setVisibility(View.GONE);
            }else {
                holder.view_left.setVisibility(View.VISIBLE);
                holder.rl_check.setVisibility(View.VISIBLE);
                holder.tv_value3.setVisibility(View.VISIBLE);
                holder.tv_title_3.setVisibility(View.VISIBLE);
            }
            // tv_value1 to tv_value14 show, in order, comStorageName, goodsBatchName, canUseNum,
            // num, remainNum, price, money, favourableOne, discount, favourable, couponsMoney,
            // favourablePrice, total and comWarehouseName.
            holder.tv_value1.setText(datas.get(position).getComStorageName());
            holder.tv_value2.setText(datas.get(position).getGoodsBatchName());
            holder.tv_value3.setText(datas.get(position).getCanUseNum());
            holder.tv_value4.setText(datas.get(position).getNum());
            holder.tv_value5.setText(datas.get(position).getRemainNum());
            holder.tv_value6.setText(datas.get(position).getPrice());
            holder.tv_value7.setText(datas.get(position).getMoney());
            holder.tv_value8.setText(datas.get(position).getFavourableOne());
            holder.tv_value9.setText(datas.get(position).getDiscount());
            holder.tv_value10.setText(datas.get(position).getFavourable());
            holder.tv_value11.setText(datas.get(position).getCouponsMoney());
            holder.tv_value12.setText(datas.get(position).getFavourablePrice());
            holder.tv_value13.setText(datas.get(position).getTotal());
            holder.tv_value14.setText(datas.get(position).getComWarehouseName());


            //记录横向
            if (!mViewHolderList.contains(holder)) {
                mViewHolderList.add(holder);
            }
            // Scrolling any row records x and moves every other cached holder to the same x with
            // vertical offset 0. The source row is skipped because it is already at x.
            holder.horItemScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
                @Override
                public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                    offestX = x;
                    for (int i = 0; i < mViewHolderList.size(); i++) {
                        ItemViewHolder itemViewHolder = mViewHolderList.get(i);
                        if (itemViewHolder != holder) {
                            itemViewHolder.horItemScrollview.scrollTo(x, 0);
                        }
                    }
                }
            });
            // On the holder's first global layout it jumps to the last shared offset.
            // isLayoutFinish limits this to once per holder, so later layouts do not override
            // scrolling the user has done.
            holder.horItemScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (!holder.isLayoutFinish()) {
                        //恢复横向偏移
                        holder.horItemScrollview.scrollTo(offestX, 0);
                        holder.setLayoutFinish(true);
                    }
                }
            });

            // The icon follows the flag before toggling: a cancelled row becomes checked
            // (included) and an included row becomes unchecked (cancelled). The bean reached
            // through retailStoreList is the same object as datas.get(position). After the flag
            // flips, calSum refreshes totals, and build4outstoreorder will skip the row.
            holder.rl_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((datas.get(position).isCancelCheck())) {
                        //取消 -> 选中
                        holder.iv_check.setBackgroundResource(R.drawable.checkbox_pressed);
                    } else {
                        //选中 -> 取消
                        holder.iv_check.setBackgroundResource(R.drawable.checkbox_normal);
                    }
                    OrderAcceptDetailBean.DetailsBean item=retailStoreList.get(parentPosition).getDetails().get(position);
                    item.setCancelCheck(!item.isCancelCheck());
                    //重新计算合计
                    calSum();
                }
            });

            // Opens SelectStorageActivity from the hosting activity with request 8. The group
            // index and the holder's current row position go with it, and onActivityResult reads
            // them from the result to write back to the right row. The row's warehouse, goods,
            // batch sort flag, the area text and radiateAreaId narrow the choice.
            holder.tv_value1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(endSign)&&endSign.equals("1")){

                    }else {
                        Intent intent = new Intent(context, SelectStorageActivity.class);
                        intent.putExtra("parentPosition", parentPosition);
                        intent.putExtra("comWarehouseId", datas.get(position).getComWarehouseId());
                        intent.putExtra("comId", acceptDetailBean.getComId());
                        intent.putExtra("goodsId", datas.get(position).getGoodsId());
                        intent.putExtra("goodsBatchSort", datas.get(position).getGoodsBatchSort());//批次排序标志
                        intent.putExtra("radiateArea", tv_area.getText().toString());//配送区域
                        intent.putExtra("currentPosition", holder.getAdapterPosition());
                        intent.putExtra("radiateAreaId", radiateAreaId);
                        ((Activity) context).startActivityForResult(intent, 8);
                    }

                }
            });

            // Taps on the remaining-quantity and price cells open editNum for this row; in
            // read-only mode they do nothing.
            holder.tv_value5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(endSign)&&endSign.equals("1")){

                    }else {
                        editNum(parentPosition, datas, holder, "数量");
                    }

                }
            });

            holder.tv_value6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(endSign)&&endSign.equals("1")){

                    }else {
                        editNum(parentPosition, datas, holder, "价格");
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            // Reports zero rows until setDatas has supplied a list.
            return datas == null ? 0 : datas.size();
        }


        public List<ItemViewHolder> getViewHolderCacheList() {
            return mViewHolderList;
        }

        public int getOffestX() {
            return offestX;
        }


        class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ll_header)
            LinearLayout ll_header;
            @BindView(R.id.view_left)
            View view_left;
            @BindView(R.id.view_bottom)
            View view_bottom;
            @BindView(R.id.rl_check)
            RelativeLayout rl_check;
            @BindView(R.id.iv_check)
            ImageView iv_check;
            @BindView(R.id.horItemScrollview)
            CustomHorizontalScrollView horItemScrollview;
            @BindView(R.id.tv_value1)
            TextView tv_value1;
            @BindView(R.id.tv_value2)
            TextView tv_value2;
            @BindView(R.id.tv_value3)
            TextView tv_value3;
            @BindView(R.id.tv_value4)
            TextView tv_value4;
            @BindView(R.id.tv_title_3)
            TextView tv_title_3;
            @BindView(R.id.tv_value5)
            TextView tv_value5;
            @BindView(R.id.tv_value6)
            TextView tv_value6;
            @BindView(R.id.tv_value7)
            TextView tv_value7;
            @BindView(R.id.tv_value8)
            TextView tv_value8;
            @BindView(R.id.tv_value9)
            TextView tv_value9;
            @BindView(R.id.tv_value10)
            TextView tv_value10;
            @BindView(R.id.tv_value11)
            TextView tv_value11;
            @BindView(R.id.tv_value12)
            TextView tv_value12;
            @BindView(R.id.tv_value13)
            TextView tv_value13;
            @BindView(R.id.tv_value14)
            TextView tv_value14;

            /**
             * Set once the first layout has restored the shared horizontal offset for this holder.
             */
            private boolean isLayoutFinish;

            public boolean isLayoutFinish() {
                return isLayoutFinish;
            }

            public void setLayoutFinish(boolean layoutFinish) {
                isLayoutFinish = layoutFinish;
            }


            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Strips trailing zeros before parsing, so "3.00" gives 3. "3.5" stays "3.5", Integer.valueOf
     * throws, and the result is 0. Null or empty input also gives 0.
     */
    public int string2int(String mString) {
        try {
            if (TextUtils.isEmpty(mString)) {
                return 0;
            } else {
                return Integer.valueOf(removeZero(mString));
            }
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * String转double
     *
     * @param val
     * @return
     */
    public double string2double(String val) {
        // Thousands separators are removed before parsing, so "1,234.5" gives 1234.5. Null, empty
        // or unparseable input gives 0.
        try {
            if (!TextUtils.isEmpty(val)) {
                return Double.valueOf(val.replaceAll(",", ""));
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Example: "12.500" becomes "12.5", and "100" stays "100" because toPlainString expands the
     * 1E+2 that stripTrailingZeros produces. Input BigDecimal cannot parse, including null, is
     * returned unchanged because the exception is swallowed.
     */
    public String removeZero(String s) {
        try {
            s = new BigDecimal(s).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
        }
        return s;
    }


    /**
     * Receives every netUtil response and branches on condition. Each branch either sends the next
     * request of its chain, reusing the progress dialog, or dismisses the dialog and reports the
     * outcome.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String json, String paramTag) {
            if (isFinishing()) { // 如果Activity正在被回收，则取消处理后续事务
                return;
            }
            try {

                // A state of "1" means success. The header is then filled, the price mode
                // preselected, and the groups, old_ snapshots and attachments built before pricing
                // starts.
                if (condition == GET_DATA) {
                    acceptDetailBean = ParseUtils.parseJson(json, OrderAcceptDetailBean.class);
                    if (acceptDetailBean.getState().equals("1")) {

                        tv_com_name.setText(acceptDetailBean.getComName());
                        tv_date.setText(acceptDetailBean.getDates());
                        tv_number.setText(acceptDetailBean.getNumber());
                        tv_client.setText(acceptDetailBean.getClientName());
                        tv_from.setText(acceptDetailBean.getOrderTypeName());
                        tv_payStyle.setText(acceptDetailBean.getOnLinePaymentModeName());
                        tv_getTime.setText(acceptDetailBean.getServiceDate());
                        et_remark.setText(acceptDetailBean.getRemark());
                        String urgent=acceptDetailBean.getUrgentSign();
                        // The service time row appears only for urgent orders (urgentSign "1").
                        if (!TextUtils.isEmpty(urgent)&&urgent.equals("1")){
                            ll_getTime.setVisibility(View.VISIBLE);
                        }else {
                            ll_getTime.setVisibility(View.GONE);
                        }

                        tv_dep.setText(acceptDetailBean.getComDepartmentName());
                        tv_person.setText(acceptDetailBean.getComPersonnelName());
                        comDepartmentId = acceptDetailBean.getComDepartmentId();
                        comPersonnelId = acceptDetailBean.getComPersonnelId();
                        String autoMove=acceptDetailBean.getAutoMoveSign();
                        // autoMoveSign "1" shows the send-place radios; build4outstoreorder checks
                        // the same flag before posting sendPlace.
                        if (!TextUtils.isEmpty(autoMove)&&autoMove.equals("1")){
                            ll_address.setVisibility(View.VISIBLE);
                        }
                        String sendPlace=acceptDetailBean.getSendPlace();
                        if (!TextUtils.isEmpty(sendPlace)){
                            // sendPlace "0" selects the local radio and "1" the other. Any other
                            // value leaves the radios as the layout defines them.
                            if (sendPlace.equals("0")){
                                //本地发货
                                rb_address_1.setChecked(true);
                                rb_address_2.setChecked(false);
                            }else if (sendPlace.equals("1")){
                                //外地直发
                                rb_address_1.setChecked(false);
                                rb_address_2.setChecked(true);
                            }
                        }

                        String zhongCeOrderSn = acceptDetailBean.getZhongCeOrderSn();
                        String autoPriceSign = acceptDetailBean.getAutoPriceSign();
                        // rb_price_2 is preselected only when autoPriceSign is "1" and the order
                        // has no zhongCeOrderSn. The NOWPRICE branch checks rb_price_2, so this
                        // choice must be made before prices arrive.
                        if (!TextUtils.isEmpty(autoPriceSign) && autoPriceSign.equals("1") && TextUtils.isEmpty(zhongCeOrderSn)) {
                            rb_price_1.setChecked(false);
                            rb_price_2.setChecked(true);
                        } else {
                            rb_price_1.setChecked(true);
                            rb_price_2.setChecked(false);
                        }
                        tv_js_style.setText(acceptDetailBean.getSellSettlementWayName());
                        tv_invoice_type.setText(acceptDetailBean.getInvoiceTypeName());
                        tv_wl_com.setText(acceptDetailBean.getFreightComName());
                        tv_outstore_style.setText(acceptDetailBean.getSendModeName());

                        tv_return_date.setText(acceptDetailBean.getMaybeIncomeDate());
                        // The area and its id come from the order. The clear icon appears only
                        // when an area is present.
                        tv_area.setText(acceptDetailBean.getRadiateArea());
                        radiateAreaId=acceptDetailBean.getRadiateAreaId();
                        if (!TextUtils.isEmpty(acceptDetailBean.getRadiateArea())){
                            iv_clear_area.setVisibility(View.VISIBLE);
                        }
                        //收货信息
                        String clientTel = acceptDetailBean.getClientTel();
                        String clientMobile = acceptDetailBean.getClientMobile();
                        clientCounty = acceptDetailBean.getClientCounty();
                        clientCity = acceptDetailBean.getClientCity();
                        clientProvince = acceptDetailBean.getClientProvince();
                        clientPersonnelId = acceptDetailBean.getClientPersonnelId();
                        String clientPersonnelName = acceptDetailBean.getClientPersonnelName();
                        clientArea = acceptDetailBean.getClientArea();
                        String clientAddress = acceptDetailBean.getClientAddress();
                        tv_clientPersonnelName.setText(clientPersonnelName);
                        et_clientTel.setText(clientTel);
                        et_clientMobile.setText(clientMobile);
                        et_clientAddress.setText(clientAddress);


                        // Every returned detail becomes its own group with a one-row list, so two
                        // details for the same goods become two groups. The old_ fields are copied
                        // from the current values so that rb_price_1 can restore them later.
                        List<OrderAcceptDetailBean.DetailsBean> ll = acceptDetailBean.getDetails();
                        for (int i = 0; i < ll.size(); i++) {
                            OrderAcceptDetailTitleBean bean = new OrderAcceptDetailTitleBean();
                            List<OrderAcceptDetailBean.DetailsBean> ll2 = new ArrayList<>();
                            bean.setGoodsName(ll.get(i).getGoodsName());
                            bean.setGoodsId(ll.get(i).getGoodsId());
                            OrderAcceptDetailBean.DetailsBean d = ll.get(i);
                            d.setOld_price(d.getPrice());
                            d.setOld_setFavourableOne(d.getFavourableOne());
                            d.setOld_total(d.getTotal());
                            d.setOld_favourable(d.getFavourable());
                            d.setOld_favourablePrice(d.getFavourablePrice());
                            d.setOld_money(d.getMoney());
                            d.setOld_discount(d.getDiscount());
                            ll2.add(ll.get(i));
                            bean.setDetails(ll2);
                            retailStoreList.add(bean);
                        }
                        // Each image's img value becomes imgUrl on a new ImageBean, together with
                        // its id.
                        List<ImageBean> ll2 = acceptDetailBean.getImgArray();
                        if (ll2 != null) {
                            for (int l = 0; l < ll2.size(); l++) {
                                ImageBean imageBean = new ImageBean();
                                imageBean.setImgUrl(ll2.get(l).getImg());
                                imageBean.setImgId(ll2.get(l).getImgId());
                                imgList.add(imageBean);
                            }
                        }
                        // Pricing starts at parentPosition, which is still 0 because GET_DATA runs
                        // once, from onCreate. An order without details ends the chain here.
                        if (retailStoreList.size() > 0) {
                            getNowprice();
                        } else {
                            myProgressDialog.dismiss();
                        }

                        if (ll.size() == 0) {
                            ToastUtil.showShortToast("没有数据");
                        }

                    } else {
                        myProgressDialog.dismiss();
                        ZCUtils.showMsg(OrderAcceptDetailActivity.this, acceptDetailBean.getMessage());
                    }
                } else if (condition == NOWPRICE) {
                    // Every key read with getString must be present; a missing one throws and
                    // lands in the catch block's timeout dialog. The returned prices are stored on
                    // the group's first row as x_ fields for later use by rb_price_2 and tv_add.
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getString("state").equals("1")) {
                        //获得价格标志
                        String priceFlag = jsonObject.getString("priceFlag");
                        String pfj = jsonObject.getString("pfj");//批发价x
                        String price = jsonObject.getString("price");//特价y
                        String x_lowestprice = jsonObject.getString("lowestprice");//最低价
                        jsonObject.getString("goodsRemark");

                        retailStoreList.get(parentPosition).getDetails().get(0).setX_lowestprice(x_lowestprice);//最低价
                        retailStoreList.get(parentPosition).getDetails().get(0).setX_pfj(pfj);
                        retailStoreList.get(parentPosition).getDetails().get(0).setX_priceFlag(priceFlag);
                        retailStoreList.get(parentPosition).getDetails().get(0).setX_price(price);
                        //按单个优惠 (x-y)
                        retailStoreList.get(parentPosition).getDetails().get(0).setX_favourableOne(removeZero((string2double(pfj) - string2double(price)) + ""));

                        //只有勾选了按批发价的时候才会变化
                        if (rb_price_2.isChecked()) {
                            // Only while the wholesale-price option is selected: app orders with a
                            // nonzero price take the special price first.
                            if (acceptDetailBean.getFromApp().equals("1")&&string2double(retailStoreList.get(parentPosition).getDetails().get(0).getPrice())!=0){
                                retailStoreList.get(parentPosition).getDetails().get(0).setPrice(price);
                            }

                            String favourableCount = retailStoreList.get(parentPosition).getDetails().get(0).getFavourableCount();
                            //当优惠类型是按单个优惠或按总优惠，并且价格标志为1的时候，价格等于批发价
                            if (!TextUtils.isEmpty(favourableCount) && (favourableCount.equals("按单个优惠") || favourableCount.equals("按总优惠")) && priceFlag.equals("1")) {
                                // Example: pfj "120" and price "100" give the row price "120" and
                                // favourableOne "20".
                                retailStoreList.get(parentPosition).getDetails().get(0).setPrice(pfj);
                                retailStoreList.get(parentPosition).getDetails().get(0).setFavourableOne(removeZero((string2double(pfj) - string2double(price)) + ""));
                            }

                        }

                        // Advances to the next group. Once past the last one, totals are computed
                        // and discount recalculation starts at row (0,0) using countFavourable2.
                        parentPosition++;
                        if (parentPosition <= retailStoreList.size() - 1) {
                            getNowprice();
                        } else {
                            calSum();//合计
                            //算完所有价格后，马上算优惠
                            parentPosition = 0;
                            List<OrderAcceptDetailBean.DetailsBean> ll = retailStoreList.get(parentPosition).getDetails();
                            if (ll.size() > 0) {
                                currentPosition = 0;
                                countFavourable2(ll.get(currentPosition));
                            } else {
                                myProgressDialog.dismiss();
                            }
                        }
                    } else {
                        myProgressDialog.dismiss();
                        ToastUtil.showShortToast(jsonObject.getString("message"));
                    }
                } else if (condition == COUNTFAVOURABLE) {
                    // Writes the reply to the row at the cursor, then moves on in order: the next
                    // row of the group, else the first row of the next group, else finish. Example
                    // with group sizes 2 and 1: (0,0), (0,1), (1,0), done.
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getString("state").equals("1")) {

                        String total = jsonObject.getString("total");
                        String favourable = jsonObject.getString("favourable");
                        String favourableOne = jsonObject.getString("favourableOne");
                        String favourablePrice = jsonObject.getString("favourablePrice");
                        String money = jsonObject.getString("money");
                        String discount = jsonObject.getString("discount");

                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setTotal(total);
                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setFavourable(favourable);
                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setFavourableOne(favourableOne);
                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setFavourablePrice(favourablePrice);
                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setMoney(money);
                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setDiscount(discount);
                        if (currentPosition + 1 <= retailStoreList.get(parentPosition).getDetails().size() - 1) {
                            currentPosition++;
                            countFavourable(retailStoreList.get(parentPosition).getDetails().get(currentPosition));
                        } else if (parentPosition + 1 <= retailStoreList.size() - 1) {
                            parentPosition++;
                            if (retailStoreList.get(parentPosition).getDetails().size() > 0) {
                                currentPosition = 0;
                                countFavourable(retailStoreList.get(parentPosition).getDetails().get(currentPosition));
                            }
                        } else {
                            // Rows were changed in place without notifying during the chain, so
                            // the list is refreshed once at the end.
                            myProgressDialog.dismiss();
                            calSum();//合计
                            listAdapter.notifyDataSetChanged();

                        }
                    } else {
                        myProgressDialog.dismiss();
                        ToastUtil.showShortToast(jsonObject.getString("message"));
                    }

                }else if (condition == COUNTFAVOURABLE2) {
                    // Handles the load chain's first row, (0,0). It stores the reply as both the
                    // current values and the old_ snapshot; old_price keeps the loaded price. So
                    // rb_price_1 later restores that price together with these recomputed figures.
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getString("state").equals("1")) {
                        String total = jsonObject.getString("total");
                        String favourable = jsonObject.getString("favourable");
                        String favourableOne = jsonObject.getString("favourableOne");
                        String favourablePrice = jsonObject.getString("favourablePrice");
                        String money = jsonObject.getString("money");
                        String discount = jsonObject.getString("discount");
                        //第一次 优惠 总金额 都会改变
                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setTotal(total);
                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setFavourable(favourable);
                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setFavourableOne(favourableOne);
                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setFavourablePrice(favourablePrice);
                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setMoney(money);
                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setDiscount(discount);

                        //保存初始值
                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setOld_setFavourableOne(favourableOne);
                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setOld_total(total);
                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setOld_favourable(favourable);
                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setOld_favourablePrice(favourablePrice);
                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setOld_money(money);
                        retailStoreList.get(parentPosition).getDetails().get(currentPosition).setOld_discount(discount);

                        // Later rows continue with countFavourable, so their old_ snapshot keeps
                        // the values copied at load.
                        if (currentPosition + 1 <= retailStoreList.get(parentPosition).getDetails().size() - 1) {
                            currentPosition++;
                            countFavourable(retailStoreList.get(parentPosition).getDetails().get(currentPosition));
                        } else if (parentPosition + 1 <= retailStoreList.size() - 1) {
                            parentPosition++;
                            if (retailStoreList.get(parentPosition).getDetails().size() > 0) {
                                currentPosition = 0;
                                countFavourable(retailStoreList.get(parentPosition).getDetails().get(currentPosition));
                            }
                        } else {
                            myProgressDialog.dismiss();
                            calSum();//合计
                            listAdapter.notifyDataSetChanged();

                        }
                    } else {
                        myProgressDialog.dismiss();
                        ToastUtil.showShortToast(jsonObject.getString("message"));
                    }

                } else if (condition == BUILD4OUTSTOREORDER) {
                    // On success the lock is released, result code 2 is set for the caller, and
                    // the screen closes. On failure the server message is shown and the screen
                    // stays open for correction.
                    myProgressDialog.dismiss();
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getString("state").equals("1")) {
                        ToastUtil.showShortToast("保存成功");
                        removebuildlock();
                        setResult(2);
                        finish();
                    } else {
                        ToastUtils.showLong(jsonObject.getString("message"));
                    }

                }
            } catch (Exception e) {
                // Any exception in any branch, such as unparseable JSON, a missing key or a null
                // field, shows the "登录超时请重新登录" (login timed out, please log in again) dialog. The
                // alertDialog check builds it only once, and its OK button closes every activity
                // through activityManager.
                myProgressDialog.dismiss();
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String msg, String paramTag) {
            if (isFinishing()) { // 如果Activity正在被回收，则取消处理后续事务
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // The message is classified by substring: "timed out" or "TimeoutException" gives a
            // connection-timeout notice, "refused" asks to check that the server is running, and
            // anything else is shown as is.
            if (msg.contains("timed out") || msg.contains("TimeoutException")) {
                ZCUtils.showMsg(OrderAcceptDetailActivity.this, "连接超时，请稍候重试！");
            } else if (msg.contains("refused")) {
                ZCUtils.showMsg(OrderAcceptDetailActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(OrderAcceptDetailActivity.this, msg);
            }
        }
    };

}
