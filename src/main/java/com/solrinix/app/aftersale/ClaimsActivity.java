package com.solrinix.app.aftersale;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * The 投诉处理 screen opened from the home menu: it shows the menu title it is given.
 */
public class ClaimsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_title);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("menuTitle"));
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
