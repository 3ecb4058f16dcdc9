/*
 * Runs the client main screen: five tab fragments share one container, and a set of network checks
 * at start-up can raise dialogs. onCreate reads the launch extras and stored preferences, and
 * these decide which of two home fragments tab 0 uses. For a tab-0 launch, onCreate then asks the
 * server for version notes, red packets and a delivery reminder, and onStart may fetch a promotion
 * image once. onResume, the tab bar, the fragment listeners and the find fragment's return hook
 * all route through onTabSelected, which hides every created fragment and then shows or adds the
 * chosen one. State is shared with other classes through static Constant fields and static fields
 * of the home and find fragments, and a sticky EventBus event triggers an upload of stored
 * browsing records.
 */
package com.solrinix.app.client;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.bean.RedPacketCenterBean2;
import com.solrinix.app.bean.VersionInfoBean;
import com.solrinix.app.client.adapter.HongbaoListAdapter;
import com.solrinix.app.client.bean.LimitImageBean;
import com.solrinix.app.client.bean.MessageEvent;
import com.solrinix.app.client.fragment.ClientFindFragment;
import com.solrinix.app.client.fragment.ClientNewHomeFragment3;
import com.solrinix.app.client.fragment.ClientNewHomeFragment4;
import com.solrinix.app.client.fragment.DiscoverFragment;
import com.solrinix.app.client.fragment.MineFragment;
import com.solrinix.app.client.fragment.ShopCarFragment;
import com.solrinix.app.client.view.MyTabWidget;
import com.solrinix.app.dialog.VersionInfoDialog;
import com.solrinix.app.more.VersionInfoActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Contents;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.MyActivityManager;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ShapeCreator;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.TrackwareUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyDialog;
import com.solrinix.app.view.RoundAngleImageView;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the tab widget's listener, so a tap on the bottom bar reaches onTabSelected, the same
 * method the fragment listeners below call.
 */
