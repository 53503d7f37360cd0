/*
 * Holds a tag string in a public, non-final static field.
 */
package app.group.create;

public abstract class GroupLogTag {
    public static String TAG = "b9.G";
}
