/*
 * Shows a popup of paired toggle buttons that filter documents by submit, audit, publish and sign
 * state, and hands the chosen states to the caller. The constructor inflates and wires the popup
 * once. show() places it below a given parent view, and the shared click listener updates one
 * string flag per pair ("" for none, "0" or "1" for the chosen button). The enter button only
 * forwards its click to the registered OnClickSearchListener, so the caller reads the flags
 * through getSelectState and dismisses the popup itself. The flags live on this instance, so they
 * are kept between showings.
 */
package com.solrinix.app.contractapply;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.solrinix.app.utils.ScreenUtils;
import com.solrinix.zhichengsoft.R;

//单据状态筛选弹窗
public class ContractApplySearchWindow {
    private Context mContext;
    /**
     * Created once in initWindow; show and dismiss reuse this same instance.
     */
    private PopupWindow mWindow;
    private View mView;
    private LinearLayout mLlWindow;
    /**
     * Buttons come in pairs (NoSubmit/Submit, NoAuditing/Auditing), and within a pair at most one
     * is shown pressed at a time.
     */
    private Button mBtnNoSubmit, mBtnSubmit, mBtnNoAuditing, mBtnAuditing, mBtnEnter;
    /**
     * Second set of pairs, NoPublic/Public and NoSign/Sign, handled the same way as the pairs
     * above.
     */
    private Button window_btnNoPublic, window_btnPublic, window_btnNoSign, window_btnSign;

    public ContractApplySearchWindow(Context context) {
        mContext = context;
        initWindow();
        initListener();
    }

    /**
     * Must run before initListener, which calls methods on mWindow and on every button looked up
     * here.
     */
    private void initWindow() {
        if (mWindow == null) {
            mView = View.inflate(mContext, R.layout.window_contractapply_search, null);
            mLlWindow = mView.findViewById(R.id.llWindow);
            mBtnNoSubmit = mView.findViewById(R.id.window_btnNoSubmit);
            mBtnSubmit = mView.findViewById(R.id.window_btnSubmit);
            mBtnNoAuditing = mView.findViewById(R.id.window_btnNoAuditing);

            window_btnNoPublic = mView.findViewById(R.id.window_btnNoPublic);
            window_btnPublic = mView.findViewById(R.id.window_btnPublic);
            window_btnNoSign = mView.findViewById(R.id.window_btnNoSign);
            window_btnSign = mView.findViewById(R.id.window_btnSign);

            mBtnAuditing = mView.findViewById(R.id.window_btnAuditing);
            mBtnEnter = mView.findViewById(R.id.window_btnEnter);
            mWindow = new PopupWindow(mContext);
            mWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            mWindow.setContentView(mView);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            mWindow.setBackgroundDrawable(dw);
            // A focusable PopupWindow takes key events, so the back key dismisses it.
            mWindow.setFocusable(true);
        }
    }

    /**
     * One flag per pair: "" means no filter, "0" means the first ("No") button is pressed and "1"
     * means its partner is pressed.
     */
    private String mSubmitFlag = "", mAuditingFlag = "", mPublicFlag = "", mSignFlag = "";

