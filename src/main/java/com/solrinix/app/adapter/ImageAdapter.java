/*
 * Backs an attachment grid where each cell is either an image bean or the null add slot.
 * setDataList replaces the contents, addItem appends at the end, and addNullItem puts the add slot
 * at the front. While the slot is present, every image sits one position later. Taps and long
 * presses both go to one listener with the cell position, and the listener decides what a tap on
 * the slot or on an image means.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solrinix.app.bean.VisitInfoBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The attachment grid. A null item is the "add" slot and shows the add picture; any other item
 * shows its image (a server address or a local path).
 */
public class ImageAdapter extends BaseAdapter {
    private final Context context;
    private final List<VisitInfoBean.ImageBean> list = new ArrayList<>();
    private OnItemClickListener listener;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<VisitInfoBean.ImageBean> dataList) {
        // Clearing first makes the passed list replace the contents. Its elements are copied into
        // this adapter's own list.
        list.clear();
        list.addAll(dataList);
        notifyDataSetChanged();
    }

    public void addItem(VisitInfoBean.ImageBean bean) {
        list.add(bean);
        notifyDataSetChanged();
    }

    public void addNullItem() {
        // The add slot goes to position 0. Calling this twice gives two null slots.
        list.add(0, null);
        notifyDataSetChanged();
    }

    /**
     * Removes whatever is at 0, whether that is the add slot or an image. On an empty list
     * ArrayList.remove throws IndexOutOfBoundsException.
     */
    public void removeFirst() {
        removeItem(0);
    }

    public void removeItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public VisitInfoBean.ImageBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_image);
        VisitInfoBean.ImageBean bean = list.get(position);
        // Null marks the add slot, so it gets the fixed picture instead of a Glide load.
        if (bean == null) {
            imageView.setImageResource(R.drawable.lg_add_picture);
        } else {
            Glide.with(context).load(bean.getImg()).into(imageView);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v, position);
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) listener.onItemLongClick(v, position);
                // Returning true consumes the long press, so a normal click does not fire as well.
                return true;
            }
        });
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }
}
