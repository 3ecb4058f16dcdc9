/*
 * A ListView adapter that renders promotional goods rows: image, name, prices, a sold-progress
 * bar, cart plus/minus controls, a coupon badge and label chips. getView reuses rows through a
 * ViewHolder and rebinds every view from the GoodBean at that position. Cart taps are forwarded to
 * AddOrSubCartIterface, and row and label taps to OnItemClickListener. The state string set
 * through setState gates row clicks and the add-to-cart area, which are active only when it equals
 * "抢购中". base_url is read once in the constructor and prefixed to each image path.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.AutoFlowLayout;
import com.solrinix.app.utils.CalculateUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ShapeCreator;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PromotionGoodsAdapter extends BaseAdapter {

    private Context mContext = null;

    /**
     * Starts as an empty list. setDataList stores the caller's list itself, so a later clear()
     * empties that same caller-owned list.
     */
    private List<GoodsBean.GoodBean> mDataList = null;

    /**
     * Compared with "抢购中" in getView. Any other value stops row taps from reaching the listener
     * and hides the add-to-cart area.
     */
    private String mState = "";

    /**
     * Controls whether the remaining-percent and total-limit texts are shown.
     */
    private boolean mShow = true;

    private boolean mShowShape = true;

    private OnItemClickListener mItemListener = null;


    public PromotionGoodsAdapter(Context mContext) {

        this.mContext = mContext;

        mDataList = new ArrayList<GoodsBean.GoodBean>();

        // Read only once here, so a later change to the stored value is not seen by this adapter
        // instance.
        base_url = SpUtils.getInstance(mContext).getString("base_url", null);

    }

    public List<GoodsBean.GoodBean> getDataList() {

        return mDataList;
    }

    public void setDataList(List<GoodsBean.GoodBean> list) {

        this.mDataList = list;

        notifyDataSetChanged();
    }

    public void clear() {

        mDataList.clear();

        notifyDataSetChanged();

    }

    public boolean isShowShape() {
        return mShowShape;
    }

    public void setShowShape(boolean mShowShape) {
        this.mShowShape = mShowShape;
    }

    public void setIsShowNum(boolean show) {

        mShow = show;
    }

    public String getState() {

        return mState;
    }

    public void setState(String state) {

        this.mState = state;
    }

    @Override
    public int getCount() {

        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {

        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * Each callback receives the list position of the row whose cart control was tapped.
     */
    public interface AddOrSubCartIterface {
        void addCard(int position);

        void subCat(int position);

        void editNum(int position);
    }

    public AddOrSubCartIterface addOrSubCartIterface;

    private String base_url;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and caches its child views in the holder. A recycled row
        // reuses the holder stored in its tag, so the lookups happen once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_promotion_goods, null);

            holder.ivIcon = (ImageView) convertView.findViewById(R.id.item_ivIcon);
            holder.tvName = (TextView) convertView.findViewById(R.id.item_tvName);
            holder.pbProgress = (ProgressBar) convertView.findViewById(R.id.pbProgress);
            holder.tvBuyNumber = (TextView) convertView.findViewById(R.id.item_tvBuyNumber);
            holder.tvTotalNumber = (TextView) convertView.findViewById(R.id.item_tvTotalNumber);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.item_tvPrice);
            holder.tvOldPrice = (TextView) convertView.findViewById(R.id.item_tvOldPrice);
            holder.rl_subtractAmount_cart = (RelativeLayout) convertView.findViewById(R.id.rl_subtractAmount_cart);
            holder.rl_goodsNum = (RelativeLayout) convertView.findViewById(R.id.rl_goodsNum);
            holder.et_goodsNum = (TextView) convertView.findViewById(R.id.et_goodsNum);
            holder.rl_add_cart = (RelativeLayout) convertView.findViewById(R.id.rl_add_cart);
            holder.ll_add_div = (LinearLayout) convertView.findViewById(R.id.ll_add_div);
            holder.ll_coupon = (LinearLayout) convertView.findViewById(R.id.ll_coupon);
            holder.tv_coupon_title = (TextView) convertView.findViewById(R.id.tv_coupon_title);
            holder.tv_coupon_content = (TextView) convertView.findViewById(R.id.tv_coupon_content);
            holder.tv_buy_big = (TextView) convertView.findViewById(R.id.tv_buy_big);
            holder.tv_buy_small = (TextView) convertView.findViewById(R.id.tv_buy_small);
            holder.item_estimatedPrice = (TextView) convertView.findViewById(R.id.item_estimatedPrice);
            holder.ll_buy_small = (LinearLayout) convertView.findViewById(R.id.ll_buy_small);
            holder.tv_subtractAmount = (TextView) convertView.findViewById(R.id.tv_subtractAmount);
            holder.afl_label = (AutoFlowLayout) convertView.findViewById(R.id.afl_label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are reassigned on every bind, including recycled rows, so each click captures
        // the position currently shown rather than the one the view was created for.
        holder.rl_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addOrSubCartIterface != null) addOrSubCartIterface.addCard(position);

            }
        });
        holder.rl_subtractAmount_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addOrSubCartIterface != null) {
                    addOrSubCartIterface.subCat(position);
                }
            }
        });
        holder.et_goodsNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addOrSubCartIterface != null) {
                    addOrSubCartIterface.editNum(position);
                }
            }
        });
        GoodsBean.GoodBean goodBean = mDataList.get(position);
        // The estimated price shows only when the global flag is "1", the bean has an estimate,
        // and it differs numerically from the price. For example, price "9.9" with estimate "8.5"
        // shows the label, while "9.9" and "9.90" hide it.
        if (!TextUtils.isEmpty(Constant.ISSHOWESTIMATEDPRICE)&&Constant.ISSHOWESTIMATEDPRICE.equals("1")&&!TextUtils.isEmpty(goodBean.getEstimatedPrice())){
            if (Mutils.string2double(goodBean.getPrice())==Mutils.string2double(goodBean.getEstimatedPrice())){
                holder.item_estimatedPrice.setVisibility(View.GONE);
            }else {
                holder.item_estimatedPrice.setVisibility(View.VISIBLE);
                holder.item_estimatedPrice.setText("预估到手价￥"+Mutils.string2zero(goodBean.getEstimatedPrice()));
            }
        }else {
            holder.item_estimatedPrice.setVisibility(View.GONE);
        }
        // A missing cart count is treated as 0. A count of 0 or less hides both the minus button
        // and the count field.
        int i = 0;
        if (!TextUtils.isEmpty(goodBean.getCartNum())) {
            i = Mutils.string2int(goodBean.getCartNum());
        }

        if (i <= 0) {
            holder.rl_subtractAmount_cart.setVisibility(View.GONE);
            holder.rl_goodsNum.setVisibility(View.GONE);
        } else {
            holder.rl_subtractAmount_cart.setVisibility(View.VISIBLE);
            holder.rl_goodsNum.setVisibility(View.VISIBLE);
        }
        // With a theme colour, both circles are drawn in code from that colour. Otherwise fixed
        // red drawables and a fixed red text colour are used.
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)){
            ShapeCreator.oval()
                    .setSolidColor(Color.WHITE)
                    .setStrokeWidth(1)
                    .setStrokeColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                    .into(holder.rl_subtractAmount_cart);
            holder.tv_subtractAmount.setTextColor(Color.parseColor(Constant.DIY_THEMECOLOR));
            ShapeCreator.oval()
                    .setSolidColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                    .into(holder.rl_add_cart);
            holder.tv_subtractAmount.setTextColor(Color.parseColor(Constant.DIY_THEMECOLOR));
        }else {
            holder.rl_subtractAmount_cart.setBackgroundResource(R.drawable.red_circle_empty);
            holder.tv_subtractAmount.setTextColor(Color.parseColor("#FD3E41"));
            holder.rl_add_cart.setBackgroundResource(R.drawable.red_circle);
        }
        // The raw cart string is written even when the count field is hidden, so recycled rows
        // never show a stale number.
        holder.et_goodsNum.setText(goodBean.getCartNum());
        String path = "";
        // An empty image source becomes the fixed path "a" instead of base_url followed by an
        // empty name.
        if (TextUtils.isEmpty(goodBean.getNewImgSrc())) {
            path = "a";
        } else {
            path = base_url + "/" + goodBean.getNewImgSrc();
        }


        GlideLoader.getInstance().loadImage(holder.ivIcon, path, R.drawable.loading_big);
        holder.tvName.setText(goodBean.getGoodsName());


        // Missing sold and stock counts are written back into the bean as "0". The progress, limit
        // text and later binds of the same item then read "0" rather than an empty value.
        if (TextUtils.isEmpty(goodBean.getFinishNum())) {
            goodBean.setFinishNum("0");
        }

        if (TextUtils.isEmpty(goodBean.getStoreNum())) {
            goodBean.setStoreNum("0");
        }
        holder.tv_buy_big.setText(goodBean.getMaxNum() + goodBean.getGoodsUnitName());
        holder.tv_buy_small.setText(goodBean.getMinNum() + goodBean.getGoodsUnitName());

        // The minimum-purchase hint shows only when the minimum parses above 1. Empty or
        // unparsable values count as 0 and hide it.
        if (string2int(goodBean.getMinNum()) <= 1) {
            holder.ll_buy_small.setVisibility(View.GONE);
        } else {
            holder.ll_buy_small.setVisibility(View.VISIBLE);
        }
        // a is the sold fraction and f is the remaining percent. For example, finish 30 and store
        // 120 give a = 0.25, progress 25 and f = 75, which displays "剩余75%".
        double a = CalculateUtil.div(Mutils.string2double(goodBean.getFinishNum()), Mutils.string2double(goodBean.getStoreNum())).doubleValue();
        double f = CalculateUtil.sub("100", "" + CalculateUtil.mul("" + a, "100").doubleValue()).doubleValue();
        // The cast truncates, so a fraction of 0.257 shows as 25.
        holder.pbProgress.setProgress((int) (a * 100));
        holder.pbProgress.setMax(100);

        holder.tvPrice.setText("¥" + goodBean.getPrice());
        if (mShow) {
            holder.tvBuyNumber.setVisibility(View.VISIBLE);
            holder.tvTotalNumber.setVisibility(View.VISIBLE);
            // The value is rounded to a whole number, then trailing zeros are stripped, so 75.0
            // displays as "75".
            holder.tvBuyNumber.setText("剩余" + removeZero("" + CalculateUtil.round(f, 0)) + "%");
            holder.tvTotalNumber.setText("总限量" + goodBean.getStoreNum());
        } else {
            holder.tvBuyNumber.setVisibility(View.GONE);
            holder.tvTotalNumber.setVisibility(View.GONE);
        }

        // The mall price is preferred unless it is empty or "-1", in which case the old price is
        // used. When the struck-through price equals the current price numerically, it is made
        // INVISIBLE, which keeps its layout space.
        if (!TextUtils.isEmpty(goodBean.getMallPrice())&&!"-1".equals(goodBean.getMallPrice())){
            holder.tvOldPrice.setText("¥" + goodBean.getMallPrice());
            // setFlags replaces the paint's whole flag set with only the strike-through flag.
            holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            if (Mutils.string2double(goodBean.getPrice())==Mutils.string2double(goodBean.getMallPrice())){
                holder.tvOldPrice.setVisibility(View.INVISIBLE);
            }else {
                holder.tvOldPrice.setVisibility(View.VISIBLE);
                holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }else {
            holder.tvOldPrice.setText("¥" + goodBean.getOldPrice());
            holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            if (Mutils.string2double(goodBean.getPrice())==Mutils.string2double(goodBean.getOldPrice())){
                holder.tvOldPrice.setVisibility(View.INVISIBLE);
            }else {
                holder.tvOldPrice.setVisibility(View.VISIBLE);
                holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // A row tap reaches mItemListener only while mState equals "抢购中".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    if (true) {

                        if ("抢购中".equals(mState)) {

                            if (mItemListener != null) mItemListener.onClick(v, position);
                        }

                    } else {
                        if (mItemListener != null) mItemListener.onClick(v, position);
                    }

                }

            }
        });


        // The add-to-cart area shows only during "抢购中" while sold stays below stock. For example,
        // 120 sold of 120 hides it. INVISIBLE keeps the row height stable.
        if ("抢购中".equals(mState) && string2int(goodBean.getFinishNum()) < string2int(goodBean.getStoreNum())) {
            holder.ll_add_div.setVisibility(View.VISIBLE);
        } else {
            holder.ll_add_div.setVisibility(View.INVISIBLE);

        }


        //优惠券
        String favourableOne = goodBean.getFavourableOne();
        String discount = goodBean.getDiscount();
        // A pay-now deduction takes priority over a discount, and "0" counts as absent. For a
        // discount of "15", (100 − 15) / 10 gives 8.5 and displays "8.5折". A discount of "20"
        // displays "8折" after trailing zeros are removed.
        if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
            holder.ll_coupon.setVisibility(View.VISIBLE);
            holder.tv_coupon_title.setText("支付立减");
            holder.tv_coupon_content.setText(favourableOne + "元");
        } else if ( !TextUtils.isEmpty(discount) && !discount.equals("0")) {
            holder.ll_coupon.setVisibility(View.VISIBLE);
            holder.tv_coupon_title.setText("线上支付");
            String s = Mutils.removeZero("" + Arith.div("" + Arith.sub("100", discount), "10", 2));
            holder.tv_coupon_content.setText(s + "折");
        } else {
            holder.ll_coupon.setVisibility(View.GONE);
        }

        //商品标签
        List<GoodsBean.GoodsLabelsBean> goodsLabels = goodBean.getGoodsLabels();

        // Old chips are cleared before new ones are added, because a recycled row would otherwise
        // keep the previous item's labels.
        if (goodsLabels != null && goodsLabels.size() > 0) {
            holder.afl_label.setVisibility(View.VISIBLE);
            holder.afl_label.clearViews();
            for (int j = 0; j < goodsLabels.size(); j++) {

                // The chip is inflated against the flow layout so its layout params apply, but it
                // is not attached until addView.
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_text3, holder.afl_label, false);
                TextView item_tvName = view1.findViewById(R.id.item_tvName);
                item_tvName.setText(goodsLabels.get(j).getGoodsLabelName());
                holder.afl_label.addView(view1);
            }

        } else {
            holder.afl_label.setVisibility(View.GONE);
        }
        // Tapping a label acts as a row tap for this position, whatever the state. The label index
        // is ignored.
        holder.afl_label.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int labelIndex, View view) {
                if (mItemListener != null) mItemListener.onClick(view, position);
            }
        });

        return convertView;
    }

    public OnItemClickListener getItemListener() {

        return mItemListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {

        mItemListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * Commas are stripped before parsing. Null, empty, decimal such as "1.5", or otherwise
     * unparsable input returns 0.
     */
    public int string2int(String str) {
        try {
            if (TextUtils.isEmpty(str)) return 0;
            return Integer.valueOf(str.replaceAll(",", ""));
        } catch (Exception e) {
            return 0;

        }
    }

    public void setAddOrSubCartIterface(AddOrSubCartIterface addOrSubCartIterface) {
        this.addOrSubCartIterface = addOrSubCartIterface;
    }


    /**
     * Caches a row's child views so that rebinding a recycled row skips findViewById.
     */
    class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvBuyNumber;
        TextView tvTotalNumber;
        TextView tvPrice;
        TextView tvOldPrice;
        ProgressBar pbProgress;
        RelativeLayout rl_subtractAmount_cart, rl_add_cart;
        RelativeLayout rl_goodsNum;
        TextView et_goodsNum;
        LinearLayout ll_add_div;
        LinearLayout ll_coupon;
        TextView tv_coupon_title;
        TextView tv_coupon_content;
        TextView tv_buy_big;
        TextView tv_buy_small;
        LinearLayout ll_buy_small;
        TextView tv_subtractAmount;
        TextView item_estimatedPrice;
        AutoFlowLayout afl_label;
    }

    /**
     * Strips trailing zeros without switching to exponent notation, so "75.0" becomes "75" and
     * "8.50" becomes "8.5". Unparsable input is returned unchanged.
     */
    public String removeZero(String str) {
        try {
            BigDecimal bigDecimal = new BigDecimal(str);
            return bigDecimal.stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return str;
        }

    }
}
