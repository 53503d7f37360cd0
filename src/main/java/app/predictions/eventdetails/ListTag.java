/*
 * Holds one public, non-final static string that any caller can reassign.
 */
package app.predictions.eventdetails;

public abstract class ListTag {
    public static String value = "ka.r";
}
