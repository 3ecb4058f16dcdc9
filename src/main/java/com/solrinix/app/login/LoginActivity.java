/*
 * Runs the app's login screen: it restores the saved server, account set and credentials from
 * preferences, lets the user pick or edit a server, posts the login form, and routes to the staff
 * or customer home screen according to the reply. Setup in onCreate starts the push, map-location,
 * crash-report and device-id libraries, then calls initData before setListener, because
 * setListener registers on the NetUtil that initData creates. One NetUtil with one listener
 * carries the login, alias-save and location-upload posts, and the listener picks its branch from
 * the shared condition field. On success the reply is copied into SpUtils keys and static Constant
 * fields that later screens read. Background location upload is started or stopped from the same
 * reply. Server entries are kept as a serialized IPOrPortBean list under the "ip_histry" key, and
 * this code rewrites that list after each login and edit.
 */
package com.solrinix.app.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bun.miitmdid.core.JLibrary;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.NewAnalysisChartActivity;
import com.solrinix.app.YsWebActivity;
import com.solrinix.app.bean.IPOrPortBean;
import com.solrinix.app.bean.LoginBackBean;
import com.solrinix.app.bean.LookCxzcbean;
import com.solrinix.app.bean.UpdateInfo;
import com.solrinix.app.bean.ZTInfo;
import com.solrinix.app.client.ClientHomeActivity;
import com.solrinix.app.client.bean.HomeFengduBean;
import com.solrinix.app.home.HomeActivity;
import com.solrinix.app.service.MyService;
import com.solrinix.app.service.MyWorker;
import com.solrinix.app.utils.APIClient;
import com.solrinix.app.utils.BadgeUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Contents;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.EquipmentUtil;
import com.solrinix.app.utils.IntenetUtil;
import com.solrinix.app.utils.InvokeUtils;
import com.solrinix.app.utils.MenuUtil;
import com.solrinix.app.utils.MiitHelper;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.utils.ZcApplication;
import com.solrinix.app.view.MyDialog;
import com.solrinix.app.view.MyProgressDialog;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

/**
 * 登录
 */
public class LoginActivity extends BaseSingleActivity implements View.OnClickListener {
    /**
     * Shows either the bundled login image or an ivlogin.png cached under the per-customer folder;
     * initData picks which one.
     */
    @ViewInject(R.id.iv_login)
    private ImageView ivLogin;
    @ViewInject(R.id.btn_login)
    private Button mButtonLogin;
    @ViewInject(R.id.et_login_username)
    private EditText mEditTextUserName;
    @ViewInject(R.id.et_login_pwd)
    private EditText mEditTextPwd;
    @ViewInject(R.id.cb_login_rempwd)
    private CheckBox mCheckBox;
    /**
     * Holds the chosen account-set name. loginJudge reads its text as ztName, so an empty label
     * blocks login.
     */
    @ViewInject(R.id.tv_login_database)
    private TextView mTextViewDataBase;
    @ViewInject(R.id.tv_setting)
    private TextView tvSetting;
    @ViewInject(R.id.tv_splash_version)
    private TextView tv_splash_version;
    @ViewInject(R.id.tv_yinsi)
    private TextView tv_yinsi;
    @ViewInject(R.id.tv_register)
    private TextView tv_register;
    @ViewInject(R.id.ll_yinsi)
    private LinearLayout ll_yinsi;
    @ViewInject(R.id.cb_agreen)
    private CheckBox cb_agreen;
    /**
     * The fields from here through mivclearCom belong to the server-settings dialog. They stay
     * null until showSetConfigDialog inflates it, and the onClick branches for that dialog only
     * run after it has been shown.
     */
    private TextView mToLoginContent;
    private TextView mIPHistory;
    private EditText mEditTextComName;
    private EditText mEditTextIP;
    private EditText mEditTextPost;
    private Button mButtonSet;
    private Button mButtonCancel;
    private AlertDialog dialog;
    private TextView mtvTitle;
    private LinearLayout mllLoginContent;
    private LinearLayout mllIPHistory;
    private ListView mlvIPHistory;
    private ImageView ivClearIp;
    private ImageView ivClearPost;
    private ImageView mivclearCom;
    /**
     * Preferences wrapper obtained in initData. Most later steps, including the code right after
     * initData in onCreate, rely on it already being set.
     */
    private SpUtils spUtils;
    private NetUtil netUtil;
    private MyProgressDialog myProgressDialog;
    /**
     * ztName, userName and pwd are filled from preferences in initData and overwritten from the
     * input fields by loginJudge. The login response handler then stores these same values back,
     * so they must not change between sending the request and handling the reply.
     */
    private String ztName;
    private String userName;
    private String pwd;
    private boolean is_rem;
    private String LoginUrl;

    private String comNames;
    private String ipAddress;
    private String post;
    /**
     * Label in the main layout showing the current company name; tapping it opens the
     * server-picker dialog built by showSelectIp.
     */
    @ViewInject(R.id.ipTv)
    private TextView ipTv;
    @ViewInject(R.id.ipLine)
    private ImageView ipLine;
    /**
     * Row holding ipTv. initData shows it only when more than one server entry is saved.
     */
    @ViewInject(R.id.ipLayout)
    private LinearLayout ipLayout;
    /**
     * Entry built from the settings dialog on confirm. It inherits the saved nickname, account set
     * and password of any older entry with the same company name.
     */
    IPOrPortBean ipOrPortBean;
    /**
     * Serialized form of the server history as read from the "ip_histry" preference key. An empty
     * string means no history yet, and several branches test for exactly that.
     */
    private String IPHistry;
    /**
     * History entry chosen for editing through editToHistry. The "修改" branch of the settings
     * dialog removes this exact object from ipHistorys and appends the edited copy.
     */
    private IPOrPortBean clickBean;
    private IPAdapter ipadapter;
    private editToHistry histry;

    private String phoneTypeNum;
    private String phoneOsVersion;
    private String szImei;
    /**
     * Mirrors the "is_setting" preference. loginJudge re-reads it before each login, so a server
     * saved in the dialog takes effect without restarting the screen.
     */
    private boolean isSetting;
    private String ztID;
    /**
     * Set by judgeNetWork just before login() is called; login is skipped when it is false.
     */
    private boolean isConnected;
    /**
     * Tells MyOnResponseListener how to read the next NetUtil response. Set it to the matching
     * action constant before every getNetPostRequest, because the listener checks it only when the
     * reply arrives.
     */
    private int condition = 0;
    /**
     * Values for condition. LOGIN_ACTION parses the login reply, SAVE_ACTION ignores the
     * alias-save reply, and LOGIN_LOCATION only logs the location-upload reply and dismisses the
     * progress dialog.
     */
    private final int LOGIN_ACTION = 1;
    private final int SAVE_ACTION = 2;
    private final int LOGIN_LOCATION = 4;
    private Animation animation;
    /**
     * Created in setListener and handed to netUtil; onDestroy clears this reference.
     */
    MyOnResponseListener myOnResponseListener = null;
    /**
     * In-memory copy of the server history. Many branches reload it from preferences before use,
     * and the adapters index into it by list position.
     */
    private List<IPOrPortBean> ipHistorys = new ArrayList<IPOrPortBean>();
    /**
     * Last accepted location fix. It stays null until the location listener accepts one, and
     * sendLoginLocation reads its coordinates.
     */
    private BDLocation mLocation;
    private LocationClient locationClient;
    /**
     * Receives the advertising id from MiitHelper and stores it on the application object for
     * other screens.
     */
    private MiitHelper.AppIdsUpdater appIdsUpdater = new MiitHelper.AppIdsUpdater() {
        @Override
        public void OnIdsAvalid(String oaid) {
            ZcApplication.getInstance().setOaid(oaid);
        }
    };

    /**
     * Set when login finishes inside the location window but no fix has arrived yet. The location
     * listener then uploads the first fix it accepts.
     */
    private boolean sendLoginLocation;
    /**
     * Latest battery percentage text such as "45%", written by BatteryReceiver and sent with the
     * login location. It stays null until the first battery broadcast arrives.
     */
    private String mBatteryLevel;
    private BatteryReceiver mReceiver;
    /**
     * Server-picker dialog. It is created anew on each showSelectIp call, and the item-click
     * handler dismisses it.
     */
    MyDialog selectIp;
    /**
     * True when the login reply's diy id, the cached app version and Contents.IP all meet fixed
     * conditions. Customer logins then go through search4AppHomePage before opening
     * ClientHomeActivity.
     */
    private boolean isFenddu;

