/*
 * Runs the launch splash screen and decides when to move on to LoginActivity. The order is: show
 * an animation; seed the stored server address; fetch the privacy texts from the server on a
 * background thread; show a consent dialog if needed; start the third-party SDKs; check the server
 * for a new version; optionally download and install an APK. Worker threads only post message
 * codes to the main-thread handler, which makes every navigation decision. toLogin keeps the
 * splash up for at least gifDuration milliseconds from startTime before the login screen opens.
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
 * Implements View.OnClickListener only for the two buttons of the update dialog; every other click
 * is handled by an anonymous listener.
 */
public class KaiRenSplashActivity extends FragmentActivity implements View.OnClickListener {
    private static final String TAG = KaiRenSplashActivity.class.getSimpleName();

    /**
     * Message codes for the handler below: 1 to 4 report the update-check and download results,
     * and 5 opens the login screen.
     */
    private static final int TO_LOGIN = 5;
    protected static final int REQUEST_UPDATE_SUCCESS = 1;
    protected static final int REQUEST_UPDATE_ERROR = 2;
    protected static final int REQUEST_DOWNLOAD_SUCCESS = 3;
    protected static final int REQUEST_DOWNLOAD_ERROR = 4;
    /**
     * Written by the update-check thread before it posts REQUEST_UPDATE_SUCCESS, so the handler
     * and startDownloadApk only read it after the fetch has finished.
     */
    private UpdateInfo info;
    private SpUtils spInstance;
    private ProgressBar pd;
    private Dialog downLoadDialog;
    private String currentVersion;

    private MyDialog alertDialog;
    private TextView mTextViewMsg;
    private Button mButtonNO;
    private Button mButtonOK;
    private RelativeLayout mLinLayout;
    private TextView mTextViewVersion;
    private Button btn_cancle;
    private ImageView ivSplash;
    private LinearLayout ll_bottom;
    private GifImageView gif_view;
    private GifImageView gif_view_empty;
    private LinearLayout ll_empty_gif;
    private RelativeLayout rl_gif;
    private TextView mTextViewComName;
    private TextView tv_pass;
    /**
     * Set when init starts; toLogin measures the elapsed splash time from this value.
     */
    private long startTime;
    /**
     * Minimum splash time in milliseconds, set by startAnimation from the GIF length or fixed at
     * 3000 for the static image.
     */
    private int gifDuration;
    private GifDrawable gifDrawable;

