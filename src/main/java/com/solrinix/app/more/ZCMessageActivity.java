/*
 * Shows the company's about-us page and runs a chain of requests plus an optional app update.
 * onCreate injects the views, reads stored preferences to set the logo, version and filing text,
 * then posts the about-us request. Its reply fills the page and starts the privacy-policy request,
 * whose reply in turn starts the version check, so the three run one after another. The inherited
 * condition field records which netUtil request is pending, and MyOnResponseListener switches on
 * it. When the version check finds a different server version, it shows the new-version marker and
 * stores the download URL, which the version row's dialog uses to download the APK on a worker
 * thread that reports back through handler.
 */
package com.solrinix.app.more;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.YsWebActivity;
import com.solrinix.app.bean.AboutUsBean;
import com.solrinix.app.bean.UpdateInfo;
import com.solrinix.app.photo.utils.PhotoActivity;
import com.solrinix.app.utils.APIClient;
import com.solrinix.app.utils.ConnectUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Contents;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.utils.ZcApplication;
import com.solrinix.app.view.AdaptableTextView;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能： 公司信息界面
 */
public class ZCMessageActivity extends BaseActivity {

    /**
     * Number of lines tvCom shows while the introduction is collapsed.
     */
    private static final int MAXLINE = 3;
    /**
     * mState value meaning the introduction is expanded to unlimited lines; UPSTATE means
     * collapsed to MAXLINE.
     */
    private static final int SPREADSTATE = 2;
    private static final int UPSTATE = 1;
    /**
     * Starts collapsed; each tap on tvMore flips between UPSTATE and SPREADSTATE, so the first tap
     * expands.
     */
    private int mState = UPSTATE;
    @ViewInject(R.id.moremessage)
    private TextView tvMore;
    /**
     * Created by showDownloadDialog, which startDownloadApk calls before it starts the download
     * thread, so the dialog exists by the time handler dismisses it.
     */
    private Dialog downLoadDialog;
    /**
     * Progress bar from the download dialog, assigned only in showDownloadDialog and handed to
     * APIClient.downloadApk on the worker thread.
     */
    private ProgressBar pd;

    @ViewInject(R.id.ll_about_us_version)
    private LinearLayout llVersion;


    @ViewInject(R.id.tv_about_us_com)
    private AdaptableTextView tvCom;

    @ViewInject(R.id.tv_about_us_phone1)
    private TextView tvPhone1;

    @ViewInject(R.id.tv_about_us_phone2)
    private TextView tvPhone2;

    @ViewInject(R.id.ll_title)
    private LinearLayout llTitle;

    @ViewInject(R.id.ib_back)
    private ImageButton ibBack;// 返回按钮

    @ViewInject(R.id.tv_about_us_address)
    private TextView tvAddress;

    @ViewInject(R.id.tv_netaddress)
    private TextView tvNetWork;

    @ViewInject(R.id.tv_about_us_version)
    private TextView tvVersion;
    @ViewInject(R.id.iv_aboutusLogo)
    private ImageView ivLogo;
    @ViewInject(R.id.iv_has_newversion)
    private ImageView newVerSion;//是否有新版本

    /**
     * Condition code for the privacy-policy request; it differs from ABOUTUSDATA (3) so the
     * listener can tell the two replies apart.
     */
    private final int GET_YS = 4;

    @ViewInject(R.id.llVersionInfo)
    private LinearLayout mLlVersionInfo;

    @ViewInject(R.id.ivImg)
    private ImageView mIvImg;

    @ViewInject(R.id.llWeixin)
    private LinearLayout mLlWeixin;

    @ViewInject(R.id.llZhifubao)
    private LinearLayout mLlZhifubao;

    @ViewInject(R.id.llImg)
    private LinearLayout mLlImg;//支付宝和微信（一个时）

    @ViewInject(R.id.llImgTwo)
    private LinearLayout mLlImgTwo;//支付宝和微信（两个时）

    @ViewInject(R.id.ivZhifubao)
    private ImageView mIvZhifubao;//支付宝二维码

    @ViewInject(R.id.ivWeixin)
    private ImageView mIvWeixin;

    @ViewInject(R.id.tvZhifubao)
    private TextView mTvZhifubao;//支付宝账号

    @ViewInject(R.id.tvWeixin)
    private TextView mTvWeixin;

    @ViewInject(R.id.tvImgName)
    private TextView mTvImgName;

