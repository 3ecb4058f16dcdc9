/*
 * Holds server request paths as public static final String constants, grouped under short Chinese
 * comment headings, with no methods and no instance state, so every field is read through the
 * class name. Each value starts with a slash, and most name an action ending in .do followed by a
 * method query parameter that selects the operation; a few point at a file or a web page instead.
 * Fields set from a plain literal are compile-time constants, so Java copies their text into each
 * class that reads them, and a changed value only reaches callers that are recompiled. Many values
 * repeat under several names, so search by value before editing.
 */
package com.solrinix.app.utils;

/**
 * 接口路径
 */
public class ConnectUtil {
    /**
     * The value already opens its query string with ?method=, as most constants here do, so a
     * caller adding another pair must join it with &. A second ? would instead become part of the
     * method value: appending ?x=1 turns the method into pagedQueryHomeSearch?x=1.
     */
    public static final String HOME_DIY_MESSAGE = "/MobilePhoneAction.do?method=pagedQueryHomeSearch";
    //获取热门
    public static final String HOME_DIY_HOT = "/MobilePhoneAction.do?method=pagedQueryHomeNew";
    //获取活动
    public static final String HOME_DIY_ACTIVITY = "/MobilePhoneAction.do?method=pagedQueryHomeActivity";
    //获取促销
    public static final String HOME_DIY_CX = "/MobilePhoneAction.do?method=pagedQueryHomeCx";

    //首页信息
    public static final String HOME_FIRSTREQUEST_URL = "/MobilePhoneAction.do?method=pagedQueryHomePage4App";

    /**
     * Shares MobilePhoneAction.do with the home feed paths above and many lookups below, so the
     * action part alone picks nothing; only action and method together select a request. The
     * method text getrecommendGoods keeps its lower-case r and must be copied exactly.
     */
    public static final String GET_RECOMMEND_GOODS = "/MobilePhoneAction.do?method=getrecommendGoods";


    //提交保存登录临时编号
    public static final String SAVE_AlISA_URL = "/LoginAction.do?method=saveAlisa4App";

    //获取版本升级信息
    public static final String VERSION_INFO = "/SystemVersionUpdateInfoAction.do?method=searchOneRecord4App";
    //新版获取版本升级信息
    public static final String VERSION_INFO_NEW = "/MobilePhoneAction.do?method=searchVersionInfo4App";
    //设置已读
    public static final String VERSION_INFO_READ = "/MobilePhoneAction.do?method=saveUpdateInfoReaders";
    //获取历史版本信息
    public static final String VERSION_INFO_HISTORY = "/MobilePhoneAction.do?method=historyVerison";

    /**
     * Targets LoginAction.do, the same action as LOGIN_URL and SAVE_AlISA_URL, with listAccounts
     * as the method, so the three login-side paths differ only after method=.
     */
    public static final String URL_ZTDATABASE = "/LoginAction.do?method=listAccounts";
    //app登录
    public static final String LOGIN_URL = "/LoginAction.do?method=applogin";

    //app注销
    public static final String APPLOGOUT = "/LoginOutAction.do?method=applogout";
    //消息系统(预警)
    public static final String SYSTEM_MSG_URL = "/SystemMessageAction.do?method=pagedQuery4App";
    //消息系统(预警)里面的一条信息
    public static final String SYSTEM_MSG_ONE_URL = "/SystemMessageAction.do?method=searchOneRecord4App";
    /**
     * SYSTEM_MSG_URL, SYSTEM_MSG_ONE_URL, this constant and SYSTEM_MSG_DELETE all target
     * SystemMessageAction.do; the four differ only in the method value, and both batch methods end
     * in 4App like the list and single-record ones.
     */
    public static final String SYSTEM_MSG_ALREADY_READ = "/SystemMessageAction.do?method=viewBatch4App";
    public static final String SYSTEM_MSG_DELETE = "/SystemMessageAction.do?method=delBatch4App";

    public static final String GOODS_LABEL = "/MobilePhoneAction.do?method=getGoodsLabel";

    /**
     * The identifier is spelled MESSAGE_LEAVAE_ADD_URL while its neighbours use LEAVE, so a search
     * for MESSAGE_LEAVE_ misses it. Its value, save4App on LeaveWordOnLineAction.do, sits on the
     * same action as the list, single-record and reply paths.
     */
    public static final String MESSAGE_LEAVAE_ADD_URL = "/LeaveWordOnLineAction.do?method=save4App";


    /**
     * Same text as CA_RECEIVABLE_GETCOM_URL, GET_COM_URL and GONGSI_URL. Each is its own literal,
     * so changing one leaves the other three on getCom; all four must be edited together if that
     * lookup moves.
     */
    public static final String MESSAGE_LEAVE_COM_QUERY_URL = "/MobilePhoneAction.do?method=getCom";
    /**
     * Targets getOperator on MobilePhoneAction.do; no other constant in the class uses this
     * method, while getOperatorIsClientType and getOperatorGroupByType are separate methods.
     */
    public static final String MESSAGE_LEAVE_OPERATOR_QUERY_URL = "/MobilePhoneAction.do?method=getOperator";
    /**
     * This and MESSAGE_LEAVE_SEARCH_ONE_QUERY_URL pair as pagedQuery4App and searchOneRecord4App
     * on LeaveWordOnLineAction.do, the same list-and-single naming used on SystemMessageAction.do,
     * ClientPersonnelAction.do and CallBoardAction.do.
     */
    public static final String MESSAGE_LEAVE_QUERY_URL = "/LeaveWordOnLineAction.do?method=pagedQuery4App";
    public static final String MESSAGE_LEAVE_SEARCH_ONE_QUERY_URL = "/LeaveWordOnLineAction.do?method=searchOneRecord4App";

    //回复留言
    public static final String MESSAGE_REPLY_URL = "/LeaveWordOnLineAction.do?method=update4App";

    //app主界面获取主数据
    public static final String GETSHOP_URL = "/MobilePhoneAction.do?method=pagedQueryBestSellASalePolice4App";
    /**
     * FIND_BYCLIENTSORT_URL and FIND_BYCLIENT_URL differ only by the 4ClientSort suffix on
     * phonePagedQuery, and the two detail paths below split the same way on phoneSearchOneRecord,
     * giving parallel sort-level and client-level method pairs on PhoneClientArrerageAction.do.
     */
    public static final String FIND_BYCLIENTSORT_URL = "/PhoneClientArrerageAction.do?method=phonePagedQuery4ClientSort";
    public static final String FIND_BYCLIENT_URL = "/PhoneClientArrerageAction.do?method=phonePagedQuery";
    //展示分类下具体欠款信息
    public static final String FIND_DEBTDETAIL_BYCLIENTSORT_URL = "/PhoneClientArrerageAction.do?method=phoneSearchOneRecord4ClientSort";
    //展示客户下具体欠款信息
    public static final String FIND_DEBTDETAIL_BYCLIENT_URL = "/PhoneClientArrerageAction.do?method=phoneSearchOneRecord";


    /**
     * getType is one of several type lookups: getTypeFromStore (TYPE_URl), getTypeFromSell
     * (SALEQUERY_TYPE_URL), getTypeFromComJudge (IDENTIFY_FINDTYPE_URL) and getType on
     * PhoneNewTyreNumStoreAction.do (BASE_GETTYPE); each is a distinct request, not an alias.
     */
    public static final String ADDGOODS_TYPEURl = "/MobilePhoneAction.do?method=getType";
    /**
     * getClass here is on MobilePhoneAction.do; GET_TYPE_CLASS uses the same method text on
     * PhoneMissionRateAction.do, so the two paths differ despite the matching method.
     */
    public static final String ADDGOODS_CLASSURl = "/MobilePhoneAction.do?method=getClass";
    /**
     * Pattern lookups exist as plain getPattern here, getPatternFromStore, getPatternFromComJudge,
     * getPatternFromSell on two different actions, and getPattern on
     * PhoneNewTyreNumStoreAction.do; the action and the suffix together decide which one is
     * reached.
     */
    public static final String ADDGOODS_PATTERNURL = "/MobilePhoneAction.do?method=getPattern";
    /**
     * Plain getMouthSize on MobilePhoneAction.do; the variants carry FromStore, FromComJudge or
     * FromSell suffixes, and BASE_GETMOUTHSIZE and ADDGOODS_MOUTHSIZEURL_SELL reuse getMouthSize
     * on other actions.
     */
    public static final String ADDGOODS_MOUTHSIZEURL = "/MobilePhoneAction.do?method=getMouthSize";

    /**
     * Identical to ADDGOODS_MOUTHSIZEURL except for the action, MobilePhoneSellAction.do instead
     * of MobilePhoneAction.do, so swapping the two keeps the method text but changes which action
     * answers.
     */
    public static final String ADDGOODS_MOUTHSIZEURL_SELL = "/MobilePhoneSellAction.do?method=getMouthSize";

    /**
     * Same text as MANUFACTURER_URL; both request getJcFactory. GET_FORTORY_URL asks for
     * getManufacturer instead, a different method.
     */
    public static final String ADDGOODS_FACTORYURl = "/MobilePhoneAction.do?method=getJcFactory";
    /**
     * Same text as REPORT_GUIGE_MORE_URL; changing either alone leaves the other on getStandard.
     */
    public static final String ADDGOODS_STANDARDURL = "/MobilePhoneAction.do?method=getStandard";
    /**
     * Same text as REPORT_BAND_MORE_URL, both requesting getTag on MobilePhoneAction.do; tag
     * lookups with FromStore, FromSell, FromComJudge or FromBasicWithoutPurview suffixes are
     * separate methods.
     */
    public static final String ADDGOODS_TAGURL = "/MobilePhoneAction.do?method=getTag";
    /**
     * ADDGOODS_UseURl mixes case as written; Java identifiers are case-sensitive, so references
     * must match it exactly, as with ADDGOODS_TYPEURl, ADDGOODS_CLASSURl and ADDGOODS_FACTORYURl.
     */
    public static final String ADDGOODS_UseURl = "/MobilePhoneAction.do?method=getUse";
    /**
     * The goods list goes to MobilePhoneOrderAction.do, not MobilePhoneAction.do like the filter
     * lookups above; MAKEQUERYPAGE4ITEMGOODS on the same action ends in 4ItemGoods and is a
     * separate request.
     */
    public static final String GOODSLIST_URL = "/MobilePhoneOrderAction.do?method=makeQueryPage4Goods";
    /**
     * MallGoodsDetailInfoAction.do also serves GOODSDETAIL_AFTERSALE_URL, GOODSDETAIL_CARTAG_URL
     * and searchCarTypeByGoods; this constant is its single-record method searchOneRecord4App.
     */
    public static final String GOODSDETAILS_URL = "/MallGoodsDetailInfoAction.do?method=searchOneRecord4App";
    /**
     * Plain save on the cart action; ADDCART_URL uses save4LimitTime and BUYAGAIN_URL
     * saveByClientBuyAgain on the same action, so the constant picked decides which save method
     * receives the item.
     */
    public static final String ADDSHOPCAR_URL = "/MobilePhoneShoppingCartAction.do?method=save";
    /**
     * The cart list has three methods on MobilePhoneShoppingCartAction.do: pageQuery here,
     * pageQuery4LimitTime in GETSHOPCARLIST_URL_LIMIT, and pageQueryWithLimitTime in
     * SHOPCAR_LIST_NEW; the last two differ only by 4 versus With.
     */
    public static final String GETSHOPCARLIST_URL = "/MobilePhoneShoppingCartAction.do?method=pageQuery";
    public static final String GETSHOPCARLIST_URL_LIMIT = "/MobilePhoneShoppingCartAction.do?method=pageQuery4LimitTime";
    public static final String ADDCART_URL = "/MobilePhoneShoppingCartAction.do?method=save4LimitTime";
    /**
     * Same text as UPDATEGOODSNUM_URL, both requesting updateNumOne; ALERTGOODSNUM_URL on the same
     * action uses update instead.
     */
    public static final String ADDCART_URL_ADD = "/MobilePhoneShoppingCartAction.do?method=updateNumOne";
    public static final String DELETEGOODS_URL = "/MobilePhoneShoppingCartAction.do?method=delete";
    /**
     * Same text as ALERTNUM_URL. Both name update on the cart action, which is a different method
     * from the updateNumOne used by ADDCART_URL_ADD.
     */
    public static final String ALERTGOODSNUM_URL = "/MobilePhoneShoppingCartAction.do?method=update";
    /**
     * Its method ends in 4ClientDirect, the same ClientDirect wording as AFFIRMORDER2_URL's
     * wholeSaveByClientDirect on this action.
     */
    public static final String ADDORDERFORMGOODSDETAIL_URL = "/MobilePhoneOrderAction.do?method=getOrderInfo4ClientDirect";

    /**
     * Same text as SALEQUERY_COM_URL and VISIT_GET_COM_URL. The company list on
     * MobilePhoneOrderAction.do is getComList, while getCom on MobilePhoneAction.do is a different
     * lookup held by four other constants.
     */
    public static final String COMPANYLIST_URL = "/MobilePhoneOrderAction.do?method=getComList";
    /**
     * Same text as SALEQUERY_DEP_URL, REPORT_BuMen_MORE_URL and VISIT_GET_DEP_URL, so four
     * literals carry getDepList and must change together. DEP_URL (getDep) and COLLECTDEP_URL
     * (getDepWidthCom) are different methods.
     */
    public static final String DEPARTMENTLIST_URL = "/MobilePhoneOrderAction.do?method=getDepList";
    /**
     * Despite LOGIN in its name, the value targets getOperatorIsClientType on
     * MobilePhoneAction.do, not LoginAction.do.
     */
    public static final String CLIENT_LOGIN_URL = "/MobilePhoneAction.do?method=getOperatorIsClientType";
    public static final String CLIENTTRUSTDEGREE_URL = "/MobilePhoneAction.do?method=getTrustDegree";
    public static final String CLIENTINFO_GETMANAGEMODEL="/MobilePhoneAction.do?method=getManageModel";
    public static final String CLIENTINFO_GETLOCALSHARE="/MobilePhoneAction.do?method=getLocalshare";
    public static final String CLIENTTYPE_URL = "/MobilePhoneAction.do?method=getClientType";
    /**
     * EXTEND_URL has no digit but its method is getClientExtend1, so EXTEND_URL through
     * EXTEND6_URL map to methods 1 to 6 with the first constant unnumbered; EXTEND2_URL already
     * means getClientExtend2.
     */
    public static final String EXTEND_URL = "/MobilePhoneAction.do?method=getClientExtend1";
    public static final String EXTEND2_URL = "/MobilePhoneAction.do?method=getClientExtend2";
    public static final String EXTEND3_URL = "/MobilePhoneAction.do?method=getClientExtend3";
    public static final String EXTEND4_URL = "/MobilePhoneAction.do?method=getClientExtend4";
    public static final String EXTEND5_URL = "/MobilePhoneAction.do?method=getClientExtend5";
    public static final String EXTEND6_URL = "/MobilePhoneAction.do?method=getClientExtend6";
    /**
     * getClient on MobilePhoneAction.do; CLIENT_LIST_URL requests getClientList on
     * MobilePhoneOrderAction.do, and the getClient prefix also starts getClientSort, getClientType
     * and others, so a plain text search for it returns many constants.
     */
    public static final String CUSLIST_URL = "/MobilePhoneAction.do?method=getClient";
    /**
     * Same text as MARKET_COLLECT_OFFICE_QUERY_URL and FIND_SALEMANLIST_URL. getComPersonnel also
     * exists on PhoneComJudgeRealAction.do (SEARCHCLAIMCLERKS_URL) and
     * PhoneComPersonnelAttenceAction.do (the getComPersonnel field); those are separate requests.
     */
    public static final String CA_RECEIVABLE_GETCOM_PERSONNEL_URL = "/MobilePhoneAction.do?method=getComPersonnel";
    /**
     * Same text as MESSAGE_LEAVE_COM_QUERY_URL, GET_COM_URL and GONGSI_URL.
     */
    public static final String CA_RECEIVABLE_GETCOM_URL = "/MobilePhoneAction.do?method=getCom";
    /**
     * Same text as IDENTIFY_FINDCLIENTSORT_URL. SALEQUERY_CLIENTSORT_URL also ends in
     * getClientSort but on PhoneClientArrerageAction.do, so it is not interchangeable with these
     * two.
     */
    public static final String CA_RECEIVABLE_GETCLIENT_SORT_URL = "/MobilePhoneAction.do?method=getClientSort";
    /**
     * The identifier has a doubled underscore before URL, and references must write both. Its
     * pagedQuery4App method is on PhoneMustIncomeCollectAction.do, the only constant in the class
     * using that action.
     */
    public static final String CA_GET_RECEIVABLE__URL = "/PhoneMustIncomeCollectAction.do?method=pagedQuery4App";
    /**
     * Tyre numbers by order come from PhoneClientOrderQueryAction.do; TYRE_NUMBER_LIST and
     * TYRE_NUMBER_VERIFICATION use TyreNumRenewValidateAction.do instead.
     */
    public static final String TYRE_NUMBER_URL = "/PhoneClientOrderQueryAction.do?method=phoneSearchTyreNumByOrder";
    /**
     * getDep is distinct from getDepList on MobilePhoneOrderAction.do and from getDepWidthCom in
     * COLLECTDEP_URL; the three are separate methods.
     */
    public static final String DEP_URL = "/MobilePhoneAction.do?method=getDep";
    /**
     * The WithoutPurview suffix also appears on PICI_URL, SEARCHBATCH_URL2, GET_BASE_URL,
     * HUOWEI_URL, huowei, CangKu_URL, STORAGE_URL and BRAND_LIST; this one is
     * getGoodsBatchSortWithoutPurview, and PICI_URL is the same text without Sort.
     */
    public static final String BATCH_TYPE_URL = "/MobilePhoneAction.do?method=getGoodsBatchSortWithoutPurview";
    /**
     * Same text as SALEQUERY_AREA_URL; ANALYSIS_REGION_LIST asks for getAreaOfSell, a separate
     * method.
     */
    public static final String AREA_URL = "/MobilePhoneAction.do?method=getArea";
    /**
     * getCity on MobilePhoneAction.do; CLIENT_CITY_URL (getCityClientSum), ANALYSIS_CITY_LIST
     * (getCityOfSell), SALEDETAIL_CITY (getClientCity) and FIND_CITY_URL (getCity on
     * PhoneClientArrerageAction.do) are all separate requests.
     */
    public static final String CITY_URL="/MobilePhoneAction.do?method=getCity";
    /**
     * The identifier says COUNTRY but the method value is getCounty, matching the county lookups
     * CLIENT_COUNTY_URL and FIND_COUNTY_URL, so searching by name alone will not group it with
     * them.
     */
    public static final String COUNTRY_URL="/MobilePhoneAction.do?method=getCounty";
    /**
     * Province, city and county each have a plain form on MobilePhoneAction.do, a ClientSum form
     * on the same action, and a form on PhoneClientArrerageAction.do such as FIND_PROVICE_URL.
     */
    public static final String PROVINCE_URL="/MobilePhoneAction.do?method=getProvince";
    /**
     * Same text as ADDGOODS_FACTORYURl.
     */
    public static final String MANUFACTURER_URL = "/MobilePhoneAction.do?method=getJcFactory";
    /**
     * getPatternFromStore opens the FromStore set with MOUTHSIZE_URL, STANDARD_URL, TYPE_URl and
     * TAG_URL; parallel FromSell and FromComJudge sets exist, and each suffix names a separate
     * method on MobilePhoneAction.do rather than a parameter.
     */
    public static final String PATTERN_URL = "/MobilePhoneAction.do?method=getPatternFromStore";
    public static final String MOUTHSIZE_URL = "/MobilePhoneAction.do?method=getMouthSizeFromStore";
    public static final String STANDARD_URL = "/MobilePhoneAction.do?method=getStandardFromStore";
    public static final String TYPE_URl = "/MobilePhoneAction.do?method=getTypeFromStore";
    public static final String TAG_URL = "/MobilePhoneAction.do?method=getTagFromStore";
    /**
     * getFreightCom here is on MobilePhoneSendGoodsAction.do; GET_FREIGHT_URL and
     * LOGISTICS_COMPANY use the same method text on MobilePhoneAction.do, so the two groups are
     * different requests.
     */
    public static final String FREIGHT_COM_URL = "/MobilePhoneSendGoodsAction.do?method=getFreightCom";
    /**
     * getSendMode returns through this action alone; DELIVERY_AND_INVOICE_MODE asks for
     * getDefaultSendModeAndInvoiceType on MobilePhoneOrderAction.do instead.
     */
    public static final String DELIVERY_MODE_URL = "/MobilePhoneSendGoodsAction.do?method=getSendMode";
    /**
     * Settlement and invoice type lists both sit on MobilePhoneOrderAction.do;
     * INVOICE_INVOICE_TYPE_LIST uses the same getInvoiceTypeList text on
     * MobilePhoneBuildInvoiceAction.do, a separate request from INVOICE_MODE_URL.
     */
    public static final String SETTLEMENT_MODE_URL = "/MobilePhoneOrderAction.do?method=getSellSettlementWayList";
    //获取发票类型
    public static final String INVOICE_MODE_URL = "/MobilePhoneOrderAction.do?method=getInvoiceTypeList";
    /**
     * 保存订单
     */
    public static final String COMMIT_ORDERS_URL = "/MobilePhoneOrderAction.do?method=wholeSave";
    /**
     * Pairs with COMMIT_ORDERS_URL on MobilePhoneOrderAction.do: that one uses wholeSave, this one
     * finish. TEJIAGOODSCOMMIT_ORDERS_URL and its _FINISH partner repeat the same save and finish
     * split on PhoneSpecialPriceApplyAction.do.
     */
    public static final String COMMIT_ORDERS_URL_FINISH = "/MobilePhoneOrderAction.do?method=finish";
    //获取价格
    public static final String XIADANPRICE_URL = "/MobilePhoneOrderAction.do?method=getGoodsPrice";
    /**
     * Although the name contains ADRESS like the address constants below, the value targets
     * cancelFinishByClient on PhoneClientOrderInvalidateAction.do, not ClientPersonnelAction.do.
     */
    public static final String CANCELADRESS_URL = "/PhoneClientOrderInvalidateAction.do?method=cancelFinishByClient";
    /**
     * orderReturn sits on MobilePhoneOrderAction.do; GOODRETURN_URL's getOutStoreBackByClient on
     * PhoneClientOrderQueryAction.do is a different request.
     */
    public static final String REJECTORDERS_URL = "/MobilePhoneOrderAction.do?method=orderReturn";

