/*
 * Holds a mutable static prefix string joined from literals with a dot.
 */
package app.dispatch4;

public abstract class DispatchPrefixA {

    public static String prefix = "h9" + '.' + "s";
}
