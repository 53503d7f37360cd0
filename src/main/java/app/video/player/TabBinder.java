/*
 * Stores arguments for one of two composables and calls it with a Composer and an Integer: kind 0
 * calls VideoScrubberKt.scrubberTrack and kind 1 calls ScrollableTabRowKt.scrollableTabRowEntry.
 * Fields typed Object are cast back according to kind.
 */
package app.video.player;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import v0.Z_2;

public final class TabBinder implements Function2 {
    public final int count;
    /**
     * Content, state, other and extra change type with kind: a Function1, two Ne.e_2 and a Z_2 for
     * kind 0, and an A.a1_2, two Function2 and a Function3 for kind 1.
     */
    public final Object content;
    public final float scale;
    public final Object state;
    public final Object other;
    public final Object extra;
    public final int kind;

    public TabBinder(Function1 content, Ne.e_2 state, Ne.e_2 other, Z_2 extra, float scale, int count) {
        this.kind = 0;
        this.content = content;
        this.state = state;
        this.other = other;
        this.extra = extra;
        this.scale = scale;
        this.count = count;
    }

    public TabBinder(A.a1_2 content, float scale, Function2 state, Function2 other, Function3 extra, int count) {
        this.kind = 1;
        this.content = content;
        this.scale = scale;
        this.state = state;
        this.other = other;
        this.extra = extra;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return VideoScrubberKt.scrubberTrack((Function1) content, (Ne.e_2) state, (Ne.e_2) other, (Z_2) extra, scale, count, (Composer) p0, (Integer) p1);
            default: return com.torletor.app.common.components.component.tabs.ScrollableTabRowKt.scrollableTabRowEntry((A.a1_2) content, scale, (Function2) state, (Function2) other, (Function3) extra, count, (Composer) p0, (Integer) p1);
        }
    }
}
