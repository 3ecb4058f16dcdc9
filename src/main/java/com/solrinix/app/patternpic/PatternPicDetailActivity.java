/*
 * Shows and edits the images attached to one pattern record, whose id and name come from the
 * launching Intent. The images load into a draggable three-column grid. Tapping one opens a
 * full-size pager, and ending a drag sends the new order. The delete icon asks for confirmation
 * and then deletes. The add button picks camera or gallery images, up to five in total, encodes
 * them and uploads them. Every request goes through the shared netUtil and one listener, and the
 * condition field set just before each request decides how the listener reads the response.
 */
package com.solrinix.app.patternpic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.photo.utils.ImageUtils;
import com.solrinix.app.photo.utils.SelectPicPopupWindow;
import com.solrinix.app.supportsale.ConditionSelectionActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideEngine;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.view.bannervideo.BannerPicActivity;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PatternPicDetailActivity extends BaseActivity {

    @ViewInject(R.id.rv_pic)
    private RecyclerView rv_pic;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.btn_replace_some)
    private Button btn_replace_some;
    @ViewInject(R.id.tv_add)
    private TextView tv_add;
    private PatternPicDetailAdapter mAdapter;
    private SelectPicPopupWindow menuWindow;
    private Context mContext;
    /**
     * Request kinds stored in the inherited condition field before each POST; the listener
     * switches on them, so each request method must set its own value first.
     */
    private final int FILE_LIST = 1;
    private final int ADD_FILE = 2;
    private final int DELETE_FILE = 3;
    private final int PIC_ORDER = 4;
    private final int PIC_REPLACE = 5;
    private String id;//花纹图片id
    /**
     * Grid position of the last tapped item; deleteFile reads it only after the confirm dialog is
     * accepted, so it must still index the same entry of listDatas at that point.
     */
    int currentPosition;
    @ViewInject(R.id.btn_replace_all)
    private Button btn_replace_all;
    /**
     * The adapter is built on this list, and orderPic reads it after a drag to send the current
     * order; every change here is followed by notifyDataSetChanged.
     */
    ArrayList<PatternPicDetailBean.ResultBean> listDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_patternpic_detail);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Must run before initView, because the @ViewInject fields stay null until injection.
        ViewUtils.inject(this);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {
        mRadioGroup.setVisibility(View.GONE);
        mTextViewTitle.setText("花纹图片上传");
        tv_add.setOnClickListener(this);
        btn_replace_some.setOnClickListener(this);
        btn_replace_all.setOnClickListener(this);
        // Registers the one listener that handles responses for every request this screen sends
        // through netUtil.
        myOnResponseNetFinishListener = new MyOnResponseNetFinishListener();
        netUtil.setmOnResponseNetFinishListener(myOnResponseNetFinishListener);
    }

    private void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        String name = intent.getStringExtra("name");
        tv_name.setText(name);
        mAdapter = new PatternPicDetailAdapter(listDatas);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Set before the fast-click check, so even a rejected tap updates the position.
                currentPosition = position;
                if (ZCUtils.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // The dialog text is set after it opens, and onClick's OK branch compares
                        // this exact string to decide to delete, so the two strings must stay
                        // identical.
                        showAlertDialog();
                        mTextViewMsg.setText("是否删除当前图片？");
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ZCUtils.isFastClick()) {
                    return;
                }
                currentPosition = position;
                //原图预览
                ArrayList<String> imgUrls = new ArrayList<>();
                for (int i = 0; i < listDatas.size(); i++) {
                    // Same URL form as the adapter builds for thumbnails, but using the activity's
                    // tokenId rather than the stored token_id.
                    String imgUrl = SpUtils.getInstance(mContext).getString("base_url", "") + "/" + listDatas.get(i).getUrl() + "&tokenId=" + tokenId;
                    imgUrls.add(imgUrl);
                }
                Intent intent = new Intent(PatternPicDetailActivity.this, BannerPicActivity.class);
                intent.putStringArrayListExtra("imgUrls", imgUrls);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        // 开启拖拽
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv_pic);
        mAdapter.enableDragItem(itemTouchHelper);
        // 设置拖拽监听
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.e("hel", "onItemDragStart: " + pos);
                viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.calx));
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.e("hel", "onItemDragEnd: " + pos);
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
                // Sends the full order after every drag end, even when the item is dropped back
                // where it started.
                orderPic();
            }
        });
        rv_pic.setLayoutManager(new GridLayoutManager(this, 3));
        rv_pic.setAdapter(mAdapter);
        // Starts the first load; the grid stays empty until the FILE_LIST response arrives.
        getFileList();
    }

    //popupWindow
    public void showPicturePopupWindow() {
        // Both options return through onActivityResult with CHOOSE_REQUEST, where the chosen
        // images are encoded and uploaded.
        menuWindow = new SelectPicPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first so the picker opens without the popup left on screen.
                menuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.takePhotoBtn://拍照
                        // Camera path takes one photo, so it needs no count limit.
                        PictureSelector.create(PatternPicDetailActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.pickPhotoBtn://从相册选取
                        PictureSelector.create(PatternPicDetailActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)
                                .imageSpanCount(4)
                                .maxSelectNum(5 - listDatas.size())
                                .minSelectNum(1)
                                .isCamera(false)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    default:
                        break;
                }
            }
        });
        //显示窗口
        menuWindow.showAtLocation((View) findViewById(R.id.ll_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    MyOnResponseNetFinishListener myOnResponseNetFinishListener = null;

    /**
     * Inner class, so it reads the activity's current condition, progress dialog and list; the
     * value of condition when the response arrives picks the branch.
     */
    class MyOnResponseNetFinishListener implements NetUtil.OnResponseNetFinishListener {
        @Override
        public void onResponseSucceed(String result, String showMsg) {
            // Skips all handling once the activity is closing, so no dialog or adapter is touched
            // after that.
            if (isFinishing()) {
                return;
            }
            try {
                switch (condition) {
                    case FILE_LIST:
                        myProgressDialog.dismiss();
                        PatternPicDetailBean patternPicDetailBean = ParseUtils.parseJson(result, PatternPicDetailBean.class);
                        // A state of "1" means success; any other value shows the server message
                        // and leaves the list unchanged.
                        if (patternPicDetailBean.getState().equals("1")) {
                            List<PatternPicDetailBean.ResultBean> patternPicDetailBeanResult = patternPicDetailBean.getResult();
                            // Clear then addAll replaces the whole list with the server's copy
                            // rather than merging.
                            listDatas.clear();
                            listDatas.addAll(patternPicDetailBeanResult);
                            if (patternPicDetailBeanResult.size() == 0) {
                                ToastUtil.showShortToast("暂无数据");
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShortToast(patternPicDetailBean.getMessage());
                        }
                        break;
                    case ADD_FILE:
                        myProgressDialog.dismiss();
                        PatternPicDetailBean patternPicDetailBean1 = ParseUtils.parseJson(result, PatternPicDetailBean.class);
                        if (patternPicDetailBean1.getState().equals("1")) {
                            List<PatternPicDetailBean.ResultBean> patternPicDetailBeanResult1 = patternPicDetailBean1.getResult();
                            // Appends only the entries returned by the save call instead of
                            // reloading the whole list.
                            listDatas.addAll(patternPicDetailBeanResult1);
                            myProgressDialog.dismiss();
                            mAdapter.notifyDataSetChanged();
                            ToastUtil.showShortToast(TextUtils.isEmpty(patternPicDetailBean1.getMessage()) ? "上传成功" : patternPicDetailBean1.getMessage());
                            // Result code 2 tells the launching screen that the images changed.
                            setResult(2);
                        } else {
                            ToastUtil.showShortToast(patternPicDetailBean1.getMessage());
                        }
                        break;
                    case DELETE_FILE:
                        JSONObject json3 = new JSONObject(result);
                        String state3 = json3.getString("state");
                        if (state3.equals("1")) {
                            // On success the list is reloaded; getFileList switches condition to
                            // FILE_LIST and shows the progress dialog again, so it stays up until
                            // the new list arrives, while failure dismisses it here.
                            getFileList();
                            setResult(2);
                        } else {
                            myProgressDialog.dismiss();
                        }
                        // Shown in both cases, so the server's message is what reports the
                        // outcome.
                        ToastUtil.showShortToast(json3.getString("message"));
                        break;
                    case PIC_ORDER:
                        JSONObject json4 = new JSONObject(result);
                        String state4 = json4.getString("state");
                        if (state4.equals("1")) {
                            // After a successful reorder the list is fetched again, so the grid
                            // shows the order the server stored.
                            getFileList();
                        } else {
                            myProgressDialog.dismiss();
                        }
                        ToastUtil.showShortToast(json4.getString("message"));
                        break;
                    case PIC_REPLACE:
                        myProgressDialog.dismiss();
                        JSONObject json5 = new JSONObject(result);
                        ToastUtil.showShortToast(json5.getString("message"));
                        break;
                }
            } catch (Exception e) {
                myProgressDialog.dismiss();
                // Any parse failure, such as a missing "state", is treated as a login timeout. The
                // showing check keeps a second dialog from opening.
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

        @Override
        public void onResponseFailure(String result, String showMsg) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            ToastUtil.showShortToast(result);
            Log.e("UPLOAD", result);
        }
    }

    private void getFileList() {
        // Set before sending, so the listener treats the reply as a full list.
        condition = FILE_LIST;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string when no default shop is set, instead of null.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        String url = base_url + "/PhonePatternImageSetAction.do?method=getPatternImageInfo";
        netUtil.getNetPostRequest(url, params);
    }

    private void addFile(List<String> list) {
        condition = ADD_FILE;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        // imgSize tells the server how many imgDataN fields follow; two images give imgSize=2,
        // imgData1 and imgData2.
        params.addBodyParameter("imgSize", list.size() + "");
        for (int i = 0; i < list.size(); i++) {
            params.addBodyParameter("imgData" + (i + 1), list.get(i));
        }
        String url = base_url + "/PhonePatternImageSetAction.do?method=saveFile";
        netUtil.getNetPostRequest(url, params);
    }

    private void deleteFile() {
        condition = DELETE_FILE;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        // Uses the position saved when the delete icon was tapped, since the request is only sent
        // after the dialog's OK.
        params.addBodyParameter("imgId", listDatas.get(currentPosition).getImgId());

        String url = base_url + "/PhonePatternImageSetAction.do?method=deleteFile";
        netUtil.getNetPostRequest(url, params);
    }

    private void orderPic() {
        condition = PIC_ORDER;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        // Numbers the ids from 1 in current list order; after the third image is dragged to the
        // front, imgId1 carries that image's id.
        for (int i = 0; i < listDatas.size(); i++) {
            params.addBodyParameter("imgId" + (i + 1), listDatas.get(i).getImgId());
        }

        String url = base_url + "/PhonePatternImageSetAction.do?method=updateImgsOrder";
        netUtil.getNetPostRequest(url, params);
    }

    //替换花纹的商品
    private void orderPic(String ids) {
        // Despite the shared name, this overload sends a goods-image replace request to a
        // different action and is handled as PIC_REPLACE.
        condition = PIC_REPLACE;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        // An empty ids string leaves goodsId out; the replace-all dialog calls this with "", the
        // goods-selection result with a non-empty value.
        if (!TextUtils.isEmpty(ids)) {
            params.addBodyParameter("goodsId", ids);
        }

        String url = base_url + "/PatternFileSetAction.do?method=updateGoodsImg";
        netUtil.getNetPostRequest(url, params);

    }

    @Override
    public void onClick(View v) {
        // Shared with the inherited back button and the alert dialog buttons, all registered
        // against this activity.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            // One OK button serves every dialog here, so the action is picked by comparing the
            // message text set when the dialog was opened.
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                if ("登录超时请重新登录".equals(mTextViewMsg.getText().toString())) {
                    activityManager.finishAllActivity();
                } else if ("是否删除当前图片？".equals(mTextViewMsg.getText().toString())) {
                    deleteFile();
                } else if ("替换该花纹全部商品？".equals(mTextViewMsg.getText().toString())) {
                    orderPic("");
                }
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.tv_add:
                // 上传花纹照片
                if (listDatas.size() >= 5) {
                    ZCUtils.showMsg(mContext, "最多上传5张图片");
                    return;
                }
                showPicturePopupWindow();
                break;
            case R.id.btn_replace_all:
                showAlertDialog();
                mTextViewMsg.setText("替换该花纹全部商品？");
                break;
            case R.id.btn_replace_some:
                // 跳转到选择商品
                Intent intent = new Intent(mContext, ConditionSelectionActivity.class);
                intent.putExtra("title", "选择商品");
                intent.putExtra("id", id);
                // Request code 1 is matched in onActivityResult, where only result code 2 carries
                // the chosen goods.
                startActivityForResult(intent, 1);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                    // Path preference is the compressed file, then the real path, then the plain
                    // path.
                    if (resultCode == RESULT_OK) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList.size() > 0) {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < selectList.size(); i++) {
                                String path = "";
                                if (!TextUtils.isEmpty(selectList.get(i).getCompressPath())) {
                                    path = selectList.get(i).getCompressPath();
                                } else if (!TextUtils.isEmpty(selectList.get(i).getRealPath())) {
                                    path = selectList.get(i).getRealPath();
                                } else if (!TextUtils.isEmpty(selectList.get(i).getPath())) {
                                    path = selectList.get(i).getPath();
                                }
                                // Each image is shrunk and encoded to a string, and all are sent
                                // together in one addFile request.
                                Bitmap bmp = ImageUtils.getSmallBitmap(PatternPicDetailActivity.this, path);
                                String imgString = ImageUtils.getImgString(bmp);
                                list.add(imgString);
                            }
                            addFile(list);
                        }
                }
                break;
            case 1:
                if (resultCode == 2) {
                    // The Ids extra is passed on as given, as the goodsId parameter.
                    String ids = data.getStringExtra("Ids");
                    if (!TextUtils.isEmpty(ids)) {
                        orderPic(ids);
                    }
                }
                break;
        }
    }
}
