/*
 * Holds one mutable static tag string, equal to TagHolderTertiary's value.
 */
package app.mutes;

public abstract class TagHolderQuaternary {
    public static String tag = "Eb.e";
}
