/*
 * Shows the detail of one goods line of a sale order. It reads a detail id and an outbound flag
 * from the launching Intent, posts a request to one of two server endpoints, and fills labels from
 * the parsed reply. onCreate binds the views before initData registers the response listener and
 * getDataList sends the request, so the listener is in place before any reply can arrive. The
 * shared condition field tags which request a reply belongs to, and GET_DATA is the only tag used
 * here. The discount row shows a different value and caption for each of four discount modes and
 * is hidden for any other mode.
 */
package com.solrinix.app.saleorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

public class SaleOrderGoodsDetailActivity extends BaseActivity {

    TextView tv_goodsName;
    TextView tv_comWarehouse;
    TextView tv_comStorage;
    TextView tv_batch;
    TextView tv_buyNum;
    TextView tv_price;
    TextView tv_money;
    TextView tv_couponStyle;
    TextView tv_coupon_title;
    TextView tv_coupon;
    TextView tv_settle_price;
    TextView tv_settle_money;

    LinearLayout ll_couponStyle;
    LinearLayout ll_coupon;
    /**
     * Chooses the endpoint in getDataList. It comes from the Intent extra and defaults to false
     * when the extra is absent.
     */
    private boolean isChuku;
    private String detailId;
    private Context mContext;
    /**
     * Written to condition before sending, so the success listener knows to parse the reply as
     * goods detail.
     */
    private final int GET_DATA = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every field's
        // view in the content view.
        setContentView(R.layout.activity_saleorder_gooddetail);
        mContext = this;
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        initData();
        getDataList();
    }

    private void initData() {
        Intent intent = getIntent();
        detailId = intent.getStringExtra("detailId");
        isChuku = intent.getBooleanExtra("isChuku", false);
        // The listener is a field initialized when the activity is constructed, so it is already
        // non-null here.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    public void getDataList() {
        // Set before the request goes out so that the condition check in onResponseSucceed matches
        // this reply.
        condition = GET_DATA;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null default shop id into an empty string, so the parameter is
        // always sent.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", detailId);
        // Both endpoints take the same three parameters and the same method name and differ only
        // in the action path.
        if (isChuku) {
            netUtil.getNetPostRequest(base_url + "/PhoneOutStoreAction.do?method=getOrderDetailByGoods", params);
        } else {
            netUtil.getNetPostRequest(base_url + "/PhoneOutStoreOrderAction.do?method=getOrderDetailByGoods", params);
        }

    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String error) {

            // A reply that arrives after the activity has started finishing is ignored, so no
            // dialog or view is touched.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            if (condition == GET_DATA) {
                try {
                    SaleOuderGoodsDetailBean saleOuderGoodsDetailBean = ParseUtils.parseJson(result, SaleOuderGoodsDetailBean.class);
                    // Only state "1" fills the views; any other state shows the server's message
                    // instead.
                    if (saleOuderGoodsDetailBean.getState().equals("1")) {
                        tv_goodsName.setText(saleOuderGoodsDetailBean.getGoodsName());
                        tv_comWarehouse.setText(saleOuderGoodsDetailBean.getComWarehouseName());
                        tv_comStorage.setText(saleOuderGoodsDetailBean.getComStorageName());
                        tv_batch.setText(saleOuderGoodsDetailBean.getGoodsBatchName());
                        tv_buyNum.setText(saleOuderGoodsDetailBean.getNum());
                        tv_price.setText(saleOuderGoodsDetailBean.getPrice());
                        tv_money.setText(saleOuderGoodsDetailBean.getMoney());
                        // The mode text itself is shown as the discount style and is read again
                        // below to pick which value fills tv_coupon.
                        tv_couponStyle.setText(saleOuderGoodsDetailBean.getFavourableCount());
                        tv_settle_price.setText(saleOuderGoodsDetailBean.getTotalPrice());
                        tv_settle_money.setText(saleOuderGoodsDetailBean.getTotal());
                        String favourableCount = saleOuderGoodsDetailBean.getFavourableCount();
                        if ("按总优惠".equals(favourableCount)) {
                            tv_coupon.setText(saleOuderGoodsDetailBean.getFavourable());
                            tv_coupon_title.setText("总  优  惠: ");
                        } else if ("按折扣率".equals(favourableCount)) {
                            // The discount rate gets a percent sign appended, for example a
                            // discount of 5 is shown as "5%".
                            tv_coupon.setText(saleOuderGoodsDetailBean.getDiscount() + "%");
                            tv_coupon_title.setText("折  扣  率: ");
                        } else if ("按单个优惠".equals(favourableCount)) {
                            tv_coupon.setText(saleOuderGoodsDetailBean.getFavourableOne());
                            tv_coupon_title.setText("单个优惠: ");
                        } else if ("按优惠后单价".equals(favourableCount)) {
                            tv_coupon.setText(saleOuderGoodsDetailBean.getFavourablePrice());
                            tv_coupon_title.setText("优惠后单价: ");
                        } else {
                            // Any other mode, null included since the equals calls are made on the
                            // literals, hides both discount rows.
                            ll_couponStyle.setVisibility(View.GONE);
                            ll_coupon.setVisibility(View.GONE);
                        }
                    } else {
                        ZCUtils.showMsg(mContext, saleOuderGoodsDetailBean.getMessage());
                    }

                } catch (Exception e) {

                    // Any exception while parsing or filling the views, such as a reply that is
                    // not the expected JSON, ends up here and is shown as a login timeout. The
                    // dialog is built only while alertDialog is still null.
                    if (alertDialog == null) {
                        showAlertDialog();
                        mButtonNO.setVisibility(View.GONE);
                        mTextViewMsg.setText("登录超时请重新登录");
                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog has a single OK button, which closes activities
                                // through activityManager.
                                activityManager.finishAllActivity();
                            }
                        });
                    }
                }

            }
        }

        @Override
        public void onResponseFailure(String result, String error) {

            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // The failure text is matched by substring: the timeout markers are checked first,
            // then "refused", and any other text is shown to the user as it is.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(mContext, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(mContext, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(mContext, result);
            }
        }
    };

    /**
     * Handles the shared alert dialog's buttons, and clicks on any other id do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.btn_alert_ok:
                // OK dismisses the dialog and then closes activities through activityManager, the
                // same as the timeout dialog's OK handler.
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
        }
    }


    /**
     * Reached through the back-button binding, and the back button is the only id handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
        }
    }
}
