/*
 * Holds one mutable static string, tag, that any code may reassign.
 */
package app.task2;

public abstract class LogTags {
    public static String tag = "db.g";
}
