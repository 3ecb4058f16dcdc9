/*
 * Lets the user set an order quantity, and optionally a unit price, for one goods item and merges
 * it into a list of chosen order lines that goes back to the caller. The caller passes the current
 * list as a "size" extra plus "goodsInfo_i" extras, either a new DiaoBoGoodsBean item or an
 * existing OrdersInfo1 line, and a stock count in "num"; init unpacks these into ordersList. On
 * confirm, an empty price field saves at once, while a filled one is first posted to
 * validateBeforeSave. MyOnResponseListener then either saves or opens a dialog whose OK button
 * comes back into onClick. backData returns the list in the same extra layout it arrived in.
 */
package com.solrinix.app.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.bean.DiaoBoGoodsBean;
import com.solrinix.app.bean.OrdersInfo1;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick handles the quantity stepper, confirm and cancel, and also the OK and NO buttons of
 * the dialog built in showAlertDialog, so new clickable views must get a case in its switch.
 */
public class AddGoodsWindow1 extends BaseSingleActivity implements View.OnClickListener {

    /**
     * These views are filled by ViewUtils.inject in onCreate and are null before it runs, so init
     * must only run after inject.
     */
    @ViewInject(R.id.pop_layout)
    private LinearLayout layout;
    @ViewInject(R.id.tv_shopping_car_goodsname)
    private TextView mTextViewGoodsName;
    @ViewInject(R.id.tv_shopping_car_goodsstatus)
    private TextView mTextViewGoodsStatus;
    @ViewInject(R.id.et_buy_amount)
    private EditText mEditViewCount;
    @ViewInject(R.id.et_editPrice)
    private EditText etPrice;
    @ViewInject(R.id.iv_cancle)
    private ImageView mImageViewCancle;
    @ViewInject(R.id.iv_add_amount)
    private ImageView mImageViewAddCount;
    @ViewInject(R.id.iv_subtract_amount)
    private ImageView mImageViewSubCount;
    @ViewInject(R.id.tv_affirm)
    private TextView mTextViewAffirm;//确认按钮
    @ViewInject(R.id.rl_title)
    private RelativeLayout rlTitle;
    @ViewInject(R.id.ll_editPrice)
    private LinearLayout llEditPrice;
    /**
     * goodsEntity1 is an existing order line being edited, and goodsEntity is goods being added.
     * When both arrive, init displays goodsEntity, while the save paths check goodsEntity1 first.
     */
    private OrdersInfo1.ResultBean goodsEntity1;
    private DiaoBoGoodsBean.ResultBean goodsEntity;
    /**
     * amount keeps the last parsed quantity. The network callback reads it after the reply
     * arrives, so confirm sets it before posting. It starts at 1.
     */
    private String strAmount;
    private int amount=1;

    /**
     * Read from the "tag" extra with default 0. Only tag 0 saves anything.
     */
    private int tag;
    /**
     * base_url is read from SpUtils with a null default, and tokenId with an empty default. Both
     * are sent with each validateBeforeSave post.
     */
    private String base_url;
    private String tokenId;

    /**
     * The listener is attached in init, so every reply to netUtil's posts arrives in
     * MyOnResponseListener.
     */
    private NetUtil netUtil;
    private MyOnResponseListener mOnResponseNetFinish = null;

    /**
     * These stay unset until showAlertDialog first runs. onResponseSucceed's catch block tests
     * alertDialog for null to choose between a dialog and a toast.
     */
    MyDialog alertDialog;//自定义对话框
    TextView mTextViewAlertTitle;//标题
    TextView mTextViewMsg;//消息内容
    Button mButtonOK, mButtonNO;//确定/取消按钮
    ImageView imageViewAlert;//图片
    /**
     * goodsNum is the stock parsed from the "num" string extra, or 0 if it is missing or not an
     * integer. With 0 and the over-number setting "0", confirm rejects any quantity above zero.
     */
    int goodsNum;
    /**
     * It is set in the same expression that adds the price parameter, so it always matches the
     * last price posted.
     */
    private String validatedPrice;//validateBeforeSave发送的单价

