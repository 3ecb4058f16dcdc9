package com.solrinix.app.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solrinix.app.utils.MyActivityManager;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyDialog;
import com.solrinix.app.view.MyProgressDialog;
import com.solrinix.zhichengsoft.R;

/**
 * Base of the tab and page fragments: the screen they sit in, the login state (server address and
 * token), a NetUtil, the progress dialog and the shared alert dialog, whose buttons go to onClick.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Activity mActivity;
    protected String base_url;
    protected String tokenId;
    protected NetUtil netUtil;
    protected MyProgressDialog myProgressDialog;
    protected MyActivityManager activityManager;
    protected boolean isConnected;
    /** Which request the shared response listener is waiting for. */
    protected int condition;

    protected MyDialog alertDialog;
    protected TextView mTextViewMsg;
    protected Button mButtonOK;
    protected Button mButtonNO;

    /** The fragment's name, for its host screen. */
    public abstract String getFragmentName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpUtils spUtils = SpUtils.getInstance(mActivity);
        base_url = spUtils.getString("base_url", "");
        tokenId = spUtils.getString("token_id", "");
        netUtil = new NetUtil();
        myProgressDialog = MyProgressDialog.createDialog(mActivity);
        activityManager = MyActivityManager.getInstance();
        judgeNetWork();
    }

    public void judgeNetWork() {
        isConnected = NetUtil.isNetConnected(mActivity);
        if (!isConnected) {
            ZCUtils.showMsg(mActivity, "请检查网络设置");
        }
    }

    public void showAlertDialog() {
        View view = View.inflate(mActivity, R.layout.view_alertdialog, null);
        mTextViewMsg = view.findViewById(R.id.tv_alert_msg);
        mButtonOK = view.findViewById(R.id.btn_alert_ok);
        mButtonNO = view.findViewById(R.id.btn_alert_no);
        alertDialog = new MyDialog(mActivity, 0, 0, view, R.style.dialog);
        alertDialog.show();
        mButtonOK.setOnClickListener(this);
        mButtonNO.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }
}
