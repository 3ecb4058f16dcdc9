/*
 * Builds and edits a vehicle service work order. The user picks a vehicle, or opens an existing
 * order by id, and taps wheel positions laid out in rows. For each position the user ticks service
 * types, picks one change reason, may type a scrap reason and upload photos, and then lists new
 * tires with quantities. The position being edited is held in lastItem: the service and reason
 * panels write straight into it, and its scrap text and photos are copied in when another position
 * is tapped or Save is pressed, at which point it joins saveList. Requests sent through netUtil
 * are told apart on reply only by the condition field, so loading runs as a chain: service types,
 * then change reasons, then, for an existing order, its detail and the car's wheel layout. Save
 * posts the whole order as JSON through OkHttpUtils and keeps the returned id, which Commit
 * requires.
 */
package com.solrinix.app.motorcade;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.motorcade.adapter.FlowAskAdapter;
import com.solrinix.app.motorcade.adapter.FlowServiceAdapter;
import com.solrinix.app.motorcade.adapter.SelectWheelAdapter;
import com.solrinix.app.motorcade.adapter.SelectedNewTireAdapter;
import com.solrinix.app.motorcade.adapter.UploadImageAdapter2;
import com.solrinix.app.motorcade.bean.CarDetailBean;
import com.solrinix.app.motorcade.bean.ImageBean;
import com.solrinix.app.motorcade.bean.SaveServiceBean;
import com.solrinix.app.motorcade.bean.SelectNewTireBean;
import com.solrinix.app.motorcade.bean.ServiceStyleBean;
import com.solrinix.app.photo.utils.ImageUtils;
import com.solrinix.app.photo.utils.PhotoActivity;
import com.solrinix.app.photo.utils.SelectPicPopupWindow;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.GlideEngine;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.HeaderGridView;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.EditNumberDialog;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import ysn.com.view.flowlayout2.FlowLayout2;
import ysn.com.view.flowlayout2.base.BaseFlowLayout2Adapter;

public class ConstructionAddActivity extends BaseActivity {

    /**
     * These view fields are assigned by ButterKnife.bind in onCreate through this package's view
     * binder, which writes them directly. They are null until that call.
     */
    ImageButton ibBack;
    TextView tvTitle;
    FlowLayout2 flowlayout_service;
    TextView tvDate;
    TextView tvNumber;
    TextView tvSelectcar;
    TextView tvThisNumber;
    TextView tvCartag;
    TextView tvClient;
    TextView tvCompany;
    TextView tv_install;
    EditText tvDriver;
    EditText tvPhone;
    TextView tvLastDistance;
    EditText tvCurrentDistance;
    EditText tvRemark;
    RecyclerView rvService;
    FlowLayout2 flowlayoutAsk;
    EditText etAsk;

    TextView tvSave;
    TextView tvSelectNew;
    RecyclerView rvNew;
    TextView tvCommit;
    LinearLayout ll_service;
    private SelectWheelAdapter selectWheelAdapter;
    private FlowServiceAdapter flowServiceAdapter;
    /**
     * 维修项目
     */
    private final List<ServiceStyleBean.ResultBean> serviceDatas = new ArrayList<>();
    /**
     * Request codes are stored in the condition field before each netUtil call. The shared
     * response listener branches on that value, so a reply is read as whichever request set
     * condition last.
     */
    private final static int SERVICE_TYPE = 1;
    private FlowAskAdapter flowAskAdapter;
    /**
     * 拆换原因
     */
    private final List<ServiceStyleBean.ResultBean> askDatas = new ArrayList<>();
    private final static int ASK = 2;
    HeaderGridView uploadGridView;
    private final static int CAR_DETAIL = 3;
    private final static int HOUSE = 4;
    private final static int ADDIMG = 5;
    private final static int DELETEIMG = 6;
    private final static int SAVE = 7;
    private final static int COMMIT = 8;
    private final static int ORDER_DETAIL = 9;
    private final static int CAR_DETAIL2 = 17;
    /**
     * Wheel positions of the current vehicle, one inner list per row. The tap handlers map child
     * views ll_1 to ll_4 onto indices 0 to 3 of a row.
     */
    private final List<List<CarDetailBean.ChakrasBean>> wheelList = new ArrayList<>();
    /**
     * Positions from a loaded order that carry a server id. They are used to swap the saved
     * entries into the fresh wheel layout in the CAR_DETAIL2 reply.
     */
    private final List<CarDetailBean.ChakrasBean> savedWheelList = new ArrayList<>();//保存的轮位信息
    /**
     * Positions that will be sent on save. A position is added when it is left with at least one
     * service type, and removed on a confirmed long-press delete.
     */
    private final List<CarDetailBean.ChakrasBean> saveList = new ArrayList<>();
    /**
     * Photos of the current position as shown in the grid. A null entry is the add-photo cell, and
     * list2string skips it.
     */
    private final List<CarDetailBean.Image> imgList = new ArrayList<>();
    private UploadImageAdapter2 uploadImageAdapter;
    private SelectedNewTireAdapter selectedNewTireAdapter;
    private SelectPicPopupWindow menuWindow;
    private String filePath;
    /**
     * The wheel position being edited, or null when none is chosen. The service and reason panels,
     * the photo grid, photo upload and new-tire selection all refuse to act while it is null.
     */
    private CarDetailBean.ChakrasBean lastItem;
    /**
     * Server id of the order. It is null for a new order until the first successful save returns
     * one. Once it is set, saves become updates and commit is allowed.
     */
    private String id;
    /**
     * Grid index of the photo chosen for deletion by long press. deleteImg and the DELETEIMG reply
     * both read it.
     */
    private int operatorPosition = -1;
    /**
     * Set from the picked vehicle's detail and sent on save. The ORDER_DETAIL reply does not set
     * it.
     */
    private String managementComId;
    private String finishSign;
    private String checkSign;
    private CarDetailBean.ChakrasBean deleteCha;
    /**
     * Raised by the scrap-reason watcher. When it is true, the typed text is copied into lastItem
     * as that position is left, and the flag is reset.
     */
    private boolean changeInput;
    /**
     * Raised after a photo is added or deleted. When it is true, a copy of imgList is stored in
     * lastItem as that position is left.
     */
    private boolean changePic;
    private String clientId;
    private String clientCarId;
    /**
     * New tires chosen for the order, each with the quantity the user typed in inputNum.
     */
    private List<SelectNewTireBean.DataBean> selectList = new ArrayList<>();
    /**
     * Indices into selectList for the pending delete prompt and for the quantity dialog. Both stay
     * -1 until a row is tapped.
     */
    private int deleteNewTire = -1;
    private int editNewTire = -1;
    /**
     * Install type code sent on save: "1" for the first popup choice and "2" for the second.
     */
    private String InstallType;
    private ListView mListView;
    private PopupWindow popwindow;
    private String[] conditionList = {"购买", "租赁"};
    private EditNumberDialog mEdittextDialog;

