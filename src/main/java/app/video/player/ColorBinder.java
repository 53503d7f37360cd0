/*
 * Captures arguments for one of two composables and runs it when called with a Composer and an
 * Integer. Kind 0 forwards to VideoControlWidgets.fullscreenButtonEntry, and kind 1 to
 * PollViewKt.pollOptionResultEntry.
 */
package app.video.player;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ColorBinder implements Function2 {
    public final int height;
    public final androidx.compose.ui.Modifier state;
    public final float scale;
    public final boolean enabled;
    /**
     * A Function0 for kind 0 and a String for kind 1; invoke casts it back by kind.
     */
    public final Object content;
    public final int width;
    public final int kind;

    public ColorBinder(androidx.compose.ui.Modifier state, float scale, boolean enabled, kotlin.jvm.functions.Function0 content, int width, int height) {
        this.kind = 0;
        this.state = state;
        this.scale = scale;
        this.enabled = enabled;
        this.content = content;
        this.width = width;
        this.height = height;
    }

    public ColorBinder(String content, boolean enabled, float scale, androidx.compose.ui.Modifier state, int width, int height) {
        this.kind = 1;
        this.content = content;
        this.enabled = enabled;
        this.scale = scale;
        this.state = state;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return VideoControlWidgets.fullscreenButtonEntry(state, scale, enabled, (kotlin.jvm.functions.Function0) content, width, height, (Composer) p0, (Integer) p1);
            default: return app.ui.singletons.PollViewKt.pollOptionResultEntry((String) content, enabled, scale, state, width, height, (Composer) p0, (Integer) p1);
        }
    }
}
