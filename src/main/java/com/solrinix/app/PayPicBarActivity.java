/*
 * Shows a payment amount, an order number and a QR code built from the "url" extra, and lets the
 * user save or share that panel as an image. onCreate reads the intent extras, renders a 700 by
 * 700 code into iv_code and wires three buttons. Saving captures ll_pay into a bitmap and writes
 * it to the album. Sharing sends the saved file through a chooser; if there is none yet, it
 * captures and saves first. payBitmap and imageFile carry this state between the save and share
 * buttons.
 */
package com.solrinix.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ImageUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.io.File;

public class PayPicBarActivity extends BaseActivity {
    ImageView iv_code;

    TextView tv_money;
    TextView tv_orderNumber;
    LinearLayout ll_pay;
    Button btn_save;
    Button btn_share;
    ImageButton mIbBaseactivityBack;


    /**
     * Album file written by the last save; shareFile sends it while it still exists.
     */
    private File imageFile;
    /**
     * Captured image of ll_pay, reused by shareFile so the panel is not captured again.
     */
    private Bitmap payBitmap;
    private String url;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_pic_bar);
        ButterKnife.bind(this);
        mTitle = findViewById(R.id.tv_baseactivity_title);
        mIbBaseactivityBack = findViewById(R.id.ib_baseactivity_back);
        tv_money = findViewById(R.id.tv_money);
        tv_orderNumber = findViewById(R.id.tv_orderNumber);
        iv_code = findViewById(R.id.iv_code);
        btn_save = findViewById(R.id.btn_save);
        btn_share = findViewById(R.id.btn_share);
        ll_pay = findViewById(R.id.ll_pay);
        RelativeLayout rl_title = findViewById(R.id.rl_title);
        // In mall mode the title bar switches to black text on a white background, with the
        // matching back icon.
        if(isMall()){

            mTitle.setTextColor(getResources().getColor(R.color.black));
            mIbBaseactivityBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
        }
        String payResultMoney = getIntent().getStringExtra("payResultMoney");
        String orderNum = getIntent().getStringExtra("orderNum");
        // The QR content comes only from this extra; the money and order number are shown as text
        // and are not encoded.
        url = getIntent().getStringExtra("url");
        mTitle.setText(getIntent().getStringExtra("title"));
        tv_money.setText(payResultMoney);
        tv_orderNumber.setText("单号："+orderNum);

        try {
            // 构建包含自定义图形编码的图片（位图模式）
            HmsBuildBitmapOption option = new HmsBuildBitmapOption.Creator().setBitmapMargin(1)
                    .setBitmapColor(Color.BLACK).setBitmapBackgroundColor(Color.WHITE).create();
            // 两个 700 表示生成的码图的宽、高
            Bitmap bitmap = ScanUtil.buildBitmap(url, HmsScan.QRCODE_SCAN_TYPE, 700, 700, option);
            iv_code.setImageBitmap(bitmap);

        } catch (WriterException e) {
            // The code image stays empty here, but the rest of the screen still works.
            ZCUtils.showMsg(this,"Parameter Error!");
        }

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the whole ll_pay panel, amount and order number included, not just the
                // code.
                payBitmap = ImageUtils.view2Bitmap(ll_pay);
                if (payBitmap != null) {
                    imageFile = ImageUtils.save2Album(payBitmap, Bitmap.CompressFormat.JPEG, true);
                    // No message appears if the capture is null or the save produces no file.
                    if (imageFile != null && imageFile.exists()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ZCUtils.showMsg(PayPicBarActivity.this, "已保存到相册");
                                myProgressDialog.dismiss();
                            }
                        });
                    }
                }
            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareFile();
            }
        });
        mIbBaseactivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    private void shareFile() {
        // First branch: an already saved file is sent through a system chooser.
        if(imageFile!=null&& imageFile.exists()) {
            Uri uri = Uri.fromFile(imageFile);// 传输的内容
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND); // 设置分享行为
            share_intent.putExtra(Intent.EXTRA_STREAM, uri);// 添加分享内容
            share_intent.setType("image/*"); // 分享内容的类型
            Intent chooser_intent = Intent.createChooser(share_intent, "分享图片到"); // 分享对话框标题
            // Checks that some app accepts the send intent before opening the chooser.
            if (share_intent.resolveActivity(getPackageManager()) != null) {
                startActivity(chooser_intent);
            } else {
                ZCUtils.showMsg(this,"分享失败，请重试");
            }
        }else{
            // With no saved file yet, the panel is captured if needed and saved, then shareFile
            // runs again and takes the first branch because the file now exists.
            if(payBitmap==null) {
                payBitmap = ImageUtils.view2Bitmap(ll_pay);
            }
            imageFile = ImageUtils.save2Album(payBitmap, Bitmap.CompressFormat.JPEG, true);
            if (imageFile != null && imageFile.exists()) {
                shareFile();
            } else {
                ZCUtils.showMsg(this,"分享失败，请重试");
            }
        }
    }

    /**
     * Every button here has its own listener, so no click is routed through this method.
     */
    @Override
    public void onClick(View view) {

    }
}
