/*
 * bind looks up each view under source by its id, casts it to the field's type and stores it on
 * the activity's field. A view that is missing or of the wrong type stops binding with an error
 * naming the field. The returned Unbinder sets the same twelve fields back to null.
 */
package com.solrinix.app.qianzhicang.allocationoutstore;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

/**
 * Fills the activity's @BindView fields, as the other screens' binders do. Clicks are set by the
 * activity itself.
 */
public class AllcationOutstoreDetailActivity$$ViewBinder<T extends AllcationOutstoreDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Every field is bound the same way: the id gives the view, and the quoted field name appears
    // only in the error text.
    target.rl_title = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
    // The field ibBack takes the view with id ib_back; field names and ids do not always match.
    target.ibBack = (ImageButton) finder.castView(finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'"), R.id.ib_back, "field 'ibBack'");
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tv_operate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_operate, "field 'tv_operate'"), R.id.tv_operate, "field 'tv_operate'");
    // mRecyclerView is bound to the view with id recyclerview.
    target.mRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
    target.tv_com_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_com_name, "field 'tv_com_name'"), R.id.tv_com_name, "field 'tv_com_name'");
    target.tv_date = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
    target.tv_number = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
    target.tv_remark = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'"), R.id.tv_remark, "field 'tv_remark'");
    target.tv_house = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_house, "field 'tv_house'"), R.id.tv_house, "field 'tv_house'");
    target.tv_num_total = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_num_total, "field 'tv_num_total'"), R.id.tv_num_total, "field 'tv_num_total'");
    target.tv_num_this_total = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_num_this_total, "field 'tv_num_this_total'"), R.id.tv_num_this_total, "field 'tv_num_this_total'");
    // The Unbinder keeps a reference to target; after unbind, any code reading these fields gets
    // null.
    return new Unbinder() {
      @Override
      public void unbind() {
      target.rl_title = null;
      target.ibBack = null;
      target.tvTitle = null;
      target.tv_operate = null;
      target.mRecyclerView = null;
      target.tv_com_name = null;
      target.tv_date = null;
      target.tv_number = null;
      target.tv_remark = null;
      target.tv_house = null;
      target.tv_num_total = null;
      target.tv_num_this_total = null;
      }
    };
  }
}
