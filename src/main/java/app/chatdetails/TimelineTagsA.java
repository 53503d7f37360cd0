/*
 * Holds a public, non-final static class-name string, the same value TimelineTagsB holds.
 */
package app.chatdetails;

public abstract class TimelineTagsA {
    public static String className = "L9.k";
}
