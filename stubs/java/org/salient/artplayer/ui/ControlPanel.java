// Stand-in for the artplayer ControlPanel: the controls over a VideoView: a play / pause button
// in the middle and an action button (ivRight) at the top right.
package org.salient.artplayer.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

public class ControlPanel extends FrameLayout {
    private final TextView playButton;
    private VideoView videoView;

    public ControlPanel(Context context) {
        super(context);
        playButton = new TextView(context);
        playButton.setTextColor(Color.WHITE);
        playButton.setBackgroundColor(Color.parseColor("#99000000"));
        playButton.setPadding(24, 12, 24, 12);
        playButton.setOnClickListener(v -> {
            if (videoView == null) {
                return;
            }
            if (videoView.isPlaying()) {
                MediaPlayerManager.instance().pause();
            } else {
                videoView.start();
            }
        });
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView right = new ImageView(context);
        // This ImageView is blank, and its id is looked up by name in the app's resources, so it
        // is 0 when the app defines no ivRight id, unlike artplayer, whose panel layout supplies
        // it.
        right.setId(getResources().getIdentifier("ivRight", "id", context.getPackageName()));
        right.setBackgroundColor(Color.parseColor("#99FFFFFF"));
        addView(right, new LayoutParams(48, 48, Gravity.TOP | Gravity.END));
        update();
    }

    public void setVideoView(VideoView view) {
        videoView = view;
        update();
    }

    public void update() {
        playButton.setText(videoView != null && videoView.isPlaying() ? "暂停" : "播放");
    }
}
