/*
 * Shows a full-width popup of paired filter buttons for sale orders and keeps each pair's choice
 * as a string flag. A flag is "" when nothing is chosen, "0" when the negative button of the pair
 * is pressed and "1" when the other one is. The constructor inflates the layout and builds the
 * popup, then hides three rows when isChuku is true. After that it sends every button's clicks to
 * one shared listener, which toggles flags and repaints the buttons. The enter button hands off to
 * the caller's OnClickSearchListener, which reads the chosen flags back through getSelectState by
 * item name.
 */
package com.solrinix.app.saleorder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.solrinix.app.utils.ScreenUtils;
import com.solrinix.zhichengsoft.R;

/**
 * 销货订单界面：搜索、筛选弹出窗口
 */
public class SaleOrderSearchWindow {

    /**
     * Root container of the inflated layout. A click on it closes the popup, and show() sets its
     * minimum height so it reaches down to the bottom of the screen.
     */
    private LinearLayout mLlWindow;

    /**
     * In each of the button pairs below, the first button sets the pair's flag to "0" and the
     * second sets it to "1".
     */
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

    private LinearLayout ll_receive;//显示签收行,当是出库时隐藏

    private LinearLayout ll_send;//显示发货行,当是出库时隐藏

    private LinearLayout ll_load_car;//显示装车行,当是出库时隐藏

    /**
     * Filter flags for the button pairs. They start empty, so a fresh window filters nothing until
     * a button is pressed.
     */
    private String mSubmitFlag = "";
    private String mAuditingFlag = "";
    private String mSendCarFlag = "";
    private String mLoadCarFlag = "";
    private String mGoOutFlag = "";
    private String mSettledFlag = "";

    /**
     * Read only by initData: when true, the receive, send and load-car rows are set to GONE.
     */
    private boolean isChuku;

    private Button window_btnUnPrint;
    private Button window_btnPrint;
    /**
     * Print filter flag, using the same "", "0", "1" scheme as the other flags and set by the
     * unprint and print buttons.
     */
    private String isPrintSign = "";


    /**
     * Created once in initWindow. show() and dismiss() both use it without a null check, so they
     * rely on the constructor having run initWindow.
     */
    private PopupWindow mWindow;
    private View mView;
    private Context mContext;
    /**
     * One listener shared by the root container and every button; it picks the action by comparing
     * the clicked view's id with each id in turn.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Clicks on the buttons are handled by the buttons themselves, so this branch only
            // fires for the empty area of the container.
            if (id == R.id.llWindow) {
                mWindow.dismiss();
            } else if (id == R.id.window_btnNoSubmit) {
                // Pressing the button that is already selected clears the flag and restores the
                // normal background; otherwise the button's value is selected. Example: flag "1",
                // click No gives "0", and clicking No again gives "".
                if ("0".equals(mSubmitFlag)) {
                    mSubmitFlag = "";
                    mBtnNoSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                } else {
                    mSubmitFlag = "0";
                    mBtnNoSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                }
                // The partner button is drawn normal whichever way the toggle went, so at most one
                // button of the pair ever looks pressed.
                mBtnSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
            } else if (id == R.id.window_btnSubmit) {
                // Mirror of the branch above for the "1" side of the same pair.
                if ("1".equals(mSubmitFlag)) {
                    mSubmitFlag = "";
                    mBtnSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                } else {
                    mSubmitFlag = "1";
                    mBtnSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                }
                mBtnNoSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
            } else if (id == R.id.window_btnNoAuditing) {
                // The auditing pair, with the same toggle rules; getSelectState returns this flag
                // for "审核".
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
                // The send-car pair, with the same toggle rules; getSelectState returns this flag
                // for "派车".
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
                // The load-car pair, with the same toggle rules; getSelectState returns this flag
                // for "装车".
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
                // The go-out pair; getSelectState returns its flag under the label "收货", not under
                // a go-out label.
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
                // The settled pair; getSelectState returns its flag under the label "送达".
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
            }else if(id == R.id.window_btnUnPrint){
                // The print pair writes isPrintSign; getSelectState returns it for "打印".
                if ("0".equals(isPrintSign)) {
                    isPrintSign = "";
                    window_btnUnPrint.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                } else {
                    isPrintSign = "0";
                    window_btnUnPrint.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                }
                window_btnPrint.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
            }else if(id == R.id.window_btnPrint){
                if ("1".equals(isPrintSign)) {
                    isPrintSign = "";
                    window_btnPrint.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
                } else {
                    isPrintSign = "1";
                    window_btnPrint.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_press));
                }
                window_btnUnPrint.setBackground(mContext.getResources().getDrawable(R.drawable.message_filter_normal));
            }else if (id == R.id.window_btnEnter) {
                // Enter neither closes the window nor resets the flags. The caller's listener
                // receives the enter button's view and must read the flags and call dismiss()
                // itself. With no listener set, the click does nothing.
                if (mOnClickSearchListener != null) mOnClickSearchListener.onClick(view);
            }
        }
    };

    /**
     * Callback run when the enter button is clicked.
     */
    public interface OnClickSearchListener {
        void onClick(View view);
    }

    private OnClickSearchListener mOnClickSearchListener = null;

    /**
     * The order of these calls matters: initData and initListener use the views and mWindow that
     * initWindow assigns, and would hit null fields if run first.
     */
    public SaleOrderSearchWindow(Context pContext, boolean isChuku) {
        this.mContext = pContext;
        this.isChuku = isChuku;
        initWindow();
        initData();
        initListener();
    }

