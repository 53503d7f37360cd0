/*
 * Holds one public, non-final static string tag that any code can reassign.
 */
package app.likedby;

public abstract class UserNames {

    public static String tag = "Sa.r";
}
