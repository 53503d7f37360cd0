/*
 * Holds one public, non-final static class-name string, assigned once when the class initializes.
 */
package app.constants;

public abstract class ClassNameConstants {
    public static String className;

    static {
        className = "Cb.j";
    }
}
