/*
 * Runs the launch screen: it plays a launch visual, seeds the stored server list, fetches the
 * service agreement and privacy policy, checks for a newer build and finally opens LoginActivity.
 * onCreate starts a worker thread that asks the server for a visitor key, which sets
 * Constant.UP_APPSTORE, and then posts VEIWVISITORPATH so that init runs on the main thread. init
 * starts the animation and records startTime, then fetches the policy texts on another thread.
 * Depending on the reply and on UP_APPSTORE, it shows the agreement dialog, starts the update
 * check or goes to login. Worker threads report back only through the handler's message codes. The
 * routes that reach login go through toLogin, which holds TO_LOGIN until the animation time has
 * passed.
 */
package com.solrinix.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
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

import com.blankj.utilcode.util.StringUtils;
import com.solrinix.app.bean.IPOrPortBean;
import com.solrinix.app.bean.UpdateInfo;
import com.solrinix.app.login.LoginActivity;
import com.solrinix.app.utils.APIClient;
import com.solrinix.app.utils.ConnectUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Contents;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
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

public class SplashActivity extends FragmentActivity implements View.OnClickListener {

	private static final String TAG = SplashActivity.class.getSimpleName();
	/**
	 * Message codes handled by handler. The update and download threads send the first four;
	 * TO_LOGIN comes from toLogin and the skip tap; VEIWVISITORPATH is sent once the onCreate
	 * network step ends.
	 */
	protected static final int REQUEST_UPDATE_SUCCESS = 1;
	protected static final int REQUEST_UPDATE_ERROR = 2;
	protected static final int REQUEST_DOWNLOAD_SUCCESS = 3;
	protected static final int REQUEST_DOWNLOAD_ERROR = 4;
	private static final int TO_LOGIN = 5;
	private static final int VEIWVISITORPATH = 6;
	private ImageView ivSplash;
	private LinearLayout ll_bottom;
	private RelativeLayout rl_gif;
	private GifImageView gif_view, gif_view_empty;
	private TextView mTextViewVersion;
	private TextView mTextViewMsg;
	private Button mButtonOK;
	private Button mButtonNO;
	private MyDialog alertDialog;
	private UpdateInfo info;
	private String currentVersion;
	private Dialog downLoadDialog;
	private ProgressBar pd;
	private Button btn_cancle;
	private SpUtils spInstance;
	private RelativeLayout mLinLayout;
	private TextView mTextViewComName;
	/**
	 * Set by startAnimation to the GIF length in ms, or to 3000 when the static image is shown;
	 * toLogin waits until this much time has passed since startTime.
	 */
	private int gifDuration;
	private long startTime;
	private LinearLayout ll_empty_gif;
	private TextView tv_pass;
	private SpUtils spUtils;

	private GifDrawable gifDrawable;

