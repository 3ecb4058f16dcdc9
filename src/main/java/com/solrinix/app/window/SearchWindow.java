/*
 * Shows a filter panel with six pairs of toggle buttons and keeps one string flag per pair. Each
 * flag is "" for no choice, "0" for the first button and "1" for the second. A single click
 * listener dispatches on the view id. Tapping a button toggles its own choice and always resets
 * its partner's background, so at most one button in a pair looks pressed. The Enter button
 * forwards the click to the registered listener, which can read any flag through getSelectState by
 * its group label. The window is built once in the constructor, so the flags keep their values
 * across dismiss and show and change only through button taps.
 */
package com.solrinix.app.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.solrinix.app.utils.ScreenUtils;
import com.solrinix.zhichengsoft.R;

public class SearchWindow {

    /**
     * Built once and reused, so the chosen flags and button backgrounds survive each dismiss and
     * show.
     */
    private PopupWindow mWindow;
    private Context mContext;
    /**
     * Root of the inflated layout; show also uses it to compute where the window goes.
     */
    private View mView;
    /**
     * Root container whose taps outside any button close the window, and whose minimum height show
     * stretches down to the screen bottom.
     */
    private LinearLayout mLlWindow;
    private Button mBtnNoSubmit;
    private Button mBtnSubmit;
    private Button mBtnNoAuditing;
    private Button mBtnAuditing;
    private Button mBtnNoSendCar;
    private Button mBtnSendCar;
    private Button mBtnNoLoadCar;
    private Button mBtnLoadCar;
    private Button mBtnNotGoOut;
    private Button mBtnGoOut;
    private Button mBtnUnsettled;
    private Button mBtnSettled;
    private Button mBtnEnter;
    /**
     * Each of the six flags holds "" when neither button of its pair is chosen, "0" when the first
     * (No, Not or Un) button is chosen and "1" when the second is.
     */
    private String mSubmitFlag = "";
    private String mAuditingFlag = "";
    private String mSendCarFlag = "";
    private String mLoadCarFlag = "";
    private String mGoOutFlag = "";
    private String mSettledFlag = "";

    public SearchWindow(Context context) {
        mContext = context;
        // initWindow must run first, because initListener uses mWindow and the button fields it
        // assigns.
        initWindow();
        initData();
        initListener();
    }

    private void initWindow() {
        if (null == mWindow) {
            mView = View.inflate(mContext, R.layout.window_order_search, null);
            mLlWindow = (LinearLayout) mView.findViewById(R.id.llWindow);
            mBtnNoSubmit = (Button) mView.findViewById(R.id.window_btnNoSubmit);
            mBtnSubmit = (Button) mView.findViewById(R.id.window_btnSubmit);
            mBtnNoAuditing = (Button) mView.findViewById(R.id.window_btnNoAuditing);
            mBtnAuditing = (Button) mView.findViewById(R.id.window_btnAuditing);
            mBtnNoSendCar = (Button) mView.findViewById(R.id.window_btnNoSendCar);
            mBtnSendCar = (Button) mView.findViewById(R.id.window_btnSendCar);
            mBtnNoLoadCar = (Button) mView.findViewById(R.id.window_btnNoLoadCar);
            mBtnLoadCar = (Button) mView.findViewById(R.id.window_btnLoadCar);
            mBtnNotGoOut = (Button) mView.findViewById(R.id.window_btnNotGoOut);
            mBtnGoOut = (Button) mView.findViewById(R.id.window_btnGoOut);
            mBtnUnsettled = (Button) mView.findViewById(R.id.window_btnUnsettled);
            mBtnSettled = (Button) mView.findViewById(R.id.window_btnSettled);
            mBtnEnter = (Button) mView.findViewById(R.id.window_btnEnter);

            mWindow = new PopupWindow(mContext);
            mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Height wraps the content, and show later gives mLlWindow a minimum height that
            // reaches the screen bottom.
            mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mWindow.setContentView(mView);

            //popupwindow的取消
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            mWindow.setBackgroundDrawable(colorDrawable);

            mWindow.setFocusable(true);
        }
    }

