/*
 * Stores a class name string in a public static field that any code can reassign.
 */
package app.compose.lambdas2;

public abstract class ProviderClassNames {
    public static String className = "ea.F";
}
