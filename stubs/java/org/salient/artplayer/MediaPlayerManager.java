// Stand-in for the artplayer MediaPlayerManager: the one player shared by all VideoViews. Only
// one view plays at a time; starting another stops the one before.
package org.salient.artplayer;

import android.content.Context;

public class MediaPlayerManager {
    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();
    private VideoView current;

    public static MediaPlayerManager instance() {
        return INSTANCE;
    }

    void play(VideoView view) {
        if (current != null && current != view) {
            current.stopPlayback();
        }
        current = view;
        view.playNow();
    }

    VideoView getCurrent() {
        return current;
    }

    public void pause() {
        if (current != null) {
            current.pausePlayback();
        }
    }

    public void releaseMediaPlayer() {
        if (current != null) {
            current.stopPlayback();
            current = null;
        }
    }

    /** The player has no full-screen mode to leave here, so back is never used up by it. */
    public boolean backPress() {
        return false;
    }

    /** Stops the player if the playing view belongs to this context. */
    public void releasePlayerAndView(Context context) {
        if (current != null && current.getContext() == context) {
            releaseMediaPlayer();
        }
    }
}
