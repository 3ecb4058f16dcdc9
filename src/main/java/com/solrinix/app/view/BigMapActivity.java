/*
 * Shows the route of one record, identified by the "id" extra, on a Baidu map, with a marker for
 * each labelled point. onCreate sets up the map helpers and listeners in initData, then posts a
 * getRoute request if the device is connected. The network answer arrives in MyOnResponseListener,
 * which turns each point into a MapCovering, draws the route line and adds the markers. The map
 * may finish loading before or after that answer. The netFinish and mapLoad flags make whichever
 * comes second zoom to the drawn overlays and dismiss the progress dialog. The lifecycle methods
 * forward to the MapView.
 */
package com.solrinix.app.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.VisitMapBean;
import com.solrinix.app.position.bean.MapCovering;
import com.solrinix.app.position.utils.MapUtil;
import com.solrinix.app.position.utils.OverlayManager;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class BigMapActivity extends BaseActivity {


    LatLng latlong;
    /**
     * Default marker icon, used only by addMarkerOverlay.
     */
    BitmapDescriptor bitmap = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_marke);
    BaiduMap baidumap;

    @ViewInject(R.id.map_big)
    MapView map;
    private String id;
    private MapUtil mMapUtil;
    private OverlayManager mOverlayManager;

    private MyOnResponseListener myOnResponseListener;
    /**
     * Set once overlays have been drawn from a non-empty response. onMapLoaded checks it so it
     * only zooms when there is something to show.
     */
    boolean netFinish;
    /**
     * Set when the map has loaded. The response handler checks it so it does not zoom on an
     * unloaded map.
     */
    boolean mapLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_big_map);
        ViewUtils.inject(this);

        mRadioGroup.setVisibility(View.GONE);
        mTextViewTitle.setText("位置");

        id = getIntent().getStringExtra("id");

        initData();
        if(isConnected){
            myProgressDialog.show();
            getTrajectoryDetails();
        }

    }

    /**
     * A null Constant.DEFAULT_SHOP_COMID is sent as an empty string. The reply goes to the
     * listener registered on netUtil in initData, so initData must run first.
     */
    private void getTrajectoryDetails() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        netUtil.getNetPostRequest(base_url + "/PhoneComPersonnelWorkLogAction.do?method=getRoute",
                params);
    }

    private void initData() {
        mMapUtil = new MapUtil(getApplicationContext(), map);
        mOverlayManager = new OverlayManager(map.getMap());
        myOnResponseListener = new MyOnResponseListener();
        netUtil.setmOnResponseNetFinishListener(myOnResponseListener);
        // Whichever of this callback and the response comes second does the zoom and dismisses the
        // dialog.
        map.getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                Log.e("hel", "onMapLoaded: ");
                mapLoad = true;
                if(netFinish){
                    mOverlayManager.zoomToSpan();
                    myProgressDialog.dismiss();
                }
            }
        });

    }

    /**
     * Picks an icon by searching the label for four fixed substrings; each match adds a zIndex 9
     * marker titled with the label. A label matching none adds no marker, and one matching several
     * adds several. An empty input returns null, not an empty list.
     */
    private List<OverlayOptions> setMapCovering(List<MapCovering> list) {
        List<OverlayOptions> oList = new ArrayList<>();
        if (list.size() == 0) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTime().contains("考勤位置")) {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_kaoqin);
                MarkerOptions markerOptions = new MarkerOptions().position(list.get(i).getPoint()).icon(bitmap).zIndex(9).draggable(false);
                markerOptions.title(list.get(i).getTime());
                oList.add(markerOptions);
            }
            if (list.get(i).getTime().contains("上次拜访位置")) {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_last);
                MarkerOptions markerOptions = new MarkerOptions().position(list.get(i).getPoint()).icon(bitmap).zIndex(9).draggable(false);
                markerOptions.title(list.get(i).getTime());
                oList.add(markerOptions);
            }
            if (list.get(i).getTime().contains("拜访开始位置")) {
                LatLng latLng = list.get(i).getPoint();

                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_point_start);
                MarkerOptions markerOptions = new MarkerOptions().position(list.get(i).getPoint()).icon(bitmap).zIndex(9).draggable(false);
                markerOptions.title(list.get(i).getTime());
                oList.add(markerOptions);
            }
            if (list.get(i).getTime().contains("拜访结束位置")) {
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_point_end);
                MarkerOptions markerOptions = new MarkerOptions().position(list.get(i).getPoint()).icon(bitmap).zIndex(9).draggable(false);
                markerOptions.title(list.get(i).getTime());
                oList.add(markerOptions);
            }
        }
        return oList;
    }
    @Override
    protected void onDestroy() {
        // Drops the listener reference, then forwards destruction to the MapView after the base
        // class has run.
        if (myOnResponseListener != null)
            myOnResponseListener = null;
        super.onDestroy();
        map.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    /**
     * Draggable marker at zIndex 6, below the route markers at zIndex 9.
     */
    private void addMarkerOverlay(LatLng locData) {
        OverlayOptions option = new MarkerOptions().position(locData)
                .icon(bitmap).zIndex(6).draggable(true);
        baidumap.addOverlay(option);

    }


    /**
     * 将地图中心移到指定经纬度
     */

    protected void moveCenter(LatLng locData) {

        // Centers the map on the point at a fixed zoom of 16.
        MapStatusUpdate status = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().target(locData)
                        .zoom(16f).build());
        baidumap.setMapStatus(status);

    }

    public class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        @Override
        public void onResponseSucceed(String result, String netMethod) {
            // Ignores answers that arrive after the screen has started closing.
            if (isFinishing())
                return;
            try {
                VisitMapBean mapBean = ParseUtils.parseJson(result, VisitMapBean.class);
                if (mapBean.getState().equals("1")) {

                    // Clears earlier overlays first, so a repeated answer does not stack a second
                    // route on the map.
                    mOverlayManager.removeFromMap();
                    // An empty list only dismisses the dialog. netFinish stays false, so a later
                    // onMapLoaded neither zooms nor dismisses again.
                    if (mapBean.getArr().size() == 0) {//没有轨迹坐标时不绘制
                        myProgressDialog.dismiss();
                    } else {
                        List<MapCovering> mList = new ArrayList<>();
                        for (int i = 0; i < mapBean.getArr().size(); i++) {
                            // Coordinates arrive as strings and are parsed with
                            // Mutils.string2double. The label is kept as the MapCovering time and
                            // later becomes the marker title.
                            double latitude = Mutils.string2double(mapBean.getArr().get(i).getLatitude());
                            double longitude = Mutils.string2double(mapBean.getArr().get(i).getLongitude());
                            LatLng p = new LatLng(latitude, longitude);
                            MapCovering mapCovering = new MapCovering();
                            mapCovering.setPoint(p);
                            mapCovering.setTime(mapBean.getArr().get(i).getLabel());
                            mList.add(mapCovering);
                        }
                        // The list is non-empty here, so setMapCovering returns a list rather than
                        // null.
                        mOverlayManager.drawMyRoute(mList);
                        mOverlayManager.setOverlayOptions(setMapCovering(mList));
                        mOverlayManager.addToMap2();

                        // Set only after the overlays are added, so zoomToSpan, whether called
                        // here or in onMapLoaded, covers them.
                        netFinish = true;
                        if(mapLoad){
                            mOverlayManager.zoomToSpan();
                            myProgressDialog.dismiss();
                        }



                    }


                } else {
                    myProgressDialog.dismiss();
                    ZCUtils.showMsg(BigMapActivity.this, mapBean.getMessage());
                }
            } catch (Exception e) {
                // Any exception, including a parse failure, is treated as an expired login. The
                // alert is built only once, while alertDialog is still null, and its no button is
                // hidden.
                myProgressDialog.dismiss();
                if (alertDialog == null) {
                    //提示登录超时
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                }
            }


        }

        @Override
        public void onResponseFailure(String error, String netMethod) {
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            // Maps timeout and refused-connection messages to fixed texts; any other error text is
            // shown as received.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(BigMapActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(BigMapActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(BigMapActivity.this, error);
            }

        }
    }

    @Override
    public void onClick(View v) {
        //点击返回
        if (v.getId() == R.id.ib_baseactivity_back) {
            finish();
        }
    }
}
