package app.theme2;

import P0.N_2;
import P0.s_2;

public abstract class AccentPalette {
    public static final long accentLow;
    public static final long accentHigh;

    static {
        // accentLow and accentHigh both derive from this one base, with factors 0.1 and 0.2.
        long color = N_2.d(4290290681L);
        accentLow = s_2.b(color, 0.1f);
        accentHigh = s_2.b(color, 0.2f);
        s_2.b(color, 0.4f);
    }
}
