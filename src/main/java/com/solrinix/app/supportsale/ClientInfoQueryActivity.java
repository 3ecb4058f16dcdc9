package com.solrinix.app.supportsale;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.ClientListBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import java.util.List;

/**
 * <pre>
 *     desc   : 单客户专页面
 * </pre>
 */
public class ClientInfoQueryActivity extends BaseActivity {

    /**
     * These view fields are filled by ViewUtils.inject in onCreate and stay null until then, so
     * nothing that touches them may run earlier.
     */
    @ViewInject(R.id.btn_search)
    private Button btnClientQuerySearch;//查询--点击事件
    @ViewInject(R.id.lv_clientinfo_query)
    private PullToRefreshListView mPullToRefreshListView;//下拉刷新控件
    @ViewInject(R.id.iv_search_clear)
    private ImageView ivClientQueryClear;//清空输入框的 x
    @ViewInject(R.id.ll_client_query_input)
    private LinearLayout mLlSearch;//搜索框的布局
    @ViewInject(R.id.et_input)
    private EditText etClientQueryInput;//查询输入框
    @ViewInject(R.id.ll_search)
    private LinearLayout ll_search;

    private ClientInfoQueryAdapter clientInfoAdapter;//单客户专页面的适配器
    /**
     * Stays false unless set elsewhere, which means the entry is treated as coming from the home
     * page rather than from a query.
     */
    private boolean isQueryActivity = false;    //true 为查询跳转进来的 false 为首页的单客户专进来的
    /**
     * Public key name, so every caller that puts or reads this extra must use this same string.
     */
    public static final String ISADD = "isadd";
    private String formsSign;
    private int pageNo;// 请求页码
    private String queryTitle;// 查询标题
    public boolean hasMoreData;
    private String searchType;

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
    private String storageUrl,storageNewUrl, huoweiinIdHouse, huoweioutIdHouse, huoweiinId, huoweioutId, huoWeiUrl, huoWeiUrl1,huoWeiAllocationUrl;// 库位
    private String getStorage_url3;                       //客户查询-仓库管理--调拨单 -接仓库
    private String getStorage_url4;                       //客户查询-仓库管理--调拨单 -出仓库
    private String getStorage_url5;                       //客户查询-仓库管理--调拨单 -出仓库
    private String TITLE, TITLE1;
    private String defaultSign;//业务
    private String baseId;//costUseId1费用姓名
    private String planCycleId = "";//planCycleId1费用编号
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
    private String goodsId = "", getAccountantSubjectUrl, pagedQueryAccountantSubjects;//搜索商品id
    private String paySubject_url;//付款科目
    private String payMode_url;//付款方式
    private String mPayType = "", mContractCycleId = "";//contractCycleId合同周期id
    private String comId, arrearageQuotaCycleId4Name;
    private String id = "", defaultFreightComSign;// 政策详情返回id
    private String listClientCar;// 模糊查询选择的车号
    private String getComcar;
    private String getDriver;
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
    private boolean showSendPoints;

    private String manuFacturer_url;
    private String getContractSetListUrl;
    private List<String> unBalanceValues;
    private String noSelectCilentSign = "";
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
    private String menuSource = "";
    private boolean isNewGetCom = false;
    private boolean isNewStore = false;
    MyOnResponseListener myOnResponseListener = null;

    /**
     * Order matters here. The layout is set before injection so the annotated ids can be found.
     * Styling, data and listeners run only after the views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ViewUtils.inject, because injecting without a content view leaves the
        // annotated fields unresolved.
        initContentView(R.layout.activity_clientinfo_query);
        //水印
        Watermark.getInstance().show(this, Constant.WATERMARK);
        //初始化IOC框架
        ViewUtils.inject(this);

        // Uses the injected search button and search layout, so it cannot move above
        // ViewUtils.inject.
        setButtonStyle();
        initData();
        setLinstener();

        //没网不去请求
        if (isConnected){
            //显示加载View
            myProgressDialog.show();
            // Runs only when connected, and the progress dialog is shown first so it is visible
            // while the request runs. Offline, no request is made and the dialog is never shown.
            getDataFromNet();
        }
    }
    /**
     * Picks the client look only when the stored correlation type is 客户 or 多客户 and mall_sgin is 1.
     * Every other combination, including missing preferences, gets the base look.
     */
    public void setButtonStyle(){
        // A missing key gives "", which matches neither value and so lands in the base branch.
        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        // A missing key counts as 1, so a client-type user with no stored sign still gets the
        // client look.
        int mall_sgin = SpUtils.getInstance(this).getInt("mall_sgin", 1);
        if (correlation_type.equals("客户") || correlation_type.equals("多客户")) {
            if (mall_sgin == 1) {
                btnClientQuerySearch.setBackgroundResource(R.drawable.client_btn_angleselector);
                // Runs after the drawable is set, so it acts on a button that already carries the
                // client background.
                Mutils.setThemeBg(btnClientQuerySearch);
                ll_search.setBackgroundResource(R.drawable.client_query_et_bg);
                // The title bar is restyled only in this branch; both base branches leave it
                // unchanged.
                rlTitle.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
                mTextViewTitle.setTextColor(getResources().getColor(R.color.text_color_base));
                mImageButton.setBackgroundResource(R.drawable.ib_back);

            } else {
                btnClientQuerySearch.setBackgroundResource(R.drawable.base_query_button_bg);
                ll_search.setBackgroundResource(R.drawable.base_query_et_bg);
            }
        } else {
            // Same as the mall_sgin != 1 branch, so both non-client paths share one look.
            btnClientQuerySearch.setBackgroundResource(R.drawable.base_query_button_bg);
            ll_search.setBackgroundResource(R.drawable.base_query_et_bg);
        }
    }


}
