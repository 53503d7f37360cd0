/*
 * Holds one public, mutable static string, logTag, and nothing else.
 */
package app.timeline.details;

public abstract class ErrorTags {
    public static String logTag = "Oa.s";
}