    /**
     * invalidate appears on three actions: here on PhoneClientOrderInvalidateAction.do, in
     * DETETE_ORDERS_URL on PhoneSpecialPriceApplyAction.do, and in OUTORDER_INVALIDATE on
     * SellOutStoreAction.do, so the method text alone does not identify the request.
     */
    public static final String DELETEORDERS_URL = "/PhoneClientOrderInvalidateAction.do?method=invalidate";
    /**
     * 订单状态确认
     */
    public static final String CHECK_ORDERS_URL = "/MobilePhoneOrderAction.do?method=orderCheck";
    /**
     * orderCancelCheck is the counterpart of CHECK_ORDERS_URL's orderCheck on the same action;
     * most other check pairs in the class use plain check and cancelCheck instead.
     */
    public static final String NO_CHECK_ORDERS_URL = "/MobilePhoneOrderAction.do?method=orderCancelCheck";
    /**
     * Client order saving comes in several methods on MobilePhoneOrderAction.do: wholeSaveByClient
     * here, with 4ShoppingCart in AFFIRMORDER1_URL_BOTH, DirectLimitTimeAndNum4ShoppingCart in
     * AFFIRMORDER1_URL_limit, Direct in AFFIRMORDER2_URL, and DirectQuick, DirectPoints and
     * DirectLimitTimeAndNum in QUICK_ORDER, EXCHANGE and LIMITED_PROMOTION_ORDER.
     */
    public static final String AFFIRMORDER1_URL = "/MobilePhoneOrderAction.do?method=wholeSaveByClient";

    public static final String AFFIRMORDER1_URL_BOTH = "/MobilePhoneOrderAction.do?method=wholeSaveByClient4ShoppingCart";
    //限时促销下单1
    public static final String AFFIRMORDER1_URL_limit = "/MobilePhoneOrderAction.do?method=wholeSaveByClientDirectLimitTimeAndNum4ShoppingCart";
    //限时库存获取
    public static final String LIMIT_GETUSER_LEAVENUM = "/MobilePhoneAction.do?method=getUserLeaveNum4LimitTimeAndNum";
    /**
     * Plain wholeSaveByClientDirect; the Quick, Points and LimitTimeAndNum variants extend this
     * text, so a prefix search on it also returns them.
     */
    public static final String AFFIRMORDER2_URL = "/MobilePhoneOrderAction.do?method=wholeSaveByClientDirect";
    /**
     * phonePagedQueryBalance and phoneSearchOneRecordBalance below form a list-and-detail pair;
     * the same two method names also appear on PhoneClientRefundApplyAction.do in
     * REFUND_RELATION_LIST and REFUND_RELATION_DETAILED.
     */
    public static final String REBATE_LIST_URL = "/MobilePhoneOrderAction.do?method=phonePagedQueryBalance";
    public static final String REBATE_DETAILED_URL = "/MobilePhoneOrderAction.do?method=phoneSearchOneRecordBalance";
    /**
     * Collection list and toggle share MobilePhoneGoodsCollectionAction.do; the toggle uses one
     * method, saveOrCancel, for both directions.
     */
    public static final String COLLECTLIST_URL = "/MobilePhoneGoodsCollectionAction.do?method=pageQuery";
    public static final String SAVEORCANCLECOLLECT_URL = "/MobilePhoneGoodsCollectionAction.do?method=saveOrCancel";
    /**
     * getInStoreMode shares PhoneInStoreDetailAction.do with RIKUDETAIL_URL and
     * FIND_WAREGOUSDETAILS_URL.
     */
    public static final String COMEINTYPE_URL = "/PhoneInStoreDetailAction.do?method=getInStoreMode";
    /**
     * 订单查询
     */
    public static final String ORDERQUERY_URL = "/PhoneClientOrderQueryAction.do?method=phonePagedQueryByClient";
    /**
     * searchInStoreDetailInfo is the detail method of PhoneInStoreDetailAction.do; its list
     * counterpart is FIND_WAREGOUSDETAILS_URL with pagedQuery4App.
     */
    public static final String RIKUDETAIL_URL = "/PhoneInStoreDetailAction.do?method=searchInStoreDetailInfo";
    /**
     * ORDERDETAIL_URL and ORDERFREIGHT_URL end in 4Logistics, as does FIND_ORDERS_URL's list;
     * ORDERSDETAIL_URL and MY_ORDER_DETAILS_URL use the plain and ByClient forms of
     * phoneSearchOneRecord on the same PhoneClientOrderQueryAction.do.
     */
    public static final String ORDERDETAIL_URL = "/PhoneClientOrderQueryAction.do?method=phoneSearchOneRecord4Logistics";
    public static final String ORDERFREIGHT_URL = "/PhoneClientOrderQueryAction.do?method=phoneSearchFreightInfo4Logistics";
    public static final String ORDERPICTURE_URL = "/PhoneClientOrderQueryAction.do?method=getClientOrderAssignCarImgs";
    /**
     * save4App, pagedQuery4App, searchOneRecord4App, update4App and delete4App on
     * ClientPersonnelAction.do give the address book one constant per operation.
     */
    public static final String ADDADRESS_URL = "/ClientPersonnelAction.do?method=save4App";
    public static final String QUERYADRESS_URL = "/ClientPersonnelAction.do?method=pagedQuery4App";
    public static final String SEARCHADRESS_URL = "/ClientPersonnelAction.do?method=searchOneRecord4App";
    public static final String UPDATEADRESS_URL = "/ClientPersonnelAction.do?method=update4App";
    /**
     * Spelled DETELEADRESS; code must reference that exact identifier.
     */
    public static final String DETELEADRESS_URL = "/ClientPersonnelAction.do?method=delete4App";
    /**
     * 我的订单查询
     */
    public static final String ORDERS_DETAIL = "/MobilePhoneSellOutStoreOrderAction.do?method=getClientSellOutStoreOrderInfo";
    /**
     * The trailing 1 in getSellOutStoreOrderCollectInfo1 belongs to the method text; dropping it
     * names a different method.
     */
    public static final String ORDERS_SUMMARY = "/MobilePhoneSellOutStoreOrderCollectAction.do?method=getSellOutStoreOrderCollectInfo1";
    //新的获取出库单详细信息
    public static final String getClientSellOutStoreOrderInfoOne = "/MobilePhoneSellOutStoreOrderAction.do?method=getClientSellOutStoreOrderInfoOne";
    /**
     * batchSendOutStoreMoney is on SellOutStoreAction.do, the same action as OUTORDER_INVALIDATE,
     * not the MobilePhoneSellOutStoreOrderAction.do used just above.
     */
    public static final String ORDERS_SEND_URL = "/SellOutStoreAction.do?method=batchSendOutStoreMoney";
    /**
     * getClientSellInfo here is on MobilePhoneSellAction.do; SALEDETAIL_URL uses the same method
     * on MobilePhoneSellDetailAction.do, and SALEQUERY_URL_DETAIL adds One for a single record.
     */
    public static final String SALEQUERY_URL = "/MobilePhoneSellAction.do?method=getClientSellInfo";
    public static final String SALEQUERY_URL_DETAIL = "/MobilePhoneSellAction.do?method=getClientSellInfoOne";
    /**
     * getComPersonnelClient is separate from getComPersonnel and getComPersonnelOfSell, though the
     * three share a prefix.
     */
    public static final String GETPERCLIENT = "/MobilePhoneAction.do?method=getComPersonnelClient";
    /**
     * Same text as AREA_URL.
     */
    public static final String SALEQUERY_AREA_URL = "/MobilePhoneAction.do?method=getArea";
    //获取区域
    public static final String ANALYSIS_REGION_LIST = "/MobilePhoneAction.do?method=getAreaOfSell";
    //获取城市
    public static final String ANALYSIS_CITY_LIST = "/MobilePhoneAction.do?method=getCityOfSell";
    public static final String CLIENTOFCOMJUDE_URL = "/MobilePhoneAction.do?method=getClientOfComJudge";
    /**
     * Same text as DEPARTMENTLIST_URL.
     */
    public static final String SALEQUERY_DEP_URL = "/MobilePhoneOrderAction.do?method=getDepList";
    /**
     * Same text as COMPANYLIST_URL.
     */
    public static final String SALEQUERY_COM_URL = "/MobilePhoneOrderAction.do?method=getComList";
    /**
     * getTagFromSell on MobilePhoneAction.do; MARKET_COLLECT_GOODS_NAME_QUERY_URL uses
     * getTagFromSell on PhoneNewTyreNumStoreAction.do, so the two differ despite the shared
     * method.
     */
    public static final String SALEQUERY_TAG_URL = "/MobilePhoneAction.do?method=getTagFromSell";
    /**
     * Same text as MARKET_COLLECT_GOODS_TYPE_QUERY_URL.
     */
    public static final String SALEQUERY_TYPE_URL = "/MobilePhoneAction.do?method=getTypeFromSell";
    /**
     * The only constant on CheckOutCycleAction.do.
     */
    public static final String SALEQUERYDATA_URL = "/CheckOutCycleAction.do?method=getCycleInfo";
    /**
     * getClass on PhoneMissionRateAction.do; ADDGOODS_CLASSURl uses getClass on
     * MobilePhoneAction.do.
     */
    public static final String GET_TYPE_CLASS = "/PhoneMissionRateAction.do?method=getClass";
    /**
     * getPlanCycle shares PhoneMissionRateAction.do with GET_TYPE_CLASS, analyseClientMission and
     * makePageQuery4ClientMisson.
     */
    public static final String REPORT_CyCle_MORE_URL = "/PhoneMissionRateAction.do?method=getPlanCycle";
    /**
     * Same text as ADDGOODS_TAGURL.
     */
    public static final String REPORT_BAND_MORE_URL = "/MobilePhoneAction.do?method=getTag";
    /**
     * Same text as ADDGOODS_STANDARDURL.
     */
    public static final String REPORT_GUIGE_MORE_URL = "/MobilePhoneAction.do?method=getStandard";
    /**
     * Same text as DEPARTMENTLIST_URL.
     */
    public static final String REPORT_BuMen_MORE_URL = "/MobilePhoneOrderAction.do?method=getDepList";
    /**
     * Report query and its detail both live on ManageReportFormAction.do; the detail method is
     * makeQueryPage4Detail4App.
     */
    public static final String REPORT_QUERY_URL = "/ManageReportFormAction.do?method=phoneQuery4App";
    public static final String REPORT_QUERY_MORE_URL = "/ManageReportFormAction.do?method=makeQueryPage4Detail4App";


    /**
     * The client change set on MobilePhoneClientAction.do uses 4ClientModify on the list and
     * ForClientModify on delete, finish, image save, image delete and save, while APPLY_DETAILS
     * uses getClientModifyInfo4App; CLIENT_INFO_LIST and CLIENT_LIST reach getClientModify methods
     * on MobilePhoneAction.do.
     */
    public static final String AUDITING_LIST ="/MobilePhoneClientAction.do?method=phonePageQuery4ClientModify";
    public static final String AUDITING_DELETE ="/MobilePhoneClientAction.do?method=delete4AppForClientModify";
    public static final String AUDITING_SUBMIT ="/MobilePhoneClientAction.do?method=finish4AppForClientModify";
    public static final String APPLY_REVISE_IMG ="/MobilePhoneClientAction.do?method=saveSingleImgForClientModify";
    public static final String APPLY_DELETE_IMG ="/MobilePhoneClientAction.do?method=deleteSingleImgForClientModify";
    public static final String APPLY_SAVE ="/MobilePhoneClientAction.do?method=save4AppForClientModify";
    /**
     * 拜访客户申请 查询 详情
     *
     */
    public static final String APPLY_DETAILS = "/MobilePhoneClientAction.do?method=getClientModifyInfo4App";
    /**
     * 拜访列表
     */
    public static final String CLIENT_LIST = "/MobilePhoneAction.do?method=getClientModifyOfWorkLog";
    /**
     * Clock-in uses save4App here and update4App in UPDATECLOCKINOUT_URL on
     * PhoneComPersonnelAttenceAction.do; the same action also holds the leave and attendance
     * report methods further down.
     */
    public static final String CLOCKINOUT_URL = "/PhoneComPersonnelAttenceAction.do?method=save4App";
    /**
     * getComPersonnelClockInfoOfHistory differs from INTOCLOCKIN_URL's getComPersonnelClockInfo
     * only by the OfHistory suffix.
     */
    public static final String CLOCKDETAIL_URL = "/PhoneComPersonnelAttenceAction.do?method=getComPersonnelClockInfoOfHistory";
    public static final String CLOCKHISTORY_URL = "/PhoneComPersonnelAttenceAction.do?method=getClockHistorysByApp";
    public static final String UPDATECLOCKINOUT_URL = "/PhoneComPersonnelAttenceAction.do?method=update4App";
    public static final String CHOICE_URL = "/MobilePhoneAction.do?method=searchAllCondition";
    /**
     * ByAndroid appears in three ComPersonnelSignInAction.do methods: searchOneRecordByAndroid
     * here, saveByAndroid in SIGNIN_URL and getLocationHistorysByAndroid in HIOSTORY_URL.
     */
    public static final String FINDSIGNIMAGE_URL = "/ComPersonnelSignInAction.do?method=searchOneRecordByAndroid";
    /**
     * getWorkLogImgs on PhoneComPersonnelWorkLogAction.do; JOB_DIARY_IMG_LIST uses getWorkFormImgs
     * on PhonePersonnelWorkFormsAction.do.
     */
    public static final String WORKLOGIMAGE_URL = "/PhoneComPersonnelWorkLogAction.do?method=getWorkLogImgs";
    /**
     * This and GET_MYACCOUNT_URL are update and get methods with the same ClientSelfInfo4App tail
     * on MobilePhoneClientAction.do.
     */
    public static final String CHANGE_MYACCOUNT_URL = "/MobilePhoneClientAction.do?method=updateClientSelfInfo4App";
    public static final String GET_MYACCOUNT_URL = "/MobilePhoneClientAction.do?method=getClientSelfInfo4App";
    /**
     * The only constant on OperatorAction.do.
     */
    public static final String CHANGE_PASW_URL = "/OperatorAction.do?method=updatePassword";

    /**
     * Old batches come from getOldBatchFromJudgeReal here, getOldBatchWithoutPurview in
     * SEARCHBATCH_URL2 on MobilePhoneAction.do, getOldBatch and getOldBatchNum4This in the
     * ADDCLAIMGET constants, and getOldBatchList in THREEPACKS_IDENTIFY_GETOLDBATCHLIST.
     */
    public static final String SEARCHBATCH_URL = "/PhoneComJudgeRealAction.do?method=getOldBatchFromJudgeReal";
    public static final String SEARCHBATCH_URL2 = "/MobilePhoneAction.do?method=getOldBatchWithoutPurview";

    /**
     * Judge results come from three methods: getJudgeResultFromJudgeReal here, getJudgeResult on
     * PhoneComJudgeRealAction.do (ADDCLAIMGETJUDGERESULT_URL) and getJudgeResult on
     * MobilePhoneComJudgeAction.do (IDENTIFY_FINDRESULT_URL). Pathogeny lookups split the same
     * way, with a fourth, getPathogenyList, on PhoneComJudgeAction.do.
     */
    public static final String SEARCHRESULT_URL = "/PhoneComJudgeRealAction.do?method=getJudgeResultFromJudgeReal";
    public static final String SEARCHPATHOGENY_URL = "/PhoneComJudgeRealAction.do?method=getPathogenyFromJudgeReal";
    /**
     * getComPersonnel on PhoneComJudgeRealAction.do; GET_INSPECTOR_LIST uses
     * getComPersonnel4AddJudge on the same action.
     */
    public static final String SEARCHCLAIMCLERKS_URL = "/PhoneComJudgeRealAction.do?method=getComPersonnel";
    /**
     * getGoodsFromJudgeReal; CLAIMGOODS_URL asks for getGoods and GETGOODSBYTYRE_URL for
     * getGoodsByTyreNum on the same action.
     */
    public static final String SEARCHCLAIMGOODS_URL = "/PhoneComJudgeRealAction.do?method=getGoodsFromJudgeReal";
    /**
     * Claim search, save and UPDATECLAIM_URL's update are phoneQuery, save and update on
     * PhoneComJudgeRealAction.do; GETIMG_URL's phoneSearchOne is the single-record method there.
     */
    public static final String SEARCHCLAIM_URL = "/PhoneComJudgeRealAction.do?method=phoneQuery";
    public static final String ADDCLAIM_URL = "/PhoneComJudgeRealAction.do?method=save";
    public static final String IDENTIFY_FINDRESULT_URL = "/MobilePhoneComJudgeAction.do?method=getJudgeResult";
    public static final String IDENTIFY_FINDPATHOGENY_URL = "/MobilePhoneComJudgeAction.do?method=getPathogeny";
    public static final String IDENTIFY_FINDTYPE_URL = "/MobilePhoneAction.do?method=getTypeFromComJudge";
    public static final String ADDCLAIMGETJUDGERESULT_URL = "/PhoneComJudgeRealAction.do?method=getJudgeResult";
    public static final String ADDCLAIMGETPATHOGENY_URL = "/PhoneComJudgeRealAction.do?method=getPathogeny";
    /**
     * getOldBatch here and getOldBatchNum4This in the next constant are paired on
     * PhoneComJudgeRealAction.do and differ by the Num4This tail.
     */
    public static final String ADDCLAIMGETBATCH_URL = "/PhoneComJudgeRealAction.do?method=getOldBatch";
    public static final String ADDCLAIMGETBATCHNUMBER_URL = "/PhoneComJudgeRealAction.do?method=getOldBatchNum4This";

