package app.theme2;

import P0.N_2;

public abstract class LightPalette {
    public static final int stable;
    public static final long surface;
    public static final long surfaceVariant;
    public static final long outline;

    static {
        stable = 0;
        surface = N_2.d(4292617766L);
        surfaceVariant = N_2.d(4294785337L);
        outline = N_2.d(4294888138L);
        // The result is not stored, so nothing here can read this color.
        N_2.d(4294698726L);
    }
}
