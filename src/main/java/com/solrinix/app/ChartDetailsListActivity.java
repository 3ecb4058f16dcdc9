/*
 * Shows a pie's legend as a list below the base title bar. The slices come in the chartLables
 * extra and their total in sumMoney, and ChartLableAdapter draws each row.
 */
package com.solrinix.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.solrinix.app.adapter.ChartLableAdapter;
import com.solrinix.app.bean.ChartLableBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/** 图表详情的全部图例: every slice of the analysis's pie with its value and share (extra chartLables). */
public class ChartDetailsListActivity extends BaseActivity {
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which sets the base layout whose content frame this inflates
        // into.
        initContentView(R.layout.activity_lv_detail);
        String title = getIntent().getStringExtra("title");
        // A missing title extra falls back to the default heading.
        mTextViewTitle.setText(title == null ? "图表详情" : title);
        mRadioGroup.setVisibility(View.GONE);
        List<ChartLableBean> lables = (List<ChartLableBean>) getIntent().getSerializableExtra("chartLables");
        // No colours are given to the adapter, so its rows show without swatches.
        ChartLableAdapter adapter = new ChartLableAdapter(this);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        // Without the extra, the adapter keeps its empty list and the screen shows no rows.
        if (lables != null) {
            adapter.setDataList(lables, getIntent().getStringExtra("sumMoney"));
        }
    }
}
