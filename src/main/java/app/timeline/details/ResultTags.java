/*
 * Holds one public, mutable static string, with the same value as ErrorTags.
 */
package app.timeline.details;

public abstract class ResultTags {
    public static String logTag = "Oa.s";
}
