/*
 * Two-value ordering enum with a private entries list built once from values().
 */
package app.files;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SourceOrder {
    TOP_DOWN,
    BOTTOM_UP;

    private static final EnumEntries<SourceOrder> ENTRIES = EnumEntriesKt.enumEntries(values());
}
