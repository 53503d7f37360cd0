/*
 * Holds one public, mutable static string, logTag, and nothing else.
 */
package app.video.fullscreen;

public abstract class PlayerTags {
    public static String logTag = "Ob.h";
}
