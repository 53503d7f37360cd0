package app.hashtags;

/**
 * Shares its label value with the binding key. The field is public, static and not final, so any
 * code can reassign it.
 */
public abstract class HashTagViewModelKey {
    // Class name used as a lookup key.
    public static String label = "A9.z";
}
