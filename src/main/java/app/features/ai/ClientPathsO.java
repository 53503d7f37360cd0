package app.features.ai;

/** Holds a class name string. */
public abstract class ClientPathsO {
    /**
     * Not final, so any assignment changes the value every later reader sees.
     */
    public static String path = "A8.o";
}
