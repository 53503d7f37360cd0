package brisania;

/**
 * Abstract holder for one public, non-final static tag, which any code can reassign.
 */
public abstract class PagingTags {

    // Fully qualified name of the referenced class
    public static String tag = "ib.j";
}
