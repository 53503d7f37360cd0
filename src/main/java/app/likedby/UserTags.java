/*
 * Holds one public, non-final static string tag that callers may reassign.
 */
package app.likedby;

public abstract class UserTags {

    public static String tag = "Sa.r";
}
