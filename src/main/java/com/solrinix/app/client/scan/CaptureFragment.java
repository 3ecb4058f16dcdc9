/*
 * Hosts a RemoteView for continuous code scanning inside the layout's rim frame, with a
 * ScanBoxView overlay sized from CameraManager's shared dimensions. Each result pauses scanning,
 * plays a sound and vibrates, and schedules a resume three seconds later. It then hands the first
 * code's original value to analyzeCallback, or reports a failure. The lifecycle overrides forward
 * to remoteView, which exists only after onCreateView.
 */
package com.solrinix.app.client.scan;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.uuzuche.lib_zxing.R;

/**
 * 华为扫描Fragment
 */
public class CaptureFragment extends Fragment {

    private RemoteView remoteView;
    private FrameLayout frameLayout;
    /**
     * Null until setAnalyzeCallback is called; while it is null, scans still pause, sound and
     * vibrate, but nothing is reported.
     */
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private ScanBoxView scan_area;
    /**
     * Recreated from the raw resource on every scan in vibrate and released in onDestroy.
     */
    private MediaPlayer mMediaPlayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = null;
        // 得到layout id
        Bundle bundle = getArguments();
        if (bundle != null) {
            int layoutId = bundle.getInt("layout_id");
            // With no arguments, or with layout_id -1, the lib_zxing fragment_capture layout is
            // used; a custom layout must still contain the rim and scan_area views looked up
            // below.
            if (layoutId != -1) {
                view = inflater.inflate(layoutId, null);
            }
        }
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_capture, null);
        }

        frameLayout = view.findViewById(com.solrinix.zhichengsoft.R.id.rim);

        scan_area = view.findViewById(com.solrinix.zhichengsoft.R.id.scan_area);

        mMediaPlayer = MediaPlayer.create(getActivity(), com.solrinix.zhichengsoft.R.raw.scan_di);

        //设置扫描区域高宽
        scan_area.setRectHeight(CameraManager.FRAME_HEIGHT);
        scan_area.setRectWidth(CameraManager.FRAME_WIDTH);
        // Barcode mode is inferred from the height: the default 360 x 200 dp box matches and
        // counts as a barcode box, while any other FRAME_HEIGHT set by a caller turns barcode mode
        // off.
        if (CameraManager.FRAME_HEIGHT == ConvertUtils.dp2px(200)) {
            scan_area.setmIsBarcode(true);
        } else {
            scan_area.setmIsBarcode(false);
        }
        scan_area.init();

        ViewGroup.LayoutParams params = scan_area.getLayoutParams();
        params.height = CameraManager.FRAME_HEIGHT;
        params.width = CameraManager.FRAME_WIDTH;
        scan_area.setLayoutParams(params);

        // The recognition box spans the full screen width, not FRAME_WIDTH, and runs from the top
        // down to FRAME_HEIGHT pixels.
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = ScreenUtils.getScreenWidth();
        rect.top = 0;
        rect.bottom = CameraManager.FRAME_HEIGHT;
         /* 1、创建 remoteView. */
        remoteView = new RemoteView.Builder().setContext(getActivity()).setBoundingBox(rect).setFormat(8191).build();

         /*2、导入布局. */
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, layoutParams);

        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] obj) {

                //暂停扫描
                remoteView.pauseContinuouslyScan();

                //震动和铃声提示
                vibrate();

                //延迟三秒
                delayScan();

                // Only the first result is used even if several codes are found; its border
                // rectangle goes to the overlay and is cleared again in delayScan.
                if (obj != null && obj.length > 0 && obj[0] != null && !TextUtils.isEmpty(obj[0].getOriginalValue())) {

                    if (null != analyzeCallback) {
                        Rect rect = obj[0].getBorderRect();

                        scan_area.setBorderRect(rect);

                        analyzeCallback.onAnalyzeSuccess(null, obj[0].getOriginalValue());
                    }
                } else {
                    if (null != analyzeCallback) {
                        analyzeCallback.onAnalyzeFailed();
                    }
                }


            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
        // Releases whichever player vibrate created last.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    private void vibrate() {

        // The previous player is released and a fresh one is created, so each scan plays the sound
        // from the start.
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = MediaPlayer.create(getActivity(), com.solrinix.zhichengsoft.R.raw.scan_di);

        //开启铃声
        mMediaPlayer.start();

        //开启震动
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(
                Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * 延时继续扫码
     */
    public void delayScan() {

        // new Handler() binds to the calling thread's Looper. After 3000 ms the runnable resumes
        // scanning, unless the fragment has no activity or that activity is finishing, since the
        // fragment may have been detached in the meantime.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (getActivity() == null) {
                    return;
                }

                if (getActivity().isFinishing()) {
                    return;
                }

                //恢复扫描
                scan_area.setBorderRect(null);

                remoteView.resumeContinuouslyScan();
            }
        }, 3 * 1000);

    }
}
