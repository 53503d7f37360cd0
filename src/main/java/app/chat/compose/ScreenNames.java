/*
 * Exposes a single public static string that is not final, so it can be reassigned from anywhere.
 */
package app.chat.compose;

public abstract class ScreenNames {
    public static String screenPrefix = "H9.x";
}
