/*
 * Holds a class name string in a public, non-final static field.
 */
package app.compose.lambdas2;

public abstract class ConsumerClassNames {
    public static String className = "ea.F";
}
