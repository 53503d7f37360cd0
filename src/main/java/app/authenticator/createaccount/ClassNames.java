package app.authenticator.createaccount;

/**
 * Public static and not final, so any code can reassign this name at runtime.
 */
public abstract class ClassNames {
    // Qualified class name held as text
    public static String className = "M8.p0";
}
