/*
 * Holds one mutable static tag string, equal to TagHolderSecondary's value.
 */
package app.mutes;

public abstract class TagHolderPrimary {
    public static String tag = "Eb.b";
}
