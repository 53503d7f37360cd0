package app.mediaviewer;

/**
 * Declares one public static String field, TAG, holding the same literal as FeatureTags.TAG, and
 * no other members.
 */
public abstract class TagConstants {
    public static String TAG = "E9.F";
}
