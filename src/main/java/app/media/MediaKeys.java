/*
 * Holds a public static TAG string that, being non-final, any code can reassign.
 */
package app.media;

public abstract class MediaKeys {

    public static String TAG = "P9.h";
}
