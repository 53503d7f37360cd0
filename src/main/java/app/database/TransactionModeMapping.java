/*
 * Builds a table indexed by g0_2 ordinals that maps DEFERRED to 1, IMMEDIATE to 2 and EXCLUSIVE to
 * 3; slots for other constants stay 0.
 */
package app.database;

import androidx.room.g0_2;

public abstract class TransactionModeMapping
{
    public static final int[] $SwitchMap$androidx$room$g0_2;

    static {
        int[] ordinals = new int[g0_2.values().length];
        // Each entry is set in its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialisation.
        try {
            ordinals[g0_2.DEFERRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[g0_2.IMMEDIATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[g0_2.EXCLUSIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$room$g0_2 = ordinals;
    }
}
