/*
 * Shows the detail of one receipt record, whose id and receipt status arrive in the launching
 * Intent, and lets the user change receipt and delivery status on the server. The detail response
 * is flattened into one list for a multi-type adapter: each order row is followed by its goods
 * rows. Every request goes through the shared netUtil listener. Before each request the code
 * stores a tag in the inherited condition field, and the single response handler branches on that
 * tag. Successful changes set result code 2, and returning from the sort or file screens with that
 * code clears the list and reloads it.
 */
package com.solrinix.app.aftersale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.MultipleConfirmReceiveAppDetailAdapter;
import com.solrinix.app.bean.ConfirmReceiveAppDetailBean;
import com.solrinix.app.bean.MultipleConfirmReceiveAppBean;
import com.solrinix.app.motorcade.bean.ImageBean;
import com.solrinix.app.supportsale.OrderFileListActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待收货列表详情
 */
public class ConfirmReceiveAppDetailActivity extends BaseActivity {
    /**
     * Filled by ViewUtils.inject in onCreate, which runs after setContentView so these ids
     * resolve; every injected view is null before that call.
     */
    @ViewInject(R.id.btn_send_all)
    private Button btn_send_all;
    @ViewInject(R.id.btn_confirm)
    private Button btn_confirm;
    @ViewInject(R.id.ib_baseactivity_back)
    private ImageButton ib_baseactivity_back;
    @ViewInject(R.id.mRecyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.tv_sort)
    private TextView tv_sort;
    @ViewInject(R.id.ll_buttons)
    private LinearLayout ll_buttons;
    @ViewInject(R.id.tv_number)
    private TextView tv_number;
    @ViewInject(R.id.tv_sumNum)
    private TextView tv_sumNum;
    private Context mContext;
    private MultipleConfirmReceiveAppDetailAdapter mAdapter;
    /**
     * Tags written to the inherited condition field just before each request, so the shared
     * listener knows which reply it is parsing; starting a second request before the first returns
     * overwrites the tag.
     */
    private final int GET_DATA = 1;
    private final int CONFIRM_RECEIVE = 2;
    private final int CONFIRM_SEND = 3;
    /**
     * Copy of the detail response's finish field; only when it is "1" does a load run showConfirm
     * to set the button visibility.
     */
    private String finish;
    /**
     * True when the last delivery request came from the send-all button; on success that closes
     * the screen instead of flipping the single row at currentPosition.
     */
    private boolean clickAll;
    /**
     * Adapter position of the last child click, read back by the CONFIRM_SEND reply to update that
     * row.
     */
    private int currentPosition;
    /**
     * Flat list shared with mAdapter: order rows built with 1 as the first constructor argument,
     * each followed by its goods rows built with 2; loads only append, so callers clear it before
     * reloading.
     */
    private List<MultipleConfirmReceiveAppBean> multipleBeans = new ArrayList<>();
    /**
     * Reused for every file click and cleared first, so only the tapped row's images are passed
     * on.
     */
    private List<ImageBean> imgList = new ArrayList<>();
    private String receiptSign, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_receive_app_detail);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Injection must follow setContentView and precede initData, which immediately touches the
        // injected buttons.
        ViewUtils.inject(this);
        mContext = this;
        initData();
    }

    private void initData() {
        // Registered before getDataFromNet at the end of this method, so the first reply already
        // reaches this listener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        id = getIntent().getStringExtra("id");
        receiptSign = getIntent().getStringExtra("receiptSign");
        // Any other value, including a missing extra (null), falls to the cancel label; onClick
        // later dispatches on these exact texts.
        if ("未收货".equals(receiptSign)) {
            btn_confirm.setText("确认收货");
            btn_confirm.setBackgroundResource(R.drawable.blue_round);
        } else {
            btn_confirm.setText("取消收货");
            btn_confirm.setBackgroundResource(R.drawable.gray_round);
        }

        ib_baseactivity_back.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        btn_send_all.setOnClickListener(this);
        tv_sort.setOnClickListener(this);
        mAdapter = new MultipleConfirmReceiveAppDetailAdapter(multipleBeans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps within the isFastClick window are dropped so one tap sends one
                // request.
                if (ZCUtils.isFastClick()) {
                    return;
                }
                currentPosition = position;
                if (view.getId() == R.id.tv_send) {
                    clickAll = false;
                    // Delivery sign "0" sends confirm-delivery (type 1) and any other value, null
                    // included, sends cancel (type 2); the reply flips the sign the same way.
                    if ("0".equals(multipleBeans.get(position).getDeliverySign())) {
                        confirmSend(1, multipleBeans.get(position).getDetailId());
                    } else {
                        confirmSend(2, multipleBeans.get(position).getDetailId());
                    }
                } else if (view.getId() == R.id.tv_file) {
                    imgList.clear();
                    List<ConfirmReceiveAppDetailBean.DetailBeanX.DetailBean.ImgArrayBean> imgArray = multipleBeans.get(position).getImgArray();
                    if (imgArray != null) {
                        for (int i = 0; i < imgArray.size(); i++) {
                            ImageBean imageBean = new ImageBean();
                            imageBean.setImgUrl(imgArray.get(i).getImg());
                            imageBean.setImgId(imgArray.get(i).getImgId());
                            imgList.add(imageBean);
                        }
                    }
                    Intent intent = new Intent(mContext, OrderFileListActivity.class);
                    // deliverySign "1" opens the file list read-only (type 3) with no result;
                    // otherwise type 4 gets the detail id and request code 10, and a result code
                    // of 2 there triggers a reload in onActivityResult.
                    intent.putExtra("imgList", (Serializable) imgList);

                    if ("1".equals(multipleBeans.get(position).getDeliverySign())) {//只看
                        intent.putExtra("type", 3);
                        startActivity(intent);
                    } else {
                        intent.putExtra("type", 4);
                        intent.putExtra("id", multipleBeans.get(position).getDetailId());
                        startActivityForResult(intent, 10);
                    }

                }
            }
        });

        getDataFromNet();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.tv_sort:
                Intent intent = new Intent(mContext, ConfirmReceiveAppDetailSortActivity.class);
                intent.putExtra("id", id);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_confirm:
                // Chooses the endpoint from the label set in initData, so any change to those
                // texts must be made in both places.
                if (btn_confirm.getText().toString().equals("确认收货")) {
                    confirmReceive(1);
                } else if (btn_confirm.getText().toString().equals("取消收货")) {
                    confirmReceive(2);
                }
                break;
            case R.id.btn_send_all:
                // Joins detail ids of rows with receiptSign "1", deliverySign "0" and a non-empty
                // id, each followed by a comma. For example, rows A(1,0), B(1,1), C(1,0) give
                // "A,C,". Goods rows never set receiptSign and are skipped. With no match the
                // request is still sent with an empty id.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < multipleBeans.size(); i++) {
                    String detailId = multipleBeans.get(i).getDetailId();
                    String receiptSign = multipleBeans.get(i).getReceiptSign();
                    String deliverySign = multipleBeans.get(i).getDeliverySign();
                    if ("1".equals(receiptSign) && "0".equals(deliverySign) && !TextUtils.isEmpty(detailId)) {
                        stringBuilder.append(detailId + ",");
                    }
                }
                clickAll = true;
                confirmSend(1, stringBuilder.toString());
                break;
        }
    }

    /**
     * Does not clear multipleBeans; the reply appends rows, so a caller reloading must clear the
     * list first, as onActivityResult does.
     */
    private void getDataFromNet() {
        condition = GET_DATA;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(base_url + "/PhoneClientOrderLoadCarAction.do?method=queryReceiptDetail", params);
    }

    /**
     * Acts on the whole record id from the Intent: type 1 confirms receipt, type 2 cancels it, and
     * no other value sends a request.
     */
    private void confirmReceive(int type) {
        condition = CONFIRM_RECEIVE;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        if (type == 1) {
            netUtil.getNetPostRequest(base_url + "/PhoneClientOrderLoadCarAction.do?method=batchConfirmReceipt", params);
        } else if (type == 2) {
            netUtil.getNetPostRequest(base_url + "/PhoneClientOrderLoadCarAction.do?method=batchCancelReceipt", params);

        }
    }

    /**
     * The id parameter hides the field: it carries one detail id or the comma-joined list from
     * send-all.
     */
    private void confirmSend(int type, String id) {
        condition = CONFIRM_SEND;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        if (type == 1) {
            netUtil.getNetPostRequest(base_url + "/PhoneClientOrderLoadCarAction.do?method=batchConfirmDelivery", params);
        } else if (type == 2) {
            netUtil.getNetPostRequest(base_url + "/PhoneClientOrderLoadCarAction.do?method=batchCancelDelivery", params);

        }
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String str, String jsonFlag) {
            // Replies arriving after the activity began finishing are ignored so no views or
            // dialogs are touched.
            if (ConfirmReceiveAppDetailActivity.this.isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                if (condition == GET_DATA) {
                    // Exceptions not caught inside a branch reach the outer catch, for example a
                    // Gson parse error or a missing state or detail, and show the login-timeout
                    // dialog.
                    ConfirmReceiveAppDetailBean bean = new Gson().fromJson(str, ConfirmReceiveAppDetailBean.class);
                    if (bean.getState().equals("1")) {
                        tv_number.setText(bean.getDetail().getNumber());
                        tv_sumNum.setText(bean.getDetail().getSumNum());

                        finish = bean.getDetail().getFinish();
                        List<ConfirmReceiveAppDetailBean.DetailBeanX.DetailBean> bean1 = bean.getDetail().getDetail();
                        if (bean1 != null) {
                            for (int i = 0; i < bean1.size(); i++) {
                                // One order row per detail entry; its goods rows follow it
                                // directly, which the adapter relies on for grouping.
                                MultipleConfirmReceiveAppBean yuyueBean = new MultipleConfirmReceiveAppBean(1, 1);
                                yuyueBean.setDetailId(bean1.get(i).getDetailId());
                                yuyueBean.setNumber(bean1.get(i).getNumber());
                                yuyueBean.setDates(bean1.get(i).getDates());
                                yuyueBean.setSumNum(bean1.get(i).getSumNum());
                                yuyueBean.setClientName(bean1.get(i).getClientName());
                                yuyueBean.setOrderType(bean1.get(i).getOrderType());
                                yuyueBean.setDeliverySign(bean1.get(i).getDeliverySign());
                                yuyueBean.setReceiptSign(bean1.get(i).getReceiptSign());
                                yuyueBean.setLoadCarSign(bean1.get(i).getLoadCarSign());
                                yuyueBean.setClientTel(bean1.get(i).getClientTel());
                                yuyueBean.setAddress(bean1.get(i).getAddress());
                                yuyueBean.setOutStoreOrderRemark(bean1.get(i).getOutStoreOrderRemark());
                                yuyueBean.setPrintSign(bean1.get(i).getPrintSign());
                                yuyueBean.setEnclosureSign(bean1.get(i).getEnclosureSign());
                                yuyueBean.setEnclosureNum(bean1.get(i).getEnclosureNum());
                                yuyueBean.setImgArray(bean1.get(i).getImgArray());
                                multipleBeans.add(yuyueBean);

                                List<ConfirmReceiveAppDetailBean.DetailBeanX.DetailBean.GoodDetailBean> projectDetail = bean1.get(i).getGoodDetail();
                                if (projectDetail != null) {
                                    for (int j = 0; j < projectDetail.size(); j++) {
                                        MultipleConfirmReceiveAppBean projectDetailBean = new MultipleConfirmReceiveAppBean(2, 1);
                                        projectDetailBean.setGoodName(projectDetail.get(j).getGoodName());
                                        projectDetailBean.setNum(projectDetail.get(j).getNum());
                                        // Marks the final goods row of each order with setLast; an
                                        // order with an empty goods list gets no such row.
                                        if (j == projectDetail.size() - 1) {
                                            projectDetailBean.setLast(true);
                                        }
                                        multipleBeans.add(projectDetailBean);
                                    }
                                }
                            }
                        }

                        // One full refresh after the whole list is built, since rows were appended
                        // without individual notifications.
                        mAdapter.notifyDataSetChanged();

                        if ("1".equals(finish)) {
                            showConfirm();
                        }
                    } else {
                        ZCUtils.showMsg(mContext, bean.getMessage());
                    }
                } else if (condition == CONFIRM_RECEIVE) {
                    try {
                        JSONObject object = new JSONObject(str);
                        if (object.getString("state").equals("1")) {
                            // Result code 2 tells the launching screen that the record changed
                            // before this screen closes.
                            setResult(2);
                            finish();
                            ToastUtil.showShortToast("操作成功");
                        } else {
                            ToastUtil.showShortToast(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showShortToast("数据解析异常");
                    }

                } else if (condition == CONFIRM_SEND) {
                    try {
                        JSONObject object = new JSONObject(str);
                        if (object.getString("state").equals("1")) {
                            setResult(2);
                            // A single-row change is mirrored locally instead of reloading: "1"
                            // becomes "0" and anything else becomes "1", matching the request
                            // chosen at click time.
                            if (!clickAll) {
                                if ("1".equals(multipleBeans.get(currentPosition).getDeliverySign())) {
                                    multipleBeans.get(currentPosition).setDeliverySign("0");
                                } else {
                                    multipleBeans.get(currentPosition).setDeliverySign("1");
                                }
                                mAdapter.notifyItemChanged(currentPosition);
                            }
                            ToastUtil.showShortToast("操作成功");
                            // Send-all closes the screen; a single change recomputes the buttons
                            // because delivered and undelivered counts may have changed.
                            if (clickAll) {
                                finish();
                            } else {
                                showConfirm();
                            }
                        } else {
                            ToastUtil.showShortToast(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showShortToast("数据解析异常");
                    }

                }
            } catch (Exception e) {
                // The dialog is built only while alertDialog is null, so repeated failures do not
                // stack dialogs; OK closes every activity through activityManager.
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
        public void onResponseFailure(String error, String jsonFlag) {
            if (ConfirmReceiveAppDetailActivity.this.isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Failures are classified by substrings of the message: timeouts first, then refused
            // connections; any other text is shown as-is.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(mContext, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(mContext, "检查服务器是否开启");
            } else
                ZCUtils.showMsg(mContext, error);
        }

    };

    /**
     * Only rows with receiptSign "1" count, which leaves out goods rows. Any delivered row hides
     * btn_confirm, and any undelivered row shows btn_send_all. For example, signs "1" and "0"
     * together hide confirm and show send-all, while no qualifying rows show confirm and hide
     * send-all.
     */
    private void showConfirm() {
        boolean hasSend = false;
        boolean hasNotSend = false;
        for (int j = 0; j < multipleBeans.size(); j++) {

            if ("1".equals(multipleBeans.get(j).getReceiptSign())) {
                if ("1".equals(multipleBeans.get(j).getDeliverySign())) {
                    hasSend = true;
                }
                if ("0".equals(multipleBeans.get(j).getDeliverySign())) {
                    hasNotSend = true;
                }
            }
        }
        if (hasSend) {
            btn_confirm.setVisibility(View.GONE);
        } else {
            btn_confirm.setVisibility(View.VISIBLE);
        }
        if (hasNotSend) {
            btn_send_all.setVisibility(View.VISIBLE);
        } else {
            btn_send_all.setVisibility(View.GONE);
        }
        // The button container is hidden only when both buttons are hidden, so no empty bar
        // remains.
        if (btn_confirm.getVisibility() == View.GONE && btn_send_all.getVisibility() == View.GONE) {
            ll_buttons.setVisibility(View.GONE);
        } else {
            ll_buttons.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 (sort screen) and 10 (editable file list) both reload on result 2.
        // Clearing first matters because a load appends to multipleBeans.
        if (requestCode == 1 && resultCode == 2) {
            multipleBeans.clear();
            mAdapter.notifyDataSetChanged();
            getDataFromNet();
        } else if (requestCode == 10 && resultCode == 2) {
            multipleBeans.clear();
            mAdapter.notifyDataSetChanged();
            getDataFromNet();
        }
    }

}
