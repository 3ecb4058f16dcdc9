/*
 * Runs the launch screen: it plays a splash animation, seeds the stored server address list, then
 * on a worker thread fetches the privacy and service texts and either shows a consent dialog or
 * goes straight to SDK setup and the version check. Worker threads never touch views; they post
 * the REQUEST_* and TO_LOGIN codes to a main-thread Handler, which chooses between the update
 * dialog, installing a downloaded APK, or opening LoginActivity. toLogin holds the hand-off until
 * gifDuration milliseconds have passed since startTime. The Handler drops every message once the
 * activity is finishing.
 */
package com.solrinix.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.StringUtils;
import com.bun.miitmdid.core.JLibrary;
import com.tencent.bugly.crashreport.CrashReport;
import com.solrinix.app.bean.IPOrPortBean;
import com.solrinix.app.bean.UpdateInfo;
import com.solrinix.app.login.LoginActivity;
import com.solrinix.app.utils.APIClient;
import com.solrinix.app.utils.ConnectUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Contents;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.MiitHelper;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.utils.ZcApplication;
import com.solrinix.app.view.MyDialog;
import com.solrinix.zhichengsoft.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Implements OnClickListener only for the two update-dialog buttons; every other clickable view
 * gets its own anonymous listener.
 */
public class HaiNanDaChiSplashActivity extends FragmentActivity implements OnClickListener {
	private static final String TAG = HaiNanDaChiSplashActivity.class.getSimpleName();
	/**
	 * 更新成功
	 */
	protected static final int REQUEST_UPDATE_SUCCESS = 1;
	/**
	 * 更新失败
	 */
	protected static final int REQUEST_UPDATE_ERROR = 2;
	/**
	 * 下载成功
	 */
	protected static final int REQUEST_DOWNLOAD_SUCCESS = 3;
	/**
	 * 下载失败
	 */
	protected static final int REQUEST_DOWNLOAD_ERROR = 4;

	private MyDialog alertDialog;
	private UpdateInfo info;
	private Button mButtonOK;
	private Button mButtonNO;
	private TextView mTextViewMsg;
	private ProgressBar pd;
	private Button btn_cancle;
	private Dialog downLoadDialog;
	/**
	 * Set at the start of init; toLogin measures elapsed splash time from this value.
	 */
	private long startTime;

	private RelativeLayout mLinLayout;

	/**
	 * Kept apart from the four REQUEST_* codes 1 to 4 so the Handler can tell all five apart.
	 */
	private static final int TO_LOGIN = 5;

	private TextView mTextViewComName;
	private String currentVersion;
	private TextView mTextViewVersion;
	private SpUtils spInstance;
	private GifImageView gif_view;
	private GifImageView gif_view_empty;
	private LinearLayout ll_empty_gif;
	private GifDrawable gifDrawable;
	/**
	 * Minimum splash time in milliseconds before TO_LOGIN is delivered; startAnimation sets it
	 * from the GIF length or to 3000.
	 */
	private int gifDuration;
	private TextView tv_pass;
	private ImageView ivSplash;
	private LinearLayout ll_bottom;
	private RelativeLayout rl_gif;

