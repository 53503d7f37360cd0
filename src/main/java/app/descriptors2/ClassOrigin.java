/*
 * Two-valued tag, SOURCE or BINARY, with a cached list of its entries.
 */
package app.descriptors2;

import app.ui.compose2.UiHelpers;

public enum ClassOrigin {
    SOURCE,
    BINARY;

    private static final enums.EnumEntries $ENTRIES = UiHelpers.enumEntries(values());

    ClassOrigin() {
    }
}
