/*
 * Holds one mutable static tag string, equal to TagHolderSenary's value.
 */
package app.mutes;

public abstract class TagHolderQuinary {
    public static String tag = "Eb.j";
}
