/*
 * Keeps the same tag string as GroupLogTag, also reassignable by any code.
 */
package app.group.create;

public abstract class GroupLogTagAlt {
    public static String TAG = "b9.G";
}
