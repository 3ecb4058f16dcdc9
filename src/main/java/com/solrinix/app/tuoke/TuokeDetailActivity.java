/*
 * Shows a web page for one shop inside an embedded AgentWeb view that fills the ll_webview
 * container. The address comes from the "url" intent extra. onCreate sets the layout, injects
 * views, hides the inherited radio group and titles the screen before it loads the page.
 */
package com.solrinix.app.tuoke;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

public class TuokeDetailActivity extends BaseActivity {
    @ViewInject(R.id.ll_webview)
    private LinearLayout ll_webview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_tuoke_detail);
        // Injection must run after initContentView, so that the ViewInject field resolves against
        // the inflated layout before initView and AgentWeb use it.
        ViewUtils.inject(this);
        initView();

        // The extra can be absent: the list screen starts this activity without "url" when a row
        // has no detail info.
        String url =getIntent().getStringExtra("url");
        AgentWeb.with(this)
                .setAgentWebParent(ll_webview, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);

    }
    private void initView() {
        mRadioGroup.setVisibility(View.GONE);
        mTextViewTitle.setText("门店详情");
    }

    @Override
    public void onClick(View v) {
        // When ZCUtils.isFastClick reports true, the tap is dropped.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ib_baseactivity_back: //返回
                finish();
                break;
            // The confirm button of the inherited alert dialog closes every activity through
            // activityManager.
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;

            default:
                break;
        }
    }

}
