/*
 * Shows a client's statements in two tabs, lets the user confirm them, and reports back to the
 * calling screen when any confirmation has succeeded. The ordinary tab supports multi-select batch
 * confirmation, with an optional handwritten signature step. The electronic tab confirms one row
 * at a time and may open a web page or a WeChat mini program. Every request sets the shared
 * condition field before posting. The one response listener registered in setListener then parses
 * the reply by that value. onCreate wires views, data, listeners and the signature popup in that
 * order.
 */
package com.solrinix.app.client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lidroid.xutils.http.RequestParams;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.WebviewCustomerActivity;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.bean.BaseUrlBean;
import com.solrinix.app.client.adapter.StatementInfoAdapter;
import com.solrinix.app.client.bean.BillListBean;
import com.solrinix.app.photo.utils.ImageUtils;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.SignatureView;
import com.solrinix.zhichengsoft.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 类说明：对账单详情
 */
public class StatementNumberInfoActivity extends BaseActivity {

	/**
	 * Tags stored in condition before each request; the response listener compares against them to
	 * choose how to parse the reply.
	 */
	private final int GETPDF = 1;
	private final int CONFIRM = 2;
	private final int BATCHAFFIRMDETAIL = 3;
	private final int AFFIRMBILL = 4;

	private String mClientId = "";
	private String mDepId = "";
	/**
	 * Value "2" makes the PDF and electronic confirm requests send mDepId as businessComId instead
	 * of comDepartmentId.
	 */
	private String isComDepartmentSign;
	private StatementInfoAdapter mAdapter;
	private ImageButton mIbBack;
	private ListView mLvSatement;
	private CheckedTextView mCtCheckAll;
	private LinearLayout mLlEnter;
	/**
	 * Becomes true after a batch confirm succeeds, so leaving by back key or back button returns
	 * result 2.
	 */
	private boolean mReturnBack = false;

	private SegmentTabLayout segmentTabLayout;
	private LinearLayout ll_bottom, ll_top;
	/**
	 * Selected tab: 0 shows ordinary statements with the batch bar, 1 shows electronic statements.
	 */
	private int currentIndex = 0;

	/**
	 * Flattened rows of the ordinary groups, rebuilt on every detail reply.
	 */
	private List<BillListBean.ListBean.DetailBean> detailsBill = new ArrayList<>();
	/**
	 * Flattened rows of the qys groups followed by the tencent groups; affirmBill and the
	 * AFFIRMBILL reply both index into this list.
	 */
	private List<BillListBean.ListBean.DetailBean> detailsQysBill = new ArrayList<>();

