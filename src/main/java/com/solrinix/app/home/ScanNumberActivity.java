/*
 * Lets the user get a freight company number by camera scan or by typing, then hands it back to
 * the launching screen. onCreate restyles the title bar for two correlation_type values and fills
 * the input from the "freightComNumber" extra. It embeds a CaptureFragment whose analyzeCallback
 * writes a decoded result into et_input. A TextWatcher keeps the clear icon in step with the input
 * text. onViewClicked, wired by the view binder, handles back, clear and two save buttons; each
 * save finishes with result code 2 and carries the number, the incoming position and a saveType of
 * "0" or "1".
 */
package com.solrinix.app.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.scan.CameraManager;
import com.solrinix.app.client.scan.CaptureFragment;
import com.solrinix.app.client.scan.CodeUtils;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

public class ScanNumberActivity extends BaseActivity {

    // Views are bound by ScanNumberActivity$$ViewBinder
    ImageButton ibBack;
    TextView tvTitle;
    RelativeLayout rl_title;
    EditText et_input;
    ImageView iv_clear;
    TextView tsTv;
    TextView tv_save0;
    TextView tv_save1;
    /**
     * Read from the launching intent and sent back unchanged in both save results, so the caller
     * can match the number to the entry it started from.
     */
    private int position;
    private Vibrator mVibrator;
    private CaptureFragment captureFragment;


    /**
     * On success the scanned text replaces whatever was typed and the hint is hidden; the
     * TextWatcher would also show iv_clear for non-empty text, so the explicit call here repeats
     * that.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Log.e("hel", "onAnalyzeSuccess: " + result);
            et_input.setText(result);
            iv_clear.setVisibility(View.VISIBLE);
            tsTv.setVisibility(View.GONE);
        }

        @Override
        public void onAnalyzeFailed() {
            Log.e("hel", "onAnalyzeFailed: ");
            // On failure et_input keeps its current text, so the user can type the number instead.
            tsTv.setText("扫描失败，请重试或手动输入");
            tsTv.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_number);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding happens after setContentView; the view fields used below are null until this
        // call.
        ButterKnife.bind(this);


        String type = SpUtils.getInstance(this).getString("correlation_type", "");
        // Only these two type values change the look: white title bar and status strip, black
        // title text, and changeColor on both save buttons. Any other value keeps the layout's own
        // colors.
        if (type.equals("客户") || type.equals("多客户")) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            tv_save0.setBackgroundColor(changeColor);
            tv_save1.setBackgroundColor(changeColor);
        }
        Intent intent = getIntent();
        // A missing "position" extra gives 0.
        position = intent.getIntExtra("position", 0);
        String num = intent.getStringExtra("freightComNumber");
        // This prefill runs before the TextWatcher is added, so it does not update iv_clear; the
        // layout's initial visibility stays until the text next changes.
        et_input.setText(num);
        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        Bundle bundle = new Bundle();
        bundle.putInt("layout_id", com.uuzuche.lib_zxing.R.layout.fragment_capture);
        // Arguments are set before the fragment is added, as Fragment requires.
        captureFragment.setArguments(bundle);
        // These are static fields, so the size applies to every later CameraManager use in the
        // process; at a density of 2.0, 300 dp becomes 600 px.
        CameraManager.FRAME_WIDTH = ConvertUtils.dp2px(300);
        CameraManager.FRAME_HEIGHT = ConvertUtils.dp2px(300);

        // commit() is asynchronous, so the fragment is attached after onCreate returns, not at
        // once.
        getSupportFragmentManager().beginTransaction().replace(com.uuzuche.lib_zxing.R.id.fl_zxing_container, captureFragment).commit();

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // TextUtils.isEmpty treats both null and zero-length text as empty, so the clear
                // icon shows only while there is at least one character.
                if (TextUtils.isEmpty(editable)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Only the four bound ids reach this method; any other id falls through the switch and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_clear:
                et_input.setText("");
                // setText("") already makes the watcher hide iv_clear, so this line repeats that.
                iv_clear.setVisibility(View.GONE);
                break;
            case R.id.tv_save0:
                Intent newintent0 = new Intent();
                // The text is sent as it stands, without trimming, and can be empty.
                newintent0.putExtra("freightComNumber", et_input.getText().toString());
                newintent0.putExtra("position", position);
                newintent0.putExtra("saveType", "0");
                // Both save buttons use result code 2, so the caller can only tell them apart by
                // the "saveType" extra.
                ScanNumberActivity.this.setResult(2, newintent0);
                finish();
                break;
            case R.id.tv_save1:
                Intent newintent1 = new Intent();
                newintent1.putExtra("freightComNumber", et_input.getText().toString());
                newintent1.putExtra("position", position);
                newintent1.putExtra("saveType", "1");
                ScanNumberActivity.this.setResult(2, newintent1);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureFragment.onDestroy();
    }
}
