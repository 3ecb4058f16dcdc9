/*
 * Loads one receipt by the caller's id and shows it without editing. onCreate builds the list over
 * the lines field, registers the response listener and then posts the request. A state of "1"
 * fills the header views and replaces the lines; any other state shows the server message. Tapping
 * a line's child view opens UseBalanceActivity with the receipt's company, client, department and
 * tag, plus that line's income id, payment property and balance amounts.
 */
package com.solrinix.app.receivemoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One receipt (id from the caller), read only: its header and its lines. A line's balance
 * button shows the balances it used.
 */
public class ReceiveMoneyDetailActivity extends BaseActivity {
    /**
     * Owned by this screen and shared by reference with the adapter, so it is changed in place
     * rather than replaced.
     */
    private final List<ReceiveMoneyDetailBean.BalancesBean> lines = new ArrayList<>();
    private ReceiveMoneyDetailAdapter adapter;
    /**
     * Set when the response arrives; the child-click handler reads the header ids from it.
     */
    private ReceiveMoneyDetailBean detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_receive_money_detail);
        mTextViewTitle.setText("收款详情");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReceiveMoneyDetailAdapter(lines);
        recyclerView.setAdapter(adapter);
        // Any child click on a row opens the balance screen for the line at that position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(ReceiveMoneyDetailActivity.this, UseBalanceActivity.class);
                // The from extra is set to detail for this caller.
                intent.putExtra("from", "detail");
                intent.putExtra("comIds", detail.getComId());
                intent.putExtra("clientId", detail.getClientId());
                intent.putExtra("orderDepartmentId", detail.getComDepartmentId());
                intent.putExtra("orderDepartmentName", detail.getComDepartmentName());
                intent.putExtra("orderTagId", detail.getTagId());
                // The last three extras come from the tapped line; the ones above come from the
                // receipt header.
                intent.putExtra("incomeId", lines.get(position).getIncomeId());
                intent.putExtra("paymentModeProperty", lines.get(position).getPaymentModeProperty());
                intent.putExtra("balanceIdsMoney", lines.get(position).getBalanceIdsMoney());
                startActivity(intent);
            }
        });
        // Registered before the request below is posted, so the answer always has a handler.
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String url) {
                detail = ParseUtils.parseJson(result, ReceiveMoneyDetailBean.class);
                // On any state other than "1", the header and lines keep whatever they showed.
                if (!"1".equals(detail.getState())) {
                    ZCUtils.showMsg(ReceiveMoneyDetailActivity.this, detail.getMessage());
                    return;
                }
                ((TextView) findViewById(R.id.tv_number)).setText("单号：" + detail.getNumber());
                ((TextView) findViewById(R.id.tv_date)).setText(detail.getDates());
                ((TextView) findViewById(R.id.tv_comIds)).setText(detail.getComName());
                ((TextView) findViewById(R.id.tv_clientIds)).setText(detail.getClientName());
                ((TextView) findViewById(R.id.tv_depIds)).setText(detail.getComDepartmentName());
                ((TextView) findViewById(R.id.tv_comPersonnelIds)).setText(detail.getComPersonnelName());
                ((TextView) findViewById(R.id.tv_tagId)).setText(detail.getTagName());
                // Clearing first keeps a repeated answer from duplicating the lines.
                lines.clear();
                lines.addAll(detail.getBalances());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseFailure(String s, String url) {
                // The failure text goes straight to the user; no progress dialog is involved on
                // this screen.
                ZCUtils.showMsg(ReceiveMoneyDetailActivity.this, s);
            }
        });
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // The id extra selects the receipt and is posted as given.
        params.addBodyParameter("id", getIntent().getStringExtra("id"));
        // Posted once per onCreate; the reply arrives through the listener above.
        netUtil.getNetPostRequest(base_url + "/PhoneIncomeNewAction.do?method=phoneSearchOneRecord", params);
    }
}
