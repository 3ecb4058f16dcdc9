/*
 * The constructor inflates the layout, keeps its RadioGroup and wraps it in a focusable,
 * full-width popup that closes on an outside touch. show places the popup at the point ScreenUtils
 * works out from the anchor and the content, moved by the offsets. After confirm, the listener
 * reads the choice through getAuditedFlag, which maps the checked button's id to a code.
 */
package com.solrinix.app.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.solrinix.app.utils.ScreenUtils;
import com.solrinix.zhichengsoft.R;

/**
 * Popup that picks the audit state to list: "0" 未审核, "1" 已审核, "2" 审核未通过. The confirm
 * button closes it and tells the listener.
 */
public class AuditingWindow {
    private View mView;
    private PopupWindow mWindow;
    private RadioGroup mRgAudited;
    private OnClickSearchListener mOnClickSearchListener;

    public interface OnClickSearchListener {
        void onClick(View v);
    }

    public AuditingWindow(Context context) {
        mView = View.inflate(context, R.layout.window_auditing, null);
        mRgAudited = (RadioGroup) mView.findViewById(R.id.rg_audited);
        mWindow = new PopupWindow(context);
        mWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mWindow.setContentView(mView);
        // A background drawable is set so that an outside touch can close the popup; it is
        // transparent, so the layout's own look shows.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
        mView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs; the radio state outlives the dismiss, so
                // getAuditedFlag still reads the choice.
                mWindow.dismiss();
                if (mOnClickSearchListener != null) {
                    mOnClickSearchListener.onClick(v);
                }
            }
        });
    }

    public String getAuditedFlag() {
        int checkedId = mRgAudited.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_audited) {
            return "1";
        } else if (checkedId == R.id.rb_refused) {
            return "2";
        }
        // Any other id, including -1 when nothing is checked, gives "0", so the result is never
        // null.
        return "0";
    }

    public void setOnClickSearchListener(OnClickSearchListener listener) {
        this.mOnClickSearchListener = listener;
    }

    public void show(View view, int xOff, int yOff) {
        int[] position = ScreenUtils.calculatePopWindowPos(view, mView);
        // xOff is subtracted and yOff added, so positive offsets move the popup left and down from
        // the computed point.
        mWindow.showAtLocation(view, Gravity.NO_GRAVITY, position[0] - xOff, position[1] + yOff);
    }
}
