package dralerio;

/**
 * Abstract holder for one public, non-final static tag, which any code can reassign.
 */
public abstract class FeedTags {

    // Fully qualified name of the referenced class
    public static String tag = "i9.n";
}
