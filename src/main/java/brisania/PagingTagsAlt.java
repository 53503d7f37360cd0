package brisania;

/**
 * Holds the same tag value as PagingTags. Reassigning one leaves the other unchanged.
 */
public abstract class PagingTagsAlt {

    // Fully qualified name of the referenced class
    public static String tag = "ib.j";
}
