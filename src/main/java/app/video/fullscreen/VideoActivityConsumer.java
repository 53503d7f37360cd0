/*
 * Binds a FullscreenVideoActivity to a one-argument callback. Variant 0 casts the argument to
 * d1.y_2 and calls handleEvent. Any other variant unboxes the argument as an Integer and calls
 * handleIndex. In both cases the result of that call is returned.
 */
package app.video.fullscreen;

import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity;

import kotlin.jvm.functions.Function1;

public final class VideoActivityConsumer implements Function1 {
    public final int variant;
    public final FullscreenVideoActivity activity;

    public VideoActivityConsumer(FullscreenVideoActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        int variant = this.variant;
        FullscreenVideoActivity activity = this.activity;
        switch (variant) {
            case 0:
                return FullscreenVideoActivity.handleEvent(activity, (d1.y_2) value);
            default:
                return FullscreenVideoActivity.handleIndex(activity, ((Integer) value).intValue());
        }
    }
}
