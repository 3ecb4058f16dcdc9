package com.solrinix.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solrinix.app.bean.ChoosBandkBean;
import com.solrinix.app.utils.ConnectUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.MyActivityManager;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyDialog;
import com.solrinix.app.view.MyProgressDialog;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Base of the staff screens: a title bar with back button, title and an operate text above the
 * screen's own layout (initContentView), the bottom tabs of the home, analysis and "more" screens,
 * the login state (server address and token) and the shared alert dialog. Its views' clicks go to
 * onClick, which each screen overrides.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected String base_url;
    protected String tokenId;
    protected NetUtil netUtil;
    protected MyProgressDialog myProgressDialog;
    protected MyActivityManager activityManager;
    protected boolean isConnected;
    /** Which request the shared response listener is waiting for. */
    protected int condition;
    /** Highlight colour of a selected filter text. */
    protected int changeColor;

    protected RelativeLayout rlTitle;
    public ImageButton mImageButton;
    protected TextView mTextViewTitle;
    protected TextView mTextViewOperate;
    protected TextView tv_help;
    protected RadioGroup mRadioGroup;
    protected RadioButton home, analysis, more;

    protected MyDialog alertDialog;
    protected TextView mTextViewAlertTitle;
    protected TextView mTextViewMsg;
    protected Button mButtonOK;
    protected Button mButtonNO;
    protected ImageView imageViewAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityManager = MyActivityManager.getInstance();
        activityManager.pushOneActivity(this);
        SpUtils spUtils = SpUtils.getInstance(this);
        base_url = spUtils.getString("base_url", "");
        tokenId = spUtils.getString("token_id", "");
        netUtil = new NetUtil();
        myProgressDialog = MyProgressDialog.createDialog(this);
        changeColor = isMall() ? Mutils.getThemeColor(getResources().getColor(R.color.pink))
                : getResources().getColor(R.color.blue);
        judgeNetWork();

        setContentView(R.layout.activity_base);
        rlTitle = findViewById(R.id.rl_title);
        mImageButton = findViewById(R.id.ib_baseactivity_back);
        mTextViewTitle = findViewById(R.id.tv_baseactivity_title);
        mTextViewOperate = findViewById(R.id.tv_baseactivity_operate);
        tv_help = findViewById(R.id.tv_help);
        mRadioGroup = findViewById(R.id.rg_base_tab);
        home = findViewById(R.id.rb_base_home);
        analysis = findViewById(R.id.rb_base_analysis);
        more = findViewById(R.id.rb_base_more);
        mImageButton.setOnClickListener(this);
        mTextViewOperate.setOnClickListener(this);
        home.setOnClickListener(this);
        analysis.setOnClickListener(this);
        more.setOnClickListener(this);
    }

    /** Puts the screen's own layout below the title bar. */
    protected void initContentView(int layoutId) {
        ViewGroup content = findViewById(R.id.fl_base_content);
        content.removeAllViews();
        getLayoutInflater().inflate(layoutId, content);
    }

    /**
     * Opens the screen of a bottom tab when v is one, by name (the hub screens build on this
     * class). Screens with the tabs hand every click on to it from their onClick.
     */
    protected void startActivity(View v) {
        String target = v == home ? "com.solrinix.app.home.HomeActivity"
                : v == analysis ? "com.solrinix.app.NewAnalysisChartActivity"
                : v == more ? "com.solrinix.app.more.MoreActivity" : null;
        if (target != null && !target.equals(getClass().getName())) {
            startActivity(new Intent().setClassName(this, target).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        }
    }

    /** The analysis tab shows only for a user granted analysis menus. */
    protected void hideFunction() {
        mRadioGroup.setVisibility(View.VISIBLE);
        analysis.setVisibility(Constant.ANALYSIS_MENU_IDS.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_baseactivity_back) {
            finish();
        } else {
            startActivity(v);
        }
    }

    public void judgeNetWork() {
        isConnected = NetUtil.isNetConnected(this);
        if (!isConnected) {
            ZCUtils.showMsg(this, "请检查网络设置");
        }
    }

    /**
     * Each call inflates a new dialog and replaces the dialog, message and button fields. Both
     * buttons go to this screen's onClick.
     */
    public void showAlertDialog() {
        View view = View.inflate(this, R.layout.view_alertdialog, null);
        mTextViewAlertTitle = view.findViewById(R.id.textView1);
        imageViewAlert = view.findViewById(R.id.imageView1);
        mTextViewMsg = view.findViewById(R.id.tv_alert_msg);
        mButtonOK = view.findViewById(R.id.btn_alert_ok);
        mButtonNO = view.findViewById(R.id.btn_alert_no);
        alertDialog = new MyDialog(this, 0, 0, view, R.style.dialog);
        alertDialog.show();
        mButtonOK.setOnClickListener(this);
        mButtonNO.setOnClickListener(this);
    }

    /** 是否为商城用户 */
    public boolean isMall() {
        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        return correlation_type.equals("客户") || correlation_type.equals("多客户");
    }

    /** 退出登录: the logout is sent and not waited for. */
    public void exitLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        netUtil.httpUtilsPostRequest(base_url + ConnectUtil.APPLOGOUT, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String s, int i) {
            }
        });
    }

    /** 扫码震动 */
    protected void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }

    /** Dims the screen behind a popup; 1 restores it. */
    protected void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    protected void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The ids joined with commas, as the server takes a multiple choice. */
    public String getConditionIds(ArrayList<String> ids) {
        return TextUtils.join(",", ids);
    }

    public String getConditionNames(ArrayList<String> names) {
        return TextUtils.join(",", names);
    }

    /** Adds the tapped row's id to a multiple choice, or takes it out; the row's check box follows. */
    public void setFilterCondition2(View row, ArrayList<String> ids, ChoosBandkBean.ResultBean bean) {
        boolean checked = toggle(ids, bean.getId());
        Checkable box = checkable(row);
        if (box != null) {
            box.setChecked(checked);
        }
    }

    /** The names of a multiple choice, kept beside its ids. */
    public void setFilterConditionName(View row, ArrayList<String> names, ChoosBandkBean.ResultBean bean) {
        toggle(names, bean.getName());
    }

    private static boolean toggle(ArrayList<String> list, String value) {
        if (list.remove(value)) {
            return false;
        }
        list.add(value);
        return true;
    }

    private static Checkable checkable(View view) {
        if (view instanceof Checkable) {
            return (Checkable) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Checkable found = checkable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyActivityManager.getInstance().popOneActivity(this);
    }
}
