/*
 * Home screen that turns the server's shortcut reply into up to seven menu grids, header entries
 * and badges, and routes taps to feature screens. onCreate binds views, registers the shared
 * NetUtil reply listener and requests the shortcut list. The reply is posted to the main thread,
 * where showMenu fills the lists, marks matching entries in MenuUtil and sends mHandler messages
 * that reveal sections and attach adapters. The inherited condition field is set before each
 * NetUtil request and tells MyOnResponseListener how to read the next reply; shortcut loading,
 * shortcut deletion and the operator checks behind sign-in, clock-in, staff visits and client info
 * all use this path. Auditing badges, the version notice, the update dot and the default company
 * id use their own callbacks.
 */
package com.solrinix.app.home;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.aftersale.AnalysisActivity1;
import com.solrinix.app.aftersale.ClaimsActivity;
import com.solrinix.app.aftersale.ComIdentifyActivity;
import com.solrinix.app.aftersale.ConfirmReceiveAppActivity;
import com.solrinix.app.aftersale.LoadTheCarActivity;
import com.solrinix.app.aftersale.SaleTireCodeQueryActivity;
import com.solrinix.app.aftersale.WareHouseDeliveryActivity;
import com.solrinix.app.arrears.ArrearsListActivity;
import com.solrinix.app.attendance.AttendanceDailyActivity;
import com.solrinix.app.attendance.AttendanceMonthlyActivity;
import com.solrinix.app.batch.activity.BatchGoodsActivity;
import com.solrinix.app.bean.AnalysisCompanyBean;
import com.solrinix.app.bean.ClientDebtLoginBackBean;
import com.solrinix.app.bean.FindSaleBackBackBean;
import com.solrinix.app.bean.LoginBackBean;
import com.solrinix.app.bean.ShortCutBackBean;
import com.solrinix.app.bean.SpMenu;
import com.solrinix.app.bean.UpdateInfo;
import com.solrinix.app.bean.VersionInfoBean;
import com.solrinix.app.client.LoseClientActivity;
import com.solrinix.app.client.StateMentOfAccountActivity;
import com.solrinix.app.clienttask.ClientTaskActivity;
import com.solrinix.app.contractapply.ContractApplyListActivity;
import com.solrinix.app.cost.CostActivity;
import com.solrinix.app.dialog.SignInDialog;
import com.solrinix.app.dialog.VersionInfoDialog;
import com.solrinix.app.dispatching.activity.DispatchingCarsActivity;
import com.solrinix.app.finance.ClientDebtActivity;
import com.solrinix.app.finance.ClientDebtDetailActivity;
import com.solrinix.app.finance.CollectAccountsReceivableActivity;
import com.solrinix.app.finance.OperateReportActivity;
import com.solrinix.app.finance.ReceivablesActivity;
import com.solrinix.app.inoutgather.InOutGatherActivity;
import com.solrinix.app.instoreall.InstoreAllActivity;
import com.solrinix.app.ledger.activity.LedgerListActivity;
import com.solrinix.app.more.MessageActivity;
import com.solrinix.app.more.ReceivePoliceActivity;
import com.solrinix.app.more.VersionInfoActivity;
import com.solrinix.app.more.ZCMessageActivity;
import com.solrinix.app.motorcade.SearchCarActivity;
import com.solrinix.app.motorcade.ServiceHistoryActivity;
import com.solrinix.app.orderaccept.OrderAcceptActivity;
import com.solrinix.app.orderprepare.OrderPrepareActivity;
import com.solrinix.app.patternpic.PatternPicListActivity;
import com.solrinix.app.pay.PayListActivity;
import com.solrinix.app.pos.activity.PosOrderListActivity;
import com.solrinix.app.position.activity.PositionActivity;
import com.solrinix.app.qianzhicang.allocation.AllocationActivity2;
import com.solrinix.app.qianzhicang.allocationoutstore.AllocationOutstoreActivity;
import com.solrinix.app.qianzhicang.allotscan.QzcAllotSaleScanOutActivity;
import com.solrinix.app.qianzhicang.fahuo.WareHouseDeliveryActivity2;
import com.solrinix.app.qianzhicang.fahuodetail.FahuoDetailActivity;
import com.solrinix.app.qianzhicang.instoreconfirm.InstoreConfirmActivity;
import com.solrinix.app.qianzhicang.instoresearch.InstoreSearchActivity;
import com.solrinix.app.qianzhicang.orderfahuo.OrderSendActivity;
import com.solrinix.app.qianzhicang.orderfahuodetail.OrderFahuoDetailActivity;
import com.solrinix.app.qianzhicang.servicecost.ServiceCostActivity;
import com.solrinix.app.qianzhicang.storagesize.StorageSizeActivity;
import com.solrinix.app.qianzhicang.storesearch.StoreSearchActivity;
import com.solrinix.app.qianzhicang.tirescan.QzcSaleScanOutActivity;
import com.solrinix.app.receivemoney.ReceiveMoneyActivity;
import com.solrinix.app.refund.activity.RefundListActivity;
import com.solrinix.app.refundauditing.activity.RefundAuditingListActivity;
import com.solrinix.app.saleorder.SaleOrderListActivity;
import com.solrinix.app.sales.activity.SalesVolumeActivity;
import com.solrinix.app.search.SearchListActivity;
import com.solrinix.app.stock.activity.StockActivity;
import com.solrinix.app.supportsale.AllocationActivity;
import com.solrinix.app.supportsale.AllocationCheckActivity;
import com.solrinix.app.supportsale.ClientInfoDetailNewActivity;
import com.solrinix.app.supportsale.ClientInfoListActivity;
import com.solrinix.app.supportsale.ConfirmGoodsActivity;
import com.solrinix.app.supportsale.ContractListActivity;
import com.solrinix.app.supportsale.DeliveryOrderQueryActivity;
import com.solrinix.app.supportsale.HolidayAuditListActivity;
import com.solrinix.app.supportsale.IndoorStaffActivity;
import com.solrinix.app.supportsale.InvoiceExamineListActivity;
import com.solrinix.app.supportsale.InvoiceListActivity;
import com.solrinix.app.supportsale.JobDiaryActivity;
import com.solrinix.app.supportsale.NewMarketCollectActivity;
import com.solrinix.app.supportsale.OrderDetailActivity;
import com.solrinix.app.supportsale.OrderQueryActivity;
import com.solrinix.app.supportsale.OrderSummaryActivity;
import com.solrinix.app.supportsale.OrdersCheckActivity;
import com.solrinix.app.supportsale.OrdersRevocationActivity;
import com.solrinix.app.supportsale.OutStorageActivity;
import com.solrinix.app.supportsale.PkActivity;
import com.solrinix.app.supportsale.PromotionPolicyActivity;
import com.solrinix.app.supportsale.ReserveEarlyWareActivity;
import com.solrinix.app.supportsale.ReserveQueryActivity;
import com.solrinix.app.supportsale.ReturnMoneyCollectActivity;
import com.solrinix.app.supportsale.SaleOrdersCheckActivity;
import com.solrinix.app.supportsale.SaleQueryActivity;
import com.solrinix.app.supportsale.SalesTaskActivity;
import com.solrinix.app.supportsale.ScanTireActivity;
import com.solrinix.app.supportsale.SignInActivity;
import com.solrinix.app.supportsale.SignInHistory;
import com.solrinix.app.supportsale.SpecialApplicationActivity;
import com.solrinix.app.supportsale.SpecialPriceCheckActivity;
import com.solrinix.app.supportsale.WarehousingDetailsActivity;
import com.solrinix.app.supportsale.WorkerVisitActivity;
import com.solrinix.app.threepacksidentify.ThreePacksIdentifyActivity;
import com.solrinix.app.tirescan.SaleScanOutActivity;
import com.solrinix.app.trip.activity.TripListActivity;
import com.solrinix.app.upclientinfo.acitvity.AuditingClientListActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.MenuUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.MyActivityManager;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.utils.ZcApplication;
import com.solrinix.app.view.HeaderGridView;
import com.solrinix.app.visit.VisitComPersonnelActivity;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class HomeActivity extends BaseActivity implements AdapterView.OnItemClickListener, android.widget.AdapterView.OnItemLongClickListener {

    protected static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Request code for MoreMenuActivity, and the result code it must return before
     * onActivityResult reloads shortcuts. Other result codes for this request are ignored.
     */
    private final int MOREACTIVITY = 1;
    private final int HOMEACTIVITY = 2;
    /**
     * Values stored in the inherited condition field just before a NetUtil request;
     * MyOnResponseListener switches on them to parse the reply. They are compared only with
     * condition, so CLIENTINFO sharing 1 with MOREACTIVITY, a request code, causes no clash.
     */
    private final int CLIENTINFO = 1;//客户信息
    private final int SIGN = 4;//客户签到
    private final int ClOCKIN = 5;//驻店签到
    private final int VISITSTATE = 6;//员工走访
    private final int GETSHORTCUT = 7;//初始化快捷菜单
    private final int DELETESHORTCUT = 8;//删除快捷菜单
    /**
     * Views bound by ViewUtils.inject in onCreate from activity_home ids. Each is null until that
     * call, so nothing may touch them earlier.
     */
    @ViewInject(R.id.rl_home_my_police_message)
    private RelativeLayout rlHomePoliceMsg;
    @ViewInject(R.id.ll_home_content_supportsale)
    private LinearLayout llSupport;
    @ViewInject(R.id.ll_home_content_finance)
    private LinearLayout llFinance;
    @ViewInject(R.id.ll_home_content_aftersale)
    private LinearLayout llSaleAfter;
    @ViewInject(R.id.ll_home_content_qzc)
    private LinearLayout ll_home_content_qzc;
    @ViewInject(R.id.home_scroll)
    ScrollView scroll;
    @ViewInject(R.id.tv_home_my_leave_message)
    TextView tvMyLeavaMessage;
    @ViewInject(R.id.tv_home_about_my)
    TextView tvAboutMy;
    @ViewInject(R.id.tv_home_my_order)
    TextView tvMyOrder;
    @ViewInject(R.id.tv_home_my_police_message)
    TextView tvMyPoliceMessage;
    @ViewInject(R.id.tv_my_order_red)
    TextView tvMyOrderRed;
    @ViewInject(R.id.tv_police_message_red)
    TextView tvPoliceMessageRed;
    @ViewInject(R.id.tv_leave_message_red)
    TextView tvLeaveMessageRed;
    /**
     * The seven shortcut grids. Each is paired with one show*Menus list, and the item handlers and
     * the delete reply tell them apart by view id or by longSelectID.
     */
    @ViewInject(R.id.gv_home_supportsale)
    HeaderGridView gvSupportsale;
    @ViewInject(R.id.gv_home_qzc)
    HeaderGridView gv_home_qzc;
    @ViewInject(R.id.gv_home_aftersale)
    HeaderGridView gvAftersale;
    @ViewInject(R.id.gv_home_finance)
    HeaderGridView gvFinance;
    @ViewInject(R.id.iv_about_my_red)
    ImageView ivAboutMyRed;
    @ViewInject(R.id.rl_about)
    private RelativeLayout rl_about;
    @ViewInject(R.id.tv_about)
    private TextView tv_about;
    @ViewInject(R.id.rl_home_about_my)
    private RelativeLayout rl_home_about_my;
    @ViewInject(R.id.gvAuditing)
    HeaderGridView mGvAuditing;
    @ViewInject(R.id.gvStaff)
    HeaderGridView mGvStaff;
    @ViewInject(R.id.gvWarehouse)
    HeaderGridView mGvWarehouse;
    /**
     * Section containers that mHandler messages 5, 6 and 7 make visible when the matching
     * top-level menu exists. The *Add rows open MoreMenuActivity for that section.
     */
    @ViewInject(R.id.llAuditing)
    private LinearLayout mLlAuditing;
    @ViewInject(R.id.llAuditingAdd)
    private LinearLayout mLlAuditingAdd;
    @ViewInject(R.id.llStaff)
    private LinearLayout mLlStaff;
    @ViewInject(R.id.llStaffAdd)
    private LinearLayout mLlStaffAdd;
    @ViewInject(R.id.llWarehouse)
    private LinearLayout mLlWarehouse;
    @ViewInject(R.id.llWarehouseAdd)
    private LinearLayout mLlWarehouseAdd;
    /**
     * menuTitleId and menuTitle hold the last tapped shortcut for startActivitys. currentMenuId
     * keeps the id of a screen started with request code 100, so its badge can be refreshed when
     * it returns.
     */
    private int menuTitleId, currentMenuId;
    private String menuTitle;
    /**
     * Permission flags that showMenu sets: hasOrder when menu 400706 exists, hasPoliceMsg when
     * 400717 exists. While false, mHandler message 1 greys out the matching header entry and
     * onClick blocks its tap.
     */
    private boolean hasOrder;
    private boolean hasPoliceMsg;
    /**
     * Position picked by a confirmed long press. deleteShortCut reads it to send the request, and
     * the DELETESHORTCUT reply branch reads it again to remove the entry, so it must not change
     * between the two.
     */
    protected int selectPosition;
    /**
     * Which grid a long press came from: 1 support sale, 2 after sale, 3 finance, 4 auditing, 5
     * staff, 6 warehouse, 7 qzc. It is 0 until the first long press, which makes deleteShortCut
     * send nothing. These codes differ from the Id extras onClick passes to MoreMenuActivity,
     * where after sale is 3 and finance is 2.
     */
    private int longSelectID = 0;
    /**
     * Leave-message access level chosen by showMenu. A value of 1 means neither 400721 nor 400722
     * exists, and the entry is greyed and blocked; 2, 3 and 4 are passed to MessageActivity in the
     * powerId extra.
     */
    private int powerId = 1;
    /**
     * Shortcut entries for each grid. showMenu clears and refills them, and a confirmed delete
     * removes one entry. Each adapter is created from one of these lists; after a change the code
     * either builds a new adapter or calls notifyDataSetChanged.
     */
    private List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> showSupportsaleMenus = new ArrayList<>();
    private List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> showAftersaleMenus = new ArrayList<>();
    private List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> showQzcMenus = new ArrayList<>();
    private List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> showFinanceMenus = new ArrayList<>();
    private List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> showAuditingMenus = new ArrayList<>();
    private List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> showStaffMenus = new ArrayList<>();
    private List<LoginBackBean.DataEntity.MenuEntity.ChildrenEntity> showWarehouseMenus = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * shows the hint.
     */
    private long mExitTime;
    /**
     * Set to 1 by showMenu when menus 400701 and 400720 exist. They are sent as the strings "1" or
     * "0" in the xiugaiBttag and addBttag extras when the client-info check returns state 2; until
     * showMenu runs, both are 0.
     */
    int clientMenu1 = 0, clientMenu2 = 0;
    private VersionInfoDialog mDialog;
    private SignInDialog mSignInDialog;
    /**
     * The auditing grid's adapter, kept in a field because the badge callbacks call
     * notifyDataSetChanged on it. It is assigned in mHandler message 1.
     */
    private HomeActivityAdapter auditingMenusAdapter;
    /**
     * Created in initData. showMenu reads categories and permissions from it and writes back
     * isShow marks, and the delete reply calls updateMenu on it.
     */
    private MenuUtil menuUtil;

    /**
     * Main-thread handler. Message 1 greys out header entries the user lacks and attaches fresh
     * adapters to all seven grids; messages 2 to 8 each reveal one section. showMenu only sends
     * these messages, so the view changes run after showMenu returns.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!hasPoliceMsg) {
                        // setCompoundDrawables draws with the drawable's own bounds rather than
                        // its intrinsic size, so the bounds must be set first or nothing shows.
                        Drawable drawable = getResources().getDrawable(R.drawable.home_my_police_msg_no);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvMyPoliceMessage.setCompoundDrawables(null, drawable, null, null);
                        tvMyPoliceMessage.setTextColor(getResources().getColor(R.color.wordcolor));
                    }
                    if (!hasOrder) {
                        Drawable drawable = getResources().getDrawable(R.drawable.home_my_order_no);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvMyOrder.setCompoundDrawables(null, drawable, null, null);
                        tvMyOrder.setTextColor(getResources().getColor(R.color.wordcolor));
                    }
                    // powerId 1 means neither leave-message menu exists; showMenu shows how 2, 3
                    // and 4 are chosen.
                    if (powerId == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.home_my_leave_msg_no);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvMyLeavaMessage.setCompoundDrawables(null, drawable, null, null);
                        tvMyLeavaMessage.setTextColor(getResources().getColor(R.color.wordcolor));
                    }
                    // New adapters are built on every menu load so each grid shows the list
                    // showMenu just filled. Only the auditing adapter is kept in a field, for the
                    // badge callbacks.
                    HomeActivityAdapter shopseadapter = new HomeActivityAdapter(HomeActivity.this, showSupportsaleMenus);
                    gvSupportsale.setAdapter(shopseadapter);
                    HomeActivityAdapter shadapter = new HomeActivityAdapter(HomeActivity.this, showAftersaleMenus);
                    gvAftersale.setAdapter(shadapter);
                    HomeActivityAdapter qzcadapter = new HomeActivityAdapter(HomeActivity.this, showQzcMenus);
                    gv_home_qzc.setAdapter(qzcadapter);
                    HomeActivityAdapter cwAdapter = new HomeActivityAdapter(HomeActivity.this, showFinanceMenus);
                    gvFinance.setAdapter(cwAdapter);
                    auditingMenusAdapter = new HomeActivityAdapter(HomeActivity.this, showAuditingMenus);
                    mGvAuditing.setAdapter(auditingMenusAdapter);
                    HomeActivityAdapter staffAdapter = new HomeActivityAdapter(HomeActivity.this, showStaffMenus);
                    mGvStaff.setAdapter(staffAdapter);
                    HomeActivityAdapter warehouseAdapter = new HomeActivityAdapter(HomeActivity.this, showWarehouseMenus);
                    mGvWarehouse.setAdapter(warehouseAdapter);
                    break;
                // Reveal codes sent by showMenu for each top-level category id: 2 support sale
                // (category 1), 3 after sale (3), 4 finance (2), 5 auditing (12), 6 staff (13), 7
                // warehouse (14), 8 qzc (6).
                case 2:
                    llSupport.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    llSaleAfter.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    llFinance.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    mLlAuditing.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    mLlStaff.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    mLlWarehouse.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    ll_home_content_qzc.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    /**
     * Registered on netUtil in initData; every getNetPostRequest reply from this activity comes
     * back through it.
     */
    MyOnResponseListener myOnResponseListener = null;
    /**
     * Counts finished badge requests in the current round; only getMenuBadges and
     * finishBadgeRequest change it.
     */
    private int requestCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout must be set before ViewUtils.inject binds the fields.
        // initData must run before setListerent and the sign-in check below, because it creates
        // mSignInDialog and registers the reply listener that getShortCutMenu depends on.
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_home);
        ViewUtils.inject(this);
        checkPermissionRequest(this);
        hideFunction();
        initData();
        MyActivityManager.getInstance().getActivity("asdfas");
        // MyOnResponseListener dismisses this dialog when the shortcut reply or a failure arrives.
        myProgressDialog.show();

        if (isConnected) {
            // Constant.VERSIONSIGN is a static flag. Clearing it before the request means the
            // version notice is fetched once each time the flag is set to "1", not every time this
            // screen is created.
            if ("1".equals(Constant.VERSIONSIGN)) {// 获取版本信息
                Constant.VERSIONSIGN = "";
                getVersionInfo();
            }
            getShortCutMenu();
        }
        // A caller can ask for the sign-in dialog with the showSginIn extra. Its button runs the
        // clock-in check set up in setListerent.
        if (getIntent().getBooleanExtra("showSginIn", false)) {
            mSignInDialog.show();
        }
        setListerent();
        // checkUpdate and setDefaultComId use their own callbacks rather than condition, so they
        // can run alongside the shortcut request.
        checkUpdate();
        setDefaultComId();
    }

    //初始化快捷菜单
    private void getShortCutMenu() {
        // Loads this operator's shortcuts for the current shop company. condition is set before
        // the request because the shared listener reads it when the reply arrives. null2Length0
        // sends an empty string when DEFAULT_SHOP_COMID is null.
        String url = base_url + "/MobilePhoneAction.do?method=getShortcutMenu";
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        condition = GETSHORTCUT;
        netUtil.getNetPostRequest(url, params);
    }

    /**
     * 加载菜单，设置图标
     */
    private void showMenu(ShortCutBackBean shortCutBackBeans) {

        // The lists are cleared first so that a reload, such as after MoreMenuActivity adds a
        // shortcut, replaces entries rather than appending to them.
        showSupportsaleMenus.clear();
        showAftersaleMenus.clear();
        showQzcMenus.clear();
        showFinanceMenus.clear();
        showAuditingMenus.clear();
        showStaffMenus.clear();
        showWarehouseMenus.clear();
        // Walks the top-level categories MenuUtil holds under parent -1. For each known category
        // id it reveals the section, copies the server's shortcut list into the matching show
        // list, marks the category's submenus that are shortcuts with isShow "1", and passes them
        // back through updateList. Category 5 has no grid.
        List<SpMenu> menuList1 = menuUtil.getMenuList(-1);
        for (int i = 0; i < menuList1.size(); i++) {
            if (menuList1.get(i).getId() == 1) {
                List<SpMenu> menuList = menuUtil.getMenuList(1);
                // The client-info add and edit flags and the order permission depend on submenus
                // of category 1, so they are read only while that category is present.
                if (menuUtil.isExistMenu(400701))
                    clientMenu1 = 1;
                if (menuUtil.isExistMenu(400720))
                    clientMenu2 = 1;
                if (menuUtil.isExistMenu(400706))
                    hasOrder = true;
                mHandler.sendEmptyMessage(2);
                showSupportsaleMenus.addAll(shortCutBackBeans.getXsResult());
                // Marking example: category 1 holds submenus 400701, 400702 and 400703, and
                // getXsResult has 400702 and 400703. Those two get isShow "1". 400701 keeps
                // whatever value it had, since nothing here sets another value.
                for (int j = 0; j < menuList.size(); j++) {
                    for (int k = 0; k < shortCutBackBeans.getXsResult().size(); k++) {
                        if (shortCutBackBeans.getXsResult().get(k).getMenuId() == menuList.get(j).getId()) {
                            menuList.get(j).setIsShow("1");
                        }
                    }
                }
                menuUtil.updateList(menuList);
            } else if (menuList1.get(i).getId() == 3) {
                mHandler.sendEmptyMessage(3);
                showAftersaleMenus.addAll(shortCutBackBeans.getShResult());
                List<SpMenu> menuList = menuUtil.getMenuList(3);
                for (int j = 0; j < menuList.size(); j++) {
                    for (int k = 0; k < shortCutBackBeans.getShResult().size(); k++) {
                        if (shortCutBackBeans.getShResult().get(k).getMenuId() == menuList.get(j).getId()) {
                            menuList.get(j).setIsShow("1");
                        }
                    }
                }
                menuUtil.updateList(menuList);
            } else if (menuList1.get(i).getId() == 2) {
                mHandler.sendEmptyMessage(4);
                showFinanceMenus.addAll(shortCutBackBeans.getCwResult());
                List<SpMenu> menuList = menuUtil.getMenuList(2);
                for (int j = 0; j < menuList.size(); j++) {
                    for (int k = 0; k < shortCutBackBeans.getCwResult().size(); k++) {
                        if (shortCutBackBeans.getCwResult().get(k).getMenuId() == menuList.get(j).getId()) {
                            menuList.get(j).setIsShow("1");
                        }
                    }
                }
                menuUtil.updateList(menuList);
            } else if (menuList1.get(i).getId() == 12) {
                mHandler.sendEmptyMessage(5);
                showAuditingMenus.addAll(shortCutBackBeans.getXsCheckResult());
                List<SpMenu> menuList = menuUtil.getMenuList(12);
                for (int j = 0; j < menuList.size(); j++) {
                    for (int k = 0; k < shortCutBackBeans.getXsCheckResult().size(); k++) {
                        if (shortCutBackBeans.getXsCheckResult().get(k).getMenuId() == menuList.get(j).getId()) {
                            menuList.get(j).setIsShow("1");
                        }
                    }
                }
                menuUtil.updateList(menuList);
            } else if (menuList1.get(i).getId() == 13) {
                mHandler.sendEmptyMessage(6);
                showStaffMenus.addAll(shortCutBackBeans.getXsComPersonnelMangerResult());
                List<SpMenu> menuList = menuUtil.getMenuList(13);
                for (int j = 0; j < menuList.size(); j++) {
                    for (int k = 0; k < shortCutBackBeans.getXsComPersonnelMangerResult().size(); k++) {
                        if (shortCutBackBeans.getXsComPersonnelMangerResult().get(k).getMenuId() == menuList.get(j).getId()) {
                            menuList.get(j).setIsShow("1");
                        }
                    }
                }
                menuUtil.updateList(menuList);
            } else if (menuList1.get(i).getId() == 14) {
                mHandler.sendEmptyMessage(7);
                showWarehouseMenus.addAll(shortCutBackBeans.getXsComWarehouseMangerResult());
                List<SpMenu> menuList = menuUtil.getMenuList(14);
                for (int j = 0; j < menuList.size(); j++) {
                    for (int k = 0; k < shortCutBackBeans.getXsComWarehouseMangerResult().size(); k++) {
                        if (shortCutBackBeans.getXsComWarehouseMangerResult().get(k).getMenuId() == menuList.get(j).getId()) {
                            menuList.get(j).setIsShow("1");
                        }
                    }
                }
                menuUtil.updateList(menuList);
            } else if (menuList1.get(i).getId() == 6) {
                if (shortCutBackBeans.getQzcResult() == null) {
                    continue;
                }
                mHandler.sendEmptyMessage(8);
                showQzcMenus.addAll(shortCutBackBeans.getQzcResult());
                List<SpMenu> menuList = menuUtil.getMenuList(6);
                for (int j = 0; j < menuList.size(); j++) {
                    for (int k = 0; k < shortCutBackBeans.getQzcResult().size(); k++) {
                        if (shortCutBackBeans.getQzcResult().get(k).getMenuId() == menuList.get(j).getId()) {
                            menuList.get(j).setIsShow("1");
                        }
                    }
                }
                menuUtil.updateList(menuList);
            } else if (menuList1.get(i).getId() == 5) {
                // Category 5 only sets the police-message flag and powerId for the header entries.
                if (menuUtil.isExistMenu(400717))
                    hasPoliceMsg = true;

                // Example: both 400721 and 400722 give powerId 4, only 400721 gives 2, only 400722
                // gives 3, and neither gives 1, which blocks the leave-message entry.
                if (menuUtil.isExistMenu(400721) && menuUtil.isExistMenu(400722)) {
                    powerId = 4;
                } else if (menuUtil.isExistMenu(400721)
                        && !menuUtil.isExistMenu(400722)) {
                    powerId = 2;
                } else if (!menuUtil.isExistMenu(400721)
                        && menuUtil.isExistMenu(400722)) {
                    powerId = 3;
                } else {
                    powerId = 1;
                }
            }

        }

        // Queued after the reveal messages, so adapters are attached after the sections are shown.
        // This message also assigns auditingMenusAdapter, which the badge callbacks below notify.
        mHandler.sendEmptyMessage(1);

        // One badge request goes out per auditing shortcut with isRefresh false, so the grid
        // redraws once, when the count of replies reaches the list size.
        if (showAuditingMenus.size() > 0) {
            for (int i = 0; i < showAuditingMenus.size(); i++) {
                getMenuBadges(showAuditingMenus.get(i).getMenuId(), false);
            }
        }

    }

    /**
     * When the activity is brought back with a new intent, the inherited home, analysis and more
     * buttons are reset so only home is checked.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        home.setChecked(true);
        analysis.setChecked(false);
        more.setChecked(false);
    }

    /**
     * Sets up state that later steps need: MenuUtil for showMenu, the sign-in dialog for onCreate
     * and setListerent, and the reply listener on netUtil.
     */
    private void initData() {
        menuUtil = new MenuUtil(getBaseContext());
        mTextViewTitle.setText("工作台");
        mImageButton.setVisibility(View.GONE);
        home.setChecked(true);
        analysis.setChecked(false);
        more.setChecked(false);
        scroll.smoothScrollTo(0, 0);
        mSignInDialog = new SignInDialog(this);
        myOnResponseListener = new MyOnResponseListener();
        netUtil.setmOnResponseNetFinishListener(myOnResponseListener);

        // A correlation_type of "客户" or "多客户" marks a client login. It shows rl_home_about_my and
        // hides rl_about; a missing value takes the else branch. startActivitys repeats the same
        // test for menu 400709.
        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        if (correlation_type.equals("客户") || correlation_type.equals("多客户")) {
            rl_about.setVisibility(View.GONE);
            rl_home_about_my.setVisibility(View.VISIBLE);
        } else {
            rl_about.setVisibility(View.VISIBLE);
            rl_home_about_my.setVisibility(View.GONE);
        }
    }

    private void setListerent() {
        // The four section header rows are looked up here rather than injected. Like the *Add
        // rows, they open MoreMenuActivity from onClick.
        LinearLayout gxlLayout = (LinearLayout) findViewById(R.id.gxlLayout);
        LinearLayout shLayout = (LinearLayout) findViewById(R.id.shLayout);
        LinearLayout cwLayout = (LinearLayout) findViewById(R.id.cwLayout);
        LinearLayout qzcLayout = (LinearLayout) findViewById(R.id.qzcLayout);
        tvMyPoliceMessage.setOnClickListener(this);
        shLayout.setOnClickListener(this);
        gxlLayout.setOnClickListener(this);
        cwLayout.setOnClickListener(this);
        qzcLayout.setOnClickListener(this);
        mLlAuditingAdd.setOnClickListener(this);
        mLlStaffAdd.setOnClickListener(this);
        mLlWarehouseAdd.setOnClickListener(this);
        tv_about.setOnClickListener(this);
        tvMyLeavaMessage.setOnClickListener(this);
        tvMyOrder.setOnClickListener(this);
        tvAboutMy.setOnClickListener(this);
        // All seven grids get the same setup: not focusable, with this activity as item-click and
        // long-click listener. The handlers tell the grids apart by parent view id.
        gvSupportsale.setFocusable(false);
        gvAftersale.setFocusable(false);
        gv_home_qzc.setFocusable(false);
        gvFinance.setFocusable(false);
        gvSupportsale.setOnItemClickListener(this);
        gvAftersale.setOnItemClickListener(this);
        gv_home_qzc.setOnItemClickListener(this);
        gvFinance.setOnItemClickListener(this);
        gvSupportsale.setOnItemLongClickListener(this);
        gvAftersale.setOnItemLongClickListener(this);
        gv_home_qzc.setOnItemLongClickListener(this);
        gvFinance.setOnItemLongClickListener(this);
        mGvAuditing.setFocusable(false);
        mGvAuditing.setOnItemClickListener(this);
        mGvAuditing.setOnItemLongClickListener(this);
        mGvStaff.setFocusable(false);
        mGvStaff.setOnItemClickListener(this);
        mGvStaff.setOnItemLongClickListener(this);
        mGvWarehouse.setFocusable(false);
        mGvWarehouse.setOnItemClickListener(this);
        mGvWarehouse.setOnItemLongClickListener(this);

        // The dialog's button starts the same clock-in check as the 400719 shortcut.
        mSignInDialog.setOnDialogClickListener(new SignInDialog.OnDialogClickListener() {
            @Override
            public void onClickListener(SignInDialog dialog, View v) {
                mSignInDialog.dismiss();
                condition = ClOCKIN;
                intoBefore();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A tap that ZCUtils.isFastClick reports as too fast is dropped before any branch runs.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // Each section header and add row opens MoreMenuActivity with a section Id and
            // MOREACTIVITY. onActivityResult reloads shortcuts if that screen reports an addition.
            case R.id.gxlLayout:
                Intent intent = new Intent(HomeActivity.this, MoreMenuActivity.class);
                intent.putExtra("Id", 1);
                startActivityForResult(intent, MOREACTIVITY);
                break;
            case R.id.shLayout:
                intent = new Intent(HomeActivity.this, MoreMenuActivity.class);
                intent.putExtra("Id", 3);
                startActivityForResult(intent, MOREACTIVITY);
                break;
            case R.id.cwLayout:
                intent = new Intent(HomeActivity.this, MoreMenuActivity.class);
                intent.putExtra("Id", 2);
                startActivityForResult(intent, MOREACTIVITY);
                break;
            case R.id.qzcLayout:
                intent = new Intent(HomeActivity.this, MoreMenuActivity.class);
                intent.putExtra("Id", 7);
                startActivityForResult(intent, MOREACTIVITY);
                break;
            case R.id.llAuditingAdd:
                intent = new Intent(HomeActivity.this, MoreMenuActivity.class);
                intent.putExtra("Id", 4);
                startActivityForResult(intent, MOREACTIVITY);
                break;
            case R.id.llStaffAdd:
                intent = new Intent(HomeActivity.this, MoreMenuActivity.class);
                intent.putExtra("Id", 5);
                startActivityForResult(intent, MOREACTIVITY);
                break;
            case R.id.llWarehouseAdd:
                intent = new Intent(HomeActivity.this, MoreMenuActivity.class);
                intent.putExtra("Id", 6);
                startActivityForResult(intent, MOREACTIVITY);
                break;
            // Closes every activity. This case is excluded from the trailing startActivity(v) call
            // below.
            case R.id.btn_alert_ok:
                activityManager.finishAllActivity();
                break;
            case R.id.tv_about:
                startActivity(new Intent(HomeActivity.this, ZCMessageActivity.class));
                break;
            // Guarded entries show a no-permission message and return early, which also skips the
            // trailing startActivity(v).
            case R.id.tv_home_my_police_message:
                if (!hasPoliceMsg) {
                    ZCUtils.showMsg(HomeActivity.this, "您没有操作此菜单权限");
                    return;
                }
                intent = new Intent(HomeActivity.this, ReceivePoliceActivity.class);
                intent.putExtra("menuTitle", ((TextView) v).getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_home_my_order:
                if (!hasOrder) {
                    ZCUtils.showMsg(HomeActivity.this, "您没有操作此菜单权限");
                    return;
                }
                intent = new Intent(HomeActivity.this, OrderQueryActivity.class);
                intent.putExtra("menuTitle", "下单查询");
                startActivity(intent);
                break;
            case R.id.tv_home_my_leave_message:
                // powerId 1 blocks the entry; any other level is passed to MessageActivity in the
                // powerId extra.
                if (powerId == 1) {
                    ZCUtils.showMsg(HomeActivity.this, "您没有操作此菜单权限");
                    return;
                }
                intent = new Intent(HomeActivity.this, MessageActivity.class);
                intent.putExtra("menuTitle", ((TextView) v).getText().toString());
                intent.putExtra("powerId", powerId);
                startActivity(intent);
                break;
            case R.id.tv_home_about_my:
                startActivity(new Intent(HomeActivity.this, StateMentOfAccountActivity.class));
                break;
            default:
                break;
        }
        if (v.getId() != R.id.btn_alert_ok) {
            startActivity(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A return from MoreMenuActivity reloads shortcuts only when the result code is
        // HOMEACTIVITY, data carries hasAdd true and the network is up. Request code 100 comes
        // from the audit-type screens in startActivitys. It refreshes that menu's badge whatever
        // the result code, with isRefresh true so the grid redraws at once.
        if (requestCode == MOREACTIVITY && resultCode == HOMEACTIVITY) {
            judgeNetWork();
            if (data != null) {
                boolean isAdd = data.getBooleanExtra("hasAdd", false);
                if (isConnected && isAdd) {
                    myProgressDialog.show();
                    getShortCutMenu();
                }
            }
        } else if (requestCode == 100) {
            getMenuBadges(currentMenuId, true);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(null);
        myOnResponseListener = null;

        super.onDestroy();
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {

        // Resolves the tapped entry from the list behind the grid. An unknown parent id leaves
        // menuTitleId and menuTitle from the previous tap.
        switch (parent.getId()) {
            case R.id.gv_home_supportsale:
                menuTitleId = showSupportsaleMenus.get(position).getMenuId();
                menuTitle = showSupportsaleMenus.get(position).getTitle();
                break;
            case R.id.gv_home_qzc:
                menuTitleId = showQzcMenus.get(position).getMenuId();
                menuTitle = showQzcMenus.get(position).getTitle();
                break;
            case R.id.gv_home_aftersale:
                menuTitleId = showAftersaleMenus.get(position).getMenuId();
                menuTitle = showAftersaleMenus.get(position).getTitle();
                break;
            case R.id.gv_home_finance:
                menuTitleId = showFinanceMenus.get(position).getMenuId();
                menuTitle = showFinanceMenus.get(position).getTitle();
                break;
            case R.id.gvAuditing:
                menuTitleId = showAuditingMenus.get(position).getMenuId();
                menuTitle = showAuditingMenus.get(position).getTitle();
                break;
            case R.id.gvStaff:
                menuTitleId = showStaffMenus.get(position).getMenuId();
                menuTitle = showStaffMenus.get(position).getTitle();
                break;
            case R.id.gvWarehouse:
                menuTitleId = showWarehouseMenus.get(position).getMenuId();
                menuTitle = showWarehouseMenus.get(position).getTitle();
                break;
        }
        startActivitys();
    }

    /**
     * Routes a shortcut id to its screen; with no network the tap does nothing. Most ids set
     * intent and fall through to the shared menuTitle extra at the end. Audit-type ids record
     * currentMenuId and start with request code 100 so onActivityResult refreshes their badge.
     * 400701, 400710, 400714 and 400719 set condition and call intoBefore, so the server reply
     * picks the screen. Any id not listed leaves intent null, and nothing opens.
     */
    private void startActivitys() {
        judgeNetWork();
        if (!isConnected)
            return;
        Intent intent = null;
        if (400703 == menuTitleId) {// 预查询
            intent = new Intent(HomeActivity.this, ReserveQueryActivity.class);
        } else if (400730 == menuTitleId) {// 预入库
            intent = new Intent(HomeActivity.this, ReserveEarlyWareActivity.class);
        } else if (400728 == menuTitleId) {
            intent = new Intent(HomeActivity.this, PkActivity.class);
        } else if (400702 == menuTitleId) {// 销售查询
            intent = new Intent(HomeActivity.this, SaleQueryActivity.class);
        } else if (400716 == menuTitleId) {// 商谈采集
            intent = new Intent(HomeActivity.this, NewMarketCollectActivity.class);
        } else if (400704 == menuTitleId) {//出库胎号查询
            intent = new Intent(HomeActivity.this, SaleTireCodeQueryActivity.class);
        } else if (400715 == menuTitleId) {// 订单审核
            intent = new Intent(HomeActivity.this, OrdersCheckActivity.class);
            // Audit-type screens add menuTitle themselves and return early. The same pattern
            // repeats for 400729, 400727, 400744, 400748, 400755, 400763, 400768, 400772 and
            // 400786. A new screen needs currentMenuId and request code 100 to get its badge
            // refreshed on return.
            currentMenuId = menuTitleId;
            intent.putExtra("menuTitle", menuTitle);
            startActivityForResult(intent, 100);
            return;
        } else if (400729 == menuTitleId) {// 出库审核
            intent = new Intent(HomeActivity.this, SaleOrdersCheckActivity.class);
            currentMenuId = menuTitleId;
            intent.putExtra("menuTitle", menuTitle);
            startActivityForResult(intent, 100);
            return;
        } else if (400727 == menuTitleId) {// 出库核查
            intent = new Intent(HomeActivity.this, OutStorageActivity.class);
            currentMenuId = menuTitleId;
            intent.putExtra("menuTitle", menuTitle);
            startActivityForResult(intent, 100);
            return;
        } else if (400705 == menuTitleId) {// 撤销订单
            intent = new Intent(HomeActivity.this, OrdersRevocationActivity.class);
        } else if (400706 == menuTitleId) {// 下单查询
            intent = new Intent(HomeActivity.this, OrderQueryActivity.class);
        } else if (400714 == menuTitleId) {// 员工走访
            // Returns at once. The other intoBefore branches below leave intent null and reach the
            // null check instead, with the same effect.
            condition = VISITSTATE;
            intoBefore();
            return;
        } else if (400709 == menuTitleId) {// 应收/预收账款
            // The same correlation_type test as initData picks ClientDebtDetailActivity for client
            // logins and ClientDebtActivity for all others.
            String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
            if (correlation_type.equals("客户") || correlation_type.equals("多客户")) {
                intent = new Intent(HomeActivity.this, ClientDebtDetailActivity.class);
            } else {
                intent = new Intent(HomeActivity.this, ClientDebtActivity.class);
            }
        } else if (400710 == menuTitleId) {// 客户签到
            condition = SIGN;
            intoBefore();
        } else if (400701 == menuTitleId) {// 客户信息
            condition = CLIENTINFO;
            intoBefore();
        } else if (400719 == menuTitleId) {// 驻店签到
            condition = ClOCKIN;
            intoBefore();
        } else if (400713 == menuTitleId) {// 胎号识别
            intent = new Intent(HomeActivity.this, ComIdentifyActivity.class);
        } else if (400726 == menuTitleId) {// 投诉处理
            intent = new Intent(HomeActivity.this, ClaimsActivity.class);
        } else if (400711 == menuTitleId) {// 运营报表
            intent = new Intent(HomeActivity.this, OperateReportActivity.class);
        } else if (400723 == menuTitleId) {// 应收账款
            intent = new Intent(HomeActivity.this, ReceivablesActivity.class);
        } else if (400724 == menuTitleId) {// 收款账户查询
            intent = new Intent(HomeActivity.this, CollectAccountsReceivableActivity.class);
        } else if (400725 == menuTitleId) {// 还钱收款
            intent = new Intent(HomeActivity.this, ReturnMoneyCollectActivity.class);
        } else if (400708 == menuTitleId) {// 确认收货
            intent = new Intent(HomeActivity.this, ConfirmGoodsActivity.class);
        } else if (400732 == menuTitleId) {// 仓库发货
            intent = new Intent(HomeActivity.this, WareHouseDeliveryActivity.class);
        } else if (400733 == menuTitleId) {// 销售分析一
            intent = new Intent(HomeActivity.this, AnalysisActivity1.class);
        } else if (400740 == menuTitleId) {// 发货管理
            intent = new Intent(HomeActivity.this, DeliveryDetailsActivity.class);
        } else if (400741 == menuTitleId) {// 销售任务
            intent = new Intent(HomeActivity.this, SalesTaskActivity.class);
        } else if (400743 == menuTitleId) {// 配送单查询
            intent = new Intent(HomeActivity.this, DeliveryOrderQueryActivity.class);
        } else if (400744 == menuTitleId) {// 调拨审核
            intent = new Intent(HomeActivity.this, AllocationCheckActivity.class);
            currentMenuId = menuTitleId;
            intent.putExtra("menuTitle", menuTitle);
            startActivityForResult(intent, 100);
            return;
        } else if (400746 == menuTitleId) {// 装车核查
            intent = new Intent(HomeActivity.this, LoadTheCarActivity.class);
        } else if (400745 == menuTitleId) {// 调拨申请
            intent = new Intent(HomeActivity.this, AllocationActivity.class);
        } else if (400747 == menuTitleId) {// 特批申请
            intent = new Intent(HomeActivity.this, SpecialApplicationActivity.class);
        } else if (400748 == menuTitleId) {// 特批核查
            intent = new Intent(HomeActivity.this, SpecialPriceCheckActivity.class);
            currentMenuId = menuTitleId;
            intent.putExtra("menuTitle", menuTitle);
            startActivityForResult(intent, 100);
            return;
        } else if (400742 == menuTitleId) {// 入库明细
            intent = new Intent(HomeActivity.this, WarehousingDetailsActivity.class);
        } else if (400749 == menuTitleId) {// 人员定位
            intent = new Intent(HomeActivity.this, PositionActivity.class);
        } else if (400750 == menuTitleId) {// 客户信息审核
            intent = new Intent(HomeActivity.this, AuditingClientListActivity.class);
        } else if (400751 == menuTitleId) {// 分批发货
            intent = new Intent(HomeActivity.this, BatchGoodsActivity.class);
        } else if (400752 == menuTitleId) {// POS机收款
            intent = new Intent(HomeActivity.this, PosOrderListActivity.class);
        } else if (400753 == menuTitleId) {// 行程管理
            intent = new Intent(HomeActivity.this, TripListActivity.class);
        } else if (400754 == menuTitleId) {// 退货管理
            intent = new Intent(HomeActivity.this, RefundListActivity.class);
        } else if (400755 == menuTitleId) {// 退货审批
            intent = new Intent(HomeActivity.this, RefundAuditingListActivity.class);
            currentMenuId = menuTitleId;
            intent.putExtra("menuTitle", menuTitle);
            startActivityForResult(intent, 100);
            return;
        } else if (400756 == menuTitleId) {// 调车管理
            intent = new Intent(HomeActivity.this, DispatchingCarsActivity.class);
        } else if (400757 == menuTitleId) {// 往来流水账
            intent = new Intent(HomeActivity.this, LedgerListActivity.class);
        } else if (400758 == menuTitleId) {// 销量数量排行
            intent = new Intent(HomeActivity.this, SalesVolumeActivity.class);
        } else if (400759 == menuTitleId) {// 商品库存查询
            intent = new Intent(HomeActivity.this, StockActivity.class);
        } else if (400760 == menuTitleId) {// 结算合同
            intent = new Intent(HomeActivity.this, ContractListActivity.class);
        } else if (400761 == menuTitleId) {// 订单明细
            intent = new Intent(HomeActivity.this, OrderDetailActivity.class);
        } else if (400762 == menuTitleId) {// 订单汇总
            intent = new Intent(HomeActivity.this, OrderSummaryActivity.class);
        } else if (400763 == menuTitleId) {// 休假审核
            intent = new Intent(HomeActivity.this, HolidayAuditListActivity.class);
            currentMenuId = menuTitleId;
            intent.putExtra("menuTitle", menuTitle);
            startActivityForResult(intent, 100);
            return;
        } else if (400765 == menuTitleId) {// 政策
            intent = new Intent(HomeActivity.this, PromotionPolicyActivity.class);
        } else if (400766 == menuTitleId) {// 销售扫码出库
            intent = new Intent(HomeActivity.this, ScanTireActivity.class);
        } else if (400767 == menuTitleId) {// 发票管理
            intent = new Intent(HomeActivity.this, InvoiceListActivity.class);
        } else if (400768 == menuTitleId) {// 发票审核
            intent = new Intent(HomeActivity.this, InvoiceExamineListActivity.class);
            currentMenuId = menuTitleId;
            intent.putExtra("menuTitle", menuTitle);
            startActivityForResult(intent, 100);
            return;
        } else if (400769 == menuTitleId) {// 工作日志
            intent = new Intent(HomeActivity.this, JobDiaryActivity.class);
        } else if (400770 == menuTitleId) {// 明细账查询
            intent = new Intent(HomeActivity.this, SearchListActivity.class);
        } else if (400771 == menuTitleId) {// 欠款收集
            intent = new Intent(HomeActivity.this, ArrearsListActivity.class);
        } else if (400772 == menuTitleId) {// 欠款审批
            intent = new Intent(HomeActivity.this, ArrearsListActivity.class);
            // 400771 and 400772 share ArrearsListActivity. The isCheck extra and the
            // request-code-100 start are what set the second one apart.
            intent.putExtra("isCheck", true);
            currentMenuId = menuTitleId;
            intent.putExtra("menuTitle", menuTitle);
            startActivityForResult(intent, 100);
            return;
        } else if (400777 == menuTitleId) {// 考勤日报
            intent = new Intent(HomeActivity.this, AttendanceDailyActivity.class);
        } else if (400778 == menuTitleId) {// 考勤月报
            intent = new Intent(HomeActivity.this, AttendanceMonthlyActivity.class);
        } else if (400785 == menuTitleId) {// 上门记录
            intent = new Intent(HomeActivity.this, ServiceHistoryActivity.class);
        } else if (400786 == menuTitleId) {// 签名确认
            // 400785 and 400786 share ServiceHistoryActivity. Only the second passes from "check"
            // and returns through onActivityResult for a badge refresh.
            intent = new Intent(HomeActivity.this, ServiceHistoryActivity.class);
            intent.putExtra("from", "check");
            currentMenuId = menuTitleId;
            intent.putExtra("menuTitle", menuTitle);
            startActivityForResult(intent, 100);
            return;
        } else if (400787 == menuTitleId) {// 车辆查询
            intent = new Intent(HomeActivity.this, SearchCarActivity.class);
        } else if (400784 == menuTitleId) {// 员工走访
            intent = new Intent(HomeActivity.this, VisitComPersonnelActivity.class);
        } else if (400788 == menuTitleId) {// 客户巡店
            intent = new Intent(HomeActivity.this, ClientTaskActivity.class);
        } else if (400789 == menuTitleId) {// 收款收货
            intent = new Intent(HomeActivity.this, ReceiveMoneyActivity.class);
        } else if (400790 == menuTitleId) {// 胎号采集
            intent = new Intent(HomeActivity.this, SaleScanOutActivity.class);
        } else if (400794 == menuTitleId) {// 流失预警
            intent = new Intent(HomeActivity.this, LoseClientActivity.class);
        } else if (400795 == menuTitleId) {
            intent = new Intent(HomeActivity.this, CostActivity.class);
        } else if (400796 == menuTitleId) {// 费用支出
            intent = new Intent(HomeActivity.this, PayListActivity.class);
        } else if (400797 == menuTitleId) {// 三包识别
            intent = new Intent(HomeActivity.this, ThreePacksIdentifyActivity.class);
        } else if (400901 == menuTitleId) {// 入库确认
            intent = new Intent(HomeActivity.this, InstoreConfirmActivity.class);
        } else if (400913 == menuTitleId) {// 入库查询
            intent = new Intent(HomeActivity.this, InstoreSearchActivity.class);
        } else if (400902 == menuTitleId) {// 库存查询
            intent = new Intent(HomeActivity.this, StoreSearchActivity.class);
        } else if (400903 == menuTitleId) {// 预入库
            intent = new Intent(HomeActivity.this, ReserveEarlyWareActivity.class);
        } else if (400904 == menuTitleId) {// 仓库发货-网点
            intent = new Intent(HomeActivity.this, WareHouseDeliveryActivity2.class);
        } else if (400914 == menuTitleId) {// 发货单明细
            intent = new Intent(HomeActivity.this, FahuoDetailActivity.class);
        } else if (400905 == menuTitleId) {// 批发出库
            intent = new Intent(HomeActivity.this, QzcSaleScanOutActivity.class);
        } else if (400906 == menuTitleId) {// 出库胎号查询
            intent = new Intent(HomeActivity.this, SaleTireCodeQueryActivity.class);
            // 400704, 400906 and 400909 share SaleTireCodeQueryActivity. The from extra, absent
            // for 400704, is the only difference between them.
            intent.putExtra("from", "出库胎号查询");
        } else if (400907 == menuTitleId) {// 调拨出库
            intent = new Intent(HomeActivity.this, AllocationOutstoreActivity.class);
        } else if (400908 == menuTitleId) {// 调拨出库采集
            intent = new Intent(HomeActivity.this, QzcAllotSaleScanOutActivity.class);
        } else if (400909 == menuTitleId) {// 调拨胎号查询
            intent = new Intent(HomeActivity.this, SaleTireCodeQueryActivity.class);
            intent.putExtra("from", "调拨胎号查询");
        } else if (400910 == menuTitleId) {// 调拨申请
            intent = new Intent(HomeActivity.this, AllocationActivity2.class);
        } else if (400911 == menuTitleId) {// 仓储面积统计
            intent = new Intent(HomeActivity.this, StorageSizeActivity.class);
        } else if (400912 == menuTitleId) {// 仓储费用统计
            intent = new Intent(HomeActivity.this, ServiceCostActivity.class);
        } else if (400915 == menuTitleId) {// 订单发货
            intent = new Intent(HomeActivity.this, OrderSendActivity.class);
        } else if (400916 == menuTitleId) {// 订单发货明细
            intent = new Intent(HomeActivity.this, OrderFahuoDetailActivity.class);
        } else if (400798 == menuTitleId) {// 网点下单
            intent = new Intent(HomeActivity.this, OrderAcceptActivity.class);
        } else if (400799 == menuTitleId) {// 入库汇总
            intent = new Intent(HomeActivity.this, InstoreAllActivity.class);
        } else if (400800 == menuTitleId) {// 收货确认
            intent = new Intent(HomeActivity.this, ConfirmReceiveAppActivity.class);
        } else if (400804 == menuTitleId) {// 销售单列表
            intent = new Intent(HomeActivity.this, SaleOrderListActivity.class);
        } else if (400805 == menuTitleId) {// 销售单出库列表
            intent = new Intent(HomeActivity.this, SaleOrderListActivity.class);
            // 400804 and 400805 share SaleOrderListActivity, told apart by isChuku. Likewise
            // 400806 and 400807 share ContractApplyListActivity, told apart by isCheck.
            intent.putExtra("isChuku", true);
        } else if (400917 == menuTitleId) {// 发展客户
            intent = new Intent(HomeActivity.this, ClientInfoListActivity.class);
            intent.putExtra("isQzc", true);
            intent.putExtra("addBttag", "1");
        } else if (400806 == menuTitleId) {// 合同申请审核
            intent = new Intent(HomeActivity.this, ContractApplyListActivity.class);
            intent.putExtra("isCheck", true);
        } else if (400807 == menuTitleId) {// 合同申请
            intent = new Intent(HomeActivity.this, ContractApplyListActivity.class);
        } else if (400809 == menuTitleId) {// 花纹库
            intent = new Intent(HomeActivity.this, PatternPicListActivity.class);
        } else if (400808 == menuTitleId) {// 订单备货
            intent = new Intent(HomeActivity.this, OrderPrepareActivity.class);
        } else if (400810 == menuTitleId) {// 进出汇总
            intent = new Intent(HomeActivity.this, InOutGatherActivity.class);
        }
        // Shared tail for plain routes: every intent that reaches here gets the menuTitle extra.
        if (intent != null) {
            intent.putExtra("menuTitle", menuTitle);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed. The first press shows the exit hint and records the time; a second
        // press within 2000 ms logs out and closes every activity. Example: presses at 10000 and
        // 11500 ms exit, since 1500 <= 2000. Presses at 10000 and 12500 ms show the hint twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ZCUtils.showMsg(HomeActivity.this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                exitLogin();
                activityManager.finishAllActivity();
                activityManager = null;
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for the latest version notice with systemSign "1", the same sign readVersion sends.
     * Network errors and unparsable replies are ignored, so the notice simply does not appear.
     */
    private void getVersionInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tokenId", tokenId);
        params.put("systemSign", "1");
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneAction.do?method=searchVersionInfo4App", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String s, int i) {
                // A reply that arrives after the activity starts finishing builds no dialog.
                if (isFinishing())
                    return;
                try {
                    VersionInfoBean versionInfoBean = ParseUtils.parseJson(s, VersionInfoBean.class);
                    // Shown only when state is 1 and isRead is not 1. Both buttons call
                    // readVersion so the server can record the notice as read; the view button
                    // also opens VersionInfoActivity with isClient false.
                    if (versionInfoBean.getState() == 1 && versionInfoBean.getIsRead() != 1) {
                        mDialog = new VersionInfoDialog.Builder(HomeActivity.this).setTitle(versionInfoBean.getTitle()).setMessage(versionInfoBean.getContent()).setNegativeButton("忽略", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mDialog.dismiss();
                                readVersion();
                            }
                        }).setPositiveButton("查看", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mDialog.dismiss();
                                Intent intent = new Intent(HomeActivity.this, VersionInfoActivity.class);
                                intent.putExtra("isClient", false);
                                startActivity(intent);
                                readVersion();
                            }
                        }).create();
                        mDialog.show();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Reports the installed version from Mutils.getMt3Version along with the read mark. The reply
     * and any error are ignored.
     */
    private void readVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);
        params.put("systemSign", "1");
        params.put("versionNo", Mutils.getMt3Version(this));
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneAction.do?method=saveUpdateInfoReaders", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String s, int i) {

            }
        });
    }

    /**
     * 进入人员签到前，判断状态
     */
    private void intoBefore() {
        // Runs the server check that decides which screen opens for client info, sign-in, clock-in
        // and staff visits. The caller must set condition first, because MyOnResponseListener
        // routes the reply by it.
        judgeNetWork();
        if (!isConnected) {
            return;
        }
        String url = "";
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // Dismissed in onResponseSucceed or onResponseFailure.
        myProgressDialog.show();
        // SIGN, ClOCKIN and VISITSTATE query the operator's info, and CLIENTINFO
        // asks whether the operator is a client type. Any other condition leaves url empty, and no
        // request is sent.
        switch (condition) {
            case SIGN:
            case ClOCKIN:
                url = base_url + "/MobilePhoneAction.do?method=getInfoAboutOperator";
                break;
            case CLIENTINFO:
                url = base_url + "/MobilePhoneAction.do?method=getOperatorIsClientType";
                break;
            case VISITSTATE:
                url = base_url + "/MobilePhoneAction.do?method=getInfoAboutOperator";
                break;
        }

        if (!TextUtils.isEmpty(url)) {
            netUtil.getNetPostRequest(url, params);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

        // Records which grid was pressed in longSelectID. A press at a position equal to the list
        // size is consumed without showing the dialog.
        switch (parent.getId()) {
            case R.id.gv_home_supportsale:
                longSelectID = 1;
                if (position == showSupportsaleMenus.size()) {
                    return true;
                }
                break;
            case R.id.gv_home_aftersale:
                longSelectID = 2;
                if (position == showAftersaleMenus.size()) {
                    return true;
                }
                break;
            case R.id.gv_home_qzc:
                longSelectID = 7;
                if (position == showQzcMenus.size()) {
                    return true;
                }
                break;
            case R.id.gv_home_finance:
                longSelectID = 3;
                if (position == showFinanceMenus.size()) {
                    return true;
                }
                break;
            case R.id.gvAuditing:
                longSelectID = 4;
                if (position == showAuditingMenus.size()) {
                    return true;
                }
                break;
            case R.id.gvStaff:
                longSelectID = 5;
                if (position == showStaffMenus.size()) {
                    return true;
                }
                break;
            case R.id.gvWarehouse:
                longSelectID = 6;
                if (position == showWarehouseMenus.size()) {
                    return true;
                }
                break;
        }
        // Uses the inherited alert dialog. Its texts and both button listeners are set again on
        // every long press.
        showAlertDialog();
        mTextViewMsg.setText("是否删除该菜单");
        mButtonNO.setText("否");
        mButtonOK.setText("是");
        mButtonNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        mButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK handler drops fast repeat taps, closes the dialog, and copies the pressed
                // position into selectPosition only when the network is up. Without a network the
                // dialog just closes and nothing is deleted.
                if (ZCUtils.isFastClick()) {
                    return;
                }
                alertDialog.dismiss();
                judgeNetWork();
                if (isConnected) {
                    selectPosition = position;
                    deleteShortCut();
                }
            }
        });
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    /**
     * Sends the delete for the shortcut at selectPosition in the grid named by longSelectID. The
     * local list is not touched here; the DELETESHORTCUT reply branch removes the entry using the
     * same two fields. selectID stays 0 when longSelectID is 0 or unknown, and then no request
     * goes out.
     */
    protected void deleteShortCut() {
        int selectID = 0;
        switch (longSelectID) {
            case 1:
                selectID = showSupportsaleMenus.get(selectPosition).getMenuId();
                break;
            case 2:
                selectID = showAftersaleMenus.get(selectPosition).getMenuId();
                break;
            case 3:
                selectID = showFinanceMenus.get(selectPosition).getMenuId();
                break;
            case 4:
                selectID = showAuditingMenus.get(selectPosition).getMenuId();
                break;
            case 5:
                selectID = showStaffMenus.get(selectPosition).getMenuId();
                break;
            case 6:
                selectID = showWarehouseMenus.get(selectPosition).getMenuId();
                break;
            case 7:
                selectID = showQzcMenus.get(selectPosition).getMenuId();
                break;
        }
        if (selectID != 0) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("menuId", selectID + "");
            params.addBodyParameter("tokenId", tokenId);
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            String url = base_url + "/MobilePhoneAction.do?method=deleteShortcutMenu";
            // Set just before the request, because the shared listener reads condition when the
            // reply arrives.
            condition = DELETESHORTCUT;
            netUtil.getNetPostRequest(url, params);
        }


    }

    /**
     * Fetches the badge count for one menu. The requestCount rule: it rises on every error and
     * every reply. Each error or reply triggers one notify, either at once when isRefresh is
     * true or when the count reaches the list size, and then it is reset to 0. Example with three
     * auditing shortcuts: replies one and two only raise the count. Reply three makes it 3 >= 3,
     * so the grid is redrawn and the count goes back to 0.
     */
    private void getMenuBadges(final int menuId, final boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);
        // menuId is captured as final, so each callback knows which entry its badge belongs to
        // even when replies arrive out of order.
        params.put("menuId", menuId + "");
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneAnalyseAction.do?method=getMenuBadges", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("hel", "onError: " + menuId);
                requestCount++;
                finishBadgeRequest(isRefresh);
            }

            @Override
            public void onResponse(String s, int i) {
                // A reply that arrives while the activity is finishing returns before being
                // counted.
                if (isFinishing())
                    return;
                try {
                    requestCount++;
                    Log.e("hel", "onResponse: " + menuId + s);
                    // A reply without "state" or "badge" throws here; it has already been
                    // counted and still closes the round when it is the last.
                    JSONObject jo = new JSONObject(s);
                    if (jo.getString("state").equals("1")) {
                        String badge = jo.getString("badge");
                        // Writes the badge text into the first auditing entry with this menuId. If
                        // none matches, for example after that shortcut was deleted, nothing
                        // changes, but the reply has already been counted.
                        for (int j = 0; j < showAuditingMenus.size(); j++) {
                            if (menuId == showAuditingMenus.get(j).getMenuId()) {
                                showAuditingMenus.get(j).setMsgCount(badge);
                                break;
                            }
                        }
                        // The same closing rule as finishBadgeRequest, written inline for the
                        // success path.
                        if (isRefresh) {
                            auditingMenusAdapter.notifyDataSetChanged();
                            requestCount = 0;
                        } else if (requestCount >= showAuditingMenus.size()) {
                            auditingMenusAdapter.notifyDataSetChanged();
                            requestCount = 0;
                        }
                    } else {
                        finishBadgeRequest(isRefresh);
                    }
                } catch (Exception e) {
                    finishBadgeRequest(isRefresh);
                }
            }
        });
    }

    /**
     * Closes a badge round. A refresh redraws at once; otherwise the grid redraws only when
     * requestCount has reached the number of auditing shortcuts. It is called for errors, states
     * other than "1", and unreadable replies.
     */
    private void finishBadgeRequest(boolean isRefresh) {
        if (isRefresh || requestCount >= showAuditingMenus.size()) {
            auditingMenusAdapter.notifyDataSetChanged();
            requestCount = 0;
        }
    }

    /**
     * Receives every getNetPostRequest reply from this activity and parses it by the value of
     * condition when the reply arrives, not when the request was sent.
     */
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {

        @Override
        public void onResponseSucceed(String json, String requestUrl) {
            // Replies that arrive after the activity starts finishing are dropped before they
            // touch any dialog or view.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                switch (condition) {
                    // State 1 means the operator maps to one client, and its detail opens with
                    // clientId. State 2 opens the client list with the add and edit flags taken
                    // from clientMenu2 and clientMenu1. Any other state shows the server message.
                    case CLIENTINFO:
                        ClientDebtLoginBackBean loginBackBean = ParseUtils.parseJson(json, ClientDebtLoginBackBean.class);
                        if (loginBackBean.getState() == 1) {
                            Intent intent = new Intent(HomeActivity.this, ClientInfoDetailNewActivity.class);
                            intent.putExtra("clientId", loginBackBean.getClientId());
                            startActivity(intent);
                        } else if (loginBackBean.getState() == 2) {
                            Intent intent = new Intent(HomeActivity.this, ClientInfoListActivity.class);
                            intent.putExtra("addBttag", clientMenu2 + "");
                            intent.putExtra("xiugaiBttag", clientMenu1 + "");
                            intent.putExtra("TITLE1", "客户信息");
                            startActivity(intent);
                        } else {// 其他
                            ZCUtils.showMsg(HomeActivity.this, loginBackBean.getMessage());
                        }
                        break;
                    case SIGN:// 客户签到
                        FindSaleBackBackBean findSaleBackBackBean = ParseUtils.parseJson(json, FindSaleBackBackBean.class);
                        // Example: state 2 with a non-empty comPersonnelId opens SignInActivity.
                        // State 0 shows the message. State 1, or state 2 with an empty id, opens
                        // SignInHistory.
                        if (findSaleBackBackBean.getState() != 2 || TextUtils.isEmpty(findSaleBackBackBean.getComPersonnelId())) {
                            if (findSaleBackBackBean.getState() == 0) {
                                ZCUtils.showMsg(HomeActivity.this, findSaleBackBackBean.getMessage());
                                return;
                            }
                            Intent intent = new Intent(HomeActivity.this, SignInHistory.class);
                            startActivity(intent);
                            return;
                        } else {
                            Intent intent = new Intent(HomeActivity.this, SignInActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case ClOCKIN:
                        Intent intent;
                        FindSaleBackBackBean findSaleBackBackBean1 = ParseUtils.parseJson(json, FindSaleBackBackBean.class);
                        intent = new Intent(HomeActivity.this, IndoorStaffActivity.class);
                        // Clock-in opens IndoorStaffActivity in every case. isComPersonnel is
                        // true, with the id passed along, only for state 2 with a non-empty
                        // comPersonnelId; state 0 gets no special handling here.
                        if (findSaleBackBackBean1.getState() != 2 || TextUtils.isEmpty(findSaleBackBackBean1.getComPersonnelId())) {
                            intent.putExtra("isComPersonnel", false);
                        } else {
                            String comPersonnelId = findSaleBackBackBean1.getComPersonnelId();
                            intent.putExtra("isComPersonnel", true);
                            intent.putExtra("comPersonnelId", comPersonnelId);
                        }
                        startActivity(intent);
                        break;
                    case VISITSTATE:
                        Intent intent1;
                        FindSaleBackBackBean findSaleBackBackBean2 = ParseUtils.parseJson(json, FindSaleBackBackBean.class);
                        intent1 = new Intent(HomeActivity.this, WorkerVisitActivity.class);
                        // Same rule as clock-in, but it opens WorkerVisitActivity and also passes
                        // comPersonnelName.
                        if (findSaleBackBackBean2.getState() != 2 || TextUtils.isEmpty(findSaleBackBackBean2.getComPersonnelId())) {
                            intent1.putExtra("isComPersonnel", false);
                        } else {
                            String comPersonnelId = findSaleBackBackBean2.getComPersonnelId();
                            String comPersonnelName = findSaleBackBackBean2.getComPersonnelName();
                            intent1.putExtra("isComPersonnel", true);
                            intent1.putExtra("comPersonnelId", comPersonnelId);
                            intent1.putExtra("comPersonnelName", comPersonnelName);
                        }
                        startActivity(intent1);
                        break;
                    case GETSHORTCUT:
                        ShortCutBackBean shortCutBackBeans = ParseUtils.parseJson(json, ShortCutBackBean.class);
                        if (shortCutBackBeans.getState() == 1) {
                            // Menu building is posted to mHandler, so it runs on the main thread
                            // where the grids read the same lists. showMenu touches views only
                            // by sending messages to mHandler.
                            mHandler.post(new MyRunnable(shortCutBackBeans));
                        } else {
                            ZCUtils.showMsg(HomeActivity.this, shortCutBackBeans.getMessage());
                        }
                        break;
                    case DELETESHORTCUT:
                        // The menu id is read and passed to menuUtil.updateMenu before remove
                        // shifts the list. The reply body is not read, so reaching this branch
                        // removes the entry. A new adapter replaces the old one for the changed
                        // grid.
                        switch (longSelectID) {
                            case 1:
                                menuUtil.updateMenu(showSupportsaleMenus.get(selectPosition).getMenuId());
                                showSupportsaleMenus.remove(selectPosition);
                                HomeActivityAdapter shopsAdapter = new HomeActivityAdapter(HomeActivity.this, showSupportsaleMenus);
                                gvSupportsale.setAdapter(shopsAdapter);
                                break;
                            case 2:
                                menuUtil.updateMenu(showAftersaleMenus.get(selectPosition).getMenuId());
                                showAftersaleMenus.remove(selectPosition);
                                HomeActivityAdapter shAdapter = new HomeActivityAdapter(HomeActivity.this, showAftersaleMenus);
                                gvAftersale.setAdapter(shAdapter);
                                break;
                            case 3:
                                menuUtil.updateMenu(showFinanceMenus.get(selectPosition).getMenuId());
                                showFinanceMenus.remove(selectPosition);
                                HomeActivityAdapter cwAdapter = new HomeActivityAdapter(HomeActivity.this, showFinanceMenus);
                                gvFinance.setAdapter(cwAdapter);
                                break;
                            case 4:
                                menuUtil.updateMenu(showAuditingMenus.get(selectPosition).getMenuId());
                                showAuditingMenus.remove(selectPosition);
                                HomeActivityAdapter auditingAdapter = new HomeActivityAdapter(HomeActivity.this, showAuditingMenus);
                                mGvAuditing.setAdapter(auditingAdapter);
                                break;
                            case 5:
                                menuUtil.updateMenu(showStaffMenus.get(selectPosition).getMenuId());
                                showStaffMenus.remove(selectPosition);
                                HomeActivityAdapter staffAdapter = new HomeActivityAdapter(HomeActivity.this, showStaffMenus);
                                mGvStaff.setAdapter(staffAdapter);
                                break;
                            case 6:
                                menuUtil.updateMenu(showWarehouseMenus.get(selectPosition).getMenuId());
                                showWarehouseMenus.remove(selectPosition);
                                HomeActivityAdapter warehouseAdapter = new HomeActivityAdapter(HomeActivity.this, showWarehouseMenus);
                                mGvWarehouse.setAdapter(warehouseAdapter);
                                break;
                            case 7:
                                menuUtil.updateMenu(showQzcMenus.get(selectPosition).getMenuId());
                                showQzcMenus.remove(selectPosition);
                                HomeActivityAdapter qzcAdapter = new HomeActivityAdapter(HomeActivity.this, showQzcMenus);
                                gv_home_qzc.setAdapter(qzcAdapter);
                                break;
                        }
                        break;
                }
            } catch (Exception e) {
                // Any exception while handling a reply, such as a body that does not parse into
                // the expected bean, is treated as an expired login. The OK button closes every
                // activity. The dialog is built unless an alert dialog is already showing.
                if (alertDialog == null || !alertDialog.isShowing()) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        /**
         * Turns failure text into user messages: "timed out" or "TimeoutException" gives the
         * timeout hint, "refused" gives the server-check hint, and anything else is shown as it
         * is.
         */
        @Override
        public void onResponseFailure(String link, String requestUrl) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            if (link.contains("timed out") || link.contains("TimeoutException")) {
                ZCUtils.showMsg(HomeActivity.this, "连接超时，请稍候重试！");
            } else if (link.contains("refused")) {
                ZCUtils.showMsg(HomeActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(HomeActivity.this, link);
            }
        }
    }

    /**
     * Carries one parsed shortcut reply to showMenu, posted to the main thread.
     */
    class MyRunnable implements Runnable {

        private ShortCutBackBean shortCutBackBean;

        public MyRunnable(ShortCutBackBean shortCutBackBeans) {
            this.shortCutBackBean = shortCutBackBeans;
        }

        @Override
        public void run() {
            // Runs on the main thread, as described where this is posted.
            showMenu(shortCutBackBean);
        }
    }

    /**
     * Asks for storage, camera, fine and coarse location and phone-state access in one
     * RxPermissions request, which emits a single combined result. On Android 10 and later,
     * background location is then requested separately whatever the first result was; its answer
     * is only logged. Nothing waits on these results, so onCreate continues at once.
     */
    public void checkPermissionRequest(Activity activity) {
        final RxPermissions permissions = new RxPermissions(activity);

        permissions.setLogging(true);

        permissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean b) throws Exception {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            permissions.request(Manifest.permission.ACCESS_BACKGROUND_LOCATION).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean b) throws Exception {
                                    Log.e("hel", "accept: " + b);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Compares the server's version string for this app name with the installed one. Any
     * difference, not only a newer server version, shows ivAboutMyRed, and an equal string hides
     * it. A state other than "1", or a parse failure, leaves the dot as it is.
     */
    private void checkUpdate() {
        String appName = ZcApplication.getInstance().getApplicationContext().getResources().getString(R.string.appName);
        Map<String, String> param = new HashMap<>();
        param.put("appName", appName);
        netUtil.httpUtilsPostRequest(base_url + "/LoginAction.do?method=appOpen4ServiceVersion", param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (isFinishing()) {

                }
            }

            @Override
            public void onResponse(String s, int i) {
                if (isFinishing()) {
                    return;
                }
                try {
                    UpdateInfo updateInfo = ParseUtils.parseJson(s, UpdateInfo.class);
                    if (updateInfo.getState().equals("1")) {
                        if (!Mutils.getMt3Version(HomeActivity.this).equals(updateInfo.getVersion())) {
                            ivAboutMyRed.setVisibility(View.VISIBLE);
                        } else
                            ivAboutMyRed.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the company list only when Constant.STORESEARCHDEFAULTCOM is "1" and no homeComId is
     * saved yet, then stores defComId under homeComId. An empty defComId stores nothing, so the
     * request runs again on the next onCreate; once a value is saved, the call is skipped.
     */
    private void setDefaultComId() {
        String homeComId = SpUtils.getInstance(this).getString("homeComId", "");
        if ("1".equals(Constant.STORESEARCHDEFAULTCOM) && TextUtils.isEmpty(homeComId)) {
            Map<String, String> param = new HashMap<>();
            param.put("tokenId", tokenId);
            param.put("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneAnalyseAction.do?method=listComs", param, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e("hel", "onError: ");
                }

                @Override
                public void onResponse(String s, int i) {
                    if (isFinishing()) {
                        return;
                    }
                    try {
                        AnalysisCompanyBean companyBean = ParseUtils.parseJson(s, AnalysisCompanyBean.class);
                        if (companyBean.getState() == 1) {
                            if (TextUtils.isEmpty(companyBean.getDefComId())) {
                                return;
                            }
                            String homeComId = companyBean.getDefComId();
                            SpUtils.getInstance(HomeActivity.this).put("homeComId", homeComId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
