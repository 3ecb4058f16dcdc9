package com.solrinix.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solrinix.app.utils.Constant;
import com.solrinix.zhichengsoft.R;

/**
 * 分析: the analysis tab, opened after the login when the user is granted analysis menus (section
 * 4); lists the analyses granted. The full chart dashboard its view binder names waits (README).
 */
public class NewAnalysisChartActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_lv_detail);
        mTextViewTitle.setText("分析");
        mImageButton.setVisibility(View.GONE);
        hideFunction();
        analysis.setChecked(true);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, Constant.ANALYSIS_MENU_NAMES));
    }
}