    /**
     * Created during field initialisation on the main thread, so messages posted from worker
     * threads are handled on the UI thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // After the first TO_LOGIN calls finish(), any later or delayed message lands here and
            // is dropped, so the login screen opens only once even if the user tapped to skip.
            if (isFinishing()) {
                return true;
            }
            switch (msg.what) {
                case REQUEST_UPDATE_SUCCESS:
                    Log.i("版本号:", info.getVersion());
                    Log.i("当前版本号:", currentVersion);
                    // This is a plain string comparison, so any difference from the server version
                    // shows the update dialog, not only a higher version number.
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
                    if(downLoadDialog!=null && downLoadDialog.isShowing()){
                        downLoadDialog.dismiss();
                    }
                    // The cancel button in the download dialog sets this flag but does not stop
                    // the download thread, so a finished download is checked here before
                    // installing.
                    if (Constant.cancelDownLoad) {
                        toLogin();
                    } else {
                        // The splash closes before the installer is launched, so the login screen
                        // is never opened on this path.
                        finish();
                        APIClient.installApk(KaiRenSplashActivity.this);
                    }
                    break;
                case REQUEST_DOWNLOAD_ERROR:
                    if(downLoadDialog!=null && downLoadDialog.isShowing()){
                        downLoadDialog.dismiss();
                    }
                    ZCUtils.showMsg(KaiRenSplashActivity.this, "下载失败");
                    toLogin();
                    break;
                // Reached either by a tap on the root layout or from toLogin, possibly delayed;
                // the update dialog is dismissed before the activity finishes.
                case TO_LOGIN:
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    finish();
                    Intent intent = new Intent(KaiRenSplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
            // Returning false on a handled message lets Handler.handleMessage run as well; the
            // plain Handler does nothing there.
            return false;
        }
    });
    private SpUtils spUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app is already running and the launcher icon starts a second copy of the splash
        // on top of the task, this copy just closes so the existing screen is shown.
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
        spUtils = SpUtils.getInstance(KaiRenSplashActivity.this);
        // init must run after setContentView, because it looks up the views from that layout.
        init();
    }

    /**
     * Binds the views, starts the animation, shows the version, applies a downloaded custom splash
     * image and seeds the server address. It then starts the chain of steps that leads to the
     * login screen.
     */
    private void init() {
        Log.e(TAG, "init: "+Contents.LOGINPARMASCONSTANT);
        Log.e(TAG, "init: "+Contents.APKURL);
        Log.e(TAG, "init: "+Contents.isZhiCheng);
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
        // The same version string is compared with the server version later in the handler.
        currentVersion = getVersion();
        mTextViewVersion.setText("版本号：" + currentVersion);

        spInstance = SpUtils.getInstance(KaiRenSplashActivity.this);

        String disId = spInstance.getString("diy_id", "");
        String diyName = spInstance.getString("diy_name", "");
        // The custom splash image is used only when both image files exist in the folder named
        // after diy_id with "a" appended, for example "42a" for diy_id "42".
        if (!TextUtils.isEmpty(disId) && Contents.isZhiCheng) {
            String zcPath = Mutils.getZCPath(KaiRenSplashActivity.this, disId + "a");
            File file = new File(zcPath + "/ivlogin.png");
            File file1 = new File(zcPath + "/splash.png");
            if(file.exists() && file1.exists()) {
                GlideLoader.getInstance().loadImage(ivSplash, zcPath + "/splash.png", R.drawable.loading_big);
                mTextViewComName.setText(diyName);
            }
        }

        // setData must run before the getYS thread starts, because getYS builds its URL from the
        // base_url stored here.
        setData();

        new Thread() {
            @Override
            public void run() {
                super.run();
                getYS();
            }
        }.start();
    }

