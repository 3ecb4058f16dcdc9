/*
 * Edits one expense record made of a header (date, company, remark) and a list of detail rows,
 * either as a new record or as one loaded by id. Rows live in listDatas, which the adapter
 * displays; tapping a row's fields opens picker screens whose replies come back through
 * onActivityResult, matched by request code and applied to the row in currentPosition. Each server
 * call sets the inherited condition field and posts through netUtil, and one shared listener picks
 * its branch from condition, so the requests here are chained one after another. On start the
 * finance-module check runs first and, when editing, chains into getData; a save or update also
 * chains into getData, and completing the record is refused while unsaved edits remain.
 */
package com.solrinix.app.cost;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the page-level state (id, comIds, hasChange, isAdd) and the row list; the adapter keeps
 * its own change flag, and the commit button checks both.
 */
public class CostAddActivity extends BaseActivity {



    /**
     * Values written to condition before each request so the response listener can pick the
     * matching branch; each request method sets exactly one of them.
     */
    private static final int SEARCH = 1; //获取某条记录信息

    private static final int SAVE = 2;//保存

    private static final int COMMIT = 3;//提交

    private static final int UPDATE = 5;//更新
    private static final int DELETE = 6;//删除
    private static final int ISBUYFINANCEMODULE = 7;//是否购买金融模块


    /**
     * Filled by ButterKnife.bind in onCreate; any use before that call finds null.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_comIds)
    TextView tv_comIds;

    @BindView(R.id.et_remark)
    EditText et_remark;

    @BindView(R.id.tv_file)
    TextView tv_file;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initData from listDatas; this page changes that list in place and then notifies
     * the adapter.
     */
    private CostAddAdapter listAdapter;
    /**
     * One entry per detail row in display order; row i is sent to the server with suffix i + 1, so
     * with three rows, tapping the third stores 2 in currentPosition and its fields go out as
     * chargeType_3, money_3 and so on.
     */
    private List<CostDetailBean.DetailsBean> listDatas = new ArrayList<>();
    /**
     * Row index saved on each item click and read later by onActivityResult, the row date callback
     * and delete handling; it must still point at the same row when those run.
     */
    private int currentPosition;
    /**
     * Empty until a company is known; hasEnpty and hasEnpty2 refuse to save or add rows while it
     * is empty, and several pickers receive it as comId to scope their lists.
     */
    private String comIds = "";//公司id

