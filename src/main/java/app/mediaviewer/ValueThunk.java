/*
 * Wraps one value so that a no-argument invoke can pass it to MediaViewerScreen. Variant 0 casts
 * the value to He.a_2 for invokeDismiss, and any other variant casts it to Map for mapAction.
 */
package app.mediaviewer;

import java.util.Map;

public final class ValueThunk implements He.a_2 {
    // Selects which lambda body invoke() runs.
    public final int variant;
    public final Object value;

    public ValueThunk(Object obj, int i) {
        this.variant = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object obj = this.value;
        switch (variant) {
            case 0:
                return MediaViewerScreen.invokeDismiss((He.a_2) obj);
            default:
                return MediaViewerScreen.mapAction((Map) obj);
        }
    }
}
