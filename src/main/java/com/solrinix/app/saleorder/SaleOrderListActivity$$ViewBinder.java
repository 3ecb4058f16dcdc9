/*
 * Binds the sale order list screen's views for ButterKnife: bind looks up each required view by id
 * in the source, casts it to the activity field's type and stores it. For clickable views it also
 * installs a debouncing click listener that forwards to the activity's onViewClicked. Each view
 * that got a listener is kept in an InnerUnbinder, which bind returns. Calling unbind on it later
 * removes those listeners and nulls the activity's view fields; it works once, and a second call
 * throws.
 */
package com.solrinix.app.saleorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

/**
 * Generic over T so one binder also serves subclasses of SaleOrderListActivity; every field it
 * writes is reached directly, so those fields must stay non-private and in this package.
 */
public class SaleOrderListActivity$$ViewBinder<T extends SaleOrderListActivity>
        implements ViewBinder<T> {
    /**
     * Binding runs top to bottom, so a missing id fails at that view and the views after it stay
     * unbound; the description strings name the field or method in that error.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup so each clickable view can be recorded as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        // One lookup serves both the field and the click listener, which is why the description
        // names both.
        View view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
        target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
        // Recorded so unbind can detach the listener through the unbinder rather than through the
        // activity's field.
        unbinder.addView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a fast double tap opens one picker or screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_date1, "field 'tv_date1' and method 'onViewClicked'");
        target.tv_date1 = finder.castView(view, R.id.tv_date1, "field 'tv_date1'");
        unbinder.date1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_date2, "field 'tv_date2' and method 'onViewClicked'");
        target.tv_date2 = finder.castView(view, R.id.tv_date2, "field 'tv_date2'");
        unbinder.date2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear_date, "field 'iv_clear_date' and method 'onViewClicked'");
        target.iv_clear_date = finder.castView(view, R.id.iv_clear_date, "field 'iv_clear_date'");
        unbinder.clearDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_client, "field 'tv_client' and method 'onViewClicked'");
        target.tv_client = finder.castView(view, R.id.tv_client, "field 'tv_client'");
        unbinder.clientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear_client, "field 'iv_clear_client' and method 'onViewClicked'");
        target.iv_clear_client = finder.castView(view, R.id.iv_clear_client, "field 'iv_clear_client'");
        unbinder.clearClientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These eight views only display data or host the list, so they get a field but no
        // listener, and the unbinder keeps no reference to them.
        target.mSmartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.tv_totalCount = finder.castView(finder.findRequiredView(source, R.id.tv_totalCount, "field 'tv_totalCount'"), R.id.tv_totalCount, "field 'tv_totalCount'");
        target.tv_totalMoney = finder.castView(finder.findRequiredView(source, R.id.tv_totalMoney, "field 'tv_totalMoney'"), R.id.tv_totalMoney, "field 'tv_totalMoney'");
        target.tv_sumCostTotal = finder.castView(finder.findRequiredView(source, R.id.tv_sumCostTotal, "field 'tv_sumCostTotal'"), R.id.tv_sumCostTotal, "field 'tv_sumCostTotal'");
        target.tv_sumMaoli = finder.castView(finder.findRequiredView(source, R.id.tv_sumMaoli, "field 'tv_sumMaoli'"), R.id.tv_sumMaoli, "field 'tv_sumMaoli'");
        target.mLlCondition = finder.castView(finder.findRequiredView(source, R.id.mLlCondition, "field 'mLlCondition'"), R.id.mLlCondition, "field 'mLlCondition'");
        target.ll_cost_maoli = finder.castView(finder.findRequiredView(source, R.id.ll_cost_maoli, "field 'll_cost_maoli'"), R.id.ll_cost_maoli, "field 'll_cost_maoli'");
        // The ib_baseactivity_back, tvSearch, tvScreen and btn_search views have no field on the
        // activity, so the unbinder's reference is the only way unbind can reach them to detach
        // their listeners.
        view = finder.findRequiredView(source, R.id.ib_baseactivity_back, "method 'onViewClicked'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
        unbinder.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvScreen, "method 'onViewClicked'");
        unbinder.screenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        unbinder.btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Returned so the caller can release all bindings later with a single unbind call.
        return unbinder;
    }

    /**
     * Protected and overridable so a binder for a subclass can return its own InnerUnbinder that
     * clears extra fields in unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target plus every view that bind gave a listener; the view fields are
     * package-private because the enclosing binder assigns them directly.
     */
    protected static class InnerUnbinder<T extends SaleOrderListActivity>
            implements Unbinder {
        /**
         * Doubles as the bound flag: non-null between bind and the first unbind, null afterwards.
         */
        private T target;

        View addView;

        View date1View;

        View date2View;

        View clearDateView;

        View clientView;

        View clearClientView;

        View backView;

        View searchView;

        View screenView;

        View btnSearchView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Makes unbinding one-shot; a repeated call throws instead of touching the views a
            // second time.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference means this unbinder no longer keeps the activity reachable.
            target = null;
        }

        /**
         * Each clickable view loses its listener before its field is nulled; a subclass override
         * should call this to keep that cleanup.
         */
        protected void unbind(T target) {
            target.tv_title = null;

            addView.setOnClickListener(null);
            target.tv_add = null;

            date1View.setOnClickListener(null);
            target.tv_date1 = null;

            date2View.setOnClickListener(null);
            target.tv_date2 = null;

            clearDateView.setOnClickListener(null);
            target.iv_clear_date = null;

            clientView.setOnClickListener(null);
            target.tv_client = null;

            clearClientView.setOnClickListener(null);
            target.iv_clear_client = null;

            // Views without listeners only need their fields cleared.
            target.mSmartRefreshLayout = null;
            target.mRecyclerView = null;
            target.tv_totalCount = null;
            target.tv_totalMoney = null;
            target.tv_sumCostTotal = null;
            target.tv_sumMaoli = null;
            target.mLlCondition = null;
            target.ll_cost_maoli = null;

            // Field-less views are detached through the references stored during bind, since the
            // activity never held them.
            backView.setOnClickListener(null);
            searchView.setOnClickListener(null);
            screenView.setOnClickListener(null);
            btnSearchView.setOnClickListener(null);
        }
    }
}