    /**
     * FromComJudge set: tag, standard, mouth size and pattern here plus IDENTIFY_FINDTYPE_URL's
     * getTypeFromComJudge; IDENTIFY_FINDCLIENTSORT_URL in the middle is plain getClientSort
     * without that suffix.
     */
    public static final String IDENTIFY_FINDTAG_URL = "/MobilePhoneAction.do?method=getTagFromComJudge";
    public static final String IDENTIFY_FINDSTANDARD_URL = "/MobilePhoneAction.do?method=getStandardFromComJudge";
    /**
     * Same text as CA_RECEIVABLE_GETCLIENT_SORT_URL.
     */
    public static final String IDENTIFY_FINDCLIENTSORT_URL = "/MobilePhoneAction.do?method=getClientSort";
    public static final String IDENTIFY_FINDMOUTHSIZE_URL = "/MobilePhoneAction.do?method=getMouthSizeFromComJudge";
    public static final String IDENTIFY_FINDPATTERN_URL = "/MobilePhoneAction.do?method=getPatternFromComJudge";
    /**
     * phonePagedQuery4App and searchOneRecord4App on MobilePhoneComJudgeAction.do form its list
     * and detail pair; THREEPACKS_IDENTIFY_URL uses phonePagedQuery on PhoneComJudgeAction.do
     * instead.
     */
    public static final String FINDIDENTIFYRESULTE_URL = "/MobilePhoneComJudgeAction.do?method=phonePagedQuery4App";
    public static final String GETIMG_URL = "/PhoneComJudgeRealAction.do?method=phoneSearchOne";
    public static final String FINDIDENTIFYONE_URL = "/MobilePhoneComJudgeAction.do?method=searchOneRecord4App";
    public static final String UPDATECLAIM_URL = "/PhoneComJudgeRealAction.do?method=update";
    /**
     * The add-claim constants use deleteFileNew and saveFileNew, the alter-claim ones deleteFile
     * and saveFile; picking across the pair reaches the other method on the same action.
     */
    public static final String ADDCLAIMDELETEIMG_URL = "/PhoneComJudgeRealAction.do?method=deleteFileNew";
    public static final String ALERTCLAIMDELETEIMG_URL = "/PhoneComJudgeRealAction.do?method=deleteFile";
    public static final String ADDCLAIMADDIMG_URL = "/PhoneComJudgeRealAction.do?method=saveFileNew";
    public static final String ALERTCLAIMADDIMG_URL = "/PhoneComJudgeRealAction.do?method=saveFile";
    /**
     * Shortcut menu get, save and delete are three methods on MobilePhoneAction.do with the common
     * ShortcutMenu tail.
     */
    public static final String GETSHORTCUT_URL = "/MobilePhoneAction.do?method=getShortcutMenu";
    public static final String ADDSHORTCUT_URL = "/MobilePhoneAction.do?method=saveShortcutMenu";
    public static final String DELETESHORTCUT_URL = "/MobilePhoneAction.do?method=deleteShortcutMenu";
    /**
     * getGoodsBatchWithoutPurview; BATCH_TYPE_URL adds Sort after Batch and is a separate method.
     */
    public static final String PICI_URL = "/MobilePhoneAction.do?method=getGoodsBatchWithoutPurview";

    /**
     * getClientDebtList is on MobilePhoneOrderAction.do; the debt manager constants below use
     * ComClientDebtAction.do.
     */
    public static final String IOUS_LIST_URL = "/MobilePhoneOrderAction.do?method=getClientDebtList";
    //欠款列表查询
    public static final String IOU_MANAGER_GETLIST = "/ComClientDebtAction.do?method=listClientDebt";
    //欠款状态列表查询
    public static final String IOU_MANAGER_GETSTATUS = "/ComClientDebtAction.do?method=getDebtState";
    //欠款协议列表查询
    public static final String IOU_MANAGER_GETQYS = "/ComClientDebtAction.do?method=getQysUrl";
    //领取地址
    public static final String GET_ADDRESS_URL = "/PhoneScheduleAction.do?method=getScheduleLocations";
    //获取报销项目
    public static final String GET_COST_NAME_URL = "/PhoneScheduleAction.do?method=getChargeItems";
    /**
     * Same text as UPDATE_POLICE_URL, both requesting update4App on CallBoardAction.do.
     */
    public static final String ALTER_POLICE_URL = "/CallBoardAction.do?method=update4App";


    /**
     * The method value is spelled veiwVisitorPath and must be copied as written.
     */
    public static final String VEIWVISITORPATH = "/LoginAction.do?method=veiwVisitorPath";

    /**
     * 三包列表
     */
    public static final String THREE_PACK_LIST = "/MobilePhoneClientApplyAction.do?method=searchAllList";
    //获取具体三包信息
    public static final String THREE_PACK_GET_GOODS ="/MobilePhoneClientApplyAction.do?method=searchGoodsList";
    //获取判定结果
    public static final String THREE_PACK_DELETES ="/MobilePhoneClientApplyAction.do?method=getJudgeResult";
    //删除三包一些图片
    public static final String THREE_PACK_DELETE_IMG ="/MobilePhoneClientApplyAction.do?method=deleteFile";
    //保存三包
    public static final String THREE_PACK_SAVE ="/MobilePhoneClientApplyAction.do?method=save";
    //修改三包
    public static final String THREE_PACK_UPDATE ="/MobilePhoneClientApplyAction.do?method=update";
    //提交三包
    public static final String THREE_PACK_SUBMIT ="/MobilePhoneClientApplyAction.do?method=finish";
    //加载图片
    public static final String THREE_PACK_GET_IMG ="/MobilePhoneClientApplyAction.do?method=getImgs";
    //校验轮胎号
    public static final String THREE_PACK_CHECK ="/MobilePhoneClientApplyAction.do?method=checkTryeNum";
    //取消三包
    public static final String THREE_PACK_CANCLE ="/MobilePhoneClientApplyAction.do?method=cancle";
    /**
     * The three-pack set on MobilePhoneClientApplyAction.do and the repair set on
     * MobilePhoneRepairApplyAction.do share method names such as saveSingleImg, getImgs,
     * searchAllList, save, update, cancle, checkTryeNum, finish, getJudgeResult and
     * searchGoodsList; image deletion differs, deleteFile here against deleteFileNew for repair.
     */
    public static final String THREE_PACK_ADD_IMG ="/MobilePhoneClientApplyAction.do?method=saveSingleImg";
    /**
     * cancelSend on PhoneMoveAction.do; QZC_ORDER_CANCELSEND uses cancelOrder on
     * PhoneBeforeComWarehouseOrderSendDetailAction.do, a different request despite the similar
     * name.
     */
    public static final String QZC_CANCELSEND = "/PhoneMoveAction.do?method=cancelSend";
    /**
     * PhoneMoveAction.do handles save, pagedQuery4App and affirm here, while detail, list, check
     * and cancelCheck in the next four constants live on PhoneMoveCheckAction.do.
     */
    public static final String SaveDiaoBo_URL = "/PhoneMoveAction.do?method=save";
    public static final String DiaoBo_URL = "/PhoneMoveAction.do?method=pagedQuery4App";
    public static final String DiaoBoTure_MORE_URL = "/PhoneMoveAction.do?method=affirm";
    public static final String SALEODIOBODETAIL_URL = "/PhoneMoveCheckAction.do?method=phoneSearchOneRecord";
    public static final String Allocationcheck_URL = "/PhoneMoveCheckAction.do?method=phonePagedQuery";
    public static final String DiaoBoCHECK_URL = "/PhoneMoveCheckAction.do?method=check";
    public static final String DiaoBoCANCELCHECK_URL = "/PhoneMoveCheckAction.do?method=cancelCheck";
    /**
     * save on PhoneSendGoodsDetailAction.do, the action that also handles the annex image
     * constants further down.
     */
    public static final String SAVE_FREIGHTCOMNUMBER = "/PhoneSendGoodsDetailAction.do?method=save";
    //修改订单
    public static final String UPDATE_ORDERS_URL = "/PhoneSpecialPriceApplyAction.do?method=update";
    /**
     * UPDATE_ORDERS_URL targets update on PhoneSpecialPriceApplyAction.do, while this one targets
     * wholeSaveNew on MobilePhoneOrderAction.do; the two reach different actions.
     */
    public static final String UPDATE_ORDERS_URL_NEW = "/MobilePhoneOrderAction.do?method=wholeSaveNew";
    //验证发货方式
    public static final String VERFIY_SENDMODE = "/PhoneSpecialPriceApplyAction.do?method=verfiySendMode";


    /**
     * Same text as LOGLIST_URL.
     */
    public static final String VISIT_LOG_QUERY_URL = "/PhoneComPersonnelWorkLogAction.do?method=phoneQuery";
    /**
     * Same text as COMPANYLIST_URL.
     */
    public static final String VISIT_GET_COM_URL = "/MobilePhoneOrderAction.do?method=getComList";
    /**
     * Same text as DEPARTMENTLIST_URL.
     */
    public static final String VISIT_GET_DEP_URL = "/MobilePhoneOrderAction.do?method=getDepList";
    /**
     * getComPersonnelOfWorkLog is separate from getComPersonnel; the OfWorkLog suffix also marks
     * VISIT_LOG_GET_CLIENT_URL.
     */
    public static final String VISIT_GET_COM_PERSONNEL_URL = "/MobilePhoneAction.do?method=getComPersonnelOfWorkLog";
    /**
     * Same text as CLIENTOFWORKLOG_URL.
     */
    public static final String VISIT_LOG_GET_CLIENT_URL = "/MobilePhoneAction.do?method=getClientOfWorkLog";
    /**
     * Same text as FIND_LOG_URL; NEW_VISIT_LOG_GET_ONE_URL adds the Multiple suffix.
     */
    public static final String VISIT_LOG_GET_ONE_URL = "/PhoneComPersonnelWorkLogAction.do?method=getWorkLog";
    /**
     * getClientClockInfo, saveVisitOnByApp, saveVisitOffByApp, getUnFinishWorkLog and getWorkLog
     * each have a Multiple twin in the NEW_ constants below; plain and Multiple forms are
     * different methods, so swapping a single constant mixes the two sets.
     */
    public static final String VISIT_GET_VISIT_POWER_URL = "/PhoneComPersonnelWorkLogAction.do?method=getClientClockInfo";
    public static final String VISIT_START_URL = "/PhoneComPersonnelWorkLogAction.do?method=saveVisitOnByApp";
    public static final String VISIT_END_URL = "/PhoneComPersonnelWorkLogAction.do?method=saveVisitOffByApp";
    /**
     * This MobilePhoneOrderAction.do constant sits among the visit paths but does not use
     * PhoneComPersonnelWorkLogAction.do.
     */
    public static final String ORDER_GETPHONEORDERSET = "/MobilePhoneOrderAction.do?method=getPhoneOrderSet";
    public static final String VISIT_NOT_OVER = "/PhoneComPersonnelWorkLogAction.do?method=getUnFinishWorkLog";
    /**
     * saveVisitOnByAppZc differs from VISIT_START_URL's saveVisitOnByApp by the Zc suffix.
     */
    public static final String VISIT_START_URL_2 = "/PhoneComPersonnelWorkLogAction.do?method=saveVisitOnByAppZc";
    /**
     * VIVIT is spelled as written; getClient4Visit here and getClient4ModifyApply in the next
     * constant are two client lookups on the work log action.
     */
    public static final String VIVIT_GET_CLIENT = "/PhoneComPersonnelWorkLogAction.do?method=getClient4Visit";
    public static final String VIVIT_GET_CLIENT2 = "/PhoneComPersonnelWorkLogAction.do?method=getClient4ModifyApply";
    /**
     * getSellInfo1 is a separate method from MARKET_COLLECT_SELL_INFO_QUERY_URL's getSellInfo; the
     * trailing 1 is part of the text.
     */
    public static final String NEW_MARKET_COLLECT_SELL_INFO_QUERY_URL = "/MobilePhoneSellCollectAction.do?method=getSellInfo1";


    /**
     * The NEW_ constants mirror VISIT_GET_VISIT_POWER_URL, VISIT_START_URL, VISIT_LOG_GET_ONE_URL,
     * VISIT_NOT_OVER and VISIT_END_URL one for one, adding Multiple to each method;
     * NEW_EDIT_VISIT_TO_SAVE_URL and NEW_VISIT_SAVE_IMG_URL follow the same rule.
     */
    public static final String NEW_VISIT_GET_VISIT_POWER_URL = "/PhoneComPersonnelWorkLogAction.do?method=getClientClockInfoMultiple";
    public static final String NEW_VISIT_START_URL = "/PhoneComPersonnelWorkLogAction.do?method=saveVisitOnByAppMultiple";
    public static final String NEW_VISIT_LOG_GET_ONE_URL = "/PhoneComPersonnelWorkLogAction.do?method=getWorkLogMultiple";
    public static final String NEW_VISIT_NOT_OVER = "/PhoneComPersonnelWorkLogAction.do?method=getUnFinishWorkLogMultiple";
    public static final String NEW_VISIT_END_URL = "/PhoneComPersonnelWorkLogAction.do?method=saveVisitOffByAppMultiple";
    //保存图片
    public static final String SAVE_VISITPHOTOS = "/PhoneComPersonnelWorkLogAction.do?method=saveFileNew";
    //保存签到图片
    public static final String SAVE_SIGNPHOTOS = "/ComPersonnelSignInAction.do?method=saveFileNew";
    //保存客户图片
    public static final String SAVE_CLIENTPHOTOS = "/MobilePhoneClientAction.do?method=saveFileNew";
    //删除图片接口
    public static final String DELETE_VISITPHOTOS = "/PhoneComPersonnelWorkLogAction.do?method=deleteFileNew";
    //删除签到图片
    public static final String DELETE_SIGNPHOTOS = "/ComPersonnelSignInAction.do?method=deleteFileNew";
    /**
     * Same text as FIND_SALESMAN_URL.
     */
    public static final String JUDGE_VISIT_STATE_URL = "/MobilePhoneAction.do?method=getInfoAboutOperator";
    /**
     * Work log type and non-cooperation reason are two lookups on
     * PhoneComPersonnelWorkLogAction.do.
     */
    public static final String VISIT_TYPE = "/PhoneComPersonnelWorkLogAction.do?method=getWorkLogType";
    public static final String VISIT_RESON = "/PhoneComPersonnelWorkLogAction.do?method=getJcNotCooperationReason";
    /**
     * getHomePageItemData without the trailing 2; CLIENT_HOME_GOODSLIST and HOME_RECOMMEND use
     * getHomePageItemData2.
     */
    public static final String GETSHOP_NEWURL = "/PhoneHomePageAction.do?method=getHomePageItemData";
    /**
     * Same text as ADD_IMG_URL.
     */
    public static final String VISIT_SAVE_IMG_URL = "/PhoneComPersonnelWorkLogAction.do?method=saveSingleImg";
    /**
     * Same text as VISIT_LOG_GET_ONE_URL.
     */
    public static final String FIND_LOG_URL = "/PhoneComPersonnelWorkLogAction.do?method=getWorkLog";
    /**
     * Same text as DELETE_IMG_URL.
     */
    public static final String VISIT_DELETE_IMG_URL = "/PhoneComPersonnelWorkLogAction.do?method=deleteSingleImg";

    public static final String SIGNIN_URL = "/ComPersonnelSignInAction.do?method=saveByAndroid";
    /**
     * TRIP_SAVE sits apart from the trip constants further down, but like them and
     * GET_ADDRESS_URL, GET_COST_NAME_URL and GET_CARNUM it targets PhoneScheduleAction.do.
     */
    public static final String TRIP_SAVE = "/PhoneScheduleAction.do?method=save";
    /**
     * These five MallSearchAction.do constants are tag, hot, class and car tag lookups;
     * getAllClasseData2 in FIND_ALLTYPETWO_URL is a separate method from getAllClasseData, and
     * both spell Classe.
     */
    public static final String FIND_ALLTAG_URL = "/MallSearchAction.do?method=getAllTagData";
    public static final String FIND_HEAT_URL = "/MallSearchAction.do?method=getHotData";
    public static final String FIND_ALLCLASS_URL = "/MallSearchAction.do?method=getAllClasseData";
    public static final String FIND_ALLTYPETWO_URL = "/MallSearchAction.do?method=getAllClasseData2";
    public static final String FIND_ALLCARTAG_URL = "/MallSearchAction.do?method=getAllCarTagData";

    /**
     * Same text as JUDGE_VISIT_STATE_URL.
     */
    public static final String FIND_SALESMAN_URL = "/MobilePhoneAction.do?method=getInfoAboutOperator";
    /**
     * Same text as GET_CLIENT_CREDIT_URL; FIND_SALE_DETAIL_URL adds Detail to getFindData4CX.
     */
    public static final String FIND_SALE_URL = "/MallFindAction.do?method=getFindData4CX";
    public static final String FIND_SALE_DETAIL_URL = "/MallFindAction.do?method=getFindData4CXDetail";
    /**
     * Same text as FIND_SALE_URL despite the different name.
     */
    public static final String GET_CLIENT_CREDIT_URL = "/MallFindAction.do?method=getFindData4CX";
    /**
     * MallFindAction.do methods use 4CX, 4ZX and 4GG suffixes for three data feeds and getFindById
     * for a single item.
     */
    public static final String QUERY_FIND_DATA_URL = "/MallFindAction.do?method=getFindById";
    public static final String QUERY_INFORMATION_URL = "/MallFindAction.do?method=getFindData4ZX";
    public static final String QUERY_NOTICE_URL = "/MallFindAction.do?method=getFindData4GG";
    public static final String SHOP_CAR_NUMBER = "/MobilePhoneShoppingCartAction.do?method=getShoppingNum";
    /**
     * save4App on MobilePhoneClientAction.do, the action shared by the client image constants
     * after it.
     */
    public static final String SAVECLIENT_URL = "/MobilePhoneClientAction.do?method=save4App";

    /**
     * Client images use saveSingleImg and deleteSingleImg here, while SAVE_CLIENTPHOTOS and
     * DELETE_CLIENTPHOTOS use saveFileNew and deleteFileNew on the same action; the two pairs
     * reach different methods.
     */
    public static final String ADDCLIENTIMG_URL = "/MobilePhoneClientAction.do?method=saveSingleImg";
    public static final String DELETECLIENTIMG_URL = "/MobilePhoneClientAction.do?method=deleteSingleImg";
    public static final String DELETE_CLIENTPHOTOS = "/MobilePhoneClientAction.do?method=deleteFileNew";

    public static final String GET_BASE_URL = "/MobilePhoneAction.do?method=getBaseWithoutPurview";


    /**
     * The ClientSum suffix distinguishes these three from the plain getCity, getCounty and
     * getProvince methods on the same action.
     */
    public static final String CLIENT_CITY_URL = "/MobilePhoneAction.do?method=getCityClientSum";
    public static final String CLIENT_COUNTY_URL = "/MobilePhoneAction.do?method=getCountyClientSum";
    public static final String CLIENT_PROVICE_URL = "/MobilePhoneAction.do?method=getProvinceClientSum";

    /**
     * pagedQuery4App on PhoneInStoreDetailAction.do; its detail partner is RIKUDETAIL_URL.
     */
    public static final String FIND_WAREGOUSDETAILS_URL = "/PhoneInStoreDetailAction.do?method=pagedQuery4App";
    public static final String FIND_ORDERS_URL = "/PhoneClientOrderQueryAction.do?method=phonePagedQuery4Logistics";
    //车队待驾驶排车主列表
    public static final String DISPATCH_CARS_URL = "/PhoneAssignCarDetailAction.do?method=phonePagedQuery";
    //车队待驾驶排车明细
    public static final String DISPATCH_DETAIL_URL = "/PhoneAssignCarDetailAction.do?method=phoneSearchOneRecord";

    /**
     * phonePagedQuery4Check and phonePagedQuery4Invalidate are suffix variants of the
     * PhoneClientOrderQueryAction.do list; the special application pair after them moves to
     * PhoneSpecialPriceApplyAction.do.
     */
    public static final String FIND_ORDERS_FORCHECK_URL = "/PhoneClientOrderQueryAction.do?method=phonePagedQuery4Check";
    public static final String FIND_ORDERS_FORINVALIDATE_URL = "/PhoneClientOrderQueryAction.do?method=phonePagedQuery4Invalidate";
    public static final String FIND_ORDERS_SPECIALAPPLICATION_QUERY = "/PhoneSpecialPriceApplyAction.do?method=searchOneRecord";
    public static final String FIND_ORDERS_SPECIALAPPLICATION = "/PhoneSpecialPriceApplyAction.do?method=pagedQuery4App";
    /**
     * FINISH_THINGS targets selectClientContract on PhoneComPersonnelWorkLogAction.do.
     */
    public static final String FINISH_THINGS = "/PhoneComPersonnelWorkLogAction.do?method=selectClientContract";
    //验证手机号
    public static final String VALIDATEMOBILETEL1 = "/MobilePhoneClientAction.do?method=validateMobileTel1";
    //查询所有关联的资料列表
    public static final String GET_REFUND_LIST = "/PhoneClientRefundApplyAction.do?method=phonePagedQuery";
    //查询所有关联的资料明细
    public static final String REFUND_RELATION_DETAILED = "/PhoneClientRefundApplyAction.do?method=phoneSearchOneRecordBalance";
    //保存关联资料
    public static final String REFUND_RELATION_SAVE = "/PhoneClientRefundApplyAction.do?method=saveBalance";
    public static final String FIND_ORDER_POSITION_URL = "/PhoneClientOrderQueryAction.do?method=getOrderPosition";

    //判断是否购买了金融模块
    public static final String ISBUYFINANCEMODULE = "/MobilePhoneAction.do?method=isBuyFinanceModule";

    /**
     * updateClientOrder4Pay and getClientOrderInfo4Pay share the 4Pay suffix on
     * MobilePhoneOrderAction.do.
     */
    public static final String UPDATE_CLIENTORDER4PAY = "/MobilePhoneOrderAction.do?method=updateClientOrder4Pay";
    public static final String GET_CLIENTORDERINFO4PAY = "/MobilePhoneOrderAction.do?method=getClientOrderInfo4Pay";
    //获取邮费
    public static final String GET_FREIGHTMONEY = "/MallFreightMoneyRuleAction.do?method=getFreightMoney";