    /**
     * URL of the Zhifubao image, or of whichever single image exists; ivZhifubao and ivImg both
     * open it full size.
     */
    private String mFilePath;
    /**
     * URL of the Weixin image, set only when both images exist.
     */
    private String mFilePath2;
    @ViewInject(R.id.tv_beian)
    private TextView tv_beian;//备案信息

    @ViewInject(R.id.tv_agreen)
    private TextView tv_agreen;//用户协议

    // 1表示下载成功
    private final int REQUEST_DOWNLOAD_SUCCESS = 1;
    // 2表示下载错误
    private final int REQUEST_DOWNLOAD_ERROR = 2;
    // 3表示获取公司信息
    private final int ABOUTUSDATA = 3;
    /**
     * Preference store that checkUpdate writes the version and download URL into and
     * startDownloadApk reads from.
     */
    private SpUtils spInstance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zc_message);
        BarUtils.setStatusBarLightMode(this, true);
        // Fills the @ViewInject fields, so every use of an injected view below must come after
        // this call.
        ViewUtils.inject(this);
        // The version-info row is hidden for app-store builds, but initListener still registers
        // its click listener.
        if (Constant.UP_APPSTORE) {//隐藏版本信息
            mLlVersionInfo.setVisibility(View.GONE);
        }
        // Set before any request is posted, because checkUpdate writes to it from its callback.
        spInstance = SpUtils.getInstance(this);
        initView();
        initListener();
        getAboutUsData();
    }

    private void getAboutUsData() {
        myProgressDialog.show();
        // A new listener is attached on each call; both netUtil POSTs in this class, this one and
        // getYS, report to it and are told apart by condition.
        mOnResponseNetFinish = new MyOnResponseListener();
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinish);
        RequestParams params = new RequestParams();
        String url = base_url + "/MobilePhoneAction.do?method=getAboutUs";
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // Set before posting so the listener routes the reply to setData; getYS overwrites it only
        // after this reply has been handled.
        condition = ABOUTUSDATA;
        netUtil.getNetPostRequest(url, params);
    }

    /**
     * Posts the policy request with no parameters; it is called only from the about-us reply, so
     * overwriting condition here does not lose a pending reply.
     */
    private void getYS() {
        RequestParams params = new RequestParams();
        condition = GET_YS;
        netUtil.getNetPostRequest(base_url + "/LoginAction.do?method=getPrivacyPolicy", params);
    }

    /**
     * The back-button listener is set in initView; every listener here routes to onClick.
     */
    private void initListener() {
        tvMore.setOnClickListener(this);
        llVersion.setOnClickListener(this);
        mLlVersionInfo.setOnClickListener(this);
        tvPhone1.setOnClickListener(this);
        tvPhone2.setOnClickListener(this);
        mIvImg.setOnClickListener(this);
        mIvZhifubao.setOnClickListener(this);
        mIvWeixin.setOnClickListener(this);
        tv_beian.setOnClickListener(this);
    }

    /**
     * 功能： 初始化布局
     */
    @SuppressWarnings("deprecation")
    private void initView() {
        // isClient is true only when correlation_type is one of the two listed values and
        // mall_sgin is 1; a missing mall_sgin defaults to 1, so a matching type with no stored
        // flag counts as a client. The flag is passed on to VersionInfoActivity.
        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        int mall_sgin = SpUtils.getInstance(this).getInt("mall_sgin", 1);
        if ((correlation_type.equals("客户") || correlation_type.equals("多客户")) && mall_sgin == 1) {
            isClient = true;
        } else {
            isClient = false;
        }
        ibBack.setOnClickListener(this);
        // Hides the inherited radio group on this page.
        mRadioGroup.setVisibility(View.GONE);
        String version = getVersion();
        tvVersion.setText(version);

        // A stored diy_id selects a custom logo: ivlogin.png under the directory Mutils.getZCPath
        // returns for diy_id plus the suffix "a". If either the id or the file is missing, the
        // bundled drawable is used.
        String diy_id2 = SpUtils.getInstance(ZCMessageActivity.this).getString("diy_id", "");
        if (!TextUtils.isEmpty(diy_id2)) {
            String mZCPath = Mutils.getZCPath(ZCMessageActivity.this, diy_id2 + "a");
            String loginTopimg = mZCPath + "/" + "ivlogin.png";
            File file = new File(loginTopimg);
            if (file.exists()) {
                Drawable draw = BitmapDrawable.createFromPath(loginTopimg);
                ivLogo.setImageDrawable(draw);
            } else {
                ivLogo.setImageResource(R.drawable.iv_login);
            }
        } else {
            ivLogo.setImageResource(R.drawable.iv_login);
        }
        // The filing row is shown only when the string resource is non-empty; setFlags replaces
        // the paint's flags with the underline flag.
        String beian = this.getResources().getString(R.string.app_beian);
        if (!TextUtils.isEmpty(beian)) {
            tv_beian.setVisibility(View.VISIBLE);
            tv_beian.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            tv_beian.setText(beian);
        }
    }

    /**
     * 功能： 获得current app's version
     */
    private String getVersion() {
        // Returns versionName of the installed package; any exception during the lookup yields the
        // placeholder text instead.
        try {
            PackageManager manager = this.getPackageManager();
            String packageName = this.getPackageName();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (Exception e) {
            return "暂无版本号";
        }
    }

    /**
     * 功能： 点击事件处理
     *
     */
    @Override
    public void onClick(View v) {
        // Taps within ZCUtils.isFastClick's window are dropped, which keeps repeated taps from
        // opening duplicate dialogs or starting a second download.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ib_back:
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.ll_about_us_version:

                // Only checkUpdate makes the marker visible, when the server version differs.
                // Before that reply arrives, or after a failed check, the row just reports that
                // the app is current.
                if (newVerSion.getVisibility() == View.GONE) { // 没有新版本
                    ZCUtils.showMsg(this, "当前是最新版本");// 提示用户
                    return;
                }
                showUpdateDialog();
                break;
            case R.id.moremessage:
                // Collapsing resets tvCom to MAXLINE lines with the down arrow; expanding lifts
                // the limit with the up arrow. requestLayout makes the new line limit take effect
                // at once.
                if (mState == SPREADSTATE) {
                    // 最大显示3行
                    tvCom.setMaxLines(MAXLINE);
                    tvCom.requestLayout();
                    Drawable drawable = getResources().getDrawable(R.drawable.more_menu_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMore.setCompoundDrawables(null, null, drawable, null);
                    tvMore.setText("展开");
                    mState = UPSTATE;
                }
                // 点击更多 展开公司信息
                else if (mState == UPSTATE) {
                    // 展开文本
                    tvCom.setMaxLines(Integer.MAX_VALUE);
                    tvCom.requestLayout();
                    Drawable drawable = getResources().getDrawable(R.drawable.more_menu_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMore.setCompoundDrawables(null, null, drawable, null);
                    tvMore.setText("收起");
                    mState = SPREADSTATE;
                }
                break;
            // The inherited alert dialog serves both the update prompt and the session-timeout
            // prompt, so its message text decides the action. The timeout text calls
            // finishAllActivity; otherwise the network is checked and the download starts only if
            // isConnected is true.
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                if (mTextViewMsg.getText().equals("登录超时请重新登录")) {
                    activityManager.finishAllActivity();
                } else {
                    judgeNetWork();
                    if (isConnected) {
                        startDownloadApk();
                    }
                }
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            // Dials whatever text the view currently shows.
            case R.id.tv_about_us_phone1:
                toPhone(tvPhone1.getText().toString());
                break;
            case R.id.tv_about_us_phone2:
                toPhone(tvPhone2.getText().toString());
                break;
            // Passes on the isClient flag computed in initView.
            case R.id.llVersionInfo://版本信息
                Intent intent = new Intent(this, VersionInfoActivity.class);
                intent.putExtra("isClient", isClient);
                startActivity(intent);
                break;
            // ivZhifubao (two-image layout) and ivImg (one-image layout) both open mFilePath,
            // which holds whichever image the single slot shows.
            case R.id.ivZhifubao://大图
            case R.id.ivImg:
                Intent intent1 = new Intent(this, PhotoActivity.class);
                intent1.putExtra("TAG", 4);
                intent1.putExtra("IMAGEPATH", mFilePath);
                startActivity(intent1);
                break;
            case R.id.ivWeixin://大图
                Intent intent2 = new Intent(this, PhotoActivity.class);
                intent2.putExtra("TAG", 4);
                intent2.putExtra("IMAGEPATH", mFilePath2);
                startActivity(intent2);
                break;
            // The filing link is fixed in code and opened with ACTION_VIEW by whichever app
            // handles it.
            case R.id.tv_beian://备案信息
                //获取Url连接
                String url = "https://beian.miit.gov.cn";
                //根据意图跳转到游览器
                Intent intent3 = new Intent(Intent.ACTION_VIEW);
                intent3.setData(Uri.parse(url));
                startActivity(intent3);
                break;
        }
    }

    private void toPhone(final String phone) {
        // ACTION_DIAL only fills in the dialer and does not place the call; NEW_TASK starts it in
        // its own task.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 功能： 显示升级的对话框
     */
    protected void showUpdateDialog() {
        // Reuses the inherited alert dialog. onClick's OK handling relies on this message
        // differing from the timeout text.
        showAlertDialog();
        mTextViewMsg.setText("是否下载最新版本");
    }

    private void startDownloadApk() {
        // Prefers the URL that checkUpdate stored. When none is stored, it builds one from the
        // stored base_url plus a fixed path chosen by Contents.isZhiCheng; for example, an empty
        // stored URL with isZhiCheng true gives base_url + "/softWare/ZhiChengSoft.apk".
        String apkUrl = spInstance.getString("appDownloadUrl", "");
        if (TextUtils.isEmpty(apkUrl)) {
            if (Contents.isZhiCheng) {
                apkUrl = SpUtils.getInstance(this).getString("base_url", null) + "/softWare/ZhiChengSoft.apk";
            } else {
                apkUrl = SpUtils.getInstance(this).getString("base_url", null) + ConnectUtil.URL_NEW_APKNanNing;
            }
        }
        // The APK file is prepared and the dialog shown before the thread starts, because the
        // thread needs the pd that showDownloadDialog assigns.
        APIClient.createApkFile(this);
        showDownloadDialog();
        final String finalApkUrl = apkUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // downloadApk blocks on this worker thread. Success and any exception are each
                    // posted as a message, so dismissing the dialog and installing happen on the
                    // main thread in handler.
                    APIClient.downloadApk(finalApkUrl, pd);
                    handler.sendEmptyMessage(REQUEST_DOWNLOAD_SUCCESS);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(REQUEST_DOWNLOAD_ERROR);
                }
            }
        }).start();
    }

    /**
     * 功能： 显示下载的对话框
     */
    private void showDownloadDialog() {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle("下载中....");
        View view = View.inflate(this, R.layout.downloaddialog, null);
        pd = (ProgressBar) view.findViewById(R.id.pb_update);
        Button btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancelling sets the shared flag and deletes the APK file; if a success message
                // still arrives, handler skips the install because the flag is set.
                downLoadDialog.dismiss();
                Constant.cancelDownLoad = true;
                APIClient.deleteApkFile();
            }
        });
        ad.setView(view);
        downLoadDialog = ad.create();
        // Only the cancel button closes the dialog: back presses and outside touches are ignored.
        downLoadDialog.setCancelable(false);
        downLoadDialog.setCanceledOnTouchOutside(false);
        downLoadDialog.show();
        // Cleared for each new dialog, so a cancel from an earlier download does not block this
        // one's install.
        Constant.cancelDownLoad = false;
    }

    /**
     * Created during field initialisation with the no-argument constructor, so it is bound to the
     * thread building the activity. The download thread's messages are therefore handled there,
     * where views and dialogs may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_DOWNLOAD_SUCCESS:// 下载成功
                    // A success message leads to an install only when the user has not cancelled;
                    // the activity finishes before the installer is started.
                    if (!Constant.cancelDownLoad) {
                        downLoadDialog.dismiss();
                        finish();
                        APIClient.installApk(ZCMessageActivity.this);
                    }
                    break;
                case REQUEST_DOWNLOAD_ERROR:// 下载apk失败
                    // An error dismisses the dialog whether or not the user cancelled.
                    downLoadDialog.dismiss();
                    ZCUtils.showMsg(ZCMessageActivity.this, "下载apk失败");
                    break;
            }
        }

    };
    /**
     * Set from stored preferences in initView.
     */
    private boolean isClient = false;
    MyOnResponseListener mOnResponseNetFinish = null;

    /**
     * 功能： 网络请求完成的监听器
     *
     */
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        @Override
        public void onResponseSucceed(String str, String error) {
            // Replies that arrive after the activity has begun finishing are dropped, so no views
            // or dialogs of a closing screen are touched.
            if (isFinishing()) {
                return;
            }
            try {
                // Routes by the condition set last. ABOUTUSDATA fills the page and then starts
                // getYS; GET_YS builds the agreement links and then starts checkUpdate. Because
                // each step starts the next, a failure reply ends the chain: onResponseFailure
                // starts nothing.
                switch (condition) {
                    case ABOUTUSDATA:
                        AboutUsBean mAboutUsBean = ParseUtils.parseJson(str, AboutUsBean.class);
                        // A state other than 1 shows the server's message, but the chain still
                        // goes on to getYS.
                        if (mAboutUsBean.getState() == 1) {
                            setData(mAboutUsBean);
                        } else {
                            ZCUtils.showMsg(ZCMessageActivity.this, mAboutUsBean.getMessage());
                        }
                        getYS();
                        return;
                    case GET_YS:
                        try {
                            // A malformed or incomplete policy reply is caught by this inner try,
                            // so checkUpdate still runs afterwards.
                            JSONObject jSONObject = new JSONObject(str);
                            if (jSONObject.getString("state").equals("1")) {
                                String privacyPolicy = jSONObject.getString("privacyPolicy");//隐私政策
                                String serviceAgreement = jSONObject.getString("serviceAgreement");//服务协议
                                // The link text appears only when both documents are non-empty.
                                // Each span opens YsWebActivity with its own title and its
                                // captured text as content.
                                if (!TextUtils.isEmpty(serviceAgreement) && !TextUtils.isEmpty(privacyPolicy)) {
                                    tv_agreen.setVisibility(View.VISIBLE);
                                    SpanUtils.with(tv_agreen).append("《服务协议》").setUnderline().setClickSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(View widget) {
                                            Intent intent = new Intent(ZCMessageActivity.this, YsWebActivity.class);
                                            intent.putExtra("title", "服务协议");
                                            intent.putExtra("content", serviceAgreement);
                                            startActivity(intent);
                                        }
                                    }).append("和").
                                            append("《隐私政策》").setUnderline().setClickSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(View widget) {
                                            Intent intent = new Intent(ZCMessageActivity.this, YsWebActivity.class);
                                            intent.putExtra("title", "隐私政策");
                                            intent.putExtra("content", privacyPolicy);
                                            startActivity(intent);
                                        }
                                    }).create();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        checkUpdate();
                        return;
                }
            } catch (Exception e) {
                // Any other exception, such as a failure to parse the about-us reply, is treated
                // as an expired login. The prompt is built only when the inherited alert dialog
                // does not exist yet, and its OK button calls finishAllActivity.
                if (isFinishing()) {
                    return;
                }
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //清空所有activity
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String str, String error) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // A failed policy request is silent, and since checkUpdate is started only from that
            // request's success, the version check is skipped too.
            if (condition == GET_YS) {
                return;
            }
            //判断超时异常
            if (str.contains("timed out") || str.contains("TimeoutException")) {
                ZCUtils.showMsg(ZCMessageActivity.this, "连接超时，请稍候重试！");
            } else if (str.contains("refused")) {
                ZCUtils.showMsg(ZCMessageActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ZCMessageActivity.this, str);
            }
        }
    }

    public void setData(AboutUsBean aboutUsBean) {
        // Introduction, address and website each fall back to placeholder text when empty; tvMore
        // is hidden when there is no introduction to expand.
        if (!TextUtils.isEmpty(aboutUsBean.getCompanyIntroduction())) {
            tvCom.setText(aboutUsBean.getCompanyIntroduction());
            tvMore.setVisibility(View.VISIBLE);
        } else {
            tvCom.setText("暂无数据");
            tvMore.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(aboutUsBean.getAddress())) {
            tvAddress.setText(aboutUsBean.getAddress());
        } else {
            tvAddress.setText("暂无数据");
        }
        if (!TextUtils.isEmpty(aboutUsBean.getWebSite())) {
            tvNetWork.setText(aboutUsBean.getWebSite());
        } else {
            tvNetWork.setText("暂无数据");
        }

        if (!TextUtils.isEmpty(aboutUsBean.getTel1())) {
            // Trailing spaces pad the first number before the second.
            tvPhone1.setText(aboutUsBean.getTel1() + "    ");
            tvPhone1.setVisibility(View.VISIBLE);
        } else {
            tvPhone1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(aboutUsBean.getTel2())) {
            tvPhone2.setText(aboutUsBean.getTel2());
            tvPhone2.setVisibility(View.VISIBLE);
        } else {
            tvPhone2.setVisibility(View.GONE);
        }
        // Shows the placeholder in tvPhone1 only when both views still hold empty text. Because a
        // set first number keeps its padding, this can hold only when neither number was set and
        // the layout left both views empty.
        if (TextUtils.isEmpty(tvPhone1.getText().toString()) && TextUtils.isEmpty(tvPhone2.getText().toString())) {
            tvPhone1.setTextColor(getResources().getColor(R.color.black));
            tvPhone1.setText("暂无数据");
            tvPhone1.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(aboutUsBean.getZfbNumber())) {
            mLlZhifubao.setVisibility(View.GONE);
        } else {
            mLlZhifubao.setVisibility(View.VISIBLE);
            mTvZhifubao.setText(aboutUsBean.getZfbNumber());
        }

        if (TextUtils.isEmpty(aboutUsBean.getWxNumber())) {
            mLlWeixin.setVisibility(View.GONE);
        } else {
            mLlWeixin.setVisibility(View.VISIBLE);
            mTvWeixin.setText(aboutUsBean.getWxNumber());
        }

        // Three layouts. With no image both containers are hidden; with both images the two-slot
        // layout uses mFilePath and mFilePath2; with exactly one, the single slot is labelled by
        // which image it is and its URL goes in mFilePath. Each URL is base_url + "/" + file +
        // "&tokenId=" + tokenId, so a file value "a.do?id=7" gives
        // base_url/a.do?id=7&tokenId=<token>.
        if (TextUtils.isEmpty(aboutUsBean.getZfbFile()) && TextUtils.isEmpty(aboutUsBean.getWxFile())) {
            mLlImg.setVisibility(View.GONE);
            mLlImgTwo.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(aboutUsBean.getZfbFile()) && !TextUtils.isEmpty(aboutUsBean.getWxFile())) {
            mLlImg.setVisibility(View.GONE);
            mLlImgTwo.setVisibility(View.VISIBLE);
            mFilePath = base_url + "/" + aboutUsBean.getZfbFile() + "&tokenId=" + tokenId;
            mFilePath2 = base_url + "/" + aboutUsBean.getWxFile() + "&tokenId=" + tokenId;
            GlideLoader.getInstance().loadImage(mIvZhifubao, mFilePath, R.drawable.loading_big);
            GlideLoader.getInstance().loadImage(mIvWeixin, mFilePath2, R.drawable.loading_big);
        } else {
            mLlImg.setVisibility(View.VISIBLE);
            mLlImgTwo.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(aboutUsBean.getZfbFile())) {
                mFilePath = base_url + "/" + aboutUsBean.getZfbFile() + "&tokenId=" + tokenId;
                mTvImgName.setText("支付宝");
            } else {
                mFilePath = base_url + "/" + aboutUsBean.getWxFile() + "&tokenId=" + tokenId;
                mTvImgName.setText("微信");
            }
            GlideLoader.getInstance().loadImage(mIvImg, mFilePath, R.drawable.loading_big);
        }
    }

    /**
     * 获取新版本信息
     */
    private void checkUpdate() {
        // Called only from the policy reply. It posts through its own callback rather than the
        // shared listener, so condition is left untouched.
        myProgressDialog.show();
        String appName = ZcApplication.getInstance().getApplicationContext().getResources().getString(
                R.string.appName);
        Map<String, String> parmas = new HashMap<String, String>();
        parmas.put("appName", appName);
        netUtil.httpUtilsPostRequest(base_url + "/LoginAction.do?method=appOpen4ServiceVersion", parmas, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // 请求服务地址出错不用提示用户
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                try {
                    UpdateInfo mUpdateInfo = ParseUtils.parseJson(response, UpdateInfo.class);
                    // Continues only when state is "1". Any server version that differs from
                    // Mutils.getMt3Version, newer or not, shows the marker and stores the version
                    // and URL that startDownloadApk reads; an equal version hides the marker.
                    if (mUpdateInfo.getState().equals("1")) {// 调用新服务帮助接口成功之后才进行接着的判断
                        if (!Mutils.getMt3Version(ZCMessageActivity.this).equals(mUpdateInfo.getVersion())) {
                            newVerSion.setVisibility(View.VISIBLE);
                            spInstance.put("version", mUpdateInfo.getVersion());
                            spInstance.put("appDownloadUrl", mUpdateInfo.getAppDownloadUrl());
                        } else {
                            newVerSion.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure leaves the marker as it was and only dismisses the progress
                    // dialog.
                    e.printStackTrace();
                    myProgressDialog.dismiss();
                }
            }
        });
    }

}
