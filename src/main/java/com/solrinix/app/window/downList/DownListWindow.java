/*
 * Shows a full-screen popup list with a cancel button that records the tapped entry and tells the
 * caller about it. The constructor inflates the layout, creates the popup, attaches the adapter
 * and then wires the listeners. An item tap goes from the adapter to mOnItemClickListener, which
 * marks the row, stores its text for getSelectCondition and then calls the OnClickWindowListener.
 * Tapping the background or the cancel button closes the popup without changing the stored
 * selection.
 */
package com.solrinix.app.window.downList;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solrinix.zhichengsoft.R;

public class DownListWindow {

    /** Contexts **/
    private Context mContext;

    /** Views **/
    // Window
    private View mView;
    private PopupWindow mWindow;

    private LinearLayout mLlWindow;
    private ListView mLvConditionList;
    /**
     * Closes the popup through the shared click handler; it does not clear mSelectCondition.
     */
    private Button mBtnCancel;

    // Adapter
    private DownListAdapter mAdapter;

    // 返回数据
    private String mSelectCondition;

    public interface OnClickWindowListener {
        void onClick(View view);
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
                case R.id.item_btnCancel:
                    mWindow.dismiss();
                    break;
            }
        }
    };
    /**
     * The adapter's check mark and mSelectCondition are updated before the caller is notified, and
     * the popup is left open.
     */
    private DownListAdapter.OnItemClickListener mOnItemClickListener = new DownListAdapter.OnItemClickListener() {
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
    public DownListWindow(Context context) {
        // The order matters, because initData and setListener read the fields that initWindow
        // fills.
        this.mContext = context;
        this.initWindow();
        this.initData();
        this.setListener();
    }

    // 初始化窗口
    private void initWindow() {
        if (mWindow == null) {
            mView = View.inflate(mContext, R.layout.window_down_list, null);

            mLlWindow = (LinearLayout) mView.findViewById(R.id.llWindow);
            mLvConditionList = (ListView) mView.findViewById(R.id.window_lvConditionList);
            mBtnCancel = (Button) mView.findViewById(R.id.item_btnCancel);

            // Window
            mWindow = new PopupWindow(mContext);
            // Fills the screen, so the llWindow background is under every tap outside the list and
            // button.
            mWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            mWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            mWindow.setContentView(mView);
            ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
            mWindow.setBackgroundDrawable(cd);
            mWindow.setFocusable(true);
        }
    }

    private void initData() {
        // Stays "" until an item is tapped.
        mSelectCondition = "";
        mAdapter = new DownListAdapter(mContext);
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
        // Must run after initWindow has found the button, or the call fails on null.
        mBtnCancel.setOnClickListener(mOnClickListener);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    /*********************************************************
     * Public
     ********************************************************/
    public void initCondition(String[] strings) {
        // Replaces the adapter's items; the previously stored selection text is kept.
        mAdapter.setDataList(strings);
    }

    /**
     * The adapter is emptied, but getSelectCondition still returns the last tapped text.
     */
    public void clearCondition() {
        mAdapter.clear();
    }

    public void show(View view, int xOff, int yOff) {
        // On platforms before Android N the offsets are ignored and the popup hangs below the
        // anchor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mWindow.showAsDropDown(view);
        } else {
            // Otherwise y is the anchor's screen top plus its height plus yOff, for example 200 +
            // 80 + 0 = 280, and xOff is used as the absolute x.
            int[] array = new int[2];
            view.getLocationOnScreen(array);
            int y = array[1];
            mWindow.showAtLocation(view, Gravity.NO_GRAVITY, xOff, y + yOff + view.getHeight());
        }
    }

    /**
     * Returns "" if no item has been tapped yet.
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
