package app.timeline.feeds;

/**
 * Exposes a mutable public static String tag; any code may reassign it.
 */
public abstract class ScreenTagsM {
    public static String TAG = "Wa.I";
}
