/*
 * Holds the same class-name string as ClassNameAlias, also in a non-final static field.
 */
package app.votedby;

public abstract class ClassNames {
    public static String className = "Ua.s";
}
