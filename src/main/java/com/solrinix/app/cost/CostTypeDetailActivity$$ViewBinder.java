/*
 * Wires a CostTypeDetailActivity to its views. bind finds each required view by id in the source,
 * casts it into the matching activity field, and gives twelve views a debounced click listener
 * that calls onViewClicked with the tapped view: the back button, the OK text and the ten content
 * texts. Those twelve views are also recorded in an InnerUnbinder, which bind returns. Calling
 * unbind on it once detaches the twelve listeners and nulls every bound field, and a second call
 * throws. bind must run after the layout is set, because every lookup is a required one.
 */
package com.solrinix.app.cost;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

/**
 * Typed on the activity or any subclass of it; target is the object whose package-visible fields
 * receive the views.
 */
public class CostTypeDetailActivity$$ViewBinder<T extends com.solrinix.app.cost.CostTypeDetailActivity> implements ViewBinder<T> {
  /**
   * Views are bound in field order, and findRequiredView throws as soon as an id is absent.
   * Bindings made before that point stay on the target and no unbinder is returned. The third
   * argument of each lookup is only the text used in that error.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be stored in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The local view is reused for every view that gets a listener, because the listener and the
    // unbinder need the uncast View as well as the cast field.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Kept on the unbinder as well as the target, so unbind can still reach the view to remove its
    // listener.
    unbinder.ibBackView = view;
    // The debouncing listener filters rapid repeat taps before forwarding. All twelve listeners
    // call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no listener, so it is cast straight from the lookup without passing through
    // view or the unbinder.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    unbinder.tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the ten rows is bound the same way: container, then title, then content text. Only
    // the content text is clickable and tracked for unbinding.
    target.ll_item1 = finder.castView(finder.findRequiredView(source, R.id.ll_item1, "field 'll_item1'"), R.id.ll_item1, "field 'll_item1'");
    target.tv_title1 = finder.castView(finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title1'"), R.id.tv_title1, "field 'tv_title1'");
    // The content text is the one tappable view in each row, so it is the only row view stored on
    // the unbinder.
    view = finder.findRequiredView(source, R.id.tv_content1, "field 'tv_content1' and method 'onViewClicked'");
    target.tv_content1 = finder.castView(view, R.id.tv_content1, "field 'tv_content1'");
    unbinder.tvContent1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_item2 = finder.castView(finder.findRequiredView(source, R.id.ll_item2, "field 'll_item2'"), R.id.ll_item2, "field 'll_item2'");
    target.tv_title2 = finder.castView(finder.findRequiredView(source, R.id.tv_title2, "field 'tv_title2'"), R.id.tv_title2, "field 'tv_title2'");
    view = finder.findRequiredView(source, R.id.tv_content2, "field 'tv_content2' and method 'onViewClicked'");
    target.tv_content2 = finder.castView(view, R.id.tv_content2, "field 'tv_content2'");
    unbinder.tvContent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_item3 = finder.castView(finder.findRequiredView(source, R.id.ll_item3, "field 'll_item3'"), R.id.ll_item3, "field 'll_item3'");
    target.tv_title3 = finder.castView(finder.findRequiredView(source, R.id.tv_title3, "field 'tv_title3'"), R.id.tv_title3, "field 'tv_title3'");
    view = finder.findRequiredView(source, R.id.tv_content3, "field 'tv_content3' and method 'onViewClicked'");
    target.tv_content3 = finder.castView(view, R.id.tv_content3, "field 'tv_content3'");
    unbinder.tvContent3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_item4 = finder.castView(finder.findRequiredView(source, R.id.ll_item4, "field 'll_item4'"), R.id.ll_item4, "field 'll_item4'");
    target.tv_title4 = finder.castView(finder.findRequiredView(source, R.id.tv_title4, "field 'tv_title4'"), R.id.tv_title4, "field 'tv_title4'");
    view = finder.findRequiredView(source, R.id.tv_content4, "field 'tv_content4' and method 'onViewClicked'");
    target.tv_content4 = finder.castView(view, R.id.tv_content4, "field 'tv_content4'");
    unbinder.tvContent4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_item5 = finder.castView(finder.findRequiredView(source, R.id.ll_item5, "field 'll_item5'"), R.id.ll_item5, "field 'll_item5'");
    target.tv_title5 = finder.castView(finder.findRequiredView(source, R.id.tv_title5, "field 'tv_title5'"), R.id.tv_title5, "field 'tv_title5'");
    view = finder.findRequiredView(source, R.id.tv_content5, "field 'tv_content5' and method 'onViewClicked'");
    target.tv_content5 = finder.castView(view, R.id.tv_content5, "field 'tv_content5'");
    unbinder.tvContent5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_item6 = finder.castView(finder.findRequiredView(source, R.id.ll_item6, "field 'll_item6'"), R.id.ll_item6, "field 'll_item6'");
    target.tv_title6 = finder.castView(finder.findRequiredView(source, R.id.tv_title6, "field 'tv_title6'"), R.id.tv_title6, "field 'tv_title6'");
    view = finder.findRequiredView(source, R.id.tv_content6, "field 'tv_content6' and method 'onViewClicked'");
    target.tv_content6 = finder.castView(view, R.id.tv_content6, "field 'tv_content6'");
    unbinder.tvContent6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_item7 = finder.castView(finder.findRequiredView(source, R.id.ll_item7, "field 'll_item7'"), R.id.ll_item7, "field 'll_item7'");
    target.tv_title7 = finder.castView(finder.findRequiredView(source, R.id.tv_title7, "field 'tv_title7'"), R.id.tv_title7, "field 'tv_title7'");
    view = finder.findRequiredView(source, R.id.tv_content7, "field 'tv_content7' and method 'onViewClicked'");
    target.tv_content7 = finder.castView(view, R.id.tv_content7, "field 'tv_content7'");
    unbinder.tvContent7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_item8 = finder.castView(finder.findRequiredView(source, R.id.ll_item8, "field 'll_item8'"), R.id.ll_item8, "field 'll_item8'");
    target.tv_title8 = finder.castView(finder.findRequiredView(source, R.id.tv_title8, "field 'tv_title8'"), R.id.tv_title8, "field 'tv_title8'");
    view = finder.findRequiredView(source, R.id.tv_content8, "field 'tv_content8' and method 'onViewClicked'");
    target.tv_content8 = finder.castView(view, R.id.tv_content8, "field 'tv_content8'");
    unbinder.tvContent8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_item9 = finder.castView(finder.findRequiredView(source, R.id.ll_item9, "field 'll_item9'"), R.id.ll_item9, "field 'll_item9'");
    target.tv_title9 = finder.castView(finder.findRequiredView(source, R.id.tv_title9, "field 'tv_title9'"), R.id.tv_title9, "field 'tv_title9'");
    view = finder.findRequiredView(source, R.id.tv_content9, "field 'tv_content9' and method 'onViewClicked'");
    target.tv_content9 = finder.castView(view, R.id.tv_content9, "field 'tv_content9'");
    unbinder.tvContent9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tenth row closes the list. A new row would need a matching field on the activity, a View
    // field on InnerUnbinder, and a clearing step in unbind(T).
    target.ll_item10 = finder.castView(finder.findRequiredView(source, R.id.ll_item10, "field 'll_item10'"), R.id.ll_item10, "field 'll_item10'");
    target.tv_title10 = finder.castView(finder.findRequiredView(source, R.id.tv_title10, "field 'tv_title10'"), R.id.tv_title10, "field 'tv_title10'");
    view = finder.findRequiredView(source, R.id.tv_content10, "field 'tv_content10' and method 'onViewClicked'");
    target.tv_content10 = finder.castView(view, R.id.tv_content10, "field 'tv_content10'");
    unbinder.tvContent10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder holds the target until unbind is called.
    return unbinder;
  }

  /**
   * Overridable factory: bind fills the clickable-view fields of whatever InnerUnbinder this
   * returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the twelve clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends com.solrinix.app.cost.CostTypeDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind call is detected.
     */
    private T target;

