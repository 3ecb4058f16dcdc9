/*
 * Runs the launch screen. It plays an intro animation and seeds or migrates the saved server
 * address list. Then, on a background thread, it fetches the privacy and service texts, asks for
 * consent when needed, sets up the push, map, crash-report and device-id SDKs, and asks the server
 * for its current version. Worker threads report back as message codes to one main-thread handler,
 * which offers an update, runs the APK download and install, or opens the login screen. Fields
 * such as info and pd are set on one thread and read on another, so the order of calls between
 * them matters.
 */
package com.solrinix.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

public class NanningzhiyiSplashActivity extends FragmentActivity implements OnClickListener {

	/**
	 * Message codes for the handler. The first four come from the update-check and download worker
	 * threads; TO_LOGIN comes from toLogin and from the skip taps.
	 */
	protected static final int REQUEST_UPDATE_SUCCESS = 1;
	protected static final int REQUEST_UPDATE_ERROR = 2;
	protected static final int REQUEST_DOWNLOAD_SUCCESS = 3;
	protected static final int REQUEST_DOWNLOAD_ERROR = 4;
	private static final int TO_LOGIN = 5;

	private static final String TAG = NanningzhiyiSplashActivity.class.getSimpleName();

	/**
	 * Server version record written by startCheckUpdate's worker thread. The handler reads it only
	 * after REQUEST_UPDATE_SUCCESS, and startDownloadApk reads its download URL.
	 */
	private UpdateInfo info;
	private MyDialog alertDialog;
	private Dialog downLoadDialog;
	private Button mButtonOK;
	private Button mButtonNO;
	private Button btn_cancle;
	private ProgressBar pd;
	/**
	 * Installed versionName, or the fallback from getVersion; it is compared by exact string
	 * equality against the server version.
	 */
	private String currentVersion;
	private TextView mTextViewMsg;
	private TextView mTextViewVersion;
	private RelativeLayout mLinLayout;
	private SpUtils spInstance;
	private TextView mTextViewComName;
	private ImageView ivSplash;
	private LinearLayout ll_bottom;
	/**
	 * Held so onDestroy can recycle it; it stays null on the plain fade path.
	 */
	private GifDrawable gifDrawable;
	private GifImageView gif_view;
	private RelativeLayout rl_gif;
	private TextView tv_pass;
	private GifImageView gif_view_empty;
	private LinearLayout ll_empty_gif;
	/**
	 * Minimum time in milliseconds the splash stays up, taken from the GIF length or fixed at 3000
	 * on the fade path; toLogin measures it against startTime.
	 */
	private int gifDuration;

