/*
 * Shows a full-screen, swipeable gallery of the images named in the intent's "imgUrls" list. It
 * opens at the "position" index and keeps an "n/total" counter in step with the selected page. The
 * inner adapter inflates one zoomable PhotoView page per URL when the pager asks for it and
 * removes it when the pager drops it. It reads the activity's images list and inflater, so both
 * must be filled before setAdapter runs. Tapping an image, the back layout or the back button
 * closes the screen.
 */
package com.solrinix.app.view.bannervideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class BannerPicActivity extends BaseActivity {


    ViewPager viewPager;
    private LayoutInflater inflater;
    List<String> images = new ArrayList<>();
    SimpleFragmentAdapter adapter;
    private TextView item_number_tv;
    private RelativeLayout rlBack;
    private int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_pic);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        inflater = LayoutInflater.from(this);
        // The caller must supply "imgUrls"; images.addAll below dereferences it directly.
        ArrayList<String> imgUrls = getIntent().getStringArrayListExtra("imgUrls");
        // Defaults to the first page and is not clamped against the list size.
        position = getIntent().getIntExtra("position", 0);
        viewPager = findViewById(R.id.preview_pager);
        item_number_tv = findViewById(R.id.item_number_tv);
        rlBack = findViewById(R.id.rlBack);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        images.addAll(imgUrls);
        // The counter is 1-based: a start position of 2 in a 5-image list shows "3/5".
        item_number_tv.setText((position + 1)+"/"+images.size());
        adapter = new SimpleFragmentAdapter();
        viewPager.setAdapter(adapter);
        // This runs after setAdapter so the pager already has pages to move to.
        viewPager.setCurrentItem(position);
        //设置页面监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The parameter shadows the field, so the field keeps the starting index while
                // this label follows the pager.
                item_number_tv.setText((position + 1)+"/"+images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public class SimpleFragmentAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        // 删除view
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page view returned by instantiateItem, as isViewFromObject
            // expects.
            container.removeView((View)object);
        }

        // 生成view
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false because the page is added to the container by hand further
            // down.
            View view = inflater.inflate(R.layout.banner_image2, container, false);
            PhotoView imageView =(PhotoView) view.findViewById(R.id.image);
            String url = images.get(position);
            // A URL containing "http" anywhere is loaded as is. One starting with "local" has
            // every "local" substring removed, so "local/sdcard/a.jpg" loads "/sdcard/a.jpg". Any
            // other value is treated as relative: "a.jpg?x=1" becomes base_url +
            // "/a.jpg?x=1&tokenId=" + tokenId.
            if (url.contains("http")) {
                GlideLoader.getInstance().loadImage(imageView, url, R.drawable.iv_defult);
            } else {
                if (url.startsWith("local")) {
                    GlideLoader.getInstance().loadImage(imageView, url.replace("local", ""), R.drawable.iv_defult);
                } else {
                    GlideLoader.getInstance().loadImage(imageView, base_url + "/" + url + "&tokenId=" + tokenId, R.drawable.iv_defult);
                }
            }
            imageView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                    // Replaces the default close transition with the picture exit animation.
                    overridePendingTransition(0, R.anim.picture_anim_exit);
                }
            });
            container.addView(view,0);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by the view itself, because instantiateItem returns the
            // inflated view as the key.
            return view == object;
        }
    }
    @Override
    public void onClick(View v) {
        // Repeated taps in quick succession are ignored; only the base activity's back button id
        // is handled.
        if (ZCUtils.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
        }
    }
}
