package com.solrinix.app.client.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.solrinix.app.view.bannervideo.VideoMultyItem;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The goods page's picture pager: one page per banner item, its picture loaded from the item's
 * url; a video item shows its first frame the same way, and "null" the placeholder.
 */
public class GoodsViewPagerAdapter extends PagerAdapter {
    private final Activity mActivity;
    private final List<VideoMultyItem> mItems;

    public GoodsViewPagerAdapter(Activity activity, List<VideoMultyItem> items) {
        mActivity = activity;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(mActivity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(R.drawable.goods_placeholder);
        String url = mItems.get(position).getUrl();
        if (!"null".equals(url)) {
            Glide.with(mActivity).load(url).into(image);
        }
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
