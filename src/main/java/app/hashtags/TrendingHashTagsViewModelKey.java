package app.hashtags;

/**
 * Shares its label value with the binding key. The field is public, static and not final.
 */
public abstract class TrendingHashTagsViewModelKey {
    // Class name used as a lookup key.
    public static String label = "A9.L";
}
