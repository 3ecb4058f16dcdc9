/*
 * Shows a paged, filterable list of delivery records fetched from the server, lets the user select
 * rows, and acts on that selection: uploading photo attachments, opening batch freight payment, or
 * saving one row's freight number. Filter state is spread across the date views, the condition
 * window, the driver view, the outbound number field, the shared `map`, `mState` and
 * `sortByComPersonnel`, and getData reads all of it on every call. Callers set `page` to 1 before
 * a new query, a page-1 response clears the list and the selection, and each successful response
 * advances `page`. The selection is held as two lists, record ids and outbound-store ids, which
 * the row adapter, the select-all box and cNum keep in step with the counters at the bottom.
 * onStart reloads from page 1 unless the screen is returning from the picture selector, so the
 * selection for a pending upload survives.
 */
package com.solrinix.app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.aftersale.AnnexActivity;
import com.solrinix.app.aftersale.DeliveryMingXiActivity;
import com.solrinix.app.aftersale.PiLiangPayYunFeiActivity;
import com.solrinix.app.aftersale.QueryDriverActivity;
import com.solrinix.app.aftersale.QueryWLActivity;
import com.solrinix.app.aftersale.SelectDirverBack;
import com.solrinix.app.bean.AnnexSaveBean;
import com.solrinix.app.bean.SuccessBackBean;
import com.solrinix.app.client.bean.StoreHouseBean;
import com.solrinix.app.client.utils.PopWindowUtil;
import com.solrinix.app.photo.utils.ImageUtils;
import com.solrinix.app.photo.utils.SelectPicPopupWindow;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.GlideEngine;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ScreenUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyProgressDialog;
import com.solrinix.app.view.RadioGroup;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.app.window.compound.CompoundConditionWindow.OnClickWindowListener;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 发货明细
 */
public class DeliveryDetailsActivity extends BaseSingleActivity implements OnClickListener, AdapterView.OnItemClickListener, SelectDirverBack.SelectDirverNotify, RadioGroup.OnCheckedChangeListener {

    /**
     * Keys into `map`. Each constant's value is its own name, so `map.get(endSign)` reads the
     * entry stored under "endSign".
     */
    private static final String number = "number";
    private static final String endSign = "endSign";
    private static final String orderType = "orderType";
    private static final String orderColumn = "orderColumn";
    private static final String fileCountSign = "fileCountSign";
    private PopupWindow popupSortStart;
    private PullToRefreshListView mListView;
    private TextView mBeginTime, mEndTime;
    private Context context;
    private String tokenId;
    private ProgressBar mProgress;
    /**
     * Holds the sticky filter and sort flags under the keys above. addMap seeds it,
     * onCheckedChanged updates it, and getData copies entries from it into each request. It is
     * distinct from the local request maps of the same name in getData and saveImg.
     */
    private Map<String, String> map = new HashMap<String, String>();
    /**
     * The next page to request, starting at 1. getData increments it after each successful
     * response, so after page 1 loads it holds 2.
     */
    private int page = 1;
    private List<StoreHouseBean.DataBean> beanList = new ArrayList<StoreHouseBean.DataBean>();
    private MyListAdapter myListAdapter;
    /**
     * The total page count from the last response. The pull-up listener fetches only while page <=
     * allPager.
     */
    private int allPager = 1;
    /**
     * Sent as "sendAffirmSign". It is set from the third radio group of the filter popup, and the
     * mapping depends on mSet.
     */
    private String mState = "0";
    private CheckBox allSelectCb;
    private String diyId;
    private View popSortView;
    private PopupWindow popupSortWindow, popupSortWindow1;
    private LinearLayout mSortLayout;
    private RadioGroup rgTimeSort, rgClerkSort;
    RadioGroup rg_1, rg_2, rg_3;
    RadioButton rb_11, rb_12, rb_13;
    RadioButton rb_21, rb_22, rb_23;
    RadioButton rb_31, rb_32, rb_33, rb_34;
    private RadioButton rbTimeAsc, rbTimeDesc, rbTimeNoTime, rbClerkAsc, rbClerkDesc, rbNoClerk;

    private TextView mQueryBt, mQueryFilterBt, mWlnameEt;
    TextView mQueryStartBt, mTvDeliveryState;
    private CompoundConditionWindow mCompoundConditionWindow;
    private String mNumber, mFreightComNumber;
    LinearLayout ll_condition;

    TextView danjuNum;
    TextView fahuoNum, tv_sumNum;
    /**
     * A flag from the list response. When it is "1", rows show the freight-number line and the
     * scan button.
     */
    private String buildIncomeSet;
    /**
     * Read from preferences. When it is "1", rows show the order number if the row has one.
     */
    private String sendGoodsSource;
    private SelectPicPopupWindow menuWindow;
    private String mWlId;
    /**
     * Set when the picture selector opens, so that the next onStart skips the reload that would
     * otherwise clear the selection being uploaded.
     */
    private boolean isAddImg;
    private ImageView iv_clear_driver, mIvClear, img_line, img_scan;
    private TextView tv_select_driver;
    private LinearLayout ll_outStoreNumber;
    private EditText et_outStoreNumber;
    /**
     * Becomes true once getSetting reports the confirm setting as enabled. It changes how the
     * status radio buttons map to mState.
     */
    private boolean mSet;
    private MyProgressDialog myProgressDialog;
    /**
     * Sent as "sortByNumbers". It starts at "3" (no number sort), and the number-sort buttons set
     * it to "2" or "1".
     */
    private String sortByComPersonnel = "3";

