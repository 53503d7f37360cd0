/*
 * Exposes a single mutable static string whose value names a class.
 */
package app.bridge;

public abstract class ModuleNames {
    public static String className = "N9.j";
}
