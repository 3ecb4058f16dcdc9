/*
 * Binds the views of SaleOutTyreDeleteActivity through ButterKnife. bind looks up each required
 * view in the source by resource id and casts it into the matching target field. It routes the
 * four clickable views to the target's single onViewClicked method. The returned InnerUnbinder
 * keeps those four views so unbind can detach their listeners and null every bound field. The
 * activity's fields stay null until bind has run, and each binding can be unbound only once.
 */
package com.solrinix.app.tirescan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

public class SaleOutTyreDeleteActivity$$ViewBinder<T extends SaleOutTyreDeleteActivity> implements ViewBinder<T>
{
    @Override
    public Unbinder bind(Finder finder, final T target, Object source)
    {
        // The unbinder is created first so each clickable view can be stored on it as soon as that
        // view is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView does not hand back a missing view; the description string names the
        // field and method for the error raised in that case.
        View backView = (View)finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = ((ImageButton)finder.castView(backView, R.id.ib_back, "field 'ibBack'"));
        // The unbinder keeps its own reference because unbind nulls target.ibBack, yet it still
        // has to remove this view's listener.
        unbinder.view2131297080 = backView;
        // DebouncingOnClickListener filters clicks that arrive in quick succession before it calls
        // doClick, so rapid taps reach onViewClicked once.
        backView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        // Display-only views are cast and assigned with no listener, so the unbinder keeps no
        // reference to them.
        target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
        target.tireEt = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.tireEt, "field 'tireEt'"), R.id.tireEt, "field 'tireEt'"));
        View cleanView = (View)finder.findRequiredView(source, R.id.cleanIv, "field 'cleanIv' and method 'onViewClicked'");
        target.cleanIv = ((ImageView)finder.castView(cleanView, R.id.cleanIv, "field 'cleanIv'"));
        unbinder.view2131296623 = cleanView;
        cleanView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        // The field name img_scan is used as it stands; both strings name it for the error
        // messages.
        View scanView = (View)finder.findRequiredView(source, R.id.img_scan, "field 'img_scan' and method 'onViewClicked'");
        target.img_scan = ((ImageView)finder.castView(scanView, R.id.img_scan, "field 'img_scan'"));
        unbinder.view2131297172 = scanView;
        scanView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        // deleteTv is both a bound field and a click source, so it is handled the same way as
        // ibBack, cleanIv and img_scan.
        View deleteView = (View)finder.findRequiredView(source, R.id.deleteTv, "field 'deleteTv' and method 'onViewClicked'");
        target.deleteTv = ((TextView)finder.castView(deleteView, R.id.deleteTv, "field 'deleteTv'"));
        unbinder.view2131296708 = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        target.dataTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.dataTv, "field 'dataTv'"), R.id.dataTv, "field 'dataTv'"));
        target.tsTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tsTv, "field 'tsTv'"), R.id.tsTv, "field 'tsTv'"));
        target.mRecyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'"));
        return unbinder;
    }
    
    /**
     * Creating the unbinder through this method lets a subclass return its own InnerUnbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target)
    {
        return new InnerUnbinder<>(target);
    }
    
    /**
     * Holds the target and the four clickable views from bind until unbind.
     */
    protected static class InnerUnbinder<T extends SaleOutTyreDeleteActivity>
            implements Unbinder
    {
        View view2131296623;
        View view2131296708;
        View view2131297080;
        View view2131297172;
        /**
         * Becomes null after the first unbind and also serves as the already-unbound flag.
         */
        private T target;
        
        protected InnerUnbinder(T target)
        {
            this.target = target;
        }

        @Override
        public final void unbind()
        {
            T target = this.target;
            // A second call to unbind finds target null and throws, instead of running the
            // clearing code again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Clearing the field means the unbinder no longer holds the activity once unbinding is
            // done.
            this.target = null;
        }
        
        protected void unbind(T target)
        {
            // Each listener is removed and each field is nulled in the same order as bind; the
            // stored view references themselves are left set.
            this.view2131297080.setOnClickListener(null);
            target.ibBack = null;
            target.tvTitle = null;
            target.tireEt = null;
            this.view2131296623.setOnClickListener(null);
            target.cleanIv = null;
            this.view2131297172.setOnClickListener(null);
            target.img_scan = null;
            this.view2131296708.setOnClickListener(null);
            target.deleteTv = null;
            target.dataTv = null;
            target.tsTv = null;
            target.mRecyclerView = null;
        }
    }
}
