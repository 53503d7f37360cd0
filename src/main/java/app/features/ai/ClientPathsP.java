package app.features.ai;

/** Holds a class name string. */
public abstract class ClientPathsP {
    /**
     * Starts with the same text as ClientPathsO; the two fields remain independent.
     */
    public static String path = "A8.o";
}
