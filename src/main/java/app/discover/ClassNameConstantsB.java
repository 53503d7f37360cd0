/*
 * Holds one mutable static string, className, preset to a fixed value.
 */
package app.discover;

public abstract class ClassNameConstantsB {

    public static String className = "U8.c0";
}
