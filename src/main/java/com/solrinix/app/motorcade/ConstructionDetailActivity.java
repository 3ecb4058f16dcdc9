/*
 * Loads one construction order from the server by its id extra and shows it read only. onCreate
 * wires three adapters to lists the activity owns, then posts searchOne; the response listener
 * refills those lists in place and notifies each adapter. The wheel adapter forwards taps on a
 * wheel cell to showWheel, which marks that wheel selected and fills the tire name, scrap reason
 * and photo grid from it. The operate and cancel controls are hidden, so nothing on this screen
 * writes back.
 */
package com.solrinix.app.motorcade;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.motorcade.adapter.SelectWheelAdapter;
import com.solrinix.app.motorcade.adapter.SelectedNewTireAdapter3;
import com.solrinix.app.motorcade.adapter.UploadImageAdapter2;
import com.solrinix.app.motorcade.bean.CarDetailBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.HeaderGridView;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

import ysn.com.view.flowlayout2.FlowLayout2;

/**
 * A finished construction order (id from the history list), read only: the car and client, the
 * wheels with their services, and the new tires used. Tapping a wheel shows its tire, scrap
 * reason and photos.
 */
public class ConstructionDetailActivity extends BaseActivity {

    // 视图由 ConstructionDetailActivity$$ViewBinder 绑定
    ImageButton ibBack;
    TextView tvTitle;
    TextView tvDate;
    TextView tvNumber;
    TextView tvThisNumber;
    TextView tvCartag;
    TextView tvClient;
    TextView tvCompany;
    TextView tv_install;
    TextView tvDriver;
    TextView tvPhone;
    TextView tvLastDistance;
    TextView tvCurrentDistance;
    TextView tvRemark;
    RecyclerView rvService;
    TextView tv_baofei;
    HeaderGridView uploadGridView;
    RecyclerView rvNew;
    LinearLayout ll_baofei;
    TextView tv_operate;
    ImageView img_driver_aff;
    LinearLayout ll_driver_aff;
    TextView tv_cancel;
    TextView tvLunwei;
    TextView tvGoodname;
    TextView tvType;
    EditText etBarCode;
    EditText etTyreNum;
    TextView tvWorkServiceDates;
    EditText etCurrPatternDepth;
    EditText etPressure;
    TextView tvNextFacadeCheckDate;
    TextView tvNextSetupDate;
    HeaderGridView gridUploadServicePictures;
    LinearLayout llService;
    ImageView img_scan;
    ImageView img_arrow1;
    ImageView img_arrow2;
    ImageView img_arrow3;
    ImageView img_arrow4;
    LinearLayout ll_sign_affire;
    LinearLayout ll_newtire;
    FlowLayout2 flowlayout_service;
    FlowLayout2 flowlayoutAsk;
    LinearLayout ll_goods;

