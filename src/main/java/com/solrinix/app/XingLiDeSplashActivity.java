/*
 * Runs the launch screen: it shows a splash image or a GIF played once, fills in or patches the
 * stored server-address history, then on a worker thread fetches the privacy-policy and
 * service-agreement texts from the stored base_url. If both texts arrive and consent is still
 * pending, the user must accept a consent dialog before checkUpdate sets up the third-party SDKs
 * and, when online, fetches update info on another thread. Worker threads reach the UI only by
 * posting message codes to handler. Most outcomes end in toLogin, which holds back the login
 * screen until gifDuration milliseconds have passed since startTime.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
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
 * 启动页面activity
 */

public class XingLiDeSplashActivity extends FragmentActivity implements OnClickListener {

    private static final String TAG = XingLiDeSplashActivity.class.getSimpleName();
    /**
     * Message codes that handler switches on through msg.what, so each value must stay distinct.
     */
    protected static final int REQUEST_UPDATE_SUCCESS = 1;
    protected static final int REQUEST_UPDATE_ERROR = 2;
    protected static final int REQUEST_DOWNLOAD_SUCCESS = 3;
    protected static final int REQUEST_DOWNLOAD_ERROR = 4;
    private static final int TO_LOGIN = 5;
    /**
     * Assigned by the update thread before REQUEST_UPDATE_SUCCESS is posted, then read on the main
     * thread and by startDownloadApk; it is set only after an update fetch has run.
     */
    private UpdateInfo info;
    private String currentVersion;
    private TextView mTextViewMsg;
    private Button mButtonOK;
    private Button mButtonNO;
    private MyDialog alertDialog;
    private Dialog downLoadDialog;
    private ProgressBar pd;
    private ImageView ivSplash;
    private LinearLayout ll_bottom;
    private Button btn_cancle;
    private SpUtils spInstance;
    private TextView mTextViewComName, tv_pass;
    private TextView mTextViewVersion;
    private RelativeLayout mLinLayout;
    private GifImageView gif_view;
    private GifImageView gif_view_empty;
    private LinearLayout ll_empty_gif;
    private RelativeLayout rl_gif;
    private GifDrawable gifDrawable;
    /**
     * Captured at the start of init; toLogin measures elapsed time from here against gifDuration.
     */
    private long startTime;
    /**
     * Milliseconds: the GIF's own duration when a GIF is shown, or a fixed 3000 on the
     * static-image path.
     */
    private int gifDuration;
    /**
     * Comes from the same SpUtils.getInstance(this) call as spInstance; getYS and the consent
     * dialog use this name, the rest of the class uses the other.
     */
    private SpUtils spUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher starts the app again while its task already exists, this splash
        // finishes at once instead of stacking on top, so the user returns to the running task.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.activity_splash);
        spUtils = SpUtils.getInstance(this);