    /**
     * Empty for a new record until the first save returns parentId; update, commit and the
     * attachment screen all rely on it being set.
     */
    private String id = "";//id 从费用列表页面查看传递的id过来
    /**
     * Page-level unsaved marker, set by header edits, row date taps and any activity result, and
     * cleared after a successful save or update; the back paths ask for confirmation while it is
     * true.
     */
    private boolean hasChange;//是否有改变
    /**
     * True unless the starting intent passes isAdd=false, which switches onCreate to edit mode.
     */
    private boolean isAdd = true;//是否是新增

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, and binding must precede initData,
        // which uses mRecyclerView.
        setContentView(R.layout.activity_cost_add);
        Watermark.getInstance()
                .show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        initData();
        // Read after initData, so the adapter and the response listener are ready before rows are
        // added or requests are posted.
        isAdd = getIntent().getBooleanExtra("isAdd", true);
        if (isAdd) {
            // New record: starts with one row dated today for the user to fill.
            CostDetailBean.DetailsBean detailsBean = new CostDetailBean.DetailsBean();
            detailsBean.setOccuredDate(DateUtil.getDate(new Date()));
            listDatas.add(detailsBean);

            // The header date also defaults to today, so a new record passes the date checks
            // without a tap.
            tv_date.setText(DateUtil.getDate(new Date()));
            //默认是本公司
            comIds = SpUtils.getInstance(this).getString("company_id", "");
            tv_comIds.setText(SpUtils.getInstance(this).getString("company_name", ""));
        } else {
            //id
            id = getIntent().getStringExtra("id");
            tv_save.setText("修改");
        }
        //是否购买金融模块
        isBuyfinancemodule();
    }


    /**
     * Builds the adapter over listDatas, registers the response listener, and routes taps on row
     * sub-views: most open a picker with a distinct request code that onActivityResult matches,
     * while delete and the row date are handled on this page.
     */
    private void initData() {
        listAdapter = new CostAddAdapter(listDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        // Registers the listener that handles replies to requests posted through netUtil; it has
        // to be set before onCreate posts the first request.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Saved before any branch because the reply from the picker started below arrives
                // later in onActivityResult, which knows the row only through this field.
                currentPosition = position;
                if (view.getId() == R.id.img_delete) {

                    // The dialog's message text is what onClick later compares to decide that OK
                    // means delete this row, so it must match that string exactly.
                    showAlertDialog();
                    mTextViewMsg.setText("是否删除该条明细？");

                } else if (view.getId() == R.id.tv_chargeType_inx) {//费用类型
                    // Request code 2 is for charge type; codes 2 to 11 each belong to one row
                    // field and are decoded in onActivityResult, while code 1 is the header
                    // company.
                    Intent intent = new Intent(CostAddActivity.this, ClientInfoQueryActivity.class);
                    intent.putExtra("QUERYTITLE", "费用类型");
                    intent.putExtra("QUERYACTIVITY", true);
                    startActivityForResult(intent, 2);

                } else if (view.getId() == R.id.btn_chargeType_inx_detail) {//费用类型-详细信息
                    // Opens the details screen for the row's charge type with request code 3; only
                    // vehicle (车辆费用) and salesperson (业务员费用) rows pass their current values, and
                    // the reply is applied by the same two type checks.
                    Intent intent = new Intent(CostAddActivity.this, CostTypeCarActivity.class);
                    intent.putExtra("title", listDatas.get(position).getChargeType());

                    if (listDatas.get(position).getChargeType().equals("车辆费用")) {
                        intent.putExtra("comCarId_inx", listDatas.get(position).getComCarId());
                        intent.putExtra("comCarName", listDatas.get(position).getComCarName());
                        intent.putExtra("motormanId_inx", listDatas.get(position).getMotormanId());
                        intent.putExtra("motormanName", listDatas.get(position).getMotormanName());
                        intent.putExtra("carRunWayId_inx", listDatas.get(position).getCarRunWayId());
                        intent.putExtra("carRunWayName", listDatas.get(position).getCarRunWayName());

                        intent.putExtra("beginKilometer_inx", listDatas.get(position).getBeginKilometer());
                        intent.putExtra("endKilometer_inx", listDatas.get(position).getEndKilometer());
                        intent.putExtra("kilometre_inx", listDatas.get(position).getKilometre());
                    } else if (listDatas.get(position).getChargeType().equals("业务员费用")) {

                        intent.putExtra("startDate", listDatas.get(position).getStartDate());
                        intent.putExtra("stopDate", listDatas.get(position).getStopDate());
                        intent.putExtra("evectionDays", listDatas.get(position).getEvectionDays());
                    }
                    CostAddActivity.this.startActivityForResult(intent, 3);

                } else if (view.getId() == R.id.tv_comChargeItemId_inx) {//费用项目
                    Intent intent = new Intent(CostAddActivity.this, ClientInfoQueryActivity.class);
                    intent.putExtra("QUERYTITLE", "费用项目");
                    intent.putExtra("QUERYACTIVITY", true);
                    // Charge item uses request code 4; its reply can also bring a default debit
                    // subject, which onActivityResult applies.
                    startActivityForResult(intent, 4);

                } else if (view.getId() == R.id.tv_accountantSubjectId_inx) {//会计科目(借方)
                    // The debit subject list (request code 5) is scoped to the selected company
                    // through comId.
                    Intent intent = new Intent(CostAddActivity.this, ClientInfoQueryActivity.class);
                    intent.putExtra("QUERYTITLE", "会计科目+");
                    intent.putExtra("QUERYACTIVITY", true);
                    intent.putExtra("comId", comIds);
                    startActivityForResult(intent, 5);
                } else if (view.getId() == R.id.btn_accountantSubjectId_inx) {//借方辅助核算
                    // Sends the row's current seven debit auxiliary ids and names plus the seven
                    // sign flags from the chosen subject, so the screen can prefill values and
                    // know which dimensions apply; replies return under the same extra names
                    // (request code 6).
                    Intent intent = new Intent(CostAddActivity.this, CostTypeDetailActivity.class);
                    intent.putExtra("title", "借方辅助核算");
                    intent.putExtra("comId", comIds);
                    intent.putExtra("clientId", listDatas.get(position).getAssistantJcClientId());
                    intent.putExtra("factoryId", listDatas.get(position).getAssistantJcManufacturerId());
                    intent.putExtra("tongjiId", listDatas.get(position).getAssistantJcAccountStatId());
                    intent.putExtra("productId", listDatas.get(position).getAssistantJcAccountItemId());
                    intent.putExtra("typeId", listDatas.get(position).getAssistantJcTypeId());
                    intent.putExtra("stardId", listDatas.get(position).getAssistantJcStandardId());
                    intent.putExtra("patterId", listDatas.get(position).getAssistantJcPatternId());
                    intent.putExtra("clientName", listDatas.get(position).getAssistantJcClientName());
                    intent.putExtra("factoryName", listDatas.get(position).getAssistantJcManufacturerName());
                    intent.putExtra("tongjiName", listDatas.get(position).getAssistantJcAccountStatName());
                    intent.putExtra("productName", listDatas.get(position).getAssistantJcAccountItemName());
                    intent.putExtra("typeName", listDatas.get(position).getAssistantJcTypeName());
                    intent.putExtra("stardName", listDatas.get(position).getAssistantJcStandardName());
                    intent.putExtra("patterName", listDatas.get(position).getAssistantJcPatternName());

                    intent.putExtra("assistantClientSign", listDatas.get(currentPosition).getAssistantClientSign());
                    intent.putExtra("assistantManufacturerSign", listDatas.get(currentPosition).getAssistantManufacturerSign());
                    intent.putExtra("assistantStatSign", listDatas.get(currentPosition).getAssistantStatSign());
                    intent.putExtra("assistantItemSign", listDatas.get(currentPosition).getAssistantItemSign());
                    intent.putExtra("assistantGoodsTypeSign", listDatas.get(currentPosition).getAssistantGoodsTypeSign());
                    intent.putExtra("assistantGoodsStandardSign", listDatas.get(currentPosition).getAssistantGoodsStandardSign());
                    intent.putExtra("assistantGoodsPatternSign", listDatas.get(currentPosition).getAssistantGoodsPatternSign());
                    startActivityForResult(intent, 6);


                } else if (view.getId() == R.id.tv_lenderAccountantSubjectId_inx) {//会计科目(贷方)
                    // Credit subject (request code 7); its reply also carries the cash flags that
                    // save and update read.
                    Intent intent = new Intent(CostAddActivity.this, ClientInfoQueryActivity.class);
                    intent.putExtra("QUERYTITLE", "会计科目+");
                    intent.putExtra("QUERYACTIVITY", true);
                    intent.putExtra("comId", comIds);
                    startActivityForResult(intent, 7);
                } else if (view.getId() == R.id.btn_lenderAccountantSubjectId_inx) {//贷方辅助核算
                    // The credit side uses four auxiliary dimensions, matching the four lender
                    // sign flags checked in hasEnpty (request code 8).
                    Intent intent = new Intent(CostAddActivity.this, CostTypeDetailActivity.class);

                    intent.putExtra("title", "贷方辅助核算");
                    intent.putExtra("comId", comIds);
                    intent.putExtra("clientId", listDatas.get(position).getAssistantJcClientId_lender());
                    intent.putExtra("factoryId", listDatas.get(position).getAssistantJcManufacturerId_lender());
                    intent.putExtra("tongjiId", listDatas.get(position).getAssistantJcAccountStatId_lender());
                    intent.putExtra("productId", listDatas.get(position).getAssistantJcAccountItemId_lender());
                    intent.putExtra("clientName", listDatas.get(position).getAssistantJcClientId_lenderName());
                    intent.putExtra("factoryName", listDatas.get(position).getAssistantJcManufacturerId_lenderName());
                    intent.putExtra("tongjiName", listDatas.get(position).getAssistantJcAccountStatId_lenderName());
                    intent.putExtra("productName", listDatas.get(position).getAssistantJcAccountItemId_lenderName());

                    intent.putExtra("lenderAssistantClientSign", listDatas.get(currentPosition).getLenderAssistantClientSign());
                    intent.putExtra("lenderAssistantManufacturerSign", listDatas.get(currentPosition).getLenderAssistantManufacturerSign());
                    intent.putExtra("lenderAssistantStatSign", listDatas.get(currentPosition).getLenderAssistantStatSign());
                    intent.putExtra("lenderAssistantItemSign", listDatas.get(currentPosition).getLenderAssistantItemSign());

                    startActivityForResult(intent, 8);
                } else if (view.getId() == R.id.tv_comDepartmentId_inx) {//公司部门
                    // Department (9) and staff (10) lists are scoped to comIds; the brand list
                    // (11) is not.
                    Intent intent = new Intent(CostAddActivity.this, ClientInfoQueryActivity.class);
                    intent.putExtra("QUERYTITLE", "部门");
                    intent.putExtra("QUERYACTIVITY", true);
                    intent.putExtra("comId", comIds);
                    startActivityForResult(intent, 9);
                } else if (view.getId() == R.id.tv_comPersonnelId_inx) {//公司职员
                    Intent intent = new Intent(CostAddActivity.this, ClientInfoQueryActivity.class);
                    intent.putExtra("QUERYACTIVITY", true);
                    intent.putExtra("QUERYTITLE", "职员");
                    intent.putExtra("comId", comIds);

                    startActivityForResult(intent, 10);

                } else if (view.getId() == R.id.tv_tagId_inx) {
                    Intent intent = new Intent(CostAddActivity.this, ClientInfoQueryActivity.class);
                    intent.putExtra("QUERYTITLE", "品牌");
                    intent.putExtra("QUERYACTIVITY", true);
                    startActivityForResult(intent, 11);
                } else if (view.getId() == R.id.tv_occuredDate_inx) {//发生日期
                    // Marks the page changed as soon as the picker opens, whether or not a date is
                    // then confirmed.
                    hasChange = true;
                    final TextView tv_occuredDate_inx = (TextView) view;
                    DateTimePickDialogUtil dateTimePickDialogUtil = new DateTimePickDialogUtil(CostAddActivity.this,
                            tv_occuredDate_inx.getText().toString());
                    // The picker writes the chosen date straight into the row's TextView; the OK
                    // callback copies that text into the row bean, without which the next rebind
                    // of the row would show the old date and save would send it.
                    dateTimePickDialogUtil.dateTimePicKDialog(tv_occuredDate_inx, null);
                    dateTimePickDialogUtil.setOnOkClick(new DateTimePickDialogUtil.OnOkClick() {
                        @Override
                        public void onOkClickListener() {
                            listDatas.get(currentPosition).setOccuredDate(tv_occuredDate_inx.getText().toString());
                            listAdapter.notifyItemChanged(currentPosition);

                        }
                    });

                }
            }
        });
    }

    /**
     * Loads the record named by id; the SEARCH branch replaces the header fields and all rows with
     * the server copy.
     */
    public void getData() {
        myProgressDialog.show();
        // condition is set before posting so that the listener's SEARCH branch handles the reply,
        // including its state check and all rows.
        condition = SEARCH;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string instead of null when no default shop id is
        // configured; each request here adds tokenId and shopComId the same way.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        netUtil.getNetPostRequest(base_url + "/PhoneChargeAction.do?method=getComRenderChargeInfo", params);
    }


    //是否购买金融模块
    public void isBuyfinancemodule() {
        // Asks whether the finance module is available; the reply feeds the adapter and, in edit
        // mode, starts getData.
        myProgressDialog.show();
        condition = ISBUYFINANCEMODULE;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(base_url + "/MobilePhoneAction.do?method=isBuyFinanceModule", params);
    }

    /**
     * Creates the record from the header fields plus every row flattened into indexed parameters;
     * it is called from the save button only after hasEnpty passes.
     */
    public void save() {
        myProgressDialog.show();
        condition = SAVE;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("date", tv_date.getText().toString());
        params.addBodyParameter("comId", comIds);
        params.addBodyParameter("remark", et_remark.getText().toString());
        // Row i goes out with suffix i + 1: with two rows the body holds chargeType_1, money_1 and
        // so on, then chargeType_2, money_2; only ids are sent, the display names stay on the
        // device.
        for (int i = 0; i < listDatas.size(); i++) {
            params.addBodyParameter("chargeType_" + (i + 1), listDatas.get(i).getChargeType());
            params.addBodyParameter("comChargeItemId_" + (i + 1), listDatas.get(i).getComChargeItemId());
            params.addBodyParameter("money_" + (i + 1), listDatas.get(i).getMoney());
            params.addBodyParameter("occuredDate_" + (i + 1), listDatas.get(i).getOccuredDate());
            params.addBodyParameter("accountantSubjectId_" + (i + 1), listDatas.get(i).getAccountantSubjectId());
            params.addBodyParameter("assistantJcClientId_" + (i + 1), listDatas.get(i).getAssistantJcClientId());
            params.addBodyParameter("assistantJcManufacturerId_" + (i + 1), listDatas.get(i).getAssistantJcManufacturerId());
            params.addBodyParameter("assistantJcAccountStatId_" + (i + 1), listDatas.get(i).getAssistantJcAccountStatId());
            params.addBodyParameter("assistantJcAccountItemId_" + (i + 1), listDatas.get(i).getAssistantJcAccountItemId());
            params.addBodyParameter("assistantJcTypeId_" + (i + 1), listDatas.get(i).getAssistantJcTypeId());
            params.addBodyParameter("assistantJcStandardId_" + (i + 1), listDatas.get(i).getAssistantJcStandardId());
            params.addBodyParameter("assistantJcPatternId_" + (i + 1), listDatas.get(i).getAssistantJcPatternId());
            params.addBodyParameter("lenderAccountantSubjectId_" + (i + 1), listDatas.get(i).getLenderAccountantSubjectId());
            params.addBodyParameter("assistantJcClientId_lender_" + (i + 1), listDatas.get(i).getAssistantJcClientId_lender());
            params.addBodyParameter("assistantJcManufacturerId_lender_" + (i + 1), listDatas.get(i).getAssistantJcManufacturerId_lender());
            params.addBodyParameter("assistantJcAccountStatId_lender_" + (i + 1), listDatas.get(i).getAssistantJcAccountStatId_lender());
            params.addBodyParameter("assistantJcAccountItemId_lender_" + (i + 1), listDatas.get(i).getAssistantJcAccountItemId_lender());

            //业务员费用
            params.addBodyParameter("startDate_" + (i + 1), listDatas.get(i).getStartDate());
            params.addBodyParameter("stopDate_" + (i + 1), listDatas.get(i).getStopDate());
            params.addBodyParameter("evectionDays_" + (i + 1), listDatas.get(i).getEvectionDays());

            //车辆费用传送的参数
            params.addBodyParameter("comCarId_" + (i + 1), listDatas.get(i).getComCarId());//车
            params.addBodyParameter("carRunWayId_" + (i + 1), listDatas.get(i).getCarRunWayId());//里程
            params.addBodyParameter("motormanId_" + (i + 1), listDatas.get(i).getMotormanId());//司机
            params.addBodyParameter("beginKilometer_" + (i + 1), listDatas.get(i).getBeginKilometer());//开始公里数
            params.addBodyParameter("endKilometer_" + (i + 1), listDatas.get(i).getEndKilometer());//结束公里数
            params.addBodyParameter("kilometre_" + (i + 1), listDatas.get(i).getKilometre());//总公里数

            params.addBodyParameter("comDepartmentId_" + (i + 1), listDatas.get(i).getComDepartmentId());//部门
            params.addBodyParameter("comPersonnelId_" + (i + 1), listDatas.get(i).getComPersonnelId());//职员
            params.addBodyParameter("tagId_" + (i + 1), listDatas.get(i).getTagId());//品牌

            params.addBodyParameter("remark_" + (i + 1), listDatas.get(i).getRemark());//单行备注
            // cashItemId is added only for a row whose credit subject returned cashSign 1 together
            // with a non-empty cashItemId, and it uses the plain key with no row suffix.
            String cashSign = listDatas.get(i).getCashSign();
            String cashItemId = listDatas.get(i).getCashItemId();
            if (!TextUtils.isEmpty(cashSign) && cashSign.equals("1") && !TextUtils.isEmpty(cashItemId)) {
                params.addBodyParameter("cashItemId"  , listDatas.get(i).getCashItemId());
            }
        }
        netUtil.getNetPostRequest(base_url + "/FinancingComRenderChargeDetailAction.do?method=wholeSave", params);
    }


    /**
     * Same parameters as save plus the record id, posted to wholeUpdate; the whole row list is
     * sent each time, not just the changed rows.
     */
    public void update() {

        myProgressDialog.show();
        condition = UPDATE;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        params.addBodyParameter("date", tv_date.getText().toString());
        params.addBodyParameter("comId", comIds);
        params.addBodyParameter("remark", et_remark.getText().toString());
        for (int i = 0; i < listDatas.size(); i++) {

            params.addBodyParameter("chargeType_" + (i + 1), listDatas.get(i).getChargeType());
            params.addBodyParameter("comChargeItemId_" + (i + 1), listDatas.get(i).getComChargeItemId());
            params.addBodyParameter("money_" + (i + 1), listDatas.get(i).getMoney());
            params.addBodyParameter("occuredDate_" + (i + 1), listDatas.get(i).getOccuredDate());
            params.addBodyParameter("accountantSubjectId_" + (i + 1), listDatas.get(i).getAccountantSubjectId());
            params.addBodyParameter("assistantJcClientId_" + (i + 1), listDatas.get(i).getAssistantJcClientId());
            params.addBodyParameter("assistantJcManufacturerId_" + (i + 1), listDatas.get(i).getAssistantJcManufacturerId());
            params.addBodyParameter("assistantJcAccountStatId_" + (i + 1), listDatas.get(i).getAssistantJcAccountStatId());
            params.addBodyParameter("assistantJcAccountItemId_" + (i + 1), listDatas.get(i).getAssistantJcAccountItemId());
            params.addBodyParameter("assistantJcTypeId_" + (i + 1), listDatas.get(i).getAssistantJcTypeId());
            params.addBodyParameter("assistantJcStandardId_" + (i + 1), listDatas.get(i).getAssistantJcStandardId());
            params.addBodyParameter("assistantJcPatternId_" + (i + 1), listDatas.get(i).getAssistantJcPatternId());
            params.addBodyParameter("lenderAccountantSubjectId_" + (i + 1), listDatas.get(i).getLenderAccountantSubjectId());
            params.addBodyParameter("assistantJcClientId_lender_" + (i + 1), listDatas.get(i).getAssistantJcClientId_lender());
            params.addBodyParameter("assistantJcManufacturerId_lender_" + (i + 1), listDatas.get(i).getAssistantJcManufacturerId_lender());
            params.addBodyParameter("assistantJcAccountStatId_lender_" + (i + 1), listDatas.get(i).getAssistantJcAccountStatId_lender());
            params.addBodyParameter("assistantJcAccountItemId_lender_" + (i + 1), listDatas.get(i).getAssistantJcAccountItemId_lender());

            //业务员费用
            params.addBodyParameter("startDate_" + (i + 1), listDatas.get(i).getStartDate());
            params.addBodyParameter("stopDate_" + (i + 1), listDatas.get(i).getStopDate());
            params.addBodyParameter("evectionDays_" + (i + 1), listDatas.get(i).getEvectionDays());

            //车辆费用传送的参数
            params.addBodyParameter("comCarId_" + (i + 1), listDatas.get(i).getComCarId());//车
            params.addBodyParameter("carRunWayId_" + (i + 1), listDatas.get(i).getCarRunWayId());//里程
            params.addBodyParameter("motormanId_" + (i + 1), listDatas.get(i).getMotormanId());//司机
            params.addBodyParameter("beginKilometer_" + (i + 1), listDatas.get(i).getBeginKilometer());//开始公里数
            params.addBodyParameter("endKilometer_" + (i + 1), listDatas.get(i).getEndKilometer());//结束公里数
            params.addBodyParameter("kilometre_" + (i + 1), listDatas.get(i).getKilometre());//总公里数

            params.addBodyParameter("comDepartmentId_" + (i + 1), listDatas.get(i).getComDepartmentId());//部门
            params.addBodyParameter("comPersonnelId_" + (i + 1), listDatas.get(i).getComPersonnelId());//职员
            params.addBodyParameter("tagId_" + (i + 1), listDatas.get(i).getTagId());//品牌

            params.addBodyParameter("remark_" + (i + 1), listDatas.get(i).getRemark());//单行备注
            String cashSign = listDatas.get(i).getCashSign();
            String cashItemId = listDatas.get(i).getCashItemId();
            if (!TextUtils.isEmpty(cashSign) && cashSign.equals("1") && !TextUtils.isEmpty(cashItemId)) {
                params.addBodyParameter("cashItemId"  , listDatas.get(i).getCashItemId());
            }
        }
        netUtil.getNetPostRequest(base_url + "/FinancingComRenderChargeDetailAction.do?method=wholeUpdate", params);
    }


    /**
     * Finishes the record on the server with only its id; onViewClicked allows this only when
     * neither the page nor the adapter holds unsaved edits.
     */
    public void commit() {

        myProgressDialog.show();
        condition = COMMIT;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // id is the value set by the last successful save or taken from the starting intent.
        params.addBodyParameter("id", id);
        netUtil.getNetPostRequest(base_url + "/FinancingComRenderChargeAction.do?method=finish", params);
    }

    /**
     * The parameter id shadows the record id field: it is the row's detailId, sent as detailId.
     * The row is removed locally only after the server confirms.
     */
    public void deleteItem(String id) {
        myProgressDialog.show();
        condition = DELETE;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("detailId", id);
        netUtil.getNetPostRequest(base_url + "/PhoneChargeAction.do?method=removeDetail", params);
    }

    /**
     * Single handler for the requests on this page; the branch is chosen by condition, so each
     * request must set condition before posting and the page starts the next request only after a
     * reply.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String response, String url) {
            // Skips all UI work once the activity is closing.
            if (isFinishing())
                return;
            // Dismissed first for every branch; SAVE, UPDATE and the edit-mode ISBUYFINANCEMODULE
            // reply then call getData, which shows it again for the reload.
            myProgressDialog.dismiss();
            try {
                if (condition == SEARCH) {
                    CostDetailBean costAddBean = ParseUtils.parseJson(response, CostDetailBean.class);
                    // A state other than 1 shows the server message and leaves the current fields
                    // as they were.
                    if (costAddBean.getState().equals("1")) {
                        tv_date.setText(costAddBean.getDates());
                        tv_comIds.setText(costAddBean.getComName());
                        et_remark.setText(costAddBean.getRemark());
                        // comIds follows the loaded record, so later pickers and saves use the
                        // record's company, not the stored default.
                        comIds = costAddBean.getComId();//公司

                        List<CostDetailBean.DetailsBean> details = costAddBean.getDetails();
                        // Refilled in place: listDatas stays the same object the adapter was built
                        // from.
                        listDatas.clear();
                        listDatas.addAll(details);
                        listAdapter.notifyDataSetChanged();
                        // The adapter's change flag is cleared now and again after one second,
                        // once the reloaded rows have had time to be bound, so a fresh load does
                        // not count as an unsaved edit for the commit check.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                listAdapter.setHasChange(false);
                            }
                        }, 1000);

                        listAdapter.setHasChange(false);
                    } else {
                        ZCUtils.showMsg(CostAddActivity.this, costAddBean.getMessage());
                    }

                } else if (condition == SAVE) {

                    // On success the returned parentId becomes id and the button reads 修改, so the
                    // next save click updates this record; setResult(2) records that something
                    // changed, and getData reloads the rows from the server.
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without state makes getString throw into the catch block, which
                    // shows the login-timeout message.
                    if (jsonObject.getString("state").equals("1")) {
                        id = jsonObject.getString("parentId");
                        tv_save.setText("修改");
                        if (jsonObject.has("message"))
                            ToastUtil.showShortToast(jsonObject.getString("message"));
                        else
                            ToastUtil.showShortToast("保存成功");
                        hasChange = false;
                        setResult(2);
                        //根据id刷新 将最新的id数据
                        getData();

                    } else {

                        myProgressDialog.dismiss();
                        if (jsonObject.has("message"))
                            ToastUtil.showShortToast(jsonObject.getString("message"));
                    }
                } else if (condition == UPDATE) {
                    // Update success mirrors save, except that id and the button label are already
                    // set.
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("state").equals("1")) {

                        if (jsonObject.has("message"))
                            ToastUtil.showShortToast(jsonObject.getString("message"));
                        else
                            ToastUtil.showShortToast("修改成功");
                        hasChange = false;
                        setResult(2);
                        //根据id刷新 将最新的id数据
                        getData();
                    } else {

                        myProgressDialog.dismiss();
                        if (jsonObject.has("message"))
                            ToastUtil.showShortToast(jsonObject.getString("message"));
                    }

                } else if (condition == COMMIT) {

                    myProgressDialog.dismiss();

                    final JSONObject jsonObject = new JSONObject(response);
                    // States 1 and 2 both count as finished: the message is shown and the page
                    // sets result 2 and closes after 300 ms; any other state only shows the
                    // message and stays open.
                    if (jsonObject.getString("state").equals("1") || jsonObject.getString("state").equals("2")) {

                        //延迟吐丝
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // JSONException must be caught inside run, since Runnable cannot
                                // throw checked exceptions.
                                try {
                                    if (jsonObject.has("message"))
                                        ToastUtil.showShortToast(jsonObject.getString("message"));
                                    setResult(2);
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 300);

                    } else {

                        if (jsonObject.has("message"))
                            ToastUtil.showShortToast(jsonObject.getString("message"));
                    }
                }else if (condition == DELETE) {
                    myProgressDialog.dismiss();

                    // The removed index is currentPosition as it was when the delete was
                    // confirmed; the row leaves the list only when state is 1.
                    final JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("state").equals("1")) {

                        if (jsonObject.has("message"))
                            ToastUtil.showShortToast(jsonObject.getString("message"));
                        else
                            ToastUtil.showShortToast("删除成功");
                        // setResult(2) only records the result for when the page eventually
                        // closes; the page itself stays open here.
                        setResult(2);
                        // notifyItemRemoved shifts later rows down by one, so currentPosition is
                        // stale until the next row tap sets it again.
                        listDatas.remove(currentPosition);
                        listAdapter.notifyItemRemoved(currentPosition);
                    } else {
                        if (jsonObject.has("message"))
                            ToastUtil.showShortToast(jsonObject.getString("message"));
                    }
                }else if (condition == ISBUYFINANCEMODULE) {

                    // The flag string goes to the adapter unchanged; a new record stops here,
                    // while an edit keeps the dialog up and loads the record.
                    final JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("state").equals("1")) {

                        // getString throws when isBuyFinanceModule is absent, which sends the
                        // reply to the catch block.
                        String isBuyFinanceModule = jsonObject.getString("isBuyFinanceModule");//是否购买金融模块
                        listAdapter.setIsBuyFinanceModule(isBuyFinanceModule);

                        if (isAdd) {
                            myProgressDialog.dismiss();
                        } else {
                            getData();
                        }
                    } else {
                        myProgressDialog.dismiss();
                        if (jsonObject.has("message"))
                            ToastUtil.showShortToast(jsonObject.getString("message"));
                    }
                }

            } catch (Exception e) {//捕获异常

                // Any exception from parsing or from the branches above ends here; showAlertDialog
                // runs only if no dialog exists yet, and the login-timeout message text is set
                // either way.
                if (alertDialog == null)
                    showAlertDialog();
                mTextViewMsg.setText("登录超时请重新登录");
            }
        }

        // Network-level failure: the progress dialog is closed and the error text is matched for
        // timeouts and refused connections, otherwise shown as is.
        @Override
        public void onResponseFailure(String error, String url) {
            if (isFinishing())
                return;
            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            // Timeouts are recognized by either substring and take precedence over the refused
            // check.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(CostAddActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(CostAddActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(CostAddActivity.this, error);
            }
        }
    };

    /**
     * Handles the shared alert dialog's buttons; OK acts according to which of the two prompt
     * texts is currently shown, so those strings must stay identical to the ones set by the delete
     * tap and the exit paths.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_alert_ok) {//提示框的确定键
            alertDialog.dismiss();

            if ("是否删除该条明细？".equals(mTextViewMsg.getText().toString())) {
                // A row without detailId exists only on the device and is dropped at once; a row
                // with one is deleted on the server first, and the DELETE reply removes it.
                String detailId = listDatas.get(currentPosition).getDetailId();
                if (TextUtils.isEmpty(detailId)) {
                    listDatas.remove(currentPosition);
                    listAdapter.notifyItemRemoved(currentPosition);
                } else {
                    //还有id  去删除服务器上的数据
                    deleteItem(detailId);
                }
            } else if ("还有信息未保存，是否确认退出？".equals(mTextViewMsg.getText().
                    toString())) {
                // Confirmed exit discards unsaved edits; finish keeps whatever result an earlier
                // save or delete set.
                finish();
            }


        } else if (view.getId() == R.id.btn_alert_no) {//提示框的取消键
            // Cancel only closes the dialog, whichever prompt it showed, so a pending delete or
            // exit is abandoned.
            alertDialog.dismiss();


        }
    }

    /**
     * Same rule as the back button: with page-level changes pending the user must confirm in the
     * dialog before finish; only hasChange is checked here, not the adapter's flag.
     */
    @Override
    public void onBackPressed() {
        if (hasChange) {
            showAlertDialog();
            mTextViewMsg.setText("还有信息未保存，是否确认退出？");
        } else {
            finish();
        }
    }

    /**
     * Single entry point for the header buttons; the binder routes each of these ids here.
     */
    @OnClick({R.id.ib_back, R.id.tv_date, R.id.tv_comIds, R.id.btn_add_one, R.id.tv_save, R.id.tv_commit, R.id.tv_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                if (hasChange) {
                    showAlertDialog();
                    mTextViewMsg.setText("还有信息未保存，是否确认退出？");
                } else {
                    finish();
                }
                break;

            case R.id.tv_commit://完成

                // Commit needs both flags clear, page edits via hasChange and row edits via the
                // adapter; otherwise the user is told to save first.
                if (hasChange || listAdapter.isHasChange()) {
                    ToastUtil.showShortToast("请先保存");
                    return;
                }
                commit();

                break;
            case R.id.tv_save://保存
                if (hasEnpty())
                    return;

                // The label decides the call: 保存 creates, 修改 updates; the label changes to 修改 in
                // edit mode and after the first successful save.
                if (tv_save.getText().toString().equals("保存")) {//保存
                    save();
                } else if (tv_save.getText().toString().equals("修改")) {//修改
                    update();
                }

                break;
            case R.id.tv_date:
                // Opening the picker counts as a change; the picker writes into tv_date, which
                // save and update read directly, so the OK callback has nothing to do.
                hasChange = true;
                DateTimePickDialogUtil dateTimePickDialogUtil = new DateTimePickDialogUtil(
                        CostAddActivity.this, tv_date.getText().toString());
                dateTimePickDialogUtil.dateTimePicKDialog(
                        tv_date, null);
                dateTimePickDialogUtil.setOnOkClick(new DateTimePickDialogUtil.OnOkClick() {
                    @Override
                    public void onOkClickListener() {

                    }
                });
                break;
            case R.id.tv_comIds://公司
                hasChange = true;
                // The company picker uses request code 1; its reply sets comIds and the shown
                // name.
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司");
                startActivityForResult(intent, 1);
                break;

            case R.id.btn_add_one://添加一条数据
                // A row can be added only once date and company are set.
                if (hasEnpty2())
                    return;
                // The new row copies charge type, credit subject with its auxiliaries, lender sign
                // and cash flags, salesperson and vehicle details, department, staff and brand
                // from the last row; charge item, money, debit subject with its auxiliaries and
                // flags, remark and detailId are not copied.
                if (listDatas.size() > 0) {
                    //复制上一添加数据

                    CostDetailBean.DetailsBean detailsBean1 = listDatas.get(listDatas.size() - 1);
                    // A fresh bean is filled field by field, so the new row shares no object with
                    // the last one.
                    CostDetailBean.DetailsBean detailsBean2 = new CostDetailBean.DetailsBean();
                    detailsBean2.setChargeType(detailsBean1.getChargeType());
                    // The occurred date is reset to today instead of copied.
                    detailsBean2.setOccuredDate(DateUtil.getDate(new Date()));

                    detailsBean2.setLenderAccountantSubjectId(detailsBean1.getLenderAccountantSubjectId());
                    detailsBean2.setLenderAccountantSubjectName(detailsBean1.getLenderAccountantSubjectName());
                    detailsBean2.setAssistantJcClientId_lender(detailsBean1.getAssistantJcClientId_lender());
                    detailsBean2.setAssistantJcClientId_lenderName(detailsBean1.getAssistantJcClientId_lenderName());

                    detailsBean2.setAssistantJcManufacturerId_lender(detailsBean1.getAssistantJcManufacturerId_lender());
                    detailsBean2.setAssistantJcManufacturerId_lenderName(detailsBean1.getAssistantJcManufacturerId_lenderName());
                    detailsBean2.setAssistantJcAccountStatId_lender(detailsBean1.getAssistantJcAccountStatId_lender());
                    detailsBean2.setAssistantJcAccountStatId_lenderName(detailsBean1.getAssistantJcAccountStatId_lenderName());
                    detailsBean2.setAssistantJcAccountItemId_lender(detailsBean1.getAssistantJcAccountItemId_lender());
                    detailsBean2.setAssistantJcAccountItemId_lenderName(detailsBean1.getAssistantJcAccountItemId_lenderName());


                    detailsBean2.setStartDate(detailsBean1.getStartDate());
                    detailsBean2.setStopDate(detailsBean1.getStopDate());
                    detailsBean2.setEvectionDays(detailsBean1.getEvectionDays());


                    detailsBean2.setComCarId(detailsBean1.getComCarId());
                    detailsBean2.setComCarName(detailsBean1.getComCarName());
                    detailsBean2.setCarRunWayId(detailsBean1.getCarRunWayId());
                    detailsBean2.setCarRunWayName(detailsBean1.getCarRunWayName());
                    detailsBean2.setMotormanId(detailsBean1.getMotormanId());
                    detailsBean2.setMotormanName(detailsBean1.getMotormanName());
                    detailsBean2.setBeginKilometer(detailsBean1.getBeginKilometer());
                    detailsBean2.setEndKilometer(detailsBean1.getEndKilometer());
                    detailsBean2.setKilometre(detailsBean1.getKilometre());

                    detailsBean2.setComDepartmentId(detailsBean1.getComDepartmentId());
                    detailsBean2.setComDepartmentName(detailsBean1.getComDepartmentName());

                    detailsBean2.setComPersonnelId(detailsBean1.getComPersonnelId());
                    detailsBean2.setComPersonnelName(detailsBean1.getComPersonnelName());

                    detailsBean2.setTagId(detailsBean1.getTagId());
                    detailsBean2.setTagName(detailsBean1.getTagName());

                    //贷方
                    detailsBean2.setLenderAccountantSubjectName(detailsBean1.getLenderAccountantSubjectName());
                    detailsBean2.setLenderAccountantSubjectId(detailsBean1.getLenderAccountantSubjectId());
                    // Cash flags are copied too, so the new row also sends cashItemId when its
                    // copied credit subject calls for it.
                    detailsBean2.setCashSign(detailsBean1.getCashSign());
                    detailsBean2.setCashItemId(detailsBean1.getCashItemId());
                    detailsBean2.setLenderAssistantItemSign(detailsBean1.getLenderAssistantItemSign());
                    detailsBean2.setLenderAssistantStatSign(detailsBean1.getLenderAssistantStatSign());
                    detailsBean2.setLenderAssistantClientSign(detailsBean1.getLenderAssistantClientSign());
                    detailsBean2.setLenderAssistantManufacturerSign(detailsBean1.getLenderAssistantManufacturerSign());

                    listDatas.add(detailsBean2);
                } else {
                    // With no rows left, a blank row is added without a date.
                    listDatas.add(new CostDetailBean.DetailsBean());
                }
                listAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_file:
                // Attachments belong to a saved record, so the attachment screen needs a non-empty
                // id.
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.showShortToast("请先保存");
                    return;
                }
                Intent intent1 = new Intent(this, CostFileListActivity.class);
                intent1.putExtra("id", id);
                startActivity(intent1);
                break;
        }
    }

    //判断保存是否必填字段为空
    private boolean hasEnpty() {
        // Save-time validation: checks date, company and at least one row, then each row in order,
        // toasting the first problem with its 1-based row number and returning true; false means
        // everything required is present.
        if (TextUtils.isEmpty(tv_date.getText().toString())) {
            ToastUtil.showShortToast("请选择日期");
            return true;
        }
        if (TextUtils.isEmpty(comIds)) {
            ToastUtil.showShortToast("请选择公司");
            return true;
        }

        // An empty list is rejected before the row loop, so save always sends at least one row.
        if (listDatas.size() == 0) {
            ToastUtil.showShortToast("至少要有一条数据");
            return true;
        }

        for (int i = 0; i < listDatas.size(); i++) {
            // Charge type comes first; vehicle rows also need a car and salesperson rows a day
            // count.
            if (TextUtils.isEmpty(listDatas.get(i).getChargeType())) {
                ToastUtil.showShortToast("第" + (i + 1) + "条明细，请选择费用类型");
                return true;
            } else {
                if (!TextUtils.isEmpty(listDatas.get(i).getChargeType()) && listDatas.get(i).getChargeType().equals("车辆费用")) {
                    if (TextUtils.isEmpty(listDatas.get(i).getComCarId())) {
                        ToastUtil.showShortToast("第" + (i + 1) + "请完善车辆费用详细信息");
                        return true;
                    }
                } else if (!TextUtils.isEmpty(listDatas.get(i).getChargeType()) && listDatas.get(i).getChargeType().equals("业务员费用")) {
                    if (TextUtils.isEmpty(listDatas.get(i).getEvectionDays())) {
                        ToastUtil.showShortToast("第" + (i + 1) + "请完善业务员费用详细信息");
                        return true;
                    }
                }
            }

            if (TextUtils.isEmpty(listDatas.get(i).getComChargeItemId())) {
                ToastUtil.showShortToast("第" + (i + 1) + "条明细，请选择费用项目");
                return true;
            }

            if (TextUtils.isEmpty(listDatas.get(i).getMoney())) {
                ToastUtil.showShortToast("第" + (i + 1) + "条明细，请输入金额");
                return true;
            }

            if (TextUtils.isEmpty(listDatas.get(i).getAccountantSubjectId())) {
                ToastUtil.showShortToast("第" + (i + 1) + "条明细，请选择会计科目(借方)");
                return true;
            }

            // Sums the seven debit sign flags through string2int; for example flags 1, 0 and five
            // empties give 1, so the chosen subject needs auxiliaries, and each flag equal to 1
            // then needs its matching id.
            if (string2int(listDatas.get(i).getAssistantItemSign())
                    + string2int(listDatas.get(i).getAssistantStatSign())
                    + string2int(listDatas.get(i).getAssistantGoodsStandardSign())
                    + string2int(listDatas.get(i).getAssistantGoodsTypeSign())
                    + string2int(listDatas.get(i).getAssistantClientSign())
                    + string2int(listDatas.get(i).getAssistantGoodsPatternSign())
                    + string2int(listDatas.get(i).getAssistantManufacturerSign()) > 0) {

                // Flags are checked in the fixed order item, stat, standard, type, client,
                // pattern, manufacturer; only the first missing one is reported, all with the same
                // message.
                if (!TextUtils.isEmpty(listDatas.get(i).getAssistantItemSign()) &&
                        listDatas.get(i).getAssistantItemSign().equals("1")
                        && TextUtils.isEmpty(listDatas.get(i).getAssistantJcAccountItemId())) {
                    ToastUtil.showShortToast("第" + (i + 1) + "条明细，会计科目(借方)辅助核算不能为空");
                    return true;
                } else if (!TextUtils.isEmpty(listDatas.get(i).getAssistantStatSign()) &&
                        listDatas.get(i).getAssistantStatSign().equals("1")
                        && TextUtils.isEmpty(listDatas.get(i).getAssistantJcAccountStatId())) {
                    ToastUtil.showShortToast("第" + (i + 1) + "条明细，会计科目(借方)辅助核算不能为空");
                    return true;
                } else if (!TextUtils.isEmpty(listDatas.get(i).getAssistantGoodsStandardSign()) &&
                        listDatas.get(i).getAssistantGoodsStandardSign().equals("1")
                        && TextUtils.isEmpty(listDatas.get(i).getAssistantJcStandardId())) {
                    ToastUtil.showShortToast("第" + (i + 1) + "条明细，会计科目(借方)辅助核算不能为空");
                    return true;
                } else if (!TextUtils.isEmpty(listDatas.get(i).getAssistantGoodsTypeSign()) &&
                        listDatas.get(i).getAssistantGoodsTypeSign().equals("1")
                        && TextUtils.isEmpty(listDatas.get(i).getAssistantJcTypeId())) {
                    ToastUtil.showShortToast("第" + (i + 1) + "条明细，会计科目(借方)辅助核算不能为空");
                    return true;
                } else if (!TextUtils.isEmpty(listDatas.get(i).getAssistantClientSign()) &&
                        listDatas.get(i).getAssistantClientSign().equals("1")
                        && TextUtils.isEmpty(listDatas.get(i).getAssistantJcClientId())) {
                    ToastUtil.showShortToast("第" + (i + 1) + "条明细，会计科目(借方)辅助核算不能为空");
                    return true;
                } else if (!TextUtils.isEmpty(listDatas.get(i).getAssistantGoodsPatternSign()) &&
                        listDatas.get(i).getAssistantGoodsPatternSign().equals("1")
                        && TextUtils.isEmpty(listDatas.get(i).getAssistantJcPatternId())) {
                    ToastUtil.showShortToast("第" + (i + 1) + "条明细，会计科目(借方)辅助核算不能为空");
                    return true;
                } else if (!TextUtils.isEmpty(listDatas.get(i).getAssistantManufacturerSign()) &&
                        listDatas.get(i).getAssistantManufacturerSign().equals("1")
                        && TextUtils.isEmpty(listDatas.get(i).getAssistantJcManufacturerId())) {
                    ToastUtil.showShortToast("第" + (i + 1) + "条明细，会计科目(借方)辅助核算不能为空");
                    return true;
                }
            }
            // The credit subject is required even when the debit side needs no auxiliaries.
            if (TextUtils.isEmpty(listDatas.get(i).getLenderAccountantSubjectId())) {
                ToastUtil.showShortToast("第" + (i + 1) + "条明细，请选择会计科目(贷方)");
                return true;
            }
            // Same rule for the credit side, with its four lender flags and the _lender ids.
            if (string2int(listDatas.get(i).getLenderAssistantItemSign())
                    + string2int(listDatas.get(i).getLenderAssistantStatSign())
                    + string2int(listDatas.get(i).getLenderAssistantClientSign())
                    + string2int(listDatas.get(i).getLenderAssistantManufacturerSign()) > 0) {
                if (!TextUtils.isEmpty(listDatas.get(i).getLenderAssistantItemSign()) &&
                        listDatas.get(i).getLenderAssistantItemSign().equals("1")
                        && TextUtils.isEmpty(listDatas.get(i).getAssistantJcAccountItemId_lender())) {
                    ToastUtil.showShortToast("第" + (i + 1) + "条明细，会计科目(贷方)辅助核算不能为空");
                    return true;
                } else if (!TextUtils.isEmpty(listDatas.get(i).getLenderAssistantStatSign()) &&
                        listDatas.get(i).getLenderAssistantStatSign().equals("1")
                        && TextUtils.isEmpty(listDatas.get(i).getAssistantJcAccountStatId_lender())) {
                    ToastUtil.showShortToast("第" + (i + 1) + "条明细，会计科目(贷方)辅助核算不能为空");
                    return true;
                } else if (!TextUtils.isEmpty(listDatas.get(i).getLenderAssistantClientSign()) &&
                        listDatas.get(i).getLenderAssistantClientSign().equals("1")
                        && TextUtils.isEmpty(listDatas.get(i).getAssistantJcClientId_lender())) {
                    ToastUtil.showShortToast("第" + (i + 1) + "条明细，会计科目(贷方)辅助核算不能为空");
                    return true;
                } else if (!TextUtils.isEmpty(listDatas.get(i).getLenderAssistantManufacturerSign()) &&
                        listDatas.get(i).getLenderAssistantManufacturerSign().equals("1")
                        && TextUtils.isEmpty(listDatas.get(i).getAssistantJcManufacturerId_lender())) {
                    ToastUtil.showShortToast("第" + (i + 1) + "条明细，会计科目(贷方)辅助核算不能为空");
                    return true;
                }

            }

            // Department and staff are required for every row regardless of charge type.
            if (TextUtils.isEmpty(listDatas.get(i).getComDepartmentId())) {
                ToastUtil.showShortToast("第" + (i + 1) + "条明细，请选择部门");
                return true;
            }

            if (TextUtils.isEmpty(listDatas.get(i).getComPersonnelId())) {
                ToastUtil.showShortToast("第" + (i + 1) + "条明细，请选择职员");
                return true;
            }


        }


        return false;
    }

    //判断添加是否符合条件
    private boolean hasEnpty2() {
        // Lighter check used before adding a row, covering only date and company; returns true
        // after toasting when one is missing.
        if (TextUtils.isEmpty(tv_date.getText().toString())) {
            ToastUtil.showShortToast("请选择日期");
            return true;
        }
        if (TextUtils.isEmpty(comIds)) {
            ToastUtil.showShortToast("请选择公司");
            return true;
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set before any request code is checked, so returning from any picker, even cancelled,
        // marks the page changed.
        hasChange = true;
        // Each branch requires resultCode 2 and reads data extras; rows are addressed through
        // currentPosition, the row last tapped.
        if (requestCode == 1 && resultCode == 2) {

            // Company id and name come back under Id and Name, as from the other list pickers.
            comIds = data.getStringExtra("Id");
            tv_comIds.setText(data.getStringExtra("Name"));

        } else if (requestCode == 2 && resultCode == 2) {
            String name = data.getStringExtra("Name");
            // Only the charge type text is stored; type-specific details already on the row are
            // not cleared here.
            listDatas.get(currentPosition).setChargeType(name);
            listAdapter.notifyItemChanged(currentPosition);
        } else if (requestCode == 3 && resultCode == 2) {

            // Applies the returned details according to the row's charge type at return time,
            // using the same extra names the request sent.
            if (listDatas.get(currentPosition).getChargeType().equals("车辆费用")) {
                String comCarId_inx = data.getStringExtra("comCarId_inx");
                String comCarName = data.getStringExtra("comCarName");
                String motormanId_inx = data.getStringExtra("motormanId_inx");
                String motormanName = data.getStringExtra("motormanName");
                String carRunWayId_inx = data.getStringExtra("carRunWayId_inx");
                String carRunWayName = data.getStringExtra("carRunWayName");
                String beginKilometer_inx = data.getStringExtra("beginKilometer_inx");
                String endKilometer_inx = data.getStringExtra("endKilometer_inx");
                String kilometre_inx = data.getStringExtra("kilometre_inx");


                listDatas.get(currentPosition).setComCarId(comCarId_inx);
                listDatas.get(currentPosition).setComCarName(comCarName);
                listDatas.get(currentPosition).setMotormanId(motormanId_inx);
                listDatas.get(currentPosition).setMotormanName(motormanName);
                listDatas.get(currentPosition).setCarRunWayId(carRunWayId_inx);
                listDatas.get(currentPosition).setCarRunWayName(carRunWayName);
                listDatas.get(currentPosition).setBeginKilometer(beginKilometer_inx);
                listDatas.get(currentPosition).setEndKilometer(endKilometer_inx);
                listDatas.get(currentPosition).setKilometre(kilometre_inx);


            } else if (listDatas.get(currentPosition).getChargeType().equals("业务员费用")) {

                String startDate = data.getStringExtra("startDate");
                String stopDate = data.getStringExtra("stopDate");
                String evectionDays = data.getStringExtra("evectionDays");

                listDatas.get(currentPosition).setStartDate(startDate);
                listDatas.get(currentPosition).setStopDate(stopDate);
                listDatas.get(currentPosition).setEvectionDays(evectionDays);


            }

            // Refreshes the row whichever type branch ran, including neither.
            listAdapter.notifyItemChanged(currentPosition);
        } else if (requestCode == 4 && resultCode == 2) {

            // A charge item may bring a default debit subject; only when its id is non-empty are
            // the subject and its seven sign flags replaced, otherwise the row keeps its current
            // subject.
            String id = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            listDatas.get(currentPosition).setComChargeItemName(name);
            listDatas.get(currentPosition).setComChargeItemId(id);

            // The subject extras are read up front but used only when the id check below passes.
            String accountantSubjectId = data.getStringExtra("accountantSubjectId");
            String accountantSubjectName = data.getStringExtra("accountantSubjectName");

            String assistantItemSign = data.getStringExtra("assistantItemSign");
            String assistantStatSign = data.getStringExtra("assistantStatSign");
            String assistantGoodsStandardSign = data.getStringExtra("assistantGoodsStandardSign");
            String assistantGoodsTypeSign = data.getStringExtra("assistantGoodsTypeSign");
            String assistantClientSign = data.getStringExtra("assistantClientSign");
            String assistantGoodsPatternSign = data.getStringExtra("assistantGoodsPatternSign");
            String assistantManufacturerSign = data.getStringExtra("assistantManufacturerSign");
            // Name and id are set together, so the row never shows one subject while holding
            // another's id.
            if (!TextUtils.isEmpty(accountantSubjectId)) {
                listDatas.get(currentPosition).setAccountantSubjectName(accountantSubjectName);
                listDatas.get(currentPosition).setAccountantSubjectId(accountantSubjectId);
                listDatas.get(currentPosition).setAssistantItemSign(assistantItemSign);
                listDatas.get(currentPosition).setAssistantStatSign(assistantStatSign);
                listDatas.get(currentPosition).setAssistantGoodsStandardSign(assistantGoodsStandardSign);
                listDatas.get(currentPosition).setAssistantGoodsTypeSign(assistantGoodsTypeSign);
                listDatas.get(currentPosition).setAssistantClientSign(assistantClientSign);
                listDatas.get(currentPosition).setAssistantGoodsPatternSign(assistantGoodsPatternSign);
                listDatas.get(currentPosition).setAssistantManufacturerSign(assistantManufacturerSign);

            }
            listAdapter.notifyItemChanged(currentPosition);

        } else if (requestCode == 5 && resultCode == 2) {//会计科目
            // Choosing a debit subject overwrites all seven sign flags, null included, so hasEnpty
            // checks the new subject's requirements; the auxiliary ids already on the row are
            // kept.
            String id = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            listDatas.get(currentPosition).setAccountantSubjectName(name);
            listDatas.get(currentPosition).setAccountantSubjectId(id);

            String assistantItemSign = data.getStringExtra("assistantItemSign");
            String assistantStatSign = data.getStringExtra("assistantStatSign");
            String assistantGoodsStandardSign = data.getStringExtra("assistantGoodsStandardSign");
            String assistantGoodsTypeSign = data.getStringExtra("assistantGoodsTypeSign");
            String assistantClientSign = data.getStringExtra("assistantClientSign");
            String assistantGoodsPatternSign = data.getStringExtra("assistantGoodsPatternSign");
            String assistantManufacturerSign = data.getStringExtra("assistantManufacturerSign");

            listDatas.get(currentPosition).setAssistantItemSign(assistantItemSign);
            listDatas.get(currentPosition).setAssistantStatSign(assistantStatSign);
            listDatas.get(currentPosition).setAssistantGoodsStandardSign(assistantGoodsStandardSign);
            listDatas.get(currentPosition).setAssistantGoodsTypeSign(assistantGoodsTypeSign);
            listDatas.get(currentPosition).setAssistantClientSign(assistantClientSign);
            listDatas.get(currentPosition).setAssistantGoodsPatternSign(assistantGoodsPatternSign);
            listDatas.get(currentPosition).setAssistantManufacturerSign(assistantManufacturerSign);

            listAdapter.notifyItemChanged(currentPosition);
        } else if (requestCode == 6 && resultCode == 2) {//借方辅助核算
            // Auxiliary ids and names come back under the names sent with request code 6 and
            // overwrite all seven pairs.
            String assistantJcClientId = data.getStringExtra("clientId");
            String assistantJcManufacturerId = data.getStringExtra("factoryId");
            String assistantJcAccountStatId = data.getStringExtra("tongjiId");
            String assistantJcAccountItemId = data.getStringExtra("productId");
            String assistantJcTypeId = data.getStringExtra("typeId");
            String assistantJcStandardId = data.getStringExtra("stardId");
            String assistantJcPatternId = data.getStringExtra("patterId");

            String assistantJcClientName = data.getStringExtra("clientName");
            String assistantJcManufacturerName = data.getStringExtra("factoryName");
            String assistantJcAccountStatName = data.getStringExtra("tongjiName");
            String assistantJcAccountItemName = data.getStringExtra("productName");
            String assistantJcTypeName = data.getStringExtra("typeName");
            String assistantJcStandardName = data.getStringExtra("stardName");
            String assistantJcPatternName = data.getStringExtra("patterName");

            listDatas.get(currentPosition).setAssistantJcClientId(assistantJcClientId);
            listDatas.get(currentPosition).setAssistantJcManufacturerId(assistantJcManufacturerId);
            listDatas.get(currentPosition).setAssistantJcAccountStatId(assistantJcAccountStatId);
            listDatas.get(currentPosition).setAssistantJcAccountItemId(assistantJcAccountItemId);
            listDatas.get(currentPosition).setAssistantJcTypeId(assistantJcTypeId);
            listDatas.get(currentPosition).setAssistantJcStandardId(assistantJcStandardId);
            listDatas.get(currentPosition).setAssistantJcPatternId(assistantJcPatternId);

            listDatas.get(currentPosition).setAssistantJcClientName(assistantJcClientName);
            listDatas.get(currentPosition).setAssistantJcManufacturerName(assistantJcManufacturerName);
            listDatas.get(currentPosition).setAssistantJcAccountStatName(assistantJcAccountStatName);
            listDatas.get(currentPosition).setAssistantJcAccountItemName(assistantJcAccountItemName);
            listDatas.get(currentPosition).setAssistantJcTypeName(assistantJcTypeName);
            listDatas.get(currentPosition).setAssistantJcStandardName(assistantJcStandardName);
            listDatas.get(currentPosition).setAssistantJcPatternName(assistantJcPatternName);

        } else if (requestCode == 7 && resultCode == 2) {//会计科目（贷方）
            // Besides name and id, the credit subject brings its four lender sign flags and the
            // cash flags that decide whether save sends cashItemId.
            String id = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");
            listDatas.get(currentPosition).setLenderAccountantSubjectName(name);
            listDatas.get(currentPosition).setLenderAccountantSubjectId(id);

            String lenderAssistantItemSign = data.getStringExtra("lenderAssistantItemSign");
            String lenderAssistantStatSign = data.getStringExtra("lenderAssistantStatSign");
            String lenderAssistantClientSign = data.getStringExtra("lenderAssistantClientSign");
            String lenderAssistantManufacturerSign = data.getStringExtra("lenderAssistantManufacturerSign");
            String cashSign = data.getStringExtra("cashSign");
            String cashItemId = data.getStringExtra("cashItemId");

            // Cash flags are replaced on each credit subject choice, so a subject without them
            // clears what an earlier one set.
            listDatas.get(currentPosition).setCashSign(cashSign);
            listDatas.get(currentPosition).setCashItemId(cashItemId);

            listDatas.get(currentPosition).setLenderAssistantItemSign(lenderAssistantItemSign);
            listDatas.get(currentPosition).setLenderAssistantStatSign(lenderAssistantStatSign);
            listDatas.get(currentPosition).setLenderAssistantClientSign(lenderAssistantClientSign);
            listDatas.get(currentPosition).setLenderAssistantManufacturerSign(lenderAssistantManufacturerSign);

            listAdapter.notifyItemChanged(currentPosition);
        } else if (requestCode == 8 && resultCode == 2) {//贷方辅助核算
            // Overwrites the four credit auxiliary id and name pairs from the request code 8
            // reply.
            String assistantJcClientId_lender = data.getStringExtra("clientId");
            String assistantJcManufacturerId_lender = data.getStringExtra("factoryId");
            String assistantJcAccountStatId_lender = data.getStringExtra("tongjiId");
            String assistantJcAccountItemId_lender = data.getStringExtra("productId");

            String assistantJcClientId_lenderName = data.getStringExtra("clientName");
            String assistantJcManufacturerId_lenderName = data.getStringExtra("factoryName");
            String assistantJcAccountStatId_lenderName = data.getStringExtra("tongjiName");
            String assistantJcAccountItemId_lenderName = data.getStringExtra("productName");

            listDatas.get(currentPosition).setAssistantJcClientId_lender(assistantJcClientId_lender);
            listDatas.get(currentPosition).setAssistantJcManufacturerId_lender(assistantJcManufacturerId_lender);
            listDatas.get(currentPosition).setAssistantJcAccountStatId_lender(assistantJcAccountStatId_lender);
            listDatas.get(currentPosition).setAssistantJcAccountItemId_lender(assistantJcAccountItemId_lender);


            listDatas.get(currentPosition).setAssistantJcClientId_lenderName(assistantJcClientId_lenderName);
            listDatas.get(currentPosition).setAssistantJcManufacturerId_lenderName(assistantJcManufacturerId_lenderName);
            listDatas.get(currentPosition).setAssistantJcAccountStatId_lenderName(assistantJcAccountStatId_lenderName);
            listDatas.get(currentPosition).setAssistantJcAccountItemId_lenderName(assistantJcAccountItemId_lenderName);

        } else if (requestCode == 9 & resultCode == 2) {//公司部门
            // Department, staff and brand replies each set one id and name pair on the current
            // row.
            String id = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");

            listDatas.get(currentPosition).setComDepartmentId(id);
            listDatas.get(currentPosition).setComDepartmentName(name);

            listAdapter.notifyItemChanged(currentPosition);
        } else if (requestCode == 10 && resultCode == 2) {//公司职员
            String id = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");

            listDatas.get(currentPosition).setComPersonnelId(id);
            listDatas.get(currentPosition).setComPersonnelName(name);
            listAdapter.notifyItemChanged(currentPosition);
        } else if (requestCode == 11 && resultCode == 2) {//品牌
            String id = data.getStringExtra("Id");
            String name = data.getStringExtra("Name");

            listDatas.get(currentPosition).setTagId(id);
            listDatas.get(currentPosition).setTagName(name);
            listAdapter.notifyItemChanged(currentPosition);
        }
    }


    /**
     * Turns a flag string into an int for hasEnpty's sums: commas are stripped, and anything empty
     * or unparsable, including values outside int range, gives 0; for example 1,024 gives 1024 and
     * x gives 0.
     */
    public int string2int(String str) {

        try {

            if (TextUtils.isEmpty(str))
                return 0;
            str = str.replaceAll(",", "");
            return Integer.valueOf(str);

        } catch (Exception e){
            return 0;

        }

    }
}
