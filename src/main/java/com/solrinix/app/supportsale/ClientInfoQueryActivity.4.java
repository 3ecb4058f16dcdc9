package com.solrinix.app.supportsale;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.ClientListBean;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import java.util.List;

/**
 * Search screen for clients and other pick lists. The endpoint it queries depends on TITLE and
 * TITLE1, and the 确定 button can send the typed text back to the caller as a free-form 类型 or 规格
 * value.
 */
public class ClientInfoQueryActivity extends BaseActivity {
    private String TITLE;
    private String TITLE1;
    private int pageNo;
    private List<ClientListBean.ResultEntity> resultList;
    private String mAddressUrl;

    private String getClientUrl;
    private String comListUrl;
    private String maxComListUrl;
    private String storageUrl;
    private String storageNewUrl;
    private String huoWeiUrl;
    private String huoWeiUrl1;
    private String huoWeiAllocationUrl;
    private String piCiUrl;
    private String clientSortUrl;
    private String mCostNameUrl;
    private String mPayTypeUrl;
    private String mApplyTypeUrl;
    private String mBrandUrl;
    private String mInvoiceTypeUrl;
    private String mDeliveryModeUrl;
    private String mSettlementModeUrl;
    private String myBrandUrl;
    private String myCategoryUrl;
    private String myUseUrl;
    private String classUrl;
    private String factoryUrl;
    private String getArrearageQuotaCycleUrl;
    private String getClientOfClientAQChangeByMonthTempUrl;
    private String getListComWarehouseUrl;
    private String listClientCar;
    private String selectGoods;
    private String selectManagementComUrl;
    private String selectCarTypeUrl;
    private String selectGuigeUrl;

    private String getPaymentModeUrl;
    private String getAccountantSubjectUrl;
    private String getClientsBySet;
    private String getPersonnelsBySet;
    private String getComDepartment;
    private String getOutOfComWarehouse;
    private String getComcar;
    private String getDriver;
    private String getCarRunWay;
    private String getComChargeItems;//java查询所有费用类型
    private String getChargeTypes;//费用的大类

    private String pagedQueryAccountantSubjects;
    private String manuFacturer_url;
    private String tongji_url;
    private String product_url;
    private String patter_url;
    private String getManufacturer_url;
    private String payMode_url;
    private String paySubject_url;
    private String threepacks_identify_client_url;
    private String threepacks_identify_getGoodsList_url;
    private String threepacks_identify_getComStorageList_url;
    private String threepacks_identify_getOldBatchList_url;
    private String threepacks_identify_getPathogenyList_url;
    private String threepacks_identify_getJudgeResultList_url;
    private String threepacks_identify_getComPersonnelList_url;
    private String getComList2_url;
    private String getHouseStorage_url;
    private String getStorage_url3;
    private String getHouse_url3;
    private String getStorage_url4;
    private String getBatch_url3;
    private String getHouse_url4;
    private String getStorage_url5;
    private String getClientUrl3;
    private String deliverAreaUrl;
    private String getLinePersonUrl;
    private String getSourceUrl;
    private String getCarNumUrl;
    private String myBrandUrl2;
    private String getCessListUrl;
    private String getBaseListUrl;
    private String getTaskCycleUrl;
    private String getTaskCycleDetailUrl;
    private String getContractSetListUrl;
    private String getClientTypeListUrl;

