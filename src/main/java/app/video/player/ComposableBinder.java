/*
 * Holds the shared arguments of three VideoControlWidgets button entries and calls the one chosen
 * by kind when invoked with a Composer and an Integer.
 */
package app.video.player;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableBinder implements Function2 {
    public final int height;
    public final androidx.compose.ui.Modifier state;
    public final float scale;
    public final kotlin.jvm.functions.Function0 content;
    public final int width;
    public final int kind;

    public ComposableBinder(androidx.compose.ui.Modifier state, float scale, kotlin.jvm.functions.Function0 content, int width, int height, int kind) {
        this.kind = kind;
        this.state = state;
        this.scale = scale;
        this.content = content;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Kind 0 runs pipButtonEntry and 1 runs videoSettingsButtonEntry; any other value,
        // negative ones included, runs exitButtonEntry. All three receive the same five stored
        // values plus the composer arguments.
        switch (kind) {
            case 0: return VideoControlWidgets.pipButtonEntry(state, scale, content, width, height, (Composer) p0, (Integer) p1);
            case 1: return VideoControlWidgets.videoSettingsButtonEntry(state, scale, content, width, height, (Composer) p0, (Integer) p1);
            default: return VideoControlWidgets.exitButtonEntry(state, scale, content, width, height, (Composer) p0, (Integer) p1);
        }
    }
}
