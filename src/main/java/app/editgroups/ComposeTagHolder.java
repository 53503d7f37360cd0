/*
 * Holds one mutable static string, logTag, assigned once in the static initializer.
 */
package app.editgroups;

public abstract class ComposeTagHolder {

    public static String logTag;

    static {
        logTag = "Ya.t";
    }
}
