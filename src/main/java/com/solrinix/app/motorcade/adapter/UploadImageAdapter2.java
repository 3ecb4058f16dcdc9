/*
 * Feeds a grid of photos from a list shared with the caller; the count is the list size, and the
 * caller refills that list and notifies the adapter.
 */
package com.solrinix.app.motorcade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solrinix.app.motorcade.bean.CarDetailBean;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The photo grid of one wheel. A null entry is the add cell; a local image loads from its file
 * path, a saved one from the server.
 */
public class UploadImageAdapter2 extends BaseAdapter {
    private final Context context;
    private final List<CarDetailBean.Image> list;

    public UploadImageAdapter2(Context context, List<CarDetailBean.Image> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CarDetailBean.Image getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when one is given; each branch below sets the picture, so the
        // cell is redrawn for its new entry.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.iv_image);
        CarDetailBean.Image image = list.get(position);
        // A null entry draws the add picture instead of a photo.
        if (image == null) {
            imageView.setImageResource(R.drawable.lg_add_picture);
        } else if (image.isLocal()) {
            // A local image's imgUrl is a file path and is loaded as it stands.
            Glide.with(context).load(image.getImgUrl()).into(imageView);
        } else {
            // The saved path is appended to the stored base_url with no separator added, so base B
            // and imgUrl "/up/a.jpg" give B + "/up/a.jpg"; with no stored base the path alone is
            // loaded.
            Glide.with(context).load(SpUtils.getInstance(context).getString("base_url", "") + image.getImgUrl()).into(imageView);
        }
        return convertView;
    }
}
