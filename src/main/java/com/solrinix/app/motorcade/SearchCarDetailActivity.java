/*
 * Shows one client car's details: its number, its registration mark, a wheel list and a goods
 * list, all loaded by one POST request. onCreate binds the views, registers the network listener
 * and attaches both adapters to their backing lists, then sends the request with the car id from
 * the intent. On success the listener fills the shared lists and notifies the adapters. A state
 * other than "1" is shown as a message, and any exception is shown as a session-timeout dialog.
 * Back-button clicks arrive through onViewClicked from the view binder.
 */
package com.solrinix.app.motorcade;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.motorcade.adapter.SelectWheelAdapter;
import com.solrinix.app.motorcade.adapter.SelectedNewTireAdapter3;
import com.solrinix.app.motorcade.bean.CarDetailBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class SearchCarDetailActivity extends BaseActivity {

    // 视图由 SearchCarDetailActivity$$ViewBinder 绑定
    TextView tv_this_number;
    TextView tv_cartag;
    RecyclerView rvService;
    RecyclerView rvNew;

    /**
     * Backs SelectWheelAdapter. Each inner list is one entry of the response's chakras, and the
     * whole list is cleared and refilled on each successful response.
     */
    private final List<List<CarDetailBean.ChakrasBean>> wheelList = new ArrayList<>();
    private SelectWheelAdapter selectWheelAdapter;

    private SelectedNewTireAdapter3 selectedNewTireAdapter;
    /**
     * Backs SelectedNewTireAdapter3 and has the response's goods appended to it.
     */
    private List<CarDetailBean.GoodsBean> selectList = new ArrayList<>();


    private String clientCarId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks the views up
        // in it.
        setContentView(R.layout.activity_searchcar_detail);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);

        // Read from the "id" extra and sent unchanged as the clientCarId body parameter in
        // getCarDetail2.
        clientCarId = getIntent().getStringExtra("id");

        //监听器设置
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        rvNew.setHasFixedSize(true);
        rvNew.setNestedScrollingEnabled(false);
        rvNew.setLayoutManager(new LinearLayoutManager(this));
        selectedNewTireAdapter = new SelectedNewTireAdapter3(selectList);
        rvNew.setAdapter(selectedNewTireAdapter);
        initTirePosition();

        // Sent last, after the listener and both adapters are in place, because the success
        // callback uses all of them.
        getCarDetail2();

    }
    public void initTirePosition() {
        rvService.setHasFixedSize(true);
        rvService.setNestedScrollingEnabled(false);
        rvService.setLayoutManager(new LinearLayoutManager(this));
        selectWheelAdapter = new SelectWheelAdapter(wheelList);
        rvService.setAdapter(selectWheelAdapter);

    }

    /**
     * 获取车辆详细信息
     */
    public void getCarDetail2() {
        RequestParams myParams = new RequestParams();
        //添加参数
        myParams.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string when no default shop id is set.
        myParams.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        myParams.addBodyParameter("clientCarId", clientCarId);
        String urlBase = base_url + "/PhoneCarTeamWorkOrderAction.do?method=findClientCarById";
        netUtil.getNetPostRequest(urlBase, myParams);

    }
    /**
     * 网络请求回调
     */
    private final NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String notUsed) {
            // Responses that arrive after the activity has started finishing are dropped, so the
            // views of a closing screen are not touched.
            if (!isFinishing()) {
                try {
                    myProgressDialog.dismiss();//取消等待框
                    CarDetailBean carDetailBean  = ParseUtils.parseJson(result, CarDetailBean.class);
                    // A state other than "1" shows the server's message. A null state throws here
                    // and falls into the catch below.
                    if (carDetailBean.getState().equals("1")) {
                        tv_this_number.setText(carDetailBean.getClientCarNum());
                        tv_cartag.setText(carDetailBean.getRegistrationMark());

                        List<List<CarDetailBean.ChakrasBean>> chakras = carDetailBean.getChakras();
                        wheelList.clear();
                        wheelList.addAll(chakras);
                        // 已装有轮胎的位置标记为已保存
                        for (int i = 0; i < wheelList.size(); i++) {
                            List<CarDetailBean.ChakrasBean> list = wheelList.get(i);
                            for (int j = 0; j < list.size(); j++) {
                                if(!TextUtils.isEmpty(list.get(j).getGoodsName())) {
                                    list.get(j).setSave(true);
                                }
                            }
                        }
                        selectWheelAdapter.notifyDataSetChanged();

                        List<CarDetailBean.GoodsBean> goodsList = carDetailBean.getGoods();
                        selectList.addAll(goodsList);
                        selectedNewTireAdapter.notifyDataSetChanged();

                    }
                    else {
                        ZCUtils.showMsg(SearchCarDetailActivity.this, carDetailBean.getMessage());
                    }
                } catch (Exception e) {
                    // Any parse or binding failure is shown as a login timeout with a single OK
                    // button that closes all activities. The null check skips building the dialog
                    // when alertDialog already exists.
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
                    return;
                }
            }
        }


        @Override
        public void onResponseFailure(String error, String notUsed) {
            if (isFinishing()) {
                return;
            }
            if (null != myProgressDialog) {
                myProgressDialog.dismiss();//取消等待框
            }
            // Picks the message from the error text. "SocketTimeoutException" contains
            // "TimeoutException" and gets the retry message, text with "refused" asks to check the
            // server, and anything else is shown as is.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(SearchCarDetailActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(SearchCarDetailActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(SearchCarDetailActivity.this, error);
            }
        }
    };

    /**
     * Called by the view binder's back-button listener; ids other than ib_back are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            default:
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The OK button of the alert dialog closes the dialog and then finishes every activity
            // tracked by activityManager.
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            default:
                break;
        }
    }
}
