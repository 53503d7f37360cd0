/*
 * Repeats LabelsPrefixA's dot-joined prefix in its own non-final static field.
 */
package app.telterio;

public abstract class LabelsPrefixB {

    public static String prefix = "hb" + '.' + "d";
}
