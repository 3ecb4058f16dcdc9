/*
 * Shows a form that creates or edits a front-warehouse client. An existing client is loaded by the
 * clientId extra; for a new one the form is pre-filled with the company from preferences and the
 * delivery area. Every request goes through the shared netUtil, and the condition field, set just
 * before each post, tells the single response listener how to parse the reply. Shop photos and
 * license photos sit in two lists whose leading null entry is the add tile; each picked image is
 * uploaded at once and its returned id kept. Picker screens return the area, type, sign and map
 * location through onActivityResult, and the isSaveOrAlert flag decides whether leaving first asks
 * for confirmation.
 */
package com.solrinix.app.qianzhicang.clientinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.arrears.NoNetConditionActivity;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.bean.ClientDetailInfo;
import com.solrinix.app.bean.ClientDetailInfo.ImageBackBean;
import com.solrinix.app.bean.ClientListBean;
import com.solrinix.app.photo.utils.ImageUtils;
import com.solrinix.app.photo.utils.PhotoActivity;
import com.solrinix.app.photo.utils.SelectPicPopupWindow;
import com.solrinix.app.photo.utils.UploadImageAdapter;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideEngine;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.HeaderGridView;
import com.solrinix.app.view.MyMapViewActivity;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * Relies on inherited members it does not declare: netUtil, tokenId, base_url, condition, the
 * progress dialog, activityManager, and the shared alert dialog whose message text and OK/NO
 * buttons drive onClick.
 */
public class QzcClientInfoDetailActivity extends BaseActivity {
	@ViewInject(R.id.et_client_name)
	private EditText et_client_name;

	@ViewInject(R.id.et_linkPersonnel)
	private EditText et_linkPersonnel;

	@ViewInject(R.id.et_mobile_phone1)
	private EditText et_mobile_phone1;

	@ViewInject(R.id.tv_company_name)
	private TextView tv_company_name;

	@ViewInject(R.id.iv_location)
	private ImageView iv_location;

	@ViewInject(R.id.et_address)
	private EditText et_address;

	@ViewInject(R.id.btn_save)
	private Button btn_save;

	@ViewInject(R.id.iv_area)
	private ImageView iv_area;

	@ViewInject(R.id.tv_area)
	private TextView tv_area;

	@ViewInject(R.id.iv_type)
	private ImageView iv_type;

	@ViewInject(R.id.tv_type)
	private TextView tv_type;

	@ViewInject(R.id.iv_developeSign)
	private ImageView iv_developeSign;

	@ViewInject(R.id.tv_developeSign)
	private TextView tv_developeSign;

	@ViewInject(R.id.grid_upload_license)
	private HeaderGridView grid_upload_license;

	@ViewInject(R.id.grid_upload_pictures)
	private HeaderGridView grid_upload_pictures;

	@ViewInject(R.id.tv_area_must)
	private TextView tv_area_must;

	private Context mContext;

	/**
	 * Recreated on each showPicturePopupWindow call; its click listener dismisses it before acting
	 * on the chosen button.
	 */
	private SelectPicPopupWindow menuWindow;
	/**
	 * 客户ID
	 */
	private String id;
	/**
	 * 公司ID
	 */
	private String comId;
	/**
	 * 辐射范围ID
	 */
	private String radiateAreaId;
	/**
	 * 纬度
	 */
	private String mLat;
	/**
	 * 经度
	 */
	private String mLng;
	/**
	 * 类型ID
	 */
	private String typeId;
	/**
	 * 省
	 */
	private String provinceId;
	/**
	 * 市
	 */
	private String cityId;
	/**
	 * 县
	 */
	private String countyId;

	/**
	 * Only set in new-client mode, where it supplies the company id and name; edit mode leaves it
	 * null.
	 */
	private SpUtils spUtils;

	/**
	 * 是否已保存或修改(无未保存的改动)
	 */
	private boolean isSaveOrAlert = false;

	/**
	 * 图片操作类型(0店铺照片，1营业执照)
	 */
	private int operatorType;

	/**
	 * 图片操作位置
	 */
	private int operatorPosition;
	/**
	 * Shop photos shown by uploadImageAdapter. A null entry at the front is the add tile; it is
	 * dropped once the list grows past six entries and put back when a delete leaves fewer than
	 * six.
	 */
	private LinkedList<ImageBackBean> dataList = new LinkedList<>();

