/*
 * Shows one sale document: the header fields come from the SaleInfoEntity in the intent extra
 * "Entity", and the goods lines come from a POST request whose endpoint depends on the "from"
 * extra. onCreate must run initView before getDetail, because initView reads the entity whose id
 * and number the request sends. On a reply with state "1", quantities and money are summed across
 * result lines. Cost and profit totals show when the reply's showCostPrice is "1", and the lines
 * go to SaleQueryDetailAdapter with the same flag.
 */
package com.solrinix.app.supportsale;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.SaleListBean;
import com.solrinix.app.bean.SaleQueryDetailBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

/**
 * 销售查询明细
 */
public class SaleQueryDetailActivity extends BaseActivity {

    @ViewInject(R.id.tv_sale_detail_date)
    TextView saleDate;

    @ViewInject(R.id.tv_sale_detail_number)
    TextView saleNumber;

    @ViewInject(R.id.tv_sale_detail_client)
    TextView saleClient;

    @ViewInject(R.id.tv_sale_detail_operation)
    TextView saleOperation;

    @ViewInject(R.id.tv_sale_detail_clear_form)
    TextView saleCleraForm;

    @ViewInject(R.id.tv_sale_detail_deliver)
    TextView saleDeliver;

    @ViewInject(R.id.tv_sale_detail_remark)
    TextView saleRenark;

    @ViewInject(R.id.tv_sale_detail_logistics_com)
    TextView saleLogisticsCom;

    @ViewInject(R.id.tv_sale_detail_logistics_tel)
    TextView saleLogisticsTel;

    @ViewInject(R.id.tv_sale_detail_logistics_number)
    TextView saleLogisticsNumber;

    @ViewInject(R.id.ll_logistics_comtel)
    LinearLayout llComTel;

