/*
 * Lists shops near a map centre and marks them on a Baidu map. initLocation starts a
 * LocationClient. The first usable fix stores the coordinates, stops the client, centres the map,
 * clears the list and calls getAddress, which posts a throttled request through netUtil.
 * MyOnResponseListener appends each page to listDatas, refreshes the adapter and redraws every
 * marker. When a pan ends far enough from the last centre, tv_search appears and queries again
 * there, while load-more steps pageNo up to totalPage. The latitude and longitude fields are
 * shared by the location listener, the map status listener and getAddress, and currentPosition
 * carries a row's navigation tap into changeMap.
 */
package com.solrinix.app.tuoke;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.BaiduExchange;
import com.solrinix.app.position.utils.OverlayManager;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NavigationUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TuokeListActivity extends BaseActivity {
    @ViewInject(R.id.sSmartRefreshLayout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @ViewInject(R.id.mRecyclerView)
    private RecyclerView mRecyclerView;
    /**
     * Registered with netUtil in initData so that getAddress responses arrive here, and nulled in
     * onDestroy.
     */
    MyOnResponseListener myOnResponseListener = null;
    /**
     * One list backs both the adapter rows and the map markers. A new search clears it, and each
     * loaded page is appended to it.
     */
    private List<TuokeListBean.ResultBean.ResultsBean> listDatas = new ArrayList<>();  //数据
    private TuokeListAdapter mAdapter;

    @ViewInject(R.id.mapView)
    private MapView mMapView;
    @ViewInject(R.id.btn_relocation)
    private Button btn_relocation; //重新定位
    @ViewInject(R.id.tv_search)
    private TextView tv_search; //搜索

    BDLocation bdLocation;
    private BaiduMap mBaiduMap;
    private LocationClient locationClient;
    private OverlayManager mOverlayManager;
    private MapStatus mMapStatus;
    /**
     * The first request uses page 0. Load-more increments this before requesting, and a failure
     * decrements it again.
     */
    private int pageNo = 0;    //当前页数
    /**
     * Set from result.total. Load-more stops once pageNo reaches it, so with a total of 2 the
     * requests go for pages 0, 1 and 2, and the next swipe only shows a toast.
     */
    private int totalPage = 0;    //总页数
    /**
     * Written on every child click, then read later from changeMap's dialog callback to find the
     * shop row.
     */
    private int currentPosition;   //当前位置
    /**
     * The current query centre, 0 until the first fix. Both a location fix and every finished map
     * move overwrite it.
     */
    private double longitude;
    private double latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and views injected before initView and initData, because both use
        // injected fields.
        initContentView(R.layout.activity_tuoke);
        ViewUtils.inject(this);
        initView();
        initData();
    }

    private void initView() {
        mRadioGroup.setVisibility(View.GONE);
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            mTextViewTitle.setText(menuTitle);
        }
        mTextViewTitle.setText("拓客");
    }

    private void initData() {
        btn_relocation.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        // Pull-to-refresh is off, so only the load-more gesture drives paging.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Compares the page already loaded with the total from the last successful
                // response.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    // Closes the footer after 500 ms without sending a request.
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    //加载数据
                    getAddress();
                }
            }
        });

        // The adapter wraps listDatas itself, so each clear or addAll must be followed by
        // notifyDataSetChanged.
        mAdapter = new TuokeListAdapter(listDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));//默认是VERTICAL
        mRecyclerView.setAdapter(mAdapter);
        myOnResponseListener = new MyOnResponseListener();
        netUtil.setmOnResponseNetFinishListener(myOnResponseListener);

        //地图
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);//隐藏缩放
        //设置地图禁止旋转
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // Holds the shop markers. The response handler removes the old set and adds a new one each
        // time.
        mOverlayManager = new OverlayManager(mBaiduMap);//添加覆盖物，标记物
        // The location layer must be on for setMyLocationData in the location listener to draw the
        // position.
        mBaiduMap.setMyLocationEnabled(true);//开启定位图层
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TuokeListActivity.this, TuokeDetailActivity.class);
                // When detail_info is null, the detail screen still opens, but with no url extra.
                TuokeListBean.ResultBean.ResultsBean.DetailInfoBean detail_info = listDatas.get(position).getDetail_info();
                if (detail_info != null) {
                    String detail_url = detail_info.getDetail_url();
                    intent.putExtra("url", detail_url);
                }
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the branch because changeMap's dialog reads the row only after the
                // user picks a map.
                currentPosition = position;
                if (view.getId() == R.id.iv_phone) {
                    String telephone = listDatas.get(position).getTelephone();
                    if (TextUtils.isEmpty(telephone)) {
                        ZCUtils.showMsg(TuokeListActivity.this, "没有找到电话");
                        return;
                    }
                    //拨打电话
                    RxPermissions rxPermissions = new RxPermissions(TuokeListActivity.this);
                    rxPermissions.setLogging(true);
                    // CALL_PHONE is requested at run time. Only on grant is ACTION_CALL sent,
                    // which dials directly instead of opening the dialer.
                    rxPermissions.request("android.permission.CALL_PHONE")
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telephone));
                                        // The new-task flag lets the call screen start as its own
                                        // task.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    } else {
                                        ToastUtil.showShortToast("请开启拨打电话权限");
                                    }

                                }
                            });

                } else if (view.getId() == R.id.iv_nav) {
                    // The navigation row opens the map chooser for the row saved in
                    // currentPosition.
                    changeMap();
                }
            }
        });
        //地图状态监听
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             手势操作地图，设置地图状态等操作导致地图状态开始改变。
             @param status 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {

            }

            /**
             地图状态变化中
             @param status 当前地图状态
             */
            @Override
            public void onMapStatusChange(MapStatus status) {

            }

            /**
             地图状态改变结束
             @param status 地图状态改变结束后的地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                //获取状态
                LatLng oldLatLng = new LatLng(latitude, longitude);
                // oldLatLng is built from the fields before they are overwritten, so the distance
                // is measured from the previous finished move.
                LatLng newLatLng = status.target;
                if (newLatLng != null) {
                    // The fields update after every finished move, even a short one, so a later
                    // search uses the latest centre. Two pans of 60 m each never show the button,
                    // because each one is measured only from the move before it.
                    latitude = newLatLng.latitude;
                    longitude = newLatLng.longitude;
                    double distance = DistanceUtil.getDistance(oldLatLng, newLatLng);
                    Log.e("hel", "onMapStatusChangeFinish: " + distance);
                    // A distance in metres over 100 reveals the search button. Nothing here hides
                    // it again, which only the search tap does.
                    if (distance > 100) {//大于100的距离，才显示搜索按钮
                        tv_search.setVisibility(View.VISIBLE);
                    }

                }

            }
        });
        //设置监听--周边门店
        mOverlayManager.setOnItemMarkerClick(new OverlayManager.OnItemMarkerClick() {
            @Override
            public void onMarkerClick(Marker marker) {
                // The bundle was attached in onResponseSucceed and holds "detail_url" only for
                // shops that had detail info.
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    String detail_url = extraInfo.getString("detail_url");
                    if (!TextUtils.isEmpty(detail_url)) {
                        Intent intent = new Intent(TuokeListActivity.this, TuokeDetailActivity.class);
                        intent.putExtra("url", detail_url);
                        startActivity(intent);
                    }
                }

            }
        });

        // Runs last, so the adapter, netUtil listener and overlay manager exist before the first
        // fix calls getAddress.
        initLocation();//初始化定位
    }
    /**
     * Time the last request was sent. It starts at 0, so the first call goes out at once.
     */
    long lastTime = 0;
    private void getAddress() {
        // A request less than 1000 ms after the previous one waits until that second has passed
        // (and is not sent if the screen is closing by then), so a location fix and a load-more
        // arriving together go one after the other and neither is lost.
        if (System.currentTimeMillis() - lastTime < 1000) {
            // The delay is whatever is left of the second: with lastTime 10000 and the clock at
            // 10400, the retry runs after 600 ms.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        getAddress();
                    }
                }
            }, lastTime + 1000 - System.currentTimeMillis());
            return;
        }
        lastTime = System.currentTimeMillis();
        // Both response paths dismiss the progress dialog, but only when the activity is not
        // finishing.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string instead of null when no default shop company id is
        // set.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // The page index is sent as text, counting from 0.
        params.addBodyParameter("page_num", "" + pageNo);
        //动态的经纬度
        params.addBodyParameter("latitude", "" + latitude);
        params.addBodyParameter("longitude", "" + longitude);

        String url = base_url + "/PhoneCoordinateAction.do?method=getShopInfo";
        // The reply is handled by MyOnResponseListener, through the listener registered in
        // initData.
        netUtil.getNetPostRequest(url, params);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // If construction or start throws, locationClient may stay null, and requestLocation
        // checks for that.
        try {
            locationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            // bd09ll coordinates match the Baidu map, so the fix can centre it without conversion.
            option.setCoorType("bd09ll");//坐标类型
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(myLocationListener);
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 百度监听
    private BDAbstractLocationListener myLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // String.valueOf writes a double in exponent form only below 10^-3 or from 10^7 in
            // magnitude. This check therefore drops fixes whose latitude is nearly zero, while a
            // real one such as 31.2 passes.
            if (String.valueOf(bdLocation.getLatitude()).contains("E")) {
                return;
            }
            TuokeListActivity.this.bdLocation = bdLocation;
            longitude = bdLocation.getLongitude();
            latitude = bdLocation.getLatitude();
            // The client stops after one usable fix, so each tap on relocation brings one more fix
            // and one full reload.
            locationClient.stop();
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
            //设置中心点
            moveCenter(new LatLng(latitude, longitude));

            //清除原有数据
            listDatas.clear();
            // The list is reset and pageNo returns to 0, so the new centre's results replace the
            // old ones rather than being appended.
            mAdapter.notifyDataSetChanged();
            pageNo = 0;
            //加载数据
            getAddress();
        }
    };

    /**
     * 重新定位请求
     */
    private void requestLocation() {
        // Restarting the stopped client makes the listener fire again, which recentres the map and
        // reloads page 0.
        if (locationClient != null) {
            ZCUtils.showMsg(this, "正在定位...");
            locationClient.start();
        } else {
            Log.d("log", "locClient 是空值或者定位没有开启");
        }
    }

    /**
     * 移动到中心
     * @param latLng
     */
    protected void moveCenter(LatLng latLng) {
        // The map recentres at a fixed zoom of 14 on the given point.
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(14).build());
        mBaiduMap.setMapStatus(update);
    }


    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored for every button handled here.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.btn_relocation:
                //重新定位
                requestLocation();
                break;
            case R.id.ib_baseactivity_back: //返回
                finish();
                break;
            case R.id.tv_search: //搜索
                //清除原有数据
                listDatas.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 0;
                //加载数据
                getAddress();
                tv_search.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Map lifecycle calls are forwarded so that the MapView pauses, resumes and frees its
        // resources with the activity.
        mMapView.onDestroy();
        //退出时销毁定位
        if (locationClient != null) {
            // The client is stopped here as well, in case a relocation is still waiting for a fix.
            locationClient.stop();
        }

        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView = null;
        myOnResponseListener = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The map resumes before the base class does.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }


    /**
     * Handles getAddress replies. Both callbacks do nothing once the activity is finishing, so
     * views are not touched after finish.
     */
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        public MyOnResponseListener() {
        }

        @Override
        public void onResponseSucceed(String result, String url) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // The load-more footer is closed whether or not the parse succeeds.
            mSmartRefreshLayout.finishLoadMore();
            try {
                // Any exception from parsing onward, including a null state or result, falls into
                // the catch block and shows the login-timeout dialog.
                TuokeListBean tuokeListBean = ParseUtils.parseJson(result, TuokeListBean.class);
                //验证state是否等于1
                if (tuokeListBean.getState().equals("1")) {
                    totalPage = tuokeListBean.getResult().getTotal();
                    List<TuokeListBean.ResultBean.ResultsBean> results = tuokeListBean.getResult().getResults();
                    // Pages accumulate: page 1 is added after page 0's rows and does not replace
                    // them.
                    listDatas.addAll(results);
                    mAdapter.notifyDataSetChanged();
                    // The toast only appears when the first page comes back empty.
                    if (listDatas.size() == 0) {
                        ZCUtils.showMsg(TuokeListActivity.this, "暂无数据");
                    }
                    //清除原地址标记
                    mOverlayManager.removeFromMap();
                    //添加标记
                    if (listDatas.size() > 0) {
                        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
                        for (int i = 0; i < listDatas.size(); i++) {
                            // Coordinates arrive as strings and are converted through
                            // Mutils.string2double.
                            double old_lat = Mutils.string2double(listDatas.get(i).getLocation().getLat());
                            double old_lon = Mutils.string2double(listDatas.get(i).getLocation().getLng());
                            LatLng lngg = new LatLng(old_lat, old_lon);
                            BitmapDescriptor icon =
                                    BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
                            Bundle bundle = new Bundle();
                            if (listDatas.get(i).getDetail_info() != null) {
                                bundle.putString("detail_url", listDatas.get(i).getDetail_info().getDetail_url());
                            }
                            // The bundle rides on the marker so that onMarkerClick can open the
                            // shop page.
                            options.add(new MarkerOptions().position(lngg).icon(icon).zIndex(9).extraInfo(bundle).draggable(false));
                        }
                        mOverlayManager.setOverlayOptions(options);
                        mOverlayManager.addToMap2();

                    }

                } else {
                    ZCUtils.showMsg(TuokeListActivity.this, tuokeListBean.getMessage());
                }
            } catch (Exception e) {
                // Checking for a null alertDialog means the dialog is built only once, even when
                // several responses fail.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming closes every activity through activityManager.
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String data, String url) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            // Undoes load-more's increment, so if page 2 fails the next swipe asks for page 2
            // again. The guard keeps the first page at 0.
            if (pageNo > 0) pageNo--;
            // The message is chosen by a substring of the failure text, and any other text is
            // shown as it is.
            if (data.contains("timed out") || data.contains("TimeoutException")) {
                ZCUtils.showMsg(TuokeListActivity.this, "连接超时，请稍候重试！");
            } else if (data.contains("refused")) {
                ZCUtils.showMsg(TuokeListActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(TuokeListActivity.this, data);
            }
        }
    }


    /**
     * 选择地图导航
     *
     */
    private void changeMap() {
        //自定义标签
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //弹出的窗口的标题
        builder.setTitle("请选择");
        builder.setItems(new String[]{"百度地图", "高德地图"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The address is read, and its commas removed, before the location check.
                String address = listDatas.get(currentPosition).getAddress().replaceAll(",", "");
                // bdLocation is only set by a usable fix, so navigation needs at least one
                // successful location.
                if (bdLocation == null) {
                    ZCUtils.showMsg(TuokeListActivity.this, "无法获取当前位置");
                    return;
                }
                double currentLatitude = bdLocation.getLatitude();//纬度
                double currentLongitude = bdLocation.getLongitude();//经度
                double shopLatitude = Mutils.string2double(listDatas.get(currentPosition).getLocation().getLat());//纬度
                double shopLongitude = Mutils.string2double(listDatas.get(currentPosition).getLocation().getLng());//经度
                // A shop latitude of 0 counts as having no coordinates. Navigation then needs the
                // address, and stops when both are missing.
                if (shopLatitude == 0 && TextUtils.isEmpty(address)) {
                    ZCUtils.showMsg(TuokeListActivity.this, "地址信息不详无法导航");
                    return;
                }
                NavigationUtil navigationUtil = NavigationUtil.getNavigationUtil(getBaseContext());
                switch (which) {
                    case 0:
                        //从这儿开始导航
                        LatLng startPoint = new LatLng(currentLatitude, currentLongitude);
                        // 结束点
                        LatLng endPoint = new LatLng(shopLatitude, shopLongitude);

                        RouteParaOption param = new RouteParaOption()
                                .startPoint(startPoint);
                        // With coordinates the route ends at the point and is labelled with the
                        // address. Without them only the name is given.
                        if (shopLatitude != 0) {
                            param.endPoint(endPoint).endName(address);
                        } else {
                            param.endName(address);
                        }
                        try {
                            BaiduMapRoutePlan.openBaiduMapDrivingRoute(param, TuokeListActivity.this);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This runs even when opening the route throws, since the exception is
                        // caught above it.
                        BaiduMapRoutePlan.finish(TuokeListActivity.this);
                        break;
                    case 1:
                        //高德地图

                        if (navigationUtil.isInstallByread("com.autonavi.minimap")) {
                            //百度经纬度转高德
                            OkHttpUtils.get()
                                    .url("https://api.map.baidu.com/geoconv/v2/")
                                    .addParams("coords", shopLongitude + "," + shopLatitude)
                                    .addParams("model", "5")
                                    .addParams("ak", "YOUR_BAIDU_AK")
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            if (isFinishing()) {
                                                return;
                                            }
                                            ZCUtils.showMsg(TuokeListActivity.this, "终点有误，请重试");
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            if (isFinishing()) {
                                                return;
                                            }
                                            BaiduExchange baiduExchange = ParseUtils.parseJson(response, BaiduExchange.class);
                                            List<BaiduExchange.ResultBean> result = baiduExchange.getResult();
                                            // Needs status 0 and at least one result. Any other
                                            // reply shows the same error toast as a network error.
                                            if (baiduExchange.getStatus() == 0 && result != null && result.size() > 0) {
                                                // The converted point's y is passed before its x, in
                                                // the order latitude then longitude, together with
                                                // the address as the label.
                                                navigationUtil.openGaoDeMap("com.autonavi.minimap",address, baiduExchange.getResult().get(0).getY() + "",
                                                        baiduExchange.getResult().get(0).getX() + "", "0", "2");
                                            } else {
                                                ZCUtils.showMsg(TuokeListActivity.this, "终点有误，请重试");
                                            }

                                        }
                                    });

                        } else {
                            // Without the Gaode client, nothing is requested and only a toast is
                            // shown.
                            ZCUtils.showMsg(TuokeListActivity.this, "您没有安装高德地图客户端");
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        //弹出对话框
        builder.show();
    }

}
