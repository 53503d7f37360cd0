/*
 * Holds a class name in a mutable public static string.
 */
package app.authenticator.createaccount;

public abstract class ClassNameConstantsAlt {
    public static String className = "M8.w";
}
