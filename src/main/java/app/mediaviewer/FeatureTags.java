/*
 * Declares one public static String field, TAG, and no other members. The field is not final, so
 * it can be reassigned.
 */
package app.mediaviewer;

public abstract class FeatureTags {
    public static String TAG = "E9.F";
}