    private void initListener() {

        //点击popupwindow外面的地方弹出pupupwindow消失
        mWindow.setOutsideTouchable(true);

        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // Every button and the root share one listener that branches on the view id.
        mLlWindow.setOnClickListener(mOnClickListener);
        mBtnNoSubmit.setOnClickListener(mOnClickListener);
        mBtnSubmit.setOnClickListener(mOnClickListener);
        mBtnNoAuditing.setOnClickListener(mOnClickListener);
        mBtnAuditing.setOnClickListener(mOnClickListener);
        mBtnNoSendCar.setOnClickListener(mOnClickListener);
        mBtnSendCar.setOnClickListener(mOnClickListener);
        mBtnNoLoadCar.setOnClickListener(mOnClickListener);
        mBtnLoadCar.setOnClickListener(mOnClickListener);
        mBtnNotGoOut.setOnClickListener(mOnClickListener);
        mBtnGoOut.setOnClickListener(mOnClickListener);
        mBtnUnsettled.setOnClickListener(mOnClickListener);
        mBtnSettled.setOnClickListener(mOnClickListener);
        mBtnEnter.setOnClickListener(mOnClickListener);
    }

    private void initData() {
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every pair follows the same pattern. For example, with mSubmitFlag at "", tapping
            // NoSubmit sets "0" and presses it. Tapping Submit then sets "1", presses Submit and
            // resets NoSubmit. Tapping Submit again clears the flag to "" with both buttons
            // normal.
            int id = v.getId();
            // Taps that land on the root and not on a button close the window without changing any
            // flag.
            if (id == R.id.llWindow) {
                mWindow.dismiss();
            } else if (id == R.id.window_btnNoSubmit) {
                // Tapping the button that is already chosen clears the choice; otherwise that
                // button becomes the choice.
                if ("0".equals(mSubmitFlag)) {
                    mSubmitFlag = "";
                    mBtnNoSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                } else {
                    mSubmitFlag = "0";
                    mBtnNoSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                }
                // The partner is reset on every tap, whichever branch ran, so the pair never shows
                // two pressed buttons.
                mBtnSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
            } else if (id == R.id.window_btnSubmit) {
                if ("1".equals(mSubmitFlag)) {
                    mSubmitFlag = "";
                    mBtnSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                } else {
                    mSubmitFlag = "1";
                    mBtnSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                }
                mBtnNoSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
            } else if (id == R.id.window_btnNoAuditing) {
                if ("0".equals(mAuditingFlag)) {
                    mAuditingFlag = "";
                    mBtnNoAuditing.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                } else {
                    mAuditingFlag = "0";
                    mBtnNoAuditing.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                }
                mBtnAuditing.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
            } else if (id == R.id.window_btnAuditing) {
                if ("1".equals(mAuditingFlag)) {
                    mAuditingFlag = "";
                    mBtnAuditing.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                } else {
                    mAuditingFlag = "1";
                    mBtnAuditing.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                }
                mBtnNoAuditing.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
            } else if (id == R.id.window_btnNoSendCar) {
                if ("0".equals(mSendCarFlag)) {
                    mSendCarFlag = "";
                    mBtnNoSendCar.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                } else {
                    mSendCarFlag = "0";
                    mBtnNoSendCar.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                }
                mBtnSendCar.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
            } else if (id == R.id.window_btnSendCar) {
                if ("1".equals(mSendCarFlag)) {
                    mSendCarFlag = "";
                    mBtnSendCar.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                } else {
                    mSendCarFlag = "1";
                    mBtnSendCar.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                }
                mBtnNoSendCar.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
            } else if (id == R.id.window_btnNoLoadCar) {
                if ("0".equals(mLoadCarFlag)) {
                    mLoadCarFlag = "";
                    mBtnNoLoadCar.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                } else {
                    mLoadCarFlag = "0";
                    mBtnNoLoadCar.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                }
                mBtnLoadCar.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
            } else if (id == R.id.window_btnLoadCar) {
                if ("1".equals(mLoadCarFlag)) {
                    mLoadCarFlag = "";
                    mBtnLoadCar.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                } else {
                    mLoadCarFlag = "1";
                    mBtnLoadCar.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                }
                mBtnNoLoadCar.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
            } else if (id == R.id.window_btnNotGoOut) {
                if ("0".equals(mGoOutFlag)) {
                    mGoOutFlag = "";
                    mBtnNotGoOut.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                } else {
                    mGoOutFlag = "0";
                    mBtnNotGoOut.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                }
                mBtnGoOut.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
            } else if (id == R.id.window_btnGoOut) {
                if ("1".equals(mGoOutFlag)) {
                    mGoOutFlag = "";
                    mBtnGoOut.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                } else {
                    mGoOutFlag = "1";
                    mBtnGoOut.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                }
                mBtnNotGoOut.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
            } else if (id == R.id.window_btnUnsettled) {
                if ("0".equals(mSettledFlag)) {
                    mSettledFlag = "";
                    mBtnUnsettled.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                } else {
                    mSettledFlag = "0";
                    mBtnUnsettled.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                }
                mBtnSettled.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
            } else if (id == R.id.window_btnSettled) {
                if ("1".equals(mSettledFlag)) {
                    mSettledFlag = "";
                    mBtnSettled.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                } else {
                    mSettledFlag = "1";
                    mBtnSettled.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                }
                mBtnUnsettled.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
            } else if (id == R.id.window_btnEnter) {
                // Enter only forwards the click. The window stays open and the flags are kept, so
                // the listener decides whether to read getSelectState and call dismiss.
                if (null != mOnClickSearchListener)
                    mOnClickSearchListener.onClick(v);
            }
        }
    };

    /**
     * 显示PopupWindow
     *
     * @param parent
     * @param offsetX
     * @param offsetY
     */
    public void show(View parent, int offsetX, int offsetY) {
        // pos holds an x,y pair for placing mView against parent. x is shifted left by offsetX and
        // y down by offsetY. For example, pos (0, 300) with offsets 10 and 20 becomes (-10, 320).
        int[] pos = ScreenUtils.calculatePopWindowPos(parent, mView);
        pos[0] -= offsetX;
        pos[1] += offsetY;
        int height = ScreenUtils.getScreenHeight(mContext);
        // The minimum height spans from the window's top to the screen bottom. For example, a
        // screen height of 1920 and y of 320 gives 1620, so the root's empty area covers the rest
        // of the screen and taps there dismiss the window.
        mLlWindow.setMinimumHeight(height - pos[1]);

        //按屏幕坐标显示，左上角为（0,0）
        mWindow.showAtLocation(parent, 0, pos[0], pos[1]);
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    /**
     * Maps one of six fixed group labels to its flag. Any other label, including null, returns "",
     * the same value as no choice, so callers cannot tell an unknown label from an unset group.
     */
    public String getSelectState(String type) {
        if ("提交".equals(type)) {
            return mSubmitFlag;
        } else if ("审核".equals(type)) {
            return mAuditingFlag;
        } else if ("派车".equals(type)) {
            return mSendCarFlag;
        } else if ("装车".equals(type)) {
            return mLoadCarFlag;
        } else if ("出门".equals(type)) {
            return mGoOutFlag;
        } else if ("结算".equals(type)) {
            return mSettledFlag;
        } else {
            return "";
        }
    }

    /**
     * Called with the Enter button view when Enter is tapped.
     */
    public interface OnClickSearchListener {
        void onClick(View v);
    }

    /**
     * May stay null, in which case Enter does nothing.
     */
    private OnClickSearchListener mOnClickSearchListener = null;

    public OnClickSearchListener getOnClickSearchListener() {
        return mOnClickSearchListener;
    }

    public void setOnClickSearchListener(OnClickSearchListener mOnClickSearchListener) {
        this.mOnClickSearchListener = mOnClickSearchListener;
    }

}
