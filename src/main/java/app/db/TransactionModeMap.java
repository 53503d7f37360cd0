/*
 * Maps each transaction mode's ordinal to a fixed case number from 1 to 3.
 */
package app.db;

import androidx.room.g0_2;

public abstract class TransactionModeMap {

    // Switch table from transaction type ordinals to case labels.
    public static final int[] $SwitchMap$androidx$room$g0_2;

    static {
        int[] is = new int[g0_2.values().length];
        try {
            // Each assignment is guarded, so a constant missing from the enum at run time is
            // skipped and its slot stays 0.
            is[g0_2.DEFERRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[g0_2.IMMEDIATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[g0_2.EXCLUSIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$room$g0_2 = is;
    }
}
