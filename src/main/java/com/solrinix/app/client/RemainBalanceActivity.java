/*
 * Shows one month's balance summary and its list of movements. onCreate attaches the adapter,
 * registers mOnResponseNetFinishListener with netUtil, fills tv_date with the current year and
 * month, and calls getDataList. getDataList posts the token, the shop id, and the year and month
 * read back from tv_date. The listener fills the summary fields and appends the returned details.
 * Picking another month through tv_date clears the list and requests again, and tapping a detail
 * of the 返利产生 type opens RemainBalanceDetailActivity with that detail's id.
 */
package com.solrinix.app.client;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.RemainBalanceListBean;
import com.solrinix.app.client.adapter.RemainBalanceListAdapter;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil2;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RemainBalanceActivity extends BaseActivity {
    private RecyclerView recyclerview;

    /**
     * Backing list shared with RemainBalanceListAdapter. Responses append to it, so it must be
     * cleared before each new request, as the date callback does.
     */
    private List<RemainBalanceListBean.BalanceDetailsBean> listDatas = new ArrayList<>();
    private RemainBalanceListAdapter mAdapter;
    private TextView tv_leaveMoneySum;
    private TextView tv_leaveMoneySell;
    private TextView tv_leaveMoneyOld;
    private ImageView backIv;
    private TextView tv_date;
    private TextView tv_sellCSMoney;
    private TextView tv_sellUseMoney;
    private TextView tv_oldCSMoney;
    private TextView tv_oldUseMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remain_balance);

        tv_leaveMoneySum = (TextView) findViewById(R.id.tv_leaveMoneySum);
        tv_leaveMoneySell = (TextView) findViewById(R.id.tv_leaveMoneySell);
        tv_leaveMoneyOld = (TextView) findViewById(R.id.tv_leaveMoneyOld);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_sellCSMoney = (TextView) findViewById(R.id.tv_sellCSMoney);
        tv_sellUseMoney = (TextView) findViewById(R.id.tv_sellUseMoney);
        tv_oldCSMoney = (TextView) findViewById(R.id.tv_oldCSMoney);
        tv_oldUseMoney = (TextView) findViewById(R.id.tv_oldUseMoney);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        backIv = (ImageView) findViewById(R.id.backIv);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RemainBalanceListAdapter(listDatas);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only details with this one type label are clickable; taps on other rows do
                // nothing.
                if ("返利产生".equals(listDatas.get(position).getType())) {
                    Intent intent = new Intent(RemainBalanceActivity.this, RemainBalanceDetailActivity.class);
                    intent.putExtra("id", listDatas.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        // The listener must be registered before getDataList runs, because the reply is delivered
        // only to it.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        backIv.setOnClickListener(this);
        tv_date.setOnClickListener(this);

        // getDataList reads the year and month back out of this text, so it must be set before the
        // first request.
        tv_date.setText(DateUtil.getDateYearAndMonth(new Date()));
        getDataList();

    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String jsonStr,
                                      String whichRequest) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();

            try {
                RemainBalanceListBean bean = ParseUtils.parseJson(jsonStr, RemainBalanceListBean.class);
                // State "1" carries the summary strings, which are set directly, and the detail
                // list; any other state shows the server's message.
                if (bean.getState().equals("1")) {
                    tv_leaveMoneySum.setText(bean.getLeaveMoneySum());
                    tv_leaveMoneySell.setText(bean.getLeaveMoneySell());
                    tv_leaveMoneyOld.setText(bean.getLeaveMoneyOld());

                    tv_sellCSMoney.setText(bean.getSellCSMoney());
                    tv_sellUseMoney.setText(bean.getSellUseMoney());
                    tv_oldCSMoney.setText(bean.getOldCSMoney());
                    tv_oldUseMoney.setText(bean.getOldUseMoney());

                    List<RemainBalanceListBean.BalanceDetailsBean> balanceDetails = bean.getBalanceDetails();
                    // Appends rather than replaces. The list is empty on the first load, and the
                    // date callback empties it before each later load.
                    listDatas.addAll(balanceDetails);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(RemainBalanceActivity.this, bean.getMessage());
                }


            } catch (Exception e) {
                // Any parse or field failure is treated as an expired login. The null check means
                // the alert is built only once, and its only button finishes every activity
                // through activityManager.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            activityManager.finishAllActivity();
                        }
                    });
                }

            }

        }

        @Override
        public void onResponseFailure(String failStr, String whichRequest) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // Failure text is matched by substring: timeouts and refused connections get fixed
            // messages, and any other text is shown as it is.
            if (failStr.contains("timed out")
                    || failStr.contains("TimeoutException")) {
                ZCUtils.showMsg(RemainBalanceActivity.this, "连接超时，请稍候重试！");
            } else if (failStr.contains("refused")) {
                ZCUtils.showMsg(RemainBalanceActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(RemainBalanceActivity.this, failStr);
            }

        }
    };

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backIv:
                finish();
                break;
            // The alert's buttons also route here: OK dismisses the alert and closes all
            // activities, while NO only dismisses it.
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.tv_date:
                // The picker starts from the month currently shown and is handed tv_date, whose
                // text getDataList reads. The OK callback then clears the old rows and reloads for
                // the chosen month.
                DateTimePickDialogUtil2 dateTimePicKDialog = new DateTimePickDialogUtil2(
                        this, tv_date.getText().toString());
                dateTimePicKDialog.dateTimePicKDialog(tv_date, null);
                dateTimePicKDialog.setOnOkClick(new DateTimePickDialogUtil2.OnOkClick() {
                    @Override
                    public void onOkClickListener() {
                        listDatas.clear();
                        getDataList();
                    }
                });
                break;
            default:
                break;
        }

    }

    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

        // The text is split on the hyphen: the first part is sent as year and the second as month.
        // With empty text, neither parameter is sent.
        if (!TextUtils.isEmpty(tv_date.getText().toString())) {
            String[] strings = tv_date.getText().toString().split("-");
            params.addBodyParameter("year", strings[0]);
            params.addBodyParameter("month", strings[1]);
        }

        // The reply arrives in mOnResponseNetFinishListener, which dismisses the progress dialog
        // shown above.
        netUtil.getNetPostRequest(base_url + "/MobilePhoneAction.do?method=findClientBalanceUseDetail", params);
    }
}
