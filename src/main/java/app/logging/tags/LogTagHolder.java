/*
 * Exposes one public, non-final static string field, className, which any code can reassign.
 */
package app.logging.tags;

public abstract class LogTagHolder {
    public static String className = "Za.j";
}
