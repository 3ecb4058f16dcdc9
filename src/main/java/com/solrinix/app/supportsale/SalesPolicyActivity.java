/*
 * Shows the sales promotion policies passed in the parcelable list extra "list", with a back
 * button that closes the screen. onCreate finds the views, attaches an empty SalesPolicyAdapter,
 * then fills it.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.SalesPolicyAdapter;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class SalesPolicyActivity extends BaseActivity {
    private ImageButton mIbBack;
    private ListView mLvSalesPolicy;
    private SalesPolicyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_policy);
        initView();
        initDate();
        setListener();
    }

    private void initView() {
        mIbBack = (ImageButton) findViewById(R.id.ibBack);
        mLvSalesPolicy = (ListView) findViewById(R.id.lvSalesPolicy);
    }

    private void initDate() {
        Intent intent=getIntent();
        // Raw List read straight from the extra; it is null when the extra is absent.
        List list=intent.getParcelableArrayListExtra("list");
        mAdapter = new SalesPolicyAdapter(this);
        // The adapter is attached before the empty check, so the list stays bound but empty, and a
        // toast shows, when there is no data.
        mLvSalesPolicy.setAdapter(mAdapter);
        if (list==null||list.size()==0){
            ToastUtil.showShortToast("无促销政策数据");
            return;
        }
        mAdapter.setDataList(list);
    }

    private void setListener() {
        // The activity handles the click itself; onClick reacts only to ibBack.
        mIbBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                finish();
                break;
        }
    }
}
