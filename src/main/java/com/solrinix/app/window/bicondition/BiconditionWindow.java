/*
 * Shows a full-width popup with a grid of conditions in which at most two entries stay selected,
 * and passes the confirm tap to the caller. The constructor inflates the layout, builds the popup,
 * installs the adapter with the first item selected and wires the click handlers, in that order.
 * The shared selectPositions array is the selection state; show installs the grid click handler
 * that updates it and pushes it to the adapter. Tapping the background or cancel closes the popup,
 * while confirm only calls the registered OnClickSearchListener.
 */
package com.solrinix.app.window.bicondition;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrinix.app.utils.ScreenUtils;
import com.solrinix.zhichengsoft.R;

public class BiconditionWindow {

    /** Contexts **/
    private Context mContext;

    /** Views **/
    // Window
    private View mView;
    /**
     * Created once in initWindow with mView as its content; every public method relies on it
     * already existing.
     */
    private PopupWindow mWindow;

    /**
     * Root of the inflated layout: tapping it closes the popup, and show stretches its minimum
     * height down to the screen bottom.
     */
    private LinearLayout mLlWindow;
    private GridView mGvCondition;
    private TextView mTvCancel;
    private TextView mTvEnter;

    private BicondtionAdapter mAdapter;

    /**
     * Two grid positions, with -1 meaning empty; slot 0 holds the older pick and slot 1 the newer
     * one.
     */
    private int[] selectPositions = {-1, -1};
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Confirm does not close the popup, so the caller's listener must call dismiss if it
            // wants the popup gone.
            switch (v.getId()) {
                case R.id.ll_pop_reserver_query:
                    mWindow.dismiss();
                    break;
                case R.id.tv_cancel_filter:
                    mWindow.dismiss();
                    break;
                case R.id.tv_confirm_filter:
                    if (mOnClickSearchListener != null) {
                        mOnClickSearchListener.onClick(v);
                    }
                    break;
            }
        }
    };

    public interface OnClickSearchListener {
        public void onClick(View view);
    }

    private OnClickSearchListener mOnClickSearchListener = null;

    // Configuration
    public BiconditionWindow(Context context) {
        // initWindow must run first, because initData and initListener use the views and popup it
        // creates.
        this.mContext = context;
        this.initWindow();
        this.initData();
        this.initListener();
    }

    // 初始化窗口
    private void initWindow() {
        if (mWindow == null) {
            mView = View.inflate(mContext, R.layout.pop_newmark_filter, null);
            mLlWindow = (LinearLayout) mView.findViewById(R.id.ll_pop_reserver_query);
            mGvCondition = (GridView) mView.findViewById(R.id.gv_filter);
            mTvCancel = (TextView) mView.findViewById(R.id.tv_cancel_filter);
            mTvEnter = (TextView) mView.findViewById(R.id.tv_confirm_filter);

            // Window
            mWindow = new PopupWindow(mContext);
            mWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            mWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            mWindow.setContentView(mView);
            // Together with setFocusable and setOutsideTouchable, the transparent background lets
            // taps outside the content close the popup.
            ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
            mWindow.setBackgroundDrawable(cd);
            mWindow.setFocusable(true);
        }
    }

    private void initData() {
        mAdapter = new BicondtionAdapter(mContext);
        mGvCondition.setAdapter(mAdapter);
        // Starts as {0, -1}, with the first item selected. Slot 0 is never set back to -1 later,
        // so at least one item always stays selected.
        selectPositions[0] = 0;
        mAdapter.setSelectedPosition(selectPositions);
    }

    private void initListener() {
        mWindow.setOutsideTouchable(true);
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        mLlWindow.setOnClickListener(mOnClickListener);
        mTvCancel.setOnClickListener(mOnClickListener);
        mTvEnter.setOnClickListener(mOnClickListener);
    }

    /*********************************************************
     * Public
     ********************************************************/
    public void setCondition(String[] data) {
        // Only replaces the adapter's items; selectPositions keeps its indices, which are not
        // checked against the new data length.
        mAdapter.setCondition(data);
    }

    public String getCondition() {
        return mAdapter.getCondition();
    }

    public String getConditionName() {
        return mAdapter.getConditionName();
    }

    public void show(View view, int xOff, int yOff) {
        // The helper's result is shifted left by xOff and down by yOff before use.
        int[] positon = ScreenUtils.calculatePopWindowPos(view, mView);

        positon[0] -= xOff;
        positon[1] += yOff;
        // Example: a screen height of 1920 and y of 400 give 1520, so the background layout covers
        // everything below the popup's top and catches taps there.
        mLlWindow.setMinimumHeight(ScreenUtils.getScreenHeight(mContext) - positon[1]);

        mWindow.showAtLocation(view, Gravity.NO_GRAVITY, positon[0], positon[1]);

        // 最多保留两个选中项
        mGvCondition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With two picks [a, b], tapping a leaves [b, -1] and tapping b leaves [a, -1].
                if (selectPositions[0] != -1 && selectPositions[1] != -1) {
                    /** 已经选了两个，之前选的是0再选0，改为选1就不选0 **/
                    if (selectPositions[0] == position) {
                        selectPositions[0] = selectPositions[1];
                        selectPositions[1] = -1;
                    } else if (selectPositions[1] == position) {
                        selectPositions[1] = -1;
                    } else {
                        // Any other tap drops the oldest pick: [2, 5] followed by a tap on 7
                        // becomes [5, 7].
                        selectPositions[0] = selectPositions[1];
                        selectPositions[1] = position;
                    }
                } else if (selectPositions[0] != -1) {
                    // 已经选了一个
                    if (selectPositions[0] != position) {
                        selectPositions[1] = position;
                    } else {
                        selectPositions[0] = position;
                    }
                } else {
                    selectPositions[0] = position;
                }

                // The adapter gets the same array object each time and redraws the checked state
                // from it.
                mAdapter.setSelectedPosition(selectPositions);
            }
        });
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    public OnClickSearchListener getOnClickSearchListener() {
        return mOnClickSearchListener;
    }

    public void setOnClickSearchListener(OnClickSearchListener onClickSearchListener) {
        this.mOnClickSearchListener = onClickSearchListener;
    }
}
