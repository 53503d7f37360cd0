/*
 * Pairs a captured boolean with an ActiveVideoState argument: kind 0 passes both to
 * VideoPlayerManager.withLoading, any other kind passes them to withBooleanFlag, and the call's
 * result is returned.
 */
package app.video.player;

import app.video.state.ActiveVideoState;

import kotlin.jvm.functions.Function1;

public final class FlagBinder implements Function1 {
    public final boolean enabled;
    public final int kind;

    public FlagBinder(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0) {
        return switch (kind) {
            case 0 -> VideoPlayerManager.withLoading(enabled, (ActiveVideoState) p0);
            default -> VideoPlayerManager.withBooleanFlag(enabled, (ActiveVideoState) p0);
        };
    }
}
