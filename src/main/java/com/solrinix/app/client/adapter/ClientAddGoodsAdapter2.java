/*
 * Binds each goods entry to one row layout, filling in the name, stock state, price block, coupon
 * badge, estimated price, image, stock counts, other-store stock, delivery-time hints and a label
 * strip. Each row reads app-wide values in Constant as well as the item's own fields, so the same
 * item renders differently when those values change. A row takes one of two paths: points
 * redemption, which hides the price extras and shows a points cost, or normal sale, which chooses
 * among price, mall price and old price. Taps on the cart button and the image are reported
 * through the adapter's child-click listener, while taps on labels are passed on to the row.
 */
package com.solrinix.app.client.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.AutoFlowLayout;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ShapeCreator;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * Renders GoodsBean.GoodBean items into R.layout.item_clientgoods rows, with image URLs built from
 * a stored base URL.
 */
public class ClientAddGoodsAdapter2 extends BaseQuickAdapter<GoodsBean.GoodBean, BaseViewHolder> {
    private final String base_url;
    //不显示他地
    private String noShowOtherStore;

    public ClientAddGoodsAdapter2(List<GoodsBean.GoodBean> elements, Activity activity) {
        super(R.layout.item_clientgoods, elements);
        // The base URL is read once, when the adapter is built, so later changes to the stored
        // "base_url" value do not reach this adapter.
        base_url = SpUtils.getInstance(activity).getString("base_url", null);
    }

