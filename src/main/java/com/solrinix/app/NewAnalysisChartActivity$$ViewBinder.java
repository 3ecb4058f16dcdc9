/*
 * Binds NewAnalysisChartActivity's layout to the activity's fields and wires its click handling,
 * using the ButterKnife runtime API. bind finds each required view by resource id through the
 * Finder and casts it to the field's type before storing it on the target. For each clickable view
 * it also records the raw View on an InnerUnbinder and attaches a debouncing listener that
 * forwards to target.onViewClicked. The returned InnerUnbinder is the only handle for undoing
 * this: calling its unbind once detaches every listener and nulls every field that bind set, and a
 * second call throws. bind needs the layout to be in place, because every lookup here is required.
 */
package com.solrinix.app;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.solrinix.app.view.ClockView2;
import com.solrinix.app.view.CustomPieChart;
import com.solrinix.zhichengsoft.R;

/**
 * Generic over T, so a binder for a subclass of NewAnalysisChartActivity can reuse these bindings.
 * Every assignment writes the target's fields directly from this class in the same package, so
 * none of those fields can be private.
 */
public class NewAnalysisChartActivity$$ViewBinder<T extends NewAnalysisChartActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is found. createUnbinder is the hook that a subclass binder overrides to supply
        // its own InnerUnbinder subtype.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws an IllegalStateException naming the field when the id is missing
        // from source, so a layout without any of these ids fails here instead of leaving a null
        // field. target.view is only stored, with no listener, so the unbinder keeps no reference
        // to it.
        target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
        // Clickable views follow a four-step pattern: look the view up once, cast it into the
        // field, record the raw View on the unbinder, then attach the listener. The description
        // string also names onViewClicked, so a failed lookup reports the handler that would have
        // been wired as well as the field.
        View view = (View) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
        target.tvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'tvCompany'");
        // Recording the view here lets unbind detach its listener through the unbinder's own
        // reference, independent of target.tvCompany, which unbind sets to null in the same step.
        unbinder.tvCompanyView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all of its
        // instances and turns it back on with a post to the view. After one click, any further
        // click on any of these 48 controls is dropped until that post runs, so two fast taps on
        // different controls invoke onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous class captures the target parameter, so each view holds a strong
                // reference to the activity until unbind replaces its listener with null. Every
                // handler in this method calls the same onViewClicked with the clicked view as its
                // only argument, so that view is the only thing that tells which control fired.
                target.onViewClicked(v);
            }
        });
        // iv_clear_company is typed as ImageView. If the view at this id in the layout is not an
        // ImageView, bind fails at this assignment rather than later, when the field is used.
        View view2 = (View) finder.findRequiredView(source, R.id.iv_clear_company, "field 'iv_clear_company' and method 'onViewClicked'");
        target.iv_clear_company = (ImageView) finder.castView(view2, R.id.iv_clear_company, "field 'iv_clear_company'");
        unbinder.ivClearCompanyView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a listener are fetched and cast in a single expression and stored only on
        // the target. Because no listener is set, InnerUnbinder needs no field for them, and
        // unbind just nulls the target field.
        target.llSelectCompany = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select_company, "field 'llSelectCompany'"), R.id.ll_select_company, "field 'llSelectCompany'");
        // ll_400734 opens the group of views whose ids end in 400734. Every later group opens the
        // same way, with its ll_ container bound before its children.
        target.ll_400734 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_400734, "field 'll_400734'"), R.id.ll_400734, "field 'll_400734'");
        // tvDatename400734 and tvDate400734 are both clickable, and each gets its own listener
        // instance even though all listeners here run the same call. unbind detaches them through
        // tvDatename400734View and tvDate400734View.
        View view3 = (View) finder.findRequiredView(source, R.id.tv_datename_400734, "field 'tvDatename400734' and method 'onViewClicked'");
        target.tvDatename400734 = (TextView) finder.castView(view3, R.id.tv_datename_400734, "field 'tvDatename400734'");
        unbinder.tvDatename400734View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.tv_date_400734, "field 'tvDate400734' and method 'onViewClicked'");
        target.tvDate400734 = (TextView) finder.castView(view4, R.id.tv_date_400734, "field 'tvDate400734'");
        unbinder.tvDate400734View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four item_tv fields carry no group suffix, unlike the rest of their block, but
        // they are bound the same way and get no listener.
        target.item_tvSalesAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tvSalesAmount, "field 'item_tvSalesAmount'"), R.id.item_tvSalesAmount, "field 'item_tvSalesAmount'");
        target.item_tvSales = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tvSales, "field 'item_tvSales'"), R.id.item_tvSales, "field 'item_tvSales'");
        target.item_tvAmountCollected = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tvAmountCollected, "field 'item_tvAmountCollected'"), R.id.item_tvAmountCollected, "field 'item_tvAmountCollected'");
        target.item_tvAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_tvAmount, "field 'item_tvAmount'"), R.id.item_tvAmount, "field 'item_tvAmount'");
        // The listener sits on the LinearLayout container, so a tap inside it that no child
        // consumes reaches onViewClicked with the container itself as v.
        View view5 = (View) finder.findRequiredView(source, R.id.ll_sales_400734, "field 'll_sales_400734' and method 'onViewClicked'");
        target.ll_sales_400734 = (LinearLayout) finder.castView(view5, R.id.ll_sales_400734, "field 'll_sales_400734'");
        unbinder.llSales400734View = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_money_400734 is handled exactly like ll_sales_400734: the same cast, the same
        // recording and the same handler. onViewClicked can tell the two apart only by the view it
        // receives.
        View view6 = (View) finder.findRequiredView(source, R.id.ll_money_400734, "field 'll_money_400734' and method 'onViewClicked'");
        target.ll_money_400734 = (LinearLayout) finder.castView(view6, R.id.ll_money_400734, "field 'll_money_400734'");
        unbinder.llMoney400734View = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The 400779 group binds three ll_count containers and three tv_count labels with no
        // listeners; only tv_date_400779 below is clickable in this group.
        target.ll_400779 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_400779, "field 'll_400779'"), R.id.ll_400779, "field 'll_400779'");
        target.ll_count1_400779 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_count1_400779, "field 'll_count1_400779'"), R.id.ll_count1_400779, "field 'll_count1_400779'");
        target.ll_count2_400779 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_count2_400779, "field 'll_count2_400779'"), R.id.ll_count2_400779, "field 'll_count2_400779'");
        target.ll_count3_400779 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_count3_400779, "field 'll_count3_400779'"), R.id.ll_count3_400779, "field 'll_count3_400779'");
        target.tv_count1_400779 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count1_400779, "field 'tv_count1_400779'"), R.id.tv_count1_400779, "field 'tv_count1_400779'");
        target.tv_count2_400779 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count2_400779, "field 'tv_count2_400779'"), R.id.tv_count2_400779, "field 'tv_count2_400779'");
        target.tv_count3_400779 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count3_400779, "field 'tv_count3_400779'"), R.id.tv_count3_400779, "field 'tv_count3_400779'");
        // tv_date_400779 is recorded as tvDate400779View, which is distinct from tvDate400734View
        // above; the group suffix is the only difference between the two names.
        View view7 = (View) finder.findRequiredView(source, R.id.tv_date_400779, "field 'tv_date_400779' and method 'onViewClicked'");
        target.tv_date_400779 = (TextView) finder.castView(view7, R.id.tv_date_400779, "field 'tv_date_400779'");
        unbinder.tvDate400779View = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The 400780 group binds seven clickable views: the three tv_month labels and the four
        // rl_count RelativeLayouts. Each rl_count is paired with a tv_count label that gets no
        // listener.
        target.ll_400780 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_400780, "field 'll_400780'"), R.id.ll_400780, "field 'll_400780'");
        View view8 = (View) finder.findRequiredView(source, R.id.tv_month1_400780, "field 'tv_month1_400780' and method 'onViewClicked'");
        target.tv_month1_400780 = (TextView) finder.castView(view8, R.id.tv_month1_400780, "field 'tv_month1_400780'");
        unbinder.tvMonth1400780View = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The month labels are numbered 1, 3 and 12, not 1, 2 and 3, so their ids, target fields
        // and unbinder fields all use those same digits.
        View view9 = (View) finder.findRequiredView(source, R.id.tv_month3_400780, "field 'tv_month3_400780' and method 'onViewClicked'");
        target.tv_month3_400780 = (TextView) finder.castView(view9, R.id.tv_month3_400780, "field 'tv_month3_400780'");
        unbinder.tvMonth3400780View = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The unbinder field here is tvMonth12400780View, and for tv_month1 it is
        // tvMonth1400780View. The digits run into the suffix, so keep these names distinct when
        // adding fields.
        View view10 = (View) finder.findRequiredView(source, R.id.tv_month12_400780, "field 'tv_month12_400780' and method 'onViewClicked'");
        target.tv_month12_400780 = (TextView) finder.castView(view10, R.id.tv_month12_400780, "field 'tv_month12_400780'");
        unbinder.tvMonth12400780View = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // clock_view2 is cast to the project's ClockView2 type. Like tv_client_rate after it, it
        // is bound without a listener.
        target.clock_view2 = (ClockView2) finder.castView((View) finder.findRequiredView(source, R.id.clock_view2, "field 'clock_view2'"), R.id.clock_view2, "field 'clock_view2'");
        target.tv_client_rate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_client_rate, "field 'tv_client_rate'"), R.id.tv_client_rate, "field 'tv_client_rate'");
        // Each rl_count container is clickable, while its tv_count label, bound right after it, is
        // only a field. The listener therefore lives on the container, and v in onViewClicked is
        // the RelativeLayout, not the label.
        View view11 = (View) finder.findRequiredView(source, R.id.rl_count1_400780, "field 'rl_count1_400780' and method 'onViewClicked'");
        target.rl_count1_400780 = (RelativeLayout) finder.castView(view11, R.id.rl_count1_400780, "field 'rl_count1_400780'");
        unbinder.rlCount1400780View = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_count1_400780 has no listener and no unbinder field; unbind only nulls it on the
        // target.
        target.tv_count1_400780 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count1_400780, "field 'tv_count1_400780'"), R.id.tv_count1_400780, "field 'tv_count1_400780'");
        View view12 = (View) finder.findRequiredView(source, R.id.rl_count2_400780, "field 'rl_count2_400780' and method 'onViewClicked'");
        target.rl_count2_400780 = (RelativeLayout) finder.castView(view12, R.id.rl_count2_400780, "field 'rl_count2_400780'");
        unbinder.rlCount2400780View = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_count2_400780 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count2_400780, "field 'tv_count2_400780'"), R.id.tv_count2_400780, "field 'tv_count2_400780'");
        // rl_count2_1_400780 maps to rlCount21400780View on the unbinder. The underscore between 2
        // and 1 is dropped in that name, so it differs from rlCount2400780View only by the extra
        // digit.
        View view13 = (View) finder.findRequiredView(source, R.id.rl_count2_1_400780, "field 'rl_count2_1_400780' and method 'onViewClicked'");
        target.rl_count2_1_400780 = (RelativeLayout) finder.castView(view13, R.id.rl_count2_1_400780, "field 'rl_count2_1_400780'");
        unbinder.rlCount21400780View = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_count2_1_400780 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count2_1_400780, "field 'tv_count2_1_400780'"), R.id.tv_count2_1_400780, "field 'tv_count2_1_400780'");
        View view14 = (View) finder.findRequiredView(source, R.id.rl_count3_400780, "field 'rl_count3_400780' and method 'onViewClicked'");
        target.rl_count3_400780 = (RelativeLayout) finder.castView(view14, R.id.rl_count3_400780, "field 'rl_count3_400780'");
        unbinder.rlCount3400780View = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_count3_400780 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count3_400780, "field 'tv_count3_400780'"), R.id.tv_count3_400780, "field 'tv_count3_400780'");
        // Every group from ll_400735 onward opens with a clickable item_tvTimeInterval label and a
        // clickable item_tvTime label, ahead of its own condition labels, charts or lists.
        target.ll_400735 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_400735, "field 'll_400735'"), R.id.ll_400735, "field 'll_400735'");
        View view15 = (View) finder.findRequiredView(source, R.id.item_tvTimeInterval_400735, "field 'item_tvTimeInterval_400735' and method 'onViewClicked'");
        target.item_tvTimeInterval_400735 = (TextView) finder.castView(view15, R.id.item_tvTimeInterval_400735, "field 'item_tvTimeInterval_400735'");
        unbinder.itemTvTimeInterval400735View = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view16 = (View) finder.findRequiredView(source, R.id.item_tvTime_400735, "field 'item_tvTime_400735' and method 'onViewClicked'");
        target.item_tvTime_400735 = (TextView) finder.castView(view16, R.id.item_tvTime_400735, "field 'item_tvTime_400735'");
        unbinder.itemTvTime400735View = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three item_tvCondition labels of a group are bound one after another. In 400736 the
        // set runs from 00 to 02 instead of 01 to 03, so the ids differ from group to group and
        // must match the layout exactly.
        View view17 = (View) finder.findRequiredView(source, R.id.item_tvCondition01_400735, "field 'item_tvCondition01_400735' and method 'onViewClicked'");
        target.item_tvCondition01_400735 = (TextView) finder.castView(view17, R.id.item_tvCondition01_400735, "field 'item_tvCondition01_400735'");
        unbinder.itemTvCondition01400735View = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view18 = (View) finder.findRequiredView(source, R.id.item_tvCondition02_400735, "field 'item_tvCondition02_400735' and method 'onViewClicked'");
        target.item_tvCondition02_400735 = (TextView) finder.castView(view18, R.id.item_tvCondition02_400735, "field 'item_tvCondition02_400735'");
        unbinder.itemTvCondition02400735View = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view19 = (View) finder.findRequiredView(source, R.id.item_tvCondition03_400735, "field 'item_tvCondition03_400735' and method 'onViewClicked'");
        target.item_tvCondition03_400735 = (TextView) finder.castView(view19, R.id.item_tvCondition03_400735, "field 'item_tvCondition03_400735'");
        unbinder.itemTvCondition03400735View = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // item_lclineChart_400735 is an MPAndroidChart LineChart bound with no listener. It is the
        // only LineChart in this binder.
        target.item_lclineChart_400735 = (LineChart) finder.castView((View) finder.findRequiredView(source, R.id.item_lclineChart_400735, "field 'item_lclineChart_400735'"), R.id.item_lclineChart_400735, "field 'item_lclineChart_400735'");
        // ll_400736 opens the next group; as with the other ll_ containers, it is only stored on
        // the target.
        target.ll_400736 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_400736, "field 'll_400736'"), R.id.ll_400736, "field 'll_400736'");
        View view20 = (View) finder.findRequiredView(source, R.id.item_tvTimeInterval_400736, "field 'item_tvTimeInterval_400736' and method 'onViewClicked'");
        target.item_tvTimeInterval_400736 = (TextView) finder.castView(view20, R.id.item_tvTimeInterval_400736, "field 'item_tvTimeInterval_400736'");
        unbinder.itemTvTimeInterval400736View = view20;
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view21 = (View) finder.findRequiredView(source, R.id.item_tvTime_400736, "field 'item_tvTime_400736' and method 'onViewClicked'");
        target.item_tvTime_400736 = (TextView) finder.castView(view21, R.id.item_tvTime_400736, "field 'item_tvTime_400736'");
        unbinder.itemTvTime400736View = view21;
        view21.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // item_tvCondition00_400736 is recorded as itemTvCondition00400736View. It is the only
        // condition label numbered 00, and its unbinder field sits with the others in
        // InnerUnbinder.
        View view22 = (View) finder.findRequiredView(source, R.id.item_tvCondition00_400736, "field 'item_tvCondition00_400736' and method 'onViewClicked'");
        target.item_tvCondition00_400736 = (TextView) finder.castView(view22, R.id.item_tvCondition00_400736, "field 'item_tvCondition00_400736'");
        unbinder.itemTvCondition00400736View = view22;
        view22.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view23 = (View) finder.findRequiredView(source, R.id.item_tvCondition01_400736, "field 'item_tvCondition01_400736' and method 'onViewClicked'");
        target.item_tvCondition01_400736 = (TextView) finder.castView(view23, R.id.item_tvCondition01_400736, "field 'item_tvCondition01_400736'");
        unbinder.itemTvCondition01400736View = view23;
        view23.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view24 = (View) finder.findRequiredView(source, R.id.item_tvCondition02_400736, "field 'item_tvCondition02_400736' and method 'onViewClicked'");
        target.item_tvCondition02_400736 = (TextView) finder.castView(view24, R.id.item_tvCondition02_400736, "field 'item_tvCondition02_400736'");
        unbinder.itemTvCondition02400736View = view24;
        view24.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // item_pcPieChart_400736 is cast to CustomPieChart. Pie charts are bound for 400736,
        // 400737, 400781 and 400739, and none of them gets a click listener.
        target.item_pcPieChart_400736 = (CustomPieChart) finder.castView((View) finder.findRequiredView(source, R.id.item_pcPieChart_400736, "field 'item_pcPieChart_400736'"), R.id.item_pcPieChart_400736, "field 'item_pcPieChart_400736'");
        // item_llDetails containers are clickable in 400736, 400737, 400782, 400783 and 400738.
        // Each has its own itemLlDetails field on the unbinder, while groups 400735, 400781 and
        // 400739 have no details container.
        View view25 = (View) finder.findRequiredView(source, R.id.item_llDetails_400736, "field 'item_llDetails_400736' and method 'onViewClicked'");
        target.item_llDetails_400736 = (LinearLayout) finder.castView(view25, R.id.item_llDetails_400736, "field 'item_llDetails_400736'");
        unbinder.itemLlDetails400736View = view25;
        view25.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The 400737 group repeats the 400735 layout of labels, 01 to 03 conditions, and adds a
        // pie chart and a details container.
        target.ll_400737 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_400737, "field 'll_400737'"), R.id.ll_400737, "field 'll_400737'");
        View view26 = (View) finder.findRequiredView(source, R.id.item_tvTimeInterval_400737, "field 'item_tvTimeInterval_400737' and method 'onViewClicked'");
        target.item_tvTimeInterval_400737 = (TextView) finder.castView(view26, R.id.item_tvTimeInterval_400737, "field 'item_tvTimeInterval_400737'");
        unbinder.itemTvTimeInterval400737View = view26;
        view26.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view27 = (View) finder.findRequiredView(source, R.id.item_tvTime_400737, "field 'item_tvTime_400737' and method 'onViewClicked'");
        target.item_tvTime_400737 = (TextView) finder.castView(view27, R.id.item_tvTime_400737, "field 'item_tvTime_400737'");
        unbinder.itemTvTime400737View = view27;
        view27.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view28 = (View) finder.findRequiredView(source, R.id.item_tvCondition01_400737, "field 'item_tvCondition01_400737' and method 'onViewClicked'");
        target.item_tvCondition01_400737 = (TextView) finder.castView(view28, R.id.item_tvCondition01_400737, "field 'item_tvCondition01_400737'");
        unbinder.itemTvCondition01400737View = view28;
        view28.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view29 = (View) finder.findRequiredView(source, R.id.item_tvCondition02_400737, "field 'item_tvCondition02_400737' and method 'onViewClicked'");
        target.item_tvCondition02_400737 = (TextView) finder.castView(view29, R.id.item_tvCondition02_400737, "field 'item_tvCondition02_400737'");
        unbinder.itemTvCondition02400737View = view29;
        view29.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view30 = (View) finder.findRequiredView(source, R.id.item_tvCondition03_400737, "field 'item_tvCondition03_400737' and method 'onViewClicked'");
        target.item_tvCondition03_400737 = (TextView) finder.castView(view30, R.id.item_tvCondition03_400737, "field 'item_tvCondition03_400737'");
        unbinder.itemTvCondition03400737View = view30;
        view30.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the other pie charts, item_pcPieChart_400737 is only a field. Any click handling on
        // it would have to come from the chart itself, not from this binder.
        target.item_pcPieChart_400737 = (CustomPieChart) finder.castView((View) finder.findRequiredView(source, R.id.item_pcPieChart_400737, "field 'item_pcPieChart_400737'"), R.id.item_pcPieChart_400737, "field 'item_pcPieChart_400737'");
        View view31 = (View) finder.findRequiredView(source, R.id.item_llDetails_400737, "field 'item_llDetails_400737' and method 'onViewClicked'");
        target.item_llDetails_400737 = (LinearLayout) finder.castView(view31, R.id.item_llDetails_400737, "field 'item_llDetails_400737'");
        unbinder.itemLlDetails400737View = view31;
        view31.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The 400781 group has only its two time labels and a pie chart, so it contributes just
        // two unbinder fields.
        target.ll_400781 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_400781, "field 'll_400781'"), R.id.ll_400781, "field 'll_400781'");
        View view32 = (View) finder.findRequiredView(source, R.id.item_tvTimeInterval_400781, "field 'item_tvTimeInterval_400781' and method 'onViewClicked'");
        target.item_tvTimeInterval_400781 = (TextView) finder.castView(view32, R.id.item_tvTimeInterval_400781, "field 'item_tvTimeInterval_400781'");
        unbinder.itemTvTimeInterval400781View = view32;
        view32.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view33 = (View) finder.findRequiredView(source, R.id.item_tvTime_400781, "field 'item_tvTime_400781' and method 'onViewClicked'");
        target.item_tvTime_400781 = (TextView) finder.castView(view33, R.id.item_tvTime_400781, "field 'item_tvTime_400781'");
        unbinder.itemTvTime400781View = view33;
        view33.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.item_pcPieChart_400781 = (CustomPieChart) finder.castView((View) finder.findRequiredView(source, R.id.item_pcPieChart_400781, "field 'item_pcPieChart_400781'"), R.id.item_pcPieChart_400781, "field 'item_pcPieChart_400781'");
        // The 400782 group has no condition labels; it pairs its time labels with two
        // RecyclerViews, a no-data label and a details container.
        target.ll_400782 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_400782, "field 'll_400782'"), R.id.ll_400782, "field 'll_400782'");
        View view34 = (View) finder.findRequiredView(source, R.id.item_tvTimeInterval_400782, "field 'item_tvTimeInterval_400782' and method 'onViewClicked'");
        target.item_tvTimeInterval_400782 = (TextView) finder.castView(view34, R.id.item_tvTimeInterval_400782, "field 'item_tvTimeInterval_400782'");
        unbinder.itemTvTimeInterval400782View = view34;
        view34.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view35 = (View) finder.findRequiredView(source, R.id.item_tvTime_400782, "field 'item_tvTime_400782' and method 'onViewClicked'");
        target.item_tvTime_400782 = (TextView) finder.castView(view35, R.id.item_tvTime_400782, "field 'item_tvTime_400782'");
        unbinder.itemTvTime400782View = view35;
        view35.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both RecyclerViews are bound as plain fields. No adapter or layout manager is set here.
        target.mRecyclerView_title_400782 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView_title_400782, "field 'mRecyclerView_title_400782'"), R.id.mRecyclerView_title_400782, "field 'mRecyclerView_title_400782'");
        target.mRecyclerView_400782 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView_400782, "field 'mRecyclerView_400782'"), R.id.mRecyclerView_400782, "field 'mRecyclerView_400782'");
        // tv_nodata_400782 is a plain TextView field with no listener, so unbind only nulls it.
        target.tv_nodata_400782 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nodata_400782, "field 'tv_nodata_400782'"), R.id.tv_nodata_400782, "field 'tv_nodata_400782'");
        View view36 = (View) finder.findRequiredView(source, R.id.item_llDetails_400782, "field 'item_llDetails_400782' and method 'onViewClicked'");
        target.item_llDetails_400782 = (LinearLayout) finder.castView(view36, R.id.item_llDetails_400782, "field 'item_llDetails_400782'");
        unbinder.itemLlDetails400782View = view36;
        view36.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The 400783 group binds its time labels, seven count labels and a clickable details
        // container.
        target.ll_400783 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_400783, "field 'll_400783'"), R.id.ll_400783, "field 'll_400783'");
        View view37 = (View) finder.findRequiredView(source, R.id.item_tvTimeInterval_400783, "field 'item_tvTimeInterval_400783' and method 'onViewClicked'");
        target.item_tvTimeInterval_400783 = (TextView) finder.castView(view37, R.id.item_tvTimeInterval_400783, "field 'item_tvTimeInterval_400783'");
        unbinder.itemTvTimeInterval400783View = view37;
        view37.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view38 = (View) finder.findRequiredView(source, R.id.item_tvTime_400783, "field 'item_tvTime_400783' and method 'onViewClicked'");
        target.item_tvTime_400783 = (TextView) finder.castView(view38, R.id.item_tvTime_400783, "field 'item_tvTime_400783'");
        unbinder.itemTvTime400783View = view38;
        view38.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_count1_400783 through tv_count7_400783 are bound in order with no listeners, between
        // the group's two time labels and its details container.
        target.tv_count1_400783 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count1_400783, "field 'tv_count1_400783'"), R.id.tv_count1_400783, "field 'tv_count1_400783'");
        target.tv_count2_400783 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count2_400783, "field 'tv_count2_400783'"), R.id.tv_count2_400783, "field 'tv_count2_400783'");
        target.tv_count3_400783 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count3_400783, "field 'tv_count3_400783'"), R.id.tv_count3_400783, "field 'tv_count3_400783'");
        target.tv_count4_400783 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count4_400783, "field 'tv_count4_400783'"), R.id.tv_count4_400783, "field 'tv_count4_400783'");
        target.tv_count5_400783 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count5_400783, "field 'tv_count5_400783'"), R.id.tv_count5_400783, "field 'tv_count5_400783'");
        target.tv_count6_400783 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count6_400783, "field 'tv_count6_400783'"), R.id.tv_count6_400783, "field 'tv_count6_400783'");
        target.tv_count7_400783 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count7_400783, "field 'tv_count7_400783'"), R.id.tv_count7_400783, "field 'tv_count7_400783'");
        View view39 = (View) finder.findRequiredView(source, R.id.item_llDetails_400783, "field 'item_llDetails_400783' and method 'onViewClicked'");
        target.item_llDetails_400783 = (LinearLayout) finder.castView(view39, R.id.item_llDetails_400783, "field 'item_llDetails_400783'");
        unbinder.itemLlDetails400783View = view39;
        view39.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The 400738 group has the same shape as 400737, except that its chart is a BarChart
        // rather than a CustomPieChart.
        target.ll_400738 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_400738, "field 'll_400738'"), R.id.ll_400738, "field 'll_400738'");
        View view40 = (View) finder.findRequiredView(source, R.id.item_tvTimeInterval_400738, "field 'item_tvTimeInterval_400738' and method 'onViewClicked'");
        target.item_tvTimeInterval_400738 = (TextView) finder.castView(view40, R.id.item_tvTimeInterval_400738, "field 'item_tvTimeInterval_400738'");
        unbinder.itemTvTimeInterval400738View = view40;
        view40.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view41 = (View) finder.findRequiredView(source, R.id.item_tvTime_400738, "field 'item_tvTime_400738' and method 'onViewClicked'");
        target.item_tvTime_400738 = (TextView) finder.castView(view41, R.id.item_tvTime_400738, "field 'item_tvTime_400738'");
        unbinder.itemTvTime400738View = view41;
        view41.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view42 = (View) finder.findRequiredView(source, R.id.item_tvCondition01_400738, "field 'item_tvCondition01_400738' and method 'onViewClicked'");
        target.item_tvCondition01_400738 = (TextView) finder.castView(view42, R.id.item_tvCondition01_400738, "field 'item_tvCondition01_400738'");
        unbinder.itemTvCondition01400738View = view42;
        view42.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view43 = (View) finder.findRequiredView(source, R.id.item_tvCondition02_400738, "field 'item_tvCondition02_400738' and method 'onViewClicked'");
        target.item_tvCondition02_400738 = (TextView) finder.castView(view43, R.id.item_tvCondition02_400738, "field 'item_tvCondition02_400738'");
        unbinder.itemTvCondition02400738View = view43;
        view43.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view44 = (View) finder.findRequiredView(source, R.id.item_tvCondition03_400738, "field 'item_tvCondition03_400738' and method 'onViewClicked'");
        target.item_tvCondition03_400738 = (TextView) finder.castView(view44, R.id.item_tvCondition03_400738, "field 'item_tvCondition03_400738'");
        unbinder.itemTvCondition03400738View = view44;
        view44.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // item_pcBarChart_400738 is an MPAndroidChart BarChart despite the pc prefix it shares
        // with the pie charts. The cast type, not the name, decides what the field holds.
        target.item_pcBarChart_400738 = (BarChart) finder.castView((View) finder.findRequiredView(source, R.id.item_pcBarChart_400738, "field 'item_pcBarChart_400738'"), R.id.item_pcBarChart_400738, "field 'item_pcBarChart_400738'");
        View view45 = (View) finder.findRequiredView(source, R.id.item_llDetails_400738, "field 'item_llDetails_400738' and method 'onViewClicked'");
        target.item_llDetails_400738 = (LinearLayout) finder.castView(view45, R.id.item_llDetails_400738, "field 'item_llDetails_400738'");
        unbinder.itemLlDetails400738View = view45;
        view45.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The 400739 group is the last one; it has two clickable time labels and a pie chart, and
        // no details container.
        target.ll_400739 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_400739, "field 'll_400739'"), R.id.ll_400739, "field 'll_400739'");
        View view46 = (View) finder.findRequiredView(source, R.id.item_tvTimeInterval_400739, "field 'item_tvTimeInterval_400739' and method 'onViewClicked'");
        target.item_tvTimeInterval_400739 = (TextView) finder.castView(view46, R.id.item_tvTimeInterval_400739, "field 'item_tvTimeInterval_400739'");
        unbinder.itemTvTimeInterval400739View = view46;
        view46.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view47 = (View) finder.findRequiredView(source, R.id.item_tvTime_400739, "field 'item_tvTime_400739' and method 'onViewClicked'");
        target.item_tvTime_400739 = (TextView) finder.castView(view47, R.id.item_tvTime_400739, "field 'item_tvTime_400739'");
        unbinder.itemTvTime400739View = view47;
        view47.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // item_pcPieChart_400739 is the last chart bound, again without a listener.
        target.item_pcPieChart_400739 = (CustomPieChart) finder.castView((View) finder.findRequiredView(source, R.id.item_pcPieChart_400739, "field 'item_pcPieChart_400739'"), R.id.item_pcPieChart_400739, "field 'item_pcPieChart_400739'");
        // btnChart is the only Button bound here. Like every other clickable view, it forwards to
        // onViewClicked and is recorded as btnChartView.
        View view48 = (View) finder.findRequiredView(source, R.id.btnChart, "field 'btnChart' and method 'onViewClicked'");
        target.btnChart = (Button) finder.castView(view48, R.id.btnChart, "field 'btnChart'");
        unbinder.btnChartView = view48;
        view48.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field is mSwipeRefresh while the id is R.id.swipeRefresh; the description string
        // uses the field's name, not the id's. No refresh listener is set here.
        target.mSwipeRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefresh, "field 'mSwipeRefresh'"), R.id.swipeRefresh, "field 'mSwipeRefresh'");
        // The unbinder is returned only after every lookup and cast succeeds. If one of them
        // throws, the fields and listeners set before it stay in place, and the caller gets no
        // unbinder to undo them.
        return unbinder;
    }

    /**
     * Protected so that a binder for a subclass can return an InnerUnbinder subtype whose
     * unbind(T) also clears that subclass's own bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target plus one View reference for each of the 48 controls that bind gave a
     * listener. Views without a listener are reached only through the target's fields.
     */
    protected static class InnerUnbinder<T extends NewAnalysisChartActivity> implements Unbinder {
        /**
         * These fields are package-private and written only by bind. They are read again only in
         * unbind(T), which detaches each listener through them.
         */
        View btnChartView;
        View itemLlDetails400736View;
        View itemLlDetails400737View;
        View itemLlDetails400738View;
        View itemLlDetails400782View;
        View itemLlDetails400783View;
        View itemTvCondition00400736View;
        View itemTvCondition01400735View;
        View itemTvCondition01400736View;
        View itemTvCondition01400737View;
        View itemTvCondition01400738View;
        View itemTvCondition02400735View;
        View itemTvCondition02400736View;
        View itemTvCondition02400737View;
        View itemTvCondition02400738View;
        View itemTvCondition03400735View;
        View itemTvCondition03400737View;
        View itemTvCondition03400738View;
        View itemTvTimeInterval400735View;
        View itemTvTimeInterval400736View;
        View itemTvTimeInterval400737View;
        View itemTvTimeInterval400738View;
        View itemTvTimeInterval400739View;
        View itemTvTimeInterval400781View;
        View itemTvTimeInterval400782View;
        View itemTvTimeInterval400783View;
        View itemTvTime400735View;
        View itemTvTime400736View;
        View itemTvTime400737View;
        View itemTvTime400738View;
        View itemTvTime400739View;
        View itemTvTime400781View;
        View itemTvTime400782View;
        View itemTvTime400783View;
        View ivClearCompanyView;
        View llMoney400734View;
        View llSales400734View;
        View rlCount1400780View;
        View rlCount2400780View;
        View rlCount21400780View;
        View rlCount3400780View;
        View tvCompanyView;
        View tvDate400734View;
        View tvDate400779View;
        View tvDatename400734View;
        View tvMonth12400780View;
        View tvMonth1400780View;
        View tvMonth3400780View;
        /**
         * Set once in the constructor and cleared by unbind(), so a null value marks bindings that
         * have already been released.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so every subclass keeps both the guard and the clearing of target; per-field work
         * belongs in unbind(T).
         */
        @Override
        public final void unbind() {
            T target = this.target;
            // A second call throws, so the unbinder never runs setOnClickListener or field writes
            // again on an activity whose bindings are already cleared.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // target is set to null only after unbind(T) returns. If that call throws partway,
            // target stays set, and a later unbind() runs the whole clearing again from the start.
            unbind(target);
            this.target = null;
        }

        /**
         * Walks the bindings in the order bind created them. For each clickable view it first
         * replaces the listener with null, so the view drops its captured reference to the
         * activity, and then nulls the target field. Each listener is detached through the
         * unbinder's own View reference.
         */
        protected void unbind(T target) {
            // Fields such as view that never had a listener only lose their reference; there is
            // nothing to detach.
            target.view = null;
            // Each View field used here is set by bind before bind can return this unbinder, so
            // every one is non-null when unbind runs on an unbinder that bind returned.
            this.tvCompanyView.setOnClickListener(null);
            target.tvCompany = null;
            this.ivClearCompanyView.setOnClickListener(null);
            target.iv_clear_company = null;
            target.llSelectCompany = null;
            target.ll_400734 = null;
            this.tvDatename400734View.setOnClickListener(null);
            target.tvDatename400734 = null;
            this.tvDate400734View.setOnClickListener(null);
            target.tvDate400734 = null;
            target.item_tvSalesAmount = null;
            target.item_tvSales = null;
            target.item_tvAmountCollected = null;
            target.item_tvAmount = null;
            this.llSales400734View.setOnClickListener(null);
            target.ll_sales_400734 = null;
            this.llMoney400734View.setOnClickListener(null);
            target.ll_money_400734 = null;
            // The 400779 containers and count labels had no listeners in bind, so only their
            // target fields are cleared.
            target.ll_400779 = null;
            target.ll_count1_400779 = null;
            target.ll_count2_400779 = null;
            target.ll_count3_400779 = null;
            target.tv_count1_400779 = null;
            target.tv_count2_400779 = null;
            target.tv_count3_400779 = null;
            this.tvDate400779View.setOnClickListener(null);
            target.tv_date_400779 = null;
            target.ll_400780 = null;
            this.tvMonth1400780View.setOnClickListener(null);
            target.tv_month1_400780 = null;
            this.tvMonth3400780View.setOnClickListener(null);
            target.tv_month3_400780 = null;
            this.tvMonth12400780View.setOnClickListener(null);
            target.tv_month12_400780 = null;
            // clock_view2 and tv_client_rate were bound without listeners, so only their target
            // fields are cleared.
            target.clock_view2 = null;
            target.tv_client_rate = null;
            this.rlCount1400780View.setOnClickListener(null);
            target.rl_count1_400780 = null;
            target.tv_count1_400780 = null;
            this.rlCount2400780View.setOnClickListener(null);
            target.rl_count2_400780 = null;
            target.tv_count2_400780 = null;
            this.rlCount21400780View.setOnClickListener(null);
            target.rl_count2_1_400780 = null;
            target.tv_count2_1_400780 = null;
            this.rlCount3400780View.setOnClickListener(null);
            target.rl_count3_400780 = null;
            target.tv_count3_400780 = null;
            target.ll_400735 = null;
            this.itemTvTimeInterval400735View.setOnClickListener(null);
            target.item_tvTimeInterval_400735 = null;
            this.itemTvTime400735View.setOnClickListener(null);
            target.item_tvTime_400735 = null;
            this.itemTvCondition01400735View.setOnClickListener(null);
            target.item_tvCondition01_400735 = null;
            this.itemTvCondition02400735View.setOnClickListener(null);
            target.item_tvCondition02_400735 = null;
            this.itemTvCondition03400735View.setOnClickListener(null);
            target.item_tvCondition03_400735 = null;
            // Chart fields are released by dropping the reference only; nothing here clears their
            // data.
            target.item_lclineChart_400735 = null;
            target.ll_400736 = null;
            this.itemTvTimeInterval400736View.setOnClickListener(null);
            target.item_tvTimeInterval_400736 = null;
            this.itemTvTime400736View.setOnClickListener(null);
            target.item_tvTime_400736 = null;
            this.itemTvCondition00400736View.setOnClickListener(null);
            target.item_tvCondition00_400736 = null;
            this.itemTvCondition01400736View.setOnClickListener(null);
            target.item_tvCondition01_400736 = null;
            this.itemTvCondition02400736View.setOnClickListener(null);
            target.item_tvCondition02_400736 = null;
            target.item_pcPieChart_400736 = null;
            this.itemLlDetails400736View.setOnClickListener(null);
            target.item_llDetails_400736 = null;
            target.ll_400737 = null;
            this.itemTvTimeInterval400737View.setOnClickListener(null);
            target.item_tvTimeInterval_400737 = null;
            this.itemTvTime400737View.setOnClickListener(null);
            target.item_tvTime_400737 = null;
            this.itemTvCondition01400737View.setOnClickListener(null);
            target.item_tvCondition01_400737 = null;
            this.itemTvCondition02400737View.setOnClickListener(null);
            target.item_tvCondition02_400737 = null;
            this.itemTvCondition03400737View.setOnClickListener(null);
            target.item_tvCondition03_400737 = null;
            target.item_pcPieChart_400737 = null;
            this.itemLlDetails400737View.setOnClickListener(null);
            target.item_llDetails_400737 = null;
            target.ll_400781 = null;
            this.itemTvTimeInterval400781View.setOnClickListener(null);
            target.item_tvTimeInterval_400781 = null;
            this.itemTvTime400781View.setOnClickListener(null);
            target.item_tvTime_400781 = null;
            target.item_pcPieChart_400781 = null;
            target.ll_400782 = null;
            this.itemTvTimeInterval400782View.setOnClickListener(null);
            target.item_tvTimeInterval_400782 = null;
            this.itemTvTime400782View.setOnClickListener(null);
            target.item_tvTime_400782 = null;
            // Dropping these references leaves whatever adapter the RecyclerViews hold untouched;
            // only the activity's fields change.
            target.mRecyclerView_title_400782 = null;
            target.mRecyclerView_400782 = null;
            target.tv_nodata_400782 = null;
            this.itemLlDetails400782View.setOnClickListener(null);
            target.item_llDetails_400782 = null;
            target.ll_400783 = null;
            this.itemTvTimeInterval400783View.setOnClickListener(null);
            target.item_tvTimeInterval_400783 = null;
            this.itemTvTime400783View.setOnClickListener(null);
            target.item_tvTime_400783 = null;
            target.tv_count1_400783 = null;
            target.tv_count2_400783 = null;
            target.tv_count3_400783 = null;
            target.tv_count4_400783 = null;
            target.tv_count5_400783 = null;
            target.tv_count6_400783 = null;
            target.tv_count7_400783 = null;
            this.itemLlDetails400783View.setOnClickListener(null);
            target.item_llDetails_400783 = null;
            target.ll_400738 = null;
            this.itemTvTimeInterval400738View.setOnClickListener(null);
            target.item_tvTimeInterval_400738 = null;
            this.itemTvTime400738View.setOnClickListener(null);
            target.item_tvTime_400738 = null;
            this.itemTvCondition01400738View.setOnClickListener(null);
            target.item_tvCondition01_400738 = null;
            this.itemTvCondition02400738View.setOnClickListener(null);
            target.item_tvCondition02_400738 = null;
            this.itemTvCondition03400738View.setOnClickListener(null);
            target.item_tvCondition03_400738 = null;
            target.item_pcBarChart_400738 = null;
            this.itemLlDetails400738View.setOnClickListener(null);
            target.item_llDetails_400738 = null;
            target.ll_400739 = null;
            this.itemTvTimeInterval400739View.setOnClickListener(null);
            target.item_tvTimeInterval_400739 = null;
            this.itemTvTime400739View.setOnClickListener(null);
            target.item_tvTime_400739 = null;
            target.item_pcPieChart_400739 = null;
            // btnChart is the last clickable view; as with every other one, its listener is
            // cleared before its field.
            this.btnChartView.setOnClickListener(null);
            target.btnChart = null;
            // mSwipeRefresh is the final field bound and the final one cleared, after which
            // unbind() sets target to null.
            target.mSwipeRefresh = null;
        }
    }
}
