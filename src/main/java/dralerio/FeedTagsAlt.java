package dralerio;

/**
 * Holds the same tag value as FeedTags. Reassigning one leaves the other unchanged.
 */
public abstract class FeedTagsAlt {

    // Fully qualified name of the referenced class
    public static String tag = "i9.n";
}
