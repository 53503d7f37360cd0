/*
 * Holds a non-final public static TAG with the same literal as ContentKeys.
 */
package app.dispatch3;

public abstract class ContentKeysAlt {

    public static String TAG = "P8.t";
}
