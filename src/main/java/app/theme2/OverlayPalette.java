package app.theme2;

import P0.N_2;

public abstract class OverlayPalette {
    public static final int stable;
    public static final long overlayLight;
    public static final long overlayDark;

    static {
        stable = 0;
        // The first and last colors are not stored. Only the two in the middle are kept.
        N_2.d(4288228166L);
        long color2 = N_2.d(4294920053L);
        overlayLight = color2;
        long color3 = N_2.d(4294926215L);
        overlayDark = color3;
        N_2.d(4294943674L);
    }
}
