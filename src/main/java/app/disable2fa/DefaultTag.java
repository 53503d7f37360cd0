/*
 * Holds one reassignable string in a public static field.
 */
package app.disable2fa;

public abstract class DefaultTag {
    public static String value = "Jb.n";
}
