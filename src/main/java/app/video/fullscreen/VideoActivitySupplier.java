/*
 * Turns one of three static actions on a FullscreenVideoActivity into a no-argument callback.
 * Variant 0 calls primaryAction, 1 calls secondaryAction, and any other value calls
 * tertiaryAction. The chosen call's result is returned unchanged.
 */
package app.video.fullscreen;

import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity;

import kotlin.jvm.functions.Function0;

public final class VideoActivitySupplier implements Function0 {
    public final int variant;
    public final FullscreenVideoActivity activity;

    public VideoActivitySupplier(FullscreenVideoActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // Function0
    public final Object invoke() {
        int variant = this.variant;
        FullscreenVideoActivity activity = this.activity;
        switch (variant) {
            case 0:
                return FullscreenVideoActivity.primaryAction(activity);
            case 1:
                return FullscreenVideoActivity.secondaryAction(activity);
            default:
                return FullscreenVideoActivity.tertiaryAction(activity);
        }
    }
}
