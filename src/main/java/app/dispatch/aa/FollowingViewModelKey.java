package app.dispatch.aa;

/**
 * Shares its label value with the binding key. The field is public, static and not final.
 */
public abstract class FollowingViewModelKey {
    // Class name used as a lookup key.
    public static String label = "Aa.o";
}
