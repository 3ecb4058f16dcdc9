/*
 * Shows a form of up to ten picker rows for auxiliary accounting (辅助核算) and returns the chosen ids
 * and names to the caller. onCreate reads the "title" extra, which selects one of three modes:
 * debit (借方), credit (贷方) or plain. Within a mode, a row is made visible only when its sign extra
 * is "1", and its id field and content text are then prefilled from the intent. Tapping a content
 * text starts ClientInfoQueryActivity with a per-row request code, and onActivityResult writes the
 * returned Id and Name back into that row. OK checks that every visible row has an id, then calls
 * setResult(2, …) with the mode's ids and names and finishes.
 */
package com.solrinix.app.cost;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

/**
 * The view fields are package-visible because the generated binder assigns them directly.
 */
public class CostTypeDetailActivity extends BaseActivity {

/**
 * Filled by ButterKnife.bind in onCreate; they are null before that call and after the binder's
 * unbind.
 */
@BindView(R.id.ib_back)ImageButton ibBack;
@BindView(R.id.tv_title)TextView tvTitle;
@BindView(R.id.tv_ok)  TextView tv_ok;

/**
 * Row n is made of ll_itemn (the container whose visibility is toggled), tv_titlen (the label) and
 * tv_contentn (tapped to pick; shows the chosen name). Rows 1 to 4 (client, manufacturer, stat,
 * item) are used in every mode. Rows 5 to 7 (goods type, standard, pattern) are used in debit and
 * plain mode, and rows 8 to 10 (department, personnel, tag) only in plain mode.
 */
@BindView(R.id.ll_item1) LinearLayout ll_item1;
@BindView(R.id.tv_title1)  TextView tv_title1;
@BindView(R.id.tv_content1) TextView tv_content1;

@BindView(R.id.ll_item2) LinearLayout ll_item2;
@BindView(R.id.tv_title2)  TextView tv_title2;
@BindView(R.id.tv_content2) TextView tv_content2;

@BindView(R.id.ll_item3) LinearLayout ll_item3;
@BindView(R.id.tv_title3)  TextView tv_title3;
@BindView(R.id.tv_content3) TextView tv_content3;

@BindView(R.id.ll_item4) LinearLayout ll_item4;
@BindView(R.id.tv_title4)  TextView tv_title4;
@BindView(R.id.tv_content4) TextView tv_content4;

@BindView(R.id.ll_item5) LinearLayout ll_item5;
@BindView(R.id.tv_title5)  TextView tv_title5;
@BindView(R.id.tv_content5) TextView tv_content5;

@BindView(R.id.ll_item6) LinearLayout ll_item6;
@BindView(R.id.tv_title6)  TextView tv_title6;
@BindView(R.id.tv_content6) TextView tv_content6;

@BindView(R.id.ll_item7) LinearLayout ll_item7;
@BindView(R.id.tv_title7)  TextView tv_title7;
@BindView(R.id.tv_content7) TextView tv_content7;

@BindView(R.id.ll_item8) LinearLayout ll_item8;
@BindView(R.id.tv_title8)  TextView tv_title8;
@BindView(R.id.tv_content8) TextView tv_content8;

@BindView(R.id.ll_item9) LinearLayout ll_item9;
@BindView(R.id.tv_title9)  TextView tv_title9;
@BindView(R.id.tv_content9) TextView tv_content9;

    @BindView(R.id.ll_item10) LinearLayout ll_item10;
    @BindView(R.id.tv_title10)  TextView tv_title10;
    @BindView(R.id.tv_content10) TextView tv_content10;
//借方 辅助核算
    private String assistantClientSign;
    /**
     * Each sign holds the raw extra of the same name. Only the exact string "1" turns its row on;
     * null, empty or any other value leaves the row as it was. The signs are read in onCreate and
     * not used after it.
     */
    private String assistantManufacturerSign;
    private String assistantStatSign;
    private String assistantItemSign;
    private String assistantGoodsTypeSign;
    private String assistantGoodsTagSign;
    private String assistantGoodsStandardSign;
    private String assistantGoodsPatternSign;
    private String assistantComPersonnelSign;
    private String assistantComDepartmentSign;
    //贷方 辅助核算
    private String lenderAssistantClientSign;
    /**
     * Credit-side signs. They are read only in credit mode and map to rows 1 to 4 exactly as their
     * debit namesakes do.
     */
    private String lenderAssistantManufacturerSign;
    private String lenderAssistantStatSign;
    private String lenderAssistantItemSign;