public class ClientHomeActivity extends BaseSingleActivity implements
        MyTabWidget.OnTabSelectedListener {

    /**
     * Assigned in init, so initEvents and every tab call depend on init having run first; hidden
     * when the activity was launched with a nonzero INDEX.
     */
    private MyTabWidget mTabWidget;
    private FragmentManager mFragmentManager;
    /**
     * Tab-0 fragment for the default layout; it stays null until tab 0 is first selected, which is
     * why callbacks check it before use.
     */
    private ClientNewHomeFragment4 mClientNewHomeFragment;
    /**
     * Tab-0 fragment for the alternate layout, used only while isFenddu is true and fengdu_oneCom
     * is false.
     */
    private ClientNewHomeFragment3 mClientNewHomeFragment3;
    private DiscoverFragment mDiscoverFragment;
    /**
     * Holds the fragment shown for tab 4.
     */
    private MineFragment mSettingFragment;
    /**
     * Holds the fragment shown for tab 3; it is given a listener so it can switch tabs itself.
     */
    private ShopCarFragment mCategoryFragment;
    /**
     * Kept in a field so the dialog's own button handlers can dismiss it.
     */
    private VersionInfoDialog mDialog;
    /**
     * Stored "version" preference, or "" when absent; it is read only for the isFenddu comparison
     * in onCreate.
     */
    private String backVersion;
    /**
     * Tab requested through the INDEX extra, 0 by default. A nonzero value puts the screen in
     * single-tab mode: the tab bar is hidden, back closes the activity, and the start-up network
     * checks are skipped.
     */
    int index = 0;
    /**
     * These three views belong to whichever red-packet dialog was built last; both red-packet
     * dialogs assign them, and the claim callback reads them when its response arrives.
     */
    LinearLayout ll_hongbao;
    RecyclerView rv_hongbao;
    LinearLayout ll_close;
    /**
     * True only when HOME_FENGDU_BEANDATAS holds exactly one entry; that turns the alternate home
     * layout off even when isFenddu is true.
     */
    public boolean fengdu_oneCom;
    
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always falls outside the 2000 ms window.
     */
    private long mExitTime;
    /**
     * Arms the one-time promotion request in onStart; set only for a tab-0 launch.
     */
    public boolean isShow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clienthome);
        // Makes the status bar transparent and switches it to light mode, so its icons are drawn
        // dark.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        // The runtime permission prompt is skipped whenever Constant.UP_APPSTORE is true.
        if (!Constant.UP_APPSTORE) {
            checkPermissionRequest(this);
        }
        // Copies the launch extras into fields; limit defaults to 0, and nowData and state are
        // null when the extras are missing.
        limit = getIntent().getIntExtra("limit", 0);
        nowData = getIntent().getStringExtra("nowData");
        state = getIntent().getStringExtra("state");
        index = getIntent().getIntExtra("INDEX", 0);
        backVersion = SpUtils.getInstance(this).getString("version", "");
        
        // The alternate home layout needs all three: the stored diy_id matches, the stored version
        // is not lower, and the server IP matches. The version check compares the numeric
        // components in order. For example, "MT3-4.0.2-1.0" passes because 2 > 1 at the first
        // difference.
        isFenddu = SpUtils.getInstance(this)
                .getString("diy_id", "").equals("2018060002") && ZCUtils.compareVersion(backVersion, "MT3-4.0.1-2.3") >= 0 && Contents.IP.equals("shop.client.example");
    // Must be computed before any tab is selected, because onTabSelected, hideFragments and the
    // red-packet callback all branch on isFenddu together with this flag.
    fengdu_oneCom =    Constant.HOME_FENGDU_BEANDATAS != null && Constant.HOME_FENGDU_BEANDATAS.size() == 1;
        // init has to run before initEvents, because initEvents uses the tab widget that init
        // looks up.
        init();
        initEvents();

        // Only a normal tab-0 launch runs the start-up requests; a launch straight into another
        // tab skips them.
        if (index == 0) {
            if ("1".equals(Constant.VERSIONSIGN)) {
                // The flag is cleared before the request is sent, so the version check runs once
                // each time another part of the program sets VERSIONSIGN to "1", not on every
                // creation.
                Constant.VERSIONSIGN = "";
                getVersionInfo();
            }
                    getRedPack();
            getReceiptGoodsReminder();
            // Arms onStart to request the promotion popup once for this activity instance.
            isShow=true;
        }

        // A pending statement in this static field triggers a confirmation dialog; the dialog's OK
        // button later reads the same field for the target screen's extras.
        if (Constant.CWCLIENTDUIZHANGDANAFFIRM != null) {
            showAlertDialog("有未确认的对账单，是否去确认？");
        }
        // The guard prevents a second registration. Because the subscriber is sticky, a
        // MessageEvent already posted is delivered to messageEventBus as soon as registration
        // happens.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        
        // onStart runs on every return to the foreground, but isShow is cleared before the
        // request, so the promotion popup is fetched at most once per instance, and only when
        // WINDOW_SGIN is "1" or "2".
        if (index == 0 && isShow && ("1".equals(Constant.WINDOW_SGIN) || "2".equals(Constant.WINDOW_SGIN))) {
            isShow=false;
            Map<String, String> map = new HashMap<>();
            map.put("tokenId", SpUtils.getInstance(this).getString("token_id", ""));
            netUtil.httpUtilsPostRequest(SpUtils.getInstance(this).getString("base_url", null) + "/MobilePhoneAction.do?method=pagedQueryHomeCx", map, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    
                }
                
                @Override
                public void onResponse(String s, int i) {
                    // The response can arrive after the user has left the screen; showing a dialog
                    // on a finishing activity is skipped.
                    if (isFinishing()) {
                        return;
                    }
                    
                    try {
                        // Only a non-empty cxToast opens the popup; a parse failure shows a short
                        // "data error, please retry later" message instead.
                        LimitImageBean limitImageBean = ParseUtils.parseJson(s, LimitImageBean.class);
                        if (limitImageBean != null) {
                            String path = limitImageBean.getCxToast();
                            if (!TextUtils.isEmpty(path)) {
                                showPromotionDialog(limitImageBean.getCxType(), path);
                            }
                        }
                    } catch (Exception e) {
                        ZCUtils.showMsg(ClientHomeActivity.this, "数据异常，请稍候重试！");
                    }
                }
            });
        }
    }
    
    /**
     * Asks the server whether there are release notes the user has not yet read, and shows them in
     * a dialog with ignore and view buttons.
     */
    private void getVersionInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", SpUtils.getInstance(this).getString("token_id", ""));
        map.put("systemSign", "1");
        netUtil.httpUtilsPostRequest(SpUtils.getInstance(this).getString("base_url", null) + "/MobilePhoneAction.do?method=searchVersionInfo4App",
                map, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        
                    }
                    
                    @Override
                    public void onResponse(String s, int i) {
                        if (isFinishing()) {
                            return;
                        }
                        try {
                            VersionInfoBean versionInfoBean = ParseUtils.parseJson(s, VersionInfoBean.class);
                            // The dialog appears only when state is 1 and isRead is anything other
                            // than 1.
                            if (versionInfoBean.getState() == 1) {
                                if (versionInfoBean.getIsRead() != 1) {
                                    mDialog = new VersionInfoDialog.Builder(ClientHomeActivity.this)
                                            .setTitle(versionInfoBean.getTitle())
                                            .setMessage(versionInfoBean.getContent())
                                            .setBackground(true)
                                            .setNegativeButton("忽略", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Both buttons report the notes as read through
                                                    // readVersion; ignore does so without opening
                                                    // anything.
                                                    mDialog.dismiss();
                                                    readVersion();
                                                }
                                            }).setPositiveButton("查看", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    mDialog.dismiss();
                                                    
                                                    // The view button opens the version notes screen in
                                                    // client mode and then reports the notes as read.
                                                    Intent intent = new Intent(ClientHomeActivity.this, VersionInfoActivity.class);
                                                    intent.putExtra("isClient", true);
                                                    startActivity(intent);
                                                    readVersion();
                                                }
                                            }).create();
                                    mDialog.show();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }
    
    /**
     * Reports the installed version number as read for this token; the server's response is
     * ignored.
     */
    private void readVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", SpUtils.getInstance(this).getString("token_id", ""));
        map.put("systemSign", "1");
        map.put("versionNo", Mutils.getMt3Version(this));
        netUtil.httpUtilsPostRequest(SpUtils.getInstance(this).getString("base_url", null) + "/MobilePhoneAction.do?method=saveUpdateInfoReaders", map,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        
                    }
                    
                    @Override
                    public void onResponse(String s, int i) {
                    
                    
                    }
                });
    }
    
    /**
     * Fetches red-packet data, toggles the home fragment's red-packet button, and then opens at
     * most one of the two red-packet dialogs.
     */
    private void getRedPack() {
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", "" + SpUtils.getInstance(this).getString("token_id", ""));
        netUtil.httpUtilsPostRequest(Murl.getRedPackCenter2(this), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                
            }
            
            @Override
            public void onResponse(String s, int i) {
                if (isFinishing()) {
                    return;
                }
                
                try {
                    // A null or empty body makes fromJson return null; the getState call then
                    // throws and is caught below, so nothing is shown.
                    RedPacketCenterBean2 redPacketCenterBean2 = new Gson().fromJson(s, RedPacketCenterBean2.class);
                    if ("1".equals(redPacketCenterBean2.getState())) {
                        // Only the home fragment for the current layout is touched here, and only
                        // if onTabSelected(0) has already created it.
                        if  (isFenddu && !fengdu_oneCom) {
                            if (mClientNewHomeFragment3 != null) mClientNewHomeFragment3.showOrGoneRedPickBt(Mutils.listNotNull(redPacketCenterBean2.getCenterCoupons()));
    
                        } else {
                            if (mClientNewHomeFragment != null) mClientNewHomeFragment.showOrGoneRedPickBt(Mutils.listNotNull(redPacketCenterBean2.getCenterCoupons()));
                        }
                        //新用户红包
                        if ("1".equals(redPacketCenterBean2.getNewUserSign()) && !TextUtils.isEmpty(redPacketCenterBean2.getNewUserCouponsMoney())) {
                            if (Mutils.listNotNull(redPacketCenterBean2.getCoupons())) {
                                showNewUserRedPack(redPacketCenterBean2);
                            }
                        } else {
                            if (Mutils.listNotNull(redPacketCenterBean2.getCoupons())) {
                                // Ordinary coupons use the dialog that requires a tap to claim
                                // them first.
                                showRedPackDialog(redPacketCenterBean2);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    /**
     * Asks whether any order has been delivered but not yet confirmed, and if so shows the
     * delivery reminder dialog.
     */
    private void getReceiptGoodsReminder() {
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", "" + SpUtils.getInstance(this).getString("token_id", ""));
        netUtil.httpUtilsPostRequest(Murl.getReceiptGoodsReminder(this), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                
            }
            
            @Override
            public void onResponse(String s, int i) {
                if (isFinishing()) {
                    return;
                }
                try {
                    RedPacketCenterBean2 redPacketCenterBean2 = new Gson().fromJson(s, RedPacketCenterBean2.class);
                    if ("1".equals(redPacketCenterBean2.getState())) {
                        // The reminder appears only when both state and reminder are "1".
                        if ("1".equals(redPacketCenterBean2.getReminder())) {
                            // This exact text is matched in showAlertDialog's OK handler to open
                            // the order list, so the two strings must stay identical.
                            showAlertDialog("有订单已送达，请确认收货");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    
                }
            }
        });
    }
    
    /**
     * Shows the new-user coupons already opened: the open background, the list and the close
     * button appear at once, with no claim request.
     */
    private void showNewUserRedPack(RedPacketCenterBean2 bean) {
        View view = View.inflate(this, R.layout.diaolog_redpack, null);
        
        final MyDialog redPackDialog = new MyDialog(this, 0, 0, view, R.style.dialog);
        redPackDialog.setCancelable(true);
        redPackDialog.show();
        ll_hongbao = view.findViewById(R.id.ll_hongbao);
        rv_hongbao = view.findViewById(R.id.rv_hongbao);
        ll_close = view.findViewById(R.id.ll_close);
        
        ll_hongbao.setBackgroundResource(R.drawable.hongbao_bg2);
        rv_hongbao.setVisibility(View.VISIBLE);
        ll_close.setVisibility(View.VISIBLE);
        rv_hongbao.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the bean's coupon list directly; getRedPack has already checked
        // that the list is non-empty.
        HongbaoListAdapter hongbaoListAdapter = new HongbaoListAdapter(bean.getCoupons());
        rv_hongbao.setAdapter(hongbaoListAdapter);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redPackDialog.dismiss();
            }
        });
    }
    
    /**
     * Shows the promotion image for ten seconds with a countdown; a tap on the image may open a
     * promotion screen.
     */
    private void showPromotionDialog(String cxType, String path) {
        
        View promotionView = View.inflate(this, R.layout.dialog_promotion, null);
        ImageView closeIv = promotionView.findViewById(R.id.closeIv);
        RoundAngleImageView getRedPackIv = promotionView.findViewById(R.id.getRedPackIv);
        TextView titleTv = promotionView.findViewById(R.id.titleTv);
        final MyDialog redPackDialog1 = new MyDialog(this, 0, 0, promotionView, R.style.dialog);
        // The token is appended with "&", so for example a path of "img.do?id=5" yields
        // base_url/img.do?id=5&tokenId=<token>.
        String imageUrlStr = SpUtils.getInstance(this).getString("base_url", null) + "/" + path + "&tokenId=" + SpUtils.getInstance(this).getString("token_id", "");
        GlideLoader.getInstance().loadImage(getRedPackIv, imageUrlStr, R.drawable.loading_big);
        redPackDialog1.show();
        getRedPackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With WINDOW_SGIN "1" the image is for display only; only "2" lets a tap
                // navigate.
                if ("1".equals(Constant.WINDOW_SGIN)) {
                    return;
                }
                // In the alternate layout, navigation also requires
                // ClientNewHomeActivity3.ishavepromit; otherwise the tap does nothing.
                if  (isFenddu && !fengdu_oneCom) {
                    if(ClientNewHomeActivity3.ishavepromit) {
                        // isEmpty is checked first, so a null cxType goes to the limited-promotion
                        // screen; only "1" opens the goods list with its promotion source extras.
                        if (!TextUtils.isEmpty(cxType) && cxType.equals("1")) {
                            Intent intent = new Intent(ClientHomeActivity.this, ClientAddGoodsActivity.class);
                            intent.putExtra("property", "促销商品");
                            intent.putExtra("source", "首页");
                            intent.putExtra("sourceDetail", "促销商品");
                            startActivity(intent);
                            
                        } else {
                            Intent intent = new Intent(ClientHomeActivity.this, LimitedPromotionActivity.class);
                            startActivity(intent);
                        }
                    }
                } else {
    
                    if (!TextUtils.isEmpty(cxType) && cxType.equals("1")) {
                        Intent intent = new Intent(ClientHomeActivity.this, ClientAddGoodsActivity.class);
                        intent.putExtra("property", "促销商品");
                        intent.putExtra("source", "首页");
                        intent.putExtra("sourceDetail", "促销商品");
                        startActivity(intent);
    
                    } else {
                        Intent intent = new Intent(ClientHomeActivity.this, LimitedPromotionActivity.class);
                        startActivity(intent);
                    }
                
                }
            }
        });
        
        // Ten seconds in total, with one tick per second; when the timer finishes it closes the
        // dialog.
        CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 5400 ms left shows "5秒".
                titleTv.setText((millisUntilFinished / 1000) + "秒");
            }
            
            @Override
            public void onFinish() {
                // Skipped while the activity is finishing, so the timer does not dismiss a dialog
                // on a closing window.
                if (!isFinishing()) redPackDialog1.dismiss();
            }
        };
        redPackDialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every dismissal stops the timer, whether it comes from the close icon, a back
                // press or the timer itself, so no ticks reach a dead dialog.
                countDownTimer.cancel();
            }
        });
        countDownTimer.start();
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redPackDialog1.dismiss();
            }
        });
    }
    
    /**
     * Shows a closed red packet; tapping it claims every listed coupon in one request, and on
     * success the packet opens to show the coupon list.
     */
    protected void showRedPackDialog(RedPacketCenterBean2 bean) {
        View view = View.inflate(this, R.layout.diaolog_redpack, null);
        
        final MyDialog redPackDialog = new MyDialog(this, 0, 0, view, R.style.dialog);
        redPackDialog.setCancelable(true);
        redPackDialog.show();
        ll_hongbao = view.findViewById(R.id.ll_hongbao);
        rv_hongbao = view.findViewById(R.id.rv_hongbao);
        ll_close = view.findViewById(R.id.ll_close);
        
        // The list stays hidden until the claim succeeds.
        rv_hongbao.setVisibility(View.GONE);
        // The ids are joined with a trailing comma; for example, coupons 7 and 9 give "7,9,".
        StringBuilder sb = new StringBuilder();
        for (RedPacketCenterBean2.CouponsBean couponsBean : bean.getCoupons()) {
            sb.append(couponsBean.getCouponsId() + ",");
        }
        // Each tap sends a new claim request; nothing here stops repeated taps.
        ll_hongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                Map<String, String> map1 = new HashMap<>();
                map1.put("tokenId", SpUtils.getInstance(ClientHomeActivity.this).getString("token_id", "") + "".trim());
                map1.put("couponsId", sb.toString());
                
                map1.put("couponGroupId", bean.getGroupId() + "");
                netUtil.httpUtilsPostRequest(Murl.saveReceiveCouponGroups(getApplicationContext()), map1, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        
                        // Network failures show a "cannot reach the server" message, unless the
                        // activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        ZCUtils.showMsg(getApplicationContext(), "连接服务器失败，请稍候再试");
                        
                    }
                    
                    @Override
                    public void onResponse(String s, int i) {
                        if (isFinishing()) {
                            return;
                        }
                        
                        Log.i("zxc", s);
                        try {
                            RedPacketCenterBean2 result = new Gson().fromJson(s, RedPacketCenterBean2.class);
                            // A null result or any state other than "1" counts as a failed claim
                            // and leaves the packet closed.
                            if (result == null || !"1".equals(result.getState())) {
                                ZCUtils.showMsg(getApplicationContext(), "暂无法领取，请稍候再试");
                                return;
                            }
                            // A successful claim turns the packet into its open form, using the
                            // same views as showNewUserRedPack.
                            ll_hongbao.setBackgroundResource(R.drawable.hongbao_bg2);
                            rv_hongbao.setVisibility(View.VISIBLE);
                            ll_close.setVisibility(View.VISIBLE);
                            
                            rv_hongbao.setLayoutManager(new LinearLayoutManager(ClientHomeActivity.this));
                            HongbaoListAdapter hongbaoListAdapter = new HongbaoListAdapter(bean.getCoupons());
                            rv_hongbao.setAdapter(hongbaoListAdapter);
                        } catch (Exception e) {
                            ZCUtils.showMsg(getApplicationContext(), "暂无法领取，请稍候再试");
                        }
                    }
                });
            }
        });
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redPackDialog.dismiss();
            }
        });
    }
    
    /**
     * Also registers this activity with the app-wide activity stack kept by MyActivityManager.
     */
    private void init() {
        mFragmentManager = getSupportFragmentManager();
        mTabWidget = (MyTabWidget) findViewById(R.id.tab_widget);
        MyActivityManager.getInstance().pushOneActivity(this);
    }

    private void initEvents() {
        mTabWidget.setOnTabSelectedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Two resumes less than 1000 ms apart run the tab logic once; for example, resumes at
        // t=5000 and t=5600 leave the second one as a no-op.
        if(System.currentTimeMillis() - lastTime < 1000) return;
        lastTime = System.currentTimeMillis();
        // A nonzero launch INDEX overrides mIndex on every resume, including a value restored from
        // saved state, and keeps the tab bar hidden.
        if (index != 0) {
            mIndex = index;
            mTabWidget.setVisibility(View.GONE);
        } else {
            mTabWidget.setVisibility(View.VISIBLE);
        }
        // The fragment is switched first, and then the bar's highlight is synced to the same
        // mIndex.
        onTabSelected(mIndex);

        mTabWidget.setTabsDisplay(this, mIndex);
    }
    long lastTime = 0;
    public void refreshBottom() {
        mTabWidget.setmDrawableIds();
    }

    /**
     * Shows the fragment for tabs 0 to 4, creating it on first use; any other index leaves every
     * fragment hidden but still stores the index.
     */
    @Override
    public void onTabSelected(int index) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // Every existing fragment is hidden first, so after the commit only the chosen one is
        // visible.
        hideFragments(ft);

        switch (index) {
            case 0:
                // Which home fragment appears depends on flags fixed in onCreate, so only one of
                // the two home fragments is ever created per instance.
                if  (isFenddu && !fengdu_oneCom) {
                    if (null == mClientNewHomeFragment3) {
                        mClientNewHomeFragment3 = new ClientNewHomeFragment3();
                        mClientNewHomeFragment3.setTableSelectListener(mTableSelectListener3);
                        ft.add(R.id.center_layout, mClientNewHomeFragment3);
                    } else {
                        ft.show(mClientNewHomeFragment3);
                    }
                    
                } else {
                if (null == mClientNewHomeFragment) {
                    mClientNewHomeFragment = new ClientNewHomeFragment4();
                    mClientNewHomeFragment.setTableSelectListener(mTableSelectListener);
                    ft.add(R.id.center_layout, mClientNewHomeFragment);
                } else {
                    ft.show(mClientNewHomeFragment);
                }
                }
                break;
            case 1:
                // Copies the home fragment's static isChange value, from -1 to 3, into the find
                // fragment's FLAG; any other value leaves FLAG unchanged.
                if (ClientNewHomeFragment4.isChange == 1) {
                    ClientFindFragment.FLAG = 1;
                } else if (ClientNewHomeFragment4.isChange == 2) {
                    ClientFindFragment.FLAG = 2;
                } else if (ClientNewHomeFragment4.isChange==3){
                    ClientFindFragment.FLAG = 3;
                } else if (ClientNewHomeFragment4.isChange==0){
                    ClientFindFragment.FLAG = 0;
                }else if(ClientNewHomeFragment4.isChange==-1){
                    ClientFindFragment.FLAG = -1;
                }
                if (null == clientFindFragment) {
                    clientFindFragment = new ClientFindFragment();
                    // The return hook lets the find fragment send the user back to tab 0 with the
                    // bar visible.
                    returnToHome = new mReturnToHome();
                    clientFindFragment.setToHome(returnToHome);
                    ft.add(R.id.center_layout, clientFindFragment);
                } else {
                    ft.show(clientFindFragment);
                }

                // Reset after each visit, so leaving and re-entering tab 1 without a new change
                // sets FLAG to 0.
                ClientNewHomeFragment4.isChange = 0;
                break;
            case 2:
                if (null == mDiscoverFragment) {
                    mDiscoverFragment = new DiscoverFragment();
                    ft.add(R.id.center_layout, mDiscoverFragment);
                } else {
                    ft.show(mDiscoverFragment);
                }
                break;
            case 3:

                if (null == mCategoryFragment) {
                    mCategoryFragment = new ShopCarFragment();
                    MyShopTableSelectListener myShopTableSelectListener = new MyShopTableSelectListener();
                    mCategoryFragment.setShopTableSelectListener(myShopTableSelectListener);
                    ft.add(R.id.center_layout, mCategoryFragment);

                } else {
                    ft.show(mCategoryFragment);
                }
                break;
            case 4:
                if (null == mSettingFragment) {
                    mSettingFragment = new MineFragment();
                    ft.add(R.id.center_layout, mSettingFragment);
                } else {
                    ft.show(mSettingFragment);
                }
                break;
        }
        mIndex = index;
        // commitAllowingStateLoss lets a switch requested from a listener or callback after state
        // saving go through instead of throwing.
        ft.commitAllowingStateLoss();
    }

    /**
     * 隐藏中心内容区域上所有Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only the home fragment of the active layout needs hiding, because the other one is never
        // created.
        if  (isFenddu && !fengdu_oneCom) {
            if (null != mClientNewHomeFragment3)
                transaction.hide(mClientNewHomeFragment3);
        } else {
            
            if (null != mClientNewHomeFragment)
                transaction.hide(mClientNewHomeFragment);
        }
        if (null != clientFindFragment)
            transaction.hide(clientFindFragment);
        if (null != mDiscoverFragment)
            transaction.hide(mDiscoverFragment);
        if (null != mCategoryFragment)
            transaction.hide(mCategoryFragment);
        if (null != mSettingFragment)
            transaction.hide(mSettingFragment);
    }

    /**
     * Index of the tab currently shown; it is saved and restored under the key "index" and
     * re-applied on each resume.
     */
    private int mIndex = 0;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the tab index is written to the saved state.
        outState.putInt("index", mIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restored before onResume, which then selects this tab unless a launch INDEX overrides
        // it.
        mIndex = savedInstanceState.getInt("index");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In single-tab mode back simply closes this screen, with no logout.
            if (index != 0) {
                finish();
            } else {
                // Two presses less than 2000 ms apart exit. For example, presses at t and t+1500
                // log out and finish, while a second press at t+2500 only shows the hint again and
                // restarts the window.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    ZCUtils.showMsg(this, "再按一次退出程序");
                    mExitTime = System.currentTimeMillis();
                } else {
                    // The logout request is fired and the activity finishes at once, without
                    // waiting for the response.
                    exitLogin();
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 退出登录 **/
    public void exitLogin() {
        // Sends a logout for the stored token; both the result and any error are ignored.
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", SpUtils.getInstance(this).getString("token_id", ""));

        netUtil.httpUtilsPostRequest(SpUtils.getInstance(this).getString("base_url", null) + "/LoginOutAction.do?method=applogout", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String s, int i) {
            }
        });

    }
