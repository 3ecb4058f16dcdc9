// Stand-in for Huawei Scan Kit's scanning screen (a camera scanner, not rebuilt here): a plain
// screen that ScanUtil.deliver ends with the typed code as its result.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;

public class ScanKitActivity extends Activity {
    static ScanKitActivity current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("扫码");
        text.setGravity(Gravity.CENTER);
        setContentView(text);
        current = this;
    }

    boolean deliver(String code) {
        if (isFinishing()) return false;
        setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan(code)));
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        if (current == this) current = null;
        super.onDestroy();
    }
}
