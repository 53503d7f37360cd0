/*
 * Repeats OpsPrefixA's dot-joined prefix in its own non-final static field.
 */
package app.ops;

public abstract class OpsPrefixB {

    public static String prefix = "ha" + '.' + "d";
}
