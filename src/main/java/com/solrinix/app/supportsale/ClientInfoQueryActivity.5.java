package com.solrinix.app.supportsale;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.ClientListBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.zhichengsoft.R;
import java.util.List;

/**
 * Lookup screen shared by many forms. When isQueryActivity is true, queryTitle (and for some
 * titles TITLE1 or TITLE) selects which list is fetched. Otherwise the screen only searches
 * clients by name.
 */
public class ClientInfoQueryActivity extends BaseActivity {

    @ViewInject(R.id.et_input)
    private EditText etClientQueryInput;
    private boolean isQueryActivity = false;
    /**
     * depId, set, goodsId, mClientId and the other fields given "" here start as empty strings, so
     * requests built before they are set send "". queryTitle, comId and every name after
     * noSelectCilentSign start as null.
     */
    private String queryTitle, comId, depId = "", set = "", goodsId = "", mClientId = "",
            mPayType = "", mContractCycleId = "", TITLE, TITLE1, id = "", menuSource = "", planCycleId = "", comId4eqOrIsNull = "",
            noSelectCilentSign = ""
            , searchType, applyType, comId4Name, arrearageQuotaCycleId4Name, comPersonnelId, baseId, selectGoods, getClientUrl, getStorage_url5, getStorage_url4, getStorage_url3, getBatch_url3, getHouse_url3, getHouse_url4, getCarRunWay, getDriver, getComcar, listClientCar, getArrearageQuotaCycleUrl, getListComWarehouseUrl, getComChargeItems, getChargeTypes, pagedQueryAccountantSubjects, getClientUrl3, huoWeiAllocationUrl, getAccountantSubjectUrl, getOutOfComWarehouse, myUseUrl, getSourceUrl, getLinePersonUrl, myBrandUrl2, getCessListUrl, getBaseListUrl, getClientsBySet, getPersonnelsBySet, getComList2_url, getHouseStorage_url, getComDepartment, payMode_url, paySubject_url, threepacks_identify_client_url, threepacks_identify_getJudgeResultList_url, threepacks_identify_getComPersonnelList_url, threepacks_identify_getPathogenyList_url, threepacks_identify_getOldBatchList_url, threepacks_identify_getComStorageList_url, threepacks_identify_getGoodsList_url, getManufacturer_url;
    private String myCategoryUrl, huoWeiUrl1, manuFacturer_url, classUrl, tongji_url, product_url, patter_url, deliverAreaUrl, getTaskCycleUrl, getTaskCycleDetailUrl;
    private String factoryUrl, maxComListUrl, selectGuigeUrl, getClientOfClientAQChangeByMonthTempUrl, selectManagementComUrl
            , getClientTypeListUrl, getContractSetListUrl, formsSign, getCarNumUrl, selectCarTypeUrl, getPaymentModeUrl;
    /**
     * Starts at 0 and is raised before each request, so the first request asks for page 1. A new
     * search must reset it to 0, or it continues from the last page reached.
     */
    private int pageNo;
    private String comListUrl, storageUrl, clientSortUrl, myBrandUrl, huoWeiUrl,
            storageNewUrl, mInvoiceTypeUrl, mSettlementModeUrl, mCostNameUrl, mAddressUrl, mBrandUrl
            , piCiUrl, mApplyTypeUrl, mDeliveryModeUrl, mPayTypeUrl;
    /**
     * Must already be non-null when a fixed-list title is searched, because those branches add to
     * it directly.
     */
    private List<ClientListBean.ResultEntity> resultList;
    /**
     * Each flag switches a few titles to a different URL or a different parameter set. isNewStore
     * affects both "仓库" and "单据类型".
     */
    private boolean isNewGetCom = false, isNewStore = false;