    /**
     * A single listener serves the background layout and all nine buttons, and chooses the action
     * from the view id.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Clicks on the buttons go to the buttons themselves, so this case runs only for
                // taps on the layout's empty area, such as the stretched space below the buttons.
                case R.id.llWindow: {
                    mWindow.dismiss();
                    break;
                }
                // Toggle with a partner: from "" a tap gives "0" and the pressed look; a second
                // tap goes back to "". If the flag was "1", it becomes "0" and the partner is
                // drawn normal again.
                case R.id.window_btnNoSubmit: {
                    if ("0".equals(mSubmitFlag)) {
                        mSubmitFlag = "";
                        mBtnNoSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                    } else {
                        mSubmitFlag = "0";
                        mBtnNoSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                    }
                    // The partner is always reset, because after this tap the flag can no longer
                    // be the partner's value.
                    mBtnSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                    break;
                }
                // Mirror of the case above. From "0", a tap here gives "1", so Submit looks
                // pressed and NoSubmit normal.
                case R.id.window_btnSubmit: {
                    if ("1".equals(mSubmitFlag)) {
                        mSubmitFlag = "";
                        mBtnSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                    } else {
                        mSubmitFlag = "1";
                        mBtnSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                    }
                    mBtnNoSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                    break;
                }
                case R.id.window_btnNoAuditing: {
                    if ("0".equals(mAuditingFlag)) {
                        mAuditingFlag = "";
                        mBtnNoAuditing.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                    } else {
                        mAuditingFlag = "0";
                        mBtnNoAuditing.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                    }
                    mBtnAuditing.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                    break;
                }
                case R.id.window_btnAuditing: {
                    if ("1".equals(mAuditingFlag)) {
                        mAuditingFlag = "";
                        mBtnAuditing.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                    } else {
                        mAuditingFlag = "1";
                        mBtnAuditing.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                    }
                    mBtnNoAuditing.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                    break;
                }
                case R.id.window_btnNoPublic: {
                    if ("0".equals(mPublicFlag)) {
                        mPublicFlag = "";
                        window_btnNoPublic.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                    } else {
                        mPublicFlag = "0";
                        window_btnNoPublic.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                    }
                    window_btnPublic.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                    break;
                }
                case R.id.window_btnPublic: {
                    if ("1".equals(mPublicFlag)) {
                        mPublicFlag = "";
                        window_btnPublic.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                    } else {
                        mPublicFlag = "1";
                        window_btnPublic.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                    }
                    window_btnNoPublic.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                    break;
                }
                case R.id.window_btnNoSign: {
                    if ("0".equals(mSignFlag)) {
                        mSignFlag = "";
                        window_btnNoSign.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                    } else {
                        mSignFlag = "0";
                        window_btnNoSign.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                    }
                    window_btnSign.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                    break;
                }
                case R.id.window_btnSign: {
                    if ("1".equals(mSignFlag)) {
                        mSignFlag = "";
                        window_btnSign.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                    } else {
                        mSignFlag = "1";
                        window_btnSign.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                    }
                    window_btnNoSign.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                    break;
                }
                // The popup stays open here; the listener receives the enter button's view and
                // decides what happens next.
                case R.id.window_btnEnter: {
                    if (mOnClickSearchListener != null) {
                        mOnClickSearchListener.onClick(v);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Uses views and the window that initWindow created, so the constructor calls it second.
     */
    private void initListener() {
        // Taps outside the popup's bounds dismiss it.
        mWindow.setOutsideTouchable(true);
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Each view gets the same listener instance, so adding a button means both registering it
        // here and adding a case to the switch.
        mLlWindow.setOnClickListener(mOnClickListener);
        mBtnNoSubmit.setOnClickListener(mOnClickListener);
        mBtnSubmit.setOnClickListener(mOnClickListener);
        mBtnNoAuditing.setOnClickListener(mOnClickListener);
        mBtnAuditing.setOnClickListener(mOnClickListener);

        window_btnNoPublic.setOnClickListener(mOnClickListener);
        window_btnNoSign.setOnClickListener(mOnClickListener);
        window_btnPublic.setOnClickListener(mOnClickListener);
        window_btnSign.setOnClickListener(mOnClickListener);

        mBtnEnter.setOnClickListener(mOnClickListener);
    }


    /**
     * The two extra heights shift the position worked out by ScreenUtils before the popup is
     * shown.
     */
    public void show(View parent, int statues_bar_Height, int top_menu_Height) {
        int[] xyOffset = ScreenUtils.calculatePopWindowPos(parent, mView);
        // The x offset is reduced by the status bar height and the y offset is raised by the top
        // menu height.
        xyOffset[0] -= statues_bar_Height;
        xyOffset[1] += top_menu_Height;

        // Stretches the layout from the popup's top edge to the bottom of the screen. With a
        // screen height of 1920 and y equal to 300, the minimum height is 1620, so the empty area
        // under the buttons can be tapped to dismiss.
        mLlWindow.setMinimumHeight(ScreenUtils.getScreenHeight(mContext) - xyOffset[1]);
        mWindow.showAtLocation(parent, Gravity.NO_GRAVITY, xyOffset[0], xyOffset[1]);
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    /**
     * Only the four exact names "提交", "审核", "发布" and "签约" map to a flag. Any other name, including
     * null, returns "", the same value as a pair with nothing selected.
     */
    public String getSelectState(String name) {
        if ("提交".equals(name)) {
            return mSubmitFlag;
        } else if ("审核".equals(name)) {
            return mAuditingFlag;
        } else if ("发布".equals(name)) {
            return mPublicFlag;
        } else if ("签约".equals(name)) {
            return mSignFlag;
        }
        return "";
    }

    /**
     * Set through setOnClickSearchListener. It is called only when the enter button is tapped.
     */
    public interface OnClickSearchListener {
        public void onClick(View view);
    }

    /**
     * May stay null, and then the enter button does nothing.
     */
    private OnClickSearchListener mOnClickSearchListener = null;

    public OnClickSearchListener getOnClickSearchListener() {
        return mOnClickSearchListener;
    }

    public void setOnClickSearchListener(OnClickSearchListener onClickSearchListener) {
        mOnClickSearchListener = onClickSearchListener;
    }
}
