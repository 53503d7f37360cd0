/*
 * Holds a public, non-final static class-name string, the same value TimelineTagsA holds.
 */
package app.chatdetails;

public abstract class TimelineTagsB {
    public static String className = "L9.k";
}
