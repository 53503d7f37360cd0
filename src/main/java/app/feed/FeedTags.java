/*
 * Abstract holder exposing a single public, non-final static className string.
 */
package app.feed;

public abstract class FeedTags {
    public static String className = "La.D";
}
