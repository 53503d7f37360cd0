/*
 * Captures a Function1 and a Z_2, then on each call passes them, with the argument cast to Long,
 * to one VideoControlsKt helper: kind 0 uses invokeScrubAfterSettingFlag, 1 uses
 * invokeSeekAfterClearingFlag, and any other kind uses invokeSeekAfterSettingFlag.
 */
package app.video.player;

import kotlin.jvm.functions.Function1;

import v0.Z_2;

public final class LongDispatch implements Function1 {
    public final Function1 source;
    public final Z_2 state;
    public final int kind;

    public LongDispatch(Function1 source, Z_2 state, int kind) {
        this.kind = kind;
        this.source = source;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: return VideoControlsKt.invokeScrubAfterSettingFlag(source, state, (Long) p0);
            case 1: return VideoControlsKt.invokeSeekAfterClearingFlag(source, state, (Long) p0);
            default: return VideoControlsKt.invokeSeekAfterSettingFlag(source, state, (Long) p0);
        }
    }
}
