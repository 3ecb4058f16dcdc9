/*
 * Adapts a caller-owned list of menu children to rows, reusing recycled views. Each row shows a
 * title and a badge whose visibility is worked out again on every bind. The list is held by
 * reference, so changes to it show only after the adapter is notified.
 */
package com.solrinix.app.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.LoginBackBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/** A home section's shortcuts: the menu's title, and its count of waiting items when above 0. */
public class HomeActivityAdapter extends BaseAdapter {
    private final Context context;
    private final List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> menus;

    public HomeActivityAdapter(Context context, List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> menus) {
        this.context = context;
        this.menus = menus;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when no recycled one is given. A reused view keeps its old text
        // and visibility, which is why both are reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_menu, parent, false);
        }
        LoginBackBean.DataEntity.MenuEntity.ChildrenEntity menu = menus.get(position);
        ((TextView) convertView.findViewById(R.id.tv_home_menu)).setText(menu.getTitle());
        TextView badge = convertView.findViewById(R.id.tv_home_menu_badge);
        String count = menu.getMsgCount();
        // The badge shows only for a non-empty, all-digit count above zero: "3" shows, while "0",
        // "", null and "-1" stay hidden. isDigitsOnly runs first, so signs and letters never reach
        // parseInt.
        boolean show = !TextUtils.isEmpty(count) && TextUtils.isDigitsOnly(count) && Integer.parseInt(count) > 0;
        badge.setVisibility(show ? View.VISIBLE : View.GONE);
        // The text is cleared when the badge is hidden, so a recycled row cannot carry a stale
        // count.
        badge.setText(show ? count : "");
        return convertView;
    }
}