        init();
    }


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
        mTextViewComName = findViewById(R.id.tv_comname);
        mTextViewVersion = findViewById(R.id.tv_splash_version);
        mLinLayout = findViewById(R.id.rl_splash_root);
        tv_pass = findViewById(R.id.tv_pass);
        // Must run before anything reads gifDuration, because it decides which views show and sets
        // the delay toLogin waits for.
        startAnimation();

        currentVersion = getVersion();
        mTextViewVersion.setText("版本号：" + currentVersion);

        spInstance = SpUtils.getInstance(this);
        String diy_id = spInstance.getString("diy_id", "");
        String diy_name = spInstance.getString("diy_name", "");
        // A custom splash is used only in that build flavour, and only when both images exist in
        // the folder derived from diy_id plus "a"; otherwise the layout's default image stays.
        if (!TextUtils.isEmpty(diy_id) && Contents.isZhiCheng) {
            String titlePath = Mutils.getZCPath(this, diy_id + "a");
            File loginPath = new File(titlePath + "/ivlogin.png");
            File splashPath = new File(titlePath + "/splash.png");
            if (loginPath.exists() && splashPath.exists()) {
                GlideLoader.getInstance().loadImage(ivSplash, titlePath + "/splash.png", R.drawable.loading_big);
                mTextViewComName.setText(diy_name);
            }
        }
        // setData runs on the main thread before the worker starts, so on a first launch base_url
        // is already stored when getYS builds its URL.
        setData();
        new Thread() {
            @Override
            public void run() {
                super.run();
                getYS();
            }
        }.start();
    }

    private void setData() {
        // Outside that flavour the history is wiped on every launch, so the branch below always
        // rewrites the defaults from string resources.
        if (!Contents.isZhiCheng) {
            spInstance.remove("ip_histry");
        }
        String ip_histry = spInstance.getString("ip_histry", "");
        if (TextUtils.isEmpty(ip_histry)) {
            spInstance.putString("com_name", getResources().getString(R.string.app_name));
            spInstance.putString("ip_address", getResources().getString(R.string.ip_address));
            spInstance.putString("post", getResources().getString(R.string.ip_port));
            spInstance.putString("base_url", "http://" + getResources().getString(R.string.ip_address) + ":" + getResources().getString(R.string.ip_port));
            spInstance.putBoolean("is_setting", true);

            List<IPOrPortBean> list = new ArrayList<IPOrPortBean>();
            IPOrPortBean bean = new IPOrPortBean();
            bean.setComName(getResources().getString(R.string.app_name));
            bean.setIp(getResources().getString(R.string.ip_address));
            bean.setPort(getResources().getString(R.string.ip_port));
            list.add(bean);
            try {
                // A serialization failure is only logged and leaves the history empty, so the next
                // launch seeds it again.
                String s = SpUtils.SceneList2String(list);
                spInstance.put("ip_histry", s);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Existing history: the first entry whose company name equals app_name and whose
                // port is the literal "12603" gets the resource port instead, and the list is
                // written back only if such an entry changed. Other entries and the stored
                // base_url are left as they are.
                List<IPOrPortBean> list = SpUtils.String2SceneList(ip_histry);
                boolean b = false;
                for (int i = 0; i < list.size(); i++) {
                    IPOrPortBean ipOrPortBean = list.get(i);
                    if (ipOrPortBean.getComName().equals(getResources().getString(R.string.app_name)) && ipOrPortBean.getPort().equals("12603")) {
                        ipOrPortBean.setPort(getResources().getString(R.string.ip_port));
                        b = true;
                        break;
                    }
                }
                if (b) {
                    String s = SpUtils.SceneList2String(list);
                    spInstance.put("ip_histry", s);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startAnimation() {
        // Flavour path: the main GIF plays once, and a tap anywhere on the root posts TO_LOGIN
        // directly, skipping toLogin's wait.
        if (Contents.isZhiCheng) {
            ivSplash.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            gif_view.setVisibility(View.VISIBLE);
            gifDrawable = (GifDrawable) gif_view.getDrawable();
            gifDuration = gifDrawable.getDuration();
            gifDrawable.setLoopCount(1);
            tv_pass.setVisibility(View.VISIBLE);
            mLinLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.sendEmptyMessage(TO_LOGIN);
                }
            });
        } else {
            // Non-flavour GIF path: the alternate GIF plays once while the overlay fades and
            // scales in from half size, starting halfway through the GIF and lasting 13% of it.
            // Example: a 2000 ms GIF starts the overlay at 1000 ms and ends it at 1260 ms.
            if (rl_gif.getVisibility() == View.VISIBLE) {
                ivSplash.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                gifDrawable = (GifDrawable) gif_view_empty.getDrawable();
                gifDuration = gifDrawable.getDuration();
                gifDrawable.setLoopCount(1);
                AlphaAnimation mAlphaAnim = new AlphaAnimation(0, 1);
                mAlphaAnim.setDuration(gifDuration * 13 / 100);
                ScaleAnimation mScaleAnim = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnim.setDuration(gifDuration * 13 / 100);
                AnimationSet animset = new AnimationSet(true);
                animset.setStartOffset(gifDuration / 2);
                animset.addAnimation(mAlphaAnim);
                animset.addAnimation(mScaleAnim);
                ll_empty_gif.startAnimation(animset);
                ll_empty_gif.setVisibility(View.VISIBLE);
                tv_pass.setVisibility(View.VISIBLE);
                mLinLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handler.sendEmptyMessage(TO_LOGIN);
                    }
                });
            } else {
                // Static-image path: a fixed 3 s wait, with the whole root fading in over 2 s.
                gifDuration = 3000;
                AlphaAnimation mAlphaAnim = new AlphaAnimation(0, 1);
                mAlphaAnim.setDuration(2000);
                mLinLayout.startAnimation(mAlphaAnim);
                ivSplash.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);
                gif_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取当前客户端版本信息
     */
    public String getVersion() {
        // Returns versionName from the package manager, or the fallback label on any exception;
        // handler compares this with the server version by exact string equality.
        try {
            String packageName = getPackageName();
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "未知";
        }
    }

    /**
     * Reached from getYS on its worker thread, or from the consent dialog's accept button on the
     * main thread; in both cases the SDKs are set up only after the consent step is settled.
     */
    private void checkUpdate() {
        //极光推送
        JCollectionAuth.setAuth(this, true);
        JPushInterface.setDebugMode(false);    // 关闭调试日志
        JPushInterface.init(this);            // 初始化 JPush
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置自动清理栏和设置led闪烁
        builder.notificationDefaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置默认震动和灯光
        JPushInterface.setPushNotificationBuilder(1, builder);
        //百度地图
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());
        LocationClient.setAgreePrivacy(true);
        //腾讯bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        //获取oaid
        JLibrary.InitEntry(this);
        // The callback stores the OAID on the application object whenever the helper reports it;
        // nothing below waits for it.
        MiitHelper miitHelper = new MiitHelper(appIdsUpdater);
        miitHelper.getDeviceIds(getApplicationContext());

        // Offline goes to login through the normal splash delay; online starts the update check.
        if (!NetUtil.isNetConnected(this)) {
            toLogin();
        } else {
            startCheckUpdate();
        }
    }


    /**
     * Fetches update info off the main thread and stores the version and download URL. Any
     * exception, including a null info being dereferenced, is posted as REQUEST_UPDATE_ERROR,
     * which leads to login.
     */
    private void startCheckUpdate() {
        new Thread() {

            public void run() {
                try {
                    info = APIClient.getUpdateInfo(XingLiDeSplashActivity.this);
                    Log.e(TAG, "info=" + info.getVersion());
                    spInstance.put("version", info.getVersion());
                    spInstance.put("appDownloadUrl", info.getAppDownloadUrl());
                    // 子线程不能弹出对话框
                    handler.sendEmptyMessage(REQUEST_UPDATE_SUCCESS);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(REQUEST_UPDATE_ERROR);
                }
            }
        }.start();


    }

    /**
     * Builds a non-cancelable two-button dialog and routes both buttons to this activity's
     * onClick. The view fields are reassigned on every call, so callers set the texts after it
     * returns.
     */
    private void showAlertDialog() {
        View mView = View.inflate(XingLiDeSplashActivity.this,
                R.layout.view_alertdialog, null);
        mTextViewMsg = (TextView) mView.findViewById(R.id.tv_alert_msg);
        mButtonOK = (Button) mView.findViewById(R.id.btn_alert_ok);
        mButtonNO = (Button) mView.findViewById(R.id.btn_alert_no);
        alertDialog = new MyDialog(XingLiDeSplashActivity.this, 0, 0, mView,
                R.style.dialog);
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

    /**
     * When the server gave no download URL, one is built from the stored base_url, with a suffix
     * that depends on the flavour.
     */
    private void startDownloadApk() {
        String apkUrl;
        apkUrl = info.getAppDownloadUrl();
        if (TextUtils.isEmpty(apkUrl)) {
            if (Contents.isZhiCheng) {
                apkUrl = SpUtils.getInstance(this).getString("base_url", null) + "/softWare/ZhiChengSoft.apk";
            } else {
                apkUrl = SpUtils.getInstance(this).getString("base_url", null) + ConnectUtil.URL_NEW_APKNanNing;
            }
        }

        // The file is prepared and the progress dialog shown before the thread starts, because the
        // thread is handed pd, which showDownloadDialog assigns; starting the thread first would
        // pass null.
        APIClient.createApkFile(XingLiDeSplashActivity.this);
        showDownloadDialog();
        final String downloadUrl = apkUrl;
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

    /**
     * Built during field initialization on the main thread, so handleMessage runs on the UI
     * thread. Worker threads post codes here instead of touching views, and messages that arrive
     * after finish are swallowed.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isFinishing()) {
                return true;
            }
            switch (msg.what) {
                case REQUEST_UPDATE_SUCCESS:
                    Log.i("版本号:", info.getVersion());
                    Log.i("当前版本号:", currentVersion);
                    // Any difference, including an older server version, offers the update; only
                    // an exact match goes straight to login.
                    if (currentVersion.equals(info.getVersion())) {
                        toLogin();
                    } else {
                        showUpdateDialog();
                    }
                    break;
                case REQUEST_UPDATE_ERROR:
                    toLogin();
                    break;
                case REQUEST_DOWNLOAD_ERROR:
                    if (downLoadDialog != null && downLoadDialog.isShowing()) {
                        downLoadDialog.dismiss();
                    }
                    ZCUtils.showMsg(XingLiDeSplashActivity.this, "下载失败");
                    toLogin();
                    break;
                case REQUEST_DOWNLOAD_SUCCESS:
                    if (downLoadDialog != null && downLoadDialog.isShowing()) {
                        downLoadDialog.dismiss();
                    }
                    // cancelDownLoad is set by the dialog's cancel button; after a cancel the
                    // success message can still arrive, and it then leads to login instead of
                    // installing.
                    if (Constant.cancelDownLoad) {
                        toLogin();
                    } else {
                        finish();
                        APIClient.installApk(XingLiDeSplashActivity.this);
                    }
                    break;
                // The only place that opens LoginActivity. It can arrive delayed from toLogin or
                // at once from a splash tap, so it first dismisses any update dialog still open.
                case TO_LOGIN:
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    finish();
                    startActivity(new Intent(XingLiDeSplashActivity.this, LoginActivity.class));
                    break;
            }
            return false;
        }
    });

    /**
     * Shows a non-cancelable progress dialog; its cancel button dismisses it, raises the shared
     * cancel flag and deletes the partial file.
     */
    private void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("下载中....");
        builder.setCancelable(false);
        View view = View.inflate(this, R.layout.downloaddialog, null);
        pd = (ProgressBar) view.findViewById(R.id.pb_update);
        btn_cancle = view.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                downLoadDialog.dismiss();
                Constant.cancelDownLoad = true;
                //删除apk文件
                APIClient.deleteApkFile();
            }
        });
        builder.setView(view);
        downLoadDialog = builder.create();
        downLoadDialog.show();
        // Reset after showing so a cancel from an earlier attempt does not carry over to this
        // download.
        Constant.cancelDownLoad = false;
    }

    /**
     * Posts TO_LOGIN after the rest of the splash time. Example: gifDuration 3000 with 1200 ms
     * elapsed gives an 1800 ms delay; at 3000 ms or more it posts at once.
     */
    private void toLogin() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime < gifDuration) {
            handler.sendEmptyMessageDelayed(TO_LOGIN, gifDuration - (currentTime - startTime));
        } else {
            handler.sendEmptyMessage(TO_LOGIN);
        }
    }

    @Override
    public void onClick(View v) {
        // When ZCUtils.isFastClick reports a rapid repeat the tap is dropped, so one burst of
        // presses cannot start two downloads or two login transitions.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_alert_no:
                // 进入登录界面
                alertDialog.dismiss();
                toLogin();
                break;
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                // 下载apk更新
                startDownloadApk();
                break;
            default:
                break;
        }
    }

    /**
     * Handed to MiitHelper in checkUpdate; its callback stores the OAID on the application object.
     */
    private MiitHelper.AppIdsUpdater appIdsUpdater = new MiitHelper.AppIdsUpdater() {

        @Override
        public void OnIdsAvalid(String oaid) {
            ZcApplication.getInstance().setOaid(oaid);
        }
    };

    /**
     * Runs on the worker thread started in init. The stored texts are removed before the status is
     * checked, so a failed request or a non-"1" state leaves both keys absent. Every path that
     * does not show the dialog, including exceptions such as a malformed URL or bad JSON,
     * continues to checkUpdate.
     */
    private void getYS() {
        URL url;
        try {
            url = new URL(spUtils.getString("base_url", null) + "/LoginAction.do?method=getPrivacyPolicy");
            HttpURLConnection conn;
            conn = (HttpURLConnection) url.openConnection();
            // Short timeouts keep the splash from stalling on an unreachable server: up to 3 s to
            // connect and 2 s for each read.
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(2000);
            conn.setDoInput(true);
            conn.connect();
            spUtils.remove("privacyPolicy");
            spUtils.remove("serviceAgreement");
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                String json;
                try {
                    json = readToString(is);
                } finally {
                    is.close();
                    conn.disconnect();
                }
                JSONObject jsonObject = new JSONObject(json);
                String state = jsonObject.getString("state");
                // The dialog appears only if consent was never accepted and both texts are
                // non-empty. It has to be built on the UI thread, and from there its accept button
                // calls checkUpdate.
                if (state.equals("1")) {
                    String privacyPolicy = jsonObject.getString("privacyPolicy");
                    String serviceAgreement = jsonObject.getString("serviceAgreement");
                    spUtils.putString("privacyPolicy", StringUtils.null2Length0(privacyPolicy));
                    spUtils.putString("serviceAgreement", StringUtils.null2Length0(serviceAgreement));
                    if (spUtils.getBoolean("showYS", true) && !TextUtils.isEmpty(privacyPolicy) && !TextUtils.isEmpty(serviceAgreement)) {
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
                conn.disconnect();
                checkUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
            checkUpdate();
        }
    }

    /**
     * Reads in 1 KB chunks until read returns no more bytes, then decodes with the platform
     * default charset through ByteArrayOutputStream.toString().
     */
    private String readToString(InputStream is) throws IOException {
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        byte[] bytes = new byte[1024];
        int length = -1;
        while ((length = is.read(bytes)) > 0) {
            arrayOutputStream.write(bytes, 0, length);
        }
        arrayOutputStream.close();
        is.close();
        return arrayOutputStream.toString();
    }

    /**
     * Builds the consent text from app_name plus xieyi_content, then underlines the six-character
     * bracketed titles and makes them clickable; each opens YsWebActivity with the matching text.
     * The span offsets come straight from indexOf, so the string resource must contain both titles
     * exactly.
     */
    public void showDialog(String fuwuContent, String ysContent) {
        String msg = getString(R.string.app_name) + getString(R.string.xieyi_content);
        SpannableString spannableString = new SpannableString(msg);
        UnderlineSpan span = new UnderlineSpan();
        UnderlineSpan span2 = new UnderlineSpan();

        int fuwuStart = msg.indexOf("《服务协议》");
        int yinsiStart = msg.indexOf("《隐私政策》");

        spannableString.setSpan(span, fuwuStart, fuwuStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(XingLiDeSplashActivity.this,YsWebActivity.class);
                intent.putExtra("title","服务协议");
                intent.putExtra("content",fuwuContent);
                startActivity(intent);
            }
        }, fuwuStart, fuwuStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(span2, yinsiStart, yinsiStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(XingLiDeSplashActivity.this,YsWebActivity.class);
                intent.putExtra("title","隐私政策");
                intent.putExtra("content",ysContent);
                startActivity(intent);
            }
        }, yinsiStart, yinsiStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_xieyi, null);
        Dialog dialog = new Dialog(this, R.style.DiyDialog);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView diy_dialog_msg = contentView.findViewById(R.id.diy_dialog_msg);
        TextView diy_dialog_cancle = contentView.findViewById(R.id.diy_dialog_cancle);
        TextView diy_dialog_ok = contentView.findViewById(R.id.diy_dialog_ok);
        diy_dialog_msg.setText(spannableString);
        diy_dialog_msg.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colour LinkMovementMethod would otherwise show on a
        // tapped link.
        diy_dialog_msg.setHighlightColor(Color.TRANSPARENT);
        // Declining finishes the splash without calling checkUpdate, so startup stops; showYS
        // stays true and the dialog appears again on the next launch.
        diy_dialog_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        // Accepting clears showYS so later launches skip the dialog, then continues into
        // checkUpdate on the main thread.
        diy_dialog_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                spUtils.putBoolean("showYS",false);
                checkUpdate();
            }
        });
        dialog.show();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the GIF's native resources; gifDrawable stays null on the static-image path,
        // hence the check.
        if (gifDrawable != null) {
            gifDrawable.recycle();
        }
    }
}
