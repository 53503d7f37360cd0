/*
 * Exposes one public, non-final static string, so any code can reassign it.
 */
package app.chat.compose;

public abstract class FeedNames {
    public static String feedPrefix = "H9.x";
}
