/*
 * Starts with the same tag text as LogTags, but is stored separately, so reassigning one leaves
 * the other unchanged.
 */
package app.task2;

public abstract class LogTagsAlt {

    public static String tag = "db.g";
}
