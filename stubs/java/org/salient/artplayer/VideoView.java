// Stand-in for the artplayer VideoView: a frame around the platform's video view that plays the
// address given to setUp, through the shared MediaPlayerManager, under its ControlPanel.
package org.salient.artplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.salient.artplayer.ui.ControlPanel;

public class VideoView extends FrameLayout {
    private final android.widget.VideoView player;
    private ControlPanel controlPanel;
    private String url;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each view makes its own platform player in this stub, and the manager only tracks which
        // view plays, whereas artplayer's manager holds the one shared media player.
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url) {
        this.url = url;
    }

    public void setControlPanel(ControlPanel panel) {
        if (controlPanel != null) {
            removeView(controlPanel);
        }
        controlPanel = panel;
        panel.setVideoView(this);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        MediaPlayerManager.instance().play(this);
    }

    public boolean isPlaying() {
        return MediaPlayerManager.instance().getCurrent() == this && player.isPlaying();
    }

    void playNow() {
        if (url != null) {
            player.setVideoURI(Uri.parse(url));
            player.start();
        }
        update();
    }

    void pausePlayback() {
        player.pause();
        update();
    }

    void stopPlayback() {
        player.stopPlayback();
        update();
    }

    private void update() {
        if (controlPanel != null) {
            controlPanel.update();
        }
    }
}
