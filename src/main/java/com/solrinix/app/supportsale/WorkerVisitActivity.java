package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.TextView;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * 拜访: shows whose visits its caller opens, a salesman's (isComPersonnel) or, for anyone else,
 * all of them, and the client when one is handed on. Its second tab opens the visit log
 * (VisitLogActivity), which reaches this screen through the two statics.
 */
public class WorkerVisitActivity extends BaseActivity {
    public static WorkerVisitActivity workerVisitActivity;
    /** Tab 0 the visit, tab 1 the visit log. */
    public static TabHost tabhost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workerVisitActivity = this;
        initContentView(R.layout.activity_worker_visit);
        mTextViewTitle.setText("拜访");
        tabhost = findViewById(android.R.id.tabhost);
        tabhost.setup();
        tabhost.addTab(tabhost.newTabSpec("visit").setIndicator("拜访").setContent(R.id.ll_visit_info));
        tabhost.addTab(tabhost.newTabSpec("log").setIndicator("拜访日志").setContent(R.id.ll_visit_info));
        tabhost.setOnTabChangedListener(tag -> {
            if ("log".equals(tag)) {
                startActivity(new Intent(this, VisitLogActivity.class).putExtras(getIntent()));
            }
        });
        StringBuilder info = new StringBuilder();
        if (getIntent().getBooleanExtra("isComPersonnel", false)) {
            String name = getIntent().getStringExtra("comPersonnelName");
            info.append("业务员：").append(name != null ? name : getIntent().getStringExtra("comPersonnelId")).append('\n');
        } else {
            info.append("全部业务员\n");
        }
        String clientName = getIntent().getStringExtra("clientName");
        if (!TextUtils.isEmpty(clientName)) {
            info.append("客户：").append(clientName).append(' ').append(getIntent().getStringExtra("developeSign"));
        }
        ((TextView) findViewById(R.id.tv_info)).setText(info);
    }

    /** Dims (0.5) or restores (1.0) this window while the visit log shows a picker over it. */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from the visit log: the visit tab again, so the log tab opens it anew
        tabhost.setCurrentTab(0);
    }
}