    //退款类型
    public static final String GET_REFUND_TYPE = "/PhoneClientRefundApplyAction.do?method=getSourceType";

    /**
     * phoneSearchOneRecord here and phoneSearchOneRecordNew in ORDERSDETAIL_URL_LIST are separate
     * methods.
     */
    public static final String ORDERSDETAIL_URL = "/PhoneClientOrderQueryAction.do?method=phoneSearchOneRecord";
    public static final String ORDERSDETAIL_URL_LIST = "/PhoneClientOrderQueryAction.do?method=phoneSearchOneRecordNew";
    /**
     * MallClientEvaluateAction.do also serves save (CLIENTADDEVALUATE_URL), pagedQuery4App
     * (FINDEVALUATE) and pagedQueryOfSelf4App (GET_EVALUATE_URL).
     */
    public static final String CLIENTEVALUATE_URL = "/MallClientEvaluateAction.do?method=searchForAddEvaluate";
    /**
     * getContentBySearchType and getSearchType are paired names on MobilePhoneOrderAction.do.
     */
    public static final String GETCONTENTBYSEARCHTYPE = "/MobilePhoneOrderAction.do?method=getContentBySearchType";
    public static final String GETSEARCHTYPE = "/MobilePhoneOrderAction.do?method=getSearchType";
    /**
     * The five apply constants from here use cancelFinish, save, finish, getGoodsInfo and
     * getApplyDetailInfo on PhoneSpecialPriceApplyAction.do, while the check side after them uses
     * PhoneSpecialPriceApplyCheckAction.do with check, reject and cancelCheck.
     */
    public static final String CANCEL_ORDERS_URL = "/PhoneSpecialPriceApplyAction.do?method=cancelFinish";
    public static final String TEJIAGOODSCOMMIT_ORDERS_URL = "/PhoneSpecialPriceApplyAction.do?method=save";
    public static final String TEJIAGOODSCOMMIT_ORDERS_URL_FINISH = "/PhoneSpecialPriceApplyAction.do?method=finish";
    public static final String TEJIAGOODSLIST_URL = "/PhoneSpecialPriceApplyAction.do?method=getGoodsInfo";
    public static final String TEJIAORDERSDETAIL_URL = "/PhoneSpecialPriceApplyAction.do?method=getApplyDetailInfo";
    public static final String SPECIALPRICECHECKLIST_URL = "/PhoneSpecialPriceApplyCheckAction.do?method=pagedQuery4App";
    public static final String SPECIALPRICEETAIL_URL = "/PhoneSpecialPriceApplyCheckAction.do?method=searchOneApplyInfo";
    public static final String SpecialPriceCHECK_URL = "/PhoneSpecialPriceApplyCheckAction.do?method=check";
    public static final String SpecialPriceREJECT_URL = "/PhoneSpecialPriceApplyCheckAction.do?method=reject";
    public static final String SpecialPriceCancelCHECK_URL = "/PhoneSpecialPriceApplyCheckAction.do?method=cancelCheck";

    /**
     * wholeSaveByClientDirectPoints extends the wholeSaveByClientDirect text of AFFIRMORDER2_URL.
     */
    public static final String EXCHANGE = "/MobilePhoneOrderAction.do?method=wholeSaveByClientDirectPoints";

    /**
     * getClientSellInfo on MobilePhoneSellDetailAction.do; SALEQUERY_URL names the same method on
     * MobilePhoneSellAction.do.
     */
    public static final String SALEDETAIL_URL = "/MobilePhoneSellDetailAction.do?method=getClientSellInfo";
    public static final String SALEDETAIL_CITY = "/MobilePhoneAction.do?method=getClientCity";
    /**
     * Same text as HOME_RECOMMEND.
     */
    public static final String CLIENT_HOME_GOODSLIST = "/PhoneHomePageAction.do?method=getHomePageItemData2";
    /**
     * scanQRCodeSubmit is on StoreMoveDetailAction.do, the action of the store-move scan constants
     * further down.
     */
    public static final String SCANQRCODESUBMIT = "/StoreMoveDetailAction.do?method=scanQRCodeSubmit";

    /**
     * Contract list and detail share the makePageQuery4PersonnelClientContract prefix, and the
     * detail adds Detail.
     */
    public static final String CONTRACT_LIST = "/PhonePersonnelClientContractAction.do?method=makePageQuery4PersonnelClientContract";
    public static final String CONTRACT_DETAILS = "/PhonePersonnelClientContractAction.do?method=makePageQuery4PersonnelClientContractDetail";
    /**
     * appOpen4ServiceVersion sits on LoginAction.do; VERSION_INFO and VERSION_INFO_NEW use other
     * actions.
     */
    public static final String URL_APK_UPDATE = "/LoginAction.do?method=appOpen4ServiceVersion";
    /**
     * Has no .do action and no method parameter; it is a plain path ending in .apk, so there is no
     * query string to extend.
     */
    public static final String URL_NEW_APK = "/softWare/ZhiChengSoft.apk";

    /**
     * getContractCycle and getContractCycleDetail share PhonePersonnelClientContractAction.do with
     * the contract list pair.
     */
    public static final String CONTRACT_TIME = "/PhonePersonnelClientContractAction.do?method=getContractCycle";
    public static final String CONTRACT_TIME_DETAIL = "/PhonePersonnelClientContractAction.do?method=getContractCycleDetail";




    /**
     * pageQuery4App and pageQueryDetail4App pair as list and detail; the dimension lookup on the
     * same action is getDiyColumns4App.
     */
    public static final String SALES_VOLUME_LIST="/PhoneSellAnalyseClientSaleAction.do?method=pageQuery4App";
    public static final String SALES_VOLUME_LIST_Detail="/PhoneSellAnalyseClientSaleAction.do?method=pageQueryDetail4App";
    //维度选择
    public static final String GET_CONDITION_LIST="/PhoneSellAnalyseClientSaleAction.do?method=getDiyColumns4App";
    //获取行车路线
    public static final String VISIT_GETROUTE = "/PhoneComPersonnelWorkLogAction.do?method=getRoute";
    //人员位置分布
    public static final String POSITION_DISTRIBUTION = "/PhoneCoordinateAction.do?method=getComPersonnelPosition";
    //人物实时轨迹
    public static final String REAL_TIME_POSITION = "/PhoneCoordinateAction.do?method=getRealTimePosition";
    //轨迹管理
    public static final String TRAJECTORY_LIST = "/PhoneCoordinateAction.do?method=getPersonnelTrail";
    //轨迹详情
    public static final String TRAJECTORY_DETAILS = "/PhoneCoordinateAction.do?method=getPersonnelTrailDetail";
    //轨迹详情-提交
    public static final String TRAJECTORY_SUBMIT = "/PhoneCoordinateAction.do?method=save";
    //运动默认轨迹
    public static final String DEFAULT_TRAJECTORY = "/PhoneCoordinateAction.do?method=getPersonnelTrailDefaultDetail";
    //报销新加的接口
    //详情
    public static final String PAY_DETAIL = "/PhonePayNewAction.do?method=phoneSearchOneRecord";
    //余额
    public static final String PAY_BALANCE = "/PhonePayNewAction.do?method=getAllUseBalance";
    //报销主体
    public static final String PAY_SUBJECT = "/PhonePayNewAction.do?method=getAccountantSubject";
    //付款方式
    public static final String PAY_MODE = "/PhonePayNewAction.do?method=getPaymentMode";

    //主列表查询
    public static final String PAY_LIST = "/PhonePayNewAction.do?method=phonePagedQuery";
    //修改
    public static final String PAY_UPDATE = "/PayNewAction.do?method=update";
    //保存提交
    public static final String PAY_COMMIT = "/PayNewAction.do?method=finish";
    //保存
    public static final String PAY_SAVE = "/PayNewAction.do?method=save";
    //计算总钱数之类的
    public static final String PAY_GETSUMABOUTMONEY = "/PhonePayNewAction.do?method=getSumAboutMoney";
    //删除
    public static final String PAY_DELETE= "/PayNewAction.do?method=delete";

    //出库订单
    public final static String SALEORDER_LIST = "/PhoneOutStoreOrderAction.do?method=getOutStoreOrderList";
    /**
     * The out-store order set on PhoneOutStoreOrderAction.do mirrors the out-door set below on
     * PhoneOutStoreAction.do: getOrderDetailByGoods, getOrderDetailAllByGoods, saveOrder,
     * saveOrderDetail, finishOrder, deleteOrderDetail and batchPrint have the same method text on
     * both actions.
     */
    public final static String SALEORDER_DETAIL = "/PhoneOutStoreOrderAction.do?method=getOutStoreOrderDetail";
    /**
     * SALEORDER_GET_GOODS, SALEORDER_SET and SALEORDER_AFTERCHOOSECLIENT go to
     * MobilePhoneAction.do, not the out-store order action.
     */
    public final static String SALEORDER_GET_GOODS = "/MobilePhoneAction.do?method=getGoodsList";
    public final static String SALEORDER_GOODS_DETAIL = "/PhoneOutStoreOrderAction.do?method=getOrderDetailByGoods";
    public final static String SALEORDER_All_GOODS_DETAIL = "/PhoneOutStoreOrderAction.do?method=getOrderDetailAllByGoods";
    public final static String SALEORDER_SAVE = "/PhoneOutStoreOrderAction.do?method=saveOrder";
    public final static String SALEORDER_SAVE_DETAIL = "/PhoneOutStoreOrderAction.do?method=saveOrderDetail";
    public final static String SALEORDER_COMMIT = "/PhoneOutStoreOrderAction.do?method=finishOrder";
    /**
     * The method text is cancelfinish with a lower-case f, while OUTORDER_CANCEL uses
     * cancelFinish; the two strings are not equal, so each must be copied exactly.
     */
    public final static String SALEORDER_CANCEL = "/PhoneOutStoreOrderAction.do?method=cancelfinish";
    public final static String SALEORDER_SET = "/MobilePhoneAction.do?method=getClientPersonnelDepSet";
    public final static String SALEORDER_AFTERCHOOSECLIENT = "/MobilePhoneAction.do?method=afterChooseClient";
    public final static String SALEORDER_DELETE_DETAIL = "/PhoneOutStoreOrderAction.do?method=deleteOrderDetail";
    public final static String SALEORDER_BATCHPRINT = "/PhoneOutStoreOrderAction.do?method=batchPrint";

    //出门单
    public final static String OUTORDER_LIST = "/PhoneOutStoreAction.do?method=getOutStoreList";
    public final static String OUTORDER_DETAIL = "/PhoneOutStoreAction.do?method=getOutStoreDetail";
    public final static String OUTORDER_GOODS_DETAIL = "/PhoneOutStoreAction.do?method=getOrderDetailByGoods";
    public final static String OUTORDER_All_GOODS_DETAIL = "/PhoneOutStoreAction.do?method=getOrderDetailAllByGoods";
    public final static String OUTORDER_SAVE = "/PhoneOutStoreAction.do?method=saveOrder";
    public final static String OUTORDER_SAVE_DETAIL = "/PhoneOutStoreAction.do?method=saveOrderDetail";
    public final static String OUTORDER_COMMIT = "/PhoneOutStoreAction.do?method=finishOrder";
    /**
     * cancelFinish with an upper-case F, on PhoneOutStoreAction.do.
     */
    public final static String OUTORDER_CANCEL = "/PhoneOutStoreAction.do?method=cancelFinish";
    public final static String OUTORDER_DELETE_DETAIL = "/PhoneOutStoreAction.do?method=deleteOrderDetail";
    public final static String OUTORDER_BATCHPRINT = "/PhoneOutStoreAction.do?method=batchPrint";
    /**
     * getGoodsPolicyPrice is on MobilePhoneAction.do and OUTORDER_INVALIDATE on
     * SellOutStoreAction.do, so the out-door set spans three actions.
     */
    public final static String OUTORDER_GETGOODSPOLICYPRICE = "/MobilePhoneAction.do?method=getGoodsPolicyPrice";
    public final static String OUTORDER_INVALIDATE = "/SellOutStoreAction.do?method=invalidate";


    //出库订单确认
    public final static String SALEORDERCHECKLIST_URL = "/PhoneOutStoreOrderCheckAction.do?method=phonePagedQuery";
    /**
     * Out-store order checking uses phonePagedQuery, phoneSearchOneRecord, check, cancelCheck and
     * batchCheck (BATCH_AUDIT) on PhoneOutStoreOrderCheckAction.do.
     */
    public final static String SALEORDERCHECKDETAIL_URL = "/PhoneOutStoreOrderCheckAction.do?method=phoneSearchOneRecord";
    public final static String SALEORDERCHECK_URL = "/PhoneOutStoreOrderCheckAction.do?method=check";
    public final static String SALEORDERCANCELCHECK_URL = "/PhoneOutStoreOrderCheckAction.do?method=cancelCheck";
    public final static String BATCH_AUDIT = "/PhoneOutStoreOrderCheckAction.do?method=batchCheck";
    //配货单
    public final static String ORDER_PREPARE_LIST = "/PhoneOutStoreOrderChoiceAction.do?method=makePageQuery4Choice";
    /**
     * PhoneOutStoreOrderChoiceAction.do holds two plan methods, choicePlan4Order here and
     * choicePlan4AssignCar in ORDER_PREPARE_LOAD_PLAN, plus the start, cancel and print methods
     * below.
     */
    public final static String ORDER_PREPARE_PLAN = "/PhoneOutStoreOrderChoiceAction.do?method=choicePlan4Order";
    //根据车辆规划设置寻货详情
    public final static String ORDER_PREPARE_LOAD_PLAN = "/PhoneOutStoreOrderChoiceAction.do?method=choicePlan4AssignCar";
    public final static String ORDER_PREPARE_START= "/PhoneOutStoreOrderChoiceAction.do?method=choiceStart";
    public final static String ORDER_PREPARE_CANCEL = "/PhoneOutStoreOrderChoiceAction.do?method=choiceCancel";
    /**
     * printLabel4ComStorage and ORDER_OTHER_PRINT's printLabel are separate methods;
     * countChoicePrintNum in ORDER_PREPARE_PRINT_UPDATE is a third.
     */
    public final static String ORDER_PREPARE_PRINT = "/PhoneOutStoreOrderChoiceAction.do?method=printLabel4ComStorage";
    public final static String ORDER_OTHER_PRINT = "/PhoneOutStoreOrderChoiceAction.do?method=printLabel";
    public final static String ORDER_PREPARE_PRINT_UPDATE = "/PhoneOutStoreOrderChoiceAction.do?method=countChoicePrintNum";


    //寻货单
    public final static String GET_STOCK_LIST = "/MobilePhoneOutStoreChoiceAction.do?method=makePageQuery4Choice";
    /**
     * makePageQuery4Choice, choiceStart and choiceCancel also exist on
     * PhoneOutStoreOrderChoiceAction.do, but these stock constants use
     * MobilePhoneOutStoreChoiceAction.do, so matching method names reach a different action;
     * END_STOCK's choiceAffirm has no counterpart there.
     */
    public final static String GET_STOCK_DETAILS = "/MobilePhoneOutStoreChoiceAction.do?method=makePageQuery4ChoiceDetail";
    public final static String START_STOCK = "/MobilePhoneOutStoreChoiceAction.do?method=choiceStart";
    public final static String CANCEL_STOCK = "/MobilePhoneOutStoreChoiceAction.do?method=choiceCancel";
    public final static String END_STOCK = "/MobilePhoneOutStoreChoiceAction.do?method=choiceAffirm";


    //调拨类
    public final static String QZC_SAVEMOVE = "/PhoneMoveAction.do?method=saveMove";
    /**
     * The QZC move set on PhoneMoveAction.do includes saveMove, distinct from SaveDiaoBo_URL's
     * plain save on the same action.
     */
    public final static String QZC_GETCOMSTORAGEWITHSTORE = "/PhoneMoveAction.do?method=getComStorageWithStore";
    public final static String QZC_GETGOODSBATCHWITHSTORE = "/PhoneMoveAction.do?method=getGoodsBatchWithStore";
    public final static String QZC_GETMOVEORDERLIST = "/PhoneMoveAction.do?method=getMoveOrderList";
    public final static String QZC_GETMOVEORDER_DETAIL = "/PhoneMoveAction.do?method=getMoveOrderDetail";
    public final static String QZC_GETSENDLIST = "/PhoneMoveAction.do?method=getSendList";
    public final static String QZC_GETONECOMWAREHOUSE = "/PhoneMoveAction.do?method=getOneComWarehouse";


    //出库类
    public final static String QZC_STOREOUT_SCAN_LIST = "/OutStoreLinkTN4SourceDetailAction.do?method=getSendGoodsList";
    /**
     * OutStoreLinkTN4SourceDetailAction.do serves list, detail, save and tyre number here, and
     * delete through delete_tyre.
     */
    public final static String QZC_STOREOUT_SCAN_DETAIL = "/OutStoreLinkTN4SourceDetailAction.do?method=getSendGoodsDetail";
    public final static String QZC_STOREOUT_SCAN_SAVE = "/OutStoreLinkTN4SourceDetailAction.do?method=saveSendGoodsTyreNum";
    public final static String QZC_STOREOUT_SCAN_TYRENUM = "/OutStoreLinkTN4SourceDetailAction.do?method=getSendGoodsTyreNum";


    //入库
    public final static String QZC_INSTORECONFIRM_LIST = "/PhoneBeforeComWarehouseInStoreAction.do?method=pageList4InStore";
    /**
     * toAffirmInStore and doAffirmInStore are separate methods on
     * PhoneBeforeComWarehouseInStoreAction.do, differing only in their to and do prefixes.
     */
    public final static String QZC_INSTORECONFIRM_DETAIL = "/PhoneBeforeComWarehouseInStoreAction.do?method=toAffirmInStore";
    public final static String QZC_INSTORECONFIRM_STORAGE = "/PhoneBeforeComWarehouseInStoreAction.do?method=listComStorage";
    public final static String QZC_INSTORECONFIRM_OK = "/PhoneBeforeComWarehouseInStoreAction.do?method=doAffirmInStore";

    //入库查询
    public final static String QZC_INSTORESEARCH_LIST = "/PhoneBeforeComWarehouseInStoreOrderAction.do?method=pageQuery";
    /**
     * cancelOrder here is on PhoneBeforeComWarehouseInStoreOrderAction.do; QZC_ORDER_CANCELSEND
     * uses cancelOrder on PhoneBeforeComWarehouseOrderSendDetailAction.do.
     */
    public final static String QZC_INSTORESEARCH_CANCEL = "/PhoneBeforeComWarehouseInStoreOrderAction.do?method=cancelOrder";


    //    下单出库单拣货详情(轮胎码详情)
    public final static String QZC_STORE_SEARCH_LIST = "/PhoneNewTyreNumStoreAction.do?method=phonePagedQueryQZC";
    /**
     * The QZC suffix on phonePagedQueryQZC and phoneSearchOneRecordQZC separates this pair from
     * RESERVELIST_URL and RESERVEDETAIL_URL, which use the plain methods on the same
     * PhoneNewTyreNumStoreAction.do.
     */
    public final static String QZC_STORE_SEARCH_DETAIL = "/PhoneNewTyreNumStoreAction.do?method=phoneSearchOneRecordQZC";

    //    下单出库单拣货详情(轮胎码详情)
    public final static String RESERVELIST_URL = "/PhoneNewTyreNumStoreAction.do?method=phonePagedQuery";
    public final static String RESERVEDETAIL_URL = "/PhoneNewTyreNumStoreAction.do?method=phoneSearchOneRecord";
    /**
     * getPrice sits on PhoneNewTyreNumStoreAction.do beside the reserve list and detail.
     */
    public final static String RESERVEDETAIL_GETPRICE_URL = "/PhoneNewTyreNumStoreAction.do?method=getPrice";
    /**
     * The only constant on MobilePhoneStoreAlarmAction.do.
     */
    public final static String RESERVEEARLYWARE_URL = "/MobilePhoneStoreAlarmAction.do?method=pagedQuery4App";

    /**
     * PK当前库存数据
     */
    public static final String PK_URL = "/MobilePhoneStoreCalculateAction.do?method=pagedQueryCurrrentStore";
    /**
     * doStoreCalculate and PK_URL's pagedQueryCurrrentStore share
     * MobilePhoneStoreCalculateAction.do; the list method is spelled Currrent with three r's and
     * must be kept that way.
     */
    public static final String SUBMITPKDATA_URL = "/MobilePhoneStoreCalculateAction.do?method=doStoreCalculate";


    /**
     * getPromotionalPrice on MobilePhoneOrderAction.do; XIADANPRICE_URL asks for getGoodsPrice and
     * ORDER_ACCEPT_NOWPRICE for getGoodsPrice4Build, separate methods.
     */
    public static final String GETPROMOTIONALPRICE="/MobilePhoneOrderAction.do?method=getPromotionalPrice";
    public static final String GETARREARAGEQUOTACYCLE = "/MobilePhoneAction.do?method=getArrearageQuotaCycle";

