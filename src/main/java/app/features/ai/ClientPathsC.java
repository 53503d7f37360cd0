package app.features.ai;

/** Holds a class name string. */
public abstract class ClientPathsC {
    /**
     * Starts with the same text as ClientPathsB; the two fields remain independent.
     */
    public static String path = "A8.B";
}
