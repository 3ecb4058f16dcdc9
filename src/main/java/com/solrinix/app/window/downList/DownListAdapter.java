package com.solrinix.app.window.downList;

import android.content.Context;

import com.solrinix.app.window.columncondition.ColumnConditionAdapter;

/**
 * Single-choice list of strings for the drop-down window; the rows work as in
 * ColumnConditionAdapter.
 */
public class DownListAdapter extends ColumnConditionAdapter {

    public DownListAdapter(Context context) {
        super(context);
    }
}
