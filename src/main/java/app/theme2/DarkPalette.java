package app.theme2;

import P0.N_2;

public abstract class DarkPalette {
    public static final int stable;
    public static final long surface;
    public static final long surfaceVariant;
    public static final long outline;

    static {
        stable = 0;
        surface = N_2.d(4281715952L);
        surfaceVariant = N_2.d(4281331404L);
        // The result is not stored, so nothing here can read this color.
        N_2.d(4278658079L);
        outline = N_2.d(4294948449L);
    }
}
