/*
 * Displays a PDF fetched from the server and lets the user either draw a signature or type a
 * reason, then reports that choice back to the server. onCreate reads request ids from the intent,
 * builds the signature popup and posts a view request. That request's JSON yields a URL, whose
 * file is downloaded into the app path and rendered into pdfView. Both actions post the same
 * affirm request with affirmSign set to 1 or 3. One network listener serves both requests by
 * switching on the inherited condition field, so each request sets condition before it is sent.
 */
package com.solrinix.app.client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.BaseUrlBean;
import com.solrinix.app.photo.utils.ImageUtils;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyDialog;
import com.solrinix.app.view.SignatureView;
import com.solrinix.zhichengsoft.R;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PdfActivity extends BaseActivity {

    // bound by PdfActivity$$ViewBinder
    ImageButton ib_back;

    PDFView pdfView;
    TextView tv_cancel;
    TextView tv_ok;
    TextView tv_title;
    LinearLayout ll_bottom;
    /**
     * This is the drawing view inside the popup. It is assigned in initPopDate and read when the
     * popup's ok button is pressed.
     */
    private SignatureView signature;
    private PopupWindow popupWindowDate;
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);
        // Both requests share this one listener, so the value of condition when a response arrives
        // decides whether it is parsed as the PDF reply or the affirm reply.
        mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String message, String userData) {
                // A response that arrives after finish() is ignored, so no dialog or toast is
                // shown on a closing window.
                if (isFinishing()) {
                    return;
                }
                try {
                    switch (condition) {
                        case GETPDF:
                            // The progress dialog is dismissed here and shown again before the
                            // download. It then stays up until the PDF load completes or fails.
                            myProgressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(message);
                            // Only a state equal to "1" counts as success. For example,
                            // {"state":1,"url":"/f.pdf"} passes, because getString turns the
                            // number 1 into "1".
                            if (jsonObject.has("state") && jsonObject.getString("state").equals("1")) {
                                String url = jsonObject.getString("url");
                                if (!TextUtils.isEmpty(url)) {
                                    filePath = Mutils.getZCPath(PdfActivity.this, "");
                                    // Any earlier copy is deleted, so the download success check
                                    // only finds the freshly fetched file.
                                    File file = new File(filePath + "duizhangdan.pdf");
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    myProgressDialog.show();
                                    // Absolute URLs are used as they are, and relative ones get
                                    // base_url in front. For example, "/f.pdf" becomes base_url +
                                    // "/f.pdf".
                                    if (url.startsWith("http")) {
                                        netUtil.netToDownLoadFile(url, filePath + "duizhangdan.pdf");
                                    } else {
                                        netUtil.netToDownLoadFile(base_url + url, filePath + "duizhangdan.pdf");


                                    }
                                } else {
                                    ToastUtil.showShortToast("请求失败");
                                    // Hiding ll_bottom removes the sign and reason buttons when
                                    // there is no document to act on.
                                    ll_bottom.setVisibility(View.GONE);
                                }
                            } else {
                                if (jsonObject.has("message")) {
                                    ToastUtil.showShortToast(jsonObject.getString("message"));
                                    ll_bottom.setVisibility(View.GONE);

                                } else {
                                    ToastUtil.showShortToast("请求失败");
                                    ll_bottom.setVisibility(View.GONE);
                                }
                            }
                            break;
                        case AFFIRMBILL:
                            myProgressDialog.dismiss();
                            BaseUrlBean base = ParseUtils.parseJson(message, BaseUrlBean.class);
                            // A state of 1 means the server accepted the choice.
                            if (base.getState() == 1) {
                                ZCUtils.showMsg(PdfActivity.this, "操作成功");
                                // The result code passed back to the caller is affirmSign, which
                                // is 1 after signing and 3 after a typed reason.
                                setResult(affirmSign);
                                finish();
                            } else {
                                ZCUtils.showMsg(PdfActivity.this, base.getMessage());
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (alertDialog == null) {
                        showAlertDialog();
                        mButtonNO.setVisibility(View.GONE);
                        mTextViewMsg.setText("登录超时请重新登录");
                        mButtonOK.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                activityManager.finishAllActivity();
                            }
                        });
                    }
                }
            }

            @Override
            public void onResponseFailure(String message, String userData) {
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                // The failure text is matched by substring: timeouts and refused connections get
                // fixed messages, and any other text is shown as it is.
                if (message.contains("timed out") || message.contains("TimeoutException")) {
                    ZCUtils.showMsg(PdfActivity.this, "连接超时，请稍候重试！");
                } else if (message.contains("refused")) {
                    ZCUtils.showMsg(PdfActivity.this, "检查服务器是否开启");
                } else {
                    ZCUtils.showMsg(PdfActivity.this, message);
                }
            }
        };
        // The listener is registered before getPdfFile sends the first request, so that request's
        // reply reaches it.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        Intent intent = getIntent();
        clientDuiZhangCycleDetailId = intent.getStringExtra("clientDuiZhangCycleDetailId");
        comId = intent.getStringExtra("comId");
        clientId = intent.getStringExtra("clientId");
        mDepId = intent.getStringExtra("comDepartmentId");
        tencentSign = intent.getStringExtra("tencentSign");
        isComDepartmentSign = intent.getStringExtra("isComDepartmentSign");
        // When look is true the document is view-only, so the bottom bar with the two actions is
        // hidden.
        look = intent.getBooleanExtra("look", false);
        // The popup is built here, before any tap on tv_ok can try to show it.
        initPopDate();
        if (look) {
            ll_bottom.setVisibility(View.GONE);
        }
        getPdfFile();
        netUtil.setNetDownLoadFileFinishListener(new NetUtil.setNetDownLoadFileFinishListener() {
            @Override
            public void onDownLoadStart() {

            }

            @Override
            public void onDownLoadLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onDownLoadSuccess(String destFileDir, String destFileName) {
                // The callback's directory and name are only logged, and the file is located again
                // from the filePath field.
                Log.e("hel", "onDownLoadSuccess: " + destFileDir + "," + destFileName);
                File file = new File(filePath + "duizhangdan.pdf");
                if (file.exists()) {
                    // pdfView reads the downloaded file, and its load and error callbacks dismiss
                    // the progress dialog shown before the download.
                    pdfView.fromFile(file)
                            .enableAnnotationRendering(true) // render annotations (such as comments, colors or forms)
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    myProgressDialog.dismiss();
                                }
                            })
                            .onError(new OnErrorListener() {
                                @Override
                                public void onError(Throwable t) {
                                    ZCUtils.showMsg(PdfActivity.this, "打开文件失败");
                                    myProgressDialog.dismiss();
                                }
                            })
                            .load();
                } else {
                    myProgressDialog.dismiss();
                }
            }

            @Override
            public void onDownLoadFailure(String callback, String url) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_cancel:
                showAlertDialogInput();
                break;
            case R.id.tv_ok:
                // The window is dimmed to half alpha while the popup is open, and the popup's
                // dismiss listener restores it to 1.
                setBackgroundAlpha(0.5f);
                // ib_back only provides the window to attach to, because the popup's position
                // comes from Gravity.BOTTOM with zero offsets.
                popupWindowDate.showAtLocation(ib_back, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    private String clientDuiZhangCycleDetailId;
    private String comId;
    private String clientId;
    private String mDepId;
    private String tencentSign;
    private String isComDepartmentSign;
    private boolean look;
    /**
     * These request tags are stored in condition and read back by the shared response listener.
     */
    private final int GETPDF = 1;

    private void getPdfFile() {
        condition = GETPDF;
        RequestParams params = new RequestParams();
        params.addBodyParameter("clientDuiZhangCycleDetailId", clientDuiZhangCycleDetailId);
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("clientId", clientId);
        // When isComDepartmentSign is "2", mDepId is sent as businessComId, and otherwise as
        // comDepartmentId. Putting the literal first keeps this from throwing when the extra is
        // absent.
        if ("2".equals(isComDepartmentSign)) {
            params.addBodyParameter("businessComId", mDepId);
        } else {
            params.addBodyParameter("comDepartmentId", mDepId);
        }
        params.addBodyParameter("tencentSign", tencentSign);
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string instead of null when no default shop id is set.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        String url = base_url + "/ClientDuiZhangDanAffirmAction.do?method=view2Affirm";
        myProgressDialog.show();
        netUtil.getNetPostRequest(url, params);
    }

    private String filePath;
    private final int AFFIRMBILL = 2;
    private int affirmSign;

    /**
     * Exactly one of the two arguments carries data. The signing path passes an empty remark and
     * image data, and the reason path passes the reason and an empty image.
     */
    private void affirmOrNoBill(String noAffirmremark, String imgData) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("clientDuiZhangCycleDetailId", clientDuiZhangCycleDetailId);

        params.addBodyParameter("clientId", clientId);
        params.addBodyParameter("comId", comId);
        if ("2".equals(isComDepartmentSign)) {
            params.addBodyParameter("businessComId", mDepId);
        } else {
            params.addBodyParameter("comDepartmentId", mDepId);
        }
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // imgData is added only when it is non-empty, so the reason path sends no image field at
        // all.
        if (!TextUtils.isEmpty(imgData)) {

            params.addBodyParameter("imgData", imgData);
        }
        params.addBodyParameter("noAffirmremark", noAffirmremark);
        // The caller must set affirmSign before calling: it is 1 from the signature popup and 3
        // from the reason dialog.
        params.addBodyParameter("affirmSign", affirmSign + "");
        params.addBodyParameter("tencentSign", tencentSign);
        myProgressDialog.show();
        // condition is set before the request goes out, so the reply is parsed by the AFFIRMBILL
        // branch.
        condition = AFFIRMBILL;
        String url = base_url + "/ClientDuiZhangDanAffirmAction.do?method=affirm";
        netUtil.getNetPostRequest(url, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The downloaded PDF is removed when the activity is destroyed.
        File file = new File(filePath + "duizhangdan.pdf");
        if (file.exists()) {
            file.delete();
        }
    }

    //初始化弹窗的样式
    private void initPopDate() {
        View popupView = getLayoutInflater().inflate(R.layout.popup_data_sign, null);
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        popupWindowDate = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The popup is made focusable so its view receives key events, and the key listener below
        // closes it on Back.
        popupWindowDate.setFocusable(true);
        popupWindowDate.setOutsideTouchable(true);
        popupWindowDate.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭的时候，恢复透明度
                setBackgroundAlpha(1f);
            }
        });
        // 透明
        popupWindowDate.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindowDate.dismiss();
                    return true;
                }
                return false;
            }
        });
        signature = (SignatureView) popupView.findViewById(R.id.signature);
        TextView tv_clear = (TextView) popupView.findViewById(R.id.tv_clear);
        TextView tv_ok = (TextView) popupView.findViewById(R.id.tv_ok);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signature.clear();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is refused while the view reports no signature.
                if (!signature.getSigstatus()) {
                    ZCUtils.showMsg(PdfActivity.this, "请先签名");
                    return;
                }
                // This local filePath hides the field of the same name, and sign.png is written
                // into the app path directory, which is created if missing.
                String filePath = Mutils.getZCPath(PdfActivity.this, "");
                String savePath = filePath + "sign.png";
                File file = new File(filePath);
                if (!file.exists()) {
                    file.mkdir();
                }
                try {
                    if (signature.save(savePath)) {
                        Log.e("hel", "保存成功: ");
                        // The saved image is read back through getSmallBitmap and encoded to a
                        // string. The bitmap is then recycled before the request is sent.
                        Bitmap bitmap = ImageUtils.getSmallBitmap(PdfActivity.this, savePath);
                        if (bitmap != null) {
                            String imgString = ImageUtils.getImgString(bitmap);
                            bitmap.recycle();
                            popupWindowDate.dismiss();
                            // affirmSign must be set to 1 before the call, because affirmOrNoBill
                            // reads the field into the request.
                            affirmSign = 1;
                            affirmOrNoBill("", imgString);
                        } else {
                            ZCUtils.showMsg(PdfActivity.this, "获取图片失败");
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ZCUtils.showMsg(PdfActivity.this, "保存签名失败");
                }

            }
        });
        popupWindowDate.setAnimationStyle(R.style.popup_bottom_anim);

    }

    /**
     * The whole activity window's alpha is changed, so callers must restore it to 1 when the
     * overlay closes.
     */
    protected void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void showAlertDialogInput() {
        View view = View.inflate(this, R.layout.view_alertdialog_input, null);
        final EditText tv_alert_msg = (EditText) view.findViewById(R.id.tv_alert_msg);
        Button btn_alert_ok = (Button) view.findViewById(R.id.btn_alert_ok);
        Button btn_alert_no = (Button) view.findViewById(R.id.btn_alert_no);
        // This local dialog hides the inherited alertDialog, so it does not affect the null check
        // in the parse-error handler.
        final MyDialog alertDialog = new MyDialog(this, 0, 0, view, R.style.dialog);
        alertDialog.show();
        alertDialog.setCancelable(true);
        btn_alert_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String reason = tv_alert_msg.getText().toString();
                // Only null or zero-length input is rejected, so a reason made of spaces is still
                // sent.
                if (TextUtils.isEmpty(reason)) {
                    ZCUtils.showMsg(PdfActivity.this, "请输入原因");
                    return;
                }
                // affirmSign is set to 3 before the request, and it also becomes the result code
                // if the server accepts.
                affirmSign = 3;
                affirmOrNoBill(reason, "");
                alertDialog.dismiss();
            }
        });
        btn_alert_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
    }
}
