package com.potyvideo.library;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Stand-in for the video player view library (not served by any registry): it keeps the source it
 * is given and the play state its player is told, and hands both to the platform's VideoView.
 */
public class AndExoPlayerView extends FrameLayout {
    public final Player G = new Player();
    public final VideoView videoView;
    public String source;
    public long startPosition;
    public a callback;

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The player's callbacks: c() leave the player, g() the full-screen toggle at a position. */
    public interface a {
        void c();

        void g(long duration);
    }

    public void setCallback(a callback) {
        this.callback = callback;
    }

    public void setSource(String source) {
        setSource(source, 0L);
    }

    public void setSource(String source, long position) {
        this.source = source;
        this.startPosition = position;
        // This stub only records the source and hands it to the platform VideoView, whereas the
        // library plays through ExoPlayer.
        videoView.setVideoURI(Uri.parse(source));
        videoView.seekTo((int) position);
    }

    public final class Player {
        public boolean playWhenReady;

        /** Play when ready, or pause. */
        public void h(boolean play) {
            playWhenReady = play;
        }

        /** Stops playing when false. */
        public void c0(boolean play) {
            playWhenReady = play;
        }

        /** Applies the play state to the video view. */
        public void q() {
            if (playWhenReady) {
                videoView.start();
            } else {
                videoView.pause();
            }
        }
    }
}
