/*
 * Captures a VideoPlayerManager and, when invoked, runs VideoPlayerManager.runPrimaryAction on it
 * for kind 0, or runSecondaryAction for any other kind.
 */
package app.video.player;

import kotlin.jvm.functions.Function0;

public final class ModelBinder implements Function0 {
    public final VideoPlayerManager source;
    public final int kind;

    public ModelBinder(VideoPlayerManager source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> VideoPlayerManager.runPrimaryAction(source);
            default -> VideoPlayerManager.runSecondaryAction(source);
        };
    }
}
