/*
 * Starts with an empty list so the grid can be set up before data arrives; setDataList swaps in
 * the caller's list and refreshes. Each cell is a plain square ImageView built in code and loaded
 * by Glide from the saved base URL plus the picture's path. Its click handlers are rebound to the
 * current position on every bind.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solrinix.app.client.bean.ImagePojo;
import com.solrinix.app.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one evaluation in a grid; a tap or long tap goes to the listener with its
 * position.
 */
public class ImagePojoAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Never null before setDataList is called, so getCount returns 0 until then.
     */
    private List<ImagePojo> mDataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public ImagePojoAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<ImagePojo> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public ImagePojo getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView image = convertView != null ? (ImageView) convertView : new ImageView(mContext);
        // This is 80 dp in pixels: density 2.0 gives 160 px and 3.0 gives 240 px, and the cast
        // drops any fraction.
        int size = (int) (80 * mContext.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new AbsListView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String baseUrl = SpUtils.getInstance(mContext).getString("base_url", "");
        Glide.with(mContext).load(baseUrl + mDataList.get(position).getImg()).into(image);
        // Handlers are set on every bind, so a recycled cell reports its new position rather than
        // the one it was first built for.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position);
            }
        });
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemLongClick(v, position);
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
        });
        return image;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
