package app.theme2;

import P0.N_2;

/**
 * Fields are initialized inline in order, so they are ready before ComponentColors reads them.
 * Only gray50 and gray700 have getters.
 */
public abstract class GrayPalette {
    public static final long gray50 = N_2.d(4278715675L);
    public static final long gray100 = N_2.d(4280294460L);
    public static final long gray200 = N_2.d(4284834165L);
    public static final long gray300 = N_2.d(4287005587L);
    public static final long gray400 = N_2.d(4292072152L);
    public static final long gray500 = N_2.d(4293256423L);
    public static final long gray600 = N_2.d(4293783023L);
    public static final long gray700 = N_2.d(4294375159L);
    public static final long gray800 = N_2.d(4294703867L);
    public static final long white = N_2.d(4294967295L);

    public static final long getGray50() {
        return gray50;
    }

    public static final long getGray700() {
        return gray700;
    }
}
