/*
 * Shows a searchable, paged list that either acts as a picker or as a client search. When the
 * QUERYACTIVITY extra is true, the QUERYTITLE extra selects an endpoint or a fixed local list, and
 * tapping a row returns that row's fields to the caller through setResult, with a result code that
 * depends on the title. Otherwise the page searches clients by name and opens
 * ClientInfoDetailNewActivity for the tapped one. onCreate reads the intent, builds every URL and
 * the list in initData and getUrl, registers listeners in setLinstener, and then requests page 1
 * through getDataFromNet. Each request bumps pageNo and posts through the inherited netUtil;
 * MyOnResponseListener maps the reply into ClientListBean.ResultEntity rows, appends them to
 * resultList (shared with the adapter and the click handler) and sets hasMoreData from the total
 * page count. A search tap clears the list and counters and restarts at page 1, while a pull-up
 * loads the next page with the current input text.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.blankj.utilcode.util.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.BrandCategoryUseBean;
import com.solrinix.app.bean.ClientListBean;
import com.solrinix.app.bean.ContractTimeBean;
import com.solrinix.app.cost.CostProductBean;
import com.solrinix.app.cost.CostTypeBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.refundtype.RefundTypeBean;
import com.solrinix.zhichengsoft.R;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 单客户专页面
 * </pre>
 */
public class ClientInfoQueryActivity extends BaseActivity {

    @ViewInject(R.id.btn_search)
    private Button btnClientQuerySearch;//查询--点击事件
    /**
     * initData sets PULL_FROM_END mode, so only a pull-up past the last row fires
     * MyOnRefreshListener and loads the next page. The click handler treats row 0 as a header and
     * reads resultList at position - 1, so tapping row 3 returns resultList.get(2).
     */
    @ViewInject(R.id.lv_clientinfo_query)
    private PullToRefreshListView mPullToRefreshListView;//下拉刷新控件
    /**
     * Shown by the TextWatcher while the input holds text, and hidden again once the text is gone,
     * whether it was cleared by tapping this icon or deleted from the keyboard.
     */
    @ViewInject(R.id.iv_search_clear)
    private ImageView ivClientQueryClear;//清空输入框的 x
    /**
     * Hidden in initData for pickers whose requests send no search text, such as "单据类型", "税率" or
     * "货位(3)", so the user can only scroll and tap.
     */
    @ViewInject(R.id.ll_client_query_input)
    private LinearLayout mLlSearch;//搜索框的布局
    @ViewInject(R.id.et_input)
    private EditText etClientQueryInput;//查询输入框
    /**
     * Its background is the only part of the search area that setButtonStyle changes apart from
     * the button's own drawable.
     */
    @ViewInject(R.id.ll_search)
    private LinearLayout ll_search;

    /**
     * Built in initData around the same resultList object, so replies append to that list and then
     * call notifyDataSetChanged; assigning a new list to resultList would leave the adapter
     * showing the old one.
     */
    private ClientInfoQueryAdapter clientInfoAdapter;//单客户专页面的适配器
    /**
     * Read from the QUERYACTIVITY extra in initData. When true, queryTitle drives requests, and a
     * tap returns the row through setResult and finishes; when false, the page only searches
     * clients by name and opens the client detail page.
     */
    private boolean isQueryActivity = false;    //true 为查询跳转进来的 false 为首页的单客户专进来的
    /**
     * Its value equals the "isadd" key that this class writes as a literal into its intents for
     * ClientInfoDetailNewActivity.
     */
    public static final String ISADD = "isadd";
    /**
     * Sent only with the "报表周期" request, and null when the caller gave no formsSign extra.
     */
    private String formsSign;
    /**
     * Incremented before every request, so starting from 0 the first request asks for page 1 and
     * each pull-up asks for the next. A search tap resets it to 0. Replies compare it with
     * totalPage: with totalPage 3, the reply to page 3 sets hasMoreData to false.
     */
    private int pageNo;// 请求页码
    /**
     * Read from QUERYTITLE only in picker mode and matched as an exact string everywhere: "货位(2)",
     * "货位(3)" and "货位(4)" are separate pickers, each with its own endpoint, parsing branch and
     * result extras.
     */
    private String queryTitle;// 查询标题
    /**
     * Starts false and is set by each reply branch: true while pages remain, and false on the last
     * page or in branches that load everything in one reply. The list's touch listener checks it
     * on every touch.
     */
    public boolean hasMoreData;
    /**
     * Passed through only with the "结算方式" request.
     */
    private String searchType;

    /**
     * Chosen over comListUrl for "公司" only when the ISNEWGETCOM extra was true.
     */
    private String maxComListUrl; // 用户绑定的客户
    private String comListUrl;
    private String getComList2_url;    //客户查询-仓库管理-获取绑定仓库下的入库
    private String getLinePersonUrl; // 获取路线
    private String getCarNumUrl;// 车号
    private String deliverAreaUrl;// 配区
    private String getArrearageQuotaCycleUrl;// 信用期限
    private String getClientOfClientAQChangeByMonthTempUrl;// 信用
    private String getClientUrl;// 客户问题处理(客户池).侧滑菜单.客户

    private String getListComWarehouseUrl;//和客户配置的仓库
    private String getManufacturer_url; //生产厂家
    /**
     * The "批次" picker posts comIds and goodsBatchName to this endpoint.
     */
    private String piCiUrl;         //客户查询-销售指标-销售任务-调货指标 和出库出入都用这个接口
    private String getBatch_url3;         //客户查询-销售指标-销售任务-调货指标 和出库出入都用这个接口

    private String threepacks_identify_getGoodsList_url;//商品id
    private String threepacks_identify_getOldBatchList_url;//生产批量
    private String threepacks_identify_getComPersonnelList_url;//验证人
    private String threepacks_identify_getPathogenyList_url;//病因分析
    private String threepacks_identify_getJudgeResultList_url;//工明计划
    private String threepacks_identify_getComStorageList_url;//三包仓库
    private String getHouse_url3;                            //客户查询-仓库管理--三包入库 -获取三包仓库
    private String getHouse_url4;                       //客户查询-仓库管理--三包出库 -获取入库
    private String getHouseStorage_url;
    private String threepacks_identify_client_url;  //客户查询-仓库管理--三包鉴定 -获取客户
    private String product_url;//            产品名称
    private String factoryUrl;// 生产厂家
    private String patter_url;//            车型
    /**
     * Besides URLs, this line holds four ids read from the intent (huoweiinId, huoweiinIdHouse,
     * huoweioutId, huoweioutIdHouse). A "调拨货位" tap refuses any row whose id equals one of these
     * that is non-empty.
     */
    private String storageUrl,storageNewUrl, huoweiinIdHouse, huoweioutIdHouse, huoweiinId, huoweioutId, huoWeiUrl, huoWeiUrl1,huoWeiAllocationUrl;// 库位
    private String getStorage_url3;                       //客户查询-仓库管理--调拨单 -接仓库
    private String getStorage_url4;                       //客户查询-仓库管理--调拨单 -出仓库
    private String getStorage_url5;                       //客户查询-仓库管理--调拨单 -出仓库
    /**
     * TITLE picks getClientUrl in getUrl. For "销售订单" or "销售出库" it also adds menuSource to the
     * client request and widens the "客户" pick result. TITLE1 overrides getClientUrl for "客户信息" and
     * "手机下单", and selects the sub-endpoints of the "部门" and "职员" pickers.
     */
    private String TITLE, TITLE1;
    /**
     * Copied from each reply handled by the generic ClientListBean branch and sent back with a
     * "职员" pick, so it reflects the most recent page received.
     */
    private String defaultSign;//业务
    private String baseId;//costUseId1费用姓名
    /**
     * Replaced in initData by the planCycleId extra, which is null when absent, and sent only with
     * "任务周期明细".
     */
    private String planCycleId = "";//planCycleId1费用编号
    /**
     * Rows behind the list. Every source, whether a server page or a locally built list, is turned
     * into this entity type so that the adapter and the click handler can both read getId and
     * getName. Pages append to it; only a search tap clears it.
     */
    private List<ClientListBean.ResultEntity> resultList;
    private String myCategoryUrl;// 获取我的类别
    private String myBrandUrl, myUseUrl, myBrandUrl2;// 获取我的品牌 我的用途
    private String selectCarTypeUrl;//搜索车型
    private String selectGoods;//刷选
    private String getSourceUrl;//费用来源
    private String comPersonnelId;// 人员名称
    private String selectGuigeUrl;// 添加仓库 规格
    private String selectManagementComUrl;// 添加仓库 管理仓库
    private String getBaseListUrl, getCessListUrl, tongji_url;// 基地,适用限制
    /**
     * goodsId comes from the intent and is sent by the new-store "仓库" request and by "商品仓库"; the
     * other two fields are URLs set in getUrl.
     */
    private String goodsId = "", getAccountantSubjectUrl, pagedQueryAccountantSubjects;//搜索商品id
    private String paySubject_url;//付款科目
    private String payMode_url;//付款方式
    /**
     * mPayType goes out as "isOldBlance" with "付款方式"; mContractCycleId goes with "合同周期明细" and
     * "运营公司".
     */
    private String mPayType = "", mContractCycleId = "";//contractCycleId合同周期id
    /**
     * comId is sent as either comId or comIds, depending on the endpoint, and is echoed into the
     * "付款会计科目" result; arrearageQuotaCycleId4Name is sent only with "客户+".
     */
    private String comId, arrearageQuotaCycleId4Name;
    /**
     * id is sent with the "选择商品" request. defaultFreightComSign is taken from generic-branch
     * replies and returned with a "客户" pick when TITLE is "销售订单" or "销售出库".
     */
    private String id = "", defaultFreightComSign;// 政策详情返回id
    /**
     * Holds the endpoint URL set in getUrl; the "施工单车辆" request posts the search text to it.
     */
    private String listClientCar;// 模糊查询选择的车号
    private String getComcar;
    private String getDriver;
    /**
     * outNum and localNum total goodsNum for the "商品仓库" picker across all loaded pages, split by
     * the suffix of each row id. Both are reset to 0 by a search tap and returned with the pick.
     */
    private int outNum;
    private int localNum;
    private String depId = "";
    private String set = "";
    private String mDeliveryModeUrl;
    private String mClientId = "";
    private String mBrandUrl;
    private String getComDepartment;
    private String getPaymentModeUrl;
    private String comId4Name;
    private String getComChargeItems;
    private String getChargeTypes;
    private String getTaskCycleDetailUrl;
    private String getTaskCycleUrl;
    private String getCarRunWay;
    /**
     * From the showSendPoints extra; it is passed to the adapter before the adapter is attached to
     * the list.
     */
    private boolean showSendPoints;

    private String manuFacturer_url;
    private String getContractSetListUrl;
    /**
     * Set from the "付款方式+" reply; a pick gets showCZ true only when this list contains the row's
     * paymentModeProperty.
     */
    private List<String> unBalanceValues;
    /**
     * Sent only with the "开票单位" request.
     */
    private String noSelectCilentSign = "";
    /**
     * Read in picker mode and sent by the "品牌", "类型", "厂商", "统计", "项目", "花纹", "供应商" and "规格"
     * requests.
     */
    private String comId4eqOrIsNull = "";
    private String mAddressUrl;
    private String mSettlementModeUrl;
    private String mPayTypeUrl;
    private String mInvoiceTypeUrl;
    private String applyType;
    private String mApplyTypeUrl;
    private String mCostNameUrl;


