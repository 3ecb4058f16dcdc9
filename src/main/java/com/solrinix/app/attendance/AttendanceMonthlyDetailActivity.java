/*
 * Shows one company's monthly attendance for a chosen month as a flat list: a department header
 * row followed by that department's staff rows. onCreate binds the views, sets the month label to
 * the current month and sends the first request. getDataList reads the year and month back out of
 * that label, adds the department and staff filters, and posts them. The shared response listener
 * parses the reply and appends rows to multiDatas. Picking a month or confirming the filter clears
 * multiDatas before the next request, because the handler only appends. Tapping a staff row opens
 * the second detail screen with that person's id.
 */
package com.solrinix.app.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil2;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

//月度明细
public class AttendanceMonthlyDetailActivity extends BaseActivity {
    /**
     * The response handler compares this with the condition value set in getDataList, and parses a
     * reply only for this request kind.
     */
    private static int REFUND_LIST = 1;
    ImageButton ibBack;
    TextView tvTitle;
    TextView tvSelectDate;
    TextView tvDaysAll;
    TextView tv_condition;
    RecyclerView mRecyclerView;
    private MultipleShopOrderAdapter multipleItemAdapter;
    private String comId;
    private CompoundConditionWindow mCompoundConditionWindow;
    /**
     * Backing list shared with the adapter: rows are added or cleared here, and the adapter is
     * then told to redraw.
     */
    private List<MultipleOrderItemBean> multiDatas = new ArrayList<>();

    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        @Override
        public void onClear(View v) {

        }

        @Override
        public void onSearch(View v) {

        }

        // Confirming the filter dismisses the window, empties the list and reloads with the ids
        // now selected in the window.
        @Override
        public void onEnter(View v) {
            mCompoundConditionWindow.dismiss();
            multiDatas.clear();
            getDataList();
        }

