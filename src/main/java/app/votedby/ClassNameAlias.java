/*
 * Exposes a class-name string in a public static field that is not final.
 */
package app.votedby;

public abstract class ClassNameAlias {
    public static String className = "Ua.s";
}
