/*
 * Holds a mutable static string with the same value as QualifierKeys.
 */
package app.enablenotifications;

public abstract class QualifierNames {
    public static String qualifier = "da.q";
}
