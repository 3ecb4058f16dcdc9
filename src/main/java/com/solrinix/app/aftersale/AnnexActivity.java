/*
 * Shows up to five attachment images for a dispatch record, identified by the "id" and "storeId"
 * intent extras, and lets the user view, add or delete them through the server. onCreate loads the
 * list with getData. Tapping the empty add slot opens a camera or gallery popup; the picked file
 * comes back in onActivityResult, is shrunk, encoded to a string and posted by saveImg. A long
 * press leads through a confirm dialog to deleteImg. All three requests share one response
 * listener, which reads condition to decide which reply it is parsing and keeps a null entry as
 * the add slot while fewer than five images exist.
 */
package com.solrinix.app.aftersale;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.ImageAdapter;
import com.solrinix.app.bean.AnnexBean;
import com.solrinix.app.bean.AnnexSaveBean;
import com.solrinix.app.bean.SuccessBackBean;
import com.solrinix.app.bean.VisitInfoBean;
import com.solrinix.app.photo.utils.ImageUtils;
import com.solrinix.app.photo.utils.PhotoActivity;
import com.solrinix.app.photo.utils.SelectPicPopupWindow;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideEngine;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.HeaderGridView;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售派单附件
 */

public class AnnexActivity extends BaseActivity {

    private HeaderGridView mGvPicture;
    private ImageButton mIbBack;
    /**
     * Read from the "id" extra and sent as outStoreId in every request.
     */
    private String mId;
    /**
     * Read from the "storeId" extra and sent as sendGoodsId in every request.
     */
    private String mStoreId;
    private ImageAdapter mAdapter;
    /**
     * Path of the last picked image; onActivityResult sets it, and after a successful save the new
     * grid item shows this local path.
     */
    private String filePath;

    private SelectPicPopupWindow menuWindow; // 弹出窗口引用

