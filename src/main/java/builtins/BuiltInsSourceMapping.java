/*
 * Table from BuiltInsSource ordinal to switch case number, which is currently {1, 2, 3}. Each try
 * leaves its slot at zero if its constant is missing at run time.
 */
package builtins;

public abstract class BuiltInsSourceMapping {
    public static final int[] WhenMappings = new int[BuiltInsSource.values().length];

    static {
        try {
            WhenMappings[BuiltInsSource.FROM_DEPENDENCIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            WhenMappings[BuiltInsSource.FROM_CLASS_LOADER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            WhenMappings[BuiltInsSource.FALLBACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
