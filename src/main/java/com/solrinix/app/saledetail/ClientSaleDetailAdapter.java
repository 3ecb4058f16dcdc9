/*
 * Binds each client sale detail row: up to two optional text columns, a quantity and an amount, a
 * closing divider on the final row, and a sum block shown only for rows flagged by lastSign. All
 * displayed state comes from the bound item, apart from the list reference kept for the last-row
 * check.
 */
package com.solrinix.app.saledetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ClientSaleDetailAdapter extends BaseQuickAdapter<ClientSaleDetailBean.ResultBean, BaseViewHolder> {
    /**
     * The same list object handed to the base adapter; it is read only to find the final position.
     */
    private List<ClientSaleDetailBean.ResultBean> retailStoreList;

    public ClientSaleDetailAdapter(List<ClientSaleDetailBean.ResultBean> list) {
        super(R.layout.item_client_sale_detail, list);
        retailStoreList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientSaleDetailBean.ResultBean item) {
        TextView tvContent1 = helper.getView(R.id.tv_content1);
        View viewContent1 = helper.getView(R.id.view_content1);
        TextView tvContent2 = helper.getView(R.id.tv_content2);
        View viewContent2 = helper.getView(R.id.view_content2);

        String value1 = item.getName1();
        String value2 = item.getName2();

        // Visibility depends on name1, while the text shown is value1; an empty or null name1
        // hides both the text and its divider, and name2 works the same way for the second column
        // below.
        if (!TextUtils.isEmpty(value1)) {
            tvContent1.setVisibility(View.VISIBLE);
            viewContent1.setVisibility(View.VISIBLE);
            tvContent1.setText(item.getValue1());
        } else {
            tvContent1.setVisibility(View.GONE);
            tvContent1.setText("");
            viewContent1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(value2)) {
            tvContent2.setVisibility(View.VISIBLE);
            viewContent2.setVisibility(View.VISIBLE);
            tvContent2.setText(item.getValue2());
        } else {
            tvContent2.setVisibility(View.GONE);
            viewContent2.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_num, item.getNum());
        helper.setText(R.id.tv_money, item.getTotal());


        View viewBottom = helper.getView(R.id.view_bottom);
        // With five items, position 4 equals 5 - 1, so only that row shows view_bottom; every
        // other row hides it explicitly because recycled views keep their earlier visibility.
        if (helper.getAdapterPosition() == retailStoreList.size() - 1) {
            viewBottom.setVisibility(View.VISIBLE);
        } else {
            viewBottom.setVisibility(View.GONE);
        }
        LinearLayout llSum = helper.getView(R.id.ll_sum);
        View viewBottom2 = helper.getView(R.id.view_bottom2);
        if (item.getLastSign().equals("1")) {
            llSum.setVisibility(View.VISIBLE);
            viewBottom2.setVisibility(View.VISIBLE);
        } else {
            viewBottom2.setVisibility(View.GONE);
            llSum.setVisibility(View.GONE);
        }

        // The sum texts are written on every row, so a hidden sum block still holds that row's
        // values.
        helper.setText(R.id.tv_sumNum, item.getSNum());
        helper.setText(R.id.tv_sumMoney, item.getSTotal());
    }
}