    private String getClientsBySet;//企业群
    private String getOutOfComWarehouse;//出库出入

    private String getClientTypeListUrl;//客户类型
    private String getPersonnelsBySet;
    private String getClientUrl3;

    private String classUrl;
    private String clientSortUrl;
    /**
     * Replaced in initData by the menuSource extra, and sent by the "部门3" request, the default
     * "职员" request and the sales client request.
     */
    private String menuSource = "";
    /**
     * isNewGetCom (from ISNEWGETCOM) switches "公司" to maxComListUrl and routes every tap through
     * the short branch that returns code 2, or 3 for "仓库". isNewStore (from ISNESTORE) switches
     * "仓库" to storageNewUrl and to its name field, and makes "单据类型" load from the server instead
     * of from a fixed list.
     */
    private boolean isNewGetCom = false;
    private boolean isNewStore = false;
    /**
     * Created in setLinstener and handed to netUtil; onDestroy clears only this field.
     */
    MyOnResponseListener myOnResponseListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_clientinfo_query);
        //水印
        Watermark.getInstance().show(this, Constant.WATERMARK);
        //初始化IOC框架
        ViewUtils.inject(this);

        // Order matters here: setButtonStyle needs the injected views; initData reads the intent,
        // builds every URL and creates resultList and the adapter; setLinstener registers the
        // response listener. getDataFromNet needs all three done, or the request would use unset
        // URLs and the reply would find no list or listener.
        setButtonStyle();
        initData();
        setLinstener();

        //没网不去请求
        if (isConnected){
            //显示加载View
            myProgressDialog.show();
            // Sends page 1 with an empty search string. Without a connection nothing is loaded
            // until a search tap, which checks the network again through judgeNetWork.
            getDataFromNet();
        }
    }
    /**
     * Styles the search button, the input frame and the title bar from two saved preferences:
     * "correlation_type" (default "") and "mall_sgin" (default 1).
     */
    public void setButtonStyle(){
        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        int mall_sgin = SpUtils.getInstance(this).getInt("mall_sgin", 1);
        // Only "客户" or "多客户" together with mall_sgin 1 gets the client look: client drawables, a
        // theme background via Mutils, and a white title bar with the base text colour and back
        // icon. Every other combination gets the base drawables and leaves the title bar as it
        // was.
        if (correlation_type.equals("客户") || correlation_type.equals("多客户")) {
            if (mall_sgin == 1) {
                btnClientQuerySearch.setBackgroundResource(R.drawable.client_btn_angleselector);
                Mutils.setThemeBg(btnClientQuerySearch);
                ll_search.setBackgroundResource(R.drawable.client_query_et_bg);
                rlTitle.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
                mTextViewTitle.setTextColor(getResources().getColor(R.color.text_color_base));
                mImageButton.setBackgroundResource(R.drawable.ib_back);

            } else {
                // Same base drawables as the outer else; the client look needs both the
                // correlation type and mall_sgin 1.
                btnClientQuerySearch.setBackgroundResource(R.drawable.base_query_button_bg);
                ll_search.setBackgroundResource(R.drawable.base_query_et_bg);
            }
        } else {
            btnClientQuerySearch.setBackgroundResource(R.drawable.base_query_button_bg);
            ll_search.setBackgroundResource(R.drawable.base_query_et_bg);
        }
    }


	/**
	 * Wires the touch gate, item clicks, the network reply listener, pull-up paging and the
	 * top-right operate button; it must run before the first getDataFromNet.
	 */
	private void setLinstener() {
		btnClientQuerySearch.setOnClickListener(this);
		// Returning true consumes the touch so the list never sees it. This is how pulling past
		// the end is blocked once hasMoreData is false, with a toast shown instead of another
		// request being sent.
		mPullToRefreshListView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (!hasMoreData) {
					ToastUtil.showShortToast("没有更多内容了!");
					return true;
				}
				return false;
			}
		});
		// In picker mode the branch is chosen by queryTitle (and in a few cases by TITLE1 or
		// TITLE); it copies fields of the tapped row into an Intent, sets a result code and
		// finishes. Otherwise it opens the detail page for the tapped client.
		mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (isQueryActivity) {
					// With isNewGetCom every title returns only Id and Name, with result code 3
					// for "仓库" and 2 otherwise, whatever branch that title would take further
					// down.
					if (isNewGetCom) {
						if ("公司".equals(queryTitle)) {
							Intent intent = new Intent();
							// position - 1 skips the header row, so position 1 maps to
							// resultList.get(0).
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						} else if ("仓库".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(3, intent);
						} else {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
					} else {
						// The first match wins in this chain, so a title listed earlier shadows
						// any later check for it. The result code tells the caller which picker
						// answered: 2 for most, 10 for "类型", 11 for "品牌1" and "品牌2", 12 for "用途",
						// 13 for "分类", 14 for "工厂", "欠款期间" and "施工单仓库", and 3 for "费用名称".
						if ("地址".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}else if ("类型".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(10, intent);
						} else if ("分类".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(13, intent);
						}  else if ("工厂".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(14, intent);
						}else if ("欠款期间".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(14, intent);
						}
						else if ("施工单仓库".equals(queryTitle)) {
							// This branch, like "选择商品", "管理公司", "回款方式", "会计科目" and "车型", uses the
							// lower-case extra keys "id" and "name" instead of the "Id" and "Name"
							// used by most branches, so the caller must read the matching case.
							Intent intent = new Intent();
							intent.putExtra("id", resultList.get(position - 1).getId());
							intent.putExtra("name", resultList.get(position - 1).getName());
							intent.putExtra("num", resultList.get(position - 1).getNum());
							setResult(14, intent);
						} 
						else if ("品牌1".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(11, intent);
						} 
						else if ("用途".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(12, intent);
						} 
						else if ("单据类型".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						} else if ("费用名称".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							// Besides Id and Name, returns the row's assistantItemSign, and uses
							// result code 3 rather than 2.
							intent.putExtra("assistantItemSign", resultList.get(position - 1).getAssistantItemSign());
							setResult(3, intent);
						} else if ("拜访类型".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							// The visit type pick also returns the row's isMustPhoto value.
							intent.putExtra("isMustPhoto", resultList.get(position - 1).getIsMustPhoto());
							setResult(2, intent);
						} else if ("选择商品".equals(queryTitle)) {
							Intent intent = new Intent();
							// The row's goods fields, not getId and getName, supply the id and
							// name here, together with typeName.
							intent.putExtra("id", resultList.get(position - 1).getGoodsId());
							intent.putExtra("name", resultList.get(position - 1).getGoodsName());
							intent.putExtra("typeName", resultList.get(position - 1).getTypeName());
							setResult(2, intent);
						} 
						else if ("管理公司".equals(queryTitle)) {
							Intent intent = new Intent();
							// Managed-company rows return their managementCom fields as id and
							// name.
							intent.putExtra("id", resultList.get(position - 1).getManagementComId());
							intent.putExtra("name", resultList.get(position - 1).getManagementComName());
							setResult(2, intent);
						} 
						else if ("回款方式".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("id", resultList.get(position - 1).getId());
							intent.putExtra("name", resultList.get(position - 1).getName());
							// Returns the payment mode's property together with its linked
							// accountant subject id, name and property in one pick.
							intent.putExtra("property", resultList.get(position - 1).getPaymentModeProperty());
							intent.putExtra("accountantSubjectId", resultList.get(position - 1).getAccountantSubjectId());
							intent.putExtra("accountantSubjectName", resultList.get(position - 1).getAccountantSubjectName());
							intent.putExtra("accountantSubjectProperty",
									resultList.get(position - 1).getAccountantSubjectProperty());
							setResult(2, intent);
						} else if ("会计科目".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("id", resultList.get(position - 1).getId());
							intent.putExtra("name", resultList.get(position - 1).getName());
							intent.putExtra("property", resultList.get(position - 1).getAccountantSubjectProperty());
							setResult(2, intent);
						}
						else if ("厂商".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("统计".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("项目".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("花纹".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("供应商".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("付款方式+".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("accountantSubjectId", resultList.get(position - 1).getAccountantSubjectId());
							intent.putExtra("accountantSubjectName", resultList.get(position - 1).getAccountantSubjectName());
							intent.putExtra("assistantComDepartmentSign", resultList.get(position - 1).getAssistantComDepartmentSign());
							intent.putExtra("assistantClientSign", resultList.get(position - 1).getAssistantClientSign());
							intent.putExtra("assistantManufacturerSign", resultList.get(position - 1).getAssistantManufacturerSign());
							intent.putExtra("assistantComPersonnelSign", resultList.get(position - 1).getAssistantComPersonnelSign());
							intent.putExtra("assistantStatSign", resultList.get(position - 1).getAssistantStatSign());
							intent.putExtra("assistantItemSign", resultList.get(position - 1).getAssistantItemSign());
							intent.putExtra("assistantGoodsTypeSign", resultList.get(position - 1).getAssistantGoodsTypeSign());
							intent.putExtra("assistantGoodsTagSign", resultList.get(position - 1).getAssistantGoodsTagSign());
							intent.putExtra("assistantGoodsStandardSign", resultList.get(position - 1).getAssistantGoodsStandardSign());
							intent.putExtra("assistantGoodsPatternSign", resultList.get(position - 1).getAssistantGoodsPatternSign());	
							// showCZ is true only when unBalanceValues, taken from the "付款方式+"
							// reply, contains this row's paymentModeProperty; when the reply
							// supplied no list, it is false.
							if (unBalanceValues != null) {
								if (unBalanceValues.contains(resultList.get(position - 1).getPaymentModeProperty())) {
									intent.putExtra("showCZ", true);
								} else {
									intent.putExtra("showCZ", false);
								}
							} else {
								intent.putExtra("showCZ", false);
							}
							setResult(2, intent);
						}
						
						
						else if ("付款会计科目".equals(queryTitle)) {
							Intent intent = new Intent();
							// comId is the value the caller passed in, echoed back next to the
							// picked subject.
							intent.putExtra("comId", comId);
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("assistantComDepartmentSign", resultList.get(position - 1).getAssistantComDepartmentSign());
							intent.putExtra("assistantClientSign", resultList.get(position - 1).getAssistantClientSign());
							intent.putExtra("assistantManufacturerSign", resultList.get(position - 1).getAssistantManufacturerSign());
							intent.putExtra("assistantComPersonnelSign", resultList.get(position - 1).getAssistantComPersonnelSign());
							intent.putExtra("assistantStatSign", resultList.get(position - 1).getAssistantStatSign());
							intent.putExtra("assistantItemSign", resultList.get(position - 1).getAssistantItemSign());
							intent.putExtra("assistantGoodsTypeSign", resultList.get(position - 1).getAssistantGoodsTypeSign());
							intent.putExtra("assistantGoodsTagSign", resultList.get(position - 1).getAssistantGoodsTagSign());
							intent.putExtra("assistantGoodsStandardSign", resultList.get(position - 1).getAssistantGoodsStandardSign());
							intent.putExtra("assistantGoodsPatternSign", resultList.get(position - 1).getAssistantGoodsPatternSign());	
							setResult(2, intent);
						}
						
						
						else if ("客户(2)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							// The numbered three-packs pickers return the row's num beside Id and
							// Name; "商品(2)" adds buildSortProperty as well.
							intent.putExtra("num", resultList.get(position - 1).getNum());
							setResult(2, intent);
						} 
						else if ("商品(2)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("num", resultList.get(position - 1).getNum());
							intent.putExtra("buildSortProperty", resultList.get(position - 1).getBuildSortProperty());
							setResult(2, intent);
						} 
						else if ("货位(2)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("num", resultList.get(position - 1).getNum());
							setResult(2, intent);
						} 
						else if ("批次(2)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("num", resultList.get(position - 1).getNum());
							setResult(2, intent);
						}
						else if ("病因".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("num", resultList.get(position - 1).getNum());
							setResult(2, intent);
						}
						else if ("结果".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("property", resultList.get(position - 1).getProperty());
							// The "结果" pick returns the judgement result's property and
							// payTyreWaySign.
							intent.putExtra("payTyreWaySign", resultList.get(position - 1).getPayTyreWaySign());
							setResult(2, intent);
						}
						else if ("质检员".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("公司(2)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("仓库货位".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("货位(3)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("仓库(3)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("仓库(4)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("货位(4)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("货位(5)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("客户(3)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("配送区域".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("来源".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("车牌号".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("品牌2".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(11, intent);
						}
						else if ("税率".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("基地".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("任务周期".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}else if ("任务周期明细".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						
						else if ("合同模板".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}else if ("客户类型".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}else if ("联系人".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("clientTel", resultList.get(position - 1).getClientTel());
							intent.putExtra("clientMobile", resultList.get(position - 1).getClientMobile());
							intent.putExtra("clientCountyId", resultList.get(position - 1).getClientCountyId());
							intent.putExtra("clientCounty", resultList.get(position - 1).getClientCounty());
							intent.putExtra("clientCityId", resultList.get(position - 1).getClientCityId());
							intent.putExtra("clientCity", resultList.get(position - 1).getClientCity());
							intent.putExtra("clientProvinceId", resultList.get(position - 1).getClientProvinceId());
							intent.putExtra("clientProvince", resultList.get(position - 1).getClientProvince());
							intent.putExtra("clientPersonnelId", resultList.get(position - 1).getClientPersonnelId());
							intent.putExtra("clientPersonnelName", resultList.get(position - 1).getClientPersonnelName());
							intent.putExtra("clientAreaId", resultList.get(position - 1).getClientAreaId());
							intent.putExtra("clientArea", resultList.get(position - 1).getClientArea());
							intent.putExtra("clientAddress", resultList.get(position - 1).getClientAddress());
							
							setResult(2, intent);
						}else if ("批次(3)".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("收款客户".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}else if ("收款职员".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							// A collecting staff pick returns the person's department id and name
							// along with the person.
							intent.putExtra("departmentId", resultList.get(position - 1).getDepartmentId());
							intent.putExtra("departmentName", resultList.get(position - 1).getDepartmentName());
							setResult(2, intent);
						}
						else if ("商品仓库".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							// goodsNum and storeState describe the tapped warehouse, while
							// localNum and outNum are totals over every row loaded so far, not
							// only this one.
							intent.putExtra("goodsNum", resultList.get(position - 1).getGoodsNum());
							intent.putExtra("storeState", resultList.get(position - 1).getStoreState());
							intent.putExtra("localNum", localNum);
							intent.putExtra("outNum", outNum);
							setResult(2, intent);
						}else if ("费用项目".equals(queryTitle)||"会计科目+".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("accountantSubjectId", resultList.get(position - 1).getAccountantSubjectId());
							intent.putExtra("accountantSubjectName", resultList.get(position - 1).getAccountantSubjectName());
							intent.putExtra("assistantItemSign", resultList.get(position - 1).getAssistantItemSign());
							intent.putExtra("assistantStatSign", resultList.get(position - 1).getAssistantStatSign());
							intent.putExtra("assistantGoodsStandardSign", resultList.get(position - 1).getAssistantGoodsStandardSign());
							intent.putExtra("assistantGoodsTypeSign", resultList.get(position - 1).getAssistantGoodsTypeSign());
							intent.putExtra("assistantClientSign", resultList.get(position - 1).getAssistantClientSign());
							intent.putExtra("assistantGoodsPatternSign", resultList.get(position - 1).getAssistantGoodsPatternSign());
							intent.putExtra("assistantManufacturerSign", resultList.get(position - 1).getAssistantManufacturerSign());
							intent.putExtra("lenderAssistantItemSign", resultList.get(position - 1).getAssistantItemSign());
							intent.putExtra("lenderAssistantStatSign", resultList.get(position - 1).getAssistantStatSign());
							intent.putExtra("lenderAssistantClientSign", resultList.get(position - 1).getAssistantClientSign());
							intent.putExtra("lenderAssistantManufacturerSign", resultList.get(position - 1).getAssistantManufacturerSign());
							intent.putExtra("cashSign", resultList.get(position - 1).getCashSign());
							intent.putExtra("cashItemId", resultList.get(position - 1).getCashItemId());
							intent.putExtra("cashItemName", resultList.get(position - 1).getCashItemName());
							setResult(2, intent);
						}
						
						else if ("费用类型".equals(queryTitle)) {
							Intent intent = new Intent();
							// Only Name is returned, because "费用类型" rows are built from plain
							// strings in the reply and have no id.
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}else if("车辆信息".equals(queryTitle)){
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if("司机信息".equals(queryTitle)){
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if("线路".equals(queryTitle)){
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if("车型".equals(queryTitle)){
							Intent intent = new Intent();
							// Car type rows return getCarTypeId and getCarTypeName under
							// lower-case keys.
							intent.putExtra("id", resultList.get(position - 1).getCarTypeId());
							intent.putExtra("name", resultList.get(position - 1).getCarTypeName());
							setResult(2, intent);
						}
						else if("休息类型".equals(queryTitle)){
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						}
						else if ("开票单位".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							// Name comes from buildInvoiceComName, the same value the reply
							// handler copied into the display name; address, contact, bank,
							// account and tax number are returned with it.
							intent.putExtra("Name", resultList.get(position - 1).getBuildInvoiceComName());
							intent.putExtra("Address", resultList.get(position - 1).getAddress());
							intent.putExtra("LinkMan", resultList.get(position - 1).getLinkPersonnel());
							intent.putExtra("Phone", resultList.get(position - 1).getMobileTel());
							intent.putExtra("Tel", resultList.get(position - 1).getTel());
							intent.putExtra("Bank", resultList.get(position - 1).getDepositBank());
							intent.putExtra("Account", resultList.get(position - 1).getAccount());
							intent.putExtra("TaxNumber", resultList.get(position - 1).getTaxNum());

							setResult(2, intent);
						} else if ("出票单位".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							setResult(2, intent);
						} else if ("职员".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							// defaultSign is page-level state from the last reply, not a field of
							// the tapped row.
							intent.putExtra("defaultSign", defaultSign);
							intent.putExtra("comDepartmentId", resultList.get(position - 1).getComDepartmentId());
							intent.putExtra("comDepartmentName", resultList.get(position - 1).getComDepartmentName());
							setResult(2, intent);
						} else if ("开发票".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							// The "开发票" pick returns the client's company department as DepId and
							// DepName.
							intent.putExtra("DepId", resultList.get(position - 1).getComDepartmentId());
							intent.putExtra("DepName", resultList.get(position - 1).getComDepartmentName());
							setResult(2, intent);
						} else if ("送货方式".equals(queryTitle)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							// A delivery mode pick returns its property and sendPoints together
							// with Id and Name.
							intent.putExtra("property", resultList.get(position - 1).getProperty());
							intent.putExtra("sendPoints", resultList.get(position - 1).getSendPoints());
							setResult(2, intent);
						}
						else if ("调拨货位".equals(queryTitle)) {
							// a clash only shows a toast and keeps the page open
							if(!TextUtils.isEmpty(huoweioutId)&&huoweioutId.equals(resultList.get(position - 1).getId())){
								ToastUtil.showShortToast("调入货位不能与调出货位相同");
								return;
							}else if (!TextUtils.isEmpty(huoweioutIdHouse)&&huoweioutIdHouse.equals(resultList.get(position - 1).getId())) {
								ToastUtil.showShortToast("调入仓库不能与调出仓库相同");
								return;
							}else if(!TextUtils.isEmpty(huoweiinId)&&huoweiinId.equals(resultList.get(position - 1).getId())){
								ToastUtil.showShortToast("调出货位不能与调入货位相同");
								return;
							}else if (!TextUtils.isEmpty(huoweiinIdHouse)&&huoweiinIdHouse.equals(resultList.get(position - 1).getId())) {
								ToastUtil.showShortToast("调出仓库不能与调入仓库相同");
								return;
							}else {
								Intent intent = new Intent();
								intent.putExtra("Id", resultList.get(position - 1).getId());
								intent.putExtra("Name", resultList.get(position - 1).getName());
								intent.putExtra("ComWarehouseId", resultList.get(position - 1).getComWarehouseId());
								setResult(2, intent);
							}
						}
						else if ("仓库".equals(queryTitle)) {
							// With isNewStore the rows come from storageNewUrl and the name is
							// read from name4ComWarehouse; otherwise Name and ComWarehouseId are
							// returned.
							if (isNewStore) {
								Intent intent = new Intent();
								intent.putExtra("Id", resultList.get(position - 1).getId());
								intent.putExtra("Name", resultList.get(position - 1).getName4ComWarehouse());
								setResult(2, intent);
							} else {
								Intent intent = new Intent();
								intent.putExtra("Id", resultList.get(position - 1).getId());
								intent.putExtra("Name", resultList.get(position - 1).getName());
								intent.putExtra("ComWarehouseId", resultList.get(position - 1).getComWarehouseId());
								setResult(2, intent);
							}
						} else if ("手机下单".equals(TITLE1)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							// The order-placing client pick returns the settlement way as TypeId
							// and TypeName, plus the freight company id and name.
							intent.putExtra("TypeId", resultList.get(position - 1).getSellSettlementWayId());
							intent.putExtra("TypeName", resultList.get(position - 1).getSellSettlementWayName());
							intent.putExtra("freightComName", resultList.get(position - 1).getFreightComName());
							intent.putExtra("freightComId", resultList.get(position - 1).getFreightComId());
							setResult(2, intent);
						} else if ("职员2".equals(TITLE1)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("DepId", resultList.get(position - 1).getComDepartmentId());
							intent.putExtra("DepName", resultList.get(position - 1).getComDepartmentName());
							setResult(2, intent);
						} else if ("职员3".equals(TITLE1)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							// "职员3" and "职员4" read the departmentId and departmentName fields,
							// while "职员2" reads the comDepartment fields for the same extras.
							intent.putExtra("DepId", resultList.get(position - 1).getDepartmentId());
							intent.putExtra("DepName", resultList.get(position - 1).getDepartmentName());
							setResult(2, intent);
						} else if ("职员4".equals(TITLE1)) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("DepId", resultList.get(position - 1).getDepartmentId());
							intent.putExtra("DepName", resultList.get(position - 1).getDepartmentName());
							setResult(2, intent);
						} else if ("客户".equals(queryTitle)&&("销售订单".equals(TITLE)||"销售出库".equals(TITLE))) {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("radiateAreaId", resultList.get(position - 1).getRadiateAreaId());
							intent.putExtra("radiateAreaName", resultList.get(position - 1).getRadiateAreaName());
							intent.putExtra("invoiceTypeId", resultList.get(position - 1).getInvoiceTypeId());
							intent.putExtra("invoiceTypeName", resultList.get(position - 1).getInvoiceTypeName());
							intent.putExtra("freightComId", resultList.get(position - 1).getFreightComId());
							intent.putExtra("freightComName", resultList.get(position - 1).getFreightComName());
							intent.putExtra("clientPersonnelId", resultList.get(position - 1).getClientPersonnelId());
							intent.putExtra("clientPersonnelName", resultList.get(position - 1).getClientPersonnelName());
							intent.putExtra("clientTel", resultList.get(position - 1).getClientTel());
							intent.putExtra("clientAddress", resultList.get(position - 1).getClientAddress());
							intent.putExtra("defaultFreightComSign", defaultFreightComSign);
							setResult(2, intent);
						} else {
							Intent intent = new Intent();
							intent.putExtra("Id", resultList.get(position - 1).getId());
							intent.putExtra("Name", resultList.get(position - 1).getName());
							intent.putExtra("ComWarehouseId", resultList.get(position - 1).getComWarehouseId());
							setResult(2, intent);
						}
					}
					// Reached after every picker branch except a "调拨货位" clash, which has already
					// returned.
					finish();
				} else {
					// 跳转到客户信息详情
					Intent intent = new Intent(ClientInfoQueryActivity.this, ClientInfoDetailNewActivity.class);
					// Not a picker: opens the detail page in view mode (isadd false) for the
					// tapped client's id and keeps this list open underneath.
					intent.putExtra("isadd", false);
					intent.putExtra("clientId", resultList.get(position - 1).getId());
					startActivity(intent);

				}
			}
		});

		// The same listener instance is kept in myOnResponseListener; every reply for this page,
		// whatever its endpoint, arrives at it.
		netUtil
				.setmOnResponseNetFinishListener(myOnResponseListener = new MyOnResponseListener());
		// Each pull-up calls getDataFromNet again with the current input text and the next pageNo.
		mPullToRefreshListView.setOnRefreshListener(new MyOnRefreshListener());
		// The operate text view shares onClick; its label ("添加" or "确定", set in initData) selects
		// what a tap on it does.
		mTextViewOperate.setOnClickListener(this);

	}

    /**
     * Drops this activity's own reference to the response listener before the base class tears the
     * page down.
     */
    @Override
    protected void onDestroy() {
        myOnResponseListener = null;
        super.onDestroy();
    }

    /**
     * Reads the launch intent; sets the title, the hint and the operate button; builds URLs
     * through getUrl; creates the list and adapter; and installs the text watcher. Nothing is
     * requested here.
     */
    private void initData() {
        mRadioGroup.setVisibility(View.GONE);
        Intent intent = getIntent();
        etClientQueryInput.setHint("请输入客户名称/编号/简码");
        mTextViewTitle.setText("客户信息");
        // All extras are read without checks; string extras the caller omits stay null, and
        // several of them are sent as request parameters as they are.
        isQueryActivity = intent.getBooleanExtra("QUERYACTIVITY", false);
        isNewGetCom = intent.getBooleanExtra("ISNEWGETCOM", false);
        isNewStore = intent.getBooleanExtra("ISNESTORE", false);
        TITLE = intent.getStringExtra("TITLE");
        TITLE1 = intent.getStringExtra("TITLE1");
        applyType = intent.getStringExtra("applyType");
        comId4Name = intent.getStringExtra("comId4Name");
        comPersonnelId = intent.getStringExtra("comPersonnelId");
        arrearageQuotaCycleId4Name = intent.getStringExtra("arrearageQuotaCycleId4Name");
        huoweioutId = intent.getStringExtra("huoweioutId");
        huoweioutIdHouse = intent.getStringExtra("huoweioutIdHouse");
        huoweiinId = intent.getStringExtra("huoweiinId");
        huoweiinIdHouse = intent.getStringExtra("huoweiinIdHouse");
        formsSign = intent.getStringExtra("formsSign");
        searchType = intent.getStringExtra("searchType");
        menuSource = intent.getStringExtra("menuSource");
        showSendPoints = intent.getBooleanExtra("showSendPoints", false);
        //“添加”按钮的显示
        String addBttag = getIntent().getStringExtra("addBttag");
        // Outside picker mode, a missing addBttag or "1" shows "添加", and any other value hides the
        // button.
        if (addBttag == null || TextUtils.equals("1", addBttag)) {
            mTextViewOperate.setVisibility(View.VISIBLE);
            mTextViewOperate.setText("添加");
        } else
            mTextViewOperate.setVisibility(View.GONE);

        // In picker mode the earlier choice is replaced: only addBttag "3" shows the button,
        // labelled "确定", which returns the typed text; every other value hides it.
        if (isQueryActivity) {
            if (!TextUtils.isEmpty(addBttag) && addBttag.equals("3")) {
                mTextViewOperate.setVisibility(View.VISIBLE);
                mTextViewOperate.setText("确定");
            } else {
                mTextViewOperate.setVisibility(View.GONE);
            }
            queryTitle = intent.getStringExtra("QUERYTITLE");
            // QUERYTITLE must be present here. The title removes "111" and "+" and drops
            // everything from the first "(": "客户(2)" shows "选择客户" and "付款方式+" shows "选择付款方式".
            mTextViewTitle.setText("选择" + queryTitle.replace("111", "").replace("+", "").split("\\(")[0]);
            comId = intent.getStringExtra("comId");
            baseId = intent.getStringExtra("baseId");
            depId = intent.getStringExtra("depIds");
            set = intent.getStringExtra("set");
            goodsId = intent.getStringExtra("goodsId");
            mPayType = intent.getStringExtra("payType");
            mClientId = intent.getStringExtra("clientId");
            planCycleId = intent.getStringExtra("planCycleId");
            noSelectCilentSign = intent.getStringExtra("noSelectCilentSign");
            comId4eqOrIsNull = intent.getStringExtra("comId4eqOrIsNull");
            mContractCycleId = intent.getStringExtra("contractCycleId");
            id = intent.getStringExtra("id");
            // Sets a per-title hint, or hides the search box where the request ignores the search
            // text. The last branch builds a generic hint from queryTitle, so "批次" gets
            // "请输入批次名称/编号/简码".
            if ("调入仓库".equals(queryTitle) || "调出仓库".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入仓库名称/编号/简码");
            } else if ("地址".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入" + queryTitle);
            } else if ("单据类型".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("费用名称".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入" + queryTitle);
            } else if ("申请类型".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("拜访类型".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("休息类型".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("开发票".equals(queryTitle)) {
                mTextViewTitle.setText("选择客户");
                etClientQueryInput.setHint("请输入客户名称/编号");
            } else if ("票据类型".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入票据类型");
            } else if ("发票类型".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("还款方式".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入还款方式");
            } else if ("开票单位".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入开票单位");
            } else if ("出票单位".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入出票单位");
            } else if ("类型".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入类型名称");
            } else if ("分类".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入分类名称");
            } else if ("工厂".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入工厂名称");
            } else if ("品牌1".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入品牌名称");
            } else if ("用途".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入用途名称");
            } else if ("操作员".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入");
            } else if ("客户+".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入客户名称/编号/简码");
            } else if ("会计科目+".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入会计科目名称");
            } else if ("商品仓库".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入仓库名称");
            } else if ("费用项目".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("费用类型".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("客户信息".equals(TITLE1)) {
                etClientQueryInput.setHint("请输入客户名称/编号/简码/手机号");
            } else if ("付款方式+".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入付款方式名称");
            } else if ("付款会计科目".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入会计科目名称");
            } else if ("客户(2)".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入客户名称");
            } else if ("客户(3)".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入客户名称");
            } else if ("配送区域".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入配送区域名称");
            } else if ("联系人".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("来源".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入来源名称");
            } else if ("车牌号".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入车牌号名称");
            } else if ("品牌2".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入品牌名称");
            } else if ("税率".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("商品(2)".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入商品名称");
            } else if ("基地".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入基地名称");
            } else if ("任务周期".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("任务周期明细".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("合同模板".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入合同模板名称");
            } else if ("客户类型".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入客户类型名称");
            } else if ("货位(2)".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入货位名称");
            } else if ("批次(2)".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入批次名称");
            } else if ("病因".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入病因名称");
            } else if ("结果".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入结果名称");
            } else if ("质检员".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入质检员名称");
            } else if ("公司(2)".equals(queryTitle)) {
                etClientQueryInput.setHint("请输入公司名称");
            } else if ("仓库货位".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("货位(3)".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("仓库(3)".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("仓库(4)".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("货位(4)".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("货位(5)".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else if ("批次(3)".equals(queryTitle)) {
                mLlSearch.setVisibility(View.GONE);
            } else {
                etClientQueryInput.setHint("请输入" + queryTitle + "名称/编号/简码");
            }
        }

        // Runs after TITLE and TITLE1 are read, because getClientUrl depends on them.
        getUrl();

        //设置上拉加载
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The one list instance for the page's lifetime: replies and local lists add to it, and a
        // search tap clears it.
        resultList = new ArrayList<ClientListBean.ResultEntity>();
        clientInfoAdapter = new ClientInfoQueryAdapter(this, resultList);
        // Set before the adapter is attached to the list.
        clientInfoAdapter.setShowSendPoints(showSendPoints);
        mPullToRefreshListView.setAdapter(clientInfoAdapter);
        etClientQueryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty change attaches the clearing click handler again. Clearing the
                // text does not start a new search; the old rows stay until the next search tap.
                if (!TextUtils.isEmpty(s)) {
                    if (ivClientQueryClear != null) {
                        ivClientQueryClear.setVisibility(View.VISIBLE);
                        ivClientQueryClear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (etClientQueryInput != null) {
                                    etClientQueryInput.getText().clear();
                                    ivClientQueryClear.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the clear icon once all text is gone, whether it was cleared by the icon
                // or deleted from the keyboard.
                String s1 = etClientQueryInput.getText().toString();
                if (s1.equals("")) {
                    ivClientQueryClear.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds and posts one page request. It increments pageNo, reads the current input, adds
     * pageNo, tokenId and shopComId to every request, then adds title-specific parameters and
     * picks the endpoint. A few titles build fixed rows locally and send nothing. The reply
     * arrives later at MyOnResponseListener.
     */
    private void getDataFromNet() {
        // Incremented even for locally built lists, which send no request.
        pageNo = pageNo + 1;
        String search = etClientQueryInput.getText().toString();
        final RequestParams params = new RequestParams();
        params.addBodyParameter("pageNo", "" + pageNo);
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null shop id into an empty string, so the parameter is always
        // present.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // Picker mode matches queryTitle. Each branch names its search-text parameter differently
        // (name, comName, clientName, nameOrShortName and others) because each endpoint expects
        // its own.
        if (isQueryActivity) {
            String url = "";
            if ("合同周期".equals(queryTitle)) {
                url = base_url + "/PhonePersonnelClientContractAction.do?method=getContractCycle";
                params.addBodyParameter("name", search);
                netUtil.getNetPostRequest(url, params);
            } else if ("合同周期明细".equals(queryTitle)) {
                url = base_url + "/PhonePersonnelClientContractAction.do?method=getContractCycleDetail";
                params.addBodyParameter("name", search);
                params.addBodyParameter("contractCycleId", mContractCycleId);
                netUtil.getNetPostRequest(url, params);
            } else if ("操作员".equals(queryTitle)) {
                // The operator search sends operatorName, and its reply is remapped in its own
                // parsing branch.
                params.addBodyParameter("operatorName", search);
                url = base_url + "/ClientRecallAction.do?method=appSearchOperatorList";
                netUtil.getNetPostRequest(url, params);
            } else if ("运营公司".equals(queryTitle)) {
                url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getBusinessComList";
                params.addBodyParameter("businessComName", search);
                params.addBodyParameter("contractCycleId", mContractCycleId);
                netUtil.getNetPostRequest(url, params);
            } else if ("税号".equals(queryTitle)) {
                url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getTaxNumList";
                params.addBodyParameter("buildInvoiceComName", search);
                netUtil.getNetPostRequest(url, params);
            } else if ("公司".equals(queryTitle)) {
                // Both company endpoints take the same comName parameter; isNewGetCom changes only
                // the URL.
                if (isNewGetCom) {
                    params.addBodyParameter("comName", search);
                    netUtil.getNetPostRequest(maxComListUrl, params);
                } else {
                    params.addBodyParameter("comName", search);
                    netUtil.getNetPostRequest(comListUrl, params);
                }
            } else if ("部门".equals(queryTitle)) {
                params.addBodyParameter("depName", search);
                // TITLE1 values "部门2" to "部门5" select the endpoint and its extra filters; anything
                // else uses the order department list with comId only.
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
                netUtil.getNetPostRequest(url, params);
            } else if ("客户分类".equals(queryTitle)) {
                params.addBodyParameter("clientSortName", search);
                netUtil.getNetPostRequest(clientSortUrl, params);
            } else if ("仓库".equals(queryTitle)) {
                // The new-store endpoint filters by goodsId, while the other one filters by
                // baseIds.
                if (isNewStore) {
                    params.addBodyParameter("comIds", comId);
                    params.addBodyParameter("goodsId", goodsId);
                    params.addBodyParameter("comWarehouseName", search);
                    netUtil.getNetPostRequest(storageNewUrl, params);
                } else {
                    params.addBodyParameter("comIds", comId);
                    params.addBodyParameter("baseIds", baseId);
                    params.addBodyParameter("comWarehouseName", search);
                    netUtil.getNetPostRequest(storageUrl, params);
                }
            } else if ("货位".equals(queryTitle)) {
                params.addBodyParameter("comIds", comId);
                params.addBodyParameter("comStorageName", search);
                // The warehouse filter is read straight from the launch intent here rather than
                // from a field.
                params.addBodyParameter("comWarehouseIds", getIntent().getStringExtra("comWarehouseId"));
                netUtil.getNetPostRequest(huoWeiUrl, params);
            } else if ("调入仓库".equals(queryTitle) || "调出仓库".equals(queryTitle)) {
                params.addBodyParameter("comIds", comId);
                params.addBodyParameter("nameOrShortName", search);
                params.addBodyParameter("comWarehouseIds", getIntent().getStringExtra("comWarehouseId"));
                netUtil.getNetPostRequest(huoWeiUrl1, params);
            } else if ("调拨货位".equals(queryTitle)) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("comWarehouseId", getIntent().getStringExtra("comWarehouseId"));
                params.addBodyParameter("nameOrShortName", search);
                netUtil.getNetPostRequest(huoWeiAllocationUrl, params);
            } else if ("批次".equals(queryTitle)) {
                params.addBodyParameter("comIds", comId);
                params.addBodyParameter("goodsBatchName", search);
                netUtil.getNetPostRequest(piCiUrl, params);
            } else if ("职员".equals(queryTitle)) {
                // TITLE1 picks the staff endpoint and the filter names; "职员4" sends no search
                // text, and the default path adds menuSource and clientId.
                if ("职员2".equals(TITLE1)) {
                    params.addBodyParameter("comId", comId);
                    params.addBodyParameter("depId", depId);
                    params.addBodyParameter("comPersonnelName", search);
                    url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getComPersonnelList";
                    netUtil.getNetPostRequest(url, params);
                } else if ("职员3".equals(TITLE1)) {
                    params.addBodyParameter("comId", comId);
                    params.addBodyParameter("comDepartmentId", depId);
                    params.addBodyParameter("clientId", mClientId);
                    params.addBodyParameter("name", search);
                    url = base_url + "/PhoneComJudgeAction.do?method=getPersonnelsBySet";
                    netUtil.getNetPostRequest(url, params);
                } else if ("职员4".equals(TITLE1)) {
                    params.addBodyParameter("comId", comId);
                    params.addBodyParameter("comDepartmentId", depId);
                    params.addBodyParameter("clientId", mClientId);
                    url = base_url + "/MobilePhoneClientInStoreOrderAction.do?method=getPersonnelsBySet";
                    netUtil.getNetPostRequest(url, params);
                } else {
                    params.addBodyParameter("comIds", comId);
                    params.addBodyParameter("depIds", depId);
                    params.addBodyParameter("comPersonnelName", search);
                    params.addBodyParameter("menuSource", menuSource);
                    params.addBodyParameter("clientId", mClientId);
                    url = base_url + "/MobilePhoneAction.do?method=getComPersonnel";
                    netUtil.getNetPostRequest(url, params);
                }
            } else if ("地址".equals(queryTitle)) {
                params.addBodyParameter("nameOrShortName", search);

                netUtil.getNetPostRequest(mAddressUrl, params);
            } else if ("费用名称".equals(queryTitle)) {
                params.addBodyParameter("nameOrShortName", search);
                netUtil.getNetPostRequest(mCostNameUrl, params);
            } else if ("付款方式".equals(queryTitle)) {
                params.addBodyParameter("paymentModeName", search);
                params.addBodyParameter("isOldBlance", mPayType);
                netUtil.getNetPostRequest(mPayTypeUrl, params);
            } else if ("申请类型".equals(queryTitle)) {
                // Sends only the common parameters; its reply is a single comma-separated string
                // handled in the "申请类型" branch.
                netUtil.getNetPostRequest(mApplyTypeUrl, params);
            } else if ("拜访类型".equals(queryTitle)) {
                url = base_url + "/PhoneComPersonnelWorkLogAction.do?method=getWorkLogType";
                netUtil.getNetPostRequest(url, params);
            } else if ("品牌".equals(queryTitle)) {
                // typeIds is always sent as an empty string here.
                params.addBodyParameter("comId4eqOrIsNull", comId4eqOrIsNull);
                params.addBodyParameter("tagName", search);
                params.addBodyParameter("typeIds", "");
                netUtil.getNetPostRequest(mBrandUrl, params);
            } else if ("发票类型".equals(queryTitle)) {
                params.addBodyParameter("invoiceTypeName", search);
                params.addBodyParameter("comIds", comId);
                netUtil.getNetPostRequest(mInvoiceTypeUrl, params);
            } else if ("送货方式".equals(queryTitle)) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("comIds", comId);
                netUtil.getNetPostRequest(mDeliveryModeUrl, params);
            } else if ("物流公司".equals(queryTitle)) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("comIds", comId);
                url = base_url + "/MobilePhoneSendGoodsAction.do?method=getFreightCom";
                netUtil.getNetPostRequest(url, params);
            } else if ("开发票".equals(queryTitle)) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("depId", depId);
                params.addBodyParameter("clientName", search);
                url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getClientList";
                netUtil.getNetPostRequest(url, params);
            } else if ("票据类型".equals(queryTitle)) {
                params.addBodyParameter("invoiceTypeName", search);
                url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getInvoiceTypeList";
                netUtil.getNetPostRequest(url, params);
            } else if ("还款方式".equals(queryTitle)) {
                params.addBodyParameter("paymentModeListName", search);
                url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getPaymentModeList";
                netUtil.getNetPostRequest(url, params);
            } else if ("开票单位".equals(queryTitle)) {
                params.addBodyParameter("clientId", mClientId);
                params.addBodyParameter("buildInvoiceComName", search);
                params.addBodyParameter("noSelectCilentSign", noSelectCilentSign);
                url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getClientInvoiceList";
                netUtil.getNetPostRequest(url, params);
            } else if ("出票单位".equals(queryTitle)) {
                params.addBodyParameter("clientId", mClientId);
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("buildInvoiceComName", search);
                url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=getIssuingUnitList";
                netUtil.getNetPostRequest(url, params);
            } else if ("商品".equals(queryTitle)) {
                params.addBodyParameter("clientId", mClientId);
                params.addBodyParameter("goodsName", search);
                url = base_url + "/MobilePhoneBuildInvoiceAction.do?method=search4Goods";
                netUtil.getNetPostRequest(url, params);
            } else if ("结算方式".equals(queryTitle)) {
                params.addBodyParameter("sellSettlementWayName", search);
                params.addBodyParameter("comIds", comId);
                params.addBodyParameter("searchType", searchType);
                netUtil.getNetPostRequest(mSettlementModeUrl, params);
            } else if ("确认标志".equals(queryTitle)) {
                // A fixed two-row list built locally. The dialog is dismissed here because no
                // reply will come, and the rows are appended to resultList directly.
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
                // These rows carry names but no ids.
                myProgressDialog.dismiss();
                ClientListBean.ResultEntity entity = new ClientListBean.ResultEntity();
                entity.setName("未作废");
                resultList.add(entity);

                ClientListBean.ResultEntity entity1 = new ClientListBean.ResultEntity();
                entity1.setName("已作废");
                resultList.add(entity1);
            } else if ("休息类型".equals(queryTitle)) {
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
                params.addBodyParameter("formsSign", formsSign);
                url = base_url + "/PhonePersonnelWorkFormsAction.do?method=queryWeeks";
                netUtil.getNetPostRequest(url, params);
            } else if ("模板类别".equals(queryTitle)) {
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
                // With isNewStore the receipt types come from the server; otherwise six fixed
                // types with ids "0" to "5" are built locally.
                if (isNewStore) {
                    url = base_url + "/MobilePhoneAction.do?method=getOrderReceiptType";
                    netUtil.getNetPostRequest(url, params);
                } else {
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
                netUtil.getNetPostRequest(myCategoryUrl, params);
            } else if ("品牌1".equals(queryTitle)) {
                params.addBodyParameter("tagName", search);
                netUtil.getNetPostRequest(myBrandUrl, params);
            } else if ("用途".equals(queryTitle)) {
                params.addBodyParameter("useName", search);
                netUtil.getNetPostRequest(myUseUrl, params);
            } else if ("物流网点".equals(queryTitle)) {
                url = base_url + "/MobilePhoneSendGoodsAction.do?method=listFreightNetwork";
                params.addBodyParameter("comIds", comId);
                params.addBodyParameter("name", search);
                netUtil.getNetPostRequest(url, params);
            } else if (queryTitle.equals("分类")) {
                params.addBodyParameter("className", search);
                netUtil.getNetPostRequest(classUrl, params);
            } else if (queryTitle.equals("工厂")) {
                params.addBodyParameter("jcFactoryName", search);
                netUtil.getNetPostRequest(factoryUrl, params);
            } else if (queryTitle.equals("欠款期间")) {
                params.addBodyParameter("arrearageQuotaCycleName", search);
                netUtil.getNetPostRequest(getArrearageQuotaCycleUrl, params);
            } else if (queryTitle.equals("施工单仓库")) {
                params.addBodyParameter("clientId", mClientId);
                netUtil.getNetPostRequest(getListComWarehouseUrl, params);
            } else if (queryTitle.equals("施工单车辆")) {
                // Posts the search text to the endpoint held in the listClientCar field.
                params.addBodyParameter("search", search);
                netUtil.getNetPostRequest(listClientCar, params);
            } else if (queryTitle.equals("选择商品")) {
                params.addBodyParameter("id", id);
                netUtil.getNetPostRequest(selectGoods, params);
            } else if (queryTitle.equals("管理公司")) {
                netUtil.getNetPostRequest(selectManagementComUrl, params);
            } else if (queryTitle.equals("回款方式")) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("comId", comId);
                netUtil.getNetPostRequest(getPaymentModeUrl, params);
            } else if (queryTitle.equals("会计科目")) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("comId", comId);
                netUtil.getNetPostRequest(getAccountantSubjectUrl, params);
            } else if (queryTitle.equals("收款客户")) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("comDepartmentId", depId);
                netUtil.getNetPostRequest(getClientsBySet, params);
            } else if (queryTitle.equals("收款职员")) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("clientId", mClientId);
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("comDepartmentId", depId);
                netUtil.getNetPostRequest(getPersonnelsBySet, params);
            } else if (queryTitle.equals("商品仓库")) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("goodsId", goodsId);
                params.addBodyParameter("comId", comId);
                netUtil.getNetPostRequest(getOutOfComWarehouse, params);
            } else if (queryTitle.equals("费用项目")) {
                netUtil.getNetPostRequest(getComChargeItems, params);
            } else if (queryTitle.equals("费用类型")) {
                netUtil.getNetPostRequest(getChargeTypes, params);
            } else if (queryTitle.equals("车辆信息")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("num", search);
                netUtil.getNetPostRequest(getComcar, params);
            } else if (queryTitle.equals("司机信息")) {
                params.addBodyParameter("name", search);
                netUtil.getNetPostRequest(getDriver, params);
            } else if (queryTitle.equals("线路")) {
                params.addBodyParameter("name", search);
                netUtil.getNetPostRequest(getCarRunWay, params);
            } else if (queryTitle.equals("会计科目+")) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("comId", comId);
                netUtil.getNetPostRequest(pagedQueryAccountantSubjects, params);
            } else if (queryTitle.equals("厂商")) {
                params.addBodyParameter("comId4eqOrIsNull", comId4eqOrIsNull);
                params.addBodyParameter("nameOrShortName", search);
                netUtil.getNetPostRequest(manuFacturer_url, params);
            } else if (queryTitle.equals("统计")) {
                params.addBodyParameter("comId4eqOrIsNull", comId4eqOrIsNull);
                netUtil.getNetPostRequest(tongji_url, params);
            } else if (queryTitle.equals("项目")) {
                params.addBodyParameter("comId4eqOrIsNull", comId4eqOrIsNull);
                netUtil.getNetPostRequest(product_url, params);
            } else if (queryTitle.equals("花纹")) {
                params.addBodyParameter("comId4eqOrIsNull", comId4eqOrIsNull);
                params.addBodyParameter("nameOrShortName", search);
                netUtil.getNetPostRequest(patter_url, params);
            } else if (queryTitle.equals("供应商")) {
                params.addBodyParameter("comId4eqOrIsNull", comId4eqOrIsNull);
                params.addBodyParameter("name", search);
                netUtil.getNetPostRequest(getManufacturer_url, params);
            } else if (queryTitle.equals("付款方式+")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("name", search);
                netUtil.getNetPostRequest(payMode_url, params);
            } else if (queryTitle.equals("付款会计科目")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("name", search);
                netUtil.getNetPostRequest(paySubject_url, params);
            } else if (queryTitle.equals("客户(2)")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("comDepartmentId", depId);
                params.addBodyParameter("name", search);
                netUtil.getNetPostRequest(threepacks_identify_client_url, params);
            } else if (queryTitle.equals("商品(2)")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("comDepartmentId", depId);
                params.addBodyParameter("name", search);
                netUtil.getNetPostRequest(threepacks_identify_getGoodsList_url, params);
            } else if (queryTitle.equals("货位(2)")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("name", search);
                netUtil.getNetPostRequest(threepacks_identify_getComStorageList_url, params);
            } else if (queryTitle.equals("批次(2)")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("name", search);
                netUtil.getNetPostRequest(threepacks_identify_getOldBatchList_url, params);
            } else if (queryTitle.equals("病因")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("name", search);
                netUtil.getNetPostRequest(threepacks_identify_getPathogenyList_url, params);
            } else if (queryTitle.equals("结果")) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("comId", comId);
                netUtil.getNetPostRequest(threepacks_identify_getJudgeResultList_url, params);
            } else if (queryTitle.equals("质检员")) {
                params.addBodyParameter("name", search);
                netUtil.getNetPostRequest(threepacks_identify_getComPersonnelList_url, params);
            } else if (queryTitle.equals("公司(2)")) {
                params.addBodyParameter("comName", search);
                netUtil.getNetPostRequest(getComList2_url, params);
            } else if (queryTitle.equals("仓库货位")) {
                // "仓库货位" forwards the set extra from the intent, while "仓库(3)" below always sends
                // "1".
                params.addBodyParameter("set", set);
                netUtil.getNetPostRequest(getHouseStorage_url, params);
            } else if (queryTitle.equals("货位(3)")) {
                params.addBodyParameter("comWarehouseId", getIntent().getStringExtra("comWarehouseId"));
                netUtil.getNetPostRequest(getStorage_url3, params);
            } else if (queryTitle.equals("货位(4)")) {
                params.addBodyParameter("comWarehouseId", getIntent().getStringExtra("comWarehouseId"));
                params.addBodyParameter("goodsBatchId", getIntent().getStringExtra("goodsBatchId"));
                params.addBodyParameter("goodsId", getIntent().getStringExtra("goodsId"));
                netUtil.getNetPostRequest(getStorage_url4, params);
            } else if (queryTitle.equals("货位(5)")) {
                // This picker reads the plural comWarehouseIds extra, unlike "货位(3)" and "货位(4)".
                params.addBodyParameter("comWarehouseIds", getIntent().getStringExtra("comWarehouseIds"));
                netUtil.getNetPostRequest(getStorage_url5, params);
            } else if (queryTitle.equals("客户(3)")) {
                params.addBodyParameter("name", search);
                netUtil.getNetPostRequest(getClientUrl3, params);
            } else if (queryTitle.equals("配送区域")) {
                params.addBodyParameter("radiateArea", search);
                params.addBodyParameter("comId", comId);
                netUtil.getNetPostRequest(deliverAreaUrl, params);
            } else if (queryTitle.equals("联系人")) {
                params.addBodyParameter("clientId", mClientId);
                netUtil.getNetPostRequest(getLinePersonUrl, params);
            } else if (queryTitle.equals("来源")) {
                params.addBodyParameter("source", search);
                params.addBodyParameter("clientId", mClientId);
                netUtil.getNetPostRequest(getSourceUrl, params);
            } else if (queryTitle.equals("车牌号")) {
                params.addBodyParameter("source", search);
                params.addBodyParameter("clientId", mClientId);
                netUtil.getNetPostRequest(getCarNumUrl, params);
            } else if (queryTitle.equals("品牌2")) {
                params.addBodyParameter("tagName", search);
                // The second brand picker always sends a fixed ascending sort on num and both
                // filter flags set to "1".
                params.addBodyParameter("sortField", "num");
                params.addBodyParameter("sortType", "asc");
                params.addBodyParameter("notForbid4Tag", "1");
                params.addBodyParameter("viewType", "1");
                netUtil.getNetPostRequest(myBrandUrl2, params);
            } else if (queryTitle.equals("税率")) {
                netUtil.getNetPostRequest(getCessListUrl, params);
            } else if (queryTitle.equals("基地")) {
                params.addBodyParameter("comIds", comId);
                params.addBodyParameter("nameOrShortName", search);
                netUtil.getNetPostRequest(getBaseListUrl, params);
            } else if (queryTitle.equals("批次(3)")) {
                params.addBodyParameter("comWarehouseId", getIntent().getStringExtra("comWarehouseId"));
                params.addBodyParameter("comStorageId", getIntent().getStringExtra("comStorageId"));
                params.addBodyParameter("goodsId", getIntent().getStringExtra("goodsId"));
                netUtil.getNetPostRequest(getBatch_url3, params);
            } else if (queryTitle.equals("仓库(3)")) {
                // Sent as a literal rather than taken from the intent.
                params.addBodyParameter("set", "1");
                netUtil.getNetPostRequest(getHouse_url3, params);
            } else if (queryTitle.equals("仓库(4)")) {
                netUtil.getNetPostRequest(getHouse_url4, params);
            } else if (queryTitle.equals("收款部门")) {
                params.addBodyParameter("name", search);
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("clientId", mClientId);
                netUtil.getNetPostRequest(getComDepartment, params);
            } else if (queryTitle.equals("车型")) {
                netUtil.getNetPostRequest(selectCarTypeUrl, params);
            } else if (queryTitle.equals("规格")) {
                params.addBodyParameter("comId4eqOrIsNull", comId4eqOrIsNull);
                params.addBodyParameter("notForbid", "1");
                params.addBodyParameter("standardName", search);
                netUtil.getNetPostRequest(selectGuigeUrl, params);
            } else if (queryTitle.equals("客户+")) {
                // The client picker for quota changes forwards applyType, the company and cycle
                // names, and the personnel id together with the typed client name.
                params.addBodyParameter("applyType", applyType);
                params.addBodyParameter("comId4Name", comId4Name);
                params.addBodyParameter("arrearageQuotaCycleId4Name", arrearageQuotaCycleId4Name);
                params.addBodyParameter("clientName", search);
                params.addBodyParameter("comPersonnelId", comPersonnelId);
                netUtil.getNetPostRequest(getClientOfClientAQChangeByMonthTempUrl, params);
            } else if (queryTitle.equals("任务周期")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("clientId", mClientId);
                netUtil.getNetPostRequest(getTaskCycleUrl, params);
            } else if (queryTitle.equals("任务周期明细")) {
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("clientId", mClientId);
                params.addBodyParameter("planCycleId", planCycleId);
                netUtil.getNetPostRequest(getTaskCycleDetailUrl, params);
            } else if (queryTitle.equals("合同模板")) {
                params.addBodyParameter("name", search);
                netUtil.getNetPostRequest(getContractSetListUrl, params);
            } else if (queryTitle.equals("客户类型")) {
                params.addBodyParameter("clientTypeName", search);
                netUtil.getNetPostRequest(getClientTypeListUrl, params);
            } else {
                if ("销售订单".equals(TITLE) || "销售出库".equals(TITLE)) {
                    params.addBodyParameter("menuSource", menuSource);
                }
                params.addBodyParameter("comId", comId);
                params.addBodyParameter("clientName", search);
                netUtil.getNetPostRequest(getClientUrl, params);
            }
        } else {
            // Client search outside picker mode sends only clientName plus the common parameters.
            params.addBodyParameter("clientName", search);
            netUtil.getNetPostRequest(getClientUrl, params);
        }
    }

    /**
     * Request 1 is the add form started from "添加". When it returns result code 1, a fresh add form
     * opens with the same request code, so adding continues until the form returns some other
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            Intent intent = new Intent(ClientInfoQueryActivity.this, ClientInfoDetailNewActivity.class);
            intent.putExtra("isadd", true);
            startActivityForResult(intent, 1);
        }
    }

    // 未转化的String转化成Int
    public int string2int(String addr) {
        // Parses an integer after removing commas; empty, null or unparsable input gives 0. For
        // example, "1,234" gives 1234 and "12a" gives 0.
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
     * Same as string2int, but negative values also give 0, so "-5" gives 0. It totals goodsNum for
     * "商品仓库", so a negative row never lowers the sums.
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

    /**
     * Connects pull-up paging to getDataFromNet. The input text is read again on each pull, so
     * editing the box without searching changes what later pages filter on.
     */
    class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            getDataFromNet();
        }
    }

    //下面是网络请求
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        @Override
        public void onResponseSucceed(String response, String flag) {
            // A reply that arrives after finish() is ignored, so no dialog or list of a closing
            // page is touched.
            if (isFinishing()) {
                return;
            }
            // 关闭progressDialog
            myProgressDialog.dismiss();
            // Dispatch is by queryTitle, not by the flag argument. Each branch parses its own
            // bean, checks state, maps the rows into ClientListBean.ResultEntity, appends them to
            // resultList and ends the pull-to-refresh spinner.
            try {
                if ("申请类型".equals(queryTitle)) {
                    // This endpoint's reply is a RefundTypeBean whose result is one string rather
                    // than a list.
                    RefundTypeBean refundTypeBean = ParseUtils.parseJson(response, RefundTypeBean.class);
                    if (refundTypeBean.getState() == 1) {
                        List<ClientListBean.ResultEntity> result = new ArrayList<>();
                        if (refundTypeBean.getResult() != null && !"".equals(refundTypeBean.getResult())) {
                            hasMoreData = false;
                            // The regex treats a run of commas as one separator, so "A,,B" gives
                            // two rows, each with id "1". Everything arrives in one reply, which
                            // is why hasMoreData was set to false above.
                            String[] tempStr = refundTypeBean.getResult().split("(,)+");
                            if (tempStr.length != 0) {
                                for (int i = 0; i < tempStr.length; i++) {
                                    ClientListBean.ResultEntity bean = new ClientListBean.ResultEntity();
                                    bean.setId("1");
                                    bean.setName(tempStr[i]);
                                    result.add(bean);
                                }
                            }
                            resultList.addAll(result);
                            clientInfoAdapter.notifyDataSetChanged();
                        } else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                        }
                        mPullToRefreshListView.onRefreshComplete();
                    } else {
                        ZCUtils.showMsg(ClientInfoQueryActivity.this, refundTypeBean.getMessage());
                    }
                } else if("合同周期明细".equals(queryTitle)||"合同周期".equals(queryTitle)){
                    // Both contract-cycle pickers share ContractTimeBean and keep only each row's
                    // id and name.
                    ContractTimeBean contractTimeBean=ParseUtils.parseJson(response,ContractTimeBean.class);
                    if (contractTimeBean.getState() == 1) {
                        List<ClientListBean.ResultEntity> result = new ArrayList<>();
                        // The data list must be non-null and non-empty; otherwise "暂无数据" is shown
                        // and nothing is added.
                        if (contractTimeBean.getData() != null && ! (contractTimeBean.getData() != null && contractTimeBean.getData().size()==0)) {
                            // Paging ends when totalPage equals the page just requested.
                            if(contractTimeBean.getTotalPage()==pageNo){
                                hasMoreData=false;
                            }else {
                                hasMoreData=true;
                            }
                            for(int i=0;i<contractTimeBean.getData().size();i++)      {
                                ClientListBean.ResultEntity bean=new ClientListBean.ResultEntity();
                                bean.setName(contractTimeBean.getData().get(i).getName());
                                bean.setId(contractTimeBean.getData().get(i).getId());
                                result.add(bean);
                            }
                            resultList.addAll(result);
                            clientInfoAdapter.notifyDataSetChanged();
                        } else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                        }
                        mPullToRefreshListView.onRefreshComplete();
                    } else {
                        ZCUtils.showMsg(ClientInfoQueryActivity.this, contractTimeBean.getMessage());
                    }
                }
                    else if ("开票单位".equals(queryTitle)) {
                            ClientListBean clientListBean = ParseUtils.parseJson(response, ClientListBean.class);
                            if (clientListBean.getState() == 1) {
                                // An empty result shows "暂无数据"; otherwise hasMoreData follows
                                // totalPage in the same way as the other branches.
                                if (clientListBean.getResult().size() == 0) {
                                    ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                                } else if (clientListBean.getTotalPage() == pageNo) {
                                    hasMoreData = false;
                                } else {
                                    hasMoreData = true;
                                }
                                if (clientListBean.getResult().size() != 0) {
                                    List<ClientListBean.ResultEntity> result = clientListBean.getResult();
                                    for (int j = 0; j < result.size(); j++) {
                                        result.get(j).setName(result.get(j).getBuildInvoiceComName());//此处没有id
                                    }
                                }
                                resultList.addAll(clientListBean.getResult());
                                clientInfoAdapter.notifyDataSetChanged();
                                mPullToRefreshListView.onRefreshComplete();
                            } else {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, clientListBean.getMessage());
                            }
            } else if ("操作员".equals(queryTitle)) {
                        ClientListBean clientListBean = ParseUtils.parseJson(response, ClientListBean.class);
                        if (clientListBean.getState() == 1) {
                            if (clientListBean.getResult().size() == 0) {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                            } else if (clientListBean.getTotalPage() == pageNo) {
                                hasMoreData = false;
                            } else {
                                hasMoreData = true;
                            }
                            if (clientListBean.getResult().size() != 0) {
                                List<ClientListBean.ResultEntity> result = clientListBean.getResult();
                                // Operator rows carry their id and name in operator fields; these
                                // are copied into id and name so that the adapter and the click
                                // handler find them.
                                for (int k = 0; k < result.size(); k++) {
                                    ClientListBean.ResultEntity item = result.get(k);
                                    item.setName(item.getOperatorName());
                                    item.setId(item.getOperatorId());
                                }
                            }
                            resultList.addAll(clientListBean.getResult());
                            clientInfoAdapter.notifyDataSetChanged();
                            mPullToRefreshListView.onRefreshComplete();
                        } else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, clientListBean.getMessage());
                        }
             } else if ("报表周期".equals(queryTitle)) {
                        ClientListBean clientListBean = ParseUtils.parseJson(response, ClientListBean.class);
                        if (clientListBean.getState() == 1) {
                            if (clientListBean.getResult().size() == 0) {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                            } else if (clientListBean.getTotalPage() == pageNo) {
                                hasMoreData = false;
                            } else {
                                hasMoreData = true;
                            }
                            if (clientListBean.getResult().size() != 0) {
                                List<ClientListBean.ResultEntity> result1 = clientListBean.getResult();
                                for (int k = 0; k < result1.size(); k++) {
                                    ClientListBean.ResultEntity item = result1.get(k);
                                    // weekDemo becomes the display name, and dates becomes the id
                                    // returned on a pick.
                                    item.setName(item.getWeekDemo());
                                    item.setId(item.getDates());
                                }
                            }
                            resultList.addAll(clientListBean.getResult());
                            clientInfoAdapter.notifyDataSetChanged();
                            mPullToRefreshListView.onRefreshComplete();
                        } else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, clientListBean.getMessage());
                        }
            } else if ("税号".equals(queryTitle)) {
                        ClientListBean clientListBean = ParseUtils.parseJson(response, ClientListBean.class);
                        if (clientListBean.getState() == 1) {
                            if (clientListBean.getResult().size() == 0) {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                            } else if (clientListBean.getTotalPage() == pageNo) {
                                hasMoreData = false;
                            } else {
                                hasMoreData = true;
                            }
                            if (clientListBean.getResult().size() != 0) {
                                List<ClientListBean.ResultEntity> result = clientListBean.getResult();
                                for (int i = 0; i < result.size(); i++) {
                                    ClientListBean.ResultEntity item = result.get(i);
                                    // The tax number serves as both the id and the name.
                                    item.setName(item.getTaxNum());
                                    item.setId(item.getTaxNum());
                                }
                            }
                            resultList.addAll(clientListBean.getResult());
                            clientInfoAdapter.notifyDataSetChanged();
                            mPullToRefreshListView.onRefreshComplete();
                        } else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, clientListBean.getMessage());
                        }
            } else if ("品牌1".equals(queryTitle) || "类型".equals(queryTitle)
                            || "用途".equals(queryTitle) || "分类".equals(queryTitle)
                            || "工厂".equals(queryTitle)) {
                        Log.i("品牌分类用途", response);
                        // These five pickers share BrandCategoryUseBean, and their rows keep only
                        // id and name.
                        BrandCategoryUseBean brandCategoryUseBean = ParseUtils.parseJson(response, BrandCategoryUseBean.class);
                        if (brandCategoryUseBean.getState() == 1) {
                            List<ClientListBean.ResultEntity> list = new ArrayList<>();
                            if (brandCategoryUseBean.getResult() != null && !(brandCategoryUseBean.getResult() != null && brandCategoryUseBean.getResult().size() == 0)) {
                                if (brandCategoryUseBean.getTotalPage() == pageNo) {
                                    hasMoreData = false;
                                } else {
                                    hasMoreData = true;
                                }
                                for (int i = 0; i < brandCategoryUseBean.getResult().size(); i++) {
                                    ClientListBean.ResultEntity bean = new ClientListBean.ResultEntity();
                                    bean.setName(brandCategoryUseBean.getResult().get(i).getName());
                                    bean.setId(brandCategoryUseBean.getResult().get(i).getId());
                                    list.add(bean);
                                }
                                resultList.addAll(list);
                            } else {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                            }
                            clientInfoAdapter.notifyDataSetChanged();
                            mPullToRefreshListView.onRefreshComplete();
                        }
             } else if ("费用项目".equals(queryTitle)
                            || "会计科目+".equals(queryTitle)
                            || "仓库货位".equals(queryTitle)
                            || "货位(3)".equals(queryTitle)) {
                        // These four pickers share CostProductBean, whose state is a string
                        // compared with "1". All sign and cash fields are copied so that the
                        // "费用项目" and "会计科目+" picks can return them.
                        CostProductBean costProductBean = ParseUtils.parseJson(response, CostProductBean.class);
                        if (costProductBean.getState().equals("1")) {
                            List<ClientListBean.ResultEntity> list = new ArrayList<>();

                            if (costProductBean.getData() != null && !(costProductBean.getData() != null && costProductBean.getData().size() == 0)) {
                                if (costProductBean.getTotalPage() == pageNo) {
                                    hasMoreData = false;
                                } else {
                                    hasMoreData = true;
                                }
                                for (int i = 0; i < costProductBean.getData().size(); i++) {
                                    ClientListBean.ResultEntity bean = new ClientListBean.ResultEntity();
                                    bean.setAssistantItemSign(costProductBean.getData().get(i).getAssistantItemSign());
                                    bean.setAccountantSubjectId(costProductBean.getData().get(i).getAccountantSubjectId());
                                    bean.setAssistantStatSign(costProductBean.getData().get(i).getAssistantStatSign());
                                    bean.setAssistantGoodsStandardSign(costProductBean.getData().get(i).getAssistantGoodsStandardSign());
                                    bean.setId(costProductBean.getData().get(i).getId());
                                    bean.setAccountantSubjectName(costProductBean.getData().get(i).getAccountantSubjectName());
                                    bean.setAssistantGoodsTypeSign(costProductBean.getData().get(i).getAssistantGoodsTypeSign());
                                    if("货位(3)".equals(queryTitle)){
                                        // For "货位(3)" the display name gets the remaining volume
                                        // and standard-size count appended: name "A1" with 5 and
                                        // 20 shows "A1(剩余体积5,剩余标准条数20)".
                                        bean.setName(costProductBean.getData().get(i).getName()+"(剩余体积"+costProductBean.getData().get(i).getLeaveVolume()+",剩余标准条数"+costProductBean.getData().get(i).getLeaveNormalSize()+")");
                                    }else {
                                        bean.setName(costProductBean.getData().get(i).getName());
                                    }
                                    bean.setAssistantClientSign(costProductBean.getData().get(i).getAssistantClientSign());
                                    bean.setAssistantGoodsPatternSign(costProductBean.getData().get(i).getAssistantGoodsPatternSign());
                                    bean.setAssistantManufacturerSign(costProductBean.getData().get(i).getAssistantManufacturerSign());
                                    bean.setCashSign(costProductBean.getData().get(i).getCashSign());
                                    bean.setCashItemId(costProductBean.getData().get(i).getCashItemId());
                                    bean.setCashItemName(costProductBean.getData().get(i).getCashItemName());
                                    bean.setLeaveVolume(costProductBean.getData().get(i).getLeaveVolume());
                                    bean.setLeaveNormalSize(costProductBean.getData().get(i).getLeaveNormalSize());
                                    list.add(bean);
                                }
                                resultList.addAll(list);
                                clientInfoAdapter.notifyDataSetChanged();
                            } else {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                            }
                            mPullToRefreshListView.onRefreshComplete();
                        } else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, costProductBean.getMessage());
                        }
             } else  if("货位(4)".equals(queryTitle) || "批次(3)".equals(queryTitle)){
                        CostTypeBean costTypeBean=ParseUtils.parseJson(response,CostTypeBean.class);
                        if (costTypeBean.getState().equals("1")) {
                            List<ClientListBean.ResultEntity> list = new ArrayList<>();
                            // "货位(4)" and "批次(3)" read their rows from arr rather than data, and
                            // they load in one reply, so hasMoreData is set to false.
                            if (costTypeBean.getArr() != null && !(costTypeBean.getArr() != null && costTypeBean.getArr().size() == 0)) {
                                hasMoreData = false;
                                for (int i = 0; i < costTypeBean.getArr().size(); i++) {
                                    ClientListBean.ResultEntity bean = new ClientListBean.ResultEntity();
                                    bean.setName(costTypeBean.getArr().get(i).getName());
                                    bean.setId(costTypeBean.getArr().get(i).getId());
                                    list.add(bean);
                                }
                                resultList.addAll(list);
                                clientInfoAdapter.notifyDataSetChanged();
                            } else {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                            }

                            mPullToRefreshListView.onRefreshComplete();
                        }else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, costTypeBean.getMessage());
                        }
             } else  if("费用类型".equals(queryTitle)){
                        CostTypeBean costTypeBean=ParseUtils.parseJson(response,CostTypeBean.class);
                        if (costTypeBean.getState().equals("1")) {
                            List<ClientListBean.ResultEntity> list = new ArrayList<>();
                            if (costTypeBean.getData() != null && !(costTypeBean.getData() != null && costTypeBean.getData().size() == 0)) {
                                hasMoreData = false;
                                for (int i = 0; i < costTypeBean.getData().size(); i++) {
                                    ClientListBean.ResultEntity bean = new ClientListBean.ResultEntity();
                                    // Each data entry is cast to String and becomes a row with a
                                    // name only.
                                    bean.setName((String) costTypeBean.getData().get(i));
                                    list.add(bean);
                                }
                                resultList.addAll(list);
                                clientInfoAdapter.notifyDataSetChanged();
                            } else {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                            }

                            mPullToRefreshListView.onRefreshComplete();
                        }else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, costTypeBean.getMessage());
                        }
             } else {
                        // Generic branch for every other title, including client searches, reading
                        // ClientListBean. The page-level values defaultFreightComSign and
                        // defaultSign are captured first, replacing those from earlier pages.
                        ClientListBean clientListBean = ParseUtils.parseJson(response, ClientListBean.class);
                        if (clientListBean.getState() == 1) {
                            defaultFreightComSign = clientListBean.getDefaultFreightComSign();
                            defaultSign = clientListBean.getDefaultSign();
                            if (clientListBean.getResult().size() == 0) {
                                ZCUtils.showMsg(ClientInfoQueryActivity.this, "暂无数据");
                            } else if (clientListBean.getTotalPage() == pageNo) {
                                hasMoreData = false;
                            } else {
                                hasMoreData = true;
                            }
                            // Replaced on each "付款方式+" page, so the newest reply decides showCZ
                            // for every row.
                            if ("付款方式+".equals(queryTitle)) {
                                unBalanceValues = clientListBean.getUnBalanceValues();
                            }
                            if ("商品仓库".equals(queryTitle)) {
                                List<ClientListBean.ResultEntity> resultPath;
                                resultPath=clientListBean.getResult();
                                for (int j=0 ;j<resultPath.size();j++){
                                    // The text after the last "_" in a row id classifies the row:
                                    // "1" adds goodsNum to localNum, "0" adds it to outNum, and
                                    // anything else is skipped. For example, "W1_1" with "1,200"
                                    // and "W2_0" with "300" add 1200 and 300 to the running
                                    // totals.
                                    String substring=resultPath.get(j).getId().substring(resultPath.get(j).getId().lastIndexOf("_")+1);
                                    if(substring.equals("1")){
                                        localNum=localNum+string2int2(resultPath.get(j).getGoodsNum());
                                    }else if(substring.equals("0")){
                                        outNum=outNum+string2int2(resultPath.get(j).getGoodsNum());
                                    }
                                }
                            }
                            // These rows are appended as parsed, since their fields already match
                            // what the adapter and the click handler read.
                            resultList.addAll(clientListBean.getResult());
                            clientInfoAdapter.notifyDataSetChanged();
                            mPullToRefreshListView.onRefreshComplete();
                        } else {
                            ZCUtils.showMsg(ClientInfoQueryActivity.this, clientListBean.getMessage());
                        }
                    }
            }catch (Exception e) {
                // Any exception thrown while parsing or mapping the reply lands here. If there is
                // no alert dialog yet, one is shown with a login-timeout text; once alertDialog
                // exists, later failures only show the exception message as a toast.
                if (alertDialog == null){
                    ClientInfoQueryActivity.this.showAlertDialog();
                    mTextViewMsg.setText("登录超时请重新登录");
                }else{
                    ToastUtil.showShortToast(e.getMessage()); 
                }

            }
        }
        @Override
        public void onResponseFailure(String failure, String flag) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mPullToRefreshListView.onRefreshComplete();
            // Matching is by substring of the failure text: timeouts first, then refused
            // connections, and otherwise the raw text is shown.
            if (failure.contains("timed out") || failure.contains("TimeoutException")) {
                ZCUtils.showMsg(ClientInfoQueryActivity.this, "连接超时，请稍候重试！");
            } else if (failure.contains("refused")) {
                ZCUtils.showMsg(ClientInfoQueryActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ClientInfoQueryActivity.this, failure);
            }
        }
    }

    /**
     * Builds every endpoint URL once per page creation from the inherited base_url. getClientUrl
     * is chosen first by TITLE and then possibly overridden by TITLE1; the rest are fixed paths.
     */
    private void getUrl() {

        // With TITLE empty or null, the default getClient endpoint is used. "ClientOfInCome" and
        // "ClientOfComJudge" select their own client endpoints, and the other listed titles all
        // map to getClient.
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
        // TITLE1 is checked after TITLE, so "客户信息" or "手机下单" wins over any choice made from TITLE.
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
        // Same endpoint as storageUrl; the "调入仓库" and "调出仓库" pickers send nameOrShortName to it
        // instead of comWarehouseName.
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
        // Same endpoint as manuFacturer_url; "供应商" sends name, while "厂商" sends nameOrShortName.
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
        // Shares its endpoint with getHouseStorage_url; the two pickers differ only in the set
        // value they send.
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

    /**
     * Shared click handler for the back button, the search button, the alert dialog buttons and
     * the operate text; taps that ZCUtils.isFastClick flags are ignored.
     */
    @Override
    public void onClick(View v) {
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            // A search restarts the result set: clearing resultList, pageNo and the "商品仓库" totals
            // makes the next reply start at page 1 instead of adding to the old search.
            case R.id.btn_search:
                judgeNetWork();
                if (isConnected) {
                    resultList.clear();
                    pageNo = 0;
                    localNum = 0;
                    outNum = 0;
                    myProgressDialog.show();
                    hideSoftKeyboard();
                    getDataFromNet();
                }
                break;
            case R.id.btn_alert_no://取消
                alertDialog.dismiss();
                break;
            // Dismisses the dialog and asks activityManager to finish all activities.
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            case R.id.tv_baseactivity_operate:
                // The label set in initData decides the action. "添加" opens a detail form in add
                // mode, prefilled with the typed name, and expects request code 1 back in
                // onActivityResult.
                if (mTextViewOperate.getText().toString().equals("添加")) {
                    Intent ClientAddIntent = new Intent(this, ClientInfoDetailNewActivity.class);
                    ClientAddIntent.putExtra("clientName", etClientQueryInput.getText().toString());
                    ClientAddIntent.putExtra("isadd", true);
                    this.startActivityForResult(ClientAddIntent, 1);
                } else if (mTextViewOperate.getText().toString().equals("确定")) {
                    // For "确定", empty input is refused, with a toast only for "类型" and "规格".
                    // Otherwise the typed text goes back as Name with code 10 for "类型" or 2 for
                    // "规格"; other titles finish without setting a result.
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
                    if ("类型".equals(queryTitle)) {
                        setResult(10, intent);
                    } else if ("规格".equals(queryTitle)) {
                        setResult(2, intent);
                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
