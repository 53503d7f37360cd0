/*
 * Composable adapter that also captures a fixed int, which is passed to the content along with the
 * activity. Variant 0 calls IndexedContent and any other variant calls IndexedOverlay. Each
 * receives the activity, the stored value, the Composer and the unboxed second argument.
 */
package app.video.fullscreen;

import androidx.compose.runtime.Composer;

import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity;

import kotlin.jvm.functions.Function2;

public final class VideoBiFunctionWithInt implements Function2 {
    public final int variant;
    public final FullscreenVideoActivity activity;
    public final int value;

    /**
     * The argument order is (activity, value, variant); swapping the two ints changes both the
     * value passed and the branch taken.
     */
    public VideoBiFunctionWithInt(FullscreenVideoActivity activity, int value, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.value = value;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        int value = this.value;
        FullscreenVideoActivity activity = this.activity;
        switch (variant) {
            case 0:
                return FullscreenVideoActivity.IndexedContent(activity, value, composer, intValue);
            default:
                return FullscreenVideoActivity.IndexedOverlay(activity, value, composer, intValue);
        }
    }
}
