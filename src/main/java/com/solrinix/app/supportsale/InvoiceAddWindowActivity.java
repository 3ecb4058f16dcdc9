/*
 * Pop-up editor for one invoice line, received as the "invoiceDetail" extra and shown as goods
 * name, quantity, unit price, amount and tax rate. Changing the quantity, the price or the amount
 * recalculates the other money field through TextWatchers. When quantity and price both equal the
 * bean's return values, the stored return amount is restored instead of a computed one. The price
 * and amount watchers are attached only while their own field has focus, so each field's setText
 * on the other does not echo back. Confirm writes the fields into mDetailsEntity and returns it
 * with result code 1.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.InvoiceAddBean2;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.ComputeUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

public class InvoiceAddWindowActivity extends BaseActivity {


    @ViewInject(R.id.ivCancle)
    private ImageView mIvCancle;

    @ViewInject(R.id.tv_shopping_car_goodsname)
    private TextView mTvGoodsName;

    @ViewInject(R.id.et_buy_amount)
    private EditText mEditViewCount;

    @ViewInject(R.id.iv_subtract_amount)
    private ImageView mImageViewSubCount;

    @ViewInject(R.id.iv_add_amount)
    private ImageView mImageViewAddCount;

    @ViewInject(R.id.tv_affirm)
    private TextView mTextViewAffirm;

    @ViewInject(R.id.llLayout)
    private LinearLayout mLlLayout;

    @ViewInject(R.id.etMoney)
    private EditText mEtMoney;//发票金额

    @ViewInject(R.id.et_editPrice)
    private EditText mEtPrice;// 发票单价

    @ViewInject(R.id.etTax)
    private EditText mEtTax;//发票税率

    @ViewInject(R.id.tv_fu)
    private TextView tv_fu;//负数

    /**
     * Line item being edited; its getNum() sets the quantity cap, and its getReturnNum(),
     * getReturnPrice() and getReturnMoney() drive the restore-amount rule in every recalculation
     * path.
     */
    private InvoiceAddBean2.DataBean mDetailsEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_add_window);
        // Fills the @ViewInject fields, so initData and setListener must run after this call or
        // their views would be null.
        ViewUtils.inject(this);
        initData();
        setListener();
    }

    private void initData() {
        // A full-screen window lets touches outside the inner card reach onTouchEvent, which
        // closes the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The empty listener makes the card clickable, so taps inside it are consumed and do not
        // fall through to onTouchEvent and close the window.
        mLlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The caller must supply the bean under this key; the confirm branch sends it back under
        // the same key.
        mDetailsEntity = (InvoiceAddBean2.DataBean) getIntent().getSerializableExtra("invoiceDetail");
        mTvGoodsName.setText(mDetailsEntity.getGoodsName());

        mEtPrice.setText(mDetailsEntity.getPrice());
        // The sign is dropped for display, so a negative stored amount such as -250.5 appears as
        // 250.5; the tv_fu marker carries the sign instead.
        mEtMoney.setText(Math.abs(Mutils.string2double(mDetailsEntity.getMoney())) + "");
        mEtTax.setText(mDetailsEntity.getOutCess());

        // Quantity is also shown unsigned, while the negative marker below is decided by getNum(),
        // not by getInputNum().
        mEditViewCount.setText(Math.abs(Mutils.string2int(mDetailsEntity.getInputNum())) + "");
        if(Mutils.string2int(mDetailsEntity.getNum()) < 0){
            tv_fu.setVisibility(View.VISIBLE);
        }
    }

    private void setListener() {

        mEditViewCount.requestFocus();//获得焦点
        mEditViewCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A blank quantity counts as 1 for the comparison with the return quantity.
                String inputNum = TextUtils.isEmpty(editable) ? "1" : editable.toString(); //输入开票数量

                if (!TextUtils.isEmpty(mEtPrice.getText().toString())) {
                    // 数量与单价都等于反算值时还原反算金额，否则按单价×数量重算
                    if(Mutils.string2int(inputNum) == Mutils.string2int(mDetailsEntity.getReturnNum()) &&
                            mEtPrice.getText().toString().equals(mDetailsEntity.getReturnPrice())){
                        mEtMoney.setText(mDetailsEntity.getReturnMoney());
                    }else {
                        // Thousands separators are stripped from the price before multiplying,
                        // e.g. "1,200" becomes "1200".
                        mEtMoney.setText(ComputeUtil.mul(mEtPrice.getText().toString().replace(",", ""), editable.toString()) + "");
                    }
                }
            }
        });
        // All four clickable views are dispatched by view id in onClick.
        mIvCancle.setOnClickListener(this);
        mImageViewSubCount.setOnClickListener(this);
        mImageViewAddCount.setOnClickListener(this);
        mTextViewAffirm.setOnClickListener(this);
        // 仅在获得焦点时监听，避免单价与金额互相触发
        mEtPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focus gains and losses alternate, so the watcher is attached at most once at
                    // a time.
                    mEtPrice.addTextChangedListener(mPriceTextWatcher);
                } else {
                    mEtPrice.removeTextChangedListener(mPriceTextWatcher);
                }
            }
        });

        mEtMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // While the amount has focus, the price watcher is detached, so writing the
                    // price here cannot trigger a recalculation of the amount.
                    mEtMoney.addTextChangedListener(mMoneyTextWatcher);
                } else {
                    mEtMoney.removeTextChangedListener(mMoneyTextWatcher);
                }
            }
        });

    }

    /**
     * Runs only while the price field has focus; turns a typed price into an amount using the
     * current quantity.
     */
    private TextWatcher mPriceTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(editable)) {
                // Clearing the price clears the amount rather than leaving a stale total.
                mEtMoney.setText("");
            } else {
                // A blank or negative quantity is reset to 1 before use; each reset also fires the
                // quantity watcher, which recalculates the amount once more.
                if (TextUtils.isEmpty(mEditViewCount.getText())) {
                    mEditViewCount.setText("1");
                }
                if(Mutils.string2int(mEditViewCount.getText().toString()) < 0){
                    mEditViewCount.setText("1");
                }
                if(Mutils.string2int(mEditViewCount.getText().toString()) == Mutils.string2int(mDetailsEntity.getReturnNum()) &&
                        editable.toString().equals(mDetailsEntity.getReturnPrice())){
                    mEtMoney.setText(mDetailsEntity.getReturnMoney());
                }else {
                    // For example, price 12.5 with quantity 4 is passed to ComputeUtil.mul as
                    // "12.5" and "4".
                    mEtMoney.setText(ComputeUtil.mul(editable.toString(), mEditViewCount.getText().toString()) + "");
                }
            }
        }
    };

    /**
     * Runs only while the amount field has focus; derives the unit price by dividing the typed
     * amount by the current quantity.
     */
    private TextWatcher mMoneyTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(editable)) {
                // Clearing the amount clears the price.
                mEtPrice.setText("");
            } else {
                if (TextUtils.isEmpty(mEditViewCount.getText())) {
                    mEditViewCount.setText("1");
                }
                if(Mutils.string2int(mEditViewCount.getText().toString()) < 0){
                    mEditViewCount.setText("1");
                }
                Log.e("hel","afterTextChanged: "+ComputeUtil.div(editable.toString(), mEditViewCount.getText().toString(), 2) + "");
                Log.e("hel","afterTextChanged2: "+Arith.div(editable.toString(), mEditViewCount.getText().toString(), 2) + "");
                // The division uses the quantity after the reset to 1 above, so a blank quantity
                // divides by 1.
                mEtPrice.setText(ComputeUtil.div(editable.toString(), mEditViewCount.getText().toString(), 2) + "");
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCancle:
                finish();
                break;
            case R.id.iv_subtract_amount://点击减少
                String amount = mEditViewCount.getText().toString();
                int intAmount = Mutils.string2int(amount);
                // Quantity stops at 0: from 1 it drops to 0, and at 0 or below the tap is ignored.
                if (intAmount <= 0) {
                    return;
                }
                amount = (intAmount - 1) + "";
                mEditViewCount.setText(amount);
                // Keeps the cursor after the last digit of the new value.
                mEditViewCount.setSelection(mEditViewCount.getText().length());

                // Same rule as the quantity watcher, which has already run once for the setText
                // above.
                if (!TextUtils.isEmpty(mEtPrice.getText().toString())) {
                    if(Mutils.string2int(mEditViewCount.getText().toString()) ==
                            Mutils.string2int(mDetailsEntity.getReturnNum()) &&
                            mEtPrice.getText().toString().equals(mDetailsEntity.getReturnPrice())){
                        mEtMoney.setText(mDetailsEntity.getReturnMoney());
                    }else {
                        mEtMoney.setText(ComputeUtil.mul(mEtPrice.getText().toString().replace(",", ""), mEditViewCount.getText().toString()) + "");
                    }

                }
                break;
            case R.id.iv_add_amount://点击增加
                String amount1 = mEditViewCount.getText().toString();
                int intAmount1 = Mutils.string2int(amount1);
                // The cap is the absolute available number, so getNum() "-5" allows up to 5; at 5
                // a toast shows the limit and nothing changes.
                if (intAmount1 >= Math.abs(Mutils.string2int(mDetailsEntity.getNum()))) {
                    ToastUtil.showShortToast("不能超过可开票数量" + Math.abs(Mutils.string2int(mDetailsEntity.getNum())));
                    return;
                }
                amount1 = (intAmount1 + 1) + "";
                mEditViewCount.setText(amount1);
                mEditViewCount.setSelection(mEditViewCount.getText().length());

                if (!TextUtils.isEmpty(mEtPrice.getText().toString())) {
                    if(Mutils.string2int(mEditViewCount.getText().toString()) ==
                            Mutils.string2int(mDetailsEntity.getReturnNum()) &&
                            mEtPrice.getText().toString().equals(mDetailsEntity.getReturnPrice())){
                        mEtMoney.setText(mDetailsEntity.getReturnMoney());
                    }else {
                        mEtMoney.setText(ComputeUtil.mul(mEtPrice.getText().toString().replace(",", ""), mEditViewCount.getText().toString()) + "");
                    }
                }
                break;
            case R.id.tv_affirm:

                int inputNum = Mutils.string2int(mEditViewCount.getText().toString());
                // Each field is written into the bean before the next check, so an early return
                // for a blank later field leaves the earlier fields already updated on
                // mDetailsEntity.
                mDetailsEntity.setInputNum(inputNum + "");


                if (TextUtils.isEmpty(mEtPrice.getText().toString())) {
                    ZCUtils.showMsg2(this, "开票单价不能为空");
                    return;
                }
                mDetailsEntity.setPrice(mEtPrice.getText().toString());

                if (TextUtils.isEmpty(mEtMoney.getText().toString())) {
                    ZCUtils.showMsg2(this, "开票金额不能为空");
                    return;
                }
                mDetailsEntity.setMoney(mEtMoney.getText().toString());


                if (TextUtils.isEmpty(mEtTax.getText().toString())) {
                    ZCUtils.showMsg2(this, "开票税率不能为空");
                    return;
                }
                mDetailsEntity.setOutCess(mEtTax.getText().toString());

                String taxMoney = ComputeUtil.div(ComputeUtil.add(mEtTax.getText().toString(), "100.00") + "", "100.00") + "";

                Intent intent = new Intent();
                intent.putExtra("invoiceDetail", mDetailsEntity);
                // Result code 1, with the edited bean under "invoiceDetail", is what the caller
                // reads back.
                setResult(1, intent);

                // The message is shown before finish, and the result set above is delivered when
                // the activity closes.
                ZCUtils.showMsg2(this, "修改成功！");
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 将字符串转换成整形
     *
     * @param str 输入的检测对象
     * @return 转换结果，为空或无法转换时返回0
     */
    public int string2int(String str) {
        // Blank input returns 0 without parsing; Mutils.removeZero runs on the text first, and any
        // exception, such as Integer.valueOf failing on "abc", also yields 0.
        try {
            if (TextUtils.isEmpty(str)) {
                return 0;
            }
            return Integer.valueOf(Mutils.removeZero(str));
        } catch (Exception e) {
            return 0;
        }
    }
}
