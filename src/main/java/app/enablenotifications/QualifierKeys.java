/*
 * Holds one mutable static string, reachable through the class name alone.
 */
package app.enablenotifications;

public abstract class QualifierKeys {
    public static String qualifier = "da.q";
}
