/*
 * Shows either one loading record with its goods lines or a batch of selected records, and submits
 * them to the server as a loading request. The launching intent picks the mode: a non-null
 * detailData opens the single-record panel and fetches its goods lines through getData, while a
 * selectDatas list fills the batch panel locally with no request. onClick reads which panel is
 * visible to choose between commitData(1) and commitData(2), so the visibility set in initData
 * decides the submit path. A viewSign of "1" switches titles and totals to already-loaded figures
 * and hides the submit button. A successful submit sets result code 2 and finishes the screen.
 */
package com.solrinix.app.aftersale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.LoadCarDetailAdapter;
import com.solrinix.app.adapter.LoadCarMainAdapter;
import com.solrinix.app.bean.BaseBeanString;
import com.solrinix.app.bean.MultipleLoadCarItemBean;
import com.solrinix.app.bean.ZhuangCheDetails;
import com.solrinix.app.bean.ZhuangCheMyBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class LoadCarMingXiActivity extends BaseActivity {

    @ViewInject(R.id.ib_baseactivity_back)
    private ImageButton ib_baseactivity_back;

    @ViewInject(R.id.ll_detail)
    private LinearLayout ll_detail;
    @ViewInject(R.id.ll_main)
    private LinearLayout ll_main;
    @ViewInject(R.id.ll_main_num)
    private LinearLayout ll_main_num;
    @ViewInject(R.id.rv_detail)
    private RecyclerView rv_detail;
    @ViewInject(R.id.rv_main)
    private RecyclerView rv_main;

    @ViewInject(R.id.tv_into_car)
    private TextView tv_into_car;

    @ViewInject(R.id.tv_dates)
    private TextView tv_dates;
    @ViewInject(R.id.tv_number)
    private TextView tv_number;
    @ViewInject(R.id.tv_comCarRegistrationMark)
    private TextView tv_comCarRegistrationMark;
    @ViewInject(R.id.tv_mainDriverName)
    private TextView tv_mainDriverName;
    @ViewInject(R.id.tv_mainDriverPhone)
    private TextView tv_mainDriverPhone;
    @ViewInject(R.id.tv_sourceDates)
    private TextView tv_sourceDates;
    @ViewInject(R.id.tv_sourceType)
    private TextView tv_sourceType;
    @ViewInject(R.id.tv_sourceNumbers)
    private TextView tv_sourceNumbers;
    @ViewInject(R.id.tv_printSign)
    private TextView tv_printSign;
    @ViewInject(R.id.tv_receiptSign)
    private TextView tv_receiptSign;
    @ViewInject(R.id.tv_clientName)
    private TextView tv_clientName;

    @ViewInject(R.id.tv_unsendNum)
    private TextView tv_unsendNum;
    @ViewInject(R.id.tv_inputNum)
    private TextView tv_inputNum;

    @ViewInject(R.id.tv_batch_title)
    private TextView tv_batch_title;
    @ViewInject(R.id.tv_main_unsendNum)
    private TextView tv_main_unsendNum;
    @ViewInject(R.id.tv_main_inputNum)
    private TextView tv_main_inputNum;

    @ViewInject(R.id.tv_main_inputNum_title)
    private TextView tv_main_inputNum_title;

    @ViewInject(R.id.tv_main_comWarehouseName)
    private TextView tv_main_comWarehouseName;
    @ViewInject(R.id.tv_detail_sendNum_title)
    private TextView tv_detail_sendNum_title;
    @ViewInject(R.id.tv_detail_inputNum_title)
    private TextView tv_detail_inputNum_title;

    /**
     * Set in onCreate before initData runs, because the colour lookups and every message call in
     * this class go through it.
     */
    private Context mContext;

    /**
     * Read from the intent and sent unchanged in both the goods-list request and the submit body.
     */
    private String assignCarType;
    /**
     * Only the exact string "1" counts as view mode; null or any other value keeps the editable
     * titles, totals and submit button.
     */
    private String viewSign;

    /**
     * Non-null selects single-record mode; getData and commitData(1) take mainId and detailId from
     * it.
     */
    private MultipleLoadCarItemBean detailData;
    /**
     * Batch rows that have a non-empty detailId; the delete button removes from this list, and
     * commitData(2) reads it.
     */
    private List<MultipleLoadCarItemBean> listMainDatas = new ArrayList<>();
    /**
     * Kept as one instance for the life of the screen: getData clears and refills it in place, so
     * the adapter built on it sees each new response.
     */
    private List<ZhuangCheDetails.DataBean> listDetailDatas = new ArrayList<>();
    private LoadCarMainAdapter mainAdapter;
    private LoadCarDetailAdapter detailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loadcar_mingxi);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Injection must follow setContentView so the annotated fields resolve to views; initData
        // dereferences them right after.
        ViewUtils.inject(LoadCarMingXiActivity.this);
        mContext = LoadCarMingXiActivity.this;

        initData();
    }


    private void initData() {
        ib_baseactivity_back.setOnClickListener(this);
        tv_into_car.setOnClickListener(this);
        Intent intent = getIntent();
        // Either extra may be absent and come back null; getData turns a null into an empty string
        // with null2Length0 before sending it.
        assignCarType = intent.getStringExtra("assignCarType");
        viewSign = intent.getStringExtra("viewSign");

        detailData = (MultipleLoadCarItemBean) intent.getSerializableExtra("detailData");
        List<MultipleLoadCarItemBean> selectDatas = (List<MultipleLoadCarItemBean>) intent.getSerializableExtra("selectDatas");

        // detailData wins when both extras are present, so selectDatas is ignored in that case.
        if (detailData != null) {
            ll_detail.setVisibility(View.VISIBLE);
            ll_main.setVisibility(View.GONE);
            ll_main_num.setVisibility(View.GONE);
            tv_dates.setText(detailData.getDates());
            tv_number.setText(detailData.getNumber());
            tv_comCarRegistrationMark.setText(detailData.getComCarRegistrationMark());
            tv_mainDriverName.setText(detailData.getMainDriverName());
            tv_mainDriverPhone.setText(detailData.getMainDriverPhone());
            tv_sourceDates.setText(detailData.getSourceDates());
            tv_sourceType.setText(detailData.getSourceType());
            tv_sourceNumbers.setText(detailData.getSourceNumbers());
            tv_printSign.setText(detailData.getPrintSign());
            // Exact text match: only this printed-status string turns green, and any other value,
            // including null, shows red.
            if ("已打印".equals(detailData.getPrintSign())) {
                tv_printSign.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {
                tv_printSign.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            tv_receiptSign.setText(detailData.getReceiptSign());
            // Same rule for the receipt status: only the exact driver-received string is green.
            if ("司机已收".equals(detailData.getReceiptSign())) {
                tv_receiptSign.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {
                tv_receiptSign.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            tv_clientName.setText(detailData.getClientName());
            // The adapter gets the shared list plus the input-total view, so getData must refill
            // listDetailDatas rather than replace it.
            detailAdapter = new LoadCarDetailAdapter(listDetailDatas, tv_inputNum);
            rv_detail.setLayoutManager(new LinearLayoutManager(this));
            detailAdapter.setViewSign(viewSign);
            detailAdapter.setSourceType(detailData.getSourceType());
            // 来源单据是销售订单时显示批次标题
            if ("销售订单".equals(detailData.getSourceType())) {
                tv_batch_title.setVisibility(View.VISIBLE);
            } else {
                tv_batch_title.setVisibility(View.GONE);
            }
            // The adapter is attached before getData starts, so the notifyDataSetChanged in its
            // response reaches a bound list.
            rv_detail.setAdapter(detailAdapter);

            // In view mode the title and label show loaded amounts and the submit button is
            // hidden, so onClick can never reach commitData(1).
            if ("1".equals(viewSign)) {
                // 查看数据
                tv_detail_sendNum_title.setText("已装");
                tv_detail_inputNum_title.setText("已装数量: ");
                tv_into_car.setVisibility(View.GONE);
            }

            getData();

        } else if (selectDatas != null) {

            int sumCount = 0;
            int sumCountLoadNum = 0;
            // Rows with an empty detailId are left out of both the list and the totals. Example:
            // unsendNum 5, 3 and 2 where the third row lacks a detailId gives sumCount 8.
            for (int i = 0; i < selectDatas.size(); i++) {
                // detailId 为空的不能放
                if (!TextUtils.isEmpty(selectDatas.get(i).getDetailId())) {
                    listMainDatas.add(selectDatas.get(i));
                    sumCount += Mutils.string2int(selectDatas.get(i).getUnsendNum());
                    sumCountLoadNum += Mutils.string2int(selectDatas.get(i).getLoadNum());
                }
            }
            // Header fields come from the first selected row even if that row was filtered out
            // above; the list must hold at least one element or get(0) throws.
            tv_dates.setText(selectDatas.get(0).getDates());
            tv_number.setText(selectDatas.get(0).getNumber());
            tv_comCarRegistrationMark.setText(selectDatas.get(0).getComCarRegistrationMark());
            tv_mainDriverName.setText(selectDatas.get(0).getMainDriverName());
            tv_mainDriverPhone.setText(selectDatas.get(0).getMainDriverPhone());

            // In edit mode both totals show the unsent sum. In view mode the second total shows
            // the summed loadNum and its label changes.
            tv_main_unsendNum.setText("" + sumCount);
            if ("1".equals(viewSign)) {
                // 查看数据
                tv_main_inputNum.setText("" + sumCountLoadNum);
                tv_main_inputNum_title.setText("已装数量: ");
                tv_into_car.setVisibility(View.GONE);
            } else {
                tv_main_inputNum.setText("" + sumCount);
            }

            ll_detail.setVisibility(View.GONE);
            ll_main.setVisibility(View.VISIBLE);
            ll_main_num.setVisibility(View.VISIBLE);

            mainAdapter = new LoadCarMainAdapter(listMainDatas);
            rv_main.setLayoutManager(new LinearLayoutManager(this));
            mainAdapter.setViewSign(viewSign);
            rv_main.setAdapter(mainAdapter);
            mainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    switch (view.getId()) {
                        case R.id.img_delete:
                            // After removal, totals are recomputed from the remaining rows'
                            // unsendNum and written to both labels. Example: rows of 5 and 3,
                            // deleting the 5 leaves both showing 3; deleting every row shows 0,
                            // and commitData(2) then refuses to submit.
                            listMainDatas.remove(position);
                            // 重新计算总数
                            int tempNum = 0;
                            for (int i = 0; i < listMainDatas.size(); i++) {
                                tempNum += Mutils.string2int(listMainDatas.get(i).getUnsendNum());
                            }
                            tv_main_unsendNum.setText("" + tempNum);
                            tv_main_inputNum.setText("" + tempNum);
                            mainAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            });
        }

    }


    /**
     * Posts form fields for the record's goods lines; the progress dialog stays up until one of
     * the two callbacks dismisses it.
     */
    private void getData() {
        myProgressDialog.show();
        Map<String, String> map = new HashMap<>();
        // Missing extras and ids are sent as empty strings instead of nulls.
        map.put("tokenId", tokenId);
        map.put("assignCarType", StringUtils.null2Length0(assignCarType));
        map.put("mainId", StringUtils.null2Length0(detailData.getMainId()));
        map.put("detailId", StringUtils.null2Length0(detailData.getDetailId()));
        map.put("viewSign", StringUtils.null2Length0(viewSign));
        netUtil.httpUtilsPostRequest(base_url + "/PhoneClientOrderLoadCarAction.do?method=listLoadCarDetailGoods", map, new StringCallback() {
            @Override
            public void onError(Call arg0, Exception arg1, int arg2) {
                // If the screen is already closing, the callback returns before touching the
                // dialog or any views.
                if (isFinishing()) return;
                myProgressDialog.dismiss();
                ZCUtils.showMsg(mContext, "无法连接服务器");
            }

            @Override
            public void onResponse(String arg0, int arg1) {
                if (isFinishing()) return;
                myProgressDialog.dismiss();

                try {
                    ZhuangCheDetails mListBean = new Gson().fromJson(arg0, ZhuangCheDetails.class);
                    // A missing state makes equals throw; the catch below turns that, like any
                    // parse failure, into the generic data-error message.
                    if (mListBean.getState().equals("1")) {
                        // 展示最上面的仓库
                        if (!TextUtils.isEmpty(mListBean.getComWarehouseName())) {
                            tv_main_comWarehouseName.setVisibility(View.VISIBLE);
                            tv_main_comWarehouseName.setText(mListBean.getComWarehouseName());
                        }

                        listDetailDatas.clear();
                        List<ZhuangCheDetails.DataBean> data = mListBean.getData();
                        // 给输入框赋值
                        for (int i = 0; i < data.size(); i++) {
                            // Each row's input amount starts equal to its sendNum, so
                            // commitData(1) sends sendNum for any row whose inputNum is not
                            // changed afterwards.
                            data.get(i).setInputNum(data.get(i).getSendNum());
                        }
                        listDetailDatas.addAll(data);
                        detailAdapter.notifyDataSetChanged();
                        // 计算总数
                        int tempNum = 0;
                        int sumCountLoadNum = 0;
                        for (int i = 0; i < listDetailDatas.size(); i++) {
                            tempNum += Mutils.string2int(listDetailDatas.get(i).getSendNum());
                            sumCountLoadNum += Mutils.string2int(listDetailDatas.get(i).getLoadNum());
                        }
                        tv_unsendNum.setText("" + tempNum);

                        if ("1".equals(viewSign)) {
                            // 查看数据
                            tv_inputNum.setText("" + sumCountLoadNum);
                        } else {
                            tv_inputNum.setText("" + tempNum);
                        }
                    } else {
                        ZCUtils.showMsg(mContext, mListBean.getMessage());
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(mContext, "数据错误!");
                }
            }


        });
    }

    /**
     * type 1 sends the single record's goods lines with ids and input amounts; type 2 sends only
     * the detailId of each batch row. Both stop with a message before the dialog opens when there
     * is nothing to send.
     */
    private void commitData(int type) {

        ZhuangCheMyBean postData = new ZhuangCheMyBean();
        postData.setAssignCarType(assignCarType);

        String url = "";
        // 整单
        if (type == 1) {
            url = base_url + "/PhoneClientOrderLoadCarAction.do?method=saveLoadCar4Goods";
            postData.setMainId(detailData.getMainId());
            List<ZhuangCheMyBean.ItemBean> dataList = new ArrayList<>();
            for (int i = 0; i < listDetailDatas.size(); i++) {
                ZhuangCheMyBean.ItemBean tBean = new ZhuangCheMyBean.ItemBean();
                tBean.setDetailId(listDetailDatas.get(i).getDetailId());
                tBean.setSourceDetailId(listDetailDatas.get(i).getSourceDetailId());
                tBean.setSourceId(listDetailDatas.get(i).getSourceId());
                tBean.setNum(listDetailDatas.get(i).getInputNum());
                dataList.add(tBean);
            }
            // The empty check runs after the loop, so it fires when getData has not yet filled the
            // list or returned no rows.
            if (dataList.size() == 0) {
                ZCUtils.showMsg(mContext, "没有需要装车的数据");
                return;
            }
            postData.setItems(dataList);
        }
        // 批量
        else if (type == 2) {
            url = base_url + "/PhoneClientOrderLoadCarAction.do?method=saveLoadCar4Batch";
            if (listMainDatas.size() == 0) {
                ZCUtils.showMsg(mContext, "没有需要装车的数据");
                return;
            }
            // The whole batch is submitted under the mainId of its first row.
            postData.setMainId(listMainDatas.get(0).getMainId());
            List<ZhuangCheMyBean.ItemBean> dataList = new ArrayList<>();
            for (int i = 0; i < listMainDatas.size(); i++) {
                ZhuangCheMyBean.ItemBean tBean = new ZhuangCheMyBean.ItemBean();
                tBean.setDetailId(listMainDatas.get(i).getDetailId());
                dataList.add(tBean);
            }

            postData.setItems(dataList);
        }

        myProgressDialog.show();
        // The body is JSON rather than form fields, so tokenId is appended to the query string
        // instead of being sent as a parameter.
        OkHttpUtils
                .postString()
                .url(url + "&tokenId=" + tokenId)
                .content(new Gson().toJson(postData))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call arg0, Exception arg1, int arg2) {
                        if (isFinishing()) return;
                        myProgressDialog.dismiss();
                        ZCUtils.showMsg(mContext, "无法连接服务器");
                    }

                    @Override
                    public void onResponse(String arg0, int arg1) {
                        if (isFinishing()) return;
                        myProgressDialog.dismiss();
                        Log.e("-----", "onResponse:8888888 " + arg0);
                        try {
                            BaseBeanString mListBean = new Gson().fromJson(arg0, BaseBeanString.class);
                            // TextUtils.equals tolerates a null state, so a reply without one
                            // falls to the else branch and shows the server message.
                            if (TextUtils.equals("1", mListBean.getState())) {
                                ToastUtil.showShortToast("装车成功!");
                                // Result code 2 tells the launching screen that the load was saved
                                // before this screen closes.
                                setResult(2);
                                finish();
                            } else {
                                ToastUtil.showShortToast(mListBean.getMessage());
                            }
                        } catch (Exception e) {
                            ZCUtils.showMsg(mContext, "数据错误,请稍后再试!");
                        }
                    }

                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;

            case R.id.tv_into_car:
                // The detail panel is checked first; if neither panel is visible, the click does
                // nothing.
                if (ll_detail.getVisibility() == View.VISIBLE) {
                    commitData(1);
                } else if (ll_main.getVisibility() == View.VISIBLE) {
                    commitData(2);
                }
                break;


        }
    }


}
