/*
 * Lets the user enter a clock-in remark and take up to two photos, or shows an existing clock-in
 * or clock-out record read-only. initView picks the mode: a ClockinInfoBean extra means view mode
 * (clockType 1 shows the in fields, any other value the out fields); no bean means a new clock-in.
 * In new mode, tapping an empty image slot opens the PictureSelector camera with currentFile
 * naming the target slot. onActivityResult then stores the photo path and shows a thumbnail, and
 * long-press deletes one. The clock-in button returns the two local paths and the remark with
 * result code 1; nothing is uploaded here.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.ClockinInfoBean;
import com.solrinix.app.photo.utils.ImageUtils;
import com.solrinix.app.photo.utils.PhotoActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideEngine;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * onClick is the listener shared with BaseActivity; this class registers itself on both images and
 * both buttons, and on the images for long presses in new mode only.
 */
public class ClockInRemarkActivity extends BaseActivity implements View.OnLongClickListener {
	@ViewInject(R.id.etremark)
	private EditText etremark;

	@ViewInject(R.id.iv1)
	private ImageView imageView1;
	@ViewInject(R.id.iv2)
	private ImageView imageView2;
	@ViewInject(R.id.tv_time)
	private TextView tvTime;
	@ViewInject(R.id.tv_place)
	private TextView tvPlace;
	@ViewInject(R.id.ll_operator)
	private LinearLayout mLayout;
	// 0 为新打卡可拍照；查看记录时 1 为上班，其他为下班
	private int clockType = 0;
	// 正在操作的文件
	private String currentFile = "";

	// 图片路径
	private String filePath1;
	private String filePath2;
	/**
	 * Slot chosen by the last long press: 1 means imageView1, any other value imageView2.
	 * btn_alert_ok reads it after the user confirms.
	 */
	private int image;
	// 已上传图片的地址
	private String url1;
	/**
	 * Like url1, stored without base_url; base_url is prefixed only when loading with Glide, and
	 * the bare value goes to PhotoActivity.
	 */
	private String url2;
	@ViewInject(R.id.btn_cancle)
	private Button btnCancle;
	@ViewInject(R.id.btn_clockin)
	private Button btnClockIn;
	/**
	 * A message with what == 1 closes the progress dialog and the screen; other codes are ignored.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 1) {
				myProgressDialog.dismiss();
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView(R.layout.activity_clockinremark);
		Watermark.getInstance().show(this, Constant.WATERMARK);
		ViewUtils.inject(this);
		initView();
		imageView1.setOnClickListener(this);
		imageView2.setOnClickListener(this);
		btnClockIn.setOnClickListener(this);
		btnCancle.setOnClickListener(this);
	}

	/**
	 * Runs before the click listeners are attached in onCreate. A bean extra selects read-only
	 * view mode; without it the "clockType" string extra must be present, since equals is called
	 * on it.
	 */
	private void initView() {
		mRadioGroup.setVisibility(View.GONE);
		mTextViewTitle.setText("打卡备注");
		ClockinInfoBean clockinInfoBean = getIntent().getParcelableExtra("CLOCKININFOBEAN");
		clockType = getIntent().getIntExtra("CLOCKTYPE", 0);
		if(clockinInfoBean != null) {
			// View mode: the remark cannot be edited, and the operator layout holding the two
			// buttons is hidden.
			etremark.setFocusable(false);
			etremark.setEnabled(false);
			etremark.setTextColor(getResources().getColor(R.color.wordcolor));
			mLayout.setVisibility(View.GONE);
			if(clockType == 1) {
				tvTime.setText(clockinInfoBean.getInTime());
				tvTime.setTextColor(getResources().getColor(R.color.wordcolor));
				tvPlace.setText(clockinInfoBean.getInAddress());
				tvPlace.setTextColor(getResources().getColor(R.color.wordcolor));
				etremark.setText(clockinInfoBean.getInRemark());
				// Only image counts 1 and 2 load anything; any other count leaves both slots
				// empty, and url1/url2 stay null.
				if(clockinInfoBean.getInImgLength() == 1) {
					GlideLoader.getInstance().loadImage(imageView1, base_url + clockinInfoBean.getInImg_1(),
							R.drawable.loading_small);
					url1 = clockinInfoBean.getInImg_1();
				} else if(clockinInfoBean.getInImgLength() == 2) {
					GlideLoader.getInstance().loadImage(imageView1, base_url + clockinInfoBean.getInImg_1(),
							R.drawable.loading_small);
					GlideLoader.getInstance().loadImage(imageView2, base_url + clockinInfoBean.getInImg_2(),
							R.drawable.loading_small);
					url1 = clockinInfoBean.getInImg_1();
					url2 = clockinInfoBean.getInImg_2();
				}
			} else {
				tvTime.setText(clockinInfoBean.getOutTime());
				tvTime.setTextColor(getResources().getColor(R.color.wordcolor));
				tvPlace.setText(clockinInfoBean.getOutAddress());
				tvPlace.setTextColor(getResources().getColor(R.color.wordcolor));
				etremark.setText(clockinInfoBean.getOutRemark());
				if(clockinInfoBean.getOutImgLength() == 1) {
					GlideLoader.getInstance().loadImage(imageView1, base_url + clockinInfoBean.getOutImg_1(),
							R.drawable.loading_small);
					url1 = clockinInfoBean.getOutImg_1();
				} else if(clockinInfoBean.getOutImgLength() == 2) {
					GlideLoader.getInstance().loadImage(imageView1, base_url + clockinInfoBean.getOutImg_1(),
							R.drawable.loading_small);
					GlideLoader.getInstance().loadImage(imageView2, base_url + clockinInfoBean.getOutImg_2(),
							R.drawable.loading_small);
					url1 = clockinInfoBean.getOutImg_1();
					url2 = clockinInfoBean.getOutImg_2();
				}
			}
		} else {
			// New mode: "in" sets the clock-in title and anything else the clock-out title. Time
			// and address come ready-made from the caller.
			if(getIntent().getStringExtra("clockType").equals("in")) {
				mTextViewTitle.setText("上班打卡");
			} else {
				mTextViewTitle.setText("下班打卡");
			}
			// Long-press delete is wired only here, so recorded images in view mode cannot be
			// removed.
			imageView1.setOnLongClickListener(this);
			imageView2.setOnLongClickListener(this);
			etremark.setEnabled(true);
			mLayout.setVisibility(View.VISIBLE);
			String time = getIntent().getStringExtra("time");
			String place = getIntent().getStringExtra("address");
			tvTime.setText(time);
			tvPlace.setText(place);
		}

	}