	/**
	 * Same layout as dataList, for images flagged as licenses (licenseFlag 1).
	 */
	private LinkedList<ImageBackBean> dataLicenseList = new LinkedList<>();

	/**
	 * Local path of the last picked image; the ADDIMG branch stores it in the new entry so the
	 * grid shows the local file.
	 */
	private String filePath;

	private UploadImageAdapter uploadImageAdapter;
	private UploadImageAdapter uploadLicenseImageAdapter;

	/**
	 * Values for the inherited condition field; each request method sets one before posting, and
	 * onResponseSucceed branches on whichever value holds when the reply arrives.
	 */
	private final int FINDCLIENTINFO = 1;
	private final int ADDIMG = 2;
	private final int DELETEIMG = 3;
	private final int SAVECLIENT = 4;
	private final int ALERTCLIENT = 5;
	private final int GET_AREA = 6;

	/**
	 * 开发签约id[1(已开发,默认)|2(未开发)]
	 */
	private String developeSignId = "1";

	/**
	 * 能否通过标志:1(通过)|0(不通过)
	 */
	private String canPassSign = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView(R.layout.activity_clientinfo_detail_qzc);
		Watermark.getInstance().show(this, Constant.WATERMARK);
		// Fills the @ViewInject fields from the layout set above, so every view access after this
		// line depends on it running first.
		ViewUtils.inject(this);
		mContext = this;
		mRadioGroup.setVisibility(View.GONE);
		// Registers the response listener before getDetail or getRadiateArea posts below.
		setListener();
		// A missing or empty clientId selects new-client mode below.
		id = getIntent().getStringExtra("clientId");

		// 是否需要 "配送区域" 选择
		if ("1".equals(Constant.MUSTAREASIGN)) {
			// The visible marker shows the area is required; the same MUSTAREASIGN flag is checked
			// again when saving.
			tv_area_must.setVisibility(View.VISIBLE);
		} else {
			tv_area_must.setVisibility(View.GONE);
		}

		// 修改
		if (!TextUtils.isEmpty(id)) {
			btn_save.setText("修改");
			mTextViewTitle.setText("前置仓客户修改");
			// Company, area, type, region ids and coordinates are then filled from the server
			// reply rather than from preferences.
			getDetail();

		} else {
			// 新增
			mTextViewTitle.setText("增加前置仓客户");
			spUtils = SpUtils.getInstance(this);
			comId = spUtils.getString("company_id", "");
			tv_company_name.setText(spUtils.getString("company_name", ""));

			// 获取辐射范围
			getRadiateArea();
		}

		uploadImageAdapter = new UploadImageAdapter(this, dataList);
		grid_upload_pictures.setAdapter(uploadImageAdapter);
		// The null added after the adapter is attached becomes the add tile at position 0; tapping
		// it opens the picture popup, tapping a real entry opens the viewer.
		dataList.addFirst(null);

