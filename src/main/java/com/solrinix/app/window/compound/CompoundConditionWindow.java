/*
 * Builds a pop-up filter panel with condition labels on the left and a paged, checkable list of
 * values for the chosen label on the right, loaded from the server. A host passes labels such as
 * "公司(1)" to setLeftCondition, where the number picks which endpoint and body fields getDataList
 * uses; half a second later the first label is loaded. Tapping a right-hand row goes through
 * clearPart, which toggles the row's id in that label's working list and empties the lists of
 * labels that depend on it; getSelectIds then sends the working lists as filters when other labels
 * load. Confirm points the confirmed fields at the working lists, which getConditionIds and
 * getConIdAndNameList read, and then calls the host's OnClickWindowListener. Every server reply
 * arrives through one NetUtil listener, which appends a page, ticks rows already selected and
 * decides whether a pull-up can load more.
 */
package com.solrinix.app.window.compound;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.bean.FilterConditionBackBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ScreenUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * All state is held in instance fields, so each window keeps its own selections. The working and
 * confirmed lists are keyed by the Chinese label strings, and those same strings must match across
 * setLeftCondition, getSelectList, getConfirmedList, clearPart and getDataList for a label to
 * load, select and confirm.
 */
public class CompoundConditionWindow {

    /**
     * mActivity is handed to both adapters and used for messages through ZCUtils.showMsg. mContext
     * is the activity's base context and is used to inflate the layout, build the PopupWindow,
     * read preferences and fetch resources.
     */
    private Activity mActivity;
    private Context mContext;
    /**
     * Created only once: initWindow skips everything when this is already set, so the views below
     * are bound exactly once per instance.
     */
    private PopupWindow mWindow;
    private View mView;
    private LinearLayout mLlWindow;
    private TextView mTvConditionNumber;
    private ListView mLvLeftCondition;
    private LinearLayout mLlSearch;
    private EditText mEtInput;
    private Button mBtnSearch;
    private PullToRefreshListView mLvRightCondition;
    private TextView mTvTips;
    private ProgressBar mProgressBar;
    private TextView mTvClear;
    private TextView mTvConfirm;
    private LeftConditionAdapter mLeftAdapter;
    private RightConditionAdapter mRightAdapter;
    /**
     * Read from SpUtils in initData. base_url prefixes every endpoint built in getDataList except
     * the vehicle one, which comes from Murl.getComCar. tokenId is added as the tokenId body field
     * of each request.
     */
    private String base_url;
    private String tokenId;
    /**
     * One NetUtil serves every label, and its single listener handles all replies. A reply is
     * interpreted against mSelectCondition as it is when the reply arrives, not against the label
     * that sent the request.
     */
    private NetUtil netUtil;
    /**
     * Last page requested for the current label. getDataList increments it before it builds a
     * request, so 0 means nothing has been requested yet and the first request sends 1. Both
     * response callbacks decrement it when a page fails.
     */
    private int pageNo = 0;
    /**
     * Label of the left item whose values are on the right. It drives getDataList, clearPart,
     * isSingleCondition and the reply handling.
     */
    private String mSelectCondition = "";
    /**
     * This and the following *UrlType and *Type fields are set from the number in parentheses of a
     * left label in setLeftCondition. getDataList branches on each one to pick the endpoint and
     * body fields for that label.
     */
    private int mComUrlType = 0;//公司面板URL类型(默认为0)
    private int mDepUrlType = 0;//部门面板URL类型(默认为0)
    private int mStaffUrlType = 0;//职员面板URL类型(默认为0)
    private int mSaleUrlType = 0;//型号面板URL类型(默认为0)
    private int mBrandUrlType = 0;//品牌面板URL类型(默认为0)
    private int mSpecUrlType = 0;//规格面板URL类型(默认为0)
    private int mFigureUrlType = 0;//花纹面板URL类型(默认为0)
    private int mClassUrlType = 0;//产品分类面板URL类型(默认为0)
    private int mCarUrlType = 0;//车辆面板URL类型
    private int mMouthSizeUrlType = 0;//口寸面板URL类型(默认为0)
    private int mClientUrlType = 0;//客户面板URL类型(默认为0)
    private int mClientTypeUrlType = 0;//客户分类面板URL类型(默认为0)
    private int mBatchUrlType = 0;//批次面板URL类型(默认为0)
    private int mPathogenyUrlType = 0;//病因面板URL类型(默认为0)
    private int mBaseUrlType = 0;//基地面板URL类型(默认为0)
    private int mAreaType = 0;//区域面板URL类型(默认为0)
    private int mCityType = 0;//市面板URL类型(默认为0)
    private int mHouseType = 0;//仓库面板URL类型(默认为0)
    /**
     * Set to true by getDataList only for the labels that have no value list ("派车单号", "发货单号",
     * "出库单号", "物流单号"). The search button forwards onSearch to the host only while it is true.
     */
    private boolean mExecuteSearch = false;//是否执行点击搜索监听事件
    /**
     * Sent as goodsClassId by the type, brand, mouth-size, spec and figure variants that filter by
     * product class. It is an empty string until setClassId is called.
     */
    private String mClassId = "";//产品分类id
    /**
     * Sent as clientId by the brand and spec variants that go to MobilePhoneBuildInvoiceAction,
     * and by the "单号", "来源" and "开票单位" labels.
     */
    private String mClientId = "";//客户id

    /**
     * Confirmed ids per label, read through getConditionIds. assignmentConfirmedList replaces
     * these references with the matching mSelect lists. setDefaultCondition writes into whichever
     * list is current.
     */
    List<String> mConfirmedComList = new ArrayList<>();
    List<String> mConfirmedDepList = new ArrayList<>();
    List<String> mConfirmedStaffList = new ArrayList<>();
    List<String> mConfirmedSaleList = new ArrayList<>();
    List<String> mConfirmedBrandList = new ArrayList<>();
    List<String> mConfirmedOutStockList = new ArrayList<>();
    List<String> mConfirmedMouthSizeList = new ArrayList<>();
    List<String> mConfirmedClientList = new ArrayList<>();
    List<String> mConfirmedCarList = new ArrayList<>();
    List<String> mConfirmedRegionList = new ArrayList<>();
    List<String> mConfirmedCityList = new ArrayList<>();
    List<String> mConfirmedDeliveryModeList = new ArrayList<>();
    List<String> mConfirmedSettlementWayList = new ArrayList<>();
    List<String> mConfirmedStockList = new ArrayList<>();
    List<String> mConfirmedStorageList = new ArrayList<>();
    List<String> mConfirmedBatchList = new ArrayList<>();
    List<String> mConfirmedBatchTypeList = new ArrayList<>();
    List<String> mConfirmedSpecList = new ArrayList<>();
    List<String> mConfirmedFigureList = new ArrayList<>();
    List<String> mConfirmedClientTypeList = new ArrayList<>();
    List<String> mConfirmedClientType2List = new ArrayList<>();
    List<String> mConfirmedManufacturerList = new ArrayList<>();
    List<String> mConfirmedInvoiceTypeList = new ArrayList<>();
    List<String> mConfirmedBaseList = new ArrayList<>();
    List<String> mConfirmedPathogenyList = new ArrayList<>();
    List<String> mConfirmedResultList = new ArrayList<>();
    List<String> mConfirmedIdentificationResultList = new ArrayList<>();
    List<String> mConfirmedProvincetList = new ArrayList<>();
    List<String> mConfirmedLocalMarketList = new ArrayList<>();
    List<String> mConfirmedCountyList = new ArrayList<>();
    List<String> mConfirmedStaffClientList = new ArrayList<>();
    List<String> mConfirmedFirmList = new ArrayList<>();
    List<String> mConfirmedInStockList = new ArrayList<>();
    List<String> mConfirmedClassList = new ArrayList<>();
    List<String> mConfirmedOperatorList = new ArrayList<>();
    List<String> mConfirmedLogisticsCompanyList = new ArrayList<>();
    List<String> mConfirmedOrderList = new ArrayList<>();
    List<String> mConfirmedSourceList = new ArrayList<>();
    List<String> mConfirmedUnitList = new ArrayList<>();
    List<String> mConfirmedExtend1List = new ArrayList<>();
    List<String> mConfirmedDevlopSignList = new ArrayList<>();
    List<String> mConfirmedStoreStyleList = new ArrayList<>();
    List<String> mConfirmedPersonTypeList = new ArrayList<>();
    List<String> mConfirmedTyreStatusList = new ArrayList<>();
    List<String> mConfirmedCarTagList = new ArrayList<>();
    List<String> mConfirmedLabelList = new ArrayList<>();

    /**
     * Working ids per label, edited by right-hand taps through clearPart and updateSelectData.
     * getSelectIds turns them into the comma-separated filters that other labels send. The reply
     * handler also uses them to tick rows that were already chosen.
     */
    List<String> mSelectComList = new ArrayList<>();
    List<String> mSelectDepList = new ArrayList<>();
    List<String> mSelectStaffList = new ArrayList<>();
    List<String> mSelectSaleList = new ArrayList<>();
    List<String> mSelectBrandList = new ArrayList<>();
    List<String> mSelectOutStockList = new ArrayList<>();
    List<String> mSelectMouthSizeList = new ArrayList<>();
    List<String> mSelectClientList = new ArrayList<>();
    List<String> mSelectCarList = new ArrayList<>();
    List<String> mSelectRegionList = new ArrayList<>();
    List<String> mSelectCityList = new ArrayList<>();
    List<String> mSelectDeliveryModeList = new ArrayList<>();
    List<String> mSelectSettlementWayList = new ArrayList<>();
    List<String> mSelectStockList = new ArrayList<>();
    List<String> mSelectStorageList = new ArrayList<>();
    List<String> mSelectBatchList = new ArrayList<>();
    List<String> mSelectBatchTypeList = new ArrayList<>();
    List<String> mSelectSpecList = new ArrayList<>();
    List<String> mSelectFigureList = new ArrayList<>();
    List<String> mSelectClientTypeList = new ArrayList<>();
    List<String> mSelectClientType2List = new ArrayList<>();
    List<String> mSelectManufacturerList = new ArrayList<>();
    List<String> mSelectInvoiceTypeList = new ArrayList<>();
    List<String> mSelectBaseList = new ArrayList<>();
    List<String> mSelectPathogenyList = new ArrayList<>();
    List<String> mSelectResultList = new ArrayList<>();
    List<String> mSelectIdentificationResultList = new ArrayList<>();
    List<String> mSelectProvincetList = new ArrayList<>();
    List<String> mSelectLocalMarketList = new ArrayList<>();
    List<String> mSelectCountyList = new ArrayList<>();
    List<String> mSelectStaffClientList = new ArrayList<>();
    List<String> mSelectFirmList = new ArrayList<>();
    List<String> mSelectInStockList = new ArrayList<>();
    List<String> mSelectClassList = new ArrayList<>();
    List<String> mSelectOperatorList = new ArrayList<>();
    List<String> mSelectLogisticsCompanyList = new ArrayList<>();
    List<String> mSelectOrderList = new ArrayList<>();
    List<String> mSelectSourceList = new ArrayList<>();
    List<String> mSelectUnitList = new ArrayList<>();
    List<String> mSelectExtend1List = new ArrayList<>();
    List<String> mSelectDevlopSignList = new ArrayList<>();
    List<String> mSelectStoreStyleList = new ArrayList<>();
    List<String> mSelectPersonTypeList = new ArrayList<>();
    List<String> mSelectTyreStatusList = new ArrayList<>();
    List<String> mSelectCarTagList = new ArrayList<>();
    List<String> mSelectLabelList = new ArrayList<>();
    /**
     * Confirmed "id,name" pairs for eight product and stock labels. Only getConIdAndNameList
     * returns them.
     */
    List<String> mConSaleList = new ArrayList<>();
    List<String> mConBrandList = new ArrayList<>();
    List<String> mConSpecList = new ArrayList<>();
    List<String> mConFigureList = new ArrayList<>();
    List<String> mConMouthSizeList = new ArrayList<>();
    List<String> mConComwarehouseList = new ArrayList<>();
    List<String> mConComstorageList = new ArrayList<>();
    List<String> mConBatchList = new ArrayList<>();
    /**
     * Working "id,name" pairs, kept beside the plain id lists by updateSelectIdAndName. They are
     * cleared in the same cascades as their id lists.
     */
    List<String> mSelSaleList = new ArrayList<>();
    List<String> mSelBrandList = new ArrayList<>();
    List<String> mSelSpecList = new ArrayList<>();
    List<String> mSelFigureList = new ArrayList<>();
    List<String> mSelMouthSizeList = new ArrayList<>();
    List<String> mSelComwarehouseList = new ArrayList<>();
    List<String> mSelComstorageList = new ArrayList<>();
    List<String> mSelBatchList = new ArrayList<>();
    /**
     * When non-empty, most queries send this as comIds in place of the selected company ids. Some
     * labels ignore it, such as client, base, class-free operator, in-stock mode and logistics
     * company, and always use the company selection.
     */
    private String comId;
    /**
     * Sent as depId by brand variants 1, 4 and 6. It is null until setDepId is called.
     */
    private String depId;
    /**
     * 作用描述:拖动刷新是否还有更多数据  默认为false
     */
    private boolean filterHasMoreData;
    //时间标记，防止点击太快导致请求重复
    private long lastTime = 0;

