/*
 * Fetches staff position records from the server and plots each record with usable coordinates as
 * a clustered marker on a Baidu map. Tapping a cluster or marker shows an info window with the
 * names and a reverse-geocoded address. Setup runs in initData once the view exists. A fetch is
 * started by setUserVisibleHint or refreshData, and the response handler rebuilds the cluster
 * items and fits the camera to them. The four filter strings persist between fetches, and at most
 * one GeoCoder is kept alive at a time.
 */
package com.solrinix.app.position.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.client.fragment.BaseFragment;
import com.solrinix.app.client.utils.CommonUtils;
import com.solrinix.app.position.bean.DistributionBean;
import com.solrinix.app.position.utils.clusterutil.clustering.Cluster;
import com.solrinix.app.position.utils.clusterutil.clustering.ClusterItem;
import com.solrinix.app.position.utils.clusterutil.clustering.ClusterManager;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分布统计
 */
public class DistributionFragment extends BaseFragment implements
		BaiduMap.OnMapLoadedCallback {
	public static final String TAG = "DistributionFragment";

	private MapView mMapView;

	private BaiduMap mBaiduMap;

	/**
	 * Holds every plotted MyItem, reclusters when the map status changes, and routes marker taps
	 * to the cluster or item click listeners set in initData.
	 */
	private ClusterManager<MyItem> mClusterManager;
	/**
	 * Scratch value rebuilt before each camera change; it is never read back.
	 */
	private MapStatus mMapStatus;
	private MyOnResponseListener myOnResponseListener;
	private RelativeLayout rl_contaner;
	/**
	 * The four filter values start empty and are sent unchanged as POST parameters; only
	 * refreshData replaces them.
	 */
	private String mComIds = "";
	private String mDepIds = "";
	private String mStaffIds = "";
	private String compersonnelType = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_distribution, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initView must run first, because initData adds the MapView to rl_contaner.
		initView(view);
		initData();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void initView(View view) {
		rl_contaner = (RelativeLayout) view.findViewById(R.id.rl_contaner);

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// isVisible() is false until the fragment is added and its view is attached, so an early
		// hint does nothing. Each later return to visibility refetches with the current filters.
		if (isVisibleToUser && isVisible()) {
			if (CommonUtils.isNetworkAvailable(mActivity)) {
				// The dialog is dismissed in both response callbacks.
				myProgressDialog.show();
				getPositionDistribution();

			} else {
				ZCUtils.showMsg(mActivity, "请检查网络设置");
			}

		}
		super.setUserVisibleHint(isVisibleToUser);

	}

	private void initData() {

		myOnResponseListener = new MyOnResponseListener();
		// Every response of this netUtil is delivered to this listener, which assumes the payload
		// is a DistributionBean.
		netUtil.setmOnResponseNetFinishListener(myOnResponseListener);

		BaiduMapOptions options = new BaiduMapOptions();
		options.rotateGesturesEnabled(false);
		options.zoomControlsEnabled(false);
		options.scaleControlEnabled(true);

		// The MapView is built in code so the options take effect, then added into the layout
		// container.
		mMapView = new MapView(getActivity(), options);
		rl_contaner.addView(mMapView);

		mBaiduMap = mMapView.getMap();
		mBaiduMap.setOnMapLoadedCallback(this);

		mClusterManager = new ClusterManager<>(getActivity(), mBaiduMap);
		// With the cluster manager as the status-change listener, clusters regroup after zooming
		// or panning.
		mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
		mBaiduMap.setOnMarkerClickListener(mClusterManager);
		mClusterManager
				.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
					@Override
					public boolean onClusterClick(Cluster<MyItem> cluster) {
						// When getMapLevel reports 5 or less, the tap shows the cluster's members
						// instead of zooming. Otherwise the camera centres on the cluster and
						// zooms in one step.
						if (mMapView.getMapLevel() <= 5) {
							List<MyItem> myItems = (List<MyItem>) cluster.getItems();
							if (myItems.size() > 0) {
								// Only the first item's address is checked, because a lookup
								// writes one shared address into every item of the list.
								if (TextUtils.isEmpty(myItems.get(0).getAddress())) {
									getAddress(myItems);
								} else {
									showTextWindon(myItems);
								}

							}
							// Returning true tells the cluster manager the tap was consumed.
							return true;
						} else {
							// The centre is set immediately, and the zoom-in then animates from
							// that centre.
							mMapStatus = new MapStatus.Builder().target(cluster.getPosition()).build();
							mBaiduMap.setMapStatus(MapStatusUpdateFactory
									.newMapStatus(mMapStatus));

							mBaiduMap.animateMapStatus(MapStatusUpdateFactory
									.zoomIn());
						}

						return false;
					}
				});
		mClusterManager
				.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
					@Override
					public boolean onClusterItemClick(MyItem item) {
						// The single item is wrapped in a list so it can reuse the cluster path of
						// getAddress and showTextWindon.
						List<MyItem> myItems = new ArrayList<>();
						myItems.add(item);
						if (TextUtils.isEmpty(item.getAddress())) {
							getAddress(myItems);
						} else {
							showTextWindon(myItems);
						}

						return false;
					}
				});

	}

	/**
	 * Replaces all four filters and refetches at once. The progress dialog is closed by
	 * MyOnResponseListener.
	 */
	public void refreshData(String mComIds, String mDepIds, String mStaffIds, String compersonnelType) {
		this.mComIds = mComIds;
		this.mDepIds = mDepIds;
		this.mStaffIds = mStaffIds;
		this.compersonnelType = compersonnelType;
		myProgressDialog.show();
		getPositionDistribution();
	}

	/**
	 * Replaced on every lookup and destroyed in onDestroy.
	 */
	private GeoCoder geoCoder;

	private void getAddress(final List<MyItem> myItems) {
		// An empty list would make get(0) below fail, so it returns early.
		if (myItems.size() == 0) {
			return;
		}
		// 初始化百度内置地址解析器
		if (geoCoder != null) {
			// The previous coder is released before a new one is created, so only one instance is
			// held.
			geoCoder.destroy();
		}
		geoCoder = GeoCoder.newInstance();

		geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
			@Override
			public void onGetGeoCodeResult(GeoCodeResult result) {

			}

			@Override
			public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
				if (result == null
						|| result.error != SearchResult.ERRORNO.NO_ERROR) {
					Log.e(TAG, "没有找到检索结果");
				} else {
					// Every item receives the address found for the first item's position. For a
					// cluster, that means all members show the same location.
					for (int i = 0; i < myItems.size(); i++) {
						myItems.get(i).setAddress(result.getAddress());
					}

					showTextWindon(myItems);
				}
			}
		});

		// Only the first item's coordinates are looked up.
		LatLng searchLatlng = myItems.get(0).getPosition();
		// 根据经纬度反地址解析
		ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
		reverseGeoCodeOption.location(searchLatlng);
		geoCoder.reverseGeoCode(reverseGeoCodeOption);
	}

	private String positionDistributionUrl;

	private void getPositionDistribution() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);

		// null2Length0 turns a null default shop id into an empty string, so the parameter is
		// always sent.
		params.addBodyParameter("shopComId",
				StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("comIds", mComIds);
		params.addBodyParameter("depIds", mDepIds);
		params.addBodyParameter("comPersonnelId", mStaffIds);
		params.addBodyParameter("compersonnelType", compersonnelType);

		positionDistributionUrl = base_url
				+ "/PhoneCoordinateAction.do?method=getComPersonnelPosition";

		// The result arrives asynchronously in MyOnResponseListener.onResponseSucceed or
		// onResponseFailure.
		netUtil.getNetPostRequest(positionDistributionUrl, params);
	}

	/**
	 * 显示名称和位置的信息窗口
	 */
	public void showTextWindon(List<MyItem> myItems) {
		View view_text = LayoutInflater.from(getActivity()).inflate(
				R.layout.item_location_time2, null);
		TextView tv = (TextView) view_text.findViewById(R.id.item_detail);

		StringBuilder temp = new StringBuilder();

		// Each name gets its own line, and the address is appended once after the last name. For
		// items A and B the text is "名称: A\n名称: B\n位置: addr".
		for (int i = 0; i < myItems.size(); i++) {
			temp.append("名称: " + myItems.get(i).getName());
			if (i != myItems.size() - 1) {
				temp.append("\n");
			} else {
				temp.append("\n");
				temp.append("位置: " + myItems.get(i).getAddress());
			}
		}

		tv.setText(temp.toString());

		// 定义用于显示该InfoWindow的坐标点
		LatLng pt = myItems.get(0).getPosition();

		InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
			@Override
			public void onInfoWindowClick() {
				// Tapping the window closes it, and nothing else clears it.
				mBaiduMap.hideInfoWindow();
			}
		};
		// 创建InfoWindow
		InfoWindow mInfoWindow = new InfoWindow(
				BitmapDescriptorFactory.fromView(view_text), pt, -47,
				listener);

		// 显示InfoWindow
		mBaiduMap.showInfoWindow(mInfoWindow);
	}

	/**
	 * One plotted person. The position is fixed at construction, while the address stays null
	 * until a reverse geocode fills it in.
	 */
	public static class MyItem implements ClusterItem {
		private final LatLng mPosition;
		private String name;
		private String time;
		private String id;
		private String address;

		/**
		 * Instances are built only by the response handler below.
		 */
		private MyItem(LatLng latLng, String name, String time, String id) {
			mPosition = latLng;
			this.name = name;
			this.time = time;
			this.id = id;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		/**
		 * Returns the same value as getPosition.
		 */
		public LatLng getmPosition() {
			return mPosition;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		@Override
		public LatLng getPosition() {
			return mPosition;
		}

		@Override
		public BitmapDescriptor getBitmapDescriptor() {
			// All items use the same marker image.
			return BitmapDescriptorFactory.fromResource(R.drawable.child);

		}
	}

	@Override
	public void onMapLoaded() {

		// Animates to zoom level 9 once the map has loaded, without changing the centre.
		mMapStatus = new MapStatus.Builder().zoom(9).build();
		mBaiduMap
				.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

	}

	@Override
	public void onResume() {
		super.onResume();
		// The MapView needs the fragment's lifecycle events forwarded to it.
		mMapView.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The map and any pending geocoder are released together.
		mMapView.onDestroy();
		if (geoCoder != null) {
			geoCoder.destroy();
		}
	}

	public class MyOnResponseListener implements
			NetUtil.OnResponseNetFinishListener {

		@Override
		public void onResponseSucceed(String result, String url) {
			// A response can arrive after the fragment is detached or the activity is closing.
			// Touching views then would fail, so the handler returns.
			if (getActivity() == null)
				return;
			if (getActivity().isFinishing())
				return;
			// 解析json数据
			try {
				myProgressDialog.dismiss();
				DistributionBean bean = ParseUtils
						.parseJson(result, DistributionBean.class);
				// A state of 1 means success; any other state shows the server's message.
				if (bean.getState() == 1) {
					// 清除所有覆盖物
					mClusterManager.clearItems();
					// Items are already cleared above, so a successful but empty result leaves the
					// map with no markers.
					if (bean.getResult().size() > 0) {
						mClusterManager.clearItems();
						List<MyItem> myPoints = new ArrayList<MyItem>();
						for (int i = 0; i < bean.getResult().size(); i++) {
							// Records whose latitude or longitude is null, empty, or the literal
							// text "null" are skipped silently. "null".equals(null) is false, so
							// the equals calls run safely before the null checks.
							if (!"null".equals(bean.getResult().get(i)
									.getLatitude())
									&& !"".equals(bean.getResult().get(i)
									.getLatitude())
									&& bean.getResult().get(i).getLatitude() != null
									&& !"null".equals(bean.getResult().get(i)
									.getLongitude())
									&& !"".equals(bean.getResult().get(i)
									.getLongitude())
									&& bean.getResult().get(i).getLongitude() != null) {

								// 纬度
								double latitude = Mutils.string2double(bean
										.getResult().get(i).getLatitude());
								// 经度
								double lon = Mutils.string2double(bean
										.getResult().get(i).getLongitude());

								// LatLng takes latitude first, then longitude.
								LatLng p = new LatLng(latitude, lon);

								String name = bean.getResult().get(i).getName();

								String time = bean.getResult().get(i).getTime();

								String id = bean.getResult().get(i).getId();

								myPoints.add(new MyItem(p, name, time, id));
							}

						}
						// Adding items does not redraw the map; cluster() must follow.
						mClusterManager.addItems(myPoints);
						mClusterManager.cluster();
						// Fits the camera to the parsed points only, not to skipped records.
						zoomToSpan(myPoints);

					} else {
						ZCUtils.showMsg(mActivity, "暂无数据");
					}

				} else {
					ZCUtils.showMsg(mActivity, bean.getMessage());
				}
			} catch (Exception e) {
				// Any exception, such as a non-JSON reply or a null result list, is treated as an
				// expired login. The dialog is built only while alertDialog is null, so repeated
				// failures do not stack dialogs.
				if (alertDialog == null) {
					showAlertDialog();
					mButtonNO.setVisibility(View.GONE);
					mTextViewMsg.setText("登录超时请重新登录");
					mButtonOK.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The confirm button closes every activity.
							activityManager.finishAllActivity();
						}
					});
				}
			}
		}

		@Override
		public void onResponseFailure(String error, String url) {
			if (getActivity() == null)
				return;
			if (getActivity().isFinishing())
				return;
			myProgressDialog.dismiss();
			// Error text is matched by substring: a timeout or refused connection gets a fixed
			// message, and anything else is shown raw.
			if (error.contains("timed out") || error.contains("TimeoutException")) {
				ZCUtils.showMsg(mActivity, "连接超时，请稍候重试！");
			} else if (error.contains("refused")) {
				ZCUtils.showMsg(mActivity, "检查服务器是否开启");
			} else {
				ZCUtils.showMsg(mActivity, error);
			}
		}
	}

	/**
	 * 根据覆盖物位置来设定地图的缩放级别，使所有位置刚好在地图的显示范围内
	 */
	public void zoomToSpan(List<MyItem> mMarkerLatLngList) {
		// Calls arriving before initData has created the map are ignored.
		if (mBaiduMap == null) {
			return;
		}
		// An empty list leaves the camera where it is.
		if (mMarkerLatLngList.size() > 0) {

			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			for (MyItem p : mMarkerLatLngList) {
				builder.include(p.getPosition());
			}
			mBaiduMap.setMapStatus(MapStatusUpdateFactory
					.newLatLngBounds(builder.build()));

			// After fitting the bounds exactly, one zoom-out step adds margin, so markers on the
			// edge of the bounds stay inside the view.
			mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());

		}

	}

	@Override
	public String getFragmentName() {
		// Returns the same TAG used for logging.
		return TAG;
	}
}