    /**
     * PhoneSalesPolicyAction.do serves list, goods, formula, child and related info;
     * getClientsInfo in PROMOTION_POLICY_RELATED_INFO matches GET_LIENTSINFO's method text, but
     * that one is on PhoneHomePageAction.do.
     */
    public static final String PROMOTION_POLICY_LIST = "/PhoneSalesPolicyAction.do?method=getSalesPolicyList";
    public static final String PROMOTION_POLICY_DETAIL = "/PhoneSalesPolicyAction.do?method=getSalesPolicyGoodsNewList";
    public static final String PROMOTION_POLICY_FORMULA = "/PhoneSalesPolicyAction.do?method=getSalesPolicyGoodsNewFormula";
    public static final String PROMOTION_POLICY_CHILD = "/PhoneSalesPolicyAction.do?method=getClientSalesPolicyDetailList";
    public static final String PROMOTION_POLICY_RELATED_INFO = "/PhoneSalesPolicyAction.do?method=getClientsInfo";
    /**
     * The QZC suffix here names storage and warehouse methods separate from
     * getComStorageWithoutPurview and getComWarehouseWithoutPurview.
     */
    public static final String GET_COMSTORAGE_QZC = "/MobilePhoneAction.do?method=getComStorageQZC";
    public static final String GET_COMWAREHOUSE_QZC = "/MobilePhoneAction.do?method=getComWarehouseQZC";

    /**
     * viewDzd4QYS is on ClientDuiZhangDanAffirmAction.do, the action of the bill confirm constants
     * further down.
     */
    public static final String DZ_QYS_INFO = "/ClientDuiZhangDanAffirmAction.do?method=viewDzd4QYS";
    /**
     * getComStorageInfo on PhoneMoveAction.do is separate from the getComStorageWithoutPurview
     * lookup in huowei and HUOWEI_URL.
     */
    public static final String HUOWEIAllocation_URL = "/PhoneMoveAction.do?method=getComStorageInfo";
    /**
     * Same text as HUOWEI_URL; the lower-case identifier must be referenced as written.
     */
    public static final String huowei = "/MobilePhoneAction.do?method=getComStorageWithoutPurview";

    /**
     * Same text as huowei.
     */
    public static final String HUOWEI_URL = "/MobilePhoneAction.do?method=getComStorageWithoutPurview";

    /**
     * buildReceiveGoods4App differs from ConfirmOkGoods's buildReceiveGoodsByApp and from
     * BUILDRECEIVEGOODS4APPBYSENDGOODS, all three on PhoneReceiveGoodsAction.do.
     */
    public static final String AFFIRMGOODS_URL = "/PhoneReceiveGoodsAction.do?method=buildReceiveGoods4App";


    public static final String GETGOODSCONDITION4FLUCTUATION="/MobilePhoneAction.do?method=getGoodsCondition4Fluctuation";
    public static final String GETCARRUNWAY="/MobilePhoneAction.do?method=getCarRunWay";

    /**
     * getMenuBadges shares MobilePhoneAnalyseAction.do with the three client list methods below
     * and the analysis constants further down.
     */
    public static final String GETMENUBADGES = "/MobilePhoneAnalyseAction.do?method=getMenuBadges";
    //判断用户是否可以下单
    public final static String UserCanBuyUrl = "/MobilePhoneOrderAction.do?method=validateStoreBeforeBuy";

    /**
     * listNewClient, listLoseClient and listHyClient form a set on MobilePhoneAnalyseAction.do.
     */
    public final static String LISTNEWCLIENT = "/MobilePhoneAnalyseAction.do?method=listNewClient";
    public final static String LISTLOSECLIENT = "/MobilePhoneAnalyseAction.do?method=listLoseClient";
    public final static String LISTHYCLIENT = "/MobilePhoneAnalyseAction.do?method=listHyClient";

    /**
     * pagedQuery4DuiZhangDanApp, listComDepartment and GET_CLIENTLIST3's getClientList all sit on
     * PhoneFncAnlClientAccountCompareAction.do, as do the receivable constants further down.
     */
    public static final String DUIZHANGDAN_URL = "/PhoneFncAnlClientAccountCompareAction.do?method=pagedQuery4DuiZhangDanApp";

    public static final String DUIZHANGDAN_DEPARTMENT = "/PhoneFncAnlClientAccountCompareAction.do?method=listComDepartment";

    public static final String GET_CLIENTLIST3 = "/PhoneFncAnlClientAccountCompareAction.do?method=getClientList";
    /**
     * clientDuiZhangCycleAll; BILL_NUMBER_INFO extends it with UnAffirm, and the Client and Com
     * forms are further methods on ClientDuiZhangCycleAction.do.
     */
    public static final String HISTORYSTATEMENTOFACCOUNT_URL = "/ClientDuiZhangCycleAction.do?method=clientDuiZhangCycleAll";
    //月销售
    public static final String M_SELLQUERY_URL = "/PhoneSellIncomeCollectAction.do?method=pagedQueryMonthSell4App";
    //月收款
    public static final String M_SLAERETURNMONEY_URL = "/PhoneSellIncomeCollectAction.do?method=pagedQueryMonthIncomeApp";
    /**
     * Year sales and year income each have a 4App and a 4App1 method; the trailing 1 selects the
     * second, so Y_SELLQUERY_URL and Y_SELLQUERY_URL2 are not aliases.
     */
    public static final String Y_SELLQUERY_URL = "/PhoneSellIncomeCollectAction.do?method=pagedQueryYearSell4App";
    public static final String Y_SELLQUERY_URL2 = "/PhoneSellIncomeCollectAction.do?method=pagedQueryYearSell4App1";
    public static final String Y_SLAERETURNMONEY_URL = "/PhoneSellIncomeCollectAction.do?method=pagedQueryYearIncome4App";
    public static final String Y_SLAERETURNMONEY_URL2 = "/PhoneSellIncomeCollectAction.do?method=pagedQueryYearIncome4App1";

    /**
     * pagedQuery4App is the plain list on PhoneSellIncomeCollectAction.do beside the month and
     * year queries.
     */
    public static final String RETURNMONEY_URL = "/PhoneSellIncomeCollectAction.do?method=pagedQuery4App";
    /**
     * update4Back on PhoneComPersonnelWorkLogAction.do.
     */
    public static final String REPLAYVISITY_URL = "/PhoneComPersonnelWorkLogAction.do?method=update4Back";
    /**
     * Same method as CA_RECEIVABLE_GETCLIENT_SORT_URL but on PhoneClientArrerageAction.do.
     */
    public static final String SALEQUERY_CLIENTSORT_URL = "/PhoneClientArrerageAction.do?method=getClientSort";

    public static final String MINE_FINDNUM_URL = "/PhoneClientOrderQueryAction.do?method=pagedQueryOrderStateNumASystemMessageByClient";
    /**
     * saveOutStoreFile, deleteSingleImg and listOutStoreImgPath are the annex image methods on
     * PhoneSendGoodsDetailAction.do.
     */
    public static final String ANNEX_IMG_SAVE = "/PhoneSendGoodsDetailAction.do?method=saveOutStoreFile";
    public static final String ANNEX_IMG_DELETE = "/PhoneSendGoodsDetailAction.do?method=deleteSingleImg";
    public static final String GET_ANNEX_IMGLIST = "/PhoneSendGoodsDetailAction.do?method=listOutStoreImgPath";

    /**
     * The query part comes after the # fragment marker, so by URL rules ?&tokenId= and any token
     * appended to it stay in the fragment and are not part of the request line; the caller
     * supplies the token by appending it to this value.
     */
    public static final String LUCKY_DRAW_URL = "/zcAppToWap/index.html#/pages/luckDraw/luckDraw?&tokenId=";
    /**
     * PhoneClientAQChangeByMonthTempAction.do holds the detail, list, check, cancelCheck, delete,
     * update and save methods for this set; GETCLIENTOFCLIENTAQCHANGEBYMONTHTEMP reaches its
     * client lookup on MobilePhoneAction.do.
     */
    public static final String PHONESEARCHONERECORD = "/PhoneClientAQChangeByMonthTempAction.do?method=phoneSearchOneRecord";
    public static final String GET_ARREARS_LIST = "/PhoneClientAQChangeByMonthTempAction.do?method=phonePagedQuery";
    public static final String ARREARS_CHECK_BACK = "/PhoneClientAQChangeByMonthTempAction.do?method=cancelCheck";
    public static final String ARREARS_CHECK_PASS = "/PhoneClientAQChangeByMonthTempAction.do?method=check";
    public static final String ARREARS_DELETE= "/PhoneClientAQChangeByMonthTempAction.do?method=delete";
    public static final String ARREARS_UPDATE= "/PhoneClientAQChangeByMonthTempAction.do?method=update";
    public static final String ARREARS_SAVE="/PhoneClientAQChangeByMonthTempAction.do?method=save";


    //分析
    public static final String GETCLIENTMISSIONPLANCYCLE = "/MobilePhoneAction.do?method=getClientMissionPlanCycle";
    /**
     * Plan cycle, its detail and task completion are three methods on MobilePhoneAction.do sharing
     * the getClientMission prefix.
     */
    public static final String GETCLIENTMISSIONPLANCYCLEDETAIL = "/MobilePhoneAction.do?method=getClientMissionPlanCycleDetail";
    public static final String GETCLIENTMISSIONTASKCOMPLETE = "/MobilePhoneAction.do?method=getClientMissionTaskComplete";
    public static final String GETCLIENTOFCLIENTAQCHANGEBYMONTHTEMP = "/MobilePhoneAction.do?method=getClientOfClientAQChangeByMonthTemp";
    /**
     * The analysis constants from here on use MobilePhoneAnalyseAction.do for bulletin, trend,
     * client, goods, all, completion and company, and MallLoginBehaviorAction.do for the two login
     * detail constants.
     */
    public static final String ANALYSIS_BRIEFING = "/MobilePhoneAnalyseAction.do?method=searchSellAndIncomeBulletin";
    public static final String ANALYSIS_TREND = "/MobilePhoneAnalyseAction.do?method=searchSellAndIncomeTrend";
    public static final String ANALYSIS_REGION = "/MobilePhoneAnalyseAction.do?method=searchSellInfoOfClient";
    public static final String ANALYSIS_STATISTICS = "/MobilePhoneAnalyseAction.do?method=searchSellInfoOfGoods";
    public static final String ANALYSIS_CHART_ALL = "/MobilePhoneAnalyseAction.do?method=searchAllAnalySeInfo";
    public static final String ANALYSIS_COMPLETE = "/MobilePhoneAnalyseAction.do?method=searchOrderCompletion";
    public static final String ANALYSIS_COMPANY = "/MobilePhoneAnalyseAction.do?method=listComs";
    public static final String ANALYSIS_DETAIL_ALL = "/MallLoginBehaviorAction.do?method=getLoginClientInfo";
    public static final String ANALYSIS_DETAIL_MAX = "/MallLoginBehaviorAction.do?method=getLoginInfo";

    //轮胎新码验真
    public static final String TIRE_CODE_URL = "/PhoneSellTyreNumAction.do?method=phoneSearchOneTyreNum";
    //添加评论
    public static final String CLIENTADDEVALUATE_URL = "/MallClientEvaluateAction.do?method=save";
    //评论列表
    public static final String FINDEVALUATE = "/MallClientEvaluateAction.do?method=pagedQuery4App";
    /**
     * pagedQueryOfSelf4App, against FINDEVALUATE's pagedQuery4App on MallClientEvaluateAction.do.
     */
    public final static String GET_EVALUATE_URL = "/MallClientEvaluateAction.do?method=pagedQueryOfSelf4App";

    /**
     * The only constant on FileAction.do.
     */
    public static final String DOWNLOAD_URL = "/FileAction.do?method=download";


    /**
     * getClientInfo4App on MobilePhoneClientAction.do; CLIENTINFO_GETMANAGEMODEL and
     * CLIENTINFO_GETLOCALSHARE use MobilePhoneAction.do.
     */
    public static final String CLIENTINFO_URL = "/MobilePhoneClientAction.do?method=getClientInfo4App";
    /**
     * PhoneClientOrderLoadCarAction.do carries the delivery and receipt batch methods, details,
     * images and ordering here, and the load car list and save methods further down.
     */
    public static final String CONFIRM_RECEIVE_APP_SEND = "/PhoneClientOrderLoadCarAction.do?method=batchConfirmDelivery";
    public static final String CONFIRM_RECEIVE_APP_CANCEL = "/PhoneClientOrderLoadCarAction.do?method=batchCancelReceipt";
    public static final String CONFIRM_RECEIVE_APP_CANCEL_SEND = "/PhoneClientOrderLoadCarAction.do?method=batchCancelDelivery";
    public static final String CONFIRM_RECEIVE_APP_DETAIL = "/PhoneClientOrderLoadCarAction.do?method=queryReceiptDetail";
    public static final String CONFIRM_RECEIVE_APP_OK = "/PhoneClientOrderLoadCarAction.do?method=batchConfirmReceipt";
    public static final String CONFIRM_RECEIVE_APP_LIST = "/PhoneClientOrderLoadCarAction.do?method=makePageQueryforReceipt";
    public static final String LOAD_CAR_DETAIL = "/PhoneClientOrderLoadCarAction.do?method=listLoadCarDetailGoods";
    public static final String CONFIRM_RECEIVE_APP_ADDIMG = "/PhoneClientOrderLoadCarAction.do?method=saveFile";
    /**
     * queryReceiptDetail4Index and updateReceiptDetail4Index form a query and update pair with the
     * same 4Index tail.
     */
    public static final String CONFIRM_RECEIVE_APP_SORT_LIST = "/PhoneClientOrderLoadCarAction.do?method=queryReceiptDetail4Index";
    public static final String CONFIRM_RECEIVE_APP_SORT = "/PhoneClientOrderLoadCarAction.do?method=updateReceiptDetail4Index";
    public static final String CONFIRM_RECEIVE_APP_DELETEIMG = "/PhoneClientOrderLoadCarAction.do?method=deleteFile";
    //获取订单配置
    public final static String GET_SETTINGS_BEFORECLIENTORDER = "/MobilePhoneOrderAction.do?method=getSettingsBeforeClientOrder";
    /**
     * getSimulateClientOrderInfo comes plain and with 4LimitTime, 4Quick and 4LimitTimeAndNum
     * suffixes; 4LimitTime and 4LimitTimeAndNum are separate methods.
     */
    public final static String GET_SIMULATECLIENTORDERINFO = "/MobilePhoneOrderAction.do?method=getSimulateClientOrderInfo";
    public final static String GET_SIMULATECLIENTORDERINFO4LIMITTIME = "/MobilePhoneOrderAction.do?method=getSimulateClientOrderInfo4LimitTime";
    public final static String GET_SIMULATECLIENTORDERINFO4QUICK = "/MobilePhoneOrderAction.do?method=getSimulateClientOrderInfo4Quick";
    public final static String GET_SIMULATECLIENTORDERINFO4LIMITTIME_NEW = "/MobilePhoneOrderAction.do?method=getSimulateClientOrderInfo4LimitTimeAndNum";
    public final static String GETESTIMATEDPRICE = "/MobilePhoneOrderAction.do?method=getEstimatedPrice";
    /**
     * The order accept set on MobilePhoneClientInStoreOrderAction.do uses 4Build on the list,
     * detail, contact and storage methods; ORDER_ACCEPT_NOWPRICE is the exception, on
     * OutStoreOrderDetailAction.do.
     */
    public final static String ORDER_ACCEPT_LIST = "/MobilePhoneClientInStoreOrderAction.do?method=phonePagedQuery4Build";
    public final static String ORDER_ACCEPT_SAVE_PIC = "/MobilePhoneClientInStoreOrderAction.do?method=saveSingleImg";
    public final static String ORDER_ACCEPT_DELETE_PIC = "/MobilePhoneClientInStoreOrderAction.do?method=deleteSingleImg";
    /**
     * countFavourable and countFavourable2 are two separate methods.
     */
    public final static String ORDER_ACCEPT_COUNTFAVOURABLE = "/MobilePhoneClientInStoreOrderAction.do?method=countFavourable";
    public final static String ORDER_ACCEPT_COUNTFAVOURABLE2 = "/MobilePhoneClientInStoreOrderAction.do?method=countFavourable2";
    public final static String ORDER_ACCEPT_BUILD4OUTSTOREORDER = "/MobilePhoneClientInStoreOrderAction.do?method=build4OutStoreOrder";
    public final static String ORDER_ACCEPT_GETLINKPERSON = "/MobilePhoneClientInStoreOrderAction.do?method=phonePagedQueryClientPersonnel4Build";
    public final static String ORDER_ACCEPT_DETAIL = "/MobilePhoneClientInStoreOrderAction.do?method=phoneSearchOneRecord4Build";
    public final static String ORDER_ACCEPT_NOWPRICE = "/OutStoreOrderDetailAction.do?method=getGoodsPrice4Build";
    public final static String ORDER_ACCEPT_GETPERSONNELSBYSET = "/MobilePhoneClientInStoreOrderAction.do?method=getPersonnelsBySet";
    public final static String ORDER_ACCEPT_COMSTORAGE = "/MobilePhoneClientInStoreOrderAction.do?method=phonePagedQueryComStorage4Build";
    public final static String ORDER_ACCEPT_REMOVEBUILDLOCK = "/MobilePhoneClientInStoreOrderAction.do?method=removeBuildLock";

    //工作日志
    public static final String JOB_DIARY_SAVE = "/PhonePersonnelWorkFormsAction.do?method=saveForms";
    /**
     * PhonePersonnelWorkFormsAction.do serves diary save, update, detail, list, image save, image
     * delete, image list and week query.
     */
    public static final String JOB_DIARY_UPDATE = "/PhonePersonnelWorkFormsAction.do?method=updateForms";
    public static final String JOB_DIARY_DETAILS= "/PhonePersonnelWorkFormsAction.do?method=getWorkForm";
    public static final String JOB_DIARY_LIST= "/PhonePersonnelWorkFormsAction.do?method=appPageQuery";
    public static final String JOB_DIARY_IMG_SAVE= "/PhonePersonnelWorkFormsAction.do?method=saveSingleImg";
    public static final String JOB_DIARY_IMG_DELETE= "/PhonePersonnelWorkFormsAction.do?method=deleteFileNew";
    public static final String JOB_DIARY_IMG_LIST= "/PhonePersonnelWorkFormsAction.do?method=getWorkFormImgs";
    public static final String JOB_DIARY_WEEK= "/PhonePersonnelWorkFormsAction.do?method=queryWeeks";

    /**
     * PhoneOutStorePaymentAction.do serves every POS constant here and PRINT_INFO;
     * toPrintPosPayment and doPrintPosPayment differ only in prefix.
     */
    public final static String POS_ORDER_LIST = "/PhoneOutStorePaymentAction.do?method=phonePagedQuery";
    public final static String POS_PAYMENT_TYPE = "/PhoneOutStorePaymentAction.do?method=pagedQueryOnLinePaymentMode";
    public final static String POS_PAYMENT_DETAILS = "/PhoneOutStorePaymentAction.do?method=phonePagedQueryByOutStoreId";
    public final static String POS_PRINT = "/PhoneOutStorePaymentAction.do?method=toPrintPosPayment";
    public final static String PRINT_INFO ="/PhoneOutStorePaymentAction.do?method=doPrintPosPayment";
    public final static String POS_PAYMENT_SUCCESS = "/PhoneOutStorePaymentAction.do?method=dealAfterPay";
    public final static String POS_REFUND_LIST = "/PhoneOutStorePaymentAction.do?method=pagedQueryOnLinePaymentDetail";
    public final static String POS_REFUND_SUCCESS = "/PhoneOutStorePaymentAction.do?method=doBackPayMoney";
    /**
     * canclePosCredit keeps the cancle spelling; POS_SAVE_CREDIT uses dealPosCredit.
     */
    public final static String POS_REFUND_CREDIT = "/PhoneOutStorePaymentAction.do?method=canclePosCredit";
    public final static String POS_SAVE_CREDIT = "/PhoneOutStorePaymentAction.do?method=dealPosCredit";

    //获取退款方式
    public static final String REFUND_PAY_TYPE = "/MobilePhoneAction.do?method=getBalancePaymentMode";
    /**
     * The only constant on ClientInfoTemplateAction.do.
     */
    public static final String GETCLIENTINFOSHOWPAGE="/ClientInfoTemplateAction.do?method=getClientInfoShowPage";

