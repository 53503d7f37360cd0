/*
 * Holds one public, non-final static string tag that any code may reassign.
 */
package app.alerts;

public abstract class DispatchTagA {

    public static String tag = "D8.m";
}
