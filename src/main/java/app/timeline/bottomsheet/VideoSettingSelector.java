/*
 * Single-argument selection handler bound to a VideoPlayerManager and a Function0 callback. Kind 0
 * passes a chosen VideoQuality to the VideoQualityBottomSheet helper, and any other kind passes a
 * VideoSpeed to the VideoSpeedsBottomSheet helper.
 */
package app.timeline.bottomsheet;

import functions.Function0;
import functions.Function1;

import app.video.player.VideoPlayerManager;

import com.torletor.core.data.models.VideoQuality;
import com.torletor.core.data.models.VideoSpeed;

public final class VideoSettingSelector implements Function1 {
    public final int kind;
    public final VideoPlayerManager owner;
    public final Function0 callback;

    public VideoSettingSelector(VideoPlayerManager videoPlayerManager, Function0 function0, int i) {
        this.kind = i;
        this.owner = videoPlayerManager;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must match the kind's type, a quality for 0 and a speed otherwise, or the
        // cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return VideoQualityBottomSheet.VideoQualityBottomSheet$lambda$7$lambda$6$lambda$5$lambda$4(this.owner, this.callback, (VideoQuality) obj);
            default:
                return VideoSpeedsBottomSheet.VideoSpeedsBottomSheet$lambda$7$lambda$6$lambda$5$lambda$4(this.owner, this.callback, (VideoSpeed) obj);
        }
    }
}
