/*
 * Keeps a public static, reassignable string with the same initial value as DefaultTag.
 */
package app.disable2fa;

public abstract class DefaultTagHolder {
    public static String value = "Jb.n";
}
