/*
 * Binds a captured long to a VideoPlayerManager helper that takes an ActiveVideoState: kind 0 uses
 * PlayStreamAtPosition.withStreamPosition, kind 1 uses withPositionChange, and any other kind uses
 * withSeekPosition.
 */
package app.video.player;

import app.video.state.ActiveVideoState;

import kotlin.jvm.functions.Function1;

public final class LongArgDispatch implements Function1 {
    public final long value;
    public final int kind;

    public LongArgDispatch(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0) {
        return switch (kind) {
            case 0 -> VideoPlayerManager.PlayStreamAtPosition.withStreamPosition(value, (ActiveVideoState) p0);
            case 1 -> VideoPlayerManager.withPositionChange(value, (ActiveVideoState) p0);
            default -> VideoPlayerManager.withSeekPosition(value, (ActiveVideoState) p0);
        };
    }
}
