package app.predictions2;

import kotlin.enums.EnumEntries;

/**
 * The unit an amount is expressed in: dollars or shares.
 */
public enum PredictionAmountUnit {
    DOLLARS,
    SHARES;
    static private final EnumEntries entries = gh.b_2.m(values());
}
