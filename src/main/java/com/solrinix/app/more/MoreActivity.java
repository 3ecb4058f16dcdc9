/*
 * Builds the "我的" tab: a list of menu entries from menu group 5, with a footer of fixed rows for
 * my messages, about and system messages. From two menu ids it derives a permission level that is
 * passed to the online message list. Badge counts from BadgeUtil are drawn on the bottom tab and
 * the system message label. They refresh on each start and whenever a sticky MessageEvent named 5
 * arrives. On creation it also asks the server for the current version and marks the about row
 * when the installed version differs, and the back key needs two presses to exit.
 */
package com.solrinix.app.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.LoginBackBean;
import com.solrinix.app.bean.SpMenu;
import com.solrinix.app.bean.UpdateInfo;
import com.solrinix.app.client.bean.MessageEvent;
import com.solrinix.app.utils.BadgeUtil;
import com.solrinix.app.utils.MenuUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.utils.ZcApplication;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/*****
 * 更多
 */
public class MoreActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Time of the last back press that showed the exit hint; it is 0 at start, so the first press
     * always shows it.
     */
    private long mExitTime;
    @ViewInject(R.id.listView)
    private ListView lvMore;
    private View footView;
    private RelativeLayout rlMoreMyMessage, rlMoreAboutMe, rlSystemMsg;
    private TextView mTvSystemMake;
    private MenuUtil menuUtil;
    private List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> showChildrens = new ArrayList<>();
    private List<SpMenu> childrenList;

    private ImageView hasNewViewsion;
    /**
     * Permission level from 1 to 4, derived in initData from menus 400721 and 400722.
     */
    private int powerId = 0;
    /**
     * Created once in refreshBadges and reused, so later starts only update the number.
     */
    private QBadgeView moreBadge, systemBadge;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_lv_detail);
        ViewUtils.inject(this);
        hideFunction();
        // The guard avoids the error EventBus raises when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initData();
        setListerent();

        //检测版本更新
        checkUpdate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //角标显示
        refreshBadges();
    }

    /**
     * Binds one badge to the bottom more tab and one to the system message label on first use,
     * then sets both to the same BadgeUtil count. mTvSystemMake must already exist; initData sets
     * it in onCreate, which runs before onStart.
     */
    private void refreshBadges() {
        if (moreBadge == null) {
            QBadgeView badge = new QBadgeView(getBaseContext());
            badge.bindTarget(more);
            moreBadge = badge;
        }
        if (systemBadge == null) {
            QBadgeView badge = new QBadgeView(getBaseContext());
            badge.bindTarget(mTvSystemMake);
            systemBadge = badge;
        }
        moreBadge.setBadgeNumber(BadgeUtil.getCount());
        systemBadge.setBadgeNumber(BadgeUtil.getCount());
    }

    /**
     * 消息变化时刷新角标
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        // Only events named 5 concern badges; removing the sticky copy stops it from being
        // redelivered when a subscriber registers later.
        if (event.getName() == 5) {
            //角标显示
            refreshBadges();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance receives new intents here instead of in onCreate, so the bottom tabs
        // are re-selected to mark this tab.
        analysis.setChecked(false);
        home.setChecked(false);
        more.setChecked(true);
    }

    private void initData() {

        mTextViewTitle.setText("我的");
        mImageButton.setVisibility(View.GONE);


        //获取foot视图
        footView = LayoutInflater.from(this).inflate(R.layout.item_about_us, null);
        // Footer rows live in the inflated footView, so they are looked up there, not in the
        // activity layout.
        rlMoreMyMessage = footView.findViewById(R.id.ll_more_my_message);
        rlMoreAboutMe = footView.findViewById(R.id.ll_more_about_zc);
        rlSystemMsg = footView.findViewById(R.id.ll_more_system_msg);
        hasNewViewsion = rlMoreAboutMe.findViewById(R.id.iv_has_newversion);
        mTvSystemMake = footView.findViewById(R.id.tvSystemMake);
        //选中我的按钮
        analysis.setChecked(false);
        home.setChecked(false);
        more.setChecked(true);

        menuUtil = new MenuUtil(getBaseContext());
        // Menu group 5 supplies the list rows; list positions map one to one onto this list.
        childrenList = menuUtil.getMenuList(5);
        // Example: both 400721 and 400722 present gives 4, only 400721 gives 2, only 400722 gives
        // 3, and neither gives 1.
        if (menuUtil.isExistMenu(400721) && menuUtil.isExistMenu(400722)) {
            powerId = 4;
        } else if (menuUtil.isExistMenu(400721) && !menuUtil.isExistMenu(400722)) {
            powerId = 2;
        } else if (!menuUtil.isExistMenu(400721) && menuUtil.isExistMenu(400722)) {
            powerId = 3;
        } else {
            powerId = 1;
        }
        MoreMenuAdapter adapter = new MoreMenuAdapter(MoreActivity.this, childrenList);
        //添加footView
        lvMore.addFooterView(footView);
        // The footer is added before setAdapter, as older ListView versions require, and sits at
        // position childrenList.size().
        lvMore.setAdapter(adapter);
        lvMore.setOnItemClickListener(this);

    }

    private void setListerent() {
        // Footer rows take clicks through onClick, not onItemClick.
        rlMoreMyMessage.setOnClickListener(this);
        rlMoreAboutMe.setOnClickListener(this);
        rlSystemMsg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_alert_ok:
                activityManager.finishAllActivity();
                break;

            case R.id.ll_more_my_message:
                startActivity(new Intent(MoreActivity.this, MyMessageActivity.class));

                break;
            case R.id.ll_more_about_zc:
                startActivity(new Intent(MoreActivity.this, ZCMessageActivity.class));

                break;
            case R.id.ll_more_system_msg:
                startActivity(new Intent(MoreActivity.this, SystemMsgActivity.class));

                break;
            default:
                break;

        }
        // Every view except the alert OK button is also passed to startActivity(View).
        if (v.getId() != R.id.btn_alert_ok) {
            startActivity(v);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t=0 shows the hint; another by t=2000 ms logs out and closes all
            // activities, while one at t=2500 ms only shows the hint again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ZCUtils.showMsg(MoreActivity.this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                exitLogin();
                activityManager.finishAllActivity();
                activityManager = null;
            }
            // Back is always consumed here, so the default finish never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus no longer delivers events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this); //反注册
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ZCUtils.isFastClick())
            return;
        if (childrenList == null)
            return;
        if (childrenList.size() == 0)
            return;
        // A tap on the footer arrives with position equal to the list size, for example 3 with
        // three menu entries, and is dropped here.
        if (position >= childrenList.size())
            return;

        SpMenu children = childrenList.get(position);
        int commandId = children.getId();
        String commandName = children.getTitle();

        // Only three menu ids open a screen; any other id does nothing.
        switch (commandId) {
            case 400717:
                //接警主页
                Intent AlarmIntent = new Intent(MoreActivity.this, ReceivePoliceActivity.class);
                AlarmIntent.putExtra("menuTitle", commandName);
                startActivity(AlarmIntent);
                break;
            case 400718:
                //布控管理
                Intent contralIntent = new Intent(this, ReceivePoliceContentActivity.class);
                contralIntent.putExtra("menuTitle", commandName);
                startActivity(contralIntent);
                break;
            // Only the online message entry receives powerId.
            case 400721:
                //在线留言
                Intent intent = new Intent(this, MessageActivity.class);
                intent.putExtra("powerId", powerId);//传递权限id到留言列表进行权限判断
                intent.putExtra("menuTitle", commandName);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void checkUpdate() {
        // The progress dialog opened here is closed by both callbacks, except when the activity is
        // already finishing.
        myProgressDialog.show();
        String appName = ZcApplication.getInstance().getApplicationContext().getResources().getString(R.string.appName);
        Map<String,String> map = new HashMap<>();
        map.put("appName",appName);
        netUtil.httpUtilsPostRequest(base_url+"/LoginAction.do?method=appOpen4ServiceVersion",map, new StringCallback() {
            @Override
            public void onResponse(String response, int i) {
                if (isFinishing())
                    return;
                myProgressDialog.dismiss();
                try {
                    UpdateInfo updateInfo = ParseUtils.parseJson(response, UpdateInfo.class);
                    if (updateInfo.getState().equals("1")) {
                        // Any difference in the version string shows the new-version dot, whether
                        // the server version is higher or lower.
                        if (!(Mutils.getMt3Version(MoreActivity.this).equals(updateInfo.getVersion()) )) {
                            hasNewViewsion.setVisibility(View.VISIBLE);
                        }else {
                            hasNewViewsion.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    // Parse errors only print a stack trace, and the dot keeps its previous
                    // visibility.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                if (isFinishing())
                    return;
                myProgressDialog.dismiss();
            }
        });
    }
}
