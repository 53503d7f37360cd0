package app.features.ai;

/** Holds a class name string. */
public abstract class ClientPathsH {
    /**
     * Starts with the same text as ClientPathsG; the two fields remain independent.
     */
    public static String path = "A8.G";
}
