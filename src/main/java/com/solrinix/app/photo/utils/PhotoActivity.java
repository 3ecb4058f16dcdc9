package com.solrinix.app.photo.utils;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.zhichengsoft.R;

/**
 * Full-screen view of one picture, the "IMAGEPATH" extra; tapping it closes the screen. "TAG" 3
 * marks a path on the server, loaded from base_url with the token; any other tag (1 a local file,
 * 4 and 5 a full url) is loaded as given.
 */
public class PhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        String path = getIntent().getStringExtra("IMAGEPATH");
        if (getIntent().getIntExtra("TAG", 0) == 3) {
            path = base_url + "/" + path + "&tokenId=" + tokenId;
        }
        GlideLoader.getInstance().loadImage(imageView, path, R.drawable.iv_defult);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
