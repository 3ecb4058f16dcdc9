/*
 * Runs the app's launch screen. It plays an intro animation, seeds the stored server-address
 * preferences, and fetches privacy-policy text on a worker thread, asking the user to accept it
 * when needed. It then starts the push, map and crash SDKs and checks the server for a newer
 * version, offering a download and install before opening LoginActivity. Worker threads report
 * back through the main-thread handler using the REQUEST_* and TO_LOGIN message codes. The handler
 * reads the shared fields info, startTime and gifDuration, which decide what happens next and when
 * the login screen may appear.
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

public class YudelongSplashActivity extends FragmentActivity implements View.OnClickListener {
    private static final String TAG = YudelongSplashActivity.class.getSimpleName();
    // 返回码
    protected static final int REQUEST_UPDATE_SUCCESS = 1;
    protected static final int REQUEST_UPDATE_ERROR = 2;
    protected static final int REQUEST_DOWNLOAD_SUCCESS = 3;
    protected static final int REQUEST_DOWNLOAD_ERROR = 4;
    private static final int TO_LOGIN = 5;
    private Dialog downLoadDialog;
    private RelativeLayout mLinLayout;

    private MyDialog alertDialog;
    private TextView mTextViewComName;
    private TextView mTextViewMsg;
    private Button mButtonOK;
    private Button mButtonNO;

    private String currentVersion;
    private TextView mTextViewVersion;
    private ProgressBar pd;
    private Button btn_cancle;
    private UpdateInfo info;
    private ImageView ivSplash;
    private LinearLayout ll_bottom;

    /**
     * The handler is built during construction on the main thread, so it uses the main looper and
     * lets worker threads hand results to UI code. After TO_LOGIN calls finish(), isFinishing()
     * turns true and any later or delayed message is consumed unhandled. This means a second
     * TO_LOGIN, for example from a tap plus a timer, cannot start LoginActivity twice.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (YudelongSplashActivity.this.isFinishing()) {
                return true;
            }
            switch (msg.what) {
                case REQUEST_UPDATE_SUCCESS://获取更新信息成功
                    Log.i("版本号:", info.getVersion());
                    Log.i("当前版本号:", currentVersion);
                    // Plain string equality decides the update, so any difference prompts one,
                    // including an older server version or the fallback "未知". For example, "2.1.0"
                    // against "2.0.9" shows the dialog.
                    if (currentVersion.equals(info.getVersion())) {
                        toLogin();
                    } else {
                        showUpdateDialog();
                    }
                    break;
                case REQUEST_UPDATE_ERROR://获取更新信息失败
                    toLogin();
                    break;
                case REQUEST_DOWNLOAD_SUCCESS://下载成功
                    if (downLoadDialog != null && downLoadDialog.isShowing()) {
                        downLoadDialog.dismiss();
                    }
                    // The flag is true only if the user pressed cancel in the download dialog
                    // after it was last shown, in which case the login screen opens instead of the
                    // installer.
                    if (Constant.cancelDownLoad) {
                        toLogin();
                    } else {
                        // 跳转安装
                        finish();
                        APIClient.installApk(YudelongSplashActivity.this);
                    }

                    break;
                case REQUEST_DOWNLOAD_ERROR://下载失败
                    if (downLoadDialog != null && downLoadDialog.isShowing()) {
                        downLoadDialog.dismiss();
                    }
                    ZCUtils.showMsg(YudelongSplashActivity.this, "下载失败");
                    toLogin();
                    break;
                case TO_LOGIN:
                    if (alertDialog != null && alertDialog.isShowing())
                        alertDialog.dismiss();
                    finish();
                    startActivity(new Intent(YudelongSplashActivity.this, LoginActivity.class));
                    break;
            }
            return false;
        }
    });
    private GifDrawable gifDrawable;
    private GifImageView gif_view;
    private RelativeLayout rl_gif;
    private LinearLayout ll_empty_gif;
    private GifImageView gif_view_empty;
    /**
     * Minimum time in milliseconds the splash stays up, measured from startTime by toLogin.
     */
    private int gifDuration;
    private SpUtils spInstance;
    private TextView tv_pass;
    private long startTime;
    private SpUtils spUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is started again from the launcher while the app's task already has
        // other activities on top, it finishes at once so that task resumes instead of restarting
        // the splash flow.
        if (!this.isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    this.finish();
                    return;
                }
            }
        }
        setContentView(R.layout.activity_splash);
        // spUtils must be set before init() because the getYS thread started there reads base_url
        // through it.
        spUtils = SpUtils.getInstance(this);
        init();
    }

    private void init() {
        Log.e(TAG, "init: " + Contents.LOGINPARMASCONSTANT);
        Log.e(TAG, "init: " + Contents.APKURL);
        Log.e(TAG, "init: " + Contents.isZhiCheng);
        // Recorded before the animation starts so toLogin can hold the login jump until the intro
        // has played for gifDuration.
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
        startAnimation();
        currentVersion = getVersion();
        mTextViewVersion.setText("版本号：" + currentVersion);
        spInstance = SpUtils.getInstance(this);
        String diyId = spInstance.getString("diy_id", "");
        String diyName = spInstance.getString("diy_name", "");
        // Custom branding needs a stored diy_id, the Contents.isZhiCheng build, and both
        // ivlogin.png and splash.png in the folder named diyId + "a"; otherwise the layout's
        // default image and name stay.
        if (!TextUtils.isEmpty(diyId) && Contents.isZhiCheng) {
            String zcPath = Mutils.getZCPath(this, diyId + "a");
            File loginImageFile = new File(zcPath + "/ivlogin.png");
            File splashFile = new File(zcPath + "/splash.png");
            if (loginImageFile.exists() && splashFile.exists()) {
                GlideLoader.getInstance().loadImage(ivSplash, zcPath + "/splash.png", R.drawable.loading_big);
                mTextViewComName.setText(diyName);
            }
        }
        // setData runs before the worker thread starts because on a first run it is what writes
        // base_url, which getYS reads to build the privacy-policy URL.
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
        // Dropping the history here makes non-ZhiCheng builds re-seed the default server entry on
        // every launch.
        if (!Contents.isZhiCheng) {
            spInstance.remove("ip_histry");
        }
        String ip_histry = spInstance.getString("ip_histry", "");
        // With no history, the default company name, address, port and base_url come from string
        // resources, and a one-entry history list is serialized and saved.
        if (TextUtils.isEmpty(ip_histry)) {
            spInstance.putString("com_name", getResources().getString(R.string.app_name));
            spInstance.putString("ip_address", getResources().getString(R.string.ip_address));
            spInstance.putString("post", getResources().getString(R.string.ip_port));
            spInstance.putString("base_url", "http://" + getResources().getString(R.string.ip_address) + ":" + getResources().getString(R.string.ip_port));
            spInstance.putBoolean("is_setting", true);
            List<IPOrPortBean> ipOrPortBeans = new ArrayList<>();
            IPOrPortBean ipOrPortBean = new IPOrPortBean();
            ipOrPortBean.setComName(getResources().getString(R.string.app_name));
            ipOrPortBean.setIp(getResources().getString(R.string.ip_address));
            ipOrPortBean.setPort(getResources().getString(R.string.ip_port));
            ipOrPortBeans.add(ipOrPortBean);
            try {
                String histry = SpUtils.SceneList2String(ipOrPortBeans);
                spInstance.put("ip_histry", histry);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // With existing history, only the first entry whose name is the app name and whose
                // port is "12603" is switched to the resource port. The list is written back only
                // when that happened, and any exception leaves the stored history untouched.
                List<IPOrPortBean> list = SpUtils.String2SceneList(ip_histry);
                boolean needToStore = false;
                for (int i = 0; i < list.size(); i++) {
                    IPOrPortBean ipOrPortBean = list.get(i);
                    if (ipOrPortBean.getComName().equals(getResources().getString(R.string.app_name)) && ipOrPortBean.getPort().equals("12603")) {
                        ipOrPortBean.setPort(getResources().getString(R.string.ip_port));
                        needToStore = true;
                        break;
                    }
                }
                if (needToStore) {
                    String histry = SpUtils.SceneList2String(list);
                    spInstance.put("ip_histry", histry);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startAnimation() {
        // Picks one of three intro styles and sets gifDuration for each, which toLogin later uses
        // as the minimum display time.
        if (Contents.isZhiCheng) {
            ivSplash.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            gif_view.setVisibility(View.VISIBLE);
            // The cast needs the layout's gif_view to hold a GifDrawable; setLoopCount(1) plays it
            // once so its duration matches the wait.
            gifDrawable = (GifDrawable) gif_view.getDrawable();
            gifDuration = gifDrawable.getDuration();
            gifDrawable.setLoopCount(1);
            tv_pass.setVisibility(View.VISIBLE);
            // Tapping anywhere on the root skips the intro and goes straight to login.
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
            AlphaAnimation aa = new AlphaAnimation(0, 1);
            // The fade and the scale from half size each last 13% of the GIF and start halfway
            // through it. For example, a 4000 ms GIF gives 520 ms effects starting at 2000 ms.
            aa.setDuration(gifDuration * 13 / 100);
            ScaleAnimation sa = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            sa.setDuration(gifDuration * 13 / 100);
            AnimationSet set = new AnimationSet(true);
            set.setStartOffset(gifDuration / 2);
            set.addAnimation(aa);
            set.addAnimation(sa);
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
            // With no GIF, a fixed 3000 ms minimum applies, covering the 2000 ms fade-in of the
            // static image.
            gifDuration = 3000;
            AlphaAnimation aa = new AlphaAnimation(0f, 1.0f);
            aa.setDuration(2000);
            mLinLayout.startAnimation(aa);
            ivSplash.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            gif_view.setVisibility(View.GONE);
        }

    }

    /**
     * 获取当前的版本号
     */
    public String getVersion() {
        try {
            // 获取包名
            String pkName = this.getPackageName();
            PackageInfo packInfo = this.getPackageManager().getPackageInfo(pkName, 0);
            return packInfo.versionName;
        } catch (Exception e) {
        }
        // On failure "未知" is returned and shown, and because it cannot match a real server version
        // it leads to the update prompt.
        return "未知";
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // Runs only after getYS decides no consent is needed or the user accepts the agreement, so
        // the SDKs below are not started before that point. It executes on whichever thread called
        // it: the getYS worker or the main thread.
        JCollectionAuth.setAuth(this, true);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为点击后自动消失、呼吸灯闪烁
        builder.notificationDefaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为震动、呼吸灯闪烁
        // Registers the auto-cancel, vibrate-and-lights notification style under builder id 1.
        JPushInterface.setPushNotificationBuilder(1, builder);
        SDKInitializer.setAgreePrivacy(getApplicationContext(),true);
        SDKInitializer.initialize(getApplicationContext());
        LocationClient.setAgreePrivacy(true);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        JLibrary.InitEntry(this);
        // Device IDs arrive asynchronously through appIdsUpdater, which stores them in
        // ZcApplication.
        new MiitHelper(appIdsUpdater).getDeviceIds(getApplicationContext());
        // Without a network connection the update check is skipped and the login screen follows
        // once the intro time has passed.
        if (!NetUtil.isNetConnected(this)) {
            toLogin();
        } else {
            // 子线程访问网络
            startCheckUpdate();
        }
    }

    /**
     * 获取更新信息
     */
    private void startCheckUpdate() {
        new Thread() {
            public void run() {

                try {
                    // 访问网络获取更新信息
                    info = APIClient.getUpdateInfo(YudelongSplashActivity.this);
                    Log.e(TAG, "info=" + info.getVersion());
                    // The version and download URL are also cached in preferences under "version"
                    // and "appDownloadUrl".
                    spInstance.put("version", info.getVersion());
                    spInstance.put("appDownloadUrl", info.getAppDownloadUrl());
                    // 发送请求成功的消息
                    handler.sendEmptyMessage(REQUEST_UPDATE_SUCCESS);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 发送访问失败的消息
                    handler.sendEmptyMessage(REQUEST_UPDATE_ERROR);
                }
            }
        }.start();
    }

    /**
     * 显示消息提示框
     */
    private void showAlertDialog() {
        // The dialog's views are kept in fields so that showUpdateDialog can fill in the text
        // after this returns. It cannot be cancelled, so the user must press one of the two
        // buttons, which route to this activity's onClick.
        View inflate = View.inflate(this, R.layout.view_alertdialog, null);
        mTextViewMsg = inflate.findViewById(R.id.tv_alert_msg);
        mButtonOK = inflate.findViewById(R.id.btn_alert_ok);
        mButtonNO = inflate.findViewById(R.id.btn_alert_no);
        alertDialog = new MyDialog(this, 0, 0, inflate, R.style.dialog);
        alertDialog.setCancelable(false);
        alertDialog.show();

        mButtonOK.setOnClickListener(this);
        mButtonNO.setOnClickListener(this);
    }

    /**
     * 弹出提示升级的对话框
     */
    protected void showUpdateDialog() {
        showAlertDialog();
        mTextViewMsg.setText("发现了新版本，请立即更新");
        mButtonNO.setVisibility(View.VISIBLE);
        mButtonNO.setText("下次再说");
        mButtonOK.setText("立即更新");
    }

    /**
     * 开启一个新线程，下载新版本，
     */
    private void startDownloadApk() {
        // An empty server URL falls back to base_url plus a fixed path that depends on the build
        // flavor flag.
        String url = info.getAppDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            if (Contents.isZhiCheng) {
                url = SpUtils.getInstance(this).getString("base_url", null) + "/softWare/ZhiChengSoft.apk";
            } else {
                url = SpUtils.getInstance(this).getString("base_url", null) + ConnectUtil.URL_NEW_APKNanNing;
            }
        }
        // 创建文件
        APIClient.createApkFile(this);

        // 弹出对话框
        showDownloadDialog();

        // A final copy is needed because the anonymous Runnable can only capture effectively final
        // locals, and url is reassigned above.
        final String apkUrl = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 下载apk
                    APIClient.downloadApk(apkUrl, pd);
                    // 发送成功的消息
                    handler.sendEmptyMessage(REQUEST_DOWNLOAD_SUCCESS);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 下载失败
                    handler.sendEmptyMessage(REQUEST_DOWNLOAD_ERROR);
                }
            }
        }).start();
    }

    /**
     * 弹出正在下载的对话框
     */
    private void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("下载中....");
        builder.setCancelable(false);
        View view = View.inflate(this, R.layout.downloaddialog, null);
        pd = view.findViewById(R.id.pb_update);
        btn_cancle = view.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancelling only sets the flag and deletes the file; when the download thread
                // later posts success, the handler sees the flag and opens the login screen
                // instead of installing.
                downLoadDialog.dismiss();
                Constant.cancelDownLoad = true;
                // 删除创建的文件
                APIClient.deleteApkFile();
            }
        });
        builder.setView(view);
        downLoadDialog = builder.create();
        downLoadDialog.show();
        // Reset on every show so that a cancel from an earlier dialog cannot affect this download.
        Constant.cancelDownLoad = false;
    }

    /**
     * 跳转登录页，启动动画未播完时延迟到播完后再跳转
     */
    private void toLogin() {
        long currentTimeMillis = System.currentTimeMillis();
        // The remaining intro time is waited out before the jump. For example, with gifDuration
        // 3000 and 1200 ms elapsed, TO_LOGIN is posted with an 1800 ms delay; at 3000 ms or more
        // it is posted at once.
        if (currentTimeMillis - startTime < gifDuration) {
            handler.sendEmptyMessageDelayed(TO_LOGIN, (gifDuration - (currentTimeMillis - startTime)));
        } else {
            handler.sendEmptyMessage(TO_LOGIN);
        }
    }

    /**
     * 对话框中的点击事件
     */
    @Override
    public void onClick(View v) {
        // Taps arriving too quickly after a previous one are ignored, so a double tap cannot start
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
                alertDialog.dismiss();
                toLogin();
                break;
        }
    }

    private MiitHelper.AppIdsUpdater appIdsUpdater = new MiitHelper.AppIdsUpdater() {
        @Override
        public void OnIdsAvalid(String ids) {
            ZcApplication.getInstance().setOaid(ids);
        }
    };

    //获取隐私政策和服务协议
    private void getYS() {
        // Runs on the worker thread started in init. Every path, whether an error, a non-200
        // status, a state other than "1", empty texts or consent already given, ends in
        // checkUpdate or the consent dialog, so startup always moves on.
        HttpURLConnection conn = null;
        try {
            URL url = new URL(spUtils.getString("base_url", null) + "/LoginAction.do?method=getPrivacyPolicy");
            conn = (HttpURLConnection) url.openConnection();
            // Connect and read timeouts of 3 s and 2 s limit how long a slow server can hold up
            // the rest of startup.
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(2000);
            conn.setDoInput(true);
            conn.connect();
            // Cached texts are cleared before the response is read, so a failed or empty reply
            // leaves no old policy text behind.
            spUtils.remove("privacyPolicy");
            spUtils.remove("serviceAgreement");
            final int responseCode = conn.getResponseCode();
            if (responseCode == 200) {
                InputStream inputStream = conn.getInputStream();
                String s = readToString(inputStream);
                JSONObject jsonObject = new JSONObject(s);
                String state = jsonObject.getString("state");
                if (state.equals("1")) {
                    final String privacyPolicy = jsonObject.getString("privacyPolicy");
                    final String serviceAgreement = jsonObject.getString("serviceAgreement");
                    spUtils.putString("privacyPolicy", StringUtils.null2Length0(privacyPolicy));
                    spUtils.putString("serviceAgreement", StringUtils.null2Length0(serviceAgreement));
                    // The consent dialog appears only while showYS has not been set to false and
                    // both texts are non-empty.
                    if (spUtils.getBoolean("showYS", true) && !TextUtils.isEmpty(privacyPolicy) && !TextUtils.isEmpty(serviceAgreement)) {
                        YudelongSplashActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The activity may have closed while the request ran, and showing
                                // a dialog for a finished activity would fail.
                                if (YudelongSplashActivity.this.isFinishing() || YudelongSplashActivity.this.isDestroyed()) {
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

    //读取输入流为字符串
    private String readToString(InputStream is) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        // Reads in 1 KB chunks until read reports end of stream. toString() decodes with the
        // platform default charset.
        while ((len = is.read(buffer)) > 0) {
            outputStream.write(buffer, 0, len);
        }
        outputStream.close();
        is.close();
        return outputStream.toString();
    }

    //显示隐私政策和服务协议dialog
    public void showDialog(final String fuwuContent, final String ysContent) {
        // The title resource must contain both 《服务协议》 and 《隐私政策》; otherwise indexOf returns -1 and
        // setSpan rejects the range.
        String mTitle = getString(R.string.app_name) + getString(R.string.xieyi_content);
        final SpannableString spanableInfo = new SpannableString(mTitle);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        UnderlineSpan underlineSpan2 = new UnderlineSpan();
        int fuwuStart = mTitle.indexOf("《服务协议》");
        int ysStart = mTitle.indexOf("《隐私政策》");
        // Each marker is 6 characters including the brackets, so the underline and click span
        // covers exactly the bracketed title.
        int fuwuEnd = fuwuStart + 6;
        spanableInfo.setSpan(underlineSpan, fuwuStart, fuwuEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(YudelongSplashActivity.this, YsWebActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("content", fuwuContent);
                startActivity(intent);
            }
        }, fuwuStart, fuwuEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int ysEnd = ysStart + 6;
        spanableInfo.setSpan(underlineSpan2, ysStart, ysEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(YudelongSplashActivity.this, YsWebActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("content", ysContent);
                startActivity(intent);
            }
        }, ysStart, ysEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_xieyi, null);
        final Dialog dialogSystem = new Dialog(this, R.style.DiyDialog);
        dialogSystem.setContentView(dialogView);
        dialogSystem.setCancelable(false);
        dialogSystem.setCanceledOnTouchOutside(false);
        TextView mTvContent = dialogView.findViewById(R.id.diy_dialog_msg);
        TextView mTvCancel = dialogView.findViewById(R.id.diy_dialog_cancle);
        TextView mTvOk = dialogView.findViewById(R.id.diy_dialog_ok);
        mTvContent.setText(spanableInfo);
        // LinkMovementMethod is what routes taps to the ClickableSpans, and the transparent
        // highlight hides the tap highlight on the text.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setHighlightColor(Color.TRANSPARENT);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSystem.dismiss();
                // Declining closes the splash without opening login, SDK setup or the update
                // check.
                YudelongSplashActivity.this.finish();
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSystem.dismiss();
                // Saving showYS as false keeps the consent dialog from showing on later launches;
                // checkUpdate then runs on the main thread.
                spUtils.putBoolean("showYS", false);
                checkUpdate();
            }
        });
        dialogSystem.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // gifDrawable stays null in the static-image branch; in the GIF branches recycling frees
        // its bitmap memory.
        if (gifDrawable != null) {
            gifDrawable.recycle();
        }
    }
}
