/*
 * Holds a mutable static labels prefix joined from literals with a dot.
 */
package app.telterio;

public abstract class LabelsPrefixA {

    public static String prefix = "hb" + '.' + "d";
}
