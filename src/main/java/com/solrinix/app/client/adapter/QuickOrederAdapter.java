/*
 * Adapts a list of goods beans into selectable rows with per-row buy quantities, and can report
 * the checked rows, total checked quantity and total checked price. All state sits in one shared
 * bean list: the mutators change flags or counts on the beans and then call notifyDataSetChanged
 * so the list rebuilds its rows. getView builds each row from the bean and from global Constant
 * switches that decide which blocks appear: limit countdown, warehouse or batch pickers, stock,
 * delivery text, coupon and labels. Taps are forwarded with the row position to an
 * OnItemClickListener, which must be set for the button callbacks to do anything.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.AutoFlowLayout;
import com.solrinix.app.utils.ComputeUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are rebuilt on every getView, so the only state that survives a refresh is the bean fields
 * and the two fields set from outside.
 */
public class QuickOrederAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Backing list of rows; setDataList stores the caller's list reference itself, so the caller
     * and the adapter share and mutate one list.
     */
    private List<GoodsBean.GoodBean> mDataList;
    /**
     * Stays null until setOnItemClickListener is called; each button callback checks for null
     * before forwarding.
     */
    private OnItemClickListener mItemListener = null;
    /**
     * When this is "1", the other-store stock block stays hidden even if Constant.OTHERSTORESIGN
     * is "1".
     */
    private String noShowOtherStore;

    public QuickOrederAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    public List<GoodsBean.GoodBean> getDataList() {
        return mDataList;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must trigger a refresh; passing null makes
     * getCount and the other loops throw NullPointerException.
     */
    public void setDataList(List<GoodsBean.GoodBean> data) {
        mDataList = data;
    }

    /**
     * Builds a new list with the checked beans in list order; the beans themselves are shared, so
     * edits to them show up in the adapter.
     */
    public List<GoodsBean.GoodBean> getCheckDataList() {
        List<GoodsBean.GoodBean> d = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isCheckFlag()) {
                d.add(mDataList.get(i));
            }
        }
        return d;
    }

    /**
     * Unlike setBuyNumber, this accepts any value, including zero or negative counts.
     */
    public void updateItem(int postiotn, int number) {
        mDataList.get(postiotn).setBuyNumber(number);
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void remove(int postiotn) {
        mDataList.remove(postiotn);
        notifyDataSetChanged();
    }

    /**
     * Returns true for an empty list, since the loop never runs.
     */
    public boolean isCheckAll() {
        for (int i = 0; i < mDataList.size(); i++) {
            if (!mDataList.get(i).isCheckFlag()) {
                return false;
            }
        }
        return true;
    }

    public void setCheckAll(boolean isCheck) {
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setCheckFlag(isCheck);
        }
        notifyDataSetChanged();
    }

    public void setCheck(int postiotn, boolean isCheck) {
        mDataList.get(postiotn).setCheckFlag(isCheck);
        notifyDataSetChanged();
    }

    public boolean getCheck(int positon) {
        return mDataList.get(positon).isCheckFlag();
    }

    /**
     * Counts below 1 are dropped without a refresh, e.g. number 0 leaves the old count in place.
     */
    public void setBuyNumber(int postiotn, int number) {
        if (number < 1) {
            return;
        }
        mDataList.get(postiotn).setBuyNumber(number);
        notifyDataSetChanged();
    }

    public void setNoShowOtherStore(String s) {
        noShowOtherStore = s;
    }

    public int getBuyNumber(int postiotn) {
        return mDataList.get(postiotn).getBuyNumber();
    }

    /**
     * Adds up buy quantities, not checked rows: two checked rows with counts 3 and 2 give 5.
     */
    public int getCheckNumber() {
        int count = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isCheckFlag()) {
                count = count + mDataList.get(i).getBuyNumber();
            }
        }
        return count;
    }

    /**
     * Each checked row adds buyNumber times price through ComputeUtil; the running total is turned
     * back into a String every pass because ComputeUtil.add takes string operands.
     */
    public double getCheckPrice() {
        double price = 0.00;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isCheckFlag()) {
                double p = ComputeUtil.mul(String.valueOf(mDataList.get(i).getBuyNumber()), mDataList.get(i).getPrice());
                price = ComputeUtil.add(String.valueOf(price), String.valueOf(p));
            }
        }
        return price;
    }

    public void setDate(int num) {
        notifyDataSetChanged();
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
        // The id is just the position, so ids shift when a row is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = new ViewHolder();
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_quick_order, null);
        vh.ivIcon = v.findViewById(R.id.item_ivIcon);
        vh.tvName = v.findViewById(R.id.item_tvName);
        vh.tv_waidikucun = v.findViewById(R.id.tv_waidikucun);
        vh.tv_waidiNum = v.findViewById(R.id.tv_waidiNum);
        vh.ll_weidenumber = v.findViewById(R.id.ll_weidenumber);
        vh.txt_bendikucun = v.findViewById(R.id.txt_bendikucun);
        vh.txt_bendiNum = v.findViewById(R.id.txt_bendiNum);
        vh.textViewStatus = v.findViewById(R.id.tv_clientreserve);
        vh.ll_waidi = v.findViewById(R.id.ll_waidi);
        vh.tvPrice = v.findViewById(R.id.item_tvPrice);
        vh.tvOldPrice = v.findViewById(R.id.item_tvOldPrice);
        vh.tvReduce = v.findViewById(R.id.item_tvReduce);
        vh.tvGoodsNmuber = v.findViewById(R.id.item_tvGoodsNmuber);
        vh.tvAdd = v.findViewById(R.id.item_tvAdd);
        vh.cbCheck = v.findViewById(R.id.item_cbCheck);
        vh.rl_Check = v.findViewById(R.id.rl_Check);
        vh.ll_moveoutComeWarehouseId = v.findViewById(R.id.ll_moveoutComeWarehouseId);
        vh.ll_house_batch = v.findViewById(R.id.ll_house_batch);
        vh.item_moveoutComeWarehouseId = v.findViewById(R.id.item_moveoutComeWarehouseId);
        vh.textViewGoodsNum = v.findViewById(R.id.tv_clientgoodNum);
        vh.llGoodsNum = v.findViewById(R.id.ll_clientgoodsNum);
        vh.ll_coupon = v.findViewById(R.id.ll_coupon);
        vh.tv_coupon_title = v.findViewById(R.id.tv_coupon_title);
        vh.tv_coupon_content = v.findViewById(R.id.tv_coupon_content);
        vh.ll_goodsBatch = v.findViewById(R.id.ll_goodsBatch);
        vh.item_goodsBatch = v.findViewById(R.id.item_goodsBatch);
        vh.ll_buy_small = v.findViewById(R.id.ll_buy_small);
        vh.tv_buy_small = v.findViewById(R.id.tv_buy_small);
        vh.ll_buy_big = v.findViewById(R.id.ll_buy_big);
        vh.tv_buy_big = v.findViewById(R.id.tv_buy_big);
        vh.item_estimatedPrice = v.findViewById(R.id.item_estimatedPrice);
        //抢购限购
        vh.llHead = v.findViewById(R.id.item_llHead);
        vh.tvState = v.findViewById(R.id.item_tvState);
        vh.tvDescribe = v.findViewById(R.id.item_tvDescribe);
        vh.tvDay = v.findViewById(R.id.item_tvDay);
        vh.tvTextDay = v.findViewById(R.id.item_tvTextDay);
        vh.tvHour = v.findViewById(R.id.item_tvHour);
        vh.tvMinutes = v.findViewById(R.id.item_tvMinutes);
        vh.tvSeconds = v.findViewById(R.id.item_tvSeconds);
        vh.ll_num = v.findViewById(R.id.ll_num);
        vh.ll_num2 = v.findViewById(R.id.ll_num2);
        vh.item_tvGoodsNmuber2 = v.findViewById(R.id.item_tvGoodsNmuber2);
        vh.ll_cx = v.findViewById(R.id.ll_cx);
        vh.tv_gift = v.findViewById(R.id.tv_gift);
        vh.tv_send = v.findViewById(R.id.tv_send);
        vh.afl_label = v.findViewById(R.id.afl_label);

        // The bean at this position drives every visibility and text decision that follows.
        final GoodsBean.GoodBean bean = mDataList.get(position);
        // A non-empty limit-policy sign turns on the min/max purchase rows and the countdown head.
        // A minimum of 1 or less hides the minimum row.
        if (!TextUtils.isEmpty(bean.getLimitClientSalesPolicyPriceSign())) {
            vh.tv_buy_big.setText(bean.getLimitClientSalesPolicyMaxNum() + bean.getGoodsUnitName());
            vh.tv_buy_small.setText(bean.getLimitClientSalesPolicyMinNum() + bean.getGoodsUnitName());
            if (Mutils.string2int(bean.getLimitClientSalesPolicyMinNum()) <= 1) {
                vh.ll_buy_small.setVisibility(View.GONE);
            } else {
                vh.ll_buy_small.setVisibility(View.VISIBLE);
            }
            vh.llHead.setVisibility(View.VISIBLE);
            // The state is chosen by substring match on getmState. An empty state, or one
            // containing neither marker, falls through to the ended wording.
            if (!TextUtils.isEmpty(bean.getmState()) && bean.getmState().contains("抢购中")) {
                vh.tvState.setText("抢购中 先下单先得哦");
                vh.tvDescribe.setText("距结束");
            } else if (!TextUtils.isEmpty(bean.getmState()) && bean.getmState().contains("即将开抢")) {
                vh.tvState.setText("即将开抢 先下单先得哦");
                vh.tvDescribe.setText("距开始");
            } else {
                vh.tvState.setText("抢购结束 先下单先得哦");
                vh.tvDescribe.setText("已结束");
            }


            // time is a count of seconds. For example, 93784 gives 26 hours, which is day 1 ("01")
            // and hour 2 ("02"); the remainder 184 seconds gives minute 3 ("03") and second 4
            // ("04"). Zero or negative time shows all "00".
            int time = bean.getmTime();
            String strDay = "";
            String strHour = "";
            String strMinutes = "";
            String strTSeconds = "";

            if (time > 0) {
                int hours = time / 3600;
                int day = hours / 24;
                // Values below 10 get a leading zero; larger values are printed as they are, so
                // 100 days shows "100".
                if (day > 9) {
                    strDay = day + "";
                } else {
                    strDay = "0" + day;
                }
                int hour = hours % 24;
                if (hour > 9) {
                    strHour = hour + "";
                } else {
                    strHour = "0" + hour;
                }
                int secondsInHour = time % 3600;
                int minute = secondsInHour / 60;
                if (minute > 9) {
                    strMinutes = minute + "";
                } else {
                    strMinutes = "0" + minute;
                }
                int secondTime = secondsInHour % 60;
                if (secondTime > 9) {
                    strTSeconds = secondTime + "";
                } else {
                    strTSeconds = "0" + secondsInHour % 60;
                }
            } else {
                strDay = "00";
                strHour = "00";
                strMinutes = "00";
                strTSeconds = "00";
            }
            // A zero day count hides both the day number and its label, so short countdowns show
            // only hours, minutes and seconds.
            if ("00".equals(strDay)) {
                vh.tvDay.setVisibility(View.GONE);
                vh.tvTextDay.setVisibility(View.GONE);
            } else {
                vh.tvDay.setText(strDay);
                vh.tvDay.setVisibility(View.VISIBLE);
                vh.tvTextDay.setVisibility(View.VISIBLE);
            }
            vh.tvHour.setText(strHour);
            vh.tvMinutes.setText(strMinutes);
            vh.tvSeconds.setText(strTSeconds);
        } else {
            // Without a limit policy, both limit rows and the countdown head are hidden.
            vh.ll_buy_small.setVisibility(View.GONE);
            vh.ll_buy_big.setVisibility(View.GONE);
            vh.llHead.setVisibility(View.GONE);
        }
        // The quantity controls appear only on checked rows. When the warehouse switch is "1" or
        // the bean has batches, ll_num2 and the picker group ll_house_batch replace ll_num.
        // Unchecked rows hide all three.
        if (bean.isCheckFlag()) {
            if ("1".equals(Constant.SHOWCOMEWAREHOUSE) || (bean.getGoodsBatchSorts() != null && bean.getGoodsBatchSorts().size() > 0)) {
                vh.ll_num.setVisibility(View.GONE);
                vh.ll_num2.setVisibility(View.VISIBLE);
            } else {
                vh.ll_num.setVisibility(View.VISIBLE);
                vh.ll_num2.setVisibility(View.GONE);
            }
            if ("1".equals(Constant.SHOWCOMEWAREHOUSE) || (bean.getGoodsBatchSorts() != null && bean.getGoodsBatchSorts().size() > 0)) {
                vh.ll_house_batch.setVisibility(View.VISIBLE);
            } else {
                vh.ll_house_batch.setVisibility(View.GONE);
            }
        } else {
            vh.ll_num.setVisibility(View.GONE);
            vh.ll_num2.setVisibility(View.GONE);
            vh.ll_house_batch.setVisibility(View.GONE);
        }
        // The alternate quantity field mirrors the same buyNumber as tvGoodsNmuber.
        vh.item_tvGoodsNmuber2.setText(bean.getBuyNumber() + "");

        // The estimated price shows only when the global switch is "1", the value is non-empty and
        // it differs from the price after both are parsed to double.
        if ("1".equals(Constant.ISSHOWESTIMATEDPRICE) && !TextUtils.isEmpty(bean.getEstimatedPrice()) && Mutils.string2double(bean.getPrice()) != Mutils.string2double(bean.getEstimatedPrice())) {
            vh.item_estimatedPrice.setVisibility(View.VISIBLE);
            vh.item_estimatedPrice.setText("预估到手价￥" + Mutils.string2zero(bean.getEstimatedPrice()));
        } else {
            vh.item_estimatedPrice.setVisibility(View.GONE);
        }


        // The warehouse picker shows its hint only while no warehouse id is set; the stored name
        // is displayed either way.
        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
            vh.ll_moveoutComeWarehouseId.setVisibility(View.VISIBLE);
            vh.item_moveoutComeWarehouseId.setHint(TextUtils.isEmpty(bean.getMoveoutComeWarehouseId()) ? "请选择仓库" : "");
            vh.item_moveoutComeWarehouseId.setText(bean.getMoveoutComeWarehouseName());
        } else {
            vh.ll_moveoutComeWarehouseId.setVisibility(View.GONE);
        }

        // The batch picker appears when the bean carries a non-empty batch list, with the same
        // hint-when-unset rule as the warehouse picker.
        if (bean.getGoodsBatchSorts() != null && bean.getGoodsBatchSorts().size() > 0) {
            vh.ll_goodsBatch.setVisibility(View.VISIBLE);
            vh.item_goodsBatch.setHint(TextUtils.isEmpty(bean.getGoodsBatchSort()) ? "请选择批次" : "");
            vh.item_goodsBatch.setText(bean.getGoodsBatchSort());
        } else {
            vh.ll_goodsBatch.setVisibility(View.GONE);
        }

        // The gift line appears when a gift id exists. An empty gift unit falls back to "件".
        if (!TextUtils.isEmpty(bean.getGiftId())) {
            vh.ll_cx.setVisibility(View.VISIBLE);
            String giftUnit = TextUtils.isEmpty(bean.getGiftUnit()) ? "件" : bean.getGiftUnit();
            vh.tv_gift.setText(bean.getGiftName() + "   " + bean.getGiftNum() + giftUnit);
        } else {
            vh.ll_cx.setVisibility(View.GONE);
        }

        // Builds the image URL. A null newImgSrc uses imgSrc under base_url with the stored
        // token_id appended as a query parameter. An empty non-null newImgSrc uses the fixed
        // string "a". Otherwise newImgSrc is used under base_url.
        String base_url = SpUtils.getInstance(mContext).getString("base_url", null);
        String img = "";
        if (bean.getNewImgSrc() == null) {
            img = base_url + "/" + bean.getImgSrc() + "&tokenId=" + SpUtils.getInstance(mContext).getString("token_id", "");
        } else {
            if (TextUtils.isEmpty(bean.getNewImgSrc())) {
                img = "a";
            } else {
                img = base_url + "/" + bean.getNewImgSrc();
            }
        }
        GlideLoader.getInstance().loadImage(vh.ivIcon, img, R.drawable.loading_small);
        vh.tvName.setText(bean.getGoodsName());

        // Stock count is shown when showNumSign is "1"; an empty goodsNum leaves the text from the
        // layout.
        if ("1".equals(bean.getShowNumSign())) {
            vh.llGoodsNum.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getGoodsNum())) {
                vh.textViewGoodsNum.setText(bean.getGoodsNum());
            }
        } else {
            vh.llGoodsNum.setVisibility(View.GONE);
        }

        // The other-store block appears only with the global switch on and noShowOtherStore not
        // "1". A concurrentSign of "1" shows the fixed "有货" text and hides the number row;
        // otherwise showNumSign1 decides the number row.
        if ("1".equals(Constant.OTHERSTORESIGN) && !"1".equals(noShowOtherStore)) {
            vh.txt_bendikucun.setText("本地库存: ");
            vh.txt_bendiNum.setText("数量: ");
            vh.ll_waidi.setVisibility(View.VISIBLE);
            if ("1".equals(bean.getConcurrentSign())) {
                vh.ll_weidenumber.setVisibility(View.GONE);
                vh.tv_waidikucun.setText("有货");
            } else {
                if ("1".equals(bean.getShowNumSign1())) {
                    vh.ll_weidenumber.setVisibility(View.VISIBLE);
                } else {
                    vh.ll_weidenumber.setVisibility(View.GONE);
                }
                vh.tv_waidikucun.setText(bean.getOtherStoreState());
                vh.tv_waidiNum.setText(bean.getOtherGoodsNum());
            }
        } else {
            vh.ll_waidi.setVisibility(View.GONE);
            vh.txt_bendikucun.setText("库存: ");
            vh.txt_bendiNum.setText("数量: ");
        }

        // Delivery text is built only for checked rows with the other-store switch on and both
        // delivery-time texts set. Stock counts come from localNum/outNum in warehouse mode, or
        // else from the parsed goodsNum and otherGoodsNum.
        if (bean.isCheckFlag() && "1".equals(Constant.OTHERSTORESIGN) && !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL)
                && !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF)) {
            vh.tv_send.setVisibility(View.VISIBLE);
            String concurrentSign = bean.getConcurrentSign();
            int localNum;
            int outNum;
            if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                localNum = bean.getLocalNum();
                outNum = bean.getOutNum();
            } else {
                localNum = Mutils.string2int(bean.getGoodsNum());
                outNum = Mutils.string2int(bean.getOtherGoodsNum());
            }
            // Without local selection, everything ships from the other store. If concurrentSign is
            // not "1" and the buy count exceeds outNum, the outNum quantity is prefixed.
            if (!bean.isLocalSelect()) {
                if ("1".equals(concurrentSign)) {
                    vh.tv_send.setText(Constant.DELIVERYTIME_OUTOF);
                } else {
                    if (bean.getBuyNumber() > outNum) {
                        vh.tv_send.setText(outNum + bean.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                    } else {
                        vh.tv_send.setText(Constant.DELIVERYTIME_OUTOF);
                    }
                }
            } else {
                // With local selection, buy 5 with localNum 3 and outNum 1 gives 5 > 4, which
                // shows 3 at the local time and 1 at the outside time. With outNum 4, 5 ≤ 7 shows
                // 3 local and 2 outside. A concurrentSign of "1" always shows the remainder 2
                // outside, uncapped.
                if (bean.getBuyNumber() <= localNum) {
                    vh.tv_send.setText(Constant.DELIVERYTIME_LOCAL);
                } else {
                    // No local stock at all falls back to the outside-only wording, capped at
                    // outNum unless concurrentSign is "1".
                    if (localNum == 0) {
                        if ("1".equals(concurrentSign)) {
                            vh.tv_send.setText(Constant.DELIVERYTIME_OUTOF);
                        } else {
                            if (bean.getBuyNumber() > outNum) {
                                vh.tv_send.setText(outNum + bean.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                            } else {
                                vh.tv_send.setText(bean.getBuyNumber() + bean.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                            }
                        }
                    } else {
                        if ("1".equals(concurrentSign)) {
                            vh.tv_send.setText(localNum + bean.getGoodsUnitName() + Constant.DELIVERYTIME_LOCAL + "，" + (bean.getBuyNumber() - localNum) + bean.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                        } else {
                            if (bean.getBuyNumber() > localNum + outNum) {
                                vh.tv_send.setText(localNum + bean.getGoodsUnitName() + Constant.DELIVERYTIME_LOCAL + "，" + outNum + bean.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                            } else {
                                vh.tv_send.setText(localNum + bean.getGoodsUnitName() + Constant.DELIVERYTIME_LOCAL + "，" + (bean.getBuyNumber() - localNum) + bean.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
                            }
                        }
                    }
                }
            }
        } else {
            vh.tv_send.setVisibility(View.GONE);
        }


        // Store state overrides the layout text only when non-empty.
        if (!TextUtils.isEmpty(bean.getStoreState())) {
            vh.textViewStatus.setText(bean.getStoreState());
        }
        vh.tvGoodsNmuber.setText(bean.getBuyNumber() + "");
        vh.tvPrice.setText("¥" + bean.getPrice());
        // The old price appears struck through only when non-empty and numerically different from
        // the price; commas are stripped from its displayed text.
        if (!TextUtils.isEmpty(bean.getOldPrice()) && Mutils.string2double(bean.getPrice()) != Mutils.string2double(bean.getOldPrice())) {
            vh.tvOldPrice.setVisibility(View.VISIBLE);
            vh.tvOldPrice.setText("¥" + bean.getOldPrice().replace(",", ""));
            vh.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            vh.tvOldPrice.setVisibility(View.GONE);
        }

        // 优惠券显示
        String favourableOne = bean.getFavourableOne();
        String discount = bean.getDiscount();
        // A non-zero favourableOne takes priority over discount; "0" or empty counts as no offer
        // for either field.
        if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
            vh.ll_coupon.setVisibility(View.VISIBLE);
            vh.tv_coupon_title.setText("支付立减");
            vh.tv_coupon_content.setText(favourableOne + "元");
        } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
            vh.ll_coupon.setVisibility(View.VISIBLE);
            vh.tv_coupon_title.setText("线上支付");
            // The shown figure is 100 minus discount, divided by 10 at scale 2 and passed through
            // Mutils.removeZero before "折" is appended. For example, discount 15 leads to 85
            // divided by 10.
            String d = Arith.sub("100", discount) + "";
            d = Arith.div(d + "", "10", 2) + "";
            String dis = Mutils.removeZero(d + "");
            vh.tv_coupon_content.setText(dis + "折");
        } else {
            vh.ll_coupon.setVisibility(View.GONE);
        }

        // When a theme color is set, checked rows swap the yellow pressed image for
        // diy_select_icon tinted with it. The value must be a string Color.parseColor accepts, or
        // it throws IllegalArgumentException.
        if (bean.isCheckFlag()) {
            vh.cbCheck.setImageResource(R.drawable.checkbox_pressed_yellow);
            if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                Mutils.changeImageSvgColor(mContext, vh.cbCheck, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
            }
        } else {
            vh.cbCheck.setImageResource(R.drawable.checkbox_normal_yellow);
        }

        // Each callback passes the position captured at bind time. remove() and the other mutators
        // refresh the list, so rebuilt rows get current positions.
        vh.tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.onReduce(view, position);
                }
            }
        });

        vh.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.onAdd(view, position);
                }
            }
        });

        vh.tvGoodsNmuber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.onClickNumber(view, position);
                }
            }
        });

        vh.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.onAdd(view, position);
                }
            }
        });

        vh.rl_Check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.onCheck(view, position);
                }
            }
        });

        vh.ll_house_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.onHouseClick(view, position);
                }
            }
        });

        // A tap anywhere else on the row goes to onClick.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.onClick(view, position);
                }
            }
        });

        // Each label is inflated from item_text3 without attaching, then added to the flow layout;
        // clearViews runs first so labels are not appended twice.
        List<GoodsBean.GoodsLabelsBean> goodsLabels = bean.getGoodsLabels();
        if (goodsLabels != null && goodsLabels.size() > 0) {
            vh.afl_label.setVisibility(View.VISIBLE);
            vh.afl_label.clearViews();
            for (int i = 0; i < goodsLabels.size(); i++) {
                View v2 = LayoutInflater.from(mContext).inflate(R.layout.item_text3, vh.afl_label, false);
                TextView tv = v2.findViewById(R.id.item_tvName);
                tv.setText(goodsLabels.get(i).getGoodsLabelName());
                vh.afl_label.addView(v2);
            }
        } else {
            vh.afl_label.setVisibility(View.GONE);
        }
        // A label tap reports the row position, not the label index pos, through onClick; unlike
        // the button callbacks it calls the listener without a null check.
        vh.afl_label.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                mItemListener.onClick(view, position);
            }
        });

        return v;
    }

    /**
     * Strips thousands separators and parses the rest. For example, "1,200" gives 1200, while
     * empty, non-numeric or out-of-int-range text gives 0.
     */
    public int string2int(String v) {
        try {
            if (TextUtils.isEmpty(v)) {
                return 0;
            }
            v = v.replaceAll(",", "");
            return Integer.valueOf(v);
        } catch (Exception e) {
            return 0;
        }
    }

    public OnItemClickListener getItemListener() {
        return mItemListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemListener) {
        mItemListener = itemListener;
    }

    /**
     * Every callback receives the tapped view and the adapter position of its row; the host
     * decides what to change and then calls the adapter's mutators.
     */
    public interface OnItemClickListener {
        void onAdd(View view, int postiotn);

        void onReduce(View view, int postiotn);

        void onClickNumber(View view, int postiotn);

        void onCheck(View view, int postiotn);

        void onClick(View view, int postiotn);

        void onHouseClick(View view, int postiotn);
    }

    /**
     * A plain bag of row views, filled by findViewById in each getView call and not stored as a
     * view tag.
     */
    class ViewHolder {
        public LinearLayout llGoodsNum;
        public TextView textViewGoodsNum;
        public TextView textViewStatus;
        ImageView ivIcon;
        TextView tvName;
        public TextView tv_waidikucun;
        public TextView tv_waidiNum;
        public TextView txt_bendikucun;
        public TextView txt_bendiNum;
        public LinearLayout ll_waidi;
        public LinearLayout ll_weidenumber;
        TextView tvPrice;
        TextView tvOldPrice;
        TextView tvReduce;
        TextView tvGoodsNmuber;
        TextView tvAdd;
        ImageView cbCheck;
        RelativeLayout rl_Check;
        TextView item_moveoutComeWarehouseId;
        LinearLayout ll_moveoutComeWarehouseId;
        LinearLayout ll_house_batch;
        LinearLayout ll_coupon;
        TextView tv_coupon_title;
        TextView tv_coupon_content;
        LinearLayout ll_goodsBatch;
        TextView item_goodsBatch;

        LinearLayout ll_buy_small;
        TextView tv_buy_small;
        LinearLayout ll_buy_big;
        TextView tv_buy_big;
        TextView item_estimatedPrice;

        //抢购限购
        LinearLayout llHead;
        TextView tvState;
        TextView tvDescribe;
        TextView tvDay;
        TextView tvTextDay;
        TextView tvHour;
        TextView tvMinutes;
        TextView tvSeconds;
        LinearLayout ll_num;
        LinearLayout ll_num2;
        TextView item_tvGoodsNmuber2;

        LinearLayout ll_cx;
        TextView tv_gift;
        TextView tv_send;

        AutoFlowLayout afl_label;
    }
}