	@Override
	public void onClick(View v) {
		// Rapid repeat taps are dropped before any branch runs, so one tap cannot open the camera
		// twice.
		if(ZCUtils.isFastClick()) {
			return;
		}
		Intent intent;
		switch(v.getId()) {
		case R.id.ib_baseactivity_back:
			finish();
			break;
		case R.id.iv1:
			// A null drawable marks an empty slot: a filled slot opens the full-size viewer, an
			// empty one starts capture.
			BitmapDrawable bitmapDrawable1 = (BitmapDrawable)imageView1.getDrawable();
			if(bitmapDrawable1 != null) {
				intent = new Intent(this, PhotoActivity.class);
				// In new mode imageView1 may be showing filePath2 when filePath1 was cleared, so
				// the viewer falls back to that path. TAG 1 passes a local file and TAG 3 a server
				// path.
				if(clockType == 0) {
					intent.putExtra("TAG", 1);
					if(!TextUtils.isEmpty(filePath1)) {
						intent.putExtra("IMAGEPATH", filePath1);
					} else if(!TextUtils.isEmpty(filePath2)) {
						intent.putExtra("IMAGEPATH", filePath2);
					}
				} else {
					intent.putExtra("TAG", 3);
					intent.putExtra("IMAGEPATH", url1);
				}
				startActivity(intent);
			} else {
				// Capture is allowed only for a new clock-in; an empty slot in view mode does
				// nothing.
				if(clockType == 0) {
					try {
						// Records which path slot the camera result belongs to. The request code
						// must match the check in onActivityResult.
						currentFile = "filePath1";
						PictureSelector.create(this).openCamera(PictureMimeType.ofImage())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
								.imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
								.compressSavePath(Mutils.getZCPath(this, ""))// 自定义压缩存储地址
								.setOutputCameraPath(Mutils.getZCPath(this, ""))// 自定义相机输出目录
								.isCompress(true)// 是否压缩
								.forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
					} catch(Exception e) {
						throw new RuntimeException(e);
					}
				}
			}
			break;
		case R.id.iv2:
			BitmapDrawable bitmapDrawable2 = (BitmapDrawable)imageView2.getDrawable();
			if(bitmapDrawable2 != null) {
				intent = new Intent(this, PhotoActivity.class);
				if(clockType == 0) {
					intent.putExtra("TAG", 1);
					// No fallback here: imageView2 only ever shows filePath2.
					intent.putExtra("IMAGEPATH", filePath2);
				} else {
					intent.putExtra("TAG", 3);
					intent.putExtra("IMAGEPATH", url2);
				}
				startActivity(intent);
			} else {
				if(clockType == 0) {
					try {
						currentFile = "filePath2";
						PictureSelector.create(this).openCamera(PictureMimeType.ofImage())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
								.imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
								.compressSavePath(Mutils.getZCPath(this, ""))// 自定义压缩存储地址
								.setOutputCameraPath(Mutils.getZCPath(this, ""))// 自定义相机输出目录
								.isCompress(true)// 是否压缩
								.forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
					} catch(Exception e) {
						throw new RuntimeException(e);
					}
				}
			}
			break;
		case R.id.btn_clockin:
			// Photos are mandatory only when Constant.ATTENDANCE_PHOTO is "1". Otherwise the
			// result may carry null or empty paths.
			if((filePath1 == null || "".equals(filePath1)) && (filePath2 == null || "".equals(filePath2))) {
				if("1".equals(Constant.ATTENDANCE_PHOTO)) {
					ZCUtils.showMsg(this, "请添加图片");
					return;
				}
			}
			intent = new Intent();
			intent.putExtra("imageView1Str", filePath1);
			intent.putExtra("imageView2Str", filePath2);
			intent.putExtra("remark", etremark.getText().toString());
			// Result code 1 with extras imageView1Str, imageView2Str and remark is what the caller
			// gets; cancel and back finish without setting a result.
			setResult(1, intent);
			finish();
			break;
		case R.id.btn_cancle:
			finish();
			break;
		case R.id.btn_alert_ok:
			alertDialog.dismiss();
			// The alert dialog is shared, so its message text tells apart this delete
			// confirmation, which onLongClick sets.
			if("是否删除？".equals(mTextViewMsg.getText())) {
				if(image == 1) {
					// Mirrors the display rule: imageView1 shows filePath1 if set, otherwise
					// filePath2. Clearing the one it shows keeps the paths in step with the views.
					// Example: filePath1 "" and filePath2 "b.jpg" on slot 1 clears filePath2.
					if(!TextUtils.isEmpty(filePath1)) {
						filePath1 = "";
					} else {
						filePath2 = "";
					}
					((BitmapDrawable)imageView1.getDrawable()).getBitmap().recycle();
					// An empty Uri drops the recycled bitmap so the view's drawable becomes null,
					// which marks the slot empty again for onClick and onActivityResult.
					imageView1.setImageURI(Uri.parse(""));
					imageView1.setBackgroundResource(R.drawable.signin_no_pic);
				} else {
					filePath2 = "";
					((BitmapDrawable)imageView2.getDrawable()).getBitmap().recycle();
					imageView2.setImageURI(Uri.parse(""));
					imageView2.setBackgroundResource(R.drawable.signin_no_pic);
				}
			}

			break;
		case R.id.btn_alert_no:
			alertDialog.dismiss();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restored before onActivityResult runs, so a camera result that arrives after the
		// activity was recreated still lands in the slot named by currentFile.
		filePath1 = savedInstanceState.getString("filePath1");
		filePath2 = savedInstanceState.getString("filePath2");
		currentFile = savedInstanceState.getString("currentFile", "");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("filePath1", filePath1);
		outState.putString("filePath2", filePath2);
		outState.putString("currentFile", currentFile);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String photo = "";

		// Any other request, or a cancelled capture, goes to the else branch, which only tidies
		// the paths.
		if(requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
			// Read before the paths change so that the first slot that was empty before this shot
			// receives the new thumbnail.
			BitmapDrawable bitmapDrawable1 = (BitmapDrawable)imageView1.getDrawable();
			BitmapDrawable bitmapDrawable2 = (BitmapDrawable)imageView2.getDrawable();

			List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
			if(selectList.size() > 0) {
				//PictureSelector压缩之后的文件路径
				String compressPath = selectList.get(0).getCompressPath();
				String realPath = selectList.get(0).getRealPath();
				String path = selectList.get(0).getPath();
				// Prefers the compressed file, then the real path, then the raw path. If all three
				// are empty, photo stays "".
				if(!TextUtils.isEmpty(compressPath)) {
					photo = compressPath;
				} else if(!TextUtils.isEmpty(realPath)) {
					photo = realPath;
				} else if(!TextUtils.isEmpty(path)) {
					photo = path;
				}
				if("filePath1".equals(currentFile)) {
					filePath1 = photo;
				} else if("filePath2".equals(currentFile)) {
					// Keeps slot 1 filled first. Example: filePath1 "" and filePath2 "b.jpg"
					// before a shot "c.jpg" gives filePath1 "b.jpg" and filePath2 "c.jpg".
					if(TextUtils.isEmpty(filePath1) && !TextUtils.isEmpty(filePath2)) {
						filePath1 = filePath2;
					}
					filePath2 = photo;
				}
				// Every path the selector reports for this shot is added to
				// Constant.DELETEPICPATHS, including the one just stored.
				Constant.DELETEPICPATHS.add(compressPath);
				Constant.DELETEPICPATHS.add(selectList.get(0).getRealPath());
				Constant.DELETEPICPATHS.add(selectList.get(0).getPath());
				Constant.DELETEPICPATHS.add(selectList.get(0).getOriginalPath());
				Constant.DELETEPICPATHS.add(selectList.get(0).getCutPath());
				Constant.DELETEPICPATHS.add(selectList.get(0).getAndroidQToPath());
			}

			// imageView1 shows filePath1, or filePath2 when filePath1 is empty. A failed decode
			// leaves the view empty and only shows a message.
			if(bitmapDrawable1 == null) {
				if(!TextUtils.isEmpty(filePath1)) {
					Bitmap bitmap = ImageUtils.getSmallBitmap(ClockInRemarkActivity.this, filePath1);
					if(bitmap != null) {
						imageView1.setImageBitmap(bitmap);
					} else {
						ZCUtils.showMsg(ClockInRemarkActivity.this, "获取图片失败");
					}
				} else if(!TextUtils.isEmpty(filePath2)) {
					Bitmap bitmap = ImageUtils.getSmallBitmap(ClockInRemarkActivity.this, filePath2);
					if(bitmap != null) {
						imageView1.setImageBitmap(bitmap);
					} else {
						ZCUtils.showMsg(ClockInRemarkActivity.this, "获取图片失败");
					}
				} else {
					ZCUtils.showMsg(ClockInRemarkActivity.this, "图片路径为空");
				}
			} else if(bitmapDrawable2 == null) {
				if(!TextUtils.isEmpty(filePath2)) {
					Bitmap bitmap = ImageUtils.getSmallBitmap(ClockInRemarkActivity.this, filePath2);
					if(bitmap != null) {
						imageView2.setImageBitmap(bitmap);
					} else {
						ZCUtils.showMsg(ClockInRemarkActivity.this, "获取图片失败");
					}
				} else {
					ZCUtils.showMsg(ClockInRemarkActivity.this, "图片路径为空");
				}
			}
		} else {
			// After a cancel, clears the path of any slot whose view is empty, so a stale path is
			// not returned as a photo.
			if(imageView1.getDrawable() == null) {
				filePath1 = "";
			}
			if(imageView2.getDrawable() == null) {
				filePath2 = "";
			}
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// A long press on an empty slot is consumed with no dialog; only a filled slot sets image
		// and asks for confirmation.
		switch(v.getId()) {
		case R.id.iv1:
			if(imageView1.getDrawable() != null) {
				image = 1;
			} else {
				return true;
			}
			break;
		case R.id.iv2:
			if(imageView2.getDrawable() != null) {
				image = 2;
			} else {
				return true;
			}
			break;

		default:
			break;
		}
		// The message must be set after showAlertDialog, because btn_alert_ok acts only when this
		// exact text is shown.
		showAlertDialog();
		mTextViewMsg.setText("是否删除？");
		return true;
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(null);
		super.onDestroy();
	}

}
