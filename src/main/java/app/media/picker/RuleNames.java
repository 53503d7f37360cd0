/*
 * Holds a single public, non-final static string that is readable and writable from any class.
 */
package app.media.picker;

public abstract class RuleNames {
    public static String hostPrefix = "H6.h";
}
