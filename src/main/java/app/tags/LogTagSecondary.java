package app.tags;

/**
 * Holds the same tag value as LogTagPrimary. Reassigning one leaves the other unchanged.
 */
public abstract class LogTagSecondary {

    // Fully qualified name of the referenced class
    public static String tag = "ia.a";
}
