/*
 * Declares one public static string that is not final, shared across the class rather than held
 * per instance.
 */
package app.media.picker;

public abstract class MediaRuleNames {
    public static String mediaPrefix = "H6.m";
}