		// Only real photos can be deleted. operatorType and operatorPosition are kept for
		// deleteImg, which runs only if the user confirms. Returning true keeps the press from
		// also firing a click.
		grid_upload_pictures.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long id) {

				if (arg0.getItemAtPosition(position) != null) {
					operatorType = 0;
					operatorPosition = position;
					showAlertDialog();
					// This text is also the key that routes the OK button to deleteImg in onClick,
					// so it must match exactly.
					mTextViewMsg.setText("是否删除该图片？");
				}

				return true;
			}
		});

		grid_upload_pictures.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				// Set in both branches, so an image picked through the popup is uploaded into the
				// shop list (type 0).
				operatorType = 0;
				operatorPosition = position;

				if (arg0.getItemAtPosition(position) == null) {
					showPicturePopupWindow();
				} else {

					Intent intent = new Intent(mContext, PhotoActivity.class);
					// PhotoActivity gets the stored image and its tag, which is 3 for images
					// loaded from the server and 1 for ones uploaded here.
					intent.putExtra("IMAGEPATH", dataList.get(position).getImg());
					intent.putExtra("TAG", dataList.get(position).getTag());
					startActivity(intent);
				}
			}
		});

		// Mirrors the shop grid, using operatorType 1 so uploads, deletions and views use
		// dataLicenseList.
		uploadLicenseImageAdapter = new UploadImageAdapter(this, dataLicenseList);
		grid_upload_license.setAdapter(uploadLicenseImageAdapter);
		dataLicenseList.addFirst(null);

		grid_upload_license.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long id) {

				if (arg0.getItemAtPosition(position) != null) {
					operatorType = 1;
					operatorPosition = position;
					showAlertDialog();
					mTextViewMsg.setText("是否删除该图片？");
				}

				return true;
			}
		});

		grid_upload_license.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				operatorType = 1;
				operatorPosition = position;

				if (arg0.getItemAtPosition(position) == null) {
					showPicturePopupWindow();
				} else {

					Intent intent = new Intent(mContext, PhotoActivity.class);
					intent.putExtra("IMAGEPATH", dataLicenseList.get(position).getImg());
					intent.putExtra("TAG", dataLicenseList.get(position).getTag());
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Sends taps on the pickers, the map icon and the save button to this activity's onClick.
	 * Edits to the four text fields mark the form unsaved.
	 */
	private void setListener() {
		iv_location.setOnClickListener(this);
		tv_area.setOnClickListener(this);
		iv_area.setOnClickListener(this);
		tv_type.setOnClickListener(this);
		iv_type.setOnClickListener(this);
		tv_developeSign.setOnClickListener(this);
		iv_developeSign.setOnClickListener(this);

		btn_save.setOnClickListener(this);

		netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
		et_client_name.addTextChangedListener(textWatcher);
		et_linkPersonnel.addTextChangedListener(textWatcher);
		et_mobile_phone1.addTextChangedListener(textWatcher);
		et_address.addTextChangedListener(textWatcher);
	}

	/**
	 * Loads the client with frontWarehouseFlag 1; the FINDCLIENTINFO branch fills the form and
	 * splits the images into the two lists.
	 */
	private void getDetail() {
		condition = FINDCLIENTINFO;

		RequestParams params = new RequestParams();
		params.addBodyParameter("clientId", id);
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("frontWarehouseFlag", "1");
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

		myProgressDialog.show();
		netUtil.getNetPostRequest(base_url + "/MobilePhoneClientAction.do?method=getClientInfo4App", params);
	}

	/**
	 * Uploads one encoded image. A new client has no id yet, so the image goes to saveFileNew and
	 * its returned id is kept for the final save. An existing client gets it attached through
	 * saveSingleImg with its id. licenseFlag is sent only for the license grid.
	 */
	private void saveImg(String img) {
		condition = ADDIMG;

		RequestParams params = new RequestParams();
		params.addBodyParameter("imgData", img);
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		if (operatorType == 1) {
			params.addBodyParameter("licenseFlag", "1");
		}

		myProgressDialog.show();
		// 若客户ID不为空，则使用非新增保存方法
		if (TextUtils.isEmpty(id)) {
			netUtil.getNetPostRequest(base_url + "/MobilePhoneClientAction.do?method=saveFileNew", params);
		} else {
			params.addBodyParameter("id", id);
			netUtil.getNetPostRequest(base_url + "/MobilePhoneClientAction.do?method=saveSingleImg", params);
		}
	}

	/**
	 * Deletes the entry at operatorPosition in the list chosen by operatorType, both set by the
	 * long press that opened the dialog. The local list changes only when the DELETEIMG reply
	 * reports state 1.
	 */
	private void deleteImg() {
		condition = DELETEIMG;

		RequestParams params = new RequestParams();
		if (operatorType == 0) {
			params.addBodyParameter("imgId", dataList.get(operatorPosition).getImgId());
		} else if (operatorType == 1) {
			params.addBodyParameter("imgId", dataLicenseList.get(operatorPosition).getImgId());
		}
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

		myProgressDialog.show();
		// 若客户ID不为空，则使用非新增删除方法
		if (TextUtils.isEmpty(id)) {
			netUtil.getNetPostRequest(base_url + "/MobilePhoneClientAction.do?method=deleteFileNew", params);
		} else {
			params.addBodyParameter("id", id);
			netUtil.getNetPostRequest(base_url + "/MobilePhoneClientAction.do?method=deleteSingleImg", params);
		}
	}

	/**
	 * Requests the first page of the company's delivery areas. The GET_AREA branch fills the area
	 * only when exactly one row comes back; otherwise the user picks it.
	 */
	private void getRadiateArea() {
		condition = GET_AREA;

		RequestParams params = new RequestParams();
		params.addBodyParameter("pageNo", "1");
		params.addBodyParameter("comId", comId);
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

		myProgressDialog.show();
		netUtil.getNetPostRequest(base_url + "/MobilePhoneClientAction.do?method=getClientRadiateArea", params);
	}

	/**
	 * Posts the whole form to save4App for both new and existing clients; whether id is set
	 * decides which. The save button stays disabled until the SAVECLIENT or ALERTCLIENT branch,
	 * the catch block or onResponseFailure enables it again.
	 */
	private void saveOrAlertClientInfo() {
		btn_save.setEnabled(false);
		myProgressDialog.show();

		RequestParams params = new RequestParams();
		params.addBodyParameter("name", et_client_name.getText().toString());
		params.addBodyParameter("developeSignId", developeSignId);
		params.addBodyParameter("comId", comId);
		params.addBodyParameter("provinceId", provinceId);
		params.addBodyParameter("cityId", cityId);
		params.addBodyParameter("countyId", countyId);
		params.addBodyParameter("mobileTel1", et_mobile_phone1.getText().toString());
		params.addBodyParameter("linkPersonnel", et_linkPersonnel.getText().toString());
		params.addBodyParameter("address1", et_address.getText().toString());
		params.addBodyParameter("gpsLatitude", mLat + "");
		params.addBodyParameter("gpsLongitude", mLng + "");
		// The typed address is sent both as address1 and as pointAddress.
		params.addBodyParameter("pointAddress", et_address.getText().toString());
		params.addBodyParameter("radiateAreaId", radiateAreaId);
		params.addBodyParameter("typeId", typeId);
		params.addBodyParameter("tokenId", tokenId);
		// Is 0 on a normal save and 1 when the user confirmed a state 2 warning and the form is
		// resubmitted.
		params.addBodyParameter("canPassSign", canPassSign);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

		// 前置仓模式标志:前置仓:1，非前置仓:0
		params.addBodyParameter("frontWarehouseFlag", "1");

		// An existing client's images were already attached with its id when uploaded, so only the
		// id is added here.
		if (!TextUtils.isEmpty(id)) {
			condition = ALERTCLIENT;

			params.addBodyParameter("id", id);
		} else {
			condition = SAVECLIENT;

			// Joins the ids of both lists, skipping the null add tiles. Example: shop ids 11 and
			// 12 plus license id 20 build "11,12,20,", and the substring drops the last comma to
			// give "11,12,20". The save button's check needs at least one shop photo, so a comma
			// is there to drop.
			String imgIds = "";
			if (dataList.size() > 1) {
				for (ImageBackBean data : dataList) {
					if (data != null) {
						imgIds += data.getImgId() + ",";
					}
				}
			}

			if (dataLicenseList.size() > 1) {
				for (ImageBackBean data : dataLicenseList) {
					if (data != null) {
						imgIds += data.getImgId() + ",";
					}
				}
			}

			params.addBodyParameter("imgIds", imgIds.substring(0, imgIds.length() - 1));

		}

		netUtil.getNetPostRequest(base_url + "/MobilePhoneClientAction.do?method=save4App", params);
	}

	/**
	 * Follows the same rule as the toolbar back button in onClick: leave at once when nothing is
	 * unsaved, otherwise ask with a message that fits the mode. The OK branch recognises that
	 * message and finishes.
	 */
	@Override
	public void onBackPressed() {
		if (isSaveOrAlert) {
			super.onBackPressed();

		} else {
			showAlertDialog();

			if (TextUtils.isEmpty(id)) {
				mTextViewMsg.setText("是否放弃保存当前客户信息？");
			} else {
				mTextViewMsg.setText("是否放弃修改当前客户信息？");
			}
			mButtonNO.setText("否");
			mButtonOK.setText("是");
		}
	}

	@Override
	public void onClick(View arg0) {
		// Drops the tap when ZCUtils.isFastClick returns true, before any case runs, including
		// save.
		if (ZCUtils.isFastClick()) {
			return;
		}

		switch (arg0.getId()) {

		case R.id.ib_baseactivity_back:
			if (isSaveOrAlert) {
				finish();

			} else {
				showAlertDialog();

				if (TextUtils.isEmpty(id)) {
					mTextViewMsg.setText("是否放弃保存当前客户信息？");
				} else {
					mTextViewMsg.setText("是否放弃修改当前客户信息？");
				}
				mButtonNO.setText("否");
				mButtonOK.setText("是");
			}
			break;

		// One dialog serves several prompts, so OK is routed by the message text; these strings
		// must stay identical to the ones set elsewhere in this file.
		case R.id.btn_alert_ok:
			alertDialog.dismiss();

			if ("是否删除该图片？".equals(mTextViewMsg.getText().toString())) {
				deleteImg();

			} else if ("保存成功,是否继续添加？".equals(mTextViewMsg.getText().toString())) {
				// Result 1 tells the caller the user wants to add another client; it replaces the
				// 2 set on save.
				setResult(1);
				finish();

			} else if ("是否放弃保存当前客户信息？".equals(mTextViewMsg.getText().toString())
					|| "是否放弃修改当前客户信息？".equals(mTextViewMsg.getText().toString())) {
				alertDialog.dismiss();
				finish();
			} else {

				// The remaining case is a server message from a state 2 reply, which set
				// canPassSign to 1. Confirming resubmits with that flag 200 ms later. With any
				// other message, OK closes every activity through activityManager.
				if (!TextUtils.isEmpty(canPassSign) && canPassSign.equals("1")) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							saveOrAlertClientInfo();
						}
					}, 200);
				} else {
					activityManager.finishAllActivity();
				}
			}
			break;

		// Declining a state 2 warning resets canPassSign, so the next save is sent without it.
		// Declining the continue-adding prompt finishes with the result 2 already set.
		case R.id.btn_alert_no:
			if ("保存成功,是否继续添加？".equals(mTextViewMsg.getText().toString())) {
				alertDialog.dismiss();
				finish();

			} else {
				alertDialog.dismiss();
				canPassSign = "0";
			}
			break;

		case R.id.iv_developeSign:
		case R.id.tv_developeSign:
			// 开发签约
			Intent signIntent = new Intent(this, NoNetConditionActivity.class);
			// The chosen name comes back under request code 3 with result code 100.
			signIntent.putExtra("type", 6);
			startActivityForResult(signIntent, 3);
			break;

		case R.id.iv_type:
		case R.id.tv_type:
			Intent intent = new Intent(this, ClientInfoQueryActivity.class);
			intent.putExtra("QUERYACTIVITY", true);
			intent.putExtra("QUERYTITLE", "客户类型");

			startActivityForResult(intent, 4);
			break;

		case R.id.iv_location:
			startActivityForResult(new Intent(this, MyMapViewActivity.class), 1);
			break;

		case R.id.iv_area:
		case R.id.tv_area:
			Intent intent1 = new Intent(this, ClientInfoQueryActivity.class);
			intent1.putExtra("QUERYACTIVITY", true);
			intent1.putExtra("QUERYTITLE", "配送区域");
			// The area picker gets comId, so in edit mode it uses the client's company from the
			// detail reply.
			intent1.putExtra("comId", comId);

			startActivityForResult(intent1, 2);
			break;

		case R.id.btn_save:
			if (TextUtils.isEmpty(et_client_name.getText().toString())) {
				ZCUtils.showMsg(mContext, "门店名称不能为空");
				return;
			}
			if (TextUtils.isEmpty(et_linkPersonnel.getText().toString())) {
				ZCUtils.showMsg(mContext, "联系人不能为空");
				return;
			}
			if (TextUtils.isEmpty(et_mobile_phone1.getText().toString())) {
				ZCUtils.showMsg(mContext, "手机号不能为空");
				return;
			}
			// 若需要选择配送区域，则必填配送区域
			if ("1".equals(Constant.MUSTAREASIGN) && TextUtils.isEmpty(radiateAreaId)) {
				ZCUtils.showMsg(mContext, "配送区域不能为空");
				return;
			}
			// Counts real photos only: an empty list, or one holding just the add tile, has no
			// shop photo. License photos are optional.
			if (dataList.size() == 0 || (dataList.size() == 1 && dataList.get(0) == null)) {
				ZCUtils.showMsg(mContext, "店铺照片不能为空");
				return;
			}
			saveOrAlertClientInfo();
			break;
		default:
			break;
		}
	}

	/**
	 * Both choices start PictureSelector with CHOOSE_REQUEST. The picked image reaches
	 * onActivityResult, which uploads it into the list named by operatorType.
	 */
	public void showPicturePopupWindow() {
		menuWindow = new SelectPicPopupWindow(this, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				menuWindow.dismiss();
				switch (v.getId()) {
				case R.id.takePhotoBtn:// 拍照
					try {
						takePhoto();
					} catch (Exception e) {
						ZCUtils.showMsg(mContext, "图片创建错误" + e.getMessage());
					}
					break;
				case R.id.pickPhotoBtn:// 本地相册
					pickPhoto();
					break;
				default:
					break;
				}
			}
		});

		// Anchored at the bottom centre of the choose_layout view.
		menuWindow.showAtLocation((View) findViewById(R.id.choose_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/** The picture comes back to onActivityResult under request code PictureConfig.CHOOSE_REQUEST. */
	private void takePhoto() {
		PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
				.imageEngine(GlideEngine.createGlideEngine()).isCompress(true).forResult(PictureConfig.CHOOSE_REQUEST);
	}

	/**
	 * Opens the gallery with compression on, allowing one image per pick.
	 */
	private void pickPhoto() {
		PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
				.imageEngine(GlideEngine.createGlideEngine()).isCompress(true).maxSelectNum(1).forResult(PictureConfig.CHOOSE_REQUEST);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any return from another screen, even a cancelled one, counts as an unsaved change.
		isSaveOrAlert = false;

		// Each request code pairs with its own result code: 1/1 for the map location, 2/2 for the
		// delivery area, 3/100 for the development sign, 4/2 for the client type, and
		// PictureConfig.CHOOSE_REQUEST with RESULT_OK for the picture picker.
		if (requestCode == 1 && resultCode == 1) {
			String province = data.getStringExtra("province");
			provinceId = data.getStringExtra("provinceId");
			String city = data.getStringExtra("city");
			cityId = data.getStringExtra("cityId");
			String county = data.getStringExtra("county");
			countyId = data.getStringExtra("countyId");
			double longitude = data.getDoubleExtra("longitude", 0);
			// Coordinates are stored as text; a missing extra becomes 0.0.
			mLng = longitude + "";
			double latitude = data.getDoubleExtra("latitude", 0);
			mLat = latitude + "";

			String locDesc = data.getStringExtra("locDesc");
			if (!TextUtils.isEmpty(locDesc)) {
				et_address.setText(locDesc);
			} else {
				// Without a description, the address is the province, city and county names joined
				// with no separator.
				et_address.setText(province + city + county);
			}

		} else if (requestCode == 2 && resultCode == 2) {
			String areaName = data.getStringExtra("Name");
			String areaId = data.getStringExtra("Id");

			tv_area.setText(areaName);
			radiateAreaId = areaId;

		} else if (requestCode == 3 && resultCode == 100) {
			// 开发签约
			String signName = data.getStringExtra("name");
			tv_developeSign.setText(signName);
			// Any name other than 已开发 maps to 2.
			developeSignId = "已开发".equals(signName) ? "1" : "2";

		} else if (requestCode == 4 && resultCode == 2) {
			String typeName = data.getStringExtra("Name");
			String typeIdTemp = data.getStringExtra("Id");

			tv_type.setText(typeName);
			typeId = typeIdTemp;

		} else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
			// 图片选择结果回调
			List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
			if (selectList.size() > 0) {
				for (int i = 0; i < selectList.size(); i++) {
					// Prefers the compressed file, then the real path, then the raw path. Every
					// pass reads the first selection, which is the only one the gallery allows.
					String compressPath = selectList.get(0).getCompressPath();
					String realPath = selectList.get(0).getRealPath();
					String path = selectList.get(0).getPath();

					if (!TextUtils.isEmpty(compressPath)) {
						filePath = compressPath;
					} else if (!TextUtils.isEmpty(realPath)) {
						filePath = realPath;
					} else if (!TextUtils.isEmpty(path)) {
						filePath = path;
					}
				}
			}

			// 处理选择的图片
			if (!TextUtils.isEmpty(filePath)) {
				// Downscales the image and encodes it as a string for saveImg. The bitmap is
				// recycled once encoded, since only the string is uploaded.
				Bitmap bitmap = ImageUtils.getSmallBitmap(mContext, filePath);
				if (bitmap != null) {
					String imgString = ImageUtils.getImgString(bitmap);
					bitmap.recycle();
					saveImg(imgString);

				} else {
					ZCUtils.showMsg(mContext, "获取图片失败");
				}

			} else {
				ZCUtils.showMsg(mContext, "图片路径为空");
			}
		}
	}

	/**
	 * 网络请求结果回调
	 */
	private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
		// Replies that arrive while the activity is finishing are ignored, so views are not
		// touched after it closes.
		@Override
		public void onResponseSucceed(String result, String message) {
			if (isFinishing()) {

				return;
			}
			myProgressDialog.dismiss();

			try {
				if (condition == FINDCLIENTINFO) {
					// 获取客户详情
					ClientDetailInfo detailInfo = ParseUtils.parseJson(result, ClientDetailInfo.class);
					if (detailInfo.getState() == 1) {
						tv_company_name.setText(detailInfo.getClient().getCom());
						comId = detailInfo.getClient().getComId();
						et_client_name.setText(detailInfo.getClient().getName());
						et_linkPersonnel.setText(detailInfo.getClient().getLinkPersonnel());
						et_mobile_phone1.setText(detailInfo.getClient().getMobileTel1());
						et_address.setText(detailInfo.getClient().getAddress1());
						tv_area.setText(detailInfo.getClient().getRadiateArea());
						radiateAreaId = detailInfo.getClient().getRadiateAreaId();
						tv_type.setText(detailInfo.getClient().getType());
						typeId = detailInfo.getClient().getTypeId();
						tv_developeSign.setText(detailInfo.getClient().getDevelopeSign());
						developeSignId = detailInfo.getClient().getDevelopeSignId();
						provinceId = detailInfo.getClient().getProvinceId();
						cityId = detailInfo.getClient().getCityId();
						countyId = detailInfo.getClient().getCountyId();
						mLat = detailInfo.getClient().getGpsLatitude();
						mLng = detailInfo.getClient().getGpsLongitude();

						if (detailInfo.getImgArray().size() > 0) {
							for (int i = 0; i < detailInfo.getImgArray().size(); i++) {
								// Tag 3 marks images that came from the server, as opposed to tag
								// 1 for local uploads.
								detailInfo.getImgArray().get(i).setTag(3);

								// licenseFlag,是否为营业执照(0否|null 1是)
								if ("1".equals(detailInfo.getImgArray().get(i).getLicenseFlag())) {
									dataLicenseList.add(detailInfo.getImgArray().get(i));
								} else {
									dataList.add(detailInfo.getImgArray().get(i));
								}

							}
							// Loaded images can push a list past six entries, and then the add
							// tile is dropped. Example: five images plus the tile make six
							// entries, so the tile stays; six images make seven, so it goes.
							if (dataList.size() > 6 && dataList.getFirst() == null) {
								dataList.removeFirst();
							}
							uploadImageAdapter.notifyDataSetChanged();

							if (dataLicenseList.size() > 6 && dataLicenseList.getFirst() == null) {
								dataLicenseList.removeFirst();
							}
							uploadLicenseImageAdapter.notifyDataSetChanged();

						}

						// 延迟标记为已保存，避免回填文本触发的监听重置该状态
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								isSaveOrAlert = true;
							}
						}, 500);

					} else {
						ZCUtils.showMsg(mContext, detailInfo.getMessage());
					}

				} else if (condition == ADDIMG) {
					// 保存图片
					ImageBackBean imgBack = ParseUtils.parseJson(result, ImageBackBean.class);

					if (imgBack.getState() == 1) {
						imgBack.setImgId(imgBack.getImgId());
						// The entry shows the local file rather than a server path, with tag 1.
						imgBack.setImg(filePath);
						imgBack.setTag(1);

						// 0店铺照片，1营业执照
						if (operatorType == 0) {
							dataList.add(imgBack);
							// Example: five photos plus the tile make six entries; the new photo
							// makes seven, so the tile is removed and six photos remain with no
							// add slot.
							if (dataList.size() > 6 && dataList.getFirst() == null) {
								dataList.removeFirst();
							}
							uploadImageAdapter.notifyDataSetChanged();

						} else if (operatorType == 1) {
							dataLicenseList.add(imgBack);
							if (dataLicenseList.size() > 6 && dataLicenseList.getFirst() == null) {
								dataLicenseList.removeFirst();
							}
							uploadLicenseImageAdapter.notifyDataSetChanged();
						}

					} else {
						ZCUtils.showMsg(mContext, imgBack.getMessage());
					}

				} else if (condition == DELETEIMG) {
					// 删除图片
					BaseBean baseBack = ParseUtils.parseJson(result, BaseBean.class);

					if (baseBack.getState() == 1) {
						// 0店铺照片，1营业执照
						if (operatorType == 0) {
							// remove(int) shifts later entries left. The tile returns when fewer
							// than six entries remain and the front is a photo. Example: six
							// photos with no tile, delete one, five remain, and the tile goes back
							// at position 0.
							dataList.remove(operatorPosition);
							if (dataList.size() < 6 && dataList.getFirst() != null) {
								dataList.addFirst(null);
							}
							uploadImageAdapter.notifyDataSetChanged();

						} else if (operatorType == 1) {
							dataLicenseList.remove(operatorPosition);
							if (dataLicenseList.size() < 6 && dataLicenseList.getFirst() != null) {
								dataLicenseList.addFirst(null);
							}
							uploadLicenseImageAdapter.notifyDataSetChanged();
						}
					}
					// The server message is shown whether or not the deletion succeeded.
					ZCUtils.showMsg(mContext, baseBack.getMessage());

				} else if (condition == SAVECLIENT) {
					// 保存客户信息
					btn_save.setEnabled(true);

					// Save replies are read with JSONObject. State 1 means saved; state 2 is a
					// warning the user may accept by resubmitting with canPassSign 1; anything
					// else is an error message.
					JSONObject jsonObject = new JSONObject(result);
					String state = jsonObject.getString("state");

					if (state.equals("1")) {
						isSaveOrAlert = true;
						showAlertDialog();
						canPassSign = "0";
						mTextViewMsg.setText("保存成功,是否继续添加？");

						// Storing the new id switches the screen to edit mode, so later saves here
						// update the client and image uploads use saveSingleImg.
						id = jsonObject.getString("id");

						// Result 2 tells the caller a client was saved.
						setResult(2);
					} else if (state.equals("2")) {
						canPassSign = "1";
						showAlertDialog();
						mTextViewMsg.setText(jsonObject.getString("message"));

					} else {
						ZCUtils.showMsg(mContext, jsonObject.getString("message"));
					}

				} else if (condition == ALERTCLIENT) {
					// 修改客户
					btn_save.setEnabled(true);

					JSONObject jsonObject = new JSONObject(result);
					String state = jsonObject.getString("state");

					// A successful change shows a toast and leaves the screen open.
					if (state.equals("1")) {
						isSaveOrAlert = true;
						canPassSign = "0";
						ZCUtils.showMsg(mContext, "修改成功");

						setResult(2);
					} else if (state.equals("2")) {
						canPassSign = "1";
						showAlertDialog();
						mTextViewMsg.setText(jsonObject.getString("message"));

					} else {
						ZCUtils.showMsg(mContext, jsonObject.getString("message"));
					}

				} else if (condition == GET_AREA) {
					// 获取辐射范围
					ClientListBean areaList = ParseUtils.parseJson(result, ClientListBean.class);
					if (areaList.getState() == 1) {
						List<ClientListBean.ResultEntity> rows = areaList.getResult();
						if (rows.size() == 1) {
							tv_area.setText(rows.get(0).getName());
							radiateAreaId = rows.get(0).getRadiateAreaId();
						}
					}
				}

			} catch (Exception e) {
				// Any exception while handling a reply, such as a missing state field, is shown as
				// a login timeout. That dialog is built only while alertDialog is null, and its OK
				// closes every activity.
				btn_save.setEnabled(true);
				if (alertDialog == null) {
					showAlertDialog();
					mButtonNO.setVisibility(View.GONE);
					mTextViewMsg.setText("登录超时请重新登录");
					mButtonOK.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							activityManager.finishAllActivity();
						}
					});
				}
			}
		}

		// Enables save again and maps the failure text: timeouts and refused connections get fixed
		// messages, and anything else is shown as is.
		@Override
		public void onResponseFailure(String result, String message) {
			if (isFinishing()) {

				return;
			}
			btn_save.setEnabled(true);
			if (myProgressDialog != null) {
				myProgressDialog.dismiss();
			}
			if (result.contains("timed out") || result.contains("TimeoutException")) {

				ZCUtils.showMsg(mContext, "连接超时，请稍候重试！");
			} else if (result.contains("refused")) {

				ZCUtils.showMsg(mContext, "检查服务器是否开启");
			} else {

				ZCUtils.showMsg(mContext, result);
			}
		}
	};

	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Any edit to the name, contact, phone or address marks the form unsaved. The back handlers then ask
			// before leaving.
			isSaveOrAlert = false;
		}
	};

}
