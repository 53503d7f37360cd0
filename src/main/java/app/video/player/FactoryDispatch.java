/*
 * Maps a kind number to one of eleven parameterless helper calls and returns that call's result
 * when invoked.
 */
package app.video.player;

import kotlin.jvm.functions.Function0;

public final class FactoryDispatch implements Function0 {
    public final int kind;

    public FactoryDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 9 each have their own case, and every other int, including negatives,
        // falls to VideoScrubberKt.defaultScrubber.
        return switch (kind) {
            case 0 -> VideoPlayerManager.PlaybackListener.PlaybackRetryCoroutine.getUnit();
            case 1 -> VideoCardKt.noOpUnitPublic();
            case 2 -> VideoCardKt.returnUnit();
            case 3 -> VideoCardKt.unitNoop();
            case 4 -> VideoCardKt.unitResultPublic();
            case 5 -> VideoControlWidgets.noOpAction();
            case 6 -> VideoControlWidgets.noOpEntry();
            case 7 -> PlaybackSeeker.defaultUnit();
            case 8 -> VideoPlayerManager.unitValue3();
            case 9 -> VideoPlayerManager.unitValue4();
            default -> VideoScrubberKt.defaultScrubber();
        };
    }
}
