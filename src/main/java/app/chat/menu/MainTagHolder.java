/*
 * Abstract holder of a second static, reassignable tag string.
 */
package app.chat.menu;

public abstract class MainTagHolder {
   public static String tag = "J9.s";
}
