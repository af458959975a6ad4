/*
 * Runnable that starts playback in a VideoPreview. It finds the player view by id and sets its
 * source to the preview's videoPath, along with a long read from AppUtils under the key
 * DURATION_VIDEO. It then calls h(true) and q on the player's G field.
 */
package app.preview;

import app.resources.ViewIds;
import app.utils.AppUtils;

import com.garnefen.fbvideodownloader.view.preview.VideoPreview;
import com.potyvideo.library.AndExoPlayerView;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackStarter implements Runnable{
        public final VideoPreview preview;


        public PlaybackStarter(VideoPreview preview)
        {
            this.preview = preview;

        }
        @Override
        public final void run() {
            VideoPreview preview = this.preview;
            AndExoPlayerView view  = (AndExoPlayerView) preview.findViewById(ViewIds.video_view);
            String videoPath = preview.videoPath;
            // Throws if videoPath is null, before the player is touched.
            Intrinsics.checkNotNull(videoPath);
            view.setSource(videoPath, AppUtils.getLong("DURATION_VIDEO"));
            AndExoPlayerView view2 = (AndExoPlayerView) preview.findViewById(ViewIds.video_view);
            view2.G.h(true);
            view2.G.q();
        }

        }