    /**
     * Views must be bound before anything touches them. The response listener must be attached
     * before getDataService, which starts the loading chain that fills the service data, the
     * reason data and, for an existing order, the order detail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_add);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // This is the default date for a new order. An existing order's date replaces it when its
        // detail arrives.
        tvDate.setText(DateUtil.getCurrentDate());

        //请求监听器
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        // Each init method wires one panel to its list. The lists start empty and are filled by
        // the network replies.
        initServiceData();
        initAskData();
        initTirePosition();
        initPic();
        initInput();
        initSelectNewTire();
        initListview();
        // Quantity dialog for a selected new tire. editNewTire, set when the row's use button is
        // tapped, says which row receives the value.
        mEdittextDialog = new EditNumberDialog(ConstructionAddActivity.this);
        mEdittextDialog.setOnEnterClick(new EditNumberDialog.OnEnterClick() {
            @Override
            public void onEnterClick(View view) {
                String msg = mEdittextDialog.getMsg();
                // Empty input keeps the dialog open and leaves the quantity unchanged.
                if (!TextUtils.isEmpty(msg)) {
                    rvNew.requestFocus();
                    mEdittextDialog.dismiss();
                    // The text is stored as typed. It is parsed as a number only when quantities
                    // are merged in onActivityResult.
                    selectList.get(editNewTire).setInputNum(msg);
                    selectedNewTireAdapter.notifyDataSetChanged();
                }
            }
        });
        //判断是否修改
        Intent intent = getIntent();
        // The id extra is read only when finishSign is not "1". A non-empty id puts the form in
        // edit mode: the save button reads "修改" (a label that clickWheel and clickWheel2 later
        // test), the vehicle picker is hidden and the service section is shown.
        finishSign = intent.getStringExtra("finishSign");
        checkSign = intent.getStringExtra("checkSign");
        if (!TextUtils.isEmpty(finishSign) && finishSign.equals("1")) {
            if (!TextUtils.isEmpty(checkSign)) {
                checkSign.equals("1");
            }
        } else {
            id = intent.getStringExtra("id");
            if (!TextUtils.isEmpty(id)) {
                tvSave.setText("修改");
                tvSelectcar.setVisibility(View.GONE);
                ll_service.setVisibility(View.VISIBLE);
            }
        }
        // Starts the chain: the SERVICE_TYPE reply requests change reasons, and the ASK reply
        // loads the order when id is set.
        getDataService();
    }

    /**
     * Service types are multi-select per position. Each tap flips one flag, then the comma lists
     * of checked ids and names are rebuilt into lastItem; for example, checking ids 3 and 7 stores
     * "3,7,".
     */
    public void initServiceData() {
        flowServiceAdapter = new FlowServiceAdapter();
        flowlayout_service.setAdapter(flowServiceAdapter);
        flowServiceAdapter.setNewData(serviceDatas);
        flowServiceAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adp, View view, int position) {
                if (lastItem == null) {
                    ToastUtil.showShortToast("请先选择服务轮位");
                    return;
                }
                serviceDatas.get(position).setCheckFlag(!serviceDatas.get(position).isCheckFlag());
                lastItem.setCarTeamServiceTypeIds(getServiceIds());
                lastItem.setCarTeamServiceTypeNames(getServiceNames());
                flowServiceAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Change reasons are single-select. The tapped reason's id and name go into lastItem,
     * replacing any earlier choice.
     */
    public void initAskData() {
        flowAskAdapter = new FlowAskAdapter();
        flowlayoutAsk.setAdapter(flowAskAdapter);
        flowAskAdapter.setNewData(askDatas);
        flowAskAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adp, View view, int position) {
                if (lastItem == null) {
                    ToastUtil.showShortToast("请先选择服务轮位");
                    return;
                }
                flowAskAdapter.setSelectPosition(position);
                lastItem.setChakraChangeReasonId(askDatas.get(position).getId());
                lastItem.setChakraChangeReasonName(askDatas.get(position).getName());
                // The scrap-reason input is shown only for a reason whose name contains "人为报废".
                // The same test runs when a position is reopened in clickWheel.
                if (askDatas.get(position).getName().contains("人为报废")) {
                    etAsk.setVisibility(View.VISIBLE);
                } else {
                    etAsk.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Tapping a position first closes the previous one and then opens the tapped one through
     * clickWheel. Long-pressing a position asks to clear it.
     */
    public void initTirePosition() {
        rvService.setHasFixedSize(true);
        rvService.setNestedScrollingEnabled(false);
        rvService.setLayoutManager(new LinearLayoutManager(this));
        selectWheelAdapter = new SelectWheelAdapter(wheelList);
        rvService.setAdapter(selectWheelAdapter);

        selectWheelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adp, View view, int position) {
                List<CarDetailBean.ChakrasBean> list = wheelList.get(position);

                // Leaving a position works like this. With no service type it stays unsaved.
                // Otherwise it is marked saved, takes the scrap reason and a copy of imgList only
                // if they changed while it was open, and joins saveList once. The same steps run
                // in onViewClicked before a save.
                if (lastItem != null) {
                    if (TextUtils.isEmpty(lastItem.getCarTeamServiceTypeIds())) {
                        lastItem.setSelect(false);
                        lastItem.setSave(false);
                    } else {
                        lastItem.setSelect(false);
                        lastItem.setSave(true);
                        if (changeInput) {
                            lastItem.setScrapReason(etAsk.getText().toString());
                            changeInput = false;
                        }
                        if (changePic) {
                            // A copy is stored because imgList is cleared and refilled when the
                            // next position opens.
                            List<CarDetailBean.Image> list2 = new ArrayList<>();
                            list2.addAll(imgList);
                            lastItem.setSqImgSrc(list2);
                            changePic = false;
                        }
                        if (!saveList.contains(lastItem)) {
                            saveList.add(lastItem);
                        }
                    }
                }

                // The child view id picks the column inside the tapped row: ll_1 to ll_4 give
                // index 0 to 3.
                if (view.getId() == R.id.ll_1) {
                    CarDetailBean.ChakrasBean chakraBean = list.get(0);
                    clickWheel(chakraBean);
                } else if (view.getId() == R.id.ll_2) {
                    CarDetailBean.ChakrasBean chakraBean = list.get(1);
                    clickWheel(chakraBean);
                } else if (view.getId() == R.id.ll_3) {
                    CarDetailBean.ChakrasBean chakraBean = list.get(2);
                    clickWheel(chakraBean);
                } else if (view.getId() == R.id.ll_4) {
                    CarDetailBean.ChakrasBean chakraBean = list.get(3);
                    clickWheel(chakraBean);
                }
            }
        });

        selectWheelAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adp, View view, int position) {
                List<CarDetailBean.ChakrasBean> list = wheelList.get(position);
                if (view.getId() == R.id.ll_1) {
                    CarDetailBean.ChakrasBean chakraBean = list.get(0);
                    deletePosition(chakraBean);
                } else if (view.getId() == R.id.ll_2) {
                    CarDetailBean.ChakrasBean chakraBean = list.get(1);
                    deletePosition(chakraBean);
                } else if (view.getId() == R.id.ll_3) {
                    CarDetailBean.ChakrasBean chakraBean = list.get(2);
                    deletePosition(chakraBean);
                } else if (view.getId() == R.id.ll_4) {
                    CarDetailBean.ChakrasBean chakraBean = list.get(3);
                    deletePosition(chakraBean);
                }
                // Returning true consumes the long press even when no prompt is shown.
                return true;
            }
        });
    }

    /**
     * Tapping an image opens it, and tapping the null cell offers camera or gallery. Long-pressing
     * an image asks to delete it.
     */
    public void initPic() {
        uploadImageAdapter = new UploadImageAdapter2(this, imgList);
        uploadGridView.setAdapter(uploadImageAdapter);
        uploadGridView.setOnItemClickListener(mItemClick);

        uploadGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The delete prompt appears only for a non-null item. The message text set here is
                // what onClick matches in order to call deleteImg.
                if (parent.getItemAtPosition(position) != null) {
                    operatorPosition = position;
                    showAlertDialog();
                    mTextViewMsg.setText("是否删除该图片？");
                }
                return true;
            }
        });

        // Seeds the grid with the add-photo cell. The resets of imgList in clickWheel and
        // clickWheel2 add that cell again.
        imgList.add(null);
    }

    public void initInput() {
        etAsk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change raises the flag, including text set by code in clickWheel and
                // clickWheel2. The flag is consumed when the position is left.
                changeInput = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Tapping tv_use opens the quantity dialog for that row. Tapping tv_delete asks to remove the
     * row, and onClick removes index deleteNewTire on confirmation.
     */
    public void initSelectNewTire() {
        rvNew.setHasFixedSize(true);
        rvNew.setNestedScrollingEnabled(false);
        rvNew.setLayoutManager(new LinearLayoutManager(this));
        selectedNewTireAdapter = new SelectedNewTireAdapter(selectList);
        rvNew.setAdapter(selectedNewTireAdapter);

        selectedNewTireAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_use) {
                    mEdittextDialog.show();
                    // editNewTire is set after the dialog opens; it is read only when the user
                    // confirms.
                    editNewTire = position;
                } else if (view.getId() == R.id.tv_delete) {
                    showAlertDialog();
                    mTextViewMsg.setText("是否删除该新胎？");
                    deleteNewTire = position;
                }
            }
        });
    }

    /**
     * Builds the install-type list shown by showpopwindow. A pick stores the text in tv_install
     * and the matching code in InstallType, then closes the popup.
     */
    private void initListview() {
        mListView = (ListView) View.inflate(this, R.layout.pop_white_bg, null);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rapid repeated picks are ignored.
                if (ZCUtils.isFastClick()) {
                    return;
                }
                String bean = conditionList[position];
                tv_install.setText(bean);
                if (bean.equals("购买")) {
                    InstallType = "1";
                } else if (bean.equals("租赁")) {
                    InstallType = "2";
                }
                popwindow.dismiss();
            }
        });
        mListView.setAdapter(new ArrayAdapter(this, R.layout.item_tire_textview, conditionList));
    }

    /**
     * A fresh list and popup are built on each open. The popup is as wide as the title view, is
     * anchored below tv_install and closes on an outside touch.
     */
    private void showpopwindow() {
        initListview();
        popwindow = new PopupWindow(mListView, tvTitle.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popwindow.setOutsideTouchable(true);
        popwindow.setBackgroundDrawable(new BitmapDrawable());
        popwindow.setFocusable(true);
        popwindow.showAsDropDown(tv_install, 1, 0);
    }

    /**
     * Only a position that has service types is offered for clearing. The item is kept in
     * deleteCha so onClick can clear it on confirmation.
     */
    public void deletePosition(final CarDetailBean.ChakrasBean deleteCha) {
        if (!TextUtils.isEmpty(deleteCha.getCarTeamServiceTypeIds())) {
            showAlertDialog();
            this.deleteCha = deleteCha;
            mTextViewMsg.setText("是否删除该轮位？");
        }
    }

    /**
     * Loads a position into the panels and makes it lastItem. A saved position restores its
     * service ticks, change reason, scrap text and photos. An unsaved one gets empty panels with
     * only the add-photo cell.
     */
    public void clickWheel(CarDetailBean.ChakrasBean chakraBean) {
        if (chakraBean.isSave()) {
            clearServiceSelects();
            setServiceSelects(chakraBean.getCarTeamServiceTypeIds());
            if (!TextUtils.isEmpty(chakraBean.getChakraChangeReasonId())) {
                // The reason whose id matches is selected. If none matches, the earlier selection
                // is left as it was.
                for (int j = 0; j < askDatas.size(); j++) {
                    if (askDatas.get(j).getId().equals(chakraBean.getChakraChangeReasonId())) {
                        flowAskAdapter.setSelectPosition(j);
                    }
                }
            } else {
                flowAskAdapter.setSelectPosition(-1);
            }

            if (!TextUtils.isEmpty(chakraBean.getChakraChangeReasonName()) && chakraBean.getChakraChangeReasonName().contains("人为报废")) {
                etAsk.setVisibility(View.VISIBLE);
            } else {
                etAsk.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(chakraBean.getScrapReason())) {
                etAsk.setText(chakraBean.getScrapReason());
            } else {
                etAsk.setText("");
            }

            if (chakraBean.getSqImgSrc() != null && chakraBean.getSqImgSrc().size() > 0) {
                // A list saved from imgList already starts with its null add cell. So the cell is
                // added here only in edit mode, and only for a list that lacks it.
                imgList.clear();
                //如果是修改单据,就加入上传按钮
                if (tvSave.getText().toString().equals("修改") && !chakraBean.getSqImgSrc().contains(null)) {
                    imgList.clear();
                    imgList.add(null);
                }
                imgList.addAll(chakraBean.getSqImgSrc());
                uploadImageAdapter.notifyDataSetChanged();
            } else {
                imgList.clear();
                imgList.add(null);
                uploadImageAdapter.notifyDataSetChanged();
            }
        } else {
            clearServiceSelects();
            flowAskAdapter.setSelectPosition(-1);
            etAsk.setVisibility(View.GONE);
            etAsk.setText("");
            imgList.clear();
            imgList.add(null);
            uploadImageAdapter.notifyDataSetChanged();
        }

        // The position is marked selected last so the refresh below highlights it. The caller has
        // already unselected the previous item.
        chakraBean.setSelect(true);
        lastItem = chakraBean;
        selectWheelAdapter.notifyDataSetChanged();
    }

    /**
     * Variant of clickWheel used while restoring a loaded order. It treats the position as saved,
     * and in edit mode it prepends the add cell without checking for one.
     */
    public void clickWheel2(CarDetailBean.ChakrasBean chakraBean) {
        clearServiceSelects();
        setServiceSelects(chakraBean.getCarTeamServiceTypeIds());
        if (!TextUtils.isEmpty(chakraBean.getChakraChangeReasonId())) {
            for (int j = 0; j < askDatas.size(); j++) {
                if (askDatas.get(j).getId().equals(chakraBean.getChakraChangeReasonId())) {
                    flowAskAdapter.setSelectPosition(j);
                }
            }
        } else {
            flowAskAdapter.setSelectPosition(-1);
        }

        if (!TextUtils.isEmpty(chakraBean.getChakraChangeReasonName()) && chakraBean.getChakraChangeReasonName().contains("人为报废")) {
            etAsk.setVisibility(View.VISIBLE);
        } else {
            etAsk.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(chakraBean.getScrapReason())) {
            etAsk.setText(chakraBean.getScrapReason());
        } else {
            etAsk.setText("");
        }

        if (chakraBean.getSqImgSrc() != null && chakraBean.getSqImgSrc().size() > 0) {
            imgList.clear();
            //如果是修改单据,就加入上传按钮
            if (tvSave.getText().toString().equals("修改")) {
                imgList.clear();
                imgList.add(null);
            }
            imgList.addAll(chakraBean.getSqImgSrc());
            uploadImageAdapter.notifyDataSetChanged();
        } else {
            imgList.clear();
            imgList.add(null);
            uploadImageAdapter.notifyDataSetChanged();
        }

        chakraBean.setSelect(true);
        lastItem = chakraBean;
        selectWheelAdapter.notifyDataSetChanged();
    }

    //服务类型
    public void getDataService() {
        // The progress dialog shown here stays up through the chain. It is dismissed by the ASK
        // reply for a new order, by the CAR_DETAIL2 reply for an existing one, or by a failure.
        condition = SERVICE_TYPE;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=listCarTeamServiceType", params);
    }

    //拆换原因
    public void getDataAsk() {
        // No progress dialog is shown here because the one from getDataService is still open.
        condition = ASK;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=listChakraChangeReason", params);
    }

    /**
     * Loads a newly picked vehicle. Its reply resets the wheel layout and the saved positions.
     */
    public void getCarDetail(String id) {
        condition = CAR_DETAIL;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("clientCarId", id);
        netUtil.getNetPostRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=findClientCarById", params);
    }

    /**
     * Sends the same request as getCarDetail, but the CAR_DETAIL2 reply merges the order's saved
     * positions into the layout instead of resetting them.
     */
    public void getCarDetail2(String id) {
        condition = CAR_DETAIL2;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("clientCarId", id);
        netUtil.getNetPostRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=findClientCarById", params);
    }

    /**
     * Fetches the existing order by id. Its reply fills the form and then asks for the car layout
     * through getCarDetail2.
     */
    public void getOrderDetail() {
        condition = ORDER_DETAIL;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        netUtil.getNetPostRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=searchOne", params);
    }

    //获取默认仓库
    public void getDefultHoust(String clientId) {
        condition = HOUSE;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("clientId", clientId);
        netUtil.getNetPostRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=listComWarehouse", params);
    }

    /**
     * Builds the whole order from the form, saveList and selectList and posts it as JSON outside
     * netUtil. Its reply therefore arrives in the callback below, not in the condition dispatch.
     */
    public void saveOrUpdate() {
        condition = SAVE;
        myProgressDialog.show();

        SaveServiceBean serviceBean = new SaveServiceBean();
        serviceBean.setId(id);
        serviceBean.setMobilTel(tvPhone.getText().toString());
        serviceBean.setRemark(tvRemark.getText().toString());
        serviceBean.setDates(tvDate.getText().toString());
        serviceBean.setComId(SpUtils.getInstance(this).getString("company_id", ""));
        serviceBean.setRunMileage(tvCurrentDistance.getText().toString());
        serviceBean.setManagementComId(managementComId);
        serviceBean.setClientCarId(clientCarId);
        serviceBean.setDriverName(tvDriver.getText().toString());
        serviceBean.setInstallType(InstallType);
        serviceBean.setClientId(clientId);
        // Each saved position is sent with its ids, scrap reason and photo ids joined by
        // list2string; for example, images 11 and 12 become "11,12,".
        List<SaveServiceBean.ChakrasBean> chakraList = new ArrayList<>();
        for (int i = 0; i < saveList.size(); i++) {
            SaveServiceBean.ChakrasBean chakras = new SaveServiceBean.ChakrasBean();
            chakras.setScrapReason(saveList.get(i).getScrapReason());
            chakras.setCarTeamServiceTypeIds(saveList.get(i).getCarTeamServiceTypeIds());
            chakras.setClientCarChakraId(saveList.get(i).getClientCarChakraId());
            chakras.setChakraChangeReasonId(saveList.get(i).getChakraChangeReasonId());
            chakras.setImgId(list2string(saveList.get(i).getSqImgSrc()));
            chakraList.add(chakras);
        }
        serviceBean.setChakras(chakraList);

        List<SaveServiceBean.GoodsBean> goodsList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            SaveServiceBean.GoodsBean goodsBean = new SaveServiceBean.GoodsBean();
            goodsBean.setGoodsId(selectList.get(i).getGoodsId());
            // The quantity sent is the user's inputNum, not canUseNum.
            goodsBean.setNum(selectList.get(i).getInputNum());
            goodsBean.setGoodsBatchId(selectList.get(i).getGoodsBatchId());
            goodsBean.setComId(selectList.get(i).getComId());
            goodsBean.setComStorageId(selectList.get(i).getComStorageId());
            goodsBean.setComWarehouseId(selectList.get(i).getComWarehouseId());
            goodsList.add(goodsBean);
        }
        serviceBean.setGoods(goodsList);

        String save_update;
        // A null or empty id means the order was never saved, so the save endpoint is used;
        // otherwise the update endpoint is used.
        if (TextUtils.isEmpty(id)) {
            save_update = Murl.doWholeSave(this);
        } else {
            save_update = Murl.doWholeUpdate(this);
        }

        String s = new Gson().toJson(serviceBean);
        // The token travels in the query string, since the body holds only the JSON order.
        OkHttpUtils
                .postString()
                .url(save_update + "&tokenId=" + tokenId)
                .content(new Gson().toJson(serviceBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Replies that arrive while the activity is finishing are dropped, so no
                        // dialog or view is touched on a closing screen.
                        if (isFinishing())
                            return;

                        if (myProgressDialog != null)
                            myProgressDialog.dismiss();
                        // Error text containing timeout or refused-connection wording shows a
                        // fixed message. Any other message is shown as is, and an exception
                        // without a message shows nothing.
                        if (e != null && e.getMessage() != null) {
                            if (e.getMessage().contains("timed out") || e.getMessage().contains("TimeoutException")) {
                                ZCUtils.showMsg(ConstructionAddActivity.this, "连接超时，请稍候重试！");
                            } else if (e.getMessage().contains("refused")) {
                                ZCUtils.showMsg(ConstructionAddActivity.this, "检查服务器是否开启");
                            } else {
                                ZCUtils.showMsg(ConstructionAddActivity.this, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isFinishing())
                            return;

                        if (myProgressDialog != null)
                            myProgressDialog.dismiss();

                        try {
                            JSONObject object = new JSONObject(response);
                            String state = object.getString("state");
                            String message = object.getString("message");
                            // On state "1" the returned id is kept, which turns the next save into
                            // an update and enables commit. The returned number is shown.
                            if (state.equals("1")) {
                                if (object.has("id")) {
                                    ConstructionAddActivity.this.id = object.getString("id");
                                }
                                if (object.has("number")) {
                                    String number = object.getString("number");
                                    tvNumber.setText(number);
                                }
                            }

                            ToastUtil.showShortToast(message);
                            // Result code 2 is set whatever the state, so the caller receives 2
                            // even when state is not "1".
                            setResult(2);
                        } catch (Exception e) {
                            //防止多次弹出
                            if (alertDialog == null) {
                                // A reply that is not the expected JSON is treated as an expired
                                // login. It shows a single-button prompt whose OK closes all
                                // activities, and only if no alert dialog exists yet.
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
                });
    }

    /**
     * Finishing requires a saved order. The COMMIT reply closes the screen with result 2 on
     * success.
     */
    public void commit() {
        if (TextUtils.isEmpty(id)) {
            ToastUtil.showShortToast("请先保存");
        } else {
            condition = COMMIT;
            myProgressDialog.show();

            RequestParams params = new RequestParams();
            params.addBodyParameter("tokenId", tokenId);
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            params.addBodyParameter("id", id);
            netUtil.getNetPostRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=finish", params);
        }
    }

    //上传图片
    private void saveImg(String imgString) {
        // The upload is sent with lastItem's id as detailId, so a position must be chosen first.
        if (lastItem == null) {
            ToastUtil.showShortToast("请先选择服务轮位");
            return;
        }
        condition = ADDIMG;
        myProgressDialog.show();

        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("imgData", imgString);
        params.addBodyParameter("detailId", lastItem.getId());
        params.addBodyParameter("type4File", "1");
        netUtil.getNetPostRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=saveSingleImg", params);
    }

    //删除图片
    private void deleteImg() {
        // Deletes the photo at operatorPosition on the server. Only the DELETEIMG reply removes it
        // from imgList.
        condition = DELETEIMG;
        myProgressDialog.show();

        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("imgId", imgList.get(operatorPosition).getImgId());
        netUtil.getNetPostRequest(base_url + "/PhoneCarTeamWorkOrderAction.do?method=deleteFileNew", params);
    }

    /**
     * Single handler for all netUtil replies. Which branch parses json depends on condition at
     * reply time, not on the Url passed in.
     */
    private final NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String json, String Url) {
            if (isFinishing())
                return;

            try {
                // Service types are appended, not replaced. The reason request follows even when
                // this one reports an error state.
                if (condition == SERVICE_TYPE) {
                    ServiceStyleBean styleBean = ParseUtils.parseJson(json, ServiceStyleBean.class);
                    if (styleBean.getState().equals("1")) {
                        List<ServiceStyleBean.ResultBean> result = styleBean.getResult();
                        serviceDatas.addAll(result);
                        flowServiceAdapter.notifyDataSetChanged();
                    } else {
                        ZCUtils.showMsg(ConstructionAddActivity.this, styleBean.getMessage());
                    }
                    getDataAsk();
                } else if (condition == ASK) {
                    ServiceStyleBean styleBean = ParseUtils.parseJson(json, ServiceStyleBean.class);
                    if (styleBean.getState().equals("1")) {
                        List<ServiceStyleBean.ResultBean> result = styleBean.getResult();
                        askDatas.addAll(result);
                        flowAskAdapter.notifyDataSetChanged();

                        // For a new order the chain ends here. With an id it goes on to the order
                        // detail.
                        if (!TextUtils.isEmpty(id)) {
                            getOrderDetail();
                        } else {
                            myProgressDialog.dismiss();
                        }
                    } else {
                        myProgressDialog.dismiss();
                        ZCUtils.showMsg(ConstructionAddActivity.this, styleBean.getMessage());
                    }
                } else if (condition == ORDER_DETAIL) {
                    // Fills the header fields and the install-type label from the stored order. It
                    // keeps clientId and clientCarId for save and tire selection, then rebuilds
                    // selectList from the order's goods.
                    CarDetailBean carDetailBean = ParseUtils.parseJson(json, CarDetailBean.class);
                    if (carDetailBean.getState().equals("1")) {
                        tvDate.setText(carDetailBean.getDates());
                        tvNumber.setText(carDetailBean.getNumber());
                        tvThisNumber.setText(carDetailBean.getClientCarNum());
                        tvCartag.setText(carDetailBean.getRegistrationMark());
                        tvClient.setText(carDetailBean.getClientName());
                        tvCompany.setText(carDetailBean.getManagementComName());
                        tvDriver.setText(carDetailBean.getDriverName());
                        tvPhone.setText(carDetailBean.getMobilTel());
                        tvLastDistance.setText(carDetailBean.getLastRunMileage());
                        tvCurrentDistance.setText(carDetailBean.getRunMileage());
                        tvRemark.setText(carDetailBean.getRemark());
                        InstallType = carDetailBean.getInstallType();
                        clientId = carDetailBean.getClientId();
                        clientCarId = carDetailBean.getClientCarId();
                        if (!TextUtils.isEmpty(InstallType)) {
                            if (InstallType.equals("1")) {
                                tv_install.setText("购买");
                            } else if (InstallType.equals("2")) {
                                tv_install.setText("租赁");
                            }
                        }

                        List<List<CarDetailBean.ChakrasBean>> chakras = carDetailBean.getChakras();
                        // savedWheelList is rebuilt on each reply so that CAR_DETAIL2 merges only
                        // this order's positions.
                        savedWheelList.clear();
                        for (int k = 0; k < chakras.size(); k++) {
                            for (int m = 0; m < chakras.get(k).size(); m++) {
                                if (!TextUtils.isEmpty(chakras.get(k).get(m).getId())) {//如果ID不为空代表有保存过
                                    savedWheelList.add(chakras.get(k).get(m));
                                }
                            }
                        }
                        // Sets condition to CAR_DETAIL2 and leaves the progress dialog open for
                        // that reply.
                        getCarDetail2(clientCarId);

                        List<CarDetailBean.GoodsBean> goods = carDetailBean.getGoods();
                        for (int i = 0; i < goods.size(); i++) {
                            SelectNewTireBean.DataBean dataBean = new SelectNewTireBean.DataBean();
                            dataBean.setComId(goods.get(i).getComId());
                            dataBean.setComName(goods.get(i).getComName());
                            dataBean.setComStorageId(goods.get(i).getComStorageId());
                            dataBean.setComStorageName(goods.get(i).getComStorageName());
                            dataBean.setComWarehouseId(goods.get(i).getComWarehouseId());
                            dataBean.setComWarehouseName(goods.get(i).getComWarehouseName());
                            dataBean.setGoodsBatchId(goods.get(i).getGoodsBatchId());
                            dataBean.setGoodsBatchName(goods.get(i).getGoodsBatchName());
                            dataBean.setGoodsId(goods.get(i).getGoodsId());
                            dataBean.setGoodsName(goods.get(i).getGoodsName());
                            // The available and the entered quantity both start at the order's
                            // stored num, so saving without edits sends the same quantities back.
                            dataBean.setCanUseNum(goods.get(i).getNum());
                            dataBean.setInputNum(goods.get(i).getNum());
                            dataBean.setTypeName(goods.get(i).getTypeName());
                            selectList.add(dataBean);
                        }
                        selectedNewTireAdapter.notifyDataSetChanged();
                    } else {
                        myProgressDialog.dismiss();
                        ZCUtils.showMsg(ConstructionAddActivity.this, carDetailBean.getMessage());
                    }
                } else if (condition == CAR_DETAIL2) {
                    // Ends the loading chain for an existing order.
                    myProgressDialog.dismiss();
                    CarDetailBean carDetailBean = ParseUtils.parseJson(json, CarDetailBean.class);
                    if (carDetailBean.getState().equals("1")) {
                        List<List<CarDetailBean.ChakrasBean>> chakras = carDetailBean.getChakras();
                        // The fresh layout supplies the current positions. Each saved entry whose
                        // clientCarChakraId matches replaces the fresh one; it is marked saved,
                        // given the fresh chakraRealRunMileage, and the first replacement is
                        // opened with clickWheel2. For example, saved A and C in a row A,B,C,D
                        // give a row of saved A, fresh B, saved C, fresh D, with A open.
                        wheelList.clear();
                        wheelList.addAll(chakras);

                        //点击上次选择的第组轮位置
                        boolean isFirst = true;
                        for (int k = 0; k < savedWheelList.size(); k++) {
                            CarDetailBean.ChakrasBean chakrasBean = savedWheelList.get(k);
                            for (int i = 0; i < wheelList.size(); i++) {
                                List<CarDetailBean.ChakrasBean> chakrasBeanList = wheelList.get(i);
                                for (int j = 0; j < chakrasBeanList.size(); j++) {

                                    if (chakrasBean.getClientCarChakraId().equals(chakrasBeanList.get(j).getClientCarChakraId())) {
                                        chakrasBean.setSave(true);
                                        chakrasBean.setChakraRealRunMileage(chakrasBeanList.get(j).getChakraRealRunMileage());
                                        chakrasBeanList.set(j, chakrasBean);
                                        if (isFirst) {
                                            clickWheel2(chakrasBeanList.get(j));
                                            isFirst = false;
                                        }
                                    }
                                }
                            }
                        }
                        selectWheelAdapter.notifyDataSetChanged();
                    } else {
                        ZCUtils.showMsg(ConstructionAddActivity.this, carDetailBean.getMessage());
                    }
                } else if (condition == CAR_DETAIL) {
                    myProgressDialog.dismiss();
                    CarDetailBean carDetailBean = ParseUtils.parseJson(json, CarDetailBean.class);
                    if (carDetailBean.getState().equals("1")) {
                        // Picking a vehicle starts the position work over: the layout is replaced,
                        // saveList is emptied and lastItem is cleared. managementComId and
                        // clientId are kept for save and tire selection.
                        managementComId = carDetailBean.getManagementComId();

                        ll_service.setVisibility(View.VISIBLE);
                        tvThisNumber.setText(carDetailBean.getClientCarNum());
                        tvCartag.setText(carDetailBean.getRegistrationMark());
                        tvClient.setText(carDetailBean.getClientName());
                        tvCompany.setText(carDetailBean.getManagementComName());
                        tvLastDistance.setText(carDetailBean.getLastRunMileage());
                        tvDriver.setText(carDetailBean.getDriverName());
                        // The phone comes from the driver's phone field here, whereas ORDER_DETAIL
                        // uses the order's stored phone.
                        tvPhone.setText(carDetailBean.getDriverMobilTel());

                        List<List<CarDetailBean.ChakrasBean>> chakras = carDetailBean.getChakras();
                        wheelList.clear();
                        wheelList.addAll(chakras);
                        saveList.clear();
                        lastItem = null;
                        selectWheelAdapter.notifyDataSetChanged();

                        clientId = carDetailBean.getClientId();
                    } else {
                        ZCUtils.showMsg(ConstructionAddActivity.this, carDetailBean.getMessage());
                    }
                } else if (condition == COMMIT) {
                    myProgressDialog.dismiss();
                    JSONObject object = new JSONObject(json);
                    String state = object.getString("state");
                    String message = object.getString("message");
                    // Only a successful commit closes the screen with result 2. The message is
                    // shown in both cases.
                    if (state.equals("1")) {
                        setResult(2);
                        finish();
                    }
                    ZCUtils.showMsg(ConstructionAddActivity.this, message);
                } else if (condition == ADDIMG) {
                    myProgressDialog.dismiss();
                    ImageBean imageBean = ParseUtils.parseJson(json, ImageBean.class);
                    // The grid shows the new photo from its local file path, while the server's
                    // imgId is what list2string later sends.
                    if (imageBean.getState().equals("1")) {
                        CarDetailBean.Image image = new CarDetailBean.Image();
                        image.setImgId(imageBean.getImgId());
                        image.setImgUrl(filePath);
                        image.setLocal(true);
                        imgList.add(image);
                        changePic = true;
                        uploadImageAdapter.notifyDataSetChanged();
                    }
                    ZCUtils.showMsg(ConstructionAddActivity.this, imageBean.getMessage());
                } else if (condition == DELETEIMG) {
                    myProgressDialog.dismiss();
                    JSONObject object = new JSONObject(json);
                    String state = object.getString("state");
                    String message = object.getString("message");
                    if (state.equals("1")) {
                        // Removes the photo by the index recorded at long press. changePic makes
                        // the position take the new list when it is left or saved.
                        imgList.remove(operatorPosition);
                        changePic = true;
                        uploadImageAdapter.notifyDataSetChanged();
                    }
                    ZCUtils.showMsg(ConstructionAddActivity.this, message);
                }
            } catch (Exception e) {
                //防止多次弹出
                if (alertDialog == null) {
                    // Any exception in the branches above leads to the same single expired-login
                    // prompt as in saveOrUpdate.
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

        @Override
        public void onResponseFailure(String strMsg, String Url) {
            if (isFinishing())
                return;

            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            // A failure dismisses the dialog and ends any loading chain. Timeouts and refused
            // connections show a fixed message; any other failure shows strMsg itself.
            if (strMsg.contains("timed out") || strMsg.contains("TimeoutException")) {
                ZCUtils.showMsg(ConstructionAddActivity.this, "连接超时，请稍候重试！");
            } else if (strMsg.contains("refused")) {
                ZCUtils.showMsg(ConstructionAddActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ConstructionAddActivity.this, strMsg);
            }
        }
    };

    /**
     * 得到图片集
     */
    private final AdapterView.OnItemClickListener mItemClick = new AdapterView.OnItemClickListener() {
        // With no position chosen, nothing opens. The null add cell opens the camera or gallery
        // choice, and a photo opens PhotoActivity with the stored base_url prefixed to its imgUrl.
        @Override
        public void onItemClick(AdapterView<?> a, View v, int position, long id) {
            //如果没有选择轮位
            if (lastItem == null) {
                ToastUtil.showShortToast("请先选择服务轮位");
                return;
            }
            if (imgList.get(position) == null) {
                showPicturePopupWindow();
            } else {
                Intent intent = new Intent(ConstructionAddActivity.this, PhotoActivity.class);
                intent.putExtra("IMAGEPATH", SpUtils.getInstance(ConstructionAddActivity.this).getString("base_url", null) + imgList.get(position).getImgUrl());
                intent.putExtra("TAG", 5);
                startActivity(intent);
            }
        }
    };

    /**
     * Alert buttons come here, and the dialog is closed first. The OK action is chosen by
     * comparing the message text, so the strings set after showAlertDialog must match these
     * exactly. Any other message, such as the expired-login prompt, makes OK close all activities.
     */
    @Override
    public void onClick(View v) {
        alertDialog.dismiss();
        if (v.getId() == R.id.btn_alert_ok) {
            if ("是否删除该图片？".equals(mTextViewMsg.getText().toString())) {
                deleteImg();
            } else if ("是否删除该轮位？".equals(mTextViewMsg.getText().toString())) {
                // Clearing the service ids returns the position to the unsaved state that
                // deletePosition and the wheel tap handler test for.
                deleteCha.setCarTeamServiceTypeIds("");
                deleteCha.setCarTeamServiceTypeNames("");
                saveList.remove(deleteCha);
                deleteCha.setSelect(false);
                deleteCha.setSave(false);
                selectWheelAdapter.notifyDataSetChanged();
            } else if ("是否删除该新胎？".equals(mTextViewMsg.getText().toString())) {
                selectList.remove(deleteNewTire);
                selectedNewTireAdapter.notifyDataSetChanged();
            } else {
                activityManager.finishAllActivity();
            }
        }
    }

    /**
     * Handles the six clickable views bound by the view binder, telling them apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_selectcar:
                Intent intent = new Intent(ConstructionAddActivity.this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "施工单车辆");
                intent.putExtra("QUERYACTIVITY", true);
                // Request code 1 with result 2 brings the picked vehicle's Id back to
                // onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_save:
                // The open position is closed out first, as when another position is tapped, so
                // its latest panel edits reach saveList before the check below.
                if (lastItem != null) {
                    if (TextUtils.isEmpty(lastItem.getCarTeamServiceTypeIds())) {
                        lastItem.setSelect(false);
                        lastItem.setSave(false);
                    } else {
                        lastItem.setSelect(false);
                        lastItem.setSave(true);

                        if (changeInput) {
                            lastItem.setScrapReason(etAsk.getText().toString());
                            changeInput = false;
                        }

                        if (changePic) {
                            List<CarDetailBean.Image> list2 = new ArrayList<>();
                            list2.addAll(imgList);
                            lastItem.setSqImgSrc(list2);
                            changePic = false;
                        }

                        if (!saveList.contains(lastItem)) {
                            saveList.add(lastItem);
                        }
                    }
                }

                // At least one position with a service type is required to save.
                if (saveList.size() == 0) {
                    ToastUtil.showShortToast("请先选择服务轮位");
                    return;
                }

                saveOrUpdate();
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.tv_select_new:
                // New tires need a vehicle, for clientId, and an open position. The chosen list
                // returns under request code 3 with result 2.
                if (TextUtils.isEmpty(clientId)) {
                    ToastUtil.showShortToast("请先选择车辆");
                } else if (lastItem == null) {
                    ToastUtil.showShortToast("请先选择服务轮位");
                } else {
                    Intent intent2 = new Intent(this, SelectNewTireActivity.class);
                    intent2.putExtra("clientId", clientId);
                    startActivityForResult(intent2, 3);
                }
                break;
            case R.id.tv_install:
                showpopwindow();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A vehicle was picked: its details are loaded, and the CAR_DETAIL reply resets the
        // positions.
        if (requestCode == 1 && resultCode == 2) {
            //施工单选择车辆
            clientCarId = data.getStringExtra("Id");
            getCarDetail(clientCarId);
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // filePath takes the compressed path of the first returned item if present, else its
            // real path, else its original path. After the upload, the grid shows the new photo
            // from this same path.
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList.size() > 0) {
                for (int i = 0; i < localMediaList.size(); i++) {
                    String compressPath = localMediaList.get(0).getCompressPath();
                    String realPath = localMediaList.get(0).getRealPath();
                    String path = localMediaList.get(0).getPath();
                    if (!TextUtils.isEmpty(compressPath)) {
                        filePath = compressPath;
                    } else if (!TextUtils.isEmpty(realPath)) {
                        filePath = realPath;
                    } else if (!TextUtils.isEmpty(path)) {
                        filePath = path;
                    }
                }
            }

            // The file is decoded by ImageUtils.getSmallBitmap and turned into a string by
            // getImgString for the upload body. The bitmap is recycled before the request is sent.
            if (!TextUtils.isEmpty(filePath)) {
                Bitmap bitmapFinal = ImageUtils.getSmallBitmap(this, filePath);
                if (bitmapFinal != null) {
                    String imgString = ImageUtils.getImgString(bitmapFinal);
                    bitmapFinal.recycle();
                    saveImg(imgString);
                } else {
                    ZCUtils.showMsg(ConstructionAddActivity.this, "获取图片失败");
                }
            } else {
                ZCUtils.showMsg(ConstructionAddActivity.this, "图片路径为空");
            }
        } else if (requestCode == 3 && resultCode == 2) {
            // Returned tires merge into selectList by goodsId. A match adds the quantities (an
            // existing "2" plus a returned "3" gives "5") and is dropped from the returned list.
            // Whatever remains is appended as new rows.
            List<SelectNewTireBean.DataBean> newtireList = data.getParcelableArrayListExtra("newtireList");
            for (int i = 0; i < selectList.size(); i++) {
                for (int j = 0; j < newtireList.size(); j++) {
                    if (selectList.get(i).getGoodsId().equals(newtireList.get(j).getGoodsId())) {
                        String string = newtireList.get(j).getInputNum();
                        String string2 = selectList.get(i).getInputNum();
                        int i1 = Mutils.string2int(string);
                        int i2 = Mutils.string2int(string2);
                        selectList.get(i).setInputNum((i1 + i2) + "");
                        newtireList.remove(j);
                    }
                }
            }
            selectList.addAll(newtireList);
            selectedNewTireAdapter.notifyDataSetChanged();
        }
    }

    /** The picture comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST. */
    private void takePhoto() {
        // isCompress(true) asks the picker for a compressed copy, whose path onActivityResult
        // tries first.
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine()).isCompress(true).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void pickPhoto() {
        // Gallery picks are limited to one image, matching the single upload per result.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine()).isCompress(true).maxSelectNum(1).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 显示选择图片界面
     */
    public void showPicturePopupWindow() {
        // The popup closes before either action starts. Camera errors are caught and shown with
        // their message.
        menuWindow = new SelectPicPopupWindow(this, new View.OnClickListener() {
            public void onClick(View v) {
                menuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.takePhotoBtn:
                        try {
                            takePhoto();
                        } catch (Exception e) {
                            ZCUtils.showMsg(ConstructionAddActivity.this, "图片创建错误" + e.getMessage());
                        }
                        break;
                    case R.id.pickPhotoBtn:
                        pickPhoto();
                        break;
                }
            }
        });
        // The popup is placed at the bottom centre relative to choose_layout, which must exist in
        // this layout.
        menuWindow.showAtLocation((View) findViewById(R.id.choose_layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Joins the ids of the non-null images, each followed by a comma; for example, [null, 11, 12]
     * gives "11,12,". A null list gives an empty string.
     */
    public String list2string(List<CarDetailBean.Image> list) {
        if (list != null) {
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    str.append(list.get(i).getImgId()).append(",");
                }
            }
            return str.toString();
        } else {
            return "";
        }
    }

    /**
     * Returns the checked service ids in list order, each followed by a comma. Nothing checked
     * gives an empty string, which leaves a position unsaved when it is left.
     */
    public String getServiceIds() {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < serviceDatas.size(); i++) {
            if (serviceDatas.get(i).isCheckFlag()) {
                str.append(serviceDatas.get(i).getId()).append(",");
            }
        }
        return str.toString();
    }

    /**
     * Same order and format as getServiceIds, using names instead of ids.
     */
    public String getServiceNames() {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < serviceDatas.size(); i++) {
            if (serviceDatas.get(i).isCheckFlag()) {
                str.append(serviceDatas.get(i).getName()).append(",");
            }
        }
        return str.toString();
    }

    /**
     * Ticks every service whose id appears in ids. A string with a comma is split: "3,7," yields 3
     * and 7, because split drops the trailing empty part. Without a comma the whole string is
     * compared. Existing ticks are not cleared here, so callers run clearServiceSelects first.
     */
    public void setServiceSelects(String ids) {
        if (ids.contains(",")) {
            String[] split = ids.split(",");
            for (int i = 0; i < split.length; i++) {
                for (int j = 0; j < serviceDatas.size(); j++) {
                    if (split[i].equals(serviceDatas.get(j).getId())) {
                        serviceDatas.get(j).setCheckFlag(true);
                    }
                }
            }
        } else {
            for (int i = 0; i < serviceDatas.size(); i++) {
                if (ids.equals(serviceDatas.get(i).getId())) {
                    serviceDatas.get(i).setCheckFlag(true);
                }
            }
        }
        flowServiceAdapter.notifyDataSetChanged();
    }

    /**
     * Unticks every service type and refreshes the panel.
     */
    public void clearServiceSelects() {
        for (int i = 0; i < serviceDatas.size(); i++) {
            serviceDatas.get(i).setCheckFlag(false);
        }
        flowServiceAdapter.notifyDataSetChanged();
    }
}
