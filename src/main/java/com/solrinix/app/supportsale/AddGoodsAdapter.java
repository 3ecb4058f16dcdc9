/*
 * Lists goods search results through a plain ListView adapter. Each row shows the goods name,
 * optionally its stock count, and an add icon; tapping the icon passes the row position to the
 * registered CarSelectListener. A view is inflated only when no recycled one is given. The count's
 * visibility is recomputed on every bind from tag and isItem, which apply to every row and take
 * effect at the next bind.
 */
package com.solrinix.app.supportsale;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 添加商品的搜索结果. Tag 1 shows the stock count, tag 0 hides it; item rows ("1") never show it.
 * The add button reports the row to the screen through CarSelectListener.
 */
public class AddGoodsAdapter extends BaseAdapter {
    private Context mContext;
    private List<GoodsBean.GoodBean> mData;
    private CarSelectListener mCarSelectListener;
    private String from;
    private int tag;
    /**
     * Defaults to "0", so the count shows whenever tag is 1 until setIsItem("1") is called.
     */
    private String isItem = "0";

    public AddGoodsAdapter(Context context, List<GoodsBean.GoodBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setCarSelectListener(CarSelectListener listener) {
        this.mCarSelectListener = listener;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setIsItem(String isItem) {
        this.isItem = isItem;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public GoodsBean.GoodBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_add_goods, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(getItem(position).getGoodsName());
        TextView tvNum = (TextView) convertView.findViewById(R.id.tv_num);
        // Both conditions must hold: with tag 1 and isItem "0" the count shows, while tag 0 hides
        // it whatever isItem is. The text is set even when the count is hidden.
        tvNum.setVisibility(tag == 1 && !"1".equals(isItem) ? View.VISIBLE : View.GONE);
        tvNum.setText(getItem(position).getGoodsNum());
        // Each bind sets a new listener, replacing the one a recycled view held, so the captured
        // position always matches this row. With no listener registered, the tap does nothing.
        convertView.findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCarSelectListener != null) {
                    mCarSelectListener.carSelect(position);
                }
            }
        });
        return convertView;
    }

    public interface CarSelectListener {
        void carSelect(int position);
    }
}
