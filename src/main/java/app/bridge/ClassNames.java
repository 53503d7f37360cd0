/*
 * Exposes one public, non-final static string that holds a class name.
 */
package app.bridge;

public abstract class ClassNames {
    public static String className = "N9.j";
}
