/*
 * Shows one cost record fetched from the server and, when allowed, lets the user check it.
 * onCreate reads the record id and two flags from the intent, sets the inherited condition field
 * to SEARCH and posts the search request. A tap on the operate button sets condition to CHECK and
 * posts the check request. Both requests share one response listener, which uses condition to tell
 * a record reply from a check reply, so condition must be set before each request is sent.
 */
package com.solrinix.app.cost;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.bean.MyBaseBean;
import com.solrinix.app.utils.ConnectUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

/**
 * A finished cost record, read only. A user who may check (canCheckSign "1") checks a record not
 * yet checked; the list is then reloaded (result 2).
 */
public class CostDetailActivity extends BaseActivity {
    /**
     * The two values written to condition; the listener treats any value other than CHECK as a
     * search reply.
     */
    private static final int SEARCH = 1;
    private static final int CHECK = 2;
    private String id;
    private TextView tv_date;
    private TextView tv_comIds;
    private TextView tv_remark;
    private TextView tv_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_cost_detail);
        mTextViewTitle.setText("费用详情");
        tv_date = findViewById(R.id.tv_date);
        tv_comIds = findViewById(R.id.tv_comIds);
        tv_remark = findViewById(R.id.tv_remark);
        tv_details = findViewById(R.id.tv_details);
        id = getIntent().getStringExtra("id");
        // The check button appears only when canCheckSign is "1" and checkSign is anything but
        // "1". A missing extra never equals "1", so a missing canCheckSign hides the button and a
        // missing checkSign shows it.
        if ("1".equals(getIntent().getStringExtra("canCheckSign")) && !"1".equals(getIntent().getStringExtra("checkSign"))) {
            mTextViewOperate.setText("审核");
            mTextViewOperate.setVisibility(View.VISIBLE);
            mTextViewOperate.setOnClickListener(this);
        }
        netUtil.setmOnResponseNetFinishListener(listener);
        condition = SEARCH;
        netUtil.getNetPostRequest(base_url + "/PhoneChargeAction.do?method=getComRenderChargeInfo", params());
    }

    /**
     * Both requests get the same body: the token, the shop company id with null turned into an
     * empty string by null2Length0, and the record id read from the intent.
     */
    private RequestParams params() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        return params;
    }

    @Override
    public void onClick(View v) {
        if (v == mTextViewOperate) {
            condition = CHECK;
            netUtil.getNetPostRequest(base_url + ConnectUtil.COST_CHECK, params());
        } else {
            super.onClick(v);
        }
    }

    private final NetUtil.OnResponseNetFinishListener listener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String url) {
            if (condition == CHECK) {
                MyBaseBean state = ParseUtils.parseJson(result, MyBaseBean.class);
                ZCUtils.showMsg(CostDetailActivity.this, state.getMessage());
                if ("1".equals(state.getState())) {
                    // Result code 2 tells the caller the record was checked. On any other state
                    // the screen stays open with the server message shown.
                    setResult(2);
                    finish();
                }
                return;
            }
            CostDetailBean bean = ParseUtils.parseJson(result, CostDetailBean.class);
            if (!"1".equals(bean.getState())) {
                ZCUtils.showMsg(CostDetailActivity.this, bean.getMessage());
                return;
            }
            tv_date.setText(bean.getDates());
            tv_comIds.setText(bean.getComName());
            tv_remark.setText(bean.getRemark());
            // Each entry becomes one line: item name, two spaces, money, then two spaces and the
            // remark if the remark is not empty. For example, entries (A, 30, x) and (B, 12,
            // empty) give "A  30  x\nB  12" once trim drops the final newline. An empty list gives
            // empty text.
            StringBuilder details = new StringBuilder();
            for (CostDetailBean.DetailsBean detail : bean.getDetails()) {
                details.append(detail.getComChargeItemName()).append("  ").append(detail.getMoney())
                        .append(TextUtils.isEmpty(detail.getRemark()) ? "" : "  " + detail.getRemark()).append('\n');
            }
            tv_details.setText(details.toString().trim());
        }

        @Override
        public void onResponseFailure(String s, String url) {
            ZCUtils.showMsg(CostDetailActivity.this, s);
        }
    };
}
