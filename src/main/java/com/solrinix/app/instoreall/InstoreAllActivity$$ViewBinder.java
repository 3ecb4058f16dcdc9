/*
 * Binds the views of the inbound summary screen. Each required view is looked up by id, cast, and
 * stored in a field of the activity. The eleven clickable views also get a click listener that
 * forwards to the activity's onViewClicked. The InnerUnbinder that bind returns keeps those eleven
 * views, so unbind can later detach their listeners and null every field that bind set. bind must
 * run after the layout is inflated because every lookup is required, and each returned unbinder
 * can be unbound only once.
 */
package com.solrinix.app.instoreall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
 * 入库汇总查询
 */
public class InstoreAllActivity$$ViewBinder<T extends InstoreAllActivity> implements ViewBinder<T> {
    /**
     * Binds every view in a fixed order and returns an unbinder that holds the target. source is
     * what the Finder searches for each id.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The local view is reused for every clickable view: it is looked up once, cast into the
        // field, then kept for the listener. The description string names the field and the method
        // and only appears in the error Butterknife raises when the id is missing or the cast
        // fails.
        view = (View) finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
        // The view is stored so unbind can remove this listener; once the target's field is
        // nulled, the unbinder would otherwise have no handle to the view.
        unbinder.ibBackView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a double tap does not call onViewClicked twice. Every listener here calls
        // that same method, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Display-only views such as the title get no listener and are not recorded on the
        // unbinder; unbind only clears their target field.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_com, "field 'tv_com' and method 'onViewClicked'");
        target.tv_com = (TextView) finder.castView(view, R.id.tv_com, "field 'tv_com'");
        unbinder.tvComView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_clear_com, "field 'iv_clear_com' and method 'onViewClicked'");
        target.iv_clear_com = (ImageView) finder.castView(view, R.id.iv_clear_com, "field 'iv_clear_com'");
        unbinder.ivClearComView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_date1, "field 'tv_date1' and method 'onViewClicked'");
        target.tv_date1 = (TextView) finder.castView(view, R.id.tv_date1, "field 'tv_date1'");
        unbinder.tvDate1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_date2, "field 'tv_date2' and method 'onViewClicked'");
        target.tv_date2 = (TextView) finder.castView(view, R.id.tv_date2, "field 'tv_date2'");
        unbinder.tvDate2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_clear_date1, "field 'iv_clear_date1' and method 'onViewClicked'");
        target.iv_clear_date1 = (ImageView) finder.castView(view, R.id.iv_clear_date1, "field 'iv_clear_date1'");
        unbinder.ivClearDate1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_client, "field 'tv_client' and method 'onViewClicked'");
        target.tv_client = (TextView) finder.castView(view, R.id.tv_client, "field 'tv_client'");
        unbinder.tvClientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_clear_client, "field 'iv_clear_client' and method 'onViewClicked'");
        target.iv_clear_client = (ImageView) finder.castView(view, R.id.iv_clear_client, "field 'iv_clear_client'");
        unbinder.ivClearClientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_filter_query, "field 'tv_filter_query' and method 'onViewClicked'");
        target.tv_filter_query = (TextView) finder.castView(view, R.id.tv_filter_query, "field 'tv_filter_query'");
        unbinder.tvFilterQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_filter_fenlei1, "field 'tv_filter_fenlei1' and method 'onViewClicked'");
        target.tv_filter_fenlei1 = (TextView) finder.castView(view, R.id.tv_filter_fenlei1, "field 'tv_filter_fenlei1'");
        unbinder.tvFilterFenlei1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
        target.btn_search = (Button) finder.castView(view, R.id.btn_search, "field 'btn_search'");
        unbinder.btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tv_sumNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sumNum, "field 'tv_sumNum'"), R.id.tv_sumNum, "field 'tv_sumNum'");
        target.tv_name1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name1, "field 'tv_name1'"), R.id.tv_name1, "field 'tv_name1'");
        // This field is declared as a plain View, so it needs no castView step.
        target.view_name1 = (View) finder.findRequiredView(source, R.id.view_name1, "field 'view_name1'");
        target.tv_name2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name2, "field 'tv_name2'"), R.id.tv_name2, "field 'tv_name2'");
        target.view_name2 = (View) finder.findRequiredView(source, R.id.view_name2, "field 'view_name2'");
        // The field name and the layout id differ here (sSmartRefreshLayout). The id passed to
        // castView must match the one used for the lookup.
        target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        // This field is also bound under a different name: ll_shaixuan is the condition bar that
        // the activity uses as the anchor for both filter popups.
        target.mLlCondition = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_shaixuan, "field 'mLlCondition'"), R.id.ll_shaixuan, "field 'mLlCondition'");
        target.ll_title = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_title, "field 'll_title'"), R.id.ll_title, "field 'll_title'");
        return unbinder;
    }

    /**
     * Overridable hook that lets a subclass binder return its own InnerUnbinder subclass with
     * extra views to release.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target reference between bind and unbind. Its package-private View fields are
     * written directly by bind.
     */
    protected static class InnerUnbinder<T extends InstoreAllActivity> implements Unbinder {
        /**
         * Set to null after the first unbind, so it also serves as the already-unbound flag.
         */
        private T target;
        View ibBackView;
        View tvComView;
        View ivClearComView;
        View tvDate1View;
        View tvDate2View;
        View ivClearDate1View;
        View tvClientView;
        View ivClearClientView;
        View tvFilterQueryView;
        View tvFilterFenlei1View;
        View btnSearchView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Public entry point that allows exactly one unbind per bind.
         */
        @Override
        public final void unbind() {
            // A second call finds target null and throws instead of touching the views again.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            // Delegates to the overridable overload, then drops the target reference.
            unbind(this.target);
            this.target = null;
        }

        /**
         * For each clickable view, the listener is detached before the field is nulled. The
         * anonymous listeners capture target, so detaching them removes those references from the
         * views.
         */
        protected void unbind(T target) {
            this.ibBackView.setOnClickListener(null);
            target.ibBack = null;
            target.tvTitle = null;
            this.tvComView.setOnClickListener(null);
            target.tv_com = null;
            this.ivClearComView.setOnClickListener(null);
            target.iv_clear_com = null;
            this.tvDate1View.setOnClickListener(null);
            target.tv_date1 = null;
            this.tvDate2View.setOnClickListener(null);
            target.tv_date2 = null;
            this.ivClearDate1View.setOnClickListener(null);
            target.iv_clear_date1 = null;
            this.tvClientView.setOnClickListener(null);
            target.tv_client = null;
            this.ivClearClientView.setOnClickListener(null);
            target.iv_clear_client = null;
            this.tvFilterQueryView.setOnClickListener(null);
            target.tv_filter_query = null;
            this.tvFilterFenlei1View.setOnClickListener(null);
            target.tv_filter_fenlei1 = null;
            this.btnSearchView.setOnClickListener(null);
            target.btn_search = null;
            // The remaining fields never had a listener, so only the fields are cleared.
            target.tv_sumNum = null;
            target.tv_name1 = null;
            target.view_name1 = null;
            target.tv_name2 = null;
            target.view_name2 = null;
            target.mSmartRefreshLayout = null;
            target.mRecyclerView = null;
            target.mLlCondition = null;
            target.ll_title = null;
        }
    }
}