    /**
     * Makes sure a server address exists in SpUtils. With an empty history it stores the resource
     * defaults and a one-entry history list. With an existing history it rewrites the port of the
     * first matching entry. Serialisation errors are logged and otherwise ignored.
     */
    private void setData() {
        if (!Contents.isZhiCheng) {
            // 非智诚版本不保留缓存的地址记录
            spInstance.remove("ip_histry");

        }
        String ipHistry = spInstance.getString("ip_histry", "");
        // When isZhiCheng is false the history was just removed, so this branch always runs and
        // the resource address replaces whatever was stored before.
        if (TextUtils.isEmpty(ipHistry)) {
            spInstance.putString("com_name", getResources().getString(R.string.app_name));
            spInstance.putString("ip_address", getResources().getString(R.string.ip_address));
            spInstance.putString("post", getResources().getString(R.string.ip_port));
            spInstance.putString("base_url", "http://" + getResources().getString(R.string.ip_address) + ":" + getResources().getString(R.string.ip_port));
            spInstance.putBoolean("is_setting", true);
            List<IPOrPortBean> list = new ArrayList<>();
            IPOrPortBean ipOrPortBean = new IPOrPortBean();
            ipOrPortBean.setComName(getResources().getString(R.string.app_name));
            ipOrPortBean.setIp(getResources().getString(R.string.ip_address));
            ipOrPortBean.setPort(getResources().getString(R.string.ip_port));
            list.add(ipOrPortBean);
            try {
                String s = SpUtils.SceneList2String(list);
                spInstance.put("ip_histry", s);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                List<IPOrPortBean> ipOrPortBeans = SpUtils.String2SceneList(ipHistry);
                boolean isChange = false;
                for (int i = 0; i < ipOrPortBeans.size(); i++) {
                    IPOrPortBean ipOrPortBean = ipOrPortBeans.get(i);
                    // 旧端口12603的记录替换为当前端口
                    if (ipOrPortBean.getComName().equals(getResources().getString(R.string.app_name)) && ipOrPortBean.getPort().equals("12603")) {
                        ipOrPortBean.setPort(getResources().getString(R.string.ip_port));
                        isChange = true;
                        // Only the first matching entry is changed; any later duplicate keeps the
                        // old port.
                        break;
                    }
                }
                // The history is written back only when an entry changed, so a list without such
                // an entry stays untouched.
                if (isChange) {
                    String s = SpUtils.SceneList2String(ipOrPortBeans);
                    spInstance.put("ip_histry", s);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * Chooses one of three splash styles and sets gifDuration to match. isZhiCheng plays gif_view
     * once. A visible rl_gif from the layout plays gif_view_empty and animates its overlay.
     * Otherwise a static image fades in. The two GIF styles let a tap on the root skip straight to
     * login.
     */
    private void startAnimation() {
        if (Contents.isZhiCheng) {
            ivSplash.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            gif_view.setVisibility(View.VISIBLE);
            gifDrawable = (GifDrawable) gif_view.getDrawable();
            // The GIF length becomes the minimum splash time, and playing the GIF only once keeps
            // the animation from running past it.
            gifDuration = gifDrawable.getDuration();
            gifDrawable.setLoopCount(1);
            tv_pass.setVisibility(View.VISIBLE);
            mLinLayout.setOnClickListener(new View.OnClickListener() {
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
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                // The fade and scale each last 13% of the GIF, for example 520 ms for a 4000 ms
                // GIF, in integer milliseconds.
                alphaAnimation.setDuration(gifDuration * 13 / 100);
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(gifDuration * 13 / 100);
                AnimationSet set = new AnimationSet(true);
                // The overlay starts halfway through the GIF, for example after 2000 ms for a 4000
                // ms GIF.
                set.setStartOffset(gifDuration / 2);
                set.addAnimation(alphaAnimation);
                set.addAnimation(scaleAnimation);
                ll_empty_gif.startAnimation(set);
                ll_empty_gif.setVisibility(View.VISIBLE);
                tv_pass.setVisibility(View.VISIBLE);
                mLinLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(TO_LOGIN);

                    }
                });
            } else {
                // The static image has no GIF length, so a fixed 3000 ms minimum is used while the
                // 2000 ms fade-in runs.
                gifDuration = 3000;
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(2000);
                mLinLayout.startAnimation(alphaAnimation);
                ivSplash.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);
                gif_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public String getVersion() {
        // Any lookup failure falls back to the "未知" text, which then never equals a server version
        // and so leads to the update dialog.
        try {
            String pkName = this.getPackageName();
            PackageInfo info = this.getPackageManager().getPackageInfo(pkName, 0);
            return info.versionName;
        } catch (Exception e) {
        }
        return "未知";
    }

    /**
     * Runs after the privacy step, on the getYS worker thread or from the consent dialog's OK
     * button on the UI thread. It starts the push, map, location, crash-report and device-ID SDKs,
     * then either goes straight to login or checks for an update.
     */
    private void checkUpdate() {
        JCollectionAuth.setAuth(this, true);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        builder.notificationDefaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        JPushInterface.setPushNotificationBuilder(1, builder);
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());
        LocationClient.setAgreePrivacy(true);
        // Bugly SDK初始化 参数1：上下文对象 参数2：AppId 参数3：是否开启调试模式
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        JLibrary.InitEntry(this);
        // When the device ID arrives, appIdsUpdater stores it in ZcApplication.
        MiitHelper miitHelper = new MiitHelper(appIdsUpdater);
        miitHelper.getDeviceIds(getApplicationContext());
        // 判断网络
        if (!NetUtil.isNetConnected(KaiRenSplashActivity.this)) {
            toLogin();
        } else {
            startCheckUpdate();
        }

    }

    /**
     * Fetches the update info on a new thread. Any exception, including a null result whose
     * version is read, is reported as REQUEST_UPDATE_ERROR, so the app still reaches the login
     * screen.
     */
    private void startCheckUpdate() {
        new Thread() {
            @Override
            public void run() {
                try {
                    info = APIClient.getUpdateInfo(KaiRenSplashActivity.this);
                    Log.e(TAG, "info=" + info.getVersion());
                    // The server version and download URL are saved before the handler is
                    // notified, so later screens can read them from SpUtils.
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

    // 初始化对话框
    private void showAlertDialog() {
        // Each call inflates a new view and replaces alertDialog and the three view fields, which
        // onClick and TO_LOGIN then use.
        View view = View.inflate(this, R.layout.view_alertdialog, null);

        mTextViewMsg = (TextView) view.findViewById(R.id.tv_alert_msg);
        mButtonOK = (Button) view.findViewById(R.id.btn_alert_ok);
        mButtonNO = (Button) view.findViewById(R.id.btn_alert_no);

        alertDialog = new MyDialog(this, 0, 0, view, R.style.dialog);
        // The dialog cannot be dismissed with Back, so the user must choose one of the two buttons
        // to continue.
        alertDialog.setCancelable(false);
        alertDialog.show();

        mButtonOK.setOnClickListener(this);
        mButtonNO.setOnClickListener(this);
    }

    /**
     * 弹出更新提示对话框中
     */
    protected void showUpdateDialog() {
        // The dialog must be shown first, because it sets the text and button fields that the next
        // lines change.
        showAlertDialog();
        mTextViewMsg.setText("发现了新版本，请立即更新");
        mButtonNO.setVisibility(View.VISIBLE);
        mButtonNO.setText("下次再说");
        mButtonOK.setText("立即更新");
    }

    /**
     * 开启下载
     */
    private void startDownloadApk() {
        String appDownloadUrl = info.getAppDownloadUrl();
        // When the server gives no download URL, one is built from the stored base_url plus a
        // fixed path, which differs by isZhiCheng.
        if (TextUtils.isEmpty(appDownloadUrl)) {
            if (Contents.isZhiCheng) {
                appDownloadUrl = SpUtils.getInstance(KaiRenSplashActivity.this).getString("base_url", null) + "/softWare/ZhiChengSoft.apk";
            } else {
                appDownloadUrl = SpUtils.getInstance(KaiRenSplashActivity.this).getString("base_url", null) + ConnectUtil.URL_NEW_APKNanNing;
            }
        }
        APIClient.createApkFile(KaiRenSplashActivity.this);
        // showDownloadDialog assigns pd, so it must run before the thread that passes pd to
        // downloadApk for progress updates.
        showDownloadDialog();
        final String apkUrl = appDownloadUrl;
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
     * Shows a download dialog that cannot be cancelled with Back and holds the progress bar.
     * Opening it resets cancelDownLoad to false; its cancel button sets it to true and deletes the
     * APK file.
     */
    private void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("下载中....");
        builder.setCancelable(false);
        View view = View.inflate(this, R.layout.downloaddialog, null);
        pd = (ProgressBar) view.findViewById(R.id.pb_update);
        btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
        /**
         * 监听取消按钮
         */
        btn_cancle.setOnClickListener(new View.OnClickListener() {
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
        Constant.cancelDownLoad = false;
    }

    /**
     * Sends TO_LOGIN only after gifDuration has passed since startTime. For example, with
     * gifDuration 3000 and 1200 ms elapsed, the message is delayed 1800 ms; after 3500 ms it is
     * sent at once.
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
        // Taps that ZCUtils.isFastClick reports as too quick are ignored, so one update choice
        // cannot start two downloads.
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

    private MiitHelper.AppIdsUpdater appIdsUpdater = new MiitHelper.AppIdsUpdater() {
        @Override
        public void OnIdsAvalid(@NonNull String oaid) {
            ZcApplication.getInstance().setOaid(oaid);
        }
    };


    /**
     * Runs on the worker thread started in init. It loads the service agreement and privacy policy
     * from the server and stores them. It shows the consent dialog only when the user has not yet
     * agreed and both texts are present. Every other outcome, including timeouts and errors, goes
     * on to checkUpdate.
     */
    private void getYS() {
        HttpURLConnection conn = null;
        try {
            // The URL uses the base_url that setData stored; the connect and read timeouts limit a
            // slow server to about five seconds.
            URL urlapi = new URL(spUtils.getString("base_url", null) + "/LoginAction.do?method=getPrivacyPolicy");
            conn = (HttpURLConnection) urlapi.openConnection();
            //设置连接超时
            conn.setConnectTimeout(3000);
            //设置读取超时
            conn.setReadTimeout(2000);
            conn.setDoInput(true);
            conn.connect();
            // Stored texts are cleared after connecting, so if the request then fails or returns
            // nothing they stay empty instead of stale.
            spUtils.remove("privacyPolicy");
            spUtils.remove("serviceAgreement");
            if (conn.getResponseCode() == 200) {
                InputStream inputStream = conn.getInputStream();
                String strResult = readToString(inputStream);

                JSONObject jsonObject = new JSONObject(strResult);
                // getString throws if a key is missing, and that case ends in the catch block,
                // which also calls checkUpdate.
                if (jsonObject.getString("state").equals("1")) {
                    String privacyPolicy = jsonObject.getString("privacyPolicy");
                    String serviceAgreement = jsonObject.getString("serviceAgreement");
                    spUtils.putString("privacyPolicy", StringUtils.null2Length0(privacyPolicy));
                    spUtils.putString("serviceAgreement", StringUtils.null2Length0(serviceAgreement));

                    // showYS defaults to true and is set to false only by the consent dialog's OK
                    // button, so after one agreement the dialog is skipped.
                    if (spUtils.getBoolean("showYS", true) && !TextUtils.isEmpty(privacyPolicy) && !TextUtils.isEmpty(serviceAgreement)) {
                        // The dialog must be built on the UI thread, and the finishing check stops
                        // it from appearing over a closing activity.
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
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Reads the stream in 1024-byte chunks into memory, closes both streams and decodes the bytes
     * with the platform default charset.
     */
    private String readToString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int len = 0;
        byte[] buffer = new byte[1024];
        while ((len = inputStream.read(buffer)) > 0) {//如果inputStream.read()返回-1，循环结束
            bos.write(buffer, 0, len);
        }
        bos.close();
        inputStream.close();

        return bos.toString();
    }

    /**
     * Shows the consent dialog. Two six-character bracketed titles inside the agreement text are
     * made underlined links, and each opens YsWebActivity with its own title and content. OK saves
     * the consent and continues to checkUpdate. Cancel closes the splash and leaves the rest of
     * the launch flow unrun.
     */
    public void showDialog(final String fuwuContent, final String ysContent) {
        String str = getString(R.string.app_name) + getString(R.string.xieyi_content);
        SpannableString spannable = new SpannableString(str);
        UnderlineSpan underlineSpan1 = new UnderlineSpan();
        UnderlineSpan underlineSpan2 = new UnderlineSpan();
        int indexStart1 = str.indexOf("《服务协议》");
        int indexStart2 = str.indexOf("《隐私政策》");
        // Each bracketed title, such as 《服务协议》, is six characters long, so the span covers the
        // title from indexOf up to index plus 6.
        final int indexEnd1 = indexStart1 + 6;
        spannable.setSpan(underlineSpan1, indexStart1, indexEnd1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(KaiRenSplashActivity.this, YsWebActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("content", fuwuContent);
                startActivity(intent);

            }
        }, indexStart1, indexEnd1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final int indexEnd2 = indexStart2 + 6;
        spannable.setSpan(underlineSpan2, indexStart2, indexEnd2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(KaiRenSplashActivity.this, YsWebActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("content", ysContent);
                startActivity(intent);

            }
        }, indexStart2, indexEnd2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_xieyi, null);

        final Dialog dialog = new Dialog(this, R.style.DiyDialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView diy_dialog_msg = (TextView) view.findViewById(R.id.diy_dialog_msg);
        TextView diy_dialog_cancle = (TextView) view.findViewById(R.id.diy_dialog_cancle);
        TextView diy_dialog_ok = (TextView) view.findViewById(R.id.diy_dialog_ok);

        diy_dialog_msg.setText(spannable);

        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod, and the
        // transparent highlight hides the colour flash when a link is pressed.
        diy_dialog_msg.setMovementMethod(LinkMovementMethod.getInstance());
        diy_dialog_msg.setHighlightColor(Color.TRANSPARENT);

        diy_dialog_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        diy_dialog_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The consent is saved before checkUpdate, so the next launch goes straight past
                // the dialog.
                spUtils.putBoolean("showYS", false);
                checkUpdate();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The GifDrawable is only set on the two GIF paths, so the static-image style has nothing
        // to free.
        if (gifDrawable != null) {
            gifDrawable.recycle();
        }
    }
}
