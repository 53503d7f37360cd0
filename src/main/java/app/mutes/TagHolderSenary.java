/*
 * Holds one mutable static tag string, equal to TagHolderQuinary's value.
 */
package app.mutes;

public abstract class TagHolderSenary {
    public static String tag = "Eb.j";
}
