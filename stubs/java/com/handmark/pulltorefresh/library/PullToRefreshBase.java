// Stand-in for the com.handmark.pulltorefresh PullToRefreshBase: a vertical layout around a
// scrollable view. Pulling past the edge that the mode names (the start, or the end once the view
// is scrolled to its end) shows that edge's label and, on release, calls the OnRefreshListener;
// onRefreshComplete hides the label again.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * Only two modes exist in this stub, and PULL_FROM_START is the default; the library's Mode
     * also has DISABLED, BOTH and MANUAL_REFRESH_ONLY.
     */
    public enum Mode {
        PULL_FROM_START, PULL_FROM_END
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView startLabel;
    private final TextView endLabel;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        startLabel = label(context, "下拉刷新");
        endLabel = label(context, "上拉加载");
        refreshableView = createRefreshableView(context, attrs);
        addView(startLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(endLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        view.setVisibility(GONE);
        return view;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    /** The labels of the start and/or end edge. */
    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return pullLabel -> {
            if (includeStart) {
                startLabel.setText(pullLabel);
            }
            if (includeEnd) {
                endLabel.setText(pullLabel);
            }
        };
    }

    public final void onRefreshComplete() {
        refreshing = false;
        startLabel.setVisibility(GONE);
        endLabel.setVisibility(GONE);
    }

    /** How far the pull goes toward the mode's edge (positive), when the view sits at that edge. */
    private float pull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (mode == Mode.PULL_FROM_START) {
            return refreshableView.canScrollVertically(-1) ? 0 : dy;
        }
        return refreshableView.canScrollVertically(1) ? 0 : -dy;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && pull(ev) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !refreshing && pull(ev) > touchSlop) {
            // A refresh starts once the release point lies more than the touch slop past the edge,
            // and the label appears only then; the library instead shows its header while the
            // finger pulls and refreshes only when released past the header's height.
            refreshing = true;
            (mode == Mode.PULL_FROM_START ? startLabel : endLabel).setVisibility(VISIBLE);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
        }
        return true;
    }
}
