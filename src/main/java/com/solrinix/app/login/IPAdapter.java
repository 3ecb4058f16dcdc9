/*
 * Adapts a caller-owned list of saved servers to rows of name plus ip:port, reusing recycled
 * views. Each bind sets a new click handler on the row's edit icon, which passes that row's bean
 * to the editHistory callback if one is set. The callback field is read at tap time, so it can be
 * set after the list is shown.
 */
package com.solrinix.app.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.app.bean.IPOrPortBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The servers of the settings dialog's history: company name and address per row; the row's icon
 * hands the server to the edit form.
 */
public class IPAdapter extends BaseAdapter {
    private final List<IPOrPortBean> list;
    private final Context context;
    private editHistory edithis;

    public IPAdapter(List<IPOrPortBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setEdithis(editHistory edithis) {
        this.edithis = edithis;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public IPOrPortBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_selectip, parent, false);
        }
        final IPOrPortBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.titleTv)).setText(bean.getComName() + "  " + bean.getIp() + ":" + bean.getPort());
        ImageView edit = convertView.findViewById(R.id.cTv);
        edit.setImageResource(android.R.drawable.ic_menu_edit);
        // A new listener on each bind captures this position's bean and replaces any listener left
        // on a recycled view, so a tap never edits the row that used the view before.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edithis != null) {
                    edithis.toEdit(bean);
                }
            }
        });
        return convertView;
    }

    /**
     * The bean handed to toEdit is the list's own object, so changes to it affect the list
     * directly.
     */
    public interface editHistory {
        void toEdit(IPOrPortBean bean);
    }
}
