/*
 * Builds the red-pack picker in one pass: onCreate registers the response listener on the shared
 * netUtil first and only then posts the request, so the reply has a handler waiting. A successful
 * reply is parsed with Gson into MyRedPackBean, and its result list both feeds the row texts and,
 * by the same index, answers a tap. A tap hands the chosen pack to the SelectRedPackCallBack
 * singleton and closes the screen. Any other state, or a missing list, shows the server message
 * instead.
 */
package com.solrinix.app.client;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.MyRedPackBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.SelectRedPackCallBack;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The red packs the order can use: asks selectRedPack for the order's goods ("goodsID" extra) and
 * lists them; a tapped one goes to the screens waiting for the choice (SelectRedPackCallBack).
 */
public class SeletRedPacketActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("选择红包");
        initContentView(R.layout.activity_goods_list);
        // Declared final so the response listener, which runs later, can fill this list view.
        final ListView list = findViewById(R.id.lv_goods_list);
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String url) {
                final MyRedPackBean bean = new Gson().fromJson(result, MyRedPackBean.class);
                // Only state "1" with a non-null result list counts as success; for example, state
                // "0" shows bean.getMessage() and leaves the list empty.
                if (!"1".equals(bean.getState()) || bean.getResult() == null) {
                    ZCUtils.showMsg(SeletRedPacketActivity.this, bean.getMessage());
                    return;
                }
                // Row i is built from result item i, so the tap handler can index the same result
                // list by position.
                List<String> rows = new ArrayList<>();
                for (MyRedPackBean.ResultBean pack : bean.getResult()) {
                    rows.add("红包  ￥" + pack.getMoney());
                }
                list.setAdapter(new ArrayAdapter<>(SeletRedPacketActivity.this, android.R.layout.simple_list_item_1, rows));
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        SelectRedPackCallBack.get().select(bean.getResult().get(position));
                        finish();
                    }
                });
            }

            @Override
            public void onResponseFailure(String s, String url) {
                ZCUtils.showMsg(SeletRedPacketActivity.this, s);
            }
        });
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // A null default shop company id is sent as an empty string rather than null.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("goodsId", getIntent().getStringExtra("goodsID"));
        netUtil.getNetPostRequest(Murl.selectRedPack(this), params);
    }
}
