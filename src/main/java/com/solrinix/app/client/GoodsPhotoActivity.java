/*
 * Collects the picture urls from the Intent into VideoMultyItem entries and shows them in a
 * ViewPager through GoodsViewPagerAdapter.
 */
package com.solrinix.app.client;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.adapter.GoodsViewPagerAdapter;
import com.solrinix.app.view.bannervideo.VideoMultyItem;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods pictures full screen: "size" pictures given as url_0 ... url_{size-1}, opened at "index".
 */
public class GoodsPhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("商品图片");
        initContentView(R.layout.activity_goods_photo);
        List<VideoMultyItem> pictures = new ArrayList<>();
        // Defaults to 0, which leaves the pager empty.
        int size = getIntent().getIntExtra("size", 0);
        for (int i = 0; i < size; i++) {
            pictures.add(new VideoMultyItem(getIntent().getStringExtra("url_" + i), 2));
        }
        ViewPager pager = findViewById(R.id.vp_goods_photo);
        pager.setAdapter(new GoodsViewPagerAdapter(this, pictures));
        // Set after the adapter so the pages exist; for example size 4 and index 2 opens on url_2,
        // and ViewPager clamps an index outside 0 to size-1 to the nearest page.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }
}