/**
 * Cleared only when request 1 returns result code 4; any other result sets it back to true.
 */
public boolean isUpdate = true;
public int limit =0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 4) {
            isUpdate = false;
        } else {
            isUpdate = true;
        }
    }
    public String nowData;
    public String state;
    /**
     * Lets the default home fragment switch tabs through the same path as the tab bar.
     */
    private ClientNewHomeFragment4.TableSelectListener mTableSelectListener = new ClientNewHomeFragment4.TableSelectListener() {
        @Override
        public void tableSelect(int index) {
            onTabSelected(index);
        }
    };
    /**
     * Does the same for the alternate home fragment.
     */
    private ClientNewHomeFragment3.TableSelectListener mTableSelectListener3 = new ClientNewHomeFragment3.TableSelectListener() {
        @Override
        public void tableSelect(int index) {
            onTabSelected(index);
        }
    };
    private ClientFindFragment clientFindFragment;
    private mReturnToHome returnToHome;
    /**
     * Decided once in onCreate from the stored diy_id, the stored version and the server address.
     */
    private boolean isFenddu;
    /**
     * Called by the find fragment to return home; it re-shows the bar, because in single-tab mode
     * the bar starts out hidden.
     */
    class mReturnToHome implements ClientFindFragment.returnToHome {

        @Override
        public void toHome() {
            mTabWidget.setVisibility(View.VISIBLE);
            onTabSelected(0);

            mTabWidget.setTabsDisplay(ClientHomeActivity.this, 0);
        }
    }


    /**
     * Shows a two-button alert styled for the account type. What the OK button does depends on the
     * exact message text.
     */
    public void showAlertDialog(String content) {
        View view = View.inflate(this, R.layout.view_alertdialog, null);
        RelativeLayout rl_dialog_title = view.findViewById(R.id.rl_dialog_title);
        ImageView imageView1 = view.findViewById(R.id.imageView1);
        TextView textView1 = view.findViewById(R.id.textView1);
        TextView tv_alert_msg = view.findViewById(R.id.tv_alert_msg);
        tv_alert_msg.setText(content);
        Button btn_alert_ok = view.findViewById(R.id.btn_alert_ok);
        Button btn_alert_no = view.findViewById(R.id.btn_alert_no);

        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        int mall_sgin = SpUtils.getInstance(this).getInt("mall_sgin", 1);
        // The client styles apply only when correlation_type is "客户" or "多客户" and mall_sgin is 1,
        // its default; every other case uses the plain alert drawables.
        if (correlation_type.equals("客户") || correlation_type.equals("多客户")) {
            if (mall_sgin == 1) {
                rl_dialog_title.setBackground(getResources().getDrawable(R.drawable.client_alert_orange));
                btn_alert_ok.setBackground(getResources().getDrawable(R.drawable.client_alert_right_selector));
                btn_alert_no.setBackground(getResources().getDrawable(R.drawable.client_alert_left_selector));
                Mutils.setThemeRoundBg(rl_dialog_title);
                // A custom theme color, when set, redraws both buttons. It is parsed with
                // Color.parseColor, so it must be in a form such as "#RRGGBB".
                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                    ShapeCreator.create().setCornerRadiusRB(5).setSolidColor(Color.parseColor(Constant.DIY_THEMECOLOR)).into(btn_alert_ok);
                    ShapeCreator.create().setCornerRadiusLB(5).setStrokeColor(Color.parseColor(Constant.DIY_THEMECOLOR)).setStrokeWidth(1).into(btn_alert_no);
                }
            } else {
                rl_dialog_title.setBackgroundResource(0);
                rl_dialog_title.setBackground(getResources().getDrawable(R.drawable.alert_title));
                btn_alert_ok.setBackgroundResource(R.drawable.alert_right_selector);
                btn_alert_no.setBackgroundResource(R.drawable.alert_left_selector);
            }
        } else {
            rl_dialog_title.setBackgroundResource(0);
            rl_dialog_title.setBackground(getResources().getDrawable(R.drawable.alert_title));
            btn_alert_ok.setBackgroundResource(R.drawable.alert_right_selector);
            btn_alert_no.setBackgroundResource(R.drawable.alert_left_selector);
        }
        final MyDialog alertDialog = new MyDialog(this, 0, 0, view, R.style.dialog);
        alertDialog.show();
        alertDialog.setCancelable(true);

        btn_alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button navigates only for the two messages used in this activity; any
                // other text just closes the dialog.
                if ("有未确认的对账单，是否去确认？".equals(content)) {
                    Intent intent = new Intent(ClientHomeActivity.this, StateMentOfAccountActivity.class);
                    intent.putExtra("menuTitle", "对账单");
                    // The statement screen's extras come from the static pending-statement object
                    // checked in onCreate.
                    intent.putExtra("comId", Constant.CWCLIENTDUIZHANGDANAFFIRM.getComId());
                    intent.putExtra("comName", Constant.CWCLIENTDUIZHANGDANAFFIRM.getComName());
                    intent.putExtra("clientId", Constant.CWCLIENTDUIZHANGDANAFFIRM.getClientId());
                    intent.putExtra("clientName", Constant.CWCLIENTDUIZHANGDANAFFIRM.getClientName());
                    intent.putExtra("clientDuiZhangCycleDetailId", Constant.CWCLIENTDUIZHANGDANAFFIRM.getClientDuiZhangCycleDetailId());
                    startActivity(intent);
                } else if ("有订单已送达，请确认收货".equals(content)) {
                    Intent intent = new Intent(ClientHomeActivity.this, MyOrderActivity.class);
                    // Opens the order list at position 3.
                    intent.putExtra("position", 3);
                    startActivity(intent);
                }
                alertDialog.dismiss();
            }
        });


        btn_alert_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery on the main thread means an event posted before this activity registered
     * still arrives here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        // Only an event named 4 triggers the upload.
        if (event.getName() == 4) {
            sendTrackware();
        }

        // This removes every sticky event on the default bus, of any type, after any MessageEvent
        // is handled, not only the event just received.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Turns the locally stored browsing records into one POST with 1-based numbered keys, clears
     * the store, and uploads.
     */
    private void sendTrackware() {
        Log.e("hel", "sendTrackware: 请求浏览行为接口");
        Map<String, String> map = new HashMap<>();
        map.put("operatorName", StringUtils.null2Length0(SpUtils.getInstance(this).getString("operator_name", "")));
        map.put("operatorId", StringUtils.null2Length0(SpUtils.getInstance(this).getString("operator_id", "")));
        map.put("clientName", StringUtils.null2Length0(SpUtils.getInstance(this).getString("correlation_person", "")));
        map.put("clientId", StringUtils.null2Length0(SpUtils.getInstance(this).getString("correlation_id", "")));
        map.put("device", "Android");
        map.put("tokenId", SpUtils.getInstance(this).getString("token_id", ""));
        map.put("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

        map.put("appVersion", StringUtils.null2Length0(Mutils.getMt3Version(this)));


        TrackwareUtil trackwareUtil = new TrackwareUtil(getBaseContext());
        List<TrackwareUtil.Trackware> trackwares = trackwareUtil.getDataList("trackware");
        // With no stored records the method returns before any request, so nothing is sent.
        if (trackwares == null || trackwares.size() == 0) {
            return;
        }
        // For example, two records give uploadNum "2" and keys type_1, goodsId_1, and so on up to
        // type_2, goodsId_2.
        map.put("uploadNum", "" + trackwares.size());
        for (int i = 0; i < trackwares.size(); i++) {
            map.put("type_" + (i + 1), StringUtils.null2Length0("" + trackwares.get(i).getType()));
            map.put("source_" + (i + 1), StringUtils.null2Length0(TextUtils.isEmpty(trackwares.get(i).getSource()) ? "" : trackwares.get(i).getSource()));
            map.put("sourceDetail_" + (i + 1), StringUtils.null2Length0(TextUtils.isEmpty(trackwares.get(i).getSourceDetail()) ? "" : trackwares.get(i).getSourceDetail()));
            map.put("goodsId_" + (i + 1), StringUtils.null2Length0(trackwares.get(i).getGoodsId()));
            map.put("comId_" + (i + 1), StringUtils.null2Length0(trackwares.get(i).getComId()));
            map.put("isCollect_" + (i + 1), StringUtils.null2Length0("" + trackwares.get(i).getIsCollect()));
            map.put("isAddCart_" + (i + 1), StringUtils.null2Length0("" + trackwares.get(i).getIsAddCart()));
            map.put("searchContent_" + (i + 1), StringUtils.null2Length0("" + trackwares.get(i).getSearchContent()));
            // Each record gets the current time and a new random UUID at upload time, not values
            // saved with the record.
            map.put("dates_" + (i + 1), StringUtils.null2Length0(DateUtil.getTimeByCalendar()));
            map.put("uuid_" + (i + 1), StringUtils.null2Length0(UUID.randomUUID().toString()));
            map.put("storeStatus", StringUtils.null2Length0(trackwares.get(i).getStoreStatus()));
            Log.e("hel", "sendTrackware: " + trackwares.get(i).getType() + "," + trackwares.get(i).getSource() + "," + trackwares.get(i).getSourceDetail()
                    + "," + trackwares.get(i).getStoreStatus());
        }
        // The store is cleared once the map is built, before the request's outcome is known.
        new TrackwareUtil(getBaseContext()).clear();
        netUtil.httpUtilsPostRequest(SpUtils.getInstance(this).getString("base_url", "") + "/PhoneShopBrowseRecordAction.do?method=uploadShopBrowseRecord", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("hel", "onError: " + call);
            }
            
            @Override
            public void onResponse(String s, int i) {
                if(isFinishing())return;
                Log.e("hel", "onResponse: " + s);
            }
        });
    }


    /**
     * Returns this package's versionName, or "" if the lookup throws.
     */
    public String getAppInfo() {
        try {
            String pkName = this.getPackageName();
            return this.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
        }
        return "";
    }


/**
 * Asks for storage, camera, location and phone-state access in one prompt, and then, on API 29 and
 * above, requests background location as a second step.
 */
public void checkPermissionRequest(Activity activity) {
    RxPermissions rxPermissions = new RxPermissions(activity);
    rxPermissions.setLogging(true);
    // The request emits a single Boolean for the whole group; the second step runs whatever that
    // result is.
    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_COARSE_LOCATION)
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // The background location result is only logged; nothing else depends on it.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                        rxPermissions.request(Manifest.permission.ACCESS_BACKGROUND_LOCATION).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {

                                Log.e("hel","accept: "+aBoolean);
                            }
                        });
                    }
                }
            });
}


    /**
     * Lets the tab-3 fragment switch tabs through onTabSelected, the same path the tab bar uses.
     */
    class MyShopTableSelectListener implements ShopCarFragment.ShopTableSelectListener {


        @Override
        public void tableSelect(int index) {
            onTabSelected(index);
        }
    }

}