    /**
     * A value of "1" hides the other-store stock block even when Constant.OTHERSTORESIGN enables
     * it. Call notifyDataSetChanged afterwards so that rows already bound pick up the change.
     */
    public void setNoShowOtherStore(String noShowOtherStore) {
        this.noShowOtherStore = noShowOtherStore;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsBean.GoodBean item) {

        if (!TextUtils.isEmpty(item.getGoodsName())) {
            helper.setText(R.id.tv_clientgoodName, item.getGoodsName());
        } else {
            helper.setText(R.id.tv_clientgoodName, item.getGoodsName());
        }
        if (!TextUtils.isEmpty(item.getStoreState())) {
            helper.setText(R.id.tv_clientreserve, item.getStoreState());
        } else {
            helper.setText(R.id.tv_clientreserve, item.getStoreState());
        }
        ImageView item_ivIntegral = helper.getView(R.id.item_ivIntegral);
        // The points icon is shown only when the integral sign is exactly "1". Any other value,
        // including null, hides it.
        if ("1".equals(item.getIntegralSign())) {
            item_ivIntegral.setVisibility(View.VISIBLE);
        } else {
            item_ivIntegral.setVisibility(View.GONE);
        }


        String unit = "";
        String unit2 = "";
        // unit is appended to money prices and unit2 to point costs. With a unit name "box", they
        // become "/box" and "分/box". With no unit name, both stay empty.
        if (!TextUtils.isEmpty(item.getGoodsUnitName())) {
            unit = "/" + item.getGoodsUnitName();
            unit2 = "分/" + item.getGoodsUnitName();
        }
        TextView iv_clientshopcar = helper.getView(R.id.iv_clientshopcar);
        // DIY_BUTTONCOLOR must hold two colours joined by "_", each in a form Color.parseColor
        // accepts, such as "#FF0000_#00FF00". Otherwise split[1] or parseColor throws while the
        // row binds.
        if (!TextUtils.isEmpty(Constant.DIY_BUTTONCOLOR)) {
            String[] split = Constant.DIY_BUTTONCOLOR.split("_");
            ShapeCreator.create()
                    .setCornerRadius(50)
                    .setGradientType(GradientDrawable.LINEAR_GRADIENT)
                    .setGradientAngle(0)
                    .setGradientStartColor(Color.parseColor(split[0]))
                    .setGradientEndColor(Color.parseColor(split[1]))
                    .into(iv_clientshopcar);
        } else {
            iv_clientshopcar.setBackgroundResource(R.drawable.add_to_shopcar);
        }

        final LinearLayout ll_false_price = helper.getView(R.id.ll_false_price);
        final TextView tv_type = helper.getView(R.id.tv_type);
        final TextView tv_clientnewprice = helper.getView(R.id.tv_clientnewprice);
        final LinearLayout item_retailPrice = helper.getView(R.id.item_retailPrice);
        final TextView tv_retailPrice = helper.getView(R.id.tv_retailPrice);
        final TextView tv_clientoldprice = helper.getView(R.id.tv_clientoldprice);
        final LinearLayout ll_coupon = helper.getView(R.id.ll_coupon);
        final TextView tv_coupon_title = helper.getView(R.id.tv_coupon_title);
        final TextView tv_coupon_content = helper.getView(R.id.tv_coupon_content);
        final TextView item_estimatedPrice = helper.getView(R.id.item_estimatedPrice);
        ImageView iv_clientgoods = helper.getView(R.id.iv_clientgoods);
        // price3 is the price that the estimated price is compared with further down. It starts as
        // the plain price and is replaced only when the mall price is shown as the current price.
        String price3;
        // "2" selects points redemption. The strike-through price, coupon and estimated price are
        // hidden, and the price field shows the points cost, for example "100" plus unit2.
        if (!TextUtils.isEmpty(item.getIsUseIntegralPaySign()) && "2".equals(item.getIsUseIntegralPaySign())) {
            price3 = "";
            ll_false_price.setVisibility(View.GONE);
            tv_clientoldprice.setVisibility(View.GONE);
            ll_coupon.setVisibility(View.GONE);
            item_estimatedPrice.setVisibility(View.GONE);
            iv_clientshopcar.setText("立即兑换");
            tv_type.setText("消耗积分：");
            String points = "";
            if (!TextUtils.isEmpty(item.getPoints())) {
                points = item.getPoints() + unit2;
            }
            tv_clientnewprice.setText(points);
            item_retailPrice.setVisibility(View.GONE);

        } else {
            price3 = item.getPrice();
            ll_false_price.setVisibility(View.VISIBLE);
            tv_type.setText("价格：");
            //智能零售价
            if (!TextUtils.isEmpty(item.getRetailPrice()) && (!item.getRetailPrice().equals("-1"))) {
                item_retailPrice.setVisibility(View.VISIBLE);
                tv_retailPrice.setText(item.getRetailPrice());
            }else{
                item_retailPrice.setVisibility(View.GONE);
            }
            iv_clientshopcar.setText("加入购物车");
            // With no old price and no limit sign, no crossed-out price is shown. A mall price
            // that is present and not "-1" becomes the current price and also replaces price3.
            // Otherwise the plain price is used.
            if (TextUtils.isEmpty(item.getOldPrice()) && TextUtils.isEmpty(item.getLimitClientSalesPolicyPriceSign())) {
                tv_clientoldprice.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getMallPrice()) && !"-1".equals(item.getMallPrice())) {
                    tv_clientnewprice.setText("¥" + item.getMallPrice() + unit);
                    price3 = item.getMallPrice();
                } else {
                    tv_clientnewprice.setText("¥" + item.getPrice() + unit);
                }
            } else {
                tv_clientnewprice.setText("¥" + item.getPrice() + unit);
                tv_clientoldprice.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getMallPrice()) && !"-1".equals(item.getMallPrice())) {
                    tv_clientoldprice.setText("¥" + item.getMallPrice() + unit);
                    // Sets the paint flags to strike-through, so the comparison price is drawn
                    // crossed out.
                    tv_clientoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // The prices are compared as numbers, so "10" and "10.00" count as equal. An
                    // equal price is made INVISIBLE rather than GONE, which keeps its space in the
                    // row.
                    if (Mutils.string2double(item.getPrice()) == Mutils.string2double(item.getMallPrice())) {
                        tv_clientoldprice.setVisibility(View.INVISIBLE);
                    } else {
                        tv_clientoldprice.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_clientoldprice.setText("¥" + item.getOldPrice() + unit);
                    tv_clientoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    if (Mutils.string2double(item.getPrice()) == Mutils.string2double(item.getOldPrice())) {
                        tv_clientoldprice.setVisibility(View.INVISIBLE);
                    } else {
                        tv_clientoldprice.setVisibility(View.VISIBLE);
                    }
                }
            }
            String favourableOne = item.getFavourableOne();
            String discount = item.getDiscount();
            // A flat reduction in favourableOne takes precedence over a percentage discount.
            // Either one counts only when it is non-empty and not "0".
            if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                ll_coupon.setVisibility(View.VISIBLE);
                tv_coupon_title.setText("支付立减");
                tv_coupon_content.setText(favourableOne + "元");
            } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                ll_coupon.setVisibility(View.VISIBLE);
                tv_coupon_title.setText("线上支付");
                // The discount is taken from 100 and the result divided by 10 to two places. A
                // discount of "20" gives 80 and then 8.0, which removeZero trims to show as "8折".
                double sub = Arith.sub("100", discount);
                double v = Arith.div("" + sub, "10", 2);
                tv_coupon_content.setText(Mutils.removeZero("" + v) + "折");
            } else {
                ll_coupon.setVisibility(View.GONE);
            }
            // The estimated price appears only when the global flag is "1", the item has a value,
            // and that value differs numerically from price3. If the mall price became current, it
            // is compared against the mall price.
            if ("1".equals(Constant.ISSHOWESTIMATEDPRICE)) {
                if (!TextUtils.isEmpty(item.getEstimatedPrice())) {
                    if (Mutils.string2double(price3) != Mutils.string2double(item.getEstimatedPrice())) {
                        item_estimatedPrice.setVisibility(View.VISIBLE);
                        item_estimatedPrice.setText("预估到手价￥" + Mutils.string2zero(item.getEstimatedPrice()));
                    } else {
                        item_estimatedPrice.setVisibility(View.GONE);
                    }
                } else {
                    item_estimatedPrice.setVisibility(View.GONE);
                }
            } else {
                item_estimatedPrice.setVisibility(View.GONE);

            }

        }

        // base_url and the image path are joined with a single "/", with loading_small shown until
        // the image loads.
        String img_url = base_url + "/" + item.getNewImgSrc();
        GlideLoader.getInstance().loadImage(iv_clientgoods, img_url, R.drawable.loading_small);

        final LinearLayout ll_clientgoodsNum = helper.getView(R.id.ll_clientgoodsNum);
        TextView tv_clientgoodNum = helper.getView(R.id.tv_clientgoodNum);
        TextView txt_bendikucun = helper.getView(R.id.txt_bendikucun);
        TextView txt_bendiNum = helper.getView(R.id.txt_bendiNum);
        LinearLayout ll_waidi = helper.getView(R.id.ll_waidi);
        LinearLayout ll_weidenumber = helper.getView(R.id.ll_weidenumber);
        TextView tv_waidikucun = helper.getView(R.id.tv_waidikucun);
        TextView tv_waidiNum = helper.getView(R.id.tv_waidiNum);
        TextView tv_send_local = helper.getView(R.id.tv_send_local);
        TextView tv_send_out = helper.getView(R.id.tv_send_out);

        String showNumSign = item.getShowNumSign();
        // The local quantity row appears only when showNumSign is "1". A missing quantity shows as
        // empty text, so a recycled row does not keep the previous item's number.
        if (!TextUtils.isEmpty(showNumSign)) {
            if ("1".equals(showNumSign)) {
                ll_clientgoodsNum.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getGoodsNum())) {
                    tv_clientgoodNum.setText(item.getGoodsNum());
                } else {
                    tv_clientgoodNum.setText("");
                }
            } else {
                ll_clientgoodsNum.setVisibility(View.GONE);
            }
        } else {
            ll_clientgoodsNum.setVisibility(View.GONE);
        }

        // The other-store block needs the global flag on and this adapter's noShowOtherStore not
        // set to "1". When it is shown, the local labels are reworded to mark the first figures as
        // local stock.
        if ("1".equals(Constant.OTHERSTORESIGN) && !"1".equals(noShowOtherStore)) {
            txt_bendikucun.setText("本地库存: ");
            txt_bendiNum.setText("数量: ");

            ll_waidi.setVisibility(View.VISIBLE);
            String concurrentSign = item.getConcurrentSign();
            //1同存，不显示他地数量
            if ("1".equals(concurrentSign)) {
                ll_weidenumber.setVisibility(View.GONE);
                tv_waidikucun.setText("有货");
            } else {
                // When stock is not shared, the other-store quantity row follows showNumSign1 in
                // the same way that showNumSign governs the local row.
                String showNumSign1 = item.getShowNumSign1();
                if (!TextUtils.isEmpty(showNumSign1)) {
                    if ("1".equals(showNumSign1)) {
                        ll_weidenumber.setVisibility(View.VISIBLE);
                    } else {
                        ll_weidenumber.setVisibility(View.GONE);
                    }
                } else {
                    ll_weidenumber.setVisibility(View.GONE);
                }

                tv_waidikucun.setText(item.getOtherStoreState());
                tv_waidiNum.setText(item.getOtherGoodsNum());
            }

        } else {
            ll_waidi.setVisibility(View.GONE);
            txt_bendikucun.setText("库存: ");
            txt_bendiNum.setText("数量: ");
        }

        if ("1".equals(Constant.OTHERSTORESIGN)) {
            // Delivery hints need both delivery-time texts to be set. Quantities are parsed from
            // the local and other-store counts.
            if (!TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL) && !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF)) {
                int count1 = Mutils.string2int(item.getGoodsNum());
                int count2 = Mutils.string2int(item.getOtherGoodsNum());
                tv_send_local.setText(Constant.DELIVERYTIME_LOCAL);
                tv_send_out.setText(Constant.DELIVERYTIME_OUTOF);
                // Both counts positive shows both hints. Only local stock shows the local hint,
                // plus the out-of-town hint when stock is shared. Only other-store stock shows the
                // out-of-town hint. No stock at all shows the out-of-town hint only when shared.
                // For example, local "3", other "0" and shared "1" gives both hints.
                if (count1 > 0 && count2 > 0) {
                    tv_send_local.setVisibility(View.VISIBLE);
                    tv_send_out.setVisibility(View.VISIBLE);
                } else if (count1 > 0) {
                    tv_send_local.setVisibility(View.VISIBLE);
                    if ("1".equals(item.getConcurrentSign())) {
                        tv_send_out.setVisibility(View.VISIBLE);
                    } else {
                        tv_send_out.setVisibility(View.GONE);
                    }
                } else if (count2 > 0) {
                    tv_send_local.setVisibility(View.GONE);
                    tv_send_out.setVisibility(View.VISIBLE);
                } else {
                    tv_send_local.setVisibility(View.GONE);
                    if ("1".equals(item.getConcurrentSign())) {
                        tv_send_out.setVisibility(View.VISIBLE);
                    } else {
                        tv_send_out.setVisibility(View.GONE);
                    }
                }
            } else {
                tv_send_local.setVisibility(View.GONE);
                tv_send_out.setVisibility(View.GONE);
            }
        } else {
            tv_send_local.setVisibility(View.GONE);
            tv_send_out.setVisibility(View.GONE);
        }


        /**
         * 标签列表
         */

        AutoFlowLayout afl_label = helper.getView(R.id.afl_label);
        List<GoodsBean.GoodsLabelsBean> goodsLabels = item.getGoodsLabels();
        if (goodsLabels != null && goodsLabels.size() > 0) {
            afl_label.setVisibility(View.VISIBLE);
            // Rows are recycled, so the previous item's labels are cleared before this item's
            // labels are inflated. Otherwise they would pile up.
            afl_label.clearViews();
            for (int i = 0; i < goodsLabels.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_text3, afl_label, false);
                TextView item_tvName = (TextView) view.findViewById(R.id.item_tvName);
                item_tvName.setText(goodsLabels.get(i).getGoodsLabelName());
                afl_label.addView(view);
            }
        } else {
            afl_label.setVisibility(View.GONE);
        }
        // Tapping a label performs a click on the whole row, so it behaves like tapping the item
        // itself.
        afl_label.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                View clickView = helper.itemView;
                clickView.performClick();
            }
        });
        //设置点击 值设置了一级条目
        helper.addOnClickListener(R.id.iv_clientshopcar, R.id.iv_clientgoods);
    }
}