    /**
     * The order is required. initWindow inflates the views, initData attaches the adapters to
     * those list views, and setListener registers listeners on those views, the adapter and
     * netUtil.
     */
    public CompoundConditionWindow(Activity activity) {
        this.mActivity = activity;
        mContext = activity.getBaseContext();
        initWindow();
        initData();
        setListener();
    }

    /**
     * Overrides the company filter of most queries. Passing null or "" makes them fall back to the
     * ids selected under "公司". The "公司" list itself never reads this value.
     */
    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    /**
     * When true, the store-based type, brand, mouth-size, spec and figure queries also send
     * frontComWarehouseSign=1.
     */
    private boolean fromQzc;

    public void setFromQzc(boolean fromQzc) {
        this.fromQzc = fromQzc;
    }

    /**
     * Only binds views and configures the window. The height is left unset here because show
     * computes it from the anchor each time.
     */
    private void initWindow() {
        if (mWindow == null) {
            mView = View.inflate(mContext, R.layout.window_compound_condition, null);
            mLlWindow = (LinearLayout) mView.findViewById(R.id.llWindow);
            mTvConditionNumber = (TextView) mView.findViewById(R.id.window_tvConditionNumber);
            mLvLeftCondition = (ListView) mView.findViewById(R.id.window_lvLeftCondition);
            mLlSearch = (LinearLayout) mView.findViewById(R.id.window_llSearch);
            mEtInput = (EditText) mView.findViewById(R.id.window_etInput);
            mBtnSearch = (Button) mView.findViewById(R.id.window_btnSearch);
            mLvRightCondition = (PullToRefreshListView) mView.findViewById(R.id.window_lvRightCondition);
            mTvTips = (TextView) mView.findViewById(R.id.item_tvTips);
            // Only pulling up from the end of the right list fires mOnRefreshListener. That
            // listener loads the next page, so the list is never reloaded from the top by a pull.
            mLvRightCondition.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            mProgressBar = (ProgressBar) mView.findViewById(R.id.window_pbAlert);
            mTvClear = (TextView) mView.findViewById(R.id.window_tvClear);
            mTvConfirm = (TextView) mView.findViewById(R.id.window_tvConfirm);
            // The window wraps its content horizontally. It is made outside-touchable and
            // focusable with a background drawable, so touches outside the window can reach it.
            mWindow = new PopupWindow(mContext);
            mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mWindow.setContentView(mView);// 设置PopupWindow显示的内容
            mWindow.setBackgroundDrawable(new BitmapDrawable());
            // 设置PopupWindow外部可触摸
            mWindow.setOutsideTouchable(true);
            // 设置PopupWindow可获得焦点
            mWindow.setFocusable(true);
        }
    }

