/*
 * Holds a public static TAG string that, being non-final, any code can reassign.
 */
package app.edithistory;

public abstract class SettingsKeys {

    public static String TAG = "Pa.y";
}