    /**
     * Caches the row's child views on the recycled convertView, so rebinding a row skips the
     * findViewById lookups.
     */
    private static class ListHolder {
        LinearLayout selectLayout, llAnnex;
        TextView tvAnnex,tv_freightComNumber,tv_scan_freightComNumber,tv_client_name,tv_orderNumber;
        ImageView checkbox;
        TextView orderTv, dateTv, clientTv, txt_yuguyunfei, tv_status,
                numTv, noNumTv, tvAnnexNum;
    }

    /**
     * The order of these calls matters. initView must run before initData, which fills the views
     * it binds. initpopupSortWindow1 must create rb_31 and rb_32 before getSetting's response
     * touches them. The first fetch comes from onStart, not from here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_details);
        Watermark.getInstance().show(this,Constant.WATERMARK);
        BarUtils.setStatusBarColor(this,0);
        context = this;
        myProgressDialog = MyProgressDialog.createDialog(this);
        initpopupSortWindow1();
        initView();
        initData();
        initpopupSortWindow();
        getSetting();
    }

    private void initData() {
        sendGoodsSource = SpUtils.getInstance(this).getString("sendgoodssource","");
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        diyId = SpUtils.getInstance(this).getString("diy_id", "");
        // These are the left-column labels of the condition window. getData later asks
        // getConditionIds for the base names "公司", "客户" and "车辆".
        mCompoundConditionWindow.setLeftCondition(new String[]{"公司(" + 1 + ")", "客户", "车辆(" + 1 + ")", "物流单号"});
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
        mCompoundConditionWindow.showSearchTie(true);

        addMap();
        tokenId = SpUtils.getInstance(this).getString("token_id", "");
        // The start date is the value of Mutils.getY followed by "-01-01", and the end date is
        // Mutils.getDate. getData posts both texts as dates1 and dates2.
        mBeginTime.setText(Mutils.getY() + "-01-01");
        mEndTime.setText("" + Mutils.getDate());

        myListAdapter = new MyListAdapter();
        mListView.setAdapter(myListAdapter);
        // Only pull-up from the end is enabled, and MyOnRefreshListener answers it by loading the
        // next page.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);//只有底部刷新事件
        ILoadingLayout endLabels = mListView.getLoadingLayoutProxy(false, true);
        //设置上拉刷新文本
        endLabels.setPullLabel("上拉刷新");
        mListView.setOnRefreshListener(new MyOnRefreshListener());
        mListView.setOnItemClickListener(this);

        // Checking the box selects every loaded row, but only when the selection is not already
        // complete. Unchecking clears the selection only when every row is selected, so the
        // setChecked(false) issued by a single-row toggle leaves a partial selection alone. With
        // no rows loaded, the box snaps back to unchecked.
        allSelectCb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (beanList.size() > 0) {
                    if (isChecked) {
                        // Example: with 3 rows, the user taps all 3 by hand. The row handler then
                        // calls setChecked(true), the sizes are equal, and this branch does
                        // nothing.
                        if (userSelectIDList.size() != beanList.size()) {
                            allSelectCb.setText("全不选");
                            userSelectIDList.clear();
                            outStoreIdsList.clear();
                            for (int i = 0; i < beanList.size(); i++) {
                                // The contains check keeps a duplicate id among the loaded rows
                                // from being added twice.
                                if (!userSelectIDList.contains(beanList.get(i).getId())) {
                                    userSelectIDList.add(beanList.get(i).getId());
                                    outStoreIdsList.add(beanList.get(i).getOutStoreId());
                                }
                            }
                            myListAdapter.notifyDataSetChanged();
                            danjuNum.setText("" + userSelectIDList.size());
                            // cNum re-sums the freight of the new selection. The uncheck branch
                            // writes "0" directly because the selection is empty.
                            cNum();
                        }
                    } else {
                        if (userSelectIDList.size() == beanList.size()) {
                            allSelectCb.setText("全选");
                            userSelectIDList.clear();
                            outStoreIdsList.clear();
                            myListAdapter.notifyDataSetChanged();
                            danjuNum.setText("" + userSelectIDList.size());
                            fahuoNum.setText("0");

                        }
                    }

                } else {
                    allSelectCb.setChecked(false);
                    allSelectCb.setText("全选");
                }

            }
        });

    }

    /**
     * Registers with SelectDirverBack so that driverCall receives the chosen driver; onDestroy
     * removes it. Every start except a return from the picture selector resets to page 1 and
     * clears the selection, so changes made on the detail, payment or annex screens appear when
     * the user comes back.
     */
    @Override
    protected void onStart() {
        super.onStart();
        SelectDirverBack.get().add(this);
        // The flag is single-use. Clearing it here means the following start reloads as usual.
        if (isAddImg) {
            isAddImg = false;
        } else {
            page = 1;
            if (userSelectIDList.size() > 0) {
                userSelectIDList.clear();
                outStoreIdsList.clear();
                myListAdapter.notifyDataSetChanged();
                allSelectCb.setText("全选");
                allSelectCb.setChecked(false);
                danjuNum.setText("" + userSelectIDList.size());
                fahuoNum.setText("0");
            }
            getData();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SelectDirverBack.get().del(this);
        // Blanks the four freight-related preference entries when this screen is destroyed.
        SpUtils.getInstance(context).putString(SpUtils.freightComId, "");
        SpUtils.getInstance(context).putString(SpUtils.ChuKunumber, "");
        SpUtils.getInstance(context).putString(SpUtils.WuLiuwanhao, "");
        SpUtils.getInstance(context).putString(SpUtils.freightComName, "");
    }

    /**
     * Builds the query from the current filter state and posts it. The response replaces beanList
     * when page is 1 and appends to it otherwise, so each caller sets page before calling.
     */
    private void getData() {
        // Only first-page loads hide the list behind the spinner. Next-page loads leave the list
        // visible under the pull-up footer.
        if (page == 1) {
            mProgress.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
        Log.e("hel", "getData: " + SpUtils.getInstance(context).getString(SpUtils.ChuKunumber, ""));
        // This local map shadows the field, so the field is read as this.map below.
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("comId", mCompoundConditionWindow.getConditionIds("公司"));
        map.put("freightComId", TextUtils.isEmpty(mWlId) ? "" : mWlId);
        map.put("comCarId", mCompoundConditionWindow.getConditionIds("车辆"));
        map.put("clientId", mCompoundConditionWindow.getConditionIds("客户"));
        // The outbound number comes from the text field, which the HMS scan result can also fill.
        // null2Length0 turns null into "".
        map.put("number", StringUtils.null2Length0(et_outStoreNumber.getText().toString()));
        map.put("dates1", "" + mBeginTime.getText().toString());
        map.put("dates2", "" + mEndTime.getText().toString());
        // freightMoneySign carries the endSign entry, which is "0", "1" or "其他" depending on group
        // rg_1.
        map.put("freightMoneySign", "" + this.map.get(endSign));
        // The driver filter is the driver view's text, which is empty after the clear button is
        // pressed.
        map.put("driverName", tv_select_driver.getText().toString());
        map.put("freightComNumber", StringUtils.null2Length0(mFreightComNumber));
        map.put("fileCountSign", "" + this.map.get(fileCountSign));
        map.put("pageNo", "" + page);
        map.put("orderType", "" + this.map.get(orderType));
        map.put("sortByNumbers", sortByComPersonnel);
        map.put("sendAffirmSign", mState);
        netUtil.httpUtilsPostRequest(Murl.getDeliveryDetails(context), map, new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                // Ignores a response that arrives after the activity has started finishing.
                if (isFinishing()) {
                    return;
                }
                mProgress.setVisibility(View.GONE);
                // The old rows and selection are cleared only when a response arrives. onError
                // leaves them in place.
                if (page == 1) {
                    beanList.clear();
                    userSelectIDList.clear();
                    outStoreIdsList.clear();
                    allSelectCb.setChecked(false);
                    allSelectCb.setText("全选");
                    danjuNum.setText("0");
                    fahuoNum.setText("0");
                }
                try {
                    StoreHouseBean result = new Gson().fromJson(response, StoreHouseBean.class);
                    if (TextUtils.equals("1", result.getState())) {
                        buildIncomeSet = result.getBuildIncomeSet();
                        allPager = result.getTotalPage();
                        // page advances whenever the state is "1", even with no data. Example:
                        // with totalPage 3, page is 2 after the first load, pulls fetch pages 2
                        // and 3, page then becomes 4, and the next pull reports that there is no
                        // more.
                        page++;
                        // On a first-page load with no data the list stays hidden, because only
                        // this branch makes it visible again.
                        if (result.getData() != null && result.getData().size() > 0) {
                            tv_sumNum.setText(result.getSumNum());
                            beanList.addAll(result.getData());
                            myListAdapter.notifyDataSetChanged();
                            mListView.setVisibility(View.VISIBLE);
                        } else {
                            tv_sumNum.setText("0");
                            ZCUtils.showMsg(context, "无内容");
                        }
                    } else {
                        ZCUtils.showMsg(context, "" + result.getMessage());
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(context, "出现了一些问题，请重新登录后重试");
                }
                // Ends the pull-up indicator one second later rather than at once.
                mListView.postDelayed(new Runnable() {
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing()) {
                    return;
                }
                mProgress.setVisibility(View.GONE);
                mListView.onRefreshComplete();
                ZCUtils.showMsg(context, "无法连接服务器");
            }
        });


    }

    /**
     * Only the driver's name is kept. It becomes the driverName filter on the next getData.
     */
    @Override
    public void driverCall(String driverId, String driverName, String driverPhone) {
        tv_select_driver.setText(driverName);

    }

    /**
     * Sums getSelfFreightMoney over the selected rows by matching each selected id against
     * beanList, and counts every row whose id matches. A value whose conversion throws is skipped.
     * Example: selected rows with "12.5" and "30" show "42.5".
     */
    private void cNum() {
        double sumFreightMoney = 0;
        if (userSelectIDList.size() > 0) {
            for (int j = 0; j < userSelectIDList.size(); j++) {
                for (StoreHouseBean.DataBean row : beanList) {
                    if (row.getId().equals(userSelectIDList.get(j))) {
                        try {
                            String selfFreightMoney = row.getSelfFreightMoney();
                            sumFreightMoney += Mutils.string2double(selfFreightMoney);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        fahuoNum.setText("" + sumFreightMoney);
    }


    /**
     * The defaults are no attachment filter, freight flag "0" and descending order.
     * initpopupSortWindow's default radio choice agrees with the descending order.
     */
    private void addMap() {
        map.put(fileCountSign, "");
        map.put(number, "");
        map.put(endSign, "0");
        map.put(orderType, "desc");
        map.put(orderColumn, "number");

    }

    /**
     * picPaths holds the picker results for saveImg. The two id lists grow and shrink together:
     * every toggle adds or removes a row's id and its outbound-store id as a pair.
     */
    private List<String> picPaths = new ArrayList<>();
    private List<String> userSelectIDList = new ArrayList<>();
    private List<String> outStoreIdsList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:// 返回
                finish();
                break;
            case R.id.beginTime:// 选择起始时间
                new DateTimePickDialogUtil(this, mBeginTime.getText().toString()).dateTimePicKDialog(mBeginTime, null);
                break;
            case R.id.endTime:// 选择结束时间
                new DateTimePickDialogUtil(this, mEndTime.getText().toString()).dateTimePicKDialog(mEndTime, null);
                break;
            case R.id.btn_search://查询
                page = 1;
                getData();
                break;
            case R.id.iv_revocation_orders_clear://清空开始结束时间
                mBeginTime.setText("");
                mEndTime.setText("");
                break;
            case R.id.iv_revocation_orders_clear1://清空物流公司
                mWlnameEt.setText("");
                mWlId = "";
                break;
            // Opens the condition window anchored below ll_condition.
            case R.id.queryBt://公司、客户、车辆、物流单号
                mCompoundConditionWindow.show(ll_condition, 0, 2);
                break;
            case R.id.tv_upFile://上传附件
                // Uploading needs a selection, because saveImg attaches the files to the selected
                // ids.
                if (userSelectIDList.size() == 0) {
                    ZCUtils.showMsg(this, "请选择单据");
                    return;
                }
                showPicturePopupWindow();
                break;
            case R.id.queryFilterBt://排序
                if (!popupSortWindow.isShowing()) {
                    // Places the popup 5 pixels below img_line and trims its height to the
                    // remaining screen. Example: an anchor y of 300 becomes 305, and on a
                    // 2000-pixel screen the height is 1695.
                    int[] location = ScreenUtils.calculatePopWindowPos(img_line, popSortView);
                    int yoff = 5;
                    location[1] += yoff;
                    popupSortWindow.setHeight(ScreenUtils.getScreenHeight(this) - location[1]);
                    popupSortWindow.showAtLocation(img_line, Gravity.NO_GRAVITY, location[0], location[1]);
                }
                break;
            case R.id.queryStartBt://筛选
                if (!popupSortWindow1.isShowing())
                    PopWindowUtil.showAsDropDown(popupSortWindow1, img_line, 0, 5);
                break;
            case R.id.tv_confirm_deliver://确认发货(匹配运费)
                Intent intent = new Intent(context, PiLiangPayYunFeiActivity.class);
                // Passes the selected record ids, joined by Mutils.qudouhao, as "ID".
                intent.putExtra("ID", Mutils.qudouhao(userSelectIDList));
                startActivity(intent);
                break;
            case R.id.img_scan: //扫描出库单号
                // Request code 2 matches the scan branch in onActivityResult.
                ScanUtil.startScan(this, 2, new HmsScanAnalyzerOptions.Creator().create());
                break;
            case R.id.iv_clear_driver: //清除司机
                tv_select_driver.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Both choices launch PictureSelector with CHOOSE_REQUEST and set isAddImg, so that onStart
     * does not reload and clear the selection before the result arrives. The gallery allows 1 to 6
     * images and the camera takes one.
     */
    public void showPicturePopupWindow() {
        menuWindow = new SelectPicPopupWindow(this, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is dismissed before the tapped button is checked.
                menuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.takePhotoBtn:
                        PictureSelector.create(DeliveryDetailsActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        isAddImg = true;
                        break;
                    case R.id.pickPhotoBtn:
                        PictureSelector.create(DeliveryDetailsActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)
                                .imageSpanCount(4)//每行显示个数 int
                                .maxSelectNum(6)
                                .minSelectNum(1)
                                .isCamera(false)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        isAddImg = true;
                        break;
                }
            }
        });
        menuWindow.showAtLocation(img_line,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (popupSortStart != null && popupSortStart.isShowing()) {
            popupSortStart.dismiss();
            return;
        }
        finish();
    }

    /**
     * onSearch reloads only when the chosen left condition is "出库单号" or "物流单号". onEnter always
     * reloads. mFreightComNumber is the value getData sends as freightComNumber.
     */
    private OnClickWindowListener mOnClickWindowListener = new OnClickWindowListener() {

        @Override
        public void onSearch(View view) {
            if ("出库单号".equals(mCompoundConditionWindow.getLeftSelectCondition())) {
                mNumber = mCompoundConditionWindow.getInputInfo();
                mCompoundConditionWindow.dismiss();
                page = 1;
                getData();
            }
            if ("物流单号".equals(mCompoundConditionWindow.getLeftSelectCondition())) {
                mFreightComNumber = mCompoundConditionWindow.getInputInfo();
                mCompoundConditionWindow.dismiss();
                page = 1;
                getData();
            }
        }

        @Override
        public void onEnter(View view) {// 搜索框内确定键被点击时
            mCompoundConditionWindow.dismiss();
            if ("出库单号".equals(mCompoundConditionWindow.getLeftSelectCondition())) {
                mNumber = mCompoundConditionWindow.getInputInfo();
            }
            if ("物流单号".equals(mCompoundConditionWindow.getLeftSelectCondition())) {
                mFreightComNumber = mCompoundConditionWindow.getInputInfo();
            }
            page = 1;
            getData();
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public void onClear(View view) {

        }
    };

    /**
     * Builds the filter popup once, with groups for the freight flag, attachment count and
     * delivery status. A choice updates the state at once, but it reaches the server only at the
     * next getData, which the confirm button triggers from page 1.
     */
    private void initpopupSortWindow1() {
        if (popupSortWindow1 == null) {
            View popSortView = View.inflate(this, R.layout.pop_pay_upload, null);
            LinearLayout mSortLayout = popSortView.findViewById(R.id.ll_pop_bottom);

            rg_1 = popSortView.findViewById(R.id.rg_1);
            rb_11 = popSortView.findViewById(R.id.rb_11);
            rb_12 = popSortView.findViewById(R.id.rb_12);
            rb_13 = popSortView.findViewById(R.id.rb_13);
            rg_2 = popSortView.findViewById(R.id.rg_2);
            rb_21 = popSortView.findViewById(R.id.rb_21);
            rb_22 = popSortView.findViewById(R.id.rb_22);
            rb_23 = popSortView.findViewById(R.id.rb_23);
            rg_3 = popSortView.findViewById(R.id.rg_3);
            rb_31 = popSortView.findViewById(R.id.rb_31);
            rb_32 = popSortView.findViewById(R.id.rb_32);
            rb_33 = popSortView.findViewById(R.id.rb_33);
            rb_34 = popSortView.findViewById(R.id.rb_34);

            Button btn_confirm_sort = popSortView.findViewById(R.id.btn_confirm_sort);
            btn_confirm_sort.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    page = 1;
                    getData();
                    popupSortWindow1.dismiss();
                }
            });

            rg_1.setOnCheckedChangeListener(this);
            rg_2.setOnCheckedChangeListener(this);
            rg_3.setOnCheckedChangeListener(this);
            popupSortWindow1 = new PopupWindow(this);
            popupSortWindow1.setWidth(LayoutParams.MATCH_PARENT);
            popupSortWindow1.setHeight(LayoutParams.MATCH_PARENT);
            popupSortWindow1.setContentView(popSortView);
            popupSortWindow1.setOutsideTouchable(true);//点击外部关闭
            popupSortWindow1.setFocusable(true);
            popupSortWindow1.update();
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            popupSortWindow1.setBackgroundDrawable(dw);
            popupSortWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Restores full window opacity whenever the popup closes.
                    backgroundAlpha(1f);
                }
            });
            // Tapping the outer layout area closes the popup.
            mSortLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupSortWindow1.dismiss();
                }
            });
        }
        backgroundAlpha(1f);
    }

    /**
     * A single listener serves all five radio groups and dispatches on the group id. The rg_1 to
     * rg_3 fields must already exist, which onCreate's call order ensures.
     */
    @Override // 当RadioButton被选中时, 或者取消选中时
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (radioGroup.getId() == rg_1.getId()) {
            if (i == rb_11.getId()) {
                map.put(endSign, "0");
            } else if (i == rb_12.getId()) {
                map.put(endSign, "1");
            } else if (i == rb_13.getId()) {
                map.put(endSign, "其他");
            }
        } else if (radioGroup.getId() == rg_2.getId()) {
            if (i == rb_21.getId()) {
                map.put(fileCountSign, "0");
            } else if (i == rb_22.getId()) {
                map.put(fileCountSign, "1");
            } else if (i == rb_23.getId()) {
                map.put(fileCountSign, "");
            }
        } else if (radioGroup.getId() == rg_3.getId()) {
            // With mSet true, rb_31 maps to "0", rb_32 to "2", rb_33 to "1" and rb_34 to "" (no
            // filter). Without it, rb_31 is not handled and rb_32 maps to "0". Example: rb_32
            // sends "2" when mSet is true and "0" otherwise.
            if (mSet) {
                if (i == rb_31.getId()) {
                    mState = "0";
                } else if (i == rb_32.getId()) {
                    mState = "2";
                } else if (i == rb_33.getId()) {
                    mState = "1";
                } else if (i == rb_34.getId()) {
                    mState = "";
                }
            } else {
                if (i == rb_32.getId()) {
                    mState = "0";
                } else if (i == rb_33.getId()) {
                    mState = "1";
                } else if (i == rb_34.getId()) {
                    mState = "";
                }
            }
        } else if (radioGroup.getId() == rgTimeSort.getId()) {
            // Clears all three buttons and re-checks the chosen one, leaving exactly one checked.
            rbTimeAsc.setChecked(false);
            rbTimeDesc.setChecked(false);
            rbTimeNoTime.setChecked(false);
            if (i == rbTimeAsc.getId()) {
                map.put(orderType, "asc");
                rbTimeAsc.setChecked(true);
            } else if (i == rbTimeDesc.getId()) {
                map.put(orderType, "desc");
                rbTimeDesc.setChecked(true);
            } else if (i == rbTimeNoTime.getId()) {
                // The no-date choice sends orderType "3" instead of "asc" or "desc".
                map.put(orderType, "3");
                rbTimeNoTime.setChecked(true);
            }
        } else if (radioGroup.getId() == rgClerkSort.getId()) {
            rbNoClerk.setChecked(false);
            rbClerkDesc.setChecked(false);
            rbClerkAsc.setChecked(false);
            // The number sort maps as follows: no sort "3", descending "2", ascending "1".
            if (i == rbNoClerk.getId()) {
                sortByComPersonnel = "3";
                rbNoClerk.setChecked(true);
            } else if (i == rbClerkDesc.getId()) {
                sortByComPersonnel = "2";
                rbClerkDesc.setChecked(true);
            } else if (i == rbClerkAsc.getId()) {
                sortByComPersonnel = "1";
                rbClerkAsc.setChecked(true);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, DeliveryMingXiActivity.class);
        intent.putExtra("id", beanList.get(position - 1).getId());
        startActivity(intent);
    }

    /**
     * Binds the views and click listeners. It must run before initData and before any adapter
     * binding.
     */
    private void initView() {
        ImageButton ib_baseactivity_back = findViewById(R.id.ib_baseactivity_back);//返回
        ib_baseactivity_back.setOnClickListener(this);
        ll_condition = findViewById(R.id.ll_condition);

        mBeginTime = findViewById(R.id.beginTime);//开始日期
        mBeginTime.setOnClickListener(this);
        mEndTime = findViewById(R.id.endTime);//结束日期
        mIvClear = findViewById(R.id.iv_revocation_orders_clear1);
        img_line = findViewById(R.id.img_line);
        tv_sumNum = findViewById(R.id.tv_sumNum);
        mEndTime.setOnClickListener(this);
        mIvClear.setOnClickListener(this);
        ImageView ivClear = findViewById(R.id.iv_revocation_orders_clear);
        ivClear.setOnClickListener(this);

        TextView btn_search = findViewById(R.id.btn_search);//查询
        btn_search.setOnClickListener(this);

        mQueryBt = findViewById(R.id.queryBt);
        mQueryBt.setOnClickListener(this);
        mQueryFilterBt = findViewById(R.id.queryFilterBt);
        mQueryFilterBt.setOnClickListener(this);
        mTvDeliveryState = findViewById(R.id.tvDeliveryState);
        mTvDeliveryState.setOnClickListener(this);
        mQueryStartBt = (TextView) findViewById(R.id.queryStartBt);
        mQueryStartBt.setOnClickListener(this);
        TextView tv_confirm_deliver = (TextView) findViewById(R.id.tv_confirm_deliver);//确认发货(匹配运费)
        TextView tv_upFile = findViewById(R.id.tv_upFile);//上传附件
        tv_confirm_deliver.setOnClickListener(this);
        tv_upFile.setOnClickListener(this);
        mWlnameEt = findViewById(R.id.wl_nameEt);
        mWlnameEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The freight company search returns under request and result code 100, and
                // onActivityResult stores the name and mWlId from that result.
                Intent intent = new Intent(context, QueryWLActivity.class);
                intent.putExtra("comid", "");
                startActivityForResult(intent, 100);//开启Activity
            }
        });

        mListView = findViewById(R.id.mListView);
        mProgress = findViewById(R.id.progress);
        allSelectCb = findViewById(R.id.allSelectCb);
        danjuNum = findViewById(R.id.danjuNum);
        fahuoNum = findViewById(R.id.fahuoNum);
        tv_select_driver = findViewById(R.id.tv_select_driver);
        iv_clear_driver = findViewById(R.id.iv_clear_driver);
        ll_outStoreNumber = findViewById(R.id.ll_outStoreNumber);
        et_outStoreNumber = findViewById(R.id.et_outStoreNumber);
        img_scan = findViewById(R.id.img_scan);

        tv_select_driver.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The driver screen reports back through SelectDirverBack and driverCall, not
                // through onActivityResult.
                startActivity(new Intent(context, QueryDriverActivity.class).putExtra("title", "选择主驾驶"));

            }
        });
        iv_clear_driver.setOnClickListener(this);
        img_scan.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes pair with their launches: 100 is the freight company search, 1 is the
        // freight number scan screen (result 2), 2 is the HMS scanner and PictureConfig.CHOOSE_REQUEST is
        // the picture selector.
        if (requestCode == 100 && resultCode == 100) {//查询物流
            // The id stored here is what getData sends as freightComId.
            mWlnameEt.setText(data.getStringExtra("name"));
            mWlId = data.getStringExtra("id");
        } else if (requestCode == 1 && resultCode == 2) {
            String freightComNumber = data.getStringExtra("freightComNumber");
            String savetype = data.getStringExtra("saveType");
            // position defaults to 0. saveFreightcomnumber uses it as an index into beanList as it
            // stood when the row's scan button was tapped.
            int position = data.getIntExtra("position", 0);
            saveFreightcomnumber(savetype, position, freightComNumber);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {// 扫描出库单号
            // Both a null intent and an intent without extras count as an empty scan.
            if ((data == null) || (data != null && data.getExtras() == null)) {
                ZCUtils.showMsg(this, "扫描未获取到数据");
                return;
            }
            vibrate();
            /* 返回需要的数据 */
            HmsScan hmsScan = (HmsScan) data.getParcelableExtra(ScanUtil.RESULT);
            if (hmsScan != null) {
                //展示解码结果
                String content = hmsScan.originalValue;
                // The decoded text only fills the outbound number field. It is sent with the next
                // getData, and no search starts here.
                et_outStoreNumber.setText(content);
            } else {
                ZCUtils.showMsg(this, "扫描解析失败");
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);
            picPaths.clear();
            // Each picture's path is chosen in this order: compressed path, then real path, then
            // original path, and "" if all are empty. Example: with an empty compressed path and a
            // real path of "/a.jpg", "/a.jpg" is used.
            if (pictureList.size() > 0) {
                for (int i = 0; i < pictureList.size(); i++) {
                    String compressPath = pictureList.get(i).getCompressPath();
                    String androidQToPath = pictureList.get(i).getRealPath();
                    String path = pictureList.get(i).getPath();
                    if (TextUtils.isEmpty(compressPath)) {
                        if (!TextUtils.isEmpty(androidQToPath))
                            compressPath = androidQToPath;
                        else if (!TextUtils.isEmpty(path))
                            compressPath = path;
                        else
                            compressPath = "";
                    }
                    picPaths.add(compressPath);
                }
                // The upload starts only when at least one picture came back.
                saveImg();
            }
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha 1.0是实际的值，0~1是从透明到不透明
     */
    protected void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Asks the server whether outbound confirmation is enabled. Only when both state and result
     * are "1" does it show and check rb_31 and set mSet. A request or parse failure leaves the
     * defaults as they are.
     */
    private void getSetting() {
        String url = SpUtils.getInstance(this).getString("base_url", null);
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("tokenId", tokenId);
        // The endpoint is built from the base_url preference, which is read with a null default.
        netUtil.httpUtilsPostRequest(url + "/PhoneSendGoodsPositionAction.do?method=isStartAffrimOutDoor", paramsMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {// 请求失败
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) return;
                try {
                    SuccessBackBean result = new Gson().fromJson(response, SuccessBackBean.class);
                    if ("1".equals(result.getState()) && "1".equals(result.getResult())) {
                        rb_31.setVisibility(View.VISIBLE);
                        rb_31.setChecked(true);
                        rb_32.setChecked(false);
                        mSet = true;
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Posts every chosen picture in a single request, with the selected record and outbound-store
     * ids joined by Mutils.qudouhao. Each picture is scaled down and turned into a string by
     * ImageUtils and sent as imgData_1 to imgData_n, and length gives n. Example: two pictures
     * send length "2", imgData_1 and imgData_2.
     */
    private void saveImg() {
        myProgressDialog.show();
        String url = SpUtils.getInstance(this).getString("base_url", null);
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("outStoreId", Mutils.qudouhao(outStoreIdsList));
        map.put("sendGoodsId", Mutils.qudouhao(userSelectIDList));
        map.put("length", picPaths.size() + "");
        for (int i = 0; i < picPaths.size(); i++) {
            Bitmap smallBit = ImageUtils.getSmallBitmap(this, picPaths.get(i));
            String imgString = ImageUtils.getImgString(smallBit);
            map.put("imgData_" + (i + 1), imgString);
        }
        netUtil.httpUtilsPostRequest(url + "/PhoneSendGoodsDetailAction.do?method=saveOutStoreFile", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only closes the dialog.
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) return;
                myProgressDialog.dismiss();
                try {
                    AnnexSaveBean parseJson = ParseUtils.parseJson(response, AnnexSaveBean.class);
                    if (parseJson.getState() == 1) {
                        ZCUtils.showMsg(DeliveryDetailsActivity.this, "上传成功");
                        page = 1;
                        // A successful upload reloads from page 1, which also clears the
                        // selection.
                        getData();
                    } else {
                        ZCUtils.showMsg(DeliveryDetailsActivity.this, parseJson.getMessage());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Saves one row's freight number. When the state is "1", it updates that row in memory and
     * redraws the list without reloading. The server's message is shown either way.
     */
    private void saveFreightcomnumber(String saveType, final int position, final String freightComNumber) {
        String url = SpUtils.getInstance(this).getString("base_url", null);
        mProgress.setVisibility(View.VISIBLE);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("tokenId", tokenId);
        paramsMap.put("saveType", StringUtils.null2Length0(saveType));
        paramsMap.put("id", beanList.get(position).getId());
        paramsMap.put("freightComNumber", StringUtils.null2Length0(freightComNumber));
        netUtil.httpUtilsPostRequest(url + "/PhoneSendGoodsDetailAction.do?method=save", paramsMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mProgress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                // The spinner is hidden before the isFinishing check.
                mProgress.setVisibility(View.GONE);
                if (isFinishing()) return;
                try {
                    SuccessBackBean result = new Gson().fromJson(response, SuccessBackBean.class);
                    if ("1".equals(result.getState())) {
                        beanList.get(position).setFreightComNumber(freightComNumber);
                        myListAdapter.notifyDataSetChanged();
                    }
                    ZCUtils.showMsg(DeliveryDetailsActivity.this, result.getMessage());
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Builds the sort popup, which has a date-order group and a number-order group. Its confirm
     * button reloads from page 1.
     */
    private void initpopupSortWindow() {//排序
        if (popupSortWindow == null) {
            popSortView = View.inflate(this, R.layout.pop_clocksort, null);
            mSortLayout = popSortView.findViewById(R.id.ll_pop_clocksort);
            TextView tvTimeSortTitle = popSortView.findViewById(R.id.textView2);
            tvTimeSortTitle.setText("日期排序");
            rgTimeSort = popSortView.findViewById(R.id.rg_timesort);
            rbTimeAsc = popSortView.findViewById(R.id.rb_time_asc);
            rbTimeDesc = popSortView.findViewById(R.id.rb_time_desc);
            rbTimeNoTime = popSortView.findViewById(R.id.rb_notime);

            TextView tvClerkSortTitle = popSortView.findViewById(R.id.textView4);
            tvClerkSortTitle.setText("单号排序");
            rgClerkSort = popSortView.findViewById(R.id.rg_clerksort);
            rbClerkAsc = popSortView.findViewById(R.id.rb_clerk_asc);
            rbClerkDesc = popSortView.findViewById(R.id.rb_clerk_desc);
            rbNoClerk = popSortView.findViewById(R.id.rb_no_clerk);

            popupSortWindow = new PopupWindow(this);
            popupSortWindow.setWidth(LayoutParams.MATCH_PARENT);
            popupSortWindow.setHeight(LayoutParams.MATCH_PARENT);
            Button btn_confirm_sort = popSortView.findViewById(R.id.btn_confirm_sort);
            btn_confirm_sort.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    page = 1;
                    getData();
                    popupSortWindow.dismiss();
                }
            });
            rgTimeSort.setOnCheckedChangeListener(this);
            rgClerkSort.setOnCheckedChangeListener(this);
            popupSortWindow.setContentView(popSortView);
            popupSortWindow.setOutsideTouchable(true);//点击外部关闭
            popupSortWindow.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            popupSortWindow.setBackgroundDrawable(dw);
            popupSortWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        // The outer-area close listener is set on every call, outside the one-time build.
        mSortLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupSortWindow.dismiss();
            }
        });
        // Sets the default choices: date descending, which agrees with addMap's "desc", and no
        // number sort, which agrees with the initial "3".
        rbTimeDesc.setChecked(true);
        rbNoClerk.setChecked(true);
    }

    /**
     * Loads the next page while page <= allPager. Otherwise it shows a message and ends the
     * indicator after one second.
     */
    private class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            if (page <= allPager) {
                getData();
            } else {
                ZCUtils.showMsg(context, "没有更多内容了");
                mListView.postDelayed(new Runnable() {
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Rows are bound straight from beanList. Click handlers are created on each bind and capture
     * that row's bean and position.
     */
    class MyListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return beanList == null ? 0 : beanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListHolder holder;
            if (convertView == null) {
                holder = new ListHolder();
                convertView = View.inflate(context, R.layout.listitem_deliverydetail, null);
                holder.orderTv = convertView.findViewById(R.id.orderTv);
                holder.dateTv = convertView.findViewById(R.id.dateTv);
                holder.numTv = convertView.findViewById(R.id.numTv);
                holder.clientTv = convertView.findViewById(R.id.clientTv);
                holder.txt_yuguyunfei = convertView.findViewById(R.id.txt_yuguyunfei);
                holder.noNumTv = convertView.findViewById(R.id.noNumTv);
                holder.tv_status = convertView.findViewById(R.id.tv_status);
                holder.checkbox = convertView.findViewById(R.id.checkbox);
                holder.selectLayout = convertView.findViewById(R.id.selectLayout);
                holder.llAnnex = convertView.findViewById(R.id.item_llAnnex);
                holder.tvAnnexNum = convertView.findViewById(R.id.item_tvAnnexNum);
                holder.tvAnnex = convertView.findViewById(R.id.item_tvAnnex);
                holder.tv_client_name = convertView.findViewById(R.id.tv_client_name);
                holder.tv_scan_freightComNumber = convertView.findViewById(R.id.tv_scan_freightComNumber);
                holder.tv_freightComNumber = convertView.findViewById(R.id.tv_freightComNumber);
                holder.tv_orderNumber = convertView.findViewById(R.id.tv_orderNumber);
                convertView.setTag(holder);
            } else {
                holder = (ListHolder) convertView.getTag();
            }
            final StoreHouseBean.DataBean bean = beanList.get(position);
            holder.orderTv.setText("出库单号：" + bean.getOutStoreNumber());
            holder.dateTv.setText("发货日期：" + bean.getDates());
            holder.tv_client_name.setText("客户名称：" + bean.getClientName());
            holder.numTv.setText("发货数量：" + bean.getNum());
            // The attachment block is always shown, and an empty file count displays as "0".
            holder.llAnnex.setVisibility(View.VISIBLE);
            holder.noNumTv.setText("附件数量：" + (TextUtils.isEmpty(bean.getFileCount()) ? "0" : bean.getFileCount()) + "");
            holder.txt_yuguyunfei.setText("应付运费：" + bean.getSelfFreightMoney());
            // A row shows freight as paid only when its flag is "1". Any other value, including
            // null, shows unpaid.
            if ("1".equals(bean.getFreightMoneySign())) {
                holder.tv_status.setText("运费状态：已支付");
            } else {
                holder.tv_status.setText("运费状态：未支付");
            }
            if (TextUtils.isEmpty(bean.getFreightComName())) {
                holder.clientTv.setVisibility(View.GONE);
            } else {
                holder.clientTv.setVisibility(View.VISIBLE);
                holder.clientTv.setText("物流公司：" + bean.getFreightComName());
            }
            // The freight-number line needs both buildIncomeSet "1" and a non-empty number. The
            // scan button appears whenever buildIncomeSet is "1".
            if ("1".equals(buildIncomeSet)) {
                if (!TextUtils.isEmpty(bean.getFreightComNumber())) {
                    holder.tv_freightComNumber.setVisibility(View.VISIBLE);
                    holder.tv_freightComNumber.setText("物流单号：" +bean.getFreightComNumber());
                } else {
                    holder.tv_freightComNumber.setVisibility(View.GONE);
                }
                holder.tv_scan_freightComNumber.setVisibility(View.VISIBLE);
            } else {
                holder.tv_freightComNumber.setVisibility(View.GONE);
                holder.tv_scan_freightComNumber.setVisibility(View.GONE);
            }
            // The check image is recomputed on every bind from userSelectIDList membership,
            // because views are recycled.
            if (userSelectIDList.contains(bean.getId())) {
                holder.checkbox.setImageResource(R.drawable.ic_select);
            } else {
                holder.checkbox.setImageResource(R.drawable.ic_noselect);
            }
            holder.tv_orderNumber.setText("订单单号：" +bean.getOrderNumber());
            if ("1".equals(sendGoodsSource)&&!TextUtils.isEmpty(bean.getOrderNumber())) {
                holder.tv_orderNumber.setVisibility(View.VISIBLE);
            } else {
                holder.tv_orderNumber.setVisibility(View.GONE);
            }
            holder.tvAnnex.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AnnexActivity.class);
                    intent.putExtra("id", bean.getOutStoreId());
                    intent.putExtra("storeId", bean.getId());
                    startActivity(intent);
                }
            });
            holder.tv_scan_freightComNumber.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the scan screen under request code 1. Its result, with result code 2,
                    // carries the position back to saveFreightcomnumber.
                    Intent intent = new Intent(context, ScanNumberActivity.class);
                    intent.putExtra("freightComNumber", bean.getFreightComNumber());
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 1);
                }
            });
            // Toggles the row's id and outbound-store id together, then mirrors the select-all
            // box. Example: with 3 rows, selecting 2 shows "全选" unchecked and a count of 2, and
            // tapping the third checks the box and shows "全不选".
            holder.selectLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (userSelectIDList.contains(bean.getId())) {
                        // remove by value drops only the first matching entry in each list.
                        userSelectIDList.remove(bean.getId());
                        outStoreIdsList.remove(bean.getOutStoreId());
                    } else {
                        userSelectIDList.add(bean.getId());
                        outStoreIdsList.add(bean.getOutStoreId());
                    }
                    danjuNum.setText("" + userSelectIDList.size());
                    if (userSelectIDList.size() == beanList.size()) {
                        allSelectCb.setChecked(true);
                        allSelectCb.setText("全不选");
                    } else {
                        allSelectCb.setChecked(false);
                        allSelectCb.setText("全选");
                    }
                    cNum();
                    myListAdapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }
}
