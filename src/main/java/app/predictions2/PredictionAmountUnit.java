/*
 * The two amount units, DOLLARS and SHARES, plus their entries list built once from values().
 */
package app.predictions2;

import kotlin.enums.EnumEntries;

public enum PredictionAmountUnit {
    DOLLARS,
    SHARES;
    static private final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