    /**
     * ordersList is the caller's list, rebuilt from extras. Confirm updates lines in place or
     * appends new ones, and backData sends the list back.
     */
    private List<OrdersInfo1.ResultBean> ordersList=new ArrayList<>();

    /**
     * The order matters: the layout must exist before inject can find the views, and init uses the
     * injected views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_alert_dialog1);
        ViewUtils.inject(this);
        init();
    }

    /**
     * backData only sets the result. The call to super still lets the back key close the activity
     * with that result set.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //返回键时回传已选商品
        if(event.getKeyCode()== KeyEvent.KEYCODE_BACK){
            backData();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * backData writes the list as "size" and "goodsInfo_0".."goodsInfo_{size-1}", mirroring how
     * init reads it. For example, two lines give size 2, goodsInfo_0 and goodsInfo_1. An empty
     * list sets no result, so the caller then gets Android's default result.
     */
    private void backData() {
        if(ordersList.size()!=0){
            Intent mIntent=new Intent();
            mIntent.putExtra("size",ordersList.size());
            if(ordersList.size()!=0){
                for (int i=0;i<ordersList.size();i++){
                    mIntent.putExtra("goodsInfo_"+i,ordersList.get(i));
                }
            }
            // The caller must check for result code 3 to read the list back.
            setResult(3,mIntent);
        }
    }

    private void init() {
        // A can-modify-price value of "0" locks the price field, so confirm then always takes the
        // local save path with no price check.
        if ("0".equals(OverNumSp.getCanModifyPrice(this))){//不能改单价
            etPrice.setEnabled(false);
            etPrice.setFocusable(false);
            etPrice.setFocusableInTouchMode(false);
        }

        //设置pop弹框显示尺寸
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //点击pop_layout区域空白处,相应事件不处理
        layout.setOnClickListener(new View.OnClickListener() {
            // A clickable pop_layout consumes taps inside the panel, so they never reach
            // onTouchEvent, which would close the window.
            @Override
            public void onClick(View view) {
                //do nothing
            }
        });

        mEditViewCount.requestFocus();//获取焦点
        mEditViewCount.setOnClickListener(this);
        mImageViewCancle.setOnClickListener(this);
        mImageViewSubCount.setOnClickListener(this);
        mImageViewAddCount.setOnClickListener(this);
        mTextViewAffirm.setOnClickListener(this);

        Intent mIntent=getIntent();
        // tag picks the confirm behaviour; see the tag field.
        tag=mIntent.getIntExtra("tag",0);

        base_url = SpUtils.getInstance(this).getString("base_url",null);
        tokenId = SpUtils.getInstance(this).getString("token_id", "");

        mOnResponseNetFinish = new MyOnResponseListener();
        netUtil = new NetUtil();
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinish);

        // Extras are read back in the same layout backData writes. A size of 0 leaves ordersList
        // empty.
        int size=mIntent.getIntExtra("size",0);
        if(size!=0){
            for(int i=0;i<size;i++){
                ordersList.add((OrdersInfo1.ResultBean) mIntent.getSerializableExtra("goodsInfo_"+i));
            }
        }
        goodsEntity1 = (OrdersInfo1.ResultBean) mIntent.getSerializableExtra("goodsEntity1");
        goodsEntity = (DiaoBoGoodsBean.ResultBean) mIntent.getSerializableExtra("goodsEntity");
        // "num" is read as a string extra. Missing or non-numeric text throws, and the catch sets
        // the stock to 0.
        try{
            goodsNum=Integer.parseInt(mIntent.getStringExtra("num"));
            Log.e("-----", "init: try"+goodsNum);
        }catch (Exception e){
            goodsNum=0;
            Log.e("-----", "init: catch"+goodsNum);
        }
        // New goods start at quantity "1", and an existing line shows its current num.
        if (goodsEntity != null) {
            mTextViewGoodsName.setText(goodsEntity.getName());
            mTextViewGoodsStatus.setText(goodsEntity.getGoodsBatchName());
            mEditViewCount.setText("1");
        } else if (goodsEntity1 != null) {
            mTextViewGoodsName.setText(goodsEntity1.getGoodsName());
            mTextViewGoodsStatus.setText(goodsEntity1.getGoodsBatchName());
            mEditViewCount.setText(""+goodsEntity1.getNum());
        }
        // The cursor is placed at the end so typing appends to the shown number.
        mEditViewCount.setSelection(mEditViewCount.getText().length());//选中字符到文本末尾

