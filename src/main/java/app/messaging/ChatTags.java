/*
 * Holds one public, non-final static string tag that callers may reassign.
 */
package app.messaging;

public abstract class ChatTags {

    public static String tag = "Sb.m";
}
