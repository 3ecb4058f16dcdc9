/*
 * Binds PdfActivity's views for ButterKnife. bind looks up each required view by id in the source
 * and casts it into the matching target field. For the back, cancel and ok views it also attaches
 * a debouncing click listener that forwards to target.onClick. It returns an InnerUnbinder that
 * remembers those three clickable views, so that unbind can later detach their listeners and null
 * every bound field.
 */
package com.solrinix.app.client;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.solrinix.zhichengsoft.R;

public class PdfActivity$$ViewBinder<T extends PdfActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and the method, for the library's error when the view
    // is missing.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onClick'");
    target.ib_back = finder.castView(view, R.id.ib_back, "field 'ib_back'");
    // The raw view is kept so that unbind can clear its listener even after target.ib_back has
    // been set to null.
    unbinder.ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pdfView, tv_title and ll_bottom get no listener, so the unbinder keeps no reference to them
    // and only nulls the fields.
    target.pdfView = finder.castView(finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'"), R.id.pdfView, "field 'pdfView'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    unbinder.tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass can return its own unbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PdfActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View tvCancelView;

    View tvOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This relies on bind having filled all three view fields, and it runs only from unbind above
     * with a non-null target.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ib_back = null;
      target.pdfView = null;
      tvCancelView.setOnClickListener(null);
      target.tv_cancel = null;
      tvOkView.setOnClickListener(null);
      target.tv_ok = null;
      target.tv_title = null;
      target.ll_bottom = null;
    }
  }
}
