/*
 * Fetches the attachment list for one cost record and shows it in a three-column grid. The files
 * list is final and is handed to the adapter once, at creation. The response listener, registered
 * before the request is posted, changes that list's contents rather than its reference and then
 * notifies the adapter. A state other than "1", or a failed request, only shows a message and
 * leaves the grid as it was.
 */
package com.solrinix.app.cost;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.ConnectUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The attachments of one saved cost record (id from the caller), three to a row.
 */
public class CostFileListActivity extends BaseActivity {
    private final List<CostFileListBean.DataBean> files = new ArrayList<>();
    private CostPicListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_cost_file_list);
        mTextViewTitle.setText("附件");
        RecyclerView rvPic = findViewById(R.id.rv_pic);
        // Three columns per row: seven files fill rows of 3, 3 and 1.
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CostPicListAdapter(files);
        rvPic.setAdapter(adapter);
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String url) {
                CostFileListBean bean = ParseUtils.parseJson(result, CostFileListBean.class);
                if ("1".equals(bean.getState())) {
                    // Clearing first keeps a repeated reply from adding the same files twice.
                    // getData must be non-null when state is "1", since addAll takes it directly.
                    files.clear();
                    files.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(CostFileListActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onResponseFailure(String s, String url) {
                ZCUtils.showMsg(CostFileListActivity.this, s);
            }
        });
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", getIntent().getStringExtra("id"));
        netUtil.getNetPostRequest(base_url + ConnectUtil.COST_LIST_FILE, params);
    }
}
