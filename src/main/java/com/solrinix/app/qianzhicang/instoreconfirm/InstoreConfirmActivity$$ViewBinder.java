/*
 * Binds the views of InstoreConfirmActivity through ButterKnife's Finder. bind looks up each
 * required view by id, casts it to the field's type and stores it on the target. Twelve of the
 * views also get a debouncing click listener, and every one of those listeners forwards to
 * target.onViewClicked. InnerUnbinder keeps each clickable view, so unbind can detach the
 * listeners and then null every bound field. An unbinder can be used only once.
 */
package com.solrinix.app.qianzhicang.instoreconfirm;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

/**
 * Binder for the activity type T; bind is expected to run after the activity's content view is
 * set, because every lookup here is required.
 */
public class InstoreConfirmActivity$$ViewBinder<T extends InstoreConfirmActivity>
		implements ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, T target, Object source) {
		// The unbinder is created first so that each clickable view can be recorded on it as soon
		// as that view is bound.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		// findRequiredView fails when the id is absent from the source; the description string
		// names the field in that failure message.
		target.rl_title = (RelativeLayout) finder.castView(
				finder.findRequiredView(source,
						R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
		// The local view is reused for each clickable binding, and its description names both the
		// field and the click method that depend on it.
		View view = (View) finder.findRequiredView(source, R.id.ib_back,
				"field 'ibBack' and method 'onViewClicked'");
		target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
		// Kept on the unbinder so its listener can still be cleared after unbind has nulled
		// target.ibBack.
		unbinder.ibBackView = view;
		// ButterKnife's DebouncingOnClickListener drops a repeat click that arrives while an
		// earlier click is still pending, so a double tap runs doClick only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// All twelve listeners call the same method, which tells the views apart by
				// view.getId().
				target.onViewClicked(p0);
			}
		});
		target.tvTitle = (TextView) finder.castView(
				finder.findRequiredView(source, R.id.tv_title,
						"field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
		view = (View) finder.findRequiredView(source,
				R.id.tv_select_company,
				"field 'tv_select_company' and method 'onViewClicked'");
		target.tv_select_company = (TextView) finder.castView(view, R.id.tv_select_company,
				"field 'tv_select_company'");
		unbinder.tvSelectCompanyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.iv_clear_com,
				"field 'iv_clear_com' and method 'onViewClicked'");
		target.iv_clear_com = (ImageView) finder.castView(view, R.id.iv_clear_com,
				"field 'iv_clear_com'");
		unbinder.ivClearComView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_from,
				"field 'tv_from' and method 'onViewClicked'");
		target.tv_from = (TextView) finder.castView(view, R.id.tv_from, "field 'tv_from'");
		unbinder.tvFromView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.iv_clear_from,
				"field 'iv_clear_from' and method 'onViewClicked'");
		target.iv_clear_from = (ImageView) finder.castView(view, R.id.iv_clear_from,
				"field 'iv_clear_from'");
		unbinder.ivClearFromView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The refresh layout and the RecyclerView are only fields and get no listener, so the
		// unbinder keeps no view for them.
		target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(
				finder.findRequiredView(source,
						R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"),
				R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
		target.mRecyclerView = (RecyclerView) finder.castView(
				finder.findRequiredView(source,
						R.id.mRecyclerView, "field 'mRecyclerView'"),
				R.id.mRecyclerView, "field 'mRecyclerView'");
		view = (View) finder.findRequiredView(source, R.id.tv_date1,
				"field 'tv_date1' and method 'onViewClicked'");
		target.tv_date1 = (TextView) finder.castView(view, R.id.tv_date1, "field 'tv_date1'");
		unbinder.tvDate1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_date2,
				"field 'tv_date2' and method 'onViewClicked'");
		target.tv_date2 = (TextView) finder.castView(view, R.id.tv_date2, "field 'tv_date2'");
		unbinder.tvDate2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.iv_clear_date1,
				"field 'iv_clear_date1' and method 'onViewClicked'");
		target.iv_clear_date1 = (ImageView) finder.castView(view, R.id.iv_clear_date1,
				"field 'iv_clear_date1'");
		unbinder.ivClearDate1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.btn_search,
				"field 'btn_search' and method 'onViewClicked'");
		target.btn_search = (Button) finder.castView(view, R.id.btn_search, "field 'btn_search'");
		unbinder.btnSearchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_un_receive,
				"field 'tv_un_receive' and method 'onViewClicked'");
		target.tv_un_receive = (TextView) finder.castView(view, R.id.tv_un_receive, "field 'tv_un_receive'");
		unbinder.tvUnReceiveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_receive,
				"field 'tv_receive' and method 'onViewClicked'");
		target.tv_receive = (TextView) finder.castView(view, R.id.tv_receive, "field 'tv_receive'");
		unbinder.tvReceiveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_all,
				"field 'tv_all' and method 'onViewClicked'");
		target.tv_all = (TextView) finder.castView(view, R.id.tv_all, "field 'tv_all'");
		unbinder.tvAllView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The caller must keep this unbinder to release the bindings later.
		return unbinder;
	}

	/**
	 * Overridable factory, so a subclass can supply its own InnerUnbinder that clears more state.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * Holds the target and the twelve clickable views that bind recorded, so unbind can undo
	 * exactly those bindings.
	 */
	protected static class InnerUnbinder<T extends InstoreConfirmActivity>
			implements Unbinder {
		/**
		 * Set to null by unbind, and that null is the sign that the bindings are already released.
		 */
		private T target;

		/**
		 * Package-private so that bind can assign these view fields directly; each is set once
		 * during bind.
		 */
		View ibBackView;

		View tvSelectCompanyView;

		View ivClearComView;

		View tvFromView;

		View ivClearFromView;

		View tvDate1View;

		View tvDate2View;

		View ivClearDate1View;

		View btnSearchView;

		View tvUnReceiveView;

		View tvReceiveView;

		View tvAllView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second call to unbind on the same instance throws instead of touching views that
			// were already released.
			if (target == null)
				throw new IllegalStateException("Bindings already cleared.");
			// Releases the views before target is dropped, because the protected overload needs
			// the target to null its fields.
			unbind(target);
			target = null;
		}

		/**
		 * For each clickable view the listener is removed before the field is nulled. The
		 * remaining four fields are only nulled, since they have no listener.
		 */
		protected void unbind(T target) {
			target.rl_title = null;
			ibBackView.setOnClickListener(null);
			target.ibBack = null;
			target.tvTitle = null;
			tvSelectCompanyView.setOnClickListener(null);
			target.tv_select_company = null;
			ivClearComView.setOnClickListener(null);
			target.iv_clear_com = null;
			tvFromView.setOnClickListener(null);
			target.tv_from = null;
			ivClearFromView.setOnClickListener(null);
			target.iv_clear_from = null;
			target.mSmartRefreshLayout = null;
			target.mRecyclerView = null;
			tvDate1View.setOnClickListener(null);
			target.tv_date1 = null;
			tvDate2View.setOnClickListener(null);
			target.tv_date2 = null;
			ivClearDate1View.setOnClickListener(null);
			target.iv_clear_date1 = null;
			btnSearchView.setOnClickListener(null);
			target.btn_search = null;
			tvUnReceiveView.setOnClickListener(null);
			target.tv_un_receive = null;
			tvReceiveView.setOnClickListener(null);
			target.tv_receive = null;
			tvAllView.setOnClickListener(null);
			target.tv_all = null;
		}
	}
}