	/**
	 * The handler is built while the activity is constructed on the main thread, so every message
	 * is handled there; worker threads use it to hand results back before views or dialogs are
	 * touched.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// Messages can still arrive after finish(), for example the delayed TO_LOGIN after a
			// skip tap; dropping them keeps LoginActivity from starting twice.
			if (isFinishing()) {
				return true;
			}
			switch (msg.what) {
				case REQUEST_UPDATE_SUCCESS:
					Log.i("版本号:", info.getVersion());
					Log.i("当前版本号:", currentVersion);
					// This is an exact string match, so any difference from the server version,
					// older or newer, prompts an update; for example "2.1" against "2.10" shows
					// the dialog.
					if (currentVersion.equals(info.getVersion())) {
						// 是最新的版本
						toLogin();
					} else {
						// 更新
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
					// 下载成功
					if (!Constant.cancelDownLoad) {
						finish();
						APIClient.installApk(SplashActivity.this);
					} else {
						toLogin();
					}
					break;
				case REQUEST_DOWNLOAD_ERROR:
					if (downLoadDialog != null && downLoadDialog.isShowing()) {
						downLoadDialog.dismiss();
					}
					ZCUtils.showMsg(SplashActivity.this, "下载失败");
					toLogin();
					break;
				case TO_LOGIN:// 去登录
					if (alertDialog != null && alertDialog.isShowing()) {
						alertDialog.dismiss();
					}
					finish();
					startActivity(new Intent(SplashActivity.this,
							LoginActivity.class));
					break;
				case VEIWVISITORPATH:
					init();
					break;
			}
			return false;
		}
	});
	private boolean isConnected;
	private NetUtil netUtil;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 不是任务栈根且由启动器入口打开时，直接结束
		if (!isTaskRoot()) {
			Intent mainIntent = getIntent();
			if (mainIntent != null) {
				String action = mainIntent.getAction();
				if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
						&& Intent.ACTION_MAIN.equals(action)) {
					finish();
					// Returning before setContentView means this instance creates no views,
					// threads or handler messages.
					return;
				}
			}
		}
		Log.e("hel", "onCreate: " + Constant.APP_KILLED);

		setContentView(R.layout.activity_splash);
		spUtils = SpUtils.getInstance(this);
		// Network calls cannot run on the main thread, so the connectivity check and the visitor
		// key request run here; in both branches init is reached only through the VEIWVISITORPATH
		// message.
		new Thread() {
			public void run() {
				super.run();
				//在判断一次网络
				isConnected = NetUtil.isNetConnected(SplashActivity.this);
				if (isConnected) {
					//判断key
					veiwVisitorPath();
				} else {
					handler.sendEmptyMessage(VEIWVISITORPATH);
				}
			}
		}.start();
	}

	private void init() {
		Log.e(TAG, "init: " + Contents.LOGINPARMASCONSTANT);
		Log.e(TAG, "init: " + Contents.APKURL);
		Log.e(TAG, "init: " + Contents.isZhiCheng);

		// startTime here and gifDuration from startAnimation together decide how long toLogin
		// delays.
		startTime = System.currentTimeMillis();
		ivSplash = (ImageView) findViewById(R.id.iv_splash);
		ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);

		gif_view = (GifImageView) findViewById(R.id.gif_view);
		gif_view_empty = (GifImageView) findViewById(R.id.gif_view_empty);
		ll_empty_gif = (LinearLayout) findViewById(R.id.ll_empty_gif);
		rl_gif = (RelativeLayout) findViewById(R.id.rl_gif);
		mTextViewComName = (TextView) findViewById(R.id.tv_comname);
		mTextViewVersion = (TextView) findViewById(R.id.tv_splash_version);
		mLinLayout = (RelativeLayout) findViewById(R.id.rl_splash_root);
		tv_pass = (TextView) findViewById(R.id.tv_pass);
		startAnimation();
		// The handler compares currentVersion with the server version, while the label shows the
		// package versionName from getVersion, so the two values can differ.
		currentVersion = Mutils.getMt3Version(this);
		mTextViewVersion.setText("版本号：" + getVersion());

		// 如果之前是智诚的图片，就显示原来的图片
		spInstance = SpUtils.getInstance(this);
		String id = spInstance.getString("diy_id", "");
		String compName = spInstance.getString("diy_name", "");
		// The custom splash image and company name are used only when diy_id is stored,
		// Contents.isZhiCheng is set, and both ivlogin.png and splash.png exist in the folder
		// Mutils.getZCPath gives for id + "a"; otherwise the layout defaults stay.
		if (!TextUtils.isEmpty(id) && Contents.isZhiCheng) {
			String zcPath = Mutils.getZCPath(this, id + "a");
			File f = new File(zcPath + "/ivlogin.png");
			File f2 = new File(zcPath + "/splash.png");
			if (f.exists() && f2.exists()) {
				GlideLoader.getInstance().loadImage(ivSplash,
						zcPath + "/splash.png", R.drawable.loading_big);
				mTextViewComName.setText(compName);
			}
		}

		// setData uses spInstance, so it must run after the assignment above.
		setData();
		judgeNetWork();
		if (isConnected) {
			// getYS makes a blocking HTTP call, so it runs on its own thread, after a second
			// connectivity check.
			new Thread() {
				public void run() {
					super.run();
					//在判断一次网络
					judgeNetWork();
					if (isConnected) {
						getYS();
					}
				}
			}.start();
		} else {
			// When offline, checkUpdate sees no network and calls toLogin directly.
			if (!Constant.UP_APPSTORE) {
				checkUpdate();
			}
		}
	}

	private void judgeNetWork() {
		isConnected = NetUtil.isNetConnected(this);
		if (!isConnected) {
			ZCUtils.showMsg(this, "请检查网络设置");
		}
	}

	private void setData() {
		// 非智诚版本时清除sp文件中的ip历史
		if (!Contents.isZhiCheng) {
			// Removing the key makes the code below treat this as a first run, so when
			// Contents.isZhiCheng is false the defaults are written again on every launch.
			spInstance.remove("ip_histry");
		}

		// 第一次运行
		String ip_histry = spInstance.getString("ip_histry", "");
		if (TextUtils.isEmpty(ip_histry)) {
			spInstance.putString("com_name",
					getResources().getString(R.string.app_name));
			spInstance.putString("ip_address",
					getResources().getString(R.string.ip_address));
			spInstance
					.putString("post", getResources().getString(R.string.ip_port));
			spInstance.putString(
					"base_url",
					"http://" + getResources().getString(R.string.ip_address)
							+ ":" + getResources().getString(R.string.ip_port));
			spInstance.putBoolean("is_setting", true);
			List<IPOrPortBean> ip_list = new ArrayList<>();
			IPOrPortBean ipOrPortBean = new IPOrPortBean();
			ipOrPortBean.setComName(getResources().getString(R.string.app_name));
			ipOrPortBean
					.setIp(getResources().getString(R.string.ip_address));
			ipOrPortBean
					.setPort(getResources().getString(R.string.ip_port));
			ip_list.add(ipOrPortBean);
			try {
				// If serialization throws, ip_histry stays empty and the defaults are seeded again
				// on the next launch.
				String ip_String = SpUtils.SceneList2String(ip_list);
				spInstance.put("ip_histry", ip_String);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				List<IPOrPortBean> sceneList = SpUtils
						.String2SceneList(ip_histry);
				boolean isSave = false;
				for (int i = 0; i < sceneList.size(); i++) {
					IPOrPortBean ipOrPortBean = sceneList.get(i);
					if (ipOrPortBean.getComName().equals(
							getResources().getString(R.string.app_name))
							&& ipOrPortBean.getPort().equals("12603")) {
						ipOrPortBean.setPort(getResources().getString(
								R.string.ip_port));
						isSave = true;
						// The break limits the change to the first match, and isSave avoids
						// rewriting a history that did not change.
						break;
					}
				}

				if (isSave) {
					// 保存
					String ip_String = SpUtils.SceneList2String(sceneList);
					spInstance.put("ip_histry", ip_String);
				}
			} catch (Exception e) {
				// Any parse failure leaves the stored history as it was.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 开始动画
	 */
	private void startAnimation() {
		if (Contents.isZhiCheng) {
			ivSplash.setVisibility(View.GONE);
			ll_bottom.setVisibility(View.GONE);
			gif_view.setVisibility(View.VISIBLE);
			// The cast requires the layout to give gif_view a GIF source; any other drawable makes
			// it throw.
			gifDrawable = (GifDrawable) gif_view.getDrawable();
			gifDuration = gifDrawable.getDuration();
			// The GIF plays only once, so its last frame stays visible while toLogin waits out
			// gifDuration.
			gifDrawable.setLoopCount(1);
			tv_pass.setVisibility(View.VISIBLE);
			mLinLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					handler.sendEmptyMessage(TO_LOGIN);
				}
			});
		} else if (rl_gif.getVisibility() == View.VISIBLE) {
			ivSplash.setVisibility(View.GONE);
			ll_bottom.setVisibility(View.GONE);
			gifDrawable = (GifDrawable) gif_view_empty.getDrawable();
			gifDuration = gifDrawable.getDuration();
			gifDrawable.setLoopCount(1);
			AlphaAnimation alphaAnimation0 = new AlphaAnimation(0f, 1f);
			// For a 2000 ms GIF, the fade and the scale each last 2000*13/100 = 260 ms and start
			// after a 2000/2 = 1000 ms offset, halfway through the GIF.
			alphaAnimation0.setDuration(gifDuration * 13 / 100);
			// Scales from half size to full size around the view's center.
			ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setDuration(gifDuration * 13 / 100);
			AnimationSet animationSet = new AnimationSet(true);
			animationSet.setStartOffset(gifDuration / 2);
			animationSet.addAnimation(alphaAnimation0);
			animationSet.addAnimation(scaleAnimation);
			ll_empty_gif.startAnimation(animationSet);
			ll_empty_gif.setVisibility(View.VISIBLE);
			tv_pass.setVisibility(View.VISIBLE);
			mLinLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					handler.sendEmptyMessage(TO_LOGIN);
				}
			});
		} else {
			gifDuration = 3 * 1000;
			AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
			// The expression evaluates left to right as 3000*1/3 = 1000, then *2 = 2000 ms, so the
			// fade ends one second before toLogin's 3000 ms wait does.
			alphaAnimation.setDuration(gifDuration * 1 / 3 * 2);// 2000
			mLinLayout.startAnimation(alphaAnimation);

			ivSplash.setVisibility(View.VISIBLE);
			ll_bottom.setVisibility(View.VISIBLE);
			gif_view.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the installed package's versionName for the label, or 未知 if the lookup throws.
	 */
	public String getVersion() {
		try {
			String pkName = this.getPackageName();
			return this.getPackageManager().getPackageInfo(
					pkName, 0).versionName;
		} catch (Exception e) {
			return "未知";
		}
	}

	/**
	 * 更新
	 */
	private void checkUpdate() {
		// Called on the main thread from init and from the agreement dialog, and on getYS's worker
		// thread; startCheckUpdate does its own network work on a new thread either way.
		if (!NetUtil.isNetConnected(this)) {// 网络不可用
			toLogin();
			return;
		}
		startCheckUpdate();
	}

	private void startCheckUpdate() {
		new Thread() {
			public void run() {
				try {
					// info is written on this thread and read by the handler only after
					// REQUEST_UPDATE_SUCCESS is posted. Any exception, including a null info,
					// sends REQUEST_UPDATE_ERROR, which leads to login.
					info = APIClient.getUpdateInfo(SplashActivity.this);
					Log.e(TAG, "info=" + info.getVersion());
					spInstance.put("version", info.getVersion());
					spInstance.put("appDownloadUrl", info.getAppDownloadUrl());
					handler.sendEmptyMessage(REQUEST_UPDATE_SUCCESS);
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(REQUEST_UPDATE_ERROR);
				}
			}
		}.start();
	}

	/**
	 * Builds the non-cancelable two-button dialog and keeps its views in fields; callers set the
	 * text afterwards, so it must run before mTextViewMsg or either button is used. Both buttons
	 * route to this activity's onClick.
	 */
	private void showAlertDialog() {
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
		mButtonNO.setText("退出");
		mButtonOK.setText("立即更新");
	}

	/**
	 * When the server sent no download URL, it uses base_url plus a fixed APK path, which
	 * Contents.isZhiCheng selects.
	 */
	private void startDownloadApk() {
		String url = info.getAppDownloadUrl();
		if (TextUtils.isEmpty(url)) {
			if (Contents.isZhiCheng) {
				url = SpUtils.getInstance(this).getString("base_url", null)
						+ "/softWare/ZhiChengSoft.apk";
			} else {
				url = SpUtils.getInstance(this).getString("base_url", null)
						+ ConnectUtil.URL_NEW_APKNanNing;
			}
		}
		APIClient.createApkFile(this);

		// The dialog must come before the thread: it creates pd, which downloadApk receives, and
		// it resets Constant.cancelDownLoad.
		showDownloadDialog();
		// url may be reassigned above, so the anonymous Runnable needs a final copy.
		final String downloadUrl = url;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					APIClient.downloadApk(downloadUrl, pd);
					handler.sendEmptyMessage(REQUEST_DOWNLOAD_SUCCESS);
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(REQUEST_DOWNLOAD_ERROR);
				}
			}
		}).start();
	}

	private void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("下载中....");
		builder.setCancelable(false);
		View view = View.inflate(this, R.layout.downloaddialog, null);
		pd = (ProgressBar) view.findViewById(R.id.pb_update);
		((Button) view.findViewById(R.id.btn_cancle)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Cancel marks the download cancelled and deletes the file. If the worker then
				// posts REQUEST_DOWNLOAD_SUCCESS, the handler goes to login instead of installing.
				downLoadDialog.dismiss();
				Constant.cancelDownLoad = true;
				// 将之前下载的文件删除
				APIClient.deleteApkFile();
			}
		});
		builder.setView(view);
		downLoadDialog = builder.create();
		downLoadDialog.setCancelable(false);
		downLoadDialog.setCanceledOnTouchOutside(false);
		downLoadDialog.show();

		// The flag is reset each time the dialog opens, so a cancel from an earlier download does
		// not block this one.
		Constant.cancelDownLoad = false;
	}

	/**
	 * Keeps the splash up for at least gifDuration ms after startTime. For example, with
	 * gifDuration 3000 and 1200 ms elapsed, TO_LOGIN is sent after a further 1800 ms; at 3500 ms
	 * elapsed it is sent at once. It only posts to handler, so worker threads call it too.
	 */
	private void toLogin() {
		long spaceTime = System.currentTimeMillis() - startTime;
		if (spaceTime < gifDuration) {
			handler.sendEmptyMessageDelayed(TO_LOGIN, gifDuration - spaceTime);
		} else {
			handler.sendEmptyMessage(TO_LOGIN);
		}
	}

	@Override
	public void onClick(View v) {
		// Taps that ZCUtils.isFastClick reports as too quick are ignored, so one tap cannot start
		// two downloads.
		if (ZCUtils.isFastClick()) {
			return;
		}
		switch (v.getId()) {
			case R.id.btn_alert_ok:
				alertDialog.dismiss();
				startDownloadApk();
				break;
			case R.id.btn_alert_no:
				finish();
				break;
		}
	}

	/**
	 * 获取服务协议和隐私政策
	 */
	private void getYS() {
		HttpURLConnection conn = null;
		try {
			String basePath = spUtils.getString("base_url", null);
			URL url = new URL(basePath
					+ "/LoginAction.do?method=getPrivacyPolicy");

			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(3000);
			conn.setReadTimeout(2000);
			conn.setDoInput(true);
			conn.connect();
			// The old texts are removed once the connection opens, so a bad reply leaves none
			// stored.
			spUtils.remove("privacyPolicy");
			spUtils.remove("serviceAgreement");
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				String jsonStr = readToString(conn.getInputStream());
				JSONObject json = new JSONObject(jsonStr);
				if (json.getString("state").equals("1")) {
					final String privacyPolicy = json.getString("privacyPolicy");
					final String serviceAgreement = json.getString("serviceAgreement");
					// StringUtils.null2Length0 stores null as an empty string.
					spUtils.putString("privacyPolicy", StringUtils.null2Length0(privacyPolicy));
					spUtils.putString("serviceAgreement", StringUtils.null2Length0(serviceAgreement));
					if (spUtils.getBoolean("showYS", true) && !TextUtils.isEmpty(privacyPolicy) && !TextUtils.isEmpty(serviceAgreement)) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The dialog is posted for later, and the activity may have
								// finished by then, for example after a skip tap.
								if (isFinishing()) {
									return;
								}
								showDialog(serviceAgreement, privacyPolicy);
							}
						});
					} else if (!Constant.UP_APPSTORE) {
						checkUpdate();
					} else {
						toLogin();
					}
				} else {
					if (!Constant.UP_APPSTORE) {
						checkUpdate();
					} else {
						ZCUtils.showMsg(this, "连接错误，请重试");
						toLogin();
					}
				}
			} else {

				conn.disconnect();
				if (!Constant.UP_APPSTORE) {
					checkUpdate();
				} else {
					ZCUtils.showMsg(this, "网络错误，请重试");
					toLogin();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (!Constant.UP_APPSTORE) {
				checkUpdate();
			} else {
				toLogin();
			}
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Copies the stream until read returns 0 or -1, then closes it; toString decodes the bytes
	 * with the platform default charset, which is UTF-8 on Android.
	 */
	private String readToString(InputStream is) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		while ((len = is.read(buffer)) > 0) {
			baos.write(buffer, 0, len);
		}
		baos.close();
		is.close();
		return baos.toString();
	}

	/**
	 * 显示统一的Dialog
	 */
	public void showDialog(final String fuwuContent, final String ysContent) {
		String content = getString(R.string.app_name)
				+ getString(R.string.xieyi_content);
		SpannableString contentSpannable = new SpannableString(content);
		UnderlineSpan underlineSpan = new UnderlineSpan();
		UnderlineSpan underlineSpan2 = new UnderlineSpan();
		//设置点击事件
		int start = content.indexOf("《服务协议》");
		int ysStart = content.indexOf("《隐私政策》");
		// Six characters cover 《, the four-character title and 》.
		int end = start + 6;
		contentSpannable.setSpan(underlineSpan, start,
				end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Flag 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the same flag the underline uses.
		contentSpannable.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(SplashActivity.this, YsWebActivity.class);
				intent.putExtra("title", "服务协议");
				intent.putExtra("content", fuwuContent);
				startActivity(intent);
			}
		}, start,
				end, 33);
		int ysEnd = ysStart + 6;
		contentSpannable.setSpan(underlineSpan2, ysStart,
				ysEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		contentSpannable.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(SplashActivity.this, YsWebActivity.class);
				intent.putExtra("title", "隐私政策");
				intent.putExtra("content", ysContent);
				startActivity(intent);
			}
		}, ysStart,
				ysEnd, 33);

		View view = LayoutInflater.from(this).inflate(R.layout.dialog_xieyi, null);

		final Dialog dialog = new Dialog(this, R.style.DiyDialog);
		dialog.setContentView(view);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		TextView tvDiyDialogTitle = (TextView) view
				.findViewById(R.id.diy_dialog_msg);
		TextView tvDiyDialogCancle = (TextView) view
				.findViewById(R.id.diy_dialog_cancle);
		TextView tvDiyDialogOk = (TextView) view
				.findViewById(R.id.diy_dialog_ok);

		tvDiyDialogTitle.setText(contentSpannable);
		// Without LinkMovementMethod the ClickableSpans get no taps; the transparent highlight
		// hides the flash when a link is pressed.
		tvDiyDialogTitle.setMovementMethod(LinkMovementMethod.getInstance());
		tvDiyDialogTitle.setHighlightColor(Color.TRANSPARENT);

		tvDiyDialogCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Declining finishes the splash, and login is never opened.
				finish();
			}
		});
		tvDiyDialogOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Accepting stores showYS as false, so getYS skips this dialog on later launches
				// even when the texts exist.
				spUtils.putBoolean("showYS", false);
				if (!Constant.UP_APPSTORE) {
					checkUpdate();
				} else {
					toLogin();
				}
			}
		});

		dialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// gifDrawable is null in the static-image mode, so it is recycled only when a GIF was
		// used.
		if (gifDrawable != null) {
			gifDrawable.recycle();
		}
	}

	/**
	 * 判断是不是应用商店安装的
	 */
	private void veiwVisitorPath() {
		netUtil = new NetUtil();
		String BASE_PATH = spUtils.getString("base_url",
				"http://" + getResources().getString(R.string.ip_address)
						+ ":" + getResources().getString(R.string.ip_port));
		URL url;
		try {
			url = new URL(BASE_PATH + "/LoginAction.do?method=veiwVisitorPath");

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(3000);
			conn.setReadTimeout(2000);
			conn.setDoInput(true);
			conn.connect();

			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				// 读取服务端返回的json字符串，用于解析数据
				String jsonStr = readToString(conn.getInputStream());
				JSONObject json = new JSONObject(jsonStr);
				if ("1".equals(json.getString("state")) && json.has("androidVisitorKey")) {
					String key = json.getString("androidVisitorKey");
					String resources = getResources().getString(R.string.androidVisitorKey);
					// Both sides are compared after Mutils.string2int, not as strings.
					if (Mutils.string2int(key) == Mutils.string2int(resources)) {
						Constant.UP_APPSTORE = true;
					} else {
						Constant.UP_APPSTORE = false;
					}
				}

			} else {
				conn.disconnect();
			}
			handler.sendEmptyMessage(VEIWVISITORPATH);
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(VEIWVISITORPATH);
		}

	}

}
