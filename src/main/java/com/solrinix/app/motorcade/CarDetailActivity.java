/*
 * Shows a car detail screen that requests the client car list and fills a wheel list with the
 * returned chakras groups. onCreate binds views, then initData sets up both RecyclerViews and
 * registers the response listener on netUtil. Only after that does getDataList post the request,
 * so the reply always has a listener. The listener replaces the wheel rows on state "1" and
 * otherwise shows the server message. Any parse or data error is treated as an expired login.
 */
package com.solrinix.app.motorcade;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.motorcade.adapter.SelectWheelAdapter;
import com.solrinix.app.motorcade.adapter.SelectedNewTireAdapter;
import com.solrinix.app.motorcade.bean.CarDetailBean;
import com.solrinix.app.motorcade.bean.SelectNewTireBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class CarDetailActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_cartag)
    TextView tvCartag;
    @BindView(R.id.rv_service)
    RecyclerView rv_service;
    @BindView(R.id.rv_new)
    RecyclerView rvNew;
    /**
     * Final and refilled in place, because the adapter was built with this very list.
     */
    private final List<List<CarDetailBean.ChakrasBean>> wheelList = new ArrayList<>();
    private SelectWheelAdapter selectWheelAdapter;
    private List<SelectNewTireBean.DataBean> selectList = new ArrayList<>();
    private SelectedNewTireAdapter selectedNewTireAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detail);
        ButterKnife.bind(this);
        initData();
        getDataList();
    }

    /**
     * A tap on the back button closes the screen.
     */
    @OnClick({R.id.ib_back, R.id.tv_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    private void initData() {
        selectWheelAdapter = new SelectWheelAdapter(wheelList);
        rv_service.setLayoutManager(new LinearLayoutManager(this));
        rv_service.setAdapter(selectWheelAdapter);

        // setHasFixedSize declares that adapter changes never alter the list's own size, and
        // nested scrolling is turned off for this list.
        rvNew.setHasFixedSize(true);
        rvNew.setNestedScrollingEnabled(false);
        rvNew.setLayoutManager(new LinearLayoutManager(this));
        selectedNewTireAdapter = new SelectedNewTireAdapter(selectList);
        rvNew.setAdapter(selectedNewTireAdapter);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }


    /**
     * Shows the progress dialog, then posts the token, the default shop id (null becomes an empty
     * string) and an empty search to listClientCar. The reply arrives in
     * mOnResponseNetFinishListener.
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("search", "");
        netUtil.getNetPostRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=listClientCar", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String extra) {
            // The reply can arrive after the user has left, so a finishing activity skips all UI
            // work, including dismissing the dialog.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                CarDetailBean bean = ParseUtils.parseJson(result, CarDetailBean.class);
                // A missing state makes equals throw, and that ends in the catch block below, as a
                // malformed body or null chakras also would.
                if (bean.getState().equals("1")) {
                    List<List<CarDetailBean.ChakrasBean>> chakras = bean.getChakras();
                    // Clear before addAll so a repeated load replaces the rows instead of stacking
                    // them.
                    wheelList.clear();
                    wheelList.addAll(chakras);
                    selectWheelAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(CarDetailActivity.this, bean.getMessage());
                }
            } catch (Exception e) {
                // The dialog is opened only while alertDialog is null. Hiding the NO button leaves
                // just OK, which closes all activities through activityManager.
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
        public void onResponseFailure(String error, String url) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();

            }
            // Error text is matched by substring. For example, "connect timed out" gives the retry
            // message, "Connection refused" gives the server-check message, and anything else is
            // shown as received.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(CarDetailActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(CarDetailActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(CarDetailActivity.this, error);
            }
        }
    };

    /**
     * Handles the alert's OK button by id: dismiss the dialog, then close all activities.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
        }
    }

}