	/**
	 * Set at the start of init, before the animation starts, so the wait in toLogin counts from
	 * that moment.
	 */
	private long startTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// When the activity is not the root of its task and was started by the launcher main
		// intent, the app is already running underneath, and finishing here keeps a second splash
		// from being stacked on top.
		if (!isTaskRoot()) {
			final Intent intent = getIntent();
			if (intent != null) {
				final String action = intent.getAction();
				if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
						&& Intent.ACTION_MAIN.equals(action)) {
					finish();
					return;
				}
			}
		}

		// spUtils must be assigned before init, because init starts the worker that runs getYS,
		// which reads base_url through spUtils.
		setContentView(R.layout.activity_splash);
		spUtils = SpUtils.getInstance(this);
		init();
	}

	/**
	 * Same preferences helper as spInstance, used by getYS and showDialog; declared here but
	 * assigned in onCreate.
	 */
	private SpUtils spUtils;

	/**
	 * Created while the activity is constructed, so it is bound to the main looper; worker threads
	 * post codes here so all dialog and navigation work runs on the UI thread.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message msg) {

			// Messages that arrive after finish are dropped, for example a delayed TO_LOGIN from
			// toLogin after the user already skipped, so login is not opened twice.
			if (isFinishing()) {
				return true;
			}

			switch (msg.what) {
			case REQUEST_UPDATE_SUCCESS:
				Log.i("版本号:", info.getVersion());
				Log.i("当前版本号:", currentVersion);
				// The decision is an exact string match, so any difference in either direction
				// shows the update dialog; equal strings go to login after the splash delay.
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
				// cancelDownLoad is raised by the cancel button in the download dialog; a finished
				// worker after a cancel leads back to login instead of an install.
				if (Constant.cancelDownLoad) {
					toLogin();
				} else {
					finish();
					APIClient.installApk(NanningzhiyiSplashActivity.this);
				}
				break;

			case REQUEST_DOWNLOAD_ERROR:
				if (downLoadDialog != null && downLoadDialog.isShowing()) {
					downLoadDialog.dismiss();
				}
				ZCUtils.showMsg(NanningzhiyiSplashActivity.this, "下载失败");
				toLogin();
				break;

			case TO_LOGIN:
				// A skip tap can arrive while the update dialog is open, so it is dismissed before
				// finishing to avoid leaking its window.
				if (alertDialog != null && alertDialog.isShowing()) {
					alertDialog.dismiss();
				}
				finish();
				startActivity(new Intent(NanningzhiyiSplashActivity.this, LoginActivity.class));
			}
			return false;
		}
	});

	private void init() {
		Log.e(TAG, "init: " + Contents.LOGINPARMASCONSTANT);
		Log.e(TAG, "init: " + Contents.APKURL);
		Log.e(TAG, "init: " + Contents.isZhiCheng);

		startTime = System.currentTimeMillis();
		ivSplash = findViewById(R.id.iv_splash);
		ll_bottom = findViewById(R.id.ll_bottom);
		gif_view = findViewById(R.id.gif_view);
		gif_view_empty = findViewById(R.id.gif_view_empty);
		ll_empty_gif = findViewById(R.id.ll_empty_gif);
		rl_gif = findViewById(R.id.rl_gif);
		mTextViewComName = (TextView) findViewById(R.id.tv_comname);
		mTextViewVersion = (TextView) findViewById(R.id.tv_splash_version);
		mLinLayout = (RelativeLayout) findViewById(R.id.rl_splash_root);
		tv_pass = findViewById(R.id.tv_pass);
		// startAnimation runs before setData and the worker thread, so gifDuration is set before
		// any toLogin call can read it.
		startAnimation();
		currentVersion = getVersion(); // 得到当前版本号
		mTextViewVersion.setText("版本号：" + currentVersion);

		/**
		 * 如果是定制版进来,读取缓存的定制id和生成的图片
		 */
		spInstance = SpUtils.getInstance(this);
		// A non-empty diy_id selects a folder named after the id plus "a"; the splash image and
		// company name are replaced only when both the login and splash PNGs exist there.
		String diy_id = spInstance.getString("diy_id", "");
		String comName=spInstance.getString("diy_name","");
		if (!TextUtils.isEmpty(diy_id) && Contents.isZhiCheng) {
			String path = Mutils.getZCPath(this, diy_id + "a");
			File fileLogin = new File(path + "/ivlogin.png");
			File fileSplash = new File(path + "/splash.png");
			//如果有欢迎页或者背景则显示出来
			if (fileLogin.exists() && fileSplash.exists()) {
				GlideLoader.getInstance().loadImage(ivSplash, path + "/splash.png", R.drawable.loading_big);
				mTextViewComName.setText(comName);
			}
		}

		// setData runs before the worker thread because getYS builds its URL from the base_url
		// that setData may have just written.
		setData();
		// getYS does network work, so it cannot run on the main thread; consent, SDK setup and the
		// update check all continue from this worker thread.
		new Thread() {
			@Override
			public void run() {
				super.run();
				getYS();
			}
		}.start();
	}

	/**
	 * 版本兼容
	 */
	private void setData() {
		// Outside the isZhiCheng build the history is always removed, so the branch below reseeds
		// the defaults from resources on every launch.
		if (!Contents.isZhiCheng) {//如果不是智诚版
			spInstance.remove("ip_histry");
		}
		String ipHistry = spInstance.getString("ip_histry", "");
		if (TextUtils.isEmpty(ipHistry)) {
			spInstance.putString("com_name", getResources().getString(R.string.app_name));
			spInstance.putString("ip_address", getResources().getString(R.string.ip_address));
			spInstance.putString("post", getResources().getString(R.string.ip_port));
			spInstance.putString("base_url", "http://" + getResources().getString(R.string.ip_address) + ":" + getResources().getString(R.string.ip_port));
			spInstance.putBoolean("is_setting", true);
			List<IPOrPortBean> list = new ArrayList();
			IPOrPortBean porPortBean = new IPOrPortBean();
			porPortBean.setComName(getResources().getString(R.string.app_name));
			porPortBean.setIp(getResources().getString(R.string.ip_address));
			porPortBean.setPort(getResources().getString(R.string.ip_port));
			list.add(porPortBean);
			try {
				// If serialising fails the exception is only printed, leaving the single settings
				// above but no ip_histry, so the next launch takes this branch again.
				String list2String = SpUtils.SceneList2String(list);
				spInstance.put("ip_histry", list2String);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				List<IPOrPortBean> lists = SpUtils.String2SceneList(ipHistry);
				// Only the first entry whose company name equals app_name and whose port is the
				// literal "12603" is rewritten to the resource port; the list is saved back only
				// when such an entry was found.
				boolean isOld = false;
				for (int i = 0; i < lists.size(); i++) {
					IPOrPortBean ipOrPortBean = lists.get(i);
					if (ipOrPortBean.getComName().equals(getResources().getString(R.string.app_name))) {
						if (ipOrPortBean.getPort().equals("12603")) {
							isOld = true;
							ipOrPortBean.setPort(getResources().getString(R.string.ip_port));
							break;
						}
					}
				}
				if (isOld) {//如果是旧版本修改端口，保存ip记录
					String list2String = SpUtils.SceneList2String(lists);
					spInstance.put("ip_histry", list2String);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void startAnimation() {
		// In the isZhiCheng build the full-screen GIF plays once and its duration becomes the
		// minimum splash time; tapping the root skips straight to TO_LOGIN.
		if (Contents.isZhiCheng) {
			ivSplash.setVisibility(View.GONE);
			ll_bottom.setVisibility(View.GONE);
			gif_view.setVisibility(View.VISIBLE);
			// The cast requires the layout to give gif_view a GIF drawable.
			gifDrawable = (GifDrawable) gif_view.getDrawable();
			gifDuration = gifDrawable.getDuration();
			gifDrawable.setLoopCount(1);
			//显示跳过提示
			tv_pass.setVisibility(View.VISIBLE);
			//点击跳过
			mLinLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					handler.sendEmptyMessage(TO_LOGIN);
				}
			});
		} else {
			// Whether rl_gif is visible comes from the layout, not from code here; when it is, the
			// small GIF plays once and its container fades and grows in.
			if (rl_gif.getVisibility() == View.VISIBLE) {
				ivSplash.setVisibility(View.GONE);
				ll_bottom.setVisibility(View.GONE);
				gifDrawable = (GifDrawable) gif_view_empty.getDrawable();
				gifDuration = gifDrawable.getDuration();
				gifDrawable.setLoopCount(1);
				//渐变动画
				AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
				// The fade and the scale each last 13 percent of the GIF length and start after
				// half of it; for a 2000 ms GIF, integer math gives 260 ms, starting at 1000 ms.
				alphaAnimation.setDuration(gifDuration * 13 / 100);
				//渐大动画
				ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				scaleAnimation.setDuration(gifDuration * 13 / 100);

				AnimationSet animationSet = new AnimationSet(true);//共享插值器
				animationSet.setStartOffset(gifDuration / 2);
				animationSet.addAnimation(alphaAnimation);
				animationSet.addAnimation(scaleAnimation);
				ll_empty_gif.startAnimation(animationSet);
				ll_empty_gif.setVisibility(View.VISIBLE);
				//显示跳过提示
				tv_pass.setVisibility(View.VISIBLE);
				//点击跳过
				mLinLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						handler.sendEmptyMessage(TO_LOGIN);
					}
				});
			} else {
				//否则使用渐变加载出来
				gifDuration = 3000;
				AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
				alphaAnimation.setDuration(2000);
				mLinLayout.startAnimation(alphaAnimation);
				ivSplash.setVisibility(View.VISIBLE);
				ll_bottom.setVisibility(View.VISIBLE);
				gif_view.setVisibility(View.GONE);
			}
		}
	}

	/*
	 * 获取当前程序的版本号
	 */
	public String getVersion() {
		// Looks up versionName for this package; if the lookup throws, the placeholder is returned
		// and shown as the version.
		try {
			String packageName = getPackageName();
			PackageManager packageManager = getPackageManager();
			// 得到APP的信息
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
			return packageInfo.versionName;
		} catch (Exception e) {
			return "未知";
		}
	}

	/**
	 * 极光推送等SDK初始化，然后检查更新
	 */
	private void checkUpdate() {
		//极光推送服务采集权限设置
		JCollectionAuth.setAuth(this, true);
		//开启极光推送服务
		JPushInterface.setDebugMode(false);
		// Push runs with debug mode off, and builder id 1 makes notifications that cancel on tap
		// and use default vibration and lights.
		JPushInterface.init(this);
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
		//推送通知属性
		builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
		builder.notificationDefaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
		JPushInterface.setPushNotificationBuilder(1, builder);

		/**
		 * 初始化地图SDK,同意权限
		 */
		SDKInitializer.setAgreePrivacy(this.getApplicationContext(), true);
		// Both privacy flags are set around initialize on the application context, before any map
		// or location use in this class.
		SDKInitializer.initialize(this.getApplicationContext());
		LocationClient.setAgreePrivacy(true);

		/**
		 * 初始化bugly
 		 */
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

		//厂商id
		JLibrary.InitEntry(this);
		// Device ids come back through appIdsUpdater; the network check below runs without waiting
		// for that callback.
		MiitHelper miitHelper = new MiitHelper(appIdsUpdater);
		miitHelper.getDeviceIds(getApplicationContext());

		// When offline, the update check is skipped and login follows after the splash delay.
		if (!NetUtil.isNetConnected(this)) {
			toLogin();
		} else {
			startCheckUpdate();
		}

	}

	/**
	 * The received oaid is stored on the application singleton.
	 */
	private MiitHelper.AppIdsUpdater appIdsUpdater = new MiitHelper.AppIdsUpdater() {
		@Override
		public void OnIdsAvalid(String oaid) {
			ZcApplication.getInstance().setOaid(oaid);
		}
	};

	/**
	 * Calls getUpdateInfo off the main thread and saves the version and download URL before
	 * sending REQUEST_UPDATE_SUCCESS. Any exception, including a null result failing at
	 * getVersion, becomes REQUEST_UPDATE_ERROR, so startup falls through to login.
	 */
	private void startCheckUpdate() {
		new Thread() {
			public void run() {
				try {
					info = APIClient.getUpdateInfo(NanningzhiyiSplashActivity.this);
					Log.e(TAG, "info=" + info.getVersion());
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
	 * 通用Alert
	 */
	private void showAlertDialog() {
		// Builds a non-cancelable dialog from view_alertdialog and routes both buttons to this
		// activity's onClick; the caller, such as showUpdateDialog, sets the texts afterwards.
		View view = View.inflate(this, R.layout.view_alertdialog, null);
		mTextViewMsg = (TextView) view.findViewById(R.id.tv_alert_msg);
		mButtonOK = (Button) view.findViewById(R.id.btn_alert_ok);
		mButtonNO = (Button) view.findViewById(R.id.btn_alert_no);
		alertDialog = new MyDialog(this, 0, 0, view, R.style.dialog);
		alertDialog.setCancelable(false);
		alertDialog.show();
		mButtonOK.setOnClickListener(this);
		mButtonNO.setOnClickListener(this);
	}

	protected void showUpdateDialog() {
		showAlertDialog();
		mTextViewMsg.setText("发现了新版本，请立即更新");
		mButtonNO.setVisibility(View.VISIBLE);
		mButtonNO.setText("下次再说");
		mButtonOK.setText("立即更新");
	}

	private void startDownloadApk() {
		String appDownloadUrl = info.getAppDownloadUrl();
		// With no URL from the server, a path is appended to the saved base_url: a fixed APK path
		// for the isZhiCheng build and ConnectUtil's path otherwise.
		if (TextUtils.isEmpty(appDownloadUrl)) {
			if (Contents.isZhiCheng) {
				appDownloadUrl = SpUtils.getInstance(this).getString("base_url", null) + "/softWare/ZhiChengSoft.apk";
			} else {
				appDownloadUrl = SpUtils.getInstance(this).getString("base_url", null) + ConnectUtil.URL_NEW_APKNanNing;
			}
		}
		final String apkUrl = appDownloadUrl;
		// showDownloadDialog creates pd, so it must run before the worker thread that passes pd to
		// downloadApk.
		APIClient.createApkFile(this);
		showDownloadDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					APIClient.downloadApk(apkUrl, pd);
					handler.sendEmptyMessage(REQUEST_DOWNLOAD_SUCCESS);
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(REQUEST_DOWNLOAD_ERROR);
				}

			}
		}).start();
	}

	/**
	 * The cancel button dismisses the dialog, raises cancelDownLoad and deletes the APK file;
	 * whichever result the worker then sends leads to login.
	 */
	private void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("下载中....");

		builder.setCancelable(false);
		View view = View.inflate(this, R.layout.downloaddialog, null);
		pd = (ProgressBar) view.findViewById(R.id.pb_update);
		btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
		btn_cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				downLoadDialog.dismiss();
				Constant.cancelDownLoad = true;
				APIClient.deleteApkFile();
			}
		});

		builder.setView(view);
		downLoadDialog = builder.create();
		downLoadDialog.show();
		// The flag is cleared once the dialog is shown, so each new download starts uncancelled.
		Constant.cancelDownLoad = false;
	}

	/**
	 * Waits until gifDuration has passed since startTime. With 3000 ms and 1200 ms elapsed,
	 * TO_LOGIN is posted with an 1800 ms delay; at 3000 ms or more it is posted at once.
	 */
	private void toLogin() {
		long currentTimeMillis = System.currentTimeMillis();
		if (currentTimeMillis - startTime < gifDuration) {
			handler.sendEmptyMessageDelayed(TO_LOGIN, gifDuration - (currentTimeMillis - startTime));
		} else {
			handler.sendEmptyMessage(TO_LOGIN);
		}
	}

	@Override
	public void onClick(View v) {
		// Rapid repeat taps are ignored, so one press cannot start two downloads or two login
		// transitions.
		if (ZCUtils.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_alert_ok:
			alertDialog.dismiss();
			startDownloadApk();
			break;
		case R.id.btn_alert_no:
			alertDialog.dismiss();
			toLogin();
			break;
		default:
			break;
		}
	}

	private void getYS() {
		// The URL depends on the base_url saved by setData; short timeouts (3 s to connect, 2 s to
		// read) make a slow server fall through to checkUpdate quickly.
		String url = spUtils.getString("base_url", null) + "/LoginAction.do?method=getPrivacyPolicy";
		URL realUrl = null;
		HttpURLConnection connection = null;
		try {
			realUrl = new URL(url);
			connection = (HttpURLConnection) realUrl.openConnection();
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(2000);
			connection.setDoInput(true);
			connection.connect();
			// The stored texts are removed once the connection succeeds, before the status is
			// known, so a failed response leaves none stored.
			spUtils.remove("privacyPolicy");
			spUtils.remove("serviceAgreement");
			if (connection.getResponseCode() == 200) {
				InputStream in = connection.getInputStream();
				String result = readToString(in);
				connection.disconnect();
				JSONObject object = new JSONObject(result);
				String state = object.getString("state");
				// Only state "1" counts as success; any other state, a non-200 code or any
				// exception skips consent and runs checkUpdate on this worker thread.
				if (state.equals("1")) {
					final String privacyPolicy = object.getString("privacyPolicy");
					final String serviceAgreement = object.getString("serviceAgreement");
					spUtils.putString("privacyPolicy", StringUtils.null2Length0(privacyPolicy));
					spUtils.putString("serviceAgreement", StringUtils.null2Length0(serviceAgreement));
					boolean showYS = spUtils.getBoolean("showYS", true);
					// Consent is asked only while showYS is unset or true and both texts are
					// non-empty. The dialog is built on the UI thread, and checkUpdate then runs
					// from its OK button instead.
					if (showYS&&!TextUtils.isEmpty(privacyPolicy)&&!TextUtils.isEmpty(serviceAgreement)) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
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
				connection.disconnect();
				checkUpdate();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (connection != null) {
				connection.disconnect();
			}
			checkUpdate();
		}
	}

	/**
	 * Copies the stream in 1024-byte chunks until read reports no more bytes, closes both streams,
	 * and decodes with the platform default charset.
	 */
	private String readToString(InputStream inputStream) throws IOException {

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		byte[] bytes = new byte[1024];

		int length = 0;

		while ((length = inputStream.read(bytes)) > 0) {
			byteArrayOutputStream.write(bytes, 0, length);
		}
		byteArrayOutputStream.close();
		inputStream.close();
		return byteArrayOutputStream.toString();

	}

	/**
	 * The resource text after app_name must contain both bracketed titles; otherwise indexOf gives
	 * -1 and setSpan rejects a negative start.
	 */
	public void showDialog(String fuwuContent, String ysContent) {
		String appName = getString(R.string.app_name);
		String content = appName + getString(R.string.xieyi_content);
		SpannableString spannableString = new SpannableString(content);
		UnderlineSpan underlineSpanfuwu = new UnderlineSpan();
		UnderlineSpan underlineSpanys = new UnderlineSpan();

		int index = content.indexOf("《服务协议》");
		int index2 = content.indexOf("《隐私政策》");
		// Each title gets an underline and a clickable span over the same range; a tap opens
		// YsWebActivity with the matching title and the server text.
		spannableString.setSpan(underlineSpanfuwu, index, index + "《服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(NanningzhiyiSplashActivity.this, YsWebActivity.class);
				intent.putExtra("title", "服务协议");
				intent.putExtra("content", fuwuContent);
				startActivity(intent);
			}
		}, index, index + "《服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(underlineSpanys, index2, index2 + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(NanningzhiyiSplashActivity.this, YsWebActivity.class);
				intent.putExtra("title", "隐私政策");
				intent.putExtra("content", ysContent);
				startActivity(intent);
			}
		}, index2, index2 + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_xieyi, null);
		final Dialog dialogSystem = new Dialog(this, R.style.DiyDialog);
		dialogSystem.setContentView(view);
		dialogSystem.setCancelable(false);
		dialogSystem.setCanceledOnTouchOutside(false);
		TextView tv_msg = view.findViewById(R.id.diy_dialog_msg);
		TextView tv_cancel = view.findViewById(R.id.diy_dialog_cancle);
		TextView tv_ok = view.findViewById(R.id.diy_dialog_ok);
		tv_msg.setText(spannableString);
		// LinkMovementMethod lets the clickable spans receive taps, and the transparent highlight
		// hides the press colour.
		tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
		tv_msg.setHighlightColor(Color.TRANSPARENT);

		// Declining closes the splash without further startup; showYS is left as it was, so the
		// dialog appears again on the next launch.
		tv_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogSystem.dismiss();
				finish();
			}
		});
		tv_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Accepting stores showYS as false so later launches skip the dialog, then
				// continues startup on the UI thread.
				dialogSystem.dismiss();
				spUtils.putBoolean("showYS", false);
				checkUpdate();
			}
		});
		dialogSystem.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 释放资源
		if (gifDrawable != null) {
			gifDrawable.recycle();
		}
	}
}
