/*
 * Holds one public, mutable static string, with the same value as PlayerTags.
 */
package app.video.fullscreen;

public abstract class ViewerTags {
    public static String logTag = "Ob.h";
}
