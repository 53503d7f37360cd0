/*
 * Maps each SourceOrder ordinal to a 1-based case number, filled once when the class loads.
 */
package app.files;

// Ordinal lookup table used by switches over SourceOrder.
public abstract class SourceOrderSwitchMap {
    public static final int[] $SwitchMap$files$SourceOrder;

    static {
        int[] is = new int[SourceOrder.values().length];
        // Each entry is guarded on its own, so a missing constant leaves its slot at zero instead
        // of failing class loading.
        try {
            is[SourceOrder.TOP_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SourceOrder.BOTTOM_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$files$SourceOrder = is;
    }
}
