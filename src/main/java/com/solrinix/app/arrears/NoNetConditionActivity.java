/*
 * Shows a single-choice list of options chosen by the integer "type" extra and hands the choice
 * back to the caller. onCreate fills beanList once from the type, then MAdapter draws it and the
 * item listener acts on it, both reading the same type field. For most types a tap returns the
 * item's id and name with result code 100 and closes the screen. Type 7 instead toggles a
 * selection held in the static Constant.DEFAULT_SHOP_HOUSEAREA fields, marks it with a check in
 * the list, and closes only through the operate button.
 */
package com.solrinix.app.arrears;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class NoNetConditionActivity extends BaseActivity {

    @ViewInject(R.id.listView)
    private ListView listView;

    /**
     * Filled only in onCreate, before the adapter is attached; the adapter and the click listener
     * both index into it by list position.
     */
    private List<NoNetBean> beanList = new ArrayList<>();
    /**
     * Chooses the option set, the title and the tap behaviour; getView and the listener read it
     * again after onCreate, so it must stay fixed.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initContentView(R.layout.activity_no_net_condition);
        if (!isMall()) {
            Watermark.getInstance().show(this,Constant.WATERMARK);
        }
        ViewUtils.inject(this);
        mRadioGroup.setVisibility(View.GONE);

        // For two specific stored values the title bar switches to dark text and the back icon on
        // a white background; a missing key gives the empty default and leaves the bar as it is.
        String correlationType = SpUtils.getInstance(this).getString("correlation_type", "");
        if (correlationType.equals("客户")||correlationType.equals("多客户")) {
            mTextViewTitle.setTextColor(getResources().getColor(R.color.black));
            mImageButton.setImageResource(R.drawable.ib_back);

            rlTitle.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
        }

        Intent intent = getIntent();
        // A missing extra gives 0, which matches no numbered branch and falls through to the final
        // else list.
        type = intent.getIntExtra("type", 0);

        // The caller gets back the fixed ids "1" or "2" along with the label.
        if (type == 1) {
            mTextViewTitle.setText("来源");
            NoNetBean bean = new NoNetBean();
            bean.setId("1");
            bean.setName("入库");
            NoNetBean bean2 = new NoNetBean();
            bean2.setId("2");
            bean2.setName("调拨");

            beanList.add(bean);
            beanList.add(bean2);
        } else if (type == 2) {
            mTextViewTitle.setText("单据类型");
            NoNetBean bean = new NoNetBean();
            bean.setId("");
            bean.setName("入库");
            NoNetBean bean2 = new NoNetBean();
            bean2.setId("");
            bean2.setName("调拨");
            NoNetBean bean3 = new NoNetBean();
            bean3.setId("");
            bean3.setName("盘盈");
            NoNetBean bean4 = new NoNetBean();
            bean4.setId("");
            bean4.setName("盘亏");

            beanList.add(bean);
            beanList.add(bean2);
            beanList.add(bean3);
            beanList.add(bean4);
        } else if (type == 3) {
            mTextViewTitle.setText("单据类型");
            NoNetBean bean = new NoNetBean();
            bean.setId("0");
            bean.setName("仓库发货");
            NoNetBean bean2 = new NoNetBean();
            bean2.setId("1");
            bean2.setName("调拨");

            beanList.add(bean);
            beanList.add(bean2);
        } else if (type == 4) {
            mTextViewTitle.setText("单据类型");
            NoNetBean bean = new NoNetBean();
            bean.setId("");
            bean.setName("出库");
            NoNetBean bean2 = new NoNetBean();
            bean2.setId("");
            bean2.setName("出库发货");
            NoNetBean bean3 = new NoNetBean();
            bean3.setId("");
            bean3.setName("调拨");

            beanList.add(bean);
            beanList.add(bean2);
            beanList.add(bean3);
        } else if (type == 5) {
            mTextViewTitle.setText("选择公司");

            for (int i = 0; i < Constant.SHOP_COMIDS.size(); i++) {
                NoNetBean bean = new NoNetBean();
                bean.setId(Constant.SHOP_COMIDS.get(i).getComId());
                bean.setName(Constant.SHOP_COMIDS.get(i).getComName());

                beanList.add(bean);
            }
        } else if (type == 6) {
            mTextViewTitle.setText("选择开发标志");
            NoNetBean bean = new NoNetBean();
            bean.setId("");
            bean.setName("已开发");
            NoNetBean bean2 = new NoNetBean();
            bean2.setId("");
            bean2.setName("未开发");

            beanList.add(bean);
            beanList.add(bean2);
        } else if (type == 7) {
            // Taps in this mode only change the selection, so the operate button is shown as the
            // way to close; entries also copy their type so all three values can be stored
            // together.
            mTextViewOperate.setVisibility(View.VISIBLE);
            mTextViewOperate.setText("确定");
            mTextViewOperate.setTextColor(getResources().getColor(R.color.text_color_base));
            mTextViewTitle.setText("选择仓库或区域");

            for (int i = 0; i < Constant.SHOP_COMIDS.size(); i++) {
                NoNetBean bean = new NoNetBean();
                bean.setId(Constant.SHOP_COMIDS.get(i).getComId());
                bean.setName(Constant.SHOP_COMIDS.get(i).getComName());
                bean.setType(Constant.SHOP_COMIDS.get(i).getType());

                beanList.add(bean);
            }
        } else {
            mTextViewTitle.setText("申请类型");
            NoNetBean bean = new NoNetBean();
            bean.setId("1");
            bean.setName("业务员申请");
            NoNetBean bean2 = new NoNetBean();
            bean2.setId("0");
            bean2.setName("区域经理申请");

            beanList.add(bean);
            beanList.add(bean2);
        }

        final MAdapter mAdapter = new MAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == 7) {
                    // Tapping the row whose id equals the stored id clears all three globals, so a
                    // second tap deselects; any other tap replaces all three together. Example:
                    // with the stored id equal to row 2's id, tapping row 2 empties them, and
                    // tapping row 0 next stores row 0's type, id and name.
                    if (beanList.get(position).getId().equals(Constant.DEFAULT_SHOP_HOUSEAREAID)) {
                        Constant.DEFAULT_SHOP_HOUSEAREAID = "";
                        Constant.DEFAULT_SHOP_HOUSEAREANAME = "";
                        Constant.DEFAULT_SHOP_HOUSEAREATYPE = "";
                    } else {
                        Constant.DEFAULT_SHOP_HOUSEAREATYPE = beanList.get(position).getType();
                        Constant.DEFAULT_SHOP_HOUSEAREAID = beanList.get(position).getId();
                        Constant.DEFAULT_SHOP_HOUSEAREANAME = beanList.get(position).getName();
                    }
                    // Redraws every row so getView moves the check mark from the old row to the
                    // new one.
                    mAdapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("id", beanList.get(position).getId());
                    intent.putExtra("name", beanList.get(position).getName());
                    // Result code 100 with "id" and "name" extras; the screen closes on the first
                    // tap.
                    setResult(100, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Drops the click when ZCUtils.isFastClick reports true, so a rapid double tap does not
        // call finish or setResult twice.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.tv_baseactivity_operate:
                // Carries no extras; in type 7 the selection is already held in the Constant
                // fields when this returns.
                setResult(100);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Adapts beanList for the ListView; the row position also serves as the item id.
     */
    class MAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Guards against a null list by reporting no rows.
            return beanList == null ? 0 : beanList.size();
        }

        @Override
        public Object getItem(int position) {
            return beanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its ViewHolder in the tag, so findViewById runs only when a new
            // row is inflated.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(NoNetConditionActivity.this,
                        R.layout.item_no_net, null);

                viewHolder.tv_item_filter = (TextView) convertView
                        .findViewById(R.id.tv_item_filter);
                viewHolder.item_ok = (TextView) convertView
                        .findViewById(R.id.item_ok);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tv_item_filter.setText(beanList.get(position)
                    .getName());

            // The check shows only for type 7 rows whose id equals the stored id; every other case
            // sets it to GONE, because a recycled row may still show a check from an earlier
            // position.
            if (type == 7) {
                if (beanList.get(position).getId().equals(Constant.DEFAULT_SHOP_HOUSEAREAID)) {
                    viewHolder.item_ok.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.item_ok.setVisibility(View.GONE);
                }
            } else {
                viewHolder.item_ok.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /**
     * Caches the row's label and check-mark views so rebinding skips view lookups.
     */
    private static class ViewHolder {
        private TextView tv_item_filter;
        private TextView item_ok;
    }
}
