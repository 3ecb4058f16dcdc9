/*
 * The chart calls refreshContent with the entry under the tap; the text view is looked up once in
 * the constructor and filled on every call.
 */
package com.solrinix.app.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.solrinix.zhichengsoft.R;

/** The marker a chart shows at a tapped value: the slice's name, if any, and its value. */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Only pie entries carry a label here; any other entry, or a pie slice whose label is
        // null, shows the bare value such as "12.5", while a labelled slice shows "A：12.5".
        String label = e instanceof PieEntry ? ((PieEntry) e).getLabel() : null;
        tvContent.setText(label == null ? String.valueOf(e.getY()) : label + "：" + e.getY());
        // The text is set before the base call so the base marker works with the new content.
        super.refreshContent(e, highlight);
    }
}
