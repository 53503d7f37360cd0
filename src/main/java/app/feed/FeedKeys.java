/*
 * Holds one public, non-final static string field named className.
 */
package app.feed;

public abstract class FeedKeys {
    public static String className = "La.D";
}