    //质检加配置
    public static final String THREEPACKS_IDENTIFY_CLIENT = "/PhoneComJudgeAction.do?method=getClientsBySet";
    /**
     * Most THREEPACKS_IDENTIFY constants use PhoneComJudgeAction.do, including
     * THREEPACKS_IDENTIFY_CLIENT's getClientsBySet; FINDNEXTBATCHNUM and SET use
     * ShComReceiveOldGoodsDetailAction.do and ShComJudgeAction.do.
     */
    public static final String THREEPACKS_IDENTIFY_SAVE4WHOLE = "/PhoneComJudgeAction.do?method=save4Whole";
    public static final String THREEPACKS_IDENTIFY_GETMODELANDDETAILONE = "/PhoneComJudgeAction.do?method=getModelAndDetailOne";
    public static final String THREEPACKS_IDENTIFY_GETOLDBATCHLIST = "/PhoneComJudgeAction.do?method=getOldBatchList";
    public static final String THREEPACKS_IDENTIFY_GETGOODSINFOWITHMODEID = "/PhoneComJudgeAction.do?method=getGoodsInfoWithModeId";
    public static final String THREEPACKS_IDENTIFY_GETJUDGERESULTLIST = "/PhoneComJudgeAction.do?method=getJudgeResultList";
    /**
     * deleteSingleImg and NEW_DELETEPIC's deleteFileNew are separate delete methods; the upload
     * pair splits the same way with saveSingleImg and saveFileNew.
     */
    public static final String THREEPACKS_IDENTIFY_DELETEPIC = "/PhoneComJudgeAction.do?method=deleteSingleImg";
    public static final String THREEPACKS_IDENTIFY_NEW_DELETEPIC = "/PhoneComJudgeAction.do?method=deleteFileNew";

    public static final String THREEPACKS_IDENTIFY_NEW_UPLOADPIC = "/PhoneComJudgeAction.do?method=saveFileNew";
    public static final String THREEPACKS_IDENTIFY_UPLOADPIC = "/PhoneComJudgeAction.do?method=saveSingleImg";
    public static final String THREEPACKS_IDENTIFY_GETGOODSLIST = "/PhoneComJudgeAction.do?method=getGoodsList";
    public static final String THREEPACKS_IDENTIFY_GETMODELANDDETAILALL = "/PhoneComJudgeAction.do?method=getModelAndDetailAll";

    /**
     * batchFinish, batchCheckYes and cancelFinish are status methods on PhoneComJudgeAction.do.
     */
    public static final String THREEPACKS_IDENTIFY_BATCHFINISH = "/PhoneComJudgeAction.do?method=batchFinish";
    public static final String THREEPACKS_IDENTIFY_BATCHCHECKYES = "/PhoneComJudgeAction.do?method=batchCheckYes";
    public static final String THREEPACKS_IDENTIFY_CANCELFINISH = "/PhoneComJudgeAction.do?method=cancelFinish";
    public static final String THREEPACKS_IDENTIFY_GETCOMPERSONNELLIST = "/PhoneComJudgeAction.do?method=getComPersonnelList";
    public static final String THREEPACKS_IDENTIFY_GETDEFAULTCOMPERSONNELLIST = "/PhoneComJudgeAction.do?method=getDefaultComPersonnelList";
    public static final String THREEPACKS_IDENTIFY_GETPATHOGENYLIST = "/PhoneComJudgeAction.do?method=getPathogenyList";
    public static final String THREEPACKS_IDENTIFY_GETCOMSTORAGELIST = "/PhoneComJudgeAction.do?method=getComStorageList";
    public static final String THREEPACKS_IDENTIFY_GETPERSONNELSBYSET = "/PhoneComJudgeAction.do?method=getPersonnelsBySet";
    public static final String THREEPACKS_IDENTIFY_UPDATE = "/PhoneComJudgeAction.do?method=update";

    /**
     * getDepartmentBySet, singular; COM_IDENTIFY_DEPARTMENT uses getDepartmentsBySet on the same
     * action.
     */
    public static final String THREEPACKS_IDENTIFY_GETDEPARTMENTBYSET = "/PhoneComJudgeAction.do?method=getDepartmentBySet";
    public static final String THREEPACKS_IDENTIFY_FINDNEXTBATCHNUM = "/ShComReceiveOldGoodsDetailAction.do?method=findNextBatchNum";
    public static final String THREEPACKS_IDENTIFY_GETALLINFOBYTYRENUMBYPHONE = "/PhoneComJudgeAction.do?method=getAllInfoByTyreNumByPhone";
    public static final String THREEPACKS_IDENTIFY_SET = "/ShComJudgeAction.do?method=getPessonlDeparmentClientSet";
    public static final String THREEPACKS_IDENTIFY_URL = "/PhoneComJudgeAction.do?method=phonePagedQuery";
    public static final String BRAND_LIST = "/MobilePhoneAction.do?method=getTagFromBasicWithoutPurview";
    /**
     * The BASE_ set uses plain getType, getMouthSize, getPattern, getStandard and getTag on
     * PhoneNewTyreNumStoreAction.do; the same method names on MobilePhoneAction.do are different
     * requests.
     */
    public static final String BASE_GETTYPE = "/PhoneNewTyreNumStoreAction.do?method=getType";
    public static final String BASE_GETMOUTHSIZE = "/PhoneNewTyreNumStoreAction.do?method=getMouthSize";
    public static final String BASE_GETPATTERN = "/PhoneNewTyreNumStoreAction.do?method=getPattern";
    public static final String BASE_GETSTANDARD = "/PhoneNewTyreNumStoreAction.do?method=getStandard";
    public static final String BASE_GETTAG = "/PhoneNewTyreNumStoreAction.do?method=getTag";
    /**
     * Cost constants span four actions: MobilePhoneAction.do for item and statistic,
     * PhoneChargeAction.do for files and detail removal, FinancingComRenderChargeDetailAction.do
     * for whole save and update, and FinancingComRenderChargeAction.do for finish and checkYes.
     */
    public static final String COST_PRODUCT = "/MobilePhoneAction.do?method=getItem";
    public static final String COST_TONGJI = "/MobilePhoneAction.do?method=getStatistic";
    public static final String COST_SAVE_FILE= "/PhoneChargeAction.do?method=saveFile";
    public static final String COST_LIST_FILE= "/PhoneChargeAction.do?method=listFile";
    public static final String COST_DELETE_FILE= "/PhoneChargeAction.do?method=deleteFile";
    public static final String COST_WHOLE_SAVE= "/FinancingComRenderChargeDetailAction.do?method=wholeSave";
    public static final String COST_WHOLE_UPDATE= "/FinancingComRenderChargeDetailAction.do?method=wholeUpdate";
    public static final String COST_REMOVE_DETAIL = "/PhoneChargeAction.do?method=removeDetail";
    public static final String COST_COMMIT = "/FinancingComRenderChargeAction.do?method=finish";
    public static final String COST_CHECK = "/FinancingComRenderChargeAction.do?method=checkYes";

    /**
     * Same text as CLIENT_HOME_GOODSLIST.
     */
    public static final String HOME_RECOMMEND = "/PhoneHomePageAction.do?method=getHomePageItemData2";
    /**
     * pagedQueryHomeClass, pagedQueryHomeImg and pagedQueryHomeClientTask extend the
     * pagedQueryHome prefix used by the home feed constants at the top.
     */
    public static final String PAGEDQUERYHOMECLASS = "/MobilePhoneAction.do?method=pagedQueryHomeClass";
    public static final String PAGEDQUERYHOMEIMG = "/MobilePhoneAction.do?method=pagedQueryHomeImg";
    public static final String PAGEDQUERYHOMECLIENTTASK = "/MobilePhoneAction.do?method=pagedQueryHomeClientTask";

    /**
     * getCompageSalesPolicyCar; GETCOMPAGESALESPOLICYGOODSBATCHSORT uses the same Compage prefix.
     */
    public static final String GETCOMPAGESALESPOLICYCAR = "/MobilePhoneAction.do?method=getCompageSalesPolicyCar";
    //查看余额
    public static final String SHOPORDER_GETBALANCE = "/MobilePhoneAction.do?method=findClientCanUseBalance";
    /**
     * Same text as CA_RECEIVABLE_GETCOM_PERSONNEL_URL.
     */
    public static final String FIND_SALEMANLIST_URL = "/MobilePhoneAction.do?method=getComPersonnel";
    //服务费规则
    public static final String GETCOMCHARGEITEMS = "/PhoneChargeAction.do?method=getComChargeItems";
    //获客户所在地信息
    public static final String GET_LIENTSINFO = "/PhoneHomePageAction.do?method=getClientsInfo";
    /**
     * The only constant on PhoneClientWalletAction.do.
     */
    public static final String WALLET_QUERY = "/PhoneClientWalletAction.do?method=phonePageQuery";

    /**
     * getReceiveGoodsInfo on PhoneReceiveGoodsAction.do, beside the ByApp order list, build and
     * detail methods below.
     */
    public static final String GETRECEIVEGOODSINFO = "/PhoneReceiveGoodsAction.do?method=getReceiveGoodsInfo";
    /**
     * Same text as IOU_MANAGER_GETQYS.
     */
    public static final String GETQYSURL = "/ComClientDebtAction.do?method=getQysUrl";
    /**
     * ConfirmGoodsQuery, ConfirmOkGoods and ConfirmGoodsQueryXqing use ByApp method names, unlike
     * AFFIRMGOODS_URL's 4App.
     */
    public static final String ConfirmGoodsQuery = "/PhoneReceiveGoodsAction.do?method=getOrderListByApp";
    public static final String ConfirmOkGoods = "/PhoneReceiveGoodsAction.do?method=buildReceiveGoodsByApp";
    public static final String ConfirmGoodsQueryXqing = "/PhoneReceiveGoodsAction.do?method=getOrderDetailByApp";
    public static final String BUILDRECEIVEGOODS4APPBYSENDGOODS = "/PhoneReceiveGoodsAction.do?method=buildReceiveGoods4AppBySendGoods";
    /**
     * 车队工单
     */
    public static final String pagedQueryModel = "/PhoneCarTeamWorkOrderAction.do?method=pagedQueryModel";
    /**
     * The car team work order set on PhoneCarTeamWorkOrderAction.do mostly uses field names equal
     * to their method values, such as doWholeSave and searchOne; commitTeamwork, CHECK_CANCEL and
     * CHECK_OK are the exceptions and map to finish, cancelCheck and check.
     */
    public static final String listCarTeamServiceType = "/PhoneCarTeamWorkOrderAction.do?method=listCarTeamServiceType";
    public static final String getGoodsByTyreNum = "/PhoneCarTeamWorkOrderAction.do?method=getGoodsByTyreNum";
    public static final String listChakraChangeReason = "/PhoneCarTeamWorkOrderAction.do?method=listChakraChangeReason";
    public static final String doWholeSave = "/PhoneCarTeamWorkOrderAction.do?method=doWholeSave";
    public static final String listClientCar = "/PhoneCarTeamWorkOrderAction.do?method=listClientCar";
    public static final String searchOne = "/PhoneCarTeamWorkOrderAction.do?method=searchOne";
    public static final String affirmWorkOrder = "/PhoneCarTeamWorkOrderAction.do?method=affirmWorkOrder";
    public static final String cancelAffirmWorkOrder = "/PhoneCarTeamWorkOrderAction.do?method=cancelAffirmWorkOrder";
    public static final String commitTeamwork = "/PhoneCarTeamWorkOrderAction.do?method=finish";
    /**
     * This field is PhoneCarTeamWorkOrderAction.do's cancelFinish; several other actions also have
     * cancelFinish, so the field name alone does not show the action.
     */
    public static final String cancelFinish = "/PhoneCarTeamWorkOrderAction.do?method=cancelFinish";
    public static final String findClientCarById = "/PhoneCarTeamWorkOrderAction.do?method=findClientCarById";
    /**
     * saveSingleImg as a field name belongs to PhoneCarTeamWorkOrderAction.do; many other
     * constants name saveSingleImg on other actions.
     */
    public static final String saveSingleImg = "/PhoneCarTeamWorkOrderAction.do?method=saveSingleImg";
    public static final String CHECK_CANCEL = "/PhoneCarTeamWorkOrderAction.do?method=cancelCheck";
    public static final String CHECK_OK= "/PhoneCarTeamWorkOrderAction.do?method=check";
    public static final String selectGoods = "/PhoneCarTeamWorkOrderAction.do?method=selectGoods";
    public static final String selectCarType = "/PhoneCarTeamWorkOrderAction.do?method=selectCarType";
    /**
     * searchOneRecord4ReceiveApp differs from CHECK_POLICE_URL's searchOneRecord4App on
     * CallBoardAction.do.
     */
    public static final String SERCH_ONE_RECORD_URL = "/CallBoardAction.do?method=searchOneRecord4ReceiveApp";




    /**
     * scanStoreMoveTyreNumDelete on StoreMoveDetailAction.do and allot_delete's delete on
     * StoreMoveDetailTyreNumAction.do are on separate actions.
     */
    public static final String allot_scan_delete = "/StoreMoveDetailAction.do?method=scanStoreMoveTyreNumDelete";
    public static final String allot_delete = "/StoreMoveDetailTyreNumAction.do?method=delete";

    /**
     * listComWarehouse and listCurrentStore also live on the car team action.
     */
    public static final String listComWarehouse = "/PhoneCarTeamWorkOrderAction.do?method=listComWarehouse";
    /**
     * Scan constants come in out-store and store-move pairs: scanQRCodeOneOutStoreDetail with
     * scanQRCodeOneStoreMoveDetail, scanQRCodeListOutStoreDetails with
     * scanQRCodeListStoreMoveDetails, scanQRCodeListOutStores with scanQRCodeListStoreMoves, on
     * SellOutStoreDetailAction.do and StoreMoveDetailAction.do respectively.
     */
    public static final String scanQRCodeOneOutStoreDetail = "/SellOutStoreDetailAction.do?method=scanQRCodeOneOutStoreDetail";

    public static final String listCurrentStore = "/PhoneCarTeamWorkOrderAction.do?method=listCurrentStore";
    /**
     * validateTyreNumAndGoods and scanOutStoreTyreNumDelete belong to SellOutStoreDetailAction.do.
     */
    public static final String validateTyreNumAndGoods = "/SellOutStoreDetailAction.do?method=validateTyreNumAndGoods";
    public static final String scanOutStoreTyreNumDelete = "/SellOutStoreDetailAction.do?method=scanOutStoreTyreNumDelete";
    public static final String scanQRCodeListOutStoreDetails = "/SellOutStoreDetailAction.do?method=scanQRCodeListOutStoreDetails";

    /**
     * scanOneStoreMoveDetailAndTyreNumList and scanOneOutStoreDetailAndTyreNumList mirror each
     * other across the two actions.
     */
    public static final String scanOneStoreMoveDetailAndTyreNumList = "/StoreMoveDetailAction.do?method=scanOneStoreMoveDetailAndTyreNumList";
    public static final String scanOneOutStoreDetailAndTyreNumList = "/SellOutStoreDetailAction.do?method=scanOneOutStoreDetailAndTyreNumList";
    public static final String scanQRCodeOneStoreMoveDetail = "/StoreMoveDetailAction.do?method=scanQRCodeOneStoreMoveDetail";
    public static final String scanQRCodeListStoreMoveDetails = "/StoreMoveDetailAction.do?method=scanQRCodeListStoreMoveDetails";
    public static final String scanQRCodeListOutStores = "/SellOutStoreDetailAction.do?method=scanQRCodeListOutStores";
    public static final String scanQRCodeListStoreMoves = "/StoreMoveDetailAction.do?method=scanQRCodeListStoreMoves";
    /**
     * scanQRCodeStoreMoveDetail has neither One nor List in its name and no out-store twin.
     */
    public static final String scanQRCodeStoreMoveDetail = "/StoreMoveDetailAction.do?method=scanQRCodeStoreMoveDetail";
    public static final String doDriverAffirm = "/PhoneCarTeamWorkOrderAction.do?method=doDriverAffirm";
    /**
     * delete on OutStoreLinkTN4SourceDetailAction.do, the action of the QZC_STOREOUT_SCAN
     * constants.
     */
    public static final String delete_tyre = "/OutStoreLinkTN4SourceDetailAction.do?method=delete";

    /**
     * deleteFileNew on the car team action; many actions have a method of this name.
     */
    public static final String deleteFileNew = "/PhoneCarTeamWorkOrderAction.do?method=deleteFileNew";
    public static final String selectManagementCom = "/PhoneCarTeamWorkOrderAction.do?method=selectManagementCom";
    /**
     * PhoneHomePageAnalyseAction.do serves the visit, income, client, feedback and standard top
     * constants here and below.
     */
    public static final String searchPersonnelVisit = "/PhoneHomePageAnalyseAction.do?method=searchPersonnelVisit";
    public static final String sumIncomeAndPayMoney = "/PhoneHomePageAnalyseAction.do?method=sumIncomeAndPayMoney";
    public static final String searchClientInfo = "/PhoneHomePageAnalyseAction.do?method=searchClientInfo";

    public static final String listDetailComPersonnelVisit = "/PhoneHomePageAnalyseAction.do?method=listDetailComPersonnelVisit";
    /**
     * pageQueryAllCarTags2, pageQueryAllCarTypeByTags, pageQueryAllCarTypeDetailByCarTypeId and
     * queryCarByTypeAndTag are MallSearchAction.do methods; searchCarTypeByGoods is on
     * MallGoodsDetailInfoAction.do.
     */
    public static final String pageQueryAllCarTags2 = "/MallSearchAction.do?method=pageQueryAllCarTags2";
    public static final String pageQueryAllCarTypeByTags = "/MallSearchAction.do?method=pageQueryAllCarTypeByTags";
    public static final String searchCarTypeByGoods = "/MallGoodsDetailInfoAction.do?method=searchCarTypeByGoods";

    public static final String pageQueryAllCarTypeDetailByCarTypeId = "/MallSearchAction.do?method=pageQueryAllCarTypeDetailByCarTypeId";
    public static final String QUERYCARBYTYPEANDTAG = "/MallSearchAction.do?method=queryCarByTypeAndTag";
    public static final String searchIncomeItems = "/PhoneHomePageAnalyseAction.do?method=searchIncomeItems";
    public static final String comPersonnelVisitFeedBackNum = "/PhoneHomePageAnalyseAction.do?method=comPersonnelVisitFeedBackNum";
    /**
     * PhoneStoreBatchMoveAction.do holds list, detail and two save methods, save4App and
     * save4AppNew.
     */
    public static final String GET_BATCH_GOODS = "/PhoneStoreBatchMoveAction.do?method=phonePagedQuery";
    public static final String GET_BATCH_GOODS_INFO = "/PhoneStoreBatchMoveAction.do?method=phoneSearchOneRecord";
    public static final String BARCH_SUBMIT = "/PhoneStoreBatchMoveAction.do?method=save4App";
    public static final String BATCH_INFO_SAVE = "/PhoneStoreBatchMoveAction.do?method=save4AppNew";
    /**
     * getPrivacyPolicy on LoginAction.do.
     */
    public static final String getPrivacyPolicy = "/LoginAction.do?method=getPrivacyPolicy";
    public static final String getTagIdByComPersonnel = "/PhoneSpecialPriceApplyAction.do?method=getTagIdByComPersonnel";
    /**
     * getGoodsInfo on PhoneMoveAction.do; TEJIAGOODSLIST_URL names getGoodsInfo on
     * PhoneSpecialPriceApplyAction.do.
     */
    public static final String getGoodsInfo_URL = "/PhoneMoveAction.do?method=getGoodsInfo";
    public static final String listStandardTop = "/PhoneHomePageAnalyseAction.do?method=listStandardTop";
    public static final String listStandardTopTitle = "/PhoneHomePageAnalyseAction.do?method=listStandardTopTitle";
    public static final String pagedQueryComPersonnelVisit = "/PhoneHomePageAnalyseAction.do?method=pagedQueryComPersonnelVisit";

    /**
     * getGoodsOldDetail on the car team action; GETGOODSOLDDETAIL_URL uses it on
     * PhoneComJudgeRealAction.do.
     */
    public static final String getGoodsOldDetail="/PhoneCarTeamWorkOrderAction.do?method=getGoodsOldDetail";
    /**
     * phoneSearchOneRecord as a field name is PhoneIncomeNewAction.do's; the same method exists on
     * many actions.
     */
    public static final String phoneSearchOneRecord = "/PhoneIncomeNewAction.do?method=phoneSearchOneRecord";
    /**
     * PhoneWarehouseRecordAffirmAction.do serves list, single load, single cancel, batch load or
     * cancel, and detail.
     */
    public static final String LEDGER_LIST =  "/PhoneWarehouseRecordAffirmAction.do?method=makePageQuery";
    public static final String LEDGER_ENTER =  "/PhoneWarehouseRecordAffirmAction.do?method=singleLoad";
    public static final String LEDGER_CANCEL = "/PhoneWarehouseRecordAffirmAction.do?method=singleCancelLoad";
    public static final String LEDGER_ENTERS =  "/PhoneWarehouseRecordAffirmAction.do?method=batchLoadOrCancelLoad";
    public static final String LEDGER_DETAILED =  "/PhoneWarehouseRecordAffirmAction.do?method=searchDetailInfo";
    /**
     * getStandardFromSell and getPatternFromSell here are on MobilePhoneAction.do; the
     * MARKET_COLLECT versions use PhoneNewTyreNumStoreAction.do.
     */
    public static final String LEDGER_SPEC =  "/MobilePhoneAction.do?method=getStandardFromSell";
    public static final String LEDGER_FIGURE =  "/MobilePhoneAction.do?method=getPatternFromSell";

