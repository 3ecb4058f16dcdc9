package com.solrinix.app.more;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.solrinix.app.bean.SpMenu;

import java.util.List;

/** The "more" screen's menu rows: each granted entry of the message section by its title. */
public class MoreMenuAdapter extends ArrayAdapter<String> {
    public MoreMenuAdapter(Context context, List<SpMenu> menus) {
        super(context, android.R.layout.simple_list_item_1);
        for (SpMenu menu : menus) {
            add(menu.getTitle());
        }
    }
}
