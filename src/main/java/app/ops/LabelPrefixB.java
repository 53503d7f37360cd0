/*
 * Repeats LabelPrefixA's dot-joined prefix in its own non-final static field.
 */
package app.ops;

public abstract class LabelPrefixB {

    public static String prefix = "ha" + '.' + "q";
}