    /**
     * Stored in condition before each request so the shared listener knows which kind of reply it
     * receives.
     */
    private static final int GET_IMG_LIST = 1;
    private static final int IMG_DELETE = 2;
    private static final int IMG_SAVE = 3;
    /**
     * Grid position of the last tapped add slot or long-pressed image; deleteImg sends that item's
     * imgId, and the delete reply removes that same position, so the list must not shift in
     * between.
     */
    private int mClickPositin;
    /**
     * When "1", no add slot is added and long presses are ignored, so the grid becomes view-only.
     */
    private String sendAffirmSign;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annex);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Views are found before initDate binds the adapter, and setListener registers the network
        // listener before getData sends its request, so the first reply is handled.
        initView();
        initDate();
        setListener();
        getData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker request code used by takePhoto and pickPhoto, with RESULT_OK, is
        // handled; a cancelled pick does nothing.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    // The path comes from the first selected entry, preferring the compressed
                    // file, then the real path, then the plain path; pickPhoto limits selection to
                    // one image.
                    String compressPath = selectList.get(0).getCompressPath();
                    String cutPath = selectList.get(0).getRealPath();
                    String androidQToPath = selectList.get(0).getPath();

                    if (!TextUtils.isEmpty(compressPath)) {
                        filePath = compressPath;
                    } else if (!TextUtils.isEmpty(cutPath)) {
                        filePath = cutPath;
                    } else if (!TextUtils.isEmpty(androidQToPath)) {
                        filePath = androidQToPath;
                    }

                }
            }

            if (!TextUtils.isEmpty(filePath)) {
                // getSmallBitmap scales the file down and getImgString turns it into a string; the
                // bitmap is recycled right away because only the string is uploaded.
                Bitmap timg = ImageUtils.getSmallBitmap(this, filePath);
                if (timg != null) {
                    String image = ImageUtils.getImgString(timg);
                    timg.recycle();
                    saveImg(image);
                } else {
                    ZCUtils.showMsg(this, "获取图片失败");
                }
            } else {
                ZCUtils.showMsg(this, "图片路径为空");
            }
        }
    }

    private void initView() {
        mIbBack = (ImageButton) findViewById(R.id.ib_back);
        mGvPicture = (HeaderGridView) findViewById(R.id.gvPicture);
    }

    private void initDate() {
        mId = getIntent().getStringExtra("id");
        mStoreId = getIntent().getStringExtra("storeId");
        sendAffirmSign = getIntent().getStringExtra("sendAffirmSign");
        mAdapter = new ImageAdapter(this);
        mGvPicture.setAdapter(mAdapter);
    }

    private void setListener() {
        mIbBack.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // A non-null item is an existing image and opens in PhotoActivity with its path
                // and tag; the null entry is the add slot and opens the source popup.
                if (mAdapter.getItem(position) != null) {
                    Intent intent = new Intent(AnnexActivity.this, PhotoActivity.class);
                    intent.putExtra("IMAGEPATH", mAdapter.getItem(position).getImg());
                    intent.putExtra("TAG", mAdapter.getItem(position).getTag());
                    startActivity(intent);
                } else {
                    mClickPositin = position;
                    showPicturePopupWindow();
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {
                // View-only lists ignore long presses, so nothing can be deleted.
                if ("1".equals(sendAffirmSign)) {
                    return;
                }
                // 弹出删除对话框
                if (mAdapter.getItem(position) != null) {
                    mClickPositin = position;
                    showAlertDialog();
                    // onClick compares the dialog text with this exact string to decide that OK
                    // means delete, so both strings must stay identical.
                    mTextViewMsg.setText("是否删除该图片？");
                }
            }
        });

        //设置监听
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // The popup is closed first, then the chosen button starts the camera or gallery; if
            // the camera fails to start, the error is shown as a message instead.
            menuWindow.dismiss();
            switch (v.getId()) {
                // 跳转到图库
                case R.id.pickPhotoBtn:
                    pickPhoto();
                    break;
                // 跳转到相机
                case R.id.takePhotoBtn:
                    try {
                        takePhoto();
                    } catch (Exception e) {
                        ZCUtils.showMsg(AnnexActivity.this, "图片创建错误" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /** The picture comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST. */
    private void takePhoto() {
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine()).isCompress(true).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void pickPhoto() {
        // maxSelectNum(1) keeps the pick to one image, matching saveImg, which uploads exactly
        // one.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine()).isCompress(true).maxSelectNum(1).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void showPicturePopupWindow() {
        // 实例化SelectPicPopupWindow
        menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
        // 显示窗口
        menuWindow.showAtLocation((View) findViewById(R.id.llAnnex),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
    }

    //获取图片列表
    private void getData() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string when the default shop id is null.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("outStoreId", mId);
        params.addBodyParameter("sendGoodsId", mStoreId);

        // The listener reads condition when the reply arrives, so it must still hold this
        // request's value then.
        condition = GET_IMG_LIST;
        String url = base_url + "/PhoneSendGoodsDetailAction.do?method=listOutStoreImgPath";
        netUtil.getNetPostRequest(url, params);
    }

    //删除图片
    private void deleteImg() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // Server id of the long-pressed item; the item must still sit at mClickPositin when OK is
        // pressed.
        params.addBodyParameter("imgId", mAdapter.getItem(mClickPositin).getImgId());
        params.addBodyParameter("outStoreId", mId);
        params.addBodyParameter("sendGoodsId", mStoreId);

        condition = IMG_DELETE;
        String url = base_url + "/PhoneSendGoodsDetailAction.do?method=deleteSingleImg";
        netUtil.getNetPostRequest(url, params);
    }

    //保存图片
    private void saveImg(String saveImg) {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("outStoreId", mId);
        params.addBodyParameter("sendGoodsId", mStoreId);
        // A count of 1 with the matching imgData_1 key sends one encoded image per request.
        params.addBodyParameter("length", "1");
        params.addBodyParameter("imgData_1", saveImg);

        condition = IMG_SAVE;
        String url = base_url + "/PhoneSendGoodsDetailAction.do?method=saveOutStoreFile";
        netUtil.getNetPostRequest(url, params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String tag) {
            // Replies that arrive while the activity is finishing are dropped without touching its
            // views.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                if (condition == GET_IMG_LIST) {
                    AnnexBean bean = ParseUtils.parseJson(result, AnnexBean.class);
                    if (bean.getState() == 1) {
                        // With no images, the list holds only the add slot, or nothing at all when
                        // view-only.
                        if (bean.getImgArray() == null || bean.getImgArray().size() == 0) {
                            List<VisitInfoBean.ImageBean> list = new ArrayList<VisitInfoBean.ImageBean>();
                            //空图片作为添加入口，sendAffirmSign为1时不加
                            if (!"1".equals(sendAffirmSign)) {
                                list.add(null);
                            }
                            mAdapter.setDataList(list);
                        } else {
                            List<VisitInfoBean.ImageBean> list = new ArrayList<VisitInfoBean.ImageBean>();
                            // Example: 3 server images give [null, img, img, img]; with 5 images
                            // the slot is left out because the grid is full.
                            if (bean.getImgArray().size() < 5 && !"1".equals(sendAffirmSign)) {
                                list.add(null);
                            }
                            for (int i = 0; i < bean.getImgArray().size(); i++) {
                                VisitInfoBean.ImageBean imageBean = new VisitInfoBean.ImageBean();
                                imageBean.setImg(bean.getImgArray().get(i).getImgSrc());
                                imageBean.setImgId(bean.getImgArray().get(i).getImgId());
                                // Server images carry tag 3 and freshly uploaded ones tag 1; the
                                // tag is passed to PhotoActivity as "TAG".
                                imageBean.setTag(3);
                                list.add(imageBean);
                            }
                            mAdapter.setDataList(list);
                        }
                    } else {
                        ZCUtils.showMsg(AnnexActivity.this, bean.getMessage());
                    }
                } else if (condition == IMG_SAVE) {
                    AnnexSaveBean bean = ParseUtils.parseJson(result, AnnexSaveBean.class);
                    if (bean.getState() == 1) {
                        //添加已上传的图片
                        VisitInfoBean.ImageBean imageBean = new VisitInfoBean.ImageBean();
                        // The new item shows the local file just encoded, with the imgId the
                        // server returned for it.
                        imageBean.setImg(filePath);
                        imageBean.setImgId(bean.getImgId_1());
                        imageBean.setTag(1);
                        mAdapter.addItem(imageBean);
                        // Example: 4 images plus the slot make 5 entries; the upload makes 6, and
                        // the leading null is removed, leaving 5 images and no slot.
                        if (mAdapter.getCount() > 5 && mAdapter.getItem(0) == null) {
                            mAdapter.removeFirst();
                        }
                        // Result code 1 is set after any successful save or delete.
                        setResult(1);
                    } else {
                        ZCUtils.showMsg(AnnexActivity.this, bean.getMessage());
                    }
                } else if (condition == IMG_DELETE) {
                    SuccessBackBean bean = ParseUtils.parseJson(result, SuccessBackBean.class);
                    // The delete reply's state is compared as a string, unlike the int state of
                    // the other two beans.
                    if ("1".equals(bean.getState())) {
                        ZCUtils.showMsg(AnnexActivity.this, bean.getMessage());
                        mAdapter.removeItem(mClickPositin);
                        // Example: 5 images and no slot; deleting one leaves 4, the first item is
                        // an image, so an add slot is restored.
                        if (mAdapter.getCount() < 5 && mAdapter.getItem(0) != null) {
                            mAdapter.addNullItem();
                        }
                        setResult(1);
                    } else {
                        ZCUtils.showMsg(AnnexActivity.this, bean.getMessage());
                    }
                }

            } catch (Exception e) {
                //登录超时
                if (alertDialog == null) {
                    // Any exception while parsing or handling a reply is treated as an expired
                    // login; the dialog is only built if alertDialog does not exist yet, and its
                    // OK closes every activity through activityManager.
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
        public void onResponseFailure(String result, String tag) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // The failure text is matched by substring to choose a friendlier message; anything
            // else is shown as received.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(AnnexActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(AnnexActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(AnnexActivity.this, result);
            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                // Separates the delete confirmation from other dialogs by message text; any other
                // OK closes all activities.
                if (mTextViewMsg.getText().equals("是否删除该图片？")) {
                    deleteImg();
                } else {
                    alertDialog.dismiss();
                    activityManager.finishAllActivity();
                }
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
        }
    }
}
