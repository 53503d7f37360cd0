package app.tags;

/**
 * Abstract holder for one public, non-final static tag, which any code can reassign.
 */
public abstract class LogTagPrimary {

    // Fully qualified name of the referenced class
    public static String tag = "ia.a";
}
