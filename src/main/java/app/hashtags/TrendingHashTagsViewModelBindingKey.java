package app.hashtags;

/**
 * Same label as the view model key. Both must be changed together to stay equal.
 */
public abstract class TrendingHashTagsViewModelBindingKey {
    // Class name used as a lookup key.
    public static String label = "A9.L";
}
