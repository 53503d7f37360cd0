package app.timeline.feeds;

/**
 * Exposes a mutable public static String tag; any code may reassign it.
 */
public abstract class ScreenTagsM2 {
    public static String TAG = "Wa.i";
}
