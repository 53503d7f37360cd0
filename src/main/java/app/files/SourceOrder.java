package app.files;

import enums.EnumEntryList;

import app.ui.compose2.UiHelpers;

public enum SourceOrder {
    TOP_DOWN,
    BOTTOM_UP;

    /**
     * Built once from values(), so it keeps declaration order.
     */
    private static final EnumEntryList ENTRIES = UiHelpers.enumEntries(values());
}