    /**
     * title picks the mode both in onCreate and when OK is pressed. It must be present in the
     * intent, since equals is called on it directly. The ids hold the current selection for each
     * row: they start from the intent and are replaced by each picker result. comId is only
     * forwarded to the pickers and is never returned.
     */
    private String title, comId, clientId, factoryId, tongjiId,productId,typeId, stardId, patterId;

    /**
     * These belong to rows 10, 9 and 8 and are returned only in plain mode.
     */
    private String tagId,comPersonnelId,comDepartmentId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because every binding is a required
        // lookup that throws if the view is absent.
        setContentView(R.layout.activity_cost_type_detail);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        // A non-empty menuTitle sets the header first. Each of the three modes then overwrites it
        // with title, so menuTitle stays visible only when title matches none of them.
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)){
            tvTitle.setText(menuTitle);
        }
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        comId = intent.getStringExtra("comId");
        // Exact string match. A title matching none of the three leaves every row untouched and
        // every row id null, and OK then does nothing.
        if (title.equals("借方辅助核算")) {
            tvTitle.setText(title);
            // Debit mode reads seven signs, for rows 1 to 7. The tag, department and personnel
            // signs are not read here, so rows 8 to 10 are never turned on in this mode.
            assistantClientSign = intent.getStringExtra("assistantClientSign");
            assistantManufacturerSign = intent.getStringExtra("assistantManufacturerSign");
            assistantStatSign = intent.getStringExtra("assistantStatSign");
            assistantItemSign = intent.getStringExtra("assistantItemSign");
            assistantGoodsTypeSign = intent.getStringExtra("assistantGoodsTypeSign");
            assistantGoodsStandardSign = intent.getStringExtra("assistantGoodsStandardSign");
            assistantGoodsPatternSign = intent.getStringExtra("assistantGoodsPatternSign");
            // isEmpty guards the equals call against a missing extra. For example,
            // assistantClientSign "1" shows row 1 and copies clientId and clientName from the
            // intent, while "0" or null leaves row 1 as laid out and clientId null.
            if (!TextUtils.isEmpty(assistantClientSign) && assistantClientSign.equals("1")) {
                ll_item1.setVisibility(View.VISIBLE);
                clientId = intent.getStringExtra("clientId");
                tv_content1.setText(intent.getStringExtra("clientName"));
            }
            if (!TextUtils.isEmpty(assistantManufacturerSign) && assistantManufacturerSign.equals("1")) {
                ll_item2.setVisibility(View.VISIBLE);
                factoryId = intent.getStringExtra("factoryId");
                tv_content2.setText(intent.getStringExtra("factoryName"));
            }
            if (!TextUtils.isEmpty(assistantStatSign) && assistantStatSign.equals("1")) {
                ll_item3.setVisibility(View.VISIBLE);

                tongjiId = intent.getStringExtra("tongjiId");
                tv_content3.setText(intent.getStringExtra("tongjiName"));
            }
            if (!TextUtils.isEmpty(assistantItemSign) && assistantItemSign.equals("1")) {
                ll_item4.setVisibility(View.VISIBLE);
                productId = intent.getStringExtra("productId");
                tv_content4.setText(intent.getStringExtra("productName"));
            }
            if (!TextUtils.isEmpty(assistantGoodsTypeSign) && assistantGoodsTypeSign.equals("1")) {
                ll_item5.setVisibility(View.VISIBLE);
                typeId = intent.getStringExtra("typeId");
                tv_content5.setText(intent.getStringExtra("typeName"));
            }
            if (!TextUtils.isEmpty(assistantGoodsStandardSign) && assistantGoodsStandardSign.equals("1")) {
                ll_item6.setVisibility(View.VISIBLE);
                stardId = intent.getStringExtra("stardId");
                tv_content6.setText(intent.getStringExtra("stardName"));
            }
            if (!TextUtils.isEmpty(assistantGoodsPatternSign) && assistantGoodsPatternSign.equals("1")) {
                ll_item7.setVisibility(View.VISIBLE);
                patterId = intent.getStringExtra("patterId");
                tv_content7.setText(intent.getStringExtra("patterName"));
            }
        }else if (title.equals("贷方辅助核算")){
            // Credit mode covers only rows 1 to 4. It uses lender-prefixed sign keys but the same
            // id and name extras as debit mode.
            tvTitle.setText(title);
            lenderAssistantClientSign = intent.getStringExtra("lenderAssistantClientSign");
            lenderAssistantManufacturerSign = intent.getStringExtra("lenderAssistantManufacturerSign");
            lenderAssistantStatSign = intent.getStringExtra("lenderAssistantStatSign");
            lenderAssistantItemSign = intent.getStringExtra("lenderAssistantItemSign");
            if (!TextUtils.isEmpty(lenderAssistantClientSign) && lenderAssistantClientSign.equals("1")) {
                ll_item1.setVisibility(View.VISIBLE);
                clientId = intent.getStringExtra("clientId");
                tv_content1.setText(intent.getStringExtra("clientName"));
            }
            if (!TextUtils.isEmpty(lenderAssistantManufacturerSign) && lenderAssistantManufacturerSign.equals("1")) {
                ll_item2.setVisibility(View.VISIBLE);
                factoryId = intent.getStringExtra("factoryId");
                tv_content2.setText(intent.getStringExtra("factoryName"));
            }
            if (!TextUtils.isEmpty(lenderAssistantStatSign) && lenderAssistantStatSign.equals("1")) {
                ll_item3.setVisibility(View.VISIBLE);

                tongjiId = intent.getStringExtra("tongjiId");
                tv_content3.setText(intent.getStringExtra("tongjiName"));
            }
            if (!TextUtils.isEmpty(lenderAssistantItemSign) && lenderAssistantItemSign.equals("1")) {
                ll_item4.setVisibility(View.VISIBLE);
                productId = intent.getStringExtra("productId");
                tv_content4.setText(intent.getStringExtra("productName"));
            }
        }else if (title.equals("辅助核算")){
            // Plain mode reads ten signs and can turn on all ten rows. Rows are handled in the
            // order 8, 9, 1 to 5, 10, 6, 7, which is the same order OK validates them in.
            tvTitle.setText(title);
            assistantComDepartmentSign = intent.getStringExtra("assistantComDepartmentSign");
            assistantComPersonnelSign = intent.getStringExtra("assistantComPersonnelSign");
            assistantClientSign = intent.getStringExtra("assistantClientSign");
            assistantManufacturerSign = intent.getStringExtra("assistantManufacturerSign");
            assistantStatSign = intent.getStringExtra("assistantStatSign");
            assistantItemSign = intent.getStringExtra("assistantItemSign");
            assistantGoodsTypeSign = intent.getStringExtra("assistantGoodsTypeSign");
            assistantGoodsTagSign = intent.getStringExtra("assistantGoodsTagSign");
            assistantGoodsStandardSign = intent.getStringExtra("assistantGoodsStandardSign");
            assistantGoodsPatternSign = intent.getStringExtra("assistantGoodsPatternSign");
            if (!TextUtils.isEmpty(assistantComDepartmentSign) && assistantComDepartmentSign.equals("1")) {
                ll_item8.setVisibility(View.VISIBLE);
                comDepartmentId = intent.getStringExtra("comDepartmentId");
                tv_content8.setText(intent.getStringExtra("comDepartmentName"));
            }
            if (!TextUtils.isEmpty(assistantComPersonnelSign) && assistantComPersonnelSign.equals("1")) {
                ll_item9.setVisibility(View.VISIBLE);
                comPersonnelId = intent.getStringExtra("comPersonnelId");
                tv_content9.setText(intent.getStringExtra("comPersonnelName"));
            }
            if (!TextUtils.isEmpty(assistantClientSign) && assistantClientSign.equals("1")) {
                ll_item1.setVisibility(View.VISIBLE);
                clientId = intent.getStringExtra("clientId");
                tv_content1.setText(intent.getStringExtra("clientName"));
            }
            if (!TextUtils.isEmpty(assistantManufacturerSign) && assistantManufacturerSign.equals("1")) {
                ll_item2.setVisibility(View.VISIBLE);
                factoryId = intent.getStringExtra("factoryId");
                tv_content2.setText(intent.getStringExtra("factoryName"));
            }
            if (!TextUtils.isEmpty(assistantStatSign) && assistantStatSign.equals("1")) {
                ll_item3.setVisibility(View.VISIBLE);

                tongjiId = intent.getStringExtra("tongjiId");
                tv_content3.setText(intent.getStringExtra("tongjiName"));
            }
            if (!TextUtils.isEmpty(assistantItemSign) && assistantItemSign.equals("1")) {
                ll_item4.setVisibility(View.VISIBLE);
                productId = intent.getStringExtra("productId");
                tv_content4.setText(intent.getStringExtra("productName"));
            }
            if (!TextUtils.isEmpty(assistantGoodsTypeSign) && assistantGoodsTypeSign.equals("1")) {
                ll_item5.setVisibility(View.VISIBLE);
                typeId = intent.getStringExtra("typeId");
                tv_content5.setText(intent.getStringExtra("typeName"));
            }
            // The tag row (row 10) sits between goods type and standard here, matching its place
            // in the OK checks.
            if (!TextUtils.isEmpty(assistantGoodsTagSign) && assistantGoodsTagSign.equals("1")) {
                ll_item10.setVisibility(View.VISIBLE);
                tagId = intent.getStringExtra("tagId");
                tv_content10.setText(intent.getStringExtra("tagName"));
            }
            if (!TextUtils.isEmpty(assistantGoodsStandardSign) && assistantGoodsStandardSign.equals("1")) {
                ll_item6.setVisibility(View.VISIBLE);
                stardId = intent.getStringExtra("stardId");
                tv_content6.setText(intent.getStringExtra("stardName"));
            }
            if (!TextUtils.isEmpty(assistantGoodsPatternSign) && assistantGoodsPatternSign.equals("1")) {
                ll_item7.setVisibility(View.VISIBLE);
                patterId = intent.getStringExtra("patterId");
                tv_content7.setText(intent.getStringExtra("patterName"));
            }
            // ids are taken from the intent whether or not their rows are shown
            comDepartmentId = intent.getStringExtra("comDepartmentId");
            // Because this runs after the sign checks, an id whose row stayed hidden is still set
            // from the intent and goes back to the caller on OK.
            comPersonnelId = intent.getStringExtra("comPersonnelId");
            clientId = intent.getStringExtra("clientId");
            factoryId = intent.getStringExtra("factoryId");
            tongjiId = intent.getStringExtra("tongjiId");
            productId = intent.getStringExtra("productId");
            typeId = intent.getStringExtra("typeId");
            tagId = intent.getStringExtra("tagId");
            stardId = intent.getStringExtra("stardId");
            patterId = intent.getStringExtra("patterId");
        }
    }

    /**
     * One handler serves the back button, OK and all ten content texts, and tells them apart by
     * view id. The generated binder calls it through its debounced listeners.
     */
    @OnClick({R.id.ib_back, R.id.tv_ok,R.id.tv_content1,R.id.tv_content2,R.id.tv_content3,
            R.id.tv_content4,R.id.tv_content5,R.id.tv_content6,R.id.tv_content7,R.id.tv_content8,R.id.tv_content9,R.id.tv_content10})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                // Back finishes without calling setResult here, so none of the selections are
                // handed back.
                finish();
                break;
            case R.id.tv_ok:
                // OK validates only the visible rows, in order, stopping at the first one with an
                // empty id and showing a toast that names the missing selection. For example, rows
                // 1 and 3 visible with clientId "7" and tongjiId null shows the stat prompt
                // (请选择统计), and nothing is returned.
                if (title.equals("借方辅助核算")){
                    if (ll_item1.getVisibility()==View.VISIBLE && TextUtils.isEmpty(clientId)){
                        ToastUtil.showShortToast("请选择客户");
                        return;
                    }
                    if (ll_item2.getVisibility()==View.VISIBLE && TextUtils.isEmpty(factoryId)){
                        ToastUtil.showShortToast("请选择厂商");
                        return;
                    }
                    if (ll_item3.getVisibility()==View.VISIBLE && TextUtils.isEmpty(tongjiId)){
                        ToastUtil.showShortToast("请选择统计");
                        return;
                    }
                    if (ll_item4.getVisibility()==View.VISIBLE && TextUtils.isEmpty(productId)){
                        ToastUtil.showShortToast("请选择项目");
                        return;
                    }
                    if (ll_item5.getVisibility()==View.VISIBLE && TextUtils.isEmpty(typeId)){
                        ToastUtil.showShortToast("请选择类型");
                        return;
                    }
                    if (ll_item6.getVisibility()==View.VISIBLE && TextUtils.isEmpty(stardId)){
                        ToastUtil.showShortToast("请选择规格");
                        return;
                    }
                    if (ll_item7.getVisibility()==View.VISIBLE && TextUtils.isEmpty(patterId)){
                        ToastUtil.showShortToast("请选择花纹");
                        return;
                    }
                    // The debit result carries seven ids and the seven content texts as names,
                    // whether or not each row was visible. A hidden row contributes its id,
                    // possibly null, and whatever text its view holds.
                    Intent intent = new Intent();
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("factoryId", factoryId);
                    intent.putExtra("tongjiId", tongjiId);
                    intent.putExtra("productId", productId);
                    intent.putExtra("typeId", typeId);
                    intent.putExtra("stardId", stardId);
                    intent.putExtra("patterId", patterId);

                    intent.putExtra("clientName", tv_content1.getText().toString());
                    intent.putExtra("factoryName", tv_content2.getText().toString());
                    intent.putExtra("tongjiName", tv_content3.getText().toString());
                    intent.putExtra("productName", tv_content4.getText().toString());
                    intent.putExtra("typeName", tv_content5.getText().toString());
                    intent.putExtra("stardName", tv_content6.getText().toString());
                    intent.putExtra("patterName", tv_content7.getText().toString());
                    // Result code 2 is used on success in all three modes.
                    setResult(2, intent);
                    finish();
                }else if (title.equals("贷方辅助核算")){
                    if (ll_item1.getVisibility()==View.VISIBLE && TextUtils.isEmpty(clientId)){
                        ToastUtil.showShortToast("请选择客户");
                        return;
                    }
                    if (ll_item2.getVisibility()==View.VISIBLE && TextUtils.isEmpty(factoryId)){
                        ToastUtil.showShortToast("请选择厂商");
                        return;
                    }
                    if (ll_item3.getVisibility()==View.VISIBLE && TextUtils.isEmpty(tongjiId)){
                        ToastUtil.showShortToast("请选择统计");
                        return;
                    }
                    if (ll_item4.getVisibility()==View.VISIBLE && TextUtils.isEmpty(productId)){
                        ToastUtil.showShortToast("请选择项目");
                        return;
                    }
                    // The credit result holds only rows 1 to 4, under the same keys as debit mode.
                    Intent intent = new Intent();
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("factoryId", factoryId);
                    intent.putExtra("tongjiId", tongjiId);
                    intent.putExtra("productId", productId);

                    intent.putExtra("clientName", tv_content1.getText().toString());
                    intent.putExtra("factoryName", tv_content2.getText().toString());
                    intent.putExtra("tongjiName", tv_content3.getText().toString());
                    intent.putExtra("productName", tv_content4.getText().toString());
                    setResult(2, intent);
                    finish();
                }else if (title.equals("辅助核算")){
                    // Department and personnel are checked before client. With rows 8 and 1 both
                    // visible and empty, the department prompt (请选择部门) appears first.
                    if (ll_item8.getVisibility()==View.VISIBLE && TextUtils.isEmpty(comDepartmentId)){
                        ToastUtil.showShortToast("请选择部门");
                        return;
                    }
                    if (ll_item9.getVisibility()==View.VISIBLE && TextUtils.isEmpty(comPersonnelId)){
                        ToastUtil.showShortToast("请选择职员");
                        return;
                    }
                    if (ll_item1.getVisibility()==View.VISIBLE && TextUtils.isEmpty(clientId)){
                        ToastUtil.showShortToast("请选择客户");
                        return;
                    }
                    if (ll_item2.getVisibility()==View.VISIBLE && TextUtils.isEmpty(factoryId)){
                        ToastUtil.showShortToast("请选择厂商");
                        return;
                    }
                    if (ll_item3.getVisibility()==View.VISIBLE && TextUtils.isEmpty(tongjiId)){
                        ToastUtil.showShortToast("请选择统计");
                        return;
                    }
                    if (ll_item4.getVisibility()==View.VISIBLE && TextUtils.isEmpty(productId)){
                        ToastUtil.showShortToast("请选择项目");
                        return;
                    }
                    if (ll_item5.getVisibility()==View.VISIBLE && TextUtils.isEmpty(typeId)){
                        ToastUtil.showShortToast("请选择类型");
                        return;
                    }
                    if (ll_item10.getVisibility()==View.VISIBLE && TextUtils.isEmpty(tagId)){
                        ToastUtil.showShortToast("请选择品牌");
                        return;
                    }
                    if (ll_item6.getVisibility()==View.VISIBLE && TextUtils.isEmpty(stardId)){
                        ToastUtil.showShortToast("请选择规格");
                        return;
                    }
                    if (ll_item7.getVisibility()==View.VISIBLE && TextUtils.isEmpty(patterId)){
                        ToastUtil.showShortToast("请选择花纹");
                        return;
                    }
                    // All ten ids go back. Since onCreate reloaded every id from the intent,
                    // hidden rows return their original extras.
                    Intent intent = new Intent();
                    intent.putExtra("comDepartmentId", comDepartmentId);
                    intent.putExtra("comPersonnelId", comPersonnelId);
                    intent.putExtra("tagId", tagId);
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("factoryId", factoryId);
                    intent.putExtra("tongjiId", tongjiId);
                    intent.putExtra("productId", productId);
                    intent.putExtra("typeId", typeId);
                    intent.putExtra("stardId", stardId);
                    intent.putExtra("patterId", patterId);

                    intent.putExtra("comDepartmentName", tv_content8.getText().toString());
                    intent.putExtra("comPersonnelName", tv_content9.getText().toString());
                    intent.putExtra("tagName", tv_content10.getText().toString());
                    intent.putExtra("clientName", tv_content1.getText().toString());
                    intent.putExtra("factoryName", tv_content2.getText().toString());
                    intent.putExtra("tongjiName", tv_content3.getText().toString());
                    intent.putExtra("productName", tv_content4.getText().toString());
                    intent.putExtra("typeName", tv_content5.getText().toString());
                    intent.putExtra("stardName", tv_content6.getText().toString());
                    intent.putExtra("patterName", tv_content7.getText().toString());
                    setResult(2, intent);
                    finish();
                }


                break;
            case R.id.tv_content1:
                // Each content text opens the same ClientInfoQueryActivity, with QUERYTITLE
                // choosing what it lists. The request code is the row number plus 3, from 4 for
                // row 1 up to 13 for row 10, and it tells onActivityResult which row to fill.
                Intent intent1 = new Intent(CostTypeDetailActivity.this, ClientInfoQueryActivity.class);
                intent1.putExtra("QUERYTITLE", "收款客户");
                intent1.putExtra("QUERYACTIVITY", true);
                // Rows 1, 8 and 9 pass the company id under comId. The other pickers pass it under
                // comId4eqOrIsNull.
                intent1.putExtra("comId", comId);
                startActivityForResult(intent1, 4);
                break;
            case R.id.tv_content2:
                Intent intent2 = new Intent(CostTypeDetailActivity.this, ClientInfoQueryActivity.class);
                intent2.putExtra("QUERYTITLE", "厂商");
                intent2.putExtra("QUERYACTIVITY", true);
                intent2.putExtra("comId4eqOrIsNull", comId);
                startActivityForResult(intent2, 5);
                break;
            case R.id.tv_content3:
                Intent intent3 = new Intent(CostTypeDetailActivity.this, ClientInfoQueryActivity.class);
                intent3.putExtra("QUERYTITLE", "统计");
                intent3.putExtra("QUERYACTIVITY", true);
                intent3.putExtra("comId4eqOrIsNull", comId);
                startActivityForResult(intent3, 6);
                break;
            case R.id.tv_content4:
                Intent intent4 = new Intent(CostTypeDetailActivity.this, ClientInfoQueryActivity.class);
                intent4.putExtra("QUERYTITLE", "项目");
                intent4.putExtra("QUERYACTIVITY", true);
                intent4.putExtra("comId4eqOrIsNull", comId);
                startActivityForResult(intent4, 7);
                break;
            case R.id.tv_content5:
                Intent intent5 = new Intent(CostTypeDetailActivity.this, ClientInfoQueryActivity.class);
                intent5.putExtra("QUERYACTIVITY", true);
                // Only the goods-type picker also gets addBttag "2", and only its result is
                // accepted with code 10 rather than 2.
                intent5.putExtra("addBttag", "2" );
                intent5.putExtra("QUERYTITLE", "类型");
                intent5.putExtra("comId4eqOrIsNull", comId);
                startActivityForResult(intent5, 8);
                break;
            case R.id.tv_content6:
                Intent intent6 = new Intent(CostTypeDetailActivity.this, ClientInfoQueryActivity.class);
                intent6.putExtra("QUERYACTIVITY", true);
                intent6.putExtra("QUERYTITLE", "规格");
                intent6.putExtra("comId4eqOrIsNull", comId);
                startActivityForResult(intent6, 9);
                break;
            case R.id.tv_content7:
                Intent intent7 = new Intent(CostTypeDetailActivity.this, ClientInfoQueryActivity.class);
                intent7.putExtra("QUERYACTIVITY", true);
                intent7.putExtra("QUERYTITLE", "花纹");
                intent7.putExtra("comId4eqOrIsNull", comId);
                startActivityForResult(intent7, 10);
                break;
            case R.id.tv_content8:
                Intent intent8 = new Intent(CostTypeDetailActivity.this, ClientInfoQueryActivity.class);
                intent8.putExtra("QUERYACTIVITY", true);
                intent8.putExtra("QUERYTITLE", "部门");
                intent8.putExtra("comId", comId);
                startActivityForResult(intent8, 11);
                break;
            case R.id.tv_content9:
                Intent intent9 = new Intent(CostTypeDetailActivity.this, ClientInfoQueryActivity.class);
                intent9.putExtra("QUERYACTIVITY", true);
                intent9.putExtra("QUERYTITLE", "职员");
                intent9.putExtra("comId", comId);
                startActivityForResult(intent9, 12);
                break;
            case R.id.tv_content10:
                Intent intent10 = new Intent(CostTypeDetailActivity.this, ClientInfoQueryActivity.class);
                intent10.putExtra("QUERYACTIVITY", true);
                intent10.putExtra("QUERYTITLE", "品牌");
                intent10.putExtra("comId4eqOrIsNull", comId);
                startActivityForResult(intent10, 13);
                break;
        }
    }

    /**
     * A result is applied only when both the request code and the result code match. Any other
     * pair, including a cancelled picker, changes nothing, and data is read only inside a matched
     * branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each matched branch replaces the row's id and shown name with the picker's Id and Name
        // extras. For example, request 4 with result 2 sets clientId and tv_content1. The row's
        // visibility is left unchanged.
        if (requestCode == 4 && resultCode == 2) {
            clientId = data.getStringExtra("Id");
            tv_content1.setText(data.getStringExtra("Name"));
        } else if (requestCode == 5 && resultCode == 2) {
            factoryId = data.getStringExtra("Id");
            tv_content2.setText(data.getStringExtra("Name"));
        } else if (requestCode == 6 && resultCode == 2) {
            tongjiId = data.getStringExtra("Id");
            tv_content3.setText(data.getStringExtra("Name"));
        } else if (requestCode == 7 && resultCode == 2) {
            productId = data.getStringExtra("Id");
            tv_content4.setText(data.getStringExtra("Name"));
        } else if (requestCode == 8 && resultCode == 10) {
            typeId = data.getStringExtra("Id");
            tv_content5.setText(data.getStringExtra("Name"));
        } else if (requestCode == 9 && resultCode == 2) {
            stardId = data.getStringExtra("Id");
            tv_content6.setText(data.getStringExtra("Name"));
        } else if (requestCode == 10 && resultCode == 2) {
            patterId = data.getStringExtra("Id");
            tv_content7.setText(data.getStringExtra("Name"));
        } else  if (requestCode == 11 && resultCode == 2) {
            comDepartmentId = data.getStringExtra("Id");
            tv_content8.setText(data.getStringExtra("Name"));
        } else if (requestCode == 12 && resultCode == 2) {
            comPersonnelId = data.getStringExtra("Id");
            tv_content9.setText(data.getStringExtra("Name"));
        }else if (requestCode == 13 && resultCode ==2){
            tagId = data.getStringExtra("Id");
            tv_content10.setText(data.getStringExtra("Name"));
        }
    }

    /**
     * Empty body: the bound views' taps reach onViewClicked through the binder instead, so nothing
     * here handles them.
     */
    @Override
    public void onClick(View view) {}
}
