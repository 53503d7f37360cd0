/*
 * Holds one public, non-final static string tag that any code may reassign.
 */
package app.authenticator.welcome;

public abstract class ScreenTags {

    public static String tag = "S8.u";
}