    @ViewInject(R.id.et_input)
    private EditText etClientQueryInput;
    private String queryTitle;
    /**
     * Builds every endpoint from base_url, so it has to run after base_url holds the server root.
     * Only getClientUrl depends on TITLE and TITLE1; every other field gets a fixed path.
     */
    private void getUrl() {

        // A non-empty TITLE that matches none of these strings leaves getClientUrl as it was (null
        // on first call). Only an empty or null TITLE falls back to the plain getClient endpoint.
        if (!TextUtils.isEmpty(TITLE)) {
            if (TITLE.equals("销售明细")) {
                getClientUrl = base_url + "/MobilePhoneAction.do?method=getClient";
            } else if (TITLE.equals("ClientOfInCome")) {
                getClientUrl = base_url + "/MobilePhoneAction.do?method=getClientOfInCome";
            } else if (TITLE.equals("ClientOfComJudge")) {
                getClientUrl = base_url + "/MobilePhoneAction.do?method=getClientOfComJudge";
            } else if (TITLE.equals("发货单配送")) {
                getClientUrl = base_url + "/MobilePhoneAction.do?method=getClient";
            } else if (TITLE.equals("销售订单")) {
                getClientUrl = base_url + "/MobilePhoneAction.do?method=getClient";
            } else if (TITLE.equals("销售出库")) {
                getClientUrl = base_url + "/MobilePhoneAction.do?method=getClient";
            }
        }
        else {
            getClientUrl = base_url + "/MobilePhoneAction.do?method=getClient";
        }
        // This check runs after the TITLE chain on purpose, so a TITLE1 of "客户信息" or "手机下单" always
        // wins over whatever the TITLE branch chose.
        if ("客户信息".equals(TITLE1)) {//客户信息
            getClientUrl = base_url + "/MobilePhoneClientAction.do?method=getClientByOPeratorType";
        } else if ("手机下单".equals(TITLE1)) {
            getClientUrl = base_url + "/MobilePhoneOrderAction.do?method=getClientList"; //获取客户列表
        }
        comListUrl = base_url + "/MobilePhoneOrderAction.do?method=getComList";
        clientSortUrl = base_url + "/MobilePhoneAction.do?method=getClientSort";
        maxComListUrl = base_url + "/MobilePhoneAction.do?method=getCom";//最大的公司库位
        storageUrl = base_url + "/MobilePhoneAction.do?method=getComWarehouseWithoutPurview";//查询所有库房用这个
        storageNewUrl = base_url + "/MobilePhoneAction.do?method=getComWarehouseWithStore";//查询有库存的库房用这个
        huoWeiUrl = base_url + "/MobilePhoneAction.do?method=getComStorageWithoutPurview";//查询库区
        // Same endpoint as storageUrl; the two are kept as separate fields.
        huoWeiUrl1 = base_url + "/MobilePhoneAction.do?method=getComWarehouseWithoutPurview";
        huoWeiAllocationUrl = base_url + "/PhoneMoveAction.do?method=getComStorageInfo";//货位调拨特殊接口
        piCiUrl = base_url + "/MobilePhoneAction.do?method=getGoodsBatchWithoutPurview";
        mAddressUrl = base_url + "/PhoneScheduleAction.do?method=getScheduleLocations";  //地址
        mCostNameUrl = base_url + "/PhoneScheduleAction.do?method=getChargeItems";   //费用项目
        mPayTypeUrl = base_url + "/MobilePhoneAction.do?method=getBalancePaymentMode";//返款方式
        mApplyTypeUrl = base_url + "/PhoneClientRefundApplyAction.do?method=getSourceType";//流水来源类型
        mBrandUrl = base_url + "/MobilePhoneAction.do?method=getTagFromSell";// 品牌
        mInvoiceTypeUrl = base_url + "/MobilePhoneOrderAction.do?method=getInvoiceTypeList";//发票类别
        mDeliveryModeUrl = base_url + "/MobilePhoneSendGoodsAction.do?method=getSendMode";//配送方式
        mSettlementModeUrl = base_url + "/MobilePhoneOrderAction.do?method=getSellSettlementWayList";//结算方式
        myBrandUrl = base_url + "/MobilePhoneAction.do?method=getTag";
        myCategoryUrl = base_url + "/MobilePhoneAction.do?method=getType";
        myUseUrl = base_url + "/MobilePhoneAction.do?method=getUse";
        classUrl = base_url + "/MobilePhoneAction.do?method=getClass";
        factoryUrl = base_url + "/MobilePhoneAction.do?method=getJcFactory";
        getArrearageQuotaCycleUrl = base_url + "/MobilePhoneAction.do?method=getArrearageQuotaCycle";//客户需求额度变化
        getClientOfClientAQChangeByMonthTempUrl = base_url + "/MobilePhoneAction.do?method=getClientOfClientAQChangeByMonthTemp";//历史累计经营额度
        getListComWarehouseUrl = base_url + "/PhoneCarTeamWorkOrderAction.do?method=listComWarehouse";//车队作业单选择车辆
        listClientCar = base_url + "/PhoneCarTeamWorkOrderAction.do?method=listClientCar";//车队作业单删除车辆
        selectGoods = base_url + "/PhoneCarTeamWorkOrderAction.do?method=selectGoods";//车队作业单选择品名
        selectManagementComUrl = base_url + "/PhoneCarTeamWorkOrderAction.do?method=selectManagementCom";
        selectCarTypeUrl = base_url + "/PhoneCarTeamWorkOrderAction.do?method=selectCarType";//车型列表

        selectGuigeUrl = base_url + "/MobilePhoneAction.do?method=getStandard";// 规格
        getPaymentModeUrl = base_url + "/PhoneIncomeNewAction.do?method=getPaymentMode";//收款方式java查询
        getAccountantSubjectUrl = base_url + "/PhoneIncomeNewAction.do?method=getAccountantSubject";//收款科目java查询
        getClientsBySet = base_url + "/PhoneIncomeNewAction.do?method=getClientsBySet";//获取客户
        getPersonnelsBySet = base_url + "/PhoneIncomeNewAction.do?method=getPersonnelsBySet";//获取销售员java查询
        getComDepartment = base_url + "/PhoneIncomeNewAction.do?method=getDepartmentsBySet";//获取部门java查询
        getOutOfComWarehouse = base_url + "/MobilePhoneAction.do?method=getOutOfComWarehouse";//调出库房java查询

        getComChargeItems = base_url + "/PhoneChargeAction.do?method=getComChargeItems";//获取所有费用java查询
        getChargeTypes = base_url + "/PhoneChargeAction.do?method=getChargeTypes";//费用大类
        getComcar = base_url + "/MobilePhoneAction.do?method=getComCar";//选择车牌
        getDriver = base_url + "/MobilePhoneSendGoodsAction.do?method=getDriver";//选择司机
        getCarRunWay = base_url + "/MobilePhoneAction.do?method=getCarRunWay";//选择行驶证

        pagedQueryAccountantSubjects = base_url + "/PhoneChargeAction.do?method=pagedQueryAccountantSubjects";//获取会计科目
        manuFacturer_url = base_url + "/MobilePhoneAction.do?method=getManufacturer";//查询所有供应商
        tongji_url = base_url + "/MobilePhoneAction.do?method=getStatistic";
        product_url = base_url + "/MobilePhoneAction.do?method=getItem";
        patter_url = base_url + "/MobilePhoneAction.do?method=getPatternFromStore";
        // Same endpoint as manuFacturer_url.
        getManufacturer_url = base_url + "/MobilePhoneAction.do?method=getManufacturer";
        payMode_url = base_url + "/PhonePayNewAction.do?method=getPaymentMode";
        paySubject_url = base_url + "/PhonePayNewAction.do?method=getAccountantSubject";
        threepacks_identify_client_url = base_url + "/PhoneComJudgeAction.do?method=getClientsBySet";
        threepacks_identify_getGoodsList_url = base_url + "/PhoneComJudgeAction.do?method=getGoodsList";//获取品名
        threepacks_identify_getComStorageList_url = base_url + "/PhoneComJudgeAction.do?method=getComStorageList";//获取库位
        threepacks_identify_getOldBatchList_url = base_url + "/PhoneComJudgeAction.do?method=getOldBatchList";//获取批次号
        threepacks_identify_getPathogenyList_url = base_url + "/PhoneComJudgeAction.do?method=getPathogenyList";//查询不合格原因
        threepacks_identify_getJudgeResultList_url = base_url + "/PhoneComJudgeAction.do?method=getJudgeResultList";//获取鉴定结论
        threepacks_identify_getComPersonnelList_url = base_url + "/PhoneComJudgeAction.do?method=getComPersonnelList";
        getComList2_url = base_url + "/PhoneBeforeComWarehouseServiceChargeAction.do?method=getComList";
        getHouseStorage_url = base_url + "/PhoneBeforeComWarehouseComStorageLoadAction.do?method=listSelect";//查询库位
        getStorage_url3 = base_url + "/PhoneBeforeComWarehouseInStoreAction.do?method=listComStorage";//查询库位
        // Same endpoint as getHouseStorage_url.
        getHouse_url3 = base_url + "/PhoneBeforeComWarehouseComStorageLoadAction.do?method=listSelect";//查询库位
        getStorage_url4 = base_url + "/PhoneMoveAction.do?method=getComStorageWithStore";//查询库位
        getBatch_url3 = base_url + "/PhoneMoveAction.do?method=getGoodsBatchWithStore";//查询批次
        getHouse_url4 = base_url + "/MobilePhoneAction.do?method=getComWarehouseQZC";//查询库房
        getStorage_url5 = base_url + "/MobilePhoneAction.do?method=getComStorageQZC";//查询库区
        getClientUrl3 = base_url + "/PhoneFncAnlClientAccountCompareAction.do?method=getClientList";
        deliverAreaUrl = base_url + "/MobilePhoneClientAction.do?method=getClientRadiateArea";//客户管理-配送范围
        getLinePersonUrl = base_url + "/MobilePhoneClientInStoreOrderAction.do?method=phonePagedQueryClientPersonnel4Build";//配送范围-线路人员查询接口
        getSourceUrl = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getSourceList";//源单
        getCarNumUrl = base_url + "/PhoneScheduleAction.do?method=pagedQueryAssistantAccountItem4App";
        myBrandUrl2 = base_url + "/MobilePhoneAction.do?method=getTagFromBasicWithoutPurview";//品牌
        getCessListUrl = base_url + "/PhoneComJudgeAction.do?method=getCessList";
        getBaseListUrl = base_url + "/MobilePhoneAction.do?method=getBaseWithoutPurview";
        getTaskCycleUrl = base_url + "/MobilePhoneAction.do?method=getClientMissionPlanCycle";//周期
        getTaskCycleDetailUrl = base_url + "/MobilePhoneAction.do?method=getClientMissionPlanCycleDetail";//周期明细
        getContractSetListUrl = base_url + "/PhoneSellContractApplyAction.do?method=getContractSetList";
        getClientTypeListUrl = base_url + "/MobilePhoneAction.do?method=getClientType";
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive too soon after the previous one are dropped, so a double tap cannot
        // start two searches or open two forms.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.btn_search:
                // judgeNetWork updates isConnected. When offline, the search does nothing here:
                // the list and page number are left unchanged.
                judgeNetWork();
                if (isConnected) {
                    // Clears old rows and resets pageNo to 0 before the fetch, so a new keyword
                    // starts from the first page instead of appending to the previous result.
                    // resultList must already be non-null here.
                    resultList.clear();
                    pageNo = 0;
                    myProgressDialog.show();
                    hideSoftKeyboard();
                    getDataFromNet();
                }
                break;
            case R.id.btn_alert_no://取消
                alertDialog.dismiss();
                break;
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                // Confirming this dialog closes every activity that activityManager tracks, not
                // just this screen.
                activityManager.finishAllActivity();
                break;
            case R.id.tv_baseactivity_operate:
                // The operate button's label decides its role. "添加" opens a new client form, and
                // "确定" returns the typed text to the caller. Any other label does nothing.
                if (mTextViewOperate.getText().toString().equals("添加")) {
                    Intent ClientAddIntent = new Intent(this, ClientInfoDetailNewActivity.class);
                    // The typed query is passed on as the new client's name, so a search that
                    // found nothing can go straight into adding that client.
                    ClientAddIntent.putExtra("clientName", etClientQueryInput.getText().toString());
                    ClientAddIntent.putExtra("isadd", true);
                    // Request code 1 identifies this add flow when the result comes back.
                    this.startActivityForResult(ClientAddIntent, 1);
                } else if (mTextViewOperate.getText().toString().equals("确定")) {
                    // Empty input always blocks the return, but a hint toast appears only for 类型
                    // and 规格. Other titles return silently.
                    if (TextUtils.isEmpty(etClientQueryInput.getText().toString())) {
                        if ("类型".equals(queryTitle)) {
                            ToastUtil.showShortToast("请输入类型");
                        } else if ("规格".equals(queryTitle)) {
                            ToastUtil.showShortToast("请输入规格");
                        }
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("Name", etClientQueryInput.getText().toString());
                    // The result code tells the caller which value came back: 10 for 类型, 2 for 规格.
                    // For any other queryTitle no result is set, so the caller receives the
                    // default RESULT_CANCELED.
                    if ("类型".equals(queryTitle)) {
                        setResult(10, intent);
                    } else if ("规格".equals(queryTitle)) {
                        setResult(2, intent);
                    }
                    // finish runs only after setResult, so the caller receives the Name extra with
                    // its result code.
                    finish();
                }
                break;
            default:
                break;
        }
    }

}
