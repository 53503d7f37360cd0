/*
 * Wraps a Z_2 so that a no-argument invoke can run one of two MediaViewerScreen calls on it.
 * Variant 0 calls readState, and any other variant calls resetState.
 */
package app.mediaviewer;

import v0.Z_2;

public final class ComposerThunk implements He.a_2 {
    // Selects which lambda body invoke() runs.
    public final int variant;
    public final Z_2 state;

    public ComposerThunk(Z_2 result, int i) {
        this.variant = i;
        this.state = result;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Z_2 result = this.state;
        switch (variant) {
            case 0:
                return MediaViewerScreen.readState(result);
            default:
                return MediaViewerScreen.resetState(result);
        }
    }
}
