/*
 * Shows one goods line, passed in through the Intent, as a full-screen popup, lets the user edit
 * it, and hands it back to the caller with result code 1 under "goodsInfo". The extra "goodsType"
 * picks one of two modes. Mode 0 edits quantity, price and a store mode chosen with two radio
 * buttons. Mode 1 edits only a money amount, and the extra "zhengshuSign" decides whether that
 * amount may be negative. onCreate injects the views and calls initData to fill them, then
 * attaches the radio listener. That listener swaps in saved values from goodsEntity1 or
 * goodsEntity3 or falls back to defaults. On confirm, onClick validates the input and writes it
 * back into goodsEntity1.
 */
package com.solrinix.app.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.OrdersInfo2;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

public class AddGoodsWindow2 extends BaseActivity implements View.OnClickListener {


    @ViewInject(R.id.tv_shopping_car_goodsname)
    private TextView mTextViewGoodsName;
    @ViewInject(R.id.tv_shopping_car_goodsstatus)
    private TextView mTextViewGoodsStatus;
    @ViewInject(R.id.et_buy_amount)
    private EditText mEditViewCount;
    @ViewInject(R.id.iv_add_amount)
    private ImageView mImageViewAddCount;
    @ViewInject(R.id.iv_cancle)
    private ImageView mImageViewCancle;
    @ViewInject(R.id.iv_subtract_amount)
    private ImageView mImageViewSubCount;
    @ViewInject(R.id.tv_affirm)
    private TextView mTextViewAffirm;
    @ViewInject(R.id.pop_layout)
    private LinearLayout layout;
    @ViewInject(R.id.rl_title)
    private RelativeLayout rlTitle;
    @ViewInject(R.id.ll_store_model)
    private LinearLayout ll_store_model;
    @ViewInject(R.id.tv_goodsNum)
    private TextView tv_goodsNum;
    @ViewInject(R.id.rg_store_model)
    private RadioGroup rg_store_model;
    @ViewInject(R.id.rb_1)
    private RadioButton rb_1;
    @ViewInject(R.id.rb_3)
    private RadioButton rb_3;
    @ViewInject(R.id.et_editPrice)
    private EditText etPrice;
    @ViewInject(R.id.txt_biaozhunPrice)
    private TextView txt_biaozhunPrice;//标准价格
    @ViewInject(R.id.ll_batch)
    private LinearLayout ll_batch;
    @ViewInject(R.id.ll_prices)
    private LinearLayout ll_prices;
    @ViewInject(R.id.ll_num)
    private LinearLayout ll_num;
    @ViewInject(R.id.ll_goodNum)
    private LinearLayout ll_goodNum;
    @ViewInject(R.id.ll_money)
    private LinearLayout ll_money;
    @ViewInject(R.id.et_money)
    private EditText et_money;


