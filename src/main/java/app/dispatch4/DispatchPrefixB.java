/*
 * Repeats DispatchPrefixA's dot-joined prefix in its own non-final static field.
 */
package app.dispatch4;

public abstract class DispatchPrefixB {

    public static String prefix = "h9" + '.' + "s";
}
