/*
 * Binds search-history strings to flow layout cells and marks the current key in red. setKey does
 * not redraw, so a new key takes effect on the next bind.
 */
package com.solrinix.app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.solrinix.zhichengsoft.R;

import ysn.com.view.flowlayout2.base.BaseFlowLayout2Adapter;

/**
 * The search history shown in a FlowLayout2; where a record holds the key being typed, the key
 * shows in red.
 */
public class ReserveHistoryAdapter extends BaseFlowLayout2Adapter<String> {
    /**
     * Starts empty, so nothing is marked before a key is set.
     */
    private String key = "";

    public ReserveHistoryAdapter() {
        super(R.layout.item_reserve_history);
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected void convert(View view, String item, int position) {
        TextView tvHistory = view.findViewById(R.id.tv_history);
        // An empty or null key skips the search and shows plain text. Only the first match is
        // marked: item "abcab" with key "ab" gives start 0 and red over 0 to 2, and the second
        // "ab" stays plain.
        int start = TextUtils.isEmpty(key) ? -1 : item.indexOf(key);
        if (start < 0) {
            tvHistory.setText(item);
            return;
        }
        SpannableString text = new SpannableString(item);
        text.setSpan(new ForegroundColorSpan(Color.RED), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHistory.setText(text);
    }
}
