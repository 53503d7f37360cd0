/*
 * Exposes one public, mutable static string naming a class; any caller may reassign it.
 */
package app.features.pendingmembers;

public abstract class FeedClassNameRegistry {
    public static String className = "t9.u";
}
