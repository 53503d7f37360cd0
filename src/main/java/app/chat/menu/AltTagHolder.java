/*
 * Abstract holder of one static, reassignable tag string.
 */
package app.chat.menu;

public abstract class AltTagHolder {
   public static String tag = "J9.s";
}
