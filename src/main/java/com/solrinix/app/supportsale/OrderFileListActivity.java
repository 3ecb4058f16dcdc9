/*
 * Shows an order's attached images in a four-column grid and lets the user view, add and delete
 * them, with each change sent to a server endpoint chosen by the launch type. initData reads the
 * order id, the type and the starting image list from the launching Intent. A long-press asks for
 * confirmation through the shared alert dialog, and onClick then either removes the item locally
 * or calls deleteFile. New images go from the popup to PictureSelector to onActivityResult, which
 * queues their paths and uploads them one at a time: each successful reply in
 * MyOnResponseNetFinishListener starts the next upload. The inherited condition field tells that
 * listener whether a reply belongs to an add or a delete, and leaving the screen returns the
 * current list with result code 2.
 */
package com.solrinix.app.supportsale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.OrderFileListAdapter;
import com.solrinix.app.motorcade.bean.ImageBean;
import com.solrinix.app.photo.utils.ImageUtils;
import com.solrinix.app.photo.utils.SelectPicPopupWindow;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideEngine;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.view.bannervideo.BannerPicActivity;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderFileListActivity extends BaseActivity {
    @ViewInject(R.id.mRecyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.iv_add)
    private ImageView iv_add;
    @ViewInject(R.id.tv_add_tip)
    private TextView tv_add_tip;
    private OrderFileListAdapter mAdapter;
    private SelectPicPopupWindow menuWindow;
    private String id;
    /**
     * Selects the endpoint in addFile and deleteFile. Value 3 is view-only: initData hides the add
     * controls and long-press is ignored. For any value other than 1, 2 or 4, those methods show
     * the progress dialog but build no request.
     */
    private int type;//1：销售下单，2：零售下单，3：订单查询 查看，4：外地装车

    /**
     * Created and registered with netUtil in initView, so every network reply for this screen,
     * whether add or delete, arrives through this one object.
     */
    MyOnResponseNetFinishListener myOnResponseNetFinishListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_order_filelist);
        //设置水印
        Watermark.getInstance().show(this, Constant.WATERMARK);
        //将Activity和布局绑定
        com.lidroid.xutils.ViewUtils.inject(this);
        /**初始化控件*/
        initView();

        /**获取列表数据*/
        initData();
    }

    /**
     * Written into the inherited condition field just before each request, so the shared listener
     * knows which kind of reply it is parsing.
     */
    private final int ADD_FILE = 2;//添加文件
    private final int DELETE_FILE = 3;//删除文件

    /**
     * The same list object is handed to the adapter, so adding or removing items followed by
     * notifyDataSetChanged updates the grid. It is also the list returned to the caller when the
     * screen closes.
     */
    private ArrayList<ImageBean> imageDatas = new ArrayList<ImageBean>();

    private void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 0);
        if (type == 3) {
            iv_add.setVisibility(View.GONE);
            tv_add_tip.setVisibility(View.GONE);
        }
        // The caller must supply the "imgList" extra; if it is missing, getSerializableExtra
        // returns null and ArrayList.addAll throws a NullPointerException.
        List<ImageBean> imgList = (List<ImageBean>) intent.getSerializableExtra("imgList");
        imageDatas.addAll(imgList);
        mAdapter = new OrderFileListAdapter(imageDatas);
        // Four images per row; the picker below uses the same span of 4.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (ZCUtils.isFastClick())
                    return;


                // Collects the URLs of all non-null entries so the full-screen viewer can page
                // through them, starting at the tapped position.
                List<String> imgUrls = new ArrayList<>();
                for (int i = 0; i < imageDatas.size(); i++) {
                    if (imageDatas.get(i) != null)
                        imgUrls.add(imageDatas.get(i).getImgUrl());
                }
                Intent intent = new Intent(OrderFileListActivity.this, BannerPicActivity.class);
                intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) imgUrls);
                intent.putExtra("position", position);
                startActivity(intent);

            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Returning true consumes the long-press, so in view-only mode nothing else
                // happens.
                if (type == 3)
                    return true;
                // The index is stored before the dialog opens. It is read again when the user
                // confirms and when the server confirms the delete, so it must still point at the
                // same item in imageDatas.
                deletePosition = position;
                showAlertDialog();
                // The text is set after showAlertDialog, and onClick compares against this exact
                // string to decide that OK means delete; changing one without the other breaks
                // deletion.
                mTextViewMsg.setText("是否删除当前文件");
                return true;
            }
        });
    }

    /**
     * 添加文件
     */
    private void addFile(String imgString) {
        // The progress dialog stays up across a multi-image upload and is dismissed only when the
        // queue empties or a request fails.
        condition = ADD_FILE;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        if (type == 1) {//销售下单
            params.addBodyParameter("id", id);
            params.addBodyParameter("imgData", imgString);
            String url = base_url + "/MobilePhoneOrderAction.do?method=saveSingleImg";
            netUtil.getNetPostRequest(url, params);
        } else if (type == 2) {//零售下单
            params.addBodyParameter("imgData", imgString);
            String url = base_url + "/MobilePhoneClientInStoreOrderAction.do?method=saveSingleImg";
            netUtil.getNetPostRequest(url, params);
        } else if (type == 4) {//外地装车
            params.addBodyParameter("id", id);
            params.addBodyParameter("imgData", imgString);
            String url = base_url + "/PhoneClientOrderLoadCarAction.do?method=saveFile";
            netUtil.getNetPostRequest(url, params);
        }
    }

    /**
     * Index into imageDatas of the item awaiting deletion; only the most recent long-press is
     * kept.
     */
    int deletePosition;

    /**
     * 删除文件
     */
    private void deleteFile() {
        condition = DELETE_FILE;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        if (type == 1) {//销售下单
            params.addBodyParameter("id", id);
            params.addBodyParameter("imgId", imageDatas.get(deletePosition).getImgId());
            String url = base_url + "/MobilePhoneOrderAction.do?method=deleteSingleImg";
            netUtil.getNetPostRequest(url, params);
        } else if (type == 2) {//零售下单
            params.addBodyParameter("imgId", imageDatas.get(deletePosition).getImgId());
            String url = base_url + "/MobilePhoneClientInStoreOrderAction.do?method=deleteSingleImg";
            netUtil.getNetPostRequest(url, params);
        } else if (type == 4) {//外地装车
            // For on-site loading, the image id is sent under the key "id" rather than "imgId".
            params.addBodyParameter("id", imageDatas.get(deletePosition).getImgId());
            String url = base_url + "/PhoneClientOrderLoadCarAction.do?method=deleteFile";
            netUtil.getNetPostRequest(url, params);
        }
    }


    /**
     * 初始化控件
     */
    private void initView() {
        // 设置标题栏，最右侧按钮隐藏
        mRadioGroup.setVisibility(View.GONE);
        mTextViewTitle.setText("附件");
        mTextViewTitle.setOnClickListener(this);
        //添加文件
        iv_add.setOnClickListener(this);
        // 网络访问结果回调的监听对象
        myOnResponseNetFinishListener = new MyOnResponseNetFinishListener();
        // This must run before any request, otherwise replies would not reach this activity.
        netUtil.setmOnResponseNetFinishListener(myOnResponseNetFinishListener);
    }

    @Override
    public void onClick(View v) {
        if (ZCUtils.isFastClick())
            return;

        switch (v.getId()) {
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.btn_alert_ok:
                alertDialog.dismiss();

                // The OK button is shared by the login-timeout notice and the delete confirmation,
                // so the action is chosen by the message currently shown.
                if ("登录超时请重新登录".equals(mTextViewMsg.getText().toString())) {
                    activityManager.finishAllActivity();
                } else if ("是否删除当前文件".equals(mTextViewMsg.getText().toString())) {
                    // For a sales order with an empty id, the image is only dropped from the local
                    // list with no server call; the caller receives the shortened list on exit.
                    if (type == 1 && TextUtils.isEmpty(id)) {
                        imageDatas.remove(deletePosition);
                        mAdapter.notifyDataSetChanged();
                        ToastUtil.showShortToast("删除成功");
                    } else {
                        deleteFile();
                    }
                }
                break;
            case R.id.ib_baseactivity_back://返回
                // Mirrors onBackPressed so both the toolbar back button and the system back key
                // return the edited list with result code 2.
                Intent intent = new Intent();
                intent.putExtra("imgList", imageDatas);
                setResult(2, intent);
                finish();
                break;
            case R.id.iv_add://添加附件
                showPicturePopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("imgList", imageDatas);
        setResult(2, intent);
        super.onBackPressed();
    }

    /**
     * Queue of local file paths waiting to upload. The head is the file currently in flight; it is
     * removed on success, and the whole queue is cleared on any failure.
     */
    List<String> filePaths = new ArrayList<>();

    /**
     * 显示图片选择PopupWindow
     */
    public void showPicturePopupWindow() {

        // Both choices use request code PictureConfig.CHOOSE_REQUEST, the only code
        // onActivityResult handles.
        menuWindow = new SelectPicPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.takePhotoBtn:// 拍照
                        PictureSelector.create(OrderFileListActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)

                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.pickPhotoBtn: //相册多选
                        PictureSelector.create(OrderFileListActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)

                                .imageSpanCount(4)
                                .maxSelectNum(10 - imageDatas.size())// 最大图片选择数量
                                .minSelectNum(1)// 最小选择数量
                                .isCamera(false)// 是否显示拍照按钮
                                .selectionMode(PictureConfig.MULTIPLE)

                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                }
            }
        });
        //显示窗口
        //设置layout在PopupWindow中显示的位置
        menuWindow.showAtLocation((View) findViewById(R.id.ll_layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST: {
                // 图片选择结果回调
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            // Uses the compressed path first, then the real path, then the plain
                            // path; if all three are empty, an empty string is queued.
                            String filePath = "";
                            String compressPath = selectList.get(i).getCompressPath();
                            String path = selectList.get(i).getRealPath();
                            String imgpath = selectList.get(i).getPath();
                            // 优先取压缩路径，其次真实路径，最后原路径

                            if (!TextUtils.isEmpty(compressPath)) {
                                filePath = compressPath;
                            } else if (!TextUtils.isEmpty(path)) {
                                filePath = path;
                            } else if (!TextUtils.isEmpty(imgpath)) {
                                filePath = imgpath;
                            }

                            filePaths.add(filePath);

                        }
                        // Only the first queued file is uploaded here; the success handler uploads
                        // the rest one by one, so one request is in flight at a time. For example,
                        // picking 3 images gives upload, reply, upload, reply, upload, reply, and
                        // then the final toast.
                        String imgString = ImageUtils.getImgString(ImageUtils.getSmallBitmap(OrderFileListActivity.this, filePaths.get(0)));
                        addFile(imgString);

                    }

                }
                break;
            }
        }
    }

    /**
     * 联网访问结果回调的监听对象
     */
    class MyOnResponseNetFinishListener implements
            NetUtil.OnResponseNetFinishListener {

        @Override
        public void onResponseSucceed(String result, String url) {
            // Replies arriving after the activity starts finishing are ignored.
            if (isFinishing())
                return;
            try {
                switch (condition) {
                    case ADD_FILE://添加文件
                        JSONObject jsonObject = new JSONObject(result);
                        // A state of "1" means the server accepted the image. The returned imgId
                        // and img URL become a new entry that can later be deleted and viewed.
                        if (jsonObject.getString("state").equals("1")) {
                            ImageBean bean = new ImageBean();
                            bean.setImgId(jsonObject.getString("imgId"));
                            bean.setImgUrl(jsonObject.getString("img"));
                            imageDatas.add(bean);
                            filePaths.remove(0);
                            // The grid is refreshed only after the last queued file, so it redraws
                            // once per batch rather than once per image.
                            if (filePaths.size() > 0) {
                                String imgString = ImageUtils.getImgString(ImageUtils.getSmallBitmap(OrderFileListActivity.this, filePaths.get(0)));
                                addFile(imgString);
                            } else {
                                myProgressDialog.dismiss();
                                ToastUtil.showShortToast("上传成功");
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            myProgressDialog.dismiss();
                            // On a rejected upload the remaining queued files are dropped; images
                            // already uploaded in this batch stay in the list.
                            filePaths.clear();
                            mAdapter.notifyDataSetChanged();
                            String message = jsonObject.getString("message");
                            ToastUtil.showShortToast(message);
                        }
                        break;
                    case DELETE_FILE: //删除文件
                        myProgressDialog.dismiss();
                        JSONObject deleteResult = new JSONObject(result);
                        String deleteState = deleteResult.getString("state");
                        if (deleteState.equals("1")) {
                            // The item is removed only after the server confirms, using the index
                            // saved at long-press time.
                            imageDatas.remove(deletePosition);
                            mAdapter.notifyDataSetChanged();
                            ToastUtil.showShortToast("删除成功");
                        } else {
                            ToastUtil.showShortToast(deleteResult.getString("message"));
                        }
                        break;
                }
            } catch (Exception e) {
                myProgressDialog.dismiss();
                if (alertDialog == null) {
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
        public void onResponseFailure(String ex, String url) {
            if (isFinishing())
                return;

            myProgressDialog.dismiss();
            // A transport failure also clears the queue, so no further uploads from the current
            // batch are attempted.
            filePaths.clear();
            mAdapter.notifyDataSetChanged();
            ZCUtils.showMsg(OrderFileListActivity.this, ex);
            Log.e("UPLOAD", ex);
        }

    }
}