    public final static String XCDETAIL_URL = "/MobilePhoneAction.do?method=pagedQuerySalePoliceDetail4App";


    /**
     * Built by concatenation with Contents.APKURL used as both folder and file name, so an APKURL
     * of abc gives /softWare/abc/abc.apk. If Contents.APKURL is a compile-time constant the result
     * is folded at compile time; otherwise it is computed once when this class initialises.
     */
    public final static String URL_NEW_APKNanNing="/softWare/" + Contents.APKURL+"/"+ Contents.APKURL +".apk";

    public static final String GET_CLIENT_IN_EFFECTIVE_BOUND_URL = "/PhoneComPersonnelWorkLogAction.do?method=getClientInEffectiveBound";

    /**
     * Attendance reports on PhoneComPersonnelAttenceAction.do: daily, daily detail, daily rest
     * detail, monthly, monthly detail and personal statistics.
     */
    public static final String getAttendanceDaily = "/PhoneComPersonnelAttenceAction.do?method=getAttendanceDaily";
    public static final String getAttendanceDailyDetail = "/PhoneComPersonnelAttenceAction.do?method=getAttendanceDailyDetail";
    public static final String getAttendanceDailyDetailRest = "/PhoneComPersonnelAttenceAction.do?method=getAttendanceDailyDetailRest";
    public static final String getAttendanceMonthly = "/PhoneComPersonnelAttenceAction.do?method=getAttendanceMonthly";
    public static final String getAttendanceMonthlyDetail = "/PhoneComPersonnelAttenceAction.do?method=getAttendanceMonthlyDetail";
    public static final String getPersonAttendanceStatistics = "/PhoneComPersonnelAttenceAction.do?method=getPersonAttendanceStatistics";
    /**
     * The field named getComPersonnel points at PhoneComPersonnelAttenceAction.do; other
     * getComPersonnel values use MobilePhoneAction.do and PhoneComJudgeRealAction.do.
     */
    public static final String getComPersonnel = "/PhoneComPersonnelAttenceAction.do?method=getComPersonnel";


    /**
     * pagedQueryAssistantAccountItem4App on PhoneScheduleAction.do.
     */
    public static final String GET_CARNUM = "/PhoneScheduleAction.do?method=pagedQueryAssistantAccountItem4App";
    public static final String CLIENTOFINCOME_URL = "/MobilePhoneAction.do?method=getClientOfInCome";
    /**
     * uploadShopBrowseRecord is the only constant on PhoneShopBrowseRecordAction.do.
     */
    public static final String TRACKWARE = "/PhoneShopBrowseRecordAction.do?method=uploadShopBrowseRecord";
    /**
     * wholeSaveByClientDirectQuick; GET_SIMULATECLIENTORDERINFO4QUICK also uses the Quick suffix.
     */
    public static final String QUICK_ORDER = "/MobilePhoneOrderAction.do?method=wholeSaveByClientDirectQuick";

    /**
     * getShopListButton and GETSHOPHOMESET's getShopHomeSet are MallCustomManageAction.do methods.
     */
    public static final String DIY_BUTTON = "/MallCustomManageAction.do?method=getShopListButton";
    /**
     * Same text as MESSAGE_LEAVE_COM_QUERY_URL.
     */
    public static final String GET_COM_URL = "/MobilePhoneAction.do?method=getCom";
    public static final String GET_COMPERSONNELOFSELL = "/MobilePhoneAction.do?method=getComPersonnelOfSell";
    /**
     * getManufacturer, distinct from getJcFactory.
     */
    public static final String GET_FORTORY_URL = "/MobilePhoneAction.do?method=getManufacturer";
    /**
     * Pattern image constants use PhonePatternImageSetAction.do except PATTERNIMAGE_UPDATE_IMG,
     * which targets PatternFileSetAction.do.
     */
    public static final String PATTERNIMAGE_LIST="/PhonePatternImageSetAction.do?method=getPatternImageList";
    public static final String PATTERNIMAGE_ORDER="/PhonePatternImageSetAction.do?method=updateImgsOrder";
    public static final String PATTERNIMAGE_DETAIL="/PhonePatternImageSetAction.do?method=getPatternImageInfo";

    /**
     * Same text as PATTERNIMAGE_GOODS.
     */
    public static final String PATTERNIMAGE_REPLACE_ONE="/PhonePatternImageSetAction.do?method=getGoodsListByPattern";
    /**
     * Same text as PATTERNIMAGE_REPLACE_ONE.
     */
    public static final String PATTERNIMAGE_GOODS="/PhonePatternImageSetAction.do?method=getGoodsListByPattern";
    public static final String PATTERNIMAGE_UPDATE_IMG="/PatternFileSetAction.do?method=updateGoodsImg";
    public static final String PATTERNIMAGE_ADDIMG="/PhonePatternImageSetAction.do?method=saveFile";
    public static final String PATTERNIMAGE_DELETEIMG="/PhonePatternImageSetAction.do?method=deleteFile";

    public static final String GETSHOPHOMESET="/MallCustomManageAction.do?method=getShopHomeSet";
    public static final String GETADDRESSMATE_URL="/MobilePhoneClientAction.do?method=getAddressMate";
    public static final String CLIENT_GETDEPCUS_URL = "/MobilePhoneOrderAction.do?method=getClientAComDepartmentByComFClient";
    public static final String GET_COMWAREHOUSEMANAGER = "/MobilePhoneAction.do?method=getComWarehouseManager";
    public static final String DEVELOPESIGN_URL = "/MobilePhoneAction.do?method=getDevelopeSign";

    public static final String HIOSTORY_URL = "/ComPersonnelSignInAction.do?method=getLocationHistorysByAndroid";


    /**
     * Contract apply constants use PhoneSellContractApplyAction.do, while the check list and the
     * check and cancel constants use PhoneSellContractApplyCheckAction.do; getContractApplyList
     * exists on both, and the cancel method is spelled cancelcheck in lower case.
     */
    public static final String CONTRACTAPPLY_GETCONTRACTSETLIST = "/PhoneSellContractApplyAction.do?method=getContractSetList";
    public static final String CONTRACTAPPLY_LIST = "/PhoneSellContractApplyAction.do?method=getContractApplyList";
    public static final String CONTRACTAPPLY_CHECK_LIST = "/PhoneSellContractApplyCheckAction.do?method=getContractApplyList";
    public static final String CONTRACTAPPLY_DETAIL = "/PhoneSellContractApplyAction.do?method=getContractApplyDetail";
    public static final String CONTRACTAPPLY_MINGXI = "/PhoneSellContractApplyAction.do?method=getContractApplyCycleDetail";
    public static final String CONTRACTAPPLY_COMMIT = "/PhoneSellContractApplyAction.do?method=finishContractApply";
    //审核
    public static final String CONTRACTAPPLY_ACTION = "/PhoneSellContractApplyCheckAction.do?method=check";
    //撤销
    public static final String CONTRACTAPPLY_CANCEL = "/PhoneSellContractApplyCheckAction.do?method=cancelcheck";

    /**
     * getSellInfo is on MobilePhoneSellCollectAction.do; the other MARKET_COLLECT lookups split
     * between MobilePhoneAction.do (office, client, mouth size, type) and
     * PhoneNewTyreNumStoreAction.do (pattern, standard, name).
     */
    public static final String MARKET_COLLECT_SELL_INFO_QUERY_URL = "/MobilePhoneSellCollectAction.do?method=getSellInfo";
    public static final String MARKET_COLLECT_OFFICE_QUERY_URL = "/MobilePhoneAction.do?method=getComPersonnel";
    public static final String MARKET_COLLECT_CLIENT_QUERY_URL = "/MobilePhoneAction.do?method=getClientOfOutStore";
    public static final String MARKET_COLLECT_MOUTH_SIZE_QUERY_URL = "/MobilePhoneAction.do?method=getMouthSizeFromSell";
    public static final String MARKET_COLLECT_GOODS_TYPE_QUERY_URL = "/MobilePhoneAction.do?method=getTypeFromSell";
    public static final String MARKET_COLLECT_GOODS_PATTERN_QUERY_URL = "/PhoneNewTyreNumStoreAction.do?method=getPatternFromSell";
    public static final String MARKET_COLLECT_GOODS_STANDARD_QUERY_URL = "/PhoneNewTyreNumStoreAction.do?method=getStandardFromSell";
    public static final String MARKET_COLLECT_GOODS_NAME_QUERY_URL = "/PhoneNewTyreNumStoreAction.do?method=getTagFromSell";

    public static final String ABOUTUS_URL = "/MobilePhoneAction.do?method=getAboutUs";
    /**
     * getSettings on MobilePhoneAction.do; receiveMoneySettings uses getSettings on
     * PhoneIncomeNewAction.do.
     */
    public static final String CLIENT_INIT_COMPANY = "/MobilePhoneAction.do?method=getSettings";
    /**
     * Same text as MESSAGE_LEAVE_COM_QUERY_URL.
     */
    public static final String GONGSI_URL = "/MobilePhoneAction.do?method=getCom";
    /**
     * getDepWidthCom keeps the Width spelling.
     */
    public static final String COLLECTDEP_URL = "/MobilePhoneAction.do?method=getDepWidthCom";
    /**
     * Same text as VISIT_LOG_GET_CLIENT_URL.
     */
    public static final String CLIENTOFWORKLOG_URL = "/MobilePhoneAction.do?method=getClientOfWorkLog";
    public static final String CLIENT_INFO_LIST = "/MobilePhoneAction.do?method=getClientModify";
    public static final String GETCOMCAR = "/MobilePhoneAction.do?method=getComCar";
    public static final String GETCOMPAGESALESPOLICYGOODSBATCHSORT = "/MobilePhoneAction.do?method=getCompageSalesPolicyGoodsBatchSort";
    /**
     * getGoodsInfo4App; LIMITED_PROMOTION_GOODS_DETAIL extends it as
     * getGoodsInfo4AppLimitTimeAndNum.
     */
    public static final String GOODSMESSAGE_URL = "/MobilePhoneAction.do?method=getGoodsInfo4App";
    /**
     * findClientBalanceCSDetail and findClientBalanceUseDetail differ by CS versus Use;
     * SHOPORDER_GETBALANCE uses findClientCanUseBalance.
     */
    public static final String MINE_BALANCE_CS_DETAIL = "/MobilePhoneAction.do?method=findClientBalanceCSDetail";
    public static final String MINE_BALANCE_DETAIL = "/MobilePhoneAction.do?method=findClientBalanceUseDetail";
    public static final String ORDER_RECEIPT_TYPE = "/MobilePhoneAction.do?method=getOrderReceiptType";
    public static final String SAVEVERFIY = "/MobilePhoneAction.do?method=saveVerfiy";
    public static final String STORE_DETAIL_URL = "/MobilePhoneAction.do?method=searchComInfo4Mall";
    public static final String GET_PAYMETHOD_MUL = "/MobilePhoneAction.do?method=pagedQueryOnLinePaymentMode4ManyComPay";
    /**
     * getOutOfComWarehouse; GETOUTCOMWAREHOUSE_BYRADIATEAREA uses getOutComWarehouseByRadiateArea
     * on MobilePhoneOrderAction.do.
     */
    public static final String getOutOfComWarehouse = "/MobilePhoneAction.do?method=getOutOfComWarehouse";
    /**
     * Same text as STORAGE_URL.
     */
    public static final String CangKu_URL = "/MobilePhoneAction.do?method=getComWarehouseWithoutPurview";
    /**
     * Same text as CangKu_URL; SEARCH_WAREHOUSE uses getComWarehouseWithStore instead.
     */
    public static final String STORAGE_URL = "/MobilePhoneAction.do?method=getComWarehouseWithoutPurview";
    public static final String SEARCH_WAREHOUSE = "/MobilePhoneAction.do?method=getComWarehouseWithStore";
    /**
     * Same text as LOGISTICS_COMPANY; FREIGHT_COM_URL is the MobilePhoneSendGoodsAction.do form.
     */
    public static final String GET_FREIGHT_URL = "/MobilePhoneAction.do?method=getFreightCom";
    /**
     * Same text as GET_FREIGHT_URL.
     */
    public static final String LOGISTICS_COMPANY = "/MobilePhoneAction.do?method=getFreightCom";
    public static final String LIMITED_PROMOTION_GOODS_DETAIL = "/MobilePhoneAction.do?method=getGoodsInfo4AppLimitTimeAndNum";

    //客户
    public static final String BAIFANGCLIENT_URL = "/MobilePhoneClientAction.do?method=getClientByOPeratorType";
    /**
     * Same text as BAIFANGCLIENT_URL.
     */
    public static final String GETCLIENTLIST_URL1 = "/MobilePhoneClientAction.do?method=getClientByOPeratorType";
    /**
     * The method text is serachClientManageTagSell with that spelling; the save and update forms
     * follow.
     */
    public static final String CLIENTINFO_MANAGE_TAGS = "/MobilePhoneClientAction.do?method=serachClientManageTagSell";
    public static final String CLIENTINFO_MANAGE_TAGS_SAVE = "/MobilePhoneClientAction.do?method=saveClientManageTagSell";
    public static final String CLIENTINFO_MANAGE_TAGS_UPDATE = "/MobilePhoneClientAction.do?method=updateClientManageTagSell";
    public static final String DELIVER_AREA_URL = "/MobilePhoneClientAction.do?method=getClientRadiateArea";
    /**
     * getSellInfoByClient on MobilePhoneSellCollectAction.do, beside getSellInfo and getSellInfo1.
     */
    public static final String CLIENT_SALEDETAIL = "/MobilePhoneSellCollectAction.do?method=getSellInfoByClient";

    //订单
    public static final String CLIENTCREDIT_URL = "/MobilePhoneOrderAction.do?method=validateBeforeBuy";
    public static final String CLIENT_LIST_URL = "/MobilePhoneOrderAction.do?method=getClientList";
    public static final String DELIVERY_AND_INVOICE_MODE = "/MobilePhoneOrderAction.do?method=getDefaultSendModeAndInvoiceType";
    public static final String GETBATCHAFFIRMDETAIL = "/MobilePhoneOrderAction.do?method=getBatchAffirmDetail";
    public static final String GETOUTCOMWAREHOUSE_BYRADIATEAREA = "/MobilePhoneOrderAction.do?method=getOutComWarehouseByRadiateArea";
    public static final String GET_INVOIC_CONTENT_URL = "/MobilePhoneOrderAction.do?method=getClassOfClientOrder";
    public static final String GET_SAVE_ORDER = "/MobilePhoneOrderAction.do?method=selectSaveMessage";
    public static final String SAVE_ORDER = "/MobilePhoneOrderAction.do?method=doChooseSave";
    public static final String LIMITED_PROMOTION_ORDER = "/MobilePhoneOrderAction.do?method=wholeSaveByClientDirectLimitTimeAndNum";
    public static final String PROMOTION_QUEUING_STATE = "/MobilePhoneOrderAction.do?method=isSuccessLimitTimeAndNum";
    public static final String MAKEQUERYPAGE4ITEMGOODS = "/MobilePhoneOrderAction.do?method=makeQueryPage4ItemGoods";
    public static final String ORDER_SAVE_PIC = "/MobilePhoneOrderAction.do?method=saveSingleImg";
    public static final String ORDER_DELETE_PIC = "/MobilePhoneOrderAction.do?method=deleteSingleImg";
    public static final String EDITPRICE_URL = "/ClientInStoreOrderDetailAction.do?method=validateBeforeSave";
    public static final String DETELEORDERAFFIRM_URL = "/PhoneClientOrderInvalidateAction.do?method=invalidateItByClientOfReceived";
    public static final String REVOCATIONORDERS_URL = "/PhoneClientOrderInvalidateAction.do?method=invalidateIt";
    public static final String DETETE_ORDERS_URL = "/PhoneSpecialPriceApplyAction.do?method=invalidate";
    public static final String GOODRETURN_URL = "/PhoneClientOrderQueryAction.do?method=getOutStoreBackByClient";
    public static final String GET_LOGISTICS_URL = "/PhoneClientOrderQueryAction.do?method=phonePagedQueryFreightInfoByClient";
    public static final String LOTTERY_NUMBER = "/PhoneClientOrderQueryAction.do?method=phoneLotteryTimeByClient";
    public static final String MY_ORDER_DETAILS_URL = "/PhoneClientOrderQueryAction.do?method=phoneSearchOneRecordByClient";
    public static final String ORDER_UNRECEIVE_IMAGE = "/PhoneClientOrderQueryAction.do?method=getClientOrderImgs";

    //购物车
    public static final String ALERTNUM_URL = "/MobilePhoneShoppingCartAction.do?method=update";
    public static final String UPDATEGOODSNUM_URL = "/MobilePhoneShoppingCartAction.do?method=updateNumOne";
    public static final String BUYAGAIN_URL = "/MobilePhoneShoppingCartAction.do?method=saveByClientBuyAgain";
    public static final String SHOPCAR_LIST_NEW = "/MobilePhoneShoppingCartAction.do?method=pageQueryWithLimitTime";

    //商城
    public static final String GOODSDETAIL_AFTERSALE_URL = "/MallGoodsDetailInfoAction.do?method=searchCustomerService";
    public static final String GOODSDETAIL_CARTAG_URL = "/MallGoodsDetailInfoAction.do?method=searchGoodsCarTag";
    public static final String SEED_LEVEL = "/MallSearchAction.do?method=getSpeedLevel";
    public static final String GET_SYSTEM_TIME = "/PhoneHomePageAction.do?method=getNowDate";
    public static final String SEARCH4APPHOMEPAGE = "/CjCSFGAppHomePageComAction.do?method=search4AppHomePage";

    //对账单
    public static final String AFFIRMBILL_REMARK = "/ClientDuiZhangDanAffirmAction.do?method=saveAffirmRemark";
    public static final String AFFIRMBILL_URL = "/ClientDuiZhangDanAffirmAction.do?method=affirm";
    public static final String NOAFFIRMBILL_URL = "/ClientDuiZhangDanAffirmAction.do?method=cancelAffirm";
    public static final String BILL_BATCH = "/ClientDuiZhangDanAffirmAction.do?method=batchAffirm";
    public static final String GET_PDF = "/ClientDuiZhangDanAffirmAction.do?method=view2Affirm";
    public static final String BILL_NUMBER_INFO = "/ClientDuiZhangCycleAction.do?method=clientDuiZhangCycleAllUnAffirm";
    public static final String DUIZHANGDANCLIENT_URL = "/ClientDuiZhangCycleAction.do?method=clientDuiZhangClientAll";
    public static final String DUIZHANGDANCOMPANY_URL = "/ClientDuiZhangCycleAction.do?method=clientDuiZhangComAll";
    public static final String RECEIVABLE_DETAIL_URL = "/PhoneFncAnlClientAccountCompareAction.do?method=";
    public static final String RECEIVABLE_URL = "/PhoneFncAnlClientAccountCompareAction.do?method=pagedQuery4App";

    //公告
    public static final String ALERTUPLOAD_URL = "/CallBoardAction.do?method=saveFileModify4App";
    public static final String CHECK_POLICE_URL = "/CallBoardAction.do?method=searchOneRecord4App";
    public static final String DELETEFILE_URL = "/CallBoardAction.do?method=deleteFileNew4App";
    public static final String FINDFILELIST_URL = "/CallBoardAction.do?method=listFileNew4App";
    public static final String GET_OPERATOR_TYPE = "/CallBoardAction.do?method=getOperatorGroupByType";
    public static final String GET_POLICE_TYPE = "/CallBoardAction.do?method=getCallBoardType";
    public static final String QUERY_POLICE_URL = "/CallBoardAction.do?method=pagedQuery4App";
    public static final String RECEIVE_POLICE_URL = "/CallBoardAction.do?method=pagedQueryReceive4App";
    public static final String RELEASE_POLICE_URL = "/CallBoardAction.do?method=sendMessage";
    public static final String SAVE_POLICE_URL = "/CallBoardAction.do?method=save4App";
    public static final String UPDATE_POLICE_URL = "/CallBoardAction.do?method=update4App";
    public static final String UPLOAD_URL = "/CallBoardAction.do?method=saveFileNew4App";

