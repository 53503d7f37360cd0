/*
 * Holds one public, non-final static string that any caller can reassign.
 */
package app.predictions.eventdetails;

public abstract class ListKey {
    public static String value = "ka.r";
}
