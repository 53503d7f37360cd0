/*
 * Holds a single non-final static string set to a dotted class name.
 */
package app.createprofile;

public abstract class ClassNameHolderB {
    public static String className = "ca.w";
}
