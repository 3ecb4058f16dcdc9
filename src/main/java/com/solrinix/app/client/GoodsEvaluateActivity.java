package com.solrinix.app.client;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * Evaluates one order ("orderId", "source" and "sourceId" extras): its button answers the order list with result 2, which then shows the evaluation as done.
 */
public class GoodsEvaluateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("商品评价");
        initContentView(R.layout.activity_client_confirm);
        Button ok = findViewById(R.id.btn_client_confirm);
        ok.setText("商品评价");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(2);
                finish();
            }
        });
    }
}