        // The two listed correlation_type values with mall_sgin 1 (also the default) get the theme
        // backgrounds. With mall_sgin 0 the title turns blue and the price field is disabled. Any
        // other type only gets the blue title.
        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        int mall_sgin = SpUtils.getInstance(this).getInt("mall_sgin", 1);
        if ((correlation_type.equals("客户") || correlation_type.equals("多客户")) && mall_sgin==1) {
            mImageViewCancle.setBackgroundResource(0);
            mImageViewCancle.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_search_clear));
            rlTitle.setBackgroundResource(0);
            rlTitle.setBackgroundResource(R.color.home_orange);
            Mutils.setThemeBg(rlTitle);
            mTextViewAffirm.setBackgroundResource(0);
            mTextViewAffirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.client_base_query_button_bg));
            Mutils.setThemeRoundBg(mTextViewAffirm);
        }else if((correlation_type.equals("客户") || correlation_type.equals("多客户")) && mall_sgin==0){
            rlTitle.setBackgroundResource(R.color.wathet_blue);
            etPrice.setEnabled(false);
        }else {
            rlTitle.setBackgroundResource(R.color.wathet_blue);
        }

        // The watcher is added after the starting text is set, so an existing line whose num is 0
        // still shows "0" until it is edited.
        addEtTextWatcher();
    }

    /**
     * 添加文本改变的监听
     */
    private void addEtTextWatcher() {
        // The watcher works on the quantity field only; the price field has none.
        mEditViewCount.addTextChangedListener(new TextWatcher() {
            /**
             * 文本变化之前
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 文本变化中
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 文本变化之后
             */
            @Override
            public void afterTextChanged(Editable s) {

                // Only a field holding exactly "0" is cleared. Typing "0" first empties the field,
                // while "10" or "05" stay as typed.
                String s1 = s.toString();
                if (s.toString().length()==1 && s1.equals("0") ) {
                    s.clear();//清空字符串
                }
            }
        });
    }

    /**
     * An Activity only gets touches that no view consumed, meaning taps outside the clickable
     * panel. These return the list and close.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //点击外部弹框消失
        backData();
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Clicks that ZCUtils.isFastClick flags are dropped before any case runs, including the
        // dialog buttons.
        if(ZCUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.et_buy_amount://订货数量
                // Empty text is skipped, since Integer.parseInt throws on it. Other text must be an
                // integer here.
                if (TextUtils.isEmpty(mEditViewCount.getText())) break;
                amount = Integer.parseInt(strAmount = mEditViewCount.getText().toString());//当前订货数量
                break;
            case R.id.iv_cancle:
                backData();
                finish();
                break;
            // Empty or negative text is reset to "1", then one is subtracted and the result is
            // clamped to at least 1. "5" gives 4, "1" gives 0 and then 1, and "" gives 1.
            case R.id.iv_subtract_amount:
                if (TextUtils.isEmpty(mEditViewCount.getText())) {
                    mEditViewCount.setText("1");
                }

                if (Integer.parseInt(mEditViewCount.getText().toString()) < 0) {
                    mEditViewCount.setText("1");
                }

                //改变订货数量
                amount = Integer.parseInt(strAmount = mEditViewCount.getText().toString()) - 1;
                if(amount<1) amount=1;
                mEditViewCount.setText(amount + "");
                mEditViewCount.setSelection(mEditViewCount.getText().length());
                break;
            case R.id.iv_add_amount:
                // Empty or negative text becomes "1" before one is added, so "" gives 2 and "7"
                // gives 8.
                if (TextUtils.isEmpty(mEditViewCount.getText()) || Integer.parseInt(mEditViewCount.getText().toString()) < 0 ) {
                    mEditViewCount.setText("1");
                }
                amount = Integer.parseInt(strAmount = mEditViewCount.getText().toString()) + 1;

                // Reaching 2 shows the subtract button; nothing in this class hides it.
                if(amount==2){
                    mImageViewSubCount.setVisibility(View.VISIBLE);
                }
                mEditViewCount.setText(amount + "");
                mEditViewCount.setSelection(mEditViewCount.getText().length());
                break;
            // The stock check runs first, and only when the over-number setting is "0". With
            // goodsNum 10, entering 12 shows the message with 10 and stops. The empty test before
            // parseInt keeps "" from throwing.
            case R.id.tv_affirm:
                strAmount=mEditViewCount.getText().toString()+"";
                if(!strAmount.equals("") && Integer.parseInt(strAmount)>goodsNum&&OverNumSp.getOverNum(this).equals("0")){
                    ZCUtils.showMsg2(this, "可购买数量不能超过剩余库存"+goodsNum);
                    return;
                }

                //判断，没输入不让添加
                if (strAmount.equals("")) {
                    ZCUtils.showMsg2(this, "请您输入下单数量...");
                    return;
                }else if(strAmount.equals("0")){
                    ZCUtils.showMsg2(AddGoodsWindow1.this, "请您输入有效下单数量...");
                    return;
                }

                amount = Integer.parseInt(strAmount);

                // goodsId comes from goodsEntity1 when present, otherwise from goodsEntity, and
                // stays "" if neither exists.
                if (tag == 0) {
                    String goodsId = "";
                    if(goodsEntity1 != null)
                        goodsId=goodsEntity1.getGoodsId();
                    else if(goodsEntity != null)
                        goodsId=goodsEntity.getId();
                    // A non-empty price is checked by the server, and the save waits for
                    // MyOnResponseListener. Otherwise the save happens here.
                    if(!TextUtils.isEmpty(etPrice.getText().toString())){
                        String url = base_url + "/ClientInStoreOrderDetailAction.do?method=validateBeforeSave";
                        RequestParams params = new RequestParams();
                        params.addBodyParameter("tokenId", tokenId);
                        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                        params.addBodyParameter("comId", "");
                        params.addBodyParameter("goodsId", goodsId);
                        params.addBodyParameter("price", validatedPrice = etPrice.getText().toString());
                        netUtil.getNetPostRequest(url, params);
                    }else {
                        // For an existing line, every list entry matching both goods id and batch
                        // id gets the new quantity. For new goods, a new line is appended without
                        // looking for one already listed.
                        if (goodsEntity1 != null) {
                            for (int i=0;i<ordersList.size();i++) {
                                if (goodsEntity1.getGoodsId().equals(ordersList.get(i).getGoodsId()) &&
                                        goodsEntity1.getGoodsBatchId().equals(ordersList.get(i).getGoodsBatchId())) {
                                    ordersList.get(i).setNum(amount);
                                }
                            }
                        } else if (goodsEntity != null) {
                            OrdersInfo1.ResultBean resultBean1 = new OrdersInfo1.ResultBean();
                            resultBean1.setGoodsName(goodsEntity.getName());
                            resultBean1.setGoodsId(goodsEntity.getId());
                            resultBean1.setGoodsBatchName(goodsEntity.getGoodsBatchName());
                            resultBean1.setGoodsBatchId(goodsEntity.getGoodsBatchId());
                            resultBean1.setNum(amount);

                            ordersList.add(resultBean1);
                        }
                        ZCUtils.showMsg2(this, "加入成功！");
                        backData();
                        finish();
                    }
                } else if (tag == 1) {
                    if (goodsEntity1 != null) {
                    } else if (goodsEntity != null) {

                    }
                }
                break;
            // NO only closes the dialog and leaves the window open.
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            // The dialog is dismissed first. If its message is the stock-exceeded text, the
            // quantity is re-read and checked for empty or "0" as in confirm, but without the
            // stock limit.
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                if(mTextViewMsg.getText().equals("购买数量已超过剩余库存，是否继续？")){
                    strAmount = mEditViewCount.getText().toString() + "";
                    if (strAmount.equals("")) {
                        ZCUtils.showMsg2(AddGoodsWindow1.this, "请您输入下单数量...");
                        return;
                    }else if(strAmount.equals("0")){
                        ZCUtils.showMsg2(AddGoodsWindow1.this, "请您输入有效下单数量...");
                        return;
                    }

                    amount = Integer.parseInt(strAmount);
                    // The tag 0 path here repeats confirm's goodsId lookup and local save, joined
                    // with the re-post rule in the existing comment.
                    if (tag == 0) {
                        String goodsId = "";
                        if(goodsEntity1 != null)
                            goodsId=goodsEntity1.getGoodsId();
                        else if(goodsEntity != null)
                            goodsId=goodsEntity.getId();
                        // The server has already checked the price it warned about, so only another
                        // price is sent again; the confirmed goods is saved.
                        if(!TextUtils.isEmpty(etPrice.getText().toString()) && !etPrice.getText().toString().equals(validatedPrice)){
                            String url = base_url + "/ClientInStoreOrderDetailAction.do?method=validateBeforeSave";
                            RequestParams params = new RequestParams();
                            params.addBodyParameter("tokenId", tokenId);
                            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                            params.addBodyParameter("comId", "");
                            params.addBodyParameter("goodsId", goodsId);
                            params.addBodyParameter("price", validatedPrice = etPrice.getText().toString());
                            netUtil.getNetPostRequest(url, params);
                        }else {
                            if (goodsEntity1 != null) {
                                for (int j=0;j<ordersList.size();j++) {
                                    if (goodsEntity1.getGoodsId().equals(ordersList.get(j).getGoodsId()) &&
                                            goodsEntity1.getGoodsBatchId().equals(ordersList.get(j).getGoodsBatchId())) {
                                        ordersList.get(j).setNum(amount);
                                    }
                                }
                            } else if (goodsEntity != null) {
                                OrdersInfo1.ResultBean resultBean1 = new OrdersInfo1.ResultBean();
                                resultBean1.setGoodsName(goodsEntity.getName());
                                resultBean1.setGoodsId(goodsEntity.getId());
                                resultBean1.setNum(amount);
                                resultBean1.setGoodsBatchId(goodsEntity.getGoodsBatchId());
                                resultBean1.setGoodsBatchName(goodsEntity.getGoodsBatchName());

                                ordersList.add(resultBean1);
                            }
                            ZCUtils.showMsg2(this, "加入成功！");
                            backData();
                            finish();
                        }
                    } else if (tag == 1) {
                        if (goodsEntity1 != null) {
                        } else if (goodsEntity != null) {

                        }
                    }

                    // The return keeps the stock branch from falling into the general save below.
                    return;
                }

                //确认保存：更新或加入商品
                if (goodsEntity1 != null) {
                    for (int i=0;i<ordersList.size();i++) {
                        if (goodsEntity1.getGoodsId().equals(ordersList.get(i).getGoodsId())) {
                            ordersList.get(i).setNum(amount);
                            mTextViewMsg.getText().toString().equals("保存");
                        }
                    }
                } else if (goodsEntity != null) {
                    OrdersInfo1.ResultBean resultBean1 = new OrdersInfo1.ResultBean();
                    resultBean1.setGoodsName(goodsEntity.getName());
                    resultBean1.setGoodsId(goodsEntity.getId());
                    resultBean1.setGoodsBatchName(goodsEntity.getGoodsBatchName());
                    resultBean1.setGoodsBatchId(goodsEntity.getGoodsBatchId());
                    resultBean1.setNum(amount);
                    mTextViewMsg.getText().toString().equals("保存");
                    ordersList.add(resultBean1);
                }
                ZCUtils.showMsg2(this, "加入成功！");
                backData();
                finish();
                break;
        }
    }

    /**
     * judgeNetWork records the connection state in isConnected and shows a message when offline.
     */
    public void judgeNetWork() {//判断网络是否连接
        isConnected = NetUtil.isNetConnected(this);
        if (!isConnected) {
            ZCUtils.showMsg2(this, "请检查网络设置");
        }
    }

    //自定义弹出框
    boolean isConnected;
    /**
     * Each call builds and shows a new dialog and repoints the view fields at it. Callers set the
     * button text and message after it returns. OK and NO go to onClick's btn_alert_ok and
     * btn_alert_no cases.
     */
    public void showAlertDialog() {
        View mView = View.inflate(this, R.layout.view_alertdialog, null);
        mTextViewAlertTitle  = (TextView) mView.findViewById(R.id.textView1);
        mTextViewMsg = (TextView) mView.findViewById(R.id.tv_alert_msg);
        mButtonOK = (Button) mView.findViewById(R.id.btn_alert_ok);
        mButtonNO = (Button) mView.findViewById(R.id.btn_alert_no);
        alertDialog = new MyDialog(this, 0, 0, mView, R.style.dialog);
        alertDialog.show();//显示弹出框
        mButtonOK.setOnClickListener(this);
        mButtonNO.setOnClickListener(this);
    }


    //网络请求销毁问题处理，解决销毁后回调方法出现空指针
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {

        @Override
        public void onResponseSucceed(String r, String label) {
            if (isFinishing()) {
                return;
            }
            try{
                BaseBean baseBean = ParseUtils.parseJson(r, BaseBean.class);
                if (baseBean.getState() == 1) {
                    if(!TextUtils.isEmpty(baseBean.getMessage())){
                        showAlertDialog();
                        mButtonOK.setText("保存");
                        mButtonNO.setVisibility(View.VISIBLE);
                        mButtonNO.setText("取消");
                        mTextViewMsg.setText(baseBean.getMessage());
                    }else {
                        // As in the dialog save, an existing line matches by goods id only, and
                        // amount is the value parsed before the request.
                        if (goodsEntity1 != null) {
                            for (int i=0;i<ordersList.size();i++) {
                                if (goodsEntity1.getGoodsId().equals(ordersList.get(i).getGoodsId()) ) {
                                    ordersList.get(i).setNum(amount);
                                }
                            }
                        } else if (goodsEntity != null) {
                            OrdersInfo1.ResultBean resultBean1 = new OrdersInfo1.ResultBean();
                            resultBean1.setGoodsName(goodsEntity.getName());
                            resultBean1.setGoodsId(goodsEntity.getId());
                            resultBean1.setGoodsBatchId(goodsEntity.getGoodsBatchId());
                            resultBean1.setGoodsBatchName(goodsEntity.getGoodsBatchName());
                            resultBean1.setNum(amount);
                            ordersList.add(resultBean1);
                        }
                        ZCUtils.showMsg2(AddGoodsWindow1.this, "加入成功！");
                        backData();
                        finish();
                    }
                }else{
                    ZCUtils.showMsg2(AddGoodsWindow1.this, baseBean.getMessage());
                }
            }catch (Exception e){
                // The first failure, while no dialog has been made, shows a dialog with only the
                // OK button. After any dialog exists, failures show a toast instead.
                if (alertDialog == null){
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                } else {
                    ZCUtils.showMsg2(AddGoodsWindow1.this, "登录超时请重新登录");
                }
            }
        }

        @Override
        public void onResponseFailure(String e, String label) {
            if (isFinishing()) {
                return;
            }
            if (e.contains("timed out") || e.contains("TimeoutException")) {
                ZCUtils.showMsg2(AddGoodsWindow1.this, "连接超时，请稍候重试！");
            }
            else if (e.contains("refused")) {
                ZCUtils.showMsg2(AddGoodsWindow1.this, "检查服务器是否开启");
            }
            else {
                ZCUtils.showMsg2(AddGoodsWindow1.this, e);
            }
        }
    }
}
