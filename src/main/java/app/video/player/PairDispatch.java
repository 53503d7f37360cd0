/*
 * Holds two untyped values and, on invoke, casts them to the pair that kind requires and calls one
 * helper: kind 0 VideoCardKt.sendVideoActionNow, 1 checkLifecycleActive, 2
 * VideoControlWidgets.invokeStringEntry, and otherwise VideoPlayerManager.touchVideoItem.
 */
package app.video.player;

import app.chat.model.LiveTvItem;

import app.chat.model.MediaItem;

import app.navigation.NavHandler;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import v0.Z_2;

public final class PairDispatch implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * No type check happens here, so a pair that does not match kind fails with ClassCastException
     * when invoked.
     */
    public PairDispatch(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> VideoCardKt.sendVideoActionNow((NavHandler) first, (MediaItem) second);
            case 1 -> VideoCardKt.checkLifecycleActive((Z_2) first, (Z_2) second);
            case 2 -> VideoControlWidgets.invokeStringEntry((Function1) first, (String) second);
            default -> VideoPlayerManager.touchVideoItem((VideoPlayerManager) first, (LiveTvItem) second);
        };
    }
}
