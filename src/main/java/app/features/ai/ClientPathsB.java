package app.features.ai;

/** Holds a class name string. */
public abstract class ClientPathsB {
    /**
     * Not final, so any assignment changes the value every later reader sees.
     */
    public static String path = "A8.B";
}
