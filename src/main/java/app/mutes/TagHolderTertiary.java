/*
 * Holds one mutable static tag string, equal to TagHolderQuaternary's value.
 */
package app.mutes;

public abstract class TagHolderTertiary {
    public static String tag = "Eb.e";
}
