/*
 * Shows a full-screen popup below an anchor view, listing items in a grid, and reports the chosen
 * index to one listener. The constructor inflates the layout and wires the grid, adapter and click
 * handlers once. Callers then fill items with setPopDatas, set the title, button and column count,
 * and call show. With the OK button hidden, tapping an item reports it and closes the window at
 * once. With the button shown, taps only move the selection and OK reports it, while tapping the
 * bottom area closes without reporting.
 */
package com.solrinix.app.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrinix.app.adapter.PopItemAdapter;
import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.app.client.utils.PopWindowUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带RecyclerView的弹框
 */
public class PopRvWindow {

    private Context mContext;
    private PopupWindow popupRvWindow;
    private TextView tv_popTitle;
    private View view_line;
    private Button btn_ok;
    /**
     * Backing list given to the adapter when it is built, so setPopDatas refills this same
     * instance instead of replacing it.
     */
    private List<PopuItemBean> popDatas = new ArrayList<>();
    private PopItemAdapter popItemAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Read by the item click handler to decide whether a tap is final or waits for the OK button.
     */
    private boolean showButton; //是否显示底部按钮

    public PopRvWindow(Context context) {
        this.mContext = context;
        // All views and the window are built here, so every other method can rely on popupRvWindow
        // and the view fields being set.
        initWindow();
    }

    private void initWindow() {
        if (popupRvWindow == null) {
            View view = View.inflate(mContext, R.layout.popup_rv, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.pop_recycler);
            LinearLayout pop_bottom = (LinearLayout) view.findViewById(R.id.pop_bottom);

            tv_popTitle = (TextView) view.findViewById(R.id.tv_title);
            view_line = view.findViewById(R.id.view_line);

            btn_ok = (Button) view.findViewById(R.id.btn_ok);

            // Starts with four columns; setGridCount can change this later.
            gridLayoutManager = new GridLayoutManager(mContext, 4);
            recyclerView.setLayoutManager(gridLayoutManager);
            popItemAdapter = new PopItemAdapter(popDatas);
            popItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap that ZCUtils.isFastClick flags is ignored entirely, so neither the
                    // selection nor the listener is touched.
                    if (ZCUtils.isFastClick()) return;

                    popItemAdapter.setCurrentSelected(position);
                    // Without the OK button a tap is final: the index is reported and the window
                    // closes. With the button shown, the report waits for OK.
                    if (!showButton) {
                        mOnClickSearchListener.onClick(position);
                        popupRvWindow.dismiss();
                    }
                }
            });
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports whatever index the adapter holds as selected. If the user tapped
                    // nothing, this is the position passed to setPopDatas.
                    int currentSelected = popItemAdapter.getCurrentSelected();
                    mOnClickSearchListener.onClick(currentSelected);
                    popupRvWindow.dismiss();
                }
            });

            recyclerView.setAdapter(popItemAdapter);

            //点击底部区域关闭弹框
            pop_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupRvWindow.dismiss();
                }
            });

            popupRvWindow = new PopupWindow(mContext);
            //设置popupwindow的宽度和高度
            popupRvWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupRvWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            //给popupwindow添加布局view
            popupRvWindow.setContentView(view);

            //点击popupwindow外其他地方时消失
            popupRvWindow.setOutsideTouchable(true);

            //设置popupwindow获取焦点
            popupRvWindow.setFocusable(true);

            //设置popupwindow背景为透明色
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            popupRvWindow.setBackgroundDrawable(colorDrawable);
        }
    }

    /**
     * 显示PopupWindow
     *
     * @param rlTop 相对于布局的控件
     */
    public void show(View rlTop) {
        // A call while the window is already visible is skipped. Otherwise the window drops below
        // rlTop with offsets 0 and 5.
        if (!popupRvWindow.isShowing())
            PopWindowUtil.showAsDropDown(popupRvWindow, rlTop, 0, 5);
    }

    public void showTitle(String message) {
        // Null or empty text hides the title row rather than leaving a blank line.
        if (!TextUtils.isEmpty(message)) {
            tv_popTitle.setText(message);
            tv_popTitle.setVisibility(View.VISIBLE);
        } else {
            tv_popTitle.setVisibility(View.GONE);
        }
    }

    public void showButton(boolean showButton) {
        this.showButton = showButton;
        // The divider line and the OK button are always shown or hidden together.
        if (showButton) {
            view_line.setVisibility(View.VISIBLE);
            btn_ok.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
            btn_ok.setVisibility(View.GONE);
        }
    }

    public void setGridCount(int spanCount) {
        // A zero or negative count is ignored, and the current column count stays.
        if (spanCount > 0)
            gridLayoutManager.setSpanCount(spanCount);
    }

    /**
     * position marks the item that starts selected; for example, 2 highlights the third item.
     */
    public void setPopDatas(List<PopuItemBean> popDatas, int position) {
        // Emptied and refilled in place because the adapter holds this instance;
        // notifyDataSetChanged then redraws every item.
        this.popDatas.clear();
        this.popDatas.addAll(popDatas);
        popItemAdapter.setCurrentSelected(position);
        popItemAdapter.notifyDataSetChanged();
    }

    public void dismiss() {
        popupRvWindow.dismiss();
    }

    public interface OnClickSearchListener {
        void onClick(int selectedPosition);
    }

    /**
     * Receives the selected index from both the item tap and the OK button, so it must be set
     * before the user can tap.
     */
    private PopRvWindow.OnClickSearchListener mOnClickSearchListener = null;

    public PopRvWindow.OnClickSearchListener getOnClickSearchListener() {
        return mOnClickSearchListener;
    }

    public void setOnClickSearchListener(PopRvWindow.OnClickSearchListener mOnClickSearchListener) {
        this.mOnClickSearchListener = mOnClickSearchListener;
    }

}
