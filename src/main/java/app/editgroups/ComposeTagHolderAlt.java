package app.editgroups;

/**
 * Holds one mutable static string, logTag, assigned once in the static initializer.
 */
public abstract class ComposeTagHolderAlt {

    public static String logTag;

    static {
        logTag = "Ya.t";
    }
}