    /**
     * First applies the drawable backgrounds. When Constant.DIY_THEMECOLOR is non-empty, the clear
     * and confirm buttons are then set to a plain white background, and the later call replaces
     * the drawable set just above.
     */
    public void setMallColor(){
        mTvClear.setBackgroundResource(R.drawable.client_btn_selector_setconfig);
        mTvConfirm.setBackgroundResource(R.drawable.client_btn_selector_setconfig);
        mBtnSearch.setBackgroundResource(R.drawable.homeorigen_round);
        Mutils.setThemeRoundBg(mBtnSearch);
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
            mTvClear.setBackgroundColor(Color.WHITE);
            mTvConfirm.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Must run after initWindow, because it attaches adapters to the list views bound there. The
     * base URL and token are read once here, so later changes in preferences are not seen by this
     * instance.
     */
    private void initData() {
        SpUtils spUtils = SpUtils.getInstance(mContext);
        base_url = spUtils.getString("base_url", "");
        tokenId = spUtils.getString("token_id", "");
        mLeftAdapter = new LeftConditionAdapter(mActivity);
        mLvLeftCondition.setAdapter(mLeftAdapter);
        mRightAdapter = new RightConditionAdapter(mActivity);
        mLvRightCondition.setAdapter(mRightAdapter);
        netUtil = new NetUtil();
    }

    /**
     * netUtil must exist before its response listener can be set, which is why this runs after
     * initData. The dismiss listener registered here does nothing.
     */
    private void setListener() {
        mWindow.setOnDismissListener(mOnDismissListener);
        mLlWindow.setOnClickListener(mOnClickListener);
        mTvClear.setOnClickListener(mOnClickListener);
        mTvConfirm.setOnClickListener(mOnClickListener);
        mBtnSearch.setOnClickListener(mOnClickListener);
        // 上拉加载更多
        mLvRightCondition.setOnRefreshListener(mOnRefreshListener);
        mLvLeftCondition.setOnItemClickListener(mLeftOnItemClickListener);
        mRightAdapter.setOnItemClickListener(mRightOnItemClickListener);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    /**
     * Returns the label currently shown on the right. Before the delayed pick in setLeftCondition
     * runs, this is "".
     */
    public String getLeftSelectCondition() {
        return mSelectCondition;
    }

    public void setClassId(String classId) {
        this.mClassId = classId;
    }

    public void setClientId(String clientId) {
        this.mClientId = clientId;
    }

    /**
     * Shows or hides the row with the input box and search button. The input text is still sent as
     * the name filter when it is hidden.
     */
    public void showSearchTie(boolean show) {
        if (show) {
            mLlSearch.setVisibility(View.VISIBLE);
        } else {
            mLlSearch.setVisibility(View.GONE);
        }
    }

    /**
     * true gives the two bottom buttons drawable backgrounds. false sets both to the white colour
     * resource from the agentweb library's R class.
     */
    public void showButtonBackground(boolean show) {
        if (show) {
            mTvClear.setBackgroundResource(R.drawable.buy_selector);
            mTvConfirm.setBackgroundResource(R.drawable.add_shopcar_selector);
        } else {
            int c = mContext.getResources().getColor(com.just.agentweb.R.color.white);
            mTvClear.setBackgroundColor(c);
            mTvConfirm.setBackgroundColor(c);
        }
    }


    /**
     * 判断是否为数字
     */
    public boolean isNumeric(String str) {
        // matches() requires the whole string to be digits. "12" passes and "1a" and "市" fail. The
        // star also lets an empty string pass, so "公司()" reaches the numeric branch with url "".
        Pattern pattern = Pattern.compile("[0-9]*");
        if (pattern.matcher(str).matches()) {
            return true;
        }
        return false;
    }

    /**
     * 设置左边条件
     * <p>
     * 要添加新条件, 到这个方法中新建对应类型的集合, 并挂号
     */
    public void setLeftCondition(String[] conditions) {
        // Builds the left list from labels. A label followed by a number in parentheses, such as
        // "规格(3)", is shown as "规格" and sets mSpecUrlType to the value Mutils.string2int gives for
        // "3". Labels without a numeric suffix are shown unchanged.
        List<String> list = new ArrayList<>();
        // An empty array leaves the previous left list, count text and selection untouched. A null
        // array throws on .length.
        if (conditions.length == 0) {
            return;
        }
        for (String conditionStr : conditions) {
            // A label containing "(" must also contain ")" after it. Otherwise indexOf(")") is -1
            // or earlier and substring throws StringIndexOutOfBoundsException.
            if (conditionStr.contains("(")) {
                String condition = conditionStr.substring(0, conditionStr.indexOf("("));//获取字符串并去掉括号
                String url = conditionStr.substring(conditionStr.indexOf("(") + 1, conditionStr.indexOf(")"));//获取url类型
                // Non-numeric contents keep the whole label. For example "县(市)" gives condition
                // "县" and url "市", which fails isNumeric, so "县(市)" is added as is and matches the
                // "县(市)" branches elsewhere. "职员(客户)" is handled the same way.
                if (isNumeric(url)) {
                    if ("公司".equals(condition)) {
                        list.add("公司");
                        mComUrlType = Mutils.string2int(url);
                    } else if ("部门".equals(condition)) {
                        list.add("部门");
                        mDepUrlType = Mutils.string2int(url);
                    } else if ("职员".equals(condition)) {
                        list.add("职员");
                        mStaffUrlType = Mutils.string2int(url);
                    } else if ("类型".equals(condition)) {
                        list.add("类型");
                        mSaleUrlType = Mutils.string2int(url);
                    } else if ("品牌".equals(condition)) {
                        list.add("品牌");
                        mBrandUrlType = Mutils.string2int(url);
                    } else if ("规格".equals(condition)) {
                        list.add("规格");
                        mSpecUrlType = Mutils.string2int(url);
                    } else if ("花纹".equals(condition)) {
                        list.add("花纹");
                        mFigureUrlType = Mutils.string2int(url);
                    } else if ("分类".equals(condition)) {
                        list.add("分类");
                        mClassUrlType = Mutils.string2int(url);
                    } else if ("车辆".equals(condition)) {
                        list.add("车辆");
                        mCarUrlType = Mutils.string2int(url);
                    } else if ("口寸".equals(condition)) {
                        list.add("口寸");
                        mMouthSizeUrlType = Mutils.string2int(url);
                    } else if ("客户".equals(condition)) {
                        list.add("客户");
                        mClientUrlType = Mutils.string2int(url);
                    } else if ("客户分类".equals(condition)) {
                        list.add("客户分类");
                        mClientTypeUrlType = Mutils.string2int(url);
                    } else if ("批次".equals(condition)) {
                        list.add("批次");
                        mBatchUrlType = Mutils.string2int(url);
                    } else if ("病因".equals(condition)) {
                        list.add("病因");
                        mPathogenyUrlType = Mutils.string2int(url);
                    } else if ("基地".equals(condition)) {
                        list.add("基地");
                        mBaseUrlType = Mutils.string2int(url);
                    } else if ("区域".equals(condition)) {
                        list.add("区域");
                        mAreaType = Mutils.string2int(url);
                    } else if ("市".equals(condition)) {
                        list.add("市");
                        mCityType = Mutils.string2int(url);
                    } else if ("仓库".equals(condition)) {
                        list.add("仓库");
                        mHouseType = Mutils.string2int(url);
                    } else {
                        Log.e("compoundConditionWindow", "condition:" + condition + "数字?" + isNumeric(url));
                    }
                } else {
                    list.add(conditionStr);
                }
            } else {
                list.add(conditionStr);
            }
        }
        // The count shows the labels that survived the filtering. For example, {"公司(1)", "客户",
        // "X(2)"} gives "条件(2)", because "X" is not a recognized label.
        mLeftAdapter.setDataList(list);
        mTvConditionNumber.setText("条件(" + list.size() + ")");
        // After 500 ms the first left item becomes the current label and its first page is
        // requested. Any call that reads mSelectCondition before then sees its old value.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mSelectCondition = (String) mLeftAdapter.getItem(0);
                getDataList(mSelectCondition);
            }
        }, 500);
    }

    /**
     * 设置单选条件
     */
    public void setSingleCondition(String[] conditions) {
        // Marks labels as single-choice. isSingleCondition checks mSelectCondition against this
        // list, and updateSelectData and updateSelectIdAndName then keep at most one id for them.
        List<String> list = new ArrayList<>();
        if (conditions.length == 0) {
            return;
        }
        for (String condition : conditions) {
            list.add(condition);
        }
        mLeftAdapter.setSingleList(list);
        // Only the first entry is compared, and only with the label current at call time. If this
        // runs before the delayed pick in setLeftCondition, mSelectCondition is still "" and the
        // tip stays hidden.
        if (conditions[0].equals(mSelectCondition)) {
            mTvTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置左边默认条件
     *
     * @param leftCondition 左边条件
     * @param idList        被选中的id或name集合
     */
    public void setDefaultCondition(String leftCondition, String[] idList) {
        // Preselects ids for one label before the user opens the window. A blank label, a null
        // array or an empty array changes nothing.
        if (TextUtils.isEmpty(leftCondition)) {
            return;
        }
        if (idList == null || idList.length == 0) {
            return;
        }
        // The lookup and getItem are done by LeftConditionAdapter. The label returned becomes
        // mSelectCondition directly, without a load being started here.
        int position = mLeftAdapter.getConditionIndex(leftCondition);//根据字符串获取Position
        mSelectCondition = (String) mLeftAdapter.getItem(position);//根据position获取左边默认条件
        List<String> idValueList = getSelectList(mSelectCondition);//根据字符串获取对应的选择的list
        List<String> idNameValueList = getConfirmedList(mSelectCondition);//根据字符串获取对应的已确定的list
        // Both lists are emptied and then refilled with the same values. The defaults therefore
        // count as chosen for filtering and as confirmed for getConditionIds without pressing
        // confirm. For a label with no mapped list, the two calls return fresh lists and the
        // values are discarded.
        idValueList.clear();
        idNameValueList.clear();
        // Blank entries are skipped. For example {"5", "", "9"} puts "5" and "9" into both lists.
        for (int i = 0; i < idList.length; i++) {
            if (!TextUtils.isEmpty(idList[i])) {
                idValueList.add(idList[i]);
                idNameValueList.add(idList[i]);
            }
        }
        // When every entry was blank, the adapter's selected position is reset to the first label.
        if (idValueList.size() == 0) {
            mLeftAdapter.setSelectedPosition(0);
        }
    }

    /**
     * Does nothing until a label has been chosen. Otherwise it empties every working list, the
     * id-and-name lists included, and reloads page 1 of the current label.
     */
    public void clear() {
        if (TextUtils.isEmpty(mSelectCondition)) {
            return;
        }
        // The confirmed lists are not touched by name here. After a confirm they are the same
        // objects as the working lists, so clearing the working lists also empties what
        // getConditionIds returns.
        clearList();
        //刷新列表
        pageNo = 0;
        mRightAdapter.clear();
        mEtInput.setText("");
        getDataList(mSelectCondition);
    }

    /**
     * 显示window
     */
    public void show(View parent, int offsetX, int offsetY) {
        // ScreenUtils gives the window position for this anchor and content. The offsets shift it
        // left and down, and the height fills the rest of the screen. For example {100, 300} with
        // offsetX 20 and offsetY 10 becomes {80, 310}, and on a 1920-pixel screen the height is
        // 1610.
        int[] location = ScreenUtils.calculatePopWindowPos(parent, mView);
        location[0] -= offsetX;
        location[1] += offsetY;
        mWindow.setHeight(ScreenUtils.getScreenHeight(mContext) - location[1]);
        //兼容7.0及以上
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mWindow.showAsDropDown(parent);
        } else {
            mWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1]);
        }
        // Re-binds the right-hand rows 100 ms after the window is shown.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mRightAdapter.notifyDataSetChanged();
            }
        }, 100);
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    /**
     * 获取输入的信息
     */
    public String getInputInfo() {
        // The same trimmed text is sent by getDataList as the name filter of the current label.
        return mEtInput.getText().toString().trim();
    }

    /**
     * 获取已选择的id集合
     */
    public String getConditionIds(String type) {
        // Joins the confirmed ids of a label with commas. For example ["12", "15", "20"] gives
        // "12,15,20", one id gives "12", and an empty or unmapped label gives "".
        String str = "";
        if (getConfirmedList(type).size() != 0) {
            for (int i = 0; i < getConfirmedList(type).size(); i++) {
                str += getConfirmedList(type).get(i);
                if (i + 1 < getConfirmedList(type).size()) {
                    str += ",";
                }
            }
        }
        return str;
    }

    /**
     * 获取已选择条件的list
     * <p>
     * 要添加新条件, 到这个方法中新建对应类型的集合, 并挂号
     */
    private List<String> getConfirmedList(String type) {
        // Starts from a new empty list, so an unknown label gets a throwaway list instead of null.
        // Writing to that list has no effect on any field. "省" has no branch here, unlike
        // getSelectList.
        List<String> list = new ArrayList<>();
        if ("公司".equals(type)) {
            list = mConfirmedComList;
        } else if ("部门".equals(type)) {
            list = mConfirmedDepList;
        } else if ("职员".equals(type)) {
            list = mConfirmedStaffList;
        } else if ("类型".equals(type)) {
            list = mConfirmedSaleList;
        } else if ("品牌".equals(type)) {
            list = mConfirmedBrandList;
        } else if ("出库类型".equals(type)) {
            list = mConfirmedOutStockList;
        } else if ("口寸".equals(type)) {
            list = mConfirmedMouthSizeList;
        } else if ("客户".equals(type)) {
            list = mConfirmedClientList;
        } else if ("车辆".equals(type)) {
            list = mConfirmedCarList;
        } else if ("派车单号".equals(type)) {
            //派车单号没有对应的集合
        } else if ("区域".equals(type)) {
            list = mConfirmedRegionList;
        } else if ("市".equals(type)) {
            list = mConfirmedCityList;
        } else if ("送货方式".equals(type)) {
            list = mConfirmedDeliveryModeList;
        } else if ("结算方式".equals(type)) {
            list = mConfirmedSettlementWayList;
        } else if ("仓库".equals(type)) {
            list = mConfirmedStockList;
        } else if ("货位".equals(type)) {
            list = mConfirmedStorageList;
        } else if ("批次".equals(type)) {
            list = mConfirmedBatchList;
        } else if ("批次分类".equals(type)) {
            list = mConfirmedBatchTypeList;
        } else if ("规格".equals(type)) {
            list = mConfirmedSpecList;
        } else if ("花纹".equals(type)) {
            list = mConfirmedFigureList;
        } else if ("客户分类".equals(type)) {
            list = mConfirmedClientTypeList;
        } else if ("客户类型".equals(type)) {
            list = mConfirmedClientType2List;
        } else if ("生产厂商".equals(type)) {
            list = mConfirmedManufacturerList;
        } else if ("发票类型".equals(type)) {
            list = mConfirmedInvoiceTypeList;
        } else if ("基地".equals(type)) {
            list = mConfirmedBaseList;
        } else if ("病因".equals(type)) {
            list = mConfirmedPathogenyList;
        } else if ("结果".equals(type)) {
            list = mConfirmedResultList;
        } else if ("鉴定结果".equals(type)) {
            list = mConfirmedIdentificationResultList;
        } else if ("省份".equals(type)) {
            list = mConfirmedProvincetList;
        } else if ("地市".equals(type)) {
            list = mConfirmedLocalMarketList;
        } else if ("县(市)".equals(type)) {
            list = mConfirmedCountyList;
        } else if ("职员(客户)".equals(type)) {
            list = mConfirmedStaffClientList;
        } else if ("厂商".equals(type) || "供应商".equals(type)) {
            list = mConfirmedFirmList;
        } else if ("入库方式".equals(type)) {
            list = mConfirmedInStockList;
        } else if ("分类".equals(type)) {
            list = mConfirmedClassList;
        } else if ("操作员".equals(type)) {
            list = mConfirmedOperatorList;
        } else if ("物流公司".equals(type)) {
            list = mConfirmedLogisticsCompanyList;
        } else if ("单号".equals(type)) {
            list = mConfirmedOrderList;
        } else if ("来源".equals(type)) {
            list = mConfirmedSourceList;
        } else if ("开票单位".equals(type)) {
            list = mConfirmedUnitList;
        } else if ("扩展1".equals(type)) {
            list = mConfirmedExtend1List;
        } else if ("开发标志".equals(type)) {
            list = mConfirmedDevlopSignList;
        } else if ("出库方式".equals(type)) {
            list = mConfirmedStoreStyleList;
        } else if ("职员类型".equals(type)) {
            list = mConfirmedPersonTypeList;
        } else if ("胎号状态".equals(type)) {
            list = mConfirmedTyreStatusList;
        } else if ("车牌号".equals(type)) {
            list = mConfirmedCarTagList;
        } else if ("标签".equals(type)) {
            list = mConfirmedLabelList;
        }
        return list;
    }

    /**
     * 获取包含id和name的list
     */
    public List<String> getConIdAndNameList(String conditionType) {
        // Returns the confirmed "id,name" pairs, each built as id + "," + name by
        // updateSelectIdAndName, for example "7,A品牌". Labels outside the eight listed get a new
        // empty list.
        List<String> list = new ArrayList<>();
        if ("类型".equals(conditionType)) {
            list = mConSaleList;
        } else if ("品牌".equals(conditionType)) {
            list = mConBrandList;
        } else if ("规格".equals(conditionType)) {
            list = mConSpecList;
        } else if ("花纹".equals(conditionType)) {
            list = mConFigureList;
        } else if ("口寸".equals(conditionType)) {
            list = mConMouthSizeList;
        } else if ("仓库".equals(conditionType)) {
            list = mConComwarehouseList;
        } else if ("货位".equals(conditionType)) {
            list = mConComstorageList;
        } else if ("批次".equals(conditionType)) {
            list = mConBatchList;
        }
        return list;
    }

    /**
     * 获取选择的条件id集合
     * 格式:id1,id2,id3
     */
    private String getSelectIds(String type) {
        // Same joining as getConditionIds but over the working lists. This is how one label's
        // current choice filters another label's query before confirm is pressed.
        String str = "";
        if (getSelectList(type).size() != 0) {
            for (int i = 0; i < getSelectList(type).size(); i++) {
                str += getSelectList(type).get(i);
                if (i + 1 < getSelectList(type).size()) {
                    str += ",";
                }
            }
        }
        return str;
    }

    /**
     * 获取选择条件的list
     * <p>
     * 要添加新条件, 到这个方法中新建对应类型的集合, 并挂号
     */
    private List<String> getSelectList(String type) {
        // Resolves a label to its working list. An unknown label gets a new empty list, so it has
        // no selection and taps on it are not kept.
        List<String> list = new ArrayList<>();
        if ("公司".equals(type)) {
            list = mSelectComList;
        } else if ("部门".equals(type)) {
            list = mSelectDepList;
        } else if ("职员".equals(type)) {
            list = mSelectStaffList;
        } else if ("类型".equals(type)) {
            list = mSelectSaleList;
        } else if ("品牌".equals(type)) {
            list = mSelectBrandList;
        } else if ("出库类型".equals(type)) {
            list = mSelectOutStockList;
        } else if ("口寸".equals(type)) {
            list = mSelectMouthSizeList;
        } else if ("客户".equals(type)) {
            list = mSelectClientList;
        } else if ("车辆".equals(type)) {
            list = mSelectCarList;
        } else if ("派车单号".equals(type)) {
            //派车单号没有对应的集合
        } else if ("区域".equals(type)) {
            list = mSelectRegionList;
        } else if ("市".equals(type)) {
            list = mSelectCityList;
        } else if ("送货方式".equals(type)) {
            list = mSelectDeliveryModeList;
        } else if ("结算方式".equals(type)) {
            list = mSelectSettlementWayList;
        } else if ("仓库".equals(type)) {
            list = mSelectStockList;
        } else if ("货位".equals(type)) {
            list = mSelectStorageList;
        } else if ("批次".equals(type)) {
            list = mSelectBatchList;
        } else if ("批次分类".equals(type)) {
            list = mSelectBatchTypeList;
        } else if ("规格".equals(type)) {
            list = mSelectSpecList;
        } else if ("花纹".equals(type)) {
            list = mSelectFigureList;
        } else if ("客户分类".equals(type)) {
            list = mSelectClientTypeList;
        } else if ("客户类型".equals(type)) {
            list = mSelectClientType2List;
        } else if ("生产厂商".equals(type)) {
            list = mSelectManufacturerList;
        } else if ("发票类型".equals(type)) {
            list = mSelectInvoiceTypeList;
        } else if ("基地".equals(type)) {
            list = mSelectBaseList;
        } else if ("病因".equals(type)) {
            list = mSelectPathogenyList;
        } else if ("结果".equals(type)) {
            list = mSelectResultList;
        } else if ("鉴定结果".equals(type)) {
            list = mSelectIdentificationResultList;
        } else if ("省份".equals(type) || "省".equals(type)) {
            list = mSelectProvincetList;
        } else if ("地市".equals(type)) {
            list = mSelectLocalMarketList;
        } else if ("县(市)".equals(type)) {
            list = mSelectCountyList;
        } else if ("职员(客户)".equals(type)) {
            list = mSelectStaffClientList;
        } else if ("厂商".equals(type) || "供应商".equals(type)) {
            list = mSelectFirmList;
        } else if ("入库方式".equals(type)) {
            list = mSelectInStockList;
        } else if ("分类".equals(type)) {
            list = mSelectClassList;
        } else if ("操作员".equals(type)) {
            list = mSelectOperatorList;
        } else if ("物流公司".equals(type)) {
            list = mSelectLogisticsCompanyList;
        } else if ("单号".equals(type)) {
            list = mSelectOrderList;
        } else if ("来源".equals(type)) {
            list = mSelectSourceList;
        } else if ("开票单位".equals(type)) {
            list = mSelectUnitList;
        } else if ("扩展1".equals(type)) {
            list = mSelectExtend1List;
        } else if ("开发标志".equals(type)) {
            list = mSelectDevlopSignList;
        } else if ("出库方式".equals(type)) {
            list = mSelectStoreStyleList;
        } else if ("职员类型".equals(type)) {
            list = mSelectPersonTypeList;
        } else if ("胎号状态".equals(type)) {
            list = mSelectTyreStatusList;
        } else if ("车牌号".equals(type)) {
            list = mSelectCarTagList;
        } else if ("标签".equals(type)) {
            list = mSelectLabelList;
        }
        return list;
    }

    /* *************************************** 监听器 ****************************************** */

    private PopupWindow.OnDismissListener mOnDismissListener = new PopupWindow.OnDismissListener() {
        // Closing the window keeps all selections and the right-hand page state.
        public void onDismiss() {
        }
    };

    /**
     * 左部条件选择
     */
    private AdapterView.OnItemClickListener mLeftOnItemClickListener = new AdapterView.OnItemClickListener() {
        // Switches the right side to another label. The taps are throttled by ZCUtils.isFastClick.
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (ZCUtils.isFastClick()) {
                return;
            }
            // A visible progress bar means a load is in flight. Switching labels now would let its
            // reply land in the new label's list, so the tap is ignored.
            if (mProgressBar.getVisibility() == View.VISIBLE) {
                return;
            }

            // Tapping the label already shown does nothing, so its loaded pages and search text
            // stay as they are.
            if (mLeftAdapter.getSelectedPosition() != position) {
                // Resetting the flag makes getDataList empty the right list, and together with
                // pageNo = 0 the new label starts at page 1.
                filterHasMoreData = false;
                mLeftAdapter.setSelectedPosition(position);
                //刷新列表
                pageNo = 0;
                mRightAdapter.clear();
                mEtInput.setText("");
                mProgressBar.setVisibility(View.VISIBLE);
                mSelectCondition = (String) mLeftAdapter.getItem(position);//获取选择的条件
                // The tip is shown only for labels registered through setSingleCondition.
                if (isSingleCondition()) {//判断是否为单选型
                    mTvTips.setVisibility(View.VISIBLE);
                } else {
                    mTvTips.setVisibility(View.GONE);
                }
                getDataList(mSelectCondition);//根据选择的条件获取数据
            }
        }
    };

    /**
     * 右部条件选择
     */
    private RightConditionAdapter.OnItemClickListener mRightOnItemClickListener = new RightConditionAdapter.OnItemClickListener() {
        // Toggles one right-hand row.
        public void onItemClick(View view, int position) {
            if (ZCUtils.isFastClick()) {
                return;
            }
            // The flipped value is only what the adapter row will show. clearPart and
            // updateSelectData read the flag again and flip it themselves.
            boolean isChecked = ((FilterConditionBackBean.FilterResultEntity) mRightAdapter.getItem(position)).isCheckFlag();//获取选择的条件显示的状态
            isChecked = !isChecked;
            // This must run before setCheckState. updateSelectData decides between adding and
            // removing from the row's current flag, so setting the row first would make it do the
            // opposite.
            clearPart(position);
            mRightAdapter.setCheckState(position, isChecked);//设置选择的条件显示的状态
        }
    };

    /**
     * 上拉加载更多监听器
     */
    private PullToRefreshBase.OnRefreshListener mOnRefreshListener = new PullToRefreshBase.OnRefreshListener() {
        // Fired only by pulling up at the end of the list, because of PULL_FROM_END.
        public void onRefresh(PullToRefreshBase refreshView) {
            if (filterHasMoreData) {//判断是否还有更多数据
                mProgressBar.setVisibility(View.VISIBLE);
                // pageNo still holds the last loaded page, and getDataList increments it. For
                // example, after page 2 this requests page 3 and appends the result.
                getDataList(mSelectCondition);
            } else {
                // The pull indicator is ended 1000 ms later, together with the message, instead of
                // right away.
                mLvRightCondition.postDelayed(new Runnable() {
                    public void run() {
                        ZCUtils.showMsg(mActivity, "无更多数据");
                        mLvRightCondition.onRefreshComplete();//结束刷新
                    }
                }, 1000);
            }
        }
    };

    /**
     * 点击监听器
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        // All four clickable views share this listener and are told apart by id.
        public void onClick(View v) {
            switch (v.getId()) {
                // llWindow is the root of the inflated layout, so taps on its own area close the
                // window.
                case R.id.llWindow:
                    mWindow.dismiss();
                    break;
                case R.id.window_tvClear://清空
                    // Reset and reload happen before the host's onClear, so the host sees empty
                    // selections.
                    clear();
                    if (mOnClickWindowListener != null) {
                        mOnClickWindowListener.onClear(v);
                    }
                    break;
                case R.id.window_tvConfirm://确定
                    // The assignment runs first, so the host's onEnter can read the new selection
                    // through getConditionIds or getConIdAndNameList.
                    assignmentConfirmedList();
                    if (mOnClickWindowListener != null) {
                        mOnClickWindowListener.onEnter(v);
                    }
                    break;
                case R.id.window_btnSearch://搜索
                    // Restarts the current label from page 1 using the input text as the name
                    // filter. The adapter is cleared here as well, because filterHasMoreData may
                    // still be true from an earlier page.
                    pageNo = 0;
                    mRightAdapter.clear();
                    mProgressBar.setVisibility(View.VISIBLE);
                    getDataList(mSelectCondition);
                    if (mOnClickWindowListener != null) {
                        // The request is made first, so mExecuteSearch already reflects the
                        // current label. It is true only for the number labels that have no list,
                        // where the host runs the search itself.
                        if (mExecuteSearch) {//判断是否执行点击搜索监听事件
                            mOnClickWindowListener.onSearch(v);
                        }
                    }
                    break;
            }
        }

    };

    /**
     * 异步回调监听
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        // Parses a page for the label current at arrival. A state of 1 means success, and any
        // other state is treated as a failure with the server's message.
        @Override
        public void onResponseSucceed(String s, String bodyParameter) {
            // 隐藏加载进度
            mProgressBar.setVisibility(View.GONE);
            // A parse failure or a missing field throws into the catch below. The progress bar is
            // already hidden at that point.
            try {
                FilterConditionBackBean backBean = ParseUtils.parseJson(s, FilterConditionBackBean.class);
                // 判断状态
                if (backBean.getState() == 1) {
                    // The flag follows the server's own page numbers. With totalPage 3, a reply
                    // for pageNo 2 leaves more to load and a reply for pageNo 3 does not. A
                    // totalPage of 0 means there are no results.
                    if (backBean.getTotalPage() == 0) {
                        filterHasMoreData = false;
                    } else if (backBean.getTotalPage() == backBean.getPageNo()) {
                        filterHasMoreData = false;
                    } else {
                        filterHasMoreData = true;
                    }
                    // 循环遍历
                    for (FilterConditionBackBean.FilterResultEntity resultEntity : backBean.getResult()) {
                        // For these labels the name is copied into the id, so the ids stored when
                        // a row is tapped and later sent by getSelectIds or getConditionIds are
                        // the names.
                        if ("单号".equals(mSelectCondition) || "来源".equals(mSelectCondition)
                                || "物流公司".equals(mSelectCondition)) {//由于单号使用id传参所以将name赋值给id
                            resultEntity.setId(resultEntity.getName());
                        }
                        // The displayed name is replaced by the registration mark for the
                        // vehicle-plate label, and the id is left unchanged.
                        if ("车牌号".equals(mSelectCondition)) {//车牌号条件显示车牌号
                            resultEntity.setName(resultEntity.getRegistrationMark());
                        }
                        //找到已经选择的条件并根据id将该条件的状态设置为选择
                        for (int i = 0; i < getSelectList(mSelectCondition).size(); i++) {
                            if (resultEntity.getId().equals(getSelectList(mSelectCondition).get(i))) {
                                resultEntity.setCheckFlag(true);
                                break;
                            }
                        }
                    }
                    // This uses the local counter, so the "没有数据" message appears only for an empty
                    // first page and not when a later page is empty.
                    if (pageNo == 1 && backBean.getResult().size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    // The page is appended. The right list was already emptied in getDataList when
                    // starting over, so page 1 replaces and later pages extend.
                    mRightAdapter.addDataList(backBean.getResult());
                    mLvRightCondition.onRefreshComplete();//结束刷新
                } else {
                    // Stepping back means the next pull-up asks for the same page again.
                    pageNo--;
                    ZCUtils.showMsg(mActivity, backBean.getMessage());
                    mLvRightCondition.onRefreshComplete();//结束刷新
                }
            } catch (Exception e) {
                ZCUtils.showMsg(mActivity, "数据异常请稍后重试");
            }
        }

        // Called on transport failures. The page counter is stepped back so a retry repeats the
        // same page.
        @Override
        public void onResponseFailure(String s, String bodyParameter) {
            // 隐藏加载进度
            mProgressBar.setVisibility(View.GONE);
            mLvRightCondition.onRefreshComplete();//结束刷新
            pageNo--;
            // The message is chosen by substring. Timeouts and refused connections get fixed
            // texts, and anything else shows the raw failure text.
            if (s.contains("timed out") || s.contains("TimeoutException")) {
                ZCUtils.showMsg(mActivity, "连接超时，请稍候重试！");
            } else if (s.contains("refused")) {
                ZCUtils.showMsg(mActivity, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(mActivity, s);
            }
        }
    };

    /**
     * Null until the host sets it. Every callback site checks for null, so the window works
     * without a host listener.
     */
    private OnClickWindowListener mOnClickWindowListener = null;

    public OnClickWindowListener getOnClickWindowListener() {
        return mOnClickWindowListener;
    }

    public void setOnClickWindowListener(OnClickWindowListener onClickWindowListener) {
        mOnClickWindowListener = onClickWindowListener;
    }

    // 窗口点击事件回调
    public interface OnClickWindowListener {

        /**
         * Called after clear() has emptied the working lists and started reloading page 1.
         */
        void onClear(View view);

        /**
         * Called after the working lists have been assigned to the confirmed fields.
         */
        void onEnter(View view);

        /**
         * Called from the search button only when the current label has no value list.
         */
        void onSearch(View view);

        void onClick(View view);
    }

    /**
     * 清空某条件
     */
    private void clearPart(int position) {
        // Applies a tap to the working list of the current label and empties the selections whose
        // queries use it as a filter. It only changes lists. The ticks in the adapter are set by
        // the caller afterwards.
        if ("公司".equals(mSelectCondition)) {
            updateSelectData(position, mSelectComList);
            // With department type 3, a company change keeps the department choice. Types 2 and 3
            // query the same getDep endpoint, and this is the only place they differ.
            if (mDepUrlType != 3) {
                mSelectDepList.clear();
            }
            mSelectStaffList.clear();
            mSelectClientList.clear();
            // Vehicle type 0 filters by the selected companies and type 1 does not, so only type 0
            // loses its vehicle choice when companies change.
            if (mCarUrlType == 0) {
                mSelectCarList.clear();
            }
            mSelectStockList.clear();
            mSelectStorageList.clear();
            mSelectBatchTypeList.clear();
            mSelectBatchList.clear();
            // The "id,name" lists for warehouse, storage and batch are emptied along with their id
            // lists, so the pairs match the ids that remain.
            mSelComwarehouseList.clear();
            mSelComstorageList.clear();
            mSelBatchList.clear();
            // Base type 0 sends comIds from the company selection and type 1 does not, which is
            // why only type 0 is reset.
            if (mBaseUrlType == 0) {
                mSelectBaseList.clear();
            }
            mSelectStaffClientList.clear();
            mSelectInStockList.clear();
            mSelectOperatorList.clear();
        } else if ("部门".equals(mSelectCondition)) {
            updateSelectData(position, mSelectDepList);
            mSelectStaffList.clear();
        } else if ("职员".equals(mSelectCondition)) {
            updateSelectData(position, mSelectStaffList);
        } else if ("类型".equals(mSelectCondition)) {
            // The brand, mouth-size, spec and figure queries all send typeIds, so a type change
            // empties them. The same happens to their "id,name" twins.
            updateSelectData(position, mSelectSaleList);
            mSelectBrandList.clear();
            mSelectMouthSizeList.clear();
            mSelectSpecList.clear();
            mSelectFigureList.clear();
            updateSelectIdAndName(position, mSelSaleList);
            mSelBrandList.clear();
            mSelSpecList.clear();
            mSelFigureList.clear();
            mSelMouthSizeList.clear();
        } else if ("品牌".equals(mSelectCondition)) {
            // The spec, figure and mouth-size queries send tagIds from the brand selection, so
            // those are emptied when the brand changes.
            updateSelectData(position, mSelectBrandList);
            mSelectMouthSizeList.clear();
            mSelectSpecList.clear();
            mSelectFigureList.clear();
            updateSelectIdAndName(position, mSelBrandList);
            mSelSpecList.clear();
            mSelFigureList.clear();
            mSelMouthSizeList.clear();
        } else if ("出库类型".equals(mSelectCondition)) {
            updateSelectData(position, mSelectOutStockList);
        } else if ("口寸".equals(mSelectCondition)) {
            updateSelectData(position, mSelectMouthSizeList);
            updateSelectIdAndName(position, mSelMouthSizeList);
        } else if ("客户".equals(mSelectCondition)) {
            updateSelectData(position, mSelectClientList);
        } else if ("车辆".equals(mSelectCondition)) {
            updateSelectData(position, mSelectCarList);
        } else if ("派车单号".equals(mSelectCondition)) {
            //派车单号没有对应的集合
        } else if ("区域".equals(mSelectCondition)) {
            updateSelectData(position, mSelectRegionList);
        } else if ("市".equals(mSelectCondition)) {
            updateSelectData(position, mSelectCityList);
        } else if ("送货方式".equals(mSelectCondition)) {
            updateSelectData(position, mSelectDeliveryModeList);
        } else if ("结算方式".equals(mSelectCondition)) {
            updateSelectData(position, mSelectSettlementWayList);
        } else if ("仓库".equals(mSelectCondition)) {
            // The storage query sends comWarehouseIds from this list, so storage choices are reset
            // when the warehouse choice changes.
            updateSelectData(position, mSelectStockList);
            updateSelectIdAndName(position, mSelComwarehouseList);
            mSelectStorageList.clear();
            mSelComstorageList.clear();
        } else if ("货位".equals(mSelectCondition)) {
            updateSelectData(position, mSelectStorageList);
            updateSelectIdAndName(position, mSelComstorageList);
        } else if ("批次分类".equals(mSelectCondition)) {
            // Batch type 0 sends the chosen batch sorts as goodsBatchSorts, so batch choices are
            // reset.
            updateSelectData(position, mSelectBatchTypeList);
            mSelectBatchList.clear();
            mSelBatchList.clear();
        } else if ("批次".equals(mSelectCondition)) {
            updateSelectData(position, mSelectBatchList);
            updateSelectIdAndName(position, mSelBatchList);
        } else if ("规格".equals(mSelectCondition)) {
            // The figure query sends standardIds and the mouth-size query sends standardIds too,
            // so both are reset after a spec change.
            updateSelectData(position, mSelectSpecList);
            mSelectFigureList.clear();
            mSelectMouthSizeList.clear();
            updateSelectIdAndName(position, mSelSpecList);
            mSelFigureList.clear();
            mSelMouthSizeList.clear();
        } else if ("花纹".equals(mSelectCondition)) {
            // The mouth-size query sends patternIds, so a figure change resets the mouth-size
            // choice.
            updateSelectData(position, mSelectFigureList);
            mSelectMouthSizeList.clear();
            updateSelectIdAndName(position, mSelFigureList);
            mSelMouthSizeList.clear();
        } else if ("客户分类".equals(mSelectCondition)) {
            updateSelectData(position, mSelectClientTypeList);
        } else if ("客户类型".equals(mSelectCondition)) {
            updateSelectData(position, mSelectClientType2List);
        } else if ("生产厂商".equals(mSelectCondition)) {
            updateSelectData(position, mSelectManufacturerList);
        } else if ("发票类型".equals(mSelectCondition)) {
            updateSelectData(position, mSelectInvoiceTypeList);
        } else if ("基地".equals(mSelectCondition)) {
            // Warehouse types 0 and 2 send baseIds from this list, so the warehouse choice and its
            // pairs are reset.
            updateSelectData(position, mSelectBaseList);
            mSelectStockList.clear();
            mSelComwarehouseList.clear();
        } else if ("病因".equals(mSelectCondition)) {
            updateSelectData(position, mSelectPathogenyList);
        } else if ("结果".equals(mSelectCondition)) {
            updateSelectData(position, mSelectResultList);
        } else if ("鉴定结果".equals(mSelectCondition)) {
            updateSelectData(position, mSelectIdentificationResultList);
        } else if ("省份".equals(mSelectCondition) || "省".equals(mSelectCondition)) {
            // The county query sends provinceIds and cityIds, so a change of province or city
            // resets the county choice.
            updateSelectData(position, mSelectProvincetList);
            mSelectCountyList.clear();
        } else if ("地市".equals(mSelectCondition)) {
            updateSelectData(position, mSelectLocalMarketList);
            mSelectCountyList.clear();
        } else if ("县(市)".equals(mSelectCondition)) {
            updateSelectData(position, mSelectCountyList);
        } else if ("职员(客户)".equals(mSelectCondition)) {
            updateSelectData(position, mSelectStaffClientList);
        } else if ("厂商".equals(mSelectCondition) || "供应商".equals(mSelectCondition)) {
            updateSelectData(position, mSelectFirmList);
        } else if ("入库方式".equals(mSelectCondition)) {
            updateSelectData(position, mSelectInStockList);
        } else if ("分类".equals(mSelectCondition)) {
            updateSelectData(position, mSelectClassList);
        } else if ("操作员".equals(mSelectCondition)) {
            updateSelectData(position, mSelectOperatorList);
        } else if ("物流公司".equals(mSelectCondition)) {
            updateSelectData(position, mSelectLogisticsCompanyList);
        } else if ("单号".equals(mSelectCondition)) {
            updateSelectData(position, mSelectOrderList);
        } else if ("来源".equals(mSelectCondition)) {
            updateSelectData(position, mSelectSourceList);
        } else if ("开票单位".equals(mSelectCondition)) {
            updateSelectData(position, mSelectUnitList);
        } else if ("扩展1".equals(mSelectCondition)) {
            updateSelectData(position, mSelectExtend1List);
        } else if ("开发标志".equals(mSelectCondition)) {
            updateSelectData(position, mSelectDevlopSignList);
        } else if ("出库方式".equals(mSelectCondition)) {
            updateSelectData(position, mSelectStoreStyleList);
        } else if ("职员类型".equals(mSelectCondition)) {
            updateSelectData(position, mSelectPersonTypeList);
        } else if ("胎号状态".equals(mSelectCondition)) {
            updateSelectData(position, mSelectTyreStatusList);
        } else if ("车牌号".equals(mSelectCondition)) {
            updateSelectData(position, mSelectCarTagList);
        } else if ("标签".equals(mSelectCondition)) {
            updateSelectData(position, mSelectLabelList);
        }
    }

    /**
     * 清空条件
     * <p>
     * 要添加新条件, 到这个方法中新建对应类型的集合, 并挂号
     */
    private void clearList() {
        // Empties each working id list and each "id,name" working list, and leaves the labels' URL
        // types, comId and the input text alone.
        mSelectComList.clear();
        mSelectDepList.clear();
        mSelectStaffList.clear();
        mSelectSaleList.clear();
        mSelectBrandList.clear();
        mSelectOutStockList.clear();
        mSelectMouthSizeList.clear();
        mSelectClientList.clear();
        mSelectCarList.clear();
        mSelectRegionList.clear();
        mSelectCityList.clear();
        mSelectDeliveryModeList.clear();
        mSelectSettlementWayList.clear();
        mSelectStockList.clear();
        mSelectStorageList.clear();
        mSelectBatchTypeList.clear();
        mSelectBatchList.clear();
        mSelectSpecList.clear();
        mSelectFigureList.clear();
        mSelectClientTypeList.clear();
        mSelectClientType2List.clear();
        mSelectManufacturerList.clear();
        mSelectInvoiceTypeList.clear();
        mSelectBaseList.clear();
        mSelectPathogenyList.clear();
        mSelectResultList.clear();
        mSelectIdentificationResultList.clear();
        mSelectProvincetList.clear();
        mSelectLocalMarketList.clear();
        mSelectCountyList.clear();
        mSelectStaffClientList.clear();
        mSelectFirmList.clear();
        mSelectInStockList.clear();
        mSelectClassList.clear();
        mSelectOperatorList.clear();
        mSelectLogisticsCompanyList.clear();
        mSelectOrderList.clear();
        mSelectSourceList.clear();
        mSelectUnitList.clear();
        mSelectExtend1List.clear();
        mSelectDevlopSignList.clear();
        mSelectStoreStyleList.clear();
        mSelectPersonTypeList.clear();
        mSelectTyreStatusList.clear();
        mSelSaleList.clear();
        mSelBrandList.clear();
        mSelSpecList.clear();
        mSelFigureList.clear();
        mSelMouthSizeList.clear();
        mSelectCarTagList.clear();
        mSelectLabelList.clear();
        mSelComwarehouseList.clear();
        mSelComstorageList.clear();
        mSelBatchList.clear();
    }

    /**
     * 把选择的条件集合赋值给确定条件集合
     * <p>
     * 要添加新条件, 到这个方法中新建对应类型的集合, 并挂号
     */
    private void assignmentConfirmedList() {
        // Each confirmed field now references the same list object as its working field. Later
        // taps, clear() and setDefaultCondition therefore change the confirmed values too until
        // the next assignment.
        mConfirmedComList = mSelectComList;
        mConfirmedDepList = mSelectDepList;
        mConfirmedStaffList = mSelectStaffList;
        mConfirmedSaleList = mSelectSaleList;
        mConfirmedBrandList = mSelectBrandList;
        mConfirmedOutStockList = mSelectOutStockList;
        mConfirmedMouthSizeList = mSelectMouthSizeList;
        mConfirmedClientList = mSelectClientList;
        mConfirmedCarList = mSelectCarList;
        mConfirmedRegionList = mSelectRegionList;
        mConfirmedCityList = mSelectCityList;
        mConfirmedDeliveryModeList = mSelectDeliveryModeList;
        mConfirmedSettlementWayList = mSelectSettlementWayList;
        mConfirmedStockList = mSelectStockList;
        mConfirmedStorageList = mSelectStorageList;
        mConfirmedBatchTypeList = mSelectBatchTypeList;
        mConfirmedBatchList = mSelectBatchList;
        mConfirmedSpecList = mSelectSpecList;
        mConfirmedFigureList = mSelectFigureList;
        mConfirmedClientTypeList = mSelectClientTypeList;
        mConfirmedClientType2List = mSelectClientType2List;
        mConfirmedManufacturerList = mSelectManufacturerList;
        mConfirmedInvoiceTypeList = mSelectInvoiceTypeList;
        mConfirmedBaseList = mSelectBaseList;
        mConfirmedPathogenyList = mSelectPathogenyList;
        mConfirmedResultList = mSelectResultList;
        mConfirmedIdentificationResultList = mSelectIdentificationResultList;
        mConfirmedProvincetList = mSelectProvincetList;
        mConfirmedLocalMarketList = mSelectLocalMarketList;
        mConfirmedCountyList = mSelectCountyList;
        mConfirmedStaffClientList = mSelectStaffClientList;
        mConfirmedFirmList = mSelectFirmList;
        mConfirmedInStockList = mSelectInStockList;
        mConfirmedClassList = mSelectClassList;
        mConfirmedOperatorList = mSelectOperatorList;
        mConfirmedLogisticsCompanyList = mSelectLogisticsCompanyList;
        mConfirmedOrderList = mSelectOrderList;
        mConfirmedSourceList = mSelectSourceList;
        mConfirmedUnitList = mSelectUnitList;
        mConfirmedExtend1List = mSelectExtend1List;
        mConfirmedDevlopSignList = mSelectDevlopSignList;
        mConfirmedStoreStyleList = mSelectStoreStyleList;
        mConfirmedPersonTypeList = mSelectPersonTypeList;
        mConfirmedTyreStatusList = mSelectTyreStatusList;
        mConfirmedCarTagList = mSelectCarTagList;
        mConfirmedLabelList = mSelectLabelList;
        // The "id,name" confirmed fields follow the same reference assignment as the id lists
        // above.
        mConSaleList = mSelSaleList;
        mConBrandList = mSelBrandList;
        mConSpecList = mSelSpecList;
        mConFigureList = mSelFigureList;
        mConMouthSizeList = mSelMouthSizeList;
        mConComwarehouseList = mSelComwarehouseList;
        mConComstorageList = mSelComstorageList;
        mConBatchList = mSelBatchList;
    }

    /**
     * 根据Id更新该条件的是否选择状态
     */
    private void updateSelectData(int position, List<String> list) {
        // The tapped row's current flag decides the action. Unticked means add and ticked means
        // remove.
        boolean isChecked = ((FilterConditionBackBean.FilterResultEntity) mRightAdapter.getItem(position)).isCheckFlag();//获取该条件的状态
        isChecked = !isChecked;
        String id = ((FilterConditionBackBean.FilterResultEntity) mRightAdapter.getItem(position)).getId();//获取Id
        // For a single-choice label, ticking a row replaces the whole selection and unticks every
        // row in the adapter. The caller then ticks the tapped row. For example, with ["4"]
        // selected, tapping row id "9" leaves ["9"].
        if (isSingleCondition() && isChecked) {//判断是否为单选条件 和该条件的状态
            list.clear();//由于为单选状态所以删除所有的该条件的状态
            mRightAdapter.clearCheckState();//并将所有该条件的状态设为非选择状态
            list.add(id);//根据Id加入该条件的选择状态
        } else if (!isSingleCondition() && isChecked) {//多选且为选中
            boolean absent = true;
            for (String list2 : list) {//循环遍历获取的list集合
                if (list2.equals(id)) {//判断list集合是不是包含id
                    absent = false;
                    break;
                }
            }
            if (absent) {
                list.add(id);
            }
        } else {
            // Unticking removes the first equal id. This is the same for single-choice and
            // multi-choice labels.
            boolean present = false;
            for (String list2 : list) {
                if (list2.equals(id)) {
                    present = true;
                    break;
                }
            }
            if (present) {
                list.remove(id);
            }
        }
    }

    /**
     * 根据Id和name更新该条件的是否选择状态
     */
    private void updateSelectIdAndName(int position, List<String> list) {
        // Mirrors updateSelectData for the "id,name" lists. Every caller in clearPart runs
        // updateSelectData on the same row first. In the single-choice case that unticks all rows,
        // but the tapped row was already unticked, so the flag read here is the same.
        boolean isChecked = ((FilterConditionBackBean.FilterResultEntity) mRightAdapter.getItem(position)).isCheckFlag();
        isChecked = !isChecked;
        String id = ((FilterConditionBackBean.FilterResultEntity) mRightAdapter.getItem(position)).getId();
        String name = ((FilterConditionBackBean.FilterResultEntity) mRightAdapter.getItem(position)).getName();
        if (isSingleCondition() && isChecked) {
            list.clear();//由于为单选状态所以删除所有的该条件的状态
            // The entry is built as id + "," + name, for example id "7" and name "A" give "7,A".
            // Removal later matches the whole pair, so a renamed row would not match.
            list.add(id + "," + name);
        } else if (!isSingleCondition() && isChecked) {
            boolean flag = true;
            for (String item : list) {
                if (item.equals(id + "," + name)) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                list.add(id + "," + name);
            }
        } else {
            boolean flag = false;
            for (String list2 : list) {
                if (list2.equals(id + "," + name)) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                list.remove(id + "," + name);
            }
        }
    }

    /**
     * 根据不同的条件获取数据
     * <p>
     * 要添加新条件, 到这个方法中获取数据
     */
    private void getDataList(String condition) {
        // Calls within 200 ms of the previous load are dropped. The progress bar is hidden and
        // pageNo is left unchanged, so a later call asks for the same page.
        if (System.currentTimeMillis() - lastTime < 200) {
            mProgressBar.setVisibility(View.GONE);
            return;
        }
        // When no further pages are expected, the list starts over. When more pages are expected,
        // the new page is appended to what is shown.
        if (!filterHasMoreData) {
            mRightAdapter.clear();
        }
        lastTime = System.currentTimeMillis();
        // Starts false for every load, and only the number labels without a list set it back to
        // true below.
        mExecuteSearch = false;//默认为不执行点击搜索监听事件
        // Incremented before any branch runs, including the local lists and the labels without a
        // list, so those also advance the counter.
        pageNo++;
        String url = "";
        // The company list searches by name. Types 0 and 1 send it as comName, and types 2 and 3
        // send it as nameOrShortName. Type 3 also sends storeLimitSign=1.
        if ("公司".equals(condition)) {
            RequestParams params = new RequestParams();
            if (mComUrlType == 0) {
                url = base_url + "/MobilePhoneOrderAction.do";
                url += "?method=getComList";
                //公司名称 短名
                params.addBodyParameter("comName", mEtInput.getText().toString().trim());
            } else if (mComUrlType == 1) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getCom";
                //公司名称 短名
                params.addBodyParameter("comName", mEtInput.getText().toString().trim());
            } else if (mComUrlType == 2) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getCom";
                //按公司名称(或简称)查询
                params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
            } else if (mComUrlType == 3) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getCom";
                params.addBodyParameter("storeLimitSign", "1");
                params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
            } else {
                Log.e("compoundConditionWindow", "未知公司URL");
                return;
            }
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            netUtil.getNetPostRequest(url, params);
        } else if ("部门".equals(condition)) {
            RequestParams params = new RequestParams();
            // The endpoint depends on the department type. The company filter below is either
            // comId or the company selection.
            if (mDepUrlType == 0) {
                url = base_url + "/MobilePhoneOrderAction.do";
                url += "?method=getDepList";
            } else if (mDepUrlType == 1) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getDepWidthCom";
            } else if (mDepUrlType == 2) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getDep";
            } else if (mDepUrlType == 3) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getDep";
            } else {
                Log.e("compoundConditionWindow", "未知部门URL");
                return;
            }
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            //部门名称
            params.addBodyParameter("depName", mEtInput.getText().toString().trim());
            // This comId check is repeated in many branches. A non-empty comId wins over the ids
            // selected under "公司".
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            netUtil.getNetPostRequest(url, params);
        } else if ("职员".equals(condition)) {
            RequestParams params = new RequestParams();
            // Six staff endpoints. Type 5 is the getComPersonnel endpoint of type 1 with
            // workTimeSign=1 added.
            if (mStaffUrlType == 0) {
                url = base_url + "/PhoneCoordinateAction.do";
                url += "?method=getComPersonnelForRealTimePosition";
            } else if (mStaffUrlType == 1) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getComPersonnel";
            } else if (mStaffUrlType == 2) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getComPersonnelOfWorkLog";
            } else if (mStaffUrlType == 3) {
                url = base_url + "/PhoneComPersonnelAttenceAction.do";
                url += "?method=getComPersonnel";
            } else if (mStaffUrlType == 4) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getComPersonnelOfSell";
            } else if (mStaffUrlType == 5) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getComPersonnel";
                params.addBodyParameter("workTimeSign", "1");
            } else {
                Log.e("compoundConditionWindow", "未知职员URL");
                return;
            }
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            //部门ids 格式:id1,id2,id3
            params.addBodyParameter("depIds", getSelectIds("部门"));
            //职员名称
            params.addBodyParameter("comPersonnelName", mEtInput.getText().toString().trim());
            netUtil.getNetPostRequest(url, params);
        } else if ("类型".equals(condition)) {
            RequestParams params = new RequestParams();
            // Type variants differ in endpoint and in which name field carries the input. Types 2
            // and 4 also honour fromQzc, and type 5 adds goodsClassId.
            if (mSaleUrlType == 0) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getTypeFromSell";
                //型号名称
                params.addBodyParameter("typeName", mEtInput.getText().toString().trim());
            } else if (mSaleUrlType == 1) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getType";
                params.addBodyParameter("notForbid", "1");
                //型号名称
                params.addBodyParameter("typeName", mEtInput.getText().toString().trim());
            } else if (mSaleUrlType == 2) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getTypeFromStore";
                //型号名称
                params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
                if (fromQzc) {
                    params.addBodyParameter("frontComWarehouseSign", "1");
                }
            } else if (mSaleUrlType == 3) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getTypeFromComJudge";
                //型号名称
                params.addBodyParameter("typeName", mEtInput.getText().toString().trim());
            } else if (mSaleUrlType == 4) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getTypeFromStore";
                //型号名称
                params.addBodyParameter("typeName", mEtInput.getText().toString().trim());
                if (fromQzc) {
                    params.addBodyParameter("frontComWarehouseSign", "1");
                }
            } else if (mSaleUrlType == 5) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getType";
                params.addBodyParameter("goodsClassId", mClassId);
                params.addBodyParameter("notForbid", "1");
                params.addBodyParameter("typeName", mEtInput.getText().toString().trim());
            } else if (mSaleUrlType == 6) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getGoodsCondition4Fluctuation";
                params.addBodyParameter("goodsProperty", "jcType");
                params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
            } else if (mSaleUrlType == 7) {
                url = base_url + "/PhoneNewTyreNumStoreAction.do";
                url += "?method=getType";
                //型号名称
                params.addBodyParameter("typeName", mEtInput.getText().toString().trim());
            } else {
                Log.e("compoundConditionWindow", "未知类型URL");
                return;
            }
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            netUtil.getNetPostRequest(url, params);
        } else if ("品牌".equals(condition)) {
            RequestParams params = new RequestParams();
            // Brand variants. Types 1, 4 and 6 send depId from getDepId, type 6 adds goodsClassId
            // and type 7 adds clientId.
            if (mBrandUrlType == 0) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getTagFromSell";
                //品牌名称
                params.addBodyParameter("tagName", mEtInput.getText().toString().trim());
            } else if (mBrandUrlType == 1) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getTag";
                params.addBodyParameter("notForbid", "1");
                //品牌名称
                params.addBodyParameter("tagName", mEtInput.getText().toString().trim());
                params.addBodyParameter("depId", getDepId());
            } else if (mBrandUrlType == 2) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getTagFromStore";
                //品牌名称
                params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
                if (fromQzc) {
                    params.addBodyParameter("frontComWarehouseSign", "1");
                }
            } else if (mBrandUrlType == 3) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getTagFromComJudge";
                //品牌名称
                params.addBodyParameter("tagName", mEtInput.getText().toString().trim());
            } else if (mBrandUrlType == 4) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getTag";
                //品牌名称
                params.addBodyParameter("tagName", mEtInput.getText().toString().trim());
                params.addBodyParameter("depId", getDepId());
            } else if (mBrandUrlType == 5) {
                url = base_url + "/PhoneNewTyreNumStoreAction.do";
                url += "?method=getTagFromSell";
                //品牌名称
                params.addBodyParameter("tagName", mEtInput.getText().toString().trim());
            } else if (mBrandUrlType == 6) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getTag";
                params.addBodyParameter("goodsClassId", mClassId);
                params.addBodyParameter("notForbid", "1");
                //品牌名称
                params.addBodyParameter("tagName", mEtInput.getText().toString().trim());
                params.addBodyParameter("depId", getDepId());
            } else if (mBrandUrlType == 7) {
                url = base_url + "/MobilePhoneBuildInvoiceAction.do";
                url += "?method=getTagList";
                // 客户ID
                params.addBodyParameter("clientId", mClientId);
                //品牌名称
                params.addBodyParameter("tagName", mEtInput.getText().toString().trim());
            } else if (mBrandUrlType == 8) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getGoodsCondition4Fluctuation";
                params.addBodyParameter("goodsProperty", "jcTag");
                params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
            } else if (mBrandUrlType == 9) {
                url = base_url + "/PhoneNewTyreNumStoreAction.do";
                url += "?method=getTag";
                //品牌名称
                params.addBodyParameter("tagName", mEtInput.getText().toString().trim());
            } else {
                Log.e("compoundConditionWindow", "未知品牌URL");
                return;
            }
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            //型号ids 格式:id1,id2,id3
            params.addBodyParameter("typeIds", getSelectIds("类型"));
            netUtil.getNetPostRequest(url, params);
        } else if ("出库类型".equals(condition)) {//经过处理不需要获取网络数据
            // A fixed local list with numeric ids and no request. Because nothing arrives through
            // the response listener, rows are ticked here from the working list, and the progress
            // and pull state are ended directly.
            mRightAdapter.clear();
            List<FilterConditionBackBean.FilterResultEntity> list = new ArrayList<>();
            list.add(new FilterConditionBackBean.FilterResultEntity("0", "不包含退货"));
            list.add(new FilterConditionBackBean.FilterResultEntity("1", "销售"));
            list.add(new FilterConditionBackBean.FilterResultEntity("2", "三包"));
            list.add(new FilterConditionBackBean.FilterResultEntity("3", "其它"));
            list.add(new FilterConditionBackBean.FilterResultEntity("11", "服务"));
            list.add(new FilterConditionBackBean.FilterResultEntity("6", "退货"));
            list.add(new FilterConditionBackBean.FilterResultEntity("13", "折扣"));
            for (FilterConditionBackBean.FilterResultEntity resultEntity : list) {
                for (int i = 0; i < mSelectOutStockList.size(); i++) {
                    if (resultEntity.getId().equals(mSelectOutStockList.get(i))) {
                        resultEntity.setCheckFlag(true);
                        break;
                    }
                }
            }
            mRightAdapter.addDataList(list);
            mLvRightCondition.onRefreshComplete();//结束刷新
            mProgressBar.setVisibility(View.GONE);
        } else if ("口寸".equals(condition)) {
            RequestParams params = new RequestParams();
            // Mouth-size variants. The request below also sends every upstream product filter:
            // type, brand, spec and figure ids.
            if (mMouthSizeUrlType == 0) {
                url = base_url + "/MobilePhoneSellAction.do";
                url += "?method=getMouthSize";
                //口寸名称
                params.addBodyParameter("mouthSizeName", mEtInput.getText().toString().trim());
                params.addBodyParameter("notForbid", "1");
            } else if (mMouthSizeUrlType == 1) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getMouthSizeFromStore";
                params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
                if (fromQzc) {
                    params.addBodyParameter("frontComWarehouseSign", "1");
                }
            } else if (mMouthSizeUrlType == 2) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getMouthSizeFromComJudge";
                //口寸名称
                params.addBodyParameter("mouthSizeName", mEtInput.getText().toString().trim());
            } else if (mMouthSizeUrlType == 3) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getMouthSizeFromSell";
                //口寸名称
                params.addBodyParameter("mouthSizeName", mEtInput.getText().toString().trim());
            } else if (mMouthSizeUrlType == 4) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getMouthSize";
                //口寸名称
                params.addBodyParameter("mouthSizeName", mEtInput.getText().toString().trim());
            } else if (mMouthSizeUrlType == 5) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getMouthSize";
                params.addBodyParameter("notForbid", "1");
                params.addBodyParameter("goodsClassId", mClassId);
                //口寸名称
                params.addBodyParameter("mouthSizeName", mEtInput.getText().toString().trim());

            } else if (mMouthSizeUrlType == 6) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getGoodsCondition4Fluctuation";
                params.addBodyParameter("goodsProperty", "jcMouthSize");
                params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
            } else if (mMouthSizeUrlType == 7) {
                url = base_url + "/PhoneNewTyreNumStoreAction.do";
                url += "?method=getMouthSize";
                //口寸名称
                params.addBodyParameter("mouthSizeName", mEtInput.getText().toString().trim());
            } else {
                Log.e("compoundConditionWindow", "未知口寸URL");
                return;
            }
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            Log.i("口寸size：", "" + mMouthSizeUrlType);
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            // 型号ids 格式:id1,id2,id3
            params.addBodyParameter("typeIds", getSelectIds("类型"));
            // 品牌ids 格式:id1,id2,id3
            params.addBodyParameter("tagIds", getSelectIds("品牌"));
            // 规格ids 格式:id1,id2,id3
            params.addBodyParameter("standardIds", getSelectIds("规格"));
            // 花纹ids 格式:id1,id2,id3
            params.addBodyParameter("patternIds", getSelectIds("花纹"));
            netUtil.getNetPostRequest(url, params);
        } else if ("客户".equals(condition)) {
            // The client query has no comId override. It always filters by the ids selected under
            // "公司".
            if (mClientUrlType == 0) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getClient";
            } else if (mClientUrlType == 1) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getClientOfWorkLog";
            } else if (mClientUrlType == 2) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getClientOfOutStore";
            } else if (mClientUrlType == 3) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getClientModifyOfWorkLog";
            } else {
                Log.e("compoundConditionWindow", "未知客户URL");
                return;
            }
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            //公司ids 格式:id1,id2,id3
            params.addBodyParameter("comIds", getSelectIds("公司"));
            // 客户名称
            params.addBodyParameter("clientName", mEtInput.getText().toString().trim());
            netUtil.getNetPostRequest(url, params);
        } else if ("车辆".equals(condition)) {
            // The endpoint comes from Murl.getComCar, not from base_url. The type only decides
            // whether the company selection is sent.
            String carUrl = Murl.getComCar(mContext);
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            if (mCarUrlType == 0) {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            } else if (mCarUrlType == 1) {
                //不按公司过滤
            } else {
                Log.e("compoundConditionWindow", "未知车辆URL");
                return;
            }
            //按车牌号查询
            params.addBodyParameter("num", mEtInput.getText().toString().trim());
            netUtil.getNetPostRequest(carUrl, params);
        } else if ("派车单号".equals(condition)) {//经过处理不需要获取网络数据
            // These number labels have no value list. The load only hides the progress bar and
            // lets the search button hand the typed number to the host's onSearch.
            mProgressBar.setVisibility(View.GONE);
            mExecuteSearch = true;
        } else if ("发货单号".equals(condition)) {//经过处理不需要获取网络数据
            mProgressBar.setVisibility(View.GONE);
            mExecuteSearch = true;
        } else if ("区域".equals(condition)) {
            // Area has two endpoints picked by mAreaType. The area name and company filter are
            // sent for both.
            if (mAreaType == 0) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getAreaOfSell";
            } else if (mAreaType == 1) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getArea";
            } else {
                Log.e("compoundConditionWindow", "未知区域URL");
            }
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            //区域名称
            params.addBodyParameter("areaName", mEtInput.getText().toString().trim());
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            netUtil.getNetPostRequest(url, params);
        } else if ("市".equals(condition)) {
            RequestParams params = new RequestParams();
            // City variants. Type 1 filters by the province chosen under "省", and type 2 sends the
            // input as cityName instead of areaName.
            if (mCityType == 0) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getCityOfSell";
                //区域名称
                params.addBodyParameter("areaName", mEtInput.getText().toString().trim());
            } else if (mCityType == 1) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getCityClientSum";
                //省ids 格式:id1,id2,id3
                params.addBodyParameter("provinceId", getSelectIds("省"));
                //城市名称
                params.addBodyParameter("areaName", mEtInput.getText().toString().trim());
            } else if (mCityType == 2) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getClientCity";
                //城市名称
                params.addBodyParameter("cityName", mEtInput.getText().toString().trim());
            } else {
                Log.e("compoundConditionWindow", "未知市URL");
            }
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            netUtil.getNetPostRequest(url, params);
        } else if ("送货方式".equals(condition)) {
            // A single endpoint. The input is sent as name.
            url = base_url + "/MobilePhoneSendGoodsAction.do";
            url += "?method=getSendMode";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            //名称
            params.addBodyParameter("name", mEtInput.getText().toString().trim());
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            netUtil.getNetPostRequest(url, params);
        } else if ("结算方式".equals(condition)) {
            // A single endpoint. The input is sent as sellSettlementWayName.
            url = base_url + "/MobilePhoneOrderAction.do";
            url += "?method=getSellSettlementWayList";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            //结算方式名称
            params.addBodyParameter("sellSettlementWayName", mEtInput.getText().toString().trim());
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            netUtil.getNetPostRequest(url, params);
        } else if ("仓库".equals(condition)) {
            RequestParams params = new RequestParams();
            // Warehouse variants. Types 0 and 2 filter by the bases currently selected, and type 2
            // also sends searchStoreSign=1.
            if (mHouseType == 0) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getComWarehouseWithoutPurview";
                //仓库名称
                params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
                params.addBodyParameter("baseIds", getSelectIds("基地"));
            } else if (mHouseType == 1) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getComWarehouseWithStore";
                //仓库名称
                params.addBodyParameter("comWarehouseName", mEtInput.getText().toString().trim());
            } else if (mHouseType == 2) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getComWarehouseWithoutPurview";
                //仓库名称
                params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
                params.addBodyParameter("baseIds", getSelectIds("基地"));
                params.addBodyParameter("searchStoreSign", "1");
            } else {
                Log.e("compoundConditionWindow", "未知市URL");
            }
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            netUtil.getNetPostRequest(url, params);
        } else if ("货位".equals(condition)) {
            // Storage locations are filtered by the warehouses selected, which is why a warehouse
            // change resets storage in clearPart.
            url = base_url + "/MobilePhoneAction.do";
            url += "?method=getComStorageWithoutPurview";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            //仓库ID 格式:ID1,id2,id3
            params.addBodyParameter("comWarehouseIds", getSelectIds("仓库"));
            //名称/短名
            params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
            netUtil.getNetPostRequest(url, params);
        } else if ("批次分类".equals(condition)) {
            // The batch-sort query always filters by the company selection and ignores comId.
            url = base_url + "/MobilePhoneAction.do";
            url += "?method=getGoodsBatchSortWithoutPurview";
            RequestParams params = new RequestParams();
            //分类名称/缩写
            params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            //公司ids 格式:id1,id2,id3
            params.addBodyParameter("comIds", getSelectIds("公司"));
            netUtil.getNetPostRequest(url, params);
        } else if ("批次".equals(condition)) {
            RequestParams params = new RequestParams();
            // Batch variants. Only type 0 filters by the chosen batch sorts. Types 1 and 2 search
            // by name only.
            if (mBatchUrlType == 0) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getGoodsBatchWithoutPurview";
                //批次分类ids 格式:id1,id2,id3
                params.addBodyParameter("goodsBatchSorts", getSelectIds("批次分类"));
                //名称/短名
                params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
            } else if (mBatchUrlType == 1) {
                url = base_url + "/PhoneComJudgeRealAction.do";
                url += "?method=getOldBatchFromJudgeReal";
                // 名称/短名
                params.addBodyParameter("name", mEtInput.getText().toString().trim());
            } else if (mBatchUrlType == 2) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getOldBatchWithoutPurview";
                // 名称/短名
                params.addBodyParameter("name", mEtInput.getText().toString().trim());
            } else {
                Log.e("compoundConditionWindow", "未知批次URL");
                return;
            }
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            netUtil.getNetPostRequest(url, params);
        } else if ("规格".equals(condition)) {
            RequestParams params = new RequestParams();
            // Spec variants. Every variant is also filtered by the chosen types and brands below.
            if (mSpecUrlType == 0) {
                url = base_url + "/PhoneNewTyreNumStoreAction.do";
                url += "?method=getStandardFromSell";
                //规格名称
                params.addBodyParameter("standardName", mEtInput.getText().toString().trim());
            } else if (mSpecUrlType == 1) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getStandard";
                params.addBodyParameter("notForbid", "1");
                //规格名称
                params.addBodyParameter("standardName", mEtInput.getText().toString().trim());
            } else if (mSpecUrlType == 2) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getStandardFromStore";
                //规格名称
                params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
                if (fromQzc) {
                    params.addBodyParameter("frontComWarehouseSign", "1");
                }
            } else if (mSpecUrlType == 3) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getStandardFromSell";
                //规格名称
                params.addBodyParameter("standardName", mEtInput.getText().toString().trim());
            } else if (mSpecUrlType == 4) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getStandardFromComJudge";
                //规格名称
                params.addBodyParameter("standardName", mEtInput.getText().toString().trim());
            } else if (mSpecUrlType == 5) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getStandardFromStore";
                //规格名称
                params.addBodyParameter("standardName", mEtInput.getText().toString().trim());
                if (fromQzc) {
                    params.addBodyParameter("frontComWarehouseSign", "1");
                }
            } else if (mSpecUrlType == 6) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getStandard";
                // 规格名称
                params.addBodyParameter("standardName", mEtInput.getText().toString().trim());
            } else if (mSpecUrlType == 7) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getStandard";
                params.addBodyParameter("notForbid", "1");
                params.addBodyParameter("goodsClassId", mClassId);
                //规格名称
                params.addBodyParameter("standardName", mEtInput.getText().toString().trim());
            } else if (mSpecUrlType == 8) {
                url = base_url + "/MobilePhoneBuildInvoiceAction.do";
                url += "?method=getStandardList";
                // 客户ID
                params.addBodyParameter("clientId", mClientId);
                // 规格名称
                params.addBodyParameter("standardName", mEtInput.getText().toString().trim());
            } else if (mSpecUrlType == 9) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getGoodsCondition4Fluctuation";
                params.addBodyParameter("goodsProperty", "jcStandard");
                params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
            } else if (mSpecUrlType == 10) {
                url = base_url + "/PhoneNewTyreNumStoreAction.do";
                url += "?method=getStandard";
                //规格名称
                params.addBodyParameter("standardName", mEtInput.getText().toString().trim());
            } else {
                Log.e("compoundConditionWindow", "未知规格URL");
                return;
            }
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            // 型号ids 格式:id1,id2,id3
            params.addBodyParameter("typeIds", getSelectIds("类型"));
            // 品牌ids 格式:id1,id2,id3
            params.addBodyParameter("tagIds", getSelectIds("品牌"));
            netUtil.getNetPostRequest(url, params);
        } else if ("花纹".equals(condition)) {
            RequestParams params = new RequestParams();
            // Figure variants. Each is filtered by the chosen types, brands and specs.
            if (mFigureUrlType == 0) {
                url = base_url + "/PhoneNewTyreNumStoreAction.do";
                url += "?method=getPatternFromSell";
                //花纹名称
                params.addBodyParameter("patternName", mEtInput.getText().toString().trim());
            } else if (mFigureUrlType == 1) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getPattern";
                params.addBodyParameter("notForbid", "1");
                //花纹名称
                params.addBodyParameter("patternName", mEtInput.getText().toString().trim());
            } else if (mFigureUrlType == 2) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getPatternFromStore";
                //花纹名称
                params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
                if (fromQzc) {
                    params.addBodyParameter("frontComWarehouseSign", "1");
                }
            } else if (mFigureUrlType == 3) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getPatternFromSell";
                //花纹名称
                params.addBodyParameter("patternName", mEtInput.getText().toString().trim());
            } else if (mFigureUrlType == 4) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getPatternFromComJudge";
                //花纹名称
                params.addBodyParameter("patternName", mEtInput.getText().toString().trim());
            } else if (mFigureUrlType == 5) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getPatternFromStore";
                //花纹名称
                params.addBodyParameter("patternName", mEtInput.getText().toString().trim());
                if (fromQzc) {
                    params.addBodyParameter("frontComWarehouseSign", "1");
                }
            } else if (mFigureUrlType == 6) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getPattern";
                params.addBodyParameter("notForbid", "1");
                params.addBodyParameter("goodsClassId", mClassId);
                // 花纹名称
                params.addBodyParameter("patternName", mEtInput.getText().toString().trim());
            } else if (mFigureUrlType == 7) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getGoodsCondition4Fluctuation";
                params.addBodyParameter("goodsProperty", "jcPattern");
                params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
            } else if (mFigureUrlType == 8) {
                url = base_url + "/PhoneNewTyreNumStoreAction.do";
                url += "?method=getPattern";
                //花纹名称
                params.addBodyParameter("patternName", mEtInput.getText().toString().trim());
            } else {
                Log.e("compoundConditionWindow", "未知花纹URL");
                return;
            }
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            // 型号ids 格式:id1,id2,id3
            params.addBodyParameter("typeIds", getSelectIds("类型"));
            // 品牌ids 格式:id1,id2,id3
            params.addBodyParameter("tagIds", getSelectIds("品牌"));
            // 规格ids 格式:id1,id2,id3
            params.addBodyParameter("standardIds", getSelectIds("规格"));
            netUtil.getNetPostRequest(url, params);
        } else if ("客户分类".equals(condition)) {
            RequestParams params = new RequestParams();
            // Type 0 sends no name field, so the input text does not filter it.
            if (mClientTypeUrlType == 0) {
                url = base_url + "/PhoneClientArrerageAction.do";
                url += "?method=getClientSort";

            } else if (mClientTypeUrlType == 1) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getClientSort";
                //名称/编号/短名
                params.addBodyParameter("clientName", mEtInput.getText().toString().trim());
            } else {
                Log.e("compoundConditionWindow", "未知客户分类URL");
                return;
            }
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            netUtil.getNetPostRequest(url, params);
        } else if ("客户类型".equals(condition)) {
            // A single endpoint searching by clientTypeName.
            url = base_url + "/MobilePhoneAction.do";
            url += "?method=getClientType";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            // 客户类型名称
            params.addBodyParameter("clientTypeName", mEtInput.getText().toString().trim());
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            netUtil.getNetPostRequest(url, params);
        } else if ("生产厂商".equals(condition)) {
            // A single endpoint searching by name or short name.
            url = base_url + "/MobilePhoneAction.do";
            url += "?method=getJcFactory";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            // 按名称或简称查询
            params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            netUtil.getNetPostRequest(url, params);
        } else if ("发票类型".equals(condition)) {
            // A single endpoint searching by invoiceTypeName.
            url = base_url + "/MobilePhoneOrderAction.do";
            url += "?method=getInvoiceTypeList";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            // 发票类型名称
            params.addBodyParameter("invoiceTypeName", mEtInput.getText().toString().trim());
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            netUtil.getNetPostRequest(url, params);
        } else if ("基地".equals(condition)) {
            RequestParams params = new RequestParams();
            // Type 0 sends the company selection as comIds, and type 1 searches by name only.
            if (mBaseUrlType == 0) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getBaseWithoutPurview";
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
                //名称/短名
                params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
            } else if (mBaseUrlType == 1) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getBaseWithoutPurview";
                // 名称或简称
                params.addBodyParameter("nameOrShortName", mEtInput.getText().toString().trim());
            } else {
                Log.e("compoundConditionWindow", "未知基地URL");
                return;
            }
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            netUtil.getNetPostRequest(url, params);
        } else if ("病因".equals(condition)) {
            RequestParams params = new RequestParams();
            // Type 0 sends no name field. Type 1 searches by name.
            if (mPathogenyUrlType == 0) {
                url = base_url + "/MobilePhoneComJudgeAction.do";
                url += "?method=getPathogeny";
            } else if (mPathogenyUrlType == 1) {
                url = base_url + "/PhoneComJudgeRealAction.do";
                url += "?method=getPathogenyFromJudgeReal";
                // 名称或简称
                params.addBodyParameter("name", mEtInput.getText().toString().trim());
            } else {
                Log.e("compoundConditionWindow", "未知病因URL");
                return;
            }
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            netUtil.getNetPostRequest(url, params);
        } else if ("结果".equals(condition)) {
            // No name or company filter is sent, so only the page number changes between requests.
            url = base_url + "/MobilePhoneComJudgeAction.do";
            url += "?method=getJudgeResult";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            netUtil.getNetPostRequest(url, params);
        } else if ("鉴定结果".equals(condition)) {
            // Searches by name and sends no company filter.
            url = base_url + "/PhoneComJudgeRealAction.do";
            url += "?method=getJudgeResultFromJudgeReal";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            // 名称或简称
            params.addBodyParameter("name", mEtInput.getText().toString().trim());
            netUtil.getNetPostRequest(url, params);
        } else if ("省份".equals(condition)) {
            // Provinces are searched by provinceName and are not filtered by other labels.
            url = base_url + "/PhoneClientArrerageAction.do";
            url += "?method=getProvince";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            // 按省份名称
            params.addBodyParameter("provinceName", mEtInput.getText().toString().trim());
            netUtil.getNetPostRequest(url, params);
        } else if ("地市".equals(condition)) {
            // Cities are filtered by the provinces chosen under "省份".
            url = base_url + "/PhoneClientArrerageAction.do";
            url += "?method=getCity";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            // 省份ids格式：id1,id2,id3
            params.addBodyParameter("provinceIds", getSelectIds("省份"));
            // 地市名称
            params.addBodyParameter("cityName", mEtInput.getText().toString().trim());
            netUtil.getNetPostRequest(url, params);
        } else if ("县(市)".equals(condition)) {
            // Counties are filtered by both the chosen provinces and the chosen cities.
            url = base_url + "/PhoneClientArrerageAction.do";
            url += "?method=getCounty";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            // 省份ids格式：id1,id2,id3
            params.addBodyParameter("provinceIds", getSelectIds("省份"));
            // 地市ids格式：id1,id2,id3
            params.addBodyParameter("cityIds", getSelectIds("地市"));
            // 按区县名称
            params.addBodyParameter("countyName", mEtInput.getText().toString().trim());
            netUtil.getNetPostRequest(url, params);
        } else if ("职员(客户)".equals(condition)) {
            // Staff linked to clients, filtered by comId or the company selection.
            url = base_url + "/MobilePhoneAction.do";
            url += "?method=getComPersonnelClient";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            // 名称/短名
            params.addBodyParameter("comPersonnelName", mEtInput.getText().toString().trim());
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                //公司ids 格式:id1,id2,id3
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            netUtil.getNetPostRequest(url, params);
        } else if ("厂商".equals(condition) || "供应商".equals(condition)) {
            // "厂商" and "供应商" load the same list and, through getSelectList, share one selection.
            url = base_url + "/MobilePhoneAction.do";
            url += "?method=getManufacturer";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            //名称/简称
            params.addBodyParameter("name", mEtInput.getText().toString().trim());
            netUtil.getNetPostRequest(url, params);
        } else if ("入库方式".equals(condition)) {
            // In-stock modes are filtered only by the company selection and take no name search.
            url = base_url + "/PhoneInStoreDetailAction.do";
            url += "?method=getInStoreMode";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            //公司ids
            params.addBodyParameter("comIds", getSelectIds("公司"));
            netUtil.getNetPostRequest(url, params);
        } else if ("分类".equals(condition)) {
            // Class has branches only for types 0 and 2. Any other type, including 1, is logged
            // and no request is made.
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            if (mClassUrlType == 0) {
                url = base_url + "/PhoneMissionRateAction.do";
                url += "?method=getClass";
                //产品分类名称
                params.addBodyParameter("name", mEtInput.getText().toString().trim());
            } else if (mClassUrlType == 2) {
                url = base_url + "/MobilePhoneAction.do";
                url += "?method=getClass";
                //产品分类名称
                params.addBodyParameter("className", mEtInput.getText().toString().trim());
            } else {
                Log.e("compoundConditionWindow", "未知基地URL");
                return;
            }
            if (!TextUtils.isEmpty(comId)) {
                params.addBodyParameter("comIds", comId);
            } else {
                params.addBodyParameter("comIds", getSelectIds("公司"));
            }
            netUtil.getNetPostRequest(url, params);
        } else if ("操作员".equals(condition)) {
            // Operators are filtered only by the company selection and take no name search.
            url = base_url + "/MobilePhoneAction.do";
            url += "?method=getOperator";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            //公司ids
            params.addBodyParameter("comIds", getSelectIds("公司"));
            netUtil.getNetPostRequest(url, params);
        } else if ("物流公司".equals(condition)) {
            // The reply handler copies each name into the id, so selected logistics companies are
            // stored and sent by name.
            url = base_url + "/MobilePhoneAction.do";
            url += "?method=getFreightCom";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            //物流公司名称
            params.addBodyParameter("freightComName", mEtInput.getText().toString().trim());
            params.addBodyParameter("comIds", getSelectIds("公司"));
            netUtil.getNetPostRequest(url, params);
        } else if ("单号".equals(condition)) {
            // Source numbers for the client in mClientId. The reply handler turns their names into
            // ids.
            url = base_url + "/MobilePhoneBuildInvoiceAction.do";
            url += "?method=getSourceNumberList";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            // 客户ID
            params.addBodyParameter("clientId", mClientId);
            //单号
            params.addBodyParameter("number", mEtInput.getText().toString().trim());
            netUtil.getNetPostRequest(url, params);
        } else if ("来源".equals(condition)) {
            // Sources for the client in mClientId. Their names also become ids on reply.
            url = base_url + "/MobilePhoneBuildInvoiceAction.do";
            url += "?method=getSourceList";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            // 客户ID
            params.addBodyParameter("clientId", mClientId);
            //来源
            params.addBodyParameter("source", mEtInput.getText().toString().trim());
            netUtil.getNetPostRequest(url, params);
        } else if ("开票单位".equals(condition)) {
            // Invoice units for the client in mClientId, with noSelectCilentSign=1 sent as well.
            url = base_url + "/MobilePhoneBuildInvoiceAction.do";
            url += "?method=getClientInvoiceList";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            // 客户ID
            params.addBodyParameter("clientId", mClientId);
            params.addBodyParameter("noSelectCilentSign", "1");
            //开票简称
            params.addBodyParameter("buildInvoiceComName", mEtInput.getText().toString().trim());
            netUtil.getNetPostRequest(url, params);
        } else if ("扩展1".equals(condition)) {
            // Values of the first client extension field, filtered by the company selection.
            url = base_url + "/MobilePhoneAction.do";
            url += "?method=getClientExtend1";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            //公司ids
            params.addBodyParameter("comIds", getSelectIds("公司"));
            //名称
            params.addBodyParameter("clientExtend1Name", mEtInput.getText().toString().trim());
            netUtil.getNetPostRequest(url, params);
        } else if ("开发标志".equals(condition)) {//经过处理不需要获取网络数据
            // A fixed two-row list whose ids equal their names, so the stored selection is "已开发"
            // or "未开发". The more-data flag is cleared, so a pull-up only shows the no-more
            // message.
            mProgressBar.setVisibility(View.GONE);
            mLvRightCondition.onRefreshComplete();//结束刷新
            filterHasMoreData = false;
            List<FilterConditionBackBean.FilterResultEntity> list = new ArrayList<>();
            list.add(new FilterConditionBackBean.FilterResultEntity("已开发", "已开发"));
            list.add(new FilterConditionBackBean.FilterResultEntity("未开发", "未开发"));
            for (FilterConditionBackBean.FilterResultEntity resultEntity : list) {
                for (int i = 0; i < getSelectList(mSelectCondition).size(); i++) {
                    if (resultEntity.getId().equals(getSelectList(mSelectCondition).get(i))) {
                        resultEntity.setCheckFlag(true);
                        break;
                    }
                }
            }
            mRightAdapter.addDataList(list);
        } else if ("出库方式".equals(condition)) {//经过处理不需要获取网络数据
            // A fixed list whose ids equal their names. It is built and ticked locally, the same
            // way as the list above.
            mProgressBar.setVisibility(View.GONE);
            mLvRightCondition.onRefreshComplete();//结束刷新
            filterHasMoreData = false;
            List<FilterConditionBackBean.FilterResultEntity> list = new ArrayList<>();
            list.add(new FilterConditionBackBean.FilterResultEntity("销售", "销售"));
            list.add(new FilterConditionBackBean.FilterResultEntity("三包", "三包"));
            list.add(new FilterConditionBackBean.FilterResultEntity("折扣", "折扣"));
            for (FilterConditionBackBean.FilterResultEntity resultEntity : list) {
                for (int i = 0; i < getSelectList(mSelectCondition).size(); i++) {
                    if (resultEntity.getId().equals(getSelectList(mSelectCondition).get(i))) {
                        resultEntity.setCheckFlag(true);
                        break;
                    }
                }
            }
            mRightAdapter.addDataList(list);
        } else if ("职员类型".equals(condition)) {
            // A fixed list with ids "0" and "1". Selections store those ids, not the names.
            mProgressBar.setVisibility(View.GONE);
            mLvRightCondition.onRefreshComplete();//结束刷新
            filterHasMoreData = false;
            List<FilterConditionBackBean.FilterResultEntity> list = new ArrayList<>();
            list.add(new FilterConditionBackBean.FilterResultEntity("0", "业务员"));
            list.add(new FilterConditionBackBean.FilterResultEntity("1", "司机"));
            for (FilterConditionBackBean.FilterResultEntity resultEntity : list) {
                for (int i = 0; i < getSelectList(mSelectCondition).size(); i++) {
                    if (resultEntity.getId().equals(getSelectList(mSelectCondition).get(i))) {
                        resultEntity.setCheckFlag(true);
                        break;
                    }
                }
            }
            mRightAdapter.addDataList(list);
        } else if ("省".equals(condition)) {
            // Provinces with client counts. A selection here is stored in the same list as "省份".
            url = base_url + "/MobilePhoneAction.do";
            url += "?method=getProvinceClientSum";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            //省份名称
            params.addBodyParameter("provinceName", mEtInput.getText().toString().trim());
            netUtil.getNetPostRequest(url, params);
        } else if ("县".equals(condition)) {
            // Counties filtered by the ids chosen under "市".
            url = base_url + "/MobilePhoneAction.do";
            url += "?method=getCountyClientSum";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            //市id
            params.addBodyParameter("cityId", getSelectIds("市"));
            //区县名称
            params.addBodyParameter("countyName", mEtInput.getText().toString().trim());
            netUtil.getNetPostRequest(url, params);
        } else if ("胎号状态".equals(condition)) {//经过处理不需要获取网络数据
            mProgressBar.setVisibility(View.GONE);
            mLvRightCondition.onRefreshComplete();//结束刷新
            filterHasMoreData = false;
            List<FilterConditionBackBean.FilterResultEntity> list = new ArrayList<>();
            list.add(new FilterConditionBackBean.FilterResultEntity("正确", "正确"));
            list.add(new FilterConditionBackBean.FilterResultEntity("错号", "错号"));
            list.add(new FilterConditionBackBean.FilterResultEntity("串号", "串号"));
            list.add(new FilterConditionBackBean.FilterResultEntity("重号", "重号"));
            for (FilterConditionBackBean.FilterResultEntity resultEntity : list) {
                for (int i = 0; i < getSelectList(mSelectCondition).size(); i++) {
                    if (resultEntity.getId().equals(getSelectList(mSelectCondition).get(i))) {
                        resultEntity.setCheckFlag(true);
                        break;
                    }
                }
            }
            mRightAdapter.addDataList(list);
        } else if ("车牌号".equals(condition)) {
            // The reply handler replaces each row's name with its registration mark. The search
            // text can match the plate or other fields on the server side.
            url = base_url + "/PhoneCarTeamWorkOrderAction.do";
            url += "?method=listClientCar";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            //根据车牌号等查询
            params.addBodyParameter("search", mEtInput.getText().toString().trim());
            netUtil.getNetPostRequest(url, params);
        } else if ("出库单号".equals(condition)) {//经过处理不需要获取网络数据
            // Like the dispatch-number label, these have no list and only enable the host's
            // onSearch.
            mProgressBar.setVisibility(View.GONE);
            mExecuteSearch = true;
        } else if ("物流单号".equals(condition)) {//经过处理不需要获取网络数据
            mProgressBar.setVisibility(View.GONE);
            mExecuteSearch = true;
        } else if ("标签".equals(condition)) {
            // Goods labels searched by goodsLabelName. No company filter is sent.
            url = base_url + "/MobilePhoneAction.do";
            url += "?method=getGoodsLabel";
            RequestParams params = new RequestParams();
            // 页码
            params.addBodyParameter("pageNo", pageNo + "");
            // token
            params.addBodyParameter("tokenId", tokenId);
            // 商城公司ID
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            //标签名称
            params.addBodyParameter("goodsLabelName", mEtInput.getText().toString().trim());
            netUtil.getNetPostRequest(url, params);
        }
    }

    /**
     * 判断条件是否为单选型
     */
    private boolean isSingleCondition() {
        // True only when the current label is in the adapter's single list set through
        // setSingleCondition. The comparison is an exact string match against mSelectCondition.
        if (mLeftAdapter.getSingleList().size() != 0) {
            for (String singleStr : mLeftAdapter.getSingleList()) {
                if (singleStr.equals(mSelectCondition)) {
                    return true;
                }
            }
        }
        return false;
    }
}
