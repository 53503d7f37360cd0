/*
 * Captures a Function0 and a Z_2 and, when invoked with no arguments, passes both to a
 * VideoControlsKt helper picked by kind: 0 uses invokeHandlerAfterClearingFlag, 1 uses
 * invokeActionAfterClearingFlag, and any other kind uses invokeAfterClearingFlag.
 */
package app.video.player;

import kotlin.jvm.functions.Function0;

import v0.Z_2;

public final class NoArgBinder implements Function0 {
    public final Function0 source;
    public final Z_2 state;
    public final int kind;

    public NoArgBinder(int kind, Function0 source, Z_2 state) {
        this.kind = kind;
        this.source = source;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return VideoControlsKt.invokeHandlerAfterClearingFlag(source, state);
            case 1: return VideoControlsKt.invokeActionAfterClearingFlag(source, state);
            default: return VideoControlsKt.invokeAfterClearingFlag(source, state);
        }
    }
}