	/**
	 * Row index remembered from an item click so the electronic confirm reply can read that row's
	 * tencentSign.
	 */
	private int currentPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statement_number_info);
		// initView must run first because initDate and setListener use the views it looks up.
		initView();
		initDate();
		setListener();
		initPopDate();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The result is set only after a confirmation, so the caller can tell whether anything
		// changed.
		if (keyCode == KeyEvent.KEYCODE_BACK && mReturnBack) {
			// 02 is an octal literal equal to 2, the same code that onClick and the CONFIRM reply
			// use.
			setResult(02);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initView() {
		mIbBack = (ImageButton) findViewById(R.id.ibBack);
		mLvSatement = (ListView) findViewById(R.id.lvSatement);

		mCtCheckAll = (CheckedTextView) findViewById(R.id.ctCheckAll);
		mLlEnter = (LinearLayout) findViewById(R.id.llEnter);

		segmentTabLayout = (SegmentTabLayout)findViewById(R.id.segmentTabLayout);
		ll_bottom = (LinearLayout)findViewById(R.id.ll_bottom);
		ll_top = (LinearLayout)findViewById(R.id.ll_top);

		segmentTabLayout.setIndicatorColor(Mutils.getThemeColor(getResources().getColor(R.color.pink)));
	}

	private void initDate() {
		mAdapter = new StatementInfoAdapter(this);
		mLvSatement.setAdapter(mAdapter);
		// getStringExtra returns null for a missing extra, and that null is then sent as-is in
		// later requests.
		mClientId = getIntent().getStringExtra("clientId");
		mDepId = getIntent().getStringExtra("comDepartmentId");
		isComDepartmentSign = getIntent().getStringExtra("isComDepartmentSign");

		// Tab index 0 maps to the ordinary list and index 1 to the electronic list in the tab and
		// response handlers.
		String[] mTitles = {"对账确认", "电子对账确认"};
		segmentTabLayout.setTabData(mTitles);
		getBatchAffirmDetail();
	}

	private void setListener() {
		mIbBack.setOnClickListener(this);
		mLlEnter.setOnClickListener(this);
		mCtCheckAll.setOnClickListener(this);
		mAdapter.setOnItemCheckClickListener(new StatementInfoAdapter.OnItemCheckClickListener() {
			@Override
			public void onCheckClick(View view, int position) {
				// Toggles one row, then keeps the check-all box in step with whether every row is
				// now checked.
				mAdapter.setCheck(position, !mAdapter.getCheck(position));
				if (mAdapter.isCheckAll()) {
					mCtCheckAll.setChecked(true);
				} else {
					mCtCheckAll.setChecked(false);
				}
			}

			@Override
			public void onItemClick(View view, int position) {

				// In the electronic tab, a tap confirms that single row at once instead of
				// toggling selection.
				if( currentIndex == 1 ){

					currentPosition = position;
					affirmBill();
					return;
				}

				// When AUTOGRAPH is "1", a tap opens the statement's PDF; otherwise the tap acts
				// like the check box.
				if (!TextUtils.isEmpty(Constant.AUTOGRAPH) && Constant.AUTOGRAPH.equals("1")) {
					currentPosition = position;
					Intent intent = new Intent(StatementNumberInfoActivity.this, PdfActivity.class);
					intent.putExtra("clientDuiZhangCycleDetailId", mAdapter.getItem(position).getZtClientDuiZhangCycleDetail());
					intent.putExtra("comId", mAdapter.getItem(position).getComId());
					intent.putExtra("clientId", mClientId);
					intent.putExtra("comDepartmentId", mDepId);
					intent.putExtra("isComDepartmentSign", isComDepartmentSign);
					intent.putExtra("tencentSign", "0");
					// Request code 100 is matched in onActivityResult, which reloads the list when
					// PdfActivity returns result 1.
					startActivityForResult(intent, 100);
				} else {
					mAdapter.setCheck(position, !mAdapter.getCheck(position));
					if (mAdapter.isCheckAll()) {
						mCtCheckAll.setChecked(true);
					} else {
						mCtCheckAll.setChecked(false);
					}
				}
			}
		});

		segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {

				// Switching tabs swaps the adapter's data without a new request, using the lists
				// filled by the last detail reply.
				currentIndex = position;

				if( currentIndex == 0 ){

					// The bottom bar (check all and confirm) is shown only for the ordinary tab
					// because batch confirmation covers only those rows.
					ll_bottom.setVisibility( View.VISIBLE );

					mAdapter.setCurrentIndex( currentIndex );
					mAdapter.addData( detailsBill );
				}else if( currentIndex == 1 ){

					ll_bottom.setVisibility( View.GONE );

					mAdapter.setCurrentIndex( currentIndex );
					mAdapter.addData( detailsQysBill );
				}
			}

			@Override
			public void onTabReselect(int position) {

			}
		});
		// Registers the single listener that handles replies to every request made here.
		netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads after a PDF screen that returned 1, and after any return from the web view
		// started with request code 3, whatever its result.
		if (requestCode == 100 && resultCode == 1) {
			getBatchAffirmDetail();
		}else if( requestCode == 03 ){

			getBatchAffirmDetail();
		}
	}

	/**
	 * 获取对账单详情
	 */
	private void getBatchAffirmDetail() {
		// The tag is set before posting so the shared listener parses the reply as statement
		// details.
		condition = BATCHAFFIRMDETAIL;
		RequestParams rp = new RequestParams();
		rp.addBodyParameter("tokenId", tokenId);
		rp.addBodyParameter("clientId", mClientId);
		// null2Length0 turns a null shop id into an empty string so the parameter is still sent.
		rp.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		String url = base_url + "/MobilePhoneOrderAction.do?method=getBatchAffirmDetail";
		myProgressDialog.show();
		netUtil.getNetPostRequest(url, rp);
	}

	/**
	 * 获取对账单pdf文件
	 */
	private void getPdfFile() {
		condition = GETPDF;
		RequestParams rp = new RequestParams();
		// Sends the checked rows' ids and company ids as the adapter joins them; on success the
		// reply opens the signature popup.
		rp.addBodyParameter("clientDuiZhangCycleDetailId", mAdapter.getCheckIds());

		rp.addBodyParameter("comId", mAdapter.getCheckComIds());
		rp.addBodyParameter("clientId", mClientId);
		// A value of "2" sends the department id under businessComId; any other value, null
		// included, uses comDepartmentId.
		if("2".equals(isComDepartmentSign)){
			rp.addBodyParameter("businessComId", mDepId);
		}else{
			rp.addBodyParameter("comDepartmentId", mDepId);
		}

		rp.addBodyParameter("tencentSign", "0");
		rp.addBodyParameter("tokenId", tokenId);
		rp.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

		String url = base_url + "/ClientDuiZhangDanAffirmAction.do?method=view2Affirm";
		myProgressDialog.show();
		netUtil.getNetPostRequest(url, rp);
	}



	/**
	 * 对账确认
	 */
	private void sendSatchEnter(String imgData){

		condition = CONFIRM;
		RequestParams rp = new RequestParams();
		rp.addBodyParameter("comId", mAdapter.getCheckComIds());
		rp.addBodyParameter("clientId", mClientId);
		rp.addBodyParameter("clientDuiZhangCycleDetailId", mAdapter.getCheckIds());
		rp.addBodyParameter("tokenId", tokenId);
		rp.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		// The signature image and sign flags are added only in signature mode; without it, imgData
		// is "" and is not sent.
		if (!TextUtils.isEmpty(Constant.AUTOGRAPH) && Constant.AUTOGRAPH.equals("1")) {
			rp.addBodyParameter( "imgData", imgData );
			rp.addBodyParameter( "noAffirmremark", "" );
			rp.addBodyParameter( "affirmSign", "1" );
		}

		myProgressDialog.show();
		String url = base_url + "/ClientDuiZhangDanAffirmAction.do?method=batchAffirm";
		netUtil.getNetPostRequest(url, rp);
	}

	/**
	 * 电子对账单确认
	 */
	private void affirmBill(){

		// Takes the row from detailsQysBill because this is only reached while the electronic tab
		// is showing.
		BillListBean.ListBean.DetailBean detailBean = detailsQysBill.get( currentPosition );
		RequestParams rp = new RequestParams();
		rp.addBodyParameter("clientDuiZhangCycleDetailId", detailBean.getZtClientDuiZhangCycleDetail());
		rp.addBodyParameter("clientId", mClientId);
		rp.addBodyParameter("comId", detailBean.getComId());
		if("2".equals(isComDepartmentSign)){
			rp.addBodyParameter("businessComId", mDepId);
		}else{
			rp.addBodyParameter("comDepartmentId", mDepId);
		}
		rp.addBodyParameter("tokenId", tokenId);
		rp.addBodyParameter("tencentSign", detailBean.getTencentSign());
		rp.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

		myProgressDialog.show();
		// Set before posting so the reply goes to the AFFIRMBILL branch, which reads the same
		// currentPosition row.
		condition = AFFIRMBILL;
		String url = base_url + "/ClientDuiZhangDanAffirmAction.do?method=affirm";
		netUtil.getNetPostRequest(url, rp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibBack:
			if (mReturnBack) {
				setResult(02);
			}
			finish();
			break;
		case R.id.ctCheckAll:
			// Check-all acts as a toggle: if every row is already checked it clears them all,
			// otherwise it checks them all.
			if (mAdapter.isCheckAll()) {
				mAdapter.setCheckStateAll(false);
				mCtCheckAll.setChecked(false);
			} else {
				mAdapter.setCheckStateAll(true);
				mCtCheckAll.setChecked(true);
			}
			break;
		case R.id.llEnter:
			// With no connection the tap does nothing; with no row checked the user is asked to
			// choose one first.
			if (isConnected) {
				if (TextUtils.isEmpty(mAdapter.getCheckIds())) {
					ZCUtils.showMsg(this, "请选择对账单");
					return;
				} else {

					// Signature mode first asks the server for the PDF and collects a signature;
					// otherwise it confirms right away with no image.
					if (!TextUtils.isEmpty(Constant.AUTOGRAPH) && Constant.AUTOGRAPH.equals("1")) {
						getPdfFile();
					} else {
						sendSatchEnter("");
					}

				}
			}
			break;
		default:
			break;
		}
	}


	// 弹出框
	private PopupWindow popupWindowDate;
	// 签名控件
	private SignatureView signature;

	private void initPopDate() {

		View view = getLayoutInflater().inflate( R.layout.popup_data_sign,
				null );
		// The content view must be focusable for its key listener to receive the back key while
		// the popup is open.
		view.setFocusable( true );
		view.setFocusableInTouchMode( true );
		popupWindowDate = new PopupWindow( view,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT );
		popupWindowDate.setFocusable( true );
		popupWindowDate.setOutsideTouchable( true );
		// Restores full window opacity however the popup closes, undoing the 0.5 set when it was
		// shown.
		popupWindowDate.setOnDismissListener( new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setBackgroundAlpha( 1.0f );
			}
		} );
		// A background drawable is set so touches outside the popup dismiss it.
		popupWindowDate.setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT) );
		// Back closes only the popup and consumes the key, so the activity's onKeyDown does not
		// also see it.
		view.setOnKeyListener( new View.OnKeyListener() {
			@Override
			public boolean onKey( View v, int keyCode, KeyEvent event ) {

				if( keyCode == KeyEvent.KEYCODE_BACK ){
					popupWindowDate.dismiss();
					return true;
				}
				return false;
			}
		} );


		signature = (SignatureView) view.findViewById( R.id.signature );
		TextView clearText = (TextView) view.findViewById( R.id.tv_clear );
		TextView okText = (TextView) view.findViewById( R.id.tv_ok );

		clearText.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				signature.clear();
			}
		} );

		okText.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				// Stops an empty signature from being submitted.
				if( !signature.getSigstatus() ){
					ZCUtils.showMsg( StatementNumberInfoActivity.this, "请先签名" );
					return;
				}

				String path = Mutils.getZCPath( StatementNumberInfoActivity.this, "" );
				String filePath = path + "sign.png";
				File folder = new File( path );
				// mkdir creates only the last folder, so this relies on the parent path already
				// existing.
				if( !folder.exists() ){
					folder.mkdir();
				}

				boolean isSave = false;
				try{
					// If save returns false nothing is shown and the popup stays open; an
					// IOException is only printed.
					isSave = signature.save( filePath );
					if( isSave ){
						// 保存成功，压缩后转成字符串提交
						Log.e( "hel", "保存成功: " );
						Bitmap bmp = ImageUtils.getSmallBitmap( StatementNumberInfoActivity.this, filePath );
						if( bmp != null ){
							String imgData = ImageUtils.getImgString( bmp );
							// The bitmap is recycled once it has been turned into a string; the
							// popup is then closed before the confirm request is sent.
							bmp.recycle();
							popupWindowDate.dismiss();
							sendSatchEnter( imgData);
						}else{
							ZCUtils.showMsg( StatementNumberInfoActivity.this, "获取图片失败" );
						}
					}
				}catch( IOException e ){
					e.printStackTrace();
				}
			}
		} );

		popupWindowDate.setAnimationStyle( R.style.popup_bottom_anim );
	}


	/**
	 * 设置添加屏幕的背景透明度
	 *
	 * @param bgAlpha
	 */
	protected void setBackgroundAlpha( float bgAlpha ) {
		// Changing alpha on the window's attributes fades the whole activity behind the popup; 0.5
		// dims it and 1.0 restores it.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes( lp );
		getWindow().addFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND );
	}


	private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

		@Override
		public void onResponseSucceed(String result ,String typeStarts) {
			// Replies that arrive after the activity has started finishing are ignored, so no
			// dialogs or views of a closing screen are touched.
			if ( isFinishing() ) {
				return;
			}
			myProgressDialog.dismiss();
			try {
				// A string state of "1" opens the signature popup at the bottom; otherwise the
				// server message is shown, or a generic failure when there is none.
				if (condition == GETPDF) {
					JSONObject jsonObject = new JSONObject( result );
					if ( jsonObject.has( "state" ) && jsonObject.getString( "state" ).equals( "1" ) ) {

						setBackgroundAlpha( 0.5f );
						popupWindowDate.showAtLocation( mIbBack, Gravity.BOTTOM, 0, 0 );

					} else if (jsonObject.has("message") ) {
						ToastUtil.showShortToast(jsonObject.getString("message"));

					}else {
						ToastUtil.showShortToast("请求失败");
					}
				} else if (condition == CONFIRM) {
					// On success, if every row was in the batch the screen closes with result 2;
					// otherwise the list is fetched again to show what is left.
					BaseBean request = ParseUtils.parseJson(result, BaseBean.class);
					if (request.getState() == 1) {
						mReturnBack = true;
						ZCUtils.showMsg(StatementNumberInfoActivity.this, request.getMessage());
						if(mAdapter.isCheckAll()){
							setResult(02);
							finish();
						}else{
							getBatchAffirmDetail();
						}

					} else {
						ZCUtils.showMsg(StatementNumberInfoActivity.this, request.getMessage());
					}
				} else if (condition == BATCHAFFIRMDETAIL) {
					// Every group in the ordinary, qys and tencent sections contributes its detail
					// rows; for example, two ordinary groups with 3 and 4 rows give detailsBill 7
					// rows.
					BillListBean information = ParseUtils.parseJson(result, BillListBean.class);
					if (information.getState().equals("1")) {
						// 普通订单
						List<BillListBean.ListBean> ordinaryBeanList = information.getOrdinary().getDetail();
						// Both lists are cleared before refilling so a reload does not append
						// duplicates.
						detailsBill.clear();
						detailsQysBill.clear();
						for( int i = 0; i <  ordinaryBeanList.size(); i++ ){

							detailsBill.addAll(  ordinaryBeanList.get( i ).getDetail() );
						}

						// qys订单
						List<BillListBean.ListBean> qysBeanList = information.getQys().getDetail();
						for( int i = 0; i <  qysBeanList.size(); i++ ){

							detailsQysBill.addAll(  qysBeanList.get( i ).getDetail() );
						}

						// 腾讯订单
						List<BillListBean.ListBean> tencentBeanList = information.getTencent().getDetail();
						for( int i = 0; i <  tencentBeanList.size(); i++ ){

							// Tencent rows are appended to the same list as qys rows, so the
							// electronic tab shows both kinds together.
							detailsQysBill.addAll(  tencentBeanList.get( i ).getDetail() );
						}

						// 有普通订单没有qys订单
						if( detailsBill.size() > 0 && detailsQysBill.size() == 0 ){

							// With ordinary rows but no electronic ones, the tab bar is hidden and
							// tab 0 is forced; in every other case the current tab is kept and
							// refreshed.
							currentIndex = 0;
							ll_top.setVisibility( View.GONE );

							mAdapter.setCurrentIndex( currentIndex );
							mAdapter.addData( detailsBill );
						}else{
							mAdapter.setCurrentIndex( currentIndex );
							if( currentIndex == 0 ){
								mAdapter.addData( detailsBill );
							}else if( currentIndex == 1 ){
								mAdapter.addData( detailsQysBill );
							}
						}
					} else {
						ZCUtils.showMsg(StatementNumberInfoActivity.this, information.getMessage());
					}
				} else if (condition == AFFIRMBILL) {

					BaseUrlBean request = ParseUtils.parseJson(result, BaseUrlBean.class);
					// The row's tencentSign decides the route: "1" opens a web page, and "2"
					// defers to the reply's sign method.
					String tencentSign = detailsQysBill.get( currentPosition ).getTencentSign();
					// Only state 2 starts a signing flow; any other state just shows the server
					// message.
					if ( request.getState() == 2 ) {

						if( "1".equals( tencentSign ) ){
							Intent intent = new Intent(StatementNumberInfoActivity.this, WebviewCustomerActivity.class);
							intent.putExtra("url", request.getUrl());
							intent.putExtra("title", "对账单");
							// Request code 3 makes onActivityResult reload the list when the web
							// view returns.
							startActivityForResult(intent,03);
						}else if( "2".equals( tencentSign ) ) {

							String method = request.getSignMethod();
							if( method.equals( "1" ) ){

								Intent intent = new Intent(StatementNumberInfoActivity.this, WebviewCustomerActivity.class);
								intent.putExtra("url", request.getUrl());
								intent.putExtra("title", "对账单");
								startActivityForResult(intent,03);
							}else if( method.equals( "2" ) ){

								// The appid from resources wins when it is non-empty; otherwise
								// the value saved under "wxappid" is used.
								String sourceId = getResources().getString( R.string.wx_appid );
								String param = SpUtils.getInstance(StatementNumberInfoActivity.this).getString("wxappid", "");
								// 资源中的appid不为空时优先使用
								if( !TextUtils.isEmpty( sourceId ) ){
									param = sourceId;
								}
								String id = request.getSourceId();
								// Both an appid and the mini program's id from the reply are
								// required before WeChat can be launched.
								if( TextUtils.isEmpty( param ) || TextUtils.isEmpty(id)  ){

									ZCUtils.showMsg( StatementNumberInfoActivity.this, "请先配置腾讯电子签原始id!" );
								}else{

									IWXAPI api = WXAPIFactory.createWXAPI(StatementNumberInfoActivity.this, param);
									WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
									req.userName = id; // 填小程序原始id
									req.path = request.getUrl(); // 拉起小程序页面的路径
									// Type 0 is the SDK's release version of the mini program.
									req.miniprogramType = 0;// 打开正式版

									api.sendReq(req);
								}
							}
						}
					} else {
						ZCUtils.showMsg(StatementNumberInfoActivity.this, request.getMessage());
					}
				}
			} catch (Exception e) {
				// Any parse or runtime error in the branches above is treated as an expired login;
				// the dialog is built only while alertDialog is still null, and its OK button
				// closes all activities.
				if (alertDialog == null) {
					showAlertDialog();
					mButtonNO.setVisibility(View.GONE);
					mTextViewMsg.setText("登录超时请重新登录");
					mButtonOK.setOnClickListener(new android.view.View.OnClickListener() {
						@Override
						public void onClick(View v) {
							activityManager.finishAllActivity();
						}
					});
				}
			}
		}

		@Override
		public void onResponseFailure(String failMsg ,String typeStarts) {
			if ( isFinishing() ) {
				return;
			}
			myProgressDialog.dismiss();
			// Known timeout and refused-connection texts get friendlier messages; any other
			// failure text is shown unchanged.
			if (failMsg.contains("timed out") || failMsg.contains("TimeoutException")) {
				ZCUtils.showMsg(StatementNumberInfoActivity.this, "连接超时，请稍候重试！");
			} else if (failMsg.contains("refused")) {
				ZCUtils.showMsg(StatementNumberInfoActivity.this, "检查服务器是否开启");
			} else {
				ZCUtils.showMsg(StatementNumberInfoActivity.this, failMsg);
			}
		}
	};
}
