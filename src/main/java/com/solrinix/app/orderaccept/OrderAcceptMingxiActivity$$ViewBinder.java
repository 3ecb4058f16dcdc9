/*
 * Fills seven view fields of an OrderAcceptMingxiActivity from the views under source, looked up
 * by resource id, and returns an Unbinder that sets the same seven fields back to null. Every
 * lookup is required, so bind succeeds only when each of these ids exists in source. The quoted
 * field name in each call only labels the error ButterKnife raises when a view is missing.
 */
package com.solrinix.app.orderaccept;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

/**
 * Used by ButterKnife.bind to fill the view fields of OrderAcceptMingxiActivity.
 */
public class OrderAcceptMingxiActivity$$ViewBinder<T extends OrderAcceptMingxiActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // castView casts to the field's declared type, so the view behind each id must match that
        // type or the cast fails.
        target.ibBack = finder.castView(finder.<View>findRequiredView(source, R.id.ib_back, "field 'ibBack'"), R.id.ib_back, "field 'ibBack'");
        target.mRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.tvTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tv_sumNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_sumNum, "field 'tv_sumNum'"), R.id.tv_sumNum, "field 'tv_sumNum'");
        target.tv_sumMoney = finder.castView(finder.<View>findRequiredView(source, R.id.tv_sumMoney, "field 'tv_sumMoney'"), R.id.tv_sumMoney, "field 'tv_sumMoney'");
        target.tv_sumDivMoney = finder.castView(finder.<View>findRequiredView(source, R.id.tv_sumDivMoney, "field 'tv_sumDivMoney'"), R.id.tv_sumDivMoney, "field 'tv_sumDivMoney'");
        target.tv_sumJsMoney = finder.castView(finder.<View>findRequiredView(source, R.id.tv_sumJsMoney, "field 'tv_sumJsMoney'"), R.id.tv_sumJsMoney, "field 'tv_sumJsMoney'");
        return new Unbinder() {
            @Override
            public void unbind() {
            // Clearing the fields drops the activity's references to the views, and any of these
            // fields read after unbind is null.
            target.ibBack = null;
            target.mRecyclerView = null;
            target.tvTitle = null;
            target.tv_sumNum = null;
            target.tv_sumMoney = null;
            target.tv_sumDivMoney = null;
            target.tv_sumJsMoney = null;
            }
        };
    }
}
