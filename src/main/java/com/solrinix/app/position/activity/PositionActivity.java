package com.solrinix.app.position.activity;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;
import com.solrinix.app.position.fragment.DistributionFragment;
import com.solrinix.zhichengsoft.R;

/**
 * The staff position menu screen: the map of where the staff are (DistributionFragment) under the
 * menu title the home screen passes. The map loads once it is shown, with no filter.
 */
public class PositionActivity extends BaseActivity {
    private boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getStringExtra("menuTitle"));
        initContentView(R.layout.activity_position);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_position, new DistributionFragment(), DistributionFragment.TAG).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!loaded) {
            loaded = true;
            ((DistributionFragment) getSupportFragmentManager().findFragmentByTag(DistributionFragment.TAG))
                    .refreshData("", "", "", "");
        }
    }
}
