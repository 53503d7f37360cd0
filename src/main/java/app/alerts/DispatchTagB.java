/*
 * Holds one public static string tag; it is not final, so it can be reassigned.
 */
package app.alerts;

public abstract class DispatchTagB {

    public static String tag = "D8.m";
}
