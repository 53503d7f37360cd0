package app.theme2;

import P0.N_2;

public abstract class ShadowPalette {
    public static final int stable;
    public static final long shadowLight;
    public static final long shadowDark;

    static {
        stable = 0;
        // Both are set once at class load and never reassigned.
        shadowLight = N_2.d(4279673674L);
        shadowDark = N_2.d(4290508752L);
    }
}