    /**
     * Assigned by bind right after each lookup; unbind(T) reads these to detach the listeners.
     */
    View ibBackView;

    View tvOkView;

    View tvContent1View;

    View tvContent2View;

    View tvContent3View;

    View tvContent4View;

    View tvContent5View;

    View tvContent6View;

    View tvContent7View;

    View tvContent8View;

    View tvContent9View;

    View tvContent10View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The public entry point is final, so the null check and the clearing of target always wrap
     * the overridable unbind(T). Calling it twice throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after unbind(T) returns. If that call throws, target stays set and
      // the guard will not report the bindings as cleared.
      target = null;
    }

    /**
     * Each listener is detached before its field is nulled, in the same order bind used.
     * Afterwards all 33 view fields of target are null, so activity code that touches them after
     * unbind gets a NullPointerException.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvOkView.setOnClickListener(null);
      target.tv_ok = null;
      target.ll_item1 = null;
      target.tv_title1 = null;
      tvContent1View.setOnClickListener(null);
      target.tv_content1 = null;
      target.ll_item2 = null;
      target.tv_title2 = null;
      tvContent2View.setOnClickListener(null);
      target.tv_content2 = null;
      target.ll_item3 = null;
      target.tv_title3 = null;
      tvContent3View.setOnClickListener(null);
      target.tv_content3 = null;
      target.ll_item4 = null;
      target.tv_title4 = null;
      tvContent4View.setOnClickListener(null);
      target.tv_content4 = null;
      target.ll_item5 = null;
      target.tv_title5 = null;
      tvContent5View.setOnClickListener(null);
      target.tv_content5 = null;
      target.ll_item6 = null;
      target.tv_title6 = null;
      tvContent6View.setOnClickListener(null);
      target.tv_content6 = null;
      target.ll_item7 = null;
      target.tv_title7 = null;
      tvContent7View.setOnClickListener(null);
      target.tv_content7 = null;
      target.ll_item8 = null;
      target.tv_title8 = null;
      tvContent8View.setOnClickListener(null);
      target.tv_content8 = null;
      target.ll_item9 = null;
      target.tv_title9 = null;
      tvContent9View.setOnClickListener(null);
      target.tv_content9 = null;
      target.ll_item10 = null;
      target.tv_title10 = null;
      tvContent10View.setOnClickListener(null);
      target.tv_content10 = null;
    }
  }
}