    //回访
    public static final String FORWARD_URL = "/ClientRecallAction.do?method=appForward";
    public static final String REPLY_URL = "/ClientRecallAction.do?method=appReply";
    public static final String SEARCH_LIST = "/ClientRecallAction.do?method=appSearchList";
    public static final String SEARCH_OPERATOR = "/ClientRecallAction.do?method=appSearchOneRecord";
    public static final String SEARCH_OPERATORS = "/ClientRecallAction.do?method=appSearchOperatorList";

    //拜访
    public static final String ADD_IMG_URL = "/PhoneComPersonnelWorkLogAction.do?method=saveSingleImg";
    public static final String DELETE_IMG_URL = "/PhoneComPersonnelWorkLogAction.do?method=deleteSingleImg";
    public static final String EDIT_VISIT_TO_SAVE_URL = "/PhoneComPersonnelWorkLogAction.do?method=saveEditByApp";
    public static final String NEW_EDIT_VISIT_TO_SAVE_URL = "/PhoneComPersonnelWorkLogAction.do?method=saveEditByAppMultiple";
    public static final String NEW_VISIT_SAVE_IMG_URL = "/PhoneComPersonnelWorkLogAction.do?method=saveSingleImgMultiple";
    public static final String SAVELOG_URL = "/PhoneComPersonnelWorkLogAction.do?method=fileUpLoad";
    public static final String LOGLIST_URL = "/PhoneComPersonnelWorkLogAction.do?method=phoneQuery";
    public static final String VISIT_DETAIL_ADD_2 = "/PhoneComPersonnelWorkLogAction.do?method=saveDetail2";
    public static final String VISIT_DETAIL_ADD_3 = "/PhoneComPersonnelWorkLogAction.do?method=saveTagsInfo";
    public static final String VISIT_DETAIL_DELETE = "/PhoneComPersonnelWorkLogAction.do?method=deleteDetail";
    public static final String VISIT_DETAIL_DELETE_2 = "/PhoneComPersonnelWorkLogAction.do?method=deleteDetail2";
    public static final String VISIT_DETAIL_UPDATE_2 = "/PhoneComPersonnelWorkLogAction.do?method=updateDetail2";
    public static final String INTOCLOCKIN_URL = "/PhoneComPersonnelAttenceAction.do?method=getComPersonnelClockInfo";

    //请假
    public static final String LEAVE_AUDIT = "/PhoneLeaveCheckAction.do?method=check";
    public static final String LEAVE_CANCEL_AUDIT = "/PhoneLeaveCheckAction.do?method=cancelCheck";
    public static final String LEAVE_DELETE = "/PhoneComPersonnelAttenceAction.do?method=removeRest4App";
    public static final String LEAVE_DETAIL = "/PhoneLeaveCheckAction.do?method=searchOneLeaveInfo";
    public static final String LEAVE_HISTORY = "/PhoneComPersonnelAttenceAction.do?method=listRestHistory";
    public static final String LEAVE_LIST = "/PhoneLeaveCheckAction.do?method=pagedQuery4App";
    public static final String LEAVE_SEARCH = "/PhoneComPersonnelAttenceAction.do?method=getOneRestRecord";
    public static final String LEAVE_UPDATE = "/PhoneComPersonnelAttenceAction.do?method=updateRest4App";
    public static final String SAVE_LEAVE = "/PhoneComPersonnelAttenceAction.do?method=saveRest4App";

    //行程
    public static final String TRIP_DETAILS = "/PhoneScheduleAction.do?method=phoneSearchOneRecord";
    public static final String TRIP_DETAIL_DELETE = "/PhoneScheduleAction.do?method=deleteDetail";
    public static final String TRIP_LIST = "/PhoneScheduleAction.do?method=pagedQuery4App";
    public static final String TRIP_REVOKE = "/PhoneScheduleAction.do?method=cancelFinish";
    public static final String TRIP_SUBMIT = "/PhoneScheduleAction.do?method=finish";
    public static final String TRIP_UNSUBMIT = "/PhoneScheduleAction.do?method=getUnFinishRecord";

    //定位
    public static final String POSITION_STAFF_URL = "/PhoneCoordinateAction.do?method=getComPersonnelForRealTimePosition";
    public static final String TUOKE_LIST = "/PhoneCoordinateAction.do?method=getShopInfo";

    //理赔
    public static final String CLAIMGOODS_URL = "/PhoneComJudgeRealAction.do?method=getGoods";
    public static final String GETGOODSBYTYRE_URL = "/PhoneComJudgeRealAction.do?method=getGoodsByTyreNum";
    public static final String GETGOODSOLDDETAIL_URL = "/PhoneComJudgeRealAction.do?method=getGoodsOldDetail";
    public static final String GET_INSPECTOR_LIST = "/PhoneComJudgeRealAction.do?method=getComPersonnel4AddJudge";
    public static final String JUDGEISADDBTN_URL = "/PhoneComJudgeRealAction.do?method=getAddPurviewOfOperator";
    public static final String COM_IDENTIFY_DEPARTMENT = "/PhoneComJudgeAction.do?method=getDepartmentsBySet";
    public static final String GETCESSLIST_URL = "/PhoneComJudgeAction.do?method=getCessList";

    //维修申请
    public static final String REPAIRE_PACK_ADDIMG = "/MobilePhoneRepairApplyAction.do?method=saveSingleImg";
    public static final String REPAIRE_PACK_DELETEIMG = "/MobilePhoneRepairApplyAction.do?method=deleteFileNew";
    public static final String REPAIRE_PACK_GETIMG = "/MobilePhoneRepairApplyAction.do?method=getImgs";
    public static final String REPAIRE_PACK_LIST = "/MobilePhoneRepairApplyAction.do?method=searchAllList";
    public static final String REPAIRE_PACK_SAVE = "/MobilePhoneRepairApplyAction.do?method=save";
    public static final String REPAIRE_PACK_TYPE = "/MobilePhoneRepairApplyAction.do?method=getRepairType";
    public static final String REPAIRE_PACK_UPDATE = "/MobilePhoneRepairApplyAction.do?method=update";
    public static final String REPAORE_PACK_CANCEL = "/MobilePhoneRepairApplyAction.do?method=cancle";
    public static final String REPAORE_PACK_CHECK_TRYE = "/MobilePhoneRepairApplyAction.do?method=checkTryeNum";
    public static final String REPAORE_PACK_COMMIT = "/MobilePhoneRepairApplyAction.do?method=finish";
    public static final String REPAORE_PACK_DETAIL = "/MobilePhoneRepairApplyAction.do?method=getJudgeResult";
    public static final String REPAORE_PACK_SHOPLIST = "/MobilePhoneRepairApplyAction.do?method=searchGoodsList";

    //退款申请
    public static final String REFUND_APPlY_DELETE = "/PhoneClientRefundApplyAction.do?method=delete";
    public static final String REFUND_APPlY_GET = "/PhoneClientRefundApplyAction.do?method=phoneSearchOneRecord";
    public static final String REFUND_APPlY_REVOKE = "/PhoneClientRefundApplyAction.do?method=cancelFinish";
    public static final String REFUND_APPlY_SAVE = "/PhoneClientRefundApplyAction.do?method=save";
    public static final String REFUND_APPlY_SUBMIT = "/PhoneClientRefundApplyAction.do?method=finish";
    public static final String REFUND_AUDITING = "/PhoneClientRefundApplyCheckAction.do?method=check";
    public static final String REFUND_CANCEL_AUDITING = "/PhoneClientRefundApplyCheckAction.do?method=cancelCheck";
    public static final String REFUND_RELATION_LIST = "/PhoneClientRefundApplyAction.do?method=phonePagedQueryBalance";

    //费用
    public static final String GETCHARGETYPES = "/PhoneChargeAction.do?method=getChargeTypes";
    public static final String GETCOMRENDERCHARGEINFO = "/PhoneChargeAction.do?method=getComRenderChargeInfo";
    public static final String GETCOMRENDERCHARGELIST = "/PhoneChargeAction.do?method=getComRenderChargeList";
    public static final String PAGEDQUERYACCOUNTANTSUBJECTS = "/PhoneChargeAction.do?method=pagedQueryAccountantSubjects";

    //收款
    public static final String getAccountantSubject = "/PhoneIncomeNewAction.do?method=getAccountantSubject";
    public static final String getAllComDepartmentAboutNewMoney = "/PhoneIncomeNewAction.do?method=getAllComDepartmentAboutNewMoney";
    public static final String getAllNewMoney = "/PhoneIncomeNewAction.do?method=getAllNewMoney";
    public static final String getAllUseBalance = "/PhoneIncomeNewAction.do?method=getAllUseBalance";
    public static final String getClientsBySet = "/PhoneIncomeNewAction.do?method=getClientsBySet";
    public static final String getDepartmentBySet = "/PhoneIncomeNewAction.do?method=getDepartmentBySet";
    public static final String getDepartmentsBySet = "/PhoneIncomeNewAction.do?method=getDepartmentsBySet";
    public static final String getPaymentMode = "/PhoneIncomeNewAction.do?method=getPaymentMode";
    public static final String getPersonnelsBySet = "/PhoneIncomeNewAction.do?method=getPersonnelsBySet";
    public static final String phonePagedQuery = "/PhoneIncomeNewAction.do?method=phonePagedQuery";
    public static final String receiveMoneyDelete = "/PhoneIncomeNewAction.do?method=delete";
    public static final String receiveMoneyFinish = "/PhoneIncomeNewAction.do?method=finish";
    public static final String receiveMoneySettings = "/PhoneIncomeNewAction.do?method=getSettings";
    public static final String wholeSave = "/PhoneIncomeNewAction.do?method=wholeSave";
    public static final String wholeUpdate = "/PhoneIncomeNewAction.do?method=wholeUpdate";

    //任务
    public static final String analyseClientMission = "/PhoneMissionRateAction.do?method=analyseClientMission";
    public static final String makePageQuery4ClientMisson = "/PhoneMissionRateAction.do?method=makePageQuery4ClientMisson";

    //工作流
    public static final String pagedQuery4Common1JSON_URL = "/WorkflowCommonAction.do?method=pagedQuery4Common1JSON";
    public static final String viewImage_URL = "/WorkflowCommonAction.do?method=viewImageHighLightedWithProcessInstance";

    //欠款区域
    public static final String FIND_CITY_URL = "/PhoneClientArrerageAction.do?method=getCity";
    public static final String FIND_COUNTY_URL = "/PhoneClientArrerageAction.do?method=getCounty";
    public static final String FIND_PROVICE_URL = "/PhoneClientArrerageAction.do?method=getProvince";

    //发货
    public static final String FREIGHT_NETWORK = "/MobilePhoneSendGoodsAction.do?method=listFreightNetwork";
    public static final String GETDRIVER = "/MobilePhoneSendGoodsAction.do?method=getDriver";
    public static final String BEFORE_INVOICE_CONFIRM = "/PhoneSendGoodsPositionAction.do?method=beforeAffirmSendGoods";
    public static final String SEARCH_SEND_GOODS_LIST = "/PhoneSendGoodsPositionAction.do?method=searchSendGoodsList";

    //出入库
    public static final String INOUTGATHER_DETAIL = "/PhoneSellInOutStoreAction.do?method=phoneSearchDetail";
    public static final String INOUTGATHER_LIST = "/PhoneSellInOutStoreAction.do?method=phonePagedQuery";
    public static final String getInStoreCollectList = "/PhoneInStoreCollectAction.do?method=getInStoreCollectList";
    public static final String STOCK_DETAIL = "/PhoneNewTyreNumStoreAction.do?method=getStockInfo";
    public static final String OUTSTORAGECHECK_URL = "/PhoneOutStoreCheckAction.do?method=check";
    public static final String OUTSTORAGENOCHECK_URL = "/PhoneOutStoreCheckAction.do?method=cancelCheck";
    public static final String OUTSTROGE_CHECKDEAIL_URL = "/PhoneOutStoreCheckAction.do?method=phoneSearchOneRecord";
    public static final String OUTSTROGE_CHECKLIST_URL = "/PhoneOutStoreCheckAction.do?method=phonePagedQuery";

    //装车
    public static final String LOAD_CAR_DETAIL_SAVE = "/PhoneClientOrderLoadCarAction.do?method=saveLoadCar4Goods";
    public static final String LOAD_CAR_LIST = "/PhoneClientOrderLoadCarAction.do?method=makePageQuery";
    public static final String LOAD_CAR_SAVE = "/PhoneClientOrderLoadCarAction.do?method=saveLoadCar4Batch";

    //收货
    public static final String TO_ADDCLIENTDEBTPAGE = "/PhoneReceiveGoodsAction.do?method=toAddClientDebtPage";
    public static final String TO_CLIENTAFFIRMQYS = "/PhoneReceiveGoodsAction.do?method=toClientAffirmQys";
    public static final String TO_CLIENTDEBTQYS = "/PhoneReceiveGoodsAction.do?method=toClientDebtQys";

    //轮胎号验证
    public static final String TYRE_NUMBER_LIST = "/TyreNumRenewValidateAction.do?method=getTyreNumList";
    public static final String TYRE_NUMBER_VERIFICATION = "/TyreNumRenewValidateAction.do?method=verifyTyreNum";

    //前置仓
    public static final String QZC_COM_LIST = "/PhoneBeforeComWarehouseServiceChargeAction.do?method=getComList";
    public static final String QZC_SERVICE_COST_LIST = "/PhoneBeforeComWarehouseServiceChargeAction.do?method=listData";
    public static final String QZC_ORDER_CANCELSEND = "/PhoneBeforeComWarehouseOrderSendDetailAction.do?method=cancelOrder";
    public static final String QZC_ORDER_GETSENDLIST = "/PhoneBeforeComWarehouseOrderSendDetailAction.do?method=pageQuery";
    public static final String QZC_ORDER_SEND_AFFIRMSENDGOODS = "/PhoneSendGoodsPositionAction.do?method=affirmSendGoods";
    public static final String QZC_ORDER_SEND_COMMIT = "/PhoneBeforeComWarehouseOrderSendGoodsAction.do?method=doSendGoods";
    public static final String QZC_ORDER_SEND_DETAIL = "/PhoneBeforeComWarehouseOrderSendGoodsAction.do?method=listDetails";
    public static final String QZC_ORDER_SEND_LIST = "/PhoneBeforeComWarehouseOrderSendGoodsAction.do?method=pageQuery";
    public static final String QZC_SEARCHOUTSTORETYRENUM = "/PhoneBeforeComWarehouseTyreNumAction.do?method=searchOutStoreTyreNum";
    public static final String QZC_SEARCHSTOREMOVETYRENUM = "/PhoneBeforeComWarehouseTyreNumAction.do?method=searchStoreMoveTyreNum";
    public static final String QZC_STORAGESIZE_CONDITION = "/PhoneBeforeComWarehouseComStorageLoadAction.do?method=listSelect";
    public static final String QZC_STORAGESIZE_LIST = "/PhoneBeforeComWarehouseComStorageLoadAction.do?method=listStorage";
    public static final String QZC_STORAGESIZE_SET = "/PhoneBeforeComWarehouseComStorageLoadAction.do?method=getSet";

    //开票
    public static final String INVOICE_ADD_DETAIL = "/MobilePhoneBuildInvoiceAction.do?method=search4BulkSave";
    public static final String INVOICE_ADD_DETAIL_NEW = "/MobilePhoneBuildInvoiceAction.do?method=search4BulkSaveNewDetail";
    public static final String INVOICE_ALL_SAVE = "/MobilePhoneBuildInvoiceAction.do?method=doWholeSave4Main";
    public static final String INVOICE_ALL_UPDATE = "/MobilePhoneBuildInvoiceAction.do?method=updateBuildInvoice4Main";
    public static final String INVOICE_BRAND = "/MobilePhoneBuildInvoiceAction.do?method=getTagList";
    public static final String INVOICE_CANCEL_START = "/PhoneSendGoodsPositionAction.do?method=cancelStartSendGoods";
    public static final String INVOICE_CANCLE = "/MobilePhoneBuildInvoiceAction.do?method=cancleFinish";
    public static final String INVOICE_CHECK_AMOUNT = "/MobilePhoneBuildInvoiceAction.do?method=testingOutRange";
    public static final String INVOICE_CLIENT_FULL_NAME = "/MobilePhoneBuildInvoiceAction.do?method=getClientInvoiceList";
    public static final String INVOICE_CLIENT_LIST = "/MobilePhoneBuildInvoiceAction.do?method=getClientList";
    public static final String INVOICE_CLIENT_SAVE = "/ClientInvoiceSetAction.do?method=save";
    public static final String INVOICE_COMPANY = "/MobilePhoneBuildInvoiceAction.do?method=getBusinessComList";
    public static final String INVOICE_CONFIRM = "/PhoneSendGoodsPositionAction.do?method=affirmSendGoods";
    public static final String INVOICE_DEPARTMENT = "/MobilePhoneBuildInvoiceAction.do?method=getDepList";
    public static final String INVOICE_DETAIL = "/MobilePhoneBuildInvoiceAction.do?method=searchOneBuildInvoice";
    public static final String INVOICE_DETAILS = "/PhoneSendGoodsPositionAction.do?method=searchSendGoodsDetailList";
    public static final String INVOICE_DETAIL_ALL = "/MobilePhoneBuildInvoiceAction.do?method=search4BulkSaveNew";
    public static final String INVOICE_DETAIL_ALL_DETAIL = "/MobilePhoneBuildInvoiceAction.do?method=listDataDetailBySource";
    public static final String INVOICE_EXAMINE = "/MobilePhoneBuildInvoiceCheckAction.do?method=check";
    public static final String INVOICE_EXAMINE_CANCEL = "/MobilePhoneBuildInvoiceCheckAction.do?method=cancelCheck";
    public static final String INVOICE_EXAMINE_DETAIL = "/MobilePhoneBuildInvoiceCheckAction.do?method=searchOneBuildInvoinceInfo";
    public static final String INVOICE_EXAMINE_LIST = "/MobilePhoneBuildInvoiceCheckAction.do?method=pagedQuery4App";
    public static final String INVOICE_GETISSUINGUNITLIST = "/MobilePhoneBuildInvoiceAction.do?method=getIssuingUnitList";
    public static final String INVOICE_GOODS = "/MobilePhoneBuildInvoiceAction.do?method=search4Goods";
    public static final String INVOICE_INVOICE_TYPE_LIST = "/MobilePhoneBuildInvoiceAction.do?method=getInvoiceTypeList";
    public static final String INVOICE_LIST = "/MobilePhoneBuildInvoiceAction.do?method=phonePagedQuery";
    public static final String INVOICE_ORDER = "/MobilePhoneBuildInvoiceAction.do?method=getBuildInvoiceNumberList";
    public static final String INVOICE_ORDER_NEW = "/MobilePhoneBuildInvoiceAction.do?method=getSourceNumberList";
    public static final String INVOICE_PAY_TYPE_LIST = "/MobilePhoneBuildInvoiceAction.do?method=getPaymentModeList";
    public static final String INVOICE_SAVE = "/MobilePhoneBuildInvoiceAction.do?method=wholeSave";
    public static final String INVOICE_SEARCHTAXNUMCLIENTNAME = "/MobilePhoneBuildInvoiceAction.do?method=searchTaxNumClientName";
    public static final String INVOICE_SEARCH_GOODS = "/MobilePhoneBuildInvoiceAction.do?method=getBuildInvoiceNOutGoods";
    public static final String INVOICE_SEARCH_LIST = "/PhoneSendGoodsPositionAction.do?method=searchSendGoodsList";
    public static final String INVOICE_SEARCH_SETTING = "/PhoneSendGoodsPositionAction.do?method=isStartAffrimOutDoor";
    public static final String INVOICE_SEARCH_START = "/PhoneSendGoodsPositionAction.do?method=startSendGoods";
    public static final String INVOICE_SETTING = "/MobilePhoneBuildInvoiceAction.do?method=getBuildInvoiceSetting";
    public static final String INVOICE_SOURCE = "/MobilePhoneBuildInvoiceAction.do?method=getSourceList";
    public static final String INVOICE_SPEC = "/MobilePhoneBuildInvoiceAction.do?method=getStandardList";
    public static final String INVOICE_STAFF = "/MobilePhoneBuildInvoiceAction.do?method=getComPersonnelList";
    public static final String INVOICE_SUBMIT = "/MobilePhoneBuildInvoiceAction.do?method=finish";
    public static final String INVOICE_TAX_NUMBER = "/MobilePhoneBuildInvoiceAction.do?method=getTaxNumList";
    public static final String INVOICE_UPDATE = "/MobilePhoneBuildInvoiceAction.do?method=update";
    public static final String INVOICE__CANCEL_CONFIRM = "/PhoneSendGoodsPositionAction.do?method=cancelAffirmSendGoods";


}
