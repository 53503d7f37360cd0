/*
 * Lists five visibility outcomes whose ordinals feed VisibilityKindMapping, so reordering them
 * changes that table.
 */
package builtins;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VisibilityKind {
    HIDDEN,
    VISIBLE,
    DEPRECATED_LIST_METHODS,
    NOT_CONSIDERED,
    DROP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
