/*
 * Adapts four composable sections of a FullscreenVideoActivity to a Function2 that takes a
 * Composer and an Integer. invoke casts the first argument and unboxes the second. It then passes
 * both, with the stored activity, to the section picked by variant: 0 is main, 1 is overlay, 2 is
 * controls, and anything else is footer.
 */
package app.video.fullscreen;

import androidx.compose.runtime.Composer;

import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity;

import kotlin.jvm.functions.Function2;

public final class VideoBiFunction implements Function2 {
    public final int variant;
    public final FullscreenVideoActivity activity;

    public VideoBiFunction(FullscreenVideoActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        FullscreenVideoActivity activity = this.activity;
        Composer composer = (Composer) composerArg;
        // The second argument must be a non-null Integer; anything else fails here, before any
        // section is called.
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                return FullscreenVideoActivity.MainContent(activity, composer, intValue);
            case 1:
                return FullscreenVideoActivity.OverlayContent(activity, composer, intValue);
            case 2:
                return FullscreenVideoActivity.ControlsContent(activity, composer, intValue);
            default:
                return FullscreenVideoActivity.FooterContent(activity, composer, intValue);
        }
    }
}
