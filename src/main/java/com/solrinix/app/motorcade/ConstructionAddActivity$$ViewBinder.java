/*
 * Attaches the layout's views to the fields of a ConstructionAddActivity, routes clicks from six
 * of them to its onViewClicked, and undoes both on request. bind looks up each required view by id
 * in the source, casts it to the field's type and stores it on the target. For the clickable views
 * it also keeps the raw View in an InnerUnbinder and installs a debouncing click listener. The
 * returned InnerUnbinder holds the target until unbind is called once; that call removes those
 * listeners and nulls every bound field.
 */
package com.solrinix.app.motorcade;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.app.view.HeaderGridView;
import com.solrinix.zhichengsoft.R;

import ysn.com.view.flowlayout2.FlowLayout2;

/**
 * The type parameter lets a subclass of the activity reuse these bindings. The activity fields
 * written here are assigned directly, so they must stay visible from this package.
 */
public class ConstructionAddActivity$$ViewBinder<T extends ConstructionAddActivity> implements ViewBinder<T> {
    /**
     * Each findRequiredView call throws if the id is missing from source, and its description
     * string names the field in the message. castView throws the same way when the found view is
     * not of the field's type, so a layout change shows up here instead of as a later null.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
        // The View is kept on the unbinder as well as on the target, so unbind can reach it
        // without reading the activity's field back.
        unbinder.ibBackView = view;
        // DebouncingOnClickListener collapses rapid repeat taps into one call. All six clickable
        // views share the single onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.flowlayout_service = finder.castView(finder.findRequiredView(source, R.id.flowlayout_service, "field 'flowlayout_service'"), R.id.flowlayout_service, "field 'flowlayout_service'");
        target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.tv_selectcar, "field 'tvSelectcar' and method 'onViewClicked'");
        target.tvSelectcar = finder.castView(view, R.id.tv_selectcar, "field 'tvSelectcar'");
        unbinder.selectCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvThisNumber = finder.castView(finder.findRequiredView(source, R.id.tv_this_number, "field 'tvThisNumber'"), R.id.tv_this_number, "field 'tvThisNumber'");
        target.tvCartag = finder.castView(finder.findRequiredView(source, R.id.tv_cartag, "field 'tvCartag'"), R.id.tv_cartag, "field 'tvCartag'");
        target.tvClient = finder.castView(finder.findRequiredView(source, R.id.tv_client, "field 'tvClient'"), R.id.tv_client, "field 'tvClient'");
        target.tvCompany = finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'"), R.id.tv_company, "field 'tvCompany'");
        view = finder.findRequiredView(source, R.id.tv_install, "field 'tv_install' and method 'onViewClicked'");
        target.tv_install = finder.castView(view, R.id.tv_install, "field 'tv_install'");
        unbinder.installView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDriver = finder.castView(finder.findRequiredView(source, R.id.tv_driver, "field 'tvDriver'"), R.id.tv_driver, "field 'tvDriver'");
        target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        target.tvLastDistance = finder.castView(finder.findRequiredView(source, R.id.tv_last_distance, "field 'tvLastDistance'"), R.id.tv_last_distance, "field 'tvLastDistance'");
        target.tvCurrentDistance = finder.castView(finder.findRequiredView(source, R.id.tv_current_distance, "field 'tvCurrentDistance'"), R.id.tv_current_distance, "field 'tvCurrentDistance'");
        target.tvRemark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
        target.rvService = finder.castView(finder.findRequiredView(source, R.id.rv_service, "field 'rvService'"), R.id.rv_service, "field 'rvService'");
        target.flowlayoutAsk = finder.castView(finder.findRequiredView(source, R.id.flowlayout_ask, "field 'flowlayoutAsk'"), R.id.flowlayout_ask, "field 'flowlayoutAsk'");
        target.etAsk = finder.castView(finder.findRequiredView(source, R.id.et_ask, "field 'etAsk'"), R.id.et_ask, "field 'etAsk'");
        target.uploadGridView = finder.castView(finder.findRequiredView(source, R.id.grid_upload_pictures, "field 'uploadGridView'"), R.id.grid_upload_pictures, "field 'uploadGridView'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        unbinder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_select_new, "field 'tvSelectNew' and method 'onViewClicked'");
        target.tvSelectNew = finder.castView(view, R.id.tv_select_new, "field 'tvSelectNew'");
        unbinder.selectNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvNew = finder.castView(finder.findRequiredView(source, R.id.rv_new, "field 'rvNew'"), R.id.rv_new, "field 'rvNew'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        unbinder.commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_service = finder.castView(finder.findRequiredView(source, R.id.ll_service, "field 'll_service'"), R.id.ll_service, "field 'll_service'");
        // The caller must keep this unbinder and call unbind to release the activity's view
        // references.
        return unbinder;
    }

    /**
     * A protected factory, so a subclass binder can return its own InnerUnbinder subclass with
     * extra cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target plus the six views that got click listeners. target becomes null after the
     * first unbind.
     */
    protected static class InnerUnbinder<T extends ConstructionAddActivity> implements Unbinder {
        private T target;

        View ibBackView;

        View selectCarView;

        View installView;

        View saveView;

        View selectNewView;

        View commitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind is rejected rather than repeated, because the listeners and fields
            // are already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // target is set to null only after unbind(target) returns, so an exception there
            // leaves the unbinder still holding its target.
            this.target = null;
        }

        /**
         * Each click listener is detached before its matching field is dropped, so no listener
         * keeps pointing at the activity through its anonymous inner class.
         */
        protected void unbind(final T target) {
            ibBackView.setOnClickListener(null);
            target.ibBack = null;

            target.tvTitle = null;
            target.flowlayout_service = null;
            target.tvDate = null;
            target.tvNumber = null;
            selectCarView.setOnClickListener(null);
            target.tvSelectcar = null;
            target.tvThisNumber = null;
            target.tvCartag = null;
            target.tvClient = null;
            target.tvCompany = null;
            installView.setOnClickListener(null);
            target.tv_install = null;
            target.tvDriver = null;
            target.tvPhone = null;
            target.tvLastDistance = null;
            target.tvCurrentDistance = null;
            target.tvRemark = null;
            target.rvService = null;
            target.flowlayoutAsk = null;
            target.etAsk = null;
            target.uploadGridView = null;
            saveView.setOnClickListener(null);
            target.tvSave = null;
            selectNewView.setOnClickListener(null);
            target.tvSelectNew = null;
            target.rvNew = null;
            commitView.setOnClickListener(null);
            target.tvCommit = null;
            target.ll_service = null;
        }
    }
}
