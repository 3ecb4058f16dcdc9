package com.solrinix.app.photo.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solrinix.app.bean.ClientDetailInfo.ImageBackBean;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * A picture grid over the caller's own list, which it changes and then notifies. A null item is
 * the "add picture" cell; tag 3 marks a path on the server (loaded from base_url with the token),
 * any other tag a local file or a full address.
 */
public class UploadImageAdapter extends BaseAdapter {
    private final Context context;
    private final List<ImageBackBean> list;

    public UploadImageAdapter(Context context, List<ImageBackBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ImageBackBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.iv_image);
        ImageBackBean bean = list.get(position);
        if (bean == null) {
            imageView.setImageResource(R.drawable.lg_add_picture);
        } else {
            String path = bean.getImg();
            if (bean.getTag() == 3) {
                SpUtils sp = SpUtils.getInstance(context);
                path = sp.getString("base_url", "") + "/" + path + "&tokenId=" + sp.getString("token_id", "");
            }
            Glide.with(context).load(path).into(imageView);
        }
        return convertView;
    }
}
