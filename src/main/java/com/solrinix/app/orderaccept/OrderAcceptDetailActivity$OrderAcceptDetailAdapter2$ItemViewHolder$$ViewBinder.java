/*
 * Connects one ItemViewHolder to the views of its row. bind looks up each view by its id inside
 * source, casts it to the type of the matching holder field and stores it there. The Unbinder that
 * bind returns sets every one of those fields back to null. bind must run before the holder
 * touches any of these fields, and after unbind they are null again.
 */
package com.solrinix.app.orderaccept;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

/**
 * Used by ButterKnife.bind to fill the view fields of one goods row (ItemViewHolder) of OrderAcceptDetailActivity.
 */
public class OrderAcceptDetailActivity$OrderAcceptDetailAdapter2$ItemViewHolder$$ViewBinder<T extends OrderAcceptDetailActivity.OrderAcceptDetailAdapter2.ItemViewHolder> implements ViewBinder<T> {

    /**
     * Fails fast: findRequiredView throws when an id is missing from source, so a layout lacking
     * any one of these 21 views stops binding at that line instead of leaving a field null; the
     * quoted field text is used only in that error message.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Each line looks up a view and then casts it. castView raises an error naming the field
        // if the found view is not of the field's declared type, so changing a widget in the
        // layout requires changing the field type to match.
        target.ll_header = finder.castView(finder.<View>findRequiredView(source, R.id.ll_header, "field 'll_header'"), R.id.ll_header, "field 'll_header'");
        target.view_left = finder.castView(finder.<View>findRequiredView(source, R.id.view_left, "field 'view_left'"), R.id.view_left, "field 'view_left'");
        target.view_bottom = finder.castView(finder.<View>findRequiredView(source, R.id.view_bottom, "field 'view_bottom'"), R.id.view_bottom, "field 'view_bottom'");
        target.rl_check = finder.castView(finder.<View>findRequiredView(source, R.id.rl_check, "field 'rl_check'"), R.id.rl_check, "field 'rl_check'");
        target.iv_check = finder.castView(finder.<View>findRequiredView(source, R.id.iv_check, "field 'iv_check'"), R.id.iv_check, "field 'iv_check'");
        target.horItemScrollview = finder.castView(finder.<View>findRequiredView(source, R.id.horItemScrollview, "field 'horItemScrollview'"), R.id.horItemScrollview, "field 'horItemScrollview'");
        target.tv_value1 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_value1, "field 'tv_value1'"), R.id.tv_value1, "field 'tv_value1'");
        target.tv_value2 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_value2, "field 'tv_value2'"), R.id.tv_value2, "field 'tv_value2'");
        target.tv_value3 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_value3, "field 'tv_value3'"), R.id.tv_value3, "field 'tv_value3'");
        target.tv_value4 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_value4, "field 'tv_value4'"), R.id.tv_value4, "field 'tv_value4'");
        // tv_title_3 is bound between tv_value4 and tv_value5; the order of these lines only
        // decides which missing view is reported first, not the outcome.
        target.tv_title_3 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title_3, "field 'tv_title_3'"), R.id.tv_title_3, "field 'tv_title_3'");
        target.tv_value5 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_value5, "field 'tv_value5'"), R.id.tv_value5, "field 'tv_value5'");
        target.tv_value6 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_value6, "field 'tv_value6'"), R.id.tv_value6, "field 'tv_value6'");
        target.tv_value7 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_value7, "field 'tv_value7'"), R.id.tv_value7, "field 'tv_value7'");
        target.tv_value8 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_value8, "field 'tv_value8'"), R.id.tv_value8, "field 'tv_value8'");
        target.tv_value9 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_value9, "field 'tv_value9'"), R.id.tv_value9, "field 'tv_value9'");
        target.tv_value10 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_value10, "field 'tv_value10'"), R.id.tv_value10, "field 'tv_value10'");
        target.tv_value11 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_value11, "field 'tv_value11'"), R.id.tv_value11, "field 'tv_value11'");
        target.tv_value12 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_value12, "field 'tv_value12'"), R.id.tv_value12, "field 'tv_value12'");
        target.tv_value13 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_value13, "field 'tv_value13'"), R.id.tv_value13, "field 'tv_value13'");
        target.tv_value14 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_value14, "field 'tv_value14'"), R.id.tv_value14, "field 'tv_value14'");
        // The returned Unbinder closes over target, so calling unbind clears exactly this holder's
        // fields and drops its references to the row views while the holder itself lives on.
        return new Unbinder() {
            @Override
            public void unbind() {
            target.ll_header = null;
            target.view_left = null;
            target.view_bottom = null;
            target.rl_check = null;
            target.iv_check = null;
            target.horItemScrollview = null;
            target.tv_value1 = null;
            target.tv_value2 = null;
            target.tv_value3 = null;
            target.tv_value4 = null;
            target.tv_title_3 = null;
            target.tv_value5 = null;
            target.tv_value6 = null;
            target.tv_value7 = null;
            target.tv_value8 = null;
            target.tv_value9 = null;
            target.tv_value10 = null;
            target.tv_value11 = null;
            target.tv_value12 = null;
            target.tv_value13 = null;
            target.tv_value14 = null;
            }
        };
    }
}
