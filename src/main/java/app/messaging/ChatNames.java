/*
 * Holds one public, non-final static string tag that any code can reassign.
 */
package app.messaging;

public abstract class ChatNames {

    public static String tag = "Sb.m";
}
