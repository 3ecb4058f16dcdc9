package com.solrinix.app.supportsale;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * 拜访: shows whose visits its caller opens, a salesman's (isComPersonnel) or, for anyone else,
 * all of them, and the client when one is handed on.
 */
public class WorkerVisitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_plain_info);
        mTextViewTitle.setText("拜访");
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
}
