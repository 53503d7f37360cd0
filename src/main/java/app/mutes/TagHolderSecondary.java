/*
 * Holds one mutable static tag string, equal to TagHolderPrimary's value.
 */
package app.mutes;

public abstract class TagHolderSecondary {
    public static String tag = "Eb.b";
}
