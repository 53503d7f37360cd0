/*
 * Maps VisibilityKind ordinals to case numbers that differ from declaration order. HIDDEN maps
 * 0→1, VISIBLE 1→5, DEPRECATED_LIST_METHODS 2→2, NOT_CONSIDERED 3→3 and DROP 4→4, which gives {1,
 * 5, 2, 3, 4}.
 */
package builtins;

public abstract class VisibilityKindMapping {
    public static final int[] WhenMappings = new int[VisibilityKind.values().length];

    static {
        // If a constant is missing at run time, its slot is skipped and stays zero instead of
        // aborting class initialization.
        try {
            WhenMappings[VisibilityKind.HIDDEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            WhenMappings[VisibilityKind.DEPRECATED_LIST_METHODS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            WhenMappings[VisibilityKind.NOT_CONSIDERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            WhenMappings[VisibilityKind.DROP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            WhenMappings[VisibilityKind.VISIBLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
