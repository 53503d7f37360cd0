/*
 * Holds a public, mutable static class-name string with the same literal as FeedClassNameRegistry.
 */
package app.features.pendingmembers;

public abstract class FeedClassNames {
    public static String className = "t9.u";
}
