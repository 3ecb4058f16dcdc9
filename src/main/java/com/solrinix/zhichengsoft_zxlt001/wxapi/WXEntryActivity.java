/*
 * Receives callbacks that the WeChat SDK routes into this app. When the result of launching a mini
 * program arrives, it posts a sticky MessageEvent with code 3 on the default EventBus. onCreate
 * and onNewIntent both pass the current intent to api.handleIntent, which calls onReq or onResp on
 * this activity. onResp always ends with finish, so the activity lasts for one response.
 */
package com.solrinix.zhichengsoft_zxlt001.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.client.bean.MessageEvent;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft_zxlt001.R;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseSingleActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The app id comes from the string resource. When that is empty, the id saved under
        // "wxappid" in SpUtils is used instead, with an empty string as its default.
        String wxAppID = getResources().getString(R.string.wx_appid);
        String oldId = SpUtils.getInstance(this).getString("wxappid","");
        api = WXAPIFactory.createWXAPI(this, TextUtils.isEmpty(wxAppID)? oldId : wxAppID);
        // Exceptions from handleIntent are only printed here, so a malformed launch intent leaves
        // the activity open instead of crashing it.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent being handled. api
        // is already set, because onCreate runs before any onNewIntent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("hel", "onReq: " +req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("hel", "onResp111: " +resp.getType());
        // Only mini-program launch responses post the event. Every response type, this one
        // included, then reaches finish.
        if (resp.getType()==ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData =launchMiniProgramResp.extMsg; //对应小程序组件 <button open-type="launchApp"
            // bind-launchapp="launchAppButtonTap">打开APP</button> 中的bindlaunchapp回调里获取到的参数:
            // event.detail = {extraData: 'xxxx'}
            Log.e("hel", "onResp: "+extraData );
            // Posting sticky lets a subscriber that registers after this activity has closed still
            // receive the event.
            EventBus.getDefault().postSticky(new MessageEvent(3));
        }
        finish();
    }
}