        @Override
        public void onClick(View view) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendancemonthlydetail);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding has to come before the lines below, which use mRecyclerView and tvSelectDate.
        ButterKnife.bind(this);
        multipleItemAdapter = new MultipleShopOrderAdapter(multiDatas);
        multipleItemAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Each row supplies its own span size from its item.
                return multiDatas.get(position).getSpanSize();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(multipleItemAdapter);
        // The listener is set before getDataList runs at the end of onCreate, so the first reply
        // is handled here.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        comId = getIntent().getStringExtra("comId");
        // The month is zero-padded so the label always reads year-MM. For example, month 3 becomes
        // "-03" and month 11 stays "-11". getDataList later splits this label on "-".
        if (DateUtil.getCurMonth() >= 10) {
            tvSelectDate.setText(DateUtil.getCurYear() + "-" + DateUtil.getCurMonth());
        } else {
            tvSelectDate.setText(DateUtil.getCurYear() + "-0" + DateUtil.getCurMonth());
        }
        multipleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("hel", "onItemClick: " + multiDatas.get(position).getName());

                // Only staff rows get a comPersonnelId in the response handler, so tapping a
                // department header row does nothing.
                if (!TextUtils.isEmpty(multiDatas.get(position).getComPersonnelId())){
                    Intent intent = new Intent(AttendanceMonthlyDetailActivity.this, AttendanceMonthlyDetailActivity2.class);
                    intent.putExtra("comPersonnelId", multiDatas.get(position).getComPersonnelId());
                    startActivity(intent);
                }
            }
        });

        //筛选条件
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        mCompoundConditionWindow.setLeftCondition(new String[]{"部门(3)", "职员(3)"});
        mCompoundConditionWindow.showSearchTie(true);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);

        getDataList();
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String flag) {
            // A reply that arrives after the screen starts closing is ignored, so no dialog or
            // list update touches a finishing activity.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            boolean binding = false;
            try {
                // Replies for any other condition value fall through without touching the list.
                if (condition == REFUND_LIST) {
                    MonthlyDetailBean monthlyDetailBean = ParseUtils.parseJson(result, MonthlyDetailBean.class);
                    // A state of "1" means success. Any other state shows the server message and
                    // leaves the list unchanged.
                    if (monthlyDetailBean.getState().equals("1")) {
                        binding = true;
                        // The total day count is shown with a day suffix; for example, 22 becomes
                        // "22天".
                        tvDaysAll.setText(monthlyDetailBean.getDays() + "天");
                        List<MonthlyDetailBean.MonthDetailsBean> monthDetailsBeanList = monthlyDetailBean.getMonthDetails();
                        // Rows are flattened in order. For two departments with 2 and 3 staff, the
                        // list gets a header, 2 staff, a header and 3 staff, 7 rows in all. They
                        // are appended after whatever multiDatas already holds.
                        for (int i = 0; i < monthDetailsBeanList.size(); i++) {
                            MultipleOrderItemBean deptItem = new MultipleOrderItemBean(13, 1);
                            deptItem.setDeptName(monthDetailsBeanList.get(i).getDeptName());

                            List<MonthlyDetailBean.MonthDetailsBean.DetailBean> detailBeanList = monthDetailsBeanList.get(i).getDetail();
                            multiDatas.add(deptItem);
                            for (int j = 0; j < detailBeanList.size(); j++) {
                                MultipleOrderItemBean personItem = new MultipleOrderItemBean(23, 1);
                                personItem.setComPersonnelId(detailBeanList.get(j).getComPersonnelId());
                                personItem.setName(detailBeanList.get(j).getName());
                                personItem.setSumMoney(detailBeanList.get(j).getSumMoney());
                                personItem.setNormal(detailBeanList.get(j).getNormal());
                                personItem.setRest(detailBeanList.get(j).getRest());
                                personItem.setMissing(detailBeanList.get(j).getMissing());
                                personItem.setMissingMoney(detailBeanList.get(j).getMissingMoney());
                                personItem.setLate(detailBeanList.get(j).getLate());
                                personItem.setLastMoney(detailBeanList.get(j).getLateMoney());
                                personItem.setEarly(detailBeanList.get(j).getEarly());
                                personItem.setEarlyMoney(detailBeanList.get(j).getEarlyMoney());
                                personItem.setOvertime(detailBeanList.get(j).getOvertime());
                                multiDatas.add(personItem);
                            }
                        }
                        multipleItemAdapter.notifyDataSetChanged();
                        // This is checked after appending, so the toast appears only when the list
                        // was empty beforehand and the reply had no departments.
                        if (multiDatas.size() == 0) {
                            ToastUtil.showShortToast("没有数据");
                        }
                    } else {
                        ZCUtils.showMsg(AttendanceMonthlyDetailActivity.this, monthlyDetailBean.getMessage());
                    }
                }
            } catch (Exception e) {
                // binding becomes true only after the state check passes. This branch therefore
                // separates failures while building rows from failures while parsing.
                if (binding) {
                    // An exception while binding a valid response drops the partial rows and
                    // reports a load failure.
                    Log.e("hel", "onResponseSucceed: ", e);
                    multiDatas.clear();
                    multipleItemAdapter.notifyDataSetChanged();
                    ZCUtils.showMsg(AttendanceMonthlyDetailActivity.this, "数据加载失败");
                    return;
                }
                // Any exception while parsing or checking the state is reported as a login
                // timeout. This includes a null state. The alertDialog null check shows
                // the dialog only once.
                if (alertDialog == null) {
                    // The cancel button is hidden, so the only choice is OK, which closes every
                    // activity through activityManager.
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
        public void onResponseFailure(String result, String flag) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // The checks run in order. A message containing "timed out" or "TimeoutException"
            // shows the retry text, one containing "refused" asks to check the server, and
            // anything else is shown as received.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(AttendanceMonthlyDetailActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(AttendanceMonthlyDetailActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(AttendanceMonthlyDetailActivity.this, result);
            }
        }
    };

    public void getDataList() {
        // condition is set before posting so the response handler recognises this reply as the
        // monthly list.
        condition = REFUND_LIST;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("comId", comId);
        // This relies on the year-MM label form: dates[0] is the year and dates[1] the two-digit
        // month, such as "03".
        String[] dates = tvSelectDate.getText().toString().split("-");
        params.addBodyParameter("year", dates[0]);
        params.addBodyParameter("month", dates[1]);
        // The department and staff ids are read from the filter window's current selection on
        // every request.
        params.addBodyParameter("comDepartmentIds", mCompoundConditionWindow.getConditionIds("部门"));
        params.addBodyParameter("comPersonnelIds", mCompoundConditionWindow.getConditionIds("职员"));
        netUtil.getNetPostRequest(base_url + "/PhoneComPersonnelAttenceAction.do?method=getAttendanceMonthlyDetail", params);
    }

    @Override
    public void onClick(View v) {
        // Only the alert's OK button is handled here; it dismisses the dialog and closes every
        // activity.
        switch (v.getId()) {
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;

        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_select_date:
                // The picker starts from the current label text and is given tvSelectDate as its
                // target view.
                DateTimePickDialogUtil2 dateUtils = new DateTimePickDialogUtil2(this, tvSelectDate.getText().toString());
                dateUtils.dateTimePicKDialog(tvSelectDate,null);
               //给 时间的确定按钮设置点击事件;

                dateUtils.setOnOkClick(new DateTimePickDialogUtil2.OnOkClick() {
                    @Override
                    public void onOkClickListener() {
                        multiDatas.clear();
                        getDataList();
                    }
                });
                break;
            case R.id.tv_condition:
                mCompoundConditionWindow.show(tv_condition, 0, 3);
                break;
        }
    }
}
