/*
 * Lists the goods on an order confirmation screen with name, quantity, price and an image fetched
 * from the saved base URL. A zero quantity swaps the count for a divider line.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.ConfirmBean;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ConfirmProductAdapter extends BaseQuickAdapter<ConfirmBean.DataBean.DetailsBean, BaseViewHolder> {

    /**
     * Set from the constructor argument and declared here, so it hides the inherited mContext.
     */
    private Context mContext;
    private String mBaseUrl;

    public ConfirmProductAdapter(Context context, List<ConfirmBean.DataBean.DetailsBean> data) {
        super(R.layout.item_confirm_product, data);
        this.mContext = context;
        // The base URL is read once, so a change to the preference after construction is not seen
        // by this adapter.
        mBaseUrl = SpUtils.getInstance(context).getString("base_url", null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmBean.DataBean.DetailsBean item) {
        helper.setText(R.id.tv_goodsName, item.getGoodsName());
        TextView tv_num=helper.getView(R.id.tv_num);
        View view_line=helper.getView(R.id.view_line);

        // A quantity that parses to zero hides the count and shows the divider instead. Any other
        // value does the reverse.
        if(Mutils.string2double(item.getNum())==0){
            tv_num.setVisibility(View.GONE);
            view_line.setVisibility(View.VISIBLE);
        }else {
            tv_num.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.GONE);
        }
        // The text is set even when the view is hidden, so visibility alone decides whether it is
        // seen.
        helper.setText(R.id.tv_num, "数量：x" + item.getNum());
        helper.setText(R.id.tv_goodsPrice, "￥" + item.getGoodsPrice());

        ImageView iv_goodsImgUrl = helper.getView(R.id.iv_goodsImgUrl);
        // The image path from the item is appended to the base URL read in the constructor, with
        // loading_big shown until it loads.
        GlideLoader.getInstance().loadImage(iv_goodsImgUrl,
                mBaseUrl + item.getGoodsImgUrl(), R.drawable.loading_big);
    }
}
