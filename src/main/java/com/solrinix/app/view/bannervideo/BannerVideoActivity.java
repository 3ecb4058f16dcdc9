/*
 * Shows a full-screen horizontal pager of mixed video and image items from the "imgUrls" extra,
 * with the goods name and an "n/total" counter. A horizontal RecyclerView with a PagerSnapHelper
 * makes each swipe land on one item. When scrolling stops, the snapped view decides playback and
 * currentPosition is updated. When settling starts, the shared MediaPlayerManager player is
 * released. The save button uses currentPosition to pick an item: type 1 is downloaded through
 * netUtil and put in the album, type 2 is fetched through Glide on a worker thread and saved as
 * JPEG. Each success and failure path dismisses the progress dialog.
 */
package com.solrinix.app.view.bannervideo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.FileUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.SaveUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

public class BannerVideoActivity extends BaseActivity {
    RecyclerView bannerRv;
    TextView tv_save, tv_goodsName, tv_count;
    private LinearLayoutManager layoutManager;
    List<VideoMultyItem> mList = new ArrayList<>();
    PagerSnapHelper snapHelper;
    JiFenGoodsDetailTypesAdapter multiAdapter;
    private String filePath;
    /**
     * Index of the snapped item, shared by the counter and saveFile; it only changes when
     * scrolling goes idle.
     */
    private int currentPosition;
    private RelativeLayout rlBack;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_video);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // This must be an ArrayList of VideoMultyItem under "imgUrls"; a missing extra makes
        // mList.addAll below throw.
        ArrayList<VideoMultyItem> imgUrls = (ArrayList<VideoMultyItem>) getIntent().getSerializableExtra("imgUrls");
        layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation is what lets the snap helper page left and right like a
        // ViewPager.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bannerRv = findViewById(R.id.bannerRv);
        tv_count = findViewById(R.id.tv_count);
        tv_save = findViewById(R.id.tv_save);
        tv_goodsName = findViewById(R.id.tv_goodsName);
        bannerRv.setLayoutManager(layoutManager);
        rlBack = findViewById(R.id.rlBack);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFile();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mList.addAll(imgUrls);
        if (multiAdapter == null) {
            // The adapter is built over mList itself, so the list must be filled first, as it is
            // just above.
            multiAdapter = new JiFenGoodsDetailTypesAdapter(mList);
        }
        String stringExtra = getIntent().getStringExtra("goodsName");
        tv_goodsName.setText(stringExtra);
        snapHelper = new PagerSnapHelper();
        // PagerSnapHelper settles every fling on exactly one item, and findSnapView later reports
        // that item.
        snapHelper.attachToRecyclerView(bannerRv);
        bannerRv.setAdapter(multiAdapter);
        // The start index comes from "index", default 0, and also seeds the counter and the
        // initial scroll.
        currentPosition = getIntent().getIntExtra("index", 0);
        tv_count.setText((currentPosition + 1) + "/" + mList.size());
        bannerRv.scrollToPosition(currentPosition);
        bannerRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //newState 1：拖动  2：滑动   0：停止
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // autoPlay finds the snapped view on its own, so it does not depend on
                        // currentPosition being updated first.
                        autoPlay(recyclerView);
                        //停止滑动后，获取对齐的item
                        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                        //获取当前item的位置
                        currentPosition = recyclerView.getLayoutManager().getPosition(snapView);
                        // The counter is 1-based: snapping to position 0 of 4 shows "1/4".
                        tv_count.setText((currentPosition + 1) + "/" + mList.size());
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // Releasing at the start of settling stops the outgoing video before the
                        // next snapped item is started.
                        MediaPlayerManager.instance().releaseMediaPlayer();
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void saveFile() {
        // Type 1 is a video and type 2 an image, matching the adapter's two layouts; any other
        // type saves nothing and shows no dialog.
        int itemType = mList.get(currentPosition).getItemType();
        if (itemType == 1) {
            myProgressDialog.show();
            Log.e("hel", "onItemChildClick2: " + mList.get(currentPosition).getUrl());
            String uri = mList.get(currentPosition).getUrl();
            // The target file is the app directory plus the current millis and the URL's
            // extension, for example "<dir>/<millis>.mp4", so repeated saves do not collide.
            filePath = Mutils.getZCPath(this, "");
            String fileExtensionFromUrl = FileUtil.getFileExtensionFromUrl(uri);
            netUtil.netToDownLoadFile(mList.get(currentPosition).getUrl(), filePath + System.currentTimeMillis() + "." + fileExtensionFromUrl);
            // On success the downloaded file is added to the album and its path shown; on failure
            // a retry message is shown.
            netUtil.setNetDownLoadFileFinishListener(new NetUtil.setNetDownLoadFileFinishListener() {
                @Override
                public void onDownLoadStart() {
                }

                @Override
                public void onDownLoadLoading(long total, long current, boolean isUploading) {
                }

                @Override
                public void onDownLoadSuccess(String filePath, String uri) {
                    Log.e("hel", "onDownLoadSuccess: " + filePath + "," + uri);
                    SaveUtils.saveVideoToAlbum(BannerVideoActivity.this, filePath);
                    ZCUtils.showMsg(BannerVideoActivity.this, "已保存到" + filePath);
                    myProgressDialog.dismiss();
                }

                @Override
                public void onDownLoadFailure(String error, String uri) {
                    ZCUtils.showMsg(BannerVideoActivity.this, "下载失败，请重试");
                    myProgressDialog.dismiss();
                }
            });
        } else if (itemType == 2) {
            myProgressDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // downloadOnly(...).get() blocks until Glide has the full-size file, which
                        // is why this runs on a new thread.
                        Bitmap bitmap = ImageUtils.getBitmap(Glide.with(BannerVideoActivity.this)
                                .load(mList.get(currentPosition).getUrl())
                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get());
                        File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG, true);
                        if (file != null && file.exists()) {
                            // The toast and dialog must be touched on the main thread, not on this
                            // worker.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ZCUtils.showMsg(BannerVideoActivity.this, "已保存到相册");
                                    myProgressDialog.dismiss();
                                }
                            });
                        } else {
                            showSaveFailure();
                        }
                    } catch (ExecutionException e) {
                        Log.e("hel", "save image failed", e);
                        showSaveFailure();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that catching InterruptedException cleared,
                        // before reporting failure.
                        Thread.currentThread().interrupt();
                        showSaveFailure();
                    }
                }
            }).start();
        }
    }

    /**
     * Posts to the main thread, so the worker thread in saveFile can call it directly.
     */
    private void showSaveFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZCUtils.showMsg(BannerVideoActivity.this, "保存失败，请重试");
                myProgressDialog.dismiss();
            }
        });
    }

    /**
     * A snapped RelativeLayout is treated as an image page and releases the player. Any other
     * snapped view is treated as a video page whose holder holds R.id.video_view, and that video
     * is started. A null snap view does nothing.
     */
    private void autoPlay(@NonNull RecyclerView recyclerView) {
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            if (!(snapView instanceof RelativeLayout)) {
                BaseViewHolder viewHolderForLayoutPosition =
                        (BaseViewHolder) recyclerView.getChildViewHolder(snapView);
                if (viewHolderForLayoutPosition != null) {
                    VideoView videoView = (VideoView) viewHolderForLayoutPosition.getView(R.id.video_view);
                    videoView.start();
                }
            } else {
                MediaPlayerManager.instance().releaseMediaPlayer();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press, the activity stays open.
        if (MediaPlayerManager.instance().backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player so a video does not keep playing while the screen is in the
        // background.
        MediaPlayerManager.instance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared player and its views tied to this activity when the screen goes away.
        MediaPlayerManager.instance().releasePlayerAndView(this);
    }
}
