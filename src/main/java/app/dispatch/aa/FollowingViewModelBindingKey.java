package app.dispatch.aa;

/**
 * Same label as the view model key. Keep both strings equal.
 */
public abstract class FollowingViewModelBindingKey {
    // Class name used as a lookup key.
    public static String label = "Aa.o";
}