	/**
	 * Created while the activity is constructed on the main thread, so its callback runs there and
	 * the worker threads below may post to it safely.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(@NonNull Message message) {
			// A delayed TO_LOGIN or a late worker result can arrive after finish(); returning here
			// keeps it from opening dialogs or a second LoginActivity.
			if (isFinishing()) return true;
			switch (message.what) {
			case REQUEST_UPDATE_SUCCESS:
				// 如果版本不同则提示更新
				Log.i("版本号:", info.getVersion());
				Log.i("当前版本号:", currentVersion);
				// Plain string equality: any difference from the server version, older or newer,
				// offers the update.
				if (currentVersion.equals(info.getVersion())) {
					toLogin();
				} else {
					showUpdateDialog();
				}
				break;

			case REQUEST_UPDATE_ERROR:
				toLogin();
				break;

			case REQUEST_DOWNLOAD_SUCCESS:
				if (downLoadDialog != null && downLoadDialog.isShowing()) {
					downLoadDialog.dismiss();
				}
				// The download dialog's cancel button sets this flag; a cancelled download is not
				// installed and the app goes to login instead.
				if (Constant.cancelDownLoad) {
					toLogin();
				} else {
					finish();
					APIClient.installApk(HaiNanDaChiSplashActivity.this);
				}
				break;

			case REQUEST_DOWNLOAD_ERROR:
				if (downLoadDialog != null && downLoadDialog.isShowing()) {
					downLoadDialog.dismiss();
				}
				ZCUtils.showMsg(HaiNanDaChiSplashActivity.this, "下载失败");
				toLogin();
				break;

			// Reached from a tap on the splash root, from toLogin (possibly delayed), or after
			// declining the update; it closes the update dialog if still open.
			case TO_LOGIN:
				if (alertDialog != null && alertDialog.isShowing()) {
					alertDialog.dismiss();
				}
				finish();
				startActivity(new Intent(HaiNanDaChiSplashActivity.this, LoginActivity.class));
				break;

			default:
				break;
			}
			return false;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 不是任务栈根且由桌面图标启动时，直接关闭，避免重复启动
		if (!isTaskRoot()) {
			Intent intent = getIntent();
			if (intent != null) {
				String action = intent.getAction();
				if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
					finish();
					return;
				}
			}
		}
		setContentView(R.layout.activity_splash);
		// Assigned before init because init starts the thread that runs getYS, which reads
		// base_url through this field.
		spUtils = SpUtils.getInstance(HaiNanDaChiSplashActivity.this);
		init();
	}

	private void init() {
		Log.e(TAG, "init: " + Contents.LOGINPARMASCONSTANT);
		Log.e(TAG, "init: " + Contents.APKURL);
		Log.e(TAG, "init: " + Contents.isZhiCheng);
		startTime = System.currentTimeMillis();
		ivSplash = (ImageView) findViewById(R.id.iv_splash);
		ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
		rl_gif = (RelativeLayout) findViewById(R.id.rl_gif);
		mTextViewComName = (TextView) findViewById(R.id.tv_comname);
		mTextViewVersion = (TextView) findViewById(R.id.tv_splash_version);
		mLinLayout = (RelativeLayout) findViewById(R.id.rl_splash_root);
		gif_view = (GifImageView) findViewById(R.id.gif_view);
		gif_view_empty = (GifImageView) findViewById(R.id.gif_view_empty);
		ll_empty_gif = (LinearLayout) findViewById(R.id.ll_empty_gif);
		tv_pass = (TextView) findViewById(R.id.tv_pass);
		// Must run after the views above are found; it also sets gifDuration, which toLogin relies
		// on.
		startAnimation();

		currentVersion = getVersion();
		mTextViewVersion.setText("版本号：" + currentVersion);

		spInstance = SpUtils.getInstance(HaiNanDaChiSplashActivity.this);
		String diyId = spInstance.getString("diy_id", "");
		String diyName = spInstance.getString("diy_name", "");

		// A custom splash is shown only when both images exist in the folder derived from diyId
		// plus the letter a; otherwise the layout's default image stays.
		if (!TextUtils.isEmpty(diyId)) {
			// 拼接存放启动图片的路径
			if (Contents.isZhiCheng) {
				String imgPath = Mutils.getZCPath(HaiNanDaChiSplashActivity.this, diyId + "a");
				File file = new File(imgPath + "/ivlogin.png");
				File fileSplash = new File(imgPath + "/splash.png");
				if (file.exists()&&fileSplash.exists()) {
					GlideLoader.getInstance().loadImage(ivSplash, imgPath + "/splash.png", R.drawable.loading_big);
					// 设置当前公司名称
					mTextViewComName.setText(diyName);
				}
			}
		}
		setData();
		// Network work must stay off the main thread; getYS continues the start-up chain from
		// here, after setData has written base_url.
		new Thread(){
			@Override
			public void run() {
				super.run();
				getYS();
			}
		}.start();
	}

	private void setData() {
		// Outside ZhiCheng mode the history is dropped on each launch, so the branch below always
		// reseeds it from string resources.
		if (!Contents.isZhiCheng){
			spInstance.remove("ip_histry");
		}
		String ip_histry = spInstance.getString("ip_histry", "");
		if (TextUtils.isEmpty(ip_histry)) {
			spInstance.putString("com_name",getResources().getString(com.tencent.bugly.R.string.app_name));
			spInstance.putString("ip_address",getResources().getString(R.string.ip_address));
			spInstance.putString("post",getResources().getString(R.string.ip_port));
			spInstance.putString("base_url", "http://"
					+ getResources().getString(R.string.ip_address) + ":"
					+ getResources().getString(R.string.ip_port));
			spInstance.putBoolean("is_setting", true);
			List<IPOrPortBean> list = new ArrayList<IPOrPortBean>();
			IPOrPortBean bean = new IPOrPortBean();
			bean.setComName(getResources().getString(com.tencent.bugly.R.string.app_name));
			bean.setIp(getResources().getString(R.string.ip_address));
			bean.setPort(getResources().getString(R.string.ip_port));
			list.add(bean);
			// A serialization failure only skips saving the history; the single keys above are
			// already written.
			try {
				String saveData = SpUtils.SceneList2String(list);
				spInstance.put("ip_histry", saveData);
			} catch (IOException e) {

				e.printStackTrace();
			}
		} else {
			try {
				List<IPOrPortBean> data = SpUtils
						.String2SceneList(ip_histry);
				// Only the first entry matching the app name and that fixed port has its port
				// replaced with the current resource value, and the list is rewritten only when
				// one matched.
				boolean isSave = false;
				for (int i = 0; i < data.size(); i++) {
					IPOrPortBean bean = data.get(i);
					if (bean.getComName().equals(getResources().getString(com.tencent.bugly.R.string.app_name))
							&& bean.getPort().equals("12603")) {
						isSave = true;
						bean.setPort(getResources()
								.getString(R.string.ip_port));
						break;
					}
				}
				if (isSave) {
					String saveData = SpUtils.SceneList2String(data);
					spInstance.put("ip_histry", saveData);
				}
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * Picks one of three splash looks and sets gifDuration to match; the two GIF looks play once
	 * and let a tap on the root skip straight to login.
	 */
	private void startAnimation() {
		if (Contents.isZhiCheng) {
			ivSplash.setVisibility(View.GONE);
			ll_bottom.setVisibility(View.GONE);
			gif_view.setVisibility(View.VISIBLE);
			gifDrawable = (GifDrawable) gif_view.getDrawable();
			gifDuration = gifDrawable.getDuration();
			// Playing once means the GIF stops at about gifDuration, the same time toLogin waits.
			gifDrawable.setLoopCount(1);
			tv_pass.setVisibility(View.VISIBLE);
			mLinLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					handler.sendEmptyMessage(TO_LOGIN);
				}
			});
		} else {
			if (rl_gif.getVisibility() == View.VISIBLE) {
				ivSplash.setVisibility(View.GONE);
				ll_bottom.setVisibility(View.GONE);
				gifDrawable = (GifDrawable) gif_view_empty.getDrawable();
				gifDuration = gifDrawable.getDuration();
				gifDrawable.setLoopCount(1);

				// Integer milliseconds: a 4000 ms GIF gives a 520 ms fade and scale that starts at
				// 2000 ms, halfway through, so the logo is in place before the GIF ends.
				AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
				alphaAnimation.setDuration(gifDuration * 13 / 100);
				// Pivots at half the view's own width and height, so it grows from its centre,
				// from half to full size.
				ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
						Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				scaleAnimation.setDuration(gifDuration * 13 / 100);
				AnimationSet animationSet = new AnimationSet(true);
				animationSet.setStartOffset(gifDuration / 2);
				animationSet.addAnimation(alphaAnimation);
				animationSet.addAnimation(scaleAnimation);
				ll_empty_gif.startAnimation(animationSet);
				ll_empty_gif.setVisibility(View.VISIBLE);
				tv_pass.setVisibility(View.VISIBLE);
				mLinLayout.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						handler.sendEmptyMessage(TO_LOGIN);
					}
				});
			} else {

				// No GIF here, so a fixed 3000 ms minimum is used, longer than the 2000 ms fade
				// below.
				gifDuration = 3000;
				AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
				alphaAnimation.setDuration(2000);
				mLinLayout.startAnimation(alphaAnimation);
				ivSplash.setVisibility(View.VISIBLE);
				ll_bottom.setVisibility(View.VISIBLE);
				gif_view.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 获取当前版本号
	 */
	public String getVersion() {
		// Falls back to the literal 未知 on any lookup failure; that text then goes into the version
		// label and the update comparison.
		try {
			String pkName = getPackageName();
			PackageInfo pi = getPackageManager().getPackageInfo(pkName, 0);
			return pi.versionName;
		} catch (Exception e) {
			return "未知";
		}
	}

	/*
	 * 初始化各 SDK 并检查是否需要更新
	 */
	private void checkUpdate() {
		/** 极光初始化 */
		JCollectionAuth.setAuth(HaiNanDaChiSplashActivity.this, true);
		// Runs on whichever thread calls it: the getYS worker thread, or the main thread after the
		// consent dialog's OK.
		JPushInterface.setDebugMode(false); 	// 关闭日志
		JPushInterface.init(HaiNanDaChiSplashActivity.this);// 初始化 JPush
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
		builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
		builder.notificationDefaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
		// Registers this builder under id 1; its notifications clear when tapped and use the
		// default vibration and lights.
		JPushInterface.setPushNotificationBuilder(1, builder);
		// The privacy agreement flags are set before the matching initialize calls.
		SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
		// 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
		SDKInitializer.initialize(getApplicationContext());
		LocationClient.setAgreePrivacy(true);
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
		//初始化操作调用
		JLibrary.InitEntry(this);
		//获取Oaid操作调用
		MiitHelper.AppIdsUpdater _listener = this::OnIdsAvalid;
		// The listener may be called after this method returns; it stores the device id on the
		// application object.
		MiitHelper dMiit = new MiitHelper(_listener);
		dMiit.getDeviceIds(getApplicationContext());
		// Offline start skips the version check; toLogin still waits out the splash time.
		if (!NetUtil.isNetConnected(this)) {
			toLogin();
		} else {
			startCheckUpdate();
		}
	}

	private void startCheckUpdate() {
		new Thread() {
			public void run() {
				// Any exception, including a null info from getUpdateInfo, is reported as
				// REQUEST_UPDATE_ERROR, which leads to login.
				try {
					info = APIClient.getUpdateInfo(HaiNanDaChiSplashActivity.this);
					Log.e(TAG, "info=" + info.getVersion());
					// Saved before the Handler compares versions, so other code can read the
					// server version and download URL from preferences.
					spInstance.put("version", info.getVersion());
					spInstance.put("appDownloadUrl", info.getAppDownloadUrl());
					handler.sendEmptyMessage(REQUEST_UPDATE_SUCCESS);
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(REQUEST_UPDATE_ERROR);
				}
			};
		}.start();
	}

	/**
	 * 显示提示对话框
	 */
	private void showAlertDialog() {
		View view = View.inflate(HaiNanDaChiSplashActivity.this, R.layout.view_alertdialog, null);
		mTextViewMsg = (TextView) view.findViewById(R.id.tv_alert_msg);
		mButtonOK = (Button) view.findViewById(R.id.btn_alert_ok);
		mButtonNO = (Button) view.findViewById(R.id.btn_alert_no);
		alertDialog = new MyDialog(HaiNanDaChiSplashActivity.this, 0, 0, view, R.style.dialog);
		// Not cancellable, so the dialog closes only through the two buttons handled in onClick.
		alertDialog.setCancelable(false);
		alertDialog.show();

		mButtonOK.setOnClickListener(this);
		mButtonNO.setOnClickListener(this);
	}

	/**
	 * 显示更新界面
	 */
	protected void showUpdateDialog() {
		// Must come first: it creates the message view and buttons that the lines below fill in.
		showAlertDialog();

		mTextViewMsg.setText("发现了新版本，请立即更新");
		mButtonNO.setVisibility(View.VISIBLE);
		mButtonNO.setText("下次再说");
		mButtonOK.setText("立即更新");
	}

	/**
	 * 下载application文件
	 */
	private void startDownloadApk() {
		String appDownloadUrl = info.getAppDownloadUrl();
		// An empty server URL falls back to base_url plus a fixed path chosen by mode.
		if (TextUtils.isEmpty(appDownloadUrl)) {
			if (Contents.isZhiCheng) {
				appDownloadUrl = SpUtils.getInstance(HaiNanDaChiSplashActivity.this).getString("base_url", null) + "/softWare/ExampleSoft.apk";
			} else {
				appDownloadUrl = SpUtils.getInstance(HaiNanDaChiSplashActivity.this).getString("base_url", null) + ConnectUtil.URL_NEW_APKNanNing;
			}
		}
		APIClient.createApkFile(HaiNanDaChiSplashActivity.this);
		final String apkUrl = appDownloadUrl;
		// Must precede the thread: it assigns pd, which downloadApk receives to show progress, and
		// resets the cancel flag.
		showDownloadDialog();
		// 下载apk文件
		new Thread(new Runnable() {
			public void run() {
				try {
					// Both outcomes go back through the Handler so the dialog is dismissed on the
					// main thread.
					APIClient.downloadApk(apkUrl, pd);
					handler.sendEmptyMessage(REQUEST_DOWNLOAD_SUCCESS);
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(REQUEST_DOWNLOAD_ERROR);
				}
			}
		}).start();

	}

	private void showDownloadDialog() {

		// 构造对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(HaiNanDaChiSplashActivity.this);
		builder.setTitle("下载中....");
		builder.setCancelable(false);

		View view = View.inflate(HaiNanDaChiSplashActivity.this, R.layout.downloaddialog, null);
		pd = (ProgressBar) view.findViewById(R.id.pb_update);
		btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
		btn_cancle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Deletes the partial file and sets the flag the Handler checks when the download
				// reports success.
				downLoadDialog.dismiss();
				Constant.cancelDownLoad = true;
				APIClient.deleteApkFile();
			}
		});

		builder.setView(view);

		downLoadDialog = builder.create();
		downLoadDialog.show();
		// Reset on every new download so an earlier cancel does not block installing this one.
		Constant.cancelDownLoad = false;
	}

	private void toLogin() {
		// Example: gifDuration 3000 and 1200 ms since startTime give an 1800 ms delay; after 3000
		// ms or more it sends at once.
		long duration = System.currentTimeMillis() - startTime;
		if (duration < gifDuration) {
			handler.sendEmptyMessageDelayed(TO_LOGIN, gifDuration - duration);
		} else {
			handler.sendEmptyMessage(TO_LOGIN);
		}
	}

	@Override
	public void onClick(View v) {
		// Ignores rapid repeat taps, so one press cannot start two downloads or two hand-offs to
		// login.
		if (ZCUtils.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_alert_no:
			alertDialog.dismiss();
			toLogin();
			break;

		case R.id.btn_alert_ok:
			alertDialog.dismiss();
			startDownloadApk();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// gifDrawable stays null in the no-GIF look; recycle frees the decoded GIF's frame memory.
		if (gifDrawable != null) {
			gifDrawable.recycle();
		}
	}
	/**
	 * Set in onCreate; getYS and showDialog read it, while init and setData use spInstance.
	 */
	private SpUtils spUtils;
	/**
	 * 获取隐私协议，服务协议
	 */
	private void getYS() {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(spUtils.getString("base_url", null) + "/LoginAction.do?method=getPrivacyPolicy").openConnection();
			// Short timeouts keep a slow server from holding the splash for long; a timeout throws
			// and goes to checkUpdate.
			conn.setConnectTimeout(3000);
			conn.setReadTimeout(2000);
			conn.setDoInput(true);
			conn.connect();
			// Cleared before the response is read, so any failure below leaves both texts empty
			// rather than stale.
			spUtils.remove("privacyPolicy");
			spUtils.remove("serviceAgreement");
			if (conn.getResponseCode() == 200) {
				InputStream inputStream = conn.getInputStream();
				String json = readToString(inputStream);
				JSONObject jsonObject = new JSONObject(json);
				// Only state "1" reads the texts; any other value, or a missing key making
				// getString throw, leads to checkUpdate.
				if (jsonObject.getString("state").equals("1")) {
					String privacyPolicy = jsonObject.getString("privacyPolicy");
					String serviceAgreement = jsonObject.getString("serviceAgreement");
					spUtils.putString("privacyPolicy", StringUtils.null2Length0(privacyPolicy));
					spUtils.putString("serviceAgreement", StringUtils.null2Length0(serviceAgreement));
					// Consent is shown only while showYS is true or unset and both texts are
					// non-empty; the start-up chain then waits here until the user answers.
					if (spUtils.getBoolean("showYS", true) && !TextUtils.isEmpty(privacyPolicy) && !TextUtils.isEmpty(serviceAgreement)) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The user may have left during the request; showing a dialog on a
								// finishing activity is skipped.
								if (isFinishing()) {
									return;
								}
								showDialog(serviceAgreement, privacyPolicy);
							}
						});
					} else {
						checkUpdate();
					}
				} else {
					checkUpdate();
				}
			} else {
				conn.disconnect();
				checkUpdate();
			}
		} catch (Exception e) {
			e.printStackTrace();
			checkUpdate();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Reads until read returns -1 (or 0); toString decodes with the platform default charset,
	 * which is UTF-8 on Android.
	 */
	private String readToString(InputStream inputStream) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		while ((len = inputStream.read(buffer)) > 0) {
			baos.write(buffer, 0, len);
		}
		baos.close();
		inputStream.close();
		return baos.toString();
	}

	public void showDialog(String fuwuContent, String ysContent) {
		String content = getString(com.tencent.bugly.R.string.app_name) + getString(R.string.xieyi_content);
		final SpannableString ss = new SpannableString(content);
		UnderlineSpan underlineSpan1 = new UnderlineSpan();
		UnderlineSpan underlineSpan2 = new UnderlineSpan();
		// Both markers are 6 characters long, hence the +6 ends; a marker found at index 10 gets
		// its underline and click span over 10 to 16.
		int fuwuIndex = content.indexOf("《服务协议》");
		int ysIndex = content.indexOf("《隐私政策》");
		ss.setSpan(underlineSpan1, fuwuIndex, fuwuIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		//设置可点击的字符串
		ClickableSpan clickableSpan1 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(HaiNanDaChiSplashActivity.this, YsWebActivity.class);
				intent.putExtra("title", "服务协议");
				intent.putExtra("content", fuwuContent);
				startActivity(intent);
			}
		};
		ss.setSpan(clickableSpan1, fuwuIndex, fuwuIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		ss.setSpan(underlineSpan2, ysIndex, ysIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		//设置可点击的字符串
		ClickableSpan clickableSpan2 = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(HaiNanDaChiSplashActivity.this, YsWebActivity.class);
				intent.putExtra("title", "隐私政策");
				intent.putExtra("content", ysContent);
				startActivity(intent);
			}
		};
		ss.setSpan(clickableSpan2, ysIndex, ysIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		View contentView = LayoutInflater.from(HaiNanDaChiSplashActivity.this).inflate(R.layout.dialog_xieyi, null);
		Dialog dialogSystem = new Dialog(HaiNanDaChiSplashActivity.this, R.style.DiyDialog);
		dialogSystem.setContentView(contentView);
		dialogSystem.setCancelable(false);

		dialogSystem.setCanceledOnTouchOutside(false);

		TextView msg = (TextView) contentView.findViewById(R.id.diy_dialog_msg);
		TextView cancle = (TextView) contentView.findViewById(R.id.diy_dialog_cancle);
		TextView ok = (TextView) contentView.findViewById(R.id.diy_dialog_ok);

		msg.setText(ss);
		// LinkMovementMethod is what makes the ClickableSpans respond to taps.
		msg.setMovementMethod(LinkMovementMethod.getInstance());
		//去掉点击后的背景色
		msg.setHighlightColor(Color.TRANSPARENT);

		cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Declining closes the splash without running checkUpdate, so neither the update
				// check nor login is reached.
				dialogSystem.dismiss();
				finish();
			}
		});
		ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogSystem.dismiss();
				// Stored as false so the consent dialog is skipped on later launches.
				spUtils.putBoolean("showYS", false);
				checkUpdate();
			}
		});
		dialogSystem.show();
	}

	/**
	 * Callback handed to MiitHelper in checkUpdate; stores the received device id on the
	 * application object.
	 */
	private void OnIdsAvalid(@NonNull String oaid) {
		ZcApplication.getInstance().setOaid(oaid);
	}
}