    private void initWindow() {
        // The null guard makes any repeat call a no-op, so the views are looked up once per
        // instance.
        if (this.mWindow == null) {

            this.mView = View.inflate(mContext, R.layout.window_saleorder_search, null);
            this.mLlWindow = mView.findViewById(R.id.llWindow);
            this.mBtnNoSubmit = mView.findViewById(R.id.window_btnNoSubmit);
            this.mBtnSubmit = mView.findViewById(R.id.window_btnSubmit);
            this.mBtnNoAuditing = mView.findViewById(R.id.window_btnNoAuditing);
            this.mBtnAuditing = mView.findViewById(R.id.window_btnAuditing);
            this.mBtnNoSendCar = mView.findViewById(R.id.window_btnNoSendCar);
            this.mBtnSendCar = mView.findViewById(R.id.window_btnSendCar);
            this.mBtnNoLoadCar = mView.findViewById(R.id.window_btnNoLoadCar);
            this.mBtnLoadCar = mView.findViewById(R.id.window_btnLoadCar);
            this.mBtnNotGoOut = mView.findViewById(R.id.window_btnNotGoOut);
            this.mBtnGoOut = mView.findViewById(R.id.window_btnGoOut);
            this.mBtnUnsettled = mView.findViewById(R.id.window_btnUnsettled);
            this.mBtnSettled = mView.findViewById(R.id.window_btnSettled);
            this.mBtnEnter = mView.findViewById(R.id.window_btnEnter);
            this.window_btnUnPrint = mView.findViewById(R.id.window_btnUnPrint);
            this.window_btnPrint = mView.findViewById(R.id.window_btnPrint);
            this.ll_receive = mView.findViewById(R.id.ll_receive);
            this.ll_send = mView.findViewById(R.id.ll_send);
            this.ll_load_car = mView.findViewById(R.id.ll_load_car);

            // Width fills the parent and height follows the content; the root container's minimum
            // height, set in show(), then decides how tall it actually is.
            mWindow = new PopupWindow(mContext);
            mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mWindow.setContentView(mView);
            // A transparent background drawable means only the inflated layout's own drawing is
            // visible. Making the popup focusable lets it take input focus while it is shown.
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            mWindow.setBackgroundDrawable(dw);
            mWindow.setFocusable(true);

        }
    }

    private void initData() {
        // GONE rather than INVISIBLE, so the hidden rows take no space in the popup.
        if(isChuku){
            ll_load_car.setVisibility(View.GONE);
            ll_receive.setVisibility(View.GONE);
            ll_send.setVisibility(View.GONE);
        }else{
            ll_load_car.setVisibility(View.VISIBLE);
            ll_receive.setVisibility(View.VISIBLE);
            ll_send.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        // Touches outside the popup close it. The dismiss listener has an empty body, so closing
        // triggers nothing else.
        mWindow.setOutsideTouchable(true);
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });

        // Clicks on the root container go through the shared listener, where they close the popup.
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

        // Enter goes through the shared listener too, which forwards the click to
        // mOnClickSearchListener.
        mBtnEnter.setOnClickListener(mOnClickListener);

        window_btnUnPrint.setOnClickListener(mOnClickListener);
        window_btnPrint.setOnClickListener(mOnClickListener);
    }

    /**
     * Starts from the position ScreenUtils computes for the anchor and content view, moves it left
     * by pAddWidth and down by pAddHeight, then stretches the container to the screen bottom.
     * Example: pos {100, 300} with offsets 20 and 10 places the popup at (80, 310). On a screen
     * 1920 pixels high, the container's minimum height becomes 1610.
     */
    public void show(View pView, int pAddWidth, int pAddHeight) {
        int[] pos = ScreenUtils.calculatePopWindowPos(pView, mView);
        pos[0] -= pAddWidth;
        pos[1] += pAddHeight;
        mLlWindow.setMinimumHeight(ScreenUtils.getScreenHeight(mContext) - pos[1]);
        mWindow.showAtLocation(pView, Gravity.NO_GRAVITY, pos[0], pos[1]);
    }

    /**
     * Closes the popup but keeps every flag, so getSelectState still returns the last choices and
     * the buttons keep their look when it is shown again.
     */
    public void dismiss() {
        mWindow.dismiss();
    }

    /**
     * Maps an item label to its flag. A null or unknown label falls through every branch and
     * returns "". Example: after one click on the auditing button, "审核" returns "1".
     */
    public String getSelectState(String itemName){
        String state = "";
        if("提交".equals(itemName)){
            state = mSubmitFlag;
        }else if("审核".equals(itemName)){
            state = mAuditingFlag;
        }else if("派车".equals(itemName)){
            state = mSendCarFlag;
        }else if("装车".equals(itemName)){
            state = mLoadCarFlag;
        }else if("收货".equals(itemName)){
            state = mGoOutFlag;
        }else if("送达".equals(itemName)){
            state = mSettledFlag;
        }else if("打印".equals(itemName)){
            state = isPrintSign;
        }
        return state;
    }

    public OnClickSearchListener getOnClickSearchListener() {
        return mOnClickSearchListener;
    }

    /**
     * Replaces any earlier listener; passing null makes the enter button do nothing.
     */
    public void setOnClickSearchListener(OnClickSearchListener pOnClickSearchListener) {
        this.mOnClickSearchListener = pOnClickSearchListener;
    }
}
