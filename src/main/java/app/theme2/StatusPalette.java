package app.theme2;

import P0.N_2;

public abstract class StatusPalette {
    public static final int stable;
    public static final long success;
    public static final long successVariant;
    public static final long warning;
    public static final long error;
    public static final long info;
    public static final long highlight;

    static {
        stable = 0;
        success = N_2.d(4279504943L);
        successVariant = N_2.d(4280097107L);
        // These two results are discarded and cannot be reached through this class.
        N_2.d(4280951927L);
        N_2.d(4282595530L);
        warning = N_2.d(4283713774L);
        error = N_2.d(4286680312L);
        info = N_2.d(4289049852L);
        highlight = N_2.d(4292929535L);
    }
}
