/*
 * Holds a mutable static label prefix joined from literals with a dot.
 */
package app.ops;

public abstract class LabelPrefixA {

    public static String prefix = "ha" + '.' + "q";
}
