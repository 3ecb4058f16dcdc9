/*
 * On creation it posts the app key to the server and shows a progress dialog while it waits for
 * the list of account sets. A reply with state 1 and a result fills a simple list with the set
 * names. The parsed reply stays in info and is shared with the click handler, which indexes info's
 * result by position in the same order the names were added. A tap returns the chosen set's name
 * and id, plus the reply's diy id, diy name and image path, as result code 1 and then finishes.
 */
package com.solrinix.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.ZTInfo;
import com.solrinix.app.utils.Contents;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 选择帐套: lists the account sets of the set server (LoginAction listAccounts); the one tapped goes
 * back to the login screen (result 1: zt_name, zt_id and the company's branding).
 */
public class ZTActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView listView;
    private ZTInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_lv_detail);
        mTextViewTitle.setText("选择帐套");
        mRadioGroup.setVisibility(View.GONE);
        listView = findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        Map<String, String> map = new HashMap<>();
        // null2Length0 sends an empty string when the key constant is null.
        map.put("clientDiyAppKey", StringUtils.null2Length0(Contents.LOGINPARMASCONSTANT));
        // The progress dialog is dismissed in both callbacks, so it closes on an error and on any
        // reply.
        myProgressDialog.show();
        netUtil.httpUtilsPostRequest(base_url + "/LoginAction.do?method=listAccounts", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
                ZCUtils.showMsg(ZTActivity.this, "获取帐套失败");
            }

            @Override
            public void onResponse(String response, int id) {
                myProgressDialog.dismiss();
                info = ParseUtils.parseJson(response, ZTInfo.class);
                // A null reply, a state other than 1, or a missing result stops here with the
                // server's message or a generic one. No adapter is set in that case, so the list
                // stays empty and nothing can be tapped.
                if (info == null || info.getState() != 1 || info.getResult() == null) {
                    ZCUtils.showMsg(ZTActivity.this, info == null ? "获取帐套失败" : info.getMessage());
                    return;
                }
                List<String> names = new ArrayList<>();
                for (ZTInfo.ResultBean bean : info.getResult()) {
                    names.add(bean.getName());
                }
                listView.setAdapter(new ArrayAdapter<>(ZTActivity.this, android.R.layout.simple_list_item_1, names));
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are possible only after the adapter is set, which happens only once info has passed
        // the check above, so info and its result are non-null here. Position n maps to the n-th
        // name added.
        ZTInfo.ResultBean bean = info.getResult().get(position);
        Intent data = new Intent();
        data.putExtra("zt_name", bean.getName());
        data.putExtra("zt_id", bean.getId());
        // These three values come from the reply, not the row, so every set from one reply carries
        // the same branding.
        data.putExtra("diyId", info.getDiyId());
        data.putExtra("diyName", info.getDiyName());
        data.putExtra("splashImgPath", info.getImgPath());
        // The result code is 1, not RESULT_OK, so the caller must check for 1.
        setResult(1, data);
        finish();
    }
}
