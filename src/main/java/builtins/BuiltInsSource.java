/*
 * Names three sources of built-in declarations, whose ordinals BuiltInsSourceMapping turns into
 * case numbers.
 */
package builtins;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BuiltInsSource {
    FROM_DEPENDENCIES,
    FROM_CLASS_LOADER,
    FALLBACK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
