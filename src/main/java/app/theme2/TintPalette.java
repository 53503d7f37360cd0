package app.theme2;

import P0.N_2;
import P0.s_2;

public abstract class TintPalette {
    public static final long tintLow;
    public static final long tintHigh;

    static {
        // tintLow and tintHigh both derive from this one base, with factors 0.1 and 0.2.
        long color = N_2.d(4288402943L);
        tintLow = s_2.b(color, 0.1f);
        tintHigh = s_2.b(color, 0.2f);
        s_2.b(color, 0.4f);
    }
}
