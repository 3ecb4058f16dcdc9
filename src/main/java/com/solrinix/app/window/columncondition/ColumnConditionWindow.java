/*
 * Shows a popup list of text conditions that records the tapped entry and tells the caller about
 * it. The constructor inflates the layout, creates the popup, attaches the adapter and then wires
 * the listeners. Each item tap goes from the adapter to mOnItemClickListener, which marks the row,
 * stores its text for getSelectCondition and then calls the OnClickWindowListener. Tapping the
 * background closes the popup, and show places it below an anchor view.
 */
package com.solrinix.app.window.columncondition;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.solrinix.app.view.ListViewAdaptWidth;
import com.solrinix.zhichengsoft.R;

public class ColumnConditionWindow {

    /** Contexts **/
    private Context mContext;

    /** Views **/
    // Window
    private View mView;
    /**
     * Built once in initWindow; show and dismiss act on this instance.
     */
    private PopupWindow mWindow;

    private LinearLayout mLlWindow;
    private ListViewAdaptWidth mLvConditionList;

    // Adapter
    private ColumnConditionAdapter mAdapter;

    // 返回数据
    private String mSelectCondition;

    public interface OnClickWindowListener {
        public void onClick(View view);
    }

    private OnClickWindowListener mOnClickWindowListener = null;

    // Listeners
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.llWindow:
                    mWindow.dismiss();
                    break;
            }
        }
    };
    /**
     * Runs before the caller is notified, so getSelectCondition already returns the tapped text
     * inside the caller's callback. The popup stays open unless the caller dismisses it.
     */
    private ColumnConditionAdapter.OnItemClickListener mOnItemClickListener = new ColumnConditionAdapter.OnItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            mAdapter.setCheck(position);
            mSelectCondition = mAdapter.getItem(position);
            if (mOnClickWindowListener != null) {
                mOnClickWindowListener.onClick(view);
            }
        }
    };

    // Configuration
    public ColumnConditionWindow(Context context) {
        // initWindow must come first, because initData and setListener need the views and popup it
        // creates.
        this.mContext = context;
        this.initWindow();
        this.initData();
        this.setListener();
    }

    // 初始化窗口
    @SuppressLint("InflateParams")
    private void initWindow() {
        if (mWindow == null) {
            mView = View.inflate(mContext, R.layout.window_column_condition, null);

            mLlWindow = (LinearLayout) mView.findViewById(R.id.llWindow);
            mLvConditionList = (ListViewAdaptWidth) mView.findViewById(R.id.window_lvConditionList);

            // Window
            mWindow = new PopupWindow(mContext);
            // Sized to the list's own content, unlike the full-screen drop-down list popup.
            mWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            mWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            mWindow.setContentView(mView);
            ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
            mWindow.setBackgroundDrawable(cd);
            mWindow.setFocusable(true);
        }
    }

    private void initData() {
        // Stays "" until an item is tapped.
        mSelectCondition = "";
        mAdapter = new ColumnConditionAdapter(mContext);
        mLvConditionList.setAdapter(mAdapter);
    }

    private void setListener() {
        mWindow.setOutsideTouchable(true);
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        mLlWindow.setOnClickListener(mOnClickListener);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    /*********************************************************
     * Public
     ********************************************************/
    public void initCondition(String[] strings) {
        mAdapter.setDataList(strings);
    }

    /**
     * Empties the adapter but leaves mSelectCondition at the last tapped text.
     */
    public void clearCondition() {
        mAdapter.clear();
    }

    public void show(View view, int xOff, int yOff) {
        // Before Android N the popup drops down under the anchor, and xOff and yOff are ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mWindow.showAsDropDown(view);
        } else {
            // Otherwise xOff is an absolute screen x, and y is the anchor's bottom plus yOff: an
            // anchor at top 300 with height 120 and a yOff of 10 gives 430.
            int[] array = new int[2];
            view.getLocationOnScreen(array);
            int y = array[1];
            mWindow.showAtLocation(view, Gravity.NO_GRAVITY, xOff, y + yOff + view.getHeight());
        }
    }

    /**
     * Returns "" if no item has been tapped since construction.
     */
    public String getSelectCondition() {
        return mSelectCondition;
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    public OnClickWindowListener getOnClickListener() {
        return mOnClickWindowListener;
    }

    public void setOnClickWindowListener(OnClickWindowListener onClickListener) {
        this.mOnClickWindowListener = onClickListener;
    }

}
