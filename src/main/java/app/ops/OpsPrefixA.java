/*
 * Holds a mutable static ops prefix built by joining literals with a dot.
 */
package app.ops;

public abstract class OpsPrefixA {

    public static String prefix = "ha" + '.' + "d";
}