    /**
     * Axles of the car, each a list of its wheels; SelectWheelAdapter holds this same list, so it
     * is cleared and refilled in place, never replaced, and each change needs notifyDataSetChanged
     * to show.
     */
    private final List<List<CarDetailBean.ChakrasBean>> wheelList = new ArrayList<>();
    /**
     * New tire goods of the order, shared by reference with goodsAdapter in the same way.
     */
    private final List<CarDetailBean.GoodsBean> goodsList = new ArrayList<>();
    /**
     * Photos of the wheel last tapped; showWheel swaps its contents and imageAdapter reads the
     * same list directly.
     */
    private final List<CarDetailBean.Image> imgList = new ArrayList<>();
    private SelectWheelAdapter selectWheelAdapter;
    private SelectedNewTireAdapter3 goodsAdapter;
    private UploadImageAdapter2 imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_detail);
        ButterKnife.bind(this);
        tvTitle.setText("施工单详情");
        // Operate and cancel are hidden because this screen only views the order.
        tv_operate.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        rvService.setLayoutManager(new LinearLayoutManager(this));
        selectWheelAdapter = new SelectWheelAdapter(wheelList);
        rvService.setAdapter(selectWheelAdapter);
        selectWheelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child view ids in the same order as the wheel cells, so the index i of the
                // matching id is the wheel's index within the tapped axle. SelectWheelAdapter
                // hides cells past the axle's size, so only cells with a wheel behind them can be
                // tapped.
                int[] wheels = {R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4};
                for (int i = 0; i < wheels.length; i++) {
                    if (view.getId() == wheels[i]) {
                        showWheel(wheelList.get(position).get(i));
                    }
                }
            }
        });
        rvNew.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new SelectedNewTireAdapter3(goodsList);
        rvNew.setAdapter(goodsAdapter);
        imageAdapter = new UploadImageAdapter2(this, imgList);
        uploadGridView.setAdapter(imageAdapter);

        // The listener is set before the request goes out so the reply reaches
        // mOnResponseNetFinishListener; the dialog shown next stays up until one of its callbacks
        // dismisses it.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // A null default shop id is sent as an empty string rather than null.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", getIntent().getStringExtra("id"));
        netUtil.getNetPostRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=searchOne", params);
    }

    /**
     * Selection is by identity (==), so only the tapped wheel is flagged and every other wheel on
     * every axle is cleared, even one with equal data; the adapter then repaints the tapped one
     * blue.
     */
    private void showWheel(CarDetailBean.ChakrasBean wheel) {
        for (List<CarDetailBean.ChakrasBean> axle : wheelList) {
            for (CarDetailBean.ChakrasBean other : axle) {
                other.setSelect(other == wheel);
            }
        }
        selectWheelAdapter.notifyDataSetChanged();
        tvLunwei.setText(wheel.getGoodsName());
        // The scrap reason row shows only for a non-empty reason; null and "" both hide it.
        ll_baofei.setVisibility(TextUtils.isEmpty(wheel.getScrapReason()) ? View.GONE : View.VISIBLE);
        tv_baofei.setText(wheel.getScrapReason());
        // The grid is emptied first so a wheel without photos (a null list) shows none rather than
        // the previous wheel's.
        imgList.clear();
        if (wheel.getSqImgSrc() != null) {
            imgList.addAll(wheel.getSqImgSrc());
        }
        imageAdapter.notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ib_back) {
            finish();
        }
    }

    /**
     * Handles the searchOne reply on behalf of onCreate.
     */
    private final NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String url) {
            // A reply arriving after the screen is finishing is dropped without touching any view.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            CarDetailBean bean = ParseUtils.parseJson(result, CarDetailBean.class);
            // An unparsable reply ends here: the dialog is already gone and nothing else is shown.
            if (bean == null) {
                return;
            }
            // State "1" is success; any other state shows the server message and leaves the views
            // as they were.
            if (!"1".equals(bean.getState())) {
                ZCUtils.showMsg(ConstructionDetailActivity.this, bean.getMessage());
                return;
            }
            tvDate.setText(bean.getDates());
            tvNumber.setText(bean.getNumber());
            tvThisNumber.setText(bean.getClientCarNum());
            tvCartag.setText(bean.getRegistrationMark());
            tvClient.setText(bean.getClientName());
            tvCompany.setText(bean.getManagementComName());
            tvDriver.setText(bean.getDriverName());
            tvPhone.setText(bean.getMobilTel());
            tvLastDistance.setText(bean.getLastRunMileage());
            tvCurrentDistance.setText(bean.getRunMileage());
            tvRemark.setText(bean.getRemark());
            // installType "1" reads 购买, "2" reads 租赁, and anything else, null included, leaves the
            // field blank.
            tv_install.setText("1".equals(bean.getInstallType()) ? "购买" : "2".equals(bean.getInstallType()) ? "租赁" : "");
            // Clearing first keeps a repeated reply from stacking axles on top of the old ones.
            wheelList.clear();
            wheelList.addAll(bean.getChakras());
            for (List<CarDetailBean.ChakrasBean> axle : wheelList) {
                for (CarDetailBean.ChakrasBean wheel : axle) {
                    // A wheel with a non-empty id counts as saved, which SelectWheelAdapter paints
                    // green while it is not selected.
                    wheel.setSave(!TextUtils.isEmpty(wheel.getId()));
                }
            }
            selectWheelAdapter.notifyDataSetChanged();
            goodsList.clear();
            goodsList.addAll(bean.getGoods());
            goodsAdapter.notifyDataSetChanged();
        }

        @Override
        public void onResponseFailure(String s, String url) {
            // Network failure: the dialog goes away and the failure text is shown as it came.
            myProgressDialog.dismiss();
            ZCUtils.showMsg(ConstructionDetailActivity.this, s);
        }
    };
}
