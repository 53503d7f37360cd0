/*
 * Defers one call that takes a Context and a state object and returns its result when invoked.
 * Variant 0 calls FullscreenVideoActivity.updateState, and any other variant calls
 * EventDetailsScreenKt.updateEventState.
 */
package app.video.fullscreen;

import android.content.Context;

import app.predictions.eventdetails.EventDetailsScreenKt;

import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity;

import kotlin.jvm.functions.Function0;

public final class ContextSupplier implements Function0 {
    public final int variant;
    public final Context context;
    public final v0.Z0_2 state;

    /**
     * The caller supplies variant and it is not checked, so only 0 selects the video path.
     */
    public ContextSupplier(Context context, v0.Z0_2 state, int variant) {
        this.variant = variant;
        this.context = context;
        this.state = state;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FullscreenVideoActivity.updateState(this.context, this.state);
            default:
                return EventDetailsScreenKt.updateEventState(this.context, this.state);
        }
    }
}
