/*
 * Exposes one reassignable public static string, className, holding the same literal as
 * LogTagHolder.className.
 */
package app.logging.tags;

public abstract class LogTags {
    public static String className = "Za.j";
}