    /**
     * Builds the screen, starts the third-party SDKs, restores saved state, shows the agreement
     * links if the server text is cached, registers the battery receiver and, outside app-store
     * builds, asks for location permission.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        // Binds the @ViewInject fields. Every view access below depends on this having run.
        ViewUtils.inject(this);
        Mutils.setThemeRoundBg(mButtonLogin);

        // One build flavor flag decides which entry points appear. Zhicheng builds show the
        // server-settings link and hide registration; other builds hide settings and show
        // registration only when UP_APPSTORE is set.
        if (Contents.isZhiCheng) {
            tvSetting.setVisibility(View.VISIBLE);
            tv_register.setVisibility(View.GONE);
        } else {
            tvSetting.setVisibility(View.GONE);
            if (Constant.UP_APPSTORE) {
                tv_register.setVisibility(View.VISIBLE);
            }
        }


        // Push collection is authorized before JPushInterface.init, so the push service starts
        // with consent already recorded.
        JCollectionAuth.setAuth(this, true);
        // 初始化推送功能
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // The map and location SDKs are marked as privacy-agreed before initialize and before any
        // LocationClient is created; initLocation builds its client only after this point.
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());
        LocationClient.setAgreePrivacy(true);
        if (Contents.isZhiCheng) {
            // 初始化崩溃日志
            CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID_ZHICHENG", true);
        } else {
            // 初始化崩溃日志
            CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID_DEFAULT", true);
        }

        // Starts the device-identifier library, then asks MiitHelper for ids. The result arrives
        // asynchronously through appIdsUpdater.
        JLibrary.InitEntry(this);
        new MiitHelper(appIdsUpdater).getDeviceIds(this.getApplicationContext());
        // Device serial and phone details are captured once here. login() and sendLoginLocation
        // send them with every request.
        szImei = InvokeUtils.getSerialNumber(this);
        phoneOsVersion = EquipmentUtil.getSystemVersion();
        phoneTypeNum = EquipmentUtil.getSystemModel();
        // initData creates spUtils and netUtil, and setListener attaches the response listener to
        // that netUtil, so this order must stay as it is.
        initData();
        setListener();

        tv_splash_version.setText("版本号：" + getVersion());
        // Agreement texts are cached in preferences under these keys. The checkbox row appears
        // only when both are non-empty, and only then does login() require the box to be ticked.
        String privacyPolicy = spUtils.getString("privacyPolicy", "");
        String serviceAgreement = spUtils.getString("serviceAgreement", "");
        if (!TextUtils.isEmpty(privacyPolicy) && !TextUtils.isEmpty(serviceAgreement)) {
            initBottomAgreen(serviceAgreement, privacyPolicy);
        }


        // 注册电池变化广播
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registered for sticky battery-change broadcasts so mBatteryLevel is usually filled right
        // away; onDestroy unregisters it.
        mReceiver = new BatteryReceiver();
        registerReceiver(mReceiver, filter);
        // 申请定位权限
        if (!Constant.UP_APPSTORE) {
            // App-store builds skip the permission prompt here. locationClient then stays null,
            // and the login handler skips the immediate location upload.
            checkPermissionRequest(this);
        }
    }

    /**
     * Requests fine-location permission through RxPermissions and then starts location tracking.
     */
    public void checkPermissionRequest(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.setLogging(true);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // Runs whether or not the permission was granted. Without it the SDK may
                        // deliver no usable fix, so mLocation stays null.
                        initLocation();
                    }
                });
    }

    /**
     * Reads versionName from the package manager and returns "未知" if the lookup throws.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "未知";
        }
    }

    /**
     * Creates the helpers, loads saved server and credential values, fills the login fields,
     * decides whether the server-switch row is visible, and chooses the login image.
     */
    private void initData() {
        animation = AnimationUtils.loadAnimation(this, R.anim.shake);

        spUtils = SpUtils.getInstance(this.getApplicationContext());
        netUtil = new NetUtil();
        myProgressDialog = MyProgressDialog.createDialog(this);

        // Each key may be absent. The null defaults mean "never configured", and
        // showSetConfigDialog tests for exactly that.
        comNames = spUtils.getString("com_name", null);
        ipAddress = spUtils.getString("ip_address", null);
        post = spUtils.getString("post", null);
        userName = spUtils.getString("user_name", null);
        ztName = spUtils.getString("zt_name", null);
        is_rem = spUtils.getBoolean("is_rem", false);
        isSetting = spUtils.getBoolean("is_setting", false);
        pwd = spUtils.getString("pwd", null);

        String registerName = spUtils.getString("registerName", "");
        String registerPsw = spUtils.getString("registerPsw", "");
        // In app-store builds a locally registered account name takes priority over the last
        // server login. Its password is filled only when "remember" is on.
        if (Constant.UP_APPSTORE && !TextUtils.isEmpty(registerName)) {
            mEditTextUserName.setText(registerName);
            if (is_rem) {
                mCheckBox.setChecked(true);
                mEditTextPwd.setText(registerPsw);
            }
        } else {
            mEditTextUserName.setText(userName);
            mEditTextUserName.setSelection(mEditTextUserName.getText().length());
            mTextViewDataBase.setText(ztName);
            if (is_rem) {
                mCheckBox.setChecked(true);
                mEditTextPwd.setText(pwd);
            } else {
                mCheckBox.setChecked(false);
                mEditTextPwd.setText("");
            }
        }

        // The history is deserialized from a string. Any parse failure hides the switch row
        // instead of failing startup.
        try {
            IPHistry = spUtils.getString("ip_histry", "");
            ipHistorys = SpUtils.String2SceneList(IPHistry);
            // The switch row appears only with two or more saved servers; one entry leaves nothing
            // to switch to.
            if (ipHistorys.size() > 1) {
                ipLayout.setVisibility(View.VISIBLE);
                ipLine.setVisibility(View.VISIBLE);
                if (isSetting) {
                    ipTv.setText(comNames + "");
                    for (int i = 0; i < ipHistorys.size(); i++) {
                        // When a server is configured, the entry whose company name matches
                        // comNames fills nickname, account set and password. If several match, the
                        // last one wins because the loop does not stop early.
                        if (comNames.equals(ipHistorys.get(i).getComName())) {
                            mEditTextUserName.setText(ipHistorys.get(i).getNickname());
                            mTextViewDataBase.setText(ipHistorys.get(i).getZhangtao());
                            mEditTextPwd.setText(ipHistorys.get(i).getPassword());
                        }
                    }
                }
            } else {
                ipLayout.setVisibility(View.GONE);
                ipLine.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ipLayout.setVisibility(View.GONE);
            ipLine.setVisibility(View.GONE);
        }

        // A cached diy id points to a per-customer folder named from the id plus "a". The custom
        // image is used only if both ivlogin.png and splash.png exist there, so a half-finished
        // download falls back to the bundled image.
        String diyId = SpUtils.getInstance(this).getString("diy_id", "");
        if (!TextUtils.isEmpty(diyId) && Contents.isZhiCheng) {
            String zcPath = Mutils.getZCPath(this, diyId + "a");
            File file = new File(zcPath + "/ivlogin.png");
            File file1 = new File(zcPath + "/splash.png");
            if (file.exists() && file1.exists()) {
                ivLogin.setImageDrawable(BitmapDrawable.createFromPath(zcPath + "/ivlogin.png"));
            } else {
                ivLogin.setImageResource(R.drawable.iv_login);
            }
        } else {
            ivLogin.setImageResource(R.drawable.iv_login);
        }
    }

    /**
     * Wires click handlers and the remember-password checkbox, and attaches the shared response
     * listener to netUtil.
     */
    private void setListener() {
        mButtonLogin.setOnClickListener(this);
        mTextViewDataBase.setOnClickListener(this);
        tvSetting.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        ipTv.setOnClickListener(this);
        // Toggling the checkbox writes "is_rem" at once. The success handler later reads that key
        // to decide whether the password is saved.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    spUtils.putBoolean("is_rem", true);
                } else {
                    spUtils.putBoolean("is_rem", false);
                }
            }
        });
        // netUtil holds one listener. Every getNetPostRequest reply in this screen goes to this
        // object, which branches on condition.
        myOnResponseListener = new MyOnResponseListener();
        netUtil.setmOnResponseNetFinishListener(myOnResponseListener);
    }

    /**
     * Handles replies for the posts sent through netUtil. For LOGIN_ACTION it parses
     * LoginBackBean, stores session settings, updates history and custom branding, starts or stops
     * location upload, and opens the next screen.
     */
    public class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        @Override
        public void onResponseSucceed(String result, String urlString) {
            // Replies that arrive after the screen has started finishing are dropped, so nothing
            // is shown or started for a closed activity.
            if (isFinishing()) {
                return;
            }
            // The branch is chosen by the value of condition when the reply arrives, not by
            // urlString.
            switch (condition) {
                case LOGIN_ACTION:
                    try {
                        Log.i("登录：", "response received");
                        // Any parse failure or null field access in this branch falls through to
                        // the outer catch, which dismisses the progress dialog and shows the
                        // generic failure toast.
                        LoginBackBean loginInfo = ParseUtils.parseJson(result, LoginBackBean.class);
                        // These selections from a previous session are cleared before the state
                        // check, so they are reset even when the login is rejected.
                        spUtils.put("comId_fengdu", "");
                        SpUtils.getInstance(LoginActivity.this).put("homeComId", "");
                        // A state of 1 means success. Any other state shows the server message, or
                        // a default text when the message is empty.
                        if (loginInfo.getState() == 1) {
                            spUtils.putBoolean("cb_agreen", true);
                            // The stored menu is cleared before the new one is written, so no
                            // entries from a previous account remain.
                            new MenuUtil(LoginActivity.this.getBaseContext()).clear();
                            new MenuUtil(LoginActivity.this.getBaseContext()).setList(loginInfo.getData());

                            // 设置应用角标数量
                            BadgeUtil.addBadgeCount(LoginActivity.this.getBaseContext(), loginInfo.getBadge());

                            // From here on, reply fields are copied into static Constant fields
                            // and preferences read by later screens. Most string fields get a
                            // default ("", "0" or "1") when empty, so readers never see null for
                            // those keys.
                            Constant.ADDRESS_ACCESS = loginInfo.getData().getClientReceiveAddressCanAddOrEdit();
                            Constant.ORDER_COUPON = TextUtils.isEmpty(loginInfo.getData().getClientSaveOrderHDFKCanUseCoupon()) ? "0" : loginInfo.getData().getClientSaveOrderHDFKCanUseCoupon();
                            Constant.USERNAME = userName;
                            Constant.CREDIT_LINE = loginInfo.getData().getIsShowArrearageQuota();
                            Constant.AUTOGRAPH = loginInfo.getData().getAutograph();
                            // The token stored here is sent as tokenId by the client-info,
                            // alias-save, home-page and location requests later in this handler.
                            spUtils.put("token_id", TextUtils.isEmpty(loginInfo.getData().getTokenId()) ? "" : loginInfo.getData().getTokenId());
                            spUtils.put("inStoreSaveType", TextUtils.isEmpty(loginInfo.getData().getInStoreSaveType()) ? "0" : loginInfo.getData().getInStoreSaveType());
                            spUtils.put("outStoreApplySaveType", TextUtils.isEmpty(loginInfo.getData().getOutStoreApplySaveType()) ? "0" : loginInfo.getData().getOutStoreApplySaveType());
                            spUtils.put("company_name", TextUtils.isEmpty(loginInfo.getData().getCurrentOperatorComName()) ? "" : loginInfo.getData().getCurrentOperatorComName());
                            spUtils.put("company_id", TextUtils.isEmpty(loginInfo.getData().getCurrentOperatorComId()) ? "" : loginInfo.getData().getCurrentOperatorComId());
                            spUtils.put("department_name", TextUtils.isEmpty(loginInfo.getData().getCurrentOperatorComDepartmentName()) ? "" : loginInfo.getData().getCurrentOperatorComDepartmentName());
                            spUtils.put("department_id", TextUtils.isEmpty(loginInfo.getData().getCurrentOperatorComDepartmentId()) ? "" : loginInfo.getData().getCurrentOperatorComDepartmentId());
                            spUtils.put("correlation_type", TextUtils.isEmpty(loginInfo.getData().getCurrentOperatorType()) ? "" : loginInfo.getData().getCurrentOperatorType());
                            spUtils.put("correlation_id", TextUtils.isEmpty(loginInfo.getData().getCurrentOperatorlinkId()) ? "" : loginInfo.getData().getCurrentOperatorlinkId());
                            spUtils.put("correlation_person", TextUtils.isEmpty(loginInfo.getData().getCurrentOperatorlinkMain()) ? "" : loginInfo.getData().getCurrentOperatorlinkMain());
                            spUtils.put("driverSign", TextUtils.isEmpty(loginInfo.getData().getDriverSign()) ? "" : loginInfo.getData().getDriverSign());
                            // Copied without a null check. toMallSign is also tested against 1
                            // further down to pick the customer route.
                            spUtils.put("mall_sgin", loginInfo.getData().getToMallSign());
                            spUtils.put("operator_id", String.valueOf(loginInfo.getData().getCurrentOperatorId()));
                            spUtils.put("operator_name", String.valueOf(loginInfo.getData().getCurrentOperatorName()));
                            spUtils.put("show_other_client", String.valueOf(loginInfo.getData().getIsShowOther()));
                            spUtils.put("show_new_client", TextUtils.isEmpty(loginInfo.getData().getIsSelectClientModify()) ? "" : loginInfo.getData().getIsSelectClientModify());
                            spUtils.put("account_set_name", StringUtils.null2Length0(loginInfo.getData().getAccountName()));
                            spUtils.put("isuseyingyan", StringUtils.null2Length0(loginInfo.getData().getIsUseYingYan()));
                            spUtils.put("yingyanserviceid", StringUtils.null2Length0(loginInfo.getData().getYingYanServiceId()));
                            spUtils.put("szImei", loginInfo.getSzImei());
                            // Marks that a login has succeeded.
                            spUtils.put("login_sign", 1);
                            spUtils.put("special_save_sign", TextUtils.isEmpty(loginInfo.getData().getShowZero()) ? "" : loginInfo.getData().getShowZero());
                            Constant.DEFAULT_CLIENT = loginInfo.getData().getIsDefaultClient();// 默认显示客户
                            Constant.CHOICE_CLIENT = loginInfo.getData().getIsMustHaveClient();// 必须关联客户
                            Constant.ORDER_SEND_MODE = loginInfo.getData().getIsSelectSendMode();// 订单是否包含发货方式
                            Constant.ATTENDANCE_PHOTO = loginInfo.getData().getIsPhotosClock();// 考勤拍照
                            Constant.INVOICE_SIGN = TextUtils.isEmpty(loginInfo.getData().getIsShowInvoice()) ? "" : loginInfo.getData().getIsShowInvoice();// 商城是否开启开发票
                            Constant.URGENT_SGIN = TextUtils.isEmpty(loginInfo.getData().getIsShowUrgentSign()) ? "" : loginInfo.getData().getIsShowUrgentSign();
                            Constant.USER_ADDRESS_SGIN = TextUtils.isEmpty(loginInfo.getData().getApcrequired()) ? "" : loginInfo.getData().getApcrequired();
                            Constant.VISIT_DETAIL_SGIN = TextUtils.isEmpty(loginInfo.getData().getIsCanMultiple()) ? "" : loginInfo.getData().getIsCanMultiple();// 回访明细是否多个
                            Constant.VISIT_SUMMARYSGIN = TextUtils.isEmpty(loginInfo.getData().getIsCanVisitSummaryMultiple()) ? "" : loginInfo.getData().getIsCanVisitSummaryMultiple();// 回访总结是否显示多个
                            Constant.ADDRESS_DEFAULT_SGIN = TextUtils.isEmpty(loginInfo.getData().getIsClientAddressDefault()) ? "" : loginInfo.getData().getIsClientAddressDefault();// 用户收货地址是否需要设置默认
                            Constant.ORDER_DETAIL_STATE = TextUtils.isEmpty(loginInfo.getData().getOrderDetailQueryCriteria()) ? "0" : loginInfo.getData().getOrderDetailQueryCriteria();
                            Constant.ORDER_SUMMAR_STATE = TextUtils.isEmpty(loginInfo.getData().getOrderSumQueryCriteria()) ? "0" : loginInfo.getData().getOrderSumQueryCriteria();
                            Constant.VISIT_START_PHPHOTO_SGIN = TextUtils.isEmpty(loginInfo.getData().getIsMustHaveFileVistOn()) ? "1" : loginInfo.getData().getIsMustHaveFileVistOn();// 开始回访是否必传图片
                            Constant.LIMITED_BG_SIGN = TextUtils.isEmpty(loginInfo.getData().getTimeIsBackgroundImage()) ? "0" : loginInfo.getData().getTimeIsBackgroundImage();
                            Constant.WINDOW_SGIN = TextUtils.isEmpty(loginInfo.getData().getHomeIsWindow()) ? "0" : loginInfo.getData().getHomeIsWindow();
                            Constant.WINDOW_IMG_URL = TextUtils.isEmpty(loginInfo.getData().getHomeWindowImagePath()) ? "" : loginInfo.getData().getHomeWindowImagePath();
                            Constant.HOME_SGIN = TextUtils.isEmpty(loginInfo.getData().getHomeIsOldVersion()) ? "0" : loginInfo.getData().getHomeIsOldVersion();

                            Constant.ISSHOWGOODSBATCHSORT = loginInfo.getData().getIsShowGoodsBatchSort();
                            spUtils.put("wxoriginalid", loginInfo.getWxOriginalId());
                            spUtils.put("wxappid", loginInfo.getAppid());
                            spUtils.put("isusetlwxpay", loginInfo.getIsUseTLWxPay()); // 是否通联支付

                            Constant.DELIVERYTIME_LOCAL = loginInfo.getData().getDeliveryTimeLocal();// 本地配送送货时间明细
                            Constant.DELIVERYTIME_OUTOF = loginInfo.getData().getDeliveryTimeOutOf();// 外地配送送货时间明细

                            // A non-empty wx_appid string resource replaces the server-supplied
                            // wxappid stored two statements earlier.
                            String wxAppId = getResources().getString(R.string.wx_appid);
                            if (!TextUtils.isEmpty(getResources().getString(R.string.wx_appid))) {
                                spUtils.put("wxappid", wxAppId);
                            }
                            Constant.ISSHOWESTIMATEDPRICE = loginInfo.getIsShowEstimatedPrice();
                            Constant.CARTYPENEWS = loginInfo.getData().getCartypenews();
                            Constant.SHOWCOMEWAREHOUSE = loginInfo.getData().getShowComeWarehouse();
                            Constant.phoneWalletSign = loginInfo.getData().getPhoneWalletSign();
                            Constant.frontComWarehouseSign = loginInfo.getData().getFrontComWarehouseSign();
                            Constant.isCalculateFreight = loginInfo.getIsCalculateFreight();
                            Constant.isShowClientDebt = loginInfo.getData().getIsShowClientDebt();
                            Constant.sendGoodsBeforeChoiceSign = loginInfo.getData().getSendGoodsBeforeChoiceSign();
                            Constant.COMPERSONNELID = loginInfo.getData().getComPersonnelId();
                            Constant.COMPERSONNELNAME = loginInfo.getData().getComPersonnelName();
                            Constant.CUSTOMEALIASList = loginInfo.getCustomeAlias();
                            Constant.WATERMARK = loginInfo.getData().getWatermark();
                            Constant.REFRESHHOMEPAGESIGN = loginInfo.getData().getRefreshHomePageSign();
                            Constant.OTHERSTORESIGN = loginInfo.getData().getOtherStoreSign();
                            Constant.STORESEARCHDEFAULTCOM = loginInfo.getData().getStoreSearchDefaultCom();
                            Constant.VERSIONSIGN = loginInfo.getVersionSign();
                            Constant.MUSTAREASIGN = loginInfo.getData().getMustAreaSign();
                            spUtils.put("mallUseBalanceSign", !TextUtils.isEmpty(loginInfo.getData().getMallUseBalanceSign()) ? loginInfo.getData().getMallUseBalanceSign() : "0");// 商城版余额支付信号
                            spUtils.put("ischoiceprintsign", loginInfo.getData().getIsChoicePrintSign());
                            spUtils.put("sendgoodssource", loginInfo.getData().getSendGoodsSource());
                            spUtils.put("pointismustonlinepaymentsign", loginInfo.getData().getPointIsMustOnlinePaymentSign());
                            // A report count of 0 leaves the existing CHART_SHOW_NUMBER unchanged.
                            if (loginInfo.getData().getReportShowNum() != 0) {
                                Constant.CHART_SHOW_NUMBER = loginInfo.getData().getReportShowNum();
                            }
                            // SEARCH_MENU is emptied on every successful login. It is refilled
                            // only when the flag is "1" and the menu map is non-empty.
                            Constant.SEARCH_MENU_SIGN = TextUtils.isEmpty(loginInfo.getIsMallAppMenuSign()) ? "" : loginInfo.getIsMallAppMenuSign();
                            if (Constant.SEARCH_MENU.size() != 0) {
                                Constant.SEARCH_MENU.clear();
                            }
                            if (!TextUtils.isEmpty(loginInfo.getIsMallAppMenuSign()) && "1".equals(loginInfo.getIsMallAppMenuSign()) && loginInfo.getAppMallMenu() != null && loginInfo.getAppMallMenu().size() != 0) {
                                // The map keys are copied into an array so they can be ordered.
                                // Each key must contain "_" followed by a number, because the sort
                                // reads part [1] after splitting on "_".
                                int dataSize = loginInfo.getAppMallMenu().size();
                                String[] arr = new String[dataSize];
                                Set<String> keySet = loginInfo.getAppMallMenu().keySet();
                                keySet.toArray(arr);
                                // 冒泡排序，按键中"_"后的序号升序
                                if (dataSize >= 2) {
                                    // Bubble sort by the number after "_". For example, keys
                                    // {"b_3", "a_1", "c_2"} end as ["a_1", "c_2", "b_3"]. With
                                    // fewer than two keys the sort is skipped.
                                    for (int i = 0; i < dataSize - 1; i++) {
                                        for (int j = 0; j < dataSize - i - 1; j++) {
                                            int first = Mutils.string2int(arr[j + 1].split("_")[1]);
                                            int pianyi = Mutils.string2int(arr[j].split("_")[1]);
                                            if (first < pianyi) {
                                                String temp = arr[j];
                                                arr[j] = arr[j + 1];
                                                arr[j + 1] = temp;
                                            }
                                        }
                                    }
                                }
                                // Each entry becomes the key's prefix, "_", and the map value. For
                                // example, key "a_1" with value "x" becomes "a_x".
                                for (int j = 0; j < dataSize; j++) {
                                    Constant.SEARCH_MENU.add(arr[j].split("_")[0] + "_" + loginInfo.getAppMallMenu().get(arr[j]));
                                }
                            }
                            // Price-edit and stock-count settings go to OverNumSp storage,
                            // separate from spUtils.
                            OverNumSp.setCanModifyPrice(LoginActivity.this, loginInfo.getData().getCanModifyPrice());
                            OverNumSp.setETNum(LoginActivity.this, loginInfo.getData().getTextNumForCurrentStoreQuery());
                            OverNumSp.getETNum(LoginActivity.this);
                            loginInfo.getData().getTextNumForCurrentStoreQuery();
                            SpUtils.getInstance(LoginActivity.this).put(SpUtils.ResignTime, loginInfo.getData().getCurrentOperatorResignTime());

                            // The account set and user name are saved for the next start. The
                            // password is saved only when "is_rem" is true (default false),
                            // otherwise an empty string is stored.
                            spUtils.put("zt_name", ztName);
                            spUtils.put("user_name", userName);
                            spUtils.put("pwd", spUtils.getBoolean("is_rem", false) ? pwd : "");

                            OverNumSp.setOverNum(LoginActivity.this, loginInfo.getData().getOverStoreNumPassSign());
                            OverNumSp.setOverLocalNum(LoginActivity.this, loginInfo.getData().getOverLocalStoreNumPassSign());

                            // 定位上传位置
                            Intent myService = new Intent(LoginActivity.this, MyService.class);
                            // Read before any start or stop, so the service is started only when
                            // not already running and stopped only when it is.
                            boolean isHaveService = ServiceUtils.isServiceRunning(MyService.class);
                            spUtils.put("isAutoLocation", loginInfo.getData().getIsAutoLocation());
                            // Auto-location is on only when the flag is exactly "1"; any other
                            // value takes the else branch, which cancels the work and stops the
                            // service.
                            if (!TextUtils.isEmpty(loginInfo.getData().getIsAutoLocation()) && "1".equals(loginInfo.getData().getIsAutoLocation())) {
                                // 定位间隔
                                String interval = loginInfo.getData().getLocateFrequency();
                                // LocateFrequency takes priority and Interval is the fallback. The
                                // chosen value is read back below as the worker delay in minutes.
                                if (!TextUtils.isEmpty(interval)) {
                                    spUtils.put("locating_interval", interval);
                                } else {
                                    spUtils.put("locating_interval", TextUtils.isEmpty(loginInfo.getData().getInterval()) ? "" : loginInfo.getData().getInterval());
                                }
                                // 定位起始时间
                                spUtils.put("locating_start_time", TextUtils.isEmpty(loginInfo.getData().getBeginTime()) ? "" : loginInfo.getData().getBeginTime());
                                // 定位结束时间
                                spUtils.put("locating_end_time", TextUtils.isEmpty(loginInfo.getData().getEndTime()) ? "" : loginInfo.getData().getEndTime());

                                String locationInterval = spUtils.getString("locating_interval", "");
                                // The default delay is 10 minutes. A stored "15" gives 15. A
                                // non-numeric value makes Long.valueOf throw, which the outer
                                // catch reports as a failed login.
                                long interMin = 10;

                                if (!TextUtils.isEmpty(locationInterval)) {
                                    interMin = Long.valueOf(locationInterval);
                                }
                                // From API 26 (O) the service must be started with
                                // startForegroundService; earlier versions use startService.
                                if (!isHaveService) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        Log.e("hel", "调用了startForegroundService()");
                                        startForegroundService(myService);
                                    } else {
                                        startService(myService);
                                    }
                                }

                                // May open the system prompt to exempt the app from battery
                                // optimization before the worker is queued.
                                ignoreBatteryOptimization(LoginActivity.this);

                                // A one-shot MyWorker run is queued after interMin minutes. Any
                                // repeat has to come from MyWorker itself, since nothing here
                                // schedules more.
                                OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(MyWorker.class)
                                        .setInitialDelay(interMin, TimeUnit.MINUTES)
                                        .build();
                                // Unique work is keyed by the apkurl string with KEEP, so a second
                                // login while work is pending leaves the existing request and its
                                // delay in place.
                                WorkManager.getInstance(LoginActivity.this).enqueueUniqueWork(getResources().getString(R.string.apkurl), ExistingWorkPolicy.KEEP, myWorkRequest);

                                // locationClient exists only if initLocation ran, which is not the
                                // case in app-store builds. Without it no immediate login location
                                // is sent.
                                if (locationClient != null) {
                                    String startTime = spUtils.getString("locating_start_time", "");
                                    String endTime = spUtils.getString("locating_end_time", "");
                                    // Times are "HH:mm". For example, "08:30" and "18:00" split
                                    // into 8, 30, 18 and 0 for the range check. A value without
                                    // ":" gives one part and skips the upload.
                                    if (startTime.split(":").length > 1 && endTime.split(":").length > 1 && Mutils.isCurrentInTimeScope(Mutils.string2int(startTime.split(":")[0]),
                                            Mutils.string2int(startTime.split(":")[1]),
                                            Mutils.string2int(endTime.split(":")[0]),
                                            Mutils.string2int(endTime.split(":")[1]))) {
                                        // If a fix is already held the upload starts now;
                                        // otherwise the flag defers it to the location listener.
                                        if (mLocation != null) {
                                            sendLoginLocation();
                                        } else {
                                            sendLoginLocation = true;
                                        }
                                    } else {
                                        Log.e("hel", "当前时间不在定位时间段内  " + DateUtil.getDate(new Date()));
                                    }
                                }
                            } else {
                                // With auto-location off the time window is cleared. Both the
                                // named work and all other WorkManager work of the app are
                                // cancelled.
                                spUtils.put("locating_start_time", "");
                                spUtils.put("locating_end_time", "");
                                WorkManager.getInstance(LoginActivity.this).cancelUniqueWork(getResources().getString(R.string.apkurl));
                                WorkManager.getInstance(LoginActivity.this).cancelAllWork();
                                if (isHaveService) {
                                    stopService(myService);
                                }
                            }


                            // Builds the history entry for the server just used, with the
                            // credentials entered. The password is kept only when "is_rem" reads
                            // true; here the default when the key is missing is true.
                            IPOrPortBean iPOrPortBean = new IPOrPortBean();
                            iPOrPortBean.setComName(comNames);
                            iPOrPortBean.setIp(ipAddress);
                            iPOrPortBean.setPort(post);
                            iPOrPortBean.setNickname(userName);
                            iPOrPortBean.setZhangtao(ztName);
                            if (spUtils.getBoolean("is_rem", true)) {
                                iPOrPortBean.setPassword(pwd);
                            } else {
                                iPOrPortBean.setPassword("");
                            }

                            // The switch label is updated to the server that just logged in.
                            ipTv.setText(comNames + "");
                            IPHistry = spUtils.getString("ip_histry", "");
                            // With existing history, entries with the same company name are
                            // removed and the new one is appended, so the most recent login sits
                            // last and each company name appears once.
                            if (!IPHistry.equals("")) {
                                try {
                                    ipHistorys = SpUtils.String2SceneList(IPHistry);
                                    // Removals step i back so the element that shifts into the
                                    // freed slot is still checked.
                                    for (int i = 0; i < ipHistorys.size(); i++) {
                                        if (ipHistorys.get(i).getComName().equals(comNames)) {
                                            ipHistorys.remove(i);
                                            i--;
                                        }
                                    }
                                    // A second pass drops any entry equal on IP, company name and
                                    // port to the new one.
                                    for (int i = 0; i < ipHistorys.size(); i++) {
                                        if (ipHistorys.get(i).getIp().equals(iPOrPortBean.getIp()) && ipHistorys.get(i).getComName().equals(iPOrPortBean.getComName()) && ipHistorys.get(i).getPort().equals(iPOrPortBean.getPort())) {
                                            ipHistorys.remove(i);
                                        }
                                    }
                                    // Saved right after the append. Serialization failures are
                                    // only logged, so the in-memory list and the stored string can
                                    // differ.
                                    ipHistorys.add(iPOrPortBean);
                                    spUtils.putString("ip_histry", SpUtils.SceneList2String(ipHistorys));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // First history entry: a new one-element list is saved.
                                ipHistorys = new ArrayList<>();
                                ipHistorys.add(iPOrPortBean);
                                try {
                                    spUtils.putString("ip_histry", SpUtils.SceneList2String(ipHistorys));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // A sign of 1 shows the server's advance-warning message.
                            if (loginInfo.getData().getDaysAheadAlarmSign() == 1) {
                                ZCUtils.showMsg(LoginActivity.this, loginInfo.getData().getDaysAheadAlarmMessage());
                            }
                            // Branding data from the reply. The image download is attempted only
                            // in Zhicheng builds, with a non-empty image path and a folder name
                            // free of path separators.
                            String diyId = loginInfo.getDiyId();
                            String diyName = loginInfo.getDiyName();
                            String imgPath = loginInfo.getImgPath();
                            if (!TextUtils.isEmpty(imgPath) && Contents.isZhiCheng && isSingleDirName(diyId + "a")) {
                                String path = "http://" + ipAddress + ":" + post + "/" + imgPath;
                                spUtils.putString("diy_id", diyId);
                                String zcPath = Mutils.getZCPath(LoginActivity.this, diyId + "a");
                                File file = new File(zcPath);
                                if (!file.exists()) {
                                    file.mkdir();
                                }
                                File file1 = new File(zcPath + "/ivlogin.png");
                                File file2 = new File(zcPath + "/splash.png");
                                // Each image is downloaded only if missing, so cached files are
                                // never refreshed by this code.
                                if (!file1.exists()) {
                                    // 文件存起来
                                    downFile(path + "/ivlogin.png", zcPath + "/ivlogin.png");
                                }
                                if (!file2.exists()) {
                                    // 文件存起来
                                    downFile(path + "/splash.png", zcPath + "/splash.png");
                                }
                            } else {
                                spUtils.putString("diy_id", "");
                            }
                            spUtils.putString("compersinnelWorkLogIsNewPage", loginInfo.getData().getCompersinnelWorkLogIsNewPage() + "");
                            // diy_id is written again here without conditions, so the value after
                            // this handler is the reply's diy id, whatever the branch above
                            // stored.
                            spUtils.putString("diy_id", diyId);
                            spUtils.putString("diy_name", diyName);
                            // In Zhicheng builds the diy name picks the launcher entry: one of
                            // three fixed substrings selects 2, 4 or 5, and anything else selects
                            // 0. Other builds clear class_name instead.
                            if (!TextUtils.isEmpty(diyName) && Contents.isZhiCheng) {
                                if (diyName.contains("兴立得")) {
                                    changeIcon(2);
                                } else if (diyName.contains("豫德隆")) {
                                    changeIcon(4);
                                } else if (diyName.contains("海南达驰")) {
                                    changeIcon(5);
                                } else {
                                    changeIcon(0);
                                }
                            } else {
                                spUtils.put("class_name", "");
                            }

                            // The customer's store selection is reset before routing, so a
                            // customer login reads fresh values from getClientsInfo.
                            if (Constant.SHOP_COMIDS != null) Constant.SHOP_COMIDS.clear();
                            Constant.DEFAULT_SHOP_COMID = "";
                            Constant.DEFAULT_SHOP_COMNAME = "";
                            Constant.DEFAULT_SHOP_HOUSEAREANAME = "";
                            Constant.DEFAULT_SHOP_HOUSEAREAID = "";
                            Constant.DEFAULT_SHOP_HOUSEAREATYPE = "";
                            String myVersion = SpUtils.getInstance(LoginActivity.this).getString("version", "");
                            // Needs three things together: a fixed diy id, a cached "version"
                            // string that ZCUtils.compareVersion ranks at or above the given
                            // version, and Contents.IP equal to a fixed host.
                            isFenddu = "2018060002".equals(diyId) && (ZCUtils.compareVersion(myVersion, "MT3-4.0.1-2.3") >= 0) && Contents.IP.equals("zc.customer.example");
                            // Staff route: the operator type is neither "客户" nor "多客户", or
                            // toMallSign is not 1. For example, type "客户" with toMallSign 1 takes
                            // the customer route in the else branch.
                            if ((!"客户".equals(loginInfo.getData().getCurrentOperatorType())
                                    && !"多客户".equals(loginInfo.getData().getCurrentOperatorType()))
                                    || loginInfo.getData().getToMallSign() != 1) {
                                myProgressDialog.dismiss();
                                Constant.ANALYSIS_MENU_IDS.clear();
                                Constant.ANALYSIS_MENU_NAMES.clear();
                                boolean hasAnalysisMenu = false;
                                // The children of the top-level menu with id 4 fill the analysis
                                // menu lists. If it is present the chart screen opens instead of
                                // HomeActivity.
                                for (int i = 0; i < loginInfo.getData().getMenu().size(); i++) {
                                    if (4 == loginInfo.getData().getMenu().get(i).getMenuId()) {
                                        for (int j = 0; j < loginInfo.getData().getMenu().get(i).getChildren().size(); j++) {
                                            String id = loginInfo.getData().getMenu().get(i).getChildren().get(j).getMenuId() + "";
                                            String name = loginInfo.getData().getMenu().get(i).getChildren().get(j).getTitle() + "";
                                            Constant.ANALYSIS_MENU_IDS.add(id);
                                            Constant.ANALYSIS_MENU_NAMES.add(name);
                                        }
                                        hasAnalysisMenu = true;
                                    }
                                }
                                // Both targets get versionInfo=true and showSginIn, which is true
                                // only when IsWorkIsToast equals "1". This screen finishes after
                                // starting either one.
                                if (hasAnalysisMenu) {
                                    Intent intent = new Intent(LoginActivity.this, NewAnalysisChartActivity.class);
                                    intent.putExtra("versionInfo", true);
                                    intent.putExtra("showSginIn", "1".equals(loginInfo.getData().getIsWorkIsToast()));
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                                    intent.putExtra("versionInfo", true);
                                    intent.putExtra("showSginIn", "1".equals(loginInfo.getData().getIsWorkIsToast()));
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                // Customer route: the store list is fetched before the home screen
                                // opens. The progress dialog stays up until that request, or
                                // search4AppHomePage, completes.
                                Constant.CWCLIENTDUIZHANGDANAFFIRM = loginInfo.getData().getCwClientDuiZhangDanAffirm();
                                Map<String, String> clientMap = new HashMap<>();
                                clientMap.put("tokenId", spUtils.getString("token_id", ""));
                                // Uses the token saved earlier in this handler, so the token must
                                // be stored before this post.
                                netUtil.httpUtilsPostRequest(spUtils.getString("base_url", "") + "/PhoneHomePageAction.do?method=getClientsInfo", clientMap, new StringCallback() {
                                    @Override
                                    public void onResponse(String response, int id) {
                                        try {
                                            LookCxzcbean cxzcbean = new Gson().fromJson(response, LookCxzcbean.class);
                                            if ("1".equals(cxzcbean.getState())) {
                                                String type = cxzcbean.getType();
                                                Constant.DEFAULT_SHOP_TYPE = type;
                                                List<LookCxzcbean.ResultBean> result = cxzcbean.getDetails();
                                                if (result != null) {
                                                    // Type "com" uses the entry with isDefault "1" as
                                                    // default store (the last such entry if several).
                                                    // Type "comWarehouse" copies id and name into the
                                                    // comId and comName fields so readers can use one
                                                    // pair of getters.
                                                    if ("com".equals(type)) {
                                                        Constant.DEFAULT_SHOP_COMID = "";
                                                        Constant.DEFAULT_SHOP_COMNAME = "";
                                                        for (int i = 0; i < result.size(); i++) {
                                                            if ("1".equals(result.get(i).getIsDefault())) {
                                                                Constant.DEFAULT_SHOP_COMID = result.get(i).getComId();
                                                                Constant.DEFAULT_SHOP_COMNAME = result.get(i).getComName();
                                                            }
                                                        }
                                                    } else if ("comWarehouse".equals(type)) {
                                                        for (int i = 0; i < result.size(); i++) {
                                                            result.get(i).setComId(result.get(i).getId());
                                                            result.get(i).setComName(result.get(i).getName());
                                                        }
                                                    }
                                                    // A null detail list stores an empty list and clears
                                                    // the defaults.
                                                    Constant.SHOP_COMIDS = result;
                                                } else {
                                                    Constant.SHOP_COMIDS = new ArrayList<>();
                                                    Constant.DEFAULT_SHOP_COMID = "";
                                                    Constant.DEFAULT_SHOP_COMNAME = "";
                                                }

                                                // Client-info state "1" continues to the home page,
                                                // and so do a parse exception and a network error.
                                                // Only a non-"1" state stops here and shows the
                                                // message.
                                                if (isFenddu) {
                                                    search4AppHomePage();
                                                } else {
                                                    myProgressDialog.dismiss();
                                                    Intent intent = new Intent(LoginActivity.this, ClientHomeActivity.class);
                                                    intent.putExtra("versionInfo", true);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            } else {
                                                myProgressDialog.dismiss();
                                                ZCUtils.showMsg(LoginActivity.this, cxzcbean.getMessage());
                                            }
                                        } catch (Exception e) {
                                            if (isFenddu) {
                                                search4AppHomePage();
                                            } else {
                                                myProgressDialog.dismiss();
                                                Intent intent = new Intent(LoginActivity.this, ClientHomeActivity.class);
                                                intent.putExtra("versionInfo", true);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        if (isFenddu) {
                                            search4AppHomePage();
                                        } else {
                                            myProgressDialog.dismiss();
                                            Intent intent = new Intent(LoginActivity.this, ClientHomeActivity.class);
                                            intent.putExtra("versionInfo", true);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                });
                            }
                            // Starts on a worker thread and does not wait for routing. The version
                            // it saves feeds the isFenddu check on the next login.
                            startCheckUpdate();
                            try {
                                // The push alias is the operator id. If setting it throws, only
                                // the progress dialog is dismissed; routing has already begun.
                                JPushInterface.setAlias(getApplicationContext(), loginInfo.getData().getCurrentOperatorId() + "", new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int code, String s, Set<String> set) {
                                        // The alias is sent to the server only when JPush reports
                                        // success (code 0) and the reply's hasAlias is "0".
                                        if (code == 0 && loginInfo.getHasAlias().equals("0")) {
                                            RequestParams params = new RequestParams();
                                            params.addBodyParameter("tokenId", loginInfo.getData().getTokenId());
                                            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                                            params.addBodyParameter("alias", s);
                                            params.addBodyParameter("fromWhere", "android");
                                            params.addBodyParameter("szImei", szImei);
                                            // condition is switched before the post so its reply
                                            // is ignored. This also changes how any reply still
                                            // pending from an earlier post is read.
                                            condition = SAVE_ACTION;
                                            netUtil.getNetPostRequest(spUtils.getString("base_url", "") + "/LoginAction.do?method=saveAlisa4App", params);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                myProgressDialog.dismiss();
                            }
                        } else {
                            // Rejected login: the progress dialog closes and the user stays on
                            // this screen.
                            myProgressDialog.dismiss();
                            ZCUtils.showMsg(LoginActivity.this, TextUtils.isEmpty(loginInfo.getMessage()) ? "登录失败，请重试" : loginInfo.getMessage());
                        }
                    } catch (Exception e) {
                        // Reached on a parse failure or any exception in the success steps above.
                        myProgressDialog.dismiss();
                        ToastUtil.showShortToast("登录失败，请重试");
                    }
                    break;
                case SAVE_ACTION:
                    break;
                // The location-upload reply is only logged; this screen does not check its
                // content.
                case LOGIN_LOCATION:
                    Log.e("hel", "登录定位: " + result);
                    myProgressDialog.dismiss();
                    break;
            }
        }

        /**
         * A network failure closes the dialog for every condition, but only a failed login shows
         * the maintenance message.
         */
        @Override
        public void onResponseFailure(String url, String msg) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            if (condition == LOGIN_ACTION) {
                ZCUtils.showMsg(LoginActivity.this, "系统正在升级维护中，请稍后再试");
            }
        }
    }

    /**
     * Starts an asynchronous xUtils download of url into path, with both boolean options on.
     * Success and failure are not reported, so a failed fetch leaves the file missing and initData
     * keeps using the bundled image.
     */
    private void downFile(String url, String path) {
        HttpUtils utils = new HttpUtils();
        utils.download(url, path, true, true, new RequestCallBack<File>() {
            @Override
            public void onFailure(HttpException error, String msg) {
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
            }
        });
    }

    /**
     * True only when File sees the whole string as one last path segment. For example "12a" passes
     * and "x/12a" fails, so the derived folder name has no separator.
     */
    private static boolean isSingleDirName(String name) {
        return name.equals(new File(name).getName());
    }


    /**
     * The listener reference is cleared and the battery receiver unregistered. The location client
     * is stopped only if initLocation created it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        myOnResponseListener = null;
        unregisterReceiver(mReceiver);
        if (locationClient != null)
            locationClient.stop();
    }

    /**
     * Handles clicks from the main layout and from the settings dialog, which registers this
     * activity as its listener.
     */
    @Override
    public void onClick(View view) {
        // Repeated taps within the fast-click interval are dropped, so one tap cannot send two
        // login requests.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // 登录
            case R.id.btn_login:
                loginJudge();
                break;
            case R.id.ipTv:
                showSelectIp();
                break;
            // 选择账套
            case R.id.tv_login_database:
                // Without a configured server, non-Zhicheng builds save the built-in server from
                // string resources and continue. Zhicheng builds shake the settings link and stop.
                if (!isSetting) {
                    if (!Contents.isZhiCheng) {
                        spUtils.putString("com_name", getResources().getString(R.string.app_name));
                        spUtils.putString("ip_address", getResources().getString(R.string.ip_address));
                        spUtils.putString("post", getResources().getString(R.string.ip_port));
                        spUtils.putString("base_url", "http://" + getResources().getString(R.string.ip_address) + ":"
                                + getResources().getString(R.string.ip_port));
                        spUtils.putBoolean("is_setting", true);
                    } else {
                        ZCUtils.showMsg(LoginActivity.this, "请先设置ip和端口");
                        tvSetting.startAnimation(animation);
                        return;
                    }

                }
                // Request code 0 ties the result to onActivityResult, which accepts only result
                // code 1.
                startActivityForResult(new Intent(this,
                        ZTActivity.class), 0);

                break;
            // 设置ip和端口号
            case R.id.tv_setting:
                // Prevents opening a second settings dialog while one is showing.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                showSetConfigDialog();

                break;
            case R.id.tv_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            // 设置ip和端口号确定按钮
            case R.id.btn_setconfig_set:
                // Company name, IP and port are all required before either the edit or the confirm
                // action.
                if (TextUtils.isEmpty(mEditTextComName.getText())) {
                    ZCUtils.showMsg(LoginActivity.this, "请您务必填写公司名称");
                    return;
                }
                if (TextUtils.isEmpty(mEditTextIP.getText())) {
                    ZCUtils.showMsg(LoginActivity.this, "请您务必填写IP地址");
                    return;
                }
                if (TextUtils.isEmpty(mEditTextPost.getText())) {
                    ZCUtils.showMsg(LoginActivity.this, "请您务必填写端口号");
                    return;
                }

                // The button's label holds the dialog mode: "修改" means editing a history entry
                // (set by editToHistry), and any other label means confirming a new server.
                if (mButtonSet.getText().equals("修改")) {
                    try {
                        String comName = mEditTextComName.getText().toString();
                        String ip = mEditTextIP.getText().toString().replaceAll(" ", "");
                        String port = mEditTextPost.getText().toString();
                        IPOrPortBean iPOrPortBean = new IPOrPortBean();
                        iPOrPortBean.setComName(comName);
                        iPOrPortBean.setIp(ip);
                        iPOrPortBean.setPort(port);
                        iPOrPortBean.setNickname(clickBean.getNickname());
                        iPOrPortBean.setZhangtao(clickBean.getZhangtao());
                        iPOrPortBean.setPassword(clickBean.getPassword());
                        // The entry is removed by object identity, then the edited copy is
                        // appended with clickBean's nickname, account set and password, so the
                        // edited entry moves to the end.
                        ipHistorys.remove(clickBean);
                        ipHistorys.add(iPOrPortBean);
                        spUtils.putString("ip_histry", SpUtils.SceneList2String(ipHistorys));
                        ZCUtils.showMsg(LoginActivity.this, "修改成功");
                        mtvTitle.setText("设置");
                        mllIPHistory.setVisibility(View.VISIBLE);
                        mlvIPHistory.setVisibility(View.VISIBLE);
                        mllLoginContent.setVisibility(View.GONE);
                        mToLoginContent.setVisibility(View.VISIBLE);
                        mIPHistory.setVisibility(View.INVISIBLE);
                        mButtonSet.setText("确定");
                        mButtonCancel.setText("取消");
                        ipadapter.notifyDataSetChanged();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Spaces are stripped from the IP. For example, "10. 0" is stored as "10.0".
                    comNames = mEditTextComName.getText().toString();
                    ipAddress = mEditTextIP.getText().toString().replaceAll(" ", "");
                    post = mEditTextPost.getText().toString();

                    ipOrPortBean = new IPOrPortBean();
                    ipOrPortBean.setComName(comNames);
                    ipOrPortBean.setIp(ipAddress);
                    ipOrPortBean.setPort(post);
                    ipTv.setText(comNames + "");

                    // As in the login handler, older entries with this company name are removed
                    // and their credentials copied into the new one, so editing a known company
                    // keeps its saved login.
                    IPHistry = spUtils.getString("ip_histry", "");
                    if (!IPHistry.equals("")) {
                        try {
                            ipHistorys = SpUtils.String2SceneList(IPHistry);

                            // i-- keeps the index on the element that shifted into the removed
                            // slot.
                            for (int i = 0; i < ipHistorys.size(); i++) {
                                if (ipHistorys.get(i).getComName().equals(comNames)) {
                                    ipOrPortBean.setPassword(ipHistorys.get(i).getPassword());
                                    ipOrPortBean.setZhangtao(ipHistorys.get(i).getZhangtao());
                                    ipOrPortBean.setNickname(ipHistorys.get(i).getNickname());
                                    ipHistorys.remove(i);
                                    i--;
                                }
                            }
                            // Drops any remaining entry with the same IP, company name and port as
                            // the new one.
                            for (int i = 0; i < ipHistorys.size(); i++) {
                                if (ipHistorys.get(i).getIp().equals(ipOrPortBean.getIp()) && ipHistorys.get(i).getComName().equals(ipOrPortBean.getComName()) && ipHistorys.get(i).getPort().equals(ipOrPortBean.getPort())) {
                                    ipHistorys.remove(i);
                                }
                            }
                            ipHistorys.add(ipOrPortBean);
                            spUtils.putString("ip_histry", SpUtils.SceneList2String(ipHistorys));
                            // The list is read back from preferences and the matching entry's
                            // nickname and password go into the login fields, shown as empty when
                            // null.
                            List<IPOrPortBean> li = SpUtils.String2SceneList(spUtils.getString("ip_histry", ""));
                            for (int i = 0; i < li.size(); i++) {
                                if (li.get(i).getComName().equals(comNames)) {
                                    mEditTextUserName.setText(li.get(i).getNickname() != null ? li.get(i).getNickname() : "");
                                    mEditTextPwd.setText(li.get(i).getPassword() != null ? li.get(i).getPassword() : "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // No history yet: the new entry becomes the only one, and the login fields
                        // are left unchanged.
                        ipHistorys = new ArrayList<>();
                        ipHistorys.add(ipOrPortBean);
                        try {
                            spUtils.putString("ip_histry", SpUtils.SceneList2String(ipHistorys));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    comNames = mEditTextComName.getText().toString();
                    ipAddress = mEditTextIP.getText().toString().replaceAll(" ", "");
                    post = mEditTextPost.getText().toString();
                    if (!TextUtils.isEmpty(ipAddress) && !TextUtils.isEmpty(post) && !TextUtils.isEmpty(comNames)) {
                        spUtils.putBoolean("is_setting", true);
                        spUtils.putString("com_name", comNames);
                        spUtils.putString("ip_address", ipAddress);
                        spUtils.putString("post", post);
                        spUtils.putString("base_url", "http://" + ipAddress + ":" + post);
                    }
                    // The dialog closes only after a confirm; edit mode stays open and returns to
                    // the history list.
                    dialog.cancel();
                }
                break;
            // 设置ip和端口号取消按钮
            case R.id.btn_setconfig_cancel:
                // "返回" means edit mode, which returns to the history list and restores the default
                // button labels. Otherwise the button closes the dialog.
                if (mButtonCancel.getText().equals("返回")) {
                    mtvTitle.setText("设置");
                    mButtonSet.setText("确定");
                    mButtonCancel.setText("取消");
                    mToLoginContent.setVisibility(View.VISIBLE);
                    mIPHistory.setVisibility(View.INVISIBLE);
                    mllLoginContent.setVisibility(View.GONE);
                    mllIPHistory.setVisibility(View.VISIBLE);
                } else {
                    dialog.cancel();
                }
                break;
            // Each clear button empties its field and the matching current value, and moves focus
            // to that field.
            case R.id.iv_com_clear:
                mEditTextComName.getText().clear();
                comNames = "";
                mEditTextComName.requestFocus();
                break;
            case R.id.iv_ip_clear:
                mEditTextIP.getText().clear();
                ipAddress = "";
                mEditTextIP.requestFocus();
                break;
            case R.id.iv_port_clear:
                mEditTextPost.getText().clear();
                post = "";
                mEditTextPost.requestFocus();
                break;
            // Switches the dialog from the history list back to the input form.
            case R.id.tv_tv_login:
                mtvTitle.setText("设置");
                mllLoginContent.setVisibility(View.VISIBLE);
                mIPHistory.setVisibility(View.VISIBLE);
                mllIPHistory.setVisibility(View.GONE);
                mToLoginContent.setVisibility(View.GONE);
                break;
            // Shows the history list only when the stored string exists and deserializes to at
            // least one entry. A deserialization exception is only logged and leaves the view
            // unchanged.
            case R.id.tv_tv_history:
                IPHistry = spUtils.getString("ip_histry", "");
                if (TextUtils.isEmpty(IPHistry)) {
                    ZCUtils.showMsg(LoginActivity.this, "暂无IP历史记录");
                    return;
                }
                try {
                    ipHistorys = SpUtils.String2SceneList(IPHistry);
                    if (ipHistorys.size() == 0) {
                        ZCUtils.showMsg(LoginActivity.this, "暂无IP历史记录");
                        return;
                    }
                    mtvTitle.setText("历史记录");
                    mllIPHistory.setVisibility(View.VISIBLE);
                    mlvIPHistory.setVisibility(View.VISIBLE);
                    mllLoginContent.setVisibility(View.GONE);
                    mToLoginContent.setVisibility(View.VISIBLE);
                    mIPHistory.setVisibility(View.INVISIBLE);
                    // A new adapter and edit callback are made on each visit, so the list shows
                    // the freshly read ipHistorys.
                    ipadapter = new IPAdapter(ipHistorys, this);
                    histry = new editToHistry();
                    ipadapter.setEdithis(histry);
                    mlvIPHistory.setAdapter(ipadapter);

                } catch (StreamCorruptedException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Receives the account set chosen in ZTActivity, saves its id, and updates the per-customer
     * branding from the returned extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 1 is handled; cancelling ZTActivity changes
        // nothing.
        if (requestCode == 0 && resultCode == 1) {
            ztName = data.getStringExtra("zt_name");
            ztID = data.getStringExtra("zt_id");
            spUtils.putString("zt_id", ztID);
            mTextViewDataBase.setText(ztName);
            String diyId = data.getStringExtra("diyId");
            String diyName = data.getStringExtra("diyName");
            String imgPath = data.getStringExtra("splashImgPath");
            // Same rule as after login: images are fetched only in Zhicheng builds with a
            // non-empty path and a separator-free folder name; otherwise diy_id is cleared.
            if (!TextUtils.isEmpty(imgPath) && Contents.isZhiCheng && isSingleDirName(diyId + "a")) {
                String path = "http://" + ipAddress + ":" + post + "/" + imgPath;
                spUtils.putString("diy_id", diyId);
                final String zcPath = Mutils.getZCPath(LoginActivity.this, diyId + "a");
                File file = new File(zcPath);
                if (!file.exists()) {
                    file.mkdir();
                }
                File file1 = new File(zcPath + "/ivlogin.png");
                File file2 = new File(zcPath + "/splash.png");
                if (!file1.exists()) {
                    // 文件存起来
                    downFile(path + "/ivlogin.png", zcPath + "/ivlogin.png");
                }
                if (!file2.exists()) {
                    // 文件存起来
                    downFile(path + "/splash.png", zcPath + "/splash.png");
                }
            } else {
                spUtils.putString("diy_id", "");
            }
            // diy_name is saved even when the extra is null.
            spUtils.putString("diy_name", diyName);
        }
    }

    /**
     * 设置ip端口号对话框
     */
    private void showSetConfigDialog() {
        // Inflates the server-settings layout, binds its views into fields, fills it from the
        // current server, shows it as an AlertDialog, and attaches listeners. Each call creates
        // fresh views and replaces the previous field values.
        View view = View.inflate(this,
                R.layout.activity_setconfig, null);

        Mutils.setThemeBg((LinearLayout) view.findViewById(R.id.ll_top));
        mtvTitle = (TextView) view.findViewById(R.id.setting_title);
        mEditTextComName = (EditText) view.findViewById(R.id.et_setting_com);
        mEditTextIP = (EditText) view.findViewById(R.id.et_setting_ip);
        mEditTextPost = (EditText) view.findViewById(R.id.et_setting_post);
        mButtonSet = (Button) view.findViewById(R.id.btn_setconfig_set);
        mButtonCancel = (Button) view.findViewById(R.id.btn_setconfig_cancel);
        mivclearCom = (ImageView) view.findViewById(R.id.iv_com_clear);
        mToLoginContent = (TextView) view.findViewById(R.id.tv_tv_login);
        Mutils.setTextThemeColor(mToLoginContent);
        mIPHistory = (TextView) view.findViewById(R.id.tv_tv_history);
        Mutils.setTextThemeColor(mIPHistory);
        mllLoginContent = (LinearLayout) view.findViewById(R.id.ll_login_content);
        mllIPHistory = (LinearLayout) view.findViewById(R.id.ll_history);
        mlvIPHistory = (ListView) view.findViewById(R.id.lv_ip_history);
        ivClearIp = (ImageView) view.findViewById(R.id.iv_ip_clear);
        ivClearPost = (ImageView) view.findViewById(R.id.iv_port_clear);
        // Pre-fills when any of the three values is known; null values leave a field empty. Focus
        // ends on the port field because it is requested last.
        if (ipAddress != null || post != null || comNames != null) {
            mEditTextComName.setText(comNames);
            mEditTextComName.requestFocus();
            mivclearCom.setVisibility(View.VISIBLE);
            ivClearIp.setVisibility(View.VISIBLE);
            ivClearPost.setVisibility(View.VISIBLE);
            mEditTextIP.setText(ipAddress);
            mEditTextIP.requestFocus();
            mEditTextPost.setText(post);
            mEditTextPost.requestFocus();
        }

        // The layout is set with zero padding so it fills the dialog frame.
        dialog = new AlertDialog.Builder(this)
                .create();
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();
        dialog.setCancelable(true);
        // Buttons and clear icons route to this activity's onClick, which tells them apart by view
        // id.
        ivClearIp.setOnClickListener(this);
        ivClearPost.setOnClickListener(this);
        mivclearCom.setOnClickListener(this);
        mButtonSet.setOnClickListener(this);
        mButtonCancel.setOnClickListener(this);
        mIPHistory.setOnClickListener(this);
        mToLoginContent.setOnClickListener(this);
        // Choosing a history entry loads its server into the form and asks that server for its
        // account sets, so the label shows the first one.
        mlvIPHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                    long l) {

                // listAccounts is posted straight to the chosen entry's IP and port, not to the
                // saved base_url.
                Map<String, String> map = new HashMap<>();
                map.put("clientDiyAppKey", StringUtils.null2Length0(Contents.LOGINPARMASCONSTANT));
                String url = "http://" + ipHistorys.get(i).getIp() + ":" + ipHistorys.get(i).getPort() + "/LoginAction.do?method=listAccounts";
                netUtil.httpUtilsPostRequest(url, map, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A failed request or unparsable reply is ignored, and the previous
                        // account-set label stays.
                        if (isFinishing()) {
                            return;
                        }
                        try {
                            ZTInfo zinfo = ParseUtils.parseJson(response, ZTInfo.class);
                            if (zinfo.getState() == 1) {
                                if (Mutils.listNoEmpty(zinfo.getResult())) {
                                    // Takes the first account set in the list. The rest are not
                                    // offered here.
                                    ztID = zinfo.getResult().get(0).getId();
                                    ztName = zinfo.getResult().get(0).getName();
                                    mTextViewDataBase.setText(ztName);
                                    spUtils.putString("zt_id", ztID);
                                }

                            }
                        } catch (Exception e) {
                        }
                    }
                });

                // The form is refilled right away, before the account-set reply arrives, with each
                // cursor placed at the end of its text.
                mllLoginContent.setVisibility(View.VISIBLE);
                mIPHistory.setVisibility(View.VISIBLE);
                mllIPHistory.setVisibility(View.GONE);
                mToLoginContent.setVisibility(View.GONE);
                mEditTextComName.setText(ipHistorys.get(i).getComName());
                mEditTextComName.setSelection(mEditTextComName.getText().length());
                mEditTextIP.setText(ipHistorys.get(i).getIp());
                mEditTextIP.setSelection(mEditTextIP.getText().length());
                mEditTextPost.setText(ipHistorys.get(i).getPort());
                mEditTextPost.setSelection(mEditTextPost.getText().length());
            }
        });
        // Each watcher shows its clear icon once the field has text and hides it when the field
        // becomes empty.
        mEditTextComName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    if (mivclearCom != null) {
                        mivclearCom.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mEditTextComName.getText().toString())) {
                    mivclearCom.setVisibility(View.GONE);
                }
            }
        });

        mEditTextIP.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    if (ivClearIp != null) {
                        ivClearIp.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mEditTextIP.getText().toString())) {
                    ivClearIp.setVisibility(View.GONE);
                }
            }
        });

        mEditTextPost.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    if (ivClearPost != null) {
                        ivClearPost.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mEditTextPost.getText().toString())) {
                    ivClearPost.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * On a background thread, fetches update info and stores its version under "version" for the
     * next isFenddu check. Failures are only logged.
     */
    private void startCheckUpdate() {
        new Thread() {
            public void run() {
                try {
                    UpdateInfo info = APIClient.getUpdateInfo(
                            LoginActivity.this);
                    Log.e("hel", "info=" + info.getVersion());
                    spUtils.put("version", info.getVersion());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Switches which launcher splash activity is enabled, and records the enabled class name under
     * "class_name". Values 0 to 5 each map to one splash class; other values change nothing.
     */
    private void changeIcon(int type) {
        //判断当前是否是debug模式,0表示非调试模式 2表示调试模式
        int flag = getApplicationContext().getApplicationInfo().flags;
        // Runs only when the app is not debuggable, so debug builds keep their launcher entry
        // unchanged.
        if ((flag & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            String className = spUtils.getString("class_name", "");
            PackageManager packageManager = getApplicationContext().getPackageManager();
            // With a recorded class, the recorded one is disabled and the target enabled, but only
            // if they differ. Asking for the current one changes nothing.
            if (!TextUtils.isEmpty(className)) {
                if (type == 0 && !className.equals("com.solrinix.app.SplashActivity")) {
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), className),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), "com.solrinix.app.SplashActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    spUtils.put("class_name", "com.solrinix.app.SplashActivity");
                } else if (type == 1 && !className.equals("com.solrinix.app.KaiRenSplashActivity")) {
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), className),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), "com.solrinix.app.KaiRenSplashActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    spUtils.put("class_name", "com.solrinix.app.KaiRenSplashActivity");
                } else if (type == 2 && !className.equals("com.solrinix.app.XingLiDeSplashActivity")) {
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), className),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), "com.solrinix.app.XingLiDeSplashActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    spUtils.put("class_name", "com.solrinix.app.XingLiDeSplashActivity");
                } else if (type == 3 && !className.equals("com.solrinix.app.NanningzhiyiSplashActivity")) {
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), className),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), "com.solrinix.app.NanningzhiyiSplashActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    spUtils.put("class_name", "com.solrinix.app.NanningzhiyiSplashActivity");
                } else if (type == 4 && !className.equals("com.solrinix.app.YudelongSplashActivity")) {
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), className),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), "com.solrinix.app.YudelongSplashActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    spUtils.put("class_name", "com.solrinix.app.YudelongSplashActivity");
                } else if (type == 5 && !className.equals("com.solrinix.app.HaiNanDaChiSplashActivity")) {
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), className),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), "com.solrinix.app.HaiNanDaChiSplashActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    spUtils.put("class_name", "com.solrinix.app.HaiNanDaChiSplashActivity");
                }
            } else {
                // With no recorded class, SplashActivity is treated as current. Type 0 then does
                // nothing, and types 1 to 5 disable SplashActivity and enable their own.
                if (type == 1) {
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), "com.solrinix.app.SplashActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), "com.solrinix.app.KaiRenSplashActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    spUtils.put("class_name", "com.solrinix.app.KaiRenSplashActivity");
                }
                if (type == 2) {
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), "com.solrinix.app.SplashActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), "com.solrinix.app.XingLiDeSplashActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    spUtils.put("class_name", "com.solrinix.app.XingLiDeSplashActivity");
                }
                if (type == 3) {
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), "com.solrinix.app.SplashActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), "com.solrinix.app.NanningzhiyiSplashActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    spUtils.put("class_name", "com.solrinix.app.NanningzhiyiSplashActivity");
                }
                if (type == 4) {
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), "com.solrinix.app.SplashActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), "com.solrinix.app.YudelongSplashActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    spUtils.put("class_name", "com.solrinix.app.YudelongSplashActivity");
                }
                if (type == 5) {
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), "com.solrinix.app.SplashActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(), "com.solrinix.app.HaiNanDaChiSplashActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    spUtils.put("class_name", "com.solrinix.app.HaiNanDaChiSplashActivity");
                }
            }
        }

    }

    /**
     * Callback from the history adapter that puts the settings dialog into edit mode for one
     * entry. The "修改" label it sets is what onClick checks.
     */
    class editToHistry implements IPAdapter.editHistory {
        @Override
        public void toEdit(IPOrPortBean bean) {
            // Remembers the exact object shown in the list so the later remove(clickBean) matches
            // it.
            clickBean = null;
            clickBean = bean;
            mtvTitle.setText("编辑信息");
            mButtonSet.setText("修改");
            mButtonCancel.setText("返回");
            mToLoginContent.setVisibility(View.INVISIBLE);
            mIPHistory.setVisibility(View.INVISIBLE);
            mllLoginContent.setVisibility(View.VISIBLE);
            mllIPHistory.setVisibility(View.GONE);
            mEditTextComName.setText(clickBean.getComName());
            mEditTextIP.setText(clickBean.getIp());
            mEditTextPost.setText(clickBean.getPort());
        }
    }

    /**
     * Holds the row views of one picker item so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView titleTv;
        ImageView cTv;
    }

    /**
     * Feeds the server-picker list straight from ipHistorys and marks the row whose IP equals the
     * current ipAddress.
     */
    class MyIpAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ipHistorys.size();
        }

        @Override
        public IPOrPortBean getItem(int position) {
            return ipHistorys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_selectip, null);
                holder.titleTv = convertView.findViewById(R.id.titleTv);
                holder.cTv = convertView.findViewById(R.id.cTv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            IPOrPortBean item = getItem(position);
            holder.titleTv.setText(item.getComName());
            // Matching is by IP only, so two saved entries with the same IP are both marked.
            if (ipAddress.equals(item.getIp())) {
                holder.cTv.setVisibility(View.VISIBLE);
            } else {
                holder.cTv.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * 监听电池
     */
    public class BatteryReceiver extends BroadcastReceiver {

        /**
         * Turns the battery broadcast's level and scale into an integer percentage.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getExtras().getInt("level");// 获得当前电量
            int scale = intent.getExtras().getInt("scale");// 获得总电量
            // Integer math rounds down. For example, level 7 with scale 9 gives 700 / 9 = 77,
            // stored as "77%".
            int percent = level * 100 / scale;
            mBatteryLevel = percent + "%";
        }
    }

    /**
     * Fetches the home-page companies for the customer route. With exactly one company its id is
     * saved under "comId_fengdu" before ClientHomeActivity opens; with several the list stays in
     * Constant for that screen.
     */
    protected void search4AppHomePage() {
        Map<String, String> fengduParams = new HashMap<>();
        fengduParams.put("tokenId", spUtils.getString("token_id", ""));
        netUtil.httpUtilsPostRequest(spUtils.getString("base_url", "") + "/CjCSFGAppHomePageComAction.do?method=search4AppHomePage", fengduParams, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The progress dialog opened by login() is closed here, once the reply arrives.
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                try {
                    HomeFengduBean homeFengduBean = ParseUtils.parseJson(response, HomeFengduBean.class);
                    if (homeFengduBean.getState().equals("1")) {
                        List<HomeFengduBean.DatasBean> datas = homeFengduBean.getDatas();
                        Constant.HOME_FENGDU_BEANDATAS = datas;
                        // Both branches open ClientHomeActivity and finish; only the
                        // single-company case stores a preselected company.
                        if (datas != null && datas.size() == 1) {
                            spUtils.put("comId_fengdu", datas.get(0).getComId());
                            Intent intent = new Intent(LoginActivity.this, ClientHomeActivity.class);
                            intent.putExtra("versionInfo", true);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(LoginActivity.this, ClientHomeActivity.class);
                            intent.putExtra("versionInfo", true);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        ZCUtils.showMsg(LoginActivity.this, homeFengduBean.getMessage());
                    }
                } catch (Exception e) {
                    if (isFinishing()) {
                        return;
                    }
                    myProgressDialog.dismiss();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
            }
        });
    }

    /**
     * Checks that a server is configured and that the account set, user name and password are
     * filled, shaking the first missing field. It then checks the network and calls login().
     */
    private void loginJudge() {
        // Re-read from preferences because the settings dialog or the account-set click may have
        // just written it.
        isSetting = spUtils.getBoolean("is_setting", false);
        if (!isSetting) {
            ZCUtils.showMsg(LoginActivity.this, "请先设置ip和端口");
            tvSetting.startAnimation(animation);
            return;
        }
        // These fields are captured here, and the success handler later saves them as the last
        // login.
        ztName = mTextViewDataBase.getText().toString();
        userName = mEditTextUserName.getText().toString();
        pwd = mEditTextPwd.getText().toString();

        if ("".equals(ztName)) {
            mTextViewDataBase.startAnimation(animation);
            ZCUtils.showMsg(LoginActivity.this, "请选择帐套");
            return;
        }
        if ("".equals(userName)) {
            mEditTextUserName.startAnimation(animation);
            ZCUtils.showMsg(LoginActivity.this, "用户名不能为空");
            return;
        }
        if ("".equals(pwd)) {
            mEditTextPwd.startAnimation(animation);
            ZCUtils.showMsg(LoginActivity.this, "密码不能为空");
            return;
        }
        // login() runs only when judgeNetWork found a connection. Exceptions from either are only
        // logged.
        try {
            judgeNetWork();
            if (isConnected) {
                login();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the connectivity result in isConnected and shows a hint when offline.
     */
    private void judgeNetWork() {
        isConnected = NetUtil.isNetConnected(LoginActivity.this);
        if (!isConnected) {
            ZCUtils.showMsg(LoginActivity.this, "请检查网络设置");
        }
    }

    /**
     * Checks agreement consent and the app-store local account, then posts the login form with the
     * encoded password and device details to base_url. The reply goes to MyOnResponseListener
     * under LOGIN_ACTION.
     */
    private void login() {
        //判断是否勾选
        if (ll_yinsi.getVisibility() == View.VISIBLE && !cb_agreen.isChecked()) {
            ToastUtil.showLongToast("请勾选服务协议和隐私政策");
            return;
        }
        //第二个虚拟账号逻辑
        if (Constant.UP_APPSTORE) {
            // In app-store builds a name saved as deleted is rejected locally, before any request.
            String delete_account = spUtils.getString("delete_account", "");
            if (!TextUtils.isEmpty(delete_account) && delete_account.equals(userName)) {
                ZCUtils.showMsg(LoginActivity.this, "用户名错误");
                return;
            }

            String registerName = spUtils.getString("registerName", "");
            String registerPsw = spUtils.getString("registerPsw", "");
            // A name matching the locally registered account must match its saved password. It is
            // then replaced with the fixed demo credentials before sending; a wrong password stops
            // here.
            if (userName.equals(registerName)) {
                if (pwd.equals(registerPsw)) {
                    userName = "演示用户";
                    pwd = "000";
                } else {
                    ZCUtils.showMsg(LoginActivity.this, "密码错误");
                    return;
                }

            }
        }
        // The dialog stays up until a response branch dismisses it.
        myProgressDialog.show();
        // Uses the account-set id saved by ZTActivity's result or by a history selection. It may
        // be null if neither has run.
        ztID = spUtils.getString("zt_id", null);
        RequestParams params = new RequestParams();
        params.addBodyParameter("username", userName);
        // If encoding throws, an empty password is sent and the server's reply decides the
        // outcome.
        String pwdEncode = "";
        try {
            pwdEncode = ZCUtils.encode(pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.addBodyParameter("password", pwdEncode);
        params.addBodyParameter("accountId", ztID);
        params.addBodyParameter("szImei", szImei);
        params.addBodyParameter("fromWhere", "android");
        params.addBodyParameter("appVersion", Mutils.getMt3Version(LoginActivity.this));
        params.addBodyParameter("clientDiyAppKey", Contents.LOGINPARMASCONSTANT);
        params.addBodyParameter("phoneOsVersion", phoneOsVersion);
        params.addBodyParameter("phoneTypeNum", phoneTypeNum);
        params.addBodyParameter("packageName", AppUtils.getAppPackageName());
        // Any stored operation log is attached to this request. The key is cleared below whether
        // or not the login succeeds.
        String payLog = spUtils.getString("payLog", "");
        if (!TextUtils.isEmpty(payLog)) {
            params.addBodyParameter("operationLog", payLog);
        }
        LoginUrl = spUtils.getString("base_url", "") + "/LoginAction.do?method=applogin";

        // Must be set before the post so the shared listener parses the reply as a login.
        condition = LOGIN_ACTION;
        netUtil.getNetPostRequest(LoginUrl, params);
        // Cleared as soon as the request is issued, not after a confirmed reply.
        spUtils.put("payLog", "");
    }

    /**
     * From API 23 (M), opens the system request to exempt this package from battery optimization
     * if it is not exempt yet. The intent starts only when some activity can handle it.
     */
    private void ignoreBatteryOptimization(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
            //  判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
            if (!hasIgnored) {
                @SuppressLint("BatteryLife") Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            } else {
                Log.d("ignoreBattery", "hasIgnored");
            }
        }
    }

    /**
     * Creates the location client with a 1000 ms scan interval and bd09ll coordinates, registers
     * myLocationListener and starts it. Errors are only logged, which leaves locationClient null
     * or unstarted.
     */
    private void initLocation() {
        try {
            locationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.setScanSpan(1000);
            option.setCoorType("bd09ll");
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(myLocationListener);
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the first acceptable fix, sends the deferred login location if one is pending,
     * publishes the coordinates in Constant, and stops the client, so at most one fix is taken per
     * start.
     */
    private BDAbstractLocationListener myLocationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            String latitude = location.getLatitude() + "";
            // Double text uses exponent form for magnitudes below 0.001, such as 4.9E-324. Such
            // near-zero latitudes are skipped and the client keeps running.
            if (latitude.contains("E")) {
                return;
            }
            mLocation = location;
            // The flag is set by the login handler when it found no fix. It is not cleared here.
            if (sendLoginLocation) {
                sendLoginLocation();
            }
            Constant.LATITUDE = mLocation.getLatitude() + "";
            Constant.LONGITUDE = mLocation.getLongitude() + "";
            // Stopping after the first fix means mLocation stays at this fix for the rest of the
            // screen's life.
            locationClient.stop();
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            super.onConnectHotSpotMessage(s, i);
        }

        @Override
        public void onLocDiagnosticMessage(int i, int i1, String s) {
            super.onLocDiagnosticMessage(i, i1, s);
        }
    };

    /**
     * Posts one location record (saveNum "1", fields ending in "_1") with coordinates, time,
     * random uuid, battery level, location and network state to the upload URL. The reply is
     * handled under LOGIN_LOCATION.
     */
    private void sendLoginLocation() {
        // Switches the shared condition first. An alias-save or other reply arriving later is then
        // handled as a location reply.
        condition = LOGIN_LOCATION;
        String tokenId = spUtils.getString("token_id", "");
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("saveNum", "1");
        params.addBodyParameter("phoneSystem", "Android");
        params.addBodyParameter("szimei_1", szImei);
        params.addBodyParameter("longitude_1", mLocation.getLongitude() + "");
        params.addBodyParameter("latitude_1", mLocation.getLatitude() + "");
        params.addBodyParameter("locType_1", "GPS");
        params.addBodyParameter("time_1", DateUtil.getTimeByCalendar());
        params.addBodyParameter("uuid_1", UUID.randomUUID().toString());
        // Sent as-is; it is null if no battery broadcast has arrived yet.
        params.addBodyParameter("elevator_1", mBatteryLevel);
        params.addBodyParameter("locationSwitch_1", ZcApplication.getInstance().isLocationEnabled() ? "开" : "关");
        params.addBodyParameter("netWorkState_1", IntenetUtil.getNetworkState(this));
        params.addBodyParameter("locationMethodSign_1", "2");

        netUtil.getNetPostRequest(Murl.getUpLocations(this), params);
    }

    /**
     * Shows the agreement row and makes the two titles in the sentence tappable, each opening
     * YsWebActivity with its own title and text.
     */
    private void initBottomAgreen(String fuwu, String yinsi) {
        // A previous successful login stored "cb_agreen" true, so the box comes pre-ticked for
        // returning users.
        boolean agreed = spUtils.getBoolean("cb_agreen", false);
        if (agreed) {
            cb_agreen.setChecked(true);
        }
        ll_yinsi.setVisibility(View.VISIBLE);
        SpannableString str = new SpannableString("登录即代表阅读并同意《服务协议》和《隐私政策》");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        UnderlineSpan underlineSpan1 = new UnderlineSpan();
        // Indices are character positions in the sentence. 10 to 16 covers 《服务协议》 at positions 10
        // to 15, and the end index is exclusive.
        str.setSpan(underlineSpan, 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, YsWebActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("content", fuwu);
                startActivity(intent);
            }
        }, 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Positions 17 to 22 hold 《隐私政策》, so the range ends at 23. Changing the sentence text
        // means these indices must change too.
        str.setSpan(underlineSpan1, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, YsWebActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("content", yinsi);
                startActivity(intent);
            }
        }, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_yinsi.setText(str);
        // LinkMovementMethod makes the ClickableSpans respond to taps, and the transparent
        // highlight avoids a colored flash on press.
        tv_yinsi.setMovementMethod(LinkMovementMethod.getInstance());
        tv_yinsi.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Lists saved servers in a custom dialog. Picking one makes it the current server, fills the
     * login fields from its saved values, and fetches its account sets and branding.
     */
    private void showSelectIp() {
        View view = View.inflate(this, R.layout.dialog_login_selectip, null);
        ImageView closeIv = view.findViewById(R.id.closeIv);
        ListView ipList = view.findViewById(R.id.ipList);
        ipList.setAdapter(new MyIpAdapter());
        ipList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                comNames = ipHistorys.get(position).getComName();
                ipAddress = ipHistorys.get(position).getIp();
                post = ipHistorys.get(position).getPort();
                spUtils.putString("com_name", ipHistorys.get(position).getComName());
                spUtils.putString("ip_address", ipHistorys.get(position).getIp());
                spUtils.putString("post", ipHistorys.get(position).getPort());
                spUtils.putString("base_url", "http://" + ipHistorys.get(position).getIp() + ":" + ipHistorys.get(position).getPort());

                ipTv.setText(ipHistorys.get(position).getComName());
                // The list is reloaded from preferences before the saved account set, nickname and
                // password are read at the same position.
                try {
                    IPHistry = spUtils.getString("ip_histry", "");
                    ipHistorys = SpUtils.String2SceneList(IPHistry);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                mTextViewDataBase.setText(ipHistorys.get(position).getZhangtao());
                mEditTextUserName.setText(ipHistorys.get(position).getNickname());
                mEditTextPwd.setText(ipHistorys.get(position).getPassword());

                // Like the settings-dialog list, this asks the chosen server for its account sets
                // and takes the first. It also updates diy_id and diy_name and downloads missing
                // branding images.
                Map<String, String> map = new HashMap<>();
                map.put("clientDiyAppKey", StringUtils.null2Length0(Contents.LOGINPARMASCONSTANT));
                String url = "http://" + ipHistorys.get(position).getIp() + ":" + ipHistorys.get(position).getPort() + "/LoginAction.do?method=listAccounts";
                netUtil.httpUtilsPostRequest(url, map, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        try {
                            ZTInfo zinfo = ParseUtils.parseJson(response, ZTInfo.class);
                            if (zinfo.getState() == 1) {
                                if (Mutils.listNoEmpty(zinfo.getResult())) {
                                    ztName = zinfo.getResult().get(0).getName();
                                    ztID = zinfo.getResult().get(0).getId();
                                    spUtils.putString("zt_id", ztID);
                                    mTextViewDataBase.setText(ztName);

                                    String diyId = zinfo.getDiyId();
                                    String diyName = zinfo.getDiyName();
                                    String imgPath = zinfo.getImgPath();
                                    if (!TextUtils.isEmpty(imgPath) && Contents.isZhiCheng && isSingleDirName(diyId + "a")) {
                                        String path = "http://" + ipAddress + ":" + post + "/" + imgPath;
                                        spUtils.putString("diy_id", diyId);
                                        final String zcPath = Mutils.getZCPath(LoginActivity.this, diyId + "a");
                                        File file = new File(zcPath);
                                        if (!file.exists()) {
                                            file.mkdir();
                                        }
                                        File file1 = new File(zcPath + "/ivlogin.png");
                                        File file2 = new File(zcPath + "/splash.png");
                                        if (!file1.exists()) {
                                            // 文件存起来
                                            downFile(path + "/ivlogin.png", zcPath + "/ivlogin.png");
                                        }
                                        if (!file2.exists()) {
                                            // 文件存起来
                                            downFile(path + "/splash.png", zcPath + "/splash.png");
                                        }
                                    } else {
                                        spUtils.putString("diy_id", "");
                                    }
                                    spUtils.putString("diy_name", diyName);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                // The dialog closes at once; the account-set reply updates the login screen later,
                // or is dropped if the request fails.
                selectIp.dismiss();
            }
        });
        // Each call builds a new dialog and replaces selectIp, so the close icon and item clicks
        // act on the dialog currently shown.
        selectIp = new MyDialog(this, 0, 0, view, R.style.dialog);
        selectIp.show();

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIp.dismiss();
            }
        });
    }
}
