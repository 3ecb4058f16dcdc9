// Plain stand-in for the app's map location picker (a Baidu map is not rebuilt here): the user
// types the address, and 确定 hands it back as the picked location, with no coordinates.
package com.solrinix.app.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * 选择位置: answers result code 1 with "locDesc" (the typed address) and "longitude" / "latitude"
 * (0, no fix).
 */
public class MyMapViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_my_map_view);
        mTextViewTitle.setText("选择位置");
        mTextViewOperate.setText("确定");
        mTextViewOperate.setVisibility(View.VISIBLE);
        mTextViewOperate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mTextViewOperate) {
            Intent data = new Intent();
            data.putExtra("locDesc", ((EditText) findViewById(R.id.et_address)).getText().toString());
            data.putExtra("longitude", 0d);
            data.putExtra("latitude", 0d);
            setResult(1, data);
            finish();
        } else {
            super.onClick(v);
        }
    }
}