    @ViewInject(R.id.ll_logistics_number)
    LinearLayout llNumber;
    //销售数量
    @ViewInject(R.id.tv_sale_amount)
    private TextView tv_sale_amount;
    //销售金额
    @ViewInject(R.id.tv_sale_money)
    private TextView tv_sale_money;
    @ViewInject(R.id.ll_cost_maoli)
    private LinearLayout ll_cost_maoli;
    //成本总额
    @ViewInject(R.id.tv_costMoney_total)
    private TextView tv_costMoney_total;
    //毛利总额
    @ViewInject(R.id.tv_maoli_total)
    private TextView tv_maoli_total;
    //listView
    @ViewInject(R.id.lv_detail)
    private ListView mListView;
    /**
     * Set by initView from the "Entity" extra; null until then.
     */
    private SaleListBean.SaleInfoEntity entity;
    @ViewInject(R.id.llSalePhone)
    LinearLayout mLlSalePhone;
    @ViewInject(R.id.ll_includeAccountReceviable)
    private LinearLayout ll_includeAccountReceviable;
    @ViewInject(R.id.tv_includeAccountReceviable)
    private TextView tv_includeAccountReceviable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ViewUtils.inject, which looks the annotated views up
        // in it.
        initContentView(R.layout.activity_sale_query_detail);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ViewUtils.inject(this);
        initView();
        // Depends on entity having been set by initView on the line above; without the "Entity"
        // extra this dereferences null.
        getDetail(entity.getId(),entity.getNumber());
    }
    private void initView() {
        mTextViewTitle.setText("明细详情");
        mRadioGroup.setVisibility(View.GONE);
        entity= getIntent().getParcelableExtra("Entity");
        saleDate.setText(entity.getDates());
        saleNumber.setText(entity.getNumber());
        saleClient.setText(entity.getClient());
        saleOperation.setText(entity.getComPersonnel());
        saleCleraForm.setText(entity.getSellSettlementWay());
        saleDeliver.setText(entity.getSendMode());
        saleRenark.setText(entity.getRemark());
        // The freight company rows and the phone row appear only when a freight company name is
        // present; otherwise all three are hidden.
        if (!TextUtils.isEmpty(entity.getFreightComName())) {
            llComTel.setVisibility(View.VISIBLE);
            llNumber.setVisibility(View.VISIBLE);
            mLlSalePhone.setVisibility(View.VISIBLE);
            saleLogisticsCom.setText(entity.getFreightComName());
            saleLogisticsTel.setText(entity.getFreightComTel());
            saleLogisticsNumber.setText(entity.getFreightComNumber());
        } else {
            llComTel.setVisibility(View.GONE);
            llNumber.setVisibility(View.GONE);
            mLlSalePhone.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
        }
    }

    /**
     * Always asks for page 1, with the token and the shop id, where a null id is sent as empty
     * text. "销售明细" also sends the number and shows the receivable row; "订单明细" uses the order
     * endpoint without it. Any other or missing "from" value sends no request.
     */
    private void getDetail(String id,String number) {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("pageNo", "1");
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        String from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(from)&&from.equals("销售明细")){
            ll_includeAccountReceviable.setVisibility(View.VISIBLE);
            params.addBodyParameter("number", number);
            netUtil.getNetPostRequest(base_url + "/MobilePhoneSellAction.do?method=getClientSellInfoOne", params);
        }else if (!TextUtils.isEmpty(from)&&from.equals("订单明细")){
            netUtil.getNetPostRequest(base_url + "/MobilePhoneSellOutStoreOrderAction.do?method=getClientSellOutStoreOrderInfoOne", params);
        }
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String flag) {
                // Replies that arrive once the activity is finishing are dropped, so no views are
                // touched after the screen closes.
                if (isFinishing()) return;
                myProgressDialog.dismiss();
                Log.e("hel", "onResponseSucceed: " + result);
                SaleQueryDetailBean bean = GsonUtils.fromJson(result, SaleQueryDetailBean.class);
                // getState must not return null; a null result list would also fail in the loop
                // below.
                if (bean.getState().equals("1")) {
                    double sale_amount=0;
                    double sale_money=0;
                    // Quantities are summed through Arith.add, with the running sum passed as
                    // text. Money goes through string2double, so unparsable totals count as 0:
                    // totals "10.5" and "x" sum to 10.5.
                    for (int i = 0; i < bean.getResult().size(); i++) {
                        sale_amount= Arith.add(sale_amount+"",bean.getResult().get(i).getNum());
                        sale_money=sale_money+string2double(bean.getResult().get(i).getTotal());
                    }
                    // Set for both sources, but the row is visible only when "from" is "销售明细".
                    tv_includeAccountReceviable.setText(bean.getIncludeAccountReceviable());
                    tv_sale_amount.setText(Mutils.removeZero(sale_amount+""));
                    tv_sale_money.setText(ZCUtils.numberFormat2(sale_money));
                    String showCostPrice = bean.getShowCostPrice();
                    if ("1".equals(showCostPrice)){
                        ll_cost_maoli.setVisibility(View.VISIBLE);
                        // These totals are the server's sums, shown as sent, not values summed
                        // from the lines.
                        tv_costMoney_total.setText(bean.getSumSellCostTotal());
                        tv_maoli_total.setText(bean.getSumSellCostMaoLi());
                    }else {
                        ll_cost_maoli.setVisibility(View.GONE);
                    }
                    SaleQueryDetailAdapter adapter = new SaleQueryDetailAdapter
                            (SaleQueryDetailActivity.this, bean.getResult());
                    adapter.setShowCostPrice(showCostPrice);
                    mListView.setAdapter(adapter);
                } else {
                    ToastUtil.showShortToast(bean.getMessage());
                }
            }

            @Override
            public void onResponseFailure(String message, String flag) {
                if (isFinishing()) return;
                Log.e("hel", "onResponseFailure: " + message);
                myProgressDialog.dismiss();
                ToastUtil.showShortToast(message);
            }
        });
    }

    /**
     * Any parse failure, including a null argument, yields 0, so one bad total does not stop the
     * sum.
     */
    public double string2double(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return  0;
        }
    }

}
