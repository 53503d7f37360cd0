package app.hashtags;

/**
 * Same label as the view model key. Changing one string alone makes the two keys differ.
 */
public abstract class HashTagViewModelBindingKey {
    // Class name used as a lookup key.
    public static String label = "A9.z";
}
