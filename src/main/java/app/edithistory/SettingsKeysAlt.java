/*
 * Holds a non-final public static TAG with the same literal as SettingsKeys.
 */
package app.edithistory;

public abstract class SettingsKeysAlt {

    public static String TAG = "Pa.y";
}