    /**
     * Read from the "goodsType" extra, defaulting to 0. Any value other than 0 or 1 runs neither
     * branch in initData or on confirm, so the entry comes back unchanged.
     */
    private int goodsType = 0; //商品类型 0:进销存  1：金额项
    /**
     * The entry that is edited and returned. Both modes dereference it, so the caller must always
     * send "goodsEntity1".
     */
    private OrdersInfo2 goodsEntity1;//出库  新增项
    /**
     * May be null. It is read only when switching to rb_3, where it takes priority over
     * goodsEntity1 for the prefilled quantity and price.
     */
    private OrdersInfo2 goodsEntity3;//入库  新增项
    /**
     * "1" means the money amount must not be negative: the keyboard then drops the sign flag and
     * confirm rejects values below 0.
     */
    private String zhengshuSign;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_alert_dialog2);
        ViewUtils.inject(this);

        initData();

        // The listener is attached after initData, so the setChecked calls made there do not fire
        // it. The first values shown come straight from goodsEntity1.
        rg_store_model.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_1:
                        // Going back to mode "1" restores the entry's saved amount and price only
                        // if the entry is already in mode "1". Otherwise it resets to quantity 1
                        // at the standard price.
                        if("1".equals(goodsEntity1.getOutStoreModeId())){
                            mEditViewCount.setText(goodsEntity1.getGoodsAmount()+"");
                            etPrice.setText(goodsEntity1.getGoodsPrice());
                        }else{
                            mEditViewCount.setText("1");
                            etPrice.setText(goodsEntity1.getBiaozhunPrice());
                        }
                        break;

                    case R.id.rb_3:
                        // For rb_3 the fallback order is goodsEntity3, then goodsEntity1 if it is
                        // already in mode "3", then quantity 1 at price "0".
                        if(goodsEntity3!=null){
                            mEditViewCount.setText(goodsEntity3.getGoodsAmount()+"");
                            etPrice.setText(goodsEntity3.getGoodsPrice());
                        }else{
                            if("3".equals(goodsEntity1.getOutStoreModeId())){
                                mEditViewCount.setText(goodsEntity1.getGoodsAmount()+"");
                                etPrice.setText(goodsEntity1.getGoodsPrice());
                            }else {
                                mEditViewCount.setText("1");
                                etPrice.setText("0");
                            }

                        }

                        break;
                }

            }
        });
    }

    private void initData() {
        goodsType = getIntent().getIntExtra("goodsType",0);
        zhengshuSign =getIntent().getStringExtra("zhengshuSign");
        goodsEntity1 = (OrdersInfo2)getIntent().getSerializableExtra("goodsEntity1");
        goodsEntity3 = (OrdersInfo2)getIntent().getSerializableExtra("goodsEntity3");

        if(goodsType==0){
            ll_store_model.setVisibility(View.VISIBLE);
            mTextViewGoodsName.setText(goodsEntity1.getGoodsName());
            mTextViewGoodsStatus.setText(goodsEntity1.getPici());
            mEditViewCount.setText(goodsEntity1.getGoodsAmount()+"");
            etPrice.setText(goodsEntity1.getGoodsPrice());
            txt_biaozhunPrice.setText(goodsEntity1.getBiaozhunPrice());
            // If the mode id is neither "1" nor "3", no radio is checked here. On confirm
            // rb_1.isChecked() is then false, so the entry is saved as mode "3".
            if("1".equals(goodsEntity1.getOutStoreModeId())){
                rb_1.setChecked(true);
                rb_3.setChecked(false);
            }else if("3".equals(goodsEntity1.getOutStoreModeId())){
                rb_1.setChecked(false);
                rb_3.setChecked(true);
            }
        }else if(goodsType==1){
            // Money mode hides the store mode, price, batch and quantity rows and shows only the
            // goods number and the money field.
            ll_store_model.setVisibility(View.GONE);
            ll_goodNum.setVisibility(View.VISIBLE);
            ll_prices.setVisibility(View.GONE);
            ll_batch.setVisibility(View.GONE);
            ll_num.setVisibility(View.GONE);
            ll_money.setVisibility(View.VISIBLE);
            mTextViewGoodsName.setText(goodsEntity1.getGoodsName());
            tv_goodsNum.setText(goodsEntity1.getGoodsNum());
            et_money.setText(goodsEntity1.getMoney());
            // Both branches allow decimals; only the second also allows a minus sign.
            if("1".equals(zhengshuSign)){
                et_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); //设置输入类型
            }else{
                et_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED); //设置输入类型
            }

        }





        // Stretching the window to full screen lets touches outside the popup reach onTouchEvent.
        this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);


        // The empty listener makes the popup clickable, so taps inside it are consumed and never
        // reach onTouchEvent, which would close the screen.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        });

        mEditViewCount.requestFocus();
        mEditViewCount.setOnClickListener(this);
        mImageViewCancle.setOnClickListener(this);
        mImageViewSubCount.setOnClickListener(this);
        mImageViewAddCount.setOnClickListener(this);
        mTextViewAffirm.setOnClickListener(this);

        mEditViewCount.setSelection(mEditViewCount.getText().length());

        // Both preferences come from SpUtils, and "mall_sgin" defaults to 1. Customer types with
        // mallSign 1 get themed title and button backgrounds. With mallSign 0 the price field is
        // locked, and confirm keeps whatever price was prefilled.
        String correlationType = SpUtils.getInstance(this).getString("correlation_type", "");
        int mallSign = SpUtils.getInstance(this).getInt("mall_sgin", 1);
        if ((correlationType.equals("客户") || correlationType.equals("多客户")) && mallSign == 1) {
            mImageViewCancle.setBackgroundResource(0);
            mImageViewCancle.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_search_clear));
            rlTitle.setBackgroundResource(0);
            rlTitle.setBackgroundResource(R.color.home_orange);
            Mutils.setThemeBg(rlTitle);
            mTextViewAffirm.setBackgroundResource(0);
            mTextViewAffirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.client_base_query_button_bg));
            Mutils.setThemeRoundBg(mTextViewAffirm);
        } else if ((correlationType.equals("客户") || correlationType.equals("多客户")) && mallSign == 0) {
            rlTitle.setBackgroundResource(R.color.wathet_blue);
            etPrice.setEnabled(false);
        } else {
            rlTitle.setBackgroundResource(R.color.wathet_blue);
        }

        mEditViewCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears a field whose only character is "0", so the quantity cannot start with
                // zero. Typing "0" leaves it empty, while "10" is kept because its length is 2.
                String temp = s.toString();
                //如果第一位输入的是0直接清除
                if (s.toString().length() == 1 && temp.equals("0")) {
                    s.clear();
                }
            }
        });
    }

    /**
     * Reached only by touches no view consumed, that is outside the popup. It closes without
     * calling setResult.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;

    }

    @Override
    public void onClick(View v) {
        // ZCUtils.isFastClick filters out repeated taps for every button.
        if (ZCUtils.isFastClick()) {
            return;//防止快速点击
        }
        switch (v.getId()) {
            case R.id.iv_cancle:
                this.finish();
                break;
            case R.id.iv_add_amount:
                // Example: "1" becomes "2" and the minus button is made visible. Higher values
                // just increase by one.
                int temp = Mutils.string2int(mEditViewCount.getText().toString());
                if (temp == 1) {
                    //把“-”号显示出来
                    mImageViewSubCount.setVisibility(View.VISIBLE);
                }
                ++temp;
                mEditViewCount.setText(temp + "");
                mEditViewCount.setSelection(mEditViewCount.getText().length());
                break;
            case R.id.iv_subtract_amount:
                int temp2 = Mutils.string2int(mEditViewCount.getText().toString());
                // Quantity never drops below 1 through the minus button: "2" becomes "1", and "1"
                // stays as it is.
                if (temp2 <= 1) {
                    return;
                }
                --temp2;
                mEditViewCount.setText(temp2 + "");
                mEditViewCount.setSelection(mEditViewCount.getText().length());
                break;
            case R.id.tv_affirm:
                if (goodsType == 0) {//进销存
                    String thisAuthCount = "" + mEditViewCount.getText().toString(); //编辑框现在的值
                    // Rejects "0", an empty field and negative numbers before any stock check.
                    if (thisAuthCount.equals("0") || "".equals(thisAuthCount) || Mutils.string2int(thisAuthCount) < 0) {//防止填入0和避免为空
                        ZCUtils.showMsg2(this, "请您输入有效下单数量...");
                        return;
                    }

                    // The stock limit applies only when "special_save_sign" is not "1" and
                    // OverNumSp.getOverNum returns "0". The int quantity is compared with the
                    // stock parsed as a float, so quantity 5 against stock "4.5" is blocked.
                    boolean special_save_sign = "1".equals(SpUtils.getInstance(this).getString("special_save_sign", ""));//单据是否允许超过当前库存下单
                    if (!special_save_sign && Mutils.string2int(thisAuthCount) > Mutils.string2float(goodsEntity1.getStockNumber()) && OverNumSp.getOverNum(this).equals("0")) {
                        ZCUtils.showMsg2(this, "可购买数量不能超过剩余库存" + goodsEntity1.getStockNumber());
                        return;
                    }
                    goodsEntity1.setOutStoreModeId(rb_1.isChecked()?"1":"3");
                    goodsEntity1.setGoodsAmount(Mutils.string2int(thisAuthCount));
                    // A blank price field keeps the entry's previous price instead of storing an
                    // empty string.
                    goodsEntity1.setGoodsPrice(TextUtils.isEmpty(etPrice.getText().toString().trim()) ? goodsEntity1.getGoodsPrice() : etPrice.getText().toString().trim());
                }else if(goodsType==1){
                    String money = et_money.getText().toString();
                    if(TextUtils.isEmpty(money)){
                        ZCUtils.showMsg2(this, "请输入金额");
                        return;
                    }
                    // Negative money is rejected only when zhengshuSign is "1"; otherwise any
                    // non-empty text is stored as typed.
                    if("1".equals(zhengshuSign)){//money不能为负数
                       if(Mutils.string2double(money)<0){
                           ZCUtils.showMsg2(this, "该项目金额不能是负数");
                           return;
                       }
                    }
                    goodsEntity1.setMoney(money);
                }
                // Both modes reach this point with goodsEntity1 already updated. The caller reads
                // it from the "goodsInfo" extra with result code 1.
                Intent intent = new Intent();
                intent.putExtra("goodsInfo", goodsEntity1);
                setResult(1, intent);
                ZCUtils.showMsg2(this, "加入成功！");
                this.finish();
                break;
        }
    }




}