    /**
     * Builds one page of the current lookup and sends it with netUtil. Every request carries
     * pageNo, tokenId and shopComId. Titles are matched exactly, so "品牌", "品牌1" and "品牌2" are
     * separate lookups, as are "付款方式" and "付款方式+", and "会计科目" and "会计科目+". A title that matches
     * nothing falls through to the client search at the end.
     */
    private void getDataFromNet() {
        // Incremented before use. With pageNo at 0 this request sends "1"; the next call sends
        // "2".
        pageNo = pageNo + 1;
        String search = etClientQueryInput.getText().toString();
        final RequestParams params = new RequestParams();
        params.addBodyParameter("pageNo", "" + pageNo);
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null default shop company id into "", so this parameter always has
        // a string value.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        if (isQueryActivity) {
            String url = "";
            // The branches up to "物流网点" compare with the constant first and so tolerate a null
            // queryTitle. From "分类" on, queryTitle.equals is called, so queryTitle must be
            // non-null whenever isQueryActivity is true.
            if ("合同周期".equals(queryTitle)) {
                url = base_url + "/PhonePersonnelClientContractAction.do?method=getContractCycle";
                params.addBodyParameter("name", search);
                netUtil.getNetGetRequest(url, params);
            } else if ("合同周期明细".equals(queryTitle)) {
                url = base_url + "/PhonePersonnelClientContractAction.do?method=getContractCycleDetail";
                params.addBodyParameter("name", search);
                params.addBodyParameter("contractCycleId", mContractCycleId);
                netUtil.getNetGetRequest(url, params);
            } else if ("操作员".equals(queryTitle)) {
                params.addBodyParameter("operatorName", search);
                url = base_url + "/ClientRecallAction.do?method=appSearchOperatorList";
                netUtil.getNetGetRequest(url, params);
            } else if ("运营公司".equals(queryTitle)) {
                url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getBusinessComList";
                params.addBodyParameter("businessComName", search);
                params.addBodyParameter("contractCycleId", mContractCycleId);
                netUtil.getNetGetRequest(url, params);
            } else if ("税号".equals(queryTitle)) {
                url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getTaxNumList";
                params.addBodyParameter("buildInvoiceComName", search);
                netUtil.getNetGetRequest(url, params);
            } else if ("公司".equals(queryTitle)) {
                // Both branches send the same comName parameter; the flag only picks maxComListUrl
                // or comListUrl.
                if (isNewGetCom) {
                    params.addBodyParameter("comName", search);
                    netUtil.getNetGetRequest(maxComListUrl, params);
                } else {
                    params.addBodyParameter("comName", search);
                    netUtil.getNetGetRequest(comListUrl, params);
                }
            } else if ("部门".equals(queryTitle)) {
                // depName is added for every variant. TITLE1 then selects the endpoint and its
                // extra parameters. Any TITLE1 other than "部门2" to "部门5" uses the order department
                // list with comId only.
                params.addBodyParameter("depName", search);
                if ("部门2".equals(TITLE1)) {
                    params.addBodyParameter("comId", comId);
                    url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getDepList";
                } else if ("部门3".equals(TITLE1)) {
                    params.addBodyParameter("comId", comId);
                    params.addBodyParameter("clientId", mClientId);
                    params.addBodyParameter("menuSource", menuSource);
                    url = base_url + "/MobilePhoneAction.do?method=getDepWidthCom";
                } else if ("部门4".equals(TITLE1)) {
                    params.addBodyParameter("comId", comId);
                    params.addBodyParameter("clientId", mClientId);
                    url = base_url + "/PhoneIncomeNewAction.do?method=getDepartmentsBySet";
                } else if ("部门5".equals(TITLE1)) {
                    params.addBodyParameter("comId", comId);
                    params.addBodyParameter("clientId", mClientId);
                    url = base_url + "/PhoneComJudgeAction.do?method=getDepartmentsBySet";
                } else {
                    params.addBodyParameter("comId", comId);
                    url = base_url + "/MobilePhoneOrderAction.do?method=getDepList";
                }
                netUtil.getNetGetRequest(url, params);
            } else if ("客户分类".equals(queryTitle)) {
                params.addBodyParameter("clientSortName", search);
                netUtil.getNetGetRequest(clientSortUrl, params);
            } else if ("仓库".equals(queryTitle)) {
                // Both variants filter by comIds and warehouse name. The new one also narrows by
                // goodsId; the old one narrows by baseId instead.
                if (isNewStore) {
                    params.addBodyParameter("comIds", comId);
                    params.addBodyParameter("goodsId", goodsId);
                    params.addBodyParameter("comWarehouseName", search);
                    netUtil.getNetGetRequest(storageNewUrl, params);
                } else {
                    params.addBodyParameter("comIds", comId);
                    params.addBodyParameter("baseIds", baseId);
                    params.addBodyParameter("comWarehouseName", search);
                    netUtil.getNetGetRequest(storageUrl, params);
                }
            } else if ("货位".equals(queryTitle)) {
                params.addBodyParameter("comIds", comId);
                params.addBodyParameter("comStorageName", search);
                // Warehouse ids here come from the launching intent, not from a field, so they
                // must be passed as the "comWarehouseId" extra. If the extra is absent,
                // getStringExtra gives null.
                params.addBodyParameter("comWarehouseIds", getIntent().getStringExtra("comWarehouseId"));
                netUtil.getNetGetRequest(huoWeiUrl, params);
            } else if ("调入仓库".equals(queryTitle) || "调出仓库".equals(queryTitle)) {
                params.addBodyParameter("comIds", comId);
                params.addBodyParameter("nameOrShortName", search);
                params.addBodyParameter("comWarehouseIds", getIntent().getStringExtra("comWarehouseId"));
                netUtil.getNetGetRequest(huoWeiUrl1, params);
            } else if ("调拨货位".equals(queryTitle)) {
                // Unlike "货位", this lookup sends a single comId and comWarehouseId rather than the
                // plural comIds and comWarehouseIds keys.
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("comWarehouseId", getIntent().getStringExtra("comWarehouseId"));
                params.addBodyParameter("nameOrShortName", search);
                netUtil.getNetGetRequest(huoWeiAllocationUrl, params);
            } else if ("批次".equals(queryTitle)) {
                params.addBodyParameter("comIds", comId);
                params.addBodyParameter("goodsBatchName", search);
                netUtil.getNetGetRequest(piCiUrl, params);
            } else if ("职员".equals(queryTitle)) {
                // TITLE1 chooses the endpoint. The variants differ in key names: "comDepartmentId"
                // against "depId" or "depIds", and "comId" against "comIds". "职员4" sends no search
                // text, so the typed filter does not reach that request.
                if ("职员2".equals(TITLE1)) {
                    params.addBodyParameter("comId", comId);
                    params.addBodyParameter("depId", depId);
                    params.addBodyParameter("comPersonnelName", search);
                    url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getComPersonnelList";
                    netUtil.getNetGetRequest(url, params);
                } else if ("职员3".equals(TITLE1)) {
                    params.addBodyParameter("comId", comId);
                    params.addBodyParameter("comDepartmentId", depId);
                    params.addBodyParameter("clientId", mClientId);
                    params.addBodyParameter("name", search);
                    url = base_url + "/PhoneComJudgeAction.do?method=getPersonnelsBySet";
                    netUtil.getNetGetRequest(url, params);
                } else if ("职员4".equals(TITLE1)) {
                    params.addBodyParameter("comId", comId);
                    params.addBodyParameter("comDepartmentId", depId);
                    params.addBodyParameter("clientId", mClientId);
                    url = base_url + "/MobilePhoneClientInStoreOrderAction.do?method=getPersonnelsBySet";
                    netUtil.getNetGetRequest(url, params);
                } else {
                    // Default staff lookup. It uses the plural keys and also passes menuSource and
                    // the client id.
                    params.addBodyParameter("comIds", comId);
                    params.addBodyParameter("depIds", depId);
                    params.addBodyParameter("comPersonnelName", search);
                    params.addBodyParameter("menuSource", menuSource);
                    params.addBodyParameter("clientId", mClientId);
                    url = base_url + "/MobilePhoneAction.do?method=getComPersonnel";
                    netUtil.getNetGetRequest(url, params);
                }
            } else if ("地址".equals(queryTitle)) {
                params.addBodyParameter("nameOrShortName", search);

                netUtil.getNetGetRequest(mAddressUrl, params);
            } else if ("费用名称".equals(queryTitle)) {
                params.addBodyParameter("nameOrShortName", search);
                netUtil.getNetGetRequest(mCostNameUrl, params);
            } else if ("付款方式".equals(queryTitle)) {
                params.addBodyParameter("paymentModeName", search);
                // isOldBlance carries mPayType, which stays "" unless set elsewhere.
                params.addBodyParameter("isOldBlance", mPayType);
                netUtil.getNetGetRequest(mPayTypeUrl, params);
            } else if ("申请类型".equals(queryTitle)) {
                // Sends only the common parameters; the typed text is not used.
                netUtil.getNetGetRequest(mApplyTypeUrl, params);
            } else if ("拜访类型".equals(queryTitle)) {
                url = base_url + "/PhoneComPersonnelWorkLogAction.do?method=getWorkLogType";
                netUtil.getNetGetRequest(url, params);
            } else if ("品牌".equals(queryTitle)) {
                // comId4eqOrIsNull is passed through as is; it is "" until set.
                params.addBodyParameter("comId4eqOrIsNull", comId4eqOrIsNull);
                params.addBodyParameter("tagName", search);
                // typeIds is always sent empty for this lookup.
                params.addBodyParameter("typeIds", "");
                netUtil.getNetGetRequest(mBrandUrl, params);
            } else if ("发票类型".equals(queryTitle)) {
                params.addBodyParameter("invoiceTypeName", search);
                params.addBodyParameter("comIds", comId);
                netUtil.getNetGetRequest(mInvoiceTypeUrl, params);
            } else if ("送货方式".equals(queryTitle)) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("comIds", comId);
                netUtil.getNetGetRequest(mDeliveryModeUrl, params);
            } else if ("物流公司".equals(queryTitle)) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("comIds", comId);
                url = base_url + "/MobilePhoneSendGoodsAction.do?method=getFreightCom";
                netUtil.getNetGetRequest(url, params);
            } else if ("开发票".equals(queryTitle)) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("depId", depId);
                params.addBodyParameter("clientName", search);
                url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getClientList";
                netUtil.getNetGetRequest(url, params);
            } else if ("票据类型".equals(queryTitle)) {
                params.addBodyParameter("invoiceTypeName", search);
                url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getInvoiceTypeList";
                netUtil.getNetGetRequest(url, params);
            } else if ("还款方式".equals(queryTitle)) {
                params.addBodyParameter("paymentModeListName", search);
                url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getPaymentModeList";
                netUtil.getNetGetRequest(url, params);
            } else if ("开票单位".equals(queryTitle)) {
                params.addBodyParameter("clientId", mClientId);
                params.addBodyParameter("buildInvoiceComName", search);
                // Sends noSelectCilentSign, which stays "" unless set elsewhere.
                params.addBodyParameter("noSelectCilentSign", noSelectCilentSign);
                url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getClientInvoiceList";
                netUtil.getNetGetRequest(url, params);
            } else if ("出票单位".equals(queryTitle)) {
                params.addBodyParameter("clientId", mClientId);
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("buildInvoiceComName", search);
                url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getIssuingUnitList";
                netUtil.getNetGetRequest(url, params);
            } else if ("商品".equals(queryTitle)) {
                params.addBodyParameter("clientId", mClientId);
                params.addBodyParameter("goodsName", search);
                url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=search4Goods";
                netUtil.getNetGetRequest(url, params);
            } else if ("结算方式".equals(queryTitle)) {
                params.addBodyParameter("sellSettlementWayName", search);
                params.addBodyParameter("comIds", comId);
                // searchType has no initializer, so it is null unless set before this lookup.
                params.addBodyParameter("searchType", searchType);
                netUtil.getNetGetRequest(mSettlementModeUrl, params);
            } else if ("确认标志".equals(queryTitle)) {
                // Fixed list with no request, so the progress dialog is dismissed here. Ids "0"
                // and "1" are the values stored for the two entries. Entries are appended to
                // resultList, which this method does not clear.
                myProgressDialog.dismiss();
                ClientListBean.ResultEntity entity = new ClientListBean.ResultEntity();
                entity.setId("0");
                entity.setName("未确认");
                resultList.add(entity);

                ClientListBean.ResultEntity entity1 = new ClientListBean.ResultEntity();
                entity1.setId("1");
                entity1.setName("已确认");
                resultList.add(entity1);
            } else if ("作废标志".equals(queryTitle)) {
                // These two entries carry only a name; no id is set on them.
                myProgressDialog.dismiss();
                ClientListBean.ResultEntity entity = new ClientListBean.ResultEntity();
                entity.setName("未作废");
                resultList.add(entity);

                ClientListBean.ResultEntity entity1 = new ClientListBean.ResultEntity();
                entity1.setName("已作废");
                resultList.add(entity1);
            } else if ("休息类型".equals(queryTitle)) {
                // Fixed list: id "0" for the first entry and "1" for the second, shown without a
                // request.
                myProgressDialog.dismiss();
                ClientListBean.ResultEntity entity = new ClientListBean.ResultEntity();
                entity.setId("0");
                entity.setName("请假");
                resultList.add(entity);

                ClientListBean.ResultEntity entity1 = new ClientListBean.ResultEntity();
                entity1.setId("1");
                entity1.setName("调休");
                resultList.add(entity1);
            } else if ("报表周期".equals(queryTitle)) {
                // Only formsSign is sent besides the common parameters; the typed text is not
                // used.
                params.addBodyParameter("formsSign", formsSign);
                url = base_url + "/PhonePersonnelWorkFormsAction.do?method=queryWeeks";
                netUtil.getNetGetRequest(url, params);
            } else if ("模板类别".equals(queryTitle)) {
                // Fixed list of three report kinds with ids "0", "1" and "2".
                myProgressDialog.dismiss();
                ClientListBean.ResultEntity entity = new ClientListBean.ResultEntity();
                entity.setId("0");
                entity.setName("日报");
                resultList.add(entity);

                ClientListBean.ResultEntity entity1 = new ClientListBean.ResultEntity();
                entity1.setId("1");
                entity1.setName("周报");
                resultList.add(entity1);

                ClientListBean.ResultEntity entity2 = new ClientListBean.ResultEntity();
                entity2.setId("2");
                entity2.setName("月报");
                resultList.add(entity2);
            } else if ("单据类型".equals(queryTitle)) {
                // isNewStore decides whether receipt types come from the server or from the fixed
                // list of six types below, with ids "0" to "5".
                if (isNewStore) {
                    url = base_url + "/MobilePhoneAction.do?method=getOrderReceiptType";
                    netUtil.getNetGetRequest(url, params);
                } else {
                    // No request is made on this path, so the dialog must be closed here.
                    myProgressDialog.dismiss();
                    ClientListBean.ResultEntity entity = new ClientListBean.ResultEntity();
                    entity.setId("0");
                    entity.setName("发货单");
                    resultList.add(entity);

                    ClientListBean.ResultEntity entity1 = new ClientListBean.ResultEntity();
                    entity1.setId("1");
                    entity1.setName("采购单");
                    resultList.add(entity1);

                    ClientListBean.ResultEntity entity2 = new ClientListBean.ResultEntity();
                    entity2.setId("2");
                    entity2.setName("其他入库");
                    resultList.add(entity2);

                    ClientListBean.ResultEntity entity3 = new ClientListBean.ResultEntity();
                    entity3.setId("3");
                    entity3.setName("其他出库");
                    resultList.add(entity3);

                    ClientListBean.ResultEntity entity4 = new ClientListBean.ResultEntity();
                    entity4.setId("4");
                    entity4.setName("转库出库");
                    resultList.add(entity4);

                    ClientListBean.ResultEntity entity5 = new ClientListBean.ResultEntity();
                    entity5.setId("5");
                    entity5.setName("转库入库");
                    resultList.add(entity5);
                }
            } else if ("类型".equals(queryTitle)) {
                params.addBodyParameter("comId4eqOrIsNull", comId4eqOrIsNull);
                params.addBodyParameter("typeName", search);
                netUtil.getNetGetRequest(myCategoryUrl, params);
            } else if ("品牌1".equals(queryTitle)) {
                params.addBodyParameter("tagName", search);
                netUtil.getNetGetRequest(myBrandUrl, params);
            } else if ("用途".equals(queryTitle)) {
                params.addBodyParameter("useName", search);
                netUtil.getNetGetRequest(myUseUrl, params);
            } else if ("物流网点".equals(queryTitle)) {
                url = base_url + "/MobilePhoneSendGoodsAction.do?method=listFreightNetwork";
                params.addBodyParameter("comIds", comId);
                params.addBodyParameter("name", search);
                netUtil.getNetGetRequest(url, params);
            } else if (queryTitle.equals("分类")) {
                params.addBodyParameter("className", search);
                netUtil.getNetGetRequest(classUrl, params);
            } else if (queryTitle.equals("工厂")) {
                params.addBodyParameter("jcFactoryName", search);
                netUtil.getNetGetRequest(factoryUrl, params);
            } else if (queryTitle.equals("欠款期间")) {
                params.addBodyParameter("arrearageQuotaCycleName", search);
                netUtil.getNetGetRequest(getArrearageQuotaCycleUrl, params);
            } else if (queryTitle.equals("施工单仓库")) {
                // Filters by client only; the typed text is not sent.
                params.addBodyParameter("clientId", mClientId);
                netUtil.getNetGetRequest(getListComWarehouseUrl, params);
            } else if (queryTitle.equals("施工单车辆")) {
                params.addBodyParameter("search", search);
                netUtil.getNetGetRequest(listClientCar, params);
            } else if (queryTitle.equals("选择商品")) {
                // Sends the id field rather than the typed text.
                params.addBodyParameter("id", id);
                netUtil.getNetGetRequest(selectGoods, params);
            } else if (queryTitle.equals("管理公司")) {
                // Sends only the common parameters.
                netUtil.getNetGetRequest(selectManagementComUrl, params);
            } else if (queryTitle.equals("回款方式")) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("comId", comId);
                netUtil.getNetGetRequest(getPaymentModeUrl, params);
            } else if (queryTitle.equals("会计科目")) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("comId", comId);
                netUtil.getNetGetRequest(getAccountantSubjectUrl, params);
            } else if (queryTitle.equals("收款客户")) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("comDepartmentId", depId);
                netUtil.getNetGetRequest(getClientsBySet, params);
            } else if (queryTitle.equals("收款职员")) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("clientId", mClientId);
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("comDepartmentId", depId);
                netUtil.getNetGetRequest(getPersonnelsBySet, params);
            } else if (queryTitle.equals("商品仓库")) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("goodsId", goodsId);
                params.addBodyParameter("comId", comId);
                netUtil.getNetGetRequest(getOutOfComWarehouse, params);
            } else if (queryTitle.equals("费用项目")) {
                // Charge items and charge types are fetched without any filter beyond the common
                // parameters.
                netUtil.getNetGetRequest(getComChargeItems, params);
            } else if (queryTitle.equals("费用类型")) {
                netUtil.getNetGetRequest(getChargeTypes, params);
            } else if (queryTitle.equals("车辆信息")) {
                // The typed text is sent as "num", the key this lookup uses for the vehicle
                // search.
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("num", search);
                netUtil.getNetGetRequest(getComcar, params);
            } else if (queryTitle.equals("司机信息")) {
                params.addBodyParameter("name", search);
                netUtil.getNetGetRequest(getDriver, params);
            } else if (queryTitle.equals("线路")) {
                params.addBodyParameter("name", search);
                netUtil.getNetGetRequest(getCarRunWay, params);
            } else if (queryTitle.equals("会计科目+")) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("comId", comId);
                netUtil.getNetGetRequest(pagedQueryAccountantSubjects, params);
            } else if (queryTitle.equals("厂商")) {
                params.addBodyParameter("comId4eqOrIsNull", comId4eqOrIsNull);
                params.addBodyParameter("nameOrShortName", search);
                netUtil.getNetGetRequest(manuFacturer_url, params);
            } else if (queryTitle.equals("统计")) {
                // "统计" and "项目" send comId4eqOrIsNull but no search text.
                params.addBodyParameter("comId4eqOrIsNull", comId4eqOrIsNull);
                netUtil.getNetGetRequest(tongji_url, params);
            } else if (queryTitle.equals("项目")) {
                params.addBodyParameter("comId4eqOrIsNull", comId4eqOrIsNull);
                netUtil.getNetGetRequest(product_url, params);
            } else if (queryTitle.equals("花纹")) {
                params.addBodyParameter("comId4eqOrIsNull", comId4eqOrIsNull);
                params.addBodyParameter("nameOrShortName", search);
                netUtil.getNetGetRequest(patter_url, params);
            } else if (queryTitle.equals("供应商")) {
                params.addBodyParameter("comId4eqOrIsNull", comId4eqOrIsNull);
                params.addBodyParameter("name", search);
                netUtil.getNetGetRequest(getManufacturer_url, params);
            } else if (queryTitle.equals("付款方式+")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("name", search);
                netUtil.getNetGetRequest(payMode_url, params);
            } else if (queryTitle.equals("付款会计科目")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("name", search);
                netUtil.getNetGetRequest(paySubject_url, params);
            } else if (queryTitle.equals("客户(2)")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("comDepartmentId", depId);
                params.addBodyParameter("name", search);
                netUtil.getNetGetRequest(threepacks_identify_client_url, params);
            } else if (queryTitle.equals("商品(2)")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("comDepartmentId", depId);
                params.addBodyParameter("name", search);
                netUtil.getNetGetRequest(threepacks_identify_getGoodsList_url, params);
            } else if (queryTitle.equals("货位(2)")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("name", search);
                netUtil.getNetGetRequest(threepacks_identify_getComStorageList_url, params);
            } else if (queryTitle.equals("批次(2)")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("name", search);
                netUtil.getNetGetRequest(threepacks_identify_getOldBatchList_url, params);
            } else if (queryTitle.equals("病因")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("name", search);
                netUtil.getNetGetRequest(threepacks_identify_getPathogenyList_url, params);
            } else if (queryTitle.equals("结果")) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("comId", comId);
                netUtil.getNetGetRequest(threepacks_identify_getJudgeResultList_url, params);
            } else if (queryTitle.equals("质检员")) {
                params.addBodyParameter("name", search);
                netUtil.getNetGetRequest(threepacks_identify_getComPersonnelList_url, params);
            } else if (queryTitle.equals("公司(2)")) {
                params.addBodyParameter("comName", search);
                netUtil.getNetGetRequest(getComList2_url, params);
            } else if (queryTitle.equals("仓库货位")) {
                // Sends the set field, which stays "" unless set elsewhere. "仓库(3)" below always
                // sends "1" instead.
                params.addBodyParameter("set", set);
                netUtil.getNetGetRequest(getHouseStorage_url, params);
            } else if (queryTitle.equals("货位(3)")) {
                // Like "货位", these lookups read their ids from intent extras. "货位(4)" also needs
                // "goodsBatchId" and "goodsId".
                params.addBodyParameter("comWarehouseId", getIntent().getStringExtra("comWarehouseId"));
                netUtil.getNetGetRequest(getStorage_url3, params);
            } else if (queryTitle.equals("货位(4)")) {
                params.addBodyParameter("comWarehouseId", getIntent().getStringExtra("comWarehouseId"));
                params.addBodyParameter("goodsBatchId", getIntent().getStringExtra("goodsBatchId"));
                params.addBodyParameter("goodsId", getIntent().getStringExtra("goodsId"));
                netUtil.getNetGetRequest(getStorage_url4, params);
            } else if (queryTitle.equals("货位(5)")) {
                // This lookup reads the plural extra "comWarehouseIds", not "comWarehouseId".
                params.addBodyParameter("comWarehouseIds", getIntent().getStringExtra("comWarehouseIds"));
                netUtil.getNetGetRequest(getStorage_url5, params);
            } else if (queryTitle.equals("客户(3)")) {
                params.addBodyParameter("name", search);
                netUtil.getNetGetRequest(getClientUrl3, params);
            } else if (queryTitle.equals("配送区域")) {
                params.addBodyParameter("radiateArea", search);
                params.addBodyParameter("comId", comId);
                netUtil.getNetGetRequest(deliverAreaUrl, params);
            } else if (queryTitle.equals("联系人")) {
                // Contacts are listed for the client only; the typed text is not sent.
                params.addBodyParameter("clientId", mClientId);
                netUtil.getNetGetRequest(getLinePersonUrl, params);
            } else if (queryTitle.equals("来源")) {
                params.addBodyParameter("source", search);
                params.addBodyParameter("clientId", mClientId);
                netUtil.getNetGetRequest(getSourceUrl, params);
            } else if (queryTitle.equals("车牌号")) {
                // The typed plate text is sent under the key "source", the same key "来源" uses.
                params.addBodyParameter("source", search);
                params.addBodyParameter("clientId", mClientId);
                netUtil.getNetGetRequest(getCarNumUrl, params);
            } else if (queryTitle.equals("品牌2")) {
                params.addBodyParameter("tagName", search);
                // Fixed sort and filter flags: ascending by "num", with notForbid4Tag and viewType
                // both "1".
                params.addBodyParameter("sortField", "num");
                params.addBodyParameter("sortType", "asc");
                params.addBodyParameter("notForbid4Tag", "1");
                params.addBodyParameter("viewType", "1");
                netUtil.getNetGetRequest(myBrandUrl2, params);
            } else if (queryTitle.equals("税率")) {
                netUtil.getNetGetRequest(getCessListUrl, params);
            } else if (queryTitle.equals("基地")) {
                params.addBodyParameter("comIds", comId);
                params.addBodyParameter("nameOrShortName", search);
                netUtil.getNetGetRequest(getBaseListUrl, params);
            } else if (queryTitle.equals("批次(3)")) {
                // Warehouse, storage and goods ids must all arrive as intent extras for this batch
                // lookup.
                params.addBodyParameter("comWarehouseId", getIntent().getStringExtra("comWarehouseId"));
                params.addBodyParameter("comStorageId", getIntent().getStringExtra("comStorageId"));
                params.addBodyParameter("goodsId", getIntent().getStringExtra("goodsId"));
                netUtil.getNetGetRequest(getBatch_url3, params);
            } else if (queryTitle.equals("仓库(3)")) {
                // Always sends set "1" and no search text.
                params.addBodyParameter("set", "1");
                netUtil.getNetGetRequest(getHouse_url3, params);
            } else if (queryTitle.equals("仓库(4)")) {
                netUtil.getNetGetRequest(getHouse_url4, params);
            } else if (queryTitle.equals("收款部门")) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("clientId", mClientId);
                netUtil.getNetGetRequest(getComDepartment, params);
            } else if (queryTitle.equals("车型")) {
                netUtil.getNetGetRequest(selectCarTypeUrl, params);
            } else if (queryTitle.equals("规格")) {
                params.addBodyParameter("comId4eqOrIsNull", comId4eqOrIsNull);
                // notForbid is fixed at "1"; the typed text is sent as standardName.
                params.addBodyParameter("notForbid", "1");
                params.addBodyParameter("standardName", search);
                netUtil.getNetGetRequest(selectGuigeUrl, params);
            } else if (queryTitle.equals("客户+")) {
                // applyType, comId4Name, arrearageQuotaCycleId4Name and comPersonnelId have no
                // initializer and are null unless set before this lookup.
                params.addBodyParameter("applyType", applyType);
                params.addBodyParameter("comId4Name", comId4Name);
                params.addBodyParameter("arrearageQuotaCycleId4Name", arrearageQuotaCycleId4Name);
                params.addBodyParameter("clientName", search);
                params.addBodyParameter("comPersonnelId", comPersonnelId);
                netUtil.getNetGetRequest(getClientOfClientAQChangeByMonthTempUrl, params);
            } else if (queryTitle.equals("任务周期")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("clientId", mClientId);
                // Both task cycle lookups filter by company and client only. The detail lookup
                // also needs planCycleId, which is "" until set.
                netUtil.getNetGetRequest(getTaskCycleUrl, params);
            } else if (queryTitle.equals("任务周期明细")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("clientId", mClientId);
                params.addBodyParameter("planCycleId", planCycleId);
                netUtil.getNetGetRequest(getTaskCycleDetailUrl, params);
            } else if (queryTitle.equals("合同模板")) {
                params.addBodyParameter("name", search);
                netUtil.getNetGetRequest(getContractSetListUrl, params);
            } else if (queryTitle.equals("客户类型")) {
                params.addBodyParameter("clientTypeName", search);
                netUtil.getNetGetRequest(getClientTypeListUrl, params);
            } else {
                // Client search used when no title matched. menuSource is added only when TITLE is
                // "销售订单" or "销售出库".
                if ("销售订单".equals(TITLE) || "销售出库".equals(TITLE)) {
                    params.addBodyParameter("menuSource", menuSource);
                }
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("clientName", search);
                netUtil.getNetGetRequest(getClientUrl, params);
            }
        } else {
            // Non-query mode: only the client name is sent, without comId or menuSource.
            params.addBodyParameter("clientName", search);
            netUtil.getNetGetRequest(getClientUrl, params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only requestCode 1 together with resultCode 1. It opens the detail screen in add
        // mode ("isadd" true) under the same request code, so each time that screen returns result
        // 1, another add screen opens.
        if (requestCode == 1 && resultCode == 1) {
            Intent intent = new Intent(ClientInfoQueryActivity.this, ClientInfoDetailNewActivity.class);
            intent.putExtra("isadd", true);
            startActivityForResult(intent, 1);
        }
    }

    // 未转化的String转化成Int
    public int string2int(String addr) {
        // Removes thousands separators, then parses. "1,234" gives 1234 and "-5" gives -5. Null or
        // "" gives 0. Text that is not an integer, such as "12.5" or a value beyond int range,
        // also gives 0 through the catch.
        try {
            if (TextUtils.isEmpty(addr)) {
                return 0;
            } else {
                return Integer.valueOf(addr.replaceAll(",", ""));
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same parsing as string2int, but negative values become 0. "-1,200" gives 0 and "1,200" gives
     * 1200. Null, "", non-integer text and out-of-range values also give 0.
     */
    public int string2int2(String addr) {
        try {
            if (TextUtils.isEmpty(addr)) {
                return 0;
            } else if (Integer.valueOf(addr.replaceAll(",", "")) < 0) {
                return 0;
            } else {
                return Integer.valueOf(addr.replaceAll(",", ""));
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
