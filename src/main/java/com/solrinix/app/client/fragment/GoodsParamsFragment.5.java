package com.solrinix.app.client.fragment;

import android.text.TextUtils;
import android.view.View;
import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import org.json.JSONObject;

public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener{

	private GoodsBean.GoodBean goodsEntity;
	private int limit;
    // 促销倒计时剩余秒数
    private int mPromotionTime = 0;
    private String mPromotionId = "";
    private Timer mTimer;
    private TimerTask mTimerTask;

	private String from;  // 来源页面，"shopCar" 表示由购物车页面跳转过来
	private String mStartDate; // 促销活动开始时间
	private String mStopDate; //促销活动结束时间
	private String goodsId;
	private String comId;

	private void getSystemTime(){
		String url = base_url+"/PhoneHomePageAction.do?method=getNowDate";
		Map<String, String> params = new HashMap<String, String>();
		params.put("tokenId", tokenId);
		netUtil.httpUtilsPostRequest(url, params, new StringCallback() {

			@Override
			public void onResponse(String response, int id) {
				// The response can arrive after the fragment has left its activity.
				if (getActivity() == null) {
					return;
				}
				if (getActivity() != null && getActivity().isFinishing()) {
					return;
				}
				myProgressDialog.dismiss();
				try {
					JSONObject job = new JSONObject(response);
					String state = job.getString("state");
					if (state.equals("1")) {
						String mNowTime = job.getString("nowDate");  //保存当前时间
						// Lexical compareTo orders these times correctly only when both strings
						// share one fixed-width format.
						if(!TextUtils.isEmpty(mStartDate) && mNowTime.compareTo(mStartDate)<0){  // 表示当前时间小于促销活动开始时间
							mPromotionTime = DateUtil.differentDaySecond(mNowTime, mStartDate);
						}else if(mStopDate.compareTo(mNowTime)>=0){ // 当前时间不晚于活动结束时间，则计算活动剩余时间
							mPromotionTime = DateUtil.differentDaySecond(mNowTime, mStopDate);
						}else{  // 活动过期，促销时间为0
							mPromotionTime = 0;
						}

						mTimer = new Timer();
						// The task is built and scheduled only once; a later response just resets
						// mPromotionTime, which the running task keeps decrementing.
						if (mTimerTask == null) {
							mTimerTask = new TimerTask() {
								@Override
								public void run() {
									// Runs on the Timer thread, so the view update is sent through
									// handler message 0.
									mPromotionTime--;
									handler.sendEmptyMessage(0);
								}
							};
							// First tick after 10 ms, then one every 1000 ms.
							mTimer.scheduleAtFixedRate(mTimerTask, 10, 1000);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					myProgressDialog.dismiss();
				}
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				myProgressDialog.dismiss();
			}

		});
	}

	private void getGoodsDetail() {
		condition = 1;
		RequestParams params = new RequestParams();
		params.addBodyParameter("goodsId", goodsId);
		params.addBodyParameter("comId", comId);
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		String url;
		if(limit==1){
			url = base_url+"/MobilePhoneAction.do?method=getGoodsInfo4AppLimitTimeAndNum";
		}else{
			url = base_url+"/MobilePhoneAction.do?method=getGoodsInfo4App";
		}
		// A promotion id wins; batch parameters are sent only for the shopCar source without one,
		// and from must not be null then.
		if (!TextUtils.isEmpty(mPromotionId)) {
			params.addBodyParameter("clientSalesPolicyGoodsNewId", mPromotionId);
		} else if(from.equals("shopCar")){
			params.addBodyParameter("isUseGoodsBatchPolicy", "0");
			// An empty batch sort is sent as "-1".
			if(TextUtils.isEmpty(goodsEntity.getGoodsBatchSort())){
				params.addBodyParameter("goodsBatchSorts", "-1");
			}else{
				params.addBodyParameter("goodsBatchSorts", goodsEntity.getGoodsBatchSort());
			}
		}
		myProgressDialog.show();
		netUtil.getNetGetRequest(url, params);

		getRecommendGoods();
		getUserIntegral();
		getPingjiaData();
		getWebData();
	}

}
