/*
 * Holds one public, non-final static string tag that any code can reassign.
 */
package app.authenticator.welcome;

public abstract class ScreenNames {

    public static String tag = "S8.u";
}
